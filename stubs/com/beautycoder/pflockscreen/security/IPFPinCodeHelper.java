// Stand-in for the lock-screen library (com.beautycoder.pflockscreen), which no registry serves:
// a pin pad whose codes are encrypted with a key kept on the device, with only the members the
// app calls. Fingerprint hardware is a device and is not rebuilt: nothing reports a fingerprint.
package com.beautycoder.pflockscreen.security;

import android.content.Context;

import com.beautycoder.pflockscreen.security.callbacks.PFPinCodeHelperCallback;

public interface IPFPinCodeHelper {
    void encodePin(Context context, String pinCode, PFPinCodeHelperCallback<String> callback);

    void checkPin(Context context, String inputPinCode, String encodedPinCode, PFPinCodeHelperCallback<Boolean> callback);

    void isPinCodeEncryptionKeyExist(PFPinCodeHelperCallback<Boolean> callback);

    void delete(PFPinCodeHelperCallback<Boolean> callback);
}
