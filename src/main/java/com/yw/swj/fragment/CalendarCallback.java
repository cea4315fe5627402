/*
 * Turns a finished calendar request into a month view. On success it reads the task's data as a
 * list of Cal records and files each into a new CalendarEventMap. It then shows the current month
 * with those events; failures and progress are ignored.
 */
package com.yw.swj.fragment;

import com.yw.http.ResponseCallback;
import com.yw.swj.db.Cal;
import com.yw.swj.view.calendar.CalendarEventMap;

import java.util.ArrayList;
import java.util.Calendar;

class CalendarCallback extends ResponseCallback {
    final CalendarFragment fragment;

    CalendarCallback(CalendarFragment f) {
        fragment = f;
    }

    @Override
    public void onFail(String error) {}

    @Override
    public void onProgress(long current, long total) {}

    @Override
    public void onSuccess() {
        ArrayList<Cal> cals = (ArrayList<Cal>) fragment.calendarTask.getData();
        CalendarEventMap eventMap = new CalendarEventMap();
        for (Cal cal : cals) {
            eventMap.addEvent(cal);
        }
        fragment.calendarView.showMonth(Calendar.getInstance(), eventMap);
    }
}
