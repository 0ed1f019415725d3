package torroZo.game.lite.BlewTD;

/*
 * Layout coordinates, sizes and action codes used by the game's account and arsenal screens.
 */
public class Constants
{
    // Activity screen result codes
    public static final int ACTIVITY_DO_NOTHING = 0;
    public static final int ACTIVITY_FINISH = 1;

    // Action codes
    public static final int ACTION_LOGIN = 1;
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
    public static final int ACTION_SAVE_BUILDING_UPGRADE_QUICKFINISH = 82;
    public static final int ACTION_SAVE_RESEARCH_PURCHASE_QUICKFINISH = 83;
    public static final int ACTION_SAVE_BILLING_PURCHASE_REQUEST = 91;
    public static final int ACTION_SAVE_BILLING_CONSUMPTION_REQUEST = 92;
    public static final int ACTION_CHECK_BILLING_PAYLOAD = 93;

    // Enhancements view
    public static final float ARSENAL_ENHANCEMENTS_PROGRESS_BAR_LEFT = 60;
    public static final float ARSENAL_ENHANCEMENTS_PROGRESS_BAR_TOP = 355;
    public static final float ARSENAL_ENHANCEMENTS_PROGRESS_BAR_RIGHT = 260;
    public static final float ARSENAL_ENHANCEMENTS_PROGRESS_BAR_BOTTOM = 371;

    // Layout constants
    public static final int ARSENAL_ENHANCEMENTS_BACK_ID = 52;
    public static final int ARSENAL_ENHANCEMENTS_BACK_LEFT = 10;
    public static final int ARSENAL_ENHANCEMENTS_BACK_TOP = 5;

    public static final int ARSENAL_ENHANCEMENTS_PREVIOUS_ENHANCEMENT_ID = 54;
    public static final int ARSENAL_ENHANCEMENTS_PREVIOUS_ENHANCEMENT_LEFT = 65;
    public static final int ARSENAL_ENHANCEMENTS_PREVIOUS_ENHANCEMENT_TOP = 90;

    public static final int ARSENAL_ENHANCEMENTS_NEXT_ENHANCEMENT_ID = 55;
    public static final int ARSENAL_ENHANCEMENTS_NEXT_ENHANCEMENT_LEFT = 205;
    public static final int ARSENAL_ENHANCEMENTS_NEXT_ENHANCEMENT_TOP = 90;

    public static final int ARSENAL_ENHANCEMENTS_HERO_POINTS_TEXT_LEFT = 113;
    public static final int ARSENAL_ENHANCEMENTS_HERO_POINTS_TEXT_TOP = 211;
    public static final int ARSENAL_ENHANCEMENTS_HERO_LEVEL_TEXT_LEFT = 245;
    public static final int ARSENAL_ENHANCEMENTS_HERO_LEVEL_TEXT_TOP = 211;

    public static final int ARSENAL_ENHANCEMENTS_ENHANCEMENT_COUNT_TEXT_LEFT = 90;
    public static final int ARSENAL_ENHANCEMENTS_ENHANCEMENT_COUNT_TEXT_TOP = 80;

    public static final int ARSENAL_ENHANCEMENTS_ENHANCEMENT_DESC_TEXT_LEFT = 15;
    public static final int ARSENAL_ENHANCEMENTS_ENHANCEMENT_DESC_TEXT_TOP = 30;

    /**
     * The mana text sits 17 above the cooldown text (96 vs 113). The cooldown text has the same
     * position as the power label below, so the two overlap if both are drawn.
     */
    public static final int ARSENAL_ENHANCEMENTS_ENHANCEMENT_MANA_TEXT_LEFT = 15;
    public static final int ARSENAL_ENHANCEMENTS_ENHANCEMENT_MANA_TEXT_TOP = 96;

    public static final int ARSENAL_ENHANCEMENTS_ENHANCEMENT_COOLDOWN_TEXT_LEFT = 15;
    public static final int ARSENAL_ENHANCEMENTS_ENHANCEMENT_COOLDOWN_TEXT_TOP = 113;

    public static final int ARSENAL_ENHANCEMENTS_ENHANCEMENT_POWER_LABEL_TEXT_LEFT = 15;
    public static final int ARSENAL_ENHANCEMENTS_ENHANCEMENT_POWER_LABEL_TEXT_TOP = 113;

    /**
     * The power label, value and upgrade texts share top 113 and form one row at lefts 15, 70 and
     * 120.
     */
    public static final int ARSENAL_ENHANCEMENTS_ENHANCEMENT_POWER_VALUE_TEXT_LEFT = 70;
    public static final int ARSENAL_ENHANCEMENTS_ENHANCEMENT_POWER_VALUE_TEXT_TOP = 113;

    public static final int ARSENAL_ENHANCEMENTS_ENHANCEMENT_POWER_UPGRADE_TEXT_LEFT = 120;
    public static final int ARSENAL_ENHANCEMENTS_ENHANCEMENT_POWER_UPGRADE_TEXT_TOP = 113;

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
     * The unavailable text has the same position as the purchase button below (46, 402), so the
     * two overlap if both are drawn.
     */
    public static final int ARSENAL_ENHANCEMENTS_UNAVAILABLE_TEXT_LEFT = 46;
    public static final int ARSENAL_ENHANCEMENTS_UNAVAILABLE_TEXT_TOP = 402;

    public static final int ARSENAL_ENHANCEMENTS_ENHANCEMENT_PURCHASE_ID = 53;
    public static final int ARSENAL_ENHANCEMENTS_ENHANCEMENT_PURCHASE_LEFT = 46;
    public static final int ARSENAL_ENHANCEMENTS_ENHANCEMENT_PURCHASE_TOP = 402;

    /**
     * The enhancement image and name coordinates are far larger than the other values in this
     * view, which mostly stay under about 400.
     */
    public static final int ARSENAL_ENHANCEMENTS_ENHANCEMENT_IMAGE_LEFT = 304;
    public static final int ARSENAL_ENHANCEMENTS_ENHANCEMENT_IMAGE_MAX_LEFT = 299;
    public static final int ARSENAL_ENHANCEMENTS_ENHANCEMENT_IMAGE_MAX_TOP = 1080;
    public static final int ARSENAL_ENHANCEMENTS_ENHANCEMENT_IMAGE_TOP = 1176;
    public static final int ARSENAL_ENHANCEMENTS_ENHANCEMENT_NAME_TEXT_LEFT = 395;
    public static final int ARSENAL_ENHANCEMENTS_ENHANCEMENT_NAME_TEXT_TOP = 1118;

    // Skills view
    public static final float ARSENAL_SKILLS_PROGRESS_BAR_LEFT = 60;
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

    public static final int ARSENAL_SKILLS_SKILL_COUNT_TEXT_LEFT = 130;
    public static final int ARSENAL_SKILLS_SKILL_COUNT_TEXT_TOP = 80;

    public static final int ARSENAL_SKILLS_SKILL_DESC_TEXT_LEFT = 15;
    public static final int ARSENAL_SKILLS_SKILL_DESC_TEXT_TOP = 30;

    /**
     * The cooldown row and the first two attribute rows each put the label at left 15, the current
     * value at 95 and the upgraded value at 150. The attribute rows are 15 apart (170, 185).
     */
    public static final int ARSENAL_SKILLS_SKILL_COOLDOWN_LABEL_TEXT_LEFT = 15;
    public static final int ARSENAL_SKILLS_SKILL_COOLDOWN_LABEL_TEXT_TOP = 113;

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

    public static final int ARSENAL_SKILLS_SKILL_IMAGE_LEFT = 410;

    // Account view
    public static final int ACCOUNT_BACK_ID = 1;
    public static final int ACCOUNT_BACK_LEFT = 146;
    public static final int ACCOUNT_BACK_TOP = 70;

    /**
     * Every account text shares left 135 except the level texts, so the labels line up in one
     * column under the bars' 108 left edge.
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

    public static final int ACCOUNT_LEVEL_TEXT_LEFT = 465;
    public static final int ACCOUNT_LEVEL_TEXT_TOP = 1105;

    public static final int ACCOUNT_LEVEL_RESTRICTION_TEXT_LEFT = 310;
    public static final int ACCOUNT_LEVEL_RESTRICTION_TEXT_TOP = 346;

    /**
     * The four account progress bars share left 108, width 742 and height 103, and sit 180 apart
     * vertically: enhancement at 385, skill at 565, tower at 745, experience at 925. Each matching
     * text label sits about 110 below its bar's top, so moving a bar means moving its label too.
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
     * Offsets of the filled area inside each account progress bar, relative to that bar's own left
     * and top. The fill spans 41 to 684 across (41 + 643) and 49 to 67 down (49 + 18), so it stays
     * inside the 742 by 103 frame. Resizing the frame without adjusting these lets the fill spill
     * past it.
     */
    public static final int ACCOUNT_PROGRESS_BAR_INSIDE_LEFT = 41;
    public static final int ACCOUNT_PROGRESS_BAR_INSIDE_TOP = 49;
    public static final int ACCOUNT_PROGRESS_BAR_INSIDE_WIDTH = 643;
    public static final int ACCOUNT_PROGRESS_BAR_INSIDE_HEIGHT = 18;

    // Arsenal achievements view
    public static final int ARSENAL_ACHIEVEMENTS_BACK_ID = 52;
    public static final int ARSENAL_ACHIEVEMENTS_BACK_LEFT = 10;
    public static final int ARSENAL_ACHIEVEMENTS_BACK_TOP = 5;

    public static final int ARSENAL_ACHIEVEMENTS_PREVIOUS_ACHIEVEMENT_ID = 54;
    public static final int ARSENAL_ACHIEVEMENTS_PREVIOUS_ACHIEVEMENT_LEFT = 65;
    public static final int ARSENAL_ACHIEVEMENTS_PREVIOUS_ACHIEVEMENT_TOP = 90;

    public static final int ARSENAL_ACHIEVEMENTS_NEXT_ACHIEVEMENT_ID = 55;
    public static final int ARSENAL_ACHIEVEMENTS_NEXT_ACHIEVEMENT_LEFT = 205;
    public static final int ARSENAL_ACHIEVEMENTS_NEXT_ACHIEVEMENT_TOP = 90;

    public static final int ARSENAL_ACHIEVEMENTS_ACHIEVEMENT_COUNT_TEXT_LEFT = 60;
    public static final int ARSENAL_ACHIEVEMENTS_ACHIEVEMENT_COUNT_TEXT_TOP = 77;

    /**
     * Achievement texts stack at left 10, ordered by top: mana 15, cooldown 30, description 45.
     */
    public static final int ARSENAL_ACHIEVEMENTS_ACHIEVEMENT_COOLDOWN_TEXT_LEFT = 10;
    public static final int ARSENAL_ACHIEVEMENTS_ACHIEVEMENT_COOLDOWN_TEXT_TOP = 30;

    public static final int ARSENAL_ACHIEVEMENTS_ACHIEVEMENT_MANA_TEXT_LEFT = 10;
    public static final int ARSENAL_ACHIEVEMENTS_ACHIEVEMENT_MANA_TEXT_TOP = 15;

    public static final int ARSENAL_ACHIEVEMENTS_ACHIEVEMENT_DESC_TEXT_LEFT = 10;
    public static final int ARSENAL_ACHIEVEMENTS_ACHIEVEMENT_DESC_TEXT_TOP = 45;

    public static final int ARSENAL_ACHIEVEMENTS_ACHIEVEMENT_IMAGE_LEFT = 140;
    public static final int ARSENAL_ACHIEVEMENTS_ACHIEVEMENT_IMAGE_TOP = 98;

    public static final int ARSENAL_ACHIEVEMENTS_ACHIEVEMENT_NAME_TEXT_LEFT = 115;
    public static final int ARSENAL_ACHIEVEMENTS_ACHIEVEMENT_NAME_TEXT_TOP = 150;

    /**
     * The stats image box is 219 by 79 from (49, 180), ending at 268 across and 259 down.
     */
    public static final int ARSENAL_ACHIEVEMENTS_ACHIEVEMENT_STATS_IMAGE_LEFT = 49;
    public static final int ARSENAL_ACHIEVEMENTS_ACHIEVEMENT_STATS_IMAGE_TOP = 180;
    public static final int ARSENAL_ACHIEVEMENTS_ACHIEVEMENT_STATS_IMAGE_WIDTH = 219;
    public static final int ARSENAL_ACHIEVEMENTS_ACHIEVEMENT_STATS_IMAGE_HEIGHT = 79;
    public static final int ARSENAL_ACHIEVEMENTS_ACHIEVEMENT_STATS_IMAGE_FULL_WIDTH = 0;
    public static final int ARSENAL_ACHIEVEMENTS_ACHIEVEMENT_STATS_IMAGE_FULL_HEIGHT = 250;

    /**
     * The earned and not earned texts share one position (190, 313), so the two overlap if both
     * are drawn.
     */
    public static final int ARSENAL_ACHIEVEMENTS_EARNED_TEXT_LEFT = 190;
    public static final int ARSENAL_ACHIEVEMENTS_EARNED_TEXT_TOP = 313;

    public static final int ARSENAL_ACHIEVEMENTS_NOT_EARNED_TEXT_LEFT = 190;
    public static final int ARSENAL_ACHIEVEMENTS_NOT_EARNED_TEXT_TOP = 313;

    public static final int ARSENAL_ACHIEVEMENTS_ACHIEVEMENT_OBJECTIVE_TEXT_LEFT = 65;
    public static final int ARSENAL_ACHIEVEMENTS_ACHIEVEMENT_OBJECTIVE_TEXT_TOP = 325;

    public static final int ARSENAL_ACHIEVEMENTS_ACHIEVEMENT_PURCHASE_ID = 53;
    public static final int ARSENAL_ACHIEVEMENTS_ACHIEVEMENT_PURCHASE_LEFT = 48;
    public static final int ARSENAL_ACHIEVEMENTS_ACHIEVEMENT_PURCHASE_TOP = 381;
}
