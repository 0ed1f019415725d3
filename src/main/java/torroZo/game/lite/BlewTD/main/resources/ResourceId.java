package torroZo.game.lite.BlewTD.main.resources;

/**
 * These values are map keys in the resource holders; the grouping comments below say when each
 * group is loaded.
 */
public enum ResourceId {
	
	// Constant global images, typically always been loaded
	MESSAGEBOX_BACKGROUND,
	MESSAGEBOX_BUTTON_OK_UP,
	MESSAGEBOX_BUTTON_OK_DOWN,
	MESSAGEBOX_BUTTON_CANCEL_UP,
	MESSAGEBOX_BUTTON_CANCEL_DOWN,
	ICON_LEVELUP,
	ICON_MAPUNLOCKED,
	ICON_ENERGY,
	ICON_MANA,
	ICON_BLEWPOINTS,
	ICON_ALPHARESOURCE,
	ICON_BRAVORESOURCE,
	ICON_CHARLYRESOURCE,
	ICON_DELTARESOURCE,
	ICON_ECHORESOURCE,
	ICON_SANDCLOCK,
	
	// Multiplayer related images, only loaded depending on need
	MULTIPLAYER_BACKGROUND,

	// World related images
	WORLD_CREATURE_HEALTHBAR_IN,
	WORLD_CREATURE_HEALTHBAR_OUT,
	WORLD_WALL_IMAGE,
	WORLD_WALL_HEALTHBAR_IN,
	WORLD_WALL_HEALTHBAR_OUT,
	/**
	 * World ids are looked up as a nested map keyed by a secondary id, not stored directly.
	 */
	TOWER_IDLE_IMAGES
	
}
