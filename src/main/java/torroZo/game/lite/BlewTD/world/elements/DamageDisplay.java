/*
 * Drives a fade-in then fade-out alpha for the damage rectangle. start resets both timers and the
 * alpha and turns display on. Each update then adds deltaTime to both timers, raising the alpha in
 * the first half of the full time and lowering it in the second, until the accumulated time
 * reaches the full time and display turns off.
 */
package torroZo.game.lite.BlewTD.world.elements;

import android.graphics.Rect;

import torroZo.game.lite.BlewTD.Constants;
import torroZo.game.lite.BlewTD.graphics.Textures;

public class DamageDisplay {
	private Rect _damageRect = new Rect();
	private int _damageDisplayFullTime;
	private int _damageDisplayAccumulatedTime;
	private long _damageDisplayInterpolation;
	private int _damageAlpha;
	private boolean _isFadingIn;
	private boolean _isDisplaying;
	
	public DamageDisplay()
	{
		// Replaces the field initializer's Rect with the constant rectangle object itself.
		_damageRect = Constants.DAMAGE_RECTANGLE;
		_isFadingIn = true;
		_isDisplaying = false;
		_damageDisplayFullTime = Constants.DAMAGE_DISPLAY_FULL_TIME;
		_damageDisplayInterpolation = 0;
	}
	
	public void set_damageRect(Rect damageRect)
	{
		_damageRect = damageRect;
	}
	
	public Rect get_damageRect()
	{
		return _damageRect;
	}
	
	public void set_damageDisplayFullTime(int damageDisplayFullTime)
	{
		_damageDisplayFullTime = damageDisplayFullTime;
	}
	
	public int get_damageDisplayFullTime()
	{
		return _damageDisplayFullTime;
	}
	
	public void set_damageDisplayAccumulatedTime(int damageDisplayAccumulatedTime)
	{
		_damageDisplayAccumulatedTime = damageDisplayAccumulatedTime;
	}
	
	public int get_damageDisplayAccumulatedTime()
	{
		return _damageDisplayAccumulatedTime;
	}
	
	public void set_damageDisplayInterpolation(long damageDisplayInterpolation)
	{
		_damageDisplayInterpolation = damageDisplayInterpolation;
	}
	
	public long get_damageDisplayInterpolation()
	{
		return _damageDisplayInterpolation;
	}
	
	public void set_damageAlpha(int damageAlpha)
	{
		_damageAlpha = damageAlpha;
	}
	
	public int get_damageAlpha()
	{
		return _damageAlpha;
	}
	
	public void set_isFadingIn(boolean isFadingIn)
	{
		_isFadingIn = isFadingIn;
	}
	
	public boolean get_isFadingIn()
	{
		return _isFadingIn;
	}
	
	public void set_isDisplaying(boolean isDisplaying)
	{
		_isDisplaying = isDisplaying;
	}
	
	public boolean get_isDisplaying()
	{
		return _isDisplaying;
	}
	
	public void update(long deltaTime)
	{
		if (_isDisplaying)
		{
			// Each half is split into DAMAGE_DISPLAY_FADE_TICKS steps of 7 alpha. Example: a full
			// time of 1000 with 10 ticks gives a 500 fade and a step every 50, so alpha is about
			// 70 at the turn.
			int activeFadeTime = _damageDisplayFullTime / 2;
			int steps = Constants.DAMAGE_DISPLAY_FADE_TICKS;
			int magicAlpha = 7;
			_damageDisplayInterpolation += deltaTime;
			_damageDisplayAccumulatedTime += deltaTime;
			if (_isFadingIn)
			{ 
				// At most one step per call; the excess stays in the interpolation timer, so a
				// long frame shows up as steps on later calls rather than several at once.
				if (_damageDisplayInterpolation >= activeFadeTime/steps)
				{
					_damageAlpha += magicAlpha;
					_damageDisplayInterpolation -= activeFadeTime/steps;
				}
				
				// The switch to fading out goes by total time, not step count, so the peak alpha
				// depends on how many steps fitted in.
				if (_damageDisplayAccumulatedTime >= activeFadeTime )
				{
					_isFadingIn = false;
				}
			}
			else
			{
				if (_damageDisplayInterpolation >= activeFadeTime/steps)
				{
					_damageAlpha -= magicAlpha;
					_damageDisplayInterpolation -= activeFadeTime/steps;
				}

				if (_damageDisplayAccumulatedTime >= _damageDisplayFullTime )
				{
					_isDisplaying = false;
				}
			}
		}
	}
	
	public void start()
	{
		_isDisplaying = true;
		_isFadingIn = true;
		_damageDisplayInterpolation = 0;
		_damageDisplayAccumulatedTime = 0;
		_damageAlpha = 0;
	}
	
	/**
	 * Only drops the rectangle reference; this class holds no textures.
	 */
	public void unload(Textures textures)
	{
		_damageRect = null;
	}
}
