/*
 * Runs a duel confirmation screen. load builds a border, confirm and back buttons, and a scroll
 * selector bounded by ATTACK_POINTS_TO_DUEL_MIN and ATTACK_POINTS_TO_DUEL_MAX. displayData then
 * turns the hero's level, its resources and the selected value into the shown texts. Each event
 * goes to the selector first: if it reports a change the texts are rebuilt, otherwise the buttons
 * are checked. The constructor only stores the context, so load must run before handleEvent.
 */
package torroZo.game.lite.BlewTD.townBusiness.screens;

import android.content.Context;
import android.graphics.BitmapFactory;

import torroZo.game.lite.BlewTD.R;
import torroZo.game.lite.BlewTD.TownConstants;
import torroZo.game.lite.BlewTD.business.Image.Image;
import torroZo.game.lite.BlewTD.business.basicElements.BaseText;
import torroZo.game.lite.BlewTD.business.basicElements.ScrollSelect;
import torroZo.game.lite.BlewTD.business.button.BaseSingleButton;
import torroZo.game.lite.BlewTD.business.gameSettings.Hero;
import torroZo.game.lite.BlewTD.business.media.MediaHandler;
import torroZo.game.lite.BlewTD.graphics.Textures;

import java.util.ArrayList;

public class PvpDuelModeConfirm {
	private Image 						_borderImage;
	private ArrayList<BaseSingleButton> _buttons = new ArrayList<BaseSingleButton>();
	private ArrayList<BaseText>			_baseTexts = new ArrayList<BaseText>();
	private boolean						_isVisible;
	private ScrollSelect				_scrollSelect;
	private Context						_context;
	private Hero						_hero;
	
	public PvpDuelModeConfirm(Context context){
		_context = context;
	}
	
	public void set_borderImage(Image borderImage){
		_borderImage = borderImage;
	}
	
	public Image get_borderImage(){
		return _borderImage;
	}
	
	public void set_buttons(ArrayList<BaseSingleButton> buttons){
		_buttons = buttons;
	}
	
	public ArrayList<BaseSingleButton> get_buttons(){
		return _buttons;
	}
	
	public void set_baseTexts(ArrayList<BaseText> baseTexts){
		_baseTexts = baseTexts;
	}
	
	public ArrayList<BaseText> get_baseTexts(){
		return _baseTexts;
	}
	
	public void set_isVisible(boolean isVisible){
		_isVisible = isVisible;
	}
	
	public boolean get_isVisible(){
		return _isVisible;
	}
	
	public void set_scrollSelect(ScrollSelect scrollSelect){
		_scrollSelect = scrollSelect;
	}
	
	public ScrollSelect get_scrollSelect(){
		return _scrollSelect;
	}
	
	/**
	 * Buttons go into the list created at construction, so load is meant to run once per instance.
	 * After unload that list is null.
	 */
	public void load(Textures textures, Hero hero){
		_hero = hero;
		_borderImage = new Image(textures,BitmapFactory.decodeResource(_context.getResources(), R.drawable.background_pvpconfirm),0,0);
		BaseSingleButton buttonConfirm = new BaseSingleButton(textures,
				BitmapFactory.decodeResource(_context.getResources(), R.drawable.option_pvpconfirm_confirm_up),
				BitmapFactory.decodeResource(_context.getResources(), R.drawable.option_pvpconfirm_confirm_down),
				TownConstants.PVPCONFIRM_CONFIRM_LEFT,TownConstants.PVPCONFIRM_CONFIRM_TOP,TownConstants.PVPCONFIRM_CONFIRM_ID,2);
		
		BaseSingleButton buttonBack = new BaseSingleButton(textures,
				BitmapFactory.decodeResource(_context.getResources(), R.drawable.option_pvpconfirm_back_up),
				BitmapFactory.decodeResource(_context.getResources(), R.drawable.option_pvpconfirm_back_down),
				TownConstants.PVPCONFIRM_BACK_LEFT,TownConstants.PVPCONFIRM_BACK_TOP,TownConstants.PVPCONFIRM_BACK_ID,3);
		_buttons.add(buttonConfirm);
		_buttons.add(buttonBack);
		_scrollSelect = new ScrollSelect(textures,_context.getResources(),TownConstants.PVPCONFIRM_SCROLL_LEFT,TownConstants.PVPCONFIRM_SCROLL_TOP,TownConstants.ATTACK_POINTS_TO_DUEL_MIN,TownConstants.ATTACK_POINTS_TO_DUEL_MAX);
		// This runs last because it reads both the hero and the selector set just above.
		displayData();
	}
	
	/**
	 * Releases the textures held by the border, the buttons and the selector. Texts are only
	 * cleared, and every field is nulled afterwards.
	 */
	public void unload(Textures textures){
		if(_borderImage != null){
			_borderImage.unload(textures);
			_borderImage = null;
		}
		if(_buttons != null){
			for(int i=0; i<_buttons.size(); i++){
				_buttons.get(i).unload(textures);
				_buttons.set(i, null);
			}
			_buttons = null;
		}
		if(_baseTexts != null){
			_baseTexts.clear();
			_baseTexts = null;
		}
		if(_scrollSelect != null){
			_scrollSelect.unload(textures);
			_scrollSelect = null;
		}
	}
	
	public int handleEvent(float x, float y, int event, MediaHandler media){
		int clickedItem = 0;
		// A selector event uses up the touch: the texts are rebuilt and 0 is returned without
		// testing the buttons.
		if(_scrollSelect.handleEvent(x, y, event, media)){
			displayData();
		} else {
			for(BaseSingleButton temp : _buttons){
				if(temp.isClicked(x, y, event, media)){
					clickedItem = temp.get_id();
				}
			}
			switch(clickedItem){
				case TownConstants.PVPCONFIRM_CONFIRM_ID: // Confirm
					return TownConstants.STEP_PVPCONFIRM_CONFIRM;
				case TownConstants.PVPCONFIRM_BACK_ID: // Back
					return 101;
			}
		}
		return 0;
	}
	
	private void displayData(){
		// Removing every element of the list from itself empties it, so each rebuild starts with
		// no texts.
		_baseTexts.removeAll(get_baseTexts());
		// Alpha and bravo share one requirement: (level - 12) *
		// REQUIRED_RESOURCES_TO_DUEL_MULTIPLIER + REQUIRED_RESOURCES_TO_DUEL_BASE. At level 12 the
		// first term is zero, leaving just the base. The hero's current amount follows the slash,
		// formatted with no decimals.
		BaseText tempAlphaRequired = new BaseText(""+Integer.toString((_hero.get_level()-12)*TownConstants.REQUIRED_RESOURCES_TO_DUEL_MULTIPLIER+TownConstants.REQUIRED_RESOURCES_TO_DUEL_BASE)+" / "+String.format("%.0f",_hero.get_resourceAlpha()),TownConstants.PVPCONFIRM_ALPHA_RESOURCES_REQUIRED_LEFT,TownConstants.PVPCONFIRM_ALPHA_RESOURCES_REQUIRED_TOP,TownConstants.PVPCONFIRM_ALPHA_RESOURCES_REQUIRED_PAINT);
		BaseText tempBravoRequired = new BaseText(""+Integer.toString((_hero.get_level()-12)*TownConstants.REQUIRED_RESOURCES_TO_DUEL_MULTIPLIER+TownConstants.REQUIRED_RESOURCES_TO_DUEL_BASE)+" / "+String.format("%.0f",_hero.get_resourceBravo()),TownConstants.PVPCONFIRM_BRAVO_RESOURCES_REQUIRED_LEFT,TownConstants.PVPCONFIRM_BRAVO_RESOURCES_REQUIRED_TOP,TownConstants.PVPCONFIRM_BRAVO_RESOURCES_REQUIRED_PAINT);
		BaseText tempAttackPointsUsed = new BaseText(Integer.toString(_scrollSelect.get_value()),TownConstants.PVPCONFIRM_ATTACKPOINTS_USED_LEFT,TownConstants.PVPCONFIRM_ATTACKPOINTS_USED_TOP,TownConstants.PVPCONFIRM_ATTACKPOINTS_USED_PAINT);
		// The Charly cost is level * value * ATTACK_POINTS_TO_CHARLY_TO_DUEL_BASE + value * (level
		// - 10) * ATTACK_POINTS_TO_CHARLY_TO_DUEL_MULTIPLIER. At level 10 with value 2 the second
		// term vanishes, so the cost is 20 times the base.
		BaseText tempCharlyCost = new BaseText(""+Integer.toString((_hero.get_level()*(_scrollSelect.get_value()*TownConstants.ATTACK_POINTS_TO_CHARLY_TO_DUEL_BASE)+(_scrollSelect.get_value()*((_hero.get_level()-10)*TownConstants.ATTACK_POINTS_TO_CHARLY_TO_DUEL_MULTIPLIER))))+" / "+String.format("%.0f",_hero.get_resourceCharly()),TownConstants.PVPCONFIRM_CHARLY_RESOURCES_COST_LEFT,TownConstants.PVPCONFIRM_CHARLY_RESOURCES_COST_TOP,TownConstants.PVPCONFIRM_CHARLY_RESOURCES_COST_PAINT);
		
		// finishLoop counts waves and starts at 1, so at least one wave is reported even with no
		// essence.
		int currentUnitCost,finishLoop = 1;
		
		// Wave k costs floor(5 * e^(level / 4.5)) + REQUIRED_RESOURCEDELTA_WAVEMULTIPLIER * k *
		// level. At level 9 the exponential part is floor(5 * e^2) = 36, so with multiplier W wave
		// 1 costs 36 + 9W and wave 2 costs 36 + 18W.
		currentUnitCost = (int) (Math.floor(5*Math.exp(_hero.get_level()/4.5)) + TownConstants.REQUIRED_RESOURCEDELTA_WAVEMULTIPLIER*_hero.get_level());
		
		// Count how many waves the available essence can pay for
		while(currentUnitCost < _hero.get_resourceDelta()){
			// The loop stops at the first wave whose running total reaches the essence. At level
			// 9, essence of exactly 36 + 9W reports 1 wave, while any amount above that, up to 72
			// + 27W, adds wave 2 and reports 2.
			currentUnitCost += (int) (Math.floor(5*Math.exp(_hero.get_level()/4.5)) + TownConstants.REQUIRED_RESOURCEDELTA_WAVEMULTIPLIER*(finishLoop+1)*_hero.get_level());
			finishLoop++;
		}
		
		BaseText tempWavesAmount = new BaseText("Current Essence allows to send "+finishLoop+" waves.",TownConstants.PVPCONFIRM_WAVE_AMOUNT_LEFT,TownConstants.PVPCONFIRM_WAVE_AMOUNT_TOP,TownConstants.PVPCONFIRM_WAVE_AMOUNT_PAINT);
		
		// The selection is written into the hero on every rebuild, so when confirm is returned the
		// hero holds the value the screen shows.
		_hero.set_attackPoints(_scrollSelect.get_value());
		_baseTexts.add(tempWavesAmount);
		_baseTexts.add(tempAlphaRequired);
		_baseTexts.add(tempBravoRequired);
		_baseTexts.add(tempAttackPointsUsed);
		_baseTexts.add(tempCharlyCost);
	}
}
