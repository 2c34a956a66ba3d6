/*
 * Holds the onboarding pages and the current page index and publishes them to observers as
 * LiveData. The constructor builds the three pages from string and drawable resources, applies the
 * requested start page, then republishes the current index; updateContent rebuilds the pages with
 * a new context. goForward and goBack move through setCurrentPage, which ignores unchanged or
 * out-of-range indices. Moving forward past the last page, or calling skip, publishes FINISHED on
 * the state stream.
 */
package com.draverio.android.features.onboardingNew2;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.draverio.android.R;
import com.draverio.android.base.BaseViewModel;
import com.draverio.android.features.onboarding.model.OnboardingModel;
import com.draverio.android.utils.AnalyticsUtils;
import com.draverio.android.utils.LocaleManager;

import java.util.ArrayList;
import java.util.List;

public class OnboardingNew2ViewModel extends BaseViewModel {

    /**
     * Cleared and refilled on each rebuild; this same list object is posted to mOnboardingList, so
     * observers receive the refilled contents.
     */
    private ArrayList<OnboardingModel> onboardingList = new ArrayList<>();
    private MutableLiveData<List<OnboardingModel>> mOnboardingList = new MutableLiveData<>();

    /**
     * Starts at 0, so a default page of 0 is ignored by the unchanged-page check and is published
     * only by refreshPage.
     */
    private int currentPage = 0;
    private MutableLiveData<Integer> mCurrentPage = new MutableLiveData<>();
    private MutableLiveData<Integer> mDefaultPage = new MutableLiveData<>();

    private final MutableLiveData<State> mState = new MutableLiveData<>();

    private Context context;



  /**
   * setOnboardingList must run before setDefaultPage because the page bound check uses the list
   * size; refreshPage then publishes the index even when it did not change.
   */
  public OnboardingNew2ViewModel(@NonNull Context context, int page) {
        this.context = context;
        setOnboardingList();
        setDefaultPage(page);
        refreshPage();
    }

    void updateContent(@NonNull Context context) {
        this.context = context;
        setOnboardingList();
        refreshPage();
    }

    public int getListSize(){
       return onboardingList.size();
    }

    public void setOnboardingList(){

        onboardingList.clear();

        // Exactly three pages are added; the second picks the right-to-left drawable when
        // LocaleManager reports RTL.
        onboardingList.add(new OnboardingModel(context.getString(R.string.o_new2_h_1),
                context.getString(R.string.o_new_c_1), R.drawable.o_new_1));

        onboardingList.add(new OnboardingModel(context.getString(R.string.o_new2_h_2),
                context.getString(R.string.o_new_c_2),
                LocaleManager.isRTL()?R.drawable.o_new_2_ar:R.drawable.o_new_2));

        onboardingList.add(new OnboardingModel(context.getString(R.string.o_new2_h_3),
                context.getString(R.string.o_new_c_3), R.drawable.o_new_3));

        mOnboardingList.setValue(onboardingList);

    }

    void setDefaultPage(int page) {
        // The default page is published even when setCurrentPage rejects it: page 5 in a
        // three-page list leaves currentPage unchanged while mDefaultPage holds 5.
        mDefaultPage.setValue(page);
        setCurrentPage(page);
    }

    void refreshPage() {
        mCurrentPage.setValue(currentPage);
    }



    void setCurrentPage(int page) {
        // An unchanged page is ignored. Only an index inside the list is accepted.
        if (currentPage != page && page >= 0 && page < onboardingList.size()) {
            currentPage  = page;
            mCurrentPage.setValue(page);
        }
    }

    /**
     * With 3 pages: from page 1 it moves to 2 and returns 2; from page 2 it stays on 2, publishes
     * FINISHED and returns 2.
     */
    int goForward() {
        if ((currentPage + 1) < onboardingList.size()) {
            setCurrentPage(currentPage + 1);
        } else {
            mState.setValue(((currentPage + 1) >= onboardingList.size()) ? State.FINISHED : State.ACTIVE);
        }
        return currentPage;
    }

    int goBack() {
        // For any page inside the list the condition is false, so this publishes ACTIVE; from page
        // 0 the step to -1 is rejected and 0 is returned.
        mState.setValue(((currentPage - 1) >= onboardingList.size()) ? State.FINISHED : State.ACTIVE);
        setCurrentPage(currentPage - 1);
        return currentPage;
    }

    void skip() {
        // Ends onboarding from any page and logs an analytics event.
        mState.setValue(State.FINISHED);
        AnalyticsUtils.logEvent("walkthroughs_skipped");
    }

    MutableLiveData<Integer> getCurrentPage() {
        return mCurrentPage;
    }

    MutableLiveData<Integer> getDefaultPage() {
        return mDefaultPage;
    }

    MutableLiveData<List<OnboardingModel>> getOnBoardingList() { return mOnboardingList; }

    MutableLiveData<State> getState() {
        return mState;
    }

    enum State {
        ACTIVE,
        FINISHED
    }

}
