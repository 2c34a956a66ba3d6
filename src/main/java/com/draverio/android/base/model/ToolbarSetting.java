/*
 * Mutable holder for one toolbar's configuration: a title with its icon, optional start and end
 * text with icons, and whether back navigation is enabled. Values come in through one of two
 * constructors and can be changed afterwards through the setters, and nothing here validates them.
 */
package com.draverio.android.base.model;

public class ToolbarSetting {

    private String title;
    private int titleIcon;
    private String endText;
    private int endIcon;
    private boolean isBackEnabled;
    private int startIcon;
    private String startText;


    /**
     * Leaves startText as an empty string, so getStartText returns "" rather than null when no
     * start label is given.
     */
    public ToolbarSetting(String title, int titleIcon, String endText, int endIcon, boolean isBackEnabled, int startIcon) {
        this.title = title;
        this.titleIcon = titleIcon;
        this.endText = endText;
        this.endIcon = endIcon;
        this.isBackEnabled = isBackEnabled;
        this.startIcon = startIcon;
        this.startText = "";
    }

    /**
     * Same as the six-argument form but stores lbl as the start-side text; passing null here makes
     * getStartText return null.
     */
    public ToolbarSetting(String title, int titleIcon, String endText, int endIcon, boolean isBackEnabled, int startIcon, String lbl) {
        this.title = title;
        this.titleIcon = titleIcon;
        this.endText = endText;
        this.endIcon = endIcon;
        this.isBackEnabled = isBackEnabled;
        this.startIcon = startIcon;
        this.startText = lbl;
    }

    public int getEndIcon() {
        return endIcon;
    }

    public String getEndText() {
        return endText;
    }

    public int getStartIcon() {
        return startIcon;
    }

    public String getStartText() {
        return startText;
    }

    public String getTitle() {
        return title;
    }

    public int getTitleIcon() {
        return titleIcon;
    }

    /**
     * Reports the flag set by either constructor or by setBackEnabled.
     */
    public boolean isBackEnabled() {
        return isBackEnabled;
    }

    public void setBackEnabled(boolean backEnabled) {
        isBackEnabled = backEnabled;
    }

    public void setEndIcon(int endIcon) {
        this.endIcon = endIcon;
    }

    public void setEndText(String endText) {
        this.endText = endText;
    }

    public void setStartIcon(int startIcon) {
        this.startIcon = startIcon;
    }

    public void setStartText(String startText) {
        this.startText = startText;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleIcon(int titleIcon) {
        this.titleIcon = titleIcon;
    }
}
