/*
 * A plain data record for one kind of effect: its full duration, type, rate, label, trigger period
 * and source details (type, level, tower class id), plus an active flag. The no-argument
 * constructor leaves it inactive, and every constructor that takes values marks it active. The
 * copy constructor and copy() carry over all nine fields, including the active flag.
 * EffectOccuring extends this class and uses an Effect as a template when it starts.
 */
package torroZo.game.lite.BlewTD.business.effects;

public class Effect {
	/**
	 * False after the no-argument constructor and true after each constructor that takes values.
	 * EffectHandler.getNextAvailableEffect hands out the first pooled occurrence whose flag is
	 * false.
	 */
	protected boolean _isActive;
	protected int _timeFull;
	protected int _type;
	protected int _rate;
	protected String _label;
	protected int _sourceType;
	protected int _sourceLevel;
	protected int _towerClassId;
	/**
	 * Period between trigger ticks. EffectOccuring.start treats zero as "no trigger" and any other
	 * value as the period to count down.
	 */
	protected int _trigger;
	

	public void set_timeFull(int _timeFull) {
		this._timeFull = _timeFull;
	}

	public int get_timeFull() {
		return _timeFull;
	}

	public void set_type(int _type) {
		this._type = _type;
	}

	public int get_type() {
		return _type;
	}

	public void set_rate(int _rate) {
		this._rate = _rate;
	}

	public int get_rate() {
		return _rate;
	}

	public void set_label(String _label) {
		this._label = _label;
	}

	public String get_label() {
		return _label;
	}

	


	public void set_trigger(int _trigger) {
		this._trigger = _trigger;
	}

	public int get_trigger() {
		return _trigger;
	}

	public void set_towerClassId(int _towerClassId) {
		this._towerClassId = _towerClassId;
	}

	public int get_towerClassId() {
		return _towerClassId;
	}

	public void set_sourceLevel(int _sourceLevel) {
		this._sourceLevel = _sourceLevel;
	}

	public int get_sourceLevel() {
		return _sourceLevel;
	}

	public void set_sourceType(int _sourceType) {
		this._sourceType = _sourceType;
	}

	public int get_sourceType() {
		return _sourceType;
	}
	public boolean get_isActive() {
		return _isActive;
	}

	public void set_isActive(boolean isActive) {
		this._isActive = isActive;
	}
	public Effect(){
		_isActive=false;
	}
	
	/**
	 * Builds a new object with all nine fields copied from effect. The label reference is shared,
	 * not duplicated.
	 */
	public Effect(Effect effect) {
		_timeFull=effect.get_timeFull();
		_type=effect.get_type();
		_rate=effect.get_rate();
		_label=effect.get_label();
		_trigger=effect.get_trigger();
		_towerClassId=effect.get_towerClassId();
		_sourceLevel=effect.get_sourceLevel();
		_sourceType=effect.get_sourceType();
		_isActive=effect.get_isActive();
	}
	
	/**
	 * Overwrites every field of this existing object with effect's values, so anything already
	 * holding this object sees the new values.
	 */
	public void copy(Effect effect) {
		_timeFull=effect.get_timeFull();
		_type=effect.get_type();
		_rate=effect.get_rate();
		_label=effect.get_label();
		_trigger=effect.get_trigger();
		_towerClassId=effect.get_towerClassId();
		_sourceLevel=effect.get_sourceLevel();
		_sourceType=effect.get_sourceType();
		_isActive=effect.get_isActive();
	}
	
	public Effect(int time, int type, int rate, String label,int sourcetype,int sourcelevel,int towerClassId)
	{
		_timeFull=time;
		_type=type;
		_rate=rate;
		_label=label;
		_sourceType=sourcetype;
		_sourceLevel=sourcelevel;
		_towerClassId=towerClassId;
		_isActive=true;
	}
	
	/**
	 * Rate, trigger and source fields stay at the int default 0, so starting an EffectOccuring
	 * from this gives it no trigger ticks.
	 */
	public Effect(int time, int type, String label)
	{
		_timeFull=time;
		_type=type;
		_label=label;
		_isActive=true;
	}
	
	public Effect(int time, int type, int rate, String label, int trigger,int sourcetype, int sourcelevel,int towerClassId) {
		_timeFull=time;
		_type=type;
		_rate=rate;
		_label=label;
		_trigger=trigger;
		_sourceType=sourcetype;
		_sourceLevel=sourcelevel;
		_towerClassId=towerClassId;
		_isActive=true;
	}
	
	/**
	 * No duration is given, so _timeFull stays 0 and an occurrence started from this begins with
	 * no remaining duration.
	 */
	public Effect(int type, int rate, String label, int trigger,int sourcetype, int sourcelevel,int towerClassId) {
		_type=type;
		_rate=rate;
		_label=label;
		_trigger=trigger;
		_sourceType=sourcetype;
		_sourceLevel=sourcelevel;
		_towerClassId=towerClassId;
		_isActive=true;
	}
}
