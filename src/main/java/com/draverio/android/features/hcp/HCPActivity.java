/*
 * Shows the details of the care-team member in a conversation. start puts the Conversation into
 * the Intent as a Serializable extra. onCreate reads it back, inflates the details layout straight
 * into the activity's container and binds it. Without the extra, the details stay unbound.
 */
package com.draverio.android.features.hcp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModel;

import com.draverio.android.R;
import com.draverio.android.base.BaseActivity;
import com.draverio.android.base.BaseViewModel;
import com.draverio.android.data.Constants;
import com.draverio.android.databinding.ActivityHcpBinding;
import com.draverio.android.databinding.FragmentHcpDetailsBinding;
import com.draverio.android.features.chat.model.Conversation;

/**
 * The profile of the care-team member a chat is with: picture, initials, name and role.
 */
public class HCPActivity extends BaseActivity {

    ActivityHcpBinding binding;
    FragmentHcpDetailsBinding detailsBinding;

    public static void start(Activity activity, Conversation conversation) {
        Intent intent = new Intent(activity, HCPActivity.class);
        intent.putExtra(Constants.EXTRAS.CONVERSATION, conversation);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_hcp);
        // attachToParent is true, so the details view is added to fragmentContainer directly, with
        // no fragment involved.
        detailsBinding = FragmentHcpDetailsBinding.inflate(getLayoutInflater(), binding.fragmentContainer, true);
        Conversation conversation = (Conversation) getIntent().getSerializableExtra(Constants.EXTRAS.CONVERSATION);
        // The extra is missing when the activity is opened some other way than start; the layout
        // is then left empty.
        if (conversation != null) {
            detailsBinding.setConversation(conversation);
            // The thumbnail is set by hand, on top of the conversation handed to the binding.
            detailsBinding.iv.setImageURI(conversation.getThumbnail());
            // Applies the binding at once, so the views are filled before the first layout pass
            // rather than on the next frame.
            detailsBinding.executePendingBindings();
        }
    }

    @Override
    public <T extends ViewModel> Class<T> getViewModel() {
        // The screen has no logic of its own, so the base view model class is returned. The
        // unchecked cast fits it to the generic signature.
        return (Class<T>) BaseViewModel.class;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        setTransition(R.anim.fade_in, R.anim.slide_out_right);
    }
}
