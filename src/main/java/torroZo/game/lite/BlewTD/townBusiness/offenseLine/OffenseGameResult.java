/*
 * Holds the outcome of one offense-line duel as a plain serializable record: result code, creature
 * counts, attack duration, experience gained by each side, lives taken, start time, defender id,
 * wave count and four resource amounts. It has no logic of its own. Values go in through the full
 * constructor or the setters and come back through the matching getters. Because it implements
 * Serializable, every field, including the Date, is written along with it to an object stream.
 */
package torroZo.game.lite.BlewTD.townBusiness.offenseLine;

import java.io.Serializable;
import java.util.Date;

public class OffenseGameResult implements Serializable
{
	/**
	 * Set explicitly so that the serialized form's version does not depend on the hash Java would
	 * otherwise compute from the class shape.
	 */
	private static final long serialVersionUID = 1L;
	
	private int _duelResult;
	private int _totalCreatureCount;
	private int _killedCreatureCount;
	/**
	 * A long, unlike the other counters; the shown code gives it no unit or range.
	 */
	private long _attackDuration;
	private int _attackerGainedXp;
	private int _defenderGainedXp;
	private int _attackerUsedDeltaResources;
	private int _livesTaken;
	/**
	 * The setter stores and the getter returns the same Date reference, so a caller that changes
	 * that Date also changes this record.
	 */
	private Date _startTime;
	private int _defenderId;
	/**
	 * The full constructor does not take the four resource amounts, so they stay 0 until their
	 * setters are called.
	 */
	private int _alphaResources;
	private int _bravoResources;
	private int _charlyResources;
	private int _deltaResources;
	private int _wavesCount;
	
	public void set_duelResult(int _duelResult) {
		this._duelResult = _duelResult;
	}
	public int get_duelResult() {
		return _duelResult;
	}
	public void set_killedCreatureCount(int _killedCreatureCount) {
		this._killedCreatureCount = _killedCreatureCount;
	}
	public int get_killedCreatureCount() {
		return _killedCreatureCount;
	}
	public void set_totalCreatureCount(int _totalCreatureCount) {
		this._totalCreatureCount = _totalCreatureCount;
	}
	public int get_totalCreatureCount() {
		return _totalCreatureCount;
	}
	public void set_attackDuration(long _attackDuration) {
		this._attackDuration = _attackDuration;
	}
	public long get_attackDuration() {
		return _attackDuration;
	}
	public void set_attackerGainedXp(int _attackerGainedXp) {
		this._attackerGainedXp = _attackerGainedXp;
	}
	public int get_attackerGainedXp() {
		return _attackerGainedXp;
	}
	public void set_defenderGainedXp(int _defenderGainedXp) {
		this._defenderGainedXp = _defenderGainedXp;
	}
	public int get_defenderGainedXp() {
		return _defenderGainedXp;
	}
	public void set_attackerUsedDeltaResources(int _attackerUsedDeltaResources) {
		this._attackerUsedDeltaResources = _attackerUsedDeltaResources;
	}
	public int get_attackerUsedDeltaResources() {
		return _attackerUsedDeltaResources;
	}
	public void set_livesTaken(int _livesTaken) {
		this._livesTaken = _livesTaken;
	}
	public int get_livesTaken() {
		return _livesTaken;
	}	
	public void set_startTime(Date _startTime) {
		this._startTime = _startTime;
	}	
	public Date get_startTime() {
		return _startTime;
	}	
	public void set_defenderId(int _defenderId) {
		this._defenderId = _defenderId;
	}
	public int get_defenderId() {
		return _defenderId;
	}
	public void set_alphaResources(int _alphaResources) {
		this._alphaResources = _alphaResources;
	}
	public int get_alphaResources() {
		return _alphaResources;
	}
	public void set_bravoResources(int _bravoResources) {
		this._bravoResources = _bravoResources;
	}
	public int get_bravoResources() {
		return _bravoResources;
	}
	public void set_charlyResources(int _charlyResources) {
		this._charlyResources = _charlyResources;
	}
	public int get_charlyResources() {
		return _charlyResources;
	}
	public void set_deltaResources(int _deltaResources) {
		this._deltaResources = _deltaResources;
	}
	public int get_deltaResources() {
		return _deltaResources;
	}
	public int get_wavesCount() {
		return _wavesCount;
	}
	public void set_wavesCount(int _wavesCount) {
		this._wavesCount = _wavesCount;
	}
	
	/**
	 * Leaves every numeric field at 0 and the start time null, to be filled through the setters.
	 */
	public OffenseGameResult(){}	
	/**
	 * Copies eleven values straight into fields without validation; for example,
	 * killedCreatureCount may exceed totalCreatureCount without any check.
	 */
	public OffenseGameResult(int duelResult, int totalCreatureCount,
			int killedCreatureCount, long attackDuration,
			int attackerGainedXp, int defenderGainedXp,
			int attackerUsedDeltaResources, int livesTaken,
			Date startTime, int defenderId, int wavesCount) {
		this._duelResult = duelResult;
		this._totalCreatureCount = totalCreatureCount;
		this._killedCreatureCount = killedCreatureCount;
		this._attackDuration = attackDuration;
		this._attackerGainedXp = attackerGainedXp;
		this._defenderGainedXp = defenderGainedXp;
		this._attackerUsedDeltaResources = attackerUsedDeltaResources;
		this._livesTaken = livesTaken;
		this._startTime = startTime;
		this._defenderId = defenderId;
		this._wavesCount = wavesCount;
	}
}
