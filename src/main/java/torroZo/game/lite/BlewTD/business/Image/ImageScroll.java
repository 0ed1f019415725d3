/*
 * An image larger than its visible window that a finger drag pans within limits. A down inside the
 * window locks the touch point, and each later move turns the distance from that point into a
 * step. The private scroll method applies the step only if the new position keeps the content
 * spanning the window. reset returns the image to where it started.
 */
package torroZo.game.lite.BlewTD.business.Image;

import android.graphics.Bitmap;
import android.view.MotionEvent;

import torroZo.game.lite.BlewTD.Constants;
import torroZo.game.lite.BlewTD.graphics.Textures;
import torroZo.game.lite.BlewTD.world.elements.Location;

public class ImageScroll extends Image {
	/**
	 * _lockedX and _lockedY hold the touch-down point; moves are measured from it, not from the
	 * previous move.
	 */
	private int _baseX, _baseY, _baseWidth, _baseHeight, _fullWidth, _fullHeight, _direction, _lockedX, _lockedY;
	private boolean _hasScrollbar, _isScrolled;

	public void set_isScrolled(boolean isScrolled) {
		_isScrolled = isScrolled;
	}

	public boolean get_isScrolled() {
		return _isScrolled;
	}

	public void set_hasScrollbar(boolean hasScrollbar) {
		_hasScrollbar = hasScrollbar;
	}

	public boolean get_hasScrollbar() {
		return _hasScrollbar;
	}

	public void set_baseX(int baseX) {
		_baseX = baseX;
	}

	public int get_baseX() {
		return _baseX;
	}

	public void set_baseY(int baseY) {
		_baseY = baseY;
	}

	public int get_baseY() {
		return _baseY;
	}

	public void set_baseWidth(int baseWidth) {
		_baseWidth = baseWidth;
	}

	public int get_baseWidth() {
		return _baseWidth;
	}

	public void set_baseHeight(int baseHeight) {
		_baseHeight = baseHeight;
	}

	public int get_baseHeight() {
		return _baseHeight;
	}

	public void set_fullWidth(int fullWidth) {
		_fullWidth = fullWidth;
	}

	public int get_fullWidth() {
		return _fullWidth;
	}

	public void set_fullHeight(int fullHeight) {
		_fullHeight = fullHeight;
	}

	public int get_fullHeight() {
		return _fullHeight;
	}

	public void set_lockedX(int lockedX) { 
		_lockedX = lockedX;
	}

	public int get_lockedX() {
		return _lockedX;
	}

	public void set_lockedY(int lockedY) { 
		_lockedY = lockedY;
	}

	public int get_lockedY() {
		return _lockedY;
	}

	public void set_direction(int direction) { 
		_direction = direction;
	}

	public int get_direction() { 
		return _direction;
	}

	public ImageScroll(Textures textures, Bitmap bitmap) {
		super(textures, bitmap);
	}

	public ImageScroll(Textures textures, Bitmap bitmap, int x, int y, int width, int height, int fullWidth, int fullHeight, int direction, boolean hasScrollbar) {
		super(textures, bitmap, x, y);
		
		_x = x;
		_baseX = x;
		_y = y;
		_baseY = y;
		_baseWidth = width;
		_baseHeight = height;
		_fullWidth = fullWidth;
		_fullHeight = fullHeight;
		_direction = direction;
		_hasScrollbar = hasScrollbar;
	}

	public Location Scroll(float deltaX, float deltaY, int type) {
		if(type == MotionEvent.ACTION_DOWN) {
			if((deltaX >= _baseX && deltaX <= _baseX + _baseWidth) && (deltaY >= _baseY && deltaY <= _baseY + _baseHeight)) {
				_isScrolled = true;
				// The locked point is set only here, so every move event applies a step based on
				// the total distance from the down point.
				_lockedX = (int)deltaX;
				_lockedY = (int)deltaY;
			}
		}
		
		if(_isScrolled && type == MotionEvent.ACTION_MOVE) {
			switch(_direction) 
			{
			case Constants.SCROLL_DIRECTION_VERTICAL:
				// Steps are a tenth of the distance, truncated toward zero. Locked y 300 and touch
				// y 255 give 45 / 10 = 4.5, so 4.
				return scroll(new Location(0, (int)((_lockedY - deltaY) / 10)));
			case Constants.SCROLL_DIRECTION_HORIZONTAL:
				return scroll(new Location((int)((_lockedX - deltaX) / 10), 0));
			case Constants.SCROLL_DIRECTION_BOTH:
				return scroll(new Location((int)((_lockedX - deltaX) / 10), (int)((_lockedY - deltaY) / 10)));
			}
		}
		
		if(_isScrolled && type == MotionEvent.ACTION_UP) {
			_isScrolled = false;
		}
		
		return null;
	}

	public void reset() {
		_x = _baseX;
		_y = _baseY;
	}
	
	private Location scroll(Location targetLocation)
	{
		int newX = 0, newY = 0;
		
		// A step that would push the image out of range is dropped rather than clamped, and null
		// is returned. With _baseY 0, _baseHeight 400 and _fullHeight 1000, y must stay within
		// -600 to 0.
		switch(_direction){
		case Constants.SCROLL_DIRECTION_VERTICAL:
			// The vertical case adds the step, while the horizontal and both cases subtract it.
			newY = get_y() + targetLocation.get_top();
			
			if(newY >= (_baseY + _baseHeight - _fullHeight) && newY <= _baseY) {
				set_y(newY);
				return new Location(0, targetLocation.get_top());
			}
			break;
		case Constants.SCROLL_DIRECTION_HORIZONTAL:
			newX = get_x() - targetLocation.get_left();

			if(newX >= (_baseX + _baseWidth - _fullWidth) && newX <= _baseX) {
				set_x(newX);
				return new Location(targetLocation.get_left(), 0);
			}
			break;
		case Constants.SCROLL_DIRECTION_BOTH:
			newY = get_y() - targetLocation.get_top();
			newX = get_x() - targetLocation.get_left();

			// When both axes stay in range the whole step applies. Otherwise x alone is tried,
			// then y alone, and the returned Location names just the axis that moved.
			if((newX >= (_baseX + _baseWidth - _fullWidth) && newX <= _baseX) && (newY >= (_baseY + _baseHeight - _fullHeight) && newY <= _baseY)) {
				set_x(newX);
				set_y(newY);
				return targetLocation;
			}
			
			if(newX >= (_baseX + _baseWidth - _fullWidth) && newX <= _baseX) {
				set_x(newX);
				return new Location(targetLocation.get_left(), 0);
			}
			
			if(newY >= (_baseY + _baseHeight - _fullHeight) && newY <= _baseY) {
				set_y(newY);
				return new Location(0, targetLocation.get_top());
			}
			break;
		}
		
		// Any direction other than the three constants leaves the position unchanged and returns
		// null.
		return null;
	}
}
