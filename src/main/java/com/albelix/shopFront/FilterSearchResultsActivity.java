/*
 * Shows the results of a filter query in a swipe-to-refresh list. onCreate unwraps the tag groups
 * from the intent, sets up the list with an empty adapter and starts the first load. loadData
 * builds a GetFilterResultsApi carrying the selection and fires it. On the UI thread it then fills
 * the list and shows a message when nothing matched, or shows the error with a retry button. Each
 * refresh or retry sends a new request built from the same groups.
 */
package com.albelix.shopFront;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.albelix.api.MFResponseError;
import com.albelix.aws.SLApiClient;
import com.albelix.myfitapplib.R;
import com.albelix.shopFront.adapter.PlayListViewAllAdapter;
import com.albelix.shopFront.api.GetFilterResultsApi;
import com.albelix.shopFront.modal.PlayListSection;
import com.albelix.shopFront.modal.TagGroupSection;
import com.albelix.utils.ActionBarUtils;
import com.albelix.utils.BaseActivity;
import com.albelix.utils.FlashMessage;
import com.albelix.views.DividerItemDecoration;

import java.util.ArrayList;

import org.parceler.Parcels;

/**
 * The items that match the filter page's selection, handed on as the tag groups with their
 * selection flags under "TagGroupSection_PARCEL_KEY".
 */
public class FilterSearchResultsActivity extends BaseActivity {

    private FlashMessage flashMessage;
    private PlayListViewAllAdapter adapter;
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Unwrapped once in onCreate and reused by every load, so a refresh sends the same selection
     * again.
     */
    private ArrayList<TagGroupSection> sections;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mf_playlist_viewall_activity);
        ActionBarUtils.setActionBar(this, true);
        updateActionBar();
        getActiveActionBar().setTitle(R.string.search_results_title);
        sections = Parcels.unwrap(getIntent().getParcelableExtra(TagGroupSection.PARCEL_KEY));

        RecyclerView listView = findViewById(R.id.recycler_view);
        listView.addItemDecoration(new DividerItemDecoration());
        listView.setLayoutManager(new LinearLayoutManager(this));
        // Starts with no items: getItemCount gives 0 until setData.
        adapter = new PlayListViewAllAdapter(this, null);
        listView.setAdapter(adapter);

        swipeRefreshLayout = findViewById(R.id.swipe_container);
        updateRefreshColor(swipeRefreshLayout);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
            }
        });
        flashMessage = findViewById(R.id.flash_message);
        // A posted runnable waits until the layout is attached, then shows the spinner and starts
        // the first load. setRefreshing(true) does not call the refresh listener, so loadData is
        // called here directly.
        swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                swipeRefreshLayout.setRefreshing(true);
                loadData();
            }
        });
    }

    private void loadData() {
        GetFilterResultsApi api = new GetFilterResultsApi(new SLApiClient.ResultListener() {
            @Override
            public void onSuccessResponse(SLApiClient client, final Object object) {
                // SLApiClient calls the listener on its worker thread, so all view changes are
                // moved to the UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ArrayList<PlayListSection.Item> items = (ArrayList<PlayListSection.Item>) object;
                        swipeRefreshLayout.setRefreshing(false);
                        adapter.setData(items);
                        // Hides any earlier message, without animation, before deciding whether
                        // the empty-results text is needed.
                        flashMessage.hide(false);
                        if (items.isEmpty()) {
                            flashMessage.setSubTitleText(getString(R.string.search_no_results_title_label));
                            flashMessage.present();
                        }
                        hideProgressWheel(true);
                    }
                });
            }

            @Override
            public void onErrorResponse(SLApiClient client, final MFResponseError error) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        swipeRefreshLayout.setRefreshing(false);
                        // The message shows the server's title and description, or the client's
                        // own text when the server could not be reached or its answer could not be
                        // parsed.
                        flashMessage.setTitleText(error.getTitle());
                        flashMessage.setSubTitleText(error.getDescription());
                        flashMessage.setReTryButtonText(getString(R.string.re_try));
                        flashMessage.setOnButtonClickListener(new FlashMessage.OnClickRefreshListener() {
                            @Override
                            public void onClicked(FlashMessage message) {
                                // A retry hides the message and sends a fresh request with the
                                // same selection.
                                flashMessage.hide(true);
                                loadData();
                            }
                        });
                        flashMessage.present();
                        hideProgressWheel(true);
                    }
                });
            }
        });
        // The selection is added to the api before fire(), after which the request may start at
        // any moment.
        ShopfrontFilterFragment.addSelection(api, sections);
        api.fire();
    }
}
