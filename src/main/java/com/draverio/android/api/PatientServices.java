/*
 * Declares the patient app's HTTP API as a Retrofit interface: each method maps to one endpoint,
 * and Retrofit generates the implementation, turning @Path, @Query, @Body and @Part arguments into
 * the URL, query string and request body. A method returns an unexecuted Call, so nothing is sent
 * until the caller runs execute() or enqueue(), and one Call runs only once (clone() gives a fresh
 * copy for a retry). Several methods share one path and differ only in parameters, HTTP method or
 * body type. Some paths carry fixed query strings that Retrofit keeps, appending any @Query values
 * after them.
 */
package com.draverio.android.api;

import com.draverio.android.features.auth.model.UpdatedUser;
import com.draverio.android.features.bgl.model.BGLResponse;
import com.draverio.android.features.consent.model.Consent;
import com.draverio.android.features.ecommerce.Country;
import com.draverio.android.features.ecommerce.NewOrder;
import com.draverio.android.features.ecommerce.Order;
import com.draverio.android.features.ecommerce.OrderStatusUpdate;
import com.draverio.android.features.ecommerce.ResponseOrdersList;
import com.draverio.android.features.ecommerce.ResponseProduct;
import com.draverio.android.features.feed.model.FeedCategoriesResponse;
import com.draverio.android.features.feed.model.FeedCommentsResponse;
import com.draverio.android.features.feed.model.FeedPost;
import com.draverio.android.features.feed.model.FeedPostComment;
import com.draverio.android.features.feed.model.FeedResponse;
import com.draverio.android.features.food.model.Food;
import com.draverio.android.features.food.model.FoodPost;
import com.draverio.android.features.food.model.FoodSearchQuery;
import com.draverio.android.features.food.model.FoodSearchResponse;
import com.draverio.android.features.food.model.ManualEntry;
import com.draverio.android.features.food.model.MealDistribution;
import com.draverio.android.features.food.model.MealPost;
import com.draverio.android.features.food.model.PhotoFeedback;
import com.draverio.android.features.food.model.WelcomeMessage;
import com.draverio.android.features.labtests.model.LabTestResponse;
import com.draverio.android.features.labtests.model.NewLabTest;
import com.draverio.android.features.labtests.model.ResponseLabTestPost;
import com.draverio.android.features.leaderboard.model.LeaderboardBadge;
import com.draverio.android.features.leaderboard.model.LeaderboardRank;
import com.draverio.android.features.lessons.model.LessonsResponse;
import com.draverio.android.features.medication.model.MedicationResponse;
import com.draverio.android.features.medicine.adherence.model.MedicationAdherence;
import com.draverio.android.features.medicine.adherence.model.MedicationLog;
import com.draverio.android.features.notifications.model.NotificationMessagesResponseModel;
import com.draverio.android.features.notifications.model.NotificationMesssagesRequestModel;
import com.draverio.android.features.plan.LTGPlanModel;
import com.draverio.android.features.qotd.model.QOTD;
import com.draverio.android.features.qotd.model.QOTDAnswer;
import com.draverio.android.features.qotd.model.QuestionStats;
import com.draverio.android.features.referral.model.Doctor;
import com.draverio.android.features.referral.model.RequestDoctorModel;
import com.draverio.android.features.reminders.model.MedAppointmentReminders;
import com.draverio.android.features.survey.model.partial.PartialPlanRequestModel;
import com.draverio.android.features.weight.model.ActivityDataRequest;
import com.draverio.android.features.weight.model.OtherResponse;
import com.draverio.android.features.weight.model.WeightLoggingResponse;
import com.draverio.android.model.ActivePlan;
import com.draverio.android.model.Anchor;
import com.draverio.android.model.ApiSuccessResponse;
import com.draverio.android.model.AvailableChallenges;
import com.draverio.android.model.ChallengeId;
import com.draverio.android.model.ChallengerRanks;
import com.draverio.android.model.CountersMessages;
import com.draverio.android.model.CurrentPatientPlan;
import com.draverio.android.model.EventsData;
import com.draverio.android.model.FoodCategories;
import com.draverio.android.model.GenderDistribution;
import com.draverio.android.model.HCP;
import com.draverio.android.model.HomepageSummary;
import com.draverio.android.model.LibreLinkAccounts;
import com.draverio.android.model.LogMealToken;
import com.draverio.android.model.LoggableReading;
import com.draverio.android.model.MyTeamStats;
import com.draverio.android.model.PatientReadings;
import com.draverio.android.model.PostReadingResponse;
import com.draverio.android.model.Profile;
import com.draverio.android.model.Reading;
import com.draverio.android.model.ReadingModel;
import com.draverio.android.model.ReadingRequestModel;
import com.draverio.android.model.ResponseListSS;
import com.draverio.android.model.ResponseSS;
import com.draverio.android.model.Setting;
import com.draverio.android.model.SubscriptionDetails;
import com.draverio.android.model.SubscriptionInfo;
import com.draverio.android.model.WeeklyGoal;
import com.draverio.android.model.WeeklyStats;
import com.draverio.android.model.huawei.HuaweiAuth;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The interface holds no state; each invocation gets a new Call built from its own arguments by
 * the Retrofit proxy.
 */
public interface PatientServices {
    @POST("/v1/api/patients/current/profile-picture")
    @Multipart
    Call<ApiSuccessResponse> uploadProfilePicture(@Part MultipartBody.Part file);

    /**
     * Same path as the upload, but sent as PATCH with no parameters, so the HTTP method alone
     * separates the two requests.
     */
    @PATCH("/v1/api/patients/current/profile-picture")
    Call<ApiSuccessResponse> deleteProfilePicture();

    /**
     * labTestId is written into the path, so the file goes to the images of one existing lab test,
     * and the request is sent as PATCH rather than POST.
     */
    @PATCH("/v1/api/patients/lab-test/{labTestId}/images")
    @Multipart
    Call<ApiSuccessResponse> uploadLabTestFile(@Path("labTestId") int labTestId, @Part MultipartBody.Part file);

    /**
     * The path segment is a lab test id here, while getLabTests puts a patient id in the same
     * position under the same base path.
     */
    @DELETE("/v1/api/patients/lab-test/{labTestId}")
    Call<ApiSuccessResponse> deleteLabTest(@Path("labTestId") int labTestId);

    // GET READINGS
    @GET("/v1/api/patients/reading")
    Call<PatientReadings> getPatientReadings(@Query("categoryId") int categoryId,
                                             @Query("from") long from,
                                             @Query("to") long to,
                                             @Query("page") int page,
                                             @Query("limit") long limit);

    /**
     * This overload filters by typeId instead of a time window; Retrofit sends only the query keys
     * declared on the overload called, so no from or to key goes out.
     */
    @GET("/v1/api/patients/reading")
    Call<PatientReadings> getPatientReadings(@Query("categoryId") int categoryId,
                                             @Query("typeId") int typeId,
                                             @Query("page") int page,
                                             @Query("limit") long limit);

    /**
     * Only the category and time window are sent, with no page or limit keys, so paging is left to
     * the server.
     */
    @GET("/v1/api/patients/reading")
    Call<PatientReadings> getPatientReadings(@Query("categoryId") int categoryId,
                                             @Query("from") long from,
                                             @Query("to") long to);

    /**
     * Sends the meal to the v2 calculate-portion path and reads the split back as a
     * MealDistribution.
     */
    @POST("/v2/api/patients/log-meal/calculate-portion")
    Call<MealDistribution> getLogMealPortions(@Body MealPost mealPost);

    /**
     * Posts to the same reading path as logReading and the ReadingModel overload of updateReading;
     * only the declared response type differs, here PatientReadings.
     */
    @POST("/v1/api/patients/reading")
    Call<PatientReadings> logPortions(@Body ReadingRequestModel readingRequestModel);

    /**
     * This path has no leading slash, so Retrofit resolves it relative to the base URL's own path,
     * while slash-prefixed paths resolve from the host root; from and to are sent as plain
     * numbers.
     */
    @GET("v2/api/patients/readings")
    Call<List<Reading>> getTimeSpanReadings(@Query("categoryId") int categoryId,
                                            @Query("from") long from,
                                            @Query("to") long to
    );

    /**
     * Same relative v2 path as getTimeSpanReadings plus a typeId key, which narrows the window's
     * readings to one type.
     */
    @GET("v2/api/patients/readings")
    Call<List<Reading>> getTimeSpanReadingsWithTypeId(
            @Query("categoryId") int categoryId,@Query("from") long from, @Query("to") long to, @Query("typeId") int typeId);


    /**
     * No patient id is passed, so the server has to identify the patient from the request itself.
     */
    @GET("/v2/api/patients/reading/weight")
    Call<WeightLoggingResponse> getPatientWeightLogging();

    /**
     * Read side of the profile; changes go through updateProfile, which uses a different path and
     * an UpdatedUser body.
     */
    @GET("/v1/api/patients/current/profile")
    Call<Profile> getProfile();

    /**
     * PUT to the bare patients path with no id, so the UpdatedUser body alone carries the change.
     */
    @PUT("/v1/api/patients")
    Call<ApiSuccessResponse> updateProfile(@Body UpdatedUser updatedUser);

    /**
     * The placeholder name contains a hyphen, which Retrofit accepts; the serial value is
     * URL-encoded before it goes into the path.
     */
    @GET("/v2/api/patients/current/one-touch/{serial-Number}")
    Call<Anchor> getAnchor(@Path("serial-Number") String serialId);

    /**
     * The trailing slash is kept as written in the URL, and the serial travels inside the Anchor
     * body instead of the path.
     */
    @PUT("/v2/api/patients/current/one-touch/")
    Call<ApiSuccessResponse> setAnchor(@Body Anchor anchor);

    /**
     * The JSONObject reply depends on the converter Retrofit was built with; two other methods
     * also POST to this path, with different body or reply types.
     */
    @POST("/v1/api/patients/reading")
    Call<JSONObject> logReading(@Body ReadingRequestModel readingRequestModel);

    /**
     * readingId fills the path segment, and the DELETE carries no body.
     */
    @DELETE("/v1/api/patients/reading/{readingId}")
    Call<ApiSuccessResponse> deleteReading(@Path("readingId") int readingId);

    /**
     * Java picks between this overload and the LoggableReading one by the argument's static type;
     * both PUT to the same path.
     */
    @PUT("/v1/api/patients/reading")
    Call<JSONObject> updateReading(@Body Reading reading);

    /**
     * Same PUT path and reply type as the Reading overload, for a LoggableReading body.
     */
    @PUT("/v1/api/patients/reading")
    Call<JSONObject> updateReading(@Body LoggableReading reading);

    /**
     * Unlike the other two overloads of this name, this one sends POST instead of PUT, to the same
     * path as logReading, and reads the reply as a PostReadingResponse.
     */
    @POST("/v1/api/patients/reading")
    Call<PostReadingResponse> updateReading(@Body ReadingModel reading);

    /**
     * Posts a LoggableReading to the health-kit sub-path rather than the plain reading path.
     */
    @POST("/v1/api/patients/reading/health-kit")
    Call<JSONObject> updateSteps(@Body LoggableReading reading);

    /**
     * The whole Setting object is sent as the PUT body.
     */
    @PUT("/v1/api/patients/current/settings")
    Call<ApiSuccessResponse> updateSettings(@Body Setting setting);


    /**
     * LOG MEAL API STARTS FROM HERE
     */

    @POST("/v3/api/patients/post")
    Call<FoodPost> postMeal(@Body MealPost post);

    /**
     * v2 log-meal way to post a meal, with the same MealPost body and FoodPost reply as postMeal
     * on the v3 post path.
     */
    @POST("/v2/api/patients/log-meal")
    Call<FoodPost> postMealFromLogMeal(@Body MealPost post);

    /**
     * postId fills the path and the full MealPost is sent as the body; updateMealFromLogMeal does
     * the same against the v3 log-meal path.
     */
    @PUT("/v3/api/patients/post/{postId}")
    Call<FoodPost> updateMeal(@Path("postId") int postId, @Body MealPost post);

    /**
     * The create call for this path, postMealFromLogMeal, is on v2, while this update is on v3.
     */
    @PUT("/v3/api/patients/log-meal/{postId}")
    Call<FoodPost> updateMealFromLogMeal(@Path("postId") int postId, @Body MealPost post);

    /**
     * Adds photos to an existing post: each element of files becomes its own part, and timeStamp
     * is a separate part named by its annotation, with the content type the caller gave its
     * RequestBody.
     */
    @Multipart
    @POST("/v3/api/patients/post/{postId}/images")
    Call<JSONObject> uploadMealPhoto(@Path("postId") int id, @Part MultipartBody.Part[] files, @Part("timeStamp") RequestBody timeStamp);

    /**
     * Creates a meal post from photos alone. The text, meal type and time go in the query, the
     * photos as "files" parts.
     */
    @Multipart
    @POST("/v3/api/patients/post/images")
    Call<ApiSuccessResponse> uploadPost(@Part MultipartBody.Part[] files, @Query("description") String description, @Query("type") String mealType, @Query("timeStamp") long timeStamp);

    /**
     * One-argument overload that deletes an image by its numeric id alone; the two-argument
     * overload uses a post id and a String image id on a different path.
     */
    @DELETE("/v3/api/patients/posts/image/{imageId}")
    Call<JSONObject> removeMealPhoto(@Path("imageId") int id);

    /**
     * imageId is a String here, unlike the int overload, and is URL-encoded into the path after
     * postId.
     */
    @DELETE("/v3/api/patients/posts/{postId}/{imageId}")
    Call<JSONObject> removeMealPhoto(@Path("postId") int postId, @Path("imageId") String imageId);

    /**
     * Deletes a whole post through the plural v2 posts path, apart from the singular v3 paths used
     * to create and edit meals.
     */
    @DELETE("/v2/api/patients/posts/{postId}")
    Call<ApiSuccessResponse> deleteFoodPost(@Path("postId") int postId);

    /**
     * Only a from bound is sent, with no to or paging keys.
     */
    @GET("/v2/api/patients/log-meal")
    Call<List<FoodPost>> getFoodPosts(@Query("from") long timeStamp);

    /**
     * Takes no input, unlike searchFood, which posts a query body.
     */
    @GET("/v1/api/patients/food-lib/frequent")
    Call<FoodSearchResponse> frequentFood();

    /**
     * The search terms go in a POST body rather than the query string.
     */
    @POST("/v2/api/patients/food-lib/search")
    Call<FoodSearchResponse> searchFood(@Body FoodSearchQuery foodSearchQuery);

    /**
     * Creates a manual entry through the underscore food_library path, separate from the
     * hyphenated food-lib paths used for search.
     */
    @POST("/v1/api/patients/food_library")
    Call<Food> postManual(@Body ManualEntry food);

    /**
     * Categories come back as a bare JSON list rather than inside a wrapper object.
     */
    @GET("/v1/api/patients/food_library/categories")
    Call<List<FoodCategories>> getFoodCategories();

    /**
     * Posts feedback on a meal image; the reply is only parsed as a JSONObject.
     */
    @POST("/v1/api/patients/post/image/feedback")
    Call<JSONObject> sendPhotoFeedback(@Body PhotoFeedback photoFeedback);

    /**
     * LOG MEAL API ENDS FROM HERE
     **/

    @GET("/v1/api/patients/challenge")
    Call<AvailableChallenges> getAvailableChallenges();

    /**
     * Both dates are strings, so their format is whatever the caller builds; getMyRank takes the
     * same pair to fetch the caller's own position in that window.
     */
    @GET("/v1/api/patients/score-board/top-10")
    Call<List<LeaderboardRank>> getLeaderboard(@Query("startDate") String startDate,
                                               @Query("endDate") String endDate);


    /**
     * Returns one rank instead of a list, for the same startDate and endDate window as
     * getLeaderboard.
     */
    @GET("/v1/api/patients/score-board/rank")
    Call<LeaderboardRank> getMyRank(@Query("startDate") String startDate,
                                    @Query("endDate") String endDate);

    /**
     * Lists badges with no filters or paging.
     */
    @GET("/v1/api/patients/badges")
    Call<List<LeaderboardBadge>> getBadges();

    /**
     * The challenge id travels inside a ChallengeId body, while the other challenge calls put it
     * in the path.
     */
    @POST("/v1/api/patients/challenge/join")
    Call<ApiSuccessResponse> joinChallenge(@Body ChallengeId challengeId);

    /**
     * Paged participants: page and pageSize go in the query, and the challenge id goes in the
     * path.
     */
    @GET("/v1/api/patients/challenge/{id}")
    Call<ChallengerRanks> getChallengers(@Path("id") int challengeId, @Query("page") int page, @Query("pageSize") int pageSize);

    /**
     * Same paging as getChallengers, but on the teams point-ranks path, read into the same
     * ChallengerRanks type.
     */
    @GET("/v1/api/patients/challenge/{id}/teams/point-ranks")
    Call<ChallengerRanks> getChallengerTeams(@Path("id") int challengeId, @Query("page") int page, @Query("pageSize") int pageSize);

    /**
     * No team id is sent, unlike the calls that take teamId.
     */
    @GET("/v1/api/patients/challenge/{id}/teams/my-team")
    Call<MyTeamStats> getMyRankingStats(@Path("id") int challengeId);

    /**
     * Sent as a GET with both ids in the path and no body; the reply is read as a JSONObject.
     */
    @GET("/v1/api/patients/challenge/{id}/teams/{teamId}/job")
    Call<JSONObject> updateTeamPoints(@Path("id") int challengeId, @Path("teamId") int teamId);

    /**
     * Paged members of one team, combining the two path ids of updateTeamPoints with the paging
     * keys of getChallengers.
     */
    @GET("/v1/api/patients/challenge/{id}/teams/{teamId}")
    Call<ChallengerRanks> getMyTeamChallengers(@Path("id") int challengeId, @Path("teamId") int teamId,
                                               @Query("page") int page, @Query("pageSize") int pageSize);

    /**
     * The reply is a JSON object of string keys to numbers, read straight into a Map<String,
     * Double>.
     */
    @GET("/v1/api/patients/challenge/{id}/teams/{teamId}/score")
    Call<Map<String, Double>> getMyTeamPointsBreakdown(@Path("id") int challengeId, @Path("teamId") int teamId);

    /**
     * date is a long written into the path as its decimal digits, so 42 becomes the segment
     * /score/42; the reply is a list of per-member ranks.
     */
    @GET("/v1/api/patients/challenge/{id}/teams/{teamId}/score/{date}")
    Call<List<ChallengerRanks.Rank>> getStepsBreakdownForDay(@Path("id") int challengeId,
                                                             @Path("teamId") int teamId,
                                                             @Path("date") long date);

    /**
     * Reads the bare current-patient path into a SubscriptionInfo.
     */
    @GET("/v1/api/patients/current")
    Call<SubscriptionInfo> getSubscriptionInfo();

    /**
     * GET, POST and DELETE share the huawei authentication path; this GET reads it back as
     * HuaweiAuth.
     */
    @GET("/v1/api/patients/huawei/authentication")
    Call<HuaweiAuth> getHuaweiToken();

    /**
     * Sends a HuaweiAuth body to the same path; the reply is read as a JSONObject.
     */
    @POST("/v1/api/patients/huawei/authentication")
    Call<JSONObject> saveHuaweiToken(@Body HuaweiAuth huaweiAuth);

    /**
     * Call<Void> discards the response body, so only the status is left to check; userId is a
     * String path segment.
     */
    @DELETE("/v1/api/patients/huawei/authentication/{userId}")
    Call<Void> logoutHuawei(@Path("userId") String userId);

    /**
     * date is a long query value, the same kind that getCountersAndMessages takes.
     */
    @GET("/v1/api/patients/status")
    Call<HomepageSummary> getCurrentProgress(@Query("date") long date);

    /**
     * Counters and messages for one day, keyed by the same long date as getCurrentProgress.
     */
    @GET("/v1/api/patients/daily-counter")
    Call<CountersMessages> getCountersAndMessages(@Query("date") long date);

    /**
     * Takes no date, so the week is picked by the server.
     */
    @GET("/v1/api/patients/week/status")
    Call<WeeklyStats> getWeeklyStats();

    /**
     * No parameters; the care team comes back as one HCP object.
     */
    @GET("/v1/api/patients/current/care-team")
    Call<HCP> getCareTeam();

    /**
     * Consent is both the body sent and the type read back.
     */
    @POST("/v1/api/patients/consent-form")
    Call<Consent> submitConsent(@Body Consent consent);

    /**
     * hospitalId picks which consent is checked, and the answer comes back in an
     * ApiSuccessResponse rather than as a boolean.
     */
    @GET("/v1/api/patients/consent-form/status")
    Call<ApiSuccessResponse> isConsentFilled(@Query("hospitalId") int hospitalId);

    /**
     * Sent as a POST with the model as body to the v3 full path; getNewPlan sends the same model
     * type to the v2 partial path.
     */
    @POST("/v3/api/patients/ltg/full/surveys")
    Call<JSONObject> getFullPlan(@Body PartialPlanRequestModel model);

    /**
     * v2 partial counterpart of getFullPlan, with the same body type and JSONObject reply.
     */
    @POST("/v2/api/patients/ltg/partial/surveys")
    Call<JSONObject> getNewPlan(@Body PartialPlanRequestModel model);

    /**
     * The search criteria go in the body while paging goes in the query, so each page needs both.
     */
    @POST("/v1/api/contents/inbox/message/search")
    Call<NotificationMessagesResponseModel> getNotifications(@Body NotificationMesssagesRequestModel requestModel, @Query("page") int page, @Query("limit") int limit);

    /**
     * The converter serializes the int array as the body, and one newStatus query value goes with
     * the whole batch.
     */
    @PUT("/v1/api/contents/inbox/message/update/batch/status")
    Call<ApiSuccessResponse> updateBadge(@Body int[] ids, @Query("newStatus") int status);

    /**
     * The path fixes the first page of up to 100, ordered by id descending, and Retrofit appends
     * activityName after that, so this method cannot ask for later pages.
     */
    @GET("/v1/api/patients/professionals-event?limit=100&order=DESC&orderByColumn=id&page=1")
    Call<OtherResponse> getTrackyData(@Query("activityName") String search);

    /**
     * Posts one EventsData per call to the events path, which sits outside the patients tree.
     */
    @POST("/v1/api/events")
    Call<ApiSuccessResponse> logAppEvents(@Body EventsData appEvent);

    /**
     * Lists the lessons; the file for one lesson is fetched separately by getLessonFile.
     */
    @GET("/v1/api/patients/lessons")
    Call<LessonsResponse> getLessons();

    @GET("/v1/api/contents/lesson/download")
    Call<ResponseBody> getLessonFile(@Query("lessonId") int lessonId);

    /**
     * A PATCH with no body; the week number goes in the query.
     */
    @PATCH("/v1/api/contents/lesson/complete")
    Call<ApiSuccessResponse> markComplete(@Query("weekNumber") int currentWeek);

    /**
     * Posts one FeedPostComment; the reply is read as a JSONObject.
     */
    @POST("/v1/api/patients/feed-comment")
    Call<JSONObject> addFeedPostComment(@Body FeedPostComment feedPostComment);

    /**
     * Paged with pageNumber and pageSize, key names that differ from the page and pageSize keys
     * used by the challenge calls.
     */
    @GET("/v1/api/patients/feed-comment")
    Call<FeedCommentsResponse> getFeedPostComments(@Query("pageNumber") int pageNumber, @Query("pageSize") int pageSize, @Query("postId") int postId);

    /**
     * Deletes a feed post by path id; likes use the same id under the like sub-path.
     */
    @DELETE("/v1/api/patients/feed-post/{id}")
    Call<ApiSuccessResponse> deletePost(@Path("id") int id);

    /**
     * Like and unlike share one path and differ only by PUT versus DELETE.
     */
    @PUT("/v1/api/patients/feed-post/like/{id}")
    Call<ApiSuccessResponse> likePost(@Path("id") int id);

    /**
     * DELETE counterpart of likePost on the same path.
     */
    @DELETE("/v1/api/patients/feed-post/like/{id}")
    Call<ApiSuccessResponse> unlikePost(@Path("id") int id);

    /**
     * Comment likes follow the same PUT and DELETE pairing as post likes, keyed by comment id.
     */
    @PUT("/v1/api/patients/feed-comment/like/{id}")
    Call<ApiSuccessResponse> likePostComment(@Path("id") int commentId);

    /**
     * DELETE counterpart of likePostComment.
     */
    @DELETE("/v1/api/patients/feed-comment/like/{id}")
    Call<ApiSuccessResponse> unlikePostComment(@Path("id") int commentId);

    /**
     * Creates a post from a FeedPost body; the reply is parsed as a JSONObject.
     */
    @POST("/v1/api/patients/feed-post")
    Call<JSONObject> createFeedPost(@Body FeedPost feedPost);

    /**
     * Categories are paged with the same pageNumber and pageSize keys as the feed.
     */
    @GET("/v1/api/patients/feed-category")
    Call<FeedCategoriesResponse> getFeedCategories(@Query("pageNumber") int pageNumber, @Query("pageSize") int pageSize);

    /**
     * Retrofit leaves out a query whose value is null, so a null userId sends no userId key, while
     * the int categoryIds is always sent; the key is plural, but each call sends one id.
     */
    @GET("/v1/api/patients/feed-post")
    Call<FeedResponse> getFeedWithCategoryKeywords(@Query("categoryIds") int categoryId, @Query("direction") String direction, @Query("pageNumber") int pageNumber, @Query("pageSize") int pageSize, @Query("sort") String sort, @Query("userId") Integer userId);

    /**
     * Same path as getFeedWithCategoryKeywords without categoryIds; userId may likewise be null to
     * leave it out.
     */
    @GET("/v1/api/patients/feed-post")
    Call<FeedResponse> getFeed(@Query("direction") String direction, @Query("pageNumber") int pageNumber, @Query("pageSize") int pageSize, @Query("sort") String sort, @Query("userId") Integer userId);

    /**
     * Uploads one pre-built part; the ApiSuccessResponse is the only result.
     */
    @Multipart
    @POST("/v1/api/patients/feed-post/image")
    Call<ApiSuccessResponse> uploadFeedPostImage(@Part MultipartBody.Part file);

    /**
     * The reply is read as ResponseLabTestPost; files are attached through uploadLabTestFile,
     * which needs the lab test's id.
     */
    @POST("/v1/api/patients/lab-test")
    Call<ResponseLabTestPost> addLabTest(@Body NewLabTest labTest);

    /**
     * The fixed query asks for the first page of up to 100 lab tests for the patient id in the
     * path.
     */
    @GET("/v1/api/patients/lab-test/{patientId}?page=1&pageSize=100")
    Call<LabTestResponse> getLabTests(@Path("patientId") int patientId);

    /**
     * Medication list with no parameters.
     */
    @GET("/v1/api/patients/medication/list")
    Call<MedicationResponse> getMedication();

    /**
     * date is passed as a preformatted String, and patientId goes in as a second query key.
     */
    @GET("/v1/api/patients/adherence")
    Call<List<MedicationAdherence>> getMedicationAdherence(@Query("date") String date, @Query("patientId") int patientId);

    /**
     * Posts a MedicationLog; removeMedication deletes an entry by id under the same base path.
     */
    @POST("/v1/api/patients/adherence")
    Call<ApiSuccessResponse> addMedication(@Body MedicationLog adherenceList);

    /**
     * id fills the adherence path segment for the DELETE.
     */
    @DELETE("/v1/api/patients/adherence/{id}")
    Call<ApiSuccessResponse> removeMedication(@Path("id") int id);

    /**
     * A bare JSON list of countries with no wrapper.
     */
    @GET("/v1/api/patients/countries")
    Call<List<Country>> getCountries();

    /**
     * Product list with no filters or paging.
     */
    @GET("/v1/api/patients/products")
    Call<ResponseProduct> getProducts();

    /**
     * The fixed query asks for the first page of up to 100 orders, ordered by id descending.
     */
    @GET("/v1/api/patients/orders?limit=100&order=DESC&page=1&orderByColumn=id")
    Call<ResponseOrdersList> getOrders();

    /**
     * Sends a NewOrder and reads the result back as an Order; status changes go through
     * updateOrderStatus.
     */
    @POST("/v1/api/patients/orders")
    Call<Order> createOrder(@Body NewOrder order);

    /**
     * PATCH to the orders root with no id in the path, so the OrderStatusUpdate body is the only
     * place that can say which order changes.
     */
    @PATCH("/v1/api/patients/orders")
    Call<JSONObject> updateOrderStatus(@Body OrderStatusUpdate statusUpdate);

    /**
     * The question for a date string is read into the nested QOTD.Question type.
     */
    @GET("/v1/api/patients/engagement-question")
    Call<QOTD.Question> getQOTD(@Query("date") String date);

    /**
     * id picks the question whose answer stats come back as a list.
     */
    @GET("/v1/api/patients/engagement-response/{id}/stats")
    Call<List<QuestionStats>> getQuestionStats(@Path("id") int id);

    /**
     * Same date key as getQOTD, but on the engagement-response path, reading a whole QOTD.
     */
    @GET("/v1/api/patients/engagement-response")
    Call<QOTD> getLastAnsweredQuestion(@Query("date") String date);

    /**
     * POSTs to the same engagement-response path that getLastAnsweredQuestion reads.
     */
    @POST("/v1/api/patients/engagement-response")
    Call<ApiSuccessResponse> submitAnswerForQOTD(@Body QOTDAnswer qotdAnswer);

    //logmealtoken api
    @GET("/v3/api/patients/log-meal/get-user")
    Call<LogMealToken> getLogMealToken();

    // Get Current Plan
    @GET("/v1/api/patients/ltg/summery-new")
    Call<ActivePlan> getActivePlan();

    //change Current Plan
    @POST("/v1/api/patients/ltg")
    Call<ApiSuccessResponse> changeLTG(@Body LTGPlanModel plan);

    /**
     * Reads CurrentPatientPlan from the v2 summery path, a different type from getActivePlan's v1
     * summery-new read.
     */
    @GET("/v2/api/patients/ltg/summery")
    Call<CurrentPatientPlan> getCurrentPlan();
    //reminders api

    @GET("/v1/api/patients/patient-reminder/list/{patientId}?limit=100&order=ASC&orderByColumn=remindDate&page=1")
    Call<MedAppointmentReminders> getReminders(@Path("patientId") int patientId, @Query("type") String search);

    //get number of joined users for plan page
    @GET("/v1/api/patients/ltg/full/stat")
    Call<List<GenderDistribution>> getNumberOfJoinedUsers();

    /**
     * PUT with a RequestDoctorModel body and no path id.
     */
    @PUT("/v1/api/patients/assign-doctor")
    Call<ApiSuccessResponse> assignDoctor(@Body RequestDoctorModel requestDoctorModel);

    /**
     * A bare JSON list of Doctor objects.
     */
    @GET("/v1/api/patients/available-doctors")
    Call<List<Doctor>> getDoctors();

    /**
     * All five inputs are plain query strings, and any null one is left out of the URL;
     * getExportedPDFData sends the same set to the pdf path.
     */
    @GET("/v1/api/patients/brd-report")
    Call<JSONObject> getExportedEXCELData(@Query("email") String email,
                                          @Query("startDate") String startDate,
                                          @Query("endDate") String endDate,
                                          @Query("glucoseUnits") String glucoseUnits,
                                          @Query("responseType") String responseType);

    /**
     * Same query set as the Excel export, on the brd-pdf-report path.
     */
    @GET("/v1/api/patients/brd-pdf-report")
    Call<JSONObject> getExportedPDFData(@Query("email") String email,
                                        @Query("startDate") String startDate,
                                        @Query("endDate") String endDate,
                                        @Query("glucoseUnits") String glucoseUnits,
                                        @Query("responseType") String responseType);

    /**
     * Mixes a multipart file part with a date sent in the query string rather than as a part.
     */
    @Multipart
    @POST("/v1/api/patients/step-request")
    Call<ResponseSS> uploadSSForManualLog(@Part MultipartBody.Part file, @Query("date") String date);

    /**
     * Same step-request path that uploadSSForManualLog posts to; the fixed query asks for the
     * first page of up to 100, ordered by id descending.
     */
    @GET("/v1/api/patients/step-request?order=DESC&orderByColumn=id&page=1&pageSize=100")
    Call<ResponseListSS> getMyRequests();

    //BGL Plans
    @GET("/v1/api/patients/bgl-range/list")
    Call<BGLResponse> getBGLPlan();

    /**
     * v2 read of the welcome message, with no parameters.
     */
    @GET("/v2/api/patients/hcp/welcome")
    Call<WelcomeMessage> getWelcomeMessageFromHCP();

    /**
     * GET and POST share this path: this returns a list, while submitWeeklyGoals posts one
     * WeeklyGoal.
     */
    @GET("/v1/api/weekly-goals/instructions")
    Call<List<WeeklyGoal>> getWeeklyGoals();

    /**
     * Sends one WeeklyGoal per call.
     */
    @POST("/v1/api/weekly-goals/instructions")
    Call<ApiSuccessResponse> submitWeeklyGoals(@Body WeeklyGoal weeklyGoals);

    /**
     * Posts to the professionals-event path that getTrackyData reads with fixed paging.
     */
    @POST("/v1/api/patients/professionals-event")
    Call<ApiSuccessResponse> submitTracky(@Body ActivityDataRequest dataRequest);

    /**
     * v2 subscription details, separate from getSubscriptionInfo's v1 current-patient read.
     */
    @GET("/v2/api/patients/subscriptions")
    Call<SubscriptionDetails> getSubscriptionDetails();

    /**
     * A POST with no body or query on the libre-nfc path; submitEmailForLibre posts to the same
     * path with email and region as query values.
     */
    @POST("/v1/api/patients/libre-nfc")
    Call<LibreLinkAccounts> getLibreAccounts();
    /**
     * The email and region travel in the query string of a POST, not in a body.
     */
    @POST("/v1/api/patients/libre-nfc")
    Call<LibreLinkAccounts> submitEmailForLibre(@Query("libreLinkAccountLoginEmail") String email, @Query("region") String region);


}
