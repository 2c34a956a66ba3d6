/*
 * Mutable answer state attached to a Q. The list methods change the object in place and return it,
 * so a line like q.setAnswer(q.getAnswer().addAnswer(value)) both updates and stores an answer.
 */
package com.draverio.android.features.survey.model.partial;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds either a single answer with an optional unit, or a list of answers built up one by one.
 * Nothing here keeps the two in sync.
 */
public class A {
    /**
     * Set by the single-value constructors or setAnswer; the list methods never touch it.
     */
    String answer;
    String unit;
    /**
     * Null until a list constructor, setAllAnswers, addAnswer or removeAnswer sets it, so
     * getAllAnswers can return null.
     */
    List<String> allAnswers;

    public A() {
    }

    public A(String answer) {
        this.answer = answer;
    }

    public A(String answer, String unit) {
        this.answer = answer;
        this.unit = unit;
    }

    /**
     * Stores the caller's list object, so later addAnswer and removeAnswer calls change that list
     * too; an unmodifiable list would make them throw.
     */
    public A(List<String> allAnswers) {
        this.allAnswers = allAnswers;
    }

    /**
     * Creates the list on first use and keeps duplicates. Returns this so calls can be chained.
     */
    public A addAnswer(String ansr) {
        if (this.allAnswers == null) this.allAnswers = new ArrayList<>();
        this.allAnswers.add(ansr);
        return this;
    }

    /**
     * Removes only the first case-insensitive match. A missing value leaves the list unchanged,
     * but a null list still becomes empty.
     */
    public A removeAnswer(String ansr) {
        if (this.allAnswers == null) this.allAnswers = new ArrayList<>();
        for (int i=0;i<this.allAnswers.size();i++) {
            // equalsIgnoreCase(null) is false, so removing null leaves the list unchanged.
            if (this.allAnswers.get(i).equalsIgnoreCase(ansr)) {
                allAnswers.remove(i);
                break;
            }
        }
        return this;
    }

    public List<String> getAllAnswers() {
        return allAnswers;
    }

    public String getAnswer() {
        return answer;
    }

    public String getUnit() {
        return unit;
    }

    public void setAllAnswers(List<String> allAnswers) {
        this.allAnswers = allAnswers;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }
}
