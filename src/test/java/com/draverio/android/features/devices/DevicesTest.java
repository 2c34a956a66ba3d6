/*
 * Robolectric tests of linking step counters and a glucose-sensor service from the devices screen:
 * Withings, Fitbit, Huawei and FreeStyle Libre. A flow taps a device card and follows the sign-in
 * screen it starts for a result. redirect() then feeds that screen's WebView a redirect, and the
 * browser's result goes back to the devices screen. Checks wait for the device's tick, then read
 * AppState, stored preferences, and the stub server's request log and per-user lists.
 * connectWithings returns the devices screen with Withings linked.
 */
package com.draverio.android.features.devices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import androidx.appcompat.app.AlertDialog;

import com.draverio.android.R;
import com.draverio.android.TestSession;
import com.draverio.android.app.AppState;
import com.draverio.android.data.Constants;
import com.draverio.android.data.Preferences;
import com.draverio.android.features.beingActive.model.Devices;
import com.draverio.android.features.devices.model.DS360Auth;
import com.draverio.android.features.food.Ui;
import com.draverio.android.model.Profile;
import com.draverio.android.network.Network;
import com.draverio.server.StubServer;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class DevicesTest {
    /** The browser page of an OAuth screen leaves for the redirect address: the WebView asks its client first. */
    static boolean redirect(Activity browser, String url) {
        // Finds the page's WebView by its id in the sign-in screen's layout.
        WebView wv = browser.findViewById(R.id.wv);
        // A main-frame GET redirect with no gesture and no headers.
        WebResourceRequest req = new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return true; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Map.of(); }
        };
        // Calls the request overload of the WebView client's shouldOverrideUrlLoading. True means
        // the client took the address itself; false lets the WebView load it.
        return shadowOf(wv).getWebViewClient().shouldOverrideUrlLoading(wv, req);
    }

    /** Connects Withings from the devices screen: the authorization page answers with the user's code. */
    public static DevicesActivity connectWithings() throws Exception {
        DevicesActivity a = Ui.start(DevicesActivity.class, new Intent().putExtra("SURVEY_FLOW", false));
        // The cards appear only once the screen has loaded; before that the click would hit a null
        // view.
        TestSession.await(() -> a.findViewById(R.id.cvWithings) != null);
        a.findViewById(R.id.cvWithings).performClick();
        // The intent the card started for a result both opens the browser and is used to return
        // the browser's result.
        ShadowActivity.IntentForResult open = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(WithingsActivity.class.getName(), open.intent.getComponent().getClassName());
        WithingsActivity browser = Ui.start(WithingsActivity.class, open.intent);
        int id = AppState.getUserInfo().getPatient().getId();
        // The code carries the patient id and the state is live. True shows that the client caught
        // the redirect, after which the browser finishes.
        assertTrue(redirect(browser, "https://www.healthapp.example/?code=code-" + id + "&state=live"));
        assertTrue(browser.isFinishing());
        // Hands the browser's result code and data back to the devices screen as its activity
        // result, as the framework does on return.
        shadowOf(a).receiveResult(open.intent, shadowOf(browser).getResultCode(), shadowOf(browser).getResultIntent());
        // The tick appears once the code has been handled.
        TestSession.await(() -> a.findViewById(R.id.tickWithings).getVisibility() == View.VISIBLE);
        return a;
    }

    @Test
    public void connectsWithings() throws Exception {
        TestSession.signIn("devices-withings@example.com");
        connectWithings();
        // Linking Withings makes it the preferred step counter.
        assertEquals(Devices.WITHINGS, AppState.getPreferredStepCounter());
        assertTrue(AppState.isWithingsConnected());
        // The stub server's log holds the token request to Withings.
        assertTrue(StubServer.get().log.contains("POST ext/wbsapi.withings.net/v2/oauth2"));
    }

    @Test
    public void fitbitTakesOnlyTheRedirectOfTheSignInStartedHere() throws Exception {
        TestSession.signIn("devices-fitbit@example.com");
        // Makes bindService for the custom-tabs service action fail in this test.
        shadowOf(RuntimeEnvironment.getApplication()).declareActionUnbindable("android.support.customtabs.action.CustomTabsService");
        DevicesActivity a = Ui.start(DevicesActivity.class, new Intent().putExtra("SURVEY_FLOW", false));
        TestSession.await(() -> a.findViewById(R.id.cvFitbit) != null);
        a.findViewById(R.id.cvFitbit).performClick();
        // The token comes in the fragment; only the state at the end differs between the two
        // redirects below.
        String redirect = "healthapp://fitbit#access_token=t&user_id=u&token_type=Bearer&expires_in=3600&state=";
        // A redirect whose state was not issued here connects nothing.
        Ui.start(DevicesActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse(redirect + "other")));
        assertFalse(AppState.isFitbitConnected());
        // The state stored under FITBIT_STATE when the card was tapped is accepted, so it must be
        // read after the tap.
        Ui.start(DevicesActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse(redirect + Preferences.getString("FITBIT_STATE"))));
        assertTrue(AppState.isFitbitConnected());
    }

    @Test
    public void connectsAndLogsOutOfHuawei() throws Exception {
        String email = "devices-huawei@example.com";
        TestSession.signIn(email);
        DevicesActivity a = Ui.start(DevicesActivity.class, new Intent().putExtra("SURVEY_FLOW", false));
        TestSession.await(() -> a.findViewById(R.id.cvHuawei) != null);
        a.findViewById(R.id.cvHuawei).performClick();
        ShadowActivity.IntentForResult open = shadowOf(a).getNextStartedActivityForResult();
        HuaweiActivity browser = Ui.start(HuaweiActivity.class, open.intent);
        // Huawei's redirect carries only a code with the patient id.
        assertTrue(redirect(browser, "https://nab/?code=code-" + AppState.getUserInfo().getPatient().getId()));
        // The log size before the result, so later requests can be told from earlier ones.
        int sent = StubServer.get().log.size();
        shadowOf(a).receiveResult(open.intent, shadowOf(browser).getResultCode(), shadowOf(browser).getResultIntent());
        TestSession.await(() -> a.findViewById(R.id.tickHuawei).getVisibility() == View.VISIBLE);
        assertEquals(Devices.HUAWEI, AppState.getPreferredStepCounter());
        // The server keeps exactly one Huawei link for the user.
        TestSession.await(() -> StubServer.get().userList(email, "huawei").size() == 1);
        // the screen then checks the new link: the token from the server (which it stores again), then a steps request;
        // the user logs out after that check, whose answer would otherwise store the token after the log-out
        TestSession.await(() -> StubServer.get().log.lastIndexOf("POST ext/health-api.cloud.huawei.com/healthkit/v1/sampleSet:polymerize") >= sent);

        // Tapping a linked card asks to log out, and the dialog's positive button confirms.
        a.findViewById(R.id.cvHuawei).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSession.await(() -> a.findViewById(R.id.tickHuawei).getVisibility() != View.VISIBLE);
        // Logging out also removed the server's link.
        assertTrue(StubServer.get().userList(email, "huawei").isEmpty());
        assertTrue(!AppState.isHuaweiConnected());
    }

    @Test
    public void aRedirectWithoutACodeConnectsNothing() throws Exception {
        TestSession.signIn("devices-nocode@example.com");
        DevicesActivity a = Ui.start(DevicesActivity.class, new Intent().putExtra("SURVEY_FLOW", false));
        TestSession.await(() -> a.findViewById(R.id.cvWithings) != null);
        a.findViewById(R.id.cvWithings).performClick();
        ShadowActivity.IntentForResult open = shadowOf(a).getNextStartedActivityForResult();
        WithingsActivity browser = Ui.start(WithingsActivity.class, open.intent);
        // The log size before the redirects, so only the requests made after them are checked.
        int sent = StubServer.get().log.size();
        // another page of the authorization site is loaded by the WebView itself
        assertFalse(redirect(browser, "https://account.withings.com/oauth2_user/account_login"));
        // The error redirect is still caught, but it carries no code.
        assertTrue(redirect(browser, "https://www.healthapp.example/?error=access_denied"));
        shadowOf(a).receiveResult(open.intent, shadowOf(browser).getResultCode(), shadowOf(browser).getResultIntent());
        // A condition that is already true idles the main looper once, so the result is handled
        // before the checks.
        TestSession.await(() -> true);
        assertEquals(View.GONE, a.findViewById(R.id.tickWithings).getVisibility());
        assertFalse(AppState.isWithingsConnected());
        // None of the requests after the redirects mentions withings.
        assertFalse(StubServer.get().log.subList(sent, StubServer.get().log.size()).stream().anyMatch(l -> l.contains("withings")));
    }

    @Test
    public void linksFreeStyleLibreThroughItsSignInPage() throws Exception {
        TestSession.signIn("devices-libre@example.com");
        // The profile is fetched and saved first, because the registration below needs its user
        // id, name and email.
        Profile me = Network.getPatientServices().getProfile().execute().body();
        AppState.saveProfile(me);
        // the home screen registers the user with the device-data service
        AppState.saveDS360User(Network.getDS360Services().get360User(new DS360Auth(String.valueOf(me.getUserId()), me.getFullName(), me.getEmail())).execute().body());

        DevicesActivity a = Ui.start(DevicesActivity.class, new Intent().putExtra("SURVEY_FLOW", false));
        TestSession.await(() -> a.findViewById(R.id.cvFreestyle) != null);
        assertEquals(View.GONE, a.findViewById(R.id.tickLibre).getVisibility());
        a.findViewById(R.id.cvFreestyle).performClick();
        // The sign-in screen is started only after an answer arrives. peek leaves the intent
        // queued for the next line.
        TestSession.await(() -> shadowOf(a).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult open = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(LibreSignInActivity.class.getName(), open.intent.getComponent().getClassName());
        LibreSignInActivity browser = Ui.start(LibreSignInActivity.class, open.intent);
        // the user signs in on the page (the browser's visit), which then goes to its success address
        String page = open.intent.getStringExtra(Constants.EXTRAS.URL);
        // Closing the response frees the connection; only the request reaching the server matters
        // here.
        new OkHttpClient().newCall(new Request.Builder().url(page).build()).execute().close();
        // The success address for FREESTYLELIBRE is caught, and it finishes the browser.
        assertTrue(redirect(browser, "https://services.sdk-services.example/auth-success?provider=FREESTYLELIBRE"));
        assertTrue(browser.isFinishing());

        Ui.returnTo(a);
        // After the return, the screen shows the Libre tick, and AppState records the
        // FREESTYLELIBRE link.
        TestSession.await(() -> a.findViewById(R.id.tickLibre).getVisibility() == View.VISIBLE);
        assertTrue(AppState.isDS360DeviceConnected("FREESTYLELIBRE"));
    }
}
