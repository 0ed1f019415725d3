package torroZo.game.lite.BlewTD.world.multiplayer;

import android.content.Context;
import android.content.res.Resources;

import torroZo.game.lite.BlewTD.OpenGLSurface;
import torroZo.game.lite.BlewTD.business.Image.ImageMoving;
import torroZo.game.lite.BlewTD.business.button.BaseMovingButton;
import torroZo.game.lite.BlewTD.graphics.Textures;
import torroZo.game.lite.BlewTD.world.elements.Board;

import java.util.ArrayList;

/**
 * Special board for multiplayer
 */
public class MultiplayerBoard extends Board {
	private int _fullHeight; /*Height, length before any scrolling or modification*/
	private int _fullWidth; /*Width, length before any scrolling or modification*/
	private int _baseHeight; /*Height of the whole screen*/
	private int _baseWidth; /*Width of the whole screen*/
	private int _baseX; /* Object can be not rendered yet at the top, even if they should be */
	private int _baseY; /* Object can render before the start of the rendering */
	private int _direction; /* Determine if the direction is horizontal or vertical */
	private boolean _hasScrollbar; /* Determine if a scrollbar should be rendered */
	private ArrayList<ImageMoving> _images = new ArrayList<ImageMoving>();
	private ArrayList<BaseMovingButton> _buttons = new ArrayList<BaseMovingButton>();
	private OpenGLSurface _panel;

	/**
	 * Only hands its arguments to Board. The scrolling, image and button fields above are never
	 * set here, so ints stay 0, the flag stays false and the lists start empty.
	 */
	public MultiplayerBoard(Textures textures, Context context, Resources resources, int mapNumber, int gameRules) {
		super(textures, context, resources, mapNumber, gameRules);
	}

}
