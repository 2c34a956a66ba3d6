/*
 * Gson parses the body of a failed call into this class: an optional pair of Arabic and English
 * messages and one plain message. Any of these is null when the server leaves it out.
 */
package com.draverio.android.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The body of an error answer: a localized message pair and a plain message.
 */
public class ApiErrorResponse {
    @SerializedName("messages")
    @Expose
    private LocalizedMessages messages;
    @SerializedName("errorMessage")
    @Expose
    private String errorMessage;

    public LocalizedMessages getMessages() {
        return messages;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    /**
     * The keys are locale tags, so each language's text lands in its own field; a locale missing
     * from the reply reads as null.
     */
    public static class LocalizedMessages {
        @SerializedName("ar-QA")
        @Expose
        private String arQA;
        @SerializedName("en-US")
        @Expose
        private String enUS;

        public String getArQA() {
            return arQA;
        }

        public String getEnUS() {
            return enUS;
        }
    }
}
