/*
 * Handles uncaught exceptions by starting an ErrorReportThread, which reports the crash and shows
 * an exit dialog, then holds the failing thread for three seconds.
 */
package com.yw.swj;

import android.content.Context;

import com.yw.log.ExceptionHandler;

class CrashHandler extends ExceptionHandler {

	final MyApplication application;

	CrashHandler(MyApplication application, Context context) {
		super(context);
		this.application = application;
	}

	@Override
	public void onExceptionListener(Thread thread, Throwable throwable) {
		new ErrorReportThread(this, throwable).start();
		try {
			Thread.sleep(3000);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}
}
