/*
 * Builds a scrollable panel of images and buttons whose positions follow a Scroller kept on the
 * shared OpenGLSurface. The constructor lays the bitmaps out in a row, installs a new Scroller on
 * the surface and sets its scroll limits. scroll() decides on each touch-down whether the surface
 * should scroll. update() then moves every image and button by the scroller's current offset on
 * the enabled axes. handleEvent() reports the pressed button, and unload() releases textures and
 * switches scrolling off.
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

public class ImageScrollStoryMode {
	private ArrayList<ImageMoving> _images = new ArrayList<ImageMoving>();
	private ArrayList<BaseMovingButton> _buttons = new ArrayList<BaseMovingButton>();
	private int _baseX;
	private int _baseY;
	private int _baseWidth;
	private int _baseHeight;
	private int _fullWidth;
	private int _fullHeight;
	/**
	 * One of the Constants.SCROLL_DIRECTION_* values; it picks which axes update() moves and which
	 * scroll limits the constructor sets.
	 */
	private int _direction;
	private boolean _hasScrollbar;
	private OpenGLSurface _panel; 

	public ArrayList<ImageMoving> get_images() {
		return _images;
	}

	public void set_buttons(ArrayList<BaseMovingButton> buttons) {
		this._buttons = buttons;
	}

	public ArrayList<BaseMovingButton> get_buttons() {
		return _buttons;
	}
	
	public ImageScrollStoryMode(Textures textures, ArrayList<Bitmap> bitmaps, ArrayList<BaseMovingButton> buttons, int x, int y, int width, int height, int fullWidth, int fullHeight, int direction, boolean hasScrollbar, OpenGLSurface panel, Context context) {
		int tempX = x;
		int tempY = y;
		// Bitmaps are placed side by side on one row at y, each starting where the previous one
		// ends: widths 300 and 200 from x=10 give x=10 and x=310.
		for(int i = 0; i < bitmaps.size(); i++) {
			_images.add(new ImageMoving(textures, bitmaps.get(i), tempX, tempY));
			tempX += bitmaps.get(i).getWidth();
		}
		this._baseX = x;
		this._baseY = y;		
		this._baseWidth = width;
		this._baseHeight = height;
		this._fullWidth = fullWidth;
		this._fullHeight = fullHeight;
		this._direction = direction;
		this._hasScrollbar = hasScrollbar;
		this._buttons = buttons;
		this._panel = panel;
		this._panel.set_scroller(new Scroller(context));
		
		// On a scrolling axis the limit is content size minus visible size, e.g. 1200-480=720, so
		// scrolling stops when the last screenful reaches the panel edge; on a non-scrolling axis
		// the full size is stored.
		if(this._direction == Constants.SCROLL_DIRECTION_HORIZONTAL || this._direction == Constants.SCROLL_DIRECTION_BOTH)
			this._panel.set_scrollerMaxX(this._fullWidth-this._baseWidth);
		else
			this._panel.set_scrollerMaxX(this._fullWidth);
		
		if(this._direction == Constants.SCROLL_DIRECTION_VERTICAL || this._direction == Constants.SCROLL_DIRECTION_BOTH)
			this._panel.set_scrollerMaxY(this._fullHeight-this._baseHeight);
		else
			this._panel.set_scrollerMaxY(this._fullHeight);
	}
	
	public void scroll(float x, float y, int event) {
		// Only a touch-down decides; moves and releases leave the flag as the last touch-down set
		// it. Bounds are inclusive, so a touch exactly on the right or bottom edge counts as
		// inside.
		if(event == MotionEvent.ACTION_DOWN) {
			if(x>=this._baseX && x<=(this._baseX+this._baseWidth) && y>=this._baseY && y<=(this._baseY+this._baseHeight)) {
				this._panel.set_isScrollerRequired(true);
			}
			else {
				this._panel.set_isScrollerRequired(false);
			}
		}	
	}
	
	public void unload(Textures textures) {
		// Each element's textures are released before its slot and then the list are cleared; the
		// scroller flag is turned off so the surface stops scrolling for this panel.
		if(this._images != null) {
			for(int i = 0; i<this._images.size(); i++) {
				this._images.get(i).unload(textures);
				this._images.set(i,null);
			}
			this._images = null;
		}
		if(this._buttons != null) {
			for(int i = 0; i<this._buttons.size(); i++) {
				this._buttons.get(i).unload(textures);
				this._buttons.set(i,null);
			}
			this._buttons = null;
		}
		
		this._panel.set_isScrollerRequired(false);
	}
	
	public void update(long fpsCoef) {
		// computeScrollOffset() advances the Scroller and is true while a scroll is still in
		// progress, so positions change only during scrolling.
		if(this._panel.get_scroller().computeScrollOffset()) {
			for(int i = 0; i < this._images.size(); i++) {
				// Each item sits at its initial coordinate minus the scroll offset: initial x 310
				// with currX 100 puts it at 210.
				if(this._direction == Constants.SCROLL_DIRECTION_HORIZONTAL || this._direction == Constants.SCROLL_DIRECTION_BOTH)
					this._images.get(i).set_x(this._images.get(i).get_initialX()-this._panel.get_scroller().getCurrX());
				if(this._direction == Constants.SCROLL_DIRECTION_VERTICAL || this._direction == Constants.SCROLL_DIRECTION_BOTH)
					this._images.get(i).set_y(this._images.get(i).get_initialY()-this._panel.get_scroller().getCurrY());
			}
			for(int i = 0; i < this._buttons.size(); i++) {
				if(this._direction == Constants.SCROLL_DIRECTION_HORIZONTAL || this._direction == Constants.SCROLL_DIRECTION_BOTH)
					this._buttons.get(i).set_x(this._buttons.get(i).get_initialX()-this._panel.get_scroller().getCurrX());
				if(this._direction == Constants.SCROLL_DIRECTION_VERTICAL || this._direction == Constants.SCROLL_DIRECTION_BOTH)
					this._buttons.get(i).set_y(this._buttons.get(i).get_initialY()-this._panel.get_scroller().getCurrY());
			}
		}
	}
	
	public int handleEvent(float x, float y, int event, MediaHandler mediaHandler) {
		// Returns the id of the first button whose isClicked() is true and stops there; 0 means no
		// button was hit.
		int buttonId = 0;
		
		for(BaseSingleButton button : this._buttons) {
			if(button.isClicked(x, y, event, mediaHandler)) {
				buttonId = button.get_id();
				break;
			}
		}
		
		return buttonId;
	}
}
