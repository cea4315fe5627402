/*
 * Submits the fragment's task with its shared params to the host prefix plus fragment.url, with an
 * InitLoadCallback receiving the result.
 */
package com.yw.swj.fragment;

class RefreshRunnable implements Runnable {
    final BaseListFragment fragment;

    RefreshRunnable(BaseListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.task.submit("http://12366app.tax.sh.gov.cn" + fragment.url, fragment.params,
                new InitLoadCallback(this));
    }
}
