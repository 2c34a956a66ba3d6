/*
 * Gives the conversation list row's views as public fields, plus a bindable Conversation. Callers
 * either inflate item_conversation through the inflate overloads or wrap an already inflated view
 * with bind. Overloads without a component pass DataBindingUtil's default component along.
 * getConversation returns the stored mConversation, which is null until a value has been set.
 */
package com.draverio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.draverio.android.R;
import com.draverio.android.features.chat.model.Conversation;
import com.facebook.drawee.view.SimpleDraweeView;

public abstract class ItemConversationBinding extends ViewDataBinding {
    @NonNull
    public final SimpleDraweeView iv;
    @NonNull
    public final LinearLayout lytDescription;
    @NonNull
    public final TextView tvDate;
    @NonNull
    public final TextView tvDescription;
    @NonNull
    public final TextView tvInitials;
    @NonNull
    public final TextView tvTitle;
    @Bindable
    protected Conversation mConversation;

    /**
     * Views arrive in alphabetical field order, matching how the concrete binding passes them.
     */
    protected ItemConversationBinding(Object _bindingComponent, View _root, int _localFieldCount
        , SimpleDraweeView iv
        , LinearLayout lytDescription
        , TextView tvDate
        , TextView tvDescription
        , TextView tvInitials
        , TextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iv = iv;
        this.lytDescription = lytDescription;
        this.tvDate = tvDate;
        this.tvDescription = tvDescription;
        this.tvInitials = tvInitials;
        this.tvTitle = tvTitle;
    }
    /**
     * Abstract, so the row's data is changed only through a concrete binding.
     */
    public abstract void setConversation(@Nullable Conversation Conversation);
    @Nullable
    public Conversation getConversation() {
        return mConversation;
    }
    @NonNull
    public static ItemConversationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The inflated row is added to root only when attachToRoot is true. Otherwise root
        // supplies layout parameters alone.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemConversationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemConversationBinding>inflateInternal(inflater, R.layout.item_conversation, root, attachToRoot, component);
    }
    @NonNull
    public static ItemConversationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemConversationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, leaving placement to the caller.
        return ViewDataBinding.<ItemConversationBinding>inflateInternal(inflater, R.layout.item_conversation, null, false, component);
    }
    public static ItemConversationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemConversationBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding for item_conversation on the given view and casts it to this type.
        return (ItemConversationBinding)bind(component, view, R.layout.item_conversation);
    }
}
