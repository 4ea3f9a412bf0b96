/*
 * Tests the shop front screen: its two tabs, with the tag filter under Discover and the playlist
 * sections under Featured, the error and empty messages, and the filter's count button that opens
 * the search results. Each test launches ShopFrontActivity with an intent, then reaches the pages
 * through the fragment held in shopfront_container. Loads run against the backend, so checks wait
 * with waitFor, and some tests edit the data file first to shape what the screen loads.
 */
package com.albelix.shopFront;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.albelix.StandInTestCase;
import com.albelix.module.ShopFrontModule;
import com.albelix.myfitapplib.R;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Arrays;

import javax.imageio.ImageIO;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShopFrontActivityTest extends StandInTestCase {

    private ShopFrontActivity activity;

    private void launch(Intent intent) {
        // Every launch adds ACTION_MAIN to the given intent; extras and categories come from the
        // caller.
        activity = Robolectric.buildActivity(ShopFrontActivity.class, intent.setAction(Intent.ACTION_MAIN)).setup().get();
    }

    /**
     * Searches the child fragments of the fragment in shopfront_container for one of the given
     * type and returns its view, or null when none matches.
     */
    private View page(Class<? extends Fragment> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().findFragmentById(R.id.shopfront_container).getChildFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        return null;
    }

    private ViewGroup tabs() {
        // The strip's first child holds one view per tab, so its children are the tabs.
        return (ViewGroup) ((ViewGroup) activity.findViewById(R.id.sliding_tabs)).getChildAt(0);
    }

    /**
     * The shown TextView whose text is the given one.
     */
    private static TextView text(View view, String text) {
        // Searches depth first and returns the first exact match, so a checked chip must be looked
        // up with its check-mark prefix.
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return (TextView) view;
        }
        // The loop condition doubles as the ViewGroup check, so a leaf view ends the search
        // without trying children.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = text(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Waits for the count's loader to hide, then returns the button title, or null while the
     * button is hidden, as it is below whenever no tag is selected.
     */
    private String goButton() throws InterruptedException {
        View filter = page(ShopfrontFilterFragment.class);
        waitFor(() -> filter.findViewById(R.id.goButtonLoader).getVisibility() == View.GONE);
        return filter.findViewById(R.id.mf_go_button).getVisibility() == View.VISIBLE
                ? ((TextView) filter.findViewById(R.id.goButtonTitle)).getText().toString() : null;
    }

    private void tap(String tag) throws InterruptedException {
        goButton();
        // Waits for the chip in either state, plain or checked, so one call toggles the tag
        // whichever state it is in.
        waitFor(() -> text(page(ShopfrontFilterFragment.class), tag) != null || text(page(ShopfrontFilterFragment.class), "\u2713 " + tag) != null);
        TextView chip = text(page(ShopfrontFilterFragment.class), tag);
        (chip != null ? chip : text(page(ShopfrontFilterFragment.class), "\u2713 " + tag)).performClick();
    }

    @Test
    public void theLauncherShowsDiscoverAndFeaturedTabsWithTheDefaultOneCurrent() throws Exception {
        launch(new Intent().addCategory(Intent.CATEGORY_LAUNCHER));
        ViewPager pager = activity.findViewById(R.id.viewpager);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.sliding_tabs).getVisibility());
        assertEquals(2, tabs().getChildCount());
        CharSequence discover = ((TextView) tabs().getChildAt(0)).getText();
        CharSequence featured = ((TextView) tabs().getChildAt(1)).getText();
        // Each label is a space carrying an image span, a line break and the title.
        assertEquals(" \nDiscover", discover.toString());
        assertEquals(" \nFeatured", featured.toString());
        assertEquals(1, ((Spanned) discover).getSpans(0, 1, ImageSpan.class).length);
        assertEquals(1, ((Spanned) featured).getSpans(0, 1, ImageSpan.class).length);
        assertEquals(1, pager.getCurrentItem());
        assertTrue(tabs().getChildAt(1).isSelected());

        // a swipe leaves the page; a tap on a tab changes it
        long now = SystemClock.uptimeMillis();
        // The drag runs from x 50 through moves at 80, 110 and on up to 680, then lifts at 700,
        // all at y 300, with event times rising with x.
        pager.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 50, 300, 0));
        for (int x = 80; x < 700; x += 30) {
            pager.dispatchTouchEvent(MotionEvent.obtain(now, now + x, MotionEvent.ACTION_MOVE, x, 300, 0));
        }
        pager.dispatchTouchEvent(MotionEvent.obtain(now, now + 700, MotionEvent.ACTION_UP, 700, 300, 0));
        assertEquals(1, pager.getCurrentItem());
        tabs().getChildAt(0).performClick();
        assertEquals(0, pager.getCurrentItem());
        assertTrue(tabs().getChildAt(0).isSelected());
    }

    @Test
    public void theTabsShowTheirPagesAgainWhenTheirViewIsMadeAgain() throws Exception {
        launch(new Intent());
        Fragment tabs = activity.getSupportFragmentManager().findFragmentById(R.id.shopfront_container);
        // Detaching and attaching the fragment destroys and rebuilds its view; commitNow applies
        // each step at once, so the pager found next belongs to the new view.
        activity.getSupportFragmentManager().beginTransaction().detach(tabs).commitNow();
        activity.getSupportFragmentManager().beginTransaction().attach(tabs).commitNow();
        ViewPager pager = activity.findViewById(R.id.viewpager);
        // Passes only once the rebuilt pager shows the Featured sections again.
        waitFor(() -> text(pager, "Most popular") != null);
    }

    @Test
    public void aModuleWithOneTabHidesTheStrip() throws Exception {
        // A module with a single LIST tab, passed as a Parcels-wrapped extra, gives a screen with
        // no tab strip and one playlist page.
        ShopFrontModule module = new ShopFrontModule();
        module.name = "Classes";
        module.activityTabs = Arrays.asList("LIST");
        launch(new Intent().putExtra("Module_PARCEL_KEY", Parcels.wrap(ShopFrontModule.class, module)));
        assertEquals(View.GONE, activity.findViewById(R.id.sliding_tabs).getVisibility());
        assertNotNull(page(PlayListFragment.class));
        waitFor(() -> "Classes".equals(String.valueOf(activity.getSupportActionBar().getTitle())));
    }

    @Test
    public void featuredListsTheSectionsAndViewAllOpensTheCollection() throws Exception {
        launch(new Intent());
        RecyclerView list = page(PlayListFragment.class).findViewById(R.id.recycler_view);
        // Waits for three items and more than one laid-out row, since the section checked is the
        // second row.
        waitFor(() -> list.getAdapter().getItemCount() == 3 && list.getChildCount() > 1);
        assertEquals("Shop", activity.getSupportActionBar().getTitle());
        View popular = list.getChildAt(1);
        assertEquals("Most popular", ((TextView) popular.findViewById(R.id.section_title)).getText().toString());
        ViewGroup items = popular.findViewById(R.id.section_items);
        assertEquals(3, items.getChildCount());
        assertEquals("Spin 45", ((TextView) items.getChildAt(0).findViewById(R.id.title)).getText().toString());
        // Items are two fifths of the list width in integer pixels: a 1000-pixel list gives
        // 400-pixel items.
        assertEquals(list.getWidth() * 2 / 5, items.getChildAt(0).getWidth());

        popular.findViewById(R.id.view_all).performClick();
        // The started intent carries the section's collection id in the extra the collection
        // screen reads.
        Intent viewAll = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlayListViewAllActivity.class.getName(), viewAll.getComponent().getClassName());
        assertEquals("popular", viewAll.getStringExtra("detail_view_article_id"));

        // both pages log their load
        waitFor(() -> events("mf_shopfront_load_success").size() == 2);
        for (JSONObject event : events("mf_shopfront_load_success")) {
            // Both events name the default shop front, main, in the header's sourceId and the
            // body's shopfrontId.
            assertEquals("main", event.getJSONObject("header").get("sourceId"));
            assertEquals("main", event.getJSONObject("body").get("shopfrontId"));
        }
    }

    @Test
    public void anUnknownShopFrontShowsTheErrorWithRetryAndOneWithoutSectionsNoNews() throws Exception {
        // The extra selects the shop front by id; closed is not in the data file yet.
        launch(new Intent().putExtra("ModelHomeScreen_PARCEL_KEY", "closed"));
        View featured = page(PlayListFragment.class);
        waitFor(() -> featured.findViewById(R.id.flash_message).getVisibility() == View.VISIBLE);
        assertNotNull(text(featured, "Not found"));
        assertNotNull(text(featured, "There is no shopfront \"closed\"."));
        assertNotNull(text(featured, "Retry"));
        waitFor(() -> events("mf_shopfront_load_failed").size() == 2);
        assertEquals("closed", events("mf_shopfront_load_failed").get(0).getJSONObject("header").get("sourceId"));

        editData(db -> {
            try {
                // One playlist and no tag groups let the retry succeed with a single row.
                db.getJSONObject("shopfronts").put("closed", new JSONObject("{\"playlists\":[\"popular\"],\"tagGroups\":[]}"));
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        text(featured, "Retry").performClick();
        RecyclerView list = featured.findViewById(R.id.recycler_view);
        waitFor(() -> list.getChildCount() == 1);
        assertEquals(View.GONE, featured.findViewById(R.id.flash_message).getVisibility());

        // Relaunching replaces the activity field, so page and text now read the new screen.
        launch(new Intent().putExtra("ModelHomeScreen_PARCEL_KEY", "no-news"));
        View empty = page(PlayListFragment.class);
        waitFor(() -> empty.findViewById(R.id.flash_message).getVisibility() == View.VISIBLE);
        assertNotNull(text(empty, "No news found."));
        // An empty shop front offers no Retry, unlike an unknown one.
        assertNull(text(empty, "Retry"));
    }

    @Test
    public void discoverCountsTheSelectedTagsMatchesAndGoListsThem() throws Exception {
        launch(new Intent());
        tabs().getChildAt(0).performClick();
        assertNull(goButton());

        // an IMAGE tag shows the image the stand-in serves for it
        waitFor(() -> text(page(ShopfrontFilterFragment.class), "Marco") != null
                && text(page(ShopfrontFilterFragment.class), "Marco").getCompoundDrawables()[0] instanceof BitmapDrawable);
        // The tag's left drawable becomes a bitmap once its image loads, and its size must match
        // the PNG in the stubs folder.
        Bitmap marco = ((BitmapDrawable) text(page(ShopfrontFilterFragment.class), "Marco").getCompoundDrawables()[0]).getBitmap();
        BufferedImage file = ImageIO.read(new File("stubs/images/coaches/marco.png"));
        assertEquals(file.getWidth(), marco.getWidth());
        assertEquals(file.getHeight(), marco.getHeight());

        tap("Beginner");
        // Counts follow the selection: Beginner alone finds 2, with Pilates added none, Pilates
        // alone 1, and with both removed the button hides.
        assertEquals("Found 2 items", goButton());
        assertNotNull(text(page(ShopfrontFilterFragment.class), "\u2713 Beginner"));
        tap("Pilates");
        assertEquals("No results", goButton());
        tap("Beginner");
        assertEquals("Found 1 item", goButton());
        tap("Pilates");
        assertNull(goButton());

        tap("Yoga");
        tap("Marco");
        assertEquals("No results", goButton());
        // The clearAll menu item drops every selection, hiding the button and, after a wait, the
        // check mark on Yoga.
        shadowOf(activity).clickMenuItem(R.id.clearAll);
        assertNull(goButton());
        waitFor(() -> text(page(ShopfrontFilterFragment.class), "\u2713 Yoga") == null);

        tap("Yoga");
        assertEquals("Found 2 items", goButton());
        page(ShopfrontFilterFragment.class).findViewById(R.id.mf_go_button).performClick();
        Intent go = shadowOf(activity).getNextStartedActivity();
        assertEquals(FilterSearchResultsActivity.class.getName(), go.getComponent().getClassName());
        // Building the results screen from the started intent lists the two Yoga matches.
        FilterSearchResultsActivity results = Robolectric.buildActivity(FilterSearchResultsActivity.class, go).setup().get();
        RecyclerView list = results.findViewById(R.id.recycler_view);
        waitFor(() -> list.getChildCount() == 2);
        assertNotNull(text(list, "Yoga flow"));
        assertNotNull(text(list, "Stretch 10"));
    }

    @Test
    public void aTagGroupShowsItsRowLimitUntilViewAllOpensIt() throws Exception {
        // Gives the level group a row limit of 1 and twelve more tags, t0 to t11, so they need
        // more rows than the limit.
        editData(db -> {
            try {
                JSONObject level = db.getJSONObject("tagGroups").getJSONObject("level");
                level.put("limit", 1);
                for (int i = 0; i < 12; i++) {
                    level.getJSONArray("tags").put(new JSONObject().put("id", "t" + i).put("title", "Level " + i));
                }
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        launch(new Intent());
        tabs().getChildAt(0).performClick();
        RecyclerView list = page(ShopfrontFilterFragment.class).findViewById(R.id.recycler_view);
        waitFor(() -> list.getChildCount() > 0);
        View level = list.getChildAt(0);
        ViewGroup rows = level.findViewById(R.id.tag_rows);
        // While closed the group shows only its limit of rows, so Level 11 is hidden and a Show
        // all link is offered.
        assertEquals(1, rows.getChildCount());
        assertNull(text(level, "Level 11"));
        TextView viewAll = level.findViewById(R.id.view_all);
        assertEquals("Show all", viewAll.getText().toString());
        viewAll.performClick();
        // Show all opens the group: rows grow past the limit, Level 11 appears and the link hides.
        waitFor(() -> text(list.getChildAt(0), "Level 11") != null);
        assertTrue(((ViewGroup) list.getChildAt(0).findViewById(R.id.tag_rows)).getChildCount() > 1);
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.view_all).getVisibility());
    }
}
