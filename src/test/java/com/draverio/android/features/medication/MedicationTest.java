/*
 * Checks the medication screen. Medicines come from the stub server and land in two lists, current
 * and previous, and an entry without a medicine id is dropped. Tapping a previous medicine opens
 * its image. Rows are read through helpers that first let the main looper run, then flatten a
 * row's texts into one string for comparison.
 */
package com.draverio.android.features.medication;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.draverio.android.R;
import com.draverio.android.TestSession;
import com.draverio.android.data.Constants;
import com.draverio.android.features.common.ImageViewerActivity;
import com.draverio.android.network.Network;
import com.draverio.server.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MedicationTest {

    /**
     * Runs the main looper for 100 ms so the list lays out its rows.
     * findViewHolderForAdapterPosition gives null for a position not yet bound, which would fail
     * here.
     */
    static View row(RecyclerView rv, int i) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    @Test
    public void currentAndPreviousMedicationAreListed() throws Exception {
        TestSession.signIn("medication@example.com");
        // What the care team prescribed: a previous medicine, and an entry without a medicine (left out).
        StubServer.get().add("medications", "{medicationGroupId:1,medicineId:2,medicineName:'Glimepiride',medicineImageUrl:'v1/api/chat/get-file/glim.png',status:1,"
                + "dosageOptions:[{dosageTime:{id:1,time:{en:'Morning',ar:'صباحاً'}},title:{en:'1 tablet',ar:'حبة واحدة'}},"
                + "{dosageTime:{id:3,time:{en:'Night',ar:'ليلاً'}},title:{en:'2 tablets',ar:'حبتان'}}]}");
        // Has no medicineId, so it is expected not to show, leaving one previous row.
        StubServer.get().add("medications", "{medicationGroupId:1,medicineName:'Unknown',status:1,dosageOptions:[]}");

        MedicationActivity a = Robolectric.buildActivity(MedicationActivity.class, new Intent(RuntimeEnvironment.getApplication(), MedicationActivity.class)).setup().get();
        RecyclerView current = a.findViewById(R.id.rvCurrent), previous = a.findViewById(R.id.rvPrevious);
        TestSession.await(() -> previous.getAdapter() != null);
        // The single current row, Metformin, is not added in this test.
        assertEquals(1, current.getAdapter().getItemCount());
        assertEquals(1, previous.getAdapter().getItemCount());
        assertEquals("Metformin", texts(row(current, 0)));
        // A row's texts in layout order: the name, then one text holding each dose as "time:
        // title" on its own line.
        assertEquals("Glimepiride|Morning: 1 tablet\nNight: 2 tablets", texts(row(previous, 0)));

        row(previous, 0).performClick();
        Intent image = shadowOf(a).getNextStartedActivity();
        assertEquals(ImageViewerActivity.class.getName(), image.getComponent().getClassName());
        assertEquals("Glimepiride", image.getStringExtra(Constants.EXTRAS.IMAGE_TITLE));
        // The relative image path is joined to the network base URL.
        assertEquals(Network.getBaseUrl() + "v1/api/chat/get-file/glim.png", image.getStringExtra(Constants.EXTRAS.URL));
    }

    /** The non-empty texts of a row, joined with "|". */
    static String texts(View v) {
        StringBuilder sb = new StringBuilder();
        collect(v, sb);
        return sb.toString();
    }

    /**
     * Walks the view tree depth first and appends each non-empty text, putting "|" only before
     * texts after the first. For a group holding texts "A", "" and "B" the result is "A|B". The
     * loop condition's pattern test makes a plain view run no iterations.
     */
    static void collect(View v, StringBuilder sb) {
        if (v instanceof TextView t && t.getText().length() > 0) sb.append(sb.length() > 0 ? "|" : "").append(t.getText());
        for (int i = 0; v instanceof ViewGroup g && i < g.getChildCount(); i++) collect(g.getChildAt(i), sb);
    }
}
