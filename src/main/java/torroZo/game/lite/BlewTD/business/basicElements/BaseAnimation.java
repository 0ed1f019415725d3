/*
 * Cycles through a list of sprite images at a pace driven by frame time. update() adds each
 * frame's time to an accumulator and steps to the next image, wrapping to the first, once the wait
 * is reached. The current index, rotation and location are exposed through the getters. unload()
 * frees the textures and leaves the list null, after which update() does nothing.
 */
package torroZo.game.lite.BlewTD.business.basicElements;

import torroZo.game.lite.BlewTD.business.Image.Image;
import torroZo.game.lite.BlewTD.graphics.Textures;
import torroZo.game.lite.BlewTD.world.elements.Location;

import java.util.ArrayList;
import java.util.Random;

public class BaseAnimation {
	private ArrayList<Image> _images = new ArrayList<Image>();
	private int _spriteWait;
	/**
	 * Time gathered since the last frame change, in the same units as fpsCoef and _spriteWait.
	 */
	private long _spriteInterpolation;
	private int _currentSprite = 0;
	private int _rotation = 0; //rotation of sprite (value in degrees)
	private Location _location;
	
	public void set_images(ArrayList<Image> images) {
		this._images = images;
	}
	public ArrayList<Image> get_images() {
		return _images;
	}

	public void set_spriteWait(int spriteWait) {
		this._spriteWait = spriteWait;
	}
	public int get_spriteWait() {
		return _spriteWait;
	}
	public void set_spriteInterpolation(long spriteInterpolation) {
		this._spriteInterpolation = spriteInterpolation;
	}
	public long get_spriteInterpolation() {
		return _spriteInterpolation;
	}
	public void set_currentSprite(int currentSprite) {
		this._currentSprite = currentSprite;
	}
	public int get_currentSprite() {
		return _currentSprite;
	}
	public void set_rotation(int rotation) {
		this._rotation = rotation;
	}
	public int get_rotation() {
		return _rotation;
	}
	public Location get_location() {
		return _location;
	}
	public void set_location(Location location) {
		this._location = location;
	}

	public BaseAnimation()
	{
		
	}
	
	/**
	 * The starting frame is random, so animations built together begin on different frames;
	 * nextInt throws IllegalArgumentException for an empty list.
	 */
	public BaseAnimation(ArrayList<Image> images, int spriteWait, int rotation, Location location) {
		this._images = images;
		this._spriteWait = spriteWait;		
		this._spriteInterpolation = 0;
		Random generator = new Random();
		// nextInt(size) can pick any frame, including the last one.
		this._currentSprite = generator.nextInt(this._images.size());//random starting image
		
		this._rotation = rotation;
		this._location = location;
	}
	
	/**
	 * Same as the other constructor but leaves rotation at 0.
	 */
	public BaseAnimation(ArrayList<Image> images, int spriteWait, Location location) {
		this._images = images;
		this._spriteWait = spriteWait;
		
		this._spriteInterpolation = 0;
		Random generator = new Random();
		this._currentSprite = generator.nextInt(this._images.size());//random starting image
		this._location = location;
	}
	
	public void update(long fpsCoef) {
		if(this._images != null) {
			this._spriteInterpolation += fpsCoef;
			if(this._spriteInterpolation>=this._spriteWait) {				
				// Advances while a later frame exists and wraps otherwise: with 4 images, frame 2
				// goes to 3 and frame 3 goes to 0.
				if(this._images.size()-this._currentSprite > 1)
					this._currentSprite=this._currentSprite+1;
				else
					this._currentSprite=0;
				// Keeps the overshoot instead of zeroing: wait 100 and accumulated 115 leave 15.
				// Only one frame is advanced per call, even if the time covers several waits.
				this._spriteInterpolation = (this._spriteWait-this._spriteInterpolation)*(-1);//reset interpolation+ difference beetwen interpolation and waitTime
			}
		}
	}
    public void unload(Textures textures) {
    	if(this._images != null) {
    		for(int i = 0; i<this._images.size(); i++) {
    			this._images.get(i).unload(textures);
				this._images.set(i,null);
    		}
    		this._images = null;
    	}
    }
}
