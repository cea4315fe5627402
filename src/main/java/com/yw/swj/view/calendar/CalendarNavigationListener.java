/*
 * Lets a host react to month changes and to a chosen day.
 */
package com.yw.swj.view.calendar;

public interface CalendarNavigationListener {
    void onNavigated();

    void onDaySelected(CalendarDayView dayView, Object events);


}
