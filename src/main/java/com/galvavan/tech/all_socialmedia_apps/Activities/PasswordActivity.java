/*
 * Puts the app behind a PIN code of length 6 or a fingerprint, using the PFLockScreen library. On
 * creation it asks PFPinCodeViewModel whether a PIN encryption key exists, and the observed answer
 * picks create or authenticate mode. AppConstants.passwordClearRequest overrides that answer to
 * force create mode and is reset once the lock fragment is committed. A newly created code is
 * saved through PreferencesSettings together with the password-set flag. A created code or a
 * successful login opens MediaListActivity and finishes this screen, while "Can't remember" swaps
 * QuestionFragment into the same container.
 */
package com.galvavan.tech.all_socialmedia_apps.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;

import com.galvavan.tech.all_socialmedia_apps.Constants.AppConstants;
import com.galvavan.tech.all_socialmedia_apps.Fragments.QuestionFragment;
import com.galvavan.tech.all_socialmedia_apps.PreferencesSettings;
import com.galvavan.tech.all_socialmedia_apps.R;
import com.beautycoder.pflockscreen.PFFLockScreenConfiguration;
import com.beautycoder.pflockscreen.fragments.PFLockScreenFragment;
import com.beautycoder.pflockscreen.security.PFResult;
import com.beautycoder.pflockscreen.viewmodels.PFPinCodeViewModel;

public class PasswordActivity extends AppCompatActivity {
    Button btn;
    /**
     * Written only when a new code is created, holding the encoded form reported by the library.
     */
    String Encodepin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        showLockScreenFragment();
    }

    /**
     * The lock fragment is built only after the LiveData delivers a result. If that result is null
     * or has an error, nothing but a toast is shown and container_view stays empty.
     */
    public void showLockScreenFragment() {
        PFPinCodeViewModel pinCodeViewModel = new PFPinCodeViewModel();
        // Observing with this activity as owner ties the callback to its lifecycle, so it does not
        // fire after the activity is destroyed.
        pinCodeViewModel.isPinCodeEncryptionKeyExist().observe(this, new Observer<PFResult<Boolean>>() {
            @Override
            public void onChanged(PFResult<Boolean> result) {
                if (result == null) {
                    return;
                }
                if (result.getError() != null) {
                    Toast.makeText(PasswordActivity.this, "Can not get pin code info", Toast.LENGTH_SHORT).show();
                    return;
                }

                // Delegates to the private overload with the unwrapped flag: true leads to
                // authenticate mode, false to create mode.
                showLockScreenFragment(result.getResult());
            }
        });
    }

    /**
     * The title and mode both come from isPinCodeExist, but the clear-request flag below can still
     * force create mode while the title says unlock.
     */
    private void showLockScreenFragment(final boolean isPinCodeExist) {
        final PFFLockScreenConfiguration.Builder builder = new PFFLockScreenConfiguration.Builder(this)
                .setTitle(isPinCodeExist ? "Unlock with your pin code or fingerprint" : "Create Code")
                .setCodeLength(6)
                .setLeftButton("Can't remember", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        QuestionFragment fragment = new QuestionFragment(PasswordActivity.this);
                        getSupportFragmentManager()
                                .beginTransaction()
                                .replace(R.id.container_view, fragment)
                                .commit();


                    }
                })
                .setUseFingerprint(true);

        PFLockScreenFragment fragment = new PFLockScreenFragment();

        // A forced create attaches neither the stored code nor the login listener. The new code
        // reaches PreferencesSettings through mCodeCreateListener and replaces the saved one.
        if (AppConstants.passwordClearRequest) {
            builder.setMode(PFFLockScreenConfiguration.MODE_CREATE);
        } else {
            builder.setMode(isPinCodeExist
                    ? PFFLockScreenConfiguration.MODE_AUTH
                    : PFFLockScreenConfiguration.MODE_CREATE);
            // Only authenticate mode needs the saved encoded code to compare input against, plus a
            // login listener. mLoginListener is already non-null here because field initializers
            // run when the activity is constructed, before onCreate.
            if (isPinCodeExist) {
                fragment.setEncodedPinCode(PreferencesSettings.getCode(this)); 
                fragment.setLoginListener(mLoginListener);
            }
        }

        fragment.setConfiguration(builder.build());
        // Set in every mode, so creating a code always goes through the same save-and-continue
        // path.
        fragment.setCodeCreateListener(mCodeCreateListener);

        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.container_view, fragment)
                .commit();

        // Cleared after the commit, so a forced create applies to one showing only and later
        // launches return to normal mode selection.
        AppConstants.passwordClearRequest = false;
    }

    /**
     * Saves the encoded code and the password-set flag before moving on, so the stored state
     * exists before the next screen opens.
     */
    private final PFLockScreenFragment.OnPFLockScreenCodeCreateListener mCodeCreateListener =
            new PFLockScreenFragment.OnPFLockScreenCodeCreateListener() {
                @Override
                public void onCodeCreated(String encodedCode) {
                    Toast.makeText(PasswordActivity.this, "Code created", Toast.LENGTH_SHORT).show();
                    PreferencesSettings.saveToPref(PasswordActivity.this, encodedCode);
                    PreferencesSettings.savePasswordSet(PasswordActivity.this, true);
                    Encodepin = encodedCode;
                    showMainFragment();
                }
            };

    /**
     * Either kind of success continues to the media list. Failures only show a toast and leave the
     * lock screen up for another attempt.
     */
    private final PFLockScreenFragment.OnPFLockScreenLoginListener mLoginListener = new PFLockScreenFragment.OnPFLockScreenLoginListener() {

        @Override
        public void onCodeInputSuccessful() {
            Toast.makeText(PasswordActivity.this, "Code successful", Toast.LENGTH_SHORT).show();
            showMainFragment();
        }

        @Override
        public void onFingerprintSuccessful() {
            Toast.makeText(PasswordActivity.this, "Fingerprint successful", Toast.LENGTH_SHORT).show();
            showMainFragment();
        }

        @Override
        public void onPinLoginFailed() {
            Toast.makeText(PasswordActivity.this, "Pin failed", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onFingerprintLoginFailed() {
            Toast.makeText(PasswordActivity.this, "Fingerprint failed", Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * FLAG_ACTIVITY_CLEAR_TOP removes activities above an existing MediaListActivity in the task,
     * and password_flag true marks the arrival as coming from this lock screen. finish() removes
     * the lock screen, so Back does not return to it.
     */
    private void showMainFragment() {
        startActivity(
                new Intent(this, MediaListActivity.class)
                        .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        .putExtra("password_flag", true));
        Toast.makeText(this, "Success", Toast.LENGTH_SHORT).show();
        finish();
    }
}
