package com.draverio.android.features.glucometer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.draverio.android.R;
import com.draverio.android.TestSession;
import com.draverio.android.features.bgl.BGLActivity;
import com.draverio.android.features.bgl.HealthUser;
import com.draverio.android.features.bgl.SyncReadingsActivity;
import com.draverio.android.features.bgl.model.OTR;
import com.draverio.android.network.Network;
import com.draverio.server.StubServer;
import com.getkeepsafe.relinker.MissingLibraryException;
import com.google.gson.JsonObject;

import app.devicesync.TimeUtils;
import commands.RealTimeClockCommand;
import commands.WriteRealTimeClockCommand;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GlucometerSyncTest {

    /**
     * The devices screen asks for its permissions first; until they are granted there is no device
     * manager, so "add" shows the scanning screen and scanning does nothing. Once they are granted the
     * screen creates OneTouchDeviceManager, and the SDK stops loading its native libraries (string
     * table, licence, logging), before any scan, pairing or licence check.
     */
    @Test
    public void pairingStopsWhereTheSdkLoadsItsNativeLibraries() throws Exception {
        HealthUser.signIn("meter@example.com", "TYPE_2");
        GlucometerActivity a = Robolectric.buildActivity(GlucometerActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GlucometerActivity.class)).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(a).getLastRequestedPermission();
        assertEquals(20, request.requestCode);
        assertArrayEquals(new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT}, request.requestedPermissions);

        a.findViewById(R.id.btnAddDevice).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        a.findViewById(R.id.btnReadyToConnect).performClick();
        assertNull(a.viewModel.getScanning().getValue());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        int[] granted = new int[4];
        Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
        MissingLibraryException e = assertThrows(MissingLibraryException.class,
                () -> a.onRequestPermissionsResult(20, request.requestedPermissions, granted));
        assertTrue(e.getMessage(), e.getMessage().contains("libstring.so"));
        assertTrue(Arrays.stream(e.getStackTrace()).anyMatch(f -> f.getMethodName().equals("loadNativeLibraries")));
    }

    /**
     * What BGLFragment's sync does with today's meter records once the SDK has read them: the review
     * screen logs each reading with its meter anchor, and the next sync's anchor call gets it back.
     */
    @Test
    public void reviewedMeterReadingsAreLoggedWithTheirAnchor() throws Exception {
        HealthUser.signIn("sync@example.com", "TYPE_2");
        BGLActivity host = Robolectric.buildActivity(BGLActivity.class).create().get();
        long now = System.currentTimeMillis();
        ArrayList<OTR> today = new ArrayList<>(List.of(new OTR(140, now - 7_200_000, 41), new OTR(95, now - 3_600_000, 42)));
        SyncReadingsActivity.start(host, today, "SN-7731");
        SyncReadingsActivity s = Robolectric.buildActivity(SyncReadingsActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        ViewPager pager = s.findViewById(R.id.viewPager);
        assertEquals("140", ((TextView) pager.getChildAt(0).findViewById(R.id.tvValue)).getText().toString());

        pager.getChildAt(0).findViewById(R.id.btnContinue).performClick();
        TestSession.await(() -> StubServer.get().userList("sync@example.com", "anchors").size() == 1);
        assertEquals(1, pager.getCurrentItem());
        pager.getChildAt(1).findViewById(R.id.btnContinue).performClick();
        // The second reading's anchor is sent once that reading is stored. (The log holds every test's
        // requests and names one before the stand-in has handled it.)
        TestSession.await(() -> List.copyOf(StubServer.get().userList("sync@example.com", "anchors")).stream()
                .anyMatch(x -> "42".equals(x.get("data").getAsString())));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertTrue(s.isFinishing());
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(s).getResultCode());

        List<JsonObject> readings = StubServer.get().userList("sync@example.com", "readings");
        assertEquals(2, readings.size());
        assertEquals(5000, readings.get(0).get("typeId").getAsInt());
        assertEquals("42", Network.getPatientServices().getAnchor("SN-7731").execute().body().getData());
    }

    /** Skips the service UUIDs' string-table lookup, which needs the SDK's native library, so commands can be built. */
    @Implements(className = "ble.operation.BleUuids")
    public static class NoUuids {
        @Implementation
        protected static void __staticInitializer__() {
        }
    }

    @Implements(className = "ble.operation.GattCharacteristicUuids")
    public static class NoCharacteristicUuids {
        @Implementation
        protected static void __staticInitializer__() {
        }
    }

    /** The clock write carries the meter seconds that the clock read parses back. */
    @Test
    @Config(shadows = {NoUuids.class, NoCharacteristicUuids.class})
    public void clockWriteSendsTheMeterSeconds() {
        long now = System.currentTimeMillis();
        byte[] frame = new WriteRealTimeClockCommand(now).getPacket().getData();
        assertEquals(10, frame.length);
        assertEquals(TimeUtils.fromDeviceSeconds(TimeUtils.toDeviceSeconds(now)),
                (long) new RealTimeClockCommand().parseClock(Arrays.copyOfRange(frame, 3, 7)));
    }
}
