// Stand-in for the lock-screen library (com.beautycoder.pflockscreen), which no registry serves:
// a pin pad whose codes are encrypted with a key kept on the device, with only the members the
// app calls. Fingerprint hardware is a device and is not rebuilt: nothing reports a fingerprint.
package com.beautycoder.pflockscreen.security;

public class PFResult<T> {
    private T result;
    private Exception error;

    public PFResult(T result) {
        this.result = result;
    }

    public PFResult(Exception error) {
        this.error = error;
    }

    public T getResult() {
        return result;
    }

    public Exception getError() {
        return error;
    }
}
