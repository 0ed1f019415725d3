/*
 * A skill toolbar whose load, setData and update have empty bodies. Its one working method,
 * unselectButtons, sets every inherited trigger button to not down.
 */
package torroZo.game.lite.BlewTD.business.toolbar;

import android.content.res.Resources;

import torroZo.game.lite.BlewTD.business.button.BaseTriggerButton;
import torroZo.game.lite.BlewTD.business.gameSettings.Hero;
import torroZo.game.lite.BlewTD.business.skills.Skill;

import java.util.ArrayList;

public class ToolBarSkill extends ToolBarBase {
	public void load(Hero hero, ArrayList<Skill> skills, Resources resources){
	}
	public void setData(Hero hero, Resources resources){
		
	}
	public void update(ArrayList<Skill> skills, Resources resources){
	}
	private void unselectButtons() {
		for(BaseTriggerButton btn: this._triggerButtons){
			btn.set_isDown(false);
		}
	}
}
