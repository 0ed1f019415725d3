// Stand-in for Google Play Games services (com.google.android.gms), which cannot be had here: a
// plain replacement with only the members the game calls. It never connects.
package com.google.android.gms.games;

public class GamesStatusCodes {

	public static final int STATUS_OK = 0;
}
