/*
 * Home page that shows four module tiles and an image banner, built on MainModulesFragment. When
 * its view is created it sets the title, finds the four Win8Button tiles, loads the modules from
 * ConfigManager for the current user's role into the inherited modules list, and binds the first
 * four in order. Every tile shares one HomeModuleClickListener. refreshNewsFlags lets the parent
 * update news state before the tiles are rebound, and the banner is filled with three bundled
 * images.
 */
package com.yw.swj.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.yw.swj.R;
import com.yw.swj.business.ConfigManager;
import com.yw.swj.business.DeviceInfo;
import com.yw.swj.model.Module;
import com.yw.swj.model.ModuleNews;
import com.yw.swj.view.Win8Button;
import com.yw.swj.view.banner.BannerItem;
import com.yw.swj.view.banner.MyBanner;

import java.util.ArrayList;
import java.util.List;

public class HomePublic extends MainModulesFragment {

    private String firstParam;
    private String secondParam;

    /**
     * A single listener built around this fragment serves all four tiles.
     */
    View.OnClickListener tileClickListener = new HomeModuleClickListener(this);

    Win8Button tileOne;
    Win8Button tileTwo;
    Win8Button tileThree;
    Win8Button tileFour;
    MyBanner banner;

    /**
     * The arguments are stored under "param1" and "param2", the same keys onCreate reads.
     */
    public static HomePublic newInstance(String param1, String param2) {
        HomePublic fragment = new HomePublic();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }

    private void loadBanner(){
        String[] urls = {"drawable://" + R.drawable.banner_1, "drawable://" + R.drawable.banner_2, "drawable://" + R.drawable.banner_3};
        List<BannerItem> banners = new ArrayList<>();
        for (String u:urls) {
            BannerItem banner = new BannerItem();
            banner.setImageUrl(u);
            banners.add(banner);
        }
        this.banner.setItems(banners);
    }

    /**
     * Position decides the tile and colour: 0 yellow, 1 green, 2 red, 3 blue. Modules past the
     * fourth are ignored, and with fewer than four the leftover tiles are left untouched.
     */
    private void bindModules(List<Module> modules){
        for (int i = 0; i < modules.size(); i++) {
            if(i==0){
                tileOne.setModule(modules.get(i),R.drawable.win8_bg_yellow,this.tileClickListener);
            }else if(i==1){
                tileTwo.setModule(modules.get(i),R.drawable.win8_bg_green,this.tileClickListener);
            }else if(i==2){
                tileThree.setModule(modules.get(i),R.drawable.win8_bg_red,this.tileClickListener);
            }else if(i==3){
                tileFour.setModule(modules.get(i),R.drawable.win8_bg_blue,this.tileClickListener);
            }
        }
    }

    @Override
    public void refreshNewsFlags(List<ModuleNews> news) {
        // The parent handles the news first, then the tiles are rebound from this.modules. The
        // tiles and modules must already exist, so this has to run after onViewCreated.
        super.refreshNewsFlags(news);
        bindModules(this.modules);
    }

    public HomePublic() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            firstParam = getArguments().getString("param1");
            secondParam = getArguments().getString("param2");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_home_public, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        setTitle(view, "首页");

        tileOne= (Win8Button) view.findViewById(R.id.fragment_home_public_win8_13);
        tileTwo = (Win8Button) view.findViewById(R.id.fragment_home_public_win8_2);
        tileThree = (Win8Button) view.findViewById(R.id.fragment_home_public_win8_4);
        tileFour = (Win8Button) view.findViewById(R.id.fragment_home_public_win8_56);

        // Fills the inherited modules list, which refreshNewsFlags also rebinds from later.
        modules = ConfigManager.getModules(getActivity(), 2, DeviceInfo.getUser(getContext()).getUserRole());

        bindModules(modules);

        // The banner must be found before loadBanner, which writes into it.
        this.banner=(MyBanner)view.findViewById(R.id.fragment_home_public_Banner);

        loadBanner();
    }
}
