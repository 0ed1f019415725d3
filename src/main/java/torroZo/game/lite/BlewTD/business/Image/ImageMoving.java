/*
 * An image that keeps an anchor position separate from its drawn position, so a scroller can set x
 * and y as anchor minus offset. relocate makes the current position the new anchor.
 */
package torroZo.game.lite.BlewTD.business.Image;

import android.graphics.Bitmap;

import torroZo.game.lite.BlewTD.graphics.Textures;

public class ImageMoving extends Image {
	private int _initialX, _initialY;
	
	public int get_initialX() {
		return _initialX;
	}

	public void set_initialX(int initialX) {
		_initialX = initialX;
	}

	public int get_initialY() {
		return _initialY;
	}

	public void set_initialY(int initialY) {
		_initialY = initialY;
	}

	public ImageMoving(Textures textures, Bitmap bitmap, int x, int y) {
		super(textures, bitmap, x, y);
		
		_initialX = x;
		_initialY = y;
	}

	public ImageMoving(int resourceHolder, int cacheId, int x, int y) {
		super(resourceHolder, cacheId, x, y);
		
		_initialX = x;
		_initialY = y;
	}

	/**
	 * The parameter order differs from the Image constructor it calls: width and height come
	 * before cacheId here and are reordered for super.
	 */
	public ImageMoving(int resourceHolder, int width, int height, int cacheId, int x, int y) {
		super(resourceHolder, cacheId, width, height, x, y);
		
		_initialX = x;
		_initialY = y;
	}

	public void relocate() {
		_initialX =  _x;
		_initialY =  _y;		
	}
}
