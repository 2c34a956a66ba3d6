// Stand-in for Firebase Auth (not served here; sign-in services are not rebuilt): a signed-in user (there is never one).
package com.google.firebase.auth;

/**
 * Empty here; Firebase's FirebaseUser declares getUid and other account getters.
 */
public abstract class FirebaseUser {
}
