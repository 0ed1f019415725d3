/*
 * Shows the hero's offensive skills one at a time with their stats and lets the player drag the
 * shown skill onto one of three toolbar slots. load builds a Profile from the session's player
 * settings, selects the first skill and creates the buttons, texts and toolbar. handleEvent then
 * routes each touch through the buttons first, then the skill drag, then the stats scroll zone. A
 * drop edits the hero's offensive skill id array, and updateToolbar redraws the slots from that
 * array. Confirm triggers the server save only after such an edit, and unload releases every
 * widget.
 */
package torroZo.game.lite.BlewTD.townBusiness.screens;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.BitmapFactory;

import torroZo.game.lite.BlewTD.BlewTDThread;
import torroZo.game.lite.BlewTD.Constants;
import torroZo.game.lite.BlewTD.R;
import torroZo.game.lite.BlewTD.Utils;
import torroZo.game.lite.BlewTD.business.Image.Image;
import torroZo.game.lite.BlewTD.business.Image.ImageDrag;
import torroZo.game.lite.BlewTD.business.Image.ImageDrop;
import torroZo.game.lite.BlewTD.business.Image.ImageScroll;
import torroZo.game.lite.BlewTD.business.basicElements.BaseText;
import torroZo.game.lite.BlewTD.business.button.BaseSingleButton;
import torroZo.game.lite.BlewTD.business.gameSettings.Profile;
import torroZo.game.lite.BlewTD.business.media.MediaHandler;
import torroZo.game.lite.BlewTD.business.messages.MessageContentType;
import torroZo.game.lite.BlewTD.business.messages.MessageEvent;
import torroZo.game.lite.BlewTD.business.messages.MessageFormatMaker;
import torroZo.game.lite.BlewTD.business.screens.BaseScreen;
import torroZo.game.lite.BlewTD.business.skills.SkillBase;
import torroZo.game.lite.BlewTD.business.skills.SkillGraph;
import torroZo.game.lite.BlewTD.graphics.Textures;
import torroZo.game.lite.BlewTD.world.elements.Location;

import java.util.ArrayList;

/**
 * Screen state is shared between load, handleEvent, loadSkill and updateToolbar, which all read
 * the same _profile, _textures and _resources fields set in load.
 */
public class CtrlBoardOffensiveSkills extends BaseScreen {

    /**
     * Recomputed by loadSkill for the skill on display; while true, drops onto the toolbar are
     * refused and the locked overlay is shown.
     */
    private boolean _isCurSkillLocked;
    private BlewTDThread _thread;
    private Textures _textures;
    private boolean _isVisible;
    /**
     * True only while load runs; handleEvent returns 0 without reacting until load has finished.
     */
    private boolean _isLoading;
    private Context _context;
    private Profile _profile;
    private Resources _resources;
    /**
     * Index into the profile's offensive skill list, not a skill id; load starts it at -1 and
     * immediately moves it to 0.
     */
    private int _curSkill;
    /**
     * Refreshed from the hero's toolbar array after every loadSkill and updateToolbar; the drop
     * and lookup code in this class reads the hero's array directly instead.
     */
    private int[] _skillIds;
    private Image _skillLockedImage;
    private Image _borderImage;
    private ImageDrag _skillImage;
    /**
     * Scrollable zone holding the description, mana and cooldown texts; its Scroll result shifts
     * those texts in updateSkill.
     */
    private ImageScroll _skillStatImage;
    private ArrayList<BaseSingleButton> _mainButtons = new ArrayList<BaseSingleButton>();
    /**
     * Always rebuilt by updateToolbar as three drop targets, each carrying either a skill id or a
     * non-positive id for an empty slot.
     */
    private ArrayList<ImageDrop> _toolbarImages = new ArrayList<ImageDrop>();
    private ArrayList<BaseText> _mainTexts = new ArrayList<BaseText>();
    private ArrayList<BaseText> _skillStatTexts = new ArrayList<BaseText>();
    private BaseText _skillName = new BaseText();
    /**
     * Set when an unlocked skill that is not already on the toolbar is dropped; Confirm calls the
     * save only when this is true.
     */
    private boolean _hasChangedSettings = false;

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

    public void set_skillImage(ImageDrag _skillImage) {
        this._skillImage = _skillImage;
    }

    public ImageDrag get_skillImage() {
        return _skillImage;
    }

    public void set_mainButtons(ArrayList<BaseSingleButton> _mainButtons) {
        this._mainButtons = _mainButtons;
    }

    public ArrayList<BaseSingleButton> get_mainButtons() {
        return _mainButtons;
    }

    public void set_skillName(BaseText _skillName) {
        this._skillName = _skillName;
    }

    public BaseText get_skillName() {
        return _skillName;
    }

    public void set_toolbarImages(ArrayList<ImageDrop> _toolbarImages) {
        this._toolbarImages = _toolbarImages;
    }

    public ArrayList<ImageDrop> get_toolbarImages() {
        return _toolbarImages;
    }

    public void set_borderImage(Image _borderImage) {
        this._borderImage = _borderImage;
    }

    public Image get_borderImage() {
        return _borderImage;
    }

    public void set_mainTexts(ArrayList<BaseText> _mainTexts) {
        this._mainTexts = _mainTexts;
    }

    public ArrayList<BaseText> get_mainTexts() {
        return _mainTexts;
    }

    public void set_skillLockedImage(Image _skillLockedImage) {
        this._skillLockedImage = _skillLockedImage;
    }

    public Image get_skillLockedImage() {
        return _skillLockedImage;
    }

    public void set_isCurSkillLocked(boolean _isCurSkillLocked) {
        this._isCurSkillLocked = _isCurSkillLocked;
    }

    public boolean get_isCurSkillLocked() {
        return _isCurSkillLocked;
    }

    public void set_skillStatImage(ImageScroll _skillStatImage) {
        this._skillStatImage = _skillStatImage;
    }

    public ImageScroll get_skillStatImage() {
        return _skillStatImage;
    }

    public void set_skillStatTexts(ArrayList<BaseText> _skillStatTexts) {
        this._skillStatTexts = _skillStatTexts;
    }

    public ArrayList<BaseText> get_skillStatTexts() {
        return _skillStatTexts;
    }

    public void set_curSkill(int _curSkill) {
        this._curSkill = _curSkill;
    }

    public int get_curSkill() {
        return _curSkill;
    }

    public void set_skillIds(int[] _skillIds) {
        this._skillIds = _skillIds;
    }

    public int[] get_skillIds() {
        return _skillIds;
    }

    public void set_thread(BlewTDThread _thread) {
        this._thread = _thread;
    }

    public BlewTDThread get_thread() {
        return _thread;
    }

    @Override
    public void set_isVisible(boolean _isVisible) {
        this._isVisible = _isVisible;
    }

    @Override
    public boolean get_isVisible() {
        return _isVisible;
    }

    /**
     * Order matters: _profile, _resources, _textures, the locked overlay and the stats zone must
     * exist before loadSkill and updateToolbar run, because both read those fields.
     */
    public void load(Textures textures, Context context, BlewTDThread thread) {
        _isLoading = true;
        _profile = new Profile(thread.get_blewSession().get_playerSettings(), context.getResources());
        _resources = context.getResources();
        _context = context;
        _thread = thread;
        _textures = textures;

        set_skillIds(_profile.get_hero().get_toolbarComponents().get_offensiveSkillIds());
        // The locked overlay sits at fixed screen coordinates; loadSkill only toggles its
        // visibility.
        _skillLockedImage = new Image(textures, BitmapFactory.decodeResource(_resources, R.drawable.skill_locked), 395, 1185);
        _skillStatImage = new ImageScroll(textures, BitmapFactory.decodeResource(_resources, R.drawable.scrollable_zone), Constants.CONTROLBOARD_SKILLS_SKILL_STATS_IMAGE_LEFT, Constants.CONTROLBOARD_SKILLS_SKILL_STATS_IMAGE_TOP, Constants.CONTROLBOARD_SKILLS_SKILL_STATS_IMAGE_WIDTH, Constants.CONTROLBOARD_SKILLS_SKILL_STATS_IMAGE_HEIGHT, Constants.CONTROLBOARD_SKILLS_SKILL_STATS_IMAGE_FULL_WIDTH, Constants.CONTROLBOARD_SKILLS_SKILL_STATS_IMAGE_FULL_HEIGHT, Constants.SCROLL_DIRECTION_VERTICAL, true);
        // With an empty skill list getNextSkillFromArsenal returns -1 unchanged and the get below
        // fails, so load requires at least one offensive skill in the profile.
        _curSkill = -1;
        _curSkill = getNextSkillFromArsenal(_curSkill);
        loadSkill(textures, _profile.get_offensiveSkills().get(_curSkill));
        // Builds the three slot images from the hero's current toolbar ids after the first skill
        // is loaded.
        updateToolbar();
        BaseSingleButton buttonPreviousSkill = new BaseSingleButton(textures, BitmapFactory.decodeResource(_resources, R.drawable.button_previous_element_up), BitmapFactory.decodeResource(_resources, R.drawable.button_previous_element_down), Constants.CONTROLBOARD_SKILLS_PREVIOUS_SKILL_LEFT, Constants.CONTROLBOARD_SKILLS_PREVIOUS_SKILL_TOP, Constants.CONTROLBOARD_SKILLS_PREVIOUS_SKILL_ID, 3);
        BaseSingleButton buttonNextSkill = new BaseSingleButton(textures, BitmapFactory.decodeResource(_resources, R.drawable.button_next_element_up), BitmapFactory.decodeResource(_resources, R.drawable.button_next_element_down), Constants.CONTROLBOARD_SKILLS_NEXT_SKILL_LEFT, Constants.CONTROLBOARD_SKILLS_NEXT_SKILL_TOP, Constants.CONTROLBOARD_SKILLS_NEXT_SKILL_ID, 2);
        BaseSingleButton buttonBack = new BaseSingleButton(textures, BitmapFactory.decodeResource(_resources, R.drawable.button_back_menu_up), BitmapFactory.decodeResource(_resources, R.drawable.button_back_menu_down), Constants.CONTROLBOARD_SKILLS_BACK_LEFT, Constants.CONTROLBOARD_SKILLS_BACK_TOP, Constants.CONTROLBOARD_SKILLS_BACK_ID, 3);
        BaseSingleButton buttonConfirm = new BaseSingleButton(textures, BitmapFactory.decodeResource(_resources, R.drawable.option_ctrlboard_skills_confirm_up), BitmapFactory.decodeResource(_resources, R.drawable.option_ctrlboard_skills_confirm_down), Constants.CONTROLBOARD_SKILLS_CONFIRM_LEFT, Constants.CONTROLBOARD_SKILLS_CONFIRM_TOP, Constants.CONTROLBOARD_SKILLS_CONFIRM_ID, 1);
        _mainButtons.add(buttonBack);
        _mainButtons.add(buttonNextSkill);
        _mainButtons.add(buttonPreviousSkill);
        _mainButtons.add(buttonConfirm);


        _borderImage = new Image(textures, BitmapFactory.decodeResource(_resources, R.drawable.background_ctrlboardoffensiveskills), 0, 0);
        BaseText textSkillCount = new BaseText("SKILL " + (_curSkill + 1) + "/" + _profile.get_offensiveSkills().size(), Constants.CONTROLBOARD_SKILLS_SKILL_COUNT_TEXT_LEFT, Constants.CONTROLBOARD_SKILLS_SKILL_COUNT_TEXT_TOP, Constants.CONTROLBOARD_SKILLS_SKILL_COUNT_TEXT_PAINT);
        _mainTexts.add(textSkillCount);
        // Cleared last, so touches arriving during load are ignored until every button and text
        // exists.
        _isLoading = false;
    }

    public void handleMessage(MessageEvent event, MessageContentType type) {
        switch (type) {
        }
    }

    /**
     * Returns a screen step constant to leave this screen, or 0 to stay; one event is offered to
     * the buttons, then the drag, then the scroll zone in that order.
     */
    public int handleEvent(Textures textures, float x, float y, int event, MediaHandler mediaHandler) {
        if (_isLoading)
            return 0;

        int buttonClicked = 0;
        // Every button is polled, even after a match; if several report a click, the last one in
        // list order decides the id.
        for (BaseSingleButton button : _mainButtons) {
            if (button.isClicked(x, y, event, mediaHandler)) {
                buttonClicked = button.get_id();
            }
        }

        if (buttonClicked != 0)
            switch (buttonClicked) {
                case Constants.CONTROLBOARD_SKILLS_PREVIOUS_SKILL_ID:
                    // At index 0 nothing reloads; otherwise the skill one position earlier is
                    // rebuilt by loadSkill.
                    if (_curSkill > 0) {
                        _curSkill = getPreviousSkillFromArsenal(_curSkill);
                        loadSkill(textures, _profile.get_offensiveSkills().get(_curSkill));
                    }
                    break;
                case Constants.CONTROLBOARD_SKILLS_NEXT_SKILL_ID:
                    // With 5 skills, index 4 is the last one, since 4 + 1 < 5 is false, so Next is
                    // ignored there.
                    if (_curSkill + 1 < _profile.get_offensiveSkills().size()) {
                        _curSkill = getNextSkillFromArsenal(_curSkill);
                        loadSkill(textures, _profile.get_offensiveSkills().get(_curSkill));
                    }
                    break;
                case Constants.CONTROLBOARD_SKILLS_CONFIRM_ID:
                    if (_hasChangedSettings) {
                        // The save goes through the session only when a drop changed the toolbar;
                        // the screen then switches to the offense line step either way.
                        _thread.get_blewSession().syncServerCall(Constants.WILL_SAVE_SKILL_TOOLBAR);
                    }
                    return Constants.STEP_WORLD_OFFENSELINE;
                case Constants.CONTROLBOARD_SKILLS_BACK_ID:
                    // Back leaves for the hometown step without making the save call.
                    return Constants.STEP_HOMETOWN;
            }

        // A non-null Location marks a drop, and its left and top are tested against each toolbar
        // slot below.
        Location dropItem = _skillImage.Drag(x, y, event);
        if (dropItem != null) {
            // The shown skill's image id is its idClass, so a duplicate is found by comparing
            // against the hero's toolbar ids.
            if (isSkillInToolBar(_skillImage.get_id()))
                _thread.displayMessageBox(MessageFormatMaker.errorMessage(), MessageContentType.CTRLBOARDOFFENSIVESKILL_ERROR, "You already added this skill to your toolbar");
            else if (!_isCurSkillLocked) {
                mediaHandler.playSound(1);//Play game sound
                _hasChangedSettings = true;
                // The first slot containing the drop point is used, and the loop breaks after one
                // change.
                for (int i = 0; i < _toolbarImages.size(); i++)
                    if (_toolbarImages.get(i).containsLocation(dropItem.get_left(), dropItem.get_top())) {
                        // A slot's id is a skill id when filled, or 0, -1 or -2 when empty, as set
                        // by updateToolbar.
                        int idToBeReplace = _toolbarImages.get(i).get_id();
                        int idToReplaceWith = _skillImage.get_id();

                        // A dropped slot whose id is above 0 is treated as already holding a
                        // skill. Every matching entry in the hero's id array is overwritten in
                        // place, so the array length stays the same.
                        if (idToBeReplace > 0) {
                            // Example: ids {104, 207}, skill 310 dropped on the slot showing 207,
                            // gives {104, 310}.
                            for (int j = 0; j < _profile.get_hero().get_toolbarComponents().get_offensiveSkillIds().length; j++)
                                if (_profile.get_hero().get_toolbarComponents().get_offensiveSkillIds()[j] == idToBeReplace)
                                    _profile.get_hero().get_toolbarComponents().get_offensiveSkillIds()[j] = idToReplaceWith;
                        } else {
                            // Dropping on a slot with a non-positive id grows the hero's id array by
                            // one and appends the skill at the end. Its position in the array then
                            // decides which toolbar slot shows it.
                            int[] newSeries = new int[_profile.get_hero().get_toolbarComponents().get_offensiveSkillIds().length + 1];
                            for (int j = 0; j < _profile.get_hero().get_toolbarComponents().get_offensiveSkillIds().length; j++)
                                newSeries[j] = _profile.get_hero().get_toolbarComponents().get_offensiveSkillIds()[j];
                            // Example: ids {104}, skill 310 dropped on the last empty slot (id -2)
                            // gives {104, 310}, so 310 appears in slot index 1, not in the slot it
                            // was dropped on.
                            newSeries[newSeries.length - 1] = idToReplaceWith;
                            _profile.get_hero().get_toolbarComponents().set_offensiveSkillIds(newSeries);
                        }
                        // Rebuilds the slots so their ids match the new array before the next drop
                        // is tested.
                        updateToolbar();
                        break;
                    }
            } else
                _thread.displayMessageBox(MessageFormatMaker.errorMessage(), MessageContentType.CTRLBOARDOFFENSIVESKILL_ERROR, "You haven't unlocked this skill yet");
        }

        // A non-null result is the scroll offset to apply to the stat texts.
        Location alphaLocation = _skillStatImage.Scroll(x, y, event);

        if (alphaLocation != null)
            updateSkill(alphaLocation);

        return 0;
    }

    /**
     * Rebuilds everything tied to the selected skill: drag image, name, description, mana and
     * cooldown texts, count text and lock state; called from load and from the Previous and Next
     * buttons.
     */
    private void loadSkill(Textures textures, SkillBase skill) {
        _skillStatTexts.clear();
        SkillGraph tempSkill = new SkillGraph(skill, _resources, textures);

        // The drag image carries the skill's idClass as its id, which is what ends up in the
        // hero's toolbar array on a drop.
        _skillImage = new ImageDrag(tempSkill.get_mainImage(), Constants.CONTROLBOARD_SKILLS_SKILL_IMAGE_LEFT, Constants.CONTROLBOARD_SKILLS_SKILL_IMAGE_TOP, tempSkill.get_idClass());
        try {
            // idClass is split as idClass % 100 for the base skill and idClass / 100 for the
            // level; idClass 305 gives 5 + 100 = 105 for the name lookup and level 3. The string
            // is found by reflection on an R.string field, and acquired skills also show the
            // current and maximum level.
            if (tempSkill.get_isAcquired())
                _skillName = Utils.getCenteredText(new BaseText(_context.getString(R.string.class.getDeclaredField("skill_name_" + Utils.zero_encode(tempSkill.get_idClass() % 100 + 100)).getInt(null)) + "(" + (tempSkill.get_idClass() / 100) + " / " + getMaxSkillLevels(tempSkill) + ")", _skillImage.get_x() + _skillImage.get_width() / 2, Constants.CONTROLBOARD_SKILLS_SKILL_NAME_TEXT_TOP, Constants.CONTROLBOARD_SKILLS_SKILL_NAME_TEXT_PAINT));
            else
                _skillName = Utils.getCenteredText(new BaseText(_context.getString(R.string.class.getDeclaredField("skill_name_" + Utils.zero_encode(tempSkill.get_idClass() % 100 + 100)).getInt(null)), _skillImage.get_x() + _skillImage.get_width() / 2, Constants.CONTROLBOARD_SKILLS_SKILL_NAME_TEXT_TOP, Constants.CONTROLBOARD_SKILLS_SKILL_NAME_TEXT_PAINT));
        } catch (Exception e) {
            // Any reflection failure, such as no matching string field, leaves the name as "Error"
            // instead of aborting the screen.
            _skillName = Utils.getCenteredText(new BaseText("Error", _skillImage.get_x() + _skillImage.get_width() / 2, Constants.CONTROLBOARD_SKILLS_SKILL_NAME_TEXT_TOP, Constants.CONTROLBOARD_SKILLS_SKILL_NAME_TEXT_PAINT));
        }

        BaseText tempTextSkillDesc;
        try {
            tempTextSkillDesc = new BaseText(_context.getString(R.string.class.getDeclaredField("skill_desc_" + Utils.zero_encode(tempSkill.get_idClass() % 100 + 100)).getInt(null)), _skillStatImage.get_x() + Constants.CONTROLBOARD_SKILLS_SKILL_DESC_TEXT_LEFT, _skillStatImage.get_y() + Constants.CONTROLBOARD_SKILLS_SKILL_DESC_TEXT_TOP, Constants.CONTROLBOARD_SKILLS_SKILL_DESC_TEXT_PAINT);
        } catch (Exception e) {
            tempTextSkillDesc = new BaseText("Error", _skillStatImage.get_x() + Constants.CONTROLBOARD_SKILLS_SKILL_DESC_TEXT_LEFT, _skillStatImage.get_y() + Constants.CONTROLBOARD_SKILLS_SKILL_DESC_TEXT_TOP, Constants.CONTROLBOARD_SKILLS_SKILL_DESC_TEXT_PAINT);
        }
        // Power is scaled up by the hero's enhancement percent: power 50 with an increase of 20
        // gives 50 * 1.2 = 60. The description is split to the stat zone's base width, with power,
        // trigger time and duration passed along.
        ArrayList<BaseText> partsTextSkillDesc = Utils.getPartitionnedText(tempTextSkillDesc, _skillStatImage.get_baseWidth(), (int)(skill.get_power() * ((_profile.get_hero().get_enhancementsHandler().get_skillPowerIncr() + 100) / 100.0)), skill.get_timePerTrigger(), skill.get_duration());
        for (BaseText textSkillDesc : partsTextSkillDesc) {
            _skillStatTexts.add(textSkillDesc);
        }

        BaseText textManaLabel = new BaseText("MANA", _skillStatImage.get_x() + Constants.CONTROLBOARD_SKILLS_SKILL_MANA_LABEL_TEXT_LEFT, _skillStatImage.get_y() + Constants.CONTROLBOARD_SKILLS_SKILL_MANA_LABEL_TEXT_TOP, Constants.CONTROLBOARD_SKILLS_SKILL_MANA_LABEL_TEXT_PAINT);
        // Mana is cut by the enhancement percent and truncated: mana 40 with a decrease of 25
        // gives 40 * 0.75 = 30.
        BaseText textManaValue = new BaseText(((int)(skill.get_mana() * ((100 - _profile.get_hero().get_enhancementsHandler().get_skillManaDecr()) / 100.0))) + "", _skillStatImage.get_x() + Constants.CONTROLBOARD_SKILLS_SKILL_MANA_VALUE_TEXT_LEFT, _skillStatImage.get_y() + Constants.CONTROLBOARD_SKILLS_SKILL_MANA_VALUE_TEXT_TOP, Constants.CONTROLBOARD_SKILLS_SKILL_MANA_VALUE_TEXT_PAINT);
        BaseText textCoolDownLabel = new BaseText("COOLDOWN", _skillStatImage.get_x() + Constants.CONTROLBOARD_SKILLS_SKILL_COOLDOWN_LABEL_TEXT_LEFT, _skillStatImage.get_y() + Constants.CONTROLBOARD_SKILLS_SKILL_COOLDOWN_LABEL_TEXT_TOP, Constants.CONTROLBOARD_SKILLS_SKILL_COOLDOWN_LABEL_TEXT_PAINT);
        // Cooldown is in milliseconds, reduced by the enhancement percent, then truncated to whole
        // seconds: 8000 with a decrease of 10 gives 7200 ms, shown as "7 sec.".
        BaseText textCoolDownValue = new BaseText(((int)(skill.get_coolDownWait() * ((100 - _profile.get_hero().get_enhancementsHandler().get_skillWaitTimeDecr()) / 100.0) / 1000.0)) + " sec.", _skillStatImage.get_x() + Constants.CONTROLBOARD_SKILLS_SKILL_COOLDOWN_VALUE_TEXT_LEFT, _skillStatImage.get_y() + Constants.CONTROLBOARD_SKILLS_SKILL_COOLDOWN_VALUE_TEXT_TOP, Constants.CONTROLBOARD_SKILLS_SKILL_COOLDOWN_VALUE_TEXT_PAINT);

        _skillStatTexts.add(textManaLabel);
        _skillStatTexts.add(textManaValue);
        _skillStatTexts.add(textCoolDownLabel);
        _skillStatTexts.add(textCoolDownValue);


        // The count text is rebuilt here so it follows _curSkill after Previous or Next; index 2
        // of 5 shows "SKILL 3/5".
        _mainTexts.clear();
        BaseText textSkillCount = new BaseText("SKILL " + (_curSkill + 1) + "/" + _profile.get_offensiveSkills().size(), Constants.CONTROLBOARD_SKILLS_SKILL_COUNT_TEXT_LEFT, Constants.CONTROLBOARD_SKILLS_SKILL_COUNT_TEXT_TOP, Constants.CONTROLBOARD_SKILLS_SKILL_COUNT_TEXT_PAINT);
        _mainTexts.add(textSkillCount);
        set_skillIds(_profile.get_hero().get_toolbarComponents().get_offensiveSkillIds());

        // Lock state comes from the profile's list matched by idClass; a skill whose id is not in
        // that list counts as locked.
        _isCurSkillLocked = !isSkillAcquired(tempSkill.get_idClass());
        _skillLockedImage.set_isVisible(_isCurSkillLocked);
    }


    /**
     * Unloads each widget's textures and sets every list and image to null, so methods touching
     * these fields cannot be used afterwards. An exception is printed and the remaining releases
     * are skipped.
     */
    public void unload(Textures textures) {
        try {
            if (_mainButtons != null) {
                for (int i = 0; i < _mainButtons.size(); i++) {
                    _mainButtons.get(i).unload(textures);
                    // Each slot is nulled after its textures are released, then the list itself is
                    // dropped.
                    _mainButtons.set(i, null);
                }
                _mainButtons = null;
            }
            if (_toolbarImages != null) {
                for (int i = 0; i < _toolbarImages.size(); i++) {
                    _toolbarImages.get(i).unload(textures);
                    _toolbarImages.set(i, null);
                }
                _toolbarImages = null;
            }

            if (_skillLockedImage != null) {
                _skillLockedImage.unload(textures);
                _skillLockedImage = null;
            }
            if (_skillImage != null) {
                _skillImage.unload(textures);
                _skillImage = null;
            }
            if (_borderImage != null) {
                _borderImage.unload(textures);
                _borderImage = null;
            }
            if (_skillStatImage != null) {
                _skillStatImage.unload(textures);
                _skillStatImage = null;
            }
            if (_mainTexts != null) {
                _mainTexts.clear();
                _mainTexts = null;
            }
            if (_skillStatTexts != null) {
                _skillStatTexts.clear();
                _skillStatTexts = null;
            }
            _skillName = null;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Subtracts the offset from every stat text, so a positive top of 12 moves each text up 12
     * pixels; offsets add up over successive scroll events.
     */
    private void updateSkill(Location alphaLocation) {
        for (BaseText baseText : _skillStatTexts) {
            baseText.set_x(baseText.get_x() - alphaLocation.get_left());
            baseText.set_y(baseText.get_y() - alphaLocation.get_top());
        }
    }

    /**
     * Starts from the current level, idClass / 100, and follows the upgrade chain through integer
     * array resources until an upgrade id of 0. Level 2 with two further upgrades gives 4. If a
     * resource in the chain is missing, the count reached so far is returned.
     */
    private int getMaxSkillLevels(SkillBase skill) {
        int count = skill.get_idClass() / 100;
        int nextClass = skill.get_idClassUpgrade();
        while (nextClass != 0) {
            int[] skillArray;
            try {
                skillArray = _resources.getIntArray(R.array.class.getDeclaredField("skill_" + Utils.zero_encode(nextClass)).getInt(null));
            } catch (Exception e) {
                return count;
            }
            // index 5 holds the id of the next upgrade level
            nextClass = skillArray[5];
            count++;
        }
        return count;
    }

    /**
     * Clamps at the last index, so calling at the end returns the same index.
     */
    private int getNextSkillFromArsenal(int current) {
        if (current < (_profile.get_offensiveSkills().size() - 1))
            return current + 1;
        else
            return current;
    }

    /**
     * Clamps at index 0, so calling at the start returns 0.
     */
    private int getPreviousSkillFromArsenal(int current) {
        if (current > 0)
            return current - 1;
        else
            return current;
    }

    /**
     * Linear scan of the hero's toolbar ids; true on the first equal id.
     */
    private boolean isSkillInToolBar(int id) {
        for (int i = 0; i < _profile.get_hero().get_toolbarComponents().get_offensiveSkillIds().length; i++)
            if (_profile.get_hero().get_toolbarComponents().get_offensiveSkillIds()[i] == id)
                return true;
        return false;
    }

    /**
     * The first list entry with a matching idClass decides; no match returns false.
     */
    private boolean isSkillAcquired(int id) {
        for (int i = 0; i < _profile.get_offensiveSkills().size(); i++)
            if (_profile.get_offensiveSkills().get(i).get_idClass() == id)
                return _profile.get_offensiveSkills().get(i).get_isAcquired();
        return false;
    }

    /**
     * Slot i shows the hero's i-th toolbar id while i is below the array length, so ids beyond the
     * third are never shown. Each drawable is found by reflection from the id, and on failure the
     * error drawable is used with the same id.
     */
    private void updateToolbar() {
        _toolbarImages.clear();
        ImageDrop tempToolbarImage;
        for (int i = 0; i < 3; i++) {
            if (i < _profile.get_hero().get_toolbarComponents().get_offensiveSkillIds().length) {
                try {
                    tempToolbarImage = new ImageDrop(_textures, BitmapFactory.decodeResource(_resources, R.drawable.class.getDeclaredField("skill_" + Utils.zero_encode(_profile.get_hero().get_toolbarComponents().get_offensiveSkillIds()[i]) + "_up").getInt(null)), Constants.CONTROLBOARD_SKILL_BUTTON_LEFT[i], Constants.CONTROLBOARD_SKILL_BUTTON_TOP[i], _profile.get_hero().get_toolbarComponents().get_offensiveSkillIds()[i]);
                } catch (Exception e) {
                    tempToolbarImage = new ImageDrop(_textures, BitmapFactory.decodeResource(_resources, R.drawable.error), Constants.CONTROLBOARD_SKILL_BUTTON_LEFT[i], Constants.CONTROLBOARD_SKILL_BUTTON_TOP[i], _profile.get_hero().get_toolbarComponents().get_offensiveSkillIds()[i]);
                }
            } else {
                // empty slots get a non-positive id
                try {
                    // Example: with one toolbar id, slots 1 and 2 get ids -1 and -2; slot 0 gets
                    // id 0 only when the array is empty.
                    tempToolbarImage = new ImageDrop(_textures, BitmapFactory.decodeResource(_resources, R.drawable.skill_empty_up), Constants.CONTROLBOARD_SKILL_BUTTON_LEFT[i], Constants.CONTROLBOARD_SKILL_BUTTON_TOP[i], -i);
                } catch (Exception e) {
                    tempToolbarImage = new ImageDrop(_textures, BitmapFactory.decodeResource(_resources, R.drawable.error), Constants.CONTROLBOARD_SKILL_BUTTON_LEFT[i], Constants.CONTROLBOARD_SKILL_BUTTON_TOP[i], -i);
                }
            }

            _toolbarImages.add(tempToolbarImage);
        }
        // Keeps _skillIds in step with the hero's array after every rebuild.
        set_skillIds(_profile.get_hero().get_toolbarComponents().get_offensiveSkillIds());
    }
}
