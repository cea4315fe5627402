/*
 * Sets up process-wide state when the application is created. It stores the application context,
 * turns PageStats reporting off, enables logging only on debuggable builds and installs the crash
 * handler. It then configures HTTP timeouts and the image loader. Its static fields hold the pause
 * timestamp that the base activities share.
 */
package com.yw.swj;

import android.app.Application;
import android.content.Context;
import android.os.Build;

import com.talmetec.agent.PageStats;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.yw.http.HttpAsyncClientHelper;
import com.yw.log.LogHelper;
import com.yw.swj.business.DeviceInfo;

public class MyApplication extends Application {

	public static String sessionKey = "";

	private final int connectTimeout = 15000;

	/**
	 * Written on every activity pause and reset to 0 by a resume within 20 minutes, so 0 means no
	 * pause is pending.
	 */
	public static long lastPauseTime = 0;
	/**
	 * Assigned at the start of onCreate, so getAppContext returns null until then.
	 */
	static Context appContext;

	public static String cookie = "";

	public static Context getAppContext() {
		return appContext;
	}

	/**
	 * 创建程序崩溃报告
	 */
	public static String buildCrashReport(final Context ctx, Throwable e) {
		StringBuffer stringBuffer = new StringBuffer();
		// The report lists brand, model, SDK level, release and the message, then one line per
		// stack frame of this throwable only, not of its cause.
		e.printStackTrace();
		stringBuffer.append("BRAND:" + Build.BRAND + "\n");
		stringBuffer.append("MODEL:" + Build.MODEL + "\n");
		stringBuffer.append("SDK :" + Build.VERSION.SDK_INT + "\n");
		stringBuffer.append("RELEASE:" + Build.VERSION.RELEASE + "\n");
		stringBuffer.append("Exception: " + e.getMessage() + "\n");
		StackTraceElement[] elements = e.getStackTrace();
		for (StackTraceElement ste : elements)
			stringBuffer.append(ste.toString() + "\n");
		return stringBuffer.toString();
	}

	public static void initImageLoader(Context context) {
		// Loader threads run two below normal priority and memory keeps one size per image. Disk
		// files are MD5-named, the disk cache is capped at 50 * 1024 * 1024 = 52,428,800 bytes,
		// and the newest queued task runs first.
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context).threadPriority(Thread.NORM_PRIORITY - 2)
				.denyCacheImageMultipleSizesInMemory().diskCacheFileNameGenerator(new Md5FileNameGenerator()).diskCacheSize(50 * 1024 * 1024)
				.tasksProcessingOrder(QueueProcessingType.LIFO).build();
		ImageLoader.getInstance().init(config);
	}

	@Override
	public void onCreate() {
		super.onCreate();
		appContext = getApplicationContext();
		PageStats.setDebugMode(false);
		PageStats.setReportEnabled(false);
		if (DeviceInfo.isDebuggable(appContext)) {
			LogHelper.init(getAppContext(), null, null, true);
			PageStats.setLogEnabled(true);
		} else {
			LogHelper.init(getAppContext(), null, null, false);
		}
		new CrashHandler(this, appContext);
		HttpAsyncClientHelper.init();
		HttpAsyncClientHelper.setConnectTimeout(connectTimeout);
		HttpAsyncClientHelper.setTimeout(connectTimeout);
		initImageLoader(appContext);
	}
}
