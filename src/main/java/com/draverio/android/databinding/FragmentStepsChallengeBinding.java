/*
 * Gives typed, non-null access to the views with ids in the fragment_steps_challenge layout,
 * together with the static inflate and bind factories for that layout. Each factory passes
 * R.layout.fragment_steps_challenge to ViewDataBinding.inflateInternal or ViewDataBinding.bind,
 * and the overloads without a component supply DataBindingUtil.getDefaultComponent(). The fields
 * are final and are set once by the protected constructor, which concrete subclasses such as
 * FragmentStepsChallengeBindingImpl call.
 */
package com.draverio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.draverio.android.R;
import com.draverio.android.views.CountDownView;
import com.facebook.drawee.view.SimpleDraweeView;

public abstract class FragmentStepsChallengeBinding extends ViewDataBinding {
    @NonNull
    public final Button btnNext;

    /**
     * An app-specific view class; the layout must declare this exact type or the subclass's cast
     * of slot 4 fails.
     */
    @NonNull
    public final CountDownView countdown;

    @NonNull
    public final CardView cvLeaderboard;

    /**
     * A SimpleDraweeView, so its image is normally given as a URI that the drawee library loads,
     * rather than as a drawable.
     */
    @NonNull
    public final SimpleDraweeView ivAward;

    @NonNull
    public final ImageView ivIconCup;

    @NonNull
    public final RelativeLayout lytLeaderboard;

    /**
     * Also a SimpleDraweeView; the cast of slot 14 requires that type in the layout.
     */
    @NonNull
    public final SimpleDraweeView stepsGif;

    @NonNull
    public final TextView tvChallengeEnd;

    @NonNull
    public final TextView tvChallengeStart;

    @NonNull
    public final TextView tvDescription;

    @NonNull
    public final TextView tvHeadingChallengeTimings;

    @NonNull
    public final TextView tvHeadingRules;

    @NonNull
    public final TextView tvHeadingSteps;

    @NonNull
    public final TextView tvPairedDevices;

    @NonNull
    public final TextView tvRegistrationEnd;

    @NonNull
    public final TextView tvRules;

    @NonNull
    public final TextView tvSubtextSteps;

    @NonNull
    public final TextView tvTitle;

    /**
     * Parameters are in alphabetical order. tvChallengeEnd and tvChallengeStart are adjacent
     * TextViews, so passing them in swapped order compiles and shows each time in the other view.
     */
    protected FragmentStepsChallengeBinding(Object _bindingComponent, View _root,
            int _localFieldCount, Button btnNext, CountDownView countdown, CardView cvLeaderboard,
            SimpleDraweeView ivAward, ImageView ivIconCup, RelativeLayout lytLeaderboard,
            SimpleDraweeView stepsGif, TextView tvChallengeEnd, TextView tvChallengeStart,
            TextView tvDescription, TextView tvHeadingChallengeTimings, TextView tvHeadingRules,
            TextView tvHeadingSteps, TextView tvPairedDevices, TextView tvRegistrationEnd,
            TextView tvRules, TextView tvSubtextSteps, TextView tvTitle) {
        // _localFieldCount is the number of observable fields to track; the subclass passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnNext = btnNext;
        this.countdown = countdown;
        this.cvLeaderboard = cvLeaderboard;
        this.ivAward = ivAward;
        this.ivIconCup = ivIconCup;
        this.lytLeaderboard = lytLeaderboard;
        this.stepsGif = stepsGif;
        this.tvChallengeEnd = tvChallengeEnd;
        this.tvChallengeStart = tvChallengeStart;
        this.tvDescription = tvDescription;
        this.tvHeadingChallengeTimings = tvHeadingChallengeTimings;
        this.tvHeadingRules = tvHeadingRules;
        this.tvHeadingSteps = tvHeadingSteps;
        this.tvPairedDevices = tvPairedDevices;
        this.tvRegistrationEnd = tvRegistrationEnd;
        this.tvRules = tvRules;
        this.tvSubtextSteps = tvSubtextSteps;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static FragmentStepsChallengeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component; root only supplies layout params unless
        // attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentStepsChallengeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The component is passed on as an unchecked Object.
        return ViewDataBinding.<FragmentStepsChallengeBinding>inflateInternal(inflater, R.layout.fragment_steps_challenge, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentStepsChallengeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root view has no layout params until it is added to a
        // container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentStepsChallengeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null root with attachToRoot false leaves the view detached.
        return ViewDataBinding.<FragmentStepsChallengeBinding>inflateInternal(inflater, R.layout.fragment_steps_challenge, null, false, component);
    }

    /**
     * view must be the root of an inflated fragment_steps_challenge layout; the result carries no
     * NonNull guarantee.
     */
    public static FragmentStepsChallengeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentStepsChallengeBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the result of ViewDataBinding.bind for this layout id.
        return (FragmentStepsChallengeBinding)bind(component, view, R.layout.fragment_steps_challenge);
    }
}
