package torroZo.game.lite.BlewTD.business.button;

import android.graphics.Bitmap;

import torroZo.game.lite.BlewTD.graphics.Textures;
import torroZo.game.lite.BlewTD.townBusiness.town.TownResourceHolder;

/**
 * A single button that remembers an anchor position it can hover around.
 */
public class BaseMovingButton extends BaseSingleButton
{
	//x and y of the button when the process started:
	//this will make the button to hover around the
	//given position
	private int _initialX;
	private int _initialY;
	
	public int get_initialX()
	{
		return _initialX;
	}
	
	public void set_initialX(int initialX)
	{
		_initialX=initialX;
	}
	
	public int get_initialY()
	{
		return _initialY;
	}
	
	public void set_initialY(int initialY)
	{
		_initialY=initialY;
	}
	
	public BaseMovingButton(Textures textures, Bitmap up, Bitmap down, 
								float x, float y, int id, int soundId) 
	{
		// The anchor stores integer coordinates, so fractional starting positions are truncated.
		super(textures, up, down, x, y, id, soundId);
		//the starting position is the one given at creation
		_initialX=(int)x;
		_initialY=(int)y;
	}
	
	public BaseMovingButton(TownResourceHolder tcr, int resourceHolderId, int up, int down, 
						float x, float y, int id, int soundId) 
	{
		super(tcr, resourceHolderId, up, down, x, y, id, soundId);
		//the starting position is the one given at creation
		_initialX=(int)x;
		_initialY=(int)y;
	}
	
	public BaseMovingButton(Textures textures, Bitmap up, Bitmap down, 
			int x, int y, int id, int soundId) 
	{
		super(textures, up, down, x, y, id, soundId);
		//the starting position is the one given at creation
		_initialX=x;
		_initialY=y;
	}
	
	public BaseMovingButton(TownResourceHolder tcr, int resourceHolderId, int up, int down, 
		int x, int y, int id, int soundId) 
	{
		super(tcr, resourceHolderId, up, down, x, y, id, soundId);
		//the starting position is the one given at creation
		_initialX=x;
		_initialY=y;
	}
	
	public void relocate()
	{
		//here we need to update the initial x and y with the
		//current x and y, so the button will hover starting
		//from where it is located
		_initialX=(int)_x;
		_initialY=(int)_y;
	}
}
