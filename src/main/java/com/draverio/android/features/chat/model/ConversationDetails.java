/*
 * Carries the messages of one conversation, read from JSON under messageList, together with its
 * status-change time and thumbnail. getThumbnail joins the stored path to the network base URL, as
 * Conversation does.
 */
package com.draverio.android.features.chat.model;

import com.draverio.android.network.Network;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ConversationDetails {

    @Expose
    @SerializedName("changeStatusDate")
    private Long changeStatusDate;
    /**
     * Stays null when the JSON has no messageList; Chat's compareTo can order the list by send
     * time.
     */
    @Expose
    @SerializedName("messageList")
    private List<Chat> chatMessages;
    @Expose
    @SerializedName("thumbnail")
    private String thumbnail;

    public String getThumbnail() {
        return Network.getBaseUrl() + thumbnail;
    }

    public Long getChangeStatusDate() {
        return changeStatusDate;
    }

    public List<Chat> getChatMessages() {
        return chatMessages;
    }

    public void setChangeStatusDate(Long changeStatusDate) {
        this.changeStatusDate = changeStatusDate;
    }

    public void setChatMessages(List<Chat> chatMessages) {
        this.chatMessages = chatMessages;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }
}
