/*
 * Shows the magic school's skill shop as two tabs, defensive and offensive, over one scrolling
 * list of research blocks, with a back button and a count per tab of skills the hero can still
 * buy. Both tabs draw on the town's single skill research list, split by each skill's defensive
 * flag in getSkills and in the two counting methods. Setup starts on the defensive tab with title
 * entry 0 and the defensive list, and the offensive tab is disabled below building level 2. Index
 * 0 in the option button, counter and badge lists is defensive and index 1 is offensive.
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
import torroZo.game.lite.BlewTD.business.researches.SkillResearchAll;
import torroZo.game.lite.BlewTD.main.TechConstants;
import torroZo.game.lite.BlewTD.townBusiness.screens.dataBlockContainers.ResearchPurchaseDataBlockContainer;
import torroZo.game.lite.BlewTD.townBusiness.town.ItemEvent;

import java.util.ArrayList;

public class MagicSchoolPurchaseWindow extends ResearchPurchaseWindow
{
	public MagicSchoolPurchaseWindow(OpenGLSurface panel, Context context, int buildingLevel, BlewTDThread thread)
	{
		super(panel, context, buildingLevel, thread);
	}

	@Override
	public void loadChanges(BlewTDThread thread)
	{
		// super.loadChanges runs first. Only the offensive button is checked: if it is down the
		// offensive skills load (false), otherwise the defensive ones (true).
		super.loadChanges(thread);
		// Reload the list of the tab that is currently pressed, so the list and the pressed tab
		// stay in step after a reload.
		_dataBlockContainer.loadTab(getSkills(!_optionButtons.get(1).get_isDown()));
	}

	@Override
	protected void prepareButtons()
	{		
		//--Upper tab options
		BaseTriggerButton defensiveButton = new BaseTriggerButton(_thread.get_town().get_resourceHolder(), TechConstants.RESOURCEHOLDER_GLOBALIMAGES, TechConstants.RESEARCHPURCHASE_MAGICSCHOOL_MAIN_BUTTON_DEFENSIVE_UP, TechConstants.RESEARCHPURCHASE_MAGICSCHOOL_MAIN_BUTTON_DEFENSIVE_DOWN, setObjectRelativeLeft(TownConstants.RESEARCHPURCHASE_MAGICSCHOOL_DEFENSIVE_LEFT), setObjectRelativeTop(TownConstants.RESEARCHPURCHASE_MAGICSCHOOL_DEFENSIVE_TOP), TownConstants.RESEARCHPURCHASE_MAGICSCHOOL_DEFENSIVE_ID, 2);
		// Defensive starts pressed, matching the title and list set up by prepareTitle and
		// prepareDataBlockContainer.
		defensiveButton.set_isDown(true);
		
		// Below building level 2 the offensive tab shows its disabled up image and is marked
		// disabled.
		BaseTriggerButton offensiveButton = new BaseTriggerButton(_thread.get_town().get_resourceHolder(), TechConstants.RESOURCEHOLDER_GLOBALIMAGES, _buildingLevel < 2 ? TechConstants.RESEARCHPURCHASE_MAGICSCHOOL_MAIN_BUTTON_OFFENSIVE_DISABLED_UP : TechConstants.RESEARCHPURCHASE_MAGICSCHOOL_MAIN_BUTTON_OFFENSIVE_UP, TechConstants.RESEARCHPURCHASE_MAGICSCHOOL_MAIN_BUTTON_OFFENSIVE_DOWN, setObjectRelativeLeft(TownConstants.RESEARCHPURCHASE_MAGICSCHOOL_OFFENSIVE_LEFT), setObjectRelativeTop(TownConstants.RESEARCHPURCHASE_MAGICSCHOOL_OFFENSIVE_TOP), TownConstants.RESEARCHPURCHASE_MAGICSCHOOL_OFFENSIVE_ID, 2);
		offensiveButton.set_isDisabled(_buildingLevel < 2);
		
		// Defensive is added first, so it is index 0 and offensive is index 1 in loadChanges,
		// updateObjectsPosition and updateCounters.
		_optionButtons.add(defensiveButton);
		_optionButtons.add(offensiveButton);
		
		//--Back button
		BaseSingleButton buttonBack = new BaseSingleButton(_thread.get_town().get_resourceHolder(), TechConstants.RESOURCEHOLDER_GLOBALIMAGES, TechConstants.SELECT_MAIN_BUTTON_CANCEL_UP, TechConstants.SELECT_MAIN_BUTTON_CANCEL_DOWN, setObjectRelativeLeft(TownConstants.RESEARCHPURCHASE_BACK_LEFT), setObjectRelativeTop(TownConstants.RESEARCHPURCHASE_BACK_TOP), TownConstants.RESEARCHPURCHASE_BACK_ID, 3);
		// The only entry in _buttons, reached as index 0 when positions are updated.
		_buttons.add(buttonBack);
	}
	
	@Override
	protected void prepareTitle()
	{
		_title = new BaseText(TownConstants.RESEARCHPURCHASE_MAGICSCHOOL_TITLE[0], setObjectRelativeLeft(TownConstants.RESEARCHPURCHASE_TITLE_LEFT), setObjectRelativeTop(TownConstants.RESEARCHPURCHASE_TITLE_TOP), TownConstants.RESEARCHPURCHASE_TITLE_PAINT);
	}
	
	@Override
	protected void prepareDataBlockContainer()
	{
		_dataBlockContainer = new ResearchPurchaseDataBlockContainer(TownConstants.RESEARCHPURCHASE_CONTAINER_LEFT, TownConstants.RESEARCHPURCHASE_CONTAINER_TOP, _panel, _context, this); 
		// true selects the defensive skills, the tab that is pressed at start.
		_dataBlockContainer.loadTab(getSkills(true));
	}
	
	@Override
	protected void setupCounters()
	{
		// One counter and badge per tab. The text starts empty and is filled by updateCounters;
		// counter tops are made relative while lefts and the badge coordinates are passed as
		// given.
		_newResearchCounters.add(new BaseText("", TownConstants.RESEARCHPURCHASE_AVAILABLERESEARCHES_TWOTABS_FIRST_LEFT, setObjectRelativeTop(TownConstants.RESEARCHPURCHASE_AVAILABLERESEARCHES_TWOTABS_FIRST_TOP), TownConstants.RESEARCHPURCHASE_AVAILABLERESEARCHES_TWOTABS_FIRST_PAINT));
		_newResearchImages.add(new Image(TechConstants.RESOURCEHOLDER_GLOBALIMAGES, TechConstants.VALUE_COUNTER_DISPLAY, TownConstants.RESEARCHPURCHASE_AVAILABLERESEARCHES_TWOTABS_FIRST_IMAGE_LEFT, TownConstants.RESEARCHPURCHASE_AVAILABLERESEARCHES_TWOTABS_FIRST_IMAGE_TOP));
		
		_newResearchCounters.add(new BaseText("", TownConstants.RESEARCHPURCHASE_AVAILABLERESEARCHES_TWOTABS_SECOND_LEFT, setObjectRelativeTop(TownConstants.RESEARCHPURCHASE_AVAILABLERESEARCHES_TWOTABS_SECOND_TOP), TownConstants.RESEARCHPURCHASE_AVAILABLERESEARCHES_TWOTABS_SECOND_PAINT));
		_newResearchImages.add(new Image(TechConstants.RESOURCEHOLDER_GLOBALIMAGES, TechConstants.VALUE_COUNTER_DISPLAY, TownConstants.RESEARCHPURCHASE_AVAILABLERESEARCHES_TWOTABS_SECOND_IMAGE_LEFT, TownConstants.RESEARCHPURCHASE_AVAILABLERESEARCHES_TWOTABS_SECOND_IMAGE_TOP));
				
		//--Update counters
		updateCounters();
	}	
	
	@Override
	protected void updateObjectsPosition()
	{
		//--Update buttons
		_buttons.get(0).set_y(setObjectRelativeTop(TownConstants.RESEARCHPURCHASE_BACK_TOP));
		
		//--Update option buttons
		_optionButtons.get(0).set_y(setObjectRelativeTop(TownConstants.RESEARCHPURCHASE_MAGICSCHOOL_DEFENSIVE_TOP));
		_optionButtons.get(1).set_y(setObjectRelativeTop(TownConstants.RESEARCHPURCHASE_MAGICSCHOOL_OFFENSIVE_TOP));
		
		//--Title
		_title.set_y(setObjectRelativeTop(TownConstants.RESEARCHPURCHASE_TITLE_TOP));
		
		//--New researches counters
		_newResearchCounters.get(0).set_y(setObjectRelativeTop(TownConstants.RESEARCHPURCHASE_AVAILABLERESEARCHES_TWOTABS_FIRST_TOP));
		// The offensive counter and badge are not moved below building level 2; updateCounters
		// keeps them empty and hidden there.
		if (_buildingLevel >= 2)
			_newResearchCounters.get(1).set_y(setObjectRelativeTop(TownConstants.RESEARCHPURCHASE_AVAILABLERESEARCHES_TWOTABS_SECOND_TOP));
		
		_newResearchImages.get(0).set_y(setObjectRelativeTop(TownConstants.RESEARCHPURCHASE_AVAILABLERESEARCHES_TWOTABS_FIRST_IMAGE_TOP));
		if (_buildingLevel >= 2)
			_newResearchImages.get(1).set_y(setObjectRelativeTop(TownConstants.RESEARCHPURCHASE_AVAILABLERESEARCHES_TWOTABS_SECOND_IMAGE_TOP));
		
		_dataBlockContainer.updateLocationForAnimation();
	}

	@Override
	public ItemEvent handleEvent(float x, float y, int event, MediaHandler mediaHandler)
	{
		ItemEvent returnedEvent = null;
		int clickedItem = 0;
		
		// Input is ignored while loading, and null is returned.
		if (!_isLoading)
		{
			//--Handle buttons
			for (BaseSingleButton button: _buttons)
			{
				// All buttons are tested, and a later hit overwrites an earlier id. A value of 0
				// means nothing was clicked.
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
					// Back only sets the exit animation flag.
					_isAnimatingOut = true;
					break;
					
				case TownConstants.RESEARCHPURCHASE_MAGICSCHOOL_DEFENSIVE_ID:
					// true loads the defensive skills with title entry 0; the offensive case below
					// passes false with entry 1.
					_dataBlockContainer.loadTab(getSkills(true));
					_title = new BaseText(TownConstants.RESEARCHPURCHASE_MAGICSCHOOL_TITLE[0], setObjectRelativeLeft(TownConstants.RESEARCHPURCHASE_TITLE_LEFT), setObjectRelativeTop(TownConstants.RESEARCHPURCHASE_TITLE_TOP), TownConstants.RESEARCHPURCHASE_TITLE_PAINT);
					break;
					
				case TownConstants.RESEARCHPURCHASE_MAGICSCHOOL_OFFENSIVE_ID:
					_dataBlockContainer.loadTab(getSkills(false));
					_title = new BaseText(TownConstants.RESEARCHPURCHASE_MAGICSCHOOL_TITLE[1], setObjectRelativeLeft(TownConstants.RESEARCHPURCHASE_TITLE_LEFT), setObjectRelativeTop(TownConstants.RESEARCHPURCHASE_TITLE_TOP), TownConstants.RESEARCHPURCHASE_TITLE_PAINT);
					break;
			}
			
			//--Change tab
			if (clickedItem != 0)
			{
				// Back's id matches no tab, so only a tab click moves the pressed state; the tabs
				// are cleared before the clicked one is set down.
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
			// Block clicks reach the container only when no button was hit, while scrolling sees
			// every event.
			if (clickedItem == 0)
				returnedEvent = _dataBlockContainer.handleEvent(x, y, event, mediaHandler);
				

			
		}
		
		return returnedEvent;
	}

	/**
	 * Walks the town's skill list once and keeps, in order, the skills whose defensive flag equals
	 * the argument: true gives defensive skills and false gives offensive ones. The new list holds
	 * the same skill objects.
	 */
	private ArrayList<SkillResearchAll> getSkills(boolean isDefensiveSkill)
	{
		ArrayList<SkillResearchAll> skills = new ArrayList<SkillResearchAll>();
		
		for (int i = 0; i < _thread.get_town().get_townDataHolder().get_skillResearches().size(); i++)
		{
			if (_thread.get_town().get_townDataHolder().get_skillResearches().get(i).get_isDefensiveSkill() == isDefensiveSkill)
				skills.add(_thread.get_town().get_townDataHolder().get_skillResearches().get(i));
		}
		
		return skills;
	}
	
	/**
	 * A tab's count is shown only when it is above zero and unlocked by the building level.
	 * Example: 2 defensive and 3 offensive skills available at building level 1 give "2" and "",
	 * with the offensive badge hidden.
	 */
	@Override
	protected void updateCounters()
	{		
		int newDefensiveSkillsCounter = getNewDefensiveSkillsAmount();
		int newOffensiveSkillsCounter = getNewOffensiveSkillsAmount();

		_newResearchCounters.get(0).set_text(newDefensiveSkillsCounter > 0 && _buildingLevel >= 1 ? Integer.toString(newDefensiveSkillsCounter) : "");
		_newResearchImages.get(0).set_isVisible(newDefensiveSkillsCounter > 0 && _buildingLevel >= 1);

		
		_newResearchCounters.get(1).set_text(newOffensiveSkillsCounter > 0 && _buildingLevel >= 2 ? Integer.toString(newOffensiveSkillsCounter) : "");
		_newResearchImages.get(1).set_isVisible(newOffensiveSkillsCounter > 0 && _buildingLevel >= 2);	
	}
	
	/**
	 * Counts defensive skills that are not at max level and whose required level is at most the
	 * hero's. A skill needing level 4 counts for a level 4 hero but not for a level 3 one.
	 */
	private int getNewDefensiveSkillsAmount()
	{
		int newDefensiveSkillsCounter = 0;
		for (SkillResearchAll skill : _thread.get_town().get_townDataHolder().get_skillResearches())
		{
			if (!skill.get_isMaxLevelAcquired() && skill.get_requiredLevel() <= _thread.get_blewSession().get_playerSettings().get_hero().get_level() && skill.get_isDefensiveSkill())
				newDefensiveSkillsCounter ++;
		}
		
		return newDefensiveSkillsCounter;
	}
	
	/**
	 * Same test with the defensive flag reversed, so it counts offensive skills.
	 */
	private int getNewOffensiveSkillsAmount()
	{
		int newOffensiveSkillsCounter = 0;
		for (SkillResearchAll skill : _thread.get_town().get_townDataHolder().get_skillResearches())
		{
			if (!skill.get_isMaxLevelAcquired() && skill.get_requiredLevel() <= _thread.get_blewSession().get_playerSettings().get_hero().get_level() && !skill.get_isDefensiveSkill())
				newOffensiveSkillsCounter ++;
		}
		
		return newOffensiveSkillsCounter;
	}
}
