/*
 * Selects which holder ResourceHolderFactory builds; only GLOBAL yields an object there.
 */
package torroZo.game.lite.BlewTD.resources;

public enum ResourceHolderType {
	GLOBAL,
	WORLD
}
