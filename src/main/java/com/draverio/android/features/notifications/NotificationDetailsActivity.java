/*
 * Shows one notification message, passed in as a parcelable extra, in one of two layouts: a weekly
 * report with a list of goals, or a title and description with an optional link button. start()
 * puts the message into the intent, and onCreate reads it back and chooses the layout by message
 * type. onClick opens the link if there is one, logs a read event and closes the screen.
 * actionTime records when the screen was built and is reset after each log, so each logged
 * duration is the time since the last mark.
 */
package com.draverio.android.features.notifications;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.draverio.android.R;
import com.draverio.android.data.Constants;
import com.draverio.android.databinding.ActivityNotificationDetailsBinding;
import com.draverio.android.features.common.InAppBrowserActivity;
import com.draverio.android.features.notifications.model.WeeklyReport;
import com.draverio.android.model.NotificationMessage;
import com.draverio.android.utils.AnalyticsUtils;
import com.draverio.android.utils.LocaleManager;
import com.draverio.android.utils.StringUtil;

import java.util.Calendar;

public class NotificationDetailsActivity extends AppCompatActivity implements View.OnClickListener {

    ActivityNotificationDetailsBinding binding;
    NotificationMessage notificationMessage;
    /**
     * Set when the instance is constructed, which is before onCreate, so the first logged duration
     * includes layout and binding time.
     */
    Long actionTime = Calendar.getInstance().getTimeInMillis();

    public static void start(Context context, NotificationMessage message) {
        Intent starter = new Intent(context, NotificationDetailsActivity.class);
        starter.putExtra(Constants.EXTRAS.NOTIFICATION_MESSAGE, message);
        context.startActivity(starter);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context before the activity attaches so that resources such as the button
        // labels resolve in the locale LocaleManager picks.
        super.attachBaseContext(LocaleManager.updateConfig(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_notification_details);

        notificationMessage = (NotificationMessage) getIntent().getParcelableExtra(Constants.EXTRAS.NOTIFICATION_MESSAGE);
        // Without a message there is nothing to show. The return also keeps the click listeners
        // below from being bound, since onClick reads notificationMessage.
        if (notificationMessage == null) {
            finish();
            return;
        }

        // type 24 carries a weekly report
        if (notificationMessage.getMessageType().intValue() == 24) {
            showFeedback();
        } else {
            // Button label: type 31 with a URL gets join_now, any other type with a URL gets
            // show_more, and without a URL the label from the layout stays.
            if (notificationMessage.getMessageType().intValue() == 31
                    && !StringUtil.isNullOrEmpty(notificationMessage.getUrl())) {
                binding.btnContinue.setText(R.string.join_now);
            } else if (!StringUtil.isNullOrEmpty(notificationMessage.getUrl())) {
                binding.btnContinue.setText(R.string.show_more);
            }

            // An empty title hides the view, but the text is still set on the next line, so the
            // view holds the same empty value.
            if (StringUtil.isNullOrEmpty(notificationMessage.getTitle())) {
                binding.tvTitle.setVisibility(View.GONE);
            }

            binding.tvTitle.setText(notificationMessage.getTitle());
            binding.tvDescription.setText(notificationMessage.getDescription());
            // Plain messages hide the weekly report section, which showFeedback makes visible for
            // type 24.
            binding.lytWeeklyReport.setVisibility(View.GONE);
        }
        // Both the button and the background close the screen through onClick.
        binding.btnContinue.setOnClickListener(this);
        binding.lytBackground.setOnClickListener(this);
    }

    private void showFeedback() {
        WeeklyReport weeklyReport = notificationMessage.getWeeklyReport();

        binding.tvTitle.setText(weeklyReport.getTitle());
        binding.tvFooter.setText(weeklyReport.getFooter());

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Stops the goal list from taking part in nested scrolling, so it moves with its parent
        // instead of scrolling on its own.
        binding.recyclerView.setNestedScrollingEnabled(false);
        WeeklyReportAdapter adapter = new WeeklyReportAdapter(weeklyReport.getGoals());
        binding.recyclerView.setAdapter(adapter);

        // The report replaces the description, so the description is hidden while the report block
        // is shown.
        binding.tvDescription.setVisibility(View.GONE);
        binding.lytWeeklyReport.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View view) {
        // Any tap on the button or the background logs and closes. Only a button tap on a message
        // with a URL also opens that URL.
        if (view.getId() == R.id.btnContinue || view.getId() == R.id.lytBackground) {
            if (view.getId() == R.id.btnContinue && !StringUtil.isNullOrEmpty(notificationMessage.getUrl())) {
                // type 31 opens its link outside the app
                if (notificationMessage.getMessageType().intValue() == 31) {
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse(notificationMessage.getUrl()));
                    startActivity(i);
                } else {
                    // Other types load the URL in the app's own browser screen, with an empty
                    // string as the first text argument.
                    InAppBrowserActivity.start(this, "", notificationMessage.getUrl());
                }
            }
            // Logged before finish so the event still records this message's type and the elapsed
            // time.
            logReadDetails();
            finish();
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Because finish is overridden, every close uses the fade pair, including the early finish
        // in onCreate when the extra is missing.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    public void logReadDetails() {
        Bundle params = new Bundle();
        // For example, a screen built at 10,000 ms and tapped at 14,500 ms logs duration 4,500
        // with the message type as code.
        params.putInt("code", notificationMessage.getMessageType());
        params.putLong("duration", Calendar.getInstance().getTimeInMillis() - actionTime);
        AnalyticsUtils.logEvent("read_notification", params);
        // Resetting the mark means a later log measures only from this point, not from when the
        // screen was created.
        actionTime = Calendar.getInstance().getTimeInMillis();
    }

}
