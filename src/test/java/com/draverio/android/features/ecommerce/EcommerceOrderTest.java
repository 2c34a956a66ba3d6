/*
 * Robolectric tests that drive the shop screens of EcommerceActivity against StubServer. Each test
 * signs a user in and stores the profile before building the activity. It then finds each screen
 * through `screen`, which waits for the fragment with the given tag to have a view, and clicks
 * through the products, detail, order form, payment and orders screens. The outcome is checked in
 * StubServer's per-user lists and request log. `restored` tears an activity down through its saved
 * state and reads a restored screen's text, so it must get a controller that was already set up.
 */
package com.draverio.android.features.ecommerce;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.draverio.android.R;
import com.draverio.android.TestSession;
import com.draverio.android.app.AppState;
import com.draverio.android.network.Network;
import com.draverio.server.StubServer;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Each test signs in with its own email, so the orders StubServer keeps per user don't mix between
 * tests.
 */
@RunWith(RobolectricTestRunner.class)
public class EcommerceOrderTest {

    /**
     * Fragment transactions and the loads behind them finish later, so this waits through
     * TestSession.await until the tagged fragment exists and has a view, then looks it up again to
     * return that view.
     */
    static View screen(EcommerceActivity a, String tag) throws Exception {
        TestSession.await(() -> {
            Fragment f = a.getSupportFragmentManager().findFragmentByTag(tag);
            return f != null && f.getView() != null;
        });
        return a.getSupportFragmentManager().findFragmentByTag(tag).getView();
    }

    /**
     * Walks the whole purchase: product list, detail, order form with a picked country, payment
     * page, and an order left unpaid.
     */
    @Test
    public void ordersProductAndListsItUnpaid() throws Exception {
        TestSession.signIn("shop@example.com");
        // The profile is stored before the activity is built, so the screens start with it already
        // in AppState.
        AppState.saveProfile(Network.getPatientServices().getProfile().execute().body()); // as the survey and trackers do
        // setup() runs the activity's lifecycle up to resumed and visible, so the first fragment
        // is added without further steps.
        EcommerceActivity a = Robolectric.buildActivity(EcommerceActivity.class, new Intent()).setup().get();
        View list = screen(a, "ProductsFragment");
        RecyclerView rv = list.findViewById(R.id.recyclerView);
        // The product list arrives asynchronously; both the adapter and at least one laid-out
        // child are needed before getChildAt(0) can be read.
        TestSession.await(() -> rv.getAdapter() != null && rv.getChildCount() > 0);
        assertEquals("Glucometer", ((TextView) rv.getChildAt(0).findViewById(R.id.tvProductName)).getText().toString());
        rv.getChildAt(0).performClick();

        View detail = screen(a, "ProductDetailFragment");
        assertEquals("GLUCO-1", ((TextView) detail.findViewById(R.id.tvProductCode)).getText().toString());
        // price in the preferred currency, with the total (price + delivery) in QAR
        assertEquals("QAR 150  (~ QAR 160)", ((TextView) detail.findViewById(R.id.tvPrice)).getText().toString());
        detail.findViewById(R.id.btnPlaceOrder).performClick();

        View form = screen(a, "PlaceOrderFragment");
        ((EditText) form.findViewById(R.id.etAddress1)).setText("Street 1");
        ((EditText) form.findViewById(R.id.etAddress2)).setText("Zone 5");
        ((EditText) form.findViewById(R.id.etCity)).setText("Doha");
        // ViewModelProvider on the activity returns the instance scoped to it, so this reads the
        // country list that the form's picker uses.
        EcommerceViewModel vm = new ViewModelProvider(a).get(EcommerceViewModel.class);
        // Without this wait the picker could open before the countries load, and item 0 would not
        // exist.
        TestSession.await(() -> !vm.getCountryList().isEmpty());
        form.findViewById(R.id.etCountry).performClick();
        View popup = shadowOf(a.getApplication()).getLatestPopupWindow().getContentView();
        // The popup's content is either the ListView itself or a group whose first child is the
        // list; both shapes are handled.
        ListView countries = popup instanceof ListView l ? l : (ListView) ((ViewGroup) popup).getChildAt(0);
        shadowOf(countries).performItemClick(0);
        assertEquals("Qatar", ((EditText) form.findViewById(R.id.etCountry)).getText().toString());
        form.findViewById(R.id.btnPlaceOrder).performClick();

        // peek leaves the request in place; the next line consumes it with get, and the Intent it
        // carries is reused to deliver the payment result.
        TestSession.await(() -> shadowOf(a).peekNextStartedActivityForResult() != null);
        Intent pay = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(PaymentWebActivity.class.getName(), pay.getComponent().getClassName());
        JsonObject order = StubServer.get().userList("shop@example.com", "orders").get(0);
        // The stored address joins the first and second address lines with ", " and leaves out the
        // city and country.
        assertEquals("Street 1, Zone 5", order.get("address").getAsString());
        // The payment URL must end with "payment/" followed by the id held under the order's
        // dibsyMeta object.
        assertTrue(pay.getStringExtra("URL").endsWith("payment/" + order.getAsJsonObject("dibsyMeta").get("id").getAsString()));

        // the payment page reports back; the server has no payment for it, so the order stays pending
        shadowOf(a).receiveResult(pay, Activity.RESULT_OK, new Intent());
        View orders = screen(a, "OrdersFragment");
        RecyclerView rows = orders.findViewById(R.id.recyclerView);
        TestSession.await(() -> rows.getChildCount() > 0);
        assertEquals("Pending", ((TextView) rows.getChildAt(0).findViewById(R.id.tvStatus)).getText().toString());
        // The log holding a PATCH to the orders endpoint shows the app contacted the server about
        // the order after the payment page answered.
        assertTrue(StubServer.get().log.contains("PATCH v1/api/patients/orders"));
    }

    /**
     * The system recreates the activity from its saved state (rotation, process restore): the text the screen with this
     * tag shows in the view with this id once it is restored.
     */
    static String restored(ActivityController<EcommerceActivity> c, String tag, int id) {
        // saveInstanceState fills this bundle, and setup(state) hands it to the new activity as
        // its saved state.
        Bundle state = new Bundle();
        // This is the order in which the system tears an activity down before recreating it; c
        // cannot be used afterwards.
        c.pause().stop().saveInstanceState(state).destroy();
        // Only building the controller creates the activity object without running onCreate, so
        // the callback below is registered before any fragment is restored.
        ActivityController<EcommerceActivity> again = Robolectric.buildActivity(EcommerceActivity.class, new Intent());
        String[] shown = new String[1];
        // The false flag limits the callback to this manager's own fragments, not their children.
        again.get().getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentActivityCreated(FragmentManager fm, Fragment f, Bundle savedInstanceState) {
                // The text is read right when the restored fragment's activity is created, before
                // any later load could replace it.
                if (tag.equals(f.getTag())) shown[0] = ((TextView) f.getView().findViewById(id)).getText().toString();
            }
        }, false);
        again.setup(state);
        // Stays null if no fragment with the tag was restored.
        return shown[0];
    }

    /**
     * Recreates the activity on the product detail screen and on an order's detail screen, and
     * checks that each shows its data again.
     */
    @Test
    public void productAndOrderScreensAreRestoredWhenTheSystemRecreatesThem() throws Exception {
        TestSession.signIn("restore@example.com");
        AppState.saveProfile(Network.getPatientServices().getProfile().execute().body());
        int product = Network.getPatientServices().getProducts().execute().body().getProducts().get(0).getId();
        int country = Network.getPatientServices().getCountries().execute().body().get(0).getId();
        // An order is created up front through the same service call the app makes, so the order
        // history has a row to open.
        Network.getPatientServices().createOrder(new NewOrder("Street 1", "Doha", country, "", product)).execute(); // the app's own call

        ActivityController<EcommerceActivity> c = Robolectric.buildActivity(EcommerceActivity.class, new Intent()).setup();
        RecyclerView rv = screen(c.get(), "ProductsFragment").findViewById(R.id.recyclerView);
        TestSession.await(() -> rv.getChildCount() > 0);
        rv.getChildAt(0).performClick();
        screen(c.get(), "ProductDetailFragment");
        assertEquals("GLUCO-1", restored(c, "ProductDetailFragment", R.id.tvProductCode));

        // restored destroyed the first activity, so a fresh one is built for the orders part.
        c = Robolectric.buildActivity(EcommerceActivity.class, new Intent()).setup();
        screen(c.get(), "ProductsFragment").findViewById(R.id.tvOrderHistory).performClick();
        RecyclerView rows = screen(c.get(), "OrdersFragment").findViewById(R.id.recyclerView);
        TestSession.await(() -> rows.getChildCount() > 0);
        rows.getChildAt(0).performClick();
        screen(c.get(), "OrderDetailFragment");
        // The order was never paid, so its restored detail shows Pending.
        assertEquals("Pending", restored(c, "OrderDetailFragment", R.id.tvStatus));
    }

    /**
     * Checks that the form names each missing field in turn and that nothing is ordered.
     */
    @Test
    public void orderFormRefusesMissingDeliveryDetails() throws Exception {
        TestSession.signIn("form@example.com");
        AppState.saveProfile(Network.getPatientServices().getProfile().execute().body());
        EcommerceActivity a = Robolectric.buildActivity(EcommerceActivity.class, new Intent()).setup().get();
        RecyclerView rv = screen(a, "ProductsFragment").findViewById(R.id.recyclerView);
        TestSession.await(() -> rv.getChildCount() > 0);
        rv.getChildAt(0).performClick();
        screen(a, "ProductDetailFragment").findViewById(R.id.btnPlaceOrder).performClick();
        View form = screen(a, "PlaceOrderFragment");
        EditText address = form.findViewById(R.id.etAddress1), city = form.findViewById(R.id.etCity), country = form.findViewById(R.id.etCountry);
        String required = a.getString(R.string.required_field);

        // With every field empty, the error lands on the first address line; each following click
        // fills one more field and moves the error to the next one.
        form.findViewById(R.id.btnPlaceOrder).performClick();
        assertEquals(required, address.getError());
        address.setText("Street 1");
        form.findViewById(R.id.btnPlaceOrder).performClick();
        assertEquals(required, city.getError());
        city.setText("Doha");
        form.findViewById(R.id.btnPlaceOrder).performClick();
        assertEquals(required, country.getError());
        // An always-true condition lets TestSession.await pass once, so queued work can run before
        // the checks that no order reached the server and no payment page opened.
        TestSession.await(() -> true);
        assertTrue(StubServer.get().userList("form@example.com", "orders").isEmpty());
        assertNull(shadowOf(a).peekNextStartedActivityForResult());
    }
}
