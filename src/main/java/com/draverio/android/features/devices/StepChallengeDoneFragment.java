/*
 * Shows the step challenge the host activity was launched with: an animated image, title,
 * description, start date and, for a challenge that has not begun, a countdown. The challenge
 * comes from the activity intent's "STEPS_CHALLENGE" extra, read in onActivityCreated after
 * onCreateView has inflated the binding. The Next button closes the whole host activity. An
 * OnConnect host is kept while attached and dropped on detach.
 */
package com.draverio.android.features.devices;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.draverio.android.R;
import com.draverio.android.base.BaseFragment;
import com.draverio.android.databinding.FragmentStepsChallengeDoneBinding;
import com.draverio.android.model.AvailableChallenges;
import com.draverio.android.utils.DateTimeUtils;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.google.android.gms.fitness.FitnessOptions;

public class StepChallengeDoneFragment extends BaseFragment implements View.OnClickListener{
    DevicesViewModel sharedViewModel;
    FragmentStepsChallengeDoneBinding binding;
    OnConnect mListener;
    FitnessOptions fitnessOptions;
    boolean surveyFlow = false;
    AvailableChallenges.Challenge challenge;

    public StepChallengeDoneFragment() {
        // Required empty public constructor
    }

    public static StepChallengeDoneFragment newInstance() {
        return new StepChallengeDoneFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_steps_challenge_done, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        sharedViewModel = ViewModelProviders.of(getActivity()).get(DevicesViewModel.class);
        // Read without a null check and used at once, so the launching intent has to carry this
        // extra.
        challenge = (AvailableChallenges.Challenge) getActivity().getIntent().getSerializableExtra("STEPS_CHALLENGE");

        // Loads the animation from a resource id supplied by the challenge. The controller starts
        // playing it as soon as it is shown.
        ImageRequest imageRequest = ImageRequestBuilder
                .newBuilderWithResourceId(challenge.getGif())
                .build();
        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setImageRequest(imageRequest)
                .setAutoPlayAnimations(true)
                .build();
        binding.stepsGif.setController(controller);

        binding.tvTitle.setText(challenge.getBanrHeading().localize());
        binding.tvDescription.setText(challenge.getBanrChlTitle().localize());
        binding.tvStartingOn.setText(getString(R.string.the_challenge_will_begin_on_s, DateTimeUtils.formatDate(challenge.getChallengeStartDate().longValue())));
        // The countdown runs toward the start date and is shown only while the challenge has yet
        // to start; otherwise it is hidden.
        if (challenge.isChallengeWillStartLater()) {
            binding.countdown.setEndTime(getActivity(), challenge.getChallengeStartDate());
            show(binding.countdown);
        } else {
            hide(binding.countdown);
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
        // mListener is set only when the host implements OnConnect and stays null otherwise.
        if (context instanceof OnConnect) {
            mListener = (OnConnect) context;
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
            case R.id.btnNext:
                // Ends the host activity rather than removing only this fragment, so the whole
                // screen flow closes.
                getActivity().finish();
                break;
        }

    }
}
