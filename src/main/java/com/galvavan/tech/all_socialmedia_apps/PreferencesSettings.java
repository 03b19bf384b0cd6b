/*
 * Static helpers over the private settings_pref file: three security-question strings, a
 * questionSet flag, a password flag and a code string. Every call opens the file by name and
 * writes with apply, which updates the in-memory values at once and saves to disk in the
 * background. Readers return an empty string or false when a key was never written. The
 * questionSet and code keys are string literals repeated in the saver and the getter, so both
 * sides must be changed together.
 */
package com.galvavan.tech.all_socialmedia_apps;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferencesSettings {

    /**
     * Every method reads and writes this one file; changing the name would orphan values already
     * saved.
     */
    private static final String PREF_FILE = "settings_pref";


    private static final String PREF_Q1 = "question1";
    private static final String PREF_Q2 = "question2";
    private static final String PREF_Q3 = "question3";
    private static final String PREF_PASSWORD="password";

    public static void saveToPrefQ1(Context context, String question1){
        SharedPreferences pref;
        SharedPreferences.Editor editor;
        pref=context.getSharedPreferences(PREF_FILE,Context.MODE_PRIVATE);
        editor=pref.edit();
        editor.putString(PREF_Q1,question1);
        editor.apply();
    }

    /**
     * Stores the flag read back by getPrefPassword; the Boolean is unboxed by putBoolean, so
     * passing null throws.
     */
    public static void savePasswordSet(Context context, Boolean password){
        SharedPreferences pref;
        SharedPreferences.Editor editor;
        pref=context.getSharedPreferences(PREF_FILE,Context.MODE_PRIVATE);
        editor=pref.edit();
        editor.putBoolean(PREF_PASSWORD,password);
        editor.apply();
    }

    public static void saveToPrefQ2(Context context, String question2){
        SharedPreferences pref;
        SharedPreferences.Editor editor;
        pref=context.getSharedPreferences(PREF_FILE,Context.MODE_PRIVATE);
        editor=pref.edit();
        editor.putString(PREF_Q2,question2);
        editor.apply();
    }

    public static void saveToPrefQ3(Context context, String question3){
        SharedPreferences pref;
        SharedPreferences.Editor editor;
        pref=context.getSharedPreferences(PREF_FILE,Context.MODE_PRIVATE);
        editor=pref.edit();
        editor.putString(PREF_Q3,question3);
        editor.apply();
    }

    /**
     * Uses the literal key "questionSet", which isQuestionSet reads with the same spelling.
     */
    public static void saveToPreSetQuestion(Context context,Boolean questionSet){
        SharedPreferences pref;
        SharedPreferences.Editor editor;
        pref=context.getSharedPreferences(PREF_FILE,Context.MODE_PRIVATE);
        editor=pref.edit();
        editor.putBoolean("questionSet",questionSet);
        editor.apply();

    }

    /**
     * Saves under the literal key "code", the same key getCode reads.
     */
    public static void saveToPref(Context context, String Code) {
        SharedPreferences pref;
        SharedPreferences.Editor editor;
        pref = context.getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE);
        editor = pref.edit();
        editor.putString("code", Code);
        editor.apply();
    }

    /**
     * Returns an empty string until saveToPref has been called.
     */
    public static String getCode(Context context){
        SharedPreferences pref;
        pref=context.getSharedPreferences(PREF_FILE,Context.MODE_PRIVATE);
        return pref.getString("code","");
    }

    /**
     * False until saveToPreSetQuestion stores true, so a fresh install counts as having no
     * questions.
     */
    public static boolean isQuestionSet(Context context){
        SharedPreferences pref;
        pref=context.getSharedPreferences(PREF_FILE,Context.MODE_PRIVATE);
        return pref.getBoolean("questionSet",false);
    }

    public static String getPrefQ1(Context context){
        SharedPreferences pref;
        pref=context.getSharedPreferences(PREF_FILE,Context.MODE_PRIVATE);
        return pref.getString( PREF_Q1,"");
    }


    public static String getPrefQ2(Context context){
        SharedPreferences pref;
        pref=context.getSharedPreferences(PREF_FILE,Context.MODE_PRIVATE);
        return pref.getString( PREF_Q2,"");
    }

    public static String getPrefQ3(Context context){
        SharedPreferences pref;
        pref=context.getSharedPreferences(PREF_FILE,Context.MODE_PRIVATE);
        return pref.getString( PREF_Q3,"");
    }

    /**
     * Defaults to false when the key is missing; the result is boxed into a Boolean.
     */
    public static Boolean getPrefPassword(Context context){
        SharedPreferences pref;
        pref=context.getSharedPreferences(PREF_FILE,Context.MODE_PRIVATE);
        return pref.getBoolean(PREF_PASSWORD,false);
    }
    }
