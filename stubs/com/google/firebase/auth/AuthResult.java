// Stand-in for Firebase Auth (not served here; sign-in services are not rebuilt): the result of a sign-in.
package com.google.firebase.auth;

/**
 * Has only getUser here; Firebase's AuthResult also offers getCredential and
 * getAdditionalUserInfo.
 */
public interface AuthResult {
    FirebaseUser getUser();
}
