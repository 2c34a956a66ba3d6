/*
 * Models a question-of-the-day entry as parsed from JSON: the outer object pairs a Question with
 * the Option the user submitted and whether it was right, and each Question owns a list of
 * Options. Fields marked @Expose carry their JSON key through @SerializedName, while the option's
 * selection flag has no annotations and lives only on the client. Dates arrive as integer arrays
 * and are turned into Calendar values by DateTimeUtils each time a getter is called. Option also
 * builds display labels, choosing Latin or Arabic letters from the current locale direction.
 */
package com.draverio.android.features.qotd.model;

import com.draverio.android.model.LocalizedText;
import com.draverio.android.utils.DateTimeUtils;
import com.draverio.android.utils.LocaleManager;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Calendar;
import java.util.List;

public class QOTD {

    @Expose
    @SerializedName("engQuestionOpt")
    private Option submittedAnswer;
    @Expose
    @SerializedName("engQuestion")
    private Question question;
    @Expose
    @SerializedName("id")
    private int id;
    @Expose
    @SerializedName("isCorrect")
    private boolean isCorrect;
    @Expose
    @SerializedName("createdAt")
    private int[] createdAt;
    @Expose
    @SerializedName("updatedAt")
    private int[] updatedAt;

    /**
     * Scans the options in list order and returns the first one flagged correct, or null when none
     * is; both question and its option list must be set, as the loop dereferences them.
     */
    public Option getCorrectAnswer() {
        for (Option option : question.getOptions()) {
            if (option.isCorrect) {
                return option;
            }
        }

        return null;
    }

    /**
     * Only the question is set; submitted answer, id, flags and dates keep their Java defaults
     * (null, 0, false) until setters or parsing fill them.
     */
    public QOTD(Question question) {
        this.question = question;
    }

    /**
     * Converts the stored array on every call rather than caching a Calendar, so a null or
     * malformed array is passed to DateTimeUtils as it is.
     */
    public Calendar getCreatedAt() {
        return DateTimeUtils.getCalendarFromDateArray(createdAt);
    }

    public Calendar getUpdatedAt() {
        return DateTimeUtils.getCalendarFromDateArray(updatedAt);
    }

    public int getId() {
        return id;
    }

    public Question getQuestion() {
        return question;
    }

    public Option getSubmittedAnswer() {
        return submittedAnswer;
    }

    public boolean isCorrect() {
        return isCorrect;
    }

    public void setCorrect(boolean correct) {
        isCorrect = correct;
    }

    public void setCreatedAt(int[] createdAt) {
        this.createdAt = createdAt;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setQuestion(Question question) {
        this.question = question;
    }

    public void setSubmittedAnswer(Option submittedAnswer) {
        this.submittedAnswer = submittedAnswer;
    }

    public void setUpdatedAt(int[] updatedAt) {
        this.updatedAt = updatedAt;
    }

    /**
     * Holds the question text, a status code and the options; getOptions returns the stored list
     * itself, so callers that change it change this question.
     */
    public static class Question {
        @Expose
        @SerializedName("id")
        private int id;
        @Expose
        @SerializedName("statement")
        private LocalizedText statement;
        @Expose
        @SerializedName("status")
        private int status;
        @Expose
        @SerializedName("options")
        private List<Option> options;
        @Expose
        @SerializedName("createdAt")
        private int[] createdAt;
        @Expose
        @SerializedName("updatedAt")
        private int[] updatedAt;

        public Calendar getCreatedAt() {
            return DateTimeUtils.getCalendarFromDateArray(createdAt);
        }

        public Calendar getUpdatedAt() {
            return DateTimeUtils.getCalendarFromDateArray(updatedAt);
        }

        public int getId() {
            return id;
        }

        /**
         * Adds a fixed offset to the question id, so id 5 yields 1237.
         */
        public int getIdForViewRendering() {return id+1232;}

        public List<Option> getOptions() {
            return options;
        }

        public LocalizedText getStatement() {
            return statement;
        }

        public int getStatus() {
            return status;
        }

        public void setCreatedAt(int[] createdAt) {
            this.createdAt = createdAt;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setOptions(List<Option> options) {
            this.options = options;
        }

        public void setStatement(LocalizedText statement) {
            this.statement = statement;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setUpdatedAt(int[] updatedAt) {
            this.updatedAt = updatedAt;
        }
    }

    /**
     * One answer choice with its text, whether it is correct and an explanation, with dates held
     * as integer arrays like the outer class.
     */
    public static class Option {
        @Expose
        @SerializedName("id")
        private int id;
        @Expose
        @SerializedName("statement")
        private LocalizedText text;
        @Expose
        @SerializedName("status")
        private int status;
        @Expose
        @SerializedName("isCorrect")
        private boolean isCorrect;
        @Expose
        @SerializedName("explanation")
        private LocalizedText explanation;
        @Expose
        @SerializedName("createdAt")
        private int[] createdAt;
        @Expose
        @SerializedName("upLocalDateTimedAt")
        private int[] updatedAt;
        /**
         * Client-side selection state with no serialization annotations, changed only through
         * setSelected.
         */
        private boolean isSelected;

        // Latin letters from 'A', or Arabic letters in right-to-left locales
        public String getOptionTextWithAlphabet(int position) {
            // In left-to-right locales position is added to 65, the code of 'A', so position 2
            // becomes 'C' and the label reads "C · " followed by the localized text; text must be
            // non-null here.
            if (!LocaleManager.isRTL()) {
                return (char) (position + 65) + " \u00b7 " + text.localize();
            } else {
                return arabicLetter(position) + " \u00b7 " + text.localize();
            }
        }

        // Arabic option letters in abjad order, starting from alef with hamza
        private static char arabicLetter(int position) {
            // Indexes a fixed 28-character string, so positions 0 to 27 are valid and any other
            // value throws StringIndexOutOfBoundsException.
            return ("\u0623\u0628\u062C\u062F\u0647\u0648\u0632\u062D\u0637\u064A\u0643\u0644\u0645\u0646"
                    + "\u0633\u0639\u0641\u0635\u0642\u0631\u0634\u062A\u062B\u062E\u0630\u0636\u0638\u063A")
                    .charAt(position);
        }

        /**
         * Returns only the letter, using the same mapping as getOptionTextWithAlphabet so a badge
         * and its label agree.
         */
        public String getAlphabetOption(int position) {
            if (!LocaleManager.isRTL()) {
                return String.valueOf((char) (position + 65));
            } else {
                return String.valueOf(arabicLetter(position));
            }
        }

        public Calendar getCreatedAt() {
            return DateTimeUtils.getCalendarFromDateArray(createdAt);
        }

        public Calendar getUpdatedAt() {
            return DateTimeUtils.getCalendarFromDateArray(updatedAt);
        }

        public LocalizedText getExplanation() {
            return explanation;
        }

        public int getId() {
            return id;
        }

        public int getStatus() {
            return status;
        }

        public LocalizedText getText() {
            return text;
        }

        public boolean isCorrect() {
            return isCorrect;
        }

        public boolean isSelected() {
            return isSelected;
        }

        public void setCorrect(boolean correct) {
            isCorrect = correct;
        }

        public void setCreatedAt(int[] createdAt) {
            this.createdAt = createdAt;
        }

        public void setExplanation(LocalizedText explanation) {
            this.explanation = explanation;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setText(LocalizedText text) {
            this.text = text;
        }

        public void setUpdatedAt(int[] updatedAt) {
            this.updatedAt = updatedAt;
        }
    }
}
