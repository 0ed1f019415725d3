/*
 * LevelBase is a Serializable record of one level's progress: its id, success flag, best kill
 * count, best time, try count and map id. The id constructor resets the progress counters. The
 * copy constructor and copy() move all six fields through the getters. Serialized objects only
 * load back while serialVersionUID stays 5.
 */
package torroZo.game.lite.BlewTD.business.levels;

import java.io.Serializable;

public class LevelBase implements Serializable
{
	private static final long serialVersionUID = 5L;

	protected int							_idLevel;
	protected boolean						_isSuccess;
	protected int							_bestKillCount;
	protected int							_bestTime;
	protected int							_tries;
	protected int							_idMap;

	public void set_idLevel(int idLevel) { _idLevel = idLevel; }
	public int get_idLevel() { return _idLevel; }

	public void set_isSuccess(boolean isSuccess) { _isSuccess = isSuccess; }
	public boolean get_isSuccess() { return _isSuccess; }

	public void set_bestKillCount(int bestKillCount) { _bestKillCount = bestKillCount; }
	public int get_bestKillCount() { return _bestKillCount; }

	public void set_bestTime(int bestTime) { _bestTime = bestTime; }
	public int get_bestTime() { return _bestTime; }

	public void set_tries(int tries) { _tries = tries; }
	public int get_tries() { return _tries; }

	public void set_idMap(int idMap) { _idMap = idMap; }
	public int get_idMap() { return _idMap; }

	/**
	 * default constructor
	 */
	public LevelBase() { }

	/**
	 * constructor
	 * @param idLevel level id
	 */
	public LevelBase(int idLevel)
	{
		// _idMap is not set here, so it stays 0 until a subclass or set_idMap assigns it; Level
		// fills it from its resource array.
		_idLevel = idLevel;
		_isSuccess = false;
		_bestKillCount = 0;
		_bestTime = 0;
		_tries = 0;
	}

    public LevelBase(LevelBase ls)
    {
    	_idLevel = ls.get_idLevel();
    	_isSuccess = ls.get_isSuccess();
        _bestKillCount = ls.get_bestKillCount();
        _bestTime = ls.get_bestTime();
        _tries = ls.get_tries();
        _idMap = ls.get_idMap();
    }

    /**
     * Overwrites this object's six fields in place, so existing references see the new values.
     * Fields added by subclasses, such as Level's location, are left unchanged.
     */
    public void copy(LevelBase ls)
    {
    	_idLevel = ls.get_idLevel();
    	_isSuccess = ls.get_isSuccess();
        _bestKillCount = ls.get_bestKillCount();
        _bestTime = ls.get_bestTime();
        _tries = ls.get_tries();
        _idMap = ls.get_idMap();
    }
}
