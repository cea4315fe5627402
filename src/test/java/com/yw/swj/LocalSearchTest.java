/*
 * Checks that guide entries and offices already stored by browsing are found by keyword on the
 * local search screens. search() types the keyword into the list screen's search field, taps its
 * action view and returns the text of device.screen() for an exact comparison.
 */
package com.yw.swj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class LocalSearchTest extends AppTest {

    String search(String keyword) {
        ((EditText) device.top().findViewById(R.id.fragment_list_et_Search)).setText(keyword);
        device.tap(device.top().findViewById(R.id.fragment_list_tv_Action));
        return device.screen();
    }

    @Test
    public void storedGuideEntriesAndOfficesAreFoundByName() {
        openMain();
        // Browsing the guide entry and the office list first stores them, so the searches below
        // have rows to find.
        device.tap("办税");
        device.tap("办税指南");
        device.tap("发票办理");
        device.back();
        device.back();
        device.tap("市局机关");
        device.back();

        device.tap("指南搜索");
        assertEquals("返回\n搜索\n搜索\n发票\n发票办理\n发票领购\n货物和劳务税处\n2025-04-09\n发票代开\n货物和劳务税处\n2025-02-09\n", search("发票"));
        device.tap("发票办理");
        assertTrue(device.screen().contains("发票领购\n货物和劳务税处\n"));
        // Opening a found entry from the search shows no toast.
        assertNull(ShadowToast.getTextOfLatestToast());
        device.back();
        device.back();
        device.tap("机构搜索");
        assertEquals("返回\n搜索\n搜索\n稽查\n上海市税务局第一稽查局\n上海市黄浦区福州路100号\n", search("稽查"));
    }
}
