/*
 * Shows a PvP mode menu: load builds a border and three buttons (duel, arena, back), and
 * handleEvent maps a reported click to a step code for the caller. The constructor only stores the
 * context, so load must run before handleEvent. unload releases the textures and nulls the fields,
 * after which the instance cannot take further events.
 */
package torroZo.game.lite.BlewTD.townBusiness.screens;

import android.content.Context;
import android.graphics.BitmapFactory;

import torroZo.game.lite.BlewTD.R;
import torroZo.game.lite.BlewTD.TownConstants;
import torroZo.game.lite.BlewTD.business.Image.Image;
import torroZo.game.lite.BlewTD.business.button.BaseSingleButton;
import torroZo.game.lite.BlewTD.business.media.MediaHandler;
import torroZo.game.lite.BlewTD.graphics.Textures;

import java.util.ArrayList;

public class PvpModeSelect {
	private Image 						_borderImage;
	private ArrayList<BaseSingleButton> _buttons = new ArrayList<BaseSingleButton>();
	private boolean						_isVisible;
	private Context						_context;
	
	public PvpModeSelect(Context context){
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
	
	public void set_isVisible(boolean isVisible){
		_isVisible = isVisible;
	}
	
	public boolean get_isVisible(){
		return _isVisible;
	}
	
	/**
	 * Buttons are appended to the list created at construction, so load is meant to run once per
	 * instance. After unload that list is null.
	 */
	public void load(Textures textures){
		_borderImage = new Image(textures,BitmapFactory.decodeResource(_context.getResources(), R.drawable.background_pvpmode),0,0);
		
		BaseSingleButton duelModeButton = new BaseSingleButton(textures,
				BitmapFactory.decodeResource(_context.getResources(), R.drawable.option_duelmode_up),
				BitmapFactory.decodeResource(_context.getResources(), R.drawable.option_duelmode_down),
				TownConstants.PVPSELECT_DUEL_LEFT,TownConstants.PVPSELECT_DUEL_TOP,TownConstants.PVPSELECT_DUEL_ID,2);
		
		BaseSingleButton arenaModeButton = new BaseSingleButton(textures,
				BitmapFactory.decodeResource(_context.getResources(), R.drawable.option_arenamode_up),
				BitmapFactory.decodeResource(_context.getResources(), R.drawable.option_arenamode_down),
				TownConstants.PVPSELECT_ARENA_LEFT,TownConstants.PVPSELECT_ARENA_TOP,TownConstants.PVPSELECT_ARENA_ID,2);
		
		BaseSingleButton buttonBack = new BaseSingleButton(textures,
				BitmapFactory.decodeResource(_context.getResources(), R.drawable.option_pvpback_up),
				BitmapFactory.decodeResource(_context.getResources(), R.drawable.option_pvpback_down),
				TownConstants.PVPSELECT_BACK_LEFT,TownConstants.PVPSELECT_BACK_TOP,TownConstants.PVPSELECT_BACK_ID,3);
		
		_buttons.add(duelModeButton);
		_buttons.add(arenaModeButton);
		_buttons.add(buttonBack);
	}
	
	/**
	 * Unloads each button's textures and clears its slot before dropping the list. The null checks
	 * let unload run a second time without failing.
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
	}
	
	/**
	 * Every button sees the event, since the loop does not stop at a hit. Duel and arena return
	 * their step constants and back returns 101. Anything else, including no click, returns 0.
	 */
	public int handleEvent(float x, float y, int event, MediaHandler media){
		int clickedItem = 0;
		for(BaseSingleButton temp : _buttons){
			if(temp.isClicked(x, y, event, media)){
				clickedItem = temp.get_id();
			}
		}
		switch(clickedItem){
			case TownConstants.PVPSELECT_DUEL_ID: // PvP - Duel Mode Select
				return TownConstants.STEP_PVPSELECT_DUEL;
			case TownConstants.PVPSELECT_ARENA_ID: // PvP - Arena Mode Select
				return TownConstants.STEP_PVPSELECT_ARENA;
			case TownConstants.PVPSELECT_BACK_ID: // PvP - Back
				return 101;
		}
		return 0;
	}
}
