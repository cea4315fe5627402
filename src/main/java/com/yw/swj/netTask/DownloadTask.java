/*
 * Writes a downloaded response body as swj.apk into an appPath folder under the app's base
 * directory and returns whether the write succeeded.
 */
package com.yw.swj.netTask;

import android.content.Context;

import com.yw.swj.business.HttpGet;
import com.yw.swj.utils.FileUtil;

/**
 * 类    名: DownloadTask
 * 描          述: 下载文件的任务
 */
public class DownloadTask extends HttpGet
{
    public DownloadTask(Context context)
    {
        super(context);
        this.setEnabled(false);
    }

    @Override public boolean analysis(Object response)
    {
        boolean result;

        // The response must be a byte[], or the cast throws; getAppPath already ends with '/', so
        // the folder name is appended directly.
        result = FileUtil.writeBytes(FileUtil.getAppPath(context) + "appPath", "swj.apk",
                (byte[]) response);

        return result;
    }
}
