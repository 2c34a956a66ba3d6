/*
 * Holds the state behind the food logging screens and exchanges it with the patient backend and
 * with a separate image recognition service, all through asynchronous Retrofit callbacks. The
 * selected day drives what is loaded for it: that day's meal posts, which are grouped into
 * per-meal bundles and four fixed meal slots, then the active plan, then the portion readings.
 * Logging a meal gathers library foods, quick-add entries, photos and recognition data into a
 * MealPost that creates or updates a post, after which photos upload and posts reload. Photo
 * recognition runs as a chain: recognize, then for each chosen item confirm, confirm quantity and
 * fetch nutrients, each step starting the next from its callback. Results reach the UI through
 * MutableLiveData fields, several of which are set true and then false so they act as one-shot
 * signals.
 */
package com.draverio.android.features.food;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.draverio.android.R;
import com.draverio.android.api.BaselessServices;
import com.draverio.android.api.PatientServices;
import com.draverio.android.app.App;
import com.draverio.android.app.AppState;
import com.draverio.android.base.BaseActivity;
import com.draverio.android.base.BaseViewModel;
import com.draverio.android.common.UnitHelper;
import com.draverio.android.features.food.model.Food;
import com.draverio.android.features.food.model.FoodBundle;
import com.draverio.android.features.food.model.FoodPhoto;
import com.draverio.android.features.food.model.FoodPost;
import com.draverio.android.features.food.model.FoodSearchQuery;
import com.draverio.android.features.food.model.FoodSearchResponse;
import com.draverio.android.features.food.model.FoodTracking;
import com.draverio.android.features.food.model.LogMealConfirmFood;
import com.draverio.android.features.food.model.LogMealConfirmQuantity;
import com.draverio.android.features.food.model.LogMealData;
import com.draverio.android.features.food.model.LogMealFood;
import com.draverio.android.features.food.model.LogMealFoodFamily;
import com.draverio.android.features.food.model.LogMealFoodGroups;
import com.draverio.android.features.food.model.LogMealFoodType;
import com.draverio.android.features.food.model.LogMealGetInfoForImage;
import com.draverio.android.features.food.model.LogMealIngredients;
import com.draverio.android.features.food.model.LogMealNutritions;
import com.draverio.android.features.food.model.LogMealRecognitionResult;
import com.draverio.android.features.food.model.LogMealRequestId;
import com.draverio.android.features.food.model.ManualEntry;
import com.draverio.android.features.food.model.MealDistribution;
import com.draverio.android.features.food.model.MealPost;
import com.draverio.android.features.food.model.PhotoFeedback;
import com.draverio.android.features.food.model.ResponseLogMealConfirmFood;
import com.draverio.android.features.food.model.ResponseLogMealOK;
import com.draverio.android.features.food.model.WelcomeMessage;
import com.draverio.android.features.myplan.MyPlanViewModel;
import com.draverio.android.features.survey.model.partial.PartialPlanRequestModel;
import com.draverio.android.model.ActivePlan;
import com.draverio.android.model.ApiSuccessResponse;
import com.draverio.android.model.FoodCategories;
import com.draverio.android.model.HCP;
import com.draverio.android.model.LogMealFoodDetails;
import com.draverio.android.model.LogMealToken;
import com.draverio.android.model.LoggableReading;
import com.draverio.android.model.PatientReadings;
import com.draverio.android.model.Profile;
import com.draverio.android.model.Reading;
import com.draverio.android.model.ReadingRequestModel;
import com.draverio.android.model.Unit;
import com.draverio.android.network.Network;
import com.draverio.android.network.NetworkHelper;
import com.draverio.android.utils.AnalyticsUtils;
import com.draverio.android.utils.DateTimeUtils;
import com.draverio.android.utils.FragmentHandler;
import com.draverio.android.utils.ImageUtil;
import com.draverio.android.utils.LocaleManager;
import com.draverio.android.utils.Reader;
import com.draverio.android.utils.StringUtil;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.attribute.BasicFileAttributes;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.apache.commons.lang.StringEscapeUtils;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Methods and callbacks are expected to run on the main thread. Retrofit on Android delivers
 * callbacks there, setValue may only be called from it, and the no-argument Handler constructor
 * binds to the current thread's Looper.
 */
public class FoodViewModel extends BaseViewModel {

    /**
     * Backing list for foodTrackings. setFoodTrackings refills it in place, so the same list
     * instance is republished each time.
     */
    private final List<FoodTracking> foodTrackingsList = new ArrayList();
    private MutableLiveData<List<FoodTracking>> foodTrackings = new MutableLiveData();
    private final List<Food> foodQueryResults = new ArrayList();
    private MutableLiveData<List<Food>> foodSearchResult = new MutableLiveData();
    private MutableLiveData<List<Food>> foodSelectedResult = new MutableLiveData();
    /**
     * Options returned by the latest recognizeFood call, replaced wholesale on each call;
     * removeFood(result) clears the selected flag on a matching entry.
     */
    private final List<LogMealRecognitionResult> foodRecognizedOptionsFromLogMeal = new ArrayList();
    /**
     * Recognized items collected across images. addFood prepends, setLogMealData appends and
     * removes duplicates, and removeFood removes by id.
     */
    private final List<LogMealRecognitionResult> recognizedFoodItemList = new ArrayList();
    /**
     * Items chosen for the current image, walked by index in confirmFoodAndGetNutrientsData. Reset
     * methods assign a new list rather than clearing this one, so a list obtained earlier through
     * the getter keeps its old contents.
     */
    private List<LogMealRecognitionResult> recognizedFoodItemListForSelectedImage = new ArrayList();
    /**
     * Holds exactly one item while the confirm chain processes it; confirmFoodAndGetNutrientsData
     * rebuilds it for each index, and getNutrients reads its first element.
     */
    private List<LogMealRecognitionResult> recognizedCurrentFoodItemListForSelectedImageToCalculate = new ArrayList();
    private MutableLiveData<List<LogMealRecognitionResult>> foodRecognizedResult = new MutableLiveData();
    /**
     * Photos for the meal being edited. uploadMealPhotos sends only entries that have a Uri and
     * are not yet marked uploaded, and recognizeFood reads the last entry.
     */
    private final List<FoodPhoto> selectedPhotos = new ArrayList();
    private MutableLiveData<List<FoodPhoto>> foodPhotosResult = new MutableLiveData();
    private MutableLiveData<Boolean> mealPosted = new MutableLiveData();
    /**
     * The three portion readings built by getPortionsList. The half-portion step methods change
     * values here, and logFoodByPortion sends this exact list.
     */
    private final List<LoggableReading> currentLoggableReadingList = new ArrayList();
    /**
     * Quick-add entries for the current meal. postMeal and getPortions pass each one to
     * MealPost.addQuickFood, and setCurrentFoodTracking refills it from a post's CUSTOM items.
     */
    private final List<ManualEntry> quickAddList = new ArrayList();
    /**
     * Library foods in the current meal, newest first because addFood inserts at index 0.
     */
    private final List<Food> selectedFoodList = new ArrayList();
    /**
     * While empty, getDescription falls back to the current post's own description.
     */
    private String description = "";
    private double totalCaloriesTakenForDayFromPosts;
    private double totalCaloriesTakenForDay;
    private double totalRecommendedCaloriesForDay;
    /**
     * Replaced rather than changed in place by the day navigation methods; its millisecond value
     * becomes the timestamp of posts, readings and portion requests.
     */
    private Calendar selectedDay = Calendar.getInstance();
    FoodTracking currentFoodTracking;
    private MutableLiveData<Calendar> mutableSelectedDay = new MutableLiveData();
    private MutableLiveData<WelcomeMessage> welcomeMessage = new MutableLiveData();
    private MutableLiveData<List<FoodBundle>> foodPosts = new MutableLiveData();
    private MutableLiveData<PatientReadings> readings = new MutableLiveData();
    private MutableLiveData<Uri> selectedImage = new MutableLiveData();
    private MutableLiveData<Boolean> postUploaded = new MutableLiveData();
    private MutableLiveData<Boolean> portionsUploaded = new MutableLiveData();
    private MutableLiveData<ActivePlan> activePlan = new MutableLiveData();
    private MutableLiveData<List<LoggableReading>> portionList = new MutableLiveData();
    private MutableLiveData<Integer> portionIndex = new MutableLiveData();
    private MutableLiveData<Boolean> loggingFood = new MutableLiveData();
    private MutableLiveData<FoodTracking> mutableCurrentFoodTracking = new MutableLiveData();
    private MutableLiveData<Boolean> newPlanAvailable = new MutableLiveData();
    private MutableLiveData<LogMealFood> logMealRecognizedFood = new MutableLiveData();
    private MutableLiveData<LogMealNutritions> logMealNutritionsMutableLiveData = new MutableLiveData();
    private MutableLiveData<LogMealIngredients> logMealIngredientsMutableLiveData = new MutableLiveData();
    private MutableLiveData<MealDistribution> mealPortionsMutableLiveData = new MutableLiveData();
    private MutableLiveData<List<LogMealNutritions.Nutrient>> logMealNutrients = new MutableLiveData();
    private MutableLiveData<HCP.HealthProfessionals> coach = new MutableLiveData();
    private MutableLiveData<Boolean> showQuantities = new MutableLiveData();
    private MutableLiveData<Boolean> showLibraryQuantities = new MutableLiveData();
    private MutableLiveData<Boolean> quickSubmit = new MutableLiveData();
    private MutableLiveData<MealDistribution> macroCalories = new MutableLiveData();
    private MutableLiveData<List<ManualEntry>> mManualEntries = new MutableLiveData();
    private MutableLiveData<Boolean> isLoadingFood = new MutableLiveData();
    private double logMealCaloriesForDay;
    private double logmealCalories = 0;
    /**
     * Replaced in the constructor with data loaded through Reader; keyed by recognition id and
     * used by getFoodGroupForId and getDetailsThroughName.
     */
    private Map<Integer, LogMealFoodDetails> logmealFoodMapper = new HashMap();
    private Map<String, Map<String, String>> logmealNutrientMapper = new HashMap();
    /**
     * Confirmed recognitions with their nutrients. Recognition i matches nutrition entry i,
     * because getNutrients adds both together and removeFood removes both at the same index. Stays
     * null until the first nutrients arrive or setLogMealData is called.
     */
    LogMealData logMealData;
    private LogMealNutritions logMealNutritions;
    private LogMealIngredients logMealIngredients;
    /**
     * Per-key portion totals over all of the day's posts, rebuilt from scratch by
     * getLogMealPortionsFromPosts on each posts load.
     */
    Map<String, Double> portionMap = new HashMap();
    /**
     * Counts search attempts that came back without a body; searchFoodItem resets it and its
     * callback rebuilds it.
     */
    int retries = 0;
    private final MutableLiveData<Profile> mProfile;
    private final MutableLiveData<MyPlanViewModel.State> mState;
    /**
     * Photos to delete from the server when removeMealPhotos runs.
     */
    List<FoodPhoto> removePhotoList = new ArrayList();
    /**
     * The in-flight search request, kept so the next search can cancel it before starting.
     */
    Call<FoodSearchResponse> searchCall;
    /**
     * Recognition ids dropped by cleanLogMealFoodForApplicableData; the static block fills the set
     * once, when the class loads.
     */
    private static final Set<Integer> CENSORED_FOOD = new HashSet();

    /**
     * Starts all initial fetches asynchronously, so none of their results are present when the
     * constructor returns. The two Reader maps load synchronously from the app context.
     */
    public FoodViewModel() {
        this.mProfile = new MutableLiveData();
        this.mState = new MutableLiveData();
        this.getCategories();
        this.updateLogMealToken();
        this.updateSelectedDay(this.selectedDay);
        this.getWelcomeMessageFromAPI();
        this.getActivePlanFromAPI();
        this.getFoodPostsFromAPI();
        this.getHCP();
        this.logmealFoodMapper = Reader.getLogMealData(App.getContext());
        this.logmealNutrientMapper = Reader.getLogMealNutritionMap(App.getContext());
    }

    /**
     * A null body leaves the previous welcome message in place; failures only stop loading.
     */
    private void getWelcomeMessageFromAPI() {
        Network.getPatientServices().getWelcomeMessageFromHCP().enqueue(new Callback<WelcomeMessage>() {
            public void onResponse(Call<WelcomeMessage> call, Response<WelcomeMessage> response) {
                FoodViewModel.this.stopLoading();
                WelcomeMessage message = response.body();
                if (message != null) {
                    FoodViewModel.this.setWelcomeMessage(message);
                }

            }

            public void onFailure(Call<WelcomeMessage> call, Throwable error) {
                FoodViewModel.this.stopLoading();
            }
        });
    }

    /**
     * Categories are stored in AppState rather than in a LiveData field; a null body stores
     * nothing.
     */
    private void getCategories() {
        Network.getPatientServices().getFoodCategories().enqueue(new Callback<List<FoodCategories>>() {
            public void onResponse(Call<List<FoodCategories>> call, Response<List<FoodCategories>> response) {
                FoodViewModel.this.stopLoading();
                List<FoodCategories> categories = response.body();
                if (categories != null) {
                    AppState.saveFoodCategories(categories);
                }

            }

            public void onFailure(Call<List<FoodCategories>> call, Throwable error) {
                FoodViewModel.this.stopLoading();
            }
        });
    }

    /**
     * Loads posts for the currently selected day, whatever time of day that Calendar holds.
     */
    public void getFoodPostsFromAPI() {
        this.getFoodPostsFromAPI(this.selectedDay.getTimeInMillis());
    }

    /**
     * Reloads the day's posts and rebuilds both views of them, the meal slots through
     * setFoodTrackings and the bundles through setFoodPosts.
     */
    public void getFoodPostsFromAPI(long timestamp) {
        this.setLoadingPortions(true);
        Network.getPatientServices().getFoodPosts(timestamp).enqueue(new Callback<List<FoodPost>>() {
            public void onResponse(Call<List<FoodPost>> call, Response<List<FoodPost>> response) {
                FoodViewModel.this.setLoadingPortions(false);
                List<FoodPost> posts = response.body();
                // Reset first because the loop below adds to this field with +=, so leftovers from
                // an earlier load would be counted twice.
                FoodViewModel.this.totalCaloriesTakenForDayFromPosts = (double)0.0F;
                // Called before the null check because setFoodTrackings turns null into an empty
                // list, so the meal slots reset even when the body is null.
                FoodViewModel.this.setFoodTrackings(posts);
                if (posts != null) {
                    // Group the posts into bundles by meal type
                    List<FoodBundle> bundles = new ArrayList();

                    // Groups case-insensitively by meal type, in order of first appearance. Posts
                    // [LUNCH a, BREAKFAST b, lunch c] give bundles [[a, c], [b]].
                    for(int postIndex = 0; postIndex < posts.size(); ++postIndex) {
                        boolean added = false;

                        for(int bundleIndex = 0; bundleIndex < bundles.size(); ++bundleIndex) {
                            // Each bundle is created holding one post, so comparing against its
                            // first post's meal type stands for the whole bundle.
                            if ((bundles.get(bundleIndex)).getSize() > 0 && (bundles.get(bundleIndex)).get().get(0).getMealType().equalsIgnoreCase(posts.get(postIndex).getMealType())) {
                                (bundles.get(bundleIndex)).add(posts.get(postIndex));
                                added = true;
                                break;
                            }
                        }

                        if (!added) {
                            bundles.add((new FoodBundle()).add(posts.get(postIndex)));
                        }

                        FoodViewModel viewModel = FoodViewModel.this;
                        // Sums calories over every post, whether it joined an existing bundle or
                        // started a new one.
                        viewModel.totalCaloriesTakenForDayFromPosts += posts.get(postIndex).getLogMealCalories();
                    }

                    FoodViewModel.this.setFoodPosts(bundles);
                }

            }

            public void onFailure(Call<List<FoodPost>> call, Throwable error) {
                FoodViewModel.this.stopLoading();
                // Observers learn that the fetch ended; the list itself is kept.
                FoodViewModel.this.foodTrackings.setValue(null);
            }
        });
    }

    /**
     * Rebuilds the four meal slots in a fixed order and attaches posts to them; null posts count
     * as none. Also resets the daily calorie totals that getPortionsList fills in later.
     */
    public void setFoodTrackings(List<FoodPost> posts) {
        if (posts == null) {
            posts = new ArrayList();
        }

        // Clears before adding so that repeated loads never stack extra slots onto the list.
        this.foodTrackingsList.clear();
        this.foodTrackingsList.add(new FoodTracking("BREAKFAST", LocaleManager.getString(R.string.add_breakfast)));
        this.foodTrackingsList.add(new FoodTracking("LUNCH", LocaleManager.getString(R.string.add_lunch)));
        this.foodTrackingsList.add(new FoodTracking("DINNER", LocaleManager.getString(R.string.add_dinner)));
        this.foodTrackingsList.add(new FoodTracking("SNACK", LocaleManager.getString(R.string.add_snack)));
        this.totalRecommendedCaloriesForDay = (double)0.0F;
        this.totalCaloriesTakenForDay = (double)0.0F;
        this.getLogMealPortionsFromPosts(posts);

        for(int trackingIndex = 0; trackingIndex < this.foodTrackingsList.size(); ++trackingIndex) {
            for(int postIndex = 0; postIndex < posts.size(); ++postIndex) {
                // The match uses getType, while bundling uses getMealType. Only the first post of
                // each type is attached, and later posts of the same type are ignored here.
                if ((this.foodTrackingsList.get(trackingIndex)).getFoodType().equalsIgnoreCase(posts.get(postIndex).getType())) {
                    (this.foodTrackingsList.get(trackingIndex)).setFoodPost(posts.get(postIndex));
                    break;
                }
            }
        }

        this.foodTrackings.setValue(this.foodTrackingsList);
    }

    /**
     * Fills portionMap with the sum of each key's values across posts and logMealCaloriesForDay
     * with the sum of calories. Posts without a portion map add calories only.
     */
    private void getLogMealPortionsFromPosts(List<FoodPost> posts) {
        this.portionMap.clear();
        this.logMealCaloriesForDay = (double)0.0F;

        // The first pass puts 0.0 under every key, so the second pass can read any key without
        // meeting a null.
        for(int i = 0; i < posts.size(); ++i) {
            if (posts.get(i).getLogMealPortion() != null) {
                Iterator<Map.Entry<String, Double>> iterator = posts.get(i).getLogMealPortion().entrySet().iterator();

                while(iterator.hasNext()) {
                    Map.Entry<String, Double> entry = iterator.next();
                    this.portionMap.put(entry.getKey(), (double)0.0F);
                }
            }

            this.logMealCaloriesForDay += posts.get(i).getLogMealCalories();
        }

        // The second pass adds values. Posts {a: 1.0} and {a: 0.5, b: 2.0} give {a: 1.5, b: 2.0}.
        // A null value in an entry would throw when unboxed.
        for(int i = 0; i < posts.size(); ++i) {
            Map<String, Double> logMealPortion = posts.get(i).getLogMealPortion();
            if (posts.get(i).getLogMealPortion() != null) {
                Iterator<Map.Entry<String, Double>> iterator = logMealPortion.entrySet().iterator();

                while(iterator.hasNext()) {
                    Map.Entry<String, Double> entry = iterator.next();
                    this.portionMap.put(entry.getKey(), this.portionMap.get(entry.getKey()).doubleValue() + entry.getValue().doubleValue());
                }
            }
        }

    }

    /**
     * Both the server result and its success flag must hold before posts and plan reload.
     * Otherwise the posts loading state is cleared and nothing is reloaded.
     */
    public void deleteFoodPost(int postId) {
        this.setLoadingPortions(true);
        Network.getPatientServices().deleteFoodPost(postId).enqueue(new Callback<ApiSuccessResponse>() {
            public void onResponse(Call<ApiSuccessResponse> call, Response<ApiSuccessResponse> response) {
                ApiSuccessResponse result = response.body();
                // A body with success false is treated like a missing body.
                if (result != null && result.getSuccess()) {
                    FoodViewModel.this.getFoodPostsFromAPI(FoodViewModel.this.selectedDay.getTimeInMillis());
                    FoodViewModel.this.getActivePlanFromAPI();
                    AnalyticsUtils.logEvent("food_post_deleted");
                } else {
                    FoodViewModel.this.setLoadingPortions(false);
                }

            }

            public void onFailure(Call<ApiSuccessResponse> call, Throwable error) {
                FoodViewModel.this.stopLoading();
            }
        });
    }

    /**
     * If a bundle for mealType already exists, appends text to its description and updates that
     * bundle's first post with the selected image. Otherwise creates a new post from the selected
     * image.
     */
    public void uploadPost(final Context context, String text, String mealType) {
        int mainPostId = 0;
        FoodPost post = null;
        if (this.foodPosts != null) {
            List<FoodBundle> bundles = this.foodPosts.getValue();
            // The first bundle whose type matches, ignoring case, wins. For a bundle described
            // "eggs" and text "toast", text becomes "eggs\ntoast"; trim drops surrounding blanks
            // when either part is empty.
            for(int i = 0; i < bundles.size(); ++i) {
                if (bundles.get(i).getType().equalsIgnoreCase(mealType)) {
                    mainPostId = bundles.get(i).getMainPostId();
                    text = (bundles.get(i).getDescription() + "\n" + text).trim();
                    post = bundles.get(i).get().get(0);
                    break;
                }
            }
        }

        // The new-post path needs a Uri saved through saveSelectedPhoto, because the upload is
        // built from that image as the single "files" part.
        if (mainPostId == 0) {
            File file = ImageUtil.toFile(context, this.selectedImage.getValue());
            MultipartBody.Part[] parts = new MultipartBody.Part[]{MultipartBody.Part.createFormData("files", file.getName(), RequestBody.create(MediaType.parse("image/*"), file))};
            this.startLoading();
            // escapeJava turns the text into Java string-literal form, so a newline is sent as a
            // backslash followed by n. The meal type is upper-cased and the post is stamped with
            // the selected day's time.
            Network.getPatientServices().uploadPost(parts, StringEscapeUtils.escapeJava(text), mealType.toUpperCase(), this.selectedDay.getTimeInMillis()).enqueue(new Callback<ApiSuccessResponse>() {
                public void onResponse(Call<ApiSuccessResponse> call, Response<ApiSuccessResponse> response) {
                    FoodViewModel.this.stopLoading();
                    ApiSuccessResponse result = response.body();
                    if (result != null && result.getSuccess()) {
                        FoodViewModel.this.setPostUploaded(true);
                        AnalyticsUtils.logEvent("food_photo_logged");
                        AnalyticsUtils.logEvent("active_engagement");
                    } else {
                        FoodViewModel.this.showMessage(NetworkHelper.getError(response));
                    }

                }

                public void onFailure(Call<ApiSuccessResponse> call, Throwable error) {
                    FoodViewModel.this.stopLoading();
                    FoodViewModel.this.showMessage("Couldn't upload the file. Try again");
                }
            });
        } else {
            // The existing-post path replaces the selected photos with just this image before
            // updating, so only it can be uploaded afterwards.
            this.selectedPhotos.clear();
            this.selectedPhotos.add(new FoodPhoto(this.selectedImage.getValue()));
            this.updatePhotoAndDescription(context, text, post);
        }

    }

    /**
     * Setting true and then false delivers true to every active observer at once, and leaves false
     * stored so an observer that attaches later does not receive a stale true.
     */
    private void setPostUploaded(boolean uploaded) {
        this.postUploaded.setValue(uploaded);
        this.postUploaded.setValue(false);
    }

    /**
     * Same one-shot pattern as setPostUploaded, for portion logging.
     */
    private void setPortionsUploaded(boolean uploaded) {
        this.portionsUploaded.setValue(uploaded);
        this.portionsUploaded.setValue(false);
    }

    private void setWelcomeMessage(WelcomeMessage message) {
        this.welcomeMessage.setValue(message);
    }

    private void setFoodPosts(List<FoodBundle> bundles) {
        this.foodPosts.setValue(bundles);
    }

    /**
     * Publishes the new day, then reloads that day's posts and the plan (which goes on to reload
     * readings), and leaves portion editing mode.
     */
    public void updateSelectedDay(Calendar day) {
        this.selectedDay = day;
        this.mutableSelectedDay.setValue(this.selectedDay);
        this.getFoodPostsFromAPI(this.selectedDay.getTimeInMillis());
        this.getActivePlanFromAPI();
        this.setLoggingFood(false);
    }

    /**
     * Field 5 is Calendar.DAY_OF_MONTH, and add rolls into the next month or year, so 31 January
     * becomes 1 February. Working on a copy leaves the Calendar already handed to observers
     * untouched.
     */
    public void goToNextDay() {
        Calendar day = Calendar.getInstance();
        day.setTimeInMillis(this.selectedDay.getTimeInMillis());
        day.add(5, 1);
        this.updateSelectedDay(day);
    }

    /**
     * Same copy-and-add as goToNextDay with minus one day, so 1 March becomes the last day of
     * February.
     */
    public void goToPreviousDay() {
        Calendar day = Calendar.getInstance();
        day.setTimeInMillis(this.selectedDay.getTimeInMillis());
        day.add(5, -1);
        this.updateSelectedDay(day);
    }

    /**
     * Stores the picked image for uploadPost, which reads it back through selectedImage.
     */
    public void saveSelectedPhoto(Uri uri) {
        this.selectedImage.setValue(uri);
    }

    /**
     * Asks for readings from the selected day's timestamp up to DateTimeUtils.getEndOfDay of that
     * day. It is started from setActivePlan, so it always follows a plan load.
     */
    public void getReadingsFromAPI() {
        Network.getPatientServices().getPatientReadings(1, this.selectedDay.getTimeInMillis(), DateTimeUtils.getEndOfDay(this.selectedDay).getTime()).enqueue(new Callback<PatientReadings>() {
            public void onResponse(Call<PatientReadings> call, Response<PatientReadings> response) {
                FoodViewModel.this.setLoadingPortions(false);
                FoodViewModel.this.stopLoading();
                PatientReadings patientReadings = response.body();
                if (patientReadings != null) {
                    FoodViewModel.this.setReadings(patientReadings);
                }

            }

            public void onFailure(Call<PatientReadings> call, Throwable error) {
                FoodViewModel.this.stopLoading();
            }
        });
    }

    /**
     * Publishes the raw readings and then the portion list derived from them. Deriving the list
     * also refreshes the calorie totals and currentLoggableReadingList.
     */
    private void setReadings(PatientReadings patientReadings) {
        this.readings.setValue(patientReadings);
        this.portionList.setValue(this.getPortionsList(patientReadings));
    }

    private void setPortionList(List<LoggableReading> list) {
        this.portionList.setValue(list);
    }

    /**
     * Saving the plan to AppState has to come first, because setActivePlan leads to
     * getPortionsList and updateState, which both read the plan from AppState and not from this
     * response.
     */
    public void getActivePlanFromAPI() {
        Network.getPatientServices().getActivePlan().enqueue(new Callback<ActivePlan>() {
            public void onResponse(Call<ActivePlan> call, Response<ActivePlan> response) {
                ActivePlan plan = response.body();
                if (plan != null) {
                    AppState.saveActivePlan(plan);
                    FoodViewModel.this.setActivePlan(plan);
                    FoodViewModel.this.updateState();
                }

            }

            public void onFailure(Call<ActivePlan> call, Throwable error) {
                FoodViewModel.this.stopLoading();
            }
        });
    }

    /**
     * Every plan update triggers a reload of the day's readings.
     */
    private void setActivePlan(ActivePlan plan) {
        this.activePlan.setValue(plan);
        this.getReadingsFromAPI();
    }

    /**
     * Builds three readings whose targets come from the stored plan, copies in the id and value of
     * any existing reading with the same type id, and stamps each one for the selected day. Needs
     * AppState user info, a stored plan with a health plan, and non-null readings.
     */
    public List<LoggableReading> getPortionsList(PatientReadings patientReadings) {
        int patientId = AppState.getUserInfo().getPatient().getId();
        ActivePlan plan = AppState.getActivePlan();
        List<LoggableReading> list = new ArrayList();
        int unitId = UnitHelper.getId(Unit.PORTION);
        list.add(new LoggableReading(3002, plan.getHealthPlan().getProtein(), this.getString(R.string.proteins), R.drawable.ic_grains));
        list.add(new LoggableReading(3003, plan.getHealthPlan().getCarbs(), this.getString(R.string.carbs), R.drawable.ic_proteins));
        list.add(new LoggableReading(3001, plan.getHealthPlan().getFat(), this.getString(R.string.fats), R.drawable.ic_fats));
        // The recommended total changes only for a positive calorie target; otherwise it keeps its
        // value, which setFoodTrackings resets to zero on each posts load.
        if (plan.getHealthPlan() != null && plan.getHealthPlan().getCalories() > 0) {
            this.totalRecommendedCaloriesForDay = (double)plan.getHealthPlan().getCalories();
        }

        Iterator<LoggableReading> iterator = list.iterator();

        // Without a matching existing reading, an entry keeps its constructor value and has no id.
        while(iterator.hasNext()) {
            LoggableReading reading = iterator.next();
            Reading existingReading = this.getExistingReadingFor(patientReadings, reading);
            if (existingReading != null) {
                reading.setId(existingReading.getId());
                reading.setValue(existingReading.getValue());
            }

            reading.setCategoryId(1);
            reading.setPatientId(patientId);
            reading.setReadingTimestamp(this.selectedDay.getTimeInMillis());
            reading.setUnitId(unitId);
        }

        List<Reading> data = patientReadings.getData();

        // If several readings carry type id 3004, the last one in the data wins.
        for(int i = 0; i < data.size(); ++i) {
            if (3004 == data.get(i).getTypeId().intValue()) {
                this.totalCaloriesTakenForDay = data.get(i).getValue();
            }
        }

        // Refills the list in place so the step methods and logFoodByPortion see the new readings;
        // the returned list is a different instance holding the same reading objects.
        this.currentLoggableReadingList.clear();
        this.currentLoggableReadingList.addAll(list);
        return list;
    }

    /**
     * Returns the first reading whose type id equals the given one, or null when readings are null
     * or nothing matches.
     */
    private Reading getExistingReadingFor(PatientReadings patientReadings, LoggableReading reading) {
        if (patientReadings != null) {
            List<Reading> data = patientReadings.getData();
            Iterator<Reading> iterator = data.iterator();

            while(iterator.hasNext()) {
                Reading existing = iterator.next();
                if (reading.getTypeId() == existing.getTypeId().intValue()) {
                    return existing;
                }
            }
        }

        return null;
    }

    /**
     * Raises the value at index by 0.5, republishes the index for the UI and enters logging mode.
     * Nothing is sent until logFoodByPortion runs.
     */
    public void removePortionAt(int index) {
        this.currentLoggableReadingList.get(index).setValue(this.currentLoggableReadingList.get(index).getValue() + (double)0.5F);
        this.portionIndex.setValue(index);
        this.setLoggingFood(true);
    }

    /**
     * Lowers the value at index by 0.5 only while it is above zero, so values that started at zero
     * and move in half steps stop at zero.
     */
    public void addPortionAt(int index) {
        if (this.currentLoggableReadingList.get(index).getValue() > (double)0.0F) {
            this.currentLoggableReadingList.get(index).setValue(this.currentLoggableReadingList.get(index).getValue() - (double)0.5F);
        }

        this.portionIndex.setValue(index);
        this.setLoggingFood(true);
    }

    /**
     * Sends the current portion list and, on a non-null response, republishes readings from the
     * server's reply and signals success once.
     */
    public void logFoodByPortion() {
        PatientServices patientServices = Network.getPatientServices();
        this.setLoadingPortions(true);
        patientServices.logPortions(new ReadingRequestModel(this.currentLoggableReadingList)).enqueue(new Callback<PatientReadings>() {
            public void onResponse(Call<PatientReadings> call, Response<PatientReadings> response) {
                PatientReadings patientReadings = response.body();
                // The same false value both leaves logging mode and ends the loading state below,
                // which runs even when the body is null.
                Boolean notLogging = false;
                if (patientReadings != null) {
                    FoodViewModel.this.setReadings(patientReadings);
                    FoodViewModel.this.setLoggingFood(notLogging);
                    FoodViewModel.this.setPortionsUploaded(true);
                    AnalyticsUtils.logEvent("food_portions_logged");
                }

                FoodViewModel.this.setLoadingPortions(notLogging);
            }

            public void onFailure(Call<PatientReadings> call, Throwable error) {
                FoodViewModel.this.stopLoading();
            }
        });
    }

    public void setLoggingFood(Boolean logging) {
        this.loggingFood.setValue(logging);
    }

    /**
     * A null or empty keyword asks for frequent foods, anything else runs a search. Either way the
     * results replace the current query results.
     */
    public void searchFoodItem(final String keyword) {
        // Cancelling keeps a slow earlier response from overwriting newer results; Retrofit
        // reports a cancelled call to onFailure.
        if (this.searchCall != null) {
            this.searchCall.cancel();
        }

        PatientServices patientServices = Network.getPatientServices(2);
        this.searchCall = StringUtil.isNullOrEmpty(keyword) ? patientServices.frequentFood() : patientServices.searchFood(new FoodSearchQuery(keyword));
        this.retries = 0;
        this.searchCall.enqueue(new Callback<FoodSearchResponse>() {
            public void onResponse(Call<FoodSearchResponse> call, Response<FoodSearchResponse> response) {
                FoodSearchResponse result = response.body();
                if (result != null) {
                    FoodViewModel.this.retries = 0;
                    List<Food> foodItems = result.getFoodItems();
                    FoodViewModel.this.setFoodSearchResult(foodItems);
                } else {
                    FoodViewModel.this.setFoodSearchResult(new ArrayList());
                    // searchFoodItem resets the counter, so keep the attempt count across the retry
                    int attempts = FoodViewModel.this.retries + 1;
                    // Trace: attempts come back with no body at counter values 0, 1, 2, 3 and 4
                    // and each one retries, while at 5 the counter ends at 6 with no retry, so six
                    // requests are made at most.
                    if (FoodViewModel.this.retries < 5) {
                        FoodViewModel.this.searchFoodItem(keyword);
                    }

                    FoodViewModel.this.retries = attempts;
                }

            }

            public void onFailure(Call<FoodSearchResponse> call, Throwable error) {
                FoodViewModel.this.stopLoading();
            }
        });
    }

    /**
     * Copies foods into the query results and flags each result whose id matches a selected food.
     * Selected ids {7} against results [3, 7] flag only the second.
     */
    public void setFoodSearchResult(List<Food> foods) {
        this.foodQueryResults.clear();
        this.foodQueryResults.addAll(foods);

        int selectedIndex;
        int resultIndex;
        // Flags are only ever set here, never cleared; removeFood is where a flag goes back to
        // false.
        for(selectedIndex = 0; selectedIndex < this.selectedFoodList.size(); ++selectedIndex) {
            for(resultIndex = 0; resultIndex < this.foodQueryResults.size(); ++resultIndex) {
                if (this.selectedFoodList.get(selectedIndex).getId() == this.foodQueryResults.get(resultIndex).getId()) {
                    this.foodQueryResults.get(resultIndex).setSelected(true);
                    break;
                }
            }
        }

        this.foodSearchResult.setValue(this.foodQueryResults);
    }

    /**
     * Inserting at index 0 keeps the newest food first. The published value is the same list
     * instance every time.
     */
    public void addFood(Food food) {
        this.selectedFoodList.add(0, food);
        this.setFoodSelectedResult(this.selectedFoodList);
    }

    public void setFoodSelectedResult(List<Food> foods) {
        this.foodSelectedResult.setValue(foods);
    }

    public void setFoodRecognizedResult(List<LogMealRecognitionResult> results) {
        this.foodRecognizedResult.setValue(results);
    }

    /**
     * Unflags the food in the results, drops it from the selection, republishes both, recomputes
     * portions and saves the meal at once. Needs a current meal slot because submitMeal reads it.
     */
    public void removeFood(Food food) {
        List<Food> queryResults = this.foodQueryResults;
        List<Food> selectedFoods = this.selectedFoodList;

        int i;
        for(i = 0; i < queryResults.size(); ++i) {
            if (queryResults.get(i).getId() == food.getId() && queryResults.get(i).isSelected()) {
                queryResults.get(i).setSelected(false);
                break;
            }
        }

        for(i = 0; i < selectedFoods.size(); ++i) {
            if (selectedFoods.get(i).getId() == food.getId()) {
                selectedFoods.remove(i);
                break;
            }
        }

        this.foodSearchResult.setValue(queryResults);
        this.setFoodSelectedResult(selectedFoods);
        // getPortions does not use its context, so null is enough here.
        this.getPortions((Context)null);
        this.submitMeal();
    }

    /**
     * Entries match by temp id and only the first match is removed; the meal is then recomputed
     * and saved at once, as removeFood(Food) does.
     */
    public void removeFood(ManualEntry entry) {
        for(int i = 0; i < this.quickAddList.size(); ++i) {
            if (this.quickAddList.get(i).getTempId() == entry.getTempId()) {
                this.quickAddList.remove(i);
                break;
            }
        }

        this.setQuickSubmit(true);
        this.getPortions((Context)null);
        this.submitMeal();
    }

    /**
     * Keeps the existing post's meal size, or MEDIUM when there is no post or no size, and uses
     * the current slot's food type as the meal type.
     */
    public void submitMeal() {
        FoodPost post = this.getCurrentFoodTracking().getFoodPost();
        this.postMeal((Context)null, new MealPost(post != null && post.getMealSize() != null ? post.getMealSize() : "MEDIUM", this.getDescription(), this.getCurrentFoodTracking().getFoodType()));
    }

    /**
     * The item goes to the front of both the overall list and the list for the current image, but
     * only the overall list is published.
     */
    public void addFood(LogMealRecognitionResult result) {
        this.recognizedFoodItemList.add(0, result);
        this.recognizedFoodItemListForSelectedImage.add(0, result);
        this.setFoodRecognizedResult(this.recognizedFoodItemList);
    }

    public void removeFood(LogMealRecognitionResult result) {
        this.removeFood(result, false);
    }

    /**
     * Clears the item's selected flag among the options, removes it by id from both recognized
     * lists, and drops its recognition and nutrition entries from logMealData. Any exception is
     * swallowed.
     */
    public void removeFood(LogMealRecognitionResult result, boolean fromGroupLookup) {
        try {
            List<LogMealRecognitionResult> options = this.foodRecognizedOptionsFromLogMeal;
            List<LogMealRecognitionResult> recognizedItems = this.recognizedFoodItemList;
            List<LogMealRecognitionResult> recognizedItemsForImage = this.recognizedFoodItemListForSelectedImage;

            int i;
            for(i = 0; options != null && i < options.size(); ++i) {
                if ((options.get(i)).getId() == result.getId() && (options.get(i)).isSelected()) {
                    (options.get(i)).setSelected(false);
                    break;
                }
            }

            for(i = 0; recognizedItems != null && i < recognizedItems.size(); ++i) {
                if (recognizedItems.get(i).getId() == result.getId()) {
                    recognizedItems.remove(i);
                    break;
                }
            }

            for(i = 0; recognizedItemsForImage != null && i < recognizedItemsForImage.size(); ++i) {
                if (recognizedItemsForImage.get(i).getId() == result.getId()) {
                    recognizedItemsForImage.remove(i);
                    break;
                }
            }

            boolean removed = false;

            // The inner loop moves on from i while each recognition has at least one result and
            // compares only its first result's id. Removing the nutrition and the recognition at
            // the same index keeps the two lists aligned.
            for(i = 0; this.logMealData != null && this.logMealData.getRecognitions() != null && i < this.logMealData.getRecognitions().size(); ++i) {
                for(; i < this.logMealData.getRecognitions().size() && this.logMealData.getRecognitions().get(i).getRecognitionResults().size() > 0; ++i) {
                    if (this.logMealData.getRecognitions().get(i).getRecognitionResults().get(0).getId() == result.getId()) {
                        this.logMealData.getNutritions().remove(i);
                        this.logMealData.getRecognitions().remove(i);
                        removed = true;
                        break;
                    }
                }

                if (removed) {
                    this.mergeNutrients();
                    this.getPortions((Context)null);
                    break;
                }
            }

            // Active observers of foodRecognizedResult receive the options and then the recognized
            // items, so the stored value ends up as the recognized items.
            this.foodRecognizedResult.setValue(options);
            this.setFoodRecognizedResult(recognizedItems);
        } catch (Exception e) {
        }

    }

    /**
     * Copies into selectedPhotos instead of keeping the caller's list, so the caller can go on
     * changing its own list.
     */
    public void setFoodPhotosResult(List<FoodPhoto> photos) {
        try {
            this.selectedPhotos.clear();
            this.selectedPhotos.addAll(photos);
            this.foodPhotosResult.setValue(this.selectedPhotos);
        } catch (Exception e) {
        }

    }

    /**
     * Appends and republishes the same list instance.
     */
    public void addPhoto(FoodPhoto photo) {
        this.selectedPhotos.add(photo);
        this.foodPhotosResult.setValue(this.selectedPhotos);
    }

    /**
     * Assembles the meal from selected foods, quick entries and recognition data, then updates the
     * current post when it has a positive id and creates one otherwise. Needs a current meal slot.
     */
    public void postMeal(final Context context, final MealPost mealPost) {
        Iterator<Food> foodIterator = this.selectedFoodList.iterator();

        while(foodIterator.hasNext()) {
            Food food = foodIterator.next();
            // Foods without a positive id are left out of what is sent.
            if (food.getId() > 0) {
                mealPost.addFood(food.getSelectedLibraryFood());
            }
        }

        for (ManualEntry entry : this.quickAddList) {
            mealPost.addQuickFood(entry);
        }

        if (mealPost.getSelectedFoodLibraryItems() == null) {
            mealPost.setSelectedFoodLibraryItems(new ArrayList());
        }

        // An existing post keeps the selected day's time, a new meal with photos takes the first
        // photo's timestamp, and anything else uses the selected day.
        if (this.currentFoodTracking.getFoodPost() != null) {
            mealPost.setTimeStamp(this.selectedDay.getTimeInMillis());
        } else if (this.selectedPhotos.size() > 0) {
            mealPost.setTimeStamp(this.selectedPhotos.get(0).getTimestamp());
        } else {
            mealPost.setTimeStamp(this.selectedDay.getTimeInMillis());
        }

        PatientServices patientServices = Network.getPatientServices();
        int postId = 0;
        if (this.currentFoodTracking.getFoodPost() != null) {
            postId = this.currentFoodTracking.getFoodPost().getPostId();
        }

        if (this.logMealData != null) {
            LogMealData data = this.logMealData;
            mealPost.setLogMealData(data);
        }

        // Both calls carry the recognition data when it exists; a missing or zero post id means
        // create.
        Call<FoodPost> mealCall = postId > 0 ? patientServices.updateMealFromLogMeal(postId, mealPost) : patientServices.postMealFromLogMeal(mealPost);
        mealCall.enqueue(new Callback<FoodPost>() {
            public void onResponse(Call<FoodPost> call, Response<FoodPost> response) {
                FoodViewModel.this.stopLoading();
                FoodPost post = response.body();
                if (post != null) {
                    // Storing the returned post on the slot makes the next postMeal take the
                    // update path.
                    if (FoodViewModel.this.currentFoodTracking != null) {
                        FoodViewModel.this.currentFoodTracking.setFoodPost(post);
                    }

                    // Photos upload under the returned post id with the meal's timestamp, and
                    // posts reload at the same time.
                    FoodViewModel.this.uploadMealPhotos(context, post.getPostId(), mealPost.getTimeStamp());
                    FoodViewModel.this.getFoodPostsFromAPI();
                    AnalyticsUtils.logEvent("food_logged");
                    AnalyticsUtils.logEvent("active_engagement");
                } else {
                    FoodViewModel.this.showMessage(NetworkHelper.getError(response));
                }

            }

            public void onFailure(Call<FoodPost> call, Throwable error) {
                FoodViewModel.this.stopLoading();
                FoodViewModel.this.showMessage("Couldn't upload the meal. Try again");
            }
        });
    }

    /**
     * Sends the post's existing meals together with the selected foods, the text, the post's size
     * (or MEDIUM) and its type, as an update of that post.
     */
    public void updatePhotoAndDescription(final Context context, String text, final FoodPost post) {
        MealPost mealPost = new MealPost(text);
        // The post's meals are appended to selectedFoodList itself, so they stay selected after
        // this call.
        this.selectedFoodList.addAll(post.getMeals());
        Iterator<Food> iterator = this.selectedFoodList.iterator();

        while(iterator.hasNext()) {
            Food food = iterator.next();
            mealPost.addFood(food.getSelectedLibraryFood());
        }

        mealPost.setMealSize(post.getMealSize() != null ? post.getMealSize() : "MEDIUM");
        mealPost.setTimeStamp(this.selectedDay.getTimeInMillis());
        mealPost.setType(post.getType());
        Network.getPatientServices().updateMeal(post.getPostId(), mealPost).enqueue(new Callback<FoodPost>() {
            public void onResponse(Call<FoodPost> call, Response<FoodPost> response) {
                FoodViewModel.this.stopLoading();
                FoodPost updatedPost = response.body();
                if (updatedPost != null) {
                    FoodViewModel.this.setPostUploaded(true);
                    // This upload goes through the overload that stamps photos with the current
                    // time instead of the selected day.
                    FoodViewModel.this.uploadMealPhotos(context, updatedPost.getPostId());
                    AnalyticsUtils.logEvent("food_logged");
                    AnalyticsUtils.logEvent("active_engagement");
                } else {
                    FoodViewModel.this.showMessage(NetworkHelper.getError(response));
                }

            }

            public void onFailure(Call<FoodPost> call, Throwable error) {
                FoodViewModel.this.stopLoading();
                FoodViewModel.this.showMessage("Couldn't upload the meal. Try again");
            }
        });
    }

    /**
     * Sends one delete per listed photo that has a file name; postId is not sent.
     */
    public void removeMealPhotos(int postId) {
        if (this.removePhotoList != null && !this.removePhotoList.isEmpty()) {
            for(int i = 0; i < this.removePhotoList.size(); ++i) {
                if (!StringUtil.isNullOrEmpty(this.removePhotoList.get(i).getFileName())) {
                    final int index = i;
                    Network.getPatientServices().removeMealPhoto(this.removePhotoList.get(i).getImageId()).enqueue(new Callback<JSONObject>() {
                        public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                            // Only the callback for the last list index reloads posts, and it does
                            // so whenever that response arrives, not after every delete has
                            // finished.
                            if (index == FoodViewModel.this.removePhotoList.size() - 1) {
                                FoodViewModel.this.getFoodPostsFromAPI();
                            }

                        }

                        public void onFailure(Call<JSONObject> call, Throwable error) {
                        }
                    });
                }
            }

        }
    }

    /**
     * Photos without a file name are skipped; the delete uses the image id, and any response
     * reloads posts.
     */
    public void removePhotoPermanently(int postId, FoodPhoto photo) {
        if (!StringUtil.isNullOrEmpty(photo.getFileName())) {
            Network.getPatientServices().removeMealPhoto(photo.getImageId()).enqueue(new Callback<JSONObject>() {
                public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                    FoodViewModel.this.getFoodPostsFromAPI();
                }

                public void onFailure(Call<JSONObject> call, Throwable error) {
                }
            });
        }

    }

    /**
     * Ignores empty feedback. After any response it reloads posts and then, after a fixed 1.5
     * second delay that does not wait for the reload, refreshes the fragment and stops loading.
     */
    public void sendPhotoFeedback(final FoodLogFragment fragment, int imageId, String feedback) {
        if (!StringUtil.isNullOrEmpty(feedback)) {
            Call<JSONObject> feedbackCall = Network.getPatientServices().sendPhotoFeedback(new PhotoFeedback(imageId, feedback));
            this.startLoading();
            feedbackCall.enqueue(new Callback<JSONObject>() {
                public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                    FoodViewModel.this.getFoodPostsFromAPI();
                    (new Handler()).postDelayed(new Runnable() {
                        public void run() {
                            fragment.refreshPage();
                            FoodViewModel.this.stopLoading();
                        }
                    }, 1500L);
                }

                public void onFailure(Call<JSONObject> call, Throwable error) {
                    FoodViewModel.this.stopLoading();
                }
            });
        }

    }

    /**
     * Uses the current time as the photo timestamp.
     */
    public void uploadMealPhotos(Context context, int postId) {
        this.uploadMealPhotos(context, postId, System.currentTimeMillis());
    }

    /**
     * Counts pending photos first so the part array is exactly that size, then fills it in the
     * same order. With no pending photos no request is made.
     */
    public void uploadMealPhotos(Context context, int postId, long timestamp) {
        int count = 0;

        int i;
        for(i = 0; i < this.selectedPhotos.size(); ++i) {
            if (this.selectedPhotos.get(i).getUri() != null && !this.selectedPhotos.get(i).isUploaded()) {
                ++count;
            }
        }

        MultipartBody.Part[] parts = new MultipartBody.Part[count];
        count = 0;

        for(i = 0; i < this.selectedPhotos.size(); ++i) {
            if (this.selectedPhotos.get(i).getUri() != null && !this.selectedPhotos.get(i).isUploaded()) {
                File file = ImageUtil.toFile(context, this.selectedPhotos.get(i).getUri());
                RequestBody fileBody = RequestBody.create(MediaType.parse("image/*"), file);
                // Every part shares the field name "files", so the server receives them as one
                // repeated field.
                parts[count] = MultipartBody.Part.createFormData("files", file.getName(), fileBody);
                ++count;
            }
        }

        // The timestamp goes as a plain-text form part holding its decimal millisecond string.
        RequestBody timestampBody = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(timestamp));
        if (count > 0) {
            this.startLoading();
            Network.getPatientServices().uploadMealPhoto(postId, parts, timestampBody).enqueue(new Callback<JSONObject>() {
                public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                    FoodViewModel.this.stopLoading();

                    // Every selected photo is marked as uploaded on a successful response,
                    // including photos that were not part of this request.
                    for(int index = 0; response.isSuccessful() && index < FoodViewModel.this.selectedPhotos.size(); ++index) {
                        FoodViewModel.this.selectedPhotos.get(index).setUploaded(true);
                    }

                    JSONObject result = response.body();
                    // Posts reload only when the response has a body, whether or not the photos
                    // were marked uploaded above.
                    if (result != null) {
                        FoodViewModel.this.getFoodPostsFromAPI();
                    }

                }

                public void onFailure(Call<JSONObject> call, Throwable error) {
                    FoodViewModel.this.stopLoading();
                }
            });
        }

    }


    /**
     * Reads the file's creation time through java.nio and formats it in the default time zone as
     * year-month-day with hours, minutes and seconds. If reading the attributes fails it prints
     * the stack trace and returns a fixed placeholder text.
     */
    public static String getFileCreationTime(File file) {
        // Get the file's path
        Path path = file.toPath();

        try {
            // Read the file's basic attributes
            BasicFileAttributes attrs = Files.readAttributes(path, BasicFileAttributes.class);

            // Get the file creation time
            long creationTimeMillis = attrs.creationTime().toMillis();

            // Convert the creation time to a readable date-time string
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            // For a time of 9:05:03 on 4 July the result takes the form yyyy-07-04 09:05:03, with
            // the year in front.
            String formattedDate = sdf.format(new Date(creationTimeMillis));

            // Return the creation time as a formatted string
            return formattedDate;
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Return a default string if an error occurs
        return "Unknown Creation Time";
    }
    /**
     * Clears the slot, the selections, search results, quick entries, description, portions and
     * photos so that a new meal starts empty.
     */
    public void resetFoodLoggingData() {
        this.currentFoodTracking = null;
        this.setFoodSelectedResult(new ArrayList());
        this.setFoodSearchResult(new ArrayList());
        this.mealPortionsMutableLiveData.setValue(null);
        this.setShowLibraryQuantities(false);
        this.selectedFoodList.clear();
        this.quickAddList.clear();
        this.description = "";
        BaseActivity.lastSelectedFoodItem = null;
        this.setFoodPhotosResult(new ArrayList());
    }

    /**
     * Loads the slot's post into the editing lists. Meals with empty names are removed, LOGMEAL
     * items are dropped, CUSTOM items become quick entries and the rest become selected foods.
     * These removals change the post's own meal list.
     */
    public void setCurrentFoodTracking(FoodTracking tracking) {
        this.currentFoodTracking = tracking;
        this.mutableCurrentFoodTracking.setValue(this.currentFoodTracking);
        if (this.currentFoodTracking != null && this.currentFoodTracking.getFoodPost() != null) {
            this.selectedFoodList.clear();

            // Decrementing after each removal keeps the loop on the element that moved into the
            // freed slot.
            for(int i = 0; i < this.currentFoodTracking.getFoodPost().getMeals().size(); ++i) {
                if (StringUtil.isNullOrEmpty(this.currentFoodTracking.getFoodPost().getMeals().get(i).getName())) {
                    this.currentFoodTracking.getFoodPost().getMeals().remove(i);
                    --i;
                }
            }

            this.quickAddList.clear();
            int index = 0;

            try {
                // LogMeal items are dropped, custom items move to the quick add list
                while(index < this.currentFoodTracking.getFoodPost().getMeals().size()) {
                    if ("LOGMEAL".equalsIgnoreCase(this.currentFoodTracking.getFoodPost().getMeals().get(index).getType())) {
                        this.currentFoodTracking.getFoodPost().getMeals().remove(index);
                        --index;
                    } else if ("CUSTOM".equalsIgnoreCase(this.currentFoodTracking.getFoodPost().getMeals().get(index).getType())) {
                        this.quickAddList.add(this.currentFoodTracking.getFoodPost().getMeals().get(index).getManualEntry());
                        this.currentFoodTracking.getFoodPost().getMeals().remove(index);
                        --index;
                    }

                    ++index;
                }
            } catch (Exception e) {
                Log.d(this.getClass().getSimpleName(), e.toString());
            }

            // Whatever is left after the filtering counts as library food.
            this.selectedFoodList.addAll(this.currentFoodTracking.getFoodPost().getMeals());
            this.setFoodSelectedResult(this.currentFoodTracking.getFoodPost().getMeals());
            List<FoodPhoto> photos = new ArrayList();
            // Publishing the empty list first clears selectedPhotos; the call after the loop then
            // copies in one photo per thumbnail of the post.
            this.setFoodPhotosResult(photos);

            for(int i = 0; i < this.currentFoodTracking.getFoodPost().getThumbnails().size(); ++i) {
                photos.add(new FoodPhoto(this.currentFoodTracking.getFoodPost().getPostId(), this.currentFoodTracking.getFoodPost().getThumbnails().get(i).getUrl(), this.currentFoodTracking.getFoodPost().getThumbnails().get(i).getId().intValue(), this.currentFoodTracking.getFoodPost().getThumbnails().get(i)));
            }

            this.setFoodPhotosResult(photos);
        } else {
            this.selectedFoodList.clear();
            this.setFoodSelectedResult(this.selectedFoodList);
            this.setFoodPhotosResult(new ArrayList());
        }

    }

    /**
     * Same one-shot true-then-false pattern as setPostUploaded.
     */
    void setMealPosted(boolean posted) {
        this.mealPosted.setValue(posted);
        this.mealPosted.setValue(false);
    }

    /**
     * Sends the manual entry to the server; the Food that comes back joins the selected foods and
     * quickSubmit is raised. An error body is shown as a message.
     */
    public void addManually(final ManualEntry entry) {
        PatientServices patientServices = Network.getPatientServices();
        this.startLoading();
        patientServices.postManual(entry).enqueue(new Callback<Food>() {
            public void onResponse(Call<Food> call, Response<Food> response) {
                FoodViewModel.this.stopLoading();
                Food food = response.body();
                if (food != null) {
                    FoodViewModel.this.addFood(food);
                    FoodViewModel.this.setQuickSubmit(true);
                } else {
                    FoodViewModel.this.showMessage(NetworkHelper.getError(response));
                }

            }

            public void onFailure(Call<Food> call, Throwable error) {
                FoodViewModel.this.stopLoading();
            }
        });
    }

    /**
     * On a body, marks the plan as changed in AppState and signals it; a missing body signals
     * false. On failure, neither flag changes.
     */
    public void getNewPlan(PartialPlanRequestModel model) {
        Network.getPatientServices().getNewPlan(model).enqueue(new Callback<JSONObject>() {
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                FoodViewModel.this.stopLoading();
                JSONObject result = response.body();
                if (result != null) {
                    AppState.setIsPlanChanged(true);
                    FoodViewModel.this.setNewPlanAvailable(true);
                } else {
                    FoodViewModel.this.setNewPlanAvailable(false);
                }

            }

            public void onFailure(Call<JSONObject> call, Throwable error) {
                FoodViewModel.this.stopLoading();
            }
        });
    }

    public void setNewPlanAvailable(boolean available) {
        this.newPlanAvailable.setValue(available);
    }

    /**
     * The profile is saved to AppState before it is published, so updateState can read it there.
     */
    public void getProfileFromApi(Activity activity) {
        Network.getPatientServices().getProfile().enqueue(new Callback<Profile>() {
            public void onResponse(Call<Profile> call, Response<Profile> response) {
                FoodViewModel.this.stopLoading();
                Profile profile = response.body();
                if (profile != null) {
                    AppState.saveProfile(profile);
                    FoodViewModel.this.mProfile.setValue(profile);
                }

            }

            public void onFailure(Call<Profile> call, Throwable error) {
                FoodViewModel.this.stopLoading();
            }
        });
    }

    public void setState(MyPlanViewModel.State state) {
        this.mState.setValue(state);
    }

    /**
     * Derives one of four states from the stored profile and plan. Nothing changes when either is
     * missing. Needs a non-null diabetes type.
     */
    public void updateState() {
        ActivePlan plan = AppState.getActivePlan();
        Profile profile = AppState.getProfile();
        if (profile != null && plan != null) {
            // TYPE_2 with a target loss of 5 gives DIABETIC_WEIGHT_LOSS, while a type outside the
            // three listed values with a target of 0 gives NON_DIABETIC_NO_WEIGHT_LOSS.
            boolean diabetic = profile.getTypeOfDiabetes().equalsIgnoreCase("TYPE_1") || profile.getTypeOfDiabetes().equalsIgnoreCase("TYPE_2") || profile.getTypeOfDiabetes().equalsIgnoreCase("GESTATIONAL");
            boolean weightLoss = plan.getHealthPlan() != null && plan.getHealthPlan().getTargetWeightLoss() != null && plan.getHealthPlan().getTargetWeightLoss().doubleValue() != (double)0.0F;
            if (diabetic && weightLoss) {
                this.setState(MyPlanViewModel.State.DIABETIC_WEIGHT_LOSS);
            } else if (diabetic && !weightLoss) {
                this.setState(MyPlanViewModel.State.DIABETIC_NO_WEIGHT_LOSS);
            } else if (!diabetic && weightLoss) {
                this.setState(MyPlanViewModel.State.NON_DIABETIC_WEIGHT_LOSS);
            } else if (!diabetic && !weightLoss) {
                this.setState(MyPlanViewModel.State.NON_DIABETIC_NO_WEIGHT_LOSS);
            }
        }

    }

    /**
     * Sends the last selected photo for recognition. Needs at least one photo with a Uri, and a
     * context that is a FoodActivity, because the fallback casts it.
     */
    public void recognizeFood(final Context context) {
        File file = ImageUtil.toFile(context, this.selectedPhotos.get(this.selectedPhotos.size() - 1).getUri());
        MultipartBody.Part part = MultipartBody.Part.createFormData("image", file.getName(), RequestBody.create(MediaType.parse("image/*"), file));
        BaselessServices baselessServices = Network.getBaselessServices();
        this.startLoading();
        baselessServices.recognizeFood(part, "eng").enqueue(new Callback<LogMealFood>() {
            public void onResponse(Call<LogMealFood> call, Response<LogMealFood> response) {
                FoodViewModel.this.stopLoading();
                LogMealFood food = response.body();
                if (food != null) {
                    if (food.getRecognitionResults() == null) {
                        food.setRecognitionResults(new ArrayList());
                    }

                    // Cleaning assigns food types and filters ids before the result is cached in
                    // AppState and published.
                    LogMealFood cleanedFood = FoodViewModel.this.cleanLogMealFoodForApplicableData(food);
                    AppState.saveLastRecognizedFood(cleanedFood);
                    FoodViewModel.this.foodRecognizedOptionsFromLogMeal.clear();
                    if (!cleanedFood.getRecognitionResults().isEmpty()) {
                        FoodViewModel.this.foodRecognizedOptionsFromLogMeal.addAll(cleanedFood.getRecognitionResults());
                    }

                    FoodViewModel.this.logMealRecognizedFood.setValue(cleanedFood);
                } else {
                    // A missing body or a failure closes the current fragment, opens
                    // FoodLogFragment, and fetches a new token.
                    FragmentHandler.pop((FoodActivity)context);
                    FragmentHandler.addFragmentWithSlide((FoodActivity)context, FoodLogFragment.newInstance());
                    FoodViewModel.this.updateLogMealToken();
                }

            }

            public void onFailure(Call<LogMealFood> call, Throwable error) {
                FoodViewModel.this.stopLoading();
                FragmentHandler.pop((FoodActivity)context);
                FragmentHandler.addFragmentWithSlide((FoodActivity)context, FoodLogFragment.newInstance());
                FoodViewModel.this.updateLogMealToken();
            }
        });
    }

    /**
     * Removes results whose id is in CENSORED_FOOD, after first giving each result the food type
     * at its original index. The foodType list must be at least as long as the results. The decrement keeps
     * the loop on the element that moved into the removed slot.
     */
    public LogMealFood cleanLogMealFoodForApplicableData(LogMealFood food) {
        // Example: results [A, B] with types [t0, t1] where A's id is censored. A gets t0 and is
        // removed, i steps back, and B, now at index 0, gets t1.
        if (food != null && food.getRecognitionResults() != null && !food.getRecognitionResults().isEmpty()) {
            int typeIndex = 0;
            for(int i = 0; i < food.getRecognitionResults().size(); ++i) {
                food.getRecognitionResults().get(i).setFoodType(food.getFoodType().get(typeIndex++));
                if (CENSORED_FOOD.contains(food.getRecognitionResults().get(i).getId())) {
                    food.getRecognitionResults().remove(i);
                    --i;
                }
            }

            return food;
        } else {
            return food;
        }
    }

    /**
     * Drops all recognition state, including logMealData and the calorie value. The per-image
     * lists are assigned new lists, so earlier references keep their old contents.
     */
    public void clearPreviousRecognitionData() {
        this.foodRecognizedOptionsFromLogMeal.clear();
        this.recognizedFoodItemList.clear();
        this.recognizedFoodItemListForSelectedImage = new ArrayList();
        this.recognizedCurrentFoodItemListForSelectedImageToCalculate = new ArrayList();
        this.logMealRecognizedFood.setValue(null);
        this.logMealData = null;
        this.logMealNutrients.setValue(null);
        this.logMealIngredientsMutableLiveData.setValue(null);
        this.logmealCalories = (double)0.0F;
        this.logMealRecognizedFood.setValue(null);
        this.mealPortionsMutableLiveData.setValue(null);
    }

    /**
     * Unlike clearPreviousRecognitionData, this keeps recognizedFoodItemList and logMealData, so
     * items already confirmed for other images remain.
     */
    public void resetRecognitionFragment() {
        this.foodRecognizedOptionsFromLogMeal.clear();
        this.recognizedFoodItemListForSelectedImage = new ArrayList();
        this.recognizedCurrentFoodItemListForSelectedImageToCalculate = new ArrayList();
    }

    /**
     * One step of the per-item chain. For index i it confirms item i of the current image, then
     * its quantity, then fetches nutrients, which call this method again with i + 1. Two items run
     * for indexes 0 and 1 and finish at 2.
     */
    public void confirmFoodAndGetNutrientsData(final Context context, final int index) {
        BaselessServices baselessServices = Network.getBaselessServices();
        this.startLoading();
        final LogMealFood recognizedFood = this.getRecognizedFood().getValue();
        if (index < this.getRecognizedSelectedFoodListForSelectedImage().size()) {
            this.recognizedCurrentFoodItemListForSelectedImageToCalculate = new ArrayList();
            // Each request carries a one-item list, so every item gets its own confirmation under
            // the same image id.
            this.recognizedCurrentFoodItemListForSelectedImageToCalculate.add(this.getRecognizedSelectedFoodListForSelectedImage().get(index));
            LogMealConfirmFood confirmFood = new LogMealConfirmFood(recognizedFood.getImageId(), this.getRecognizedCurrentFoodItemListForSelectedImageToCalculate());
            baselessServices.confirmFood(confirmFood).enqueue(new Callback<ResponseLogMealConfirmFood>() {
                public void onResponse(Call<ResponseLogMealConfirmFood> call, Response<ResponseLogMealConfirmFood> response) {
                    ResponseLogMealConfirmFood result = response.body();
                    if (result != null) {
                        (new Handler()).postDelayed(new Runnable() {
                            public void run() {
                                // The next request in the chain is only started after a fixed
                                // one-second delay.
                                FoodViewModel.this.confirmFoodQuantity(context, index);
                            }
                        }, 1000L);
                    } else {
                        FoodViewModel.this.stopLoading();
                    }

                }

                public void onFailure(Call<ResponseLogMealConfirmFood> call, Throwable error) {
                    FoodViewModel.this.stopLoading();
                }
            });
        } else {
            // Reaching the end refreshes the token, requests portions for everything gathered, and
            // returns to FoodLogFragment.
            this.updateLogMealToken();
            this.getPortions(context);
            FragmentHandler.pop((FoodActivity)context);
            FragmentHandler.addFragmentWithSlide((FoodActivity)context, FoodLogFragment.newInstance());
        }

    }

    /**
     * Confirms the quantity for the single item held in the one-item list, then after one second
     * moves on to fetching nutrients for the same index.
     */
    public void confirmFoodQuantity(final Context context, final int index) {
        BaselessServices baselessServices = Network.getBaselessServices();
        this.startLoading();
        final LogMealFood recognizedFood = this.getRecognizedFood().getValue();
        LogMealConfirmQuantity confirmQuantity = new LogMealConfirmQuantity(recognizedFood.getImageId(), this.getRecognizedCurrentFoodItemListForSelectedImageToCalculate());
        baselessServices.confirmFoodQuantity(confirmQuantity).enqueue(new Callback<ResponseLogMealOK>() {
            public void onResponse(Call<ResponseLogMealOK> call, Response<ResponseLogMealOK> response) {
                ResponseLogMealOK result = response.body();
                if (result != null) {
                    (new Handler()).postDelayed(new Runnable() {
                        public void run() {
                            FoodViewModel.this.getIngredients(context, index);
                        }
                    }, 1000L);
                } else {
                    FoodViewModel.this.stopLoading();
                }

            }

            public void onFailure(Call<ResponseLogMealOK> call, Throwable error) {
                FoodViewModel.this.stopLoading();
            }
        });
    }

    /**
     * Only forwards to getNutrients; no separate ingredient request is made.
     */
    public void getIngredients(Context context, int index) {
        this.getNutrients(context, index);
    }

    /**
     * Fetches nutrients for the image, adds them and a one-item recognition to logMealData, then
     * advances the chain to the next index.
     */
    public void getNutrients(final Context context, final int index) {
        BaselessServices baselessServices = Network.getBaselessServices();
        this.startLoading();

        try {
            // A clone is changed per item so that the published recognized food stays as it was. A
            // null value or a failed clone ends in the catch block, which returns to
            // FoodLogFragment.
            final LogMealFood recognition = (LogMealFood)this.logMealRecognizedFood.getValue().clone();
            LogMealGetInfoForImage infoRequest = new LogMealGetInfoForImage(recognition.getImageId());
            baselessServices.getNutientssInfo(infoRequest).enqueue(new Callback<LogMealNutritions>() {
                public void onResponse(Call<LogMealNutritions> call, Response<LogMealNutritions> response) {
                    LogMealNutritions nutritions = response.body();
                    if (nutritions != null) {
                        FoodViewModel.this.logMealNutritions = nutritions;
                        if (FoodViewModel.this.logMealData == null) {
                            FoodViewModel.this.logMealData = new LogMealData();
                        }

                        FoodViewModel.this.logMealData.addNutrients(FoodViewModel.this.logMealNutritions);
                        // The clone keeps only the current item and that item's group and food
                        // type, so each recognition entry describes exactly one food.
                        recognition.setRecognitionResults(FoodViewModel.this.getRecognizedCurrentFoodItemListForSelectedImageToCalculate());
                        recognition.setFoodFamily(null);
                        recognition.addFoodFamily(new LogMealFoodFamily(FoodViewModel.this.getRecognizedCurrentFoodItemListForSelectedImageToCalculate().get(0).getFoodGroup()));
                        recognition.setFoodType(null);
                        recognition.addFoodType(new LogMealFoodType(FoodViewModel.this.getRecognizedCurrentFoodItemListForSelectedImageToCalculate().get(0).getFoodType()));
                        FoodViewModel.this.logMealData.addRecognition(recognition);
                        FoodViewModel.this.logMealNutritionsMutableLiveData.setValue(nutritions);
                        FoodViewModel.this.mergeNutrients();
                        // Advances the chain only after nutrients were stored; a failure just
                        // stops loading and ends it.
                        FoodViewModel.this.confirmFoodAndGetNutrientsData(context, index + 1);
                    } else {
                        FragmentHandler.pop((FoodActivity)context);
                        FragmentHandler.addFragmentWithSlide((FoodActivity)context, FoodLogFragment.newInstance());
                        FoodViewModel.this.stopLoading();
                    }

                }

                public void onFailure(Call<LogMealNutritions> call, Throwable error) {
                    FoodViewModel.this.stopLoading();
                }
            });
        } catch (Exception e) {
            FragmentHandler.pop((FoodActivity)context);
            FragmentHandler.addFragmentWithSlide((FoodActivity)context, FoodLogFragment.newInstance());
            this.stopLoading();
        }

    }

    /**
     * Asks the server for the portion distribution of everything now selected and publishes it, or
     * null on any problem. Returns early with no request when recognitions, selected foods and
     * quick entries are all empty.
     */
    public void getPortions(Context context) {
        if ((this.logMealData == null || this.logMealData.getRecognitions() == null || this.logMealData.getRecognitions().isEmpty()) && (this.selectedFoodList == null || this.selectedFoodList.isEmpty()) && (this.quickAddList == null || this.quickAddList.isEmpty())) {
            return;
        }

        // The size, empty description and LUNCH type are fixed values for the calculation, because
        // only the foods and recognition data decide the result.
        MealPost mealPost = new MealPost("MEDIUM", "", "LUNCH");
        Iterator<Food> iterator = this.selectedFoodList.iterator();

        while(iterator.hasNext()) {
            Food food = iterator.next();
            mealPost.addFood(food.getSelectedLibraryFood());
        }

        for (ManualEntry entry : this.quickAddList) {
            mealPost.addQuickFood(entry);
        }

        if (mealPost.getSelectedFoodLibraryItems() == null) {
            mealPost.setSelectedFoodLibraryItems(new ArrayList());
        }

        mealPost.setTimeStamp(this.selectedDay.getTimeInMillis());
        if (this.logMealData != null) {
            LogMealData data = this.logMealData;
            mealPost.setLogMealData(data);
        }

        Network.getPatientServices().getLogMealPortions(mealPost).enqueue(new Callback<MealDistribution>() {
            public void onResponse(Call<MealDistribution> call, Response<MealDistribution> response) {
                FoodViewModel.this.stopLoading();
                MealDistribution distribution = response.body();
                if (distribution != null) {
                    FoodViewModel.this.mealPortionsMutableLiveData.setValue(distribution);
                } else {
                    FoodViewModel.this.mealPortionsMutableLiveData.setValue(null);
                }

            }

            public void onFailure(Call<MealDistribution> call, Throwable error) {
                FoodViewModel.this.stopLoading();
                FoodViewModel.this.mealPortionsMutableLiveData.setValue(null);
            }
        });
    }

    /**
     * Adopts the given data, then adds every recognition result to the recognized list and removes
     * duplicates. A null data or null recognitions is swallowed, and the existing list is
     * republished.
     */
    public void setLogMealData(LogMealData data) {
        this.logMealData = data;
        this.mergeNutrients();

        try {
            for(int i = 0; i < data.getRecognitions().size(); ++i) {
                this.recognizedFoodItemList.addAll(data.getRecognitions().get(i).getRecognitionResults());
            }
        } catch (Exception e) {
        }

        // Remove duplicates while keeping the order
        Set<LogMealRecognitionResult> uniqueItems = new LinkedHashSet();
        // What counts as a duplicate follows LogMealRecognitionResult's equals and hashCode. Lists
        // [A, B] plus [B, C] give [A, B, C] when the two B entries are equal.
        uniqueItems.addAll(this.recognizedFoodItemList);
        this.recognizedFoodItemList.clear();
        this.recognizedFoodItemList.addAll(uniqueItems);
        this.foodRecognizedResult.setValue(this.recognizedFoodItemList);
    }

    /**
     * Stores a new token in AppState; a null body keeps the old one.
     */
    public void updateLogMealToken() {
        Network.getPatientServices().getLogMealToken().enqueue(new Callback<LogMealToken>() {
            public void onResponse(Call<LogMealToken> call, Response<LogMealToken> response) {
                LogMealToken token = response.body();
                if (token != null) {
                    AppState.updateLogMealToken(token);
                }

            }

            public void onFailure(Call<LogMealToken> call, Throwable error) {
                FoodViewModel.this.stopLoading();
            }
        });
    }

    /**
     * Publishes the first health professional of the care team as the coach.
     */
    public void getHCP() {
        PatientServices patientServices = Network.getPatientServices();
        patientServices.getCareTeam().enqueue(new Callback<HCP>() {
            public void onResponse(Call<HCP> call, Response<HCP> response) {
                FoodViewModel.this.stopLoading();
                HCP hcp = response.body();
                if (hcp != null && hcp.getHealthProfessionals() != null && !hcp.getHealthProfessionals().isEmpty()) {
                    FoodViewModel.this.coach.setValue(hcp.getHealthProfessionals().get(0));
                } else {
                    FoodViewModel.this.mealPortionsMutableLiveData.setValue(null);
                }

            }

            public void onFailure(Call<HCP> call, Throwable error) {
                FoodViewModel.this.stopLoading();
                FoodViewModel.this.mealPortionsMutableLiveData.setValue(null);
            }
        });
    }

    /**
     * Starts the group lookup at index 0 of the current image's items.
     */
    public void getFoodGroups() {
        this.getFoodGroupForId(this.getRecognizedSelectedFoodListForSelectedImage(), 0);
    }

    /**
     * Recursively gives each item a group and unit. Lookup goes by id in the local map first, then
     * by name, then through the remote service. At the end it raises showQuantities and stops
     * loading.
     */
    public void getFoodGroupForId(final List<LogMealRecognitionResult> results, final int index) {
        if (index < results.size()) {
            LogMealFoodDetails details = this.logmealFoodMapper.get(results.get(index).getId());
            // A local entry counts only with a non-empty family name and a family id other than
            // 14; otherwise the name lookup is tried.
            if (details != null && !StringUtil.isNullOrEmpty(details.getFoodFamilyName()) && details.getFoodFamilyId() != 14) {
                results.get(index).setGroup(details.getFoodFamily());
                results.get(index).setUnit(details.getUnit());
                this.getFoodGroupForId(results, index + 1);
            } else {
                // A match by name also overwrites the item's id with the id of the matching entry.
                LogMealFoodDetails detailsThroughName = this.getDetailsThroughName(results.get(index));
                if (detailsThroughName != null) {
                    results.get(index).setGroup(detailsThroughName.getFoodFamily());
                    results.get(index).setUnit(detailsThroughName.getUnit());
                    results.get(index).setId(detailsThroughName.getId());
                    this.getFoodGroupForId(results, index + 1);
                } else {
                    Network.getBaselessServices().getFoodGroups(new LogMealRequestId(results.get(index).getId())).enqueue(new Callback<LogMealFoodGroups>() {
                        public void onResponse(Call<LogMealFoodGroups> call, Response<LogMealFoodGroups> response) {
                            LogMealFoodGroups groups = response.body();
                            if (groups != null && groups.getIds() != null && !groups.getIds().isEmpty()) {
                                // The remote path takes the first returned group id and name, and
                                // continues one second later.
                                results.get(index).setGroup(new LogMealFoodFamily(groups.getIds().get(0).intValue(), groups.getNames().get(0)));
                                (new Handler()).postDelayed(new Runnable() {
                                    public void run() {
                                        FoodViewModel.this.getFoodGroupForId(results, index + 1);
                                    }
                                }, 1000L);
                            } else {
                                (new Handler()).postDelayed(new Runnable() {
                                    public void run() {
                                        // Without a group, the item is removed. When results is
                                        // the list getFoodGroups passed, the removal shifts the
                                        // next item into this index, so the lookup repeats the
                                        // same index.
                                        FoodViewModel.this.removeFood(results.get(index), true);
                                        FoodViewModel.this.getFoodGroupForId(results, index);
                                    }
                                }, 1000L);
                            }

                        }

                        public void onFailure(Call<LogMealFoodGroups> call, Throwable error) {
                            (new Handler()).postDelayed(new Runnable() {
                                public void run() {
                                    FoodViewModel.this.removeFood(results.get(index), true);
                                    FoodViewModel.this.getFoodGroupForId(results, index);
                                }
                            }, 1000L);
                        }
                    });
                }
            }
        } else {
            // postValue hands true to the main thread, and null follows a second later, so the
            // true arrives as a one-time signal.
            this.showQuantities.postValue(true);
            (new Handler()).postDelayed(new Runnable() {
                public void run() {
                    FoodViewModel.this.showQuantities.postValue((Boolean)null);
                }
            }, 1000L);
            this.stopLoading();
        }

    }

    /**
     * Returns the first entry whose English name equals the item's original name, ignoring case,
     * or null. HashMap order is unspecified, so when names repeat, which entry is returned is not
     * fixed.
     */
    private LogMealFoodDetails getDetailsThroughName(LogMealRecognitionResult result) {
        Iterator<Map.Entry<Integer, LogMealFoodDetails>> iterator = this.logmealFoodMapper.entrySet().iterator();

        Map.Entry<Integer, LogMealFoodDetails> entry;
        do {
            if (!iterator.hasNext()) {
                return null;
            }

            entry = iterator.next();
        } while(!entry.getValue().getEn().equalsIgnoreCase(result.getOriginalName()));

        return entry.getValue();
    }

    /**
     * Needs a current slot with a post; without one the exception is swallowed and nothing is
     * deleted.
     */
    public void removeFoodPhoto(FoodPhoto photo) {
        try {
            this.removePhotoPermanently(this.getCurrentFoodTracking().getFoodPost().getPostId(), photo);
        } catch (Exception e) {
        }

    }

    public void setShowLibraryQuantities(boolean show) {
        this.showLibraryQuantities.setValue(show);
    }

    public void setQuickSubmit(boolean submit) {
        this.quickSubmit.setValue(submit);
    }

    public void addToQuickAddList(ManualEntry entry) {
        this.quickAddList.add(entry);
    }

    /**
     * Calculates the distribution for one library food with the same fixed placeholders as
     * getPortions, and publishes it to macroCalories rather than to the meal portions.
     */
    public void getCaloriesForFoodItem(Food food) {
        MealPost mealPost = new MealPost("MEDIUM", "", "LUNCH");
        mealPost.addFood(food.getSelectedLibraryFood());
        mealPost.setTimeStamp(this.selectedDay.getTimeInMillis());
        Network.getPatientServices().getLogMealPortions(mealPost).enqueue(new Callback<MealDistribution>() {
            public void onResponse(Call<MealDistribution> call, Response<MealDistribution> response) {
                FoodViewModel.this.stopLoading();
                MealDistribution distribution = response.body();
                if (distribution != null) {
                    FoodViewModel.this.macroCalories.setValue(distribution);
                } else {
                    FoodViewModel.this.macroCalories.setValue(null);
                }

            }

            public void onFailure(Call<MealDistribution> call, Throwable error) {
                FoodViewModel.this.stopLoading();
                FoodViewModel.this.macroCalories.setValue(null);
            }
        });
    }

    /**
     * Returns the typed description, else the current post's description. When there is no slot or
     * post the resulting exception gives an empty string.
     */
    public String getDescription() {
        try {
            return StringUtil.isNullOrEmpty(this.description) ? this.getCurrentFoodTracking().getFoodPost().getActualDescription() : this.description;
        } catch (Exception e) {
            return "";
        }
    }

    public MutableLiveData<ActivePlan> getActivePlan() {
        return this.activePlan;
    }

    public MutableLiveData<HCP.HealthProfessionals> getCoach() {
        return this.coach;
    }

    public FoodTracking getCurrentFoodTracking() {
        return this.currentFoodTracking;
    }

    /**
     * Returns the live list that the step methods change in place, not a copy.
     */
    public List<LoggableReading> getCurrentLoggableReadingList() {
        return this.currentLoggableReadingList;
    }

    public MutableLiveData<List<FoodPhoto>> getFoodPhotosResult() {
        return this.foodPhotosResult;
    }

    public MutableLiveData<List<FoodBundle>> getFoodPosts() {
        return this.foodPosts;
    }

    public MutableLiveData<List<LogMealRecognitionResult>> getFoodRecognizedResult() {
        return this.foodRecognizedResult;
    }

    public MutableLiveData<List<Food>> getFoodSearchResult() {
        return this.foodSearchResult;
    }

    public MutableLiveData<List<Food>> getFoodSelectedResult() {
        return this.foodSelectedResult;
    }

    /**
     * Returns the LiveData behind setCurrentFoodTracking, not the plain field that
     * getCurrentFoodTracking returns.
     */
    public MutableLiveData<FoodTracking> getFoodTracking() {
        return this.mutableCurrentFoodTracking;
    }

    public MutableLiveData<List<FoodTracking>> getFoodTrackings() {
        return this.foodTrackings;
    }

    public List<FoodTracking> getFoodTrackingsList() {
        return this.foodTrackingsList;
    }

    public MutableLiveData<Boolean> getLoadingFood() {
        return this.isLoadingFood;
    }

    public double getLogMealCaloriesForDay() {
        return this.logMealCaloriesForDay;
    }

    public LogMealData getLogMealData() {
        return this.logMealData;
    }

    public MutableLiveData<LogMealIngredients> getLogMealIngredientsMutableLiveData() {
        return this.logMealIngredientsMutableLiveData;
    }

    public MutableLiveData<LogMealNutritions> getLogMealNutritions() {
        return this.logMealNutritionsMutableLiveData;
    }

    public MutableLiveData<Boolean> getLoggingFood() {
        return this.loggingFood;
    }

    public double getLogmealCalories() {
        return this.logmealCalories;
    }

    public Map<Integer, LogMealFoodDetails> getLogmealMapper() {
        return this.logmealFoodMapper;
    }

    public MutableLiveData<MealDistribution> getMacroCalories() {
        return this.macroCalories;
    }

    public MutableLiveData<MealDistribution> getMealPortions() {
        return this.mealPortionsMutableLiveData;
    }

    public MutableLiveData<Boolean> getMealPosted() {
        return this.mealPosted;
    }

    public MutableLiveData<Boolean> getNewPlanAvailable() {
        return this.newPlanAvailable;
    }

    public MutableLiveData<List<LogMealNutritions.Nutrient>> getNutrients() {
        return this.logMealNutrients;
    }

    public MutableLiveData<Integer> getPortionIndex() {
        return this.portionIndex;
    }

    public Map<String, Double> getPortionMap() {
        return this.portionMap;
    }

    /**
     * LiveData of the portion readings list, separate from getPortions(Context), which requests
     * the meal distribution.
     */
    public MutableLiveData<List<LoggableReading>> getPortions() {
        return this.portionList;
    }

    public MutableLiveData<Boolean> getPortionsUploaded() {
        return this.portionsUploaded;
    }

    public MutableLiveData<Boolean> getPostUploaded() {
        return this.postUploaded;
    }

    public MutableLiveData<Profile> getProfile() {
        return this.mProfile;
    }

    /**
     * Returns the internal list, so changes made by callers are seen by removeFood and by later
     * publishing.
     */
    public List<Food> getQueryResults() {
        return this.foodQueryResults;
    }

    public List<ManualEntry> getQuickAddedList() {
        return this.quickAddList;
    }

    public MutableLiveData<Boolean> getQuickSubmit() {
        return this.quickSubmit;
    }

    public List<LogMealRecognitionResult> getRecognizedCurrentFoodItemListForSelectedImageToCalculate() {
        return this.recognizedCurrentFoodItemListForSelectedImageToCalculate;
    }

    public MutableLiveData<LogMealFood> getRecognizedFood() {
        return this.logMealRecognizedFood;
    }

    /**
     * Returns the options from the latest recognition, not recognizedFoodItemList.
     */
    public List<LogMealRecognitionResult> getRecognizedFoodItemList() {
        return this.foodRecognizedOptionsFromLogMeal;
    }

    /**
     * Returns recognizedFoodItemList, the items collected across images.
     */
    public List<LogMealRecognitionResult> getRecognizedSelectedFoodList() {
        return this.recognizedFoodItemList;
    }

    public List<LogMealRecognitionResult> getRecognizedSelectedFoodListForSelectedImage() {
        return this.recognizedFoodItemListForSelectedImage;
    }

    public MutableLiveData<Calendar> getSelectedDay() {
        return this.mutableSelectedDay;
    }

    public List<Food> getSelectedFoodList() {
        return this.selectedFoodList;
    }

    public MutableLiveData<Uri> getSelectedImage() {
        return this.selectedImage;
    }

    public List<FoodPhoto> getSelectedPhotos() {
        return this.selectedPhotos;
    }

    public MutableLiveData<Boolean> getShowLibraryQuantities() {
        return this.showLibraryQuantities;
    }

    public MutableLiveData<Boolean> getShowQuantities() {
        return this.showQuantities;
    }

    public MutableLiveData<MyPlanViewModel.State> getState() {
        return this.mState;
    }

    public double getTotalCaloriesTakenForDay() {
        return this.totalCaloriesTakenForDay;
    }

    public double getTotalCaloriesTakenForDayFromPosts() {
        return this.totalCaloriesTakenForDayFromPosts;
    }

    public double getTotalRecommendedCaloriesForDay() {
        return this.totalRecommendedCaloriesForDay;
    }

    public MutableLiveData<WelcomeMessage> getWelcomeMessage() {
        return this.welcomeMessage;
    }

    public void mergeNutrients() {
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setLoadingPortions(Boolean loading) {
    }

    public void setLogMealCalories(double calories) {
        this.logmealCalories = calories;
    }

    static {
        // The same ids fill the set once at class load; Set semantics keep any repeated id as a
        // single entry.
        CENSORED_FOOD.addAll(Arrays.asList(1290, 1293, 1294, 1295, 1302, 1303, 1310, 1312, 1535, 1819, 1822, 2097, 11, 49, 51, 54, 72, 73, 88, 96, 108, 134, 144, 214, 226, 232, 254, 277, 296, 309, 326, 366, 377, 397, 398, 406, 410, 416, 419, 441, 444, 464, 467, 494, 496, 511, 528, 534, 549, 574, 575, 600, 608, 613, 628, 634, 635, 641, 658, 660, 686, 695, 749, 762, 781, 820, 823, 848, 914, 990, 1002, 1005, 1021, 1464, 1500, 1514, 1518, 1524, 1525, 1532, 1798, 1811, 1929, 2105, 2145, 2205, 1803, 1552));
    }
}
