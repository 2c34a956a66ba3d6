/*
 * Request body for fetching notification messages. Each field carries its JSON key in
 * @SerializedName and is marked @Expose for Gson configurations that serialize only exposed
 * fields. Callers fill it through the setters before it is serialized, and the getters only read
 * back. The boxed fields stay null until a setter is called, except messageTypes and
 * unreadCountRequired, which start with defaults.
 */
package com.draverio.android.features.notifications.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NotificationMesssagesRequestModel {
    @Expose
    @SerializedName("fromDate")
    private Long fromDate;
    @Expose
    @SerializedName("isPinned")
    private Boolean isPinned;
    @Expose
    @SerializedName("isStarred")
    private Boolean isStarred;
    @Expose
    @SerializedName("itemId")
    private Integer itemId;
    @Expose
    @SerializedName("language")
    private String language;
    /**
     * Defaults to a fixed list of type codes, so a request built without calling setMessageTypes
     * still filters by type.
     */
    @Expose
    @SerializedName("messageTypes")
    private int[] messageTypes = new int[]{1, 2, 3, 4, 5, 6, 8, 9, 10, 11, 13, 14, 15, 16, 18, 20, 21, 22, 23, 24, 29, 30, 31, 32, 33};
    @Expose
    @SerializedName("recipientId")
    private Integer recipientId;
    @Expose
    @SerializedName("status")
    private Integer status;
    @Expose
    @SerializedName("toDate")
    private Long toDate;
    /**
     * Starts as true, so unread counts are requested unless a caller sets false or null.
     */
    @Expose
    @SerializedName("unreadCountRequired")
    private Boolean unreadCountRequired = true;

    public Long getFromDate() {
        return this.fromDate;
    }

    public Boolean getIsPinned() {
        return this.isPinned;
    }

    public Boolean getIsStarred() {
        return this.isStarred;
    }

    public Integer getItemId() {
        return this.itemId;
    }

    public String getLanguage() {
        return this.language;
    }

    /**
     * Returns the field's own array, so changing its elements changes what this request will send.
     */
    public int[] getMessageTypes() {
        return this.messageTypes;
    }

    public Integer getRecipientId() {
        return this.recipientId;
    }

    public Integer getStatus() {
        return this.status;
    }

    public Long getToDate() {
        return this.toDate;
    }

    public Boolean getUnreadCountRequired() {
        return this.unreadCountRequired;
    }

    public void setFromDate(Long fromDate) {
        this.fromDate = fromDate;
    }

    public void setIsPinned(Boolean isPinned) {
        this.isPinned = isPinned;
    }

    public void setIsStarred(Boolean isStarred) {
        this.isStarred = isStarred;
    }

    public void setItemId(Integer itemId) {
        this.itemId = itemId;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    /**
     * Stores the given array without copying it, and passing null drops the default list.
     */
    public void setMessageTypes(int[] messageTypes) {
        this.messageTypes = messageTypes;
    }

    public void setRecipientId(Integer recipientId) {
        this.recipientId = recipientId;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setToDate(Long toDate) {
        this.toDate = toDate;
    }

    public void setUnreadCountRequired(Boolean unreadCountRequired) {
        this.unreadCountRequired = unreadCountRequired;
    }
}
