/*
 * Runs the guide pager, backed by one shared static instance. getOrCreate makes that instance once
 * with the image array, and onDestroy clears it so a later call builds a new one. When the view is
 * created, a LeadViewPagerAdapter over the images feeds the ViewPager, a PageChangeListener is
 * attached, and one indicator dot is added per image with the first one checked. completeLead
 * records the app's version name in the stored AppInfo, removes this page from the back stack and
 * then calls LoadingActivity.showLoading.
 */
package com.yw.swj.fragment;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.yw.core.LiPackageUtil;
import com.yw.swj.R;
import com.yw.swj.activity.LoadingActivity;
import com.yw.swj.adapter.LeadViewPagerAdapter;
import com.yw.swj.business.AppInfoStore;
import com.yw.swj.model.AppInfo;

/**
 * 显示导航界面的Fragment
 */
public class LeadViewPager extends BaseFragment {
    static LeadViewPager instance;
    public LeadViewPager(){

    }
    /**
     * Images are set only when the instance is first made; if one already exists, the array passed
     * in is ignored.
     */
    public static LeadViewPager getOrCreate(int[] images){
        if(instance==null) {
            instance = new LeadViewPager();
            instance.images=images;
        }
        return instance;
    }
    /**
     * Returns null before the first getOrCreate and after onDestroy.
     */
    public static LeadViewPager getInstance(){
        return instance;
    }

    View rootView;
    LeadViewPagerAdapter pagerAdapter;
    ViewPager viewPager;
    RadioGroup indicatorGroup;

    int[] images;

    String TAG="LeadViewPager";

    ViewPager.OnPageChangeListener pageChangeListener=new PageChangeListener(this);

    private void addIndicators(){
        int indicatorSize=(int)getActivity().getResources().getDimension(R.dimen.top_ad_Index_size);
        // Each dot gets half its size as a margin on both sides, for example a 20 px dot gets 10
        // px left and right.
        int indicatorMargin = indicatorSize / 2;
        // Clearing first stops dots from piling up when the view is rebuilt.
        indicatorGroup.removeAllViews();
        RadioButton radio;
        for (int i = 0; i < images.length; i++) {
            radio = new RadioButton(getActivity());
            radio.setButtonDrawable(android.R.color.transparent);
            RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(indicatorSize, indicatorSize);
            params.setMargins(indicatorMargin, 0, indicatorMargin, 0);
            radio.setBackgroundResource(R.drawable.lead_radio_bg);
            // Dots are disabled so taps cannot change which one is checked.
            radio.setEnabled(false);
            indicatorGroup.addView(radio, params);
        }
        // Skipped for an empty array, where there is no child at position 0 to check.
        if (images.length != 0)
            ((RadioButton) indicatorGroup.getChildAt(0)).setChecked(true);
    }

    /**
     * Needs an attached activity. The version is saved before the pop, so the guide is recorded as
     * done before the loading screen appears.
     */
    public void completeLead(){
        AppInfo appInfo= AppInfoStore.loadAppInfo(getActivity());
        appInfo.setVersion(LiPackageUtil.getVersionName(getActivity()));
        AppInfoStore.saveAppInfo(getActivity(),appInfo);
        getActivity().getSupportFragmentManager().popBackStack();
        LoadingActivity.showLoading();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            images = savedInstanceState.getIntArray("images");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putIntArray("images", images);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView=inflater.inflate(R.layout.fragment_lead, container, false);

        this.viewPager =(ViewPager) rootView.findViewById(R.id.fragment_lead_tpi_Lead);
        this.indicatorGroup=(RadioGroup)rootView.findViewById(R.id.fragment_lead_rg_Index);
        // This override does not call BaseFragment.onCreateView, so the inherited inflater is set
        // here.
        this.inflater=inflater;
        return rootView;

    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the static reference makes the next getOrCreate build a new fragment.
        instance=null;
    }
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState){
        super.onViewCreated(view, savedInstanceState);

        this.pagerAdapter = new LeadViewPagerAdapter(getFragmentManager(),images);
        this.viewPager.setAdapter(pagerAdapter);
        this.pagerAdapter.notifyDataSetChanged();
        this.viewPager.setOnPageChangeListener(this.pageChangeListener);

        this.addIndicators();
    }

}
