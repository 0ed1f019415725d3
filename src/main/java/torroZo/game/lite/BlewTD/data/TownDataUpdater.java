/*
 * Advances town state over time for the hero's session. update adds elapsed milliseconds to four
 * counters and, at the one, five, ten and sixty second marks, runs building-upgrade and research
 * timers, quest progress checks, resource generation and worker generation. Generation amounts,
 * storage caps, worker supply and research levels come from the shared TownDataHolder. Building
 * levels, resources and quests live in the session's player settings, which these methods change
 * in place. Finished upgrades and researches request a settings reload from the server and refresh
 * or hide town UI elements when the town view exists.
 */
package torroZo.game.lite.BlewTD.data;

import torroZo.game.lite.BlewTD.BlewTDThread;
import torroZo.game.lite.BlewTD.Constants;
import torroZo.game.lite.BlewTD.TownConstants;
import torroZo.game.lite.BlewTD.business.researches.CreatureResearchAll;
import torroZo.game.lite.BlewTD.business.researches.EnhancementResearchAll;
import torroZo.game.lite.BlewTD.business.researches.GeneratorResearchAll;
import torroZo.game.lite.BlewTD.business.researches.SkillResearchAll;
import torroZo.game.lite.BlewTD.business.researches.TowerResearchAll;
import torroZo.game.lite.BlewTD.graphics.Textures;
import torroZo.game.lite.BlewTD.service.XmlTransformer;
import torroZo.game.lite.BlewTD.townBusiness.baseStructures.MainBuildingAll;
import torroZo.game.lite.BlewTD.townBusiness.baseStructures.MiscBuildingAll;
import torroZo.game.lite.BlewTD.townBusiness.baseStructures.ResearchBuildingAll;
import torroZo.game.lite.BlewTD.townBusiness.baseStructures.ResourceBuildingAll;
import torroZo.game.lite.BlewTD.townBusiness.baseStructures.StorageBuildingAll;
import torroZo.game.lite.BlewTD.townBusiness.bases.Base;
import torroZo.game.lite.BlewTD.townBusiness.quests.Quest;
import torroZo.game.lite.BlewTD.townBusiness.quests.QuestResult;

public class TownDataUpdater {
	// members
	private long _tenSecondInterpolation = 0;
	/**
	 * Each accumulator holds milliseconds not yet consumed by its periodic task. Firing subtracts
	 * one period and keeps the remainder, so slow frames do not lose time.
	 */
	private long _fiveSecondInterpolation = 0;
	private long _oneSecondInterpolation = 0;
	private long _oneMinuteInterpolation = 0;
	/**
	 * Completed-quest count seen by the previous quest check. It starts at 0, so a first check
	 * that finds nothing completed does not refresh the toolbar counters.
	 */
	private int _previousCompletedQuestsCounter = 0;
	
	private Textures _textures;
	private BlewTDThread _parentThread;
	/**
	 * Supplies the loaded-data flags, per-tick generated amounts, storage cap, worker supply lists
	 * and research lists that the periodic tasks read.
	 */
	private TownDataHolder _townDataHolder;

	// methods
	public TownDataUpdater(Textures textures, BlewTDThread parentThread, TownDataHolder townDataHolder) {
		_textures = textures;
		_parentThread = parentThread;
		_townDataHolder = townDataHolder;
	}

	/**
	 * Does nothing, and accumulates no time, until a session with player settings and a hero
	 * exists, so the private tasks below can dereference that chain without checks.
	 * timeInterpolation is the elapsed time in milliseconds.
	 */
	public void update(long timeInterpolation) {
		if (_parentThread.get_blewSession() != null) {
			if (_parentThread.get_blewSession().get_playerSettings() != null) {
				if (_parentThread.get_blewSession().get_playerSettings().get_hero() != null) {
					_tenSecondInterpolation += timeInterpolation;
					_fiveSecondInterpolation += timeInterpolation;
					_oneSecondInterpolation += timeInterpolation;
					_oneMinuteInterpolation += timeInterpolation;

					// Each period fires at most once per call. If one call adds 2500 ms, the
					// one-second block runs once and leaves 1500, which fires again on the next
					// call however small it is.
					if (_oneSecondInterpolation >= 1000) {
						// Both timers are advanced by the fixed 1000 ms period, not by the
						// measured time, so they move in whole-second steps. Building upgrades
						// finish before researches within the same tick.
						updateBuildingUpgradeProgression(1000);
						updateResearches(1000);
						_oneSecondInterpolation -= 1000;
					}

					if (_fiveSecondInterpolation >= 5000) {
						checkQuestProgress();
						_fiveSecondInterpolation -= 5000;
					}

					if (_tenSecondInterpolation >= 10000) {
						updateResourcesGeneratedProgression();
						_tenSecondInterpolation -= 10000;
					}

					if (_oneMinuteInterpolation >= 60000) {
						updateWorkersGeneratedProgression();
						_oneMinuteInterpolation -= 60000;
					}
				}
			}
		}
	}
	
	/**
	 * Public, but it reads the hero's quests without null checks, so callers must ensure the
	 * session, settings and hero exist as update does. Quests whose stored result is already
	 * completed are only counted, never re-evaluated.
	 */
	public void checkQuestProgress() {
		int completedQuests = 0;
		QuestResult questResult = null;
		
		for (int i = 0; i < _parentThread.get_blewSession().get_playerSettings().get_hero().get_quests().size(); i++) {
			if (!_parentThread.get_blewSession().get_playerSettings().get_hero().get_quests().get(i).get_questResult().isCompleted()) { 
				// Type 1 measures building levels or counts and type 2 measures research levels.
				// Any other type gets an empty QuestResult, whose amounts are still written back
				// below.
				switch (_parentThread.get_blewSession().get_playerSettings().get_hero().get_quests().get(i).get_typeId()) {
				case 1: // building quest
					questResult = checkBuildingQuestProgress(_parentThread.get_blewSession().get_playerSettings().get_hero().get_quests().get(i));
					break;
				case 2: // research quest
					questResult = checkResearchQuestProgress(_parentThread.get_blewSession().get_playerSettings().get_hero().get_quests().get(i));
					break;
				default:
					questResult = new QuestResult();
					break;
				}
				
				// The count uses the freshly computed result, while the stored quest result only
				// receives the current and total amounts.
				if (questResult.isCompleted()) {
					completedQuests++;
				}
				
				_parentThread.get_blewSession().get_playerSettings().get_hero().get_quests().get(i).get_questResult().set_currentAmount(questResult.get_currentAmount());
				_parentThread.get_blewSession().get_playerSettings().get_hero().get_quests().get(i).get_questResult().set_totalAmount(questResult.get_totalAmount());
			} else {
				completedQuests++;
			}
		}
		
		// UI counters are refreshed only when the number of completed quests changes. This avoids
		// rebuilding them every five seconds, and the check is skipped when the town view or its
		// main toolbar is absent.
		if (_previousCompletedQuestsCounter != completedQuests) {
			_previousCompletedQuestsCounter = completedQuests;
			
			if (_parentThread.get_town() != null) {
				if (_parentThread.get_town().get_toolbarMain() != null) {
					_parentThread.get_town().get_toolbarMain().setupCounters();
				}
			}
		}
	}
	
	/**
	 * Returns the best level reached for the research whose code matches the quest, out of the
	 * quest's objective level. For example, max acquired level 2 against objective level 5 yields
	 * 2 of 5. A code found in no searched list, or an objective type matching no case, yields 0 of
	 * the objective level.
	 */
	private QuestResult checkResearchQuestProgress(Quest quest) {
		// cases fall through: an unmatched code is searched in the following research lists as well
		switch (quest.get_objectiveTypeId()) {
		case TownConstants.QUEST_RESEARCH_TYPE_TOWERS: // tower research
			for (int k = 0; k < _townDataHolder.get_towerResearches().size(); k++) {
				if (_townDataHolder.get_towerResearches().get(k).get_code().equals(quest.get_objectiveCode())) {
					return new QuestResult(_townDataHolder.get_towerResearches().get(k).get_maxAcquiredLevel(), quest.get_objectiveLevel());
				}
			}
		case TownConstants.QUEST_RESEARCH_TYPE_GENERATORS: // generator research
			for (int k = 0; k < _townDataHolder.get_generatorResearches().size(); k++) {
				if (_townDataHolder.get_generatorResearches().get(k).get_code().equals(quest.get_objectiveCode())) {
					return new QuestResult(_townDataHolder.get_generatorResearches().get(k).get_maxAcquiredLevel(), quest.get_objectiveLevel());
				}
			}
		case TownConstants.QUEST_RESEARCH_TYPE_SKILLS: // skill research
			for (int k = 0; k < _townDataHolder.get_skillResearches().size(); k++) {
				if (_townDataHolder.get_skillResearches().get(k).get_code().equals(quest.get_objectiveCode())) {
					return new QuestResult(_townDataHolder.get_skillResearches().get(k).get_maxAcquiredLevel(), quest.get_objectiveLevel());
				}
			}
		case TownConstants.QUEST_RESEARCH_TYPE_ENHANCEMENTS: // enhancement research
			for (int k = 0; k < _townDataHolder.get_enhancementResearches().size(); k++) {
				if (_townDataHolder.get_enhancementResearches().get(k).get_code().equals(quest.get_objectiveCode())) {
					return new QuestResult(_townDataHolder.get_enhancementResearches().get(k).get_maxAcquiredLevel(), quest.get_objectiveLevel());
				}
			}
		case TownConstants.QUEST_RESEARCH_TYPE_CREATURES: // creature research
			for (int k = 0; k < _townDataHolder.get_creatureResearches().size(); k++) {
				if (_townDataHolder.get_creatureResearches().get(k).get_code().equals(quest.get_objectiveCode())) {
					return new QuestResult(_townDataHolder.get_creatureResearches().get(k).get_maxAcquiredLevel(), quest.get_objectiveLevel());
				}
			}
			break;
		}
		
		// Reached after the creature list is searched without a match, or directly when the
		// objective type is none of the five research types.
		return new QuestResult(0, quest.get_objectiveLevel());
	}
	
	/**
	 * The quest has two modes. When objectiveAmount is above 1, it counts buildings at or above
	 * the objective level, and the total is objectiveAmount. Otherwise it takes the highest level
	 * found, and the total is objectiveLevel. An unknown location leaves the result at 0.
	 */
	private QuestResult checkBuildingQuestProgress(Quest quest) {
		int result = 0;
		
		switch (quest.get_location()) {
		case TownConstants.HOMETOWN_LOCATION_ANY_BASE: // any base
			for (int i = 0; i < _parentThread.get_blewSession().get_playerSettings().get_bases().size(); i++) {
				// In count mode, counts from all bases add up: 1 qualifying building in one base
				// and 2 in another give 3. In level mode, the best single base wins.
				if (quest.get_objectiveAmount() > 1) {
					result += checkLocatedBuildingQuestProgress(quest, _parentThread.get_blewSession().get_playerSettings().get_bases().get(i));
				} else {
					result = Math.max(result, checkLocatedBuildingQuestProgress(quest, _parentThread.get_blewSession().get_playerSettings().get_bases().get(i)));
				}
			}
			
			break;
		case TownConstants.HOMETOWN_LOCATION_MAIN_BASE: // home town
			for (int i = 0; i < _parentThread.get_blewSession().get_playerSettings().get_bases().size(); i++) {
				if (_parentThread.get_blewSession().get_playerSettings().get_bases().get(i).get_isHomeTown()) {
					// Assigned rather than accumulated, so if several bases are flagged as home
					// town, the last one in list order decides the result.
					result = checkLocatedBuildingQuestProgress(quest, _parentThread.get_blewSession().get_playerSettings().get_bases().get(i));
				}
			}
			break;
		case TownConstants.HOMETOWN_LOCATION_SECONDARY_BASE: // other bases
			for (int i = 0; i < _parentThread.get_blewSession().get_playerSettings().get_bases().size(); i++) {
				if (!_parentThread.get_blewSession().get_playerSettings().get_bases().get(i).get_isHomeTown()) {
					if (quest.get_objectiveAmount() > 1) {
						result += checkLocatedBuildingQuestProgress(quest, _parentThread.get_blewSession().get_playerSettings().get_bases().get(i));
					} else {
						result = Math.max(result, checkLocatedBuildingQuestProgress(quest, _parentThread.get_blewSession().get_playerSettings().get_bases().get(i)));
					}
				}
			}
			break;
		}
	
		// Example: objectiveAmount 3 and objectiveLevel 2 with 3 qualifying buildings gives 3 of
		// 3. With objectiveAmount 1, a highest level of 4 against objectiveLevel 5 gives 4 of 5.
		return quest.get_objectiveAmount() > 1 ? new QuestResult(result, quest.get_objectiveAmount()) : new QuestResult(result, quest.get_objectiveLevel());
	}
	
	/**
	 * Evaluates one base and returns either a count of buildings at or above the objective level
	 * or the highest matching level, depending on whether objectiveAmount exceeds 1. It returns 0
	 * when no building matches or the objective type is not listed.
	 */
	private int checkLocatedBuildingQuestProgress(Quest quest, Base base) {
		int result = 0;
		
		switch (quest.get_objectiveTypeId()) {
		case TownConstants.BUILDING_TYPE_RESOURCEALPHA: case TownConstants.BUILDING_TYPE_RESOURCEBRAVO:
		case TownConstants.BUILDING_TYPE_RESOURCECHARLY: case TownConstants.BUILDING_TYPE_RESOURCEDELTA: // resource buildings
			// Resource buildings share one list across the four resource types, so each building's
			// typeId must be compared with the objective type before it is counted or its level
			// considered.
			if (quest.get_objectiveAmount() > 1) {
				for (int i = 0; i < base.get_resourceBuildings().size(); i++) {
					if (base.get_resourceBuildings().get(i).get_typeId() == quest.get_objectiveTypeId()) {
						if (base.get_resourceBuildings().get(i).get_level() >= quest.get_objectiveLevel()) {
							result += 1;
						}
					}
				}
			} else {
				for (int i = 0; i < base.get_resourceBuildings().size(); i++) {
					if (base.get_resourceBuildings().get(i).get_typeId() == quest.get_objectiveTypeId()) {
						// Starting from 0 means a base with no matching building contributes level
						// 0, which the caller's Math.max then ignores.
						if (base.get_resourceBuildings().get(i).get_level() > result) {
							result = base.get_resourceBuildings().get(i).get_level();
						}
					}
				}
			}
			
			break;
		case TownConstants.BUILDING_TYPE_STORAGE: // storage buildings
			// Storage buildings are matched by level only, with no typeId filter, so every storage
			// building in the base qualifies.
			if (quest.get_objectiveAmount() > 1) {
				for (int i = 0; i < base.get_storageBuildings().size(); i++) {
					if (base.get_storageBuildings().get(i).get_level() >= quest.get_objectiveLevel()) {
						result += 1;
					}
				}
			} else {
				for (int i = 0; i < base.get_storageBuildings().size(); i++) {
					if (base.get_storageBuildings().get(i).get_level() > result) {
						result = base.get_storageBuildings().get(i).get_level();
					}
				}
			}
			
			break;
		case TownConstants.BUILDING_TYPE_MAINBUILDING: // main building
			// The main building's level is returned in both modes, since each base has a single
			// main building.
			result = base.get_mainBuilding().get_level();
			break;
		case TownConstants.BUILDING_TYPE_PVP_ENABLER: // misc buildings
			// Misc buildings are matched without a typeId filter, so any misc building counts
			// toward this objective.
			if (quest.get_objectiveAmount() > 1) {
				for (int i = 0; i < base.get_miscBuildings().size(); i++) {
					if (base.get_miscBuildings().get(i).get_level() >= quest.get_objectiveLevel()) {
						result += 1;
					}
				}
			} else {
				for (int i = 0; i < base.get_miscBuildings().size(); i++) {
					if (base.get_miscBuildings().get(i).get_level() > result) {
						result = base.get_miscBuildings().get(i).get_level();
					}
				}
			}
			break;
		case TownConstants.BUILDING_TYPE_RESEARCH_TOWERS_CREATURES: case TownConstants.BUILDING_TYPE_RESEARCH_SKILLS:
		case TownConstants.BUILDING_TYPE_RESEARCH_ENHANCEMENTS: // research buildings
			// Research buildings of different kinds share one list, so typeId is compared first,
			// as with resource buildings.
			if (quest.get_objectiveAmount() > 1) {
				for (int i = 0; i < base.get_researchBuildings().size(); i++) {
					if (base.get_researchBuildings().get(i).get_typeId() == quest.get_objectiveTypeId()) {
						if (base.get_researchBuildings().get(i).get_level() >= quest.get_objectiveLevel()) {
							result += 1;
						}
					}
				}
			} else {
				for (int i = 0; i < base.get_researchBuildings().size(); i++) {
					if (base.get_researchBuildings().get(i).get_typeId() == quest.get_objectiveTypeId()) {
						if (base.get_researchBuildings().get(i).get_level() > result) {
							result = base.get_researchBuildings().get(i).get_level();
						}
					}				
				}
			}
			
			break;
		}
		
		return result;
	}

	/**
	 * Runs once a minute and only after worker data has been loaded. It relies on
	 * get_workersGenerated and get_workersSupply being indexed in the same order as the player's
	 * bases and being at least as long.
	 */
	private void updateWorkersGeneratedProgression() {
		if (_townDataHolder.get_hasLoadedWorkersData()) {
			for (int i = 0; i < _parentThread.get_blewSession().get_playerSettings().get_bases().size(); i++) {
				MainBuildingAll mainBuilding = _parentThread.get_blewSession().get_playerSettings().get_bases().get(i).get_mainBuilding();
				
				// Adds the minute's generated workers, capped at that base's supply. For example,
				// 8 workers plus 3 generated against a supply of 10 gives 11, which is at least
				// 10, so workers become 10.
				mainBuilding.set_workers(mainBuilding.get_workers() + _townDataHolder.get_workersGenerated().get(i) >= _townDataHolder.get_workersSupply().get(i) ? 
						_townDataHolder.get_workersSupply().get(i) : 
						mainBuilding.get_workers() + _townDataHolder.get_workersGenerated().get(i));
			}
		}
	}

	/**
	 * Skipped until upgrade data has been loaded. Within each base it advances the main building,
	 * then resource, storage, research and misc buildings, in that order.
	 */
	private void updateBuildingUpgradeProgression(long timeInterpolation) {
		if (_townDataHolder.get_hasLoadedBuildingUpgradeData()) {
			Base currentBase = null;
			
			for (int i = 0; i < _parentThread.get_blewSession().get_playerSettings().get_bases().size(); i++) {
				currentBase = _parentThread.get_blewSession().get_playerSettings().get_bases().get(i);
				
				// When updateUpgradeTime returns true, the building is promoted at once within
				// this same pass.
				if (currentBase.get_mainBuilding().updateUpgradeTime(timeInterpolation)) {
					upgradeMainBuilding(currentBase.get_mainBuilding());
				}
				
				for (int n = 0; n < currentBase.get_resourceBuildings().size(); n++) {
					if (currentBase.get_resourceBuildings().get(n).updateUpgradeTime(timeInterpolation)) {
						upgradeResourceBuilding(currentBase.get_resourceBuildings().get(n));
					}
				}
				
				for (int n = 0; n < currentBase.get_storageBuildings().size(); n++) {
					if (currentBase.get_storageBuildings().get(n).updateUpgradeTime(timeInterpolation)) {
						upgradeStorageBuilding(currentBase.get_storageBuildings().get(n));
					}
				}
				
				for (int n = 0; n < currentBase.get_researchBuildings().size(); n++) {
					if (currentBase.get_researchBuildings().get(n).updateUpgradeTime(timeInterpolation)) {
						upgradeResearchBuilding(currentBase.get_researchBuildings().get(n));
					}
				}
				
				for (int n = 0; n < currentBase.get_miscBuildings().size(); n++) {
					if (currentBase.get_miscBuildings().get(n).updateUpgradeTime(timeInterpolation)) {
						upgradeMiscBuilding(currentBase.get_miscBuildings().get(n));
					}
				}
			}
		}
	}
	
	/**
	 * Every resource is capped by the same availableStorageAmount. For example, alpha at 950 plus
	 * 80 generated against a cap of 1000 gives 1030, which is at least 1000, so alpha is set to
	 * 1000. The four resources are handled independently.
	 */
	private void updateResourcesGeneratedProgression() {
		if (_townDataHolder.get_hasLoadedResourceGeneratedData()) {
			_parentThread.get_blewSession().get_playerSettings().get_hero().set_resourceAlpha(
					_parentThread.get_blewSession().get_playerSettings().get_hero().get_resourceAlpha() + _townDataHolder.get_alphaGenerated() >= _townDataHolder.get_availableStorageAmount() ? _townDataHolder.get_availableStorageAmount() : 
					_parentThread.get_blewSession().get_playerSettings().get_hero().get_resourceAlpha() + _townDataHolder.get_alphaGenerated()); 
			_parentThread.get_blewSession().get_playerSettings().get_hero().set_resourceBravo(
					_parentThread.get_blewSession().get_playerSettings().get_hero().get_resourceBravo() + _townDataHolder.get_bravoGenerated() >= _townDataHolder.get_availableStorageAmount() ? _townDataHolder.get_availableStorageAmount() :
					_parentThread.get_blewSession().get_playerSettings().get_hero().get_resourceBravo() + _townDataHolder.get_bravoGenerated());
			_parentThread.get_blewSession().get_playerSettings().get_hero().set_resourceCharly(
					_parentThread.get_blewSession().get_playerSettings().get_hero().get_resourceCharly() + _townDataHolder.get_charlyGenerated() >= _townDataHolder.get_availableStorageAmount() ? _townDataHolder.get_availableStorageAmount() :
					_parentThread.get_blewSession().get_playerSettings().get_hero().get_resourceCharly() + _townDataHolder.get_charlyGenerated());
			_parentThread.get_blewSession().get_playerSettings().get_hero().set_resourceDelta(
					_parentThread.get_blewSession().get_playerSettings().get_hero().get_resourceDelta() + _townDataHolder.get_deltaGenerated() >= _townDataHolder.get_availableStorageAmount() ? _townDataHolder.get_availableStorageAmount() 
					: _parentThread.get_blewSession().get_playerSettings().get_hero().get_resourceDelta() + _townDataHolder.get_deltaGenerated());
		}
	}

	/**
	 * Raises the level by one and clears the upgrading flag before the XML transform, so the
	 * transform and the bitmap refresh see the new level.
	 */
	private void upgradeMainBuilding(MainBuildingAll building) {
		building.set_level(building.get_level() + 1);
		building.set_isUpgrading(false);
		XmlTransformer.toMainBuilding(building, _parentThread.get_panel().getContext());
		
		if (_parentThread.get_town() != null) {
			if (_parentThread.get_town().get_resourceHolder() != null) {
				// Only runs when the town view and its resource holder exist, so an upgrade
				// finishing off-screen changes data without refreshing textures.
				_parentThread.get_town().get_resourceHolder().AddBitmap(_textures, building, _parentThread.get_panel().getContext());
			}
			if (_parentThread.get_town().get_toolbarUpgradingBuilding() != null) {
				if (_parentThread.get_town().get_toolbarUpgradingBuilding().get_locationStatus() != Constants.HIDDEN_TOOLBAR) {
					_parentThread.get_town().get_toolbarUpgradingBuilding().hide();
				}
			}
		}
		
		// The upgrading-building toolbar is checked for hiding both before and after this call, so
		// it ends up hidden if it was showing at either point.
		_parentThread.get_blewSession().asyncServerCall(Constants.WILL_LOAD_PLAYER_SETTINGS);
		
		if (_parentThread.get_town() != null) {
			if (_parentThread.get_town().get_toolbarUpgradingBuilding() != null) {
				if (_parentThread.get_town().get_toolbarUpgradingBuilding().get_locationStatus() != Constants.HIDDEN_TOOLBAR) {
					_parentThread.get_town().get_toolbarUpgradingBuilding().hide();
				}
			}
		}
		
		// Called last, after the level change and the server reload request.
		_townDataHolder.loadTownActivityData();
	}
	
	/**
	 * Follows the same promotion sequence as the main building, except that the town activity data
	 * is reloaded before the upgrading toolbar is hidden.
	 */
	private void upgradeResourceBuilding(ResourceBuildingAll building) {
		building.set_level(building.get_level() + 1);
		building.set_isUpgrading(false);
		XmlTransformer.toResourceBuilding(building, _parentThread.get_panel().getContext());
		
		if (_parentThread.get_town() != null) {
			if (_parentThread.get_town().get_resourceHolder() != null) {
				_parentThread.get_town().get_resourceHolder().AddBitmap(_textures, building, _parentThread.get_panel().getContext());
			}
		}
		
		_parentThread.get_blewSession().asyncServerCall(Constants.WILL_LOAD_PLAYER_SETTINGS);
		// Runs after the level has been raised, so the holder reloads with the new level in place.
		_townDataHolder.loadTownActivityData();
		
		if (_parentThread.get_town() != null) {
			if (_parentThread.get_town().get_toolbarUpgradingBuilding() != null) {
				if (_parentThread.get_town().get_toolbarUpgradingBuilding().get_locationStatus() != Constants.HIDDEN_TOOLBAR) {
					_parentThread.get_town().get_toolbarUpgradingBuilding().hide();
				}
			}
		}
	}

	/**
	 * Uses the same sequence as resource buildings: raise the level, clear the flag, transform,
	 * refresh the bitmap, request the settings reload, reload the activity data, then hide the
	 * toolbar.
	 */
	private void upgradeStorageBuilding(StorageBuildingAll building) {
		building.set_level(building.get_level() + 1);
		building.set_isUpgrading(false);
		XmlTransformer.toStorageBuilding(building, _parentThread.get_panel().getContext());
		
		if (_parentThread.get_town() != null) {
			if (_parentThread.get_town().get_resourceHolder() != null) {
				_parentThread.get_town().get_resourceHolder().AddBitmap(_textures, building, _parentThread.get_panel().getContext());
			}
		}
		
		_parentThread.get_blewSession().asyncServerCall(Constants.WILL_LOAD_PLAYER_SETTINGS);
		_townDataHolder.loadTownActivityData();
		
		if (_parentThread.get_town() != null) {
			if (_parentThread.get_town().get_toolbarUpgradingBuilding() != null) {
				if (_parentThread.get_town().get_toolbarUpgradingBuilding().get_locationStatus() != Constants.HIDDEN_TOOLBAR) {
					_parentThread.get_town().get_toolbarUpgradingBuilding().hide();
				}
			}
		}
	}
	
	/**
	 * Raises the level, clears the upgrading flag, refreshes the bitmap and requests a settings
	 * reload. Unlike the main, resource and storage paths, it does not call loadTownActivityData.
	 */
	private void upgradeResearchBuilding(ResearchBuildingAll building) {
		building.set_level(building.get_level() + 1);
		building.set_isUpgrading(false);
		XmlTransformer.toResearchBuilding(building, _parentThread.get_panel().getContext());
		
		if (_parentThread.get_town() != null) {
			if (_parentThread.get_town().get_resourceHolder() != null) {
				_parentThread.get_town().get_resourceHolder().AddBitmap(_textures, building, _parentThread.get_panel().getContext());
			}
		}
		
		_parentThread.get_blewSession().asyncServerCall(Constants.WILL_LOAD_PLAYER_SETTINGS);
		
		if (_parentThread.get_town() != null) {
			if (_parentThread.get_town().get_toolbarUpgradingBuilding() != null) {
				if (_parentThread.get_town().get_toolbarUpgradingBuilding().get_locationStatus() != Constants.HIDDEN_TOOLBAR) {
					_parentThread.get_town().get_toolbarUpgradingBuilding().hide();
				}
			}
		}
	}
	
	/**
	 * Uses the same sequence as research-building promotion: level, flag, transform, bitmap,
	 * server reload request and toolbar hide.
	 */
	private void upgradeMiscBuilding(MiscBuildingAll building) {
		building.set_level(building.get_level() + 1);
		building.set_isUpgrading(false);
		XmlTransformer.toMiscBuilding(building, _parentThread.get_panel().getContext());
		
		if (_parentThread.get_town() != null) {
			if (_parentThread.get_town().get_resourceHolder() != null) {
				_parentThread.get_town().get_resourceHolder().AddBitmap(_textures, building, _parentThread.get_panel().getContext());
			}
		}
		
		_parentThread.get_blewSession().asyncServerCall(Constants.WILL_LOAD_PLAYER_SETTINGS);
		
		if (_parentThread.get_town() != null) {
			if (_parentThread.get_town().get_toolbarUpgradingBuilding() != null) {
				if (_parentThread.get_town().get_toolbarUpgradingBuilding().get_locationStatus() != Constants.HIDDEN_TOOLBAR) {
					_parentThread.get_town().get_toolbarUpgradingBuilding().hide();
				}
			}
		}
	}
	
	/**
	 * Unlike building upgrades, this is not gated on a loaded-data flag. Each research building
	 * whose updateResearchTime returns true for the elapsed period stops researching and triggers
	 * its own settings reload request.
	 */
	private void updateResearches(long timeInterpolation) {
		for (int i = 0; i < _parentThread.get_blewSession().get_playerSettings().get_bases().size(); i++) {
			Base currentBase = _parentThread.get_blewSession().get_playerSettings().get_bases().get(i);
			
			for (int n = 0; n < currentBase.get_researchBuildings().size(); n++) {
				if (currentBase.get_researchBuildings().get(n).updateResearchTime(timeInterpolation)) {
					currentBase.get_researchBuildings().get(n).set_isResearching(false);
					
					_parentThread.get_blewSession().asyncServerCall(Constants.WILL_LOAD_PLAYER_SETTINGS);
					
					if (_parentThread.get_town() != null) {
						if (_parentThread.get_town().get_toolbarBuilding() != null) {
							if (_parentThread.get_town().get_toolbarBuilding().get_locationStatus() != Constants.HIDDEN_TOOLBAR) {
								// The general building toolbar is hidden here, not the
								// upgrading-building toolbar that upgrade completion hides.
								_parentThread.get_town().get_toolbarBuilding().hide();
							}
						}
					}
				}
			}
		}
	}
}
