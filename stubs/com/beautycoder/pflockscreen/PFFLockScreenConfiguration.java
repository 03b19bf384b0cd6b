// Stand-in for the lock-screen library (com.beautycoder.pflockscreen), which no registry serves:
// a pin pad whose codes are encrypted with a key kept on the device, with only the members the
// app calls. Fingerprint hardware is a device and is not rebuilt: nothing reports a fingerprint.
package com.beautycoder.pflockscreen;

import android.content.Context;
import android.view.View;

public class PFFLockScreenConfiguration {
    public static final int MODE_CREATE = 0;
    public static final int MODE_AUTH = 1;

    private String title = "";
    private int codeLength = 4;
    private String leftButtonText;
    private View.OnClickListener leftButtonListener;
    private int mode = MODE_AUTH;

    public String getTitle() {
        return title;
    }

    public int getCodeLength() {
        return codeLength;
    }

    public String getLeftButtonText() {
        return leftButtonText;
    }

    public View.OnClickListener getLeftButtonListener() {
        return leftButtonListener;
    }

    public int getMode() {
        return mode;
    }

    public static class Builder {
        private final PFFLockScreenConfiguration configuration = new PFFLockScreenConfiguration();

        public Builder(Context context) {
        }

        public Builder setTitle(String title) {
            configuration.title = title;
            return this;
        }

        public Builder setCodeLength(int codeLength) {
            configuration.codeLength = codeLength;
            return this;
        }

        public Builder setLeftButton(String text, View.OnClickListener listener) {
            configuration.leftButtonText = text;
            configuration.leftButtonListener = listener;
            return this;
        }

        // No fingerprint reader here, so asking for one changes nothing.
        public Builder setUseFingerprint(boolean useFingerprint) {
            return this;
        }

        public Builder setMode(int mode) {
            configuration.mode = mode;
            return this;
        }

        public PFFLockScreenConfiguration build() {
            return configuration;
        }
    }
}
