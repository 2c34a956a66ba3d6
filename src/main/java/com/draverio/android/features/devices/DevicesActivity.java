/*
 * Hosts DevicesFragment and carries out its OnConnect callbacks for linking step-counter sources.
 * Fitbit opens an OAuth page in a Chrome Custom Tab with a state value from AppState. Withings and
 * Huawei are opened through their own activities, and an authorization code that comes back in
 * onActivityResult is handed to DevicesViewModel to exchange. The LiveData observers set up in
 * onCreate react to the exchanged auth: they schedule a retention alarm, save the preferred step
 * counter and tell the fragment to refresh its connection list. The refresh assumes the fragment
 * added in onCreate is the first one in the fragment manager.
 */
package com.draverio.android.features.devices;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AlertDialog;
import androidx.browser.customtabs.CustomTabsCallback;
import androidx.browser.customtabs.CustomTabsClient;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.browser.customtabs.CustomTabsServiceConnection;
import androidx.browser.customtabs.CustomTabsSession;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import com.draverio.android.R;
import com.draverio.android.app.AppState;
import com.draverio.android.base.ToolbarActivity;
import com.draverio.android.data.Constants;
import com.draverio.android.databinding.ActivityDevicesBinding;
import com.draverio.android.features.beingActive.model.Devices;
import com.draverio.android.features.glucometer.GlucometerActivity;
import com.draverio.android.utils.AlarmUtil;
import com.draverio.android.utils.FragmentHandler;
import com.draverio.android.utils.StringUtil;

public class DevicesActivity extends ToolbarActivity implements OnConnect {

    /**
     * Request code matched in onActivityResult to finish the Google Fit branch.
     */
    public static final int GOOGLE_FIT_PERMISSIONS_REQUEST_CODE = 9012;
    private static final String TAG = "DevicesActivity";
    private static final String HEALTH_APP_SETTING_DATA_SHARE_HEALTHKIT_ACTIVITY_SCHEME = "huaweischeme://healthapp/achievement?module=kit";
    ActivityDevicesBinding binding;
    private static final int PERMISSION_REQUEST_CODE = 20;
    DevicesViewModel viewModel;
    /**
     * Custom Tabs client from the connection bound in onStart; stays null until Chrome's service
     * connects and again after it disconnects.
     */
    private CustomTabsClient mClient;
    private DevicesActivity mContext;
    /**
     * True when started for the survey flow; onResume then changes the start button.
     */
    boolean surveyFlow = false;
    private static final int REQUEST_SIGN_IN_LOGIN_HUAWI = 1002;
    private static final int REQUEST_HEALTH_AUTH = 1003;

    /**
     * Starts outside the survey flow; the "SURVEY_FLOW" key must match the one read in onCreate.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, DevicesActivity.class);
        starter.putExtra("SURVEY_FLOW", false);
        context.startActivity(starter);
    }

    public static void start(Context context, boolean surveyFlow) {
        Intent starter = new Intent(context, DevicesActivity.class);
        starter.putExtra("SURVEY_FLOW", surveyFlow);
        context.startActivity(starter);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_devices);
        viewModel = ViewModelProviders.of(this).get(getViewModel());
        setupUpToolbar(binding.toolbar);
        setStartButton(ToolbarActivity.Type.BACK);
        hideEndText();
        FragmentHandler.addBaseFragment(this, DevicesFragment.newInstance());
        // Read after the fragment is added; a missing extra counts as false.
        surveyFlow = getIntent().getBooleanExtra("SURVEY_FLOW", false);

        // Checks AppState for a stored Withings body and token rather than using the emitted
        // value. 10800000 ms is 3 hours, the delay passed for the next token-retention alarm.
        viewModel.getWithingsAuth().observe(this, auth -> {
            if (auth != null && AppState.getWithingsAuth().getBody() != null && AppState.getWithingsAuthToken() != null){
                AlarmUtil.setUpNextRetentionAlarmForAuthToken(this, 10800000L);
                AppState.setPreferredStepCounter(Devices.WITHINGS);
                ((DevicesFragment) (getSupportFragmentManager().getFragments().get(0))).updateConnections();
            }
        });
        // Starts the view model's IP-based details request right after the Withings observer is
        // attached.
        viewModel.getDetailsByIP();

        // Same completion steps as Withings, but gated only on a non-null emission and a stored
        // Huawei token.
        viewModel.getHuaweiAuth().observe(this, auth -> {
            if (auth != null && AppState.getHuaweiAuthToken() != null){
                AlarmUtil.setUpNextRetentionAlarmForAuthToken(this, 10800000L);
                AppState.setPreferredStepCounter(Devices.HUAWEI);
                ((DevicesFragment) (getSupportFragmentManager().getFragments().get(0))).updateConnections();
            }
        });

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Binds to Chrome's Custom Tabs service on each start and warms it up so a later tab opens
        // faster; mClient is dropped when the service disconnects.
        CustomTabsClient.bindCustomTabsService(
                this, "com.android.chrome",
                new CustomTabsServiceConnection() {
                    @Override
                    public void onCustomTabsServiceConnected(ComponentName name, CustomTabsClient client) {
                        mClient = client;
                        mClient.warmup(0L);
                    }

                    @Override
                    public void onServiceDisconnected(ComponentName componentName) {
                        mClient = null;
                    }
                }
        );
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public <T extends ViewModel> Class<T> getViewModel() {
        // Double cast through raw Class to satisfy the generic return type of the base method.
        return (Class<T>) (Class) DevicesViewModel.class;
    }

    @Override
    public void fitbit() {
        // An existing Fitbit link asks for confirmation first; otherwise the auth page opens
        // directly.
        if (AppState.isFitbitConnected()) {
            showDisconnectAlert(getString(R.string.will_disconnect_from_fitbit));
        } else {
            launchFitbitFlow();
        }
    }


    public void launchFitbitFlow() {

        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
        try {
            // Throws while mClient is still null, for example before the service connects; the
            // exception is swallowed and the builder keeps no session.
            CustomTabsSession session = mClient.newSession(new CustomTabsCallback());
            builder.setSession(session);
        } catch (Exception e) {
        }
        builder.setToolbarColor(Color.BLUE);
        builder.setStartAnimations(this, R.anim.slide_in_right, R.anim.slide_out_left);
        builder.setExitAnimations(this, R.anim.slide_in_left, R.anim.slide_out_right);
        CustomTabsIntent customTabsIntent = builder.build();
        customTabsIntent.intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        customTabsIntent.intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // A fresh state value is appended to the authorize URL on every launch.
        String state = AppState.newFitbitState();
        // QA builds use a separate client and redirect scheme; the page itself opens through
        // launchTab, which builds its own tab intent.
        if (AppState.isQABuild()) {
            launchTab(this, Uri.parse(
                    "https://www.fitbit.com/oauth2/authorize?response_type=token&client_id=YOUR_FITBIT_QA_CLIENT_ID&redirect_uri=healthappqa://fitbit&scope=activity%20nutrition%20profile%20weight&expires_in=31536000&prompt=login consent&state=" + state));
        } else {
            launchTab(this, Uri.parse(
                    "https://www.fitbit.com/oauth2/authorize?response_type=token&client_id=YOUR_FITBIT_CLIENT_ID&redirect_uri=healthapp://fitbit&scope=activity%20nutrition%20profile%20weight&expires_in=31536000&prompt=login consent&state=" + state));
        }
    }

    /**
     * Opens HuaweiActivity with the Huawei authorize URL and also opens the same URL in a Custom
     * Tab, using identical URLs for QA and other builds.
     */
    public void launchHuaweiFlow() {

        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
        try {
            CustomTabsSession session = mClient.newSession(new CustomTabsCallback());
            builder.setSession(session);
        } catch (Exception e) {
        }
        builder.setToolbarColor(Color.BLUE);
        builder.setStartAnimations(this, R.anim.slide_in_right, R.anim.slide_out_left);
        builder.setExitAnimations(this, R.anim.slide_in_left, R.anim.slide_out_right);
        CustomTabsIntent customTabsIntent = builder.build();
        customTabsIntent.intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        customTabsIntent.intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        HuaweiActivity.start(this, "", "https://oauth-login.cloud.huawei.com/oauth2/v3/authorize?response_type=code&state=state_parameter_passthrough_value&client_id=YOUR_HUAWEI_CLIENT_ID&redirect_uri=https%3A%2F%2Fnab&scope=openid+https%3A%2F%2Fwww.huawei.com%2Fhealthkit%2FheightWeight.read+https%3A%2F%2Fwww.huawei.com%2Fhealthkit%2FStep.read+https%3A%2F%2Fwww.huawei.com%2Fhealthkit%2Fsleep.read+https%3A%2F%2Fwww.huawei.com%2Fhealthkit%2Fcalories.read+https%3A%2F%2Fwww.huawei.com%2Fhealthkit%2Fdistance.read+https%3A%2F%2Fwww.huawei.com%2Fhealthkit%2Fstrength.read+https%3A%2F%2Fwww.huawei.com%2Fhealthkit%2Factivehours.read+https%3A%2F%2Fwww.huawei.com%2Fhealthkit%2Fdailyactivitysummary.read+https%3A%2F%2Fwww.huawei.com%2Fhealthkit%2Fheartrate.read+https%3A%2F%2Fwww.huawei.com%2Fhealthkit%2Fstress.read+https%3A%2F%2Fwww.huawei.com%2Fhealthkit%2Fbloodglucose.read+https%3A%2F%2Fwww.huawei.com%2Fhealthkit%2Fbloodpressure.read+https%3A%2F%2Fwww.huawei.com%2Fhealthkit%2Foxygensaturation.read+https%3A%2F%2Fwww.huawei.com%2Fhealthkit%2Fbodytemperature.read+https%3A%2F%2Fwww.huawei.com%2Fhealthkit%2Fhearthealth.read+https%3A%2F%2Fwww.huawei.com%2Fhealthkit%2Freproductive.read+https%3A%2F%2Fwww.huawei.com%2Fhealthkit%2Fpulmonary.read+https%3A%2F%2Fwww.huawei.com%2Fhealthkit%2Factivity.read&access_type=offline&display=touch");
        if (AppState.isQABuild()) {
            launchTab(this, Uri.parse("https://oauth-login.cloud.huawei.com/oauth2/v3/authorize?response_type=code&state=state_parameter_passthrough_value&client_id=YOUR_HUAWEI_CLIENT_ID&redirect_uri=https%3A%2F%2Fnab&scope=openid+https%3A%2F%2Fwww.huawei.com%2Fhealthkit%2FheightWeight.read+https%3A%2F%2Fwww.huawei.com%2Fhealthkit%2FStep.read+https%3A%2F%2Fwww.huawei.com%2Fhealthkit%2Fsleep.read+https%3A%2F%2Fwww.huawei.com%2Fhealthkit%2Fcalories.read+https%3A%2F%2Fwww.huawei.com%2Fhealthkit%2Fdistance.read+https%3A%2F%2Fwww.huawei.com%2Fhealthkit%2Fstrength.read+https%3A%2F%2Fwww.huawei.com%2Fhealthkit%2Factivehours.read+https%3A%2F%2Fwww.huawei.com%2Fhealthkit%2Fdailyactivitysummary.read+https%3A%2F%2Fwww.huawei.com%2Fhealthkit%2Fheartrate.read+https%3A%2F%2Fwww.huawei.com%2Fhealthkit%2Fstress.read+https%3A%2F%2Fwww.huawei.com%2Fhealthkit%2Fbloodglucose.read+https%3A%2F%2Fwww.huawei.com%2Fhealthkit%2Fbloodpressure.read+https%3A%2F%2Fwww.huawei.com%2Fhealthkit%2Foxygensaturation.read+https%3A%2F%2Fwww.huawei.com%2Fhealthkit%2Fbodytemperature.read+https%3A%2F%2Fwww.huawei.com%2Fhealthkit%2Fhearthealth.read+https%3A%2F%2Fwww.huawei.com%2Fhealthkit%2Freproductive.read+https%3A%2F%2Fwww.huawei.com%2Fhealthkit%2Fpulmonary.read+https%3A%2F%2Fwww.huawei.com%2Fhealthkit%2Factivity.read&access_type=offline&display=touch"));
        } else {
            launchTab(this, Uri.parse("https://oauth-login.cloud.huawei.com/oauth2/v3/authorize?response_type=code&state=state_parameter_passthrough_value&client_id=YOUR_HUAWEI_CLIENT_ID&redirect_uri=https%3A%2F%2Fnab&scope=openid+https%3A%2F%2Fwww.huawei.com%2Fhealthkit%2FheightWeight.read+https%3A%2F%2Fwww.huawei.com%2Fhealthkit%2FStep.read+https%3A%2F%2Fwww.huawei.com%2Fhealthkit%2Fsleep.read+https%3A%2F%2Fwww.huawei.com%2Fhealthkit%2Fcalories.read+https%3A%2F%2Fwww.huawei.com%2Fhealthkit%2Fdistance.read+https%3A%2F%2Fwww.huawei.com%2Fhealthkit%2Fstrength.read+https%3A%2F%2Fwww.huawei.com%2Fhealthkit%2Factivehours.read+https%3A%2F%2Fwww.huawei.com%2Fhealthkit%2Fdailyactivitysummary.read+https%3A%2F%2Fwww.huawei.com%2Fhealthkit%2Fheartrate.read+https%3A%2F%2Fwww.huawei.com%2Fhealthkit%2Fstress.read+https%3A%2F%2Fwww.huawei.com%2Fhealthkit%2Fbloodglucose.read+https%3A%2F%2Fwww.huawei.com%2Fhealthkit%2Fbloodpressure.read+https%3A%2F%2Fwww.huawei.com%2Fhealthkit%2Foxygensaturation.read+https%3A%2F%2Fwww.huawei.com%2Fhealthkit%2Fbodytemperature.read+https%3A%2F%2Fwww.huawei.com%2Fhealthkit%2Fhearthealth.read+https%3A%2F%2Fwww.huawei.com%2Fhealthkit%2Freproductive.read+https%3A%2F%2Fwww.huawei.com%2Fhealthkit%2Fpulmonary.read+https%3A%2F%2Fwww.huawei.com%2Fhealthkit%2Factivity.read&access_type=offline&display=touch"));
        }
    }

    /**
     * Confirming restarts the Fitbit auth page and clears the saved Fitbit auth; declining only
     * dismisses. The dialog can also be dismissed without choosing.
     */
    public void showDisconnectAlert(String msg) {
        new AlertDialog.Builder(this)
                .setTitle(R.string.already_connected_title)
                .setMessage(msg)
                .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        launchFitbitFlow();
                        AppState.saveFitbitAuth(null);
                        dialog.cancel();
                    }
                })
                .setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                })
                .setCancelable(true)
                .show();
    }

    @Override
    public void googleFit() {
    }

    @Override
    public void withings() {
        // Hands the Withings authorize URL to WithingsActivity; its code returns under
        // WithingsActivity.WITHINGS_REQUEST_ODE.
        WithingsActivity.start(this, "", "https://account.withings.com/oauth2_user/authorize2?response_type=code&client_id=YOUR_WITHINGS_CLIENT_ID&state=live&scope=user.activity,user.metrics&redirect_uri=https://www.healthapp.example");
    }

    /**
     * Binds a new Custom Tabs connection for each call and opens the URI only once Chrome's
     * service connects. Without that service no tab opens and nothing is reported.
     */
    void launchTab(Context context, Uri uri) {
        CustomTabsClient.bindCustomTabsService(
                context, "com.android.chrome",
                new CustomTabsServiceConnection() {
                    @Override
                    public void onCustomTabsServiceConnected(ComponentName componentName, CustomTabsClient customTabsClient) {
                        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                        builder.setToolbarColor(ContextCompat.getColor(DevicesActivity.this, R.color.colorPrimary));
                        builder.setStartAnimations(DevicesActivity.this, R.anim.slide_in_right, R.anim.slide_out_left);
                        builder.setExitAnimations(DevicesActivity.this, R.anim.slide_in_left, R.anim.slide_out_right);
                        builder.setShowTitle(true);
                        CustomTabsIntent customTabsIntentCustom = builder.build();
                        customTabsClient.warmup(0L);
                        customTabsIntentCustom.launchUrl(context, uri);
                    }

                    @Override
                    public void onServiceDisconnected(ComponentName componentName) {

                    }
                });
    }


    @Override
    public void onHuawei() {

        // Hands the Huawei authorize URL to HuaweiActivity; its code returns under
        // HuaweiActivity.HUAWEI_REQUEST_ODE.
        HuaweiActivity.start(this, "", "https://oauth-login.cloud.huawei.com/oauth2/v3/authorize?response_type=code&state=state_parameter_passthrough_value&client_id=YOUR_HUAWEI_CLIENT_ID&redirect_uri=https%3A%2F%2Fnab&scope=openid+https%3A%2F%2Fwww.huawei.com%2Fhealthkit%2FheightWeight.read+https%3A%2F%2Fwww.huawei.com%2Fhealthkit%2FStep.read+https%3A%2F%2Fwww.huawei.com%2Fhealthkit%2Fsleep.read+https%3A%2F%2Fwww.huawei.com%2Fhealthkit%2Fcalories.read+https%3A%2F%2Fwww.huawei.com%2Fhealthkit%2Fdistance.read+https%3A%2F%2Fwww.huawei.com%2Fhealthkit%2Fstrength.read+https%3A%2F%2Fwww.huawei.com%2Fhealthkit%2Factivehours.read+https%3A%2F%2Fwww.huawei.com%2Fhealthkit%2Fdailyactivitysummary.read+https%3A%2F%2Fwww.huawei.com%2Fhealthkit%2Fheartrate.read+https%3A%2F%2Fwww.huawei.com%2Fhealthkit%2Fstress.read+https%3A%2F%2Fwww.huawei.com%2Fhealthkit%2Fbloodglucose.read+https%3A%2F%2Fwww.huawei.com%2Fhealthkit%2Fbloodpressure.read+https%3A%2F%2Fwww.huawei.com%2Fhealthkit%2Foxygensaturation.read+https%3A%2F%2Fwww.huawei.com%2Fhealthkit%2Fbodytemperature.read+https%3A%2F%2Fwww.huawei.com%2Fhealthkit%2Fhearthealth.read+https%3A%2F%2Fwww.huawei.com%2Fhealthkit%2Freproductive.read+https%3A%2F%2Fwww.huawei.com%2Fhealthkit%2Fpulmonary.read+https%3A%2F%2Fwww.huawei.com%2Fhealthkit%2Factivity.read&access_type=offline&display=touch");
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    public void ontouch() {
        // Opens the glucometer screen with a slide-in transition.
        GlucometerActivity.start(this);
        setTransition(R.anim.slide_in_right);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored for every request code.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == GOOGLE_FIT_PERMISSIONS_REQUEST_CODE) {
                // Shows a wait dialog for 2000 ms before saving Google Fit as the preferred
                // counter and refreshing the fragment.
                showWaitDialog();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        hideWaitDialog();
                        AppState.setPreferredStepCounter(Devices.GOOGLE_FIT);
                        ((DevicesFragment) (getSupportFragmentManager().getFragments().get(0))).updateConnections();
                    }
                }, 2000);
            } else if (requestCode == WithingsActivity.WITHINGS_REQUEST_ODE){
                // An empty or missing code skips the exchange; a valid one ends in the Withings
                // observer set up in onCreate.
                String authCode = data.getStringExtra(Constants.EXTRAS.WITHINGS_AUTHORIZATION_CODE);
                if(!StringUtil.isNullOrEmpty(authCode)) {
                    viewModel.getWithingsAuthFromAPI(authCode);
                }
            } else if (requestCode == HuaweiActivity.HUAWEI_REQUEST_ODE){
                // Same path as Withings; a valid code ends in the Huawei observer.
                String authCode = data.getStringExtra(Constants.EXTRAS.HUAWEI_AUTHORIZATION_CODE);
                if(!StringUtil.isNullOrEmpty(authCode)) {
                    viewModel.getHuaweiAuthFromAPI(authCode);
                }

            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so in the survey flow the BACK button set in onCreate is replaced
        // with null each time.
        if (surveyFlow)
            setStartButton(null);
    }
}
