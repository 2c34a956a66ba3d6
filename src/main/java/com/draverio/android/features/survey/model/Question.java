/*
 * Models one survey question parsed by Gson, with nested types for its two-language title and its
 * options. Transient fields hold per-question UI state: visibility, the current and previous
 * answer, and the screen index. Titles shown to the user are chosen by LocaleManager.isRTL, while
 * the English versions are used for matching in code. getOptions reorders a yes/no pair when it is
 * read, and getDependentQuestionId derives the linked question from the options.
 */
package com.draverio.android.features.survey.model;

import com.draverio.android.utils.LocaleManager;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

public class Question implements Serializable {
    @SerializedName("format")
    @Expose
    private String format;

    @SerializedName("tagId")
    @Expose
    private Integer tagId;

    /**
     * Null when the JSON has no options; getOptions then returns null.
     */
    @SerializedName("options")
    @Expose
    private List<Option> options = null;

    @SerializedName("dependent")
    @Expose
    private boolean dependent;

    @SerializedName("questionTitle")
    @Expose
    private QuestionTitle questionTitle;

    @SerializedName("questionId")
    @Expose
    private int questionId;

    @SerializedName("questionType")
    @Expose
    private String questionType;

    @SerializedName("questionOrder")
    @Expose
    private int questionOrder;

    @SerializedName("mandatory")
    @Expose
    private boolean mandatory;

    /**
     * transient keeps these out of both Gson and Java serialization. Gson builds the object
     * through its no-argument constructor, so show starts true. After Java deserialization the
     * initializers do not run, so show comes back null, which isVisible reads as visible; answer
     * and previousAnswer are null and screenIndex is 0.
     */
    private transient Boolean show = true;

    private transient Answer answer = null;

    private transient Answer previousAnswer = null;

    private transient int screenIndex;

    /**
     * Arabic and English title strings, chosen between by getQuestionTitle.
     */
    public static class QuestionTitle implements Serializable {

        @SerializedName("ar")
        @Expose
        private String ar;

        @SerializedName("en")
        @Expose
        private String en;

        public String getAr() {
            return ar;
        }

        public String getEn() {
            return en;
        }

        public void setAr(String ar) {
            this.ar = ar;
        }

        public void setEn(String en) {
            this.en = en;
        }

    }

    /**
     * Reverses the list in place when it has two options and the first English title is Yes, so
     * Yes ends up second. After that the first title is no longer Yes and later calls leave the
     * list as it is, unless both titles are Yes, in which case every call swaps them again. A null
     * English title on the first of two options throws here.
     */
    public List<Option> getOptions() {

        if (options != null && options.size() == 2 && options.get(0).getOptionTitleInEnglish().equalsIgnoreCase("Yes")) {
            Collections.reverse(options);
        }
        return options;
    }



    /**
     * Maps a missing tag to 0 for callers that need a primitive.
     */
    public int getTagIdInt() {
        return tagId == null ? 0 : tagId;
    }

    /**
     * Returns the Arabic title in right-to-left locales and the English one otherwise;
     * questionTitle must be set or this throws.
     */
    public String getQuestionTitle() {
        return LocaleManager.isRTL() ? questionTitle.getAr() : questionTitle.getEn();
    }

    public String getQuestionTitleInEnglish() {
        return questionTitle.getEn();
    }

    /**
     * Returns the id from the last option with a non-zero dependentQuestionId; for example,
     * options with 0, 12 and 15 give 15. The result is 0 when there is none, and also when options
     * is null.
     */
    public int getDependentQuestionId() {
        int dependentId = 0;

        for (int i = 0; options != null && i < options.size(); i++) {
            if (options.get(i).getDependentQuestionId() != 0) {
                dependentId = options.get(i).getDependentQuestionId();
            }
        }

        return dependentId;
    }

    /**
     * A null show counts as visible; see the note on the transient fields.
     */
    public boolean isVisible() {
        return show == null || show;
    }

    public void setVisible(boolean isVisible) {
        show = isVisible;
    }

    public Answer getAnswer() {
        return answer;
    }

    public boolean getDependent() {
        return dependent;
    }

    public String getFormat() {
        return format;
    }

    public boolean getMandatory() {
        return mandatory;
    }

    public Answer getPreviousAnswer() {
        return previousAnswer;
    }

    public int getQuestionId() {
        return questionId;
    }

    public int getQuestionOrder() {
        return questionOrder;
    }

    public String getQuestionType() {
        return questionType;
    }

    public int getScreenIndex() {
        return screenIndex;
    }

    public Integer getTagId() {
        return tagId;
    }

    public void setAnswer(Answer answer) {
        this.answer = answer;
    }

    public void setDependent(boolean dependent) {
        this.dependent = dependent;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public void setMandatory(boolean mandatory) {
        this.mandatory = mandatory;
    }

    public void setOptions(List<Option> options) {
        this.options = options;
    }

    public void setPreviousAnswer(Answer previousAnswer) {
        this.previousAnswer = previousAnswer;
    }

    public void setQuestionId(int questionId) {
        this.questionId = questionId;
    }

    public void setQuestionOrder(int questionOrder) {
        this.questionOrder = questionOrder;
    }

    public void setQuestionTitle(QuestionTitle questionTitle) {
        this.questionTitle = questionTitle;
    }

    public void setQuestionType(String questionType) {
        this.questionType = questionType;
    }

    public void setScreenIndex(int screenIndex) {
        this.screenIndex = screenIndex;
    }

    /**
     * Unlike setVisible, this accepts null, which isVisible also treats as visible.
     */
    public void setShow(Boolean show) {
        this.show = show;
    }

    public void setTagId(Integer tagId) {
        this.tagId = tagId;
    }

    public static class Option implements Serializable {

        @SerializedName("dependentQuestionId")
        @Expose

        private int dependentQuestionId;

        @SerializedName("optionTitle")
        @Expose
        private OptionTitle optionTitle;

        @SerializedName("optionId")
        @Expose
        private int optionId;

        @SerializedName("other")
        @Expose
        private boolean other;

        /**
         * Sets only the id. optionTitle stays null, so both title getters throw until
         * setOptionTitle is called.
         */
        public Option(int optionId) {
            this.optionId = optionId;
        }

        public String getOptionTitle() {
            return LocaleManager.isRTL() ? optionTitle.getAr() : optionTitle.getEn();
        }

        public String getOptionTitleInEnglish() {
            return optionTitle.getEn();
        }

        public int getDependentQuestionId() {
            return dependentQuestionId;
        }

        public int getOptionId() {
            return optionId;
        }

        /**
         * Returns the same value as isOther.
         */
        public boolean getOther() {
            return other;
        }

        public boolean isOther() {
            return other;
        }

        public void setDependentQuestionId(int dependentQuestionId) {
            this.dependentQuestionId = dependentQuestionId;
        }

        public void setOptionId(int optionId) {
            this.optionId = optionId;
        }

        public void setOptionTitle(OptionTitle optionTitle) {
            this.optionTitle = optionTitle;
        }

        public void setOther(boolean other) {
            this.other = other;
        }

        public static class OptionTitle implements Serializable {

            @SerializedName("ar")
            @Expose
            private String ar;
            @SerializedName("en")
            @Expose
            private String en;

            public String getAr() {
                return ar;
            }

            public String getEn() {
                return en;
            }

            public void setAr(String ar) {
                this.ar = ar;
            }

            public void setEn(String en) {
                this.en = en;
            }

        }

    }


}
