/*
 * Models one chat message as exchanged in JSON, and turns an outgoing photo message into multipart
 * form fields. A message is text, an image (type 2) or a voice note (type 4). The display getters
 * pick the caption or the unescaped body by that type and map attachment names to file URLs.
 * Sender and send time default to the current patient and the moment of construction. Equality and
 * hashing use the displayed body, while ordering uses the send time.
 */
package com.draverio.android.features.chat.model;

import com.draverio.android.R;
import com.draverio.android.app.AppState;
import com.draverio.android.network.Network;
import com.draverio.android.utils.DateTimeUtils;
import com.draverio.android.utils.LocaleManager;
import com.draverio.android.utils.StringUtil;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.File;
import java.io.Serializable;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.apache.commons.lang.StringEscapeUtils;

public class Chat implements Comparable<Chat>, Serializable {
    @Expose
    @SerializedName("body")
    private String body;
    @Expose
    @SerializedName("caption")
    private String caption;
    @Expose
    @SerializedName("conversationId")
    private Integer conversationId;
    @Expose
    @SerializedName("imageData")
    MultipartBody.Part imageData = null;
    @Expose
    @SerializedName("isRead")
    private boolean isRead;
    @Expose
    @SerializedName("messageId")
    private Integer messageId = -1;
    @Expose
    @SerializedName("messageType")
    private Integer messageType;
    @Expose
    @SerializedName("readTime")
    private Long readTime;
    @Expose
    @SerializedName("receiver")
    private Integer receiver;
    /**
     * Filled when the object is built, so a new outgoing message is from the current patient
     * unless setSender changes it.
     */
    @Expose
    @SerializedName("sender")
    private Integer sender = AppState.getPatientId();
    /**
     * Epoch milliseconds at construction time; compareTo orders messages by this value.
     */
    @Expose
    @SerializedName("sentDate")
    private Long sentDate = Calendar.getInstance().getTimeInMillis();
    @Expose
    @SerializedName("thumbnail")
    private String thumbnail;

    /**
     * Builds the text form fields plus the image file entry for a photo upload. The body field
     * carries the file name, the message type is fixed at 2 (image) and isRead is fixed at true,
     * whatever this object holds.
     */
    public Map<String, RequestBody> getPartBody(File fileData) {
        Map<String, RequestBody> map = new HashMap<>();

        map.put("body", toRequestBody(fileData.getName()));
        map.put("caption", toRequestBody(caption));
        map.put("sender", toRequestBody(String.valueOf(sender)));
        map.put("sentDate", toRequestBody(String.valueOf(sentDate)));
        map.put("receiver", toRequestBody(String.valueOf(receiver)));
        map.put("conversationId", toRequestBody(String.valueOf(conversationId)));
        map.put("messageType", toRequestBody(String.valueOf(2)));
        map.put("isRead", toRequestBody("true"));

        // The key carries the filename so the part is sent as a file upload
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), fileData);
        map.put("imageData\"; filename=\"" + fileData.getName() + "\"", requestBody);
        return map;
    }

    /**
     * Addresses the message to the conversation's fromId; sender and sentDate keep their field
     * defaults.
     */
    public Chat(Conversation conversation, String body, String caption, int messageType) {

        receiver = conversation.getFromId();
        conversationId = conversation.getConversationId();
        this.messageType = messageType;
        isRead = true;
        this.caption = caption;
        this.body = body;
    }

    public static RequestBody toRequestBody(String value) {
        return RequestBody.create(MediaType.parse("text/plain"), value);
    }

    public void setImageData(File mFile) {
        imageData = MultipartBody.Part.createFormData("file", mFile.getName(),
                RequestBody.create(MediaType.parse("image/*"), mFile));
    }

    public boolean isImage() {
        return messageType.intValue() == 2;
    }

    public boolean isVoiceNote() {
        return messageType.intValue() == 4;
    }

    /**
     * Turns the stored file name into a path before building the URL, e.g. photo.jpg becomes
     * photo/jpg and x.jpeg becomes x/jpeg. Every occurrence is replaced, not just the ending. An
     * empty or null body gives an empty string.
     */
    public String getImage() {
        if (!StringUtil.isNullOrEmpty(body)) {
            String imageUrl = body.replace(".png", "/png");
            imageUrl = imageUrl.replace(".jpg", "/jpg");
            imageUrl = imageUrl.replace(".jpeg", "/jpeg");
            return Network.getFileURL(imageUrl);

        } else
            return "";
    }

    /**
     * Replaces every dot before building the URL, so note.aac becomes note/aac and a.b.aac becomes
     * a/b/aac.
     */
    public String getVoiceNote() {

        if (!StringUtil.isNullOrEmpty(body)) {
            String soundUrl = body.replace(".", "/");
            return Network.getFileURL(soundUrl);
        } else
            return "";
    }

    /**
     * True when no user info is loaded, or when the logged-in patient's id equals sender.
     */
    public boolean isPatientMessage() {
        return AppState.getUserInfo() == null ||
                AppState.getUserInfo().getPatient().getId() == sender.intValue();
    }

    public String getCaption() {
        return StringEscapeUtils.unescapeJava(caption);
    }

    /**
     * Text messages show the unescaped body; images and voice notes show the unescaped caption, or
     * an empty string when there is none. Any exception, including one from a null messageType in
     * the type check, falls back to the raw body.
     */
    public String getBody() {

        try {
            if (isImage() || isVoiceNote()) {
                return ((StringUtil.isNullOrEmpty(caption) ? "" : StringEscapeUtils.unescapeJava(caption)));
            }
            return StringEscapeUtils.unescapeJava(body);
        } catch (Exception e) {
            return body;
        }
    }

    /**
     * Preview text for a conversation list. Voice notes give the localized voice note label, and
     * images give the caption or the localized photo label. Anything else gives the unescaped
     * body, with the raw body returned on any exception.
     */
    public String getLastMessageBody() {

        try {
            if (isImage() || isVoiceNote()) {
                if (isVoiceNote()) {
                    return LocaleManager.getString(R.string.voice_note);
                }
                return (isImage() ? ((StringUtil.isNullOrEmpty(caption) ? LocaleManager.getString(R.string.photo) : StringEscapeUtils.unescapeJava(caption))) : StringEscapeUtils.unescapeJava(body));
            }
            return StringEscapeUtils.unescapeJava(body);
        } catch (Exception e) {
            return body;
        }
    }

    public String getDate() {
        return DateTimeUtils.formatTime(sentDate);
    }

    /**
     * Two messages are equal when their displayed text matches, so distinct messages with the same
     * text or caption count as equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Chat chat = (Chat) o;
        return Objects.equals(getBody(), chat.getBody());
    }

    @Override
    public int hashCode() {
        return Objects.hash(getBody());
    }

    @Override
    public int compareTo(Chat o) {
        return getSentDate().compareTo(o.getSentDate());
    }

    public Integer getConversationId() {
        return conversationId;
    }

    public MultipartBody.Part getImageData() {
        return imageData;
    }

    public boolean getIsRead() {
        return isRead;
    }

    public Integer getMessageId() {
        return messageId;
    }

    public Integer getMessageType() {
        return messageType;
    }

    public Long getReadTime() {
        return readTime;
    }

    public Integer getReceiver() {
        return receiver;
    }

    public Integer getSender() {
        return sender;
    }

    public Long getSentDate() {
        return sentDate;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    public void setConversationId(Integer conversationId) {
        this.conversationId = conversationId;
    }

    public void setImageData(MultipartBody.Part imageData) {
        this.imageData = imageData;
    }

    public void setIsRead(boolean isRead) {
        this.isRead = isRead;
    }

    public void setMessageId(Integer messageId) {
        this.messageId = messageId;
    }

    public void setMessageType(Integer messageType) {
        this.messageType = messageType;
    }

    public void setReadTime(Long readTime) {
        this.readTime = readTime;
    }

    public void setReceiver(Integer receiver) {
        this.receiver = receiver;
    }

    public void setSender(Integer sender) {
        this.sender = sender;
    }

    public void setSentDate(Long sentDate) {
        this.sentDate = sentDate;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }
}
