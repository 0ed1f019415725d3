/*
 * Draws a two-layer progress bar: an outer frame quad and an inner fill quad whose width is the
 * fill's full width times a share. The first constructor takes the fill's offset and size from
 * toolbar constants and the drawables from fixed resources. The second takes them as arguments,
 * together with the two drawable ids. update() resizes only the fill and leaves the frame
 * untouched.
 */
package torroZo.game.lite.BlewTD.business.basicElements;

import android.content.Context;
import android.graphics.BitmapFactory;

import torroZo.game.lite.BlewTD.R;
import torroZo.game.lite.BlewTD.TownConstants;
import torroZo.game.lite.BlewTD.graphics.Textures;
import torroZo.game.lite.BlewTD.graphics.shapes.TexturedQuad;

public class ProgressBar extends BaseProgressBar {

	/**
	 * The field initialiser runs before each constructor body, so the second constructor's
	 * assignment of plusWidth overrides this default.
	 */
	private int _fullWidth = TownConstants.TOOLBAR_PROGRESS_BAR_INSIDE_WIDTH;

	public ProgressBar(int x, int y, int width, int height, float share, 
			Textures textures, Context context) {
		super();
		_pbOut = new TexturedQuad(x, y, width, height, null,
				textures, BitmapFactory.decodeResource(
						context.getResources(), R.drawable.progressbar_out));
		// The cast truncates toward zero: a share of 0.5 with a full width of 201 gives a fill 100
		// pixels wide.
		_pbIn = new TexturedQuad(x + TownConstants.TOOLBAR_PROGRESS_BAR_INSIDE_LEFT, y + TownConstants.TOOLBAR_PROGRESS_BAR_INSIDE_TOP, (int) (TownConstants.TOOLBAR_PROGRESS_BAR_INSIDE_WIDTH * share), TownConstants.TOOLBAR_PROGRESS_BAR_INSIDE_HEIGHT, null,
				textures, BitmapFactory.decodeResource(
						context.getResources(), R.drawable.progressbar_in));
	}
	
	public ProgressBar(int x, int y, int width, int height, int plusX,
			int plusY, int plusWidth, int plusHeight, float share, 
			Textures textures, Context context, int pbOutImage, int pbInImage) {
		super();
		_pbOut = new TexturedQuad(x, y, width, height, null,
				textures, BitmapFactory.decodeResource(
						context.getResources(), pbOutImage));
		_fullWidth = plusWidth;
		_pbIn = new TexturedQuad(x + plusX, y + plusY,
				(int) (plusWidth * share), plusHeight, null, textures,
				BitmapFactory.decodeResource(
						context.getResources(), pbInImage));
	}
	
	public void update(float share) {
		// Rescales against the inner bar's full width given at construction.
		_pbIn.set_width((int) (_fullWidth * share));
	}

	public void unload(Textures textures) {
		if (_pbOut != null) {
			_pbOut.unload(textures);
			_pbOut = null;
		}
		if (_pbIn != null) {
			_pbIn.unload(textures);
			_pbIn = null;
		}
	}
}
