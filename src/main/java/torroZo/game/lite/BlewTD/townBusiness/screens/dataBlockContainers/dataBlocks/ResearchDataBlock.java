/*
 * Builds a purchasable research entry and runs its two views: a normal view, and a more-info view
 * showing the research name and its wrapped description. Two checks drive every choice: whether
 * the research has reached its maximum level, and whether its required level is above the hero's
 * level from the session's player settings. Either check marks the block disabled. The constructor
 * computes that flag first, then builds the background, more-info button, image, price, name,
 * time, level, status line and more-info texts, and only then places the block. handleEvent
 * returns the research's dbClientId only when an enabled block is tapped in normal view. Other
 * taps only set the inherited animation flags, and showMoreInfo and hideMoreInfo swap the
 * background images and the button visibility.
 */
package torroZo.game.lite.BlewTD.townBusiness.screens.dataBlockContainers.dataBlocks;

import java.util.List;

import android.content.Context;

import torroZo.game.lite.BlewTD.BlewTDThread;
import torroZo.game.lite.BlewTD.TownConstants;
import torroZo.game.lite.BlewTD.Utils;
import torroZo.game.lite.BlewTD.business.Image.Image;
import torroZo.game.lite.BlewTD.business.Image.ImageMoving;
import torroZo.game.lite.BlewTD.business.basicElements.BasePaint;
import torroZo.game.lite.BlewTD.business.basicElements.BaseTextMoving;
import torroZo.game.lite.BlewTD.business.button.BaseMovingButton;
import torroZo.game.lite.BlewTD.business.button.BaseSingleButton;
import torroZo.game.lite.BlewTD.business.media.MediaHandler;
import torroZo.game.lite.BlewTD.main.TechConstants;
import torroZo.game.lite.BlewTD.business.researches.CreatureResearchAll;
import torroZo.game.lite.BlewTD.business.researches.EnhancementResearchAll;
import torroZo.game.lite.BlewTD.business.researches.GeneratorResearchAll;
import torroZo.game.lite.BlewTD.business.researches.ResearchAll;
import torroZo.game.lite.BlewTD.business.researches.SkillResearchAll;
import torroZo.game.lite.BlewTD.business.researches.TowerResearchAll;
import torroZo.game.lite.BlewTD.townBusiness.town.TownUtils;

public class ResearchDataBlock extends DataBlock<ResearchAll>
{
	private ResearchAll _research;

	public <T> ResearchDataBlock(Image container, int position, ResearchAll research, Context context, BlewTDThread thread)
	{
		super(thread);

		this._container = container;
		this._research = research;
		// This is computed before any prepare step because prepareBackgroundButton copies it onto
		// the background. For example, a research requiring level 3 with a level-2 hero is
		// disabled, and so is any maxed research.
		this._isDisabled = (this._research.get_isMaxLevelAcquired() || this._research.get_requiredLevel() > this._thread.get_blewSession().get_playerSettings().get_hero().get_level());

		prepareBackgroundButton();
		prepareMoreInfoButton();
		prepareResearchImage();
		preparePriceSection();
		prepareResearchName();
		prepareResearchTime();
		prepareResearchLevel();
		prepareErrorMessage();
		prepareMoreInfoSection();

		this._position = position;
		updateLocationForAnimation(container);
		applyVisibility();
	}

	private void prepareBackgroundButton()
	{
		// There are three looks, checked in this order: maxed, then available (not maxed and hero
		// level high enough), then locked. A maxed research whose level requirement is also unmet
		// still gets the fully-upgraded image. Each case uses the normal pressed image and takes
		// the research's dbClientId as its id, which handleEvent returns on a valid tap.
		if(this._research.get_isMaxLevelAcquired())
			this._backgroundButton = new BaseMovingButton(this._thread.get_town().get_resourceHolder(), TechConstants.RESOURCEHOLDER_GLOBALIMAGES, TechConstants.PURCHASESCREEN_BLOCK_IMAGE_BACKGROUND_FULLYUPGRADED, TechConstants.PURCHASESCREEN_BLOCK_IMAGE_BACKGROUND_NORMAL_DOWN, _x, _y, this._research.get_dbClientId(), 2);
		else if(!this._research.get_isMaxLevelAcquired() && this._research.get_requiredLevel() <= this._thread.get_blewSession().get_playerSettings().get_hero().get_level())
			this._backgroundButton = new BaseMovingButton(this._thread.get_town().get_resourceHolder(), TechConstants.RESOURCEHOLDER_GLOBALIMAGES, TechConstants.PURCHASESCREEN_BLOCK_IMAGE_BACKGROUND_NORMAL_UP, TechConstants.PURCHASESCREEN_BLOCK_IMAGE_BACKGROUND_NORMAL_DOWN, _x, _y, this._research.get_dbClientId(), 2);
		else
			this._backgroundButton = new BaseMovingButton(this._thread.get_town().get_resourceHolder(), TechConstants.RESOURCEHOLDER_GLOBALIMAGES, TechConstants.PURCHASESCREEN_BLOCK_IMAGE_BACKGROUND_DISABLED, TechConstants.PURCHASESCREEN_BLOCK_IMAGE_BACKGROUND_NORMAL_DOWN, _x, _y, this._research.get_dbClientId(), 2);
		
		this._backgroundButton.set_isDisabled(this._isDisabled);
	}

	private void prepareMoreInfoButton()
	{
		// This is the only button this class adds to _dynamicButtons. handleEvent turns its id
		// into a switch to the more-info view, and showMoreInfo hides it while that view is shown.
		BaseMovingButton moreInfo = new BaseMovingButton(this._thread.get_town().get_resourceHolder(), TechConstants.RESOURCEHOLDER_GLOBALIMAGES, TechConstants.PURCHASESCREEN_BLOCK_IMAGE_MOREINFO_UP, TechConstants.PURCHASESCREEN_BLOCK_IMAGE_MOREINFO_DOWN, TownConstants.RESEARCHPURCHASE_CONTAINER_DATABLOCK_BUTTON_MOREINFO_LEFT, TownConstants.RESEARCHPURCHASE_CONTAINER_DATABLOCK_BUTTON_MOREINFO_TOP, TownConstants.RESEARCHPURCHASE_CONTAINER_DATABLOCK_BUTTON_MOREINFO_ID, 2);
		_dynamicButtons.add(moreInfo);
	}

	private void prepareResearchImage()
	{
		int resourceHolder;
		// The resource holder that holds the main image's cacheId is chosen by research subclass.
		// Any other subclass falls back to the global images.
		if(this._research instanceof TowerResearchAll)
			resourceHolder = TechConstants.RESOURCEHOLDER_TOWERRESEARCHIMAGES;
		else if(this._research instanceof CreatureResearchAll)
			resourceHolder = TechConstants.RESOURCEHOLDER_CREATURERESEARCHIMAGES;
		else if(this._research instanceof GeneratorResearchAll)
			resourceHolder = TechConstants.RESOURCEHOLDER_GENERATORRESEARCHIMAGES;
		else if(this._research instanceof SkillResearchAll)
			resourceHolder = TechConstants.RESOURCEHOLDER_SKILLRESEARCHIMAGES;
		else if(this._research instanceof EnhancementResearchAll)
			resourceHolder = TechConstants.RESOURCEHOLDER_ENHANCEMENTRESEARCHIMAGES;
		else
			resourceHolder = TechConstants.RESOURCEHOLDER_GLOBALIMAGES;

		ImageMoving buildingImage = new ImageMoving(resourceHolder, this._research.get_mainImage().get_cacheId(), TownConstants.RESEARCHPURCHASE_CONTAINER_DATABLOCK_IMAGE_BUILDING_LEFT, TownConstants.RESEARCHPURCHASE_CONTAINER_DATABLOCK_IMAGE_BUILDING_TOP);
		_dynamicImages.add(buildingImage);
	}

	private void preparePriceSection()
	{
		// The price is shown only when the research is available. Its paint compares the Charly
		// price with the hero's Charly stock. For example, a price of 200 with 150 in stock uses
		// the not-available paint, and 200 or more in stock uses the available one.
		if(!this._research.get_isMaxLevelAcquired() && this._research.get_requiredLevel() <= this._thread.get_blewSession().get_playerSettings().get_hero().get_level())
		{
			ImageMoving resourceImage = new ImageMoving(TechConstants.RESOURCEHOLDER_GLOBALIMAGES, TechConstants.IMAGE_RESOURCE_CHARLY, TownConstants.RESEARCHPURCHASE_CONTAINER_DATABLOCK_IMAGE_RESOURCE_LEFT, TownConstants.RESEARCHPURCHASE_CONTAINER_DATABLOCK_IMAGE_RESOURCE_TOP);
			_dynamicImages.add(resourceImage);
	
			BaseTextMoving resource = new BaseTextMoving(String.valueOf(this._research.get_charlyPriceToResearch()), TownConstants.RESEARCHPURCHASE_CONTAINER_DATABLOCK_TEXT_RESOURCE_LEFT, TownConstants.RESEARCHPURCHASE_CONTAINER_DATABLOCK_TEXT_RESOURCE_TOP, (this._research.get_charlyPriceToResearch() <= this._thread.get_blewSession().get_playerSettings().get_hero().get_resourceCharly() ? TownConstants.RESEARCHPURCHASE_CONTAINER_DATABLOCK_TEXT_RESOURCE_AVAILABLE_PAINT : TownConstants.RESEARCHPURCHASE_CONTAINER_DATABLOCK_TEXT_RESOURCE_NOTAVAILABLE_PAINT));
			_dynamicTexts.add(resource);
		}
	}

	private void prepareResearchName()
	{
		BasePaint paint;
		// The paint is chosen maxed first, then locked, else normal. So a maxed research with an
		// unmet requirement is named in the fully-upgraded paint.
		if(this._research.get_isMaxLevelAcquired())
			paint = TownConstants.RESEARCHPURCHASE_CONTAINER_DATABLOCK_TEXT_NAME_FULLYUPGRADED_PAINT;
		else if(this._research.get_requiredLevel() > this._thread.get_blewSession().get_playerSettings().get_hero().get_level())
			paint = TownConstants.RESEARCHPURCHASE_CONTAINER_DATABLOCK_TEXT_NAME_DISABLED_PAINT;
		else
			paint = TownConstants.RESEARCHPURCHASE_CONTAINER_DATABLOCK_TEXT_NAME_PAINT;

		BaseTextMoving researchName = new BaseTextMoving(this._research.get_name(), TownConstants.RESEARCHPURCHASE_CONTAINER_DATABLOCK_TEXT_NAME_LEFT, TownConstants.RESEARCHPURCHASE_CONTAINER_DATABLOCK_TEXT_NAME_TOP, paint);
		_dynamicTexts.add(researchName);
	}

	private void prepareResearchTime()
	{
		// A maxed research gets no time label, duration or clock. TownUtils formats the duration
		// from the total days, hours, minutes and seconds, and a locked research shows it in the
		// disabled paint.
		if(!this._research.get_isMaxLevelAcquired())
		{
			BaseTextMoving researchTimeLabel = new BaseTextMoving("Time: ", TownConstants.RESEARCHPURCHASE_CONTAINER_DATABLOCK_TEXT_BUILDTIME_LABEL_LEFT, TownConstants.RESEARCHPURCHASE_CONTAINER_DATABLOCK_TEXT_BUILDTIME_LABEL_TOP, TownConstants.RESEARCHPURCHASE_CONTAINER_DATABLOCK_TEXT_BUILDTIME_LABEL_PAINT);
			_dynamicTexts.add(researchTimeLabel);

			BaseTextMoving researchTimeValue = new BaseTextMoving(TownUtils.getSmallDurationDisplay(this._research.get_totalDaysToUpgrade(), this._research.get_totalHoursToUpgrade(), this._research.get_totalMinutesToUpgrade(), this._research.get_totalSecondsToUpgrade()), TownConstants.RESEARCHPURCHASE_CONTAINER_DATABLOCK_TEXT_BUILDTIME_VALUE_LEFT, TownConstants.RESEARCHPURCHASE_CONTAINER_DATABLOCK_TEXT_BUILDTIME_VALUE_TOP, (this._research.get_requiredLevel() > this._thread.get_blewSession().get_playerSettings().get_hero().get_level() ? TownConstants.RESEARCHPURCHASE_CONTAINER_DATABLOCK_TEXT_BUILDTIME_VALUE_DISABLED_PAINT : TownConstants.RESEARCHPURCHASE_CONTAINER_DATABLOCK_TEXT_BUILDTIME_VALUE_PAINT));
			_dynamicTexts.add(researchTimeValue);
			
			ImageMoving clockImage = new ImageMoving(TechConstants.RESOURCEHOLDER_GLOBALIMAGES, TechConstants.IMAGE_TIME, TownConstants.RESEARCHPURCHASE_CONTAINER_DATABLOCK_IMAGE_TIME_LEFT, TownConstants.RESEARCHPURCHASE_CONTAINER_DATABLOCK_IMAGE_TIME_TOP);
			_dynamicImages.add(clockImage);
		}
	}

	private void prepareResearchLevel()
	{
		BaseTextMoving researchLevelLabel = new BaseTextMoving("Level: ", TownConstants.RESEARCHPURCHASE_CONTAINER_DATABLOCK_TEXT_LEVEL_LABEL_LEFT, TownConstants.RESEARCHPURCHASE_CONTAINER_DATABLOCK_TEXT_LEVEL_LABEL_TOP, TownConstants.RESEARCHPURCHASE_CONTAINER_DATABLOCK_TEXT_LEVEL_LABEL_PAINT);

		BaseTextMoving researchLevelValue;
		// The text is the same acquired/max pair in every case, such as "3/5", and only the paint
		// differs. Here locked is checked before maxed, the reverse of the order in
		// prepareResearchName.
		if(this._research.get_requiredLevel() > this._thread.get_blewSession().get_playerSettings().get_hero().get_level())
			researchLevelValue = new BaseTextMoving(String.valueOf(this._research.get_maxAcquiredLevel()) + "/" + String.valueOf(this._research.get_maxLevel()), TownConstants.RESEARCHPURCHASE_CONTAINER_DATABLOCK_TEXT_LEVEL_VALUE_LEFT, TownConstants.RESEARCHPURCHASE_CONTAINER_DATABLOCK_TEXT_LEVEL_VALUE_TOP, TownConstants.RESEARCHPURCHASE_CONTAINER_DATABLOCK_TEXT_LEVEL_VALUE_DISABLED_PAINT);
		else if(this._research.get_isMaxLevelAcquired())
			researchLevelValue = new BaseTextMoving(String.valueOf(this._research.get_maxAcquiredLevel()) + "/" + String.valueOf(this._research.get_maxLevel()), TownConstants.RESEARCHPURCHASE_CONTAINER_DATABLOCK_TEXT_LEVEL_VALUE_LEFT, TownConstants.RESEARCHPURCHASE_CONTAINER_DATABLOCK_TEXT_LEVEL_VALUE_TOP, TownConstants.RESEARCHPURCHASE_CONTAINER_DATABLOCK_TEXT_LEVEL_VALUE_MAXED_PAINT);
		else
			researchLevelValue = new BaseTextMoving(String.valueOf(this._research.get_maxAcquiredLevel()) + "/" + String.valueOf(this._research.get_maxLevel()), TownConstants.RESEARCHPURCHASE_CONTAINER_DATABLOCK_TEXT_LEVEL_VALUE_LEFT, TownConstants.RESEARCHPURCHASE_CONTAINER_DATABLOCK_TEXT_LEVEL_VALUE_TOP, TownConstants.RESEARCHPURCHASE_CONTAINER_DATABLOCK_TEXT_LEVEL_VALUE_PAINT);

		_dynamicTexts.add(researchLevelLabel);
		_dynamicTexts.add(researchLevelValue);
	}

	private void prepareErrorMessage()
	{
		// At most one status line is shown, and both cases share one position and paint. Locked
		// wins over maxed, and an available research shows no line.
		if(this._research.get_requiredLevel() > this._thread.get_blewSession().get_playerSettings().get_hero().get_level())
		{
			BaseTextMoving requiredLevel = new BaseTextMoving("Requires level " + String.valueOf(this._research.get_requiredLevel()), TownConstants.RESEARCHPURCHASE_CONTAINER_DATABLOCK_TEXT_REQUIREDLEVEL_LEFT, TownConstants.RESEARCHPURCHASE_CONTAINER_DATABLOCK_TEXT_REQUIREDLEVEL_TOP, TownConstants.RESEARCHPURCHASE_CONTAINER_DATABLOCK_TEXT_REQUIREDLEVEL_PAINT);
			_dynamicTexts.add(requiredLevel);
		}
		else if(this._research.get_isMaxLevelAcquired())
		{
			BaseTextMoving requiredLevel = new BaseTextMoving("Fully upgraded", TownConstants.RESEARCHPURCHASE_CONTAINER_DATABLOCK_TEXT_REQUIREDLEVEL_LEFT, TownConstants.RESEARCHPURCHASE_CONTAINER_DATABLOCK_TEXT_REQUIREDLEVEL_TOP, TownConstants.RESEARCHPURCHASE_CONTAINER_DATABLOCK_TEXT_REQUIREDLEVEL_PAINT);
			_dynamicTexts.add(requiredLevel);
		}
	}

	private void prepareMoreInfoSection()
	{
		// The more-info content goes into _moreInfoTexts, which is kept apart from _dynamicTexts.
		// The name and description use the disabled paints when the hero's level is below the
		// requirement.
		BaseTextMoving moreInfoTitle = new BaseTextMoving(this._research.get_name(), TownConstants.RESEARCHPURCHASE_CONTAINER_DATABLOCK_TEXT_MOREINFO_BUILDINGNAME_LEFT, TownConstants.RESEARCHPURCHASE_CONTAINER_DATABLOCK_TEXT_MOREINFO_BUILDINGNAME_TOP, (this._research.get_requiredLevel() > this._thread.get_blewSession().get_playerSettings().get_hero().get_level() ? TownConstants.RESEARCHPURCHASE_CONTAINER_DATABLOCK_TEXT_MOREINFO_BUILDINGNAME_DISABLED_PAINT : TownConstants.RESEARCHPURCHASE_CONTAINER_DATABLOCK_TEXT_MOREINFO_BUILDINGNAME_PAINT));
		_moreInfoTexts.add(moreInfoTitle);

		BaseTextMoving textBuildingDesc = new BaseTextMoving(this._research.get_description(), TownConstants.RESEARCHPURCHASE_CONTAINER_DATABLOCK_TEXT_MOREINFO_DESC_LEFT, TownConstants.RESEARCHPURCHASE_CONTAINER_DATABLOCK_TEXT_MOREINFO_DESC_TOP, (this._research.get_requiredLevel() > this._thread.get_blewSession().get_playerSettings().get_hero().get_level() ? TownConstants.RESEARCHPURCHASE_CONTAINER_DATABLOCK_TEXT_MOREINFO_DESC_DISABLED_PAINT : TownConstants.RESEARCHPURCHASE_CONTAINER_DATABLOCK_TEXT_MOREINFO_DESC_PAINT));
		// Utils splits the description into pieces for the more-info width, and each piece is
		// added as its own text.
		List<BaseTextMoving> list = Utils.getPartitionnedMovingText(textBuildingDesc, TownConstants.RESEARCHPURCHASE_CONTAINER_DATABLOCK_TEXT_MOREINFO_DESC_WIDTH);

		for(BaseTextMoving text : list)
			_moreInfoTexts.add(text);
	}

	@Override
	public int handleEvent(float x, float y, int event, MediaHandler mediaHandler)
	{
		int clickedItem = 0;
		boolean isButtonBeingPressed = false;

		// Every dynamic button is asked about the event, with no early exit, and a later clicked
		// button overrides an earlier id. A button that is down but not clicked sets
		// isButtonBeingPressed.
		for(BaseSingleButton button : _dynamicButtons)
		{
			if(button.isClicked(x, y, event, mediaHandler))
				clickedItem = button.get_id();
			else if(button.get_isDown())
				isButtonBeingPressed = true;
		}
		// The background only reacts when no inner button is clicked or held
		if(clickedItem == 0 && !isButtonBeingPressed && ((this._showingMoreInfo || !this._isDisabled) && this._backgroundButton.isClicked(x, y, event, mediaHandler)))
			clickedItem = this._backgroundButton.get_id();
		
		// The background's isClicked runs only in more-info view or when the block is enabled, so
		// a disabled block in normal view never registers a background tap. In more-info view, a
		// background tap starts the animation back and returns 0. In normal view it returns the
		// dbClientId only if the block is enabled.
		if(clickedItem == this._backgroundButton.get_id())
		{	
			if(this._showingMoreInfo)
				this._isAnimatingToNormal = true;
			else if(!this._isDisabled)
				return clickedItem;
		}
		// 51 is the id of the more-info button
		else if(clickedItem == TownConstants.RESEARCHPURCHASE_CONTAINER_DATABLOCK_BUTTON_MOREINFO_ID)
			this._isAnimatingToMoreInfo = true;

		// Every other outcome, including starting an animation, returns 0, meaning there is no
		// purchase to process.
		return 0;
	}

	@Override
	protected void showMoreInfo()
	{
		// The background switches to the more-info images for the block's state, using the same
		// maxed-first order as prepareBackgroundButton.
		if(this._research.get_isMaxLevelAcquired())
		{
			this._backgroundButton.set_cacheIdUp(TechConstants.PURCHASESCREEN_BLOCK_IMAGE_BACKGROUND_MOREINFO_FULLYUPGRADED_UP);
			this._backgroundButton.set_cacheIdDown(TechConstants.PURCHASESCREEN_BLOCK_IMAGE_BACKGROUND_MOREINFO_FULLYUPGRADED_DOWN);
		}
		else if(this._research.get_requiredLevel() > this._thread.get_blewSession().get_playerSettings().get_hero().get_level())
		{
			this._backgroundButton.set_cacheIdUp(TechConstants.PURCHASESCREEN_BLOCK_IMAGE_BACKGROUND_MOREINFO_DISABLED_UP);
			this._backgroundButton.set_cacheIdDown(TechConstants.PURCHASESCREEN_BLOCK_IMAGE_BACKGROUND_MOREINFO_DISABLED_DOWN);
		}
		else
		{
			this._backgroundButton.set_cacheIdUp(TechConstants.PURCHASESCREEN_BLOCK_IMAGE_BACKGROUND_MOREINFO_NORMAL_UP);
			this._backgroundButton.set_cacheIdDown(TechConstants.PURCHASESCREEN_BLOCK_IMAGE_BACKGROUND_MOREINFO_NORMAL_DOWN);
		}
		
		// Every dynamic button is hidden, so the more-info button cannot be tapped again while its
		// view is shown.
		for(int i = 0; i < _dynamicButtons.size(); i++)
			_dynamicButtons.get(i).set_isVisible(false);

		this._showingMoreInfo = true;
		// The background is enabled even for a disabled research, which lets handleEvent take the
		// tap that returns to the normal view.
		this._backgroundButton.set_isDisabled(false);
	}
	
	@Override
	protected void hideMoreInfo()
	{
		// A non-maxed research gets back the images prepareBackgroundButton picked for its locked
		// or available state. A maxed research keeps the fully-upgraded more-info images.
		if(this._research.get_isMaxLevelAcquired())
		{
			this._backgroundButton.set_cacheIdUp(TechConstants.PURCHASESCREEN_BLOCK_IMAGE_BACKGROUND_MOREINFO_FULLYUPGRADED_UP);
			this._backgroundButton.set_cacheIdDown(TechConstants.PURCHASESCREEN_BLOCK_IMAGE_BACKGROUND_MOREINFO_FULLYUPGRADED_DOWN);
		}
		else
		{
			if(this._research.get_requiredLevel() > this._thread.get_blewSession().get_playerSettings().get_hero().get_level())
			{
				this._backgroundButton.set_cacheIdUp(TechConstants.PURCHASESCREEN_BLOCK_IMAGE_BACKGROUND_DISABLED);
				this._backgroundButton.set_cacheIdDown(TechConstants.PURCHASESCREEN_BLOCK_IMAGE_BACKGROUND_NORMAL_DOWN);
			}
			else
			{
				this._backgroundButton.set_cacheIdUp(TechConstants.PURCHASESCREEN_BLOCK_IMAGE_BACKGROUND_NORMAL_UP);
				this._backgroundButton.set_cacheIdDown(TechConstants.PURCHASESCREEN_BLOCK_IMAGE_BACKGROUND_NORMAL_DOWN);
			}
		}
	
		for(int i = 0; i < _dynamicButtons.size(); i++)
			_dynamicButtons.get(i).set_isVisible(true);

		this._showingMoreInfo = false;
		// This restores the flag computed in the constructor, so a disabled research's background
		// stops reacting again.
		this._backgroundButton.set_isDisabled(this._isDisabled);
	}
}
