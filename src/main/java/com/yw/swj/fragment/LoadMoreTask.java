/*
 * Runnable that submits the fragment's url and params to the fixed server host, answered by a
 * LoadMoreCallback.
 */
package com.yw.swj.fragment;

class LoadMoreTask implements Runnable {
    final BaseListFragment fragment;

    LoadMoreTask(BaseListFragment f) {fragment = f;}

    @Override
    public void run() {
        fragment.task.submit("http://12366app.tax.sh.gov.cn" + fragment.url, fragment.params, new LoadMoreCallback(this));
    }
}
