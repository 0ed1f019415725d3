package torroZo.game.lite.BlewTD.townBusiness.baseStructures;

import torroZo.game.lite.BlewTD.business.Image.Image;
import torroZo.game.lite.BlewTD.graphics.Textures;

/**
 * Adds the image and the player state flags used when the building is drawn and offered for
 * building.
 */
public abstract class BuildingGraph extends BuildingBase
{
	/**
	 * The main image of the building
	 */
	protected Image	_mainImage;

	public void set_mainImage(Image _mainImage)
	{
		this._mainImage = _mainImage;
	}
	
	public Image get_mainImage()
	{
		return _mainImage;
	}
	
	/**
	 * The maximum allowed by player level
	 */
	private int _maxAllowed;
	
	public int get_maxAllowed()
	{
		return _maxAllowed;
	}

	public void set_maxAllowed(int _maxAllowed)
	{
		this._maxAllowed = _maxAllowed;
	}

	/**
	 *	The amount built in the town map
	 */
	private int _amountBuilt;

	public int get_amountBuilt()
	{
		return _amountBuilt;
	}
 
	public void set_amountBuilt(int _amountBuilt)
	{
		this._amountBuilt = _amountBuilt;
	}
	
	/**
	 * A boolean to see if the user has enough alpha resources
	 */
	private boolean _hasEnoughAlpha;

	public boolean get_hasEnoughAlpha()
	{
		return _hasEnoughAlpha;
	}

	public void set_hasEnoughAlpha(boolean _hasEnoughAlpha)
	{
		this._hasEnoughAlpha = _hasEnoughAlpha;
	}
	
	/**
	 * A boolean to see if the user has enough bravo resources
	 */
	private boolean _hasEnoughBravo;

	public boolean get_hasEnoughBravo()
	{
		return _hasEnoughBravo;
	}

	public void set_hasEnoughBravo(boolean _hasEnoughBravo)
	{
		this._hasEnoughBravo = _hasEnoughBravo;
	}
	
	/**
	 * A boolean to see if the user has enough echo resources
	 */
	private boolean _hasEnoughEcho;

	public boolean get_hasEnoughEcho()
	{
		return _hasEnoughEcho;
	}

	public void set_hasEnoughEcho(boolean _hasEnoughEcho)
	{
		this._hasEnoughEcho = _hasEnoughEcho;
	}
	
	/**
	 * A boolean to see if the user has enough workers
	 */
	private boolean _hasEnoughWorkers;

	public boolean get_hasEnoughWorkers()
	{
		return _hasEnoughWorkers;
	}

	public void set_hasEnoughWorkers(boolean _hasEnoughWorkers)
	{
		this._hasEnoughWorkers = _hasEnoughWorkers;
	}
	
	/**
	 * This hides the protected _requiredLevel of BuildingBase; the accessors below read and write
	 * only this private copy.
	 */
	private int _requiredLevel;

	public int get_requiredLevel()
	{
		return _requiredLevel;
	}

	public void set_requiredLevel(int _requiredLevel)
	{
		this._requiredLevel = _requiredLevel;
	}

	/**
	 * Keeps track if the building is disabled or not
	 */
	protected boolean _isDisabled;

	public void set_isDisabled(boolean _isDisabled)
	{
		this._isDisabled = _isDisabled;
	}
	
	public boolean get_isDisabled()
	{
		return _isDisabled;
	}

	/**
	 * Unloads this building from memory
	 * 
	 * @param textures is the texture system
	 */
	public void unload(Textures textures)
	{
		// do we have a main image?
		if (_mainImage != null)
		{
			// The reference is cleared after unloading, so a second call does nothing.
			_mainImage.unload(textures);
			_mainImage = null;
		}
	}
}
