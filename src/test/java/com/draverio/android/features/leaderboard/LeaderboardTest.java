/*
 * Drives the leaderboard screen against the stub server. A signed-in user logs readings through
 * the network client, then the screen is started and its rank card, ranking list, badges and
 * period buttons are checked. Each reading is expected to be worth 10 points, so the totals shown
 * reveal which readings each period counted.
 */
package com.draverio.android.features.leaderboard;

import static com.draverio.android.features.food.Ui.row;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;

import com.draverio.android.R;
import com.draverio.android.TestSession;
import com.draverio.android.features.food.Ui;
import com.draverio.android.model.LoggableReading;
import com.draverio.android.model.ReadingRequestModel;
import com.draverio.android.model.Unit;
import com.draverio.android.network.Network;
import com.draverio.server.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class LeaderboardTest {
    @Test
    public void showsMyRankAndBadges() throws Exception {
        // One badge needing one reading, so the single reading logged below earns it once, as the
        // count at the end expects.
        StubServer.get().add("badges", "{name:{en:'First log',ar:'أول تسجيل'},description:{en:'Log once',ar:'سجل مرة'},readingsNeeded:1}");
        TestSession.signIn("leader@example.com");
        LoggableReading walk = new LoggableReading(30, 2, 14, Unit.MINUTES);
        walk.setReadingTimestamp(System.currentTimeMillis());
        // execute() runs the call and waits for it, so the reading is stored before the screen is
        // started.
        Network.getPatientServices().logReading(new ReadingRequestModel(walk)).execute();

        LeaderboardActivity a = Ui.start(LeaderboardActivity.class);
        // The card is looked up twice because it may not exist yet; the texts below are read only
        // once it is visible.
        TestSession.await(() -> Ui.find(a, R.id.cardMyRank) != null && Ui.find(a, R.id.cardMyRank).getVisibility() == View.VISIBLE);
        assertEquals("Test User", Ui.text(a, R.id.tvName));
        // The initials are the first letters of the two name parts: "Test User" gives "TU".
        assertEquals("TU", Ui.text(a, R.id.tvInitials));
        assertEquals("10", Ui.text(a, R.id.tvCurrentPoints));
        TestSession.await(() -> row((ViewGroup) Ui.find(a, R.id.recyclerView), "Test User") != null);

        // Opening the badges card fills a second list, with the id recycler_view, separate from
        // the ranking list's recyclerView.
        Ui.find(a, R.id.cardBadges).performClick();
        TestSession.await(() -> row((ViewGroup) Ui.find(a, R.id.recycler_view), "First log") != null);
        assertEquals("Received 1 times", Ui.text(a, R.id.tvBadgeCount));
    }

    /**
     * Logs one 20-minute reading at the given time and waits for the call, so it is stored before
     * the screen loads.
     */
    static void reading(long at) throws Exception {
        LoggableReading walk = new LoggableReading(20, 2, 14, Unit.MINUTES);
        walk.setReadingTimestamp(at);
        Network.getPatientServices().logReading(new ReadingRequestModel(walk)).execute();
    }

    @Test
    public void eachPeriodCountsItsOwnPoints() throws Exception {
        TestSession.signIn("leader-periods@example.com");
        Calendar lastMonth = Calendar.getInstance();
        lastMonth.add(Calendar.MONTH, -1);
        // Day 15 keeps this reading, and the one an hour later, inside last month whatever today's
        // date and time, away from month ends.
        lastMonth.set(Calendar.DATE, 15);
        reading(System.currentTimeMillis());
        reading(lastMonth.getTimeInMillis());
        reading(lastMonth.getTimeInMillis() + 3_600_000L);

        LeaderboardActivity a = Ui.start(LeaderboardActivity.class);
        // One reading this month, two last month and three in all: at 10 points each the periods
        // should show 10, 20 and 30.
        TestSession.await(() -> "10".equals(Ui.text(a, R.id.tvCurrentPoints)));
        Ui.find(a, R.id.rbLastMonth).performClick();
        TestSession.await(() -> "20".equals(Ui.text(a, R.id.tvCurrentPoints)));
        Ui.find(a, R.id.rbAllTime).performClick();
        TestSession.await(() -> "30".equals(Ui.text(a, R.id.tvCurrentPoints)));
    }
}
