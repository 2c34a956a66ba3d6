/*
 * Carries one leaderboard row: a user's full name, total score, rank, user id and an optional
 * image name. The constructor does not set imageName, so it stays null until setImageName is
 * called.
 */
package com.draverio.android.features.leaderboard.model;

import com.draverio.android.utils.StringUtil;

public class LeaderboardRank {
    private String fullName;
    private int totalScore;
    private int rank;
    private String imageName;
    private int userId;

    public LeaderboardRank(String fullName, int totalScore, int rank, int userId) {
        this.fullName = fullName;
        this.totalScore = totalScore;
        this.rank = rank;
        this.userId = userId;
    }

    /**
     * The stored name is passed through StringUtil.replaceLastDotWithSlash before it is returned,
     * so the result can differ from the raw value given to setImageName.
     */
    public String getImageName() {
        return StringUtil.replaceLastDotWithSlash(imageName);
    }

    public String getFullName() {
        return fullName;
    }

    public int getRank() {
        return rank;
    }

    public int getTotalScore() {
        return totalScore;
    }

    public int getUserId() {
        return userId;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public void setImageName(String imageName) {
        this.imageName = imageName;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public void setTotalScore(int totalScore) {
        this.totalScore = totalScore;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
