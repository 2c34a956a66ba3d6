// Stand-in for Firebase Auth (not served here; sign-in services are not rebuilt): the error for a wrong phone number or code.
package com.google.firebase.auth;

import com.google.firebase.FirebaseException;

public class FirebaseAuthInvalidCredentialsException extends FirebaseException {
    /**
     * Takes only a message here; Firebase's version also takes and exposes an error code.
     */
    public FirebaseAuthInvalidCredentialsException(String message) {
        super(message);
    }
}
