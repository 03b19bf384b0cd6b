/*
 * Drives the pin lock, its security questions and the password switch through their screens; all
 * of their state is kept in PreferencesSettings, which lasts across activities within a test.
 * Unlock, reset and rotation checks all need a stored code, so they first create a pin through the
 * lock screen. A reset answers the questions behind "Can't remember" and then types a new pin.
 * Screens are clicked by their visible texts, so the steps follow what a user sees rather than
 * view ids.
 */
package com.galvavan.tech.all_socialmedia_apps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.galvavan.tech.all_socialmedia_apps.Activities.MediaListActivity;
import com.galvavan.tech.all_socialmedia_apps.Activities.PasswordActivity;
import com.galvavan.tech.all_socialmedia_apps.Activities.PasswordSettingActivity;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class PasswordTest extends AppTest {

    /**
     * Clicks every TextView anywhere below root whose text is exactly this one, not just the
     * first, and each recursive call idles so the work a click posted gets run.
     */
    private static void click(View root, String text) {
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) {
            root.performClick();
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                click(((ViewGroup) root).getChildAt(i), text);
            }
        }
        idle();
    }

    /**
     * Presses the keypad key labelled with each digit in turn. No confirm key is pressed, so the
     * lock must act on the typed digits alone.
     */
    private static void type(Activity lock, String code) {
        for (char digit : code.toCharArray()) {
            click(lock.findViewById(R.id.container_view), String.valueOf(digit));
        }
    }

    /**
     * Fills the three answer fields and submits. The same ids serve both the dialog on the media
     * list and the form on the lock screen.
     */
    private static void answer(View form, String one, String two, String three) {
        ((TextView) form.findViewById(R.id.saveQuestionOne)).setText(one);
        ((TextView) form.findViewById(R.id.saveQuestiontwo)).setText(two);
        ((TextView) form.findViewById(R.id.saveQuestionthree)).setText(three);
        form.findViewById(R.id.submit).performClick();
        idle();
    }

    private PasswordActivity lock() {
        return start(PasswordActivity.class, new Intent(context, PasswordActivity.class));
    }

    /**
     * true is the flag a list opened after unlocking carries; with false the list checks for
     * questions and the lock itself, as the last tests show.
     */
    private MediaListActivity mediaList(boolean passwordFlag) {
        return start(MediaListActivity.class, new Intent(context, MediaListActivity.class).putExtra("password_flag", passwordFlag));
    }

    /** Creates a pin on the lock screen, as a first start with the password on does. */
    private Intent createPin(String code) {
        PasswordActivity lock = lock();
        // With no stored code the lock screen must be in create mode.
        assertTrue(texts(lock.findViewById(R.id.container_view)).contains("Create Code"));
        type(lock, code);
        // Returns the intent the lock started once the pin was typed, for the caller to inspect.
        return shadowOf(lock).getNextStartedActivity();
    }

    private Dialog questionsDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A dialog counts only while it is still showing and holds the first answer field; a
        // dismissed or unrelated dialog gives null.
        return dialog != null && dialog.isShowing() && dialog.findViewById(R.id.saveQuestionOne) != null ? dialog : null;
    }

    @Test
    public void passwordButtonAsksForTheQuestionsOnlyWhileNoneAreSet() {
        MenuTest.boom(mediaList(true), "Password");
        assertNotNull(questionsDialog());
        questionsDialog().dismiss();

        PreferencesSettings.saveToPreSetQuestion(context, true);
        MenuTest.boom(mediaList(true), "Password");
        assertNull(questionsDialog());
    }

    @Test
    public void questionsNeedAllThreeAnswersThenAreSavedAndTheLockOpens() {
        MediaListActivity activity = mediaList(true);
        MenuTest.boom(activity, "Password");
        Dialog dialog = questionsDialog();
        // A second answer of only a space counts as empty, so nothing is saved.
        answer(dialog.getWindow().getDecorView(), "blue", " ", "Rex");
        assertEquals("Please Fill all fields", ShadowToast.getTextOfLatestToast());
        assertFalse(PreferencesSettings.isQuestionSet(context));

        // Valid answers are saved, the dialog closes and the lock screen is started.
        answer(dialog.getWindow().getDecorView(), "blue", "Paris", "Rex");
        assertEquals("Questions set", ShadowToast.getTextOfLatestToast());
        assertEquals("Paris", PreferencesSettings.getPrefQ2(context));
        assertTrue(PreferencesSettings.isQuestionSet(context));
        assertFalse(dialog.isShowing());
        assertEquals(PasswordActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        MenuTest.boom(activity, "Password");
        assertNull(questionsDialog());
    }

    @Test
    public void switchShowsTheSavedStateAndTurnsThePasswordOnAndOff() {
        PreferencesSettings.savePasswordSet(context, true);
        PasswordSettingActivity settings = start(PasswordSettingActivity.class, new Intent(context, PasswordSettingActivity.class));
        SwitchCompat passwordSwitch = settings.findViewById(R.id.SwitchPassword);
        assertTrue(passwordSwitch.isChecked());

        // Switching off saves false and closes the settings screen.
        passwordSwitch.setChecked(false);
        assertEquals("Password is off", ShadowToast.getTextOfLatestToast());
        assertFalse(PreferencesSettings.getPrefPassword(context));
        assertTrue(settings.isFinishing());

        // Switching on saves true and starts the lock screen.
        passwordSwitch.setChecked(true);
        assertEquals("Password is on", ShadowToast.getTextOfLatestToast());
        assertTrue(PreferencesSettings.getPrefPassword(context));
        assertEquals(PasswordActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void optionsItemOpensThePasswordSetting() {
        MediaListActivity activity = mediaList(true);
        shadowOf(activity).clickMenuItem(R.id.PasswordSetting);
        assertEquals(PasswordSettingActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aCreatedPinIsStoredEncodedAndOpensTheMediaList() {
        Intent next = createPin("123456");
        String stored = PreferencesSettings.getCode(context);
        assertFalse(stored.isEmpty());
        // The stored value does not contain the typed digits, so the pin is not kept as plain
        // text.
        assertFalse(stored.contains("123456"));
        assertTrue(PreferencesSettings.getPrefPassword(context));
        assertEquals(MediaListActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("password_flag", false));
    }

    @Test
    public void theRightPinUnlocksAndAWrongOneStays() {
        createPin("123456");
        PasswordActivity lock = lock();
        assertTrue(texts(lock.findViewById(R.id.container_view)).contains("Unlock with your pin code or fingerprint"));

        // A wrong pin shows the failure toast, starts no screen and leaves the lock open.
        type(lock, "654321");
        assertEquals("Pin failed", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(lock).getNextStartedActivity());
        assertFalse(lock.isFinishing());

        type(lock, "123456");
        // showedToast searches every toast so far, because another toast may follow the success
        // one.
        assertTrue(ShadowToast.showedToast("Code successful"));
        Intent next = shadowOf(lock).getNextStartedActivity();
        assertEquals(MediaListActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("password_flag", false));
    }

    @Test
    public void theSavedAnswersLetANewPinBeCreated() {
        createPin("123456");
        PreferencesSettings.saveToPrefQ1(context, "blue");
        PreferencesSettings.saveToPrefQ2(context, "Paris");
        PreferencesSettings.saveToPrefQ3(context, "Rex");
        PasswordActivity lock = lock();
        View container = lock.findViewById(R.id.container_view);
        // After "Can't remember", the answers are typed into the lock screen's own form.
        click(container, "Can't remember");

        // Answers are compared with case: "paris" against the saved "Paris" is refused.
        answer(container, "blue", "paris", "Rex");
        assertEquals("Answer does't matyyyych", ShadowToast.getTextOfLatestToast());

        answer(container, "blue", "Paris", "Rex");
        // Right answers put the lock in create mode, so these six digits become the new pin and
        // open the list; a new lock screen then accepts 111111.
        type(lock, "111111");
        assertEquals(MediaListActivity.class.getName(), shadowOf(lock).getNextStartedActivity().getComponent().getClassName());
        type(lock(), "111111");
        assertTrue(ShadowToast.showedToast("Code successful"));

        PasswordActivity cancelled = lock();
        click(cancelled.findViewById(R.id.container_view), "Can't remember");
        // Cancel on the question form closes the lock screen.
        cancelled.findViewById(R.id.cancel).performClick();
        assertTrue(cancelled.isFinishing());
    }

    @Test
    public void mediaListOpenedWithoutTheFlagAsksForTheQuestionsThenForThePin() {
        createPin("123456");
        // With the flag set, the list asks for nothing.
        mediaList(true);
        assertNull(questionsDialog());

        // Without the flag and with no questions saved, the list shows the question dialog.
        mediaList(false);
        assertNotNull(questionsDialog());
        questionsDialog().dismiss();

        PreferencesSettings.saveToPreSetQuestion(context, true);
        // Once questions exist, the list starts the lock screen and finishes itself.
        MediaListActivity locked = mediaList(false);
        assertNull(questionsDialog());
        assertEquals(PasswordActivity.class.getName(), shadowOf(locked).getNextStartedActivity().getComponent().getClassName());
        assertTrue(locked.isFinishing());
    }

    @Test
    public void theQuestionsScreenSurvivesARotationAndTheLockScreenReturns() {
        createPin("123456");
        ActivityController<PasswordActivity> lock = control(PasswordActivity.class, new Intent(context, PasswordActivity.class));
        click(lock.get().findViewById(R.id.container_view), "Can't remember");
        // Recreating the lock while its question form shows must bring it back in unlock mode with
        // the pin prompt.
        lock.recreate();
        idle();
        assertTrue(texts(lock.get().findViewById(R.id.container_view)).contains("Unlock with your pin code or fingerprint"));
    }

    @Test
    public void theTestPinHelperAcceptsOnlyThePinItEncoded() {
        TestPFPinCodeHelperImpl helper = new TestPFPinCodeHelperImpl();
        // Single-slot arrays let the lambdas store results, since captured locals must be
        // effectively final. The asserts rely on each callback having run before its call
        // returned.
        String[] encoded = new String[1];
        helper.encodePin(context, "123456", result -> encoded[0] = result.getResult());
        boolean[] checked = new boolean[2];
        helper.checkPin(context, "123456", encoded[0], result -> checked[0] = result.getResult());
        helper.checkPin(context, "654321", encoded[0], result -> checked[1] = result.getResult());
        assertTrue(checked[0]);
        assertFalse(checked[1]);
    }
}
