/*
 * Builds one building entry for the town's building purchase list from a BuildingAll: a background
 * button, a more-info button, icons and texts whose paints show whether the building is maxed,
 * level-locked or affordable. The constructor fills the inherited lists with items whose
 * coordinates are offsets from the background, then lets DataBlock place them against the
 * container. handleEvent turns touches into either a purchase selection, returned as the
 * building's type id, or a request for DataBlock.update to flip the block. That flip calls
 * showMoreInfo and hideMoreInfo at its midpoint to swap the background images and button
 * visibility.
 */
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
import torroZo.game.lite.BlewTD.main.TechConstants;
import torroZo.game.lite.BlewTD.townBusiness.baseStructures.BuildingAll;
import torroZo.game.lite.BlewTD.townBusiness.town.TownUtils;

public class BuildingDataBlock extends DataBlock<BuildingAll>
{
	/**
	 * The container must already be laid out, because updateLocationForAnimation at the end places
	 * this block from the container's y, height and the given position.
	 */
	public <T>BuildingDataBlock(Image container, int position, BuildingAll buildingAll, Context context, BlewTDThread thread)
	{
		super(thread);
		_container = container;
		// A block is disabled when the building is flagged disabled or still needs a level; a
		// building that is only fully built is not disabled here, so its background stays
		// clickable.
		_isDisabled = (buildingAll.get_isDisabled() || buildingAll.get_requiredLevel() != 0) ? true : false; 
		
		//button (for background)
		int backgroundImage = 0;
		// Fully built is checked first, so a maxed building gets the fully-upgraded background
		// even when it is also disabled; the down image is the same normal one in every case.
		if(buildingAll.get_amountBuilt() >= buildingAll.get_maxAllowed())
			backgroundImage = TechConstants.PURCHASESCREEN_BLOCK_IMAGE_BACKGROUND_FULLYUPGRADED;
		else if(_isDisabled)
			backgroundImage = TechConstants.PURCHASESCREEN_BLOCK_IMAGE_BACKGROUND_DISABLED;
		else
			backgroundImage = TechConstants.PURCHASESCREEN_BLOCK_IMAGE_BACKGROUND_NORMAL_UP;
		// _x and _y are still zero at this point; updateLocationForAnimation sets the real
		// position later. The button id is the building's type id, which handleEvent returns on a
		// purchase click.
		_backgroundButton = new BaseMovingButton(_thread.get_town().get_resourceHolder(), TechConstants.RESOURCEHOLDER_GLOBALIMAGES, backgroundImage, TechConstants.PURCHASESCREEN_BLOCK_IMAGE_BACKGROUND_NORMAL_DOWN, _x, _y, buildingAll.get_typeId(), 2);
		
		//Buttons
			BaseMovingButton moreInfoButton = new BaseMovingButton(_thread.get_town().get_resourceHolder(), TechConstants.RESOURCEHOLDER_GLOBALIMAGES, TechConstants.PURCHASESCREEN_BLOCK_IMAGE_MOREINFO_UP, TechConstants.PURCHASESCREEN_BLOCK_IMAGE_MOREINFO_DOWN, TownConstants.BUILDINGPURCHASE_CONTAINER_DATABLOCK_BUTTON_MOREINFO_LEFT, TownConstants.BUILDINGPURCHASE_CONTAINER_DATABLOCK_BUTTON_MOREINFO_TOP, TownConstants.BUILDINGPURCHASE_CONTAINER_DATABLOCK_BUTTON_MOREINFO_ID, 2);
			// This is the only dynamic button, so when showMoreInfo hides all dynamic buttons it
			// hides just this one.
			_dynamicButtons.add(moreInfoButton);
		
		//Images
			//building snippet
			ImageMoving imageMoving = new ImageMoving(TechConstants.RESOURCEHOLDER_GLOBALIMAGES, buildingAll.get_mainImage().get_cacheId(), TownConstants.BUILDINGPURCHASE_CONTAINER_DATABLOCK_IMAGE_BUILDING_LEFT, TownConstants.BUILDINGPURCHASE_CONTAINER_DATABLOCK_IMAGE_BUILDING_TOP);
			_dynamicImages.add(imageMoving);
			// Price icons appear only on enabled blocks. Alpha takes slot 1 when it has a price,
			// and bravo then takes slot 2; if alpha costs nothing, bravo moves to slot 1. Example:
			// alpha 0 and bravo 50 shows only the bravo icon, in slot 1; if both are 0, no price
			// icon appears.
			if(!_isDisabled)
			{
				//alpha area
				if(buildingAll.get_alphaPriceToUpgrade() > 0)
				{
					imageMoving = new ImageMoving(TechConstants.RESOURCEHOLDER_GLOBALIMAGES, TechConstants.IMAGE_RESOURCE_ALPHA, TownConstants.BUILDINGPURCHASE_CONTAINER_DATABLOCK_IMAGE_RESOURCE1_LEFT, TownConstants.BUILDINGPURCHASE_CONTAINER_DATABLOCK_IMAGE_RESOURCE1_TOP);
					_dynamicImages.add(imageMoving);
					//bravo area
					if(buildingAll.get_bravoPriceToUpgrade() > 0)
					{
						imageMoving = new ImageMoving(TechConstants.RESOURCEHOLDER_GLOBALIMAGES, TechConstants.IMAGE_RESOURCE_BRAVO, TownConstants.BUILDINGPURCHASE_CONTAINER_DATABLOCK_IMAGE_RESOURCE2_LEFT, TownConstants.BUILDINGPURCHASE_CONTAINER_DATABLOCK_IMAGE_RESOURCE2_TOP);
						_dynamicImages.add(imageMoving);
					}
				}
				else if(buildingAll.get_bravoPriceToUpgrade() > 0)
				{
					imageMoving = new ImageMoving(TechConstants.RESOURCEHOLDER_GLOBALIMAGES, TechConstants.IMAGE_RESOURCE_BRAVO, TownConstants.BUILDINGPURCHASE_CONTAINER_DATABLOCK_IMAGE_RESOURCE1_LEFT, TownConstants.BUILDINGPURCHASE_CONTAINER_DATABLOCK_IMAGE_RESOURCE1_TOP);
					_dynamicImages.add(imageMoving);
				}
			}
		//Texts
			//building name
			BaseTextMoving containerText = new BaseTextMoving(buildingAll.get_buildingName(), TownConstants.BUILDINGPURCHASE_CONTAINER_DATABLOCK_TEXT_NAME_LEFT, TownConstants.BUILDINGPURCHASE_CONTAINER_DATABLOCK_TEXT_NAME_TOP, (buildingAll.get_requiredLevel() == 0 && buildingAll.get_amountBuilt() < buildingAll.get_maxAllowed()) ? TownConstants.BUILDINGPURCHASE_CONTAINER_DATABLOCK_TEXT_NAME_PAINT : TownConstants.BUILDINGPURCHASE_CONTAINER_DATABLOCK_TEXT_NAME_DISABLED_PAINT);
			// The name gets the normal paint only while no level is required and fewer than the
			// maximum are built. Unlike _isDisabled, this test ignores the disabled flag, so a
			// flagged-disabled building at level 0 with 1/3 built still gets the normal paint.
			_dynamicTexts.add(containerText);
			//Building amount built
			prepareAmountBuilt(buildingAll);
			//Building time
			prepareTime(buildingAll);
			// The worker and price texts follow the same slot rules as the icons above, so each
			// number lands beside its icon. Each one is painted as available or not available from
			// BuildingAll's hasEnough checks.
			if(!_isDisabled)
			{
				//workers
				prepareWorkers(buildingAll);
				//amount of alpha required
				if(buildingAll.get_alphaPriceToUpgrade() > 0)
				{
					containerText = new BaseTextMoving(String.valueOf(buildingAll.get_alphaPriceToUpgrade()), TownConstants.BUILDINGPURCHASE_CONTAINER_DATABLOCK_TEXT_RESOURCE1_LEFT, TownConstants.BUILDINGPURCHASE_CONTAINER_DATABLOCK_TEXT_RESOURCE1_TOP, buildingAll.get_hasEnoughAlpha() ? TownConstants.BUILDINGPURCHASE_CONTAINER_DATABLOCK_TEXT_RESOURCE_AVAILABLE_PAINT : TownConstants.BUILDINGPURCHASE_CONTAINER_DATABLOCK_TEXT_RESOURCE_NOTAVAILABLE_PAINT);
					_dynamicTexts.add(containerText);
					//amount of bravo required
					if(buildingAll.get_bravoPriceToUpgrade() > 0)
					{
						containerText = new BaseTextMoving(String.valueOf(buildingAll.get_bravoPriceToUpgrade()), TownConstants.BUILDINGPURCHASE_CONTAINER_DATABLOCK_TEXT_RESOURCE2_LEFT, TownConstants.BUILDINGPURCHASE_CONTAINER_DATABLOCK_TEXT_RESOURCE2_TOP, buildingAll.get_hasEnoughBravo() ? TownConstants.BUILDINGPURCHASE_CONTAINER_DATABLOCK_TEXT_RESOURCE_AVAILABLE_PAINT : TownConstants.BUILDINGPURCHASE_CONTAINER_DATABLOCK_TEXT_RESOURCE_NOTAVAILABLE_PAINT);
						_dynamicTexts.add(containerText);
					}
				}
				else if(buildingAll.get_bravoPriceToUpgrade() > 0)
				{
					containerText = new BaseTextMoving(String.valueOf(buildingAll.get_bravoPriceToUpgrade()), TownConstants.BUILDINGPURCHASE_CONTAINER_DATABLOCK_TEXT_RESOURCE1_LEFT, TownConstants.BUILDINGPURCHASE_CONTAINER_DATABLOCK_TEXT_RESOURCE1_TOP, buildingAll.get_hasEnoughBravo() ? TownConstants.BUILDINGPURCHASE_CONTAINER_DATABLOCK_TEXT_RESOURCE_AVAILABLE_PAINT : TownConstants.BUILDINGPURCHASE_CONTAINER_DATABLOCK_TEXT_RESOURCE_NOTAVAILABLE_PAINT);
					_dynamicTexts.add(containerText);
				}
			}
			// This text is shown whenever a level is required, whether or not the building is
			// maxed.
			if(buildingAll.get_requiredLevel() != 0)
			{
				containerText = new BaseTextMoving("Requires level " + String.valueOf(buildingAll.get_requiredLevel()), TownConstants.BUILDINGPURCHASE_CONTAINER_DATABLOCK_TEXT_REQUIREDLEVEL_LEFT, TownConstants.BUILDINGPURCHASE_CONTAINER_DATABLOCK_TEXT_REQUIREDLEVEL_TOP, TownConstants.BUILDINGPURCHASE_CONTAINER_DATABLOCK_TEXT_REQUIREDLEVEL_PAINT);
				_dynamicTexts.add(containerText);
			}
			//Every more info texts
				//building name
				
				containerText = new BaseTextMoving(buildingAll.get_buildingName(), TownConstants.BUILDINGPURCHASE_CONTAINER_DATABLOCK_TEXT_MOREINFO_BUILDINGNAME_LEFT, TownConstants.BUILDINGPURCHASE_CONTAINER_DATABLOCK_TEXT_MOREINFO_BUILDINGNAME_TOP, (buildingAll.get_requiredLevel() == 0 && buildingAll.get_amountBuilt() < buildingAll.get_maxAllowed()) ? TownConstants.BUILDINGPURCHASE_CONTAINER_DATABLOCK_TEXT_MOREINFO_BUILDINGNAME_PAINT : TownConstants.BUILDINGPURCHASE_CONTAINER_DATABLOCK_TEXT_MOREINFO_BUILDINGNAME_DISABLED_PAINT);
				// The more-info texts go in a separate list, which DataBlock moves, flips and
				// unloads along with the other lists.
				_moreInfoTexts.add(containerText);
				//building description (needs multiple lines of text)
				String buildingDescription = "Error";
				// Looks up an Android string resource by reflection on the generated R.string
				// class, using a field name built from the type id. Any failure, such as a missing
				// field, is swallowed and the text stays "Error".
				try
				{
					buildingDescription = context.getString(R.string.class.getDeclaredField("building_" + Utils.zero_encode(buildingAll.get_typeId()) + "_description").getInt(null));
				}
				catch(Exception e)
				{
					//catch any attribute not set yet.
				}
				containerText = new BaseTextMoving(buildingDescription, TownConstants.BUILDINGPURCHASE_CONTAINER_DATABLOCK_TEXT_MOREINFO_DESC_LEFT, TownConstants.BUILDINGPURCHASE_CONTAINER_DATABLOCK_TEXT_MOREINFO_DESC_TOP, (buildingAll.get_requiredLevel() == 0 && buildingAll.get_amountBuilt() < buildingAll.get_maxAllowed()) ? TownConstants.BUILDINGPURCHASE_CONTAINER_DATABLOCK_TEXT_MOREINFO_DESC_PAINT : TownConstants.BUILDINGPURCHASE_CONTAINER_DATABLOCK_TEXT_MOREINFO_DESC_DISABLED_PAINT);
				// The description is split by Utils.getPartitionnedMovingText against the
				// description width constant, and each piece is kept as its own more-info text.
				ArrayList<BaseTextMoving> textPieces = Utils.getPartitionnedMovingText(containerText, TownConstants.BUILDINGPURCHASE_CONTAINER_DATABLOCK_TEXT_MOREINFO_DESC_WIDTH);
				for(BaseTextMoving textBuildingDesc : textPieces)
				{
					_moreInfoTexts.add(textBuildingDesc);
				}
		// _position must be set before updateLocationForAnimation, which multiplies by it. That
		// call already places every child and sets visibility, so the applyVisibility call that
		// follows only repeats the check.
		_position = position; 	
		updateLocationForAnimation(container);
		applyVisibility();
	}
	
	/**
	 * Adds the label and a built/maximum value such as "3/5". The value's paint prefers maxed,
	 * then level-locked, then normal; for example, 5/5 with a required level still gets the maxed
	 * paint.
	 */
	private void prepareAmountBuilt(BuildingAll buildingAll)
	{
		BaseTextMoving containerText = new BaseTextMoving("Amount: ", TownConstants.BUILDINGPURCHASE_CONTAINER_DATABLOCK_TEXT_AMOUNTBUILT_LABEL_LEFT, TownConstants.BUILDINGPURCHASE_CONTAINER_DATABLOCK_TEXT_AMOUNTBUILT_LABEL_TOP, TownConstants.BUILDINGPURCHASE_CONTAINER_DATABLOCK_TEXT_AMOUNTBUILT_LABEL_PAINT);
		_dynamicTexts.add(containerText);
		containerText = new BaseTextMoving(buildingAll.get_amountBuilt() + "/" + buildingAll.get_maxAllowed(), TownConstants.BUILDINGPURCHASE_CONTAINER_DATABLOCK_TEXT_AMOUNTBUILT_VALUE_LEFT, TownConstants.BUILDINGPURCHASE_CONTAINER_DATABLOCK_TEXT_AMOUNTBUILT_VALUE_TOP, buildingAll.get_amountBuilt() >= buildingAll.get_maxAllowed() ? TownConstants.BUILDINGPURCHASE_CONTAINER_DATABLOCK_TEXT_AMOUNTBUILT_VALUE_MAXED_PAINT : (buildingAll.get_requiredLevel() != 0 ? TownConstants.BUILDINGPURCHASE_CONTAINER_DATABLOCK_TEXT_AMOUNTBUILT_VALUE_DISABLED_PAINT : TownConstants.BUILDINGPURCHASE_CONTAINER_DATABLOCK_TEXT_AMOUNTBUILT_VALUE_PAINT));
		_dynamicTexts.add(containerText);
	}
	
	/**
	 * The time texts and the clock icon are added to every block, disabled or not.
	 * TownUtils.getSmallDurationDisplay formats the days, hours, minutes and seconds of the
	 * upgrade time.
	 */
	private void prepareTime(BuildingAll buildingAll)
	{
		BaseTextMoving containerText = new BaseTextMoving("Time: ", TownConstants.BUILDINGPURCHASE_CONTAINER_DATABLOCK_TEXT_BUILDTIME_LABEL_LEFT, TownConstants.BUILDINGPURCHASE_CONTAINER_DATABLOCK_TEXT_BUILDTIME_LABEL_TOP, TownConstants.BUILDINGPURCHASE_CONTAINER_DATABLOCK_TEXT_BUILDTIME_LABEL_PAINT);
		_dynamicTexts.add(containerText);
		containerText = new BaseTextMoving(TownUtils.getSmallDurationDisplay(buildingAll.get_totalDaysToUpgrade(), buildingAll.get_totalHoursToUpgrade(), buildingAll.get_totalMinutesToUpgrade(), buildingAll.get_totalSecondsToUpgrade()), TownConstants.BUILDINGPURCHASE_CONTAINER_DATABLOCK_TEXT_BUILDTIME_VALUE_LEFT, TownConstants.BUILDINGPURCHASE_CONTAINER_DATABLOCK_TEXT_BUILDTIME_VALUE_TOP, (buildingAll.get_requiredLevel() == 0 && buildingAll.get_amountBuilt() < buildingAll.get_maxAllowed()) ? TownConstants.BUILDINGPURCHASE_CONTAINER_DATABLOCK_TEXT_BUILDTIME_VALUE_PAINT : TownConstants.BUILDINGPURCHASE_CONTAINER_DATABLOCK_TEXT_BUILDTIME_VALUE_DISABLED_PAINT);
		_dynamicTexts.add(containerText);
		_dynamicImages.add(new ImageMoving(TechConstants.RESOURCEHOLDER_GLOBALIMAGES, TechConstants.IMAGE_TIME, TownConstants.BUILDINGPURCHASE_CONTAINER_DATABLOCK_IMAGE_TIME_LEFT, TownConstants.BUILDINGPURCHASE_CONTAINER_DATABLOCK_IMAGE_TIME_TOP));
	}
	
	/**
	 * Called only for enabled blocks; the worker count is painted according to whether enough
	 * workers are available.
	 */
	private void prepareWorkers(BuildingAll buildingAll)
	{
		BaseTextMoving containerText = new BaseTextMoving(String.valueOf(buildingAll.get_workersToUpgrade()), TownConstants.BUILDINGPURCHASE_CONTAINER_DATABLOCK_TEXT_REQUIREDWORKERS_LEFT, TownConstants.BUILDINGPURCHASE_CONTAINER_DATABLOCK_TEXT_REQUIREDWORKERS_TOP, buildingAll.get_hasEnoughWorkers() ? TownConstants.BUILDINGPURCHASE_CONTAINER_DATABLOCK_TEXT_REQUIREDWORKERS_AVAILABLE_PAINT : TownConstants.BUILDINGPURCHASE_CONTAINER_DATABLOCK_TEXT_REQUIREDWORKERS_NOTAVAILABLE_PAINT);
		_dynamicTexts.add(containerText);
		_dynamicImages.add(new ImageMoving(TechConstants.RESOURCEHOLDER_GLOBALIMAGES, TechConstants.IMAGE_RESOURCE_WORKERS, TownConstants.BUILDINGPURCHASE_CONTAINER_DATABLOCK_IMAGE_WORKERS_LEFT, TownConstants.BUILDINGPURCHASE_CONTAINER_DATABLOCK_IMAGE_WORKERS_TOP));
	}
	
	/**
	 * Returns the building's type id only when an enabled block is clicked on its background while
	 * it is not showing more info. Every other case returns 0 and may start a flip animation
	 * instead.
	 */
	public int handleEvent(float x, float y, int event, MediaHandler mediaHandler)
	{
		boolean isButtonBeingPressed = false;
		int clickedItem = 0;
		// Every dynamic button receives the event; if more than one reports a click, the last one
		// wins.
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
		// The background is tested only when no dynamic button was clicked or is still held, so a
		// touch on the more-info button does not also count as a background touch.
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
		// A background click while more info is showing starts the flip back and returns 0; on a
		// disabled block the click is ignored.
		if(clickedItem == _backgroundButton.get_id())
		{
			if(_showingMoreInfo == true)
				_isAnimatingToNormal = true;
			else if(_isDisabled == true)
				return 0;
			else
				return clickedItem;
		}
		else if(clickedItem == TownConstants.BUILDINGPURCHASE_CONTAINER_DATABLOCK_BUTTON_MOREINFO_ID)
		{
			// This only sets the flag; DataBlock.update runs the flip and calls showMoreInfo at
			// its midpoint.
			_isAnimatingToMoreInfo = true;
		}
		return 0;
	}

	/**
	 * DataBlock.update calls this when the outward half of the flip ends. Disabled blocks get the
	 * disabled more-info images, so the locked state stays visible.
	 */
	protected void showMoreInfo()
	{
		_backgroundButton.set_cacheIdUp(_isDisabled ? TechConstants.PURCHASESCREEN_BLOCK_IMAGE_BACKGROUND_MOREINFO_DISABLED_UP : TechConstants.PURCHASESCREEN_BLOCK_IMAGE_BACKGROUND_MOREINFO_NORMAL_UP);
		_backgroundButton.set_cacheIdDown(_isDisabled ? TechConstants.PURCHASESCREEN_BLOCK_IMAGE_BACKGROUND_MOREINFO_DISABLED_DOWN : TechConstants.PURCHASESCREEN_BLOCK_IMAGE_BACKGROUND_MOREINFO_NORMAL_DOWN);
		for(int i = 0; i < _dynamicButtons.size(); i++)
			_dynamicButtons.get(i).set_isVisible(false);
		_showingMoreInfo = true;
	}
	
	/**
	 * Reverses showMoreInfo. The down image goes back to the normal one whether or not the block
	 * is disabled.
	 */
	protected void hideMoreInfo()
	{
		_backgroundButton.set_cacheIdUp(_isDisabled ? TechConstants.PURCHASESCREEN_BLOCK_IMAGE_BACKGROUND_DISABLED : TechConstants.PURCHASESCREEN_BLOCK_IMAGE_BACKGROUND_NORMAL_UP);
		_backgroundButton.set_cacheIdDown(TechConstants.PURCHASESCREEN_BLOCK_IMAGE_BACKGROUND_NORMAL_DOWN);
		for(int i = 0; i < _dynamicButtons.size(); i++)
			_dynamicButtons.get(i).set_isVisible(true);
		_showingMoreInfo = false;
	}
}
