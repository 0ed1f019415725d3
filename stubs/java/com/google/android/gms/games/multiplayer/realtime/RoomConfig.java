// Stand-in for Google Play Games services (com.google.android.gms), which cannot be had here: a
// plain replacement with only the members the game calls. It never connects.
package com.google.android.gms.games.multiplayer.realtime;

import android.os.Bundle;

import com.google.android.gms.games.multiplayer.Multiplayer;

import java.util.ArrayList;

/**
 * The settings of a room to create or join; the stand-in keeps none of them.
 */
public class RoomConfig {

	public static Builder builder(RoomUpdateListener listener) {
		return new Builder();
	}

	/**
	 * exclusiveBitMask is dropped here; the library keeps it in the bundle too.
	 */
	public static Bundle createAutoMatchCriteria(int minPlayers, int maxPlayers, long exclusiveBitMask) {
		Bundle criteria = new Bundle();
		criteria.putInt(Multiplayer.EXTRA_MIN_AUTOMATCH_PLAYERS, minPlayers);
		criteria.putInt(Multiplayer.EXTRA_MAX_AUTOMATCH_PLAYERS, maxPlayers);
		return criteria;
	}

	public static class Builder {

		public Builder setInvitationIdToAccept(String invitationId) {
			return this;
		}

		public Builder setMessageReceivedListener(RealTimeMessageReceivedListener listener) {
			return this;
		}

		public Builder setRoomStatusUpdateListener(RoomStatusUpdateListener listener) {
			return this;
		}

		public Builder addPlayersToInvite(ArrayList<String> playerIds) {
			return this;
		}

		public Builder setAutoMatchCriteria(Bundle criteria) {
			return this;
		}

		public RoomConfig build() {
			return new RoomConfig();
		}
	}
}
