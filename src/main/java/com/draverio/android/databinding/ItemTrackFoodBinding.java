/*
 * Gives typed access to the seven views of the item_track_food layout, along with one data
 * variable of type FoodTracking. The concrete subclass sets the variable through the abstract
 * setFoodTrack, and getFoodTrack returns whatever is currently held. The view fields are final and
 * are filled once by the constructor. The static factories inflate the layout or bind an existing
 * root. The overloads without a component pass DataBindingUtil's default component to the
 * deprecated overloads, which give the layout id to ViewDataBinding.
 */
package com.draverio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.draverio.android.R;
import com.draverio.android.features.food.model.FoodTracking;
import com.facebook.drawee.view.SimpleDraweeView;

public abstract class ItemTrackFoodBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivPlus;
    @NonNull
    public final SimpleDraweeView ivThumbnail;
    @NonNull
    public final LinearLayout lytMealDetails;
    @NonNull
    public final TextView tvAddFood;
    @NonNull
    public final TextView tvCommentsAvailable;
    @NonNull
    public final TextView tvFood;
    @NonNull
    public final TextView tvFoodDescription;
    @Bindable
    protected FoodTracking mFoodTrack;

    /**
     * The view parameters come in alphabetical order of field name, and the subclass must pass its
     * mapped views in exactly this order.
     */
    protected ItemTrackFoodBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivPlus
        , SimpleDraweeView ivThumbnail
        , LinearLayout lytMealDetails
        , TextView tvAddFood
        , TextView tvCommentsAvailable
        , TextView tvFood
        , TextView tvFoodDescription
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivPlus = ivPlus;
        this.ivThumbnail = ivThumbnail;
        this.lytMealDetails = lytMealDetails;
        this.tvAddFood = tvAddFood;
        this.tvCommentsAvailable = tvCommentsAvailable;
        this.tvFood = tvFood;
        this.tvFoodDescription = tvFoodDescription;
    }
    /**
     * The subclass supplies the body, so the way the value is stored and rebound is decided there.
     */
    public abstract void setFoodTrack(@Nullable FoodTracking FoodTrack);
    @Nullable
    public FoodTracking getFoodTrack() {
        return mFoodTrack;
    }
    @NonNull
    public static ItemTrackFoodBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemTrackFoodBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, the inflated root is added to root. When it is false, root
        // only resolves the root's layout parameters.
        return ViewDataBinding.<ItemTrackFoodBinding>inflateInternal(inflater, R.layout.item_track_food, root, attachToRoot, component);
    }
    @NonNull
    public static ItemTrackFoodBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemTrackFoodBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attach, so the caller must place the returned root in a container
        // itself.
        return ViewDataBinding.<ItemTrackFoodBinding>inflateInternal(inflater, R.layout.item_track_food, null, false, component);
    }
    public static ItemTrackFoodBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemTrackFoodBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of an inflated item_track_food layout. The layout id decides that
        // the built binding is an ItemTrackFoodBinding, which makes the cast hold.
        return (ItemTrackFoodBinding)bind(component, view, R.layout.item_track_food);
    }
}
