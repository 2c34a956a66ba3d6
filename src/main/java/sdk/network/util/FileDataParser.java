/*
 * Turns unpacked init-file JSON into a FileData with Gson.
 */
package sdk.network.util;

import com.google.gson.Gson;
import com.qn.device.bean.FileData;

/**
 * Reads the unpacked init file JSON. Text that is missing or not JSON gives null.
 */
public class FileDataParser {
    public static FileData parse(String json) {
        if (json == null) {
            return null;
        }
        try {
            return new Gson().fromJson(json, FileData.class);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
