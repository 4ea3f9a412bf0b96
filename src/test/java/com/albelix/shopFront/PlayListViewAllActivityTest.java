/*
 * Drives the screen that lists one collection, loaded from the backend's data: a normal load, the
 * empty and unknown-collection messages, retry and pull-to-refresh, each checked through the views
 * shown and the events logged. Tests change the data file with editData between loads, so a reload
 * picks up the new content.
 */
package com.albelix.shopFront;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.albelix.StandInTestCase;
import com.albelix.myfitapplib.R;
import com.albelix.views.MFToolbar;

import java.lang.reflect.Field;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PlayListViewAllActivityTest extends StandInTestCase {

    private PlayListViewAllActivity activity;

    /**
     * Launches with the collection id in the extra the screen reads and keeps the activity for the
     * other helpers; setup() takes it through its lifecycle to a visible state.
     */
    private RecyclerView open(String collectionId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayListViewAllActivity.class)
                .putExtra("detail_view_article_id", collectionId);
        activity = Robolectric.buildActivity(PlayListViewAllActivity.class, intent).setup().get();
        return activity.findViewById(R.id.recycler_view);
    }

    /**
     * Returns null for a view that is not shown, so asserts can tell a hidden view from one with
     * empty text.
     */
    private String text(int id) {
        TextView view = activity.findViewById(id);
        return view.getVisibility() == View.VISIBLE ? view.getText().toString() : null;
    }

    @Test
    public void listsTheFirstRowOfTheCollectionUnderItsTitleAndLogsTheLoad() throws Exception {
        RecyclerView list = open("new-classes");
        // The rows appear only once the load completes, hence the wait for all three.
        waitFor(() -> list.getChildCount() == 3);
        assertEquals("New classes", activity.getSupportActionBar().getTitle());
        assertEquals("Yoga flow", ((TextView) list.getChildAt(0).findViewById(R.id.title)).getText().toString());
        assertEquals("40 min with Anna", ((TextView) list.getChildAt(2).findViewById(R.id.subTitle)).getText().toString());
        Rect bounds = new Rect();
        list.getDecoratedBoundsWithMargins(list.getChildAt(0), bounds);
        // The first row's decorated bounds are one pixel taller than the row and the third row's
        // are not, so the list adds a one-pixel decoration to the first row but none to the third.
        assertEquals(list.getChildAt(0).getHeight() + 1, bounds.height());
        list.getDecoratedBoundsWithMargins(list.getChildAt(2), bounds);
        assertEquals(list.getChildAt(2).getHeight(), bounds.height());

        // the action bar is the layout's MFToolbar, its back arrow and title tinted white
        MFToolbar toolbar = activity.findViewById(R.id.toolbar);
        assertEquals("New classes", toolbar.getTitle());
        assertEquals(new PorterDuffColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN), toolbar.getNavigationIcon().getColorFilter());
        // Every TextView child of the toolbar, which includes the title, must be white.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof TextView) {
                assertEquals(Color.WHITE, ((TextView) toolbar.getChildAt(i)).getCurrentTextColor());
            }
        }

        // The success event carries the collection id twice, as the header's sourceId and as the
        // body's shopfront-widgetId.
        waitFor(() -> events("mf_widget_list_success").size() == 1);
        JSONObject event = events("mf_widget_list_success").get(0);
        assertEquals("new-classes", event.getJSONObject("header").get("sourceId"));
        assertEquals("new-classes", event.getJSONObject("body").get("shopfront-widgetId"));
    }

    @Test
    public void anEmptyCollectionShowsNoNews() throws Exception {
        open("coming-soon");
        waitFor(() -> activity.findViewById(R.id.flash_message).getVisibility() == View.VISIBLE);
        // Only the subtitle is shown; text returns null for the hidden title and button.
        assertEquals("No news found.", text(R.id.flash_subtitle));
        assertEquals(null, text(R.id.flash_title));
        assertEquals(null, text(R.id.flash_button));
    }

    @Test
    public void anUnknownCollectionShowsTheErrorAndRetryLoadsItOnceItExists() throws Exception {
        RecyclerView list = open("autumn");
        waitFor(() -> activity.findViewById(R.id.flash_message).getVisibility() == View.VISIBLE);
        assertEquals("Not found", text(R.id.flash_title));
        assertEquals("There is no collection \"autumn\".", text(R.id.flash_subtitle));
        assertEquals("Retry", text(R.id.flash_button));
        // A failed load logs mf_widget_list_failure with the same two id fields as a success.
        waitFor(() -> events("mf_widget_list_failure").size() == 1);
        JSONObject event = events("mf_widget_list_failure").get(0);
        assertEquals("autumn", event.getJSONObject("header").get("sourceId"));
        assertEquals("autumn", event.getJSONObject("body").get("shopfront-widgetId"));

        // Adds the missing collection, one row holding one item, so the retry finds it.
        editData(db -> put(db.optJSONObject("collections"), "autumn", "{\"title\":\"Autumn\",\"rows\":[[\"abs-7\"]]}"));
        // After Retry the message must hide and the title come from the new data.
        activity.findViewById(R.id.flash_button).performClick();
        waitFor(() -> list.getChildCount() == 1);
        assertEquals("Autumn", activity.getSupportActionBar().getTitle());
        assertEquals(View.GONE, activity.findViewById(R.id.flash_message).getVisibility());
    }

    @Test
    public void pullToRefreshReloads() throws Exception {
        RecyclerView list = open("quick-workouts");
        waitFor(() -> list.getChildCount() == 2);
        editData(db -> put(db.optJSONObject("collections"), "quick-workouts", "{\"title\":\"Quick\",\"rows\":[[\"abs-7\"]]}"));
        // the listener the screen gave its SwipeRefreshLayout, which a pull calls
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        // The field is private, so reflection is needed; this ties the test to the library's
        // internal field name.
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(activity.findViewById(R.id.swipe_container))).onRefresh();
        // The reload replaces the two rows with the edited collection's single row.
        waitFor(() -> list.getChildCount() == 1);
        assertEquals("Quick", activity.getSupportActionBar().getTitle());
    }

    /**
     * Turns the checked JSONException into an AssertionError, so the Consumer lambdas given to
     * editData can call it.
     */
    private static void put(JSONObject object, String key, String json) {
        try {
            object.put(key, new JSONObject(json));
        } catch (JSONException e) {
            throw new AssertionError(e);
        }
    }
}
