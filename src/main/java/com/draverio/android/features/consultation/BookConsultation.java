/*
 * Holds the consultation booking payload: a fallback contact, the list of consultants, an info
 * block and a message template, each mapped from a JSON key through Gson's @SerializedName and
 * marked @Expose. The nested Info class turns its localized texts into display strings each time
 * they are read.
 */
package com.draverio.android.features.consultation;

import com.draverio.android.model.LocalizedText;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BookConsultation {

    @SerializedName("booking_contact")
    @Expose
    private String bookingContact;

    @SerializedName("consultants")
    @Expose
    private List<Consultant> consultants = null;

    @SerializedName("info")
    @Expose
    private Info info;

    @SerializedName("message_template")
    @Expose
    private LocalizedText MessageTemplate;

    public String getBookingContact() {
        return bookingContact;
    }

    public List<Consultant> getConsultants() {
        return consultants;
    }

    public Info getInfo() {
        return info;
    }

    public LocalizedText getMessageTemplate() {
        return MessageTemplate;
    }

    public void setBookingContact(String bookingContact) {
        this.bookingContact = bookingContact;
    }

    public void setConsultants(List<Consultant> consultants) {
        this.consultants = consultants;
    }

    public void setInfo(Info info) {
        this.info = info;
    }

    public void setMessageTemplate(LocalizedText messageTemplate) {
        MessageTemplate = messageTemplate;
    }

    public static class Info {

        @SerializedName("title")
        @Expose
        private LocalizedText title;

        @SerializedName("info_list")
        @Expose
        private List<LocalizedText> infoList;

        /**
         * Joins each localized entry with a trailing newline, so entries A and B give "A\nB\n" and
         * an empty list gives "". infoList must be non-null, or size() throws.
         */
        public String getInfoList() {
            String arr = "";
            for (int i = 0; i < infoList.size(); i++) {
                arr += infoList.get(i).localize() + "\n";
            }
            return arr;
        }

        public String getTitle() {
            // No null check here, so title must be set before this is called.
            return title.localize();
        }

        public void setInfoList(List<LocalizedText> infoList) {
            this.infoList = infoList;
        }

        public void setTitle(LocalizedText title) {
            this.title = title;
        }
    }
}
