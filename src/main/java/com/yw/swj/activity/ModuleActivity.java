/*
 * Generic container activity that shows one fragment chosen by the openWith extra. startModule and
 * startModuleForResult pack openWith, title, url, keyId and type into the intent. onCreate reads
 * them back, builds the matching fragment from the relevant extras and adds it to the content
 * layout. Any unknown or missing openWith falls back to BuildingFragment. Only the mulList case
 * keeps a reference, so that a returning activity result can refresh that list.
 */
package com.yw.swj.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.yw.swj.R;
import com.yw.swj.business.DeviceInfo;
import com.yw.swj.fragment.BuildingFragment;
import com.yw.swj.fragment.CalendarFragment;
import com.yw.swj.fragment.MulListFragment;
import com.yw.swj.fragment.MulSearchListFragment;
import com.yw.swj.fragment.NewsListFragment;
import com.yw.swj.fragment.NewsSearchListFragment;
import com.yw.swj.fragment.OrgDetailFragment;
import com.yw.swj.fragment.OrgListFragment;
import com.yw.swj.fragment.OrgSearchListFragment;
import com.yw.swj.fragment.WebFragment;

public class ModuleActivity extends BaseFragmentActivity {
    MulListFragment listFragment;
    String openWith, url, title, keyId, type;


    /**
     * Uses the given context to start the activity with no result expected.
     */
    public static void startModule(Context context, String openWith, String title, String url, String keyId, String type) {
        Intent intent = new Intent(context, ModuleActivity.class);

        intent.putExtra("openWith", openWith);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        intent.putExtra("keyId", keyId);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    private void showFragment(Fragment fragment) {
        super.addFragment(fragment, R.id.activity_module_rl_Content, false, null);
    }

    /**
     * context must be an Activity because of the cast below, and results come back with request
     * code 1001.
     */
    public void startModuleForResult(Context context, String openWith, String title, String url, String keyId, String type) {
        Intent intent = new Intent(context, ModuleActivity.class);

        intent.putExtra("openWith", openWith);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        intent.putExtra("keyId", keyId);
        intent.putExtra("type", type);
        ((Activity) context).startActivityForResult(intent, 1001);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a mulList screen has listFragment set; the other cases ignore results.
        if (listFragment != null)
            listFragment.refreshAfterResult();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_module);
        this.logTag = this.getClass().getName();
        openWith = this.getIntent().getStringExtra("openWith");
        url = this.getIntent().getStringExtra("url");
        title = this.getIntent().getStringExtra("title");
        keyId = this.getIntent().getStringExtra("keyId");
        type = this.getIntent().getStringExtra("type");

        // Each string is compared with equals on the constant, so a null openWith matches nothing
        // and ends in BuildingFragment.
        if ("newsList".equals(openWith)) {

            showFragment(NewsListFragment.newInstance(title, url, keyId));

        } else if ("mulList".equals(openWith)) {


            listFragment = (MulListFragment) MulListFragment.newInstance(title, url, keyId, type);
            showFragment(listFragment);

        } else if ("web".equals(openWith)) {

            showFragment(WebFragment.newInstance(title, url));

        } else if ("calendar".equals(openWith)) {

            showFragment(CalendarFragment.newInstance(title, url));

        } else if ("orgList".equals(openWith)) {

            showFragment(OrgListFragment.newInstance(title, url, keyId));

        } else if ("org".equals(openWith)) {

            // The org detail screen is built from title and keyId only; url is not passed.
            showFragment(OrgDetailFragment.newInstance(title, keyId));

        } else if ("newsSearch".equals(openWith)) {
            //新闻文章内容搜索

            showFragment(NewsSearchListFragment.newInstance(title, keyId));

        } else if ("orgSearch".equals(openWith)) {
            //根据关键词搜索部门列表


            showFragment(OrgSearchListFragment.newInstance(title, keyId, type));

        } else if ("mulSearch".equals(openWith)) {
            //根据关键词搜索事项列表


            showFragment(MulSearchListFragment.newInstance(title, keyId, type));

        } else if ("web_survey".equals(openWith)) {

            // The url extra is treated as a path: it is prefixed with a fixed host and followed by
            // query parameters that include this device's id.
            url = "http://12366app.tax.sh.gov.cn" + url + "?subdirectories=1001&systemId=1001&deviceId=" + DeviceInfo.getDeviceId(this);

            showFragment(WebFragment.newInstance(title, url));

        } else {

            showFragment(BuildingFragment.newInstance(title));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

}
