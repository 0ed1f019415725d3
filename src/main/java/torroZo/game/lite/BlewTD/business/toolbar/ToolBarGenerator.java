/*
 * Builds the info bar for one selected generator and turns taps on its buttons into toolbar
 * events. load places the background; setData then fills the inherited text, image and button
 * lists from a Generator and the class it would upgrade to, replacing what the previous selection
 * put there. handleEvent reads those buttons back and tags each event with the id that setData
 * stored, so setData must run before taps are handled.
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
import torroZo.game.lite.BlewTD.business.structures.Generator;
import torroZo.game.lite.BlewTD.business.structures.GeneratorAll;
import torroZo.game.lite.BlewTD.graphics.Textures;

public class ToolBarGenerator extends ToolBarBase {
	/**
	 * Id of the displayed generator, copied into every event handleEvent returns; it stays 0 until
	 * setData or set_generatorId runs.
	 */
	private int _generatorId;

	public void set_generatorId(int _generatorId) {
		this._generatorId = _generatorId;
	}

	public int get_generatorId() {
		return _generatorId;
	}

	public void load(Textures textures, Resources resources) {
		// The background sits at x 0 and the current top of _curLocation, while everything setData
		// adds is offset from both its left and its top.
		_bgImage = new Image(textures, BitmapFactory.decodeResource(resources,
				R.drawable.toolbar_off_001), 0, this._curLocation
				.get_top());
	}

	public void setData(Textures textures, Resources resources,
			Generator generator, GeneratorAll generatorUpgrade) {
		// The hash code of this instance, not get_id(), becomes the id carried by close, sell and
		// upgrade events.
		this._generatorId = generator.hashCode();
		Image towerImage = null;
		BaseSingleButton buttonClose;
		BaseSingleButton buttonSellGenerator;
		BaseSingleButton buttonUpgradeGenerator;
		// //////////////////////////// ALL SET TEXTS ////////////////////////
		BaseText generatorSpeed = new BaseText("SPEED: "
				+ Utils.round(generator.get_generateTime()/1000.0),
				this._curLocation.get_left() + Constants.TOOLBAR_GENERATOR_TEXT_SPEED_LEFT,
				this._curLocation.get_top() + Constants.TOOLBAR_GENERATOR_TEXT_SPEED_TOP,
				Constants.TOOLBAR_GENERATOR_TEXT_SPEED_PAINT);
		// Like the speed text above, which divides get_generateTime() by 1000.0 before Utils.round
		// so that 2500 shows as about 2.5, every text is placed at the bar's left and top plus a
		// fixed Constants offset.
		BaseText generatorLevel = new BaseText("LVL: "
				+ Integer.toString(generator.get_level()),this._curLocation.get_left() + Constants.TOOLBAR_GENERATOR_TEXT_LEVEL_LEFT,
				this._curLocation.get_top() + Constants.TOOLBAR_GENERATOR_TEXT_LEVEL_TOP,
				Constants.TOOLBAR_GENERATOR_TEXT_LEVEL_PAINT);
		BaseText generatorResource;
		// Energy above zero picks the ENERGY label; zero or negative energy falls to MANA, so a
		// generator with energy 0 and mana 0 shows "MANA: 0".
		if(generator.get_energy() > 0)
			generatorResource = new BaseText("ENERGY: "
				+ Integer.toString(generator.get_energy()),this._curLocation.get_left() + Constants.TOOLBAR_GENERATOR_TEXT_RESOURCE_LEFT,
				this._curLocation.get_top() + Constants.TOOLBAR_GENERATOR_TEXT_RESOURCE_TOP,
				Constants.TOOLBAR_GENERATOR_TEXT_RESOURCE_PAINT);
		else
			generatorResource = new BaseText("MANA: "
					+ Integer.toString(generator.get_mana()),this._curLocation.get_left() + Constants.TOOLBAR_GENERATOR_TEXT_RESOURCE_LEFT,
					this._curLocation.get_top() + Constants.TOOLBAR_GENERATOR_TEXT_RESOURCE_TOP,
					Constants.TOOLBAR_GENERATOR_TEXT_RESOURCE_PAINT);

		// The texts end up in this order: speed, level, resource, the optional upgrade pair, then
		// sell and upgrade price.
		this._baseTexts.removeAll(this.getBaseTexts());
		this._baseTexts.add(generatorSpeed);
		this._baseTexts.add(generatorLevel);
		this._baseTexts.add(generatorResource);

		// ///////////////////////// UPGRADE PARAMETERS INFO
		// //////////////////////
		BaseText generatorUpgradePrice;
		// Without an upgrade class the two upgrade lines are left out, but an empty price text is
		// still added, so the list always ends with sell and then upgrade price.
		if (generatorUpgrade != null) {
			BaseText generatorUpgradeSpeed = new BaseText("--> "
					+ Utils.round(generatorUpgrade.get_generateTime()/1000.0),
					this._curLocation.get_left() + Constants.TOOLBAR_GENERATOR_UPGRADE_TEXT_SPEED_LEFT,
					this._curLocation.get_top() + Constants.TOOLBAR_GENERATOR_UPGRADE_TEXT_SPEED_TOP,
					Constants.TOOLBAR_GENERATOR_UPGRADE_TEXT_SPEED_PAINT);
			BaseText generatorUpgradeResource;
			// This tests the current generator, not the upgrade, so the upgrade line shows the
			// same resource kind as the line above it.
			if(generator.get_energy() > 0)
				generatorUpgradeResource = new BaseText("--> "
						+ Integer.toString(generatorUpgrade.get_energy()),this._curLocation.get_left() + Constants.TOOLBAR_GENERATOR_UPGRADE_TEXT_RESOURCE_LEFT,
						this._curLocation.get_top() + Constants.TOOLBAR_GENERATOR_UPGRADE_TEXT_RESOURCE_TOP,
						Constants.TOOLBAR_GENERATOR_UPGRADE_TEXT_RESOURCE_PAINT);
			else			
				generatorUpgradeResource = new BaseText("--> "
					+ Integer.toString(generatorUpgrade.get_mana()),this._curLocation.get_left() + Constants.TOOLBAR_GENERATOR_UPGRADE_TEXT_RESOURCE_LEFT,
					this._curLocation.get_top() + Constants.TOOLBAR_GENERATOR_UPGRADE_TEXT_RESOURCE_TOP,
					Constants.TOOLBAR_GENERATOR_UPGRADE_TEXT_RESOURCE_PAINT);
			this._baseTexts.add(generatorUpgradeSpeed);
			this._baseTexts.add(generatorUpgradeResource);

			generatorUpgradePrice = new BaseText(Integer
					.toString(generatorUpgrade.get_price()),
					this._curLocation.get_left() + Constants.TOOLBAR_GENERATOR_UPGRADE_TEXT_PRICE_LEFT,
					this._curLocation.get_top() + Constants.TOOLBAR_GENERATOR_UPGRADE_TEXT_PRICE_TOP,
					Constants.TOOLBAR_GENERATOR_UPGRADE_TEXT_PRICE_PAINT);
		} else {
			generatorUpgradePrice = new BaseText(
					"", this._curLocation.get_left() + Constants.TOOLBAR_GENERATOR_UPGRADE_TEXT_PRICE_LEFT,
					this._curLocation.get_top() + Constants.TOOLBAR_GENERATOR_UPGRADE_TEXT_PRICE_TOP,
					Constants.TOOLBAR_GENERATOR_UPGRADE_TEXT_PRICE_PAINT);
		}
		
		// //////////////////////////////// SELL PARAMETERS INFO
		// ///////////////////////////
		BaseText generatorSell = new BaseText(Integer.toString(generator.get_totalPrice()/2),
				this._curLocation.get_left() + Constants.TOOLBAR_GENERATOR_TEXT_SELL_LEFT,
				this._curLocation.get_top() + Constants.TOOLBAR_GENERATOR_TEXT_SELL_TOP,
				Constants.TOOLBAR_GENERATOR_TEXT_SELL_PAINT);

		// The sell value is half of get_totalPrice() with integer division, so a total of 75 shows
		// 37.
		this._baseTexts.add(generatorSell);
		this._baseTexts.add(generatorUpgradePrice);
		
		// The icon is found by reflection on R.drawable, through the field named
		// generator_idle_24x24_ plus Utils.zero_encode of the generator id. Any exception,
		// including a missing field, lands in the catch.
		try {
			towerImage = new Image(textures, BitmapFactory.decodeResource(
					resources,
					R.drawable.class
							.getDeclaredField(
									"generator_idle_24x24_"
											+ Utils.zero_encode(generator
													.get_id())).getInt(null)),
					this._curLocation.get_left() + Constants.TOOLBAR_GENERATOR_IMAGE_GENERATOR_LEFT,
					this._curLocation.get_top() + Constants.TOOLBAR_GENERATOR_IMAGE_GENERATOR_TOP);
		} catch (Exception err) {
			// The fallback loads the error drawable through Utils.loadBitmap at the same position,
			// so an icon is added either way.
			towerImage = new Image(textures, Utils.loadBitmap(
					resources.getDrawable(R.drawable.error), Constants.FAST_BITMAP_CONFIG),
					this._curLocation.get_left() + Constants.TOOLBAR_GENERATOR_IMAGE_GENERATOR_LEFT,
					this._curLocation.get_top() + Constants.TOOLBAR_GENERATOR_IMAGE_GENERATOR_TOP);
		}

		// Same replace-not-append rule as the texts, leaving only this generator's icon; the icon
		// of the last generator shown is unloaded first.
		for (Image image : this._baseImages)
			image.unload(textures);
		this._baseImages.removeAll(this.getBaseImages());
		this._baseImages.add(towerImage);

		// ///////////////////////////////// ALL BUTTONS ////////////////////////
		// //////////////////////////
		buttonClose = new BaseSingleButton(textures, BitmapFactory
				.decodeResource(resources,
						R.drawable.option_toolbar_close_up), BitmapFactory
				.decodeResource(resources,
						R.drawable.option_toolbar_close_down),
				this._curLocation.get_left() + Constants.TOOLBAR_BUTTON_CLOSE_LEFT,
				this._curLocation.get_top() + Constants.TOOLBAR_BUTTON_CLOSE_TOP,
				Constants.TOOLBAR_BUTTON_CLOSE_ID);

		// The sell and upgrade buttons use literal offsets from the bar's origin, both 57 below
		// its top, while the close button takes its offsets from Constants.
		buttonSellGenerator = new BaseSingleButton(textures, BitmapFactory
				.decodeResource(resources,
						R.drawable.option_toolbar_sell_tower_up), BitmapFactory
				.decodeResource(resources,
						R.drawable.option_toolbar_sell_tower_down),
				this._curLocation.get_left() + 775,
				this._curLocation.get_top() + 57,
				Constants.TOOLBAR_GENERATOR_BUTTON_SELL_ID);
		buttonUpgradeGenerator = new BaseSingleButton(textures, BitmapFactory
				.decodeResource(resources,
						R.drawable.option_toolbar_upgrade_tower_up),
				BitmapFactory.decodeResource(resources,
						R.drawable.option_toolbar_upgrade_tower_down),
				this._curLocation.get_left() + 640,
				this._curLocation.get_top() + 57,
				Constants.TOOLBAR_GENERATOR_BUTTON_UPGRADE_ID);

		// Ids 110, 120 and 121 must match the switch in handleEvent. The buttons of the last
		// generator shown are unloaded before they are replaced.
		for (BaseSingleButton button : this._singleButtons)
			button.unload(textures);
		this._singleButtons.removeAll(this.get_singleButtons());
		this._singleButtons.add(buttonClose);
		this._singleButtons.add(buttonSellGenerator);
		// The upgrade button is added only when an upgrade class exists, so an id of 0 can never
		// raise the upgrade event; otherwise it is unloaded.
		if (generator.get_idClassUpgrade() != 0) {			
			this._singleButtons.add(buttonUpgradeGenerator);
		} else {
			buttonUpgradeGenerator.unload(textures);
		}
	}

	/**
	 * Empty body. Within this class the shown values change only through setData.
	 */
	public void update(Generator generator, Resources resources) {

	}

	/**
	 * Every button is asked isClicked, and the id of the last one that answers true wins. With no
	 * hit, actionCode stays 0, falls to default, and null is returned.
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
			tbEvent = new ToolBarEvent(this._generatorId, Constants.TOOLBAR_BUTTON_CLOSE);
			break;
		case Constants.TOOLBAR_GENERATOR_BUTTON_SELL_ID: // sell button
			// Sell and upgrade pass the literal codes 201 and 202 rather than a Constants entry,
			// so any handler matching them must use the same numbers.
			tbEvent = new ToolBarEvent(this._generatorId, 201);
			break;
		case Constants.TOOLBAR_GENERATOR_BUTTON_UPGRADE_ID: // upgrade button
			tbEvent = new ToolBarEvent(this._generatorId, 202);
			break;
		default:
			
			break;
		}
		return tbEvent;
	}

	@Override
	public void unload(Textures textures) {
		// Only ToolBarBase's cleanup runs.
		super.unload(textures);
	}
}
