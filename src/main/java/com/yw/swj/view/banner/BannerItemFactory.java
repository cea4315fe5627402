/*
 * Builds one banner page view per BannerItem by inflating the item layout and handing the item's
 * URL to the shared Universal Image Loader instance, using display options fixed at construction.
 */
package com.yw.swj.view.banner;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.yw.swj.R;

public class BannerItemFactory {
    LayoutInflater inflater;
    Context context;
    DisplayImageOptions displayOptions;
	public BannerItemFactory(Context context, LayoutInflater inflater) {
        this.inflater = inflater;
        this.context = context;
        // Shows the download placeholder while loading and the fail image for an empty URL or a
        // failed load, caches on disk, decodes as RGB_565 (two bytes per pixel, no alpha) and
        // fades in over 300 ms.
        displayOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.mipmap.download).showImageForEmptyUri(R.mipmap.downloadfail).showImageOnFail(R.mipmap.downloadfail)
                .resetViewBeforeLoading(true).cacheOnDisk(true).imageScaleType(ImageScaleType.EXACTLY).bitmapConfig(Bitmap.Config.RGB_565)
                .considerExifParams(true).displayer(new FadeInBitmapDisplayer(300)).build();

    }

    public View createView(BannerItem item) {
        // With a null root the layout's own layout_ parameters are dropped; MyBanner_Adapter adds
        // the view to the pager later.
        View view = inflater.inflate(R.layout.view_banner_item, null, false);
        ImageView iv_AdImg = (ImageView) view.findViewById(R.id.view_banner_item_iv_AdImg);
        ImageLoader.getInstance().displayImage(item.getImageUrl(), iv_AdImg, displayOptions, null);
        return view;
    }
}
