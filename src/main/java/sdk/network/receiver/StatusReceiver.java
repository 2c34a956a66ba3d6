/*
 * A receiver for scale status broadcasts. onReceive reads no intent, so registering it changes no
 * SDK state.
 */
package sdk.network.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Status broadcasts of the scale services, which are stand-ins here and send none.
 */
public class StatusReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
