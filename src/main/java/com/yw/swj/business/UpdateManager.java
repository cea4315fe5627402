/*
 * Drives the app self-update flow around one Context. checkUpdate asks the server for the latest
 * version, and UpdateCallback shows a forced or optional prompt. On confirm, installOrDownload
 * either installs a cached APK whose MD5 matches or calls downloadUpdate. DownloadCallback then
 * verifies the new file and installs it or shows the download-failed dialog. Forced updates end
 * only in install or exit, while optional ones can always continue to openMainActivity. The
 * package-private fields are read by the callback and listener classes in this package.
 */
package com.yw.swj.business;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.yw.core.LiPackageUtil;
import com.yw.http.MyRequestParams;
import com.yw.swj.R;
import com.yw.swj.activity.MainActivity;
import com.yw.swj.model.UpdateModule;
import com.yw.swj.netTask.DownloadTask;
import com.yw.swj.netTask.UpdateTask;
import com.yw.swj.utils.FileUtil;
import com.yw.swj.utils.Md5Util;
import com.yw.swj.utils.ResourceHelper;
import com.yw.swj.view.DownloadProgressDialog;
import com.yw.swj.view.dialog.MessageDialog;

import java.io.File;

public class UpdateManager {

    Context context;
    /**
     * These tag values are copied from UpdateTags and compared against the module's update tag
     * here and in UpdateCallback.
     */
    int forceTag = UpdateTags.UPDATE_TAG_FORCE;
    int optionalTag = UpdateTags.UPDATE_TAG_OPTIONAL;

    /**
     * Used as the log tag by UpdateCallback.
     */
    String className = UpdateManager.class.getName();

    public UpdateManager(Context context) {
        this.context = context;
    }

    /**
     * 检查是否有新版本
     */
    public void checkUpdate() {
        UpdateTask updateTask = new UpdateTask(context);
        MyRequestParams params = new MyRequestParams();
        // The installed package's version code and a fixed system id are sent with the check.
        params.put("version_code", LiPackageUtil.getPackageCode(context));
        params.put("system_id", "1001");
        // The callback receives the task itself so that onSuccess can read the parsed UpdateModule
        // from it.
        updateTask.submit("https://tax-app.example/phone/update", params, new UpdateCallback(this, updateTask));
    }


    /**
     * 下载最新apk
     *
     * @param updateModule
     */
    public void downloadUpdate(UpdateModule updateModule) {
        // The dialog is shown before the request starts; DownloadCallback updates it and dismisses
        // it.
        final DownloadProgressDialog progressDialog = new DownloadProgressDialog();

        progressDialog.show(context);

        // getUpdateUrl is appended to the fixed server base, and no extra parameters are passed.
        new DownloadTask(context)
                .submit("https://tax-app.example/" + updateModule.getUpdateUrl(), null,
                        new DownloadCallback(this, progressDialog, updateModule));
    }

    /**
     * 安装apk
     *
     * @param filePath
     * @param appName
     */
    public void installApk(String filePath, String appName) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Uri.fromFile gives a file URI for the package, and the APK MIME type routes it to the
        // system installer.
        intent.setDataAndType(Uri.fromFile(new File(filePath, appName)),
                "application/vnd.android.package-archive");

        context.startActivity(intent);

        // 关闭当前的APP
        AppExitHelper.getInstance().exit(context);
    }

    /**
     * 进入主界面
     */
    public void openMainActivity() {
        Intent intent = new Intent(context, MainActivity.class);
        // Starts MainActivity from the held context with no extra intent flags.
        context.startActivity(intent);
    }

    /**
     * 下载安装包失败后，显示提示
     */
    public void showDownloadFailDialog(UpdateModule updateModule) {
        // Only the forced and optional tags show a dialog. Any other tag shows nothing and the
        // flow stops here.
        if (updateModule.getUpdateTag() == forceTag) {

            new MessageDialog(context)
                    .setTitleText(ResourceHelper.getString(context, R.string.downloadFail))
                    .setContent(updateModule.getUpdateContent())
                    .setConfirmText(ResourceHelper.getString(context, R.string.downloadAgain))
                    .setCancelText(ResourceHelper.getString(context, R.string.uploadExit))
                    .setIconType(2)
                    .setListener(new DownloadFailListener(this, updateModule))
                    .show();

        } else if (updateModule.getUpdateTag() == optionalTag) {

            new MessageDialog(context)
                    .setTitleText(ResourceHelper.getString(context, R.string.downloadFail))
                    .setContent(updateModule.getUpdateContent())
                    .setConfirmText(ResourceHelper.getString(context, R.string.downloadAgain))
                    .setCancelText(ResourceHelper.getString(context, R.string.updateCancle))
                    .setIconType(2)
                    .setListener(new DownloadFailSkipListener(this, updateModule))
                    .show();

        }
    }

    public void installOrDownload(UpdateModule updateModule) {
        // A previously downloaded APK at appPath/swj.apk is reused only if its MD5 matches. For
        // example, confirming again after a verified download that was not installed skips a
        // second download.
        if (FileUtil.fileExists(FileUtil.getAppPath(context) + "appPath/swj.apk")) {
            Md5Util md5Util = new Md5Util();
            String digestString = md5Util.fileMd5(FileUtil.getAppPath(context) + "appPath/swj.apk");

            digestString = digestString.toLowerCase();
            // The comparison ignores case. Any mismatch, such as a file left from a different
            // version, triggers a fresh download.
            if (updateModule.getUpdateMd5().toLowerCase().equals(digestString)) {
                //安装
                installApk(FileUtil.getAppPath(context) + "appPath/", "swj.apk");
            } else
            //下载
            {
                downloadUpdate(updateModule);
            }
        } else {
            //下载
            downloadUpdate(updateModule);
        }
    }
}
