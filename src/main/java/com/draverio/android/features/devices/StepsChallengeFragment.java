/*
 * Shows a step challenge's details (animation, title, dates, rules, award image and a start
 * countdown) and offers joining or the leaderboard depending on the challenge's state. The
 * challenge is set directly by newInstance(challenge), or read back from the arguments after the
 * system recreates the fragment. The Next button opens StepChallengeProfileFragment and the
 * leaderboard card opens StepChallengeLeaderboardFragment.
 */
package com.draverio.android.features.devices;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.draverio.android.R;
import com.draverio.android.app.AppState;
import com.draverio.android.base.BaseFragment;
import com.draverio.android.databinding.FragmentStepsChallengeBinding;
import com.draverio.android.model.AvailableChallenges;
import com.draverio.android.model.Profile;
import com.draverio.android.network.Network;
import com.draverio.android.utils.AnalyticsUtils;
import com.draverio.android.utils.DateTimeUtils;
import com.draverio.android.utils.FragmentHandler;
import com.draverio.android.utils.LocaleManager;
import com.draverio.android.utils.StringUtil;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

public class StepsChallengeFragment extends BaseFragment implements View.OnClickListener {

    DevicesViewModel sharedViewModel;
    Profile profile;
    FragmentStepsChallengeBinding binding;
    AvailableChallenges.Challenge challenge;

    public StepsChallengeFragment() { // Required empty public constructor
    }

    public static StepsChallengeFragment newInstance() {
        StepsChallengeFragment fragment = new StepsChallengeFragment();
        return fragment;
    }

    public static StepsChallengeFragment newInstance(AvailableChallenges.Challenge challenge) {
        StepsChallengeFragment fragment = new StepsChallengeFragment();
        fragment.challenge = challenge;
        // Kept in the arguments too, as a fragment the system recreates gets only those back
        Bundle args = new Bundle();
        args.putSerializable("STEPS_CHALLENGE", challenge);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_steps_challenge, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        sharedViewModel = ViewModelProviders.of(getActivity()).get(DevicesViewModel.class);
        // The field is set when the fragment was built by newInstance(challenge) in this process;
        // after a recreation it is null and the copy in the arguments is used.
        if (challenge == null) {
            challenge = (AvailableChallenges.Challenge) getArguments().getSerializable("STEPS_CHALLENGE");
        }
        profile = AppState.getProfile();
        SimpleDraweeView stepsGif = binding.stepsGif;
        // Fresco loads the animation from the resource id that getGif returns and starts playing
        // it automatically. Any exception here is ignored and leaves the view without an image.
        try {
            ImageRequest request = ImageRequestBuilder
                    .newBuilderWithResourceId(challenge.getGif())
                    .build();
            DraweeController controller = Fresco.newDraweeControllerBuilder()
                    .setImageRequest(request)
                    .setAutoPlayAnimations(true)
                    .build();
            stepsGif.setController(controller);
        } catch (Exception ex) {
        }

        binding.tvTitle.setText(challenge.getBanrHeading().localize());
        binding.tvDescription.setText(challenge.getBanrChlTitle().localize());
        binding.tvRegistrationEnd.setText(DateTimeUtils.formatDateForChallenge(challenge.getRegistrationEndDate()));
        binding.tvChallengeStart.setText(DateTimeUtils.formatDateForChallenge(challenge.getChallengeStartDate()));
        binding.tvChallengeEnd.setText(DateTimeUtils.formatDateForChallenge(challenge.getChallengeEndDate()));
        binding.tvHeadingRules.setText(challenge.getRulesTitles().localize());
        binding.tvRules.setText(challenge.getRulesDetails().localize());

        // The award image is chosen by layout direction: left-to-right uses the English path and
        // right-to-left the Arabic one. If the chosen path is empty, the image is hidden even when
        // the other path is set, e.g. a right-to-left locale with only awardEn set shows nothing.
        if (!LocaleManager.isRTL() && !StringUtil.isNullOrEmpty(challenge.getAwardEn())) {
            show(binding.ivAward);
            binding.ivAward.setImageURI(Uri.parse(Network.getBaseUrl() + challenge.getAwardEn()));
        } else if (LocaleManager.isRTL() && !StringUtil.isNullOrEmpty(challenge.getAwardAr())) {
            show(binding.ivAward);
            binding.ivAward.setImageURI(Uri.parse(Network.getBaseUrl() + challenge.getAwardAr()));
        } else {
            hide(binding.ivAward);
        }
        binding.btnNext.setOnClickListener(this);
        binding.cvLeaderboard.setOnClickListener(this);

        // The countdown to the start date appears only for a joined challenge that has not started
        // yet.
        if (challenge.isJoined() && challenge.isChallengeWillStartLater()) {
            binding.countdown.setEndTime(getActivity(), challenge.getChallengeStartDate());
            show(binding.countdown);
        } else
            hide(binding.countdown);

        // The join button stays visible only while registration is open and the user has not
        // joined.
        if (challenge.isJoined() || !challenge.isRegistrationOn())
            hide(binding.btnNext);

        // The leaderboard card appears only while the challenge is running and the user has
        // joined.
        if (challenge.isChallengeOn() && challenge.isJoined())
            show(binding.cvLeaderboard);
        else hide(binding.cvLeaderboard);

        AnalyticsUtils.logEvent("page_challenge_details");
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnNext:
                // Opens the profile step of joining, which reads the challenge from the activity
                // intent rather than from this fragment.
                FragmentHandler.addFragment(getActivity(), StepChallengeProfileFragment.newInstance());
                break;
            case R.id.cvLeaderboard:
                FragmentHandler.addBaseFragment(getActivity(), StepChallengeLeaderboardFragment.newInstance());
                break;
        }
    }
}
