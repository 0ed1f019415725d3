package torroZo.game.lite.BlewTD.business.gameSettings;

import android.content.res.Resources;

import torroZo.game.lite.BlewTD.Constants;
import torroZo.game.lite.BlewTD.R;
import torroZo.game.lite.BlewTD.Utils;

import java.io.Serializable;

/* GAME BASIC SETTINGS */
public class GameBasicSettings implements Serializable {
	/**
	 * Changing this id or the field set makes previously serialized settings unreadable.
	 */
	private static final long serialVersionUID = 1L;

	/* DIFFICULTY: 0 - EASY; 1 - NORMAL; 2 - HARD */
	protected int _difficulty;

	/* LEVEL ID */
	protected int _levelId;

	/* GAME TYPE: 1 - GAME LEVEL; 2 - SINGLE MAP GAME */
	protected int _gameType;

	/* MAP ID */
	protected int _mapId;

	/* MAP'S PATH LENGTH */
	protected int _pathLength;

	/* MAP'S WAVES MAX NUMBER */
	protected int _waveMax;

	/* WAVE POINTS */
	protected int _wavePoints;

	/* (IDs) CREATURE CLASSES TO LOAD */
	private int[] _creatureClassIds;

	/* REWARDS */
	/* blew points */
	protected int _rewardBlewPoints;
	/* alpha resource */
	protected int _rewardAlphaResource;
	/* bravo resource */
	protected int _rewardBravoResource;
	/* charly resource */
	protected int _rewardCharlyResource;
	/* delta resource */
	protected int _rewardDeltaResource;
	/* echo resource */
	protected int _rewardEchoResource;

	/* getters & setters */
	public void set_difficulty(int difficulty) {
		// Rewards are recomputed on every change to difficulty, wave count or path length, so any
		// reward set earlier is overwritten.
		_difficulty = difficulty;

		// The recomputation uses whatever wave count and path length are stored at this moment.
		processHeroPoints();
	}

	public int get_difficulty() {
		return _difficulty;
	}

	public void set_waveMax(int waveMax) {
		_waveMax = waveMax;

		processHeroPoints();
	}

	public int get_waveMax() {
		return _waveMax;
	}

	public void set_mapId(int mapId) {
		_mapId = mapId;
	}

	public int get_mapId() {
		return _mapId;
	}

	public void set_pathLength(int pathLength) {
		_pathLength = pathLength;

		processHeroPoints();
	}

	public int get_pathLength() {
		return _pathLength;
	}

	public void set_levelId(int levelId) {
		_levelId = levelId;
	}

	public int get_levelId() {
		return _levelId;
	}

	/**
	 * Stores the caller's array reference; later changes to that array show up here.
	 */
	public void set_creatureClassIds(int[] creatureClassIds) {
		_creatureClassIds = creatureClassIds;
	}

	public int[] get_creatureClassIds() {
		return _creatureClassIds;
	}

	public int get_rewardBlewPoints() {
		return _rewardBlewPoints;
	}

	public void set_rewardBlewPoints(int rewardBlewPoints) {
		_rewardBlewPoints = rewardBlewPoints;
	}

	public int get_rewardAlphaResource() {
		return _rewardAlphaResource;
	}

	public void set_rewardAlphaResource(int rewardAlphaResource) {
		_rewardAlphaResource = rewardAlphaResource;
	}

	public int get_rewardBravoResource() {
		return _rewardBravoResource;
	}

	public void set_rewardBravoResource(int rewardBravoResource) {
		_rewardBravoResource = rewardBravoResource;
	}

	public int get_rewardCharlyResource() {
		return _rewardCharlyResource;
	}

	public void set_rewardCharlyResource(int rewardCharlyResource) {
		_rewardCharlyResource = rewardCharlyResource;
	}

	public int get_rewardDeltaResource() {
		return _rewardDeltaResource;
	}

	public void set_rewardDeltaResource(int rewardDeltaResource) {
		_rewardDeltaResource = rewardDeltaResource;
	}

	public int get_rewardEchoResource() {
		return _rewardEchoResource;
	}

	public void set_rewardEchoResource(int rewardEchoResource) {
		_rewardEchoResource = rewardEchoResource;
	}

	public void set_wavePoints(int wavePoints) {
		_wavePoints = wavePoints;
	}

	public int get_wavePoints() {
		return _wavePoints;
	}

	public void set_gameType(int gameType) {
		_gameType = gameType;
	}

	public int get_gameType() {
		return _gameType;
	}

	public GameBasicSettings() {

	}

	/**
	 * Builds single-map settings from another instance, with fixed wave points of 74 and the basic
	 * creature class list.
	 */
	protected GameBasicSettings(GameBasicSettings gameBasicSettings) {

		// DIFFICULTY: 0 - EASY; 1 - NORMAL; 2 - HARD
		set_difficulty(gameBasicSettings.get_difficulty());

		// 2 - SINGLE MAP
		set_gameType(Constants.GAME_MODE_SKIRMISH);

		// REWARD BLEW POINTS
		set_rewardBlewPoints(gameBasicSettings.get_rewardBlewPoints());
		// REWARD ALPHA RESOURCE
		set_rewardAlphaResource(gameBasicSettings.get_rewardAlphaResource());
		// REWARD BRAVO RESOURCE
		set_rewardBravoResource(gameBasicSettings.get_rewardBravoResource());
		// REWARD CHARLY RESOURCE
		set_rewardCharlyResource(gameBasicSettings.get_rewardCharlyResource());
		// REWARD DELTA RESOURCE
		set_rewardDeltaResource(gameBasicSettings.get_rewardDeltaResource());
		// REWARD ECHO RESOURCE
		set_rewardEchoResource(gameBasicSettings.get_rewardEchoResource());

		// MAP ID
		set_mapId(gameBasicSettings.get_mapId());

		// CREATURE CLASS ID'S
		set_creatureClassIds(Constants.BASIC_CREATURE_CLASSES_TO_LOAD);

		// PATH LENGTH
		set_pathLength(gameBasicSettings.get_pathLength());

		// MAX WAVES
		set_waveMax(gameBasicSettings.get_waveMax());

		// WAVE POINTS
		set_wavePoints(Constants.BASIC_WAVE_POINTS);

		// Level id 0 is used for every non-level game.
		set_levelId(0);
	}

	/**
	 * Loads a level's settings from the resource arrays "level_info_" and "level_creatures_id_",
	 * each followed by the zero-encoded level id.
	 */
	protected GameBasicSettings(int idLevel, Resources resources) {
		/* CONSTRUCTS GAME BASIC SETTINGS FOR LEVEL WITH SPECIFIED ID */
		int[] levelInfo = null;

		/* load gameplay info */
		try {
			// The resource id is found by reflection on the field name; if the lookup fails,
			// levelInfo stays null.
			levelInfo = resources.getIntArray(R.array.class.getDeclaredField("level_info_"
					+ Utils.zero_encode(idLevel)).getInt(null));
		}
		catch (Exception e) {
		}

		// LEVEL ID
		set_levelId(idLevel);

		// 1 - GAME LEVEL
		set_gameType(Constants.GAME_MODE_STORY);
		
		// Set before difficulty and waves, which trigger processHeroPoints; the explicit reward
		// setters at the end then replace those generated rewards.
		set_wavePoints(0);

		// With levelInfo null, difficulty, map and waves keep their defaults, but the reward lines
		// below still index levelInfo and throw a NullPointerException.
		if (levelInfo != null) {
			// DIFFICULTY
			set_difficulty(levelInfo[0]);
			// MAP ID
			set_mapId(levelInfo[2]);
			// MAX WAVES
			set_waveMax(levelInfo[1]);
		}

		/* load creature info */
		int[] levelCreaturesId = null;
		// Builds a list of distinct class ids in the order each id first appears; for example,
		// 5,5,7,5 gives 5,7.
		int[] _levelCreatureClassIds;

		/* load creature class id's */
		try {
			levelCreaturesId = resources.getIntArray(R.array.class.getDeclaredField("level_creatures_id_"
					+ Utils.zero_encode(idLevel)).getInt(null));
		}
		catch (Exception e) {
		}

		// process creature id's and keep only one id for each creature class
		_levelCreatureClassIds = new int[0];
		// Throws a NullPointerException if the creature array could not be loaded.
		for (int i = 0; i < levelCreaturesId.length; i++) {
			boolean isLoaded = false;
			for (int j = 0; j < _levelCreatureClassIds.length; j++) {
				// if creature class is loaded already, then skip adding it
				if (levelCreaturesId[i] == _levelCreatureClassIds[j]) {
					isLoaded = true;
				}
			}
			if (!isLoaded) {
				// make a new temp list for class id's
				int[] temp = new int[_levelCreatureClassIds.length + 1];
				// copy class id's in to temp
				System.arraycopy(_levelCreatureClassIds, 0, temp, 0, _levelCreatureClassIds.length);
				// add creature class to temp
				temp[_levelCreatureClassIds.length] = levelCreaturesId[i];
				// update _levelCreatureClassIds list
				_levelCreatureClassIds = temp;
			}
		}

		// set creature class id's
		set_creatureClassIds(_levelCreatureClassIds);

		// REWARD BLEW POINTS
		set_rewardBlewPoints((int) Math.floor(levelInfo[3] * 0.1f));

		// REWARD ALPHA RESOURCE
		set_rewardAlphaResource((int) Math.floor(levelInfo[12] * 0.1f));

		// REWARD BRAVO RESOURCE
		set_rewardBravoResource((int) Math.floor(levelInfo[13] * 0.1f));

		// REWARD CHARLY RESOURCE
		set_rewardCharlyResource((int) Math.floor(levelInfo[14] * 0.1f));

		// REWARD DELTA RESOURCE
		set_rewardDeltaResource((int) Math.floor(levelInfo[15] * 0.1f));

		// REWARD ECHO RESOURCE
		set_rewardEchoResource((int) Math.floor(levelInfo[16] * 0.1f));
	}

	/**
	 * Resets to a default single-map game by writing the fields directly, then generates rewards
	 * once after all their inputs are set.
	 */
	public void makeBasicGameSettings() {
		// DIFFICULTY: 0 - EASY; 1 - NORMAL; 2 - HARD
		_difficulty = Constants.DIFFICULTY_EASY;

		// MAX WAVES
		_waveMax = 10;

		// MAP ID
		_mapId = Constants.BASIC_MAP;

		// PATH LENGTH
		_pathLength = Constants.BASIC_PATH_LENGTH;

		// WAVE POINTS
		_wavePoints = Constants.BASIC_WAVE_POINTS;

		// CREATURE CLASS ID'S
		_creatureClassIds = Constants.BASIC_CREATURE_CLASSES_TO_LOAD;

		// 2 - SINGLE MAP GAME
		_gameType = Constants.GAME_MODE_SKIRMISH;

		// generate rewards
		processHeroPoints();

		// Level id 0 is used for every non-level game.
		set_levelId(0);
	}

	/* used for calculating hero points */
	private void processHeroPoints() {
		double mapTypeMultiplier;
		double difficultyMultiplier;
		double waveMultiplier;

		// process the map type multiplier
		mapTypeMultiplier = _pathLength * (-30.0);

		// process wave multiplier
		waveMultiplier = _waveMax * Constants.WAVE_COUNT_HERO_POINT;

		// process difficulty multiplier
		switch (_difficulty) {
			// Difficulty factors are 3 for easy, 4 for normal and 13 for hard; any unknown value
			// is treated as easy.
			case Constants.DIFFICULTY_EASY:
				difficultyMultiplier = 3;
				break;
			case Constants.DIFFICULTY_NORMAL:
				difficultyMultiplier = 4;
				break;
			case Constants.DIFFICULTY_HARD:
				difficultyMultiplier = 13;
				break;
			default:
				difficultyMultiplier = 3;
		}

		// generate reward alpha resource
		_rewardAlphaResource = (int) (waveMultiplier * difficultyMultiplier + mapTypeMultiplier) < 1 ? 1
				: (int) (waveMultiplier * difficultyMultiplier + mapTypeMultiplier);
		// generate reward bravo resource
		_rewardBravoResource = (int) (waveMultiplier * difficultyMultiplier + mapTypeMultiplier) < 1 ? 1
				: (int) (waveMultiplier * difficultyMultiplier + mapTypeMultiplier);
		// generate reward charly resource
		_rewardCharlyResource = (int) (waveMultiplier * difficultyMultiplier + mapTypeMultiplier) < 1 ? 1
				: (int) (waveMultiplier * difficultyMultiplier + mapTypeMultiplier);
		// generate reward delta resource
		_rewardDeltaResource = (int) (waveMultiplier * difficultyMultiplier + mapTypeMultiplier) < 1 ? 1
				: (int) (waveMultiplier * difficultyMultiplier + mapTypeMultiplier);
		// generate reward echo resource
		_rewardEchoResource = 0;
		// generate reward blew points
		_rewardBlewPoints = 0;
	}
}
