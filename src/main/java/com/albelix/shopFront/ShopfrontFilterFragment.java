/*
 * Shows a shopfront's filter options as a refreshable list of tag groups and lets the user search
 * with the tags they select. The shopfront id from the fragment's arguments is sent by loadData to
 * fetch the groups. The response fills the adapter; otherwise a flash message shows an empty or
 * error state, with a retry on error. loadCount sends the current selection, built by
 * addSelection, to fetch how many results match and stores it in count, which goButtonSetVisibilty
 * turns into the go button's label. Pressing the go button passes the adapter's selection to the
 * results screen, and the Clear All menu item resets it.
 */
package com.albelix.shopFront;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.tabs.TabLayout;
import com.albelix.api.MFResponseError;
import com.albelix.aws.SLApiClient;
import com.albelix.config.Config;
import com.albelix.gsActivity.extend.ActivityBaseFragment;
import com.albelix.gsActivity.utils.GSBus;
import com.albelix.module.Module;
import com.albelix.module.ShopFrontModule;
import com.albelix.myfitapplib.App;
import com.albelix.myfitapplib.R;
import com.albelix.shopFront.adapter.ShopFrontFilterAdapter;
import com.albelix.shopFront.api.GetFilterListApi;
import com.albelix.shopFront.api.GetFilterResultsCountApi;
import com.albelix.shopFront.modal.TagGroupListItem;
import com.albelix.shopFront.modal.TagGroupSection;
import com.albelix.utils.FlashMessage;
import com.albelix.utils.KinesisEventLog;

import java.util.ArrayList;

import org.json.JSONArray;
import org.parceler.Parcels;

public class ShopfrontFilterFragment extends ActivityBaseFragment {

    public static final int ACTIVITY_OPENED_FROM_MY_BOOKINGS = 14;

    private SwipeRefreshLayout swipeRefreshLayout;
    RecyclerView listView;
    private TabLayout mSlidingTabLayout;
    private ShopFrontFilterAdapter adapter;
    private FlashMessage flashMessage;
    /**
     * Read from the arguments in onCreateView; it is the id sent to fetch the filter list and the
     * source id in both load events.
     */
    private String shopFrontId;
    boolean isVisible = false, needGoButton = false, isLoading = false;
    /**
     * Result count from the last loadCount call; it stays 0 until one succeeds and is set back to
     * 0 on failure, which makes the go button show the no-results label.
     */
    int count = 0;
    RelativeLayout goButton;
    ProgressBar goButtonLoader;
    TextView goButtonTitle;

    /**
     * The keys must match those read back: the id stored under ModelHomeScreen_PARCEL_KEY is read
     * in onCreateView, and the module is wrapped as a ShopFrontModule, the type getModule casts
     * to.
     */
    static ShopfrontFilterFragment newInstance(Module module, String shopFrontId) {
        ShopfrontFilterFragment newFragment = new ShopfrontFilterFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("Module_PARCEL_KEY", Parcels.wrap(ShopFrontModule.class, module));
        bundle.putString("ModelHomeScreen_PARCEL_KEY", shopFrontId);
        newFragment.setArguments(bundle);
        return newFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }
  

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.shopfront_filterlist, container, false);

        setHasOptionsMenu(true);
        // Needs the arguments set by newInstance; without them getArguments returns null and this
        // line throws.
        shopFrontId = getArguments().getString("ModelHomeScreen_PARCEL_KEY");
        listView = view.findViewById(R.id.recycler_view);
        listView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The screen width in pixels is handed to the adapter, which starts with no data until
        // loadData's response calls setData.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int width = displayMetrics.widthPixels;
        adapter = new ShopFrontFilterAdapter(getActivity(), null, width, ShopfrontFilterFragment.this);
        listView.setAdapter(adapter);
        swipeRefreshLayout = view.findViewById(R.id.swipe_container);
        updateRefreshColor(swipeRefreshLayout);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull only reloads the groups; the go button's count is not fetched again here.
                loadData();
            }
        });

        goButton = view.findViewById(R.id.mf_go_button);
        goButtonTitle = view.findViewById(R.id.goButtonTitle);
        goButtonLoader = view.findViewById(R.id.goButtonLoader);
        goButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The selection goes under TagGroupSection_PARCEL_KEY as a Parcels-wrapped
                // ArrayList, so the results activity must unwrap it with that key and type.
                Intent intent = new Intent(v.getContext(), FilterSearchResultsActivity.class);
                intent.putExtra("TagGroupSection_PARCEL_KEY", Parcels.wrap(ArrayList.class, adapter.getQueryData()));
                v.getContext().startActivity(intent);
            }
        });

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        this.flashMessage = view.findViewById(R.id.flash_message);

        // Posting defers the first load until the layout is attached, so the refresh spinner can
        // show; flashMessage is assigned first because loadData's callbacks use it.
        swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                swipeRefreshLayout.setRefreshing(true);
                loadData();
            }
        });
    }

    @Override
    public void pageDidLoad() {
        isVisible = true;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            try {
                // Reloads on becoming visible only when the bus flags a pending update; the
                // NullPointerException is caught because this hint can be called before
                // onCreateView, while swipeRefreshLayout is still null, and then nothing is sent.
                if (GSBus.getInstance().isNeedToUpdateBookingsList()) {
                    swipeRefreshLayout.setRefreshing(true);
                    loadData();
                }
            } catch (NullPointerException e) {

            }
        }
    }

    @Override
    protected void userDidClickOnLoginButton() {

    }

    @Override
    public ShopFrontModule getModule() {
        // Throws ClassCastException if the base fragment holds any other kind of module.
        return (ShopFrontModule) super.getModule();
    }

    /**
     * The callbacks may arrive off the main thread, so each moves to the UI thread, and each drops
     * the result if the fragment no longer has an activity.
     */
    public void loadCount() {
        GetFilterResultsCountApi getFilterResultsCountApi = new GetFilterResultsCountApi(new SLApiClient.ResultListener() {

            @Override
            public void onSuccessResponse(SLApiClient request, Object response) {
                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The response is cast to Integer; any other type throws here.
                        count = (Integer) response;
                        showGoButtonLoader(false);
                        goButtonSetVisibilty();

                    }
                });
            }

            @Override
            public void onErrorResponse(SLApiClient request, MFResponseError error) {
                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        count = 0;
                        showGoButtonLoader(false);
                        goButtonSetVisibilty();

                    }
                });
            }

        });

        // The body must be filled before fire; the label is blanked and the spinner shown until
        // either callback hides the spinner and writes the new label.
        addSelection(getFilterResultsCountApi, adapter.getQueryData());
        goButtonTitle.setText("");
        showGoButtonLoader(true);
        getFilterResultsCountApi.fire();
    }

    /**
     * Puts the selection in a search request's body: each group's selected tag ids under its id, and
     * the current account's id. The results screen sends the same selection.
     */
    static void addSelection(SLApiClient request, ArrayList<TagGroupSection> sections) {
        // Send the selected tag ids of each group as a body parameter keyed by the group id
        for (TagGroupSection tagGroupSection : sections) {
            // For a group with id g whose tags a and c are selected and b is not, the body gets g
            // = [a, c]; a group with no selected tag adds no parameter at all.
            ArrayList list = new ArrayList<>();
            for (TagGroupListItem tag : tagGroupSection.items) {
                if (tag.isSelected) {
                    list.add(tag.id);
                }
            }
            if (!list.isEmpty()) {
                request.addBodyParam(tagGroupSection.id, new JSONArray(list));
            }
        }
        String userPreferredAccountId = Config.getCurrentAccountId();
        // The account id is sent only when one is set.
        if (userPreferredAccountId != null) {
            request.addBodyParam("accountId", userPreferredAccountId);
        }
    }

    /**
     * Fetches the tag groups for shopFrontId. On either outcome, the callback stops the refresh
     * spinner, updates the flash message, and saves and submits a load event.
     */
    private void loadData() {

        GetFilterListApi getFilterListApi = new GetFilterListApi(this.shopFrontId, new SLApiClient.ResultListener() {
            @Override
            public void onSuccessResponse(SLApiClient request, Object response) {
                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The cast is unchecked; a null or empty list still reaches setData and
                        // then shows the no-results message.
                        ArrayList<TagGroupSection> tagGroupSectionArrayList = (ArrayList<TagGroupSection>) response;
                        swipeRefreshLayout.setRefreshing(false);
                        adapter.setData(tagGroupSectionArrayList);
                        if (needGoButton) {
                            goButtonSetVisibilty();
                        }
                        // Any earlier error message is hidden before the empty check may show a
                        // new one.
                        flashMessage.hide(false);
                        if (tagGroupSectionArrayList==null || tagGroupSectionArrayList.size() == 0) {
                            flashMessage.setSubTitleText(getString(R.string.No_News_found_));
                            flashMessage.present();
                        }

                        hideProgressWheel(true);
                        // The shopfront id is logged both as the header source id and as a body
                        // field; save runs before submit.
                        KinesisEventLog eventLog = getEventLogger();
                        eventLog.addHeaderParam("eventType", KinesisEventLog.ServerLogEventType.MF_SHOPFRONT_LOAD_SUCCESS.getValue());
                        eventLog.addHeaderParam("sourceId", shopFrontId);
                        eventLog.setSLApiDetails(request, true);
                        eventLog.addBodyParam("shopfrontId", shopFrontId);
                        eventLog.save();
                        eventLog.submit();
                    }
                });

            }

            @Override
            public void onErrorResponse(SLApiClient request, MFResponseError error) {
                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        swipeRefreshLayout.setRefreshing(false);
                        flashMessage.setTitleText(error.getTitle());
                        flashMessage.setSubTitleText(error.getDescription());
                        flashMessage.setReTryButtonText(getString(R.string.re_try));
                        // Retry hides the message and runs loadData again; a further failure sets
                        // this listener anew.
                        flashMessage.setOnButtonClickListener(new FlashMessage.OnClickRefreshListener() {
                            @Override
                            public void onClicked(FlashMessage message) {
                                flashMessage.hide(true);

                                loadData();
                            }
                        });
                        flashMessage.present();

                        hideProgressWheel(true);
                        KinesisEventLog eventLog = getEventLogger();
                        eventLog.setApiError(error);
                        eventLog.addHeaderParam("eventType", KinesisEventLog.ServerLogEventType.MF_SHOPFRONT_LOAD_FAILED.getValue());
                        eventLog.addHeaderParam("sourceId", shopFrontId);
                        eventLog.setSLApiDetails(request, false);
                        eventLog.addBodyParam("shopfrontId", shopFrontId);
                        eventLog.save();
                        eventLog.submit();
                    }
                });
            }
        });
        getFilterListApi.fire();


    }

    /**
     * Only resets the adapter's data; the go button and count are not recomputed here.
     */
    public void clearAll() {
        adapter.resetData();
    }

    private void showGoButtonLoader(boolean show) {
        goButtonLoader.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * Shows the go button when any tag in any group is selected; the break leaves only the inner
     * loop, so later groups are still scanned without changing the answer. The label comes from
     * the stored count: 0 gives the no-results text, 1 uses the singular string, and 3 formats the
     * plural string with 3.
     */
    public void goButtonSetVisibilty() {
        boolean isAnyValueSelected = false;
        for (TagGroupSection tagGroupSection : adapter.getQueryData()) {
            for (TagGroupListItem tg : tagGroupSection.items) {
                if (tg.isSelected) {
                    isAnyValueSelected = true;
                    break;
                }
            }
        }
        goButton.setVisibility(isAnyValueSelected ? View.VISIBLE : View.GONE);
        goButtonTitle.setText(count>0? String.format(App.instance().getString(count>1? R.string.found_n_items:R.string.found_n_item),count): App.instance().getString(R.string.search_no_results_title_label));

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        setTitle(getModule().getName());
        // Inflates with the activity's MenuInflater rather than the one passed in; the title is
        // set to the module's name.
        getActivity().getMenuInflater().inflate(R.menu.shopfront_filter_menu, menu);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // After Clear All the item still goes to the base handler, whose result is returned.
        if (item.getItemId() == R.id.clearAll) {
            clearAll();
        }

        return super.onOptionsItemSelected(item);
    }
}
