/*
 * Loads the patient's blood glucose plan and splits the first plan's ranges into active ones and
 * inactive ones offered for adding, publishing both as LiveData for the activity. Loading starts
 * in the constructor, and the activity later removes inactive entries as the user adds them.
 */
package com.draverio.android.features.reminders;

import androidx.lifecycle.MutableLiveData;

import com.draverio.android.base.BaseViewModel;
import com.draverio.android.data.Preferences;
import com.draverio.android.features.bgl.model.BGLRange;
import com.draverio.android.features.bgl.model.BGLResponse;
import com.draverio.android.features.reminders.model.Reminder;
import com.draverio.android.network.Network;
import com.draverio.android.network.NetworkHelper;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BGLRemindersViewModel extends BaseViewModel {

    /**
     * Ranges with a non-null, non-zero frequency from the first plan.
     */
    MutableLiveData<List<BGLRange>> mPlan = new MutableLiveData<>();
    /**
     * Ranges with null or zero frequency, minus those whose id already appears in the saved
     * reminders.
     */
    MutableLiveData<List<BGLRange>> inactivePlan = new MutableLiveData<>();

    public BGLRemindersViewModel() {
        getPlan();
    }

    public void getPlan() {
        startLoading();
        // setValue in the callback relies on Retrofit delivering callbacks on the main thread, its
        // default on Android. Loading stops on both success and failure; a failure posts no
        // message.
        Network.getPatientServices().getBGLPlan().enqueue(new Callback<BGLResponse>() {
            @Override
            public void onResponse(Call<BGLResponse> call, Response<BGLResponse> response) {
                stopLoading();
                BGLResponse body = response.body();
                if (body!=null && body.getPlan()!=null) {
                    List<BGLRange> data = new ArrayList<>();
                    List<BGLRange> inactive = new ArrayList<>();
                    // An empty plan array publishes nothing, so neither LiveData gets a value and
                    // the activity's observers do not run.
                    if (body.getPlan().size() > 0) {
                        // Only the first plan's ranges are read; e.g. frequencies [2, 0, null] put
                        // the first range in data and the other two in inactive.
                        for (int i=0; i<body.getPlan().get(0).getBglRanges().size(); i++ ) {
                            if (body.getPlan().get(0).getBglRanges().get(i).getFrequency()==null || body.getPlan().get(0).getBglRanges().get(i).getFrequency()==0) {
                                inactive.add(body.getPlan().get(0).getBglRanges().get(i));
                            }else {
                                data.add(body.getPlan().get(0).getBglRanges().get(i));
                            }
                        }
                        // Ranges that already have a saved reminder are not offered again
                        if (Preferences.getList("REMINDERS_BGL")!=null) {
                            List<Reminder> r = (List) Preferences.getList("REMINDERS_BGL");
                            for (int i=0; i<r.size(); i++) {
                                for (int j=0; j<inactive.size(); j++) {
                                    if (r.get(i).getId() == inactive.get(j).getId()) {
                                        inactive.remove(j);
                                        // Stepping j back keeps the range that shifted into slot j
                                        // from being skipped.
                                        j--;
                                    }
                                }
                            }
                        }
                        setPlan(data);
                        setInactivePlan(inactive);
                    }

                }else {
                    showMessage(NetworkHelper.getError(response));
                }
            }

            @Override
            public void onFailure(Call<BGLResponse> call, Throwable t) {
                stopLoading();
            }
        });
    }

    public void setPlan(List<BGLRange> plan) {
        this.mPlan.setValue(plan);
    }

    public void setInactivePlan(List<BGLRange> plan) {
        this.inactivePlan.setValue(plan);
    }


    /**
     * Removes the range with the given id and republishes the same list object so observers such
     * as the add-more visibility update; a value must already have been set.
     */
    public void removeInactiveRange(int id) {
        List<BGLRange> plan = getInactivePlan().getValue();
        for (int i=0; i<plan.size(); i++) {
            if (plan.get(i).getId() == id) {
                plan.remove(i);
            }
        }
        setInactivePlan(plan);
    }

    public MutableLiveData<List<BGLRange>> getInactivePlan() {
        return inactivePlan;
    }

    public MutableLiveData<List<BGLRange>> getRemindersPlan() {
        return mPlan;
    }
}
