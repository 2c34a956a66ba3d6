/*
 * Base type for the photo message screen's binding. It holds four views as final public fields: a
 * photo, a message box, a send button and the layout around them. The static inflate and bind
 * methods all resolve to R.layout.fragment_photo_message. The shorter overloads only fill in the
 * default binding component before delegating to the deprecated ones, which call into
 * ViewDataBinding.
 */
package com.draverio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.draverio.android.R;
import com.facebook.drawee.view.SimpleDraweeView;

public abstract class FragmentPhotoMessageBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnSend;

  @NonNull
  public final EditText etMessage;

  @NonNull
  public final SimpleDraweeView ivPhoto;

  @NonNull
  public final LinearLayout lytSend;

  /**
   * Only a subclass calls this. Views arrive in field declaration order, so the subclass passes
   * btnSend, from slot 4, first.
   */
  protected FragmentPhotoMessageBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageButton btnSend, EditText etMessage, SimpleDraweeView ivPhoto, LinearLayout lytSend) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSend = btnSend;
    this.etMessage = etMessage;
    this.ivPhoto = ivPhoto;
    this.lytSend = lytSend;
  }

  @NonNull
  public static FragmentPhotoMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root still supplies layout parameters but the tree is not added to
    // it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPhotoMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal creates whichever binding class is registered for this layout id and returns
    // it as this type.
    return ViewDataBinding.<FragmentPhotoMessageBinding>inflateInternal(inflater, R.layout.fragment_photo_message, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPhotoMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the result is detached and has no parent layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPhotoMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null root and false attachToRoot match the parentless overload above.
    return ViewDataBinding.<FragmentPhotoMessageBinding>inflateInternal(inflater, R.layout.fragment_photo_message, null, false, component);
  }

  public static FragmentPhotoMessageBinding bind(@NonNull View view) {
    // Builds a binding around an existing tree instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPhotoMessageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id mapping to this binding type.
    return (FragmentPhotoMessageBinding)bind(component, view, R.layout.fragment_photo_message);
  }
}
