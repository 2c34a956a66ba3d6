/*
 * Holds the walkthrough state for OnboardingNewActivity as LiveData: the four localized slides,
 * the selected page, the page to open on, and whether onboarding is ACTIVE or FINISHED. The
 * constructor builds the slides before applying the default page, because setCurrentPage accepts
 * only indexes inside the list. Page changes arrive from the pager through setCurrentPage. skip,
 * and goForward on the last slide, end the flow by publishing FINISHED, which the activity
 * observes.
 */
package com.draverio.android.features.onboardingNew;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.draverio.android.R;
import com.draverio.android.base.BaseViewModel;
import com.draverio.android.features.onboarding.model.OnboardingModel;
import com.draverio.android.utils.AnalyticsUtils;

import java.util.ArrayList;
import java.util.List;

public class OnboardingNewViewModel extends BaseViewModel {

    private ArrayList<OnboardingModel> onboardingList;
    private MutableLiveData<List<OnboardingModel>> mOnboardingList;

    /**
     * Plain copy of the selected index that setCurrentPage compares against; it starts at 0 to
     * match the first slide.
     */
    private int currentPage;
    private MutableLiveData<Integer> mCurrentPage;

    private MutableLiveData<Integer> mDefaultPage;

    private Context context;

    private final MutableLiveData<State> mState;

    public OnboardingNewViewModel(Context context, int defaultPage) {

        onboardingList = new ArrayList<>();
        mOnboardingList = new MutableLiveData<>();

        currentPage = 0;
        mCurrentPage = new MutableLiveData<>();

        mDefaultPage = new MutableLiveData<>();

        mState = new MutableLiveData<>();

        this.context = context;

        setOnboardingList();

        // Example: defaultPage 2 sets currentPage to 2. defaultPage 0 equals the initial value, so
        // setCurrentPage does nothing, and refreshPage below is what publishes 0.
        setDefaultPage(defaultPage);


        refreshPage();

    }

    /**
     * Rebuilds the slide texts from the given context, so the strings are resolved again with its
     * resources, then republishes the current page.
     */
    void updateContent(Context context) {
        this.context = context;

        setOnboardingList();

        refreshPage();

    }


    public int getListSize() {
        return onboardingList.size();
    }


    public void setOnboardingList() {

        // Cleared first so repeated calls replace the four slides instead of appending duplicates;
        // the same list instance is then published again.
        onboardingList.clear();
        onboardingList.add(new OnboardingModel(context.getString(R.string.o_new_h_3), context.getString(R.string.o_new_c_3), R.drawable.onboarding_new_bgl));
        onboardingList.add(new OnboardingModel(context.getString(R.string.o_new_h_1), context.getString(R.string.o_new_c_1),R.drawable.women_5_4));
        onboardingList.add(new OnboardingModel(context.getString(R.string.o_new_h_2), context.getString(R.string.o_new_c_2),R.drawable.onboarding_new_chat));
        onboardingList.add(new OnboardingModel(context.getString(R.string.o_new_h_4), context.getString(R.string.o_new_c_4),R.drawable.onboarding_new_testimony));
        mOnboardingList.setValue(onboardingList);

    }


    void setDefaultPage(int defaultPage) {

        // The default page is published as given, even when out of range, while currentPage
        // changes only for a valid index.
        mDefaultPage.setValue(defaultPage);
        setCurrentPage(defaultPage);
    }


    void refreshPage() {
        mCurrentPage.setValue(currentPage);
    }


    void setCurrentPage(int currentPage) {

        // Ignores the index already selected and any index outside 0 to size-1; with four slides,
        // 4 or -1 leave the page unchanged.
        if (this.currentPage != currentPage) {

            if (currentPage >= 0 && currentPage < onboardingList.size()) {
                this.currentPage = currentPage;
                mCurrentPage.setValue(currentPage);
            }

        }

    }


    int goForward() {

        // Moves ahead while another slide exists. On the last one, for example currentPage 3 of 4,
        // it publishes FINISHED instead and the page stays 3.
        if (currentPage + 1 < onboardingList.size()) {
            setCurrentPage(currentPage + 1);
        } else {
            mState.setValue(currentPage + 1 >= onboardingList.size() ? State.FINISHED : State.ACTIVE);
        }
        return currentPage;
    }


    int goBack() {
        // For any in-range page this publishes ACTIVE. On page 0 the step to -1 is rejected by
        // setCurrentPage, so the returned page stays 0.
        mState.setValue(currentPage - 1 >= onboardingList.size() ? State.FINISHED : State.ACTIVE);
        setCurrentPage(currentPage - 1);
        return currentPage;
    }


    void skip() {
        // Ends the walkthrough whatever the current page is, and records the skip as an analytics
        // event.
        mState.setValue(State.FINISHED);

        AnalyticsUtils.logEvent("walkthroughs_skipped");
    }


    MutableLiveData<Integer> getCurrentPage() {
        return mCurrentPage;
    }

    MutableLiveData<Integer> getDefaultPage() {
        return mDefaultPage;
    }

    MutableLiveData<List<OnboardingModel>> getOnBoardingList() {
        return mOnboardingList;
    }

    MutableLiveData<State> getState() {
        return mState;
    }

    enum State {
        ACTIVE, FINISHED
    }


}
