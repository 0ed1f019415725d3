/*
 * Builds the info bar for one selected tower and turns taps on its buttons into toolbar events.
 * setData fills the inherited text, image and button lists from the Tower, its current class and
 * the class it would upgrade to, replacing the last selection's content. update rewrites only the
 * damage text with the boosted value. handleEvent maps a tapped button to an event tagged with the
 * id setData stored, so setData must run before either of them.
 */
package torroZo.game.lite.BlewTD.business.toolbar;

import android.content.res.Resources;
import android.graphics.BitmapFactory;

import torroZo.game.lite.BlewTD.Constants;
import torroZo.game.lite.BlewTD.R;
import torroZo.game.lite.BlewTD.Utils;
import torroZo.game.lite.BlewTD.business.Image.Image;
import torroZo.game.lite.BlewTD.business.basicElements.BaseText;
import torroZo.game.lite.BlewTD.business.button.BaseSingleButton;
import torroZo.game.lite.BlewTD.business.structures.Tower;
import torroZo.game.lite.BlewTD.business.structures.TowerAll;
import torroZo.game.lite.BlewTD.graphics.Textures;

public class ToolBarTower extends ToolBarBase {
	/**
	 * Id of the displayed tower, carried by every event handleEvent returns.
	 */
	private int _towerId;

	public void set_towerId(int _towerId) {
		this._towerId = _towerId;
	}

	public int get_towerId() {
		return _towerId;
	}

	public void load(Textures textures, Resources resources) {
		this._bgImage = new Image(textures, BitmapFactory.decodeResource(
				resources, R.drawable.toolbar_off_001), 0,
				this._curLocation.get_top());
	}

	public void setData(Textures textures, Resources resources, Tower tower,
			TowerAll towerClassCurrent, TowerAll towerClassUpgrade) {
		// The instance hash code, not a class id, identifies the tower in close, sell and upgrade
		// events.
		this._towerId = tower.hashCode();
		BaseText towerDamage = new BaseText("DAMAGE: "
				+ Integer.toString(tower.get_damage()),
				this._curLocation.get_left() + Constants.TOOLBAR_TOWER_TEXT_DAMAGE_LEFT,
				this._curLocation.get_top() + Constants.TOOLBAR_TOWER_TEXT_DAMAGE_TOP,
				Constants.TOOLBAR_TOWER_TEXT_DAMAGE_PAINT);
		// Speed divides get_speed() by 1000.0 before Utils.round, so 1500 shows as about 1.5.
		BaseText towerSpeed = new BaseText("SPEED: "
				+ Utils.round(tower.get_speed() / 1000.0),
				this._curLocation.get_left() + Constants.TOOLBAR_TOWER_TEXT_SPEED_LEFT,
				this._curLocation.get_top() + Constants.TOOLBAR_TOWER_TEXT_SPEED_TOP,
				Constants.TOOLBAR_TOWER_TEXT_SPEED_PAINT);
		BaseText towerRange = new BaseText("RANGE: "
				+ Integer.toString(tower.get_range()),
				this._curLocation.get_left() + Constants.TOOLBAR_TOWER_TEXT_RANGE_LEFT,
				this._curLocation.get_top() + Constants.TOOLBAR_TOWER_TEXT_RANGE_TOP,
				Constants.TOOLBAR_TOWER_TEXT_RANGE_PAINT);
		BaseText towerLevel = new BaseText("LVL: "
				+ Integer.toString(tower.get_level()),
				this._curLocation.get_left() + Constants.TOOLBAR_TOWER_TEXT_LEVEL_LEFT,
				this._curLocation.get_top() + Constants.TOOLBAR_TOWER_TEXT_LEVEL_TOP,
				Constants.TOOLBAR_TOWER_TEXT_LEVEL_PAINT);
		// The == tests compare references. effectLabels is still the interned literal until a
		// label is appended; after that, += yields a new String, so only the first active label
		// goes in without a comma. Active labels SLOW and BURN give "EFFECT: SLOW, BURN", and no
		// active effect gives "EFFECT: NONE".
		String effectLabels = "EFFECT: ";
		for (int i = 0; i < tower.get_effects().size(); i++) {
			if (tower.get_effects().get(i).get_isActive()) {
				if (effectLabels == "EFFECT: ")
					effectLabels += tower.get_effects().get(i).get_label();
				else
					effectLabels += ", " + tower.get_effects().get(i).get_label();
			}
		}
		if (effectLabels == "EFFECT: ")
			effectLabels += "NONE";
		BaseText towerEffect = new BaseText(effectLabels,
				this._curLocation.get_left() + Constants.TOOLBAR_TOWER_TEXT_EFFECT_LEFT,
				this._curLocation.get_top() + Constants.TOOLBAR_TOWER_TEXT_EFFECT_TOP,
				Constants.TOOLBAR_TOWER_TEXT_EFFECT_PAINT);

		// Damage must stay at index 0 because update overwrites that slot. After it come speed,
		// range, level, effect, the optional upgrade trio, sell and upgrade price.
		this._baseTexts.removeAll(this.getBaseTexts());
		this._baseTexts.add(towerDamage);
		this._baseTexts.add(towerSpeed);
		this._baseTexts.add(towerRange);
		this._baseTexts.add(towerLevel);
		this._baseTexts.add(towerEffect);

		// ///////////////////////// UPGRADE PARAMETERS INFO
		// //////////////////////
		BaseText towerUpgradeDamage;
		BaseText towerUpgradeSpeed;
		BaseText towerUpgradeRange;
		BaseText towerUpgradePrice;
		// Without an upgrade class the three upgrade lines are skipped, but an empty price text is
		// still added, so sell and upgrade price stay the last two texts.
		if (towerClassUpgrade != null) {
			towerUpgradeDamage = new BaseText("--> "
					+ Integer.toString(towerClassUpgrade.get_damage()),
					this._curLocation.get_left() + Constants.TOOLBAR_TOWER_UPGRADE_TEXT_DAMAGE_LEFT,
					this._curLocation.get_top() + Constants.TOOLBAR_TOWER_UPGRADE_TEXT_DAMAGE_TOP,
					Constants.TOOLBAR_TOWER_UPGRADE_TEXT_DAMAGE_PAINT);
			towerUpgradeSpeed = new BaseText("--> "
					+ Utils.round(towerClassUpgrade.get_speed() / 1000.0),
					this._curLocation.get_left() + Constants.TOOLBAR_TOWER_UPGRADE_TEXT_SPEED_LEFT,
					this._curLocation.get_top() + Constants.TOOLBAR_TOWER_UPGRADE_TEXT_SPEED_TOP,
					Constants.TOOLBAR_TOWER_UPGRADE_TEXT_SPEED_PAINT);
			towerUpgradeRange = new BaseText("--> "
					+ Integer.toString(towerClassUpgrade.get_range()),
					this._curLocation.get_left() + Constants.TOOLBAR_TOWER_UPGRADE_TEXT_RANGE_LEFT,
					this._curLocation.get_top() + Constants.TOOLBAR_TOWER_UPGRADE_TEXT_RANGE_TOP,
					Constants.TOOLBAR_TOWER_UPGRADE_TEXT_RANGE_PAINT);
			this._baseTexts.add(towerUpgradeDamage);
			this._baseTexts.add(towerUpgradeSpeed);
			this._baseTexts.add(towerUpgradeRange);

			towerUpgradePrice = new BaseText(Integer
					.toString(towerClassUpgrade.get_price()),
					this._curLocation.get_left() + Constants.TOOLBAR_TOWER_UPGRADE_TEXT_PRICE_LEFT,
					this._curLocation.get_top() + Constants.TOOLBAR_TOWER_UPGRADE_TEXT_PRICE_TOP,
					Constants.TOOLBAR_TOWER_UPGRADE_TEXT_PRICE_PAINT);
		} else {
			towerUpgradePrice = new BaseText("",
					this._curLocation.get_left() + Constants.TOOLBAR_TOWER_UPGRADE_TEXT_PRICE_LEFT,
					this._curLocation.get_top() + Constants.TOOLBAR_TOWER_UPGRADE_TEXT_PRICE_TOP,
					Constants.TOOLBAR_TOWER_UPGRADE_TEXT_PRICE_PAINT);
		}
		
		// The sell value is half of get_totalPrice() by integer division, so a total of 125 shows
		// 62.
		BaseText towerSell = new BaseText(Integer.toString(tower.get_totalPrice()/2),
				this._curLocation.get_left() + Constants.TOOLBAR_TOWER_TEXT_SELL_LEFT,
				this._curLocation.get_top() + Constants.TOOLBAR_TOWER_TEXT_SELL_TOP,
				Constants.TOOLBAR_TOWER_TEXT_SELL_PAINT);

		this._baseTexts.add(towerSell);
		this._baseTexts.add(towerUpgradePrice);
	
		// The icon reuses the cache id of the current class's main image instead of decoding a
		// bitmap, so towerClassCurrent must not be null.
		Image towerImage = new Image(
				towerClassCurrent.get_mainImage().get_imageCacheId(),
				this._curLocation.get_left() + Constants.TOOLBAR_TOWER_IMAGE_TOWER_LEFT,
				this._curLocation.get_top() + Constants.TOOLBAR_TOWER_IMAGE_TOWER_TOP);
		this._baseImages.removeAll(this.getBaseImages());
		this._baseImages.add(towerImage);
		
		BaseSingleButton buttonClose = new BaseSingleButton(textures,
				BitmapFactory.decodeResource(resources,
						R.drawable.option_toolbar_close_up),
				BitmapFactory.decodeResource(resources,
						R.drawable.option_toolbar_close_down),
				this._curLocation.get_left() + Constants.TOOLBAR_BUTTON_CLOSE_LEFT,
				this._curLocation.get_top() + Constants.TOOLBAR_BUTTON_CLOSE_TOP,
				Constants.TOOLBAR_BUTTON_CLOSE_ID);

		BaseSingleButton buttonSellTower = new BaseSingleButton(textures,
				BitmapFactory.decodeResource(resources,
						R.drawable.option_toolbar_sell_tower_up),
				BitmapFactory.decodeResource(resources,
						R.drawable.option_toolbar_sell_tower_down),
				this._curLocation.get_left() + Constants.TOOLBAR_TOWER_BUTTON_SELL_LEFT,
				this._curLocation.get_top() + Constants.TOOLBAR_TOWER_BUTTON_SELL_TOP,
				Constants.TOOLBAR_TOWER_BUTTON_SELL_ID);
		// The upgrade button is always built. Whether it is shown depends on
		// tower.get_idClassUpgrade(), while the upgrade texts depend on towerClassUpgrade being
		// non-null.
		BaseSingleButton buttonUpgradeTower = new BaseSingleButton(
				textures,
				BitmapFactory.decodeResource(resources,
						R.drawable.option_toolbar_upgrade_tower_up),
				BitmapFactory.decodeResource(resources,
						R.drawable.option_toolbar_upgrade_tower_down),
				this._curLocation.get_left() + Constants.TOOLBAR_TOWER_BUTTON_UPGRADE_LEFT,
				this._curLocation.get_top() + Constants.TOOLBAR_TOWER_BUTTON_UPGRADE_TOP,
				Constants.TOOLBAR_TOWER_BUTTON_UPGRADE_ID);

		// The buttons of the last tower shown are unloaded before they are replaced.
		for (BaseSingleButton button : this._singleButtons)
			button.unload(textures);
		this._singleButtons.removeAll(this.get_singleButtons());
		this._singleButtons.add(buttonClose);
		this._singleButtons.add(buttonSellTower);
		// The upgrade button appears only when an upgrade class exists; otherwise it is unloaded.
		if (tower.get_idClassUpgrade() != 0) {			
			this._singleButtons.add(buttonUpgradeTower);
		} else {
			buttonUpgradeTower.unload(textures);
		}
	}

	/**
	 * Rebuilds the damage line as (int)(get_boostDamageRate() * get_damage()), truncating, so a
	 * rate of 1.5 on damage 7 gives 10.5 and shows 10. It replaces index 0, so setData must have
	 * filled the list first.
	 */
	public void update(Tower tower, Resources resources) {
		BaseText towerDamage = new BaseText("DAMAGE: "
				+ Integer.toString((int)(tower.get_boostDamageRate() * tower.get_damage())),
				this._curLocation.get_left() + Constants.TOOLBAR_TOWER_TEXT_DAMAGE_LEFT,
				this._curLocation.get_top() + Constants.TOOLBAR_TOWER_TEXT_DAMAGE_TOP,
				Constants.TOOLBAR_TOWER_TEXT_DAMAGE_PAINT);
		this._baseTexts.set(0, towerDamage);
	}

	/**
	 * Each button is asked isClicked, and the last one answering true sets actionCode. With no hit
	 * it stays 0, reaches default, and null is returned.
	 */
	public ToolBarEvent handleEvent(float x, float y, int event) {
		int actionCode = 0;
		ToolBarEvent tbEvent = null;
		for (BaseSingleButton btn : this._singleButtons) {
			if (btn.isClicked(x, y, event)) {
				actionCode = btn.get_id();
			}
		}
		switch (actionCode) {
		case Constants.TOOLBAR_BUTTON_CLOSE_ID: // close button
			tbEvent = new ToolBarEvent(this._towerId, Constants.TOOLBAR_BUTTON_CLOSE);
			break;
		case Constants.TOOLBAR_TOWER_BUTTON_SELL_ID: // sell button
			tbEvent = new ToolBarEvent(this._towerId, Constants.TOOLBAR_TOWER_BUTTON_SELL);
			break;
		case Constants.TOOLBAR_TOWER_BUTTON_UPGRADE_ID: // upgrade button
			tbEvent = new ToolBarEvent(this._towerId, Constants.TOOLBAR_TOWER_BUTTON_UPGRADE);
			break;
		default:
			
			break;
		}
		return tbEvent;
	}

	@Override
	public void unload(Textures textures) {
		// Only ToolBarBase's cleanup runs; the tower adds none of its own.
		super.unload(textures);
	}
}
