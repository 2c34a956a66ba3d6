/*
 * Gson-mapped food post as sent by the server, with derived views built on top of the raw fields.
 * Thumbnail and comment-thumbnail paths are relative and are turned into full URLs by prefixing
 * the network base URL. The LogMeal data and portion fields arrive as JSON strings and are parsed
 * again on each getter call. getDescription chooses what text to show: the last comment when the
 * first one is non-empty, otherwise a composite of meal names, LogMeal recognition names and the
 * post's own unescaped description.
 */
package com.draverio.android.features.food.model;

import com.draverio.android.common.Mapper;
import com.draverio.android.network.Network;
import com.draverio.android.utils.JsonUtil;
import com.draverio.android.utils.NumberUtil;
import com.draverio.android.utils.StringUtil;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringEscapeUtils;

public class FoodPost {
    @SerializedName("postId")
    @Expose
    private int postId;
    @SerializedName("postType")
    @Expose
    private String postType;
    @SerializedName("createdAt")
    @Expose
    private String createdAt;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("meals")
    @Expose
    private List<Food> meals;
    @SerializedName("thumbnails")
    @Expose
    private List<Thumbnails> thumbnails;
    @SerializedName("comments")
    @Expose
    private List<Comments> comments;
    /**
     * Raw JSON text, decoded by getLogMealData into LogMealData.
     */
    @SerializedName("logMeal")
    @Expose
    private String logMeal;
    /**
     * Raw JSON text, decoded by getLogMealPortion into a map.
     */
    @SerializedName("logMealPortion")
    @Expose
    private String logMealPortion;
    /**
     * The JSON key is "calories"; read back rounded through getLogMealCalories.
     */
    @SerializedName("calories")
    @Expose
    private double totalCalories;
    @SerializedName("mealSize")
    @Expose
    private String mealSize;

    /**
     * Full URL of the first thumbnail, or null when there are none; FoodBundle relies on this null
     * to skip posts without images.
     */
    public String getImage() {
        return thumbnails != null && !thumbnails.isEmpty() ? Network.getBaseUrl() + thumbnails.get(0).getUrl() : null;
    }

    /**
     * Title-cases the raw type and then looks it up through Mapper, whereas getType and
     * getMealType return the raw value unchanged.
     */
    public String getPostType() {
        return Mapper.get(StringUtil.toTitleCase(postType));
    }

    /**
     * Turns Java-style escape sequences in the stored text back into real characters; a missing
     * description gives "" instead of null.
     */
    public String getActualDescription() {
        return description != null ? StringEscapeUtils.unescapeJava(description) : "";
    }

    /**
     * The guard checks that the first comment is non-empty, but the returned text comes from the
     * last comment.
     */
    public String getDescription() {
        if (comments != null && comments.size() > 0 && !StringUtil.isNullOrEmpty(comments.get(0).getComment())) {
            return comments.get(comments.size() - 1).getComment();
        }
        // Example with meals Rice and Beans, no LogMeal data and description "tasty": "Rice,
        // Beans" + " \n" + "" + "" + "tasty" gives "Rice, Beans \ntasty". Each helper is called
        // twice, so the LogMeal JSON is parsed twice per call.
        return (getMealDescription() + (getMealDescription().length() > 0 ? " \n" : "") + getLogmealFoodNamesAsDescription().trim()
                + (getLogmealFoodNamesAsDescription().trim().length() > 0 ? "\n" : "") +
                (description != null ? StringEscapeUtils.unescapeJava(description) : "")).trim();

    }

    /**
     * Flattens every recognition's result names into one comma-separated string. For example,
     * groups [A, B] and [C] give "A, B, C". Any exception while walking the data is swallowed, and
     * the text built up to that point is returned.
     */
    public String getLogmealFoodNamesAsDescription() {
        String name = "";
        LogMealData data = getLogMealData();
        if (data != null) {
            try {
                for (int i = 0; data.getRecognitions() != null && i < data.getRecognitions().size(); i++) {
                    if (data.getRecognitions().get(i).getRecognitionResults() != null) {
                        for (int j = 0; j < data.getRecognitions().get(i).getRecognitionResults().size(); j++) {
                            name += data.getRecognitions().get(i).getRecognitionResults().get(j).getName() + ((j + 1) < data.getRecognitions().get(i).getRecognitionResults().size() ? ", " : "");
                        }
                        // Adds the separator between groups only when this group's results are
                        // non-null and it is not the last group.
                        name += (i + 1) < data.getRecognitions().size() ? ", " : "";
                    }
                }
            } catch (Exception ex) {
                //Intentionally ignored
            }
        }
        return name;
    }

    /**
     * Joins the names of all meals whose type is not LOGMEAL, ignoring case. The separator depends
     * only on position, so meals Rice and then a LOGMEAL entry give "Rice, ".
     */
    public String getMealDescription() {
        String name = "";
        if (getMeals() != null) {
            for (int i = 0; i < getMeals().size(); i++) {
                if (!"LOGMEAL".equalsIgnoreCase(getMeals().get(i).getType()))
                    name += getMeals().get(i).getName() + ((i + 1) < getMeals().size() ? ", " : "");
            }
        }
        return name;
    }

    public LogMealData getLogMealData() {
        // Parses on every call with no caching; returns null when no LogMeal JSON was received.
        return logMeal != null ? JsonUtil.fromJson(logMeal, LogMealData.class) : null;
    }

    public Map<String, Double> getLogMealPortion() {
        // The cast is unchecked, so the real value types in the map depend on how JsonUtil decodes
        // numbers.
        return logMealPortion != null ? (HashMap<String, Double>) JsonUtil.fromJson(logMealPortion, HashMap.class) : null;
    }

    public double getLogMealCalories() {
        return NumberUtil.roundAsDouble(totalCalories);
    }

    public List<Comments> getComments() {
        return comments;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getMealSize() {
        return mealSize;
    }

    public String getMealType() {
        return postType;
    }

    public List<Food> getMeals() {
        return meals;
    }

    public int getPostId() {
        return postId;
    }

    public List<Thumbnails> getThumbnails() {
        return thumbnails;
    }

    public String getType() {
        return postType;
    }

    public void setComments(List<Comments> comments) {
        this.comments = comments;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setLogMeal(String logMeal) {
        this.logMeal = logMeal;
    }

    public void setLogMealCalories(double totalCalories) {
        this.totalCalories = totalCalories;
    }

    public void setLogMealPortion(String logMealPortion) {
        this.logMealPortion = logMealPortion;
    }

    public void setMealSize(String mealSize) {
        this.mealSize = mealSize;
    }

    public void setMeals(List<Food> meals) {
        this.meals = meals;
    }

    public void setPostId(int postId) {
        this.postId = postId;
    }

    public void setPostType(String postType) {
        this.postType = postType;
    }

    public void setThumbnails(List<Thumbnails> thumbnails) {
        this.thumbnails = thumbnails;
    }

    /**
     * One comment on the post, mapped from JSON.
     */
    public static class Comments {
        @SerializedName("timestamp")
        @Expose
        private String timestamp;
        @SerializedName("name")
        @Expose
        private String name;
        @SerializedName("comment")
        @Expose
        private String comment;
        @SerializedName("thumbnail")
        @Expose
        private String thumbnail;
        @SerializedName("isPostUser")
        @Expose
        private boolean isPostUser;

        public String getThumbnail() {
            // The base URL is prefixed unconditionally, so the result is never null.
            return Network.getBaseUrl() + thumbnail;
        }

        public String getComment() {
            // Undoes Java escapes in the stored comment text, as done for the post description.
            return StringEscapeUtils.unescapeJava(comment);
        }

        /**
         * Builds up to two upper-cased initials from the first two space-separated words, e.g.
         * "ana lee maria" gives "AL". A null name gives "". A word that is empty, as with a
         * leading space, makes charAt throw; the catch then returns whatever was built so far.
         */
        public String getInitials() {
            String initials = "";
            try {
                if (name != null) {
                    String[] list = name.split(" ");
                    if (list.length >= 2) {
                        initials += String.valueOf(list[0]).toUpperCase().charAt(0) + "";
                        initials += String.valueOf(list[1]).toUpperCase().charAt(0) + "";
                    } else if (list.length >= 1) {
                        initials += String.valueOf(list[0]).toUpperCase().charAt(0) + "";
                    }
                }
            } catch (Exception ex) {
                //Intentionally ignored
            }
            return initials;
        }

        public boolean getIsPostUser() {
            return isPostUser;
        }

        public String getName() {
            return name;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        public void setIsPostUser(boolean isPostUser) {
            this.isPostUser = isPostUser;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setThumbnail(String thumbnail) {
            this.thumbnail = thumbnail;
        }

        public void setTimestamp(String timestamp) {
            this.timestamp = timestamp;
        }
    }

    /**
     * Thumbnail entry whose url is a relative path; callers prefix the network base URL.
     */
    public static class Thumbnails {
        @SerializedName("id")
        @Expose
        private Integer id;
        @SerializedName("url")
        @Expose
        private String url;

        public Integer getId() {
            return id;
        }

        public String getUrl() {
            return url;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
