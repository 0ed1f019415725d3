package torroZo.game.lite.BlewTD;

// Game-wide constants: layout coordinates, sizes, difficulty values, direction codes,
// error codes, file names and other game settings.
public class Constants {

	
	/* Name of the authentication Server*/
    public static final String AUTHENTICATION_SERVER_URL = "www.towergame.example/";

	
	// Base design height and width
	public static final float BASE_DESIGN_HEIGHT = 1600;
	/**
	 * This is the reference size the layout coordinates in this file are given in. It is 960 wide
	 * by 1600 tall.
	 */
	public static final float BASE_DESIGN_WIDTH = 960;
    
    
    // Bitmap base width and height
    public static final float BITMAP_BASE_HEIGHT = 480;
	public static final float BITMAP_BASE_WIDTH = 320;
	
	/* General Game Settings */
	public static final int GAMERULES_SURVIVAL_MODE = 0;
	/**
	 * The mode codes are compared by value. GAMERULES_SURVIVAL_MODE is 0 and this one is 2, so the
	 * two must stay distinct.
	 */
	public static final int GAMERULES_CAPTURETHEFLAG_MODE = 2;
	
	
	
	// Starting Hero Points
	public static final double BASIC_STARTING_HERO_POINT = 30.0;
		
	// Path Length for Basic Difficulty
	public static final int BASIC_PATH_LENGTH = 30;
	
	// Basic Map
	public static final int BASIC_MAP = 1;
	
	public static final int BASIC_WAVE_POINTS = 74;

	public static final int BASIC_BONUS_WAVE_INTERVAL = 7;
		
	public static final int EXPERIENCE_AMPLIFIER = 350;
	
	/* Difficulty Settings */
	public static final int DIFFICULTY_EASY = 0;
	/**
	 * DIFFICULTY_EASY is 0, so the three difficulty codes run from 0 to 2. Each has matching
	 * creature health, hero point and XP multiplier constants below.
	 */
	public static final int DIFFICULTY_NORMAL = 1;
	public static final int DIFFICULTY_HARD = 2;
	
	// Creature Health Multiplier Factor dependant on the difficulty
	public static final double DIFFICULTY_EASY_CREATURE_HEALTH = 1;
	/**
	 * These are creature health multipliers: easy 1 leaves health unchanged, normal adds 28%, and
	 * hard adds 73%. For example, a creature with 100 health has 173 on hard.
	 */
	public static final double DIFFICULTY_NORMAL_CREATURE_HEALTH = 1.28;
	public static final double DIFFICULTY_HARD_CREATURE_HEALTH = 1.73;
	
	// Hero Points Settings for the different Difficulties
	public static final double DIFFICULTY_EASY_HERO_POINT = 3;
	public static final double DIFFICULTY_NORMAL_HERO_POINT = 4;
	public static final double DIFFICULTY_HARD_HERO_POINT = 13;
	
	// Experience Multiplier for the different Difficulties
	public static final double DIFFICULTY_EASY_XP_MULTIPLIER = 1.25;
	public static final double DIFFICULTY_NORMAL_XP_MULTIPLIER = 1.75;
	public static final double DIFFICULTY_HARD_XP_MULTIPLIER = 2.25;
	
	
	// BP conversion ratios
	public static final int BP_TO_MINUTES = 1;
	public static final int BP_TO_ALPHA = 100;
	public static final int BP_TO_BRAVO = 100;
	public static final int BP_TO_CHARLY = 100;
	public static final int BP_TO_DELTA = 100;
	public static final int BP_TO_ECHO = 10;
	
	/**
	 * This is the only fractional ratio in this group, which is why it is a double. At 0.1, ten BP
	 * convert to one worker.
	 */
	public static final double BP_TO_WORKERS = 0.1;
	
	
	/* Board Settings */
	public static final int BOARD_HEIGHT = 1080;
	/**
	 * The board uses the full design width of 960. The top at 340 plus a height of 1080 ends at
	 * 1420, which is inside the design height of 1600.
	 */
	public static final int BOARD_WIDTH = 960;
	public static final int BOARD_TOP = 340;
	public static final int BOARD_LEFT = 0;
	
	/**
	 * These hold the same values as the main board settings above. Editing one set does not change
	 * the other.
	 */
	public static final int BOARD_HOMETOWN_HEIGHT = 1080;
	public static final int BOARD_HOMETOWN_WIDTH = 960;
	public static final int BOARD_HOMETOWN_TOP = 340;
	public static final int BOARD_HOMETOWN_LEFT = 0;
	
	/* Binary Settings & Game Status Constants*/	
	
	public static final int CREATURE_TYPE_NORMAL = 90;
	
	public static final int EVENT_GAME_WON = 0;
	


	
	public static final String FILENAME_GAMERESULT = "BlewTD_GameResult";
	public static final String FILENAME_DUELGAMERESULT = "BlewTD_DuelGameResult";
	public static final String FILENAME_HERO = "BlewTD_Hero";
	public static final String FILENAME_INVENTORY = "BlewTD_Inventory";
	public static final String FILENAME_GAME_BASIC_SETTINGS = "BlewTD_GameSettings";
	public static final String FILENAME_USERNAME = "BlewTD_Username";


	/* Font Types */
	public static final int FONT_NORMAL = 1;
	public static final int FONT_TITLE = 2;
	/**
	 * FONT_DEFAULT has the same value as FONT_NORMAL, so the default font is the normal font.
	 */
	public static final int FONT_DEFAULT = 1;
	/* Font Base Size */
	public static final int FONT_BASE_SIZE = 48;




	/* Texts under the Image in the box */
	public static final int BOX_TEXT_REDUCTION = -30;



	/* Game Object Size Settings */
	// Base number of pixels the creatures move every tick.
	public static final int CREATURE_STEP_SIZE = 6;
	// Base number of pixels the bullets move every second.
    public static final int BULLET_PIXEL_PER_SECOND = 1300;
    // Base number of degrees the creatures rotate every tick
    public static final int CREATURE_ROTATION_STEP_SIZE = 4;
    // The number of steps Ticks the creature sprite image takes to interpolate between images
    public static final int CREATURE_SPRITE_INTERPOLATION = 24;

    // The number of steps Ticks the bullet graphic takes to interpolate between images
    public static final int BULLET_IMPACT_IMAGE_INTERPOLATION = 24;

	//HealthBar Size Settings
	public static final int CREATURE_HEALTHBAR_HEIGHT = 8;
    public static final int CREATURE_HEALTHBAR_WIDTH = 90;
    public static final int CREATURE_HEALTHBAR_LEFT = 15;
    public static final int CREATURE_HEALTHBAR_TOP = 110;
	
	//Inside Health Bar Size Settings
	public static final int CREATURE_HEALTHBAR_INSIDE_LEFT = 3;
	public static final int CREATURE_HEALTHBAR_INSIDE_TOP = 2;
	/**
	 * Derived from the outer bar, so changing the outer width moves the fill with it: 90 - 4 = 86.
	 * With the inside left at 3, the fill spans 3 to 89, which leaves a 1 pixel margin on the
	 * right, not 3.
	 */
	public static final int CREATURE_HEALTHBAR_INSIDE_WIDTH = CREATURE_HEALTHBAR_WIDTH - 4;
	/**
	 * Derived from the outer bar: 8 - 2 = 6. With the inside top at 2, the fill spans 2 to 8, so
	 * it reaches the bottom edge of the outer bar.
	 */
	public static final int CREATURE_HEALTHBAR_INSIDE_HEIGHT = CREATURE_HEALTHBAR_HEIGHT - 2;

	/* Damage Display Constants Settings*/
	// Duration of the damage display behind a hit creature
	public static final int DAMAGE_DISPLAY_FULL_TIME = 1000;
	/**
	 * The full display time is 1000, and the fade is counted separately in ticks.
	 */
	public static final int DAMAGE_DISPLAY_FADE_TICKS = 20;
	/**
	 * An alpha of 155 falls inside the 0 to 255 range, so the damage display never becomes fully
	 * opaque.
	 */
	public static final int DAMAGE_DISPLAY_MAX_ALPHA = 155;

	// Starting Colours for the damage display
	public static final int DAMAGE_DISPLAY_START_COLOR_BORDER_RED = 250;
	public static final int DAMAGE_DISPLAY_START_COLOR_BORDER_GREEN = 20;
	public static final int DAMAGE_DISPLAY_START_COLOR_BORDER_BLUE = 20;
	public static final int DAMAGE_DISPLAY_START_COLOR_BORDER_ALPHA = 100;

    //Energy/Attack Points Gain Text Size Settings
    public static final int ENERGY_GAIN_TEXT_HEIGHT = 120;
    public static final int ATTACKPOINTS_GAIN_TEXT_HEIGHT = 120;
	
	//Direction Settings
	public static final int DIRECTION_WEST = 1;
	public static final int DIRECTION_EAST = 2;
	public static final int DIRECTION_SOUTH = 3;
	public static final int DIRECTION_NORTH = 4;
	public static final int DIRECTION_SOUTH_TO_EAST = 5;
	public static final int DIRECTION_SOUTH_TO_WEST = 6;
	public static final int DIRECTION_NORTH_TO_EAST = 7;
	public static final int DIRECTION_NORTH_TO_WEST = 8;
	public static final int DIRECTION_EAST_TO_NORTH = 9;
	public static final int DIRECTION_EAST_TO_SOUTH = 10;
	public static final int DIRECTION_WEST_TO_NORTH = 11;
	public static final int DIRECTION_WEST_TO_SOUTH = 12;

	
	public static final int DRAG_HEIGHT = 50;
	// EXCEPTIONS
	/* No session available
	 */
	
	public static final int ERROR_NO_SESSION = 1;
	/* The current session has timed out.
	 */
	public static final int ERROR_SESSION_TIMEOUT = 2;
	/* No connection available to the Authentication Server
	 */
	public static final int ERROR_NO_CONNECTION = 3;
	
	/* Found no player*/
	public static final int ERROR_NO_PVP_OPPONENT_FOUND = 81;
	
	/* Payload incorrect*/
	public static final int ERROR_INVALID_PAYLOAD = 91;
	
	/* Unknown Error*/
	public static final int ERROR_UNKNOWN = 99;
	
	//Setting BASE_DESIGN VARIABLES
	
	/* Arsenal Board Settings */
	
	public static final int ARSENAL_TOWERS_BACK_ID = 52;
	public static final int ARSENAL_TOWERS_BACK_TOP = 62;
	public static final int ARSENAL_TOWERS_BACK_LEFT = 146;
	/* Towers buttons size*/
	public static final int ARSENAL_TOWERS_NEXT_TOWER_TOP = 1190;
	public static final int ARSENAL_TOWERS_NEXT_TOWER_LEFT = 636;
	/**
	 * Next (55), previous (54) and back (52) reuse the same IDs as the matching
	 * CONTROLBOARD_TOWERS and CONTROLBOARD_SKILLS navigation buttons. Changing one ID without the
	 * others splits buttons that currently share a value.
	 */
	public static final int ARSENAL_TOWERS_NEXT_TOWER_ID = 55;
	public static final int ARSENAL_TOWERS_PREVIOUS_TOWER_TOP = 1190;
	public static final int ARSENAL_TOWERS_PREVIOUS_TOWER_LEFT = 112;
	public static final int ARSENAL_TOWERS_PREVIOUS_TOWER_ID = 54;
	public static final int ARSENAL_TOWERS_TOWER_PURCHASE_TOP = 124;
	public static final int ARSENAL_TOWERS_TOWER_PURCHASE_LEFT = 362;
	/**
	 * The value 53 is also used by ARSENAL_SKILLS_SKILL_PURCHASE_ID. Code that matches on the ID
	 * alone cannot tell the tower purchase from the skill purchase.
	 */
	public static final int ARSENAL_TOWERS_TOWER_PURCHASE_ID = 53;
	public static final int ARSENAL_TOWERS_TOWER_IMAGE_TOP = 1197;
	public static final int ARSENAL_TOWERS_TOWER_IMAGE_LEFT = 420;
	public static final int ARSENAL_TOWERS_STRUCT_STATS_IMAGE_LEFT = 34;
	public static final int ARSENAL_TOWERS_STRUCT_STATS_IMAGE_TOP = 266;
	public static final int ARSENAL_TOWERS_STRUCT_STATS_IMAGE_FULL_WIDTH = 894;
	public static final int ARSENAL_TOWERS_STRUCT_STATS_IMAGE_FULL_HEIGHT = 800;
	public static final int ARSENAL_TOWERS_STRUCT_STATS_IMAGE_WIDTH = 700;
	public static final int ARSENAL_TOWERS_STRUCT_STATS_IMAGE_HEIGHT = 444;
	/* Progress bar*/
	public static final float ARSENAL_TOWERS_PROGRESS_BAR_LEFT = 60;
	public static final float ARSENAL_TOWERS_PROGRESS_BAR_RIGHT = 260;
	/**
	 * Bottom is larger than top here: 371 - 355 gives a bar 16 units tall. Left 60 and right 260
	 * give a bar 200 units wide. Keep bottom above top numerically when editing these.
	 */
	public static final float ARSENAL_TOWERS_PROGRESS_BAR_BOTTOM = 371;
	/**
	 * The top value is smaller than the bottom value, which is the inverted order the following
	 * note refers to.
	 */
	public static final float ARSENAL_TOWERS_PROGRESS_BAR_TOP= 355;
	// BEWARE use inverted order for top and bottom values
	
	public static final int ARSENAL_TOWERS_TOWER_COUNT_TEXT_LEFT = 360;
	public static final int ARSENAL_TOWERS_TOWER_COUNT_TEXT_TOP = 80;
	
	public static final int ARSENAL_TOWERS_TOWER_POINTS_TEXT_LEFT = 113;
	public static final int ARSENAL_TOWERS_TOWER_POINTS_TEXT_TOP = 192;
	
	public static final int ARSENAL_TOWERS_HERO_LEVEL_TEXT_LEFT = 245;
	public static final int ARSENAL_TOWERS_HERO_LEVEL_TEXT_TOP = 211;
	
	public static final int ARSENAL_TOWERS_TOWER_LEVEL_TEXT_LEFT = 245;
	public static final int ARSENAL_TOWERS_TOWER_LEVEL_TEXT_TOP = 192;
	
	public static final int ARSENAL_TOWERS_HERO_POINTS_TEXT_LEFT = 113;
	public static final int ARSENAL_TOWERS_HERO_POINTS_TEXT_TOP= 211;
	
	
	public static final int ARSENAL_TOWERS_TOWER_NAME_TEXT_LEFT = 410;
	public static final int ARSENAL_TOWERS_TOWER_NAME_TEXT_TOP = 1132;
	
	public static final int ARSENAL_TOWERS_UNAVAILABLE_TEXT_LEFT = 45;
	public static final int ARSENAL_TOWERS_UNAVAILABLE_TEXT_TOP = 427;
	
	//Skills
	
	public static final int ARSENAL_SKILLS_SKILL_STATS_IMAGE_TOP = 266;
	public static final int ARSENAL_SKILLS_SKILL_STATS_IMAGE_LEFT = 34;
	public static final int ARSENAL_SKILLS_SKILL_STATS_IMAGE_WIDTH = 894;
	public static final int ARSENAL_SKILLS_SKILL_STATS_IMAGE_HEIGHT = 444;	
	public static final int ARSENAL_SKILLS_SKILL_STATS_IMAGE_FULL_WIDTH = 984;
	public static final int ARSENAL_SKILLS_SKILL_STATS_IMAGE_FULL_HEIGHT = 650;
	
	public static final int ARSENAL_SKILLS_SKILL_MANA_LABEL_TEXT_LEFT = 15;
	public static final int ARSENAL_SKILLS_SKILL_MANA_LABEL_TEXT_TOP = 96;
	
	public static final int ARSENAL_SKILLS_SKILL_MANA_VALUE_TEXT_LEFT = 95;
	public static final int ARSENAL_SKILLS_SKILL_MANA_VALUE_TEXT_TOP = 96;

	public static final int ARSENAL_SKILLS_SKILL_MANA_UPGRADE_VALUE_TEXT_LEFT = 150;
	public static final int ARSENAL_SKILLS_SKILL_MANA_UPGRADE_VALUE_TEXT_TOP = 96;
		
	public static final int ARSENAL_SKILLS_SKILL_NAME_TEXT_LEFT = 425;
	public static final int ARSENAL_SKILLS_SKILL_NAME_TEXT_TOP = 1119;

	public static final int ARSENAL_SKILLS_SKILL_POINTS_TEXT_LEFT = 113;
	public static final int ARSENAL_SKILLS_SKILL_POINTS_TEXT_TOP = 192;

	public static final int ARSENAL_SKILLS_SKILL_LEVEL_NEEDED_TEXT_LEFT = 245;
	public static final int ARSENAL_SKILLS_SKILL_LEVEL_NEEDED_TEXT_TOP = 192;
	
	public static final int ARSENAL_SKILLS_SKILL_IMAGE_TOP = 1176;
	
	public static final int ARSENAL_SKILLS_SKILL_OWNED_IMAGE_TOP = 402;
	public static final int ARSENAL_SKILLS_SKILL_OWNED_IMAGE_LEFT = 46;
	
	public static final int ARSENAL_SKILLS_SKILL_PURCHASE_ID = 53;
	public static final int ARSENAL_SKILLS_SKILL_PURCHASE_TOP = 402;
	public static final int ARSENAL_SKILLS_SKILL_PURCHASE_LEFT = 46;
	
	

	/* Game Control BaseDesignAlign */
	
	/* Buttons */
	public static final int CONTROLBOARD_TOWER_BUTTON_1_TOP = 991;
	/**
	 * The three tower button columns sit at 166, 421 and 676, which are 255 apart. The two button
	 * rows are at 991 and 818.
	 */
	public static final int CONTROLBOARD_TOWER_BUTTON_1_LEFT = 166;
	
	public static final int CONTROLBOARD_TOWER_BUTTON_2_TOP = 991;
	public static final int CONTROLBOARD_TOWER_BUTTON_2_LEFT = 421;
	
	public static final int CONTROLBOARD_TOWER_BUTTON_3_TOP = 991;
	public static final int CONTROLBOARD_TOWER_BUTTON_3_LEFT = 676;
	
	public static final int CONTROLBOARD_TOWER_BUTTON_4_TOP = 818;
	public static final int CONTROLBOARD_TOWER_BUTTON_4_LEFT = 166;
	
	public static final int CONTROLBOARD_TOWER_BUTTON_5_TOP = 818;
	public static final int CONTROLBOARD_TOWER_BUTTON_5_LEFT = 421;
	
	public static final int CONTROLBOARD_TOWER_BUTTON_6_TOP = 818;
	public static final int CONTROLBOARD_TOWER_BUTTON_6_LEFT = 676;
	
	/* Skill Button Controle Positions */
	
	public static final int CONTROLBOARD_SKILL_BUTTON_1_TOP = 923;
	public static final int CONTROLBOARD_SKILL_BUTTON_1_LEFT = 166;
	
	public static final int CONTROLBOARD_SKILL_BUTTON_2_TOP = 923;
	public static final int CONTROLBOARD_SKILL_BUTTON_2_LEFT = 421;
	
	public static final int CONTROLBOARD_SKILL_BUTTON_3_TOP = 923;
	public static final int CONTROLBOARD_SKILL_BUTTON_3_LEFT = 676;
	
	/* Navigation Buttons for the left side of the board */
	public static final int CONTROLBOARD_TOWERS_NEXT_TOWER_ID = 55;
	public static final int CONTROLBOARD_TOWERS_NEXT_TOWER_LEFT = 666;
	public static final int CONTROLBOARD_TOWERS_NEXT_TOWER_TOP = 1190;

	public static final int CONTROLBOARD_TOWERS_PREVIOUS_TOWER_ID = 54;
	public static final int CONTROLBOARD_TOWERS_PREVIOUS_TOWER_LEFT = 142;
	public static final int CONTROLBOARD_TOWERS_PREVIOUS_TOWER_TOP = 1190;

	public static final int CONTROLBOARD_TOWERS_CONFIRM_ID = 56;
	public static final int CONTROLBOARD_TOWERS_CONFIRM_LEFT = 368;
	public static final int CONTROLBOARD_TOWERS_CONFIRM_TOP = 60;

	public static final int CONTROLBOARD_TOWERS_BACK_ID = 52;
	public static final int CONTROLBOARD_TOWERS_BACK_TOP = 60;
	public static final int CONTROLBOARD_TOWERS_BACK_LEFT = 146;

	/* Informations Board for the left side */
	public static final int CONTROLBOARD_TOWERS_TOWER_IMAGE_TOP = 1194;
	public static final int CONTROLBOARD_TOWERS_TOWER_IMAGE_LEFT = 420;
	public static final int CONTROLBOARD_TOWERS_STRUCT_STATS_IMAGE_LEFT = 34;
	public static final int CONTROLBOARD_TOWERS_STRUCT_STATS_IMAGE_TOP = 266;
	public static final int CONTROLBOARD_TOWERS_STRUCT_STATS_IMAGE_FULL_WIDTH = 890;
	public static final int CONTROLBOARD_TOWERS_STRUCT_STATS_IMAGE_FULL_HEIGHT = 825;
	public static final int CONTROLBOARD_TOWERS_STRUCT_STATS_IMAGE_WIDTH = 700;
	public static final int CONTROLBOARD_TOWERS_STRUCT_STATS_IMAGE_HEIGHT = 403;

	public static final int CONTROLBOARD_TOWERS_TOWER_NAME_TEXT_LEFT = 460;
	public static final int CONTROLBOARD_TOWERS_TOWER_NAME_TEXT_TOP = 1140;

	public static final int CONTROLBOARD_TOWERS_TOWER_COUNT_TEXT_LEFT = 355;
	public static final int CONTROLBOARD_TOWERS_TOWER_COUNT_TEXT_TOP = 1335;


	
	/* Navigation Buttons for the left side of the board */
	public static final int CONTROLBOARD_SKILLS_NEXT_SKILL_ID = 55;
	public static final int CONTROLBOARD_SKILLS_NEXT_SKILL_LEFT = 666;
	public static final int CONTROLBOARD_SKILLS_NEXT_SKILL_TOP = 1185;

	public static final int CONTROLBOARD_SKILLS_PREVIOUS_SKILL_ID = 54;
	public static final int CONTROLBOARD_SKILLS_PREVIOUS_SKILL_LEFT = 142;
	public static final int CONTROLBOARD_SKILLS_PREVIOUS_SKILL_TOP = 1185;
	
	/**
	 * The skill confirm (63) and back (62) IDs differ from the tower ones (56 and 52). This is the
	 * one place where the skill and tower navigation IDs are not shared.
	 */
	public static final int CONTROLBOARD_SKILLS_CONFIRM_ID = 63;
	public static final int CONTROLBOARD_SKILLS_CONFIRM_LEFT = 368;
	public static final int CONTROLBOARD_SKILLS_CONFIRM_TOP = 60;

	public static final int CONTROLBOARD_SKILLS_BACK_ID = 62;
	public static final int CONTROLBOARD_SKILLS_BACK_TOP = 60;
	public static final int CONTROLBOARD_SKILLS_BACK_LEFT = 146;

	/* Informations Board for the left side */
	public static final int CONTROLBOARD_SKILLS_SKILL_IMAGE_TOP = 1185;
	public static final int CONTROLBOARD_SKILLS_SKILL_IMAGE_LEFT = 395;
	
	public static final int CONTROLBOARD_SKILLS_SKILL_STATS_IMAGE_LEFT = 33;
	public static final int CONTROLBOARD_SKILLS_SKILL_STATS_IMAGE_TOP = 266;
	public static final int CONTROLBOARD_SKILLS_SKILL_STATS_IMAGE_WIDTH = 700;
	public static final int CONTROLBOARD_SKILLS_SKILL_STATS_IMAGE_FULL_HEIGHT = 650;
	public static final int CONTROLBOARD_SKILLS_SKILL_STATS_IMAGE_FULL_WIDTH = 894;
	public static final int CONTROLBOARD_SKILLS_SKILL_STATS_IMAGE_HEIGHT = 403;

	public static final int CONTROLBOARD_SKILLS_SKILL_NAME_TEXT_LEFT = 505;
	public static final int CONTROLBOARD_SKILLS_SKILL_NAME_TEXT_TOP = 1115;

	public static final int CONTROLBOARD_SKILLS_SKILL_COUNT_TEXT_LEFT = 370;
	public static final int CONTROLBOARD_SKILLS_SKILL_COUNT_TEXT_TOP = 1345;
	
	public static final int CONTROLBOARD_SKILLS_SKILL_COOLDOWN_LABEL_TEXT_LEFT = 35;
	public static final int CONTROLBOARD_SKILLS_SKILL_COOLDOWN_LABEL_TEXT_TOP = 150;
	
	public static final int CONTROLBOARD_SKILLS_SKILL_COOLDOWN_VALUE_TEXT_LEFT = 650;
	public static final int CONTROLBOARD_SKILLS_SKILL_COOLDOWN_VALUE_TEXT_TOP = 150;
	
	public static final int CONTROLBOARD_SKILLS_SKILL_MANA_LABEL_TEXT_LEFT = 35;
	public static final int CONTROLBOARD_SKILLS_SKILL_MANA_LABEL_TEXT_TOP = 210;
	
	public static final int CONTROLBOARD_SKILLS_SKILL_MANA_VALUE_TEXT_LEFT = 650;
	public static final int CONTROLBOARD_SKILLS_SKILL_MANA_VALUE_TEXT_TOP = 210;

	public static final int CONTROLBOARD_SKILLS_SKILL_DESC_TEXT_LEFT = 35;
	public static final int CONTROLBOARD_SKILLS_SKILL_DESC_TEXT_TOP = 300;

}
