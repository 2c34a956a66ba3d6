/*
 * Gives typed, final access to the twenty-five id-bearing views of fragment_lessons_list,
 * including buttons, progress indicators, several layout containers and a list. Callers obtain it
 * through the static inflate and bind overloads. Each of these passes the layout id to
 * ViewDataBinding, which builds the concrete subclass for that layout, and that subclass supplies
 * the views through the protected constructor. Views outside the platform, such as BlockView,
 * CircularProgressIndicator and RoundCornerProgressBar, keep their own types, so their methods are
 * callable without a cast.
 */
package com.draverio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.draverio.android.R;
import com.draverio.android.views.BlockView;

import antonkozyriatskyi.circularprogressindicator.CircularProgressIndicator;

public abstract class FragmentLessonsListBinding extends ViewDataBinding {
    /**
     * Typed as the app's own BlockView class, which the layout must declare at this id for the
     * subclass cast to succeed.
     */
    @NonNull
    public final BlockView blockView;
    @NonNull
    public final Button btnNextQuestion;
    @NonNull
    public final Button btnSkip;
    @NonNull
    public final Button btnStartSurvey;
    @NonNull
    public final Button btnSubscribe;
    /**
     * Typed with the library class CircularProgressIndicator rather than a platform view, so the
     * layout must declare that exact class at this id.
     */
    @NonNull
    public final CircularProgressIndicator circularProgress;
    @NonNull
    public final TextView currentPage;
    @NonNull
    public final TextView currentQuestion;
    @NonNull
    public final CardView cvGainAccess;
    @NonNull
    public final LinearLayout intro;
    @NonNull
    public final RelativeLayout lyt;
    @NonNull
    public final LinearLayout lytBlurBG;
    @NonNull
    public final NestedScrollView lytGainAccess;
    @NonNull
    public final CardView lytGetPlan;
    @NonNull
    public final LinearLayout lytInEligible;
    @NonNull
    public final NestedScrollView lytPartialView;
    @NonNull
    public final LinearLayout lytPersonalizingPlan;
    @NonNull
    public final LinearLayout lytQuestions;
    /**
     * Also a library type; the class the layout declares for this id must match it.
     */
    @NonNull
    public final RoundCornerProgressBar progress;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final RelativeLayout survey;
    @NonNull
    public final TextView surveyType;
    @NonNull
    public final TextView tvEnterCode;
    @NonNull
    public final TextView tvPersonalizingYourPlan;
    @NonNull
    public final LinearLayout upgrade;

    /**
     * Parameters follow field-name order, not layout order, and the concrete subclass must pass
     * its array slots in exactly this sequence. Inserting a view shifts every later argument.
     */
    protected FragmentLessonsListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , BlockView blockView
        , Button btnNextQuestion
        , Button btnSkip
        , Button btnStartSurvey
        , Button btnSubscribe
        , CircularProgressIndicator circularProgress
        , TextView currentPage
        , TextView currentQuestion
        , CardView cvGainAccess
        , LinearLayout intro
        , RelativeLayout lyt
        , LinearLayout lytBlurBG
        , NestedScrollView lytGainAccess
        , CardView lytGetPlan
        , LinearLayout lytInEligible
        , NestedScrollView lytPartialView
        , LinearLayout lytPersonalizingPlan
        , LinearLayout lytQuestions
        , RoundCornerProgressBar progress
        , RecyclerView recyclerView
        , RelativeLayout survey
        , TextView surveyType
        , TextView tvEnterCode
        , TextView tvPersonalizingYourPlan
        , LinearLayout upgrade
    ) {
        // _localFieldCount sizes ViewDataBinding's table of observed fields; the views themselves
        // are held only in the final fields set below.
        super(_bindingComponent, _root, _localFieldCount);
        this.blockView = blockView;
        this.btnNextQuestion = btnNextQuestion;
        this.btnSkip = btnSkip;
        this.btnStartSurvey = btnStartSurvey;
        this.btnSubscribe = btnSubscribe;
        this.circularProgress = circularProgress;
        this.currentPage = currentPage;
        this.currentQuestion = currentQuestion;
        this.cvGainAccess = cvGainAccess;
        this.intro = intro;
        this.lyt = lyt;
        this.lytBlurBG = lytBlurBG;
        this.lytGainAccess = lytGainAccess;
        this.lytGetPlan = lytGetPlan;
        this.lytInEligible = lytInEligible;
        this.lytPartialView = lytPartialView;
        this.lytPersonalizingPlan = lytPersonalizingPlan;
        this.lytQuestions = lytQuestions;
        this.progress = progress;
        this.recyclerView = recyclerView;
        this.survey = survey;
        this.surveyType = surveyType;
        this.tvEnterCode = tvEnterCode;
        this.tvPersonalizingYourPlan = tvPersonalizingYourPlan;
        this.upgrade = upgrade;
    }
    @NonNull
    public static FragmentLessonsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentLessonsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentLessonsListBinding>inflateInternal(inflater, R.layout.fragment_lessons_list, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentLessonsListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentLessonsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentLessonsListBinding>inflateInternal(inflater, R.layout.fragment_lessons_list, null, false, component);
    }
    /**
     * Wraps an already inflated view from fragment_lessons_list using the default component. The
     * cast in the two-argument form relies on the view coming from that layout.
     */
    public static FragmentLessonsListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentLessonsListBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentLessonsListBinding)bind(component, view, R.layout.fragment_lessons_list);
    }
}
