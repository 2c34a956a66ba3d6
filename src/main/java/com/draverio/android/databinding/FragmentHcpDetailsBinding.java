/*
 * Binds the fragment_hcp_details layout, exposing four of its views and one bindable Conversation
 * whose data the layout displays. The subclass's setConversation stores the conversation in
 * mConversation, and getConversation reads it back. The static inflate and bind factories build or
 * wrap the binding through ViewDataBinding with this layout id. The overloads without a component
 * use DataBindingUtil's default component.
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
import androidx.recyclerview.widget.RecyclerView;

import com.draverio.android.R;
import com.draverio.android.features.chat.model.Conversation;
import com.facebook.drawee.view.SimpleDraweeView;

public abstract class FragmentHcpDetailsBinding extends ViewDataBinding {
  @NonNull
  public final SimpleDraweeView iv;

  @NonNull
  public final LinearLayout photoGallery;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvInitials;

  @Bindable
  protected Conversation mConversation;

  protected FragmentHcpDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SimpleDraweeView iv, LinearLayout photoGallery, RecyclerView recyclerView,
      TextView tvInitials) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iv = iv;
    this.photoGallery = photoGallery;
    this.recyclerView = recyclerView;
    this.tvInitials = tvInitials;
  }

  /**
   * Left abstract so that the implementation can also raise its dirty flag and schedule a rebind
   * when the value changes.
   */
  public abstract void setConversation(@Nullable Conversation conversation);

  @Nullable
  public Conversation getConversation() {
    // Returns whatever was last set, or null before the first setConversation call.
    return mConversation;
  }

  @NonNull
  public static FragmentHcpDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. attachToRoot decides whether the inflated tree joins root or
    // root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHcpDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHcpDetailsBinding>inflateInternal(inflater, R.layout.fragment_hcp_details, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHcpDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the caller to place the returned root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHcpDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false means no parent layout parameters are applied while
    // inflating.
    return ViewDataBinding.<FragmentHcpDetailsBinding>inflateInternal(inflater, R.layout.fragment_hcp_details, null, false, component);
  }

  public static FragmentHcpDetailsBinding bind(@NonNull View view) {
    // Wraps a view that already exists instead of inflating a new tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHcpDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id selecting this binding type for the given view.
    return (FragmentHcpDetailsBinding)bind(component, view, R.layout.fragment_hcp_details);
  }
}
