/*
 * Draws a progress bar as two textured quads: an outer frame at the given size and an inner fill
 * placed at fixed offsets inside it, whose width scales with a share that update() can change.
 */
package torroZo.game.lite.BlewTD.business.basicElements;

import android.content.Context;
import android.graphics.BitmapFactory;

import torroZo.game.lite.BlewTD.Constants;
import torroZo.game.lite.BlewTD.R;
import torroZo.game.lite.BlewTD.graphics.Textures;
import torroZo.game.lite.BlewTD.graphics.shapes.TexturedQuad;

public class AccountProgressBar extends BaseProgressBar {
	public AccountProgressBar(int x, int y, int width, int height, float share, Textures textures, Context context) {		 
		this._pbOut = new TexturedQuad(x, y, width, height, null, textures, 
						BitmapFactory.decodeResource(context.getResources(), R.drawable.progressbar_out));
		
		// Fill width is the inside width times share, truncated: with an inside width of 200,
		// share 0.25 gives 50. The given width and height size only the frame.
		this._pbIn = new TexturedQuad(x+Constants.ACCOUNT_PROGRESS_BAR_INSIDE_LEFT, y+Constants.ACCOUNT_PROGRESS_BAR_INSIDE_TOP, (int)(Constants.ACCOUNT_PROGRESS_BAR_INSIDE_WIDTH*share), Constants.ACCOUNT_PROGRESS_BAR_INSIDE_HEIGHT, null, textures, 
						BitmapFactory.decodeResource(context.getResources(), R.drawable.progressbar_in));
	}
	
	/**
	 * Only the fill width changes; its position and height stay as built.
	 */
	public void update(float share) {		
		this._pbIn.set_width((int)(Constants.ACCOUNT_PROGRESS_BAR_INSIDE_WIDTH*share));
	}
	
	public void unload(Textures textures) {
		this._pbOut.unload(textures);
		this._pbOut = null;
		
		this._pbIn.unload(textures);
		this._pbIn = null;
	}
}
