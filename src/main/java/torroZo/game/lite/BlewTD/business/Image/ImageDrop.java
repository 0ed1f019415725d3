/*
 * A drop target image carrying an integer id, with a point-in-rectangle test over its own position
 * and size.
 */
package torroZo.game.lite.BlewTD.business.Image;

import android.graphics.Bitmap;

import torroZo.game.lite.BlewTD.graphics.Textures;

public class ImageDrop extends Image {
	private int _id;
	
	public void set_id(int id) {
		_id = id;
	}

	public int get_id() {
		return _id;
	}

	public ImageDrop(Textures textures, Bitmap bitmap) {
		super(textures, bitmap);
	}

	public ImageDrop(Textures textures, Bitmap bitmap, int x, int y, int id) {
		super(textures, bitmap, x, y);
		
		_x = x;
		_y = y;
		_id = id;
	}

	/**
	 * Edges count as inside, so a point at exactly _x + _width still matches.
	 */
	public boolean containsLocation(int locationX, int locationY) {
		if((locationX >= _x && locationX <= _x + _width) && (locationY >= _y && locationY <= _y + _height))
			return true;
		else
			return false;
	}
}
