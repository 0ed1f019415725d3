/*
 * Holds the program's fixed values as public static final fields of one class: positions and sizes
 * in a 960 by 1600 design space, button, screen and step ids, server operation names with their
 * action and request codes, difficulty, wave and hero tuning numbers, sound ids and names, and
 * ready-made paint, rectangle, location and effect objects. Int, float, double, long, String and
 * boolean fields are compile-time constants that javac copies into every class that reads them, so
 * changing one takes effect only after those classes are rebuilt. The object and array fields are
 * created once, when the class is first initialised, and each is a single instance shared by every
 * reader.
 */
package torroZo.game.lite.BlewTD;

import android.graphics.Bitmap;
import torroZo.game.lite.BlewTD.business.basicElements.BasePaint;
import torroZo.game.lite.BlewTD.world.elements.Location;
import android.graphics.Color;
import android.graphics.Rect;
import torroZo.game.lite.BlewTD.business.effects.EffectOccuring;

/*
 * Layout coordinates, sizes and action codes used by the game's account and arsenal screens.
 */
public class Constants
{
    // Activity screen result codes
    public static final int ACTIVITY_DO_NOTHING = 0;
    /**
     * The two activity result codes are 0 and 1. Zero is also DIFFICULTY_EASY, GAME_LOST and
     * several other first values in this class, so an int on its own never shows which set it
     * belongs to.
     */
    public static final int ACTIVITY_FINISH = 1;

    // Action codes
    public static final int ACTION_LOGIN = 1;
    /**
     * Action codes run 1 to 14 in declaration order, then 82 and 83 for the quick-finish variants
     * and 91 to 93 for billing. They are numbered apart from the WILL_ request codes near the end
     * of the class. The two sets agree for game result (4) and for billing (91, 92, 93) but not
     * elsewhere: saving the structure toolbar is action 5 yet WILL code 2. One code must therefore
     * never be passed where the other kind is expected.
     */
    public static final int ACTION_GET_PLAYER_SETTINGS = 2;
    public static final int ACTION_SAVE_GAME_SETTINGS = 3;
    public static final int ACTION_SAVE_GAME_RESULT = 4;
    public static final int ACTION_SAVE_STRUCTURE_TOOLBAR = 5;
    public static final int ACTION_SAVE_SKILL_TOOLBAR = 6;
    public static final int ACTION_SAVE_BUILDING_PURCHASE = 7;
    public static final int ACTION_SAVE_BUILDING_UPGRADE = 8;
    public static final int ACTION_SAVE_RESEARCH_PURCHASE = 9;
    public static final int ACTION_UPDATE_DEFENSE_LINE = 10;
    public static final int ACTION_CHECK_QUEST = 11;
    public static final int ACTION_FIND_PVPDUEL_OPPONENT = 12;
    public static final int ACTION_FIND_PVPARENA_OPPONENT = 13;
    public static final int ACTION_SAVE_DUEL_GAME_RESULT = 14;
    /**
     * 82 goes with building upgrade (8) and 83 with research purchase (9), but each is a separate
     * literal, so renumbering the plain action leaves its quick-finish partner unchanged.
     */
    public static final int ACTION_SAVE_BUILDING_UPGRADE_QUICKFINISH = 82;
    public static final int ACTION_SAVE_RESEARCH_PURCHASE_QUICKFINISH = 83;
    /**
     * These three share their values with WILL_SAVE_BILLING_PURCHASE_REQUEST,
     * WILL_SAVE_BILLING_CONSUMPTION_REQUEST and WILL_CHECK_BILLING_PAYLOAD. 91 is also
     * ERROR_INVALID_PAYLOAD, so the number alone does not say whether it is an action or an error.
     */
    public static final int ACTION_SAVE_BILLING_PURCHASE_REQUEST = 91;
    public static final int ACTION_SAVE_BILLING_CONSUMPTION_REQUEST = 92;
    public static final int ACTION_CHECK_BILLING_PAYLOAD = 93;

    // Enhancements view
    public static final float ARSENAL_ENHANCEMENTS_PROGRESS_BAR_LEFT = 60;
    /**
     * The bar edges are floats, unlike the int positions below. Left 60 to right 260 gives a width
     * of 200, and top 355 to bottom 371 a height of 16. The skills and towers bars later in the
     * class hold the same four numbers in their own literals, so moving one bar moves none of the
     * others.
     */
    public static final float ARSENAL_ENHANCEMENTS_PROGRESS_BAR_TOP = 355;
    public static final float ARSENAL_ENHANCEMENTS_PROGRESS_BAR_RIGHT = 260;
    public static final float ARSENAL_ENHANCEMENTS_PROGRESS_BAR_BOTTOM = 371;

    // Layout constants
    public static final int ARSENAL_ENHANCEMENTS_BACK_ID = 52;
    /**
     * The back, purchase, previous and next ids (52, 53, 54, 55) appear with the same values in
     * the skills, achievements and towers arsenal views and in the control-board towers view. Each
     * id is distinct only within the set of buttons of one screen.
     */
    public static final int ARSENAL_ENHANCEMENTS_BACK_LEFT = 10;
    public static final int ARSENAL_ENHANCEMENTS_BACK_TOP = 5;

    public static final int ARSENAL_ENHANCEMENTS_PREVIOUS_ENHANCEMENT_ID = 54;
    /**
     * Previous and next share the top 90 and sit 140 apart (65 and 205). The skills and
     * achievements views use the same two points.
     */
    public static final int ARSENAL_ENHANCEMENTS_PREVIOUS_ENHANCEMENT_LEFT = 65;
    public static final int ARSENAL_ENHANCEMENTS_PREVIOUS_ENHANCEMENT_TOP = 90;

    public static final int ARSENAL_ENHANCEMENTS_NEXT_ENHANCEMENT_ID = 55;
    public static final int ARSENAL_ENHANCEMENTS_NEXT_ENHANCEMENT_LEFT = 205;
    public static final int ARSENAL_ENHANCEMENTS_NEXT_ENHANCEMENT_TOP = 90;

    /**
     * Hero points and hero level share the row at top 211, at lefts 113 and 245. The per-item
     * points and level-needed texts further down use the same two lefts at top 192. The four texts
     * form a two-by-two grid whose rows are 19 apart, and the skills and towers views repeat this
     * grid.
     */
    public static final int ARSENAL_ENHANCEMENTS_HERO_POINTS_TEXT_LEFT = 113;
    public static final int ARSENAL_ENHANCEMENTS_HERO_POINTS_TEXT_TOP = 211;
    public static final int ARSENAL_ENHANCEMENTS_HERO_LEVEL_TEXT_LEFT = 245;
    public static final int ARSENAL_ENHANCEMENTS_HERO_LEVEL_TEXT_TOP = 211;

    public static final int ARSENAL_ENHANCEMENTS_ENHANCEMENT_COUNT_TEXT_LEFT = 90;
    public static final int ARSENAL_ENHANCEMENTS_ENHANCEMENT_COUNT_TEXT_TOP = 80;

    /**
     * Description, mana and cooldown texts share left 15 and sit at tops 30, 96 and 113. The power
     * label, value and upgrade texts sit on the 113 row at lefts 15, 70 and 120.
     */
    public static final int ARSENAL_ENHANCEMENTS_ENHANCEMENT_DESC_TEXT_LEFT = 15;
    public static final int ARSENAL_ENHANCEMENTS_ENHANCEMENT_DESC_TEXT_TOP = 30;

    public static final int ARSENAL_ENHANCEMENTS_ENHANCEMENT_MANA_TEXT_LEFT = 15;
    public static final int ARSENAL_ENHANCEMENTS_ENHANCEMENT_MANA_TEXT_TOP = 96;

    public static final int ARSENAL_ENHANCEMENTS_ENHANCEMENT_COOLDOWN_TEXT_LEFT = 15;
    public static final int ARSENAL_ENHANCEMENTS_ENHANCEMENT_COOLDOWN_TEXT_TOP = 113;

    public static final int ARSENAL_ENHANCEMENTS_ENHANCEMENT_POWER_LABEL_TEXT_LEFT = 15;
    public static final int ARSENAL_ENHANCEMENTS_ENHANCEMENT_POWER_LABEL_TEXT_TOP = 113;

    public static final int ARSENAL_ENHANCEMENTS_ENHANCEMENT_POWER_VALUE_TEXT_LEFT = 70;
    public static final int ARSENAL_ENHANCEMENTS_ENHANCEMENT_POWER_VALUE_TEXT_TOP = 113;

    public static final int ARSENAL_ENHANCEMENTS_ENHANCEMENT_POWER_UPGRADE_TEXT_LEFT = 120;
    public static final int ARSENAL_ENHANCEMENTS_ENHANCEMENT_POWER_UPGRADE_TEXT_TOP = 113;

    /**
     * The stats image has two sizes: a 253 by 155 box and a full size of 258 by 337, both anchored
     * at left 31, top 232. The towers, skills and control-board screens use the same pairing of
     * WIDTH/HEIGHT with FULL_WIDTH/FULL_HEIGHT, each with its own numbers.
     */
    public static final int ARSENAL_ENHANCEMENTS_ENHANCEMENT_STATS_IMAGE_LEFT = 31;
    public static final int ARSENAL_ENHANCEMENTS_ENHANCEMENT_STATS_IMAGE_TOP = 232;
    public static final int ARSENAL_ENHANCEMENTS_ENHANCEMENT_STATS_IMAGE_WIDTH = 253;
    public static final int ARSENAL_ENHANCEMENTS_ENHANCEMENT_STATS_IMAGE_HEIGHT = 155;
    public static final int ARSENAL_ENHANCEMENTS_ENHANCEMENT_STATS_IMAGE_FULL_WIDTH = 258;
    public static final int ARSENAL_ENHANCEMENTS_ENHANCEMENT_STATS_IMAGE_FULL_HEIGHT = 337;

    public static final int ARSENAL_ENHANCEMENTS_ENHANCEMENT_POINTS_TEXT_LEFT = 113;
    public static final int ARSENAL_ENHANCEMENTS_ENHANCEMENT_POINTS_TEXT_TOP = 192;

    public static final int ARSENAL_ENHANCEMENTS_ENHANCEMENT_LEVEL_NEEDED_TEXT_LEFT = 245;
    public static final int ARSENAL_ENHANCEMENTS_ENHANCEMENT_LEVEL_NEEDED_TEXT_TOP = 192;

    /**
     * The unavailable text and the purchase button (next group) share one point, left 46 and top
     * 402. The skills view repeats this with its owned image and purchase button.
     */
    public static final int ARSENAL_ENHANCEMENTS_UNAVAILABLE_TEXT_LEFT = 46;
    public static final int ARSENAL_ENHANCEMENTS_UNAVAILABLE_TEXT_TOP = 402;

    public static final int ARSENAL_ENHANCEMENTS_ENHANCEMENT_PURCHASE_ID = 53;
    public static final int ARSENAL_ENHANCEMENTS_ENHANCEMENT_PURCHASE_LEFT = 46;
    public static final int ARSENAL_ENHANCEMENTS_ENHANCEMENT_PURCHASE_TOP = 402;

    /**
     * The plain and MAX variants differ by 5 on the left (304 against 299) and by 96 on the top
     * (1176 against 1080). The name text at 1118 lies between the two tops.
     */
    public static final int ARSENAL_ENHANCEMENTS_ENHANCEMENT_IMAGE_LEFT = 304;
    public static final int ARSENAL_ENHANCEMENTS_ENHANCEMENT_IMAGE_MAX_LEFT = 299;
    public static final int ARSENAL_ENHANCEMENTS_ENHANCEMENT_IMAGE_MAX_TOP = 1080;
    public static final int ARSENAL_ENHANCEMENTS_ENHANCEMENT_IMAGE_TOP = 1176;
    public static final int ARSENAL_ENHANCEMENTS_ENHANCEMENT_NAME_TEXT_LEFT = 395;
    public static final int ARSENAL_ENHANCEMENTS_ENHANCEMENT_NAME_TEXT_TOP = 1118;

    // Skills view
    public static final float ARSENAL_SKILLS_PROGRESS_BAR_LEFT = 60;
    /**
     * These are the same four edge values as the enhancements bar (200 wide, 16 tall), held in
     * separate fields.
     */
    public static final float ARSENAL_SKILLS_PROGRESS_BAR_TOP = 355;
    public static final float ARSENAL_SKILLS_PROGRESS_BAR_RIGHT = 260;
    public static final float ARSENAL_SKILLS_PROGRESS_BAR_BOTTOM = 371;

    // Layout constants
    public static final int ARSENAL_SKILLS_BACK_ID = 52;
    public static final int ARSENAL_SKILLS_BACK_LEFT = 10;
    public static final int ARSENAL_SKILLS_BACK_TOP = 5;

    public static final int ARSENAL_SKILLS_PREVIOUS_SKILL_ID = 54;
    public static final int ARSENAL_SKILLS_PREVIOUS_SKILL_LEFT = 65;
    public static final int ARSENAL_SKILLS_PREVIOUS_SKILL_TOP = 90;

    public static final int ARSENAL_SKILLS_NEXT_SKILL_ID = 55;
    public static final int ARSENAL_SKILLS_NEXT_SKILL_LEFT = 205;
    public static final int ARSENAL_SKILLS_NEXT_SKILL_TOP = 90;

    public static final int ARSENAL_SKILLS_HERO_POINTS_TEXT_LEFT = 113;
    public static final int ARSENAL_SKILLS_HERO_POINTS_TEXT_TOP = 211;
    public static final int ARSENAL_SKILLS_HERO_LEVEL_TEXT_LEFT = 245;
    public static final int ARSENAL_SKILLS_HERO_LEVEL_TEXT_TOP = 211;

    /**
     * The item-count text left is different on each screen that has one: 130 here, 90 for
     * enhancements, 60 for achievements and 360 for towers. All but achievements (77) sit at top
     * 80.
     */
    public static final int ARSENAL_SKILLS_SKILL_COUNT_TEXT_LEFT = 130;
    public static final int ARSENAL_SKILLS_SKILL_COUNT_TEXT_TOP = 80;

    public static final int ARSENAL_SKILLS_SKILL_DESC_TEXT_LEFT = 15;
    public static final int ARSENAL_SKILLS_SKILL_DESC_TEXT_TOP = 30;

    public static final int ARSENAL_SKILLS_SKILL_COOLDOWN_LABEL_TEXT_LEFT = 15;
    public static final int ARSENAL_SKILLS_SKILL_COOLDOWN_LABEL_TEXT_TOP = 113;

    /**
     * Each skill stat row has a label at left 15, the current value at 95 and the upgrade value at
     * 150, so the value column is 80 from the label and the upgrade column 55 past the value. The
     * mana row is at 96, cooldown at 113, attribute 1 at 170 and attribute 2 at 185, which is only
     * 15 below attribute 1.
     */
    public static final int ARSENAL_SKILLS_SKILL_COOLDOWN_VALUE_TEXT_LEFT = 95;
    public static final int ARSENAL_SKILLS_SKILL_COOLDOWN_VALUE_TEXT_TOP = 113;

    public static final int ARSENAL_SKILLS_SKILL_COOLDOWN_UPGRADE_VALUE_TEXT_LEFT = 150;
    public static final int ARSENAL_SKILLS_SKILL_COOLDOWN_UPGRADE_VALUE_TEXT_TOP = 113;

    public static final int ARSENAL_SKILLS_SKILL_ATTRIBUTE1_LABEL_TEXT_LEFT = 15;
    public static final int ARSENAL_SKILLS_SKILL_ATTRIBUTE1_LABEL_TEXT_TOP = 170;

    public static final int ARSENAL_SKILLS_SKILL_ATTRIBUTE1_VALUE_TEXT_LEFT = 95;
    public static final int ARSENAL_SKILLS_SKILL_ATTRIBUTE1_VALUE_TEXT_TOP = 170;

    public static final int ARSENAL_SKILLS_SKILL_ATTRIBUTE1_UPGRADE_VALUE_TEXT_LEFT = 150;
    public static final int ARSENAL_SKILLS_SKILL_ATTRIBUTE1_UPGRADE_VALUE_TEXT_TOP = 170;

    public static final int ARSENAL_SKILLS_SKILL_ATTRIBUTE2_LABEL_TEXT_LEFT = 15;
    public static final int ARSENAL_SKILLS_SKILL_ATTRIBUTE2_LABEL_TEXT_TOP = 185;

    public static final int ARSENAL_SKILLS_SKILL_ATTRIBUTE2_VALUE_TEXT_LEFT = 95;
    public static final int ARSENAL_SKILLS_SKILL_ATTRIBUTE2_VALUE_TEXT_TOP = 185;

    public static final int ARSENAL_SKILLS_SKILL_ATTRIBUTE2_UPGRADE_VALUE_TEXT_LEFT = 150;
    public static final int ARSENAL_SKILLS_SKILL_ATTRIBUTE2_UPGRADE_VALUE_TEXT_TOP = 185;

    public static final int ARSENAL_SKILLS_SKILL_ATTRIBUTE3_LABEL_TEXT_LEFT = 15;
    public static final int ARSENAL_SKILLS_SKILL_ATTRIBUTE3_LABEL_TEXT_TOP = 284;

    /**
     * The matching top, 1176, is declared much further down as ARSENAL_SKILLS_SKILL_IMAGE_TOP, so
     * moving this image means editing both places.
     */
    public static final int ARSENAL_SKILLS_SKILL_IMAGE_LEFT = 410;

    // Account view
    public static final int ACCOUNT_BACK_ID = 1;
    /**
     * The account screen's back button has id 1, not the 52 used by the arsenal views, and sits at
     * left 146, top 70.
     */
    public static final int ACCOUNT_BACK_LEFT = 146;
    public static final int ACCOUNT_BACK_TOP = 70;

    /**
     * All account texts except level and level restriction share left 135. The texts at tops 496,
     * 677, 856 and 1035 each lie 110 to 112 past one of the progress bars at 385, 565, 745 and
     * 925. The points text at 305 has no bar.
     */
    public static final int ACCOUNT_POINTS_TEXT_LEFT = 135;
    public static final int ACCOUNT_POINTS_TEXT_TOP = 305;

    public static final int ACCOUNT_SKILLS_TEXT_LEFT = 135;
    public static final int ACCOUNT_SKILLS_TEXT_TOP = 677;

    public static final int ACCOUNT_GENERATORS_TEXT_LEFT = 135;
    public static final int ACCOUNT_GENERATORS_TEXT_TOP = 496;

    public static final int ACCOUNT_TOWERS_TEXT_LEFT = 135;
    public static final int ACCOUNT_TOWERS_TEXT_TOP = 856;

    public static final int ACCOUNT_EXPERIENCE_TEXT_LEFT = 135;
    public static final int ACCOUNT_EXPERIENCE_TEXT_TOP = 1035;

    /**
     * Level and level restriction have their own lefts (465 and 310) and are the only account
     * texts off the 135 column.
     */
    public static final int ACCOUNT_LEVEL_TEXT_LEFT = 465;
    public static final int ACCOUNT_LEVEL_TEXT_TOP = 1105;

    public static final int ACCOUNT_LEVEL_RESTRICTION_TEXT_LEFT = 310;
    public static final int ACCOUNT_LEVEL_RESTRICTION_TEXT_TOP = 346;

    /**
     * All four bars share left 108 and a 742 by 103 frame, and their tops are 180 apart:
     * enhancement 385, skill 565, tower 745, experience 925. Keeping the 180 step when adding a
     * bar keeps the spacing even.
     */
    public static final int ACCOUNT_PROGRESS_BAR_TOWER_LEFT = 108;
    public static final int ACCOUNT_PROGRESS_BAR_TOWER_TOP = 745;
    public static final int ACCOUNT_PROGRESS_BAR_TOWER_WIDTH = 742;
    public static final int ACCOUNT_PROGRESS_BAR_TOWER_HEIGHT = 103;

    public static final int ACCOUNT_PROGRESS_BAR_SKILL_LEFT = 108;
    public static final int ACCOUNT_PROGRESS_BAR_SKILL_TOP = 565;
    public static final int ACCOUNT_PROGRESS_BAR_SKILL_WIDTH = 742;
    public static final int ACCOUNT_PROGRESS_BAR_SKILL_HEIGHT = 103;

    public static final int ACCOUNT_PROGRESS_BAR_ENHANCEMENT_LEFT = 108;
    public static final int ACCOUNT_PROGRESS_BAR_ENHANCEMENT_TOP = 385;
    public static final int ACCOUNT_PROGRESS_BAR_ENHANCEMENT_WIDTH = 742;
    public static final int ACCOUNT_PROGRESS_BAR_ENHANCEMENT_HEIGHT = 103;

    public static final int ACCOUNT_PROGRESS_BAR_EXPERIENCE_LEFT = 108;
    public static final int ACCOUNT_PROGRESS_BAR_EXPERIENCE_TOP = 925;
    public static final int ACCOUNT_PROGRESS_BAR_EXPERIENCE_WIDTH = 742;
    public static final int ACCOUNT_PROGRESS_BAR_EXPERIENCE_HEIGHT = 103;

    /**
     * The inner fill is sized to fit inside a frame. 41 plus 643 ends at 684, 58 short of the 742
     * width, and 49 plus 18 ends at 67, inside the 103 height.
     */
    public static final int ACCOUNT_PROGRESS_BAR_INSIDE_LEFT = 41;
    public static final int ACCOUNT_PROGRESS_BAR_INSIDE_TOP = 49;
    public static final int ACCOUNT_PROGRESS_BAR_INSIDE_WIDTH = 643;
    public static final int ACCOUNT_PROGRESS_BAR_INSIDE_HEIGHT = 18;

    // Arsenal achievements view
    public static final int ARSENAL_ACHIEVEMENTS_BACK_ID = 52;
    /**
     * The achievements view reuses the ids 52 to 55 and the button points of the enhancements and
     * skills views.
     */
    public static final int ARSENAL_ACHIEVEMENTS_BACK_LEFT = 10;
    public static final int ARSENAL_ACHIEVEMENTS_BACK_TOP = 5;

    public static final int ARSENAL_ACHIEVEMENTS_PREVIOUS_ACHIEVEMENT_ID = 54;
    public static final int ARSENAL_ACHIEVEMENTS_PREVIOUS_ACHIEVEMENT_LEFT = 65;
    public static final int ARSENAL_ACHIEVEMENTS_PREVIOUS_ACHIEVEMENT_TOP = 90;

    public static final int ARSENAL_ACHIEVEMENTS_NEXT_ACHIEVEMENT_ID = 55;
    public static final int ARSENAL_ACHIEVEMENTS_NEXT_ACHIEVEMENT_LEFT = 205;
    public static final int ARSENAL_ACHIEVEMENTS_NEXT_ACHIEVEMENT_TOP = 90;

    /**
     * The count text sits at 60, 77, which is 3 off the top 80 used by the other arsenal count
     * texts.
     */
    public static final int ARSENAL_ACHIEVEMENTS_ACHIEVEMENT_COUNT_TEXT_LEFT = 60;
    public static final int ARSENAL_ACHIEVEMENTS_ACHIEVEMENT_COUNT_TEXT_TOP = 77;

    /**
     * Mana, cooldown and description sit 15 apart at tops 15, 30 and 45 on left 10. Their paints
     * near the end of the class use a size of 11f, against 48f for the other achievement texts.
     */
    public static final int ARSENAL_ACHIEVEMENTS_ACHIEVEMENT_COOLDOWN_TEXT_LEFT = 10;
    public static final int ARSENAL_ACHIEVEMENTS_ACHIEVEMENT_COOLDOWN_TEXT_TOP = 30;

    public static final int ARSENAL_ACHIEVEMENTS_ACHIEVEMENT_MANA_TEXT_LEFT = 10;
    public static final int ARSENAL_ACHIEVEMENTS_ACHIEVEMENT_MANA_TEXT_TOP = 15;

    public static final int ARSENAL_ACHIEVEMENTS_ACHIEVEMENT_DESC_TEXT_LEFT = 10;
    public static final int ARSENAL_ACHIEVEMENTS_ACHIEVEMENT_DESC_TEXT_TOP = 45;

    /**
     * The name text sits 52 past the image top (98 to 150), 25 left of the image's left edge.
     */
    public static final int ARSENAL_ACHIEVEMENTS_ACHIEVEMENT_IMAGE_LEFT = 140;
    public static final int ARSENAL_ACHIEVEMENTS_ACHIEVEMENT_IMAGE_TOP = 98;

    public static final int ARSENAL_ACHIEVEMENTS_ACHIEVEMENT_NAME_TEXT_LEFT = 115;
    public static final int ARSENAL_ACHIEVEMENTS_ACHIEVEMENT_NAME_TEXT_TOP = 150;

    public static final int ARSENAL_ACHIEVEMENTS_ACHIEVEMENT_STATS_IMAGE_LEFT = 49;
    public static final int ARSENAL_ACHIEVEMENTS_ACHIEVEMENT_STATS_IMAGE_TOP = 180;
    public static final int ARSENAL_ACHIEVEMENTS_ACHIEVEMENT_STATS_IMAGE_WIDTH = 219;
    public static final int ARSENAL_ACHIEVEMENTS_ACHIEVEMENT_STATS_IMAGE_HEIGHT = 79;
    public static final int ARSENAL_ACHIEVEMENTS_ACHIEVEMENT_STATS_IMAGE_FULL_WIDTH = 0;
    public static final int ARSENAL_ACHIEVEMENTS_ACHIEVEMENT_STATS_IMAGE_FULL_HEIGHT = 250;

    /**
     * Earned and not-earned texts share the point 190, 313. Their paints differ only in the last
     * argument, 52f against 24f.
     */
    public static final int ARSENAL_ACHIEVEMENTS_EARNED_TEXT_LEFT = 190;
    public static final int ARSENAL_ACHIEVEMENTS_EARNED_TEXT_TOP = 313;

    public static final int ARSENAL_ACHIEVEMENTS_NOT_EARNED_TEXT_LEFT = 190;
    public static final int ARSENAL_ACHIEVEMENTS_NOT_EARNED_TEXT_TOP = 313;

    public static final int ARSENAL_ACHIEVEMENTS_ACHIEVEMENT_OBJECTIVE_TEXT_LEFT = 65;
    public static final int ARSENAL_ACHIEVEMENTS_ACHIEVEMENT_OBJECTIVE_TEXT_TOP = 325;

    /**
     * The achievements purchase button sits at 48, 381, close to but not at the 46, 402 used by
     * the enhancements and skills purchase buttons.
     */
    public static final int ARSENAL_ACHIEVEMENTS_ACHIEVEMENT_PURCHASE_ID = 53;
    public static final int ARSENAL_ACHIEVEMENTS_ACHIEVEMENT_PURCHASE_LEFT = 48;
    public static final int ARSENAL_ACHIEVEMENTS_ACHIEVEMENT_PURCHASE_TOP = 381;

    // Game-wide constants: layout coordinates, sizes, difficulty values, direction codes,
    // error codes, file names and other game settings.


	
	/* Name of the authentication Server*/
    public static final String AUTHENTICATION_SERVER_URL = "www.towergame.example/";

	
	// Base design height and width
	public static final float BASE_DESIGN_HEIGHT = 1600;
	/**
	 * The design space is 960 wide and 1600 tall, and the board, toolbar and topbar widths below
	 * are all 960. Against the 320 by 480 bitmap base that follows, width scales by exactly 3
	 * (960/320) but height by about 3.33 (1600/480), so the two axes do not share one factor.
	 */
	public static final float BASE_DESIGN_WIDTH = 960;
    
    
    // Bitmap base width and height
    public static final float BITMAP_BASE_HEIGHT = 480;
	/**
	 * These floats hold the same numbers as the int fields SCREEN_SMALL_HEIGHT and
	 * SCREEN_SMALL_WIDTH declared much later. Neither set is derived from the other.
	 */
	public static final float BITMAP_BASE_WIDTH = 320;
	
	/* General Game Settings */
	public static final int GAMERULES_SURVIVAL_MODE = 0;
	/**
	 * The game-rule ids are survival 0, capture-the-flag 2 and wallbreaker 1. Wallbreaker is
	 * declared far below, next to the GAME_MODE ids. A new rule id has to be checked against all
	 * three to avoid a clash.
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
	 * Difficulty ids run 0, 1, 2, and each of the three tables below has one field per id. The ids
	 * are plain ints, so a value outside 0 to 2 matches no entry in any table.
	 */
	public static final int DIFFICULTY_NORMAL = 1;
	public static final int DIFFICULTY_HARD = 2;
	
	// Creature Health Multiplier Factor dependant on the difficulty
	public static final double DIFFICULTY_EASY_CREATURE_HEALTH = 1;
	/**
	 * Normal is 28% and hard 73% above easy's 1.0. A creature with 200 health would scale to 256
	 * on normal and 346 on hard. The factors are doubles, so an int health needs a cast or
	 * rounding after multiplying.
	 */
	public static final double DIFFICULTY_NORMAL_CREATURE_HEALTH = 1.28;
	public static final double DIFFICULTY_HARD_CREATURE_HEALTH = 1.73;
	
	// Hero Points Settings for the different Difficulties
	public static final double DIFFICULTY_EASY_HERO_POINT = 3;
	/**
	 * Hard gives 13, more than three times normal's 4, while normal is only one more than easy's
	 * 3.
	 */
	public static final double DIFFICULTY_NORMAL_HERO_POINT = 4;
	public static final double DIFFICULTY_HARD_HERO_POINT = 13;
	
	// Experience Multiplier for the different Difficulties
	public static final double DIFFICULTY_EASY_XP_MULTIPLIER = 1.25;
	/**
	 * The multipliers step by 0.5. As multiples of 0.25 they are exact in binary, so 100 × 1.75
	 * gives exactly 175.0, unlike the health factors 1.28 and 1.73 above, which carry rounding
	 * error.
	 */
	public static final double DIFFICULTY_NORMAL_XP_MULTIPLIER = 1.75;
	public static final double DIFFICULTY_HARD_XP_MULTIPLIER = 2.25;
	
	
	// BP conversion ratios
	public static final int BP_TO_MINUTES = 1;
	/**
	 * Alpha through Delta share the ratio 100 and Echo uses 10. BP_TO_MINUTES is 1, so that
	 * conversion leaves a value unchanged.
	 */
	public static final int BP_TO_ALPHA = 100;
	public static final int BP_TO_BRAVO = 100;
	public static final int BP_TO_CHARLY = 100;
	public static final int BP_TO_DELTA = 100;
	public static final int BP_TO_ECHO = 10;
	
	/**
	 * Unlike its int neighbours this ratio is a double, and 0.1 has no exact binary form: 3 × 0.1
	 * evaluates to 0.30000000000000004. Any cast to int or equality test on the product needs
	 * explicit rounding.
	 */
	public static final double BP_TO_WORKERS = 0.1;
	
	
	/* Board Settings */
	public static final int BOARD_HEIGHT = 1080;
	/**
	 * The board spans x 0 to 960 and y 340 to 1420 (340 + 1080). The toolbar covers y 0 to 340 and
	 * the topbar starts at 1421 and runs 179 to 1600, so the three bands fill the design height.
	 * At TILE_SIZE 120 the board holds 960/120 = 8 columns and 1080/120 = 9 rows.
	 */
	public static final int BOARD_WIDTH = 960;
	public static final int BOARD_TOP = 340;
	public static final int BOARD_LEFT = 0;
	
	/**
	 * The hometown board has the same four numbers as the main board, in separate fields, so the
	 * two can be changed independently.
	 */
	public static final int BOARD_HOMETOWN_HEIGHT = 1080;
	public static final int BOARD_HOMETOWN_WIDTH = 960;
	public static final int BOARD_HOMETOWN_TOP = 340;
	public static final int BOARD_HOMETOWN_LEFT = 0;
	
	/* Binary Settings & Game Status Constants*/	
	
	public static final int CREATURE_TYPE_NORMAL = 90;
	
	/**
	 * This event code is 0, while GAME_WIN further down is 1. The two are separate numberings for
	 * the same outcome and are not interchangeable.
	 */
	public static final int EVENT_GAME_WON = 0;
	


	
	/**
	 * Each kind of stored data has its own distinct file name. Two names that matched would send
	 * two kinds of data to the same file.
	 */
	public static final String FILENAME_GAMERESULT = "BlewTD_GameResult";
	public static final String FILENAME_DUELGAMERESULT = "BlewTD_DuelGameResult";
	public static final String FILENAME_HERO = "BlewTD_Hero";
	public static final String FILENAME_INVENTORY = "BlewTD_Inventory";
	public static final String FILENAME_GAME_BASIC_SETTINGS = "BlewTD_GameSettings";
	public static final String FILENAME_USERNAME = "BlewTD_Username";


	/* Font Types */
	public static final int FONT_NORMAL = 1;
	/**
	 * FONT_NORMAL and FONT_DEFAULT share the value 1, so asking for the default font gives the
	 * normal one. The base size of 48 is also the 48f that many text paints at the end of the
	 * class use.
	 */
	public static final int FONT_TITLE = 2;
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
    /**
     * Left 15 plus width 90 ends at 105, which leaves margins of 15 on both sides of a 120-wide
     * TILE_SIZE span. The bar is 8 tall at top 110.
     */
    public static final int CREATURE_HEALTHBAR_WIDTH = 90;
    public static final int CREATURE_HEALTHBAR_LEFT = 15;
    public static final int CREATURE_HEALTHBAR_TOP = 110;
	
	//Inside Health Bar Size Settings
	public static final int CREATURE_HEALTHBAR_INSIDE_LEFT = 3;
	public static final int CREATURE_HEALTHBAR_INSIDE_TOP = 2;
	/**
	 * The inner size is derived: 90 − 4 = 86 wide and 8 − 2 = 6 tall, so changing the outer width
	 * or height resizes the fill at compile time. With left 3 the fill spans 3 to 89 of the
	 * 90-wide frame, and with top 2 it spans 2 to 8, reaching the frame's bottom edge.
	 */
	public static final int CREATURE_HEALTHBAR_INSIDE_WIDTH = CREATURE_HEALTHBAR_WIDTH - 4;
	public static final int CREATURE_HEALTHBAR_INSIDE_HEIGHT = CREATURE_HEALTHBAR_HEIGHT - 2;

	/* Damage Display Constants Settings*/
	// Duration of the damage display behind a hit creature
	public static final int DAMAGE_DISPLAY_FULL_TIME = 1000;
	public static final int DAMAGE_DISPLAY_FADE_TICKS = 20;
	public static final int DAMAGE_DISPLAY_MAX_ALPHA = 155;

	// Starting Colours for the damage display
	public static final int DAMAGE_DISPLAY_START_COLOR_BORDER_RED = 250;
	/**
	 * The same red, green and blue (250, 20, 20) are packed again near the end of the class with
	 * Color.argb at alpha 0 as DAMAGE_DISPLAY_START_COLOR_CENTER and _BETWEEN. Those ints are not
	 * built from these fields, so a colour change has to be made in both places.
	 */
	public static final int DAMAGE_DISPLAY_START_COLOR_BORDER_GREEN = 20;
	public static final int DAMAGE_DISPLAY_START_COLOR_BORDER_BLUE = 20;
	public static final int DAMAGE_DISPLAY_START_COLOR_BORDER_ALPHA = 100;

    //Energy/Attack Points Gain Text Size Settings
    public static final int ENERGY_GAIN_TEXT_HEIGHT = 120;
    /**
     * Energy and attack-point gain texts share the height 120. MANA_GAIN_TEXT_HEIGHT, declared
     * with the data constants, is 100.
     */
    public static final int ATTACKPOINTS_GAIN_TEXT_HEIGHT = 120;
	
	//Direction Settings
	public static final int DIRECTION_WEST = 1;
	/**
	 * Codes 1 to 4 are the four straight directions. Codes 5 to 12 are the eight pairs of one
	 * vertical and one horizontal direction, in both orders. The straight codes give west 1 before
	 * east 2 and south 3 before north 4.
	 */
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
	/**
	 * The towers arsenal places its back button at 146, 62, while the other arsenal views use 10,
	 * 5. The ids 52 to 55 are the same as in those views.
	 */
	public static final int ARSENAL_TOWERS_BACK_TOP = 62;
	public static final int ARSENAL_TOWERS_BACK_LEFT = 146;
	/* Towers buttons size*/
	public static final int ARSENAL_TOWERS_NEXT_TOWER_TOP = 1190;
	/**
	 * Next and previous share the top 1190 at lefts 636 and 112. The control-board towers screen
	 * puts them at 666 and 142, 30 further out on each side.
	 */
	public static final int ARSENAL_TOWERS_NEXT_TOWER_LEFT = 636;
	public static final int ARSENAL_TOWERS_NEXT_TOWER_ID = 55;
	public static final int ARSENAL_TOWERS_PREVIOUS_TOWER_TOP = 1190;
	public static final int ARSENAL_TOWERS_PREVIOUS_TOWER_LEFT = 112;
	public static final int ARSENAL_TOWERS_PREVIOUS_TOWER_ID = 54;
	/**
	 * The purchase button sits at 362, 124, far from the tower image at 420, 1197.
	 */
	public static final int ARSENAL_TOWERS_TOWER_PURCHASE_TOP = 124;
	public static final int ARSENAL_TOWERS_TOWER_PURCHASE_LEFT = 362;
	public static final int ARSENAL_TOWERS_TOWER_PURCHASE_ID = 53;
	public static final int ARSENAL_TOWERS_TOWER_IMAGE_TOP = 1197;
	public static final int ARSENAL_TOWERS_TOWER_IMAGE_LEFT = 420;
	public static final int ARSENAL_TOWERS_STRUCT_STATS_IMAGE_LEFT = 34;
	public static final int ARSENAL_TOWERS_STRUCT_STATS_IMAGE_TOP = 266;
	/**
	 * The full stats size is 894 by 800 and the shown size 700 by 444. The width ratio (about
	 * 0.78) and height ratio (0.555) differ, so one size is not a uniform scaling of the other.
	 */
	public static final int ARSENAL_TOWERS_STRUCT_STATS_IMAGE_FULL_WIDTH = 894;
	public static final int ARSENAL_TOWERS_STRUCT_STATS_IMAGE_FULL_HEIGHT = 800;
	public static final int ARSENAL_TOWERS_STRUCT_STATS_IMAGE_WIDTH = 700;
	public static final int ARSENAL_TOWERS_STRUCT_STATS_IMAGE_HEIGHT = 444;
	/* Progress bar*/
	public static final float ARSENAL_TOWERS_PROGRESS_BAR_LEFT = 60;
	/**
	 * These are the same values as the enhancements and skills bars (200 wide, 16 tall). Here they
	 * are declared in the order left, right, bottom, top.
	 */
	public static final float ARSENAL_TOWERS_PROGRESS_BAR_RIGHT = 260;
	public static final float ARSENAL_TOWERS_PROGRESS_BAR_BOTTOM = 371;
	public static final float ARSENAL_TOWERS_PROGRESS_BAR_TOP= 355;
	// BEWARE use inverted order for top and bottom values
	
	public static final int ARSENAL_TOWERS_TOWER_COUNT_TEXT_LEFT = 360;
	public static final int ARSENAL_TOWERS_TOWER_COUNT_TEXT_TOP = 80;
	
	/**
	 * This is the same two-by-two grid as the enhancements and skills views: lefts 113 and 245,
	 * rows at 192 and 211.
	 */
	public static final int ARSENAL_TOWERS_TOWER_POINTS_TEXT_LEFT = 113;
	public static final int ARSENAL_TOWERS_TOWER_POINTS_TEXT_TOP = 192;
	
	public static final int ARSENAL_TOWERS_HERO_LEVEL_TEXT_LEFT = 245;
	public static final int ARSENAL_TOWERS_HERO_LEVEL_TEXT_TOP = 211;
	
	public static final int ARSENAL_TOWERS_TOWER_LEVEL_TEXT_LEFT = 245;
	public static final int ARSENAL_TOWERS_TOWER_LEVEL_TEXT_TOP = 192;
	
	public static final int ARSENAL_TOWERS_HERO_POINTS_TEXT_LEFT = 113;
	public static final int ARSENAL_TOWERS_HERO_POINTS_TEXT_TOP= 211;
	
	
	/**
	 * The name text sits at top 1132, 65 less than the image top of 1197, and 10 left of the
	 * image's left edge at 420.
	 */
	public static final int ARSENAL_TOWERS_TOWER_NAME_TEXT_LEFT = 410;
	public static final int ARSENAL_TOWERS_TOWER_NAME_TEXT_TOP = 1132;
	
	/**
	 * The unavailable text sits at 45, 427, close to but not at the 46, 402 used by the
	 * enhancements view.
	 */
	public static final int ARSENAL_TOWERS_UNAVAILABLE_TEXT_LEFT = 45;
	public static final int ARSENAL_TOWERS_UNAVAILABLE_TEXT_TOP = 427;
	
	//Skills
	
	public static final int ARSENAL_SKILLS_SKILL_STATS_IMAGE_TOP = 266;
	public static final int ARSENAL_SKILLS_SKILL_STATS_IMAGE_LEFT = 34;
	public static final int ARSENAL_SKILLS_SKILL_STATS_IMAGE_WIDTH = 894;
	public static final int ARSENAL_SKILLS_SKILL_STATS_IMAGE_HEIGHT = 444;	
	public static final int ARSENAL_SKILLS_SKILL_STATS_IMAGE_FULL_WIDTH = 984;
	public static final int ARSENAL_SKILLS_SKILL_STATS_IMAGE_FULL_HEIGHT = 650;
	
	/**
	 * The mana row follows the same label 15, value 95, upgrade 150 columns as the cooldown and
	 * attribute rows, at top 96, 17 before the cooldown row at 113.
	 */
	public static final int ARSENAL_SKILLS_SKILL_MANA_LABEL_TEXT_LEFT = 15;
	public static final int ARSENAL_SKILLS_SKILL_MANA_LABEL_TEXT_TOP = 96;
	
	public static final int ARSENAL_SKILLS_SKILL_MANA_VALUE_TEXT_LEFT = 95;
	public static final int ARSENAL_SKILLS_SKILL_MANA_VALUE_TEXT_TOP = 96;

	public static final int ARSENAL_SKILLS_SKILL_MANA_UPGRADE_VALUE_TEXT_LEFT = 150;
	public static final int ARSENAL_SKILLS_SKILL_MANA_UPGRADE_VALUE_TEXT_TOP = 96;
		
	/**
	 * The name text at 425, 1119 goes with the skill image, whose left (410) is near the start of
	 * the class and whose top (1176) is in the next group.
	 */
	public static final int ARSENAL_SKILLS_SKILL_NAME_TEXT_LEFT = 425;
	public static final int ARSENAL_SKILLS_SKILL_NAME_TEXT_TOP = 1119;

	public static final int ARSENAL_SKILLS_SKILL_POINTS_TEXT_LEFT = 113;
	public static final int ARSENAL_SKILLS_SKILL_POINTS_TEXT_TOP = 192;

	public static final int ARSENAL_SKILLS_SKILL_LEVEL_NEEDED_TEXT_LEFT = 245;
	public static final int ARSENAL_SKILLS_SKILL_LEVEL_NEEDED_TEXT_TOP = 192;
	
	/**
	 * This pairs with ARSENAL_SKILLS_SKILL_IMAGE_LEFT (410), which is declared near the start of
	 * the class.
	 */
	public static final int ARSENAL_SKILLS_SKILL_IMAGE_TOP = 1176;
	
	/**
	 * The owned image and the purchase button share the point 46, 402, the same point the
	 * enhancements view uses for its unavailable text and purchase button.
	 */
	public static final int ARSENAL_SKILLS_SKILL_OWNED_IMAGE_TOP = 402;
	public static final int ARSENAL_SKILLS_SKILL_OWNED_IMAGE_LEFT = 46;
	
	public static final int ARSENAL_SKILLS_SKILL_PURCHASE_ID = 53;
	public static final int ARSENAL_SKILLS_SKILL_PURCHASE_TOP = 402;
	public static final int ARSENAL_SKILLS_SKILL_PURCHASE_LEFT = 46;
	
	

	/* Game Control BaseDesignAlign */
	
	/* Buttons */
	public static final int CONTROLBOARD_TOWER_BUTTON_1_TOP = 991;
	/**
	 * Six buttons in two rows of three: lefts 166, 421 and 676, 255 apart; buttons 1 to 3 at top
	 * 991 and 4 to 6 at top 818, 173 apart. CONTROLBOARD_TOWER_BUTTON_LEFT/TOP near the end hold
	 * the same six points as arithmetic expressions and are not built from these fields.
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
	/**
	 * The three skill buttons use the tower buttons' lefts 166, 421 and 676 at top 923.
	 * CONTROLBOARD_SKILL_BUTTON_TOP at the end computes 1318 − 395, which also gives 923.
	 */
	public static final int CONTROLBOARD_SKILL_BUTTON_1_LEFT = 166;
	
	public static final int CONTROLBOARD_SKILL_BUTTON_2_TOP = 923;
	public static final int CONTROLBOARD_SKILL_BUTTON_2_LEFT = 421;
	
	public static final int CONTROLBOARD_SKILL_BUTTON_3_TOP = 923;
	public static final int CONTROLBOARD_SKILL_BUTTON_3_LEFT = 676;
	
	/* Navigation Buttons for the left side of the board */
	public static final int CONTROLBOARD_TOWERS_NEXT_TOWER_ID = 55;
	/**
	 * The control-board towers screen puts next and previous at 666 and 142 on top 1190. The
	 * skills screen below uses the same lefts on top 1185.
	 */
	public static final int CONTROLBOARD_TOWERS_NEXT_TOWER_LEFT = 666;
	public static final int CONTROLBOARD_TOWERS_NEXT_TOWER_TOP = 1190;

	public static final int CONTROLBOARD_TOWERS_PREVIOUS_TOWER_ID = 54;
	public static final int CONTROLBOARD_TOWERS_PREVIOUS_TOWER_LEFT = 142;
	public static final int CONTROLBOARD_TOWERS_PREVIOUS_TOWER_TOP = 1190;

	/**
	 * Confirm (id 56) and back (id 52) share the top 60. Confirm is 222 to the right of back.
	 */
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
	/**
	 * The full stats size is 890 by 825, against the arsenal towers view's 894 by 800. Both show a
	 * 700-wide box, 403 tall here and 444 there.
	 */
	public static final int CONTROLBOARD_TOWERS_STRUCT_STATS_IMAGE_FULL_WIDTH = 890;
	public static final int CONTROLBOARD_TOWERS_STRUCT_STATS_IMAGE_FULL_HEIGHT = 825;
	public static final int CONTROLBOARD_TOWERS_STRUCT_STATS_IMAGE_WIDTH = 700;
	public static final int CONTROLBOARD_TOWERS_STRUCT_STATS_IMAGE_HEIGHT = 403;

	/**
	 * The name text is at 460, 1140 and the count text at 355, 1335. The count is the only text on
	 * this screen with a top past the image.
	 */
	public static final int CONTROLBOARD_TOWERS_TOWER_NAME_TEXT_LEFT = 460;
	public static final int CONTROLBOARD_TOWERS_TOWER_NAME_TEXT_TOP = 1140;

	public static final int CONTROLBOARD_TOWERS_TOWER_COUNT_TEXT_LEFT = 355;
	public static final int CONTROLBOARD_TOWERS_TOWER_COUNT_TEXT_TOP = 1335;


	
	/* Navigation Buttons for the left side of the board */
	public static final int CONTROLBOARD_SKILLS_NEXT_SKILL_ID = 55;
	/**
	 * Next and previous use the towers screen's lefts 666 and 142 but top 1185 instead of 1190.
	 */
	public static final int CONTROLBOARD_SKILLS_NEXT_SKILL_LEFT = 666;
	public static final int CONTROLBOARD_SKILLS_NEXT_SKILL_TOP = 1185;

	public static final int CONTROLBOARD_SKILLS_PREVIOUS_SKILL_ID = 54;
	public static final int CONTROLBOARD_SKILLS_PREVIOUS_SKILL_LEFT = 142;
	public static final int CONTROLBOARD_SKILLS_PREVIOUS_SKILL_TOP = 1185;
	
	/**
	 * Confirm and back here are 63 and 62, not the 56 and 52 of the towers board, although they
	 * sit at the same points 368, 60 and 146, 60.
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
	/**
	 * Width, full height, full width and height are declared in mixed order. The shown size 700 by
	 * 403 is the same as the towers board; the full size is 894 by 650.
	 */
	public static final int CONTROLBOARD_SKILLS_SKILL_STATS_IMAGE_WIDTH = 700;
	public static final int CONTROLBOARD_SKILLS_SKILL_STATS_IMAGE_FULL_HEIGHT = 650;
	public static final int CONTROLBOARD_SKILLS_SKILL_STATS_IMAGE_FULL_WIDTH = 894;
	public static final int CONTROLBOARD_SKILLS_SKILL_STATS_IMAGE_HEIGHT = 403;

	/**
	 * The name text is at 505, 1115 and the count text at 370, 1345.
	 */
	public static final int CONTROLBOARD_SKILLS_SKILL_NAME_TEXT_LEFT = 505;
	public static final int CONTROLBOARD_SKILLS_SKILL_NAME_TEXT_TOP = 1115;

	public static final int CONTROLBOARD_SKILLS_SKILL_COUNT_TEXT_LEFT = 370;
	public static final int CONTROLBOARD_SKILLS_SKILL_COUNT_TEXT_TOP = 1345;
	
	/**
	 * Labels sit at left 35 and values at 650, with rows for cooldown at 150, mana at 210 and
	 * description at 300. These are the same columns and the same 150, 210 and 300 rows as the
	 * generator scroll text further down.
	 */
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





	/********************************************************************
	 * GAME CONSTANTS
	 ********************************************************************/
	
	
	/////////////////////
	// ID's
	/////////////////////
	public static final int MENU_PAUSE = 1;
	/**
	 * The menu ids 1 to 5 overlap the message-box, multiplayer and sound ids, which also start at
	 * 1, so these ids are distinct only among themselves.
	 */
	public static final int MENU_RESUME = 2;
	public static final int MENU_CANCEL = 3;
	public static final int MENU_RESTART = 4;
	public static final int MENU_MUTE = 5;
	
	/**
	 * OK and single OK share id 1, so a handler cannot tell them apart by id. Cancel is 2. The map
	 * curtain ids reuse 1 and 2.
	 */
	public static final int MESSAGEBOX_BUTTON_OK_ID = 1;
	public static final int MESSAGEBOX_BUTTON_OK_SINGLE_ID = 1;
	public static final int MESSAGEBOX_BUTTON_CANCEL_ID = 2;
	public static final int MAP_CURTAIN_FIRST_ID = 1;
	public static final int MAP_CURTAIN_SECOND_ID = 2;
	
	/**
	 * The multiplayer buttons are numbered 1 to 5. Their screen positions are in the multiplayer
	 * block further down.
	 */
	public static final int MULTIPLAYER_BUTTON_BACK_ID = 1;
	public static final int MULTIPLAYER_BUTTON_SIGNIN_ID = 2;
	public static final int MULTIPLAYER_BUTTON_SIGNOUT_ID = 3;
	public static final int MULTIPLAYER_BUTTON_QUICKGAME_ID = 4;
	public static final int MULTIPLAYER_BUTTON_INVITEFRIEND_ID = 5;
	
	/**
	 * Sound ids form two overlapping series. 1 to 8 are each used twice (button OK and tower sell
	 * both 1, next and tower upgrade 2, prev and tower build 3, start and tower select 4, buy and
	 * new wave 5, lost life and message error 6, lost game and next item 7, won game and prev item
	 * 8), while 9 to 13 are used once. An id alone therefore does not say which constant produced
	 * it.
	 */
	public static final int MEDIA_SOUND_BUTTON_OK_ID = 1;
	public static final int MEDIA_SOUND_BUTTON_NEXT_ID = 2;
	public static final int MEDIA_SOUND_BUTTON_PREV_ID = 3;
	public static final int MEDIA_SOUND_BUTTON_START_ID = 4;
	public static final int MEDIA_SOUND_BUTTON_BUY_ID = 5;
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
	
	
	/**
	 * MAIN_TO_OFF_TOOLBAR 1, OFF_TO_MAIN_TOOLBAR 2, SHOWN_TOOLBAR 3 and HIDDEN_TOOLBAR 4 form one
	 * set of four values declared in three separate places. A fifth value must avoid all four.
	 */
	public static final int MAIN_TO_OFF_TOOLBAR = 1;

	
	/////////////////////
	// messageboxes
	////////////////////
	public static final boolean MESSAGE_INFOBOARD_IMAGE_DISPLAY_ONCE = false;
	/**
	 * The infoboard image is held for 120 and shown once per count of 1. The display-once flag
	 * above is false.
	 */
	public static final int MESSAGE_INFOBOARD_IMAGE_DURATION = 120;
	public static final int MESSAGE_INFOBOARD_IMAGE_COUNT = 1;
	
	/////////////////////
	// INGAME CONSTANTS
	////////////////////
	public static final int MAP_MAX_ANIMATIONS = 5;
	public static final int MAP_FIRST_ANIMATION = 6;
	
	/////////////////////
	// DATA CONSTANTS
	////////////////////
	public static final String GAME_SERVER_URL = "www.towergame.example/"; 
	/**
	 * Both namespaces are built by joining GAME_SERVER_URL with a path. Because both parts are
	 * constant strings, javac folds the result into a single constant. The authenticate namespace
	 * is also built on GAME_SERVER_URL, not on AUTHENTICATION_SERVER_URL, so changing the latter
	 * does not change it, even though the two hold the same text.
	 */
	public static final String NAMESPACE_PLAY = GAME_SERVER_URL+"GameServer/WebService/server.php"; 
	public static final String NAMESPACE_AUTHENTICATE = GAME_SERVER_URL+"AuthenticationServer/WebService/server.php"; 
	
	/**
	 * The mana gain text height is 100, against 120 for energy and attack points.
	 */
	public static final int MANA_GAIN_TEXT_HEIGHT = 100;
	/**
	 * These coordinates hold the same −9999 pair as the LOCATION_DEAD object near the end. That
	 * object is built from its own literals, not from these fields, so the two must be kept in
	 * step by hand.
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
	/**
	 * Here the constant name and its value differ: CHECK_QUEST sends "submitQuest", and
	 * UPDATE_DEFENSELINE above sends "saveDefenseLineSetup". Search by value when tracing a call.
	 */
	public static final String METHOD_CHECK_QUEST = "submitQuest";
	public static final String METHOD_SAVE_BILLINGCONSUMPTION = "saveConsumptionRequest";
	public static final String METHOD_CHECK_BILLINGPAYLOAD = "checkBillingPayload";
	
	public static final int MAX_SNAPSHOTS = 20;
	public static final int MAX_TIME_BETWEEN_SNAPSHOTS = 50;
	
	
	/**
	 * Lost, win and restart are 0, 1 and 2. EVENT_GAME_WON, declared earlier, is 0, so these
	 * outcome codes and that event code are not interchangeable.
	 */
	public static final int GAME_RESTART = 2;
	public static final int GAME_WIN = 1;
	public static final int GAME_LOST = 0;
	
	/**
	 * The two increment types are 0 for a plain value and 1 for a percent.
	 */
	public static final int INCREMENT_TYPE_VALUE = 0;
	public static final int INCREMENT_TYPE_PERCENT = 1;
	

	/**
	 * As a constant boolean this flag is inlined into every class that reads it. Java allows
	 * if-statements on such flags as conditional compilation, so flipping it needs a rebuild of
	 * those classes.
	 */
	public static final boolean IS_MULTIPLAYER_ENABLED = false;
	
	////////////////
	// game music and sound
	/////////////////////
	public static final String MEDIA_MUSIC_SONG_PREFIX = "track_";
	/**
	 * Several constants share one sound name: "sound_message_error" backs MESSAGE_ERROR,
	 * ERROR_MANA, ERROR_ENERGY and ERROR_NOTREADY, and the next, prev and ok names each back two
	 * constants. The names do not always follow the constant names (TOWER_BUILD uses
	 * "sound_button_build").
	 */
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
	 * Mana starts at 20 with a cap of 35 and energy at 65 with a cap of 75. Lives start at 10 with
	 * a cap of 10, so the lives base already equals the maximum.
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
	/**
	 * The creature cap of 255 is far above WAVE_CREATURE_COUNT_MAX (25), and the tower cap is 63.
	 * The values are plain ints, and no check in this class ties them together.
	 */
	public static final int MAX_CREATURES = 255;
	
	
	
	//////////////////////////////
	// SKILL CONSTANTS
	//////////////////////////////
	public static final int GENERATOR_ROTATE_TICK = 10;
	
	
	//////////////////////////////
	// DEVELOPMENT CONSTANTS
	//////////////////////////
	public static final boolean IS_SOUND_DISABLED = true;
	/**
	 * IS_SOUND_DISABLED and IS_MUSIC_DISABLED are true, and the other six flags in this block are
	 * false. All are compile-time constants, so a change reaches a reading class only when that
	 * class is recompiled.
	 */
	public static final boolean IS_MUSIC_DISABLED = true;
	public static final boolean IS_DEBUG_MODE = false;
	public static final boolean IS_IDE_DEBUG_MODE = false;
	public static final boolean IS_EMULATOR = false;
	public static final boolean IS_BLEWPOINT_PURCHASE_ENABLED = false;
	public static final boolean IS_LITE_VERSION = false; 
	public static final boolean IS_LOW_GRAPHIC_MODE = false;
	
	public static final String MARKET_LINK = "market://search?q=pname:torroZo.game.lite.BlewTD";
	
	////////////////////
	//welcome messages/menu points
	///////////////////
	public static final String LOAD_WELCOME_IMAGE_LITE = "loading_screen_lite";
	public static final String LOAD_WELCOME_IMAGE_FULL = "loading_screen_full";
	public static final String LOAD_GAME_IMAGE = "loading_screen_002";
	
	/**
	 * Game modes are numbered 1 to 4, apart from the game rules (0 to 2), so a mode value and a
	 * rule value must not be mixed.
	 */
	public static final int GAME_MODE_STORY = 1;
	public static final int GAME_MODE_SKIRMISH = 2;
	public static final int GAME_MODE_TURBO = 3;
	public static final int GAME_MODE_MULTIPLAYER = 4;
	
	/**
	 * This id completes the rule set begun near the top with survival 0 and capture-the-flag 2.
	 */
	public static final int GAMERULES_WALLBREAKER_MODE = 1;
	
	
	/**
	 * This is a long, unlike the int timers elsewhere in the class. 5000 also equals
	 * TIMER_MIN_TIME.
	 */
	public static final long LOAD_WAIT = 5000;
	
	public static final int MESSAGE_DATA_TRANSFER_TOP = 461;
	public static final int MESSAGE_DATA_TRANSFER_LEFT = 65;
	
	public static final int MESSAGE_NEW_LEVEL_TEXT_TOP = 730;
	/**
	 * The new-level and new-map texts share the point 310, 730 and the width 255. Their paints at
	 * the end of the class have the same arguments as well.
	 */
	public static final int MESSAGE_NEW_LEVEL_TEXT_LEFT = 310;
	public static final int MESSAGE_NEW_LEVEL_TEXT_WIDTH = 255;
	
	public static final int MESSAGE_NEW_MAP_TEXT_TOP = 730;
	public static final int MESSAGE_NEW_MAP_TEXT_LEFT = 310;
	public static final int MESSAGE_NEW_MAP_TEXT_WIDTH = 255;
	
	/**
	 * The intro, infoboard, exit, interface-info and in-game messages all sit at 65, 430. Only the
	 * paused message has its own point, 375, 250.
	 */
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
	
	
	/**
	 * The intro text starts at 130 and, at width 630, ends at 760 of the 960 design width. The
	 * infoboard button text shares the same left and top.
	 */
	public static final int MESSAGE_INTRO_TEXT_TOP = 860;
	public static final int MESSAGE_INTRO_TEXT_LEFT = 130;
	public static final int MESSAGE_INTRO_TEXT_WIDTH = 630;
	
	public static final int MESSAGE_INFOBOARD_BUTTON_TEXT_TOP = 860;
	public static final int MESSAGE_INFOBOARD_BUTTON_TEXT_LEFT = 130;
	
	/**
	 * The OK button shares the left 130 with the intro and infoboard texts.
	 */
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
	
	/**
	 * Tutorial, account and purchase share top 54 at lefts 197, 394 and 593, spaced 197 and 199
	 * apart.
	 */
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
	
	/**
	 * The quit and retry ids 1 and 2 match SCOREBOARD_QUIT_ID and SCOREBOARD_RETRY_ID.
	 */
	public static final int INGAME_QUIT_ID = 1;
	public static final int INGAME_RETRY_ID = 2;
	public static final int INGAME_TUTORIAL_QUIT_ID = 73742;
	
	
	/////////////////////////
	// MULTIPLAYER CONSTANTS
	///////////////////////////
	public static final int MULTIPLAYER_BACKGROUND_TOP = 0;
	/**
	 * The multiplayer buttons share left 230. Their tops are 200 apart: sign-in 65, quick game
	 * 265, invite friend 465, back 665.
	 */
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
	/**
	 * The background moves from top −1500 to 600, a move of 2100, while its left stays at 107 and
	 * z goes from −170 to −17, one tenth of the start. The three times are longs: 650 display, 650
	 * fade and 320 animation.
	 */
	public static final long MESSAGEBOX_BACKGROUND_FADEANIMATION_TIME = 650;
	public static final long MESSAGEBOX_BACKGROUND_ANIMATION_TIME = 320;
	public static final int MESSAGEBOX_BACKGROUND_INITIAL_TOP = -1500;
	public static final int MESSAGEBOX_BACKGROUND_INITIAL_LEFT = 107;
	public static final int MESSAGEBOX_BACKGROUND_INITIAL_Z = -170;
	public static final int MESSAGEBOX_BACKGROUND_DESTINATION_TOP = 600;
	public static final int MESSAGEBOX_BACKGROUND_DESTINATION_LEFT = 107;
	public static final int MESSAGEBOX_BACKGROUND_DESTINATION_Z = -17;
	
	/**
	 * All three buttons share top 62. OK is at 75 and cancel at 377, 302 apart, and single OK at
	 * 230 lies between them.
	 */
	public static final int MESSAGEBOX_BUTTON_OK_LEFT = 75;
	public static final int MESSAGEBOX_BUTTON_OK_TOP = 62;
	public static final int MESSAGEBOX_BUTTON_OK_SINGLE_LEFT = 230;
	public static final int MESSAGEBOX_BUTTON_OK_SINGLE_TOP = 62;
	public static final int MESSAGEBOX_BUTTON_CANCEL_LEFT = 377;
	public static final int MESSAGEBOX_BUTTON_CANCEL_TOP = 62;
	
	/**
	 * The text-below-images and text-above-images positions share left 85 at tops 185 and 260.
	 * Centered text uses 85, 176 and the title 328, 386.
	 */
	public static final int MESSAGEBOX_TEXT_BELOWIMAGES_TOP = 185;
	public static final int MESSAGEBOX_TEXT_BELOWIMAGES_LEFT = 85;
	public static final int MESSAGEBOX_TEXT_ABOVEIMAGES_TOP = 260;
	public static final int MESSAGEBOX_TEXT_ABOVEIMAGES_LEFT = 85;
	
	public static final int MESSAGEBOX_TEXT_CENTERED_TOP = 176;
	public static final int MESSAGEBOX_TEXT_CENTERED_LEFT = 85;
	
	public static final int MESSAGEBOX_TEXT_TITLE_TOP = 386;
	public static final int MESSAGEBOX_TEXT_TITLE_LEFT = 328;
	
	/**
	 * The single and double image points match the arrays near the end: 141 + 139 = 280 and 71 +
	 * 109 = 180, 391 + 19 = 410, with 230 − 45 = 185 as the top.
	 */
	public static final int MESSAGEBOX_IMAGE_BOTTOM_SINGLE_1_TOP = 185;
	public static final int MESSAGEBOX_IMAGE_BOTTOM_SINGLE_1_LEFT = 280;
	
	public static final int MESSAGEBOX_IMAGE_BOTTOM_DOUBLE_1_TOP = 185;
	public static final int MESSAGEBOX_IMAGE_BOTTOM_DOUBLE_1_LEFT = 180;
	public static final int MESSAGEBOX_IMAGE_BOTTOM_DOUBLE_2_TOP = 185;
	public static final int MESSAGEBOX_IMAGE_BOTTOM_DOUBLE_2_LEFT = 410;
	
	/**
	 * With three images the first two move to top 208 and the third is placed at 180, 160 under
	 * the first column. The four-image layout adds a fourth at 410, 160.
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
	
	/**
	 * This is the point that MESSAGEBOX_IMAGE_TOP_SINGLE_LEFT/TOP compute as 142 + 181 = 323 and
	 * 412 − 145 = 267.
	 */
	public static final int MESSAGEBOX_IMAGE_TOP_SINGLE_1_TOP = 267; 
	public static final int MESSAGEBOX_IMAGE_TOP_SINGLE_1_LEFT = 323;
	
	public static final int MESSAGEBOX_IMAGE_TO_TEXT_SEPARATOR_WIDTH = 60;
	public static final int MESSAGEBOX_IMAGE_TO_TEXT_SEPARATOR_HEIGHT = 0;
	
	/**
	 * With the 85 left used by the message texts, a 500-wide text ends at 585.
	 */
	public static final int MESSAGEBOX_TEXT_WIDTH = 500;
	
	public static final int MAP_CURTAIN_PIXEL_PER_MOVE = 1;
	
	public static final int MESSAGEBOX_TEXT_CENTERED_QUICKANNOUNCEMENT_TOP = 605;
	public static final int MESSAGEBOX_TEXT_CENTERED_QUICKANNOUNCEMENT_LEFT = 130;
	


    /**
     * Experience and points both start at 0 and hero level at 1.
     */
    public static final int PROFILE_EXPERIENCE = 0;
    public static final int PROFILE_HERO_LEVEL = 1;
    public static final int PROFILE_POINTS = 0;
    public static final String PROFILE_NAME = "basic_profile";

    /**
     * These skill ids match the SKILL_EFFECT ids further down (2 to 7). TOWER_EFFECT ids reuse 1
     * to 7 for other effects, so 1 is a single blast as a skill effect but a slow as a tower
     * effect. The SOURCE_EFFECT values 1 and 2 keep a tower source apart from a skill source.
     */
    public static final int SKILL_ALL_SLOW_ID = 2;
    public static final int SKILL_ALL_STUN_ID = 3;
    public static final int SKILL_ALL_POISON_ID = 4;
    public static final int SKILL_CONVERT_ID = 5;
    public static final int SKILL_DAMAGE_BOOST_ID = 6;
    public static final int SKILL_ALL_BANISH_ID = 7;
    /**
     * The skill button lefts fall from 783 to 617 to 449, steps of 166 and 168, so button 1 is the
     * rightmost. All three sit at 1446, inside the topbar band that starts at 1421.
     * SKILL_BUTTON_LEFT/TOP at the end repeat these numbers in array form.
     */
    public static final int SKILL_BUTTON_1_LEFT = 783;
    public static final int SKILL_BUTTON_1_TOP = 1446;
    public static final int SKILL_BUTTON_2_LEFT = 617;
    public static final int SKILL_BUTTON_2_TOP = 1446;
    public static final int SKILL_BUTTON_3_LEFT = 449;
    public static final int SKILL_BUTTON_3_TOP = 1446;

    public static final int SKILL_COOLDOWN_HEIGHT = 35;
    public static final int SKILL_COOLDOWN_WIDTH = 30;
    public static final int SKILL_EFFECT_ALL_BANISH_ID = 7;
    public static final String SKILL_EFFECT_ALL_BANISH_LABEL = "BANISH CREATURES";
    /**
     * BOTH (3) equals VERTICAL | HORIZONTAL (1 | 2), the two single directions combined bitwise.
     */
    public static final int SCROLL_DIRECTION_BOTH = 3;
    public static final int SCROLL_DIRECTION_HORIZONTAL = 2;
    public static final int SCROLL_DIRECTION_VERTICAL = 1;
    public static final int SCROLL_STRENGTH = 10;
    public static final int SCROLL_BAR_BORDER_SIZE = 1;
    public static final int SCROLL_BAR_WIDTH = 12;

    public static final int SCROLL_BAR_RX = 0;
    public static final int SCROLL_BAR_RY = 0;
    public static final int SCROLL_SELECT_BUTTON_LEFT_ID = 1;
    public static final int SCROLL_SELECT_BUTTON_RIGHT_ID = 2;
    public static final int SCROLL_SELECT_BUTTON_MAIN_ID = 3;

    /**
     * Generator rows place labels at 35 and values at 650, with resource at 90, speed at 150,
     * price at 210 and description at 300. The rows are 60 apart until the description.
     */
    public static final int SCROLL_TEXT_GENERATOR_DESC_TEXT_LEFT = 35;
    public static final int SCROLL_TEXT_GENERATOR_DESC_TEXT_TOP = 300;
    public static final int SCROLL_TEXT_GENERATOR_PRICE_LABEL_TEXT_LEFT = 35;
    public static final int SCROLL_TEXT_GENERATOR_PRICE_LABEL_TEXT_TOP = 210;
    public static final int SCROLL_TEXT_GENERATOR_PRICE_VALUE_TEXT_LEFT = 650;
    public static final int SCROLL_TEXT_GENERATOR_PRICE_VALUE_TEXT_TOP = 210;
    public static final int SCROLL_TEXT_GENERATOR_SPEED_LABEL_TEXT_LEFT = 35;
    public static final int SCROLL_TEXT_GENERATOR_SPEED_LABEL_TEXT_TOP = 150;
    public static final int SCROLL_TEXT_GENERATOR_SPEED_VALUE_TEXT_LEFT = 650;
    public static final int SCROLL_TEXT_GENERATOR_SPEED_VALUE_TEXT_TOP = 150;
    public static final int SCROLL_TEXT_GENERATOR_RESOURCE_LABEL_TEXT_LEFT = 35;
    public static final int SCROLL_TEXT_GENERATOR_RESOURCE_LABEL_TEXT_TOP = 90;
    public static final int SCROLL_TEXT_GENERATOR_RESOURCE_VALUE_TEXT_LEFT = 650;
    public static final int SCROLL_TEXT_GENERATOR_RESOURCE_VALUE_TEXT_TOP = 90;

    /**
     * Tower rows place labels at 35 and values at 650, with speed at 30, damage at 90, price at
     * 150, range at 210 and description at 300. The rows are 60 apart until the description, and
     * the 90, 150 and 210 rows hold different items than in the generator layout.
     */
    public static final int SCROLL_TEXT_TOWER_DESC_TEXT_LEFT = 35;
    public static final int SCROLL_TEXT_TOWER_DESC_TEXT_TOP = 300;
    public static final int SCROLL_TEXT_TOWER_PRICE_LABEL_TEXT_LEFT = 35;
    public static final int SCROLL_TEXT_TOWER_PRICE_LABEL_TEXT_TOP = 150;
    public static final int SCROLL_TEXT_TOWER_PRICE_VALUE_TEXT_LEFT = 650;
    public static final int SCROLL_TEXT_TOWER_PRICE_VALUE_TEXT_TOP = 150;
    public static final int SCROLL_TEXT_TOWER_RANGE_LABEL_TEXT_LEFT = 35;
    public static final int SCROLL_TEXT_TOWER_RANGE_LABEL_TEXT_TOP = 210;
    public static final int SCROLL_TEXT_TOWER_RANGE_VALUE_TEXT_LEFT = 650;
    public static final int SCROLL_TEXT_TOWER_RANGE_VALUE_TEXT_TOP = 210;
    public static final int SCROLL_TEXT_TOWER_SPEED_LABEL_TEXT_LEFT = 35;
    public static final int SCROLL_TEXT_TOWER_SPEED_LABEL_TEXT_TOP = 30;
    public static final int SCROLL_TEXT_TOWER_SPEED_VALUE_TEXT_LEFT = 650;
    public static final int SCROLL_TEXT_TOWER_SPEED_VALUE_TEXT_TOP = 30;
    public static final int SCROLL_TEXT_TOWER_DAMAGE_LABEL_TEXT_LEFT = 35;
    public static final int SCROLL_TEXT_TOWER_DAMAGE_LABEL_TEXT_TOP = 90;
    public static final int SCROLL_TEXT_TOWER_DAMAGE_VALUE_TEXT_LEFT = 650;
    public static final int SCROLL_TEXT_TOWER_DAMAGE_VALUE_TEXT_TOP = 90;
    public static final int SCROLL_TEXT_TOWER_EFFECT_NAME_LABEL_1_TEXT_LEFT = 35;
    public static final int SCROLL_TEXT_TOWER_EFFECT_NAME_LABEL_1_TEXT_TOP = -30;
    public static final int SCROLL_TEXT_TOWER_EFFECT_NAME_LABEL_2_TEXT_LEFT = 35;
    public static final int SCROLL_TEXT_TOWER_EFFECT_NAME_LABEL_2_TEXT_TOP = -210;
    public static final int SCROLL_TEXT_TOWER_EFFECT_NAME_LABEL_3_TEXT_LEFT = 35;
    public static final int SCROLL_TEXT_TOWER_EFFECT_NAME_LABEL_3_TEXT_TOP = -390;
    public static final int SCROLL_TEXT_TOWER_EFFECT_NAME_LABEL_4_TEXT_LEFT = 35;
    public static final int SCROLL_TEXT_TOWER_EFFECT_NAME_LABEL_4_TEXT_TOP = -570;
    public static final int SCROLL_TEXT_TOWER_EFFECT_NAME_LABEL_5_TEXT_LEFT = 35;
    public static final int SCROLL_TEXT_TOWER_EFFECT_NAME_LABEL_5_TEXT_TOP = -750;
    public static final int SCROLL_TEXT_TOWER_EFFECT_NAME_LABEL_6_TEXT_LEFT = 35;
    public static final int SCROLL_TEXT_TOWER_EFFECT_NAME_LABEL_6_TEXT_TOP = -360;
    public static final int SCROLL_TEXT_TOWER_EFFECT_NAME_LABEL_7_TEXT_LEFT = 35;
    public static final int SCROLL_TEXT_TOWER_EFFECT_NAME_LABEL_7_TEXT_TOP = -420;

    /**
     * Value tops match the name-label tops slot for slot, with the value column at 650 and the
     * labels at 35.
     */
    public static final int SCROLL_TEXT_TOWER_EFFECT_NAME_VALUE_1_TEXT_LEFT = 650;
    public static final int SCROLL_TEXT_TOWER_EFFECT_NAME_VALUE_1_TEXT_TOP = -30;
    public static final int SCROLL_TEXT_TOWER_EFFECT_NAME_VALUE_2_TEXT_LEFT = 650;
    public static final int SCROLL_TEXT_TOWER_EFFECT_NAME_VALUE_2_TEXT_TOP = -210;
    public static final int SCROLL_TEXT_TOWER_EFFECT_NAME_VALUE_3_TEXT_LEFT = 650;
    public static final int SCROLL_TEXT_TOWER_EFFECT_NAME_VALUE_3_TEXT_TOP = -390;
    public static final int SCROLL_TEXT_TOWER_EFFECT_NAME_VALUE_4_TEXT_LEFT = 650;
    public static final int SCROLL_TEXT_TOWER_EFFECT_NAME_VALUE_4_TEXT_TOP = -570;
    public static final int SCROLL_TEXT_TOWER_EFFECT_NAME_VALUE_5_TEXT_LEFT = 650;
    public static final int SCROLL_TEXT_TOWER_EFFECT_NAME_VALUE_5_TEXT_TOP = -750;
    public static final int SCROLL_TEXT_TOWER_EFFECT_NAME_VALUE_6_TEXT_LEFT = 650;
    public static final int SCROLL_TEXT_TOWER_EFFECT_NAME_VALUE_6_TEXT_TOP = -360;
    public static final int SCROLL_TEXT_TOWER_EFFECT_NAME_VALUE_7_TEXT_LEFT = 650;
    public static final int SCROLL_TEXT_TOWER_EFFECT_NAME_VALUE_7_TEXT_TOP = -420;

    /**
     * Power tops follow −150 − 180k for slots 1 to 4 (−150, −330, −510, −690).
     */
    public static final int SCROLL_TEXT_TOWER_EFFECT_POWER_LABEL_1_TEXT_LEFT = 35;
    public static final int SCROLL_TEXT_TOWER_EFFECT_POWER_LABEL_1_TEXT_TOP = -150;
    public static final int SCROLL_TEXT_TOWER_EFFECT_POWER_LABEL_2_TEXT_LEFT = 35;
    public static final int SCROLL_TEXT_TOWER_EFFECT_POWER_LABEL_2_TEXT_TOP = -330;
    public static final int SCROLL_TEXT_TOWER_EFFECT_POWER_LABEL_3_TEXT_LEFT = 35;
    public static final int SCROLL_TEXT_TOWER_EFFECT_POWER_LABEL_3_TEXT_TOP = -510;
    public static final int SCROLL_TEXT_TOWER_EFFECT_POWER_LABEL_4_TEXT_LEFT = 35;
    public static final int SCROLL_TEXT_TOWER_EFFECT_POWER_LABEL_4_TEXT_TOP = -690;
    public static final int SCROLL_TEXT_TOWER_EFFECT_POWER_LABEL_5_TEXT_LEFT = 35;
    public static final int SCROLL_TEXT_TOWER_EFFECT_POWER_LABEL_5_TEXT_TOP = -340;
    public static final int SCROLL_TEXT_TOWER_EFFECT_POWER_LABEL_6_TEXT_LEFT = 35;
    public static final int SCROLL_TEXT_TOWER_EFFECT_POWER_LABEL_6_TEXT_TOP = -400;
    public static final int SCROLL_TEXT_TOWER_EFFECT_POWER_LABEL_7_TEXT_LEFT = 35;
    public static final int SCROLL_TEXT_TOWER_EFFECT_POWER_LABEL_7_TEXT_TOP = -460;

    public static final int SCROLL_TEXT_TOWER_EFFECT_POWER_VALUE_1_TEXT_LEFT = 650;
    public static final int SCROLL_TEXT_TOWER_EFFECT_POWER_VALUE_1_TEXT_TOP = -150;
    public static final int SCROLL_TEXT_TOWER_EFFECT_POWER_VALUE_2_TEXT_LEFT = 650;
    public static final int SCROLL_TEXT_TOWER_EFFECT_POWER_VALUE_2_TEXT_TOP = -330;
    public static final int SCROLL_TEXT_TOWER_EFFECT_POWER_VALUE_3_TEXT_LEFT = 650;
    public static final int SCROLL_TEXT_TOWER_EFFECT_POWER_VALUE_3_TEXT_TOP = -510;
    public static final int SCROLL_TEXT_TOWER_EFFECT_POWER_VALUE_4_TEXT_LEFT = 650;
    public static final int SCROLL_TEXT_TOWER_EFFECT_POWER_VALUE_4_TEXT_TOP = -690;
    public static final int SCROLL_TEXT_TOWER_EFFECT_POWER_VALUE_5_TEXT_LEFT = 650;
    public static final int SCROLL_TEXT_TOWER_EFFECT_POWER_VALUE_5_TEXT_TOP = -340;
    public static final int SCROLL_TEXT_TOWER_EFFECT_POWER_VALUE_6_TEXT_LEFT = 650;
    public static final int SCROLL_TEXT_TOWER_EFFECT_POWER_VALUE_6_TEXT_TOP = -400;
    public static final int SCROLL_TEXT_TOWER_EFFECT_POWER_VALUE_7_TEXT_LEFT = 650;
    public static final int SCROLL_TEXT_TOWER_EFFECT_POWER_VALUE_7_TEXT_TOP = -460;

    /**
     * Duration tops follow −90 − 180k for slots 1 to 5 (−90 down to −810).
     */
    public static final int SCROLL_TEXT_TOWER_EFFECT_DURATION_LABEL_1_TEXT_LEFT = 35;
    public static final int SCROLL_TEXT_TOWER_EFFECT_DURATION_LABEL_1_TEXT_TOP = -90;
    public static final int SCROLL_TEXT_TOWER_EFFECT_DURATION_LABEL_2_TEXT_LEFT = 35;
    public static final int SCROLL_TEXT_TOWER_EFFECT_DURATION_LABEL_2_TEXT_TOP = -270;
    public static final int SCROLL_TEXT_TOWER_EFFECT_DURATION_LABEL_3_TEXT_LEFT = 35;
    public static final int SCROLL_TEXT_TOWER_EFFECT_DURATION_LABEL_3_TEXT_TOP = -450;
    public static final int SCROLL_TEXT_TOWER_EFFECT_DURATION_LABEL_4_TEXT_LEFT = 35;
    public static final int SCROLL_TEXT_TOWER_EFFECT_DURATION_LABEL_4_TEXT_TOP = -630;
    public static final int SCROLL_TEXT_TOWER_EFFECT_DURATION_LABEL_5_TEXT_LEFT = 35;
    public static final int SCROLL_TEXT_TOWER_EFFECT_DURATION_LABEL_5_TEXT_TOP = -810;
    public static final int SCROLL_TEXT_TOWER_EFFECT_DURATION_LABEL_6_TEXT_LEFT = 35;
    public static final int SCROLL_TEXT_TOWER_EFFECT_DURATION_LABEL_6_TEXT_TOP = -380;
    public static final int SCROLL_TEXT_TOWER_EFFECT_DURATION_LABEL_7_TEXT_LEFT = 35;
    public static final int SCROLL_TEXT_TOWER_EFFECT_DURATION_LABEL_7_TEXT_TOP = -440;

    public static final int SCROLL_TEXT_TOWER_EFFECT_DURATION_VALUE_1_TEXT_LEFT = 650;
    public static final int SCROLL_TEXT_TOWER_EFFECT_DURATION_VALUE_1_TEXT_TOP = -90;
    public static final int SCROLL_TEXT_TOWER_EFFECT_DURATION_VALUE_2_TEXT_LEFT = 650;
    public static final int SCROLL_TEXT_TOWER_EFFECT_DURATION_VALUE_2_TEXT_TOP = -270;
    public static final int SCROLL_TEXT_TOWER_EFFECT_DURATION_VALUE_3_TEXT_LEFT = 650;
    public static final int SCROLL_TEXT_TOWER_EFFECT_DURATION_VALUE_3_TEXT_TOP = -450;
    public static final int SCROLL_TEXT_TOWER_EFFECT_DURATION_VALUE_4_TEXT_LEFT = 650;
    public static final int SCROLL_TEXT_TOWER_EFFECT_DURATION_VALUE_4_TEXT_TOP = -630;
    public static final int SCROLL_TEXT_TOWER_EFFECT_DURATION_VALUE_5_TEXT_LEFT = 650;
    public static final int SCROLL_TEXT_TOWER_EFFECT_DURATION_VALUE_5_TEXT_TOP = -810;
    public static final int SCROLL_TEXT_TOWER_EFFECT_DURATION_VALUE_6_TEXT_LEFT = 650;
    public static final int SCROLL_TEXT_TOWER_EFFECT_DURATION_VALUE_6_TEXT_TOP = -380;
    public static final int SCROLL_TEXT_TOWER_EFFECT_DURATION_VALUE_7_TEXT_LEFT = 650;
    public static final int SCROLL_TEXT_TOWER_EFFECT_DURATION_VALUE_7_TEXT_TOP = -440;
    /**
     * These ints hold the same 480 and 320 as the float BITMAP_BASE_HEIGHT and BITMAP_BASE_WIDTH,
     * declared separately.
     */
    public static final int SCREEN_SMALL_HEIGHT = 480;
    public static final int SCREEN_SMALL_WIDTH = 320;
    public static final int SHOWN_TOOLBAR = 3;
    public static final int OFF_TO_MAIN_TOOLBAR = 2;
    /**
     * The option width is derived at compile time from SCREEN_SMALL_WIDTH: 320 − 120 = 200, so it
     * follows any change to that width.
     */
    public static final int OPTION_WIDTH = (SCREEN_SMALL_WIDTH - 120);
    public static final int OPTION_HEIGHT = 40;
    public static final int SANDCLOCK_TOP = 800;
    public static final int SANDCLOCK_LEFT = 455;

    /**
     * The defeat lines share left 125 (40 + 85) at tops 769, 679 and 589 for wave count, time and
     * kill count, 90 apart.
     */
    public static final int SCOREBOARD_DEFEAT_TITLE_TOP =(1300);
    public static final int SCOREBOARD_DEFEAT_TITLE_LEFT = 320;
    public static final int SCOREBOARD_DEFEAT_WAVE_COUNT_TOP = 769;
    public static final int SCOREBOARD_DEFEAT_WAVE_COUNT_LEFT = (40 + 85);
    public static final int SCOREBOARD_DEFEAT_TIME_TOP = 679;
    public static final int SCOREBOARD_DEFEAT_TIME_LEFT = (40 + 85);
    public static final int SCOREBOARD_DEFEAT_KILL_COUNT_TOP = 589;
    public static final int SCOREBOARD_DEFEAT_KILL_COUNT_LEFT = (40 + 85);

    /**
     * The victory time and kill count sit at 777 and 705, 72 apart, and XP at 855, all on left
     * 125. The victory title is 30 left of the defeat title.
     */
    public static final int SCOREBOARD_VICTORY_TITLE_TOP = 1300;
    public static final int SCOREBOARD_VICTORY_TITLE_LEFT = 290;
    public static final int SCOREBOARD_VICTORY_TIME_TOP = 777;
    public static final int SCOREBOARD_VICTORY_TIME_LEFT = (40 + 85);
    public static final int SCOREBOARD_VICTORY_KILL_COUNT_TOP = 705;
    public static final int SCOREBOARD_VICTORY_KILL_COUNT_LEFT = (40 + 85);
    /**
     * The arrays SCOREBOARD_VICTORY_POINT_COUNT_LEFT/TOP near the end hold counts 1 to 5 in order
     * (index 0 is 225, 410), so their valid indexes are 0 to 4. Count 6, at 100, 680, exists only
     * as these scalar fields.
     */
    public static final int SCOREBOARD_VICTORY_POINT_COUNT_6_TOP = 680;
    public static final int SCOREBOARD_VICTORY_POINT_COUNT_6_LEFT = 100;
    public static final int SCOREBOARD_VICTORY_POINT_COUNT_5_TOP = 620;
    public static final int SCOREBOARD_VICTORY_POINT_COUNT_5_LEFT = 100;
    public static final int SCOREBOARD_VICTORY_POINT_COUNT_4_TOP = 325;
    public static final int SCOREBOARD_VICTORY_POINT_COUNT_4_LEFT = 605;
    public static final int SCOREBOARD_VICTORY_POINT_COUNT_3_TOP = 410;
    public static final int SCOREBOARD_VICTORY_POINT_COUNT_3_LEFT = 605;
    public static final int SCOREBOARD_VICTORY_POINT_COUNT_2_TOP = 325;
    public static final int SCOREBOARD_VICTORY_POINT_COUNT_2_LEFT = 225;
    public static final int SCOREBOARD_VICTORY_POINT_COUNT_1_TOP = 410;
    public static final int SCOREBOARD_VICTORY_POINT_COUNT_1_LEFT = 225;
    public static final int SCOREBOARD_VICTORY_XP_COUNT_TOP = 855;
    public static final int SCOREBOARD_VICTORY_XP_COUNT_LEFT = (40 + 85);


    /**
     * The quit and retry ids 1 and 2 match INGAME_QUIT_ID and INGAME_RETRY_ID.
     */
    public static final int SCOREBOARD_QUIT_TOP = 65;
    public static final int SCOREBOARD_QUIT_ID = 1;
    public static final int SCOREBOARD_QUIT_LEFT = 295;
    public static final int SCOREBOARD_RETRY_TOP = 350;
    public static final int SCOREBOARD_RETRY_ID = 2;
    public static final int SCOREBOARD_RETRY_LEFT = 135;

    /**
     * Both purchase buttons sit at top 565 − 20 − 6 = 539, at lefts 508 and 230. Their ids 9991
     * and 9992 and the back id 9999 keep this screen's ids in the 999x range.
     */
    public static final int PURCHASEBP_500POINTS_TOP = (565-20-6);
    public static final int PURCHASEBP_500POINTS_LEFT = 508;
    public static final int PURCHASEBP_500POINTS_ID = 9992;

    public static final int PURCHASEBP_100POINTS_TOP = (565-20-6);
    public static final int PURCHASEBP_100POINTS_LEFT = 230;
    public static final int PURCHASEBP_100POINTS_ID = 9991;

    public static final int PURCHASEBP_BACK_TOP = 80;
    public static final int PURCHASEBP_BACK_ID = 9999;
    public static final int PURCHASEBP_BACK_LEFT = 417;
    /**
     * The pod rotates every 5 ticks, half the GENERATOR_ROTATE_TICK of 10.
     */
    public static final int POD_ROTATE_TICK = 5;
    /**
     * The server strings elsewhere in this class hold no scheme, and these two hold only a scheme,
     * so a full address needs one of each joined.
     */
    public static final String SERVER_PROTOCOL_STANDARD = "http://";
    public static final String SERVER_PROTOCOL_SECURE = "https://";

    /**
     * Holds the skill effect, skill, skirmish, SOAP action, speed, step and story mode constants.
     */

    public static final int   SKILL_EFFECT_SINGLE_BLAST_ID            = 1;
    /**
     * Effect ids 1 to 6 come with the upper-case labels shown. Heal (51) and immune (59) sit apart
     * from them, and all-banish (7) with its label is declared earlier next to the skill buttons.
     */
    public static final String   SKILL_EFFECT_SINGLE_BLAST_LABEL         = "BLAST CREATURE";
    public static final int   SKILL_EFFECT_ALL_SLOW_ID                = 2;
    public static final String   SKILL_EFFECT_ALL_SLOW_LABEL             = "SLOW CREATURES";
    public static final int   SKILL_EFFECT_ALL_STUN_ID                = 3;
    public static final String   SKILL_EFFECT_ALL_STUN_LABEL             = "STUN/DAMAGE CREATURES";
    public static final int   SKILL_EFFECT_ALL_POISON_ID              = 4;
    public static final String   SKILL_EFFECT_ALL_POISON_LABEL           = "POISON CREATURES";
    public static final int   SKILL_EFFECT_CONVERT_ID                 = 5;
    public static final String   SKILL_EFFECT_CONVERT_LABEL              = "CONVERT";
    public static final int   SKILL_EFFECT_DAMAGE_BOOST_ID            = 6;
    public static final String   SKILL_EFFECT_DAMAGE_BOOST_LABEL         = "BOOST TOWER";
    public static final int   SKILL_EFFECT_SINGLE_HEAL_ID             = 51;
    public static final String   SKILL_EFFECT_SINGLE_HEAL_LABEL          = "HEAL";
    public static final int   SKILL_EFFECT_SINGLE_IMMUNE_ID           = 59;
    public static final String   SKILL_EFFECT_SINGLE_IMMUNE_LABEL        = "INVULNERABLE";
    public static final int   SKILL_SINGLE_BLAST_ID                   = 1;
    public static final int   SKILL_SINGLE_HEAL_ID                    = 51;
    public static final int   SKILL_SINGLE_IMMUNE_ID                  = 59;
    /**
     * The skill types are 0 for trigger and 1 for instant.
     */
    public static final int    SKILL_TYPE_TRIGGER                      = 0;
    public static final int    SKILL_TYPE_INSTANT                      = 1;

    /**
     * These two source values keep an effect from a tower apart from an effect from a skill, whose
     * effect-id tables overlap at 1 to 7.
     */
    public static final int SOURCE_EFFECT_TOWER                       = 1;
    public static final int SOURCE_EFFECT_SKILL                       = 2;

    /**
     * Back and confirm sit at the same points as the control-board back and confirm (146, 60 and
     * 368, 60) but use ids 39 and 35. The skirmish ids fill 31 to 39.
     */
    public static final int SKIRMISH_BACK_LEFT                        = 146;
    public static final int SKIRMISH_BACK_TOP                         = 60;
    public static final int SKIRMISH_BACK_ID                          = 39;
    public static final int SKIRMISH_CONFIRM_LEFT                     = 368;
    public static final int SKIRMISH_CONFIRM_TOP                      = 60;
    public static final int SKIRMISH_CONFIRM_ID                       = 35;
    /**
     * The easy, normal and hard buttons share top 653 at lefts 123, 370 and 613. Their ids 36, 37
     * and 38 run in the same order as DIFFICULTY_EASY, NORMAL and HARD (0, 1, 2), each 36 more,
     * but neither set is derived from the other.
     */
    public static final int SKIRMISH_EASY_LEFT                        = 123;
    public static final int SKIRMISH_EASY_TOP                         = 653;
    public static final int SKIRMISH_EASY_ID                          = 36;
    public static final int SKIRMISH_NORMAL_LEFT                      = 370;
    public static final int SKIRMISH_NORMAL_TOP                       = 653;
    public static final int SKIRMISH_NORMAL_ID                        = 37;
    public static final int SKIRMISH_HARD_LEFT                        = 613;
    public static final int SKIRMISH_HARD_TOP                         = 653;
    public static final int SKIRMISH_HARD_ID                          = 38;
    /**
     * The map back and next buttons sit at 90 and 730 on top 1036 (ids 31, 32). The wave back and
     * next sit at 370 and 689 on top 492 (ids 33, 34), with the wave text between them at 565,
     * 530.
     */
    public static final int SKIRMISH_MAPS_BACK_LEFT                   = 90;
    public static final int SKIRMISH_MAPS_BACK_TOP                    = 1036;
    public static final int SKIRMISH_MAPS_BACK_ID                     = 31;
    public static final int SKIRMISH_MAPS_NEXT_LEFT                   = 730;
    public static final int SKIRMISH_MAPS_NEXT_TOP                    = 1036;
    public static final int SKIRMISH_MAPS_NEXT_ID                     = 32;
    public static final int SKIRMISH_MAPS_BACKGROUND_LEFT             = 0;
    public static final int SKIRMISH_MAPS_BACKGROUND_TOP              = 0;
    public static final int SKIRMISH_WAVES_BACK_LEFT                  = 370;
    public static final int SKIRMISH_WAVES_BACK_TOP                   = 492;
    public static final int SKIRMISH_WAVES_BACK_ID                    = 33;
    public static final int SKIRMISH_WAVES_NEXT_LEFT                  = 689;
    public static final int SKIRMISH_WAVES_NEXT_TOP                   = 492;
    public static final int SKIRMISH_WAVES_NEXT_ID                    = 34;
    public static final int SKIRMISH_WAVES_TEXT_LEFT                  = 565;
    public static final int SKIRMISH_WAVES_TEXT_TOP                   = 530;

    /**
     * Rewards 1 to 4 form a two-by-two grid at lefts 236 and 605 with tops 385 and 285. Rewards 5
     * and 6 share left 135 at 240 and 200. SKIRMISH_REWARD_TEXT_LEFT/TOP at the end hold these six
     * points in order.
     */
    public static final int SKIRMISH_REWARD_TEXT_1_LEFT               = 236;
    public static final int SKIRMISH_REWARD_TEXT_1_TOP                = 385;
    public static final int SKIRMISH_REWARD_TEXT_2_LEFT               = 236;
    public static final int SKIRMISH_REWARD_TEXT_2_TOP                = 285;
    public static final int SKIRMISH_REWARD_TEXT_3_LEFT               = 605;
    public static final int SKIRMISH_REWARD_TEXT_3_TOP                = 385;
    public static final int SKIRMISH_REWARD_TEXT_4_LEFT               = 605;
    public static final int SKIRMISH_REWARD_TEXT_4_TOP                = 285;
    public static final int SKIRMISH_REWARD_TEXT_5_LEFT               = 135;
    public static final int SKIRMISH_REWARD_TEXT_5_TOP                = 240;
    public static final int SKIRMISH_REWARD_TEXT_6_LEFT               = 135;
    public static final int SKIRMISH_REWARD_TEXT_6_TOP                = 200;

    /**
     * The map sits at 249, 916 and its name at 475, 835. The story-mode map screen uses the nearby
     * points 247, 909 and 470, 829.
     */
    public static final int SKIRMISH_MAP_LEFT                         = 249;
    public static final int SKIRMISH_MAP_TOP                          = 916;
    public static final int SKIRMISH_MAP_NAME_TEXT_LEFT               = 475;
    public static final int SKIRMISH_MAP_NAME_TEXT_TOP                = 835;

    /**
     * Stepping by 5 from 10 to 40 gives seven wave counts: 10, 15, 20, 25, 30, 35 and 40.
     */
    public static final int SKIRMISH_WAVES_MIN                        = 10;
    public static final int SKIRMISH_WAVES_MAX                        = 40;
    public static final int SKIRMISH_WAVES_INCREMENT                  = 5;

    //SPEED
    public static final int SPEED_AVERAGE                             = 100;
    public static final int SPEED_TICK                                = 2;
    public static final int SPEED_CHANGE_SPEED                        = 30;
    public static final int SPEED_MIN                                 = 250;
    public static final int SPEED_MAX                                 = 1;
    /**
     * The stop value is derived: 100 × 3 = 300, so it follows SPEED_AVERAGE. In numbers SPEED_MAX
     * 1 < SPEED_AVERAGE 100 < SPEED_MIN 250 < SPEED_STOP 300, so MAX is the smallest value.
     */
    public static final int SPEED_STOP                                = SPEED_AVERAGE * 3;

    //SOAP ACTIONS
    public static final String SOAP_ACTION_LOGIN                       = "www.gameserver.example/BlewTDAuthenticationServer/WebService/blewAuthenticator#login";
    /**
     * Each SOAP action string ends with '#' and the operation name held by the matching METHOD_
     * constant; for example this one ends with "register", as METHOD_REGISTER holds.
     */
    public static final String SOAP_ACTION_REGISTER                    = "www.gameserver.example/BlewTDAuthenticationServer/WebService/blewAuthenticator#register";
    public static final String SOAP_ACTION_SAVE_GAME_SETTINGS          = "www.gameserver.example/BlewTDGameServer/WebService/blewGameServiceWSDL#saveGameSettings";
    public static final String SOAP_ACTION_SAVE_GAME_RESULT            = "www.gameserver.example/BlewTDGameServer/WebService/blewGameServiceWSDL#saveGameResult";
    public static final String SOAP_ACTION_SAVE_DUEL_GAME_RESULT       = "www.gameserver.example/BlewTDGameServer/WebService/blewGameServiceWSDL#saveDuelGameResult";
    public static final String SOAP_ACTION_UPDATE_DEFENSELINE          = "www.gameserver.example/BlewTDGameServer/WebService/blewGameServiceWSDL#saveDefenseLineSetup";
    public static final String SOAP_ACTION_FIND_PVPDUELOPPONENT        = "www.gameserver.example/BlewTDGameServer/WebService/blewGameServiceWSDL#findDuelOpponent";
    public static final String SOAP_ACTION_GET_PLAYER_SETTINGS         = "www.gameserver.example/BlewTDGameServer/WebService/blewGameServiceWSDL#getPlayerSettings";
    public static final String SOAP_ACTION_SAVE_STRUCTURE_TOOLBAR      = "www.gameserver.example/BlewTDGameServer/WebService/blewGameServiceWSDL#saveStructureToolbar";
    public static final String SOAP_ACTION_SAVE_SKILL_TOOLBAR          = "www.gameserver.example/BlewTDGameServer/WebService/blewGameServiceWSDL#saveSkillToolbar";
    public static final String SOAP_ACTION_SAVE_BUILDINGUPGRADE        = "www.gameserver.example/BlewTDGameServer/WebService/blewGameServiceWSDL#saveBuildingUpgrade";
    public static final String SOAP_ACTION_SAVE_BUILDINGUPGRADE_QUICKFINISH        = "www.gameserver.example/BlewTDGameServer/WebService/blewGameServiceWSDL#saveBuildingUpgradeQuickFinish";
    public static final String SOAP_ACTION_SAVE_RESEARCHPURCHASE       = "www.gameserver.example/BlewTDGameServer/WebService/blewGameServiceWSDL#saveResearchPurchase";
    public static final String SOAP_ACTION_SAVE_RESEARCHPURCHASE_QUICKFINISH       = "www.gameserver.example/BlewTDGameServer/WebService/blewGameServiceWSDL#saveResearchPurchaseQuickFinish";
    public static final String SOAP_ACTION_SAVE_BUILDINGPURCHASE       = "www.gameserver.example/BlewTDGameServer/WebService/blewGameServiceWSDL#saveBuildingPurchase";
    public static final String SOAP_ACTION_SAVE_BUILDINGPURCHASE_QUICKFINISH       = "www.gameserver.example/BlewTDGameServer/WebService/blewGameServiceWSDL#saveBuildingPurchaseQuickFinish";
    public static final String SOAP_ACTION_CHECK_QUEST                 = "www.gameserver.example/BlewTDGameServer/WebService/blewGameServiceWSDL#submitQuest";
    public static final String SOAP_ACTION_GET_PING_SERVER             = "www.gameserver.example/BlewTDGameServer/WebService/blewGameServiceWSDL#pingServer";
    public static final String SOAP_ACTION_SAVE_BILLINGPURCHASE        = "www.gameserver.example/BlewTDGameServer/WebService/blewGameServiceWSDL#savePurchaseRequest";
    public static final String SOAP_ACTION_SAVE_BILLINGCONSUMPTION        = "www.gameserver.example/BlewTDGameServer/WebService/blewGameServiceWSDL#saveConsumptionRequest";
    public static final String SOAP_ACTION_CHECK_BILLINGPAYLOAD        = "www.gameserver.example/BlewTDGameServer/WebService/blewGameServiceWSDL#checkBillingPayload";

    public static final String SKU_100BLEWPOINTS                       = "android.test.purchased";
    public static final String SKU_500BLEWPOINTS                       = "android.test.purchased";

    //STORY MODE MAP POSITIONING
    public static final int STORY_MODE_LEVEL_RADIUS                   = 20;
    /**
     * A level is drawn with radius 20 and its text offset 50 in top and 0 in left. Links are 3
     * wide, and the off and on sizes are 4 and 5.
     */
    public static final int STORY_MODE_LEVEL_TEXT_TOP_PAINT           = 50;
    public static final int STORY_MODE_LEVEL_TEXT_LEFT_PAINT          = 0;
    public static final int STORY_MODE_LEVEL_LINKS_WIDTH              = 3;
    public static final int STORY_MODE_LEVEL_LINKS_OFF_SIZE           = 4;
    public static final int STORY_MODE_LEVEL_LINKS_ON_SIZE            = 5;

    //BG IMAGES
    public static final int STORY_MODE_BG_IMAGE_FULL_WIDTH            = 3105;
    /**
     * Three background images of width 1000 cover 3000 of the 3105 full width. The image height is
     * set by expression to the full height, 1000.
     */
    public static final int STORY_MODE_BG_IMAGE_FULL_HEIGHT           = 1000;
    public static final int STORY_MODE_BG_IMAGE_COUNT                 = 3;
    public static final int STORY_MODE_BG_IMAGE_WIDTH                 = 1000;
    public static final int STORY_MODE_BG_IMAGE_HEIGHT                = STORY_MODE_BG_IMAGE_FULL_HEIGHT;
    public static final int STORY_MODE_BG_IMAGE_LEFT                  = 34;
    public static final int STORY_MODE_BG_IMAGE_TOP                   = 450;

    //MENUS AND IDS
    public static final int STORY_MODE_BACK_LEFT                      = 146;
    /**
     * The story-mode back button is at 146, 70 with id 20000. The towers screen's back top (62) is
     * declared much later, next to the other towers fields.
     */
    public static final int STORY_MODE_BACK_TOP                       = 70;
    public static final int STORY_MODE_BACK_ID                        = 20000;
    public static final int STORY_MODE_TOWERS_ACCOUNT_LEFT            = 1;
    public static final int STORY_MODE_TOWERS_ACCOUNT_TOP             = 1;
    public static final int STORY_MODE_TOWERS_ACCOUNT_ID              = 24;
    public static final int STORY_MODE_TOWERS_BACK_LEFT               = 146;
    public static final int STORY_MODE_TOWERS_BACK_ID                 = 20;


    //************************
    //*  -STEPS-             *
    //************************
    public final static int STEP_MENU                                 = 1000;
    /**
     * Step ids have no common range: menu 1000, account 8000, game 20 and so on. Related steps sit
     * together, such as 61 and 62, 90 to 93, 140 and 141, and 150 and 151. The purchase steps
     * 99901 and 99902 equal 999 × 100 + 1 and + 2, but they are written as literals.
     */
    public final static int STEP_ACCOUNT                              = 8000;

    public final static int STEP_GAME                                 = 20;
    public final static int STEP_SKIRMISH                             = 30;
    public final static int STEP_ARSENAL_ACHIEVEMENTS                 = 5;
    public final static int STEP_CTRLBOARD_TOWERS                     = 61;
    public final static int STEP_CTRLBOARD_SKILLS                     = 62;
    public final static int STEP_TUTORIAL                             = 70;
    public final static int STEP_STORY_MODE                           = 90;
    public final static int STEP_STORY_MODE_MAP                       = 91;
    public final static int STEP_STORY_MODE_TOWERS                    = 92;
    public final static int STEP_STORY_MODE_SKILLS                    = 93;
    public final static int STEP_FULLGAME                             = 110;
    public final static int STEP_WEBSITE                              = 120;
    public final static int STEP_HOMETOWN                             = 130;
    public final static int STEP_WORLD_DEFENSELINE                    = 140;
    public final static int STEP_WORLD_OFFENSELINE                    = 141;
    public final static int STEP_MULTIPLAYER                          = 150;
    public final static int STEP_MULTIPLAYER_GAME                     = 151;
    public final static int STEP_PURCHASE_BLEWPOINTS                  = 999;
    public final static int STEP_PURCHASE_100                         = 99901;
    public final static int STEP_PURCHASE_500                         = 99902;

    /**
     * This is a float. Widened to double, 0.1f becomes 0.10000000149011612, so mixing it with
     * double arithmetic carries that error.
     */
    public static final float STORY_MODE_SECOND_WIN_PERCENTAGE        = 0.1f;

    /**
     * On this screen the ids are account 23, back 20 and confirm 21. The story skills and towers
     * screens use 23 for confirm, so 23 means a different button depending on the screen.
     */
    public static final int   STORY_MODE_MAP_SCREEN_ACCOUNT_LEFT      = 1;
    public static final int   STORY_MODE_MAP_SCREEN_ACCOUNT_TOP       = 1;
    public static final int   STORY_MODE_MAP_SCREEN_ACCOUNT_ID        = 23;

    public static final int   STORY_MODE_MAP_SCREEN_BACK_LEFT         = 146;
    public static final int   STORY_MODE_MAP_SCREEN_BACK_TOP          = 70;
    public static final int   STORY_MODE_MAP_SCREEN_BACK_ID           = 20;

    public static final int   STORY_MODE_MAP_SCREEN_CONFIRM_LEFT      = 398;
    public static final int   STORY_MODE_MAP_SCREEN_CONFIRM_TOP       = 70;
    public static final int   STORY_MODE_MAP_SCREEN_CONFIRM_ID        = 21;

    public static final int   STORY_MODE_MAP_SCREEN_MAP_LEFT          = 247;
    public static final int   STORY_MODE_MAP_SCREEN_MAP_TOP           = 909;

    public static final int   STORY_MODE_MAP_SCREEN_LEVEL_NAME_LEFT   = 470;
    public static final int   STORY_MODE_MAP_SCREEN_LEVEL_NAME_TOP    = 829;

    public static final int   STORY_MODE_MAP_SCREEN_POINTS_1_LEFT     = 236;
    public static final int   STORY_MODE_MAP_SCREEN_POINTS_1_TOP      = 385;
    public static final int   STORY_MODE_MAP_SCREEN_POINTS_2_LEFT     = 236;
    public static final int   STORY_MODE_MAP_SCREEN_POINTS_2_TOP      = 285;
    public static final int   STORY_MODE_MAP_SCREEN_POINTS_3_LEFT     = 606;
    public static final int   STORY_MODE_MAP_SCREEN_POINTS_3_TOP      = 385;
    public static final int   STORY_MODE_MAP_SCREEN_POINTS_4_LEFT     = 606;
    public static final int   STORY_MODE_MAP_SCREEN_POINTS_4_TOP      = 285;

    /**
     * Points 1 to 4 form a two-by-two grid at lefts 236 and 606 with tops 385 and 285. Points 5
     * and 6 share left 740 at 433 and 453, only 20 apart. STORY_MODE_MAP_SCREEN_POINTS_LEFT/TOP at
     * the end hold the same six points.
     */
    public static final int   STORY_MODE_MAP_SCREEN_POINTS_5_LEFT     = 740;
    public static final int   STORY_MODE_MAP_SCREEN_POINTS_5_TOP      = 433;
    public static final int   STORY_MODE_MAP_SCREEN_POINTS_6_LEFT     = 740;
    public static final int   STORY_MODE_MAP_SCREEN_POINTS_6_TOP      = 453;

    /**
     * The wave count is at 737, 668 and the enhancement count at 120, 505. The latter is drawn
     * with one of two paints declared at the end, OK or KO.
     */
    public static final int   STORY_MODE_MAP_SCREEN_WAVES_LEFT        = 737;
    public static final int   STORY_MODE_MAP_SCREEN_WAVES_TOP         = 668;
    public static final int   STORY_MODE_MAP_SCREEN_ENHANCEMENT_COUNT_LEFT = 120;
    public static final int   STORY_MODE_MAP_SCREEN_ENHANCEMENT_COUNT_TOP  = 505;

    public static final int   STORY_MODE_MAP_SCREEN_DIFFICULTY_LEFT   = 645;
    public static final int   STORY_MODE_MAP_SCREEN_DIFFICULTY_TOP    = 578;

    public static final int   STORY_MODE_MAP_SCREEN_ALREADY_WON_LEFT  = 213;
    public static final int   STORY_MODE_MAP_SCREEN_ALREADY_WON_TOP   = 805;

    /**
     * The story skills ids are back 20, previous 21, next 22, confirm 23 and account 24. The story
     * towers screen uses the same five values for the same roles.
     */
    public static final int   STORY_MODE_SKILLS_ACCOUNT_LEFT           = 1;
    public static final int   STORY_MODE_SKILLS_ACCOUNT_TOP            = 1;
    public static final int   STORY_MODE_SKILLS_ACCOUNT_ID             = 24;
    public static final int   STORY_MODE_SKILLS_BACK_LEFT              = 146;
    public static final int   STORY_MODE_SKILLS_BACK_TOP               = 62;
    public static final int   STORY_MODE_SKILLS_BACK_ID                = 20;
    public static final int   STORY_MODE_SKILLS_CONFIRM_LEFT           = 398;
    public static final int   STORY_MODE_SKILLS_CONFIRM_TOP            = 62;
    public static final int   STORY_MODE_SKILLS_CONFIRM_ID             = 23;
    public static final int   STORY_MODE_SKILLS_PREVIOUS_SKILL_LEFT    = 102;
    public static final int   STORY_MODE_SKILLS_PREVIOUS_SKILL_TOP     = 1192;
    public static final int   STORY_MODE_SKILLS_PREVIOUS_SKILL_ID      = 21;
    public static final int   STORY_MODE_SKILLS_NEXT_SKILL_LEFT        = 715;
    public static final int   STORY_MODE_SKILLS_NEXT_SKILL_TOP         = 1192;
    public static final int   STORY_MODE_SKILLS_NEXT_SKILL_ID          = 22;
    /**
     * The image is at 415, 1190, the name at 440, 1115 and the count at 367, 1370. The previous
     * and next buttons sit at top 1192, two below the image top.
     */
    public static final int   STORY_MODE_SKILLS_SKILL_IMAGE_LEFT       = 415;
    public static final int   STORY_MODE_SKILLS_SKILL_IMAGE_TOP        = 1190;
    public static final int   STORY_MODE_SKILLS_SKILL_NAME_TEXT_LEFT   = 440;
    public static final int   STORY_MODE_SKILLS_SKILL_NAME_TEXT_TOP    = 1115;
    public static final int   STORY_MODE_SKILLS_SKILL_COUNT_TEXT_LEFT  = 367;
    public static final int   STORY_MODE_SKILLS_SKILL_COUNT_TEXT_TOP   = 1370;
    /**
     * Labels sit at left 45 and values at 600, with rows for cooldown at 160, mana at 215 and
     * description at 300.
     */
    public static final int   STORY_MODE_SKILLS_SKILL_MANA_LABEL_TEXT_LEFT  = 45;
    public static final int   STORY_MODE_SKILLS_SKILL_MANA_LABEL_TEXT_TOP   = 215;
    public static final int   STORY_MODE_SKILLS_SKILL_MANA_VALUE_TEXT_LEFT  = 600;
    public static final int   STORY_MODE_SKILLS_SKILL_MANA_VALUE_TEXT_TOP   = 215;

    public static final int   STORY_MODE_SKILLS_SKILL_COOLDOWN_LABEL_TEXT_LEFT  = 45;
    public static final int   STORY_MODE_SKILLS_SKILL_COOLDOWN_LABEL_TEXT_TOP   = 160;
    public static final int   STORY_MODE_SKILLS_SKILL_COOLDOWN_VALUE_TEXT_LEFT  = 600;
    public static final int   STORY_MODE_SKILLS_SKILL_COOLDOWN_VALUE_TEXT_TOP   = 160;

    public static final int   STORY_MODE_SKILLS_SKILL_DESC_TEXT_LEFT   = 45;
    public static final int   STORY_MODE_SKILLS_SKILL_DESC_TEXT_TOP    = 300;
    /**
     * The three buttons share top 905 at lefts 161, 417 and 668. STORY_MODE_SKILLS_BUTTON_LEFT/TOP
     * at the end repeat them.
     */
    public static final int   STORY_MODE_SKILLS_BUTTON_1_LEFT          = 161;
    public static final int   STORY_MODE_SKILLS_BUTTON_1_TOP           = 905;
    public static final int   STORY_MODE_SKILLS_BUTTON_2_LEFT          = 417;
    public static final int   STORY_MODE_SKILLS_BUTTON_2_TOP           = 905;
    public static final int   STORY_MODE_SKILLS_BUTTON_3_LEFT          = 668;
    public static final int   STORY_MODE_SKILLS_BUTTON_3_TOP           = 905;
    /**
     * The shown stats size 700 by 412 fits within the full 894 by 470, anchored at 32, 266.
     */
    public static final int   STORY_MODE_SKILLS_SKILL_STATS_IMAGE_WIDTH                 = 700;
    public static final int   STORY_MODE_SKILLS_SKILL_STATS_IMAGE_HEIGHT                = 412;
    public static final int   STORY_MODE_SKILLS_SKILL_STATS_IMAGE_FULL_WIDTH            = 894;
    public static final int   STORY_MODE_SKILLS_SKILL_STATS_IMAGE_FULL_HEIGHT           = 470;
    public static final int   STORY_MODE_SKILLS_SKILL_STATS_IMAGE_LEFT                  = 32;
    public static final int   STORY_MODE_SKILLS_SKILL_STATS_IMAGE_TOP                   = 266;
    
	
	public static final int USERNAME_INPUT = 1;
	
	public static final String URL_PLAY = "www.tdgame.example/GameServer/WebService/server.php?wsdl";
	public static final String URL_AUTHENTICATE = "www.tdgame.example/AuthenticationServer/WebService/server.php?wsdl";
	
	/**
	 * Tile kinds are numbered 1 to 10, with the three skill tiles at 8, 9 and 10.
	 */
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
	 * At 120 the board holds 8 × 9 tiles. SWIPE_MIN_DISTANCE below has the same value, one tile.
	 */
	public static final int TILE_SIZE = 120;
	
	public static final int SWIPE_MIN_DISTANCE = 120;
    public static final int SWIPE_THRESHOLD_VELOCITY = 200;
	
	/**
	 * Structures are numbered 1 and 2 here, but the tower types below use 91 and 92. The two
	 * numberings are separate and must not be mixed.
	 */
	public static final int STRUCTURE_TOWER = 1;
	public static final int STRUCTURE_GENERATOR = 2;
	
	public static final int TOWER_TYPE_SHOOTER = 91; 
	public static final int TOWER_TYPE_GENERATOR = 92; 
	
	/**
	 * Wall orientations are 1 for horizontal and 2 for vertical. Wallbreaker gives 1 life and a
	 * creature attack time of 1000.
	 */
	public static final int WALLBREAKER_WALL_HORIZONTAL = 1;
	public static final int WALLBREAKER_WALL_VERTICAL = 2;
	public static final int WALLBREAKER_LIVES = 1;
	public static final int WALLBREAKER_CREATURE_ATTACK_TIME = 1000;
	
	/**
	 * The wall bar's outer width 120 and left 0 are declared further down. The inner fill spans 2
	 * to 118 across and 3 to 12 down, inside the 13-tall frame.
	 */
	public static final int WALL_HEALTHBAR_HEIGHT = 13;
	public static final int WALL_HEALTHBAR_INSIDE_WIDTH = 116;
	public static final int WALL_HEALTHBAR_INSIDE_HEIGHT = 9;
	public static final int WALL_HEALTHBAR_INSIDE_LEFT = 2;
	public static final int WALL_HEALTHBAR_INSIDE_TOP = 3;
	
	/**
	 * Tower effect ids 1 to 7 reuse the numbers of the skill effect ids for other effects (tower 1
	 * is slow, skill effect 1 is blast), so an effect id must be read together with its source.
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
	
	/**
	 * The stroke width of 1 goes with TOWER_RADIUS_STROKE_PAINT declared near the end.
	 */
	public static final int TOWER_RADIUS_STROKE_WIDTH = 1;
	
	//////////////////
    ////  TOWER  ////
    //////////////////
    
    public static final int TOWER_BUTTON_1_LEFT = 80;
    /**
     * Tower buttons sit at lefts 80, 394 and 708, 314 apart, at top 175 for 1 to 3 and 36 for 4 to
     * 6. TOWER_BUTTON_TOP at the end computes 738 − 563 = 175.
     */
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
    /**
     * Current stats are at left 215 and upgraded stats at 485, 270 apart, in rows at 127 for
     * effect, 166 for range, 204 for speed and 246 for damage.
     */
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
    
    /**
     * The toolbar is 960 × 340 at 0, 0, filling the band below the board's top of 340. The
     * hometown toolbar repeats all four numbers in separate fields.
     */
    public static final int TOOLBAR_WIDTH = 960;
    public static final int TOOLBAR_HEIGHT = 340;
    
    public static final int TOOLBAR_LEFT = 0;
    public static final int TOOLBAR_TOP = 0;
    
    public static final int TOOLBAR_HOMETOWN_WIDTH = 960;
    public static final int TOOLBAR_HOMETOWN_HEIGHT = 340;
    
    public static final int TOOLBAR_HOMETOWN_LEFT = 0;
    public static final int TOOLBAR_HOMETOWN_TOP = 0;
    
    /**
     * The close id is 110 and TOOLBAR_BUTTON_CLOSE is 200. 200 starts a series with
     * TOOLBAR_TOWER_BUTTON_SELL 201 and TOOLBAR_TOWER_BUTTON_UPGRADE 202, apart from the ids 110,
     * 111, 120, 121 and 664.
     */
    public static final int TOOLBAR_BUTTON_CLOSE_ID = 110;
    public static final int TOOLBAR_BUTTON_CLOSE = 200;
    
    public static final int TOOLBAR_BUTTON_TOWER_LEFT = 278;
    public static final int TOOLBAR_BUTTON_TOWER_TOP = 52;
    
    public static final int TOOLBAR_BUTTON_SKILL_LEFT = 278;
    public static final int TOOLBAR_BUTTON_SKILL_TOP = 1132;
    
    public static final int TOOLBAR_BUTTON_TOWER_ID = 664;
    
    public static final int TOOLBAR_BUTTON_SKILL_ID = 111;
    
    
    //CLOSE
    public static final int TOOLBAR_BUTTON_CLOSE_LEFT = 775;
    public static final int TOOLBAR_BUTTON_CLOSE_TOP = 175;
    
    //UPGRADE
    public static final int TOOLBAR_TOWER_BUTTON_UPGRADE = 202;
    
    /**
     * The generator's upgrade and sell ids below are the same 121 and 120, so these ids do not
     * tell a tower's buttons from a generator's.
     */
    public static final int TOOLBAR_TOWER_BUTTON_UPGRADE_ID = 121;
    
    public static final int TOOLBAR_TOWER_BUTTON_SELL_ID = 120;
    
    /**
     * The button types are 61, 62 and 63.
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
    public static final int TOOLBAR_GENERATOR_BUTTON_UPGRADE_ID = 121;
    public static final int TOOLBAR_GENERATOR_BUTTON_SELL_ID = 120;
    
    
    public static final int TOOLBAR_SKILL_MANA_LEFT = 115;
    public static final int TOOLBAR_SKILL_MANA_TOP = 6;
    
    public static final int TOOLBAR_SKILL_COOLDOWN_LEFT = 38;
    public static final int TOOLBAR_SKILL_COOLDOWN_TOP = 70;
    
    /**
     * Top 1421 plus height 179 ends at 1600, the design height. The main topbar fields below hold
     * the same numbers.
     */
    public static final int TOPBAR_HOMETOWN_WIDTH = 960;
    public static final int TOPBAR_HOMETOWN_HEIGHT = 179;
    
    public static final int TOPBAR_LEFT = 0;
    public static final int TOPBAR_TOP = 1421;
    
    public static final int TOPBAR_HOMETOWN_LEFT = 0;
    public static final int TOPBAR_HOMETOWN_TOP = 1421;
    
    /**
     * Lives, energy and mana share top 1485 at lefts 62, 176 and 304.
     */
    public static final int TOOLBAR_LIVES_LEFT = 62;
    public static final int TOOLBAR_LIVES_TOP = 1485;
    
    public static final int TOOLBAR_MANA_LEFT = 304;
    public static final int TOOLBAR_MANA_TOP = 1485;
    
    public static final int TOOLBAR_ENERGY_LEFT = 176;
    public static final int TOOLBAR_ENERGY_TOP = 1485;
    
    public static final int TOPBAR_WIDTH = 960;
    public static final int TOPBAR_HEIGHT = 179;
    
    /**
     * Most resources sit on two rows, 1483 (bravo, delta, blewpoints) and 1533 (alpha, charly,
     * workers), across columns 105, 422 and 747. Echo at 228, 1513 and foxtrot at 278, 1413 are
     * off this grid.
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
    public static final int TOPBAR_RESOURCE_FOXTROT_LEFT = 278;
    public static final int TOPBAR_RESOURCE_FOXTROT_TOP = 1413;
    public static final int TOPBAR_RESOURCE_BLEWPOINTS_LEFT = 747;
    public static final int TOPBAR_RESOURCE_BLEWPOINTS_TOP = 1483;
    public static final int TOPBAR_RESOURCE_ALPHA_LEFT = 105;
    public static final int TOPBAR_RESOURCE_ALPHA_TOP = 1533;
    
    /**
     * OK has id 2 at 283, 400. Menu, back and next have ids 20, 21 and 22 and share top 57 at
     * lefts 274, 61 and 737.
     */
    public static final int TUTORIAL_OK_LEFT = 283;
    public static final int TUTORIAL_OK_TOP = 400;
    public static final int TUTORIAL_OK_ID = 2;
    
    public static final int TUTORIAL_MENU_LEFT = 274;
    public static final int TUTORIAL_MENU_TOP = 57;
    public static final int TUTORIAL_MENU_ID = 20;
    
    public static final int TUTORIAL_BACK_LEFT = 61;
    public static final int TUTORIAL_BACK_TOP = 57;
    public static final int TUTORIAL_BACK_ID = 21;
    
    public static final int TUTORIAL_NEXT_LEFT = 737;
    public static final int TUTORIAL_NEXT_TOP = 57;
    public static final int TUTORIAL_NEXT_ID = 22;
    
    public static final int TUTORIAL_OFFENSELINE_PAGE_COUNT = 3;
    
    public static final int TUTORIAL_HOMETOWN_PAGE_COUNT = 3;
    
    public static final int TUTORIAL_DEFENSELINE_PAGE_COUNT = 2;
    
    /**
     * Timer times range from 5000 to 45000, a factor of 9.
     */
    public static final int TIMER_MIN_TIME = 5000;
    public static final int TIMER_MAX_TIME = 45000;
    
    /**
     * The single and double timer texts share top 46, and the double one starts 9 further left (38
     * against 47).
     */
    public static final int TIMER_TEXT_SINGLE_LEFT = 47;
    public static final int TIMER_TEXT_SINGLE_TOP = 46;
    
    public static final int TIMER_TEXT_DOUBLE_LEFT = 38;
    public static final int TIMER_TEXT_DOUBLE_TOP = 46;
    
    public static final int TIMER_ANIMATION_SPRITE_COUNT = 20;
    
    public static final int TIMER_ANIMATION_SPRITE_WAIT = 30;
    
    public static final int TIMER_ANIMATION_PAINT_FONT_SIZE = 40;
    
    /**
     * The red 11, green 38 and blue 45 here are the same three numbers that PAINT_WAIT and many
     * title paints pass after their first argument. The paints use their own literals, not these
     * fields.
     */
    public static final int TIMER_ANIMATION_PAINT_GREEN = 38;
    public static final int TIMER_ANIMATION_PAINT_BLUE = 45;
    public static final int TIMER_ANIMATION_PAINT_RED = 11;
    
    /**
     * The intro page time is 2500 and the preparation time 10000, four times as long.
     */
    public static final int TIMER_INTRO_PAGE = 2500;
    
    public static final int TIMER_PREPARATION_TIME = 10000;
    
    public static final int TIMER_WAIT_FADE_VALUE_PER_TICK = 5;
    
    /**
     * Text moves by 1 at speed 40 and disappears after 850.
     */
    public static final int TEXT_MOVE_STEP = 1;
    
    public static final int TEXT_MOVE_SPEED = 40;
    
    public static final int TEXT_DISAPPEAR_TIME = 850;
    
    /**
     * This completes the towers back button whose left (146) and id (20) are declared in the
     * story-mode menu block.
     */
    public static final int STORY_MODE_TOWERS_BACK_TOP = 62;
    
    /**
     * These fields refer ahead to FULL_WIDTH and FULL_HEIGHT. The qualified name Constants.X makes
     * the forward reference legal. Because all are constant expressions, the results are fixed at
     * compile time, so declaration order does not matter: 834 − 134 = 700 wide and 1000 − 588 =
     * 412 tall, the same shown size the story skills screen uses.
     */
    public static final int STORY_MODE_TOWERS_STRUCT_STATS_IMAGE_WIDTH = Constants.STORY_MODE_TOWERS_STRUCT_STATS_IMAGE_FULL_WIDTH - 134;
    public static final int STORY_MODE_TOWERS_STRUCT_STATS_IMAGE_HEIGHT = Constants.STORY_MODE_TOWERS_STRUCT_STATS_IMAGE_FULL_HEIGHT - 588;
    
    /**
     * The grid is two rows of three at lefts 167, 419 and 676, with top 989 for 1 to 3 and 818 for
     * 4 to 6. STORY_MODE_TOWERS_BUTTON_LEFT/TOP at the end hold the same six points.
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

    /**
     * Previous and next sit at 102 and 715 on top 1192, as on the story skills screen. Their ids,
     * 21 and 22, are declared below.
     */
    public static final int STORY_MODE_TOWERS_PREVIOUS_TOWER_LEFT = 102;
    public static final int STORY_MODE_TOWERS_PREVIOUS_TOWER_TOP = 1192;
    public static final int STORY_MODE_TOWERS_NEXT_TOWER_LEFT = 715;
    public static final int STORY_MODE_TOWERS_NEXT_TOWER_TOP = 1192;
	
	public static final int STORY_MODE_TOWERS_CONFIRM_LEFT = 398;
	public static final int STORY_MODE_TOWERS_CONFIRM_TOP = 62;
	
	public static final int STORY_MODE_TOWERS_STRUCT_STATS_IMAGE_TOP = 266;
	public static final int STORY_MODE_TOWERS_STRUCT_STATS_IMAGE_LEFT = 32;
	
	/**
	 * These full sizes feed the derived width and height above. Changing them moves the shown size
	 * with them.
	 */
	public static final int STORY_MODE_TOWERS_STRUCT_STATS_IMAGE_FULL_HEIGHT = 1000;
	public static final int STORY_MODE_TOWERS_STRUCT_STATS_IMAGE_FULL_WIDTH = 834;
	
	/**
	 * The name is at 450, 1115, the count at 363, 1370 and the image at 420, 1220.
	 */
	public static final int STORY_MODE_TOWERS_TOWER_NAME_TEXT_LEFT = 450;
	public static final int STORY_MODE_TOWERS_TOWER_NAME_TEXT_TOP = 1115;
	
	public static final int STORY_MODE_TOWERS_TOWER_COUNT_TEXT_LEFT = 363;
	public static final int STORY_MODE_TOWERS_TOWER_COUNT_TEXT_TOP = 1370;
	
	public static final int STORY_MODE_TOWERS_TOWER_IMAGE_LEFT = 420;
	public static final int STORY_MODE_TOWERS_TOWER_IMAGE_TOP = 1220;
	
	public static final int STORY_MODE_TOWERS_CONFIRM_ID = 23;
	public static final int STORY_MODE_TOWERS_NEXT_TOWER_ID = 22;
	public static final int STORY_MODE_TOWERS_PREVIOUS_TOWER_ID = 21;




	//	Constants for WALL_HEALTHBAR
	public static final int WALL_HEALTHBAR_LEFT = 0;
	/**
	 * The wall bar's width of 120 equals TILE_SIZE and it starts at left 0, so it spans a whole
	 * tile. The inner fill is 4 narrower (116).
	 */
	public static final int WALL_HEALTHBAR_TOP = 65;
	public static final int WALL_HEALTHBAR_WIDTH = 120;

	/**
	 * Wave points have a margin of 15 and an increment rate of 9.
	 */
	public static final int WAVE_AMOUNT = 10;
	public static final int WAVE_POINT_MARGIN_TO_ACCEPT = 15;
	public static final int WAVE_POINT_INCREMENT_RATE = 9;
	
	/**
	 * A wave holds between 7 and 25 creatures. Health rises by 19, energy by 12, mana by 4 and
	 * offense-line health by 10.
	 */
	public static final int WAVE_CREATURE_COUNT_MAX = 25;
	public static final int WAVE_CREATURE_COUNT_MIN = 7;
	public static final int WAVE_CREATURE_HEALTH_INCREMENT_RATE = 19;
	public static final int WAVE_CREATURE_ENERGY_INCREMENT_RATE = 12;
	public static final int WAVE_CREATURE_MANA_INCREMENT_RATE = 4;
	public static final int WAVE_CREATURE_OFFENSELINE_HEALTH_INCREMENT_RATE = 10;
	
	/**
	 * These float literals are stored in double fields. 40 and −30 are exact in both types, so
	 * widening adds no error.
	 */
	public static final double WAVE_COUNT_HERO_POINT = 40f;
	public static final double WAVE_ID_HERO_POINT = -30f;
	
	//	Wait time between waves, in milliseconds
	public static final int WAVE_WAIT_TIME = 3000;
	
	/**
	 * World states are numbered 1 to 4, with no state 0.
	 */
	public static final int WORLD_STATE_READY = 1;
	public static final int WORLD_STATE_RUNNING = 2;
	public static final int WORLD_STATE_LOADING = 3;
	public static final int WORLD_STATE_PAUSED = 4;
	/**
	 * This is the first object-typed field. Reading any compile-time constant above does not
	 * initialise the class, but the first read of this or any other paint, array, Rect, Location
	 * or EffectOccuring field runs every static initialiser here once, in textual order. If a
	 * constructor throws, that read fails with ExceptionInInitializerError and later uses of the
	 * class fail too.
	 */
	public static final BasePaint PAINT_WAIT = new BasePaint(250, 11, 38, 45, 56f);
	
	public static final int WILL_SAVE_NOTHING = 0;
	public static final int WILL_SAVE_GAME_SETTINGS = 1;
	public static final int WILL_SAVE_STRUCTURE_TOOLBAR = 2;
	public static final int WILL_SAVE_SKILL_TOOLBAR = 3;
	public static final int WILL_SAVE_GAME_RESULT = 4;
	public static final int WILL_SAVE_DUEL_GAME_RESULT = 5;
	
	public static final int WILL_FIND_PVP_DUEL_OPPONENT = 21;
	public static final int WILL_FIND_PVP_ARENA_OPPONENT = 22;
	
	public static final int WILL_SAVE_BUILDING_PURCHASE = 11;
	public static final int WILL_SAVE_BUILDING_UPGRADE = 12;
	public static final int WILL_SAVE_BUILDING_UPGRADE_QUICKFINISH = 13;
	public static final int WILL_SAVE_RESEARCH_PURCHASE = 14;
	public static final int WILL_SAVE_RESEARCH_PURCHASE_QUICKFINISH = 15;
	
	public static final int WILL_CHECK_QUEST = 41;
	
	public static final int WILL_SAVE_DEFENSE_LINE = 31;
	
	public static final int WILL_LOAD_PLAYER_SETTINGS = 51;
	public static final int WILL_LOGIN_PLAYER = 52;
	
	public static final int WILL_SAVE_BILLING_PURCHASE_REQUEST = 91;
	public static final int WILL_SAVE_BILLING_CONSUMPTION_REQUEST = 92;
	public static final int WILL_CHECK_BILLING_PAYLOAD = 93;
	
	public static final String WEBSITE_LINK =
			"http://www.studio-site.example";
	
	/**
	 * The speed button is at 385, 308 with ids 100 to 103 for slow, fast, faster and fast-forward.
	 * The fast-forward button has its own point at 550, 1050.
	 */
	public static final int WORLD_BOARD_BUTTON_SPEED_LEFT = 385;
	public static final int WORLD_BOARD_BUTTON_SPEED_TOP = 308;
	
	public static final int WORLD_BOARD_BUTTON_SPEED_SLOW_ID = 100;
	public static final int WORLD_BOARD_BUTTON_SPEED_FAST_ID = 101;
	public static final int WORLD_BOARD_BUTTON_SPEED_FASTER_ID = 102;
	public static final int WORLD_BOARD_BUTTON_SPEED_FASTFORWARD_ID = 103;
	
	public static final int WORLD_BOARD_BUTTON_SPEED_FASTFORWARD_LEFT = 550;
	public static final int WORLD_BOARD_BUTTON_SPEED_FASTFORWARD_TOP = 1050;
	
	/**
	 * RGB_565 stores 2 bytes per pixel and no alpha, while ARGB_8888 stores 4 bytes with alpha. A
	 * 960 × 1600 bitmap takes 3,072,000 bytes in the first and 6,144,000 in the second.
	 */
	public static final Bitmap.Config FAST_BITMAP_CONFIG = Bitmap.Config.RGB_565;
	public static final Bitmap.Config FULL_BITMAP_CONFIG = Bitmap.Config.ARGB_8888;
	
	/**
	 * The array holds eight strings. The trailing comma after the last is allowed in Java and adds
	 * no empty element. The final field fixes the array reference, but its elements can still be
	 * reassigned by any caller.
	 */
	public static final String[] LOAD_FUN_TEXTS = new String[] {
		"Making sure all cannoneer are in position...",
		"Checking with Welbitia on your criminal record...",
		"Tidying up the operating room...",
		"Training workers even harder...",
		"Making sure the gate is still holding...",
		"Stealthing your presence from your enemies...",
		"Configuring the Tech center for better enhancements...",
		"Tweaking skills for better performance...",
	};
	
	/**
	 * The border, fill and ball paints share the last argument 48f and differ in their first four
	 * numbers.
	 */
	public static final BasePaint SCROLL_BAR_BORDER_PAINT = new BasePaint(250, 255, 255, 255, 48f);
	public static final BasePaint SCROLL_BAR_FILL_PAINT = new BasePaint(250, 8, 28, 57, 48f);
	public static final BasePaint SCROLL_BAR_BALL_PAINT = new BasePaint(170, 0, 176, 216, 48f);
	
	/**
	 * This paint uses the four-argument form, without the trailing float that text paints pass.
	 */
	public static final BasePaint BLANK_RECT_PAINT = new BasePaint(250, 0, 0, 0);
	
	/**
	 * This object is built from its own literals, not from LOCATION_DEAD_X and LOCATION_DEAD_Y. It
	 * is one shared instance, so any change to its state would be seen by every user.
	 */
	public static final Location LOCATION_DEAD = new Location(-9999, -9999);
	
	/**
	 * The twelve thresholds rise strictly, from 200 to 27350. The gaps between them grow too: 350,
	 * 600, 900, 1200, 1600, 2100, 2600, 3300, 4000, 4800 and 5700. Valid indexes are 0 to 11.
	 */
	public static final int[] HERO_XP_CAPS = new int[] {
		200, 550, 1150, 2050, 3250, 4850, 6950, 9550, 12850, 16850, 21650, 27350
	};
	
	/**
	 * Five paints are built with identical arguments but remain five separate objects, so a
	 * runtime change to one leaves the others as they are.
	 */
	public static final BasePaint ACCOUNT_POINTS_TEXT_PAINT = new BasePaint(250, 40, 114, 140, 44f);
	public static final BasePaint ACCOUNT_EXPERIENCE_TEXT_PAINT = new BasePaint(250, 40, 114, 140, 44f);
	public static final BasePaint ACCOUNT_TOWERS_TEXT_PAINT = new BasePaint(250, 40, 114, 140, 44f);
	public static final BasePaint ACCOUNT_GENERATORS_TEXT_PAINT = new BasePaint(250, 40, 114, 140, 44f);
	public static final BasePaint ACCOUNT_SKILLS_TEXT_PAINT = new BasePaint(250, 40, 114, 140, 44f);
	
	public static final BasePaint ACCOUNT_LEVEL_TEXT_PAINT = new BasePaint(250, 11, 38, 45, 44f);
	public static final BasePaint ACCOUNT_LEVEL_RESTRICTION_TEXT_PAINT = new BasePaint(250, 40, 114, 140, 44f);
	
	/**
	 * Every fill paint passes 170, 0, 176, 216. The experience and tower edge paints start with
	 * 250 and the skill and enhancement edge paints with 255.
	 */
	public static final BasePaint ACCOUNT_PROGRESS_BAR_EXPERIENCE_FILL_PAINT = new BasePaint(170, 0, 176, 216);
	public static final BasePaint ACCOUNT_PROGRESS_BAR_EXPERIENCE_EDGE_PAINT = new BasePaint(250, 255, 255, 255);
	public static final BasePaint ACCOUNT_PROGRESS_BAR_TOWER_FILL_PAINT = new BasePaint(170, 0, 176, 216);
	public static final BasePaint ACCOUNT_PROGRESS_BAR_TOWER_EDGE_PAINT = new BasePaint(250, 255, 255, 255);
	public static final BasePaint ACCOUNT_PROGRESS_BAR_SKILL_FILL_PAINT = new BasePaint(170, 0, 176, 216);
	public static final BasePaint ACCOUNT_PROGRESS_BAR_SKILL_EDGE_PAINT = new BasePaint(255, 255, 255, 255);
	public static final BasePaint ACCOUNT_PROGRESS_BAR_ENHANCEMENT_FILL_PAINT = new BasePaint(170, 0, 176, 216);
	public static final BasePaint ACCOUNT_PROGRESS_BAR_ENHANCEMENT_EDGE_PAINT = new BasePaint(255, 255, 255, 255);
	
	/**
	 * The defeat title paint uses size 66f and the three line paints 44f, the same as the victory
	 * title and lines.
	 */
	public static final BasePaint SCOREBOARD_DEFEAT_TITLE_PAINT = new BasePaint(250, 11, 38, 45, 66f);
	public static final BasePaint SCOREBOARD_DEFEAT_WAVE_COUNT_PAINT = new BasePaint(250, 40, 114, 140, 44f);
	public static final BasePaint SCOREBOARD_DEFEAT_TIME_PAINT = new BasePaint(250, 40, 114, 140, 44f);
	public static final BasePaint SCOREBOARD_DEFEAT_KILL_COUNT_PAINT = new BasePaint(250, 40, 114, 140, 44f);
	
	public static final BasePaint SCOREBOARD_VICTORY_TITLE_PAINT = new BasePaint(250, 11, 38, 45, 66f);
	public static final BasePaint SCOREBOARD_VICTORY_XP_COUNT_PAINT = new BasePaint(250, 40, 114, 140, 44f);
	/**
	 * Valid indexes are 0 to 4, in the order of the scalar counts 1 to 5: 225/410, 225/325,
	 * 605/410, 605/325 and 100/620.
	 */
	public static final int[] SCOREBOARD_VICTORY_POINT_COUNT_LEFT =
		new int[] {225, 225, 605, 605, 100};
	public static final int[] SCOREBOARD_VICTORY_POINT_COUNT_TOP =
		new int[] {410, 325, 410, 325, 620};
	public static final BasePaint SCOREBOARD_VICTORY_POINT_COUNT_PAINT = new BasePaint(250, 26, 193, 8, 48f);
	public static final BasePaint SCOREBOARD_VICTORY_TIME_PAINT = new BasePaint(250, 40, 114, 140, 44f);
	public static final BasePaint SCOREBOARD_VICTORY_KILL_COUNT_PAINT = new BasePaint(250, 40, 114, 140, 44f);
	
	/**
	 * The new-map and new-level paints have the same arguments, matching their shared position and
	 * width.
	 */
	public static final BasePaint MESSAGE_NEW_MAP_TEXT_PAINT = new BasePaint(250, 11, 38, 45, 36f);
	public static final BasePaint MESSAGE_NEW_LEVEL_TEXT_PAINT = new BasePaint(250, 11, 38, 45, 36f);
	
	/**
	 * The not-visible paint has no size argument, while the three text paints pass 48f. The
	 * invisible text uses 175 and the visible and complete texts 255.
	 */
	public static final BasePaint STORY_MODE_LEVEL_NOT_VISIBLE_PAINT = new BasePaint(250, 175, 175, 175);
	public static final BasePaint STORY_MODE_LEVEL_TEXT_INVISIBLE_PAINT = new BasePaint(250, 175, 175, 175, 48f);
	public static final BasePaint STORY_MODE_LEVEL_TEXT_VISIBLE_PAINT = new BasePaint(250, 255, 255, 255, 48f);
	public static final BasePaint STORY_MODE_LEVEL_TEXT_COMPLETE_PAINT = new BasePaint(250, 255, 255, 255, 48f);
	public static final BasePaint STORY_MODE_LEVEL_LINKS_PAINT = new BasePaint(250, 151, 202, 61);
		
	public static final BasePaint STORY_MODE_MAP_SCREEN_WAVES_PAINT = new BasePaint(250, 11, 38, 45, 48f);
	public static final BasePaint STORY_MODE_MAP_SCREEN_DIFFICULTY_PAINT = new BasePaint(250, 11, 38, 45, 48f);
	/**
	 * Index 0 to 5 matches points 1 to 6 in order, for example index 4 is 740, 433.
	 */
	public static final int[] STORY_MODE_MAP_SCREEN_POINTS_LEFT =
		new int[] {236, 236, 606, 606, 740, 740};
	public static final int[] STORY_MODE_MAP_SCREEN_POINTS_TOP =
		new int[] {385, 285, 385, 285, 433, 453};
	public static final BasePaint STORY_MODE_MAP_SCREEN_POINTS_PAINT = new BasePaint(250, 37, 206, 37, 48f);
	
	public static final BasePaint STORY_MODE_MAP_SCREEN_ALREADY_WON_PAINT = new BasePaint(250, 9, 146, 214, 36f);
	/**
	 * The OK and KO paints differ only in their colour numbers, 48, 170, 45 against 170, 45, 45.
	 */
	public static final BasePaint STORY_MODE_MAP_SCREEN_ENHANCEMENT_COUNT_OK_PAINT = new BasePaint(250, 48, 170, 45, 36f);
	public static final BasePaint STORY_MODE_MAP_SCREEN_ENHANCEMENT_COUNT_KO_PAINT = new BasePaint(250, 170, 45, 45, 36f);
	public static final BasePaint STORY_MODE_MAP_SCREEN_LEVEL_NAME_PAINT = new BasePaint(250, 11, 38, 45, 50f);

	public static final BasePaint STORY_MODE_TOWERS_TOWER_NAME_TEXT_PAINT = new BasePaint(250, 11, 38, 45, 48f);
	public static final BasePaint STORY_MODE_TOWERS_TOWER_COUNT_TEXT_PAINT = new BasePaint(250, 40, 114, 140, 36f);
	/**
	 * These arrays hold the scalar button points 1 to 6 in order, with index 0 at 167, 989 and
	 * index 5 at 676, 818.
	 */
	public static final int[] STORY_MODE_TOWERS_BUTTON_LEFT =
		new int[] {167, 419, 676, 167, 419, 676};
	public static final int[] STORY_MODE_TOWERS_BUTTON_TOP =
		new int[] {989, 989, 989, 818, 818, 818};
	
	public static final BasePaint STORY_MODE_SKILLS_SKILL_NAME_TEXT_PAINT =
		new BasePaint(250, 11, 38, 45, 48f);
	public static final BasePaint STORY_MODE_SKILLS_SKILL_COUNT_TEXT_PAINT =
		new BasePaint(250, 40, 114, 140, 36f);
	public static final BasePaint STORY_MODE_SKILLS_SKILL_DESC_TEXT_PAINT =
		new BasePaint(250, 250, 250, 250, 32f);
	public static final BasePaint STORY_MODE_SKILLS_SKILL_MANA_LABEL_TEXT_PAINT =
		new BasePaint(250, 48, 137, 242, 36f);
	public static final BasePaint STORY_MODE_SKILLS_SKILL_MANA_VALUE_TEXT_PAINT =
		new BasePaint(250, 47, 242, 65, 36f);
	public static final BasePaint STORY_MODE_SKILLS_SKILL_COOLDOWN_LABEL_TEXT_PAINT =
		new BasePaint(250, 11, 255, 243, 36f);
	public static final BasePaint STORY_MODE_SKILLS_SKILL_COOLDOWN_VALUE_TEXT_PAINT =
		new BasePaint(250, 47, 242, 65, 36f);
	/**
	 * Index 0 to 2 matches buttons 1 to 3: 161, 417 and 668 at top 905.
	 */
	public static final int[] STORY_MODE_SKILLS_BUTTON_LEFT =
		new int[] {161, 417, 668};
	public static final int[] STORY_MODE_SKILLS_BUTTON_TOP =
		new int[] {905, 905, 905};

	/**
	 * The waves text uses size 56f and the reward and map-name texts 48f. The reward arrays match
	 * SKIRMISH_REWARD_TEXT_1 to 6 in order.
	 */
	public static final BasePaint SKIRMISH_WAVES_TEXT_PAINT = new BasePaint(250, 40, 114, 96, 56f);
	public static final int[] SKIRMISH_REWARD_TEXT_LEFT =
		new int[] {236, 236, 605, 605, 135, 135};
	public static final int[] SKIRMISH_REWARD_TEXT_TOP =
		new int[] {385, 285, 385, 285, 240, 200};
	public static final BasePaint SKIRMISH_REWARD_TEXT_PAINT = new BasePaint(250, 47, 242, 65, 48f);
	public static final BasePaint SKIRMISH_MAP_NAME_TEXT_PAINT = new BasePaint(250, 3, 4, 6, 48f);

	/**
	 * The tower name uses the same 11, 38, 45 colour as most titles. The points texts share one
	 * set of arguments, and the level texts share another.
	 */
	public static final BasePaint ARSENAL_TOWERS_TOWER_NAME_TEXT_PAINT =
		new BasePaint(250, 11, 38, 45, 48f);
	public static final BasePaint ARSENAL_TOWERS_HERO_POINTS_TEXT_PAINT =
		new BasePaint(250, 0, 151, 147, 48f);
	public static final BasePaint ARSENAL_TOWERS_HERO_LEVEL_TEXT_PAINT =
		new BasePaint(250, 163, 35, 142, 36f);
	public static final BasePaint ARSENAL_TOWERS_TOWER_COUNT_TEXT_PAINT =
		new BasePaint(250, 235, 240, 215, 46f);
	public static final BasePaint ARSENAL_TOWERS_TOWER_POINTS_TEXT_PAINT =
		new BasePaint(250, 0, 151, 147, 48f);
	public static final BasePaint ARSENAL_TOWERS_TOWER_LEVEL_TEXT_PAINT =
		new BasePaint(250, 163, 35, 142, 36f);
	
	public static final BasePaint ARSENAL_TOWERS_UNAVAILABLE_TEXT_PAINT =
		new BasePaint(250, 235, 240, 215, 24f);
	
	/**
	 * The skill paints follow the towers view's pattern but use 48f for the hero level and 52f for
	 * the count. Most stat paints come in a label, value and upgrade trio.
	 */
	public static final BasePaint ARSENAL_SKILLS_SKILL_NAME_TEXT_PAINT =
		new BasePaint(250, 11, 38, 45, 48f);
	public static final BasePaint ARSENAL_SKILLS_HERO_POINTS_TEXT_PAINT =
		new BasePaint(250, 0, 151, 147, 48f);
	public static final BasePaint ARSENAL_SKILLS_HERO_LEVEL_TEXT_PAINT =
		new BasePaint(250, 163, 35, 142, 48f);
	public static final BasePaint ARSENAL_SKILLS_SKILL_COUNT_TEXT_PAINT =
		new BasePaint(250, 235, 240, 215, 52f);
	public static final BasePaint ARSENAL_SKILLS_SKILL_POINTS_TEXT_PAINT =
		new BasePaint(250, 0, 151, 147, 48f);
	public static final BasePaint ARSENAL_SKILLS_SKILL_LEVEL_NEEDED_TEXT_PAINT =
		new BasePaint(250, 163, 35, 142, 48f);
	public static final BasePaint ARSENAL_SKILLS_SKILL_MANA_LABEL_TEXT_PAINT =
		new BasePaint(250, 235, 240, 215, 32f);
	public static final BasePaint ARSENAL_SKILLS_SKILL_MANA_VALUE_TEXT_PAINT =
		new BasePaint(250, 47, 242, 65, 32f);
	public static final BasePaint ARSENAL_SKILLS_SKILL_MANA_UPGRADE_VALUE_TEXT_PAINT =
		new BasePaint(250, 0, 176, 216, 32f);
	public static final BasePaint ARSENAL_SKILLS_SKILL_COOLDOWN_LABEL_TEXT_PAINT =
		new BasePaint(250, 235, 240, 215, 32f);
	public static final BasePaint ARSENAL_SKILLS_SKILL_COOLDOWN_VALUE_TEXT_PAINT =
		new BasePaint(250, 47, 242, 65, 32f);
	public static final BasePaint ARSENAL_SKILLS_SKILL_COOLDOWN_UPGRADE_VALUE_TEXT_PAINT =
		new BasePaint(250, 0, 176, 216, 44f);
	public static final BasePaint ARSENAL_SKILLS_SKILL_ATTRIBUTE_LABEL_TEXT_PAINT =
		new BasePaint(250, 235, 240, 215, 44f);
	public static final BasePaint ARSENAL_SKILLS_SKILL_ATTRIBUTE_VALUE_TEXT_PAINT =
		new BasePaint(250, 47, 242, 65, 44f);
	public static final BasePaint ARSENAL_SKILLS_SKILL_ATTRIBUTE_UPGRADE_VALUE_TEXT_PAINT =
		new BasePaint(250, 0, 176, 216, 44f);
	public static final BasePaint ARSENAL_SKILLS_SKILL_DESC_TEXT_PAINT =
		new BasePaint(250, 235, 240, 215, 44f);
	public static final BasePaint ARSENAL_SKILLS_PROGRESS_BAR_FILL_PAINT = new BasePaint(170, 0, 176, 216);
	public static final BasePaint ARSENAL_SKILLS_PROGRESS_BAR_EDGE_PAINT = new BasePaint(255, 255, 255, 255);
	
	/**
	 * The enhancement paints repeat the skills view's name, points, level and count arguments.
	 */
	public static final BasePaint ARSENAL_ENHANCEMENTS_ENHANCEMENT_NAME_TEXT_PAINT =
		new BasePaint(250, 11, 38, 45, 48f);
	public static final BasePaint ARSENAL_ENHANCEMENTS_HERO_POINTS_TEXT_PAINT =
		new BasePaint(250, 0, 151, 147, 48f);
	public static final BasePaint ARSENAL_ENHANCEMENTS_HERO_LEVEL_TEXT_PAINT =
		new BasePaint(250, 163, 35, 142, 48f);
	public static final BasePaint ARSENAL_ENHANCEMENTS_ENHANCEMENT_COUNT_TEXT_PAINT =
		new BasePaint(250, 235, 240, 215, 52f);
	public static final BasePaint ARSENAL_ENHANCEMENTS_ENHANCEMENT_POINTS_TEXT_PAINT =
		new BasePaint(250, 0, 151, 147, 48f);
	public static final BasePaint ARSENAL_ENHANCEMENTS_ENHANCEMENT_LEVEL_NEEDED_TEXT_PAINT =
		new BasePaint(250, 163, 35, 142, 48f);
	
	public static final BasePaint ARSENAL_ENHANCEMENTS_UNAVAILABLE_TEXT_PAINT =
		new BasePaint(250, 235, 240, 215, 24f);
	
	public static final BasePaint ARSENAL_ENHANCEMENTS_ENHANCEMENT_MANA_TEXT_PAINT =
		new BasePaint(250, 235, 240, 215, 44f);
	public static final BasePaint ARSENAL_ENHANCEMENTS_ENHANCEMENT_COOLDOWN_TEXT_PAINT =
		new BasePaint(250, 235, 240, 215, 44f);
	public static final BasePaint ARSENAL_ENHANCEMENTS_ENHANCEMENT_DESC_TEXT_PAINT =
		new BasePaint(250, 235, 240, 215, 44f);


    /**
     * Shared paints, layout coordinate arrays, colours, and other constant values used across the game's screens.
     */


	// ARSENAL_ENHANCEMENTS
	public static final BasePaint ARSENAL_ENHANCEMENTS_ENHANCEMENT_POWER_LABEL_TEXT_PAINT = new BasePaint(250, 235, 240, 215, 44f);
	/**
	 * Label, value and upgrade use the same three colours as the skills attribute label, value and
	 * upgrade paints, at 44f.
	 */
	public static final BasePaint ARSENAL_ENHANCEMENTS_ENHANCEMENT_POWER_VALUE_TEXT_PAINT = new BasePaint(250, 47, 242, 65, 44f);
	public static final BasePaint ARSENAL_ENHANCEMENTS_ENHANCEMENT_POWER_UPGRADE_TEXT_PAINT = new BasePaint(250, 0, 176, 216, 44f);	
	
	public static final BasePaint ARSENAL_ENHANCEMENTS_PROGRESS_BAR_FILL_PAINT = new BasePaint(170, 0, 176, 216);
	public static final BasePaint ARSENAL_ENHANCEMENTS_PROGRESS_BAR_EDGE_PAINT = new BasePaint(255, 255, 255, 255);

	// ARSENAL_ACHIEVEMENTS
	public static final BasePaint ARSENAL_ACHIEVEMENTS_ACHIEVEMENT_NAME_TEXT_PAINT = new BasePaint(250, 235, 240, 215, 48f);
	/**
	 * All achievement paints share the colour 235, 240, 215 and differ only in size: 48f, 52f, 24f
	 * and 11f.
	 */
	public static final BasePaint ARSENAL_ACHIEVEMENTS_ACHIEVEMENT_OBJECTIVE_TEXT_PAINT = new BasePaint(250, 235, 240, 215, 48f);
	public static final BasePaint ARSENAL_ACHIEVEMENTS_ACHIEVEMENT_COUNT_TEXT_PAINT = new BasePaint(250, 235, 240, 215, 48f);
	public static final BasePaint ARSENAL_ACHIEVEMENTS_EARNED_TEXT_PAINT = new BasePaint(250, 235, 240, 215, 52f);
	public static final BasePaint ARSENAL_ACHIEVEMENTS_NOT_EARNED_TEXT_PAINT = new BasePaint(250, 235, 240, 215, 24f);
	public static final BasePaint ARSENAL_ACHIEVEMENTS_ACHIEVEMENT_MANA_TEXT_PAINT = new BasePaint(250, 235, 240, 215, 11f);
	public static final BasePaint ARSENAL_ACHIEVEMENTS_ACHIEVEMENT_COOLDOWN_TEXT_PAINT = new BasePaint(250, 235, 240, 215, 11f);
	public static final BasePaint ARSENAL_ACHIEVEMENTS_ACHIEVEMENT_DESC_TEXT_PAINT = new BasePaint(250, 235, 240, 215, 11f);

	
	// CONTROLBOARD_TOWERS	
	public static final int[] CONTROLBOARD_TOWER_BUTTON_LEFT = { 237 - 71, 602 - 181, 967 - 291, 237 - 71, 602 - 181, 967 - 291 };
	public static final int[] CONTROLBOARD_TOWER_BUTTON_TOP = { 1416 - 425, 1416 - 425, 1416 - 425, 818, 818, 818 };
	
	public static final BasePaint CONTROLBOARD_TOWERS_TOWER_NAME_TEXT_PAINT = new BasePaint(250, 11, 38, 45, 48f);
	public static final BasePaint CONTROLBOARD_TOWERS_TOWER_COUNT_TEXT_PAINT = new BasePaint(250, 40, 114, 140, 36f);

	
	// CONTROLBOARD_SKILLS
	public static final int[] CONTROLBOARD_SKILL_BUTTON_LEFT = { 237 - 71, 602 - 181, 967 - 291 };
	/**
	 * The expressions evaluate to 166, 421, 676 and a top of 1318 − 395 = 923, the same as
	 * CONTROLBOARD_SKILL_BUTTON_1 to 3.
	 */
	public static final int[] CONTROLBOARD_SKILL_BUTTON_TOP = { 1318 - 395, 1318 - 395, 1318 - 395 };
	
	public static final BasePaint CONTROLBOARD_SKILLS_SKILL_NAME_TEXT_PAINT = new BasePaint(250, 11, 38, 45, 48f);
	public static final BasePaint CONTROLBOARD_SKILLS_SKILL_COUNT_TEXT_PAINT = new BasePaint(250, 40, 114, 140, 36f);	
	
	/**
	 * These five paints have exactly the arguments of the story-mode skills label, value and
	 * description paints. They are separate objects.
	 */
	public static final BasePaint CONTROLBOARD_SKILLS_SKILL_MANA_LABEL_TEXT_PAINT = new BasePaint(250, 48, 137, 242, 36f);
	public static final BasePaint CONTROLBOARD_SKILLS_SKILL_MANA_VALUE_TEXT_PAINT = new BasePaint(250, 47, 242, 65, 36f);
	public static final BasePaint CONTROLBOARD_SKILLS_SKILL_COOLDOWN_LABEL_TEXT_PAINT = new BasePaint(250, 11, 255, 243, 36f);
	public static final BasePaint CONTROLBOARD_SKILLS_SKILL_COOLDOWN_VALUE_TEXT_PAINT = new BasePaint(250, 47, 242, 65, 36f);
	public static final BasePaint CONTROLBOARD_SKILLS_SKILL_DESC_TEXT_PAINT = new BasePaint(250, 250, 250, 250, 32f);

	// SCROLL_TEXT
	public static final BasePaint SCROLL_TEXT_TOWER_DESC_TEXT_PAINT = new BasePaint(250, 255, 255, 255, 32f);
	
	/**
	 * Every value paint uses 47, 242, 65 at 36f. Each label has its own colour.
	 */
	public static final BasePaint SCROLL_TEXT_TOWER_RANGE_LABEL_TEXT_PAINT = new BasePaint(250, 27, 196, 224, 36f);
	public static final BasePaint SCROLL_TEXT_TOWER_RANGE_VALUE_TEXT_PAINT = new BasePaint(250, 47, 242, 65, 36f);
	public static final BasePaint SCROLL_TEXT_TOWER_PRICE_LABEL_TEXT_PAINT = new BasePaint(250, 226, 204, 43, 36f);
	public static final BasePaint SCROLL_TEXT_TOWER_PRICE_VALUE_TEXT_PAINT = new BasePaint(250, 47, 242, 65, 36f);
	public static final BasePaint SCROLL_TEXT_TOWER_DAMAGE_LABEL_TEXT_PAINT = new BasePaint(250, 226, 26, 74, 36f);
	public static final BasePaint SCROLL_TEXT_TOWER_DAMAGE_VALUE_TEXT_PAINT = new BasePaint(250, 47, 242, 65, 36f);
	public static final BasePaint SCROLL_TEXT_TOWER_SPEED_LABEL_TEXT_PAINT = new BasePaint(250, 45, 224, 130, 36f);
	public static final BasePaint SCROLL_TEXT_TOWER_SPEED_VALUE_TEXT_PAINT = new BasePaint(250, 47, 242, 65, 36f);
	
	public static final BasePaint SCROLL_TEXT_TOWER_EFFECT_TEXT_PAINT = new BasePaint(250, 235, 240, 215, 36f);
	/**
	 * Every left evaluates to 35 for labels or 650 for values. The tops match the scalar
	 * SCROLL_TEXT_TOWER_EFFECT slots 1 to 7, so valid indexes are 0 to 6.
	 */
	public static final int[] SCROLL_TEXT_TOWER_EFFECT_NAME_LABEL_TEXT_LEFT = {0 + 35, 0 + 35, 0 + 35, 0 + 35, 0 + 35, 0 + 35, 0 + 35};
	public static final int[] SCROLL_TEXT_TOWER_EFFECT_NAME_LABEL_TEXT_TOP = {-30, -210, -390, -570, -750, -360, -420};
	public static final int[] SCROLL_TEXT_TOWER_EFFECT_NAME_VALUE_TEXT_LEFT = {0 + 650, 0 + 650, 0 + 650, 0 + 650, 0 + 650, 0 + 650, 0 + 650};
	public static final int[] SCROLL_TEXT_TOWER_EFFECT_NAME_VALUE_TEXT_TOP = {-30, -210, -390, -570, -750, -360, -420};
	public static final int[] SCROLL_TEXT_TOWER_EFFECT_DURATION_LABEL_TEXT_LEFT = {0 + 35, 0 + 35, 0 + 35, 0 + 35, 0 + 35, 0 + 35, 0 + 35};
	public static final int[] SCROLL_TEXT_TOWER_EFFECT_DURATION_LABEL_TEXT_TOP = {-90, -270, -450, -630, -810, -380, -440};
	public static final int[] SCROLL_TEXT_TOWER_EFFECT_DURATION_VALUE_TEXT_LEFT = {0 + 650, 0 + 650, 0 + 650, 0 + 650, 0 + 650, 0 + 650, 0 + 650};
	public static final int[] SCROLL_TEXT_TOWER_EFFECT_DURATION_VALUE_TEXT_TOP = {-90, -270, -450, -630, -810, -380, -440};
	public static final int[] SCROLL_TEXT_TOWER_EFFECT_POWER_LABEL_TEXT_LEFT = {0 + 35, 0 + 35, 0 + 35, 0 + 35, 0 + 35, 0 + 35, 0 + 35};
	public static final int[] SCROLL_TEXT_TOWER_EFFECT_POWER_LABEL_TEXT_TOP = {-150, -330, -510, -690, -340, -400, -460};
	public static final int[] SCROLL_TEXT_TOWER_EFFECT_POWER_VALUE_TEXT_LEFT = {0 + 650, 0 + 650, 0 + 650, 0 + 650, 0 + 650, 0 + 650, 0 + 650};
	public static final int[] SCROLL_TEXT_TOWER_EFFECT_POWER_VALUE_TEXT_TOP = {-150, -330, -510, -690, -340, -400, -460};
	
	/**
	 * The generator's price and speed label paints match the tower ones, and its resource label
	 * matches the tower range label.
	 */
	public static final BasePaint SCROLL_TEXT_GENERATOR_DESC_TEXT_PAINT = new BasePaint(250, 255, 255, 255, 32f);
	
	public static final BasePaint SCROLL_TEXT_GENERATOR_PRICE_LABEL_TEXT_PAINT = new BasePaint(250, 226, 204, 43, 36f);	
	public static final BasePaint SCROLL_TEXT_GENERATOR_PRICE_VALUE_TEXT_PAINT = new BasePaint(250, 47, 242, 65, 36f);
	public static final BasePaint SCROLL_TEXT_GENERATOR_SPEED_LABEL_TEXT_PAINT = new BasePaint(250, 45, 224, 130, 36f);
	public static final BasePaint SCROLL_TEXT_GENERATOR_SPEED_VALUE_TEXT_PAINT = new BasePaint(250, 47, 242, 65, 36f);
	public static final BasePaint SCROLL_TEXT_GENERATOR_RESOURCE_LABEL_TEXT_PAINT = new BasePaint(250, 27, 196, 224, 36f);
	public static final BasePaint SCROLL_TEXT_GENERATOR_RESOURCE_VALUE_TEXT_PAINT = new BasePaint(250, 47, 242, 65, 36f);

	// MESSAGEBOX
	// #1 MessageBoxes with 1 button
	public static final int[] MESSAGEBOX_IMAGE_TOP_SINGLE_LEFT = {142 + 181};
	public static final int[] MESSAGEBOX_IMAGE_TOP_SINGLE_TOP = {412 - 145};
	public static final int[] MESSAGEBOX_IMAGE_BOTTOM_SINGLE_LEFT = {141 + 139};
	public static final int[] MESSAGEBOX_IMAGE_BOTTOM_SINGLE_TOP = {230 - 45};
	//
	// #2 MessageBoxes with 2 buttons
	public static final int[] MESSAGEBOX_IMAGE_BOTTOM_DOUBLE_LEFT = {71 + 109, 391 + 19};
	/**
	 * Both images sit at top 185, with lefts 180 and 410.
	 */
	public static final int[] MESSAGEBOX_IMAGE_BOTTOM_DOUBLE_TOP = {230 - 45, 230 - 45};
	//
	// #3 MessageBoxes with 3 buttons
	public static final int[] MESSAGEBOX_IMAGE_BOTTOM_TRIPLE_LEFT = {71 + 109, 391 + 19, 71 + 109};
	/**
	 * Index 2 drops to top 160 under the first column at 180, while indexes 0 and 1 use 208.
	 */
	public static final int[] MESSAGEBOX_IMAGE_BOTTOM_TRIPLE_TOP = {253 - 45, 253 - 45, 160};
	//
	// #4 MessageBoxes with 4 buttons
	public static final int[] MESSAGEBOX_IMAGE_BOTTOM_QUADRUPLE_LEFT = {71 + 109, 391 + 19, 71 + 109, 391 + 19};
	/**
	 * This extends the triple layout with a fourth image at 410, 160.
	 */
	public static final int[] MESSAGEBOX_IMAGE_BOTTOM_QUADRUPLE_TOP = {253 - 45, 253 - 45, 160, 160};
	
	/**
	 * The title and bottom-image text paints share the 11, 38, 45 colour at 44f. The error paint
	 * and the quick-announcement paint use 36f.
	 */
	public static final BasePaint MESSAGEBOX_TEXT_TITLE_PAINT = new BasePaint(250, 11, 38, 45, 44f);
	public static final BasePaint MESSAGEBOX_ERROR_TEXT_PAINT = new BasePaint(250, 40, 114, 140, 36f);
	public static final BasePaint MESSAGEBOX_TEXT_CENTERED_QUICKANNOUNCEMENT_PAINT = new BasePaint(250, 231, 34, 34, 36f);
	public static final BasePaint MESSAGEBOX_BOTTOMIMAGES_TEXT_PAINT = new BasePaint(250, 11, 38, 45, 44f);
	
	// MISC
	public static final BasePaint GAME_PAUSED_PAINT = new BasePaint(250, 11, 38, 45, 44f);
	public static final BasePaint GAME_INGAME_PAINT = new BasePaint(250, 11, 38, 45, 36f);
	
	public static final BasePaint MESSAGE_INTRO_TEXT_PAINT = new BasePaint(250, 11, 38, 45, 44f);
	
	/**
	 * This paint passes four arguments, without the size that the other message paints give.
	 */
	public static final BasePaint MESSAGE_INFOBOARD_BUTTON_TEXT_PAINT = new BasePaint(250, 109, 149, 151);
	
	// MAP-ANIMATION
	public static final Rect DAMAGE_RECTANGLE = new Rect(0, 0, 320, 360);
	/**
	 * Color.argb packs alpha 0 with red 250, green 20 and blue 20 into one int, which is fully
	 * transparent. Both fields hold the same int.
	 */
	public static final int DAMAGE_DISPLAY_START_COLOR_CENTER = Color.argb(0, 250, 20, 20);
	public static final int DAMAGE_DISPLAY_START_COLOR_BETWEEN = Color.argb(0, 250, 20, 20);
	
	// MAP-TOWERS
	public static final BasePaint TOWER_RADIUS_PAINT = new BasePaint(90, 0, 100, 40);
	public static final BasePaint TOWER_RADIUS_STROKE_PAINT = new BasePaint(50, 255, 255, 255);
	
	// OTHERS
	
	public static final EffectOccuring DO_NOT_APPLY_EFFECT_OCCURING = new EffectOccuring(-666, -666, -666);
	
	// TEXT-PAINTS
		
	public static final BasePaint PAINT_ENERGY = new BasePaint(250, 244, 209, 11, 24f);
	/**
	 * Energy, mana, health and XP paints share size 24f.
	 */
	public static final BasePaint PAINT_MANA = new BasePaint(250, 24, 231, 205, 24f);
	public static final BasePaint PAINT_HEALTH = new BasePaint(250, 245, 56, 10, 24f);
	public static final BasePaint PAINT_XP = new BasePaint(250, 140, 19, 157, 24f);
	
	/**
	 * Frozen, stun, poison and critical use 28f, while splash, boost and banish use 24f.
	 */
	public static final BasePaint PAINT_FROZEN = new BasePaint(250, 10, 194, 237, 28f);
	public static final BasePaint PAINT_STUN = new BasePaint(250, 171, 243, 255, 28f);
	public static final BasePaint PAINT_POISON = new BasePaint(250, 154, 247, 33, 28f);
	public static final BasePaint PAINT_CRITICAL = new BasePaint(250, 216, 25, 25, 28f);
	public static final BasePaint PAINT_SPLASH = new BasePaint(250, 179, 216, 253, 24f);
	public static final BasePaint PAINT_BOOST = new BasePaint(250, 243, 116, 113, 24f);
	public static final BasePaint PAINT_BANISH = new BasePaint(250, 120, 139, 111, 24f);
	/**
	 * The attack-point paint has exactly the arguments of PAINT_BANISH but is a separate object.
	 */
	public static final BasePaint PAINT_ATTACKPOINTS = new BasePaint(250, 120, 139, 111, 24f);
	
    // Topbar resources
    public static final BasePaint TOPBAR_RESOURCE_ALPHA_PAINT = new BasePaint(250, 226, 204, 43, 30f);
    /**
     * All topbar paints use 30f. Echo and foxtrot share identical arguments, and alpha's colour is
     * the same 226, 204, 43 used for price labels.
     */
    public static final BasePaint TOPBAR_RESOURCE_BRAVO_PAINT = new BasePaint(250, 198, 47, 0, 30f);			
    public static final BasePaint TOPBAR_RESOURCE_CHARLY_PAINT = new BasePaint(250, 26, 193, 8, 30f);
    public static final BasePaint TOPBAR_RESOURCE_DELTA_PAINT = new BasePaint(250, 148, 73, 234, 30f);
    public static final BasePaint TOPBAR_RESOURCE_ECHO_PAINT = new BasePaint(250, 229, 90, 103, 30f);			
    public static final BasePaint TOPBAR_RESOURCE_WORKERS_PAINT = new BasePaint(250, 229, 222, 179, 30f);
    public static final BasePaint TOPBAR_RESOURCE_BLEWPOINTS_PAINT = new BasePaint(250, 2, 198, 188, 30f);			
    public static final BasePaint TOPBAR_RESOURCE_FOXTROT_PAINT = new BasePaint(250, 229, 90, 103, 30f);			

    	
    // Toolbar
    public static final BasePaint TOOLBAR_ENERGY_PAINT = new BasePaint(250, 226, 204, 43, 30f);
    /**
     * The energy paint shares 226, 204, 43 with the alpha resource, and the lives paint shares
     * 226, 26, 74 with the tower damage label.
     */
    public static final BasePaint TOOLBAR_MANA_PAINT = new BasePaint(250, 23, 107, 229, 30f);
    public static final BasePaint TOOLBAR_LIVES_PAINT = new BasePaint(250, 226, 26, 74, 30f);
    
	/**
	 * The tower prices paint is drawn at TOOLBAR_TOWER_PRICES_LEFT/TOP (119, 27).
	 */
	public static final BasePaint TOOLBAR_TOWER_PRICES_PAINT = new BasePaint(250, 252, 214, 29, 30f);
    
    /**
     * Index 0 to 2 matches SKILL_BUTTON_1 to 3, with the lefts falling from 783 to 449.
     */
    public static final int[] SKILL_BUTTON_LEFT = { 783, 617, 449 };
    public static final int[] SKILL_BUTTON_TOP = { 1446, 1446, 1446 };	
    
	/**
	 * The top expression evaluates to 175 for the first row and 36 for the second, the same as
	 * TOWER_BUTTON_1 to 6.
	 */
	public static final int[] TOWER_BUTTON_LEFT = { 80, 394, 708, 80, 394, 708 };
	public static final int[] TOWER_BUTTON_TOP = { 738 - 563, 738 - 563, 738 - 563, 36, 36, 36 };
    
    /**
     * The cooldown paint starts with 125 where almost every other paint here starts with 250.
     */
    public static final BasePaint TOOLBAR_SKILL_MANA_PAINT = new BasePaint(250, 37, 128, 239, 30f);
    public static final BasePaint TOOLBAR_SKILL_COOLDOWN_PAINT = new BasePaint(125, 250, 250, 250, 36f);
    			
    /**
     * The speed, damage, range and effect texts use 28f and the level 32f, all in 232, 232, 232.
     */
    public static final BasePaint TOOLBAR_TOWER_TEXT_SPEED_PAINT = new BasePaint(250, 232, 232, 232, 28f);			
    public static final BasePaint TOOLBAR_TOWER_TEXT_DAMAGE_PAINT = new BasePaint(250, 232, 232, 232, 28f);			
    public static final BasePaint TOOLBAR_TOWER_TEXT_RANGE_PAINT = new BasePaint(250, 232, 232, 232, 28f);			
    public static final BasePaint TOOLBAR_TOWER_TEXT_EFFECT_PAINT = new BasePaint(250, 232, 232, 232, 28f);			
    public static final BasePaint TOOLBAR_TOWER_TEXT_LEVEL_PAINT = new BasePaint(250, 232, 232, 232, 32f);

    /**
     * The upgrade texts use 41, 239, 55 at 28f, one paint per stat matching the current-value
     * paints above.
     */
    public static final BasePaint TOOLBAR_TOWER_UPGRADE_TEXT_SPEED_PAINT = new BasePaint(250, 41, 239, 55, 28f);			
    public static final BasePaint TOOLBAR_TOWER_UPGRADE_TEXT_DAMAGE_PAINT = new BasePaint(250, 41, 239, 55, 28f);			
    public static final BasePaint TOOLBAR_TOWER_UPGRADE_TEXT_RANGE_PAINT = new BasePaint(250, 41, 239, 55, 28f);			
    public static final BasePaint TOOLBAR_TOWER_UPGRADE_TEXT_EFFECT_PAINT = new BasePaint(250, 41, 239, 55, 28f);	
    
    /**
     * The sell and upgrade price paints share 226, 204, 43 at 30f.
     */
    public static final BasePaint TOOLBAR_TOWER_TEXT_SELL_PAINT = new BasePaint(250, 226, 204, 43, 30f);
    public static final BasePaint TOOLBAR_TOWER_UPGRADE_TEXT_PRICE_PAINT = new BasePaint(250, 226, 204, 43, 30f);
     
    
    /**
     * The generator speed and level paints have the tower paints' arguments. The resource paint
     * uses 235, 240, 215.
     */
    public static final BasePaint TOOLBAR_GENERATOR_TEXT_SPEED_PAINT = new BasePaint(250, 232, 232, 232, 28f);			
    public static final BasePaint TOOLBAR_GENERATOR_TEXT_LEVEL_PAINT = new BasePaint(250, 232, 232, 232, 32f);
		
    public static final BasePaint TOOLBAR_GENERATOR_TEXT_RESOURCE_PAINT = new BasePaint(250, 235, 240, 215, 28f);			

    public static final BasePaint TOOLBAR_GENERATOR_UPGRADE_TEXT_SPEED_PAINT = new BasePaint(250, 41, 239, 55, 28f);
    public static final BasePaint TOOLBAR_GENERATOR_UPGRADE_TEXT_RESOURCE_PAINT = new BasePaint(250, 41, 239, 55, 28f);			

    public static final BasePaint TOOLBAR_GENERATOR_TEXT_SELL_PAINT = new BasePaint(250, 226, 204, 43, 30f);
    public static final BasePaint TOOLBAR_GENERATOR_UPGRADE_TEXT_PRICE_PAINT = new BasePaint(250, 226, 204, 43, 30f);
     
    

    /**
     * The creature health uses 32f and the other creature texts 28f. Energy and mana reuse the
     * toolbar energy and mana colours.
     */
    public static final BasePaint TOOLBAR_CREATURE_TEXT_SPEED_PAINT = new BasePaint(250, 232, 232, 232, 28f);
    public static final BasePaint TOOLBAR_CREATURE_TEXT_HEALTH_PAINT = new BasePaint(250, 226, 26, 74, 32f);  
    public static final BasePaint TOOLBAR_CREATURE_TEXT_XP_PAINT = new BasePaint(250, 232, 232, 232, 28f);    
    
    public static final BasePaint TOOLBAR_CREATURE_TEXT_ENERGY_PAINT = new BasePaint(250, 226, 204, 43, 28f);
    public static final BasePaint TOOLBAR_CREATURE_TEXT_MANA_PAINT = new BasePaint(250, 23, 107, 229, 28f);  
    public static final BasePaint TOOLBAR_CREATURE_TEXT_IMMUNE_PAINT = new BasePaint(250, 235, 240, 215, 28f);

	/**
	 * The list holds 21 entries, the integers 1 to 21 in order with no gaps.
	 */
	public static final int[] BASIC_CREATURE_CLASSES_TO_LOAD = { 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16,
			17, 18, 19, 20, 21 };
}
