/*
 * Shows the armory's research shop as three tabs (towers, creatures, generators) above one
 * scrolling list of research blocks, with a back button and a count per tab of researches the hero
 * can still buy. The pressed tab decides which of the town's three research lists
 * getArmoryResearch copies into the shared container, and which title entry is shown.
 * prepareButtons, prepareTitle and prepareDataBlockContainer all start on the towers tab so the
 * three agree. The building level unlocks tabs: creatures from level 2 and generators from level
 * 3. Index i of _optionButtons, _newResearchCounters and _newResearchImages refers to the same
 * tab, and the positioning and counter code rely on that order.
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
import torroZo.game.lite.BlewTD.business.researches.CreatureResearchAll;
import torroZo.game.lite.BlewTD.business.researches.GeneratorResearchAll;
import torroZo.game.lite.BlewTD.business.researches.ResearchAll;
import torroZo.game.lite.BlewTD.business.researches.TowerResearchAll;
import torroZo.game.lite.BlewTD.main.TechConstants;
import torroZo.game.lite.BlewTD.townBusiness.screens.dataBlockContainers.ResearchPurchaseDataBlockContainer;
import torroZo.game.lite.BlewTD.townBusiness.town.ItemEvent;

import java.util.ArrayList;

public class ArmoryPurchaseWindow extends ResearchPurchaseWindow
{
	public ArmoryPurchaseWindow(OpenGLSurface panel, Context context, int buildingLevel, BlewTDThread thread)
	{
		super(panel, context, buildingLevel, thread);
	}

	@Override
	public void loadChanges(BlewTDThread thread)
	{
		// super.loadChanges runs before the tab state is read; the rest rebuilds the title and
		// list from whichever tab is pressed, so a reload keeps the player on the tab they had
		// open.
		super.loadChanges(thread);
		
		//--Refresh data
		int selectedTab = 0;
		// If several tabs report down, the last one in list order wins. If none does, selectedTab
		// stays 0: no title case matches, so the old title remains, and getArmoryResearch(0) hands
		// the container an empty list.
		for (int i = 0; i < _optionButtons.size(); i++)
		{
			if (_optionButtons.get(i).get_isDown())
			{
				selectedTab = _optionButtons.get(i).get_id();
			}
		}
		
		//--Prepare tab-dependent header
		switch (selectedTab)
		{
			// Each case rebuilds the title at its relative position; title entries 0, 1 and 2
			// follow the towers, creatures, generators order.
			case TownConstants.RESEARCHPURCHASE_ARMORY_TOWERS_ID:
				_title = new BaseText(TownConstants.RESEARCHPURCHASE_ARMORY_TITLE[0], setObjectRelativeLeft(TownConstants.RESEARCHPURCHASE_TITLE_LEFT), setObjectRelativeTop(TownConstants.RESEARCHPURCHASE_TITLE_TOP), TownConstants.RESEARCHPURCHASE_TITLE_PAINT);
				break;
				
			case TownConstants.RESEARCHPURCHASE_ARMORY_CREATURES_ID:
				_title = new BaseText(TownConstants.RESEARCHPURCHASE_ARMORY_TITLE[1], setObjectRelativeLeft(TownConstants.RESEARCHPURCHASE_TITLE_LEFT), setObjectRelativeTop(TownConstants.RESEARCHPURCHASE_TITLE_TOP), TownConstants.RESEARCHPURCHASE_TITLE_PAINT);
				break;
			
			case TownConstants.RESEARCHPURCHASE_ARMORY_GENERATORS_ID:
				_title = new BaseText(TownConstants.RESEARCHPURCHASE_ARMORY_TITLE[2], setObjectRelativeLeft(TownConstants.RESEARCHPURCHASE_TITLE_LEFT), setObjectRelativeTop(TownConstants.RESEARCHPURCHASE_TITLE_TOP), TownConstants.RESEARCHPURCHASE_TITLE_PAINT);
				break;
		}
		
		
		_dataBlockContainer.loadTab(getArmoryResearch(selectedTab));

	}

	@Override
	protected void prepareButtons()
	{		
		//--Upper tab options
		BaseTriggerButton towersButton = new BaseTriggerButton(_thread.get_town().get_resourceHolder(), TechConstants.RESOURCEHOLDER_GLOBALIMAGES, TechConstants.RESEARCHPURCHASE_ARMORY_MAIN_BUTTON_TOWERS_UP, TechConstants.RESEARCHPURCHASE_ARMORY_MAIN_BUTTON_TOWERS_DOWN, setObjectRelativeLeft(TownConstants.RESEARCHPURCHASE_ARMORY_TOWERS_LEFT), setObjectRelativeTop(TownConstants.RESEARCHPURCHASE_ARMORY_TOWERS_TOP), TownConstants.RESEARCHPURCHASE_ARMORY_TOWERS_ID, 2);
		// Towers starts pressed, matching the towers title and list loaded by prepareTitle and
		// prepareDataBlockContainer.
		towersButton.set_isDown(true);
		
		// Below building level 2 the creatures tab uses its disabled up image and is marked
		// disabled; from level 2 it shows the normal up image.
		BaseTriggerButton creaturesButton = new BaseTriggerButton(_thread.get_town().get_resourceHolder(), TechConstants.RESOURCEHOLDER_GLOBALIMAGES, _buildingLevel < 2 ? TechConstants.RESEARCHPURCHASE_ARMORY_MAIN_BUTTON_CREATURES_DISABLED_UP : TechConstants.RESEARCHPURCHASE_ARMORY_MAIN_BUTTON_CREATURES_UP, TechConstants.RESEARCHPURCHASE_ARMORY_MAIN_BUTTON_CREATURES_DOWN, setObjectRelativeLeft(TownConstants.RESEARCHPURCHASE_ARMORY_CREATURES_LEFT), setObjectRelativeTop(TownConstants.RESEARCHPURCHASE_ARMORY_CREATURES_TOP), TownConstants.RESEARCHPURCHASE_ARMORY_CREATURES_ID, 2);
		creaturesButton.set_isDisabled(_buildingLevel < 2);
		
		// Generators unlock one level later, at building level 3, so at level 2 this tab is still
		// disabled while creatures is open.
		BaseTriggerButton generatorsButton = new BaseTriggerButton(_thread.get_town().get_resourceHolder(), TechConstants.RESOURCEHOLDER_GLOBALIMAGES, _buildingLevel < 3 ? TechConstants.RESEARCHPURCHASE_ARMORY_MAIN_BUTTON_GENERATORS_DISABLED_UP : TechConstants.RESEARCHPURCHASE_ARMORY_MAIN_BUTTON_GENERATORS_UP, TechConstants.RESEARCHPURCHASE_ARMORY_MAIN_BUTTON_GENERATORS_DOWN, setObjectRelativeLeft(TownConstants.RESEARCHPURCHASE_ARMORY_GENERATORS_LEFT), setObjectRelativeTop(TownConstants.RESEARCHPURCHASE_ARMORY_GENERATORS_TOP), TownConstants.RESEARCHPURCHASE_ARMORY_GENERATORS_ID, 2);
		generatorsButton.set_isDisabled(_buildingLevel < 3);
		
		// Insertion order fixes indices 0, 1 and 2 as towers, creatures and generators, which
		// updateObjectsPosition and the counter lists depend on.
		_optionButtons.add(towersButton);
		_optionButtons.add(creaturesButton);
		_optionButtons.add(generatorsButton);
		
		//--Back button
		BaseSingleButton buttonBack = new BaseSingleButton(_thread.get_town().get_resourceHolder(), TechConstants.RESOURCEHOLDER_GLOBALIMAGES, TechConstants.SELECT_MAIN_BUTTON_CANCEL_UP, TechConstants.SELECT_MAIN_BUTTON_CANCEL_DOWN, setObjectRelativeLeft(TownConstants.RESEARCHPURCHASE_BACK_LEFT), setObjectRelativeTop(TownConstants.RESEARCHPURCHASE_BACK_TOP), TownConstants.RESEARCHPURCHASE_BACK_ID, 3);
		// The back button is the only entry in _buttons, so updateObjectsPosition reaches it as
		// index 0.
		_buttons.add(buttonBack);
	}
	
	@Override
	protected void prepareTitle()
	{
		// Starts on title entry 0, the towers heading, because the towers tab begins pressed.
		_title = new BaseText(TownConstants.RESEARCHPURCHASE_ARMORY_TITLE[0], setObjectRelativeLeft(TownConstants.RESEARCHPURCHASE_TITLE_LEFT), setObjectRelativeTop(TownConstants.RESEARCHPURCHASE_TITLE_TOP), TownConstants.RESEARCHPURCHASE_TITLE_PAINT);
	}
	
	@Override
	protected void prepareDataBlockContainer()
	{
		_dataBlockContainer = new ResearchPurchaseDataBlockContainer(TownConstants.RESEARCHPURCHASE_CONTAINER_LEFT, TownConstants.RESEARCHPURCHASE_CONTAINER_TOP, _panel, _context, this); 
		// Loads the towers list at once so the container is filled before any tab is clicked.
		_dataBlockContainer.loadTab(getArmoryResearch(TownConstants.RESEARCHPURCHASE_ARMORY_TOWERS_ID));
	}
	
	@Override
	protected void setupCounters()
	{
		// Each counter starts with empty text until updateCounters fills it. Its left is passed as
		// given while its top goes through setObjectRelativeTop, and the badge image beside it
		// takes both coordinates as given.
		_newResearchCounters.add(new BaseText("", TownConstants.RESEARCHPURCHASE_AVAILABLERESEARCHES_THREETABS_FIRST_LEFT, setObjectRelativeTop(TownConstants.RESEARCHPURCHASE_AVAILABLERESEARCHES_THREETABS_FIRST_TOP), TownConstants.RESEARCHPURCHASE_AVAILABLERESEARCHES_THREETABS_FIRST_PAINT));
		_newResearchImages.add(new Image(TechConstants.RESOURCEHOLDER_GLOBALIMAGES, TechConstants.VALUE_COUNTER_DISPLAY, TownConstants.RESEARCHPURCHASE_AVAILABLERESEARCHES_THREETABS_FIRST_IMAGE_LEFT, TownConstants.RESEARCHPURCHASE_AVAILABLERESEARCHES_THREETABS_FIRST_IMAGE_TOP));
		
		_newResearchCounters.add(new BaseText("", TownConstants.RESEARCHPURCHASE_AVAILABLERESEARCHES_THREETABS_SECOND_LEFT, setObjectRelativeTop(TownConstants.RESEARCHPURCHASE_AVAILABLERESEARCHES_THREETABS_SECOND_TOP), TownConstants.RESEARCHPURCHASE_AVAILABLERESEARCHES_THREETABS_SECOND_PAINT));
		_newResearchImages.add(new Image(TechConstants.RESOURCEHOLDER_GLOBALIMAGES, TechConstants.VALUE_COUNTER_DISPLAY, TownConstants.RESEARCHPURCHASE_AVAILABLERESEARCHES_THREETABS_SECOND_IMAGE_LEFT, TownConstants.RESEARCHPURCHASE_AVAILABLERESEARCHES_THREETABS_SECOND_IMAGE_TOP));
		
		_newResearchCounters.add(new BaseText("", TownConstants.RESEARCHPURCHASE_AVAILABLERESEARCHES_THREETABS_THIRD_LEFT, setObjectRelativeTop(TownConstants.RESEARCHPURCHASE_AVAILABLERESEARCHES_THREETABS_THIRD_TOP), TownConstants.RESEARCHPURCHASE_AVAILABLERESEARCHES_THREETABS_THIRD_PAINT));
		_newResearchImages.add(new Image(TechConstants.RESOURCEHOLDER_GLOBALIMAGES, TechConstants.VALUE_COUNTER_DISPLAY, TownConstants.RESEARCHPURCHASE_AVAILABLERESEARCHES_THREETABS_THIRD_IMAGE_LEFT, TownConstants.RESEARCHPURCHASE_AVAILABLERESEARCHES_THREETABS_THIRD_IMAGE_TOP));
		
		//--Update counters
		updateCounters();
	}	
	
	@Override
	protected void updateObjectsPosition()
	{
		//--Update buttons
		_buttons.get(0).set_y(setObjectRelativeTop(TownConstants.RESEARCHPURCHASE_BACK_TOP));
		
		//--Update option buttons
		_optionButtons.get(0).set_y(setObjectRelativeTop(TownConstants.RESEARCHPURCHASE_ARMORY_TOWERS_TOP));
		_optionButtons.get(1).set_y(setObjectRelativeTop(TownConstants.RESEARCHPURCHASE_ARMORY_CREATURES_TOP));
		_optionButtons.get(2).set_y(setObjectRelativeTop(TownConstants.RESEARCHPURCHASE_ARMORY_GENERATORS_TOP));
		
		//--Title
		_title.set_y(setObjectRelativeTop(TownConstants.RESEARCHPURCHASE_TITLE_TOP));
		
		//--New researches counters
		_newResearchCounters.get(0).set_y(setObjectRelativeTop(TownConstants.RESEARCHPURCHASE_AVAILABLERESEARCHES_THREETABS_FIRST_TOP));
		// Counters and badges for tabs the building level has not unlocked are not moved;
		// updateCounters keeps their text empty and their image hidden at those levels.
		if (_buildingLevel >= 2)
			_newResearchCounters.get(1).set_y(setObjectRelativeTop(TownConstants.RESEARCHPURCHASE_AVAILABLERESEARCHES_THREETABS_SECOND_TOP));
		if (_buildingLevel >= 3)
			_newResearchCounters.get(2).set_y(setObjectRelativeTop(TownConstants.RESEARCHPURCHASE_AVAILABLERESEARCHES_THREETABS_THIRD_TOP));
		
		_newResearchImages.get(0).set_y(setObjectRelativeTop(TownConstants.RESEARCHPURCHASE_AVAILABLERESEARCHES_THREETABS_FIRST_IMAGE_TOP));
		if (_buildingLevel >= 2)
			_newResearchImages.get(1).set_y(setObjectRelativeTop(TownConstants.RESEARCHPURCHASE_AVAILABLERESEARCHES_THREETABS_SECOND_IMAGE_TOP));
		if (_buildingLevel >= 3)
			_newResearchImages.get(2).set_y(setObjectRelativeTop(TownConstants.RESEARCHPURCHASE_AVAILABLERESEARCHES_THREETABS_THIRD_IMAGE_TOP));
		
		// Lets the container update its own blocks for the window's animated position after the
		// window's elements have been placed.
		_dataBlockContainer.updateLocationForAnimation();
	}

	@Override
	public ItemEvent handleEvent(float x, float y, int event, MediaHandler mediaHandler)
	{
		ItemEvent returnedEvent = null;
		int clickedItem = 0;
		
		// While the window is loading, input is ignored and null is returned.
		if (!_isLoading)
		{
			//--Handle buttons
			for (BaseSingleButton button: _buttons)
			{
				// Every button is tested rather than stopping at the first hit, so if two report a
				// click the later id is kept. A value of 0 stands for no click, which relies on no
				// button using id 0.
				if (button.isClicked(x, y, event, mediaHandler))
				{
					clickedItem = button.get_id();
				}
			}

			//--Handle option buttons
			for (int i = 0; i < _optionButtons.size(); i++)
			{
				if (_optionButtons.get(i).isClicked(x, y, event, mediaHandler))
					clickedItem = _optionButtons.get(i).get_id();
			}
			
			switch (clickedItem)
			{				
				case TownConstants.RESEARCHPURCHASE_BACK_ID:
					// Back only starts the exit animation; nothing else is torn down here.
					_isAnimatingOut = true;
					break;
					
				case TownConstants.RESEARCHPURCHASE_ARMORY_TOWERS_ID:
					// A tab click swaps both the list and the title; the pressed state is moved in
					// the loop below.
					_dataBlockContainer.loadTab(getArmoryResearch(TownConstants.RESEARCHPURCHASE_ARMORY_TOWERS_ID));
					_title = new BaseText(TownConstants.RESEARCHPURCHASE_ARMORY_TITLE[0], setObjectRelativeLeft(TownConstants.RESEARCHPURCHASE_TITLE_LEFT), setObjectRelativeTop(TownConstants.RESEARCHPURCHASE_TITLE_TOP), TownConstants.RESEARCHPURCHASE_TITLE_PAINT);
					break;
					
				case TownConstants.RESEARCHPURCHASE_ARMORY_CREATURES_ID:
					_dataBlockContainer.loadTab(getArmoryResearch(TownConstants.RESEARCHPURCHASE_ARMORY_CREATURES_ID));
					_title = new BaseText(TownConstants.RESEARCHPURCHASE_ARMORY_TITLE[1], setObjectRelativeLeft(TownConstants.RESEARCHPURCHASE_TITLE_LEFT), setObjectRelativeTop(TownConstants.RESEARCHPURCHASE_TITLE_TOP), TownConstants.RESEARCHPURCHASE_TITLE_PAINT);
					break;

				case TownConstants.RESEARCHPURCHASE_ARMORY_GENERATORS_ID:
					_dataBlockContainer.loadTab(getArmoryResearch(TownConstants.RESEARCHPURCHASE_ARMORY_GENERATORS_ID));
					_title = new BaseText(TownConstants.RESEARCHPURCHASE_ARMORY_TITLE[2], setObjectRelativeLeft(TownConstants.RESEARCHPURCHASE_TITLE_LEFT), setObjectRelativeTop(TownConstants.RESEARCHPURCHASE_TITLE_TOP), TownConstants.RESEARCHPURCHASE_TITLE_PAINT);
					break;
			}
			
			//--Change tab
			if (clickedItem != 0)
			{
				// The back button's id matches no option button, so this loop changes the pressed
				// tab only when a tab was clicked. unselectButtons clears the tabs before the
				// clicked one is set down.
				for (BaseTriggerButton button: _optionButtons)
				{
					if (button.get_id() == clickedItem)
					{
						unselectButtons();
						button.set_isDown(true);
						break;
					}
				}
				
			}
			
			//--Scroll and handle Data Block Container
			_dataBlockContainer.scroll(x, y, event);
			// Scrolling sees every event, but block clicks are passed on only when no button was
			// hit, so a tap on a tab or on back does not also reach a research block. The
			// container's event is what the caller receives.
			if (clickedItem == 0)
				returnedEvent = _dataBlockContainer.handleEvent(x, y, event, mediaHandler);
				

			
		}
		
		return returnedEvent;
	}

	/**
	 * Copies the chosen town research list into a new list of the base type, so one loadTab call
	 * serves all three tabs; the elements are the same objects in the same order. An id that
	 * matches no tab gives an empty list.
	 */
	private ArrayList<ResearchAll> getArmoryResearch(int tabSelected)
	{
		ArrayList<ResearchAll> researches = new ArrayList<ResearchAll>();
		
		switch (tabSelected)
		{
			case TownConstants.RESEARCHPURCHASE_ARMORY_TOWERS_ID:
				for (int i = 0; i < _thread.get_town().get_townDataHolder().get_towerResearches().size(); i++)
				{
					researches.add(_thread.get_town().get_townDataHolder().get_towerResearches().get(i));
				}	
				break;
				
			case TownConstants.RESEARCHPURCHASE_ARMORY_CREATURES_ID:
				for (int i = 0; i < _thread.get_town().get_townDataHolder().get_creatureResearches().size(); i++)
				{
					researches.add(_thread.get_town().get_townDataHolder().get_creatureResearches().get(i));
				}
				break;
				
			case TownConstants.RESEARCHPURCHASE_ARMORY_GENERATORS_ID:
				for (int i = 0; i < _thread.get_town().get_townDataHolder().get_generatorResearches().size(); i++)
				{
					researches.add(_thread.get_town().get_townDataHolder().get_generatorResearches().get(i));
				}
				break;
		}

		
		return researches;
	}
	
	/**
	 * A tab's count is shown only when it is above zero and the building level unlocks that tab.
	 * Example: 3 towers, 1 creature and 4 generators available at building level 2 give the texts
	 * "3", "1" and "", and the third badge is hidden because generators need level 3.
	 */
	@Override
	protected void updateCounters()
	{		
		int newTowerCounter = getNewTowerAmount();
		int newCreatureCounter = getNewCreatureAmount();
		int newGeneratorCounter = getNewGeneratorAmount();

		_newResearchCounters.get(0).set_text(newTowerCounter > 0 && _buildingLevel >= 1 ? Integer.toString(newTowerCounter) : "");
		_newResearchImages.get(0).set_isVisible(newTowerCounter > 0 && _buildingLevel >= 1);

		
		_newResearchCounters.get(1).set_text(newCreatureCounter > 0 && _buildingLevel >= 2 ? Integer.toString(newCreatureCounter) : "");
		_newResearchImages.get(1).set_isVisible(newCreatureCounter > 0 && _buildingLevel >= 2);
		
		_newResearchCounters.get(2).set_text(newGeneratorCounter > 0 && _buildingLevel >= 3 ? Integer.toString(newGeneratorCounter) : "");
		_newResearchImages.get(2).set_isVisible(newGeneratorCounter > 0 && _buildingLevel >= 3);
	}
	
	/**
	 * Counts tower researches that are not at max level and whose required level is at most the
	 * hero's level. For a level 5 hero, a research needing level 5 counts and one needing level 6
	 * does not.
	 */
	private int getNewTowerAmount()
	{
		int newTowerCounter = 0;
		for (TowerResearchAll tower: _thread.get_town().get_townDataHolder().get_towerResearches())
		{
			if (!tower.get_isMaxLevelAcquired() && tower.get_requiredLevel() <= _thread.get_blewSession().get_playerSettings().get_hero().get_level())
				newTowerCounter ++;
		}
		
		return newTowerCounter;
	}
	
	/**
	 * Same rule as getNewTowerAmount, applied to the creature research list.
	 */
	private int getNewCreatureAmount()
	{
		int newCreaturesCounter = 0;
		for (CreatureResearchAll generator: _thread.get_town().get_townDataHolder().get_creatureResearches())
		{
			if (!generator.get_isMaxLevelAcquired() && generator.get_requiredLevel() <= _thread.get_blewSession().get_playerSettings().get_hero().get_level())
				newCreaturesCounter ++;
		}
		
		return newCreaturesCounter;
	}
	
	/**
	 * Same rule again, applied to the generator research list.
	 */
	private int getNewGeneratorAmount()
	{
		int newGeneratorCounter = 0;
		for (GeneratorResearchAll generator: _thread.get_town().get_townDataHolder().get_generatorResearches())
		{
			if (!generator.get_isMaxLevelAcquired() && generator.get_requiredLevel() <= _thread.get_blewSession().get_playerSettings().get_hero().get_level())
				newGeneratorCounter ++;
		}
		
		return newGeneratorCounter;
	}
}
