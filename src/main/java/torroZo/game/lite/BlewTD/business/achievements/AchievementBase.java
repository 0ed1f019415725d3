/*
 * Holds one achievement's setup and progress: id, upgrade id, target value, counter, level and
 * acquired flag. The resource-based constructor reads the setup from an integer array resource
 * found by name through reflection and fills the fields through the setters.
 */
package torroZo.game.lite.BlewTD.business.achievements;

import android.content.res.Resources;

import java.lang.reflect.Field;

import torroZo.game.lite.BlewTD.R;
import torroZo.game.lite.BlewTD.Utils;

public class AchievementBase{
	protected int _idAchievement;
	protected int _idAchievementUpgrade;
	protected boolean _isAcquired;
	protected int _level;
	protected int _levelMax;
	protected int _value;
	protected int _valueCounter;
	
	public void set_level(int _level) {
		this._level = _level;
	}

	public int get_level() {
		return _level;
	}

	public void set_levelMax(int _levelMax) {
		this._levelMax = _levelMax;
	}
	public int get_levelMax() {
		return _levelMax;
	}
	/**
	 * Goes through setObjectiveValue, so the id must already be set; a rejected value is printed
	 * and _value keeps its previous content.
	 */
	public void set_value(int value) {
		try {
			setObjectiveValue(value, this._idAchievement);
		}
		catch(Exception e) {
			e.printStackTrace();
		}
	}
	public int get_value() {
		return _value;
	}
	public void set_valueCounter(int valueCounter) {
		this._valueCounter = valueCounter;
	}

	public int get_valueCounter() {
		return _valueCounter;
	}
	public void set_idAchievement(int _idAchievement) {
		this._idAchievement = _idAchievement;
	}
	public int get_idAchievement() {
		return _idAchievement;
	}
	public void set_idAchievementUpgrade(int _idAchievementUpgrade) {
		this._idAchievementUpgrade = _idAchievementUpgrade;
	}

	public int get_idAchievementUpgrade() {
		return _idAchievementUpgrade;
	}
	public void set_isAcquired(boolean isAcquired) {
		this._isAcquired = isAcquired;
	}

	public boolean get_isAcquired() {
		return _isAcquired;
	}	
	
	public AchievementBase()
	{		
		
	}

	public AchievementBase(int id, Resources resources)
	{ 
		int[] achSetup = null;
		try {
			Field tField = null;
			// The resource name is built from the id at run time, so each achievement needs an
			// array resource named this way; element 0 is the target value and element 1 the
			// upgrade id.
			tField = R.array.class.getDeclaredField("achievement_" + Utils.zero_encode(id));			
        	achSetup = resources.getIntArray(tField.getInt(null));
		}
		catch(Exception e){
		}
		
		// The id is set first because set_value rejects values while the id is still 0.
		set_idAchievement(id);
		set_value(achSetup[0]);
		set_idAchievementUpgrade(achSetup[1]);
		// Level is the hundreds part of the id: id 305 gives level 3.
		set_level(id/100);
		set_isAcquired(false);
	}
		
	/**
	 * Refuses an id of 0 and the value -1 by throwing instead of storing; any other value, 0
	 * included, is stored.
	 */
	private void setObjectiveValue(int fixValue, int id) throws Exception {
		if(id == 0)
			throw new Exception("achievement id must be set before value of achievement");
				
		if(fixValue == -1)
		{
			int level = id%100; 
			throw new Exception("no rules set for id: " + id);
		}
		_value = fixValue;
	}
	
}
