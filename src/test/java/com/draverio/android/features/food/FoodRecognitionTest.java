/*
 * Robolectric tests of logging a dinner from a photo. A test registers an "imageDishes" entry in
 * StubServer that maps the SHA-256 of some image bytes to dish ids. `dinnerPhoto` then opens the
 * dinner of a planned user, chooses the gallery, and `pickPhoto` answers the app's content request
 * with a file of those bytes. The tests go on to confirm foods, set quantities, and check the post
 * stored for the user. A photo whose bytes have no entry is still sent for recognition and logged
 * without a meal description.
 */
package com.draverio.android.features.food;

import static com.draverio.android.features.food.Ui.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.draverio.android.R;
import com.draverio.android.TestSession;
import com.draverio.server.StubServer;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.HexFormat;
import java.util.List;

/**
 * Runs under Robolectric; each test uses its own user, so the posts lists stay separate.
 */
@RunWith(RobolectricTestRunner.class)
public class FoodRecognitionTest {
    /** Picks a photo for the meal: the gallery's answer to the app's request, carrying a file with these bytes. */
    static void pickPhoto(FoodActivity a, byte[] image) throws Exception {
        // The image is written to the app's cache directory, so the returned URI points to a real
        // file the app can read.
        File f = new File(a.getCacheDir(), "dinner.jpg");
        Files.write(f.toPath(), image);
        // getNextStartedActivityForResult consumes the request, so it must already be pending when
        // this is called.
        ShadowActivity.IntentForResult req = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, req.intent.getAction());
        // The answer is delivered for the same Intent the app sent, carrying a file URI as the
        // picked content.
        shadowOf(a).receiveResult(req.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(f)));
    }

    /** Opens the dinner of a planned user's food screen and picks a photo with these bytes for it. */
    static FoodActivity dinnerPhoto(String email, byte[] image) throws Exception {
        FoodActivityTest.planUser(email);
        FoodActivity a = Ui.start(FoodActivity.class);
        TestSession.await(() -> row(a.findViewById(R.id.recyclerViewTrack), "Add dinner") != null);
        row(a.findViewById(R.id.recyclerViewTrack), "Add dinner").performClick();
        // The choice dialog is the latest one shown after tapping the row.
        ShadowDialog.getLatestDialog().findViewById(R.id.chooseFromGallery).performClick();
        pickPhoto(a, image);
        return a;
    }

    @Test
    public void logsADinnerFromItsPhoto() throws Exception {
        String email = "food-photo@example.com";
        byte[] image = "a photo of grilled chicken with salad".getBytes();
        // The key is the lowercase hex SHA-256 of the exact bytes later written as the photo, so
        // the entry matches only that photo.
        String sha = HexFormat.of().formatHex(MessageDigest.getInstance("SHA-256").digest(image));
        StubServer.get().add("imageDishes", "{sha256:'" + sha + "',dishIds:[2,3]}");
        FoodActivity a = dinnerPhoto(email, image);

        TestSession.await(() -> row(a.findViewById(R.id.recyclerView), "Salad") != null);
        // No food is confirmed yet, so next only shows a toast.
        a.findViewById(R.id.btnNext).performClick();
        assertEquals("Please confirm the food first.", ShadowToast.getTextOfLatestToast());
        // Only Grilled Chicken is confirmed; Salad stays unconfirmed and must not be logged.
        row(a.findViewById(R.id.recyclerView), "Grilled Chicken").performClick();
        a.findViewById(R.id.btnNext).performClick();
        TestSession.await(() -> a.findViewById(R.id.lytFoodQuantity).getVisibility() == View.VISIBLE
                && row(a.findViewById(R.id.recyclerViewQuantity), "Grilled Chicken") != null);
        EditText grams = row(a.findViewById(R.id.recyclerViewQuantity), "Grilled Chicken").findViewById(R.id.etValue);
        grams.setText("80");
        // the row is bound again, as when it scrolls out of view and back: it keeps the quantity typed
        RecyclerView quantities = a.findViewById(R.id.recyclerViewQuantity);
        quantities.getAdapter().notifyDataSetChanged();
        // notifyDataSetChanged rebinds every row; the wait lasts until layout has finished and the
        // row exists again.
        TestSession.await(() -> !quantities.isLayoutRequested() && row(quantities, "Grilled Chicken") != null);
        assertEquals("80", ((EditText) row(quantities, "Grilled Chicken").findViewById(R.id.etValue)).getText().toString());
        // A quantity of 0 is refused with a toast.
        grams.setText("0");
        a.findViewById(R.id.btnNext).performClick();
        assertEquals("Please confirm the quantity.", ShadowToast.getTextOfLatestToast());
        grams.setText("100");
        a.findViewById(R.id.btnNext).performClick();
        Ui.awaitWhileTimePasses(() -> a.findViewById(R.id.tvAddMoreFood) != null);

        List<JsonObject> posts = StubServer.get().userList(email, "posts");
        // The post is complete once its single thumbnail is stored.
        TestSession.await(() -> posts.size() == 1 && posts.get(0).getAsJsonArray("thumbnails").size() == 1);
        JsonObject post = posts.get(0);
        assertEquals("DINNER", post.get("postType").getAsString());
        assertTrue(post.get("logMeal").getAsString().contains("grilled chicken"));
        // The description holds only the confirmed food.
        assertTrue(!post.get("logMeal").getAsString().contains("salad"));
        // The test expects 100 g of grilled chicken to count as 165 calories.
        assertEquals(165, post.get("calories").getAsInt());
    }

    @Test
    public void eachFoodStartsWithTheQuantityOfItsOwnGroup() throws Exception {
        byte[] image = "a photo of rice with a side salad".getBytes();
        String sha = HexFormat.of().formatHex(MessageDigest.getInstance("SHA-256").digest(image));
        StubServer.get().add("imageDishes", "{sha256:'" + sha + "',dishIds:[1,3]}");
        FoodActivity a = dinnerPhoto("food-photo-groups@example.com", image);

        TestSession.await(() -> row(a.findViewById(R.id.recyclerView), "Salad") != null);
        row(a.findViewById(R.id.recyclerView), "Rice").performClick();
        row(a.findViewById(R.id.recyclerView), "Salad").performClick();
        a.findViewById(R.id.btnNext).performClick();
        RecyclerView quantities = a.findViewById(R.id.recyclerViewQuantity);
        TestSession.await(() -> a.findViewById(R.id.lytFoodQuantity).getVisibility() == View.VISIBLE
                && row(quantities, "Rice") != null && row(quantities, "Salad") != null);
        // rice (rice and grains) starts at a third of a cup (shown as 0.3), salad (salads) at one cup
        assertEquals("0.3", ((EditText) row(quantities, "Rice").findViewById(R.id.etValue)).getText().toString());
        assertEquals("1", ((EditText) row(quantities, "Salad").findViewById(R.id.etValue)).getText().toString());
        // Ui.settle runs before the test ends, so work still pending from this screen finishes
        // first.
        Ui.settle();
    }

    @Test
    public void aPhotoThatIsNotRecognizedIsLoggedAsItIs() throws Exception {
        String email = "food-photo-empty@example.com";
        // Only requests logged after this index are checked.
        int sent = StubServer.get().log.size();
        // No entry is registered for an empty photo in this test, so recognition finds nothing.
        FoodActivity a = dinnerPhoto(email, new byte[0]);
        // With nothing recognized there are no foods to confirm, and the log screen opens
        // directly.
        TestSession.await(() -> a.findViewById(R.id.tvAddMoreFood) != null);
        List<JsonObject> posts = StubServer.get().userList(email, "posts");
        TestSession.await(() -> posts.size() == 1 && posts.get(0).getAsJsonArray("thumbnails").size() == 1);
        assertEquals("DINNER", posts.get(0).get("postType").getAsString());
        // The post has no logMeal field at all, rather than an empty one.
        assertTrue(!posts.get(0).has("logMeal"));
        // The recognition request is still sent; only its empty result skips the confirm step.
        assertTrue(StubServer.get().log.subList(sent, StubServer.get().log.size()).contains("POST ext/api.logmeal.es/v2/recognition/complete"));
    }
}
