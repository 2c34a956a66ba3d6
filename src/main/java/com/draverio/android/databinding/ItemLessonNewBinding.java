/*
 * Declares the view references and the bindable lesson for the item_lesson_new layout, along with
 * static factories that inflate that layout or bind to an existing copy of it. Each factory that
 * takes no component passes DataBindingUtil's default component to its deprecated overload, and
 * that overload calls ViewDataBinding with R.layout.item_lesson_new. The concrete
 * ItemLessonNewBindingImpl fills the final view fields through the protected constructor and
 * implements setItem.
 */
package com.draverio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.draverio.android.R;
import com.draverio.android.features.lessons.model.Lesson;

public abstract class ItemLessonNewBinding extends ViewDataBinding {
    @NonNull
    public final ImageView iv;
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView ivImage;
    @NonNull
    public final RelativeLayout lytImage;
    @NonNull
    public final View overlayImage;
    @NonNull
    public final TextView tvDescription;
    @NonNull
    public final TextView tvTitle;
    /**
     * Only subclasses write this, in setItem; getItem returns whatever was set last, which may be
     * null.
     */
    @Bindable
    protected Lesson mItem;

    protected ItemLessonNewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView iv
        , com.facebook.drawee.view.SimpleDraweeView ivImage
        , RelativeLayout lytImage
        , View overlayImage
        , TextView tvDescription
        , TextView tvTitle
    ) {
        // _localFieldCount is the number of observable fields the subclass watches;
        // ItemLessonNewBindingImpl passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.iv = iv;
        this.ivImage = ivImage;
        this.lytImage = lytImage;
        this.overlayImage = overlayImage;
        this.tvDescription = tvDescription;
        this.tvTitle = tvTitle;
    }
    public abstract void setItem(@Nullable Lesson Item);
    @Nullable
    public Lesson getItem() {
        return mItem;
    }
    @NonNull
    public static ItemLessonNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemLessonNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast to ItemLessonNewBinding holds only because R.layout.item_lesson_new is the
        // layout this class is declared for.
        return ViewDataBinding.<ItemLessonNewBinding>inflateInternal(inflater, R.layout.item_lesson_new, root, attachToRoot, component);
    }
    @NonNull
    public static ItemLessonNewBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root gets no layout params from a container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemLessonNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemLessonNewBinding>inflateInternal(inflater, R.layout.item_lesson_new, null, false, component);
    }
    /**
     * view must be the root of an inflated item_lesson_new layout; the result is cast to this
     * type.
     */
    public static ItemLessonNewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemLessonNewBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemLessonNewBinding)bind(component, view, R.layout.item_lesson_new);
    }
}
