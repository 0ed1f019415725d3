/*
 * Models one tower projectile from launch to impact. build ties the bullet to its tower and
 * prepares the impact animation. launch aims it at a creature and derives a flight time from the
 * distance. update, called each frame with the elapsed milliseconds, moves it toward the target's
 * current position. On arrival the impact animation starts and the tower's effects and damage hit
 * the target, with splash reaching nearby creatures; the bullet goes idle when the animation ends
 * or the target dies. The tower's critical damage value is shared state: a critical effect sets it
 * and the next damage step uses it and zeroes it.
 */
package torroZo.game.lite.BlewTD.business.structures;

import torroZo.game.lite.BlewTD.Constants;
import torroZo.game.lite.BlewTD.Utils;
import torroZo.game.lite.BlewTD.business.creatures.Creature;
import torroZo.game.lite.BlewTD.business.effects.Effect;
import torroZo.game.lite.BlewTD.business.effects.EffectOccuring;
import torroZo.game.lite.BlewTD.business.media.MediaHandler;
import torroZo.game.lite.BlewTD.world.BaseWorld;
import torroZo.game.lite.BlewTD.world.WorldUtils;
import torroZo.game.lite.BlewTD.world.elements.Location;

import java.util.ArrayList;
import java.util.Random;

public class Bullet {
	/**
	 * Total flight time in milliseconds set by launch; _remainingWaitForImpact counts down from
	 * it.
	 */
	private long _waitForImpact;
	private long _remainingWaitForImpact;
	
	private Impact _impact;

	private Location _location;
	/**
	 * Launch position; the flight position is interpolated from here toward the target.
	 */
	private Location _baseLocation;
	private float _rotation;
	
	private Creature _target;
	private Tower _tower;
	
	private boolean _isDone;
	/**
	 * True only while in flight; the impact animation may still run after it turns false.
	 */
	private boolean _isVisible;
	
	public Bullet() {
		_isDone = false;
		
		_isVisible = false;
		
		_impact = new Impact();
		
		_location = new Location();
		_baseLocation = new Location();
	}
	
	public long get_waitForImpact() {
		return _waitForImpact;
	}

	public Impact get_impact() {
		return _impact;
	}

	public long get_remainingWaitForImpact() {
		return _remainingWaitForImpact;
	}

	public void set_location(Location location) {
		_location = location;
	}

	public Location get_location() {
		return _location;
	}

	public Location get_baseLocation() {
		return _baseLocation;
	}

	public float get_rotation() {
		return _rotation;
	}

	public Creature get_target() {
		return _target;
	}

	public boolean get_isDone() {
		return _isDone;
	}

	public Tower get_tower() {
		return _tower;
	}

	public boolean get_isVisible() {
		return _isVisible;
	}
	
	/**
	 * Copies values into this bullet's own objects; target and tower are copied only when this
	 * bullet already holds one.
	 */
	public void copy(Bullet bullet) {
		_waitForImpact = bullet.get_waitForImpact();
		_remainingWaitForImpact = bullet.get_remainingWaitForImpact();
		
		_impact.copy(bullet.get_impact());

		_location.copy(bullet.get_location());
		_baseLocation.copy(bullet.get_baseLocation());
		_rotation = bullet.get_rotation();
		
		if (_target != null) {
			_target.copy(bullet.get_target());
		}
		_isDone = bullet.get_isDone();

		if (_tower != null) {
			_tower.copy(bullet.get_tower());
		}
		
		_isVisible = bullet.get_isVisible();
	}
	
	public void build(Tower tower) {
		_impact.build(tower.get_impactSpriteCount(), tower.get_classId());
		
		_tower = tower;
	}
	
	/**
	 * Must follow build, since it reads the tower. Flight time is straight-line distance at 1300
	 * units per second: offsets of 390 and 520 give a distance of 650 and a flight of 500 ms. A
	 * zero distance gives 0 ms, so the first update hits at once and the interpolation division is
	 * never reached.
	 */
	public void launch(Creature target) {
		_target = target;
		_rotation = _tower.get_rotation();
		
		_baseLocation = new Location(_tower.getLocation().get_left(), _tower.getLocation().get_top());
		_location = new Location(_tower.getLocation().get_left(), _tower.getLocation().get_top());
		int distanceLeft = Math.abs(_tower.getLocation().get_left() - target.getLocation().get_left());
		int distanceTop = Math.abs(_tower.getLocation().get_top() - target.getLocation().get_top());
		_waitForImpact = (int) (Math.sqrt(Math.pow(distanceLeft, 2) + Math.pow(distanceTop, 2)) / 1300.0 * 1000); // travels 1300 units per second
		_remainingWaitForImpact = _waitForImpact;
		
		_isVisible = true;
	}
	
	/**
	 * Does nothing while idle. A playing impact animation is handled first, so no flight or hit
	 * happens during it.
	 */
	public void update(long deltaTimeMs, ArrayList<Creature> creatures, MediaHandler mediaHandler, BaseWorld world) {
		if (_isVisible || _impact.get_isDisplaying()) {
			if (_impact.get_isDisplaying()) {
				if (_impact.update(deltaTimeMs))
					reset();
			} else {
				if (_remainingWaitForImpact <= 0) { // reached target
					// The impact is shown at the target and the bullet hidden before damage, so
					// later updates only advance the animation.
					_impact.display(_target.getLocation());
					_isVisible = false;
					
					applyDamageAndDebuff(creatures, world);
					_remainingWaitForImpact = _waitForImpact;
				} else {
					// Time is subtracted before interpolating, so progress can pass 1 for one
					// frame: a 500 ms flight with 20 ms left and a 50 ms frame gives 530/500 =
					// 1.06, and the hit comes on the following update. Offsets use the target's
					// current location, so the bullet follows a moving target.
					_remainingWaitForImpact -= deltaTimeMs;
					double percentageOfDistance =  (double) (_waitForImpact - _remainingWaitForImpact) / _waitForImpact;
					int nowDistanceLeft = _target.getLocation().get_left() - _baseLocation.get_left();
					int nowDistanceTop = _target.getLocation().get_top() - _baseLocation.get_top();
					_location.set_left((int) (_baseLocation.get_left() + nowDistanceLeft * percentageOfDistance));
					_location.set_top((int) (_baseLocation.get_top() + nowDistanceTop * percentageOfDistance));
				}
			}
			
			// Clearing the target stops the flight if the creature dies mid-air; a running impact
			// animation goes on because it is checked first next update.
			if (_target == null || _target.getHealth() <= 0 || _target.get_isDying())
				reset();
		}
	}
	
	/**
	 * The stun roll is made once per hit, and a successful stun lets every tower effect pass its
	 * own trigger check. For each effect the lookup may return the sentinel, meaning a stronger
	 * occurrence is active and the effect is skipped. An existing match is refreshed after its
	 * direct effect. With no match, a new occurrence starts in a free slot unless the target is
	 * immune.
	 */
	private void applyDamageAndDebuff(ArrayList<Creature> creatures, BaseWorld world) {
		if (_tower.get_effects() != null) {
			boolean isStunTriggered = getIsStunTriggered();
			
			// get actual effects
			for (int i = 0; i < _tower.get_effects().size(); i++) {
				EffectOccuring effectOccuring = getAppliedEffect(_target, _tower.get_effects().get(i));
				if (effectOccuring != Constants.DO_NOT_APPLY_EFFECT_OCCURING) { // comparing pointers here!
					if (effectOccuring != null) {
						if (!_target.get_isInvulnerable() && (isEffectTriggered(_tower.get_effects().get(i)) || isStunTriggered)) {
							applyDirectEffect(_tower.get_effects().get(i), creatures, isStunTriggered);
							
							effectOccuring.reset();
						}
					} else {
						if (!_target.get_isInvulnerable() && (isEffectTriggered(_tower.get_effects().get(i)) || isStunTriggered)) {
							if (!WorldUtils.isTargetImmune(_target, _tower.get_effects().get(i))) {
								applyDirectEffect(_tower.get_effects().get(i), creatures, isStunTriggered);
	
								EffectOccuring newEffect = _target.getNextAvailableEffect();
								newEffect.start(_tower.get_effects().get(i));
							}
						}
					}
				}
			}
		}
		
		// A critical effect fired in the loop above sets this value, so it boosts this same hit.
		// Damage is boost rate × damage × (1 + crit/100): rate 1.0, damage 40 and crit 50 give 60,
		// which is also shown as a notification.
		if (_tower.get_criticalDamage() != 0) {
			_target.setHealth(_target.getHealth() - (int) (_tower.get_boostDamageRate() * _tower.get_damage() * (1 + (double) _tower.get_criticalDamage() / 100)));
			world.displayQuickNotification(((int) (_tower.get_boostDamageRate() * _tower.get_damage() * (1 + (double) _tower.get_criticalDamage() / 100))) + "", _target.getLocation().get_left(), _target.getLocation().get_top(), Constants.PAINT_CRITICAL);
			
			_tower.set_criticalDamage(0); // just fired crit
		} else {
			if (!_target.get_isInvulnerable()) {
				_target.setHealth(_target.getHealth() - (int) (_tower.get_boostDamageRate() * _tower.get_damage()));
			}
		}
	}
	
	private void reset() {
		_target = null;
		_isVisible = false;
	}
	
	/**
	 * Only active occurrences count. Slow and poison match only with the same source type, the
	 * same getLeftMostInt of the tower class id and the same level. An active one of higher level
	 * returns the sentinel, so nothing is applied; one of lower level is expired by zeroing its
	 * time and null is returned so a new one starts. Existing level 2 against incoming 3 expires
	 * the old one; against incoming 1 it returns the sentinel. Other types match on type alone.
	 */
	private EffectOccuring getAppliedEffect(Creature creature, Effect effect) {
		int posToRemove = -1;
		
		for (int i = 0; i < creature.get_effectOccurings().size(); i++) {
			if (creature.get_effectOccurings().get(i).get_isActive()) {
				if (creature.get_effectOccurings().get(i).get_type() == effect.get_type()) {
					if (effect.get_type() == Constants.TOWER_EFFECT_SINGLE_SLOW_ID || effect.get_type() == Constants.TOWER_EFFECT_SINGLE_POISON_ID) {
						if (creature.get_effectOccurings().get(i).get_sourceType() == effect.get_sourceType()) {
							if (Utils.getLeftMostInt(creature.get_effectOccurings().get(i).get_towerClassId()) == Utils.getLeftMostInt(effect.get_towerClassId())) {
								if (creature.get_effectOccurings().get(i).get_sourceLevel() == effect.get_sourceLevel()) { // same effect level on the same effect on the same source 
									return creature.get_effectOccurings().get(i);
								} else {
									if (creature.get_effectOccurings().get(i).get_sourceLevel() >= effect.get_sourceLevel()) { // same or lower effect, end function
										return Constants.DO_NOT_APPLY_EFFECT_OCCURING;
									} else { // game selects a better effect level, deactivates the old effect
										posToRemove = i;
									}
								}
							}
						}
					} else {
						return creature.get_effectOccurings().get(i);
					}
				}
			}
		}
		
		if (posToRemove != -1) {
			creature.get_effectOccurings().get(posToRemove).set_fullTimeRemaining(0);
		}
		
		return null;
	}
	
	/**
	 * Critical passes when nextInt(100), from 0 to 99, is at most the trigger value, so a trigger
	 * of 30 passes on 31 of 100 values. Stun always returns false here, and every other type
	 * always passes.
	 */
	private boolean isEffectTriggered(Effect effect) {
		boolean result = true;
		
		Random generator = new Random();
		switch (effect.get_type()) {
			case Constants.TOWER_EFFECT_SINGLE_CRITICAL_ID: // critical boost
				if (generator.nextInt(100) > effect.get_trigger())
					result = false;
				
				break;
			case Constants.TOWER_EFFECT_SINGLE_STUN_ID: // stun
				result = false; // stun is decided separately by getIsStunTriggered
				break;
		}
		
		return result;
	}
	
	/**
	 * Only the first stun effect in the tower's list is rolled; a tower with no stun effect never
	 * stuns.
	 */
	private boolean getIsStunTriggered() {
		boolean result = false;
		
		for (int i = 0; i < _tower.get_effects().size(); i++) {
			if (_tower.get_effects().get(i).get_type() == Constants.TOWER_EFFECT_SINGLE_STUN_ID) {
				result = Utils.getRandom100() <= (_tower.get_effects().get(i).get_rate());
				break;
			}
		}		
		
		return result;
	}
	
	/**
	 * Splash hits each other creature that is alive, has a location and lies within trigger
	 * distance of the target. It deals tower damage × rate / 100 without the boost rate, so damage
	 * 40 at rate 25 deals 10. Each splashed creature then receives the tower's effects.
	 */
	private void applyDirectEffect(Effect effect, ArrayList<Creature> creatures, boolean isStunEffectTriggered) {
		switch (effect.get_type()) {
			case Constants.TOWER_EFFECT_SINGLE_CRITICAL_ID: // critical boost
				_tower.set_criticalDamage(effect.get_rate());
				break;
			case Constants.TOWER_EFFECT_SINGLE_SPLASH_ID: // splash
				for (int i = 0; i < creatures.size(); i++) {
					if (creatures.get(i) != null && creatures.get(i).getLocation() != null && !creatures.get(i).get_isDying() && !creatures.get(i).is_isDead() && creatures.get(i) != _target && isInRange(_target, creatures.get(i), effect.get_trigger())) {
						creatures.get(i).setHealth(creatures.get(i).getHealth() - (int) ((double) _tower.get_damage() * effect.get_rate() / 100.0));

						applyEffectsFromSplash(creatures.get(i), isStunEffectTriggered);
					}
				}

				break;
		}
	}
	
	/**
	 * Covers each active tower effect other than critical and splash. An active occurrence of the
	 * same type is refreshed; otherwise a new one starts unless the creature is immune. Stun is
	 * refreshed or started only when this hit's stun roll succeeded. No level comparison is made
	 * here.
	 */
	private void applyEffectsFromSplash(Creature creature, boolean isStunEffectTriggered) {
		if (_tower.get_effects() != null) {
			for (int h = 0; h < _tower.get_effects().size(); h++) {
				if (_tower.get_effects().get(h).get_isActive()) {
					boolean foundEffect = false;
					
					for (int i = 0; i < creature.get_effectOccurings().size(); i++) {
						if (creature.get_effectOccurings().get(i).get_isActive() && creature.get_effectOccurings().get(i).get_type() == _tower.get_effects().get(h).get_type()) {
							if (_tower.get_effects().get(h).get_type() != Constants.TOWER_EFFECT_SINGLE_CRITICAL_ID && _tower.get_effects().get(h).get_type() != Constants.TOWER_EFFECT_SINGLE_SPLASH_ID) {
								if (_tower.get_effects().get(h).get_type() != Constants.TOWER_EFFECT_SINGLE_STUN_ID || _tower.get_effects().get(h).get_type() == Constants.TOWER_EFFECT_SINGLE_STUN_ID && isStunEffectTriggered) // no stun chance overwrite
									creature.get_effectOccurings().get(i).reset();
								
								foundEffect = true;
							}
						}
					}
					
					if (!foundEffect && (_tower.get_effects().get(h).get_type() != Constants.TOWER_EFFECT_SINGLE_STUN_ID || _tower.get_effects().get(h).get_type() == Constants.TOWER_EFFECT_SINGLE_STUN_ID && isStunEffectTriggered) && _tower.get_effects().get(h).get_type() != Constants.TOWER_EFFECT_SINGLE_CRITICAL_ID && _tower.get_effects().get(h).get_type() != Constants.TOWER_EFFECT_SINGLE_SPLASH_ID)
						if (!WorldUtils.isTargetImmune(creature, _tower.get_effects().get(h)))
							creature.getNextAvailableEffect().start(_tower.get_effects().get(h));
				}
			}
		}
	}

	/**
	 * The test is strictly less than: range 100 with offsets 60 and 80 gives 10000, which is not
	 * below 10000, so that creature is out of range.
	 */
	private static boolean isInRange(Creature source, Creature dest, int range) {
		return Math.pow(dest.getLocation().get_left() - source.getLocation().get_left(), 2) + Math.pow(source.getLocation().get_top() - dest.getLocation().get_top(), 2) < Math.pow(range, 2); // compares squared distances to avoid Math.sqrt
	}
}
