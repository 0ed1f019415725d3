/*
 * Holds one duel opponent's state: identity, defense line, enhancement handler, current and base
 * lives, five resource counts and a start time, all exposed through plain getters and setters. The
 * constructor starts both life counts at the hero base value and creates a fresh enhancements
 * handler. applyEnhancements later recomputes both life counts from whichever handler is set at
 * that moment. So a handler assigned through set_enhancementsHandler must be in place before that
 * call, and lives set earlier are replaced.
 */
package torroZo.game.lite.BlewTD.townBusiness.pvp;

import torroZo.game.lite.BlewTD.Constants;
import torroZo.game.lite.BlewTD.business.gameSettings.EnhancementsHandler;
import torroZo.game.lite.BlewTD.townBusiness.bases.DefenseLine;

import java.util.Date;

/**
 * This class represents a duel opponent
 */
public class DuelOpponent {

	private int _id;
    private String _pseudo;
    private DefenseLine _defenseLine;
    private EnhancementsHandler _enhancementsHandler;
    private int _lives;
    private int _baseLives;
	private int _resourceAlpha;
	private int _resourceBravo;
	private int _resourceCharly;
	private int _resourceDelta;
	private int _resourceEcho;
    private Date _startTime;

    /**
     * The id and the five resources stay at 0, and the pseudo and defense line stay null, until
     * their setters run. The start time holds this fixed Date value until set_startTime replaces
     * it.
     */
    public DuelOpponent() {
        this._enhancementsHandler = new EnhancementsHandler();
        this._lives = Constants.HERO_LIVES_BASE;
        this._baseLives = this._lives;
        this._startTime = new Date(1900,1,1,1,1);
    }

    public void set_id(int _id) {
        this._id = _id;
    }

    public int get_id() {
        return _id;
    }

    public void set_pseudo(String _pseudo) {
        this._pseudo = _pseudo;
    }

    public String get_pseudo() {
        return _pseudo;
    }

    public void set_defenseLine(DefenseLine _defenseLine) {
        this._defenseLine = _defenseLine;
    }

    public DefenseLine get_defenseLine() {
        return _defenseLine;
    }

    public void set_enhancementsHandler(EnhancementsHandler _enhancementsHandler) {
        this._enhancementsHandler = _enhancementsHandler;
    }

    public EnhancementsHandler get_enhancementsHandler() {
        return _enhancementsHandler;
    }

    public void set_startTime(Date _startTime) {
        this._startTime = _startTime;
    }

    public Date get_startTime() {
        return _startTime;
    }

    public void set_lives(int _lives) {
        this._lives = _lives;
    }

    public int get_lives() {
        return _lives;
    }

    public void set_baseLives(int _baseLives) {
        this._baseLives = _baseLives;
    }

    public int get_baseLives() {
        return _baseLives;
    }

	public void set_resourceAlpha(int _resourceAlpha) {
		this._resourceAlpha = _resourceAlpha;
	}

	public int get_resourceAlpha() {
		return _resourceAlpha;
	}
	
	public void set_resourceBravo(int _resourceBravo) {
		this._resourceBravo = _resourceBravo;
	}

	public int get_resourceBravo() {
		return _resourceBravo;
	}
	
	public void set_resourceCharly(int _resourceCharly) {
		this._resourceCharly = _resourceCharly;
	}

	public int get_resourceCharly() {
		return _resourceCharly;
	}
	
	public void set_resourceDelta(int _resourceDelta) {
		this._resourceDelta = _resourceDelta;
	}

	public int get_resourceDelta() {
		return _resourceDelta;
	}
	
	public int get_resourceEcho() {
		return _resourceEcho;
	}

	public void set_resourceEcho(int _resourceEcho) {
		this._resourceEcho = _resourceEcho;
	}

	/**
	 * Overwrites both lives and base lives, so any earlier set_lives or set_baseLives value is
	 * lost. For example, with a hero base of 20 and a handler increment of 5, both become 25. The
	 * handler is read directly, so it must not be null when this runs.
	 */
	public void applyEnhancements() {
        this._lives = this._enhancementsHandler.get_baseLifeIncr() + Constants.HERO_LIVES_BASE;
        this._baseLives = this._lives;
    }

}
