/*
 * Holds the glucometer screen's state as LiveData: the scanned devices, the paired list, and flags
 * for scanning, a successful pairing and list updates. Scanned devices live in one ArrayList that
 * addGlucometer appends to and then re-sets. Observers and the ScanningFragment adapter, which was
 * handed the same list object, therefore see the same contents.
 */
package com.draverio.android.features.glucometer;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

import com.draverio.android.base.BaseViewModel;
import com.fenvevik.devicesync.model.OneTouchDevice;

import java.util.ArrayList;
import java.util.List;

/**
 * Shared through activity scope by the activity and both fragments. Setters use postValue or move
 * to the main thread so they can be called from device SDK callbacks off the main thread.
 */
public class GlucometerViewModel extends BaseViewModel {

    MutableLiveData<List<OneTouchDevice>> glucometers;
    MutableLiveData<List<OneTouchDevice>> pairedDevices;
    MutableLiveData<Boolean> isScanning;
    MutableLiveData<Boolean> updateList;
    MutableLiveData<Boolean> paired;

    /**
     * This object is never replaced, only appended to, and no method here clears it. Devices from
     * earlier scans stay listed for as long as the view model lives.
     */
    public final List<OneTouchDevice> glucoList = new ArrayList<>();

    public GlucometerViewModel() {
        glucometers = new MutableLiveData<>();
        pairedDevices = new MutableLiveData<>();
        isScanning = new MutableLiveData<>();
        updateList = new MutableLiveData<>();
        paired = new MutableLiveData<>();

        // Seeds the observable with the empty list so that an observer gets a non-null list as
        // soon as it registers.
        glucometers.setValue(glucoList);
    }

    public void setPairedDevices(List<OneTouchDevice> devices) {
        pairedDevices.postValue(devices);
    }

    /**
     * Mutates the list only on the main thread, and calls from other threads re-post themselves to
     * the main looper. Setting the same list reference again still notifies observers, because
     * every setValue is dispatched.
     */
    public void addGlucometer(OneTouchDevice device){
        if (Looper.myLooper() == Looper.getMainLooper()) {
            glucoList.add(device);
            glucometers.setValue(glucoList);
        } else {
            new Handler(Looper.getMainLooper()).post(() -> addGlucometer(device));
        }
    }

    public void setScanning(boolean change){
        isScanning.postValue(change);
    }

    public void setUpdateList(boolean change){
        updateList.postValue(change);
    }

    public void setPaired(boolean isPaired){
        paired.postValue(isPaired);
    }

    public MutableLiveData<List<OneTouchDevice>> getNewlyScannedDevices() {
        return glucometers;
    }

    public MutableLiveData<Boolean> getPaired(){
        return paired;
    }

    public MutableLiveData<List<OneTouchDevice>> getPairedDevices() {
        return pairedDevices;
    }

    public List<OneTouchDevice> getScannedDevices() {
        return glucoList;
    }

    public MutableLiveData<Boolean> getScanning() {
        return isScanning;
    }

    public MutableLiveData<Boolean> getUpdateList() {
        return updateList;
    }
}
