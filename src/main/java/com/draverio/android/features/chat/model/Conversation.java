/*
 * Holds one conversation's summary as read from JSON: the other party's name and contact details,
 * flags, dates and the last message. Besides plain accessors it derives display values. These are
 * a formatted last-message date, a thumbnail URL joined to the network base URL, an archived flag
 * from an integer code, and up to two name initials. Only the setters change state.
 */
package com.draverio.android.features.chat.model;

import com.draverio.android.network.Network;
import com.draverio.android.utils.DateTimeUtils;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Conversation implements Serializable {
    @Expose
    @SerializedName("changeStatusDate")
    private Long changeStatusDate;
    @Expose
    @SerializedName("chatStarted")
    private boolean chatStarted;
    @Expose
    @SerializedName("chatStartedDate")
    private Long chatStartedDate;
    @Expose
    @SerializedName("conversationId")
    private Integer conversationId;
    @Expose
    @SerializedName("createdDate")
    private Long createdDate;
    @Expose
    @SerializedName("email")
    private String email;
    @Expose
    @SerializedName("firstName")
    private String firstName;
    /**
     * The other party's id; the Chat constructor uses it as the receiver of a reply.
     */
    @Expose
    @SerializedName("fromId")
    private Integer fromId;
    @Expose
    @SerializedName("fullName")
    private String fullName;
    @Expose
    @SerializedName("hospitalId")
    private Integer hospitalId;
    /**
     * Sent as an integer; getIsArchived reads only the value 1 as archived.
     */
    @Expose
    @SerializedName("isArchived")
    private Integer isArchived;
    /**
     * Two separate star flags are kept as plain booleans, and both default to false.
     */
    @Expose
    @SerializedName("isPatientStarred")
    private boolean isPatientStarred;
    @Expose
    @SerializedName("isStarred")
    private boolean isStarred;
    @Expose
    @SerializedName("language")
    private String language;
    /**
     * Deserialized as a full Chat, whose getLastMessageBody supplies preview text.
     */
    @Expose
    @SerializedName("lastMessage")
    private Chat lastMessage;
    /**
     * Epoch milliseconds read by getDate; a null value is passed straight to the formatter.
     */
    @Expose
    @SerializedName("lastMessageDate")
    private Long lastMessageDate;
    @Expose
    @SerializedName("lastName")
    private String lastName;
    @Expose
    @SerializedName("phone")
    private String phone;
    @Expose
    @SerializedName("principleName")
    private String principleName;
    @Expose
    @SerializedName("role")
    private String role;
    @Expose
    @SerializedName("secondaryLanguage")
    private String secondaryLanguage;
    /**
     * Stored as given; getThumbnail returns it prefixed with the base URL.
     */
    @Expose
    @SerializedName("thumbnail")
    private String thumbnail;
    @Expose
    @SerializedName("title")
    private String title;
    /**
     * Boxed, so it stays null when the JSON omits it.
     */
    @Expose
    @SerializedName("unReadMessageCount")
    private Integer unReadMessageCount;
    @Expose
    @SerializedName("updatedId")
    private Integer updatedId;
    @Expose
    @SerializedName("userId")
    private Integer userId;

    /**
     * Uses the last message's timestamp, not the creation date.
     */
    public String getDate() {
        return DateTimeUtils.formatDateWithLocale(getLastMessageDate());
    }

    /**
     * Concatenates the network base URL with the stored thumbnail path; no separator is added
     * between them.
     */
    public String getThumbnail() {
        return Network.getBaseUrl() + thumbnail;
    }

    /**
     * Only the value 1 means archived; null, 0 and any other number give false.
     */
    public boolean getIsArchived() {
        if (isArchived != null && isArchived == 1) {
            return true;
        } else
            return false;
    }

    /**
     * Takes the first letter of each of the first two space-separated words, upper-cased: John
     * Smith gives JS, Ann Lee Ray gives AL, Madonna gives M. A null name gives an empty string. So
     * does a name whose first word is empty, such as one starting with a space, since charAt(0)
     * throws before anything is appended.
     */
    public String getInitials() {

        String nameInitials = "";
        try {

            if (this.fullName != null) {
                // Each single space is a separator, so double spaces create empty words.
                String[] splitName = this.fullName.split(" ");

                if (splitName.length >= 2) {
                    nameInitials = nameInitials + splitName[0].toUpperCase().charAt(0) + splitName[1].toUpperCase().charAt(0);
                } else if (splitName.length >= 1) {
                    nameInitials = nameInitials + splitName[0].toUpperCase().charAt(0);
                }
            }
        } catch (Exception e) {
            // Empty name parts leave the initials as built so far
        }

        return nameInitials;
    }

    public Long getChangeStatusDate() {
        return changeStatusDate;
    }

    public boolean getChatStarted() {
        return chatStarted;
    }

    public Long getChatStartedDate() {
        return chatStartedDate;
    }

    public Integer getConversationId() {
        return conversationId;
    }

    public Long getCreatedDate() {
        return createdDate;
    }

    public String getEmail() {
        return email;
    }

    public String getFirstName() {
        return firstName;
    }

    public Integer getFromId() {
        return fromId;
    }

    public String getFullName() {
        return fullName;
    }

    public Integer getHospitalId() {
        return hospitalId;
    }

    public boolean getIsPatientStarred() {
        return isPatientStarred;
    }

    public boolean getIsStarred() {
        return isStarred;
    }

    public String getLanguage() {
        return language;
    }

    public Chat getLastMessage() {
        return lastMessage;
    }

    public Long getLastMessageDate() {
        return lastMessageDate;
    }

    public String getLastName() {
        return lastName;
    }

    public String getPhone() {
        return phone;
    }

    public String getPrincipleName() {
        return principleName;
    }

    public String getRole() {
        return role;
    }

    public String getSecondaryLanguage() {
        return secondaryLanguage;
    }

    public String getTitle() {
        return title;
    }

    public Integer getUnReadMessageCount() {
        return unReadMessageCount;
    }

    public Integer getUpdatedId() {
        return updatedId;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setChangeStatusDate(Long changeStatusDate) {
        this.changeStatusDate = changeStatusDate;
    }

    public void setChatStarted(boolean chatStarted) {
        this.chatStarted = chatStarted;
    }

    public void setChatStartedDate(Long chatStartedDate) {
        this.chatStartedDate = chatStartedDate;
    }

    public void setConversationId(Integer conversationId) {
        this.conversationId = conversationId;
    }

    public void setCreatedDate(Long createdDate) {
        this.createdDate = createdDate;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setFromId(Integer fromId) {
        this.fromId = fromId;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public void setHospitalId(Integer hospitalId) {
        this.hospitalId = hospitalId;
    }

    /**
     * Takes the raw integer code, so getIsArchived returns true only if 1 is stored here.
     */
    public void setIsArchived(Integer isArchived) {
        this.isArchived = isArchived;
    }

    public void setIsPatientStarred(boolean isPatientStarred) {
        this.isPatientStarred = isPatientStarred;
    }

    public void setIsStarred(boolean isStarred) {
        this.isStarred = isStarred;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    /**
     * Replacing the last message does not update lastMessageDate or unReadMessageCount; those are
     * separate fields.
     */
    public void setLastMessage(Chat lastMessage) {
        this.lastMessage = lastMessage;
    }

    public void setLastMessageDate(Long lastMessageDate) {
        this.lastMessageDate = lastMessageDate;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPrincipleName(String principleName) {
        this.principleName = principleName;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public void setSecondaryLanguage(String secondaryLanguage) {
        this.secondaryLanguage = secondaryLanguage;
    }

    /**
     * Stores the value as given; a full URL set here would still be prefixed by getThumbnail.
     */
    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUnReadMessageCount(Integer unReadMessageCount) {
        this.unReadMessageCount = unReadMessageCount;
    }

    public void setUpdatedId(Integer updatedId) {
        this.updatedId = updatedId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }
}
