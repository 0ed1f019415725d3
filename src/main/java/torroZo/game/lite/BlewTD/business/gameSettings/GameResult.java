/*
 * Holds the outcome of one finished game: whether it was won, the kill count, the time, the mode,
 * the level id, and the experience, points and five resources gained. Every field is set and read
 * through plain accessors with no checks or derived values. The class is Serializable, so a whole
 * result can be written out or passed on as one object.
 */
package torroZo.game.lite.BlewTD.business.gameSettings;

import java.io.Serializable;

public class GameResult implements Serializable {
	/**
	 * Fixed serialization version; keeping it lets instances serialized earlier be read back after
	 * compatible field changes, while changing it makes them fail to deserialize.
	 */
	private static final long	serialVersionUID	= 1L;
	/**
	 * All fields start at false or zero, so a result that is never filled in reads as an
	 * unsuccessful game with nothing gained.
	 */
	private boolean				_isSuccess;
	private int					_killCount;
	/**
	 * No unit or range is applied here; the value is stored exactly as the caller passes it.
	 */
	private int					_time;
	private boolean				_isStoryMode;
	/**
	 * Only an identifier value; nothing here checks it against _isStoryMode.
	 */
	private int					_levelId;
	private int					_gainedXp;
	/**
	 * The gained fields follow the five reward resources plus blew points that GameSettings
	 * carries, but nothing in this class links them; each one is an independent value set on its
	 * own.
	 */
	private int					_gainedBlewPoints;
	private int					_gainedAlphaResource;
	private int					_gainedBravoResource;
	private int					_gainedCharlyResource;
	private int					_gainedDeltaResource;
	private int					_gainedEchoResource;

	// -------------------------------------------------------------------------------
	public void set_isSuccess(boolean isSuccess) {
		_isSuccess = isSuccess;
	}

	// -------------------------------------------------------------------------------
	public boolean get_isSuccess() {
		return _isSuccess;
	}

	// -------------------------------------------------------------------------------
	public void set_killCount(int killCount) {
		// As with every setter here, any int, including a negative one, is stored unchanged.
		_killCount = killCount;
	}

	// -------------------------------------------------------------------------------
	public int get_killCount() {
		return _killCount;
	}

	// -------------------------------------------------------------------------------
	public void set_time(int time) {
		_time = time;
	}

	// -------------------------------------------------------------------------------
	public int get_time() {
		return _time;
	}

	// -------------------------------------------------------------------------------
	public void set_isStoryMode(boolean isStoryMode) {
		_isStoryMode = isStoryMode;
	}

	// -------------------------------------------------------------------------------
	public boolean get_isStoryMode() {
		return _isStoryMode;
	}

	// -------------------------------------------------------------------------------
	public void set_levelId(int levelId) {
		_levelId = levelId;
	}

	// -------------------------------------------------------------------------------
	public int get_levelId() {
		return _levelId;
	}

	// -------------------------------------------------------------------------------
	public void set_gainedXp(int gainedXp) {
		_gainedXp = gainedXp;
	}

	// -------------------------------------------------------------------------------
	public int get_gainedXp() {
		return _gainedXp;
	}

	// -------------------------------------------------------------------------------
	public int get_gainedBlewPoints() {
		return _gainedBlewPoints;
	}

	// -------------------------------------------------------------------------------
	public void set_gainedBlewPoints(int gainedBlewPoints) {
		_gainedBlewPoints = gainedBlewPoints;
	}

	// -------------------------------------------------------------------------------
	public int get_gainedAlphaResource() {
		return _gainedAlphaResource;
	}

	// -------------------------------------------------------------------------------
	public void set_gainedAlphaResource(int gainedAlphaResource) {
		_gainedAlphaResource = gainedAlphaResource;
	}

	// -------------------------------------------------------------------------------
	public int get_gainedBravoResource() {
		return _gainedBravoResource;
	}

	// -------------------------------------------------------------------------------
	public void set_gainedBravoResource(int gainedBravoResource) {
		_gainedBravoResource = gainedBravoResource;
	}

	// -------------------------------------------------------------------------------
	public int get_gainedCharlyResource() {
		return _gainedCharlyResource;
	}

	// -------------------------------------------------------------------------------
	public void set_gainedCharlyResource(int gainedCharlyResource) {
		_gainedCharlyResource = gainedCharlyResource;
	}

	// -------------------------------------------------------------------------------
	public int get_gainedDeltaResource() {
		return _gainedDeltaResource;
	}

	// -------------------------------------------------------------------------------
	public void set_gainedDeltaResource(int gainedDeltaResource) {
		_gainedDeltaResource = gainedDeltaResource;
	}

	// -------------------------------------------------------------------------------
	public int get_gainedEchoResource() {
		return _gainedEchoResource;
	}

	// -------------------------------------------------------------------------------
	public void set_gainedEchoResource(int gainedEchoResource) {
		_gainedEchoResource = gainedEchoResource;
	}

}
