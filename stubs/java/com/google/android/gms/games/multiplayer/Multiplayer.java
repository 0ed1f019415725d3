// Stand-in for Google Play Games services (com.google.android.gms), which cannot be had here: a
// plain replacement with only the members the game calls. It never connects.
package com.google.android.gms.games.multiplayer;

public interface Multiplayer {

	String EXTRA_INVITATION = "invitation";

	String EXTRA_MIN_AUTOMATCH_PLAYERS = "min_automatch_players";

	String EXTRA_MAX_AUTOMATCH_PLAYERS = "max_automatch_players";
}
