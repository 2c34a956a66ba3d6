/*
 * Holds final references to the thirteen views of the question-of-the-day layout, including the
 * CountDownView, and provides static factories to inflate or bind that layout. Each inflate
 * overload reaches ViewDataBinding.inflateInternal with R.layout.activity_qotd, either directly or
 * through DataBindingUtil.getDefaultComponent(). Each bind overload passes the same layout id to
 * the base bind call and casts the result. A subclass supplies the views through the protected
 * constructor, and they are never reassigned afterwards.
 */
package com.draverio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.draverio.android.R;
import com.draverio.android.views.CountDownView;

public abstract class ActivityQotdBinding extends ViewDataBinding {
    @NonNull
    public final Button btnSubmit;
    /**
     * A CountDownView class, not a framework widget; the inflated layout must use that exact class
     * or the cast that fills this field fails.
     */
    @NonNull
    public final CountDownView countdown;
    @NonNull
    public final ImageButton ivClose;
    @NonNull
    public final TextView labelAnswered;
    @NonNull
    public final TextView labelTimer;
    @NonNull
    public final LinearLayout lytCorrectAnswer;
    @NonNull
    public final LinearLayout lytEarnedPoint;
    @NonNull
    public final LinearLayout lytGoToLeaderboard;
    /**
     * Although named options, this field holds a LinearLayout.
     */
    @NonNull
    public final LinearLayout options;
    @NonNull
    public final TextView tvCorrectAnswer;
    @NonNull
    public final TextView tvCorrectAnswerPercentage;
    @NonNull
    public final TextView tvExplanation;
    @NonNull
    public final TextView tvQuestion;

    /**
     * The parameters run in alphabetical field order, and a subclass must pass its views in this
     * order or views land in the wrong fields.
     */
    protected ActivityQotdBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button btnSubmit
        , CountDownView countdown
        , ImageButton ivClose
        , TextView labelAnswered
        , TextView labelTimer
        , LinearLayout lytCorrectAnswer
        , LinearLayout lytEarnedPoint
        , LinearLayout lytGoToLeaderboard
        , LinearLayout options
        , TextView tvCorrectAnswer
        , TextView tvCorrectAnswerPercentage
        , TextView tvExplanation
        , TextView tvQuestion
    ) {
        // The base constructor receives the observed-field count before any view field is
        // assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSubmit = btnSubmit;
        this.countdown = countdown;
        this.ivClose = ivClose;
        this.labelAnswered = labelAnswered;
        this.labelTimer = labelTimer;
        this.lytCorrectAnswer = lytCorrectAnswer;
        this.lytEarnedPoint = lytEarnedPoint;
        this.lytGoToLeaderboard = lytGoToLeaderboard;
        this.options = options;
        this.tvCorrectAnswer = tvCorrectAnswer;
        this.tvCorrectAnswerPercentage = tvCorrectAnswerPercentage;
        this.tvExplanation = tvExplanation;
        this.tvQuestion = tvQuestion;
    }
    @NonNull
    public static ActivityQotdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, so any component-dependent behaviour set through
        // DataBindingUtil applies here.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityQotdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // R.layout.activity_qotd chooses the concrete binding class; passing root lets the
        // inflated view take layout parameters from it.
        return ViewDataBinding.<ActivityQotdBinding>inflateInternal(inflater, R.layout.activity_qotd, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityQotdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityQotdBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attachToRoot false, the view comes back detached and the caller
        // must add it, for example through setContentView.
        return ViewDataBinding.<ActivityQotdBinding>inflateInternal(inflater, R.layout.activity_qotd, null, false, component);
    }
    /**
     * For a view hierarchy that is already inflated; no new views are created.
     */
    public static ActivityQotdBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityQotdBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind returns ViewDataBinding, hence the cast; the layout id must match the
        // view's layout.
        return (ActivityQotdBinding)bind(component, view, R.layout.activity_qotd);
    }
}
