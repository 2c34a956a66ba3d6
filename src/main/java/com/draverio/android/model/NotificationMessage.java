/*
 * Holds one notification, received from the server as JSON or built from a PushNotification, and
 * passes it between Android components as a Parcelable. Display methods derive the icon, title,
 * description and time from the stored fields, and switch to fixed weekly-report strings when
 * messageType is 24. writeToParcel and the Parcel constructor share one field order, so any new
 * field must go into both at the same position. For weekly reports the body text carries JSON that
 * getWeeklyReport turns into a WeeklyReport.
 */
package com.draverio.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.draverio.android.R;
import com.draverio.android.data.Noti;
import com.draverio.android.features.notifications.model.WeeklyReport;
import com.draverio.android.utils.DateTimeUtils;
import com.draverio.android.utils.JsonUtil;
import com.draverio.android.utils.LocaleManager;
import com.draverio.android.utils.StringUtil;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Every field is a boxed type or an object reference, so any of them can be null, and the getters
 * return them as stored without defaults.
 */
public class NotificationMessage implements Parcelable {

    public Integer getBmGroupId() {
        return this.bmGroupId;
    }

    public LocalizedText getBody() {
        return this.body;
    }

    public Long getCreatedAt() {
        return this.createdAt;
    }

    public Integer getCreatedBy() {
        return this.createdBy;
    }

    public Integer getId() {
        return this.id;
    }

    public Boolean getIsPinned() {
        return this.isPinned;
    }

    public Boolean getIsStarred() {
        return this.isStarred;
    }

    public String getItemDetail() {
        return this.itemDetail;
    }

    public Integer getItemId() {
        return this.itemId;
    }

    public String getLanguage() {
        return this.language;
    }

    public Integer getMessageType() {
        return this.messageType;
    }

    public Integer getPatientId() {
        return this.patientId;
    }

    public Integer getRecipientId() {
        return this.recipientId;
    }

    public String getSenderName() {
        return this.senderName;
    }

    public String getSenderProfileImageURL() {
        return this.senderProfileImageURL;
    }

    public Integer getStatus() {
        return this.status;
    }

    public LocalizedText getSubject() {
        return this.subject;
    }

    public Long getUpdatedAt() {
        return this.updatedAt;
    }

    public Integer getUpdatedBy() {
        return this.updatedBy;
    }

    public String getUrl() {
        return this.url;
    }

    /**
     * Setters store the given value without checks, and null is accepted for every field.
     */
    public void setBmGroupId(Integer bmGroupId) {
        this.bmGroupId = bmGroupId;
    }

    public void setBody(LocalizedText body) {
        this.body = body;
    }

    public void setCreatedAt(Long createdAt) {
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

    public void setUpdatedAt(Long updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setUpdatedBy(Integer updatedBy) {
        this.updatedBy = updatedBy;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Copies every field from the push payload except createdAt and updatedAt, so those two stay
     * null and getTime returns an empty string unless setCreatedAt is called afterwards.
     */
    public NotificationMessage(PushNotification pushNotification) {
        this.updatedBy = pushNotification.updatedBy;
        this.subject = pushNotification.subject;
        this.status = pushNotification.status;
        this.senderProfileImageURL = pushNotification.senderProfileImageURL;
        this.url = pushNotification.url;
        this.senderName = pushNotification.senderName;
        this.recipientId = pushNotification.recipientId;
        this.patientId = pushNotification.patientId;
        this.messageType = pushNotification.messageType;
        this.language = pushNotification.language;
        this.itemId = pushNotification.itemId;
        this.itemDetail = pushNotification.itemDetail;
        this.isStarred = pushNotification.isStarred;
        this.isPinned = pushNotification.isPinned;
        this.id = pushNotification.id;
        this.createdBy = pushNotification.createdBy;
        this.body = pushNotification.body;
        this.bmGroupId = pushNotification.bmGroupId;
    }

    /**
     * Noti chooses the icon resource from messageType alone, so two messages of the same type
     * always share an icon.
     */
    public int getImage() {
        return Noti.getImage(messageType);
    }

    /**
     * Weekly reports get a fixed localized heading whatever their subject holds. Other types use
     * the subject in the current locale, and a null or empty localization falls back to the
     * tip-of-the-day string.
     */
    public String getTitle() {
        // message type 24 is the weekly report
        if(messageType != null && messageType.intValue() == 24)
            return LocaleManager.getString(R.string.weekly_report_ready);
        // For example, a subject that localizes to an empty string makes StringUtil.isNullOrEmpty
        // true, so the title becomes the tip_of_the_day string.
        return !StringUtil.isNullOrEmpty(subject.localize()) ? this.subject.localize() : LocaleManager.getString(R.string.tip_of_the_day);
    }

    /**
     * Mirrors getTitle: weekly reports show a fixed prompt to see the summary, because their body
     * holds JSON rather than readable text. Other types show the localized body, with no fallback
     * for empty text.
     */
    public String getDescription() {
        // message type 24 is the weekly report
        if(messageType != null && messageType.intValue() == 24)
            return LocaleManager.getString(R.string.see_weekly_summary);
        return this.body.localize();
    }

    /**
     * Formats createdAt through DateTimeUtils in the current locale, and returns an empty string
     * when the timestamp is null.
     */
    public String getTime() {
        return getCreatedAt() != null ? DateTimeUtils.formatDateWithLocale(getCreatedAt()) : "";
    }

    /**
     * Android uses CREATOR to rebuild instances, and arrays of them, from a Parcel.
     * createFromParcel hands the work to the protected Parcel constructor.
     */
    public static final Parcelable.Creator<NotificationMessage> CREATOR = new Parcelable.Creator<NotificationMessage>() {
        @Override
        public NotificationMessage createFromParcel(Parcel source) {
            return new NotificationMessage(source);
        }

        @Override
        public NotificationMessage[] newArray(int size) {
            return new NotificationMessage[size];
        }
    };

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue is used for the boxed fields because it records a type tag, so null Integer,
        // Long and Boolean values survive the round trip. The order of these writes is the format
        // that the Parcel constructor reads back.
        dest.writeValue(this.updatedBy);
        dest.writeValue(this.updatedAt);
        // LocalizedText is itself Parcelable, so subject and body are written as nested
        // parcelables with their class recorded.
        dest.writeParcelable(this.subject, flags);
        dest.writeValue(this.status);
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
     * This no-argument constructor leaves every field null and gives Gson a constructor to use
     * when it builds instances from JSON.
     */
    public NotificationMessage() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them. Swapping two reads of the
     * same kind would silently exchange their values, and a mismatch of kinds would misread the
     * stream or fail on a cast.
     */
    protected NotificationMessage(Parcel in) {
        this.updatedBy = (Integer) in.readValue(Integer.class.getClassLoader());
        this.updatedAt = (Long) in.readValue(Long.class.getClassLoader());
        // The LocalizedText class loader lets readParcelable find that class's CREATOR.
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
        this.createdAt = (Long) in.readValue(Long.class.getClassLoader());
        this.body = in.readParcelable(LocalizedText.class.getClassLoader());
        this.bmGroupId = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    @Expose
    @SerializedName("updatedBy")
    private Integer updatedBy;
    @Expose
    @SerializedName("updatedAt")
    private Long updatedAt;
    @Expose
    @SerializedName("subject")
    private LocalizedText subject;
    @Expose
    @SerializedName("status")
    private Integer status;
    @Expose
    @SerializedName("senderProfileImageURL")
    private String senderProfileImageURL;
    @Expose
    @SerializedName("url")
    private String url;
    @Expose
    @SerializedName("senderName")
    private String senderName;
    @Expose
    @SerializedName("recipientId")
    private Integer recipientId;
    @Expose
    @SerializedName("patientId")
    private Integer patientId;
    @Expose
    @SerializedName("messageType")
    private Integer messageType;
    @Expose
    @SerializedName("language")
    private String language;
    @Expose
    @SerializedName("itemId")
    private Integer itemId;
    @Expose
    @SerializedName("itemDetail")
    private String itemDetail;
    @Expose
    @SerializedName("isStarred")
    private Boolean isStarred;
    @Expose
    @SerializedName("isPinned")
    private Boolean isPinned;
    @Expose
    @SerializedName("id")
    private Integer id;
    @Expose
    @SerializedName("createdBy")
    private Integer createdBy;
    @Expose
    @SerializedName("createdAt")
    private Long createdAt;
    @Expose
    @SerializedName("body")
    private LocalizedText body;
    @Expose
    @SerializedName("bmGroupId")
    private Integer bmGroupId;

    /**
     * Parses the body text, localized for the current locale, as JSON into a WeeklyReport through
     * JsonUtil. It calls localize() on getBody(), so body must be non-null.
     */
    public WeeklyReport getWeeklyReport() {
        return JsonUtil.fromJson(getBody().localize(), WeeklyReport.class);
    }
}
