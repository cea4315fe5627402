/*
 * Finishes a refresh request. Errors go to onLoadFail. On success it logs the response body under
 * the fragment's tag, applies the data through onRefreshed, redraws the list and stops the refresh
 * indicator.
 */
package com.yw.swj.fragment;

import com.yw.http.ResponseCallback;
import com.yw.log.MyLog;

class RefreshCallback extends ResponseCallback {
    final RefreshTask task;

    RefreshCallback(RefreshTask t) {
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
        MyLog.i(task.fragment.getTag(), task.fragment.task.getResponseBody().toString());
        task.fragment.onRefreshed();
        task.fragment.notifyDataChanged();
        task.fragment.listView.stopRefresh();
    }
}
