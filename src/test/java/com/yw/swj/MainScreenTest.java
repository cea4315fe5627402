/*
 * Checks the main screen: which of the five fragments in MainActivity.fragments each tab shows,
 * the home tiles and the auto-paging banner, the tile layout under real text measuring, and
 * leaving with two back presses. shownTab() reports the single visible fragment, and rect() gives
 * a view's window bounds so parts of a tile can be compared.
 */
package com.yw.swj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Rect;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.yw.swj.activity.GsActivity;
import com.yw.swj.activity.MainActivity;
import com.yw.swj.activity.ModuleActivity;
import com.yw.swj.activity.YhsActivity;
import com.yw.swj.activity.ZnjActivity;
import com.yw.swj.view.banner.BannerItem;
import com.yw.swj.view.banner.MyBanner;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

public class MainScreenTest extends AppTest {

    /**
     * Returns the index of the only visible fragment among the first five, or -1 if all are
     * hidden. The assertEquals inside fails as soon as a second visible fragment is met.
     */
    int shownTab() {
        int shown = -1;
        for (int i = 0; i < 5; i++) {
            if (!MainActivity.fragments[i].isHidden()) {
                assertEquals(-1, shown);
                shown = i;
            }
        }
        return shown;
    }

    @Test
    public void tabsZeroToThreeSwitchAndTheLastTabIsLeftAlone() {
        openMain();
        // The home tab, index 2, is shown at start.
        assertEquals(2, shownTab());
        String[] names = {"资讯", "办税", "首页", "互动"};
        for (int i = 0; i < 4; i++) {
            device.tap(names[i]);
            assertEquals(i, shownTab());
        }
        // Tapping the fifth tab switches no fragment, so index 3 from the loop stays shown.
        device.tap("我的");
        assertEquals(3, shownTab());
    }

    @Test
    public void homeTilesOpenTheirModulesAndTheBannerPages() {
        openMain();
        Class<?>[] screens = {GsActivity.class, YhsActivity.class, ZnjActivity.class, ModuleActivity.class};
        String[] tiles = {"个税计算器", "印花税计算器", "滞纳金计算器", "税务新闻"};
        for (int i = 0; i < 4; i++) {
            device.tap(tiles[i]);
            assertEquals(screens[i], device.top().getClass());
            device.back();
        }
        ViewPager banner = (ViewPager) device.top().findViewById(R.id.view_banner_vp_ViewPager);
        RadioGroup dots = (RadioGroup) device.top().findViewById(R.id.view_banner_rb_Index);
        for (int page = 0; page < 4; page++) {
            // The banner cycles through items 1 to 3, so from 3 the next is 3 % 3 + 1 = 1, and
            // from 1 it is 1 % 3 + 1 = 2.
            int next = banner.getCurrentItem() % 3 + 1;
            // Advancing the main looper by five seconds must cause exactly one automatic page
            // turn, and the dot at next - 1 must follow it.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            assertEquals(next, banner.getCurrentItem());
            assertTrue(((RadioButton) dots.getChildAt(next - 1)).isChecked());
        }

        List<BannerItem> two = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            two.add(new BannerItem());
            two.get(i).setImageUrl("drawable://" + R.mipmap.lead1);
        }
        ((MyBanner) device.top().findViewById(R.id.fragment_home_public_Banner)).setItems(two);
        // As three items give five pages at start in StartTest, two items give four: the adapter
        // holds two pages more than the items.
        assertEquals(4, banner.getAdapter().getCount());
    }

    /**
     * Combines getLocationInWindow with the view's size, so views in different parents are
     * compared in one coordinate space.
     */
    static Rect rect(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return new Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
    }

    /**
     * Native graphics mode makes layout and text measuring use real rendering. Each tile's name
     * must not overlap its icon, must lie inside the tile, take one line and fit its width.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void homeTilesShowTheirIconsAndWholeNamesApart() {
        openMain();
        for (int id : new int[] {R.id.fragment_home_public_win8_13, R.id.fragment_home_public_win8_2,
                R.id.fragment_home_public_win8_4, R.id.fragment_home_public_win8_56}) {
            View tile = device.top().findViewById(id);
            TextView name = (TextView) tile.findViewById(R.id.win8_button_tv_Name);
            Rect shown = rect(name);
            assertFalse(name.getText().toString(), Rect.intersects(shown, rect(tile.findViewById(R.id.win8_button_iv_Icon))));
            assertTrue(name.getText().toString(), rect(tile).contains(shown));
            assertEquals(1, name.getLineCount());
            // The measured text width must fit in the view width minus the total left and right
            // padding, so the name is shown whole.
            assertTrue(name.getPaint().measureText(name.getText().toString()) <= name.getWidth() - name.getTotalPaddingLeft() - name.getTotalPaddingRight());
        }
    }

    @Test
    public void backTwiceWithinTwoSecondsExits() {
        openMain();
        MainActivity main = (MainActivity) device.top();
        // The first back press only shows the exit prompt toast and keeps the activity running.
        device.back();
        assertEquals("再次点击退出应用程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        device.back();
        // A second press right after finishes the app, leaving no top activity.
        assertNull(device.top());
    }
}
