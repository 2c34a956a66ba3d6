/*
 * Sends SDK initialization and device registration requests to a remote server over HTTP POST.
 * Each request builds a parameter map, flattens it to a JSON object of string values, passes that
 * through YLPacker.pack and sends the result as a plain-text body. The response body is returned
 * as a UTF-8 string. Connections are wrapped by Firebase Performance monitoring, and any failure
 * is printed and rethrown to the caller.
 */
package sdk.network.nit;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.yl.pack.YLPacker;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import sdk.network.util.QNLogger;

/**
 * http工具类
 *
 * Description: SDK API调用帮助类
 */
public class ApiClient {

    /**
     * Read once at class load: if the draverio.server system property is set, requests go through
     * that server with a fixed path suffix appended; otherwise the default host is used.
     */
    private static String baseUrl = System.getProperty("draverio.server") == null ? "https://sdk.vendor.example/" : System.getProperty("draverio.server") + "ext/sdk.vendor.example/";

    private static String buildUrl(String url) {
        return baseUrl + url;
    }


    public static String initSdk(String businessAppId) throws IOException {
        Map<String, Object> params = new HashMap<>();
        // The reported SDK version is a fixed literal sent with every init request.
        String currentSdkVersion = "0.1.0";
        params.put("business_app_id", businessAppId);
        params.put("current_sdk_version", currentSdkVersion);
        QNLogger.d("QNNetUtils", "请求参数:", businessAppId + ";" + currentSdkVersion);
        return post(buildUrl("/open_api/sdk/init"), params);
    }

    public static String registerDevice(String appId, String mac, String internalModel) throws IOException {
        Map<String, Object> params = new HashMap<>();
        params.put("appid", appId);
        params.put("mac", mac);
        params.put("internal_model", internalModel);
        QNLogger.d("QNNetUtils", "请求参数:", appId + ";" + mac + ";" + internalModel);
        return post(buildUrl("open_api/sdk/register_device"), params);
    }

    /**
     * Posts the packed parameters as plain text and returns the response body.
     */
    public static String post(String url, Map<String, Object> params) throws IOException {
        try {
            HttpURLConnection conn = (HttpURLConnection) FirebasePerfUrlConnection.instrument(new URL(url)
                    .openConnection());
            conn.setDoOutput(true);
            conn.setDoInput(true);
            // Allows 30 seconds to connect and 10 seconds per read before a timeout exception is
            // thrown.
            conn.setConnectTimeout(30 * 1000);
            conn.setReadTimeout(10 * 1000);
            conn.setRequestMethod("POST");
            conn.setRequestProperty("Content-type", "text/plain");
            OutputStream out = conn.getOutputStream();
            // The JSON is packed before sending, so the server receives YLPacker output rather
            // than raw JSON.
            String encryptParams = packParams(params);
            QNLogger.d("QNNetUtils", "请求参数加密:", encryptParams);
            out.write(encryptParams.getBytes("UTF-8"));
            out.flush();
            out.close();
            InputStream is = conn.getInputStream();
            byte[] data = readAll(is);
            String result = new String(data, "UTF-8");
            return result;
        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        }
    }

    /**
     * Entries with null values are dropped, and every other value is sent as its toString(), so
     * {mac: "AA", x: null} becomes {"mac":"AA"} before packing.
     */
    static String packParams(Map<String, Object> params) {
        JSONObject jsonObject = new JSONObject();
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            if (entry.getValue() == null) {
                continue;
            }
            try {
                jsonObject.put(entry.getKey(), entry.getValue().toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return YLPacker.pack(jsonObject.toString());
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bout = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int len = 0;
        // Copies up to 1024 bytes per read until read() returns -1 at end of stream.
        while (-1 != (len = in.read(buffer))) {
            bout.write(buffer, 0, len);
        }
        byte[] ret = bout.toByteArray();
        bout.close();
        // Closes the caller's input stream as well, so it must not be reused after this returns.
        in.close();
        return ret;
    }

}
