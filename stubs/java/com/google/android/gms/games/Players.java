// Stand-in for Google Play Games services (com.google.android.gms), which cannot be had here: a
// plain replacement with only the members the game calls. It never connects.
package com.google.android.gms.games;

import com.google.android.gms.common.api.GoogleApiClient;

public class Players {

	/**
	 * Null: no player is ever signed in.
	 */
	public String getCurrentPlayerId(GoogleApiClient client) {
		return null;
	}
}
