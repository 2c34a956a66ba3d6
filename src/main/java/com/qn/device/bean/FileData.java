/*
 * Read-only view of the unpacked init file. Getters expose the fields, but nothing in this class
 * assigns them, so the object must be populated from outside.
 */
package com.qn.device.bean;

import java.util.List;

/**
 * Content of the SDK init file once unpacked: the app id, the allowed package names (comma
 * separated) and the authorised scale models.
 */
public class FileData {
    private String appId;
    /**
     * All allowed package names are held in one string. Nothing here splits it, so callers must
     * split it on commas themselves.
     */
    private String packageNameArray;
    private int serverType;
    private long updateTimeStamp;
    private List<ModelsBean> models;

    public String getAppId() {
        return appId;
    }

    public String getPackageNameArray() {
        return packageNameArray;
    }

    public int getServerType() {
        return serverType;
    }

    public long getUpdateTimeStamp() {
        return updateTimeStamp;
    }

    public List<ModelsBean> getModels() {
        return models;
    }

    /**
     * Pairs a public model name with an internal one. Either may be null if the file lacks it.
     */
    public static class ModelsBean {
        private String model;
        private String internalModel;

        public String getModel() {
            return model;
        }

        public String getInternalModel() {
            return internalModel;
        }
    }
}
