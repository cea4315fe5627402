/*
 * Searches organizations by name in the local database only. search replaces the list with every
 * Org whose name contains the key, from any subdirectory, and notifies the adapter. Refresh and
 * paging are disabled, their hooks are empty or return fixed values, and nothing is shown before
 * the first search. keyId, title and extra are set only by newInstance, because this class saves
 * no state.
 */
package com.yw.swj.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.yw.http.MyRequestParams;
import com.yw.swj.activity.ModuleActivity;
import com.yw.swj.adapter.OrgAdapter;
import com.yw.swj.db.DbHelper;
import com.yw.swj.db.Org;
import com.yw.swj.db.OrgDao;
import com.yw.swj.netTask.NewsSearchTask;

import java.util.List;

public class OrgSearchListFragment extends BaseListFragment {

    /**
     * 创建机构搜索列表实例。
     */
    public static BaseListFragment newInstance(String article, String keyId, String extra) {
        instance = new OrgSearchListFragment();
        instance.keyId=keyId;
        instance.title = article;
        instance.extra = extra;
        return instance;
    }

    @Override
    void onItemClick(AdapterView<?> adapterView, View view, int index, long id) {
        // Position 1 opens items.get(0); rows open the org module just as in the full org list.
        Org org = (Org) items.get(index-1);
        ModuleActivity.startModule(getActivity(), "org", title, null, "" + org.getOrg_id(), "");
    }

    @Override
    protected EditMode getSearchState()
    {
        return EditMode.Enedit;
    }

    @Override
    void search(String key) {
        // A null or empty key keeps the current results. Otherwise the list is cleared first, so a
        // search with no matches leaves it empty.
        if (key != null && !key.isEmpty()) {
            items.clear();
            // Wraps the key in % for a contains match, so "abc" becomes "%abc%"; keyId plays no
            // part in the filter.
            List<Org> list = DbHelper.getSession(DbHelper.getSQLiteDatabase()).getOrgDao().queryBuilder().where(OrgDao.Properties.Org_name.like("%" + key + "%")).list();
            for (Org org : list) {
                items.add(org);
            }
            notifyDataChanged();
        }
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
        return true;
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
        adapter = new OrgAdapter(getContext(), inflater);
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
        // The title bar shows the fixed search label rather than title.
        setupTitleBar(view, "搜索");
    }
}
