/*
 * Hosts the referral flow: it is started for a result with request code RESULT, creates the
 * ReferralViewModel in onCreate and adds ReferralFragment as the base fragment in onPostCreate.
 * Because the view model is obtained with the activity as scope, the fragment's
 * ViewModelProviders.of(getActivity()) call receives the same instance. Callers learn the outcome
 * through the activity result, RESULT_OK from finishSuccessful or the default cancelled result
 * when the activity simply finishes.
 */
package com.draverio.android.features.referral;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import com.draverio.android.R;
import com.draverio.android.base.BaseActivity;
import com.draverio.android.data.Constants;
import com.draverio.android.databinding.ActivityReferralBinding;
import com.draverio.android.utils.FragmentHandler;

public class ReferralActivity extends BaseActivity implements View.OnClickListener {

    public static final int RESULT = 1234;
    ActivityReferralBinding binding;
    private ReferralViewModel viewModel;

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, ReferralActivity.class);
        activity.startActivityForResult(intent, RESULT);
    }

    public static void start(Activity activity, boolean isCodePage) {
        Intent intent = new Intent(activity, ReferralActivity.class);
        // Stores "YES" only when isCodePage is true; the fragment checks for a non-empty value, so
        // false leaves the extra null and no starting state is forced.
        intent.putExtra(Constants.EXTRAS.ACCESS_CODE_PAGE, isCodePage ? "YES" : null);
        activity.startActivityForResult(intent, RESULT);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_referral);
        viewModel = ViewModelProviders.of(this).get(getViewModel());

    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        FragmentHandler.addBaseFragment(this, ReferralFragment.newInstance());
    }

    @Override
    public <T extends ViewModel> Class<T> getViewModel() {
        return (Class<T>) ReferralViewModel.class;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onClick(View view) {

    }

    public void finishSuccessful() {
        // An empty Intent is attached with RESULT_OK, so the caller gets success but no data.
        setResult(RESULT_OK, new Intent());
        finish();
    }

    public void finishUnsuccessful() {
        finish();
    }
}
