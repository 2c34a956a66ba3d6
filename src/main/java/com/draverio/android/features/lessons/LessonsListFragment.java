/*
 * Shows the lesson list and, before the user has a plan, a one-question survey whose answer asks
 * for a new plan. It shares HomeViewModel with its host activity and reacts to that model's
 * lessons, lesson-to-open, overlay flag and new-plan result by rebuilding the adapter, starting
 * LessonActivity, animating the gain-access overlay or swapping layouts. Taps go through onClick
 * to subscription, referral, overlay dismissal or the next survey step. Each time the page becomes
 * visible, setUserVisibleHint uses the stored profile to choose between the survey and a lesson
 * fetch, and uses the plan to set the upgrade button's visibility.
 */
package com.draverio.android.features.lessons;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.draverio.android.R;
import com.draverio.android.app.AppState;
import com.draverio.android.base.BaseFragment;
import com.draverio.android.data.Constants;
import com.draverio.android.databinding.FragmentLessonsListBinding;
import com.draverio.android.factory.PartialViewsFactory;
import com.draverio.android.features.home.HomeViewModel;
import com.draverio.android.features.lessons.model.Lesson;
import com.draverio.android.features.onboardingSubscription.NewOnboardingSubscriptionActivity;
import com.draverio.android.features.referral.ReferralActivity;
import com.draverio.android.features.survey.model.partial.PartialPlanRequestModel;
import com.draverio.android.features.survey.model.partial.Q;
import com.draverio.android.features.survey.views.partial.BasePartialSurveyView;
import com.draverio.android.utils.AnalyticsUtils;
import com.draverio.android.utils.AnimUtil;
import com.draverio.android.utils.StringUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LessonsListFragment extends BaseFragment
        implements View.OnClickListener {
    FragmentLessonsListBinding binding;
    /**
     * Set in onAttach only when the host activity implements OnInteraction, and cleared in
     * onDetach, so it can be null when handed to a new LessonsAdapter.
     */
    OnInteraction mListener;
    LessonsAdapter adapter;
    HomeViewModel sharedViewModel;
    /**
     * Holds one heading per entry in questions, at the same index; onActivityCreated replaces it
     * with a fixed-size list from Arrays.asList.
     */
    List<String> surveyHeadings = new ArrayList<>();
    List<Q> questions = new ArrayList<>();
    /**
     * Index into questions and surveyHeadings of the question on screen; onActivityCreated resets
     * it to 0.
     */
    int currentQuestion = 0;
    /**
     * Collects survey answers in showNextQuestion and is sent to getNewPlan once the last question
     * is passed.
     */
    PartialPlanRequestModel plan = new PartialPlanRequestModel(5);

    public LessonsListFragment() {
        // Required empty public constructor
    }

    public static LessonsListFragment newInstance() {
        LessonsListFragment fragment = new LessonsListFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_lessons_list, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Scoped to the activity, so this fragment and any other fragment of that activity get the
        // same HomeViewModel; setUserVisibleHint reads it too and can run before this assignment.
        sharedViewModel = ViewModelProviders.of(getActivity()).get(HomeViewModel.class);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        // Every listener is this fragment; onClick tells the views apart by id.
        binding.btnSubscribe.setOnClickListener(this);
        binding.upgrade.setOnClickListener(this);
        binding.tvEnterCode.setOnClickListener(this);
        binding.lytBlurBG.setOnClickListener(this);
        binding.cvGainAccess.setOnClickListener(this);


        sharedViewModel.getLessons().observe(this, new Observer<List<Lesson>>() {
            @Override
            public void onChanged(List<Lesson> lessons) {
                // Each new list gets a fresh adapter holding mListener as it is at that moment,
                // rather than updating an existing adapter.
                binding.recyclerView.setAdapter(new LessonsAdapter(lessons, mListener));
            }
        });
        binding.recyclerView.setNestedScrollingEnabled(false);

        sharedViewModel.getLessonToBeViewed().observe(this, new Observer<Lesson>() {
            @Override
            public void onChanged(Lesson lesson) {
                // A null value is ignored, so the model can clear the event without opening
                // anything; onActivityResult below checks for LessonActivity.RESULT.
                if (lesson != null){
                    LessonActivity.start(LessonsListFragment.this, lesson);
                    AnalyticsUtils.logEvent("lesson_opened");
                    AnalyticsUtils.logEvent("active_engagement");
                }
            }
        });

        // The Boolean is unboxed directly, so a value must be set before it is observed; true
        // animates the gain-access layout in and logs the locked screen, false animates it out.
        sharedViewModel.getToolboxOverlay().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean show) { if(show)
                showOverlay();
            else
                hideOverlay();
            }
        });

        binding.btnStartSurvey.setOnClickListener(this);
        binding.btnSkip.setOnClickListener(this);

        binding.btnNextQuestion.setOnClickListener(this);


        // Clearing first keeps a second run of this method from stacking questions; the survey
        // then holds a single RADIO question built from the diabetes answer array, with one
        // matching heading.
        questions.clear();
        currentQuestion = 0;
        Q  q = new Q(102, "", getList(R.array.survey_a_diabetes), Constants.SurveyOptions.DIABETES,"RADIO");
        questions.add(q);
        surveyHeadings = Arrays.asList(getString(R.string.survey_q_diabetes));

        sharedViewModel.getNewPlanAvailable().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // Null is ignored; true means a plan was made, so the survey layout hides and
                // lessons, profile and user info are fetched again; false swaps the survey for the
                // ineligible layout.
                if (aBoolean != null)
                {
                    if (aBoolean){
                        hide(binding.lytPartialView);
                        sharedViewModel.getLessonsFromAPI();
                        sharedViewModel.getProfileFromApi(getActivity());
                        sharedViewModel.updateUserInfo();
                    }
                    else
                    {
                        hide(binding.survey);
                        show(binding.lytInEligible);
                    }
                }
            }
        });
        // Only the first question's view is added, and showNextQuestion reads answers from child
        // 0, so it must be the only child; with one question the page label reads "1 of 1".
        binding.lytQuestions.addView(PartialViewsFactory.get(getActivity(), questions.get(0)));
        binding.currentQuestion.setText(surveyHeadings.get(currentQuestion));
        binding.currentPage.setText((currentQuestion+1) + " of " + questions.size());


        // The block view is only ever shown here, never hidden.
        if (AppState.isBlocked("ARTICLES"))
            LessonsListFragment.this.show(binding.blockView);


    }

    private void hideOverlay() {
        AnimUtil.hideWithAnimation(getActivity(), binding.lytGainAccess);
    }

    private void showOverlay() {
        AnimUtil.showWithAnimation(getActivity(), binding.lytGainAccess);
        AnalyticsUtils.logScreen(getActivity(), "lessons_list_locked");
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnInteraction) {
            mListener = (OnInteraction) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * Implemented by the host activity to receive a tapped lesson; passed to each LessonsAdapter.
     */
    public interface OnInteraction {
        void onTap(Lesson lesson);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from LessonActivity's request fetches the lessons again.
        if (resultCode == Activity.RESULT_OK && requestCode == LessonActivity.RESULT)
            sharedViewModel.getLessonsFromAPI();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId())
        {
            // Both buttons open the same subscription screen.
            case R.id.btnSubscribe:
            case R.id.upgrade:
                NewOnboardingSubscriptionActivity.start(getActivity(), false);
                break;

            case R.id.tvEnterCode:
                ReferralActivity.start(getActivity(), true);
                // The fade-in transition is set after the referral activity has been started.
                setTransition(R.anim.fade_in);

                break;

            case R.id.lytBlurBG:
                // Clears the overlay flag in the shared model instead of hiding the view here.
                sharedViewModel.showToolboxOverlay(false);
                break;

            case R.id.btnNextQuestion:
                showNextQuestion();
                break;

        }
    }
    /**
     * getChildAt gives null for an index out of range, so a call on the result then throws; a
     * child that is not a BasePartialSurveyView throws ClassCastException.
     */
    public BasePartialSurveyView getPartialViewForQuestionNo(int i){
        return ((BasePartialSurveyView) binding.lytQuestions.getChildAt(i));
    }

    /**
     * With the single question, currentQuestion 0 makes 0 + 1 < 1 false, so the plan is sent at
     * once; with more questions it would swap in the next view, set progress max to the count and
     * progress to the new index, and update the page label.
     */
    public void showNextQuestion(){
        if (currentQuestion == 0){
            // Child 0 is read because lytQuestions holds only the view of the question on screen.
            plan.setDiabetesType(getPartialViewForQuestionNo(0).getAnswer().getAnswer());
        }
        // COMPLETE SURVEY AND SAVE
        if (currentQuestion + 1 < questions.size()) {
            currentQuestion++;
            binding.currentQuestion.setText(surveyHeadings.get(currentQuestion));
            binding.lytQuestions.removeAllViews();
            binding.lytQuestions.addView(PartialViewsFactory.get(getActivity(),questions.get(currentQuestion)));
            binding.progress.setMax(questions.size());
            binding.progress.setProgress(currentQuestion);
            binding.currentPage.setText((currentQuestion+1) + " of " + questions.size());


        } else {
            // The result comes back through the getNewPlanAvailable observer set up in
            // onActivityCreated.
            sharedViewModel.getNewPlan(plan);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This can run before onActivityCreated, when binding or sharedViewModel is still null;
        // the exception that follows sends it into the delayed retry below.
        if (isVisibleToUser){

            try{
                // A profile with no diabetes type has no plan yet, so the survey is shown;
                // otherwise lessons are fetched only when none are loaded, and the survey is
                // hidden then.
                if(StringUtil.isNullOrEmpty(AppState.getProfile().getTypeOfDiabetes())){
                    LessonsListFragment.this.show(binding.lytPartialView);
                }
                else
                {
                    if (sharedViewModel.getLessons().getValue() == null || sharedViewModel.getLessons().getValue().isEmpty()){
                        sharedViewModel.getLessonsFromAPI();
                        LessonsListFragment.this.hide(binding.lytPartialView);
                    }
                }



                // A free plan shows the upgrade button; any other plan hides both it and the
                // gain-access overlay.
                if (AppState.hasFreePlan()){
                    binding.upgrade.setVisibility(View.VISIBLE);
                }
                else
                {
                    binding.upgrade.setVisibility(View.GONE);
                    binding.lytGainAccess.setVisibility(View.GONE);
                }


                if (AppState.isBlocked("ARTICLES"))
                    LessonsListFragment.this.show(binding.blockView);

            }
            catch (Exception e)
            {
                // Views or profile not ready yet: retry once after a short delay
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Repeats the profile and plan checks once after 1000 ms, without the
                        // ARTICLES block check, and this block has no catch of its own.
                        if(StringUtil.isNullOrEmpty(AppState.getProfile().getTypeOfDiabetes())){
                            LessonsListFragment.this.show(binding.lytPartialView);
                        }
                        else
                        {
                            if (sharedViewModel.getLessons().getValue() == null || sharedViewModel.getLessons().getValue().isEmpty()){
                                sharedViewModel.getLessonsFromAPI();
                                LessonsListFragment.this.hide(binding.lytPartialView);
                            }
                        }

                        if (AppState.hasFreePlan()){
                            binding.upgrade.setVisibility(View.VISIBLE);
                        }
                        else
                        {
                            binding.upgrade.setVisibility(View.GONE);
                            binding.lytGainAccess.setVisibility(View.GONE);
                        }
                    }
                },1000);
            }
            // Logged on each change to visible, whether or not the checks above threw.
            AnalyticsUtils.logScreen(getActivity(), "lessons_list");
            AnalyticsUtils.logEvent("page_articles");
        }
    }
}
