/*
 * Shows every item of one playlist collection, whose id is read from the launching intent.
 * onCreate sets up the action bar with a blank title, wires the divider list, the swipe refresh
 * and the flash message, then posts the first load. loadData fires GetPlayListCollectionApi; on
 * success the header title becomes the screen title and the items of the first row fill the
 * adapter, with an empty-state message when there is no section or no row. On failure an error
 * message with a retry button is shown, and both outcomes submit an event log keyed by
 * collectionId.
 */
package com.albelix.shopFront;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.albelix.api.MFResponseError;
import com.albelix.aws.SLApiClient;
import com.albelix.module.ShopFrontModule;
import com.albelix.myfitapplib.R;
import com.albelix.shopFront.adapter.PlayListViewAllAdapter;
import com.albelix.shopFront.api.GetPlayListCollectionApi;
import com.albelix.shopFront.modal.PlayListSection;
import com.albelix.utils.ActionBarUtils;
import com.albelix.utils.BaseActivity;
import com.albelix.utils.FlashMessage;
import com.albelix.utils.KinesisEventLog;
import com.albelix.views.DividerItemDecoration;

public class PlayListViewAllActivity extends BaseActivity {

    private FlashMessage flashMessage;
    private PlayListViewAllAdapter playListAdapter;
    private String collectionId;
    RecyclerView listView;
    private SwipeRefreshLayout swipeRefreshLayout;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mf_playlist_viewall_activity);

        ActionBarUtils.setActionBar(this, true);

        updateActionBar();

        // The title stays blank until a successful response supplies section.header.title.
        getActiveActionBar().setTitle("");

        // The extra is read only while collectionId is unset; if it is missing, getStringExtra
        // gives null and that null is passed to the request.
        if (collectionId == null) {

            try {
                collectionId = getIntent().getStringExtra("detail_view_article_id");
            } catch (NullPointerException ex) {
            }
        }

        listView = findViewById(R.id.recycler_view);
        listView.addItemDecoration(new DividerItemDecoration());
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        listView.setLayoutManager(layoutManager);


        // The adapter starts empty; only loadData's success path fills it.
        playListAdapter = new PlayListViewAllAdapter(this,null);
        listView.setAdapter(playListAdapter);

        swipeRefreshLayout = findViewById(R.id.swipe_container);
        updateRefreshColor(swipeRefreshLayout);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
            }
        });
        // flashMessage must be assigned before the posted load, because both callbacks write to
        // it.
        flashMessage = findViewById(R.id.flash_message);
        // The first load is posted so the spinner is set after layout; swipes call loadData
        // directly.
        swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                swipeRefreshLayout.setRefreshing(true);
                loadData();
            }
        });
    }

    private void loadData() {
        GetPlayListCollectionApi api = new GetPlayListCollectionApi(collectionId, new SLApiClient.ResultListener() {
            @Override
            public void onSuccessResponse(SLApiClient client, final Object object) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        final PlayListSection section = (PlayListSection) object;

                        // A null payload leaves the title empty and gets the empty state below.
                        if (section != null) {
                            // A null payload leaves the title empty and gets the empty state
                            // below.
                            getActiveActionBar().setTitle(section.header.title);
                        }

                            swipeRefreshLayout.setRefreshing(false);
                            // an empty collection has no first row to show
                            if (section != null && section.rows.size() > 0) {
                                // Only row 0 is displayed, so a section with three rows shows just
                                // the first row's items. When rows is empty, setData is skipped
                                // and any earlier items stay in the adapter under the empty
                                // message.
                                playListAdapter.setData(section.rows.get(0).items);
                            }
                            flashMessage.hide(false);
                            // When section is non-null, its rows list is assumed to be non-null.
                            if (section ==null || section.rows.size() == 0) {
                                flashMessage.setSubTitleText(getString(R.string.No_News_found_));
                                flashMessage.present();
                            }

                            hideProgressWheel(true);

                        KinesisEventLog kinesisEventLog = getEventLogger();
                        // These log events use the widget-list event types and record collectionId
                        // as both sourceId and shopfront-widgetId.
                        kinesisEventLog.addHeaderParam("eventType", KinesisEventLog.ServerLogEventType.MF_WIDGET_LIST_SUCCESS.getValue());
                        kinesisEventLog.addHeaderParam("sourceId", collectionId);
                        kinesisEventLog.addBodyParam("shopfront-widgetId", collectionId);
                        kinesisEventLog.setSLApiDetails(client, true);
                        kinesisEventLog.save();
                        kinesisEventLog.submit();

                    }
                });
            }

            @Override
            public void onErrorResponse(SLApiClient client, MFResponseError error) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        swipeRefreshLayout.setRefreshing(false);
                        flashMessage.setTitleText(error.getTitle());
                        flashMessage.setSubTitleText(error.getDescription());
                        flashMessage.setReTryButtonText(getString(R.string.re_try));
                        flashMessage.setOnButtonClickListener(new FlashMessage.OnClickRefreshListener() {
                            @Override
                            public void onClicked(FlashMessage message) {
                                flashMessage.hide(true);
                                loadData();
                                // Retry starts the request and then shows the progress wheel,
                                // which stays up until either callback calls hideProgressWheel.
                                showProgressWheel();
                            }
                        });
                        flashMessage.present();
                        hideProgressWheel(true);

                        KinesisEventLog kinesisEventLog = getEventLogger();
                        kinesisEventLog.setApiError(error);
                        kinesisEventLog.addHeaderParam("eventType", KinesisEventLog.ServerLogEventType.MF_WIDGET_LIST_FAILURE.getValue());
                        kinesisEventLog.addHeaderParam("sourceId", collectionId);
                        kinesisEventLog.addBodyParam("shopfront-widgetId", collectionId);
                        kinesisEventLog.setSLApiDetails(client, false);
                        kinesisEventLog.save();
                        kinesisEventLog.submit();
                    }
                });

            }
        });
        api.fire();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    /**
     * Narrows the base module to ShopFrontModule; any other module type throws ClassCastException.
     */
    public ShopFrontModule getshopFrontModule() {
        return (ShopFrontModule) getModule();
    }
}
