/*
 * Groups Cal entries by day under compact yyyyMMdd keys. Calendar cells can then ask whether a day
 * has type-0 entries and fetch the title of a type-1 entry.
 */
package com.yw.swj.view.calendar;

import android.util.Log;

import com.yw.swj.db.Cal;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

public class CalendarEventMap extends HashMap<String, ArrayList<Cal>> {
    public static final String TAG = CalendarEventMap.class.getSimpleName();


    public CalendarEventMap() {

    }

    public void addEvent(Cal event) {
        String time;
        try {
            time = event.getCal_time();
            // Converts the stored dash-separated yyyy-MM-dd text to the yyyyMMdd form that
            // YwCalendarView uses as lookup keys.
            SimpleDateFormat originalFormat= new SimpleDateFormat("yyyy-MM-dd");
            Date date= originalFormat.parse(time);
            SimpleDateFormat targetFormat= new SimpleDateFormat("yyyyMMdd");
            time=targetFormat.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
            Log.e(TAG, "e.printStackTrace()>" + e);
            // An unparseable time files the event under a null key. HashMap allows this, and no
            // date lookup ever produces that key.
            time = null;
        }

        ArrayList<Cal> list = this.get(time);
        if (list == null) {
            list = new ArrayList<Cal>();
            this.put(time, list);
        }
        list.add(event);
    }

    public boolean hasEvent(String date) {
        boolean result = false;
        ArrayList<Cal> list = this.get(date);
        if (list != null) {
            for (Cal e : list) {
                // Only type 0 entries count as flagged, and the first match ends the scan.
                if (e.getCal_type() == 0) {
                    result = true;
                    break;
                }
            }
        }
        return result;
    }

    public String getTitles(String date) {
        ArrayList<Cal> list = this.get(date);
        if (list != null) {
            ArrayList<String> result = new ArrayList<String>();
            for (Cal e : list) {
                if (e.getCal_type() == 1) {
                    result.add(e.getCal_title());
                    // The break stops the scan after the first type-1 entry, so at most one title
                    // is returned and the comma join below never adds a separator.
                    break;
                }

            }
            if (result.isEmpty()) {
                // Null is returned for a date with no type-1 entries, as well as for a date with
                // no entries at all.
                return null;
            }
            StringBuilder titles = new StringBuilder();
            int last = result.size() - 1;
            for (int i = 0; i < result.size(); i++) {
                titles.append(result.get(i));
                if (i < last) {
                    titles.append(",");
                }
            }
            Log.e(TAG, "活动string---------->" + titles.toString());
            return titles.toString();
        }
        return null;
    }

}
