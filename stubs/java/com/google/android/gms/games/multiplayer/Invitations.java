// Stand-in for Google Play Games services (com.google.android.gms), which cannot be had here: a
// plain replacement with only the members the game calls. It never connects.
package com.google.android.gms.games.multiplayer;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;

public class Invitations {

	/**
	 * An intent that names no activity: the client is never connected, so nothing opens it.
	 */
	public Intent getInvitationInboxIntent(GoogleApiClient client) {
		return new Intent();
	}
}
