/*
 * Builds and refreshes the info bar for a selected creature. The bar shows a background, six text
 * lines (health, speed, XP, mana and energy gains, immunities), the creature's picture and a close
 * button. load creates the background, and setData must run before update, because setData fills
 * the text list in a fixed order that update overwrites by index. handleEvent turns a touch on the
 * close button into the close result code. All other elements are placed at offsets from the bar's
 * current location.
 */
package torroZo.game.lite.BlewTD.business.toolbar;

import android.content.res.Resources;
import android.graphics.BitmapFactory;

import torroZo.game.lite.BlewTD.Constants;
import torroZo.game.lite.BlewTD.R;
import torroZo.game.lite.BlewTD.business.Image.Image;
import torroZo.game.lite.BlewTD.business.basicElements.BaseText;
import torroZo.game.lite.BlewTD.business.button.BaseSingleButton;
import torroZo.game.lite.BlewTD.business.creatures.Creature;
import torroZo.game.lite.BlewTD.graphics.Textures;
import torroZo.game.lite.BlewTD.world.WorldUtils;

import java.util.Iterator;

public class ToolBarCreature extends ToolBarBase {

	/**
	 * The background goes at x 0 and the bar's top, not at the bar's left offset like the other
	 * elements.
	 */
	public void load(Textures textures, Resources res) {
		// This will set up background for CreatureElement
		this._bgImage = new Image(textures, BitmapFactory.decodeResource(res,
				R.drawable.toolbar_off_001), 0, this._curLocation.get_top());
	}

	/**
	 * Rebuilds all contents for a newly chosen creature. creatureImage is passed to a new Image
	 * together with the picture offset.
	 */
	public void setData(Textures textures, Creature creatureElement,
			Image creatureImage, Resources res) {

		// This will create all BaseTexts
		BaseText baseTextOne = new BaseText(Long.toString(creatureElement
				.getHealth())
				+ " HP", this._curLocation.get_left() + Constants.TOOLBAR_CREATURE_TEXT_HEALTH_LEFT,
				this._curLocation.get_top() + Constants.TOOLBAR_CREATURE_TEXT_HEALTH_TOP,
				Constants.TOOLBAR_CREATURE_TEXT_HEALTH_PAINT);

		// The speed is cast to int before formatting, which drops any fractional part.
		BaseText baseTextTwo = new BaseText("SPEED: "
				+ WorldUtils.speed_to_text((int) creatureElement.get_speed()),

				this._curLocation.get_left() + Constants.TOOLBAR_CREATURE_TEXT_SPEED_LEFT,
				this._curLocation.get_top() + Constants.TOOLBAR_CREATURE_TEXT_SPEED_TOP,
				Constants.TOOLBAR_CREATURE_TEXT_SPEED_PAINT);

		BaseText baseTextThree = new BaseText("XP GAIN: "
				+ Long.toString(creatureElement.get_experience()),

				this._curLocation.get_left() + Constants.TOOLBAR_CREATURE_TEXT_XP_LEFT,
				this._curLocation.get_top() + Constants.TOOLBAR_CREATURE_TEXT_XP_TOP,
				Constants.TOOLBAR_CREATURE_TEXT_XP_PAINT);

		BaseText baseTextFour = new BaseText("MANA GAIN: "
				+ Long.toString(creatureElement.get_mana()),

				this._curLocation.get_left() + Constants.TOOLBAR_CREATURE_TEXT_MANA_LEFT,
				this._curLocation.get_top() + Constants.TOOLBAR_CREATURE_TEXT_MANA_TOP,
				Constants.TOOLBAR_CREATURE_TEXT_MANA_PAINT);

		BaseText baseTextFive = new BaseText("ENERGY GAIN: "
				+ Long.toString(creatureElement.get_energy()),

				this._curLocation.get_left() + Constants.TOOLBAR_CREATURE_TEXT_ENERGY_LEFT,
				this._curLocation.get_top() + Constants.TOOLBAR_CREATURE_TEXT_ENERGY_TOP,
				Constants.TOOLBAR_CREATURE_TEXT_ENERGY_PAINT);

		// The immunity text comes from getImmuneLabel and may be an empty string.
		BaseText baseTextSix = new BaseText(getImmuneLabel(creatureElement),

		this._curLocation.get_left() + Constants.TOOLBAR_CREATURE_TEXT_IMMUNE_LEFT,

		this._curLocation.get_top() + Constants.TOOLBAR_CREATURE_TEXT_IMMUNE_TOP,

		Constants.TOOLBAR_CREATURE_TEXT_IMMUNE_PAINT);

		// Removing every element of the list from itself empties it, so repeated calls do not pile
		// up labels; images and buttons are reset the same way below.
		this._baseTexts.removeAll(this.getBaseTexts());

		// Order matters: update replaces entries 0 to 5 by position, with health first and
		// immunity last.
		this._baseTexts.add(baseTextOne);
		this._baseTexts.add(baseTextTwo);
		this._baseTexts.add(baseTextThree);
		this._baseTexts.add(baseTextFour);
		this._baseTexts.add(baseTextFive);
		this._baseTexts.add(baseTextSix);

		// This will create all Images
		this._baseImages.removeAll(this.getBaseImages());
		this._baseImages.add(new Image(creatureImage,

		this._curLocation.get_left() + Constants.TOOLBAR_CREATURE_IMAGE_CREATURE_LEFT,

		this._curLocation.get_top() + Constants.TOOLBAR_CREATURE_IMAGE_CREATURE_TOP));

		// The close button is recreated on each call, and its up and down bitmaps are decoded
		// again.
		BaseSingleButton buttonClose = new BaseSingleButton(textures,
				BitmapFactory.decodeResource(res,
						R.drawable.option_toolbar_close_up),
				BitmapFactory.decodeResource(res,
						R.drawable.option_toolbar_close_down),
				this._curLocation.get_left() + Constants.TOOLBAR_BUTTON_CLOSE_LEFT,
				this._curLocation.get_top() + Constants.TOOLBAR_BUTTON_CLOSE_TOP, Constants.TOOLBAR_BUTTON_CLOSE_ID);
		this._singleButtons.removeAll(this.get_singleButtons());
		this._singleButtons.add(buttonClose);

	}

	/**
	 * Recomputes the six labels from the creature's current values and swaps them in place; the
	 * picture and close button are kept. On a list with fewer than six entries, as before setData
	 * has run, set throws IndexOutOfBoundsException.
	 */
	public void update(Creature creatureElement, Resources res) {

		// This will create all BaseTexts
		BaseText baseTextOne = new BaseText(Long.toString(creatureElement
				.getHealth())
				+ " HP", this._curLocation.get_left() + Constants.TOOLBAR_CREATURE_TEXT_HEALTH_LEFT,
				this._curLocation.get_top() + Constants.TOOLBAR_CREATURE_TEXT_HEALTH_TOP,
				Constants.TOOLBAR_CREATURE_TEXT_HEALTH_PAINT);

		BaseText baseTextTwo = new BaseText("SPEED: "
				+ WorldUtils.speed_to_text((int) creatureElement.get_speed()),

				this._curLocation.get_left() + Constants.TOOLBAR_CREATURE_TEXT_SPEED_LEFT,
				this._curLocation.get_top() + Constants.TOOLBAR_CREATURE_TEXT_SPEED_TOP,
				Constants.TOOLBAR_CREATURE_TEXT_SPEED_PAINT);

		BaseText baseTextThree = new BaseText("XP GAIN: "
				+ Long.toString(creatureElement.get_experience()),

				this._curLocation.get_left() + Constants.TOOLBAR_CREATURE_TEXT_XP_LEFT,
				this._curLocation.get_top() + Constants.TOOLBAR_CREATURE_TEXT_XP_TOP,
				Constants.TOOLBAR_CREATURE_TEXT_XP_PAINT);

		BaseText baseTextFour = new BaseText("MANA GAIN: "
				+ Long.toString(creatureElement.get_mana()),

				this._curLocation.get_left() + Constants.TOOLBAR_CREATURE_TEXT_MANA_LEFT,

				this._curLocation.get_top() + Constants.TOOLBAR_CREATURE_TEXT_MANA_TOP,

				Constants.TOOLBAR_CREATURE_TEXT_MANA_PAINT);

		BaseText baseTextFive = new BaseText("ENERGY GAIN: "
				+ Long.toString(creatureElement.get_energy()),

				this._curLocation.get_left() + Constants.TOOLBAR_CREATURE_TEXT_ENERGY_LEFT, this._curLocation.get_top()
						+ Constants.TOOLBAR_CREATURE_TEXT_ENERGY_TOP, Constants.TOOLBAR_CREATURE_TEXT_ENERGY_PAINT);

		BaseText baseTextSix = new BaseText(getImmuneLabel(creatureElement),

		this._curLocation.get_left() + Constants.TOOLBAR_CREATURE_TEXT_IMMUNE_LEFT,

		this._curLocation.get_top() + Constants.TOOLBAR_CREATURE_TEXT_IMMUNE_TOP,

		Constants.TOOLBAR_CREATURE_TEXT_IMMUNE_PAINT);

		this._baseTexts.set(0, baseTextOne);
		this._baseTexts.set(1, baseTextTwo);
		this._baseTexts.set(2, baseTextThree);
		this._baseTexts.set(3, baseTextFour);
		this._baseTexts.set(4, baseTextFive);
		this._baseTexts.set(5, baseTextSix);

	}

	/**
	 * Checks every single button and keeps the ID of the last one that reports a click for this
	 * event. Returns Constants.TOOLBAR_BUTTON_CLOSE for the close button and 0 when nothing
	 * matched.
	 */
	public int handleEvent(float xp, float yp, int ev_type) {
		// This method catches and handles event triggered by user

		int _buttonId = 0;
		int res = 0;

		Iterator<BaseSingleButton> btnIterator = this._singleButtons.iterator();

		while (btnIterator.hasNext()) {
			BaseSingleButton btn = btnIterator.next();
			if (btn.isClicked(xp, yp, ev_type)) {
				_buttonId = btn.get_id();
			}
		}

		// Any other button ID falls through the switch, which leaves res at 0.
		switch (_buttonId) {
		case Constants.TOOLBAR_BUTTON_CLOSE_ID:
			// This is CLOSE button
			res = Constants.TOOLBAR_BUTTON_CLOSE;
			break;
		}

		return res;
	}

	/**
	 * All three immunities give EVERYTHING. Otherwise the first match in the order poison, slow,
	 * stun wins, so a creature immune to slow and stun shows IMMUNE: SLOW, and one with no
	 * immunity gets an empty string.
	 */
	private static String getImmuneLabel(Creature creature) {
		if (creature.get_isImmunePoison() && creature.get_isImmuneSlow()
				&& creature.get_isImmuneStun())
			return "IMMUNE: EVERYTHING";
		else if (creature.get_isImmunePoison())
			return "IMMUNE: POISON";
		else if (creature.get_isImmuneSlow())
			return "IMMUNE: SLOW";
		else if (creature.get_isImmuneStun())
			return "IMMUNE: STUN";
		else
			return "";
	}

	/**
	 * Adds nothing to the base release, since the texts, creature image, close button and
	 * background all live in the inherited fields.
	 */
	public void unload(Textures textures) {
		super.unload(textures);
	}

}
