/*
 * Drives a medicine screen. It keeps a selected day, loads systolic/diastolic readings for one
 * plan week, and builds that day's medication list, marking which medications were taken. Each
 * server call goes through Network.getPatientServices() with an asynchronous Retrofit enqueue, and
 * results are published through MutableLiveData fields. Each successful write refreshes the data
 * it affects: logging, editing or deleting a reading re-runs getWeeklyReadings, and adding or
 * removing a medication log re-runs getMedicationReminders. Changing the day runs
 * getMedicationReminders, which then calls getMedicationAdherence, so the medication list always
 * reflects selectedDay.
 */
package com.draverio.android.features.medicine.adherence;

import androidx.lifecycle.MutableLiveData;

import com.draverio.android.api.PatientServices;
import com.draverio.android.app.AppState;
import com.draverio.android.base.BaseViewModel;
import com.draverio.android.features.medicine.adherence.model.MedicationAdherence;
import com.draverio.android.features.medicine.adherence.model.MedicationLog;
import com.draverio.android.features.reminders.model.MedAppointmentReminders;
import com.draverio.android.model.ActivePlan;
import com.draverio.android.model.ApiSuccessResponse;
import com.draverio.android.model.CurrentPatientPlan;
import com.draverio.android.model.LoggableReading;
import com.draverio.android.model.Profile;
import com.draverio.android.model.Reading;
import com.draverio.android.model.ReadingRequestModel;
import com.draverio.android.model.Unit;
import com.draverio.android.network.Network;
import com.draverio.android.network.NetworkHelper;
import com.draverio.android.utils.AnalyticsUtils;
import com.draverio.android.utils.DateTimeUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MedicineViewModel extends BaseViewModel {

  /**
   * Null means no week was chosen, so getWeekNo falls back to the plan's week number with offset
   * 52.
   */
  private Integer weekNo = null;
  /**
   * Day used for the adherence request date and for filtering medications by weekday or day of
   * month. logReading also stamps readings with it.
   */
  private Calendar selectedDay = Calendar.getInstance();
  /**
   * Nothing in this class fills this list. getSelectedTag only scans whatever entries callers have
   * added to it.
   */
  private final List<LoggableReading> currentTags = new ArrayList<>();
  /**
   * Backing list for chartReadings. setChartReadings refills it in place, so observers keep
   * receiving the same list instance.
   */
  private final List<Reading> readings = new ArrayList<>();

  private MutableLiveData<Calendar> mutableSelectedDay = new MutableLiveData<>();
  private final MutableLiveData<List<Reading>> chartReadings = new MutableLiveData<>();
  private MutableLiveData<Boolean> readingLogged = new MutableLiveData<>();
  private final MutableLiveData<Profile> mProfile = new MutableLiveData<>();
  private final MutableLiveData<List<MedAppointmentReminders.Content>> medicationList = new MutableLiveData<>();

  /**
   * Timestamp sent with new medication logs. updateSelectedDay replaces it with the chosen day at
   * the current hour and minute.
   */
  public Calendar timeOfDay = Calendar.getInstance();

  public void updateSelectedDay(Calendar day) {
    // timeOfDay and selectedDay both end up referencing the same Calendar passed in, so the hour
    // and minute set here also apply to selectedDay, and later changes made through either field
    // show up in both.
    timeOfDay = day;
    Calendar cal = Calendar.getInstance();
    timeOfDay.set(Calendar.HOUR_OF_DAY, cal.get(Calendar.HOUR_OF_DAY));
    timeOfDay.set(Calendar.MINUTE, cal.get(Calendar.MINUTE));
    selectedDay = day;
    mutableSelectedDay.setValue(day);

    // Reloads the medication list for the new day. getMedicationAdherence filters with
    // selectedDay, so that field must already be set by this point.
    getMedicationReminders();
  }

  public void getActivePlanFromAPI() {
    PatientServices patientServices = Network.getPatientServices();
    startLoading();
    patientServices.getActivePlan().enqueue(new Callback<ActivePlan>() {
      @Override
      public void onResponse(Call<ActivePlan> call, Response<ActivePlan> response) {
        stopLoading();

        ActivePlan plan = response.body();
        if (plan != null) {
          // An empty body, for example from an error status, leaves the saved plan unchanged and
          // reports nothing to the user.
          AppState.saveActivePlan(plan);
        }
      }

      @Override
      public void onFailure(Call<ActivePlan> call, Throwable throwable) {
        stopLoading();
      }
    });
  }

  /**
   * Returns the first selected entry in list order, or null if none is selected or the list is
   * empty.
   */
  public LoggableReading getSelectedTag() {
    for (int i = 0; i < currentTags.size(); i++) {
      if (currentTags.get(i).isSelected()) return currentTags.get(i);
    }
    return null;
  }

  void removeReading(Integer readingId) {
    startLoading();
    // Loading stays on after a successful delete. The getWeeklyReadings callback is what calls
    // stopLoading in that case.
    Network.getPatientServices().deleteReading(readingId).enqueue(new Callback<ApiSuccessResponse>() {
      @Override
      public void onResponse(Call<ApiSuccessResponse> call, Response<ApiSuccessResponse> response) {
        ApiSuccessResponse success = response.body();
        if (success != null) {
          getWeeklyReadings();
          AnalyticsUtils.logEvent("bp_removed");
        } else {
          stopLoading();
          showMessage(NetworkHelper.getError(response));
        }
      }

      @Override
      public void onFailure(Call<ApiSuccessResponse> call, Throwable t) {
        stopLoading();
      }
    });
  }

  public void getProfileFromApi() {
    // Does not call startLoading, but both callbacks call stopLoading.
    Network.getPatientServices().getProfile().enqueue(new Callback<Profile>() {
      @Override
      public void onResponse(Call<Profile> call, Response<Profile> response) {
        stopLoading();
        Profile profile = response.body();
        if (profile != null) {
          AppState.saveProfile(profile);
          mProfile.setValue(profile);
        }
      }

      @Override
      public void onFailure(Call<Profile> call, Throwable throwable) {
        stopLoading();
      }
    });
  }

  /**
   * Clears readings right away, before the request returns, so getReadings is empty until
   * setChartReadings runs. This method never calls startLoading itself; callers such as
   * removeReading and setWeekNo rely on its stopLoading.
   */
  public void getWeeklyReadings() {
    readings.clear();
    PatientServices patientServices = Network.getPatientServices();

    long planStart = AppState.getProfile().getPlanStartDate();

    Calendar cal = Calendar.getInstance();
    // 364 days is 52 weeks, so the window base sits 52 weeks before the plan start, at local
    // midnight. Week 1 spans that midnight plus 5 hours up to seven days later at midnight. Week 3
    // shifts both ends by 14 days.
    cal.setTimeInMillis(planStart - (364 * 24 * 60 * 60 * 1000L));
    // Both week boundaries are built from this local start of day, so the window follows the
    // device time zone.
    long planStartDate = DateTimeUtils.getStartOfDay(cal).getTime();

    // Week numbers are 1-based. For example, week 3 gives (3 - 1) * 604,800,000 = 1,209,600,000
    // ms. A week number of 0 or less would move the window before the base.
    long weeksMilliSec = (getWeekNo() - 1) * (7 * 24 * 60 * 60 * 1000L);
    long halfDay = 5 * 60 * 60 * 1000L;

    long today = planStartDate + weeksMilliSec;
    // The lower bound is 5 hours after the week's midnight, while the upper bound stays at
    // midnight seven days later.
    long startTime = today + halfDay;
    long nextWeek = today + (7 * 24 * 60 * 60 * 1000L);

    patientServices.getTimeSpanReadingsWithTypeId(4, startTime, nextWeek, 34).enqueue(new Callback<List<Reading>>() {
      @Override
      public void onResponse(Call<List<Reading>> call, Response<List<Reading>> response) {
        stopLoading();

        List<Reading> readingList = response.body();
        if (readingList != null) {
          // A null body leaves chartReadings at its previous value, so the chart keeps showing the
          // last week.
          setChartReadings(readingList);
        }
      }

      @Override
      public void onFailure(Call<List<Reading>> call, Throwable throwable) {
        stopLoading();
      }
    });
  }

  public void setChartReadings(List<Reading> temp) {
    // Reverses the caller's list in place before copying it, so the list passed in ends up
    // reordered.
    Collections.reverse(temp);
    readings.clear();
    readings.addAll(temp);
    chartReadings.setValue(readings);
  }

  public int getWeekNo() {
    CurrentPatientPlan plan = AppState.getCurrentPlan();
    // Reads AppState.getCurrentPlan() on every call when no week is set, so a current plan must
    // already be stored.
    return weekNo == null ? plan.getWeekNumberWithOffset(52) : weekNo;
  }

  public void setWeekNo(int weekNo) {
    // Weeks after the current plan week are ignored. Lower values are accepted without a check.
    if (weekNo <= AppState.getCurrentPlan().getWeekNumberWithOffset(52)) {
      this.weekNo = weekNo;
      getWeeklyReadings();
    }
  }

  public void setReadingLogged(Boolean logged) {
    readingLogged.setValue(logged);
  }

  public void logReading(double systolic, double diastolic) {
    // Only hour and minute come from the current time. Seconds and milliseconds keep whatever
    // selectedDay already held.
    Calendar cal = Calendar.getInstance();
    selectedDay.set(Calendar.HOUR_OF_DAY, cal.get(Calendar.HOUR_OF_DAY));
    selectedDay.set(Calendar.MINUTE, cal.get(Calendar.MINUTE));

    // The reading always uses Unit.mmHg and the same two fixed numbers as the weekly query and
    // editReadingReading, so logged readings match that query.
    LoggableReading reading = new LoggableReading(systolic, diastolic, Unit.mmHg, 34, 4);
    // Because of the aliasing in updateSelectedDay, the hour and minute set above also change
    // timeOfDay.
    reading.setReadingTimestamp(selectedDay.getTimeInMillis());
    PatientServices patientServices = Network.getPatientServices();
    startLoading();
    patientServices.logReading(new ReadingRequestModel(reading)).enqueue(new Callback<JSONObject>() {
      @Override
      public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
        stopLoading();
        JSONObject success = response.body();
        if (success != null) {
          getWeeklyReadings();
          AnalyticsUtils.logEvent("bp_logged");
          AnalyticsUtils.logEvent("active_engagement");
          setReadingLogged(true);
        } else {
          showMessage(NetworkHelper.getError(response));
        }
      }

      @Override
      public void onFailure(Call<JSONObject> call, Throwable throwable) {
        stopLoading();
      }
    });
  }

  public void editReadingReading(Reading reading) {
    // Only the two values are rebuilt. The id and timestamp are copied from the original reading,
    // so the edit updates that same reading at its original time.
    LoggableReading editedReading = new LoggableReading(reading.getValue(), reading.getValueTwo(), Unit.mmHg, 34, 4);
    editedReading.setId(reading.getId());
    editedReading.setReadingTimestamp(reading.getReadingTimestamp());
    PatientServices patientServices = Network.getPatientServices();
    startLoading();
    patientServices.updateReading(editedReading).enqueue(new Callback<JSONObject>() {
      @Override
      public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
        stopLoading();
        JSONObject success = response.body();
        if (success != null) {
          getWeeklyReadings();
          AnalyticsUtils.logEvent("bp_updated");
          setReadingLogged(true);
        } else {
          showMessage(NetworkHelper.getError(response));
        }
      }

      @Override
      public void onFailure(Call<JSONObject> call, Throwable throwable) {
        stopLoading();
      }
    });
  }

//  Medications
  public void getMedicationReminders() {
    startLoading();

    // The chain continues only when the body has a non-null reminder list. A null body shows the
    // server error and does not update medicationList.
    Network.getPatientServices().getReminders(AppState.getPatientId(), "REMINDER_MEDICATION").enqueue(new Callback<MedAppointmentReminders>() {
      @Override
      public void onResponse(Call<MedAppointmentReminders> call, Response<MedAppointmentReminders> response) {
        stopLoading();
        MedAppointmentReminders remindersResponse = response.body();
        if (remindersResponse != null && remindersResponse.getReminders() != null) {

          getMedicationAdherence(remindersResponse.getReminders());

        } else {
          showMessage(NetworkHelper.getError(response));
        }
      }

      @Override
      public void onFailure(Call<MedAppointmentReminders> call, Throwable t) {
        stopLoading();
      }
    });
  }

  public void addMedication(MedAppointmentReminders.Content med) {
    startLoading();

    // Uses timeOfDay, not the current time, so a log for a past day is recorded at that day's date
    // with the current hour and minute.
    MedicationLog medicationLog = new MedicationLog(timeOfDay.getTimeInMillis(), med.getId());

    Network.getPatientServices().addMedication(medicationLog).enqueue(new Callback<ApiSuccessResponse>() {
      @Override
      public void onResponse(Call<ApiSuccessResponse> call, Response<ApiSuccessResponse> response) {
        stopLoading();
        ApiSuccessResponse responseS = response.body();
        if (responseS != null && responseS.getSuccess()) {
          // Refetching reminders repeats the adherence lookup, so the new log's adherence id and
          // selected flag are applied to the list again.
          getMedicationReminders();
        } else {
          showMessage(NetworkHelper.getError(response));
        }
      }

      @Override
      public void onFailure(Call<ApiSuccessResponse> call, Throwable t) {
        stopLoading();
      }
    });
  }

  public void removeMedication(MedAppointmentReminders.Content med) {

    startLoading();

    // Uses the adherence id set by getMedicationAdherence, so it only applies to medications that
    // were marked as taken in the current list.
    Network.getPatientServices().removeMedication(med.getAdherenceId()).enqueue(new Callback<ApiSuccessResponse>() {
      @Override
      public void onResponse(Call<ApiSuccessResponse> call, Response<ApiSuccessResponse> response) {
        stopLoading();
        ApiSuccessResponse responseS = response.body();
        if (responseS != null && responseS.getSuccess()) {
          getMedicationReminders();
        } else {
          showMessage(NetworkHelper.getError(response));
        }
      }

      @Override
      public void onFailure(Call<ApiSuccessResponse> call, Throwable t) {
        stopLoading();
      }
    });
  }

  public void getMedicationAdherence(List<MedAppointmentReminders.Content> medicationList) {
    startLoading();

    // The date string is taken from selectedDay when the request is sent, but the filter below
    // reads selectedDay when the response arrives.
    Network.getPatientServices()
            .getMedicationAdherence(DateTimeUtils.formatDateAsString(selectedDay.getTimeInMillis()), AppState.getPatientId())
            .enqueue(new Callback<List<MedicationAdherence>>() {
              @Override
              public void onResponse(Call<List<MedicationAdherence>> call, Response<List<MedicationAdherence>> response) {
                stopLoading();

                List<MedicationAdherence> adherence = response.body();

                if (adherence != null) {

                  // Keep only the medications scheduled for the selected day
                  for (int i = 0; i < medicationList.size(); i++) {

                    // Filters the caller's list in place. After each removal, i-- moves the index
                    // back so the item that shifted into slot i is still checked. Frequencies
                    // other than WEEKLY, MONTHLY and CUSTOM are kept for every day.
                    if (medicationList.get(i).getFrequency().equals("WEEKLY")) {
                      Calendar cal = Calendar.getInstance();
                      cal.setTimeInMillis(medicationList.get(i).getRemindDate());
                      if (cal.get(Calendar.DAY_OF_WEEK) != selectedDay.get(Calendar.DAY_OF_WEEK)) {
                        medicationList.remove(i);
                        i--;
                      }
                    } else if (medicationList.get(i).getFrequency().equals("MONTHLY")) {
                      Calendar cal = Calendar.getInstance();
                      cal.setTimeInMillis(medicationList.get(i).getRemindDate());
                      // A monthly medication whose remind date is on the 31st is dropped in every
                      // month that has no 31st.
                      if (cal.get(Calendar.DAY_OF_MONTH) != selectedDay.get(Calendar.DAY_OF_MONTH)) {
                        medicationList.remove(i);
                        i--;
                      }
                    } else if (medicationList.get(i).getFrequency().equals("CUSTOM")) {
                      // Integer.parseInt does not trim, so each comma-separated entry must be a
                      // bare digit string. For example, "1,3" becomes 2 and 4, which are
                      // Calendar.MONDAY and Calendar.WEDNESDAY.
                      String[] custom = medicationList.get(i).getCustom().split(",");
                      boolean keep = false;
                      for (String day : custom) {
                        // "7" maps to Calendar.SUNDAY, other values are shifted by one
                        int c = day.equals("7") ? 1 : Integer.parseInt(day) + 1;
                        if (c == selectedDay.get(Calendar.DAY_OF_WEEK)) {
                          keep = true;
                          break;
                        }
                      }
                      if (!keep) {
                        medicationList.remove(i);
                        i--;
                      }
                    }

                  }

                  for (MedAppointmentReminders.Content medReminder : medicationList) {
                    for (MedicationAdherence ad : adherence) {
                      // Only adherence entries with status 1 mark a medication as taken. If more
                      // than one entry matches, the last one's id is kept.
                      if (medReminder.getId() == ad.getReminderId() && ad.getStatus() == 1) {
                        medReminder.setAdherenceId(ad.getId());
                        medReminder.setSelected(true);
                      }
                    }
                  }

                  // Publishes the same list object that was passed in and filtered above, rather
                  // than a copy.
                  MedicineViewModel.this.medicationList.setValue(medicationList);
                } else {
                  showMessage(NetworkHelper.getError(response));
                }
              }

              @Override
              public void onFailure(Call<List<MedicationAdherence>> call, Throwable t) {
                stopLoading();
              }
            });

  }
//  Medications end

  public MutableLiveData<List<Reading>> getChartReadings() {
    return chartReadings;
  }


  public Calendar getCurrentDay() {
    // Returns the live Calendar, so changes made by the caller affect later requests and, through
    // the shared reference, timeOfDay.
    return selectedDay;
  }


  public List<LoggableReading> getCurrentTags() {
    return currentTags;
  }

  public MutableLiveData<List<MedAppointmentReminders.Content>> getMedicationList() {
    return medicationList;
  }

  public MutableLiveData<Profile> getProfile() {
    return mProfile;
  }

  public MutableLiveData<Boolean> getReadingLogged() {
    return readingLogged;
  }

  public List<Reading> getReadings() {
    return readings;
  }

  public MutableLiveData<Calendar> getSelectedDay() {
    return mutableSelectedDay;
  }
}
