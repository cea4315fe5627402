package com.yw.swj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.yw.swj.view.calendar.CalendarDayView;
import com.yw.swj.view.calendar.YwCalendarView;

import org.junit.Test;

import java.util.Calendar;

public class CalendarTest extends AppTest {

    CalendarDayView day(int dayOfMonth) {
        YwCalendarView calendar = (YwCalendarView) device.top().findViewById(R.id.my_calendar_view);
        for (CalendarDayView day : calendar.adapter.items) {
            if (day.enabled && day.date.get(Calendar.DAY_OF_MONTH) == dayOfMonth) {
                return day;
            }
        }
        throw new AssertionError("no day " + dayOfMonth);
    }

    @Test
    public void serverEntriesFlagTheirDaysAndSelectingADayShowsItsNoticeAndActivity() {
        openMain();
        device.tap("资讯");
        device.tap("税收日历");
        assertEquals(View.VISIBLE, day(15).flagView.getVisibility());
        assertEquals(View.GONE, day(14).flagView.getVisibility());
        assertEquals(View.VISIBLE, day(20).todoText.getVisibility());

        TextView notice = (TextView) device.top().findViewById(R.id.zsrl_textView);
        TextView activity = (TextView) device.top().findViewById(R.id.zsrl_huodong_textView);
        device.tap(day(15));
        assertTrue(notice.isShown() && notice.getText().toString().startsWith("本月15日为申报纳税期限"));
        assertEquals(View.GONE, activity.getVisibility());
        device.tap(day(20));
        assertTrue(activity.isShown() && !notice.isShown());

        device.back();
        server.stop();
        device.tap("税收日历");
        assertEquals(View.VISIBLE, day(15).flagView.getVisibility());
    }
}
