/*
 * Serializable value holding a country's dialling code, name and initials. The three-argument
 * constructor fills it and getters read it back. Gson maps the fields to countryCode, country and
 * countryInitials, and Serializable lets it travel in a Bundle or Intent extra.
 */
package com.draverio.android.features.auth.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * A row of the country list: dialling code, name and ISO initials.
 */
public class Country implements Serializable {
    @SerializedName("countryCode")
    @Expose
    private String countryCode;
    @SerializedName("country")
    @Expose
    private String country;
    @SerializedName("countryInitials")
    @Expose
    private String countryInitials;

    /**
     * Values are stored exactly as given; none is checked or trimmed.
     */
    public Country(String countryCode, String country, String countryInitials) {
        this.countryCode = countryCode;
        this.country = country;
        this.countryInitials = countryInitials;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getCountry() {
        return country;
    }

    public String getCountryInitials() {
        return countryInitials;
    }
}
