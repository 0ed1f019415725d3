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
import torroZo.game.lite.BlewTD.townBusiness.screens.dataBlockContainers.ResearchPurchaseDataBlockContainer;
import torroZo.game.lite.BlewTD.townBusiness.town.ItemEvent;

import java.util.ArrayList;

public class TechCenterPurchaseWindow extends ResearchPurchaseWindow{

	public TechCenterPurchaseWindow(OpenGLSurface panel, Context context, int buildingLevel, BlewTDThread thread) {
		super(panel, context, buildingLevel, thread);
	}
	
	/**
	 * Reloading changes always switches the container back to the first enhancement tab.
	 */
	public void loadChanges(BlewTDThread thread){
		super.loadChanges(thread);
		this._dataBlockContainer.loadTab(getEnhancements(true));
	}

	@Override
	protected void prepareButtons() {
		BaseTriggerButton buttonDefensiveEnhancementsOption = new BaseTriggerButton(this._thread.get_town().get_resourceHolder(),
				1, 431, 432, setObjectRelativeLeft(129), setObjectRelativeTop(88), 46, 2);
		buttonDefensiveEnhancementsOption.set_isDown(true);
		BaseTriggerButton buttonOffensiveCoreEnhancementsOption = new BaseTriggerButton(this._thread.get_town().get_resourceHolder(),
				1, this._buildingLevel < 2 ? 434 : 433, 435, setObjectRelativeLeft(436), setObjectRelativeTop(88), 47, 2);
		buttonOffensiveCoreEnhancementsOption.set_isDisabled(this._buildingLevel < 2);
		
		// Order fixes the indexes: updateObjectsPosition uses index 0 and 1 for these two buttons.
		this._optionButtons.add(buttonDefensiveEnhancementsOption);
		this._optionButtons.add(buttonOffensiveCoreEnhancementsOption);
		
		BaseSingleButton buttonBack = new BaseSingleButton(this._thread.get_town().get_resourceHolder(),
				1, 11, 12, setObjectRelativeLeft(670), setObjectRelativeTop(1173), 40, 3);
		this._buttons.add(buttonBack);
	}

	protected void prepareTitle() {
		this._title = new BaseText(TownConstants.RESEARCHPURCHASE_TECHCENTER_TITLE[0], setObjectRelativeLeft(98), setObjectRelativeTop(1190), TownConstants.RESEARCHPURCHASE_TITLE_PAINT);
	}

	protected void prepareDataBlockContainer() {
		this._dataBlockContainer = new ResearchPurchaseDataBlockContainer(77, 309, this._panel, this._context, this);
		this._dataBlockContainer.loadTab(getEnhancements(true));
	}

	@Override
	protected void setupCounters() {
		// Only one counter and one image are added here, so the index 1 branches in
		// updateObjectsPosition apply only when a second entry exists.
		this._newResearchCounters.add(
				new BaseText("", 425, setObjectRelativeTop(237), TownConstants.RESEARCHPURCHASE_AVAILABLERESEARCHES_TWOTABS_FIRST_PAINT)
				);
		this._newResearchImages.add(new Image(1, 19, 416, 210));
		
		updateCounters();
	}
	

	@Override
	protected void updateObjectsPosition() {
		// Reapplied every animation frame, because the positions are relative to the border, which
		// is moving.
		this._buttons.get(0).set_y(this.setObjectRelativeTop(1173));
		
		this._optionButtons.get(0).set_y(this.setObjectRelativeTop(88));
		this._optionButtons.get(1).set_y(this.setObjectRelativeTop(88));
		
		this._title.set_y(setObjectRelativeTop(1190));
		this._newResearchCounters.get(0).set_y(setObjectRelativeTop(237));
		if(this._buildingLevel >= 2 && this._newResearchCounters.size() > 1){
			this._newResearchCounters.get(1).set_y(setObjectRelativeTop(237));
		}
		
		this._newResearchImages.get(0).set_y(setObjectRelativeTop(210));
		if(this._buildingLevel >= 2 && this._newResearchImages.size() > 1){
			this._newResearchImages.get(1).set_y(setObjectRelativeTop(210));
		}
		
		this._dataBlockContainer.updateLocationForAnimation();
	}
	

	public ItemEvent handleEvent(float x, float y, int event, MediaHandler mediaHandler){
		if(this._isLoading)
			return null;
		
		// 0 means no button was hit; if several buttons report a click, the last one checked wins.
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
		// Back button: starts the slide out; the window is unloaded when the slide out finishes.
		case 40:
			this._isAnimatingOut = true;
			break;
		case 46:
			this._dataBlockContainer.loadTab(getEnhancements(true));
			this._title = new BaseText(TownConstants.RESEARCHPURCHASE_TECHCENTER_TITLE[0], setObjectRelativeLeft(98), setObjectRelativeTop(1190), TownConstants.RESEARCHPURCHASE_TITLE_PAINT);
			break;
		case 47:
			this._dataBlockContainer.loadTab(getEnhancements(false));
			this._title = new BaseText(TownConstants.RESEARCHPURCHASE_TECHCENTER_TITLE[1], setObjectRelativeLeft(98), setObjectRelativeTop(1190), TownConstants.RESEARCHPURCHASE_TITLE_PAINT);
			break;
		}
		
		// Only option buttons are tab toggles; the matching one becomes the only pressed button.
		if(affectedID != 0){
			for(BaseTriggerButton button : this._optionButtons){
				if(button.get_id() == affectedID){
					this.unselectButtons();
					
					button.set_isDown(true);
					break;
				}
			}
		}
		
		// Scrolling runs for every event, but item events go to the container only when no button
		// was hit.
		this._dataBlockContainer.scroll(x,  y,  event);
		if(affectedID == 0){
			ItemEvent dataBlockEvent = this._dataBlockContainer.handleEvent(x, y, event, mediaHandler);
			
			if(dataBlockEvent != null)
				outcomeEvent = dataBlockEvent;
		}
		
		return outcomeEvent;
	}
	/**
	 * The flag is not used, so both tabs receive every enhancement research, copied into a new
	 * list.
	 */
	private ArrayList<EnhancementResearchAll> getEnhancements(boolean isDefensiveEnhancement){
		ArrayList<EnhancementResearchAll> enhancements = new ArrayList<EnhancementResearchAll>();
		
		for(int i = 0; i < this._thread.get_town().get_townDataHolder().get_enhancementResearches().size(); i++){
			enhancements.add(this._thread.get_town().get_townDataHolder().get_enhancementResearches().get(i));
		}
		
		return enhancements;
	}

	@Override
	protected void updateCounters() {
		int newEnhancementCounter = getNewEnhancementsAmount();
		
		// The counter shows the number of new enhancements only when there is at least one and the
		// building level is at least 1; otherwise it shows empty text.
		this._newResearchCounters.get(0).set_text(newEnhancementCounter > 0 && this._buildingLevel >= 1 ? Integer.toString(newEnhancementCounter) : "");
		
		this._newResearchImages.get(0).set_isVisible(newEnhancementCounter > 0 && this._buildingLevel >= 1);
	}

	/**
	 * An enhancement counts as new when it is below max level and its required level is no higher
	 * than the hero's level.
	 */
	private int getNewEnhancementsAmount() {
		int newEnhancementCounter = 0;
		for(EnhancementResearchAll enhancement : this._thread.get_town().get_townDataHolder().get_enhancementResearches()){
			if(!enhancement.get_isMaxLevelAcquired() && enhancement.get_requiredLevel() <= this._thread.get_blewSession().get_playerSettings().get_hero().get_level())
				newEnhancementCounter++;
		}
		
		return newEnhancementCounter;
	}
}
