/*
 * Screen for posting a food entry built around a photo. It shares the host activity's
 * `FoodViewModel`, so an image chosen elsewhere appears here through LiveData. The Post button
 * sends the typed description and the chosen tab value to `uploadPost`. The binding is created in
 * `onCreateView` and used in `onActivityCreated`, which the fragment lifecycle runs afterwards.
 */
package com.draverio.android.features.food;

import android.net.Uri;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.draverio.android.R;
import com.draverio.android.base.BaseFragment;
import com.draverio.android.databinding.FragmentPhotoFoodLoggingBinding;
import com.draverio.android.utils.AnalyticsUtils;

public class PhotoFoodLoggingFragment extends BaseFragment implements View.OnClickListener {

    FoodViewModel sharedViewModel;
    FragmentPhotoFoodLoggingBinding binding;

    public static PhotoFoodLoggingFragment newInstance() {
        return new PhotoFoodLoggingFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_photo_food_logging, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Scoping to the activity returns the same instance the other food screens use. That
        // instance holds the selected image and the current food tracking.
        sharedViewModel = ViewModelProviders.of(getActivity()).get(FoodViewModel.class);

        // Setting the Done action together with a raw plain-text input type makes the keyboard
        // offer Done instead of a newline key.
        binding.etDescription.setImeOptions(EditorInfo.IME_ACTION_DONE);
        binding.etDescription.setRawInputType(InputType.TYPE_CLASS_TEXT);
        binding.tvPost.setOnClickListener(this);

        // The observer is tied to this fragment's lifecycle. A null URI is ignored, so the
        // previous image stays on screen.
        sharedViewModel.getSelectedImage().observe(this, new Observer<Uri>() {
            @Override
            public void onChanged(@Nullable Uri uri) {
                if (uri != null) {
                    binding.ivFood.setImageURI(uri);
                }
            }
        });

        // The tab is preselected from the current tracking's food type, so the post uses that type
        // unless the user changes it.
        binding.radioTabs.select(sharedViewModel.getCurrentFoodTracking().getFoodType());
    }

    @Override
    public void onResume() {
        super.onResume();
        AnalyticsUtils.logScreen(getActivity(), "food_logging_image_detail");
    }

    @Override
    public void onClick(View v) {
        // `tvPost` is the only view given this listener.
        switch (v.getId()) {

            case R.id.tvPost:
                // The description is sent as a plain string and may be empty.
                sharedViewModel.uploadPost(getActivity(), binding.etDescription.getText().toString(),
                        binding.radioTabs.getSelectedValue());
                break;
        }
    }
}
