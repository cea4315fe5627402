/*
 * Base for an app-wide crash hook. Constructing a subclass installs it as the default
 * uncaught-exception handler, and each uncaught throwable is then passed to onExceptionListener.
 */
package com.yw.log;

import android.content.Context;

/**
 * 程序未捕获异常的处理器，创建后即成为默认处理器
 */
public abstract class ExceptionHandler implements Thread.UncaughtExceptionHandler {

	public ExceptionHandler(Context context) {
		// This replaces any default handler set earlier, and that earlier handler is not kept or
		// called.
		Thread.setDefaultUncaughtExceptionHandler(this);
	}

	public abstract void onExceptionListener(Thread thread, Throwable throwable);

	@Override
	public void uncaughtException(Thread thread, Throwable throwable) {
		onExceptionListener(thread, throwable);
	}
}
