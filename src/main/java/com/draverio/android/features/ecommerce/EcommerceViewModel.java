/*
 * Talks to the patient service to load products, orders and countries, create orders and update
 * order status. Results are published to observers as LiveData, except countries, which are kept
 * in a plain list. Retrofit on Android runs enqueue callbacks on the main thread, which is why
 * setValue can be called directly. A missing body and a network failure both publish null or
 * false, so observers must treat those values as errors.
 */
package com.draverio.android.features.ecommerce;

import android.os.Handler;

import androidx.lifecycle.MutableLiveData;

import com.draverio.android.base.DrawerViewModel;
import com.draverio.android.features.auth.model.UpdatedUser;
import com.draverio.android.model.ApiSuccessResponse;
import com.draverio.android.network.Network;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EcommerceViewModel extends DrawerViewModel {
    private final MutableLiveData<ResponseProduct> mProducts = new MutableLiveData<>();
    private final MutableLiveData<ResponseOrdersList> mOrders = new MutableLiveData<>();
    /**
     * Set to the created order and reset to null a second later, so observers must ignore null
     * values.
     */
    private final MutableLiveData<Order> mOrderCreated = new MutableLiveData<>();
    private final MutableLiveData<Boolean> processEnded = new MutableLiveData<>();
    /**
     * Replaced by the list from a successful response, or cleared in place otherwise. A reference
     * taken before the response arrives keeps the old list object.
     */
    List<Country> countryList = new ArrayList<>();

    /**
     * A null body, as from an error status, publishes null just like a failure. This request does
     * not call startLoading, and only the failure path calls stopLoading.
     */
    public void getProductsFromAPI() {
        Network.getPatientServices().getProducts().enqueue(new Callback<ResponseProduct>() {
            @Override
            public void onResponse(Call<ResponseProduct> call, Response<ResponseProduct> response) {
                ResponseProduct products = response.body();
                if (products != null) {
                    setProductsList(products);
                } else {
                    setProductsList(null);
                }
            }

            @Override
            public void onFailure(Call<ResponseProduct> call, Throwable t) {
                stopLoading();
                setProductsList(null);
            }
        });
    }

    public void setProductsList(ResponseProduct products) {
        mProducts.setValue(products);
    }

    /**
     * The response body is read and dropped, and no LiveData changes, so callers get no signal
     * when the update finishes.
     */
    public void updateProfile(UpdatedUser user) {
        Network.getPatientServices().updateProfile(user).enqueue(new Callback<ApiSuccessResponse>() {
            @Override
            public void onResponse(Call<ApiSuccessResponse> call, Response<ApiSuccessResponse> response) {
                ApiSuccessResponse products = response.body();
            }

            @Override
            public void onFailure(Call<ApiSuccessResponse> call, Throwable t) {
                stopLoading();

            }
        });
    }

    public void getCountriesFromAPI() {
        Network.getPatientServices().getCountries().enqueue(new Callback<List<Country>>() {
            @Override
            public void onResponse(Call<List<Country>> call, Response<List<Country>> response) {
                List<Country> countries = response.body();
                if (countries != null) {
                    // The field now points to the server's list. Code that kept the earlier list
                    // from getCountryList still holds the old object.
                    countryList = countries;
                } else {
                    countryList.clear();
                }
            }

            @Override
            public void onFailure(Call<List<Country>> call, Throwable t) {
                stopLoading();
                countryList.clear();

            }
        });
    }

    /**
     * Shows loading until the server answers. Observers of getOrderDetails then receive the order,
     * or null on an empty body or failure.
     */
    public void placeOrderAndGetPaymentID(NewOrder newOrder) {
        startLoading();
        Network.getPatientServices().createOrder(newOrder).enqueue(new Callback<Order>() {
            @Override
            public void onResponse(Call<Order> call, Response<Order> response) {
                stopLoading();
                Order orderObj = response.body();
                if (orderObj != null) {
                    mOrderCreated.setValue(orderObj);
                    // reset so the created order is not delivered again to new observers
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mOrderCreated.postValue(null);
                        }
                    }, 1000);
                } else {
                    mOrderCreated.setValue(null);
                }
            }

            @Override
            public void onFailure(Call<Order> call, Throwable t) {
                stopLoading();
                mOrderCreated.setValue(null);
            }
        });
    }


    /**
     * processEnded becomes true only when a body was returned. An empty body or a failure both
     * give false.
     */
    public void updateOrderStatus(OrderStatusUpdate order) {
        startLoading();
        Network.getPatientServices().updateOrderStatus(order).enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                stopLoading();
                JSONObject orderObj = response.body();
                if (orderObj != null) {
                    processEnded.setValue(true);
                } else {
                    processEnded.setValue(false);
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                stopLoading();
                processEnded.setValue(false);
            }
        });
    }


    /**
     * Same pattern as the products call: a missing body and a failure both publish null.
     */
    public void getOrdersFromAPI() {
        Network.getPatientServices().getOrders().enqueue(new Callback<ResponseOrdersList>() {
            @Override
            public void onResponse(Call<ResponseOrdersList> call, Response<ResponseOrdersList> response) {
                ResponseOrdersList orders = response.body();
                if (orders != null) {
                    setOrdersList(orders);
                } else {
                    setOrdersList(null);
                }
            }

            @Override
            public void onFailure(Call<ResponseOrdersList> call, Throwable t) {
                stopLoading();
                setOrdersList(null);
            }
        });
    }

    public void setOrdersList(ResponseOrdersList orders) {
        mOrders.setValue(orders);
    }


    public List<Country> getCountryList() {
        return countryList;
    }


    public MutableLiveData<Order> getOrderDetails() {
        return mOrderCreated;
    }

    public MutableLiveData<ResponseOrdersList> getOrders() {
        return mOrders;
    }

    public MutableLiveData<Boolean> getProcessEnded() {
        return processEnded;
    }

    public MutableLiveData<ResponseProduct> getProducts() {
        return mProducts;
    }

}
