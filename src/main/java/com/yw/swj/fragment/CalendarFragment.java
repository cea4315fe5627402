/*
 * Shows a month calendar of Cal entries, together with the notice and activity texts for a chosen
 * day. When its view is created it sets the title bar, then loadCalendar draws the current month
 * at once from every locally stored entry, then submits a CalendarTask request whose
 * CalendarCallback receives this fragment. As the calendar's navigation listener it gets day taps
 * and month changes: a tap hides both texts and then shows entries of type 0 as the notice and
 * type 1 as the activity; navigating only hides them.
 */
package com.yw.swj.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.yw.swj.R;
import com.yw.swj.db.Cal;
import com.yw.swj.db.DbHelper;
import com.yw.swj.netTask.CalendarTask;
import com.yw.swj.view.calendar.CalendarDayView;
import com.yw.swj.view.calendar.CalendarEventMap;
import com.yw.swj.view.calendar.CalendarNavigationListener;
import com.yw.swj.view.calendar.YwCalendarView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class CalendarFragment extends BaseFragment implements CalendarNavigationListener {

    /**
     * url and title are assigned straight onto the fields. After recreation they come back from
     * the saved-state keys "url" and "title".
     */
    public static String TAG="CalendarFragment";
    String url;
    String title;
    /**
     * Replaced by each newInstance call, so it refers to the most recently created fragment.
     */
    static CalendarFragment instance;
    YwCalendarView calendarView;
    private TextView noticeText;
    private TextView activityText;
    /**
     * Created on the first load and reused by later loads.
     */
    CalendarTask calendarTask;
    public CalendarFragment() {
        // Required empty public constructor
    }

    /**
     * Always builds a new fragment, even when one already exists.
     */
    public static CalendarFragment newInstance(String title,String url) {
        instance = new CalendarFragment();
        instance.url=url;
        instance.title=title;
        return instance;
    }

    private void showNotice(Cal calEntity){
        noticeText.setText(calEntity.getCal_content());
        noticeText.setVisibility(View.VISIBLE);
    }
    private void showActivity(Cal calEntity){
        activityText.setText(calEntity.getCal_content());
        activityText.setVisibility(View.VISIBLE);
    }


    private void loadCalendar() {
        // Show the locally stored entries first, then request them from the server
        List<Cal> entities=DbHelper.getSession(DbHelper.getSQLiteDatabase()).getCalDao().loadAll();

        // With no stored entries the calendar is not filled here, and the only source is the
        // network callback.
        if(entities.size()>0){
            CalendarEventMap map=new CalendarEventMap();
            for (Cal entity:entities) {
                map.addEvent(entity);
            }
            // Always shows the month containing the current date.
            this.calendarView.showMonth(Calendar.getInstance(), map);
            Log.d(this.getTag(),"本地数据加载完成:"+entities.size());
        }
        // Created once and reused on later loads.
        if(this.calendarTask==null){
            this.calendarTask=new CalendarTask(getContext());
        }
        this.calendarTask.submit("http://api.portal.example"+this.url,null,new CalendarCallback(this));
    }


    /**
     * Hidden with GONE, so the texts take up no layout space until an entry is shown.
     */
    private void hideTexts(){
        noticeText.setVisibility(View.GONE);
        activityText.setVisibility(View.GONE);
    }

    @Override
    public void onDaySelected(CalendarDayView dayView, Object featureData) {

        // Both texts are cleared first, so a day with no entries of a type leaves that text
        // hidden.
        this.hideTexts();

        // The calendar passes this as Object; anything other than an ArrayList of Cal throws
        // ClassCastException here.
        @SuppressWarnings("unchecked")
        ArrayList<Cal> calEntities = (ArrayList<Cal>) featureData;
        if (calEntities != null && calEntities.size() > 0) {

            if(calEntities.size()==1){
                if(calEntities.get(0)!=null&& calEntities.get(0).getCal_type()==0) {
                    this.showNotice(calEntities.get(0));
                }
                if(calEntities.get(0)!=null&& calEntities.get(0).getCal_type()==1) {
                    this.showActivity(calEntities.get(0));
                }
            }else{
                // Each match overwrites the previous text, so the last entry of each type wins:
                // for notice A, activity B, notice C, the notice shows C and the activity shows B.
                for (Cal entity:calEntities) {

                    if(entity!=null&&entity.getCal_type()==0){
                        this.showNotice(entity);
                    }
                    if(entity!=null&&entity.getCal_type()==1){
                        this.showActivity(entity);
                    }

                }
            }

        }
    }
    @Override
    public void onNavigated() {
        this.hideTexts();
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Restores the values saved by onSaveInstanceState, since after recreation newInstance is
        // not called and the fields would otherwise be null.
        if(savedInstanceState!=null) {
            this.url= savedInstanceState.getString("url");
            this.title= savedInstanceState.getString("title");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putString("url", url);
        outState.putString("title", title);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_calendar, container, false);

        this.calendarView = (YwCalendarView)view.findViewById(R.id.my_calendar_view);
        // Lets the calendar call back into onDaySelected and onNavigated.
        calendarView.navigationListener = this;
        this.noticeText=(TextView)view.findViewById(R.id.zsrl_textView);
        this.activityText=(TextView)view.findViewById(R.id.zsrl_huodong_textView);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        // Order matters: the title bar is set first, then loading starts, then tracking is enabled
        // with the title as key, and a null or empty title leaves tracking off.
        setupTitleBar(view,title);
        loadCalendar();
        enablePageTracking(title);
    }

}
