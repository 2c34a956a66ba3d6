/*
 * Holds one challenge's standing as read by Gson: the user's ranks, score, and their team's rank,
 * points and steps. getStepsOrPoints and getRank choose individual or team figures; a null team
 * name always selects individual results, whatever the flag. Score and steps are multiplied by 100
 * on read, and getters unbox the Double fields, so those fields must be present.
 */
package com.draverio.android.model;

import com.draverio.android.utils.NumberUtil;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MyTeamStats {

    @SerializedName("challengeId")
    @Expose
    private int challengeId;
    @SerializedName("teamId")
    @Expose
    private int teamId;
    @SerializedName("teamName")
    @Expose
    private String teamName;
    @SerializedName("myOverallRank")
    @Expose
    private int myOverallRank;
    @SerializedName("myRankInTeam")
    @Expose
    private int myRankInTeam;
    @SerializedName("teamRank")
    @Expose
    private int teamRank;
    @SerializedName("myScore")
    @Expose
    private Double myScore;
    @SerializedName("totalTeamPoints")
    @Expose
    private Double totalTeamPoints;
    @SerializedName("totalTeamSteps")
    @Expose
    private Double totalTeamSteps;

    /**
     * Multiplies the stored score by 100, so 12.34 returns 1234. A null score throws on unboxing.
     */
    public int getMyScore() {
        return NumberUtil.getInt(myScore * 100);
    }

    public void setMyScore(double myScore) {
        this.myScore = myScore;
    }

    public int getTotalTeamPoints() {
        return NumberUtil.getInt(totalTeamPoints);
    }

    public void setTotalTeamPoints(double totalTeamPoints) {
        this.totalTeamPoints = totalTeamPoints;
    }

    public double getTotalTeamSteps() {
        // NumberUtil.getInt yields an int, widened to double by the return type. Example: 45.6
        // gives 4560.0.
        return NumberUtil.getInt(totalTeamSteps * 100);
    }

    public void setTotalTeamSteps(double totalTeamSteps) {
        this.totalTeamSteps = totalTeamSteps;
    }

    /**
     * Team members get team points when forTeam is true and their own score otherwise. Callers
     * outside a team always get their own score.
     */
    public int getStepsOrPoints(boolean forTeam) {
        // no team name: individual score
        if (teamName == null)
            return getMyScore();
        else if (forTeam)
            return getTotalTeamPoints();
        else
            return getMyScore();
    }

    public int getChallengeId() {
        return challengeId;
    }

    public int getMyOverallRank() {
        return myOverallRank;
    }

    public int getMyRankInTeam() {
        return myRankInTeam;
    }

    /**
     * Uses the same choice as getStepsOrPoints, but a team member with forTeam false gets their
     * rank inside the team, not their overall rank.
     */
    public int getRank(boolean forTeam) {
        // no team name: overall rank
        if (teamName == null)
            return myOverallRank;
        else if (forTeam)
            return teamRank;
        else
            return myRankInTeam;
    }

    public int getTeamId() {
        return teamId;
    }

    public String getTeamName() {
        return teamName;
    }

    public int getTeamRank() {
        return teamRank;
    }

    public void setChallengeId(int challengeId) {
        this.challengeId = challengeId;
    }

    public void setMyOverallRank(int myOverallRank) {
        this.myOverallRank = myOverallRank;
    }

    public void setMyRankInTeam(int myRankInTeam) {
        this.myRankInTeam = myRankInTeam;
    }

    public void setTeamId(int teamId) {
        this.teamId = teamId;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public void setTeamRank(int teamRank) {
        this.teamRank = teamRank;
    }
}
