package com.jalmebex.myapp.AppSecure;

import android.content.Context;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.NoSuchPaddingException;

/**
 * PLACEHOLDER: decodes nothing and holds no cipher. The code hides the config server's address in
 * an encrypted literal; that literal is not read here. In its place decrypt gives the setting
 * {@code config.server.url} (a system property, set by the host or the tests to the local server's
 * base URL, ending in "/").
 */
public class CryptUtil {
    /**
     * Ignores the encrypted text and returns the setting, or null when it is not set. The
     * exceptions are declared because the caller's catch names them.
     */
    public static String decrypt(Context context, String encrypted) throws NoSuchPaddingException, NoSuchAlgorithmException,
            InvalidAlgorithmParameterException, InvalidKeyException, BadPaddingException {
        return System.getProperty("config.server.url");
    }
}
