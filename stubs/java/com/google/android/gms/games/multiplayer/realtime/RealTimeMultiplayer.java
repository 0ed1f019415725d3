// Stand-in for Google Play Games services (com.google.android.gms), which cannot be had here: a
// plain replacement with only the members the game calls. It never connects.
package com.google.android.gms.games.multiplayer.realtime;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;

/**
 * Real-time rooms. The client is never connected, so the game reaches none of these; the intents
 * name no activity and nothing is sent.
 */
public class RealTimeMultiplayer {

	public interface ReliableMessageSentCallback {
	}

	public Intent getSelectOpponentsIntent(GoogleApiClient client, int minPlayers, int maxPlayers) {
		return new Intent();
	}

	public Intent getWaitingRoomIntent(GoogleApiClient client, Room room, int minParticipantsToStart) {
		return new Intent();
	}

	/**
	 * Calls back no listener, unlike the library, which reports onRoomCreated.
	 */
	public void create(GoogleApiClient client, RoomConfig config) {
	}

	public void join(GoogleApiClient client, RoomConfig config) {
	}

	public void leave(GoogleApiClient client, RoomUpdateListener listener, String roomId) {
	}

	public void sendReliableMessage(GoogleApiClient client, ReliableMessageSentCallback callback, byte[] messageData, String roomId, String recipientParticipantId) {
	}
}
