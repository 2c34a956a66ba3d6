/*
 * Fetches the blood glucose plan when the ViewModel is constructed and turns it into two lists of
 * BGLRangeBundle exposed as LiveData. The first plan in the response becomes the current list and
 * the second the previous one. Within each plan, ranges are grouped by frequency, and the bundles
 * keep the order in which each frequency first appears. A failed call only stops loading and
 * leaves both lists unset.
 */
package com.draverio.android.features.bgl;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.draverio.android.base.BaseViewModel;
import com.draverio.android.features.bgl.model.BGLPlan;
import com.draverio.android.features.bgl.model.BGLRange;
import com.draverio.android.features.bgl.model.BGLRangeBundle;
import com.draverio.android.features.bgl.model.BGLResponse;
import com.draverio.android.network.Network;
import com.draverio.android.network.NetworkHelper;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BGLPlanViewModel extends BaseViewModel {
    private final MutableLiveData<State> mState = new MutableLiveData<>();

    /**
     * Both lists are set with setValue from the Retrofit callback, which on Android runs on the
     * main thread.
     */
    private final MutableLiveData<List<BGLRangeBundle>> mBGLPlan = new MutableLiveData<>();
    private final MutableLiveData<List<BGLRangeBundle>> mPreviousBGLPlan = new MutableLiveData<>();

    enum State {
    }

    public BGLPlanViewModel() {
        super();
        // The request starts before the activity attaches observers; LiveData hands over the
        // latest value once they do.
        getPlan();
    }

    public void getPlan() {
        // Both onResponse and onFailure call stopLoading, so loading ends whether the call
        // succeeds, returns an error or fails.
        startLoading();
        Network.getPatientServices().getBGLPlan().enqueue(new Callback<BGLResponse>() {
            @Override
            public void onResponse(@NonNull Call<BGLResponse> call, @NonNull Response<BGLResponse> response) {
                stopLoading();

                BGLResponse bglResponse = response.body();
                // A null body goes to the else branch and shows the error read from the response;
                // neither list is updated then.
                if (bglResponse != null) {
                    List<BGLRangeBundle> rangeBundleList = new ArrayList<>();

                    // The size check turns an empty plan array into an empty list instead of an
                    // index error. Example: ranges with frequencies 3, 7, 3, 0 give bundle 3
                    // (first and third ranges) and bundle 7 (second range).
                    for (int i=0; bglResponse.getPlan().size() > 0 && i<bglResponse.getPlan().get(0).getBglRanges().size(); i++) {
                        boolean exists = false;
                        for (int j=0; j<rangeBundleList.size(); j++) {
                            if (rangeBundleList.get(j).getFrequency().equals(bglResponse.getPlan().get(0).getBglRanges().get(i).getFrequency())) {
                                exists = true;
                                rangeBundleList.get(j).add(bglResponse.getPlan().get(0).getBglRanges().get(i));
                                break;
                            }
                        }
                        // A range with a null or zero frequency never starts a bundle and matches
                        // none, so it is left out. add returns the bundle, so it is created and
                        // filled in one step.
                        if (!exists && (bglResponse.getPlan().get(0).getBglRanges().get(i).getFrequency() != null) && (bglResponse.getPlan().get(0).getBglRanges().get(i).getFrequency() != 0)) {
                            rangeBundleList.add(new BGLRangeBundle(bglResponse.getPlan().get(0).getBglRanges().get(i).getFrequency()).add(bglResponse.getPlan().get(0).getBglRanges().get(i)));
                        }
                    }

                    setPlan(rangeBundleList);

                    List<BGLRangeBundle> previousRangeBundleList = new ArrayList<>();
                    // The same grouping runs for the second plan; with fewer than two plans the
                    // guard skips the loop and an empty list is posted.
                    for (int i=0; bglResponse.getPlan().size() > 1 && i<bglResponse.getPlan().get(1).getBglRanges().size(); i++) {
                        boolean exists = false;
                        for (int j=0; j<previousRangeBundleList.size(); j++) {
                            if (previousRangeBundleList.get(j).getFrequency().equals(bglResponse.getPlan().get(1).getBglRanges().get(i).getFrequency())) {
                                exists = true;
                                previousRangeBundleList.get(j).add(bglResponse.getPlan().get(1).getBglRanges().get(i));
                                break;
                            }
                        }
                        if (!exists && (bglResponse.getPlan().get(1).getBglRanges().get(i).getFrequency() != null) && (bglResponse.getPlan().get(1).getBglRanges().get(i).getFrequency() != 0)) {
                            previousRangeBundleList.add(new BGLRangeBundle(bglResponse.getPlan().get(1).getBglRanges().get(i).getFrequency()).add(bglResponse.getPlan().get(1).getBglRanges().get(i)));
                        }
                    }

                    setPreviousPlan(previousRangeBundleList);
                } else {
                    showMessage(NetworkHelper.getError(response));
                }
            }

            @Override
            public void onFailure(@NonNull Call<BGLResponse> call, @NonNull Throwable t) {
                // No message is shown on failure; observers keep whatever they last received.
                stopLoading();
            }
        });
    }

    private void setPlan(List<BGLRangeBundle> rangeBundleList) {
        mBGLPlan.setValue(rangeBundleList);
    }

    private void setPreviousPlan(List<BGLRangeBundle> rangeBundleList) {
        mPreviousBGLPlan.setValue(rangeBundleList);
    }

    public MutableLiveData<List<BGLRangeBundle>> getBGLPlan() {
        return mBGLPlan;
    }

    public MutableLiveData<List<BGLRangeBundle>> getPreviousBGLPlan() {
        return mPreviousBGLPlan;
    }

    MutableLiveData<State> getState() {
        return mState;
    }
}
