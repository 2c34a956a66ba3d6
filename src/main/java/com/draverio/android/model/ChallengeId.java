/*
 * Request body set once through the constructor; Gson writes the challenge id and nickname as its
 * two fields.
 */
package com.draverio.android.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Joins a steps challenge under a nickname.
 */
public class ChallengeId {
    /**
     * This is an int, so it is always sent, even when it is 0.
     */
    @SerializedName("challengeId")
    @Expose
    private int challengeId;
    @SerializedName("nickName")
    @Expose
    private String nickName;

    public ChallengeId(int challengeId, String nickName) {
        this.challengeId = challengeId;
        this.nickName = nickName;
    }
}
