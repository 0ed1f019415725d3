// Stand-in for Google Play Games services (com.google.android.gms), which cannot be had here: a
// plain replacement with only the members the game calls. It never connects.
package com.google.android.gms.common.api;

/**
 * An access scope a client is built with.
 */
public class Scope {

	public Scope(String name) {
	}
}
