/*
 * Static checks on strings typed in by the user: email format through the platform address
 * pattern, trial IDs of at least four characters, an optional leading plus followed by digits, and
 * phone numbers through libphonenumber.
 */
package com.draverio.android.utils;

import android.text.TextUtils;
import android.util.Log;
import android.util.Patterns;

import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;

public class Validation {

    public static boolean isValidEmail(String target) {
        return !TextUtils.isEmpty(target) && Patterns.EMAIL_ADDRESS.matcher(target).matches();
    }

    public static boolean isValidTrialID(String target) {
        return !TextUtils.isEmpty(target) && target.length() >= 4;
    }

    public static boolean isNumeric(String num) {
        return num != null && num.matches("^[+]?[0-9]*$");
    }

    public static boolean isValidPhoneNumber(String number) {
        PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
        try {
            // Numbers written without a leading plus are read with "QA" as the default region; any
            // parse failure drops to the catch below.
            Phonenumber.PhoneNumber phoneNumber = phoneUtil.parse(number, "QA");
            Log.d("PHONE_VALIDATION", number + " " + phoneUtil.isValidNumber(phoneNumber));
            return phoneUtil.isValidNumber(phoneNumber);
        } catch (Exception e) {
            // When parsing throws, only the shape is checked: an optional plus, then 8 to 13
            // digits, so "+12345678" passes.
            return number != null && number.matches("^[+]?[0-9]{8,13}$");
        }
    }
}
