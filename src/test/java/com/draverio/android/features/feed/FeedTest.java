/*
 * Exercises the community feed tab of the home screen against StubServer. Posts and comments are
 * stored on the server, either directly or through the app's own service calls, before the screens
 * are opened. Each screen is then built by hand from the intent the previous one started, with its
 * result delivered manually. TestSession.await polls the views until server answers arrive, and
 * the logged helper checks the server's request log for the like and delete calls. The find helper
 * returns the first TextView in a row.
 */
package com.draverio.android.features.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.draverio.android.R;
import com.draverio.android.TestSession;
import com.draverio.android.app.AppState;
import com.draverio.android.features.feed.model.FeedItem;
import com.draverio.android.features.feed.model.FeedPostComment;
import com.draverio.android.features.home.HomeActivity;
import com.draverio.android.features.home.HomeDashboardTest;
import com.draverio.android.network.Network;
import com.draverio.server.StubServer;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The community feed tab: write a post, see it, like it, comment on it and delete it. */
@RunWith(RobolectricTestRunner.class)
public class FeedTest {
    @Test
    public void postIsPublishedLikedAndCommented() throws Exception {
        HomeDashboardTest.signInWithProfile("feed@example.com");
        // The other member's post is stored before the home screen starts, so the feed's first
        // answer already lists it; createdAt is the current time in milliseconds.
        StubServer.get().add("feed", "{userId:1,userFullName:'Other Member',content:'Hello all',categoryId:1,categoryName:{en:'General',ar:'عام'},"
                + "status:1,createdAt:" + System.currentTimeMillis() + ",likes:[]}");
        HomeActivity home = HomeDashboardTest.startHome();
        Application app = home.getApplication();
        ((ViewGroup) home.findViewById(R.id.bottomTabs)).getChildAt(2).performClick();
        View feed = null;
        // The FeedFragment's view is taken from the fragments the home screen holds; tab copies it
        // because the lambdas below need a variable that is never reassigned.
        for (Fragment f : home.getSupportFragmentManager().getFragments()) if (f instanceof FeedFragment) feed = f.getView();
        View tab = feed;
        // the tab's first feed answer (asked for when the home screen was built) comes in first: arriving after the
        // reload that follows the post, it would put back the list from before the post
        TestSession.await(() -> ((RecyclerView) tab.findViewById(R.id.recyclerView)).getAdapter() != null);

        shadowOf(app).clearNextStartedActivities();
        tab.findViewById(R.id.post_text).performClick();
        // The tab starts the post screen for a result through its activity, so the request is read
        // from the home activity's shadow; peek leaves it in place.
        Intent postIntent = shadowOf(home).peekNextStartedActivityForResult().intent;
        assertEquals(FeedPostActivity.class.getName(), postIntent.getComponent().getClassName());
        FeedPostActivity post = Robolectric.buildActivity(FeedPostActivity.class, postIntent).setup().get();
        TextView category = post.findViewById(R.id.category_label);
        TestSession.await(() -> category.getText().toString().equals("General"));
        post.findViewById(R.id.btnSubmit).performClick(); // empty: nothing is sent
        ((EditText) post.findViewById(R.id.etPostText)).setText("Walked 8000 steps today");
        post.findViewById(R.id.btnSubmit).performClick();
        // Submitting with text finishes the screen once the post is sent, and the result code is
        // RESULT_OK.
        TestSession.await(post::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(post).getResultCode());
        // A hand-built activity does not pass its result back to home, so the test delivers it,
        // and that delivery is what the tab reacts to with a reload.
        shadowOf(home).receiveResult(postIntent, Activity.RESULT_OK, new Intent());

        RecyclerView list = tab.findViewById(R.id.recyclerView);
        // The new post is expected in the first row, above the other member's older post.
        TestSession.await(() -> list.getChildCount() > 0
                && ((TextView) list.getChildAt(0).findViewById(R.id.tvContent)).getText().toString().equals("Walked 8000 steps today"));
        View row = list.getChildAt(0);
        assertEquals("Test User", ((TextView) row.findViewById(R.id.tvUserName)).getText().toString());
        // Liking sends a PUT to the like endpoint, after which the row shows a count of 1.
        row.findViewById(R.id.like_section).performClick();
        TestSession.await(() -> logged("PUT v1/api/patients/feed-post/like/"));
        assertEquals("1", ((TextView) list.getChildAt(0).findViewById(R.id.reactions)).getText().toString());

        // "My Posts" leaves out the other member's post
        assertTrue(list.getAdapter().getItemCount() >= 2);
        RecyclerView categories = tab.findViewById(R.id.rvCategory);
        TestSession.await(() -> categories.getChildCount() > 1); // the tab's own categories answer, not awaited so far
        // Child 1 of the category list is the My Posts filter; find takes its first TextView.
        assertEquals("My Posts", ((TextView) find(categories.getChildAt(1))).getText().toString());
        categories.getChildAt(1).performClick();
        // Only the signed-in user's own post remains, so the list shrinks to one row.
        TestSession.await(() -> list.getAdapter().getItemCount() == 1);

        list.getChildAt(0).performClick();
        // The row opens the detail screen with a plain start, which is read from the application's
        // shadow.
        Intent detailIntent = shadowOf(app).getNextStartedActivity();
        FeedPostDetailActivity detail = Robolectric.buildActivity(FeedPostDetailActivity.class, detailIntent).setup().get();
        ((EditText) detail.findViewById(R.id.etComment)).setText("Well done");
        detail.findViewById(R.id.btnSubmit).performClick();
        RecyclerView comments = detail.findViewById(R.id.recyclerView);
        TestSession.await(() -> comments.getChildCount() > 0);
        assertEquals("Well done", ((TextView) comments.getChildAt(0).findViewById(R.id.tvContent)).getText().toString());
        // the field is cleared by the comment's own answer; the list may have been filled first by the screen's
        // opening load, when the server answered that one after storing the comment
        TestSession.await(() -> ((EditText) detail.findViewById(R.id.etComment)).length() == 0);
        assertEquals("", ((EditText) detail.findViewById(R.id.etComment)).getText().toString());

        // the author may delete the post, after confirming
        View delete = list.getChildAt(0).findViewById(R.id.ivDelete);
        // The delete icon is visible because the signed-in user wrote this post.
        assertEquals(View.VISIBLE, delete.getVisibility());
        delete.performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(AlertDialog.BUTTON_NEGATIVE).performClick(); // "Yes"
        // Confirming sends a DELETE for the post, which the request log records.
        TestSession.await(() -> logged("DELETE v1/api/patients/feed-post/"));
    }

    @Test
    public void postDetailCountsTheCommentsStoredForThePost() throws Exception {
        HomeDashboardTest.signInWithProfile("feed-count@example.com");
        // add returns the stored object, and its id becomes the post id of both comments.
        int post = StubServer.get().add("feed", "{userId:1,userFullName:'Other Member',content:'Count me',categoryId:1,categoryName:{en:'General',ar:'عام'},"
                + "status:1,createdAt:" + System.currentTimeMillis() + ",likes:[]}").get("id").getAsInt();
        for (String text : new String[]{"First", "Second"}) {
            FeedPostComment c = new FeedPostComment();
            c.setPostId(post);
            c.setContent(text);
            // Each comment is sent through the app's own service call and executed synchronously,
            // so both are stored before the home screen opens.
            Network.getPatientServices().addFeedPostComment(c).execute();
        }
        HomeActivity home = HomeDashboardTest.startHome();
        ((ViewGroup) home.findViewById(R.id.bottomTabs)).getChildAt(2).performClick();
        View tab = null;
        for (Fragment f : home.getSupportFragmentManager().getFragments()) if (f instanceof FeedFragment) tab = f.getView();
        RecyclerView list = tab.findViewById(R.id.recyclerView);
        TestSession.await(() -> list.getChildCount() > 0
                && ((TextView) list.getChildAt(0).findViewById(R.id.tvContent)).getText().toString().equals("Count me"));
        // Earlier starts are cleared so getNextStartedActivity below returns the detail screen
        // that the row opens.
        shadowOf(home.getApplication()).clearNextStartedActivities();
        list.getChildAt(0).performClick();
        FeedPostDetailActivity detail = Robolectric.buildActivity(FeedPostDetailActivity.class, shadowOf(home.getApplication()).getNextStartedActivity()).setup().get();
        // The count reflects the two comments stored for this post.
        assertEquals("2 comments", ((TextView) detail.findViewById(R.id.commentsCount)).getText().toString());
    }

    @Test
    public void anAnonymousPostOpensWithoutItsAuthor() throws Exception {
        HomeDashboardTest.signInWithProfile("feed-anonymous@example.com");
        AppState.saveProfile(Network.getPatientServices().getProfile().execute().body());
        // stored as the server stores a post sent anonymously: without the author's name
        JsonObject stored = StubServer.get().add("feed", "{userId:1,isAnonymous:true,content:'Hard week',categoryId:1,categoryName:{en:'General',ar:'عام'},"
                + "status:1,createdAt:" + System.currentTimeMillis() + ",likes:[]}");
        FeedItem post = null;
        // The feed is read through the service sorted by id in descending order, page 1, up to 100
        // items; the loop keeps the item whose content matches, so post stays null if none does.
        for (FeedItem item : Network.getPatientServices().getFeed("DESC", 1, 100, "id", null).execute().body().getFeedItemList())
            if ("Hard week".equals(item.getContent())) post = item;
        // the detail screen gets the post from its opener; the shared feed that later tests' feed tabs list loses it
        StubServer.get().shared("feed").remove(stored);
        // The detail screen receives the post as the FEED_ITEM extra instead of loading it.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), FeedPostDetailActivity.class).putExtra("FEED_ITEM", post);
        FeedPostDetailActivity detail = Robolectric.buildActivity(FeedPostDetailActivity.class, open).setup().get();
        // With no author name stored, the screen shows Anonymous and leaves the initials empty.
        assertEquals("Anonymous", ((TextView) detail.findViewById(R.id.tvUserName)).getText().toString());
        assertEquals("", ((TextView) detail.findViewById(R.id.tvInitials)).getText().toString());
        assertEquals("Hard week", ((TextView) detail.findViewById(R.id.tvContent)).getText().toString());
    }

    /**
     * Depth-first search that returns v itself if it is a TextView, else the first TextView among
     * its descendants; the loop condition ends at once for a view that is not a group, giving
     * null.
     */
    static TextView find(View v) {
        if (v instanceof TextView t) return t;
        for (int i = 0; v instanceof ViewGroup g && i < g.getChildCount(); i++) {
            TextView t = find(g.getChildAt(i));
            if (t != null) return t;
        }
        return null;
    }

    /**
     * True once any logged request starts with prefix; for example "PUT
     * v1/api/patients/feed-post/like/" matches a like whatever post id follows. The lock on the
     * log is held because requests may be appended while the stream iterates it.
     */
    static boolean logged(String prefix) {
        synchronized (StubServer.get().log) {
            return StubServer.get().log.stream().anyMatch(l -> l.startsWith(prefix));
        }
    }
}
