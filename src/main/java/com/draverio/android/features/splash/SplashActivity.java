/*
 * Acts as the launch screen: it prepares configuration and tracking, then routes the user to the
 * next screen. onCreate sets up Remote Config, records the last-seen time and the retention alarm,
 * and identifies the signed-in patient to WebEngage. It also copies any Firebase dynamic link onto
 * the current intent as a DEEPLINK extra. onStart registers the receiver and starts a Branch
 * session, whose listener either opens the referring link or stores it. onResume calls showSplash,
 * which waits for Remote Config and then routes from the intent's extras.
 */
package com.draverio.android.features.splash;

import android.app.AlarmManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Base64;
import android.util.Log;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import com.daimajia.androidanimations.library.Techniques;
import com.draverio.android.R;
import com.draverio.android.app.AppState;
import com.draverio.android.base.BaseActivity;
import com.draverio.android.data.Constants;
import com.draverio.android.data.Preferences;
import com.draverio.android.features.common.DeeplinksActivity;
import com.draverio.android.features.common.InAppBrowserActivity;
import com.draverio.android.features.home.HomeActivity;
import com.draverio.android.features.onboarding.OnboardingActivity;
import com.draverio.android.model.DetailsIP;
import com.draverio.android.model.PushNotification;
import com.draverio.android.model.UserInfo;
import com.draverio.android.network.Network;
import com.draverio.android.receivers.ResetAlarmsReceiver;
import com.draverio.android.utils.AlarmUtil;
import com.draverio.android.utils.AnalyticsUtils;
import com.draverio.android.utils.AnimUtil;
import com.draverio.android.utils.CrashUtil;
import com.draverio.android.utils.JsonUtil;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.PendingDynamicLinkData;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.webengage.sdk.android.User;
import com.webengage.sdk.android.WebEngage;

import io.branch.indexing.BranchUniversalObject;
import io.branch.referral.Branch;
import io.branch.referral.BranchError;
import io.branch.referral.util.LinkProperties;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Calendar;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SplashActivity extends BaseActivity {
  ImageView logo;
  /**
   * Registered in onStart and unregistered in onStop, so it is registered only while the activity
   * is started.
   */
  ResetAlarmsReceiver rebootReceiver = new ResetAlarmsReceiver();

  SplashViewModel viewModel;

  FirebaseRemoteConfig mFirebaseRemoteConfig;

  /**
   * Starts the splash screen with a bare intent that has no extras or data, so showSplash takes
   * the plain HOME route unless a dynamic link adds a DEEPLINK extra.
   */
  public static void start(Context context) {
    Intent intent = new Intent(context, SplashActivity.class);
    context.startActivity(intent);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_splash);
    logo = findViewById(R.id.logo);
    // getViewModel resolves to SplashViewModel. The instance is scoped to this activity, so it is
    // kept across configuration changes.
    viewModel = ViewModelProviders.of(this).get(getViewModel());

    // Get Remote Config instance.
    mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();

    // QA builds fetch Remote Config without a minimum interval.
    FirebaseRemoteConfigSettings.Builder builder = new FirebaseRemoteConfigSettings.Builder();
    // Outside QA, fetchAndActivate in showSplash may return cached values for up to 3600 seconds,
    // which is one hour between network fetches.
    if (!AppState.isQABuild()) {
      builder.setMinimumFetchIntervalInSeconds(3600);
    } else {
      builder.setMinimumFetchIntervalInSeconds(0);
    }
    mFirebaseRemoteConfig.setConfigSettingsAsync(builder.build());

    // Set default Remote Config parameter values.
    mFirebaseRemoteConfig.setDefaultsAsync(R.xml.remote_configs_defaults);

    // Records the current time in milliseconds each time this screen is created.
    Preferences.update("LAST_SEEN", Calendar.getInstance().getTimeInMillis());
    try {
      // Schedules the next retention alarm one day (AlarmManager.INTERVAL_DAY) ahead. Any
      // exception here or in the TIP_COUNT step is only reported to CrashUtil, so startup
      // continues.
      AlarmUtil.setUpNextRetentionAlarm(this, AlarmManager.INTERVAL_DAY);
      // -1 is treated as unset, so TIP_COUNT is seeded with 1 only then, and an existing count is
      // left alone.
      if (Preferences.getInt("TIP_COUNT") == -1) {
        Preferences.update("TIP_COUNT", 1);
      }
    } catch (Exception e) {
      CrashUtil.log(e);
    }

    try{
      // Logs the signed-in patient into WebEngage by id, adding email and phone only when they are
      // non-null. Any exception in this block is ignored so that tracking cannot stop the splash
      // flow.
      if(AppState.isLoggedIn()) {
        UserInfo userInfo = AppState.getUserInfo();
        User weUser = WebEngage.get().user();
        if (weUser != null && userInfo.getPatient() != null) {
          weUser.login(String.valueOf(userInfo.getPatient().getId()));
          if(userInfo.getPatient().getEmail() !=null){
            weUser.setEmail(userInfo.getPatient().getEmail());
          }
          if(userInfo.getPatient().getPhone() !=null){
            weUser.setPhoneNumber(userInfo.getPatient().getPhone());
          }
        }
      }
    }catch (Exception e){
    }


    //Get Link thru Google Link
    FirebaseDynamicLinks.getInstance()
      .getDynamicLink(getIntent())
      .addOnSuccessListener(this, new OnSuccessListener<PendingDynamicLinkData>() {
        @Override
        public void onSuccess(PendingDynamicLinkData pendingDynamicLinkData) {
          // Rebuilds the link as an app deeplink by appending the link's "deeplink" query value to
          // "<deeplink_scheme>://deeplink/"; for example, a value of "home" becomes
          // "<scheme>://deeplink/home". It is put on this activity's intent so that showSplash
          // later sees the DEEPLINK extra, but only if this callback runs before that check.
          if (pendingDynamicLinkData != null) {
            String prefix = SplashActivity.this.getString(R.string.deeplink_scheme) + "://deeplink/";
            String deeplinksUrl = pendingDynamicLinkData.getLink().getQueryParameter("deeplink");
            String deeplinkUrl = prefix + deeplinksUrl;
            SplashActivity.this.getIntent().putExtra(Constants.EXTRAS.DEEPLINK, deeplinkUrl);

            // B2B links are also stored in LINK_TO_DEEPLINK so they outlive this intent. The match
            // covers only the all-upper and all-lower spellings.
            if(deeplinkUrl.contains("LINK_B2B") || deeplinkUrl.contains("link_b2b")){
              Preferences.update("LINK_TO_DEEPLINK", deeplinkUrl);
            }
          }
        }
      })
      .addOnFailureListener(this, new OnFailureListener() {
        @Override
        public void onFailure(@NonNull Exception e) {
          Log.w("SplashActivity", "getDynamicLink:onFailure", e);
        }
      });
  }

  /**
   * Fetches IP-based details asynchronously and saves them to AppState only when the response has
   * a body; on failure or an empty body, whatever was saved before stays.
   */
  public void getDetailsByIP(){
    Network.getBaselessServices().getDetailsByIP().enqueue(new Callback<DetailsIP>() {
      @Override
      public void onResponse(Call<DetailsIP> call, Response<DetailsIP> response) {
        DetailsIP detailsIP = response.body();
        if (detailsIP != null) {
          AppState.saveDetailsIP(detailsIP);
        }
      }

      @Override
      public void onFailure(Call<DetailsIP> call, Throwable t) {
      }
    });
  }

  @Override
  protected void onStart() {
    super.onStart();

    // Listens for boot-completed broadcasts only while started. onStop unregisters the same
    // receiver, so both calls must stay paired, because unregistering a receiver that is not
    // registered throws. After this, a Branch session starts from the intent's data URI and
    // reports to branchReferralInitListener.
    IntentFilter filter = new IntentFilter(Intent.ACTION_BOOT_COMPLETED);
    registerReceiver(rebootReceiver, filter, Context.RECEIVER_EXPORTED);

    // Branch init
    Branch.sessionBuilder(this).withCallback(branchReferralInitListener).withData(this.getIntent().getData()).init();
  }

  @Override
  public void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    // Replacing the stored intent means later getIntent calls, including the extras checks in
    // showSplash on the following resume, see the new intent.
    this.setIntent(intent);
    // Branch is re-initialised only when branch_force_new_session is present and true, and the
    // outcome is only logged.
    if (intent != null && intent.hasExtra("branch_force_new_session") && intent.getBooleanExtra("branch_force_new_session", false)) {
      Branch.sessionBuilder(this).withCallback(new Branch.BranchReferralInitListener() {
        @Override
        public void onInitFinished(JSONObject referringParams, BranchError error) {
          if (error != null) {
            Log.e("BranchSDK_Tester", error.getMessage());
          } else if (referringParams != null) {
            Log.i("BranchSDK_Tester", referringParams.toString());
          }
        }
      }).reInit();
    }
  }

  @Override
  protected void onStop() {
    super.onStop();
    unregisterReceiver(rebootReceiver);
  }

  /**
   * Receives the result of the Branch session started in onStart. The referring link is read from
   * the custom metadata key "~referring_link". A signed-in user is sent straight to
   * DeeplinksActivity when the link exists. Otherwise the link is stored as PENDING_DEEPLINK, and
   * this happens even when it is null.
   */
  Branch.BranchUniversalReferralInitListener branchReferralInitListener = new Branch.BranchUniversalReferralInitListener() {
    @Override
    public void onInitFinished(BranchUniversalObject branchUniversalObject, LinkProperties linkProperties, BranchError error) {
      if (error != null) {
        Log.e("BranchSDK_Tester", "branch init failed. Caused by -" + error.getMessage());
      } else {
        Log.i("BranchSDK_Tester", "branch init complete!");
        if (branchUniversalObject != null) {
          Log.i("BranchSDK_Tester", "title " + branchUniversalObject.getTitle());
          Log.i("BranchSDK_Tester", "CanonicalIdentifier " + branchUniversalObject.getCanonicalIdentifier());
          Log.i("BranchSDK_Tester", "metadata " + branchUniversalObject.getContentMetadata().convertToJson());
          String deeplinkUrl = branchUniversalObject.getContentMetadata().getCustomMetadata().get("~referring_link");
          if (AppState.isLoggedIn()) {
             if (deeplinkUrl != null) {
               DeeplinksActivity.start(SplashActivity.this, deeplinkUrl);
             }
          } else {
            Preferences.update("PENDING_DEEPLINK", deeplinkUrl);
          }

          // The QDPP flag is set whenever the link contains "QDPP", whether or not the user is
          // signed in.
          if (deeplinkUrl != null && deeplinkUrl.contains("QDPP")) {
            Preferences.update("QDPP", true);
          }
        }
        if (linkProperties != null) {
          Log.i("BranchSDK_Tester", "Channel " + linkProperties.getChannel());
          Log.i("BranchSDK_Tester", "control params " + linkProperties.getControlParams());
        }
      }
    }
  };


  /**
   * Runs its routing only after Remote Config fetchAndActivate completes. The listener checks
   * completion only, so routing proceeds after a failed fetch as well. It is called from onResume,
   * so it runs on every resume.
   */
  public void showSplash(){
    if (mFirebaseRemoteConfig != null) {
      mFirebaseRemoteConfig.fetchAndActivate()
        .addOnCompleteListener(this, new OnCompleteListener<Boolean>() {
          @Override
          public void onComplete(@NonNull Task<Boolean> task) {
            // Without a "data" extra, the route comes from the view model: getState posts HOME
            // about 1500 ms later. Because this activity is the observer's owner, onChanged is
            // delivered only while the activity is started.
            if(!SplashActivity.this.getIntent().hasExtra("data")) {
              viewModel.getState().observe(SplashActivity.this, new Observer<SplashViewModel.State>() {
                @Override
                public void onChanged(SplashViewModel.State state) {
                  switch (state) {
                    case HOME:
                      // Extras are checked in priority order: IMAGE_URL, then URL, then DEEPLINK.
                      // When none of them is present, the user goes straight to
                      // OnboardingActivity.
                      if (SplashActivity.this.getIntent().hasExtra(Constants.EXTRAS.URL) ||
                        SplashActivity.this.getIntent().hasExtra(Constants.EXTRAS.DEEPLINK) ||
                        SplashActivity.this.getIntent().hasExtra(Constants.EXTRAS.IMAGE_URL)) {
                        // PENDING_IMAGE_URL is cleared, then OnboardingActivity starts. The in-app
                        // browser opens the image 500 ms later on top of it, and only then does
                        // the splash finish.
                        if (SplashActivity.this.getIntent().hasExtra(Constants.EXTRAS.IMAGE_URL)) {
                          Preferences.update("PENDING_IMAGE_URL", "");
                          com.draverio.android.features.onboarding.OnboardingActivity.start(SplashActivity.this);
                          // If posting the delayed task throws, the splash just finishes, leaving
                          // only OnboardingActivity open.
                          try {
                            new Handler().postDelayed(new Runnable() {
                              @Override
                              public void run() {
                                String image_url = SplashActivity.this.getIntent().getStringExtra(Constants.EXTRAS.IMAGE_URL);
                                InAppBrowserActivity.start(SplashActivity.this, "", image_url, true);
                                SplashActivity.this.setTransition(R.anim.fade_in);
                                SplashActivity.this.finish();
                              }
                            }, 500);
                          }catch (Exception e){
                            SplashActivity.this.finish();
                          }
                        } else {
                          if (SplashActivity.this.getIntent().hasExtra(Constants.EXTRAS.URL)) {
                            com.draverio.android.features.onboarding.OnboardingActivity.start(SplashActivity.this);
                            try {
                              new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                  // The URL opens in the in-app browser over OnboardingActivity,
                                  // and the event blog_push_notification is logged for it.
                                  String url = SplashActivity.this.getIntent().getStringExtra(Constants.EXTRAS.URL);
                                  InAppBrowserActivity.start(SplashActivity.this, "", url);
                                  String eventName = "blog_push_notification";
                                  AnalyticsUtils.logEvent(eventName);
                                  SplashActivity.this.setTransition(R.anim.fade_in);
                                  SplashActivity.this.finish();
                                }
                              }, 500);
                            }catch (Exception e){
                              SplashActivity.this.finish();
                            }
                          } else {
                            if (SplashActivity.this.getIntent().hasExtra(Constants.EXTRAS.DEEPLINK)) {
                              com.draverio.android.features.onboarding.OnboardingActivity.start(SplashActivity.this);
                              try {
                                new Handler().postDelayed(new Runnable() {
                                  @Override
                                  public void run() {
                                    // The deeplink is opened as an ACTION_VIEW intent only for
                                    // signed-in users, and after 1000 ms rather than 500.
                                    // Signed-out users are left on OnboardingActivity.
                                    String deeplink = SplashActivity.this.getIntent().getStringExtra(Constants.EXTRAS.DEEPLINK);
                                    if(AppState.isLoggedIn()) {
                                      Intent intent = new Intent(Intent.ACTION_VIEW);
                                      intent.setData(Uri.parse(deeplink));
                                      startActivity(intent);
                                    }
                                    SplashActivity.this.setTransition(R.anim.fade_in);
                                    SplashActivity.this.finish();
                                  }
                                }, 1000);
                              }catch (Exception e){
                                SplashActivity.this.finish();
                              }
                            } else {
                              com.draverio.android.features.onboarding.OnboardingActivity.start(SplashActivity.this);
                              SplashActivity.this.finish();
                            }
                          }
                        }
                      } else {
                        OnboardingActivity.start(SplashActivity.this);
                        SplashActivity.this.finish();
                      }
                      break;
                    // SplashViewModel only ever posts HOME, so these states take no action.
                    case SPLASH:
                      break;
                    case LOGIN:
                      break;
                  }
                }
              });
            } else {
              try {
                // The "data" extra is a serialized push payload. Its toString is parsed as JSON
                // into PushNotification and handed to HomeActivity. Any exception, such as a null
                // or malformed payload, falls back to OnboardingActivity, and the splash finishes
                // in both cases.
                String notificationText = getIntent().getSerializableExtra("data").toString();
                PushNotification pushNotification = JsonUtil.fromJson(notificationText, PushNotification.class);
                HomeActivity.start(SplashActivity.this, pushNotification.toNotificationMessage());
              }catch(Exception e){
                com.draverio.android.features.onboarding.OnboardingActivity.start(SplashActivity.this);
              }
              finish();
            }
          }
        });
    }
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Routing starts before the logo animation. The animation is a 2000 ms FadeInUp with no delay,
    // and a failure in it is only reported to CrashUtil.
    showSplash();
    try {
      AnimUtil.animate(logo, Techniques.FadeInUp, 2000, 0);
    } catch (Exception e) {
      CrashUtil.log(e);
    }
    AnalyticsUtils.logScreen(this, "splash_screen");
  }

  @SuppressWarnings("unchecked")
  @Override
  public <T extends ViewModel> Class<T> getViewModel() {
    // The double cast through the raw Class type lets SplashViewModel.class be returned as
    // Class<T>. The caller's T must match SplashViewModel or one of its supertypes.
    return (Class<T>) (Class) SplashViewModel.class;
  }

  /**
   * Computes an SHA digest of each signing certificate of the package com.draverio.android and
   * Base64-encodes it with flag 0. Each result is logged under HAS_KEY_PRINT and copied to the
   * clipboard. With several signatures, each copy replaces the previous one, so only the last
   * stays on the clipboard. Lookup, algorithm and other errors are logged under separate tags.
   */
  public void Get_hash_key() {
    String TAG1 = "HAS_KEY_PRINT";
    String TAG2 = "HAS_KEY_PRINT_1";
    String TAG3 = "HAS_KEY_PRINT_2";
    String TAG4 = "HAS_KEY_PRINT_3";


    try {
      PackageInfo info = getPackageManager().getPackageInfo("com.draverio.android", PackageManager.GET_SIGNATURES);
      for (Signature signature : info.signatures) {
        MessageDigest md = MessageDigest.getInstance("SHA");
        md.update(signature.toByteArray());
        String something = new String(Base64.encode(md.digest(), 0));
        Log.e(TAG1, something);
        copyToClipboard(something);
      }
    } catch (PackageManager.NameNotFoundException e1) {
      Log.e(TAG2, e1.toString());
    } catch (NoSuchAlgorithmException e) {
      Log.e(TAG3, e.toString());
    } catch (Exception e) {
      Log.e(TAG4, e.toString());
    }
  }


  /**
   * Replaces the clipboard's primary clip with a plain-text clip that holds the key.
   */
  public void copyToClipboard(String key) {
    ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
    ClipData clip = ClipData.newPlainText("Droobi", key);
    clipboard.setPrimaryClip(clip);
  }

}
