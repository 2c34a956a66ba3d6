/*
 * Offers two entry cards that both open BookConsultationActivity. The enhanced-fitness card passes
 * true, so the activity shows EnhanceFitnessFragment. The coaches card uses the no-flag start,
 * which shows the consultant list. A page event is logged when the fragment becomes visible to the
 * user.
 */
package com.draverio.android.features.consultation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.draverio.android.R;
import com.draverio.android.base.BaseFragment;
import com.draverio.android.databinding.FragmentConsultationOverviewBinding;
import com.draverio.android.features.home.HomeViewModel;
import com.draverio.android.utils.AnalyticsUtils;

public class ConsultationOverviewFragment extends BaseFragment {

    FragmentConsultationOverviewBinding binding;
    HomeViewModel sharedViewModel;
    BookConsultation bookConsultation;

    public ConsultationOverviewFragment() {
    }

    public static ConsultationOverviewFragment newInstance() {
        return new ConsultationOverviewFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_consultation_overview, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        sharedViewModel = ViewModelProviders.of(getActivity()).get(HomeViewModel.class);
        // Listeners are attached once the activity exists; getActivity() must be non-null when a
        // card is tapped.
        binding.cardEnhancedFitness.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the coaches card, this launch sets no slide transition.
                BookConsultationActivity.start(getActivity(), true);
            }
        });
        binding.cardDroobiCoaches.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BookConsultationActivity.start(getActivity());
                setTransition(R.anim.slide_in_right);
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Logs only when the fragment becomes visible; hiding it logs nothing.
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            AnalyticsUtils.logEvent("page_consultations_overview");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
