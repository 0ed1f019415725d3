/*
 * Window for buying buildings, with three option tabs (resource, research, other), a back button
 * and a scrolling data block container that lists the chosen category. It slides vertically:
 * update eases the border image over 500 ms, and updateObjectsPosition moves every child to match,
 * while the container only gets regular updates when no slide is running. Pressing a tab reloads
 * the container and rebuilds the title; pressing back starts the slide-out, and update hides the
 * window when that slide ends. A badge and count next to each tab show how many entries
 * getNewBuildingsAmount counts for that category, and loadChanges refreshes them along with the
 * tab that is pressed.
 */
package torroZo.game.lite.BlewTD.townBusiness.screens;

import android.content.Context;

import torroZo.game.lite.BlewTD.BlewTDThread;
import torroZo.game.lite.BlewTD.OpenGLSurface;
import torroZo.game.lite.BlewTD.TownConstants;
import torroZo.game.lite.BlewTD.business.Image.Image;
import torroZo.game.lite.BlewTD.business.basicElements.BaseText;
import torroZo.game.lite.BlewTD.business.button.BaseSingleButton;
import torroZo.game.lite.BlewTD.business.button.BaseTriggerButton;
import torroZo.game.lite.BlewTD.business.media.MediaHandler;
import torroZo.game.lite.BlewTD.business.messages.MessageContentType;
import torroZo.game.lite.BlewTD.business.messages.MessageEvent;
import torroZo.game.lite.BlewTD.graphics.Textures;
import torroZo.game.lite.BlewTD.graphics.shapes.TexturedQuad;
import torroZo.game.lite.BlewTD.main.TechConstants;
import torroZo.game.lite.BlewTD.townBusiness.baseStructures.BuildingAll;
import torroZo.game.lite.BlewTD.townBusiness.baseStructures.MiscBuildingAll;
import torroZo.game.lite.BlewTD.townBusiness.baseStructures.ResearchBuildingAll;
import torroZo.game.lite.BlewTD.townBusiness.baseStructures.ResourceBuildingAll;
import torroZo.game.lite.BlewTD.townBusiness.baseStructures.StorageBuildingAll;
import torroZo.game.lite.BlewTD.townBusiness.bases.Base;
import torroZo.game.lite.BlewTD.townBusiness.screens.dataBlockContainers.BuildingPurchaseDataBlockContainer;
import torroZo.game.lite.BlewTD.townBusiness.town.ItemEvent;

import java.util.ArrayList;
import java.util.Iterator;

public class BuildingPurchaseWindow extends BaseWindow{

	/**
	 * Counter texts, indexed 0 for resource, 1 for research and 2 for other buildings, in the
	 * order setupNewBuildingCounters adds them; _newBuildingImages uses the same indices for the
	 * badges behind them.
	 */
	private ArrayList<BaseText> _newBuildingCounters = new ArrayList<BaseText>();
	private ArrayList<Image> _newBuildingImages = new ArrayList<Image>();
	
	private BuildingPurchaseDataBlockContainer _dataBlockContainer;
	
	public BuildingPurchaseWindow(OpenGLSurface openGLSurface, Context context, BlewTDThread thread) 
	{
		super(thread);
		
		// While this is true, handleEvent ignores all input.
		_isLoading = true;
		
		_backgroundImage = new TexturedQuad(TownConstants.BUILDINGPURCHASE_BACKGROUND_LAYER_LEFT, TownConstants.BUILDINGPURCHASE_BACKGROUND_LAYER_TOP, TownConstants.BUILDINGPURCHASE_BACKGROUND_LAYER_WIDTH, TownConstants.BUILDINGPURCHASE_BACKGROUND_LAYER_HEIGHT, null, TechConstants.RESOURCEHOLDER_GLOBALIMAGES, TechConstants.SELECT_MAIN_IMAGE_BACKGROUND);
		// The border is built before anything else, because every later position made with
		// setObjectRelativeLeft/Top reads its coordinates.
		_borderImage = new Image(TechConstants.RESOURCEHOLDER_GLOBALIMAGES, TechConstants.PURCHASESCREEN_MAIN_IMAGE_BORDER, TownConstants.BUILDINGPURCHASE_BACKGROUND_INITIAL_LEFT, TownConstants.BUILDINGPURCHASE_BACKGROUND_INITIAL_TOP);

		//The three option buttons on this window.
		BaseTriggerButton resourceBuildings = new BaseTriggerButton(_thread.get_town().get_resourceHolder(), TechConstants.RESOURCEHOLDER_GLOBALIMAGES, TechConstants.BUILDINGPURCHASE_MAIN_BUTTON_RESOURCES_UP, TechConstants.BUILDINGPURCHASE_MAIN_BUTTON_RESOURCES_DOWN, setObjectRelativeLeft(TownConstants.BUILDINGPURCHASE_RESOURCE_LEFT), setObjectRelativeTop(TownConstants.BUILDINGPURCHASE_RESOURCE_TOP), TownConstants.BUILDINGPURCHASE_RESOURCE_ID, 2);
		//This makes the resource button appear clicked automatically.
		resourceBuildings.set_isDown(true);
		BaseTriggerButton researchBuildings = new BaseTriggerButton(_thread.get_town().get_resourceHolder(), TechConstants.RESOURCEHOLDER_GLOBALIMAGES, TechConstants.BUILDINGPURCHASE_MAIN_BUTTON_RESEARCH_UP, TechConstants.BUILDINGPURCHASE_MAIN_BUTTON_RESEARCH_DOWN, setObjectRelativeLeft(TownConstants.BUILDINGPURCHASE_RESEARCH_LEFT), setObjectRelativeTop(TownConstants.BUILDINGPURCHASE_RESEARCH_TOP), TownConstants.BUILDINGPURCHASE_RESEARCH_ID, 2);
		BaseTriggerButton otherBuildings = new BaseTriggerButton(_thread.get_town().get_resourceHolder(), TechConstants.RESOURCEHOLDER_GLOBALIMAGES, TechConstants.BUILDINGPURCHASE_MAIN_BUTTON_MISC_UP, TechConstants.BUILDINGPURCHASE_MAIN_BUTTON_MISC_DOWN, setObjectRelativeLeft(TownConstants.BUILDINGPURCHASE_OTHER_LEFT), setObjectRelativeTop(TownConstants.BUILDINGPURCHASE_OTHER_TOP), TownConstants.BUILDINGPURCHASE_OTHER_ID, 2);
		// This order gives the fixed indices 0, 1 and 2 that updateObjectsPosition relies on.
		_optionButtons.add(resourceBuildings);
		_optionButtons.add(researchBuildings);
		_optionButtons.add(otherBuildings);

		BaseSingleButton buttonBack = new BaseSingleButton(_thread.get_town().get_resourceHolder(), TechConstants.RESOURCEHOLDER_GLOBALIMAGES, TechConstants.SELECT_MAIN_BUTTON_CANCEL_UP, TechConstants.SELECT_MAIN_BUTTON_CANCEL_DOWN, setObjectRelativeLeft(TownConstants.BUILDINGPURCHASE_BACK_LEFT), setObjectRelativeTop(TownConstants.BUILDINGPURCHASE_BACK_TOP), TownConstants.BUILDINGPURCHASE_BACK_ID, 3);
		_buttons.add(buttonBack);

		_title = new BaseText(TownConstants.BUILDINGPURCHASE_TITLE[0], setObjectRelativeLeft(TownConstants.BUILDINGPURCHASE_TITLE_LEFT), setObjectRelativeTop(TownConstants.BUILDINGPURCHASE_TITLE_TOP), TownConstants.BUILDINGPURCHASE_TITLE_PAINT);
		
		_dataBlockContainer = new BuildingPurchaseDataBlockContainer(TownConstants.BUILDINGPURCHASE_CONTAINER_LEFT, TownConstants.BUILDINGPURCHASE_CONTAINER_TOP, openGLSurface, context, this);
		
		// Matches the resource button being pressed by default, so the first tab shown is resource
		// buildings.
		_dataBlockContainer.loadTab(_thread.get_town().get_townDataHolder().get_allResourceBuildings());
		
		setupNewBuildingCounters();
		
		_isLoading = false;
	}

	public void set_dataBlockContainer(
			BuildingPurchaseDataBlockContainer _dataBlockContainer) {
		this._dataBlockContainer = _dataBlockContainer;
	}

	public BuildingPurchaseDataBlockContainer get_dataBlockContainer() {
		return _dataBlockContainer;
	}

	public ArrayList<BaseText> get_newBuildingCounters() {
		return _newBuildingCounters;
	}

	public void set_newBuildingCounters(ArrayList<BaseText> _newBuildingCounters) {
		this._newBuildingCounters = _newBuildingCounters;
	}

	public ArrayList<Image> get_newBuildingImages() {
		return _newBuildingImages;
	}

	public void set_newBuildingImages(ArrayList<Image> _newBuildingImages) {
		this._newBuildingImages = _newBuildingImages;
	}

	@Override
	public void update(long deltaTimeMs) {
		//If we're animating the window on the screen then we want to do that
		//and ignore anything else that would occur normally.
		if (_isAnimatingIn)
		{
			// The long total is widened to float for the easing, so the position follows total
			// time gone by rather than a number of frames.
			_stackedDeltaTimeMs += deltaTimeMs;
			
			_borderImage.set_y(processAnimationEaseOut(_stackedDeltaTimeMs, TownConstants.BUILDINGPURCHASE_BACKGROUND_INITIAL_TOP, TownConstants.BUILDINGPURCHASE_BACKGROUND_DESTINATION_TOP, 500));
			
			//If we're passed the snapping value then just snap the windows to the end.
			if (_stackedDeltaTimeMs >= 500)
			{
				_borderImage.set_y(TownConstants.BUILDINGPURCHASE_BACKGROUND_DESTINATION_TOP);
				updateObjectsPosition();
				_isAnimatingIn = false;
				_stackedDeltaTimeMs = 0;
			}
			else
			{
				updateObjectsPosition();
			}
		}
		else if (_isAnimatingOut)
		{
			// Slide-out reverses the start and end values and uses ease-in, so it starts slowly
			// and speeds up toward the starting position.
			_stackedDeltaTimeMs += deltaTimeMs;
			
			//Slides the window from 50 back up to -1500, off the screen.
			_borderImage.set_y(processAnimationEaseIn(_stackedDeltaTimeMs, TownConstants.BUILDINGPURCHASE_BACKGROUND_DESTINATION_TOP, TownConstants.BUILDINGPURCHASE_BACKGROUND_INITIAL_TOP, 500));
			
			//If we're passed the snapping value then just snap the windows to the end.
			if (_stackedDeltaTimeMs >= 500)
			{
				_borderImage.set_y(TownConstants.BUILDINGPURCHASE_BACKGROUND_INITIAL_TOP);
				updateObjectsPosition();
				_isAnimatingOut = false;
				_stackedDeltaTimeMs = 0;
				// Visibility is dropped only when the slide-out ends, so the window stays drawn
				// while it leaves.
				_isVisible = false;
			}
			else
			{
				updateObjectsPosition();
			}
		}
		else
		{
			// The container is updated only when the window is not sliding.
			_dataBlockContainer.update(deltaTimeMs);
		}
	}
	
	@Override
	public void loadChanges(BlewTDThread thread)
	{
		super.loadChanges(thread);
		
		// Counts are recomputed on each display so they reflect buildings gained since the window
		// was last shown.
		updateNewBuildingCounters();
		
		int selectedTab = 0;
		// If more than one tab is down, the last one wins; if none is, selectedTab stays 0 and the
		// switch leaves the current tab and title alone.
		for (int i = 0; i < get_optionButtons().size(); i++) {
			if (get_optionButtons().get(i).get_isDown()) {
				selectedTab = get_optionButtons().get(i).get_id();
			}
		}
		
		switch (selectedTab) {
		
		case TownConstants.BUILDINGPURCHASE_RESOURCE_ID:
			_dataBlockContainer.loadTab(_thread.get_town().get_townDataHolder().get_allResourceBuildings());
			// The title is rebuilt at the border's current position, so the next
			// updateObjectsPosition call moves it along with the slide.
			_title = new BaseText(TownConstants.BUILDINGPURCHASE_TITLE[0], setObjectRelativeLeft(TownConstants.BUILDINGPURCHASE_TITLE_LEFT), setObjectRelativeTop(TownConstants.BUILDINGPURCHASE_TITLE_TOP), TownConstants.BUILDINGPURCHASE_TITLE_PAINT);
			break;
		case TownConstants.BUILDINGPURCHASE_RESEARCH_ID:
			_dataBlockContainer.loadTab(_thread.get_town().get_townDataHolder().get_allResearchBuildings());
			_title = new BaseText(TownConstants.BUILDINGPURCHASE_TITLE[1], setObjectRelativeLeft(TownConstants.BUILDINGPURCHASE_TITLE_LEFT), setObjectRelativeTop(TownConstants.BUILDINGPURCHASE_TITLE_TOP), TownConstants.BUILDINGPURCHASE_TITLE_PAINT);
			break;
		case TownConstants.BUILDINGPURCHASE_OTHER_ID:
			_dataBlockContainer.loadTab(_thread.get_town().get_townDataHolder().get_allMiscBuildings());
			_title = new BaseText(TownConstants.BUILDINGPURCHASE_TITLE[2], setObjectRelativeLeft(TownConstants.BUILDINGPURCHASE_TITLE_LEFT), setObjectRelativeTop(TownConstants.BUILDINGPURCHASE_TITLE_TOP), TownConstants.BUILDINGPURCHASE_TITLE_PAINT);
			break;
		default:
			break;
		}
	}
	
	/**
	 * Only y is updated because the slide is vertical. The fixed indices assume the three option
	 * buttons, the back button and the three counter pairs all exist.
	 */
	private void updateObjectsPosition()
	{
		_buttons.get(0).set_y(setObjectRelativeTop(TownConstants.BUILDINGPURCHASE_BACK_TOP));

		_optionButtons.get(0).set_y(setObjectRelativeTop(TownConstants.BUILDINGPURCHASE_RESOURCE_TOP));
		_optionButtons.get(1).set_y(setObjectRelativeTop(TownConstants.BUILDINGPURCHASE_RESEARCH_TOP));
		_optionButtons.get(2).set_y(setObjectRelativeTop(TownConstants.BUILDINGPURCHASE_OTHER_TOP));
		
		_title.set_y(setObjectRelativeTop(TownConstants.BUILDINGPURCHASE_TITLE_TOP));
		
		_newBuildingCounters.get(0).set_y(setObjectRelativeTop(TownConstants.BUILDINGPURCHASE_AVAILABLERESOURCEBUILDINGS_TOP));
		_newBuildingCounters.get(1).set_y(setObjectRelativeTop(TownConstants.BUILDINGPURCHASE_AVAILABLERESEARCHBUILDINGS_TOP));
		_newBuildingCounters.get(2).set_y(setObjectRelativeTop(TownConstants.BUILDINGPURCHASE_AVAILABLEOTHERBUILDINGS_TOP));
		
		_newBuildingImages.get(0).set_y(setObjectRelativeTop(TownConstants.BUILDINGPURCHASE_AVAILABLERESOURCEBUILDINGS_IMAGE_TOP));
		_newBuildingImages.get(1).set_y(setObjectRelativeTop(TownConstants.BUILDINGPURCHASE_AVAILABLERESEARCHBUILDINGS_IMAGE_TOP));
		_newBuildingImages.get(2).set_y(setObjectRelativeTop(TownConstants.BUILDINGPURCHASE_AVAILABLEOTHERBUILDINGS_IMAGE_TOP));
		
		_dataBlockContainer.updateLocationForAnimation();
	}

	@Override
	public ItemEvent handleMessage(MessageEvent event, MessageContentType eventType) {
		
		return _dataBlockContainer.handleMessage(event, eventType);
	}
	
	@Override
	public ItemEvent handleEvent(float x, float y, int event,
			MediaHandler mediaHandler) {
		if (_isLoading)
		{
			return null;
		}
		
		// 0 means nothing was hit, so the ids in TownConstants must be non-zero. Option buttons
		// are checked after the plain buttons, so an option hit overrides the back id.
		int selectedId = 0;
		ItemEvent anchorEvent = null;
		
		for (BaseSingleButton eachButton : _buttons)
		{
			if (eachButton.isClicked(x, y, event, mediaHandler))
			{
				selectedId = eachButton.get_id();
			}
		}
		
		for (int i = 0; i < _optionButtons.size(); i++)
		{
			if (_optionButtons.get(i).isClicked(x, y, event, mediaHandler))
			{
				selectedId = _optionButtons.get(i).get_id();
			}
		}
		
		switch (selectedId) {
		case TownConstants.BUILDINGPURCHASE_RESOURCE_ID:
			_dataBlockContainer.loadTab(_thread.get_town().get_townDataHolder().get_allResourceBuildings());
			_title = new BaseText(TownConstants.BUILDINGPURCHASE_TITLE[0], setObjectRelativeLeft(TownConstants.BUILDINGPURCHASE_TITLE_LEFT), setObjectRelativeTop(TownConstants.BUILDINGPURCHASE_TITLE_TOP), TownConstants.BUILDINGPURCHASE_TITLE_PAINT);
			break;
		case TownConstants.BUILDINGPURCHASE_RESEARCH_ID:
			_dataBlockContainer.loadTab(_thread.get_town().get_townDataHolder().get_allResearchBuildings());
			_title = new BaseText(TownConstants.BUILDINGPURCHASE_TITLE[1], setObjectRelativeLeft(TownConstants.BUILDINGPURCHASE_TITLE_LEFT), setObjectRelativeTop(TownConstants.BUILDINGPURCHASE_TITLE_TOP), TownConstants.BUILDINGPURCHASE_TITLE_PAINT);
			break;
		case TownConstants.BUILDINGPURCHASE_OTHER_ID:
			_dataBlockContainer.loadTab(_thread.get_town().get_townDataHolder().get_allMiscBuildings());
			_title = new BaseText(TownConstants.BUILDINGPURCHASE_TITLE[2], setObjectRelativeLeft(TownConstants.BUILDINGPURCHASE_TITLE_LEFT), setObjectRelativeTop(TownConstants.BUILDINGPURCHASE_TITLE_TOP), TownConstants.BUILDINGPURCHASE_TITLE_PAINT);
			break;
		case TownConstants.BUILDINGPURCHASE_BACK_ID:
			// Back only starts the slide-out; update hides the window when it finishes.
			_isAnimatingOut = true;
			break;
		default:
			break;
		}
		
		// When the hit id belongs to an option button, all tabs are released and only that one is
		// pressed; back matches no option button, so the pressed tab does not change.
		if (selectedId != 0)
		{
			for (BaseTriggerButton eachButton : _optionButtons)
			{
				if (eachButton.get_id() == selectedId)
				{
					unselectButtons();
					eachButton.set_isDown(true);
					break;
				}
			}
		}
		
		// Scrolling gets every event, but the container only handles the event as an item press
		// when no window button was hit. Otherwise the method returns null.
		_dataBlockContainer.scroll(x, y, event);
		
		if (selectedId == 0)
		{
			anchorEvent = _dataBlockContainer.handleEvent(x, y, event, mediaHandler);
		}
		
		return anchorEvent;
	}

	@Override
	public void unload(Textures textures) {
		// Each part gives back its textures and then its reference is set to null. The first
		// exception skips the rest of the steps and is only printed.
		try
		{
			if (_borderImage != null) {
				_borderImage.unload(textures);
				_borderImage = null;
			}

			if (_backgroundImage != null) {
				_backgroundImage.unload(textures);
				_backgroundImage = null;
			}

			if (_buttons != null) {
				for (int i = 0; i < _buttons.size(); i++) {
					_buttons.get(i).unload(textures);
					_buttons.set(i, null);
				}
				_buttons = null;
			}

			if (_optionButtons != null) {
				for (int i = 0; i < _optionButtons.size(); i++) {
					_optionButtons.get(i).unload(textures);
					_optionButtons.set(i, null);
				}
				_buttons = null;
			}
			
			if (_dataBlockContainer != null) {
				_dataBlockContainer.unload(textures);
				_dataBlockContainer = null;
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		
	}
	
	private void setupNewBuildingCounters() {
		
		// Counter texts use an absolute left but a top relative to the border; badge images are
		// built at their raw constants and only get relative tops in updateObjectsPosition.
		_newBuildingCounters.add(new BaseText("", TownConstants.BUILDINGPURCHASE_AVAILABLERESOURCEBUILDINGS_LEFT, setObjectRelativeTop(TownConstants.BUILDINGPURCHASE_AVAILABLERESOURCEBUILDINGS_TOP), TownConstants.BUILDINGPURCHASE_AVAILABLERESOURCEBUILDINGS_PAINT));
		_newBuildingImages.add(new Image(TechConstants.RESOURCEHOLDER_GLOBALIMAGES, TechConstants.VALUE_COUNTER_DISPLAY, TownConstants.BUILDINGPURCHASE_AVAILABLERESOURCEBUILDINGS_IMAGE_LEFT, TownConstants.BUILDINGPURCHASE_AVAILABLERESOURCEBUILDINGS_IMAGE_TOP));
		_newBuildingCounters.add(new BaseText("", TownConstants.BUILDINGPURCHASE_AVAILABLERESEARCHBUILDINGS_LEFT, setObjectRelativeTop(TownConstants.BUILDINGPURCHASE_AVAILABLERESEARCHBUILDINGS_TOP), TownConstants.BUILDINGPURCHASE_AVAILABLERESEARCHBUILDINGS_PAINT));
		_newBuildingImages.add(new Image(TechConstants.RESOURCEHOLDER_GLOBALIMAGES, TechConstants.VALUE_COUNTER_DISPLAY, TownConstants.BUILDINGPURCHASE_AVAILABLERESEARCHBUILDINGS_IMAGE_LEFT, TownConstants.BUILDINGPURCHASE_AVAILABLERESEARCHBUILDINGS_IMAGE_TOP));
		_newBuildingCounters.add(new BaseText("", TownConstants.BUILDINGPURCHASE_AVAILABLEOTHERBUILDINGS_LEFT, setObjectRelativeTop(TownConstants.BUILDINGPURCHASE_AVAILABLEOTHERBUILDINGS_TOP), TownConstants.BUILDINGPURCHASE_AVAILABLEOTHERBUILDINGS_PAINT));
		_newBuildingImages.add(new Image(TechConstants.RESOURCEHOLDER_GLOBALIMAGES, TechConstants.VALUE_COUNTER_DISPLAY, TownConstants.BUILDINGPURCHASE_AVAILABLEOTHERBUILDINGS_IMAGE_LEFT, TownConstants.BUILDINGPURCHASE_AVAILABLEOTHERBUILDINGS_IMAGE_TOP));
		
		// Called right away, so the texts and badge visibility reflect the base before the first
		// display.
		updateNewBuildingCounters();
	}
	
	private void updateNewBuildingCounters()
	{
		int newResourceBuildingsAmount = getNewBuildingsAmount(_thread.get_town().get_base(),
				_thread.get_town().get_townDataHolder().get_allResourceBuildings());
		int newResearchBuildingsAmount = getNewBuildingsAmount(_thread.get_town().get_base(),
				_thread.get_town().get_townDataHolder().get_allResearchBuildings());
		int newMiscBuildingsAmount = getNewBuildingsAmount(_thread.get_town().get_base(),
				_thread.get_town().get_townDataHolder().get_allMiscBuildings());
		
		//Getting rid of the amount if that count is 0.
		_newBuildingCounters.get(0).set_text(newResourceBuildingsAmount > 0 ? Integer.toString(newResourceBuildingsAmount) : "");
		_newBuildingImages.get(0).set_isVisible(newResourceBuildingsAmount > 0);
		
		_newBuildingCounters.get(1).set_text(newResearchBuildingsAmount > 0 ? Integer.toString(newResearchBuildingsAmount) : "");
		_newBuildingImages.get(1).set_isVisible(newResearchBuildingsAmount > 0);
		
		_newBuildingCounters.get(2).set_text(newMiscBuildingsAmount > 0 ? Integer.toString(newMiscBuildingsAmount) : "");
		_newBuildingImages.get(2).set_isVisible(newMiscBuildingsAmount > 0);
	}
	
	private int getNewBuildingsAmount(Base base, ArrayList<BuildingAll> allBuildings)
	{
		int newBuildingCounter = 0;
		
		//This array is filled with the type ID as the array element number and the value
		// is the amount of buildings of that type.
		int[] buildingCounter = new int[25];
		
		// The first catalogue entry's type id picks which of the base's lists to count: below 10
		// counts resource and storage buildings, 11 to 19 counts research buildings, and anything
		// else counts misc buildings. The list must not be empty, and type ids must be below 25 to
		// fit buildingCounter.
		if (allBuildings.get(0).get_typeId() < 10) {
			for (ResourceBuildingAll eachBuilding : base.get_resourceBuildings()) {
				buildingCounter[eachBuilding.get_typeId()]++;
			}
			
			for (StorageBuildingAll eachBuilding : base.get_storageBuildings()) {
				buildingCounter[eachBuilding.get_typeId()]++;
			}
		} else if (allBuildings.get(0).get_typeId() > 10
				&& allBuildings.get(0).get_typeId() < 20) {
			for (ResearchBuildingAll eachBuilding : base.get_researchBuildings()) {
				buildingCounter[eachBuilding.get_typeId()]++;
			}
		} else {
			for (MiscBuildingAll eachBuilding : base.get_miscBuildings()) {
				buildingCounter[eachBuilding.get_typeId()]++;
			}
		}
		
		// An entry counts when its required level is 0 and its required-level-for-amount map has a
		// key for one more than the number already owned. Example: owning 2 of type 3 counts the
		// type-3 entry only if its map has key 3.
		for (int i = 0; i < allBuildings.size(); i++) {
			if (allBuildings.get(i).get_requiredLevel() == 0
					&& allBuildings.get(i).get_requiredLevelForAmount().containsKey((buildingCounter[allBuildings.get(i).get_typeId()] + 1))) {
				newBuildingCounter++;
			}
		}
		
		return newBuildingCounter;
	}
}
