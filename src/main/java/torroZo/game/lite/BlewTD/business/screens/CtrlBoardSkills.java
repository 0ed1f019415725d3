/*
 * Runs a screen where the player pages through the profile's skills one at a time and edits the
 * hero's skill toolbar. load builds a Profile from the session's player settings, shows the first
 * skill and the toolbar, and creates the back, next, previous and confirm buttons. handleEvent
 * then passes each touch to the buttons, to dragging the skill image and to scrolling the stats
 * zone, in that order. Dropping an unlocked skill on a toolbar slot rewrites the hero's toolbar id
 * array and rebuilds the slots through updateToolbar. Confirm sends a save request to the session
 * only when such a drop happened.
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
import torroZo.game.lite.BlewTD.business.Image.ImageDrop;
import torroZo.game.lite.BlewTD.business.Image.ImageScroll;
import torroZo.game.lite.BlewTD.business.basicElements.BaseText;
import torroZo.game.lite.BlewTD.business.button.BaseSingleButton;
import torroZo.game.lite.BlewTD.business.gameSettings.Profile;
import torroZo.game.lite.BlewTD.business.media.MediaHandler;
import torroZo.game.lite.BlewTD.business.messages.MessageContentType;
import torroZo.game.lite.BlewTD.business.messages.MessageEvent;
import torroZo.game.lite.BlewTD.business.messages.MessageFormatMaker;
import torroZo.game.lite.BlewTD.business.skills.SkillBase;
import torroZo.game.lite.BlewTD.business.skills.SkillGraph;
import torroZo.game.lite.BlewTD.graphics.Textures;
import torroZo.game.lite.BlewTD.world.elements.Location;

import java.util.ArrayList;

public class CtrlBoardSkills extends BaseScreen
{
    /**
     * Set for the span of load so handleEvent ignores touches until every element exists.
     */
    private boolean _isLoading;
    private Resources _resources;
    private Context _context;
    /**
     * Draggable picture of the skill on display; its id is the skill's idClass, which the drop
     * logic writes into the toolbar.
     */
    private ImageDrag _skillImage;
    private ArrayList<BaseSingleButton> _mainButtons;
    private ArrayList<BaseText> _mainTexts;
    private Image _skillLockedImage;
    /**
     * True when the displayed skill is not acquired; it blocks dropping that skill onto the
     * toolbar.
     */
    private boolean _isCurSkillLocked;
    private ImageScroll _skillStatImage;
    /**
     * Index into the profile's skill list of the skill on display; -1 only until load picks the
     * first one.
     */
    private int _curSkill;
    private BaseText _skillName;
    private Image _borderImage;
    /**
     * The three toolbar drop targets rebuilt by updateToolbar; a filled slot carries its skill id,
     * an empty one carries zero or a negative id.
     */
    private ArrayList<ImageDrop> _toolbarImages;
    private Profile _profile;
    /**
     * Set when a skill is dropped onto the toolbar; decides whether confirm asks the session to
     * save.
     */
    private boolean _hasChangedSettings;
    private BlewTDThread _thread;
    private ArrayList<BaseText> _skillStatTexts;
    /**
     * Copy of the hero's toolbar id array reference, refreshed at the end of updateToolbar.
     */
    private int[] _skillIds;
    /**
     * Kept from load because updateToolbar takes no textures argument.
     */
    private Textures _textures;

    public CtrlBoardSkills()
    {
        this._mainButtons = new ArrayList<BaseSingleButton>();
        this._mainTexts = new ArrayList<BaseText>();
        this._skillName = new BaseText();
        this._toolbarImages = new ArrayList<ImageDrop>();
        this._skillStatTexts = new ArrayList<BaseText>();
        this._hasChangedSettings = false;
    }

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

    /**
     * Builds every element in an order the later steps rely on: the profile, resources, context
     * and textures must be stored before loadSkill and updateToolbar read them, and updateToolbar
     * uses _textures rather than a parameter.
     */
    public void load(Textures textures, Context context, Resources resources, BlewTDThread thread)
    {
        this._isLoading = true;
        this._profile = new Profile(thread.get_blewSession().get_playerSettings(), resources);
        this._resources = resources;
        this._context = context;
        this._thread = thread;
        this._textures = textures;

        set_skillIds(this._profile.get_hero().get_toolbarComponents().get_skillIds());

        this._skillLockedImage = new Image(textures, BitmapFactory.decodeResource(this._resources, R.drawable.skill_locked), 395, 1185);
        this._skillStatImage = new ImageScroll(textures, BitmapFactory.decodeResource(this._resources, R.drawable.scrollable_zone), Constants.CONTROLBOARD_SKILLS_SKILL_STATS_IMAGE_LEFT, Constants.CONTROLBOARD_SKILLS_SKILL_STATS_IMAGE_TOP, Constants.CONTROLBOARD_SKILLS_SKILL_STATS_IMAGE_WIDTH, Constants.CONTROLBOARD_SKILLS_SKILL_STATS_IMAGE_HEIGHT, Constants.CONTROLBOARD_SKILLS_SKILL_STATS_IMAGE_FULL_WIDTH, Constants.CONTROLBOARD_SKILLS_SKILL_STATS_IMAGE_FULL_HEIGHT, Constants.SCROLL_DIRECTION_VERTICAL, true);
        // Starting from -1, getNextSkillFromArsenal returns 0 when the profile holds at least one
        // skill, so the first skill is shown; the profile is expected to hold at least one.
        this._curSkill = -1;
        this._curSkill = getNextSkillFromArsenal(this._curSkill);
        loadSkill(textures, this._profile.get_skills().get(this._curSkill));
        updateToolbar();

        BaseSingleButton buttonPreviousSkill = new BaseSingleButton(textures, BitmapFactory.decodeResource(this._resources, R.drawable.button_previous_element_up), BitmapFactory.decodeResource(this._resources, R.drawable.button_previous_element_down), Constants.CONTROLBOARD_SKILLS_PREVIOUS_SKILL_LEFT, Constants.CONTROLBOARD_SKILLS_PREVIOUS_SKILL_TOP, Constants.CONTROLBOARD_SKILLS_PREVIOUS_SKILL_ID, Constants.MEDIA_SOUND_BUTTON_PREV_ID);
        BaseSingleButton buttonNextSkill = new BaseSingleButton(textures, BitmapFactory.decodeResource(this._resources, R.drawable.button_next_element_up), BitmapFactory.decodeResource(this._resources, R.drawable.button_next_element_down), Constants.CONTROLBOARD_SKILLS_NEXT_SKILL_LEFT, Constants.CONTROLBOARD_SKILLS_NEXT_SKILL_TOP, Constants.CONTROLBOARD_SKILLS_NEXT_SKILL_ID, Constants.MEDIA_SOUND_BUTTON_NEXT_ID);
        BaseSingleButton buttonBack = new BaseSingleButton(textures, BitmapFactory.decodeResource(this._resources, R.drawable.button_back_menu_up), BitmapFactory.decodeResource(this._resources, R.drawable.button_back_menu_down), Constants.CONTROLBOARD_SKILLS_BACK_LEFT, Constants.CONTROLBOARD_SKILLS_BACK_TOP, Constants.CONTROLBOARD_SKILLS_BACK_ID, Constants.MEDIA_SOUND_BUTTON_PREV_ID);
        BaseSingleButton buttonConfirm = new BaseSingleButton(textures, BitmapFactory.decodeResource(this._resources, R.drawable.option_ctrlboard_skills_confirm_up), BitmapFactory.decodeResource(this._resources, R.drawable.option_ctrlboard_skills_confirm_down), Constants.CONTROLBOARD_SKILLS_CONFIRM_LEFT, Constants.CONTROLBOARD_SKILLS_CONFIRM_TOP, Constants.CONTROLBOARD_SKILLS_CONFIRM_ID, Constants.MEDIA_SOUND_BUTTON_OK_ID);
        this._mainButtons.add(buttonBack);
        this._mainButtons.add(buttonNextSkill);
        this._mainButtons.add(buttonPreviousSkill);
        this._mainButtons.add(buttonConfirm);

        this._borderImage= new Image(textures, BitmapFactory.decodeResource(this._resources, R.drawable.background_ctrlboardskills), 0, 0);

        BaseText textTowerCount = new BaseText("SKILL " + (this._curSkill+1) + "/" + this._profile.get_skills().size(), Constants.CONTROLBOARD_SKILLS_SKILL_COUNT_TEXT_LEFT, Constants.CONTROLBOARD_SKILLS_SKILL_COUNT_TEXT_TOP, Constants.CONTROLBOARD_SKILLS_SKILL_COUNT_TEXT_PAINT);
        this._mainTexts.add(textTowerCount);

        // From here on handleEvent reacts to touches.
        this._isLoading = false;
    }

    /**
     * Ignores every message: the switch has only a default branch.
     */
    public void handleMessage(MessageEvent msgEvent, MessageContentType msgContent)
    {
        switch(msgContent)
        {
            default:
                break;
        }
    }

    /**
     * Returns the step to switch to, or 0 to stay on this screen; a button press that does not
     * leave the screen still lets the same event reach the drag and scroll handling below.
     */
    public int handleEvent(Textures textures, float x, float y, int event, MediaHandler mHandler)
    {
        if(this._isLoading)
            return 0;

        int btnID = 0;
        // The loop never stops early, so every button's isClicked runs on each event, and when
        // more than one reports a click the last in list order wins; btnID stays 0 when none does.
        for(BaseSingleButton button : this._mainButtons)
            if(button.isClicked(x, y, event, mHandler))
                btnID = button.get_id();

        if (btnID != 0)
            switch(btnID)
            {
                case Constants.CONTROLBOARD_SKILLS_BACK_ID:
                    return Constants.STEP_CTRLBOARD_TOWERS;
                case Constants.CONTROLBOARD_SKILLS_PREVIOUS_SKILL_ID:
                    // Both this guard and getPreviousSkillFromArsenal stop at index 0, so the
                    // first skill stays on screen.
                    if(this._curSkill > 0)
                    {
                        this._curSkill = getPreviousSkillFromArsenal(this._curSkill);
                        loadSkill(textures, this._profile.get_skills().get(this._curSkill));
                    }
                    break;
                case Constants.CONTROLBOARD_SKILLS_NEXT_SKILL_ID:
                    // Only moves when a later skill exists; with 5 skills and index 4 nothing
                    // changes.
                    if(this._curSkill+1 < this._profile.get_skills().size())
                    {
                        this._curSkill = getNextSkillFromArsenal(this._curSkill);
                        loadSkill(textures, this._profile.get_skills().get(this._curSkill));
                    }
                    break;
                case Constants.CONTROLBOARD_SKILLS_CONFIRM_ID:
                    // The save request goes to the session only when a drop changed the toolbar;
                    // the screen moves to the game step either way.
                    if(this._hasChangedSettings)
                    {
                        this._thread.get_blewSession().asyncServerCall(Constants.WILL_SAVE_SKILL_TOOLBAR);
                    }
                    return Constants.STEP_GAME;
                default:
                    break;
            }

        // Drag returns a location only when the drag ends in a drop, otherwise null and none of
        // the toolbar logic below runs.
        Location tempDropLocation = this._skillImage.Drag(x, y, event);
        if (tempDropLocation != null)
        {
          // A skill may appear in the toolbar only once, checked by the dragged image's id, which
          // is the skill's idClass.
          if(isSkillInToolBar(this._skillImage.get_id()))
          {
            this._thread.displayMessageBox(MessageFormatMaker.errorMessage(), MessageContentType.CTRLBOARDSKILL_ERROR, "You already added this skill to your toolbar");
          }
          else
          {
            if(!this._isCurSkillLocked)
            {
              int tempIDToBeReplace;
              int tempIDToReplaceWith;

              mHandler.playSound(1);
              this._hasChangedSettings = true;

              // Only the first slot whose area contains the drop point is changed; a drop outside
              // every slot leaves the toolbar array as it was.
              for(int i = 0; i < this._toolbarImages.size(); i++)
              {
                if(this._toolbarImages.get(i).containsLocation(tempDropLocation.get_left(), tempDropLocation.get_top()))
                {
                  tempIDToBeReplace = this._toolbarImages.get(i).get_id();
                  tempIDToReplaceWith = this._skillImage.get_id();
                  // A filled slot carries a skill id above zero. Every entry equal to it in the
                  // hero's array is overwritten in place, so the new skill takes over that slot's
                  // position.
                  if(tempIDToBeReplace > 0)
                  {
                    for(int j = 0; j < this._profile.get_hero().get_toolbarComponents().get_skillIds().length; j++)
                    {
                      if(this._profile.get_hero().get_toolbarComponents().get_skillIds()[j] == tempIDToBeReplace)
                        this._profile.get_hero().get_toolbarComponents().get_skillIds()[j] = tempIDToReplaceWith;
                    }
                  }
                  else
                  {
                    // Empty slots carry 0 or a negative id, so the array grows by one and the
                    // skill is appended; it lands in the first free slot, not necessarily the one
                    // dropped on. With ids {12} and a drop on the third slot, the array becomes
                    // {12, id} and the skill shows in the second slot.
                    int[] tempSkillIds = new int[this._profile.get_hero().get_toolbarComponents().get_skillIds().length+1];
                    for(int j = 0; j < this._profile.get_hero().get_toolbarComponents().get_skillIds().length; j++)
                    {
                      tempSkillIds[j] = this._profile.get_hero().get_toolbarComponents().get_skillIds()[j];
                    }
                    tempSkillIds[tempSkillIds.length-1] = tempIDToReplaceWith;
                    this._profile.get_hero().get_toolbarComponents().set_skillIds(tempSkillIds);
                  }
                  // Rebuilds the slot images from the changed array and re-syncs _skillIds.
                  updateToolbar();
                  break;
                }
              }
            }
            else
            {
              this._thread.displayMessageBox(MessageFormatMaker.errorMessage(), MessageContentType.CTRLBOARDSKILL_ERROR, "You haven't unlocked this skill yet");
            }
          }
        }

        // A non-null location is subtracted from every stat text's position, so the texts move
        // with the scrollable zone.
        Location alphaLocation = this._skillStatImage.Scroll(x, y, event);
        if(alphaLocation != null)
            updateSkill(alphaLocation);

        return 0;
    }

    /**
     * Rebuilds everything tied to the displayed skill: the drag image, the name, the scrollable
     * description and stats, the SKILL n/m counter and the locked overlay. The scroll zone is
     * reset first because the stat texts are laid out at unscrolled positions.
     */
    private void loadSkill(Textures textures, SkillBase skill)
    {
        BaseText tempTextSkillDesc;
        this._skillStatTexts.clear();
        this._skillStatImage.reset();
        SkillGraph tempSkillGraph = new SkillGraph(skill, this._resources, textures);
        this._skillImage = new ImageDrag(tempSkillGraph.get_mainImage(), Constants.CONTROLBOARD_SKILLS_SKILL_IMAGE_LEFT, Constants.CONTROLBOARD_SKILLS_SKILL_IMAGE_TOP, tempSkillGraph.get_idClass());

        try
        {
            if(tempSkillGraph.get_isAcquired())
            {
                // idClass keeps the level in its hundreds and the base skill in its last two
                // digits: for 305 the resource key uses 105 and the name reads level 3 out of
                // getMaxSkillLevels. Acquired skills are centred on the skill image.
                this._skillName = Utils.getCenteredText(new BaseText(this._context.getString(R.string.class.getDeclaredField("skill_name_" + Utils.zero_encode(tempSkillGraph.get_idClass()%100+100)).getInt(null)) + "(" + tempSkillGraph.get_idClass()/100 + " / " + getMaxSkillLevels(tempSkillGraph) + ")",
                        this._skillImage.get_x()+this._skillImage.get_width()/2, Constants.CONTROLBOARD_SKILLS_SKILL_NAME_TEXT_TOP, Constants.CONTROLBOARD_SKILLS_SKILL_NAME_TEXT_PAINT));
            }
            else
            {
                // Unacquired skills show the plain name centred on the fixed name position.
                this._skillName = Utils.getCenteredText(new BaseText(this._context.getString(R.string.class.getDeclaredField("skill_name_" + Utils.zero_encode(tempSkillGraph.get_idClass()%100+100)).getInt(null)), Constants.CONTROLBOARD_SKILLS_SKILL_NAME_TEXT_LEFT, Constants.CONTROLBOARD_SKILLS_SKILL_NAME_TEXT_TOP, Constants.CONTROLBOARD_SKILLS_SKILL_NAME_TEXT_PAINT));
            }
        }
        catch(Exception ex)
        {
            this._skillName = Utils.getCenteredText(new BaseText("Error", Constants.CONTROLBOARD_SKILLS_SKILL_NAME_TEXT_LEFT, Constants.CONTROLBOARD_SKILLS_SKILL_NAME_TEXT_TOP, Constants.CONTROLBOARD_SKILLS_SKILL_NAME_TEXT_PAINT));
        }

        try
        {
            tempTextSkillDesc = new BaseText(this._context.getString(R.string.class.getDeclaredField("skill_desc_" + Utils.zero_encode(tempSkillGraph.get_idClass()%100+100)).getInt(null)), this._skillStatImage.get_x()+Constants.CONTROLBOARD_SKILLS_SKILL_DESC_TEXT_LEFT, this._skillStatImage.get_y()+Constants.CONTROLBOARD_SKILLS_SKILL_DESC_TEXT_TOP, Constants.CONTROLBOARD_SKILLS_SKILL_DESC_TEXT_PAINT);
        }
        catch(Exception ex)
        {
            tempTextSkillDesc = new BaseText("Error", this._skillStatImage.get_x()+Constants.CONTROLBOARD_SKILLS_SKILL_DESC_TEXT_LEFT, this._skillStatImage.get_y()+Constants.CONTROLBOARD_SKILLS_SKILL_DESC_TEXT_TOP, Constants.CONTROLBOARD_SKILLS_SKILL_DESC_TEXT_PAINT);
        }
        // Power is raised by the hero's percentage bonus and truncated: power 50 with a bonus of
        // 20 gives 60. The description is split to fit the zone's base width.
        for(BaseText textSkillDesc : Utils.getPartitionnedText(tempTextSkillDesc, this._skillStatImage.get_baseWidth(), (int)(skill.get_power() * ((this._profile.get_hero().get_enhancementsHandler().get_skillPowerIncr()+100)/100.0)),skill.get_timePerTrigger(), skill.get_duration()))
        {
            this._skillStatTexts.add(textSkillDesc);
        }

        BaseText textManaLabel = new BaseText("MANA", this._skillStatImage.get_x()+Constants.CONTROLBOARD_SKILLS_SKILL_MANA_LABEL_TEXT_LEFT, this._skillStatImage.get_y()+Constants.CONTROLBOARD_SKILLS_SKILL_MANA_LABEL_TEXT_TOP, Constants.CONTROLBOARD_SKILLS_SKILL_MANA_LABEL_TEXT_PAINT);
        // Mana cost is lowered by a percentage and truncated: 40 with a decrease of 25 gives 30.
        BaseText textManaValue = new BaseText(""+(int)(tempSkillGraph.get_mana() * ((100-this._profile.get_hero().get_enhancementsHandler().get_skillManaDecr())/100.0)), this._skillStatImage.get_x()+Constants.CONTROLBOARD_SKILLS_SKILL_MANA_VALUE_TEXT_LEFT, this._skillStatImage.get_y()+Constants.CONTROLBOARD_SKILLS_SKILL_MANA_VALUE_TEXT_TOP, Constants.CONTROLBOARD_SKILLS_SKILL_MANA_VALUE_TEXT_PAINT);
        BaseText textCoolDownLabel = new BaseText("COOLDOWN", this._skillStatImage.get_x()+Constants.CONTROLBOARD_SKILLS_SKILL_COOLDOWN_LABEL_TEXT_LEFT, this._skillStatImage.get_y()+Constants.CONTROLBOARD_SKILLS_SKILL_COOLDOWN_LABEL_TEXT_TOP, Constants.CONTROLBOARD_SKILLS_SKILL_COOLDOWN_LABEL_TEXT_PAINT);
        // Cooldown is in milliseconds, lowered by a percentage, then shown in whole seconds: 4500
        // with a decrease of 10 gives 4050, shown as 4 sec.
        BaseText textCoolDownValue = new BaseText((int)((tempSkillGraph.get_coolDownWait() * ((100-this._profile.get_hero().get_enhancementsHandler().get_skillWaitTimeDecr())/100.0))/1000.0) +" sec.", this._skillStatImage.get_x()+Constants.CONTROLBOARD_SKILLS_SKILL_COOLDOWN_VALUE_TEXT_LEFT, this._skillStatImage.get_y()+Constants.CONTROLBOARD_SKILLS_SKILL_COOLDOWN_VALUE_TEXT_TOP, Constants.CONTROLBOARD_SKILLS_SKILL_COOLDOWN_VALUE_TEXT_PAINT);

        this._skillStatTexts.add(textManaLabel);
        this._skillStatTexts.add(textManaValue);
        this._skillStatTexts.add(textCoolDownLabel);
        this._skillStatTexts.add(textCoolDownValue);

        // The counter is rebuilt so it shows the new index, e.g. SKILL 3/7 for index 2 of seven
        // skills.
        this._mainTexts.clear();
        BaseText textTowerCount = new BaseText("SKILL " + (this._curSkill+1) + "/" + this._profile.get_skills().size(), Constants.CONTROLBOARD_SKILLS_SKILL_COUNT_TEXT_LEFT, Constants.CONTROLBOARD_SKILLS_SKILL_COUNT_TEXT_TOP, Constants.CONTROLBOARD_SKILLS_SKILL_COUNT_TEXT_PAINT);
        this._mainTexts.add(textTowerCount);

        // The lock is looked up by idClass in the profile's skill list; an id with no match counts
        // as locked, and the overlay's visibility follows the flag.
        this._isCurSkillLocked = !isSkillAcquired(tempSkillGraph.get_idClass());
        this._skillLockedImage.set_isVisible(this._isCurSkillLocked);
    }

    /**
     * Releases the textures of buttons, images and toolbar slots and nulls the fields; texts hold
     * no texture and are only cleared. handleEvent and loadSkill read these fields, so they must
     * not run after unload.
     */
    public void unload(Textures textures)
    {
        if (this._mainButtons != null)
        {
            for(int i = 0; i < this._mainButtons.size(); i++)
            {
                this._mainButtons.get(i).unload(textures);
                this._mainButtons.set(i, null);
            }
            this._mainButtons = null;
        }
        if(this._mainTexts != null)
        {
            this._mainTexts.clear();
            this._mainTexts = null;
        }
        if(this._skillLockedImage != null)
        {
            this._skillLockedImage.unload(textures);
            this._skillLockedImage = null;
        }
        if(this._skillImage != null)
        {
            this._skillImage.unload(textures);
            this._skillImage = null;
        }
        if(this._skillName != null)
        {
            this._skillName = null;
        }
        if(this._toolbarImages != null)
        {
            for(int i = 0; i < this._toolbarImages.size(); i++)
            {
                this._toolbarImages.get(i).unload(textures);
                this._toolbarImages.set(i, null);
            }
            this._toolbarImages = null;
        }
        if(this._borderImage != null)
        {
            this._borderImage.unload(textures);
            this._borderImage = null;
        }
        if(this._skillStatImage != null)
        {
            this._skillStatImage.unload(textures);
            this._skillStatImage = null;
        }
        if(this._skillStatTexts != null)
        {
            this._skillStatTexts.clear();
            this._skillStatTexts = null;
        }
        if(this._skillIds != null)
        {
            this._skillIds = null;
        }
    }

    /**
     * The shift is applied to the texts' current positions, so successive scroll events add up.
     */
    private void updateSkill(Location alphaLocation)
    {
        for(BaseText baseText : this._skillStatTexts)
        {
            baseText.set_x(baseText.get_x() - alphaLocation.get_left());
            baseText.set_y(baseText.get_y() - alphaLocation.get_top());
        }
    }

    /**
     * Counts levels by walking the upgrade chain from the skill's current level: each upgrade id
     * names an int array resource whose element 5 is the next upgrade id, and 0 ends the chain.
     * Starting at level 2 with two more upgrades gives 4. A missing resource stops the walk and
     * returns the count so far.
     */
    private int getMaxSkillLevels(SkillBase skill)
    {
        int[] tempStat;
        int count = skill.get_idClass()/100;
        int tempIdClassUpgrade = skill.get_idClassUpgrade();

        while(tempIdClassUpgrade != 0)
        {
            try
            {
                tempStat = this._resources.getIntArray(R.array.class.getDeclaredField("skill_" + Utils.zero_encode(tempIdClassUpgrade)).getInt(null));
            }
            catch(Exception ex)
            {
                return count;
            }

            tempIdClassUpgrade = tempStat[5];
            count++;
        }

        return count;
    }

    /**
     * Moves one forward, staying on the last index; from -1 it gives 0 when the list is not empty.
     */
    private int getNextSkillFromArsenal(int curSkill)
    {
        return (curSkill < this._profile.get_skills().size()-1) ? curSkill+1 : curSkill;
    }

    /**
     * Moves one back, never below 0.
     */
    private int getPreviousSkillFromArsenal(int curSkill)
    {
        return (curSkill > 0) ? curSkill-1 : curSkill;
    }

    /**
     * Linear scan of the hero's toolbar ids; every position counts, including any beyond the three
     * shown slots.
     */
    private boolean isSkillInToolBar(int id)
    {
        for(int i = 0; i < this._profile.get_hero().get_toolbarComponents().get_skillIds().length; i++)
        {
            if(this._profile.get_hero().get_toolbarComponents().get_skillIds()[i] == id)
                return true;
        }

        return false;
    }

    /**
     * Returns the acquired flag of the first skill with this idClass, or false when none matches.
     */
    private boolean isSkillAcquired(int id)
    {
        for(int i = 0; i < this._profile.get_skills().size(); i++)
        {
            if(this._profile.get_skills().get(i).get_idClass() == id)
                return this._profile.get_skills().get(i).get_isAcquired();
        }
        return false;
    }

    /**
     * Clears and rebuilds exactly three slot images, positioned by slot index in the constant
     * arrays. Slot i shows the ith toolbar id while the array is long enough; ids past the third
     * are not shown.
     */
    private void updateToolbar()
    {
        ImageDrop tempImageDrop;
        this._toolbarImages.clear();
        for(int i = 0; i < 3; i++)
        {
            if(i < this._profile.get_hero().get_toolbarComponents().get_skillIds().length)
            {
                try
                {
                    // Each skill's image is the drawable named from its id plus _up; when that
                    // field is missing, the error drawable fills the slot, which still carries the
                    // skill id.
                    tempImageDrop = new ImageDrop(this._textures, BitmapFactory.decodeResource(this._resources, R.drawable.class.getDeclaredField("skill_" + Utils.zero_encode(this._profile.get_hero().get_toolbarComponents().get_skillIds()[i]) + "_up").getInt(null)), Constants.CONTROLBOARD_SKILL_BUTTON_LEFT[i], Constants.CONTROLBOARD_SKILL_BUTTON_TOP[i], this._profile.get_hero().get_toolbarComponents().get_skillIds()[i]);
                }
                catch(Exception ex)
                {
                    tempImageDrop = new ImageDrop(this._textures, BitmapFactory.decodeResource(this._resources, R.drawable.error), Constants.CONTROLBOARD_SKILL_BUTTON_LEFT[i], Constants.CONTROLBOARD_SKILL_BUTTON_TOP[i], this._profile.get_hero().get_toolbarComponents().get_skillIds()[i]);
                }
            }
            else
            {
                // empty slot: its id is minus the slot index
                try
                {
                    tempImageDrop = new ImageDrop(this._textures, BitmapFactory.decodeResource(this._resources, R.drawable.skill_empty_up), Constants.CONTROLBOARD_SKILL_BUTTON_LEFT[i], Constants.CONTROLBOARD_SKILL_BUTTON_TOP[i], -i);
                }
                catch(Exception ex)
                {
                    tempImageDrop = new ImageDrop(this._textures, BitmapFactory.decodeResource(this._resources, R.drawable.error), Constants.CONTROLBOARD_SKILL_BUTTON_LEFT[i], Constants.CONTROLBOARD_SKILL_BUTTON_TOP[i], -i);
                }
            }
            this._toolbarImages.add(tempImageDrop);
        }
        // Runs last so _skillIds matches the array just drawn, including a new array set by a
        // drop.
        set_skillIds(this._profile.get_hero().get_toolbarComponents().get_skillIds());
    }
}
