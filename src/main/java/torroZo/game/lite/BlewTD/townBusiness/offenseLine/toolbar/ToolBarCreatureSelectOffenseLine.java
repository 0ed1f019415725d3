/*
 * Shows a paged picker of creatures for the offense line. The constructor wraps each given
 * creature id, sets up a background and back, confirm, next and previous buttons, and fills the
 * first page with up to three creature trigger buttons and their point prices. handleEvent turns
 * presses into paging, selection or a ToolBarEvent; a creature press stores the selection and
 * refreshes the "Max" label, which displayCreatureInfo computes from the hero's attack points.
 * Paging and selection share _creaturesPage, _selectedCreature and the trigger-button and price
 * lists, which displayCreatureButtons rebuilds together. unload releases the creatures and lists
 * before the base toolbar.
 */
package torroZo.game.lite.BlewTD.townBusiness.offenseLine.toolbar;

import android.content.Context;
import android.graphics.BitmapFactory;

import torroZo.game.lite.BlewTD.Constants;
import torroZo.game.lite.BlewTD.R;
import torroZo.game.lite.BlewTD.TownConstants;
import torroZo.game.lite.BlewTD.Utils;
import torroZo.game.lite.BlewTD.business.Image.Image;
import torroZo.game.lite.BlewTD.business.basicElements.BaseText;
import torroZo.game.lite.BlewTD.business.button.BaseSingleButton;
import torroZo.game.lite.BlewTD.business.button.BaseTriggerButton;
import torroZo.game.lite.BlewTD.business.gameSettings.Hero;
import torroZo.game.lite.BlewTD.business.researches.CreatureResearchAll;
import torroZo.game.lite.BlewTD.business.toolbar.ToolBarBase;
import torroZo.game.lite.BlewTD.business.toolbar.ToolBarEvent;
import torroZo.game.lite.BlewTD.graphics.Textures;
import torroZo.game.lite.BlewTD.world.resource.WorldResourceHolder;

import java.util.ArrayList;

public class ToolBarCreatureSelectOffenseLine extends ToolBarBase {

    /**
     * Every creature id given to the constructor, in the given order; the page index slices this
     * list three at a time, and unload sets it to null.
     */
    private ArrayList<CreatureResearchAll> _availableCreatures = new ArrayList<CreatureResearchAll>();
    /**
     * Price labels for the creatures on the current page, slot for slot with the trigger buttons;
     * displayCreatureButtons clears and refills both lists together.
     */
    private ArrayList<BaseText> _creaturePrices = new ArrayList<BaseText>();
    /**
     * Holds a single label at index 0, the maximum-amount text, which displayCreatureInfo
     * rewrites.
     */
    private ArrayList<BaseText> _creatureInfo = new ArrayList<BaseText>();

    /**
     * Zero-based page of three creatures; handleEvent moves it and rolls it back when
     * displayCreatureButtons refuses the new page.
     */
    private int _creaturesPage;
    private Textures _textures;
    private Context _context;
    /**
     * Creature whose button was last pressed, or null after setData; confirm only produces an
     * event while this is set.
     */
    private CreatureResearchAll _selectedCreature;
    private Hero _hero;
    private WorldResourceHolder _resourceHolder;

    public void set_creaturePrices(ArrayList<BaseText> _creaturePrices) {
        this._creaturePrices = _creaturePrices;
    }

    public ArrayList<BaseText> get_creaturePrices() {
        return _creaturePrices;
    }

    public void set_creatureInfo(ArrayList<BaseText> _creatureInfo) {
        this._creatureInfo = _creatureInfo;
    }

    public ArrayList<BaseText> get_creatureInfo() {
        return _creatureInfo;
    }

    public ToolBarCreatureSelectOffenseLine() {
    }

    /**
     * Each creature is built from its id with an empty string and zero for the other arguments.
     * Buttons are placed at offsets from _curLocation, while the background uses a left of zero
     * and only the toolbar's top. The info label must exist before any call to
     * displayCreatureInfo, since that method reads index 0 unconditionally.
     */
    public ToolBarCreatureSelectOffenseLine(Textures textures, Hero hero, int[] creatureIds, WorldResourceHolder resourceHolder, Context context) {

        super();

        _textures = textures;
        _context = context;
        _hero = hero;
        _resourceHolder = resourceHolder;

        for (Integer creatureId : creatureIds) {
            CreatureResearchAll creature = new CreatureResearchAll(creatureId, context, "", 0);

            _availableCreatures.add(creature);
        }


        _creatureInfo.add(new BaseText("Max ", TownConstants.TOOLBAR_OFFENSELINE_CREATURESELECT_CREATURE_MAXAMOUNT_LEFT, TownConstants.TOOLBAR_OFFENSELINE_CREATURESELECT_CREATURE_MAXAMOUNT_TOP, TownConstants.TOOLBAR_OFFENSELINE_CREATURESELECT_CREATURE_MAXAMOUNT_PAINT));

        //set bg
        _bgImage = new Image(_textures, BitmapFactory.decodeResource(context.getResources(), R.drawable.toolbar_offline_creatureselect), 0, _curLocation.get_top());

        //create single buttons
        BaseSingleButton buttonBack = new BaseSingleButton(_textures,
                BitmapFactory.decodeResource(context.getResources(), R.drawable.option_toolbar_offenseline_creatureselect_back_up),
                BitmapFactory.decodeResource(context.getResources(), R.drawable.option_toolbar_offenseline_creatureselect_back_down),
                _curLocation.get_left() + TownConstants.TOOLBAR_OFFENSELINE_CREATURESELECT_BUTTON_BACK_LEFT,
                _curLocation.get_top() + TownConstants.TOOLBAR_OFFENSELINE_CREATURESELECT_BUTTON_BACK_TOP,
                TownConstants.TOOLBAR_OFFENSELINE_CREATURESELECT_BUTTON_BACK_ID);
        BaseSingleButton buttonConfirm = new BaseSingleButton(_textures,
                BitmapFactory.decodeResource(context.getResources(), R.drawable.option_toolbar_offenseline_creatureselect_confirm_up),
                BitmapFactory.decodeResource(context.getResources(), R.drawable.option_toolbar_offenseline_creatureselect_confirm_down),
                _curLocation.get_left() + TownConstants.TOOLBAR_OFFENSELINE_CREATURESELECT_BUTTON_CONFIRM_LEFT,
                _curLocation.get_top() + TownConstants.TOOLBAR_OFFENSELINE_CREATURESELECT_BUTTON_CONFIRM_TOP,
                TownConstants.TOOLBAR_OFFENSELINE_CREATURESELECT_BUTTON_CONFIRM_ID);
        BaseSingleButton buttonNext = new BaseSingleButton(_textures,
                BitmapFactory.decodeResource(context.getResources(), R.drawable.option_toolbar_offenseline_creatureselect_next_up),
                BitmapFactory.decodeResource(context.getResources(), R.drawable.option_toolbar_offenseline_creatureselect_next_down),
                _curLocation.get_left() + TownConstants.TOOLBAR_OFFENSELINE_CREATURESELECT_BUTTON_NEXT_LEFT,
                _curLocation.get_top() + TownConstants.TOOLBAR_OFFENSELINE_CREATURESELECT_BUTTON_NEXT_TOP,
                TownConstants.TOOLBAR_OFFENSELINE_CREATURESELECT_BUTTON_NEXT_ID);
        BaseSingleButton buttonPrev = new BaseSingleButton(_textures,
                BitmapFactory.decodeResource(context.getResources(), R.drawable.option_toolbar_offenseline_creatureselect_prev_up),
                BitmapFactory.decodeResource(context.getResources(), R.drawable.option_toolbar_offenseline_creatureselect_prev_down),
                _curLocation.get_left() + TownConstants.TOOLBAR_OFFENSELINE_CREATURESELECT_BUTTON_PREV_LEFT,
                _curLocation.get_top() + TownConstants.TOOLBAR_OFFENSELINE_CREATURESELECT_BUTTON_PREV_TOP,
                TownConstants.TOOLBAR_OFFENSELINE_CREATURESELECT_BUTTON_PREV_ID);

        _singleButtons.add(buttonBack);
        _singleButtons.add(buttonConfirm);
        _singleButtons.add(buttonNext);
        _singleButtons.add(buttonPrev);

        // Page zero covers creatures 0 to 2; its buttons are built right away so the toolbar is
        // usable once construction ends.
        _creaturesPage = 0;

        //populate the first page of creature buttons
        displayCreatureButtons();
    }

    /**
     * Clears the selection so that confirm yields nothing until a creature button is pressed
     * again; the Max label goes back to plain "Max" on the next update.
     */
    public void setData() {
        _selectedCreature = null;
    }

    /**
     * The context is not used; each update re-renders the Max label from the current selection and
     * the hero's attack points, so a change in attack points shows without a new selection.
     */
    public void update(Context context) {
        displayCreatureInfo();
    }

    /**
     * Returns a non-null event only for back, or for confirm with a creature selected; every other
     * path, including paging and creature selection, ends by returning null.
     */
    public ToolBarEvent handleEvent(float x, float y, int event) {
        ToolBarEvent toolBarEvent = null;
        int clickedItem = 0;

        // All buttons are tested and the last one reporting a click wins; clickedItem stays 0 when
        // no button reports one.
        for (BaseSingleButton button : _singleButtons) {
            if (button.isClicked(x, y, event)) {
                clickedItem = button.get_id();
            }
        }

        switch (clickedItem) {
            case TownConstants.TOOLBAR_OFFENSELINE_CREATURESELECT_BUTTON_BACK_ID:
                // Back reports id 0 with the no-action step and leaves the page and the selection
                // untouched.
                toolBarEvent = new ToolBarEvent(0, TownConstants.OFFENSELINE_STEP_NOACTION);
                return toolBarEvent;
            case TownConstants.TOOLBAR_OFFENSELINE_CREATURESELECT_BUTTON_CONFIRM_ID:
                if (_selectedCreature != null) {
                    // Carries the creature's client id, the amount-selection step and the creature
                    // object itself.
                    toolBarEvent = new ToolBarEvent(_selectedCreature.get_dbClientId(), TownConstants.OFFENSELINE_STEP_SELECTAMOUNT, _selectedCreature);
                    return toolBarEvent;
                }
                // Without a selection, confirm falls through to the creature-button check below
                // instead of returning.
                break;
            case TownConstants.TOOLBAR_OFFENSELINE_CREATURESELECT_BUTTON_NEXT_ID:
                // The page is advanced first; if the new page starts past the end of the list,
                // displayCreatureButtons returns false without touching the buttons and the page
                // is stepped back. With 7 creatures, page 2 shows index 6 alone, and pressing next
                // again tries start 9, which is past 7, so the page reverts to 2.
                _creaturesPage++;
                displayCreatureInfo();
                if (!displayCreatureButtons()) {
                    _creaturesPage--;
                }
                break;
            case TownConstants.TOOLBAR_OFFENSELINE_CREATURESELECT_BUTTON_PREV_ID:

                // Going below page 0 is refused by displayCreatureButtons, so the decrement is
                // undone and page 0 stays shown.
                _creaturesPage--;
                displayCreatureInfo();

                if (!displayCreatureButtons()) {
                    _creaturesPage++;
                }
                break;
        }

        //listen for buttons
        for (BaseTriggerButton button : _triggerButtons) {
            // Runs after any paging above, so it tests the freshly built buttons of the page now
            // shown; the first pressed creature button becomes the selection, found by its id in
            // the full creature list.
            if (button.isClicked(x, y, event)) {
                _selectedCreature = getCreatureById(button.get_id());
                //change creature info according to current event
                displayCreatureInfo();
                break;
            }
        }
        return toolBarEvent;
    }

    /**
     * Rebuilds the creature buttons and prices for _creaturesPage and returns true, or returns
     * false and keeps the current ones when the list is gone or the page is out of range. Page p
     * covers indexes p*3 to p*3+2, cut off at the list size.
     */
    public boolean displayCreatureButtons() {
        if (_availableCreatures == null) {
            return false;
        } else if (_creaturesPage < 0) {
            return false;
        } else {
            int startCreaturesOnPage = _creaturesPage * 3;
            int endCreaturesOnPage;
            int creatureNumber = 0;

            // Checked before anything is cleared, so a refused page keeps the previous page on
            // screen.
            if (_availableCreatures.size() < startCreaturesOnPage) {
                return false;
            }

            // Clamps the last page: with 7 creatures, page 2 gives start 6 and end 7 rather than
            // 9.
            if (startCreaturesOnPage + 3 > _availableCreatures.size()) {
                endCreaturesOnPage = _availableCreatures.size();
            } else {
                endCreaturesOnPage = startCreaturesOnPage + 3;
            }

            CreatureResearchAll creature;

            // Both lists are emptied together so that price i always belongs to button i.
            _triggerButtons.clear();
            _creaturePrices.clear();

            // creatureNumber is the slot 0 to 2 on the page and indexes the left and top position
            // arrays, which therefore need at least three entries.
            for (int i = startCreaturesOnPage; i < endCreaturesOnPage; i++) {
                creature = _availableCreatures.get(i);
                BaseTriggerButton creatureButton;
                try {
                    // The up and down images are looked up by reflection as drawable fields named
                    // from the zero-encoded client id. The button's id is the creature's client
                    // id, which the selection code later matches against the creature list.
                    creatureButton = new BaseTriggerButton(_textures,
                            BitmapFactory.decodeResource(_context.getResources(), R.drawable.class.getDeclaredField("creature_" + Utils.zero_encode(creature.get_dbClientId()) + "_idle_24x24_up").getInt(null)),
                            BitmapFactory.decodeResource(_context.getResources(), R.drawable.class.getDeclaredField("creature_" + Utils.zero_encode(creature.get_dbClientId()) + "_idle_24x24_down").getInt(null)),
                            TownConstants.TOOLBAR_OFFENSELINE_CREATURESELECT_CREATURE_LEFT[creatureNumber] + _curLocation.get_left(),
                            TownConstants.TOOLBAR_OFFENSELINE_CREATURESELECT_CREATURE_TOP[creatureNumber] + _curLocation.get_top(),
                            creature.get_dbClientId(),
                            90);
                } catch (Exception e) {
                    //fall back to the error image when the creature drawable can't be found
                    creatureButton = new BaseTriggerButton(_textures,
                            Utils.loadBitmap(_context.getResources().getDrawable(R.drawable.error), Constants.FAST_BITMAP_CONFIG),
                            Utils.loadBitmap(_context.getResources().getDrawable(R.drawable.error), Constants.FAST_BITMAP_CONFIG),
                            TownConstants.TOOLBAR_OFFENSELINE_CREATURESELECT_CREATURE_LEFT[creatureNumber] + _curLocation.get_left(),
                            TownConstants.TOOLBAR_OFFENSELINE_CREATURESELECT_CREATURE_TOP[creatureNumber] + _curLocation.get_top(),
                            creature.get_dbClientId(),
                            90);
                }

                // The displayed price comes from the world resource holder keyed by client id, so
                // every available creature id must resolve to an entry there; the Max label
                // instead divides by the cost held on the CreatureResearchAll itself.
                int creaturePrice = _resourceHolder.get_creatures().get(creature.get_dbClientId()).get_pointsCost();

                // The price sits 10 units above the creature's slot, at a fixed left offset from
                // it.
                BaseText creaturePriceText = new BaseText(
                        Integer.toString(creaturePrice),
                        TownConstants.TOOLBAR_OFFENSELINE_CREATURESELECT_CREATURE_LEFT[creatureNumber] + TownConstants.TOOLBAR_OFFENSELINE_CREATURESELECT_CREATURE_PRICES_LEFT + _curLocation.get_left(),
                        TownConstants.TOOLBAR_OFFENSELINE_CREATURESELECT_CREATURE_TOP[creatureNumber] - 10 + _curLocation.get_top(),
                        TownConstants.TOOLBAR_OFFENSELINE_CREATURESELECT_CREATURE_PRICES_PAINT);
                _creaturePrices.add(creaturePriceText);
                _triggerButtons.add(creatureButton);
                creatureNumber++;
            }
            return true;
        }
    }

    /**
     * Matches on id alone and returns the first trigger button with that id, or null; only buttons
     * of the page now shown can be found.
     */
    public BaseTriggerButton getTowerButtonByIdAndDesc(int id) {
        for (BaseTriggerButton button : _triggerButtons) {
            if (button.get_id() == id) {
                return button;
            }
        }
        return null;
    }

    /**
     * An id of 0 returns null at once; otherwise this returns the first creature with that client
     * id, or null when none matches, which clears the selection.
     */
    private CreatureResearchAll getCreatureById(int id) {
        if (id != 0) {
            for (CreatureResearchAll creature : _availableCreatures) {
                if (creature.get_dbClientId() == id) {
                    return creature;
                }
            }
            return null;
        }
        return null;
    }

    /**
     * Without a selection the label reads "Max"; with one it shows how many of that creature the
     * hero's attack points buy, by integer division: 25 points at a cost of 10 shows "Max: 2". The
     * selected creature's cost must be non-zero, since integer division by zero throws.
     */
    private void displayCreatureInfo() {
        if (_selectedCreature == null) {
            _creatureInfo.get(0).set_text("Max");
        } else {
            int attackPoints = _hero.get_attackPoints();

            _creatureInfo.get(0).set_text("Max: " + Integer.toString(attackPoints / _selectedCreature.get_pointsCost()));
        }
    }

    /**
     * Each creature is unloaded from the given textures and its slot nulled before the lists are
     * dropped; afterwards displayCreatureButtons returns false because the creature list is null.
     * The base toolbar's resources are released last.
     */
    @Override
    public void unload(Textures textures) {
        if (_availableCreatures != null) {
            for (int i = 0; i < _availableCreatures.size(); i++) {
                _availableCreatures.get(i).unload(textures);
                _availableCreatures.set(i, null);
            }
            _availableCreatures = null;
        }
        if (_creaturePrices != null) {
            _creaturePrices.clear();
            _creaturePrices = null;
        }
        if (_creatureInfo != null) {
            _creatureInfo.clear();
            _creatureInfo = null;
        }
        super.unload(textures);
    }
}
