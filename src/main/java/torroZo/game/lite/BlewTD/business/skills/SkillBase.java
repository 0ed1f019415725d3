/*
 * SkillBase describes a skill's static stats for acquisition: it reads the same integer resource
 * array as Skill, adds required level, required points and an acquired flag, and derives the level
 * from the hundreds of the skill number. It has no animation, sound or timer logic, and SkillGraph
 * extends it with an image.
 */
package torroZo.game.lite.BlewTD.business.skills;

import android.content.res.Resources;

import torroZo.game.lite.BlewTD.R;
import torroZo.game.lite.BlewTD.Utils;

public class SkillBase 
{
	protected int _mana;
	protected long _coolDownWait;
	protected long _coolDownInterpolation;
	protected int _level; //level of the skill!	
	protected int _power; //damage, regeneration amount, etc.
	protected int _type;
	protected int _duration;
	protected int _timePerTrigger;
	protected int _idClass;
	protected int _idClassUpgrade;
	/**
	 * Read from index 7 of the skill array.
	 */
	protected int _requiredPoints;
	/**
	 * Read from index 6 of the skill array.
	 */
	protected int _requiredLevel;
	/**
	 * Starts false in the resource constructor; nothing in SkillBase sets it true.
	 */
	protected boolean _isAcquired;
	
	public void set_mana(int _mana)
	{
		this._mana = _mana;
	}
	
	public int get_mana()
	{
		return this._mana;
	}
	
	public void set_coolDownWait(long _coolDownWait)
	{
		this._coolDownWait = _coolDownWait;
	}
	
	public long get_coolDownWait()
	{
		return this._coolDownWait;
	}
	
	public void set_coolDownInterpolation(long _coolDownInterpolation)
	{
		this._coolDownInterpolation = _coolDownInterpolation;
	}
	
	public long get_coolDownInterpolation()
	{
		return this._coolDownInterpolation;
	}
	
	public void set_level(int _level)
	{
		this._level = _level;
	}
	
	public int get_level()
	{
		return this._level;
	}
	
	public void set_power(int _power)
	{
		this._power = _power;
	}
	
	public int get_power()
	{
		return this._power;
	}
	
	public void set_duration(int _duration)
	{
		this._duration = _duration;
	}
	
	public int get_duration()
	{
		return this._duration;
	}
	
	public void set_type(int _type)
	{
		this._type = _type;
	}
	
	public int get_type()
	{
		return this._type;
	}
	
	public void set_idClass(int _idClass)
	{
		this._idClass = _idClass;
	}
	
	public int get_idClass()
	{
		return this._idClass;
	}
	
	public void set_requiredPoints(int _requiredPoints)
	{
		this._requiredPoints = _requiredPoints;
	}
	
	public int get_requiredPoints()
	{
		return this._requiredPoints;
	}
	
	public void set_requiredLevel(int _requiredLevel)
	{
		this._requiredLevel = _requiredLevel;
	}
	
	public int get_requiredLevel()
	{
		return this._requiredLevel;
	}
	
	public void set_idClassUpgrade(int _idClassUpgrade)
	{
		this._idClassUpgrade = _idClassUpgrade;
	}
	
	public int get_idClassUpgrade()
	{
		return this._idClassUpgrade;
	}
	
	public void set_isAcquired(boolean _isAcquired)
	{
		this._isAcquired = _isAcquired;
	}
	
	public boolean get_isAcquired()
	{
		return this._isAcquired;
	}
	
	public void set_timePerTrigger(int _timePerTrigger)
	{
		this._timePerTrigger = _timePerTrigger;
	}
	
	public int get_timePerTrigger()
	{
		return this._timePerTrigger;
	}
	
	//constructors
	public SkillBase()
	{	
	}
	
	public SkillBase(int skillNumber, Resources resources)
	{
		int[] arr = null;
		
		// Same reflective lookup as Skill: the R.array field named "skill_" plus the zero-encoded
		// number; a failure leaves arr null.
		try
		{
			//skill attributes
			arr = resources.getIntArray(R.array.class.getDeclaredField("skill_" + Utils.zero_encode(skillNumber)).getInt(null));
		}
		catch (Exception e)
		{
		}
		
		// Indices 3 and 4, the sprite count and wait, are not read here; 6 and 7 supply the
		// required level and points.
		this.set_idClass(skillNumber);
		this.set_mana(arr[0]);
		this.set_coolDownWait(arr[1]);
		this.set_power(arr[2]);
		this.set_idClassUpgrade(arr[5]);
		this.set_requiredLevel(arr[6]);
		this.set_requiredPoints(arr[7]);
		this.set_duration(arr[8]);
		this.set_type(arr[9]);
		this.set_timePerTrigger(arr[10]);
		// The hundreds of the number give the level, so 203 gives level 2, while Skill uses 203 %
		// 100 = 3 to pick its effect.
		this.set_level(skillNumber / 100);
		this.set_isAcquired(false);
	}
}
