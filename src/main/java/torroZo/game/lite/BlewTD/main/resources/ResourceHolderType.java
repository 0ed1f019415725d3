/*
 * Names which holder map an image is stored in or read from.
 */
package torroZo.game.lite.BlewTD.main.resources;

public enum ResourceHolderType {
	GLOBAL,
	MULTIPLAYER,
	TOWERS,
	GENERATORS,
	CREATURES,
	TOWERSHOTS,
	WAVECOUNTER,
	IDLECREATURES,
	WALL,
	CREATUREHEALTHBARS,
	TOWERIDLE
}
