/*
 * Routes an incoming deep link to a feature screen. The link type is the upper-cased last path
 * segment of a Uri, taken from the "uri" extra when present (set by start with a string) and from
 * the intent data otherwise. For a logged-in user a B2B or referral-code type opens onboarding, a
 * known type opens its screen through the switch, and an unknown type opens the splash screen;
 * with no type, or while logged out, the splash screen opens. The activity then finishes, except
 * for an email link while logged in: there it stays open behind a dialog that collects an address
 * and stores it in a Firestore document keyed by patient id, and it finishes once the address is
 * saved or the user cancels.
 */
package com.draverio.android.features.common;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputType;
import android.util.Log;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.ViewModel;

import com.draverio.android.R;
import com.draverio.android.app.AppState;
import com.draverio.android.base.BaseActivity;
import com.draverio.android.base.BaseViewModel;
import com.draverio.android.data.Constants;
import com.draverio.android.data.Preferences;
import com.draverio.android.data.RemotePrefs;
import com.draverio.android.features.auth.AuthActivity;
import com.draverio.android.features.beingActive.BeingActiveActivity;
import com.draverio.android.features.bgl.BGLActivity;
import com.draverio.android.features.bp.BloodPressureActivity;
import com.draverio.android.features.consultation.BookConsultationActivity;
import com.draverio.android.features.devices.DevicesActivity;
import com.draverio.android.features.food.FoodActivity;
import com.draverio.android.features.home.HomeActivity;
import com.draverio.android.features.medication.MedicationActivity;
import com.draverio.android.features.myplan.MyPlanActivity;
import com.draverio.android.features.onboardingSubscription.NewOnboardingSubscriptionActivity;
import com.draverio.android.features.referral.ReferralActivity;
import com.draverio.android.features.splash.SplashActivity;
import com.draverio.android.features.subscription.SubscriptionActivity;
import com.draverio.android.features.subscription.UpdateSubscriptionActivity;
import com.draverio.android.features.survey.Survey2Activity;
import com.draverio.android.features.weight.WeightActivity;
import com.draverio.android.model.CurrentPatientPlan;
import com.draverio.android.model.DeeplinkClients;
import com.draverio.android.utils.AndroidUtils;
import com.draverio.android.utils.StringUtil;
import com.draverio.android.utils.Validation;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.SetOptions;

import java.util.HashMap;
import java.util.Map;

public class DeeplinksActivity extends BaseActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, DeeplinksActivity.class));
    }

    public static void start(Context context, String email) {
        Intent intent = new Intent(context, DeeplinksActivity.class);
        // The argument is parsed as a Uri whatever its name says; onCreate uses only its last path
        // segment, as the link type.
        intent.putExtra("uri", Uri.parse(email));
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String type = null;
        try {
            Uri streamData = getIntent().getParcelableExtra("uri");
            Uri uriData = getIntent().getData();
            // The extra is checked before the intent data. Upper-casing makes the matching
            // case-insensitive, so a segment "log_weight" becomes "LOG_WEIGHT" and hits that case
            // below.
            if(streamData != null)
                type = streamData.getLastPathSegment().toUpperCase();
            else if(uriData != null)
                type = uriData.getLastPathSegment().toUpperCase();

            // The type stays null when neither source carries a Uri, and that goes to the splash
            // screen in the else branch.
            if(type != null && AppState.isLoggedIn()) {

                // The B2B test runs before the referral and switch branches; isB2B compares the
                // whole type against a remote client list. When the type has underscores, the
                // third underscore-separated part is passed on, so "LINK_B2B_ACME" gives "ACME"; a
                // type without an underscore, such as a matched client name, is passed whole.
                if(type.contains("LINK_B2B") || isB2B(type)) {
                    NewOnboardingSubscriptionActivity.start(this, type.contains("_") ? type.split("_")[2] : type);

                }else if(type.contains("ref-code".toUpperCase())) {
                    // The hyphen is not a split point, so "REF-CODE_ABC12" splits into "REF-CODE"
                    // and "ABC12", and the second part goes to onboarding as the code.
                    String split[] = type.split("_");
                    NewOnboardingSubscriptionActivity.start(this, split[1]);

                } else {

                    switch (type) {

                        case "LOG_WEIGHT":
                            WeightActivity.start(this);
                            break;
                        case "LOG_BGL":
                            // Only a user whose current plan lists a BGL_MONITORING long-term goal
                            // gets the glucose screen; for anyone else no screen opens and the
                            // activity still finishes.
                            if (hasGoal("BGL_MONITORING"))
                                BGLActivity.start(this);
                            break;
                        case "LOG_FOOD":
                            FoodActivity.start(this);
                            break;
                        case "LOG_ACTIVITY":
                            BeingActiveActivity.start(this);
                            break;
                        case "LOG_BP":
                            BloodPressureActivity.start(this);
                            break;
                        // Unlike every other case, this one leaves the activity open, because the
                        // finish check below skips an email link for a logged-in user.
                        case "EMAIL":
                            if (AppState.isLoggedIn())
                                getEmailAddress();
                            break;
                        case "BOOK_CONSULTATION":
                            if (AppState.isLoggedIn())
                                BookConsultationActivity.start(this);
                            break;
                        case "SUBSCRIBE":
                            if (!AppState.isSubscribed())
                                UpdateSubscriptionActivity.start(this);
                            break;
                        case "ENHANCEDFITNESS":
                            Preferences.update(Constants.Prefs.ENHANCED_FITNESS, true);
                            // The flag is saved in every case; the subscription screen opens only
                            // for users on a free trial or without a subscription.
                            if (AppState.isOnFreeTrial() || !AppState.isSubscribed())
                                SubscriptionActivity.start(this, "ENHANCEDFITNESS");
                            break;
                        case "FREE_TRIAL":
                            HomeActivity.start(this, "COACH");
                            break;
                        case "FORCE_SUBSCRIBE":
                            UpdateSubscriptionActivity.start(this);
                            break;
                        case "INTRODUCTORY_SUBSCRIBE":
                            UpdateSubscriptionActivity.start(this, "INTRODUCTORY_SUBSCRIBE");
                            break;
                        case "CHAT":
                            if (AppState.isLoggedIn())
                                HomeActivity.start(this, "COACH");
                            break;
                        case "INVITE_CODE":
                            if (AppState.isLoggedIn())
                                ReferralActivity.start(this, true);
                            break;
                        case "PHONE_UPDATE":
                            AuthActivity.start(this, "PHONE_UPDATE");
                            break;
                        case "PLAN":
                            Survey2Activity.start(this);
                            break;
                        case "MEDICATION":
                            MedicationActivity.start(this);
                            break;
                        case "SURVEY":
                            if (AppState.isLoggedIn())
                                startProfileCompletion();
                            break;
                        case "DEVICES":
                            DevicesActivity.start(this);
                            break;
                        // An unknown type for a logged-in user falls back to the splash screen.
                        default:
                            SplashActivity.start(this);
                            break;
                    }
                }
            } else {
                SplashActivity.start(this);
            }
        } catch (Exception e) {

        }

        // The email dialog keeps this activity open until the user answers it
        try {
            // Every other type, and an email link while logged out, closes the routing screen
            // right after routing, so back does not return to it.
            if (!("EMAIL".equals(type) && AppState.isLoggedIn())) {
                finish();
            }
        } catch (Exception e) {

        }
    }


    /**
     * A user who skipped the survey is sent back to it. Otherwise the GOT_THE_PLAN preference
     * picks MyPlanActivity.show with true while it is unset, and MyPlanActivity.start once it is
     * set.
     */
    public void startProfileCompletion() {
        if (AppState.hasSkippedSurvey()) {
            Survey2Activity.start(this);
        } else {
            if (!Preferences.getBoolean("GOT_THE_PLAN")) {
                MyPlanActivity.show(this, true);
            } else {
                MyPlanActivity.start(this);
            }
        }

        setTransition(R.anim.slide_in_right);
    }

    /**
     * Case-insensitive linear scan of the current plan's long-term goals; returns false when there
     * is no plan or no goal list.
     */
    public boolean hasGoal(String goal) {
        CurrentPatientPlan plan = AppState.getCurrentPlan();
        if (plan != null && plan.getLtgGoals() != null) {
            for (int i = 0; i < plan.getLtgGoals().size(); i++) {
                if (plan.getLtgGoals().get(i).getLtgGoal().equalsIgnoreCase(goal))
                    return true;
            }
        }
        return false;
    }

    public void getEmailAddress() {
        getEmailAddress("");
    }

    /**
     * Builds the email dialog with emailId already filled in, so rejected input comes back for
     * correction. Each retry path (empty input, invalid format, email already stored, failed read
     * or write) calls this method again with the entered text and shows a new dialog. The
     * no-argument overload opens it empty.
     */
    public void getEmailAddress(String emailId) {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.add_email);
        builder.setMessage(R.string.add_email_description);

        final EditText input = new EditText(this);
        input.setBackground(null);
        input.setHint(R.string.add_email_hint);
        input.setText(emailId);
        input.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        input.setTypeface(ResourcesCompat.getFont(this, R.font.avenir));
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(AndroidUtils.dpToPx(this, 16), AndroidUtils.dpToPx(this, 5), AndroidUtils.dpToPx(this, 16), 0);
        input.setLayoutParams(layoutParams);
        input.setPaddingRelative(AndroidUtils.dpToPx(this, 25), AndroidUtils.dpToPx(this, 15), AndroidUtils.dpToPx(this, 20), 0);
        builder.setView(input);

        builder.setPositiveButton(R.string.add_email_join, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface alertDialog, int which) {
                String emailId = input.getText().toString();
                // Empty and malformed input get the same error toast and the same re-prompt.
                if (StringUtil.isNullOrEmpty(emailId)) {
                    showToast(getString(R.string.add_email_error));
                    getEmailAddress(emailId);
                } else if (!Validation.isValidEmail(emailId)) {
                    showToast(getString(R.string.add_email_error));
                    getEmailAddress(emailId);
                } else {
                    addEmail(alertDialog, emailId);
                }
            }
        });

        // setCancelable(false) below blocks back and outside touches, so this button is the only
        // way out without saving, and it closes the routing activity as well.
        builder.setNeutralButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                finish();
            }
        });
        builder.setCancelable(false);
        builder.show();
    }

    @Override
    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    @Override
    public <T extends ViewModel> Class<T> getViewModel() {
        return (Class<T>) (Class) BaseViewModel.class;
    }

    /**
     * Reads the patient's email_subscription document first and writes only when it has no email
     * field, so this code does not overwrite an address already stored. The write merges email,
     * subscription status and user id into the document. On success it hides the wait dialog,
     * dismisses the email dialog and finishes. When an email already exists, or the read or write
     * fails, it hides the wait dialog and asks again with the same text.
     */
    public void addEmail(DialogInterface alertDialog, String emailId) {
        try {
            showWaitDialog();

            DocumentReference input = FirebaseFirestore.getInstance().collection("email_subscription").document(String.valueOf(AppState.getPatientId()));
            input.get().addOnSuccessListener(new OnSuccessListener<DocumentSnapshot>() {
                @Override
                public void onSuccess(DocumentSnapshot documentSnapshot) {
                    if (documentSnapshot != null) {
                        if (documentSnapshot.get("email") == null) {
                            Map map = new HashMap();
                            map.put("email", emailId);
                            map.put("subscribed", AppState.isSubscribed());
                            map.put("userid", AppState.getPatientId());
                            // SetOptions.merge leaves any other fields already in the document
                            // untouched.
                            input.set(map, SetOptions.merge()).addOnSuccessListener(aVoid -> {
                                AppState.updateEmailInWebEngage(emailId);
                                hideWaitDialog();
                                alertDialog.dismiss();
                                finish();
                                showToast(getString(R.string.add_email_success));
                            }).addOnFailureListener(e -> {
                                hideWaitDialog();
                                getEmailAddress(emailId);
                                showToast(getString(R.string.add_email_error));
                            });
                        } else {
                            hideWaitDialog();
                            getEmailAddress(emailId);
                            showToast(getString(R.string.add_email_already_exists));
                        }
                    }
                }
            }).addOnFailureListener(e -> {
                hideWaitDialog();
                getEmailAddress(emailId);
                showToast(getString(R.string.add_email_error));
            });
        } catch (Exception e) {

        }
    }


    /**
     * The parameter holds the link type, not an email. Returns true when the type matches any
     * client name in the remote "clientsForDeepLink" config, ignoring case; a missing config, or
     * an error while reading it, gives false and logs the error.
     */
    public boolean isB2B(String email) {
        try {
            DeeplinkClients deeplinkClients = RemotePrefs.getObject("clientsForDeepLink", DeeplinkClients.class);
            if (deeplinkClients != null) {
                for (int i = 0; i < deeplinkClients.getClients().size(); i++) {
                    if (email.equalsIgnoreCase(deeplinkClients.getClients().get(i))) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {
            Log.d("ERROR_DEEPLINK",e.toString());
        }

        return false;
    }

}
