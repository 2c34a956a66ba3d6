/*
 * Collects a shipping address and phone number for one product, places the order and drives the
 * payment round trip. The place-order click validates the form, sends a profile update and asks
 * the shared view model for a new order. The order-details observer stores the result in
 * createdOrder and opens PaymentWebActivity at its checkout link. A RESULT_OK from payment
 * triggers updateOrderStatus, and the processEnded observer then moves to the orders list.
 * createdOrder is the shared state that decides whether a click creates a new order or reopens the
 * checkout of the existing one.
 */
package com.draverio.android.features.ecommerce;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.widget.PopupMenu;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.draverio.android.R;
import com.draverio.android.app.AppState;
import com.draverio.android.base.BaseFragment;
import com.draverio.android.databinding.FragmentPlaceOrderBinding;
import com.draverio.android.features.auth.model.UpdatedUser;
import com.draverio.android.features.countryCodeSelection.CountryActivity;
import com.draverio.android.model.Profile;
import com.draverio.android.utils.AnalyticsUtils;
import com.draverio.android.utils.FragmentHandler;
import com.draverio.android.utils.Reader;
import com.draverio.android.utils.StringUtil;
import com.draverio.android.utils.Validation;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public class PlaceOrderFragment extends BaseFragment implements View.OnClickListener {

    public PlaceOrderFragment() {
        // Required empty public constructor
    }

    FragmentPlaceOrderBinding binding;

    EcommerceViewModel sharedViewModel;

    /**
     * Must be set through newInstance(Product) before the place-order button is used, because
     * onClick reads its id for the new order.
     */
    Product product;

    public static PlaceOrderFragment newInstance() {
        return new PlaceOrderFragment();
    }

    public static PlaceOrderFragment newInstance(Product product) {
        PlaceOrderFragment frag = new PlaceOrderFragment();
        frag.product = product;
        return frag;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_place_order, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        sharedViewModel = ViewModelProviders.of(getActivity()).get(EcommerceViewModel.class);
        // Countries are requested up front so that showCountries has a list to offer when the
        // country field is tapped.
        sharedViewModel.getCountriesFromAPI();
        binding.btnPlaceOrder.setOnClickListener(this);
        // The country field cannot be typed into; its text and selectedCountry are set only from
        // the popup menu.
        binding.etCountry.setInputType(InputType.TYPE_NULL);
        binding.etCountry.setFocusable(false);
        binding.etCountry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showCountries((EditText) view);
            }
        });

        Profile profile = AppState.getProfile();

        binding.etCountryCode.setOnClickListener(this);
        binding.flag.setOnClickListener(this);
        binding.lytFlag.setOnClickListener(this);

        if (profile != null) {
            String phone = profile.getPhone();
            if (phone != null) {
                // Resolves which country the stored phone number belongs to, so the code and the
                // local part can be shown separately.
                com.draverio.android.features.auth.model.Country country = Reader.getCountry(getActivity(), phone);

                String countryCode = country.getCountryCode();
                // replace removes every occurrence of the code, not only a leading one. For
                // example, code "+1" and phone "+15551234" give "5551234".
                String phoneNumber = phone.replace(countryCode, "");

                // A profile phone fixes the country code, so the field is locked and all three
                // picker listeners are removed.
                if (countryCode != null) {
                    binding.etCountryCode.setText(countryCode);
                    binding.etCountryCode.setInputType(InputType.TYPE_NULL);
                    binding.etCountryCode.setFocusable(false);
                    binding.etCountryCode.setOnClickListener(null);
                    binding.flag.setOnClickListener(null);
                    binding.lytFlag.setOnClickListener(null);
                }
                // The phone number from the profile is shown read-only, so the order uses the
                // number the profile already has.
                binding.etPhoneNumber.setText(phoneNumber);
                binding.etPhoneNumber.setInputType(InputType.TYPE_NULL);
                binding.etPhoneNumber.setFocusable(false);

                try {
                    // The flag asset name is the lowercased country initials plus ".png". A
                    // missing asset raises IOException, which is swallowed, leaving the default
                    // flag.
                    InputStream ims = getActivity().getAssets().open("flags/" + country.getCountryInitials().toLowerCase() + ".png");
                    Drawable d = Drawable.createFromStream(ims, null);
                    binding.flag.setImageDrawable(d);
                    ims.close();
                } catch (IOException e) {

                }
            }
        }
        // Observed with the fragment as owner, not the view lifecycle. A non-null order is
        // remembered so that a later click or payment result can refer to it, and payment opens
        // only when a checkout link exists.
        sharedViewModel.getOrderDetails().observe(this, new Observer<Order>() {
            @Override
            public void onChanged(Order order) {
                if (order != null) {
                    createdOrder = order;
                    if (order.getDibsyMeta().get_links().getCheckout() != null) {
                        PaymentWebActivity.start(
                                PlaceOrderFragment.this,
                                "",
                                order.getDibsyMeta().get_links().getCheckout().getHref(),
                                order.getDibsyMeta().getRedirectUrl());

                    }
                }
            }
        });

        // Both outcomes navigate to the orders list. Only a true value clears createdOrder, so
        // after a false one a later click would reopen the old checkout.
        sharedViewModel.getProcessEnded().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean ended) {
                if (ended) {
                    FragmentHandler.addBaseFragment(getActivity(), OrdersFragment.newInstance());
                    createdOrder = null;
                } else {
                    FragmentHandler.addBaseFragment(getActivity(), OrdersFragment.newInstance());
                }
            }
        });

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            AnalyticsUtils.logEvent("page_order_address");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Null until the view model emits an order. While it is set, the button reopens that order's
     * checkout instead of placing a duplicate, and onActivityResult reads its ids after payment.
     */
    Order createdOrder = null;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnPlaceOrder:
                // A new order is placed only when the form passes isValid and no order is pending.
                // A pending order goes to the retry branch below without validating again.
                if (isValid() && createdOrder == null) {
                    UpdatedUser updatedUser = new UpdatedUser();
                    // The phone is sent only when the profile has none. Otherwise updateProfile
                    // receives an UpdatedUser with no phone set.
                    if (AppState.getProfile() == null || StringUtil.isNullOrEmpty(AppState.getProfile().getPhone())) {
                        updatedUser.setPhone(getPhoneNumber());
                    }
                    sharedViewModel.updateProfile(updatedUser);
                    // The two address lines are joined with a comma and a space, so "12 Main St"
                    // and "Apt 4" become "12 Main St, Apt 4"; an empty second line leaves a
                    // trailing ", ". selectedCountry holds the menu item id, which is the chosen
                    // country's id.
                    NewOrder order = new NewOrder(
                            binding.etAddress1.getText().toString() + ", " + binding.etAddress2.getText().toString(),
                            binding.etCity.getText().toString(),
                            selectedCountry,
                            binding.etPostalCode.getText().toString(),
                            product.getId());
                    sharedViewModel.placeOrderAndGetPaymentID(order);
                } else if (createdOrder != null) {
                    if (createdOrder.getDibsyMeta().get_links().getCheckout() != null) {
                        PaymentWebActivity.start(this, "",
                                createdOrder.getDibsyMeta().get_links().getCheckout().getHref(),
                                createdOrder.getDibsyMeta().getRedirectUrl());
                    }
                }
                break;
            // Any of the three country-code views opens the country picker. Its result comes back
            // in onActivityResult under CountryActivity.RESULT.
            case R.id.etCountryCode:
            case R.id.flag:
            case R.id.lytFlag:
                CountryActivity.start(this);
                setTransition(R.anim.slide_in_from_bottom);
                break;
        }
    }

    /**
     * Checks the fields in a fixed order and stops at the first failure, so at most one new error
     * is shown per click. Only the phone error is cleared at the start; earlier errors on other
     * fields stay until the user edits them.
     */
    public boolean isValid() {
        binding.etPhoneNumber.setError(null);
        if (StringUtil.isNullOrEmpty(binding.etAddress1.getText().toString())) {
            binding.etAddress1.setError(getString(R.string.required_field));
            return false;
        }

        if (StringUtil.isNullOrEmpty(binding.etCity.getText().toString())) {
            binding.etCity.setError(getString(R.string.required_field));
            return false;
        }

        if (StringUtil.isNullOrEmpty(binding.etCountry.getText().toString())) {
            binding.etCountry.setError(getString(R.string.required_field));
            return false;
        }

        if (StringUtil.isNullOrEmpty(binding.etPhoneNumber.getText().toString())) {
            binding.etPhoneNumber.setError(getString(R.string.empty_mobile));
            return false;
        } else {
            // Validation runs on the full number with the country code prefixed, not on the local
            // part alone.
            if (!StringUtil.isNullOrEmpty(binding.etPhoneNumber.getText().toString()) && !Validation.isValidPhoneNumber(getPhoneNumber())) {
                binding.etPhoneNumber.setError(getString(R.string.phone_inavlid));
                return false;
            }
        }

        return true;
    }

    /**
     * Returns the country code followed by the local number, for example "+1" and "5551234" give
     * "+15551234". Returns null when the local number is empty, whatever the code field holds.
     */
    public String getPhoneNumber() {
        if (StringUtil.isNullOrEmpty(binding.etPhoneNumber.getText().toString())) {
            return null;
        }
        return binding.etCountryCode.getText().toString() + binding.etPhoneNumber.getText().toString();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CountryActivity.RESULT && resultCode == Activity.RESULT_OK) {
            // The picked country arrives as a Serializable extra under "COUNTRY"; only the code
            // and the flag are updated, and the code stays editable.
            com.draverio.android.features.auth.model.Country country = (com.draverio.android.features.auth.model.Country) data.getSerializableExtra("COUNTRY");
            if (country != null) {
                binding.etCountryCode.setText(country.getCountryCode());
                try {
                    InputStream ims = getActivity().getAssets().open("flags/" + country.getCountryInitials().toLowerCase() + ".png");
                    Drawable d = Drawable.createFromStream(ims, null);
                    binding.flag.setImageDrawable(d);
                    ims.close();
                } catch (IOException e) {
                }
            }

        }

        if (requestCode == PaymentWebActivity.PAYMENT_RESULT && resultCode == Activity.RESULT_OK) {
            // This relies on createdOrder having been set by the order-details observer before the
            // payment screen opened. It sends the payment meta id together with the order id.
            sharedViewModel.updateOrderStatus(new OrderStatusUpdate(createdOrder.getDibsyMeta().getId(), createdOrder.getId()));
        }
    }


    /**
     * Zero until a country is picked from the popup; isValid requires the country text, and only
     * the popup sets it.
     */
    int selectedCountry = 0;

    /**
     * Builds a popup menu anchored to the country field. Each item's id is the country id and its
     * group is the list index, so picking an item writes both the visible name and
     * selectedCountry.
     */
    public void showCountries(final EditText anchor) {
        PopupMenu popupMenu = new PopupMenu(anchor.getContext(), anchor);
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            public boolean onMenuItemClick(MenuItem item) {
                anchor.setText(item.getTitle());
                selectedCountry = item.getItemId();
                // Returning false leaves the click unconsumed; the popup still closes after the
                // text is set.
                return false;
            }
        });

        // Uses whatever list the view model holds at the moment of the tap, so the menu can be
        // empty if the countries have not arrived yet.
        List<Country> countryList = sharedViewModel.getCountryList();

        for (int index = 0; index < countryList.size(); index++) {
            popupMenu.getMenu().add(index, countryList.get(index).getId(), Menu.NONE, countryList.get(index).getName());
        }
        popupMenu.show();
    }
}
