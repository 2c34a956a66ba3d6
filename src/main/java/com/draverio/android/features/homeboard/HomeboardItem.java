/*
 * Holds the display state of one homeboard card tied to a plan goal: texts, an image resource id,
 * a color resource id, progress numbers, an optional last reading and a badge count. The
 * constructors set differing subsets of these, and the setters fill in the rest later, such as
 * progress, target and the last reading. Items sort by a screen order taken from the goal, and the
 * two reading helpers turn the last reading into display strings, empty when there is none.
 */
package com.draverio.android.features.homeboard;

import com.draverio.android.R;
import com.draverio.android.model.CurrentPatientPlan;
import com.draverio.android.model.Reading;
import com.draverio.android.utils.DateTimeUtils;

public class HomeboardItem implements Comparable<HomeboardItem>{
    private String title;
    private String description;
    private int image;
    /**
     * Sort key for compareTo; stays 100 unless a constructor that takes an image finds a screen
     * order on the goal.
     */
    private Integer order = 100;
    private CurrentPatientPlan.LtgGoals goal;
    private boolean hasProgress = false;
    private String percentDescription;
    private String progressDescription;
    private int target = 0;
    private int progress = 0;
    /**
     * A color resource id, not a resolved color value.
     */
    private int color = R.color.colorPrimary;
    private Reading lastReading;
    private boolean splitview = false;
    private int badge = 0;

    public HomeboardItem(CurrentPatientPlan.LtgGoals goal) {
        this.goal = goal;
    }

    /**
     * Like the goal-only constructor, this leaves order at 100 and image at 0.
     */
    public HomeboardItem(CurrentPatientPlan.LtgGoals goal, String title, String description) {
        this.title = title;
        this.description = description;
        this.goal = goal;
    }

    public HomeboardItem(CurrentPatientPlan.LtgGoals goal, String title, String description, int image) {
        this.title = title;
        this.description = description;
        this.goal = goal;
        this.image = image;
        // A null goal or a null screen order falls back to 100, so such items sort after goals
        // with smaller orders; a goal with screen order 2 sorts before the default.
        this.order = (goal != null && goal.getScreenOrder() != null) ? goal.getScreenOrder() : 100;
    }

    public HomeboardItem(CurrentPatientPlan.LtgGoals goal, String title, String description, int image, boolean hasProgress) {
        this.title = title;
        this.description = description;
        this.goal = goal;
        this.image = image;
        this.order = (goal != null && goal.getScreenOrder() != null) ? goal.getScreenOrder() : 100;
        this.hasProgress = hasProgress;
    }

    public HomeboardItem(CurrentPatientPlan.LtgGoals goal, String title, String description, int image, boolean hasProgress, int color) {
        this.title = title;
        this.description = description;
        this.goal = goal;
        this.image = image;
        this.order = (goal != null && goal.getScreenOrder() != null) ? goal.getScreenOrder() : 100;
        this.hasProgress = hasProgress;
        this.color = color;
    }

    public HomeboardItem(CurrentPatientPlan.LtgGoals goal, String title, String description, int image, boolean hasProgress, int color, boolean splitview) {
        this.title = title;
        this.description = description;
        this.goal = goal;
        this.image = image;
        this.order = (goal != null && goal.getScreenOrder() != null) ? goal.getScreenOrder() : 100;
        this.hasProgress = hasProgress;
        this.color = color;
        this.splitview = splitview;
    }


    public String getBadgeString(){
        // Returns the count as text, so a badge of 0 yields "0" rather than an empty string.
        return String.valueOf(this.badge);
    }

    public String getFormattedLastReading() {
        if (hasLastReading()){
            // Category 4 picks by type: 34 gives getBP, 31 gives getWeightWithUnit, and any other
            // type breaks out to the empty string; category 3 gives getBGL; other categories also
            // give the empty string.
            switch (lastReading.getCategoryId()){
                case 4:
                    if (lastReading.getTypeId()==34){
                        return lastReading.getBP();
                    } else if (lastReading.getTypeId()==31){
                        return lastReading.getWeightWithUnit();
                    }
                    break;
                case 3:
                    return lastReading.getBGL();
            }
        }
        return "";
    }

    public String getFormattedDate() {
        if (hasLastReading()){
            long l = lastReading.getReadingTimestamp();
            // A reading from today shows only its time; an older one shows its date, both through
            // the locale-aware formatters.
            if (DateTimeUtils.isToday(l)) {
                return DateTimeUtils.formatTimeWithLocale(l);
            }else{
                return DateTimeUtils.formatDateWithLocale(l);
            }
        }
        return "";
    }

    public int getBadge() {
        return badge;
    }

    public int getColor() {
        return color;
    }

    public String getDescription() {
        return description;
    }

    public CurrentPatientPlan.LtgGoals getGoal() {
        return goal;
    }

    public int getImage() {
        return image;
    }

    public Reading getLastReading() {
        return lastReading;
    }

    public String getPercentDescription() {
        return percentDescription;
    }

    /**
     * progress and target are stored as ints but returned as float.
     */
    public float getProgress() {
        return progress;
    }

    public String getProgressDescription() {
        return progressDescription;
    }

    public float getTarget() {
        return target;
    }

    public String getTitle() {
        return title;
    }

    public boolean hasLastReading() {
        return lastReading != null;
    }

    public boolean hasProgress() {
        // Both the flag and a positive target are needed, so a target left at 0 reports no
        // progress even when the flag is set.
        return hasProgress && target > 0;
    }

    public boolean isSplitview() {
        return splitview;
    }

    public void setBadge(int badge) {
        this.badge = badge;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setGoal(CurrentPatientPlan.LtgGoals goal) {
        this.goal = goal;
    }

    public void setHasProgress(boolean hasProgress) {
        this.hasProgress = hasProgress;
    }

    public void setImage(int image) {
        this.image = image;
    }

    public void setLastReading(Reading lastReading) {
        this.lastReading = lastReading;
    }

    public void setPercentDescription(String percentDescription) {
        this.percentDescription = percentDescription;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public void setProgressDescription(String progressDescription) {
        this.progressDescription = progressDescription;
    }

    public void setSplitview(boolean splitview) {
        this.splitview = splitview;
    }

    public void setTarget(int target) {
        this.target = target;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int compareTo(HomeboardItem o) {
        // Compares the boxed order values ascending, so sorting a list of items puts smaller
        // screen orders first; equal orders compare as 0.
        return this.order.compareTo(o.order);
    }
}
