/*
 * Progress bar that also remembers the x and y of its frame and fill quads, so callers can read
 * back the positions the bar started at. relocate() captures them again from the quads' current
 * positions.
 */
package torroZo.game.lite.BlewTD.business.basicElements;

import android.content.Context;

import torroZo.game.lite.BlewTD.graphics.Textures;

public class ProgressBarMoving extends ProgressBar {

	/**
	 * These initialisers run right after the ProgressBar constructor returns, so both quads
	 * already exist and their construction-time positions are what gets stored.
	 */
	private int _pbOutInitialX = _pbOut.get_x();
	private int _pbOutInitialY = _pbOut.get_y();
	private int _pbInInitialX = _pbIn.get_x();
	private int _pbInInitialY = _pbIn.get_y();
	
	public int get_pbOutInitialX() {
		return _pbOutInitialX;
	}

	public void set_pbOutInitialX(int _pbOutInitialX) {
		this._pbOutInitialX = _pbOutInitialX;
	}

	public int get_pbOutInitialY() {
		return _pbOutInitialY;
	}

	public void set_pbOutInitialY(int _pbOutInitialY) {
		this._pbOutInitialY = _pbOutInitialY;
	}

	public int get_pbInInitialX() {
		return _pbInInitialX;
	}

	public void set_pbInInitialX(int _pbInInitialX) {
		this._pbInInitialX = _pbInInitialX;
	}

	public int get_pbInInitialY() {
		return _pbInInitialY;
	}

	public void set_pbInInitialY(int _pbInInitialY) {
		this._pbInInitialY = _pbInInitialY;
	}

	public ProgressBarMoving(int x, int y, int width, int height, float share, 
			Textures textures, Context context) {
		super(x, y, width, height, share, textures, context);
	}

	public ProgressBarMoving(int x, int y, int width, int height, int plusX,
			int plusY, int plusWidth, int plusHeight, float share, 
			Textures textures, Context context, int pbOutImage, int pbInImage) {
		super(x, y, width, height, plusX, plusY, plusWidth, plusHeight, share, 
				textures, context, pbOutImage, pbInImage);
	}

	/**
	 * Call after moving the quads so the stored positions match their new location; apart from the
	 * setters, nothing else here updates them.
	 */
	public void relocate() {
		_pbOutInitialX =  _pbOut.get_x();
		_pbOutInitialY =  _pbOut.get_y();
		_pbInInitialX =  _pbIn.get_x();
		_pbInInitialY =  _pbIn.get_y();
	}

}
