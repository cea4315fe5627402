/*
 * Lists the organizations cached for one subdirectory keyId, read from the local Org table in
 * ascending Org_id order, with paging and pull refresh disabled. refreshRemote only prepares
 * params and the OrgTask delete settings; RefreshRunnable submits task with those params. Tapping
 * a row opens the org module by id, and the search action jumps to the orgSearch module.
 * Construction arguments are kept as fields and restored from saved state in onCreate.
 */
package com.yw.swj.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.yw.http.MyRequestParams;
import com.yw.swj.activity.ModuleActivity;
import com.yw.swj.adapter.OrgAdapter;
import com.yw.swj.db.DbHelper;
import com.yw.swj.db.Org;
import com.yw.swj.db.OrgDao;
import com.yw.swj.netTask.OrgTask;

import java.util.List;

public class OrgListFragment extends BaseListFragment {

    /**
     * 创建机构列表实例。
     */
    public static BaseListFragment newInstance(String article,String url,String keyId) {
        instance = new OrgListFragment();
        instance.url = url;
        instance.title = article;
        instance.keyId=keyId;
        return instance;
    }

    @Override
    void onItemClick(AdapterView<?> adapterView, View view, int index, long id) {
        // Positions run one ahead of items, so position 1 opens items.get(0). The id is passed on
        // as a string.
        Org org = (Org) items.get(index-1);
        ModuleActivity.startModule(getActivity(), "org", title, null, "" + org.getOrg_id(), "");
    }

    @Override
    protected EditMode getSearchState()
    {
        return EditMode.Disedit;
    }

    @Override
    void search(String value){
        // The value is ignored; this opens the separate orgSearch screen scoped to keyId.
        ModuleActivity.startModule(getContext(), "orgSearch", title, "", keyId, "");
    }

    /**
     * 加载本地数据并显示。
     */
    @Override
    protected boolean loadLocalData() {
        // Keeps only rows whose Subdirectories equals keyId. The method returns true whether or
        // not any rows were found.
        List<Org> list = DbHelper.getSession(DbHelper.getSQLiteDatabase())
                .getOrgDao()
                .queryBuilder()
                .where(OrgDao.Properties.Subdirectories.eq(keyId))
                .orderAsc(OrgDao.Properties.Org_id)
                .list();
        if (list.size() > 0) {
            // 加入元素。
            for (Org org : list) {
                items.add(org);
            }
            notifyDataChanged();
            Log.d(getTag(), "本地数据加载完成："+list.size());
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
        // Passes true and keyId parsed as an int to setDeleteParams, so keyId must be numeric.
        params.put("subdirectories",keyId);
        ((OrgTask) task).setDeleteParams(true,Integer.parseInt(keyId));
        return true;
    }

    /**
     * 刷新本地数据
     */
    @Override
    void reloadLocalData() {
        // Unlike loadLocalData, this query has no orderAsc, so the database decides row order.
        // This method also notifies the adapter itself.
        items.clear();
        List<Org> list = DbHelper.getSession(DbHelper.getSQLiteDatabase()).getOrgDao().queryBuilder().where(OrgDao.Properties.Subdirectories.eq(keyId)).list();
        for (Org org : list) {
            items.add(org);
        }
        notifyDataChanged();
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
        // Returns true even though isLoadMoreEnabled turns paging off.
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
        // Reads back url, title and keyId from the keys written in onSaveInstanceState.
        if (savedInstanceState != null) {
            url = savedInstanceState.getString("url");
            title = savedInstanceState.getString("title");
            keyId = savedInstanceState.getString("keyId");
        }
        // refreshRemote casts this task to OrgTask.
        this.task = new OrgTask(getActivity());
        this.params = new MyRequestParams();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putString("url", url);
        outState.putString("title", title);
        outState.putString("keyId", keyId);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
}
