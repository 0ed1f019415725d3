package torroZo.game.lite.BlewTD.graphics.mesh;

/**
 * Base type of the meshes Meshes holds and is; it carries no geometry of its own.
 */
public class Mesh {
}
