package torroZo.game.lite.BlewTD;

import android.graphics.Color;
import android.graphics.Rect;

import torroZo.game.lite.BlewTD.business.basicElements.BasePaint;
import torroZo.game.lite.BlewTD.business.effects.EffectOccuring;

/**
 * Shared paints, layout coordinate arrays, colours, and other constant values used across the game's screens.
 */
public class Constants {

	// ARSENAL_ENHANCEMENTS
	public static final BasePaint ARSENAL_ENHANCEMENTS_ENHANCEMENT_POWER_LABEL_TEXT_PAINT = new BasePaint(250, 235, 240, 215, 44f);
	public static final BasePaint ARSENAL_ENHANCEMENTS_ENHANCEMENT_POWER_VALUE_TEXT_PAINT = new BasePaint(250, 47, 242, 65, 44f);
	public static final BasePaint ARSENAL_ENHANCEMENTS_ENHANCEMENT_POWER_UPGRADE_TEXT_PAINT = new BasePaint(250, 0, 176, 216, 44f);	
	
	public static final BasePaint ARSENAL_ENHANCEMENTS_PROGRESS_BAR_FILL_PAINT = new BasePaint(170, 0, 176, 216);
	public static final BasePaint ARSENAL_ENHANCEMENTS_PROGRESS_BAR_EDGE_PAINT = new BasePaint(255, 255, 255, 255);

	// ARSENAL_ACHIEVEMENTS
	public static final BasePaint ARSENAL_ACHIEVEMENTS_ACHIEVEMENT_NAME_TEXT_PAINT = new BasePaint(250, 235, 240, 215, 48f);
	public static final BasePaint ARSENAL_ACHIEVEMENTS_ACHIEVEMENT_OBJECTIVE_TEXT_PAINT = new BasePaint(250, 235, 240, 215, 48f);
	public static final BasePaint ARSENAL_ACHIEVEMENTS_ACHIEVEMENT_COUNT_TEXT_PAINT = new BasePaint(250, 235, 240, 215, 48f);
	public static final BasePaint ARSENAL_ACHIEVEMENTS_EARNED_TEXT_PAINT = new BasePaint(250, 235, 240, 215, 52f);
	/**
	 * This paint shares its colour with the earned label but uses a smaller size, 24 rather than
	 * 52.
	 */
	public static final BasePaint ARSENAL_ACHIEVEMENTS_NOT_EARNED_TEXT_PAINT = new BasePaint(250, 235, 240, 215, 24f);
	/**
	 * The mana, cooldown and description paints use size 11, far below the 24 to 52 range of the
	 * other achievement paints.
	 */
	public static final BasePaint ARSENAL_ACHIEVEMENTS_ACHIEVEMENT_MANA_TEXT_PAINT = new BasePaint(250, 235, 240, 215, 11f);
	public static final BasePaint ARSENAL_ACHIEVEMENTS_ACHIEVEMENT_COOLDOWN_TEXT_PAINT = new BasePaint(250, 235, 240, 215, 11f);
	public static final BasePaint ARSENAL_ACHIEVEMENTS_ACHIEVEMENT_DESC_TEXT_PAINT = new BasePaint(250, 235, 240, 215, 11f);

	
	// CONTROLBOARD_TOWERS	
	public static final int[] CONTROLBOARD_TOWER_BUTTON_LEFT = { 237 - 71, 602 - 181, 967 - 291, 237 - 71, 602 - 181, 967 - 291 };
	/**
	 * This array pairs index by index with CONTROLBOARD_TOWER_BUTTON_LEFT, so both must stay the
	 * same length. Slots 0 to 2 sit at 1416 - 425 = 991 and slots 3 to 5 at 818.
	 */
	public static final int[] CONTROLBOARD_TOWER_BUTTON_TOP = { 1416 - 425, 1416 - 425, 1416 - 425, 818, 818, 818 };
	
	public static final BasePaint CONTROLBOARD_TOWERS_TOWER_NAME_TEXT_PAINT = new BasePaint(250, 11, 38, 45, 48f);
	public static final BasePaint CONTROLBOARD_TOWERS_TOWER_COUNT_TEXT_PAINT = new BasePaint(250, 40, 114, 140, 36f);

	
	// CONTROLBOARD_SKILLS
	public static final int[] CONTROLBOARD_SKILL_BUTTON_LEFT = { 237 - 71, 602 - 181, 967 - 291 };
	/**
	 * All three skill buttons share one top of 1318 - 395 = 923. Keep the length equal to
	 * CONTROLBOARD_SKILL_BUTTON_LEFT.
	 */
	public static final int[] CONTROLBOARD_SKILL_BUTTON_TOP = { 1318 - 395, 1318 - 395, 1318 - 395 };
	
	public static final BasePaint CONTROLBOARD_SKILLS_SKILL_NAME_TEXT_PAINT = new BasePaint(250, 11, 38, 45, 48f);
	public static final BasePaint CONTROLBOARD_SKILLS_SKILL_COUNT_TEXT_PAINT = new BasePaint(250, 40, 114, 140, 36f);	
	
	public static final BasePaint CONTROLBOARD_SKILLS_SKILL_MANA_LABEL_TEXT_PAINT = new BasePaint(250, 48, 137, 242, 36f);
	public static final BasePaint CONTROLBOARD_SKILLS_SKILL_MANA_VALUE_TEXT_PAINT = new BasePaint(250, 47, 242, 65, 36f);
	public static final BasePaint CONTROLBOARD_SKILLS_SKILL_COOLDOWN_LABEL_TEXT_PAINT = new BasePaint(250, 11, 255, 243, 36f);
	public static final BasePaint CONTROLBOARD_SKILLS_SKILL_COOLDOWN_VALUE_TEXT_PAINT = new BasePaint(250, 47, 242, 65, 36f);
	public static final BasePaint CONTROLBOARD_SKILLS_SKILL_DESC_TEXT_PAINT = new BasePaint(250, 250, 250, 250, 32f);

	// SCROLL_TEXT
	public static final BasePaint SCROLL_TEXT_TOWER_DESC_TEXT_PAINT = new BasePaint(250, 255, 255, 255, 32f);
	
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
	 * The seven effect layout arrays below are read by the same index, so all must keep the same
	 * length. Label columns sit at 35 and value columns at 650.
	 */
	public static final int[] SCROLL_TEXT_TOWER_EFFECT_NAME_LABEL_TEXT_LEFT = {0 + 35, 0 + 35, 0 + 35, 0 + 35, 0 + 35, 0 + 35, 0 + 35};
	/**
	 * Slots 0 to 4 step down by 180 each: -30, -210, -390, -570, -750. Slots 5 and 6 break that
	 * pattern with -360 and -420.
	 */
	public static final int[] SCROLL_TEXT_TOWER_EFFECT_NAME_LABEL_TEXT_TOP = {-30, -210, -390, -570, -750, -360, -420};
	public static final int[] SCROLL_TEXT_TOWER_EFFECT_NAME_VALUE_TEXT_LEFT = {0 + 650, 0 + 650, 0 + 650, 0 + 650, 0 + 650, 0 + 650, 0 + 650};
	public static final int[] SCROLL_TEXT_TOWER_EFFECT_NAME_VALUE_TEXT_TOP = {-30, -210, -390, -570, -750, -360, -420};
	public static final int[] SCROLL_TEXT_TOWER_EFFECT_DURATION_LABEL_TEXT_LEFT = {0 + 35, 0 + 35, 0 + 35, 0 + 35, 0 + 35, 0 + 35, 0 + 35};
	/**
	 * The duration row sits 60 below the name row for slots 0 to 4: -30 - 60 = -90. Slots 5 and 6
	 * sit only 20 below: -360 gives -380.
	 */
	public static final int[] SCROLL_TEXT_TOWER_EFFECT_DURATION_LABEL_TEXT_TOP = {-90, -270, -450, -630, -810, -380, -440};
	public static final int[] SCROLL_TEXT_TOWER_EFFECT_DURATION_VALUE_TEXT_LEFT = {0 + 650, 0 + 650, 0 + 650, 0 + 650, 0 + 650, 0 + 650, 0 + 650};
	public static final int[] SCROLL_TEXT_TOWER_EFFECT_DURATION_VALUE_TEXT_TOP = {-90, -270, -450, -630, -810, -380, -440};
	public static final int[] SCROLL_TEXT_TOWER_EFFECT_POWER_LABEL_TEXT_LEFT = {0 + 35, 0 + 35, 0 + 35, 0 + 35, 0 + 35, 0 + 35, 0 + 35};
	/**
	 * Slots 0 to 3 sit another 60 below duration, for example -90 - 60 = -150. Slot 4 is -340
	 * rather than following that step, and slots 5 and 6 step by 20 again.
	 */
	public static final int[] SCROLL_TEXT_TOWER_EFFECT_POWER_LABEL_TEXT_TOP = {-150, -330, -510, -690, -340, -400, -460};
	public static final int[] SCROLL_TEXT_TOWER_EFFECT_POWER_VALUE_TEXT_LEFT = {0 + 650, 0 + 650, 0 + 650, 0 + 650, 0 + 650, 0 + 650, 0 + 650};
	public static final int[] SCROLL_TEXT_TOWER_EFFECT_POWER_VALUE_TEXT_TOP = {-150, -330, -510, -690, -340, -400, -460};
	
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
	public static final int[] MESSAGEBOX_IMAGE_BOTTOM_DOUBLE_TOP = {230 - 45, 230 - 45};
	//
	// #3 MessageBoxes with 3 buttons
	public static final int[] MESSAGEBOX_IMAGE_BOTTOM_TRIPLE_LEFT = {71 + 109, 391 + 19, 71 + 109};
	public static final int[] MESSAGEBOX_IMAGE_BOTTOM_TRIPLE_TOP = {253 - 45, 253 - 45, 160};
	//
	// #4 MessageBoxes with 4 buttons
	public static final int[] MESSAGEBOX_IMAGE_BOTTOM_QUADRUPLE_LEFT = {71 + 109, 391 + 19, 71 + 109, 391 + 19};
	public static final int[] MESSAGEBOX_IMAGE_BOTTOM_QUADRUPLE_TOP = {253 - 45, 253 - 45, 160, 160};
	
	public static final BasePaint MESSAGEBOX_TEXT_TITLE_PAINT = new BasePaint(250, 11, 38, 45, 44f);
	public static final BasePaint MESSAGEBOX_ERROR_TEXT_PAINT = new BasePaint(250, 40, 114, 140, 36f);
	public static final BasePaint MESSAGEBOX_TEXT_CENTERED_QUICKANNOUNCEMENT_PAINT = new BasePaint(250, 231, 34, 34, 36f);
	public static final BasePaint MESSAGEBOX_BOTTOMIMAGES_TEXT_PAINT = new BasePaint(250, 11, 38, 45, 44f);
	
	// MISC
	public static final BasePaint GAME_PAUSED_PAINT = new BasePaint(250, 11, 38, 45, 44f);
	public static final BasePaint GAME_INGAME_PAINT = new BasePaint(250, 11, 38, 45, 36f);
	
	public static final BasePaint MESSAGE_INTRO_TEXT_PAINT = new BasePaint(250, 11, 38, 45, 44f);
	
	public static final BasePaint MESSAGE_INFOBOARD_BUTTON_TEXT_PAINT = new BasePaint(250, 109, 149, 151);
	
	// MAP-ANIMATION
	public static final Rect DAMAGE_RECTANGLE = new Rect(0, 0, 320, 360);
	/**
	 * Alpha is 0, so this start colour is fully transparent. The center and between colours are
	 * currently identical.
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
	public static final BasePaint PAINT_MANA = new BasePaint(250, 24, 231, 205, 24f);
	public static final BasePaint PAINT_HEALTH = new BasePaint(250, 245, 56, 10, 24f);
	public static final BasePaint PAINT_XP = new BasePaint(250, 140, 19, 157, 24f);
	
	public static final BasePaint PAINT_FROZEN = new BasePaint(250, 10, 194, 237, 28f);
	public static final BasePaint PAINT_STUN = new BasePaint(250, 171, 243, 255, 28f);
	public static final BasePaint PAINT_POISON = new BasePaint(250, 154, 247, 33, 28f);
	public static final BasePaint PAINT_CRITICAL = new BasePaint(250, 216, 25, 25, 28f);
	public static final BasePaint PAINT_SPLASH = new BasePaint(250, 179, 216, 253, 24f);
	public static final BasePaint PAINT_BOOST = new BasePaint(250, 243, 116, 113, 24f);
	/**
	 * PAINT_BANISH and PAINT_ATTACKPOINTS share identical values but are separate instances.
	 */
	public static final BasePaint PAINT_BANISH = new BasePaint(250, 120, 139, 111, 24f);
	public static final BasePaint PAINT_ATTACKPOINTS = new BasePaint(250, 120, 139, 111, 24f);
	
    // Topbar resources
    public static final BasePaint TOPBAR_RESOURCE_ALPHA_PAINT = new BasePaint(250, 226, 204, 43, 30f);
    public static final BasePaint TOPBAR_RESOURCE_BRAVO_PAINT = new BasePaint(250, 198, 47, 0, 30f);			
    public static final BasePaint TOPBAR_RESOURCE_CHARLY_PAINT = new BasePaint(250, 26, 193, 8, 30f);
    public static final BasePaint TOPBAR_RESOURCE_DELTA_PAINT = new BasePaint(250, 148, 73, 234, 30f);
    public static final BasePaint TOPBAR_RESOURCE_ECHO_PAINT = new BasePaint(250, 229, 90, 103, 30f);			
    public static final BasePaint TOPBAR_RESOURCE_WORKERS_PAINT = new BasePaint(250, 229, 222, 179, 30f);
    public static final BasePaint TOPBAR_RESOURCE_BLEWPOINTS_PAINT = new BasePaint(250, 2, 198, 188, 30f);			
    /**
     * FOXTROT repeats ECHO's colour and size as a separate instance.
     */
    public static final BasePaint TOPBAR_RESOURCE_FOXTROT_PAINT = new BasePaint(250, 229, 90, 103, 30f);			

    	
    // Toolbar
    public static final BasePaint TOOLBAR_ENERGY_PAINT = new BasePaint(250, 226, 204, 43, 30f);
    public static final BasePaint TOOLBAR_MANA_PAINT = new BasePaint(250, 23, 107, 229, 30f);
    public static final BasePaint TOOLBAR_LIVES_PAINT = new BasePaint(250, 226, 26, 74, 30f);
    
	public static final BasePaint TOOLBAR_TOWER_PRICES_PAINT = new BasePaint(250, 252, 214, 29, 30f);
    
    /**
     * The skill buttons are listed right to left (783, 617, 449) at a shared top of 1446.
     */
    public static final int[] SKILL_BUTTON_LEFT = { 783, 617, 449 };
    public static final int[] SKILL_BUTTON_TOP = { 1446, 1446, 1446 };	
    
	/**
	 * The six slots form two rows of three columns at 80, 394 and 708.
	 */
	public static final int[] TOWER_BUTTON_LEFT = { 80, 394, 708, 80, 394, 708 };
	/**
	 * Row one is at 738 - 563 = 175 and row two at 36. Keep the length equal to TOWER_BUTTON_LEFT.
	 */
	public static final int[] TOWER_BUTTON_TOP = { 738 - 563, 738 - 563, 738 - 563, 36, 36, 36 };
    
    public static final BasePaint TOOLBAR_SKILL_MANA_PAINT = new BasePaint(250, 37, 128, 239, 30f);
    /**
     * Alpha 125 renders this text about half transparent, unlike the 250 used elsewhere.
     */
    public static final BasePaint TOOLBAR_SKILL_COOLDOWN_PAINT = new BasePaint(125, 250, 250, 250, 36f);
    			
    public static final BasePaint TOOLBAR_TOWER_TEXT_SPEED_PAINT = new BasePaint(250, 232, 232, 232, 28f);			
    public static final BasePaint TOOLBAR_TOWER_TEXT_DAMAGE_PAINT = new BasePaint(250, 232, 232, 232, 28f);			
    public static final BasePaint TOOLBAR_TOWER_TEXT_RANGE_PAINT = new BasePaint(250, 232, 232, 232, 28f);			
    public static final BasePaint TOOLBAR_TOWER_TEXT_EFFECT_PAINT = new BasePaint(250, 232, 232, 232, 28f);			
    public static final BasePaint TOOLBAR_TOWER_TEXT_LEVEL_PAINT = new BasePaint(250, 232, 232, 232, 32f);

    public static final BasePaint TOOLBAR_TOWER_UPGRADE_TEXT_SPEED_PAINT = new BasePaint(250, 41, 239, 55, 28f);			
    public static final BasePaint TOOLBAR_TOWER_UPGRADE_TEXT_DAMAGE_PAINT = new BasePaint(250, 41, 239, 55, 28f);			
    public static final BasePaint TOOLBAR_TOWER_UPGRADE_TEXT_RANGE_PAINT = new BasePaint(250, 41, 239, 55, 28f);			
    public static final BasePaint TOOLBAR_TOWER_UPGRADE_TEXT_EFFECT_PAINT = new BasePaint(250, 41, 239, 55, 28f);	
    
    public static final BasePaint TOOLBAR_TOWER_TEXT_SELL_PAINT = new BasePaint(250, 226, 204, 43, 30f);
    public static final BasePaint TOOLBAR_TOWER_UPGRADE_TEXT_PRICE_PAINT = new BasePaint(250, 226, 204, 43, 30f);
     
    
    public static final BasePaint TOOLBAR_GENERATOR_TEXT_SPEED_PAINT = new BasePaint(250, 232, 232, 232, 28f);			
    public static final BasePaint TOOLBAR_GENERATOR_TEXT_LEVEL_PAINT = new BasePaint(250, 232, 232, 232, 32f);
		
    public static final BasePaint TOOLBAR_GENERATOR_TEXT_RESOURCE_PAINT = new BasePaint(250, 235, 240, 215, 28f);			

    public static final BasePaint TOOLBAR_GENERATOR_UPGRADE_TEXT_SPEED_PAINT = new BasePaint(250, 41, 239, 55, 28f);
    public static final BasePaint TOOLBAR_GENERATOR_UPGRADE_TEXT_RESOURCE_PAINT = new BasePaint(250, 41, 239, 55, 28f);			

    public static final BasePaint TOOLBAR_GENERATOR_TEXT_SELL_PAINT = new BasePaint(250, 226, 204, 43, 30f);
    public static final BasePaint TOOLBAR_GENERATOR_UPGRADE_TEXT_PRICE_PAINT = new BasePaint(250, 226, 204, 43, 30f);
     
    

    public static final BasePaint TOOLBAR_CREATURE_TEXT_SPEED_PAINT = new BasePaint(250, 232, 232, 232, 28f);
    public static final BasePaint TOOLBAR_CREATURE_TEXT_HEALTH_PAINT = new BasePaint(250, 226, 26, 74, 32f);  
    public static final BasePaint TOOLBAR_CREATURE_TEXT_XP_PAINT = new BasePaint(250, 232, 232, 232, 28f);    
    
    public static final BasePaint TOOLBAR_CREATURE_TEXT_ENERGY_PAINT = new BasePaint(250, 226, 204, 43, 28f);
    public static final BasePaint TOOLBAR_CREATURE_TEXT_MANA_PAINT = new BasePaint(250, 23, 107, 229, 28f);  
    public static final BasePaint TOOLBAR_CREATURE_TEXT_IMMUNE_PAINT = new BasePaint(250, 235, 240, 215, 28f);

	/**
	 * The values 1 to 21 are listed in ascending order with no gaps. Any change to the set or
	 * order changes which values every reader of this array sees.
	 */
	public static final int[] BASIC_CREATURE_CLASSES_TO_LOAD = { 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16,
			17, 18, 19, 20, 21 };
}
