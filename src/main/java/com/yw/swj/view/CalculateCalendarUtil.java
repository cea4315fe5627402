/*
 * Compound date field inflated from calculate_calendar: a label, a tappable date text and a
 * suffix. Tapping the date opens a DatePickerDialog seeded from calendar, and the chosen day is
 * written back into calendar and shown as yyyy-MM-dd. calendar is the value callers read, and it
 * starts at the moment the view is created.
 */
package com.yw.swj.view;

import android.app.DatePickerDialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.yw.swj.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * 日期选择控件，点击日期弹出日期选择框
 */
public class CalculateCalendarUtil extends RelativeLayout implements View.OnClickListener, DatePickerDialog.OnDateSetListener
{

    /**
     * Public so callers can read or preset it; onDateSet changes only year, month and day, so the
     * time of day set at creation stays unless normalize is applied.
     */
    public Calendar calendar = Calendar.getInstance();
    TextView labelView;
    TextView dateView;
    TextView suffixView;

    public CalculateCalendarUtil(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.calculate_calendar, this, true);
        labelView = (TextView) findViewById(R.id.left_view);
        dateView = (TextView) findViewById(R.id.right_view);
        suffixView = (TextView) findViewById(R.id.right_tv);
        dateView.setOnClickListener(this);
    }

    /**
     * text 为空时显示当前选择的日期
     */
    public void initCalendar(String label, String text, String suffix)
    {
        labelView.setText(label);
        // A non-null text is shown as given and does not change calendar, so the shown date and
        // calendar can differ until the user picks a date.
        dateView.setText(text != null ? text : new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime()));
        suffixView.setText(suffix);
    }

    /**
     * 清除时分秒，只保留日期
     */
    public static void normalize(Calendar calendar)
    {
        // Zeroes the time fields in place, so 14:35:20.123 becomes 00:00:00.000 on the same day
        // and two normalized calendars for one date compare equal.
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
    }

    @Override
    public void onClick(View v)
    {
        new DatePickerDialog(getContext(), this, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth)
    {
        // month is zero-based in both DatePicker and Calendar, so it is passed unchanged; choosing
        // March arrives as 2.
        calendar.set(year, month, dayOfMonth);
        dateView.setText(new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime()));
    }
}
