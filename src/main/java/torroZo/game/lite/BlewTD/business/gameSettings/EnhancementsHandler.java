/*
 * Holds twenty integer bonuses for towers, spells and the core, all zero until set. Each field has
 * a plain setter and getter that store or return the int unchanged, with no range check. There are
 * two ways to duplicate an instance. The copy constructor builds a new independent object, and
 * copy() overwrites an existing one in place. Both read every field through the source's getters,
 * so the two must list the same fields.
 */
package torroZo.game.lite.BlewTD.business.gameSettings;

import java.io.Serializable;

public class EnhancementsHandler implements Serializable {
	/**
	 * Standard Java serialization compares this value when reading saved instances; changing it
	 * makes previously written data fail to load with an InvalidClassException.
	 */
	private static final long serialVersionUID = 6L;

	/* TOWER'S POISON DAMAGE INCREASE */
	private int _poisonDmgIncr;

	/* TOWER'S DAMAGE INCREASE (for all towers) */
	private int _dmgIncr;

	/* TOWER'S SPEED INCREASE (for all towers) */
	private int _speedIncr;

	/* TOWER'S BASE ATTACK POINTS INCREASE */
	private int _baseAttackPointsIncr;

	/* SPELL'S WAIT TIME DECREASE (next spellcast is faster) */
	private int _skillWaitTimeDecr;

	/* SPELL'S MANA DECREASE (less mana needed) */
	private int _skillManaDecr;

	/* SPELL'S POWER INCREASE (more power for spell) */
	private int _skillPowerIncr;

	/* SPELL'S DURATION INCREASE */
	private int _skillDurationIncr;

	/* BASE LIFE INCREASE (for core) */
	private int _baseLifeIncr;

	/* BASE ENERGY INCREASE (for core) */
	private int _baseEnergyIncr;

	/* BASE MANA INCREASE (for core) */
	private int _baseManaIncr;

	/************************************************/

	/* TOWER'S SPLASH DAMAGE INCREASE */
	private int _splashDmgIncr;

	/* TOWER'S SLOW EFFECT INCREASE */
	private int _slowEffectIncr;

	/* TOWER'S CRITICAL RATE INCREASE */
	private int _critRateIncr;

	/* TOWER'S CRITICAL DAMAGE INCREASE */
	private int _critDmgIncr;

	/* TOWER'S TICK POISON TIME INCREASE */
	private int _poisonTimeIncr;

	/* TOWER'S BASE PRICE DECREASE */
	private int _towerBasePriceDecr;

	/* TOWER'S UPGRADE PRICE DECREASE */
	private int _towerUpgradePriceDecr;

	/************************************************/

	/* BASE MAX ENERGY INCREASE */
	private int _maxEnergyIncr;

	/* BASE MAX MANA INCREASE */
	private int _maxManaIncr;

	/* getters setters */

	public void set_splashDmgIncr(int splashDmgIncr) {
		// Setters accept any int, including zero and negatives, and keep it verbatim; this class
		// applies no scaling or clamping to any bonus.
		_splashDmgIncr = splashDmgIncr;
	}

	public int get_splashDmgIncr() {
		// Getters return the stored int directly, so reading has no side effects and can be
		// repeated any number of times.
		return _splashDmgIncr;
	}

	public void set_slowEffectIncr(int slowEffectIncr) {
		_slowEffectIncr = slowEffectIncr;
	}

	public int get_slowEffectIncr() {
		return _slowEffectIncr;
	}

	public void set_critRateIncr(int critRateIncr) {
		_critRateIncr = critRateIncr;
	}

	public int get_critRateIncr() {
		return _critRateIncr;
	}

	public void set_critDmgIncr(int critDmgIncr) {
		_critDmgIncr = critDmgIncr;
	}

	public int get_critDmgIncr() {
		return _critDmgIncr;
	}

	public void set_poisonDmgIncr(int poisonDmgIncr) {
		_poisonDmgIncr = poisonDmgIncr;
	}

	public int get_poisonDmgIncr() {
		return _poisonDmgIncr;
	}

	public void set_poisonTimeIncr(int poisonTimeIncr) {
		// Tick time is a separate value from poison damage; setting one leaves the other
		// unchanged.
		_poisonTimeIncr = poisonTimeIncr;
	}

	public int get_poisonTimeIncr() {
		return _poisonTimeIncr;
	}

	public void set_dmgIncr(int dmgIncr) {
		_dmgIncr = dmgIncr;
	}

	public int get_dmgIncr() {
		return _dmgIncr;
	}

	public void set_speedIncr(int speedIncr) {
		_speedIncr = speedIncr;
	}

	public int get_speedIncr() {
		return _speedIncr;
	}

	public void set_towerBasePriceDecr(int towerBasePriceDecr) {
		// Price decreases are stored like the increases, as a plain int; the class itself does not
		// subtract them from anything.
		_towerBasePriceDecr = towerBasePriceDecr;
	}

	public int get_towerBasePriceDecr() {
		return _towerBasePriceDecr;
	}

	public void set_towerUpgradePriceDecr(int towerUpgradePriceDecr) {
		_towerUpgradePriceDecr = towerUpgradePriceDecr;
	}

	public int get_towerUpgradePriceDecr() {
		return _towerUpgradePriceDecr;
	}

	public void set_skillWaitTimeDecr(int skillWaitTimeDecr) {
		_skillWaitTimeDecr = skillWaitTimeDecr;
	}

	public int get_skillWaitTimeDecr() {
		return _skillWaitTimeDecr;
	}

	public void set_skillManaDecr(int skillManaDecr) {
		_skillManaDecr = skillManaDecr;
	}

	public int get_skillManaDecr() {
		return _skillManaDecr;
	}

	public void set_skillPowerIncr(int skillPowerIncr) {
		_skillPowerIncr = skillPowerIncr;
	}

	public int get_skillPowerIncr() {
		return _skillPowerIncr;
	}

	public void set_skillDurationIncr(int skillDurationIncr) {
		_skillDurationIncr = skillDurationIncr;
	}

	public int get_skillDurationIncr() {
		return _skillDurationIncr;
	}

	public void set_baseLifeIncr(int baseLifeIncr) {
		_baseLifeIncr = baseLifeIncr;
	}

	public int get_baseLifeIncr() {
		return _baseLifeIncr;
	}

	public void set_baseEnergyIncr(int baseEnergyIncr) {
		_baseEnergyIncr = baseEnergyIncr;
	}

	public int get_baseEnergyIncr() {
		return _baseEnergyIncr;
	}

	public void set_baseManaIncr(int baseManaIncr) {
		_baseManaIncr = baseManaIncr;
	}

	public int get_baseManaIncr() {
		return _baseManaIncr;
	}

	public void set_maxEnergyIncr(int maxEnergyIncr) {
		// Max energy and max mana bonuses are kept apart from the base energy and base mana
		// bonuses and are copied separately.
		_maxEnergyIncr = maxEnergyIncr;
	}

	public int get_maxEnergyIncr() {
		return _maxEnergyIncr;
	}

	public void set_maxManaIncr(int maxManaIncr) {
		_maxManaIncr = maxManaIncr;
	}

	public int get_maxManaIncr() {
		return _maxManaIncr;
	}

	public void set_baseAttackPointsIncr(int baseAttackPointsIncr) {
		_baseAttackPointsIncr = baseAttackPointsIncr;
	}

	public int get_baseAttackPointsIncr() {
		return _baseAttackPointsIncr;
	}

	/**
	 * Leaves every bonus at the int default of zero.
	 */
	public EnhancementsHandler() {

	}

	/**
	 * Passing null throws a NullPointerException at the first getter call; since all fields are
	 * primitives, the result shares no state with the source.
	 */
	public EnhancementsHandler(EnhancementsHandler enhancementsHandler) {
		// Assignment order has no effect because no field depends on another.
		_splashDmgIncr = enhancementsHandler.get_splashDmgIncr();
		_slowEffectIncr = enhancementsHandler.get_slowEffectIncr();
		_critRateIncr = enhancementsHandler.get_critRateIncr();
		_critDmgIncr = enhancementsHandler.get_critDmgIncr();
		_poisonDmgIncr = enhancementsHandler.get_poisonDmgIncr();
		_dmgIncr = enhancementsHandler.get_dmgIncr();
		_speedIncr = enhancementsHandler.get_speedIncr();
		_towerBasePriceDecr = enhancementsHandler.get_towerBasePriceDecr();
		_towerUpgradePriceDecr = enhancementsHandler.get_towerUpgradePriceDecr();
		_poisonTimeIncr = enhancementsHandler.get_poisonTimeIncr();
		_skillWaitTimeDecr = enhancementsHandler.get_skillWaitTimeDecr();
		_skillManaDecr = enhancementsHandler.get_skillManaDecr();
		_skillPowerIncr = enhancementsHandler.get_skillPowerIncr();
		_skillDurationIncr = enhancementsHandler.get_skillDurationIncr();
		_baseLifeIncr = enhancementsHandler.get_baseLifeIncr();
		_baseEnergyIncr = enhancementsHandler.get_baseEnergyIncr();
		_baseManaIncr = enhancementsHandler.get_baseManaIncr();
		_maxEnergyIncr = enhancementsHandler.get_maxEnergyIncr();
		_maxManaIncr = enhancementsHandler.get_maxManaIncr();
		// A field added to the class must also be added here and in copy(), or copies would leave
		// it at zero or at its old value.
		_baseAttackPointsIncr = enhancementsHandler.get_baseAttackPointsIncr();
	}

	/**
	 * Unlike the constructor, this keeps the current object, so anything already holding a
	 * reference to it sees the new values.
	 */
	public void copy(EnhancementsHandler enhancementsHandler) {
		// Passing this object itself is harmless, since each field is just reassigned its own
		// value.
		_splashDmgIncr = enhancementsHandler.get_splashDmgIncr();
		_slowEffectIncr = enhancementsHandler.get_slowEffectIncr();
		_critRateIncr = enhancementsHandler.get_critRateIncr();
		_critDmgIncr = enhancementsHandler.get_critDmgIncr();
		_poisonDmgIncr = enhancementsHandler.get_poisonDmgIncr();
		_dmgIncr = enhancementsHandler.get_dmgIncr();
		_speedIncr = enhancementsHandler.get_speedIncr();
		_towerBasePriceDecr = enhancementsHandler.get_towerBasePriceDecr();
		_towerUpgradePriceDecr = enhancementsHandler.get_towerUpgradePriceDecr();
		_poisonTimeIncr = enhancementsHandler.get_poisonTimeIncr();
		_skillWaitTimeDecr = enhancementsHandler.get_skillWaitTimeDecr();
		_skillManaDecr = enhancementsHandler.get_skillManaDecr();
		_skillPowerIncr = enhancementsHandler.get_skillPowerIncr();
		_skillDurationIncr = enhancementsHandler.get_skillDurationIncr();
		_baseLifeIncr = enhancementsHandler.get_baseLifeIncr();
		_baseEnergyIncr = enhancementsHandler.get_baseEnergyIncr();
		_baseManaIncr = enhancementsHandler.get_baseManaIncr();
		_maxEnergyIncr = enhancementsHandler.get_maxEnergyIncr();
		_maxManaIncr = enhancementsHandler.get_maxManaIncr();
		// After the last assignment the two objects match field for field, yet later changes to
		// either do not reach the other.
		_baseAttackPointsIncr = enhancementsHandler.get_baseAttackPointsIncr();
	}
}
