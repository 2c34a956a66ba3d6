/*
 * Collects a new lab test entry and submits it through the activity-scoped LabTestsViewModel. The
 * entry is a test type chosen from a popup list, a date from a picker, a file from the camera or
 * gallery, and an optional description. The three picker fields cannot be typed into, so a tap
 * opens the matching chooser instead of a keyboard. Image selection is started on
 * LabTestsActivity, which asks for permissions and later calls onImageReceived here to fill the
 * file field and keep the URI for submission.
 */
package com.draverio.android.features.labtests;

import android.app.DatePickerDialog;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.PopupMenu;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.draverio.android.R;
import com.draverio.android.app.AppState;
import com.draverio.android.base.BaseActivity;
import com.draverio.android.base.BaseFragment;
import com.draverio.android.databinding.FragmentLabTestsAddBinding;
import com.draverio.android.utils.FileUtil;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.Calendar;
import java.util.List;

public class LabTestsAddFragment extends BaseFragment implements View.OnClickListener {

    private static final int PERMISSION_REQUEST_CODE = 27;
    FragmentLabTestsAddBinding binding;
    LabTestsViewModel sharedViewModel;
    /**
     * Set in onAttach only when the host implements the adapter callbacks, and cleared again in
     * onDetach.
     */
    LabTestsAdapter.OnInteraction mListener;
    /**
     * Starts at the current moment, so the date picker opens on today until the user chooses a
     * day.
     */
    Calendar calendar = Calendar.getInstance();
    LabTestsAdapter adapter;
    BottomSheetDialog bottomSheetDialog;
    Uri imageUri = null;

    public static LabTestsAddFragment newInstance() {
        return new LabTestsAddFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_lab_tests_add, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Scoping to the activity gives this fragment the same LabTestsViewModel instance the
        // activity holds.
        sharedViewModel = ViewModelProviders.of(getActivity()).get(LabTestsViewModel.class);

        // TYPE_NULL together with setFocusable(false) suppresses the keyboard, so a tap only fires
        // onClick.
        binding.etLabTest.setInputType(InputType.TYPE_NULL);
        binding.etLabTest.setFocusable(false);
        binding.etLabTest.setOnClickListener(this);

        binding.etLabTestDate.setInputType(InputType.TYPE_NULL);
        binding.etLabTestDate.setFocusable(false);
        binding.etLabTestDate.setOnClickListener(this);

        binding.etUploadFile.setInputType(InputType.TYPE_NULL);
        binding.etUploadFile.setFocusable(false);
        binding.etUploadFile.setOnClickListener(this);

        binding.btnSubmit.setOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof LabTestsAdapter.OnInteraction) {
            mListener = (LabTestsAdapter.OnInteraction) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.etLabTest: {
                showLabTests(binding.etLabTest, binding.etLabTest);
                break;
            }
            case R.id.etLabTestDate: {
                showDatePicker();
                break;
            }

            case R.id.btnSubmit: {
                // The type, date and file fields must be non-empty; the description may be blank.
                // The shown label is mapped back to its code, and the time is taken from the
                // calendar rather than from the date text.
                if (!binding.etLabTest.getText().toString().isEmpty() && !binding.etLabTestDate.getText().toString().isEmpty() && !binding.etUploadFile.getText().toString().isEmpty()) {
                    sharedViewModel.submitLabTest(getActivity(), AppState.getLabTestCode(binding.etLabTest.getText().toString()), calendar.getTimeInMillis(), imageUri, binding.etLabTestDescription.getText().toString());

                } else {
                    showToast(getString(R.string.fill_out));
                }
                break;
            }

            case R.id.etUploadFile: {
                showOptions();
                break;
            }
        }
    }

    public void onImageReceived(Uri sourceURI) {
        imageUri = sourceURI;
        // The submit check reads this field, so receiving an image is what satisfies the file
        // requirement.
        binding.etUploadFile.setText(FileUtil.getFileName(getActivity(), sourceURI));
    }

    public void showLabTests(View view, EditText etCategory) {
        PopupMenu popupMenu = new PopupMenu(view.getContext(), view);
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                etCategory.setText(item.getTitle());
                return false;
            }

        });
        // Each item uses its list index as both group and id, and giving every item order 0 keeps
        // them in insertion order.
        List<String> LabTestsList = AppState.getLabTestLabelsList();
        for (int i = 0; i < LabTestsList.size(); i++) {
            popupMenu.getMenu().add(i, i, 0, LabTestsList.get(i));
        }

        popupMenu.show();
    }

    private void showDatePicker() {
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);


        DatePickerDialog datePickerDialog = new DatePickerDialog(getContext(), (datePicker, i, i1, i2) -> {
            // Picker months are zero-based, hence the +1. For example, day 5 with picker month 2
            // shows as 05-03 followed by the four-digit year.
            String selectedDate = String.format("%02d-%02d-%04d", i2, i1 + 1, i);
            binding.etLabTestDate.setText(selectedDate);
            // set(year, month, day) keeps the calendar's existing time of day, so the submitted
            // timestamp is the chosen day at the time the fragment was created.
            calendar.set(i, i1, i2);
        }, year, month, day);
        // Caps the picker at now, so no future day can be selected.
        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        datePickerDialog.show();
    }

    @Override
    public void showThankyou() {

    }

    public void showOptions() {
        bottomSheetDialog = new BottomSheetDialog(getActivity());
        // Reuses a shared options sheet and hides its search entry, which leaves only the camera
        // and gallery choices.
        bottomSheetDialog.setContentView(R.layout.layout_food_options);

        View btnTakePhoto = bottomSheetDialog.findViewById(R.id.takePhoto);
        View btnChooseFromGallery = bottomSheetDialog.findViewById(R.id.chooseFromGallery);
        View btnSearchFood = bottomSheetDialog.findViewById(R.id.searchFood);

        hide(btnSearchFood);

        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    // The host activity requests camera or storage permission for the chosen
                    // source, and the picked image comes back through
                    // LabTestsActivity.onImageReceived.
                    case R.id.takePhoto:
                        ((LabTestsActivity) getActivity()).getCameraStoragePermissions(BaseActivity.PermissionType.CAMERA);
                        break;

                    case R.id.chooseFromGallery:
                        ((LabTestsActivity) getActivity()).getCameraStoragePermissions(BaseActivity.PermissionType.GALLERY);
                        break;

                }
                // The sheet closes after either choice.
                bottomSheetDialog.dismiss();
            }
        };


        btnTakePhoto.setOnClickListener(onClickListener);
        btnChooseFromGallery.setOnClickListener(onClickListener);
        bottomSheetDialog.setCancelable(true);
        bottomSheetDialog.show();

    }


}
