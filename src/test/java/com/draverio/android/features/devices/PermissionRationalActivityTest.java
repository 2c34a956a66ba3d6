/*
 * Checks the two buttons of PermissionRationalActivity after the user has turned down the
 * permission prompt the screen raises on opening. The test answers that prompt with a denied
 * ACTIVITY_RECOGNITION result. It then expects approve to raise a fresh request for the same
 * permission while the screen stays open, and deny to finish the screen.
 */
package com.draverio.android.features.devices;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.draverio.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** The activity-recognition screen that the being-active and devices screens open without the permission. */
@RunWith(RobolectricTestRunner.class)
public class PermissionRationalActivityTest {

    @Test
    public void approveAsksAgainAndDenyCloses() {
        PermissionRationalActivity a = Robolectric.buildActivity(PermissionRationalActivity.class).setup().get();
        // The request made on opening is kept so that the one raised by approve can be told apart
        // from it.
        ShadowActivity.PermissionsRequest onOpen = shadowOf(a).getLastRequestedPermission();
        // the user turns down the system prompt that the screen opens with
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", new String[]{Manifest.permission.ACTIVITY_RECOGNITION})
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[]{PackageManager.PERMISSION_DENIED}));

        a.findViewById(R.id.approve_permission_request).performClick();
        ShadowActivity.PermissionsRequest again = shadowOf(a).getLastRequestedPermission();
        // assertNotSame passes only if approve made a new request, not if the opening request is
        // still the last one.
        assertNotSame(onOpen, again);
        assertArrayEquals(new String[]{Manifest.permission.ACTIVITY_RECOGNITION}, again.requestedPermissions);
        assertFalse(a.isFinishing());

        a.findViewById(R.id.deny_permission_request).performClick();
        assertTrue(a.isFinishing());
    }
}
