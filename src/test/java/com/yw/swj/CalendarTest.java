/*
 * Checks the tax calendar screen, which is reached from the main screen through two taps. day()
 * picks a cell out of the calendar's adapter, so the tests can read its flag and text or tap it.
 * One test covers how server entries mark days, the notice shown for a chosen day, restoring after
 * recreation and showing again with the server stopped. The other forces a time zone with a spring
 * clock change and checks the cell grid of that month.
 */
package com.yw.swj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.yw.swj.view.calendar.CalendarDayView;
import com.yw.swj.view.calendar.YwCalendarView;

import org.junit.Test;

import java.util.Calendar;
import java.util.TimeZone;

public class CalendarTest extends AppTest {

    CalendarDayView day(int dayOfMonth) {
        YwCalendarView calendar = (YwCalendarView) device.top().findViewById(R.id.my_calendar_view);
        for (CalendarDayView day : calendar.adapter.items) {
            // Only enabled cells count, so of two cells with the same day of month, the enabled
            // one is returned.
            if (day.enabled && day.date.get(Calendar.DAY_OF_MONTH) == dayOfMonth) {
                return day;
            }
        }
        throw new AssertionError("no day " + dayOfMonth);
    }

    @Test
    public void serverEntriesFlagTheirDaysSelectingADayShowsItsNoticeAndTheScreenComesBackWhenRecreated() {
        openMain();
        device.tap("资讯");
        device.tap("税收日历");
        // Day 15 carries the flag and day 14 does not; this follows from the entries the server
        // returns.
        assertEquals(View.VISIBLE, day(15).flagView.getVisibility());
        assertEquals(View.GONE, day(14).flagView.getVisibility());
        assertEquals(View.VISIBLE, day(20).todoText.getVisibility());

        TextView notice = (TextView) device.top().findViewById(R.id.zsrl_textView);
        TextView activity = (TextView) device.top().findViewById(R.id.zsrl_huodong_textView);
        device.tap(day(15));
        // Selecting day 15 shows the filing notice and keeps the activity text hidden. Selecting
        // day 20 does the opposite.
        assertTrue(notice.isShown() && notice.getText().toString().startsWith("本月15日为申报纳税期限"));
        assertEquals(View.GONE, activity.getVisibility());
        device.tap(day(20));
        assertTrue(activity.isShown() && !notice.isShown());

        device.recreate();
        // After recreation, every restored fragment must have its view and title back.
        for (Fragment calendar : ((FragmentActivity) device.top()).getSupportFragmentManager().getFragments()) {
            assertEquals("税收日历", ((TextView) calendar.getView().findViewById(R.id.title_bar_tv_Title)).getText().toString());
        }

        device.back();
        // With the server stopped, the calendar opened again must still flag day 15.
        server.stop();
        device.tap("税收日历");
        assertEquals(View.VISIBLE, day(15).flagView.getVisibility());
    }

    @Test
    public void aMonthAcrossTheSpringClockChangeShowsWholeWeeks() {
        TimeZone zone = TimeZone.getDefault();
        // This zone moves its clocks in March. A month built by adding fixed-length days could
        // then lose or gain a cell.
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"));
        try {
            openMain();
            device.tap("资讯");
            device.tap("税收日历");
            YwCalendarView calendar = (YwCalendarView) device.top().findViewById(R.id.my_calendar_view);
            Calendar march = Calendar.getInstance();
            march.set(2026, Calendar.MARCH, 1);
            calendar.showMonth(march, null);
            // March of that year starts on a Sunday, so its 31 days plus 4 days of the next month
            // fill five weeks (35 cells), and the last cell is the 4th.
            assertEquals(35, calendar.adapter.items.size());
            assertEquals(4, calendar.adapter.items.get(34).date.get(Calendar.DAY_OF_MONTH));
        } finally {
            // The default zone is restored in the finally block, so the tests that follow keep
            // their own zone.
            TimeZone.setDefault(zone);
        }
    }
}
