/*
 * Builds and refreshes the in-world top bar: one skill button per filled skill slot with a hidden
 * cooldown overlay and cooldown text, the hero's lives, mana and energy texts, and each skill's
 * mana cost under its button. load must run once before update, handleEvent or getSkillButtonById,
 * since these read the lists it fills by position. update rewrites the hero texts only when a
 * value changed and shows or hides each cooldown overlay. handleEvent turns a touch on a skill
 * button into a ToolBarEvent carrying that button's id.
 */
package torroZo.game.lite.BlewTD.business.topbar;

import android.content.res.Resources;
import android.graphics.BitmapFactory;

import torroZo.game.lite.BlewTD.Constants;
import torroZo.game.lite.BlewTD.R;
import torroZo.game.lite.BlewTD.Utils;
import torroZo.game.lite.BlewTD.business.Image.Image;
import torroZo.game.lite.BlewTD.business.basicElements.BaseText;
import torroZo.game.lite.BlewTD.business.button.BaseTriggerButton;
import torroZo.game.lite.BlewTD.business.gameSettings.Hero;
import torroZo.game.lite.BlewTD.business.skills.Skill;
import torroZo.game.lite.BlewTD.business.toolbar.ToolBarEvent;
import torroZo.game.lite.BlewTD.graphics.Textures;

import java.util.ArrayList;

public class TopBarWorld extends TopBarBase {
	/**
	 * Parallel to the skill buttons: entry n belongs to the n-th non-zero skill slot.
	 */
	private ArrayList<Image> _skillCoolDowns;
	private ArrayList<BaseText> _skillCoolDownRemainings;
	/**
	 * Last values written to the hero texts; they start at 0, and update compares against them to
	 * skip rewriting unchanged texts.
	 */
	private int _curLives;
	private int _curMana;
	private int _curEnergy;
	public ArrayList<Image> get_skillCoolDowns() {
		return _skillCoolDowns;
	}

	public void set_skillCoolDowns(ArrayList<Image> skillCoolDowns) {
		this._skillCoolDowns = skillCoolDowns;
	}

	public ArrayList<BaseText> get_skillCoolDownRemainings() {
		return _skillCoolDownRemainings;
	}

	public void set_skillCoolDownRemainings(ArrayList<BaseText> skillCoolDownRemainings) {
		this._skillCoolDownRemainings = skillCoolDownRemainings;
	}
	
	public TopBarWorld() {
		super();
		_skillCoolDowns = new ArrayList<Image>();
		_skillCoolDownRemainings = new ArrayList<BaseText>();
	}
	
	public void load(Textures textures, Resources resources, final int[] skillIds, ArrayList<Skill> curSkills, Hero hero) {
		// The background sits at the left edge (x 0) and at the anchor's top chosen by the base
		// constructor.
		set_bgImage(new Image(textures, BitmapFactory.decodeResource(resources, R.drawable.topbar_world), 0, _curLocation.get_top()));
		
		BaseTriggerButton skillButton = new BaseTriggerButton();

		for(int i = 0; i < skillIds.length; i++) {
			// A zero id marks an empty slot; it gets no button, overlay or text, so later
			// positions shift down.
			if(skillIds[i] != 0) {
				int tempSkillId;
				
				// Ids below 100 are stored as 100 plus the id, so a raw id 7 becomes 107; that
				// stored id is what handleEvent reports and getSkillButtonById matches.
				if(skillIds[i] < 100) {
					tempSkillId = 100 + skillIds[i];
				} else {
					tempSkillId = skillIds[i];
				}
				
				// The up and down drawables are found by building the resource field name from the
				// stored id and reading it by reflection.
				try {
					skillButton = new BaseTriggerButton(textures, BitmapFactory.decodeResource(resources, 
							(R.drawable.class.getDeclaredField("skill_" + Utils.zero_encode(tempSkillId) + "_up").getInt(null))), 
								BitmapFactory.decodeResource(resources, 
								(R.drawable.class.getDeclaredField("skill_" + Utils.zero_encode(tempSkillId) + "_down").getInt(null))), 
								Constants.SKILL_BUTTON_LEFT[i], Constants.SKILL_BUTTON_TOP[i], tempSkillId);
				} catch (Exception ex) {
					// Any failure in the lookup, such as no drawable with that name, falls back to
					// the error image for both states, so the slot still gets a button.
					skillButton = new BaseTriggerButton(textures, BitmapFactory.decodeResource(resources, R.drawable.error), 
							BitmapFactory.decodeResource(resources, R.drawable.error), Constants.SKILL_BUTTON_LEFT[i], 
							Constants.SKILL_BUTTON_TOP[i], tempSkillId);
				}
				_triggerButtons.add(skillButton);
				
				Image skillCoolDown = new Image(textures, BitmapFactory.decodeResource(resources, R.drawable.skill_cooldown), 
						Constants.SKILL_BUTTON_LEFT[i], Constants.SKILL_BUTTON_TOP[i]);
				skillCoolDown.set_isVisible(false);
				// Overlays are appended in slot order; skipped slots leave no entry.
				_skillCoolDowns.add(skillCoolDown);
				
				_skillCoolDownRemainings.add(new BaseText("", skillCoolDown.get_x() + Constants.TOOLBAR_SKILL_COOLDOWN_LEFT, 
						skillCoolDown.get_y() + Constants.TOOLBAR_SKILL_COOLDOWN_TOP, Constants.TOOLBAR_SKILL_COOLDOWN_PAINT));
			}
		}

		// These three are added first, at indexes 0, 1 and 2; update rewrites them by those
		// indexes.
		BaseText lives = new BaseText(hero.get_lives() + "/" + hero.get_livesMax(), Constants.TOOLBAR_LIVES_LEFT, Constants.TOOLBAR_LIVES_TOP, Constants.TOOLBAR_LIVES_PAINT);
		BaseText mana = new BaseText(Integer.toString(hero.get_mana()) + "/" + Integer.toString(hero.get_manaMax()), Constants.TOOLBAR_MANA_LEFT, Constants.TOOLBAR_MANA_TOP, Constants.TOOLBAR_MANA_PAINT);
		BaseText energy = new BaseText(Integer.toString(hero.get_energy()) + "/" + Integer.toString(hero.get_energyMax()), Constants.TOOLBAR_ENERGY_LEFT, Constants.TOOLBAR_ENERGY_TOP, Constants.TOOLBAR_ENERGY_PAINT);
		_baseTexts.add(lives);
		_baseTexts.add(mana);
		_baseTexts.add(energy);
		
		int skillNumber = -1;
		if(curSkills != null) {
			for(Skill curSkill : curSkills) {
				skillNumber++;
				// The n-th skill is placed under the n-th trigger button, so curSkills needs no
				// more entries than there are buttons, or the get throws.
				BaseText skillManaText = new BaseText(Integer.toString(curSkill.get_mana()), (int)_triggerButtons.get(skillNumber).get_x() + Constants.TOOLBAR_SKILL_MANA_LEFT, (int)_triggerButtons.get(skillNumber).get_y() + Constants.TOOLBAR_SKILL_MANA_TOP, Constants.TOOLBAR_SKILL_MANA_PAINT);
				_baseTexts.add(skillManaText);
			}
		}
	}
	
	public void update(Hero hero, ArrayList<Skill> curSkills, Resources resources) {		
		// Skipping unchanged values avoids building new strings each frame; the texts already hold
		// the values load wrote.
		if(_curLives != hero.get_lives()) {
			_baseTexts.get(0).set_text(hero.get_lives() + "/" + hero.get_livesMax());
			_curLives = hero.get_lives();
		}
		
		if(_curMana != hero.get_mana()) {
			_baseTexts.get(1).set_text(hero.get_mana() + "/" + hero.get_manaMax());
			_curMana = hero.get_mana();
		}
		
		if(_curEnergy != hero.get_energy()) {
			_baseTexts.get(2).set_text(hero.get_energy() + "/" + hero.get_energyMax());
			_curEnergy = hero.get_energy();
		}
		
		// Each skill i drives overlay and text i, so curSkills must be ordered like the filled
		// slots and be no longer than them.
		for(int i = 0; i < curSkills.size(); i++) {
			_skillCoolDownRemainings.get(i).set_text(Integer.toString(curSkills.get(i).get_mana()));
			
			if(curSkills.get(i).get_isOnCoolDown() == true) {
				// If the cooldown values are integral, dividing by 100L truncates first, so 3000
				// minus 750 gives 2250, then 22, then 2.2 shown.
				_skillCoolDownRemainings.get(i).set_text(Double.toString((curSkills.get(i).get_coolDownWait() - curSkills.get(i).get_coolDownInterpolation())/100L/10.0));	
				_skillCoolDowns.get(i).set_isVisible(true);		
			} else {
				_skillCoolDownRemainings.get(i).set_text("");
				_skillCoolDowns.get(i).set_isVisible(false);
			}
		}
	}
	
	/**
	 * Returns the event for the first trigger button that reports a click, or null when none does.
	 */
	public ToolBarEvent handleEvent(float x, float y, int event) {
		ToolBarEvent retVal = null;
		
		for (BaseTriggerButton curTrigger : _triggerButtons) {
			if (curTrigger.isClicked(x, y, event) == true) {
				retVal = new ToolBarEvent(curTrigger.get_id(), 62);
				break;
			}
		}
		
		return retVal;
	}
	
	/**
	 * Matches against the stored id, so a raw id below 100 must be passed as 100 plus the id;
	 * returns null when no button matches.
	 */
	public BaseTriggerButton getSkillButtonById(int skillId) {
		BaseTriggerButton retVal = null;
		
		for (BaseTriggerButton skillButton : _triggerButtons) {
			if (skillButton.get_id() == skillId) {
				retVal = skillButton;
				break;
			}
		}
		
		return retVal;
	}
		
	@Override
	public void unload(Textures textures) {
		if (_skillCoolDowns != null) {
			for (int i = 0; i < _skillCoolDowns.size(); i++) {
				_skillCoolDowns.get(i).unload(textures);
				_skillCoolDowns.set(i, null);
			}
			_skillCoolDowns = null;
		}
		
		if (_skillCoolDownRemainings != null) {
			_skillCoolDownRemainings.clear();
			_skillCoolDownRemainings = null;
		}
		
		super.unload(textures);
	}
}
