/*
 * Plain holder for one on-boarding page. The two constructors differ only in whether they set
 * extraImages; the shorter one leaves it false.
 */
package com.draverio.android.features.onboarding.model;

/**
 * One page of an on-boarding pager: title, text (with an optional bold part) and picture.
 */
public class OnboardingModel {
    private String title;
    private String content;
    /**
     * Starts as an empty string rather than null and has no setter, so getBoldContent always
     * returns "".
     */
    private String boldContent = ""; // no caller sets it: the pages show no bold part
    private int imageResId;
    private boolean extraImages;

    public OnboardingModel(String title, String content, int imageResId) {
        this.title = title;
        this.content = content;
        this.imageResId = imageResId;
    }

    public OnboardingModel(String title, String content, int imageResId, boolean extraImages) {
        this.title = title;
        this.content = content;
        this.imageResId = imageResId;
        this.extraImages = extraImages;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getBoldContent() {
        return boldContent;
    }

    public int getImageResId() {
        return imageResId;
    }

    public boolean haveExtraImages() {
        return extraImages;
    }
}
