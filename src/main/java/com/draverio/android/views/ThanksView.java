/*
 * Shows a reinforcement message, either a small toast-style layout or a larger popup picked
 * through XML attributes, with [NAME] replaced by the patient's first name. The constructor
 * resolves layout and string resources and builds the views once. show checks a per-type time
 * limit stored in Preferences, animates in, adjusts the reminder controls and schedules hide after
 * ten seconds. Taps on close or the thank-you view notify the listener and animate out, while the
 * set-reminder view notifies the listener and opens the reminder screen for the current type. type
 * starts at 0, so setType before show decides both the throttle key and which reminder is offered.
 */
package com.draverio.android.views;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.draverio.android.R;
import com.draverio.android.app.AppState;
import com.draverio.android.data.Preferences;
import com.draverio.android.features.reminders.BGLRemindersActivity;
import com.draverio.android.features.reminders.FoodRemindersActivity;
import com.draverio.android.features.reminders.WeightRemindersActivity;
import com.draverio.android.utils.AnimUtil;

import java.util.Calendar;

public class ThanksView extends RelativeLayout implements View.OnClickListener {


    /**
     * The default layout; comparisons against R.layout.layout_thankyou choose toast behaviour
     * throughout the class.
     */
    int layoutId = R.layout.layout_thankyou;
    int contentId;
    int headingId;
    int subHeadingId;

    String content;
    String heading;
    String subHeading;
    private int type;

    TextView tvContent;
    TextView tvHeading;
    TextView tvSubHeading;
    View vClose;
    View tvThankyouu;
    Activity context;
    public ThanksView(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs,
                R.styleable.ThanksView,
                0, 0);

        try {
            // Each attribute falls back to a default resource when absent from XML, and the
            // strings are resolved here so makeViews only has to substitute the name.
            this.layoutId = a.getResourceId(R.styleable.ThanksView_layout, R.layout.layout_thankyou);
            this.contentId = a.getResourceId(R.styleable.ThanksView_content, R.string.thanks_default);
            this.headingId = a.getResourceId(R.styleable.ThanksView_heading, R.string.you_re_doing_great);
            this.subHeadingId = a.getResourceId(R.styleable.ThanksView_sub_heading, R.string.default_sub_heading);
            this.content =  context.getResources().getString(this.contentId);
            this.subHeading = context.getResources().getString(this.subHeadingId);
            this.heading = context.getResources().getString(this.headingId);
        } finally {
            // Recycling in finally releases the TypedArray even if a lookup throws.
            a.recycle();
        }


        makeViews();
    }

    public void makeViews() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = inflater.inflate(layoutId, null);
        v.setOnClickListener(this);
        tvContent = v.findViewById(R.id.tvContent);
        tvHeading = v.findViewById(R.id.tvHeading);
        tvSubHeading = v.findViewById(R.id.tvSubHeading);
        vClose = v.findViewById(R.id.close);
        // tvThankyouu is looked up only for layouts other than the default, so it stays null
        // there; every later use checks the same condition first.
        if(layoutId != R.layout.layout_thankyou) {
            tvThankyouu = v.findViewById(R.id.tvThankyouu);
        }
        tvSetReminder = v.findViewById(R.id.tvSetReminder);

        // The name is read once while building, so the shown text does not follow later changes to
        // the user info.
        String name = AppState.getUserInfo().getPatient().getFirstName();
        tvContent.setText(content.replace("[NAME]", name));
        tvHeading.setText(heading.replace("[NAME]", name));
        tvSubHeading.setText(subHeading.replace("[NAME]", name));
        vClose.setOnClickListener(this);
        if(layoutId != R.layout.layout_thankyou) {
            tvThankyouu.setOnClickListener(this);
        }
        tvSetReminder.setOnClickListener(this);
        addView(v);
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.close:
            case R.id.tvThankyouu:
                if(mListener!=null) {
                    mListener.onClose(v);
                }
                // The full-screen layout shrinks toward the top, every other layout toward the
                // bottom.
                AnimUtil.hideWithAnimation(getContext(), this, layoutId == R.layout.layout_thankyou_full ? R.anim.shrink_from_top : R.anim.shrink_from_bottom);
                break;

            case R.id.tvSetReminder:
                if(mListener!=null) {
                    mListener.onSetReminder();
                }
                // The listener is told first, then the view itself opens the reminder screen, so a
                // listener need not start it.
                onSetReminder();
                break;
        }
    }

    View tvSetReminder;
    /**
     * With enable true, set-reminder and close are shown and the thank-you view hidden; with
     * false, set-reminder and close are hidden and, in non-default layouts, the thank-you view is
     * shown and wired to onClick.
     */
    public void enableSetReminder(boolean enable) {
        tvSetReminder.setVisibility(enable ? View.VISIBLE : View.GONE);
        vClose.setVisibility(enable ? View.VISIBLE : View.GONE);
        if(layoutId != R.layout.layout_thankyou) {
            tvThankyouu.setVisibility(enable ? View.GONE : View.VISIBLE);
        }

        try {
            if(!enable && layoutId != R.layout.layout_thankyou) {
                tvSetReminder.setVisibility(GONE);
                tvThankyouu.setVisibility(VISIBLE);
                tvThankyouu.setOnClickListener(this);
            }
        } catch (Exception ignored) {}
    }

    public void show() {
        try {
            if(shouldShow()) {
                AnimUtil.showWithAnimation(getContext(), this);
                updateReminderView();
                // Records the show time under a key for the layout kind and type, for example
                // LAST_REINFORCEMENT_TOAST_1 for a food toast, which shouldShow later reads.
                Preferences.update(layoutId == R.layout.layout_thankyou ? "LAST_REINFORCEMENT_TOAST_" + type : "LAST_REINFORCEMENT_POPUP_" + type, Calendar.getInstance().getTimeInMillis());
                // Hides automatically after 10000 ms using the default hide animation.
                new Handler().postDelayed(this::hide, 10000);
            }
        } catch (Exception ignored) {}
    }

    /**
     * Same sequence as show(), with an entry animation supplied by the caller.
     */
    public void show(int animResId) {
        try {
            if(shouldShow()) {
                AnimUtil.showWithAnimation(getContext(), this, animResId);
                updateReminderView();
                Preferences.update(layoutId == R.layout.layout_thankyou ? "LAST_REINFORCEMENT_TOAST_" + type : "LAST_REINFORCEMENT_POPUP_" + type, Calendar.getInstance().getTimeInMillis());
                new Handler().postDelayed(this::hide, 10000);
            }
        } catch (Exception ignored) {}
    }

    public void hide() {
        AnimUtil.hideWithAnimation(getContext(), this);
    }
    public void hide(int animResId) {
        AnimUtil.hideWithAnimation(getContext(), this, animResId);
    }


    public boolean shouldShow() {
        if(layoutId == R.layout.layout_thankyou) {
            long timestamp = Preferences.getLong("LAST_REINFORCEMENT_TOAST_" + type);
            // A toast may reappear once more than 30 minutes (1,800,000 ms) have passed; a stored
            // -1 counts as never shown.
            if(timestamp == -1 || (Calendar.getInstance().getTimeInMillis() - timestamp) > 30 * 60 * 1000) {
                return true;
            } else return false;
        } else {
            long timestamp = Preferences.getLong("LAST_REINFORCEMENT_POPUP_" + type);
            // Popups wait more than 24 hours (86,400,000 ms) before showing again for the same
            // type.
            if(timestamp == -1 || (Calendar.getInstance().getTimeInMillis() - timestamp) > 24 * 60 * 60 * 1000) {
                return true;
            } else return false;
        }

    }

    public void updateReminderView() {
        try {
            String remindersType = null;
            // type codes: 1 food, 3 blood glucose, 4 weight
            switch (type) {
                case 1: {
                    remindersType = "REMINDERS_FOOD";
                    break;
                }

                case 4: {
                    remindersType = "REMINDERS_WEIGHT";
                    break;
                }

                case 3: {
                    remindersType = "REMINDERS_BGL";
                    break;
                }
            }

            if (remindersType != null) {
                // Set-reminder is offered only while that kind of reminder is off; any type
                // without a mapping hides it.
                enableSetReminder(!AppState.isReminderOnFor(remindersType));
            } else {
                enableSetReminder(false);
            }
        } catch (Exception ignored) {}
    }

    public void onSetReminder() {
        try {
            Class nextClass = null;
            switch (type) {
                case 1: {
                    nextClass = FoodRemindersActivity.class;
                    break;
                }

                case 4: {
                    nextClass = WeightRemindersActivity.class;
                    break;
                }

                case 3: {
                    nextClass = BGLRemindersActivity.class;
                    break;
                }
            }

            if(nextClass != null) {
                getContext().startActivity(new Intent(getContext(), nextClass));
            }
            ((Activity)getContext()).overridePendingTransition(R.anim.slide_in_right, android.R.anim.fade_out);

        } catch (Exception ignored) {}
    }

    /*
        Getters and Setters
    */
    public String getContent() {
        return content;
    }

    /**
     * Only stores the string; the text views were filled in makeViews and are not refreshed here.
     */
    public void setContent(String content) {
        this.content = content;
    }

    public OnInteraction getListener() {
        return mListener;
    }

    public void setOnInteractionListener(OnInteraction mListener) {
        this.mListener = mListener;
    }

    OnInteraction mListener;

    /**
     * Both callbacks fire before the view's own handling: onClose before the hide animation,
     * onSetReminder before the reminder screen opens.
     */
    public interface OnInteraction {
        void onClose(View view);
        void onSetReminder();
    }

    public int getType() {
        return type;
    }

    /**
     * Values other than 1, 3 and 4 are still throttled under their own keys but offer no reminder
     * screen.
     */
    public void setType(int type) {
        this.type = type;
    }
}
