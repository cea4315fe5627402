/*
 * Checks the news list: filling it from the server into the database, paging with a load-more
 * footer from stored rows first and then from the server, pull-to-refresh, read marks, news search
 * and new-content marks. rows() counts through the wrapped adapter, so header and footer views are
 * not counted. loadMore() scrolls to the end and taps the footer. openNews() reaches the news
 * module through the info tab.
 */
package com.yw.swj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.database.sqlite.SQLiteDatabase;
import android.os.SystemClock;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.yw.swj.activity.ModuleActivity;
import com.yw.swj.db.DbHelper;
import com.yw.swj.db.Mul;
import com.yw.swj.db.News;
import com.yw.swj.db.NewsDao;
import com.yw.swj.fragment.NewsSearchListFragment;
import com.yw.swj.fragment.WebFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

public class NewsTest extends AppTest {

    ListView list() {
        return (ListView) device.top().findViewById(R.id.fragment_list_lv_List);
    }

    int rows() {
        return ((HeaderViewListAdapter) list().getAdapter()).getWrappedAdapter().getCount();
    }

    void loadMore() {
        // With one header and one footer, position count - 2 is the last data row. Selecting it
        // scrolls the footer into view so it can be tapped.
        list().setSelection(list().getCount() - 2);
        device.settle();
        device.tap("点击加载更多");
    }

    void openNews() {
        openMain();
        device.tap("资讯");
        device.tap("税务新闻");
    }

    @Test
    public void newsComeFromTheServerAreStoredAndPageLocalFirstThenFromTheServer() {
        openNews();
        // The first page shows 20 rows, and the same 20 are stored under key "101".
        assertEquals(20, rows());
        assertEquals(20, DbHelper.getNews("101", null, 100).size());
        assertTrue(device.screen().contains("车船税缴纳新举措落地见效\n上海市税务局\n2025-05-18\n"));
        // The number of open SQLite databases, read through SQLiteDatabase's static
        // getActiveDatabases, must be the same before and after the two DbHelper queries. This
        // means those queries close what they open.
        int open = ReflectionHelpers.<List<?>>callStaticMethod(SQLiteDatabase.class, "getActiveDatabases").size();
        DbHelper.getNewestUpdateTime("101");
        DbHelper.getOldestId("101");
        assertEquals(open, ReflectionHelpers.<List<?>>callStaticMethod(SQLiteDatabase.class, "getActiveDatabases").size());
        loadMore();
        assertEquals(40, rows());
        loadMore();
        // The third load adds only 4 rows, fewer than a full page of 20, giving 44.
        assertEquals(44, rows());

        device.back();
        // With the server stopped, reopening the module still shows the first 20 stored rows and a
        // connection-failed toast.
        server.stop();
        device.tap("税务新闻");
        assertEquals(20, rows());
        assertEquals("连接服务器失败", ShadowToast.getTextOfLatestToast());
        loadMore();
        // Load more still reaches 40, because those rows were stored by the earlier paging.
        assertEquals(40, rows());
    }

    @Test
    public void pullingTheListDownRefreshesItFromTheServer() {
        openNews();
        NewsDao dao = DbHelper.getSession(DbHelper.getSQLiteDatabase()).getNewsDao();
        // Row 1030 gets an old title and an older update time, so the refresh has a change to
        // bring back.
        News edited = dao.load(1030L);
        edited.setTheme("旧标题");
        edited.setUpdatetime("2025-04-03 09:00:00");
        dao.update(edited);
        float x = list().getWidth() / 2f;
        long now = SystemClock.uptimeMillis();
        // A down at y 10, moves to 100 and 200, then an up form the pull. The 190 px drag carries
        // the list header past the point where it shows 松开刷新.
        list().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 10, 0));
        list().dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_MOVE, x, 100, 0));
        list().dispatchTouchEvent(MotionEvent.obtain(now, now + 200, MotionEvent.ACTION_MOVE, x, 200, 0));
        assertTrue(device.screen().contains("松开刷新"));
        list().dispatchTouchEvent(MotionEvent.obtain(now, now + 300, MotionEvent.ACTION_UP, x, 200, 0));
        // After release the header shows the refreshing text until the refresh ends during settle.
        assertTrue(device.screen().contains("正在刷新..."));
        device.settle();
        assertFalse(device.screen().contains("正在刷新..."));
        assertEquals(20, rows());
        // The refresh writes the server's title back over the edited row.
        assertEquals("车船税缴纳热点问题解答", DbHelper.getSession(DbHelper.getSQLiteDatabase()).getNewsDao().load(1030L).getTheme());
    }

    @Test
    public void tappingNewsMarksItReadAndOpensItsPageAndTheSearchBarOpensNewsSearch() {
        openNews();
        News first = DbHelper.getNews("101", null, 1).get(0);
        device.tap(first.getTheme());
        WebFragment page = (WebFragment) ((FragmentActivity) device.top()).getSupportFragmentManager()
                .findFragmentById(R.id.activity_module_rl_Content);
        // The page's URL is built from the item's news_id, and the WebView shadow gives the last
        // URL loaded.
        assertEquals("http://12366app.tax.sh.gov.cn/phone/news/" + first.getNews_id() + ".html",
                org.robolectric.Shadows.shadowOf((android.webkit.WebView) page.getView().findViewById(R.id.fragment_web_WebView)).getLastLoadedUrl());
        device.back();
        // Back on the list, the item is stored with is_read 1 and its title is drawn in colour
        // text3.
        assertEquals(Integer.valueOf(1), DbHelper.getNews("101", null, 1).get(0).getIs_read());
        assertEquals(device.app.getResources().getColor(R.color.text3),
                ((TextView) device.find(first.getTheme())).getCurrentTextColor());

        device.tap("搜索");
        assertTrue(((FragmentActivity) device.top()).getSupportFragmentManager()
                .findFragmentById(R.id.activity_module_rl_Content) instanceof NewsSearchListFragment);
    }

    @Test
    public void newsSearchListsTheServersMatchesAndIgnoresAnEmptyKeyword() {
        openMain();
        device.tap("资讯");
        device.tap("新闻搜索");
        assertTrue(device.top() instanceof ModuleActivity);
        View action = device.top().findViewById(R.id.fragment_list_tv_Action);
        // Searching with an empty keyword adds no rows.
        device.tap(action);
        assertEquals(0, rows());
        ((EditText) device.top().findViewById(R.id.fragment_list_et_Search)).setText("车船税");
        device.tap(action);
        // The keyword matches 3 items on the server.
        assertEquals(3, rows());
        assertTrue(device.screen().contains("车船税缴纳新举措落地见效\n上海市税务局\n2025-05-18\n车船税缴纳热点问题解答\n"));
    }

    @Test
    public void newContentMarksShowOnModulesAndClearOnReturnFromThem() {
        openMain();
        // A guide entry stored but never opened: it has no local content time.
        DbHelper.getSession(DbHelper.getSQLiteDatabase()).getMulDao().insert(new Mul(12L, "发票办理", "2025-03-01 09:00:00", "货物和劳务税处", "true", 1, 0));
        View mark = device.top().findViewById(R.id.fragment_home_public_win8_56).findViewById(R.id.win8_button_rl_HasNews);
        // The news tile shows its new-content mark at start.
        assertEquals(View.VISIBLE, mark.getVisibility());
        device.tap("税务新闻");
        device.back();
        mark = device.top().findViewById(R.id.fragment_home_public_win8_56).findViewById(R.id.win8_button_rl_HasNews);
        // Opening the news module and coming back clears that tile's mark.
        assertEquals(View.INVISIBLE, mark.getVisibility());
        device.tap("办税");
        View guide = device.find("办税指南");
        // The guide module row still shows its mark, since the inserted entry was never opened.
        assertEquals(View.VISIBLE, ((View) guide.getParent()).findViewById(R.id.modules_item_rl_HasNews).getVisibility());
    }
}
