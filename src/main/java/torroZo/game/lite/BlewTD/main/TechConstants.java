/*
 * Central table of int constants: frame timing for the game loop, speed factors, ids that pick a
 * resource holder, and numeric ids for images and buttons grouped per screen or layout. The ids
 * are compared by value. For example, the RESOURCEHOLDER values are the case labels of a switch in
 * ResourceUtils, so ids looked up together must be distinct. Most groups keep to their own numeric
 * block (10s, 100s, 200s, 300s, 400s, 1000s, 1100s), usually with the UP and DOWN states of a
 * button on neighboring values.
 */
package torroZo.game.lite.BlewTD.main;

// This class technical constants for:
// - Button or Image relations inside different layouts
public class TechConstants {
	
	//GAME CONTROLLER SPEC
	public static final int FRAMES_PER_SECOND = 30;
	public static final int MAX_FRAMES_SKIPPED = 5;
	/**
	 * Integer division: 1000 / 30 gives 33, not 33.33, so a frame slot is 33 ms and 30 slots cover
	 * 990 ms; a rate of 60 would give 16 by the same truncation.
	 */
	public static final int TIME_BETWEEN_FRAMES = 1000 / FRAMES_PER_SECOND;
	/**
	 * Half a frame slot, truncated again: 33 / 2 = 16.
	 */
	public static final int DELTA_TIME = TIME_BETWEEN_FRAMES / 2;
	/**
	 * Speed factors 1, 2 and 4, each step doubling the one before.
	 */
	public static final int GAME_SPEED_SLOW = 1;
	public static final int GAME_SPEED_FAST = 2;
	public static final int GAME_SPEED_FASTER = 4;
	
	//GENERAL POPUP IDs
	public static final int SELECT_MAIN_IMAGE_BACKGROUND = 10;
	public static final int SELECT_MAIN_BUTTON_CANCEL_UP = 11;
	public static final int SELECT_MAIN_BUTTON_CANCEL_DOWN = 12;
	
	//RESOURCEHOLDER IDs
	public static final int RESOURCEHOLDER_GLOBALIMAGES = 1;
	/**
	 * These six ids are the case labels ResourceUtils switches on to choose a TownResourceHolder
	 * map. Switch labels must be distinct constants, so giving two the same value stops
	 * compilation, and an id outside 1 to 6 makes that lookup return null.
	 */
	public static final int RESOURCEHOLDER_TOWERRESEARCHIMAGES = 2;
	public static final int RESOURCEHOLDER_CREATURERESEARCHIMAGES = 3;
	public static final int RESOURCEHOLDER_GENERATORRESEARCHIMAGES = 4;
	public static final int RESOURCEHOLDER_SKILLRESEARCHIMAGES = 5;
	public static final int RESOURCEHOLDER_ENHANCEMENTRESEARCHIMAGES = 6;
	
	//COMMON IMAGE IDS
	public static final int IMAGE_RESOURCE_ALPHA = 1001;
	public static final int IMAGE_RESOURCE_BRAVO = 1002;
	public static final int IMAGE_RESOURCE_CHARLY = 1003;
	public static final int IMAGE_RESOURCE_DELTA = 1004;
	public static final int IMAGE_RESOURCE_ECHO = 1005;
	public static final int IMAGE_RESOURCE_BLEWPOINTS = 1006;
	public static final int IMAGE_RESOURCE_WORKERS = 1007;
	public static final int IMAGE_TIME = 1008;
	
	//IDLE LAYOUT/DRAWTHREAD IMAGE IDS
	public static final int VALUE_COUNTER_DISPLAY = 19;
	/**
	 * VALUE_COUNTER_DISPLAY above uses 19, outside this 1030 block; the building ids jump from
	 * 1035 to 1041 and from 1043 to 1051, leaving gaps for new ids without renumbering.
	 */
	public static final int IDLE_IMAGE_MAINBUILDING = 1030;
	public static final int IDLE_IMAGE_BUILDING_ALPHA = 1031;
	public static final int IDLE_IMAGE_BUILDING_BRAVO = 1032;
	public static final int IDLE_IMAGE_BUILDING_CHARLY = 1033;
	public static final int IDLE_IMAGE_BUILDING_DELTA = 1034;
	public static final int IDLE_IMAGE_BUILDING_STORAGE = 1035;
	public static final int IDLE_IMAGE_BUILDING_ENHANCEMENTS = 1041;
	public static final int IDLE_IMAGE_BUILDING_TOWERS = 1042;
	public static final int IDLE_IMAGE_BUILDING_SKILLS = 1043;
	public static final int IDLE_IMAGE_BUILDING_PVPENABLER = 1051;
	
	//BUILDING PURCHASE LAYOUT IDs
	public static final int BUILDINGPURCHASE_MAIN_BUTTON_RESOURCES_UP = 102;
	public static final int BUILDINGPURCHASE_MAIN_BUTTON_RESOURCES_DOWN = 103;
	public static final int BUILDINGPURCHASE_MAIN_BUTTON_RESEARCH_UP = 104;
	public static final int BUILDINGPURCHASE_MAIN_BUTTON_RESEARCH_DOWN = 105;
	public static final int BUILDINGPURCHASE_MAIN_BUTTON_MISC_UP = 106;
	public static final int BUILDINGPURCHASE_MAIN_BUTTON_MISC_DOWN = 107;
	
	//BUILDING UPGRADE LAYOUT IDs
	public static final int BUILDINGUPGRADE_MAIN_IMAGE_BORDER = 301;
	/**
	 * The purchase button has three states, up 302, disabled up 303 and down 304; the DISABLED_UP
	 * pattern recurs in the research layouts below.
	 */
	public static final int BUILDINGUPGRADE_MAIN_BUTTON_PURCHASE_UP = 302;
	public static final int BUILDINGUPGRADE_MAIN_BUTTON_PURCHASE_DISABLED_UP = 303;
	public static final int BUILDINGUPGRADE_MAIN_BUTTON_PURCHASE_DOWN = 304;
	public static final int BUILDINGUPGRADE_MAIN_IMAGE_PVPENABLER_ATTACKZONE = 311;
	public static final int BUILDINGUPGRADE_MAIN_IMAGE_MAINBUILDING_WORKERPERHOUR = 312;
	public static final int BUILDINGUPGRADE_MAIN_IMAGE_MAINBUILDING_WORKERSUPPLY = 313;
	public static final int BUILDINGUPGRADE_MAIN_IMAGE_RESEARCHBUILDINGS_UNLOCKS = 314;
	/**
	 * Set to 320, not the next value, because 315 to 319 are taken by the five per-hour resource
	 * ids that follow.
	 */
	public static final int BUILDINGUPGRADE_MAIN_IMAGE_STORAGEBUILDINGS_SUPPLY = 320;
	/**
	 * Has a value of its own apart from STORAGEBUILDINGS_SUPPLY, so a lookup keyed by id can tell
	 * the two apart.
	 */
	public static final int BUILDINGUPGRADE_MAIN_IMAGE_RESOURCEBUILDINGS_ALPHAPERHOUR = 315;
	public static final int BUILDINGUPGRADE_MAIN_IMAGE_RESOURCEBUILDINGS_BRAVOPERHOUR = 316;
	public static final int BUILDINGUPGRADE_MAIN_IMAGE_RESOURCEBUILDINGS_CHARLYPERHOUR = 317;
	public static final int BUILDINGUPGRADE_MAIN_IMAGE_RESOURCEBUILDINGS_DELTAPERHOUR = 318;
	public static final int BUILDINGUPGRADE_MAIN_IMAGE_RESOURCEBUILDINGS_ECHOPERHOUR = 319;
	
	//QUEST SELECT LAYOUT IDs
	public static final int QUESTSELECT_MAIN_IMAGE_BORDER = 201;
	public static final int QUESTSELECT_MAIN_BUTTON_HOMETOWNQUESTS_UP = 202;
	public static final int QUESTSELECT_MAIN_BUTTON_HOMETOWNQUESTS_DOWN = 203;
	public static final int QUESTSELECT_MAIN_BUTTON_OFFENSEQUESTS_UP = 204;
	public static final int QUESTSELECT_MAIN_BUTTON_OFFENSEQUESTS_DOWN = 205;
	public static final int QUESTSELECT_MAIN_BUTTON_DEFENSEQUESTS_UP = 206;
	public static final int QUESTSELECT_MAIN_BUTTON_DEFENSEQUESTS_DOWN = 207;
	
	/**
	 * Per-entry BLOCK ids start at 210, kept apart from the 201 to 207 MAIN ids of the same
	 * screen.
	 */
	public static final int QUESTSELECT_BLOCK_IMAGE_COMPLETEDQUEST = 210;
	public static final int QUESTSELECT_BLOCK_IMAGE_ONGOINGQUEST = 211;
	public static final int QUESTSELECT_BLOCK_BUTTON_COMPLETEQUEST_UP = 212;
	public static final int QUESTSELECT_BLOCK_BUTTON_COMPLETEQUEST_DOWN = 213;
	public static final int QUESTSELECT_BLOCK_IMAGE_BACKGROUND = 214;
	
	//RESEARCH PURCHASE LAYOUT - ARMORY IDs
	public static final int RESEARCHPURCHASE_ARMORY_MAIN_BUTTON_TOWERS_UP = 401;
	public static final int RESEARCHPURCHASE_ARMORY_MAIN_BUTTON_TOWERS_DOWN = 402;
	public static final int RESEARCHPURCHASE_ARMORY_MAIN_BUTTON_CREATURES_UP = 403;
	/**
	 * Creature and generator buttons have a disabled-up state as well as up and down; the tower
	 * pair at 401/402 has none.
	 */
	public static final int RESEARCHPURCHASE_ARMORY_MAIN_BUTTON_CREATURES_DISABLED_UP = 404;
	public static final int RESEARCHPURCHASE_ARMORY_MAIN_BUTTON_CREATURES_DOWN = 405;
	public static final int RESEARCHPURCHASE_ARMORY_MAIN_BUTTON_GENERATORS_UP = 406;
	public static final int RESEARCHPURCHASE_ARMORY_MAIN_BUTTON_GENERATORS_DISABLED_UP = 407;
	public static final int RESEARCHPURCHASE_ARMORY_MAIN_BUTTON_GENERATORS_DOWN = 408;
	
	//RESEARCH PURCHASE LAYOUT - MAGIC SCHOOL IDs
	public static final int RESEARCHPURCHASE_MAGICSCHOOL_MAIN_BUTTON_DEFENSIVE_UP = 461;
	public static final int RESEARCHPURCHASE_MAGICSCHOOL_MAIN_BUTTON_DEFENSIVE_DOWN = 462;
	public static final int RESEARCHPURCHASE_MAGICSCHOOL_MAIN_BUTTON_OFFENSIVE_UP = 463;
	public static final int RESEARCHPURCHASE_MAGICSCHOOL_MAIN_BUTTON_OFFENSIVE_DISABLED_UP = 464;
	public static final int RESEARCHPURCHASE_MAGICSCHOOL_MAIN_BUTTON_OFFENSIVE_DOWN = 465;
	
	//RESEARCH PURCHASE LAYOUT - TECH CENTER IDs
	public static final int RESEARCHPURCHASE_TECHCENTER_MAIN_BUTTON_DEFENSIVE_UP = 431;
	public static final int RESEARCHPURCHASE_TECHCENTER_MAIN_BUTTON_DEFENSIVE_DOWN = 432;
	public static final int RESEARCHPURCHASE_TECHCENTER_MAIN_BUTTON_OFFENSIVE_UP = 433;
	public static final int RESEARCHPURCHASE_TECHCENTER_MAIN_BUTTON_OFFENSIVE_DISABLED_UP = 434;
	public static final int RESEARCHPURCHASE_TECHCENTER_MAIN_BUTTON_OFFENSIVE_DOWN = 435;
	
	//PURCHASESCREEN IDs
	public static final int PURCHASESCREEN_MAIN_IMAGE_BORDER = 1101;
	/**
	 * Entry backgrounds come in normal up/down, disabled and fully upgraded states, each repeated
	 * as a MOREINFO variant from 1106.
	 */
	public static final int PURCHASESCREEN_BLOCK_IMAGE_BACKGROUND_NORMAL_UP = 1102;
	public static final int PURCHASESCREEN_BLOCK_IMAGE_BACKGROUND_NORMAL_DOWN = 1103;
	public static final int PURCHASESCREEN_BLOCK_IMAGE_BACKGROUND_DISABLED = 1104;
	public static final int PURCHASESCREEN_BLOCK_IMAGE_BACKGROUND_FULLYUPGRADED = 1105;
	public static final int PURCHASESCREEN_BLOCK_IMAGE_BACKGROUND_MOREINFO_NORMAL_UP = 1106;
	public static final int PURCHASESCREEN_BLOCK_IMAGE_BACKGROUND_MOREINFO_NORMAL_DOWN = 1107;
	/**
	 * Here the down id comes before the up id (1108 before 1109, 1110 before 1111), the reverse of
	 * the normal pair at 1106/1107, so go by name, not by numeric order.
	 */
	public static final int PURCHASESCREEN_BLOCK_IMAGE_BACKGROUND_MOREINFO_DISABLED_DOWN = 1108;
	public static final int PURCHASESCREEN_BLOCK_IMAGE_BACKGROUND_MOREINFO_DISABLED_UP = 1109;
	public static final int PURCHASESCREEN_BLOCK_IMAGE_BACKGROUND_MOREINFO_FULLYUPGRADED_DOWN = 1110;
	public static final int PURCHASESCREEN_BLOCK_IMAGE_BACKGROUND_MOREINFO_FULLYUPGRADED_UP = 1111;
	public static final int PURCHASESCREEN_BLOCK_IMAGE_MOREINFO_UP = 1112;
	public static final int PURCHASESCREEN_BLOCK_IMAGE_MOREINFO_DOWN = 1113;
	
	/**
	 * Continues the purchase screen block after 1113.
	 */
	public static final int PURCHASESCREEN_MAIN_CONTAINER = 1114;

}
