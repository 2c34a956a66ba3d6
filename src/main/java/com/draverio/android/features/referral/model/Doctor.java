/*
 * Holds a doctor record read from JSON by Gson, plus a selection flag kept only on the device, and
 * derives a full image URL and initials of at most two letters from the stored fields.
 */
package com.draverio.android.features.referral.model;

import com.draverio.android.network.Network;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Model class for {@link Doctor} entity
 */

public class Doctor {

    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("profileImageUrl")
    @Expose
    private String profileImageUrl;
    @SerializedName("type")
    @Expose
    private String type;
    /**
     * Marked transient, so Gson neither reads nor writes it; it starts false.
     */
    transient boolean isSelected=false;
    public Doctor(int id) {
        this.id = id;
    }

    public String getProfileImageUrl() {
        // Prefixes the network base URL to the stored path; if the path is null, string
        // concatenation gives the base URL followed by "null".
        return Network.getBaseUrl()+profileImageUrl;
    }

    public String getInitials() {
        // Splits the name on single spaces and uppercases the first letter of the first two words,
        // e.g. "ada lovelace" gives "AL" and "Ada" gives "A". Any exception is swallowed and the
        // letters gathered so far are returned, so an empty name, or one starting with a space
        // (its first token is ""), gives "".
        String i = "";
        try{
            if(name!=null){
                String[] inits = name.split(" ");
                if (inits.length >= 2) {
                    i += (String.valueOf(inits[0]).toUpperCase().charAt(0)); // Get and append first initial
                    i += (String.valueOf(inits[1]).toUpperCase().charAt(0));
                }else if(inits.length>=1){
                    i += (String.valueOf(inits[0]).toUpperCase().charAt(0)); // Get and append first initial
                }
            }


        }catch (Exception e){
        }

        return i;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProfileImageUrl(String profileImageUrl) {
        this.profileImageUrl = profileImageUrl;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setType(String type) {
        this.type = type;
    }
}
