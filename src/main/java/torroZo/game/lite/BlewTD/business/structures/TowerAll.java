/*
 * Holds the per-class tower template. The constructor taking an id reads the class's stats from an
 * integer array resource, turns non-zero effect columns into Effect objects and creates the main
 * and bullet images. It then applies player enhancements to effects, damage, speed and price.
 * Tower.build copies these fields into each placed tower, and copy mirrors them into an existing
 * template.
 */
package torroZo.game.lite.BlewTD.business.structures;

import android.content.res.Resources;

import torroZo.game.lite.BlewTD.Constants;
import torroZo.game.lite.BlewTD.R;
import torroZo.game.lite.BlewTD.Utils;
import torroZo.game.lite.BlewTD.business.Image.Image;
import torroZo.game.lite.BlewTD.business.effects.Effect;
import torroZo.game.lite.BlewTD.business.gameSettings.EnhancementsHandler;
import torroZo.game.lite.BlewTD.graphics.Textures;
import torroZo.game.lite.BlewTD.resources.ImageCacheId;
import torroZo.game.lite.BlewTD.resources.ImageCacheType;

public class TowerAll extends TowerBase {
	protected int _idImpact;
	protected int _impactImageCount;
	protected int _shootingId;
	protected int _shootingSpriteCount;
	protected int _shootingSpriteTime;
	protected int _bulletShotSoundId;
	protected int _defenseLinePrice;
	protected Image _mainImage;
	protected Image _bulletImage;
	
	// Constructor
	public TowerAll() {
		// Empty images give copy existing objects to copy into.
		_mainImage = new Image();
		_bulletImage = new Image();
	}
	
	public void set_idImpact(int idImpact) {
		_idImpact = idImpact;
	}

	public int get_idImpact() {
		return _idImpact;
	}

	public void set_impactImageCount(int impactImageCount) {
		_impactImageCount = impactImageCount;
	}

	public int get_impactImageCount() {
		return _impactImageCount;
	}
	
	public void set_shootingId(int shootingId) {
		_shootingId = shootingId;
	}

	public int get_shootingId() {
		return _shootingId;
	}
	
	public int get_shootingSpriteCount() {
		return _shootingSpriteCount;
	}
	
	public void set_shootingSpriteCount(int value) {
		_shootingSpriteCount = value;
	}
	
	public int get_shootingSpriteTime() {
		return _shootingSpriteTime;
	}
	
	public void set_shootingSpriteTime(int value) {
		_shootingSpriteTime = value;
	}

	public Image get_mainImage() {
		return _mainImage;
	}
	
	public void set_bulletImage(Image bulletImage) {
		_bulletImage = bulletImage;
	}

	public Image get_bulletImage() {
		return _bulletImage;
	}

	public void set_bulletShotSoundId(int id) {
		_bulletShotSoundId = id;
	}
	
	public int get_bulletShotSoundId() {
		return _bulletShotSoundId;
	}
	
	public void set_defenseLinePrice(int price) {
		_defenseLinePrice = price;
	}

	public int get_defenseLinePrice() {
		return _defenseLinePrice;
	}

	/**
	 * Copies into this object's existing Image instances, so both must be non-null here.
	 */
	public void copy(TowerAll copy) {
		super.copy(copy);
		_mainImage.copy( copy.get_mainImage() );
		_bulletImage.copy( copy.get_bulletImage() );
		_idImpact = copy.get_idImpact();
		_impactImageCount = copy.get_impactImageCount();
		_shootingId = copy.get_shootingId();
		_shootingSpriteCount = copy.get_shootingSpriteCount();
		_shootingSpriteTime = copy.get_shootingSpriteTime();
		_bulletShotSoundId = copy.get_bulletShotSoundId();
		_defenseLinePrice = copy.get_defenseLinePrice();
	}
	
	public TowerAll(Textures textures, Resources res, int id, EnhancementsHandler ech, int shotSound) {
		set_classId(id);

		int[] tower_vals = null;
		// The array is found by reflection on R.array under "tower_" followed by
		// Utils.zero_encode(id); any failure is swallowed and leaves tower_vals null, so the
		// indexing below then throws.
		try { tower_vals = res.getIntArray(R.array.class.getDeclaredField("tower_" + Utils.zero_encode(id)).getInt(null)); } catch (Exception ex) {}

		// Columns read: 0 range, 1 speed, 2 impact id, 3 price, 4 damage, 5 and 6 shooting sprite
		// count and time, 7 upgrade class, 10 required level, 11 required points, 12 impact image
		// count, 22 shooting id, 32 defense line price; the array needs at least 33 entries.
		set_range(tower_vals[ 0 ]);
		set_speed(tower_vals[ 1 ]);
		set_price(tower_vals[ 3 ]);
		set_damage(tower_vals[ 4 ]);
		set_shootingSpriteCount(tower_vals[ 5 ]);
		set_shootingSpriteTime(tower_vals[ 6 ]);
		set_idClassUpgrade(tower_vals[ 7 ]);
		set_requiredLevel(tower_vals[ 10 ]);
		set_requiredPoints(tower_vals[ 11 ]);
		
		set_idImpact(tower_vals[ 2 ]);
		set_impactImageCount(tower_vals[ 12 ]);
		set_bulletShotSoundId(shotSound);
		
		// The class starts unacquired only when both a required level and required points are
		// non-zero; level 3 with 0 points counts as acquired.
		if (get_requiredLevel() != 0 && get_requiredPoints() != 0) {
			set_isAcquired( false );
		}
		else {
			set_isAcquired( true );
		}
		
		// Effect types: 1 slow, 2 stun, 3 poison, 4 critical, 5 splash
		if (tower_vals[ 8 ] != 0) {
			Effect e = new Effect(
					tower_vals[ 9 ], Constants.TOWER_EFFECT_SINGLE_SLOW_ID, 
					tower_vals[ 8 ], "SLOW", Constants.SOURCE_EFFECT_TOWER, 
					1, get_classId());
			_effects.add(e);
		}
		
		if (tower_vals[ 13 ] != 0) {
			Effect e = new Effect(
					tower_vals[ 13 ], Constants.TOWER_EFFECT_SINGLE_STUN_ID, 
					tower_vals[ 14 ], "STUN", Constants.SOURCE_EFFECT_TOWER, 
					1, get_classId());
			_effects.add(e);
		}
		
		if (tower_vals[ 15 ] != 0) {
			Effect e = new Effect(
					tower_vals[ 15 ], Constants.TOWER_EFFECT_SINGLE_POISON_ID, 
					tower_vals[ 16 ], "POISON", tower_vals[ 17 ], 
					Constants.SOURCE_EFFECT_TOWER, 1, get_classId());
			_effects.add(e);
		}
		
		if (tower_vals[ 18 ] != 0) {
			Effect e = new Effect(
					Constants.TOWER_EFFECT_SINGLE_CRITICAL_ID, tower_vals[ 18 ], 
					"CRIT", tower_vals[ 19 ], 
					Constants.SOURCE_EFFECT_TOWER, 1, get_classId());
			_effects.add(e);
		}
		
		if (tower_vals[ 20 ] != 0) {
			Effect e = new Effect(
					Constants.TOWER_EFFECT_SINGLE_SPLASH_ID, tower_vals[ 20 ], 
					"SPLASH", tower_vals[ 21 ], 
					Constants.SOURCE_EFFECT_TOWER, 1, get_classId());
			_effects.add(e);
		}
		
		set_shootingId(tower_vals[ 22 ]);
		_mainImage = new Image(new ImageCacheId(ImageCacheType.TOWER_IDLE, get_classId()));
		_bulletImage = new Image(new ImageCacheId(ImageCacheType.TOWER_BULLET, get_classId()));
		set_defenseLinePrice(tower_vals[ 32 ]);

		// Runs last so the enhancements adjust the effects just created as well as the base stats.
		handleEnhancements(ech);
	}
	
	/**
	 * Damage grows by dmgIncr percent and speed shrinks by speedIncr percent, truncated to int:
	 * damage 40 with 25 gives 50, speed 1000 with 20 gives 800, so Tower.update fires sooner. Any
	 * exception is printed and the remaining steps are skipped, keeping changes already made.
	 */
	private void handleEnhancements(EnhancementsHandler enhancements) {
		try {
			if (enhancements != null) {
				if (_effects != null) {
					for (Effect efct : _effects) {
						switch(efct.get_type()) {
							case Constants.TOWER_EFFECT_SINGLE_CRITICAL_ID: // critical
								// Critical trigger and rate are raised by flat amounts, not
								// percentages.
								efct.set_trigger(efct.get_trigger() + enhancements.get_critRateIncr());
								efct.set_rate(efct.get_rate() + enhancements.get_critDmgIncr());
								break;
							case Constants.TOWER_EFFECT_SINGLE_POISON_ID: // poison
								// Poison rate and duration scale by their percentages: rate 10
								// with a 50 increase becomes 15.
								efct.set_rate((int) (efct.get_rate() * ((double)(enhancements.get_poisonDmgIncr() + 100) / 100.0))); 
								efct.set_timeFull((int) (efct.get_timeFull() * ((double)(enhancements.get_poisonTimeIncr() + 100) / 100.0)));
								break;
							case Constants.TOWER_EFFECT_SINGLE_SLOW_ID: // slow
								efct.set_rate(efct.get_rate() + enhancements.get_slowEffectIncr());
								break;
							case Constants.TOWER_EFFECT_SINGLE_SPLASH_ID: // splash
								efct.set_rate(efct.get_rate() + enhancements.get_splashDmgIncr());
								break;
							default:
								break;
						}
					}
				}

				_damage = (int) ((double)_damage * (((double)enhancements.get_dmgIncr() + 100.0) / 100.0));
				
				_speed = (int) ((double)_speed * (((double)100 - enhancements.get_speedIncr()) / 100.0));
				
				// Ids below 100 use the base tower discount, others the upgrade discount: price
				// 200 with a 10 discount becomes 180.
				if (_classId < 100) {
					_price = (int) ((double)_price * (((double)100 - enhancements.get_towerBasePriceDecr()) / 100.0));
				}
				else {
					_price = (int) ((double)_price * (((double)100 - enhancements.get_towerUpgradePriceDecr()) / 100.0));
				}
			}
		}
		catch (Exception ex) {
			ex.printStackTrace();
		}
	}
	
	/**
	 * Unloads and clears the bullet image, then lets the base class unload its own resources.
	 */
	@Override
	public void unload(Textures textures) {
		if (_bulletImage != null) {
			_bulletImage.unload(textures);
			_bulletImage = null;
		}

		super.unload(textures);
	}
	
}
