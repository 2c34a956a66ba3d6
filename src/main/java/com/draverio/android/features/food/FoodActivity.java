/*
 * Hosts the food-logging flow: it places FoodFragment as the base screen and reacts to
 * FoodViewModel LiveData to pop screens, refresh data, show thank-you feedback and switch the
 * toolbar between browse and save/cancel modes. Photos from the camera or gallery arrive through
 * onImageReceived. There, a meal type is picked first if none is set, the photo is attached to the
 * view model, and recognition, quick-add or the log screen opens next. Fragment callbacks route
 * food, quantity and quick-add edits into the shared view model. The bottomSheetDialog field is
 * reused by the meal-type and options sheets.
 */
package com.draverio.android.features.food;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.PopupMenu;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import com.draverio.android.R;
import com.draverio.android.app.AppState;
import com.draverio.android.base.BaseActivity;
import com.draverio.android.base.ToolbarActivity;
import com.draverio.android.data.Constants;
import com.draverio.android.data.Preferences;
import com.draverio.android.databinding.ActivityFoodBinding;
import com.draverio.android.features.common.ImageViewerActivity;
import com.draverio.android.features.food.model.Food;
import com.draverio.android.features.food.model.FoodPhoto;
import com.draverio.android.features.food.model.FoodPost;
import com.draverio.android.features.food.model.FoodTracking;
import com.draverio.android.features.food.model.LogMealRecognitionResult;
import com.draverio.android.features.food.model.ManualEntry;
import com.draverio.android.features.reminders.FoodRemindersActivity;
import com.draverio.android.features.survey.partial.FoodSurveyFragment;
import com.draverio.android.model.ActivePlan;
import com.draverio.android.utils.AnalyticsUtils;
import com.draverio.android.utils.FragmentHandler;
import com.draverio.android.utils.ImageUtil;
import com.draverio.android.utils.LocaleManager;
import com.draverio.android.utils.StringUtil;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.attribute.BasicFileAttributes;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class FoodActivity extends ToolbarActivity implements FoodFragment.OnInteraction, PortionFoodLoggingFragment.OnInteraction, FoodSearchFragment.OnInteraction, FoodSurveyFragment.OnPartialSurveyInteraction, FoodRecognitionFragment.OnInteraction, FoodQuickAddFragment.OnInteraction {
    ActivityFoodBinding binding;
    FoodViewModel viewModel;
    /**
     * Set once the survey has been added for a default plan, so later ActivePlan emissions in this
     * activity instance do not add it again.
     */
    boolean hasShownSurvey;
    BottomSheetDialog bottomSheetDialog;
    /**
     * Marks that a photo request came from the quick-log path; it is set from showOptions and the
     * gallery choice, and cleared after a photo has been handled.
     */
    boolean quickLog;

    public static void start(Context context) {
        context.startActivity(new Intent(context, FoodActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_food);
        // The view model must exist before the observers below are registered, and it is shared
        // with the hosted fragments through this activity scope.
        viewModel = ViewModelProviders.of(this).get(getViewModel());

        setupUpToolbar(binding.toolbar);
        setStartButton(ToolbarActivity.Type.BACK);
        setTitleIcon(R.drawable.ic_toolbar_food);
        setTitle(getString(R.string.food));
        hideEndText();
        setHelp(R.string.hiw_video_food, R.string.hiw_skip_tooltip);

        // FoodFragment is the base screen; the survey observer below may replace it with the
        // survey when the plan is the default one.
        FragmentHandler.addBaseFragment(this, FoodFragment.newInstance());

        viewModel.getActivePlan().observe(this, new Observer<ActivePlan>() {
            @Override
            public void onChanged(ActivePlan activePlan) {
                if (activePlan != null && activePlan.getHealthPlan() != null && activePlan.getHealthPlan().isDefaultPlan() && !hasShownSurvey) {
                    FragmentHandler.addBaseFragment(FoodActivity.this, FoodSurveyFragment.newInstance());
                    hasShownSurvey = true;
                }
            }
        });

        viewModel.getPostUploaded().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean posted) {
                // A successful upload closes the current screen, reloads the post list and then
                // shows the thank-you feedback.
                if (posted != null && posted) {
                    onBackPressed();
                    viewModel.getFoodPostsFromAPI();
                    showThankyou();
                }
            }
        });

        viewModel.getMealPosted().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean posted) {
                if (posted != null && posted) {

                    onBackPressed();

                    // If the search screen is still stacked under the closed screen, it is popped
                    // too, and the thank-you is posted one second later on a Handler.
                    if (FragmentHandler.has(FoodActivity.this, "FoodSearchFragment")) {
                        FragmentHandler.pop(FoodActivity.this);
                        final Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                showThankyou();
                            }
                        }, 1000);
                    } else {
                        showThankyou();
                    }

                    // Posts and readings are reloaded in both branches, right after the thank-you
                    // is shown or scheduled.
                    viewModel.getFoodPostsFromAPI();
                    viewModel.getReadingsFromAPI();
                }
            }
        });

        viewModel.getPortionsUploaded().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean success) {
                if (success != null && success) {
                    showThankyou();
                }
            }
        });

        viewModel.getLoggingFood().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean logging) {
                // true switches the toolbar to Save plus Cancel with no back button; false
                // restores the back button, and the overflow icon returns only once the
                // FoodFragment tooltip flag is set.
                if (logging != null) {
                    if (logging) {
                        setEndText(getString(R.string.save));
                        hideEndIcon();
                        setStartButton(null);
                        setStartText(getString(android.R.string.cancel));
                    } else {
                        hideEndText();
                        if (Preferences.getBoolean(Constants.EXTRAS.TOOLTIP_SHOWN_ + "FoodFragment")) {
                            setEndIcon(R.drawable.ic_more_vertical);
                        }
                        hideStartText();
                        setStartButton(ToolbarActivity.Type.BACK);
                    }
                }
            }
        });

        binding.thanksViewFull.setType(1);

        // When either all logging or food logging is blocked, the block view is shown over the
        // content.
        if (AppState.isBlocked("ALL_LOGGINGS") || AppState.isBlocked("FOOD_LOGGING")) {
            show(binding.blockView);
        }
    }

    @Override
    public <T extends ViewModel> Class<T> getViewModel() {
        // The cast goes through the raw Class type so FoodViewModel.class fits the generic return
        // type.
        return (Class<T>) (Class) FoodViewModel.class;
    }

    @Override
    public void onStartTextClicked() {
        // Cancel ends logging mode, and the loggingFood observer then restores the normal toolbar.
        viewModel.setLoggingFood(false);
    }

    @Override
    public void onEndTextClicked() {
        // Save sends the portions entered so far, and success arrives through the portionsUploaded
        // observer.
        viewModel.logFoodByPortion();
    }

    @Override
    public void onTap(FoodPost post) {
        ImageViewerActivity.start(this, post.getImage());
        setTransition(R.anim.grow_from_bottomleft_to_topright);
    }

    @Override
    public void onDelete(FoodPost post) {
        viewModel.deleteFoodPost(post.getPostId());
    }

    public void addMeal(View view) {
        showPhotoOptions(view);
    }

    public void showPhotoOptions(View view) {
        PopupMenu popupMenu = new PopupMenu(this, view);
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // The item ids are the ones added below: 4010 camera, 4011 gallery, 4013 food
                // library. Each choice also logs an analytics screen name.
                switch (item.getItemId()) {
                    case 4010:
                        getCameraStoragePermissions(BaseActivity.PermissionType.CAMERA);
                        AnalyticsUtils.logScreen(FoodActivity.this, "food_logging_camera");
                        break;
                    case 4011:
                        getCameraStoragePermissions(BaseActivity.PermissionType.GALLERY);
                        AnalyticsUtils.logScreen(FoodActivity.this, "food_logging_gallery");
                        break;
                    case 4013:
                        // The library option starts an edit with a BREAKFAST tracking and an empty
                        // title.
                        onEdit(new FoodTracking("BREAKFAST", ""));
                        AnalyticsUtils.logScreen(FoodActivity.this, "food_logging_library");
                        break;
                }
                return false;
            }
        });
        // The library item is in group 0, and the gallery and camera items are in group 1.
        popupMenu.getMenu().add(0, 4013, 0, R.string.food_library);
        popupMenu.getMenu().add(1, 4011, 0, R.string.choose_from_gallery);
        popupMenu.getMenu().add(1, 4010, 0, R.string.take_photo);
        popupMenu.show();
    }

    public void openManualLogging(View view){
        FragmentHandler.addFragment(this, PortionFoodLoggingFragment.newInstance());
    }

    @Override
    public void onImageReceived(Uri imageUri) {
        // Without a current tracking or meal type, the user picks one first. getMealType then sets
        // a tracking that has a type and calls back here, so the second pass takes the else
        // branch.
        if (viewModel.getCurrentFoodTracking() == null || viewModel.getCurrentFoodTracking().getFoodType() == null) {
            getMealType(imageUri);
        } else {
            // The first fragment in the manager decides the path. Under FoodFragment or
            // FoodSearchFragment, recognition opens only while no foods are selected yet.
            if (getSupportFragmentManager().getFragments().get(0) instanceof FoodFragment || getSupportFragmentManager().getFragments().get(0) instanceof FoodSearchFragment) {
                // The photo's time is the creation time of the file behind lastSelectedFoodItem,
                // or the current time if that cannot be read.
                viewModel.addPhoto(new FoodPhoto(imageUri, getFileCreationTime(ImageUtil.toFile(this, lastSelectedFoodItem))));
                if (AppState.isBlocked("FOOD_RECOGNITION")) {
                    FragmentHandler.addFragmentWithSlide(this, FoodLogFragment.newInstance());
                } else {
                    if (viewModel.getSelectedFoodList().isEmpty()) {
                        // When quick-add is the active screen, that same fragment is added again
                        // instead of opening recognition.
                        if (getActiveFragment() instanceof FoodQuickAddFragment) {
                            FragmentHandler.addFragmentWithSlide(this, getActiveFragment());
                        } else {
                            FragmentHandler.addFragmentWithSlide(this, FoodRecognitionFragment.newInstance());
                        }
                    }
                }
            } else {
                viewModel.addPhoto(new FoodPhoto(imageUri, getFileCreationTime(ImageUtil.toFile(this, lastSelectedFoodItem))));
                // When another fragment is first, recognition state is reset before the next screen
                // opens.
                viewModel.resetRecognitionFragment();
                // With recognition blocked, the photo goes straight to the log screen.
                if (AppState.isBlocked("FOOD_RECOGNITION")) {
                    FragmentHandler.addFragmentWithSlide(this, FoodLogFragment.newInstance());
                } else {
                    if (getActiveFragment() instanceof FoodQuickAddFragment) {
                        FragmentHandler.addFragmentWithSlide(this, getActiveFragment());
                    } else {
                        FragmentHandler.addFragmentWithSlide(this, FoodRecognitionFragment.newInstance());
                    }
                }
            }
            // The quick-log flag is cleared once a photo has been handled, but not when the meal
            // type is still being asked for.
            setQuickLog(false);
        }
    }

    public void getMealType(Uri imageUri) {
        bottomSheetDialog = new BottomSheetDialog(this);
        bottomSheetDialog.setContentView(R.layout.layout_food_types);
        View breakfast = bottomSheetDialog.findViewById(R.id.breakfast);
        View lunch = bottomSheetDialog.findViewById(R.id.lunch);
        View dinner = bottomSheetDialog.findViewById(R.id.dinner);
        View snack = bottomSheetDialog.findViewById(R.id.snack);
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // BREAKFAST is the fallback if the clicked view matches none of the four ids.
                String foodType = "BREAKFAST";
                switch (view.getId()) {
                    case R.id.breakfast:
                        foodType = "BREAKFAST";
                        break;
                    case R.id.lunch:
                        foodType = "LUNCH";
                        break;
                    case R.id.dinner:
                        foodType = "DINNER";
                        break;
                    case R.id.snack:
                        foodType = "SNACK";
                        break;
                }
                // The title comes from getTitle, so LUNCH gets the add_lunch string.
                FoodTracking foodTracking = new FoodTracking(foodType, getTitle(foodType));
                foodTracking.setFoodType(foodType);
                viewModel.setCurrentFoodTracking(foodTracking);
                // The tracking is set before calling onImageReceived again, so the repeated call
                // finds a meal type and attaches the photo.
                onImageReceived(imageUri);
                bottomSheetDialog.dismiss();
            }
        };
        breakfast.setOnClickListener(onClickListener);
        lunch.setOnClickListener(onClickListener);
        dinner.setOnClickListener(onClickListener);
        snack.setOnClickListener(onClickListener);
        bottomSheetDialog.setCancelable(true);
        bottomSheetDialog.show();
    }

    public String getTitle(String type) {
        // The map is rebuilt on each call from localized strings, and any type other than the four
        // keys returns null.
        Map<String, String> menu = new HashMap<>();
        menu.put("BREAKFAST", LocaleManager.getString(R.string.add_breakfast));
        menu.put("LUNCH", LocaleManager.getString(R.string.add_lunch));
        menu.put("DINNER", LocaleManager.getString(R.string.add_dinner));
        menu.put("SNACK", LocaleManager.getString(R.string.add_snack));
        return menu.get(type);
    }

    public String getImageDate(Context context, Uri imageUri) {
        // Only the DATE_TAKEN column is queried; it holds milliseconds since the epoch.
        String[] projection = {MediaStore.Images.ImageColumns.DATE_TAKEN};

        try (Cursor cursor = context.getContentResolver().query(imageUri, projection, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DATE_TAKEN);
                long dateTaken = cursor.getLong(columnIndex);

                // The date is formatted in the device's default locale and time zone.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
                return sdf.format(new Date(dateTaken));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returned when there is no cursor, no row, or any exception; try-with-resources closes
        // the cursor in every case.
        return "Unknown Date";
    }

    public String getExifDate(String imagePath) {
        try {
            ExifInterface exif = new ExifInterface(imagePath);
            // The EXIF date-time string is returned as stored in the file, not reformatted.
            String date = exif.getAttribute(ExifInterface.TAG_DATETIME);
            return date != null ? date : "Unknown Date";
        } catch (IOException e) {
            e.printStackTrace();
        }
        return "Unknown Date";
    }

    public static long getFileCreationTime(File file) {
        try {
            if (file != null) {
                // The creation time is read through NIO file attributes and returned in
                // milliseconds.
                BasicFileAttributes attr = Files.readAttributes(file.toPath(), BasicFileAttributes.class);
                return attr.creationTime().toMillis();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // A null file or a read failure falls back to the current time, so the photo is stamped
        // with the moment it was handled.
        return System.currentTimeMillis();
    }

    @Override
    public void onAdd(int tracking) {
        viewModel.removePortionAt(tracking);
    }

    @Override
    public void onRemove(int tracking) {
        viewModel.addPortionAt(tracking);
    }

    @Override
    public void onEdit(FoodTracking foodTracking) {
        // Library quantities are hidden and the logging data is reset even when foodTracking is
        // null; only a non-null tracking goes on to open a screen.
        viewModel.setShowLibraryQuantities(false);
        viewModel.resetFoodLoggingData();
        if (foodTracking != null) {
            viewModel.clearPreviousRecognitionData();
            viewModel.setCurrentFoodTracking(foodTracking);
            // A tracking that already has a post opens the log screen for it; otherwise the
            // options sheet opens with search hidden.
            if (foodTracking.getFoodPost() != null) {
                FragmentHandler.addFragmentWithSlide(this, FoodLogFragment.newInstance());
            } else {
                showOptions();
            }
        }
    }

    @Override
    public void onFoodAdd(Food food) {
        viewModel.addFood(food);

        // Quantity id 0 is passed for a newly added food, while onFoodEdit passes the id being
        // edited.
        FragmentHandler.addFragment(this, FoodAddQuantityFragment.newInstance(0));
    }

    @Override
    public void onFoodEdit(int quantityId) {
        FragmentHandler.addFragment(this, FoodAddQuantityFragment.newInstance(quantityId));
    }

    @Override
    public void onFoodRemove(Food food) {
        viewModel.removeFood(food);
    }

    @Override
    public void onFoodRemove(ManualEntry food) {
        viewModel.removeFood(food);
    }

    @Override
    public void onQuickAdd() {
        // The current screen is popped first, so quick-add or the log screen replaces it instead
        // of stacking on top.
        FragmentHandler.pop(this);

        FragmentHandler.addFragmentWithSlide(this, FoodQuickAddFragment.newInstance());
    }

    @Override
    public void onFoodNext() {
        FragmentHandler.pop(this);

        FragmentHandler.addFragmentWithSlide(this, FoodLogFragment.newInstance());
    }

    @Override
    public void onQuickAdd(ManualEntry manualEntry) {
        // Only a complete entry is logged at once: calories, quantity and category id above 0, and
        // a non-null unit. An entry with 0 calories is added to the quick-add list instead, and
        // the log screen opens.
        if (manualEntry.getCalories() != null && manualEntry.getCalories() > 0
                && manualEntry.getUnit() != null && manualEntry.getQuantity() != null && manualEntry.getQuantity() > 0
                && manualEntry.getCategoryId() > 0) {
            viewModel.addManually(manualEntry);
        } else {
            viewModel.addToQuickAddList(manualEntry);

            FragmentHandler.pop(this);
            FragmentHandler.addFragmentWithSlide(this, FoodLogFragment.newInstance());
        }
    }

    @Override
    public void onHelp(int fggg) {
        FoodGuideActivity.start(this, fggg);
    }

    @Override
    public void showThankyou() {
        // The full-screen popup is used when the app state asks for it; otherwise the current
        // fragment shows its own thank-you.
        if (AppState.showPopupThankyou()){
            binding.thanksViewFull.show(R.anim.grow_from_bottom);
        } else {
            getFragment().showThankyou();
        }
    }

    @Override
    public void showReminders() {
        FoodRemindersActivity.start(this);

        setTransition(R.anim.slide_in_right);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


    public void areYouSure(String title, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // An empty or null title replaces the message with the generic error text; Yes pops the
        // top fragment and the dialog cannot be dismissed by tapping outside.
        if (StringUtil.isNullOrEmpty(title))
            message = getString(R.string.something_went_wrong_404);
        builder.setTitle(title)
                .setMessage(message)
                .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        FragmentHandler.pop(FoodActivity.this);
                    }
                })
                .setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                })
                .setCancelable(false)
                .show();
    }

    @Override
    public boolean isDefaultPlan() {
        try {
            // Any exception in this chain, such as a missing plan, counts as not default.
            return AppState.getActivePlan().getHealthPlan().isDefaultPlan();
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public void showSurvey() {
        FragmentHandler.addBaseFragment(this, FoodSurveyFragment.newInstance());
    }

    @Override
    public void onSurveyComplete() {

    }

    @Override
    public void onSurveyStart() {

    }

    @Override
    public void onSurveySkip() {
        // Skipping the survey puts FoodFragment back as the base screen.
        FragmentHandler.addBaseFragment(this, FoodFragment.newInstance());
    }

    public void showOptions() {
        // Without arguments, the options sheet hides search and is not in quick-log mode.
        showOptions(true);
    }

    public void showOptions(boolean searchHidden) {
        showOptions(searchHidden, false);
    }

    public void showOptions(boolean searchHidden, boolean isQuickLog) {
        // The passed quick-log value is stored first; choosing the gallery sets it to true
        // regardless, and the camera keeps it.
        setQuickLog(isQuickLog);
        bottomSheetDialog = new BottomSheetDialog(this);
        bottomSheetDialog.setContentView(R.layout.layout_food_options);
        View search = bottomSheetDialog.findViewById(R.id.searchFood);
        View takePhoto = bottomSheetDialog.findViewById(R.id.takePhoto);
        View chooseGallery = bottomSheetDialog.findViewById(R.id.chooseFromGallery);
        if (searchHidden) {
            hide(search);
        }
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.searchFood:
                        FragmentHandler.addFragmentWithSlide(FoodActivity.this, FoodSearchFragment.newInstance());
                        break;
                    case R.id.takePhoto:
                        getCameraStoragePermissions(BaseActivity.PermissionType.CAMERA);
                        AnalyticsUtils.logScreen(FoodActivity.this, "food_logging_camera");
                        break;
                    case R.id.chooseFromGallery:
                        setQuickLog(true);
                        getCameraStoragePermissions(BaseActivity.PermissionType.GALLERY);
                        AnalyticsUtils.logScreen(FoodActivity.this, "food_logging_gallery");
                        break;
                }
                // The sheet is dismissed after any of the three choices.
                bottomSheetDialog.dismiss();
            }
        };
        search.setOnClickListener(onClickListener);
        takePhoto.setOnClickListener(onClickListener);
        chooseGallery.setOnClickListener(onClickListener);
        bottomSheetDialog.setCancelable(true);
        bottomSheetDialog.show();
    }

    @Override
    public void onFoodAdd(LogMealRecognitionResult item) {
        viewModel.addFood(item);
    }

    @Override
    public void onFoodRemove(LogMealRecognitionResult item) {
        viewModel.removeFood(item);
    }

    public void showDeleteOption(){
        show(binding.ivDeletePost);
        binding.ivDeletePost.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The confirmation message uses the delete_subscription string.
                areYouSureYouWantToDelete(getString(R.string.delete_subscription));
            }
        });
    }

    public void hideDeleteOption(){
        hide(binding.ivDeletePost);
    }

    public void areYouSureYouWantToDelete(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(message)
                .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // Needs a current tracking with a post, whose id is deleted before the
                        // screen is popped.
                        viewModel.deleteFoodPost(viewModel.getCurrentFoodTracking().getFoodPost().getPostId());
                        FragmentHandler.pop(FoodActivity.this);
                    }
                })
                .setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                })
                .setCancelable(false)
                .show();
    }

    public boolean isQuickLog() {
        return quickLog;
    }

    public void setQuickLog(boolean quickLog) {
        this.quickLog = quickLog;
    }
}
