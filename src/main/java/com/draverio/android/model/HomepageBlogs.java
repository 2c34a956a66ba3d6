/*
 * Holds the homepage blog list in two languages and picks one by layout direction. getData and
 * setData both ask LocaleManager.isRTL() on every call, so they read or write the Arabic list when
 * the layout is right-to-left and the default list otherwise. Each Blog is either read from JSON
 * or built from a weekly lesson, which then fills only the title and carries the lesson objects.
 */
package com.draverio.android.model;

import com.draverio.android.utils.LocaleManager;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class HomepageBlogs {

    @SerializedName("data")
    @Expose
    private List<Blog> data = new ArrayList<>();

    @SerializedName("data_ar")
    @Expose
    private List<Blog> dataAR;

    @SerializedName("show")
    @Expose
    private boolean show;

    public List<Blog> getData() {
        // Which list is returned depends on the locale at call time, so two calls on either side
        // of a language change can return different lists.
        return (LocaleManager.isRTL() ? dataAR : data);
    }

    public void setData(List<Blog> data) {
        // Replaces only the list for the current direction and leaves the other one untouched.
        if(LocaleManager.isRTL()) dataAR = data;
        else this.data = data;
    }

    public boolean getShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }

    public static class Blog {

        @SerializedName("id")
        @Expose
        private int id;
        @SerializedName("title")
        @Expose
        private String title;
        @SerializedName("url")
        @Expose
        private String url;
        @SerializedName("thumbnail")
        @Expose
        private String thumbnail;
        @SerializedName("content")
        @Expose
        private String content;
        /**
         * Neither field has a JSON key; they are set only by the lesson constructor and
         * setLessonDetails.
         */
        private WeeklyStats.Lesson lesson;
        private WeeklyLessonDetail lessonDetails;

        /**
         * Copies the title once through localize(), so it stays in the language current at
         * construction even if the locale changes later; id is 0 and url, thumbnail and content
         * stay null.
         */
        public Blog(WeeklyStats.Lesson fromLesson) {
            this.lesson = fromLesson;
            this.title = fromLesson.getTitleObj().localize();
            this.id = 0;
        }

        public String getContent() {
            // Returns "" instead of null, so callers can use the content without a null check.
            return content==null?"":content;
        }

        public int getId() {
            return id;
        }

        public WeeklyStats.Lesson getLesson() {
            return lesson;
        }

        public WeeklyLessonDetail getLessonDetails() {
            return lessonDetails;
        }

        public String getThumbnail() {
            return thumbnail;
        }

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setLessonDetails(WeeklyLessonDetail lessonDetails) {
            this.lessonDetails = lessonDetails;
        }

        public void setThumbnail(String thumbnail) {
            this.thumbnail = thumbnail;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
