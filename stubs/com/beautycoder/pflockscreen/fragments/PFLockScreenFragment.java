// Stand-in for the lock-screen library (com.beautycoder.pflockscreen), which no registry serves:
// a pin pad whose codes are encrypted with a key kept on the device, with only the members the
// app calls. Fingerprint hardware is a device and is not rebuilt: nothing reports a fingerprint.
package com.beautycoder.pflockscreen.fragments;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.beautycoder.pflockscreen.PFFLockScreenConfiguration;
import com.beautycoder.pflockscreen.security.IPFPinCodeHelper;
import com.beautycoder.pflockscreen.security.PFKeyPinCodeHelper;
import com.beautycoder.pflockscreen.security.PFResult;

/**
 * Title, the typed code as dots, a pad of digits and a delete key, and the left button. A full
 * code is encoded and handed on in create mode, or checked against the encoded pin in auth mode.
 */
public class PFLockScreenFragment extends Fragment {

    public interface OnPFLockScreenCodeCreateListener {
        void onCodeCreated(String encodedCode);
    }

    public interface OnPFLockScreenLoginListener {
        void onCodeInputSuccessful();

        void onFingerprintSuccessful();

        void onPinLoginFailed();

        void onFingerprintLoginFailed();
    }

    private static final String[][] KEYS = {{"1", "2", "3"}, {"4", "5", "6"}, {"7", "8", "9"}, {"", "0", "<"}};

    private final IPFPinCodeHelper pinCodeHelper = new PFKeyPinCodeHelper();
    private PFFLockScreenConfiguration configuration;
    private String encodedPinCode = "";
    private OnPFLockScreenLoginListener loginListener;
    private OnPFLockScreenCodeCreateListener codeCreateListener;
    private String code = "";
    private TextView codeView;

    public void setConfiguration(PFFLockScreenConfiguration configuration) {
        this.configuration = configuration;
    }

    public void setEncodedPinCode(String encodedPinCode) {
        this.encodedPinCode = encodedPinCode;
    }

    public void setLoginListener(OnPFLockScreenLoginListener loginListener) {
        this.loginListener = loginListener;
    }

    public void setCodeCreateListener(OnPFLockScreenCodeCreateListener codeCreateListener) {
        this.codeCreateListener = codeCreateListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (configuration == null) {
            // Made again by the system after a rotation, without the app's settings; the app puts
            // a new lock screen in its place.
            return null;
        }
        LinearLayout screen = new LinearLayout(getContext());
        screen.setOrientation(LinearLayout.VERTICAL);
        screen.setGravity(Gravity.CENTER);
        TextView title = new TextView(getContext());
        title.setText(configuration.getTitle());
        title.setGravity(Gravity.CENTER);
        screen.addView(title);
        codeView = new TextView(getContext());
        codeView.setTextSize(32);
        codeView.setGravity(Gravity.CENTER);
        screen.addView(codeView);
        showCode();
        for (String[] row : KEYS) {
            LinearLayout keys = new LinearLayout(getContext());
            keys.setGravity(Gravity.CENTER);
            for (final String key : row) {
                Button button = new Button(getContext());
                button.setText(key);
                button.setVisibility(key.isEmpty() ? View.INVISIBLE : View.VISIBLE);
                button.setOnClickListener(v -> onKey(key));
                keys.addView(button);
            }
            screen.addView(keys);
        }
        if (configuration.getLeftButtonText() != null) {
            Button left = new Button(getContext());
            left.setText(configuration.getLeftButtonText());
            left.setOnClickListener(configuration.getLeftButtonListener());
            screen.addView(left);
        }
        return screen;
    }

    private void onKey(String key) {
        code = key.equals("<") ? code.substring(0, Math.max(0, code.length() - 1)) : code + key;
        if (code.length() == configuration.getCodeLength()) {
            String typed = code;
            code = "";
            if (configuration.getMode() == PFFLockScreenConfiguration.MODE_CREATE) {
                pinCodeHelper.encodePin(getContext(), typed, this::onEncoded);
            } else {
                pinCodeHelper.checkPin(getContext(), typed, encodedPinCode, this::onChecked);
            }
        }
        showCode();
    }

    private void onEncoded(PFResult<String> result) {
        if (result.getError() == null && codeCreateListener != null) {
            codeCreateListener.onCodeCreated(result.getResult());
        }
    }

    private void onChecked(PFResult<Boolean> result) {
        if (loginListener == null) {
            return;
        }
        if (result.getError() == null && result.getResult()) {
            loginListener.onCodeInputSuccessful();
        } else {
            loginListener.onPinLoginFailed();
        }
    }

    private void showCode() {
        StringBuilder dots = new StringBuilder();
        for (int i = 0; i < configuration.getCodeLength(); i++) {
            dots.append(i < code.length() ? '\u25CF' : '\u25CB');
        }
        codeView.setText(dots);
    }
}
