package torroZo.game.lite.BlewTD.business.creatures;

import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.util.Log;

import torroZo.game.lite.BlewTD.R;
import torroZo.game.lite.BlewTD.Utils;
import torroZo.game.lite.BlewTD.business.Image.Image;
import torroZo.game.lite.BlewTD.graphics.Textures;

import java.util.ArrayList;

public class CreatureAll {
	private int 	_spriteCount;
	private int		_spriteDyingCount;
	private long 	_speed ;
	private long  	_maxHealth;
	private int		_energy;
    private int		_mana;
    private int		_experience;
    private boolean _hasRotate;
    private int 	_idClass;
    private int		_idSprite;
    private int		_pointsCost;
    private int		_lifeCost;		/// Amount how much will be substraced from players points if he doesn't kill creature.
    private boolean	_isBonusCreature;
    private boolean _isImmuneSlow;			/// Immunity to slow force
    private boolean	_isImmunePoison;		/// Immunity to poison
    private boolean	_isImmuneStun;			/// Immunity to stun
    private int[]	_pathIds;
    private int		_deathSoundId;
    
    private ArrayList<Image>		_walkingSprites = new ArrayList<Image>();
    private ArrayList<Image>		_dyingSprites   = new ArrayList<Image>();
            
    private Image 					_mainImage;
    
    
    public int get_idClass() {
		return _idClass;
	}
    
	/**
	 * @return the speed
	 */
	public long get_speed() {
		return _speed;
	}
	
	/**
	 * Reads the creature's stats from the integer array resource "creature_" plus the encoded
	 * class id, found by reflection, then loads its sprites the same way.
	 */
	public CreatureAll(Textures	 textures, Resources resources, int idClass, int pathIdStandard, int idDeathSound) {
		set_idClass(idClass);
		set_deathSoundId(idDeathSound);    	
    	int[] creatureProperties = null;
    	Class<?> resClass = R.array.class;
    	java.lang.reflect.Field field;

    	try {
			// If the lookup fails the exception is swallowed and creatureProperties stays null, so
			// the reads below throw a NullPointerException.
			field = resClass.getDeclaredField("creature_" + Utils.zero_encode(idClass));
			creatureProperties = resources.getIntArray(field.getInt(null));
		} catch (Exception e) {}
		
    	// Array layout: 0 speed, 1 max health, 2 energy, 3 sprite id, 4 walking frame count, 5
    	// mana, 6 dying frame count, 7 experience, 8 points cost, 9 rotate flag, 10 immunity code,
    	// 11 life cost, 12 bonus flag, 13 dying sprite id.
    	set_speed((long)creatureProperties[0]);
		set_maxHealth((long)creatureProperties[1]);
		set_energy(creatureProperties[2]);
		set_idSprite(creatureProperties[3]);
		set_spriteCount(creatureProperties[4]);
		set_mana(creatureProperties[5]);
		set_spriteDyingCount(creatureProperties[6]);
		set_experience(creatureProperties[7]);
		set_pointsCost(creatureProperties[8]);	
		set_hasRotate(creatureProperties[9] == 0 ? false : true);
		// Immunity code 1 is slow, 2 poison, 3 stun, 4 all three; any other value sets nothing,
		// leaving all immunities false.
		switch (creatureProperties[10]) {
		case 1:  set_isImmuneSlow(true);  set_isImmunePoison(false); set_isImmuneStun(false); break;
		case 2:  set_isImmuneSlow(false); set_isImmunePoison(true);  set_isImmuneStun(false); break;
		case 3:  set_isImmuneSlow(false); set_isImmunePoison(false); set_isImmuneStun(true);  break;
		case 4:  set_isImmuneSlow(true);  set_isImmunePoison(true);  set_isImmuneStun(true);  break;
		}
		_lifeCost = creatureProperties[11];
    	set_isBonusCreature(creatureProperties[12] == 0 ? false : true);
    						
		// Frames are numbered from 1; for a sprite count of 3, frames 1, 2 and 3 are loaded in
		// order, so list index i-1 holds frame i.
		for (int i = 1; i <= _spriteCount; i ++) {
	    	try {
	    		field = R.drawable.class.getDeclaredField("creature_" + Utils.zero_encode(_idSprite) + "_walking_24x24_" + Utils.zero_encode(i));
				_walkingSprites.add(new Image(textures, BitmapFactory.decodeResource(resources, field.getInt(null))));
			} catch (Exception e) {
				Log.d("CreatureAll", "Missing image: creature_" + Utils.zero_encode(_idSprite) + "_walking_24x24_" + Utils.zero_encode(i));
				_walkingSprites.add(new Image(textures, BitmapFactory.decodeResource(resources, R.drawable.error)));
			}
		}
		
		for (int i = 1; i <= _spriteDyingCount; i ++) {
			try {
				// Dying frames use the sprite id in element 13, which may differ from the walking
				// sprite id.
				field = R.drawable.class.getDeclaredField("creature_" + Utils.zero_encode(creatureProperties[13]) + "_dying_24x24_" + Utils.zero_encode(i));
				_dyingSprites.add(new Image(textures, BitmapFactory.decodeResource(resources, field.getInt(null))));
			} catch (Exception e) {
				_dyingSprites.add(new Image(textures, BitmapFactory.decodeResource(resources, R.drawable.error)));
			}
		}
		
		try {
	    	field = R.drawable.class.getDeclaredField("creature_" + Utils.zero_encode(_idSprite) + "_idle_24x24");
			_mainImage = new Image(textures, BitmapFactory.decodeResource(resources, field.getInt(null)));
		} catch (Exception e) {		
			_mainImage = new Image(textures, BitmapFactory.decodeResource(resources, R.drawable.error));
		}
		
		// With no matching standard path resource, _pathIds is left null; callers must handle
		// that.
		try {
			_pathIds = resources.getIntArray(
					R.array.class.getDeclaredField(
							"path_standard_" + Utils.zero_encode(pathIdStandard)).getInt(null));
		} catch (Exception e) {
			_pathIds = null;
		}

	}

	/**
	 * @param speed the speed to set
	 */
	public void set_speed(long speed) {
		this._speed = speed;
	}
	
	/**
	 * @param idClass the idClass to set
	 */
	public void set_idClass(int idClass) {
		this._idClass = idClass;
	}
	
	/**
	 * @param walkingSprites the walkingSprites to set
	 */
	public void set_walkingSprites(ArrayList<Image> walkingSprites) {
		this._walkingSprites = walkingSprites;
	}
	
	/**
	 * @return the walkingSprites
	 */
	public ArrayList<Image> get_walkingSprites() {
		return _walkingSprites;
	}
	
	/**
	 * @param dyingSprites the dyingSprites to set
	 */
	public void set_dyingSprites(ArrayList<Image> dyingSprites) {
		this._dyingSprites = dyingSprites;
	}
	/**
	 * @return the dyingSprites
	 */
	public ArrayList<Image> get_dyingSprites() {
		return _dyingSprites;
	}
	
	public void set_mainImage(Image mainImage) {
		this._mainImage = mainImage;
	}

	public Image get_mainImage() {
		return _mainImage;
	}
	

	/**
	 * @param maxHealth the maxHealth to set
	 */
	public void set_maxHealth(long maxHealth) {
		this._maxHealth = maxHealth;
	}

	/**
	 * @return the maxHealth
	 */
	public long get_maxHealth() {
		return _maxHealth;
	}
	/**
	 * @param experience the experience to set
	 */
	public void set_experience(int experience) {
		this._experience = experience;
	}

	/**
	 * @return the experience
	 */
	public int get_experience() {
		return _experience;
	}

	/**
	 * @param energy the energy to set
	 */
	public void set_energy(int energy) {
		this._energy = energy;
	}

	/**
	 * @return the energy
	 */
	public int get_energy() {
		return _energy;
	}

	/**
	 * @param mana the mana to set
	 */
	public void set_mana(int mana) {
		this._mana = mana;
	}

	/**
	 * @return the mana
	 */
	public int get_mana() {
		return _mana;
	}

	/**
	 * @param hasRotate the hasRotate to set
	 */
	public void set_hasRotate(boolean hasRotate) {
		this._hasRotate = hasRotate;
	}

	/**
	 * @return the hasRotate
	 */
	public boolean get_hasRotate() {
		return _hasRotate;
	}

	/**
	 * @param spriteCount the spriteCount to set
	 */
	public void set_spriteCount(int spriteCount) {
		this._spriteCount = spriteCount;
	}

	/**
	 * @return the spriteCount
	 */
	public int get_spriteCount() {
		return _spriteCount;
	}

	/**
	 * @param spriteDyingCount the spriteDyingCount to set
	 */
	public void set_spriteDyingCount(int spriteDyingCount) {
		this._spriteDyingCount = spriteDyingCount;
	}

	/**
	 * @return the spriteDyingCount
	 */
	public int get_spriteDyingCount() {
		return _spriteDyingCount;
	}

	/**
	 * @param idSprite the idSprite to set
	 */
	public void set_idSprite(int idSprite) {
		this._idSprite = idSprite;
	}

	/**
	 * @return the idSprite
	 */
	public int get_idSprite() {
		return _idSprite;
	}

	/**
	 * @param pointsCost the pointsCost to set
	 */
	public void set_pointsCost(int pointsCost) {
		this._pointsCost = pointsCost;
	}

	/**
	 * @return the pointsCost
	 */
	public int get_pointsCost() {
		return _pointsCost;
	}

	/**
	 * @param lifeCost the lifeCost to set
	 */
	public void set_lifeCost(int lifeCost) {
		this._lifeCost = lifeCost;
	}

	/**
	 * @return the lifeCost
	 */
	public int get_lifeCost() {
		return _lifeCost;
	}

	/**
	 * @param isBonusCreature the isBonusCreature to set
	 */
	public void set_isBonusCreature(boolean isBonusCreature) {
		this._isBonusCreature = isBonusCreature;
	}

	/**
	 * @return the isBonusCreature
	 */
	public boolean get_isBonusCreature() {
		return _isBonusCreature;
	}

	/**
	 * @param isImmuneSlow the isImmuneSlow to set
	 */
	public void set_isImmuneSlow(boolean isImmuneSlow) {
		this._isImmuneSlow = isImmuneSlow;
	}

	/**
	 * @return the isImmuneSlow
	 */
	public boolean get_isImmuneSlow() {
		return _isImmuneSlow;
	}

	/**
	 * @param isImmunePoison the isImmunePoison to set
	 */
	public void set_isImmunePoison(boolean isImmunePoison) {
		this._isImmunePoison = isImmunePoison;
	}

	/**
	 * @return the isImmunePoison
	 */
	public boolean get_isImmunePoison() {
		return _isImmunePoison;
	}

	/**
	 * @param isImmuneStun the isImmuneStun to set
	 */
	public void set_isImmuneStun(boolean isImmuneStun) {
		this._isImmuneStun = isImmuneStun;
	}

	/**
	 * @return the isImmuneStun
	 */
	public boolean get_isImmuneStun() {
		return _isImmuneStun;
	}

	/**
	 * @param pathIds the pathIds to set
	 */
	public void set_pathIds(int[] pathIds) {
		this._pathIds = pathIds;
	}

	/**
	 * @return the pathIds
	 */
	public int[] get_pathIds() {
		return _pathIds;
	}
    
	public void set_deathSoundId(int _deathSoundId) {
		this._deathSoundId = _deathSoundId;
	}
	public int get_deathSoundId() {
		return _deathSoundId;
	}
	/**
	 * Unloads creature from OpenGL.
	 */
	public void unload(Textures textures) {
		// Each image is unloaded and its slot cleared before the lists are dropped; after this
		// call the getters return null and the object cannot be drawn again.
		if (_walkingSprites != null) {
			for (int i = 0; i < _walkingSprites.size(); i++) {
				_walkingSprites.get(i).unload(textures);
				_walkingSprites.set(i, null);
			}
			
			_walkingSprites = null;
		}
		
		if (_dyingSprites != null) {
			for (int i = 0; i < _dyingSprites.size(); i++) {
				_dyingSprites.get(i).unload(textures);
				_dyingSprites.set(i, null);
			}
			
			_dyingSprites = null;
		}
			
		if (_mainImage != null) {
			_mainImage.unload(textures);
			_mainImage = null;
		}
	}
}
