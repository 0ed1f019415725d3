package torroZo.game.lite.BlewTD;

/**
 * Holds the skill effect, skill, skirmish, SOAP action, speed, step and story mode constants.
 */
public class Constants
{
    /**
     * Skill effect ids 1, 51 and 59 share their values with SKILL_SINGLE_BLAST_ID,
     * SKILL_SINGLE_HEAL_ID and SKILL_SINGLE_IMMUNE_ID below, so changing one side alone breaks
     * that one-to-one match. Each _ID is paired with the _LABEL on the next line.
     */
    public static final int   SKILL_EFFECT_SINGLE_BLAST_ID            = 1;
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
    /**
     * These skill ids use the same numbers as the matching SKILL_EFFECT ids above and should be
     * kept in step with them.
     */
    public static final int   SKILL_SINGLE_BLAST_ID                   = 1;
    public static final int   SKILL_SINGLE_HEAL_ID                    = 51;
    public static final int   SKILL_SINGLE_IMMUNE_ID                  = 59;
    /**
     * The two skill types are 0 and 1.
     */
    public static final int    SKILL_TYPE_TRIGGER                      = 0;
    public static final int    SKILL_TYPE_INSTANT                      = 1;

    /**
     * These mark whether an effect came from a tower (1) or a skill (2).
     */
    public static final int SOURCE_EFFECT_TOWER                       = 1;
    public static final int SOURCE_EFFECT_SKILL                       = 2;

    /**
     * Skirmish LEFT/TOP values are screen positions in pixels, and each _ID identifies the button
     * drawn there. The ids 31 to 39 are all distinct within the skirmish screens.
     */
    public static final int SKIRMISH_BACK_LEFT                        = 146;
    public static final int SKIRMISH_BACK_TOP                         = 60;
    public static final int SKIRMISH_BACK_ID                          = 39;
    public static final int SKIRMISH_CONFIRM_LEFT                     = 368;
    public static final int SKIRMISH_CONFIRM_TOP                      = 60;
    public static final int SKIRMISH_CONFIRM_ID                       = 35;
    public static final int SKIRMISH_EASY_LEFT                        = 123;
    public static final int SKIRMISH_EASY_TOP                         = 653;
    public static final int SKIRMISH_EASY_ID                          = 36;
    public static final int SKIRMISH_NORMAL_LEFT                      = 370;
    public static final int SKIRMISH_NORMAL_TOP                       = 653;
    public static final int SKIRMISH_NORMAL_ID                        = 37;
    public static final int SKIRMISH_HARD_LEFT                        = 613;
    public static final int SKIRMISH_HARD_TOP                         = 653;
    public static final int SKIRMISH_HARD_ID                          = 38;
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

    public static final int SKIRMISH_MAP_LEFT                         = 249;
    public static final int SKIRMISH_MAP_TOP                          = 916;
    public static final int SKIRMISH_MAP_NAME_TEXT_LEFT               = 475;
    public static final int SKIRMISH_MAP_NAME_TEXT_TOP                = 835;

    /**
     * The waves picker runs from MIN to MAX in steps of INCREMENT, giving 10, 15, ..., 40, which
     * is seven choices. MAX minus MIN must stay a multiple of INCREMENT, or the top value will not
     * be reached exactly.
     */
    public static final int SKIRMISH_WAVES_MIN                        = 10;
    public static final int SKIRMISH_WAVES_MAX                        = 40;
    public static final int SKIRMISH_WAVES_INCREMENT                  = 5;

    //SPEED
    public static final int SPEED_AVERAGE                             = 100;
    /**
     * SPEED_MIN (250) is larger than SPEED_MAX (1), so the number falls as speed rises. Range
     * checks against these two must compare in that direction.
     */
    public static final int SPEED_TICK                                = 2;
    public static final int SPEED_CHANGE_SPEED                        = 30;
    public static final int SPEED_MIN                                 = 250;
    public static final int SPEED_MAX                                 = 1;
    /**
     * Derived from SPEED_AVERAGE: 100 * 3 = 300, which is past SPEED_MIN (250). It therefore lies
     * outside the normal speed range.
     */
    public static final int SPEED_STOP                                = SPEED_AVERAGE * 3;

    //SOAP ACTIONS
    public static final String SOAP_ACTION_LOGIN                       = "www.gameserver.example/BlewTDAuthenticationServer/WebService/blewAuthenticator#login";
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
    public static final int STORY_MODE_LEVEL_TEXT_TOP_PAINT           = 50;
    public static final int STORY_MODE_LEVEL_TEXT_LEFT_PAINT          = 0;
    public static final int STORY_MODE_LEVEL_LINKS_WIDTH              = 3;
    public static final int STORY_MODE_LEVEL_LINKS_OFF_SIZE           = 4;
    public static final int STORY_MODE_LEVEL_LINKS_ON_SIZE            = 5;

    //BG IMAGES
    public static final int STORY_MODE_BG_IMAGE_FULL_WIDTH            = 3105;
    public static final int STORY_MODE_BG_IMAGE_FULL_HEIGHT           = 1000;
    public static final int STORY_MODE_BG_IMAGE_COUNT                 = 3;
    public static final int STORY_MODE_BG_IMAGE_WIDTH                 = 1000;
    /**
     * Tied to FULL_HEIGHT, so both stay at 1000 together.
     */
    public static final int STORY_MODE_BG_IMAGE_HEIGHT                = STORY_MODE_BG_IMAGE_FULL_HEIGHT;
    public static final int STORY_MODE_BG_IMAGE_LEFT                  = 34;
    public static final int STORY_MODE_BG_IMAGE_TOP                   = 450;

    //MENUS AND IDS
    public static final int STORY_MODE_BACK_LEFT                      = 146;
    public static final int STORY_MODE_BACK_TOP                       = 70;
    public static final int STORY_MODE_BACK_ID                        = 20000;
    public static final int STORY_MODE_TOWERS_ACCOUNT_LEFT            = 1;
    public static final int STORY_MODE_TOWERS_ACCOUNT_TOP             = 1;
    /**
     * 24 also appears as STORY_MODE_SKILLS_ACCOUNT_ID.
     */
    public static final int STORY_MODE_TOWERS_ACCOUNT_ID              = 24;
    public static final int STORY_MODE_TOWERS_BACK_LEFT               = 146;
    /**
     * 20 is also the back id on the story map and skills screens.
     */
    public static final int STORY_MODE_TOWERS_BACK_ID                 = 20;


    //************************
    //*  -STEPS-             *
    //************************
    public final static int STEP_MENU                                 = 1000;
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
    /**
     * The purchase sub-steps extend STEP_PURCHASE_BLEWPOINTS with a two-digit suffix: 999 * 100 +
     * 1 = 99901 and 999 * 100 + 2 = 99902.
     */
    public final static int STEP_PURCHASE_100                         = 99901;
    public final static int STEP_PURCHASE_500                         = 99902;

    /**
     * This is a fraction, not a whole percent: 0.1f means 10%.
     */
    public static final float STORY_MODE_SECOND_WIN_PERCENTAGE        = 0.1f;

    public static final int   STORY_MODE_MAP_SCREEN_ACCOUNT_LEFT      = 1;
    public static final int   STORY_MODE_MAP_SCREEN_ACCOUNT_TOP       = 1;
    /**
     * 23 is also STORY_MODE_SKILLS_CONFIRM_ID, while 21 here is the skills screen's previous-skill
     * id. Ids repeat across story mode screens.
     */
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

    /**
     * These points positions repeat the skirmish reward text positions for 1 to 4, except that the
     * right-hand column is at 606 instead of 605.
     */
    public static final int   STORY_MODE_MAP_SCREEN_POINTS_1_LEFT     = 236;
    public static final int   STORY_MODE_MAP_SCREEN_POINTS_1_TOP      = 385;
    public static final int   STORY_MODE_MAP_SCREEN_POINTS_2_LEFT     = 236;
    public static final int   STORY_MODE_MAP_SCREEN_POINTS_2_TOP      = 285;
    public static final int   STORY_MODE_MAP_SCREEN_POINTS_3_LEFT     = 606;
    public static final int   STORY_MODE_MAP_SCREEN_POINTS_3_TOP      = 385;
    public static final int   STORY_MODE_MAP_SCREEN_POINTS_4_LEFT     = 606;
    public static final int   STORY_MODE_MAP_SCREEN_POINTS_4_TOP      = 285;

    /**
     * Positions 5 and 6 sit 20 pixels apart vertically, at 433 and 453.
     */
    public static final int   STORY_MODE_MAP_SCREEN_POINTS_5_LEFT     = 740;
    public static final int   STORY_MODE_MAP_SCREEN_POINTS_5_TOP      = 433;
    public static final int   STORY_MODE_MAP_SCREEN_POINTS_6_LEFT     = 740;
    public static final int   STORY_MODE_MAP_SCREEN_POINTS_6_TOP      = 453;

    public static final int   STORY_MODE_MAP_SCREEN_WAVES_LEFT        = 737;
    public static final int   STORY_MODE_MAP_SCREEN_WAVES_TOP         = 668;
    public static final int   STORY_MODE_MAP_SCREEN_ENHANCEMENT_COUNT_LEFT = 120;
    public static final int   STORY_MODE_MAP_SCREEN_ENHANCEMENT_COUNT_TOP  = 505;

    public static final int   STORY_MODE_MAP_SCREEN_DIFFICULTY_LEFT   = 645;
    public static final int   STORY_MODE_MAP_SCREEN_DIFFICULTY_TOP    = 578;

    public static final int   STORY_MODE_MAP_SCREEN_ALREADY_WON_LEFT  = 213;
    public static final int   STORY_MODE_MAP_SCREEN_ALREADY_WON_TOP   = 805;

    /**
     * On the skills screen the id values are 20 for back, 21 for previous, 22 for next, 23 for
     * confirm and 24 for account. These must stay distinct within the screen.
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
    /**
     * The previous and next arrows share the top value 1192. The skill image sits between them at
     * 415.
     */
    public static final int   STORY_MODE_SKILLS_PREVIOUS_SKILL_LEFT    = 102;
    public static final int   STORY_MODE_SKILLS_PREVIOUS_SKILL_TOP     = 1192;
    public static final int   STORY_MODE_SKILLS_PREVIOUS_SKILL_ID      = 21;
    public static final int   STORY_MODE_SKILLS_NEXT_SKILL_LEFT        = 715;
    public static final int   STORY_MODE_SKILLS_NEXT_SKILL_TOP         = 1192;
    public static final int   STORY_MODE_SKILLS_NEXT_SKILL_ID          = 22;
    public static final int   STORY_MODE_SKILLS_SKILL_IMAGE_LEFT       = 415;
    public static final int   STORY_MODE_SKILLS_SKILL_IMAGE_TOP        = 1190;
    public static final int   STORY_MODE_SKILLS_SKILL_NAME_TEXT_LEFT   = 440;
    public static final int   STORY_MODE_SKILLS_SKILL_NAME_TEXT_TOP    = 1115;
    public static final int   STORY_MODE_SKILLS_SKILL_COUNT_TEXT_LEFT  = 367;
    public static final int   STORY_MODE_SKILLS_SKILL_COUNT_TEXT_TOP   = 1370;
    /**
     * Each label and its value share a TOP, at 215 for mana and 160 for cooldown. The label is
     * placed at left 45 and the value at 600.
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
     * The three skill buttons share top 905 and are spaced at lefts 161, 417 and 668.
     */
    public static final int   STORY_MODE_SKILLS_BUTTON_1_LEFT          = 161;
    public static final int   STORY_MODE_SKILLS_BUTTON_1_TOP           = 905;
    public static final int   STORY_MODE_SKILLS_BUTTON_2_LEFT          = 417;
    public static final int   STORY_MODE_SKILLS_BUTTON_2_TOP           = 905;
    public static final int   STORY_MODE_SKILLS_BUTTON_3_LEFT          = 668;
    public static final int   STORY_MODE_SKILLS_BUTTON_3_TOP           = 905;
    /**
     * The drawn stats image is 700 by 412, while the full image is 894 by 470. The widths scale by
     * about 0.78 and the heights by about 0.88, so the aspect ratio is not kept.
     */
    public static final int   STORY_MODE_SKILLS_SKILL_STATS_IMAGE_WIDTH                 = 700;
    public static final int   STORY_MODE_SKILLS_SKILL_STATS_IMAGE_HEIGHT                = 412;
    public static final int   STORY_MODE_SKILLS_SKILL_STATS_IMAGE_FULL_WIDTH            = 894;
    public static final int   STORY_MODE_SKILLS_SKILL_STATS_IMAGE_FULL_HEIGHT           = 470;
    public static final int   STORY_MODE_SKILLS_SKILL_STATS_IMAGE_LEFT                  = 32;
    public static final int   STORY_MODE_SKILLS_SKILL_STATS_IMAGE_TOP                   = 266;
    
}
