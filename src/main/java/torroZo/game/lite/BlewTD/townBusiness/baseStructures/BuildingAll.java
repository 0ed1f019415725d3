package torroZo.game.lite.BlewTD.townBusiness.baseStructures;

import torroZo.game.lite.BlewTD.Constants;
import torroZo.game.lite.BlewTD.graphics.Textures;
import torroZo.game.lite.BlewTD.world.elements.Location;

/**
 * Adds sprite animation, upgrade countdown and tap detection on top of the graphic and data fields
 * of the buildings.
 */
public abstract class BuildingAll extends BuildingGraph
{
	/**
	 * The amount of sprites on the image
	 */
	protected int							_spriteCount;

	/**
	 * The current image on the sprite sheet
	 */
	protected int							_currentSprite;

	/**
	 * The interpolation variance (usually delta time)
	 */
	protected int							_spriteInterpolation;

	/**
	 * The time to wait for a sprite change
	 */
	protected int							_spriteWait;

	/**
	 * Where on the screen is this building located?
	 */
	protected Location		_location;
	
	/**
	 * Keeps track if this building should be rotated or not
	 */
	protected boolean _isRotate;

	/**
	 * Keeps track if the building is currently pressed down
	 */
	private boolean _isPressedDown;

	public void set_spriteCount(int _spriteCount)
	{
		this._spriteCount = _spriteCount;
	}

	public int get_spriteCount()
	{
		return _spriteCount;
	}

	public void set_currentSprite(int _currentSprite)
	{
		this._currentSprite = _currentSprite;
	}

	public int get_currentSprite()
	{
		return _currentSprite;
	}

	public void set_spriteInterpolation(int _spriteInterpolation)
	{
		this._spriteInterpolation = _spriteInterpolation;
	}

	public int get_spriteInterpolation()
	{
		return _spriteInterpolation;
	}

	public void set_spriteWait(int _spriteWait)
	{
		this._spriteWait = _spriteWait;
	}

	public int get_spriteWait()
	{
		return _spriteWait;
	}

	public void set_location(Location _location)
	{
		this._location = _location;
	}

	public Location get_location()
	{
		return _location;
	}
	
	public void set_isRotate(boolean _isRotate)
	{
		this._isRotate = _isRotate;
	}

	public boolean is_isRotate()
	{
		return _isRotate;
	}
	
	/**
	 * Update any animations
	 * 
	 * @param deltaTimeMs is the delta time
	 */
	public void update(long deltaTimeMs)
	{
		// add delta time to the interpolation
		_spriteInterpolation += deltaTimeMs;

		// is interpolation greater than the sprite wait?
		if (_spriteInterpolation >= _spriteWait)
		{
			// check if we are at the end of the sprite sheet
			if (_spriteCount - _currentSprite > 1)
			{
				// we are not, so increment
				++_currentSprite;
			}
			else
			{
				// we are, so go back to the start
				_currentSprite = 0;
			}

			// The leftover time is kept so the frame rate does not drift; a single call advances
			// at most one frame however large the delta is.
			_spriteInterpolation -= _spriteWait;
		}
	}
	
	/**
	 * Update the upgrading status
	 * 
	 * @param deltaTimeMs is the delta time
	 * @return true once the remaining upgrade time has run out
	 */
	public boolean updateUpgradeTime(long deltaTimeMs)
	{
		// The countdown borrows across seconds, minutes, hours and days; finished is true only
		// once days drop below zero.
		boolean finished = false;
		
		// make sure we are upgrading
		if (_isUpgrading == true)
		{
			// find out how many seconds have gone by
			int secondsToRemove = (int)(deltaTimeMs / 1000);
			
			// is it greater than 0?
			if (secondsToRemove > 0)
			{
				// subtract seconds from building
				_remainingSecondsToUpgrade -= secondsToRemove;
				
				// did we go under 0 seconds?
				if (_remainingSecondsToUpgrade < 0)
				{
					// we did, therefore subtract minutes
					_remainingMinutesToUpgrade--;
					
					// set seconds to 59
					_remainingSecondsToUpgrade = 59;
					
					// check minutes to see if they have gone under 0
					if (_remainingMinutesToUpgrade < 0)
					{
						// we did, so subtract hours
						_remainingHoursToUpgrade--;
						
						// set minutes to 59
						_remainingMinutesToUpgrade = 59;
						
						// check hours to see if they have gone under 0
						if (_remainingHoursToUpgrade < 0)
						{
							// we did, so subtract days
							_remainingDaysToUpgrade--;
							
							// set hours to 23
							_remainingHoursToUpgrade = 23;
							
							// check days to see if they have gone under 0
							if (_remainingDaysToUpgrade < 0)
							{
								finished = true;
							}
						}
					}
				}
			}
		}
		
		return finished;
	}

	/**
	 * Has this building been clicked?
	 * 
	 * @param x - the X coordinates of the click
	 * @param y - the Y coordinates of the click
	 * @param event - 0 when pressed, 1 when released
	 * @return true if clicked, false if not
	 */
	public boolean isClicked(float x, float y, int event)
	{
		// A tap counts only on release (event 1) inside the area after an earlier press (event 0)
		// inside it.
		boolean pressedValue = true;
		boolean isFocused = false;
		boolean res = false;
		
		// let's init is focused
		if (_location != null)
		{
			// The hit area is a fixed 120 by 120 square measured from the location's left and top,
			// edges included.
			if ((_location.get_left() <= x && _location.get_left() + Constants.TILE_SIZE >= x) &&
				(_location.get_top() <= y && _location.get_top() + Constants.TILE_SIZE >= y))
			{
				// With no location the building is never focused, so it can never be clicked.
				isFocused = true;
			}
		}
			
		// see if button was pressed and released while focused
		if (event == 1 && isFocused == true && _isPressedDown == true)
		{
			// we clicked it
			res = true;
		}
		else
		{
			// didn't click it
			res = false;
		}
		
		// button pressed?
		if (_isPressedDown == false)
		{
			// it's not pressed yet, check if we should press it
			_isPressedDown = (event == 0 && isFocused == true) ? pressedValue : false;
		}
		else
		{
			// it's pressed down, check if we should release it
			_isPressedDown = (event == 1 || isFocused == false) ? false : pressedValue;
		}

		// Moving off the building or releasing clears the pressed state, so any later release
		// needs a new press.
		return res;
	}

	public void unload(Textures textures)
	{
		super.unload(textures);
	}
}
