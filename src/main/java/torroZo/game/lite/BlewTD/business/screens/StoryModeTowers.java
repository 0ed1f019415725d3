/*
 * Runs a story-mode screen where the player steps through the structures listed in the game
 * settings' toolbar. For the current structure it shows a large picture, a name, an "n/m" counter
 * and a scrollable panel of stats. load reads the player profile from the thread's session, builds
 * one thumbnail per structure and the scroll zone, shows the first structure, then creates four
 * buttons. handleEvent turns button presses into a next-step code or a move of _curStruct, then
 * passes the pointer to the scroll zone. loadTower or loadGenerator rebuilds the shared display
 * fields for the new index, and updateStructure shifts the stat texts by each scroll delta; load
 * must run before handleEvent.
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
import torroZo.game.lite.BlewTD.business.Image.ImageDrag;
import torroZo.game.lite.BlewTD.business.Image.ImageScroll;
import torroZo.game.lite.BlewTD.business.basicElements.BaseText;
import torroZo.game.lite.BlewTD.business.button.BaseSingleButton;
import torroZo.game.lite.BlewTD.business.effects.Effect;
import torroZo.game.lite.BlewTD.business.gameSettings.GameFullSettings;
import torroZo.game.lite.BlewTD.business.gameSettings.Profile;
import torroZo.game.lite.BlewTD.business.media.MediaHandler;
import torroZo.game.lite.BlewTD.business.messages.MessageContentType;
import torroZo.game.lite.BlewTD.business.messages.MessageEvent;
import torroZo.game.lite.BlewTD.business.structures.GeneratorBase;
import torroZo.game.lite.BlewTD.business.structures.GeneratorGraph;
import torroZo.game.lite.BlewTD.business.structures.Structure;
import torroZo.game.lite.BlewTD.business.structures.TowerBase;
import torroZo.game.lite.BlewTD.business.structures.TowerGraph;
import torroZo.game.lite.BlewTD.graphics.Textures;
import torroZo.game.lite.BlewTD.world.elements.Location;

import java.util.ArrayList;

public class StoryModeTowers extends BaseScreen {
	// Theme
	private Image _borderImage;

	// Texts
	private ArrayList<BaseText> _structStatTexts;
	/**
	 * Rebuilt on every structure change by loadTower or loadGenerator; the instance made in the
	 * constructor is only a placeholder until then.
	 */
	private BaseText _structName;
	private BaseText _structCount;

	// Buttons
	private ArrayList<BaseSingleButton> _mainButtons;
	/**
	 * One thumbnail per toolbar structure, added in list order, so index i here matches index i in
	 * the structures list.
	 */
	private ArrayList<Image> _structImages;
	/**
	 * Large picture of the structure at _curStruct: a plain Image for towers, an ImageDrag for
	 * generators.
	 */
	private Image _structImage;
	/**
	 * Scroll zone for the stat panel; every stat text is placed at an offset from its x/y and
	 * later moved by its scroll deltas.
	 */
	private ImageScroll _structStatImage;
	private Resources _resources;
	private Context _context;

	/**
	 * While true, handleEvent returns 0 without touching buttons or the scroll zone.
	 */
	private boolean _isLoading;

	// Main settings
	private GameFullSettings _gameFullSettings;

	// Profile settings
	private Profile _profile;

	/**
	 * Index into the toolbar structures list; handleEvent keeps it between 0 and size - 1.
	 */
	private int _curStruct;

	/**
	 * The setters only swap the stored reference and do not unload what was held before; the
	 * getters hand out the live objects that load fills and unload empties.
	 */
	public void set_resources(Resources _resources) {
		this._resources = _resources;
	}

	public Resources get_resources() {
		return _resources;
	}

	public void set_context(Context _context) {
		this._context = _context;
	}

	public Context get_context() {
		return _context;
	}

	public void set_mainButtons(ArrayList<BaseSingleButton> _mainButtons) {
		this._mainButtons = _mainButtons;
	}

	public ArrayList<BaseSingleButton> get_mainButtons() {
		return _mainButtons;
	}

	public void set_structName(BaseText _structName) {
		this._structName = _structName;
	}

	public BaseText get_structName() {
		return _structName;
	}

	public void set_structCount(BaseText _structCount) {
		this._structCount = _structCount;
	}

	public BaseText get_structCount() {
		return _structCount;
	}

	/**
	 * Starts with empty lists so load can append to them; _structImage, _structStatImage, _profile
	 * and _gameFullSettings stay null until load runs.
	 */
	public StoryModeTowers() {
		_mainButtons = new ArrayList<BaseSingleButton>();
		_structImages = new ArrayList<Image>();
		_structImage = null;
		_structStatTexts = new ArrayList<BaseText>();
		_structName = new BaseText();
		_structCount = new BaseText();

	}

	public void set_structImages(ArrayList<Image> _structImages) {
		this._structImages = _structImages;
	}

	public ArrayList<Image> get_structImages() {
		return _structImages;
	}

	public void set_structImage(Image _structImage) {
		this._structImage = _structImage;
	}

	public Image get_structImage() {
		return _structImage;
	}

	public void set_borderImage(Image _borderImage) {
		this._borderImage = _borderImage;
	}

	public Image get_borderImage() {
		return _borderImage;
	}

	public void set_structStatImage(ImageScroll _structStatImage) {
		this._structStatImage = _structStatImage;
	}

	public ImageScroll get_structStatImage() {
		return _structStatImage;
	}

	public void set_structStatTexts(ArrayList<BaseText> _structStatTexts) {
		this._structStatTexts = _structStatTexts;
	}

	public ArrayList<BaseText> get_structStatTexts() {
		return _structStatTexts;
	}

	/**
	 * Must be called once before handleEvent, because the profile, settings, scroll zone and
	 * buttons are only created here.
	 */
	public void load(Textures textures, Context context, Resources resources, GameFullSettings gameFullSettings, BlewTDThread blewTDThread) {
		_isLoading = true;

		// The profile supplies the tower and generator lookups by class id and the hero
		// enhancements that loadTower adds to the displayed stats.
		_profile = new Profile(blewTDThread.get_blewSession().get_playerSettings(), resources);
		_gameFullSettings = gameFullSettings;
		_resources = resources;
		_context = context;

		// idx starts at -1 and is incremented at the top of the loop, so it equals the position of
		// struct in the list; it indexes the BUTTON_LEFT/TOP constant arrays, which therefore need
		// at least as many entries as there are structures.
		int idx = -1;
		for (Structure struct : gameFullSettings.get_toolbarComponents().get_structures()) {
			idx++;
			Image structImage;

			// type 1 is a tower, anything else a generator
			if (struct.get_type() == Constants.STRUCTURE_TOWER) {
				// The drawable id is found by reflection on R.drawable, using a field name built
				// from the structure's class id. Any failure, such as a missing field, is caught
				// and the error drawable is shown at the same spot, so one absent asset does not
				// stop the screen from loading.
				try {
					structImage = new Image(textures, BitmapFactory.decodeResource(resources,
							R.drawable.class.getDeclaredField("tower_idle_24x24_" + Utils.zero_encode(struct.get_idClass()) + "_up").getInt(null)),
							Constants.STORY_MODE_TOWERS_BUTTON_LEFT[idx], Constants.STORY_MODE_TOWERS_BUTTON_TOP[idx]);

				} catch (Exception e) {
					structImage = new Image(textures, BitmapFactory.decodeResource(_resources, R.drawable.error),
							Constants.STORY_MODE_TOWERS_BUTTON_LEFT[idx], Constants.STORY_MODE_TOWERS_BUTTON_TOP[idx]);
				}
			} else {
				// Same reflective lookup as for towers, but with the generator_ prefix; the error
				// drawable is again the fallback.
				try {
					structImage = new Image(textures, BitmapFactory.decodeResource(resources,
							R.drawable.class.getDeclaredField("generator_idle_24x24_" + Utils.zero_encode(struct.get_idClass()) + "_up").getInt(
									null)), Constants.STORY_MODE_TOWERS_BUTTON_LEFT[idx], Constants.STORY_MODE_TOWERS_BUTTON_TOP[idx]);

				} catch (Exception e) {
					structImage = new Image(textures, BitmapFactory.decodeResource(_resources, R.drawable.error),
							Constants.STORY_MODE_TOWERS_BUTTON_LEFT[idx], Constants.STORY_MODE_TOWERS_BUTTON_TOP[idx]);
				}

			}
			_structImages.add(structImage);

		}
		// Built before the first loadTower/loadGenerator call, because both reset this zone and
		// read its x, y and base width. It has a visible size, a larger full size and vertical
		// scrolling.
		_structStatImage = new ImageScroll(textures, BitmapFactory.decodeResource(_resources, R.drawable.scrollable_zone), Constants.STORY_MODE_TOWERS_STRUCT_STATS_IMAGE_LEFT, Constants.STORY_MODE_TOWERS_STRUCT_STATS_IMAGE_TOP, Constants.STORY_MODE_TOWERS_STRUCT_STATS_IMAGE_WIDTH, Constants.STORY_MODE_TOWERS_STRUCT_STATS_IMAGE_HEIGHT, Constants.STORY_MODE_TOWERS_STRUCT_STATS_IMAGE_FULL_WIDTH, Constants.STORY_MODE_TOWERS_STRUCT_STATS_IMAGE_FULL_HEIGHT, Constants.SCROLL_DIRECTION_VERTICAL, true);

		// Shows the first structure on entry; this needs a non-empty structures list, since get(0)
		// throws IndexOutOfBoundsException on an empty one.
		_curStruct = 0;
		// The type picks which profile lookup and which loader to use; the same choice is repeated
		// in handleEvent for previous and next.
		if (_gameFullSettings.get_toolbarComponents().get_structures().get(_curStruct).get_type() == Constants.STRUCTURE_TOWER) {
			loadTower(textures, _profile.findTowerById(_gameFullSettings.get_toolbarComponents().get_structures().get(_curStruct).get_idClass()));
		} else {
			loadGenerator(textures, _profile.findGeneratorById(_gameFullSettings.get_toolbarComponents().get_structures().get(_curStruct).get_idClass()));
		}

		// Each button takes an up and a down bitmap, a screen position, the id that handleEvent
		// switches on, and a sound id.
		BaseSingleButton buttonPreviousTower = new BaseSingleButton(textures, BitmapFactory.decodeResource(_resources,
				R.drawable.button_previous_element_up), BitmapFactory.decodeResource(_resources, R.drawable.button_previous_element_down), Constants.STORY_MODE_TOWERS_PREVIOUS_TOWER_LEFT, Constants.STORY_MODE_TOWERS_PREVIOUS_TOWER_TOP,
				Constants.STORY_MODE_TOWERS_PREVIOUS_TOWER_ID, Constants.MEDIA_SOUND_BUTTON_PREV_ID);

		BaseSingleButton buttonNextTower = new BaseSingleButton(textures, BitmapFactory.decodeResource(_resources, R.drawable.button_next_element_up),
				BitmapFactory.decodeResource(_resources, R.drawable.button_next_element_down), Constants.STORY_MODE_TOWERS_NEXT_TOWER_LEFT, Constants.STORY_MODE_TOWERS_NEXT_TOWER_TOP, Constants.STORY_MODE_TOWERS_NEXT_TOWER_ID,
				Constants.MEDIA_SOUND_BUTTON_NEXT_ID);

		BaseSingleButton buttonBack = new BaseSingleButton(textures, BitmapFactory.decodeResource(_resources, R.drawable.button_back_menu_up),
				BitmapFactory.decodeResource(_resources, R.drawable.button_back_menu_down), Constants.STORY_MODE_TOWERS_BACK_LEFT, Constants.STORY_MODE_TOWERS_BACK_TOP, Constants.STORY_MODE_TOWERS_BACK_ID, Constants.MEDIA_SOUND_BUTTON_PREV_ID);

		BaseSingleButton buttonConfirm = new BaseSingleButton(textures, BitmapFactory.decodeResource(_resources,
				R.drawable.option_storymode_structures_screen_start_up), BitmapFactory.decodeResource(_resources,
				R.drawable.option_storymode_structures_screen_start_down), Constants.STORY_MODE_TOWERS_CONFIRM_LEFT, Constants.STORY_MODE_TOWERS_CONFIRM_TOP, Constants.STORY_MODE_TOWERS_CONFIRM_ID, Constants.MEDIA_SOUND_BUTTON_OK_ID);

		// handleEvent checks the buttons in this order and does not stop at the first hit, so if
		// two report a click, the later one's id wins.
		_mainButtons.add(buttonBack);
		_mainButtons.add(buttonNextTower);
		_mainButtons.add(buttonConfirm);
		_mainButtons.add(buttonPreviousTower);

		// Full-screen background drawn from the top-left corner.
		_borderImage = new Image(textures, BitmapFactory.decodeResource(_resources, R.drawable.background_storymodetowers), 0, 0);

		// Cleared only after everything above is built; if an exception escapes earlier, the flag
		// stays true and handleEvent keeps returning 0.
		_isLoading = false;
	}

	/**
	 * Each button and thumbnail releases its textures before its slot is nulled, and then the list
	 * itself is dropped. The text objects hold no textures here, so they are simply cleared or
	 * dropped. After this call, load has to run again before handleEvent can be used.
	 */
	public void unload(Textures textures) {
		if (_mainButtons != null) {
			for (int idx = 0; idx < _mainButtons.size(); idx++) {
				_mainButtons.get(idx).unload(textures);
				_mainButtons.set(idx, null);
			}
			_mainButtons = null;
		}
		if (_structImages != null) {
			for (int idx = 0; idx < _structImages.size(); idx++) {
				_structImages.get(idx).unload(textures);
				_structImages.set(idx, null);
			}
			_structImages = null;
		}
		if (_borderImage != null) {
			_borderImage.unload(textures);
			_borderImage = null;
		}
		if (_structStatImage != null) {
			_structStatImage.unload(textures);
			_structStatImage = null;
		}
		if (_structStatTexts != null) {
			_structStatTexts.clear();
			_structStatTexts = null;
		}
		if (_structName != null) {
			_structName = null;
		}
		if (_structCount != null) {
			_structCount = null;
		}
	}

	public void handleMessage(MessageEvent event, MessageContentType contentType) {
		// No message type is handled on this screen
		switch (contentType) {
		default:
			break;
		}

	}

	/**
	 * Returns STEP_STORY_MODE_MAP for back and STEP_STORY_MODE_SKILLS for confirm; every other
	 * case returns 0, meaning the screen stays. isClicked is called on every button for each
	 * event, so each one sees every pointer event even after another matched.
	 */
	public int handleEvent(Textures textures, float pointerX, float pointerY, int pointerEvent, MediaHandler mHandler) {
		if (_isLoading) {
			return 0;
		}
		int buttonId = 0;
		for (BaseSingleButton button : _mainButtons) {
			if (button.isClicked(pointerX, pointerY, pointerEvent, mHandler)) {
				buttonId = button.get_id();
			}
		}

		// An id of 0 means no button was hit; the switch is skipped and only scrolling is
		// processed.
		if (buttonId != 0) {
			switch (buttonId) {
			case Constants.STORY_MODE_TOWERS_BACK_ID: // back
				return Constants.STEP_STORY_MODE_MAP;

			case Constants.STORY_MODE_TOWERS_CONFIRM_ID: // confirm
				return Constants.STEP_STORY_MODE_SKILLS;
			case Constants.STORY_MODE_TOWERS_PREVIOUS_TOWER_ID: // previous structure
				// Previous does nothing at index 0 and next does nothing at the last index. With 5
				// structures, _curStruct moves only within 0..4, and pressing next at 4 leaves it
				// there without reloading.
				if (_curStruct > 0) {
					_curStruct--;
					if (_gameFullSettings.get_toolbarComponents().get_structures().get(_curStruct).get_type() == Constants.STRUCTURE_TOWER) {
						loadTower(textures, _profile.findTowerById(_gameFullSettings.get_toolbarComponents().get_structures().get(_curStruct)
								.get_idClass()));
					} else {
						loadGenerator(textures, _profile.findGeneratorById(_gameFullSettings.get_toolbarComponents().get_structures().get(_curStruct)
								.get_idClass()));
					}
				}
				break;
			case Constants.STORY_MODE_TOWERS_NEXT_TOWER_ID: // next structure
				if (_curStruct < _gameFullSettings.get_toolbarComponents().get_structures().size() - 1) {
					_curStruct++;
					if (_gameFullSettings.get_toolbarComponents().get_structures().get(_curStruct).get_type() == Constants.STRUCTURE_TOWER) {
						loadTower(textures, _profile.findTowerById(_gameFullSettings.get_toolbarComponents().get_structures().get(_curStruct)
								.get_idClass()));
					} else {
						loadGenerator(textures, _profile.findGeneratorById(_gameFullSettings.get_toolbarComponents().get_structures().get(_curStruct)
								.get_idClass()));
					}
				}
				break;
			default:
				break;
			}
		}
		// Reached after any press that did not return and after every event that hit no button. A
		// non-null delta moves the stat texts so they follow the scroll zone.
		Location deltaMove = _structStatImage.Scroll(pointerX, pointerY, pointerEvent);
		if (deltaMove != null) {
			updateStructure(deltaMove);
		}

		return 0;
	}

	/**
	 * Rebuilds the display for a tower. The old stat texts are cleared and the scroll zone is
	 * reset before new texts are placed at fixed offsets from the zone's x/y, so earlier scroll
	 * shifts do not carry over. The previous _structImage, _structName and _structCount are
	 * replaced.
	 */
	private void loadTower(Textures textures, TowerBase tempTower) {
		_structStatTexts.clear();
		_structStatImage.reset();
		// TowerGraph supplies the image and the range, price, speed, damage and effects shown
		// below; the TowerBase itself is only used for text lookups and text partitioning.
		TowerGraph tower = new TowerGraph(textures, tempTower, _resources);

		_structImage = new Image(tower.get_mainImage(), Constants.STORY_MODE_TOWERS_TOWER_IMAGE_LEFT, Constants.STORY_MODE_TOWERS_TOWER_IMAGE_TOP);

		BaseText towerDesc;
		try {
			// Name and description strings are looked up by reflection on R.string, from the
			// tower's class id. The name is anchored at the horizontal middle of the picture at y
			// 1140 and passed through getCenteredText.
			_structName = new BaseText(_context.getString(R.string.class.getDeclaredField(
					"tower_name_" + Utils.zero_encode(tempTower.get_classId())).getInt(null)), _structImage.get_x() + (_structImage.get_width() / 2),
					1140, Constants.CONTROLBOARD_TOWERS_TOWER_NAME_TEXT_PAINT);
			_structName = Utils.getCenteredText(_structName);
			towerDesc = new BaseText(_context.getString(R.string.class.getDeclaredField(
					"tower_desc_" + Utils.zero_encode(tempTower.get_classId())).getInt(null)), _structStatImage.get_x() + Constants.SCROLL_TEXT_TOWER_DESC_TEXT_LEFT, _structStatImage.get_y()
					+ Constants.SCROLL_TEXT_TOWER_DESC_TEXT_TOP, Constants.SCROLL_TEXT_TOWER_DESC_TEXT_PAINT);

		} catch (Exception e) {
			// Any failure in either lookup sets both name and description to "Error", including
			// when only the description lookup failed after the name was found.
			_structName = new BaseText("Error", _structImage.get_x() + (_structImage.get_width() / 2), 1140,
					Constants.CONTROLBOARD_TOWERS_TOWER_NAME_TEXT_PAINT);
			_structName = Utils.getCenteredText(_structName);
			towerDesc = new BaseText("Error", _structStatImage.get_x() + Constants.SCROLL_TEXT_TOWER_DESC_TEXT_LEFT, _structStatImage.get_y() + Constants.SCROLL_TEXT_TOWER_DESC_TEXT_TOP, Constants.SCROLL_TEXT_TOWER_DESC_TEXT_PAINT);
		}

		// Shown as a 1-based position: _curStruct 2 with 5 structures gives "TOWER 3/5".
		_structCount = new BaseText("TOWER " + (_curStruct + 1) + "/" + _gameFullSettings.get_toolbarComponents().get_structures().size(), Constants.STORY_MODE_TOWERS_TOWER_COUNT_TEXT_LEFT, Constants.STORY_MODE_TOWERS_TOWER_COUNT_TEXT_TOP,
				Constants.STORY_MODE_TOWERS_TOWER_COUNT_TEXT_PAINT);

		BaseText towerRangeLabel = new BaseText("RANGE", _structStatImage.get_x() + Constants.SCROLL_TEXT_TOWER_RANGE_LABEL_TEXT_LEFT, _structStatImage.get_y() + Constants.SCROLL_TEXT_TOWER_RANGE_LABEL_TEXT_TOP,
				Constants.SCROLL_TEXT_TOWER_RANGE_LABEL_TEXT_PAINT);
		BaseText towerRangeValue = new BaseText(tower.get_range() + "", _structStatImage.get_x() + Constants.SCROLL_TEXT_TOWER_RANGE_VALUE_TEXT_LEFT, _structStatImage.get_y() + Constants.SCROLL_TEXT_TOWER_RANGE_VALUE_TEXT_TOP,
				Constants.SCROLL_TEXT_TOWER_RANGE_VALUE_TEXT_PAINT);
		BaseText towerPriceLabel = new BaseText("PRICE", _structStatImage.get_x() + Constants.SCROLL_TEXT_TOWER_PRICE_LABEL_TEXT_LEFT, _structStatImage.get_y() + Constants.SCROLL_TEXT_TOWER_PRICE_LABEL_TEXT_TOP,
				Constants.SCROLL_TEXT_TOWER_PRICE_LABEL_TEXT_PAINT);
		// The price is reduced by the hero's percent decrease and then truncated by the int cast.
		// Price 150 with decrease 10 gives 150 * 0.9 = 135; price 155 gives 139.5, shown as 139.
		BaseText towerPriceValue = new BaseText((int) (tower.get_price() * ((100 - _profile.get_hero().get_enhancementsHandler().get_towerBasePriceDecr()) / 100.0)) + "", _structStatImage.get_x() + Constants.SCROLL_TEXT_TOWER_PRICE_VALUE_TEXT_LEFT,
				_structStatImage.get_y() + Constants.SCROLL_TEXT_TOWER_PRICE_VALUE_TEXT_TOP, Constants.SCROLL_TEXT_TOWER_PRICE_VALUE_TEXT_PAINT);
		BaseText towerSpeedLabel = new BaseText("SPEED", _structStatImage.get_x() + Constants.SCROLL_TEXT_TOWER_SPEED_LABEL_TEXT_LEFT, _structStatImage.get_y() + Constants.SCROLL_TEXT_TOWER_SPEED_LABEL_TEXT_TOP,
				Constants.SCROLL_TEXT_TOWER_SPEED_LABEL_TEXT_PAINT);
		// Speed is a delay in milliseconds, shortened by the hero's speed percentage and shown in
		// seconds. Speed 1200 with increase 25 gives 1200 * 0.75 / 1000 = 0.9 before Utils.round.
		BaseText towerSpeedValue = new BaseText((Double) Utils.round(tower.get_speed() * ((100 - _profile.get_hero().get_enhancementsHandler().get_speedIncr()) / 100.0) / 1000) + " sec.",
				_structStatImage.get_x() + Constants.SCROLL_TEXT_TOWER_SPEED_VALUE_TEXT_LEFT, _structStatImage.get_y() + Constants.SCROLL_TEXT_TOWER_SPEED_VALUE_TEXT_TOP, Constants.SCROLL_TEXT_TOWER_SPEED_VALUE_TEXT_PAINT);
		BaseText towerDmgLabel = new BaseText("DAMAGE", _structStatImage.get_x() + Constants.SCROLL_TEXT_TOWER_DAMAGE_LABEL_TEXT_LEFT, _structStatImage.get_y() + Constants.SCROLL_TEXT_TOWER_DAMAGE_LABEL_TEXT_TOP, Constants.SCROLL_TEXT_TOWER_DAMAGE_LABEL_TEXT_PAINT);
		// Multiplied first and divided by 100 after. Damage 30 with increase 15 gives 30 * 115 /
		// 100 = 34.5, or 34 if both operands are integers.
		BaseText towerDmgValue = new BaseText((tower.get_damage() *(_profile.get_hero().get_enhancementsHandler().get_dmgIncr() + 100) /100) + "", _structStatImage.get_x() + Constants.SCROLL_TEXT_TOWER_DAMAGE_VALUE_TEXT_LEFT,
				_structStatImage.get_y() + Constants.SCROLL_TEXT_TOWER_DAMAGE_VALUE_TEXT_TOP, Constants.SCROLL_TEXT_TOWER_DAMAGE_VALUE_TEXT_PAINT);

		// The description is split into several texts to fit the zone's base width; they go into
		// the list ahead of the stat rows.
		ArrayList<BaseText> texts = Utils.getPartitionnedText(towerDesc, _structStatImage.get_baseWidth(), tempTower);
		for (BaseText temptext : texts) {
			_structStatTexts.add(temptext);
		}
		_structStatTexts.add(towerRangeLabel);
		_structStatTexts.add(towerRangeValue);
		_structStatTexts.add(towerPriceLabel);
		_structStatTexts.add(towerPriceValue);
		_structStatTexts.add(towerSpeedLabel);
		_structStatTexts.add(towerSpeedValue);
		_structStatTexts.add(towerDmgLabel);
		_structStatTexts.add(towerDmgValue);

		// effectCnt selects the position slot for each effect from the per-effect constant arrays,
		// so those arrays need an entry for every effect a tower can have.
		int effectCnt = 0;
		if (tower.get_effects() != null && tower.get_effects().size() != 0) {
			for (Effect effect : tower.get_effects()) {
				BaseText effectName = new BaseText("EFFECT", Constants.SCROLL_TEXT_TOWER_EFFECT_NAME_LABEL_TEXT_LEFT[effectCnt]
						+ _structStatImage.get_x(), Constants.SCROLL_TEXT_TOWER_EFFECT_NAME_LABEL_TEXT_TOP[effectCnt] + _structStatImage.get_y(),
						Constants.SCROLL_TEXT_TOWER_EFFECT_TEXT_PAINT);
				_structStatTexts.add(effectName);
				effectName = new BaseText(effect.get_label() + "", Constants.SCROLL_TEXT_TOWER_EFFECT_NAME_VALUE_TEXT_LEFT[effectCnt]
						+ _structStatImage.get_x(), Constants.SCROLL_TEXT_TOWER_EFFECT_NAME_VALUE_TEXT_TOP[effectCnt] + _structStatImage.get_y(),
						Constants.SCROLL_TEXT_TOWER_EFFECT_TEXT_PAINT);
				_structStatTexts.add(effectName);

				// Each effect gets an "EFFECT" label and its name, then up to two rows in its
				// duration slot and power slot. A row is added only when its source value is
				// non-zero.
				switch (effect.get_type()) {

				case Constants.TOWER_EFFECT_SINGLE_SLOW_ID: // slow
					if (effect.get_timeFull() != 0) {
						BaseText effectDurationLabel = new BaseText("DURATION",
								Constants.SCROLL_TEXT_TOWER_EFFECT_DURATION_LABEL_TEXT_LEFT[effectCnt] + _structStatImage.get_x(),
								Constants.SCROLL_TEXT_TOWER_EFFECT_DURATION_LABEL_TEXT_TOP[effectCnt] + _structStatImage.get_y(),
								Constants.SCROLL_TEXT_TOWER_EFFECT_TEXT_PAINT);
						_structStatTexts.add(effectDurationLabel);
						BaseText effectDurationValue = new BaseText(Utils.round(effect.get_timeFull() / 1000.0) + " sec.",
								Constants.SCROLL_TEXT_TOWER_EFFECT_DURATION_VALUE_TEXT_LEFT[effectCnt] + _structStatImage.get_x(),
								Constants.SCROLL_TEXT_TOWER_EFFECT_DURATION_VALUE_TEXT_TOP[effectCnt] + _structStatImage.get_y(),
								Constants.SCROLL_TEXT_TOWER_EFFECT_TEXT_PAINT);
						_structStatTexts.add(effectDurationValue);
					}
					if (effect.get_rate() != 0) {
						BaseText effectDurationLabel = new BaseText("POWER", Constants.SCROLL_TEXT_TOWER_EFFECT_POWER_LABEL_TEXT_LEFT[effectCnt]
								+ _structStatImage.get_x(), Constants.SCROLL_TEXT_TOWER_EFFECT_POWER_LABEL_TEXT_TOP[effectCnt] + _structStatImage.get_y(),
								Constants.SCROLL_TEXT_TOWER_EFFECT_TEXT_PAINT);
						_structStatTexts.add(effectDurationLabel);
						// The hero bonus is added in percentage points, and both numbers are
						// summed before "%" is appended: rate 20 with slow increase 5 shows "25%".
						BaseText effectDurationValue = new BaseText(effect.get_rate() + _profile.get_hero().get_enhancementsHandler().get_slowEffectIncr() + "%", Constants.SCROLL_TEXT_TOWER_EFFECT_POWER_VALUE_TEXT_LEFT[effectCnt]
								+ _structStatImage.get_x(), Constants.SCROLL_TEXT_TOWER_EFFECT_POWER_VALUE_TEXT_TOP[effectCnt] + _structStatImage.get_y(),
								Constants.SCROLL_TEXT_TOWER_EFFECT_TEXT_PAINT);
						_structStatTexts.add(effectDurationValue);
					}
					break;
				case Constants.TOWER_EFFECT_SINGLE_STUN_ID:
					if (effect.get_timeFull() != 0) {
						BaseText effectDurationLabel = new BaseText("DURATION",
								Constants.SCROLL_TEXT_TOWER_EFFECT_DURATION_LABEL_TEXT_LEFT[effectCnt] + _structStatImage.get_x(),
								Constants.SCROLL_TEXT_TOWER_EFFECT_DURATION_LABEL_TEXT_TOP[effectCnt] + _structStatImage.get_y(),
								Constants.SCROLL_TEXT_TOWER_EFFECT_TEXT_PAINT);
						_structStatTexts.add(effectDurationLabel);
						BaseText effectDurationValue = new BaseText(Utils.round(effect.get_timeFull() / 1000.0) + " sec.",
								Constants.SCROLL_TEXT_TOWER_EFFECT_DURATION_VALUE_TEXT_LEFT[effectCnt] + _structStatImage.get_x(),
								Constants.SCROLL_TEXT_TOWER_EFFECT_DURATION_VALUE_TEXT_TOP[effectCnt] + _structStatImage.get_y(),
								Constants.SCROLL_TEXT_TOWER_EFFECT_TEXT_PAINT);
						_structStatTexts.add(effectDurationValue);
					}
					if (effect.get_rate() != 0) {
						BaseText effectDurationLabel = new BaseText("CHANCE", Constants.SCROLL_TEXT_TOWER_EFFECT_POWER_LABEL_TEXT_LEFT[effectCnt]
								+ _structStatImage.get_x(), Constants.SCROLL_TEXT_TOWER_EFFECT_POWER_LABEL_TEXT_TOP[effectCnt] + _structStatImage.get_y(),
								Constants.SCROLL_TEXT_TOWER_EFFECT_TEXT_PAINT);
						_structStatTexts.add(effectDurationLabel);
						// Stun chance is shown as the raw rate with no hero bonus.
						BaseText effectDurationValue = new BaseText(effect.get_rate() + "%",
								Constants.SCROLL_TEXT_TOWER_EFFECT_POWER_VALUE_TEXT_LEFT[effectCnt] + _structStatImage.get_x(),
								Constants.SCROLL_TEXT_TOWER_EFFECT_POWER_VALUE_TEXT_TOP[effectCnt] + _structStatImage.get_y(),
								Constants.SCROLL_TEXT_TOWER_EFFECT_TEXT_PAINT);
						_structStatTexts.add(effectDurationValue);
					}
					break;
				case Constants.TOWER_EFFECT_SINGLE_POISON_ID: // poison
					if (effect.get_timeFull() != 0) {
						BaseText effectDurationLabel = new BaseText("DURATION",
								Constants.SCROLL_TEXT_TOWER_EFFECT_DURATION_LABEL_TEXT_LEFT[effectCnt] + _structStatImage.get_x(),
								Constants.SCROLL_TEXT_TOWER_EFFECT_DURATION_LABEL_TEXT_TOP[effectCnt] + _structStatImage.get_y(),
								Constants.SCROLL_TEXT_TOWER_EFFECT_TEXT_PAINT);
						_structStatTexts.add(effectDurationLabel);
						// Duration is scaled by the poison time bonus, then converted from
						// milliseconds to seconds: 4000 with increase 50 gives 4000 * 150 / 100 =
						// 6000, then 6.0 before rounding.
						BaseText effectDurationValue = new BaseText(Utils.round((effect.get_timeFull() * (100 + _profile.get_hero().get_enhancementsHandler().get_poisonTimeIncr()) /100) / 1000.0) + " sec.",
								Constants.SCROLL_TEXT_TOWER_EFFECT_DURATION_VALUE_TEXT_LEFT[effectCnt] + _structStatImage.get_x(),
								Constants.SCROLL_TEXT_TOWER_EFFECT_DURATION_VALUE_TEXT_TOP[effectCnt] + _structStatImage.get_y(),
								Constants.SCROLL_TEXT_TOWER_EFFECT_TEXT_PAINT);
						_structStatTexts.add(effectDurationValue);
					}
					if (effect.get_rate() != 0) {
						BaseText effectDurationLabel = new BaseText("DAMAGE", Constants.SCROLL_TEXT_TOWER_EFFECT_POWER_LABEL_TEXT_LEFT[effectCnt]
								+ _structStatImage.get_x(), Constants.SCROLL_TEXT_TOWER_EFFECT_POWER_LABEL_TEXT_TOP[effectCnt] + _structStatImage.get_y(),
								Constants.SCROLL_TEXT_TOWER_EFFECT_TEXT_PAINT);
						_structStatTexts.add(effectDurationLabel);
						// Poison damage is scaled by percent, with the multiplication done before
						// dividing by 100: rate 10 with increase 20 gives 12.
						BaseText effectDurationValue = new BaseText(effect.get_rate() * (100 + _profile.get_hero().get_enhancementsHandler().get_poisonDmgIncr()) /100 + "",
								Constants.SCROLL_TEXT_TOWER_EFFECT_POWER_VALUE_TEXT_LEFT[effectCnt] + _structStatImage.get_x(),
								Constants.SCROLL_TEXT_TOWER_EFFECT_POWER_VALUE_TEXT_TOP[effectCnt] + _structStatImage.get_y(),
								Constants.SCROLL_TEXT_TOWER_EFFECT_TEXT_PAINT);
						_structStatTexts.add(effectDurationValue);
					}
					break;

				case Constants.TOWER_EFFECT_SINGLE_CRITICAL_ID: // critical damage
					// For critical hits, the trigger value fills the duration slot as a chance,
					// and the rate fills the power slot as bonus damage. Trigger 10 with crit rate
					// increase 5 shows "15%".
					if (effect.get_trigger() != 0) {
						BaseText effectDurationLabel = new BaseText("CHANCE",
								Constants.SCROLL_TEXT_TOWER_EFFECT_DURATION_LABEL_TEXT_LEFT[effectCnt] + _structStatImage.get_x(),
								Constants.SCROLL_TEXT_TOWER_EFFECT_DURATION_LABEL_TEXT_TOP[effectCnt] + _structStatImage.get_y(),
								Constants.SCROLL_TEXT_TOWER_EFFECT_TEXT_PAINT);
						_structStatTexts.add(effectDurationLabel);
						BaseText effectDurationValue = new BaseText(effect.get_trigger() + _profile.get_hero().get_enhancementsHandler().get_critRateIncr() + "%",
								Constants.SCROLL_TEXT_TOWER_EFFECT_DURATION_VALUE_TEXT_LEFT[effectCnt] + _structStatImage.get_x(),
								Constants.SCROLL_TEXT_TOWER_EFFECT_DURATION_VALUE_TEXT_TOP[effectCnt] + _structStatImage.get_y(),
								Constants.SCROLL_TEXT_TOWER_EFFECT_TEXT_PAINT);
						_structStatTexts.add(effectDurationValue);
					}
					if (effect.get_rate() != 0) {
						BaseText effectDurationLabel = new BaseText("DAMAGE", Constants.SCROLL_TEXT_TOWER_EFFECT_POWER_LABEL_TEXT_LEFT[effectCnt]
								+ _structStatImage.get_x(), Constants.SCROLL_TEXT_TOWER_EFFECT_POWER_LABEL_TEXT_TOP[effectCnt] + _structStatImage.get_y(),
								Constants.SCROLL_TEXT_TOWER_EFFECT_TEXT_PAINT);
						_structStatTexts.add(effectDurationLabel);
						BaseText effectDurationValue = new BaseText(effect.get_rate() + _profile.get_hero().get_enhancementsHandler().get_critDmgIncr() + "%",
								Constants.SCROLL_TEXT_TOWER_EFFECT_POWER_VALUE_TEXT_LEFT[effectCnt] + _structStatImage.get_x(),
								Constants.SCROLL_TEXT_TOWER_EFFECT_POWER_VALUE_TEXT_TOP[effectCnt] + _structStatImage.get_y(),
								Constants.SCROLL_TEXT_TOWER_EFFECT_TEXT_PAINT);
						_structStatTexts.add(effectDurationValue);
					}
					break;
					
				case Constants.TOWER_EFFECT_SINGLE_SPLASH_ID: // splash
					// Splash shows only one row, in the duration slot, with the rate plus the
					// hero's splash bonus and no unit.
					if (effect.get_rate() != 0) {
						BaseText effectDurationLabel = new BaseText("RANGE",
								Constants.SCROLL_TEXT_TOWER_EFFECT_DURATION_LABEL_TEXT_LEFT[effectCnt] + _structStatImage.get_x(),
								Constants.SCROLL_TEXT_TOWER_EFFECT_DURATION_LABEL_TEXT_TOP[effectCnt] + _structStatImage.get_y(),
								Constants.SCROLL_TEXT_TOWER_EFFECT_TEXT_PAINT);
						_structStatTexts.add(effectDurationLabel);
						BaseText effectDurationValue = new BaseText(effect.get_rate() + _profile.get_hero().get_enhancementsHandler().get_splashDmgIncr()+ "",
								Constants.SCROLL_TEXT_TOWER_EFFECT_DURATION_VALUE_TEXT_LEFT[effectCnt] + _structStatImage.get_x(),
								Constants.SCROLL_TEXT_TOWER_EFFECT_DURATION_VALUE_TEXT_TOP[effectCnt] + _structStatImage.get_y(),
								Constants.SCROLL_TEXT_TOWER_EFFECT_TEXT_PAINT);
						_structStatTexts.add(effectDurationValue);
					}
					break;
				// Any other effect type shows its raw duration and rate with no hero bonus. Here
				// the label itself also carries the rate, for example "POWER15%", next to a value
				// of "15%".
				default:
					if (effect.get_timeFull() != 0) {
						BaseText effectDurationLabel = new BaseText("DURATION",
								Constants.SCROLL_TEXT_TOWER_EFFECT_DURATION_LABEL_TEXT_LEFT[effectCnt] + _structStatImage.get_x(),
								Constants.SCROLL_TEXT_TOWER_EFFECT_DURATION_LABEL_TEXT_TOP[effectCnt] + _structStatImage.get_y(),
								Constants.SCROLL_TEXT_TOWER_EFFECT_TEXT_PAINT);
						_structStatTexts.add(effectDurationLabel);
						BaseText effectDurationValue = new BaseText(Utils.round(effect.get_timeFull() / 1000.0) + " sec.",
								Constants.SCROLL_TEXT_TOWER_EFFECT_DURATION_VALUE_TEXT_LEFT[effectCnt] + _structStatImage.get_x(),
								Constants.SCROLL_TEXT_TOWER_EFFECT_DURATION_VALUE_TEXT_TOP[effectCnt] + _structStatImage.get_y(),
								Constants.SCROLL_TEXT_TOWER_EFFECT_TEXT_PAINT);
						_structStatTexts.add(effectDurationValue);
					}
					if (effect.get_rate() != 0) {
						BaseText effectDurationLabel = new BaseText("POWER" + effect.get_rate() + "%", Constants.SCROLL_TEXT_TOWER_EFFECT_POWER_LABEL_TEXT_LEFT[effectCnt]
								+ _structStatImage.get_x(), Constants.SCROLL_TEXT_TOWER_EFFECT_POWER_LABEL_TEXT_TOP[effectCnt] + _structStatImage.get_y(),
								Constants.SCROLL_TEXT_TOWER_EFFECT_TEXT_PAINT);
						_structStatTexts.add(effectDurationLabel);
						BaseText effectDurationValue = new BaseText(effect.get_rate() + "%",
								Constants.SCROLL_TEXT_TOWER_EFFECT_POWER_VALUE_TEXT_LEFT[effectCnt] + _structStatImage.get_x(),
								Constants.SCROLL_TEXT_TOWER_EFFECT_POWER_VALUE_TEXT_TOP[effectCnt] + _structStatImage.get_y(),
								Constants.SCROLL_TEXT_TOWER_EFFECT_TEXT_PAINT);
						_structStatTexts.add(effectDurationValue);
					}
					break;

				}

				effectCnt++;
			}
		}

	}

	/**
	 * Generator version of loadTower: it clears the stat texts, resets the scroll zone, then
	 * rebuilds the picture, name, counter and stat rows for the current index.
	 */
	private void loadGenerator(Textures textures, GeneratorBase tempGenerator) {
		_structStatTexts.clear();
		_structStatImage.reset();
		GeneratorGraph generator = new GeneratorGraph(textures, tempGenerator, _resources);

		// Uses an ImageDrag at a fixed position, tagged with the generator's class id, instead of
		// the tower image position constants.
		_structImage = new ImageDrag(generator.get_mainImage(), 420, 1194, generator.get_idClass());

		BaseText generatorDesc;
		try {
			// Same reflective string lookup as loadTower, with generator_name_ and generator_desc_
			// keys; any failure sets both texts to "Error".
			_structName = new BaseText(_context.getString(R.string.class.getDeclaredField(
					"generator_name_" + Utils.zero_encode(tempGenerator.get_idClass())).getInt(null)), _structImage.get_x() + (_structImage.get_width() / 2),
					1140, Constants.CONTROLBOARD_TOWERS_TOWER_NAME_TEXT_PAINT);
			_structName = Utils.getCenteredText(_structName);
			generatorDesc = new BaseText(_context.getString(R.string.class.getDeclaredField(
					"generator_desc_" + Utils.zero_encode(tempGenerator.get_idClass())).getInt(null)), _structStatImage.get_x() + Constants.SCROLL_TEXT_GENERATOR_DESC_TEXT_LEFT, _structStatImage.get_y()
					+ Constants.SCROLL_TEXT_GENERATOR_DESC_TEXT_TOP, Constants.SCROLL_TEXT_GENERATOR_DESC_TEXT_PAINT);
		} catch (Exception e) {
			_structName = new BaseText("Error", _structImage.get_x() + (_structImage.get_width() / 2), 1140,
					Constants.CONTROLBOARD_TOWERS_TOWER_NAME_TEXT_PAINT);
			_structName = Utils.getCenteredText(_structName);
			generatorDesc = new BaseText("Error", _structStatImage.get_x() + Constants.SCROLL_TEXT_GENERATOR_DESC_TEXT_LEFT, _structStatImage.get_y() + Constants.SCROLL_TEXT_GENERATOR_DESC_TEXT_TOP,
					Constants.SCROLL_TEXT_GENERATOR_DESC_TEXT_PAINT);
		}

		// The generator counter uses fixed coordinates and the control-board paint, but the same
		// "TOWER n/m" wording and 1-based numbering as towers.
		_structCount = new BaseText("TOWER " + (_curStruct + 1) + "/" + _gameFullSettings.get_toolbarComponents().get_structures().size(), 355, 1335,
				Constants.CONTROLBOARD_TOWERS_TOWER_COUNT_TEXT_PAINT);

		BaseText generatorPriceLabel = new BaseText("PRICE", _structStatImage.get_x() + Constants.SCROLL_TEXT_GENERATOR_PRICE_LABEL_TEXT_LEFT, _structStatImage.get_y() + Constants.SCROLL_TEXT_GENERATOR_PRICE_LABEL_TEXT_TOP,
				Constants.SCROLL_TEXT_GENERATOR_PRICE_LABEL_TEXT_PAINT);
		BaseText generatorPriceValue = new BaseText(generator.get_price() + "", _structStatImage.get_x() + Constants.SCROLL_TEXT_GENERATOR_PRICE_VALUE_TEXT_LEFT, _structStatImage.get_y() + Constants.SCROLL_TEXT_GENERATOR_PRICE_VALUE_TEXT_TOP,
				Constants.SCROLL_TEXT_GENERATOR_PRICE_VALUE_TEXT_PAINT);
		BaseText generatorSpeedLabel = new BaseText("SPEED", _structStatImage.get_x() + Constants.SCROLL_TEXT_GENERATOR_SPEED_LABEL_TEXT_LEFT, _structStatImage.get_y() + Constants.SCROLL_TEXT_GENERATOR_SPEED_LABEL_TEXT_TOP,
				Constants.SCROLL_TEXT_GENERATOR_SPEED_LABEL_TEXT_PAINT);
		// The generation time in milliseconds is shown in seconds: 2500 gives 2.5 before
		// Utils.round.
		BaseText generatorSpeedValue = new BaseText((Double) Utils.round(generator.get_generateTime() / 1000.0) + " sec.",
				_structStatImage.get_x() + Constants.SCROLL_TEXT_GENERATOR_SPEED_VALUE_TEXT_LEFT, _structStatImage.get_y() + Constants.SCROLL_TEXT_GENERATOR_SPEED_VALUE_TEXT_TOP, Constants.SCROLL_TEXT_GENERATOR_SPEED_VALUE_TEXT_PAINT);

		BaseText generatorResourceLabel;
		BaseText generatorResourceValue;
		// Only one resource row is shown. A positive energy value shows energy; otherwise the mana
		// value is shown, even when it is zero.
		if (generator.get_energy() > 0) {
			generatorResourceLabel = new BaseText("ENERGY", _structStatImage.get_x() + Constants.SCROLL_TEXT_GENERATOR_RESOURCE_LABEL_TEXT_LEFT, _structStatImage.get_y() + Constants.SCROLL_TEXT_GENERATOR_RESOURCE_LABEL_TEXT_TOP,
					Constants.SCROLL_TEXT_GENERATOR_RESOURCE_LABEL_TEXT_PAINT);
			generatorResourceValue = new BaseText(generator.get_energy() + "", _structStatImage.get_x() + Constants.SCROLL_TEXT_GENERATOR_RESOURCE_VALUE_TEXT_LEFT, _structStatImage.get_y() + Constants.SCROLL_TEXT_GENERATOR_RESOURCE_VALUE_TEXT_TOP,
					Constants.SCROLL_TEXT_GENERATOR_RESOURCE_VALUE_TEXT_PAINT);
			_structStatTexts.add(generatorResourceLabel);
			_structStatTexts.add(generatorResourceValue);
		} else {
			generatorResourceLabel = new BaseText("MANA", _structStatImage.get_x() + Constants.SCROLL_TEXT_GENERATOR_RESOURCE_LABEL_TEXT_LEFT, _structStatImage.get_y() + Constants.SCROLL_TEXT_GENERATOR_RESOURCE_LABEL_TEXT_TOP,
					Constants.SCROLL_TEXT_GENERATOR_RESOURCE_LABEL_TEXT_PAINT);
			generatorResourceValue = new BaseText(generator.get_mana() + "", _structStatImage.get_x() + Constants.SCROLL_TEXT_GENERATOR_RESOURCE_VALUE_TEXT_LEFT, _structStatImage.get_y() + Constants.SCROLL_TEXT_GENERATOR_RESOURCE_VALUE_TEXT_TOP,
					Constants.SCROLL_TEXT_GENERATOR_RESOURCE_VALUE_TEXT_PAINT);

			_structStatTexts.add(generatorResourceLabel);
			_structStatTexts.add(generatorResourceValue);
		}

		// The order here differs from loadTower: resource rows come first, then price and speed,
		// and the description lines come last.
		_structStatTexts.add(generatorPriceLabel);
		_structStatTexts.add(generatorPriceValue);
		_structStatTexts.add(generatorSpeedLabel);
		_structStatTexts.add(generatorSpeedValue);

		ArrayList<BaseText> texts = Utils.getPartitionnedText(generatorDesc, _structStatImage.get_baseWidth(), tempGenerator);
		for (BaseText temptext : texts) {
			_structStatTexts.add(temptext);
		}

	}

	/**
	 * Subtracts the scroll delta from every stat text; a text at y 600 with a top delta of 12
	 * moves to 588. Only texts in _structStatTexts move; the picture, name and counter stay fixed.
	 */
	private void updateStructure(Location deltaMove) {
		for (BaseText stat : _structStatTexts) {
			stat.set_x(stat.get_x() - deltaMove.get_left());
			stat.set_y(stat.get_y() - deltaMove.get_top());
		}
	}

}
