/*
 * Rebuilds the inputs of a body-composition calculation from packed measurement strings. Each hmac
 * is unpacked with YLPacker into JSON, which gives the device (model and MAC) or the
 * eight-electrode resistances. The algorithm comes from AlgorithmMatcher, and the device's default
 * is used when the match gives no choice of its own.
 */
package com.qn.device.out;

import android.text.TextUtils;
import android.util.Pair;

import com.dravanex.scale.model.BleUser;
import com.dravanex.scale.model.EightResistanceData;
import com.yl.pack.YLPacker;

import org.json.JSONException;
import org.json.JSONObject;

import sdk.network.nit.AlgorithmMatcher;

/**
 * Helpers for recomputing a measurement from its hmac.
 */
class ScaleHelper {

    static QNBleDevice parseDevice(String hmac) throws JSONException {
        JSONObject json = new JSONObject(YLPacker.unpack(hmac));
        // getString throws JSONException when model_id is missing, while optString does not throw
        // for a missing mac. So only the model is required.
        return new QNBleDevice().withModelAndMac(json.getString("model_id"), json.optString("mac"));
    }

    static BleUser toBleUser(QNUser user, boolean userScale) {
        return user.toBleUser(user, userScale);
    }

    /**
     * The user's algorithm, or the device's own when the match gives 0 or 10.
     */
    static int calcMethod(QNUser user, QNBleDevice device) {
        int method = AlgorithmMatcher.match(user.getUserShape(), user.getUserGoal());
        // Example: a match of 0 or 10 with a device default of 3 gives 3, and a match of 5 gives
        // 5. A -1 is neither 0 nor 10, so it is returned unchanged.
        return method == 0 || method == 10 ? device.getDefaultAlgorithm() : method;
    }

    /**
     * This measurement's resistances and the previous eight-electrode ones (all 0 without a
     * previous hmac).
     */
    static Pair<EightResistanceData, EightResistanceData> buildResistancePair(String hmac, String lastHmac) throws JSONException {
        EightResistanceData current = new EightResistanceData(new JSONObject(YLPacker.unpack(hmac)));
        // A null or empty lastHmac gives an empty JSONObject instead of an unpack, so the first
        // measurement still gets a previous-data object. A non-empty string that is not JSON
        // throws JSONException.
        EightResistanceData last = new EightResistanceData(TextUtils.isEmpty(lastHmac) ? new JSONObject()
                : new JSONObject(YLPacker.unpack(lastHmac)));
        return new Pair<>(current, last);
    }
}
