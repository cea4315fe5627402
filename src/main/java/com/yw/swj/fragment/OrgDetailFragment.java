/*
 * Shows one organization's details, loaded by primary key from the local database. It shows the
 * name, indented introduction and duty text, an optional remote image, and a column of action
 * rows. title and keyId travel in the fragment arguments and are read in onCreate, so they survive
 * recreation. onViewCreated binds the views first, then calls showOrgDetail, which writes into
 * them and needs keyId to parse as a Long.
 */
package com.yw.swj.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.yw.swj.R;
import com.yw.swj.db.DbHelper;
import com.yw.swj.db.Org;
import com.yw.swj.utils.StringUtil;
import com.yw.swj.view.TelLink;

public class OrgDetailFragment extends BaseFragment {

    static OrgDetailFragment instance;
    private TextView nameView;
    private TextView introView;
    private TextView dutyView;
    private LinearLayout telContainer;
    private ImageView imageView;
    private String keyId;
    private String title;

    public static OrgDetailFragment newInstance(String title, String keyId) {
        instance = new OrgDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("keyId", keyId);
        instance.setArguments(bundle);
        return instance;
    }

    private void showOrgDetail() {
        // Long.valueOf needs a numeric keyId; the row is read synchronously on the calling thread.
        Org org = DbHelper.getSession(DbHelper.getSQLiteDatabase()).getOrgDao().load(Long.valueOf(keyId));
        nameView.setText(org.getOrg_name());
        // Each paragraph starts with a full-width space to indent its first line.
        introView.setText("　　" + org.getOrg_introduction());
        dutyView.setText("　　" + org.getOrg_duty());
        Log.d(getTag(), "org.getOrg_tel():" + org.getOrg_tel() + " :" + org.getOrg_img());
        // The image is requested only when the stored path is not blank; otherwise imageView is
        // left untouched.
        if (StringUtil.isNotBlank(org.getOrg_img())) {
            // Shows the download placeholder while loading and caches on disk. It decodes as
            // RGB_565, which uses 2 bytes per pixel instead of ARGB_8888's 4, and fades in over
            // 300 ms.
            DisplayImageOptions defaultOptions = new DisplayImageOptions.Builder()
                    .showImageOnLoading(R.mipmap.download)
                    .resetViewBeforeLoading(true)
                    .cacheOnDisk(true)
                    .imageScaleType(ImageScaleType.EXACTLY_STRETCHED)  // 指定的宽高和ImageView一致
                    .bitmapConfig(Bitmap.Config.RGB_565)
                    .considerExifParams(true)
                    .displayer(new FadeInBitmapDisplayer(300))
                    .build();
            // The stored image path is relative and gets the fixed host prefix; no loading
            // listener is passed.
            ImageLoader.getInstance().displayImage("http://12366app.tax.sh.gov.cn" + org.getOrg_img(), imageView, defaultOptions, null);
        }
        //电话
        String[] tels = StringUtil.isNotBlank(org.getOrg_tel()) ? org.getOrg_tel().split(",") : new String[0];
        // Phone numbers come from one comma-separated field: two numbers joined by a comma give
        // two rows, and split drops a trailing empty segment. A blank field gives no rows. Every
        // action row shares these full-width, wrap-height params.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        Log.d(getTag(), "tels.length:" + tels.length);
        for (int i = 0; i < tels.length; i++) {
            TelLink link = new TelLink(getContext());
            // Icons alternate by index, dh11 for even rows and dh13 for odd ones. Each listener
            // gets the whole array and its own index i.
            link.setAction(R.mipmap.dh12, i % 2 == 0 ? R.mipmap.dh11 : R.mipmap.dh13, tels[i], new OrgPhoneClickListener(this, tels, i));
            telContainer.addView(link, params);
        }
        //网址
        if ((org.getOrg_url() != null) && (org.getOrg_url().startsWith("http://") || org.getOrg_url().startsWith("https://"))) {
            TelLink link = new TelLink(getContext());
            link.setAction(R.mipmap.wz12, R.mipmap.wz11, org.getOrg_name().trim() + "网址", new OrgUrlClickListener(this, org));
            telContainer.addView(link, params);
        }
        // The address row is always added last, with no check on the address value.
        TelLink link = new TelLink(getContext());
        link.setAction(R.mipmap.dz12, R.mipmap.dz11, org.getOrg_address(), new OrgAddressClickListener(this, org));
        telContainer.addView(link, params);

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, keyId and title stay null.
        if (getArguments() != null) {
            keyId = getArguments().getString("keyId");
            title = getArguments().getString("title");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        enablePageTracking("机构详情");
        return inflater.inflate(R.layout.fragment_org_detail, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        nameView = (TextView) view.findViewById(R.id.fragment_org_detail_tv_JGJJ_title);
        introView = (TextView) view.findViewById(R.id.fragment_org_detail_tv_JGJJ);
        dutyView = (TextView) view.findViewById(R.id.fragment_org_detail_tv_JGZN);
        telContainer = (LinearLayout) view.findViewById(R.id.fragment_org_detail_ll_Tel);
        imageView = (ImageView) view.findViewById(R.id.imageView4);
        // Views must be bound before showOrgDetail runs. telContainer is never cleared, so each
        // call appends another full set of rows.
        setupTitleBar(view, title);
        showOrgDetail();
    }
}
