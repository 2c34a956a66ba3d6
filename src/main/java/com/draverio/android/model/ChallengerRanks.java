/*
 * Maps a ranking response from Gson into the caller's own rank and a list of ranked entries,
 * taking the list from either the topRanks key or the content key. Each Rank entry carries several
 * optional numeric fields, and its getters choose among them. The step count prefers score scaled
 * by 100 over point. The display name tries team name, then nick name, then full name. The rank
 * prefers the ranks key over the rank key. Some getters unbox wrapper fields, so those JSON keys
 * must be present before they are called.
 */
package com.draverio.android.model;

import com.draverio.android.utils.NumberUtil;
import com.draverio.android.utils.StringUtil;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ChallengerRanks {

    @SerializedName("myRank")
    @Expose
    private Rank myRank;
    @SerializedName("topRanks")
    @Expose
    private List<Rank> ranks;

    @SerializedName("content")
    @Expose
    private List<Rank> data;

    public Rank getMyRank() {
        return myRank;
    }

    /**
     * Returns the content list whenever it was parsed, even if that list is empty, and the
     * topRanks list only otherwise. setRanks writes only the topRanks field, so a value set there
     * stays hidden while content is non-null.
     */
    public List<Rank> getRanks() {
        if (data != null) return data;
        return ranks;
    }

    public void setMyRank(Rank myRank) {
        this.myRank = myRank;
    }

    public void setRanks(List<Rank> ranks) {
        this.ranks = ranks;
    }

    public static class Rank {
        @SerializedName("point")
        @Expose
        private double point;

        @SerializedName("steps")
        @Expose
        private Double steps;

        @SerializedName("value")
        @Expose
        private Double daySteps;

        @SerializedName("lastName")
        @Expose
        private String lastName;

        @SerializedName("initialWeight")
        @Expose
        private Double initialWeight;

        @SerializedName("weight")
        @Expose
        private Double weight;

        @SerializedName("imageName")
        @Expose
        private String imageName;

        /**
         * The JSON key rank lands in this field, while the key ranks lands in the field named
         * rank. getRank combines the two.
         */
        @SerializedName("rank")
        @Expose
        private int myRanking;

        @SerializedName("patientId")
        @Expose
        private int patientId;

        @SerializedName("name")
        @Expose
        private String teamName;

        @SerializedName("firstName")
        @Expose
        private String firstName;

        @SerializedName("fullName")
        @Expose
        private String fullName;

        @SerializedName("id")
        @Expose
        private int id;

        @SerializedName("ranks")
        @Expose
        private int rank;

        @SerializedName("score")
        @Expose
        private Double score;

        @SerializedName("food")
        @Expose
        private Integer food;

        @SerializedName("nickName")
        @Expose
        private String nickName;

        private boolean isSelected = false;

        /**
         * Score wins over point when score is present. A score of 12.5 passes 1250.0 to
         * NumberUtil.getInt, while with no score a point of 50.0 passes 50.0. The steps field
         * written by setSteps is not read here.
         */
        public int getSteps() {
            if (score != null) {
                return NumberUtil.getInt(score * 100);
            }
            return NumberUtil.getInt(point);
        }

        /**
         * A missing value key counts as 0. Otherwise the value is scaled by 100, so 3.5 passes
         * 350.0 to NumberUtil.getInt.
         */
        public int getDaySteps() {
            return NumberUtil.getInt((daySteps == null ? 0 : daySteps * 100));
        }

        public void setSteps(double steps) {
            this.steps = steps;
        }

        /**
         * Team name and nick name are each used only if StringUtil.isNullOrEmpty rejects them as
         * empty. An absent full name becomes an empty string, so the result is never null.
         */
        public String getName() {
            if (!StringUtil.isNullOrEmpty(teamName)) return teamName;
            return StringUtil.isNullOrEmpty(nickName) ? (getFullName() == null ? "" : getFullName()) : nickName;
        }

        /**
         * Unboxes the Integer food field, so calling this when the JSON had no food key throws
         * NullPointerException.
         */
        public int getFood() {
            return food;
        }

        public void setFood(int food) {
            this.food = food;
        }

        /**
         * Like getFood, this getter and getInitialWeight below unbox Double fields, so weight and
         * initialWeight must have been parsed or set first.
         */
        public double getWeight() {
            return weight;
        }

        public void setWeight(double weight) {
            this.weight = weight;
        }

        public double getInitialWeight() {
            return initialWeight;
        }

        public void setInitialWeight(double initialWeight) {
            this.initialWeight = initialWeight;
        }

        public Double getDayStepsReal() {
            return daySteps;
        }

        public String getFirstName() {
            return firstName;
        }

        public String getFullName() {
            return fullName;
        }

        public int getId() {
            return id;
        }

        public String getImageName() {
            return imageName;
        }

        public String getLastName() {
            return lastName;
        }

        public int getMyRanking() {
            return myRanking;
        }

        public String getNickName() {
            return nickName;
        }

        public int getPatientId() {
            return patientId;
        }

        /**
         * A ranks value of 0, which is also what an absent key leaves, falls back to the value
         * read from the rank key. For example, ranks 0 with rank 7 gives 7.
         */
        public int getRank() {
            return rank == 0 ? myRanking : rank;
        }

        public Double getScore() {
            return score;
        }

        public void setFirstName(String firstName) {
            this.firstName = firstName;
        }

        public void setFullName(String fullName) {
            this.fullName = fullName;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setImageName(String imageName) {
            this.imageName = imageName;
        }

        public void setLastName(String lastName) {
            this.lastName = lastName;
        }

        public void setMyRanking(int myRanking) {
            this.myRanking = myRanking;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public void setPatientId(int patientId) {
            this.patientId = patientId;
        }

        public void setRank(int rank) {
            this.rank = rank;
        }

        public void setScore(Double score) {
            this.score = score;
        }
    }
}
