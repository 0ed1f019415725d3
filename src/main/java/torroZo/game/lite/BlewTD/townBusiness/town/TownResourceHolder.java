/*
 * Decodes drawable resources into Image objects and keeps them in integer-keyed maps for the town
 * screens: fixed screen images, research icons by category, and sprite lists with idle images for
 * each building. The full constructor stores the context and texture holder, then runs
 * loadScreenImages, loadResearchImages and loadBaseImages in that order, and AddBitmap later
 * registers single buildings. Building loads share the counter _imageId and the key map
 * _alreadyLoadedBuildings, so buildings with the same type and halved level share one id, which is
 * written back with set_imageId and keys _buildings and _buildingsIdle. unload releases the images
 * through the given Textures.
 */
package torroZo.game.lite.BlewTD.townBusiness.town;

import android.content.Context;
import android.graphics.BitmapFactory;

import torroZo.game.lite.BlewTD.OpenGLSurface;
import torroZo.game.lite.BlewTD.R;
import torroZo.game.lite.BlewTD.Utils;
import torroZo.game.lite.BlewTD.business.Image.Image;
import torroZo.game.lite.BlewTD.business.media.MediaHandler;
import torroZo.game.lite.BlewTD.graphics.Textures;
import torroZo.game.lite.BlewTD.main.TechConstants;
import torroZo.game.lite.BlewTD.townBusiness.baseStructures.BuildingAll;
import torroZo.game.lite.BlewTD.townBusiness.baseStructures.MiscBuildingAll;
import torroZo.game.lite.BlewTD.townBusiness.baseStructures.ResearchBuildingAll;
import torroZo.game.lite.BlewTD.townBusiness.baseStructures.ResourceBuildingAll;
import torroZo.game.lite.BlewTD.townBusiness.baseStructures.StorageBuildingAll;
import torroZo.game.lite.BlewTD.townBusiness.bases.Base;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class TownResourceHolder {
	
	/**
	 * Maps an image id to the sprite frames of one building type and level pair, in frame order
	 * from 1 up to the sprite count; each frame that fails to load holds the error image, so the
	 * list has one entry per frame.
	 */
	private HashMap<Integer, ArrayList<Image>> _buildings = new HashMap<Integer, ArrayList<Image>>();
	/**
	 * Uses the same ids as _buildings and holds one idle image per id; for non-main buildings the
	 * image depends only on the type id.
	 */
	private HashMap<Integer, Image> _buildingsIdle = new HashMap<Integer, Image>();
	
	/**
	 * Screen and UI images keyed by TechConstants ids, filled by loadScreenImages through the
	 * two-argument addImage.
	 */
	private HashMap<Integer, Image> _globalImages = new HashMap<Integer, Image>();
	
	/**
	 * Research icon maps, one per category, each keyed by the ids read from the matching
	 * basic_profile_ integer array.
	 */
	private HashMap<Integer, Image> _towerResearchImages = new HashMap<Integer, Image>();
	private HashMap<Integer, Image> _generatorResearchImages = new HashMap<Integer, Image>();
	private HashMap<Integer, Image> _creatureResearchImages = new HashMap<Integer, Image>();
	private HashMap<Integer, Image> _skillResearchImages = new HashMap<Integer, Image>();
	private HashMap<Integer, Image> _enhancementResearchImages = new HashMap<Integer, Image>();
	
	/**
	 * Maps a key built from "building_", the encoded type id and the encoded halved level to the
	 * image id first assigned to that pair, so later buildings of the same pair reuse its sprites
	 * instead of decoding them again; the main building is never recorded here.
	 */
	private HashMap<String, Integer> _alreadyLoadedBuildings = new HashMap<String, Integer>();
	
	private Context _context;
	private Textures _textures;
	
	/**
	 * Next free image id, raised by one after each new building registration; nothing here lowers
	 * or resets it, unload included.
	 */
	private int _imageId = 0;
	
	private Image _upgradingImage;
	
	/**
	 * Leaves _context and _textures null and every map empty; the load methods read both fields,
	 * so they depend on the full constructor having run.
	 */
	public TownResourceHolder() {
		
	}
	
	public TownResourceHolder(OpenGLSurface panel, Textures textures, Context context, MediaHandler mediaHandler, Base base) {

		// With a null base the constructor returns before storing context and textures, and the
		// holder keeps only its empty maps.
		if (base == null) {
			return;
		}
		
		// Both fields are set before any loader runs because addImage and loadBaseImages decode
		// through _context and wrap each bitmap through _textures.
		_context = context;
		_textures = textures;
		
		_upgradingImage = new Image(textures, BitmapFactory.decodeResource(context.getResources(), R.drawable.building_upgrading));
			
		// Screen and research images go into their own maps first; building ids then start at the
		// current _imageId, which is 0 on a new holder.
		loadScreenImages();	
		loadResearchImages();
		loadBaseImages(panel, base);
	}

	
	/**
	 * Replaces the whole map; the getters hand out the live maps themselves, so changes made by
	 * callers are what unload later releases.
	 */
	public void set_buildings(HashMap<Integer, ArrayList<Image>> _buildings) {
		this._buildings = _buildings;
	}

	public HashMap<Integer, ArrayList<Image>> get_buildings() {
		return _buildings;
	}

	public void set_buildingsIdle(HashMap<Integer, Image> _buildingsIdle) {
		this._buildingsIdle = _buildingsIdle;
	}

	public HashMap<Integer, Image> get_buildingsIdle() {
		return _buildingsIdle;
	}
	
	
	public HashMap<Integer, Image> get_globalImages() {
		return _globalImages;
	}

	public HashMap<Integer, Image> get_towerResearchImages() {
		return _towerResearchImages;
	}

	public HashMap<Integer, Image> get_generatorResearchImages() {
		return _generatorResearchImages;
	}

	public HashMap<Integer, Image> get_creatureResearchImages() {
		return _creatureResearchImages;
	}

	public HashMap<Integer, Image> get_skillResearchImages() {
		return _skillResearchImages;
	}

	public HashMap<Integer, Image> get_enhancementResearchImages() {
		return _enhancementResearchImages;
	}
	
	/**
	 * Decoded once in the full constructor from building_upgrading and released last by unload,
	 * which sets it to null.
	 */
	public Image get_upgradingImage() {
		return _upgradingImage;
	}

	
	/**
	 * Fills _globalImages through the two-argument addImage; a drawable name with no R.drawable
	 * field yields the error image under the same key instead of an exception.
	 */
	public void loadScreenImages() {
		
		
		addImage(TechConstants.VALUE_COUNTER_DISPLAY, "value_counter_display");

		
		addImage(TechConstants.SELECT_MAIN_IMAGE_BACKGROUND, "background_select_black");
		addImage(TechConstants.SELECT_MAIN_BUTTON_CANCEL_UP, "option_close_up");
		addImage(TechConstants.SELECT_MAIN_BUTTON_CANCEL_DOWN, "option_close_down");
		
		addImage(TechConstants.IMAGE_RESOURCE_ALPHA, "resource_alpha");
		addImage(TechConstants.IMAGE_RESOURCE_BRAVO, "resource_bravo");
		addImage(TechConstants.IMAGE_RESOURCE_CHARLY, "resource_charly");
		addImage(TechConstants.IMAGE_RESOURCE_DELTA, "resource_delta");
		addImage(TechConstants.IMAGE_RESOURCE_ECHO, "resource_echo");
	    // Uses the same drawable as the echo resource; it is decoded again into a separate Image
	    // stored under its own key.
	    addImage(TechConstants.IMAGE_RESOURCE_BLEWPOINTS, "resource_echo");
		addImage(TechConstants.IMAGE_RESOURCE_WORKERS, "resource_workers");
		addImage(TechConstants.IMAGE_TIME, "allobjects_time");
		
		addImage(TechConstants.PURCHASESCREEN_MAIN_IMAGE_BORDER, "background_purchasescreen");
		addImage(TechConstants.PURCHASESCREEN_MAIN_CONTAINER, "background_purchasescreen_container");
		addImage(TechConstants.PURCHASESCREEN_BLOCK_IMAGE_BACKGROUND_NORMAL_UP, "background_purchasescreen_block_enabled_up");
		addImage(TechConstants.PURCHASESCREEN_BLOCK_IMAGE_BACKGROUND_NORMAL_DOWN, "background_purchasescreen_block_enabled_down");
		addImage(TechConstants.PURCHASESCREEN_BLOCK_IMAGE_BACKGROUND_DISABLED, "background_purchasescreen_block_disabled");
		addImage(TechConstants.PURCHASESCREEN_BLOCK_IMAGE_BACKGROUND_FULLYUPGRADED, "background_purchasescreen_block_fullyupgraded");
		addImage(TechConstants.PURCHASESCREEN_BLOCK_IMAGE_BACKGROUND_MOREINFO_NORMAL_UP, "background_purchasescreen_block_moreinfo_normal_up");
		addImage(TechConstants.PURCHASESCREEN_BLOCK_IMAGE_BACKGROUND_MOREINFO_NORMAL_DOWN, "background_purchasescreen_block_moreinfo_normal_down");
		addImage(TechConstants.PURCHASESCREEN_BLOCK_IMAGE_BACKGROUND_MOREINFO_DISABLED_UP, "background_purchasescreen_block_moreinfo_disabled_up");
		addImage(TechConstants.PURCHASESCREEN_BLOCK_IMAGE_BACKGROUND_MOREINFO_DISABLED_DOWN, "background_purchasescreen_block_moreinfo_disabled_down");
	    addImage(TechConstants.PURCHASESCREEN_BLOCK_IMAGE_BACKGROUND_MOREINFO_FULLYUPGRADED_UP, "background_purchasescreen_block_moreinfo_fullyupgraded_up");
		addImage(TechConstants.PURCHASESCREEN_BLOCK_IMAGE_BACKGROUND_MOREINFO_FULLYUPGRADED_DOWN, "background_purchasescreen_block_moreinfo_fullyupgraded_down");		
		addImage(TechConstants.PURCHASESCREEN_BLOCK_IMAGE_MOREINFO_DOWN, "option_moreinfo_container_down");
		addImage(TechConstants.PURCHASESCREEN_BLOCK_IMAGE_MOREINFO_UP, "option_moreinfo_container_up");
		
		// Idle images here are keyed by TechConstants ids and live in _globalImages, apart from
		// the idle images stored per image id in _buildingsIdle.
		addImage(TechConstants.IDLE_IMAGE_MAINBUILDING, "buildingidle_" + Utils.zero_encode(1));
		addImage(TechConstants.IDLE_IMAGE_BUILDING_ALPHA, "buildingidle_" + Utils.zero_encode(2));
		addImage(TechConstants.IDLE_IMAGE_BUILDING_BRAVO, "buildingidle_" + Utils.zero_encode(3));
		addImage(TechConstants.IDLE_IMAGE_BUILDING_CHARLY, "buildingidle_" + Utils.zero_encode(4));
		addImage(TechConstants.IDLE_IMAGE_BUILDING_DELTA, "buildingidle_" + Utils.zero_encode(5));
		addImage(TechConstants.IDLE_IMAGE_BUILDING_STORAGE, "buildingidle_" + Utils.zero_encode(6));
		addImage(TechConstants.IDLE_IMAGE_BUILDING_ENHANCEMENTS, "buildingidle_" + Utils.zero_encode(13));
		addImage(TechConstants.IDLE_IMAGE_BUILDING_TOWERS, "buildingidle_" + Utils.zero_encode(11));
		addImage(TechConstants.IDLE_IMAGE_BUILDING_SKILLS, "buildingidle_" + Utils.zero_encode(12));
		addImage(TechConstants.IDLE_IMAGE_BUILDING_PVPENABLER, "buildingidle_" + Utils.zero_encode(20));	
		
    	// Buttons come as separate up and down images, and some also have a disabled-up image,
    	// each under its own key.
    	addImage(TechConstants.BUILDINGPURCHASE_MAIN_BUTTON_RESOURCES_UP, "option_productionbuildings_up");
    	addImage(TechConstants.BUILDINGPURCHASE_MAIN_BUTTON_RESOURCES_DOWN, "option_productionbuildings_down");
    	addImage(TechConstants.BUILDINGPURCHASE_MAIN_BUTTON_RESEARCH_UP, "option_researchbuildings_up");
    	addImage(TechConstants.BUILDINGPURCHASE_MAIN_BUTTON_RESEARCH_DOWN, "option_researchbuildings_down");
    	addImage(TechConstants.BUILDINGPURCHASE_MAIN_BUTTON_MISC_UP, "option_otherbuildings_up");
    	addImage(TechConstants.BUILDINGPURCHASE_MAIN_BUTTON_MISC_DOWN, "option_otherbuildings_down");
    	
    	addImage(TechConstants.QUESTSELECT_MAIN_IMAGE_BORDER, "background_quests");
    	addImage(TechConstants.QUESTSELECT_MAIN_BUTTON_HOMETOWNQUESTS_UP, "option_hometownquests_up");
    	addImage(TechConstants.QUESTSELECT_MAIN_BUTTON_HOMETOWNQUESTS_DOWN, "option_hometownquests_down");
    	addImage(TechConstants.QUESTSELECT_MAIN_BUTTON_OFFENSEQUESTS_UP, "option_offensequests_up");
    	addImage(TechConstants.QUESTSELECT_MAIN_BUTTON_OFFENSEQUESTS_DOWN, "option_offensequests_down");
    	addImage(TechConstants.QUESTSELECT_MAIN_BUTTON_DEFENSEQUESTS_UP, "option_defensequests_up");
    	addImage(TechConstants.QUESTSELECT_MAIN_BUTTON_DEFENSEQUESTS_DOWN, "option_defensequests_down");
    	addImage(TechConstants.QUESTSELECT_BLOCK_IMAGE_COMPLETEDQUEST, "quest_sign_completed");
    	addImage(TechConstants.QUESTSELECT_BLOCK_IMAGE_ONGOINGQUEST, "quest_sign_inprogress");
    	addImage(TechConstants.QUESTSELECT_BLOCK_BUTTON_COMPLETEQUEST_UP, "button_complete_quest_up");
    	addImage(TechConstants.QUESTSELECT_BLOCK_BUTTON_COMPLETEQUEST_DOWN, "button_complete_quest_down");
    	addImage(TechConstants.QUESTSELECT_BLOCK_IMAGE_BACKGROUND, "background_quest_block");
    	
    	addImage(TechConstants.BUILDINGUPGRADE_MAIN_IMAGE_BORDER, "background_buildingupgrade");
    	addImage(TechConstants.BUILDINGUPGRADE_MAIN_BUTTON_PURCHASE_UP, "button_purchase_element_up");
    	addImage(TechConstants.BUILDINGUPGRADE_MAIN_BUTTON_PURCHASE_DISABLED_UP, "button_purchase_element_disabled_up");
    	addImage(TechConstants.BUILDINGUPGRADE_MAIN_BUTTON_PURCHASE_DOWN, "button_purchase_element_down");
    	   	
    	addImage(TechConstants.BUILDINGUPGRADE_MAIN_IMAGE_PVPENABLER_ATTACKZONE, "upgradebuilding_pvpenabler_attackzone");
    	addImage(TechConstants.BUILDINGUPGRADE_MAIN_IMAGE_MAINBUILDING_WORKERPERHOUR, "upgradebuilding_mainbuildings_workerperhour");
    	addImage(TechConstants.BUILDINGUPGRADE_MAIN_IMAGE_MAINBUILDING_WORKERSUPPLY, "upgradebuilding_mainbuildings_workersupply");
    	addImage(TechConstants.BUILDINGUPGRADE_MAIN_IMAGE_RESEARCHBUILDINGS_UNLOCKS, "upgradebuilding_researchbuildings_unlocks");
    	addImage(TechConstants.BUILDINGUPGRADE_MAIN_IMAGE_STORAGEBUILDINGS_SUPPLY, "upgradebuilding_storagebuildings_supply");    	
    	addImage(TechConstants.BUILDINGUPGRADE_MAIN_IMAGE_RESOURCEBUILDINGS_ALPHAPERHOUR, "upgradebuilding_resourcebuildings_alphaperhour");
    	addImage(TechConstants.BUILDINGUPGRADE_MAIN_IMAGE_RESOURCEBUILDINGS_BRAVOPERHOUR, "upgradebuilding_resourcebuildings_bravoperhour");
    	addImage(TechConstants.BUILDINGUPGRADE_MAIN_IMAGE_RESOURCEBUILDINGS_CHARLYPERHOUR, "upgradebuilding_resourcebuildings_charlyperhour");
    	addImage(TechConstants.BUILDINGUPGRADE_MAIN_IMAGE_RESOURCEBUILDINGS_DELTAPERHOUR, "upgradebuilding_resourcebuildings_deltaperhour");
    	addImage(TechConstants.BUILDINGUPGRADE_MAIN_IMAGE_RESOURCEBUILDINGS_ECHOPERHOUR, "upgradebuilding_resourcebuildings_echoperhour");
    	

    	// Research building tabs follow the same up, down and disabled-up pattern, one key per
    	// state.
    	addImage(TechConstants.RESEARCHPURCHASE_TECHCENTER_MAIN_BUTTON_DEFENSIVE_UP, "option_techcenterdefensive_up");
    	addImage(TechConstants.RESEARCHPURCHASE_TECHCENTER_MAIN_BUTTON_DEFENSIVE_DOWN, "option_techcenterdefensive_down");
    	addImage(TechConstants.RESEARCHPURCHASE_TECHCENTER_MAIN_BUTTON_OFFENSIVE_UP, "option_techcenteroffensive_up");
    	addImage(TechConstants.RESEARCHPURCHASE_TECHCENTER_MAIN_BUTTON_OFFENSIVE_DISABLED_UP, "option_techcenteroffensive_disabled_up");
    	addImage(TechConstants.RESEARCHPURCHASE_TECHCENTER_MAIN_BUTTON_OFFENSIVE_DOWN, "option_techcenteroffensive_down");
    	
    	addImage(TechConstants.RESEARCHPURCHASE_MAGICSCHOOL_MAIN_BUTTON_DEFENSIVE_UP, "option_magicschooldefensive_up");
    	addImage(TechConstants.RESEARCHPURCHASE_MAGICSCHOOL_MAIN_BUTTON_DEFENSIVE_DOWN, "option_magicschooldefensive_down");
    	addImage(TechConstants.RESEARCHPURCHASE_MAGICSCHOOL_MAIN_BUTTON_OFFENSIVE_UP, "option_magicschooloffensive_up");
    	addImage(TechConstants.RESEARCHPURCHASE_MAGICSCHOOL_MAIN_BUTTON_OFFENSIVE_DISABLED_UP, "option_magicschooloffensive_disabled_up");
    	addImage(TechConstants.RESEARCHPURCHASE_MAGICSCHOOL_MAIN_BUTTON_OFFENSIVE_DOWN, "option_magicschooloffensive_down");
    	
    	addImage(TechConstants.RESEARCHPURCHASE_ARMORY_MAIN_BUTTON_TOWERS_UP, "option_armorytowers_up");
    	addImage(TechConstants.RESEARCHPURCHASE_ARMORY_MAIN_BUTTON_TOWERS_DOWN, "option_armorytowers_down");
    	addImage(TechConstants.RESEARCHPURCHASE_ARMORY_MAIN_BUTTON_CREATURES_UP, "option_armorycreatures_up");
    	addImage(TechConstants.RESEARCHPURCHASE_ARMORY_MAIN_BUTTON_CREATURES_DISABLED_UP, "option_armorycreatures_disabled_up");
    	addImage(TechConstants.RESEARCHPURCHASE_ARMORY_MAIN_BUTTON_CREATURES_DOWN, "option_armorycreatures_down");
    	addImage(TechConstants.RESEARCHPURCHASE_ARMORY_MAIN_BUTTON_GENERATORS_UP, "option_armorygenerators_up");
    	addImage(TechConstants.RESEARCHPURCHASE_ARMORY_MAIN_BUTTON_GENERATORS_DISABLED_UP, "option_armorygenerators_disabled_up");
    	addImage(TechConstants.RESEARCHPURCHASE_ARMORY_MAIN_BUTTON_GENERATORS_DOWN, "option_armorygenerators_down");

    	
	}
	
	
	/**
	 * Each category reads its id list from an integer array resource found by name, then adds one
	 * icon per id to that category's map.
	 */
	public void loadResearchImages() {
		loadTowerResearchImages();
		loadGeneratorResearchImages();
		loadCreatureResearchImages();
		loadSkillResearchImages();
		loadEnhancementResearchImages();
	}

	
	private void loadTowerResearchImages() {
		int[] basicTowers = null;

		try {
			// The array resource id is read from the static field of R.array with that name;
			// getInt(null) works because the R fields are static.
			basicTowers = _context.getResources().getIntArray(R.array.class.getDeclaredField("basic_profile_towers").getInt(null));
		} catch (Exception ex) {
		}
		
		for (int i = 0; i < basicTowers.length; i++) {
			// The key is the tower id itself and the drawable name embeds its encoded form, so an
			// id without a matching tower_idle_24x24_ drawable is stored with the error image.
			addImage(basicTowers[i], "tower_idle_24x24_" + Utils.zero_encode(basicTowers[i]) + "_up", TechConstants.RESOURCEHOLDER_TOWERRESEARCHIMAGES);
		}
	}
	
	private void loadCreatureResearchImages() {
		
		int[] basicCreatures = null;

		try {
			basicCreatures = _context.getResources().getIntArray(R.array.class.getDeclaredField("basic_profile_creatures").getInt(null));
		} catch (Exception ex) {
		}

		// The outer array lists creature ids; each id then has its own integer array, creature_
		// followed by its encoded id.
		for (int i = 0; i < basicCreatures.length; i++) {
		
			int[] creatureAttrs = null;

			try {
				creatureAttrs = _context.getResources().getIntArray(R.array.class.getDeclaredField("creature_" + Utils.zero_encode(basicCreatures[i])).getInt(null));
			} catch (Exception ex) {
			}
			
			// Element 3 of the creature's own array, not the creature id, chooses the sprite name,
			// while the map key stays the creature id.
			addImage(basicCreatures[i], "creature_" + Utils.zero_encode(creatureAttrs[3]) + "_idle_24x24", TechConstants.RESOURCEHOLDER_CREATURERESEARCHIMAGES);
		}
	}
	
	private void loadGeneratorResearchImages() {
		int[] basicGenerators = null;

		try {
			basicGenerators = _context.getResources().getIntArray(R.array.class.getDeclaredField("basic_profile_generators").getInt(null));
		} catch (Exception ex) {
		}
		
		for (int i = 0; i < basicGenerators.length; i++) {
			// Same pattern as towers, keyed by generator id with a generator_idle_24x24_ name.
			addImage(basicGenerators[i], "generator_idle_24x24_" + Utils.zero_encode(basicGenerators[i]) + "_up", TechConstants.RESOURCEHOLDER_GENERATORRESEARCHIMAGES);
		}
	}
	
	private void loadSkillResearchImages() {
		int[] basicSkills = null;

		try {
			basicSkills = _context.getResources().getIntArray(R.array.class.getDeclaredField("basic_profile_skills").getInt(null));
		} catch (Exception ex) {
		}
		
		for (int i = 0; i < basicSkills.length; i++) {
			// Skill icons are named skill_ followed by the encoded skill id and keyed by that id.
			addImage(basicSkills[i], "skill_" + Utils.zero_encode(basicSkills[i]), TechConstants.RESOURCEHOLDER_SKILLRESEARCHIMAGES);
		}
	}
	
	private void loadEnhancementResearchImages() {
		int[] basicEnhancements = null;

		try {
			basicEnhancements = _context.getResources().getIntArray(R.array.class.getDeclaredField("basic_profile_enhancements").getInt(null));
		} catch (Exception ex) {
		}
		
		for (int i = 0; i < basicEnhancements.length; i++) {
			// The map key is the full enhancement id, while the drawable name is built from
			// Utils.getLastTwoDigits of it.
			addImage(basicEnhancements[i], "enhancement_" + Utils.zero_encode(Utils.getLastTwoDigits(basicEnhancements[i])), TechConstants.RESOURCEHOLDER_ENHANCEMENTRESEARCHIMAGES);
		}
	}
	
	
	/**
	 * Assigns image ids to the base's buildings in a fixed order: main building, then resource,
	 * storage, research and misc buildings. The main building always takes the next id with its
	 * own list. The other groups share _alreadyLoadedBuildings with AddBitmap, so a repeated type
	 * and level pair reuses the first id.
	 */
	public void loadBaseImages(OpenGLSurface panel, Base base){

		// Main Building
    	ArrayList<Image> buildingTextureIds = new ArrayList<Image>();
    	Image idleBuildingTextureId = null;
    	if (base.get_mainBuilding() != null){
    		// Frames are numbered from 1; a sprite count of 0 leaves the list empty.
    		for (int i = 1; i <= base.get_mainBuilding().get_spriteCount(); i++){

    			try {
	    			// The main building's names use type 001 and ceil(level / 2): level 5 gives
	    			// ceil(2.5) = 3, and levels 5 and 6 both choose sprite set 3.
	    			buildingTextureIds.add(new Image(_textures, BitmapFactory.decodeResource(_context.getResources(), R.drawable.class.getDeclaredField("building_001_" 
	    					+ Utils.zero_encode((int) Math.ceil((float) base.get_mainBuilding().get_level() / 2f)) + "_" + Utils.zero_encode(i)).getInt(null))));
    			} catch (Exception ex){
    				ex.printStackTrace();
    				buildingTextureIds.add(new Image(_textures, BitmapFactory.decodeResource(_context.getResources(), R.drawable.error)));
    			}
    		}	

			try {
				// The idle image is always buildingidle_001, whatever the level.
				idleBuildingTextureId = new Image(_textures, BitmapFactory.decodeResource(_context.getResources(), R.drawable.class.getDeclaredField("buildingidle_001").getInt(null)));
			} catch (Exception ex){
				ex.printStackTrace();
				idleBuildingTextureId = new Image(_textures, BitmapFactory.decodeResource(_context.getResources(), R.drawable.error));
    		}	
    	}
    	
    	// Registered without a lookup in _alreadyLoadedBuildings, so each call takes a new id for
    	// the main building.
    	base.get_mainBuilding().set_imageId(_imageId);
    	_buildings.put(_imageId, buildingTextureIds);
    	_buildingsIdle.put(_imageId, idleBuildingTextureId);
    	_imageId ++;
    	
    	
    	// Filled again for each new registration and replaced with a fresh list afterwards, so no
    	// two ids share one list object.
    	ArrayList<Image> loadedTextureIds = new ArrayList<Image>();
    	
    	Image loadedIdleTextureId;
    	if (base.get_resourceBuildings() != null){
    		for (ResourceBuildingAll resourceBuilding : base.get_resourceBuildings()){
    			// Example: a type 4 building at level 3 gives halved level ceil(1.5) = 2; a second
    			// type 4 building at level 4 also gives 2, finds the key and takes the else
    			// branch.
    			if (!_alreadyLoadedBuildings.containsKey("building_" + Utils.zero_encode(resourceBuilding.get_typeId()) + "_" + Utils.zero_encode((int) Math.ceil((float) resourceBuilding.get_level() / 2f)))){
	    			for (int i = 1; i <= resourceBuilding.get_spriteCount(); i++){

	    				try {
	    					loadedTextureIds.add(new Image(_textures, BitmapFactory.decodeResource(_context.getResources(), R.drawable.class.getDeclaredField("building_" 
	    						+ Utils.zero_encode(resourceBuilding.get_typeId()) + "_" + Utils.zero_encode((int) Math.ceil((float) resourceBuilding.get_level() / 2f)) + "_" + Utils.zero_encode(i)).getInt(null))));
	    				} catch (Exception ex){
	    					ex.printStackTrace();
	    					loadedTextureIds.add(new Image(_textures, BitmapFactory.decodeResource(_context.getResources(), R.drawable.error)));
	    				}
	    			}
	    			
	    			try {
	    				// The idle image depends only on the type id, yet it is decoded again for
	    				// each new level pair of that type.
	    				loadedIdleTextureId = new Image(_textures, BitmapFactory.decodeResource(_context.getResources(), R.drawable.class.getDeclaredField("buildingidle_" 
	    					+ Utils.zero_encode(resourceBuilding.get_typeId()).toString()).getInt(null)));
	    			} catch (Exception ex){
	    				ex.printStackTrace();
	    				loadedIdleTextureId = new Image(_textures, BitmapFactory.decodeResource(_context.getResources(), R.drawable.error));
	    			}
	    			
	    			// Recorded before the increment so the key maps to the id just given to this
	    			// building.
	    			_alreadyLoadedBuildings.put("building_" + Utils.zero_encode(resourceBuilding.get_typeId()) + "_" + Utils.zero_encode((int) Math.ceil((float) resourceBuilding.get_level() / 2f)), _imageId);
	    			
	    	    	resourceBuilding.set_imageId(_imageId);
	    	    	_buildings.put(_imageId, loadedTextureIds);
	    	    	_buildingsIdle.put(_imageId, loadedIdleTextureId);
	    			_imageId ++;
	    			
	    			// A fresh list is needed here because the previous one now belongs to
	    			// _buildings under the id just assigned.
	    			loadedTextureIds = new ArrayList<Image>();
    			}else{
    				
    				// Only sets the stored id; nothing is decoded and neither image map changes.
    				resourceBuilding.set_imageId(_alreadyLoadedBuildings.get("building_" + Utils.zero_encode(resourceBuilding.get_typeId()) + "_" + Utils.zero_encode((int) Math.ceil((float) resourceBuilding.get_level() / 2f))));
    			}
    		}	
    	}
    	
    	
    	// Storage, research and misc groups repeat the resource steps with the same key format, so
    	// buildings in different groups with the same type id and halved level get the same id.
    	if (base.get_storageBuildings() != null){
    		for (StorageBuildingAll storageBuilding : base.get_storageBuildings()){
    			
    			
    			if (!_alreadyLoadedBuildings.containsKey("building_" + Utils.zero_encode(storageBuilding.get_typeId()) + "_" + Utils.zero_encode((int) Math.ceil((float) storageBuilding.get_level() / 2f)))){
	    			for (int i = 1; i <= storageBuilding.get_spriteCount(); i++){

	    				try {
	    					loadedTextureIds.add(new Image(_textures, BitmapFactory.decodeResource(_context.getResources(), R.drawable.class.getDeclaredField("building_" 
	    						+ Utils.zero_encode(storageBuilding.get_typeId()) + "_" + Utils.zero_encode((int) Math.ceil((float) storageBuilding.get_level() / 2f)) + "_" + Utils.zero_encode(i)).getInt(null))));
	    				} catch (Exception ex){
	    					ex.printStackTrace();
	    					loadedTextureIds.add(new Image(_textures, BitmapFactory.decodeResource(_context.getResources(), R.drawable.error)));
	    				}
	    			}
	    			
	    			try {
	    				loadedIdleTextureId = new Image(_textures, BitmapFactory.decodeResource(_context.getResources(), R.drawable.class.getDeclaredField("buildingidle_" 
	    					+ Utils.zero_encode(storageBuilding.get_typeId()).toString()).getInt(null)));
	    			} catch (Exception ex){
	    				ex.printStackTrace();
	    				loadedIdleTextureId = new Image(_textures, BitmapFactory.decodeResource(_context.getResources(), R.drawable.error));
	    			}
	    			
	    			_alreadyLoadedBuildings.put("building_" + Utils.zero_encode(storageBuilding.get_typeId()) + "_" + Utils.zero_encode((int) Math.ceil((float) storageBuilding.get_level() / 2f)), _imageId);
	    			
	    	    	storageBuilding.set_imageId(_imageId);    		
	    	    	_buildings.put(_imageId, loadedTextureIds);
	    	    	_buildingsIdle.put(_imageId, loadedIdleTextureId);
	    			_imageId ++; 

	    			loadedTextureIds = new ArrayList<Image>();
    			}else{
    				
    				storageBuilding.set_imageId(_alreadyLoadedBuildings.get("building_" + Utils.zero_encode(storageBuilding.get_typeId()) + "_" + Utils.zero_encode((int) Math.ceil((float) storageBuilding.get_level() / 2f))));
    			}
    		}	
    	}
    	
    	// Research buildings follow the same lookup, decode and register steps as the groups
    	// above.
    	if (base.get_researchBuildings() != null){
    		for (ResearchBuildingAll researchBuilding : base.get_researchBuildings()){
    			
    			if (!_alreadyLoadedBuildings.containsKey("building_" + Utils.zero_encode(researchBuilding.get_typeId()) + "_" + Utils.zero_encode((int) Math.ceil((float) researchBuilding.get_level() / 2f)))){
	    			for (int i = 1; i <= researchBuilding.get_spriteCount(); i++){

	    				try {
	    					loadedTextureIds.add(new Image(_textures, BitmapFactory.decodeResource(_context.getResources(), R.drawable.class.getDeclaredField("building_" 
	    						+ Utils.zero_encode(researchBuilding.get_typeId()) + "_" + Utils.zero_encode((int) Math.ceil((float) researchBuilding.get_level() / 2f)) + "_" + Utils.zero_encode(i)).getInt(null))));
	    				} catch (Exception ex){
	    					ex.printStackTrace();
	    					loadedTextureIds.add(new Image(_textures, BitmapFactory.decodeResource(_context.getResources(), R.drawable.error)));
	    				}
	    			}
	    			
	    			try {
	    				loadedIdleTextureId = new Image(_textures, BitmapFactory.decodeResource(_context.getResources(), R.drawable.class.getDeclaredField("buildingidle_" 
	    					+ Utils.zero_encode(researchBuilding.get_typeId()).toString()).getInt(null)));
	    			} catch (Exception ex){
	    				ex.printStackTrace();
	    				loadedIdleTextureId = new Image(_textures, BitmapFactory.decodeResource(_context.getResources(), R.drawable.error));
	    			}
	    			
	    			_alreadyLoadedBuildings.put("building_" + Utils.zero_encode(researchBuilding.get_typeId()) + "_" + Utils.zero_encode((int) Math.ceil((float) researchBuilding.get_level() / 2f)), _imageId);

	    			researchBuilding.set_imageId(_imageId);  		
	    	    	_buildings.put(_imageId, loadedTextureIds);
	    	    	_buildingsIdle.put(_imageId, loadedIdleTextureId);
	    			_imageId ++; 

	    			loadedTextureIds = new ArrayList<Image>();
    			}else{
    				
    				researchBuilding.set_imageId(_alreadyLoadedBuildings.get("building_" + Utils.zero_encode(researchBuilding.get_typeId()) + "_" + Utils.zero_encode((int) Math.ceil((float) researchBuilding.get_level() / 2f))));
    			}
    		}	
    	}    	
    	
    	
    	// Misc buildings use the same steps, keys and shared counter.
    	if (base.get_miscBuildings() != null){
    		for (MiscBuildingAll miscBuilding : base.get_miscBuildings()){
    			
    			if (!_alreadyLoadedBuildings.containsKey("building_" + Utils.zero_encode(miscBuilding.get_typeId()) + "_" + Utils.zero_encode((int) Math.ceil((float) miscBuilding.get_level() / 2f)))){
	    			for (int i = 1; i <= miscBuilding.get_spriteCount(); i++){

	    				try {
	    					loadedTextureIds.add(new Image(_textures, BitmapFactory.decodeResource(_context.getResources(), R.drawable.class.getDeclaredField("building_" 
	    						+ Utils.zero_encode(miscBuilding.get_typeId()) + "_" + Utils.zero_encode((int) Math.ceil((float) miscBuilding.get_level() / 2f)) + "_" + Utils.zero_encode(i)).getInt(null))));
	    				} catch (Exception ex){
	    					ex.printStackTrace();
	    					loadedTextureIds.add(new Image(_textures, BitmapFactory.decodeResource(_context.getResources(), R.drawable.error)));
	    				}
	    			}
	    			
	    			try {
	    				loadedIdleTextureId = new Image(_textures, BitmapFactory.decodeResource(_context.getResources(), R.drawable.class.getDeclaredField("buildingidle_" 
	    					+ Utils.zero_encode(miscBuilding.get_typeId()).toString()).getInt(null)));
	    			} catch (Exception ex){
	    				ex.printStackTrace();
	    				loadedIdleTextureId = new Image(_textures, BitmapFactory.decodeResource(_context.getResources(), R.drawable.error));
	    			}
	    			
	    			_alreadyLoadedBuildings.put("building_" + Utils.zero_encode(miscBuilding.get_typeId()) + "_" + Utils.zero_encode((int) Math.ceil((float) miscBuilding.get_level() / 2f)), _imageId);

	    			miscBuilding.set_imageId(_imageId); 
	    	    	_buildings.put(_imageId, loadedTextureIds);
	    	    	_buildingsIdle.put(_imageId, loadedIdleTextureId);
	    			_imageId ++; 
	    			
	    			loadedTextureIds = new ArrayList<Image>();
    			}else{
    				
    				miscBuilding.set_imageId(_alreadyLoadedBuildings.get("building_" + Utils.zero_encode(miscBuilding.get_typeId()) + "_" + Utils.zero_encode((int) Math.ceil((float) miscBuilding.get_level() / 2f))));
    			}
    		}	
    	}
	}

    /**
     * Registers one building added after the base load, decoding through the passed textures and
     * context rather than the stored fields; a null building returns with nothing changed. The id
     * goes to the building through set_imageId.
     */
    public void AddBitmap(Textures textures, BuildingAll building, Context context) {
        
    	ArrayList<Image> buildingTextureIds = new ArrayList<Image>();
    	Image idleBuildingTextureId;
    	
    	if (building == null) return;
    	
    	// As in loadBaseImages, this key and drawable name use the halved, rounded-up level, so a
    	// building added here shares an id with base-loaded buildings of the same type and level pair.
    	if (_alreadyLoadedBuildings.containsKey("building_" + Utils.zero_encode(building.get_typeId()) + "_" + Utils.zero_encode((int) Math.ceil((float) building.get_level() / 2f)))){

    		// The recorded id is reused, so this building draws from the frames already in
    		// _buildings and nothing is decoded.
    		building.set_imageId(_alreadyLoadedBuildings.get("building_" + Utils.zero_encode(building.get_typeId()) + "_" + Utils.zero_encode((int) Math.ceil((float) building.get_level() / 2f))));
    	}else{
    		
			for (int i = 1; i <= building.get_spriteCount(); i++){

				try {
					// Each missing frame falls back to the error image, so the registered list
					// holds get_spriteCount() entries.
					buildingTextureIds.add(new Image(textures, BitmapFactory.decodeResource(context.getResources(), R.drawable.class.getDeclaredField("building_" 
						+ Utils.zero_encode(building.get_typeId()) + "_" + Utils.zero_encode((int) Math.ceil((float) building.get_level() / 2f)) + "_" + Utils.zero_encode(i)).getInt(null))));
				} catch (Exception ex){
					ex.printStackTrace();
					buildingTextureIds.add(new Image(textures, BitmapFactory.decodeResource(context.getResources(), R.drawable.error)));
				}
			}
			
			try {
				idleBuildingTextureId = new Image(textures, BitmapFactory.decodeResource(context.getResources(), R.drawable.class.getDeclaredField("buildingidle_" 
					+ Utils.zero_encode(building.get_typeId()).toString()).getInt(null)));
			} catch (Exception ex){
				ex.printStackTrace();
				idleBuildingTextureId = new Image(textures, BitmapFactory.decodeResource(context.getResources(), R.drawable.error));
			}
			
			// Recorded before _imageId moves on, so later calls with the same type and halved
			// level find this id.
			_alreadyLoadedBuildings.put("building_" + Utils.zero_encode(building.get_typeId()) + "_" + Utils.zero_encode((int) Math.ceil((float) building.get_level() / 2f)), _imageId);
			
	    	building.set_imageId(_imageId);
	    	_buildings.put(_imageId, buildingTextureIds);
	    	_buildingsIdle.put(_imageId, idleBuildingTextureId);
			_imageId ++;  
    	}
    }
	
    /**
     * Images are released in this order: research maps, global map, building lists, idle map, then
     * the upgrading image. _alreadyLoadedBuildings and _imageId are left as they are, so keys
     * recorded earlier still map to their old ids after this call.
     */
    public void unload(Textures textures){

        // The global, building and idle maps, the five research-image maps and the upgrading
        // image are released here.
        unloadImages(_towerResearchImages, textures);
        unloadImages(_generatorResearchImages, textures);
        unloadImages(_creatureResearchImages, textures);
        unloadImages(_skillResearchImages, textures);
        unloadImages(_enhancementResearchImages, textures);
        unloadImages(_globalImages, textures);
        
        if (_buildings != null) {
            Iterator<Map.Entry<Integer, ArrayList<Image>>> iter = _buildings.entrySet().iterator();
            while (iter.hasNext()) {
                Map.Entry<Integer, ArrayList<Image>> entry = iter.next();
                if (entry.getValue() != null) {
     		       // Each frame is unloaded and its slot set to null before the whole entry is
     		       // dropped.
     		       for (int i = 0; i < entry.getValue().size(); i++) {
     		    	   entry.getValue().get(i).unload(textures);
     		   		   entry.getValue().set(i, null);
     			   }
                	entry.setValue(null);
                	// Removal goes through the iterator, which avoids a
                	// ConcurrentModificationException while walking the entry set; entries whose
                	// value is already null stay in the map.
                	iter.remove();
                }
            }
        }

        unloadImages(_buildingsIdle, textures);
        
		if (_upgradingImage != null) {
			_upgradingImage.unload(textures);
			_upgradingImage = null;
		}
    }
         
    /**
     * Unloads and removes each entry with a non-null image; a null map is ignored and null-valued
     * entries stay.
     */
    private void unloadImages(HashMap<Integer, Image> images, Textures textures){
        if (images == null) return;
        Iterator<Map.Entry<Integer, Image>> iter = images.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry<Integer, Image> entry = iter.next();
            if (entry.getValue() != null) {
                entry.getValue().unload(textures);
                entry.setValue(null);
                iter.remove();
            }
        }
    }

    /**
     * Passes the global holder id so the image lands in _globalImages.
     */
    private void addImage(int id, String name){
    	
    	addImage(id, name, TechConstants.RESOURCEHOLDER_GLOBALIMAGES); // global images
    }
    
    /**
     * Decodes the named drawable, falling back to the error drawable when no R.drawable field has
     * that name, then stores the Image in the map chosen by resourceHolderId under the given id. A
     * holder id that matches no case stores the image in no map.
     */
    private void addImage(int id, String name, int resourceHolderId){
    	
    	Image image;
    	
        try {
        	
    		// The drawable's resource id is read from the static R.drawable field of that name, so
    		// a misspelled name throws and takes the catch path.
    		image = new Image(_textures, BitmapFactory.decodeResource(_context.getResources(), R.drawable.class.getDeclaredField(name).getInt(null)));
        } catch (Exception ex){
        	ex.printStackTrace();
        	image = new Image(_textures, BitmapFactory.decodeResource(_context.getResources(), R.drawable.error));
        }
    	
    	// Only the holder id selects the map; the same id value can appear in several maps without
    	// conflict.
    	switch (resourceHolderId){
    	
    		case TechConstants.RESOURCEHOLDER_GLOBALIMAGES:
    			
    			// A repeated id overwrites the earlier entry, and the earlier Image is no longer
    			// reachable from this holder, so unload never frees it.
    			_globalImages.put(id, image);
    			break;
    			
    		case TechConstants.RESOURCEHOLDER_TOWERRESEARCHIMAGES:
    			
    			_towerResearchImages.put(id, image);
    			break;
    			
    		case TechConstants.RESOURCEHOLDER_CREATURERESEARCHIMAGES:
    			
    			_creatureResearchImages.put(id, image);
    			break;
    			
    		case TechConstants.RESOURCEHOLDER_GENERATORRESEARCHIMAGES:
    			
    			_generatorResearchImages.put(id, image);
    			break;
    			
    		case TechConstants.RESOURCEHOLDER_SKILLRESEARCHIMAGES:
    			
    			_skillResearchImages.put(id, image);
    			break;
    			
    		case TechConstants.RESOURCEHOLDER_ENHANCEMENTRESEARCHIMAGES:
    			
    			_enhancementResearchImages.put(id, image);
    			break;
    	}
    }
    
}
