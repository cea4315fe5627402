/*
 * Exposes a prebuilt list of CalendarDayView cells to a grid. YwCalendarView fills items directly
 * and then calls notifyDataSetChanged.
 */
package com.yw.swj.view.calendar;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class CalendarAdapter extends BaseAdapter {
    public static final String TAG = CalendarAdapter.class.getSimpleName();
    public ArrayList<CalendarDayView> items = new ArrayList<CalendarDayView>();
    public SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");

    public CalendarAdapter(Context context) {
    }

    public CalendarDayView getItemAt(int position) {
        return items.get(position);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return getItemAt(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Returns the stored cell for each position and ignores convertView. Each date therefore keeps
     * its own view and listeners and is never recycled.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getItemAt(position);
    }
}
