/*
 * Builds one skill research entry from an integer array resource whose R.array field name is made
 * from the skill id, copying fixed positions into research prices, upgrade time, parent link and
 * the skill's combat values. Name, description and image are keyed on the skill id modulo 100 plus
 * 100, so every level of one skill shares them. The level itself is the id divided by 100. The
 * description's placeholders are filled after the text lookup, and the maximum level is found by
 * following parent ids through further array resources.
 */
package torroZo.game.lite.BlewTD.business.researches;

import android.content.Context;

import torroZo.game.lite.BlewTD.R;
import torroZo.game.lite.BlewTD.TownConstants;
import torroZo.game.lite.BlewTD.Utils;
import torroZo.game.lite.BlewTD.business.Image.Image;
import torroZo.game.lite.BlewTD.business.gameSettings.Hero;
import torroZo.game.lite.BlewTD.main.TechConstants;

public class SkillResearchAll extends ResearchAll
{
	private int _mana;
	private int _cooldownWait;
	private int _power;
	private int _duration;
	private int _activationType;
	private int _timePerTrigger;
	private boolean _isDefensiveSkill;
	
	public void set_mana(int _mana) {
		this._mana = _mana;
	}

	public int get_mana() {
		return _mana;
	}

	public void set_cooldownWait(int _cooldownWait) {
		this._cooldownWait = _cooldownWait;
	}

	public int get_cooldownWait() {
		return _cooldownWait;
	}

	public void set_power(int _power) {
		this._power = _power;
	}

	public int get_power() {
		return _power;
	}

	public void set_duration(int _duration) {
		this._duration = _duration;
	}

	public int get_duration() {
		return _duration;
	}	
	
	public void set_activationType(int _activationType) {
		this._activationType = _activationType;
	}

	public int get_activationType() {
		return _activationType;
	}
	
	public void set_timePerTrigger(int _timePerTrigger) {
		this._timePerTrigger = _timePerTrigger;
	}

	public int get_timePerTrigger() {
		return _timePerTrigger;
	}
	
	public boolean get_isDefensiveSkill() {
		return _isDefensiveSkill;
	}

	public void set_isDefensiveSkill(boolean _isDefensiveSkill) {
		this._isDefensiveSkill = _isDefensiveSkill;
	}

	public SkillResearchAll()
	{
		
	}

	public SkillResearchAll(int skillId, Context context, String skillCode, int maxAcquiredLevel, boolean isDefensiveSkill, Hero hero)
	{
		int[] array = null;
		
		try { // get attributes...
			array = context.getResources().getIntArray(R.array.class.getDeclaredField("skill_" + Utils.zero_encode(skillId)).getInt(null));
		} catch (Exception e) {}
		
		this.set_dbClientId(skillId);
		this.set_typeId(TownConstants.RESEARCH_TYPE_SKILLS);
		// Array layout used here: 0 mana, 1 cooldown, 2 power, 5 parent id, 6 required level, 8
		// duration, 9 activation type, 10 time per trigger, 12 to 15 the four prices, and 16 to 19
		// upgrade time in seconds, minutes, hours and days.
		this.set_alphaPriceToResearch(array[12]);
		this.set_bravoPriceToResearch(array[13]);
		this.set_charlyPriceToResearch(array[14]);
		this.set_deltaPriceToResearch(array[15]);
		// Integer division, so skill id 305 gives level 3.
		this.set_level(skillId/100);
		this.set_requiredLevel(array[6]);
		this.set_isResearching(false);
		this.set_totalSecondsToUpgrade(array[16]);
		this.set_totalMinutesToUpgrade(array[17]);
		this.set_totalHoursToUpgrade(array[18]);
		this.set_totalDaysToUpgrade(array[19]);
		this.set_parentId(array[5]);
		this.set_mana(array[0]);
		this.set_cooldownWait(array[1]);
		this.set_power(array[2]);
		this.set_duration(array[8]);
		this.set_activationType(array[9]);
		this.set_timePerTrigger(array[10]);
		// A parent id of 0 ends the upgrade chain, so a skill with no parent counts as fully
		// levelled once acquired.
		this.set_isMaxLevelAcquired(this.get_parentId()==0 && maxAcquiredLevel>=1);
		this.set_code(skillCode);
		this.set_maxAcquiredLevel(maxAcquiredLevel);
		this.set_isDefensiveSkill(isDefensiveSkill);
		
		try
		{
			// For id 305 the keys are built from 105, the same value as for id 205.
			this.set_name(context.getString(R.string.class.getDeclaredField("skill_name_" + Utils.zero_encode(((this.get_dbClientId()%100) + 100))).getInt(null)));
			this.set_description(context.getString(R.string.class.getDeclaredField("skill_desc_" + Utils.zero_encode(((this.get_dbClientId()%100) + 100))).getInt(null)));
		}	
		catch (Exception e)
		{
			this.set_name("Error");
			this.set_description("Error");
		}
		
		// Runs after the catch, so the "Error" fallback is processed too. Power is scaled by the
		// hero's skill power increase: power 40 with an increase of 25 gives 40 * 1.25 = 50,
		// truncated to int.
		this.set_description(this.prepareSkillDescription(this.get_description(), (int)(this.get_power() * ((hero.get_enhancementsHandler().get_skillPowerIncr()+100)/(double)100)), this.get_timePerTrigger(), this.get_duration()));
		this.set_maxLevel(getMaxSkillLevels(context));
		this._mainImage = new Image(TechConstants.RESOURCEHOLDER_SKILLRESEARCHIMAGES, (skillId%100) + 100);
	}
	
	/**
	 * Counts from this skill's own level, adding one for each parent id followed until a parent of
	 * 0. If a parent's array cannot be read, the count reached so far is returned. For example,
	 * level 2 with a parent whose own parent is 0 gives 3.
	 */
	private int getMaxSkillLevels(Context context)
	{
		int skillLevel = this.get_dbClientId() / 100;
		int actualParentId = this.get_parentId();
		
		while (actualParentId != 0)
		{
			int[] array = null;
			
			try { // get attributes...
				array = context.getResources().getIntArray(R.array.class.getDeclaredField("skill_" + Utils.zero_encode(actualParentId)).getInt(null));
			} catch (Exception e) {return skillLevel;}
			
			actualParentId = array[5];
			skillLevel++;
		}
		
		return skillLevel;
	}
	
	private String prepareSkillDescription(String desc, int power, int timePerTrigger, int duration)
	{
		desc = desc.replace("[%power]", String.valueOf(power));
		// Divides by 1000.0, so a value of 1500 is shown as "1.5".
		desc = desc.replace("[%trigger]", String.valueOf(timePerTrigger/1000.0));
		desc = desc.replace("[%time]", String.valueOf(duration/1000.0));
		
		return desc;
	}
}
