/*
 * Walks the guide menus from the main screen. An entry either opens a further list of entries or
 * fills the module's content container with a news list or an office list. newMark climbs from an
 * entry's text to the row that holds its new mark, so the test can check that the mark shows until
 * the entry is read. content() returns the fragment in the module's content container, which tells
 * which list an entry opened.
 */
package com.yw.swj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.yw.swj.fragment.NewsListFragment;
import com.yw.swj.fragment.OrgListFragment;

import org.junit.Test;

public class GuideTest extends AppTest {

    int newMark(String entry) {
        View row = device.find(entry);
        // Climbs from the text to the first ancestor that contains the new-mark view, which is the
        // entry's row.
        while (row.findViewById(R.id.mul_list_item_Iv_New) == null) {
            row = (View) row.getParent();
        }
        return row.findViewById(R.id.mul_list_item_Iv_New).getVisibility();
    }

    Object content() {
        return ((FragmentActivity) device.top()).getSupportFragmentManager().findFragmentById(R.id.activity_module_rl_Content);
    }

    @Test
    public void entriesOpenTheirNextLevelOrTheirNewsOrOfficeListLoseTheirNewMarkOnceReadAndStillOpenWhenRecreated() {
        openMain();
        device.tap("办税");
        device.tap("办税指南");
        // Each entry is listed as its title, office and date, followed by the next entry's title.
        // This checks both the fields and their order.
        assertTrue(device.screen().contains("纳税申报\n纳税服务处\n2025-03-12\n发票办理\n"));
        assertEquals(View.VISIBLE, newMark("纳税申报"));

        device.tap("发票办理");
        assertTrue(device.screen().contains("发票领购\n货物和劳务税处\n"));
        device.back();

        device.tap("纳税申报");
        assertTrue(content() instanceof NewsListFragment);
        device.back();
        // Opening the entry and coming back hides its new mark.
        assertEquals(View.GONE, newMark("纳税申报"));

        device.recreate();
        Fragment restored = ((FragmentActivity) device.top()).getSupportFragmentManager().getFragments().get(0);
        // After recreation the entry is searched for inside the restored fragment's own view, so
        // the tap goes to the fragment that was restored.
        device.tap(Device.find(restored.getView(), "纳税申报"));
        assertTrue(content() instanceof NewsListFragment);
        device.back();

        // A second back leaves the guide, so the offices entry is tapped from the screen before
        // it.
        device.back();
        device.tap("办税机构");
        device.tap("区县税务局");
        assertTrue(content() instanceof OrgListFragment);
        // The office list shows the office names it received.
        assertTrue(device.screen().contains("浦东新区税务局"));
    }
}
