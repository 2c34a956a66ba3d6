/*
 * Gson reads the "clients" array of strings into this list. It is null if the key is missing, so
 * callers must handle null before iterating.
 */
package com.draverio.android.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Remote Config list of clients that may open the B2B deep link.
 */
public class DeeplinkClients {
    @SerializedName("clients")
    @Expose
    private List<String> clients;

    public List<String> getClients() {
        return clients;
    }
}
