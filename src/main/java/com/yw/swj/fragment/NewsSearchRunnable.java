/*
 * Posted to run the news search: it submits the fragment's prepared params through the fragment's
 * HttpPost task and passes the reply to NewsSearchCallback.
 */
package com.yw.swj.fragment;

class NewsSearchRunnable implements Runnable {
    final NewsSearchListFragment fragment;

    NewsSearchRunnable(NewsSearchListFragment f) {
        fragment=f;
    }

    @Override
    public void run() {
        fragment.task.submit("http://12366app.tax.sh.gov.cn/phone/news/search", fragment.params, new NewsSearchCallback(this));
    }
}
