/*
 * Shows a summary of the user's profile as a two-column grid, with a plan description chosen by
 * the plan state, both taken from a view model shared with the host activity. The grid adapter is
 * set once over the list field. Each profile emission clears and refills that list, then notifies
 * the adapter and sets the user's name. A separate state observer picks the description text.
 */
package com.draverio.android.features.myplan;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;

import com.draverio.android.R;
import com.draverio.android.app.AppState;
import com.draverio.android.base.BaseFragment;
import com.draverio.android.common.Mapper;
import com.draverio.android.databinding.FragmentMyPlanProfileBinding;
import com.draverio.android.features.common.SimpleGridAdapter;

import java.util.ArrayList;
import java.util.List;

public class MyPlanProfileFragment extends BaseFragment {

    MyPlanViewModel sharedViewModel;
    FragmentMyPlanProfileBinding binding;

    public static MyPlanProfileFragment newInstance() {
        MyPlanProfileFragment fragment = new MyPlanProfileFragment();
        return fragment;
    }

    /**
     * Backing rows for the grid, refilled in place by the profile observer before the adapter is
     * notified.
     */
    List<String> list = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_my_plan_profile, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        sharedViewModel = ViewModelProviders.of(getActivity())
                .get(MyPlanViewModel.class);

        // Two columns, so the rows pair up side by side, for example age next to weight.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        binding.recyclerView.setAdapter(
                new SimpleGridAdapter(list));

        sharedViewModel.getProfile()
                .observe(this, profile -> {
                    if(null != profile) {
                        // Clearing first keeps rows from repeating when the profile is emitted
                        // again.
                        list.clear();
                        list.add(getString(R.string.label_age) +": "+profile.getAgeYears());
                        list.add(getString(R.string.label_weight) +": "+profile.getWeight() +" "+profile.getWeightUnit());
                        list.add(getString(R.string.label_gender) +": "+profile.getGender());
                        list.add(getString(R.string.label_height) +": "+profile.getHeight() +" "+profile.getHeightUnit());
                        try {
                            AppState.getActivePlan().getHealthPlan().getTargetWeightLoss();
                            // Any long-term goal other than "EAT_HEALTHY" is shown as weight loss;
                            // "EAT_HEALTHY" is shown as healthy living.
                            String target = getString(!AppState.getActivePlan().getHealthPlan().getLongTermGoal().equals("EAT_HEALTHY")? R.string.weight_loss : R.string.healthy_living);
                            // Gestational diabetes always shows healthy living, whatever the goal.
                            if(profile.getTypeOfDiabetes().equals("GESTATIONAL")) {
                                target = getString(R.string.healthy_living);
                            }
                            list.add(getString(R.string.target) +": "+target);
                        } catch (Exception e) { }
                        // The diabetes type is mapped through Mapper and then localized for
                        // display.
                        list.add(getString(R.string.condition) +": "+ Mapper.localize(Mapper.get(profile.getTypeOfDiabetes())));

                        // Notified once, after all rows are in place, so the grid redraws the
                        // complete set.
                        binding.recyclerView.getAdapter().notifyDataSetChanged();
                        binding.tvName.setText(profile.getFullName());
                    }
                });

        sharedViewModel.getState()
                .observe(this, state -> {
                    // Each plan state has its own description string; a state with no case keeps
                    // the previous text.
                    switch (state) {
                        case DIABETIC_WEIGHT_LOSS:
                            binding.tvPlanDescription.setText(R.string.my_plan_profile_d_w);
                            break;
                        case DIABETIC_NO_WEIGHT_LOSS:
                            binding.tvPlanDescription.setText(R.string.my_plan_profile_d_n_w);
                            break;
                        case NON_DIABETIC_WEIGHT_LOSS:
                            binding.tvPlanDescription.setText(R.string.my_plan_profile_n_d_w);
                            break;
                        case NON_DIABETIC_NO_WEIGHT_LOSS:
                            binding.tvPlanDescription.setText(R.string.my_plan_profile_n_d_n_w);
                            break;
                    }
                });
    }

}
