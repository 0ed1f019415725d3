/*
 * Builds a scrollable area from several bitmaps laid side by side plus a set of moving buttons.
 * The scroll position is kept by an Android Scroller that the constructor installs on the
 * OpenGLSurface panel. On each touch-down, scroll tells the panel whether the touch started inside
 * the visible area, and so whether it should drive the Scroller. update then reads the Scroller's
 * current offset and places every image and button at its initial position minus that offset on
 * the enabled axes. handleEvent reports the first button hit, and unload releases textures and
 * drops both lists, so it must be the last call.
 */
package torroZo.game.lite.BlewTD.business.Image;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.MotionEvent;
import android.widget.Scroller;

import torroZo.game.lite.BlewTD.Constants;
import torroZo.game.lite.BlewTD.OpenGLSurface;
import torroZo.game.lite.BlewTD.business.button.BaseMovingButton;
import torroZo.game.lite.BlewTD.business.button.BaseSingleButton;
import torroZo.game.lite.BlewTD.business.media.MediaHandler;
import torroZo.game.lite.BlewTD.graphics.Textures;

import java.util.ArrayList;

public class ImageBigScroll {
	private ArrayList<ImageMoving> _images = new ArrayList<ImageMoving>();
	private ArrayList<BaseMovingButton> _buttons = new ArrayList<BaseMovingButton>();

	/**
	 * _baseX, _baseY, _baseWidth and _baseHeight give the visible area, _fullWidth and _fullHeight
	 * the whole content, and _direction one of the Constants scroll directions.
	 */
	private int _baseX, _baseY, _baseWidth, _baseHeight, _fullWidth, _fullHeight, _direction;
	private boolean _hasScrollbar;
	private OpenGLSurface _panel;
	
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

	public void set_direction(int direction) {
		_direction = direction;
	}

	public int get_direction() {
		return _direction;
	}

	public void set_images(ArrayList<ImageMoving> images) {
		_images = images;
	}

	public ArrayList<ImageMoving> get_images() {
		return _images;
	}

	public void set_buttons(ArrayList<BaseMovingButton> buttons) {
		_buttons = buttons;
	}

	public ArrayList<BaseMovingButton> get_buttons() {
		return _buttons;
	}

	public ImageBigScroll(Textures textures, ArrayList<Bitmap> pBitmapList, ArrayList<BaseMovingButton> buttons, int x, int y, int width, int height, int fullWidth, int fullHeight, int direction, boolean hasScrollBar, OpenGLSurface panel, Context context) {
		ImageMoving moving;
		
		int tempX = x, tempY = y;
		
		// Images are placed left to right in one row, each starting where the previous bitmap
		// ended. For example, widths 100 and 150 from x = 10 give x positions 10 and 110, all at
		// the same y.
		for(int i = 0; i < pBitmapList.size(); i++) {
			moving = new ImageMoving(textures, pBitmapList.get(i), tempX, tempY);
			_images.add(moving);
			tempX += pBitmapList.get(i).getWidth();
		}
		
		_baseX = x;
		_baseY = y;
		_baseWidth = width;
		_baseHeight = height;
		_fullWidth = fullWidth;
		_fullHeight = fullHeight;
		_direction = direction;
		_hasScrollbar = hasScrollBar;
		_buttons = buttons;
	
		_panel = panel;
		
		// Gives the panel a new Scroller; the limits below are set for that Scroller.
		_panel.set_scroller(new Scroller(context));
		
		// On a scrolled axis the limit is content size minus visible size, e.g. content 800 wide
		// in a view 480 wide gives 320. On an axis that does not scroll, the full size itself is
		// passed.
		if(_direction == Constants.SCROLL_DIRECTION_HORIZONTAL || _direction ==Constants.SCROLL_DIRECTION_BOTH) {
			_panel.set_scrollerMaxX(_fullWidth - _baseWidth);
		} else {
			_panel.set_scrollerMaxX(_fullWidth);						
		}
		
		if(_direction == Constants.SCROLL_DIRECTION_VERTICAL || _direction ==Constants.SCROLL_DIRECTION_BOTH) {
			_panel.set_scrollerMaxY(_fullHeight - _baseHeight);
		} else {
			_panel.set_scrollerMaxY(_fullHeight);			
		}
	}

	public void scroll(float deltaX, float deltaY, int type) {
		// Only ACTION_DOWN changes state. Despite the delta names, the arguments are touch
		// coordinates, tested against the visible area with inclusive edges, and the result stays
		// on the panel until the next down.
		if(type == MotionEvent.ACTION_DOWN) {
			if((deltaX >= _baseX && deltaX <= _baseX + _baseWidth) && (deltaY >= _baseY && deltaY <= _baseY + _baseHeight)) {
				_panel.set_isScrollerRequired(true);
			} else {
				_panel.set_isScrollerRequired(false);
			}
		}
	}

	/**
	 * Each element is unloaded and its slot nulled before the list itself is set to null, so after
	 * this call both lists are null.
	 */
	public void unload(Textures textures) {
		if(_images != null) {
			for(int i = 0; i < _images.size(); i++) {
				_images.get(i).unload(textures);
				_images.set(i, null);
			}
			_images = null;
		}
		
		if(_buttons != null) {
			for(int i = 0; i < _buttons.size(); i++) {
				_buttons.get(i).unload(textures);
				_buttons.set(i, null);
			}
			_buttons = null;
		}
	}

	public void update(long elapsedGameTime) {
		// computeScrollOffset advances the Scroller and returns false once it has finished, so
		// positions only change while a scroll or fling is running.
		if (_panel.get_scroller().computeScrollOffset()) {
			// Positions are derived from each element's initial coordinates rather than added to,
			// so repeated frames never accumulate error. For example, initialX 110 with currX 40
			// gives x 70.
			for(int i = 0; i < _images.size(); i++) {
				if(_direction == Constants.SCROLL_DIRECTION_HORIZONTAL || _direction == Constants.SCROLL_DIRECTION_BOTH)
					_images.get(i).set_x(_images.get(i).get_initialX() - _panel.get_scroller().getCurrX());
				
				if(_direction == Constants.SCROLL_DIRECTION_VERTICAL || _direction == Constants.SCROLL_DIRECTION_BOTH)
					_images.get(i).set_y(_images.get(i).get_initialY() - _panel.get_scroller().getCurrY());				
			}

			for(int i = 0; i < _buttons.size(); i++) {
				if(_direction == Constants.SCROLL_DIRECTION_HORIZONTAL || _direction == Constants.SCROLL_DIRECTION_BOTH)
					_buttons.get(i).set_x(_buttons.get(i).get_initialX() - _panel.get_scroller().getCurrX());
				
				if(_direction == Constants.SCROLL_DIRECTION_VERTICAL || _direction == Constants.SCROLL_DIRECTION_BOTH)
					_buttons.get(i).set_y(_buttons.get(i).get_initialY() - _panel.get_scroller().getCurrY());				
			}
		}
	}

	public int handleEvent(float x, float y, int action, MediaHandler mediaHandler) {
		int buttonPushed = 0;
		
		// Each BaseMovingButton is handled as a BaseSingleButton, and the loop stops at the first
		// button that reports a click.
		for(BaseSingleButton barButton : _buttons) {
			if (barButton.isClicked(x, y, action, mediaHandler)) {
				buttonPushed = barButton.get_id();
				break;
			}
		}
	
		// 0 means no button was clicked, so a button whose id is 0 cannot be told apart from a
		// miss.
		return buttonPushed;
	}
}
