/*
 * Base class for the app's fragments, adding lifecycle logging and optional page tracking to the
 * support Fragment. Each lifecycle override calls super first, then logs the event under the page
 * name when debugEnabled is set. enablePageTracking switches on PageStats reporting, after which
 * onResume reports a page start and onPause a page end, both under getPageName(). setupTitleBar
 * and setTitle fill a title bar that subclasses' layouts must contain.
 */
package com.yw.swj.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talmetec.agent.PageStats;
import com.yw.swj.R;

public class BaseFragment extends Fragment {
    private boolean debugEnabled;

    /**
     * Left for subclasses to fill with the view they inflate.
     */
    View contentView;
    /**
     * Only filled by this class's onCreateView, so a subclass that overrides onCreateView without
     * calling super must set it itself.
     */
    LayoutInflater inflater;

    private boolean pageTrackingEnabled=false;
    private String pageKey;
    /**
     * Uses the runtime class, so in a subclass such as CalendarFragment this returns
     * "CalendarFragment"; it serves as both the log tag and the tracked page name.
     */
    public String getPageName(){
        return this.getClass().getSimpleName();
    }
    /**
     * The root view must contain the back container and title text ids, or findViewById returns
     * null and the call throws. The back listener is given this fragment.
     */
    public void setupTitleBar(View rootView, String title){
        rootView.findViewById(R.id.title_bar_rl_Back).setVisibility(View.VISIBLE);
        rootView.findViewById(R.id.title_bar_rl_Back).setOnClickListener(new BackButtonListener(this));
        ((TextView)rootView.findViewById(R.id.title_bar_tv_Title)).setText(title);
    }

    /**
     * A null or empty key returns early and leaves tracking off. Once on, nothing in this class
     * turns it off again. It takes effect at the next onResume, so it must be enabled before the
     * fragment resumes for that visit to be reported.
     */
    public void enablePageTracking(String key){
        if(key==null||key.equals("")) return;
        pageTrackingEnabled=true;
        pageKey=getPageName()+"_"+key;

    }
    /**
     * Sets only the title text and leaves the back control as the layout defines it.
     */
    public void setTitle(View rootView, String title){
        ((TextView)rootView.findViewById(R.id.title_bar_tv_Title)).setText(title);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        if(debugEnabled) {
            Log.e(getPageName(), "--onCreate");
            // The activity can be null outside the attached period, so the ternary logs "null"
            // instead of calling toString on it.
            Log.e(getPageName(), "--getActivity：" + (getActivity() == null ? "null" : getActivity().toString()));
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater,final ViewGroup container,
                                          final Bundle savedInstanceState) {
        // Stored so that subclasses can inflate views later.
        this.inflater=inflater;
        if(debugEnabled) {
            Log.e(getPageName(), "--onCreateView");
            Log.e(getPageName(), "--getActivity：" + (getActivity() == null ? "null" : getActivity().toString()));
        }
        // Subclasses supply their own layout; this returns whatever the base Fragment gives.
        return super.onCreateView(inflater,container,savedInstanceState);

    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        if(debugEnabled) {
            Log.e(getPageName(), "--onDestroy");
            Log.e(getPageName(), "--getActivity：" + (getActivity() == null ? "null" : getActivity().toString()));
        }
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if(debugEnabled) {
            Log.e(getPageName(), "--onDestroyView");
            Log.e(getPageName(), "--getActivity：" + (getActivity() == null ? "null" : getActivity().toString()));
        }
    }
    @Override
    public void onDetach() {
        super.onDetach();
        if(debugEnabled) {
            Log.e(getPageName(), "--onDetach");
            Log.e(getPageName(), "--getActivity：" + (getActivity() == null ? "null" : getActivity().toString()));
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if(debugEnabled) {
            Log.e(getPageName(), "--onPause");
            Log.e(getPageName(), "--getActivity：" + (getActivity() == null ? "null" : getActivity().toString()));
        }
        // The end event here pairs with the start event sent in onResume, both under the same page
        // name.
        if(pageTrackingEnabled) {
            PageStats.onPageEnd(getPageName());
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        if(debugEnabled) {
            Log.e(getPageName(), "--onResume");
            Log.e(getPageName(), "--getActivity：" + (getActivity() == null ? "null" : getActivity().toString()));
        }
        if(pageTrackingEnabled) {
            PageStats.onPageStart(getPageName());
        }
    }
    @Override
    public void onStart() {
        super.onStart();
        if(debugEnabled) {
            Log.e(getPageName(), "--onStart");
            Log.e(getPageName(), "--getActivity：" + (getActivity() == null ? "null" : getActivity().toString()));
        }
    }
    @Override
    public void onStop() {
        super.onStop();
        if(debugEnabled) {
            Log.e(getPageName(), "--onStop");
            Log.e(getPageName(), "--getActivity：" + (getActivity() == null ? "null" : getActivity().toString()));
        }
    }
}
