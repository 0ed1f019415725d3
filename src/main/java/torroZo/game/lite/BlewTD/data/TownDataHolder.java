/*
 * Builds and caches the town-screen data for the player session that the parent thread exposes.
 * This covers research entries, the catalogue of buildable buildings, next-level upgrade entries
 * for buildings the home base owns, and resource and worker rates. loadData runs four loaders in
 * order: researches, buildings, building upgrades, then town activity. Each loader reads the
 * session's player settings, bases, inventory and hero again when it runs. A private factory for
 * each building kind sets the level, the type and an optional image, then passes the object to
 * XmlTransformer with the context. The getters hand out the held lists and objects themselves, and
 * the typed upgrade lookups scan one upgrade list for a matching type id and level.
 */
package torroZo.game.lite.BlewTD.data;

import android.content.Context;
import android.util.Log;

import torroZo.game.lite.BlewTD.BlewTDThread;
import torroZo.game.lite.BlewTD.R;
import torroZo.game.lite.BlewTD.TownConstants;
import torroZo.game.lite.BlewTD.business.Image.Image;
import torroZo.game.lite.BlewTD.business.researches.CreatureResearchAll;
import torroZo.game.lite.BlewTD.business.researches.EnhancementResearchAll;
import torroZo.game.lite.BlewTD.business.researches.GeneratorResearchAll;
import torroZo.game.lite.BlewTD.business.researches.SkillResearchAll;
import torroZo.game.lite.BlewTD.business.researches.TowerResearchAll;
import torroZo.game.lite.BlewTD.main.TechConstants;
import torroZo.game.lite.BlewTD.service.XmlTransformer;
import torroZo.game.lite.BlewTD.townBusiness.baseStructures.BuildingAll;
import torroZo.game.lite.BlewTD.townBusiness.baseStructures.MainBuildingAll;
import torroZo.game.lite.BlewTD.townBusiness.baseStructures.MiscBuildingAll;
import torroZo.game.lite.BlewTD.townBusiness.baseStructures.ResearchBuildingAll;
import torroZo.game.lite.BlewTD.townBusiness.baseStructures.ResourceBuildingAll;
import torroZo.game.lite.BlewTD.townBusiness.baseStructures.StorageBuildingAll;
import torroZo.game.lite.BlewTD.townBusiness.bases.Base;
import torroZo.game.lite.BlewTD.townBusiness.quests.QuestResearchReferences;

import java.util.ArrayList;

/**
 * Holds nothing useful until a loader runs. The lists start empty, _mainBuilding starts null and
 * _mainBuildingUpgrade starts as a blank MainBuildingAll, so any read made before loadData sees
 * those initial values.
 */
public class TownDataHolder 
{

	/**
	 * Flag that indicates if building upgrade data has been successfully loaded
	 */
	private boolean 		_hasLoadedBuildingUpgradeData;
	/**
	 * Becomes true only after loadTownActivityData has filled both the worker generation list and
	 * the worker supply list.
	 */
	public boolean get_hasLoadedWorkersData() {
		return _hasLoadedWorkersData;
	}

	/**
	 * Despite its name, this flag is set at the end of loadBuildingsData.
	 * loadBuildingsUpgradesData does not touch it.
	 */
	public boolean get_hasLoadedBuildingUpgradeData() {
		return _hasLoadedBuildingUpgradeData;
	}

	/**
	 * Becomes true in loadTownActivityData once the resource generation rates and the storage
	 * total have been computed.
	 */
	public boolean get_hasLoadedResourceGeneratedData() {
		return _hasLoadedResourceGeneratedData;
	}



	/**
	 * Flag that indicates if resource generated data has been successfully loaded
	 */
	private boolean 		_hasLoadedResourceGeneratedData;
	/**
	 * Flag that indicates if workers data has been successfully loaded
	 */
	private boolean 		_hasLoadedWorkersData;
	
	/** Amount of Alpha generated */
	private double 			_alphaGenerated = 0;
	/** Amount of Bravo generated */
	private double 			_bravoGenerated = 0;
	/** Amount of Charly generated */
	private double 			_charlyGenerated = 0;
	/** Amount of Delta generated */
	private double 			_deltaGenerated = 0;
	
	/** Total storage amount of all resources */
	private long 			_availableStorageAmount = 0;
	
	/** Amount of workers generated, per base */
	private ArrayList<Double>	 	_workersGenerated = new ArrayList<Double>();
	/** Worker supply, per base */
	private ArrayList<Integer> 		_workersSupply = new ArrayList<Integer>();
	
	
	/** Available tower researches */
	private ArrayList<TowerResearchAll> 		_towerResearches = new ArrayList<TowerResearchAll>();
	/** Available generator researches */
	private ArrayList<GeneratorResearchAll> 	_generatorResearches = new ArrayList<GeneratorResearchAll>();
	/** Available creature researches */
	private ArrayList<CreatureResearchAll> 		_creatureResearches = new ArrayList<CreatureResearchAll>();
	/** Available enhancement researches */
	private ArrayList<EnhancementResearchAll> 	_enhancementResearches = new ArrayList<EnhancementResearchAll>();
	/** Available skill researches */
	private ArrayList<SkillResearchAll> 		_skillResearches = new ArrayList<SkillResearchAll>();
	
	/** Main building */
	private BuildingAll 							_mainBuilding;
	/** All available resource buildings */
	private ArrayList<BuildingAll> 					_allResourceBuildings = new ArrayList<BuildingAll>();
	/** All available research buildings */
	private ArrayList<BuildingAll> 					_allResearchBuildings = new ArrayList<BuildingAll>();
	/** All available misc buildings */
	private ArrayList<BuildingAll> 					_allMiscBuildings = new ArrayList<BuildingAll>();
	
	/** Upgrade to main building */
	private MainBuildingAll							_mainBuildingUpgrade = new MainBuildingAll();
	/** All upgrades for resource buildings */
	private ArrayList<BuildingAll> 					_resourceBuildingsUpgrades = new ArrayList<BuildingAll>();
	/** All upgrades for storage buildings */
	private ArrayList<BuildingAll> 					_storageBuildingsUpgrades = new ArrayList<BuildingAll>();
	/** All upgrades for research buildings */
	private ArrayList<BuildingAll> 					_researchBuildingsUpgrades = new ArrayList<BuildingAll>();
	/** All upgrades for misc buildings */
	private ArrayList<BuildingAll> 					_miscBuildingsUpgrades = new ArrayList<BuildingAll>();
	

	/**
	 * Used for every resource lookup: the research arrays, the research constructors and each
	 * XmlTransformer call.
	 */
	private Context _context;
	/**
	 * Gives access to the game session. Every loader walks through it to the player settings,
	 * bases, inventory and hero, so it must carry a session before any loader runs.
	 */
	private BlewTDThread _parentThread;

	
	/**
	 * Constructor
	 * 
	 * @param aContext Current application context
	 * @param aParentThread Parent thread
	 */
	public TownDataHolder(Context aContext, BlewTDThread aParentThread)
	{
		super();
		// Only the references are stored here. No data is loaded until loadData or one of the
		// public loaders is called.
		this._context = aContext;
		this._parentThread = aParentThread;
	}
	

	/* 
	 * --------------------------------------------------
	 * PROPERTIES
	 * --------------------------------------------------
	 */
	
	public double get_alphaGenerated() {
		// Holds the summed per-hour alpha output of non-upgrading refineries across all bases,
		// divided by 360, as set by loadResourceGenerationRate.
		return _alphaGenerated;
	}
	
	public double get_bravoGenerated() {
		return _bravoGenerated;
	}
	
	public double get_charlyGenerated() {
		return _charlyGenerated;
	}
	
	public double get_deltaGenerated() {
		return _deltaGenerated;
	}

	/**
	 * Holds the base storage constant plus the stored amount of every storage building in every
	 * base.
	 */
	public long get_availableStorageAmount() {
		return _availableStorageAmount;
	}

	/**
	 * The list is cleared and refilled in base order on each loadWorkerGenerationRate call, so
	 * index i refers to the i-th base in the player settings. The same list object is returned, so
	 * a caller holding it sees those refills.
	 */
	public ArrayList<Double> get_workersGenerated() {
		return _workersGenerated;
	}

	/**
	 * Uses the same indexing as the worker generation list: one entry per base, in player-settings
	 * order. It is rebuilt by loadWorkerStorage.
	 */
	public ArrayList<Integer> get_workersSupply() {
		return _workersSupply;
	}
	
	public ArrayList<TowerResearchAll> get_towerResearches() {
		return _towerResearches;
	}
	
	public ArrayList<GeneratorResearchAll> get_generatorResearches() {
		return _generatorResearches;
	}
	
	public ArrayList<CreatureResearchAll> get_creatureResearches() {
		return _creatureResearches;
	}
	
	public ArrayList<EnhancementResearchAll> get_enhancementResearches() {
		return _enhancementResearches;
	}
	
	public ArrayList<SkillResearchAll> get_skillResearches() {
		return _skillResearches;
	}
	
	/**
	 * Returns null until loadBuildingsData has run, because the field has no initial value.
	 */
	public BuildingAll get_mainBuilding() {
		return _mainBuilding;
	}
	
	public ArrayList<BuildingAll> get_allResourceBuildings() {
		return _allResourceBuildings;
	}
	
	public ArrayList<BuildingAll> get_allResearchBuildings() {
		return _allResearchBuildings;
	}
	
	public ArrayList<BuildingAll> get_allMiscBuildings() {
		return _allMiscBuildings;
	}
	
	/**
	 * Replaced by a new object on each loadBuildingsUpgradesData call. A reference fetched earlier
	 * therefore keeps pointing at the old object.
	 */
	public MainBuildingAll get_mainBuildingUpgrade() {
		return _mainBuildingUpgrade;
	}

	
	
	/* 
	 * --------------------------------------------------
	 * PUBLIC METHODS
	 * --------------------------------------------------
	 */
	
	/**
	 * Loads all required data
	 */
	public void loadData()
	{
		// The order matters for the flags. Researches come first, then the building catalogue
		// (which sets the building flag), then the upgrades for owned buildings, and last the
		// activity data (which sets the resource and worker flags).
		Log.d("TownDataHolder", "Loading data");
		this.loadResearchesData();
		this.loadBuildingsData();
		this.loadBuildingsUpgradesData();
		this.loadTownActivityData();
	}
	
	/**
	 * Returns upgrade data for a resource building
	 * 
	 * @param aTypeId	Building type id
	 * @param aLevelId	Building level id
	 * @return			A ResourceBuildingAll instance
	 */
	public ResourceBuildingAll getResourceBuildingUpgrade(int aTypeId, int aLevelId)
	{
		// Returns null when no upgrade with this type id and level has been loaded. The cast
		// assumes the resource list holds only ResourceBuildingAll entries, which the resource
		// upgrade loader guarantees by adding only those.
		return ((ResourceBuildingAll)this.getBuildingUpgrade(aTypeId, aLevelId, this._resourceBuildingsUpgrades));
	}
	
	/**
	 * Returns upgrade data for a research building
	 * 
	 * @param aTypeId	Building type id
	 * @param aLevelId	Building level id
	 * @return			A ResearchBuildingAll instance
	 */
	public ResearchBuildingAll getResearchBuildingUpgrade(int aTypeId, int aLevelId)
	{
		// As with the other typed lookups, the result is null unless loadBuildingsUpgradesData has
		// added an entry for this exact type and level.
		return ((ResearchBuildingAll)this.getBuildingUpgrade(aTypeId, aLevelId, this._researchBuildingsUpgrades));
	}
	
	/**
	 * Returns upgrade data for a storage building
	 * 
	 * @param aTypeId	Building type id
	 * @param aLevelId	Building level id
	 * @return			A StorageBuildingAll instance
	 */
	public StorageBuildingAll getStorageBuildingUpgrade(int aTypeId, int aLevelId)
	{
		return ((StorageBuildingAll)this.getBuildingUpgrade(aTypeId, aLevelId, this._storageBuildingsUpgrades));
	}
	
	/**
	 * Returns upgrade data for a miscellaneous building
	 * 
	 * @param aTypeId	Building type id
	 * @param aLevelId	Building level id
	 * @return			A MiscBuildingAll instance
	 */
	public MiscBuildingAll getMiscBuildingUpgrade(int aTypeId, int aLevelId)
	{
		return ((MiscBuildingAll)this.getBuildingUpgrade(aTypeId, aLevelId, this._miscBuildingsUpgrades));
	}
	
	
	/* 
	 * --------------------------------------------------
	 * PRIVATE/PROTECTED METHODS
	 * --------------------------------------------------
	 */

	private BuildingAll getBuildingUpgrade(int aTypeId, int aLevelId, ArrayList<BuildingAll> aBuildingList)
	{
		// The result stays null when the list is empty or nothing matches, so every public typed
		// lookup can return null.
		BuildingAll result = null;
		
		for(int i=0; i<aBuildingList.size(); i++)
		{
			// An entry matches only when both the type id and the level are equal. For example,
			// asking for type 3 at level 2 skips a type 3 entry at level 1.
			if(aBuildingList.get(i).get_typeId() == aTypeId &&
					aBuildingList.get(i).get_level() == aLevelId)
			{
				result = aBuildingList.get(i);
				// Stops at the first match, so if duplicates exist the earliest added entry wins.
				break;
			}
		}
		
		return result;
	}
	
	/**
	 * Loads building upgrade data
	 */
	public void loadBuildingsUpgradesData()
	{
		// The lists are cleared first so that repeated calls rebuild the upgrades from the current
		// home base instead of adding to old entries.
		this.clearLoadedBuildingsUpgrades();
		
		// Get home town
		Base homeBase = null;
		// There is no break, so if several bases are flagged as home town, the last one in the
		// list is used.
		for(int i=0; i<this._parentThread.get_blewSession().get_playerSettings().get_bases().size(); i++)
		{
			if(this._parentThread.get_blewSession().get_playerSettings().get_bases().get(i).get_isHomeTown())
				homeBase = this._parentThread.get_blewSession().get_playerSettings().get_bases().get(i);
		}
		
		// Update main building
		this.loadMainBuildingUpgrades(homeBase);
		// Update resource buildings
		this.loadResourceBuildingsUpgrades(homeBase);
		// Update storage buildings
		this.loadStorageBuildingsUpgrades(homeBase);
		// Update research buildings
		this.loadResearchBuildingsUpgrades(homeBase);
		// Update misc buildings
		this.loadMiscBuildingsUpgrades(homeBase);
	}
	
	private void clearLoadedBuildingsUpgrades()
	{
		// Empties the resource, research and misc upgrade lists before they are refilled.
		this._resourceBuildingsUpgrades.clear();
		this._researchBuildingsUpgrades.clear();
		this._miscBuildingsUpgrades.clear();
	}
	
	private void loadMainBuildingUpgrades(Base aHomeBase)
	{
		// The upgrade is built at one level above the home base's current main building. For
		// example, a level 3 main building yields a level 4 upgrade entry. The last two arguments
		// are passed to the factory as the image holder and image id.
		this._mainBuildingUpgrade = this.loadMainBuilding(aHomeBase.get_mainBuilding().get_level()+1, TownConstants.BUILDING_TYPE_MAINBUILDING, TechConstants.RESOURCEHOLDER_GLOBALIMAGES, 1031);
	}
	
	private void loadResourceBuildingsUpgrades(Base aHomeBase)
	{
		// Add resource buildings

		for(ResourceBuildingAll aBuilding : aHomeBase.get_resourceBuildings())
		{
			// The check prevents duplicates. When the home base owns two buildings of the same
			// type at the same level, only one upgrade entry is created for that type at the next
			// level.
			if(!this.buildingUpgradeAlreadyLoaded(aBuilding, this._resourceBuildingsUpgrades))
				this._resourceBuildingsUpgrades.add( this.loadResourceBuilding(aBuilding.get_level()+1, aBuilding.get_typeId()) );
		}
	}
	
	private void loadStorageBuildingsUpgrades(Base aHomeBase)
	{
		// Add storage buildings

		for(StorageBuildingAll aBuilding : aHomeBase.get_storageBuildings())
		{
			// Works like the resource case: one storage upgrade entry per distinct type and level
			// pair, built at the owned level plus one.
			if(!this.buildingUpgradeAlreadyLoaded(aBuilding, this._storageBuildingsUpgrades))
				this._storageBuildingsUpgrades.add( this.loadStorageBuilding(aBuilding.get_level()+1, aBuilding.get_typeId()) );
		}
	}
	
	private void loadResearchBuildingsUpgrades(Base aHomeBase)
	{
		for(ResearchBuildingAll aBuilding : aHomeBase.get_researchBuildings())
		{
			// Builds one research upgrade entry per distinct type and level owned by the home
			// base. These are the entries that getResearchBuildingUpgrade looks up.
			if(!this.buildingUpgradeAlreadyLoaded(aBuilding, this._researchBuildingsUpgrades))
				this._researchBuildingsUpgrades.add( this.loadResearchBuilding(aBuilding.get_level()+1, aBuilding.get_typeId()) );
		}
	}
	
	private void loadMiscBuildingsUpgrades(Base aHomeBase)
	{
		for(MiscBuildingAll aBuilding : aHomeBase.get_miscBuildings())
		{
			// Builds one misc upgrade entry per distinct type and next level, using the misc
			// factory without an image.
			if(!this.buildingUpgradeAlreadyLoaded(aBuilding, this._miscBuildingsUpgrades))
				this._miscBuildingsUpgrades.add( this.loadMiscBuilding(aBuilding.get_level()+1, aBuilding.get_typeId()) );
		}
	}
	
	private boolean buildingUpgradeAlreadyLoaded(BuildingAll buildingSearched, ArrayList<BuildingAll> aBuildingList)
	{
		boolean isLoaded = false;
		
		for(BuildingAll aBuilding : aBuildingList)
		{
			// Compares against the owned level plus one, because the stored upgrade entries carry
			// the next level, not the owned level.
			if(aBuilding.get_typeId() == buildingSearched.get_typeId() &&
					aBuilding.get_level() == buildingSearched.get_level()+1)
			{
				isLoaded = true;
				break;
			}
		}
		
		return isLoaded;
	}
	
	/**
	 * Loads all researches data
	 */
	public void loadResearchesData()
	{
		// Clearing first makes a reload replace the research lists instead of doubling them.
		this.clearLoadedResearches();
		
		// Tower researches
		this.loadTowerResearches();

		// Generator researches
		this.loadGeneratorResearches();

		// Creature researches
		this.loadCreatureResearches();

		// Enhancement researches
		this.loadEnhancementResearches();

		// Defensive skill researches
		this.loadDefensiveSkillResearches();

		// Offensive skill researches
		this.loadOffensiveSkillResearches();
	}

	private void clearLoadedResearches()
	{
		this._towerResearches.clear();
		this._generatorResearches.clear();
		this._creatureResearches.clear();
		this._enhancementResearches.clear();
		this._skillResearches.clear();
	}
	
	private void loadTowerResearches()
	{
		int[] basicTowers = null;
		
		try {
			// Finds the array resource id by reflection, reading the static int field named
			// basic_profile_towers on R.array (getInt(null) because the field is static). Any
			// exception is swallowed, which leaves the array null.
			basicTowers = _context.getResources().getIntArray(R.array.class.getDeclaredField("basic_profile_towers").getInt(null));
		} catch (Exception e) {
			
		}
		
		// Iterate through base structures
		for(int i=0; i<basicTowers.length; i++)
		{
			// An entry counts as acquired when any inventory structure has the same class id. The
			// scan does not stop early, but the result is the same as stopping at the first hit.
			boolean isTowerAcquired = false;
			
			for(int j=0; j<this._parentThread.get_blewSession().get_playerSettings().get_inventory().get_structures().size(); j++)
			{
				if(this._parentThread.get_blewSession().get_playerSettings().get_inventory().get_structures().get(j).get_idClass() == basicTowers[i])
					isTowerAcquired = true;
			}
			
			// The fourth argument is 1 for an acquired tower and 0 otherwise. The code passed in
			// comes from QuestResearchReferences, keyed by the tower id.
			TowerResearchAll towerResearch = new TowerResearchAll(basicTowers[i], this._context, QuestResearchReferences.getTowerCodeById(basicTowers[i]), (isTowerAcquired ? 1 : 0));
			this._towerResearches.add(towerResearch);
		}
	}
	
	private void loadGeneratorResearches()
	{
		int[] basicGenerators = null;
		
		try {
			// Uses the same reflective resource lookup as the towers, this time reading the
			// basic_profile_generators array.
			basicGenerators = _context.getResources().getIntArray(R.array.class.getDeclaredField("basic_profile_generators").getInt(null));
		} catch (Exception e) {
			
		}
		
		// Iterate through base structures
		for(int i=0; i<basicGenerators.length; i++)
		{
			boolean isGeneratorAcquired = false;
			
			for(int j=0; j<this._parentThread.get_blewSession().get_playerSettings().get_inventory().get_structures().size(); j++)
			{
				// Generators are matched against the same inventory structure list as towers,
				// again by class id.
				if(this._parentThread.get_blewSession().get_playerSettings().get_inventory().get_structures().get(j).get_idClass() == basicGenerators[i])
					isGeneratorAcquired = true;
			}
			
			// Gets the same 1/0 acquired flag as towers, with the code looked up by generator id.
			GeneratorResearchAll generatorResearch = new GeneratorResearchAll(basicGenerators[i], this._context, QuestResearchReferences.getGeneratorCodeById(basicGenerators[i]), (isGeneratorAcquired ? 1 : 0));
			this._generatorResearches.add(generatorResearch);
		}
	}
	
	private void loadCreatureResearches()
	{
		int[] basicCreatures = null;
		
		try {
			basicCreatures = _context.getResources().getIntArray(R.array.class.getDeclaredField("basic_profile_creatures").getInt(null));
		} catch (Exception e) {
			
		}
		
		// Iterate through base structures
		for(int i=0; i<basicCreatures.length; i++)
		{
			boolean isCreatureAcquired = false;
			
			// Creatures are checked against the inventory's creature id array instead of its
			// structure list.
			for(int j=0; j<this._parentThread.get_blewSession().get_playerSettings().get_inventory().get_creatureIds().length; j++)
			{
				if(this._parentThread.get_blewSession().get_playerSettings().get_inventory().get_creatureIds()[j] == basicCreatures[i])
					isCreatureAcquired = true;
			}

			
			// Passes 1 when the creature id appears in the inventory and 0 when it does not.
			CreatureResearchAll creatureResearch = new CreatureResearchAll(basicCreatures[i], this._context, QuestResearchReferences.getCreatureCodeById(basicCreatures[i]), (isCreatureAcquired ? 1 : 0));
			this._creatureResearches.add(creatureResearch);
		}
		
	}
	
	private void loadEnhancementResearches()
	{
		int[] basicEnhancements = null;
		
		try {
			basicEnhancements = _context.getResources().getIntArray(R.array.class.getDeclaredField("basic_profile_enhancements").getInt(null));
		} catch (Exception e) {
			
		}
		
		// Iterate through base structures
		for(int i=0; i<basicEnhancements.length; i++)
		{
			// Level 0 means no hero enhancement shares this entry's id modulo 100.
			int maxAcquiredLevel = 0;
			
			for(int j=0; j<this._parentThread.get_blewSession().get_playerSettings().get_hero().get_enhancementIds().length; j++)
			{
				// Ids are compared modulo 100, and the level is the id divided by 100. If several
				// hero ids match, the last one in array order sets the level.
				if((this._parentThread.get_blewSession().get_playerSettings().get_hero().get_enhancementIds()[j] % 100) == (basicEnhancements[i] % 100))
					maxAcquiredLevel = this._parentThread.get_blewSession().get_playerSettings().get_hero().get_enhancementIds()[j] / 100; 
			}

			// Shifts the base id by whole hundreds to the acquired level. For example, base 105
			// with hero id 305 gives level 3 and id 105 + 300 - 100 = 305. With no match, the
			// level is 0, so 105 - 100 = 5, which the next check raises to 105.
			int id = basicEnhancements[i] + ((maxAcquiredLevel*100)-100);
			
			// Keeps an unacquired entry on its base id, so the id never falls below 100 for base
			// ids from 100 to 199.
			if(id < 100)
				id += 100;
			
			// The code is looked up by the base id, not the shifted id, while the acquired level
			// is passed separately.
			EnhancementResearchAll enhancementResearch = new EnhancementResearchAll(id, this._context, QuestResearchReferences.getEnhancementCodeById(basicEnhancements[i]), maxAcquiredLevel);
			this._enhancementResearches.add(enhancementResearch);
		}
	}

	private void loadDefensiveSkillResearches()
	{
		int[] basicDefensiveSkills = null;
		
		try {
			// Defensive skills come from basic_profile_skills and are matched against the
			// inventory's skill id array.
			basicDefensiveSkills = _context.getResources().getIntArray(R.array.class.getDeclaredField("basic_profile_skills").getInt(null));
		} catch (Exception e) {
			
		}
		
		// Iterate through base structures
		for(int i=0; i<basicDefensiveSkills.length; i++)
		{
			int maxAcquiredLevel = 0;
			
			for(int j=0; j<this._parentThread.get_blewSession().get_playerSettings().get_inventory().get_skillIds().length; j++)
			{
				// Uses the same modulo-100 match and division by 100 as enhancements. The last
				// matching inventory skill id sets the level.
				if((this._parentThread.get_blewSession().get_playerSettings().get_inventory().get_skillIds()[j] % 100) == (basicDefensiveSkills[i] % 100))
					maxAcquiredLevel = this._parentThread.get_blewSession().get_playerSettings().get_inventory().get_skillIds()[j] / 100; 
			}
			
			// For example, base 102 with inventory id 202 gives level 2 and id 102 + 200 - 100 =
			// 202. With no match, 102 - 100 = 2 is raised back to 102.
			int id = basicDefensiveSkills[i] + ((maxAcquiredLevel*100)-100);
			
			if(id < 100)
				id += 100;
			
			// The true flag marks a defensive skill. The hero is passed so that the research entry
			// has the current hero.
			SkillResearchAll skillResearch = new SkillResearchAll(id, this._context, QuestResearchReferences.getDefensiveSkillCodeById(basicDefensiveSkills[i]), maxAcquiredLevel, true, this._parentThread.get_blewSession().get_playerSettings().get_hero());
			this._skillResearches.add(skillResearch);
		}
		
	}

	private void loadOffensiveSkillResearches()
	{
		int[] basicOffensiveSkills = null;
		
		try {
			// Offensive skills use a separate array resource and are matched against the
			// inventory's offensive skill ids.
			basicOffensiveSkills = _context.getResources().getIntArray(R.array.class.getDeclaredField("basic_profile_offensiveskills").getInt(null));
		} catch (Exception e) {
			
		}
		
		// Iterate through base structures
		for(int i=0; i<basicOffensiveSkills.length; i++)
		{
			int maxAcquiredLevel = 0;
			
			for(int j=0; j<this._parentThread.get_blewSession().get_playerSettings().get_inventory().get_offensiveSkillIds().length; j++)
			{
				if((this._parentThread.get_blewSession().get_playerSettings().get_inventory().get_offensiveSkillIds()[j] % 100) == (basicOffensiveSkills[i] % 100))
					maxAcquiredLevel = this._parentThread.get_blewSession().get_playerSettings().get_inventory().get_offensiveSkillIds()[j] / 100; 
			}
			
			// Uses the same level shift as the defensive skills. For example, base 101 with owned
			// id 401 gives id 401, and with no match the id stays 101.
			int id = basicOffensiveSkills[i] + ((maxAcquiredLevel*100)-100);
			if(id < 100)
				id += 100;
			
			// Passes false for offensive skills. They are appended to the same list as the
			// defensive ones, after all the defensive entries.
			SkillResearchAll skillResearch = new SkillResearchAll(id, this._context, QuestResearchReferences.getOffensiveSkillCodeById(basicOffensiveSkills[i]), maxAcquiredLevel, false, this._parentThread.get_blewSession().get_playerSettings().get_hero());
			this._skillResearches.add(skillResearch);
		}
	}
	
	
	/**
	 * Loads buildings data
	 * 
	 * The following buildings are loaded:
	 * 
	 * - Main Building
	 * - Alpha Refinery
	 * - Bravo Refinery
	 * - Charly Refinery
	 * - Delta Refinery
	 * - Storage
	 * - Research Enhancements
	 * - Research Towers
	 * - Research Skills
	 * - PvP Enabler
	 */
	public void loadBuildingsData()
	{
		// Load main building
		this._mainBuilding = this.loadMainBuilding();
		
		// Load resource refineries
		this._allResourceBuildings = this.loadResourceBuildings();
		// Apply existing information to resource buildings
		this.applyBuildingsToContext(this._allResourceBuildings);
		
		// Load research buildings
		this._allResearchBuildings = this.loadResearchBuildings();
		// Apply existing information to research buildings
		this.applyBuildingsToContext(this._allResearchBuildings);
		
		// Load misc buildings
		this._allMiscBuildings = this.loadMiscBuildings();
		// Apply existing information to misc buildings
		this.applyBuildingsToContext(this._allMiscBuildings);
		
		/* Mark the fact that all info has been successfully loaded */
		this._hasLoadedBuildingUpgradeData = true;
	}
	
	/**
	 * Unlike the four-argument factory, this version fixes the level at 1 and always sets the idle
	 * main-building image.
	 */
	private BuildingAll loadMainBuilding()
	{
		MainBuildingAll mainBuilding = new MainBuildingAll();
		mainBuilding.set_level(1);
		mainBuilding.set_typeId(TownConstants.BUILDING_TYPE_MAINBUILDING);
		mainBuilding.set_mainImage( new Image(TechConstants.RESOURCEHOLDER_GLOBALIMAGES, TechConstants.IDLE_IMAGE_MAINBUILDING) );
		
		// Level, type and image are set before the hand-off, so the object already carries them
		// when XmlTransformer receives it.
		XmlTransformer.toMainBuilding(mainBuilding, _context);
		
		return mainBuilding;
	}
	
	private ArrayList<BuildingAll> loadResourceBuildings()
	{
		ArrayList<BuildingAll> resourceBuildings = new ArrayList<BuildingAll>();

		// Load resource refineries
		ResourceBuildingAll alphaRefinery = this.loadResourceBuilding(0, TownConstants.BUILDING_TYPE_RESOURCEALPHA, TechConstants.RESOURCEHOLDER_GLOBALIMAGES, TechConstants.IDLE_IMAGE_BUILDING_ALPHA);
		// Catalogue entries use level 0, unlike the upgrade entries, which use the owned level
		// plus one.
		resourceBuildings.add(alphaRefinery);

		
		ResourceBuildingAll bravoRefinery = this.loadResourceBuilding(0, TownConstants.BUILDING_TYPE_RESOURCEBRAVO, TechConstants.RESOURCEHOLDER_GLOBALIMAGES, TechConstants.IDLE_IMAGE_BUILDING_BRAVO);
		resourceBuildings.add(bravoRefinery);

		
		ResourceBuildingAll charlyRefinery = this.loadResourceBuilding(0, TownConstants.BUILDING_TYPE_RESOURCECHARLY, TechConstants.RESOURCEHOLDER_GLOBALIMAGES, TechConstants.IDLE_IMAGE_BUILDING_CHARLY);
		resourceBuildings.add(charlyRefinery);

		
		ResourceBuildingAll deltaRefinery = this.loadResourceBuilding(0, TownConstants.BUILDING_TYPE_RESOURCEDELTA, TechConstants.RESOURCEHOLDER_GLOBALIMAGES, TechConstants.IDLE_IMAGE_BUILDING_DELTA);
		resourceBuildings.add(deltaRefinery);
		
		// Load storage buildings
		StorageBuildingAll echoStore = this.loadStorageBuilding(0, TownConstants.BUILDING_TYPE_STORAGE, TechConstants.RESOURCEHOLDER_GLOBALIMAGES, TechConstants.IDLE_IMAGE_BUILDING_STORAGE);
		// The storage building goes into the resource list. applyBuildingsToContext counts both
		// resource and storage buildings for this list, so its type id must index the same counter
		// array.
		resourceBuildings.add(echoStore);

		return resourceBuildings;
	}
	
	private ArrayList<BuildingAll> loadMiscBuildings()
	{
		ArrayList<BuildingAll> miscBuildings = new ArrayList<BuildingAll>();

		// Load misc buildings
		MiscBuildingAll pvpEnabler = this.loadMiscBuilding(0, TownConstants.BUILDING_TYPE_PVP_ENABLER, TechConstants.RESOURCEHOLDER_GLOBALIMAGES, TechConstants.IDLE_IMAGE_BUILDING_PVPENABLER);
		// The PvP enabler is the only misc catalogue entry. It becomes the first element, whose
		// type id decides the branch in applyBuildingsToContext.
		miscBuildings.add(pvpEnabler);

		return miscBuildings;
	}
	
	private ArrayList<BuildingAll> loadResearchBuildings()
	{
		ArrayList<BuildingAll> researchBuildings = new ArrayList<BuildingAll>();

		// Load research buildings
		ResearchBuildingAll resEnhancements = this.loadResearchBuilding(0, TownConstants.BUILDING_TYPE_RESEARCH_ENHANCEMENTS, TechConstants.RESOURCEHOLDER_GLOBALIMAGES, TechConstants.IDLE_IMAGE_BUILDING_ENHANCEMENTS);
		// The enhancement research building is added first. Its type id selects which group of
		// buildings applyBuildingsToContext counts.
		researchBuildings.add(resEnhancements);

		
		ResearchBuildingAll resTowers = this.loadResearchBuilding(0, TownConstants.BUILDING_TYPE_RESEARCH_TOWERS_CREATURES, TechConstants.RESOURCEHOLDER_GLOBALIMAGES, TechConstants.IDLE_IMAGE_BUILDING_TOWERS);
		researchBuildings.add(resTowers);

		
		ResearchBuildingAll resSkills = this.loadResearchBuilding(0, TownConstants.BUILDING_TYPE_RESEARCH_SKILLS, TechConstants.RESOURCEHOLDER_GLOBALIMAGES, TechConstants.IDLE_IMAGE_BUILDING_SKILLS);
		researchBuildings.add(resSkills);

		return researchBuildings;
	}
	
	/**
	 * Applies base data to a series of buildings
	 * @param aBuildingList The array of buildings to check
	 */
	private void applyBuildingsToContext(ArrayList<BuildingAll> aBuildingList)
	{
		// Get amount of buildings built
		int[] buildingCounter = new int[25];
		
		// Get home town
		Base homeBase = null;
		for(int i=0; i<this._parentThread.get_blewSession().get_playerSettings().get_bases().size(); i++)
		{
			if(this._parentThread.get_blewSession().get_playerSettings().get_bases().get(i).get_isHomeTown())
				homeBase = this._parentThread.get_blewSession().get_playerSettings().get_bases().get(i);
		}
		
		// The category of the whole list is chosen from its first element's type id: below 10
		// counts resource and storage buildings, 11 to 19 counts research buildings, and anything
		// else counts misc buildings. The list must therefore be non-empty and hold a single
		// category.
		if(aBuildingList.get(0).get_typeId() < 10)
		{
			for(ResourceBuildingAll aBuilding : homeBase.get_resourceBuildings()) { 
			    // Counts owned buildings per type id. The type id is used directly as an index
			    // into the 25-slot counter.
			    buildingCounter[ aBuilding.get_typeId() ]++; 
			}
			
			for(StorageBuildingAll aBuilding : homeBase.get_storageBuildings()) { 
			    buildingCounter[ aBuilding.get_typeId() ]++; 
			}
		}
		else if(aBuildingList.get(0).get_typeId() > 10 && aBuildingList.get(0).get_typeId() < 20)
		{
			for(ResearchBuildingAll aBuilding : homeBase.get_researchBuildings()) { 
			    buildingCounter[ aBuilding.get_typeId() ]++; 
			}
		}
		else
		{
			for(MiscBuildingAll aBuilding : homeBase.get_miscBuildings()) { 
			    buildingCounter[ aBuilding.get_typeId() ]++; 
			}
		}
		
		for(BuildingAll aBuilding : aBuildingList)
		{
			// amountBuilt is the home base's count for this entry's type, for example 2 if two
			// alpha refineries exist.
			aBuilding.set_amountBuilt( buildingCounter[aBuilding.get_typeId()] );

			if(homeBase.get_isHomeTown())
			{
				// The entry is disabled once the count reaches the limit. For example, a limit of
				// 2 with 2 built sets isDisabled, while 1 built leaves the flag untouched.
				aBuilding.set_maxAllowed( aBuilding.get_maxAllowedInMainBase() );
				
				if(aBuilding.get_maxAllowedInMainBase() <= buildingCounter[aBuilding.get_typeId()])
					aBuilding.set_isDisabled( true );
			}
			else
			{
				aBuilding.set_maxAllowed( aBuilding.get_maxAllowedInSecondaryBase() );
				
				if(aBuilding.get_maxAllowedInSecondaryBase() <= buildingCounter[aBuilding.get_typeId()])
					aBuilding.set_isDisabled( true );
			}
			
			
			
			// Check if there are enough resources
			aBuilding.set_hasEnoughAlpha( this._parentThread.get_blewSession().get_playerSettings().get_hero().get_resourceAlpha() >= aBuilding.get_alphaPriceToUpgrade() );
			aBuilding.set_hasEnoughBravo( this._parentThread.get_blewSession().get_playerSettings().get_hero().get_resourceBravo() >= aBuilding.get_bravoPriceToUpgrade() );
			aBuilding.set_hasEnoughEcho( this._parentThread.get_blewSession().get_playerSettings().get_hero().get_resourceEcho() >= aBuilding.get_echoPriceToUpgrade() );
			// Workers are taken from the home base's main building only, not from other bases.
			aBuilding.set_hasEnoughWorkers( homeBase.get_mainBuilding().get_workers() >= aBuilding.get_workersToUpgrade() );
			
			// Looks up the level needed for the next copy, at the count plus one. For example,
			// with the map {2: 5} and one building owned, a hero at level 3 gets requiredLevel 5,
			// a hero at level 6 gets 0, and any count without a map key also gets 0.
			if(aBuilding.get_requiredLevelForAmount().containsKey(buildingCounter[aBuilding.get_typeId()]+1) &&
					this._parentThread.get_blewSession().get_playerSettings().get_hero().get_level() < aBuilding.get_requiredLevelForAmount().get(buildingCounter[aBuilding.get_typeId()]+1))
				aBuilding.set_requiredLevel(aBuilding.get_requiredLevelForAmount().get(buildingCounter[aBuilding.get_typeId()]+1));
			else
				aBuilding.set_requiredLevel(0);
		}
	}
	
	private MainBuildingAll loadMainBuilding(int aLevel, int aBuildingTypeId)
	{
		// Passing 0 for both image arguments makes the four-argument factory skip the image.
		return this.loadMainBuilding(aLevel, aBuildingTypeId, 0, 0);
	}
	
	private MainBuildingAll loadMainBuilding(int aLevel, int aBuildingTypeId, int aResourceHolderId, int aResourceCachedId)
	{
		MainBuildingAll mainBuilding = new MainBuildingAll();
		mainBuilding.set_level(aLevel);
		mainBuilding.set_typeId(aBuildingTypeId);
		
		// An image is set only when both ids are positive, so a zero in either argument leaves the
		// main image unset.
		if(aResourceHolderId > 0 && aResourceCachedId > 0)
			mainBuilding.set_mainImage( new Image(aResourceHolderId, aResourceCachedId) );
		
		XmlTransformer.toMainBuilding(mainBuilding, _context);
		
		return mainBuilding;
	}

	private ResourceBuildingAll loadResourceBuilding(int aLevel, int aBuildingTypeId)
	{
		return this.loadResourceBuilding(aLevel, aBuildingTypeId, 0, 0);
	}
	
	private ResourceBuildingAll loadResourceBuilding(int aLevel, int aBuildingTypeId, int aResourceHolderId, int aResourceCachedId)
	{
		ResourceBuildingAll newBuilding = new ResourceBuildingAll();
		newBuilding.set_level(aLevel);
		newBuilding.set_typeId(aBuildingTypeId);
		
		if(aResourceHolderId > 0 && aResourceCachedId > 0)
			newBuilding.set_mainImage( new Image(aResourceHolderId, aResourceCachedId) );

		// The factory always returns a new object; XmlTransformer.toResourceBuilding is called on
		// it after level, type and optional image are set.
		XmlTransformer.toResourceBuilding(newBuilding, _context);
		
		return newBuilding;
	}
	
	private StorageBuildingAll loadStorageBuilding(int aLevel, int aBuildingTypeId)
	{
		return this.loadStorageBuilding(aLevel, aBuildingTypeId, 0, 0);
	}
	
	private StorageBuildingAll loadStorageBuilding(int aLevel, int aBuildingTypeId, int aResourceHolderId, int aResourceCachedId)
	{
		StorageBuildingAll newBuilding = new StorageBuildingAll();
		newBuilding.set_level(aLevel);
		newBuilding.set_typeId(aBuildingTypeId);
		
		if(aResourceHolderId > 0 && aResourceCachedId > 0)
			newBuilding.set_mainImage( new Image(aResourceHolderId, aResourceCachedId) );
		
		// Storage entries are built the same way and passed to XmlTransformer.toStorageBuilding.
		XmlTransformer.toStorageBuilding(newBuilding, _context);
		
		return newBuilding;
	}
	
	private ResearchBuildingAll loadResearchBuilding(int aLevel, int aBuildingTypeId)
	{
		return this.loadResearchBuilding(aLevel, aBuildingTypeId, 0, 0);
	}
	
	private ResearchBuildingAll loadResearchBuilding(int aLevel, int aBuildingTypeId, int aResourceHolderId, int aResourceCachedId)
	{
		ResearchBuildingAll newBuilding = new ResearchBuildingAll();
		newBuilding.set_level(aLevel);
		newBuilding.set_typeId(aBuildingTypeId);
		
		if(aResourceHolderId > 0 && aResourceCachedId > 0)
			newBuilding.set_mainImage( new Image(aResourceHolderId, aResourceCachedId) );
		
		// Research entries go through XmlTransformer.toResearchBuilding after the same setup.
		XmlTransformer.toResearchBuilding(newBuilding, _context);
		
		return newBuilding;
	}
	
	private MiscBuildingAll loadMiscBuilding(int aLevel, int aBuildingTypeId)
	{
		return this.loadMiscBuilding(aLevel, aBuildingTypeId, 0, 0);
	}
	
	private MiscBuildingAll loadMiscBuilding(int aLevel, int aBuildingTypeId, int aResourceHolderId, int aResourceCachedId)
	{
		MiscBuildingAll newBuilding = new MiscBuildingAll();
		newBuilding.set_level(aLevel);
		newBuilding.set_typeId(aBuildingTypeId);
		
		if(aResourceHolderId > 0 && aResourceCachedId > 0)
			newBuilding.set_mainImage( new Image(aResourceHolderId, aResourceCachedId) );
		
		// Misc entries go through XmlTransformer.toMiscBuilding after the same setup.
		XmlTransformer.toMiscBuilding(newBuilding, _context);
		
		return newBuilding;
	}

	
	/**
	 * Loads all town activity data
	 */
	public void loadTownActivityData()
	{
		// The resource flag is set only after both the rate and the storage steps have returned,
		// and the worker flag only after both worker lists have been rebuilt.
		this.loadResourceGenerationRate();
		this.loadResourceStorageAmount();
		this._hasLoadedResourceGeneratedData = true;
		
		this.loadWorkerGenerationRate();
		this.loadWorkerStorage();
		this._hasLoadedWorkersData = true;
	}
	
	/**
	 * Loads the rate of resource generation over all bases
	 */
	private void loadResourceGenerationRate()
	{
		// The totals start at zero on every call, so the stored rates always reflect the current
		// bases and never accumulate.
		double tmpAlphaGenerated = 0;
		double tmpBravoGenerated = 0;
		double tmpCharlyGenerated = 0;
		double tmpDeltaGenerated = 0;
		
		for(int i=0; i<this._parentThread.get_blewSession().get_playerSettings().get_bases().size(); i++)
		{
			Base aBase = this._parentThread.get_blewSession().get_playerSettings().get_bases().get(i);
			
			for(int j=0; j<aBase.get_resourceBuildings().size(); j++)
			{
				ResourceBuildingAll refinery = aBase.get_resourceBuildings().get(j);
				
				// Refineries that are upgrading add nothing to the totals.
				if(refinery.get_isUpgrading())
					continue;
				
				// Only the four resource type ids are summed. Any other type in the resource list
				// is ignored because there is no default case.
				switch(refinery.get_typeId())
				{
					case TownConstants.BUILDING_TYPE_RESOURCEALPHA:
						tmpAlphaGenerated += refinery.get_resourceGeneratedPerHour();
						break;
						
					case TownConstants.BUILDING_TYPE_RESOURCEBRAVO:
						tmpBravoGenerated += refinery.get_resourceGeneratedPerHour();
						break;
						
					case TownConstants.BUILDING_TYPE_RESOURCECHARLY:
						tmpCharlyGenerated += refinery.get_resourceGeneratedPerHour();
						break;
						
					case TownConstants.BUILDING_TYPE_RESOURCEDELTA:
						tmpDeltaGenerated += refinery.get_resourceGeneratedPerHour();
						break;
				}
			}
		}
		
		// The per-hour totals are divided by 360. For example, two alpha refineries at 180 and 540
		// per hour give 720 / 360 = 2.0.
		this._alphaGenerated = (tmpAlphaGenerated/360);
		this._bravoGenerated = (tmpBravoGenerated/360);
		this._charlyGenerated = (tmpCharlyGenerated/360);
		this._deltaGenerated = (tmpDeltaGenerated/360);
	}
	
	private void loadResourceStorageAmount()
	{
		// Load default storage amount
		this._availableStorageAmount = TownConstants.BASE_STORAGE_AMOUNT;
		
		for(int i=0; i<this._parentThread.get_blewSession().get_playerSettings().get_bases().size(); i++)
		{
			Base aBase = this._parentThread.get_blewSession().get_playerSettings().get_bases().get(i);
			
			for(int j=0; j<aBase.get_storageBuildings().size(); j++)
				this._availableStorageAmount += aBase.get_storageBuildings().get(j).get_amountStored();
		}
	}

	
	private void loadWorkerGenerationRate()
	{	
		// Reset data containers
		this._workersGenerated.clear();
		
		for(int i=0; i<this._parentThread.get_blewSession().get_playerSettings().get_bases().size(); i++)
		{
			Base aBase = this._parentThread.get_blewSession().get_playerSettings().get_bases().get(i);
			// The add at index i appends, because the list was just cleared. The division is
			// floating-point because the value is cast to double first: for example, 30 workers
			// per 10 hours gives 30 / 600 = 0.05.
			this._workersGenerated.add( i, (double)aBase.get_mainBuilding().get_workersGeneratedPer10Hours() / 600 );
		}
	}
	
	private void loadWorkerStorage()
	{
		// Reset data containers
		this._workersSupply.clear();
		
		for(int i=0; i<this._parentThread.get_blewSession().get_playerSettings().get_bases().size(); i++)
		{
			Base aBase = this._parentThread.get_blewSession().get_playerSettings().get_bases().get(i);
			// Stores each base's main-building worker supply at the position matching the base's
			// index in the player settings.
			this._workersSupply.add( i, aBase.get_mainBuilding().get_workerSupply() );
		}
	}
	
}
