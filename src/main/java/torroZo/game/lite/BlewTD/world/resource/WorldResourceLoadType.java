/*
 * Lists four kinds of world resource load, multiplayer among them.
 */
package torroZo.game.lite.BlewTD.world.resource;

public enum WorldResourceLoadType {
    WORLD,
    DEFENSE_LINE,
    OFFENSE_LINE,
    MULTIPLAYER
}
