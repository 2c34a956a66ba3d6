/*
 * Reads one order from JSON, including a nested country, a product and a payment block whose
 * checkout link sits three levels down (dibsyMeta, then _links, then checkout, then href). Only
 * deserialization fills the fields, and getters expose them. Any nested object is null when the
 * server leaves it out. Code that reaches for the checkout href must therefore check dibsyMeta,
 * its links and the checkout link in turn.
 */
package com.draverio.android.features.ecommerce;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * An order of a product, with its delivery address and its payment.
 */
public class Order {
    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("address")
    @Expose
    private String address;
    @SerializedName("city")
    @Expose
    private String city;
    @SerializedName("country")
    @Expose
    private Country country;
    /**
     * Kept as the raw long the server sends; nothing here converts or checks its unit.
     */
    @SerializedName("createdAt")
    @Expose
    private long createdAt;
    @SerializedName("product")
    @Expose
    private Product product;
    /**
     * Free text taken as the server sends it; no allowed values are checked here.
     */
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("dibsyMeta")
    @Expose
    private DibsyMeta dibsyMeta;

    public int getId() {
        return id;
    }

    public String getAddress() {
        return address;
    }

    public String getCity() {
        return city;
    }

    public Country getCountry() {
        return country;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public Product getProduct() {
        return product;
    }

    public String getStatus() {
        return status;
    }

    public DibsyMeta getDibsyMeta() {
        return dibsyMeta;
    }

    /**
     * Payment data of the order; the checkout address is held in Links and then Link rather than
     * directly here.
     */
    public static class DibsyMeta {
        @SerializedName("id")
        @Expose
        private String id;
        @SerializedName("redirectUrl")
        @Expose
        private String redirectUrl;
        /**
         * The JSON key begins with an underscore, which is why the field and its getter carry one
         * too.
         */
        @SerializedName("_links")
        @Expose
        private Links _links;

        public String getId() {
            return id;
        }

        public String getRedirectUrl() {
            return redirectUrl;
        }

        public Links get_links() {
            return _links;
        }
    }

    public static class Links {
        @SerializedName("checkout")
        @Expose
        private Link checkout;

        public Link getCheckout() {
            return checkout;
        }
    }

    public static class Link {
        @SerializedName("href")
        @Expose
        private String href;

        public String getHref() {
            return href;
        }
    }
}
