/*
 * Sends the registration request on AsyncTask's background thread and reports on the main thread.
 * execute takes the app id, the MAC and the model id in that order. doInBackground sends them
 * through ApiClient.registerDevice and unpacks the answer. onPostExecute maps a null answer to
 * ERROR_REGISTER_DEVICE and any other answer to OK.
 */
package com.qn.device.out;

import com.qn.device.constant.CheckStatus;
import com.qn.device.listener.QNResultCallback;
import com.yl.pack.YLPacker;

import java.io.IOException;
import java.util.List;

import sdk.internal.core.util.ApiAsyncTask;
import sdk.network.nit.ApiClient;

/**
 * Registers a Wi-Fi scale with the vendor server (params: app id, MAC, model id). A MAC whose
 * registration answer could be read is added to the list; anything else reports
 * ERROR_REGISTER_DEVICE.
 */
class RegisterDeviceTask extends ApiAsyncTask<String, Integer, String, QNBleApi> {
    private final QNResultCallback callback;
    private final List<String> registeredMacs;
    /**
     * Written in doInBackground and read in onPostExecute. AsyncTask always runs the second step
     * after the first, so the value read is the MAC of this run.
     */
    private String mac;

    RegisterDeviceTask(QNBleApi api, QNResultCallback callback, List<String> registeredMacs) {
        super(api);
        this.callback = callback;
        this.registeredMacs = registeredMacs;
    }

    @Override
    protected void onPreExecute(QNBleApi api) {
    }

    @Override
    protected String doInBackground(QNBleApi api, String... params) {
        mac = params[1];
        try {
            return YLPacker.unpack(ApiClient.registerDevice(params[0], params[1], params[2]));
        } catch (IOException e) {
            // An IOException from the call becomes a null answer, and onPostExecute reports a null
            // answer as a registration error.
            return null;
        }
    }

    @Override
    protected void onPostExecute(QNBleApi api, String answer) {
        CheckStatus status = answer == null ? CheckStatus.ERROR_REGISTER_DEVICE : CheckStatus.OK;
        if (answer != null) {
            // The list belongs to the caller and is changed on the main thread before the
            // callback, so the callback already finds the MAC in it. Registering the same MAC
            // twice adds it twice.
            registeredMacs.add(mac);
        }
        callback.onResult(status.getCode(), status.getMsg());
    }
}
