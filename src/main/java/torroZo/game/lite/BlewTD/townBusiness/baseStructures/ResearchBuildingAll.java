package torroZo.game.lite.BlewTD.townBusiness.baseStructures;

/**
 * A building that can run a research, with its own countdown apart from the upgrade countdown.
 */
public class ResearchBuildingAll extends BuildingAll
{
	/**
	 * The server database ID of this research building
	 */
	private int		_researchDbId;

	/**
	 * The client database ID of this research building
	 */
	private int		_researchClientId;

	/**
	 * Is this research building working
	 */
	private boolean	_isResearching;

	/**
	 * How many days until this building is finished?
	 */
	private int		_remainingDaysToResearch;

	/**
	 * How many hours until this building is finished?
	 */
	private int		_remainingHoursToResearch;

	/**
	 * How many minutes until this building is finished?
	 */
	private int		_remainingMinutesToResearch;

	/**
	 * How many seconds until this building is finished?
	 */
	private int		_remainingSecondsToResearch;

	/**
	 * How many total days until this building is finished?
	 */
	private int		_totalDaysToResearch;

	/**
	 * How many total hours until this building is finished?
	 */
	private int		_totalHoursToResearch;

	/**
	 * How many total minutes until this building is finished?
	 */
	private int		_totalMinutesToResearch;

	/**
	 * How many total seconds until this building is finished?
	 */
	private int		_totalSecondsToResearch;
	
	/**
	 * The ID of the research type
	 */
	private int _researchTypeId;
	
	/**
	 * How much XP do we get from a research?
	 */
	private int	_xpRewardFromResearch;
	
	public void set_researchDbId(int _researchDbId)
	{
		this._researchDbId = _researchDbId;
	}

	public int get_researchDbId()
	{
		return _researchDbId;
	}

	public void set_isResearching(boolean _isResearching)
	{
		this._isResearching = _isResearching;
	}

	public boolean get_isResearching()
	{
		return _isResearching;
	}

	public void set_remainingDaysToResearch(int _remainingDaysToResearch)
	{
		this._remainingDaysToResearch = _remainingDaysToResearch;
	}

	public int get_remainingDaysToResearch()
	{
		return _remainingDaysToResearch;
	}

	public void set_remainingHoursToResearch(int _remainingHoursToResearch)
	{
		this._remainingHoursToResearch = _remainingHoursToResearch;
	}

	public int get_remainingHoursToResearch()
	{
		return _remainingHoursToResearch;
	}

	public void set_remainingMinutesToResearch(int _remainingMinutesToResearch)
	{
		this._remainingMinutesToResearch = _remainingMinutesToResearch;
	}

	public int get_remainingMinutesToResearch()
	{
		return _remainingMinutesToResearch;
	}

	public void set_remainingSecondsToResearch(int _remainingSecondsToResearch)
	{
		this._remainingSecondsToResearch = _remainingSecondsToResearch;
	}

	public int get_remainingSecondsToResearch()
	{
		return _remainingSecondsToResearch;
	}

	public void set_totalDaysToResearch(int _totalDaysToResearch)
	{
		this._totalDaysToResearch = _totalDaysToResearch;
	}

	public int get_totalDaysToResearch()
	{
		return _totalDaysToResearch;
	}

	public void set_totalHoursToResearch(int _totalHoursToResearch)
	{
		this._totalHoursToResearch = _totalHoursToResearch;
	}

	public int get_totalHoursToResearch()
	{
		return _totalHoursToResearch;
	}

	public void set_totalMinutesToResearch(int _totalMinutesToResearch)
	{
		this._totalMinutesToResearch = _totalMinutesToResearch;
	}

	public int get_totalMinutesToResearch()
	{
		return _totalMinutesToResearch;
	}

	public void set_totalSecondsToResearch(int _totalSecondsToResearch)
	{
		this._totalSecondsToResearch = _totalSecondsToResearch;
	}

	public int get_totalSecondsToResearch()
	{
		return _totalSecondsToResearch;
	}

	/**
	 * XP reward from research
	 * 
	 * @return the XP reward
	 */
	public int get_xpRewardFromResearch()
	{
		return _xpRewardFromResearch;
	}

	/**
	 * Sets the reward from research
	 * 
	 * @param _xpRewardFromResearch the XP reward
	 */
	public void set_xpRewardFromResearch(int _xpRewardFromResearch)
	{
		this._xpRewardFromResearch = _xpRewardFromResearch;
	}

	/**
	 * Gets the current research client id
	 * 
	 * @return the research client id
	 */
	public int get_researchClientId()
	{
		return _researchClientId;
	}

	/**
	 * Sets the current research client id
	 * 
	 * @param _researchClientId the research client id
	 */
	public void set_researchClientId(int _researchClientId)
	{
		this._researchClientId = _researchClientId;
	}

	/**
	 * The ID of the research type
	 * @return the research type id
	 */
	public int get_researchTypeId()
	{
		return _researchTypeId;
	}

	/**
	 * The ID of the research type
	 * @param _researchTypeId the research type id
	 */
	public void set_researchTypeId(int _researchTypeId)
	{
		this._researchTypeId = _researchTypeId;
	}

	/**
	 * Updates a research building after some delta time
	 */
	public void update(long deltaTimeMs)
	{
		// call upstream update
		super.update(deltaTimeMs);
	}

	/**
	 * Update the research status
	 * 
	 * @param deltaTimeMs is the delta time
	 * @return true once the remaining research time has run out
	 */
	public boolean updateResearchTime(long deltaTimeMs)
	{
		// Same borrowing countdown as BuildingAll.updateUpgradeTime, applied to the research time
		// fields.
		boolean finished = false;

		// make sure we are researching
		if (_isResearching == true)
		{
			// find out how many seconds have gone by
			int secondsToRemoveFromResearch = (int)(deltaTimeMs / 1000);

			// is it greater than 0?
			if (secondsToRemoveFromResearch > 0)
			{
				// subtract seconds from building
				_remainingSecondsToResearch -= secondsToRemoveFromResearch;

				// did we go under 0 seconds?
				if (_remainingSecondsToResearch < 0)
				{
					// we did, therefore subtract minutes
					_remainingMinutesToResearch--;

					// set seconds to 59
					_remainingSecondsToResearch = 59;

					// check minutes to see if they have gone under 0
					if (_remainingMinutesToResearch < 0)
					{
						// we did, so subtract hours
						_remainingHoursToResearch--;

						// set minutes to 59
						_remainingMinutesToResearch = 59;

						// check hours to see if they have gone under 0
						if (_remainingHoursToResearch < 0)
						{
							// we did, so subtract days
							_remainingDaysToResearch--;

							// set hours to 23
							_remainingHoursToResearch = 23;

							// check days to see if they have gone under 0
							if (_remainingDaysToResearch < 0)
							{
								// finished becomes true only after days drop below zero;
								// _isResearching is left unchanged here.
								finished = true;
							}
						}
					}
				}
			}
		}

		return finished;
	}
}
