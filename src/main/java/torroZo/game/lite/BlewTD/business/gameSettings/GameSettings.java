/*
 * Extends the basic level settings with the list of waves a game will spawn, built in one of three
 * ways chosen by _gameType. Story and multiplayer waves come from parallel integer-array resources
 * named after _levelId. Skirmish waves are generated from a map of creature classes: a point
 * budget grows with each wave and a class that fits it is picked at random. Each build clears
 * _waves first, so rebuilding replaces rather than appends, and the public constructor that takes
 * a creature map builds waves at once.
 */
package torroZo.game.lite.BlewTD.business.gameSettings;

import android.content.res.Resources;

import torroZo.game.lite.BlewTD.Constants;
import torroZo.game.lite.BlewTD.R;
import torroZo.game.lite.BlewTD.Utils;
import torroZo.game.lite.BlewTD.business.creatures.CreatureAll;
import torroZo.game.lite.BlewTD.world.elements.Wave;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Random;
import java.util.Set;

public class GameSettings extends GameBasicSettings {

	/**
	 * Starts as an empty list, so get_waves returns a list until set_waves replaces it.
	 */
	private ArrayList<Wave>	_waves	= new ArrayList<Wave>();

	// -------------------------------------------------------------------------------
	protected GameSettings() {
		;
	}

	// -------------------------------------------------------------------------------
	protected GameSettings(int levelId, Resources resources) {
		super(levelId, resources);
	}

	// -------------------------------------------------------------------------------
	protected GameSettings(GameBasicSettings gameBasicSettings) {
		super(gameBasicSettings);
	}

	// -------------------------------------------------------------------------------
	public GameSettings(GameBasicSettings gameBasicSettings, HashMap<Integer, CreatureAll> creatures, Resources rs) {
		super(gameBasicSettings);
		// Runs after the base constructor because the dispatch reads _gameType and the builders
		// read _levelId, _wavePoints and _waveMax.
		buildWaves(creatures, rs);
	}

	// -------------------------------------------------------------------------------
	protected GameSettings(GameSettings copy) {
		// Copies field by field through the setters after the implicit no-argument
		// GameBasicSettings constructor. set_waves stores the very list returned by
		// copy.get_waves, so both objects share one wave list and a later build on either clears
		// it for both.
		set_difficulty(copy.get_difficulty());
		set_gameType(copy.get_gameType());
		set_rewardBlewPoints(copy.get_rewardBlewPoints());
		set_rewardAlphaResource(copy.get_rewardAlphaResource());
		set_rewardBravoResource(copy.get_rewardBravoResource());
		set_rewardCharlyResource(copy.get_rewardCharlyResource());
		set_rewardDeltaResource(copy.get_rewardDeltaResource());
		set_rewardEchoResource(copy.get_rewardEchoResource());
		set_mapId(copy.get_mapId());
		set_creatureClassIds(copy.get_creatureClassIds());
		set_waveMax(copy.get_waveMax());
		set_pathLength(copy.get_pathLength());
		set_wavePoints(copy.get_wavePoints());
		set_waves(copy.get_waves());
	}

	// -------------------------------------------------------------------------------
	public void set_waves(ArrayList<Wave> waves) {
		_waves = waves;
	}

	// -------------------------------------------------------------------------------
	public ArrayList<Wave> get_waves() {
		return _waves;
	}

	// -------------------------------------------------------------------------------
	protected void buildWaves(HashMap<Integer, CreatureAll> creatures, Resources rs) {

		// A game type that matches none of the three cases leaves _waves untouched.
		switch (_gameType) {
			case Constants.GAME_MODE_SKIRMISH:
				buildModeSkrimish(creatures);
				break;

			case Constants.GAME_MODE_STORY:
				buildModeStory(rs);
				break;

			case Constants.GAME_MODE_MULTIPLAYER:
				buildModeMulti(rs);
				break;
		}
	}

	// -------------------------------------------------------------------------------
	protected void buildWaves(Resources rs) {

		// Skirmish waves need a creature map, so for skirmish this overload does nothing and
		// _waves keeps its current content.
		switch (_gameType) {

			case Constants.GAME_MODE_STORY:
				buildModeStory(rs);
				break;

			case Constants.GAME_MODE_MULTIPLAYER:
				buildModeMulti(rs);
				break;
		}
	}

	// -------------------------------------------------------------------------------
	private void buildModeMulti(Resources rs) {

		// get level creatures
		int[] ids = null;
		try {
			// Multiplayer reads its own id and amount arrays but shares the level_timers_ array
			// with story mode; a failed lookup is swallowed and leaves the array null.
			ids = rs.getIntArray(R.array.class.getDeclaredField("level_multi_creatures_id_" + Utils.zero_encode(_levelId)).getInt(null));
		}
		catch (Exception x) {
		}

		// get their quantity
		int[] amounts = null;
		try {
			amounts = rs.getIntArray(R.array.class.getDeclaredField("level_multi_creatures_amount_" + Utils.zero_encode(_levelId)).getInt(null));
		}
		catch (Exception x) {
		}

		// get their spawn timers
		int[] spawnTimers = null;
		try {
			spawnTimers = rs.getIntArray(R.array.class.getDeclaredField("level_timers_" + Utils.zero_encode(_levelId)).getInt(null));
		}
		catch (Exception x) {
		}

		// create waves for all these creatures
		_waves.clear();

		// The ids array sets the wave count; amounts and spawnTimers are read at the same index i,
		// which is also passed to each Wave, so both arrays must be at least as long as ids.
		for (int i = 0; i < ids.length; i++)
			_waves.add(new Wave(ids[i], amounts[i], i, spawnTimers[i]));
	}

	// -------------------------------------------------------------------------------
	private void buildModeStory(Resources rs) {

		// get level creatures
		int[] ids = null;
		try {
			ids = rs.getIntArray(R.array.class.getDeclaredField("level_creatures_id_" + Utils.zero_encode(_levelId)).getInt(null));
		}
		catch (Exception x) {
		}

		// get their quantity
		int[] amounts = null;
		try {
			amounts = rs.getIntArray(R.array.class.getDeclaredField("level_creatures_amount_" + Utils.zero_encode(_levelId)).getInt(null));
		}
		catch (Exception x) {
		}

		// get their spawn timers
		int[] spawnTimers = null;
		try {
			spawnTimers = rs.getIntArray(R.array.class.getDeclaredField("level_timers_" + Utils.zero_encode(_levelId)).getInt(null));
		}
		catch (Exception x) {
		}

		// create waves for all these creatures
		_waves.clear();

		// Same construction as multiplayer: one wave per entry of the story id array, with index i
		// passed along.
		for (int i = 0; i < ids.length; i++)
			_waves.add(new Wave(ids[i], amounts[i], i, spawnTimers[i]));
	}

	// -------------------------------------------------------------------------------
	private void buildModeSkrimish(HashMap<Integer, CreatureAll> creatures) {
		_waves.clear();
		ArrayList<Wave> availableWaves = new ArrayList<Wave>();
		// Percentage by which a wave may fall short of the budget; it is declared once for the
		// whole build and only grows, so any loosening reached for one wave carries into all later
		// waves.
		int stdToleranceMin = Constants.WAVE_POINT_MARGIN_TO_ACCEPT;
		int currentPoints = _wavePoints;
		int waveCount = _waveMax;
		// Starts at -1 so the first wave is not restricted by the previous-class rule.
		int previousAppropriate = -1;

		Set<Map.Entry<Integer, CreatureAll>> set = creatures.entrySet();

		// find approximation creature set per 1 wave
		for (int i = 1; i <= waveCount; i++) {

			// each wave is worth more points than the previous one
			currentPoints = (int) (currentPoints * 1.09);

			// The budget grows by 9% and is truncated before every wave, the first included, so a
			// _wavePoints of 100 gives 109 for wave 1 and 118 for wave 2 (118.81 truncated). This
			// loop repeats full passes over the classes until at least one candidate fits, so each
			// wave needs some class that can qualify once the tolerance has grown enough.
			while (availableWaves.size() == 0) {
				Iterator<Map.Entry<Integer, CreatureAll>> it = set.iterator();
				while (it.hasNext()) {
					Map.Entry<Integer, CreatureAll> mapEntry = it.next();
					CreatureAll creature = mapEntry.getValue();

					// create wave
					Wave wave = new Wave();
					// The map key is turned back into an int through its string form;
					// previousAppropriate is compared against this same value.
					wave.set_creatureClassId(Integer.valueOf(mapEntry.getKey().toString()));
					wave.set_level(i);

					// calculate quantity of creature in wave
					wave.set_amount(currentPoints / creature.get_pointsCost());

					// check if that class can be used taking under concern that minimal
					// quantity of creatures of class in wave can be equal to standard
					// minimum
					if (wave.get_amount() < Constants.WAVE_CREATURE_COUNT_MIN) {
						// The count comes from integer division, so a 109-point budget and a cost
						// of 10 give 10 creatures; a class whose count falls below the minimum is
						// dropped from this pass.
						wave.set_isEligible(false);
						continue;
					}

					// cap quantity at the maximum
					if (wave.get_amount() > Constants.WAVE_CREATURE_COUNT_MAX) {
						// A capped wave is priced at the capped count, so its points can fall well
						// below the budget and then fail the tolerance test.
						wave.set_amount(Constants.WAVE_CREATURE_COUNT_MAX);
						wave.set_points(creature.get_pointsCost() * Constants.WAVE_CREATURE_COUNT_MAX);
					}
					else
						wave.set_points(wave.get_amount() * creature.get_pointsCost());

					// A wave qualifies when its points reach (100 - tolerance)% of the budget and
					// its class differs from the previous wave's. With a tolerance of 10 and a 109
					// budget the threshold is 98.1, which the 100-point wave above meets. On waves
					// whose number is a multiple of BASIC_BONUS_WAVE_INTERVAL only bonus creatures
					// qualify; on all other waves only non-bonus ones do.
					if (wave.get_points() >= (currentPoints * ((100d - stdToleranceMin) / 100d)) && previousAppropriate != Integer.valueOf(mapEntry.getKey().toString())) {
						// handle extremely rare creatures
						if ((i % Constants.BASIC_BONUS_WAVE_INTERVAL == 0 && creature.get_isBonusCreature()) || (i % Constants.BASIC_BONUS_WAVE_INTERVAL != 0 && !creature.get_isBonusCreature()))
							wave.set_isEligible(true);
						else
							wave.set_isEligible(false);
					}
					else
						wave.set_isEligible(false);

					// check if wave should be included in the list of appropriate
					// otherwise assume not acceptable points range
					if (wave.get_isEligible())
						availableWaves.add(wave);
				}

				// make future condition less restrictive
				stdToleranceMin++;
			}

			// select one of acceptable waves
			Random r = new Random();
			// A new Random picks uniformly among the candidates. The chosen class is remembered so
			// the next wave must use a different one, and the chosen Wave keeps its 1-based wave
			// number from set_level(i).
			_waves.add(availableWaves.get(r.nextInt(availableWaves.size())));
			previousAppropriate = _waves.get(_waves.size() - 1).get_creatureClassId();

			// reset candidates for the next wave
			availableWaves.clear();
		}
	}
}
