/*
 * Holds the data for one generator class: id, price, energy, mana, generate time, upgrade class,
 * unlock requirements and an acquired flag. The resource constructor reads array "generator_" plus
 * the zero-encoded id, using indices 0, 1, 2, 3, 6, 7 and 8. Fields are protected so subclasses
 * can fill them directly.
 */
package torroZo.game.lite.BlewTD.business.structures;

import android.content.res.Resources;

import torroZo.game.lite.BlewTD.R;
import torroZo.game.lite.BlewTD.Utils;

public class GeneratorBase
{
	protected int _idClass;
	protected int _price;
	protected int _energy;
	protected int _mana;
	protected long _generateTime;
	protected int _idClassUpgrade;
	protected int _requiredPoints;
	protected int _requiredLevel;
	protected boolean _isAcquired;
	
	public void set_price(int _price) {
		this._price = _price;
	}
	public int get_price() {
		return _price;
	}
	public void set_energy(int _energy) {
		this._energy = _energy;
	}
	public int get_energy() {
		return _energy;
	}
	public void set_mana(int _mana) {
		this._mana = _mana;
	}
	public int get_mana() {
		return _mana;
	}
	public void set_generateTime(long _generateTime) {
		this._generateTime = _generateTime;
	}
	public long get_generateTime() {
		return _generateTime;
	}
	public void set_idClassUpgrade(int _idClassUpgrade) {
		this._idClassUpgrade = _idClassUpgrade;
	}
	public int get_idClassUpgrade() {
		return _idClassUpgrade;
	}
	public void set_idClass(int _idClass) {
		this._idClass = _idClass;
	}
	public int get_idClass() {
		return _idClass;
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
	 * All values stay zero or false here. GeneratorGraph's constructors call this one, and so does
	 * GeneratorAll's through GeneratorGraph.
	 */
	public GeneratorBase() {}
	
	public GeneratorBase(Resources resources, int idClass)
	{
		set_idClass(idClass);

		int[] aNum = null;
		try{
			// The reflection lookup's exceptions are caught here without any handling.
			aNum = resources.getIntArray(R.array.class.getDeclaredField("generator_" + Utils.zero_encode(idClass)).getInt(null));}
		catch (Exception e){}

		set_generateTime(aNum[0]);

		set_energy(aNum[1]);
		
		set_mana(aNum[2]);

		set_price(aNum[3]);

		// Indices 4 and 5 are skipped; index 6 is the upgrade class id.
		set_idClassUpgrade(aNum[6]);
		
		set_requiredLevel(aNum[7]);
		
		set_requiredPoints(aNum[8]);
		
		// Every loaded class starts unacquired, whatever the resource holds.
		set_isAcquired(false);
	}
}
