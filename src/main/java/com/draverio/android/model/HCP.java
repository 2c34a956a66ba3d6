/*
 * Holds a list of health professionals, each read from JSON by Gson, with the chats the user has
 * with them. HCP wraps the list under the "healthProfessionals" key, and the nested
 * HealthProfessionals class carries one entry: conversation and user ids, who they are associated
 * with, whether a chat has started, the last message date, name, title and profile picture. The
 * classes have no logic; the getters and setters pass field values straight through.
 */
package com.draverio.android.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HCP {

    @SerializedName("healthProfessionals")
    @Expose
    private List<HealthProfessionals> healthProfessionals = null;

    public List<HealthProfessionals> getHealthProfessionals() {
        return healthProfessionals;
    }

    public void setHealthProfessionals(List<HealthProfessionals> healthProfessionals) {
        this.healthProfessionals = healthProfessionals;
    }

    /**
     * Static, so Gson can build entries without an outer HCP instance.
     */
    public static class HealthProfessionals {

        /**
         * The two ids are primitive ints, so a missing key reads as 0, not null.
         */
        @SerializedName("conversationId")
        @Expose
        private int conversationId;
        @SerializedName("userId")
        @Expose
        private int userId;
        @SerializedName("associatedWith")
        @Expose
        private String associatedWith;
        /**
         * A missing key reads as false.
         */
        @SerializedName("chatStarted")
        @Expose
        private boolean chatStarted;
        /**
         * Kept as the raw JSON string; no date parsing happens here.
         */
        @SerializedName("lastMessageDate")
        @Expose
        private String lastMessageDate;
        @SerializedName("name")
        @Expose
        private String name;
        @SerializedName("title")
        @Expose
        private String title;
        @SerializedName("profilePicture")
        @Expose
        private String profilePicture;

        public String getAssociatedWith() {
            return associatedWith;
        }

        /**
         * Uses the get prefix instead of is, so bean-style tools that look for isChatStarted will
         * not find it.
         */
        public boolean getChatStarted() {
            return chatStarted;
        }

        public int getConversationId() {
            return conversationId;
        }

        public String getLastMessageDate() {
            return lastMessageDate;
        }

        public String getName() {
            return name;
        }

        public String getProfilePicture() {
            return profilePicture;
        }

        public String getTitle() {
            return title;
        }

        public int getUserId() {
            return userId;
        }

        public void setAssociatedWith(String associatedWith) {
            this.associatedWith = associatedWith;
        }

        public void setChatStarted(boolean chatStarted) {
            this.chatStarted = chatStarted;
        }

        public void setConversationId(int conversationId) {
            this.conversationId = conversationId;
        }

        public void setLastMessageDate(String lastMessageDate) {
            this.lastMessageDate = lastMessageDate;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setProfilePicture(String profilePicture) {
            this.profilePicture = profilePicture;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }
    }
}
