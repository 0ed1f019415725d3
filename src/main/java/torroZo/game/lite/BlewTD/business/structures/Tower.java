/*
 * Represents one placed tower that is driven frame by frame. build copies stats, images and
 * effects from a TowerAll template, places the tower, sizes its radius, wires the bullet pool to
 * it and marks it active. Each update advances the tower's occurring effects and its bullets,
 * keeps or replaces the target, and turns toward it. It fires a free bullet once the accumulated
 * time reaches _speed and steps the shooting sprite. update does nothing until build has run, and
 * sell stops it again.
 */
package torroZo.game.lite.BlewTD.business.structures;

import android.content.Context;
import android.content.res.Resources;
import android.util.Log;

import torroZo.game.lite.BlewTD.Constants;
import torroZo.game.lite.BlewTD.business.creatures.Creature;
import torroZo.game.lite.BlewTD.business.gameSettings.EnhancementsHandler;
import torroZo.game.lite.BlewTD.business.media.MediaHandler;
import torroZo.game.lite.BlewTD.graphics.Textures;
import torroZo.game.lite.BlewTD.world.BaseWorld;
import torroZo.game.lite.BlewTD.world.elements.Location;

import java.util.ArrayList;

public class Tower extends TowerAll {
	private long _spriteInterpolation;
	private long _shotInterpolation;
	private int _currentShotSprite;
	private int _impactSpriteCount;
	private Location _location;
	private Creature _target;
	/**
	 * Size of the bullet pool; getNextAvailableBullet scans exactly this many entries, so the list
	 * must hold at least this many.
	 */
	private final int MAX_BULLETS = 5;
	/**
	 * True from a shot until the update after its last shooting sprite frame; _isSuccess marks
	 * that last frame and is cleared together with this flag.
	 */
	private boolean _isFiring = false;
	private boolean _isSuccess = false;
	private int _totalPrice;
	private int _level;
	private float _rotation = 0;
	private int _requiredLevel;
	private boolean _isUnlocked = false;
	private boolean _isSelected = false;
	private int _criticalDamage;
	/**
	 * Damage multiplier, 1.0 by default; a damage boost effect with rate 25 sets it to 1.25 until
	 * that effect runs out.
	 */
	private double _boostDamageRate;
	private ArrayList<Bullet> _bullets = new ArrayList<Bullet>();
	private TowerRadius _towerRadius;
	private boolean _isActive = false;

	/**
	 * Builds a placeholder with empty location, target and radius plus an unbuilt bullet pool, so
	 * copy has objects to copy into.
	 */
	public Tower() {
		_location = new Location();
		_target = new Creature();
		_towerRadius = new TowerRadius();
		prepareBullets();
		prepareEffects();
	}
	
	public Tower(int sourceType) {
		_location = new Location();
		_target = new Creature();
		_towerRadius = new TowerRadius();
		prepareBullets();
		prepareEffects();
	}
	
	/**
	 * The pool is allocated first because build only rebuilds bullets already in the list.
	 */
	public Tower(TowerAll base_tower, int x, int y, EnhancementsHandler enhancements, Resources resources, int num, int tprice, Textures textures, Context context) {
		prepareBullets();
		build(base_tower, x, y, enhancements, resources, num, tprice, textures, context);
	}
	
	public void setLocation(Location location) {
		_location = location;
	}
	
	public Location getLocation() {
		return _location;
	}
	
	public long get_spriteInterpolation() {
		return _spriteInterpolation;
	}
	
	public long get_shotInterpolation() {
		return _shotInterpolation;
	}
	
	public int get_currentShotSprite() {
		return _currentShotSprite;
	}
	
	public int getCurrentShotSprite() {
		return _currentShotSprite;
	}
	
	public int get_impactSpriteCount() {
		return _impactSpriteCount;
	}

	public Creature getTarget() {
		return _target;
	}
	
	public boolean getIsFiring() {
		return _isFiring;
	}
	
	public boolean get_isSuccess() {
		return _isSuccess;
	}
	
	public void set_isSuccess(boolean value) {
		_isSuccess = value;
	}

	public int get_totalPrice() {
		return _totalPrice;
	}
	
	public void set_level(int value) {
		_level = value;
	}
	
	public int get_level() {
		return _level;
	}
	
	public void set_rotation(float value) {
		_rotation = value;
	}
	
	public float get_rotation() {
		return _rotation;
	}
	
	public void set_requiredLevel(int value) {
		_requiredLevel = value;
	}
	
	public int get_requiredLevel() {
		return _requiredLevel;
	}
	
	public boolean get_isUnlocked() {
		return _isUnlocked;
	}
	
	public void set_isSelected(boolean value) {
		_isSelected = value;
	}
	
	public boolean get_isSelected() {
		return _isSelected;
	}
	
	public void set_criticalDamage(int value) {
		_criticalDamage = value;
	}
	
	public int get_criticalDamage() {
		return _criticalDamage;
	}
	
	public double get_boostDamageRate() {
		return _boostDamageRate;
	}
	
	public ArrayList<Bullet> get_bullets() {
		return _bullets;
	}
	
	public TowerRadius get_towerRadius() {
		return _towerRadius;
	}
	
	public boolean get_isActive() {
		return _isActive;
	}
	
	/**
	 * Copies into this tower's existing location, target and bullets, so those must be non-null.
	 * The bullet loop pairs entries by index over this tower's list, so the source needs at least
	 * as many bullets. A source without a target leaves this tower's target as it was. The radius
	 * is assigned, so both towers then share one TowerRadius.
	 */
	public void copy(Tower copy) {
		super.copy(copy);
		_location.copy( copy.getLocation() );
		_spriteInterpolation = copy.get_spriteInterpolation();
		_shotInterpolation = copy.get_shotInterpolation();
		_currentShotSprite = copy.get_currentShotSprite();
		_impactSpriteCount = copy.get_impactSpriteCount();
		
		if ( copy.getTarget() != null ) {
			_target.copy( copy.getTarget() );
		}
		
		_isFiring = copy.getIsFiring();
		_isSuccess = copy.get_isSuccess();
		_totalPrice = copy.get_totalPrice();
		_level = copy.get_level();
		_rotation = copy.get_rotation();
		_requiredLevel = copy.get_requiredLevel();
		_isUnlocked = copy.get_isUnlocked();
		_isSelected = copy.get_isSelected();
		_criticalDamage = copy.get_criticalDamage();
		_boostDamageRate = copy.get_boostDamageRate();
		
		for ( int b = 0; b < _bullets.size(); b++ ) {
			_bullets.get(b).copy( copy.get_bullets().get(b) );
		}
		
		_towerRadius = copy.get_towerRadius();
		_isActive = copy.get_isActive();
	}
	
	/**
	 * Example: num 0, a template price of 100 and tprice 50 give level 1 and a total price of 150.
	 * Every effect in the template's list is stamped with the new level, and the target is cleared
	 * so the first update picks one.
	 */
	public void build(TowerAll base_tower, int x, int y, EnhancementsHandler enhancements, Resources resources, int num, int tprice, Textures textures, Context context) {
		_classId = 		base_tower.get_classId();
		_range = 		base_tower.get_range();
		_speed = 		base_tower.get_speed();
		_price = 		base_tower.get_price();
		
		_damage = 		base_tower.get_damage();
		
		_effects = 				base_tower.get_effects();
		_idClassUpgrade = 		base_tower.get_idClassUpgrade();
		_shootingId = 	 		base_tower.get_shootingId();
		_impactImageCount = 	base_tower.get_impactImageCount();
		_idImpact = 			base_tower.get_idImpact();
		_bulletShotSoundId = 	base_tower.get_bulletShotSoundId();
		_defenseLinePrice = 	base_tower.get_defenseLinePrice();
		_shootingSpriteCount =	base_tower.get_shootingSpriteCount();
		_shootingSpriteTime =	base_tower.get_shootingSpriteTime();
		_mainImage =			base_tower.get_mainImage();
		_bulletImage =			base_tower.get_bulletImage();
		
		_location = new Location(x, y); 
		_level = num + 1;
		_totalPrice = _price + tprice;
		_criticalDamage = 0;
		_boostDamageRate = 1.0;

		_towerRadius = new TowerRadius(_location.get_left(), _location.get_top(), _range, textures, context);

		for (int e = 0; e < _effects.size(); e++) {
			_effects.get(e).set_sourceLevel(_level);
		}	

		_impactSpriteCount = base_tower.get_impactImageCount();
		
		// Reuses the bullets allocated by the constructor. Every constructor allocates
		// MAX_BULLETS bullets before build runs.
		prepareBullets(this);
		
		_target = null;
		_spriteInterpolation = 0;
		_currentShotSprite = 0;
		_isActive = true;
	}
	
	public void sell() {
		_isActive = false;
	}
	
	public void update(ArrayList<Creature> creatures, long timeSinceLastFrame, MediaHandler mediaHandler, BaseWorld baseWorld) {
		// Returns at once for a tower that was never built or has been sold.
		if (!_isActive) return;

		handleEffects(timeSinceLastFrame, baseWorld);
		
		for (int p = 0; p < _bullets.size(); p++) {
			_bullets.get(p).update(timeSinceLastFrame, creatures, mediaHandler, baseWorld);	
		}

		_shotInterpolation += timeSinceLastFrame;

		// A shot whose last sprite frame was reached in the previous update ends here, so
		// _isFiring lasts at least one frame past the final sprite.
		if (_isSuccess) {
			_isFiring = false;
			_isSuccess = false;
		}
		
		// Distances are measured between the centres, 60 px from the top-left corner
		if (_target == null || _target.getHealth() <= 0 || 
				!isInRange(getLocation().get_left() + 60, getLocation().get_top() + 60, 
							_target.getLocation().get_left() + 60, _target.getLocation().get_top() + 60, _range)) {
			// Retargets when there is no target, it has no health left, or its centre is no longer
			// strictly within _range of the tower's centre.
			_target = acquireTarget(creatures);
		}
		
		// Without a target the shot timer is capped at _speed, so a newly found target can be
		// fired at on the first frame but idle time never banks extra shots.
		if ( _target == null && _shotInterpolation > _speed) {
			_shotInterpolation = _speed;
 		}

		// Check for shooting
		if ( _target != null ) {
			takeAim( _target );
			
			// Fires once _shotInterpolation reaches _speed; subtracting _speed keeps the
			// overshoot, so speed 500 with 520 accumulated fires now and leaves 20.
			if ((_speed - _shotInterpolation) <= 0) {
				_isFiring = true;
				_currentShotSprite = 0;
				_shotInterpolation -= _speed;
				
				if ( _target != null ) {
					try {
						// When every bullet is still visible, getNextAvailableBullet returns null,
						// the launch call throws and the catch logs it, so the shot and its sound
						// are skipped.
						getNextAvailableBullet().launch( _target );
						mediaHandler.playSound( get_bulletShotSoundId() );
					} catch (NullPointerException e) {
		        		Log.e("Tower", "No bullets available");
					}
				}
			}
			
		}
		
		// Sprite animation
		_spriteInterpolation += timeSinceLastFrame;
		// Each elapsed _shootingSpriteTime advances the firing sequence one frame; with four
		// frames the index runs 0 to 3 and reaching 3 sets _isSuccess.
		if (_spriteInterpolation >= _shootingSpriteTime) {

			if (_isFiring) {
				if((_shootingSpriteCount - _currentShotSprite) > 1) {
					_currentShotSprite++;
				} else {
					_isSuccess = true;
				}
			}
			
			// Equals _spriteInterpolation minus _shootingSpriteTime, so the leftover carries over:
			// sprite time 100 with 130 accumulated leaves 30.
			_spriteInterpolation = (_shootingSpriteTime - _spriteInterpolation) * -1;
		}
	}
	
	/**
	 * Releases the bullet pool before the superclass releases its images; the list is null
	 * afterwards.
	 */
	@Override
	public void unload(Textures textures) {
		if (_bullets != null) {
			_bullets.clear();
			_bullets = null;
		}

		super.unload(textures);
	}

	/**
	 * An occurring effect with time left is updated and applied once, guarded by its applied flag;
	 * a boost sets the multiplier to 1 plus rate/100. Once a boost has no time left it resets the
	 * multiplier to 1.0, repeated on every update while that entry stays in the list.
	 */
	private void handleEffects(long timeSinceLastFrame, BaseWorld baseWorld) {
		if (_effectOccurings != null) {
			for (int e = 0; e < _effectOccurings.size(); e++) {
				// Handle active effect
				if (_effectOccurings.get(e).get_fullTimeRemaining() > 0) {
					_effectOccurings.get(e).update(timeSinceLastFrame);
				
					if (!_effectOccurings.get(e).get_isApplied()) {
						switch (_effectOccurings.get(e).get_type()) {
						case Constants.TOWER_EFFECT_DAMAGE_BOOST_ID: // boost
							_boostDamageRate = 1.0 + (_effectOccurings.get(e).get_rate() / 100.0);
							baseWorld.displayQuickNotification("BOOST", _location.get_left(), _location.get_top(), Constants.PAINT_BOOST);
							break;
						default:
							break;
						}
					
						_effectOccurings.get(e).set_isApplied(true);
					}
				
					
				// Transition upon completion
				} else {
					switch (_effectOccurings.get(e).get_type()) {
					case Constants.TOWER_EFFECT_DAMAGE_BOOST_ID: // boost
						_boostDamageRate = 1.0;
						break;
					default:
						break;
					}
				}
				
				
			}
		}
	}

	/**
	 * Picks the first creature in list order that is neither dying nor dead and whose centre is
	 * strictly within range; null when none qualifies or the list is null.
	 */
	private Creature acquireTarget(ArrayList<Creature> creatures) {
		Creature target = null;

		if (creatures != null) {
			for (int c = 0; c < creatures.size(); c++) {
				if (!creatures.get(c).get_isDying() && !creatures.get(c).is_isDead() && 
						isInRange(getLocation().get_left() + 60, getLocation().get_top() + 60, 
								creatures.get(c).getLocation().get_left() + 60, creatures.get(c).getLocation().get_top() + 60, _range)) {
					target = creatures.get(c);
					break;
				}
			}
		}
		
		return target;
	}
	
	/**
	 * Rotation in degrees from tower centre to target centre: 0 for the same left and a smaller
	 * top, 180 for a larger top, -90 for a smaller left on the same row, 90 otherwise. A target 10
	 * left and 10 above gives atan(1) = 45, so -45; the sign of opposite picks the half circle
	 * that atan alone cannot.
	 */
	private void takeAim(Creature target) {
		double res = 0;
		double src_y = getLocation().get_top() + 60;
		double src_x = getLocation().get_left() + 60;
		double des_y = target.getLocation().get_top() + 60;
		double des_x = target.getLocation().get_left() + 60;
		double opposite = src_y - des_y;
		double adjacent = src_x - des_x;
		
		if (opposite > 0) {
			res = -( ( Math.atan( adjacent / opposite ) * 180) / Math.PI );
		}
		else if (opposite < 0) {
			res = 180 - ( ( Math.atan( adjacent / opposite ) * 180 ) / Math.PI );
		}
		else if (adjacent > 0) {
			res = -90;
		}
		else { 
			res = 90;
		}
		set_rotation( (float) res );
	}
	
	/**
	 * Compares squared distance with squared range, strictly: offsets 30 and 40 with range 50 give
	 * 2500, not below 2500, so out of range.
	 */
	private static boolean isInRange(int src_x, int src_y, int des_x, int des_y, int rng) {
		return  ( Math.pow( des_x - src_x, 2 ) + Math.pow( src_y - des_y, 2 ) < Math.pow( rng, 2 ) );
	}
	
	// Tower
	private void prepareBullets(Tower tower) {		
		// Rebuilds each bullet already in the list against the given tower without resizing the
		// list.
		for (int b = 0; b < _bullets.size(); b++) {
			_bullets.get(b).build(tower); 
		}
	}
	
	// Initial
	private void prepareBullets() {		
		_bullets = new ArrayList<Bullet>();
		for (int b = 0; b < MAX_BULLETS; b++) {
			_bullets.add(new Bullet()); 
		}
	}
	
	/**
	 * Returns the first bullet that is not visible; null when all MAX_BULLETS are visible.
	 */
	private Bullet getNextAvailableBullet() {
        for (int b = 0; b < MAX_BULLETS; b++) {
            if (!_bullets.get(b).get_isVisible()) {
                return _bullets.get(b);
            }
        }
        
		Log.e("Tower", "No bullets available");
        
        return null;
    }
	
}
