/*
 * Fills the plan's weight-goal card, with a projected 16-week chart, and the card of BGL reading
 * times. It observes the activity-scoped MyPlanViewModel that MyPlanActivity also uses: the active
 * plan fills or hides the weight card, the BGL plan rebuilds the list of timing rows or hides that
 * card, and the profile hides the weight card for gestational diabetes. The observers run
 * independently, so the weight card ends up hidden if either the plan or the profile observer
 * hides it. In survey flow, read from the host activity's intent, the title and description text
 * change.
 */
package com.draverio.android.features.myplan;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.draverio.android.R;
import com.draverio.android.app.AppState;
import com.draverio.android.base.BaseFragment;
import com.draverio.android.common.Mapper;
import com.draverio.android.common.UnitHelper;
import com.draverio.android.databinding.FragmentMyPlanBglWeightBinding;
import com.draverio.android.features.bgl.model.BGLRangeBundle;
import com.draverio.android.model.ActivePlan;
import com.draverio.android.model.Profile;
import com.draverio.android.model.Unit;
import com.draverio.android.utils.NumberUtil;

import java.util.ArrayList;
import java.util.List;

import lecho.lib.hellocharts.model.Axis;
import lecho.lib.hellocharts.model.Line;
import lecho.lib.hellocharts.model.LineChartData;
import lecho.lib.hellocharts.model.PointValue;

public class MyPlanBGLWeightFragment extends BaseFragment {

    FragmentMyPlanBglWeightBinding binding;
    MyPlanViewModel sharedViewModel;
    LayoutInflater layoutInflater;
    boolean surveyFlow = false;

    public static MyPlanBGLWeightFragment newInstance() {
        return new MyPlanBGLWeightFragment();
    }

    List<String> list = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_my_plan_bgl_weight, container, false);

        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Scoped to the activity so this is the same instance MyPlanActivity observes.
        sharedViewModel = ViewModelProviders.of(getActivity()).get(MyPlanViewModel.class);

        surveyFlow = getActivity().getIntent().getBooleanExtra("SURVEY_FLOW", false);

        // Used below to inflate one row per BGL timing.
        layoutInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        sharedViewModel.getActivePlan().observe(this, new Observer<ActivePlan>() {
            @Override
            public void onChanged(ActivePlan activePlan) {
                if(activePlan != null) {
                    // The weight card is filled only for a positive target; a null or non-positive
                    // target hides it.
                    if (activePlan.getHealthPlan() != null &&
                            activePlan.getHealthPlan().getTargetWeightLoss() != null &&
                            activePlan.getHealthPlan().getTargetWeightLoss() > 0) {

                        // Current weight defaults to 0 without a profile, so the wgt > tgt check
                        // below fails for any non-negative target and the graph is hidden.
                        int wgt = AppState.getProfile() != null ? NumberUtil.getInt(AppState.getProfile().getWeight()) : 0;
                        // The kilogram value is used by default and replaced by the raw target
                        // only when the profile's unit matches pounds.
                        int tgt = NumberUtil.getInt(activePlan.getHealthPlan().getTargetWeightLossInKG());
                        if(AppState.getProfile() != null
                                && AppState.getProfile().getWeightUnit().equalsIgnoreCase(UnitHelper.get(Unit.POUNDS)))
                            tgt = NumberUtil.getInt(activePlan.getHealthPlan().getTargetWeightLoss());
                        // The unit label is the profile's unit, or a localized "KG" when there is
                        // no profile.
                        String unit = AppState.getProfile() != null ? AppState.getProfile().getWeightUnit()
                                : Mapper.localize("KG");

                        binding.tvWeightGoal.setText(getString(R.string.goal_after_16_weeks, String.valueOf(tgt), unit));

                        // Only when current weight is above target is a curve drawn. Example: wgt
                        // 90, tgt 80 gives points (1, 90), (5, 88.5), (11, 81.5), (16, 80).
                        if (wgt > tgt) {
                            float initialWgt = wgt;
                            List<PointValue> weightPoints =  new ArrayList<>();
                            weightPoints.add(new PointValue(1f, initialWgt));
                            // The curve drops 15% of the gap by week 5 and is within 15% of the
                            // target by week 11, which cubic drawing turns into an eased curve.
                            weightPoints.add(new PointValue(5f, initialWgt - .15f * (initialWgt - tgt)));
                            float finalWgt = tgt + .15f * (initialWgt - tgt);
                            weightPoints.add(new PointValue(11f, finalWgt));
                            weightPoints.add(new PointValue(16f, tgt));

                            // Two transparent single-point lines, 0.5 above the start and 0.5
                            // below the end, widen the value range the chart spans so the visible
                            // curve keeps clear of its edges.
                            List<PointValue> weightPointsInvisibleTop =  new ArrayList<>();
                            weightPointsInvisibleTop.add(new PointValue(1f, initialWgt + .5f));
                            List<PointValue> weightPointsInvisibleDown =  new ArrayList<>();
                            weightPointsInvisibleDown.add(new PointValue(16f, tgt - .5f));

                            Line visibleLine = new Line(weightPoints)
                                    .setColor(ContextCompat.getColor(getActivity(), R.color.line_chart))
                                    .setCubic(true).setHasPoints(false);

                             List<Line> lines = new ArrayList<>();
                             Line invisibleLineTop = new Line(weightPointsInvisibleTop)
                                     .setColor(ContextCompat.getColor(getActivity(), R.color.transparent))
                                     .setCubic(true).setHasPoints(false);
                            Line invisibleLineDown = new Line(weightPointsInvisibleDown)
                                    .setColor(ContextCompat.getColor(getActivity(), R.color.transparent))
                                    .setCubic(true).setHasPoints(false);

                            lines.add(visibleLine);
                            lines.add(invisibleLineTop);
                            lines.add(invisibleLineDown);

                            LineChartData chartData = new LineChartData();
                            chartData.setLines(lines);
                            // The X axis runs 0 to 17 around the points at 1 to 16; the Y axis
                            // runs from tgt-1 to wgt+1, 79 to 91 in the example above.
                            chartData.setAxisXBottom(Axis.generateAxisFromRange(0, 17, 1));
                            chartData.setAxisYLeft(Axis.generateAxisFromRange(tgt - 1, wgt + 1, 1));

                            binding.chart.setLineChartData(chartData);
                            // Non-interactive, so the chart cannot be zoomed or scrolled.
                            binding.chart.setInteractive(false);

                        } else
                            hide(binding.lytGraph);
                    } else
                        hide(binding.cvWeight);
                }
            }
        });

        sharedViewModel.getBGLPlan().observe(getViewLifecycleOwner(), new Observer<List<BGLRangeBundle>>() {
            @Override
            public void onChanged(List<BGLRangeBundle> planList) {
                if(planList != null) {
                    sharedViewModel.perDayFrequency(planList);
                    List<String> finalList = sharedViewModel.getBglTimingList(planList);

                    // The card shows only for a non-empty timing list; a null planList also hides
                    // it.
                    if(finalList == null || finalList.isEmpty())
                        hide(binding.cvBGL);
                    else
                        show(binding.cvBGL);

                    // Old rows are cleared first so a repeat emission does not duplicate the list.
                    binding.lytTimings.removeAllViews();
                    for(int i = 0; finalList != null && i<finalList.size(); i++) {
                        // Inflated without a parent, so addView gives the row the container's
                        // default layout params.
                        RelativeLayout item = (RelativeLayout) layoutInflater.inflate(R.layout.item_bgl_timing, null, false);
                        TextView textView = item.findViewById(R.id.tv);
                        textView.setText(finalList.get(i));

                        binding.lytTimings.addView(item);
                    }
                } else
                    hide(binding.cvBGL);


            }
        });

        sharedViewModel.getProfile().observe(this, new Observer<Profile>() {
            @Override
            public void onChanged(Profile profile) {
                // A gestational profile hides the weight card whatever the plan holds, and nothing
                // here shows it again.
                if(profile != null)
                    if ("GESTATIONAL".equals(profile.getTypeOfDiabetes()))
                        hide(binding.cvWeight);
            }
        });

        // Survey flow labels this page as step 3 of the health plan.
        if(surveyFlow) {
            binding.tvTitle.setText(R.string.step_3_health_plan);
            binding.tvDescription.setText(R.string.step_3_d_2);
        }
    }
}
