/*
 * Implements the pin-code helper without a key: encodePin appends the fixed suffix "1111" to the
 * pin, and checkPin recomputes input plus suffix and compares it with the stored value.
 * isPinCodeEncryptionKeyExist always reports true and delete never answers its callback.
 */
package com.galvavan.tech.all_socialmedia_apps;

import android.content.Context;

import com.beautycoder.pflockscreen.security.IPFPinCodeHelper;
import com.beautycoder.pflockscreen.security.PFResult;
import com.beautycoder.pflockscreen.security.callbacks.PFPinCodeHelperCallback;

public class TestPFPinCodeHelperImpl implements IPFPinCodeHelper {
    @Override
    public void encodePin(Context context, String pinCode, PFPinCodeHelperCallback<String> callback) {
        if (callback == null) {
            return;
        }

        // A pin of "4321" is returned as "43211111".
        callback.onResult(new PFResult<>(pinCode + "1111"));
    }

    @Override
    public void checkPin(Context context, String inputPinCode, String encodedPinCode, PFPinCodeHelperCallback<Boolean> callback) {
        if (callback == null) {
            return;
        }

        // For input "4321" and stored "43211111" this compares "43211111" with "43211111" and
        // reports true; any other input reports false.
        final boolean checked = (inputPinCode + "1111").equals(encodedPinCode);
        callback.onResult(new PFResult<>(checked));
    }

    @Override
    public void isPinCodeEncryptionKeyExist(PFPinCodeHelperCallback<Boolean> callback) {
        // Has no null check, unlike the two methods above, and always reports that a key exists.
        callback.onResult(new PFResult<>(true));
    }

    @Override
    public void delete(PFPinCodeHelperCallback<Boolean> callback) {

    }

}
