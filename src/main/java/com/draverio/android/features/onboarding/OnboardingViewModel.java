/*
 * Holds the onboarding pages and navigation state for OnboardingActivity and publishes them
 * through LiveData. The constructor builds a three-page list from the Context's string and
 * drawable resources, applies the start page and republishes the current index. currentPage is the
 * stored index: setCurrentPage guards it, and goForward and goBack step it and return it. Going
 * forward from the last page, or calling skip, sets State.FINISHED. updateContent rebuilds the
 * texts with a new Context while keeping the index.
 */
package com.draverio.android.features.onboarding;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.draverio.android.R;
import com.draverio.android.base.BaseViewModel;
import com.draverio.android.features.onboarding.model.OnboardingModel;
import com.draverio.android.utils.AnalyticsUtils;

import java.util.ArrayList;
import java.util.List;

public class OnboardingViewModel extends BaseViewModel {

    private Context context;
    /**
     * The same ArrayList is cleared and refilled by setOnboardingList and handed to
     * mOnboardingList, so the adapter's list reference stays the same across rebuilds.
     */
    private ArrayList<OnboardingModel> onboardingList = new ArrayList<>();
    private MutableLiveData<List<OnboardingModel>> mOnboardingList = new MutableLiveData<>();
    private int currentPage = 0;
    private MutableLiveData<Integer> mCurrentPage = new MutableLiveData<>();
    private MutableLiveData<Integer> mDefaultPage = new MutableLiveData<>();

    enum State {
        ACTIVE,
        FINISHED
    }

    private final MutableLiveData<State> mState = new MutableLiveData<>();

    public OnboardingViewModel(Context context, int currentPage) {
        this.context  = context;
        setOnboardingList();
        setDefaultPage(currentPage);
        // Needed because setCurrentPage skips a value equal to the stored 0, so a start page of 0
        // would otherwise leave mCurrentPage without a value.
        refreshPage();
    }

    void updateContent(Context context) {
        this.context  = context;
        setOnboardingList();
        refreshPage();
    }

    public int getListSize() {
        return onboardingList.size();
    }

    public void setOnboardingList() {
        onboardingList.clear();
        // Titles and bodies are read from the Context's resources, so a Context with another
        // locale yields translated pages.
        onboardingList.add(new OnboardingModel(context.getString(R.string.ob_title_1), context.getString(R.string.ob_content_1), R.drawable.droobi_onboarding_16));
        onboardingList.add(new OnboardingModel(context.getString(R.string.ob_title_4),
                context.getString(R.string.ob_content_4_normal), R.drawable.droobi_onboarding_19));
        onboardingList.add(new OnboardingModel(context.getString(R.string.ob_title_5), context.getString(R.string.ob_content_5), R.drawable.droobi_onboarding_20));

        // Publishing after the refill makes the activity's observer build a new adapter.
        mOnboardingList.setValue(onboardingList);
    }

    void setDefaultPage(int defaultPage) {
        mDefaultPage.setValue(defaultPage);
        // For example, start page 5 with three pages fails the range check, so currentPage stays 0
        // while mDefaultPage still holds 5.
        setCurrentPage(defaultPage);
    }

    void refreshPage(){
        mCurrentPage.setValue(this.currentPage);
    }

    void setCurrentPage(int currentPage) {
        // Only a changed index is published, and only one inside the list passes the check.
        if (this.currentPage != currentPage && currentPage >= 0 && currentPage < this.onboardingList.size()) {
            this.currentPage = currentPage;
            mCurrentPage.setValue(this.currentPage);
        }
    }

    int goForward() {
        if (this.currentPage + 1 < this.onboardingList.size()) {
            setCurrentPage(this.currentPage + 1);
        } else {
            // Reached only on the last page. With three pages at index 2, 2 + 1 >= 3, so FINISHED
            // is set and 2 is returned.
            mState.setValue(this.currentPage + 1 >= this.onboardingList.size() ? State.FINISHED : State.ACTIVE);
        }
        return this.currentPage;
    }

    int goBack() {
        mState.setValue(this.currentPage - 1 >= this.onboardingList.size() ? State.FINISHED : State.ACTIVE);
        // On page 0, the step to -1 is rejected, so 0 is returned unchanged.
        setCurrentPage(this.currentPage - 1);
        return this.currentPage;
    }

    void skip() {
        // Sets FINISHED regardless of the current page.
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
}
