// Stand-in for the lock-screen library (com.beautycoder.pflockscreen), which no registry serves:
// a pin pad whose codes are encrypted with a key kept on the device, with only the members the
// app calls. Fingerprint hardware is a device and is not rebuilt: nothing reports a fingerprint.
package com.beautycoder.pflockscreen.viewmodels;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.beautycoder.pflockscreen.security.PFKeyPinCodeHelper;
import com.beautycoder.pflockscreen.security.PFResult;

public class PFPinCodeViewModel {

    public LiveData<PFResult<Boolean>> isPinCodeEncryptionKeyExist() {
        final MutableLiveData<PFResult<Boolean>> liveData = new MutableLiveData<>();
        new PFKeyPinCodeHelper().isPinCodeEncryptionKeyExist(liveData::setValue);
        return liveData;
    }
}
