/*
 * Makes an image draggable. A touch-down inside its bounds starts a drag, move events position a
 * separate copy near the finger, and lifting the finger ends the drag and returns the drop point.
 * Only the copy moves; this image keeps its own position.
 */
package torroZo.game.lite.BlewTD.business.Image;

import android.graphics.Bitmap;
import android.view.MotionEvent;

import torroZo.game.lite.BlewTD.graphics.Textures;
import torroZo.game.lite.BlewTD.world.elements.Location;

public class ImageDrag extends Image {
	private boolean _isDragged;
	private int _id;
	private Image _draggedImage;
	
	public void set_isDragged(boolean isDragged) {
		_isDragged = isDragged;
	}

	public boolean get_isDragged() {
		return _isDragged;
	}

	public void set_draggedImage(Image draggedImage) {
		_draggedImage = draggedImage;
	}

	public Image get_draggedImage() {
		return _draggedImage;
	}
	
	public void set_id(int id) { 
		_id = id; 
	}
	
	public int get_id() { 
		return _id; 
	}

	/**
	 * Leaves _draggedImage null, so set_draggedImage must be called before Drag receives a move
	 * during a drag.
	 */
	public ImageDrag(Textures textures, Bitmap bitmap) {
		super(textures, bitmap);
	}

	public ImageDrag(Textures textures, Bitmap bitmap, int x, int y, int id) {
		super(textures, bitmap, x, y);
		
		_x = x;
		_y = y;
		_id = id;
		_draggedImage = new Image(textures, bitmap, x, y);
	}

	public ImageDrag(Image image, int x, int y, int id) {
		super(image, x, y);
		
		_x = x;
		_y = y;
		_id = id;
		_draggedImage = new Image(image, x, y);
	}

	/**
	 * The arguments are absolute touch coordinates. A move at (200, 300) puts the copy at (140,
	 * 410). The release Location keeps the raw x but the same +110 y offset, giving (200, 410).
	 * Every other event returns null.
	 */
	public Location Drag(float deltaX, float deltaY, int type) {
		if(type == MotionEvent.ACTION_DOWN) {
			if((deltaX >= _x && deltaX <= _x + _width) && (deltaY >= _y && deltaY <= _y + _height)) {
				_isDragged = true;
			}
		}
		
		if(_isDragged && type == MotionEvent.ACTION_MOVE) {
			_draggedImage.set_x((int)(deltaX - 60));
			_draggedImage.set_y((int)(deltaY + 60) + 50);		
		}
		
		if(_isDragged && type == MotionEvent.ACTION_UP) {
			_isDragged = false;
			return new Location((int)deltaX, (int)(deltaY + 60) + 50);
		} else
			return null; 
	}
}
