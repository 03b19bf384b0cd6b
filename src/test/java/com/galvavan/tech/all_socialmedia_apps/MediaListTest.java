/*
 * Checks the two-tab media list against the seeded database: tile order, favouriting and
 * unfavouriting with the heart button, search in both tabs, rows kept through a filter run and
 * through a rebuild of the tab views, and the seed being written only once. Favourites are set
 * either straight through the DAO before the screen opens or by tapping a tile's heart afterwards.
 * The checks read the grids through names and the rows through the DAO.
 */
package com.galvavan.tech.all_socialmedia_apps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.Filterable;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galvavan.tech.all_socialmedia_apps.Activities.MediaListActivity;
import com.galvavan.tech.all_socialmedia_apps.Data.LocalRepository;
import com.galvavan.tech.all_socialmedia_apps.Fragments.fragmentFav;
import com.galvavan.tech.all_socialmedia_apps.Fragments.fragmentMedia;
import com.galvavan.tech.all_socialmedia_apps.Models.SocialMedia;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class MediaListTest extends AppTest {
    private MediaListActivity activity;
    private RecyclerView media, favourites;

    private void open() throws InterruptedException {
        activity = openMediaList();
        media = activity.findViewById(R.id.recyclerView);
        favourites = activity.findViewById(R.id.favourite_list);
    }

    /**
     * Finds the tile by its position in the laid-out grid. A missing name gives index -1,
     * getChildAt then returns null, and the call below throws.
     */
    private void heart(RecyclerView grid, String name) {
        int tile = names(grid).indexOf(name);
        grid.getChildAt(tile).findViewById(R.id.favourite).performClick();
        idle();
    }

    /**
     * Reads the database afresh on each call, so it sees what the screen has written.
     */
    private SocialMedia row(String name) {
        for (SocialMedia row : dataBase().socialMediaDAO().getAllMedia()) {
            if (row.getMedia_Name().equals(name)) {
                return row;
            }
        }
        // Failing with the name shows which seed row was missing or misspelt.
        throw new AssertionError(name);
    }

    private void favourite(String... names) throws InterruptedException {
        // Waits for the seed first, or row could search a table that is still empty and fail.
        seeded();
        for (String name : names) {
            dataBase().socialMediaDAO().updateFav(true, row(name).getId());
        }
    }

    private void search(String query) {
        // The search item sits in the action bar's menu view, so it is reached by walking the
        // window's views instead of by id.
        ActionMenuView bar = find(activity.getWindow().getDecorView(), ActionMenuView.class);
        SearchView searchView = (SearchView) bar.getMenu().findItem(R.id.search).getActionView();
        searchView.setQuery(query, false);
        // Filters compute on their own looper thread and post the result back, so every looper is
        // drained and then the main one.
        for (Looper looper : ShadowLooper.getAllLoopers()) {
            shadowOf(looper).idle();
        }
        idle();
    }

    @Test
    public void mediaTabShowsTheSeededSitesInOrderBesideTheFavouriteTab() throws Exception {
        open();
        TabLayout tabs = activity.findViewById(R.id.tablayout_id);
        assertEquals("Media", tabs.getTabAt(0).getText());
        assertEquals("Favourite", tabs.getTabAt(1).getText());
        List<String> names = names(media);
        assertEquals(90, names.size());
        // The trailing spaces belong to the seeded names, and tiles are matched on their exact
        // text.
        assertEquals(Arrays.asList("Facebook ", "Google ", "Twitter ", "Google +"), names.subList(0, 4));
        assertEquals("Top Buzz", names.get(89));
        // A fresh seed has no favourites.
        assertEquals(Collections.emptyList(), names(favourites));
    }

    @Test
    public void heartInTheMediaTabStoresTheFavouriteAndTheFavouriteTabShowsIt() throws Exception {
        open();
        heart(media, "Youtube");
        assertTrue(row("Youtube").isFav());
        assertEquals(Collections.singletonList("Youtube"), names(favourites));
        assertEquals("Added to Favourites", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void unheartingInTheFavouriteTabRemovesTheFavourite() throws Exception {
        favourite("Gmail", "Vimeo");
        open();
        assertEquals(Arrays.asList("Gmail", "Vimeo"), names(favourites));
        heart(favourites, "Gmail");
        assertFalse(row("Gmail").isFav());
        assertEquals(Collections.singletonList("Vimeo"), names(favourites));
        assertEquals("Removed from Favourites", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void searchNarrowsBothTabsIgnoringCaseAndAnEmptyQueryRestoresThem() throws Exception {
        favourite("Facebook ");
        open();
        heart(media, "Twitter ");
        // Capital "TWIT" matches both "Twitter " and "twitch", so the match ignores case; the
        // favourite tab keeps only the matching favourite.
        search("TWIT");
        assertEquals(Arrays.asList("Twitter ", "twitch"), names(media));
        assertEquals(Collections.singletonList("Twitter "), names(favourites));
        // An empty query restores all 90 media tiles and both favourites.
        search("");
        assertEquals(90, names(media).size());
        assertEquals(Arrays.asList("Facebook ", "Twitter "), names(favourites));
    }

    @Test
    public void theShownRowsStayUntilASearchResultIsPublished() throws Exception {
        favourite("Facebook ");
        open();
        for (RecyclerView grid : Arrays.asList(media, favourites)) {
            // The step that a filter's worker thread runs before it hands the result to the list.
            ReflectionHelpers.callInstanceMethod(((Filterable) grid.getAdapter()).getFilter(), "performFiltering",
                    ReflectionHelpers.ClassParameter.from(CharSequence.class, "TWIT"));
        }
        assertEquals(90, media.getAdapter().getItemCount());
        // One favourite was set before opening, so that tab still holds exactly one row.
        assertEquals(1, favourites.getAdapter().getItemCount());
    }

    @Test
    public void bothTabsShowTheirRowsAgainWhenTheirViewsAreMadeAgain() throws Exception {
        open();
        heart(media, "Youtube");
        FragmentManager fragments = activity.getSupportFragmentManager();
        for (Fragment tab : fragments.getFragments()) {
            if (tab instanceof fragmentMedia || tab instanceof fragmentFav) {
                // Detach then attach destroys and rebuilds each tab's view but keeps the fragment,
                // so the grids below are looked up again instead of reusing those from open.
                fragments.beginTransaction().detach(tab).commitNow();
                fragments.beginTransaction().attach(tab).commitNow();
            }
        }
        idle();
        assertEquals(90, names(activity.findViewById(R.id.recyclerView)).size());
        assertEquals(Collections.singletonList("Youtube"), names(activity.findViewById(R.id.favourite_list)));
    }

    @Test
    public void theSeedIsWrittenOnceWhenTheDatabaseIsCreatedNotOnALaterOpen() throws Exception {
        // Closing and dropping the handle and then reopening must not seed again: the count stays
        // 90, not 180.
        seeded();
        LocalRepository.appDataBase.close();
        LocalRepository.appDataBase = null;
        // The pause gives any seeding started by the reopen time to finish before the count.
        Thread.sleep(500);
        assertEquals(90, dataBase().socialMediaDAO().getAllMedia().size());
    }
}
