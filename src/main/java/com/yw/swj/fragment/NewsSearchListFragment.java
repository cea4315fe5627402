/*
 * Runs a server-side news search within one keyId and shows the results. There is no local cache,
 * so every local, refresh and paging hook is empty or returns a fixed value. search resets the
 * list view, fills params, then posts a NewsSearchRunnable on the fragment's handler after
 * searchDelay, so the request happens later. task is a NewsSearchTask created in onCreate.
 */
package com.yw.swj.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.yw.http.MyRequestParams;
import com.yw.swj.R;
import com.yw.swj.activity.ModuleActivity;
import com.yw.swj.adapter.NewsAdapter;
import com.yw.swj.db.News;
import com.yw.swj.netTask.NewsSearchTask;

public class NewsSearchListFragment extends BaseListFragment {

    /**
     * 创建新闻搜索列表实例。
     */
    public static BaseListFragment newInstance(String article, String keyId) {
        // This class saves no instance state, so keyId and title exist only on the instance built
        // here; no url is set.
        instance = new NewsSearchListFragment();
        instance.keyId = keyId;
        instance.title = article;
        return instance;
    }

    @Override
    void onItemClick(AdapterView<?> adapterView, View view, int index, long id) {
        // Position 1 maps to items.get(0). Results open in the web module without being marked
        // read.
        News news = (News) items.get(index - 1);
        ModuleActivity.startModule(getActivity(), "web", title, "http://12366app.tax.sh.gov.cn" + news.getUrl(), null, null);
    }

    @Override
    protected EditMode getSearchState() {
        return EditMode.Enedit;
    }

    @Override
    void search(String value) {
        // Null or empty text is ignored, but whitespace-only text is searched as it is.
        if (value == null || value.isEmpty()) return;
        // Resets the list view using the header height from resources, truncated to whole pixels.
        listView.init((int) getResources().getDimension(R.dimen.header_height));
        params.put("searchTitle", value);
        params.put("subdirectories", keyId);
        // Each call posts another delayed runnable; nothing here removes earlier ones.
        handler.postDelayed(new NewsSearchRunnable(this), searchDelay);
    }

    @Override
    protected boolean loadLocalData() {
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

    /**
     * 刷新本地数据
     */
    @Override
    void reloadLocalData() {
    }

    /**
     * 刷新远程数据（同时保留原有数据不会被清空）
     */
    @Override
    void refreshRemoteKeepList() {
    }

    /**
     * 刷新本地列表
     */
    @Override
    void reloadLocalList() {
    }

    /**
     * Returns true without setting any params; isLoadMoreEnabled is false for this list.
     */
    @Override
    boolean loadMoreRemote() {
        return true;
    }

    /**
     * 加载本地更多数据。
     */
    @Override
    void loadMoreLocal() {
    }

    /**
     * 创建适配器。
     */
    @Override
    void createAdapter() {
        adapter = new NewsAdapter(getContext(), inflater);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.task = new NewsSearchTask(getActivity());
        this.params = new MyRequestParams();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The title bar always shows the fixed search label, not the title argument.
        setupTitleBar(view, "搜索");
        enablePageTracking("新闻列表搜索");
    }
}
