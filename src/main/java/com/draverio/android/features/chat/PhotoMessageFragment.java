/*
 * Shows the image held in the activity-scoped ChatViewModel and lets the user type a caption and
 * send both. onCreateView inflates the binding, and onActivityCreated, which runs after it, wires
 * up the text field, the send button and an observer on the selected image. A null image closes
 * this screen. The shared view model is the only state linking this screen to the rest of the chat
 * flow.
 */
package com.draverio.android.features.chat;

import android.net.Uri;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.draverio.android.R;
import com.draverio.android.base.BaseFragment;
import com.draverio.android.databinding.FragmentPhotoMessageBinding;
import com.draverio.android.utils.AnalyticsUtils;
import com.draverio.android.utils.FragmentHandler;

public class PhotoMessageFragment extends BaseFragment implements View.OnClickListener {

    ChatViewModel sharedViewModel;
    FragmentPhotoMessageBinding binding;

    /**
     * Takes no arguments; the image comes from the shared view model instead.
     */
    public static PhotoMessageFragment newInstance() {

        return new PhotoMessageFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_photo_message, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {

        super.onActivityCreated(savedInstanceState);
        // Scoped to the activity, so this is the same instance that holds the chosen image.
        sharedViewModel = ViewModelProviders.of(getActivity()).get(ChatViewModel.class);
        binding.etMessage.setImeOptions(EditorInfo.IME_ACTION_DONE);
        binding.etMessage.setRawInputType(InputType.TYPE_CLASS_TEXT);
        binding.btnSend.setOnClickListener(PhotoMessageFragment.this);
        // Tied to the view lifecycle so the observer stops before the binding's views go away;
        // clearing the image to null pops this screen.
        sharedViewModel.getSelectedImage().observe(getViewLifecycleOwner(), new Observer<Uri>() {

            @Override
            public void onChanged(Uri uri) {

                if (uri != null) {
                    binding.ivPhoto.setImageURI(uri);
                } else {
                    FragmentHandler.pop(PhotoMessageFragment.this);
                }
            }
        });
    }

    @Override
    public void onResume() {

        super.onResume();
        AnalyticsUtils.logScreen(getActivity(), "food_logging_image_detail");
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.btnSend:
                // Leading and trailing whitespace is trimmed from the caption before it is sent.
                sharedViewModel.sendPhotoMessage(getActivity(), binding.etMessage.getText().toString().trim());
                break;
        }
    }
}
