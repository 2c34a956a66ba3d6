/*
 * Holds one lab-test record that Gson fills from JSON by the serialized names on its fields. Each
 * getter returns its field as stored, and the download address is built from the network base URL.
 */
package com.draverio.android.features.labtests.model;

import com.draverio.android.network.Network;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A lab test the patient added: its type, date, note and the uploaded file.
 */
public class LabTest {
    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("fileType")
    @Expose
    private String fileType;
    @SerializedName("fileDate")
    @Expose
    private Long fileDate;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("fileName")
    @Expose
    private String fileName;
    @SerializedName("filePath")
    @Expose
    private String filePath;

    /**
     * Prefixes the stored relative path with Network.getBaseUrl(). A null filePath gives the base
     * URL followed by the text "null", as Java string concatenation does.
     */
    public String getFilePathForDownload() {
        return Network.getBaseUrl() + filePath;
    }

    public int getId() {
        return id;
    }

    public String getFileType() {
        return fileType;
    }

    /**
     * This is a boxed Long, so it is null when the JSON has no fileDate, and unboxing it without a
     * check throws.
     */
    public Long getFileDate() {
        return fileDate;
    }

    public String getDescription() {
        return description;
    }

    public String getFileName() {
        return fileName;
    }
}
