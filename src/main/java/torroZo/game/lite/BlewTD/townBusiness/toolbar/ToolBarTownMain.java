/*
 * Builds the town's main toolbar: a background image, six navigation buttons, and number badges
 * over some of them. Each button is placed at _curLocation plus a fixed offset from TownConstants.
 * handleEvent turns the id of the touched button into a ToolBarEvent that carries a town command
 * constant. setupCounters rebuilds the badges from two sources: the town's buildings for the count
 * of building types that can be bought next, and the hero's quests for the count of completed
 * quests. The constructor calls setupCounters once, and callers can call it again to refresh the
 * badges, since update does nothing.
 */
package torroZo.game.lite.BlewTD.townBusiness.toolbar;

import android.content.Context;
import android.graphics.BitmapFactory;

import torroZo.game.lite.BlewTD.BlewTDThread;
import torroZo.game.lite.BlewTD.R;
import torroZo.game.lite.BlewTD.TownConstants;
import torroZo.game.lite.BlewTD.business.Image.Image;
import torroZo.game.lite.BlewTD.business.basicElements.BaseText;
import torroZo.game.lite.BlewTD.business.button.BaseSingleButton;
import torroZo.game.lite.BlewTD.business.gameSettings.PlayerSettings;
import torroZo.game.lite.BlewTD.business.toolbar.ToolBarBase;
import torroZo.game.lite.BlewTD.business.toolbar.ToolBarEvent;
import torroZo.game.lite.BlewTD.graphics.Textures;
import torroZo.game.lite.BlewTD.main.TechConstants;
import torroZo.game.lite.BlewTD.townBusiness.baseStructures.MiscBuildingAll;
import torroZo.game.lite.BlewTD.townBusiness.baseStructures.ResearchBuildingAll;
import torroZo.game.lite.BlewTD.townBusiness.baseStructures.ResourceBuildingAll;
import torroZo.game.lite.BlewTD.townBusiness.baseStructures.StorageBuildingAll;
import torroZo.game.lite.BlewTD.townBusiness.town.Town;
import torroZo.game.lite.BlewTD.townBusiness.town.TownResourceHolder;

public class ToolBarTownMain extends ToolBarBase{
	/**
	 * Read by processBuildingCounters for both the owned buildings and the building definitions.
	 */
	private Town _town;
	/**
	 * Only used to reach the session's player settings, hero and quest list in
	 * processQuestCounters.
	 */
	private BlewTDThread _thread;
	
	/**
	 * Leaves _town and _thread null, so setupCounters would throw on an instance built with this
	 * constructor.
	 */
	public ToolBarTownMain(){
		super(true);
	}
	
	//Actual constructor
	public ToolBarTownMain(Textures textures, TownResourceHolder townResourceHolder, Context context, Town town, BlewTDThread thread){
		// Both fields must be assigned before the setupCounters call at the end of the
		// constructor, which dereferences both.
		_thread = thread;
		_town = town;
		
		int pictureId = 0;
		pictureId = R.drawable.toolbar_town_main;
		// The background is drawn at the screen origin, while the buttons and badges below are
		// offset from _curLocation.
		_bgImage = new Image(textures, BitmapFactory.decodeResource(context.getResources(), pictureId),0, 0);
		
		pictureId = R.drawable.option_toolbar_town_buildings_up;
		int downPictureId = R.drawable.option_toolbar_town_buildings_down;
		// The third argument is the pressed image; the id is what handleEvent switches on.
		BaseSingleButton buildingsButton = new BaseSingleButton(textures, BitmapFactory.decodeResource(context.getResources(), pictureId), BitmapFactory.decodeResource(context.getResources(), downPictureId), (_curLocation.get_left() + TownConstants.TOOLBAR_TOWN_BUTTON_BUILDINGS_LEFT) ,(_curLocation.get_top() + TownConstants.TOOLBAR_TOWN_BUTTON_BUILDINGS_TOP),TownConstants.TOOLBAR_TOWN_BUTTON_BUILDINGS_ID);
			
		pictureId = R.drawable.option_toolbar_town_back_up;
		downPictureId = R.drawable.option_toolbar_town_back_down;
		BaseSingleButton backButton = new BaseSingleButton(textures, BitmapFactory.decodeResource(context.getResources(), pictureId), BitmapFactory.decodeResource(context.getResources(), downPictureId), (_curLocation.get_left() + TownConstants.TOOLBAR_TOWN_BUTTON_BACK_LEFT) ,(_curLocation.get_top() + TownConstants.TOOLBAR_TOWN_BUTTON_BACK_TOP),TownConstants.TOOLBAR_TOWN_BUTTON_BACK_ID);
		
		pictureId = R.drawable.option_toolbar_town_status_up;
		downPictureId = R.drawable.option_toolbar_town_status_down;
		BaseSingleButton statusButton = new BaseSingleButton(textures, BitmapFactory.decodeResource(context.getResources(), pictureId), BitmapFactory.decodeResource(context.getResources(), downPictureId), (_curLocation.get_left() + TownConstants.TOOLBAR_TOWN_BUTTON_STATUS_LEFT) ,(_curLocation.get_top() + TownConstants.TOOLBAR_TOWN_BUTTON_STATUS_TOP),TownConstants.TOOLBAR_TOWN_BUTTON_STATUS_ID);
			
		pictureId = R.drawable.option_toolbar_town_map_up;
		downPictureId = R.drawable.option_toolbar_town_map_down;
		BaseSingleButton mapButton = new BaseSingleButton(textures, BitmapFactory.decodeResource(context.getResources(), pictureId), BitmapFactory.decodeResource(context.getResources(), downPictureId), (_curLocation.get_left() + TownConstants.TOOLBAR_TOWN_BUTTON_MAP_LEFT) ,(_curLocation.get_top() + TownConstants.TOOLBAR_TOWN_BUTTON_MAP_TOP ),TownConstants.TOOLBAR_TOWN_BUTTON_MAP_ID);
		
		pictureId = R.drawable.option_toolbar_town_defenseline_up;
		downPictureId = R.drawable.option_toolbar_town_defenseline_down;
		BaseSingleButton defenseLineButton = new BaseSingleButton(textures, BitmapFactory.decodeResource(context.getResources(), pictureId), BitmapFactory.decodeResource(context.getResources(), downPictureId), (_curLocation.get_left() + TownConstants.TOOLBAR_TOWN_BUTTON_DEFENSELINE_LEFT) ,(_curLocation.get_top() + TownConstants.TOOLBAR_TOWN_BUTTON_DEFENSELINE_TOP),TownConstants.TOOLBAR_TOWN_BUTTON_DEFENSELINE_ID);
		
		pictureId = R.drawable.option_toolbar_town_quest_up;
		downPictureId = R.drawable.option_toolbar_town_quest_down;
		BaseSingleButton questsButton = new BaseSingleButton(textures, BitmapFactory.decodeResource(context.getResources(), pictureId), BitmapFactory.decodeResource(context.getResources(), downPictureId), (_curLocation.get_left() + TownConstants.TOOLBAR_TOWN_BUTTON_QUESTS_LEFT) ,(_curLocation.get_top() + TownConstants.TOOLBAR_TOWN_BUTTON_QUESTS_TOP),TownConstants.TOOLBAR_TOWN_BUTTON_QUESTS_ID);
		
		// The insertion order also sets the loop order in handleEvent, where a later button in
		// this list overrides an earlier one if both report a click.
		_singleButtons.add(buildingsButton);
		_singleButtons.add(backButton);
		_singleButtons.add(statusButton);
		_singleButtons.add(mapButton);
		_singleButtons.add(defenseLineButton);
		_singleButtons.add(questsButton);
		
		// Fills _baseTexts and _baseImages with the initial badges.
		setupCounters();
	}

	/**
	 * Empty, so the badges are not refreshed per frame; they only change when setupCounters is
	 * called.
	 */
	public void update(PlayerSettings playerSettings, Context context, long msSinceLastFrame) {
		
	}
	
	public ToolBarEvent handleEvent(float x, float y, int action){
		// Stays 0 when no button reports a click, which matches no case below, so the method
		// returns null.
		int buttonId = 0;
		for (BaseSingleButton button: _singleButtons){
			// There is no break, so every button is polled with the same touch and the last match
			// wins.
			if (button.isClicked(x, y, action)){
				buttonId = button.get_id();
			}
		}
		
		ToolBarEvent rV = null;
		switch (buttonId){
		case TownConstants.TOOLBAR_TOWN_BUTTON_BUILDINGS_ID:
			rV = new ToolBarEvent(0,TownConstants.TOOLBAR_TOWN_BUTTON_BUILDINGS);
			break;
		case TownConstants.TOOLBAR_TOWN_BUTTON_BACK_ID:
			rV = new ToolBarEvent(0,TownConstants.TOOLBAR_TOWN_BUTTON_BACK);
			break;
		case TownConstants.TOOLBAR_TOWN_BUTTON_STATUS_ID:
			rV = new ToolBarEvent(0,TownConstants.TOOLBAR_TOWN_BUTTON_STATUS);
			break;
		case TownConstants.TOOLBAR_TOWN_BUTTON_MAP_ID:
			// The map button produces the PVP command rather than a map-named one.
			rV = new ToolBarEvent(0,TownConstants.TOOLBAR_TOWN_BUTTON_PVP);
			break;
		case TownConstants.TOOLBAR_TOWN_BUTTON_DEFENSELINE_ID:
			rV = new ToolBarEvent(0,TownConstants.TOOLBAR_TOWN_BUTTON_DEFENSELINE);
			break;
		case TownConstants.TOOLBAR_TOWN_BUTTON_QUESTS_ID:
			rV = new ToolBarEvent(0,TownConstants.TOOLBAR_TOWN_BUTTON_QUESTS);
			break;
		}

		// Null tells the caller that no toolbar button handled this touch.
		return rV;
	}
	
	@Override
	public void unload(Textures textures){
		super.unload(textures);
	}
	
	public void setupCounters(){
		// Clearing first keeps repeated calls from stacking duplicate badges; the building badge
		// is then added before the quest badge.
		_baseTexts.clear();
		_baseImages.clear();

		processBuildingCounters();

		processQuestCounters();
	}

	private void processBuildingCounters() {
		int buildingsToUpgradeCounter = 0;
		//collect total buildings for each building type
		int[] buildingsInTown = new int[25];
		// The four loops tally owned buildings by type across resource, storage, research and misc
		// structures into one shared array.
		for (ResourceBuildingAll resourceBuilding : _town.get_base().get_resourceBuildings()){
			buildingsInTown[(resourceBuilding.get_typeId())] = buildingsInTown[(resourceBuilding.get_typeId())] + 1;
		}
		for (StorageBuildingAll storageBuilding : _town.get_base().get_storageBuildings()){
			buildingsInTown[(storageBuilding.get_typeId())] = buildingsInTown[(storageBuilding.get_typeId())] + 1;
		}
		for (ResearchBuildingAll researchBuilding : _town.get_base().get_researchBuildings()){
			buildingsInTown[(researchBuilding.get_typeId())] = buildingsInTown[(researchBuilding.get_typeId())] + 1;
		}
		for (MiscBuildingAll miscBuilding : _town.get_base().get_miscBuildings()){
			buildingsInTown[(miscBuilding.get_typeId())] = buildingsInTown[(miscBuilding.get_typeId())] + 1;
		}

		//then run thru all unused and reqLvl allows for next purchase, then this is allowed
		for (int i=0;i<_town.get_townDataHolder().get_allResourceBuildings().size();i++){
			if (_town.get_townDataHolder().get_allResourceBuildings().get(i).get_requiredLevel() == 0){
				if(_town.get_townDataHolder().get_allResourceBuildings().get(i).get_requiredLevelForAmount().containsKey(buildingsInTown[(_town.get_townDataHolder().get_allResourceBuildings().get(i).get_typeId())]+1)){
					//then the building can be built
					buildingsToUpgradeCounter++;
				}
			}
		}
		for (int i=0;i<_town.get_townDataHolder().get_allResearchBuildings().size();i++){
			if (_town.get_townDataHolder().get_allResearchBuildings().get(i).get_requiredLevel() == 0){
				if(_town.get_townDataHolder().get_allResearchBuildings().get(i).get_requiredLevelForAmount().containsKey(buildingsInTown[(_town.get_townDataHolder().get_allResearchBuildings().get(i).get_typeId())]+1)){
					//then the building can be built
					buildingsToUpgradeCounter++;
				}
			}
		}
		for (int i=0;i<_town.get_townDataHolder().get_allMiscBuildings().size();i++){
			if (_town.get_townDataHolder().get_allMiscBuildings().get(i).get_requiredLevel() == 0){
				if(_town.get_townDataHolder().get_allMiscBuildings().get(i).get_requiredLevelForAmount().containsKey(buildingsInTown[(_town.get_townDataHolder().get_allMiscBuildings().get(i).get_typeId())]+1)){
					//then the building can be built
					buildingsToUpgradeCounter++;
				}
			}
		}

		// The badge text and its backing counter image are added only when at least one building
		// type qualifies.
		if (buildingsToUpgradeCounter > 0){
			_baseTexts.add(new BaseText(Integer.toString(buildingsToUpgradeCounter),(_curLocation.get_left() + TownConstants.TOOLBAR_TOWN_BUILDINGSCOUNTER_TEXT_LEFT),(_curLocation.get_top() + TownConstants.TOOLBAR_TOWN_BUILDINGSCOUNTER_TEXT_TOP),TownConstants.TOOLBAR_TOWN_BUILDINGSCOUNTER_TEXT_PAINT));
			_baseImages.add(new Image(TechConstants.RESOURCEHOLDER_GLOBALIMAGES,TechConstants.VALUE_COUNTER_DISPLAY,(_curLocation.get_left() + TownConstants.TOOLBAR_TOWN_BUILDINGSCOUNTER_IMAGE_LEFT),(_curLocation.get_top() + TownConstants.TOOLBAR_TOWN_BUILDINGSCOUNTER_IMAGE_TOP)));
		}
	}

	private void processQuestCounters() {
		int completedQuestCounter = 0;
		//Quest Completed icon
		for (int i = 0; i < _thread.get_blewSession().get_playerSettings().get_hero().get_quests().size(); i++){
			if (_thread.get_blewSession().get_playerSettings().get_hero().get_quests().get(i).get_questResult().isCompleted()){
				completedQuestCounter++;
			}
		}

		// The badge is shown only for a positive count, using separate offsets from the building
		// badge.
		if (completedQuestCounter > 0){
			_baseTexts.add(new BaseText(Integer.toString(completedQuestCounter),(_curLocation.get_left() + TownConstants.TOOLBAR_TOWN_COMPLETEDQUESTSCOUNTER_TEXT_LEFT),(_curLocation.get_top() + TownConstants.TOOLBAR_TOWN_COMPLETEDQUESTSCOUNTER_TEXT_TOP),TownConstants.TOOLBAR_TOWN_COMPLETEDQUESTSCOUNTER_TEXT_PAINT));
			_baseImages.add(new Image(TechConstants.RESOURCEHOLDER_GLOBALIMAGES,TechConstants.VALUE_COUNTER_DISPLAY,(_curLocation.get_left() + TownConstants.TOOLBAR_TOWN_COMPLETEDQUESTCOUNTER_IMAGE_LEFT),(_curLocation.get_top() + TownConstants.TOOLBAR_TOWN_COMPLETEDQUESTCOUNTER_IMAGE_TOP)));
		}
	}
}
