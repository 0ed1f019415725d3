/*
 * Main menu screen. load decodes the background and six buttons, builds a Profile from the
 * session's player settings, and checks the hero's levels to decide whether skirmish may open.
 * handleEvent asks each button whether a touch hit it and turns the hit button's id into a step
 * constant, or returns 0 when nothing leads anywhere. handleEvent relies on the list and thread
 * that load sets, and unload releases the images and drops the list.
 */
package torroZo.game.lite.BlewTD.business.screens;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.BitmapFactory;

import torroZo.game.lite.BlewTD.BlewTDThread;
import torroZo.game.lite.BlewTD.Constants;
import torroZo.game.lite.BlewTD.R;
import torroZo.game.lite.BlewTD.business.Image.Image;
import torroZo.game.lite.BlewTD.business.button.BaseSingleButton;
import torroZo.game.lite.BlewTD.business.gameSettings.Profile;
import torroZo.game.lite.BlewTD.business.levels.LevelBase;
import torroZo.game.lite.BlewTD.business.media.MediaHandler;
import torroZo.game.lite.BlewTD.business.messages.MessageContentType;
import torroZo.game.lite.BlewTD.business.messages.MessageEvent;
import torroZo.game.lite.BlewTD.business.messages.MessageFormatMaker;
import torroZo.game.lite.BlewTD.graphics.Textures;

import java.util.ArrayList;

public class Menu extends BaseScreen{
	private Resources _resources;
	private BlewTDThread _thread;
	private Profile _profile;
	private ArrayList<BaseSingleButton> _buttons;
	private Image _bgImage;
	/**
	 * True only while load runs; handleEvent returns 0 for every touch while it is set.
	 */
	private boolean _isLoading;
	/**
	 * Starts false in the constructor, and load only ever raises it to true, never back to false.
	 */
	private boolean _isOneLevelAvailable;
	
	public boolean get_isLoading() {
		return _isLoading;
	}

	public void set_buttons(ArrayList<BaseSingleButton> _buttons) {
		this._buttons = _buttons;
	}

	public ArrayList<BaseSingleButton> get_buttons() {
		return _buttons;
	}

	public void setBgImage(Image _bgImage) {
		this._bgImage = _bgImage;
	}

	public Image getBgImage() {
		return _bgImage;
	}

	public void set_isOneLevelAvailable(boolean _isOneLevelAvailable) {
		this._isOneLevelAvailable = _isOneLevelAvailable;
	}

	public boolean is_isOneLevelAvailable() {
		return _isOneLevelAvailable;
	}

	/**
	 * The list exists before load, so get_buttons returns an empty list rather than null until
	 * load fills it.
	 */
	public Menu(){
		_buttons = new ArrayList<BaseSingleButton>();
		_isOneLevelAvailable = false;
	}
	
	public void load( Textures textures, Resources resources, Context context,BlewTDThread thread){
		_resources = resources;
		_thread = thread;
		// The profile supplies the hero whose level results decide the skirmish flag at the end of
		// load.
		_profile = new Profile(_thread.get_blewSession().get_playerSettings(),resources);
		// Raised before any decoding, so touches passed to handleEvent during the build are
		// ignored until the flag drops at the end.
		_isLoading = true;
		
		//load image
		_bgImage = new Image(textures,
				BitmapFactory.decodeResource(resources, R.drawable.menu_001),
				0,0);
		
		//make buttons;
		_isVisible = true;
		BaseSingleButton newGameButton = new BaseSingleButton(textures,
				BitmapFactory.decodeResource(resources,R.drawable.option_new_up),
				BitmapFactory.decodeResource(resources,R.drawable.option_new_down), 
				Constants.MENU_STORY_MODE_LEFT,Constants.MENU_STORY_MODE_TOP,
				Constants.MENU_STORY_MODE_ID,
				Constants.MEDIA_SOUND_BUTTON_OK_ID);
		
		BaseSingleButton skirmishButton = new BaseSingleButton(textures,
				BitmapFactory.decodeResource(resources,R.drawable.option_skirmish_up),
				BitmapFactory.decodeResource(resources,R.drawable.option_skirmish_down), 
				Constants.MENU_SKIRMISH_LEFT,Constants.MENU_SKIRMISH_TOP,
				Constants.MENU_SKIRMISH_ID,
				Constants.MEDIA_SOUND_BUTTON_OK_ID);
		
		BaseSingleButton hometownButton = new BaseSingleButton(textures,
				BitmapFactory.decodeResource(resources,R.drawable.option_hometown_up),
				BitmapFactory.decodeResource(resources,R.drawable.option_hometown_down), 
				Constants.MENU_HOMETOWN_LEFT,Constants.MENU_HOMETOWN_TOP,
				Constants.MENU_HOMETOWN_ID,
				Constants.MEDIA_SOUND_BUTTON_OK_ID);	
		
		BaseSingleButton multiplayerButton = new BaseSingleButton(textures,
				BitmapFactory.decodeResource(resources,R.drawable.option_multiplayer_up),
				BitmapFactory.decodeResource(resources,R.drawable.option_multiplayer_down), 
				Constants.MENU_MULTIPLAYER_LEFT,Constants.MENU_MULTIPLAYER_TOP,
				Constants.MENU_MULTIPLAYER_ID,
				Constants.MEDIA_SOUND_BUTTON_OK_ID);	
		// The multiplayer button still goes into the list below; only its visibility flag is
		// cleared here.
		multiplayerButton.set_isVisible(false);
		
		BaseSingleButton tutorialButton = new BaseSingleButton(textures,
				BitmapFactory.decodeResource(resources,R.drawable.option_tutorial_up),
				BitmapFactory.decodeResource(resources,R.drawable.option_tutorial_down), 
				Constants.MENU_TUTORIAL_LEFT,Constants.MENU_TUTORIAL_TOP,
				Constants.MENU_TUTORIAL_ID,
				Constants.MEDIA_SOUND_BUTTON_OK_ID);
		
		BaseSingleButton accountButton = new BaseSingleButton(textures,
				BitmapFactory.decodeResource(resources,R.drawable.option_account_up),
				BitmapFactory.decodeResource(resources,R.drawable.option_account_down), 
				Constants.MENU_ACCOUNT_LEFT,Constants.MENU_ACCOUNT_TOP,
				Constants.MENU_ACCOUNT_ID,
				Constants.MEDIA_SOUND_BUTTON_OK_ID);
		
		// created but not added to the menu
		new BaseSingleButton(textures,
				BitmapFactory.decodeResource(resources,R.drawable.option_purchase_blewpoints_back_up),
				BitmapFactory.decodeResource(resources,R.drawable.option_purchase_blewpoints_back_down), 
				Constants.MENU_PURCHASE_BLEWPOINTS_LEFT,Constants.MENU_PURCHASE_BLEWPOINTS_TOP,
				Constants.MENU_PURCHASE_BLEWPOINTS_ID,
				Constants.MEDIA_SOUND_BUTTON_OK_ID);
		
		
		
		// The add order is the order handleEvent walks, so if two buttons report a hit, the later
		// one here wins because clickValue is overwritten.
		_buttons.add(newGameButton);
		_buttons.add(skirmishButton);
		_buttons.add(hometownButton);
		_buttons.add(multiplayerButton);
		_buttons.add(tutorialButton);
		_buttons.add(accountButton);
		
		//do we need to display the skirmish option?
		for(LevelBase levelBase : _profile.get_hero().get_levelBases()){
			// One succeeded level is enough: for results of fail, success, fail the flag ends
			// true.
			if(levelBase.get_isSuccess()) this._isOneLevelAvailable = true;
		}
		
		_isLoading = false;
	}

	/**
	 * Each button is unloaded and its slot nulled before the list itself is dropped. Any exception
	 * ends the work at that point and is only printed, so the caller never sees it.
	 */
	public void unload(Textures textures) {
		try {
			// The null checks make a second unload call do nothing.
			if(_bgImage != null){
				_bgImage.unload(textures);
				_bgImage = null;
			}
			if(_buttons != null){
				for(int i=0; i< _buttons.size(); i++){
					_buttons.get(i).unload(textures);
					_buttons.set(i, null);
				}
				_buttons = null;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		
		
	}

	/**
	 * The switch has only a default branch, so every message type is ignored.
	 */
	public void handleMessage(MessageEvent messageEvent,
			MessageContentType messageContentType) {
		switch (messageContentType) {
		default:
			break;
		}
		
	}

	/**
	 * Returns the step the caller should move to, or 0 to stay on the menu.
	 */
	public int handleEvent(float x, float y, int eventID, MediaHandler mediaHandler) {
		if(!_isLoading){
			// Zero means no button reported a hit.
			int clickValue = 0;
			for(BaseSingleButton button : _buttons){
				if(button.isClicked(x, y, eventID,mediaHandler)){
					clickValue = button.get_id();
				}
			}
			// Maps the last hit button's id to the matching step constant; an id with no case
			// falls through to 0.
			switch (clickValue) {
			case Constants.MENU_STORY_MODE_ID:
				return Constants.STEP_STORY_MODE;
			case Constants.MENU_ACHIEVEMENTS_ID:
				return Constants.STEP_ARSENAL_ACHIEVEMENTS;
			case Constants.MENU_FULLGAME_ID:
				return Constants.STEP_FULLGAME;
			case Constants.MENU_WEBSITE_ID:
				return Constants.STEP_WEBSITE;
			case Constants.MENU_HOMETOWN_ID:
				return Constants.STEP_HOMETOWN;
			case Constants.MENU_MULTIPLAYER_ID:
				return Constants.STEP_MULTIPLAYER;
			case Constants.MENU_TUTORIAL_ID:
				return Constants.STEP_TUTORIAL;
			case Constants.MENU_ACCOUNT_ID:
				return Constants.STEP_ACCOUNT;
			case Constants.MENU_PURCHASE_BLEWPOINTS_ID:
				return Constants.STEP_PURCHASE_BLEWPOINTS;
			case Constants.MENU_SKIRMISH_ID:
				// Without any succeeded level, skirmish is refused: the thread shows an error box
				// tagged MENU_ERROR, and 0 keeps the menu on screen.
				if(!_isOneLevelAvailable){
					this._thread.displayMessageBox(MessageFormatMaker.errorMessage(),MessageContentType.MENU_ERROR, "Unlock new maps in the Story Mode first");
					return 0; 
				}
				return Constants.STEP_SKIRMISH;
			}
			
		}
		
		// Also the result while load is still running.
		return 0;
	}

}
