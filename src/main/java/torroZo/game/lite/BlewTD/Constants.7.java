package torroZo.game.lite.BlewTD;

import android.graphics.Bitmap;

import torroZo.game.lite.BlewTD.business.basicElements.BasePaint;
import torroZo.game.lite.BlewTD.world.elements.Location;

/**
 * Shared constants read from many places. The arrays and paint objects here are single shared
 * instances, so treat their contents as read-only: a change made through one user is seen by every
 * other.
 */
public class Constants {


	//	Constants for WALL_HEALTHBAR
	public static final int WALL_HEALTHBAR_LEFT = 0;
	public static final int WALL_HEALTHBAR_TOP = 65;
	public static final int WALL_HEALTHBAR_WIDTH = 120;

	public static final int WAVE_AMOUNT = 10;
	/**
	 * Wave tuning values are whole numbers, so any scaling that uses them follows integer
	 * arithmetic unless it is widened first.
	 */
	public static final int WAVE_POINT_MARGIN_TO_ACCEPT = 15;
	public static final int WAVE_POINT_INCREMENT_RATE = 9;
	
	/**
	 * The wave creature count is bounded to the range 7 to 25, and the minimum must not exceed the
	 * maximum.
	 */
	public static final int WAVE_CREATURE_COUNT_MAX = 25;
	public static final int WAVE_CREATURE_COUNT_MIN = 7;
	public static final int WAVE_CREATURE_HEALTH_INCREMENT_RATE = 19;
	public static final int WAVE_CREATURE_ENERGY_INCREMENT_RATE = 12;
	public static final int WAVE_CREATURE_MANA_INCREMENT_RATE = 4;
	public static final int WAVE_CREATURE_OFFENSELINE_HEALTH_INCREMENT_RATE = 10;
	
	/**
	 * Declared as double but written as float literals. Both 40 and -30 are exact in float, so
	 * nothing is lost in the widening. A fractional value, such as 0.1f, would carry float
	 * rounding into the double.
	 */
	public static final double WAVE_COUNT_HERO_POINT = 40f;
	public static final double WAVE_ID_HERO_POINT = -30f;
	
	//	Wait time between waves, in milliseconds
	public static final int WAVE_WAIT_TIME = 3000;
	
	/**
	 * World states are told apart only by these values. Keep them distinct when adding a state.
	 */
	public static final int WORLD_STATE_READY = 1;
	public static final int WORLD_STATE_RUNNING = 2;
	public static final int WORLD_STATE_LOADING = 3;
	public static final int WORLD_STATE_PAUSED = 4;
	/**
	 * Paint objects are created once when this class loads and then shared by every screen that
	 * uses them. Many entries are built from identical arguments but are still separate objects.
	 */
	public static final BasePaint PAINT_WAIT = new BasePaint(250, 11, 38, 45, 56f);
	
	/**
	 * Request codes, grouped by tens: saves from 0, purchases from 11, duel and arena searches
	 * from 21, and so on. Every code in this family must be distinct, so a new one has to avoid
	 * all values already used in any group, not just its own.
	 */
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
	
	public static final int WORLD_BOARD_BUTTON_SPEED_LEFT = 385;
	public static final int WORLD_BOARD_BUTTON_SPEED_TOP = 308;
	
	/**
	 * Speed button ids are consecutive from 100 to 103, ordered from slowest to fast-forward. They
	 * must not collide with other button ids used on the same board.
	 */
	public static final int WORLD_BOARD_BUTTON_SPEED_SLOW_ID = 100;
	public static final int WORLD_BOARD_BUTTON_SPEED_FAST_ID = 101;
	public static final int WORLD_BOARD_BUTTON_SPEED_FASTER_ID = 102;
	public static final int WORLD_BOARD_BUTTON_SPEED_FASTFORWARD_ID = 103;
	
	public static final int WORLD_BOARD_BUTTON_SPEED_FASTFORWARD_LEFT = 550;
	public static final int WORLD_BOARD_BUTTON_SPEED_FASTFORWARD_TOP = 1050;
	
	/**
	 * RGB_565 stores 2 bytes per pixel and has no alpha channel. ARGB_8888 stores 4 bytes per
	 * pixel with full alpha. A 100x100 image therefore takes 20,000 bytes in the first format and
	 * 40,000 in the second. Images that need transparency must use the full configuration.
	 */
	public static final Bitmap.Config FAST_BITMAP_CONFIG = Bitmap.Config.RGB_565;
	public static final Bitmap.Config FULL_BITMAP_CONFIG = Bitmap.Config.ARGB_8888;
	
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
	
	public static final BasePaint SCROLL_BAR_BORDER_PAINT = new BasePaint(250, 255, 255, 255, 48f);
	public static final BasePaint SCROLL_BAR_FILL_PAINT = new BasePaint(250, 8, 28, 57, 48f);
	public static final BasePaint SCROLL_BAR_BALL_PAINT = new BasePaint(170, 0, 176, 216, 48f);
	
	public static final BasePaint BLANK_RECT_PAINT = new BasePaint(250, 0, 0, 0);
	
	/**
	 * A single shared Location with both coordinates at -9999, used as a marker value. Any
	 * comparison against it matches this exact coordinate pair.
	 */
	public static final Location LOCATION_DEAD = new Location(-9999, -9999);
	
	/**
	 * Experience thresholds in strictly increasing order, twelve entries. The gaps grow steadily:
	 * 350, 600, 900, 1200, 1600, 2100, 2600, 3300, 4000, 4800, 5700. Keep the order ascending when
	 * adding a cap, and keep each new gap at least as large as the previous one.
	 */
	public static final int[] HERO_XP_CAPS = new int[] {
		200, 550, 1150, 2050, 3250, 4850, 6950, 9550, 12850, 16850, 21650, 27350
	};
	
	public static final BasePaint ACCOUNT_POINTS_TEXT_PAINT = new BasePaint(250, 40, 114, 140, 44f);
	public static final BasePaint ACCOUNT_EXPERIENCE_TEXT_PAINT = new BasePaint(250, 40, 114, 140, 44f);
	public static final BasePaint ACCOUNT_TOWERS_TEXT_PAINT = new BasePaint(250, 40, 114, 140, 44f);
	public static final BasePaint ACCOUNT_GENERATORS_TEXT_PAINT = new BasePaint(250, 40, 114, 140, 44f);
	public static final BasePaint ACCOUNT_SKILLS_TEXT_PAINT = new BasePaint(250, 40, 114, 140, 44f);
	
	public static final BasePaint ACCOUNT_LEVEL_TEXT_PAINT = new BasePaint(250, 11, 38, 45, 44f);
	public static final BasePaint ACCOUNT_LEVEL_RESTRICTION_TEXT_PAINT = new BasePaint(250, 40, 114, 140, 44f);
	
	/**
	 * Each progress bar has its own fill and edge pair, even where the values match, so that one
	 * bar can be restyled without touching the others.
	 */
	public static final BasePaint ACCOUNT_PROGRESS_BAR_EXPERIENCE_FILL_PAINT = new BasePaint(170, 0, 176, 216);
	public static final BasePaint ACCOUNT_PROGRESS_BAR_EXPERIENCE_EDGE_PAINT = new BasePaint(250, 255, 255, 255);
	public static final BasePaint ACCOUNT_PROGRESS_BAR_TOWER_FILL_PAINT = new BasePaint(170, 0, 176, 216);
	public static final BasePaint ACCOUNT_PROGRESS_BAR_TOWER_EDGE_PAINT = new BasePaint(250, 255, 255, 255);
	public static final BasePaint ACCOUNT_PROGRESS_BAR_SKILL_FILL_PAINT = new BasePaint(170, 0, 176, 216);
	public static final BasePaint ACCOUNT_PROGRESS_BAR_SKILL_EDGE_PAINT = new BasePaint(255, 255, 255, 255);
	public static final BasePaint ACCOUNT_PROGRESS_BAR_ENHANCEMENT_FILL_PAINT = new BasePaint(170, 0, 176, 216);
	public static final BasePaint ACCOUNT_PROGRESS_BAR_ENHANCEMENT_EDGE_PAINT = new BasePaint(255, 255, 255, 255);
	
	public static final BasePaint SCOREBOARD_DEFEAT_TITLE_PAINT = new BasePaint(250, 11, 38, 45, 66f);
	public static final BasePaint SCOREBOARD_DEFEAT_WAVE_COUNT_PAINT = new BasePaint(250, 40, 114, 140, 44f);
	public static final BasePaint SCOREBOARD_DEFEAT_TIME_PAINT = new BasePaint(250, 40, 114, 140, 44f);
	public static final BasePaint SCOREBOARD_DEFEAT_KILL_COUNT_PAINT = new BasePaint(250, 40, 114, 140, 44f);
	
	public static final BasePaint SCOREBOARD_VICTORY_TITLE_PAINT = new BasePaint(250, 11, 38, 45, 66f);
	public static final BasePaint SCOREBOARD_VICTORY_XP_COUNT_PAINT = new BasePaint(250, 40, 114, 140, 44f);
	/**
	 * Parallel with SCOREBOARD_VICTORY_POINT_COUNT_TOP: index i of both arrays gives one screen
	 * position, for example (225, 410) for index 0. Both arrays must keep the same length (five)
	 * and the same order.
	 */
	public static final int[] SCOREBOARD_VICTORY_POINT_COUNT_LEFT =
		new int[] {225, 225, 605, 605, 100};
	public static final int[] SCOREBOARD_VICTORY_POINT_COUNT_TOP =
		new int[] {410, 325, 410, 325, 620};
	public static final BasePaint SCOREBOARD_VICTORY_POINT_COUNT_PAINT = new BasePaint(250, 26, 193, 8, 48f);
	public static final BasePaint SCOREBOARD_VICTORY_TIME_PAINT = new BasePaint(250, 40, 114, 140, 44f);
	public static final BasePaint SCOREBOARD_VICTORY_KILL_COUNT_PAINT = new BasePaint(250, 40, 114, 140, 44f);
	
	public static final BasePaint MESSAGE_NEW_MAP_TEXT_PAINT = new BasePaint(250, 11, 38, 45, 36f);
	public static final BasePaint MESSAGE_NEW_LEVEL_TEXT_PAINT = new BasePaint(250, 11, 38, 45, 36f);
	
	public static final BasePaint STORY_MODE_LEVEL_NOT_VISIBLE_PAINT = new BasePaint(250, 175, 175, 175);
	public static final BasePaint STORY_MODE_LEVEL_TEXT_INVISIBLE_PAINT = new BasePaint(250, 175, 175, 175, 48f);
	public static final BasePaint STORY_MODE_LEVEL_TEXT_VISIBLE_PAINT = new BasePaint(250, 255, 255, 255, 48f);
	public static final BasePaint STORY_MODE_LEVEL_TEXT_COMPLETE_PAINT = new BasePaint(250, 255, 255, 255, 48f);
	public static final BasePaint STORY_MODE_LEVEL_LINKS_PAINT = new BasePaint(250, 151, 202, 61);
		
	public static final BasePaint STORY_MODE_MAP_SCREEN_WAVES_PAINT = new BasePaint(250, 11, 38, 45, 48f);
	public static final BasePaint STORY_MODE_MAP_SCREEN_DIFFICULTY_PAINT = new BasePaint(250, 11, 38, 45, 48f);
	/**
	 * Parallel with STORY_MODE_MAP_SCREEN_POINTS_TOP: six positions, paired by index, such as
	 * (740, 433) and (740, 453). Change both arrays together.
	 */
	public static final int[] STORY_MODE_MAP_SCREEN_POINTS_LEFT =
		new int[] {236, 236, 606, 606, 740, 740};
	public static final int[] STORY_MODE_MAP_SCREEN_POINTS_TOP =
		new int[] {385, 285, 385, 285, 433, 453};
	public static final BasePaint STORY_MODE_MAP_SCREEN_POINTS_PAINT = new BasePaint(250, 37, 206, 37, 48f);
	
	public static final BasePaint STORY_MODE_MAP_SCREEN_ALREADY_WON_PAINT = new BasePaint(250, 9, 146, 214, 36f);
	public static final BasePaint STORY_MODE_MAP_SCREEN_ENHANCEMENT_COUNT_OK_PAINT = new BasePaint(250, 48, 170, 45, 36f);
	public static final BasePaint STORY_MODE_MAP_SCREEN_ENHANCEMENT_COUNT_KO_PAINT = new BasePaint(250, 170, 45, 45, 36f);
	public static final BasePaint STORY_MODE_MAP_SCREEN_LEVEL_NAME_PAINT = new BasePaint(250, 11, 38, 45, 50f);

	public static final BasePaint STORY_MODE_TOWERS_TOWER_NAME_TEXT_PAINT = new BasePaint(250, 11, 38, 45, 48f);
	public static final BasePaint STORY_MODE_TOWERS_TOWER_COUNT_TEXT_PAINT = new BasePaint(250, 40, 114, 140, 36f);
	/**
	 * Parallel with STORY_MODE_TOWERS_BUTTON_TOP. Indices 0-2 form the row at top 989 and indices
	 * 3-5 the row at top 818, each row using the same three lefts.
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
	 * Parallel with STORY_MODE_SKILLS_BUTTON_TOP: three buttons in one row at top 905. Both arrays
	 * must stay the same length.
	 */
	public static final int[] STORY_MODE_SKILLS_BUTTON_LEFT =
		new int[] {161, 417, 668};
	public static final int[] STORY_MODE_SKILLS_BUTTON_TOP =
		new int[] {905, 905, 905};

	public static final BasePaint SKIRMISH_WAVES_TEXT_PAINT = new BasePaint(250, 40, 114, 96, 56f);
	/**
	 * Parallel with SKIRMISH_REWARD_TEXT_TOP: six positions paired by index. The first four repeat
	 * the grid used on the story mode map screen, with 605 instead of 606.
	 */
	public static final int[] SKIRMISH_REWARD_TEXT_LEFT =
		new int[] {236, 236, 605, 605, 135, 135};
	public static final int[] SKIRMISH_REWARD_TEXT_TOP =
		new int[] {385, 285, 385, 285, 240, 200};
	public static final BasePaint SKIRMISH_REWARD_TEXT_PAINT = new BasePaint(250, 47, 242, 65, 48f);
	public static final BasePaint SKIRMISH_MAP_NAME_TEXT_PAINT = new BasePaint(250, 3, 4, 6, 48f);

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

}
