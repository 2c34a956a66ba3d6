/*
 * Shows the user's profile as an avatar plus an "about you" list and, for users with diabetes, a
 * diabetes list. The view model seeds its profile LiveData from the cached AppState profile and
 * refreshes it from the network in onCreate and again in every onResume. Each non-null profile the
 * LiveData emits rebuilds both lists from scratch. Rows that carry a type call back into start
 * through the adapter's OnAction interface, which opens the weight or Hba1c screen.
 */
package com.draverio.android.features.medicalInfo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.draverio.android.R;
import com.draverio.android.app.AppState;
import com.draverio.android.base.ToolbarActivity;
import com.draverio.android.common.Mapper;
import com.draverio.android.databinding.ActivityMedicalInfoBinding;
import com.draverio.android.features.common.ImageViewerActivity;
import com.draverio.android.features.hba1c.Hba1cActivity;
import com.draverio.android.features.medicalInfo.model.MedicalInfo;
import com.draverio.android.features.weight.WeightActivity;
import com.draverio.android.model.Profile;
import com.draverio.android.network.Network;
import com.draverio.android.utils.AnalyticsUtils;

import java.util.ArrayList;
import java.util.List;

public class MedicalInfoActivity extends ToolbarActivity implements MedicalInfoAdapter.OnAction {

	ActivityMedicalInfoBinding medicalInfoBinding;
	MedicalInfoViewModel viewModel;

	@Override
	public <T extends ViewModel> Class<T> getViewModel() {
		return (Class<T>) (Class) MedicalInfoViewModel.class;
	}

	public static void start(Context context) {
		Intent intent = new Intent(context, MedicalInfoActivity.class);
		context.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		medicalInfoBinding = DataBindingUtil.setContentView(this, R.layout.activity_medical_info);
		// The view model is scoped to this activity, so it survives configuration changes;
		// getViewModel supplies the class to create.
		viewModel = ViewModelProviders.of(this).get(getViewModel());
		setupUpToolbar(medicalInfoBinding.toolbar);
		setStartButton(ToolbarActivity.Type.BACK);
		setTitle(getString(R.string.title_medical_info));
		hideEndText();
		viewModel.getProfileFromRepo();
		// The observer is bound to the activity lifecycle and fires first with the cached profile,
		// then again only when the server returns a different one.
		viewModel.getProfile().observe(this, new Observer<Profile>() {
			@Override
			public void onChanged(Profile profile) {
				if (profile != null) {
					medicalInfoBinding.setProfile(profile);
					// The stored picture path is relative, so the network base URL is prepended
					// both here and for the full-screen viewer.
					medicalInfoBinding.ivProfile.setImageURI(Network.getBaseUrl() + profile.getProfilePicture());
					medicalInfoBinding.ivProfile.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							ImageViewerActivity.start(MedicalInfoActivity.this, Network.getBaseUrl() + profile.getProfilePicture());
							setTransition(R.anim.grow_from_bottomleft_to_topright);
						}
					});
					// Layout managers, lists and adapters are recreated on every emission rather
					// than updated in place.
					medicalInfoBinding.rvAboutYou.setLayoutManager(new LinearLayoutManager(MedicalInfoActivity.this));
					medicalInfoBinding.rvAboutDiabetes.setLayoutManager(new LinearLayoutManager(MedicalInfoActivity.this));
					List<MedicalInfo> aboutYouList = new ArrayList<>();
					aboutYouList.add(new MedicalInfo(getString(R.string.label_name), profile.getFullName()));
					aboutYouList.add(new MedicalInfo(getString(R.string.phone), profile.getPhone()));
					aboutYouList.add(new MedicalInfo(getString(R.string.label_gender), profile.getGender()));
					aboutYouList.add(new MedicalInfo(getString(R.string.label_dob), profile.getDob()));
					// Height and weight rows are added only when the value is non-null, e.g. a
					// height of 170 with unit "cm" shows "170 cm".
					if (profile.getHeight() != null)
					aboutYouList.add(new MedicalInfo(getString(R.string.label_height), profile.getHeight() + " " + profile.getHeightUnit()));
					// The weight row carries Type.WEIGHT so that tapping it reaches start and
					// opens WeightActivity.
					if (profile.getWeight() != null)
					aboutYouList.add(new MedicalInfo(getString(R.string.label_weight), profile.getWeight() + " " + profile.getWeightUnit(), true, MedicalInfo.Type.WEIGHT));
					// Without diabetes both the list and its label are hidden, leaving only the
					// "about you" section.
					if (AppState.hasDiabetes()) {
						List<MedicalInfo> aboutDiabetes = new ArrayList<>();
						// The raw diabetes type is first looked up with Mapper.get and then
						// localized for display.
						aboutDiabetes.add(new MedicalInfo(getString(R.string.label_type), Mapper.localize(Mapper.get(profile.getTypeOfDiabetes()))));
						aboutDiabetes.add(new MedicalInfo(getString(R.string.label_duration), profile.getDiabetesDuration()));
						// Carries Type.Hba1c, so tapping this row opens Hba1cActivity.
						aboutDiabetes.add(new MedicalInfo(getString(R.string.label_hb1ac), profile.getHba1cPercentage(), true, MedicalInfo.Type.Hba1c));
						medicalInfoBinding.rvAboutDiabetes.setAdapter(new MedicalInfoAdapter(aboutDiabetes, MedicalInfoActivity.this));
						show(medicalInfoBinding.rvAboutDiabetes);
					} else {
						hide(medicalInfoBinding.rvAboutDiabetes);
						hide(medicalInfoBinding.lblAboutDiabetes);
					}
					List<MedicalInfo> coDiseases = new ArrayList<>();
					coDiseases.add(new MedicalInfo(getString(R.string.label_cholesterol), ""));
					coDiseases.add(new MedicalInfo(getString(R.string.label_blood_pressure), ""));
					// Turning off nested scrolling keeps these lists from taking part in nested
					// scroll with an enclosing scrolling parent.
					medicalInfoBinding.rvAboutYou.setNestedScrollingEnabled(false);
					medicalInfoBinding.rvAboutDiabetes.setNestedScrollingEnabled(false);
					medicalInfoBinding.rvAboutYou.setAdapter(new MedicalInfoAdapter(aboutYouList, MedicalInfoActivity.this));
				}
			}
		});

	}

	@Override
	public void start(MedicalInfo.Type type) {
		if (type != null) {
			switch (type) {
				case WEIGHT: {
					WeightActivity.start(this);
					break;
				}
				case Hba1c: {
					Hba1cActivity.start(this);
					break;
				}
			}
			setTransition(R.anim.slide_in_right);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Refreshing on every resume updates the lists when the user returns, for example from the
		// weight or Hba1c screen.
		viewModel.getProfileFromRepo();
		AnalyticsUtils.logScreen(this, "medical_info");
	}
}
