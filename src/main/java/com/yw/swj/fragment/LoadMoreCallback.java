/*
 * Finishes a load-more request. Errors go to onLoadFail; success appends through onMoreLoaded,
 * redraws the list, then stops the load-more indicator.
 */
package com.yw.swj.fragment;

import com.yw.http.ResponseCallback;

class LoadMoreCallback extends ResponseCallback {
    final LoadMoreTask task;

    LoadMoreCallback(LoadMoreTask t) {
        task = t;
    }

    @Override
    public void onFail(String error) {
        task.fragment.onLoadFail(error);
    }

    @Override
    public void onProgress(long current, long total) {}

    @Override
    public void onSuccess() {
        task.fragment.onMoreLoaded();
        task.fragment.notifyDataChanged();
        task.fragment.listView.stopLoadMore();
    }
}
