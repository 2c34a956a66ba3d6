/*
 * Routes a tapped notification to the screen that matches its message type, then closes itself at
 * once without setting any layout. start() adds FLAG_ACTIVITY_NEW_TASK so it can be launched from
 * a context that is not an activity, such as a notification callback. It also adds SINGLE_TOP and
 * REORDER_TO_FRONT, so an existing instance is reused or brought forward rather than stacked.
 */
package com.draverio.android.features.notifications;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.draverio.android.R;
import com.draverio.android.data.Constants;
import com.draverio.android.features.home.HomeActivity;
import com.draverio.android.features.medication.MedicationActivity;
import com.draverio.android.features.medicine.adherence.MedicineActivity;
import com.draverio.android.features.reminders.AppointmentRemindersActivity;
import com.draverio.android.model.NotificationMessage;

public class NotificationHandlerActivity extends AppCompatActivity {


    public static void start(Context context, NotificationMessage message) {
        Intent starter = new Intent(context, NotificationHandlerActivity.class);
        starter.putExtra(Constants.EXTRAS.NOTIFICATION_MESSAGE, message);
        starter.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NotificationMessage notificationMessage = (NotificationMessage) getIntent().getParcelableExtra(Constants.EXTRAS.NOTIFICATION_MESSAGE);

        // A message with no type skips routing and only falls through to the closing transition
        // and finish.
        if (notificationMessage.getMessageType() != null) {
            // The Integer is unboxed for the switch. The grouped types open the details screen,
            // where type 24 gets the weekly report layout. Types not listed, such as 10, 12 or 25
            // to 28, hit default and open nothing.
            switch (notificationMessage.getMessageType()) {
                case 1:
                case 2:
                case 3:
                case 4:
                case 5:
                case 7:
                case 9:
                case 11:
                case 13:
                case 14:
                case 15:
                case 16:
                case 17:
                case 18:
                case 19:
                case 20:
                case 21:
                case 22:
                case 23:
                case 24:
                case 29:
                case 32:
                case 33:
                    //basic notification
                    NotificationDetailsActivity.start(this, notificationMessage);
                    break;
                case 30:
                    MedicineActivity.start(this);
                    break;
                case 31:
                    // Type 31 goes to appointment reminders with the boolean argument set to true,
                    // instead of the details screen.
                    AppointmentRemindersActivity.start(this, true);
                    overridePendingTransition(R.anim.slide_in_right, R.anim.fade_out);
                    break;
                case 6:
                    // Type 6 is the only case that passes the message on to its target, here
                    // HomeActivity.
                    HomeActivity.start(this, notificationMessage);
                    overridePendingTransition(R.anim.slide_in_right, R.anim.fade_out);
                    break;
                case 8:
                    //goto medication page
                    MedicationActivity.start(this);
                    break;
                default:
                    break;
            }
        }
        // Runs for every path, including a null type and the default case, just before the handler
        // finishes.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        finish();
    }
}
