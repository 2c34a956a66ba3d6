/*
 * Wraps the joined challenge and the available challenge delivered together in JSON, and picks the
 * one to show. getChallenge prefers the joined challenge and marks it as joined; it returns the
 * available one only while that challenge's registration window is open. Challenge holds the dates
 * and banner texts; its window checks compare the current clock with dates passed through
 * DateTimeUtils.getStartEnd, and getSubtext combines those checks with the joined flag to choose a
 * banner line. Both classes are Serializable, so they can be passed through Java serialization.
 */
package com.draverio.android.model;

import com.draverio.android.R;
import com.draverio.android.utils.DateTimeUtils;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AvailableChallenges implements Serializable {
    @Expose
    @SerializedName("availableChallenge")
    private Challenge availableChallenge;

    @Expose
    @SerializedName("joinedChallenge")
    private Challenge joinedChallenge;

    /**
     * Sets joined on the returned object itself, so later isJoined and getSubtext calls on it see
     * true even if the JSON said false. Returns null when nothing is joined and the available
     * challenge is absent or its registration is closed.
     */
    public AvailableChallenges.Challenge getChallenge() {
        if (joinedChallenge != null) {
            joinedChallenge.setJoined(true);
            return joinedChallenge;
        }
        if (availableChallenge != null && availableChallenge.isRegistrationOn())
            return availableChallenge;
        return null;
    }


    public void setJoinedChallenge(Challenge joinedChallenge) {
        this.joinedChallenge = joinedChallenge;
    }

    public void setAvailableChallenge(Challenge availableChallenge) {
        this.availableChallenge = availableChallenge;
    }

    public Challenge getAvailableChallenge() {
        return availableChallenge;
    }

    public Challenge getJoinedChallenge() {
        return joinedChallenge;
    }

    /**
     * Fields mirror JSON keys. The four date fields are boxed Longs, while id, status and winners
     * default to 0 when absent.
     */
    public static class Challenge implements Serializable {
        @Expose
        @SerializedName("awardAr")
        private String awardAr;

        @Expose
        @SerializedName("awardEn")
        private String awardEn;

        @Expose
        @SerializedName("banrAfterTitle")
        private LocalizedText banrAfterTitle;

        @Expose
        @SerializedName("banrBeforeTitle")
        private LocalizedText banrBeforeTitle;

        @Expose
        @SerializedName("banrChlTitle")
        private LocalizedText banrChlTitle;

        @Expose
        @SerializedName("banrHeading")
        private LocalizedText banrHeading;

        @Expose
        @SerializedName("btoC")
        private boolean btoC;

        @Expose
        @SerializedName("chlEndDate")
        private Long chlEndDate;

        @Expose
        @SerializedName("chlStartDate")
        private Long chlStartDate;

        @Expose
        @SerializedName("id")
        private int id;

        @Expose
        @SerializedName("joined")
        private boolean joined;

        @Expose
        @SerializedName("regEndDate")
        private Long regEndDate;

        @Expose
        @SerializedName("regStartDate")
        private Long regStartDate;

        @Expose
        @SerializedName("rulesDetails")
        private LocalizedText rulesDetails;

        @Expose
        @SerializedName("rulesSubTitle")
        private LocalizedText rulesSubTitle;

        @Expose
        @SerializedName("rulesTitles")
        private LocalizedText rulesTitles;

        @Expose
        @SerializedName("status")
        private int status;

        @Expose
        @SerializedName("type")
        private String type;

        @Expose
        @SerializedName("winners")
        private int winners;

        /**
         * Each of the three type checks compares the type string with one fixed label, ignoring
         * case, so "teams" and "TEAMS" both match; a type matching none of the labels makes all
         * three return false.
         */
        public boolean isTeamsChallenge() {
            return type.equalsIgnoreCase("TEAMS");
        }

        public boolean isNormalChallenge() {
            return type.equalsIgnoreCase("STEP");
        }

        public boolean isWeightLossChallenge() {
            return type.equalsIgnoreCase("WEIGHT_LOSS");
        }

        /**
         * Checks type for null first, then returns the step_weight raw resource for WEIGHT_LOSS
         * and the steps resource for any other or missing type.
         */
        public int getGif() {
            return type != null && type.equalsIgnoreCase("WEIGHT_LOSS") ? R.raw.step_weight : R.raw.steps;
        }

        /**
         * Each of the four date getters passes its raw field to DateTimeUtils.getStartEnd, with
         * false for the two start dates and true for the two end dates. The window checks below
         * read dates only through these getters.
         */
        public Long getRegistrationStartDate() {
            return DateTimeUtils.getStartEnd(this.regStartDate, false);
        }
        public Long getRegistrationEndDate() {
            return DateTimeUtils.getStartEnd(this.regEndDate, true);
        }
        public Long getChallengeStartDate() {
            return DateTimeUtils.getStartEnd(this.chlStartDate, false);
        }
        public Long getChallengeEndDate() {
            return DateTimeUtils.getStartEnd(this.chlEndDate, true);
        }
        // Stays on for three days after the challenge end date
        public boolean isChallengeOn() {
            // 86400000 is the number of milliseconds in a day, so the grace period is 259,200,000
            // ms, and that product fits in an int before it is added to the long. A challenge
            // ending at time T counts as on until T plus three days, so isChallengeOn and
            // hasChallengeEnded are both true during that span.
            return System.currentTimeMillis() > getChallengeStartDate() && System.currentTimeMillis() < (getChallengeEndDate() + (86400000 * 3));
        }
        /**
         * The comparison is strict, so at exactly the start instant neither this method nor
         * isChallengeOn returns true.
         */
        public boolean isChallengeWillStartLater() {
            return System.currentTimeMillis() < getChallengeStartDate();
        }
        public boolean hasChallengeEnded() {
            return System.currentTimeMillis() > getChallengeEndDate();
        }
        /**
         * Both bounds are exclusive and there is no grace period, unlike isChallengeOn.
         * getChallenge uses this check to hide an available challenge once registration has ended.
         */
        public boolean isRegistrationOn() {
            return System.currentTimeMillis() > getRegistrationStartDate() && System.currentTimeMillis() < getRegistrationEndDate();
        }
        /**
         * Checks conditions in order. Joined and not yet started gives the after-title; joined and
         * on (grace days included) gives the challenge title; every other case, including any
         * challenge not joined, gives the before-title. The chosen LocalizedText is localized at
         * call time.
         */
        public String getSubtext() {
            return (isJoined() && isChallengeWillStartLater())
                    ? getBanrAfterTitle().localize()
                    : (isJoined() && isChallengeOn())
                    ? getBanrChlTitle().localize()
                    : getBanrBeforeTitle().localize();
        }

        public String getAwardAr() {
            return awardAr;
        }

        public String getAwardEn() {
            return awardEn;
        }

        public LocalizedText getBanrAfterTitle() {
            return banrAfterTitle;
        }

        public LocalizedText getBanrBeforeTitle() {
            return banrBeforeTitle;
        }

        public LocalizedText getBanrChlTitle() {
            return banrChlTitle;
        }

        public LocalizedText getBanrHeading() {
            return banrHeading;
        }

        public boolean getBtoC() {
            return btoC;
        }

        public int getId() {
            return id;
        }

        public LocalizedText getRulesDetails() {
            return rulesDetails;
        }

        public LocalizedText getRulesSubTitle() {
            return rulesSubTitle;
        }

        public LocalizedText getRulesTitles() {
            return rulesTitles;
        }

        public int getStatus() {
            return status;
        }

        public String getType() {
            return type;
        }

        public int getWinners() {
            return winners;
        }

        public boolean isBtoC() {
            return btoC;
        }

        public boolean isJoined() {
            return joined;
        }

        public void setAwardAr(String awardAr) {
            this.awardAr = awardAr;
        }

        public void setAwardEn(String awardEn) {
            this.awardEn = awardEn;
        }

        public void setBanrAfterTitle(LocalizedText banrAfterTitle) {
            this.banrAfterTitle = banrAfterTitle;
        }

        public void setBanrBeforeTitle(LocalizedText banrBeforeTitle) {
            this.banrBeforeTitle = banrBeforeTitle;
        }

        public void setBanrChlTitle(LocalizedText banrChlTitle) {
            this.banrChlTitle = banrChlTitle;
        }

        public void setBanrHeading(LocalizedText banrHeading) {
            this.banrHeading = banrHeading;
        }

        public void setBtoC(boolean btoC) {
            this.btoC = btoC;
        }

        public void setChlEndDate(Long chlEndDate) {
            this.chlEndDate = chlEndDate;
        }

        public void setChlStartDate(Long chlStartDate) {
            this.chlStartDate = chlStartDate;
        }

        public void setId(int id) {
            this.id = id;
        }

        /**
         * getChallenge calls this with true on the joined challenge, which changes the banner that
         * getSubtext chooses.
         */
        public void setJoined(boolean joined) {
            this.joined = joined;
        }

        public void setRegEndDate(Long regEndDate) {
            this.regEndDate = regEndDate;
        }

        public void setRegStartDate(Long regStartDate) {
            this.regStartDate = regStartDate;
        }

        public void setRulesDetails(LocalizedText rulesDetails) {
            this.rulesDetails = rulesDetails;
        }

        public void setRulesSubTitle(LocalizedText rulesSubTitle) {
            this.rulesSubTitle = rulesSubTitle;
        }

        public void setRulesTitles(LocalizedText rulesTitles) {
            this.rulesTitles = rulesTitles;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setWinners(int winners) {
            this.winners = winners;
        }
    }
}
