/*
 * Lets the user pick a target weight from a spinner that runs from half the current weight up to
 * the current weight, and marks a recommended target. It warns when the chosen loss exceeds a cap
 * of 8, or 17 when the stored unit is pounds. onActivityCreated sets that cap before initSpinner,
 * because the recommendation is capped by it. onItemSelected stores the choice and updates the
 * warning, and the continue button sends the choice to the activity-scoped EligibilityViewModel as
 * a LOOSE_WEIGHT plan.
 */
package com.draverio.android.features.eligibility.eligible;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.draverio.android.R;
import com.draverio.android.app.AppState;
import com.draverio.android.base.BaseFragment;
import com.draverio.android.common.Mapper;
import com.draverio.android.common.UnitHelper;
import com.draverio.android.databinding.FragmentWeightLossBinding;
import com.draverio.android.features.eligibility.EligibilityViewModel;
import com.draverio.android.model.Eligibility;
import com.draverio.android.model.Unit;
import com.draverio.android.utils.AnalyticsUtils;
import com.draverio.android.utils.NumberUtil;

import java.util.ArrayList;
import java.util.List;

public class WeightLossFragment extends BaseFragment implements AdapterView.OnItemSelectedListener, View.OnClickListener {

    FragmentWeightLossBinding binding;

    private EligibilityViewModel sharedViewModel;

    /**
     * Set only by onItemSelected and sent on continue; it stays 0 until the spinner reports a
     * selection.
     */
    int selectedWeight;

    int ELIGIBLE_LOSS = 8;

    /**
     * Runs parallel to the spinner's labels: position i holds the plain number for the label at i,
     * and that label may carry the recommendation suffix.
     */
    List<Integer> weightIntegerList;

    Eligibility eligibility;

    public static WeightLossFragment newInstance() {
        return new WeightLossFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_weight_loss, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        sharedViewModel = ViewModelProviders.of(getActivity()).get(EligibilityViewModel.class);

        eligibility = AppState.getEligibility();

        try {
            // Any exception while reading or mapping the unit leaves the cap at its default of 8.
            if (UnitHelper.get(eligibility.getPatientDetail().getWeightUnit().toLowerCase()) == UnitHelper.getId(Unit.POUNDS))
                ELIGIBLE_LOSS = 17;
        } catch (Exception e) {

        }

        initSpinner(eligibility);

        binding.tvCurrentWeight.setText(getString(R.string.current_weight,
                eligibility.getPatientDetail().getWeight() + " " + Mapper.localize(eligibility.getPatientDetail()
                        .getWeightUnit().toLowerCase())));

        binding.ibBack.setOnClickListener(this);
        binding.btnContinue.setOnClickListener(this);
    }

    private void initSpinner(Eligibility eligibility) {
        int currentWeight = NumberUtil.getInt(eligibility.getPatientDetail().getWeight());
        // Uses integer division, so a current weight of 91 gives a lowest choice of 45.
        int minWeight = currentWeight / 2;

        int recommendedWeight = getRecommendedWeight(currentWeight);

        List<String> weightList = new ArrayList<>();
        weightIntegerList = new ArrayList<>();

        for (int i = minWeight; i <= currentWeight; i++) {
            if (i == recommendedWeight)
                weightList.add(String.valueOf(i) + getString(R.string.droobi_recommends));
            else
                weightList.add(String.valueOf(i));

            weightIntegerList.add(i);
        }

        ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, weightList);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.spinner.setAdapter(dataAdapter);
        // The last index holds the current weight, and each step back is one unit lower, so
        // stepping back by the recommended loss lands on the recommended weight. For 90, the
        // choices run from 45 to 90 (46 items) and the recommendation is 86, so the index is 45 -
        // 4 = 41, which holds 86.
        binding.spinner.setSelection(weightList.size() - 1 - (currentWeight - recommendedWeight));
        binding.spinner.setOnItemSelectedListener(this);
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        selectedWeight = weightIntegerList.get(i);
        // Compares against the raw stored weight, not the integer used to build the list. For 90
        // kg, picking 80 is a loss of 10, above the cap of 8, so the warning and a continue label
        // naming the cap appear. Picking 86 hides them again.
        if (eligibility.getPatientDetail().getWeight() - selectedWeight > ELIGIBLE_LOSS){
            binding.tvWeightLossError.setVisibility(View.VISIBLE);
            binding.tvWeightLossError.setText(getString(R.string.for_now_8_kgs,
                    ELIGIBLE_LOSS + " "+  Mapper.localize(eligibility.getPatientDetail().getWeightUnit().toLowerCase())));
            binding.tvWeightLossErrorDescription.setVisibility(View.VISIBLE);
            binding.btnContinue.setText(getString(R.string.continue_loosing,
                    ELIGIBLE_LOSS + " " + Mapper.localize(eligibility.getPatientDetail().getWeightUnit().toLowerCase())));
        }
        else{
            // INVISIBLE keeps the warning's space in the layout, so the screen does not shift when
            // the warning toggles.
            binding.tvWeightLossError.setVisibility(View.INVISIBLE);
            binding.tvWeightLossErrorDescription.setVisibility(View.INVISIBLE);
            binding.btnContinue.setText(getString(R.string.continue_title));
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnContinue:
                sharedViewModel.sendSelectedPlan("LOOSE_WEIGHT", selectedWeight);
                break;
            case R.id.ibBack:
                // Back is handed to the activity, so it follows the host's own back handling.
                getActivity().onBackPressed();
                break;
        }
    }

    public void onResume() {
        super.onResume();
        AnalyticsUtils.logScreen(getActivity(), "weight_loss_target_selection");
    }

    /**
     * Takes five percent of the current weight, truncates it, caps it at ELIGIBLE_LOSS, then
     * subtracts it. 90 kg gives 4 and a target of 86; 400 lb gives 20, capped to 17, and a target
     * of 383.
     */
    private int getRecommendedWeight(int currentWeight) {
        int val = (int) (currentWeight * 0.05);
        val = val > ELIGIBLE_LOSS ? ELIGIBLE_LOSS : val;

        return currentWeight - val;
    }
}
