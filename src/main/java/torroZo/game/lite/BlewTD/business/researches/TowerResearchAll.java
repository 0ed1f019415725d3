/*
 * Builds one tower research entry from an integer array resource named after the tower id. It
 * copies range, speed, damage, required level, four prices and upgrade time, then turns each
 * non-zero effect slot into an Effect appended to the effect list. Name and description come from
 * string resources keyed on the full tower id, falling back to "Error". Towers have a single
 * level, so any acquired count of one or more marks the entry as maxed.
 */
package torroZo.game.lite.BlewTD.business.researches;

import android.content.Context;

import torroZo.game.lite.BlewTD.Constants;
import torroZo.game.lite.BlewTD.R;
import torroZo.game.lite.BlewTD.TownConstants;
import torroZo.game.lite.BlewTD.Utils;
import torroZo.game.lite.BlewTD.business.Image.Image;
import torroZo.game.lite.BlewTD.business.effects.Effect;
import torroZo.game.lite.BlewTD.main.TechConstants;

import java.util.ArrayList;

public class TowerResearchAll extends StructureResearchAll
{
	private int _range;
	private int _speed;
	private int _damage;
	private int _inGamePrice;
	/**
	 * Starts empty so the constructor can append effects; set_effects replaces it with the given
	 * list.
	 */
	private ArrayList<Effect> _effects = new ArrayList<Effect>();
	
	public int get_range() {
		return _range;
	}

	public void set_range(int _range) {
		this._range = _range;
	}

	public void set_speed(int _speed) {
		this._speed = _speed;
	}

	public int get_speed() {
		return _speed;
	}

	public void set_damage(int _damage) {
		this._damage = _damage;
	}

	public int get_damage() {
		return _damage;
	}
	
	public void set_inGamePrice(int _inGamePrice) {
		this._inGamePrice = _inGamePrice;
	}

	public int get_inGamePrice() {
		return _inGamePrice;
	}	
	
	public void set_effects(ArrayList<Effect> _effects) {
		this._effects = _effects;
	}

	public ArrayList<Effect> get_effects() {
		return _effects;
	}
	
	public TowerResearchAll()
	{
		
	}
	
	public TowerResearchAll(int towerId, Context context, String towerCode, int maxAcquiredTowers)
	{
		this.set_dbClientId(towerId);
		
		int[] array = null;
		
		try { // get attributes...
			array = context.getResources().getIntArray(R.array.class.getDeclaredField("tower_" + Utils.zero_encode(towerId)).getInt(null));
		} catch (Exception e) {}
		
		// Array layout: 0 range, 1 speed, 4 damage, 10 required level, 24 to 27 prices, and 28 to
		// 31 upgrade seconds, minutes, hours and days; slots 8 to 21 hold the effect values read
		// below.
		this.set_range(array[0]);
		this.set_speed(array[1]);
		this.set_damage(array[4]);
		this.set_typeId(TownConstants.RESEARCH_TYPE_TOWERS);
		this.set_requiredLevel(array[10]);
		this.set_alphaPriceToResearch(array[24]);
		this.set_bravoPriceToResearch(array[25]);
		this.set_charlyPriceToResearch(array[26]);
		this.set_deltaPriceToResearch(array[27]);
		this.set_totalSecondsToUpgrade(array[28]);
		this.set_totalMinutesToUpgrade(array[29]);
		this.set_totalHoursToUpgrade(array[30]);
		this.set_totalDaysToUpgrade(array[31]);
		this.set_code(towerCode);
		this.set_maxAcquiredLevel(maxAcquiredTowers);
		this.set_isMaxLevelAcquired(maxAcquiredTowers >= 1);
		
		// Each effect is added only when its gating slot is non-zero. Slow is gated on slot 8 but
		// passes slot 9 first. Stun and poison pass their gating slot first. Critical and splash
		// use the constructor that takes the effect id first.
		if (array[8] != 0)
		{
			Effect effect = new Effect(array[9], Constants.TOWER_EFFECT_SINGLE_SLOW_ID, array[8], "SLOW", Constants.SOURCE_EFFECT_TOWER, 1, towerId);
			get_effects().add(effect);
		}
		
		if (array[13] != 0)
		{
			Effect effect = new Effect(array[13], Constants.TOWER_EFFECT_SINGLE_STUN_ID, array[14], "STUN", Constants.SOURCE_EFFECT_TOWER, 1, towerId);
			get_effects().add(effect);
		}
		
		if (array[15] != 0)
		{
			Effect effect = new Effect(array[15], Constants.TOWER_EFFECT_SINGLE_POISON_ID, array[16], "POISON", array[17], Constants.SOURCE_EFFECT_TOWER, 1, towerId);
			get_effects().add(effect);
		}
		
		if (array[18] != 0)
		{
			Effect effect = new Effect(Constants.TOWER_EFFECT_SINGLE_CRITICAL_ID, array[18], "CRIT", array[19], Constants.SOURCE_EFFECT_TOWER, 1, towerId);
			get_effects().add(effect);
		}
		
		if (array[20] != 0)
		{
			Effect effect = new Effect(Constants.TOWER_EFFECT_SINGLE_SPLASH_ID, array[20], "SPLASH", array[21], Constants.SOURCE_EFFECT_TOWER, 1, towerId);
			get_effects().add(effect);
		}
		
		try
		{
			this.set_name(context.getString(R.string.class.getDeclaredField("tower_name_" + Utils.zero_encode(this.get_dbClientId())).getInt(null)));
			this.set_description(context.getString(R.string.class.getDeclaredField("tower_desc_" + Utils.zero_encode(this.get_dbClientId())).getInt(null)));
		}	
		catch (Exception e)
		{
			this.set_name("Error");
			this.set_description("Error");
		}
		
		// Fixed at one level; unlike skills, no parent chain is walked.
		this.set_maxLevel(1);
		this._mainImage = new Image(TechConstants.RESOURCEHOLDER_TOWERRESEARCHIMAGES, towerId);
	}
}
