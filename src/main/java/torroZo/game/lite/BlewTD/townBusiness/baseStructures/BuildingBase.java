package torroZo.game.lite.BlewTD.townBusiness.baseStructures;

import java.util.HashMap;

/**
 * Holds the data of a building: ids, limits, upgrade prices, the upgrade countdown and its totals,
 * and the tile and parent it belongs to.
 */
public abstract class BuildingBase
{
	/**
	 * The database ID for this game at this level
	 */
	protected int							_dbId;

	/**
	 * The database ID for the reference to these attributes
	 */
	protected int							_dbRefId;

	/**
	 * The image ID of this building
	 */
	protected int							_imageId;

	/**
	 * The type ID of this building
	 */
	private int								_typeId;

	/**
	 * The building name
	 */
	private String							_buildingName;

	/**
	 * Max allowed in main base
	 */
	private int								_maxAllowedInMainBase;

	/**
	 * Max allowed in secondary base
	 */
	private int								_maxAllowedInSecondaryBase;

	/**
	 * Maps A level required to the amount of buildings allowed to build
	 */
	protected HashMap<Integer, Integer>		_requiredLevelForAmount	= new HashMap<Integer, Integer>();

	/**
	 * The alpha price to upgrade the unit
	 */
	protected int							_alphaPriceToUpgrade;

	
	/**
	 * The bravo price to upgrade the unit
	 */
	protected int							_bravoPriceToUpgrade;

	
	/**
	 * The charly price to upgrade the unit
	 */
	protected int							_charlyPriceToUpgrade;
	
	
	/**
	 * The delta price to upgrade the unit
	 */
	protected int							_deltaPriceToUpgrade;

	
	
	/**
	 * The echo price to upgrade the unit
	 */
	protected int							_echoPriceToUpgrade;

	
	
	/**
	 * The foxtrot price to upgrade the unit
	 */
	protected int							_foxtrotPriceToUpgrade;
	
	/**
	 * The workers needed to upgrade the unit
	 */
	protected int							_workersToUpgrade;

	/**
	 * How much XP do we get when upgrading a building?
	 */
	protected int							_xpReward;

	/**
	 * The level of the building
	 */
	protected int							_level;

	/**
	 * The player level required to build or upgrade this building
	 */
	protected int							_requiredLevel;

	/**
	 * Indicates if the building is currently upgrading or not
	 */
	protected boolean						_isUpgrading;

	/**
	 * How many days until this building is upgraded?
	 */
	protected int							_remainingDaysToUpgrade;

	/**
	 * How many hours until this building is upgraded?
	 */
	protected int							_remainingHoursToUpgrade;

	/**
	 * How many minutes until this building is upgraded?
	 */
	protected int							_remainingMinutesToUpgrade;

	/**
	 * How many seconds until this building is upgraded?
	 */
	protected int							_remainingSecondsToUpgrade;

	/**
	 * How many total days until this building is upgraded?
	 */
	protected int							_totalDaysToUpgrade;

	/**
	 * How many total hours until this building is upgraded?
	 */
	protected int							_totalHoursToUpgrade;

	/**
	 * How many total minutes until this building is upgraded?
	 */
	protected int							_totalMinutesToUpgrade;

	/**
	 * How many total seconds until this building is upgraded?
	 */
	protected int							_totalSecondsToUpgrade;

	/**
	 * Used to determine the index of the array of buildings
	 */
	protected int							_tileNumber;

	/**
	 * The ID of the parent building
	 */
	protected int							_parentId;

	public void set_dbId(int _dbId)
	{
		this._dbId = _dbId;
	}

	public int get_dbId()
	{
		return _dbId;
	}

	public void set_dbRefId(int _dbRefId)
	{
		this._dbRefId = _dbRefId;
	}

	public int get_dbRefId()
	{
		return _dbRefId;
	}

	public void set_imageId(int _imageId)
	{
		this._imageId = _imageId;
	}

	public int get_imageId()
	{
		return _imageId;
	}

	public void set_typeId(int _typeId)
	{
		this._typeId = _typeId;
	}

	public int get_typeId()
	{
		return _typeId;
	}

	public void set_buildingName(String _buildingName)
	{
		this._buildingName = _buildingName;
	}

	public String get_buildingName()
	{
		return _buildingName;
	}

	public void set_maxAllowedInMainBase(int _maxAllowedInMainBase)
	{
		this._maxAllowedInMainBase = _maxAllowedInMainBase;
	}

	public int get_maxAllowedInMainBase()
	{
		return _maxAllowedInMainBase;
	}

	public void set_maxAllowedInSecondaryBase(int _maxAllowedInSecondaryBase)
	{
		this._maxAllowedInSecondaryBase = _maxAllowedInSecondaryBase;
	}

	public int get_maxAllowedInSecondaryBase()
	{
		return _maxAllowedInSecondaryBase;
	}

	public void set_alphaPriceToUpgrade(int _alphaPriceToUpgrade)
	{
		this._alphaPriceToUpgrade = _alphaPriceToUpgrade;
	}

	public int get_alphaPriceToUpgrade()
	{
		return _alphaPriceToUpgrade;
	}

	public void set_bravoPriceToUpgrade(int _bravoPriceToUpgrade)
	{
		this._bravoPriceToUpgrade = _bravoPriceToUpgrade;
	}

	public int get_bravoPriceToUpgrade()
	{
		return _bravoPriceToUpgrade;
	}

	public void set_charlyPriceToUpgrade(int _charlyPriceToUpgrade)
	{
		this._charlyPriceToUpgrade = _charlyPriceToUpgrade;
	}

	public int get_charlyPriceToUpgrade()
	{
		return _charlyPriceToUpgrade;
	}

	public void set_deltaPriceToUpgrade(int _deltaPriceToUpgrade)
	{
		this._deltaPriceToUpgrade = _deltaPriceToUpgrade;
	}

	public int get_deltaPriceToUpgrade()
	{
		return _deltaPriceToUpgrade;
	}

	public void set_echoPriceToUpgrade(int _echoPriceToUpgrade)
	{
		this._echoPriceToUpgrade = _echoPriceToUpgrade;
	}

	public int get_echoPriceToUpgrade()
	{
		return _echoPriceToUpgrade;
	}

	public void set_foxtrotPriceToUpgrade(int _foxtrotPriceToUpgrade)
	{
		this._foxtrotPriceToUpgrade = _foxtrotPriceToUpgrade;
	}

	public int get_foxtrotPriceToUpgrade()
	{
		return _foxtrotPriceToUpgrade;
	}
	
	public int get_workersToUpgrade()
	{
		return _workersToUpgrade;
	}

	public void set_workersToUpgrade(int _workersToUpgrade)
	{
		this._workersToUpgrade = _workersToUpgrade;
	}
	
	public void set_level(int _level)
	{
		this._level = _level;
	}

	public int get_level()
	{
		return _level;
	}

	/**
	 * BuildingGraph declares its own private _requiredLevel and overrides these accessors, so
	 * calls on a building use that field, not this one.
	 */
	public void set_requiredLevel(int _requiredLevel)
	{
		this._requiredLevel = _requiredLevel;
	}

	public int get_requiredLevel()
	{
		return _requiredLevel;
	}

	public void set_isUpgrading(boolean _isUpgrading)
	{
		this._isUpgrading = _isUpgrading;
	}

	public boolean get_isUpgrading()
	{
		return _isUpgrading;
	}

	public void set_remainingDaysToUpgrade(int _remainingDaysToUpgrade)
	{
		this._remainingDaysToUpgrade = _remainingDaysToUpgrade;
	}

	public int get_remainingDaysToUpgrade()
	{
		return _remainingDaysToUpgrade;
	}

	public void set_remainingHoursToUpgrade(int _remainingHoursToUpgrade)
	{
		this._remainingHoursToUpgrade = _remainingHoursToUpgrade;
	}

	public int get_remainingHoursToUpgrade()
	{
		return _remainingHoursToUpgrade;
	}

	public void set_remainingMinutesToUpgrade(int _remainingMinutesToUpgrade)
	{
		this._remainingMinutesToUpgrade = _remainingMinutesToUpgrade;
	}

	public int get_remainingMinutesToUpgrade()
	{
		return _remainingMinutesToUpgrade;
	}

	public void set_remainingSecondsToUpgrade(int _remainingSecondsToUpgrade)
	{
		this._remainingSecondsToUpgrade = _remainingSecondsToUpgrade;
	}

	public int get_remainingSecondsToUpgrade()
	{
		return _remainingSecondsToUpgrade;
	}

	public void set_totalDaysToUpgrade(int _totalDaysToUpgrade)
	{
		this._totalDaysToUpgrade = _totalDaysToUpgrade;
	}

	public int get_totalDaysToUpgrade()
	{
		return _totalDaysToUpgrade;
	}

	public void set_totalHoursToUpgrade(int _totalHoursToUpgrade)
	{
		this._totalHoursToUpgrade = _totalHoursToUpgrade;
	}

	public int get_totalHoursToUpgrade()
	{
		return _totalHoursToUpgrade;
	}

	public void set_totalMinutesToUpgrade(int _totalMinutesToUpgrade)
	{
		this._totalMinutesToUpgrade = _totalMinutesToUpgrade;
	}

	public int get_totalMinutesToUpgrade()
	{
		return _totalMinutesToUpgrade;
	}

	public void set_totalSecondsToUpgrade(int _totalSecondsToUpgrade)
	{
		this._totalSecondsToUpgrade = _totalSecondsToUpgrade;
	}

	public int get_totalSecondsToUpgrade()
	{
		return _totalSecondsToUpgrade;
	}

	public void set_tileNumber(int _tileNumber)
	{
		this._tileNumber = _tileNumber;
	}

	public int get_tileNumber()
	{
		return _tileNumber;
	}

	public void set_parentId(int _parentId)
	{
		this._parentId = _parentId;
	}

	public int get_parentId()
	{
		return _parentId;
	}

	public int get_xpReward()
	{
		return _xpReward;
	}

	public void set_xpReward(int _xpReward)
	{
		this._xpReward = _xpReward;
	}

	/**
	 * Returns the level required for each amount
	 * 
	 * @return the map of amounts to required levels
	 */
	public HashMap<Integer, Integer> get_requiredLevelForAmount()
	{
		// The stored map itself is returned, so changes by the caller change this building's
		// entry.
		return _requiredLevelForAmount;
	}

	/**
	 * Sets the level required for each amount
	 * 
	 * @param _requiredLevelForAmount the map of amounts to required levels
	 */
	public void set_requiredLevelForAmount(HashMap<Integer, Integer> _requiredLevelForAmount)
	{
		// This keeps a reference to the caller's map, not a copy, so later changes by the caller
		// show up here.
		this._requiredLevelForAmount = _requiredLevelForAmount;
	}
}
