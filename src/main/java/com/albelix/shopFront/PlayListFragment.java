/*
 * Shows one shop front's item list in a vertical RecyclerView that the user can pull to refresh.
 * newInstance stores the module and shop front id in the fragment arguments, and onCreateView
 * reads the id back before it builds the adapter and the refresh listener. The first load is
 * posted from onViewCreated; later loads come from a swipe, from the retry button or from
 * setUserVisibleHint when GSBus flags the bookings list. loadData fires GetPlayListApi, and both
 * callbacks hop to the UI thread to stop the spinner, fill the adapter or the flash message, and
 * submit an event log keyed by shopFrontId.
 */
package com.albelix.shopFront;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.tabs.TabLayout;
import com.albelix.api.MFResponseError;
import com.albelix.aws.SLApiClient;
import com.albelix.gsActivity.extend.ActivityBaseFragment;
import com.albelix.gsActivity.utils.GSBus;
import com.albelix.module.Module;
import com.albelix.module.ShopFrontModule;
import com.albelix.myfitapplib.R;
import com.albelix.shopFront.adapter.PlayListAdapter;
import com.albelix.shopFront.api.GetPlayListApi;
import com.albelix.utils.FlashMessage;
import com.albelix.utils.KinesisEventLog;

import java.util.ArrayList;

import org.parceler.Parcels;

public class PlayListFragment extends ActivityBaseFragment {

    public static final int ACTIVITY_OPENED_FROM_MY_BOOKINGS = 14;
    private FlashMessage flashMessage;
    private TabLayout mSlidingTabLayout;
    boolean isVisible=false, isLoading=false;
    private String shopFrontId;
    private SwipeRefreshLayout swipeRefreshLayout;
    RecyclerView listView;
    private PlayListAdapter adapter;

    /**
     * The id key written here is the one onCreateView reads back; renaming either key alone leaves
     * shopFrontId null and the request is sent without an id.
     */
    static PlayListFragment newInstance(Module module, String shopFrontId) {
        PlayListFragment pageFragment = new PlayListFragment();
        Bundle bundle=new Bundle();
        bundle.putParcelable("Module_PARCEL_KEY", Parcels.wrap(ShopFrontModule.class, module));
        bundle.putString("ModelHomeScreen_PARCEL_KEY", shopFrontId);

        pageFragment.setArguments(bundle);
        return pageFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.mf_playlist_activity, container, false);

        this.setHasOptionsMenu(true);

        // getArguments() is only non-null when the fragment was built through newInstance, so
        // creating it another way fails here.
        shopFrontId=getArguments().getString("ModelHomeScreen_PARCEL_KEY");
        listView = view.findViewById(R.id.recycler_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        listView.setLayoutManager(layoutManager);
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;


        // The adapter starts with no data and gets its list only through setData on a successful
        // response; it receives the full display width in pixels, measured just above.
        adapter = new PlayListAdapter(getActivity(),null,width);
        listView.setAdapter(adapter);

        swipeRefreshLayout = view.findViewById(R.id.swipe_container);
        updateRefreshColor(swipeRefreshLayout);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
            }
        });

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        flashMessage=view.findViewById(R.id.flash_message);
        // Posting defers the first load until after the current layout pass, so the spinner is
        // turned on for a view that is already laid out; this runs once per view creation.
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
        isVisible=true;

    }

    @Override
    protected void userDidClickOnLoginButton() {


    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * On becoming visible, reloads only when GSBus reports the bookings list needs updating. This
     * can run before onCreateView, when swipeRefreshLayout is still null; the NullPointerException
     * is swallowed in that case, before anything is sent.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (isVisibleToUser) {
            try {
                if(GSBus.getInstance().isNeedToUpdateBookingsList()){
                    swipeRefreshLayout.setRefreshing(true);
                    loadData();
                }
            }catch (NullPointerException npe){

            }

        }
    }

    /**
     * Narrows the base module to ShopFrontModule; a module of any other type throws
     * ClassCastException here.
     */
    public ShopFrontModule getModule(){
        return  (ShopFrontModule) super.getModule();

    }


    private void loadData(){

        GetPlayListApi getPlayListApi = new GetPlayListApi(shopFrontId, new SLApiClient.ResultListener() {
            @Override
            public void onSuccessResponse(SLApiClient client, final Object object) {
                // The response can arrive after the fragment is detached; a null activity drops
                // the result, so no view is touched and no event is logged.
                if (getActivity() == null) {
                    return;
                }
                // The views are updated inside runOnUiThread because the API callback is not
                // assumed to run on the main thread.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        final ArrayList result = (ArrayList) object;
                        swipeRefreshLayout.setRefreshing(false);
                        // The result goes to the adapter even when it is null or empty, which
                        // clears the rows from a previous load; the message is then hidden and
                        // shown again with the no-news text for null or size 0.
                        adapter.setData(result);
                        flashMessage.hide(false);
                        if (result == null || result.size() == 0) {
                            flashMessage.setSubTitleText(getString(R.string.No_News_found_));
                            flashMessage.present();


                        }
                        hideProgressWheel(true);
                        // Header and body both carry shopFrontId; save runs before submit, and
                        // setSLApiDetails gets true here and false in the error path, which is
                        // what separates the two outcomes.
                        KinesisEventLog kinesisEventLog = getEventLogger();
                        kinesisEventLog.addHeaderParam("eventType", KinesisEventLog.ServerLogEventType.MF_SHOPFRONT_LOAD_SUCCESS.getValue());
                        kinesisEventLog.addHeaderParam("sourceId", shopFrontId);
                        kinesisEventLog.setSLApiDetails(client, true);
                        kinesisEventLog.addBodyParam("shopfrontId", shopFrontId);
                        kinesisEventLog.save();
                        kinesisEventLog.submit();
                    }
                });
            }

            @Override
            public void onErrorResponse(SLApiClient client, final MFResponseError error) {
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
                        // Each failure installs a new click listener on the same FlashMessage, so
                        // retry hides it and calls loadData, which in turn builds a fresh request
                        // and listener.
                        flashMessage.setOnButtonClickListener(new FlashMessage.OnClickRefreshListener() {
                            @Override
                            public void onClicked(FlashMessage message) {
                                flashMessage.hide(true);
                                loadData();

                            }
                        });
                        flashMessage.present();
                        hideProgressWheel(true);
                        KinesisEventLog kinesisEventLog = getEventLogger();
                        kinesisEventLog.setApiError(error);
                        kinesisEventLog.addHeaderParam("eventType", KinesisEventLog.ServerLogEventType.MF_SHOPFRONT_LOAD_FAILED.getValue());
                        kinesisEventLog.addHeaderParam("sourceId", shopFrontId);
                        kinesisEventLog.setSLApiDetails(client, false);
                        kinesisEventLog.addBodyParam("shopfrontId", shopFrontId);
                        kinesisEventLog.save();
                        kinesisEventLog.submit();
                    }
                });

            }

        });
        getPlayListApi.fire();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        // The options-menu callback is used to set the screen title, which is why
        // setHasOptionsMenu(true) is called in onCreateView.
        setTitle(getModule().getName());

    }

}
