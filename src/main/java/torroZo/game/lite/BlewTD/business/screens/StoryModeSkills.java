/*
 * Builds and drives the story-mode screen where the player browses the skills on the toolbar
 * before starting a game. load reads the toolbar skill ids from the shared game settings. It then
 * creates the scrollable stat panel, the toolbar thumbnails, four buttons and the background, and
 * shows the first skill through loadSkill. handleEvent turns touches into screen steps, changes
 * the shown skill with previous and next by calling loadSkill again, and shifts the stat texts by
 * the scroll delta through updateSkill. loadSkill needs the stat panel and the profile that load
 * sets, so load must run before any event.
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
import torroZo.game.lite.BlewTD.business.Image.ImageScroll;
import torroZo.game.lite.BlewTD.business.basicElements.BaseText;
import torroZo.game.lite.BlewTD.business.button.BaseSingleButton;
import torroZo.game.lite.BlewTD.business.gameSettings.GameFullSettings;
import torroZo.game.lite.BlewTD.business.gameSettings.Profile;
import torroZo.game.lite.BlewTD.business.media.MediaHandler;
import torroZo.game.lite.BlewTD.business.messages.MessageContentType;
import torroZo.game.lite.BlewTD.business.messages.MessageEvent;
import torroZo.game.lite.BlewTD.business.skills.SkillBase;
import torroZo.game.lite.BlewTD.business.skills.SkillGraph;
import torroZo.game.lite.BlewTD.graphics.Textures;
import torroZo.game.lite.BlewTD.world.elements.Location;

import java.util.ArrayList;

/**
 * Filled by load and released by unload; each time another skill is shown, the two text lists are
 * refilled and the stat panel is reset.
 */
public class StoryModeSkills extends BaseScreen {	
	//Loading state
	private boolean _isLoading;
	
	//Context and Resources
	private Resources _resources;
	/**
	 * Used by loadSkill to look up skill names and descriptions in the string resources.
	 */
	private Context _context;

	//Game Full Settings
	private GameFullSettings _gameFullSettings;
	/**
	 * Built from the session's player settings; it resolves skill ids to skills and supplies the
	 * hero enhancement percentages applied to power, mana and cooldown.
	 */
	private Profile _profile;

	//Bases and Buttons
	private ArrayList<BaseSingleButton> _mainButtons;
	/**
	 * One thumbnail per nonzero toolbar skill id, so this list can be shorter than the id array.
	 */
	private ArrayList<Image> _toolbarImages;

	//Skill
	private Image _skillImage;
	/**
	 * Holds the centered skill name followed by the "SKILL n / total" counter.
	 */
	private ArrayList<BaseText> _skillTexts;
	private Image _borderImage;
	/**
	 * Scrollable panel whose x and y anchor every stat text; updateSkill applies its scroll delta
	 * to those texts.
	 */
	private ImageScroll _skillStatImage;
	/**
	 * Description lines followed by the mana and cooldown label and value pairs, all placed
	 * relative to the stat panel.
	 */
	private ArrayList<BaseText> _skillStatTexts;
	
	//Skill
	private int _curSkill;
	/**
	 * Set in load from the toolbar settings' id array; the methods shown read the ids from the
	 * settings directly.
	 */
	private int[] _skillIds;
	
	/**
	 * The lists are created here so that load and loadSkill can add to them; the list setters
	 * replace them whole.
	 */
	public StoryModeSkills(){
		_mainButtons = new ArrayList<BaseSingleButton>();
		_toolbarImages = new ArrayList<Image>();
		_skillTexts = new ArrayList<BaseText>();
		_skillStatTexts = new ArrayList<BaseText>();
	}

	//Getters and Setters
	public void set_resources(Resources _resources) {	this._resources = _resources;}
	public Resources get_resources() {	return _resources; }
	public void set_context(Context _context) {	this._context = _context;}
	public Context get_context() {	return _context; }
	public void set_skillImage(Image _skillImage) { this._skillImage = _skillImage;}
	public Image get_skillImage(){ return _skillImage; }
	public void set_mainButtons(ArrayList<BaseSingleButton> _mainButtons){ this._mainButtons = _mainButtons;	}
	public ArrayList<BaseSingleButton> get_mainButtons() { return _mainButtons;	}
	public void set_skillTexts(ArrayList<BaseText> _skillTexts){ this._skillTexts = _skillTexts; }
	public ArrayList<BaseText> get_skillTexts(){ return _skillTexts; }
	public void set_toolbarImages(ArrayList<Image> _toolbarImages){this._toolbarImages = _toolbarImages;}
	public ArrayList<Image> get_toolbarImages(){return _toolbarImages;}
	public void set_borderImage(Image _borderImage){this._borderImage = _borderImage;}
	public Image get_borderImage(){return _borderImage;}
	public void set_skillStatImage(ImageScroll _skillStatImage){this._skillStatImage = _skillStatImage;}
	public ImageScroll get_skillStatImage(){return _skillStatImage;}
	public void set_skillStatTexts(ArrayList<BaseText> _skillStatTexts){this._skillStatTexts = _skillStatTexts;}
	public ArrayList<BaseText> get_skillStatTexts(){return _skillStatTexts;}
	public void set_curSkill(int _curSkill){this._curSkill = _curSkill;}
	public int get_curSkill(){return _curSkill;}
	public void set_skillIds(int[] _skillIds){this._skillIds = _skillIds;}
	public int[] get_skillIds(){return _skillIds;}

	/**
	 * Returns false when the first three toolbar slots are all 0, before any image or button is
	 * built. That leaves _isLoading true, so handleEvent ignores every touch. Otherwise it returns
	 * true once everything exists.
	 */
	public boolean load(Textures textures, Context context, Resources resources, GameFullSettings gameFullSettings, BlewTDThread thread) {	
		_isLoading = true;

		//Profile
		_profile = new Profile(thread.get_blewSession().get_playerSettings(), resources);

		_resources = resources;
		_context = context;

		//Instantiation of game full settings
		_gameFullSettings = gameFullSettings;
		
		// Only indexes 0 to 2 are read, so the id array must hold at least three entries.
		if(_gameFullSettings.get_toolbarComponents().get_skillIds()[0] == 0 
				&& _gameFullSettings.get_toolbarComponents().get_skillIds()[1] == 0
				&& _gameFullSettings.get_toolbarComponents().get_skillIds()[2] == 0)
			return false;
		
		set_skillIds(_gameFullSettings.get_toolbarComponents().get_skillIds());
		
		//Stat of skill
		_skillStatImage = new ImageScroll(
				textures, 
				BitmapFactory.decodeResource(_resources, R.drawable.scrollable_zone), 
				Constants.STORY_MODE_SKILLS_SKILL_STATS_IMAGE_LEFT, 
				Constants.STORY_MODE_SKILLS_SKILL_STATS_IMAGE_TOP, 
				Constants.STORY_MODE_SKILLS_SKILL_STATS_IMAGE_WIDTH, 
				Constants.STORY_MODE_SKILLS_SKILL_STATS_IMAGE_HEIGHT,
				Constants.STORY_MODE_SKILLS_SKILL_STATS_IMAGE_FULL_WIDTH,
				Constants.STORY_MODE_SKILLS_SKILL_STATS_IMAGE_FULL_HEIGHT,
				Constants.SCROLL_DIRECTION_VERTICAL, true);
		
		//First skill is loaded
		int tempSkillId;
		// Ids below 100 are raised by 100 before lookup, so a stored 5 is looked up as 105 while
		// 205 stays 205. The same rule is repeated in the thumbnail loop and in both navigation
		// cases.
		_curSkill = 0;
		if(_gameFullSettings.get_toolbarComponents().get_skillIds()[_curSkill] < 100)
			tempSkillId = _gameFullSettings.get_toolbarComponents().get_skillIds()[_curSkill] + 100;
		else
			tempSkillId = _gameFullSettings.get_toolbarComponents().get_skillIds()[_curSkill];
		// Must come after the stat panel is created, since loadSkill resets that panel and
		// positions texts from its x and y.
		loadSkill(textures, _profile.findSkillById(tempSkillId));
		
		//Load toolbar skill images
		for(int i = 0; i < _gameFullSettings.get_toolbarComponents().get_skillIds().length; i++){
			// Empty slots (id 0) get no thumbnail, but i still picks the slot's entry in the
			// button coordinate arrays.
			if(_gameFullSettings.get_toolbarComponents().get_skillIds()[i] == 0)
				continue;
			
			Image tempImg;
			if(_gameFullSettings.get_toolbarComponents().get_skillIds()[i] < 100)
				tempSkillId = _gameFullSettings.get_toolbarComponents().get_skillIds()[i] + 100;
			else
				tempSkillId = _gameFullSettings.get_toolbarComponents().get_skillIds()[i];
			try {
				// The drawable id is found by reflection on R.drawable from "skill_" plus the
				// encoded id plus "_up". Any exception in that lookup or decode falls back to the
				// error drawable, so the slot still gets an image.
				tempImg = new Image(
						textures,
						BitmapFactory.decodeResource(
								resources,
								R.drawable.class.getDeclaredField("skill_" + Utils.zero_encode(tempSkillId) + "_up").getInt(null)),
								Constants.STORY_MODE_SKILLS_BUTTON_LEFT[i], 
								Constants.STORY_MODE_SKILLS_BUTTON_TOP[i]);
			}catch (Exception e){
				tempImg = new Image(
						textures,
						BitmapFactory.decodeResource(resources, R.drawable.error),
						Constants.STORY_MODE_SKILLS_BUTTON_LEFT[i], 
						Constants.STORY_MODE_SKILLS_BUTTON_TOP[i]);
			}		
				
			_toolbarImages.add(tempImg);
		}

		//  Creation of Main Buttons
		//  Previous element
		BaseSingleButton buttonPreviousSkill = new BaseSingleButton(
				textures,
				BitmapFactory.decodeResource(_resources, R.drawable.button_previous_element_up),
				BitmapFactory.decodeResource(_resources, R.drawable.button_previous_element_down),
				Constants.STORY_MODE_SKILLS_PREVIOUS_SKILL_LEFT, Constants.STORY_MODE_SKILLS_PREVIOUS_SKILL_TOP, Constants.STORY_MODE_SKILLS_PREVIOUS_SKILL_ID, Constants.MEDIA_SOUND_BUTTON_PREV_ID);
		//  Next element
		BaseSingleButton buttonNextSkill = new BaseSingleButton(
				textures,
				BitmapFactory.decodeResource(_resources, R.drawable.button_next_element_up),
				BitmapFactory.decodeResource(_resources, R.drawable.button_next_element_down),
				Constants.STORY_MODE_SKILLS_NEXT_SKILL_LEFT, Constants.STORY_MODE_SKILLS_NEXT_SKILL_TOP, Constants.STORY_MODE_SKILLS_NEXT_SKILL_ID, Constants.MEDIA_SOUND_BUTTON_NEXT_ID);
		// Back button
		BaseSingleButton buttonBack = new BaseSingleButton(
				textures, 
				BitmapFactory.decodeResource(_resources, R.drawable.button_back_menu_up),
				BitmapFactory.decodeResource(_resources, R.drawable.button_back_menu_down),
				Constants.STORY_MODE_SKILLS_BACK_LEFT, Constants.STORY_MODE_SKILLS_BACK_TOP, Constants.STORY_MODE_SKILLS_BACK_ID, Constants.MEDIA_SOUND_BUTTON_PREV_ID);
		// Confirm Button
		BaseSingleButton buttonConfirm = new BaseSingleButton(
				textures, 
				BitmapFactory.decodeResource(_resources, R.drawable.option_storymode_skills_screen_confirm_up),
				BitmapFactory.decodeResource(_resources, R.drawable.option_storymode_skills_screen_confirm_down),
				Constants.STORY_MODE_SKILLS_CONFIRM_LEFT, Constants.STORY_MODE_SKILLS_CONFIRM_TOP, Constants.STORY_MODE_SKILLS_CONFIRM_ID, Constants.MEDIA_SOUND_BUTTON_START_ID);

		//  Adding main buttons
		_mainButtons.add(buttonBack);
		// Order matters in handleEvent: when more than one button reports a click, the button
		// later in this list sets the id.
		_mainButtons.add(buttonNextSkill);
		_mainButtons.add(buttonPreviousSkill);
		_mainButtons.add(buttonConfirm);

		//Background
		_borderImage = new Image(
				textures, 
				BitmapFactory.decodeResource(_resources, R.drawable.background_storymodeskills), 
				0, 
				0);
		
		// Cleared only after every element above exists; handleEvent skips all input until then.
		_isLoading = false;

		return true;
	}

	/**
	 * Buttons and images hold textures and are unloaded one by one, while the text lists are only
	 * cleared. Every reference is nulled afterwards, so nothing here may be used after unload.
	 */
	public void unload(Textures textures) {
		//Main Buttons
		if (_mainButtons != null) {
			for (int i = 0; i < _mainButtons.size(); i++) {
				_mainButtons.get(i).unload(textures);
				_mainButtons.set(i, null);
			}
			_mainButtons = null;
		}
		//Toolbar images
		if (_toolbarImages != null) {
			for (int i = 0; i < _toolbarImages.size(); i++) {
				_toolbarImages.get(i).unload(textures);
				_toolbarImages.set(i, null);
			}
			_toolbarImages = null;
		}
		//Skill
		if(_skillStatImage != null){
			_skillStatImage.unload(textures);
			_skillStatImage = null;
		}
		//Skill Image
		if (_skillImage != null) {
			_skillImage.unload(textures);
			_skillImage = null;
		}
		if (_borderImage != null) {
			_borderImage.unload(textures);
			_borderImage = null;
		}
		//Skill Text
		if (_skillTexts != null) {
			_skillTexts.clear();
			_skillTexts = null;
		}
		//Skill Stat Text
		if (_skillStatTexts != null) {
			_skillStatTexts.clear();
			_skillStatTexts = null;
		}
	}
	
	public void handleMessage(MessageEvent message, MessageContentType eventClass) {
		switch (eventClass) {
		default: break;
		}
	}
	
	/**
	 * Returns STEP_STORY_MODE_TOWERS for back, STEP_GAME for confirm and 0 to stay on this screen;
	 * previous and next only change the shown skill.
	 */
	public int handleEvent(Textures textures, float x, float y, int motionState, MediaHandler mediaHandler) {
		Location alphaLocation;
		
		// Si la classe ou les skills ne sont pas encore chargé, il ne sert a rien de frapper les boutons.
		if(!this._isLoading){
			// Stays 0 when no button reports a click, and the switch below is then skipped.
			int clickedItem = 0;
	
			//   Main Buttons click
			for(BaseSingleButton button : _mainButtons){
				//Si un bouton est activé, il retournera son id, sinon il retourne la derniere valeur d'id
				if (button.isClicked(x, y, motionState, mediaHandler))
					clickedItem = button.get_id();
			}
			if (clickedItem != 0) {
				int tempSkillId;
				switch (clickedItem) {
				case Constants.STORY_MODE_SKILLS_BACK_ID:
					return Constants.STEP_STORY_MODE_TOWERS;

				case Constants.STORY_MODE_SKILLS_PREVIOUS_SKILL_ID:
					// Navigation stops at either end rather than wrapping; with three slots, the
					// index moves only within 0 to 2.
					if(_curSkill > 0){
						_curSkill--;
						if(_gameFullSettings.get_toolbarComponents().get_skillIds()[_curSkill] < 100)
							tempSkillId = _gameFullSettings.get_toolbarComponents().get_skillIds()[_curSkill] + 100;
						else
							tempSkillId = _gameFullSettings.get_toolbarComponents().get_skillIds()[_curSkill];
						// If the profile returns null for the id, loadSkill leaves the current
						// image and texts unchanged.
						loadSkill(textures, _profile.findSkillById(tempSkillId));
					}
					break;

				case Constants.STORY_MODE_SKILLS_NEXT_SKILL_ID:
					if(_curSkill < _gameFullSettings.get_toolbarComponents().get_skillIds().length - 1){
						_curSkill++;					
						if(_gameFullSettings.get_toolbarComponents().get_skillIds()[_curSkill] < 100)
							tempSkillId = _gameFullSettings.get_toolbarComponents().get_skillIds()[_curSkill] + 100;
						else
							tempSkillId = _gameFullSettings.get_toolbarComponents().get_skillIds()[_curSkill];
						loadSkill(textures, _profile.findSkillById(tempSkillId));
					}
					break;

				case Constants.STORY_MODE_SKILLS_CONFIRM_ID:
					return Constants.STEP_GAME;
				}
			}
			
			// Runs for every event that did not return above, including presses of previous or
			// next; a non-null location is the movement to apply to the stat texts.
			alphaLocation = _skillStatImage.Scroll(x, y, motionState);
			if(alphaLocation != null){	
				//Mettre a jour les informations du skill selon la position du slide.
				updateSkill(alphaLocation);
			}			
		}

		return 0;
	}

	//Chargement d'un skill 
	private void loadSkill(Textures textures, SkillBase skill){		
		if(skill != null){
			// Both lists are emptied and the panel is reset before rebuilding, so nothing from the
			// previous skill carries over.
			_skillStatTexts.clear();
			_skillTexts.clear();
			_skillStatImage.reset();
			
			// SkillGraph supplies the main image and the class id used below to build resource
			// names.
			SkillGraph tempSkillGraph = new SkillGraph(skill, _resources, textures);
			//  Set the image
			_skillImage = new Image(
					tempSkillGraph.get_mainImage(),
					Constants.STORY_MODE_SKILLS_SKILL_IMAGE_LEFT, Constants.STORY_MODE_SKILLS_SKILL_IMAGE_TOP);

			//  Set the text
			BaseText tempSkillName;
			try {
				// The string key is "skill_name_" plus the encoded value of idClass % 100 + 100,
				// so idClass 305 and 105 both use the key built from 105. A failed lookup shows
				// "Error" instead.
				tempSkillName = Utils.getCenteredText(new BaseText(
						this._context.getString(R.string.class.getDeclaredField("skill_name_" + Utils.zero_encode(tempSkillGraph.get_idClass() % 100 + 100)).getInt(null)),
						Constants.STORY_MODE_SKILLS_SKILL_NAME_TEXT_LEFT, Constants.STORY_MODE_SKILLS_SKILL_NAME_TEXT_TOP, Constants.STORY_MODE_SKILLS_SKILL_NAME_TEXT_PAINT));
			} catch (Exception e) {
				tempSkillName = Utils.getCenteredText(new BaseText("Error", Constants.STORY_MODE_SKILLS_SKILL_NAME_TEXT_LEFT, Constants.STORY_MODE_SKILLS_SKILL_NAME_TEXT_TOP, Constants.STORY_MODE_SKILLS_SKILL_NAME_TEXT_PAINT));
			}		
			// Counts every toolbar slot, empty ones included, so the second of three slots reads
			// "SKILL 2 / 3".
			BaseText tempSkillCount = new BaseText("SKILL " + (_curSkill + 1) + " / " + _gameFullSettings.get_toolbarComponents().get_skillIds().length,
					Constants.STORY_MODE_SKILLS_SKILL_COUNT_TEXT_LEFT, Constants.STORY_MODE_SKILLS_SKILL_COUNT_TEXT_TOP, Constants.STORY_MODE_SKILLS_SKILL_COUNT_TEXT_PAINT);

			_skillTexts.add(tempSkillName);
			_skillTexts.add(tempSkillCount);

			//Set the stat image
			BaseText tempTextSkillDesc;
			try {
				// Uses the same key rule with the "skill_desc_" prefix, and starts at a fixed
				// offset from the panel's top-left corner.
				tempTextSkillDesc = new BaseText(this._context.getString(R.string.class.getDeclaredField("skill_desc_" + Utils.zero_encode(tempSkillGraph.get_idClass() % 100 + 100)).getInt(null)),
						_skillStatImage.get_x() + Constants.STORY_MODE_SKILLS_SKILL_DESC_TEXT_LEFT, 
						_skillStatImage.get_y() + Constants.STORY_MODE_SKILLS_SKILL_DESC_TEXT_TOP, 
						Constants.STORY_MODE_SKILLS_SKILL_DESC_TEXT_PAINT);
			} catch (Exception e) {
				tempTextSkillDesc = new BaseText("Error",_skillStatImage.get_x() + Constants.STORY_MODE_SKILLS_SKILL_DESC_TEXT_LEFT, 
						_skillStatImage.get_y() + Constants.STORY_MODE_SKILLS_SKILL_DESC_TEXT_TOP, 
						Constants.STORY_MODE_SKILLS_SKILL_DESC_TEXT_PAINT);
			}
												 
			// Splits the description to the panel's base width. It passes the skill's power raised
			// by the hero's power bonus percentage, plus time per trigger and duration. Power 40
			// with a bonus of 25 gives (int)(40 * 1.25) = 50.
			for(BaseText baseText : Utils.getPartitionnedText(
					tempTextSkillDesc, _skillStatImage.get_baseWidth(), (int)(skill.get_power() * ((_profile.get_hero().get_enhancementsHandler().get_skillPowerIncr() + 100) / 100.0)), skill.get_timePerTrigger(), skill.get_duration())){
				_skillStatTexts.add(baseText);
			}
						
			BaseText textManaLabel = new BaseText("MANA",
					_skillStatImage.get_x() + Constants.STORY_MODE_SKILLS_SKILL_MANA_LABEL_TEXT_LEFT, 
					_skillStatImage.get_y() + Constants.STORY_MODE_SKILLS_SKILL_MANA_LABEL_TEXT_TOP,
					Constants.STORY_MODE_SKILLS_SKILL_MANA_LABEL_TEXT_PAINT);
			// Mana is cut by the hero's mana decrease percentage and truncated: mana 50 with a
			// decrease of 20 shows (int)(50 * 0.8) = 40.
			BaseText textManaValue = new BaseText((int) (skill.get_mana() * ((100 - _profile.get_hero().get_enhancementsHandler().get_skillManaDecr()) / 100.0)) + "",
					_skillStatImage.get_x() + Constants.STORY_MODE_SKILLS_SKILL_MANA_VALUE_TEXT_LEFT, 
					_skillStatImage.get_y() + Constants.STORY_MODE_SKILLS_SKILL_MANA_VALUE_TEXT_TOP,
					Constants.STORY_MODE_SKILLS_SKILL_MANA_VALUE_TEXT_PAINT);
			BaseText textCoolDownLabel = new BaseText("COOLDOWN",
					_skillStatImage.get_x() + Constants.STORY_MODE_SKILLS_SKILL_COOLDOWN_LABEL_TEXT_LEFT, 
					_skillStatImage.get_y() + Constants.STORY_MODE_SKILLS_SKILL_COOLDOWN_LABEL_TEXT_TOP,
					Constants.STORY_MODE_SKILLS_SKILL_COOLDOWN_LABEL_TEXT_PAINT);
			// The wait is cut by the wait decrease percentage, then divided by 1000 for the
			// seconds label and truncated. For example, 12000 with a decrease of 25 gives 9000 /
			// 1000 = 9 sec.
			int coolDown =  (int) (skill.get_coolDownWait() * ((100 - _profile.get_hero().get_enhancementsHandler().get_skillWaitTimeDecr()) / 100.0) / 1000);
			BaseText textCoolDownValue = new BaseText(coolDown + " sec.",
					_skillStatImage.get_x() + Constants.STORY_MODE_SKILLS_SKILL_COOLDOWN_VALUE_TEXT_LEFT, 
					_skillStatImage.get_y() + Constants.STORY_MODE_SKILLS_SKILL_COOLDOWN_VALUE_TEXT_TOP,
					Constants.STORY_MODE_SKILLS_SKILL_COOLDOWN_VALUE_TEXT_PAINT);
			
			// Added after the description lines, so the list reads description, mana label, mana
			// value, cooldown label, cooldown value.
			_skillStatTexts.add(textManaLabel);
			_skillStatTexts.add(textManaValue);
			_skillStatTexts.add(textCoolDownLabel);
			_skillStatTexts.add(textCoolDownValue);
		}
	}

	
	//Mettre a jour les positions des textes selon le mouvement du slide effectue par le joueur.
	private void updateSkill(Location alphaLocation){		
		// The delta moves every stat text but not the panel, so successive deltas add up in the
		// text positions. Subtracting means a positive delta moves the texts up or left.
		for (BaseText baseText : _skillStatTexts) {
			baseText.set_x(baseText.get_x() - alphaLocation.get_left());
			baseText.set_y(baseText.get_y() - alphaLocation.get_top());
		}
	}
	
	@SuppressWarnings("unused")
	private int getMaxSkillLevels(SkillBase skill){
		int temp = skill.get_idClass() / 100;
		int nextSkillId = skill.get_idClassUpgrade();
		int[] skillValues;
		while(nextSkillId != 0){
			try {
				skillValues = _resources.getIntArray(R.array.class.getDeclaredField("skill_" + Utils.zero_encode(nextSkillId)).getInt(null));
			} catch (Exception e) {
				return temp;
			}
			nextSkillId = skillValues[5];
			temp++;
		}
		return temp;
	}
}
