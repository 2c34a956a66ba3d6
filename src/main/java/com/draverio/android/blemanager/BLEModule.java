/*
 * Starts Bluetooth scans for two device kinds. Each start builds a ProfileEntity from the profile
 * AppState currently holds and passes this object as the callback that receives scan results.
 * deviceScan creates and starts a TrackyWeight scanner, and trackyDeviceScan creates a
 * TrackyVersionV2. The matching stop methods act only on the instance created last. Both scan
 * methods overwrite the shared mProfileEntity, so it holds the details from the latest scan call.
 */
package com.draverio.android.blemanager;

import android.content.Context;
import android.util.Log;

import com.draverio.android.app.AppState;
import com.draverio.android.blemanager.trackyV2.ProfileEntity;
import com.draverio.android.blemanager.trackyV2.TrackyVersionV2;
import com.draverio.android.blemanager.trackyV2.TrackyWeight;
import com.draverio.android.model.Profile;
import com.draverio.android.utils.DateTimeUtils;

import org.json.JSONObject;

/**
 * This class for scanning Tracky weight and Tracky V2 devices
 */

public class BLEModule implements NativeCallBackEventTrigger {

    /**
     * Null until trackyDeviceScan runs; stopTrackyDeviceScan skips the stop call while it is null.
     */
    TrackyVersionV2 trackyVersionV2;
    Context context;
    /**
     * Null until deviceScan runs; each deviceScan call replaces it, so an earlier scanner can no
     * longer be reached for stopping.
     */
    TrackyWeight trackyWeight;
    ProfileEntity mProfileEntity;

    public BLEModule(Context context) {
        this.context = context;
    }

    public void stopDeviceScan() {

        if (trackyWeight != null) {
            trackyWeight.stopScanResult();
        }
    }

    public void stopTrackyDeviceScan() {
        if (trackyVersionV2 != null) {
            trackyVersionV2.stopScanResult();
        }
    }

    public void deviceScan() {

        Profile profile = AppState.getProfile();
        int age = profile.getAgeYears();
        String height = String.valueOf(profile.getHeightInCM());
        // The profile's gender must be non-null here; it is passed on lowercased, e.g. "Male"
        // becomes "male".
        String gender = profile.getGender().toLowerCase();
        String userId = String.valueOf(profile.getUserId());
        String date = DateTimeUtils.formatDate(profile.getDobTimeStamp(), "dd-MM-yyyy");

        mProfileEntity = new ProfileEntity(age, height, gender, userId, date);
        trackyWeight = new TrackyWeight(mProfileEntity, this);
        trackyWeight.startScanResult();
    }

    public void trackyDeviceScan() {

        Profile profile = AppState.getProfile();
        int age = profile.getAgeYears();
        String height = String.valueOf(profile.getHeightInCM());
        String gender = profile.getGender().toLowerCase();
        String userId = String.valueOf(profile.getUserId());
        String date = DateTimeUtils.formatDate(profile.getDobTimeStamp(), "dd-MM-yyyy");

        mProfileEntity = new ProfileEntity(age, height, gender, userId, date);

        Log.d("Tracky_DeviceScan", "deviceScanV2 connect successful" + mProfileEntity.toString());
        trackyVersionV2 = new TrackyVersionV2(context, mProfileEntity, this);
    }

    @Override
    public void scanResultData(JSONObject jsonObject) {
        Log.d("Tracky_scanResultData", "scanResultData: " + jsonObject.toString());
    }

}
