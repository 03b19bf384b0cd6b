/*
 * Builds the main screen: a tab pager with a media fragment and a favourites fragment, a
 * six-button boom menu in the action bar, and a search view that pushes every text change into
 * both fragments. Unless the launching intent carries password_flag true, onCreate asks the
 * pin-code view model whether an encryption key exists and, if the stored password preference is
 * on, either asks for security questions first or hands off to PasswordActivity. The fragment
 * fields are filled in onCreate and later read by the search listener built in
 * onCreateOptionsMenu, so that order matters.
 */
package com.galvavan.tech.all_socialmedia_apps.Activities;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import com.galvavan.tech.all_socialmedia_apps.Adapters.ViewPagerAdapter;
import com.galvavan.tech.all_socialmedia_apps.FacebookAdsUtils;
import com.galvavan.tech.all_socialmedia_apps.Fragments.fragmentFav;
import com.galvavan.tech.all_socialmedia_apps.Fragments.fragmentMedia;
import com.galvavan.tech.all_socialmedia_apps.PreferencesSettings;
import com.galvavan.tech.all_socialmedia_apps.R;
import com.galvavan.tech.all_socialmedia_apps.Tools;
import com.beautycoder.pflockscreen.security.PFResult;
import com.beautycoder.pflockscreen.viewmodels.PFPinCodeViewModel;
import com.facebook.ads.AdSettings;
import com.google.android.gms.common.util.Strings;
import com.google.android.material.tabs.TabLayout;
import com.nightonke.boommenu.BoomButtons.ButtonPlaceEnum;
import com.nightonke.boommenu.BoomButtons.OnBMClickListener;
import com.nightonke.boommenu.BoomButtons.TextInsideCircleButton;
import com.nightonke.boommenu.BoomMenuButton;
import com.nightonke.boommenu.ButtonEnum;
import com.nightonke.boommenu.Piece.PiecePlaceEnum;

public class MediaListActivity extends AppCompatActivity {

    /**
     * Kept as fields, not locals, because the search listener in onCreateOptionsMenu forwards
     * filter text to these same instances.
     */
    fragmentFav fragmentFav;
    fragmentMedia fragmentmedia;
    BoomMenuButton RightBmb;
    SharedPreferences sharedpreferences;
    FacebookAdsUtils facebookAdsUtils;
    SharedPreferences mPref;
    /**
     * True only when the caller passed password_flag true; it then suppresses the lock-screen
     * check at the end of onCreate.
     */
    boolean intent_flag = false;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private ViewPagerAdapter viewPagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);

        // Registers the given device hash with the Facebook ad SDK as a test device, so ads on
        // that device are served as test ads.
        AdSettings.addTestDevice("ee47519a-c786-4e4f-80af-9ac7f6a785fd");

        getSupportActionBar();


        // Defaults to false when the extra is absent, so a plain launch always runs the
        // lock-screen check.
        intent_flag = getIntent().getBooleanExtra("password_flag", false);

        mPref = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);

        tabLayout = findViewById(R.id.tablayout_id);
        viewPager = findViewById(R.id.viewpager_id);

        viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());
        fragmentmedia = new fragmentMedia();
        fragmentFav = new fragmentFav();

        // The order of AddFragment calls fixes the tab order: Media is tab 0 and Favourite is tab
        // 1, which the icon calls below depend on.
        viewPagerAdapter.AddFragment(fragmentmedia, "Media");
        viewPagerAdapter.AddFragment(fragmentFav, "Favourite");
        viewPager.setAdapter(viewPagerAdapter);
        tabLayout.setupWithViewPager(viewPager);

        // getTabAt returns tabs only after setupWithViewPager has created one per adapter page;
        // with fewer than two pages these calls would dereference null.
        tabLayout.getTabAt(0).setIcon(R.drawable.menu);
        tabLayout.getTabAt(1).setIcon(R.drawable.ic_stars_black_24dp);

        RightBmb = findViewById(R.id.action_bar_right_bmb);
        // The 6_1 piece and button placements are paired with the six builders added below; the
        // button count and these placements have to be kept in step.
        RightBmb.setButtonEnum(ButtonEnum.TextInsideCircle);
        RightBmb.setPiecePlaceEnum(PiecePlaceEnum.DOT_6_1);
        RightBmb.setButtonPlaceEnum(ButtonPlaceEnum.SC_6_1);
        TextInsideCircleButton.Builder builder = new TextInsideCircleButton.Builder();
        builder.normalText("Password");
        builder.normalImageRes(R.drawable.password);
        // Rect here is padding as (left, top, right, bottom), so 25, 25, 25, 45 leaves extra room
        // under the image for the text; this Rect is shared by every builder except MoreApps,
        // which uses 25 on all sides.
        Rect r = new Rect(25, 25, 25, 45);
        builder.imagePadding(r);
        // Opens the question dialog only while no questions are saved; once they are, tapping
        // Password does nothing here.
        builder.listener(new OnBMClickListener() {
            @Override
            public void onBoomButtonClick(int index) {
                if (!PreferencesSettings.isQuestionSet(MediaListActivity.this)) {
                    showQuestionnaireDialog();
                }

            }
        });

        TextInsideCircleButton.Builder builder1 = new TextInsideCircleButton.Builder().imagePadding(r).normalText("RateUs").normalImageRes(R.drawable.rating).listener(new OnBMClickListener() {
            @Override
            public void onBoomButtonClick(int index) {

                Tools.rateAction(MediaListActivity.this);
            }
        });

        TextInsideCircleButton.Builder builder2 = new TextInsideCircleButton.Builder().normalText("MoreApps").normalImageRes(R.drawable.more).imagePadding(new Rect(25, 25, 25, 25)).listener(new OnBMClickListener() {
            @Override
            public void onBoomButtonClick(int index) {
                Tools.moreApps(MediaListActivity.this);
            }
        });

        TextInsideCircleButton.Builder builder3 = new TextInsideCircleButton.Builder().imagePadding(r).normalImageRes(R.drawable.ic_share_black_24dp).normalText("Share").listener(new OnBMClickListener() {
            @Override
            public void onBoomButtonClick(int index) {
                Tools.shareApp(MediaListActivity.this);
            }
        });

        TextInsideCircleButton.Builder builder4 = new TextInsideCircleButton.Builder().imagePadding(r).normalImageRes(R.drawable.privacy).normalText("PrivacyPolicy").listener(new OnBMClickListener() {
            @Override
            public void onBoomButtonClick(int index) {
                privacyPolicy();

            }
        });

        TextInsideCircleButton.Builder builder5 = new TextInsideCircleButton.Builder().imagePadding(r).normalText("About").normalImageRes(R.drawable.ic_live_help_black_24dp).listener(new OnBMClickListener() {
            @Override
            public void onBoomButtonClick(int index) {
                Intent in = new Intent(MediaListActivity.this, helpActivity.class);
                startActivity(in);
            }
        });


        // Builders are added in order, so the index passed to the listeners runs 0 Password, 1
        // RateUs, 2 MoreApps, 3 Share, 4 PrivacyPolicy, 5 About; the listeners ignore it because
        // each builder has its own listener.
        RightBmb.addBuilder(builder);
        RightBmb.addBuilder(builder1);
        RightBmb.addBuilder(builder2);
        RightBmb.addBuilder(builder3);
        RightBmb.addBuilder(builder4);
        RightBmb.addBuilder(builder5);


        // Runs last so the tabs and menu are already built when the pin check's result may finish
        // this activity.
        if (!intent_flag) {

            showLockScreenFragment();
        }
    }

    /**
     * Observes the view model's key-exists result with this activity as lifecycle owner, so the
     * callback only runs while the activity is active. A null result is ignored, an error shows a
     * toast and stops, false does nothing, and only true continues to showPasswordActivity.
     */
    private void showLockScreenFragment() {
        final PFPinCodeViewModel pinCodeViewModel = new PFPinCodeViewModel();

        pinCodeViewModel.isPinCodeEncryptionKeyExist().observe(MediaListActivity.this, new Observer<PFResult<Boolean>>() {
            @Override
            public void onChanged(PFResult<Boolean> result) {

                if (result == null)
                    return;

                if (result.getError() != null) {
                    Toast.makeText(MediaListActivity.this, "Can not get pin code info", Toast.LENGTH_SHORT).show();
                    return;
                }

                if (result.getResult()) {
                    showPasswordActivity();
                }
            }
        });
    }

    /**
     * Acts only when the password preference is true. Without saved questions it shows the
     * question dialog and stays here; with them it starts PasswordActivity and finishes this
     * activity so Back does not return to the unlocked list.
     */
    private void showPasswordActivity() {
        if (PreferencesSettings.getPrefPassword(this)) {
            if (!PreferencesSettings.isQuestionSet(MediaListActivity.this)) {
                showQuestionnaireDialog();
            } else {
                startActivity(new Intent(this, PasswordActivity.class));
                finish();
            }

        }
    }


    private void showCollectionsActivity() {

    }

    /**
     * Shows a dialog with three answer fields. Submit is accepted only when all three are
     * non-blank; it then saves them, starts PasswordActivity, marks questions as set and closes
     * the dialog. Unlike showPasswordActivity, this path does not finish the current activity.
     */
    private void showQuestionnaireDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.fragment_question);
        dialog.setTitle("Set Questions");
        final TextView question1 = dialog.findViewById(R.id.saveQuestionOne);
        final TextView question2 = dialog.findViewById(R.id.saveQuestiontwo);
        final TextView question3 = dialog.findViewById(R.id.saveQuestionthree);

        Button submit = dialog.findViewById(R.id.submit);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Whitespace-only input counts as empty, so an answer of "   " is rejected and the
                // dialog stays open with a toast.
                if (Strings.isEmptyOrWhitespace(question1.getText().toString()) || Strings.isEmptyOrWhitespace(question2.getText().toString()) || Strings.isEmptyOrWhitespace(question3.getText().toString())) {
                    Toast.makeText(MediaListActivity.this, "Please Fill all fields", Toast.LENGTH_SHORT).show();
                } else {
                    PreferencesSettings.saveToPrefQ1(MediaListActivity.this, question1.getText().toString());
                    PreferencesSettings.saveToPrefQ2(MediaListActivity.this, question2.getText().toString());
                    PreferencesSettings.saveToPrefQ3(MediaListActivity.this, question3.getText().toString());

                    Intent in = new Intent(MediaListActivity.this, PasswordActivity.class);
                    startActivity(in);
                    // The questionSet flag is written only after all three answers have been
                    // saved, so isQuestionSet turning true always follows stored answers.
                    PreferencesSettings.saveToPreSetQuestion(MediaListActivity.this, true);
                    Toast.makeText(MediaListActivity.this, "Questions set", Toast.LENGTH_SHORT).show();
                    dialog.dismiss();
                }
            }


        });

        // Cancel saves nothing and leaves questionSet false, so the Password menu button and the
        // lock check will offer this dialog again.
        Button cancel = dialog.findViewById(R.id.cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }


    /**
     * Opens the URL held in the privacy_policy string resource in whatever app handles
     * ACTION_VIEW; FLAG_ACTIVITY_NEW_TASK starts it in its own task.
     */
    private void privacyPolicy() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(getString(R.string.privacy_policy)));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }


    /**
     * Inflates menu_main and wires its search item's SearchView so every text change, including
     * clearing to an empty string, filters both tabs at once.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);

        MenuItem mSearch = menu.findItem(R.id.search);
        SearchView searchView = (SearchView) mSearch.getActionView();
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false on submit leaves the SearchView's default submit handling in
                // place; filtering already happened on each change.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                fragmentmedia.setFilterText(newText);
                fragmentFav.setFilterText(newText);
                return true;
            }
        });


        return true;
    }

    /**
     * The search item needs no action here because its SearchView handles input; PasswordSetting
     * opens the settings screen. Every item still falls through to the superclass handler.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();


        switch (id) {

            case R.id.search:

                break;

            case R.id.PasswordSetting:
                startActivity(new Intent(MediaListActivity.this, PasswordSettingActivity.class));
                break;
        }


        return super.onOptionsItemSelected(item);
    }

}
