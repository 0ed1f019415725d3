// Stand-in for Google Play Games services (com.google.android.gms), which cannot be had here: a
// plain replacement with only the members the game calls. It never connects.
package com.google.android.gms.common;

import android.app.Activity;
import android.content.IntentSender;

/**
 * Why a connection failed. The stand-in's results have no resolution.
 */
public class ConnectionResult {

	private int _errorCode;

	public ConnectionResult(int errorCode) {
		_errorCode = errorCode;
	}

	public boolean hasResolution() {
		// Always false; the library's can be true.
		return false;
	}

	public void startResolutionForResult(Activity activity, int requestCode) throws IntentSender.SendIntentException {
		throw new IntentSender.SendIntentException("No resolution");
	}

	public int getErrorCode() {
		return _errorCode;
	}
}
