/*
 * Hosts the country-code picker, which callers start for a result using request code RESULT. It
 * shows CountryFragment as its base fragment. When a country is picked, it hands the country back
 * under the "COUNTRY" extra with RESULT_OK and closes. Callers should check RESULT in
 * onActivityResult and read that extra.
 */
package com.draverio.android.features.countryCodeSelection;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;

import com.draverio.android.R;
import com.draverio.android.base.BaseActivity;
import com.draverio.android.base.BaseViewModel;
import com.draverio.android.databinding.ActivityCountryBinding;
import com.draverio.android.features.auth.model.Country;
import com.draverio.android.utils.AnalyticsUtils;
import com.draverio.android.utils.FragmentHandler;

public class CountryActivity extends BaseActivity implements
        CountryFragment.OnCountryInteractionListener{
    /**
     * Request code passed to startActivityForResult, which callers match in onActivityResult.
     */
    public static final int RESULT = 1000;

    ActivityCountryBinding countryBinding;

    public static void start(Activity fragmentActivity){
        Intent intent =new Intent(fragmentActivity, CountryActivity.class);
        fragmentActivity.startActivityForResult(intent, RESULT);
    }

    /**
     * Starting through the fragment delivers the result to the fragment's own onActivityResult
     * rather than only to its host activity.
     */
    public static void start(Fragment fragmentActivity){
        Intent intent =new Intent(fragmentActivity.getContext(), CountryActivity.class);
        fragmentActivity.startActivityForResult(intent, RESULT);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        countryBinding = DataBindingUtil.setContentView(this, R.layout.activity_country);
        FragmentHandler.addBaseFragment(this, CountryFragment.newInstance());
    }

    @Override
    public <T extends ViewModel> Class<T> getViewModel() {
        // Uses the plain base view model; the unchecked cast only satisfies the generic return
        // type.
        return (Class<T>) BaseViewModel.class;
    }

    @Override
    public void onBackPressed() {
        // When only the base fragment is on the back stack, back closes the activity instead of
        // popping that fragment.
        if(this.getSupportFragmentManager().getBackStackEntryCount() == 1)
            finish();
        else
            super.onBackPressed();
    }

    @Override
    public void onClick(Country country) {
        // The soft keyboard is dismissed before the activity closes.
        hideKeyboard();
        Intent intent = new Intent();
        intent.putExtra("COUNTRY", country);
        // The result must be set before finish so it reaches the caller.
        setResult(Activity.RESULT_OK, intent);
        finish();
        // Called after finish so it replaces the default exit animation with a fade in and slide
        // down.
        setTransition(R.anim.fade_in, R.anim.slide_out_down);
        AnalyticsUtils.logEvent("country_code_selected");
    }

    @Override
    protected void onResume() {
        super.onResume();
        AnalyticsUtils.logScreen(this,"country_code_select");
    }
}
