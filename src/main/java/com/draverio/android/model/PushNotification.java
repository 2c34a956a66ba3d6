/*
 * Holds one notification record as Gson reads it from JSON, and lets it pass between Android
 * components as a Parcelable. CREATOR and the Parcel constructor rebuild an instance from the
 * exact field sequence that writeToParcel emits, so the two must list the fields in the same order
 * with matching read and write calls. getTitle and getDescription choose the text shown: type 24
 * uses fixed weekly-report resource strings, and every other type localizes subject or body.
 * getWeeklyReport parses the localized body as JSON, and toNotificationMessage hands the whole
 * object to NotificationMessage.
 */
package com.draverio.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.draverio.android.R;
import com.draverio.android.data.Noti;
import com.draverio.android.features.notifications.model.WeeklyReport;
import com.draverio.android.utils.JsonUtil;
import com.draverio.android.utils.LocaleManager;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PushNotification implements Parcelable {
    /**
     * Android unmarshals instances through CREATOR. createFromParcel delegates to the protected
     * Parcel constructor, and newArray only allocates an array of nulls of the requested size.
     */
    public static final Creator<PushNotification> CREATOR = new Creator<PushNotification>() {
        @Override
        public PushNotification createFromParcel(Parcel source) {
            return new PushNotification(source);
        }

        @Override
        public PushNotification[] newArray(int size) {
            return new PushNotification[size];
        }
    };
    /**
     * Each field maps to the JSON key of the same name, and a key absent from the JSON leaves its
     * field null. The fields are public and also have getters and setters.
     */
    @SerializedName("updatedBy")
    @Expose
    public Integer updatedBy;
    @SerializedName("updatedAt")
    @Expose
    public String updatedAt;
    /**
     * subject and body are LocalizedText objects, written as nested Parcelables rather than
     * values. getTitle and getDescription call localize() on them.
     */
    @SerializedName("subject")
    @Expose
    public LocalizedText subject;
    @SerializedName("status")
    @Expose
    public Integer status;
    @SerializedName("senderProfileImageURL")
    @Expose
    public String senderProfileImageURL;
    @SerializedName("url")
    @Expose
    public String url;
    @SerializedName("senderName")
    @Expose
    public String senderName;
    @SerializedName("recipientId")
    @Expose
    public Integer recipientId;
    @SerializedName("patientId")
    @Expose
    public Integer patientId;
    /**
     * messageType selects the icon through Noti.getImage. When it equals 24, it also selects the
     * fixed weekly-report title and description.
     */
    @SerializedName("messageType")
    @Expose
    public Integer messageType;
    @SerializedName("language")
    @Expose
    public String language;
    @SerializedName("itemId")
    @Expose
    public Integer itemId;
    @SerializedName("itemDetail")
    @Expose
    public String itemDetail;
    @SerializedName("isStarred")
    @Expose
    public Boolean isStarred;
    @SerializedName("isPinned")
    @Expose
    public Boolean isPinned;
    @SerializedName("id")
    @Expose
    public Integer id;
    @SerializedName("createdBy")
    @Expose
    public Integer createdBy;
    @SerializedName("createdAt")
    @Expose
    public String createdAt;
    @SerializedName("body")
    @Expose
    public LocalizedText body;
    @SerializedName("bmGroupId")
    @Expose
    public Integer bmGroupId;

    /**
     * Passes this object itself to the NotificationMessage constructor, so what is copied or kept
     * is decided there.
     */
    public NotificationMessage toNotificationMessage() {
        return new NotificationMessage(this);
    }

    public int getImage() {
        return Noti.getImage(messageType);
    }

    /**
     * The null check comes first, so a missing messageType is treated as an ordinary message
     * instead of failing on unboxing. For example, type 24 returns the weekly_report_ready string,
     * while type 3 returns subject.localize(), which throws NullPointerException if subject is
     * null.
     */
    public String getTitle() {
        return (messageType != null && messageType == 24) ? LocaleManager.getString(R.string.weekly_report_ready)
                : subject.localize();
    }

    /**
     * Works like getTitle. Type 24 gives the see_weekly_summary string, and any other or null type
     * gives body.localize(), so body must be non-null in that case.
     */
    public String getDescription() {
        return (messageType != null && messageType == 24) ? LocaleManager.getString(R.string.see_weekly_summary)
                : body.localize();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue tags each Integer, Boolean or String with its type, so nulls survive the
        // round trip. The constructor must read the values back in this same order.
        dest.writeValue(this.updatedBy);
        dest.writeValue(this.updatedAt);
        // writeParcelable records the class name before the contents, so a null subject can also
        // be written and read back.
        dest.writeParcelable(this.subject, flags);
        dest.writeValue(this.status);
        // writeString accepts null and is paired with readString in the constructor.
        dest.writeString(this.senderProfileImageURL);
        dest.writeString(this.url);
        dest.writeString(this.senderName);
        dest.writeValue(this.recipientId);
        dest.writeValue(this.patientId);
        dest.writeValue(this.messageType);
        dest.writeString(this.language);
        dest.writeValue(this.itemId);
        dest.writeString(this.itemDetail);
        dest.writeValue(this.isStarred);
        dest.writeValue(this.isPinned);
        dest.writeValue(this.id);
        dest.writeValue(this.createdBy);
        dest.writeValue(this.createdAt);
        dest.writeParcelable(this.body, flags);
        dest.writeValue(this.bmGroupId);
    }

    /**
     * Used where Gson or the setters fill the fields; every field starts null.
     */
    public PushNotification() {
    }

    /**
     * Reads the fields in exactly the sequence writeToParcel wrote them. Swapping two lines in
     * either method would assign values to the wrong fields or fail the casts.
     */
    protected PushNotification(Parcel in) {
        this.updatedBy = (Integer) in.readValue(Integer.class.getClassLoader());
        this.updatedAt = (String) in.readValue(Long.class.getClassLoader());
        // The LocalizedText class loader is passed so that readParcelable can find its CREATOR.
        this.subject = in.readParcelable(LocalizedText.class.getClassLoader());
        this.status = (Integer) in.readValue(Integer.class.getClassLoader());
        this.senderProfileImageURL = in.readString();
        this.url = in.readString();
        this.senderName = in.readString();
        this.recipientId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.patientId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.messageType = (Integer) in.readValue(Integer.class.getClassLoader());
        this.language = in.readString();
        this.itemId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.itemDetail = in.readString();
        this.isStarred = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.isPinned = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.id = (Integer) in.readValue(Integer.class.getClassLoader());
        this.createdBy = (Integer) in.readValue(Integer.class.getClassLoader());
        this.createdAt = (String) in.readValue(Long.class.getClassLoader());
        this.body = in.readParcelable(LocalizedText.class.getClassLoader());
        this.bmGroupId = (Integer) in.readValue(Integer.class.getClassLoader());
    }


    /**
     * Treats the localized body text as JSON and parses it into a WeeklyReport. It calls getBody()
     * without a null check, so body must be set.
     */
    public WeeklyReport getWeeklyReport() {
        return JsonUtil.fromJson(getBody().localize(), WeeklyReport.class);
    }

    public Integer getBmGroupId() {
        return bmGroupId;
    }

    public LocalizedText getBody() {
        return body;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public Integer getCreatedBy() {
        return createdBy;
    }

    public Integer getId() {
        return id;
    }

    public Boolean getIsPinned() {
        return isPinned;
    }

    public Boolean getIsStarred() {
        return isStarred;
    }

    public String getItemDetail() {
        return itemDetail;
    }

    public Integer getItemId() {
        return itemId;
    }

    public String getLanguage() {
        return language;
    }

    public Integer getMessageType() {
        return messageType;
    }

    public Integer getPatientId() {
        return patientId;
    }

    public Integer getRecipientId() {
        return recipientId;
    }

    public String getSenderName() {
        return senderName;
    }

    public String getSenderProfileImageURL() {
        return senderProfileImageURL;
    }

    public Integer getStatus() {
        return status;
    }

    public LocalizedText getSubject() {
        return subject;
    }

    /**
     * Returns createdAt unchanged, the same value as getCreatedAt.
     */
    public String getTime() {
        return createdAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public Integer getUpdatedBy() {
        return updatedBy;
    }

    public String getUrl() {
        return url;
    }

    public void setBmGroupId(Integer bmGroupId) {
        this.bmGroupId = bmGroupId;
    }

    public void setBody(LocalizedText body) {
        this.body = body;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setCreatedBy(Integer createdBy) {
        this.createdBy = createdBy;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setIsPinned(Boolean isPinned) {
        this.isPinned = isPinned;
    }

    public void setIsStarred(Boolean isStarred) {
        this.isStarred = isStarred;
    }

    public void setItemDetail(String itemDetail) {
        this.itemDetail = itemDetail;
    }

    public void setItemId(Integer itemId) {
        this.itemId = itemId;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setMessageType(Integer messageType) {
        this.messageType = messageType;
    }

    public void setPatientId(Integer patientId) {
        this.patientId = patientId;
    }

    public void setRecipientId(Integer recipientId) {
        this.recipientId = recipientId;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    public void setSenderProfileImageURL(String senderProfileImageURL) {
        this.senderProfileImageURL = senderProfileImageURL;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setSubject(LocalizedText subject) {
        this.subject = subject;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setUpdatedBy(Integer updatedBy) {
        this.updatedBy = updatedBy;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
