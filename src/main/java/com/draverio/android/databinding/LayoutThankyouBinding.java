/*
 * Provides a view binding for the thank-you layout that finds its views directly rather than
 * through the data binding runtime. bind looks up each required child by id and builds the
 * instance only when all of them are present. The inflate overloads inflate layout_thankyou and
 * then call bind. A labeled block gathers the lookups so that the first absent id jumps to a
 * single failure path, which throws NullPointerException naming that resource. The root
 * RelativeLayout is also used as lytPlay and is what getRoot returns.
 */
package com.draverio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draverio.android.R;

public final class LayoutThankyouBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final LinearLayout lytContent;

  @NonNull
  public final RelativeLayout lytPlay;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvHeading;

  @NonNull
  public final TextView tvSetReminder;

  @NonNull
  public final TextView tvSubHeading;

  private LayoutThankyouBinding(@NonNull RelativeLayout rootView, @NonNull ImageView close,
      @NonNull ImageView ivPlay, @NonNull LinearLayout lytContent,
      @NonNull RelativeLayout lytPlay, @NonNull TextView tvContent, @NonNull TextView tvHeading,
      @NonNull TextView tvSetReminder, @NonNull TextView tvSubHeading) {
    this.rootView = rootView;
    this.close = close;
    this.ivPlay = ivPlay;
    this.lytContent = lytContent;
    this.lytPlay = lytPlay;
    this.tvContent = tvContent;
    this.tvHeading = tvHeading;
    this.tvSetReminder = tvSetReminder;
    this.tvSubHeading = tvSubHeading;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same object as lytPlay.
    return rootView;
  }

  @NonNull
  public static LayoutThankyouBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attach set to false gives a detached root without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutThankyouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the parent only supplies layout params. The view is
    // added to the parent as a separate step only when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_thankyou, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutThankyouBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so that after a break it names the view that was
    // missing.
    int id;
    missingId: {
      id = R.id.close;
      // findChildViewById searches below the root. The lookups run in field order and stop at the
      // first id that is not found.
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.ivPlay;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.lytContent;
      LinearLayout lytContent = ViewBindings.findChildViewById(rootView, id);
      if (lytContent == null) {
        break missingId;
      }

      // lytPlay is not looked up: the root itself is used, so lytPlay and getRoot return the same
      // view. The cast throws a ClassCastException if the root is not a RelativeLayout.
      RelativeLayout lytPlay = (RelativeLayout) rootView;

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvHeading;
      TextView tvHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvHeading == null) {
        break missingId;
      }

      id = R.id.tvSetReminder;
      TextView tvSetReminder = ViewBindings.findChildViewById(rootView, id);
      if (tvSetReminder == null) {
        break missingId;
      }

      id = R.id.tvSubHeading;
      TextView tvSubHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvSubHeading == null) {
        break missingId;
      }

      // Reached only when all seven lookups have succeeded.
      return new LayoutThankyouBinding((RelativeLayout) rootView, close, ivPlay, lytContent,
          lytPlay, tvContent, tvHeading, tvSetReminder, tvSubHeading);
    }
    // Turns the numeric id into its full resource name for the message, such as
    // com.draverio.android:id/tvHeading.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
