/*
 * Holds one tower type's stats and its list of effects, loaded from an integer-array resource
 * chosen by class ID. The resource constructor finds the array by reflection on R.array and copies
 * fixed positions into range, speed, price, damage, upgrade class, required level and required
 * points. It then adds one Effect for each effect group whose checked slot is nonzero. TowerGraph
 * copies these values and reuses the same effects list, and unload drops that list.
 */
package torroZo.game.lite.BlewTD.business.structures;

import android.content.res.Resources;

import torroZo.game.lite.BlewTD.Constants;
import torroZo.game.lite.BlewTD.R;
import torroZo.game.lite.BlewTD.Utils;
import torroZo.game.lite.BlewTD.business.effects.Effect;
import torroZo.game.lite.BlewTD.business.effects.EffectHandler;
import torroZo.game.lite.BlewTD.graphics.Textures;

import java.util.ArrayList;

public class TowerBase extends EffectHandler {

	/**
	 * Number of blank Effect entries the no-argument constructor puts into _effects; the resource
	 * constructor does not use it.
	 */
	private final static int MAX_EFFECTS = 15;

	// This value will be class ID of tower
	protected int _classId;

	protected boolean _isAcquired;
	protected int _requiredPoints;
	protected int _requiredLevel;
	protected int _range;
	protected int _speed;
	protected int _damage;
	protected int _price;
	protected int _idClassUpgrade;
	/**
	 * Starts empty and is filled by the constructors; after unload it is null, so get_effects
	 * returns null from then on.
	 */
	protected ArrayList<Effect> _effects = new ArrayList<Effect>();


	public void set_range(int _range) {
		this._range = _range;
	}
	public int get_range() {
		return _range;
	}
	public void set_speed(int _speed) {
		this._speed = _speed;
	}
	public int get_speed() {
		return _speed;
	}
	public void set_price(int _price) {
		this._price = _price;
	}
	public int get_price() {
		return _price;
	}
	public void set_damage(int _damage) {
		this._damage = _damage;
	}
	public int get_damage() {
		return _damage;
	}
	public void set_idClassUpgrade(int _idClassUpgrade) {
		this._idClassUpgrade = _idClassUpgrade;
	}
	public int get_idClassUpgrade() {
		return _idClassUpgrade;
	}
	public void set_effects(ArrayList<Effect> _effects) {
		this._effects = _effects;
	}
	public ArrayList<Effect> get_effects() {
		return _effects;
	}
	public void set_classId(int _classId) {
		this._classId = _classId;
	}
	public int get_classId() {
		return _classId;
	}
	public void set_requiredPoints(int _requiredPoints) {
		this._requiredPoints = _requiredPoints;
	}
	public int get_requiredPoints() {
		return _requiredPoints;
	}
	public void set_requiredLevel(int _requiredLevel) {
		this._requiredLevel = _requiredLevel;
	}
	public int get_requiredLevel() {
		return _requiredLevel;
	}
	public void set_isAcquired(boolean _isAcquired) {
		this._isAcquired = _isAcquired;
	}
	public boolean get_isAcquired() {
		return _isAcquired;
	}

	/**
	 * A subclass constructor that names no TowerBase constructor runs this one, so its list starts
	 * with these 15 blank entries.
	 */
	public TowerBase() {
		for(int i=0;i<MAX_EFFECTS;i++) {
			_effects.add(new Effect());
		}
	}

	public TowerBase(Resources res_objs, int classId) {

		this.set_classId(classId);

		int res_id = 0;
		Class res_class = R.array.class;
		java.lang.reflect.Field field = null;
		int[] towerArray = null;
		try {
			// The field name is "tower_" plus Utils.zero_encode(classId), and its static int
			// value, read with getInt(null), is the array resource id. Any exception in this block
			// is caught and ignored, which leaves towerArray null.
			field = res_class.getDeclaredField("tower_"+ Utils.zero_encode(classId));
			res_id = field.getInt(null);
			towerArray = res_objs.getIntArray(res_id);
		} catch (Exception e) {
		}

		// Creating tower object
		this.set_range(towerArray[0]);
		// Array positions used here: 0 range, 1 speed, 3 price, 4 damage, 7 upgrade class, 10
		// required level, 11 required points. A newly built tower always starts not acquired.
		this.set_speed(towerArray[1]);
		this.set_price(towerArray[3]);
		this.set_damage(towerArray[4]);
		this.set_idClassUpgrade(towerArray[7]);
		this.set_requiredLevel(towerArray[10]);
		this.set_requiredPoints(towerArray[11]);
		this.set_isAcquired(false);

		// Each effect is added only when its checked slot is nonzero. Slow checks slot 8 but
		// passes slot 9 first and slot 8 third, while stun (13, 14) and poison (15, 16, 17) pass
		// their checked slot first.
		if (towerArray[8] != 0) {
			Effect slow = new Effect(towerArray[9], Constants.TOWER_EFFECT_SINGLE_SLOW_ID, towerArray[8], "SLOW", Constants.SOURCE_EFFECT_TOWER, 1, this.get_classId());
			this._effects.add(slow);
			}
			if (towerArray[13] != 0) {
			Effect stun = new Effect(towerArray[13], Constants.TOWER_EFFECT_SINGLE_STUN_ID, towerArray[14], "STUN", Constants.SOURCE_EFFECT_TOWER, 1, this.get_classId());
			this._effects.add(stun);
			}
			if (towerArray[15] != 0) {
			Effect poison = new Effect(towerArray[15], Constants.TOWER_EFFECT_SINGLE_POISON_ID, towerArray[16], "POISON", towerArray[17], Constants.SOURCE_EFFECT_TOWER, 1, this.get_classId());
			this._effects.add(poison);
			}
			// Critical and splash use the Effect overload without a leading value: the checked
			// slot (18 or 20) goes after the effect ID, and the next slot (19 or 21) goes after
			// the name.
			if (towerArray[18] != 0) {
			Effect crt = new Effect(Constants.TOWER_EFFECT_SINGLE_CRITICAL_ID, towerArray[18], "CRIT", towerArray[19], Constants.SOURCE_EFFECT_TOWER, 1, this.get_classId());
			this._effects.add(crt);
			}
			if (towerArray[20] != 0) {
			Effect splash = new Effect(Constants.TOWER_EFFECT_SINGLE_SPLASH_ID, towerArray[20], "SPLASH", towerArray[21], Constants.SOURCE_EFFECT_TOWER, 1, this.get_classId());
			this._effects.add(splash);
			}
			
		}
	
	/**
	 * Nulls each slot before dropping the list. TowerGraph shares this list with the TowerBase it
	 * copied, so the slots are cleared for both objects.
	 */
	public void unload(Textures textures) {
		if (this._effects != null) {
			for (int i = 0; i < this._effects.size(); i++) {
				this._effects.set(i, null);
			}
			this._effects = null;
		}
	}
	
}
