package com.jalmebex.myapp.AppSecure;

import android.content.Context;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.NoSuchPaddingException;

/**
 * PLACEHOLDER: decodes nothing and holds no cipher. Both methods hand their text back unchanged,
 * so the address CryptUtil gives (the config.server.url setting) reaches the caller as it is.
 */
public class SecureText {
    /**
     * The key (the string resource {@code word}) is not used.
     */
    public SecureText(Context context, String key) {
    }

    /**
     * Returns the text unchanged. The exceptions are declared as a real cipher call would, for
     * the caller's catch.
     */
    public String decrypt(Context context, String text) throws NoSuchPaddingException, NoSuchAlgorithmException,
            InvalidAlgorithmParameterException, InvalidKeyException, BadPaddingException {
        return text;
    }

    /**
     * Returns the text unchanged.
     */
    public String EncryptToFinalTransferText(String text) {
        return text;
    }
}
