/*
 * Base for list screens that show a search bar above a RefreshListView, fill the list from local
 * data first and then, if the subclass agrees, ask the server. onViewCreated wires the search bar
 * according to getSearchState, builds the adapter over the shared items list, and runs
 * loadLocalData and then refreshRemote; only when both return true does it open the list's loading
 * header and post a RefreshRunnable. Pull-to-refresh and footer taps come back through onRefresh
 * and onLoadMore, which post RefreshTask or LoadMoreTask. Every onLoadStart is meant to be matched
 * by onLoadEnd, which the hooks onInitLoaded, onRefreshed, onMoreLoaded and onLoadFail each call
 * last.
 */
package com.yw.swj.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;

import com.yw.http.MyRequestParams;
import com.yw.swj.R;
import com.yw.swj.adapter.BaseListAdapter;
import com.yw.swj.business.HttpPost;
import com.yw.swj.utils.ToastUtil;
import com.yw.swj.view.RefreshListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表页面基类：搜索栏、下拉刷新列表、先显示本地数据再请求服务器
 */
public abstract class BaseListFragment extends BaseFragment implements RefreshListView.Listener {

    static BaseListFragment instance;

    String url;
    String title;
    String keyId;
    String type;
    String extra;

    HttpPost task;
    MyRequestParams params;
    /**
     * The adapter is handed this same list in onViewCreated, so subclasses change items in place
     * and then call notifyDataChanged; assigning a new list would leave the adapter showing the
     * old one.
     */
    List<Object> items = new ArrayList<Object>();
    BaseListAdapter adapter;

    Handler handler = new Handler();
    long searchDelay = 300;

    /**
     * Set from getSearchState in onViewCreated; it is null before that, and both isFilterable and
     * the search listener wiring read it.
     */
    EditMode searchState;
    View searchBar;
    EditText searchInput;
    RefreshListView listView;

    abstract void onItemClick(AdapterView<?> adapterView, View view, int index, long id);

    protected abstract EditMode getSearchState();

    abstract void search(String value);

    /**
     * 加载本地数据，返回 false 时不请求服务器
     */
    protected abstract boolean loadLocalData();

    abstract boolean isRefreshEnabled();

    abstract boolean isLoadMoreEnabled();

    /**
     * 准备首次请求的参数，返回是否请求服务器
     */
    abstract boolean refreshRemote();

    abstract void reloadLocalData();

    abstract void createAdapter();

    void refreshRemoteKeepList() {
    }

    void reloadLocalList() {
    }

    /**
     * 返回是否请求了网络
     */
    boolean loadMoreRemote() {
        return false;
    }

    void loadMoreLocal() {
    }

    void onLoadStart() {
    }

    void onLoadEnd() {
    }

    /**
     * The search bar is shown for every mode except Gone, including a null state before
     * onViewCreated has run.
     */
    boolean isFilterable() {
        return searchState != EditMode.Gone;
    }

    void onViewReady() {
    }

    void onInitLoaded() {
        reloadLocalData();
        onLoadEnd();
    }

    void onRefreshed() {
        reloadLocalList();
        onLoadEnd();
    }

    void onMoreLoaded() {
        loadMoreLocal();
        onLoadEnd();
    }

    /**
     * Both the initial-loading header and the load-more footer are stopped, because a failure can
     * come from either path; the error text is shown as a toast.
     */
    void onLoadFail(String error) {
        ToastUtil.showToast(getContext(), error);
        listView.stopInitLoading();
        listView.stopLoadMore();
        onLoadEnd();
    }

    void notifyDataChanged() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onRefresh() {
        // The subclass prepares a refresh that keeps the current list before the task is posted;
        // posting runs the request on a later turn of the looper, after this touch handling has
        // returned.
        refreshRemoteKeepList();
        onLoadStart();
        handler.post(new RefreshTask(this));
    }

    @Override
    public void onLoadMore() {
        // With nothing loaded there is no page to extend, so the footer is reset at once and the
        // subclass is not asked.
        if (items.isEmpty()) {
            listView.stopLoadMore();
        } else if (loadMoreRemote()) {
            onLoadStart();
            handler.post(new LoadMoreTask(this));
        } else {
            notifyDataChanged();
            listView.stopLoadMore();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_list, container, false);
        searchBar = view.findViewById(R.id.fragment_list_rl_Search);
        searchInput = (EditText) view.findViewById(R.id.fragment_list_et_Search);
        listView = (RefreshListView) view.findViewById(R.id.fragment_list_lv_List);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupTitleBar(view, title);
        // Must come before isFilterable on the next line, which reads searchState.
        searchState = getSearchState();
        searchBar.setVisibility(isFilterable() ? View.VISIBLE : View.GONE);
        View action = view.findViewById(R.id.fragment_list_tv_Action);
        // In Enedit mode the field is typed into directly and the action button is live; in any
        // other mode focus is removed so the field acts only as a tap target for
        // SearchSubmitClickListener, and the action is hidden.
        if (searchState == EditMode.Enedit) {
            searchInput.setOnEditorActionListener(new SearchEditorActionListener(this));
            action.setOnClickListener(new ListActionClickListener(this));
        } else {
            searchInput.setFocusable(false);
            searchInput.setOnClickListener(new SearchSubmitClickListener(this));
            action.setVisibility(View.GONE);
        }
        view.findViewById(R.id.fragment_list_iv_Clear).setOnClickListener(new ClearSearchClickListener(this));

        // createAdapter must assign adapter, because setItems is called on it right after.
        createAdapter();
        adapter.setItems(items);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new ListItemClickListener(this));
        listView.setListener(this);
        listView.setPullRefreshEnable(isRefreshEnabled());
        listView.setPullLoadEnable(isLoadMoreEnabled());
        // Short-circuit: refreshRemote is not called when loadLocalData returns false, so no
        // parameters are prepared and no request is made; otherwise the header opens at
        // header_height and the request is posted.
        if (loadLocalData() && refreshRemote()) {
            listView.init((int) getResources().getDimension(R.dimen.header_height));
            onLoadStart();
            handler.post(new RefreshRunnable(this));
        }
        // Runs whether or not a request was started.
        onViewReady();
    }
}
