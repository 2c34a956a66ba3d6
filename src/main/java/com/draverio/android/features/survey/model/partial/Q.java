/*
 * Mutable question definition for the partial survey. Constructors fill the fixed parts, and the
 * user's answer lives in an A attached with setAnswer. Readers go through getAnswer, which hides a
 * missing answer. Writers change the A they get back and store it with setAnswer whenever no
 * answer was stored yet. A question can nest another Q through subQuestion, and since the nested
 * one can do the same, questions form chains as deep as callers build them.
 */
package com.draverio.android.features.survey.model.partial;

import com.draverio.android.model.Unit;

import java.util.List;

/**
 * A survey question: id, title, option lists, a type string, and optional unit, initial value and
 * descriptions. It may also hold one nested sub-question with a condition string. Nothing here
 * checks that options and optionValues have the same length.
 */
public class Q {
    /**
     * Read and written through getQuestionId and setQuestionId; 0 with the no-arg constructor.
     */
    int id;
    /**
     * Exposed as getQuestionTitle and setQuestionTitle.
     */
    String question;
    List<String> options;
    List<String> optionValues;
    String type;
    /**
     * Stays null unless set by a constructor that takes a Unit or by setUnitType.
     */
    Unit unitType = null;
    String initialValue;
    List<String> optionValuesDescription;
    Q subQuestion;
    String subQuestionCondition;
    /**
     * Null until setAnswer; reads go through getAnswer, which never exposes the null.
     */
    A answer;
    /**
     * Only the boolean constructor and setUnselectByDefault can make it true.
     */
    boolean unselectByDefault;

    /**
     * Leaves every field at its default, so the setters must fill whatever the caller needs.
     */
    public Q() {

    }

    /**
     * The overloads differ only in which optional field they fill. Fields they do not take keep
     * their defaults: null for objects, false for unselectByDefault.
     */
    public Q(int id, String question, List<String> options, List<String> optionValues, String type, Unit unitType) {
        this.id = id;
        this.question = question;
        this.options = options;
        this.optionValues = optionValues;
        this.type = type;
        this.unitType = unitType;
    }

    /**
     * Same as the Unit overload, plus a starting value.
     */
    public Q(int id, String question, List<String> options, List<String> optionValues, String type, Unit unitType, String initialValue) {
        this.id = id;
        this.question = question;
        this.options = options;
        this.optionValues = optionValues;
        this.type = type;
        this.unitType = unitType;
        this.initialValue = initialValue;
    }

    /**
     * Leaves unitType, initialValue and optionValuesDescription null.
     */
    public Q(int id, String question, List<String> options, List<String> optionValues, String type) {
        this.id = id;
        this.question = question;
        this.options = options;
        this.optionValues = optionValues;
        this.type = type;
    }

    /**
     * The only constructor that sets unselectByDefault; unitType and initialValue stay null.
     */
    public Q(int id, String question, List<String> options, List<String> optionValues, String type, boolean unselectByDefault) {
        this.id = id;
        this.question = question;
        this.options = options;
        this.optionValues = optionValues;
        this.type = type;
        this.unselectByDefault = unselectByDefault;
    }

    /**
     * Sets a starting value without a unit, so unitType stays null.
     */
    public Q(int id, String question, List<String> options, List<String> optionValues, String type, String initialValue) {
        this.id = id;
        this.question = question;
        this.options = options;
        this.optionValues = optionValues;
        this.type = type;
        this.initialValue = initialValue;
    }

    /**
     * Unlike the other overloads, this one sets initialValue to an empty string instead of leaving
     * it null.
     */
    public Q(int id, String question, List<String> options, List<String> optionValues, String type, List<String> optionValuesDescription) {
        this.id = id;
        this.question = question;
        this.options = options;
        this.optionValues = optionValues;
        this.type = type;
        this.unitType = unitType;
        this.initialValue = "";
        this.optionValuesDescription = optionValuesDescription;
    }

    /**
     * Never returns null. With no stored answer it returns a new empty A that is not
     * kept. Changes made to that object are lost unless it is passed to setAnswer.
     */
    public A getAnswer() {
        // With a stored answer the same object comes back every time, so addAnswer or setUnit on
        // it changes the question's answer directly.
        if (this.answer == null) return new A();
        return answer;
    }

    public String getInitialValue() {
        return initialValue;
    }

    public List<String> getOptionValues() {
        return optionValues;
    }

    public List<String> getOptionValuesDescription() {
        return optionValuesDescription;
    }

    public List<String> getOptions() {
        return options;
    }

    public int getQuestionId() {
        return id;
    }

    public String getQuestionTitle() {
        return question;
    }

    /**
     * May return null. The condition string is stored as given and is not interpreted in this
     * class.
     */
    public Q getSubQuestion() {
        return subQuestion;
    }

    public String getSubQuestionCondition() {
        return subQuestionCondition;
    }

    public String getType() {
        return type;
    }

    public Unit getUnitType() {
        return unitType;
    }

    public boolean isUnselectByDefault() {
        return unselectByDefault;
    }

    /**
     * Replaces the stored answer. Passing null returns the question to the unanswered state, where
     * each getAnswer call hands out a fresh object.
     */
    public void setAnswer(A answer) {
        this.answer = answer;
    }

    public void setInitialValue(String initialValue) {
        this.initialValue = initialValue;
    }

    public void setOptionValues(List<String> optionValues) {
        this.optionValues = optionValues;
    }

    public void setOptionValuesDescription(List<String> optionValuesDescription) {
        this.optionValuesDescription = optionValuesDescription;
    }

    public void setOptions(List<String> options) {
        this.options = options;
    }

    public void setQuestionId(int id) {
        this.id = id;
    }

    public void setQuestionTitle(String question) {
        this.question = question;
    }

    public void setSubQuestion(Q subQuestion) {
        this.subQuestion = subQuestion;
    }

    public void setSubQuestionCondition(String subQuestionCondition) {
        this.subQuestionCondition = subQuestionCondition;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUnitType(Unit unitType) {
        this.unitType = unitType;
    }

    public void setUnselectByDefault(boolean unselectByDefault) {
        this.unselectByDefault = unselectByDefault;
    }
}
