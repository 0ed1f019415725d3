// Stand-in for the nullwire crash reporter (com.nullwire.trace), written here because the library
// is not served by the package registries this project builds from. It keeps each crash's stack
// trace in a file in the app's files dir and sends nothing anywhere.
package com.nullwire.trace;

import android.content.Context;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;

public class ExceptionHandler implements Thread.UncaughtExceptionHandler {

	private File _filesDir;
	private Thread.UncaughtExceptionHandler _previousHandler;

	private ExceptionHandler(File filesDir, Thread.UncaughtExceptionHandler previousHandler) {
		_filesDir = filesDir;
		_previousHandler = previousHandler;
	}

	/**
	 * Installs the handler once; a later call only points it at the new context's files dir. The
	 * url is where the original library posted its reports; nothing is sent here.
	 */
	public static void register(Context context, String url) {
		Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
		if (current instanceof ExceptionHandler) {
			((ExceptionHandler) current)._filesDir = context.getFilesDir();
		} else {
			Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(context.getFilesDir(), current));
		}
	}

	@Override
	public void uncaughtException(Thread thread, Throwable throwable) {
		try {
			PrintWriter writer = new PrintWriter(new FileWriter(new File(_filesDir, System.currentTimeMillis() + ".stacktrace")));
			throwable.printStackTrace(writer);
			writer.close();
		} catch (Exception e) {
			// the trace could not be kept; the previous handler still gets it
		}
		if (_previousHandler != null) {
			_previousHandler.uncaughtException(thread, throwable);
		}
	}
}
