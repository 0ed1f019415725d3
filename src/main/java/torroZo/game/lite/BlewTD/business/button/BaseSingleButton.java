package torroZo.game.lite.BlewTD.business.button;

import android.graphics.Bitmap;
import android.view.MotionEvent;

import torroZo.game.lite.BlewTD.business.media.MediaHandler;
import torroZo.game.lite.BlewTD.graphics.Textures;
import torroZo.game.lite.BlewTD.main.resources.ResourceHolder;
import torroZo.game.lite.BlewTD.main.resources.ResourceHolderType;
import torroZo.game.lite.BlewTD.main.resources.ResourceId;
import torroZo.game.lite.BlewTD.townBusiness.town.TownResourceHolder;

/**
 * Treats a press then release inside the button as one click.
 */
public class BaseSingleButton extends BaseButton
{
	public BaseSingleButton() 
	{
		super();
	}
	
	public BaseSingleButton(Textures textures, Bitmap upImage, 
							Bitmap downImage, float x, float y, int id) 
	{
		super(textures,upImage,downImage,x,y,id);
	}
	
	public BaseSingleButton(TownResourceHolder tcr, int resourceHolderId, int upId, 
							int downId, float x, float y, int id) 
	{
		super(tcr,resourceHolderId,upId,downId,x,y,id);
	}
	
	public BaseSingleButton(ResourceHolder cache, ResourceHolderType resourceHolderType, ResourceId upId, 
							ResourceId downId, float x, float y, int id) 
	{
		super(cache,resourceHolderType,upId,downId,x,y,id);
	}
	
	public BaseSingleButton(Textures textures, Bitmap upImage, 
			Bitmap downImage, float x, float y, int id, int soundId) 
	{
		super(textures,upImage,downImage,x,y,id,soundId);
	}
	
	public BaseSingleButton(TownResourceHolder tcr, int resourceHolderId, int upId, 
			int downId, float x, float y, int id, int soundId)
	{
		super(tcr, resourceHolderId, upId, downId, x, y, id,soundId);
	}
	
	public boolean isClicked(float x, float y, int event) 
	{
		boolean toReturn=false;

		boolean intersect=super.isClicked(x, y);
		
		// A click needs the down state set by an earlier ACTION_DOWN inside the button, so
		// dragging in from outside and lifting does not count.
		if(event==MotionEvent.ACTION_UP && intersect && _isDown)
		{
			toReturn=true;
		}
		
		if(event==MotionEvent.ACTION_MOVE)
		{
			//moving is never a click and keeps the down state
			toReturn=false;
		}
		else
		{
			if(intersect)
			{
				if(event==MotionEvent.ACTION_DOWN)
				{
					_isDown=true;
				}
				else
				{
					// Any non-move event other than DOWN, including the UP that produced the
					// click, releases the button.
					_isDown=false;
				}
			}
			else
			{
				_isDown=false;
			}
		}
		
		return toReturn;
	}
	
	public boolean isClicked(float x, float y, int event, MediaHandler mediaHandler) 
	{
		boolean toReturn=false;

		boolean intersect=super.isClicked(x, y);
		
		if(event==MotionEvent.ACTION_UP && intersect && _isDown)
		{
			//here is the case where the user lifted the finger
			//from the button and the button was previously pressed
			//we turn the response to true as an acknowledge to 
			//whoever informed us with the method isClicked
			//the user actually performed a click
			toReturn=true;
		}
		
		if(event==MotionEvent.ACTION_MOVE)
		{
			//moving is never a click and keeps the down state
			toReturn=false;
		}
		else
		{
			if(intersect)
			{
				if(event==MotionEvent.ACTION_DOWN)
				{
					_isDown=true;
				}
				else
				{
					_isDown=false;
				}
			}
			else
			{
				//outside the button zone the button is released
				_isDown=false;
			}
			
			// The sound plays only for a completed click, after the state update; a soundId of 0
			// plays nothing.
			if(toReturn)
			{
				//play the click sound, if any
				if(_soundId!=0)
				{
					mediaHandler.playSound(_soundId);
				}
			}
		}
		
		return toReturn;
	}

	@Override
	public void unload(Textures textures) 
	{
		// Only bitmap-built buttons own textures; this assumes both images exist, which holds for
		// the bitmap constructors.
		if(!_isCached)
		{
			textures.setToUnload(_upImage.get_textureId());
			textures.setToUnload(_downImage.get_textureId());
		}
	}
}
