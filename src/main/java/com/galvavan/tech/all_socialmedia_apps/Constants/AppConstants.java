/*
 * Holds one process-wide flag that the question and lock screens share; AppTest resets it around
 * every test.
 */
package com.galvavan.tech.all_socialmedia_apps.Constants;

public class AppConstants {

    /**
     * Set by QuestionFragment once the security answers match; PasswordActivity then shows the
     * lock screen in create mode and resets it.
     */
    public static boolean passwordClearRequest = false;
}
