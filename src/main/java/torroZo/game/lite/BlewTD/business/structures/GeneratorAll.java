/*
 * Loads one generator class for building and display. The constructor finds an integer array
 * resource whose name is "generator_" followed by the class id. It takes generate time, energy,
 * mana, price and upgrade class from indices 0, 1, 2, 3 and 6, then loads an idle image and
 * applies the price discount from the enhancements. The accessor overrides read and write the
 * inherited protected fields directly. Generator.build reads these values. This class keeps its
 * own rotation values, separate from those of any Generator built from it.
 */
package torroZo.game.lite.BlewTD.business.structures;

import android.content.res.Resources;
import android.graphics.BitmapFactory;

import torroZo.game.lite.BlewTD.R;
import torroZo.game.lite.BlewTD.business.Image.Image;
import torroZo.game.lite.BlewTD.business.gameSettings.EnhancementsHandler;
import torroZo.game.lite.BlewTD.graphics.Textures;

public class GeneratorAll extends GeneratorGraph
{
	/**
	 * These rotation values belong to the class definition and start at 0 and 100. They are
	 * separate from the rotation state of each placed Generator.
	 */
	private long _rotationInterpolation;
	private int _rotationDegree;
	private long _speed;
	private long _generateInterpolation;
	private Image _image;
	
	@Override
	public void set_price(int _price) {
		this._price = _price;
	}

	@Override
	public int get_price() {
		return _price;
	}

	@Override
	public void set_energy(int _energy) {
		this._energy = _energy;
	}

	@Override
	public int get_energy() {
		return _energy;
	}

	@Override
	public void set_mana(int _mana) {
		this._mana = _mana;
	}

	@Override
	public int get_mana() {
		return _mana;
	}

	@Override
	public void set_idClassUpgrade(int _idClassUpgrade) {
		this._idClassUpgrade = _idClassUpgrade;
	}

	@Override
	public int get_idClassUpgrade() {
		return _idClassUpgrade;
	}

	@Override
	public void set_generateTime(long _generateTime) {
		this._generateTime = _generateTime;
	}

	@Override
	public long get_generateTime() {
		return _generateTime;
	}
	
	public void set_generateInterpolation(long _generateInterpolation) {
		this._generateInterpolation = _generateInterpolation;
	}

	public long get_generateInterpolation() {
		return _generateInterpolation;
	}

	public Image get_image() {
		return _image;
	}
	public void set_image(Image _image) {
		this._image = _image;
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
	
	public GeneratorAll(Textures textures, Resources resources, int idClass, EnhancementsHandler enhancementsHandler)
	{
		_idClass = idClass;

		int[] aNum = null;
		
		try{
			// The resource id is found by field name through reflection. The name uses the raw
			// class id, while GeneratorBase passes the id through Utils.zero_encode.
			aNum = resources.getIntArray(R.array.class.getDeclaredField("generator_" + _idClass).getInt(null));}
		catch (Exception e){}

		_generateTime = aNum[0];

		_energy = aNum[1];
		
		_mana = aNum[2];

		_price = aNum[3];

		// Indices 4 and 5 are not read here, and neither are the required level and points at 7
		// and 8 that GeneratorBase reads.
		_idClassUpgrade = aNum[6];
		try{
			set_image(new Image(textures, BitmapFactory.decodeResource(resources,
				R.drawable.class.getDeclaredField("generator_idle_24x24_" + get_idClass()).getInt(null))));}
		catch (Exception e)
		{
			// The error drawable is used whenever the named image field cannot be found or read.
			set_image(new Image(textures, BitmapFactory.decodeResource(resources, R.drawable.error)));
		}
		

		_rotationDegree = 0;
		_rotationInterpolation = 0;
		_speed = 100;
		
		// This must run after _price is loaded, because the discount scales the loaded price.
		handleEnhancements(enhancementsHandler);
	}
	
	private void handleEnhancements(EnhancementsHandler enhancementsHandler) 
	{
		try
		{
		// Class ids 701 and 702 take the base-price decrease; all others take the upgrade-price
		// decrease. Multiplying before dividing truncates only once. Example: price 200 with a 10
		// decrease gives 90*200/100 = 180, and price 15 gives 1350/100 = 13. Any exception, such
		// as one from a null handler, is caught and leaves the price undiscounted.
		if ((_idClass == 701) || (_idClass == 702))
			_price = (100 - enhancementsHandler.get_towerBasePriceDecr()) * _price / 100;
		else
			_price = (100 - enhancementsHandler.get_towerUpgradePriceDecr()) * _price / 100;
		}catch (Exception e) {}
	}
	
    @Override
    public void unload(Textures textures)
    {
    	// This image is released first, then the superclass releases the main image. The null
    	// checks make repeated calls harmless.
    	if (_image != null)
    	{
    		_image.unload(textures);
    		_image = null;
    	}
    	super.unload(textures);
    }
}
