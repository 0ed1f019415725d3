/*
 * Tech center research purchase window with two tabs, defensive and offensive enhancements, where
 * the offensive tab is disabled below building level 2. Clicking a tab reloads the data block
 * container and swaps the title, and the back button starts the slide-out. Every touch also
 * scrolls the container, which handles it as an item event only when no button was hit. One
 * counter with a badge image shows how many enhancements are neither maxed nor above the hero's
 * level. updateObjectsPosition depends on the order set in prepareButtons: back at index 0 of
 * _buttons, then defensive and offensive in _optionButtons.
 */
package torroZo.game.lite.BlewTD.townBusiness.screens.researchScreens;

import android.content.Context;

import torroZo.game.lite.BlewTD.BlewTDThread;
import torroZo.game.lite.BlewTD.OpenGLSurface;
import torroZo.game.lite.BlewTD.TownConstants;
import torroZo.game.lite.BlewTD.business.Image.Image;
import torroZo.game.lite.BlewTD.business.basicElements.BaseText;
import torroZo.game.lite.BlewTD.business.button.BaseSingleButton;
import torroZo.game.lite.BlewTD.business.button.BaseTriggerButton;
import torroZo.game.lite.BlewTD.business.media.MediaHandler;
import torroZo.game.lite.BlewTD.business.researches.EnhancementResearchAll;
import torroZo.game.lite.BlewTD.main.TechConstants;
import torroZo.game.lite.BlewTD.townBusiness.screens.dataBlockContainers.ResearchPurchaseDataBlockContainer;
import torroZo.game.lite.BlewTD.townBusiness.town.ItemEvent;

import java.util.ArrayList;

public class TechCenterPurchaseWindow extends ResearchPurchaseWindow{

	public TechCenterPurchaseWindow(OpenGLSurface panel, Context context, int buildingLevel, BlewTDThread thread) {
		super(panel, context, buildingLevel, thread);
	}
	
	public void loadChanges(BlewTDThread thread){
		super.loadChanges(thread);
		// After the base reload, the container is reset to the list from getEnhancements(true),
		// the same call the defensive tab makes.
		this._dataBlockContainer.loadTab(getEnhancements(true));
	}

	@Override
	protected void prepareButtons() {
		BaseTriggerButton buttonDefensiveEnhancementsOption = new BaseTriggerButton(this._thread.get_town().get_resourceHolder(),
				TechConstants.RESOURCEHOLDER_GLOBALIMAGES, TechConstants.RESEARCHPURCHASE_TECHCENTER_MAIN_BUTTON_DEFENSIVE_UP, TechConstants.RESEARCHPURCHASE_TECHCENTER_MAIN_BUTTON_DEFENSIVE_DOWN, setObjectRelativeLeft(TownConstants.RESEARCHPURCHASE_TECHCENTER_DEFENSIVE_LEFT), setObjectRelativeTop(TownConstants.RESEARCHPURCHASE_TECHCENTER_DEFENSIVE_TOP), TownConstants.RESEARCHPURCHASE_TECHCENTER_DEFENSIVE_ID, 2);
		// Defensive starts pressed to match the tab that prepareDataBlockContainer loads first.
		buttonDefensiveEnhancementsOption.set_isDown(true);
		// Below building level 2 the offensive button gets its disabled up image and is also
		// marked disabled.
		BaseTriggerButton buttonOffensiveCoreEnhancementsOption = new BaseTriggerButton(this._thread.get_town().get_resourceHolder(),
				TechConstants.RESOURCEHOLDER_GLOBALIMAGES, this._buildingLevel < 2 ? TechConstants.RESEARCHPURCHASE_TECHCENTER_MAIN_BUTTON_OFFENSIVE_DISABLED_UP : TechConstants.RESEARCHPURCHASE_TECHCENTER_MAIN_BUTTON_OFFENSIVE_UP, TechConstants.RESEARCHPURCHASE_TECHCENTER_MAIN_BUTTON_OFFENSIVE_DOWN, setObjectRelativeLeft(TownConstants.RESEARCHPURCHASE_TECHCENTER_OFFENSIVE_LEFT), setObjectRelativeTop(TownConstants.RESEARCHPURCHASE_TECHCENTER_OFFENSIVE_TOP), TownConstants.RESEARCHPURCHASE_TECHCENTER_OFFENSIVE_ID, 2);
		buttonOffensiveCoreEnhancementsOption.set_isDisabled(this._buildingLevel < 2);
		
		// The order of adding fixes indices 0 and 1 as used in updateObjectsPosition.
		this._optionButtons.add(buttonDefensiveEnhancementsOption);
		this._optionButtons.add(buttonOffensiveCoreEnhancementsOption);
		
		BaseSingleButton buttonBack = new BaseSingleButton(this._thread.get_town().get_resourceHolder(),
				TechConstants.RESOURCEHOLDER_GLOBALIMAGES, TechConstants.SELECT_MAIN_BUTTON_CANCEL_UP, TechConstants.SELECT_MAIN_BUTTON_CANCEL_DOWN, setObjectRelativeLeft(TownConstants.RESEARCHPURCHASE_BACK_LEFT), setObjectRelativeTop(TownConstants.RESEARCHPURCHASE_BACK_TOP), TownConstants.RESEARCHPURCHASE_BACK_ID, 3);
		this._buttons.add(buttonBack);
	}

	protected void prepareTitle() {
		// Title entry 0 goes with the defensive tab and entry 1 with the offensive tab, as
		// handleEvent swaps them.
		this._title = new BaseText(TownConstants.RESEARCHPURCHASE_TECHCENTER_TITLE[0], setObjectRelativeLeft(TownConstants.RESEARCHPURCHASE_TITLE_LEFT), setObjectRelativeTop(TownConstants.RESEARCHPURCHASE_TITLE_TOP), TownConstants.RESEARCHPURCHASE_TITLE_PAINT);
	}

	protected void prepareDataBlockContainer() {
		// The container gets a reference to this window, then loads the defensive list as the
		// first tab.
		this._dataBlockContainer = new ResearchPurchaseDataBlockContainer(TownConstants.RESEARCHPURCHASE_CONTAINER_LEFT, TownConstants.RESEARCHPURCHASE_CONTAINER_TOP, this._panel, this._context, this);
		this._dataBlockContainer.loadTab(getEnhancements(true));
	}

	@Override
	protected void setupCounters() {
		// Only one counter and one image are added here, so the index 1 branches in
		// updateObjectsPosition apply only when a second entry exists.
		this._newResearchCounters.add(
				new BaseText("", TownConstants.RESEARCHPURCHASE_AVAILABLERESEARCHES_TWOTABS_FIRST_LEFT, setObjectRelativeTop(TownConstants.RESEARCHPURCHASE_AVAILABLERESEARCHES_TWOTABS_FIRST_TOP), TownConstants.RESEARCHPURCHASE_AVAILABLERESEARCHES_TWOTABS_FIRST_PAINT)
				);
		this._newResearchImages.add(new Image(TechConstants.RESOURCEHOLDER_GLOBALIMAGES, TechConstants.VALUE_COUNTER_DISPLAY, TownConstants.RESEARCHPURCHASE_AVAILABLERESEARCHES_TWOTABS_FIRST_IMAGE_LEFT, TownConstants.RESEARCHPURCHASE_AVAILABLERESEARCHES_TWOTABS_FIRST_IMAGE_TOP));
		
		// Fills in the text and badge visibility right away, so they are correct before the first
		// loadChanges.
		updateCounters();
	}
	

	@Override
	protected void updateObjectsPosition() {
		// Only y is reset because the slide moves the window vertically; each top goes through
		// setObjectRelativeTop with the same constant used at creation.
		this._buttons.get(0).set_y(this.setObjectRelativeTop(TownConstants.RESEARCHPURCHASE_BACK_TOP));
		
		this._optionButtons.get(0).set_y(this.setObjectRelativeTop(TownConstants.RESEARCHPURCHASE_TECHCENTER_DEFENSIVE_TOP));
		this._optionButtons.get(1).set_y(this.setObjectRelativeTop(TownConstants.RESEARCHPURCHASE_TECHCENTER_OFFENSIVE_TOP));
		
		this._title.set_y(setObjectRelativeTop(TownConstants.RESEARCHPURCHASE_TITLE_TOP));
		this._newResearchCounters.get(0).set_y(setObjectRelativeTop(TownConstants.RESEARCHPURCHASE_AVAILABLERESEARCHES_TWOTABS_FIRST_TOP));
		if(this._buildingLevel >= 2 && this._newResearchCounters.size() > 1){
			this._newResearchCounters.get(1).set_y(setObjectRelativeTop(TownConstants.RESEARCHPURCHASE_AVAILABLERESEARCHES_TWOTABS_SECOND_TOP));
		}
		
		this._newResearchImages.get(0).set_y(setObjectRelativeTop(TownConstants.RESEARCHPURCHASE_AVAILABLERESEARCHES_TWOTABS_FIRST_IMAGE_TOP));
		if(this._buildingLevel >= 2 && this._newResearchImages.size() > 1){
			this._newResearchImages.get(1).set_y(setObjectRelativeTop(TownConstants.RESEARCHPURCHASE_AVAILABLERESEARCHES_TWOTABS_SECOND_IMAGE_TOP));
		}
		
		// The container moves its own blocks to follow the slide.
		this._dataBlockContainer.updateLocationForAnimation();
	}
	

	public ItemEvent handleEvent(float x, float y, int event, MediaHandler mediaHandler){
		// Touches that arrive while the window is being built are ignored.
		if(this._isLoading)
			return null;
		
		// 0 means no button was hit; if several report a click, the last one checked wins, and
		// option buttons are checked after the single buttons.
		int affectedID = 0;
		ItemEvent outcomeEvent = null;
		for(BaseSingleButton singleButton : this._buttons){
			if(singleButton.isClicked(x, y, event, mediaHandler))
				affectedID = singleButton.get_id();
		}
		for(int i = 0; i < this._optionButtons.size(); i++){
			if(this._optionButtons.get(i).isClicked(x, y, event, mediaHandler))
				affectedID = this._optionButtons.get(i).get_id();
		}
		switch(affectedID){
		case TownConstants.RESEARCHPURCHASE_BACK_ID:
			// Only starts the slide; update unloads the sub screens once it ends.
			this._isAnimatingOut = true;
			break;
		case TownConstants.RESEARCHPURCHASE_TECHCENTER_DEFENSIVE_ID:
			this._dataBlockContainer.loadTab(getEnhancements(true));
			this._title = new BaseText(TownConstants.RESEARCHPURCHASE_TECHCENTER_TITLE[0], setObjectRelativeLeft(TownConstants.RESEARCHPURCHASE_TITLE_LEFT), setObjectRelativeTop(TownConstants.RESEARCHPURCHASE_TITLE_TOP), TownConstants.RESEARCHPURCHASE_TITLE_PAINT);
			break;
		case TownConstants.RESEARCHPURCHASE_TECHCENTER_OFFENSIVE_ID:
			this._dataBlockContainer.loadTab(getEnhancements(false));
			this._title = new BaseText(TownConstants.RESEARCHPURCHASE_TECHCENTER_TITLE[1], setObjectRelativeLeft(TownConstants.RESEARCHPURCHASE_TITLE_LEFT), setObjectRelativeTop(TownConstants.RESEARCHPURCHASE_TITLE_TOP), TownConstants.RESEARCHPURCHASE_TITLE_PAINT);
			break;
		}
		
		// For a tab click, all option buttons are unselected and only the clicked one is set down;
		// the back button has no match in _optionButtons, so it changes nothing here.
		if(affectedID != 0){
			for(BaseTriggerButton button : this._optionButtons){
				if(button.get_id() == affectedID){
					this.unselectButtons();
					
					button.set_isDown(true);
					break;
				}
			}
		}
		
		// Scrolling runs on every event, even a button click, but the container handles the item
		// only when no button was hit, so one tap cannot both press a button and select a block.
		this._dataBlockContainer.scroll(x,  y,  event);
		if(affectedID == 0){
			ItemEvent dataBlockEvent = this._dataBlockContainer.handleEvent(x, y, event, mediaHandler);
			
			if(dataBlockEvent != null)
				outcomeEvent = dataBlockEvent;
		}
		
		return outcomeEvent;
	}
	private ArrayList<EnhancementResearchAll> getEnhancements(boolean isDefensiveEnhancement){
		// Builds a new list with every enhancement research from the town data, in order, and the
		// container receives this list rather than the town's own.
		ArrayList<EnhancementResearchAll> enhancements = new ArrayList<EnhancementResearchAll>();
		
		for(int i = 0; i < this._thread.get_town().get_townDataHolder().get_enhancementResearches().size(); i++){
			enhancements.add(this._thread.get_town().get_townDataHolder().get_enhancementResearches().get(i));
		}
		
		return enhancements;
	}

	@Override
	protected void updateCounters() {
		int newEnhancementCounter = getNewEnhancementsAmount();
		
		// Example: with three enhancements, one maxed and one needing hero level 5 while the hero
		// is level 4, the count is 1 and the text reads "1"; a count of 0 or a building level
		// below 1 gives empty text and a hidden badge.
		this._newResearchCounters.get(0).set_text(newEnhancementCounter > 0 && this._buildingLevel >= 1 ? Integer.toString(newEnhancementCounter) : "");
		
		this._newResearchImages.get(0).set_isVisible(newEnhancementCounter > 0 && this._buildingLevel >= 1);
	}

	private int getNewEnhancementsAmount() {
		int newEnhancementCounter = 0;
		for(EnhancementResearchAll enhancement : this._thread.get_town().get_townDataHolder().get_enhancementResearches()){
			// An enhancement counts when it is not at max level and its required level is at or
			// below the hero's current level.
			if(!enhancement.get_isMaxLevelAcquired() && enhancement.get_requiredLevel() <= this._thread.get_blewSession().get_playerSettings().get_hero().get_level())
				newEnhancementCounter++;
		}
		
		return newEnhancementCounter;
	}
}
