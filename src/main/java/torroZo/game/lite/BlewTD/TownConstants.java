/*
 * Holds the fixed values for the town, quest, building-purchase, research, building-upgrade,
 * toolbar, offense-line, scoreboard and PvP screens, grouped by screen under block comments. There
 * is no behaviour here: every member is a public static final field, most of them left/top
 * coordinates, sizes, button ids, step or type codes, display strings and BasePaint instances.
 * Several groups first declare one constant per slot (RESOURCE1..4, STAT1..3, CREATURE_1..3) and
 * then gather them into an array indexed from 0, so slot n sits at index n-1. The BasePaint
 * objects and arrays are built once, in textual order, when the class is initialized.
 */
package torroZo.game.lite.BlewTD;

import torroZo.game.lite.BlewTD.business.basicElements.BasePaint;

/**
 * Every int, long, double, boolean and String field with a literal initializer is a compile-time
 * constant, so Java copies its value into each class that reads it; after changing one, recompile
 * all readers or they keep the old value. Reading only such constants does not initialize this
 * class. Touching a BasePaint or array field does, which builds every BasePaint here. final fixes
 * each reference, not the contents: array elements can still be reassigned, and a change to a
 * shared BasePaint's state is seen by every reader.
 */
public class TownConstants {
	/**
	 * Five display names, one for each lettered resource (ALPHA to ECHO). ECHO is the only
	 * lowercase one, "echo". The message texts further down carry their own wording and do not
	 * build on these names, so renaming a resource here does not change those messages.
	 */
	public static final String RESOURCE_ALPHA_NAME = "Rays";
	public static final String RESOURCE_BRAVO_NAME = "Plasma";
	public static final String RESOURCE_CHARLY_NAME = "Crystal";
	public static final String RESOURCE_DELTA_NAME = "Elements";
	public static final String RESOURCE_ECHO_NAME = "echo";
	
	/**
	 * One group for the hometown message image: a flag set to false, a duration of 130, an image
	 * base name and an image count of 1. Change them together when that image changes; nothing in
	 * this class ties the count to the name.
	 */
	public static final boolean MESSAGE_HOMETOWN_IMAGE_DISPLAY_ONCE = false;
	public static final int MESSAGE_HOMETOWN_IMAGE_DURATION = 130;
	public static final String MESSAGE_HOMETOWN_IMAGE_NAME = "message_hometown";
	public static final int MESSAGE_HOMETOWN_IMAGE_COUNT = 1;
	
	/*
	 * Base limits
	 */
	public static final int BASE_MAX_PAD_MAIN_BASE = 24;
	/**
	 * The secondary-base pad limit of 12 is half the main-base limit of 24. The two are
	 * independent literals, so doubling one does not move the other.
	 */
	public static final int BASE_MAX_PAD_SECOND_BASE = 12;
	/**
	 * Three workers and a storage amount of 5000, both int. Any other resource total derived from
	 * 5000 must be computed elsewhere, since this class holds no formula.
	 */
	public static final int BASE_MAX_WORKER = 3;
	public static final int BASE_STORAGE_AMOUNT = 5000;
	
	/**
	 * The quest background animates from (45, -1500) to (45, 90) over 500. Only the top changes,
	 * by 90 - (-1500) = 1590. The time is a long, while the coordinates are int.
	 */
	public static final long QUESTSCREEN_BACKGROUND_ANIMATION_TIME = 500;
	public static final int QUESTSCREEN_BACKGROUND_DESTINATION_LEFT = 45;
	public static final int QUESTSCREEN_BACKGROUND_DESTINATION_TOP = 90;
	public static final int QUESTSCREEN_BACKGROUND_INITIAL_LEFT = 45;
	public static final int QUESTSCREEN_BACKGROUND_INITIAL_TOP = -1500;
	/**
	 * The background layer is a 1000 by 1420 rectangle at 0,0. The building-purchase,
	 * research-purchase and building-upgrade sections repeat these four numbers as their own
	 * constants, so resizing the layer means editing each section.
	 */
	public static final int QUESTSCREEN_BACKGROUND_LAYER_LEFT = 0;
	public static final int QUESTSCREEN_BACKGROUND_LAYER_TOP = 0;
	public static final int QUESTSCREEN_BACKGROUND_LAYER_WIDTH = 1000;
	public static final int QUESTSCREEN_BACKGROUND_LAYER_HEIGHT = 1420;
	
	/**
	 * The quest container spans lefts 77 to 77+674 = 751 and tops 309 to 309+820 = 1129. The
	 * building- and research-purchase containers use the same four numbers under their own names.
	 */
	public static final int QUESTSCREEN_CONTAINER_LEFT = 77;
	public static final int QUESTSCREEN_CONTAINER_TOP = 309;
	public static final int QUESTSCREEN_CONTAINER_WIDTH = 674; 
	public static final int QUESTSCREEN_CONTAINER_HEIGHT = 820;
	
	/**
	 * Inner spacing of 24 and 8 inside a container. It carries no screen prefix, unlike its
	 * neighbours, so it is the one spacing value all three container layouts can share.
	 */
	public static final int CONTAINER_CONTENT_SPACE_LEFT = 24;
	public static final int CONTAINER_CONTENT_SPACE_TOP = 8;
	
	/**
	 * At (215, 950) the no-more-quests text falls inside the container's spans of 77..751 and
	 * 309..1129.
	 */
	public static final int QUESTSCREEN_CONTAINER_TEXT_NOMOREQUESTS_LEFT = 215;
	public static final int QUESTSCREEN_CONTAINER_TEXT_NOMOREQUESTS_TOP = 950;
	/**
	 * The five arguments match BUILDINGPURCHASE_CONTAINER_DATABLOCK_TEXT_NAME_PAINT but build a
	 * separate object, so any change to one instance's state leaves the other as it is.
	 */
	public static final BasePaint QUESTSCREEN_CONTAINER_TEXT_NOMOREQUESTS_PAINT = new BasePaint(250, 11, 38, 45, 44);
	
	/**
	 * The completed-quests text sits 10 right of and 27 past its image's top (324-314, 237-210).
	 * The same four numbers appear as BUILDINGPURCHASE_AVAILABLERESOURCEBUILDINGS_*.
	 */
	public static final int QUESTSCREEN_COMPLETEDQUESTS_IMAGE_LEFT = 314;
	public static final int QUESTSCREEN_COMPLETEDQUESTS_IMAGE_TOP = 210;
	public static final int QUESTSCREEN_COMPLETEDQUESTS_LEFT = 324;
	public static final int QUESTSCREEN_COMPLETEDQUESTS_TOP = 237;
	public static final BasePaint QUESTSCREEN_COMPLETEDQUESTS_PAINT = new BasePaint(250, 255, 255, 255, 28);
	
	/**
	 * Button id 51 also belongs to both more-info buttons and to PVPSELECT_DUEL_ID. Ids here are
	 * distinct only within one screen's set, so a handler that compares ids must know which
	 * screen's set it is reading.
	 */
	public static final int QUESTSCREEN_CONTAINER_DATABLOCK_BUTTON_COMPLETEQUEST_LEFT = 160;
	public static final int QUESTSCREEN_CONTAINER_DATABLOCK_BUTTON_COMPLETEQUEST_TOP = 15;
	public static final int QUESTSCREEN_CONTAINER_DATABLOCK_BUTTON_COMPLETEQUEST_ID = 51;
	
	/**
	 * Result image corner inside a quest data block, 35 across and 160 on the top axis.
	 */
	public static final int QUESTSCREEN_CONTAINER_DATABLOCK_IMAGE_RESULT_LEFT = 35;
	public static final int QUESTSCREEN_CONTAINER_DATABLOCK_IMAGE_RESULT_TOP =160;
	
	/**
	 * The series-progress text paint has the arguments 250, 81, 81, 81, 44. No other paint in this
	 * class uses that triple.
	 */
	public static final int QUESTSCREEN_CONTAINER_DATABLOCK_TEXT_SERIEPROGRESS_LEFT= 75;
	public static final int QUESTSCREEN_CONTAINER_DATABLOCK_TEXT_SERIEPROGRESS_TOP = 101;
	public static final BasePaint QUESTSCREEN_CONTAINER_DATABLOCK_TEXT_SERIEPROGRESS_PAINT = new BasePaint(250, 81, 81, 81, 44);
	/**
	 * The description box spans tops 260 to 260+85 = 345, and the title at 356 sits 11 past that
	 * edge. Title and description share left 165, and the description width of 450 ends at 615.
	 */
	public static final int QUESTSCREEN_CONTAINER_DATABLOCK_TEXT_TITLE_LEFT= 165;
	public static final int QUESTSCREEN_CONTAINER_DATABLOCK_TEXT_TITLE_TOP = 356;
	public static final BasePaint QUESTSCREEN_CONTAINER_DATABLOCK_TEXT_TITLE_PAINT = new BasePaint(250, 11, 38, 45, 36);
	public static final int QUESTSCREEN_CONTAINER_DATABLOCK_TEXT_DESCRIPTION_LEFT= 165;
	public static final int QUESTSCREEN_CONTAINER_DATABLOCK_TEXT_DESCRIPTION_TOP = 260;
	public static final int QUESTSCREEN_CONTAINER_DATABLOCK_TEXT_DESCRIPTION_WIDTH= 450;
	public static final int QUESTSCREEN_CONTAINER_DATABLOCK_TEXT_DESCRIPTION_HEIGHT= 85;
	public static final BasePaint QUESTSCREEN_CONTAINER_DATABLOCK_TEXT_DESCRIPTION_PAINT = new BasePaint(250, 11, 38, 45, 28);
	
	/**
	 * The four reward images form a 2 by 2 grid: lefts 165 and 400, tops 175 and 115. Slots 1 and
	 * 2 make one row, slots 3 and 4 the other.
	 */
	public static final int QUESTSCREEN_CONTAINER_DATABLOCK_IMAGE_RESOURCE1_LEFT = 165;
	public static final int QUESTSCREEN_CONTAINER_DATABLOCK_IMAGE_RESOURCE1_TOP = 175;
	
	public static final int QUESTSCREEN_CONTAINER_DATABLOCK_IMAGE_RESOURCE2_LEFT = 400;
	public static final int QUESTSCREEN_CONTAINER_DATABLOCK_IMAGE_RESOURCE2_TOP = 175;
	
	public static final int QUESTSCREEN_CONTAINER_DATABLOCK_IMAGE_RESOURCE3_LEFT = 165;
	public static final int QUESTSCREEN_CONTAINER_DATABLOCK_IMAGE_RESOURCE3_TOP = 115;
	
	public static final int QUESTSCREEN_CONTAINER_DATABLOCK_IMAGE_RESOURCE4_LEFT = 400;
	public static final int QUESTSCREEN_CONTAINER_DATABLOCK_IMAGE_RESOURCE4_TOP = 115;
	
	/**
	 * Each reward text is offset from its image: slot 1 by (53, 17), slot 2 by (56, 17), slot 3 by
	 * (53, 20), slot 4 by (56, 20). The four paints have identical arguments but are four objects.
	 */
	public static final int QUESTSCREEN_CONTAINER_DATABLOCK_TEXT_RESOURCE1_LEFT = 218;
	public static final int QUESTSCREEN_CONTAINER_DATABLOCK_TEXT_RESOURCE1_TOP = 192;
	public static final BasePaint QUESTSCREEN_CONTAINER_DATABLOCK_TEXT_RESOURCE1_PAINT = new BasePaint(250, 26, 193, 8, 36);
	
	public static final int QUESTSCREEN_CONTAINER_DATABLOCK_TEXT_RESOURCE2_LEFT = 456;
	public static final int QUESTSCREEN_CONTAINER_DATABLOCK_TEXT_RESOURCE2_TOP = 192;
	public static final BasePaint QUESTSCREEN_CONTAINER_DATABLOCK_TEXT_RESOURCE2_PAINT = new BasePaint(250, 26, 193, 8, 36);
	
	public static final int QUESTSCREEN_CONTAINER_DATABLOCK_TEXT_RESOURCE3_LEFT = 218;
	public static final int QUESTSCREEN_CONTAINER_DATABLOCK_TEXT_RESOURCE3_TOP = 135;
	public static final BasePaint QUESTSCREEN_CONTAINER_DATABLOCK_TEXT_RESOURCE3_PAINT = new BasePaint(250, 26, 193, 8, 36);
	
	public static final int QUESTSCREEN_CONTAINER_DATABLOCK_TEXT_RESOURCE4_LEFT = 456;
	public static final int QUESTSCREEN_CONTAINER_DATABLOCK_TEXT_RESOURCE4_TOP = 135;
	public static final BasePaint QUESTSCREEN_CONTAINER_DATABLOCK_TEXT_RESOURCE4_PAINT = new BasePaint(250, 26, 193, 8, 36);
	
	/**
	 * Quest-progress text at (360, 60). Its paint arguments match the build-time and amount-built
	 * value paints further down.
	 */
	public static final int QUESTSCREEN_CONTAINER_DATABLOCK_TEXT_QUESTPROGRESS_LEFT = 360;
	public static final int QUESTSCREEN_CONTAINER_DATABLOCK_TEXT_QUESTPROGRESS_TOP = 60;
	public static final BasePaint QUESTSCREEN_CONTAINER_DATABLOCK_TEXT_QUESTPROGRESS_PAINT = new BasePaint(250, 40, 114, 140, 36);
	
	/**
	 * Index 0..3 holds slots 1..4. With a 0-based loop over n rewards, index i takes slot i+1, so
	 * i = 2 reads left 165 and top 115. The array must stay declared after the constants it names,
	 * or each simple-name reference becomes an illegal forward reference. It also holds copies of
	 * the ints: editing an element does not change the named constant.
	 */
	public static final int QUESTSCREEN_CONTAINER_DATABLOCK_IMAGE_RESOURCES_LEFT[] = {
		QUESTSCREEN_CONTAINER_DATABLOCK_IMAGE_RESOURCE1_LEFT, QUESTSCREEN_CONTAINER_DATABLOCK_IMAGE_RESOURCE2_LEFT, 
		QUESTSCREEN_CONTAINER_DATABLOCK_IMAGE_RESOURCE3_LEFT, QUESTSCREEN_CONTAINER_DATABLOCK_IMAGE_RESOURCE4_LEFT };
	public static final int QUESTSCREEN_CONTAINER_DATABLOCK_IMAGE_RESOURCES_TOP[] = {
		QUESTSCREEN_CONTAINER_DATABLOCK_IMAGE_RESOURCE1_TOP, QUESTSCREEN_CONTAINER_DATABLOCK_IMAGE_RESOURCE2_TOP, 
		QUESTSCREEN_CONTAINER_DATABLOCK_IMAGE_RESOURCE3_TOP, QUESTSCREEN_CONTAINER_DATABLOCK_IMAGE_RESOURCE4_TOP };

	/**
	 * These follow the same 0..3 order as the image arrays, so index i pairs one image with one
	 * text. Reordering one array without the others breaks that pairing.
	 */
	public static final int QUESTSCREEN_CONTAINER_DATABLOCK_TEXT_RESOURCES_LEFT[] = {
		QUESTSCREEN_CONTAINER_DATABLOCK_TEXT_RESOURCE1_LEFT, QUESTSCREEN_CONTAINER_DATABLOCK_TEXT_RESOURCE2_LEFT, 
		QUESTSCREEN_CONTAINER_DATABLOCK_TEXT_RESOURCE3_LEFT, QUESTSCREEN_CONTAINER_DATABLOCK_TEXT_RESOURCE4_LEFT };
	public static final int QUESTSCREEN_CONTAINER_DATABLOCK_TEXT_RESOURCES_TOP[] = {
		QUESTSCREEN_CONTAINER_DATABLOCK_TEXT_RESOURCE1_TOP, QUESTSCREEN_CONTAINER_DATABLOCK_TEXT_RESOURCE2_TOP, 
		QUESTSCREEN_CONTAINER_DATABLOCK_TEXT_RESOURCE3_TOP, QUESTSCREEN_CONTAINER_DATABLOCK_TEXT_RESOURCE4_TOP };
	/**
	 * Unlike the int arrays, this one holds references to the four RESOURCEn_PAINT objects. A
	 * paint reached through the array and one reached by its own name are the same object.
	 */
	public static final BasePaint QUESTSCREEN_CONTAINER_DATABLOCK_TEXT_RESOURCES_PAINT[] = {
		QUESTSCREEN_CONTAINER_DATABLOCK_TEXT_RESOURCE1_PAINT, QUESTSCREEN_CONTAINER_DATABLOCK_TEXT_RESOURCE2_PAINT, 
		QUESTSCREEN_CONTAINER_DATABLOCK_TEXT_RESOURCE3_PAINT, QUESTSCREEN_CONTAINER_DATABLOCK_TEXT_RESOURCE4_PAINT };

	/**
	 * Data-block animation runs from 0 to 90 over 200. All three are long, so mixing them with int
	 * arithmetic promotes the int side to long.
	 */
	public static final long DATABLOCK_ANIMATION_INITIAL_RX = 0;
	public static final long DATABLOCK_ANIMATION_DESTINATION_RX = 90;
	public static final long DATABLOCK_ANIMATION_TIME = 200;
	
	/**
	 * Content codes start at 1, not 0. Quest content codes run 1..3 and QUESTSCREEN_TITLE holds
	 * three entries.
	 */
	public static final int QUESTSCREEN_CONTENT_HOMETOWN = 1;
	public static final int QUESTSCREEN_CONTENT_DEFENSE = 2;
	public static final int QUESTSCREEN_CONTENT_OFFENSE = 3;
	
	/**
	 * The title top of 1153 is 24 beyond the container's far edge of 1129. The title paint's
	 * arguments match BUILDINGPURCHASE_TITLE_PAINT and RESEARCHPURCHASE_TITLE_PAINT.
	 */
	public static final int QUESTSCREEN_TITLE_LEFT = 102;
	public static final int QUESTSCREEN_TITLE_TOP = 1153;
	public static final BasePaint QUESTSCREEN_TITLE_PAINT = new BasePaint(250, 250, 250, 250, 58);
	
/*progress bar*/
	public static final int QUESTSCREEN_PROGRESS_BAR_PROGRESSION_LEFT =163;
	/**
	 * The outer bar is 474 by 84 at (163, 25), and the inner fill starts at (16, 18) and is 445 by
	 * 51. That leaves 474-16-445 = 13 on the far side and 84-18-51 = 15 beyond the fill. The outer
	 * HEIGHT is declared after the inside values, not next to WIDTH.
	 */
	public static final int QUESTSCREEN_PROGRESS_BAR_PROGRESSION_TOP =25;
	public static final int QUESTSCREEN_PROGRESS_BAR_PROGRESSION_WIDTH =474;
	public static final int QUESTSCREEN_PROGRESS_BAR_PROGRESSION_INSIDE_LEFT =16;
	public static final int QUESTSCREEN_PROGRESS_BAR_PROGRESSION_INSIDE_TOP =18;
	public static final int QUESTSCREEN_PROGRESS_BAR_PROGRESSION_INSIDE_WIDTH =445;
	public static final int QUESTSCREEN_PROGRESS_BAR_PROGRESSION_INSIDE_HEIGHT =51;
	public static final int QUESTSCREEN_PROGRESS_BAR_PROGRESSION_HEIGHT =84;
	
	/**
	 * Toolbar bar interior of 476 by 18 at (31, 49). Unlike the quest progress bar, it has no
	 * outer-size constants.
	 */
	public static final int TOOLBAR_PROGRESS_BAR_INSIDE_LEFT = 31;
	public static final int TOOLBAR_PROGRESS_BAR_INSIDE_TOP = 49;
	public static final int TOOLBAR_PROGRESS_BAR_INSIDE_WIDTH = 476;
	public static final int TOOLBAR_PROGRESS_BAR_INSIDE_HEIGHT = 18;
	
/*
 * OFFENSIVE LINE SCREEN
 */
	public static final int HOMETOWN_LOCATION_ANY_BASE = 0;
	/**
	 * Location codes: 0 stands for either base, 1 for the main base and 2 for the secondary base.
	 * Because ANY is 0, an int field left at Java's default already equals it.
	 */
	public static final int HOMETOWN_LOCATION_MAIN_BASE = 1;
	public static final int HOMETOWN_LOCATION_SECONDARY_BASE = 2;
	/**
	 * 0.1 has no exact binary double. Three tiles give 3 * 0.1 = 0.30000000000000004, and an int
	 * cast truncates toward zero, so (int)(9 * 0.1) is 0.
	 */
	public static final double CREATURE_ATTACK_POINTS_PER_TILE = 0.1;
	/**
	 * Starting attack points of 50 equal ATTACK_POINTS_TO_DUEL_MIN, but the two are separate
	 * literals and can drift apart.
	 */
	public static final int ATTACK_POINTS_STARTING_BASE = 50;
	/**
	 * Each creature is worth 20 XP, an int, so multiplying it by a count stays in int arithmetic.
	 */
	public static final int ATTACKER_XP_GAIN_PER_CREATURE = 20;
	/**
	 * Extra-AP text at (111, 401). The text size of 11 is its own constant, and EXTRA_AP_PAINT
	 * uses the four-argument BasePaint constructor, unlike the five-argument one used almost
	 * everywhere else.
	 */
	public static final int EXTRA_AP_LEFT = 111;
	public static final int EXTRA_AP_TOP = 401;
	public static final int EXTRA_AP_TEXT_SIZE = 11;
	public static final BasePaint EXTRA_AP_PAINT = new BasePaint(250, 244, 209, 32);

	/**
	 * Timer maximum of 45000, an int. The start and end triples below mirror each other: RED goes
	 * from 255 to 1 and GREEN from 1 to 255, a span of 254 each, while BLUE stays at 1.
	 */
	public static final int TIMER_MAX_TIME = 45000;
	public static final int TIMER_START_ANIMATION_PAINT_RED=255;
	public static final int TIMER_START_ANIMATION_PAINT_GREEN=1;
	public static final int TIMER_START_ANIMATION_PAINT_BLUE=1;
	public static final int TIMER_END_ANIMATION_PAINT_RED=1;
	public static final int TIMER_END_ANIMATION_PAINT_GREEN=255;
	public static final int TIMER_END_ANIMATION_PAINT_BLUE=1;
	/**
	 * Timer animation: 17 sprites, a wait of 100, a fade step of 5 per tick and a font size of 18.
	 * These are independent literals, and none is derived from TIMER_MAX_TIME.
	 */
	public static final int TIMER_ANIMATION_SPRITE_COUNT = 17;
	public static final int TIMER_WAIT_FADE_VALUE_PER_TICK = 5;
	public static final int TIMER_ANIMATION_SPRITE_WAIT = 100;
	public static final int TIMER_ANIMATION_PAINT_FONT_SIZE= 18;
	
	/*
	 * Sliding text effect
	 */
	public static final int EFFECT_SLIDE_RIGHT_TEXT_DISAPPEAR_TIME = 650;
	/**
	 * Slide-right text effect: a disappear time of 650, a move speed of 40 and a move step of 1.
	 */
	public static final int EFFECT_SLIDE_RIGHT_TEXT_MOVE_SPEED = 40;
	public static final int EFFECT_SLIDE_RIGHT_TEXT_MOVE_STEP = 1;
	
	/**
	 * This paint carries the arguments 250, 255, 255, 255, 48; only the victory title values are
	 * larger. It is declared once and shared by whatever draws the wave message.
	 */
	public static final BasePaint MESSAGE_NOTENOUGHRESOURCESTOSENDWAVE_PAINT=new BasePaint(250, 255, 255, 255, 48);
	
	/**
	 * The three attack messages are fixed English strings with no placeholders, so no amounts can
	 * be formatted into them.
	 */
	public static final String MESSAGE_NOTENOUGHRESOURCESTOSENDWAVE_TEXT = "Not enough resources!";
	public static final String MESSAGE_NOTENOUGHBLEWPOINTS_TEXT = "Not enough blew points";
	public static final String MESSAGE_NOCREATURESFOUND_TEXT = "Purchase at least one type of creature in order to be able to attack";
	
	/**
	 * The duel message about the CHARLY resource speaks of "power cells", not
	 * RESOURCE_CHARLY_NAME. Keep the wording in step by hand if the name changes.
	 */
	public static final String MESSAGE_NOTENOUGHRESOURCESTODUEL_TEXT = "You need more resources to start a duel";
	public static final String MESSAGE_NOTENOUGHCHARLYRESOURCESTODUEL_TEXT = "Cannot afford requested power cells for this duel";
	/**
	 * The required level of 2 appears only inside the message text. No constant here holds that
	 * level.
	 */
	public static final String MESSAGE_PVPDUELDISABLED_TEXT = "Build a pvp radar to access the PvP mode";
	public static final String MESSAGE_PVPARENADISABLED_TEXT = "Your pvp enabler must be level 2 before you can access this pvp mode";

	/*
	 * Duel
	 */
	public static final int ATTACK_POINTS_TO_DUEL_MIN = 50;
	/**
	 * Duel attack points lie between 50 and 150, a span of 100. Both ends are int literals, and
	 * which end is inclusive is up to the code that checks them.
	 */
	public static final int ATTACK_POINTS_TO_DUEL_MAX = 150;
	/**
	 * The CHARLY duel cost inputs are a base of 5 and a multiplier of 40, both int, so any product
	 * with them stays int.
	 */
	public static final int ATTACK_POINTS_TO_CHARLY_TO_DUEL_BASE = 5;
	public static final int ATTACK_POINTS_TO_CHARLY_TO_DUEL_MULTIPLIER = 40;
	/**
	 * Resource requirement inputs are a base of 25000 and a multiplier of 9000. In int arithmetic
	 * 9000 * 238609 = 2147481000 still fits, but 9000 * 238610 passes Integer.MAX_VALUE and wraps
	 * negative.
	 */
	public static final int REQUIRED_RESOURCES_TO_DUEL_BASE = 25000;
	public static final int REQUIRED_RESOURCES_TO_DUEL_MULTIPLIER = 9000;
	/**
	 * Two double multipliers, 5.0 and 3.5, and one int, 4. 3.5 is exact in binary, so 3.5 * 7 =
	 * 24.5 exactly, and an int cast then gives 24.
	 */
	public static final double REQUIRED_RESOURCEDELTA_LEVELMULTIPLIER = 5.0;
	public static final double REQUIRED_RESOURCEDELTA_WAVEMULTIPLIER = 3.5;
	public static final int REQUIRED_RESOURCEDELTA_MAXAMOUNT_MULTIPLIER = 4;
	
	/**
	 * Duel results: 0 means ongoing, so an int left at its default of 0 reads as ongoing.
	 */
	public static final int DUEL_RESULT_ONGOING = 0;
	public static final int DUEL_RESULT_ATTACKER_VICTORY = 1;
	public static final int DUEL_RESULT_DEFENDER_VICTORY = 2;
	/**
	 * A base gain of 40 percent and a loss of 1 per wave, both int. Pure int percentage math
	 * truncates, so 40 * 1234 / 100 yields 493 and drops the .6.
	 */
	public static final int DUEL_VICTORY_BASE_PERCENT_GAIN = 40;
	public static final int DUEL_VICTORY_LOSS_PER_WAVE = 1;
	
	/**
	 * Step codes fall into groups: 101..106 for confirm, decline and back actions, four-digit
	 * quick-finish variants, and 140..145 for tab choices.
	 */
	public static final int STEP_BUILDINGBASESELECT_BACK = 101;
	
	public static final int STEP_QUEST_COMPLETE = 104;
	public static final int STEP_QUEST_DECLINE = 105;
	
	public static final int STEP_BUILDING_PURCHASE = 102;
	/**
	 * Each quick-finish step is its parent step with a 1 appended: 102 becomes 1021 and 103
	 * becomes 1031.
	 */
	public static final int STEP_BUILDING_PURCHASE_QUICKFINISH = 1021;
	
	public static final int STEP_RESEARCH_PURCHASE = 103;
	public static final int STEP_RESEARCH_PURCHASE_QUICKFINISH = 1031;
	
	public static final int STEP_PVPCONFIRM_CONFIRM = 106;
	
	/**
	 * Building-purchase tab steps run 140..143 and the PvP mode steps continue at 144 and 145, so
	 * all six are distinct.
	 */
	public static final int STEP_BUILDINGPURCHASE_RESOURCE = 140;
	public static final int STEP_BUILDINGPURCHASE_PRODUCTION = 141;
	public static final int STEP_BUILDINGPURCHASE_RESEARCH = 142;
	public static final int STEP_BUILDINGPURCHASE_OTHER = 143;
	
	public static final int STEP_PVPSELECT_DUEL = 144;
	public static final int STEP_PVPSELECT_ARENA = 145;
	
	/*
	 * Building Purchase Screen
	 */
	public static final int SCREEN_RESOURCE_BUILDINGS = 1;
	/**
	 * Screen codes and BUILDINGPURCHASE_CONTENT codes both run 1..3 in the same order, but they
	 * are separate constants.
	 */
	public static final int SCREEN_RESEARCH_BUILDINGS = 2;
	public static final int SCREEN_MISC_BUILDINGS = 3;
	
	public static final int BUILDINGPURCHASE_CONTENT_RESOURCE = 1;
	public static final int BUILDINGPURCHASE_CONTENT_RESEARCH = 2;
	public static final int BUILDINGPURCHASE_CONTENT_MISC = 3;
	
	/**
	 * The same animation as the quest background, except the destination top is 50. The travel is
	 * therefore 50 - (-1500) = 1550 instead of 1590.
	 */
	public static final long BUILDINGPURCHASE_BACKGROUND_ANIMATION_TIME = 500;
	public static final int BUILDINGPURCHASE_BACKGROUND_DESTINATION_LEFT = 45;
	public static final int BUILDINGPURCHASE_BACKGROUND_DESTINATION_TOP = 50;
	public static final int BUILDINGPURCHASE_BACKGROUND_INITIAL_LEFT = 45;
	public static final int BUILDINGPURCHASE_BACKGROUND_INITIAL_TOP = -1500;
	public static final int BUILDINGPURCHASE_BACKGROUND_LAYER_LEFT = 0;
	public static final int BUILDINGPURCHASE_BACKGROUND_LAYER_TOP = 0;
	public static final int BUILDINGPURCHASE_BACKGROUND_LAYER_WIDTH = 1000;
	public static final int BUILDINGPURCHASE_BACKGROUND_LAYER_HEIGHT = 1420;
	
	public static final int BUILDINGPURCHASE_TITLE_LEFT = 98;
	public static final int BUILDINGPURCHASE_TITLE_TOP = 1190;
	/**
	 * The title array has three identical entries, one for each building content code 1..3.
	 */
	public static final BasePaint BUILDINGPURCHASE_TITLE_PAINT=new BasePaint(250,250,250,250,58);
	public static final String[] BUILDINGPURCHASE_TITLE = {"BUILDINGS", "BUILDINGS", "BUILDINGS"};
	
	/**
	 * Same container rectangle as the quest and research screens, spanning 77..751 and 309..1129.
	 */
	public static final int BUILDINGPURCHASE_CONTAINER_LEFT = 77;
	public static final int BUILDINGPURCHASE_CONTAINER_TOP = 309;
	public static final int BUILDINGPURCHASE_CONTAINER_WIDTH = 674;
	public static final int BUILDINGPURCHASE_CONTAINER_HEIGHT = 820;
	
	/**
	 * Tab ids 41..44 sit at lefts 129, 165, 336 and 542. The OTHER tab's top is 89, one more than
	 * the others' 88.
	 */
	public static final int BUILDINGPURCHASE_RESOURCE_ID = 41;
	public static final int BUILDINGPURCHASE_RESOURCE_LEFT = 129;
	public static final int BUILDINGPURCHASE_RESOURCE_TOP = 88;
	public static final int BUILDINGPURCHASE_PRODUCTION_ID = 42;
	public static final int BUILDINGPURCHASE_PRODUCTION_LEFT = 165;
	public static final int BUILDINGPURCHASE_PRODUCTION_TOP = 88;
	public static final int BUILDINGPURCHASE_RESEARCH_ID = 43;
	public static final int BUILDINGPURCHASE_RESEARCH_LEFT = 336;
	public static final int BUILDINGPURCHASE_RESEARCH_TOP = 88;
	public static final int BUILDINGPURCHASE_OTHER_ID = 44;
	public static final int BUILDINGPURCHASE_OTHER_LEFT = 542;
	public static final int BUILDINGPURCHASE_OTHER_TOP = 89;
	
	/**
	 * Available counters are declared for the resource, research and other tabs, at lefts 324, 533
	 * and 743. Each text sits 10 or 11 right of its image and 27 past its top.
	 */
	public static final BasePaint BUILDINGPURCHASE_AVAILABLERESOURCEBUILDINGS_PAINT = new BasePaint(250, 255, 255, 255, 28);
	public static final int BUILDINGPURCHASE_AVAILABLERESOURCEBUILDINGS_LEFT = 324;
	public static final int BUILDINGPURCHASE_AVAILABLERESOURCEBUILDINGS_TOP = 237;
	public static final int BUILDINGPURCHASE_AVAILABLERESOURCEBUILDINGS_IMAGE_LEFT = 314;
	public static final int BUILDINGPURCHASE_AVAILABLERESOURCEBUILDINGS_IMAGE_TOP = 210;
	
	public static final BasePaint BUILDINGPURCHASE_AVAILABLERESEARCHBUILDINGS_PAINT = new BasePaint(250, 255, 255, 255, 28);
	public static final int BUILDINGPURCHASE_AVAILABLERESEARCHBUILDINGS_LEFT = 533;
	public static final int BUILDINGPURCHASE_AVAILABLERESEARCHBUILDINGS_TOP = 237;
	public static final int BUILDINGPURCHASE_AVAILABLERESEARCHBUILDINGS_IMAGE_LEFT = 522;
	public static final int BUILDINGPURCHASE_AVAILABLERESEARCHBUILDINGS_IMAGE_TOP = 210;
	
	public static final BasePaint BUILDINGPURCHASE_AVAILABLEOTHERBUILDINGS_PAINT = new BasePaint(250, 255, 255, 255, 28);
	public static final int BUILDINGPURCHASE_AVAILABLEOTHERBUILDINGS_LEFT = 743;
	public static final int BUILDINGPURCHASE_AVAILABLEOTHERBUILDINGS_TOP = 237;
	public static final int BUILDINGPURCHASE_AVAILABLEOTHERBUILDINGS_IMAGE_LEFT = 732;
	public static final int BUILDINGPURCHASE_AVAILABLEOTHERBUILDINGS_IMAGE_TOP = 210;
	
	/**
	 * Data-block building image at (31, 67) and name text at (178, 151). The research data block
	 * repeats all four numbers under its own names.
	 */
	public static final int BUILDINGPURCHASE_CONTAINER_DATABLOCK_IMAGE_BUILDING_LEFT = 31;
	public static final int BUILDINGPURCHASE_CONTAINER_DATABLOCK_IMAGE_BUILDING_TOP = 67;
	public static final int BUILDINGPURCHASE_CONTAINER_DATABLOCK_TEXT_NAME_LEFT = 178;
	public static final int BUILDINGPURCHASE_CONTAINER_DATABLOCK_TEXT_NAME_TOP = 151;
	
	/**
	 * The disabled and normal name paints differ only in the second to fourth arguments (70, 70,
	 * 70 against 11, 38, 45). The other disabled paints in this class use the same 70 triple.
	 */
	public static final BasePaint BUILDINGPURCHASE_CONTAINER_DATABLOCK_TEXT_NAME_DISABLED_PAINT = new BasePaint(250, 70, 70, 70, 44);
	public static final BasePaint BUILDINGPURCHASE_CONTAINER_DATABLOCK_TEXT_NAME_PAINT = new BasePaint(250, 11, 38, 45, 44);
	
	/**
	 * The build-time label and value share top 52, with the value 75 further right (295 - 220).
	 */
	public static final int BUILDINGPURCHASE_CONTAINER_DATABLOCK_TEXT_BUILDTIME_LABEL_LEFT = 220;
	public static final int BUILDINGPURCHASE_CONTAINER_DATABLOCK_TEXT_BUILDTIME_LABEL_TOP = 52;
	public static final int BUILDINGPURCHASE_CONTAINER_DATABLOCK_TEXT_BUILDTIME_VALUE_LEFT = 295;
	public static final int BUILDINGPURCHASE_CONTAINER_DATABLOCK_TEXT_BUILDTIME_VALUE_TOP = 52;
	
	public static final BasePaint BUILDINGPURCHASE_CONTAINER_DATABLOCK_TEXT_BUILDTIME_LABEL_PAINT = new BasePaint(250,11,38,45, 24);
	public static final BasePaint BUILDINGPURCHASE_CONTAINER_DATABLOCK_TEXT_BUILDTIME_VALUE_PAINT = new BasePaint(250,40,114,140, 24);
	public static final BasePaint BUILDINGPURCHASE_CONTAINER_DATABLOCK_TEXT_BUILDTIME_VALUE_DISABLED_PAINT = new BasePaint(250, 70, 70, 70, 24);
	
	/**
	 * The amount-built label is at left 477 and the value at left 595. The value has three paints
	 * (normal, disabled and maxed), each a separate object.
	 */
	public static final int BUILDINGPURCHASE_CONTAINER_DATABLOCK_TEXT_AMOUNTBUILT_LABEL_LEFT = 477;
	public static final int BUILDINGPURCHASE_CONTAINER_DATABLOCK_TEXT_AMOUNTBUILT_LABEL_TOP =  52;
	public static final BasePaint BUILDINGPURCHASE_CONTAINER_DATABLOCK_TEXT_AMOUNTBUILT_LABEL_PAINT = new BasePaint(250,11,38,45, 24);
	
	public static final int BUILDINGPURCHASE_CONTAINER_DATABLOCK_TEXT_AMOUNTBUILT_VALUE_LEFT = 595;
	public static final int BUILDINGPURCHASE_CONTAINER_DATABLOCK_TEXT_AMOUNTBUILT_VALUE_TOP = 52;
	public static final BasePaint BUILDINGPURCHASE_CONTAINER_DATABLOCK_TEXT_AMOUNTBUILT_VALUE_PAINT = new BasePaint(250, 40, 114, 140, 24);
	public static final BasePaint BUILDINGPURCHASE_CONTAINER_DATABLOCK_TEXT_AMOUNTBUILT_VALUE_DISABLED_PAINT = new BasePaint(250, 70, 70, 70, 24);
	public static final BasePaint BUILDINGPURCHASE_CONTAINER_DATABLOCK_TEXT_AMOUNTBUILT_VALUE_MAXED_PAINT = new BasePaint(250, 255, 255, 255, 24);
	
	/**
	 * Worker-count text is offset (65, 17) from its image (610-545, 90-73). The available and
	 * not-available paints differ in their second to fourth arguments.
	 */
	public static final int BUILDINGPURCHASE_CONTAINER_DATABLOCK_TEXT_REQUIREDWORKERS_LEFT = 610;
	public static final int BUILDINGPURCHASE_CONTAINER_DATABLOCK_TEXT_REQUIREDWORKERS_TOP = 90;
	public static final int BUILDINGPURCHASE_CONTAINER_DATABLOCK_IMAGE_WORKERS_LEFT = 545;
	public static final int BUILDINGPURCHASE_CONTAINER_DATABLOCK_IMAGE_WORKERS_TOP = 73;
	public static final BasePaint BUILDINGPURCHASE_CONTAINER_DATABLOCK_TEXT_REQUIREDWORKERS_AVAILABLE_PAINT = new BasePaint(250, 0, 135, 0, 34);
	public static final BasePaint BUILDINGPURCHASE_CONTAINER_DATABLOCK_TEXT_REQUIREDWORKERS_NOTAVAILABLE_PAINT = new BasePaint(250, 219, 53, 53, 34);
	
	/**
	 * Required-level text at (174, 110); the research data block places its own at top 100.
	 */
	public static final int BUILDINGPURCHASE_CONTAINER_DATABLOCK_TEXT_REQUIREDLEVEL_LEFT = 174;
	public static final int BUILDINGPURCHASE_CONTAINER_DATABLOCK_TEXT_REQUIREDLEVEL_TOP = 110;
	public static final BasePaint BUILDINGPURCHASE_CONTAINER_DATABLOCK_TEXT_REQUIREDLEVEL_PAINT = new BasePaint(250, 255, 255, 255, 30);
	
	/**
	 * Resource paints: the not-available arguments match the worker paint exactly. The available
	 * paint has 165 where the worker paint has 135.
	 */
	public static final BasePaint BUILDINGPURCHASE_CONTAINER_DATABLOCK_TEXT_RESOURCE_AVAILABLE_PAINT = new BasePaint(250, 0, 165, 0, 34);
	public static final BasePaint BUILDINGPURCHASE_CONTAINER_DATABLOCK_TEXT_RESOURCE_NOTAVAILABLE_PAINT = new BasePaint(250, 219, 53, 53, 34);
	
	/**
	 * Two price slots: slot 1's text is offset (55, 17) from its image and slot 2's by (53, 17).
	 */
	public static final int BUILDINGPURCHASE_CONTAINER_DATABLOCK_TEXT_RESOURCE1_LEFT = 227;
	public static final int BUILDINGPURCHASE_CONTAINER_DATABLOCK_TEXT_RESOURCE1_TOP = 90;
	public static final int BUILDINGPURCHASE_CONTAINER_DATABLOCK_IMAGE_RESOURCE1_LEFT = 172;
	public static final int BUILDINGPURCHASE_CONTAINER_DATABLOCK_IMAGE_RESOURCE1_TOP = 73;
	public static final int BUILDINGPURCHASE_CONTAINER_DATABLOCK_TEXT_RESOURCE2_LEFT = 413;
	public static final int BUILDINGPURCHASE_CONTAINER_DATABLOCK_TEXT_RESOURCE2_TOP = 90;
	public static final int BUILDINGPURCHASE_CONTAINER_DATABLOCK_IMAGE_RESOURCE2_LEFT = 360;
	public static final int BUILDINGPURCHASE_CONTAINER_DATABLOCK_IMAGE_RESOURCE2_TOP = 73;
	
	/**
	 * The more-info button id of 51 is shared with the research more-info button, the quest
	 * complete button and the PvP duel button. The time image sits at (166, 14).
	 */
	public static final int BUILDINGPURCHASE_CONTAINER_DATABLOCK_BUTTON_MOREINFO_LEFT = 25;
	public static final int BUILDINGPURCHASE_CONTAINER_DATABLOCK_BUTTON_MOREINFO_TOP = 22;
	public static final int BUILDINGPURCHASE_CONTAINER_DATABLOCK_BUTTON_MOREINFO_ID = 51;
	public static final int BUILDINGPURCHASE_CONTAINER_DATABLOCK_IMAGE_TIME_LEFT = 166;
	public static final int BUILDINGPURCHASE_CONTAINER_DATABLOCK_IMAGE_TIME_TOP = 14;
	
	/**
	 * The more-info name keeps the normal name's top of 151 but moves left to 33.
	 */
	public static final int BUILDINGPURCHASE_CONTAINER_DATABLOCK_TEXT_MOREINFO_BUILDINGNAME_LEFT = 33;
	public static final int BUILDINGPURCHASE_CONTAINER_DATABLOCK_TEXT_MOREINFO_BUILDINGNAME_TOP = 151;
	
	public static final BasePaint BUILDINGPURCHASE_CONTAINER_DATABLOCK_TEXT_MOREINFO_BUILDINGNAME_DISABLED_PAINT = new BasePaint(250, 70, 70, 70, 44);
	public static final BasePaint BUILDINGPURCHASE_CONTAINER_DATABLOCK_TEXT_MOREINFO_BUILDINGNAME_PAINT = new BasePaint(250, 11, 38, 45, 44);
	
	/**
	 * The more-info description starts at (33, 40) with width 550, so it ends at left 583.
	 */
	public static final int BUILDINGPURCHASE_CONTAINER_DATABLOCK_TEXT_MOREINFO_DESC_LEFT = 33;
	public static final int BUILDINGPURCHASE_CONTAINER_DATABLOCK_TEXT_MOREINFO_DESC_TOP = 40;
	public static final int BUILDINGPURCHASE_CONTAINER_DATABLOCK_TEXT_MOREINFO_DESC_WIDTH = 550;
	
	public static final BasePaint BUILDINGPURCHASE_CONTAINER_DATABLOCK_TEXT_MOREINFO_DESC_DISABLED_PAINT = new BasePaint(250, 70, 70, 70, 30);
	public static final BasePaint BUILDINGPURCHASE_CONTAINER_DATABLOCK_TEXT_MOREINFO_DESC_PAINT = new BasePaint(250, 11, 38, 45, 30);
	
	/**
	 * Back button id 45 is the highest of this screen's ids 41..45, and all five differ.
	 */
	public static final int BUILDINGPURCHASE_BACK_ID = 45;
	public static final int BUILDINGPURCHASE_BACK_LEFT = 670;
	public static final int BUILDINGPURCHASE_BACK_TOP = 1173;
	
	/*
	 * RESEARCH SCREEN
	 */
	public static final int RESEARCH_TYPE_TOWERS = 10;
	/**
	 * Research type codes run 9..13 but are declared out of order (10, 11, 9, 12, 13). Codes 11,
	 * 12 and 13 equal BUILDING_TYPE_RESEARCH_TOWERS_CREATURES, _SKILLS and _ENHANCEMENTS.
	 */
	public static final int RESEARCH_TYPE_CREATURES = 11;
	public static final int RESEARCH_TYPE_GENERATORS = 9;
	public static final int RESEARCH_TYPE_SKILLS = 12;
	public static final int RESEARCH_TYPE_ENHANCEMENTS = 13;
	/*
	 * Quest Research Types
	 */
	public static final int QUEST_RESEARCH_TYPE_TOWERS = 1;
	/**
	 * Quest research types use their own 1..5 numbering: towers are 1 here against 10, generators
	 * 2 against 9, creatures 5 against 11. Values from the two sets are not interchangeable.
	 */
	public static final int QUEST_RESEARCH_TYPE_GENERATORS = 2;
	public static final int QUEST_RESEARCH_TYPE_SKILLS = 3;
	public static final int QUEST_RESEARCH_TYPE_ENHANCEMENTS = 4;
	public static final int QUEST_RESEARCH_TYPE_CREATURES = 5;
	
	/**
	 * Research content codes are 1..3; a two-tab screen uses only 1 and 2.
	 */
	public static final int RESEARCHPURCHASE_CONTENT_FIRST = 1;
	public static final int RESEARCHPURCHASE_CONTENT_SECOND = 2;
	public static final int RESEARCHPURCHASE_CONTENT_THIRD = 3;
	
	/**
	 * Identical numbers to the building-purchase background, so both screens slide the same 1550
	 * to top 50.
	 */
	public static final long RESEARCHPURCHASE_BACKGROUND_ANIMATION_TIME = 500;
	public static final int RESEARCHPURCHASE_BACKGROUND_DESTINATION_LEFT = 45;
	public static final int RESEARCHPURCHASE_BACKGROUND_DESTINATION_TOP = 50;
	public static final int RESEARCHPURCHASE_BACKGROUND_INITIAL_LEFT = 45;
	public static final int RESEARCHPURCHASE_BACKGROUND_INITIAL_TOP = -1500;
	public static final int RESEARCHPURCHASE_BACKGROUND_LAYER_LEFT = 0;
	public static final int RESEARCHPURCHASE_BACKGROUND_LAYER_TOP = 0;
	public static final int RESEARCHPURCHASE_BACKGROUND_LAYER_WIDTH = 1000;
	public static final int RESEARCHPURCHASE_BACKGROUND_LAYER_HEIGHT = 1420;
	
	public static final int RESEARCHPURCHASE_TITLE_LEFT = 98;
	public static final int RESEARCHPURCHASE_TITLE_TOP = 1190;
	public static final BasePaint RESEARCHPURCHASE_TITLE_PAINT=new BasePaint(250,250,250,250,58);
	/**
	 * The title arrays have lengths 2, 2 and 3, matching the tab ids below: two each for magic
	 * school and techcenter, three for armory.
	 */
	public static final String[] RESEARCHPURCHASE_MAGICSCHOOL_TITLE = {"MAGIC SCHOOL", "MAGIC SCHOOL"};
	public static final String[] RESEARCHPURCHASE_TECHCENTER_TITLE = {"TECHCENTER", "TECHCENTER"};
	public static final String[] RESEARCHPURCHASE_ARMORY_TITLE = {"ARMORY", "ARMORY", "ARMORY"};
	
	/**
	 * Same container rectangle as the other two purchase screens.
	 */
	public static final int RESEARCHPURCHASE_CONTAINER_LEFT = 77;
	public static final int RESEARCHPURCHASE_CONTAINER_TOP = 309;
	public static final int RESEARCHPURCHASE_CONTAINER_WIDTH = 674;
	public static final int RESEARCHPURCHASE_CONTAINER_HEIGHT = 820;
	
	/**
	 * Magic school tabs 44 and 45 and techcenter tabs 46 and 47 use the same two spots, lefts 129
	 * and 436 at top 88.
	 */
	public static final int RESEARCHPURCHASE_MAGICSCHOOL_DEFENSIVE_ID = 44;
	public static final int RESEARCHPURCHASE_MAGICSCHOOL_DEFENSIVE_LEFT = 129;
	public static final int RESEARCHPURCHASE_MAGICSCHOOL_DEFENSIVE_TOP = 88;
	public static final int RESEARCHPURCHASE_MAGICSCHOOL_OFFENSIVE_ID = 45;
	public static final int RESEARCHPURCHASE_MAGICSCHOOL_OFFENSIVE_LEFT = 436;
	public static final int RESEARCHPURCHASE_MAGICSCHOOL_OFFENSIVE_TOP = 88;
	
	public static final int RESEARCHPURCHASE_TECHCENTER_DEFENSIVE_ID = 46;
	public static final int RESEARCHPURCHASE_TECHCENTER_DEFENSIVE_LEFT = 129;
	public static final int RESEARCHPURCHASE_TECHCENTER_DEFENSIVE_TOP = 88;
	public static final int RESEARCHPURCHASE_TECHCENTER_OFFENSIVE_ID = 47;
	public static final int RESEARCHPURCHASE_TECHCENTER_OFFENSIVE_LEFT = 436;
	public static final int RESEARCHPURCHASE_TECHCENTER_OFFENSIVE_TOP = 88;
	
	/**
	 * Armory tabs 41..43 sit at 129, 336 and 542, the same lefts as three of the building-purchase
	 * tabs. With back id 40, the research screen's ids 40..47 are all distinct.
	 */
	public static final int RESEARCHPURCHASE_ARMORY_TOWERS_ID = 41;
	public static final int RESEARCHPURCHASE_ARMORY_TOWERS_LEFT = 129;
	public static final int RESEARCHPURCHASE_ARMORY_TOWERS_TOP = 88;
	public static final int RESEARCHPURCHASE_ARMORY_CREATURES_ID = 42;
	public static final int RESEARCHPURCHASE_ARMORY_CREATURES_LEFT = 336;
	public static final int RESEARCHPURCHASE_ARMORY_CREATURES_TOP = 88;
	public static final int RESEARCHPURCHASE_ARMORY_GENERATORS_ID = 43;
	public static final int RESEARCHPURCHASE_ARMORY_GENERATORS_LEFT = 542;
	public static final int RESEARCHPURCHASE_ARMORY_GENERATORS_TOP = 88;
	
	/**
	 * Two-tab counter layout: text 9 right of its image for the first tab (425 - 416), 11 for the
	 * second (743 - 732). The second tab's numbers equal the three-tab layout's third.
	 */
	public static final int RESEARCHPURCHASE_AVAILABLERESEARCHES_TWOTABS_FIRST_LEFT = 425;
	public static final int RESEARCHPURCHASE_AVAILABLERESEARCHES_TWOTABS_FIRST_TOP = 237;
	public static final int RESEARCHPURCHASE_AVAILABLERESEARCHES_TWOTABS_FIRST_IMAGE_LEFT = 416;
	public static final int RESEARCHPURCHASE_AVAILABLERESEARCHES_TWOTABS_FIRST_IMAGE_TOP = 210;
	
	public static final BasePaint RESEARCHPURCHASE_AVAILABLERESEARCHES_TWOTABS_FIRST_PAINT = new BasePaint(250, 255, 255, 255, 28);
	
	public static final int RESEARCHPURCHASE_AVAILABLERESEARCHES_TWOTABS_SECOND_LEFT = 743;
	public static final int RESEARCHPURCHASE_AVAILABLERESEARCHES_TWOTABS_SECOND_TOP = 237;
	public static final int RESEARCHPURCHASE_AVAILABLERESEARCHES_TWOTABS_SECOND_IMAGE_LEFT = 732;
	public static final int RESEARCHPURCHASE_AVAILABLERESEARCHES_TWOTABS_SECOND_IMAGE_TOP = 210;
	
	public static final BasePaint RESEARCHPURCHASE_AVAILABLERESEARCHES_TWOTABS_SECOND_PAINT = new BasePaint(250, 255, 255, 255, 28);

	/**
	 * The three-tab counter positions repeat the building-purchase available-counter positions
	 * number for number.
	 */
	public static final int RESEARCHPURCHASE_AVAILABLERESEARCHES_THREETABS_FIRST_LEFT = 324;
	public static final int RESEARCHPURCHASE_AVAILABLERESEARCHES_THREETABS_FIRST_TOP = 237;
	public static final int RESEARCHPURCHASE_AVAILABLERESEARCHES_THREETABS_FIRST_IMAGE_LEFT = 314;
	public static final int RESEARCHPURCHASE_AVAILABLERESEARCHES_THREETABS_FIRST_IMAGE_TOP = 210;
	
	public static final BasePaint RESEARCHPURCHASE_AVAILABLERESEARCHES_THREETABS_FIRST_PAINT = new BasePaint(250, 255, 255, 255, 28);
	
	public static final int RESEARCHPURCHASE_AVAILABLERESEARCHES_THREETABS_SECOND_LEFT = 533;
	public static final int RESEARCHPURCHASE_AVAILABLERESEARCHES_THREETABS_SECOND_TOP = 237;
	public static final int RESEARCHPURCHASE_AVAILABLERESEARCHES_THREETABS_SECOND_IMAGE_LEFT = 522;
	public static final int RESEARCHPURCHASE_AVAILABLERESEARCHES_THREETABS_SECOND_IMAGE_TOP = 210;
	public static final BasePaint RESEARCHPURCHASE_AVAILABLERESEARCHES_THREETABS_SECOND_PAINT = new BasePaint(250, 255, 255, 255, 28);
	
	public static final int RESEARCHPURCHASE_AVAILABLERESEARCHES_THREETABS_THIRD_LEFT = 743;
	public static final int RESEARCHPURCHASE_AVAILABLERESEARCHES_THREETABS_THIRD_TOP = 237;
	public static final int RESEARCHPURCHASE_AVAILABLERESEARCHES_THREETABS_THIRD_IMAGE_LEFT = 732;
	public static final int RESEARCHPURCHASE_AVAILABLERESEARCHES_THREETABS_THIRD_IMAGE_TOP = 210;
	
	public static final BasePaint RESEARCHPURCHASE_AVAILABLERESEARCHES_THREETABS_THIRD_PAINT = new BasePaint(250, 255, 255, 255, 28);

	/**
	 * Same image and name positions as the building data block.
	 */
	public static final int RESEARCHPURCHASE_CONTAINER_DATABLOCK_IMAGE_BUILDING_LEFT = 31;
	public static final int RESEARCHPURCHASE_CONTAINER_DATABLOCK_IMAGE_BUILDING_TOP = 67;
	public static final int RESEARCHPURCHASE_CONTAINER_DATABLOCK_TEXT_NAME_LEFT = 178;
	public static final int RESEARCHPURCHASE_CONTAINER_DATABLOCK_TEXT_NAME_TOP = 151;
	
	/**
	 * Three name paints: disabled, fully upgraded and normal. The fully-upgraded arguments 250,
	 * 250, 250, 250 match the title paints.
	 */
	public static final BasePaint RESEARCHPURCHASE_CONTAINER_DATABLOCK_TEXT_NAME_DISABLED_PAINT = new BasePaint(250, 70, 70, 70, 44);
	public static final BasePaint RESEARCHPURCHASE_CONTAINER_DATABLOCK_TEXT_NAME_FULLYUPGRADED_PAINT = new BasePaint(250, 250, 250, 250, 44);
	public static final BasePaint RESEARCHPURCHASE_CONTAINER_DATABLOCK_TEXT_NAME_PAINT = new BasePaint(250, 11, 38, 45, 44);
	
	/**
	 * Build-time label and value positions and paints repeat the building data block's values.
	 */
	public static final int RESEARCHPURCHASE_CONTAINER_DATABLOCK_TEXT_BUILDTIME_LABEL_LEFT = 220;
	public static final int RESEARCHPURCHASE_CONTAINER_DATABLOCK_TEXT_BUILDTIME_LABEL_TOP = 52;
	public static final int RESEARCHPURCHASE_CONTAINER_DATABLOCK_TEXT_BUILDTIME_VALUE_LEFT = 295;
	public static final int RESEARCHPURCHASE_CONTAINER_DATABLOCK_TEXT_BUILDTIME_VALUE_TOP = 52;
	
	public static final BasePaint RESEARCHPURCHASE_CONTAINER_DATABLOCK_TEXT_BUILDTIME_LABEL_PAINT = new BasePaint(250, 11, 38, 45, 24);
	public static final BasePaint RESEARCHPURCHASE_CONTAINER_DATABLOCK_TEXT_BUILDTIME_VALUE_PAINT = new BasePaint(250, 40, 114, 140, 24);
	public static final BasePaint RESEARCHPURCHASE_CONTAINER_DATABLOCK_TEXT_BUILDTIME_VALUE_DISABLED_PAINT = new BasePaint(250, 70, 70, 70, 24);
	
	/**
	 * Worker text at (610, 90), the same spot as the building data block's.
	 */
	public static final int RESEARCHPURCHASE_CONTAINER_DATABLOCK_TEXT_REQUIREDWORKERS_LEFT = 610;
	public static final int RESEARCHPURCHASE_CONTAINER_DATABLOCK_TEXT_REQUIREDWORKERS_TOP = 90;
	
	public static final BasePaint RESEARCHPURCHASE_CONTAINER_DATABLOCK_TEXT_REQUIREDWORKERS_AVAILABLE_PAINT = new BasePaint(250, 0, 135, 0, 34);
	public static final BasePaint RESEARCHPURCHASE_CONTAINER_DATABLOCK_TEXT_REQUIREDWORKERS_NOTAVAILABLE_PAINT = new BasePaint(250, 219, 53, 53, 34);
	
	/**
	 * Required-level top is 100 here against 110 in the building data block; left 174 is the same.
	 */
	public static final int RESEARCHPURCHASE_CONTAINER_DATABLOCK_TEXT_REQUIREDLEVEL_LEFT = 174;
	public static final int RESEARCHPURCHASE_CONTAINER_DATABLOCK_TEXT_REQUIREDLEVEL_TOP = 100;
	
	public static final BasePaint RESEARCHPURCHASE_CONTAINER_DATABLOCK_TEXT_REQUIREDLEVEL_PAINT = new BasePaint(250, 255, 255, 255, 30);
	
	/**
	 * Level label at 512 and value at 595, the same value left as amount-built. The maxed value
	 * paint here is 250, 250, 250, 250, while the building maxed paint is 250, 255, 255, 255.
	 */
	public static final int RESEARCHPURCHASE_CONTAINER_DATABLOCK_TEXT_LEVEL_LABEL_LEFT = 512;
	public static final int RESEARCHPURCHASE_CONTAINER_DATABLOCK_TEXT_LEVEL_LABEL_TOP = 52;
	
	public static final BasePaint RESEARCHPURCHASE_CONTAINER_DATABLOCK_TEXT_LEVEL_LABEL_PAINT = new BasePaint(250, 11, 38, 45, 24);
	
	public static final int RESEARCHPURCHASE_CONTAINER_DATABLOCK_TEXT_LEVEL_VALUE_LEFT = 595;
	public static final int RESEARCHPURCHASE_CONTAINER_DATABLOCK_TEXT_LEVEL_VALUE_TOP = 52;
	
	public static final BasePaint RESEARCHPURCHASE_CONTAINER_DATABLOCK_TEXT_LEVEL_VALUE_PAINT = new BasePaint(250, 40, 114, 140, 24);
	public static final BasePaint RESEARCHPURCHASE_CONTAINER_DATABLOCK_TEXT_LEVEL_VALUE_DISABLED_PAINT = new BasePaint(250, 70, 70, 70, 24);
	public static final BasePaint RESEARCHPURCHASE_CONTAINER_DATABLOCK_TEXT_LEVEL_VALUE_MAXED_PAINT = new BasePaint(250, 250, 250, 250, 24);
	
	/**
	 * A single resource slot at (227, 90) with its image at (172, 73). These match building slot
	 * 1, with the same offset of (55, 17).
	 */
	public static final int RESEARCHPURCHASE_CONTAINER_DATABLOCK_TEXT_RESOURCE_LEFT = 227;
	public static final int RESEARCHPURCHASE_CONTAINER_DATABLOCK_TEXT_RESOURCE_TOP = 90;
	
	public static final BasePaint RESEARCHPURCHASE_CONTAINER_DATABLOCK_TEXT_RESOURCE_AVAILABLE_PAINT = new BasePaint(250, 0, 165, 0, 34);
	public static final BasePaint RESEARCHPURCHASE_CONTAINER_DATABLOCK_TEXT_RESOURCE_NOTAVAILABLE_PAINT = new BasePaint(250, 219, 53, 53, 34);
	
	public static final int RESEARCHPURCHASE_CONTAINER_DATABLOCK_IMAGE_RESOURCE_LEFT = 172;
	public static final int RESEARCHPURCHASE_CONTAINER_DATABLOCK_IMAGE_RESOURCE_TOP = 73;
	
	/**
	 * The time image is at (172, 15), slightly off the building data block's (166, 14).
	 */
	public static final int RESEARCHPURCHASE_CONTAINER_DATABLOCK_IMAGE_TIME_LEFT = 172;
	public static final int RESEARCHPURCHASE_CONTAINER_DATABLOCK_IMAGE_TIME_TOP = 15;
	
	/**
	 * More-info button at (25, 22) with the shared id 51.
	 */
	public static final int RESEARCHPURCHASE_CONTAINER_DATABLOCK_BUTTON_MOREINFO_LEFT = 25;
	public static final int RESEARCHPURCHASE_CONTAINER_DATABLOCK_BUTTON_MOREINFO_TOP = 22;
	public static final int RESEARCHPURCHASE_CONTAINER_DATABLOCK_BUTTON_MOREINFO_ID = 51;
	
	public static final int RESEARCHPURCHASE_CONTAINER_DATABLOCK_TEXT_MOREINFO_BUILDINGNAME_LEFT = 33;
	/**
	 * The more-info name keeps top 151 and moves to left 33, as in the building screen.
	 */
	public static final int RESEARCHPURCHASE_CONTAINER_DATABLOCK_TEXT_MOREINFO_BUILDINGNAME_TOP = 151;
	
	public static final BasePaint RESEARCHPURCHASE_CONTAINER_DATABLOCK_TEXT_MOREINFO_BUILDINGNAME_DISABLED_PAINT = new BasePaint(250, 70, 70, 70, 44);
	public static final BasePaint RESEARCHPURCHASE_CONTAINER_DATABLOCK_TEXT_MOREINFO_BUILDINGNAME_PAINT = new BasePaint(250, 11, 38, 45, 44);
	
	public static final int RESEARCHPURCHASE_CONTAINER_DATABLOCK_TEXT_MOREINFO_DESC_LEFT = 33;
	/**
	 * More-info description at (33, 40) with width 550, ending at 583.
	 */
	public static final int RESEARCHPURCHASE_CONTAINER_DATABLOCK_TEXT_MOREINFO_DESC_TOP = 40;
	public static final int RESEARCHPURCHASE_CONTAINER_DATABLOCK_TEXT_MOREINFO_DESC_WIDTH = 550;
	
	public static final BasePaint RESEARCHPURCHASE_CONTAINER_DATABLOCK_TEXT_MOREINFO_DESC_DISABLED_PAINT = new BasePaint(250, 70, 70, 70, 30);
	public static final BasePaint RESEARCHPURCHASE_CONTAINER_DATABLOCK_TEXT_MOREINFO_DESC_PAINT = new BasePaint(250, 11, 38, 45, 30);
	
	/**
	 * Back id 40 sits below the tab ids 41..47, so all research button ids differ.
	 */
	public static final int RESEARCHPURCHASE_BACK_ID = 40;
	public static final int RESEARCHPURCHASE_BACK_LEFT = 670;
	public static final int RESEARCHPURCHASE_BACK_TOP = 1173;
	
	/*
	 * QUEST SCREEN
	 */
   public static final String[] QUESTSCREEN_TITLE = {"QUESTS", "QUESTS", "QUESTS"};
   
	/*
	 * Notifications Screen
	 */
	public static final int NOTIFICATIONS_BACK_LEFT = 146;
	/**
	 * The notifications back button has id 46 at (146, 60). The same id 46 is the techcenter
	 * defensive tab on the research screen.
	 */
	public static final int NOTIFICATIONS_BACK_TOP = 60;
	public static final int NOTIFICATIONS_BACK_ID = 46;
	
	/**
	 * Text starts 140 to the right of its image (190 - 50), and both start at top 960. Rows are
	 * 150 apart, and the text width of 585 makes text end at 190 + 585 = 775.
	 */
	public static final int NOTIFICATION_TEXT_START_LEFT = 190; 
	public static final int NOTIFICATION_IMAGE_START_LEFT = 50; 
	public static final int NOTIFICATION_TEXT_START_TOP = 960;
	public static final int NOTIFICATION_IMAGE_START_TOP = 960;
	public static final int NOTIFICATION_TEXT_SEPARATION_HEIGHT = 150;
	
	public static final int NOTIFICATION_TEXT_WIDTH = 585;
	
	/**
	 * Even and odd rows get identical arguments but two separate objects, so they can be changed
	 * apart.
	 */
	public static final BasePaint NOTIFICATION_TEXT_EVEN_PAINT = new BasePaint(250, 11, 38, 45, 36);
	public static final BasePaint NOTIFICATION_TEXT_ODD_PAINT = new BasePaint(250, 11, 38, 45, 36);

	/**
	 * One declaration makes two public static final ints: a pad id of 3 and a rotate value of 0.
	 */
	public static final int 	HOMETOWN_PAD_ID = 3,
								HOMETOWN_ROTATE_PAD = 0;
	
	/*
	 * Building Upgrade Panel
	 */
	public static final long BUILDINGUPGRADE_BACKGROUND_ANIMATION_TIME = 500;
	/**
	 * The upgrade panel slides from (50, -1500) to (50, 450), a travel of 1950 over 500. It is the
	 * longest of the four background slides.
	 */
	public static final int BUILDINGUPGRADE_BACKGROUND_DESTINATION_LEFT = 50;
	public static final int BUILDINGUPGRADE_BACKGROUND_DESTINATION_TOP = 450;
	public static final int BUILDINGUPGRADE_BACKGROUND_INITIAL_LEFT = 50;
	public static final int BUILDINGUPGRADE_BACKGROUND_INITIAL_TOP = -1500;
	public static final int BUILDINGUPGRADE_BACKGROUND_LAYER_LEFT = 0;
	public static final int BUILDINGUPGRADE_BACKGROUND_LAYER_TOP = 0;
	public static final int BUILDINGUPGRADE_BACKGROUND_LAYER_WIDTH = 1000;
	public static final int BUILDINGUPGRADE_BACKGROUND_LAYER_HEIGHT = 1420;
	
	/**
	 * Back id 52 at (650, 686) and purchase id 53 at (195, 127). Id 52 equals PVPSELECT_ARENA_ID
	 * and id 53 equals PVPSELECT_BACK_ID.
	 */
	public static final int BUILDINGUPGRADE_BACK_LEFT = 650;
	public static final int BUILDINGUPGRADE_BACK_TOP = 686;
	public static final int BUILDINGUPGRADE_BACK_ID = 52;
	
	/**
	 * Building image corner at (109, 473) in the upgrade panel.
	 */
	public static final int BUILDINGUPGRADE_BUILDING_IMAGE_LEFT = 109;
	public static final int BUILDINGUPGRADE_BUILDING_IMAGE_TOP = 473;
	
	public static final int BUILDINGUPGRADE_BUILDING_PURCHASE_LEFT = 195;
	public static final int BUILDINGUPGRADE_BUILDING_PURCHASE_TOP = 127;
	public static final int BUILDINGUPGRADE_BUILDING_PURCHASE_ID = 53;
	
	/**
	 * The error text and the fully-upgraded text share top 100 but start at 235 and 175. Their
	 * paints differ in the order of the second to fourth arguments (219, 53, 53 against 53, 219,
	 * 53).
	 */
	public static final int BUILDINGUPGRADE_ERROR_TEXT_LEFT = 235;
	public static final int BUILDINGUPGRADE_ERROR_TEXT_TOP = 100;
	public static final BasePaint BUILDINGUPGRADE_ERROR_TEXT_PAINT = new BasePaint(250, 219, 53, 53, 34);
	
	public static final int BUILDINGUPGRADE_FULLYUPGRADED_TEXT_LEFT = 175;
	public static final int BUILDINGUPGRADE_FULLYUPGRADED_TEXT_TOP = 100;
	public static final BasePaint BUILDINGUPGRADE_FULLYUPGRADED_TEXT_PAINT = new BasePaint(250, 53, 219, 53, 34);
	
	/**
	 * Name text at (97, 620). The description box at (100, 345) with width 580 ends at 680.
	 */
	public static final int BUILDINGUPGRADE_BUILDINGNAME_TEXT_LEFT = 97;
	public static final int BUILDINGUPGRADE_BUILDINGNAME_TEXT_TOP = 620;
	public static final BasePaint BUILDINGUPGRADE_BUILDINGNAME_TEXT_PAINT = new BasePaint(250, 11, 38, 45, 44);
	
	public static final int BUILDINGUPGRADE_BUILDINGDESC_TEXT_LEFT = 100;
	public static final int BUILDINGUPGRADE_BUILDINGDESC_TEXT_TOP = 345;
	public static final int BUILDINGUPGRADE_BUILDINGDESC_TEXT_WIDTH = 580;
	public static final BasePaint BUILDINGUPGRADE_BUILDINGDESC_TEXT_PAINT = new BasePaint(250, 11, 38, 45, 32);
	
	/**
	 * Stat images share left 240, and their tops step down by 50: 560, 510, 460.
	 */
	public static final int BUILDINGUPGRADE_BUILDINGSTAT1_IMAGE_LEFT = 240;
	public static final int BUILDINGUPGRADE_BUILDINGSTAT1_IMAGE_TOP = 560;
	public static final int BUILDINGUPGRADE_BUILDINGSTAT2_IMAGE_LEFT = 240;
	public static final int BUILDINGUPGRADE_BUILDINGSTAT2_IMAGE_TOP = 510;
	public static final int BUILDINGUPGRADE_BUILDINGSTAT3_IMAGE_LEFT = 240;
	public static final int BUILDINGUPGRADE_BUILDINGSTAT3_IMAGE_TOP = 460;
	
	/**
	 * Index 0..2 holds stats 1..3, so index 1 gives left 240 and top 510. Keep these declared
	 * after the named constants.
	 */
	public static final int BUILDINGUPGRADE_BUILDINGSTAT_IMAGE_LEFT[] = {
		BUILDINGUPGRADE_BUILDINGSTAT1_IMAGE_LEFT, BUILDINGUPGRADE_BUILDINGSTAT2_IMAGE_LEFT,
		BUILDINGUPGRADE_BUILDINGSTAT3_IMAGE_LEFT
	};
	
	public static final int BUILDINGUPGRADE_BUILDINGSTAT_IMAGE_TOP[] = {
		BUILDINGUPGRADE_BUILDINGSTAT1_IMAGE_TOP, BUILDINGUPGRADE_BUILDINGSTAT2_IMAGE_TOP,
		BUILDINGUPGRADE_BUILDINGSTAT3_IMAGE_TOP
	};
	
	/**
	 * Each stat label sits 26 past its image's top (586 = 560 + 26, and so on), at left 295.
	 */
	public static final int BUILDINGUPGRADE_BUILDINGSTAT1_LABEL_LEFT = 295;
	public static final int BUILDINGUPGRADE_BUILDINGSTAT1_LABEL_TOP = 586;
	public static final int BUILDINGUPGRADE_BUILDINGSTAT2_LABEL_LEFT = 295;
	public static final int BUILDINGUPGRADE_BUILDINGSTAT2_LABEL_TOP = 536;
	public static final int BUILDINGUPGRADE_BUILDINGSTAT3_LABEL_LEFT = 295;
	public static final int BUILDINGUPGRADE_BUILDINGSTAT3_LABEL_TOP = 486;
	
	public static final int BUILDINGUPGRADE_BUILDINGSTAT_LABEL_LEFT[] = {
		BUILDINGUPGRADE_BUILDINGSTAT1_LABEL_LEFT, BUILDINGUPGRADE_BUILDINGSTAT2_LABEL_LEFT,
		BUILDINGUPGRADE_BUILDINGSTAT3_LABEL_LEFT
	};
	
	public static final int BUILDINGUPGRADE_BUILDINGSTAT_LABEL_TOP[] = {
		BUILDINGUPGRADE_BUILDINGSTAT1_LABEL_TOP, BUILDINGUPGRADE_BUILDINGSTAT2_LABEL_TOP,
		BUILDINGUPGRADE_BUILDINGSTAT3_LABEL_TOP
	};
	
	/**
	 * Three label paints with the same arguments, gathered by reference into the array that
	 * follows.
	 */
	public static final BasePaint BUILDINGUPGRADE_BUILDINGSTAT1_LABEL_PAINT = new BasePaint(250, 40, 114, 140, 28);
	public static final BasePaint BUILDINGUPGRADE_BUILDINGSTAT2_LABEL_PAINT = new BasePaint(250, 40, 114, 140, 28);
	public static final BasePaint BUILDINGUPGRADE_BUILDINGSTAT3_LABEL_PAINT = new BasePaint(250, 40, 114, 140, 28);
	
	public static final BasePaint BUILDINGUPGRADE_BUILDINGSTAT_LABEL_PAINT[] = {
		BUILDINGUPGRADE_BUILDINGSTAT1_LABEL_PAINT, BUILDINGUPGRADE_BUILDINGSTAT2_LABEL_PAINT,
		BUILDINGUPGRADE_BUILDINGSTAT3_LABEL_PAINT
	};
	
	/**
	 * Values at left 602 and modifiers at 695, 93 apart. Both use the label tops 586, 536 and 486.
	 */
	public static final int BUILDINGUPGRADE_BUILDINGSTAT1_VALUE_LEFT = 602;
	public static final int BUILDINGUPGRADE_BUILDINGSTAT1_VALUE_TOP = 586;
	public static final int BUILDINGUPGRADE_BUILDINGSTAT2_VALUE_LEFT = 602;
	public static final int BUILDINGUPGRADE_BUILDINGSTAT2_VALUE_TOP = 536;
	public static final int BUILDINGUPGRADE_BUILDINGSTAT3_VALUE_LEFT = 602;
	public static final int BUILDINGUPGRADE_BUILDINGSTAT3_VALUE_TOP = 486;
	
	public static final int BUILDINGUPGRADE_BUILDINGSTAT_VALUE_LEFT[] = {
		BUILDINGUPGRADE_BUILDINGSTAT1_VALUE_LEFT, BUILDINGUPGRADE_BUILDINGSTAT2_VALUE_LEFT,
		BUILDINGUPGRADE_BUILDINGSTAT3_VALUE_LEFT
	};
	
	public static final int BUILDINGUPGRADE_BUILDINGSTAT_VALUE_TOP[] = {
		BUILDINGUPGRADE_BUILDINGSTAT1_VALUE_TOP, BUILDINGUPGRADE_BUILDINGSTAT2_VALUE_TOP,
		BUILDINGUPGRADE_BUILDINGSTAT3_VALUE_TOP
	};
	
	/**
	 * Value paints: three equal objects in stat order.
	 */
	public static final BasePaint BUILDINGUPGRADE_BUILDINGSTAT1_VALUE_PAINT = new BasePaint(250, 11, 38, 45, 28);
	public static final BasePaint BUILDINGUPGRADE_BUILDINGSTAT2_VALUE_PAINT = new BasePaint(250, 11, 38, 45, 28);
	public static final BasePaint BUILDINGUPGRADE_BUILDINGSTAT3_VALUE_PAINT = new BasePaint(250, 11, 38, 45, 28);
	
	public static final BasePaint BUILDINGUPGRADE_BUILDINGSTAT_VALUE_PAINT[] = {
		BUILDINGUPGRADE_BUILDINGSTAT1_VALUE_PAINT, BUILDINGUPGRADE_BUILDINGSTAT2_VALUE_PAINT,
		BUILDINGUPGRADE_BUILDINGSTAT3_VALUE_PAINT
	};
	
	public static final int BUILDINGUPGRADE_BUILDINGSTAT1_MODIFIER_LEFT = 695;
	public static final int BUILDINGUPGRADE_BUILDINGSTAT1_MODIFIER_TOP = 586;
	public static final int BUILDINGUPGRADE_BUILDINGSTAT2_MODIFIER_LEFT = 695;
	public static final int BUILDINGUPGRADE_BUILDINGSTAT2_MODIFIER_TOP = 536;
	public static final int BUILDINGUPGRADE_BUILDINGSTAT3_MODIFIER_LEFT = 695;
	public static final int BUILDINGUPGRADE_BUILDINGSTAT3_MODIFIER_TOP = 486;
	
	/**
	 * Modifier arrays follow the same 0..2 order as the image, label and value arrays. An index
	 * taken from one array applies to all of them.
	 */
	public static final int BUILDINGUPGRADE_BUILDINGSTAT_MODIFIER_LEFT[] = {
		BUILDINGUPGRADE_BUILDINGSTAT1_MODIFIER_LEFT, BUILDINGUPGRADE_BUILDINGSTAT2_MODIFIER_LEFT,
		BUILDINGUPGRADE_BUILDINGSTAT3_MODIFIER_LEFT
	};
	
	public static final int BUILDINGUPGRADE_BUILDINGSTAT_MODIFIER_TOP[] = {
		BUILDINGUPGRADE_BUILDINGSTAT1_MODIFIER_TOP, BUILDINGUPGRADE_BUILDINGSTAT2_MODIFIER_TOP,
		BUILDINGUPGRADE_BUILDINGSTAT3_MODIFIER_TOP
	};
	
	/**
	 * Modifier paints have the same arguments as the available-resource paints; each is its own
	 * object.
	 */
	public static final BasePaint BUILDINGUPGRADE_BUILDINGSTAT1_MODIFIER_PAINT = new BasePaint(250, 0, 165, 0, 28);
	public static final BasePaint BUILDINGUPGRADE_BUILDINGSTAT2_MODIFIER_PAINT = new BasePaint(250, 0, 165, 0, 28);
	public static final BasePaint BUILDINGUPGRADE_BUILDINGSTAT3_MODIFIER_PAINT = new BasePaint(250, 0, 165, 0, 28);
	
	public static final BasePaint BUILDINGUPGRADE_BUILDINGSTAT_MODIFIER_PAINT[] = {
		BUILDINGUPGRADE_BUILDINGSTAT1_MODIFIER_PAINT, BUILDINGUPGRADE_BUILDINGSTAT2_MODIFIER_PAINT,
		BUILDINGUPGRADE_BUILDINGSTAT3_MODIFIER_PAINT
	};
	
	/**
	 * Price images are declared BRAVO first, but ALPHA is furthest left at 100, then BRAVO at 355,
	 * then workers at 605, all at top 250.
	 */
	public static final int BUILDINGUPGRADE_PRICERESOURCE_BRAVOCOST_IMAGE_LEFT = 355;
	public static final int BUILDINGUPGRADE_PRICERESOURCE_BRAVOCOST_IMAGE_TOP = 250;
	
	public static final int BUILDINGUPGRADE_PRICERESOURCE_ALPHACOST_IMAGE_LEFT = 100;
	public static final int BUILDINGUPGRADE_PRICERESOURCE_ALPHACOST_IMAGE_TOP = 250;
	
	public static final int BUILDINGUPGRADE_PRICERESOURCE_WORKERSCOST_IMAGE_LEFT = 605;
	public static final int BUILDINGUPGRADE_PRICERESOURCE_WORKERSCOST_IMAGE_TOP = 250;
	
	public static final int BUILDINGUPGRADE_PRICERESOURCE_ALPHA_TEXT_LEFT = 157;
	public static final int BUILDINGUPGRADE_PRICERESOURCE_ALPHA_TEXT_TOP = 270;
	/**
	 * Each price text sits at top 270, 20 past its image, and offset right by 57 for ALPHA. Its
	 * disabled paint carries the not-available arguments 219, 53, 53, 34.
	 */
	public static final BasePaint BUILDINGUPGRADE_PRICERESOURCE_ALPHA_TEXT_PAINT = new BasePaint(250, 0, 165, 0, 34);
	public static final BasePaint BUILDINGUPGRADE_PRICERESOURCE_ALPHA_TEXT_DISABLED_PAINT = new BasePaint(250, 219, 53, 53, 34);
	
	/**
	 * BRAVO price text at 415, 60 right of its image.
	 */
	public static final int BUILDINGUPGRADE_PRICERESOURCE_BRAVO_TEXT_LEFT = 415;
	public static final int BUILDINGUPGRADE_PRICERESOURCE_BRAVO_TEXT_TOP = 270;
	public static final BasePaint BUILDINGUPGRADE_PRICERESOURCE_BRAVO_TEXT_PAINT = new BasePaint(250, 0, 165, 0, 34);
	public static final BasePaint BUILDINGUPGRADE_PRICERESOURCE_BRAVO_TEXT_DISABLED_PAINT = new BasePaint(250, 219, 53, 53, 34);
	
	/**
	 * Worker price text at 670, 65 right of its image.
	 */
	public static final int BUILDINGUPGRADE_PRICERESOURCE_WORKERS_TEXT_LEFT = 670;
	public static final int BUILDINGUPGRADE_PRICERESOURCE_WORKERS_TEXT_TOP = 270;
	public static final BasePaint BUILDINGUPGRADE_PRICERESOURCE_WORKERS_TEXT_PAINT = new BasePaint(250, 0, 165, 0, 34);
	public static final BasePaint BUILDINGUPGRADE_PRICERESOURCE_WORKERS_TEXT_DISABLED_PAINT = new BasePaint(250, 219, 53, 53, 34);

	/*
	 * Building Types
	 */
	public static final int BUILDING_TYPE_MAINBUILDING = 1;
	/**
	 * Building types: 1 to 6 for main, resources and storage, 11 to 13 for research buildings, 20
	 * for the PvP enabler. 13 is declared before 12, and no building type equals research type 10.
	 */
	public static final int BUILDING_TYPE_RESOURCEALPHA = 2;
	public static final int BUILDING_TYPE_RESOURCEBRAVO = 3;
	public static final int BUILDING_TYPE_RESOURCECHARLY = 4;
	public static final int BUILDING_TYPE_RESOURCEDELTA = 5;
	public static final int BUILDING_TYPE_STORAGE = 6;
	public static final int BUILDING_TYPE_RESEARCH_TOWERS_CREATURES = 11;
	public static final int BUILDING_TYPE_RESEARCH_ENHANCEMENTS = 13;
	public static final int BUILDING_TYPE_RESEARCH_SKILLS = 12;
	public static final int BUILDING_TYPE_PVP_ENABLER = 20;
	
	/*
	 * Defense Line Top Bar
	 */
	public static final int TOPBAR_DEFENSELINE_BUTTON_BACK_LEFT = 27;
	/**
	 * Top-bar back id 100 at (27, 12) and save id 101 at (27, 156).
	 */
	public static final int TOPBAR_DEFENSELINE_BUTTON_BACK_TOP = 12;
	public static final int TOPBAR_DEFENSELINE_BUTTON_BACK_ID = 100;
	
	public static final int TOPBAR_DEFENSELINE_BUTTON_SAVE_LEFT = 27;
	public static final int TOPBAR_DEFENSELINE_BUTTON_SAVE_TOP = 156;
	public static final int TOPBAR_DEFENSELINE_BUTTON_SAVE_ID = 101;
	
	/*
	 * Tower Buy Panel
	 */
	public static final int TOOLBAR_DEFENSELINE_BUTTON_TOWER = 100;
	/**
	 * Toolbar action codes 100..102 number tower, back and save. BACK is 101 here while
	 * TOPBAR_DEFENSELINE_BUTTON_BACK_ID is 100, so the two sets are separate numberings.
	 */
	public static final int TOOLBAR_DEFENSELINE_BUTTON_BACK = 101;
	public static final int TOOLBAR_DEFENSELINE_BUTTON_SAVE = 102;

	/*
	 * Town Toolbar Buttons
	 */
	public static final int TOOLBAR_TOWN_BUTTON_CLOSE	=	200;
	
	/**
	 * Town toolbar action codes run 200..230, while the *_ID values are a separate set, 110..115.
	 * The positions form a 3 by 2 grid: lefts 28, 335, 641 and tops 11, 162, with quests, status
	 * and back in one row and buildings, defense line and map in the other.
	 */
	public static final int TOOLBAR_TOWN_BUTTON_BACK	=	201;
	public static final int TOOLBAR_TOWN_BUTTON_BACK_LEFT	=	641;
	public static final int TOOLBAR_TOWN_BUTTON_BACK_TOP	=	11;
	public static final int TOOLBAR_TOWN_BUTTON_BACK_ID	=	111;

	public static final int TOOLBAR_TOWN_BUTTON_BUILDINGS	=	202;
	public static final int TOOLBAR_TOWN_BUTTON_BUILDINGS_LEFT	=	28;
	public static final int TOOLBAR_TOWN_BUTTON_BUILDINGS_TOP	=	162;
	public static final int TOOLBAR_TOWN_BUTTON_BUILDINGS_ID	=	110;
	
	public static final int TOOLBAR_TOWN_BUTTON_STATUS	=	203;
	public static final int TOOLBAR_TOWN_BUTTON_STATUS_LEFT	=	335;
	public static final int TOOLBAR_TOWN_BUTTON_STATUS_TOP	=	11;
	public static final int TOOLBAR_TOWN_BUTTON_STATUS_ID	=	112;
	
	public static final int TOOLBAR_TOWN_BUTTON_PVP	=	204;
	
	public static final int TOOLBAR_TOWN_BUTTON_DEFENSELINE	=	205;
	public static final int TOOLBAR_TOWN_BUTTON_DEFENSELINE_LEFT	=	335;
	public static final int TOOLBAR_TOWN_BUTTON_DEFENSELINE_TOP	=	162;
	public static final int TOOLBAR_TOWN_BUTTON_DEFENSELINE_ID	=	114;
	
	public static final int TOOLBAR_TOWN_BUTTON_MAP_LEFT = 641;
	public static final int TOOLBAR_TOWN_BUTTON_MAP_TOP = 162;
	public static final int TOOLBAR_TOWN_BUTTON_MAP_ID = 113;
		
	/**
	 * Each quick-finish code is its base code plus 1: 210 becomes 211 and 220 becomes 221.
	 */
	public static final int TOOLBAR_TOWN_BUTTON_UPGRADE	=	210;
	public static final int TOOLBAR_TOWN_BUTTON_UPGRADE_QUICKFINISH	=	211;
	
	public static final int TOOLBAR_TOWN_BUTTON_RESEARCH	=	220;
	public static final int TOOLBAR_TOWN_BUTTON_RESEARCH_QUICKFINISH	=	221;
	
	/**
	 * The quests button sits at (28, 11), the grid cell beside status (335, 11) and back (641,
	 * 11).
	 */
	public static final int TOOLBAR_TOWN_BUTTON_QUESTS	=	230;
	public static final int TOOLBAR_TOWN_BUTTON_QUESTS_LEFT	=	28;
	public static final int TOOLBAR_TOWN_BUTTON_QUESTS_TOP	=	11;
	public static final int TOOLBAR_TOWN_BUTTON_QUESTS_ID	=	115;
	
	/*
	 * Town Toolbar Text, Extras
	 */
	public static final int TOOLBAR_TOWN_NAME_TEXT_LEFT	=	224;
	/**
	 * Town name at (224, 241), with the extras below it at tops 225 and 174. These paints pass
	 * float literals such as 44f. Which BasePaint constructor each literal selects depends on that
	 * class's overloads.
	 */
	public static final int TOOLBAR_TOWN_NAME_TEXT_TOP	=	241;
	public static final BasePaint TOOLBAR_TOWN_NAME_TEXT_PAINT = new BasePaint(250, 250, 250, 250, 44f);
	
	public static final int TOOLBAR_TOWN_LEVEL_TEXT_LEFT = 80;
	public static final int TOOLBAR_TOWN_LEVEL_TEXT_TOP = 115;
	public static final BasePaint TOOLBAR_TOWN_LEVEL_TEXT_PAINT = new BasePaint(250, 232, 232, 232, 32f);
	
	public static final int TOOLBAR_TOWN_EXTRA1_TEXT_LEFT = 224;
	public static final int TOOLBAR_TOWN_EXTRA1_TEXT_TOP = 225;
	public static final BasePaint TOOLBAR_TOWN_EXTRA1_TEXT_PAINT = new BasePaint(250, 250, 250, 250, 24f);
	
	public static final int TOOLBAR_TOWN_EXTRA2_TEXT_LEFT = 224;
	public static final int TOOLBAR_TOWN_EXTRA2_TEXT_TOP = 174;
	public static final BasePaint TOOLBAR_TOWN_EXTRA2_TEXT_PAINT = new BasePaint(250, 250, 250, 250, 32f);
	
	/*
	 * Town Toolbar Fields
	 */
	public static final int TOOLBAR_TOWN_PROGRESS_BAR_REMAINING_LEFT = 222;
	/**
	 * Remaining-time bar of 550 by 103 at (222, 38), ending at left 772.
	 */
	public static final int TOOLBAR_TOWN_PROGRESS_BAR_REMAINING_TOP = 38;
	public static final int TOOLBAR_TOWN_PROGRESS_BAR_REMAINING_WIDTH = 550;
	public static final int TOOLBAR_TOWN_PROGRESS_BAR_REMAINING_HEIGHT = 103;

	/**
	 * Counter text sits 10 right of and 29 past its image (265 - 255, 286 - 257).
	 */
	public static final int TOOLBAR_TOWN_BUILDINGSCOUNTER_IMAGE_LEFT = 255;
	public static final int TOOLBAR_TOWN_BUILDINGSCOUNTER_IMAGE_TOP = 257;
	
	public static final int TOOLBAR_TOWN_BUILDINGSCOUNTER_TEXT_LEFT = 265;
	public static final int TOOLBAR_TOWN_BUILDINGSCOUNTER_TEXT_TOP = 286;
	public static final BasePaint TOOLBAR_TOWN_BUILDINGSCOUNTER_TEXT_PAINT = new BasePaint(250, 250, 250, 250, 28);
	
	/**
	 * The image constant spells COMPLETEDQUESTCOUNTER and the text constant
	 * COMPLETEDQUESTSCOUNTER; search for both when editing this counter. The text keeps the same
	 * (10, 29) offset.
	 */
	public static final int TOOLBAR_TOWN_COMPLETEDQUESTCOUNTER_IMAGE_LEFT = 255;
	public static final int TOOLBAR_TOWN_COMPLETEDQUESTCOUNTER_IMAGE_TOP = 107;
	
	public static final int TOOLBAR_TOWN_COMPLETEDQUESTSCOUNTER_TEXT_LEFT = 265;
	public static final int TOOLBAR_TOWN_COMPLETEDQUESTSCOUNTER_TEXT_TOP = 136;
	public static final BasePaint TOOLBAR_TOWN_COMPLETEDQUESTSCOUNTER_TEXT_PAINT = new BasePaint(250, 250, 250, 250, 28);

	/**
	 * Main building image at (66, 156), the same spot as TOOLBAR_TOWN_UPGRADE_BUILDING_IMAGE.
	 */
	public static final int TOOLBAR_TOWN_MAIN_BUILDING_IMAGE_LEFT = 66;
	public static final int TOOLBAR_TOWN_MAIN_BUILDING_IMAGE_TOP = 156;
	
	/*
	 * Town Main Toolbar Buttons
	 */
	public static final int TOOLBAR_TOWN_MAIN_BUILDING_BUTTON_CLOSE_ID	=	110;
	/**
	 * Close id 110 at (779, 175). The same id 110 is TOOLBAR_TOWN_BUTTON_BUILDINGS_ID and the
	 * offense panels' close ids.
	 */
	public static final int TOOLBAR_TOWN_MAIN_BUILDING_BUTTON_CLOSE_LEFT = 779;
	public static final int TOOLBAR_TOWN_MAIN_BUILDING_BUTTON_CLOSE_TOP = 175;

	public static final int TOOLBAR_TOWN_MAIN_BUILDING_BUTTON_UPGRADE_ID	=	121;
	/**
	 * The upgrade button has id 121 at (779, 33) and the research button id 123 at (650, 33).
	 */
	public static final int TOOLBAR_TOWN_MAIN_BUILDING_BUTTON_UPGRADE_LEFT	=	779;
	public static final int TOOLBAR_TOWN_MAIN_BUILDING_BUTTON_UPGRADE_TOP = 33;
	
	public static final int TOOLBAR_TOWN_MAIN_BUILDING_BUTTON_RESEARCH_ID = 123;
	public static final int TOOLBAR_TOWN_MAIN_BUILDING_BUTTON_RESEARCH_LEFT =650;
	public static final int TOOLBAR_TOWN_MAIN_BUILDING_BUTTON_RESEARCH_TOP = 33;
	
	public static final int TOOLBAR_TOWN_MAIN_BUILDING_BUTTON_QUICKFINISH_UPGRADE_ID = 124;
	/**
	 * Both quick-finish buttons sit at (778, 33), one unit from the upgrade button's 779, with
	 * distinct ids 124 and 125.
	 */
	public static final int TOOLBAR_TOWN_MAIN_BUILDING_BUTTON_QUICKFINISH_UPGRADE_LEFT =778;
	public static final int TOOLBAR_TOWN_MAIN_BUILDING_BUTTON_QUICKFINISH_UPGRADE_TOP = 33;

	public static final int TOOLBAR_TOWN_MAIN_BUILDING_BUTTON_QUICKFINISH_RESEARCH_ID = 125;
	public static final int TOOLBAR_TOWN_MAIN_BUILDING_BUTTON_QUICKFINISH_RESEARCH_LEFT =778;
	public static final int TOOLBAR_TOWN_MAIN_BUILDING_BUTTON_QUICKFINISH_RESEARCH_TOP = 33;
	
	/*
	 * Town Upgrade/Research Toolbar Fields
	 */
	public static final int TOOLBAR_TOWN_UPGRADE_BUILDING_NAME_TEXT_LEFT = 224;
	/**
	 * The upgrade toolbar reuses the town toolbar's name (224, 241), level (80, 115) and image
	 * (66, 156) spots. This name paint passes int 44 where the town name paint passes 44f.
	 */
	public static final int TOOLBAR_TOWN_UPGRADE_BUILDING_NAME_TEXT_TOP = 241;
	public static final BasePaint TOOLBAR_TOWN_UPGRADE_BUILDING_NAME_TEXT_PAINT = new BasePaint(250, 250, 250, 250, 44);
	
	public static final int TOOLBAR_TOWN_UPGRADE_BUILDING_LEVEL_TEXT_LEFT = 80;
	public static final int TOOLBAR_TOWN_UPGRADE_BUILDING_LEVEL_TEXT_TOP = 115;
	public static final BasePaint TOOLBAR_TOWN_UPGRADE_BUILDING_LEVEL_TEXT_PAINT = new BasePaint(250, 232, 232, 232, 32f);
	
	public static final int TOOLBAR_TOWN_UPGRADE_BUILDING_REMAINING_LEFT = 224;
	public static final int TOOLBAR_TOWN_UPGRADE_BUILDING_REMAINING_TOP = 165;
	/**
	 * Remaining-time text at (224, 165); its paint arguments 250, 41, 239, 55 appear nowhere else
	 * here.
	 */
	public static final BasePaint TOOLBAR_TOWN_UPGRADE_BUILDING_REMAINING_PAINT = new BasePaint(250, 41, 239, 55, 36);
	
	public static final int TOOLBAR_TOWN_UPGRADE_BUILDING_IMAGE_LEFT = 66;
	public static final int TOOLBAR_TOWN_UPGRADE_BUILDING_IMAGE_TOP = 156;
	
	public static final int TOOLBAR_TOWN_UPGRADE_BUILDING_CANCEL_ID = 212;
	/**
	 * Cancel id 212 at (779, 176). TOOLBAR_TOWN_LOADING_CANCEL_ID has the same value, 212.
	 */
	public static final int TOOLBAR_TOWN_UPGRADE_BUILDING_CANCEL_LEFT = 779;
	public static final int TOOLBAR_TOWN_UPGRADE_BUILDING_CANCEL_TOP = 176;
	
	/*
	 * Town Place Building Panel
	 */

	public static final int TOOLBAR_TOWN_PLACE_BUILDING_DESC_LEFT = 65;
	/**
	 * The place-building description at (65, 129) shares its spot and paint arguments with the
	 * loading description.
	 */
	public static final int TOOLBAR_TOWN_PLACE_BUILDING_DESC_TOP = 129;
	public static final BasePaint TOOLBAR_TOWN_PLACE_BUILDING_DESC_PAINT =  new BasePaint(250, 250, 250, 250, 30);
	
	/**
	 * Place-building cancel id 211 at (770, 163). The value 211 equals
	 * TOOLBAR_TOWN_BUTTON_UPGRADE_QUICKFINISH.
	 */
	public static final int TOOLBAR_TOWN_PLACE_BUILDING_CANCEL_ID = 211;
	public static final int TOOLBAR_TOWN_PLACE_BUILDING_CANCEL_LEFT = 770;
	public static final int TOOLBAR_TOWN_PLACE_BUILDING_CANCEL_TOP = 163;
	
	/*
	 * Town Loading Panel
	 */
	
	public static final int TOOLBAR_TOWN_LOADING_DESC_LEFT = 65;
	public static final int TOOLBAR_TOWN_LOADING_DESC_TOP = 129;
	/**
	 * Loading text and cancel button; the cancel sits at (275, 425), well away from the other
	 * toolbar cancels near left 770.
	 */
	public static final String TOOLBAR_TOWN_LOADING_DESC_TEXT = "Waiting for server to respond";
	public static final BasePaint TOOLBAR_TOWN_LOADING_DESC_PAINT =  new BasePaint(250, 250, 250, 250, 30);
	
	public static final int TOOLBAR_TOWN_LOADING_CANCEL_ID = 212;
	public static final int TOOLBAR_TOWN_LOADING_CANCEL_LEFT = 275;
	public static final int TOOLBAR_TOWN_LOADING_CANCEL_TOP = 425;
	
	/*
	 * Defense Bottom Toolbar
	 */
	public static final int TOOLBAR_DEFENSELINE_BUTTON_NEXT_ID = 102;
	/**
	 * Next id 102 and prev id 103 at left 788, continuing the top-bar ids 100 and 101, so all four
	 * defense-line buttons differ.
	 */
	public static final int TOOLBAR_DEFENSELINE_BUTTON_NEXT_LEFT = 788;
	public static final int TOOLBAR_DEFENSELINE_BUTTON_NEXT_TOP = 156;
	
	public static final int TOOLBAR_DEFENSELINE_BUTTON_PREV_ID = 103;
	public static final int TOOLBAR_DEFENSELINE_BUTTON_PREV_LEFT = 788;
	public static final int TOOLBAR_DEFENSELINE_BUTTON_PREV_TOP = 12;
	
	/*
	 * Towers Toolbar Buttons
	 */
	public static final int TOOLBAR_DEFENSELINE_TOWER_1_LEFT = 229;
	/**
	 * Tower slots sit 194 apart at lefts 229, 423 and 617, all at top 123.
	 */
	public static final int TOOLBAR_DEFENSELINE_TOWER_1_TOP = 123;
	public static final int TOOLBAR_DEFENSELINE_TOWER_2_LEFT = 423;
	public static final int TOOLBAR_DEFENSELINE_TOWER_2_TOP = 123;
	public static final int TOOLBAR_DEFENSELINE_TOWER_3_LEFT = 617;
	public static final int TOOLBAR_DEFENSELINE_TOWER_3_TOP = 123;
	
	/**
	 * These arrays repeat the slot numbers as literals instead of naming TOWER_n_LEFT and
	 * TOWER_n_TOP. Changing a named slot constant therefore leaves the array unchanged, and the
	 * reverse holds too.
	 */
	public static final int TOOLBAR_DEFENSELINE_TOWER_LEFT[] = { 229, 423, 617 };
	
	public static final int TOOLBAR_DEFENSELINE_TOWER_TOP[] = { 123, 123, 123 };
	
	/*
	 * Towers Toolbar Text
	 */
	public static final int TOOLBAR_DEFENSELINE_TOWER_PRICES_LEFT = 10;
	/**
	 * The price offset has a negative top of -33; the creature price top of -10 is the only other
	 * negative value outside the -1500 slide starts.
	 */
	public static final int TOOLBAR_DEFENSELINE_TOWER_PRICES_TOP = -33;
	public static final BasePaint TOOLBAR_DEFENSELINE_TOWER_PRICES_PAINT = new BasePaint(250, 147, 72, 234, 32);

	/*
	 * Offense Line Toolbar
	 */
	public static final int TOOLBAR_OFFENSELINE_MAIN_MANA_LEFT = 305;
	/**
	 * Mana at (305, 1475) and opponent lives at (125, 1475) share a top. The DELTA resource at
	 * (295, 280) and attack points at (590, 280) share another.
	 */
	public static final int TOOLBAR_OFFENSELINE_MAIN_MANA_TOP = 1475;
	
	public static final int TOOLBAR_OFFENSELINE_MAIN_OPPONENT_LIVES_LEFT = 125;
	public static final int TOOLBAR_OFFENSELINE_MAIN_OPPONENT_LIVES_TOP = 1475;
	
	public static final int TOOLBAR_OFFENSELINE_MAIN_RESOURCE_DELTA_LEFT = 295;
	public static final int TOOLBAR_OFFENSELINE_MAIN_RESOURCE_DELTA_TOP = 280;
	
	public static final int TOOLBAR_OFFENSELINE_MAIN_ATTACK_POINTS_LEFT = 590;
	public static final int TOOLBAR_OFFENSELINE_MAIN_ATTACK_POINTS_TOP = 280;
	
	/**
	 * Prepare-wave id 201 at (484, 3) and surrender id 202 at (159, 3). The same numbers are
	 * TOOLBAR_TOWN_BUTTON_BACK and _BUILDINGS.
	 */
	public static final int TOOLBAR_OFFENSELINE_MAIN_PREPWAVE_LEFT = 484;
	public static final int TOOLBAR_OFFENSELINE_MAIN_PREPWAVE_TOP = 3;
	public static final int TOOLBAR_OFFENSELINE_MAIN_PREPWAVE_ID = 201;
	
	public static final int TOOLBAR_OFFENSELINE_MAIN_SURRENDER_LEFT = 159;
	public static final int TOOLBAR_OFFENSELINE_MAIN_SURRENDER_TOP = 3;
	public static final int TOOLBAR_OFFENSELINE_MAIN_SURRENDER_ID = 202;

	/**
	 * Four paints with float last arguments. The DELTA resource paint's first four arguments match
	 * TOOLBAR_DEFENSELINE_TOWER_PRICES_PAINT and the cost paint for when there is enough.
	 */
	public static final BasePaint TOOLBAR_OFFENSELINE_MAIN_ATTACK_POINTS_PAINT = new BasePaint(250,250,250,250,36f);
	public static final BasePaint TOOLBAR_OFFENSELINE_MAIN_RESOURCE_DELTA_PAINT = new BasePaint(250,147,72,234,36f);
	public static final BasePaint TOOLBAR_OFFENSELINE_MAIN_OPPONENT_LIVES_PAINT = new BasePaint(250,226,26,74,40f);
	public static final BasePaint TOOLBAR_OFFENSELINE_MAIN_MANA_PAINT = new BasePaint(250,23,107,229,40f);
	
	/**
	 * Amount-select ids: back 100, confirm 101, more 102, less 103. Back and confirm sit at left
	 * 30 and more and less at 775.
	 */
	public static final int TOOLBAR_OFFENSELINE_AMOUNTSELECT_BUTTON_BACK_LEFT = 30;
	public static final int TOOLBAR_OFFENSELINE_AMOUNTSELECT_BUTTON_BACK_TOP = 12;
	public static final int TOOLBAR_OFFENSELINE_AMOUNTSELECT_BUTTON_BACK_ID = 100;
	
	public static final int TOOLBAR_OFFENSELINE_AMOUNTSELECT_BUTTON_CONFIRM_LEFT = 30;
	public static final int TOOLBAR_OFFENSELINE_AMOUNTSELECT_BUTTON_CONFIRM_TOP = 152;
	public static final int TOOLBAR_OFFENSELINE_AMOUNTSELECT_BUTTON_CONFIRM_ID = 101;
	
	public static final int TOOLBAR_OFFENSELINE_AMOUNTSELECT_BUTTON_MORE_LEFT = 775;
	public static final int TOOLBAR_OFFENSELINE_AMOUNTSELECT_BUTTON_MORE_TOP = 156;
	public static final int TOOLBAR_OFFENSELINE_AMOUNTSELECT_BUTTON_MORE_ID = 102;
	
	public static final int TOOLBAR_OFFENSELINE_AMOUNTSELECT_BUTTON_LESS_LEFT = 775;
	public static final int TOOLBAR_OFFENSELINE_AMOUNTSELECT_BUTTON_LESS_TOP = 12;
	public static final int TOOLBAR_OFFENSELINE_AMOUNTSELECT_BUTTON_LESS_ID = 103;
	
	/**
	 * Creature image at (228, 90). Amount and cost texts share left 410, at tops 135 and 52.
	 */
	public static final int TOOLBAR_OFFENSELINE_AMOUNTSELECT_IMAGE_CREATURE_LEFT = 228;
	public static final int TOOLBAR_OFFENSELINE_AMOUNTSELECT_IMAGE_CREATURE_TOP = 90;
	
	public static final int TOOLBAR_OFFENSELINE_AMOUNTSELECT_CREATUREAMOUNT_LEFT = 410;
	public static final int TOOLBAR_OFFENSELINE_AMOUNTSELECT_CREATUREAMOUNT_TOP = 135;
	public static final BasePaint TOOLBAR_OFFENSELINE_AMOUNTSELECT_CREATUREAMOUNT_PAINT = new BasePaint(250,24,211,9,44f);
	
	public static final int TOOLBAR_OFFENSELINE_AMOUNTSELECT_COSTTOSENDWAVE_LEFT = 410;
	public static final int TOOLBAR_OFFENSELINE_AMOUNTSELECT_COSTTOSENDWAVE_TOP = 52;
	/**
	 * Cost paints for enough and not enough differ in their second to fourth arguments; the enough
	 * paint matches the DELTA resource paint.
	 */
	public static final BasePaint TOOLBAR_OFFENSELINE_AMOUNTSELECT_COSTTOSENDWAVE_HASENOUGH_PAINT = new BasePaint(250,147,72,234,44f);
	public static final BasePaint TOOLBAR_OFFENSELINE_AMOUNTSELECT_COSTTOSENDWAVE_NOTENOUGH_PAINT = new BasePaint(250,226,19,34,44f);
	
	/**
	 * Creature-select ids follow the same 100..103 pattern as amount select. Confirm sits at top
	 * 156 here but at 152 in amount select.
	 */
	public static final int TOOLBAR_OFFENSELINE_CREATURESELECT_BUTTON_BACK_LEFT = 30;
	public static final int TOOLBAR_OFFENSELINE_CREATURESELECT_BUTTON_BACK_TOP = 12;
	public static final int TOOLBAR_OFFENSELINE_CREATURESELECT_BUTTON_BACK_ID = 100;

	public static final int TOOLBAR_OFFENSELINE_CREATURESELECT_BUTTON_CONFIRM_LEFT = 30;
	public static final int TOOLBAR_OFFENSELINE_CREATURESELECT_BUTTON_CONFIRM_TOP = 156;
	public static final int TOOLBAR_OFFENSELINE_CREATURESELECT_BUTTON_CONFIRM_ID = 101;	
	
	public static final int TOOLBAR_OFFENSELINE_CREATURESELECT_BUTTON_NEXT_LEFT = 775;
	public static final int TOOLBAR_OFFENSELINE_CREATURESELECT_BUTTON_NEXT_TOP = 156;
	public static final int TOOLBAR_OFFENSELINE_CREATURESELECT_BUTTON_NEXT_ID = 102;
	
	public static final int TOOLBAR_OFFENSELINE_CREATURESELECT_BUTTON_PREV_LEFT = 775;
	public static final int TOOLBAR_OFFENSELINE_CREATURESELECT_BUTTON_PREV_TOP = 12;
	public static final int TOOLBAR_OFFENSELINE_CREATURESELECT_BUTTON_PREV_ID = 103;
	
	/**
	 * Creature slots at lefts 261, 422 and 584, gaps of 161 and 162, all at top 62.
	 */
	public static final int TOOLBAR_OFFENSELINE_CREATURESELECT_CREATURE_1_LEFT = 261;
	public static final int TOOLBAR_OFFENSELINE_CREATURESELECT_CREATURE_1_TOP = 62;
	
	public static final int TOOLBAR_OFFENSELINE_CREATURESELECT_CREATURE_2_LEFT = 422;
	public static final int TOOLBAR_OFFENSELINE_CREATURESELECT_CREATURE_2_TOP = 62;
	
	public static final int TOOLBAR_OFFENSELINE_CREATURESELECT_CREATURE_3_LEFT = 584;
	public static final int TOOLBAR_OFFENSELINE_CREATURESELECT_CREATURE_3_TOP = 62;
	
	/**
	 * Unlike the tower arrays, these arrays name the slot constants, so index i takes slot i+1's
	 * values at initialization. They must stay declared after those constants.
	 */
	public static final int TOOLBAR_OFFENSELINE_CREATURESELECT_CREATURE_LEFT[] =
		{TOOLBAR_OFFENSELINE_CREATURESELECT_CREATURE_1_LEFT, TOOLBAR_OFFENSELINE_CREATURESELECT_CREATURE_2_LEFT,TOOLBAR_OFFENSELINE_CREATURESELECT_CREATURE_3_LEFT};
	public static final int TOOLBAR_OFFENSELINE_CREATURESELECT_CREATURE_TOP[] =
		{TOOLBAR_OFFENSELINE_CREATURESELECT_CREATURE_1_TOP, TOOLBAR_OFFENSELINE_CREATURESELECT_CREATURE_2_TOP,TOOLBAR_OFFENSELINE_CREATURESELECT_CREATURE_3_TOP};	
	
	/**
	 * Max amount at (580, 190) and unit price at (230, 195). The price offset of (45, -10) has a
	 * negative top.
	 */
	public static final int TOOLBAR_OFFENSELINE_CREATURESELECT_CREATURE_MAXAMOUNT_LEFT = 580;
	public static final int TOOLBAR_OFFENSELINE_CREATURESELECT_CREATURE_MAXAMOUNT_TOP = 190;
	public static final BasePaint TOOLBAR_OFFENSELINE_CREATURESELECT_CREATURE_MAXAMOUNT_PAINT = new BasePaint(250,250,250,250,36f);
	
	public static final int TOOLBAR_OFFENSELINE_CREATURESELECT_CREATURE_PRICES_LEFT = 45;
	public static final int TOOLBAR_OFFENSELINE_CREATURESELECT_CREATURE_PRICES_TOP = -10;
	public static final BasePaint TOOLBAR_OFFENSELINE_CREATURESELECT_CREATURE_PRICES_PAINT = new BasePaint(250,250,250,250,30);
	
	public static final int TOOLBAR_OFFENSELINE_CREATURESELECT_CREATURE_UNITPRICE_LEFT = 230;
	public static final int TOOLBAR_OFFENSELINE_CREATURESELECT_CREATURE_UNITPRICE_TOP = 195;
	public static final BasePaint TOOLBAR_OFFENSELINE_CREATURESELECT_CREATURE_UNITPRICE_PAINT = new BasePaint(250,250,250,250,44f);
	
	/**
	 * Tower info: image at (66, 82); texts at left 265 with tops 59 for effect, 94 for range, 133
	 * for speed and 176 for damage; level at (75, 59).
	 */
	public static final int TOOLBAR_OFFENSELINE_TOWER_IMAGE_TOWER_LEFT = 66; 
	public static final int TOOLBAR_OFFENSELINE_TOWER_IMAGE_TOWER_TOP = 82;
	
	public static final int TOOLBAR_OFFENSELINE_TOWER_TEXT_SPEED_LEFT = 265;
	public static final int TOOLBAR_OFFENSELINE_TOWER_TEXT_SPEED_TOP = 133;
	public static final BasePaint TOOLBAR_OFFENSELINE_TOWER_TEXT_SPEED_PAINT = new BasePaint(250, 232, 232, 232, 28);
	
	public static final int TOOLBAR_OFFENSELINE_TOWER_TEXT_DAMAGE_LEFT = 265;
	public static final int TOOLBAR_OFFENSELINE_TOWER_TEXT_DAMAGE_TOP = 176;
	public static final BasePaint TOOLBAR_OFFENSELINE_TOWER_TEXT_DAMAGE_PAINT = new BasePaint(250, 232, 232, 232, 28);
	
	public static final int TOOLBAR_OFFENSELINE_TOWER_TEXT_RANGE_LEFT = 265;
	public static final int TOOLBAR_OFFENSELINE_TOWER_TEXT_RANGE_TOP = 94;
	public static final BasePaint TOOLBAR_OFFENSELINE_TOWER_TEXT_RANGE_PAINT = new BasePaint(250, 232, 232, 232, 28);
	
	public static final int TOOLBAR_OFFENSELINE_TOWER_TEXT_EFFECT_LEFT = 265;
	public static final int TOOLBAR_OFFENSELINE_TOWER_TEXT_EFFECT_TOP = 59;
	public static final BasePaint TOOLBAR_OFFENSELINE_TOWER_TEXT_EFFECT_PAINT = new BasePaint(250, 232, 232, 232, 28);
	
	public static final int TOOLBAR_OFFENSELINE_TOWER_TEXT_LEVEL_LEFT = 75;
	public static final int TOOLBAR_OFFENSELINE_TOWER_TEXT_LEVEL_TOP = 59;
	public static final BasePaint TOOLBAR_OFFENSELINE_TOWER_TEXT_LEVEL_PAINT = new BasePaint(250, 232, 232, 232, 32);
	
	/**
	 * Close id 110 at (775, 85). The creature panel repeats all three values.
	 */
	public static final int TOOLBAR_OFFENSELINE_TOWER_BUTTON_CLOSE_LEFT = 775;
	public static final int TOOLBAR_OFFENSELINE_TOWER_BUTTON_CLOSE_TOP = 85;
	public static final int TOOLBAR_OFFENSELINE_TOWER_BUTTON_CLOSE_ID = 110;
	
	/**
	 * Creature info reuses the tower image spot (66, 82). Its texts at left 265 run tops 23
	 * immune, 59 mana, 94 energy, 133 XP and 176 speed, with health at (60, 59).
	 */
	public static final int TOOLBAR_OFFENSELINE_CREATURE_IMAGE_CREATURE_LEFT = 66; 
	public static final int TOOLBAR_OFFENSELINE_CREATURE_IMAGE_CREATURE_TOP = 82;
	
	public static final int TOOLBAR_OFFENSELINE_CREATURE_TEXT_SPEED_LEFT = 265;
	public static final int TOOLBAR_OFFENSELINE_CREATURE_TEXT_SPEED_TOP = 176;
	public static final BasePaint TOOLBAR_OFFENSELINE_CREATURE_TEXT_SPEED_PAINT = new BasePaint(250, 232, 232, 232, 28);
	
	public static final int TOOLBAR_OFFENSELINE_CREATURE_TEXT_HEALTH_LEFT = 60;
	public static final int TOOLBAR_OFFENSELINE_CREATURE_TEXT_HEALTH_TOP = 59;
	/**
	 * The health and mana paints reuse the opponent-lives and mana arguments of the main offense
	 * toolbar with smaller last values.
	 */
	public static final BasePaint TOOLBAR_OFFENSELINE_CREATURE_TEXT_HEALTH_PAINT = new BasePaint(250, 226, 26, 74, 32f);
	
	public static final int TOOLBAR_OFFENSELINE_CREATURE_TEXT_XP_LEFT = 265;
	public static final int TOOLBAR_OFFENSELINE_CREATURE_TEXT_XP_TOP = 133;
	public static final BasePaint TOOLBAR_OFFENSELINE_CREATURE_TEXT_XP_PAINT = new BasePaint(250, 232, 232, 232, 28);
	
	public static final int TOOLBAR_OFFENSELINE_CREATURE_TEXT_ENERGY_LEFT = 265;
	public static final int TOOLBAR_OFFENSELINE_CREATURE_TEXT_ENERGY_TOP = 94;
	public static final BasePaint TOOLBAR_OFFENSELINE_CREATURE_TEXT_ENERGY_PAINT = new BasePaint(250, 226, 204, 43, 28);
	
	public static final int TOOLBAR_OFFENSELINE_CREATURE_TEXT_MANA_LEFT = 265;
	public static final int TOOLBAR_OFFENSELINE_CREATURE_TEXT_MANA_TOP = 59;
	public static final BasePaint TOOLBAR_OFFENSELINE_CREATURE_TEXT_MANA_PAINT = new BasePaint(250, 23, 107, 229, 28f);
	
	public static final int TOOLBAR_OFFENSELINE_CREATURE_TEXT_IMMUNE_LEFT = 265;
	public static final int TOOLBAR_OFFENSELINE_CREATURE_TEXT_IMMUNE_TOP = 23;
	public static final BasePaint TOOLBAR_OFFENSELINE_CREATURE_TEXT_IMMUNE_PAINT = new BasePaint(250, 235, 240, 215, 28f);
	
	/**
	 * Same close position and id as the tower panel.
	 */
	public static final int TOOLBAR_OFFENSELINE_CREATURE_BUTTON_CLOSE_LEFT = 775;
	public static final int TOOLBAR_OFFENSELINE_CREATURE_BUTTON_CLOSE_TOP = 85;
	public static final int TOOLBAR_OFFENSELINE_CREATURE_BUTTON_CLOSE_ID = 110;
	
	/*
	 * Offense Line Steps
	 */
	
	public static final int OFFENSELINE_STEP_NOACTION = 1;
	/**
	 * Offense steps number from 1, so NOACTION is 1, not 0. A zeroed int matches none of them.
	 */
	public static final int OFFENSELINE_STEP_SURRENDER = 2;	
	public static final int OFFENSELINE_STEP_PREPWAVE = 3;
	public static final int OFFENSELINE_STEP_SELECTAMOUNT = 4;
	public static final int OFFENSELINE_STEP_SENDWAVE = 5;
	
	/*
	 * Scoreboard Buttons
	 */
	
	public static final int OFFENSELINE_SCOREBOARD_OK_LEFT = 295;
	/**
	 * OK button at (295, 65) with id 1, the lowest button id in the class.
	 */
	public static final int OFFENSELINE_SCOREBOARD_OK_TOP = 65;
	public static final int OFFENSELINE_SCOREBOARD_OK_ID = 1;
	
	/*
	 * Scoreboard Victory
	 */
	
	public static final int OFFENSELINE_SCOREBOARD_VICTORY_TITLE_LEFT = 290;
	/**
	 * Victory and defeat titles share top 1300 and paint arguments but start at lefts 290 and 320.
	 */
	public static final int OFFENSELINE_SCOREBOARD_VICTORY_TITLE_TOP = 1300;
	public static final BasePaint OFFENSELINE_SCOREBOARD_VICTORY_TITLE_PAINT = new BasePaint(250,11,38,45,66);
	
	/**
	 * Resource gains form a 2 by 2 grid: lefts 225 and 605, tops 415 and 320, with ALPHA and
	 * CHARLY in one row and BRAVO and DELTA in the other.
	 */
	public static final int OFFENSELINE_SCOREBOARD_VICTORY_ALPHARESOURCES_GAINED_LEFT = 225;
	public static final int OFFENSELINE_SCOREBOARD_VICTORY_ALPHARESOURCES_GAINED_TOP = 415;
	
	public static final int OFFENSELINE_SCOREBOARD_VICTORY_BRAVORESOURCES_GAINED_LEFT = 225;
	public static final int OFFENSELINE_SCOREBOARD_VICTORY_BRAVORESOURCES_GAINED_TOP = 320;
	
	public static final int OFFENSELINE_SCOREBOARD_VICTORY_CHARLYRESOURCES_GAINED_LEFT = 605;
	public static final int OFFENSELINE_SCOREBOARD_VICTORY_CHARLYRESOURCES_GAINED_TOP = 415;
	
	public static final int OFFENSELINE_SCOREBOARD_VICTORY_DELTARESOURCES_GAINED_LEFT = 605;
	public static final int OFFENSELINE_SCOREBOARD_VICTORY_DELTARESOURCES_GAINED_TOP = 320;
	
	/**
	 * Four gain paints with identical arguments, built as four separate objects.
	 */
	public static final BasePaint OFFENSELINE_SCOREBOARD_VICTORY_ALPHARESOURCES_GAINED_PAINT = new BasePaint(250, 58, 224, 45, 48f);
	public static final BasePaint OFFENSELINE_SCOREBOARD_VICTORY_BRAVORESOURCES_GAINED_PAINT = new BasePaint(250, 58, 224, 45, 48f);
	public static final BasePaint OFFENSELINE_SCOREBOARD_VICTORY_CHARLYRESOURCES_GAINED_PAINT = new BasePaint(250, 58, 224, 45, 48f);
	public static final BasePaint OFFENSELINE_SCOREBOARD_VICTORY_DELTARESOURCES_GAINED_PAINT = new BasePaint(250, 58, 224, 45, 48f);
	
	/**
	 * Stat column at left 125: creatures sent at 589, time at 679, wave count at 769 and XP at
	 * 855, steps of 90, 90 and 86.
	 */
	public static final int OFFENSELINE_SCOREBOARD_VICTORY_XP_COUNT_LEFT = 125;
	public static final int OFFENSELINE_SCOREBOARD_VICTORY_XP_COUNT_TOP = 855;
	public static final BasePaint OFFENSELINE_SCOREBOARD_VICTORY_XP_COUNT_PAINT = new BasePaint(250, 40,114,140,44f);
	
	public static final int OFFENSELINE_SCOREBOARD_VICTORY_WAVE_COUNT_LEFT = 125;
	public static final int OFFENSELINE_SCOREBOARD_VICTORY_WAVE_COUNT_TOP = 769;
	public static final BasePaint OFFENSELINE_SCOREBOARD_VICTORY_WAVE_COUNT_PAINT = new BasePaint(250, 40,114,140,44f);
	
	public static final int OFFENSELINE_SCOREBOARD_VICTORY_CREATURES_SENT_COUNT_LEFT = 125;
	public static final int OFFENSELINE_SCOREBOARD_VICTORY_CREATURES_SENT_COUNT_TOP = 589;
	public static final BasePaint OFFENSELINE_SCOREBOARD_VICTORY_CREATURES_SENT_COUNT_PAINT = new BasePaint(250, 40,114,140,44f);
	
	public static final int OFFENSELINE_SCOREBOARD_VICTORY_TIME_LEFT = 125;
	public static final int OFFENSELINE_SCOREBOARD_VICTORY_TIME_TOP = 679;
	public static final BasePaint OFFENSELINE_SCOREBOARD_VICTORY_TIME_PAINT = new BasePaint(250, 40,114,140,44f);
	
	/*
	 * Scoreboard Defeat
	 */
	
	public static final int OFFENSELINE_SCOREBOARD_DEFEAT_TITLE_LEFT = 320;
	/**
	 * The defeat board repeats the victory positions for wave count, creatures sent and time, and
	 * declares no XP or resource entries.
	 */
	public static final int OFFENSELINE_SCOREBOARD_DEFEAT_TITLE_TOP = 1300;
	public static final BasePaint OFFENSELINE_SCOREBOARD_DEFEAT_TITLE_PAINT = new BasePaint(250,11,38,45,66);
	
	public static final int OFFENSELINE_SCOREBOARD_DEFEAT_WAVE_COUNT_LEFT = 125;
	public static final int OFFENSELINE_SCOREBOARD_DEFEAT_WAVE_COUNT_TOP = 769;
	public static final BasePaint OFFENSELINE_SCOREBOARD_DEFEAT_WAVE_COUNT_PAINT = new BasePaint(250, 40,114,140,44f);
	
	public static final int OFFENSELINE_SCOREBOARD_DEFEAT_CREATURES_SENT_COUNT_LEFT = 125;
	public static final int OFFENSELINE_SCOREBOARD_DEFEAT_CREATURES_SENT_COUNT_TOP = 589;
	public static final BasePaint OFFENSELINE_SCOREBOARD_DEFEAT_CREATURES_SENT_COUNT_PAINT = new BasePaint(250, 40,114,140,44f);
	
	public static final int OFFENSELINE_SCOREBOARD_DEFEAT_TIME_LEFT = 125;
	public static final int OFFENSELINE_SCOREBOARD_DEFEAT_TIME_TOP = 679;
	public static final BasePaint OFFENSELINE_SCOREBOARD_DEFEAT_TIME_PAINT = new BasePaint(250, 40,114,140,44f);
	
	/*
	 * PVP Mode Selection Window
	 */
	
	public static final int PVPSELECT_DUEL_LEFT = 206;
	/**
	 * The duel button has id 51 at (206, 701) and the arena button id 52 at (494, 701). Back has
	 * id 53 at (291, 518).
	 */
	public static final int PVPSELECT_DUEL_TOP = 701;
	public static final int PVPSELECT_DUEL_ID = 51;
	
	public static final int PVPSELECT_ARENA_LEFT = 494;
	public static final int PVPSELECT_ARENA_TOP = 701;
	public static final int PVPSELECT_ARENA_ID = 52;
	
	public static final int PVPSELECT_BACK_LEFT = 291;
	public static final int PVPSELECT_BACK_TOP = 518;
	public static final int PVPSELECT_BACK_ID = 53;
	
	/*
	 * PVP Mode Confirmation Window
	 */
	
	public static final int PVPCONFIRM_BACK_LEFT = 133;
	/**
	 * Confirm-window back id 57 at (133, 347) and confirm id 58 at (436, 347), side by side.
	 */
	public static final int PVPCONFIRM_BACK_TOP = 347;
	public static final int PVPCONFIRM_BACK_ID = 57;
	
	public static final int PVPCONFIRM_CONFIRM_LEFT = 436;
	public static final int PVPCONFIRM_CONFIRM_TOP = 347;
	public static final int PVPCONFIRM_CONFIRM_ID = 58;
	
	/**
	 * Wave amount text at (120, 900); the scroll sits at (108, 1037).
	 */
	public static final int PVPCONFIRM_WAVE_AMOUNT_LEFT = 120;
	public static final int PVPCONFIRM_WAVE_AMOUNT_TOP = 900;
	public static final BasePaint PVPCONFIRM_WAVE_AMOUNT_PAINT = new BasePaint(250, 40,114,140,32f);
	
	public static final int PVPCONFIRM_SCROLL_LEFT = 108;
	public static final int PVPCONFIRM_SCROLL_TOP = 1037;
	
	public static final int PVPCONFIRM_ALPHA_RESOURCES_REQUIRED_LEFT = 194;
	/**
	 * Cost texts share left 194 and step 70 apart: CHARLY at 555, BRAVO at 625, ALPHA at 695.
	 */
	public static final int PVPCONFIRM_ALPHA_RESOURCES_REQUIRED_TOP = 695;
	public static final BasePaint PVPCONFIRM_ALPHA_RESOURCES_REQUIRED_PAINT = new BasePaint(250, 252, 214, 29,36f);
	
	public static final int PVPCONFIRM_CHARLY_RESOURCES_COST_LEFT = 194;
	public static final int PVPCONFIRM_CHARLY_RESOURCES_COST_TOP = 555;
	public static final BasePaint PVPCONFIRM_CHARLY_RESOURCES_COST_PAINT = new BasePaint(250, 26, 193, 7,36f);
	
	public static final int PVPCONFIRM_BRAVO_RESOURCES_REQUIRED_LEFT = 194;
	public static final int PVPCONFIRM_BRAVO_RESOURCES_REQUIRED_TOP = 625;
	public static final BasePaint PVPCONFIRM_BRAVO_RESOURCES_REQUIRED_PAINT = new BasePaint(250, 198, 47, 0,36f);
	
	public static final int PVPCONFIRM_ATTACKPOINTS_USED_LEFT = 425;
	public static final int PVPCONFIRM_ATTACKPOINTS_USED_TOP = 920;
	/**
	 * Attack points used at (425, 920). This paint's first argument is 255, the only BasePaint
	 * here that does not pass 250 there.
	 */
	public static final BasePaint PVPCONFIRM_ATTACKPOINTS_USED_PAINT = new BasePaint(255, 250, 250, 250,66f);
	
	/**
	 * Same value, 20, as BUILDING_TYPE_PVP_ENABLER. The two are separate literals, so changing one
	 * alone makes them disagree.
	 */
	public static final int PVP_ENABLER_TYPE_ID = 20;

	/*
	 * Quest Screen
	 */
	
	public static final int QUESTSCREEN_MAIN_BUTTON_HOMETOWNQUESTS_LEFT = 136;
	/**
	 * Quest tab ids are not in left-to-right order: hometown 41 at 136, defense 43 at 342, offense
	 * 42 at 545, all at top 89. Back id 44 sits at (665, 1133).
	 */
	public static final int QUESTSCREEN_MAIN_BUTTON_HOMETOWNQUESTS_TOP = 89;
	public static final int QUESTSCREEN_MAIN_BUTTON_HOMETOWNQUESTS_ID = 41;

	
	public static final int QUESTSCREEN_MAIN_BUTTON_OFFENSEQUESTS_LEFT = 545;
	public static final int QUESTSCREEN_MAIN_BUTTON_OFFENSEQUESTS_TOP = 89;
	public static final int QUESTSCREEN_MAIN_BUTTON_OFFENSEQUESTS_ID = 42;
	
	public static final int QUESTSCREEN_MAIN_BUTTON_DEFENSEQUESTS_LEFT = 342;
	public static final int QUESTSCREEN_MAIN_BUTTON_DEFENSEQUESTS_TOP = 89;
	public static final int QUESTSCREEN_MAIN_BUTTON_DEFENSEQUESTS_ID = 43;
	
	public static final int QUESTSCREEN_MAIN_BUTTON_BACK_LEFT = 665;
	public static final int QUESTSCREEN_MAIN_BUTTON_BACK_TOP = 1133;
	public static final int QUESTSCREEN_MAIN_BUTTON_BACK_ID = 44;


}
