/*
 * Holds the rotating pad under a structure. update eases the current speed toward the target by
 * SPEED_TICK each time the speed-change counter reaches _speedChgSpeed. It advances the angle by
 * POD_ROTATE_TICK each time the rotation counter reaches the current speed. update does not add
 * elapsed time itself; both counters only change through their setters and the carry-over here.
 * Nothing happens unless _isRotating is set.
 */
package torroZo.game.lite.BlewTD.business.structures;

import torroZo.game.lite.BlewTD.Constants;
import torroZo.game.lite.BlewTD.business.Image.Image;
import torroZo.game.lite.BlewTD.graphics.Textures;
import torroZo.game.lite.BlewTD.world.elements.Location;

public class PodBase
{
	protected Location _location;
	protected Image _image;
	protected boolean _isRotating;
	protected int _rotationDegree;
	protected long _rotationInterpolation;
	
	protected int _speedCur;
	protected int _speedDest;
	protected long _speedChgSpeed;
	protected long _speedChgInterpolation;
	
	
	public void set_location(Location _location) {
		this._location = _location;
	}
	public Location get_location() {
		return _location;
	}
	public void set_image(Image _image) {
		this._image = _image;
	}
	public Image get_image() {
		return _image;
	}
	public void set_rotationDegree(int _rotationDegree) {
		this._rotationDegree = _rotationDegree;
	}
	public int get_rotationDegree() {
		return _rotationDegree;
	}
	public void set_rotationInterpolation(long _rotationInterpolation) {
		this._rotationInterpolation = _rotationInterpolation;
	}
	public long get_rotationInterpolation() {
		return _rotationInterpolation;
	}
	public void set_speedCur(int _speedCur) {
		this._speedCur = _speedCur;
	}
	public int get_speedCur() {
		return _speedCur;
	}
	public void set_speedDest(int _speedDest) {
		this._speedDest = _speedDest;
	}
	public int get_speedDest() {
		return _speedDest;
	}
	public void set_speedChgInterpolation(long _speedChgInterpolation) {
		this._speedChgInterpolation = _speedChgInterpolation;
	}
	public long get_speedChgInterpolation() {
		return _speedChgInterpolation;
	}
	public void set_speedChgSpeed(long _speedChgSpeed) {
		this._speedChgSpeed = _speedChgSpeed;
	}
	public long get_speedChgSpeed() {
		return _speedChgSpeed;
	}
	public void set_isRotating(boolean _isRotating) {
		this._isRotating = _isRotating;
	}
	public boolean is_isRotating() {
		return _isRotating;
	}

	public PodBase()
	{ 
		_rotationDegree = 0;
		_rotationInterpolation = 0;
		_speedCur = Constants.SPEED_STOP;
		_speedDest = Constants.SPEED_STOP;
		_speedChgSpeed = Constants.SPEED_CHANGE_SPEED;
		_speedChgInterpolation = 0;
	}
	
	/**
	 * This constructor sets only the location. Speed and counter fields stay at Java's zero
	 * defaults instead of the SPEED_STOP and SPEED_CHANGE_SPEED values the no-argument constructor
	 * sets.
	 */
	public PodBase(Location location)
	{ 
		_location = location;
	}
	
	public void update()
	{
		if (_isRotating)
		{
			// A speed step happens once the change counter reaches _speedChgSpeed, and at most one
			// step happens per call.
			if ((_speedChgSpeed - _speedChgInterpolation) <= 0)
			{
				if (_speedCur > _speedDest)
				{
					// The step is clamped so the speed never passes the target. Example: current
					// 50, target 45, tick 10 gives 40, which is at or below 45, so the speed
					// becomes 45.
					if ((_speedCur - Constants.SPEED_TICK) <= _speedDest)
					{
						_speedCur = _speedDest;
					}
					else
					{
						_speedCur -= Constants.SPEED_TICK;
					}
				}
				else if (_speedCur < _speedDest)
				{
					if ((_speedCur + Constants.SPEED_TICK) >= _speedDest)
					{
						_speedCur = _speedDest;
					}
					else
					{
						_speedCur += Constants.SPEED_TICK;
					}
				}
				// This equals the counter minus _speedChgSpeed, so the overshoot carries over.
				// Example: 130 against 100 leaves 30.
				_speedChgInterpolation = (_speedChgSpeed - _speedChgInterpolation) * -1;
			}
			
			// The current speed works as the count the rotation counter must reach before one
			// angle step, so a larger value turns more slowly.
			if ((_speedCur - _rotationInterpolation) <= 0)
			{
				if (_speedCur != Constants.SPEED_STOP)
					_rotationDegree += Constants.POD_ROTATE_TICK;
				// The counter is reduced even when stopped, keeping the same overshoot rule as the
				// speed counter.
				_rotationInterpolation = (_speedCur - _rotationInterpolation) * -1;
			}
		}
	}
	
    public void unload(Textures textures)
    {
    	// The null check and reset make a second unload do nothing.
    	if (_image != null)
    	{
    		_image.unload(textures);
    		_image = null;
    	}
    }
}
