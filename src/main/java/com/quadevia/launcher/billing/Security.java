/*
 * Verifies a purchase's signature with the app's RSA public key, and returns true only for a
 * matching signature. Callers get false for missing data, a bad key, or a failed check. They get
 * an IOException when the platform lacks the algorithm or the key is not valid X.509 data.
 */
package com.quadevia.launcher.billing;

import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

/**
 * Checks that a purchase was signed with the app's billing key. This build holds no key, so no
 * purchase verifies and none is accepted.
 */
final class Security {
    private static final String TAG = "BillingManager";
    private static final String BASE_64_ENCODED_PUBLIC_KEY = "";

    private Security() {
    }

    static boolean verifyPurchase(String signedData, String signature) throws IOException {
        // If any of the three is null or empty, the check ends before anything is decoded.
        if (TextUtils.isEmpty(signedData) || TextUtils.isEmpty(signature) || TextUtils.isEmpty(BASE_64_ENCODED_PUBLIC_KEY)) {
            Log.w(TAG, "Purchase verification failed: missing data or key.");
            return false;
        }
        try {
            byte[] decodedKey = Base64.decode(BASE_64_ENCODED_PUBLIC_KEY, Base64.DEFAULT);
            // The key must be Base64 of an X.509-encoded RSA public key. Any other encoding raises
            // InvalidKeySpecException, which is rethrown as IOException.
            PublicKey publicKey = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(decodedKey));
            Signature verifier = Signature.getInstance("SHA1withRSA");
            verifier.initVerify(publicKey);
            verifier.update(signedData.getBytes());
            // The signature is Base64 too. Malformed Base64 throws IllegalArgumentException, which
            // is caught below and answered with false.
            return verifier.verify(Base64.decode(signature, Base64.DEFAULT));
        } catch (NoSuchAlgorithmException | InvalidKeySpecException e) {
            // Missing algorithms and key-format errors are thrown rather than returned as false,
            // so callers see them as IOException.
            throw new IOException("Invalid key specification: " + e);
        } catch (InvalidKeyException | SignatureException | IllegalArgumentException e) {
            Log.w(TAG, "Signature verification failed: " + e);
            return false;
        }
    }
}
