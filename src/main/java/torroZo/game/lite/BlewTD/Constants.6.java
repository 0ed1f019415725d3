package torroZo.game.lite.BlewTD;

public class Constants
{	
	public static final int USERNAME_INPUT = 1;
	
	public static final String URL_PLAY = "www.tdgame.example/GameServer/WebService/server.php?wsdl";
	public static final String URL_AUTHENTICATE = "www.tdgame.example/AuthenticationServer/WebService/server.php?wsdl";
	
	public static final int TILE_PATH = 1;
	public static final int TILE_GROUND = 2;
	public static final int TILE_POD_TOWER = 3;
	public static final int TILE_POD_MAIN = 4;
	public static final int TILE_ANIMATION = 5;
	public static final int TILE_WAVE_COUNTER = 6;
	public static final int TILE_INFOBOARD = 7;
	public static final int TILE_SKILL_1 = 8;
	public static final int TILE_SKILL_2 = 9;
	public static final int TILE_SKILL_3 = 10;
	
	/**
	 * Tiles are square, and the board and bars are laid out in multiples of this size. The
	 * 960-wide toolbar and topbar hold exactly 960 / 120 = 8 tiles.
	 */
	public static final int TILE_SIZE = 120;
	
	public static final int SWIPE_MIN_DISTANCE = 120;
    public static final int SWIPE_THRESHOLD_VELOCITY = 200;
	
	public static final int STRUCTURE_TOWER = 1;
	public static final int STRUCTURE_GENERATOR = 2;
	
	/**
	 * These tower type values (91, 92) are separate from STRUCTURE_TOWER and STRUCTURE_GENERATOR
	 * (1, 2). Code comparing against one set will not match the other.
	 */
	public static final int TOWER_TYPE_SHOOTER = 91; 
	public static final int TOWER_TYPE_GENERATOR = 92; 
	
	public static final int WALLBREAKER_WALL_HORIZONTAL = 1;
	public static final int WALLBREAKER_WALL_VERTICAL = 2;
	public static final int WALLBREAKER_LIVES = 1;
	public static final int WALLBREAKER_CREATURE_ATTACK_TIME = 1000;
	
	/**
	 * The inner bar sits inside the outer bar and the tile. Horizontally, 2 + 116 = 118, which is
	 * within TILE_SIZE 120. Vertically, 3 + 9 = 12, which is within the bar height of 13. Keep
	 * these sums within those limits when resizing.
	 */
	public static final int WALL_HEALTHBAR_HEIGHT = 13;
	public static final int WALL_HEALTHBAR_INSIDE_WIDTH = 116;
	public static final int WALL_HEALTHBAR_INSIDE_HEIGHT = 9;
	public static final int WALL_HEALTHBAR_INSIDE_LEFT = 2;
	public static final int WALL_HEALTHBAR_INSIDE_TOP = 3;
	
	/**
	 * Each effect ID pairs with the label that follows it. The IDs run from 1 to 7 without gaps.
	 */
	public static final int TOWER_EFFECT_SINGLE_SLOW_ID = 1;
	public static final String TOWER_EFFECT_SINGLE_SLOW_LABEL = "SLOW";
	public static final int TOWER_EFFECT_SINGLE_STUN_ID = 2;
	public static final String TOWER_EFFECT_SINGLE_STUN_LABEL = "STUN";
	public static final int TOWER_EFFECT_SINGLE_POISON_ID = 3;
	public static final String TOWER_EFFECT_SINGLE_POISON_LABEL = "POISON";
	public static final int TOWER_EFFECT_SINGLE_CRITICAL_ID = 4;
	public static final String TOWER_EFFECT_SINGLE_CRITICAL_LABEL = "CRIT";
	public static final int TOWER_EFFECT_SINGLE_SPLASH_ID = 5;
	public static final String TOWER_EFFECT_SINGLE_SPLASH_LABEL = "SPLASH";
	public static final int TOWER_EFFECT_DAMAGE_BOOST_ID = 6;
	public static final String TOWER_EFFECT_DAMAGE_BOOST_LABEL = "BOOST";
	public static final int TOWER_EFFECT_SINGLE_BANISH_ID = 7;
	public static final String TOWER_EFFECT_SINGLE_BANISH_LABEL = "BANISH";
	
	public static final int TOWER_RADIUS_STROKE_WIDTH = 1;
	
	//////////////////
    ////  TOWER  ////
    //////////////////
    
    public static final int TOWER_BUTTON_1_LEFT = 80;
    public static final int TOWER_BUTTON_1_TOP = 175;
    public static final int TOWER_BUTTON_2_LEFT = 394;
    public static final int TOWER_BUTTON_2_TOP = 175;
    public static final int TOWER_BUTTON_3_LEFT = 708;
    public static final int TOWER_BUTTON_3_TOP = 175;
    
    public static final int TOWER_BUTTON_4_LEFT = 80;
    public static final int TOWER_BUTTON_4_TOP = 36;
    public static final int TOWER_BUTTON_5_LEFT = 394;
    public static final int TOWER_BUTTON_5_TOP = 36;
    public static final int TOWER_BUTTON_6_LEFT = 708;
    public static final int TOWER_BUTTON_6_TOP = 36;

    //tower specific buttons
    public static final int TOOLBAR_TOWER_BUTTON_SELL_LEFT = 775;
    public static final int TOOLBAR_TOWER_BUTTON_SELL_TOP = 57;
    public static final int TOOLBAR_TOWER_BUTTON_UPGRADE_LEFT = 640;
    public static final int TOOLBAR_TOWER_BUTTON_UPGRADE_TOP = 57;
    public static final int TOOLBAR_TOWER_IMAGE_TOWER_LEFT = 66;
    public static final int TOOLBAR_TOWER_IMAGE_TOWER_TOP = 156;
    public static final int TOOLBAR_TOWER_TEXT_LEVEL_LEFT = 70;
    public static final int TOOLBAR_TOWER_TEXT_LEVEL_TOP = 127;
    public static final int TOOLBAR_TOWER_TEXT_EFFECT_LEFT = 215;
    public static final int TOOLBAR_TOWER_TEXT_EFFECT_TOP = 127;
    public static final int TOOLBAR_TOWER_UPGRADE_TEXT_EFFECT_LEFT = 485;
    public static final int TOOLBAR_TOWER_UPGRADE_TEXT_EFFECT_TOP = 127;
    public static final int TOOLBAR_TOWER_TEXT_SPEED_LEFT = 215;
    public static final int TOOLBAR_TOWER_TEXT_SPEED_TOP = 204;
    public static final int TOOLBAR_TOWER_UPGRADE_TEXT_SPEED_LEFT = 485;
    public static final int TOOLBAR_TOWER_UPGRADE_TEXT_SPEED_TOP = 204;
    public static final int TOOLBAR_TOWER_TEXT_RANGE_LEFT = 215;
    public static final int TOOLBAR_TOWER_TEXT_RANGE_TOP = 166;
    public static final int TOOLBAR_TOWER_UPGRADE_TEXT_RANGE_LEFT = 485;
    public static final int TOOLBAR_TOWER_UPGRADE_TEXT_RANGE_TOP = 166;
    public static final int TOOLBAR_TOWER_TEXT_DAMAGE_LEFT = 215;
    public static final int TOOLBAR_TOWER_TEXT_DAMAGE_TOP = 246;
    public static final int TOOLBAR_TOWER_UPGRADE_TEXT_DAMAGE_LEFT = 485;
    public static final int TOOLBAR_TOWER_UPGRADE_TEXT_DAMAGE_TOP = 246;
    public static final int TOOLBAR_TOWER_TEXT_SELL_LEFT = 820;
    public static final int TOOLBAR_TOWER_TEXT_SELL_TOP = 52;
    public static final int TOOLBAR_TOWER_UPGRADE_TEXT_PRICE_LEFT = 680;
    public static final int TOOLBAR_TOWER_UPGRADE_TEXT_PRICE_TOP = 52;
    public static final int TOOLBAR_TOWER_PRICES_LEFT = 119;
    public static final int TOOLBAR_TOWER_PRICES_TOP = 27;
    
    //Tower generator
    public static final int TOOLBAR_GENERATOR_TEXT_SPEED_LEFT = 215;
    public static final int TOOLBAR_GENERATOR_TEXT_SPEED_TOP = 246;
    public static final int TOOLBAR_GENERATOR_UPGRADE_TEXT_SPEED_LEFT = 485;
    public static final int TOOLBAR_GENERATOR_UPGRADE_TEXT_SPEED_TOP = 246;
    public static final int TOOLBAR_GENERATOR_TEXT_RESOURCE_LEFT = 215;
    public static final int TOOLBAR_GENERATOR_TEXT_RESOURCE_TOP = 204;
    public static final int TOOLBAR_GENERATOR_UPGRADE_TEXT_RESOURCE_LEFT = 485;
    public static final int TOOLBAR_GENERATOR_UPGRADE_TEXT_RESOURCE_TOP = 204;
    public static final int TOOLBAR_GENERATOR_TEXT_SELL_LEFT = 820;
    public static final int TOOLBAR_GENERATOR_TEXT_SELL_TOP = 52;
    public static final int TOOLBAR_GENERATOR_UPGRADE_TEXT_PRICE_LEFT = 680;
    public static final int TOOLBAR_GENERATOR_UPGRADE_TEXT_PRICE_TOP = 52;
    
    //Creature
    public static final int TOOLBAR_CREATURE_TEXT_SPEED_LEFT = 215;
    public static final int TOOLBAR_CREATURE_TEXT_SPEED_TOP = 246;
    public static final int TOOLBAR_CREATURE_TEXT_HEALTH_LEFT = 55;
    public static final int TOOLBAR_CREATURE_TEXT_HEALTH_TOP = 127;
    public static final int TOOLBAR_CREATURE_IMAGE_CREATURE_LEFT = 66;
    public static final int TOOLBAR_CREATURE_IMAGE_CREATURE_TOP = 156;
    public static final int TOOLBAR_CREATURE_TEXT_IMMUNE_LEFT = 215;
    public static final int TOOLBAR_CREATURE_TEXT_IMMUNE_TOP = 87;
    public static final int TOOLBAR_CREATURE_TEXT_MANA_LEFT = 215;
    public static final int TOOLBAR_CREATURE_TEXT_MANA_TOP = 127;
    public static final int TOOLBAR_CREATURE_TEXT_ENERGY_LEFT = 215;
    public static final int TOOLBAR_CREATURE_TEXT_ENERGY_TOP = 166;
    public static final int TOOLBAR_CREATURE_TEXT_XP_LEFT = 215;
    public static final int TOOLBAR_CREATURE_TEXT_XP_TOP = 204;
    
    ////////////////////
    ////  TOOLBAR  ////
    ////////////////////
    
    public static final int TOOLBAR_MOVEMENT_STEPS = 5;
    public static final int TOOLBAR_MOVEMENT_SPEED = 10;
    
    public static final int TOOLBAR_WIDTH = 960;
    public static final int TOOLBAR_HEIGHT = 340;
    
    public static final int TOOLBAR_LEFT = 0;
    public static final int TOOLBAR_TOP = 0;
    
    public static final int TOOLBAR_HOMETOWN_WIDTH = 960;
    public static final int TOOLBAR_HOMETOWN_HEIGHT = 340;
    
    public static final int TOOLBAR_HOMETOWN_LEFT = 0;
    public static final int TOOLBAR_HOMETOWN_TOP = 0;
    
    /**
     * This ID (110) is distinct from TOOLBAR_BUTTON_CLOSE (200). One identifies the button and the
     * other is a separate value, so do not swap them.
     */
    public static final int TOOLBAR_BUTTON_CLOSE_ID = 110;
    public static final int TOOLBAR_BUTTON_CLOSE = 200;
    
    public static final int TOOLBAR_BUTTON_TOWER_LEFT = 278;
    public static final int TOOLBAR_BUTTON_TOWER_TOP = 52;
    
    public static final int TOOLBAR_BUTTON_SKILL_LEFT = 278;
    /**
     * At top 1132, the skill button is far outside the 340-high toolbar that starts at 0.
     */
    public static final int TOOLBAR_BUTTON_SKILL_TOP = 1132;
    
    public static final int TOOLBAR_BUTTON_TOWER_ID = 664;
    
    public static final int TOOLBAR_BUTTON_SKILL_ID = 111;
    
    
    //CLOSE
    public static final int TOOLBAR_BUTTON_CLOSE_LEFT = 775;
    public static final int TOOLBAR_BUTTON_CLOSE_TOP = 175;
    
    //UPGRADE
    public static final int TOOLBAR_TOWER_BUTTON_UPGRADE = 202;
    
    public static final int TOOLBAR_TOWER_BUTTON_UPGRADE_ID = 121;
    
    public static final int TOOLBAR_TOWER_BUTTON_SELL_ID = 120;
    
    /**
     * These values (61 to 63) classify toolbar buttons. They do not overlap any button ID defined
     * here.
     */
    public static final int TOOLBAR_BUTTON_TYPE_TOWER = 61;
    public static final int TOOLBAR_BUTTON_TYPE_OPTION = 62;
    public static final int TOOLBAR_BUTTON_TYPE_SKILL = 63;
    
    public static final int TOOLBAR_TOWER_BUTTON_SELL = 201;
    
    //Generator
    public static final int TOOLBAR_GENERATOR_IMAGE_GENERATOR_LEFT = 66;
    public static final int TOOLBAR_GENERATOR_IMAGE_GENERATOR_TOP = 156;
    public static final int TOOLBAR_GENERATOR_TEXT_LEVEL_LEFT = 70;
    public static final int TOOLBAR_GENERATOR_TEXT_LEVEL_TOP = 127;
    public static final int TOOLBAR_GENERATOR_BUTTON_UPGRADE_LEFT = 192;
    public static final int TOOLBAR_GENERATOR_BUTTON_UPGRADE_TOP = 52;
    public static final int TOOLBAR_GENERATOR_BUTTON_SELL_LEFT = 237;
    public static final int TOOLBAR_GENERATOR_BUTTON_SELL_TOP = 52;  
    /**
     * These IDs are the same values as TOOLBAR_TOWER_BUTTON_UPGRADE_ID (121) and
     * TOOLBAR_TOWER_BUTTON_SELL_ID (120). A handler that switches only on the ID cannot tell a
     * generator button from a tower button. The toolbar being shown has to decide which one was
     * pressed.
     */
    public static final int TOOLBAR_GENERATOR_BUTTON_UPGRADE_ID = 121;
    public static final int TOOLBAR_GENERATOR_BUTTON_SELL_ID = 120;
    
    
    public static final int TOOLBAR_SKILL_MANA_LEFT = 115;
    public static final int TOOLBAR_SKILL_MANA_TOP = 6;
    
    public static final int TOOLBAR_SKILL_COOLDOWN_LEFT = 38;
    public static final int TOOLBAR_SKILL_COOLDOWN_TOP = 70;
    
    public static final int TOPBAR_HOMETOWN_WIDTH = 960;
    public static final int TOPBAR_HOMETOWN_HEIGHT = 179;
    
    /**
     * The topbar starts at 1421 and is 179 high, so its bottom edge is at 1421 + 179 = 1600. The
     * lives, mana and energy text at top 1485 falls inside that band.
     */
    public static final int TOPBAR_LEFT = 0;
    public static final int TOPBAR_TOP = 1421;
    
    public static final int TOPBAR_HOMETOWN_LEFT = 0;
    public static final int TOPBAR_HOMETOWN_TOP = 1421;
    
    public static final int TOOLBAR_LIVES_LEFT = 62;
    public static final int TOOLBAR_LIVES_TOP = 1485;
    
    public static final int TOOLBAR_MANA_LEFT = 304;
    public static final int TOOLBAR_MANA_TOP = 1485;
    
    public static final int TOOLBAR_ENERGY_LEFT = 176;
    public static final int TOOLBAR_ENERGY_TOP = 1485;
    
    public static final int TOPBAR_WIDTH = 960;
    public static final int TOPBAR_HEIGHT = 179;
    
    /**
     * These positions lie inside the topbar band of 1421 to 1600. Resources sharing a LEFT value
     * are stacked in columns, for example workers and blewpoints both at 747.
     */
    public static final int TOPBAR_RESOURCE_WORKERS_LEFT = 747;
    public static final int TOPBAR_RESOURCE_WORKERS_TOP = 1533;
    public static final int TOPBAR_RESOURCE_BRAVO_LEFT = 105;
    public static final int TOPBAR_RESOURCE_BRAVO_TOP = 1483;
    public static final int TOPBAR_RESOURCE_CHARLY_LEFT = 422;
    public static final int TOPBAR_RESOURCE_CHARLY_TOP = 1533;
    public static final int TOPBAR_RESOURCE_DELTA_LEFT = 422;
    public static final int TOPBAR_RESOURCE_DELTA_TOP = 1483;
    public static final int TOPBAR_RESOURCE_ECHO_LEFT = 228;
    public static final int TOPBAR_RESOURCE_ECHO_TOP = 1513;
    /**
     * At top 1413, this sits above TOPBAR_TOP 1421, outside the band the other resources share.
     */
    public static final int TOPBAR_RESOURCE_FOXTROT_LEFT = 278;
    public static final int TOPBAR_RESOURCE_FOXTROT_TOP = 1413;
    public static final int TOPBAR_RESOURCE_BLEWPOINTS_LEFT = 747;
    public static final int TOPBAR_RESOURCE_BLEWPOINTS_TOP = 1483;
    public static final int TOPBAR_RESOURCE_ALPHA_LEFT = 105;
    public static final int TOPBAR_RESOURCE_ALPHA_TOP = 1533;
    
    public static final int TUTORIAL_OK_LEFT = 283;
    public static final int TUTORIAL_OK_TOP = 400;
    public static final int TUTORIAL_OK_ID = 2;
    
    public static final int TUTORIAL_MENU_LEFT = 274;
    public static final int TUTORIAL_MENU_TOP = 57;
    public static final int TUTORIAL_MENU_ID = 20;
    
    public static final int TUTORIAL_BACK_LEFT = 61;
    public static final int TUTORIAL_BACK_TOP = 57;
    /**
     * The back and next IDs (21, 22) are the same values as STORY_MODE_TOWERS_PREVIOUS_TOWER_ID
     * and STORY_MODE_TOWERS_NEXT_TOWER_ID. The two screens must resolve them separately.
     */
    public static final int TUTORIAL_BACK_ID = 21;
    
    public static final int TUTORIAL_NEXT_LEFT = 737;
    public static final int TUTORIAL_NEXT_TOP = 57;
    public static final int TUTORIAL_NEXT_ID = 22;
    
    /**
     * These are page counts for each tutorial. Navigation with the back and next buttons should
     * stay between the first page and this count.
     */
    public static final int TUTORIAL_OFFENSELINE_PAGE_COUNT = 3;
    
    public static final int TUTORIAL_HOMETOWN_PAGE_COUNT = 3;
    
    public static final int TUTORIAL_DEFENSELINE_PAGE_COUNT = 2;
    
    /**
     * These are the lower and upper bounds of the timer value. Values outside 5000 to 45000 are
     * outside this range.
     */
    public static final int TIMER_MIN_TIME = 5000;
    public static final int TIMER_MAX_TIME = 45000;
    
    /**
     * Two-digit timer text starts 47 - 38 = 9 further left than one-digit text, so both appear
     * centred on the same spot.
     */
    public static final int TIMER_TEXT_SINGLE_LEFT = 47;
    public static final int TIMER_TEXT_SINGLE_TOP = 46;
    
    public static final int TIMER_TEXT_DOUBLE_LEFT = 38;
    public static final int TIMER_TEXT_DOUBLE_TOP = 46;
    
    public static final int TIMER_ANIMATION_SPRITE_COUNT = 20;
    
    public static final int TIMER_ANIMATION_SPRITE_WAIT = 30;
    
    public static final int TIMER_ANIMATION_PAINT_FONT_SIZE = 40;
    
    /**
     * These are colour channel values for the timer text paint. They are ordered here as green,
     * blue, red, so check the order when passing them to a colour call.
     */
    public static final int TIMER_ANIMATION_PAINT_GREEN = 38;
    public static final int TIMER_ANIMATION_PAINT_BLUE = 45;
    public static final int TIMER_ANIMATION_PAINT_RED = 11;
    
    public static final int TIMER_INTRO_PAGE = 2500;
    
    public static final int TIMER_PREPARATION_TIME = 10000;
    
    public static final int TIMER_WAIT_FADE_VALUE_PER_TICK = 5;
    
    public static final int TEXT_MOVE_STEP = 1;
    
    public static final int TEXT_MOVE_SPEED = 40;
    
    public static final int TEXT_DISAPPEAR_TIME = 850;
    
    public static final int STORY_MODE_TOWERS_BACK_TOP = 62;
    
    /**
     * Forward reference to constants declared further down. It compiles only because the names are
     * qualified with Constants; both operands are compile-time constants, so the width is 834 -
     * 134 = 700.
     */
    public static final int STORY_MODE_TOWERS_STRUCT_STATS_IMAGE_WIDTH = Constants.STORY_MODE_TOWERS_STRUCT_STATS_IMAGE_FULL_WIDTH - 134;
    /**
     * Same rule as the width: 1000 - 588 = 412. Changing the FULL values below also changes these
     * derived sizes.
     */
    public static final int STORY_MODE_TOWERS_STRUCT_STATS_IMAGE_HEIGHT = Constants.STORY_MODE_TOWERS_STRUCT_STATS_IMAGE_FULL_HEIGHT - 588;
    
    /**
     * These are the same two-by-three grid as above, with rows at 989 and 818. The column spacing
     * is uneven: 167 to 419 is 252, and 419 to 676 is 257.
     */
    public static final int STORY_MODE_TOWERS_BUTTON_1_LEFT = 167;
    public static final int STORY_MODE_TOWERS_BUTTON_1_TOP = 989;
    public static final int STORY_MODE_TOWERS_BUTTON_2_LEFT = 419;
    public static final int STORY_MODE_TOWERS_BUTTON_2_TOP = 989;
    public static final int STORY_MODE_TOWERS_BUTTON_3_LEFT = 676;
    public static final int STORY_MODE_TOWERS_BUTTON_3_TOP = 989;
 
    public static final int STORY_MODE_TOWERS_BUTTON_4_LEFT = 167;
    public static final int STORY_MODE_TOWERS_BUTTON_4_TOP = 818;
    public static final int STORY_MODE_TOWERS_BUTTON_5_LEFT = 419;
    public static final int STORY_MODE_TOWERS_BUTTON_5_TOP = 818;
    public static final int STORY_MODE_TOWERS_BUTTON_6_LEFT = 676;
    public static final int STORY_MODE_TOWERS_BUTTON_6_TOP = 818;

    public static final int STORY_MODE_TOWERS_PREVIOUS_TOWER_LEFT = 102;
    public static final int STORY_MODE_TOWERS_PREVIOUS_TOWER_TOP = 1192;
    public static final int STORY_MODE_TOWERS_NEXT_TOWER_LEFT = 715;
    public static final int STORY_MODE_TOWERS_NEXT_TOWER_TOP = 1192;
	
	public static final int STORY_MODE_TOWERS_CONFIRM_LEFT = 398;
	public static final int STORY_MODE_TOWERS_CONFIRM_TOP = 62;
	
	public static final int STORY_MODE_TOWERS_STRUCT_STATS_IMAGE_TOP = 266;
	public static final int STORY_MODE_TOWERS_STRUCT_STATS_IMAGE_LEFT = 32;
	
	public static final int STORY_MODE_TOWERS_STRUCT_STATS_IMAGE_FULL_HEIGHT = 1000;
	public static final int STORY_MODE_TOWERS_STRUCT_STATS_IMAGE_FULL_WIDTH = 834;
	
	public static final int STORY_MODE_TOWERS_TOWER_NAME_TEXT_LEFT = 450;
	public static final int STORY_MODE_TOWERS_TOWER_NAME_TEXT_TOP = 1115;
	
	public static final int STORY_MODE_TOWERS_TOWER_COUNT_TEXT_LEFT = 363;
	public static final int STORY_MODE_TOWERS_TOWER_COUNT_TEXT_TOP = 1370;
	
	public static final int STORY_MODE_TOWERS_TOWER_IMAGE_LEFT = 420;
	public static final int STORY_MODE_TOWERS_TOWER_IMAGE_TOP = 1220;
	
	/**
	 * TUTORIAL_BACK_ID and TUTORIAL_NEXT_ID reuse 21 and 22. Only the confirm ID (23) is distinct
	 * from the tutorial button IDs.
	 */
	public static final int STORY_MODE_TOWERS_CONFIRM_ID = 23;
	public static final int STORY_MODE_TOWERS_NEXT_TOWER_ID = 22;
	public static final int STORY_MODE_TOWERS_PREVIOUS_TOWER_ID = 21;
}
