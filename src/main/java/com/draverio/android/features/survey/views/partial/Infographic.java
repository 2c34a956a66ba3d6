/*
 * Builds an information card for one of three question ids, using figures from the plan passed in.
 * Id 901 shows the BMI, a band text and a pointer placed along a scale after layout; id 902
 * fetches joined-user counts over the network and shows the total for the plan's gender; id 903
 * shows a recommended weight. Each block stores an initial value on the question. The card is
 * always valid, answers with an empty answer, and rebuilds itself when pre-filled.
 */
package com.draverio.android.features.survey.views.partial;

import android.content.Context;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.draverio.android.R;
import com.draverio.android.common.Mapper;
import com.draverio.android.features.survey.model.partial.A;
import com.draverio.android.features.survey.model.partial.PartialPlanRequestModel;
import com.draverio.android.features.survey.model.partial.Q;
import com.draverio.android.model.GenderDistribution;
import com.draverio.android.network.Network;
import com.draverio.android.utils.AndroidUtils;
import com.draverio.android.utils.LocaleManager;
import com.draverio.android.utils.NumberUtil;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Read-only survey card; clicks on it do nothing.
 */
public class Infographic extends BasePartialSurveyView implements View.OnClickListener {

    public Infographic(Context context) {
        super(context);
        makeViews();
    }

    public Infographic(Context context,
                       Q question,
                       PartialPlanRequestModel plan) {
        super(context, question);
        // The plan must be assigned before makeViews, because each block is built only when the
        // plan is not null.
        this.plan = plan;
        this.question = question;
        makeViews();
    }

    public void makeViews() {
        setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT));
        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER_VERTICAL);

        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService
                (Context.LAYOUT_INFLATER_SERVICE);
        final View view = inflater.inflate(R.layout.survey_infographics, null, false);
        // BMI bands: under 18.5, under 25, under 30, and 30 or more.
        if (plan != null && question.getQuestionId() == 901) {
            view.findViewById(R.id.lytBMI).setVisibility(VISIBLE);
            final double bmi = NumberUtil.roundAsDouble(plan.getBMI());
            ((TextView) view.findViewById(R.id.tvTitleBMI))
                    .setText(LocaleManager.getString(R.string.your_bmi_is,
                            String.valueOf(bmi)));
            TextView tvDescriptionBMI = (((TextView) view.findViewById(R.id.tvDescriptionBMI)));

            if (bmi < 18.5) {
                tvDescriptionBMI.setText(R.string.bmi_less_18);
            } else if (bmi < 25) {
                tvDescriptionBMI.setText(R.string.bmi_normal);
            } else if (bmi < 30) {
                tvDescriptionBMI.setText(R.string.bmi_overweight);
            } else {
                tvDescriptionBMI.setText(R.string.bmi_obese);
            }

            // The unrounded BMI is stored, not the rounded value that is shown.
            question.setInitialValue(String.valueOf(plan.getBMI()));

            // Position the pointer along the BMI scale once the layout width is known
            view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Removing the listener first makes the pointer placement run only once.
                    view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    final View viewById = view.findViewById(R.id.lytBMI);
                    int width = viewById.getWidth();
                    // BMI is capped at 40 and mapped so that 15 sits at 0 and 45 at 100; a BMI
                    // read as 25 gives (25 - 15) / 30 × 100 = 33, so the pointer sits at 33% of
                    // the width.
                    int progress = (int) ((float) (NumberUtil.getInt(Double.valueOf(bmi > 40 ? 40.0 : bmi)) - 15) / 30 * 100);
                    // A progress above 100 is set to 95.
                    progress = progress > 100 ? 95 : progress;
                    // A negative progress is treated as 1%.
                    int value = (int) (((progress < 0 ? 1 : progress) / 100.0) * width);
                    value = value < 0 ? 0 : value;
                    // A value at or beyond the width is pulled back by 20 dp so the pointer stays
                    // inside the scale.
                    value = value >= width ? width - AndroidUtils.dpToPx(getContext(), 20.0F) : value;
                    setMargins(view.findViewById(R.id.pointer), value, 0, 0, 0);
                }
            });
        }

        if (plan != null && question.getQuestionId() == 902) {
            view.findViewById(R.id.lytTestimonial).setVisibility(VISIBLE);
            // The request runs asynchronously, so the testimonial texts are only filled once a
            // non-null body arrives.
            Network.getPatientServices().getNumberOfJoinedUsers().enqueue(new Callback<List<GenderDistribution>>() {
                @Override
                public void onResponse(Call<List<GenderDistribution>> call, Response<List<GenderDistribution>> response) {
                    List<GenderDistribution> genderList = response.body();
                    if (genderList != null) {
                        int count = 0;
                        for (int i = 0; i < genderList.size(); i++) {
                            // Adds up the male counts of all entries when the plan's gender is
                            // MALE, and the female counts otherwise.
                            count = count + (plan.getGender().equalsIgnoreCase("MALE")
                                    ? genderList.get(i).getMale() : genderList.get(i).getFemale());
                        }
                        ((TextView) view.findViewById(R.id.tvTitleTestimonial))
                                .setText(LocaleManager.getString(R.string.x_gender_has_joined,
                                        String.valueOf(count),
                                        LocaleManager.getString(plan.getGender().equalsIgnoreCase("MALE")
                                                ? R.string.men : R.string.women)));
                        ((TextView) view.findViewById(R.id.tvDescriptionTestimonial))
                                .setText(
                                        Html.fromHtml(
                                                LocaleManager.getString(R.string.survey_testimonial),
                                                Html.FROM_HTML_MODE_COMPACT
                                        )
                                );
                    }
                }

                // On failure the testimonial texts keep their layout defaults.
                @Override
                public void onFailure(Call<List<GenderDistribution>> call, Throwable t) {
                }
            });

            // Blocks 902 and 903 store their own question id as the initial value.
            question.setInitialValue(String.valueOf(902));

        }

        if (plan != null && question.getQuestionId() == 903) {
            view.findViewById(R.id.lytRecommendedWeight).setVisibility(VISIBLE);
            ((TextView) view.findViewById(R.id.tvTitleRecommendedWeight))
                    .setText(LocaleManager.getString(R.string.droobi_recommends_x_unit,
                            String.valueOf(getRecommendedWeight(plan.getWeight().intValue())),
                            String.valueOf(Mapper.localize(plan.getWeightUnit()))));
            question.setInitialValue(String.valueOf(903));
        }

        // Clears any earlier content so that a rebuild from preFillWithPreviousAnswer replaces the
        // card instead of adding a second one.
        removeAllViews();
        addView(view);
        addView(getErrorView());
    }

    /**
     * Only views whose layout params support margins are moved; others are left unchanged.
     */
    public static void setMargins(View v, int l, int t, int r, int b) {
        if (v.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
            p.setMargins(l, t, r, b);
            v.requestLayout();
        }
    }

    @Override
    public A getAnswer() {
        return new A();
    }

    @Override
    public void preFillWithPreviousAnswer() {
        try {
            // Rebuilding runs the whole layout again, including a new network request for id 902.
            makeViews();
        } catch (Exception e) {
            Log.d("SurveyFieldException",e.toString());
        }
    }

    /**
     * Five percent of the weight, truncated; for example 80 gives 4.
     */
    private int getRecommendedWeight(int weight) {
        return (int) (weight * 0.05);
    }

    @Override
    public boolean isValid() {
        //info graph is always valid
        return true;
    }

    @Override
    public void onClick(View view) {
        //no action on click
    }
}
