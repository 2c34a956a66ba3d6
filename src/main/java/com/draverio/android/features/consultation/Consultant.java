/*
 * Describes one consultant as mapped from JSON: a localized name, title, background, languages and
 * certifications, plus image URLs, a booking URL and a phone number. The getters localize text on
 * each read, and certifications and languages can also be split on commas into arrays. seeMore is
 * view state that is not annotated for mapping; the adapter flips it to track whether the
 * background text is collapsed.
 */
package com.draverio.android.features.consultation;

import com.draverio.android.model.LocalizedText;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Consultant {

    @SerializedName("certifications")
    @Expose
    private LocalizedText certifications;

    @SerializedName("booking_url")
    @Expose
    private String bookingURL;

    @SerializedName("background")
    @Expose
    private LocalizedText background;

    @SerializedName("languages")
    @Expose
    private LocalizedText languages;

    @SerializedName("title")
    @Expose
    private LocalizedText title;

    @SerializedName("name")
    @Expose
    private LocalizedText name;

    @SerializedName("certification_images")
    @Expose
    private List<String> certificationImages = null;

    @SerializedName("image")
    @Expose
    private String image;

    @SerializedName("phone")
    @Expose
    private String phone;

    /**
     * Starts true, meaning the background is shown collapsed with a "show more" control; the
     * adapter inverts it on each tap.
     */
    boolean seeMore = true;

    public String[] getCertifications() {
        // Splits the localized string on commas without trimming, so "A, B" gives ["A", " B"]. A
        // null field yields an empty array instead of throwing.
        return certifications != null ? certifications.localize().split(",") : new String[0];
    }

    public String getBackground() {
        // Unlike getCertifications, this has no null check, so background must be set.
        return background.localize();
    }

    public String[] getLanguages() {
        return languages != null ? languages.localize().split(",") : new String[0];
    }

    /**
     * The unsplit form of languages, used for a single text view; languages must be non-null.
     */
    public String getLanguagesString() {
        return languages.localize();
    }

    public String getTitle() {
        return title.localize();
    }

    public String getName() {
        return name.localize();
    }

    public String getBookingURL() {
        return bookingURL;
    }

    public List<String> getCertificationImages() {
        return certificationImages;
    }

    public String getImage() {
        return image;
    }

    public String getPhone() {
        return phone;
    }

    public boolean isSeeMore() {
        return seeMore;
    }

    public void setBackground(LocalizedText background) {
        this.background = background;
    }

    public void setBookingURL(String bookingURL) {
        this.bookingURL = bookingURL;
    }

    public void setCertificationImages(List<String> certificationImages) {
        this.certificationImages = certificationImages;
    }

    public void setCertifications(LocalizedText certifications) {
        this.certifications = certifications;
    }

    public void setLanguages(LocalizedText languages) {
        this.languages = languages;
    }

    public void setName(LocalizedText name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setSeeMore(boolean seeMore) {
        this.seeMore = seeMore;
    }

    public void setTitle(LocalizedText title) {
        this.title = title;
    }
}
