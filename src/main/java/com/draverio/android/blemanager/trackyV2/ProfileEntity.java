/*
 * Holds the user details a scale scan needs: age, height in centimetres as text, lowercased
 * gender, user id as text and date of birth as a dd-MM-yyyy string. The no-argument constructor
 * fills these from the AppState profile, the other constructor takes them ready-made, and
 * getDateofbirth turns the stored string back into a Date.
 */
package com.draverio.android.blemanager.trackyV2;

import android.util.Log;

import com.draverio.android.app.AppState;
import com.draverio.android.model.Profile;
import com.draverio.android.utils.DateTimeUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

@SuppressWarnings({"WeakerAccess", "unused"})
public class ProfileEntity {

    private int age;
    private String gender;
    private String userId;
    private String height;
    private String dateofbirth;

    // Reads the profile once at construction, so later profile changes do not reach this instance.
    public ProfileEntity() {

        Profile profile = AppState.getProfile();
        int age = profile.getAgeYears();
        String height = String.valueOf(profile.getHeightInCM());
        String gender = profile.getGender().toLowerCase();
        String userId = String.valueOf(profile.getUserId());
        String date = DateTimeUtils.formatDate(profile.getDobTimeStamp(), "dd-MM-yyyy");

        this.age = age;
        this.height = height;
        this.gender = gender;
        this.userId = userId;
        this.dateofbirth = date;
        Log.d("Tracky_Profile", "" + toString());
    }

    public ProfileEntity(int age, String height, String gender, String userId, String dateofbirth) {
        this.age = age;
        this.height = height;
        this.gender = gender;
        this.userId = userId;
        this.dateofbirth = dateofbirth;
    }

    // Parses with the same dd-MM-yyyy pattern the no-argument constructor formats with, e.g.
    // "05-03-1990" gives 5 March 1990 at local midnight. A null or unparsable string is caught and
    // replaced by the current date and time, so the result is never null.
    public Date getDateofbirth() {

        Date date = null;
        try {
            SimpleDateFormat inputFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
            Log.d("TrackyVersionV2", "SimpleDateFormat: " + inputFormat.toPattern());

            date = inputFormat.parse(dateofbirth);
            Log.d("TrackyVersionV2", "Parsed date: " + date);
        } catch (Exception e) {
            Log.d("TrackyVersionV2", "Error parsing date: " + dateofbirth);
            e.printStackTrace();
            date = new Date();
        }

        return date;
    }

    public int getAge() {
        return age;
    }

    public String getGender() {
        return gender;
    }

    public String getHeight() {
        return height;
    }

    public String getUserId() {
        return userId;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public void setDateofbirth(String dateofbirth) {
        this.dateofbirth = dateofbirth;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
