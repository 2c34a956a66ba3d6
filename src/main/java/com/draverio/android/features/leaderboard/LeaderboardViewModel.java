/*
 * Fetches leaderboard data for the leaderboard screens and publishes it through three live data
 * holders: the ranked list, the user's own rank and the badge list. Each dated fetch turns a
 * period choice into a from and to date pair. Every fetch starts loading, enqueues a network call
 * and stops loading on either outcome before posting. The user's rank is set to null on failure.
 * The two lists keep their previous value when a call fails or returns no body.
 */
package com.draverio.android.features.leaderboard;

import androidx.lifecycle.MutableLiveData;

import com.draverio.android.base.BaseViewModel;
import com.draverio.android.features.leaderboard.model.LeaderboardBadge;
import com.draverio.android.features.leaderboard.model.LeaderboardRank;
import com.draverio.android.network.Network;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LeaderboardViewModel extends BaseViewModel {

    /**
     * Updated with setValue inside Retrofit callbacks, which Retrofit delivers on the main thread
     * on Android, as setValue requires.
     */
    private final MutableLiveData<List<LeaderboardRank>> mLeaderboardList = new MutableLiveData<>();
    private final MutableLiveData<List<LeaderboardBadge>> mLeaderboardBadgeList = new MutableLiveData<>();
    private final MutableLiveData<LeaderboardRank> myRank = new MutableLiveData<>();

    public static enum LeaderboardType {
        CURRENT,
        LAST_MONTH,
        ALL_TIME
    }

    /**
     * Requests the user's rank for the period. A null body and a failure both set null, which the
     * fragment reads as a signal to hide its rank card.
     */
    public void getMyRankFromAPI(LeaderboardType leaderboardType) {
        String[] dates = getDateRange(leaderboardType);
        String from = dates[0], to = dates[1];

        // This start is paired with one stopLoading call in whichever callback runs. A period
        // change in the fragment starts two such requests at once.
        startLoading();
        Network.getPatientServices().getMyRank(from, to).enqueue(new Callback<LeaderboardRank>() {
            @Override
            public void onResponse(Call<LeaderboardRank> call, Response<LeaderboardRank> response) {
                stopLoading();
                LeaderboardRank rank = response.body();
                if (rank != null) {
                    myRank.setValue(rank);
                } else {
                    myRank.setValue(null);
                }
            }

            @Override
            public void onFailure(Call<LeaderboardRank> call, Throwable t) {
                stopLoading();
                myRank.setValue(null);
            }
        });
    }

    /**
     * Requests the ranked list for the period. Only a non-null body is posted. A failure or empty
     * body leaves the last list in place, so the screen can keep showing the previously loaded
     * period.
     */
    public void getLeaderboardFromAPI(LeaderboardType leaderboardType) {
        String[] dates = getDateRange(leaderboardType);
        String from = dates[0], to = dates[1];

        startLoading();
        Network.getPatientServices().getLeaderboard(from, to).enqueue(new Callback<List<LeaderboardRank>>() {
            @Override
            public void onResponse(Call<List<LeaderboardRank>> call, Response<List<LeaderboardRank>> response) {
                stopLoading();
                List<LeaderboardRank> list = response.body();
                if (list != null) {
                    mLeaderboardList.setValue(list);
                }
            }

            @Override
            public void onFailure(Call<List<LeaderboardRank>> call, Throwable t) {
                stopLoading();
            }
        });
    }

    /**
     * Returns {from, to} as yyyy-MM-dd strings, formatted with ASCII digits.
     */
    public static String[] getDateRange(LeaderboardType leaderboardType) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        Calendar calendar = Calendar.getInstance();

        String from, to;

        // Worked cases: CURRENT on the 17th of a month gives the 1st of that month through today.
        // LAST_MONTH gives the first through the last day of the previous month. ALL_TIME runs
        // from a fixed start date through today. The default repeats the CURRENT rule.
        switch (leaderboardType) {
            case CURRENT:
                calendar.set(Calendar.DATE, 1);
                from = formatter.format(calendar.getTime());
                to = formatter.format(System.currentTimeMillis());
                break;

            case LAST_MONTH:
                // The month is moved back before the day is set. On a 31st, Calendar clamps the
                // day into the shorter previous month, and setting day 1 afterward gives the same
                // start either way.
                calendar.add(Calendar.MONTH, -1);
                calendar.set(Calendar.DATE, 1);
                from = formatter.format(calendar.getTime());
                // getActualMaximum follows the real month length, for example 30 for a 30-day
                // month and 29 for February in a leap year.
                calendar.set(Calendar.DATE, calendar.getActualMaximum(Calendar.DATE));
                to = formatter.format(calendar.getTime());
                break;

            case ALL_TIME:
                to = formatter.format(System.currentTimeMillis());
                from = "2024-10-01";
                break;

            default:
                calendar.set(Calendar.DATE, 1);
                from = formatter.format(calendar.getTime());
                to = formatter.format(System.currentTimeMillis());
                break;
        }
        return new String[]{from, to};
    }

    /**
     * Badges take no date range. Only a non-null body is posted; a failure or empty body leaves
     * the previous badge list.
     */
    public void getBadgesFromAPI() {
        startLoading();
        Network.getPatientServices().getBadges().enqueue(new Callback<List<LeaderboardBadge>>() {
            @Override
            public void onResponse(Call<List<LeaderboardBadge>> call, Response<List<LeaderboardBadge>> response) {
                stopLoading();
                List<LeaderboardBadge> list = response.body();
                if (list != null) {
                    mLeaderboardBadgeList.setValue(list);
                }
            }

            @Override
            public void onFailure(Call<List<LeaderboardBadge>> call, Throwable t) {
                stopLoading();
            }
        });
    }

    public MutableLiveData<List<LeaderboardBadge>> getLeaderboardBadgeList() {
        return mLeaderboardBadgeList;
    }

    public MutableLiveData<List<LeaderboardRank>> getLeaderboardList() {
        return mLeaderboardList;
    }

    /**
     * Returned as mutable live data, so callers could write to it; the fragments shown only
     * observe it.
     */
    public MutableLiveData<LeaderboardRank> getMyRank() {
        return myRank;
    }
}
