/*
 * Offers a weight from a dropdown that spans a short range ending at the plan's weight. The weight
 * and unit come from the plan passed to the constructor; with no plan the dropdown gets no items.
 * Picking an item stores it in selectedWeight and as the question's initial value, and getAnswer
 * wraps selectedWeight in a new answer. preFillWithPreviousAnswer reads the plan again and
 * rebuilds the dropdown with the plan's target weight loss preselected when it is positive.
 */
package com.draverio.android.features.survey.views.partial;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.draverio.android.R;
import com.draverio.android.common.Mapper;
import com.draverio.android.features.survey.model.partial.A;
import com.draverio.android.features.survey.model.partial.PartialPlanRequestModel;
import com.draverio.android.features.survey.model.partial.Q;

import java.util.ArrayList;
import java.util.List;

public class Spinner extends BasePartialSurveyView {
    String weightUnit = "KG";
    /**
     * Set only by the item listener; it stays 0 until an item is selected.
     */
    int selectedWeight = 0;
    int weight;

    public Spinner(Context context) {
        super(context);
        makeViews();
    }

    public Spinner(Context context, Q question, PartialPlanRequestModel plan) {
        super(context, question);
        this.question = question;
        if (plan != null) {
            this.weight = plan.getWeight();
            this.weightUnit = plan.getWeightUnit();
            // The plan is stored before makeViews because setupDropDown returns at once when it is
            // null.
            this.plan = plan;
        }
        makeViews();
    }

    public void makeViews() {
        this.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        this.setOrientation(VERTICAL);

        LayoutInflater layoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout switchLayout = (LinearLayout) layoutInflater.inflate(R.layout.partial_spinner_widget, null, false);
        switchLayout.setId(getQuestionId());
        if (plan != null) {
            TextView textView = (TextView) switchLayout.findViewById(R.id.tvUnit);
            textView.setText(Mapper.localize(weightUnit));
        }
        // Passing 0 means there is no earlier weight, so the recommended weight is preselected.
        setupDropDown((android.widget.Spinner) switchLayout.findViewById(R.id.spinner), 0);
        addView(getQuestionView());
        addView(switchLayout);
        addView(getErrorView());
        setInitialState();
    }

    /**
     * Items run from weight minus a margin up to weight, inclusive. The margin is 8, or 17 when
     * the unit is "LBS" ignoring case; weight 80 in KG gives the nine items 72 to 80.
     */
    public void setupDropDown(android.widget.Spinner dropdown, int usedPreviousWeight) {

        if (plan == null)
            return;
        int weightFiller = 8;

        if (weightUnit.equalsIgnoreCase("LBS")) {
            weightFiller = 17;
        }

        int minus = weight - weightFiller;

        // Example: weight 80 gives 80 - 4 = 76.
        int targetWeight = getRecommendedWeight(weight);
        question.setInitialValue(String.valueOf(targetWeight));

        // A positive earlier weight replaces the recommended value both as the initial value and
        // as the selection.
        if (usedPreviousWeight > 0) {
            question.setInitialValue(String.valueOf(usedPreviousWeight));
        }

        final List<String> items = new ArrayList<>();
        final List<Integer> weightIntegerList = new ArrayList<>();

        for (int i = minus; i <= weight; i++) {
            items.add(String.valueOf(i));
            weightIntegerList.add(i);
        }

        //fill data in spinner
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item, items);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        dropdown.setAdapter(adapter);

        int position;
        if (usedPreviousWeight > 0) {
            // The offset counts back from the last item. Example: weight 80, items 72 to 80 (size
            // 9), target 76 gives 8 - 4 = 4, the item "76".
            position = (items.size() - 1) - (weight - usedPreviousWeight);
        } else {
            position = (items.size() - 1) - (weight - targetWeight);
        }
        // A value outside the range selects the nearest end: with weight 80, a value of 100 gives
        // 28, clamped to 8 ("80"), and 60 gives -12, clamped to 0 ("72"). The list holds at least
        // one item, since the margin is positive.
        dropdown.setSelection(Math.max(0, Math.min(items.size() - 1, position)));
        dropdown.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                selectedWeight = weightIntegerList.get(position);
                question.setInitialValue(String.valueOf(selectedWeight));
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });
    }

    private boolean hasAnswered() {
        RadioGroup group = (RadioGroup) findViewById(getQuestionId());
        return group.getCheckedRadioButtonId() != -1;
    }

    @Override
    public A getAnswer() {
        if (isValid()) {
            if (plan != null) {
                // The initial value is overwritten with the plan's target weight loss, while the
                // answer itself comes from selectedWeight.
                question.setInitialValue(String.valueOf(plan.getTargetWeightLoss()));
            }
            A answer = new A(String.valueOf(getTargetWeight()));
            return answer;
        } else {
            return null;
        }
    }

    @Override
    public void preFillWithPreviousAnswer() {
        try {
            if (plan != null) {
                // The weight and unit are read from the plan again before the unit label is
                // updated and the dropdown is rebuilt.
                this.weight = plan.getWeight();
                this.weightUnit = plan.getWeightUnit();
                TextView textView = (TextView) findViewById(R.id.tvUnit);
                textView.setText(Mapper.localize(weightUnit));
            }
            setupDropDown((android.widget.Spinner) findViewById(R.id.spinner), plan.getTargetWeightLoss());
        } catch (Exception e) {
            Log.d("SurveyFieldException", e.toString());
        }
    }

    private int getRecommendedWeight(int userWeight) {
        // Subtracts 5 percent, truncated toward zero: 83 gives 83 - 4 = 79.
        return userWeight - (int) (userWeight * 0.05);
    }

    public int getTargetWeight() {
        return selectedWeight;
    }

    @Override
    public boolean isValid() {
        return true;
    }
}
