/*
 * Handles the first load started by a RefreshRunnable. A failure passes the error to the fragment.
 * On success it logs the response body under the fragment's tag, lets the fragment take the data,
 * redraws the list and ends the initial-loading indicator.
 */
package com.yw.swj.fragment;

import com.yw.http.ResponseCallback;
import com.yw.log.MyLog;

class InitLoadCallback extends ResponseCallback {
    final RefreshRunnable owner;

    InitLoadCallback(RefreshRunnable o) {
        owner = o;
    }

    @Override
    public void onFail(String error) {
        owner.fragment.onLoadFail(error);
    }

    @Override
    public void onProgress(long current, long total) {}

    @Override
    public void onSuccess() {
        MyLog.i(owner.fragment.getTag(), owner.fragment.task.getResponseBody().toString());
        // Data is taken in before notifyDataChanged so the list redraws with it.
        owner.fragment.onInitLoaded();
        owner.fragment.notifyDataChanged();
        owner.fragment.listView.stopInitLoading();
    }
}
