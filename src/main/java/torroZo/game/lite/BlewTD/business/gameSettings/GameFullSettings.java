/*
 * Assembles the full settings for one level, adding a tool-bar of skills and structures, a
 * preparation time, game rules, a tutorial page count and a flag for an already-won level to the
 * inherited wave and reward settings. The level constructor reads integer-array resources whose
 * field names are built from the level id and found by reflection on R.array. It then adjusts
 * skills and rewards against the player's Profile. The constructor from GameBasicSettings applies
 * fixed defaults instead, and waves are built afterwards through the public buildWaves overrides.
 */
package torroZo.game.lite.BlewTD.business.gameSettings;

import android.content.Context;
import android.content.res.Resources;

import torroZo.game.lite.BlewTD.Constants;
import torroZo.game.lite.BlewTD.R;
import torroZo.game.lite.BlewTD.Utils;
import torroZo.game.lite.BlewTD.business.creatures.CreatureAll;
import torroZo.game.lite.BlewTD.business.levels.Level;
import torroZo.game.lite.BlewTD.business.structures.Structure;

import java.util.HashMap;

public class GameFullSettings extends GameSettings {

	/**
	 * Created with the object, so a tool-bar holder exists from the start; the level constructor
	 * fills it and the GameBasicSettings constructor leaves it as created.
	 */
	private GameComponents	_toolbarComponents	= new GameComponents();
	private int				_preparationTime;
	private boolean			_isSuccessStoryModeLevel;
	private int				_requiredEnhancementPoints;
	private int				_gameRules;
	private int				_tutorialPageCount;

	// -------------------------------------------------------------------------------
	public GameFullSettings() {
		// Every field keeps its Java default (zero or false) until it is set through the setters.
		;
	}

	// -------------------------------------------------------------------------------
	public GameFullSettings(int idLevel, PlayerSettings playerSettings, Context context) {
		// The base constructor receives only the resources; the Profile built next is what ties
		// this level to the player's progress.
		super(idLevel, context.getResources());

		Profile profile = new Profile(playerSettings, context.getResources());

		// build skill-set for tool-bar including unlocking and enhancement
		// correction (re-calculate)
		int[] skillIds = null;
		try {
			// getDeclaredField finds the generated R.array constant whose name ends in the encoded
			// level id, and getInt(null) reads that static field to get the resource id for
			// getIntArray; any exception in the lookup is swallowed and skillIds stays null.
			skillIds = context.getResources().getIntArray(R.array.class.getDeclaredField("level_skills_" + Utils.zero_encode(idLevel)).getInt(null));
		}
		catch (Exception e) {
		}

		// Each configured skill id is replaced by what profile.getRealSkill returns for it,
		// keeping the same order and count as the resource array.
		int[] newSkillIds = new int[skillIds.length];
		for (int i = 0; i < skillIds.length; i++)
			newSkillIds[i] = profile.getRealSkill(skillIds[i]);

		_toolbarComponents.set_skillIds(newSkillIds);

		// build structure-set for tool-bar excluding unlocking correction
		int[] toolbarStructureIds = null;
		try {
			// Structure ids and types are two parallel arrays read by index, so the types array
			// needs at least as many entries as the ids array.
			toolbarStructureIds = context.getResources().getIntArray(R.array.class.getDeclaredField("level_structures_" + Utils.zero_encode(idLevel)).getInt(null));
		}
		catch (Exception e) {
		}

		int[] toolbarStructureTypes = null;
		try {
			toolbarStructureTypes = context.getResources().getIntArray(
					R.array.class.getDeclaredField("level_structures_types_" + Utils.zero_encode(idLevel)).getInt(null));
		}
		catch (Exception e) {
		}

		// Only a type entry exactly equal to STRUCTURE_TOWER keeps the tower type; any other value
		// becomes STRUCTURE_GENERATOR.
		for (int i = 0; i < toolbarStructureIds.length; i++)
			_toolbarComponents.get_structures().add(new Structure(toolbarStructureIds[i], toolbarStructureTypes[i] == Constants.STRUCTURE_TOWER ? Constants.STRUCTURE_TOWER
					: Constants.STRUCTURE_GENERATOR));

		// read basic properties of requested level
		int[] levelAttrs = null;
		try {
			// Fixed positions are read from this array: 3 reward points, 6 preparation time, 11
			// required enhancement points, 12 to 16 the five resource rewards, 17 game rules and
			// 18 tutorial page count, so it needs at least 19 entries.
			levelAttrs = context.getResources().getIntArray(R.array.class.getDeclaredField("level_info_" + Utils.zero_encode(idLevel)).getInt(null));
		}
		catch (Exception e) {
		}

		// set required properties
		_preparationTime = levelAttrs[6];
		_requiredEnhancementPoints = levelAttrs[11];

		// Rewards are set only while the profile's entry for this level is not yet won, so on a
		// replay the rewards stay as the base constructor left them. If no entry matches, nothing
		// here changes and the won flag stays false; if several match, the last one decides.
		for (Level level : profile.get_levels())
			if (level.get_idLevel() == idLevel) {
				if (!level.get_isSuccess()) {
					set_rewardBlewPoints(levelAttrs[3]);
					set_rewardAlphaResource(levelAttrs[12]);
					set_rewardBravoResource(levelAttrs[13]);
					set_rewardCharlyResource(levelAttrs[14]);
					set_rewardDeltaResource(levelAttrs[15]);
					set_rewardEchoResource(levelAttrs[16]);
				}
				_isSuccessStoryModeLevel = level.get_isSuccess();
			}

		// set game rules
		set_gameRules(levelAttrs[17]);

		// set tutorial page count
		set_tutorialPageCount(levelAttrs[18]);
	}

	// -------------------------------------------------------------------------------
	public GameFullSettings(GameBasicSettings gameBasicSettings) {
		// Preparation time and rules come from constants here, the tutorial page count stays zero
		// and the won flag stays false.
		super(gameBasicSettings);

		// initialize
		_preparationTime = Constants.TIMER_PREPARATION_TIME;
		_gameRules = Constants.GAMERULES_SURVIVAL_MODE;
	}

	// -------------------------------------------------------------------------------
	public void set_toolbarComponents(GameComponents toolbarComponents) {
		_toolbarComponents = toolbarComponents;
	}

	// -------------------------------------------------------------------------------
	public GameComponents get_toolbarComponents() {
		return _toolbarComponents;
	}

	// -------------------------------------------------------------------------------
	public void set_preparationTime(int preparationTime) {
		_preparationTime = preparationTime;
	}

	// -------------------------------------------------------------------------------
	public int get_preparationTime() {
		return _preparationTime;
	}

	// -------------------------------------------------------------------------------
	public void set_isSuccessStoryModeLevel(boolean isSuccessStoryModeLevel) {
		_isSuccessStoryModeLevel = isSuccessStoryModeLevel;
	}

	// -------------------------------------------------------------------------------
	public boolean get_isSuccessStoryModeLevel() {
		return _isSuccessStoryModeLevel;
	}

	// -------------------------------------------------------------------------------
	public void set_requiredEnhancementPoints(int requiredEnhancementPoints) {
		_requiredEnhancementPoints = requiredEnhancementPoints;
	}

	// -------------------------------------------------------------------------------
	public int get_requiredEnhancementPoints() {
		return _requiredEnhancementPoints;
	}

	// -------------------------------------------------------------------------------
	public int get_gameRules() {
		return _gameRules;
	}

	// -------------------------------------------------------------------------------
	public void set_gameRules(int gameRules) {
		_gameRules = gameRules;
	}

	// -------------------------------------------------------------------------------
	public int get_tutorialPageCount() {
		return _tutorialPageCount;
	}

	// -------------------------------------------------------------------------------
	public void set_tutorialPageCount(int tutorialPageCount) {
		_tutorialPageCount = tutorialPageCount;
	}

	// -------------------------------------------------------------------------------
	@Override
	public void buildWaves(HashMap<Integer, CreatureAll> creatures, Resources rs) {
		// Overrides only to widen the inherited protected method to public; the dispatch on game
		// type happens in GameSettings.
		super.buildWaves(creatures, rs);
	}

	// -------------------------------------------------------------------------------
	@Override
	public void buildWaves(Resources rs) {
		// The same widening for the overload without a creature map, which builds no skirmish
		// waves.
		super.buildWaves(rs);
	}
}
