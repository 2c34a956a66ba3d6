/*
 * Holds one lesson as Gson reads it from the server, plus two local fields, current page and
 * folder path, that carry no Gson annotations. Besides plain accessors, its derived methods
 * compare the lesson's week with the current plan's week from AppState, together with whether
 * lessons are open, to choose its description, icon and lock state. Lessons sort by week number,
 * and getQuizURL builds a hash-routed link from the network base URL, condition id, app language
 * and week.
 */
package com.draverio.android.features.lessons.model;

import com.draverio.android.R;
import com.draverio.android.app.AppState;
import com.draverio.android.common.Mapper;
import com.draverio.android.model.LocalizedText;
import com.draverio.android.network.Network;
import com.draverio.android.utils.LocaleManager;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.File;
import java.io.Serializable;

/**
 * Java serialization of a Lesson also writes title and pathFolder, so LocalizedText must be
 * serializable too for it to succeed.
 */
public class Lesson implements Comparable<Lesson>, Serializable {
    @SerializedName("createdBy")
    @Expose
    private String createdBy;
    @SerializedName("createdDate")
    @Expose
    private String createdDate;
    @SerializedName("createdById")
    @Expose
    private Integer createdById;
    @SerializedName("updatedDate")
    @Expose
    private String updatedDate;
    @SerializedName("updatedById")
    @Expose
    private Integer updatedById;
    /**
     * Primitive flags such as this one read as false when the JSON omits them, while the Integer
     * fields stay null.
     */
    @SerializedName("male")
    @Expose
    private boolean male;
    @SerializedName("lessonId")
    @Expose
    private Integer lessonId;
    @SerializedName("diabetesConditionId")
    @Expose
    private Integer diabetesConditionId;
    @SerializedName("status")
    @Expose
    private Integer status;
    /**
     * A null week makes compareTo, getImage, isLocked and getDescription throw, because each of
     * them compares or unboxes it.
     */
    @SerializedName("weekNumber")
    @Expose
    private Integer weekNumber;
    @SerializedName("notes")
    @Expose
    private String notes;
    @SerializedName("completeInd")
    @Expose
    private boolean completeInd;
    @SerializedName("title")
    @Expose
    private LocalizedText title;
    @SerializedName("languageCode")
    @Expose
    private String languageCode;
    @SerializedName("version")
    @Expose
    private Integer version;
    @SerializedName("pages")
    @Expose
    private Integer pages;
    @SerializedName("filename")
    @Expose
    private String filename;
    /**
     * Gson builds lessons through the no-args constructor, so this default still applies after
     * deserialization.
     */
    private String currentPage = "index.html";
    private File pathFolder;

    public String getLocalizedTitle()
    {
        // Built from the lesson_singular string and the week number, so week 3 gives that string
        // followed by " 3"; the title field is not used.
        return LocaleManager.getString(R.string.lesson_singular) + " " + getWeekNumber();

    }
    /**
     * With the plan's current week at 4, lesson 4 gives this_week, lesson 2 gives lesson_finished
     * filled with Mapper.get(2), and lesson 6 gives the week label when lessons are open, or the
     * will-be-unlocked label, each followed by " 6".
     */
    public String getDescription()
    {
        Integer learningWeek = AppState.getCurrentPlan().getWeekNumber();
        if (getWeekNumber() == learningWeek)
            return LocaleManager.getString(R.string.this_week);
        else if (getWeekNumber() < learningWeek)
            return LocaleManager.getString(R.string.lesson_finished, Mapper.get(getWeekNumber()));
        else
        {
            if (AppState.areLessonsOpen())
                return LocaleManager.getString(R.string.week) + " " + getWeekNumber();
            else
                return LocaleManager.getString(R.string.lesson_will_be_unlocked) + " " + getWeekNumber();

        }
    }

    @Override
    public int compareTo(Lesson o) {
        // Sorts ascending by week, so week 1 comes first; a null week on either side throws.
        return getWeekNumber().compareTo(o.getWeekNumber());
    }

    public String getQuizURL() {

        // With base B, condition 2, language en and week 3 this yields
        // B#/?diabetesConditionId=2&languageCode=en&weekNumber=3; a null condition id appears as
        // the text "null".
        return Network.getBaseUrl() + "#/"
                +"?diabetesConditionId=" + diabetesConditionId
                + "&languageCode=" + LocaleManager.getLanguageCode()
                + "&weekNumber=" + getWeekNumber();
    }


    /**
     * No args constructor for use in serialization
     */
    public Lesson() {
    }

    /**
     * A completed lesson shows the trophy even if it would be locked; otherwise the choice between
     * lock icons follows the same rule as isLocked.
     */
    public int getImage() {
        Integer currentLesson = AppState.getCurrentPlan().getWeekNumber();
        return  getCompleteInd() ? R.drawable.ic_trophy :
                getWeekNumber() > currentLesson &&!AppState.areLessonsOpen()? R.drawable.ic_locked : R.drawable.ic_unlocked;
    }

    public boolean isLocked() {
        Integer currentLesson = AppState.getCurrentPlan().getWeekNumber();
        // The plan's current week is 2 and lessons are not open, so a lesson for week 5 is locked
        // and one for week 2 is not.
        return( getWeekNumber() > currentLesson &&!AppState.areLessonsOpen());
    }

    public boolean getCompleteInd() {
        return completeInd;
    }

    public String getCreatedBy() {
        return createdBy;
    }
    public Integer getCreatedById() {
        return createdById;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public String getCurrentPage() {
        return currentPage;
    }

    public Integer getDiabetesConditionId() {
        return diabetesConditionId;
    }

    public String getFilename() {
        return filename;
    }

    public String getLanguageCode() {
        return languageCode;
    }

    public Integer getLessonId() {
        return lessonId;
    }

    public boolean getMale() {
        return male;
    }

    public String getNotes() {
        return notes;
    }

    public Integer getPages() {
        return pages;
    }

    public File getPathFolder() {
        return pathFolder;
    }

    public Integer getStatus() {
        return status;
    }

    public LocalizedText getTitle() {
        return title;
    }

    public Integer getUpdatedById() {
        return updatedById;
    }

    public String getUpdatedDate() {
        return updatedDate;
    }

    public Integer getVersion() {
        return version;
    }

    public Integer getWeekNumber() {
        return weekNumber;
    }

    public void setCompleteInd(boolean completeInd) {
        this.completeInd = completeInd;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }
    public void setCreatedById(Integer createdById) {
        this.createdById = createdById;
    }


    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }


    public void setCurrentPage(String currentPage) {
        this.currentPage = currentPage;
    }

    public void setDiabetesConditionId(Integer diabetesConditionId) {
        this.diabetesConditionId = diabetesConditionId;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    public void setLanguageCode(String languageCode) {
        this.languageCode = languageCode;
    }

    public void setLessonId(Integer lessonId) {
        this.lessonId = lessonId;
    }

    public void setMale(boolean male) {
        this.male = male;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public void setPages(Integer pages) {
        this.pages = pages;
    }

    public void setPathFolder(File pathFolder) {
        this.pathFolder = pathFolder;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setTitle(LocalizedText title) {
        this.title = title;
    }

    public void setUpdatedById(Integer updatedById) {
        this.updatedById = updatedById;
    }

    public void setUpdatedDate(String updatedDate) {
        this.updatedDate = updatedDate;
    }

    public void setVersion(Integer version) {
        this.version = version;
    }

    public void setWeekNumber(Integer weekNumber) {
        this.weekNumber = weekNumber;
    }
}
