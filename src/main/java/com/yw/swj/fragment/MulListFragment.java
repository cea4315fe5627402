/*
 * Lists one level of a multi-level catalogue from Mul rows stored locally under keyId, and a tap
 * either opens the next level or opens a news or organization list. newInstance sets url, title,
 * keyId and type on the static instance; onSaveInstanceState stores them and onCreate restores
 * them after recreation. onCreate also builds a MulTask and request params that refreshRemote
 * fills with mul_id and type, so onCreate must run before any refresh. Pull-to-refresh and
 * load-more are off, and the search action opens a separate search module.
 */
package com.yw.swj.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.yw.http.MyRequestParams;
import com.yw.swj.activity.ModuleActivity;
import com.yw.swj.adapter.MulAdapter;
import com.yw.swj.db.DbHelper;
import com.yw.swj.db.Mul;
import com.yw.swj.netTask.MulTask;

import java.util.List;

public class MulListFragment extends BaseListFragment {
	
	/**
	 * Instance used only to call startModuleForResult.
	 */
	ModuleActivity moduleActivity = new ModuleActivity();
	
	/**
	 * Values go straight onto fields rather than an arguments bundle, which is why
	 * onSaveInstanceState has to persist them.
	 */
	public static BaseListFragment newInstance(String a_title, String a_url, String a_keyId, String a_type) {
		instance = new MulListFragment();
        instance.url = a_url;
        instance.title = a_title;
        instance.keyId = a_keyId;
        instance.type = a_type;
        return instance;
	}
	
	@Override
	void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
		// The position is shifted by one before indexing, so position 1 maps to items[0]. A Mul
		// with moreSub "true" opens the next level; otherwise type "1" opens a news list and "2"
		// an organization list, and any other type does nothing.
		Mul mul = (Mul)items.get(arg2 - 1);
		//1：新闻列表 2：机构列表
		if(mul.getMoreSub().equals("true"))
			moduleActivity.startModuleForResult(getActivity(), "mulList", title, url, String.valueOf(mul.getMul_id()), type);
		else if(type.equals("1"))
			moduleActivity.startModuleForResult(getActivity(), "newsList", title, "/phone/news", String.valueOf(mul.getMul_id()), "");
		else if(type.equals("2"))
			moduleActivity.startModuleForResult(getActivity(), "orgList", title, "/phone/org", String.valueOf(mul.getMul_id()), "");
	}
	
	@Override
	protected EditMode getSearchState(){
		return EditMode.Disedit;
	}
	
	@Override
	void search(String text) {
		// Ignores the typed text and opens the "mulSearch" module scoped to this keyId and type.
		ModuleActivity.startModule(getContext(), "mulSearch", title, "", keyId, type);
	}
	
	@Override
	protected boolean loadLocalData(){
		// Always returns true; the adapter is notified only when at least one row was found, so an
		// empty result leaves the list unredrawn.
		items.clear();
		List<Mul> muls = DbHelper.getMuls(keyId);
		if(muls.size() > 0){
			for(Mul c : muls){
				items.add(c);
			}
			notifyDataChanged();
			Log.d(getTag(), "本地数据加载完成:" + muls.size());
		}
				
		return true;
	}

	@Override
	boolean isRefreshEnabled() {
		return false;
	}

	@Override
	boolean isLoadMoreEnabled() {
		return false;
	}

	@Override
	boolean refreshRemote() {
		// keyId is parsed as an int for the task, so it must be numeric or this throws
		// NumberFormatException.
		params.put("mul_id", keyId);
		params.put("type", type);
		
		((MulTask)task).setDeleteParams(true, Integer.parseInt(keyId));
		
		return true;
	}

	@Override
	void reloadLocalData() {
		// Refills items without notifying, so the caller must trigger the redraw.
		items.clear();
		List<Mul> muls = DbHelper.getMuls(keyId);
		for(Mul c : muls){
			items.add(c);
		}
	}

	@Override
	void onLoadStart() {
		
	}

	@Override
	void onLoadEnd() {
		
	}
	
	@Override
	boolean isFilterable(){
		return true;
	}

	@Override
	void onViewReady() {
		
	}

	@Override
	void createAdapter() {
		adapter = new MulAdapter(getContext(), inflater);
	}
	
	/**
	 * Same reload as reloadLocalData, but it also notifies the adapter so the list redraws.
	 */
	public void refreshAfterResult() {
		items.clear();
		List<Mul> muls = DbHelper.getMuls(keyId);
		for(Mul c : muls){
			items.add(c);
		}
		notifyDataChanged();
		Log.d(getTag(), "onActivityResult 重新加载");
	}
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
		
        super.onCreate(savedInstanceState);
        // Saved values take priority; on a first creation the fields keep what newInstance
        // assigned.
        if (savedInstanceState != null) {
        	url = savedInstanceState.getString("url");
        	title = savedInstanceState.getString("title");
        	keyId = savedInstanceState.getString("keyId");
        	type = savedInstanceState.getString("type");
        }
        
        // A new task and params are made on each creation, before refreshRemote can use them.
        task = new MulTask(getActivity());
    	params = new MyRequestParams();
    	
    	enablePageTracking(title);
    }
	
	@Override
	public void onSaveInstanceState(Bundle outState) {
		// Uses the same four keys that onCreate reads back.
		outState.putString("url", url);
		outState.putString("title", title);
		outState.putString("keyId", keyId);
		outState.putString("type", type);
	}
}
