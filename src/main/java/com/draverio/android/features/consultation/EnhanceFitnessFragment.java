/*
 * Presents the enhanced fitness offer with two buttons that both call launchURL. launchURL opens a
 * fixed booking page through an implicit ACTION_VIEW intent and then applies a slide-in
 * transition. The shared HomeViewModel is fetched from the hosting activity.
 */
package com.draverio.android.features.consultation;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.draverio.android.R;
import com.draverio.android.base.BaseFragment;
import com.draverio.android.databinding.FragmentEnhancedFitnessBinding;
import com.draverio.android.features.home.HomeViewModel;
import com.draverio.android.utils.AnalyticsUtils;

public class EnhanceFitnessFragment extends BaseFragment {

    FragmentEnhancedFitnessBinding binding;
    HomeViewModel sharedViewModel;
    BookConsultation bookConsultation;

    public EnhanceFitnessFragment() {
    }

    public static EnhanceFitnessFragment newInstance() {
        return new EnhanceFitnessFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_enhanced_fitness, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        sharedViewModel = ViewModelProviders.of(getActivity()).get(HomeViewModel.class);
        // Both buttons share one action, so changing the destination only needs a change in
        // launchURL.
        binding.btnBookEnhancedFitness.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                launchURL();
            }
        });
        binding.btnBookEnhancedFitnessCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                launchURL();
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // Uses the same event name as ConsultationOverviewFragment.
            AnalyticsUtils.logEvent("page_consultations_overview");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void launchURL() {
        // The system picks the handler for the URL; if no app can handle it, startActivity throws
        // ActivityNotFoundException out of this method.
        Intent in = new Intent(Intent.ACTION_VIEW);
        in.setData(Uri.parse("https://info.fitness-partner.example/book-your-free-session-qatar"));
        startActivity(in);
        setTransition(R.anim.slide_in_right);
    }
}
