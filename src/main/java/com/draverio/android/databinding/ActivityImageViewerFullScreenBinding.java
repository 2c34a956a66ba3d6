/*
 * Gives typed access to the views of the activity_image_viewer_full_screen layout: the ImageButton
 * ibClose, the SimpleDraweeView iv and the TextView tvTitle. The static inflate overloads create a
 * new tree from that layout, and the bind overloads wrap a tree that already exists. Each overload
 * without a component argument passes DataBindingUtil.getDefaultComponent() on to its deprecated
 * counterpart. The protected constructor stores every view once in a final field, and the concrete
 * subclass calls it with views it has already found.
 */
package com.draverio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.draverio.android.R;
import com.facebook.drawee.view.SimpleDraweeView;

public abstract class ActivityImageViewerFullScreenBinding extends ViewDataBinding {
    @NonNull
    public final ImageButton ibClose;
    @NonNull
    public final SimpleDraweeView iv;
    @NonNull
    public final TextView tvTitle;

    /**
     * Parameters follow field-name order, not the order of views in the layout. _localFieldCount
     * is 0 because nothing here is observed.
     */
    protected ActivityImageViewerFullScreenBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageButton ibClose
        , SimpleDraweeView iv
        , TextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ibClose = ibClose;
        this.iv = iv;
        this.tvTitle = tvTitle;
    }
    @NonNull
    public static ActivityImageViewerFullScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, the tree is added to root as well as being returned through the
        // binding.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityImageViewerFullScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityImageViewerFullScreenBinding>inflateInternal(inflater, R.layout.activity_image_viewer_full_screen, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityImageViewerFullScreenBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the layout root's params are not applied until the view is
        // attached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityImageViewerFullScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The layout id selects what is built, so the result matches this type.
        return ViewDataBinding.<ActivityImageViewerFullScreenBinding>inflateInternal(inflater, R.layout.activity_image_viewer_full_screen, null, false, component);
    }
    public static ActivityImageViewerFullScreenBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityImageViewerFullScreenBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the binding found for this layout id, so the view must have been inflated from
        // this same layout.
        return (ActivityImageViewerFullScreenBinding)bind(component, view, R.layout.activity_image_viewer_full_screen);
    }
}
