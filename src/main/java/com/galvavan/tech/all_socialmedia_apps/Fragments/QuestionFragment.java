/*
 * Security-question check shown inside PasswordActivity. The user types three answers, and submit
 * compares each one with the stored answer from PreferencesSettings. Only when all three match
 * does it raise AppConstants.passwordClearRequest and ask the host to show its lock screen
 * fragment. Any mismatch shows a Toast and leaves the fields as typed. Cancel finishes the whole
 * host activity.
 */
package com.galvavan.tech.all_socialmedia_apps.Fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.galvavan.tech.all_socialmedia_apps.Activities.PasswordActivity;
import com.galvavan.tech.all_socialmedia_apps.Constants.AppConstants;
import com.galvavan.tech.all_socialmedia_apps.FacebookAdsUtils;
import com.galvavan.tech.all_socialmedia_apps.PreferencesSettings;
import com.galvavan.tech.all_socialmedia_apps.R;

public class QuestionFragment extends Fragment {
    PasswordActivity activity;
    public QuestionFragment() {
    }
    public QuestionFragment(PasswordActivity activity) {
        this.activity = activity;
    }
    View v;
    EditText saveQuestion1, saveQuestion2, saveQuestion3;
    String Q1, Q2, Q3;
    SharedPreferences sharedpreferences;
    Button submit, cancel;
    FacebookAdsUtils facebookAdsUtils;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        v = inflater.inflate(R.layout.fragment_question, container, false);

        saveQuestion1 = v.findViewById(R.id.saveQuestionOne);
        saveQuestion2 = v.findViewById(R.id.saveQuestiontwo);
        saveQuestion3 = v.findViewById(R.id.saveQuestionthree);
        submit = v.findViewById(R.id.submit);
        cancel=v.findViewById(R.id.cancel);

        sharedpreferences = getActivity().getSharedPreferences("MyPrefs",Context.MODE_PRIVATE);

      // Finishing the host activity closes the whole screen, not only this fragment, and
      // passwordClearRequest is left untouched.
      cancel.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {

              getActivity().finish();
          }
      });

        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                 // contentEquals compares each stored String with the live Editable text without
                 // converting it. The match is exact, so case, spaces and an empty field all
                 // count, and the && chain stops at the first mismatch.
                 if (PreferencesSettings.getPrefQ1(getActivity()).contentEquals(saveQuestion1.getText())
                         && PreferencesSettings.getPrefQ2(getActivity()).contentEquals(saveQuestion2.getText())
                         && PreferencesSettings.getPrefQ3(getActivity()).contentEquals(saveQuestion3.getText())){
                     // The static flag is set before the switch, so it already holds when
                     // showLockScreenFragment runs. The cast needs this fragment to be hosted by a
                     // PasswordActivity; otherwise it throws ClassCastException.
                     AppConstants.passwordClearRequest=true;
                     ((PasswordActivity) getActivity()).showLockScreenFragment();
                 }else{
                     Toast.makeText(getActivity(), "Answer does't matyyyych", Toast.LENGTH_SHORT).show();
                 }
            }
        });
        return v;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        facebookAdsUtils = new FacebookAdsUtils(getContext());
    }

}
