package torroZo.game.lite.BlewTD.business.button;

import android.graphics.Bitmap;

import torroZo.game.lite.BlewTD.business.Image.Image;
import torroZo.game.lite.BlewTD.graphics.Textures;
import torroZo.game.lite.BlewTD.main.resources.ResourceHolder;
import torroZo.game.lite.BlewTD.main.resources.ResourceHolderType;
import torroZo.game.lite.BlewTD.main.resources.ResourceId;
import torroZo.game.lite.BlewTD.main.resources.ResourceUtils;
import torroZo.game.lite.BlewTD.townBusiness.town.TownResourceHolder;

/**
 * Shared state for touchable buttons with an up and a down look, built either from bitmaps or from
 * a resource cache.
 */
abstract class BaseButton
{
	//x and y represent the top-left corner
	protected float _x;
	protected float _y;
	
	//this is to handle the scrollable
	//layers imposing the layout offset
	protected float _rx;
	protected float _ry;
	
	//image to use when the button is up
	protected Image _upImage;
	
	//image to draw when the button is down
	protected Image _downImage;
	
	//id useful to correlate the clickable zone with
	//something else in the caller class
	protected int _id;
	
	//width and height of the images the same
	protected int _width;
	protected int _height;
	
	//cache id to use when using the cache
	protected int _cacheIdUp;
	protected int _cacheIdDown;
	
	//resource holder id to use when using the cache
	protected int _resourceHolderId;
	
	//resource holder type to replace the id
	protected ResourceHolderType _resourceHolderType;
	
	//resource id to distinguish up and down images
	protected ResourceId _resourceIdUp;
	protected ResourceId _resourceIdDown;

	//true: down / false: up
	protected boolean _isDown;
	
	//this will store the sound that must be played when the button
	//is clicked, 0 means no sound
	protected int _soundId = 0;

	//this flag is here to make the button clickable 
	//or unclickable at user level, till the button
	//will be visible the interaction will be allowed
	//or not based on this flag
	protected boolean _isVisible;
	
	//this flag is here to make the button clickable or unclickable
	//at a higher level than only user action: this button will be disabled
	protected boolean _isDisabled;
	
	//tells how to get the image for the buttons:
	//if by normal bitmap or from cache
	protected boolean _isCached;
	
	//button description or what it represents
	protected int _desc;
	
	public void set_downImage(Image _downImage)
	{
		this._downImage=_downImage;
	}
	
	public Image get_downImage()
	{
		return _downImage;
	}
	
	public void set_upImage(Image _upImage)
	{
		this._upImage=_upImage;
	}
	
	public Image get_upImage()
	{
		return _upImage;
	}
	
	public void set_x(float _x)
	{
		if(_upImage!=null)
		{
			_upImage.set_x((int)_x);
		}
		if(_downImage!=null)
		{
			_downImage.set_x((int)_x);
		}
		
		this._x=_x;
	}
	
	public float get_x()
	{
		return _x;
	}
	
	public void set_y(float _y)
	{
		if(_upImage!=null)
		{
			_upImage.set_y((int)_y);
		}
		if(_downImage!=null)
		{
			_downImage.set_y((int)_y);
		}
		
		this._y=_y;
	}
	
	public float get_y()
	{
		return _y;
	}
	
	public float get_rx()
	{
		return _rx;
	}
	
	public void set_rx(float rx)
	{
		_rx=rx;
	}
	
	public float get_ry()
	{
		return _ry;
	}
	
	public void set_ry(float ry)
	{
		_ry=ry;
	}
	
	public int get_resourceHolderId()
	{
		return _resourceHolderId;
	}
	
	public int get_cacheIdUp()
	{
		return _cacheIdUp;
	}
	
	public void set_cacheIdUp(int cacheIdUp)
	{
		_cacheIdUp=cacheIdUp;
	}
	
	public int get_cacheIdDown()
	{
		return _cacheIdDown;
	}
	
	public void set_cacheIdDown(int cacheIdDown)
	{
		_cacheIdDown=cacheIdDown;
	}
	
	public ResourceHolderType get_resourceHolderType()
	{
		return _resourceHolderType;
	}
	
	public ResourceId get_resourceIdUp()
	{
		return _resourceIdUp;
	}
	
	public ResourceId get_resourceIdDown()
	{
		return _resourceIdDown;
	}
	
	public boolean get_isCached()
	{
		return _isCached;
	}
	
	public void set_isCached(boolean isCached)
	{
		_isCached=isCached;
	}
	
	public void set_id(int id)
	{
		_id=id;
	}
	
	public int get_id()
	{
		return _id;
	}
	
	public void set_isDown(boolean isDown)
	{
		_isDown=isDown;
	}
	
	public boolean get_isDown()
	{
		return _isDown;
	}
	
	public void set_desc(int desc)
	{
		_desc=desc;
	}
	
	public int get_desc()
	{
		return _desc;
	}
	
	public void set_soundId(int soundId)
	{
		_soundId=soundId;
	}
	
	public int get_soundId()
	{
		return _soundId;
	}
	
	public void set_isVisible(boolean isVisible)
	{
		_isVisible=isVisible;
	}
	
	public boolean get_isVisible()
	{
		return _isVisible;
	}
	
	public boolean get_isDisabled()
	{
		return _isDisabled;
	}
	
	public void set_isDisabled(boolean isDisabled)
	{
		_isDisabled=isDisabled;
	}
	
	//setter/getter for _width
	public void set_width(int w)
	{
		_width=w;
	}
	
	public int get_width()
	{
		return _width;
	}
	
	//setter/getter for _height
	public void set_height(int h)
	{
		_height=h;
	}
	
	public int get_height()
	{
		return _height;
	}

	/**
	 * Leaves images and size unset; width and height stay 0 until set, so the button cannot be hit
	 * except at its exact corner.
	 */
	public BaseButton() 
	{
		_isVisible=true;
	}
	
	public BaseButton(Textures textures, Bitmap upImage, 
						Bitmap downImage, float x, float y, int id) 
	{
		// -1 tells the loader to keep the default sound id of 0, which means silent.
		loadWithImages(textures,upImage,downImage,x,y,id,-1);
	}
	
	public BaseButton(Textures textures, Bitmap upImage, 
						Bitmap downImage, float x, float y, int id, int soundId) 
	{
		loadWithImages(textures,upImage,downImage,x,y,id,soundId);
	}
	
	public BaseButton(ResourceHolder cache, ResourceHolderType resourceHolderType, ResourceId upId, 
						ResourceId downId, float x, float y, int id) 
	{
		loadWithCache(cache,resourceHolderType,upId,downId,x,y,id,-1);
	}
	
	public BaseButton(TownResourceHolder cache, int resourceHolderId, int upId, int downId, float x, float y, int id) 
	{
		loadWithCache(cache,resourceHolderId,upId,downId,x,y,id,-1);
	}
	
	public BaseButton(TownResourceHolder cache, int resourceHolderId, int upId, 
						int downId, float x, float y, int id, int soundId)
	{
		loadWithCache(cache,resourceHolderId,upId,downId,x,y,id,soundId);
	}
	
	private void loadWithImages(Textures textures, Bitmap upImage, Bitmap downImage, 
							float x, float y, int id, int soundId)
	{
		//load the basics
		_x=x;
		_y=y;
		_id=id;
		_isDown=false;
		//-1 keeps the default sound
		if(soundId!=-1)
		{
			_soundId=soundId;
		}
		
		//create the two images to display
		_upImage=new Image(textures,upImage,_x,_y);
		_downImage=new Image(textures,downImage,_x,_y);
		
		// The size is taken from the down bitmap, so both bitmaps are expected to have the same
		// dimensions.
		_width=downImage.getWidth();
		_height=downImage.getHeight();
		_isVisible=true;
		_isCached=false;
	}
	
	private void loadWithCache(TownResourceHolder cache, int resourceHolderId, 
					int upId, int downId, float x, float y, int id, int soundId)
	{
		//load the basics
		_x=x;
		_y=y;
		_id=id;
		
		_resourceHolderId=resourceHolderId;
		_cacheIdUp=upId;
		_cacheIdDown=downId;
		_isDown=false;
		//-1 keeps the default sound
		if(soundId!=-1)
		{
			_soundId=soundId;
		}
		
		//the up image from the cache only gives the button size
		Image src=ResourceUtils.getImageFromCache(cache,resourceHolderId,upId);
		
		_width=src.get_width();
		_height=src.get_height();
		_isVisible=true;
		_isCached=true;
	}
	
	private void loadWithCache(ResourceHolder cache, ResourceHolderType resourceHolderType, 
					ResourceId upId, ResourceId downId, float x, float y, int id, int soundId)
	{
		//load the basics
		_x=x;
		_y=y;
		_id=id;
		
		_resourceHolderType=resourceHolderType;
		_resourceIdUp=upId;
		_resourceIdDown=downId;
		_isDown=false;
		//-1 keeps the default sound
		if(soundId!=-1)
		{
			_soundId=soundId;
		}
		
		//the up image from the cache only gives the button size
		Image src=ResourceUtils.getImageFromCache(cache,resourceHolderType,upId);
		
		_width=src.get_width();
		_height=src.get_height();
		_isVisible=true;
		_isCached=true;
	}
	
	protected boolean isClicked(float x, float y)
	{
		// Edges are inclusive, and a hidden or disabled button never counts as hit; the _rx/_ry
		// offsets are not applied here.
		return (x>=_x && x<=_x+_width) && 
				(y>=_y && y<=_y+_height) && _isVisible && !_isDisabled;
	}
	
	public void unload(Textures textures)
	{
		if(_downImage!=null)
		{
			_downImage.unload(textures);
			_downImage=null;
		}
		
		if(_upImage!=null)
		{
			_upImage.unload(textures);
			_upImage=null;
		}
	}
}
