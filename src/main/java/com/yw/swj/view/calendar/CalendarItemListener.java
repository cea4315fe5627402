/*
 * Callback for a calendar cell click, passing the clicked cell itself.
 */
package com.yw.swj.view.calendar;

public interface CalendarItemListener {

    void onItemSelected(CalendarItemBase item);


}
