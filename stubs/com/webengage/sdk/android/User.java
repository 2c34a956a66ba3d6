// Stand-in for the WebEngage SDK's User (not served here): profile calls are accepted and dropped.
package com.webengage.sdk.android;

import com.webengage.sdk.android.utils.Gender;

public class User {
    public void login(String userId) {
    }

    public void logout() {
    }

    public void setEmail(String email) {
    }

    public void setPhoneNumber(String phone) {
    }

    public void setBirthDate(String birthDate) {
    }

    public void setGender(Gender gender) {
    }

    public void setFirstName(String firstName) {
    }

    public void setLastName(String lastName) {
    }

    public void setOptIn(Channel channel, boolean optIn) {
    }

    public void setAttribute(String key, Object value) {
    }
}
