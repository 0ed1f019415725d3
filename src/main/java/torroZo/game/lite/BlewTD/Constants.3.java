package torroZo.game.lite.BlewTD;

/**
 * Holds compile-time constants only; every field is static final, so primitive and String values
 * are inlined into callers and a change needs a rebuild of every class that reads them.
 */
public class Constants {


	/********************************************************************
	 * GAME CONSTANTS
	 ********************************************************************/
	
	
	/////////////////////
	// ID's
	/////////////////////
	public static final int MENU_PAUSE = 1;
	public static final int MENU_RESUME = 2;
	public static final int MENU_CANCEL = 3;
	public static final int MENU_RESTART = 4;
	public static final int MENU_MUTE = 5;
	
	public static final int MESSAGEBOX_BUTTON_OK_ID = 1;
	/**
	 * OK and single OK share ID 1; a message box that shows both buttons together could not tell
	 * them apart by ID.
	 */
	public static final int MESSAGEBOX_BUTTON_OK_SINGLE_ID = 1;
	public static final int MESSAGEBOX_BUTTON_CANCEL_ID = 2;
	public static final int MAP_CURTAIN_FIRST_ID = 1;
	public static final int MAP_CURTAIN_SECOND_ID = 2;
	
	public static final int MULTIPLAYER_BUTTON_BACK_ID = 1;
	public static final int MULTIPLAYER_BUTTON_SIGNIN_ID = 2;
	public static final int MULTIPLAYER_BUTTON_SIGNOUT_ID = 3;
	public static final int MULTIPLAYER_BUTTON_QUICKGAME_ID = 4;
	public static final int MULTIPLAYER_BUTTON_INVITEFRIEND_ID = 5;
	
	public static final int MEDIA_SOUND_BUTTON_OK_ID = 1;
	public static final int MEDIA_SOUND_BUTTON_NEXT_ID = 2;
	public static final int MEDIA_SOUND_BUTTON_PREV_ID = 3;
	public static final int MEDIA_SOUND_BUTTON_START_ID = 4;
	public static final int MEDIA_SOUND_BUTTON_BUY_ID = 5;
	/**
	 * Sound IDs are not unique within this block: button IDs and in-game sound IDs reuse 1 to 8,
	 * so they only stay apart if each group is looked up in a separate table. Keep any new ID
	 * distinct within its own group.
	 */
	public static final int MEDIA_SOUND_TOWER_BUILD_ID = 3;
	public static final int MEDIA_SOUND_TOWER_SELECT_ID = 4;
	public static final int MEDIA_SOUND_NEW_WAVE_ID = 5;
	public static final int MEDIA_SOUND_LOST_LIFE_ID = 6;
	public static final int MEDIA_SOUND_TOWER_SELL_ID = 1;
	public static final int MEDIA_SOUND_LOST_GAME_ID = 7;
	public static final int MEDIA_SOUND_WON_GAME_ID = 8;
	public static final int MEDIA_SOUND_ERROR_MANA_ID = 9;
	public static final int MEDIA_SOUND_TOWER_UPGRADE_ID = 2;
	public static final int MEDIA_SOUND_ERROR_ENERGY_ID = 10;
	public static final int MEDIA_SOUND_ERROR_NOTREADY_ID = 11;
	public static final int MEDIA_SOUND_SKILL_READY_ID = 12;
	public static final int MEDIA_SOUND_BUTTON_NEXT_ITEM_ID = 7;
	public static final int MEDIA_SOUND_BUTTON_PREV_ITEM_ID = 8;
	public static final int MEDIA_SOUND_MESSAGE_ERROR_ID = 6;
	public static final int MEDIA_SOUND_OK_ID = 13;
	
	
	public static final int MAIN_TO_OFF_TOOLBAR = 1;

	
	/////////////////////
	// messageboxes
	////////////////////
	public static final boolean MESSAGE_INFOBOARD_IMAGE_DISPLAY_ONCE = false;
	/**
	 * Likely counted in frames or ticks, since no unit is given; paired with a count of 1 and
	 * display-once off.
	 */
	public static final int MESSAGE_INFOBOARD_IMAGE_DURATION = 120;
	public static final int MESSAGE_INFOBOARD_IMAGE_COUNT = 1;
	
	/////////////////////
	// INGAME CONSTANTS
	////////////////////
	public static final int MAP_MAX_ANIMATIONS = 5;
	/**
	 * First animation index comes after the 5 maximum animations, starting at 6.
	 */
	public static final int MAP_FIRST_ANIMATION = 6;
	
	/////////////////////
	// DATA CONSTANTS
	////////////////////
	public static final String GAME_SERVER_URL = "www.towergame.example/"; 
	/**
	 * Endpoints are built by plain concatenation, so GAME_SERVER_URL must keep its trailing slash;
	 * without it the path would run into the host name. No scheme is part of the value.
	 */
	public static final String NAMESPACE_PLAY = GAME_SERVER_URL+"GameServer/WebService/server.php"; 
	public static final String NAMESPACE_AUTHENTICATE = GAME_SERVER_URL+"AuthenticationServer/WebService/server.php"; 
	
	public static final int MANA_GAIN_TEXT_HEIGHT = 100;
	/**
	 * Shared off-screen sentinel for both axes; code that compares a position against it depends
	 * on a real position never reaching -9999.
	 */
	public static final int LOCATION_DEAD_X = -9999;
	public static final int LOCATION_DEAD_Y = -9999;
	
	//server methods
	public static final String METHOD_SAVE_GAME_RESULT = "saveGameResult";
	public static final String METHOD_GET_PING_SERVER = "pingServer";
	public static final String METHOD_LOGIN = "login";
	public static final String METHOD_GET_PLAYER_SETTINGS = "getPlayerSettings";
	public static final String METHOD_SAVE_GAME_SETTINGS = "saveGameSettings";
	public static final String METHOD_FIND_PVPDUELOPPONENT = "findDuelOpponent";
	public static final String METHOD_SAVE_DUEL_GAME_RESULT = "saveDuelGameResult";
	public static final String METHOD_REGISTER = "register";
	public static final String METHOD_SAVE_STRUCTURE_TOOLBAR = "saveStructureToolbar";
	public static final String METHOD_SAVE_SKILL_TOOLBAR = "saveSkillToolbar";
	public static final String METHOD_UPDATE_DEFENSELINE = "saveDefenseLineSetup";
	public static final String METHOD_SAVE_BUILDINGPURCHASE = "saveBuildingPurchase";
	public static final String METHOD_SAVE_BILLINGPURCHASE = "savePurchaseRequest";
	public static final String METHOD_SAVE_BUILDINGPURCHASE_QUICKFINISH = "saveBuildingPurchaseQuickFinish";
	public static final String METHOD_SAVE_RESEARCHPURCHASE = "saveResearchPurchase";
	public static final String METHOD_SAVE_RESEARCHPURCHASE_QUICKFINISH = "saveResearchPurchaseQuickFinish";
	public static final String METHOD_SAVE_BUILDINGUPGRADE = "saveBuildingUpgrade";
	public static final String METHOD_SAVE_BUILDINGUPGRADE_QUICKFINISH = "saveBuildingUpgradeQuickFinish";
	public static final String METHOD_CHECK_QUEST = "submitQuest";
	public static final String METHOD_SAVE_BILLINGCONSUMPTION = "saveConsumptionRequest";
	public static final String METHOD_CHECK_BILLINGPAYLOAD = "checkBillingPayload";
	
	public static final int MAX_SNAPSHOTS = 20;
	/**
	 * Snapshot history holds at most 20 entries, taken no more than 50 units apart.
	 */
	public static final int MAX_TIME_BETWEEN_SNAPSHOTS = 50;
	
	
	/**
	 * Result codes run from 0 to 2; GAME_LOST is 0, which is also the default value of an unset
	 * int field.
	 */
	public static final int GAME_RESTART = 2;
	public static final int GAME_WIN = 1;
	public static final int GAME_LOST = 0;
	
	/**
	 * Selects how an increment is applied: 0 adds the value as is, 1 treats it as a percentage.
	 */
	public static final int INCREMENT_TYPE_VALUE = 0;
	public static final int INCREMENT_TYPE_PERCENT = 1;
	

	/**
	 * Compile-time switch; with false, branches guarded by it are constant-false, and the
	 * multiplayer menu and buttons below stay unused.
	 */
	public static final boolean IS_MULTIPLAYER_ENABLED = false;
	
	////////////////
	// game music and sound
	/////////////////////
	public static final String MEDIA_MUSIC_SONG_PREFIX = "track_";
	public static final String MEDIA_SOUND_BUTTON_OK_NAME = "sound_button_ok";
	public static final String MEDIA_SOUND_BUTTON_NEXT_NAME = "sound_button_next";
	public static final String MEDIA_SOUND_BUTTON_PREV_NAME = "sound_button_prev";
	public static final String MEDIA_SOUND_MESSAGE_ERROR_NAME = "sound_message_error";
	public static final String MEDIA_SOUND_BUTTON_START_NAME = "sound_button_start";
	public static final String MEDIA_SOUND_BUTTON_BUY_NAME = "sound_button_buy";
	public static final String MEDIA_SOUND_TOWER_BUILD_NAME = "sound_button_build";
	public static final String MEDIA_SOUND_TOWER_SELECT_NAME = "sound_button_select";
	public static final String MEDIA_SOUND_NEW_WAVE_NAME = "sound_button_wave";
	public static final String MEDIA_SOUND_LOST_LIFE_NAME = "sound_button_life";
	public static final String MEDIA_SOUND_TOWER_SELL_NAME = "sound_button_sell";
	public static final String MEDIA_SOUND_LOST_GAME_NAME = "sound_message_lost";
	public static final String MEDIA_SOUND_WON_GAME_NAME = "sound_message_win";
	/**
	 * Several error sounds share the file name "sound_message_error", and the OK and next/prev
	 * names repeat too, so one resource serves more than one ID.
	 */
	public static final String MEDIA_SOUND_ERROR_MANA_NAME = "sound_message_error";
	public static final String MEDIA_SOUND_TOWER_UPGRADE_NAME = "sound_button_upgrade";
	public static final String MEDIA_SOUND_ERROR_ENERGY_NAME = "sound_message_error";
	public static final String MEDIA_SOUND_ERROR_NOTREADY_NAME = "sound_message_error";
	public static final String MEDIA_SOUND_SKILL_READY_NAME = "sound_button_ready";
	public static final String MEDIA_SOUND_BUTTON_PREV_ITEM_NAME = "sound_button_prev";
	public static final String MEDIA_SOUND_BUTTON_NEXT_ITEM_NAME = "sound_button_next";
	public static final String MEDIA_SOUND_OK_NAME = "sound_button_ok";
	
	
	////////////////////////////
	// HERO CONSTANTS
	//////////////////////////////
	public static final String HERO_NAME = "basic_hero";
	/**
	 * Each BASE is the starting amount and each MAX its cap; keep BASE at or below MAX. Lives
	 * start at the cap, 10 of 10.
	 */
	public static final int HERO_MANA_BASE = 20;
	public static final int HERO_MANA_MAX = 35;
	
	public static final int HERO_ENERGY_BASE = 65;
	public static final int HERO_ENERGY_MAX = 75;
	
	public static final int HERO_LIVES_BASE = 10;
	public static final int HERO_LIVES_MAX = 10;
	
	
	///////////////////
	// LIMITS
	///////////////////
	public static final int MAX_TOWERS = 63;
	public static final int MAX_CREATURES = 255;
	
	
	
	//////////////////////////////
	// SKILL CONSTANTS
	//////////////////////////////
	public static final int GENERATOR_ROTATE_TICK = 10;
	
	
	//////////////////////////////
	// DEVELOPMENT CONSTANTS
	//////////////////////////
	public static final boolean IS_SOUND_DISABLED = true;
	public static final boolean IS_MUSIC_DISABLED = true;
	public static final boolean IS_DEBUG_MODE = false;
	public static final boolean IS_IDE_DEBUG_MODE = false;
	public static final boolean IS_EMULATOR = false;
	public static final boolean IS_BLEWPOINT_PURCHASE_ENABLED = false;
	/**
	 * Chooses between LOAD_WELCOME_IMAGE_LITE and LOAD_WELCOME_IMAGE_FULL by name; the package
	 * name says lite while this flag is false.
	 */
	public static final boolean IS_LITE_VERSION = false; 
	public static final boolean IS_LOW_GRAPHIC_MODE = false;
	
	/**
	 * Store search URI keyed on the package name; it has to change if the package is renamed.
	 */
	public static final String MARKET_LINK = "market://search?q=pname:torroZo.game.lite.BlewTD";
	
	////////////////////
	//welcome messages/menu points
	///////////////////
	public static final String LOAD_WELCOME_IMAGE_LITE = "loading_screen_lite";
	public static final String LOAD_WELCOME_IMAGE_FULL = "loading_screen_full";
	public static final String LOAD_GAME_IMAGE = "loading_screen_002";
	
	public static final int GAME_MODE_STORY = 1;
	public static final int GAME_MODE_SKIRMISH = 2;
	public static final int GAME_MODE_TURBO = 3;
	public static final int GAME_MODE_MULTIPLAYER = 4;
	
	public static final int GAMERULES_WALLBREAKER_MODE = 1;
	
	
	/**
	 * Loading wait in milliseconds, so 5000 is 5 seconds.
	 */
	public static final long LOAD_WAIT = 5000;
	
	public static final int MESSAGE_DATA_TRANSFER_TOP = 461;
	public static final int MESSAGE_DATA_TRANSFER_LEFT = 65;
	
	public static final int MESSAGE_NEW_LEVEL_TEXT_TOP = 730;
	public static final int MESSAGE_NEW_LEVEL_TEXT_LEFT = 310;
	public static final int MESSAGE_NEW_LEVEL_TEXT_WIDTH = 255;
	
	public static final int MESSAGE_NEW_MAP_TEXT_TOP = 730;
	public static final int MESSAGE_NEW_MAP_TEXT_LEFT = 310;
	public static final int MESSAGE_NEW_MAP_TEXT_WIDTH = 255;
	
	public static final int MESSAGE_INTRO_TOP = 430;
	public static final int MESSAGE_INTRO_LEFT = 65;
	
	public static final int MESSAGE_INFOBOARD_TOP = 430;
	public static final int MESSAGE_INFOBOARD_LEFT = 65;
	
	public static final int MESSAGE_EXIT_TOP = 430;
	public static final int MESSAGE_EXIT_LEFT = 65;
	
	public static final int MESSAGE_INTERFACE_INFO_TOP = 430;
	public static final int MESSAGE_INTERFACE_INFO_LEFT = 65;
	
	public static final int MESSAGE_PAUSED_TOP = 250;
	public static final int MESSAGE_PAUSED_LEFT = 375;
	
	
	public static final int MESSAGE_INGAME_TOP = 430;
	public static final int MESSAGE_INGAME_LEFT = 65;
	
	
	public static final int MESSAGE_INTRO_TEXT_TOP = 860;
	public static final int MESSAGE_INTRO_TEXT_LEFT = 130;
	public static final int MESSAGE_INTRO_TEXT_WIDTH = 630;
	
	public static final int MESSAGE_INFOBOARD_BUTTON_TEXT_TOP = 860;
	public static final int MESSAGE_INFOBOARD_BUTTON_TEXT_LEFT = 130;
	
	public static final int MESSAGE_INFOBOARD_BUTTON_OK_TOP = 478;
	public static final int MESSAGE_INFOBOARD_BUTTON_OK_LEFT = 130;
	
	public static final int LINE_SPACING = 4;
	public static final int HIDDEN_TOOLBAR = 4;
	
	public static final String MESSAGE_INFOBOARD_IMAGE_NAME = "message_infoboard";
	
	
	////////////////
	//custom menu postions
	////////////////
	public static final int MENU_STORY_MODE_ID = 1110;
	public static final int MENU_STORY_MODE_TOP = 775;
	public static final int MENU_STORY_MODE_LEFT = 289;
	
	
	public static final int MENU_MULTIPLAYER_ID = 1120;
	public static final int MENU_MULTIPLAYER_TOP = 339;
	public static final int MENU_MULTIPLAYER_LEFT = 289;
	
	public static final int MENU_SKIRMISH_ID = 1111;
	public static final int MENU_SKIRMISH_TOP = 627;
	public static final int MENU_SKIRMISH_LEFT = 289;	
	
	public static final int MENU_ACHIEVEMENTS_ID = 1113;
	public static final int MENU_ACHIEVEMENTS_TOP = 314;
	public static final int MENU_ACHIEVEMENTS_LEFT = 79;
	
	public static final int MENU_TUTORIAL_ID = 1114;
	public static final int MENU_TUTORIAL_TOP = 54;
	public static final int MENU_TUTORIAL_LEFT = 197;
	
	public static final int MENU_PURCHASE_BLEWPOINTS_ID = 1119;
	public static final int MENU_PURCHASE_BLEWPOINTS_TOP = 54;
	public static final int MENU_PURCHASE_BLEWPOINTS_LEFT = 593;
	
	public static final int MENU_HOMETOWN_ID = 1118;
	public static final int MENU_HOMETOWN_TOP = 483;
	public static final int MENU_HOMETOWN_LEFT = 289;
	
	public static final int MENU_ACCOUNT_ID = 1115;
	public static final int MENU_ACCOUNT_TOP = 54;
	public static final int MENU_ACCOUNT_LEFT = 394;
	
	public static final int MENU_WEBSITE_ID = 1117;
	public static final int MENU_WEBSITE_TOP = 114;
	public static final int MENU_WEBSITE_LEFT = 135;
	
	public static final int MENU_FULLGAME_ID = 1116;
	public static final int MENU_FULLGAME_TOP = 372;
	public static final int MENU_FULLGAME_LEFT = 35;
	
	public static final int INGAME_QUIT_ID = 1;
	public static final int INGAME_RETRY_ID = 2;
	/**
	 * Picked far from 1 and 2 so it cannot collide with the quit and retry IDs.
	 */
	public static final int INGAME_TUTORIAL_QUIT_ID = 73742;
	
	
	/////////////////////////
	// MULTIPLAYER CONSTANTS
	///////////////////////////
	public static final int MULTIPLAYER_BACKGROUND_TOP = 0;
	public static final int MULTIPLAYER_BACKGROUND_LEFT = 0;
	public static final int MULTIPLAYER_BUTTON_BACK_TOP = 665;
	public static final int MULTIPLAYER_BUTTON_BACK_LEFT = 230;
	public static final int MULTIPLAYER_BUTTON_QUICKGAME_TOP = 265;
	public static final int MULTIPLAYER_BUTTON_QUICKGAME_LEFT = 230;
	public static final int MULTIPLAYER_BUTTON_SIGNIN_TOP = 65;
	public static final int MULTIPLAYER_BUTTON_SIGNIN_LEFT = 230;
	public static final int MULTIPLAYER_BUTTON_INVITEFRIEND_TOP = 465;
	public static final int MULTIPLAYER_BUTTON_INVITEFRIEND_LEFT = 230;
	
	////////////////////////
	//MESSAGEBOX CONSTANTS
	//////////////////
	
	public static final long MESSAGEBOX_BACKGROUND_TIMEDDISPLAY_TIME = 650; 
	public static final long MESSAGEBOX_BACKGROUND_FADEANIMATION_TIME = 650;
	public static final long MESSAGEBOX_BACKGROUND_ANIMATION_TIME = 320;
	/**
	 * Slide-in start and end: top moves from -1500 to 600, 2100 pixels in all, and Z from -170 to
	 * -17, while left stays at 107.
	 */
	public static final int MESSAGEBOX_BACKGROUND_INITIAL_TOP = -1500;
	public static final int MESSAGEBOX_BACKGROUND_INITIAL_LEFT = 107;
	public static final int MESSAGEBOX_BACKGROUND_INITIAL_Z = -170;
	public static final int MESSAGEBOX_BACKGROUND_DESTINATION_TOP = 600;
	public static final int MESSAGEBOX_BACKGROUND_DESTINATION_LEFT = 107;
	public static final int MESSAGEBOX_BACKGROUND_DESTINATION_Z = -17;
	
	/**
	 * Button offsets are within the message box: OK at 75, single OK centred at 230, cancel at
	 * 377, all at top 62.
	 */
	public static final int MESSAGEBOX_BUTTON_OK_LEFT = 75;
	public static final int MESSAGEBOX_BUTTON_OK_TOP = 62;
	public static final int MESSAGEBOX_BUTTON_OK_SINGLE_LEFT = 230;
	public static final int MESSAGEBOX_BUTTON_OK_SINGLE_TOP = 62;
	public static final int MESSAGEBOX_BUTTON_CANCEL_LEFT = 377;
	public static final int MESSAGEBOX_BUTTON_CANCEL_TOP = 62;
	
	public static final int MESSAGEBOX_TEXT_BELOWIMAGES_TOP = 185;
	public static final int MESSAGEBOX_TEXT_BELOWIMAGES_LEFT = 85;
	public static final int MESSAGEBOX_TEXT_ABOVEIMAGES_TOP = 260;
	public static final int MESSAGEBOX_TEXT_ABOVEIMAGES_LEFT = 85;
	
	public static final int MESSAGEBOX_TEXT_CENTERED_TOP = 176;
	public static final int MESSAGEBOX_TEXT_CENTERED_LEFT = 85;
	
	public static final int MESSAGEBOX_TEXT_TITLE_TOP = 386;
	public static final int MESSAGEBOX_TEXT_TITLE_LEFT = 328;
	
	public static final int MESSAGEBOX_IMAGE_BOTTOM_SINGLE_1_TOP = 185;
	public static final int MESSAGEBOX_IMAGE_BOTTOM_SINGLE_1_LEFT = 280;
	
	public static final int MESSAGEBOX_IMAGE_BOTTOM_DOUBLE_1_TOP = 185;
	public static final int MESSAGEBOX_IMAGE_BOTTOM_DOUBLE_1_LEFT = 180;
	public static final int MESSAGEBOX_IMAGE_BOTTOM_DOUBLE_2_TOP = 185;
	public static final int MESSAGEBOX_IMAGE_BOTTOM_DOUBLE_2_LEFT = 410;
	
	/**
	 * For three images, the third sits at 160 below the first two at 208, and the fourth of four
	 * lines up under the second at 410.
	 */
	public static final int MESSAGEBOX_IMAGE_BOTTOM_TRIPLE_1_TOP = 208;
	public static final int MESSAGEBOX_IMAGE_BOTTOM_TRIPLE_1_LEFT = 180;
	public static final int MESSAGEBOX_IMAGE_BOTTOM_TRIPLE_2_TOP = 208;
	public static final int MESSAGEBOX_IMAGE_BOTTOM_TRIPLE_2_LEFT = 410;
	public static final int MESSAGEBOX_IMAGE_BOTTOM_TRIPLE_3_TOP = 160;
	public static final int MESSAGEBOX_IMAGE_BOTTOM_TRIPLE_3_LEFT = 180;
	
	public static final int MESSAGEBOX_IMAGE_BOTTOM_QUADRUPLE_1_TOP = 208;
	public static final int MESSAGEBOX_IMAGE_BOTTOM_QUADRUPLE_1_LEFT = 180;
	public static final int MESSAGEBOX_IMAGE_BOTTOM_QUADRUPLE_2_TOP = 208;
	public static final int MESSAGEBOX_IMAGE_BOTTOM_QUADRUPLE_2_LEFT = 410;
	public static final int MESSAGEBOX_IMAGE_BOTTOM_QUADRUPLE_3_TOP = 160;
	public static final int MESSAGEBOX_IMAGE_BOTTOM_QUADRUPLE_3_LEFT = 180;
	public static final int MESSAGEBOX_IMAGE_BOTTOM_QUADRUPLE_4_TOP = 160;
	public static final int MESSAGEBOX_IMAGE_BOTTOM_QUADRUPLE_4_LEFT = 410;
	
	public static final int MESSAGEBOX_IMAGE_TOP_SINGLE_1_TOP = 267; 
	public static final int MESSAGEBOX_IMAGE_TOP_SINGLE_1_LEFT = 323;
	
	/**
	 * Gap between an image and its text is 60 wide and 0 high, so text next to an image is moved
	 * sideways only.
	 */
	public static final int MESSAGEBOX_IMAGE_TO_TEXT_SEPARATOR_WIDTH = 60;
	public static final int MESSAGEBOX_IMAGE_TO_TEXT_SEPARATOR_HEIGHT = 0;
	
	public static final int MESSAGEBOX_TEXT_WIDTH = 500;
	
	/**
	 * Curtain moves 1 pixel per step, so its run time grows linearly with the distance it covers.
	 */
	public static final int MAP_CURTAIN_PIXEL_PER_MOVE = 1;
	
	public static final int MESSAGEBOX_TEXT_CENTERED_QUICKANNOUNCEMENT_TOP = 605;
	public static final int MESSAGEBOX_TEXT_CENTERED_QUICKANNOUNCEMENT_LEFT = 130;
	
}
