/*
 * Static settings shared by every caller in the process. update copies the app id, the timestamp
 * and the models from a parsed FileData, and leaves fmf and the two switches as they were.
 */
package sdk.network.nit;

import com.qn.device.bean.FileData;

import java.util.ArrayList;
import java.util.List;

/**
 * Settings taken from the last accepted init file. Until a file is accepted the app id is empty,
 * no model is authorised and every feature switch is off.
 */
public class ConfigSwitch {
    public static String appId = "";
    public static long updateTimeStamp;
    public static int fmf;
    /**
     * Public and reassignable. update replaces the list object rather than changing it, so a
     * caller holding the old list keeps the old models.
     */
    public static List<FileData.ModelsBean> models = new ArrayList<>();

    private static boolean resEncryptEnabled;
    private static boolean physiqueEnabled;

    public static void update(FileData fileData) {
        // A null fileData throws NullPointerException here, before any field has changed.
        appId = fileData.getAppId();
        updateTimeStamp = fileData.getUpdateTimeStamp();
        // A null model list becomes a new empty list, so update never leaves models null.
        models = fileData.getModels() != null ? fileData.getModels() : new ArrayList<>();
    }

    public static boolean isResEncryptEnabled() {
        return resEncryptEnabled;
    }

    public static boolean isPhysiqueEnabled() {
        return physiqueEnabled;
    }
}
