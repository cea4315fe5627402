/*
 * Checks the office detail screen. It covers the screen's text, that its fragment is as wide as
 * the window, and that tapping the phone, web and address rows starts dial, view and map intents
 * recorded in device.external. It also checks that an office whose phone is null still opens
 * without phone rows.
 */
package com.yw.swj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.support.v4.app.FragmentActivity;

import com.yw.swj.activity.ModuleActivity;
import com.yw.swj.db.DbHelper;
import com.yw.swj.db.Org;
import com.yw.swj.db.OrgDao;

import org.junit.Test;

public class OfficeDetailTest extends AppTest {

    @Test
    public void detailShowsTheOfficeAndItsRowsDialBrowseAndNavigateAndAnOfficeWithoutAPhoneOpens() {
        openMain();
        device.tap("办税");
        device.tap("市局机关");
        device.tap("上海市税务局");
        assertTrue(device.screen().contains("上海市税务局\n机构简介\n　　上海市税务局是国家税务总局设在上海的直属机构。\n机构职能\n"
                + "　　负责本市税收、社会保险费和有关非税收入的征收管理工作。\n021-12366#纳税服务热线\n021-63860000#总机\n上海市税务局网址\n上海市黄浦区汉口路1号\n"));
        assertEquals(device.top().getWindow().getDecorView().getWidth(),
                ((FragmentActivity) device.top()).getSupportFragmentManager().findFragmentById(R.id.activity_module_rl_Content).getView().getWidth());

        // Phone rows show the number and a label joined by #, and the tap dials only the part
        // before #: 021-63860000#总机 gives tel:021-63860000.
        device.tap("021-63860000#总机");
        assertEquals(Intent.ACTION_DIAL, device.external.get(0).getAction());
        assertEquals("tel:021-63860000", device.external.get(0).getDataString());
        device.tap("上海市税务局网址");
        assertEquals(Intent.ACTION_VIEW, device.external.get(1).getAction());
        assertEquals("http://12366app.tax.sh.gov.cn/phone/page/org2101.html", device.external.get(1).getDataString());

        // With no map app installed, the address row opens the market details page for the map
        // package instead.
        device.tap("上海市黄浦区汉口路1号");
        assertEquals("market://details?id=com.baidu.BaiduMap", device.external.get(2).getDataString());
        PackageInfo map = new PackageInfo();
        map.packageName = "com.baidu.BaiduMap";
        // Once that package is installed, the same tap sends a geo URI with the office's
        // coordinates and the URI-encoded address as the query.
        shadowOf(device.app.getPackageManager()).installPackage(map);
        device.tap("上海市黄浦区汉口路1号");
        assertEquals("geo:31.2390,121.4840?q=" + Uri.encode("上海市黄浦区汉口路1号"), device.external.get(3).getData().toString());

        OrgDao orgs = DbHelper.getSession(DbHelper.getSQLiteDatabase()).getOrgDao();
        Org office = orgs.load(2101L);
        // Clearing org_tel and reopening through startModule shows the detail with no phone rows
        // between the functions text and the web row.
        office.setOrg_tel(null);
        orgs.update(office);
        ModuleActivity.startModule(device.top(), "org", "上海市税务局", "", "2101", "");
        device.settle();
        assertTrue(device.screen().endsWith("机构职能\n　　负责本市税收、社会保险费和有关非税收入的征收管理工作。\n上海市税务局网址\n上海市黄浦区汉口路1号\n"));
    }
}
