/*
 * Carries one chat message from JSON (sender, channel, message id and text, plus a notification
 * type), and Android can pass it between components as a Parcelable. writeToParcel, readFromParcel
 * and the Parcel constructor all move the seven strings in one fixed order. CREATOR rebuilds
 * instances through that constructor, so these three must always be changed together.
 */
package com.draverio.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StreamMessage implements Parcelable {
    @Expose
    @SerializedName("channel_id")
    private String channelId;

    @Expose
    @SerializedName("channel_type")
    private String channelType;

    @Expose
    @SerializedName("message_id")
    private String messageId;

    @Expose
    @SerializedName("message_text")
    private String messageText;

    @Expose
    @SerializedName("notification_type")
    private String notificationType;

    @Expose
    @SerializedName("sender_id")
    private String senderId;

    @Expose
    @SerializedName("sender_name")
    private String senderName;


    /**
     * Sets six of the seven fields; notificationType stays null until setNotificationType is
     * called or a parcel or JSON supplies it.
     */
    public StreamMessage(String senderId, String senderName, String channelId, String channelType, String messageId, String messageText) {
        this.messageText = messageText;
        this.messageId = messageId;
        this.channelType = channelType;
        this.channelId   = channelId;
        this.senderName  = senderName;
        this.senderId    = senderId;
    }


    /**
     * Returns 0 because only strings are written, with no file descriptors that would call for the
     * CONTENTS_FILE_DESCRIPTOR flag.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes in the order notificationType, messageText, messageId, channelType, channelId,
     * senderName, senderId. A Parcel stores no field names, so readers must take the values back
     * in exactly this order; null strings come back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.notificationType);
        dest.writeString(this.messageText);
        dest.writeString(this.messageId);
        dest.writeString(this.channelType);
        dest.writeString(this.channelId);
        dest.writeString(this.senderName);
        dest.writeString(this.senderId);
    }

    /**
     * Unlike the constructor, fills an existing instance, overwriting all seven fields with
     * strings read in the writeToParcel order.
     */
    public void readFromParcel(Parcel source) {
        this.notificationType = source.readString();
        this.messageText = source.readString();
        this.messageId = source.readString();
        this.channelType = source.readString();
        this.channelId = source.readString();
        this.senderName = source.readString();
        this.senderId = source.readString();
    }


    /**
     * Called by CREATOR. Reading out of order would swap values silently: exchanging two reads
     * would, for example, put the message id into channelType.
     */
    protected StreamMessage(Parcel in) {
        this.notificationType = in.readString();
        this.messageText = in.readString();
        this.messageId = in.readString();
        this.channelType = in.readString();
        this.channelId = in.readString();
        this.senderName = in.readString();
        this.senderId = in.readString();
    }
    /**
     * Android's Parcelable contract looks for this public static field named CREATOR; newArray
     * returns an array of nulls of the requested size.
     */
    public static final Creator<StreamMessage> CREATOR = new Creator<StreamMessage>() {
        @Override
        public StreamMessage createFromParcel(Parcel source) {
            return new StreamMessage(source);
        }

        @Override
        public StreamMessage[] newArray(int size) {
            return new StreamMessage[size];
        }
    };

    public String getChannelId() {
        return channelId;
    }

    public String getChannelType() {
        return channelType;
    }

    public String getMessageId() {
        return messageId;
    }

    public String getMessageText() {
        return messageText;
    }

    public String getNotificationType() {
        return notificationType;
    }

    public String getSenderId() {
        return senderId;
    }

    public String getSenderName() {
        return senderName;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setChannelType(String channelType) {
        this.channelType = channelType;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public void setMessageText(String messageText) {
        this.messageText = messageText;
    }

    public void setNotificationType(String notificationType) {
        this.notificationType = notificationType;
    }

    public void setSenderId(String senderId) {
        this.senderId = senderId;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }
}
