/*
 * Drives the referral screens: five layouts, lyt1 to lyt5, are shown one at a time according to
 * the State held by the shared ReferralViewModel, and button taps either change that state or call
 * view-model requests. Observers registered in onActivityCreated also feed the hospital name, the
 * doctor list (a fresh DoctorAdapter for each list) and the error label's visibility. The code
 * field formats itself as three characters, a hyphen, then the rest. Doctor taps come back through
 * onTap and are stored in the view model for assignDoctor to send.
 */
package com.draverio.android.features.referral;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.draverio.android.R;
import com.draverio.android.base.BaseFragment;
import com.draverio.android.data.Constants;
import com.draverio.android.databinding.FragmentReferralBinding;
import com.draverio.android.features.home.HomeActivity;
import com.draverio.android.features.referral.model.Doctor;
import com.draverio.android.utils.AnalyticsUtils;
import com.draverio.android.utils.StringUtil;

import java.util.List;

public class ReferralFragment extends BaseFragment implements View.OnClickListener, DoctorAdapter.OnDoctorInteraction {

    FragmentReferralBinding binding;
    ReferralViewModel viewModel;

    public static ReferralFragment newInstance() {
        return new ReferralFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_referral, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Scoped to the activity, so this is the same instance ReferralActivity created.
        viewModel = ViewModelProviders.of(getActivity()).get(ReferralViewModel.class);
        binding.btnVerify.setOnClickListener(this);
        binding.btnYes.setOnClickListener(this);
        binding.btnNo.setOnClickListener(this);
        binding.btnSkip.setOnClickListener(this);
        binding.btnNext.setOnClickListener(this);
        binding.btnSelectDoctor.setOnClickListener(this);
        binding.btnDocNotFound.setOnClickListener(this);
        binding.btnDone.setOnClickListener(this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        binding.etCode.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Inserts the hyphen once four characters are typed: "ABCD" becomes "ABC-D" with
                // the cursor at 5. The setText call fires this method again with five characters,
                // which the length test skips, and four pasted characters that already hold a
                // hyphen are left alone.
                if (s.length() == 4 && !s.toString().contains("-")) {
                    binding.etCode.setText(s.subSequence(0, 3) + "-" + s.charAt(3));
                    binding.etCode.setSelection(s.length() + 1);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        viewModel.getState().observe(this, new Observer<ReferralViewModel.State>() {
            @Override
            public void onChanged(ReferralViewModel.State state) {
                if (state != null) {
                    switch (state) {
                        case HAVE_CODE:
                            show(binding.lyt1);
                            hide(binding.lyt2, binding.lyt3, binding.lyt4, binding.lyt5);

                            break;
                        case ENTER_CODE:
                            show(binding.lyt2);
                            hide(binding.lyt1, binding.lyt3, binding.lyt4, binding.lyt5);
                            break;
                        case SUCCESS_CODE:
                            show(binding.lyt3);
                            hide(binding.lyt1, binding.lyt2, binding.lyt4, binding.lyt5);
                            break;
                        case HOSPITAL_LIST:
                            // Shows the doctor list only when at least one doctor was loaded;
                            // otherwise it skips choosing and sends the assignment request without
                            // a chosen doctor, which moves the flow to DONE on success.
                            if (viewModel.getDoctors() != null && viewModel.getDoctors().getValue() != null && viewModel.getDoctors().getValue().size() > 0) {
                                show(binding.lyt4);
                                hide(binding.lyt1, binding.lyt2, binding.lyt3, binding.lyt5);
                            } else {
                                viewModel.askHCPToAssignDoctor();
                            }
                            break;
                        case DONE:
                            show(binding.lyt5);
                            hide(binding.lyt1, binding.lyt2, binding.lyt3, binding.lyt4);
                            break;
                    }
                }
            }
        });
        viewModel.getHospitalName().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                if (s != null) {
                    binding.tvHospital.setText(s);
                }
            }
        });
        viewModel.getDoctors().observe(this, new Observer<List<Doctor>>() {
            @Override
            public void onChanged(List<Doctor> doctors) {
                if (doctors != null) {
                    // Builds a new adapter for each posted list; selection flags stay on the
                    // Doctor objects, not on the adapter.
                    binding.recyclerView.setAdapter(new DoctorAdapter(doctors, ReferralFragment.this));
                }
            }
        });

        viewModel.getError().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // Only the visibility is set here: a null or empty error hides the label, anything
                // else shows it.
                if (!StringUtil.isNullOrEmpty(s)) {
                    binding.tvError.setVisibility(View.VISIBLE);
                } else {
                    binding.tvError.setVisibility(View.GONE);
                }
            }
        });

        // Open directly on the code entry page when the caller asked for it
        if (!StringUtil.isNullOrEmpty(get(Constants.EXTRAS.ACCESS_CODE_PAGE))) {
            viewModel.setState(ReferralViewModel.State.ENTER_CODE);
            delete(Constants.EXTRAS.ACCESS_CODE_PAGE);
        }

        AnalyticsUtils.logScreen(getActivity(), "referral_code");
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnVerify:
                hideKeyboard();
                verify();
                break;
            case R.id.btnYes:
                viewModel.setState(ReferralViewModel.State.ENTER_CODE);
                break;
            case R.id.btnNo:
            // Both close the activity without setResult, so the caller receives a cancelled
            // result.
            case R.id.btnSkip:
                getActivity().finish();
                break;
            case R.id.btnNext:
                // Moving to HOSPITAL_LIST lets the state observer decide between showing the
                // doctor list and requesting assignment straight away.
                viewModel.setState(ReferralViewModel.State.HOSPITAL_LIST);
                break;
            case R.id.btnDocNotFound:
                viewModel.askHCPToAssignDoctor();
                break;
            case R.id.btnSelectDoctor:
                // Does nothing in the view model when no doctor has been tapped yet.
                viewModel.assignDoctor();
                break;
            case R.id.btnDone:
                // Starts HomeActivity through its startNew helper and applies a fade-in
                // transition; this fragment does not finish its activity here.
                HomeActivity.startNew(getActivity());
                setTransition(R.anim.fade_in);
                break;
        }
    }

    public void verify() {
        // An empty field sends nothing; any other text, including a partial code, goes to the
        // server as typed, hyphen included.
        if (StringUtil.isNullOrEmpty(binding.etCode.getText().toString())) {
            return;
        }

        viewModel.verify(binding.etCode.getText().toString());
    }

    public void finishSuccessful() {
        getActivity().setResult(Activity.RESULT_OK, new Intent());
        getActivity().finish();
    }

    @Override
    public void saveState() {
        super.saveState();
    }

    @Override
    public void onTap(Doctor doctor) {
        // Only records the choice; the request is sent when btnSelectDoctor is tapped.
        viewModel.setSelectedDoctor(doctor);
    }
}
