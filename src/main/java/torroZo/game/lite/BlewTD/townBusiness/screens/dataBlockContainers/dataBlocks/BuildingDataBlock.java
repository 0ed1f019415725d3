package torroZo.game.lite.BlewTD.townBusiness.screens.dataBlockContainers.dataBlocks;

import android.content.Context;

import java.util.ArrayList;

import torroZo.game.lite.BlewTD.BlewTDThread;
import torroZo.game.lite.BlewTD.R;
import torroZo.game.lite.BlewTD.TownConstants;
import torroZo.game.lite.BlewTD.Utils;
import torroZo.game.lite.BlewTD.business.Image.Image;
import torroZo.game.lite.BlewTD.business.Image.ImageMoving;
import torroZo.game.lite.BlewTD.business.basicElements.BaseTextMoving;
import torroZo.game.lite.BlewTD.business.button.BaseMovingButton;
import torroZo.game.lite.BlewTD.business.button.BaseSingleButton;
import torroZo.game.lite.BlewTD.business.media.MediaHandler;
import torroZo.game.lite.BlewTD.townBusiness.baseStructures.BuildingAll;
import torroZo.game.lite.BlewTD.townBusiness.town.TownUtils;

public class BuildingDataBlock extends DataBlock<BuildingAll>
{
	public <T>BuildingDataBlock(Image container, int position, BuildingAll buildingAll, Context context, BlewTDThread thread)
	{
		super(thread);
		_container = container;
		// A block counts as disabled when the building is flagged disabled or still needs a level.
		// Any non-zero required level disables it.
		_isDisabled = (buildingAll.get_isDisabled() || buildingAll.get_requiredLevel() != 0) ? true : false; 
		
		//button (for background)
		int backgroundImage = 0;
		// The maxed-out check comes first, so a fully built building gets the maxed background
		// even when it is also disabled.
		if(buildingAll.get_amountBuilt() >= buildingAll.get_maxAllowed())
			backgroundImage = 1105;
		else if(_isDisabled)
			backgroundImage = 1104;
		else
			backgroundImage = 1102;
		// _x and _y are still 0 here. updateLocationForAnimation at the end of the constructor
		// places the button. Its id is the building type id, which handleEvent returns when the
		// block is picked.
		_backgroundButton = new BaseMovingButton(_thread.get_town().get_resourceHolder(), 1, backgroundImage, 1103, _x, _y, buildingAll.get_typeId(), 2);
		
		//Buttons
			BaseMovingButton moreInfoButton = new BaseMovingButton(_thread.get_town().get_resourceHolder(), 1, 1112, 1113, 25, 22, 51, 2);
			_dynamicButtons.add(moreInfoButton);
		
		//Images
			//building snippet
			ImageMoving imageMoving = new ImageMoving(1, buildingAll.get_mainImage().get_cacheId(), 31, 67);
			_dynamicImages.add(imageMoving);
			// Price icons fill from the left slot at x 172. Bravo moves to 360 only when an alpha
			// price takes the first slot; otherwise it sits at 172.
			if(!_isDisabled)
			{
				//alpha area
				if(buildingAll.get_alphaPriceToUpgrade() > 0)
				{
					imageMoving = new ImageMoving(1, 1001, 172, 73);
					_dynamicImages.add(imageMoving);
					//bravo area
					if(buildingAll.get_bravoPriceToUpgrade() > 0)
					{
						imageMoving = new ImageMoving(1, 1002, 360, 73);
						_dynamicImages.add(imageMoving);
					}
				}
				else if(buildingAll.get_bravoPriceToUpgrade() > 0)
				{
					imageMoving = new ImageMoving(1, 1002, 172, 73);
					_dynamicImages.add(imageMoving);
				}
			}
		//Texts
			//building name
			BaseTextMoving containerText = new BaseTextMoving(buildingAll.get_buildingName(), 178, 151, (buildingAll.get_requiredLevel() == 0 && buildingAll.get_amountBuilt() < buildingAll.get_maxAllowed()) ? TownConstants.BUILDINGPURCHASE_CONTAINER_DATABLOCK_TEXT_NAME_PAINT : TownConstants.BUILDINGPURCHASE_CONTAINER_DATABLOCK_TEXT_NAME_DISABLED_PAINT);
			_dynamicTexts.add(containerText);
			//Building amount built
			prepareAmountBuilt(buildingAll);
			//Building time
			prepareTime(buildingAll);
			// The workers and price texts follow the same slot rule as the icons above: the first
			// price at x 227, a second bravo price at 413.
			if(!_isDisabled)
			{
				//workers
				prepareWorkers(buildingAll);
				//amount of alpha required
				if(buildingAll.get_alphaPriceToUpgrade() > 0)
				{
					containerText = new BaseTextMoving(String.valueOf(buildingAll.get_alphaPriceToUpgrade()), 227, 90, buildingAll.get_hasEnoughAlpha() ? TownConstants.BUILDINGPURCHASE_CONTAINER_DATABLOCK_TEXT_RESOURCE_AVAILABLE_PAINT : TownConstants.BUILDINGPURCHASE_CONTAINER_DATABLOCK_TEXT_RESOURCE_NOTAVAILABLE_PAINT);
					_dynamicTexts.add(containerText);
					//amount of bravo required
					if(buildingAll.get_bravoPriceToUpgrade() > 0)
					{
						containerText = new BaseTextMoving(String.valueOf(buildingAll.get_bravoPriceToUpgrade()), 413, 90, buildingAll.get_hasEnoughBravo() ? TownConstants.BUILDINGPURCHASE_CONTAINER_DATABLOCK_TEXT_RESOURCE_AVAILABLE_PAINT : TownConstants.BUILDINGPURCHASE_CONTAINER_DATABLOCK_TEXT_RESOURCE_NOTAVAILABLE_PAINT);
						_dynamicTexts.add(containerText);
					}
				}
				else if(buildingAll.get_bravoPriceToUpgrade() > 0)
				{
					containerText = new BaseTextMoving(String.valueOf(buildingAll.get_bravoPriceToUpgrade()), 227, 90, buildingAll.get_hasEnoughBravo() ? TownConstants.BUILDINGPURCHASE_CONTAINER_DATABLOCK_TEXT_RESOURCE_AVAILABLE_PAINT : TownConstants.BUILDINGPURCHASE_CONTAINER_DATABLOCK_TEXT_RESOURCE_NOTAVAILABLE_PAINT);
					_dynamicTexts.add(containerText);
				}
			}
			// This can show even when the block is disabled; it explains why the block is
			// disabled.
			if(buildingAll.get_requiredLevel() != 0)
			{
				containerText = new BaseTextMoving("Requires level " + String.valueOf(buildingAll.get_requiredLevel()), 174, 110, TownConstants.BUILDINGPURCHASE_CONTAINER_DATABLOCK_TEXT_REQUIREDLEVEL_PAINT);
				_dynamicTexts.add(containerText);
			}
			//Every more info texts
				//building name
				
				containerText = new BaseTextMoving(buildingAll.get_buildingName(), 33, 151, (buildingAll.get_requiredLevel() == 0 && buildingAll.get_amountBuilt() < buildingAll.get_maxAllowed()) ? TownConstants.BUILDINGPURCHASE_CONTAINER_DATABLOCK_TEXT_MOREINFO_BUILDINGNAME_PAINT : TownConstants.BUILDINGPURCHASE_CONTAINER_DATABLOCK_TEXT_MOREINFO_BUILDINGNAME_DISABLED_PAINT);
				_moreInfoTexts.add(containerText);
				//building description (needs multiple lines of text)
				String buildingDescription = "Error";
				try
				{
					// The string resource is found by name through reflection on R.string. Any
					// failure, such as a missing field, keeps the "Error" text.
					buildingDescription = context.getString(R.string.class.getDeclaredField("building_" + Utils.zero_encode(buildingAll.get_typeId()) + "_description").getInt(null));
				}
				catch(Exception e)
				{
					//catch any attribute not set yet.
				}
				containerText = new BaseTextMoving(buildingDescription, 33, 40, (buildingAll.get_requiredLevel() == 0 && buildingAll.get_amountBuilt() < buildingAll.get_maxAllowed()) ? TownConstants.BUILDINGPURCHASE_CONTAINER_DATABLOCK_TEXT_MOREINFO_DESC_PAINT : TownConstants.BUILDINGPURCHASE_CONTAINER_DATABLOCK_TEXT_MOREINFO_DESC_DISABLED_PAINT);
				// The description is split into several moving texts no wider than 550 so it wraps
				// over multiple lines.
				ArrayList<BaseTextMoving> textPieces = Utils.getPartitionnedMovingText(containerText, 550);
				for(BaseTextMoving textBuildingDesc : textPieces)
				{
					_moreInfoTexts.add(textBuildingDesc);
				}
		// _position must be set before updateLocationForAnimation, which uses it to compute the
		// vertical slot.
		_position = position; 	
		updateLocationForAnimation(container);
		applyVisibility();
	}
	
	/**
	 * Adds the "Amount" label and a built/max value. The value paint is the maxed paint first,
	 * then disabled if a level is required, else normal.
	 */
	private void prepareAmountBuilt(BuildingAll buildingAll)
	{
		BaseTextMoving containerText = new BaseTextMoving("Amount: ", 477, 52, TownConstants.BUILDINGPURCHASE_CONTAINER_DATABLOCK_TEXT_AMOUNTBUILT_LABEL_PAINT);
		_dynamicTexts.add(containerText);
		containerText = new BaseTextMoving(buildingAll.get_amountBuilt() + "/" + buildingAll.get_maxAllowed(), 595, 52, buildingAll.get_amountBuilt() >= buildingAll.get_maxAllowed() ? TownConstants.BUILDINGPURCHASE_CONTAINER_DATABLOCK_TEXT_AMOUNTBUILT_VALUE_MAXED_PAINT : (buildingAll.get_requiredLevel() != 0 ? TownConstants.BUILDINGPURCHASE_CONTAINER_DATABLOCK_TEXT_AMOUNTBUILT_VALUE_DISABLED_PAINT : TownConstants.BUILDINGPURCHASE_CONTAINER_DATABLOCK_TEXT_AMOUNTBUILT_VALUE_PAINT));
		_dynamicTexts.add(containerText);
	}
	
	/**
	 * Adds the build-time label, the formatted days/hours/minutes/seconds, and the image at offset
	 * 166,14.
	 */
	private void prepareTime(BuildingAll buildingAll)
	{
		BaseTextMoving containerText = new BaseTextMoving("Time: ", 220, 52, TownConstants.BUILDINGPURCHASE_CONTAINER_DATABLOCK_TEXT_BUILDTIME_LABEL_PAINT);
		_dynamicTexts.add(containerText);
		containerText = new BaseTextMoving(TownUtils.getSmallDurationDisplay(buildingAll.get_totalDaysToUpgrade(), buildingAll.get_totalHoursToUpgrade(), buildingAll.get_totalMinutesToUpgrade(), buildingAll.get_totalSecondsToUpgrade()), 295, 52, (buildingAll.get_requiredLevel() == 0 && buildingAll.get_amountBuilt() < buildingAll.get_maxAllowed()) ? TownConstants.BUILDINGPURCHASE_CONTAINER_DATABLOCK_TEXT_BUILDTIME_VALUE_PAINT : TownConstants.BUILDINGPURCHASE_CONTAINER_DATABLOCK_TEXT_BUILDTIME_VALUE_DISABLED_PAINT);
		_dynamicTexts.add(containerText);
		_dynamicImages.add(new ImageMoving(1, 1008, 166, 14));
	}
	
	/**
	 * Adds the required worker count, coloured by availability, and the image at offset 545,73.
	 */
	private void prepareWorkers(BuildingAll buildingAll)
	{
		BaseTextMoving containerText = new BaseTextMoving(String.valueOf(buildingAll.get_workersToUpgrade()), 610, 90, buildingAll.get_hasEnoughWorkers() ? TownConstants.BUILDINGPURCHASE_CONTAINER_DATABLOCK_TEXT_REQUIREDWORKERS_AVAILABLE_PAINT : TownConstants.BUILDINGPURCHASE_CONTAINER_DATABLOCK_TEXT_REQUIREDWORKERS_NOTAVAILABLE_PAINT);
		_dynamicTexts.add(containerText);
		_dynamicImages.add(new ImageMoving(1, 1007, 545, 73));
	}
	
	/**
	 * Returns the building type id only for a click on the background of an enabled block in
	 * normal view. Every other outcome returns 0 and may only start a flip animation.
	 */
	public int handleEvent(float x, float y, int event, MediaHandler mediaHandler)
	{
		boolean isButtonBeingPressed = false;
		int clickedItem = 0;
		for(BaseSingleButton button : _dynamicButtons)
		{
			if(button.isClicked(x, y, event, mediaHandler) == true)
			{
				clickedItem = button.get_id();
			}
			else if(button.get_isDown() == true)
			{
				isButtonBeingPressed = true;
			}
		}
		// The background is tested only when no child button was clicked or is held down, so
		// pressing a child button does not also select the block.
		if(clickedItem == 0 && isButtonBeingPressed == false)
		{
			//if we're on more info while disabled, we should be able to reset back to "less info"
			if(_showingMoreInfo || !_isDisabled)
			{
				if(_backgroundButton.isClicked(x, y, event, mediaHandler) == true)
				{
					clickedItem = _backgroundButton.get_id();
				}
			}
		}
		if(clickedItem == _backgroundButton.get_id())
		{
			// In the more-info view a background click flips back instead of selecting.
			if(_showingMoreInfo == true)
				_isAnimatingToNormal = true;
			else if(_isDisabled == true)
				return 0;
			else
				return clickedItem;
		}
		else if(clickedItem == 51)
		{
			_isAnimatingToMoreInfo = true;
		}
		return 0;
	}

	protected void showMoreInfo()
	{
		// The background images change at the midpoint of the flip. Child buttons are hidden while
		// the description side shows.
		_backgroundButton.set_cacheIdUp(_isDisabled ? 1109 : 1106);
		_backgroundButton.set_cacheIdDown(_isDisabled ? 1108 : 1107);
		for(int i = 0; i < _dynamicButtons.size(); i++)
			_dynamicButtons.get(i).set_isVisible(false);
		_showingMoreInfo = true;
	}
	
	protected void hideMoreInfo()
	{
		_backgroundButton.set_cacheIdUp(_isDisabled ? 1104 : 1102);
		_backgroundButton.set_cacheIdDown(1103);
		for(int i = 0; i < _dynamicButtons.size(); i++)
			_dynamicButtons.get(i).set_isVisible(true);
		_showingMoreInfo = false;
	}
}
