/*
 * Holds six food-group entries, built from string, string-array and drawable resources, and
 * publishes them with a current page index through LiveData for a paged guide screen. The
 * constructor and updateContent both build the list with the given context, then keep only its
 * application context and re-emit the current page. setDefaultPage records the starting page and
 * moves the current page to it. goForward and goBack step the index and return it. The getters
 * hand the LiveData objects to observers.
 */
package com.draverio.android.features.food;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.draverio.android.R;
import com.draverio.android.base.BaseViewModel;
import com.draverio.android.features.food.model.FoodGuideModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FoodGuideViewModel extends BaseViewModel {

    /**
     * One backing list is reused on every rebuild: it is cleared and refilled rather than
     * replaced, so mFoodGuideList always receives the same instance.
     */
    private ArrayList<FoodGuideModel> foodGuideList = new ArrayList<>();
    private MutableLiveData<List<FoodGuideModel>> mFoodGuideList = new MutableLiveData<>();

    /**
     * Mirrors the last value pushed to mCurrentPage; setCurrentPage compares against it to skip
     * re-emitting an unchanged page.
     */
    private int currentPage = 0;
    private MutableLiveData<Integer> mCurrentPage = new MutableLiveData<>();
    private MutableLiveData<Integer> mDefaultPage = new MutableLiveData<>();
    private final MutableLiveData<State> mState = new MutableLiveData<>();

    private Context context;

    enum State {
        ACTIVE, FINISHED
    }

    public FoodGuideViewModel(Context context,int defaultPage) {
        // setFoodGuideList reads this.context, so the field has to hold a context before the call;
        // only the application context is kept afterwards.
        this.context = context;
        setFoodGuideList();
        this.context = context.getApplicationContext();
        setDefaultPage(defaultPage);
        // Needed because setCurrentPage emits nothing when the page is unchanged: with defaultPage
        // 0 the index already equals 0, so only this call delivers 0 to observers.
        refreshPage();
    }

    /**
     * Rebuilds the entries from the given context's resources and re-emits the current page, so
     * observers redraw at the same position.
     */
    void updateContent(Context context) {
        this.context = context;
        setFoodGuideList();
        this.context = context.getApplicationContext();
        refreshPage();
    }

    public int getListSize() {
        return foodGuideList.size();
    }

    public void setFoodGuideList() {
        foodGuideList.clear();
        // The order of these adds fixes the page indices, from 0 for fruits to 5 for fats; the
        // vegetables and dairy entries use constructor overloads with one extra argument.
        foodGuideList.add(new FoodGuideModel(context.getString(R.string.fruits), R.drawable.ic_fruits, Arrays.asList(context.getResources().getStringArray(R.array.food_portions_fruit)), Arrays.asList(R.drawable.portion_fruit_1, R.drawable.portion_fruit_2)));
        foodGuideList.add(new FoodGuideModel(context.getString(R.string.vegetables), R.drawable.ic_vegetables, Arrays.asList(context.getResources().getStringArray(R.array.food_portions_veg)), Arrays.asList(R.drawable.portion_veg_1, R.drawable.portion_veg_2),context.getString(R.string.heading_veg_portions)));
        foodGuideList.add(new FoodGuideModel(context.getString(R.string.grains), R.drawable.ic_grains, Arrays.asList(context.getResources().getStringArray(R.array.food_portions_starch)), Arrays.asList(R.drawable.portion_starch_1, R.drawable.portion_starch_2)));
        foodGuideList.add(new FoodGuideModel(context.getString(R.string.proteins), R.drawable.ic_proteins, Arrays.asList(context.getResources().getStringArray(R.array.food_portions_protein)), Arrays.asList(R.drawable.portion_protein_1)));
        foodGuideList.add(new FoodGuideModel(context.getString(R.string.dairy), R.drawable.ic_dairy, Arrays.asList(context.getResources().getStringArray(R.array.food_portions_dairy)), Arrays.asList(R.drawable.portion_dairy_1),1));
        foodGuideList.add(new FoodGuideModel(context.getString(R.string.fats), R.drawable.ic_fats, Arrays.asList(context.getResources().getStringArray(R.array.food_portions_fats)), Arrays.asList(R.drawable.portion_fat_1, R.drawable.portion_fat_2)));
        // LiveData.setValue has to run on the main thread, so every path that reaches this method
        // does too.
        mFoodGuideList.setValue(foodGuideList);
    }

    void setDefaultPage(int page) {
        mDefaultPage.setValue(page);
        setCurrentPage(page);
    }

    void refreshPage() {
        mCurrentPage.setValue(currentPage);
    }

    void setCurrentPage(int currentPage) {
        // An equal value is ignored, so repeated calls with the same page do not notify observers
        // again; refreshPage is the way to force a re-emit.
        if (this.currentPage != currentPage) {
            if (currentPage <= foodGuideList.size()) {
                this.currentPage = currentPage;
                mCurrentPage.setValue(currentPage);
            }
        }
    }

    int goForward() {
        // Stops at the last entry: with six entries and the page at 5, 5 + 1 < 6 fails, so the
        // page stays 5 and 5 is returned.
        if (currentPage + 1 < foodGuideList.size()) {
            setCurrentPage(currentPage + 1);
        }
        return currentPage;
    }

    int goBack() {
        // Returns the index after the attempt; setCurrentPage alone decides whether the index
        // changes.
        setCurrentPage(currentPage - 1);
        return currentPage;
    }

    MutableLiveData<Integer> getCurrentPage() {
        return mCurrentPage;
    }

    MutableLiveData<Integer> getDefaultPage() {
        return mDefaultPage;
    }

    /**
     * Exposes the food-group list LiveData that setFoodGuideList fills.
     */
    MutableLiveData<List<FoodGuideModel>> getOnBoardingList() {
        return mFoodGuideList;
    }

    MutableLiveData<State> getState() {
        return mState;
    }
}
