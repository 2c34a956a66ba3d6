/*
 * Hosts the invitation flow. Its static start methods launch it for a result under RESULT.
 * onCreate binds the layout, creates the activity-scoped InvitationViewModel that its fragments
 * share, and sets the toolbar. onPostCreate adds the intro fragment as the base unless the
 * ONLY_ACCESS_CODE_PAGE extra is true, then pushes the code-entry fragment when ACCESS_CODE_PAGE
 * holds a non-empty value. Backing out from a single back-stack entry opens AuthActivity and
 * finishes this activity.
 */
package com.draverio.android.features.invitation;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import com.draverio.android.R;
import com.draverio.android.base.ToolbarActivity;
import com.draverio.android.base.model.ToolbarSetting;
import com.draverio.android.data.Constants;
import com.draverio.android.databinding.ActivityInvitationBinding;
import com.draverio.android.features.auth.AuthActivity;
import com.draverio.android.utils.FragmentHandler;
import com.draverio.android.utils.StringUtil;

public class InvitationActivity extends ToolbarActivity implements View.OnClickListener {
    ActivityInvitationBinding binding;
    private InvitationViewModel viewModel;
    public static final int RESULT = 1234;

    public static void start(Activity activity) {
        Intent i = new Intent(activity, InvitationActivity.class);
        activity.startActivityForResult(i, RESULT);
    }

    public static void start(Activity activity, boolean isJustCode) {
        Intent i = new Intent(activity, InvitationActivity.class);
        // YES marks the code page for onPostCreate; with false this extra is null and
        // ONLY_ACCESS_CODE_PAGE is false.
        i.putExtra(Constants.EXTRAS.ACCESS_CODE_PAGE, isJustCode ? "YES" : null);
        i.putExtra(Constants.EXTRAS.ONLY_ACCESS_CODE_PAGE, isJustCode);
        activity.startActivityForResult(i, RESULT);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (ActivityInvitationBinding) DataBindingUtil.setContentView(this, R.layout.activity_invitation);
        viewModel =  ViewModelProviders.of(this).get(getViewModel());
        setupUpToolbar(binding.toolbar);
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        if (!getIntent().getBooleanExtra(Constants.EXTRAS.ONLY_ACCESS_CODE_PAGE, false)) {
            FragmentHandler.addBaseFragment(this, InvitationIntroFragment.newInstance());
        }

        // After the code page is pushed, the key is cleared with delete.
        // InvitationFragment.saveState writes YES under the same key.
        if (!StringUtil.isNullOrEmpty(get(Constants.EXTRAS.ACCESS_CODE_PAGE))) {
            FragmentHandler.addFragment(this, InvitationFragment.newInstance());
            delete(Constants.EXTRAS.ACCESS_CODE_PAGE);
        }
    }

    public void updateToolbar(ToolbarSetting setting) {
        setupUpToolbar(binding.toolbar, setting);
    }

    @Override
    public ToolbarSetting getSettings() {
        return new ToolbarSetting("", 0, getString(R.string.language), 0, true, R.drawable.back_button);
    }

    @Override
    public <T extends ViewModel> Class<T> getViewModel() {
        // Unchecked cast; onCreate passes this class to ViewModelProviders.
        return (Class<T>) InvitationViewModel.class ;
    }

    @Override
    public void onBackPressed() {
        // With one back-stack entry left, back leaves for AuthActivity rather than popping. Either
        // way the fade and slide transition is applied afterwards.
        if (getSupportFragmentManager().getBackStackEntryCount() == 1) {
            AuthActivity.start(this);
            finish();
        }
        else
            super.onBackPressed();

        setTransition(R.anim.fade_in, R.anim.slide_out_right);
    }

    public void finishSuccessful() {
        // RESULT_OK with an empty intent tells the activity that started this for RESULT that the
        // flow succeeded.
        setResult(Activity.RESULT_OK, new Intent());
        finish();
    }

    public void finishUnsuccessful() {
        // Finishes without setting a result.
        finish();
    }
}
