/*
 * Collects a patient's consent and sends it through ConsentViewModel. The screen is pre-filled
 * from the profile held in AppState; the user then confirms a name and a phone number or email and
 * ticks two checkboxes. Clicks on the country-code field, the flag or the flag layout open
 * CountryActivity. Its picked country returns through onActivityResult and sets the dialling code
 * and flag image, and getPhoneNumber later joins that code with the typed number. isValid and the
 * two checkboxes gate submission in onClick, and the view model's consentSubmitted LiveData sends
 * the user to HomeActivity once it reports true.
 */
package com.draverio.android.features.consent;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import com.draverio.android.R;
import com.draverio.android.app.AppState;
import com.draverio.android.base.BaseActivity;
import com.draverio.android.common.Mapper;
import com.draverio.android.databinding.ActivityConsentBinding;
import com.draverio.android.features.auth.model.Country;
import com.draverio.android.features.common.InAppBrowserActivity;
import com.draverio.android.features.consent.model.Consent;
import com.draverio.android.features.countryCodeSelection.CountryActivity;
import com.draverio.android.features.home.HomeActivity;
import com.draverio.android.model.Profile;
import com.draverio.android.utils.AnalyticsUtils;
import com.draverio.android.utils.Reader;
import com.draverio.android.utils.StringUtil;
import com.draverio.android.utils.Validation;

import java.io.IOException;
import java.io.InputStream;

public class ConsentActivity extends BaseActivity implements View.OnClickListener {


    ActivityConsentBinding binding;

    Profile profile;
    ConsentViewModel viewModel;

    public static void start(Context context)
    {
        context.startActivity(new Intent(context, ConsentActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_consent);
        // getViewModel supplies ConsentViewModel.class, so the provider returns the instance
        // scoped to this activity and kept across configuration changes.
        viewModel = ViewModelProviders.of(this).get(getViewModel());
        profile = AppState.getProfile();

        // Without a profile the fields stay empty and tvInfo keeps the layout's text, and both the
        // terms link and submission do nothing.
        if(profile != null)
        {

            if(profile.getFullName() != null)
            {
                binding.etName.setText(profile.getFullName());
            }

            if(profile.getEmail() != null)
            {
                binding.etEmail.setText(profile.getEmail());
            }

            String phone = profile.getPhone();
            if(phone != null)
            {
                // Reader.getCountry picks the country for the stored phone, then replace removes
                // every occurrence of its dialling code, so "+4477" with code "+44" leaves "77"
                // for the number field.
                Country country = Reader.getCountry(this, phone);
                String number = phone.replace(country.getCountryCode(), "");

                if(country.getCountryCode() != null)
                {
                    binding.etCountryCode.setText(country.getCountryCode());
                }

                if(number != null)
                {
                    binding.etPhoneNumber.setText(number);
                }
            }

            // SEIB hospitals get their own logo; all other hospitals keep the layout's image.
            if(AppState.isSEIB(profile.getHospitalId()))
            {
                binding.iv.setImageResource(R.drawable.seib_logo_2018_01_1);
            }

            // Any [HOSPITAL] token in the consent text is swapped for the name Mapper gives for
            // the profile's hospital id.
            binding.tvInfo.setText(getString(R.string.consent_info).replace("[HOSPITAL]", Mapper.getHospitalName(profile.getHospitalId())));
        }

        // Both checkbox listeners only restyle the submit button: it looks enabled while both
        // boxes are ticked and disabled otherwise. onClick repeats the check, so the style alone
        // never blocks a click.
        binding.chTerms.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked && binding.chValidInfo.isChecked())
                {
                    binding.btnConsent.setBackgroundResource(R.drawable.bg_filled_square_button);
                }
                else{
                    binding.btnConsent.setBackgroundResource(R.drawable.bg_filled_square_button_disabled);
                }
            }
        });

        binding.chValidInfo.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if(isChecked && binding.chTerms.isChecked())
                {
                    binding.btnConsent.setBackgroundResource(R.drawable.bg_filled_square_button);
                }
                else{
                    binding.btnConsent.setBackgroundResource(R.drawable.bg_filled_square_button_disabled);
                }

            }
        });

        // Only a true value navigates; a false value, set after a failed submission, leaves the
        // user on the form.
        viewModel.getConsentSubmitted().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean consented) {
                if(consented)
                {
                    HomeActivity.startNew(ConsentActivity.this);
                    setTransition(R.anim.slide_in_right);
                }
            }
        });


        // These views share the onClick below, which dispatches on view id.
        binding.etCountryCode.setOnClickListener(this);
        binding.flag.setOnClickListener(this);
        binding.lytFlag.setOnClickListener(this);
        binding.tvViewFull.setOnClickListener(this);
    }

    @Override
    public <T extends ViewModel> Class<T> getViewModel() {
        return (Class<T>) ConsentViewModel.class;
    }

    @Override
    protected void onResume() {
        super.onResume();
        AnalyticsUtils.logScreen(this, "consent_form");
    }

    @Override
    public void onClick(View view)
    {
        switch (view.getId())
        {
            case R.id.tvViewFull:
                if(profile != null)
                {
                    InAppBrowserActivity.start(ConsentActivity.this, "", Mapper.getHospitalTermsURL(profile.getHospitalId()));
                    setTransition(R.anim.slide_in_from_bottom);
                }
                break;
            case R.id.btnConsent:
                // isValid runs first, so field errors appear even when a box is unticked; the form
                // is submitted only with valid fields, both boxes ticked and a profile present.
                if(isValid() && binding.chValidInfo.isChecked() && binding.chTerms.isChecked() && profile != null)
                {
                    // The phone comes from getPhoneNumber and is null when only an email was
                    // given.
                    Consent consent = new Consent(profile.getUserId(), getPhoneNumber(),
                            profile.getHospitalId(), binding.etName.getText().toString(), binding.etEmail.getText().toString());
                    viewModel.submitConsent(this, consent);
                }
                break;
            // All three ids fall through to one branch that opens the country picker.
            case R.id.flag:
                case R.id.etCountryCode:
                case R.id.lytFlag:
                    CountryActivity.start(this);
                    setTransition(R.anim.slide_in_from_bottom);
                break;
        }
    }

    public boolean isValid()
    {
        // Errors from a previous attempt are cleared first, so only the current failure is shown.
        binding.etName.setError(null);
        binding.etPhoneNumber.setError(null);
        binding.etEmail.setError(null);

        if(StringUtil.isNullOrEmpty(binding.etName.getText().toString()))
        {
            binding.etName.setError(getString(R.string.empty_name));
            return false;
        }


        // Names under three characters, such as "Al", or names failing StringUtil.hasAlphasOnly
        // are rejected.
        if(binding.etName.getText().toString().length() < 3 || !StringUtil.hasAlphasOnly(binding.etName.getText().toString()))
        {
            binding.etName.setError(getString(R.string.invalid_name));
            return false;
        }

        // At least one contact is required; when both are empty the error goes on the phone field.
        if(StringUtil.isNullOrEmpty(binding.etPhoneNumber.getText().toString()) && StringUtil.isNullOrEmpty(binding.etEmail.getText().toString()))
        {
            binding.etPhoneNumber.setError(getString(R.string.empty_mobile));
            return false;
        }
        else if(!StringUtil.isNullOrEmpty(binding.etPhoneNumber.getText().toString()) && !StringUtil.isNullOrEmpty(binding.etEmail.getText().toString()))
        {
            // With both filled, the form fails only if both are invalid: a valid email with a bad
            // phone still passes, and that phone is then sent in the consent.
            if(!Validation.isValidPhoneNumber(getPhoneNumber()) && !Validation.isValidEmail(binding.etEmail.getText().toString()))
            {
                binding.etPhoneNumber.setError(getString(R.string.phone_inavlid));
                binding.etEmail.setError(getString(R.string.email_invalid));
                return false;
            }
        }
        else if(!StringUtil.isNullOrEmpty(binding.etPhoneNumber.getText().toString()) && StringUtil.isNullOrEmpty(binding.etEmail.getText().toString()))
        {

            if(!Validation.isValidPhoneNumber(getPhoneNumber()))
            {
                binding.etPhoneNumber.setError(getString(R.string.phone_inavlid));
                return false;
            }

        }
        else if(StringUtil.isNullOrEmpty(binding.etPhoneNumber.getText().toString()) && !StringUtil.isNullOrEmpty(binding.etEmail.getText().toString()))
        {
            if(!Validation.isValidEmail(binding.etEmail.getText().toString()))
            {
                binding.etEmail.setError(getString(R.string.email_invalid));
                return false;
            }
        }


        return true;
    }

    public String getPhoneNumber()
    {
        // An empty number yields null rather than the bare country code, so an email-only form
        // sends no phone.
        if(StringUtil.isNullOrEmpty(binding.etPhoneNumber.getText().toString()))
        {
            return null;
        }
        else{
            // Code and number are joined with no separator, so "+44" and "7700900" give
            // "+447700900".
            return binding.etCountryCode.getText().toString() + binding.etPhoneNumber.getText().toString();
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful return from the country picker is handled; a cancelled pick keeps the
        // current code and flag.
        if(requestCode == CountryActivity.RESULT && resultCode == RESULT_OK)
        {
            Country country = (Country) data.getSerializableExtra("COUNTRY");
            if(country != null)
            {
                binding.etCountryCode.setText(country.getCountryCode());
                try {
                    // The flag is read from assets by lowercased initials, so "GB" reads
                    // flags/gb.png. If the file cannot be opened, the code text is already updated
                    // but the old flag stays.
                    InputStream inputStream = getAssets().open("flags/" + country.getCountryInitials().toLowerCase() + ".png");
                    Drawable d = Drawable.createFromStream(inputStream, null);
                    binding.flag.setImageDrawable(d);
                    inputStream.close();
                }
                catch(IOException ex) {
                    return;
                }


            }
        }
    }

    /**
     * Back presses are swallowed without calling super, so the user cannot leave this screen with
     * the back button.
     */
    @Override
    public void onBackPressed() {

    }

}
