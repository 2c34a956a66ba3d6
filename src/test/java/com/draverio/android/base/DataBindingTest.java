/*
 * A Robolectric test that signs in, creates BGLActivity and checks that its content root carries
 * an ActivityBglBinding with a container and a visible toolbar. It then inflates item_notification
 * through DataBindingUtil and checks its binding class and text views.
 */
package com.draverio.android.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import com.draverio.android.R;
import com.draverio.android.TestSession;
import com.draverio.android.databinding.ActivityBglBinding;
import com.draverio.android.databinding.ItemNotificationBinding;
import com.draverio.android.features.bgl.BGLActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The data-binding glue maps layouts to their binding classes, and the toolbar binding is shown. */
@RunWith(RobolectricTestRunner.class)
public class DataBindingTest {
    @Test
    public void setContentViewAndInflateReturnBindingsAndToolbarShows() throws Exception {
        // Signs in first, so the activity starts with a stored session.
        TestSession.signIn("binding@example.com");
        // create() runs only onCreate, so the checks see the views as set up there, before start
        // or resume.
        BGLActivity activity = Robolectric.buildActivity(BGLActivity.class).create().get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The first child of android.R.id.content is the root that setContentView placed there.
        // getBinding gives the binding attached to it, or null if the layout was not set through
        // data binding.
        Object binding = DataBindingUtil.getBinding(content.getChildAt(0));
        assertTrue(binding instanceof ActivityBglBinding);
        ActivityBglBinding bgl = (ActivityBglBinding) binding;
        assertNotNull(bgl.fragmentContainer);
        // bgl.toolbar is the binding of the included toolbar layout, so its views are reached
        // through it.
        assertEquals(View.VISIBLE, bgl.toolbar.toolbar.getVisibility());
        // Compared with the string resource rather than a literal, so the check holds in any
        // locale.
        assertEquals(activity.getString(R.string.title_bgl), bgl.toolbar.tvTitle.getText().toString());
        assertEquals(View.VISIBLE, bgl.toolbar.ivStartIcon.getVisibility());
        assertEquals(View.VISIBLE, bgl.toolbar.ivTitleIcon.getVisibility());

        // With attachToParent false, the FrameLayout only supplies layout params and the new root
        // is not added to it.
        Object inflated = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.item_notification, new FrameLayout(activity), false);
        assertTrue(inflated instanceof ItemNotificationBinding);
        ItemNotificationBinding item = (ItemNotificationBinding) inflated;
        // Each field is non-null only when the layout has a view with that id.
        assertNotNull(item.tvTitle);
        assertNotNull(item.tvTime);
        assertNotNull(item.tvDescription);
    }
}
