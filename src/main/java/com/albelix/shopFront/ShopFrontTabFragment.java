/*
 * Hosts a tab pager for a shop front module, with one page for each string in the module's
 * activity tab list. onViewCreated attaches SamplePagerAdapter through the child fragment manager,
 * selects the module's default tab, then binds SlidingTabLayout to the pager and hides the tab
 * strip when there is only one tab. The adapter maps "DISCOVERY" to a filter fragment and every
 * other type to PlayListFragment, passing each the module and shopFrontId, and builds each title
 * as an icon above a line of text. shopFrontId is set only through setShopFrontId, so it must be
 * set before the pages are created.
 */
package com.albelix.shopFront;

import android.annotation.SuppressLint;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.devspark.robototextview.RobotoTypefaces;
import com.devspark.robototextview.style.RobotoTypefaceSpan;
import com.albelix.gsActivity.SlidingTabLayout;
import com.albelix.gsActivity.extend.BaseFragment;
import com.albelix.gsActivity.views.GSViewPager;
import com.albelix.module.ShopFrontModule;
import com.albelix.myfitapplib.R;

public class ShopFrontTabFragment extends BaseFragment {

    private String shopFrontId;
    /**
     * The tag is 24 characters, one over the 23-character lint limit for log tags, which is why
     * destroyItem carries SuppressLint("LongLogTag").
     */
    static final String LOG_TAG = "SlidingTabsBasicFragment";
    private GSViewPager mViewPager;
    private SlidingTabLayout mSlidingTabLayout;
    private SamplePagerAdapter adapter;


    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_tab_fragment, container, false);
    }

    /**
     * This is called after {@link #onCreateView(LayoutInflater, ViewGroup, Bundle)}. Here we can
     * safely guarantee that the SlidingTabLayout has been created in our layout.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        // Get the ViewPager and set it's PagerAdapter so that it can display items
        mViewPager = view.findViewById(R.id.viewpager);
        // The pager uses the child fragment manager, so pages are owned by this fragment and go
        // into the pager of its current view.
        adapter=new SamplePagerAdapter(getChildFragmentManager());

        mViewPager.setAdapter(adapter);
        mViewPager.setPagingEnabled(false);
        // A limit of 1 keeps the pages on either side of the current one alive.
        mViewPager.setOffscreenPageLimit(1);
        // The default is applied only when there are at least two tabs. Each tab string is
        // compared with getTabDefault().toString(): for tabs [DISCOVERY, LIST] and default LIST
        // the loop stops at i = 1, and with no match the pager stays on page 0.
        if(getModule()!=null && getModule().getTabDefault()!=null && getModule().getActivityTabs().size()>1){
            int i=0;
            for ( String tab : getModule().getActivityTabs()) {
                if(tab.equals(getModule().getTabDefault().toString())){
                    mViewPager.setCurrentItem(i);
                    break;
                }
                i++;
            }
        }

        // Give the SlidingTabLayout the ViewPager, this must be done AFTER the ViewPager has had
        // it's PagerAdapter set.

        mSlidingTabLayout = view.findViewById(R.id.sliding_tabs);
        // The custom tab layout must be set before setViewPager, because setViewPager builds the
        // tab views from the adapter that is already attached.
        mSlidingTabLayout.setCustomTabView(R.layout.activity_tab_layout, 0);
        mSlidingTabLayout.setViewPager(mViewPager);


        try {
            // A null module throws here and the exception is caught, so the strip stays visible in
            // that case.
            if (getModule().getActivityTabs().size()==1) {
                mSlidingTabLayout.setVisibility(View.GONE);
            }
        }catch (NullPointerException npe){

        }



    }

    class SamplePagerAdapter extends FragmentPagerAdapter {

        public SamplePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            try{
                // Any exception here, such as a missing module or tab list, gives a count of 0, so
                // the pager shows no pages.
                return getModule().getActivityTabs().size();
            }catch (Exception e){
                return 0;
            }
        }

        @Override
        public CharSequence getPageTitle(int position) {
            String gsActivityTabType = getModule().getActivityTabs().get(position);
            String title = "";
            // The star icon and an empty title are the defaults kept for tab types other than
            // DISCOVERY and LIST.
            Drawable icon = ContextCompat.getDrawable(getActivity(), R.drawable.ic_star_border_white_36dp);
            if (gsActivityTabType.equals("DISCOVERY")) {
                try {
                    title = getActivity().getResources().getString(R.string.shopfront_tab_discover);
                    icon = ContextCompat.getDrawable(getActivity(), R.drawable.ic_search_white_36dp);
                } catch (NullPointerException npe) {
                }
            } else if (gsActivityTabType.equals("LIST")) {
                try {
                    title = getActivity().getResources().getString(R.string.shopfront_tab_feature);
                    icon = ContextCompat.getDrawable(getActivity(), R.drawable.ic_star_border_white_36dp);
                } catch (NullPointerException npe) {
                }
            }


            // The tint is applied in SRC_IN mode and the bounds are set to the intrinsic size,
            // which ImageSpan needs in order to draw the drawable.
            icon.setColorFilter(ContextCompat.getColor(getActivity(), R.color.gs_activity_details_clock_bg), PorterDuff.Mode.SRC_IN);
            icon.setBounds(0, 0, icon.getIntrinsicWidth(), icon.getIntrinsicHeight());

            // The leading space is the placeholder character that the image span covers, and the
            // newline puts the text below the icon; for LIST the result is " \n" plus the feature
            // string, with the icon over index 0.
            SpannableString sb = new SpannableString(" \n" + title);
            ImageSpan imageSpan = new ImageSpan(icon, ImageSpan.ALIGN_BOTTOM);
            sb.setSpan(imageSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The light Roboto span runs over the whole string, from index 0 to its length.
            sb.setSpan(new RobotoTypefaceSpan(getActivity(), RobotoTypefaces.TYPEFACE_ROBOTO_LIGHT),
                    0, sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            return sb;

        }


        @Override
        public Fragment getItem(int i) {
            String gsActivityTabType = getModule().getActivityTabs().get(i);
            if (gsActivityTabType.equals("DISCOVERY")) {
                ShopfrontFilterFragment shopfrontFilterFragment=ShopfrontFilterFragment.newInstance(getModule(),shopFrontId);
                // needGoButton is set directly on the new filter fragment before it is handed to
                // the pager.
                shopfrontFilterFragment.needGoButton=true;
                return shopfrontFilterFragment;


            } else if (gsActivityTabType.equals("LIST")) {
                return PlayListFragment.newInstance(getModule(),shopFrontId);


            }


            // Any tab type that is not DISCOVERY or LIST falls back to the list page.
            return PlayListFragment.newInstance(getModule(),shopFrontId);

        }

        @SuppressLint("LongLogTag")
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // super is not called, so FragmentPagerAdapter's default detach does not run and pages
            // that leave the offscreen range stay attached; the method only logs the position.
            Log.d(LOG_TAG, "destroyItem() [position: " + position + "]");
        }

    }


    /**
     * Narrows the base module to ShopFrontModule; any other module type throws ClassCastException.
     */
    public ShopFrontModule getModule(){
        return  (ShopFrontModule) super.getModule();

    }

    public String getShopFrontId() {
        return shopFrontId;
    }

    /**
     * getItem reads this value when it creates each page, so it must be set before the pager asks
     * for its first page.
     */
    public void setShopFrontId(String shopFrontId) {
        this.shopFrontId = shopFrontId;
    }
}
