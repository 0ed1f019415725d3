/*
 * Carries out hero skills. activate checks cooldown and mana first. It then either arms a trigger
 * skill to wait for a clicked creature, which triggerSkillLaunch later fires, or launches an
 * instant skill at once. Each successful launch applies damage or an effect and hands the touched
 * locations to skill.setData for display. It then switches the top-bar button off, takes the
 * skill's mana from the hero, deactivates the skill and plays its sound. The skill's activated
 * flag links these calls: launches do nothing unless it is set.
 */
package torroZo.game.lite.BlewTD.business.skills;

import torroZo.game.lite.BlewTD.BlewTDThread;
import torroZo.game.lite.BlewTD.Constants;
import torroZo.game.lite.BlewTD.business.creatures.Creature;
import torroZo.game.lite.BlewTD.business.effects.Effect;
import torroZo.game.lite.BlewTD.business.effects.EffectOccuring;
import torroZo.game.lite.BlewTD.business.media.MediaHandler;
import torroZo.game.lite.BlewTD.business.messages.MessageContentType;
import torroZo.game.lite.BlewTD.business.messages.MessageFormatMaker;
import torroZo.game.lite.BlewTD.business.structures.Tower;
import torroZo.game.lite.BlewTD.world.WorldUtils;
import torroZo.game.lite.BlewTD.world.elements.Location;

import java.util.ArrayList;

public class SkillHandler {
	/**
	 * Returns a skill to idle: its top-bar button goes off, the world's next-skill id goes back to
	 * 0 and the activated flag clears. A null skill is ignored.
	 */
	public void deactivate(BlewTDThread context, Skill skill) {
		if (skill != null) {
			context.get_world().get_topBar().getSkillButtonById(skill.get_idClass()).triggerOff();
			context.get_world().set_nextSkillId(0); // no skill for next trigger
			skill.set_isActivated(false);
		}
	}
	
	/**
	 * Returns true only when a trigger skill was armed or an instant skill actually launched. Each
	 * failure deactivates the skill so its button is switched off again. Mana is tested with a
	 * strict less-than, so a hero with 30 mana can use a 30-mana skill.
	 */
	public boolean activate(BlewTDThread context, Skill skill, MediaHandler mediaHandler) {
		boolean result = false;

		if (skill != null) {
			if (skill.get_isOnCoolDown()) {
				mediaHandler.playSound(Constants.MEDIA_SOUND_ERROR_NOTREADY_ID);
				context.displayMessageBox(MessageFormatMaker.quickAnnouncement(), MessageContentType.WORLD_ERROR, "Skill not ready yet!", Constants.GAME_INGAME_PAINT);

				deactivate(context, skill);
			} else if (context.get_world().get_hero().get_mana() < skill.get_mana()) { // not enough mana
				mediaHandler.playSound(Constants.MEDIA_SOUND_ERROR_MANA_ID);
				context.displayMessageBox(MessageFormatMaker.quickAnnouncement(), MessageContentType.WORLD_ERROR, "Not enough mana!", Constants.GAME_INGAME_PAINT);

				deactivate(context, skill);
			} else {
				// A type other than trigger or instant leaves the skill as it was and returns
				// false.
				switch (skill.get_type()) {
				case Constants.SKILL_TYPE_TRIGGER: // waits for a target to be clicked
					// No mana is spent here; the cost is taken only when triggerSkillLaunch fires
					// on a target.
					skill.set_isActivated(true);
					result = true;
					break;
				case Constants.SKILL_TYPE_INSTANT: // triggers instantly
					skill.set_isActivated(true);
					result = instantSkillLaunch(context, skill, mediaHandler);
					break;
				default:
					break;
				}
			}
		}

		return result;
	}
	
	/**
	 * Fires an armed trigger skill on the clicked creature, which must be non-null for the blast
	 * case. Effect ids other than the single blast return false and leave the skill armed.
	 */
	public boolean triggerSkillLaunch(BlewTDThread context, Skill skill, Creature creature, MediaHandler mediaHandler) {
		boolean result = false;

		if (skill != null && skill.get_isActivated()) {
			ArrayList<Location> locations = new ArrayList<Location>();
			
			switch (skill.get_effectId()) {
			case Constants.SKILL_EFFECT_SINGLE_BLAST_ID: // instant damage on the clicked creature
				// Power is subtracted straight from health, e.g. power 50 on a creature at 120
				// leaves 70.
				creature.setHealth(creature.getHealth() - skill.get_power());
				
				locations.add(creature.getLocation());
				// The stored locations tell the display where to draw the skill's effect.
				skill.setData(locations);

				context.get_world().get_topBar().getSkillButtonById(skill.get_idClass()).triggerOff();
				context.get_world().get_hero().set_mana(context.get_world().get_hero().get_mana() - skill.get_mana());
				deactivate(context, skill);
				
				mediaHandler.playSound(skill.get_soundId());

				result = true;
				
				break;
			}

			
		}

		return result;
	}
	
	public boolean triggerSkillLaunch(BlewTDThread context, Skill skill, Tower tower) {
		boolean result = false;

		return result;
	}

	/**
	 * Reached only from activate, after the cooldown and mana checks and after the activated flag
	 * is set. Each case collects the locations of the units it affected so they can be shown.
	 */
	private boolean instantSkillLaunch(BlewTDThread context, Skill skill, MediaHandler mediaHandler) {
		boolean result = false;

		if (skill != null && skill.get_isActivated()) {
			ArrayList<Location> locations = new ArrayList<Location>();
			
			Effect effect;
			
			switch (skill.get_effectId()) {
			// One Effect object is built and passed to every living creature; each creature starts
			// or refreshes its own occurrence from it.
			case Constants.SKILL_EFFECT_ALL_SLOW_ID: // slow
				effect = new Effect(skill.get_duration(), Constants.TOWER_EFFECT_SINGLE_SLOW_ID, skill.get_power(), "SLOW", Constants.SOURCE_EFFECT_SKILL, skill.get_level(), 0);
				for (int i = 0; i < context.get_world().get_creatures().size(); i++) {
					if (!context.get_world().get_creatures().get(i).get_isDying() && !context.get_world().get_creatures().get(i).is_isDead())
						applyEffect(context.get_world().get_creatures().get(i), effect, locations);
				}
				
				skill.setData(locations);
				break;
			case Constants.SKILL_EFFECT_ALL_STUN_ID: // stun
				// Stun strength is fixed at 100, and skill power is used as direct damage to each
				// living creature whether or not the stun took hold on it.
				effect = new Effect(skill.get_duration(), Constants.TOWER_EFFECT_SINGLE_STUN_ID, 100, "STUN", Constants.SOURCE_EFFECT_SKILL, skill.get_level(), 0);
				for (int i = 0; i < context.get_world().get_creatures().size(); i++) {
					if (!context.get_world().get_creatures().get(i).get_isDying() && !context.get_world().get_creatures().get(i).is_isDead()) {
						applyEffect(context.get_world().get_creatures().get(i), effect, locations);
						context.get_world().get_creatures().get(i).setHealth(context.get_world().get_creatures().get(i).getHealth() - skill.get_power());
					}
				}
				
				skill.setData(locations);
				break;
			case Constants.SKILL_EFFECT_ALL_POISON_ID: // poison
				// Poison uses the constructor that also takes the skill's time per trigger.
				effect = new Effect(skill.get_duration(), Constants.TOWER_EFFECT_SINGLE_POISON_ID, skill.get_power(), "POISON", skill.get_timePerTrigger(), Constants.SOURCE_EFFECT_SKILL, skill.get_level(), 0);
				for (int i = 0; i < context.get_world().get_creatures().size(); i++) {
					if (!context.get_world().get_creatures().get(i).get_isDying() && !context.get_world().get_creatures().get(i).is_isDead())
						applyEffect(context.get_world().get_creatures().get(i), effect, locations);
				}
				
				skill.setData(locations);
				break;
			// Adds power to hero energy and stores no locations, so no per-unit effect is drawn.
			case Constants.SKILL_EFFECT_CONVERT_ID: // hero energy regeneration
				context.get_world().get_hero().set_energy(context.get_world().get_hero().get_energy() + skill.get_power());
				
				skill.setData();
				break;
			case Constants.SKILL_EFFECT_DAMAGE_BOOST_ID: // tower boost
				effect = new Effect(skill.get_duration(), Constants.TOWER_EFFECT_DAMAGE_BOOST_ID, skill.get_power(), "BOOST", Constants.SOURCE_EFFECT_SKILL, skill.get_level(), 0);
				// Every tower is boosted, with no liveness filter; the tower overload of
				// applyEffect does not add to locations, so this list stays empty.
				for (int i = 0; i < context.get_world().get_towers().size(); i++) {
					applyEffect(context.get_world().get_towers().get(i), effect, locations); // this is the hero boost tower effect
				}
				
				skill.setData(locations);
				break;
			case Constants.SKILL_EFFECT_ALL_BANISH_ID: // banish
				effect = new Effect(skill.get_duration(), Constants.TOWER_EFFECT_SINGLE_BANISH_ID, 100, "BANISH", Constants.SOURCE_EFFECT_SKILL, skill.get_level(), 0);
				for (int i = 0; i < context.get_world().get_creatures().size(); i++) {
					if (!context.get_world().get_creatures().get(i).get_isDying() && !context.get_world().get_creatures().get(i).is_isDead())
						applyEffect(context.get_world().get_creatures().get(i), effect, locations);
				}
				
				skill.setData(locations);
				break;
			default:
				// An unknown effect id returns false before the shared tail, so no mana is spent
				// and the skill stays marked activated.
				return result;
			}

			// Shared tail for every handled case: button off, mana charged, skill deactivated,
			// sound played.
			context.get_world().get_topBar().getSkillButtonById(skill.get_idClass()).triggerOff();
			context.get_world().get_hero().set_mana(context.get_world().get_hero().get_mana() - skill.get_mana());
			deactivate(context, skill);
			
			mediaHandler.playSound(skill.get_soundId());

			result = true;
		}

		return result;
	}
	
	/**
	 * A matching occurrence is restarted rather than stacking a second one. Otherwise a free
	 * effect slot is started unless the creature is immune. Immune creatures are left out of
	 * locations, so nothing is drawn on them.
	 */
	private void applyEffect(Creature creature, Effect effect, ArrayList<Location> locations) {
		EffectOccuring appliedEffect = getAppliedEffect(creature, effect);

		if (appliedEffect != null) {
			appliedEffect.reset();
			
			locations.add(creature.getLocation()); // you have to display the effect
		} else {
			if (!WorldUtils.isTargetImmune(creature, effect)) {
				EffectOccuring effectOccuring = creature.getNextAvailableEffect();
				effectOccuring.start(effect);
				
				locations.add(creature.getLocation()); // you have to display the effect
			}
		}
	}
	
	/**
	 * Resets every occurrence of the same type, without checking whether it is active, and takes a
	 * new slot only when none matched.
	 */
	private void applyEffect(Tower tower, Effect effect, ArrayList<Location> locations) {
		boolean added = false;
		
		for (EffectOccuring effectOccuring : tower.get_effectOccurings()) {
			if (effectOccuring.get_type() == effect.get_type()) {
				effectOccuring.reset();
				
				added = true;
			}
		}
		
		if (!added) {
			EffectOccuring effectOccuring = tower.getNextAvailableEffect();
			effectOccuring.start(effect);
		}
	}
	
	/**
	 * Unlike the bullet's lookup, this one checks neither activity nor level. Slow and poison
	 * match only with the same source type, so a slow with a different source type keeps running
	 * beside a new one; any other type matches on type alone.
	 */
	private EffectOccuring getAppliedEffect(Creature creature, Effect effect) {
		for (EffectOccuring effectOccuring : creature.get_effectOccurings()) {
			if (effectOccuring.get_type() == effect.get_type()) { // slow and poison need to have the same source, others does not
				if (effect.get_type() == Constants.TOWER_EFFECT_SINGLE_SLOW_ID || effect.get_type() == Constants.TOWER_EFFECT_SINGLE_POISON_ID) {
					if (effectOccuring.get_sourceType() == effect.get_sourceType()) { 
						return effectOccuring;
					}
				} else {
					return effectOccuring;
				}
			}
		}
		
		return null;
	}
}
