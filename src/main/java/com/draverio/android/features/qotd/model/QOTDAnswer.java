/*
 * Holds a pair of integer ids, one for a question and one for a chosen option, set together by the
 * constructor and changeable later through setters; neither value is checked, so zero or negative
 * ids are kept as given.
 */
package com.draverio.android.features.qotd.model;

public class QOTDAnswer {

    private int engQuestionId;
    private int engQuestionOptId;

    public QOTDAnswer(int engQuestionId, int engQuestionOptId) {
        this.engQuestionId = engQuestionId;
        this.engQuestionOptId = engQuestionOptId;
    }

    public int getEngQuestionId() {
        return engQuestionId;
    }

    public int getEngQuestionOptId() {
        return engQuestionOptId;
    }

    public void setEngQuestionId(int engQuestionId) {
        this.engQuestionId = engQuestionId;
    }

    public void setEngQuestionOptId(int engQuestionOptId) {
        this.engQuestionOptId = engQuestionOptId;
    }
}
