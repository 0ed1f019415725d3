/*
 * Draws the main offense-line toolbar. load builds four status labels for attack points, resource
 * delta, mana and the opponent's lives, plus prepare-wave and surrender buttons and the
 * background. update compares each value with a cached copy and rewrites a label only when it
 * changed, and handleEvent maps a press to a step constant. load must run before update, which
 * reads the labels by their positions 0 to 3.
 */
package torroZo.game.lite.BlewTD.townBusiness.offenseLine.toolbar;

import android.content.res.Resources;
import android.graphics.BitmapFactory;

import torroZo.game.lite.BlewTD.R;
import torroZo.game.lite.BlewTD.TownConstants;
import torroZo.game.lite.BlewTD.business.Image.Image;
import torroZo.game.lite.BlewTD.business.basicElements.BaseText;
import torroZo.game.lite.BlewTD.business.button.BaseSingleButton;
import torroZo.game.lite.BlewTD.business.button.BaseTriggerButton;
import torroZo.game.lite.BlewTD.business.gameSettings.Hero;
import torroZo.game.lite.BlewTD.business.toolbar.ToolBarBase;
import torroZo.game.lite.BlewTD.graphics.Textures;
import torroZo.game.lite.BlewTD.townBusiness.pvp.DuelOpponent;

public class ToolBarMainOffenseLine extends ToolBarBase {

    //cached values
    private int _attackPointsOld = 0, _manaOld = 0, _livesOld = 0;
    /**
     * Last values written to the labels. Because they start at zero and an empty string, a first
     * update leaves a label alone while the live value still equals its starting value.
     */
    private String _deltaResourceOld = "";

    /**
     * The order in which labels are added fixes the indexes that update uses: 0 attack points, 1
     * resource delta, 2 mana, 3 opponent lives. The labels sit at the constants as given, while
     * the buttons are offset by _curLocation.
     */
    public void load(Textures textures, Hero hero, Resources resources) {
        BaseText attackPointsText = new BaseText(Integer.toString(hero.get_attackPoints()), TownConstants.TOOLBAR_OFFENSELINE_MAIN_ATTACK_POINTS_LEFT, TownConstants.TOOLBAR_OFFENSELINE_MAIN_ATTACK_POINTS_TOP, TownConstants.TOOLBAR_OFFENSELINE_MAIN_ATTACK_POINTS_PAINT);
        // The delta is first shown as the resource delta formatted with no decimals; update later
        // switches this label to the hero's own delta string.
        BaseText deltaResourceText = new BaseText(String.format("%.0f", hero.get_resourceDelta()), TownConstants.TOOLBAR_OFFENSELINE_MAIN_RESOURCE_DELTA_LEFT, TownConstants.TOOLBAR_OFFENSELINE_MAIN_RESOURCE_DELTA_TOP, TownConstants.TOOLBAR_OFFENSELINE_MAIN_RESOURCE_DELTA_PAINT);
        // Lives start from the resource delta text and are replaced on the first update
        // where they differ from their cached zero.
        BaseText manaText = new BaseText(Integer.toString(hero.get_mana()), TownConstants.TOOLBAR_OFFENSELINE_MAIN_MANA_LEFT, TownConstants.TOOLBAR_OFFENSELINE_MAIN_MANA_TOP, TownConstants.TOOLBAR_OFFENSELINE_MAIN_MANA_PAINT);
        BaseText opponentLivesText = new BaseText(String.format("%.0f", hero.get_resourceDelta()), TownConstants.TOOLBAR_OFFENSELINE_MAIN_OPPONENT_LIVES_LEFT, TownConstants.TOOLBAR_OFFENSELINE_MAIN_OPPONENT_LIVES_TOP, TownConstants.TOOLBAR_OFFENSELINE_MAIN_OPPONENT_LIVES_PAINT);
        _baseTexts.add(attackPointsText);
        _baseTexts.add(deltaResourceText);
        _baseTexts.add(manaText);
        _baseTexts.add(opponentLivesText);

        //create single buttons
        BaseSingleButton buttonPrepareWave = new BaseSingleButton(textures,
                BitmapFactory.decodeResource(resources, R.drawable.option_toolbar_offenseline_prepwave_up),
                BitmapFactory.decodeResource(resources, R.drawable.option_toolbar_offenseline_prepwave_down),
                _curLocation.get_left() + TownConstants.TOOLBAR_OFFENSELINE_MAIN_PREPWAVE_LEFT,
                _curLocation.get_top() + TownConstants.TOOLBAR_OFFENSELINE_MAIN_PREPWAVE_TOP,
                TownConstants.TOOLBAR_OFFENSELINE_MAIN_PREPWAVE_ID);

        BaseSingleButton buttonSurrenderGame = new BaseSingleButton(textures,
                BitmapFactory.decodeResource(resources, R.drawable.option_toolbar_offenseline_surrender_up),
                BitmapFactory.decodeResource(resources, R.drawable.option_toolbar_offenseline_surrender_down),
                _curLocation.get_left() + TownConstants.TOOLBAR_OFFENSELINE_MAIN_SURRENDER_LEFT,
                _curLocation.get_top() + TownConstants.TOOLBAR_OFFENSELINE_MAIN_SURRENDER_TOP,
                TownConstants.TOOLBAR_OFFENSELINE_MAIN_SURRENDER_ID);

        _singleButtons.add(buttonPrepareWave);
        _singleButtons.add(buttonSurrenderGame);

        //set bg
        _bgImage = new Image(textures, BitmapFactory.decodeResource(resources, R.drawable.toolbar_offline_main), 0, _curLocation.get_top());
    }

    /**
     * Each label is rewritten only on change, so an unchanged value costs just a comparison; the
     * resources argument is not used.
     */
    public void update(Hero hero, DuelOpponent opponent, Resources resources) {

        if (_attackPointsOld != hero.get_attackPoints()) {
            _baseTexts.get(0).set_text(Integer.toString(hero.get_attackPoints()));
            _attackPointsOld = hero.get_attackPoints();
        }
        // The strings are compared with !=, which tests identity, so a new string object with
        // equal text still counts as a change and rewrites the label.
        if (_deltaResourceOld != hero.get_resourceDeltaStr()) {
            _baseTexts.get(1).set_text(hero.get_resourceDeltaStr());
            _deltaResourceOld = hero.get_resourceDeltaStr();
        }
        if (_manaOld != hero.get_mana()) {
            _baseTexts.get(2).set_text(Integer.toString(hero.get_mana()));
            _manaOld = hero.get_mana();
        }
        if (_livesOld != opponent.get_lives()) {
            _baseTexts.get(3).set_text(Integer.toString(opponent.get_lives()));
            _livesOld = opponent.get_lives();
        }
    }

    /**
     * Returns OFFENSELINE_STEP_PREPWAVE or OFFENSELINE_STEP_SURRENDER for the first clicked button
     * with one of those two ids; clicks on buttons with other ids are skipped, and 0 means nothing
     * relevant was pressed.
     */
    public int handleEvent(float x, float y, int event) {
        int eventType = 0;

        for (BaseSingleButton button : _singleButtons) {
            if (button.isClicked(x, y, event)) {
                switch (button.get_id()) {
                    case TownConstants.TOOLBAR_OFFENSELINE_MAIN_PREPWAVE_ID:
                        return TownConstants.OFFENSELINE_STEP_PREPWAVE; // prepare wave event
                    case TownConstants.TOOLBAR_OFFENSELINE_MAIN_SURRENDER_ID:
                        return TownConstants.OFFENSELINE_STEP_SURRENDER; // surrender event
                }
            }
        }
        return eventType;
    }

    /**
     * Returns the first trigger button matching both id and desc, or null when none does.
     */
    public BaseTriggerButton getTowerButtonByIdAndDesc(int id, int desc) {
        for (BaseTriggerButton button : _triggerButtons) {
            if (button.get_id() == id && button.get_desc() == desc) {
                return button;
            }
        }
        return null;
    }

    /**
     * Holds nothing beyond the base toolbar's state, so unloading is left entirely to the base
     * class.
     */
    @Override
    public void unload(Textures textures) {
        super.unload(textures);
    }
}
