package com.yw.swj.fragment;

class NewsSearchTask2 implements Runnable {
    final NewsSearchListFragment fragment;

    NewsSearchTask2(NewsSearchListFragment f) {
        fragment=f;
    }

    @Override
    public void run() {
        fragment.task.submit("http://12366app.tax.sh.gov.cn/phone/news/search", fragment.params, new NewsSearchCallback(this));
    }
}
