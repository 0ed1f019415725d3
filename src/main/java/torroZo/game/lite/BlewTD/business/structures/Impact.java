/*
 * Plays a one-shot impact sprite animation at a location. The call order is build, then display,
 * then update once per frame. build sets the frame count and the cached image id. display starts
 * at frame 0 at the given location. update moves on one frame per interval and returns true once,
 * after the last frame has shown, at which point display stops.
 */
package torroZo.game.lite.BlewTD.business.structures;

import torroZo.game.lite.BlewTD.Constants;
import torroZo.game.lite.BlewTD.business.Image.Image;
import torroZo.game.lite.BlewTD.resources.ImageCacheId;
import torroZo.game.lite.BlewTD.resources.ImageCacheType;
import torroZo.game.lite.BlewTD.world.elements.Location;

public class Impact
{
	private Location _location;
	private Image _image;

	private boolean _isDisplaying;
	private long _imageInterpolation;
	private int _impactSpriteCount;
	private int _curImage;

	public void set_location(Location _location) {
		this._location = _location;
	}
	public Location get_location() {
		return _location;
	}
	public int get_curImage() {
		return _curImage;
	}
	public boolean get_isDisplaying() {
		return _isDisplaying;
	}
	public long get_imageInterpolation() {
		return _imageInterpolation;
	}
	public int get_impactSpriteCount() {
		return _impactSpriteCount;
	}
	public Image get_image() {
		return _image;
	}

	public Impact()
	{
		_location = new Location();
		_image = new Image();
		_isDisplaying = false;
	}
	
	public void copy(Impact impact)
	{
		// copy writes into the existing Location and Image objects. After display, _location is
		// the caller's object, so copy then changes that shared Location.
		_location.copy(impact.get_location());
        _isDisplaying = impact.get_isDisplaying();
        _imageInterpolation = impact.get_imageInterpolation();
        _impactSpriteCount = impact.get_impactSpriteCount();
        _curImage = impact.get_curImage();
        _image.copy(impact.get_image());
	}

	public void build(int impactSpriteCount, int type)
	{
		_isDisplaying = false;
		_imageInterpolation = 0;
		_impactSpriteCount = impactSpriteCount;
		// build replaces the image with a cached tower-impact image for this type, starting at
		// animation 0.
		_image = new Image(new ImageCacheId(ImageCacheType.TOWER_IMPACT, type, 0));
	}
	
	public void display(Location location)
	{
        // The caller's Location is kept by reference, not copied.
        _location = location;
        _imageInterpolation = 0;
        _curImage = 0;
        _image.get_imageCacheId().set_animationId(_curImage);
        _isDisplaying = true;
	}
	
	public boolean update(long deltaTimeMs)
	{
		boolean isImpactEnd = false;
		if (_isDisplaying)
		{
            _imageInterpolation += deltaTimeMs;
            // each sprite frame is shown for 24 ms
            if (_imageInterpolation >= Constants.BULLET_IMPACT_IMAGE_INTERPOLATION)
            {
            	// Example: with a sprite count of 3, frames 0, 1 and 2 show; at frame 2, 3-2 is
            	// not above 1, so the next interval ends the impact. The leftover time is not
            	// trimmed on the end path, but display resets it.
            	if (_impactSpriteCount - _curImage > 1)
            	{
                    _curImage++;
                    _image.get_imageCacheId().set_animationId(_curImage);
            		_imageInterpolation -= Constants.BULLET_IMPACT_IMAGE_INTERPOLATION;
            	}
            	else
            	{
                	reset();
                	isImpactEnd = true;
            	}
            }
		}
		// The result is true only on the call that ends the animation, and false while the impact
		// is not displaying.
		return isImpactEnd;
	}
	
	private void reset()
	{
        // Only the flag clears; the frame and the time counter stay until the next display.
        _isDisplaying = false;
	}
}
