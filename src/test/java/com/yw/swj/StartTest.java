/*
 * Checks the first launch: the guide has three pages, its start button is only on the last page,
 * and it leads to the main screen. It also checks that a later launch skips the guide and goes
 * straight to MainActivity.
 */
package com.yw.swj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.yw.swj.activity.LoadingActivity;
import com.yw.swj.activity.MainActivity;

import org.junit.Test;

public class StartTest extends AppTest {

    @Test
    public void firstRunShowsTheGuideThenTheMainScreenAndLaterRunsSkipTheGuide() {
        LoadingActivity loading = (LoadingActivity) device.launch();
        ViewPager guide = (ViewPager) loading.findViewById(R.id.fragment_lead_tpi_Lead);
        assertEquals(3, guide.getAdapter().getCount());
        // The start button is not on the first guide page.
        assertNull(device.find("立即体验"));
        // After recreate the top is still a LoadingActivity holding the guide.
        device.recreate();
        loading = (LoadingActivity) device.top();
        guide = (ViewPager) loading.findViewById(R.id.fragment_lead_tpi_Lead);
        guide.setCurrentItem(2);
        device.settle();
        device.tap("立即体验");

        assertTrue(device.top() instanceof MainActivity);
        assertTrue(device.screen().startsWith("资讯\n办税\n首页\n互动\n我的\n首页\n个税计算器\n印花税计算器\n滞纳金计算器\n税务新闻\n"));
        ViewPager banner = (ViewPager) device.top().findViewById(R.id.view_banner_vp_ViewPager);
        // The banner adapter holds five pages.
        assertEquals(5, banner.getAdapter().getCount());

        device.close();
        loading = (LoadingActivity) device.launch();
        // On the later launch the guide's content is hidden and MainActivity is on top.
        assertEquals(View.GONE, loading.findViewById(R.id.fragment_main_rl_Content).getVisibility());
        assertTrue(device.top() instanceof MainActivity);
    }
}
