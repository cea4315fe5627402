/*
 * Reacts to an APK download started by UpdateManager.downloadUpdate. Progress is forwarded to the
 * dialog, and on completion the file's MD5 is checked against the expected value before
 * installing. A failure or a digest mismatch closes the dialog and falls back to the manager's
 * download-failed prompt.
 */
package com.yw.swj.business;

import com.yw.http.ResponseCallback;
import com.yw.swj.model.UpdateModule;
import com.yw.swj.utils.FileUtil;
import com.yw.swj.utils.Md5Util;
import com.yw.swj.utils.ToastUtil;
import com.yw.swj.view.DownloadProgressDialog;

class DownloadCallback extends ResponseCallback {

    final UpdateManager manager;
    final DownloadProgressDialog progressDialog;
    final UpdateModule module;

    DownloadCallback(UpdateManager manager, DownloadProgressDialog progressDialog,
                     UpdateModule module) {
        this.manager = manager;
        this.progressDialog = progressDialog;
        this.module = module;
    }

    @Override
    public void onFail(String errorMsg) {
        // 显示失败信息
        this.progressDialog.dismiss();
        this.manager.showDownloadFailDialog(module);
    }

    @Override
    public void onProgress(long bytesWritten, long totalSize) {
        this.progressDialog.updateProgress(bytesWritten, totalSize);
    }

    @Override
    public void onSuccess() {

        this.progressDialog.dismiss();

        ToastUtil.showToast(this.manager.context, "下载完成");

        Md5Util md5Util = new Md5Util();
        String digestString = md5Util.fileMd5(FileUtil.getAppPath(this.manager.context) + "appPath/swj.apk");

        // Both digests are lower-cased, so an expected value published in upper case still
        // matches.
        digestString = digestString.toLowerCase();

        // This is the same file path and check that installOrDownload uses, so a verified file can
        // also be picked up there without downloading again.
        if (module.getUpdateMd5().toLowerCase().equals(digestString)) {
            this.manager.installApk(FileUtil.getAppPath(this.manager.context) + "appPath/", "swj.apk");
        }
        else {
            this.manager.showDownloadFailDialog(module);
        }

    }
}
