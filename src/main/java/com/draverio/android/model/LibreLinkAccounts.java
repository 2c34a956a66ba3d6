/*
 * Holds one linked glucose account for a user as Gson reads it from JSON: a numeric account id,
 * the user id as a string, two email fields and a practice id. Fields map by their @SerializedName
 * keys only and carry no @Expose, unlike the other models here. The class has no logic; the
 * getters and setters pass values straight through.
 */
package com.draverio.android.model;

import com.google.gson.annotations.SerializedName;

public class LibreLinkAccounts {

    @SerializedName("libreLinkUpAccountId")
    private int libreLinkUpAccountId;
    @SerializedName("userId")
    private String userId;
    @SerializedName("libreLinkLoginEmailId")
    private String libreLinkLoginEmailId;
    @SerializedName("libreLinkUpEmail")
    private String libreLinkUpEmail;
    @SerializedName("libreViewDubaiPracticeId")
    private String libreViewDubaiPracticeId;

    public String getLibreLinkLoginEmailId() {
        return libreLinkLoginEmailId;
    }

    public int getLibreLinkUpAccountId() {
        return libreLinkUpAccountId;
    }

    public String getLibreLinkUpEmail() {
        return libreLinkUpEmail;
    }

    public String getLibreViewDubaiPracticeId() {
        return libreViewDubaiPracticeId;
    }

    public String getUserId() {
        return userId;
    }

    public void setLibreLinkLoginEmailId(String libreLinkLoginEmailId) {
        this.libreLinkLoginEmailId = libreLinkLoginEmailId;
    }

    public void setLibreLinkUpAccountId(int libreLinkUpAccountId) {
        this.libreLinkUpAccountId = libreLinkUpAccountId;
    }

    public void setLibreLinkUpEmail(String libreLinkUpEmail) {
        this.libreLinkUpEmail = libreLinkUpEmail;
    }

    public void setLibreViewDubaiPracticeId(String libreViewDubaiPracticeId) {
        this.libreViewDubaiPracticeId = libreViewDubaiPracticeId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
