/*
 * Skill holds the live state of one castable skill: its cost, cooldown timer, animation frame and
 * where to draw it. The resource constructor loads an integer array named from the skill number,
 * fills the fields and derives an effect id and label from the number modulo 100. It then
 * registers a cast sound and scales the stats by the player's enhancements. A cast starts through
 * one of the setData methods, which restart the cooldown. Each later update call, given the
 * elapsed game time, advances the animation frame and counts the cooldown down, playing a ready
 * sound when it ends. The copy constructor builds independent objects, copy() overwrites this
 * instance in place, and unload drops the locations.
 */
package torroZo.game.lite.BlewTD.business.skills;

import android.content.Context;

import torroZo.game.lite.BlewTD.Constants;
import torroZo.game.lite.BlewTD.R;
import torroZo.game.lite.BlewTD.Utils;
import torroZo.game.lite.BlewTD.business.Image.Image;
import torroZo.game.lite.BlewTD.business.gameSettings.EnhancementsHandler;
import torroZo.game.lite.BlewTD.business.media.MediaHandler;
import torroZo.game.lite.BlewTD.resources.ImageCacheId;
import torroZo.game.lite.BlewTD.resources.ImageCacheType;
import torroZo.game.lite.BlewTD.world.elements.Location;

import java.util.ArrayList;

public class Skill 
{
	//data
	private int _mana;
	/**
	 * Time to wait after a cast before the skill is usable again, in the same units as the
	 * gameTimeElapsed passed to update.
	 */
	private long _coolDownWait;
	/**
	 * Time accumulated since the cooldown began; update resets it to 0 once it reaches
	 * _coolDownWait.
	 */
	private long _coolDownInterpolation;
	private boolean _isOnCoolDown = false;
	private boolean _isActivated = false;
	/**
	 * While true, update advances animation frames; it turns false after the last frame.
	 */
	private boolean _isDisplaying = false;
	private int _level; //level of the skill!	
	private int _power; //damage, regeneration amount, etc.
	private int _type;
	private int _duration;
	private int _timePerTrigger;
	private int _effectId;
	private String _effectLabel;
	private Image _imageData;
	private int _animationSpriteCount; //total sprites to display
	/**
	 * Elapsed time carried toward the next frame; update keeps the remainder past each frame wait.
	 */
	private int _animationSpriteInterpolation;
	private int _animationSpriteWait;
	/**
	 * Current frame index, mirrored into the image cache id so the drawn sprite follows it.
	 */
	private int _animationSpriteCurrent;
	/**
	 * setData(list) replaces this with the caller's list object, so both refer to the same list.
	 */
	private ArrayList<Location> _locations = new ArrayList<Location>(); //location to display skill	
	/**
	 * The full skill number given to the constructor, including its hundreds part.
	 */
	private int _idClass;
	private int _idClassUpgrade;
	/**
	 * Id handed out by the sound handler when the cast sound was registered.
	 */
	private int _soundId;
	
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
	
	public void set_isOnCoolDown(boolean _isOnCoolDown)
	{
		this._isOnCoolDown = _isOnCoolDown;
	}
	
	public boolean get_isOnCoolDown()
	{
		return this._isOnCoolDown;
	}
	
	public void set_isActivated(boolean _isActivated)
	{
		this._isActivated = _isActivated;
	}
	
	public boolean get_isActivated()
	{
		return this._isActivated;
	}
	
	public void set_isDisplaying(boolean _isDisplaying)
	{
		this._isDisplaying = _isDisplaying;
	}
	
	public boolean get_isDisplaying()
	{
		return this._isDisplaying;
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
	
	public void set_timePerTrigger(int _timePerTrigger)
	{
		this._timePerTrigger = _timePerTrigger;
	}
	
	public int get_timePerTrigger()
	{
		return this._timePerTrigger;
	}
	
	public void set_effectId(int _effectId)
	{
		this._effectId = _effectId;
	}
	
	public int get_effectId()
	{
		return this._effectId;
	}
	
	public void set_effectLabel(String _effectLabel)
	{
		this._effectLabel = _effectLabel;
	}
	
	public String get_effectLabel()
	{
		return this._effectLabel;
	}
	
	public Image get_imageData()
	{
		return this._imageData;
	}
	
	public void set_type(int _type)
	{
		this._type = _type;
	}
	
	public int get_type()
	{
		return this._type;
	}
	
	public int get_animationSpriteCount()
	{
		return this._animationSpriteCount;
	}
	
	public void set_animationSpriteCount(int _animationSpriteCount)
	{
		this._animationSpriteCount = _animationSpriteCount;
	}
	
	public void set_animationSpriteInterpolation(int _animationSpriteInterpolation)
	{
		this._animationSpriteInterpolation = _animationSpriteInterpolation;
	}
	
	public int get_animationSpriteInterpolation()
	{
		return this._animationSpriteInterpolation;
	}
	
	public void set_animationSpriteWait(int _animationSpriteWait)
	{
		this._animationSpriteWait = _animationSpriteWait;
	}
	
	public int get_animationSpriteWait()
	{
		return this._animationSpriteWait;
	}
	
	public int get_animationSpriteCurrent()
	{
		return this._animationSpriteCurrent;
	}
	
	public ArrayList<Location> get_locations()
	{
		return this._locations;
	}
	
	public void set_idClass(int _idClass)
	{
		this._idClass = _idClass;
	}
	
	public int get_idClass()
	{
		return this._idClass;
	}
	
	public void set_idClassUpgrade(int _idClassUpgrade)
	{
		this._idClassUpgrade = _idClassUpgrade;
	}
	
	public int get_idClassUpgrade()
	{
		return this._idClassUpgrade;
	}
	
	public void set_soundId(int _soundId)
	{
		this._soundId = _soundId;
	}
	
	public int get_soundId()
	{
		return this._soundId;
	}
	
	//constructors
	public Skill()
	{	
	}
	
	public Skill(int skillNumber, EnhancementsHandler enhancements, Context context, MediaHandler mediaHandler, boolean isOffensive)
	{
		int[] arr;
		
		// Reflection finds the R.array field named "skill_" plus Utils.zero_encode(skillNumber),
		// reads its static int resource id and loads that integer array; any lookup failure lands
		// in the catch.
		try
		{
			//skill attributes
			arr = context.getResources().getIntArray(R.array.class.getDeclaredField("skill_" + Utils.zero_encode(skillNumber)).getInt(null));
		}
		catch (Exception e)
		{
			// On failure the constructor returns with every field at its default, so _imageData
			// stays null and no sound is registered.
			return;
		}
		
		// Array layout: 0 mana, 1 cooldown wait, 2 power, 3 sprite count, 4 sprite wait, 5 upgrade
		// class id, 8 duration, 9 type, 10 time per trigger; 6 and 7 are read only by SkillBase.
		this.set_mana(arr[0]);
		this.set_coolDownWait(arr[1]);
		this.set_power(arr[2]);
		// Frame 0 is set before the Image is built below, so the cache id starts on the first
		// sprite.
		this._animationSpriteCurrent = 0;
		this.set_animationSpriteCount(arr[3]);
		this.set_animationSpriteWait(arr[4]);
		this.set_idClassUpgrade(arr[5]);
		this.set_duration(arr[8]);
		this.set_type(arr[9]);
		this.set_timePerTrigger(arr[10]);
		// Timers start from zero and the skill starts at level 1, activated and not animating.
		this.set_coolDownInterpolation(0);
		this.set_animationSpriteInterpolation(0);
		this.set_level(1);
		this.set_idClass(skillNumber);
		this.set_isActivated(true);
		this.set_isDisplaying(false);
		
		//set effect label and id
		setEffectFromSkillNumber(skillNumber);
		
		//set sound
		if (!isOffensive)
		{
			int[] arrSound = null;
			
			try
			{
				//cast sounds
				arrSound = context.getResources().getIntArray(R.array.skill_sound_cast);
			}
			catch (Exception e)
			{
			}
			
			//load sound
			int soundId = mediaHandler.get_soundHandler().get_nextAvailableId();
			
			// The base id picks an entry of the cast sound array: base id 3 reads index 2, and
			// that value is zero-encoded into the sound name, registered under the fresh id and
			// kept in _soundId.
			mediaHandler.addSound(context, soundId, "sound_skill_cast_" + Utils.zero_encode(arrSound[Utils.getSkillBaseId(skillNumber) - 1]), 5);
			this.set_soundId(soundId);
		}
		else
		{
			int[] arrSound = null;
			
			try
			{
				//offensive cast sounds
				arrSound = context.getResources().getIntArray(R.array.offensive_skill_sound_cast);
			}
			catch (Exception e)
			{
			}
			
			//load sound
			int soundId = mediaHandler.get_soundHandler().get_nextAvailableId();
			
			// Offensive skills subtract 51 instead of 1, so base id 51 reads index 0 and base id
			// 53 reads index 2.
			mediaHandler.addSound(context, soundId, "sound_skill_cast_" + Utils.zero_encode(arrSound[Utils.getSkillBaseId(skillNumber) - 51]), 5);
			this.set_soundId(soundId);
		}
		
		//animation sprite
		_imageData = new Image(new ImageCacheId(ImageCacheType.SKILL_ANIMATION, skillNumber, _animationSpriteCurrent));
		
		// Enhancements run last so they scale the raw resource values set above.
		handleEnhancements(enhancements);
	}
	
	/**
	 * Deep copy: the image and each location are rebuilt through their own copy constructors into
	 * a fresh list, so changing this copy's list leaves the source's list untouched.
	 */
	public Skill(Skill skill)
	{
		_mana = skill.get_mana();
		_coolDownWait = skill.get_coolDownWait();
		_coolDownInterpolation = skill.get_coolDownInterpolation();
		_isOnCoolDown = skill.get_isOnCoolDown();
		_isActivated = skill.get_isActivated();
		_isDisplaying = skill.get_isDisplaying();
		_level = skill.get_level();
		_power = skill.get_power();
		_type = skill.get_type();
		_duration = skill.get_duration();
		_timePerTrigger = skill.get_timePerTrigger();
		_effectId = skill.get_effectId();
		_effectLabel = skill.get_effectLabel();
		_animationSpriteCount = skill.get_animationSpriteCount();
		_animationSpriteInterpolation = skill.get_animationSpriteInterpolation();
		_animationSpriteWait = skill.get_animationSpriteWait();
		_animationSpriteCurrent = skill.get_animationSpriteCurrent();
		_idClass = skill.get_idClass();
		_idClassUpgrade = skill.get_idClassUpgrade();
		_soundId = skill.get_soundId();
		_locations = new ArrayList<Location>();
		_imageData = new Image(skill.get_imageData());
		
		//locations
		for (int i = 0; i < skill.get_locations().size(); i++)
		{
			_locations.add(new Location(skill.get_locations().get(i)));
		}
	}
	
	/**
	 * Overwrites this skill's values in place without allocating. Locations are copied element by
	 * element from the same index of the source, bounded by this list's size, so the source needs
	 * at least as many entries. Null entries are skipped and the list length never changes. The
	 * image is copied only when this skill already has one.
	 */
	public void copy(Skill skill)
	{
		_mana = skill.get_mana();
		_coolDownWait = skill.get_coolDownWait();
		_coolDownInterpolation = skill.get_coolDownInterpolation();
		_isOnCoolDown = skill.get_isOnCoolDown();
		_isActivated = skill.get_isActivated();
		_isDisplaying = skill.get_isDisplaying();
		_level = skill.get_level();
		_power = skill.get_power();
		_type = skill.get_type();
		_duration = skill.get_duration();
		_timePerTrigger = skill.get_timePerTrigger();
		_effectId = skill.get_effectId();
		_effectLabel = skill.get_effectLabel();
		_animationSpriteCount = skill.get_animationSpriteCount();
		_animationSpriteInterpolation = skill.get_animationSpriteInterpolation();
		_animationSpriteWait = skill.get_animationSpriteWait();
		_animationSpriteCurrent = skill.get_animationSpriteCurrent();
		_idClass = skill.get_idClass();
		_idClassUpgrade = skill.get_idClassUpgrade();
		_soundId = skill.get_soundId();
		
		//locations
		if (_locations != null)
		{
			for (int i = 0; i < _locations.size(); i++)
			{
				if (_locations.get(i) != null)
					_locations.get(i).copy(skill.get_locations().get(i));
			}
		}
		
		//image
		if (_imageData != null)
			_imageData.copy(skill.get_imageData());
	}
	
	/**
	 * Starts a displayed cast: stores the given list itself, restarts the animation at frame 1 and
	 * pushes that frame into the image cache id, which requires _imageData built by the resource
	 * constructor. It also restarts the cooldown.
	 */
	public void setData(ArrayList<Location> locations)
	{
		_locations = locations;
		_isDisplaying = true;
		_animationSpriteInterpolation = 0;
		_animationSpriteCurrent = 1;
		_imageData.get_imageCacheId().set_animationId(_animationSpriteCurrent);
		_coolDownInterpolation = 0;
		_isOnCoolDown = true;
	}
	
	/**
	 * Starts the cooldown only, with no animation or locations.
	 */
	public void setData()
	{
		_coolDownInterpolation = 0;
		_isOnCoolDown = true;
	}
	
	/**
	 * At most one frame advances per call, even when the elapsed time spans several frame waits;
	 * the remainder is kept. With a sprite count of 4 starting from frame 1, frames go 1 to 2 to
	 * 3; at frame 3 the difference is 1, so display stops. The cooldown is tested before time is
	 * added. With a wait of 1000 and steps of 400, the total reaches 1200 on the third call, and
	 * the fourth call ends the cooldown and plays the ready sound.
	 */
	public void update(long gameTimeElapsed, MediaHandler mediaHandler)
	{
		//animation
		if (_isDisplaying)
		{
			_animationSpriteInterpolation += gameTimeElapsed;
			
			if (_animationSpriteInterpolation >= _animationSpriteWait)
			{
				if (_animationSpriteCount - _animationSpriteCurrent > 1)
				{
					_animationSpriteCurrent++;
					_imageData.get_imageCacheId().set_animationId(_animationSpriteCurrent);
				}
				else
					_isDisplaying = false;
				
				_animationSpriteInterpolation -= _animationSpriteWait;
			}
		}
		
		//cool down wait
		if (_isOnCoolDown)
		{
			if (_coolDownInterpolation >= _coolDownWait)
			{
				_coolDownInterpolation = 0;
				_isOnCoolDown = false;
				
				mediaHandler.playSound(Constants.MEDIA_SOUND_SKILL_READY_ID);
			}
			else
			{
				_coolDownInterpolation += gameTimeElapsed;
			}
		}
	}
	
	//set effect label and id
	private void setEffectFromSkillNumber(int skillNumber)
	{
		// Only the last two digits pick the effect: 203 gives 3. A number matching no case leaves
		// the effect id and label unchanged, which is 0 and null on a freshly built skill.
		int skillRealNumber = skillNumber % 100;
		
		switch (skillRealNumber)
		{
			case Constants.SKILL_SINGLE_BLAST_ID: //blast creatures
				_effectId = Constants.SKILL_EFFECT_SINGLE_BLAST_ID;
				_effectLabel = "BLAST CREATURE";
				break;
			case Constants.SKILL_ALL_SLOW_ID: //slow down creatures
				_effectId = Constants.SKILL_EFFECT_ALL_SLOW_ID;
				_effectLabel = "SLOW CREATURES";
				break;
			case Constants.SKILL_ALL_STUN_ID: //stun or damage creatures
				_effectId = Constants.SKILL_EFFECT_ALL_STUN_ID;
				_effectLabel = "STUN/DAMAGE CREATURES";
				break;
			case Constants.SKILL_ALL_POISON_ID: //"dot" over time effect
				_effectId = Constants.SKILL_EFFECT_ALL_POISON_ID;
				_effectLabel = "POISON CREATURES";
				break;
			case Constants.SKILL_CONVERT_ID: //convert
				_effectId = Constants.SKILL_EFFECT_CONVERT_ID;
				_effectLabel = "CONVERT";
				break;
			case Constants.SKILL_DAMAGE_BOOST_ID: //boost a tower
				_effectId = Constants.SKILL_EFFECT_DAMAGE_BOOST_ID;
				_effectLabel = "BOOST TOWER";
				break;
			case Constants.SKILL_ALL_BANISH_ID: //banish creatures
				_effectId = Constants.SKILL_EFFECT_ALL_BANISH_ID;
				_effectLabel = "BANISH CREATURES";
				break;
			case Constants.SKILL_SINGLE_HEAL_ID: //heal
				_effectId = Constants.SKILL_EFFECT_SINGLE_HEAL_ID;
				_effectLabel = "HEAL";
				break;
			case Constants.SKILL_SINGLE_IMMUNE_ID: //make a tower invulnerable
				_effectId = Constants.SKILL_EFFECT_SINGLE_IMMUNE_ID;
				_effectLabel = "INVULNERABLE";
				break;
		}
	}
	
	//set enhancements
	private void handleEnhancements(EnhancementsHandler enhancements)
	{
		// Percentages are applied to the resource values and truncated to int. A cooldown of 2000
		// with a 25 decrease becomes 1500, mana 30 with a 10 decrease becomes 27, and power 50
		// with a 20 increase becomes 60. Duration grows only when positive, so skills with 0
		// duration keep 0. A null handler throws on the first call, leaving all four values
		// unscaled.
		try
		{
			//handle skill's wait time
			_coolDownWait = (int) (_coolDownWait * ( (100-enhancements.get_skillWaitTimeDecr()) / 100.0));
			
			//handle skill's mana
			_mana = (int) (_mana * ( (100-enhancements.get_skillManaDecr()) / 100.0));
			
			//handle skill's power
			_power = (int) (_power * ( (enhancements.get_skillPowerIncr()+100) / 100.0));
			
			//handle skill's duration
			if (_duration > 0)
				_duration += enhancements.get_skillDurationIncr();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
	
	/**
	 * Because setData may have stored the caller's list, clear() empties that list too. Afterwards
	 * copy() skips locations until setData supplies a new list.
	 */
	public void unload()
	{
		//empty locations
		if (_locations != null)
		{
			_locations.clear();
			_locations = null;
		}
	}
}
