/*
 * Screen that lists a patient's HbA1c readings and lets the user enter a new one. It binds
 * activity_hba1c and gets Hba1cViewModel, then watches two LiveData values. The readings are
 * copied into the list it shares with Hba1cHistoryAdapter. A three-state flag shows or hides the
 * add panel. Tapping the add label sets the flag false, which opens the panel and focuses the
 * input. Pressing Done sends the typed value to the view model. Closing the keyboard, or a blur
 * click that reaches onClick, sets the flag true and closes the panel.
 */
package com.draverio.android.features.hba1c;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.draverio.android.R;
import com.draverio.android.base.ToolbarActivity;
import com.draverio.android.databinding.ActivityHba1cBinding;
import com.draverio.android.model.PatientReadings;
import com.draverio.android.model.Reading;
import com.draverio.android.utils.NumberUtil;
import com.draverio.android.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener;

public class Hba1cActivity extends ToolbarActivity implements Hba1cHistoryAdapter.OnHba1cAction {

    ActivityHba1cBinding binding;
    Hba1cViewModel viewModel;

    private Hba1cHistoryAdapter adapter;

    /**
     * The adapter keeps this same list object, so updates clear and refill it in place and then
     * notify the adapter; assigning a new list here would leave the adapter showing the old one.
     */
    final List<Reading> list = new ArrayList<>();


    /**
     * Launches this screen from any Context.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, Hba1cActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_hba1c);

        // The provider keeps one view model per activity across configuration changes; building it
        // also starts the first readings fetch from its constructor.
        viewModel = ViewModelProviders.of(this).get(getViewModel());

        setupUpToolbar(binding.toolbar);
        setStartButton(Type.BACK);
        setTitle(getString(R.string.label_hb1ac));


        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new Hba1cHistoryAdapter(this, list, this);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setNestedScrollingEnabled(false);

        binding.tvAddHba1c.setOnClickListener(this);

        binding.etHba1c.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the Done action with non-empty text logs a reading; returning false leaves
                // the event unconsumed, so the editor's default Done handling still runs.
                if (actionId == EditorInfo.IME_ACTION_DONE && !StringUtil.isNullOrEmpty(v.getText().toString())) {
                    viewModel.logReading(NumberUtil.getDouble(v.getText().toString()));
                }
                return false;
            }
        });

        binding.etHba1c.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reject the latest input when the value leaves the allowed HbA1c range
                if (s.length() > 1) {
                    // The range check only runs from the second character on, so a single digit
                    // such as "3" is accepted. Truncating to start drops the new input and
                    // everything after it: with "12", typing "5" gives "125", start is 2, and the
                    // text goes back to "12". That setText fires this watcher again with the
                    // shorter text.
                    if (NumberUtil.getDouble(s.toString()) < 4 || NumberUtil.getDouble(s.toString()) > 20) {
                        binding.etHba1c.setText(s.subSequence(0, start));
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Keeps the cursor at the end, because setText in the range check above would
                // otherwise move it back to the start.
                binding.etHba1c.setSelection(binding.etHba1c.getText().length());
            }
        });

        viewModel.getHba1cLogs().observe(this, new Observer<PatientReadings>() {
            @Override
            public void onChanged(PatientReadings patientReadings) {
                // A null value is ignored, so the list keeps its previous rows; the whole response
                // is also handed to the layout binding.
                if (patientReadings != null) {
                    binding.setData(patientReadings);

                    list.clear();
                    list.addAll(patientReadings.getData());
                    adapter.notifyDataSetChanged();
                }
            }
        });

        viewModel.getNewHba1cAdded().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // null is the state the view model sets after each fetch: everything hides with no
                // animation. true fades the blur out. false fades the blur and panel in and hides
                // the add label.
                if (aBoolean == null) {
                    hide(binding.blurEffect);
                    hide(binding.cvAddNewHba1c);
                    show(binding.tvAddHba1c);
                } else if (aBoolean) {
                    fadeOutAndHideView(binding.blurEffect);
                    hide(binding.cvAddNewHba1c);
                    show(binding.tvAddHba1c);
                } else {
                    fadeInAndShowView(binding.blurEffect, 300);
                    fadeInAndShowView(binding.cvAddNewHba1c, 400);
                    hide(binding.tvAddHba1c);

                    // Focus is requested 500 ms later, after the panel's fade-in calls have
                    // started, rather than in the same step.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            requestFocus(binding.etHba1c);
                        }
                    }, 500L);

                }
            }
        });

        // Any keyboard close sets the flag to true, including the close after Done. If the panel
        // is already hidden, the flag is set to true again anyway.
        KeyboardVisibilityEvent.setEventListener(this, new KeyboardVisibilityEventListener() {
            @Override
            public void onVisibilityChanged(boolean isOpen) {
                if (!isOpen) {
                    viewModel.setNewHba1c(true);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public <T extends ViewModel> Class<T> getViewModel() {
        // Unchecked cast; the base class takes the view model class from this method.
        return (Class<T>) Hba1cViewModel.class;
    }

    @Override
    public void onClick(View v) {

        super.onClick(v);

        switch (v.getId()) {

            // A blur click closes the add panel, and a click on the add label opens it.
            case R.id.blurEffect:
                viewModel.setNewHba1c(true);
                break;

            case R.id.tvAddHba1c:
                viewModel.addNewHba1c();
                break;

        }

    }


}
