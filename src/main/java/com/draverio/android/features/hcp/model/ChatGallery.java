package com.draverio.android.features.hcp.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class ChatGallery {
    @SerializedName("files")
    @Expose
    private List<String> files;
}
