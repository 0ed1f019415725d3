/*
 * Shows a read-only stat card for one creature on the offense line: health, speed, XP, mana and
 * energy gains, an immunity label, the creature's image and a close button. The constructor sets
 * only the background, and setData builds the texts, image and button. update later rewrites the
 * six texts in place by their fixed positions, so setData must run first. handleEvent reports
 * Constants.TOOLBAR_BUTTON_CLOSE when the close button is pressed and 0 otherwise.
 */
package torroZo.game.lite.BlewTD.townBusiness.offenseLine.toolbar;

import android.content.res.Resources;
import android.graphics.BitmapFactory;

import torroZo.game.lite.BlewTD.Constants;
import torroZo.game.lite.BlewTD.R;
import torroZo.game.lite.BlewTD.TownConstants;
import torroZo.game.lite.BlewTD.business.Image.Image;
import torroZo.game.lite.BlewTD.business.basicElements.BaseText;
import torroZo.game.lite.BlewTD.business.button.BaseSingleButton;
import torroZo.game.lite.BlewTD.business.creatures.Creature;
import torroZo.game.lite.BlewTD.business.toolbar.ToolBarBase;
import torroZo.game.lite.BlewTD.graphics.Textures;
import torroZo.game.lite.BlewTD.world.WorldUtils;

public class ToolBarCreatureOffenseLine extends ToolBarBase
{
	
	public ToolBarCreatureOffenseLine(Textures textures, Resources resources)
	{
		_bgImage = new Image(textures, BitmapFactory.decodeResource(resources, R.drawable.toolbar_offline_creature), 0, _curLocation.get_top());
	}
	
	/**
	 * Rebuilds the card for the given creature. For each of the texts, images and buttons lists,
	 * it first removes the entries returned by the matching getter and then adds the new ones.
	 */
	public void setData(Textures textures, Creature creature, Image mainImage, Resources resources) 
	{
		BaseText healthText = new BaseText(Long.toString(creature.getHealth())+" HP", 
				_curLocation.get_left()   + TownConstants.TOOLBAR_OFFENSELINE_CREATURE_TEXT_HEALTH_LEFT,
				_curLocation.get_top()    + TownConstants.TOOLBAR_OFFENSELINE_CREATURE_TEXT_HEALTH_TOP,
				TownConstants.TOOLBAR_OFFENSELINE_CREATURE_TEXT_HEALTH_PAINT);
		
		BaseText speedText  = new BaseText("SPEED: "+WorldUtils.speed_to_text((int)creature.get_speed()), 
				_curLocation.get_left()   + TownConstants.TOOLBAR_OFFENSELINE_CREATURE_TEXT_SPEED_LEFT,
				_curLocation.get_top()    + TownConstants.TOOLBAR_OFFENSELINE_CREATURE_TEXT_SPEED_TOP,
				TownConstants.TOOLBAR_OFFENSELINE_CREATURE_TEXT_SPEED_PAINT);
		
		BaseText xpText     = new BaseText("XP GAIN: "+Long.toString(creature.get_experience()), 
				_curLocation.get_left()   + TownConstants.TOOLBAR_OFFENSELINE_CREATURE_TEXT_XP_LEFT,
				_curLocation.get_top()    + TownConstants.TOOLBAR_OFFENSELINE_CREATURE_TEXT_XP_TOP,
				TownConstants.TOOLBAR_OFFENSELINE_CREATURE_TEXT_XP_PAINT);
		
		BaseText manaText   = new BaseText("MANA GAIN: "+Long.toString(creature.get_mana()), 
				_curLocation.get_left()   + TownConstants.TOOLBAR_OFFENSELINE_CREATURE_TEXT_MANA_LEFT,
				_curLocation.get_top()    + TownConstants.TOOLBAR_OFFENSELINE_CREATURE_TEXT_MANA_TOP,
				TownConstants.TOOLBAR_OFFENSELINE_CREATURE_TEXT_MANA_PAINT);
		
		BaseText energyText = new BaseText("ENERGY GAIN: "+Long.toString(creature.get_energy()), 
				_curLocation.get_left()   + TownConstants.TOOLBAR_OFFENSELINE_CREATURE_TEXT_ENERGY_LEFT,
				_curLocation.get_top()    + TownConstants.TOOLBAR_OFFENSELINE_CREATURE_TEXT_ENERGY_TOP,
				TownConstants.TOOLBAR_OFFENSELINE_CREATURE_TEXT_ENERGY_PAINT);
		
		BaseText immuneText = new BaseText(getImmuneLabel(creature), 
				_curLocation.get_left()   + TownConstants.TOOLBAR_OFFENSELINE_CREATURE_TEXT_IMMUNE_LEFT,
				_curLocation.get_top()    + TownConstants.TOOLBAR_OFFENSELINE_CREATURE_TEXT_IMMUNE_TOP,
				TownConstants.TOOLBAR_OFFENSELINE_CREATURE_TEXT_IMMUNE_PAINT);
		
		// The add order below fixes the indices update relies on: 0 health, 1 speed, 2 XP, 3 mana,
		// 4 energy, 5 immunity.
		_baseTexts.removeAll(getBaseTexts());
		_baseTexts.add(healthText);
		_baseTexts.add(speedText);
		_baseTexts.add(xpText);
		_baseTexts.add(manaText);
		_baseTexts.add(energyText);
		_baseTexts.add(immuneText);
		
		_baseImages.removeAll(getBaseImages());
		// The passed mainImage is wrapped in a new Image positioned at the creature slot, offset
		// from the toolbar's top-left corner.
		_baseImages.add(new Image(mainImage, 
				_curLocation.get_left() + TownConstants.TOOLBAR_OFFENSELINE_CREATURE_IMAGE_CREATURE_LEFT,
				_curLocation.get_top()  + TownConstants.TOOLBAR_OFFENSELINE_CREATURE_IMAGE_CREATURE_TOP));
		
		
		BaseSingleButton buttonClose = new BaseSingleButton(
				textures, 
				BitmapFactory.decodeResource(resources, R.drawable.option_toolbar_close_up),
				BitmapFactory.decodeResource(resources, R.drawable.option_toolbar_close_down),
				_curLocation.get_left() + TownConstants.TOOLBAR_OFFENSELINE_CREATURE_BUTTON_CLOSE_LEFT,
				_curLocation.get_top()  + TownConstants.TOOLBAR_OFFENSELINE_CREATURE_BUTTON_CLOSE_TOP,
				TownConstants.TOOLBAR_OFFENSELINE_CREATURE_BUTTON_CLOSE_ID);
		
		_singleButtons.removeAll(get_singleButtons());
		_singleButtons.add(buttonClose);
	}

	/**
	 * Rewrites each text with the same format setData uses, so the card follows a creature whose
	 * stats change. It assumes setData already placed the six texts at indices 0 to 5.
	 */
	public void update(Creature creature, Resources resources) 
	{
		_baseTexts.get(0).set_text(Long.toString(creature.getHealth())+" HP");
		_baseTexts.get(1).set_text("SPEED: "+WorldUtils.speed_to_text((int)creature.get_speed()));
		_baseTexts.get(2).set_text("XP GAIN: "+Long.toString(creature.get_experience()));
		_baseTexts.get(3).set_text("MANA GAIN: "+Long.toString(creature.get_mana()));
		_baseTexts.get(4).set_text("ENERGY GAIN: "+Long.toString(creature.get_energy()));
		_baseTexts.get(5).set_text(getImmuneLabel(creature));
	}

	public int handleEvent(float x, float y, int event) 
	{
		int clickedItem = 0;
		
		// There is no break, so the last button reporting a click wins; setData adds only the
		// close button.
		for (BaseSingleButton button : _singleButtons)
		{
			if (button.isClicked(x, y, event))
			{
				clickedItem = button.get_id();
			}
		}
		
		switch (clickedItem) 
		{
		case TownConstants.TOOLBAR_OFFENSELINE_CREATURE_BUTTON_CLOSE_ID: // close button
			return Constants.TOOLBAR_BUTTON_CLOSE;
		default:
			break;
		}
		
		// 0 means no toolbar action: either nothing was hit, or the hit button has no case above.
		return 0;
	}
	
	/**
	 * Full immunity to all three gives the EVERYTHING label. Otherwise only the first of poison,
	 * slow or stun that applies is named, so a creature immune to slow and stun shows IMMUNE:
	 * SLOW. With no immunity the label is empty.
	 */
	private static String getImmuneLabel(Creature creature)
	{
		return creature.get_isImmunePoison() && creature.get_isImmuneSlow() && creature.get_isImmuneStun() ? "IMMUNE: EVERYTHING" 
				: creature.get_isImmunePoison() ? "IMMUNE: POISON" 
						: creature.get_isImmuneSlow()  ? "IMMUNE: SLOW" 
								: creature.get_isImmuneStun()  ? "IMMUNE: STUN"
										: "";
	}

	@Override
	public void unload(Textures textures)
	{
	    super.unload(textures);
	}
}
