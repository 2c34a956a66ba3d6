/*
 * Maps a consultation settings object from Gson. It holds strings for actual and struck-off values
 * keyed by variant letter, plus a nested card configuration. That configuration carries an
 * availability flag, a day-limit flag with a day count, a start date kept as a raw string, and
 * localized texts. Its title and subtitle getters resolve their LocalizedText through localize(),
 * while the bold texts are returned unresolved. No parsing or validation happens in this file.
 */
package com.draverio.android.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ConsultationConfigs {

    @SerializedName("actual_value_variant_b")
    @Expose
    private String actualValueVariantB;

    @SerializedName("actual_value_variant_c")
    @Expose
    private String actualValueVariantC;

    /**
     * Gson fills this field only from the exact key in the annotation, so the key must match the
     * payload character for character.
     */
    @SerializedName("consultation_card_cofig")
    @Expose
    private HomeCardConfigs homeCardConfigs;

    @SerializedName("striked_off_value_variant_a")
    @Expose
    private String strikedOffValueVariantA;

    @SerializedName("striked_off_value_variant_b")
    @Expose
    private String strikedOffValueVariantB;

    public String getActualValueVariantB() {
        return actualValueVariantB;
    }

    public String getActualValueVariantC() {
        return actualValueVariantC;
    }

    public HomeCardConfigs getHomeCardConfigs() {
        return homeCardConfigs;
    }

    public String getStrikedOffValueVariantA() {
        return strikedOffValueVariantA;
    }

    public String getStrikedOffValueVariantB() {
        return strikedOffValueVariantB;
    }

    public void setActualValueVariantB(String actualValueVariantB) {
        this.actualValueVariantB = actualValueVariantB;
    }

    public void setActualValueVariantC(String actualValueVariantC) {
        this.actualValueVariantC = actualValueVariantC;
    }

    public void setHomeCardConfigs(HomeCardConfigs homeCardConfigs) {
        this.homeCardConfigs = homeCardConfigs;
    }

    public void setStrikedOffValueVariantA(String strikedOffValueVariantA) {
        this.strikedOffValueVariantA = strikedOffValueVariantA;
    }

    public void setStrikedOffValueVariantB(String strikedOffValueVariantB) {
        this.strikedOffValueVariantB = strikedOffValueVariantB;
    }

    public static class HomeCardConfigs {
        @SerializedName("available_for_users")
        @Expose
        private boolean availableForUsers;

        @SerializedName("bold_Texts")
        @Expose
        private List<LocalizedText> boldTexts;

        /**
         * A boolean flag kept separate from the integer daysToShowCard. Missing keys leave the
         * flag false and the count at 0.
         */
        @SerializedName("days_limit_to_show_card")
        @Expose
        private boolean daysLimitToShowCard;

        @SerializedName("days_to_show_card")
        @Expose
        private int daysToShowCard;

        /**
         * Kept as the raw payload string; no date format is applied in this class.
         */
        @SerializedName("start_date")
        @Expose
        private String startDate;

        @SerializedName("subtitle_for_card")
        @Expose
        private LocalizedText subtitleForCard;

        @SerializedName("title_for_card")
        @Expose
        private LocalizedText titleForCard;

        /**
         * Calls localize() on the nested object directly, so subtitle_for_card must be present in
         * the payload or a NullPointerException follows.
         */
        public String getSubtitleForCard() {
            return subtitleForCard.localize();
        }

        /**
         * Has the same precondition for title_for_card.
         */
        public String getTitleForCard() {
            return titleForCard.localize();
        }

        public boolean getAvailableForUsers() {
            return availableForUsers;
        }

        /**
         * Returns the LocalizedText objects as they are, unlike the title and subtitle getters, so
         * callers localize each entry.
         */
        public List<LocalizedText> getBoldTexts() {
            return boldTexts;
        }

        public boolean getDaysLimitToShowCard() {
            return daysLimitToShowCard;
        }

        public int getDaysToShowCard() {
            return daysToShowCard;
        }

        public String getStartDate() {
            return startDate;
        }

        public void setAvailableForUsers(boolean availableForUsers) {
            this.availableForUsers = availableForUsers;
        }

        public void setBoldTexts(List<LocalizedText> boldTexts) {
            this.boldTexts = boldTexts;
        }

        public void setDaysLimitToShowCard(boolean daysLimitToShowCard) {
            this.daysLimitToShowCard = daysLimitToShowCard;
        }

        public void setDaysToShowCard(int daysToShowCard) {
            this.daysToShowCard = daysToShowCard;
        }

        public void setStartDate(String startDate) {
            this.startDate = startDate;
        }

        public void setSubtitleForCard(LocalizedText subtitleForCard) {
            this.subtitleForCard = subtitleForCard;
        }

        public void setTitleForCard(LocalizedText titleForCard) {
            this.titleForCard = titleForCard;
        }
    }
}
