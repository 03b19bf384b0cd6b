/*
 * Base for the Robolectric tests. It starts activities through controllers it records, drains the
 * main looper after each start, and polls with short sleeps for work done on other threads, such
 * as the database seed. Before and after every test it tears down the recorded activities, closes
 * and drops the shared database handle and clears the password flag, so one test's state cannot
 * reach the next. The other helpers read what a screen shows by walking its view tree.
 */
package com.galvavan.tech.all_socialmedia_apps;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.galvavan.tech.all_socialmedia_apps.Activities.MediaListActivity;
import com.galvavan.tech.all_socialmedia_apps.Constants.AppConstants;
import com.galvavan.tech.all_socialmedia_apps.Data.LocalRepository;
import com.galvavan.tech.all_socialmedia_apps.DataBase.AppDataBase;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Starts the app's screens as the app does and waits for its background work; each test begins
 * with a new database and no screens left from the last.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected final Context context = ApplicationProvider.getApplicationContext();
    /**
     * Every controller made by control, kept so closeAll can take each one down; activities
     * started any other way are not tracked here.
     */
    private final List<ActivityController<?>> started = new ArrayList<>();

    /**
     * Running before each test as well means the test starts clean even when earlier state was
     * left behind.
     */
    @Before
    @After
    public void closeAll() {
        for (ActivityController<?> controller : started) {
            controller.pause().stop().destroy();
        }
        started.clear();
        // Nulling the static handle after closing it makes the next dataBase() call open a new
        // handle instead of reusing the closed one.
        if (LocalRepository.appDataBase != null) {
            LocalRepository.appDataBase.close();
            LocalRepository.appDataBase = null;
        }
        AppConstants.passwordClearRequest = false;
    }

    protected <T extends Activity> T start(Class<T> type, Intent intent) {
        return control(type, intent).get();
    }

    protected <T extends Activity> ActivityController<T> control(Class<T> type, Intent intent) {
        // setup() takes the activity through create, start, post-create, resume and visible. The
        // idle that follows runs the main-thread work those steps posted.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        started.add(controller);
        idle();
        return controller;
    }

    /** Starts the activity that the given one started last. */
    protected Activity follow(Activity from) throws ClassNotFoundException {
        // getNextStartedActivity removes the intent it returns, so following twice needs two
        // started intents. With none left, next is null and the next line throws
        // NullPointerException.
        Intent next = shadowOf(from).getNextStartedActivity();
        return start(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Checks up to 100 times with a 50 ms sleep before each recheck, about five seconds in all,
     * idling the main looper each round so results posted back from background threads get
     * delivered. On timeout it returns silently and leaves the caller's assert to fail.
     */
    protected static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            idle();
        }
    }

    protected AppDataBase dataBase() {
        return LocalRepository.getAppDataBase(context);
    }

    /** Opens the media list and waits for its grid to show the seeded sites. */
    protected MediaListActivity openMediaList() throws InterruptedException {
        MediaListActivity activity = start(MediaListActivity.class, new Intent(context, MediaListActivity.class));
        RecyclerView media = activity.findViewById(R.id.recyclerView);
        // 90 is the number of seeded sites. The count comes from the adapter, so tiles need not be
        // laid out yet.
        waitFor(() -> media.getAdapter().getItemCount() == 90);
        return activity;
    }

    /** Waits for the seed rows, as the app's first start writes them. */
    protected AppDataBase seeded() throws InterruptedException {
        waitFor(() -> dataBase().socialMediaDAO().getAllMedia().size() == 90);
        return dataBase();
    }

    /** The names on the tiles a grid shows, in order. */
    protected static List<String> names(RecyclerView grid) {
        // Lays the grid out on a 1080 by 20000 pixel area so that every tile gets a child view;
        // RecyclerView only makes children for tiles that fit.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 20000);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            // Children come in adapter order after this fresh layout, and each tile's name is read
            // from its R.id.file_name view.
            names.add(((TextView) grid.getChildAt(i).findViewById(R.id.file_name)).getText().toString());
        }
        return names;
    }

    /** The texts shown in a view and all below it, in order. */
    protected static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // Any TextView subclass, such as a Button, counts as one text, and its own children are
        // not searched.
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    /**
     * Depth-first search that returns the first view of the type, the root itself included, or
     * null when there is none.
     */
    protected static <V extends View> V find(View root, Class<V> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                V found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
