/*
 * Collects a four-character invitation code through the boxes et1 to et4 and verifies it through
 * the InvitationViewModel shared with the host activity. Text watchers keep each box to one
 * character and move focus forward when a box fills and back when it empties. Delete-key listeners
 * clear a box shortly after the key and step focus back, and filling et4 hides the keyboard and
 * submits. Results return through LiveData: a non-null patient opens AuthActivity with the entered
 * code, and a non-empty error shows the error text, which any edit clears. saveState records that
 * this page was open so the activity can push it again.
 */
package com.draverio.android.features.invitation;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.draverio.android.R;
import com.draverio.android.base.BaseFragment;
import com.draverio.android.data.Constants;
import com.draverio.android.databinding.FragmentInvitationBinding;
import com.draverio.android.features.auth.AuthActivity;
import com.draverio.android.model.Patient;
import com.draverio.android.utils.AnalyticsUtils;
import com.draverio.android.utils.StringUtil;

public class InvitationFragment extends BaseFragment implements View.OnClickListener {
    FragmentInvitationBinding binding;
    InvitationViewModel viewModel;

    public static InvitationFragment newInstance() {
        InvitationFragment fragment = new InvitationFragment();

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_invitation, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Scoped to the activity, so this is the same InvitationViewModel instance that
        // InvitationActivity created.
        viewModel = ViewModelProviders.of(getActivity()).get(InvitationViewModel.class);
        binding.btnVerify.setOnClickListener(this);

        binding.et1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A second character replaces the box content with just the newly typed one, since
                // s.charAt(start) is where the insertion began. Example: "4" plus a typed "7"
                // gives "47" with start 1, so the box becomes "7". The setText call re-enters the
                // watcher with one character, which then moves focus on.
                if (s.length() == 2) {
                    binding.et1.setText(String.valueOf(s.charAt(start)));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any edit clears a shown error by setting it to an empty string.
                if (s.toString().length() == 1) {
                    binding.et2.requestFocus();
                }
                viewModel.setError("");
            }
        });

        binding.et2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same single-character rule as et1.
                if (s.length() == 2) {
                    binding.et2.setText(String.valueOf(s.charAt(start)));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length() == 1) {
                    binding.et3.requestFocus();
                } else if (s.toString().length() == 0) {
                    binding.et1.requestFocus();
                }
                viewModel.setError("");
            }
        });

        binding.et3.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() == 2) {
                    binding.et3.setText(String.valueOf(s.charAt(start)));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length() == 1) {
                    binding.et4.requestFocus();
                } else if (s.toString().length() == 0) {
                    binding.et2.requestFocus();
                }
                viewModel.setError("");
            }
        });

        binding.et4.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() == 2) {
                    binding.et4.setText(String.valueOf(s.charAt(start)));
                } else if (s.toString().length() == 0) {
                    binding.et3.requestFocus();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // A character in the last box completes the code, so the keyboard is hidden and
                // verification starts without the button.
                if (s.toString().length() == 1) {
                    hideKeyboard();
                    verify();
                }
                viewModel.setError("");
            }
        });

        binding.et1.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // keyCode is checked without the action, so both press and release schedule the
                // clear. The box is emptied 100 ms later, and returning false lets the key still
                // reach the EditText.
                if (keyCode == KeyEvent.KEYCODE_DEL) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            binding.et1.setText("");
                        }
                    }, 100);
                }
                return false;
            }
        });

        binding.et2.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_DEL) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            binding.et2.setText("");
                        }
                    }, 100);
                    // Focus moves to et1 at once here, while the et3 and et4 listeners move focus
                    // inside the delayed run.
                    binding.et1.requestFocus();
                }
                return false;
            }
        });

        binding.et3.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_DEL) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            binding.et3.setText("");
                            binding.et2.requestFocus();
                        }
                    }, 100);
                }
                return false;
            }
        });

        binding.et4.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_DEL) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            binding.et4.setText("");
                            binding.et3.requestFocus();
                        }
                    }, 100);
                }
                return false;
            }
        });

        // Touches on the code area redirect focus to the next box to fill. The listener returns
        // false, so the touch is not consumed.
        binding.lytCode.setOnTouchListener(onTouchListener);

        requestFocus(binding.et1);

        viewModel.getPatient().observe(this, new Observer<Patient>() {
            @Override
            public void onChanged(@Nullable Patient patient) {
                if (patient != null) {
                    // The code is rebuilt from the boxes when the patient arrives, so it reflects
                    // their contents at that moment.
                    String code = binding.et1.getText().toString() + binding.et2.getText().toString() + binding.et3.getText().toString() + binding.et4.getText().toString();
                    AuthActivity.start(getActivity(), patient, code);
                    setTransition(R.anim.slide_in_right);
                }
            }
        });

        viewModel.getError().observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String s) {
                // Only the visibility of tvError is changed here.
                if (!StringUtil.isNullOrEmpty(s)) {
                    binding.tvError.setVisibility(View.VISIBLE);
                }
                else
                    binding.tvError.setVisibility(View.GONE);
            }
        });

        AnalyticsUtils.logScreen(getActivity(), "invite_code");
    }

    public View.OnTouchListener onTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            updateFocus();
            return false;
        }
    };

    public void updateFocus() {
        // Checks from et3 backwards and focuses the box after the furthest filled one. A filled
        // et3 focuses et4, and all boxes empty focuses et1.
        if (!StringUtil.isNullOrEmpty(binding.et3.getText().toString())) {
            binding.et4.requestFocus();
        } else if (!StringUtil.isNullOrEmpty(binding.et2.getText().toString())) {
            binding.et3.requestFocus();
        } else if (!StringUtil.isNullOrEmpty(binding.et1.getText().toString())) {
            binding.et2.requestFocus();
        } else
            binding.et1.requestFocus();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnVerify:
                verify();
                break;
        }
    }


    private void verify() {
        // Boxes are joined in order and empty ones just shorten the result: "1", "", "3", "4" is
        // sent as "134".
        String code = binding.et1.getText().toString() + binding.et2.getText().toString() + binding.et3.getText().toString() + binding.et4.getText().toString();
        viewModel.verify(code);
    }


    public void finishSuccessful() {
        // Sets OK on the host activity and finishes it, as InvitationActivity.finishSuccessful
        // does.
        getActivity().setResult(Activity.RESULT_OK, new Intent());
        getActivity().finish();
    }

    @Override
    public void saveState() {
        super.saveState();

        // InvitationActivity.onPostCreate pushes this fragment when it reads a non-empty value
        // under this key.
        save(Constants.EXTRAS.ACCESS_CODE_PAGE, "YES");
    }

    /**
     * Moves focus between the four boxes of the given binding according to which box it watches,
     * following the same forward and backward rules as the inline watchers. It does no
     * single-character trimming or verification.
     */
    public static class GenericTextWatcher implements TextWatcher {
        private View view;
        private FragmentInvitationBinding binding;
        private GenericTextWatcher(EditText view, FragmentInvitationBinding binding) {
            this.view = view;
            this.binding= binding;
        }
        public void afterTextChanged(Editable editable) {
            String text = editable.toString();
            switch(view.getId()){

                case R.id.et1:
                    if(text.length() == 1) {
                        setEditTextFocus(binding.et2);
                    }
                    break;
                case R.id.et2:
                    if(text.length() == 1){
                        setEditTextFocus(binding.et3);
                    }else if(text.length() == 0){
                        setEditTextFocus(binding.et1);
                    }
                    break;
                case R.id.et3:
                    if(text.length() == 1){
                        setEditTextFocus(binding.et4);
                    }else if(text.length() == 0){
                        setEditTextFocus(binding.et2);
                    }
                    break;
                case R.id.et4:
                    if(text.length() == 0){
                        setEditTextFocus(binding.et3);
                    }
                    break;
            }
        }

        /**
         * requestFocus has no effect on a view that is not focusable, so both focus flags are set
         * first.
         */
        public void setEditTextFocus(EditText editText){
            editText.setFocusable(true);
            editText.setFocusableInTouchMode(true);
            editText.requestFocus();
        }

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }
    }
}
