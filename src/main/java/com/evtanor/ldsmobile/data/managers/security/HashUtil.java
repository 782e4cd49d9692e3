/*
 * Hashes passwords for storage and checks them. saltedHash stores "salt:hash", with 16 random salt
 * bytes as 32 lowercase hex characters and a 256-bit PBKDF2 digest as 64 hex characters. matches
 * reuses the stored salt, or falls back to a plain SHA-1 hex string when the stored value has no
 * colon.
 */
package com.evtanor.ldsmobile.data.managers.security;

import java.nio.charset.Charset;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

import com.google.common.hash.Hashing;
import com.google.common.io.BaseEncoding;

public class HashUtil {

    public static String sha1(String str) {
        Charset charset = Charset.defaultCharset();
        return Hashing.sha1().hashString(str, charset).toString();
    }

    /** A password hash for storing: "salt:hash", PBKDF2 over a random salt. */
    public static String saltedHash(String password) {
        byte[] salt = new byte[16];
        new SecureRandom().nextBytes(salt);
        return BaseEncoding.base16().lowerCase().encode(salt) + ":" + pbkdf2(password, salt);
    }

    /** Checks a password against a stored saltedHash, or against a sha1 stored before salted hashes. */
    public static boolean matches(String password, String stored) {
        if (stored == null) {
            return false;
        }
        // With no colon, colon is -1, so substring(colon + 1) is the whole stored string and it is
        // compared against sha1(password).
        int colon = stored.indexOf(':');
        String expected = colon < 0 ? sha1(password)
                : pbkdf2(password, BaseEncoding.base16().lowerCase().decode(stored.substring(0, colon)));
        return MessageDigest.isEqual(expected.getBytes(), stored.substring(colon + 1).getBytes());
    }

    /**
     * Uses 100000 iterations and a 256-bit key, which gives 32 bytes and so 64 hex characters.
     */
    private static String pbkdf2(String password, byte[] salt) {
        try {
            byte[] hash = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1")
                    .generateSecret(new PBEKeySpec(password.toCharArray(), salt, 100000, 256)).getEncoded();
            return BaseEncoding.base16().lowerCase().encode(hash);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
