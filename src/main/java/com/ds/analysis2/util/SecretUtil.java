/*
 * Turns a string into DES/ECB/PKCS5 ciphertext, keyed by the UTF-8 bytes of the web_secret_key
 * string resource, and returns the result as Base64.
 */
package com.ds.analysis2.util;

import android.util.Base64;

import com.norrenia.core.CoreApp;
import com.norrenia.core.R;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts text handed to web pages: DES with the key of the setting web_secret_key, as Base64.
 */
public class SecretUtil {

    public static String encrypt(String text) throws Exception {
        // The key is read from the app's resources on every call, and any cipher failure reaches
        // the caller as the declared Exception.
        byte[] key = CoreApp.getAppInstance().getString(R.string.web_secret_key).getBytes(StandardCharsets.UTF_8);
        Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "DES"));
        // NO_WRAP keeps the Base64 on one unbroken line.
        return Base64.encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
    }
}
