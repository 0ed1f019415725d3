/*
 * Holds one placed generator built from a GeneratorAll class definition. build copies the class
 * values, records the position and switches the generator on; sell switches it off and unload
 * drops the position. While active, update counts elapsed time toward one generation cycle and
 * draw counts time toward fixed rotation steps. Both update and draw do nothing while inactive.
 * After a cycle completes, the success flag stays raised until set_isSuccess(false) is called from
 * outside, and only then can the next cycle complete.
 */
package torroZo.game.lite.BlewTD.business.structures;

import torroZo.game.lite.BlewTD.Constants;
import torroZo.game.lite.BlewTD.world.elements.Location;

public class Generator
{
	private Location _location;
	private boolean _isActive;
	private long _rotationInterpolation;
	private int _rotationDegree;
	private long _speed;
	private int _price;
	private int _totalPrice;
	private int _level;
	private int _energy;
	private int _mana;
	private int _id;
	private int _idClassUpgrade;
	private long _generateTime;
	private long _generateInterpolation;
	/**
	 * update raises this when a cycle completes and never clears it, so it must be reset through
	 * set_isSuccess before another cycle can finish.
	 */
	private boolean _isSuccess = false;
	private boolean _isSelected;
	
	public void set_location(Location _location) {
		this._location = _location;
	}
	public Location get_location() {
		return _location;
	}
	public void set_rotationInterpolation(long _rotationInterpolation) {
		this._rotationInterpolation = _rotationInterpolation;
	}
	public long get_rotationInterpolation() {
		return _rotationInterpolation;
	}
	public void set_rotationDegree(int _rotationDegree) {
		this._rotationDegree = _rotationDegree;
	}
	public int get_rotationDegree() {
		return _rotationDegree;
	}
	public void set_speed(long _speed) {
		this._speed = _speed;
	}
	public long get_speed() {
		return _speed;
	}
	public void set_price(int _price) {
		this._price = _price;
	}
	public int get_price() {
		return _price;
	}
	public void set_level(int _level) {
		this._level = _level;
	}
	public int get_level() {
		return _level;
	}
	public void set_totalPrice(int _totalPrice) {
		this._totalPrice = _totalPrice;
	}
	public int get_totalPrice() {
		return _totalPrice;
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
	public void set_id(int _id) {
		this._id = _id;
	}
	public int get_id() {
		return _id;
	}
	public void set_idClassUpgrade(int _idClassUpgrade) {
		this._idClassUpgrade = _idClassUpgrade;
	}
	public int get_idClassUpgrade() {
		return _idClassUpgrade;
	}
	public void set_generateTime(long _generateTime) {
		this._generateTime = _generateTime;
	}
	public long get_generateTime() {
		return _generateTime;
	}
	public long get_generateInterpolation() {
		return _generateInterpolation;
	}
	public void set_isSuccess(boolean _isSuccess) {
		this._isSuccess = _isSuccess;
	}
	public boolean get_isSuccess() {
		return _isSuccess;
	}
	public boolean get_isSelected() {
		return _isSelected;
	}
	public void set_isSelected(boolean _isSelected) {
		this._isSelected = _isSelected;
	}
	public boolean get_isActive()
	{
		return _isActive;
	}

	public Generator()
	{
		_isActive = false;
	}
	
	public void copy(Generator generator)
	{
		// copy writes into this generator's existing Location, so a generator that has no location
		// keeps none, even if the source has one.
		if (_location != null)
		{
			_location.copy(generator.get_location());
		}
		_rotationInterpolation = generator.get_rotationInterpolation();
		_rotationDegree = generator.get_rotationDegree();
		_speed = generator.get_speed();
		_price = generator.get_price();
		_totalPrice = generator.get_totalPrice();
		_level = generator.get_level();
		_energy = generator.get_energy();
		_mana = generator.get_mana();
		_id = generator.get_id();
		_idClassUpgrade = generator.get_idClassUpgrade();
		_generateTime = generator.get_generateTime();
		// No setter exists for _generateInterpolation, so copy and update are the only ways it
		// changes.
		_generateInterpolation = generator.get_generateInterpolation();
		_isSuccess = generator.get_isSuccess();
		_isSelected = generator.get_isSelected();
		_isActive = generator.get_isActive();
	}
	
	public void update(long deltaTimeMs)
	{
		if (_isActive)
		{
			// Time keeps accumulating while _isSuccess is still true, so clearing the flag late
			// can let the next cycle finish on the very next update.
			_generateInterpolation += deltaTimeMs;
			if (!_isSuccess)
			{
				if (_generateInterpolation >= _generateTime)
				{
					_isSuccess = true;
					// Subtracting keeps the overshoot instead of dropping it. Example: with
					// generateTime 5000 and an accumulated 5300, success is raised and 300 carries
					// into the next cycle.
					_generateInterpolation -= _generateTime;
				}
			}
		}
	}
	
	public void draw(long deltaTimeMs)
	{
		if (_isActive)
		{
			_rotationInterpolation += deltaTimeMs;
			// At most one rotation step happens per call. Example: with _speed 100 and an
			// accumulated 130, the angle advances once and 30 carries over.
			if ((_speed - _rotationInterpolation) <= 0)
			{
				_rotationDegree += Constants.GENERATOR_ROTATE_TICK;
				_rotationInterpolation -= _speed;
			}
		}
	}

	public void build(GeneratorAll generatorAll, int left, int top, int price, int level)
	{
		_location = new Location();
		_location.set_left(left);
		_location.set_top(top);

		// The stored level is one above the level passed in.
		_level = level+1;
		_id = generatorAll.get_idClass();
		_generateTime = generatorAll.get_generateTime();
		_energy = generatorAll.get_energy();
		_mana = generatorAll.get_mana();
		_price = generatorAll.get_price();
		// The total adds this class's price to the price passed in, so it carries the spend
		// already made on the generator.
		_totalPrice = _price + price;
		_idClassUpgrade = generatorAll.get_idClassUpgrade();
		
        _rotationDegree = 0;
        _rotationInterpolation = 0;
        // These rotation values match the ones set in the GeneratorAll constructor.
        _speed = 100;
        
		_isActive = true;
	}

	public void sell() 
	{
		// Selling only clears the active flag. All other values stay, and copy carries them along.
		_isActive = false;
	}
	
	public void unload()
	{
		// Unload leaves every value except the location untouched.
		if (_location != null)
		{
			_location = null;
		}
	}
}
