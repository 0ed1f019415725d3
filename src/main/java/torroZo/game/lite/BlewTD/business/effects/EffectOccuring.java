/*
 * The live, per-entity copy of an effect: it keeps the remaining duration and the trigger
 * countdown while the effect runs. EffectHandler preallocates these objects and reuses them,
 * handing out an inactive one. start() loads that object from an Effect template and activates it.
 * After that, update() is called with the elapsed time and reports trigger ticks.
 */
package torroZo.game.lite.BlewTD.business.effects;

public class EffectOccuring extends Effect{
	
	/**
	 * Counts down from _timeFull. update() subtracts the elapsed time, stop() sets it to 0 and
	 * reset() refills it.
	 */
	private int _fullTimeRemaining;

	private boolean _isApplied;
	
	private boolean _hasTrigger;
	/**
	 * Trigger countdown. When it reaches 0 or below it is reloaded by adding _timeTriggerFull,
	 * which keeps any overshoot.
	 */
	private int _timeTriggerRemaining;
	private int _timeTriggerFull;
	
	
	public void set_fullTimeRemaining(int _fullTimeRemaining) {
		this._fullTimeRemaining = _fullTimeRemaining;
	}

	public int get_fullTimeRemaining() {
		return _fullTimeRemaining;
	}

	
	public int get_timeTriggerRemaining() {
		return _timeTriggerRemaining;
	}
	
	public int get_timeTriggerFull() {
		return _timeTriggerFull;
	}
	
	

	public void set_isApplied(boolean _isApplied) {
		this._isApplied = _isApplied;
	}

	public boolean get_isApplied() {
		return _isApplied;
	}


	public boolean get_hasTrigger() {
		return _hasTrigger;
	}
	
	public EffectOccuring(){
		super();
		_isActive=false;
	}
	
	public EffectOccuring(EffectOccuring eo){
		super(eo);
		_isActive=eo.get_isActive();
		_fullTimeRemaining=eo.get_fullTimeRemaining();
		_timeTriggerRemaining=eo.get_timeTriggerRemaining();
		_timeTriggerFull=eo.get_timeTriggerFull();
		_isApplied=eo.get_isApplied();
		_hasTrigger=eo.get_hasTrigger();
	}
	
	public void copy(EffectOccuring eo) {
		super.copy(eo);
		_isActive=eo.get_isActive();
		_fullTimeRemaining=eo.get_fullTimeRemaining();
		_timeTriggerRemaining=eo.get_timeTriggerRemaining();
		_timeTriggerFull=eo.get_timeTriggerFull();
		_isApplied=eo.get_isApplied();
		_hasTrigger=eo.get_hasTrigger();
	}	
	
	/**
	 * The implicit super() call leaves the object inactive, with no label and no trigger.
	 */
	public EffectOccuring(int time, int type, int rate){
		_timeFull=time;
		_type=type;
		_rate=rate;
		_fullTimeRemaining=time;
		_isApplied=false;
		_hasTrigger=false;
	}
	

	/**
	 * Copies every base field except the label from the template, refills the duration, then
	 * activates the object.
	 */
	public void start(Effect effect){
		_timeFull=effect.get_timeFull();
		_type=effect.get_type();
		_rate=effect.get_rate();
		_fullTimeRemaining=_timeFull;
		_isApplied=false;
		_sourceLevel=effect.get_sourceLevel();
		_sourceType=effect.get_sourceType();
		_towerClassId=effect.get_towerClassId();
		
		// Example: a trigger of 500 sets both the countdown and the period to 500.
		if (effect.get_trigger()!=0) {
			_hasTrigger=true;
			_timeTriggerRemaining=effect.get_trigger();
			_timeTriggerFull=effect.get_trigger();
		} else {
			_hasTrigger=false;
		}
		_isActive=true;
	}
	
	/**
	 * Only the duration is refilled; the trigger countdown and the active flag are left as they
	 * are.
	 */
	public void reset(){
		_fullTimeRemaining=_timeFull;
	}
	
	public void stop(){
		_fullTimeRemaining=0;
	}
	

	
	/**
	 * Returns true only on a trigger tick. The duration runs down on every update, trigger ticks
	 * included.
	 */
	public boolean update(long effectsInterpolation) {
		if (_isActive) {
			if (_hasTrigger){
				// Example: with 100 remaining, a period of 500 and an elapsed time of 160, the
				// countdown becomes -60 and then 440, and the method returns true.
				_timeTriggerRemaining-=effectsInterpolation;
				if (_timeTriggerRemaining<=0){
					_timeTriggerRemaining+=_timeTriggerFull;
					// On a trigger tick the duration still drops, but the method returns before
					// the expiry check at 345, so expiry is only seen on a later non-trigger
					// update.
					_fullTimeRemaining-=effectsInterpolation;
					return true;
				}
			} 
			_fullTimeRemaining-=effectsInterpolation;
			// Example: with 100 remaining and an elapsed time of 160 the duration drops to -60,
			// and stop() clamps it to 0.
			if (_fullTimeRemaining<=0) {
				stop();
			}
			
		}
		return false;
	}
	
}
