/*
 * Searches locally stored Mul rows by name and lets the user open a result. Nothing loads on open:
 * loadLocalData, refreshRemote and reloadLocalData do no work, so the list fills only when search
 * runs a LIKE query through the Mul DAO. Taps go to the same destinations as MulListFragment but
 * through startModule, with a fixed "/phone/mul" url for the next level.
 */
package com.yw.swj.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.yw.http.MyRequestParams;
import com.yw.swj.activity.ModuleActivity;
import com.yw.swj.adapter.MulAdapter;
import com.yw.swj.db.DbHelper;
import com.yw.swj.db.Mul;
import com.yw.swj.db.MulDao;
import com.yw.swj.netTask.NewsSearchTask;

import java.util.List;

public class MulSearchListFragment extends BaseListFragment {
	
	/**
	 * Has no url parameter; the drill-down path below uses a fixed one.
	 */
	public static BaseListFragment newInstance(String a_title, String a_keyId, String a_type) {
		instance = new MulSearchListFragment();
		instance.keyId = a_keyId;
		instance.title = a_title;
		instance.type = a_type;
        return instance;
	}
	
	@Override
	void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
		// Same one-position offset as MulListFragment, so position 1 maps to items[0].
		Mul mul = (Mul)items.get(arg2 - 1);
		//1：新闻列表 2：机构列表
		if(mul.getMoreSub().equals("true"))
			ModuleActivity.startModule(getActivity(), "mulList", title, "/phone/mul", String.valueOf(mul.getMul_id()), type);
		else if(type.equals("1"))
			ModuleActivity.startModule(getActivity(), "newsList", title, "/phone/news", String.valueOf(mul.getMul_id()), "");
		else if(type.equals("2"))
			ModuleActivity.startModule(getActivity(), "orgList", title, "/phone/org", String.valueOf(mul.getMul_id()), "");
	}
	
	@Override
	protected EditMode getSearchState(){
		// Enedit makes the search box editable here, unlike MulListFragment, which uses Disedit.
		return EditMode.Enedit;
	}
	
	@Override
	void search(String text) {
		// Null or empty text returns early and leaves the previous results on screen.
		if(text == null || text.isEmpty())
			return;
		
		items.clear();
		// The text is wrapped in % on both sides, so "tax" matches "Local tax office"; a % or _
		// typed by the user also acts as a wildcard.
		List<Mul> muls = DbHelper.getSession(DbHelper.getSQLiteDatabase()).getMulDao().queryBuilder()
				.where(MulDao.Properties.Mul_name.like("%" + text + "%")).list();
		for(Mul c : muls){
			items.add(c);
		}
		notifyDataChanged();
	}
	
	@Override
	protected boolean loadLocalData(){
		// No local preload and no remote request; the list fills only through search.
		return false;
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
		return false;
	}

	@Override
	void reloadLocalData() {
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
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        task = new NewsSearchTask(getActivity());
    	params = new MyRequestParams();
    }
	
	@Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
              
    	super.onViewCreated(view, savedInstanceState);
    	// Title is fixed to "搜索", and page tracking uses a fixed name rather than the passed
    	// title.
    	setupTitleBar(view, "搜索");
    	
    	enablePageTracking("多级列表搜索");
    }
}
