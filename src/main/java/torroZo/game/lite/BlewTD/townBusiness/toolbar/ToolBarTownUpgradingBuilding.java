/*
 * Shows the upgrade progress of one building. setData binds the building and builds three texts
 * (remaining time, target level and name), a progress bar, and close and quick-finish buttons.
 * update must follow setData: it rewrites text 0 and the progress bar from the building's
 * remaining and total time on every call. handleEvent maps close to a cancel event and quick
 * finish to an event that carries the building. unload releases the progress bar and drops both
 * references, so setData is needed again before update.
 */
package torroZo.game.lite.BlewTD.townBusiness.toolbar;

import android.content.Context;
import android.graphics.BitmapFactory;

import torroZo.game.lite.BlewTD.R;
import torroZo.game.lite.BlewTD.TownConstants;
import torroZo.game.lite.BlewTD.business.Image.Image;
import torroZo.game.lite.BlewTD.business.basicElements.BaseText;
import torroZo.game.lite.BlewTD.business.basicElements.ProgressBar;
import torroZo.game.lite.BlewTD.business.button.BaseSingleButton;
import torroZo.game.lite.BlewTD.business.toolbar.ToolBarBase;
import torroZo.game.lite.BlewTD.business.toolbar.ToolBarEvent;
import torroZo.game.lite.BlewTD.graphics.Textures;
import torroZo.game.lite.BlewTD.townBusiness.baseStructures.BuildingBase;
import torroZo.game.lite.BlewTD.townBusiness.town.TownUtils;
import torroZo.game.lite.BlewTD.world.elements.Location;

public class ToolBarTownUpgradingBuilding extends ToolBarBase{

	/**
	 * Created fresh in setData, refreshed by update, and unloaded and nulled in unload.
	 */
	private ProgressBar _progressBar;
	/**
	 * The building last passed to setData; its timers drive update, and the quick-finish event
	 * hands it to the caller.
	 */
	private BuildingBase _building;

	public void set_progressBar(ProgressBar progressBar) {
		this._progressBar = progressBar;
	}

	public ProgressBar get_progressBar() {
		return _progressBar;
	}

	public void set_building(BuildingBase _building) {
		this._building = _building;
	}

	public BuildingBase get_building() {
		return _building;
	}

	//Actual constructor
	public ToolBarTownUpgradingBuilding(Textures textures, Context context){
		int pictureId = 0;
		pictureId = R.drawable.toolbar_off_004;

		_bgImage = new Image(textures, BitmapFactory.decodeResource(context.getResources(), pictureId),0, _curLocation.get_top());

	}

	public void setData(Textures textures, Context context, BuildingBase inputBuilding){
		_building = inputBuilding;
		// Clearing keeps the remaining-time text at index 0, which update overwrites by position.
		_baseTexts.clear();
		_baseTexts.add(new BaseText(TownUtils.getDurationDisplay(_building.get_remainingDaysToUpgrade(),
				_building.get_remainingHoursToUpgrade(), _building.get_remainingMinutesToUpgrade(),
				_building.get_remainingSecondsToUpgrade()),
				(_curLocation.get_left() + TownConstants.TOOLBAR_TOWN_UPGRADE_BUILDING_REMAINING_LEFT),(_curLocation.get_top() + TownConstants.TOOLBAR_TOWN_UPGRADE_BUILDING_REMAINING_TOP),
				TownConstants.TOOLBAR_TOWN_UPGRADE_BUILDING_REMAINING_PAINT));
		// Shows the level being upgraded to; for example, a building at level 2 displays "LVL 3".
		_baseTexts.add(new BaseText("LVL "+String.valueOf(inputBuilding.get_level()+1),(_curLocation.get_left() + TownConstants.TOOLBAR_TOWN_UPGRADE_BUILDING_LEVEL_TEXT_LEFT),(_curLocation.get_top() + TownConstants.TOOLBAR_TOWN_UPGRADE_BUILDING_LEVEL_TEXT_TOP),TownConstants.TOOLBAR_TOWN_UPGRADE_BUILDING_LEVEL_TEXT_PAINT));
		_baseTexts.add(new BaseText(_building.get_buildingName(),(_curLocation.get_left() + TownConstants.TOOLBAR_TOWN_UPGRADE_BUILDING_NAME_TEXT_LEFT),(_curLocation.get_top() + TownConstants.TOOLBAR_TOWN_UPGRADE_BUILDING_NAME_TEXT_TOP),TownConstants.TOOLBAR_TOWN_UPGRADE_BUILDING_NAME_TEXT_PAINT));

		_baseImages.removeAll(getBaseImages());

		_mainImageLocation = new Location((_curLocation.get_left() + TownConstants.TOOLBAR_TOWN_UPGRADE_BUILDING_IMAGE_LEFT),(_curLocation.get_top() + TownConstants.TOOLBAR_TOWN_UPGRADE_BUILDING_IMAGE_TOP));
		// The width and height arguments are also offset by _curLocation's left and top. The
		// starting fill comes from getPercentUpgrade, which compares the remaining days, hours,
		// minutes and seconds with the total for the upgrade.
		_progressBar = new ProgressBar((_curLocation.get_left() + TownConstants.TOOLBAR_TOWN_PROGRESS_BAR_REMAINING_LEFT),(_curLocation.get_top() + TownConstants.TOOLBAR_TOWN_PROGRESS_BAR_REMAINING_TOP),(_curLocation.get_left() + TownConstants.TOOLBAR_TOWN_PROGRESS_BAR_REMAINING_WIDTH), (_curLocation.get_top() + TownConstants.TOOLBAR_TOWN_PROGRESS_BAR_REMAINING_HEIGHT),(float) TownUtils.getPercentUpgrade(_building.get_remainingDaysToUpgrade(), _building.get_remainingHoursToUpgrade(), _building.get_remainingMinutesToUpgrade(), _building.get_remainingSecondsToUpgrade(), _building.get_totalDaysToUpgrade(), _building.get_totalHoursToUpgrade(), _building.get_totalMinutesToUpgrade(), _building.get_totalSecondsToUpgrade()),textures, context);


		int pictureId = 0;
		int downPictureId = 0;

		pictureId = R.drawable.option_toolbar_quickfinish_town_up;
		downPictureId = R.drawable.option_toolbar_quickfinish_town_down;
		BaseSingleButton buildQuickFinish = new BaseSingleButton(textures, BitmapFactory.decodeResource(context.getResources(), pictureId), BitmapFactory.decodeResource(context.getResources(), downPictureId), (_curLocation.get_left() + TownConstants.TOOLBAR_TOWN_MAIN_BUILDING_BUTTON_QUICKFINISH_UPGRADE_LEFT) ,(_curLocation.get_top() + TownConstants.TOOLBAR_TOWN_MAIN_BUILDING_BUTTON_QUICKFINISH_UPGRADE_TOP),TownConstants.TOOLBAR_TOWN_MAIN_BUILDING_BUTTON_QUICKFINISH_UPGRADE_ID);

		pictureId = R.drawable.option_toolbar_close_up;
		downPictureId = R.drawable.option_toolbar_close_down;
		BaseSingleButton closeButton = new BaseSingleButton(textures, BitmapFactory.decodeResource(context.getResources(), pictureId), BitmapFactory.decodeResource(context.getResources(), downPictureId), (_curLocation.get_left() + TownConstants.TOOLBAR_TOWN_UPGRADE_BUILDING_CANCEL_LEFT) ,(_curLocation.get_top() + TownConstants.TOOLBAR_TOWN_UPGRADE_BUILDING_CANCEL_TOP),TownConstants.TOOLBAR_TOWN_UPGRADE_BUILDING_CANCEL_ID);

		// Removes the buttons returned by get_singleButtons, then adds close before quick finish.
		_singleButtons.removeAll(get_singleButtons());

		_singleButtons.add(closeButton);
		_singleButtons.add(buildQuickFinish);

	}

	public void update(Textures textures, Context context){
		// Replaces the text at index 0 in place instead of adding a new text, which relies on the
		// order set in setData.
		_baseTexts.get(0).set_text(TownUtils.getDurationDisplay(_building.get_remainingDaysToUpgrade(), _building.get_remainingHoursToUpgrade(), _building.get_remainingMinutesToUpgrade(), _building.get_remainingSecondsToUpgrade()));
		// Recomputes the same fraction as setData, so the bar follows the building's timers as
		// they count down.
		_progressBar.update((float) TownUtils.getPercentUpgrade(_building.get_remainingDaysToUpgrade(), _building.get_remainingHoursToUpgrade(), _building.get_remainingMinutesToUpgrade(), _building.get_remainingSecondsToUpgrade(), _building.get_totalDaysToUpgrade(), _building.get_totalHoursToUpgrade(), _building.get_totalMinutesToUpgrade(), _building.get_totalSecondsToUpgrade()));

	}

	public ToolBarEvent handleEvent(float x, float y, int action){
		// 0 matches no case, so a touch on neither button returns null.
		int buttonId = 0;
		for (BaseSingleButton button: _singleButtons){
			if (button.isClicked(x, y, action)){
				buttonId = button.get_id();
			}
		}
		ToolBarEvent rV = null;
		switch (buttonId){
		case TownConstants.TOOLBAR_TOWN_UPGRADE_BUILDING_CANCEL_ID:
			// The close button reports the upgrade-cancel id as its command.
			rV = new ToolBarEvent(0,TownConstants.TOOLBAR_TOWN_UPGRADE_BUILDING_CANCEL_ID);
			break;
		case TownConstants.TOOLBAR_TOWN_MAIN_BUILDING_BUTTON_QUICKFINISH_UPGRADE_ID:
			// Unlike the other events, this one carries the building object so the caller knows
			// which upgrade to finish.
			rV = new ToolBarEvent(_building,TownConstants.TOOLBAR_TOWN_BUTTON_UPGRADE_QUICKFINISH);
			break;
		}

		return rV;
	}
	@Override
	public void unload(Textures textures){
		super.unload(textures);

		// The progress bar is unloaded only when it exists, but the assignment to null after it
		// runs on every call.
		if (_progressBar != null) _progressBar.unload(textures);_progressBar = null;
		// After this, update would dereference null until setData binds a building again.
		if (_building != null) _building = null;
	}
}
