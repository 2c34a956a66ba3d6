/*
 * Fills a view pager with one weekly-progress card per page. Each card inflates the same item
 * layout and makes one of its sections visible. instantiateItem inflates the layout and
 * getWeekStatsFor maps the page position to a section builder. That builder reads the shared
 * WeeklyStats, fills the section's widgets and registers this adapter as its click listener. The
 * section at positions 2 to 4 depends on whether a blood-glucose target above zero and a lesson
 * are present. Taps go through onClick to analytics logging and to the listener's callbacks.
 */
package com.draverio.android.features.homeboard;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.draverio.android.R;
import com.draverio.android.common.Mapper;
import com.draverio.android.data.Preferences;
import com.draverio.android.model.CurrentPatientPlan;
import com.draverio.android.model.WeeklyStats;
import com.draverio.android.utils.AnalyticsUtils;
import com.draverio.android.utils.NumberUtil;
import com.draverio.android.views.StepsView2;

public class WeeklyTargetsAdapter extends PagerAdapter implements View.OnClickListener {
    private Activity context;
    /**
     * Source of every section's data, read each time a page is bound.
     */
    private WeeklyStats stats;
    /**
     * Receives the tap callbacks that onClick sends for every section.
     */
    private HomeFragment.OnInteraction mListener;
    private LayoutInflater layoutInflater;

    public WeeklyTargetsAdapter(Activity context, WeeklyStats stats,  HomeFragment.OnInteraction mListener) {
        this.context = context;
        this.stats = stats;
        this.mListener = mListener;
        // Inflater obtained once from the activity and reused for every page.
        this.layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = null;
        // Any exception during inflation or binding is only logged at debug level. The method then
        // returns whatever view exists at that point, which is null if inflation itself failed.
        try {
            // attachToRoot is false because the view is added to the container below, after its
            // section has been bound.
            view = layoutInflater.inflate(R.layout.item_weekly_stats, container, false);

            view = getWeekStatsFor(position, view);

            container.addView(view);
        } catch (Exception e) {
            Log.d(this.getClass().getSimpleName(), e.toString());
        }

        // The view itself is the page key, which isViewFromObject and destroyItem rely on.
        return view;
    }

    public View getWeekStatsFor(int position, View view) {
        // Positions 0 and 1 are fixed; later ones depend on which optional stats exist. With a
        // blood-glucose target the order is food, activity, BGL, weight, lesson if any, then BP.
        // Without one it is food, activity, weight, lesson if any, then BP. Example: no BGL target
        // but a lesson gives lesson at 3 and BP at 4. Positions past 5 get no section filled in.
        switch (position) {
            case 0:
                view = getFoodView(view);
                break;
            case 1:
                view = getActivityView(view);
                break;
            case 2:
                //BGL
                if (stats.getBgl() != null && stats.getBgl().getTarget() > 0)
                    view = getBGLView(view);
                else
                    view = getWeightView(view);
                break;
            case 3:
                //Weight
                if (stats.getBgl() != null && stats.getBgl().getTarget() > 0)
                    view = getWeightView(view);
                else
                if (stats.getLesson() != null)
                    view = getLessonView(view);
                else
                    view = getBPView(view);
                break;
            case 4:
                //Lesson
                if (stats.getBgl() != null && stats.getBgl().getTarget() > 0 && stats.getLesson() != null)
                    view = getLessonView(view);
                else
                    view = getBPView(view);
                break;
            case 5:
                //BP
                view = getBPView(view);
                break;
        }

        return view;
    }

    /**
     * Like the other builders, this leaves the view untouched when its stats are null. The
     * indicator gets one step per targeted food log and is advanced to the logged count.
     */
    public View getFoodView(View view) {
        if (stats.getFood() != null) {
            view.findViewById(R.id.lytFood).setVisibility(View.VISIBLE);
            view.findViewById(R.id.lytFood).setOnClickListener(this);

            StepsView2 foodLogged = view.findViewById(R.id.foodLogged);
            foodLogged.setTotalSteps(stats.getFood().getTargetFood());
            foodLogged.setCurrentStep(stats.getFood().getLoggedFood());
        }
        return view;
    }

    public View getActivityView(View view) {
        if (stats.getStep() != null) {
            view.findViewById(R.id.lytActivity).setVisibility(View.VISIBLE);
            view.findViewById(R.id.lytActivity).setOnClickListener(this);
            TextView dailyTargetSteps = view.findViewById(R.id.tvStepsDesc);
            RoundCornerProgressBar progress = view.findViewById(R.id.progressActivity);

            int target = NumberUtil.getInt(stats.getStep().getDailyTargetSteps());
            int performed = NumberUtil.getInt(stats.getStep().getDailyTotalSteps());

            // A zero target hides the bar so setMax is never given 0. The text shows the daily
            // steps performed in both branches.
            if (target == 0) {
                dailyTargetSteps.setText(context.getString(R.string.x_steps_per_day_this_week, String.valueOf(performed)));
                progress.setVisibility(View.GONE);
            } else {
                dailyTargetSteps.setText(context.getString(R.string.x_steps_per_day_this_week, String.valueOf(performed)));

                progress.setMax(target);
                progress.setProgress(performed);
                progress.setVisibility(View.VISIBLE);
            }

        }
        return view;
    }

    public View getBGLView(View view) {
        if (stats.getBgl() != null && stats.getBgl().getTarget() > 0) {
            view.findViewById(R.id.lytBGL).setVisibility(View.VISIBLE);
            view.findViewById(R.id.lytBGL).setOnClickListener(this);
            TextView target = view.findViewById(R.id.tvBGLReadingsLogged);
            RoundCornerProgressBar progress = view.findViewById(R.id.progressBGL);

            // Each entry in the BGL data list counts as one logged reading.
            int logged = stats.getBgl().getData().size();
            int targetB = stats.getBgl().getTarget();

            target.setText(context.getString(R.string._x_of_y_readings_logged, String.valueOf(logged), String.valueOf(targetB)));

            progress.setMax(targetB);
            progress.setProgress(logged);

            // The float cast avoids integer division: 3 logged of 8 gives 37.5, which is amber,
            // where int arithmetic would give 0 and red. Below 25 stays red, 25 to 75 inclusive is
            // amber, and above 75 uses the primary color.
            double percent = logged / (float) targetB * 100;
            int color = R.color.red;
            if (percent >= 25 && percent <= 75) color = R.color.amber;
            else if (percent > 75) color = R.color.colorPrimary;

            progress.setProgressColor(ContextCompat.getColor(context, color));
        }
        return view;
    }

    public View getWeightView(View view) {
        if (stats.getWeight() != null) {
            view.findViewById(R.id.lytWeight).setVisibility(View.VISIBLE);
            view.findViewById(R.id.lytWeight).setOnClickListener(this);
            TextView weight = view.findViewById(R.id.tvWeight);
            TextView description = view.findViewById(R.id.tvWeightDesc);
            ImageView tickMark = view.findViewById(R.id.ivTickWeight);

            String unit;
            // The unit label is always the localized KG text; no other unit is chosen here.
            unit = Mapper.localize("KG");

            // With at least one entry, the value of the list's first entry is shown with a filled
            // tick. Otherwise the weight text is hidden and a weigh-in prompt with a disabled tick
            // is shown.
            if (stats.getWeight().getData() != null && stats.getWeight().getData().size() > 0) {
                weight.setVisibility(View.VISIBLE);
                weight.setText(stats.getWeight().getData().get(0).getValue() + " " + unit);
                description.setText(R.string.your_last_weight_in);
                tickMark.setImageResource(R.drawable.ic_tick_filled);
            } else {
                weight.setVisibility(View.GONE);
                description.setText(R.string.step_on_the_scale_this_week);
                tickMark.setImageResource(R.drawable.ic_tick_disabled);
            }
        }
        return view;
    }

    public View getLessonView(View view) {
        if (stats.getLesson() != null) {
            view.findViewById(R.id.lytLesson).setVisibility(View.VISIBLE);
            view.findViewById(R.id.lytLesson).setOnClickListener(this);
            TextView weekLesson = view.findViewById(R.id.lblLesson);
            TextView lessonTitle = view.findViewById(R.id.tvLessonTitle);
            ImageView tickMark = view.findViewById(R.id.ivTickLesson);

            weekLesson.setText(context.getString(R.string.read_lesson_x,
                    String.valueOf(stats.getLesson().getWeekNumber())));
            // The tick is visible only when the lesson is marked complete.
            if (stats.getLesson().getCompleteInd())
                tickMark.setVisibility(View.VISIBLE);
            else
                tickMark.setVisibility(View.GONE);

            // A null title leaves whatever text the layout already holds.
            if (stats.getLesson().getTitle() != null)
                lessonTitle.setText(stats.getLesson().getTitle());
        }
        return view;
    }

    public View getBPView(View view) {
        if (stats.getFood() != null) {
            view.findViewById(R.id.lytBP).setVisibility(View.VISIBLE);
            view.findViewById(R.id.lytBP).setOnClickListener(this);

            StepsView2 bpLogged = view.findViewById(R.id.bpLogged);
            // The BP indicator always has seven steps, advanced to the count stored in preferences
            // under BP_READINGS_LOGGED, and is drawn with setRed(true).
            bpLogged.setTotalSteps(7);
            bpLogged.setCurrentStep(Preferences.getInt("BP_READINGS_LOGGED"));

            bpLogged.setRed(true);
        }
        return view;
    }

    @Override
    public int getCount() {
        // Page count comes from stats.getSize(); with null stats the pager has no pages.
        return stats != null ? stats.getSize() : 0;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Matches because instantiateItem returns the inflated view itself as the key.
        return view == object;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Removes the page view that instantiateItem added to the container.
        container.removeView((View) object);
    }

    @Override
    public void onClick(View v) {
        // Five sections log a page_progress event and send the listener a HomeboardItem wrapping
        // their goal key. The lesson section only asks the listener to show the current lesson,
        // without logging.
        switch (v.getId()) {
            case R.id.lytFood:
                AnalyticsUtils.logEvent("page_progress_food");
                mListener.onTap(new HomeboardItem(new CurrentPatientPlan.LtgGoals("EAT_HEALTHY")));
                break;
            case R.id.lytActivity:
                AnalyticsUtils.logEvent("page_progress_activity");
                mListener.onTap(new HomeboardItem(new CurrentPatientPlan.LtgGoals("BEING_ACTIVE")));
                break;
            case R.id.lytBGL:
                AnalyticsUtils.logEvent("page_progress_bgl");
                mListener.onTap(new HomeboardItem(new CurrentPatientPlan.LtgGoals("BGL_MONITORING")));
                break;
            case R.id.lytBP:
                AnalyticsUtils.logEvent("page_progress_bp");
                mListener.onTap(new HomeboardItem(new CurrentPatientPlan.LtgGoals("BLOOD_PRESSURE")));
                break;
            case R.id.lytWeight:
                AnalyticsUtils.logEvent("page_progress_weight");
                mListener.onTap(new HomeboardItem(new CurrentPatientPlan.LtgGoals("LOOSE_WEIGHT")));
                break;
            case R.id.lytLesson:
                mListener.onShowCurrentLesson();
                break;
        }
    }
}
