package torroZo.game.lite.BlewTD.business.basicElements;

import torroZo.game.lite.BlewTD.Constants;
import torroZo.game.lite.BlewTD.graphics.Textures;
import torroZo.game.lite.BlewTD.world.elements.Wave;

import java.util.ArrayList;

/**
 * Counts down the wait before each wave with a fading alpha and animates a looping sprite; the
 * caller reads the returned next wave value and calls NewWave to actually advance.
 */
public class WaveCounter
{
	//to handle a more dynamic time between waves we
	//need to store inside the object the wait time
	//of each wave, taken from the wave definitions
	private int _maxWaits[];
	
	//this is the time in milliseconds that must pass
	//before being available to skip the time between
	//two waves: this will assure that no wave is just
	//skipped by clicking repeatedly on the wave counter
	private int _fadeMinWait;

	//this is how much to decrement the fadeValue
	//at each update time: this is related to the
	//fadeDecrementWait
	private int _fadeDecrementValue;
	
	//milliseconds accumulated since the last
	//decrement of the fade value
	private long _fadeInterpolation;
	
	//variable handling the fading time value
	//range 0-255
	private int _fadeValue;
	
	//current wave number
	private int _waveValue;
	
	//this is a number representing the next
	//wave that will start
	private int _nextWaveValue;
	
	//variable that stores the actual time in millis
	//that has elapsed from the begin of the last wave
	//it will be dynamically updated and when will 
	//reach the actual wave wait time, the next wave
	//will start
	private long _elapsedTimeThisWave;
	
	//wait time of the current wave
	private int _fadeMaxWait;
	
	//milliseconds to pass before decrement the fadeValue
	//this value is related by the fadeMaxWait and it's
	//the value that, multiplied for the number of steps
	//required to perform overall fading will represent
	//the fadeMaxWait
	private int _fadeDecrementWait;
	
	//this is the max number of waves for the actual level
	private int _maxWaves;
	
	//sprite that is actually being drawn
	private int _currentSprite;
	
	//milliseconds to pass before processing
	//another sprite: this value is the maximum
	//threshold
	private int _spriteWait;
	
	//value that is always being updated with the deltaMs
	//time to process it to get if it's time to move to
	//another sprite: it's bounded by _spriteWait
	private int _spriteInterpolation;

	//x and y of the top-left corner of the element
	private int _left;
	private int _top;
	
	//the base paint on which to draw the rectangle
	//of the counter
	private BasePaint _basePaint;
	
	//sprite count, from 1
	private int _spriteCount;
	
	//variable that is being used to store if the
	//wave end is reached, so if we are between
	//the fade finished and the skip wave pressed
	//the interaction will be disabled because
	//we will be waiting to have the actualWaveValue
	//set to the next wave
	private boolean _isWaitingForNextWave;
	
	public boolean get_isWaitingForNextWave()
	{
		return _isWaitingForNextWave;
	}

	public int get_fadeValue()
	{
		return _fadeValue;
	}

	public int get_fadeMinWait()
	{
		return _fadeMinWait;
	}

	public int get_fadeDecrementWait()
	{
		return _fadeDecrementWait;
	}

	public long get_fadeInterpolation()
	{
		return _fadeInterpolation;
	}

	public int get_fadeDecrementValue()
	{
		return _fadeDecrementValue;
	}

	public long get_elapsedTimeThisWave()
	{
		return _elapsedTimeThisWave;
	}

	public int get_nextWaveValue()
	{
		return _nextWaveValue;
	}


	public int get_maxWaves()
	{
		return _maxWaves;
	}

	public int get_spriteCount()
	{
		return _spriteCount;
	}
	
	public int get_currentSprite()
	{
		return _currentSprite;
	}
	
	public int get_spriteWait()
	{
		return _spriteWait;
	}

	public int get_spriteInterpolation()
	{
		return _spriteInterpolation;
	}
	
	public int get_left()
	{
		return _left;
	}


	public int get_top()
	{
		return _top;
	}


	public int[] get_maxWaits()
	{
		return _maxWaits;
	}

	public int get_fadeMaxWait()
	{
		return _fadeMaxWait;
	}

	public int get_waveValue()
	{
		return _waveValue;
	}

	public BasePaint get_basePaint()
	{
		return _basePaint;
	}

	//class constructor
	public WaveCounter(int x, int y, ArrayList<Wave> listCurrentWaves, int initialWaitTime)
	{
		//we need to use max wait timer coming from a loaded
		//wave list instead of a single static number, because
		//each wave can have its own wait timer
		_maxWaits=new int[listCurrentWaves.size()];
		// Entry i holds the wait of wave i+1, since NewWave reads index _waveValue-1 after
		// incrementing.
		for(int i=0;i<listCurrentWaves.size();i++)
		{
			_maxWaits[i]=listCurrentWaves.get(i).get_maxWaitTimer();
		}
		
		//this will be a static number, common to all levels
		_fadeMinWait=Constants.TIMER_MIN_TIME;
		_fadeDecrementValue=Constants.TIMER_WAIT_FADE_VALUE_PER_TICK;
		
		_fadeInterpolation=0;
		_fadeValue=255;

		_waveValue=0;
		// Equal values mean no skip has been requested yet; the value only moves ahead once the
		// wave end or a click is reached.
		_nextWaveValue=_waveValue;
		_elapsedTimeThisWave=0;
		
		//it must be the time of the first wave, initial wave wait time
		_fadeMaxWait=initialWaitTime;
		//the fadeDecrementWait value is calculated time wise
		//to have an equal interpolation from 255 to 0 keeping
		//the fadeDecrementValue constant at each decrement step
		_fadeDecrementWait=_fadeMaxWait/(255/_fadeDecrementValue);
		
		_maxWaves=listCurrentWaves.size();

		_currentSprite=0;
		_spriteInterpolation=0;
		_left = x;
		_top = y;
		
		_spriteWait=Constants.TIMER_ANIMATION_SPRITE_WAIT;
		_spriteCount=Constants.TIMER_ANIMATION_SPRITE_COUNT;
		
		// The paint starts fully opaque, matching _fadeValue at 255.
		_basePaint=new BasePaint(_fadeValue,Constants.TIMER_ANIMATION_PAINT_RED,Constants.TIMER_ANIMATION_PAINT_GREEN,Constants.TIMER_ANIMATION_PAINT_BLUE,40.0f);
		
		_isWaitingForNextWave=false;
	}
	
	//copy constructor
	public WaveCounter(WaveCounter wc)
	{
		// A fresh array is allocated so the copy never shares wait times with the source.
		_maxWaits=new int[wc.get_maxWaits().length];
		System.arraycopy(wc.get_maxWaits(),0,_maxWaits,0,wc.get_maxWaits().length);
		
		_fadeMaxWait=wc.get_fadeMaxWait();
		_fadeMinWait=wc.get_fadeMinWait();
		_fadeDecrementWait=wc.get_fadeDecrementWait();
		_fadeInterpolation=wc.get_fadeInterpolation();
		_fadeDecrementValue=wc.get_fadeDecrementValue();
		_fadeValue=wc.get_fadeValue();
		
		_waveValue=wc.get_waveValue();
		_isWaitingForNextWave=wc.get_isWaitingForNextWave();
		_elapsedTimeThisWave=wc.get_elapsedTimeThisWave();
		_nextWaveValue=wc.get_nextWaveValue();
		_maxWaves=wc.get_maxWaves();
		
		_spriteCount=wc.get_spriteCount();
		_currentSprite=wc.get_currentSprite();
		_spriteWait=wc.get_spriteWait();
		_spriteInterpolation=wc.get_spriteInterpolation();
		_left=wc.get_left();
		_top=wc.get_top();
		_basePaint=new BasePaint(wc.get_basePaint());
	}
	
	//this will perform a copy on all elements of the
	//waveCounter that is passed as elements
	public void copy(WaveCounter wc)
	{
		// The loop runs on this object's own length, so the source must hold at least as many
		// waits or the index goes out of bounds.
		for(int i=0;i<_maxWaits.length;i++)
		{
			_maxWaits[i]=wc.get_maxWaits()[i];
		}
		
		_fadeMaxWait=wc.get_fadeMaxWait();
		_fadeMinWait=wc.get_fadeMinWait();
		_fadeDecrementWait=wc.get_fadeDecrementWait();
		_fadeInterpolation=wc.get_fadeInterpolation();
		_fadeDecrementValue=wc.get_fadeDecrementValue();
		_fadeValue=wc.get_fadeValue();
		
		_waveValue=wc.get_waveValue();
		_isWaitingForNextWave=wc.get_isWaitingForNextWave();
		_elapsedTimeThisWave=wc.get_elapsedTimeThisWave();
		_nextWaveValue=wc.get_nextWaveValue();
		_maxWaves=wc.get_maxWaves();
		
		_spriteCount=wc.get_spriteCount();
		_currentSprite=wc.get_currentSprite();
		_spriteWait=wc.get_spriteWait();
		_spriteInterpolation=wc.get_spriteInterpolation();
		_left=wc.get_left();
		_top=wc.get_top();
		// Copies into the existing paint instead of replacing it, unlike the copy constructor.
		_basePaint.copy(wc.get_basePaint());
	}
	
	//this will handle all time-related updates to the fade and sprite image
	public int update(long deltaTime)
	{
		if(!_isWaitingForNextWave)
		{
			//if we are in the last wave, once it passed
			//set the wave counter to wait for the new wave
			if(_waveValue>=_maxWaves)
			{
				_isWaitingForNextWave=true;
				_nextWaveValue=_waveValue+1;
				_fadeValue=255;
				//set the basepaint transparency
				_basePaint.set_alpha(_fadeValue);
			}
			else
			{
				//handle the decrement value based on fadeDecrementWait
				_fadeInterpolation+=deltaTime;
		
				// Only one step is taken per update, so a large delta leaves the remainder in
				// _fadeInterpolation to be consumed on later frames.
				if(_fadeInterpolation>=_fadeDecrementWait)
				{
					_fadeValue-=_fadeDecrementValue;
					//set the basepaint transparency
					_basePaint.set_alpha(_fadeValue);
					// Subtracting rather than resetting keeps the leftover time, so the fade rate
					// does not drift with frame timing.
					_fadeInterpolation-=_fadeDecrementWait;
				}
			
				_elapsedTimeThisWave+=deltaTime;
			
				// The wave is over when its own wait time elapses, independent of how far the
				// alpha has faded.
				if(_elapsedTimeThisWave>=_fadeMaxWait)
				{
					_isWaitingForNextWave=true;
					_nextWaveValue=_waveValue+1;
				}
			}
		}
		
		//handle the increment value based on _spriteWait
		_spriteInterpolation+=deltaTime;
		
		if(_spriteInterpolation>=_spriteWait)
		{
			// Cycles 0 to _spriteCount-1, then wraps back to 0; with a count of 20 the last shown
			// sprite is 19.
			if(_spriteCount-_currentSprite>1)
			{
				_currentSprite++;
			}
			else
			{
				_currentSprite=0;
			}
			// This equals _spriteInterpolation-_spriteWait, keeping the overshoot; e.g. 45 ms
			// accumulated with a 30 ms wait leaves 15.
			_spriteInterpolation=(_spriteWait-_spriteInterpolation)*-1;
		}
		
		return _nextWaveValue;
	}
	
	//this will handle the click event on the waveCounter
	//where if we pass before the minimum wait time, it
	//will be simply ignored
	public int handleEvent(float x, float y, int event)
	{
		if(!_isWaitingForNextWave)
		{
			// A click is ignored until strictly more than _fadeMinWait ms of the wave have passed,
			// and once waiting further clicks change nothing.
			if(_elapsedTimeThisWave>_fadeMinWait)
			{
				//here we'll skip to the next wave, effectively
				//disabling each click until we get the new wave
				//value
				_isWaitingForNextWave=true;
				_nextWaveValue=_waveValue+1;
			}
		}
		
		//return the next wave value
		return _nextWaveValue;
	}
	
	//advances to the next wave and restarts the fade timing
	//with the wait time of that wave
	public void NewWave()
	{
		_waveValue+=1;
		_nextWaveValue=_waveValue;
		_fadeValue=255;
		_fadeInterpolation=0;
		_elapsedTimeThisWave=0;
		// Must follow the increment; calling this when _waveValue already equals the number of
		// waves reads past the end of the array.
		_fadeMaxWait=_maxWaits[_waveValue-1];
		// Same step timing as the constructor, recomputed for this wave's wait.
		_fadeDecrementWait=_fadeMaxWait/(255/_fadeDecrementValue);
		
		_isWaitingForNextWave=false;
	}

	//nothing to unload
	public void unload(Textures textures)
	{
	}
}
