/*
 * Month calendar view: a header with previous-month and next-month buttons above a grid of day
 * cells. showMonth rebuilds every cell for the month held in currentMonth and binds each cell to
 * the event map; the buttons step currentMonth and call showMonth again. Cell clicks come back
 * through onItemSelected, which looks up that day's entries in the same map and reports them to
 * navigationListener.
 */
package com.yw.swj.view.calendar;

import android.content.Context;
import android.text.format.DateUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yw.swj.R;
import com.yw.swj.db.Cal;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

public class YwCalendarView extends LinearLayout implements View.OnClickListener, CalendarItemListener {
    public static final String TAG = YwCalendarView.class.getSimpleName();

    public TextView headTitle;
    public Button leftButton;
    public Button rightButton;
    public GridView gridView;

    public Calendar currentMonth;
    public CalendarAdapter adapter;
    public CalendarNavigationListener navigationListener;
    /**
     * Uses the same yyyyMMdd pattern CalendarEventMap uses for its keys, so formatted cell dates
     * match its entries.
     */
    public SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");
    /**
     * Replaced by whichever map showMonth last received; the month buttons reuse it.
     */
    public CalendarEventMap events = new CalendarEventMap();

    public YwCalendarView(Context context) {
        super(context);
        initView(context, null, 0);
    }

    public YwCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs, 0);
    }

    public YwCalendarView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context, attrs, defStyle);
    }

    private void initView(Context context, AttributeSet attrs, int defStyle) {
        LayoutInflater.from(context).inflate(R.layout.yw_calendar_view, this, true);
        headTitle = (TextView) super.findViewById(R.id.head_title);
        leftButton = (Button) super.findViewById(R.id.left_head_btn);
        leftButton.setOnClickListener(this);
        rightButton = (Button) super.findViewById(R.id.right_head_btn);
        rightButton.setOnClickListener(this);
        gridView = (GridView) super.findViewById(R.id.gridview);

        currentMonth = Calendar.getInstance();
        clearTime(currentMonth);

        adapter = new CalendarAdapter(context);
        gridView.setAdapter(adapter);
        showMonth(currentMonth, events);
    }

    @Override
    public void onItemSelected(CalendarItemBase item) {
        for (CalendarDayView day : adapter.items) {
            if (day != item) {
                day.setNormal();
            }
        }
        if (navigationListener != null) {
            // The cast holds because showMonth fills the adapter only with CalendarDayView cells.
            // dayEvents is null for days with no entries.
            ArrayList<Cal> dayEvents = events.get(dateFormat.format(((CalendarDayView) item).date.getTime()));
            navigationListener.onDaySelected((CalendarDayView) item, dayEvents);
        }
    }

    /**
     * 清除时分秒
     */
    public void clearTime(Calendar calendar) {
        calendar.getTimeInMillis();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        calendar.getTimeInMillis();
    }

    public void showMonth(Calendar calendar, CalendarEventMap eventMap) {
        int currentYear = calendar.get(Calendar.YEAR);
        // MONTH is zero-based, so the title adds one, and the left label is the previous month
        // taken directly, with January (0) wrapping to 12. For March (2) the buttons read 2 and 4;
        // for December (11) the right label computes 13 and wraps to 1.
        int currentMonthOfYear = calendar.get(Calendar.MONTH);
        //标题为当前年月
        headTitle.setText(currentYear + "年" + (currentMonthOfYear + 1) + "月");
        //左侧按钮为当前月的上个月
        leftButton.setText(((currentMonthOfYear <= 0) ? 12 : currentMonthOfYear) + "月");
        //右侧按钮为当前月的下个月
        rightButton.setText(((currentMonthOfYear + 2) > 12 ? (currentMonthOfYear + 2 - 12) : (currentMonthOfYear + 2)) + "月");
        // Pins currentMonth to the first of the given year and month, so a Calendar passed in from
        // outside also becomes the month the buttons step from.
        currentMonth.set(currentYear, currentMonthOfYear, 1, 0, 0, 0);
        Calendar firstDay = (Calendar) currentMonth.clone();
        firstDay.set(Calendar.DAY_OF_MONTH, 1);
        clearTime(firstDay);
        // Setting DAY_OF_WEEK moves within the same calendar week, so the grid starts on the
        // Sunday of the week that holds day 1. Which week that is follows the Calendar's
        // first-day-of-week setting.
        firstDay.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);
        Calendar lastDay = (Calendar) currentMonth.clone();
        lastDay.set(Calendar.DAY_OF_MONTH, lastDay.getActualMaximum(Calendar.DATE));
        clearTime(lastDay);
        lastDay.set(Calendar.DAY_OF_WEEK, Calendar.SATURDAY);
        //本月日历需显示的格子数(补齐首尾两周)
        int cellCount = (int) (Math.round((lastDay.getTimeInMillis() - firstDay.getTimeInMillis()) / (double) DateUtils.DAY_IN_MILLIS) + 1);
        adapter.items.clear();
        for (int i = 0; i < cellCount; i++) {
            // Each cell gets its own clone, because firstDay keeps advancing.
            CalendarDayView day = new CalendarDayView(getContext(), (Calendar) firstDay.clone());
            String dateString = "";
            if (!isInEditMode()) {
                dateString = new SimpleDateFormat("yyyyMMdd").format(day.date.getTime());
            }
            boolean enable;
            // Only days inside the displayed month are enabled; the padding days from neighbouring
            // months stay inert.
            if (day.date.get(Calendar.YEAR) == currentYear
                    && day.date.get(Calendar.MONTH) == currentMonthOfYear) {
                enable = true;
            } else {
                enable = false;
            }
            //取出每一天对应的日程情况
            if (eventMap == null) {
                day.bindState(enable, false, "");
            } else {
                events = eventMap;
                day.bindState(enable, events.hasEvent(dateString), events.getTitles(dateString));
            }
            // Routes each cell's clicks to onItemSelected.
            day.setDelegate(this);
            adapter.items.add(day);
            firstDay.add(Calendar.DATE, 1);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        if (v == leftButton) {
            // Calendar.add carries into the year, so stepping back from January lands on December
            // of the previous year.
            currentMonth.add(Calendar.MONTH, -1);
            showMonth(currentMonth, events);
        } else if (v == rightButton) {
            currentMonth.add(Calendar.MONTH, 1);
            showMonth(currentMonth, events);
        }
        // Fires after each click delivered here, once the new month is shown.
        if (navigationListener != null) {
            navigationListener.onNavigated();
        }
    }
}
