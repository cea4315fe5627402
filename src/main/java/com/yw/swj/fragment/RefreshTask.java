/*
 * Runnable that submits the fragment's url and params to the fixed server host, answered by a
 * RefreshCallback.
 */
package com.yw.swj.fragment;

class RefreshTask implements Runnable {
    final BaseListFragment fragment;

    RefreshTask(BaseListFragment f) {
        fragment = f;
    }

    @Override
    public void run() {
        fragment.task.submit("http://12366app.tax.sh.gov.cn" + fragment.url, fragment.params, new RefreshCallback(this));
    }
}
