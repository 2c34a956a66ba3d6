/*
 * Shows the consultants read from remote preferences under consultants_list, and shows a block
 * overlay when AppState marks CONSULTATION as blocked. Tapping book opens ConsultationWebActivity
 * at that consultant's booking URL. doneBooking fills the remote message template from the user's
 * profile and opens a chat link to the consultant's phone or the shared booking contact.
 * bookConsultation is loaded in onActivityCreated and must be set before doneBooking runs.
 */
package com.draverio.android.features.consultation;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CalendarView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.draverio.android.R;
import com.draverio.android.app.AppState;
import com.draverio.android.base.BaseFragment;
import com.draverio.android.data.Preferences;
import com.draverio.android.data.RemotePrefs;
import com.draverio.android.databinding.FragmentConsultationBinding;
import com.draverio.android.features.home.HomeViewModel;
import com.draverio.android.utils.AnalyticsUtils;
import com.draverio.android.utils.StringUtil;

import java.net.URLEncoder;
import java.util.Calendar;

public class ConsultationFragment extends BaseFragment implements ConsultantsAdapter.OnBooking, TimeslotAdapter.OnTagsInteraction {

    FragmentConsultationBinding binding;
    HomeViewModel sharedViewModel;
    BookConsultation bookConsultation;

    public ConsultationFragment() {
    }

    public static ConsultationFragment newInstance() {
        return new ConsultationFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_consultation, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        sharedViewModel = ViewModelProviders.of(getActivity()).get(HomeViewModel.class);
        // The result is dereferenced on the next lines, so this remote value and its consultants
        // must be present.
        bookConsultation = RemotePrefs.getObject("consultants_list", BookConsultation.class);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recyclerView.setAdapter(new ConsultantsAdapter(bookConsultation.getConsultants(), this));
        // Checked here and again in setUserVisibleHint, because the visibility hint can arrive
        // before or after the views exist.
        if (AppState.isBlocked("CONSULTATION")) {
            show(binding.blockView);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            AnalyticsUtils.logEvent("book_now_homepage");
            AnalyticsUtils.logEvent("page_consultations");
            // The visibility hint can arrive before onCreateView, while binding is still null; any
            // exception from this check is ignored.
            try {
                if (AppState.isBlocked("CONSULTATION")) {
                    show(binding.blockView);
                }
            } catch (Exception e) {

            }
        }
    }


    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void book(Consultant consultant) {
        AnalyticsUtils.logEvent("book_now_coach");
        ConsultationWebActivity.start(getActivity(), getString(R.string.book_your_consultation), consultant.getBookingURL());
        setTransition(R.anim.slide_in_right);
    }

    public void doneBooking(Consultant consultant) {
        Preferences.update("TRIED_BOOKING_CONSULTATION", true);
        // Placeholders are replaced one at a time. A placeholder whose profile value is missing
        // (age of 0 or less, null gender constant, null diabetes type) stays in the text as
        // written. With a null profile, only [HCP_NAME] is replaced.
        String messageTemp = bookConsultation.getMessageTemplate().localize();

        String message = "";
        String whatsAppNumber = "";

        try {
            // If anything here throws, for example because the consultant's name is null, the
            // catch builds a fixed English message from the patient ID and the
            // consultation_variant string.
            message = messageTemp.replace("[HCP_NAME]", consultant.getName());
            if (AppState.getProfile() != null) {
                // The ID placeholder becomes userId-variant; for example, user 42 with variant B
                // gives "42-B".
                message = message.replace("[USER_ID_VARIANT]", AppState.getProfile().getUserId() + "-" + RemotePrefs.getString("consultation_variant"));
                message = message.replace("[USER_NAME]", AppState.getProfile().getFullName());

                if (AppState.getProfile().getAgeYears() > 0) {
                    message = message.replace("[USER_AGE]", "" + AppState.getProfile().getAgeYears());
                }

                // The check uses getGenderConstant(), but the text is filled from getGender().
                if (AppState.getProfile().getGenderConstant() != null) {
                    message = message.replace("[USER_GENDER]", AppState.getProfile().getGender());
                }

                if (AppState.getProfile().getTypeOfDiabetes() != null) {
                    message = message.replace("[USER_DIABETIES_TYPE]", AppState.getProfile().getTypeOfDiabetes());
                }
            }
        } catch (Exception e) {
            message = "Hello,\nI would like to book my consultation with " + consultant.getName() + ".\n\nMy Healthapp ID is " + AppState.getUserInfo().getPatient().getId() + "-" + RemotePrefs.getString("consultation_variant") + ".";
        }

        // The consultant's own phone takes priority; a null or empty one falls back to the shared
        // booking contact.
        if (StringUtil.isNullOrEmpty(consultant.getPhone())) {
            whatsAppNumber = bookConsultation.getBookingContact();
        } else {
            whatsAppNumber = consultant.getPhone();
        }
        // Removes plus signs and spaces, so "+1 555 0100" becomes "15550100".
        whatsAppNumber = whatsAppNumber.replace("+", "").replace(" ", "");
        try {
            // The action is replaced with ACTION_VIEW on the next line. The intent is pinned to
            // one chat app package and carries the URL-encoded message; if startActivity throws,
            // the catch ignores it and nothing opens.
            Intent sendIntent = new Intent("android.intent.action.MAIN");
            sendIntent.setAction(Intent.ACTION_VIEW);
            sendIntent.setPackage("com.whatsapp");
            sendIntent.setData(Uri.parse("https://api.whatsapp.com/send?phone=" + whatsAppNumber + "&text=" + URLEncoder.encode(message, "utf-8")));
            startActivity(sendIntent);
        } catch (Exception e) {
        }
    }

    public void setupDateTimeViews() {
        Calendar calendar = Calendar.getInstance();
        // The earliest selectable day is the current time, so past dates cannot be picked.
        binding.calendarView.setMinDate(calendar.getTimeInMillis());
        binding.calendarView.setOnDateChangeListener(new CalendarView.OnDateChangeListener() {
            @Override
            public void onSelectedDayChange(CalendarView view, int year, int month, int dayOfMonth) {
                // CalendarView months are zero-based, so the first month of a year shows as 0 in
                // this toast.
                Toast.makeText(getActivity(), dayOfMonth + "/" + month + "/" + year, Toast.LENGTH_LONG).show();
            }
        });
    }

    @Override
    public void onSelect(Timeslot timeslot) {

    }
}
