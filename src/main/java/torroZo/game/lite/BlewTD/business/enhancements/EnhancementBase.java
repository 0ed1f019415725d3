/*
 * An enhancement record built on ResearchBase: its id, value, upgrade id, required level, required
 * points, level and acquired flag. The constructor that takes an id reads an integer-array
 * resource found by reflection on R.array, using the name "enhancement_" plus
 * Utils.zero_encode(id). From that array it takes four entries in a fixed order. The level comes
 * from the id, and the enhancement always starts out not acquired.
 */
package torroZo.game.lite.BlewTD.business.enhancements;

import android.content.res.Resources;

import torroZo.game.lite.BlewTD.R;
import torroZo.game.lite.BlewTD.Utils;
import torroZo.game.lite.BlewTD.business.researches.ResearchBase;

public class EnhancementBase extends ResearchBase {
	

	protected int _idEnhancement;
	protected int _idEnhancementUpgrade;
	protected int _value;
	protected int _requiredLevel;
	protected int _requiredPoints;
	protected int _level;
	protected boolean _isAcquired;
	public void set_level(int _level) {
		this._level = _level;
	}
	public int get_level() {
		return _level;
	}
	
	public void set_value(int _value) {
		this._value = _value;
	}
	public int get_value() {
		return _value;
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
	public void set_idEnhancement(int _idEnhancement) {
		this._idEnhancement = _idEnhancement;
	}
	public int get_idEnhancement() {
		return _idEnhancement;
	}
	public void set_idEnhancementUpgrade(int _idEnhancementUpgrade) {
		this._idEnhancementUpgrade = _idEnhancementUpgrade;
	}
	public int get_idEnhancementUpgrade() {
		return _idEnhancementUpgrade;
	}
	public void set_isAcquired(boolean _isAcquired) {
		this._isAcquired = _isAcquired;
	}
	public boolean get_isAcquired() {
		return _isAcquired;
	}
	
	/**
	 * Leaves every field at its default: zero for the ints and false for the acquired flag.
	 */
	public EnhancementBase(){
		
	}
	

	public EnhancementBase(int id,Resources resources){
		int[] res=null;
		try{
			// Reflection turns the built name into a resource id. Any exception here is caught and
			// ignored, so res stays null.
			res = resources.getIntArray(R.array.class.getDeclaredField("enhancement_"+Utils.zero_encode(id)).getInt(null));
		} catch(Exception e){
			
		}
		set_idEnhancement(id);
		// Array layout: index 0 is the value, 1 the upgrade id, 2 the required level and 3 the
		// required points.
		set_value(res[0]);
		set_idEnhancementUpgrade(res[1]);
		set_requiredLevel(res[2]);
		set_requiredPoints(res[3]);
		// Integer division gives the level, for example id 205 gives level 2.
		set_level(id/100);
		set_isAcquired(false);
	}
}
