/*
 * Handles a news search response. Errors go to onLoadFail. On success it replaces the fragment's
 * items with the returned News list, redraws the list and ends the initial-loading indicator.
 */
package com.yw.swj.fragment;

import com.yw.http.ResponseCallback;
import com.yw.log.MyLog;
import com.yw.swj.db.News;

import java.util.List;

class NewsSearchCallback extends ResponseCallback {
    final NewsSearchRunnable task;

    NewsSearchCallback(NewsSearchRunnable t) {
        task=t;
    }

    @Override
    public void onFail(String error) {
        task.fragment.onLoadFail(error);
    }

    @Override
    public void onProgress(long current, long total) {}

    @Override
    public void onSuccess() {
        task.fragment.onInitLoaded();
        MyLog.i(task.fragment.getTag(), task.fragment.task.getResponseBody().toString());
        // Clearing first makes each search replace earlier results instead of adding to them; an
        // empty result leaves the list empty.
        task.fragment.items.clear();
        // The cast expects the task's data to be a List of News.
        List<News> news = (List<News>) task.fragment.task.getData();
        for (News n : news) {
            task.fragment.items.add(n);
        }
        task.fragment.notifyDataChanged();
        task.fragment.listView.stopInitLoading();
    }
}
