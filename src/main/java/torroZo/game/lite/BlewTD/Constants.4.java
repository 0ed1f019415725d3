package torroZo.game.lite.BlewTD;

/**
 * Shared game values: screen coordinates, widget ids and profile defaults. All values are
 * compile-time constants, so code that uses them must be recompiled after a change.
 */
public class Constants {
    /**
     * PROFILE_EXPERIENCE and PROFILE_POINTS both hold 0. They cannot be told apart by value alone.
     */
    public static final int PROFILE_EXPERIENCE = 0;
    public static final int PROFILE_HERO_LEVEL = 1;
    public static final int PROFILE_POINTS = 0;
    public static final String PROFILE_NAME = "basic_profile";

    /**
     * Skill ids start at 2. SKILL_ALL_BANISH_ID and SKILL_EFFECT_ALL_BANISH_ID are both 7, so
     * changing one leaves them unequal.
     */
    public static final int SKILL_ALL_SLOW_ID = 2;
    public static final int SKILL_ALL_STUN_ID = 3;
    public static final int SKILL_ALL_POISON_ID = 4;
    public static final int SKILL_CONVERT_ID = 5;
    public static final int SKILL_DAMAGE_BOOST_ID = 6;
    public static final int SKILL_ALL_BANISH_ID = 7;
    /**
     * The three skill buttons share one top (1446) and step leftward: 783 - 617 = 166, and 617 -
     * 449 = 168.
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
     * BOTH is 3, which equals VERTICAL (1) | HORIZONTAL (2). A bitwise test against either single
     * direction therefore also matches BOTH.
     */
    public static final int SCROLL_DIRECTION_BOTH = 3;
    public static final int SCROLL_DIRECTION_HORIZONTAL = 2;
    public static final int SCROLL_DIRECTION_VERTICAL = 1;
    public static final int SCROLL_STRENGTH = 10;
    public static final int SCROLL_BAR_BORDER_SIZE = 1;
    public static final int SCROLL_BAR_WIDTH = 12;

    /**
     * Corner radii of 0 draw the scroll bar with square corners.
     */
    public static final int SCROLL_BAR_RX = 0;
    public static final int SCROLL_BAR_RY = 0;
    /**
     * Left, right and main are 1, 2 and 3. They must stay distinct so a button press can be
     * matched to exactly one of them.
     */
    public static final int SCROLL_SELECT_BUTTON_LEFT_ID = 1;
    public static final int SCROLL_SELECT_BUTTON_RIGHT_ID = 2;
    public static final int SCROLL_SELECT_BUTTON_MAIN_ID = 3;

    /**
     * Each generator row pairs a label at left 35 with a value at left 650 on the same top. Rows
     * are 60 apart (90, 150, 210); the description sits higher, at 300.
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
     * Tower rows follow the same 35 / 650 column split. Speed, damage, price and range sit at tops
     * 30, 90, 150 and 210, so any new row has to avoid those tops.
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
    /**
     * Effect rows have negative tops, so they lie below the base rows. For effects 1 to 5, each
     * effect block is 180 lower than the one before: -30, -210, -390, -570, -750.
     */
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
    /**
     * Effects 6 and 7 do not follow the 180 step. Their name, power and duration tops fall between
     * -340 and -440, the same band used by effects 2 and 3, so they must be checked by hand when
     * moved.
     */
    public static final int SCROLL_TEXT_TOWER_EFFECT_NAME_LABEL_6_TEXT_TOP = -360;
    public static final int SCROLL_TEXT_TOWER_EFFECT_NAME_LABEL_7_TEXT_LEFT = 35;
    public static final int SCROLL_TEXT_TOWER_EFFECT_NAME_LABEL_7_TEXT_TOP = -420;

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
     * Within an effect block for effects 1 to 4, the power line is 120 below its name. For
     * example, effect 1 has name -30 and power -150.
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
    /**
     * Power 5 is -340, not -870 as the 120 step would give, so it sits among the effect 2 and 3
     * lines.
     */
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
     * Within an effect block for effects 1 to 5, the duration line is 60 below its name. For
     * example, effect 2 has name -210 and duration -270.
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
     * The small screen is portrait, 320 wide by 480 tall.
     */
    public static final int SCREEN_SMALL_HEIGHT = 480;
    public static final int SCREEN_SMALL_WIDTH = 320;
    public static final int SHOWN_TOOLBAR = 3;
    public static final int OFF_TO_MAIN_TOOLBAR = 2;
    /**
     * This works out to 320 - 120 = 200. It follows SCREEN_SMALL_WIDTH automatically.
     */
    public static final int OPTION_WIDTH = (SCREEN_SMALL_WIDTH - 120);
    public static final int OPTION_HEIGHT = 40;
    public static final int SANDCLOCK_TOP = 800;
    public static final int SANDCLOCK_LEFT = 455;

    /**
     * Defeat lines step down by 90 each: waves at 769, time at 679, kills at 589.
     */
    public static final int SCOREBOARD_DEFEAT_TITLE_TOP =(1300);
    public static final int SCOREBOARD_DEFEAT_TITLE_LEFT = 320;
    public static final int SCOREBOARD_DEFEAT_WAVE_COUNT_TOP = 769;
    /**
     * 40 + 85 = 125. The same sum is used for every scoreboard text column, so all of them move
     * together only if each one is edited.
     */
    public static final int SCOREBOARD_DEFEAT_WAVE_COUNT_LEFT = (40 + 85);
    public static final int SCOREBOARD_DEFEAT_TIME_TOP = 679;
    public static final int SCOREBOARD_DEFEAT_TIME_LEFT = (40 + 85);
    public static final int SCOREBOARD_DEFEAT_KILL_COUNT_TOP = 589;
    public static final int SCOREBOARD_DEFEAT_KILL_COUNT_LEFT = (40 + 85);

    public static final int SCOREBOARD_VICTORY_TITLE_TOP = 1300;
    public static final int SCOREBOARD_VICTORY_TITLE_LEFT = 290;
    public static final int SCOREBOARD_VICTORY_TIME_TOP = 777;
    public static final int SCOREBOARD_VICTORY_TIME_LEFT = (40 + 85);
    public static final int SCOREBOARD_VICTORY_KILL_COUNT_TOP = 705;
    public static final int SCOREBOARD_VICTORY_KILL_COUNT_LEFT = (40 + 85);
    /**
     * Victory point slots are not in top order. Slots 1 and 3 share top 410, slots 2 and 4 share
     * top 325, and slots 5 and 6 sit above them on the left at 100.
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
    /**
     * The XP line at 855 sits above time (777) and kills (705).
     */
    public static final int SCOREBOARD_VICTORY_XP_COUNT_TOP = 855;
    public static final int SCOREBOARD_VICTORY_XP_COUNT_LEFT = (40 + 85);


    public static final int SCOREBOARD_QUIT_TOP = 65;
    /**
     * Quit and retry ids are 1 and 2. They only need to differ from each other within the
     * scoreboard.
     */
    public static final int SCOREBOARD_QUIT_ID = 1;
    public static final int SCOREBOARD_QUIT_LEFT = 295;
    public static final int SCOREBOARD_RETRY_TOP = 350;
    public static final int SCOREBOARD_RETRY_ID = 2;
    public static final int SCOREBOARD_RETRY_LEFT = 135;

    /**
     * 565 - 20 - 6 = 539. Both purchase buttons share this top and differ only by left position
     * (230 and 508).
     */
    public static final int PURCHASEBP_500POINTS_TOP = (565-20-6);
    public static final int PURCHASEBP_500POINTS_LEFT = 508;
    /**
     * The purchase ids sit in the 999x range, apart from the small ids used elsewhere. Back is
     * 9999, and the two point packs are 9991 and 9992.
     */
    public static final int PURCHASEBP_500POINTS_ID = 9992;

    public static final int PURCHASEBP_100POINTS_TOP = (565-20-6);
    public static final int PURCHASEBP_100POINTS_LEFT = 230;
    public static final int PURCHASEBP_100POINTS_ID = 9991;

    public static final int PURCHASEBP_BACK_TOP = 80;
    public static final int PURCHASEBP_BACK_ID = 9999;
    public static final int PURCHASEBP_BACK_LEFT = 417;
    /**
     * The pod rotation tick count is 5. Raising it changes the rotation rate in proportion.
     */
    public static final int POD_ROTATE_TICK = 5;
    /**
     * Both prefixes already end in "://", so a host name is appended straight after them without
     * another separator.
     */
    public static final String SERVER_PROTOCOL_STANDARD = "http://";
    public static final String SERVER_PROTOCOL_SECURE = "https://";
}
