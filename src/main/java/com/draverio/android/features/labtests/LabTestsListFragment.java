/*
 * Shows the patient's lab tests as a vertical list beneath a week calendar, with a loading bar and
 * a text shown when the list is empty. Once the activity exists, it takes the activity-scoped
 * LabTestsViewModel, asks it for lab tests and rebuilds the list each time the list LiveData
 * changes. Calendar taps and week changes go to the view model, and its selected day is fed back
 * into the calendar. The host activity supplies the adapter's interaction listener between attach
 * and detach.
 */
package com.draverio.android.features.labtests;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.draverio.android.R;
import com.draverio.android.base.BaseFragment;
import com.draverio.android.databinding.FragmentLabTestsBinding;
import com.draverio.android.features.labtests.model.LabTest;
import com.draverio.android.utils.AnalyticsUtils;
import com.draverio.android.utils.FragmentHandler;
import com.draverio.android.views.weeklyCalendar.WeekCalendar;
import com.draverio.android.views.weeklyCalendar.Weekday;

import java.util.Calendar;
import java.util.List;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener;

public class LabTestsListFragment extends BaseFragment implements View.OnClickListener {


	private static final int PERMISSION_REQUEST_CODE = 27;
	LabTestsViewModel sharedViewModel;
	LabTestsAdapter adapter;
	/**
	 * Set only if the host activity implements OnInteraction, and cleared on detach, so adapters
	 * built when neither holds get null.
	 */
	LabTestsAdapter.OnInteraction mListener;
	FragmentLabTestsBinding binding;

	public static LabTestsListFragment newInstance() {
		return new LabTestsListFragment();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		binding = DataBindingUtil.inflate(inflater, R.layout.fragment_lab_tests, container, false);

		return binding.getRoot();
	}


	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Scoping to the activity gives every fragment of that activity that asks for this class
		// the same view model instance and data.
		sharedViewModel = ViewModelProviders.of(getActivity()).get(LabTestsViewModel.class);

		binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));


		sharedViewModel.getLabTests();

		sharedViewModel.getLabTestsList().observe(this, new Observer<List<LabTest>>() {
			@Override
			public void onChanged(@Nullable List<LabTest> entries) {
				// A new adapter is built for each emission rather than updating the old one, so
				// the listener current at that moment is passed in.
				adapter = new LabTestsAdapter(entries, mListener);
				binding.recyclerView.setAdapter(adapter);
				// A null list and an empty list both show the empty-state text.
				if (entries != null && !entries.isEmpty()) {
					hide(binding.tvNoMeds);
				} else {
					show(binding.tvNoMeds);
				}
			}
		});

		binding.ivNext.setOnClickListener(this);
		binding.ivPrevious.setOnClickListener(this);
		binding.btnAddLabTest.setOnClickListener(this);

		// A tapped day becomes the view model's selected day, which reloads the lab tests; a week
		// change is passed on as a week number.
		binding.weekView.setOnInteractionListener(new WeekCalendar.OnWeekCalendarListener() {
			@Override
			public void onSelect(Weekday day) {
				sharedViewModel.updateSelectedDay(day.getDateTime());
			}

			@Override
			public void onWeekChange(int weekNo) {
				sharedViewModel.setWeekNo(weekNo);
			}
		});


		binding.weekView.dummySwipe();

		// The view model's selected day is fed back into the calendar so its highlight matches.
		sharedViewModel.getSelectedDay().observe(this, new Observer<Calendar>() {
			@Override
			public void onChanged(@Nullable Calendar calendar) {
				binding.weekView.setSelectedDate(calendar);
			}
		});

		AnalyticsUtils.logScreen(getActivity(), "bp_logging");


		// The bottom button row is hidden while the soft keyboard is open and shown again when it
		// closes.
		KeyboardVisibilityEvent.setEventListener(
				getActivity(),
				new KeyboardVisibilityEventListener() {
					@Override
					public void onVisibilityChanged(boolean isOpen) {
						if (isOpen) {
							try {
								binding.lytButtons.setVisibility(View.GONE);
							} catch (Exception ignored) {

							}
						} else {
							binding.lytButtons.setVisibility(View.VISIBLE);
						}
					}
				});


	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// An activity that does not implement the interface leaves mListener null without an
		// error.
		if (context instanceof LabTestsAdapter.OnInteraction) {
			mListener = (LabTestsAdapter.OnInteraction) context;
		}
	}

	@Override
	public void onDetach() {
		super.onDetach();
		mListener = null;
	}

	@Override
	public void onClick(View v) {
		// The next arrow swipes the calendar right and the previous arrow swipes it left; the add
		// button slides in a new LabTestsAddFragment.
		switch (v.getId()) {
			case R.id.ivNext:
				binding.weekView.swipeRight();
				break;
			case R.id.ivPrevious:
				binding.weekView.swipeLeft();
				break;
			case R.id.btnAddLabTest:
				FragmentHandler.addFragmentWithSlide(getActivity(), LabTestsAddFragment.newInstance());
				break;
		}
	}

	@Override
	public void showThankyou() {

	}

	@Override
	public void showWaitDialog() {
		// The wait dialog is the horizontal loading bar in this layout, shown and hidden in place.
		show(binding.horizontalLoading);
	}

	@Override
	public void hideWaitDialog() {
		hide(binding.horizontalLoading);
	}


}
