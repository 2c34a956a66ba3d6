/*
 * Collects the name, email and phone a user needs to join a step challenge, prefilling them from
 * the stored profile, then sends the result to the shared view model and moves on to the
 * tracking-device screen. onActivityCreated reads the challenge from the host activity's
 * "STEPS_CHALLENGE" extra and fills the fields. Tapping the country code, the flag or its layout
 * opens the country picker, whose answer comes back through onActivityResult and replaces the code
 * and flag image. The Next button runs isValid, which also stores the typed name in the static
 * nickName, and then builds an UpdatedUser from the accepted fields.
 */
package com.draverio.android.features.devices;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.draverio.android.R;
import com.draverio.android.app.AppState;
import com.draverio.android.base.BaseFragment;
import com.draverio.android.databinding.FragmentStepsChallengeProfileBinding;
import com.draverio.android.features.auth.model.Country;
import com.draverio.android.features.auth.model.UpdatedUser;
import com.draverio.android.features.countryCodeSelection.CountryActivity;
import com.draverio.android.model.AvailableChallenges;
import com.draverio.android.model.Profile;
import com.draverio.android.utils.FragmentHandler;
import com.draverio.android.utils.Reader;
import com.draverio.android.utils.StringUtil;
import com.draverio.android.utils.Validation;
import com.google.android.gms.fitness.FitnessOptions;

import java.io.IOException;
import java.io.InputStream;

public class StepChallengeProfileFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Static, so it is shared by every instance and keeps its value after the fragment is gone. It
     * is first set to the first word of the profile's full name and then overwritten by isValid
     * with whatever the name field holds.
     */
    public static String nickName="";
    DevicesViewModel sharedViewModel;
    OnConnect mListener;
    FragmentStepsChallengeProfileBinding binding;
    boolean surveyFlow=false;
    AvailableChallenges.Challenge challenge;

    public StepChallengeProfileFragment() { // Required empty public constructor
    }

    public static StepChallengeProfileFragment newInstance() {
        StepChallengeProfileFragment fragment = new StepChallengeProfileFragment();
        return fragment;
    }

    FitnessOptions fitnessOptions;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_steps_challenge_profile, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Scoped to the host activity, so this fragment gets the same DevicesViewModel instance as
        // the activity and its other fragments.
        sharedViewModel = ViewModelProviders.of(getActivity()).get(DevicesViewModel.class);
        // newInstance sets no arguments, so the challenge comes from the activity's intent
        // instead. The host must have been started with the "STEPS_CHALLENGE" extra, as
        // StepsChallengeActivity.start does.
        challenge = (AvailableChallenges.Challenge)getActivity().getIntent().getSerializableExtra("STEPS_CHALLENGE");
        binding.tvTitle.setText(challenge.getBanrHeading().localize());
        binding.tvDescription.setText(challenge.getBanrChlTitle().localize());
        Profile profile = AppState.getProfile();
        // The picker listeners are attached before the profile is checked so that a user without a
        // stored phone can choose a country; they are removed below once a stored phone supplies
        // the code.
        binding.etCountryCode.setOnClickListener(this);
        binding.flag.setOnClickListener(this);
        binding.lytFlag.setOnClickListener(this);

        if(profile!=null){
            if(profile.getFullName()!=null) {
                // Keeps only the first space-separated token, e.g. "Jane Doe" becomes "Jane".
                nickName= profile.getFullName().split(" ")[0];
                binding.etName.setText(nickName);
            }
            if(profile.getEmail()!=null){
                binding.etEmail.setText(profile.getEmail());
            }
            String phone = profile.getPhone();
            if(phone!=null) {
                // The country is derived from the full stored number, and the local part is that
                // number with the country code text cut out. String.replace removes every
                // occurrence, so "+441234" with code "+44" gives "1234".
                Country country = Reader.getCountry(getActivity(), phone);
                String number = phone.replace(country.getCountryCode(), "");
                if (country.getCountryCode() != null) {
                    binding.etCountryCode.setText(country.getCountryCode());
                    // A phone already on the profile is shown read-only: TYPE_NULL keeps the
                    // keyboard away, the field cannot take focus, and clearing the three listeners
                    // stops the country from being changed.
                    binding.etCountryCode.setInputType(InputType.TYPE_NULL);
                    binding.etCountryCode.setFocusable(false);
                    binding.etCountryCode.setOnClickListener(null);
                    binding.flag.setOnClickListener(null);
                    binding.lytFlag.setOnClickListener(null);
                }
                binding.etPhoneNumber.setText(number);
                binding.etPhoneNumber.setInputType(InputType.TYPE_NULL);
                binding.etPhoneNumber.setFocusable(false);
                // The flag is read from the assets at flags/<lowercased initials>.png. A missing
                // file throws IOException, which is ignored and leaves the current flag image in
                // place.
                try {
                    InputStream is = getActivity().getAssets().open("flags/" + country.getCountryInitials().toLowerCase() + ".png");
                    Drawable d = Drawable.createFromStream(is, null);
                    binding.flag.setImageDrawable(d);
                    is.close();
                } catch (IOException e) {
                }
            }

        }
        binding.btnNext.setOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Only a host that implements OnConnect becomes the listener; with any other host,
        // mListener stays null.
        if (context instanceof OnConnect) {
            mListener = (OnConnect) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropped on detach so the fragment holds no reference to an activity it has left.
        mListener = null;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnNext: {
                // Besides checking the fields, isValid updates nickName, so the name is recorded
                // before the profile update is built.
                if(isValid()) {
                    UpdatedUser user  = new UpdatedUser();
                    // The phone is sent only when the stored profile has none, which matches the
                    // read-only phone field above. The email is sent whenever the field is not
                    // empty.
                    if(AppState.getProfile() == null || StringUtil.isNullOrEmpty(AppState.getProfile().getPhone())) {
                        user.setPhone(getPhoneNumber());
                    }
                    if(!StringUtil.isNullOrEmpty(binding.etEmail.getText().toString())) {
                        user.setEmail(binding.etEmail.getText().toString());
                    }
                    sharedViewModel.updateProfile(user);
                    // The next screen is added right after the update is requested, without
                    // waiting for its result.
                    FragmentHandler.addFragmentWithSlide(getActivity(), StepsTrackingDevicesFragment.newInstance());
                }
            }
            break;
            case R.id.etCountryCode:
            case R.id.flag:
            case R.id.lytFlag:{
                // Starting the picker with the fragment routes its result to this fragment's
                // onActivityResult under CountryActivity.RESULT.
                CountryActivity.start(this);
                setTransition(R.anim.slide_in_from_bottom);
            }
            break;
        }
    }

    /**
     * Clears old errors first so that messages from an earlier attempt do not linger, then stops
     * at the first failing rule and marks the offending field. The rules are: a name is required,
     * a team challenge requires an email, at least one of phone or email is required, and each one
     * given must pass its validator. For example, a non-team challenge with an empty phone and an
     * invalid email "a@b" gets email_invalid and returns false.
     */
    public boolean isValid(){
        binding.etName.setError(null);
        binding.etPhoneNumber.setError(null);
        binding.etEmail.setError(null);
        if(StringUtil.isNullOrEmpty(binding.etName.getText().toString())){
            binding.etName.setError(getString(R.string.empty_name));
            return false;
        } else {
            nickName=binding.etName.getText().toString();
        }
        if(challenge.isTeamsChallenge() && StringUtil.isNullOrEmpty(binding.etEmail.getText().toString())){ //Challenge is not team, allow to continue without Email
            binding.etEmail.setError(getString(R.string.add_email_hint));
            return false;
        }
        if (StringUtil.isNullOrEmpty(binding.etPhoneNumber.getText().toString()) && StringUtil.isNullOrEmpty(binding.etEmail.getText().toString())) {
            binding.etPhoneNumber.setError(getString(R.string.empty_mobile));
            return false;
        } else if (!StringUtil.isNullOrEmpty(binding.etPhoneNumber.getText().toString()) && !StringUtil.isNullOrEmpty(binding.etEmail.getText().toString())) {
            // When both values are given and both are invalid, both fields are flagged at once so
            // the user sees both errors together.
            if (!Validation.isValidPhoneNumber(getPhoneNumber()) && !Validation.isValidEmail(binding.etEmail.getText().toString())) {
                binding.etPhoneNumber.setError(getString(R.string.phone_inavlid));
                binding.etEmail.setError(getString(R.string.email_invalid));
                return false;
            } else if (!Validation.isValidPhoneNumber(getPhoneNumber())) {
                binding.etPhoneNumber.setError(getString(R.string.phone_inavlid));
                return false;
            } else if (!Validation.isValidEmail(binding.etEmail.getText().toString())) {
                binding.etEmail.setError(getString(R.string.email_invalid));
                return false;
            }
        } else if (!StringUtil.isNullOrEmpty(binding.etPhoneNumber.getText().toString())) { // Only Phone Number given
            if (!Validation.isValidPhoneNumber(getPhoneNumber())) {
                binding.etPhoneNumber.setError(getString(R.string.phone_inavlid));
                return false;
            }
        } else if (!StringUtil.isNullOrEmpty(binding.etEmail.getText().toString())) { // Only Email given
            if (!Validation.isValidEmail(binding.etEmail.getText().toString())) {
                binding.etEmail.setError(getString(R.string.email_invalid));
                return false;
            }
        }

        return true;
    }

    /**
     * Returns null when the number field is empty; otherwise joins the code text to the number,
     * e.g. "+44" and "1234" give "+441234". The code field is not checked, so an empty code yields
     * the bare number.
     */
    public String getPhoneNumber(){
        if(StringUtil.isNullOrEmpty(binding.etPhoneNumber.getText().toString())){
            return null;
        }
        return binding.etCountryCode.getText().toString() + binding.etPhoneNumber.getText().toString();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result from the country picker with RESULT_OK is handled; a cancelled picker
        // leaves the code and flag as they were.
        if (requestCode == CountryActivity.RESULT) {
            if (resultCode == Activity.RESULT_OK) {
                Country country = (Country) data.getSerializableExtra("COUNTRY");
                if(country!=null){
                    binding.etCountryCode.setText(country.getCountryCode());
                    try {
                        // Uses the same asset path and the same ignored IOException as the flag
                        // loaded from the profile.
                        InputStream is = getActivity().getAssets().open("flags/" + country.getCountryInitials().toLowerCase() + ".png");
                        Drawable d = Drawable.createFromStream(is, null);
                        binding.flag.setImageDrawable(d);
                        is.close();
                    } catch (IOException e) {
                    }
                }
            }
        }
    }
}
