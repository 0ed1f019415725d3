// Stand-in for Google Play Games services (com.google.android.gms), which cannot be had here: a
// plain replacement with only the members the game calls. It never connects.
package com.google.android.gms.games;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.games.multiplayer.Invitations;
import com.google.android.gms.games.multiplayer.realtime.RealTimeMultiplayer;

public class Games {

	public static final Api API = new Api();

	public static final Scope SCOPE_GAMES = new Scope("games");

	public static final String EXTRA_PLAYER_IDS = "players";

	public static final RealTimeMultiplayer RealTimeMultiplayer = new RealTimeMultiplayer();

	public static final Invitations Invitations = new Invitations();

	public static final Players Players = new Players();

	public static void signOut(GoogleApiClient client) {
	}
}
