// Stand-in for Google Play Games services (com.google.android.gms), which cannot be had here: a
// plain replacement with only the members the game calls. It never connects.
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;

/**
 * A client that never connects: connect() reports a failure without a resolution to the
 * registered listener.
 */
public class GoogleApiClient {

	/** "The services are missing", the failure every connect() reports. */
	private static final int SERVICE_MISSING = 1;

	private OnConnectionFailedListener _connectionFailedListener;

	public interface ConnectionCallbacks {
		void onConnected(Bundle connectionHint);

		void onConnectionSuspended(int cause);
	}

	public interface OnConnectionFailedListener {
		void onConnectionFailed(ConnectionResult result);
	}

	public static class Builder {

		private OnConnectionFailedListener _connectionFailedListener;

		public Builder(Context context) {
		}

		public Builder addConnectionCallbacks(ConnectionCallbacks callbacks) {
			return this;
		}

		public Builder addOnConnectionFailedListener(OnConnectionFailedListener listener) {
			_connectionFailedListener = listener;
			return this;
		}

		public Builder addApi(Api api) {
			return this;
		}

		public Builder addScope(Scope scope) {
			return this;
		}

		public GoogleApiClient build() {
			GoogleApiClient client = new GoogleApiClient();
			client._connectionFailedListener = _connectionFailedListener;
			return client;
		}
	}

	public void connect() {
		// The failure reaches the listener before connect() returns; the library reports it later,
		// asynchronously.
		if (_connectionFailedListener != null) {
			_connectionFailedListener.onConnectionFailed(new ConnectionResult(SERVICE_MISSING));
		}
	}

	public void disconnect() {
	}

	public boolean isConnected() {
		return false;
	}

	public boolean isConnecting() {
		return false;
	}
}
