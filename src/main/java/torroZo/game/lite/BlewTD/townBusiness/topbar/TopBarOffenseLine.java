/*
 * Builds the offense-line top bar: a background, one trigger button per hero skill, each with a
 * hidden cooldown overlay and a cooldown text in the same slot, plus one mana-cost text per entry
 * in the skill list. load fills _triggerButtons, _skillCoolDowns and _skillCoolDownRemainings in
 * step, so index i refers to the same slot in all three. update shows or hides each overlay from
 * its skill's cooldown state, and handleEvent turns a click on a button into a ToolBarEvent
 * carrying that button's skill id. unload releases the overlays and drops both lists.
 */
package torroZo.game.lite.BlewTD.townBusiness.topbar;

import android.content.res.Resources;
import android.graphics.Bitmap;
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
import torroZo.game.lite.BlewTD.business.topbar.TopBarBase;
import torroZo.game.lite.BlewTD.graphics.Textures;

import java.util.ArrayList;

public class TopBarOffenseLine extends TopBarBase {
	
	/**
	 * Index-aligned with _triggerButtons; an overlay is shown only while the skill at the same
	 * index is cooling down.
	 */
	private ArrayList<Image> _skillCoolDowns;
	/**
	 * Cooldown texts placed at fixed offsets from the overlay with the same index.
	 */
	private ArrayList<BaseText> _skillCoolDownRemainings;
	
	
	
	public ArrayList<Image> get_skillCoolDowns() {
		return _skillCoolDowns;
	}

	public void set_skillCoolDowns(ArrayList<Image> _skillCoolDowns) {
		this._skillCoolDowns = _skillCoolDowns;
	}





	public ArrayList<BaseText> get_skillCoolDownRemainings() {
		return _skillCoolDownRemainings;
	}

	public void set_skillCoolDownRemainings(
			ArrayList<BaseText> _skillCoolDownRemainings) {
		this._skillCoolDownRemainings = _skillCoolDownRemainings;
	}





	public TopBarOffenseLine()
	{
		super();
		// Created here because load appends to both lists; unload sets them back to null.
		this._skillCoolDowns = new ArrayList<Image>();
		this._skillCoolDownRemainings = new ArrayList<BaseText>();
	}

	//Initial load to set background picture, skill buttons and their texts
	public void load(Textures textures, Resources res, int[] hero_skillsactuell, ArrayList<Skill> skillList, Hero hero)
	{
		
		Bitmap backgroundBitmap = BitmapFactory.decodeResource(res, R.drawable.topbar_offenseline);
		// Unlike the other bars, the left edge is fixed at 0 and only the top comes from the
		// current location.
		this.set_bgImage(new Image(textures, backgroundBitmap, 0, this._curLocation.get_top()));

		
		//Create the skill buttons
		BaseTriggerButton actuallSkillButton = new BaseTriggerButton();


		// Constants.SKILL_BUTTON_LEFT and SKILL_BUTTON_TOP must have at least as many entries as
		// the hero has skills, or the array access throws.
		for(int i = 0; i < hero_skillsactuell.length; i++)
		{
			int SkillId;


			//Skill ids below 100 are moved into the 100 range
			if(hero_skillsactuell[i] < 100){
				// For example, an id of 5 becomes 105, while 105 stays 105; the resulting id
				// selects the images and is stored on the button.
				SkillId = hero_skillsactuell[i] + 100;
			}
			else{
				SkillId = hero_skillsactuell[i];
			}

			//The skill images are looked up by name; missing ones fall back to the error image
			try {
				// The up and down drawables are found through reflection on the R.drawable field
				// whose name is built from the id; a missing field throws and control passes to
				// the catch.
				actuallSkillButton = new BaseTriggerButton(textures, BitmapFactory.decodeResource(res, R.drawable.class.getDeclaredField("skill_" + Utils.zero_encode(SkillId) + "_up").getInt(null)), BitmapFactory.decodeResource(res, R.drawable.class.getDeclaredField("skill_" + Utils.zero_encode(SkillId) + "_down").getInt(null)), Constants.SKILL_BUTTON_LEFT[i], Constants.SKILL_BUTTON_TOP[i], SkillId);
			} catch (Exception e) {
				// Both states fall back to the error drawable, but the button still carries the
				// real skill id, so its clicks still report that id.
				actuallSkillButton = new BaseTriggerButton(textures, BitmapFactory.decodeResource(res, R.drawable.error), BitmapFactory.decodeResource(res, R.drawable.error), Constants.SKILL_BUTTON_LEFT[i], Constants.SKILL_BUTTON_TOP[i], SkillId);
			}
			


			this._triggerButtons.add(actuallSkillButton);

			Image cooldown;
			cooldown = new Image(textures, BitmapFactory.decodeResource(res, R.drawable.skill_cooldown), Constants.SKILL_BUTTON_LEFT[i], Constants.SKILL_BUTTON_TOP[i]);
			cooldown.set_isVisible(false);
			// Inserting at i, which equals the current size, is an append that keeps this overlay
			// aligned with button i.
			this._skillCoolDowns.add(i, cooldown);

			// Positioned relative to the overlay just added, which it reads back by the same
			// index.
			this._skillCoolDownRemainings.add(new BaseText("",_skillCoolDowns.get(i).get_x() + Constants.TOOLBAR_SKILL_COOLDOWN_LEFT, _skillCoolDowns.get(i).get_y() + Constants.TOOLBAR_SKILL_COOLDOWN_TOP, Constants.TOOLBAR_SKILL_COOLDOWN_PAINT));

		}

		//Add the mana cost text of each skill
		int i = -1;
		// Pairs each skill with the button at the same position; skillList must not have more
		// entries than the hero has skills, or _triggerButtons.get(i) throws.
		for ( Skill buttonSkill : skillList )
		{
			i ++;
			// The mana text is offset from its button's position by fixed constants.
			BaseText manabalken = new BaseText(Integer.toString(buttonSkill.get_mana()), (int)this._triggerButtons.get(i).get_x() + Constants.TOOLBAR_SKILL_MANA_LEFT, (int)this._triggerButtons.get(i).get_y() + Constants.TOOLBAR_SKILL_MANA_TOP, Constants.TOOLBAR_SKILL_MANA_PAINT);

			//We add the mana texts to the base text array (to display them)
			this._baseTexts.add(manabalken);

		}
	}


	public void update(Hero hero, ArrayList<Skill> skillList, Resources res)
	{
		// Walks skillList by index into both cooldown lists, so load must have created at least
		// skillList.size() slots.
		for(int i = 0; i < skillList.size(); i++){
			_skillCoolDownRemainings.get(i).set_text(Integer.toString(skillList.get(i).get_mana()));

			if(skillList.get(i).get_isOnCoolDown() == true){
				// The remaining time is the wait minus the interpolation, divided by 100 and then
				// by 10.0; for example, a difference of 1500 gives 15 and then 1.5.
				_skillCoolDownRemainings.get(i).set_text(Double.toString((skillList.get(i).get_coolDownWait() - skillList.get(i).get_coolDownInterpolation()) / 100 / 10.0));
				_skillCoolDowns.get(i).set_isVisible(true);
			}
			else{
				// Once the skill is off cooldown, its text is blanked and its overlay hidden.
				_skillCoolDownRemainings.get(i).set_text("");
				_skillCoolDowns.get(i).set_isVisible(false);
			}
		}
	}

	public ToolBarEvent handleEvent(float x, float y, int eventaction)
	{

		ToolBarEvent tbevent;
		tbevent = null;
		// Buttons are checked in load order; the first one that reports a click wins and the
		// method returns at once.
		for(BaseTriggerButton tbutton : this._triggerButtons){
			if (tbutton.isClicked(x,y, eventaction)){

				// The event carries the clicked button's skill id.
				tbevent = new ToolBarEvent(tbutton.get_id(), 62);
				return tbevent;
			}
		}
		// Still null when no button was hit.
		return tbevent;
	}
	
	//Returns a Button by its ID
	public BaseTriggerButton getSkillButtonById(int id)
	{
		BaseTriggerButton returnButton = null;

		//run through all trigger buttons known to the toolbar
		for(BaseTriggerButton tbutton : this._triggerButtons)
		{
			// A linear search that returns the first button with a matching skill id; returnButton
			// stays null when none matches.
			if(tbutton.get_id() == id)
				return tbutton;
		}

		//not found, return null
		return returnButton;
	}
	
	@Override
	public void unload(Textures textures)
	{
		if(this._skillCoolDowns != null) {
			for(int i = 0; i < this._skillCoolDowns.size(); i++){

				// Each overlay releases its texture before its slot is cleared.
				this._skillCoolDowns.get(i).unload(textures);
				this._skillCoolDowns.set(i, null);
			}
			// Both lists end up null, so calling update or load after unload would reach a null
			// list.
			this._skillCoolDowns = null;
		}

		if(this._skillCoolDownRemainings != null) {
			_skillCoolDownRemainings.clear();
			_skillCoolDownRemainings = null;
		}

		// Base class cleanup runs last, after the overlays have been released.
		super.unload(textures);
	}



}
