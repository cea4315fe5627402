/*
 * Gives calendar cells shared click and touch handling. Touches call the subclass's highlight
 * hooks, and clicks are forwarded to a CalendarItemListener delegate.
 */
package com.yw.swj.view.calendar;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

public abstract class CalendarItemBase extends RelativeLayout implements View.OnClickListener, View.OnTouchListener {


    public abstract void setHighlight(Object... params);

    public abstract void setNormal(Object... params);

    public CalendarItemBase(Context context) {
        super(context);
    }


    private CalendarItemListener delegate;

    public CalendarItemListener getDelegate() {
        // Reading the delegate also registers this view as its own click listener.
        setOnClickListener(this);
        return delegate;
    }

    public void setOnClick(View iview) {
        iview.setOnClickListener(this);
    }

    public void setOnTouch(View iview) {
        iview.setOnTouchListener(this);
    }

    @Override
    public void onClick(View v) {
        if (delegate != null) {
            delegate.onItemSelected(this);
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        boolean consume = true;
        // Down and move call the highlight hook, and up and cancel restore normal. Returning false
        // for these lets the view still deliver the click.
        if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE) {
            setHighlight();
            consume = false;
        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            setNormal();
            consume = false;
        }
        // Any other action is reported as consumed.
        return consume;
    }

    public void setDelegate(CalendarItemListener delegate) {
        this.delegate = delegate;
        // Registering here means the cell becomes clickable only once a delegate is set.
        setOnClickListener(this);
    }


}
