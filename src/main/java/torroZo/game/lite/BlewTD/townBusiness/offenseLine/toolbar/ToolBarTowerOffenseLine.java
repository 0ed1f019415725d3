/*
 * Shows the stats panel for one tower on the offense line. The constructor only sets the
 * background; setData fills damage, speed, range, level and active-effect labels, an image of the
 * tower and a close button, replacing what the previous tower left. update refreshes just the
 * damage label with the current boost, and handleEvent reports a close press tagged with the
 * stored tower id. setData must run before update, which writes label 0.
 */
package torroZo.game.lite.BlewTD.townBusiness.offenseLine.toolbar;

import android.content.res.Resources;
import android.graphics.BitmapFactory;

import torroZo.game.lite.BlewTD.Constants;
import torroZo.game.lite.BlewTD.R;
import torroZo.game.lite.BlewTD.TownConstants;
import torroZo.game.lite.BlewTD.Utils;
import torroZo.game.lite.BlewTD.business.Image.Image;
import torroZo.game.lite.BlewTD.business.basicElements.BaseText;
import torroZo.game.lite.BlewTD.business.button.BaseSingleButton;
import torroZo.game.lite.BlewTD.business.effects.Effect;
import torroZo.game.lite.BlewTD.business.structures.Tower;
import torroZo.game.lite.BlewTD.business.structures.TowerAll;
import torroZo.game.lite.BlewTD.business.toolbar.ToolBarBase;
import torroZo.game.lite.BlewTD.business.toolbar.ToolBarEvent;
import torroZo.game.lite.BlewTD.graphics.Textures;

public class ToolBarTowerOffenseLine extends ToolBarBase {

    /**
     * Overrides the id that setData derives from the tower, and with it the id carried by the
     * close event.
     */
    public void set_towerId(int towerId) {
        _towerId = towerId;
    }

    public int get_towerId() {
        return _towerId;
    }

    /**
     * Identity of the tower being shown, returned in the close event; setData sets it to the
     * tower's hashCode.
     */
    private int _towerId;

    public ToolBarTowerOffenseLine(Textures textures, Resources resources) {
        super();

        _bgImage = new Image(textures, BitmapFactory.decodeResource(resources, R.drawable.toolbar_offline_tower), 0, _curLocation.get_top());
    }

    /**
     * Can be called again for another tower: the old texts, images and buttons are removed first,
     * so the lists hold only this tower's entries. towerCurrent supplies the image.
     */
    public void setData(Textures textures, Resources resources, Tower tower, TowerAll towerCurrent, TowerAll towerUpgrade) {
        _towerId = tower.hashCode();

        //set up text
        BaseText damageText = new BaseText(
                "DAMAGE: " + Integer.toString(tower.get_damage()),
                _curLocation.get_left() + TownConstants.TOOLBAR_OFFENSELINE_TOWER_TEXT_DAMAGE_LEFT,
                _curLocation.get_top() + TownConstants.TOOLBAR_OFFENSELINE_TOWER_TEXT_DAMAGE_TOP,
                TownConstants.TOOLBAR_OFFENSELINE_TOWER_TEXT_DAMAGE_PAINT);


        // Speed is divided by 1000.0 before Utils.round, so a speed of 1500 becomes 1.5 before
        // rounding.
        BaseText speedText = new BaseText(
                "SPEED: " + Double.valueOf(Utils.round(tower.get_speed() / 1000.0)),
                _curLocation.get_left() + TownConstants.TOOLBAR_OFFENSELINE_TOWER_TEXT_SPEED_LEFT,
                _curLocation.get_top() + TownConstants.TOOLBAR_OFFENSELINE_TOWER_TEXT_SPEED_TOP,
                TownConstants.TOOLBAR_OFFENSELINE_TOWER_TEXT_SPEED_PAINT);

        BaseText rangeText = new BaseText(
                "RANGE: " + Integer.toString(tower.get_range()),
                _curLocation.get_left() + TownConstants.TOOLBAR_OFFENSELINE_TOWER_TEXT_RANGE_LEFT,
                _curLocation.get_top() + TownConstants.TOOLBAR_OFFENSELINE_TOWER_TEXT_RANGE_TOP,
                TownConstants.TOOLBAR_OFFENSELINE_TOWER_TEXT_RANGE_PAINT);

        BaseText levelText = new BaseText(
                "LVL: " + Integer.toString(tower.get_level()),
                _curLocation.get_left() + TownConstants.TOOLBAR_OFFENSELINE_TOWER_TEXT_LEVEL_LEFT,
                _curLocation.get_top() + TownConstants.TOOLBAR_OFFENSELINE_TOWER_TEXT_LEVEL_TOP,
                TownConstants.TOOLBAR_OFFENSELINE_TOWER_TEXT_LEVEL_PAINT);

        // Active effect labels are joined with commas: two active effects labelled A and B give
        // "EFFECT: A, B", and none gives "EFFECT: NONE".
        String towerEffectText = "EFFECT: ";

        for (Effect effect : tower.get_effects()) {
            if (effect.get_isActive()) {
                // Identity with the literal holds only while nothing has been appended, since each
                // concatenation makes a new string; this separates the first label from later
                // ones.
                if (towerEffectText == "EFFECT: ") {
                    towerEffectText += effect.get_label();
                } else {
                    towerEffectText += ", " + effect.get_label();
                }
            }
        }

        if (towerEffectText == "EFFECT: ") {
            towerEffectText += "NONE";
        }

        BaseText effectText = new BaseText(
                towerEffectText,
                _curLocation.get_left() + TownConstants.TOOLBAR_OFFENSELINE_TOWER_TEXT_EFFECT_LEFT,
                _curLocation.get_top() + TownConstants.TOOLBAR_OFFENSELINE_TOWER_TEXT_EFFECT_TOP,
                TownConstants.TOOLBAR_OFFENSELINE_TOWER_TEXT_EFFECT_PAINT);

        // Damage must be appended first, because update rewrites index 0.
        _baseTexts.removeAll(getBaseTexts());
        _baseTexts.add(damageText);
        _baseTexts.add(speedText);
        _baseTexts.add(rangeText);
        _baseTexts.add(levelText);
        _baseTexts.add(effectText);

        //set up images
        _baseImages.removeAll(getBaseImages());
        // The tower image reuses a cached image id from the current tower's main image instead of
        // decoding a bitmap.
        _baseImages.add(new Image(towerCurrent.get_mainImage().get_imageCacheId(),
                _curLocation.get_left() + TownConstants.TOOLBAR_OFFENSELINE_TOWER_IMAGE_TOWER_LEFT,
                _curLocation.get_top() + TownConstants.TOOLBAR_OFFENSELINE_TOWER_IMAGE_TOWER_TOP));

        //set up buttons
        BaseSingleButton buttonClose = new BaseSingleButton(textures,
                BitmapFactory.decodeResource(resources, R.drawable.option_toolbar_close_up),
                BitmapFactory.decodeResource(resources, R.drawable.option_toolbar_close_down),
                _curLocation.get_left() + TownConstants.TOOLBAR_OFFENSELINE_TOWER_BUTTON_CLOSE_LEFT,
                _curLocation.get_top() + TownConstants.TOOLBAR_OFFENSELINE_TOWER_BUTTON_CLOSE_TOP,
                TownConstants.TOOLBAR_OFFENSELINE_TOWER_BUTTON_CLOSE_ID);

        // the close button of the last tower shown is unloaded before it is replaced
        for (BaseSingleButton button : _singleButtons)
            button.unload(textures);
        _singleButtons.removeAll(get_singleButtons());
        _singleButtons.add(buttonClose);
    }

    /**
     * Shows the boosted damage truncated to an int; for example, a rate of 1.5 on damage 25 gives
     * 37. The other labels keep the values set by setData, and the resources argument is not used.
     */
    public void update(Tower tower, Resources resources) {
        _baseTexts.get(0).set_text("DAMAGE: " + Integer.toString((int) (tower.get_boostDamageRate() * tower.get_damage())));
    }

    /**
     * Returns null unless the close button was pressed; in that case the event carries _towerId
     * and Constants.TOOLBAR_BUTTON_CLOSE.
     */
    public ToolBarEvent handleEvent(float x, float y, int event) {
        ToolBarEvent toolBarEvent = null;
        int clickedItem = 0;

        // Every button is tested and the id of the last clicked one is kept.
        for (BaseSingleButton button : _singleButtons) {
            if (button.isClicked(x, y, event)) {
                clickedItem = button.get_id();
            }
        }

        switch (clickedItem) {
            case TownConstants.TOOLBAR_OFFENSELINE_TOWER_BUTTON_CLOSE_ID:
                toolBarEvent = new ToolBarEvent(_towerId, Constants.TOOLBAR_BUTTON_CLOSE);
                break;
        }
        return toolBarEvent;

    }

    /**
     * The labels, images and close button are held in the base toolbar's lists, so unloading is
     * left to the base class.
     */
    @Override
    public void unload(Textures textures) {
        super.unload(textures);
    }
}
