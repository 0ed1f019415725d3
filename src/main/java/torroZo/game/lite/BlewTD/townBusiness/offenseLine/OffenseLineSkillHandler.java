package torroZo.game.lite.BlewTD.townBusiness.offenseLine;

import torroZo.game.lite.BlewTD.BlewTDThread;
import torroZo.game.lite.BlewTD.Constants;
import torroZo.game.lite.BlewTD.business.creatures.Creature;
import torroZo.game.lite.BlewTD.business.effects.Effect;
import torroZo.game.lite.BlewTD.business.effects.EffectOccuring;
import torroZo.game.lite.BlewTD.business.media.MediaHandler;
import torroZo.game.lite.BlewTD.business.messages.MessageContentType;
import torroZo.game.lite.BlewTD.business.messages.MessageFormatMaker;
import torroZo.game.lite.BlewTD.business.skills.Skill;
import torroZo.game.lite.BlewTD.business.structures.Tower;
import torroZo.game.lite.BlewTD.world.WorldUtils;
import torroZo.game.lite.BlewTD.world.elements.Location;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Handles the hero's skills on the offense line: arming them, launching them on a target or at
 * once, and charging mana only when a launch succeeds.
 */
public class OffenseLineSkillHandler
{
	/**
	 * A null skill is ignored; otherwise the matching top-bar button is switched off, the pending
	 * skill id is cleared to 0 and the skill is disarmed.
	 */
	public void deactivate(BlewTDThread blewTDThread, final Skill skill)
	{
		if(skill != null)
		{
			// The button is only touched when a board exists and a button with this skill's class
			// id is found, so a skill without a button can still be disarmed.
			if(blewTDThread.get_worldOffenseLine().get_board() != null && 
					blewTDThread.get_worldOffenseLine().get_topBar().getSkillButtonById(skill.get_idClass()) != null)
				blewTDThread.get_worldOffenseLine().get_topBar().getSkillButtonById(skill.get_idClass()).triggerOff(); 
			blewTDThread.get_worldOffenseLine().set_nextSkillId(0);
			skill.set_isActivated(false);
		}
	}
	
	/** Activates a skill. Activated skills wait for a target to be launched on,
	 *  instant skills are launched immediately.
	 * @param skill skill to be activated
	 * @return true if an activated skill was activated or an instant skill was launched, otherwise false 
	 */
	public boolean activate(BlewTDThread blewTDThread, final Skill skill, MediaHandler mediaHandler)
	{
		boolean result = false;
		
		// Cooldown is checked before mana, so a skill that is both on cooldown and short of mana
		// reports only the cooldown message.
		if(skill != null)
			if(skill.get_isOnCoolDown())
			{
				mediaHandler.playSound(Constants.MEDIA_SOUND_ERROR_NOTREADY_ID);
				blewTDThread.displayMessageBox(MessageFormatMaker.quickAnnouncement(), MessageContentType.WORLDOFFENSELINE_ERROR, "Skill not ready yet!", Constants.GAME_INGAME_PAINT);
				deactivate(blewTDThread, skill);
			}
			else if(blewTDThread.get_worldOffenseLine().get_hero().get_mana() < skill.get_mana())
			{
				mediaHandler.playSound(Constants.MEDIA_SOUND_ERROR_MANA_ID);
				blewTDThread.displayMessageBox(MessageFormatMaker.quickAnnouncement(), MessageContentType.WORLDOFFENSELINE_ERROR, "Not enough mana!", Constants.GAME_INGAME_PAINT);
				deactivate(blewTDThread, skill);
			}
			else
			{
				// Type 0 is only armed and waits for a target through triggerSkillLaunch; type 1
				// is armed and launched at once. Any other type falls through, leaving the skill
				// unchanged and returning false.
				switch(skill.get_type())
				{
					case Constants.SKILL_TYPE_TRIGGER:
						skill.set_isActivated(true);
						result = true;
					break;
					case Constants.SKILL_TYPE_INSTANT:
						skill.set_isActivated(true);
						result = instantSkillLaunch(blewTDThread, skill, mediaHandler);
					break;
				}
			}
		
		return result;
	}

	/**
	 * Launches an armed skill on one creature. Mana is charged and the skill disarmed only for
	 * effect ids 51 and 59; any other id returns false and leaves the skill armed.
	 */
	public boolean triggerSkillLaunch(BlewTDThread blewTDThread, final Skill skill, Creature creature, MediaHandler mediaHandler)
	{
		boolean result = false;
		
		if(skill != null)
		{
			if(skill.get_isActivated())
			{
				ArrayList<Location> structureLocations = new ArrayList<Location>();				//Creatures affected by the skill
				switch(skill.get_effectId())
				{
					case Constants.SKILL_EFFECT_SINGLE_HEAL_ID:
						// Healing is capped at max health: with 80 of 100 health and power 30,
						// health becomes 100, not 110.
						if(creature.getHealth() + skill.get_power() > creature.get_maxHealth())
							creature.setHealth(creature.get_maxHealth());
						else
							creature.setHealth(creature.getHealth() + skill.get_power());
						
						structureLocations.add(creature.getLocation());
						
						skill.setData(structureLocations);
					break;
					case Constants.SKILL_EFFECT_SINGLE_IMMUNE_ID:
						Effect invulnerableEffect = new Effect(skill.get_duration(), skill.get_effectId(), skill.get_effectLabel());
						
						creature.getNextAvailableEffect().start(invulnerableEffect);
						
						structureLocations.add(creature.getLocation());
						
						skill.setData(structureLocations);
					break;
					default:
						return result;
				}
				
				// Unlike deactivate, this call does not check that the button exists, so a skill
				// without a top-bar button would fail here.
				blewTDThread.get_worldOffenseLine().get_topBar().getSkillButtonById(skill.get_idClass()).triggerOff();
				// Mana is not checked again here; it was checked when the skill was activated.
				blewTDThread.get_worldOffenseLine().get_hero().set_mana( blewTDThread.get_worldOffenseLine().get_hero().get_mana() - skill.get_mana() );
				deactivate(blewTDThread, skill);
				
				mediaHandler.playSound(skill.get_soundId());
				
				result = true;
			}
		}
		
		return result;
	}
	/**
	 * Always returns false; no tower-targeted skill is launched.
	 */
	public boolean triggerSkillLaunch(BlewTDThread blewTDThread, final Skill skill, Tower tower)
	{
		boolean result = false;
		
		return result;
	}
	
	/**
	 * Applies an instant skill to every target on the line, then charges mana, disarms the skill
	 * and plays its sound. An unknown effect id returns false and charges nothing.
	 */
	private boolean instantSkillLaunch(BlewTDThread blewTDThread, final Skill skill, MediaHandler mediaHandler)
	{
		if(skill != null)
		{
			if(skill.get_isActivated())
			{
				ArrayList<Location> enemyLocations = new ArrayList<Location>();				//Enemies affected by the skill
				switch(skill.get_effectId())
				{
					case Constants.SKILL_EFFECT_ALL_SLOW_ID:						//SLOW_ALL
						Effect slowEffect = new Effect(skill.get_duration(), 1, skill.get_power(), "SLOW",
									Constants.SOURCE_EFFECT_SKILL, skill.get_level(), 0);
						
						for (Creature currentCreature: blewTDThread.get_worldOffenseLine().get_creatures())
							applyEffect(currentCreature, slowEffect, enemyLocations);							//Applies slow effect to all enemies
						
						skill.setData(enemyLocations);
					break;
					case Constants.SKILL_EFFECT_ALL_STUN_ID:						//STUN
						final Effect stunEffect = new Effect(skill.get_duration(), 2, 100, "STUN",
									Constants.SOURCE_EFFECT_SKILL, skill.get_level(), 0);

						for (Creature enemyCreature: blewTDThread.get_worldOffenseLine().get_creatures())
						{
							applyEffect(enemyCreature, stunEffect, enemyLocations);
							// Stun damage is applied to every creature in the list, including
							// dying, dead or immune ones that applyEffect skipped.
							enemyCreature.setHealth(enemyCreature.getHealth()-skill.get_power());
						}
						
						skill.setData(enemyLocations);
					break;
					case Constants.SKILL_EFFECT_ALL_POISON_ID:						//POISON_ALL
						final Effect poisonEffect = new Effect(skill.get_duration(), 3, skill.get_power(), "POISON",
										skill.get_timePerTrigger(), Constants.SOURCE_EFFECT_SKILL, skill.get_level(), 0);

						for (Creature currentCreature: blewTDThread.get_worldOffenseLine().get_creatures())
							applyEffect(currentCreature, poisonEffect, enemyLocations);						//Applies poison effect to all enemies
						
						skill.setData(enemyLocations);
					break;
					case Constants.SKILL_EFFECT_CONVERT_ID:						//ENERGY
						blewTDThread.get_worldOffenseLine().get_hero().set_energy(blewTDThread.get_worldOffenseLine().get_hero().get_energy() + skill.get_power());
						// Energy has no targets, so setData is called without locations.
						skill.setData();
					break;
					case Constants.SKILL_EFFECT_DAMAGE_BOOST_ID:						//BOOST_ALL
						final Effect boostEffect = new Effect(skill.get_duration(), 6, skill.get_power(), "BOOST",
										Constants.SOURCE_EFFECT_SKILL, skill.get_level(), 0);

						for (Tower tower: blewTDThread.get_worldOffenseLine().get_towers())
							applyEffect(tower, boostEffect, enemyLocations);						//Applies boost effect to all towers
						
						skill.setData(enemyLocations);
					break;
					case Constants.SKILL_EFFECT_ALL_BANISH_ID:						//BANISH_ALL
						final Effect banishEffect = new Effect(skill.get_duration(), 7, 100, "BANISH",
										Constants.SOURCE_EFFECT_SKILL, skill.get_level(), 0);
						
						for (Creature currentCreature: blewTDThread.get_worldOffenseLine().get_creatures())
							applyEffect(currentCreature, banishEffect, enemyLocations);						//Applies banish effect to all enemies
						
						skill.setData(enemyLocations);
					break;
					default:
						return false;
				}
				
				blewTDThread.get_worldOffenseLine().get_topBar().getSkillButtonById(skill.get_idClass()).triggerOff();
				blewTDThread.get_worldOffenseLine().get_hero().set_mana( blewTDThread.get_worldOffenseLine().get_hero().get_mana() - skill.get_mana() );
				deactivate(blewTDThread, skill);
				
				mediaHandler.playSound(skill.get_soundId());
				
				return true;
			}
		}
		return false;
	}
	
	/** Applies an effect to a creature */
	private void applyEffect(Creature creature, final Effect effect, ArrayList<Location> enemyLocations)
	{
			//Only creatures that are neither dying nor dead are affected
		if(!creature.get_isDying() && !creature.is_isDead())
		{
			//Searches for any effects on the enemy that have the same effectType value as passed in
			EffectOccuring appliedEffect = getAppliedEffect(creature, effect);
	
				//If an effect of the same kind was found on the enemy, resets effect status, otherwise start new effect
			if(appliedEffect != null)
			{
				// A matching effect already on the creature is restarted rather than stacked, so
				// repeated casts only refresh its duration.
				appliedEffect.reset();
				enemyLocations.add(creature.getLocation());
			}
				//Starts the effect unless the creature is immune to it
			else if(!WorldUtils.isTargetImmune(creature, effect))
			{
				creature.getNextAvailableEffect().start(effect);
				enemyLocations.add(creature.getLocation());
			}
		}
	}
	
	/** Applies an effect to a tower */
	private void applyEffect(Tower tower, final Effect effect, ArrayList<Location> enemyLocations)
	{
		boolean hasEffectTypeAlready = false;
		
			//Resets effects of the same type already on the tower
		for (EffectOccuring appliedEffect : tower.get_effectOccurings()) {
			// Every existing effect of the same type is reset, and a new one starts only if none
			// was found. Immunity is not checked for towers.
			if (appliedEffect.get_type() == effect.get_type()) {
				appliedEffect.reset();
				hasEffectTypeAlready = true;
			}
		} 

		if (!hasEffectTypeAlready){
			tower.getNextAvailableEffect().start(effect);
		}
	}

	/** Searches for any effects on a creature that have the same type value as passed in
	 * 	returns the first effect found with the same type value, otherwise null */
	private EffectOccuring getAppliedEffect(Creature creature, final Effect effect)
	{
		EffectOccuring appliedEffect;
		
		//Searches for any effects on the enemy that have the same effectType value as passed in
		Iterator<EffectOccuring> iteratedEffect = creature.get_effectOccurings().iterator();
		iterator:
		while(iteratedEffect.hasNext())
		{
			appliedEffect = iteratedEffect.next();
			// For types 1 and 3, an effect only counts as the same when its source type also
			// matches, so effects of those types from different sources can run side by side.
			if(appliedEffect.get_type() == effect.get_type())
				if((effect.get_type() == 1 || effect.get_type() == 3) &&
						appliedEffect.get_sourceType() != effect.get_sourceType())
					continue iterator;
				else
					return appliedEffect;
		}

		return null;
	}
}
