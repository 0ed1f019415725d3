/*
 * Wraps a textured quad that draws a tower's range circle, sized from the radius and centered on
 * the tower's tile. update moves and resizes the same quad without decoding the bitmap again.
 */
package torroZo.game.lite.BlewTD.business.structures;

import android.content.Context;
import android.graphics.BitmapFactory;

import torroZo.game.lite.BlewTD.Constants;
import torroZo.game.lite.BlewTD.R;
import torroZo.game.lite.BlewTD.graphics.Textures;
import torroZo.game.lite.BlewTD.graphics.shapes.TexturedQuad;

public class TowerRadius {

	private TexturedQuad _texturedQuad;

	public TexturedQuad get_texturedQuad() {
		return _texturedQuad;
	}

	public void set_texturedQuad(TexturedQuad _texturedQuad) {
		this._texturedQuad = _texturedQuad;
	}

	public TowerRadius() {
		this._texturedQuad = new TexturedQuad();
	}
	
	public TowerRadius(int px, int py, int radius, Textures textures, Context context) {
	
		// The side is twice the radius, and shifting by half of (side minus TILE_SIZE) keeps the
		// centers aligned. For example, with a 64 px tile and radius 100 the quad starts 68 px
		// left of and above px, py.
		this._texturedQuad = new TexturedQuad(
				// Center the radius image on the 120 px tower
				px-(((radius*2)-Constants.TILE_SIZE)/2),
				py-(((radius*2)-Constants.TILE_SIZE)/2), 
				radius*2, 
				radius*2,
				null, 
				textures,
				BitmapFactory.decodeResource(context.getResources(), R.drawable.tower_radius)
				);
		
		this._texturedQuad.set_isVisible(true);
	}

	/**
	 * Uses the same centering formula as the constructor, so calling it with unchanged values
	 * leaves the quad where it was.
	 */
	public void update(int px, int py, int radius) {
		this._texturedQuad.set_x(px-((radius*2)-Constants.TILE_SIZE)/2);
		this._texturedQuad.set_y(py-(((radius*2)-Constants.TILE_SIZE)/2));
		this._texturedQuad.set_width(radius*2);
		this._texturedQuad.set_height(radius*2);
	}

}
