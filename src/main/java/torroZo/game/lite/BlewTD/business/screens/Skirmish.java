/*
 * Runs the skirmish setup screen, where the player picks a map, a wave count and a difficulty
 * before a game. load builds the background, one preview image per map, the single buttons, the
 * three difficulty toggles and the texts, and it loads the saved choice from the player profile.
 * handleEvent turns touches into changes and writes each change into both the working
 * GameFullSettings and the profile's basic settings. After each handled touch, update rebuilds the
 * texts and re-checks whether the chosen map is unlocked. The selected map is a zero-based index,
 * while map ids, resource names and stored settings are one-based, so the code converts with +1 or
 * -1 throughout.
 */
package torroZo.game.lite.BlewTD.business.screens;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.BitmapFactory;

import torroZo.game.lite.BlewTD.BlewTDThread;
import torroZo.game.lite.BlewTD.Constants;
import torroZo.game.lite.BlewTD.R;
import torroZo.game.lite.BlewTD.Utils;
import torroZo.game.lite.BlewTD.business.Image.Image;
import torroZo.game.lite.BlewTD.business.basicElements.BaseText;
import torroZo.game.lite.BlewTD.business.button.BaseSingleButton;
import torroZo.game.lite.BlewTD.business.button.BaseTriggerButton;
import torroZo.game.lite.BlewTD.business.gameSettings.GameFullSettings;
import torroZo.game.lite.BlewTD.business.gameSettings.Profile;
import torroZo.game.lite.BlewTD.business.levels.LevelBase;
import torroZo.game.lite.BlewTD.business.media.MediaHandler;
import torroZo.game.lite.BlewTD.business.messages.MessageContentType;
import torroZo.game.lite.BlewTD.business.messages.MessageEvent;
import torroZo.game.lite.BlewTD.business.messages.MessageFormatMaker;
import torroZo.game.lite.BlewTD.graphics.Textures;

import java.util.ArrayList;

/**
 * Screen state lives entirely in the fields below: load fills them, update and handleEvent read
 * and change them, and unload releases them.
 */
public class Skirmish extends BaseScreen {

	/**
	 * Must be set through set_resources before load, because load reads it at once and never
	 * assigns it.
	 */
	private Resources _resources;
	
	private Image _bgImage;
	/**
	 * Entry i holds the preview for map id i + 1; load adds exactly one entry per map, using a
	 * fallback image when a map drawable is missing.
	 */
	private ArrayList<Image> _mapImages = new ArrayList<Image>();
	private Image _mapUnavailable;
	
	/**
	 * _mapImageCtr is the map count taken from the first entry of the skirmish array; _mapImageCur
	 * is the zero-based selected map, kept between 0 and _mapImageCtr - 1 by the navigation
	 * buttons.
	 */
	private int _mapImageCtr, _mapImageCur;
	/**
	 * _isMapAvailable is true only when the hero has a successful LevelBase for the selected map
	 * id; _isLoading makes handleEvent ignore touches while load runs.
	 */
	private boolean _isMapAvailable, _isLoading;
	
	/**
	 * Filled by load in this order: map back, map next, confirm, waves back, waves next, back to
	 * menu.
	 */
	private ArrayList<BaseSingleButton> _buttons = new ArrayList<BaseSingleButton>();
	
	/**
	 * Easy, normal and hard toggles; applySettings keeps exactly one pressed when the difficulty
	 * matches one of them.
	 */
	private ArrayList<BaseTriggerButton> _difficultyButtons = new ArrayList<BaseTriggerButton>();
	
	private BaseText _waveCountText = new BaseText();
	
	private BaseText _mapNameText = new BaseText();
	
	/**
	 * Rebuilt from scratch by updateRewards on every update, so it holds four or five texts.
	 */
	private ArrayList<BaseText> _pointEstimateTexts = new ArrayList<BaseText>();
	
	/**
	 * Raised by saveSettings after any change; on confirm it decides whether a server save of the
	 * game settings is queued.
	 */
	private boolean _hasChangedSettings = false;
	
	private Profile _profile;
	
	/**
	 * Working settings built from the profile's basic settings; each change is copied back into
	 * the profile by handleEvent.
	 */
	private GameFullSettings _gameFullSettings;
	
	private Context _context;
	
	/**
	 * Gives access to the session for the async save and to the message box shown for locked maps.
	 */
	private BlewTDThread _thread;
	
	public Skirmish() {
		super();
	}
	
	public void set_resources(Resources _resources) {
		this._resources = _resources;
	}

	public Resources get_resources() {
		return _resources;
	}

	public void set_bgImage(Image _bgImage) {
		this._bgImage = _bgImage;
	}

	public Image get_bgImage() {
		return _bgImage;
	}

	public void set_mapImages(ArrayList<Image> _mapImages) {
		this._mapImages = _mapImages;
	}

	public ArrayList<Image> get_mapImages() {
		return _mapImages;
	}

	public void set_mapUnavailable(Image _mapUnavailable) {
		this._mapUnavailable = _mapUnavailable;
	}

	public Image get_mapUnavailable() {
		return _mapUnavailable;
	}

	public void set_isMapAvailable(boolean _isMapAvailable) {
		this._isMapAvailable = _isMapAvailable;
	}

	public boolean get_isMapAvailable() {
		return _isMapAvailable;
	}

	/**
	 * Stores the value as given, with no bounds check; handleEvent and update read it as a
	 * zero-based map index.
	 */
	public void set_mapImageCur(int _mapEventCur) {
		this._mapImageCur = _mapEventCur;
	}

	public int get_mapImageCur() {
		return _mapImageCur;
	}

	public void set_mapImageCtr(int _mapImageCtr) {
		this._mapImageCtr = _mapImageCtr;
	}

	public int get_mapImageCtr() {
		return _mapImageCtr;
	}

	public void set_buttons(ArrayList<BaseSingleButton> _buttons) {
		this._buttons = _buttons;
	}

	public ArrayList<BaseSingleButton> get_buttons() {
		return _buttons;
	}

	public ArrayList<BaseTriggerButton> get_difficultyButtons() {
		return _difficultyButtons;
	}

	public void set_waveCountText(BaseText _waveCountText) {
		this._waveCountText = _waveCountText;
	}

	public BaseText get_waveCountText() {
		return _waveCountText;
	}

	public void set_mapNameText(BaseText _mapNameText) {
		this._mapNameText = _mapNameText;
	}

	public BaseText get_mapNameText() {
		return _mapNameText;
	}

	public ArrayList<BaseText> get_pointEstimateTexts() {
		return _pointEstimateTexts;
	}

	public void set_pointEstimateTexts(ArrayList<BaseText> pointEstimateTexts) {
		this._pointEstimateTexts = pointEstimateTexts;
	}

	public void set_gameFullSettings(GameFullSettings _gameFullSettings) {
		this._gameFullSettings = _gameFullSettings;
	}

	public GameFullSettings get_gameFullSettings() {
		return _gameFullSettings;
	}
	
	public void set_context(Context context) {
		_context = context;
	}

	public Context get_context() {
		return _context;
	}

	public void set_profile(Profile _profile) {
		this._profile = _profile;
	}

	public Profile get_profile() {
		return _profile;
	}

	/**
	 * Fills every screen field from resources and the session's player settings, then runs update
	 * so texts, rewards and the map lock match the saved choice.
	 */
	public void load(Textures textures, Context context, BlewTDThread thread) {
		
		// Raised first and cleared only at the end, so touches that arrive during loading are
		// ignored by handleEvent.
		_isLoading = true;
		
		_context = context;
		_thread = thread;
		
		
		_profile = new Profile(_thread.get_blewSession().get_playerSettings(), _resources);
		
		_gameFullSettings = new GameFullSettings(_profile.get_gameBasicSettings());
		
		int[] arr = null;
		
		try {
			// The array's resource id is looked up by field name through reflection on R.array;
			// any lookup failure is swallowed and leaves arr unset.
			arr = _resources.getIntArray(R.array.class.getDeclaredField("skirmish").getInt(null));
		}
		catch(Exception e) {
			
		}
		
		_mapImageCtr = arr[0];
		
		_bgImage = new Image(textures, BitmapFactory.decodeResource(_resources, R.drawable.skirmish_001), 0, 0);
		
		Image image = null;
		
		// Map drawables are numbered from 1, so with a count of 3 this loads ids 1, 2 and 3 into
		// list indexes 0, 1 and 2.
		int ctr = 1;
		while(ctr <= _mapImageCtr) {
			try {
				image = new Image(textures, BitmapFactory.decodeResource(_resources, R.drawable.class.getDeclaredField("map_" + Utils.zero_encode(ctr)).getInt(null)), Constants.SKIRMISH_MAP_LEFT, Constants.SKIRMISH_MAP_TOP);
			}
			catch (Exception e) {
				// A missing or unreadable map drawable gets the error image instead, so the list
				// still has one entry per map and indexes stay aligned with map ids.
				image = new Image(textures, BitmapFactory.decodeResource(_resources, R.drawable.error), Constants.SKIRMISH_MAP_LEFT, Constants.SKIRMISH_MAP_TOP);
			}
			_mapImages.add(image);
			
			ctr++;
		}
		
		_mapUnavailable = new Image(textures, BitmapFactory.decodeResource(_resources, R.drawable.map_unavailable), 249, 916);
		
		// The saved map id is one-based; a saved id of 3 selects index 2.
		_mapImageCur = _profile.get_gameBasicSettings().get_mapId() - 1;
		_isMapAvailable = false;
		
		ArrayList<LevelBase> levelBases = _profile.get_hero().get_levelBases();
		
		// The loop does not stop early; any matching LevelBase that succeeded unlocks the map,
		// whatever order the entries are in.
		for (LevelBase levelBase : levelBases) {
			if(levelBase.get_idMap() == (_mapImageCur + 1) && levelBase.get_isSuccess()) {
				_isMapAvailable = true;
			}
		}
		
		BaseSingleButton button = new BaseSingleButton(textures, BitmapFactory.decodeResource(_resources, R.drawable.option_skirmish_map_back_up),
				BitmapFactory.decodeResource(_resources, R.drawable.option_skirmish_map_back_down), Constants.SKIRMISH_MAPS_BACK_LEFT, Constants.SKIRMISH_MAPS_BACK_TOP, Constants.SKIRMISH_MAPS_BACK_ID, Constants.MEDIA_SOUND_BUTTON_PREV_ID);
		_buttons.add(button);
		
		button = new BaseSingleButton(textures, BitmapFactory.decodeResource(_resources, R.drawable.option_skirmish_map_next_up),
				BitmapFactory.decodeResource(_resources, R.drawable.option_skirmish_map_next_down), Constants.SKIRMISH_MAPS_NEXT_LEFT, Constants.SKIRMISH_MAPS_NEXT_TOP, Constants.SKIRMISH_MAPS_NEXT_ID, Constants.MEDIA_SOUND_BUTTON_NEXT_ID);
		_buttons.add(button);
		
		button = new BaseSingleButton(textures, BitmapFactory.decodeResource(_resources, R.drawable.option_skirmish_confirm_up),
				BitmapFactory.decodeResource(_resources, R.drawable.option_skirmish_confirm_down), Constants.SKIRMISH_CONFIRM_LEFT, Constants.SKIRMISH_CONFIRM_TOP, Constants.SKIRMISH_CONFIRM_ID, Constants.MEDIA_SOUND_BUTTON_OK_ID);
		_buttons.add(button);
		
		button = new BaseSingleButton(textures, BitmapFactory.decodeResource(_resources, R.drawable.option_skirmish_waves_back_up),
				BitmapFactory.decodeResource(_resources, R.drawable.option_skirmish_waves_back_down), Constants.SKIRMISH_WAVES_BACK_LEFT, Constants.SKIRMISH_WAVES_BACK_TOP, Constants.SKIRMISH_WAVES_BACK_ID, Constants.MEDIA_SOUND_BUTTON_PREV_ITEM_ID);
		_buttons.add(button);
		
		button = new BaseSingleButton(textures, BitmapFactory.decodeResource(_resources, R.drawable.option_skirmish_waves_next_up),
				BitmapFactory.decodeResource(_resources, R.drawable.option_skirmish_waves_next_down), Constants.SKIRMISH_WAVES_NEXT_LEFT, Constants.SKIRMISH_WAVES_NEXT_TOP, Constants.SKIRMISH_WAVES_NEXT_ID, Constants.MEDIA_SOUND_BUTTON_NEXT_ITEM_ID);
		_buttons.add(button);
		
		button = new BaseSingleButton(textures, BitmapFactory.decodeResource(_resources, R.drawable.button_back_menu_up),
				BitmapFactory.decodeResource(_resources, R.drawable.button_back_menu_down), Constants.SKIRMISH_BACK_LEFT, Constants.SKIRMISH_BACK_TOP, Constants.SKIRMISH_BACK_ID, Constants.MEDIA_SOUND_BUTTON_PREV_ID);
		_buttons.add(button);
		
		// Trigger buttons have no sound argument in their constructor, so each gets the OK sound
		// set separately below.
		BaseTriggerButton triggerButton = new BaseTriggerButton(textures, BitmapFactory.decodeResource(_resources, R.drawable.option_skirmish_difficulty_easy_up),
				BitmapFactory.decodeResource(_resources, R.drawable.option_skirmish_difficulty_easy_down), Constants.SKIRMISH_EASY_LEFT, Constants.SKIRMISH_EASY_TOP, Constants.SKIRMISH_EASY_ID);
		
		BaseTriggerButton triggerButton2 = new BaseTriggerButton(textures, BitmapFactory.decodeResource(_resources, R.drawable.option_skirmish_difficulty_normal_up),
				BitmapFactory.decodeResource(_resources, R.drawable.option_skirmish_difficulty_normal_down), Constants.SKIRMISH_NORMAL_LEFT, Constants.SKIRMISH_NORMAL_TOP, Constants.SKIRMISH_NORMAL_ID);
		
		BaseTriggerButton triggerButton3 = new BaseTriggerButton(textures, BitmapFactory.decodeResource(_resources, R.drawable.option_skirmish_difficulty_hard_up),
				BitmapFactory.decodeResource(_resources, R.drawable.option_skirmish_difficulty_hard_down), Constants.SKIRMISH_HARD_LEFT, Constants.SKIRMISH_HARD_TOP, Constants.SKIRMISH_HARD_ID);
		
		triggerButton.set_soundId(Constants.MEDIA_SOUND_BUTTON_OK_ID);
		triggerButton2.set_soundId(Constants.MEDIA_SOUND_BUTTON_OK_ID);
		triggerButton3.set_soundId(Constants.MEDIA_SOUND_BUTTON_OK_ID);
		
		_difficultyButtons.add(triggerButton);
		_difficultyButtons.add(triggerButton2);
		_difficultyButtons.add(triggerButton3);
		
		
		// Initial wave text; update rewrites it from the same setting after every handled touch.
		_waveCountText = new BaseText(_gameFullSettings.get_waveMax() + "", Constants.SKIRMISH_WAVES_TEXT_LEFT, Constants.SKIRMISH_WAVES_TEXT_TOP, Constants.SKIRMISH_WAVES_TEXT_PAINT);
		 
		arr = null;
		
		try {
			// The path array for the selected map is found by name; its length becomes the path
			// length, so a 40-entry path gives a pathLength of 40.
			arr = _resources.getIntArray(R.array.class.getDeclaredField("path_standard_" + Utils.zero_encode(_mapImageCur + 1)).getInt(null));
		}
		catch(Exception e){
			
		}
		
		// The full settings take the one-based id, matching how the profile stores it.
		_gameFullSettings.set_mapId(_mapImageCur + 1);
		_gameFullSettings.set_pathLength(arr.length);
		
		update();
		
		try {
			// The map name string is resolved by reflection on R.string; if that fails, the
			// literal "Error" is shown centred at the same place.
			_mapNameText = Utils.getCenteredText(new BaseText(_context.getString(R.string.class.getDeclaredField("map_" + Utils.zero_encode(_mapImageCur + 1)).getInt(null)), Constants.SKIRMISH_MAP_NAME_TEXT_LEFT, Constants.SKIRMISH_MAP_NAME_TEXT_TOP, Constants.SKIRMISH_MAP_NAME_TEXT_PAINT));
			
		}
		catch (Exception e) {
			_mapNameText = Utils.getCenteredText(new BaseText("Error", Constants.SKIRMISH_MAP_NAME_TEXT_LEFT, Constants.SKIRMISH_MAP_NAME_TEXT_TOP, Constants.SKIRMISH_MAP_NAME_TEXT_PAINT));
		}
		
		// Presses the difficulty toggle that matches the loaded difficulty.
		applySettings();
		
		_isLoading = false;
	}

	/**
	 * Releases the textures of every image and button and drops the references; text objects are
	 * only dereferenced, with no unload call.
	 */
	public void unload(Textures textures) {
		// One try wraps all steps, so an exception is printed and any items after the failing one
		// are left unreleased.
		try {
			if(_bgImage != null) {
				_bgImage.unload(textures);
				_bgImage = null;
			}
			
			if(_mapUnavailable != null) {
				_mapUnavailable.unload(textures);
				_mapUnavailable = null;
			}
			
			if(_mapImages != null) {
				for(int i = 0; i < _mapImages.size(); i++) {
					_mapImages.get(i).unload(textures);
					_mapImages.set(i, null);
				}
				
				_mapImages = null;
			}
			
			if(_buttons != null) {
				for (int i = 0; i < _buttons.size(); i++) {
					_buttons.get(i).unload(textures);
					_buttons.set(i, null);
				}
				
				_buttons = null;
			}
			
			if(_difficultyButtons != null) {
				for (int i = 0; i < _difficultyButtons.size(); i++) {
					_difficultyButtons.get(i).unload(textures);
					_difficultyButtons.set(i, null);
				}
				
				_difficultyButtons = null;
			}
			
			if(_waveCountText != null) {
				_waveCountText = null;
			}
			
			if(_mapNameText != null) {
				_mapNameText = null;
			}
			
			if(_pointEstimateTexts != null) {
				_pointEstimateTexts = null;
			}
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Rebuilds everything that depends on the current selection: wave text, reward texts, map
	 * name, lock state and the pressed difficulty toggle.
	 */
	public void update() {
		
		// update texts
		
		_waveCountText.set_text(_gameFullSettings.get_waveMax() + "");
		
		updateRewards();
		
		try {
			_mapNameText = Utils.getCenteredText(new BaseText(_context.getString(R.string.class.getDeclaredField("map_" + Utils.zero_encode(_mapImageCur + 1)).getInt(null)), Constants.SKIRMISH_MAP_NAME_TEXT_LEFT, Constants.SKIRMISH_MAP_NAME_TEXT_TOP, Constants.SKIRMISH_MAP_NAME_TEXT_PAINT));
		}
		catch (Exception e) {
			_mapNameText = Utils.getCenteredText(new BaseText("Error", Constants.SKIRMISH_MAP_NAME_TEXT_LEFT, Constants.SKIRMISH_MAP_NAME_TEXT_TOP, Constants.SKIRMISH_MAP_NAME_TEXT_PAINT));
		}
		
		// Cleared before the scan, so moving from an unlocked map to a locked one turns the flag
		// off.
		_isMapAvailable = false;
		
		ArrayList<LevelBase> levelBases = _profile.get_hero().get_levelBases();
		
		for (LevelBase levelBase : levelBases) {
			if(levelBase.get_idMap() == (_mapImageCur + 1) && levelBase.get_isSuccess()) {
				_isMapAvailable = true;
			}
		}
		
		applySettings();
	}

	/**
	 * The switch has only a default branch, so every message is ignored.
	 */
	public void handleMessage(MessageEvent messageEvent, MessageContentType msgContentType) {
		switch (msgContentType) {
		default:
			break;
		}
	}

	/**
	 * Returns 0 to stay on this screen, or a step constant when confirm or back is pressed; map,
	 * wave and difficulty changes are applied here and then shown by update.
	 */
	public int handleEvent(float x, float y, int action, MediaHandler mediaHandler) {
		int returnValue = 0;
		
		if(!_isLoading) {
			
			int calledId = 0;
				
			// Every button is tested, not only up to the first hit; if several report a click, the
			// last one in list order wins.
			for (BaseSingleButton button : _buttons) {
				if(button.isClicked(x, y, action, mediaHandler)) { 
					calledId = button.get_id();
				}
			}
			
			// Difficulty toggles are tested only when no single button matched this touch.
			if(calledId != 0) {
				
				switch (calledId) {
				case Constants.SKIRMISH_MAPS_BACK_ID: {
					// At index 0 the back button does nothing, so the selection never goes below
					// the first map.
					if(_mapImageCur > 0) {
						
						_mapImageCur--;
						
						int[] arr = null;
						
						try {
							arr = _resources.getIntArray(R.array.class.getDeclaredField("path_standard_" + Utils.zero_encode(_mapImageCur + 1)).getInt(null));
						}
						catch(Exception e){
							
						}
						
						_gameFullSettings.set_mapId(_mapImageCur + 1);
						// The new map's path length is stored with its id, so both always describe
						// the same map.
						_gameFullSettings.set_pathLength(arr.length);
						
						// The profile copy is updated too, so the choice is kept in the player's
						// saved settings.
						_profile.get_gameBasicSettings().set_mapId(_gameFullSettings.get_mapId());
						_profile.get_gameBasicSettings().set_pathLength(_gameFullSettings.get_pathLength());
						
						saveSettings();
					}
				}
					break;
	
				case Constants.SKIRMISH_MAPS_NEXT_ID: {
					// With 5 maps the index stops at 4, the last valid entry in _mapImages.
					if(_mapImageCur < _mapImageCtr - 1) {
						
						_mapImageCur++;
						
						int[] arr = null;
						
						try {
							arr = _resources.getIntArray(R.array.class.getDeclaredField("path_standard_" + Utils.zero_encode(_mapImageCur + 1)).getInt(null));
						}
						catch(Exception e){
							
						}
						
						_gameFullSettings.set_mapId(_mapImageCur + 1);
						_gameFullSettings.set_pathLength(arr.length);
						
						_profile.get_gameBasicSettings().set_mapId(_gameFullSettings.get_mapId());
						_profile.get_gameBasicSettings().set_pathLength(_gameFullSettings.get_pathLength());
						
						saveSettings();
					}
				}
					break;
					
				case Constants.SKIRMISH_WAVES_BACK_ID: {
					// Steps down by the increment only while the count is above the minimum; at
					// the minimum the press changes nothing.
					if(_gameFullSettings.get_waveMax() > Constants.SKIRMISH_WAVES_MIN) {
						_gameFullSettings.set_waveMax(_gameFullSettings.get_waveMax() - Constants.SKIRMISH_WAVES_INCREMENT);
						_profile.get_gameBasicSettings().set_waveMax(_gameFullSettings.get_waveMax());
						
						saveSettings();
					}
				}
					break;
	
				case Constants.SKIRMISH_WAVES_NEXT_ID: {
					
					// Same step upward, allowed only while the count is below the maximum.
					if(_gameFullSettings.get_waveMax() < Constants.SKIRMISH_WAVES_MAX) {
						_gameFullSettings.set_waveMax(_gameFullSettings.get_waveMax() + Constants.SKIRMISH_WAVES_INCREMENT);
						_profile.get_gameBasicSettings().set_waveMax(_gameFullSettings.get_waveMax());
						
						saveSettings();
					}
				}
					break;
						
				case Constants.SKIRMISH_CONFIRM_ID: {
					// A locked map blocks the move to the next step and shows an error box
					// instead, and the screen stays.
					if(_isMapAvailable) {
						if(_hasChangedSettings) {
							// The server save is queued only when some setting changed on this
							// screen.
							_thread.get_blewSession().asyncServerCall(Constants.WILL_SAVE_GAME_SETTINGS);	
						}
						// Returning here skips the update call below, since the screen is being
						// left.
						return Constants.STEP_CTRLBOARD_TOWERS;
					}
					else {
						_thread.displayMessageBox(MessageFormatMaker.errorMessage(), MessageContentType.SKIRMISH_ERROR, "You haven't unlocked this map yet");
					}
				}
					break;
	
				case Constants.SKIRMISH_BACK_ID: {
					return Constants.STEP_MENU;
				}
	
				default:
					break;
				}
			}
			else {
				// If no other button got touched, then the difficulty buttons should attempt to be checked
				
				
				for (BaseTriggerButton selectableButton : _difficultyButtons) {
					if(selectableButton.isClicked(x, y, action, mediaHandler)) {
						calledId = selectableButton.get_id();
					}
				}
		
				// calledId is still 0 when no toggle was hit, which falls to the default branch
				// with no change.
				switch (calledId) {
				case Constants.SKIRMISH_EASY_ID: {
					_gameFullSettings.set_difficulty(Constants.DIFFICULTY_EASY);
					_profile.get_gameBasicSettings().set_difficulty(_gameFullSettings.get_difficulty());
					
					saveSettings();
				}
					break;
	
				case Constants.SKIRMISH_NORMAL_ID: {
					_gameFullSettings.set_difficulty(Constants.DIFFICULTY_NORMAL);
					_profile.get_gameBasicSettings().set_difficulty(_gameFullSettings.get_difficulty());
					
					saveSettings();
				}
					break;
	
				case Constants.SKIRMISH_HARD_ID: {
					_gameFullSettings.set_difficulty(Constants.DIFFICULTY_HARD);
					_profile.get_gameBasicSettings().set_difficulty(_gameFullSettings.get_difficulty());
					
					saveSettings();
				}
					break;
	
				default:
					break;
				}
			}
			
			// Runs after every touch that was not a confirm or back exit, even when nothing was
			// hit.
			update();
		}
		
		// Stays 0 here; only the early returns leave this screen.
		return returnValue;
	}
	
	/**
	 * Releases all difficulty toggles so that applySettings can press a single one.
	 */
	private void unselectButtons() {
		for (BaseTriggerButton button : _difficultyButtons) {
			button.set_isDown(false);
		}
	}
	
	/**
	 * Maps the stored difficulty to its toggle id, releases all toggles and presses the matching
	 * one; an unknown difficulty leaves calledId at 0, which matches no toggle, so no toggle
	 * changes.
	 */
	private void applySettings() {
		
		int calledId = 0;
		
		switch (_gameFullSettings.get_difficulty()) {
		case Constants.DIFFICULTY_EASY: {
			calledId = Constants.SKIRMISH_EASY_ID;
		}
			break;
							
		case Constants.DIFFICULTY_NORMAL: {
			calledId = Constants.SKIRMISH_NORMAL_ID;
		}
			break;
							
		case Constants.DIFFICULTY_HARD: {
			calledId = Constants.SKIRMISH_HARD_ID;
		}
			break;
	
		default:
			break;
		}
		
		for (BaseTriggerButton button : _difficultyButtons) {
			if(button.get_id() == calledId) {
				unselectButtons();
				
				button.set_isDown(true);
			}
		}
	}
	
	/**
	 * Only marks the settings as changed; the server save happens later, on confirm.
	 */
	private void saveSettings() {
		// Will set a bool flag used to trigger a player game settings save session
		_hasChangedSettings = true;
	}
	
	/**
	 * ctr picks the screen position for each reward text from the parallel position arrays.
	 */
	private void updateRewards() {
		_pointEstimateTexts.clear();
		
		int ctr = 0;
		// The four resource rewards are always shown, each prefixed with "+".
		BaseText baseText = new BaseText("+" + _gameFullSettings.get_rewardAlphaResource(), Constants.SKIRMISH_REWARD_TEXT_LEFT[ctr], Constants.SKIRMISH_REWARD_TEXT_TOP[ctr], Constants.SKIRMISH_REWARD_TEXT_PAINT);
		_pointEstimateTexts.add(baseText);

		ctr++;
		
		baseText = new BaseText("+" + _gameFullSettings.get_rewardBravoResource(), Constants.SKIRMISH_REWARD_TEXT_LEFT[ctr], Constants.SKIRMISH_REWARD_TEXT_TOP[ctr], Constants.SKIRMISH_REWARD_TEXT_PAINT);
		_pointEstimateTexts.add(baseText);

		ctr++;
		
		baseText = new BaseText("+" + _gameFullSettings.get_rewardCharlyResource(), Constants.SKIRMISH_REWARD_TEXT_LEFT[ctr], Constants.SKIRMISH_REWARD_TEXT_TOP[ctr], Constants.SKIRMISH_REWARD_TEXT_PAINT);
		_pointEstimateTexts.add(baseText);

		ctr++;
		
		baseText = new BaseText("+" + _gameFullSettings.get_rewardDeltaResource(), Constants.SKIRMISH_REWARD_TEXT_LEFT[ctr], Constants.SKIRMISH_REWARD_TEXT_TOP[ctr], Constants.SKIRMISH_REWARD_TEXT_PAINT);
		_pointEstimateTexts.add(baseText);
		
		ctr++;
		
		// Blew points are shown only when positive, as a fifth text at position index 4; with 0
		// points the list keeps four entries.
		if(_gameFullSettings.get_rewardBlewPoints() > 0) {
			baseText = new BaseText("+" + _gameFullSettings.get_rewardBlewPoints(), Constants.SKIRMISH_REWARD_TEXT_LEFT[ctr], Constants.SKIRMISH_REWARD_TEXT_TOP[ctr], Constants.SKIRMISH_REWARD_TEXT_PAINT);
			_pointEstimateTexts.add(baseText);
			
			ctr++;
		}
	}

}
