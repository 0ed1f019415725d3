/*
 * Builds and refreshes the town toolbar panel for one selected building, and turns clicks on its
 * buttons into ToolBarEvent objects. setData clears the panel's texts, images and buttons, then
 * fills it by building subtype: a worker timer for main buildings, an output rate for resource
 * buildings, capacity for storage, and research status or a research button for research
 * buildings. update is then called repeatedly to refresh the first text and the progress bar, and
 * it calls setData again when a bar is needed but absent. unload releases the bar, the building
 * and the base toolbar's textures.
 */
package torroZo.game.lite.BlewTD.townBusiness.toolbar;

import android.content.Context;
import android.graphics.BitmapFactory;

import torroZo.game.lite.BlewTD.R;
import torroZo.game.lite.BlewTD.TownConstants;
import torroZo.game.lite.BlewTD.Utils;
import torroZo.game.lite.BlewTD.business.Image.Image;
import torroZo.game.lite.BlewTD.business.basicElements.BaseText;
import torroZo.game.lite.BlewTD.business.basicElements.ProgressBar;
import torroZo.game.lite.BlewTD.business.button.BaseSingleButton;
import torroZo.game.lite.BlewTD.business.toolbar.ToolBarBase;
import torroZo.game.lite.BlewTD.business.toolbar.ToolBarEvent;
import torroZo.game.lite.BlewTD.graphics.Textures;
import torroZo.game.lite.BlewTD.townBusiness.baseStructures.BuildingAll;
import torroZo.game.lite.BlewTD.townBusiness.baseStructures.MainBuildingAll;
import torroZo.game.lite.BlewTD.townBusiness.baseStructures.MiscBuildingAll;
import torroZo.game.lite.BlewTD.townBusiness.baseStructures.ResearchBuildingAll;
import torroZo.game.lite.BlewTD.townBusiness.baseStructures.ResourceBuildingAll;
import torroZo.game.lite.BlewTD.townBusiness.baseStructures.StorageBuildingAll;
import torroZo.game.lite.BlewTD.townBusiness.town.TownUtils;
import torroZo.game.lite.BlewTD.world.elements.Location;

public class ToolBarTownBuilding extends ToolBarBase{
	
	/**
	 * Building shown by the panel; setData, update and handleEvent all read it, and unload
	 * releases and clears it.
	 */
	private BuildingAll _building;
	
	/**
	 * Non-null only while a timed state is shown, either worker training or active research;
	 * update treats null as the signal to rebuild through setData.
	 */
	private ProgressBar _progressBar = null;
	
	public ToolBarTownBuilding(Textures textures, Context context) {
		// The background sits at x 0, at the top of the current location inherited from
		// ToolBarBase.
		_bgImage =new Image(textures, BitmapFactory.decodeResource(context.getResources(), R.drawable.toolbar_off_003), 0, _curLocation.get_top()); 
	}

	public void set_building(BuildingAll building) {this._building = building;}
	public BuildingAll get_building() {return _building;}

	public void set_progressBar(ProgressBar bar) {this._progressBar = bar;}
	public ProgressBar get_progressBar() {return _progressBar;}

	/**
	 * Must run before update or handleEvent so that _building is set. Each call rebuilds the texts
	 * and buttons from the building's current state. A building of none of the five listed
	 * subtypes is not stored, so any earlier _building stays in place.
	 */
	public void setData(Textures textures, Context context, BuildingAll building) 
	{
		//Set data
		if (building instanceof MainBuildingAll)
			_building = (MainBuildingAll)building;
		else if (building instanceof ResourceBuildingAll)
			_building = (ResourceBuildingAll)building;
		else if (building instanceof StorageBuildingAll)
			_building = (StorageBuildingAll)building;
		else if (building instanceof ResearchBuildingAll)
			_building = (ResearchBuildingAll)building;
		else if (building instanceof MiscBuildingAll)
			_building = (MiscBuildingAll)building;
			
	    //Add items to toolbar
		_baseTexts.removeAll(getBaseTexts());
		// Drops the entries the getters currently return, so the rebuilt panel does not stack on
		// top of the previous one.
		_baseImages.removeAll(getBaseImages());
		
		// This offset is relative to the bar's current location, like every other position in this
		// method.
		_mainImageLocation = new Location(_curLocation.get_left() + TownConstants.TOOLBAR_TOWN_MAIN_BUILDING_IMAGE_LEFT, _curLocation.get_top() + TownConstants.TOOLBAR_TOWN_MAIN_BUILDING_IMAGE_TOP);
		
		// All three buttons are built up front, but each one is added to _singleButtons only in
		// the branches that need it.
		BaseSingleButton buttonClose = new BaseSingleButton(textures, 
				  BitmapFactory.decodeResource(context.getResources(), R.drawable.option_toolbar_close_up), 
				  BitmapFactory.decodeResource(context.getResources(), R.drawable.option_toolbar_close_down), 
			 _curLocation.get_left() + TownConstants.TOOLBAR_TOWN_MAIN_BUILDING_BUTTON_CLOSE_LEFT, _curLocation.get_top() + TownConstants.TOOLBAR_TOWN_MAIN_BUILDING_BUTTON_CLOSE_TOP, TownConstants.TOOLBAR_TOWN_MAIN_BUILDING_BUTTON_CLOSE_ID);
		BaseSingleButton buttonUpgrade = new BaseSingleButton(textures, 
				  BitmapFactory.decodeResource(context.getResources(), R.drawable.option_toolbar_upgrade_town_up), 
				  BitmapFactory.decodeResource(context.getResources(), R.drawable.option_toolbar_upgrade_town_down), 
			 _curLocation.get_left() + TownConstants.TOOLBAR_TOWN_MAIN_BUILDING_BUTTON_UPGRADE_LEFT, _curLocation.get_top() + TownConstants.TOOLBAR_TOWN_MAIN_BUILDING_BUTTON_UPGRADE_TOP, TownConstants.TOOLBAR_TOWN_MAIN_BUILDING_BUTTON_UPGRADE_ID);
		BaseSingleButton buttonResearchQuickFinish = new BaseSingleButton(textures, 
				  BitmapFactory.decodeResource(context.getResources(), R.drawable.option_toolbar_quickfinish_town_up), 
				  BitmapFactory.decodeResource(context.getResources(), R.drawable.option_toolbar_quickfinish_town_down), 
			 _curLocation.get_left() + TownConstants.TOOLBAR_TOWN_MAIN_BUILDING_BUTTON_QUICKFINISH_RESEARCH_LEFT, _curLocation.get_top() + TownConstants.TOOLBAR_TOWN_MAIN_BUILDING_BUTTON_QUICKFINISH_RESEARCH_TOP, TownConstants.TOOLBAR_TOWN_MAIN_BUILDING_BUTTON_QUICKFINISH_RESEARCH_ID);
		
		//get buttons
		_singleButtons.removeAll(get_singleButtons());
		// Close is the one button added for every building type.
		_singleButtons.add(buttonClose);
		
		//Special stats....generate worker
		if (_building instanceof MainBuildingAll) {
			MainBuildingAll centerBaseBuilding = (MainBuildingAll)_building;
			
			//Determine worker gen
			if (centerBaseBuilding.get_workers() < centerBaseBuilding.get_workerSupply()) {
				// 36000 seconds is ten hours, so at 4 workers per 10 hours one worker takes 9000
				// seconds.
				float workerGenTimeInSeconds = 36000.0f/(float)centerBaseBuilding.get_workersGeneratedPer10Hours();
				// The worker count is fractional, and its fractional part is training progress.
				// With 2.25 workers, 0.75 of 9000 seconds remains, which is 6750.
				float workerGenTimeLeftInSeconds = workerGenTimeInSeconds * (1.0f - ((float)centerBaseBuilding.get_workers() % 1.0f));
				
				// update overwrites _baseTexts.get(0), so this timer text is added before the name
				// and level texts.
				BaseText buildingExtra1 = new BaseText("Next worker in " + TownUtils.getDurationDisplay((int)workerGenTimeLeftInSeconds),
						_curLocation.get_left() + TownConstants.TOOLBAR_TOWN_EXTRA1_TEXT_LEFT, _curLocation.get_top() + TownConstants.TOOLBAR_TOWN_EXTRA1_TEXT_TOP, TownConstants.TOOLBAR_TOWN_EXTRA1_TEXT_PAINT);
				_baseTexts.add(buildingExtra1);
		
				// The bar is filled with the same fractional part, 0.25 in the example above, so
				// it ranges from 0 up to just under 1.
				_progressBar = new ProgressBar(_curLocation.get_left() + TownConstants.TOOLBAR_TOWN_PROGRESS_BAR_REMAINING_LEFT, _curLocation.get_top() + TownConstants.TOOLBAR_TOWN_PROGRESS_BAR_REMAINING_TOP, _curLocation.get_left() + TownConstants.TOOLBAR_TOWN_PROGRESS_BAR_REMAINING_WIDTH, 
						_curLocation.get_top() + TownConstants.TOOLBAR_TOWN_PROGRESS_BAR_REMAINING_HEIGHT, ((float)centerBaseBuilding.get_workers() % 1.0f)/1.0f, textures, context);	
			}else {
				// Workers have reached supply, so there is no timer and no bar. If workers later
				// fall below supply, update rebuilds the panel.
				BaseText buildingExtra1 = new BaseText("Max workers trained",
						_curLocation.get_left() + TownConstants.TOOLBAR_TOWN_EXTRA1_TEXT_LEFT, _curLocation.get_top() + TownConstants.TOOLBAR_TOWN_EXTRA1_TEXT_TOP, TownConstants.TOOLBAR_TOWN_EXTRA1_TEXT_PAINT);
				_baseTexts.add(buildingExtra1);
				
				_progressBar = null;
			}
			// Upgrade is offered whether or not a worker is in training.
			_singleButtons.add(buttonUpgrade);
		}//Resources... Resources per hour
		else if (_building instanceof ResourceBuildingAll) {
			// Shows the hourly output followed by the resource name.
			BaseText buildingExtra1 = new BaseText(((ResourceBuildingAll)_building).get_resourceGeneratedPerHour() + " " + 
					((ResourceBuildingAll)_building).get_resourceName() + " per hour",
					_curLocation.get_left() + TownConstants.TOOLBAR_TOWN_EXTRA1_TEXT_LEFT, _curLocation.get_top() + TownConstants.TOOLBAR_TOWN_EXTRA1_TEXT_TOP, TownConstants.TOOLBAR_TOWN_EXTRA1_TEXT_PAINT);
			_baseTexts.add(buildingExtra1);
			_progressBar = null;
			_singleButtons.add(buttonUpgrade);
			
		}//Storage...Space/capacity
		else if (_building instanceof StorageBuildingAll) {
			BaseText buildingExtra1 = new BaseText(((StorageBuildingAll)_building).get_amountStored() + 
					" capacity",
					_curLocation.get_left() + TownConstants.TOOLBAR_TOWN_EXTRA1_TEXT_LEFT, _curLocation.get_top() + TownConstants.TOOLBAR_TOWN_EXTRA1_TEXT_TOP, TownConstants.TOOLBAR_TOWN_EXTRA1_TEXT_PAINT);
			_baseTexts.add(buildingExtra1);
			_progressBar = null;
			_singleButtons.add(buttonUpgrade);
			
		}//Research...researching...can you click research button
		else if (_building instanceof ResearchBuildingAll) {
			// While research runs, the panel shows quick finish and progress instead of the
			// upgrade and research buttons. Otherwise it offers research and upgrade.
			if (((ResearchBuildingAll)_building).get_isResearching()) {
				//Add quick finish button
				_singleButtons.add(buttonResearchQuickFinish);
				
				//Add progressBar
				_progressBar = new ProgressBar(_curLocation.get_left() + TownConstants.TOOLBAR_TOWN_PROGRESS_BAR_REMAINING_LEFT, _curLocation.get_top() + TownConstants.TOOLBAR_TOWN_PROGRESS_BAR_REMAINING_TOP, _curLocation.get_left() + TownConstants.TOOLBAR_TOWN_PROGRESS_BAR_REMAINING_WIDTH, 
						_curLocation.get_top() + TownConstants.TOOLBAR_TOWN_PROGRESS_BAR_REMAINING_HEIGHT,
						(float)TownUtils.getPercentUpgrade(((ResearchBuildingAll)_building).get_remainingDaysToResearch(), 
								((ResearchBuildingAll)_building).get_remainingHoursToResearch(),
								((ResearchBuildingAll)_building).get_remainingMinutesToResearch(),
								((ResearchBuildingAll)_building).get_remainingSecondsToResearch(),
								((ResearchBuildingAll)_building).get_totalDaysToResearch(),
								((ResearchBuildingAll)_building).get_totalHoursToResearch(),
								((ResearchBuildingAll)_building).get_totalMinutesToResearch(),
								((ResearchBuildingAll)_building).get_totalSecondsToResearch()), textures, context);
				
				//Display time remaining
				BaseText buildingExtra2 = new BaseText(TownUtils.getDurationDisplay(((ResearchBuildingAll)_building).get_remainingDaysToResearch(), 
						((ResearchBuildingAll)_building).get_remainingHoursToResearch(),
						((ResearchBuildingAll)_building).get_remainingMinutesToResearch(),
						((ResearchBuildingAll)_building).get_remainingSecondsToResearch()),
						_curLocation.get_left() + TownConstants.TOOLBAR_TOWN_EXTRA2_TEXT_LEFT, _curLocation.get_top() + TownConstants.TOOLBAR_TOWN_EXTRA2_TEXT_TOP, TownConstants.TOOLBAR_TOWN_EXTRA2_TEXT_PAINT);
				// Added first in this branch because update rewrites _baseTexts.get(0) with the
				// remaining duration.
				_baseTexts.add(buildingExtra2);
				
				// An empty level name means no LVL suffix. Each research type below sets one or
				// both strings; an unmatched type id leaves both empty.
				String resName = "";
				String resLevelName = "";
				switch(((ResearchBuildingAll)_building).get_researchTypeId()) {
				case TownConstants.RESEARCH_TYPE_ENHANCEMENTS:
					resLevelName = "error";
					try {
						// Looks up the R.string field by name through reflection. The last two
						// digits of the client id pick the name and the rest give the level, so id
						// 305 means entry 5 at level 3. If the lookup throws, both strings stay
						// error.
						resName = context.getString(R.string.class.getDeclaredField("enhancement_name_" + Utils.zero_encode(((ResearchBuildingAll)_building).get_researchClientId() % 100)).getInt(null));
						resLevelName = Integer.toString(((ResearchBuildingAll)_building).get_researchClientId() / 100);
					} catch (Exception e) {resName = "error";}
					break;
				case TownConstants.RESEARCH_TYPE_SKILLS:
					resLevelName = "error";
					try {
						// Skill names use the last two digits plus 100, so id 207 looks up entry
						// 107 at level 2.
						resName = context.getString(R.string.class.getDeclaredField("skill_name_" + Utils.zero_encode(((ResearchBuildingAll)_building).get_researchClientId() % 100 + 100)).getInt(null));
						resLevelName = Integer.toString(((ResearchBuildingAll)_building).get_researchClientId() / 100);
					} catch (Exception e) {resName = "error";}
					break;
				case TownConstants.RESEARCH_TYPE_CREATURES:
					resName = "error";
					try {
						// Creature and tower names use the whole client id and set no level, so no
						// LVL suffix is shown. A failed lookup leaves the name as error.
						resName = context.getString(R.string.class.getDeclaredField("creature_name_" + Utils.zero_encode(((ResearchBuildingAll)_building).get_researchClientId())).getInt(null));
					} catch (Exception e) {}
					break;
				case TownConstants.RESEARCH_TYPE_TOWERS:
					resName = "error";
					try {
						resName = context.getString(R.string.class.getDeclaredField("tower_name_" + Utils.zero_encode(((ResearchBuildingAll)_building).get_researchClientId())).getInt(null));
					} catch (Exception e) {}
					break;
				case TownConstants.RESEARCH_TYPE_GENERATORS:
					// Generators get no name lookup and show error for both the name and the
					// level.
					resName = "error";
					resLevelName = "error";
					break;
				}
				
				//Display research name
				BaseText buildingExtra1 = new BaseText("Researching " + resName + 
						((resLevelName == "") ? "" : " LVL " + resLevelName), 
					_curLocation.get_left() + TownConstants.TOOLBAR_TOWN_EXTRA1_TEXT_LEFT, _curLocation.get_top() + TownConstants.TOOLBAR_TOWN_EXTRA1_TEXT_TOP, TownConstants.TOOLBAR_TOWN_EXTRA1_TEXT_PAINT);
				// With a level set, the text reads as Researching followed by the name and LVL 3,
				// for example.
				_baseTexts.add(buildingExtra1);
				
			}else {
				//Create research button
				BaseSingleButton buttonResearch = new BaseSingleButton(textures, 
						  BitmapFactory.decodeResource(context.getResources(), R.drawable.option_toolbar_research_up), 
						  BitmapFactory.decodeResource(context.getResources(), R.drawable.option_toolbar_research_down), 
					 _curLocation.get_left() + TownConstants.TOOLBAR_TOWN_MAIN_BUILDING_BUTTON_RESEARCH_LEFT, _curLocation.get_top() + TownConstants.TOOLBAR_TOWN_MAIN_BUILDING_BUTTON_RESEARCH_TOP, TownConstants.TOOLBAR_TOWN_MAIN_BUILDING_BUTTON_RESEARCH_ID);
				// Research and upgrade are offered only while the building is idle.
				_singleButtons.add(buttonResearch);
					
				_singleButtons.add(buttonUpgrade);
				
				_progressBar = null;
			}
		}
		else {
			// MiscBuildingAll, and any building outside the four branches above, lands here:
			// upgrade only, with no extra text or bar.
			_progressBar = null;
			_singleButtons.add(buttonUpgrade);
		}
		
		
		// Name and level texts are added last for every type, after the branch-specific texts.
		BaseText buildinglevel = new BaseText("LVL" + String.valueOf(_building.get_level()),
				_curLocation.get_left() + TownConstants.TOOLBAR_TOWN_LEVEL_TEXT_LEFT, _curLocation.get_top() + TownConstants.TOOLBAR_TOWN_LEVEL_TEXT_TOP, TownConstants.TOOLBAR_TOWN_LEVEL_TEXT_PAINT);
		
		BaseText buildingName = new BaseText(_building.get_buildingName(),
				_curLocation.get_left() + TownConstants.TOOLBAR_TOWN_NAME_TEXT_LEFT, _curLocation.get_top() + TownConstants.TOOLBAR_TOWN_NAME_TEXT_TOP, TownConstants.TOOLBAR_TOWN_NAME_TEXT_PAINT);
		
		_baseTexts.add(buildingName);
		_baseTexts.add(buildinglevel);
	}
	
	/*
	 * Updates
	 */
	public void update(Textures textures, Context context) 
	{
		// Special stats....generate worker
		if (_building instanceof MainBuildingAll) {
			MainBuildingAll centerBaseBuilding = (MainBuildingAll)_building;
			
			//Determine worker gen
			if (centerBaseBuilding.get_workers() < centerBaseBuilding.get_workerSupply()) {
				// A null bar means setData ran before training started, so the panel is rebuilt
				// first to create the bar and the timer text.
				if (_progressBar == null)
					setData(textures, context, _building);
				
				float workerGenTimeInSeconds = 36000.0f/(float)centerBaseBuilding.get_workersGeneratedPer10Hours();
				float workerGenTimeLeftInSeconds = workerGenTimeInSeconds * (1.0f - ((float)centerBaseBuilding.get_workers() % 1.0f));
				
				// Relies on the timer text being at index 0, as setData placed it.
				_baseTexts.get(0).set_text("Next worker in " + TownUtils.getDurationDisplay((int)workerGenTimeLeftInSeconds));
				// Same fractional progress as in setData.
				_progressBar.update(((float)centerBaseBuilding.get_workers() % 1.0f)/1.0f);
			}
		}
		else if (_building instanceof ResearchBuildingAll) {
			if (((ResearchBuildingAll)_building).get_isResearching()) {
				//update progress bar
				ResearchBuildingAll researchBuilding = (ResearchBuildingAll)_building;
				
				// Same rebuild as for workers, for research that started after the last setData.
				if (_progressBar == null)
					setData(textures, context, _building);
				
				//update duration time
				_baseTexts.get(0).set_text(TownUtils.getDurationDisplay(((ResearchBuildingAll)_building).get_remainingDaysToResearch(), 
						((ResearchBuildingAll)_building).get_remainingHoursToResearch(),
						((ResearchBuildingAll)_building).get_remainingMinutesToResearch(),
						((ResearchBuildingAll)_building).get_remainingSecondsToResearch()));
				// The fraction comes from TownUtils.getPercentUpgrade on remaining versus total
				// time, as in setData.
				_progressBar.update((float)TownUtils.getPercentUpgrade(researchBuilding.get_remainingDaysToResearch(), 
						researchBuilding.get_remainingHoursToResearch(), researchBuilding.get_remainingMinutesToResearch(),
						researchBuilding.get_remainingSecondsToResearch(), researchBuilding.get_totalDaysToResearch(),
						researchBuilding.get_totalHoursToResearch(), researchBuilding.get_totalMinutesToResearch(), 
						researchBuilding.get_totalSecondsToResearch()));
			}
		}
	}
	
	
	/*
	 * Handle Events
	 * 
	 * RETURN: null = no event
	 * 		   sth. = event
	 */
	public ToolBarEvent handleEvent(float x, float y, int e) {
		ToolBarEvent toolEvent = null;
		
		//Button Events
		int id = 0;
		// Every button is asked. If several report a click, the last one in the list wins, and 0
		// means none was clicked.
		for (BaseSingleButton b : _singleButtons) {
			if (b.isClicked(x, y, e))
				id = b.get_id();
		}
		
		// Close and upgrade events carry the db id and type id, quick finish carries the building
		// object, and research carries the type id and the current level.
		switch (id) {
		case TownConstants.TOOLBAR_TOWN_MAIN_BUILDING_BUTTON_CLOSE_ID: //Close button
			toolEvent = new ToolBarEvent(_building.get_dbId(), _building.get_typeId(), TownConstants.TOOLBAR_TOWN_BUTTON_CLOSE);
			break;
		case TownConstants.TOOLBAR_TOWN_MAIN_BUILDING_BUTTON_UPGRADE_ID: //Upgrade button
			toolEvent = new ToolBarEvent(_building.get_dbId(), _building.get_typeId(), TownConstants.TOOLBAR_TOWN_BUTTON_UPGRADE);
			break;
		case TownConstants.TOOLBAR_TOWN_MAIN_BUILDING_BUTTON_QUICKFINISH_RESEARCH_ID: //Quick finish button (for research)
			toolEvent = new ToolBarEvent(_building, TownConstants.TOOLBAR_TOWN_BUTTON_RESEARCH_QUICKFINISH);
			break;
		case TownConstants.TOOLBAR_TOWN_MAIN_BUILDING_BUTTON_RESEARCH_ID: //Research button
			toolEvent = new ToolBarEvent(_building.get_typeId(), _building.get_typeId(), 
					TownConstants.TOOLBAR_TOWN_BUTTON_RESEARCH, Integer.valueOf(_building.get_level()));
			break;
		}
		
		return toolEvent;
	}
	
	/*
	 * Unload textures
	 */
	@Override
	public void unload(Textures textures) {
		super.unload(textures);
		
		// Releases the building's textures as well and clears both references. A second unload
		// therefore skips them, and the panel needs setData again before use.
		if (_building != null) {
			_building.unload(textures);
			_building = null;
		}	
		
		if (_progressBar != null) {
			_progressBar.unload(textures);
			_progressBar = null;
		}
	}
}
