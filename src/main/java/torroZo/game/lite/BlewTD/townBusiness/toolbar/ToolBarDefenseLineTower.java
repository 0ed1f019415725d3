/*
 * Builds the panel shown for one placed tower: its damage, speed, range, level and active effects,
 * the upgrade's stats and defense-line price when an upgrade exists, its image, and close, sell
 * and upgrade buttons. The constructor only loads the background. setData must run before update
 * or handleEvent, because it fills the texts, image and buttons and stores the tower's hashCode as
 * the id that every event carries. update redraws just the damage text with the boost rate
 * applied. handleEvent maps the clicked button to an upgrade, close or sell event.
 */
package torroZo.game.lite.BlewTD.townBusiness.toolbar;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.BitmapFactory;

import torroZo.game.lite.BlewTD.Constants;
import torroZo.game.lite.BlewTD.R;
import torroZo.game.lite.BlewTD.TownConstants;
import torroZo.game.lite.BlewTD.Utils;
import torroZo.game.lite.BlewTD.business.Image.Image;
import torroZo.game.lite.BlewTD.business.basicElements.BaseText;
import torroZo.game.lite.BlewTD.business.button.BaseSingleButton;
import torroZo.game.lite.BlewTD.business.effects.Effect;
import torroZo.game.lite.BlewTD.business.structures.Tower;
import torroZo.game.lite.BlewTD.business.structures.TowerAll;
import torroZo.game.lite.BlewTD.business.toolbar.ToolBarBase;
import torroZo.game.lite.BlewTD.business.toolbar.ToolBarEvent;
import torroZo.game.lite.BlewTD.graphics.Textures;

public class ToolBarDefenseLineTower extends ToolBarBase {
	/**
	 * Set to the shown tower's hashCode, so whoever handles the events must compare it with tower
	 * hashCodes to find the tower.
	 */
	private int _towerId;
	
	public void set_towerId(int _towerId) {
		this._towerId = _towerId;
	}

	public int get_towerId() {
		return _towerId;
	}

	public ToolBarDefenseLineTower(Textures textures, Context context){
		_bgImage = new Image(textures, BitmapFactory.decodeResource(context.getResources(), R.drawable.toolbar_off_001), 0, 0);
	}
	
	public void setData(Textures textures, Resources res, Tower tower, TowerAll current, TowerAll upgrade){
		// Each call replaces the id, so only the last tower passed to setData is the target of
		// later events.
		_towerId = tower.hashCode();
		BaseText businessDamage = new BaseText("DAMAGE: " + Integer.toString(tower.get_damage()),
												_curLocation.get_left() + Constants.TOOLBAR_TOWER_TEXT_DAMAGE_LEFT, 
												_curLocation.get_top() + Constants.TOOLBAR_TOWER_TEXT_DAMAGE_TOP, 
												Constants.TOOLBAR_TOWER_TEXT_DAMAGE_PAINT);
		// Speed is divided by 1000 before Utils.round; for example, a speed of 1500 gives 1.5.
		BaseText businessSpeed = new BaseText("SPEED: " + Double.valueOf(Utils.round(tower.get_speed()/1000.0)),
												_curLocation.get_left() + Constants.TOOLBAR_TOWER_TEXT_SPEED_LEFT, 
												_curLocation.get_top() + Constants.TOOLBAR_TOWER_TEXT_SPEED_TOP, 
												Constants.TOOLBAR_TOWER_TEXT_SPEED_PAINT);
		BaseText businessRange = new BaseText("RANGE: " + Integer.toString(tower.get_range()),
												_curLocation.get_left() + Constants.TOOLBAR_TOWER_TEXT_RANGE_LEFT, 
												_curLocation.get_top() + Constants.TOOLBAR_TOWER_TEXT_RANGE_TOP, 
												Constants.TOOLBAR_TOWER_TEXT_RANGE_PAINT);
		BaseText businessLevel = new BaseText("LVL: " + Integer.toString(tower.get_level()),
												_curLocation.get_left() + Constants.TOOLBAR_TOWER_TEXT_LEVEL_LEFT, 
												_curLocation.get_top() + Constants.TOOLBAR_TOWER_TEXT_LEVEL_TOP, 
												Constants.TOOLBAR_TOWER_TEXT_LEVEL_PAINT);
		// Builds a comma-separated list of the labels of active effects, such as "EFFECT: A, B",
		// and falls back to "EFFECT: NONE" when no effect is active.
		String txt = "EFFECT: ";
		for(Effect ef : tower.get_effects()){
			if(ef.get_isActive())
				if(txt == "EFFECT: ")
					txt += ef.get_label();
				else
					txt += ", " + ef.get_label();
		}
		if(txt == "EFFECT: ")
			txt += "NONE";
		BaseText businessEffect = new BaseText(txt,
												_curLocation.get_left() + Constants.TOOLBAR_TOWER_TEXT_EFFECT_LEFT, 
												_curLocation.get_top() + Constants.TOOLBAR_TOWER_TEXT_EFFECT_TOP, 
												Constants.TOOLBAR_TOWER_TEXT_EFFECT_PAINT);
		// Texts from an earlier call are removed through the getter before the new ones are added,
		// which keeps the damage text at index 0 for update.
		_baseTexts.removeAll(getBaseTexts());
		_baseTexts.add(businessDamage);
		_baseTexts.add(businessSpeed);
		_baseTexts.add(businessRange);
		_baseTexts.add(businessLevel);
		_baseTexts.add(businessEffect);
		
		// When there is no upgrade, the three arrow texts are left out and only an empty price
		// text is added.
		if(upgrade != null){
			BaseText upgradeDamage = new BaseText("--> " + Integer.toString(upgrade.get_damage()),
													_curLocation.get_left() + Constants.TOOLBAR_TOWER_UPGRADE_TEXT_DAMAGE_LEFT, 
													_curLocation.get_top() + Constants.TOOLBAR_TOWER_UPGRADE_TEXT_DAMAGE_TOP, 
													Constants.TOOLBAR_TOWER_UPGRADE_TEXT_DAMAGE_PAINT);
			BaseText upgradeSpeed = new BaseText("--> " + Double.valueOf(Utils.round(upgrade.get_speed()/1000.0)),
													_curLocation.get_left() + Constants.TOOLBAR_TOWER_UPGRADE_TEXT_SPEED_LEFT, 
													_curLocation.get_top() + Constants.TOOLBAR_TOWER_UPGRADE_TEXT_SPEED_TOP, 
													Constants.TOOLBAR_TOWER_UPGRADE_TEXT_SPEED_PAINT);
			BaseText upgradeRange = new BaseText("--> " + Integer.toString(upgrade.get_range()),
													_curLocation.get_left() + Constants.TOOLBAR_TOWER_UPGRADE_TEXT_RANGE_LEFT, 
													_curLocation.get_top() + Constants.TOOLBAR_TOWER_UPGRADE_TEXT_RANGE_TOP, 
													Constants.TOOLBAR_TOWER_UPGRADE_TEXT_RANGE_PAINT);
			_baseTexts.add(upgradeDamage);
			_baseTexts.add(upgradeSpeed);
			_baseTexts.add(upgradeRange);
			
			BaseText upgradePrice = new BaseText(Integer.toString(upgrade.get_defenseLinePrice()),
												_curLocation.get_left() + Constants.TOOLBAR_TOWER_UPGRADE_TEXT_PRICE_LEFT, 
												_curLocation.get_top() + Constants.TOOLBAR_TOWER_UPGRADE_TEXT_PRICE_TOP, 
												TownConstants.TOOLBAR_DEFENSELINE_TOWER_PRICES_PAINT);
			// The centered copy returned by Utils.getCenteredText replaces the text before it is
			// stored.
			upgradePrice = Utils.getCenteredText(upgradePrice);
			_baseTexts.add(upgradePrice);
		}
		else{
			// An empty price text is still added here.
			BaseText upgradePrice = new BaseText("",
					_curLocation.get_left() + Constants.TOOLBAR_TOWER_UPGRADE_TEXT_PRICE_LEFT, 
					_curLocation.get_top() + Constants.TOOLBAR_TOWER_UPGRADE_TEXT_PRICE_TOP, 
					TownConstants.TOOLBAR_DEFENSELINE_TOWER_PRICES_PAINT);
			upgradePrice = Utils.getCenteredText(upgradePrice);
			_baseTexts.add(upgradePrice);
		}
		
		// Old images are removed through the getter so that only the current tower's image stays,
		// drawn from its cached main image id.
		_baseImages.removeAll(getBaseImages());
		_baseImages.add(new Image(current.get_mainImage().get_imageCacheId(), _curLocation.get_left() + Constants.TOOLBAR_TOWER_IMAGE_TOWER_LEFT, _curLocation.get_top() + Constants.TOOLBAR_TOWER_IMAGE_TOWER_TOP));
		
		BaseSingleButton buttonClose = new BaseSingleButton(textures,
				BitmapFactory.decodeResource(res, R.drawable.option_toolbar_close_up),
				BitmapFactory.decodeResource(res, R.drawable.option_toolbar_close_down),
				_curLocation.get_left() + Constants.TOOLBAR_BUTTON_CLOSE_LEFT, _curLocation.get_top() + Constants.TOOLBAR_BUTTON_CLOSE_TOP,
				Constants.TOOLBAR_BUTTON_CLOSE_ID);
		
		BaseSingleButton buttonSellTower = new BaseSingleButton(textures,
				BitmapFactory.decodeResource(res, R.drawable.option_toolbar_destroy_tower_up),
				BitmapFactory.decodeResource(res, R.drawable.option_toolbar_destroy_tower_down),
				_curLocation.get_left() + Constants.TOOLBAR_TOWER_BUTTON_SELL_LEFT, _curLocation.get_top() + Constants.TOOLBAR_TOWER_BUTTON_SELL_TOP,
				Constants.TOOLBAR_TOWER_BUTTON_SELL_ID);
		
		BaseSingleButton buttonUpgradeTower = new BaseSingleButton(textures,
				BitmapFactory.decodeResource(res, R.drawable.option_toolbar_upgrade_tower_up),
				BitmapFactory.decodeResource(res, R.drawable.option_toolbar_upgrade_tower_down),
				_curLocation.get_left() + Constants.TOOLBAR_TOWER_BUTTON_UPGRADE_LEFT, _curLocation.get_top() + Constants.TOOLBAR_TOWER_BUTTON_UPGRADE_TOP,
				Constants.TOOLBAR_TOWER_BUTTON_UPGRADE_ID);
		
		// The upgrade button is added only when the tower has an upgrade class. Its id 121 then
		// cannot be clicked, so no upgrade event is sent for final towers. The buttons of the last
		// tower shown, and an upgrade button left out, are unloaded.
		for(BaseSingleButton button : _singleButtons)
			button.unload(textures);
		_singleButtons.removeAll(get_singleButtons());
		_singleButtons.add(buttonClose);
		_singleButtons.add(buttonSellTower);
		if(tower.get_idClassUpgrade() != 0){
			_singleButtons.add(buttonUpgradeTower);
		}
		else{
			buttonUpgradeTower.unload(textures);
		}
	}
	
	public void update(Tower tower, Resources res){
		// Damage shown is boost rate times base damage, truncated by the int cast; for example,
		// 1.25 times 10 shows 12.
		BaseText businessDamage = new BaseText("DAMAGE: " + Integer.toString((int)(tower.get_boostDamageRate()*tower.get_damage())),
				_curLocation.get_left() + Constants.TOOLBAR_TOWER_TEXT_DAMAGE_LEFT, 
				_curLocation.get_top() + Constants.TOOLBAR_TOWER_TEXT_DAMAGE_TOP, 
				Constants.TOOLBAR_TOWER_TEXT_DAMAGE_PAINT);
		// Overwrites the first text, which setData always adds as the damage line; before setData
		// has run this index may not exist.
		_baseTexts.set(0, businessDamage);
	}
	
	public ToolBarEvent handleEvent(float x, float y, int event){
		ToolBarEvent toolbarEvent = null;
		int id = 0;
		
		// As in the main toolbar, the last button hit sets id, and a touch on no button leaves id
		// at 0 and returns null.
		for(BaseSingleButton but : _singleButtons){
			if(but.isClicked(x, y, event))
				id = but.get_id();
		}
		
		switch(id){
			case Constants.TOOLBAR_TOWER_BUTTON_UPGRADE_ID:
				//upgrade
				toolbarEvent = new ToolBarEvent(_towerId, Constants.TOOLBAR_TOWER_BUTTON_UPGRADE);
				break;
			case Constants.TOOLBAR_BUTTON_CLOSE_ID:
				//close
				toolbarEvent = new ToolBarEvent(_towerId, Constants.TOOLBAR_BUTTON_CLOSE);
				break;
			case Constants.TOOLBAR_TOWER_BUTTON_SELL_ID:
				//destroy
				toolbarEvent = new ToolBarEvent(_towerId, Constants.TOOLBAR_TOWER_BUTTON_SELL);
				break;
			default:
				break;
		}
		
		return toolbarEvent;
	}
	
	@Override
	public void unload(Textures textures){
		super.unload(textures);
	}
}
