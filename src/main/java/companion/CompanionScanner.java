/*
 * Starts a CompanionDeviceManager association request and passes the system chooser's IntentSender
 * to the DeviceFoundListener, which launches it. The listener is told only about found devices.
 */
package companion;

import android.companion.AssociationRequest;
import android.companion.CompanionDeviceManager;
import android.content.IntentSender;

import com.fenvevik.devicesync.communication.cdm.DeviceFoundListener;

/**
 * Asks CompanionDeviceManager to look for devices; its chooser goes to the listener, and the
 * picked device comes back through OneTouchBaseDeviceManager.discoverDevice.
 */
public final class CompanionScanner {

    private CompanionScanner() {
    }

    public static void startScan(CompanionDeviceManager deviceManager, boolean allowMultipleDevices,
                                 DeviceFoundListener listener) {
        AssociationRequest request = new AssociationRequest.Builder()
                .setSingleDevice(!allowMultipleDevices)
                .build();
        deviceManager.associate(request, new CompanionDeviceManager.Callback() {
            @Override
            public void onDeviceFound(IntentSender chooserLauncher) {
                listener.onDeviceFound(chooserLauncher);
            }

            // A failure is dropped here. A caller waiting on the listener gets no signal when the
            // request fails.
            @Override
            public void onFailure(CharSequence error) {
            }
        }, null);
    }
}
