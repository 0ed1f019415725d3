/*
 * Draws a wall's health as two textured quads: a fixed outer frame and an inner fill whose width
 * is 116 times the health fraction. Both are offset from the wall's position by values from
 * Constants, and update moves them and resizes the fill without creating new quads.
 */
package torroZo.game.lite.BlewTD.business.walls;

import torroZo.game.lite.BlewTD.Constants;
import torroZo.game.lite.BlewTD.graphics.Textures;
import torroZo.game.lite.BlewTD.graphics.shapes.TexturedQuad;
import torroZo.game.lite.BlewTD.main.resources.ResourceHolderType;
import torroZo.game.lite.BlewTD.main.resources.ResourceId;

public class WallHealthBar {
    private TexturedQuad _pbOut;
    private TexturedQuad _pbIn;

    public TexturedQuad get_pbOut() {
        return _pbOut;
    }

    public TexturedQuad get_pbIn() {
        return _pbIn;
    }

    public WallHealthBar(int x, int y, float factor) {
        int progressBarLeft = Constants.WALL_HEALTHBAR_LEFT;
        int progressBarTop = Constants.WALL_HEALTHBAR_TOP;
        int progressBarWidth = Constants.WALL_HEALTHBAR_WIDTH;
        int progressBarHeight = Constants.WALL_HEALTHBAR_HEIGHT;

        _pbOut = new TexturedQuad(x + progressBarLeft, y + progressBarTop, progressBarWidth, progressBarHeight, null, ResourceHolderType.WALL, ResourceId.WORLD_WALL_HEALTHBAR_OUT);
        // The fill width is truncated: factor 0.3 gives 34.8 and so 34, factor 1 gives the full
        // 116.
        _pbIn = new TexturedQuad(x + progressBarLeft + Constants.WALL_HEALTHBAR_INSIDE_LEFT, y + progressBarTop + Constants.WALL_HEALTHBAR_INSIDE_TOP, (int) (116f * factor), Constants.WALL_HEALTHBAR_INSIDE_HEIGHT, null, ResourceHolderType.WALL, ResourceId.WORLD_WALL_HEALTHBAR_IN);
    }

    /**
     * Leaves both quads null; copy then skips them, but update and unload need them set.
     */
    public WallHealthBar() {

    }

    public WallHealthBar(WallHealthBar curWallHealthBar) {
        _pbOut = new TexturedQuad(curWallHealthBar.get_pbOut());
        _pbIn = new TexturedQuad(curWallHealthBar.get_pbIn());
    }

    /**
     * Copies only into quads this bar already has; the source must have both.
     */
    public void copy(WallHealthBar curWallHealthBar) {
        if (_pbOut != null) {
            _pbOut.copy(curWallHealthBar.get_pbOut());
        }

        if (_pbIn != null) {
            _pbIn.copy(curWallHealthBar.get_pbIn());
        }
    }

    /**
     * Only the fill's width changes with the factor; both heights stay as built.
     */
    public void update(int x, int y, float factor) {
        int progressBarLeft = Constants.WALL_HEALTHBAR_LEFT;
        int progressBarTop = Constants.WALL_HEALTHBAR_TOP;

        _pbOut.set_x(x + progressBarLeft);
        _pbOut.set_y(y + progressBarTop);

        _pbIn.set_x(x + progressBarLeft + Constants.WALL_HEALTHBAR_INSIDE_LEFT);
        _pbIn.set_y(y + progressBarTop + Constants.WALL_HEALTHBAR_INSIDE_TOP);
        _pbIn.set_width((int) (116f * factor));
    }

    public void unload(Textures textures) {
        _pbOut.unload(textures);
        _pbOut = null;

        _pbIn.unload(textures);
        _pbIn = null;
    }
}
