/*
 * Makes the button a horizontal slider handle: a touch down inside its box grabs it, move events
 * slide it along x only, and a touch up releases it; moves go through set_x so both images follow.
 */
package torroZo.game.lite.BlewTD.business.button;

import android.graphics.Bitmap;
import android.view.MotionEvent;

import torroZo.game.lite.BlewTD.graphics.Textures;

public class BaseSingleButtonDragHor extends BaseButton
{
	private boolean _isDragged;
	
	/**
	 * Both bounds start at 0, so set them before dragging or the handle stays at x 0.
	 */
	private int _minX;
	
	private int _maxX;
	
	public boolean get_isDragged()
	{
		return _isDragged;
	}
	
	public int get_minX()
	{
		return _minX;
	}
	
	public void set_minX(int minX)
	{
		_minX=minX;
	}
	
	public int get_maxX()
	{
		return _maxX;
	}
	
	public void set_maxX(int maxX)
	{
		_maxX=maxX;
	}
	
	public BaseSingleButtonDragHor()
	{
		super();
	}
	
	public BaseSingleButtonDragHor(Textures textures, Bitmap up, Bitmap down, 
									float x, float y, int id) 
	{
		super(textures,up,down,x,y,id);
		
		_x=x;
		_y=y;
		_id=id;
		_isDown=false;
	}
	
	/**
	 * Returns true only for a move or a release while grabbed; the grabbing down returns false and
	 * ignores visibility and disabled state.
	 */
	public boolean Drag(float x, float y, int event)
	{
		boolean toReturn=false;
				
		if(event==MotionEvent.ACTION_DOWN)
		{
			if((x>=_x && x<=_x+_width) && 
				(y>=_y && y<=_y+_height))
			{
				_isDragged=true;
			}
		}
		else if(_isDragged && event==MotionEvent.ACTION_MOVE)
		{
			//move the button with the touch, centering it
			//horizontally on the touch x and keeping it
			//between _minX and _maxX
			set_x((int)x-_width/2);
			
			// Example: width 40, touch at 100 gives x 80; with _minX 90 the clamp moves it to 90.
			if(_x<_minX)
			{
				set_x(_minX);
			}
			if(_x>_maxX)
			{
				set_x(_maxX);
			}
			
			toReturn=true;
		}
		else if(_isDragged && event==MotionEvent.ACTION_UP)
		{
			_isDragged=false;
			
			toReturn=true;
		}
		
		return toReturn;
	}

	@Override
	public void unload(Textures textures) 
	{
		super.unload(textures);
	}
}
