/*
 * Shows a paged news list for one keyId, backed by cached database rows and a NewsTask. Local
 * reads always fetch 20 rows through DbHelper.getNews. They pass null for the first page, or the
 * last shown item's id to read further. The refresh and load-more hooks only fill the shared
 * params and the task's delete settings; RefreshRunnable submits task with those params to url.
 * onCreate creates task and params, so it must run before those hooks, and it restores url, title
 * and keyId from saved state.
 */
package com.yw.swj.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.yw.http.MyRequestParams;
import com.yw.log.MyLog;
import com.yw.swj.activity.ModuleActivity;
import com.yw.swj.adapter.NewsAdapter;
import com.yw.swj.db.DbHelper;
import com.yw.swj.db.News;
import com.yw.swj.db.NewsRead;
import com.yw.swj.netTask.NewsTask;

import java.util.List;

public class NewsListFragment extends BaseListFragment {

	/**
	 * 创建新闻列表实例。
	 */
	public static BaseListFragment newInstance(String article, String url, String keyId) {
		// Arguments are stored as plain fields on the new instance; onSaveInstanceState writes
		// them out and onCreate reads them back.
		instance = new NewsListFragment();
		instance.url = url;
		instance.title = article;
		instance.keyId = keyId;
		return instance;
	}

	@Override
	void onItemClick(AdapterView<?> adapterView, View view, int index, long id) {
		// Click positions run one ahead of items, so position 1 maps to items.get(0).
		News news = (News) items.get(index - 1);
		// Marks the item read in memory and redraws. It then stores a NewsRead row keyed by news
		// id; insertOrReplace means tapping twice still leaves one row.
		news.setIs_read(1);
		adapter.notifyDataSetChanged();
		DbHelper.getSession(DbHelper.getSQLiteDatabase()).getNewsReadDao()
				.insertOrReplaceInTx(new NewsRead(news.getNews_id(), true));
		// The stored url is relative, so it is opened in the web module behind the fixed host
		// prefix.
		ModuleActivity.startModule(getActivity(), "web", title,
				"http://12366app.tax.sh.gov.cn" + news.getUrl(), null, null);
	}

	@Override
	protected EditMode getSearchState() {
		return EditMode.Disedit;
	}

	@Override
	void search(String value) {
		// The typed value is ignored; this opens the separate newsSearch module scoped to keyId.
		ModuleActivity.startModule(getContext(), "newsSearch", title, "",
				keyId, "");
	}

	/**
	 * 加载本地数据并显示。
	 */
	@Override
	protected boolean loadLocalData() {
		List<News> list = DbHelper.getNews(keyId, null, 20);
		// The adapter is notified only when cached rows exist, but the method returns true either
		// way.
		if (list.size() > 0) {
			// 加入元素。
			for (News news : list) {
				items.add(news);
			}
			notifyDataChanged();
			Log.d(getTag(), "本地数据加载完成 data.size:" + items.size());
		}
		return true;
	}

	@Override
	boolean isRefreshEnabled() {
		return true;
	}

	@Override
	boolean isLoadMoreEnabled() {
		return true;
	}

	@Override
	boolean refreshRemote() {
		// newsId is the first shown item's id, or 0 for an empty list. For example, items starting
		// with id 57 send newsId=57.
		Long id = 0L;
		if (items.size() > 0)
			id = ((News) items.get(0)).getNews_id();
		params.put("subdirectories", keyId);
		params.put("dataSize", 20);
		params.put("newsId", id);
		params.put("isMore", false);
		params.put("updateTime", DbHelper.getNewestUpdateTime(keyId));
		// updateTime and lastNewsId come from the stored rows for this keyId, not from the visible
		// list. keyId must be numeric, because the next step parses it with Integer.parseInt for
		// the task's delete settings.
		params.put("lastNewsId", DbHelper.getOldestId(keyId));
		((NewsTask) task).setDeleteParams(true, Integer.parseInt(keyId));
		return true;
	}

	/**
	 * 刷新本地数据
	 */
	@Override
	void reloadLocalData() {
		// Replaces the list with the first 20 cached rows and does not notify the adapter.
		items.clear();
		List<News> list = DbHelper.getNews(keyId, null, 20);
		for (News news : list) {
			items.add(news);
		}
	}

	/**
	 * 刷新远程数据（同时保留原有数据不会被清空）
	 */
	@Override
	void refreshRemoteKeepList() {
		// Sets the same fields as refreshRemote except subdirectories and dataSize, which keep
		// whatever params already holds.
		Long id = 0L;
		if (items.size() > 0)
			id = ((News) items.get(0)).getNews_id();
		params.put("newsId", id);
		params.put("isMore", false);
		params.put("updateTime", DbHelper.getNewestUpdateTime(keyId));
		params.put("lastNewsId", DbHelper.getOldestId(keyId));
		((NewsTask) task).setDeleteParams(true, Integer.parseInt(keyId));
	}

	/**
	 * 刷新本地列表
	 */
	@Override
	void reloadLocalList() {
		// Does the same as reloadLocalData: drops everything shown and reloads the first 20 cached
		// rows.
		items.clear();
		List<News> list = DbHelper.getNews(keyId, null, 20);
		for (News news : list) {
			items.add(news);
		}
	}

	// 返回是否请求了网络。
	@Override
	boolean loadMoreRemote() {
		// Pages from the last shown item's id, so items must not be empty here.
		Long id = ((News) items.get(items.size() - 1)).getNews_id();
		MyLog.e(getTag(), "onStartLoadMore" + id);
		List<News> list = DbHelper.getNews(keyId, id, 20);
		if (list.size() > 0) {// 如果本地上多，直接追加就完成了。
			// 加入元素。
			for (News news : list) {
				items.add(news);
			}
			return false;
		} else {
			params.put("newsId", id);// 从列表最后一条的id继续加载更旧的。
			// isMore marks a paging request. Unlike the refresh paths, the delete flag passed next
			// is false.
			params.put("isMore", true);
			((NewsTask) task).setDeleteParams(false, Integer.parseInt(keyId));
			return true;
		}
	}

	/**
	 * 加载本地更多数据。
	 */
	@Override
	void loadMoreLocal() {
		// Appends up to 20 more cached rows after the last shown id, with no network request and
		// no adapter notify.
		Long id = ((News) items.get(items.size() - 1)).getNews_id();
		List<News> list = DbHelper.getNews(keyId, id, 20);
		// 加入元素。
		for (News news : list) {
			items.add(news);
		}
	}

	/**
	 * 创建适配器。
	 */
	@Override
	void createAdapter() {
		// The news search list uses the same adapter type.
		adapter = new NewsAdapter(getContext(), inflater);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Fields set by newInstance are read back from the keys written in onSaveInstanceState.
		if (savedInstanceState != null) {
			url = savedInstanceState.getString("url");
			title = savedInstanceState.getString("title");
			keyId = savedInstanceState.getString("keyId");
		}
		// task and params are recreated with each fragment creation, and the refresh and paging
		// hooks cast task to NewsTask.
		this.task = new NewsTask(getActivity());
		this.params = new MyRequestParams();
		enablePageTracking("新闻列表");
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		outState.putString("url", url);
		outState.putString("title", title);
		outState.putString("keyId", keyId);
	}

}
