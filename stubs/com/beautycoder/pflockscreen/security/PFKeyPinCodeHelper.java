// Stand-in for the lock-screen library (com.beautycoder.pflockscreen), which no registry serves:
// a pin pad whose codes are encrypted with a key kept on the device, with only the members the
// app calls. Fingerprint hardware is a device and is not rebuilt: nothing reports a fingerprint.
package com.beautycoder.pflockscreen.security;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.beautycoder.pflockscreen.security.callbacks.PFPinCodeHelperCallback;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts pins with an AES key made at the first encoding. The key stands in for the device's key
 * store: it is kept in the application's private preferences, so it outlives every activity.
 */
public class PFKeyPinCodeHelper implements IPFPinCodeHelper {
    private static final String KEY_STORE = "pflockscreen_key_store";
    private static final String KEY = "pin_key";
    private static final String CIPHER = "AES/CBC/PKCS5Padding";
    private static final int IV_LENGTH = 16;

    @Override
    public void encodePin(Context context, String pinCode, PFPinCodeHelperCallback<String> callback) {
        try {
            SharedPreferences keyStore = keyStore();
            if (!keyStore.contains(KEY)) {
                SecretKey key = KeyGenerator.getInstance("AES").generateKey();
                keyStore.edit().putString(KEY, Base64.encodeToString(key.getEncoded(), Base64.NO_WRAP)).commit();
            }
            Cipher cipher = Cipher.getInstance(CIPHER);
            cipher.init(Cipher.ENCRYPT_MODE, key(keyStore));
            byte[] sealed = cipher.doFinal(pinCode.getBytes(StandardCharsets.UTF_8));
            byte[] encoded = Arrays.copyOf(cipher.getIV(), IV_LENGTH + sealed.length);
            System.arraycopy(sealed, 0, encoded, IV_LENGTH, sealed.length);
            callback.onResult(new PFResult<>(Base64.encodeToString(encoded, Base64.NO_WRAP)));
        } catch (Exception e) {
            callback.onResult(new PFResult<String>(e));
        }
    }

    @Override
    public void checkPin(Context context, String inputPinCode, String encodedPinCode, PFPinCodeHelperCallback<Boolean> callback) {
        try {
            byte[] encoded = Base64.decode(encodedPinCode, Base64.NO_WRAP);
            Cipher cipher = Cipher.getInstance(CIPHER);
            cipher.init(Cipher.DECRYPT_MODE, key(keyStore()), new IvParameterSpec(encoded, 0, IV_LENGTH));
            String pinCode = new String(cipher.doFinal(encoded, IV_LENGTH, encoded.length - IV_LENGTH), StandardCharsets.UTF_8);
            callback.onResult(new PFResult<>(pinCode.equals(inputPinCode)));
        } catch (Exception e) {
            callback.onResult(new PFResult<Boolean>(e));
        }
    }

    @Override
    public void isPinCodeEncryptionKeyExist(PFPinCodeHelperCallback<Boolean> callback) {
        try {
            callback.onResult(new PFResult<>(keyStore().contains(KEY)));
        } catch (Exception e) {
            callback.onResult(new PFResult<Boolean>(e));
        }
    }

    @Override
    public void delete(PFPinCodeHelperCallback<Boolean> callback) {
        callback.onResult(new PFResult<>(keyStore().edit().remove(KEY).commit()));
    }

    private static SecretKeySpec key(SharedPreferences keyStore) {
        return new SecretKeySpec(Base64.decode(keyStore.getString(KEY, ""), Base64.NO_WRAP), "AES");
    }

    // A key store needs no context from its caller: the key lives with the running application.
    private static SharedPreferences keyStore() {
        try {
            Context application = (Context) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
            return application.getSharedPreferences(KEY_STORE, Context.MODE_PRIVATE);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("no running application to keep the key", e);
        }
    }
}
