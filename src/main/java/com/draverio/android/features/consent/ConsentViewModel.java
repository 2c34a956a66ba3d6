/*
 * Sends a consent form to the patient service and reports the outcome as a LiveData boolean,
 * showing a timed progress dialog meanwhile. submitConsent first calls showProgressDialog, which
 * starts a Timer; the Retrofit callbacks later stop it through stopProgressDialog, and the timer
 * field is the state both methods share. ConsentActivity observes getConsentSubmitted to navigate
 * on success.
 */
package com.draverio.android.features.consent;

import android.app.Activity;
import android.os.Handler;

import androidx.lifecycle.MutableLiveData;

import com.draverio.android.R;
import com.draverio.android.base.BaseViewModel;
import com.draverio.android.features.consent.model.Consent;
import com.draverio.android.network.Network;
import com.draverio.android.network.NetworkHelper;
import com.draverio.android.views.ProgressDialog;

import java.util.Timer;
import java.util.TimerTask;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ConsentViewModel extends BaseViewModel {



    /**
     * Holds true after a non-null response body, and false after an empty body or a failed call.
     * setValue works here because Retrofit delivers these callbacks on the Android main thread by
     * default.
     */
    private final MutableLiveData<Boolean> consentSubmitted = new MutableLiveData<>();
    ProgressDialog progressDialog = new ProgressDialog();
    Timer timer;

    public void submitConsent(Activity context, Consent consent)
    {
        showProgressDialog(context);

        Call<Consent> consentCall = Network.getPatientServices().submitConsent(consent);
        consentCall.enqueue(new Callback<Consent>() {
            @Override
            public void onResponse(Call<Consent> call, Response<Consent> response) {

                Consent body = response.body();
                // A response without a body, such as an HTTP error, counts as failure, and
                // NetworkHelper turns that response into the message shown.
                if (body != null) {
                    setConsentSubmitted(true);
                    stopProgressDialog(true);
                } else {
                    stopProgressDialog(false);
                    setConsentSubmitted(false);
                    showMessage(NetworkHelper.getError(response));
                }
            }

            @Override
            public void onFailure(Call<Consent> call, Throwable t) {
                setConsentSubmitted(false);
                stopProgressDialog(false);
                stopLoading();
            }
        });
    }

    private void setConsentSubmitted(boolean submitted) {
        this.consentSubmitted.setValue(submitted);
    }


    public void showProgressDialog(Activity activity)
    {
        progressDialog.showDialog(activity, getString(R.string.submitting_form));
        // Advances the progress every 500 ms and closes the dialog after about 30 seconds
        timer = new Timer();
        timer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {

                // current++ yields the old value, so run one shows 1%. Run fifty-nine shows 98%
                // and leaves current at 60, so the dialog closes then, about 29 seconds after the
                // start, without reaching 100%.
                int percent = (int)((current++ / (float)max) * 100.0F);
                progressDialog.setProgress(percent);
                if(current == max)
                {
                    progressDialog.dismissDialog();
                    timer.cancel();
                }
            }

            int current = 1;
            int max = 60;
        }, 0, 500);


    }

    public void stopProgressDialog(boolean passed)
    {
        try {
            // Cancelling stops further ticks so they cannot overwrite the final percentage. If
            // showProgressDialog never ran, timer is null and the outer catch absorbs the
            // exception.
            timer.cancel();
            if(passed)
            {
                progressDialog.setProgress(100);
            }
            // The dismissal waits 1000 ms after success so the full bar stays visible, and 100 ms
            // after failure; Handler() binds to the calling thread's looper.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        progressDialog.dismissDialog();
                    } catch (Exception ignored) {
                    }
                }
            }, passed ? 1000 : 100);
        }
        catch (Exception ignored){

        }
    }
    /**
     * ConsentActivity observes this value and moves to the home screen once it is true.
     */
    public MutableLiveData<Boolean> getConsentSubmitted() {
        return consentSubmitted;
    }

    enum State {
        ;
    }

}
