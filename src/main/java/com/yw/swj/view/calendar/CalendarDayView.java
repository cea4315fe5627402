package com.yw.swj.view.calendar;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.yw.swj.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class CalendarDayView extends CalendarItemBase {
    public static final String TAG = CalendarDayView.class.getSimpleName();
    public Calendar date;
    public boolean enabled = true;
    public boolean flagged = false;
    public RelativeLayout cellButton;
    public TextView flagView;
    public TextView dayText;
    public TextView todoText;
    /**
     * Computed once when the class loads, with its time cleared, and compared against each cell's
     * date in bindState.
     */
    public static Calendar today;

    static {
        today = Calendar.getInstance();
        clearTime(today);
    }

    public CalendarDayView(Context context, Calendar date) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.yw_calendar_item, this, true);
        this.date = date;
        cellButton = (RelativeLayout) this.findViewById(R.id.button);
        flagView = (TextView) this.findViewById(R.id.txt_zheng);
        dayText = (TextView) this.findViewById(R.id.day_textview);
        todoText = (TextView) this.findViewById(R.id.todo_textview);

        String day = "";
        if (!isInEditMode()) {
            // Pattern d prints the day of month without a leading zero, for example 5 rather than
            // 05. The layout editor preview skips formatting and shows a blank.
            day = new SimpleDateFormat("d").format(this.date.getTime());
        }
        dayText.setText(day);
        bindState(true, false, null);
    }

    @Override
    public void setHighlight(Object... arg0) {

    }

    @Override
    public void setNormal(Object... arg0) {

    }

    private void showFlag() {
        flagView.setVisibility(View.VISIBLE);
    }

    private void showTodo(String todoTitles) {
        todoText.setVisibility(View.VISIBLE);
        todoText.setText("活动");
    }

    public static void clearTime(Calendar calendar) {
        // Reading the time before and after the sets makes Calendar resolve pending field changes
        // first and then settle the cleared fields, so compareTo sees midnight.
        calendar.getTimeInMillis();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        calendar.getTimeInMillis();
    }

    private void hideFlag() {
        flagView.setVisibility(View.GONE);
    }

    private void hideTodo() {
        todoText.setVisibility(View.GONE);
        todoText.setText("");
    }

    /**
     * Disabled cells (outside the month) drop their touch and click listeners so they cannot be
     * selected. Enabled cells color Sunday and Saturday apart from weekdays.
     */
    public void bindState(boolean enabled, boolean flagged, String todoTitles) {
        this.enabled = enabled;
        this.flagged = flagged;

        if (!this.enabled) {
            dayText.setTextColor(this.getContext().getResources().getColor(R.color.yw_calendar_unenable_textcolor));
            cellButton.setEnabled(false);
            cellButton.setOnTouchListener(null);
            this.setOnTouchListener(null);
            cellButton.setOnClickListener(null);
            this.setOnClickListener(null);
        } else {
            switch (date.get(Calendar.DAY_OF_WEEK)) {
                case Calendar.SUNDAY:
                    dayText.setTextColor(this.getContext().getResources().getColor(R.color.yw_calendar_sunday_textcolor));
                    break;
                case Calendar.SATURDAY:
                    dayText.setTextColor(this.getContext().getResources().getColor(R.color.yw_calendar_saturday_textcolor));
                    break;
                default:
                    dayText.setTextColor(this.getContext().getResources().getColor(R.color.yw_calendar_day_textcolor));
                    break;
            }
            cellButton.setEnabled(true);
            // Registering this view routes touches to CalendarItemBase.onTouch and clicks to its
            // onClick, which forwards them to the delegate.
            cellButton.setOnTouchListener(this);
            this.setOnTouchListener(this);
            cellButton.setOnClickListener(this);
            this.setOnClickListener(this);
        }
        if (this.flagged) {
            showFlag();
            if (todoTitles != null) {
                showTodo(todoTitles);
            } else {
                hideTodo();
            }
        } else {
            hideFlag();
            if (todoTitles != null) {
                showTodo(todoTitles);
            } else {
                hideTodo();
            }
        }
        // compareTo compares instants, so only a cell whose date is midnight of the same day as
        // today gets the today background. Other cells reset the day text's background to
        // transparent (color 0).
        if (date.compareTo(today) == 0) {
            cellButton.setBackgroundDrawable(this.getContext().getResources().getDrawable(R.drawable.yw_btn_calendar_today));
        } else {
            dayText.setBackgroundColor(0);
        }
    }
}
