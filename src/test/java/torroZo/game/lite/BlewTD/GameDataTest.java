/*
 * Checks the game's res/ data from two sides. One test follows every id chain in the int arrays
 * and asserts that each array, string and drawable those ids name is present. The other runs the
 * real wave builder and creature movement on that data. The ints, strings and drawables helpers
 * look each name up by reflection on R, so a missing name fails with an AssertionError that
 * carries it.
 */
package torroZo.game.lite.BlewTD;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.res.Resources;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import torroZo.game.lite.BlewTD.business.creatures.Creature;
import torroZo.game.lite.BlewTD.business.creatures.CreatureAll;
import torroZo.game.lite.BlewTD.business.gameSettings.GameBasicSettings;
import torroZo.game.lite.BlewTD.business.gameSettings.GameFullSettings;
import torroZo.game.lite.BlewTD.business.media.MediaHandler;
import torroZo.game.lite.BlewTD.graphics.Textures;
import torroZo.game.lite.BlewTD.world.elements.Board;
import torroZo.game.lite.BlewTD.world.elements.Location;
import torroZo.game.lite.BlewTD.world.elements.Wave;

/**
 * The game data in res/: every array, string and drawable that the readers look up by name, with
 * the length they index, and the rules the game code needs from it.
 */
@RunWith(RobolectricTestRunner.class)
public class GameDataTest {

	private final Context _context = RuntimeEnvironment.getApplication();
	private final Resources _res = _context.getResources();

	@Test
	public void everyNameTheDataLeadsToExists() {
		int[] hero = ints("basic_hero_settings", 9);
		assertTrue(hero[5] > 0);
		Set<Integer> towers = new HashSet<Integer>();
		// Each base tower id goes into towers so the hero lists and level structures can be
		// checked against it later; its sound index is base - 1, so base 3 needs at least three
		// entries in tower_sound_shoot.
		for (int base : ints("basic_profile_towers", -1)) {
			towers.add(base);
			strings("tower_name_" + z(base), "tower_desc_" + z(base));
			assertTrue(base - 1 < ints("tower_sound_shoot", -1).length);
			// Follows t[7] from tower to tower until it is 0, checking each 33-entry array and the
			// drawables it names; shooting frames run 0 to t[5] - 1 while bullet frames run 0 to
			// t[12] inclusive.
			for (int id = base; id != 0; ) {
				int[] t = ints("tower_" + z(id), 33);
				drawables("tower_idle_24x24_" + z(id), "tower_idle_24x24_" + z(id) + "_up", "tower_idle_24x24_" + z(id) + "_down", "bullet_shot_" + z(t[23]));
				for (int i = 0; i < t[5]; i++) drawables("tower_" + z(id) + "_shooting_" + z(i));
				for (int i = 0; i <= t[12]; i++) drawables("bullet_" + z(t[2]) + "_" + z(i));
				id = t[7];
			}
		}
		Set<Integer> generators = new HashSet<Integer>();
		for (int id : ints("basic_profile_generators", -1)) {
			generators.add(id);
			strings("generator_name_" + z(id), "generator_desc_" + z(id));
			// Generator arrays and images are named with the raw id rather than z, and the chain
			// follows entry 6 until it is 0.
			for (int g = id; g != 0; g = ints("generator_" + g, 17)[6])
				drawables("generator_idle_24x24_" + g, "generator_idle_24x24_" + g + "_up", "generator_idle_24x24_" + g + "_down");
		}
		// Both hero lists may only hold ids the profile lists already put into the sets, which is
		// why those loops run first.
		for (int id : ints("basic_hero_towers", -1)) assertTrue(towers.contains(id));
		for (int id : ints("basic_hero_generators", -1)) assertTrue(generators.contains(id));
		for (int id : ints("basic_profile_creatures", -1)) {
			int[] c = ints("creature_" + z(id), 24);
			assertTrue(c[4] > 0 && c[8] > 0);
			assertTrue(id - 1 < ints("creature_sound_death", -1).length);
			strings("creature_name_" + z(id), "creature_desc_" + z(id));
			// Idle and walking frames are named after c[3], dying frames after c[13], and only the
			// up and down images after the creature's own id; walking frames run 1 to c[4], dying
			// frames 1 to c[6].
			drawables("creature_" + z(c[3]) + "_idle_24x24", "creature_" + z(id) + "_idle_24x24_up", "creature_" + z(id) + "_idle_24x24_down");
			for (int f = 1; f <= c[4]; f++) drawables("creature_" + z(c[3]) + "_walking_24x24_" + z(f));
			for (int f = 1; f <= c[6]; f++) drawables("creature_" + z(c[13]) + "_dying_24x24_" + z(f));
		}
		for (String list : new String[] { "basic_profile_skills", "basic_profile_offensiveskills", "basic_hero_skills", "basic_hero_offensiveskills", "level_multi_skills_001" }) {
			for (int id : ints(list, -1)) {
				// The last two digits pick the kind: id 253 gives kind 53, which is 51 or more, so
				// it needs index 2 in offensive_skill_sound_cast and its name, description and
				// icon under z(153); kind 4 would need index 3 in skill_sound_cast.
				int kind = id % 100;
				assertTrue(kind >= 51 ? kind - 51 < ints("offensive_skill_sound_cast", -1).length : kind - 1 < ints("skill_sound_cast", -1).length);
				strings("skill_name_" + z(kind + 100), "skill_desc_" + z(kind + 100));
				drawables("skill_" + z(kind + 100));
				// Each skill chain follows entry 5 until 0, and frames 1 to a[3] are named after
				// a[11], not after s.
				for (int s = id; s != 0; ) {
					int[] a = ints("skill_" + z(s), 20);
					drawables("skill_" + z(s) + "_up", "skill_" + z(s) + "_down");
					for (int f = 1; f <= a[3]; f++) drawables("skill_" + z(a[11]) + "_" + z(f));
					s = a[5];
				}
			}
		}
		for (int id : ints("basic_profile_enhancements", -1)) {
			strings("enhancement_name_" + z(id % 100), "enhancement_desc_" + z(id % 100));
			drawables("enhancement_" + z(id % 100));
			// The empty loop only walks the chain through entry 1, so every enhancement on it must
			// exist with 12 entries.
			for (int e = id; e != 0; e = ints("enhancement_" + z(e), 12)[1]);
		}
		for (int id : ints("basic_profile_achievements", -1)) {
			assertNotEquals(-1, ints("achievement_" + z(id), 2)[0]);
			strings("achievement_name_" + z(id), "achievement_objective_" + z(id), "achievement_desc_" + z(id));
			drawables("achievement_" + z(id));
		}

		int levels = ints("story_mode", 1)[0];
		for (int level = 1; level <= levels; level++) {
			String n = z(level);
			int[] info = ints("level_info_" + n, 19);
			checkLevel(info, "level_creatures_id_" + n, "level_creatures_amount_" + n, "level_skills_" + n,
					"level_structures_" + n, "level_structures_types_" + n, towers, generators);
			// Timers must match entry 1 exactly, the same length checkLevel demands of creature
			// ids and amounts; entries 7 to 9 may not exceed the story level count.
			assertEquals(info[1], ints("level_timers_" + n, info[1]).length);
			for (int i = 7; i <= 9; i++) assertTrue(info[i] <= levels);
			for (int p = 1; p <= info[18]; p++) drawables("tutorial_" + n + "_" + z(p));
			checkMap(info[2]);
			strings("level_" + z(info[2]));
			drawables("map_320x360_" + z(info[2]));
		}
		int[] multi = ints("level_multi_info_001", 19);
		checkLevel(multi, "level_multi_creatures_id_001", "level_multi_creatures_amount_001", "level_multi_skills_001",
				"level_multi_structures_001", "level_multi_structures_types_001", towers, generators);
		// The multi level reuses level_timers_001, whose length story level 1 already fixes to its
		// own entry 1, so here it only has to cover multi[1] entries.
		assertTrue(ints("level_timers_001", -1).length >= multi[1]);
		checkMap(multi[2]);
		for (int map = 1; map <= ints("skirmish", 1)[0]; map++) {
			checkMap(map);
			strings("map_" + z(map));
			drawables("map_" + z(map));
		}
		for (int p = 1; p <= ints("tutorial", 1)[0]; p++) drawables("tutorial_320x360_" + z(p));
		drawables(Constants.LOAD_WELCOME_IMAGE_LITE, Constants.LOAD_WELCOME_IMAGE_FULL, Constants.LOAD_GAME_IMAGE,
				Constants.MESSAGE_INFOBOARD_IMAGE_NAME, TownConstants.MESSAGE_HOMETOWN_IMAGE_NAME);

		int[] town = ints("board_tiles_HT", 72);
		assertTrue(count(town, 2) > 0);
		strings("town_main_building_name", "toolbar_place_building_description", "quest_title_001", "quest_description_001");
		drawables("buildingidle_001");
		// Main building levels chain through entry 13 until 0, with entry 14 frames each; (level +
		// 1) / 2 maps levels 1 and 2 to 1 and levels 3 and 4 to 2, so each pair shares the first
		// image group.
		for (int level = 1; level != 0; level = ints("mainbuilding_" + z(level), 22)[13]) {
			for (int s = 1; s <= ints("mainbuilding_" + z(level), 22)[14]; s++)
				drawables("building_001_" + z((level + 1) / 2) + "_" + z(s), "building_001_" + z(level) + "_" + z(s));
		}
		for (int type : new int[] { 2, 3, 4, 5, 6, 11, 12, 13, 20 }) {
			String t = String.format("%03d", type);
			strings("building_" + t + "_name", "building_" + t + "_description");
			drawables("buildingidle_" + t);
			ints("buildingrequirements_" + t, -1);
			int level = 0;
			do {
				// Types up to 6 have 22 entries and the rest 21; level names use %03d and start at
				// 000, which has no description or frames, and entry 13 gives the next level until
				// 0.
				int[] b = ints("building_" + t + "_" + String.format("%03d", level), type <= 6 ? 22 : 21);
				assertEquals(type, b[0]);
				if (level > 0) {
					strings("building_" + t + "_" + z(level) + "_description");
					for (int s = 1; s <= b[14]; s++)
						drawables("building_" + t + "_" + z((level + 1) / 2) + "_" + z(s), "building_" + t + "_" + z(level) + "_" + z(s));
				}
				level = b[13];
			} while (level != 0);
		}
	}

	/** What World (skirmish, game type 2) and Creature do with the data. */
	@Test
	public void skirmishWavesAreBuiltAndCreaturesWalkEachRoadToItsExit() throws Exception {
		// One Textures collects every bitmap the creature and board loaders add; load is never
		// called here, so they only queue.
		Textures textures = new Textures();
		final HashMap<Integer, CreatureAll> creatures = new HashMap<Integer, CreatureAll>();
		for (int id : Constants.BASIC_CREATURE_CLASSES_TO_LOAD)
			creatures.put(id, new CreatureAll(textures, _res, id, 1, 0));
		for (int waves = 10; waves <= 40; waves += 5) {
			GameBasicSettings basic = new GameBasicSettings();
			basic.makeBasicGameSettings();
			basic.set_waveMax(waves);
			final GameFullSettings settings = new GameFullSettings(basic);
			// The generator loops until each wave finds a creature, so run it where a hang shows.
			Thread build = new Thread(new Runnable() {
				public void run() { settings.buildWaves(creatures, _res); }
			});
			// As a daemon, a builder stuck in its loop cannot keep the test JVM alive after the 20
			// second join gives up.
			build.setDaemon(true);
			build.start();
			build.join(20000);
			assertFalse("skirmish waves never found enough creatures", build.isAlive());
			ArrayList<Wave> built = settings.get_waves();
			assertEquals(waves, built.size());
			for (int i = 0; i < waves; i++) {
				// Every seventh wave must use a bonus creature, e.g. i = 6 is wave 7, and no two
				// neighbouring waves may share a class.
				assertEquals((i + 1) % 7 == 0, creatures.get(built.get(i).get_creatureClassId()).get_isBonusCreature());
				if (i > 0) assertNotEquals(built.get(i - 1).get_creatureClassId(), built.get(i).get_creatureClassId());
			}
		}

		MediaHandler mediaHandler = new MediaHandler();
		for (int map = 1; map <= ints("skirmish", 1)[0]; map++) {
			Board board = new Board(textures, _context, _res, map, 0);
			int[] road = ints("path_standard_" + z(map), -1);
			Creature creature = new Creature(true, 0);
			creature.load(board, new CreatureAll(textures, _res, 1, map, 0), 1, 0, 1, textures, _context);
			int reached = 0;
			// The creature moves 50 units per step for at most 10000 steps until it reports
			// success; reached counts road tiles met in order, and Math.min keeps the lookup on
			// the last tile once every tile is counted.
			for (int step = 0; step < 10000 && !creature.getIsSuccess(); step++) {
				creature.setMvtInterpolation(creature.getMvtInterpolation() + 50);
				creature.update(50, mediaHandler, null);
				Location at = creature.getLocation();
				Location next = board.findTileById(road[Math.min(reached, road.length - 1)]).getLocation();
				// Creature counts a tile as reached from 5 units before to 7 after its corner.
				if (reached < road.length && Math.abs(at.get_left() - next.get_left() - 1) <= 6 && Math.abs(at.get_top() - next.get_top() - 1) <= 6) reached++;
			}
			assertTrue("map " + map + " creature never left", creature.getIsSuccess());
			assertEquals("map " + map + " road tiles walked", road.length, reached);
		}
	}

	private void checkLevel(int[] info, String ids, String amounts, String skills, String structures, String types,
			Set<Integer> towers, Set<Integer> generators) {
		int[] creatureIds = ints(ids, info[1]);
		for (int id : creatureIds) ints("creature_" + z(id), 24);
		// Every amount must lie in 1 to 255, there may be at most six structures, and kind 1 is
		// checked against towers while any other kind is checked against generators.
		for (int amount : ints(amounts, info[1])) assertTrue(amount > 0 && amount <= 255);
		ints(skills, 3);
		int[] structs = ints(structures, -1);
		int[] kinds = ints(types, structs.length);
		assertTrue(structs.length <= 6);
		for (int i = 0; i < structs.length; i++)
			assertTrue((kinds[i] == 1 ? towers : generators).contains(structs[i]));
	}

	/** A board with one wave counter and a road from the left edge, tile by neighbouring tile. */
	private void checkMap(int map) {
		String n = z(map);
		int[] m = ints("map_" + n, 14);
		int[] tiles = ints("board_tiles_" + n, 72);
		assertEquals(1, count(tiles, 4));
		for (int f = 1; f <= m[0]; f++) drawables("background_" + n + "_" + z(f));
		drawables("padtower_" + z(m[2]));
		for (int i = 6; i <= 10; i++) {
			// Entries 6 to 10 are either 0 for none or an animation id whose array lists at least
			// two frames.
			if (m[i] == 0) continue;
			int[] anim = ints("map_animation_" + z(m[i]), 5);
			assertTrue(anim[1] >= 2);
			for (int f = 1; f <= anim[1]; f++) drawables("map_animation_" + z(anim[0]) + "_" + z(f));
		}
		if (count(tiles, 7) > 0) strings("info_board_" + n);
		int[] road = ints("path_standard_" + n, -1);
		// Tile ids start at 1 in groups of nine: the road starts in the first group, every road
		// tile must hold value 1, and each step is 9 or 1 within one group, so 9 to 10 fails
		// because (9 - 1) / 9 is 0 and (10 - 1) / 9 is 1.
		assertTrue(road[0] <= 9);
		for (int i = 0; i < road.length; i++) {
			assertEquals(1, tiles[road[i] - 1]);
			if (i > 0) {
				int step = Math.abs(road[i] - road[i - 1]);
				assertTrue(step == 9 || (step == 1 && (road[i] - 1) / 9 == (road[i - 1] - 1) / 9));
			}
		}
	}

	private int[] ints(String name, int length) {
		int[] values = null;
		try {
			values = _res.getIntArray(R.array.class.getDeclaredField(name).getInt(null));
		} catch (Exception e) {
			throw new AssertionError("array " + name, e);
		}
		// A length of -1 skips the exact check, but an empty array always fails.
		if (length >= 0) assertEquals(name, length, values.length);
		assertTrue(name, values.length > 0);
		return values;
	}

	private void strings(String... names) {
		for (String name : names) {
			try {
				assertFalse(name, _context.getString(R.string.class.getDeclaredField(name).getInt(null)).isEmpty());
			} catch (ReflectiveOperationException e) {
				throw new AssertionError("string " + name, e);
			}
		}
	}

	private void drawables(String... names) {
		for (String name : names) {
			try {
				// getDeclaredField throws instead of returning null, so a missing drawable fails
				// through the catch; the image itself is never opened.
				assertNotNull(name, R.drawable.class.getDeclaredField(name));
			} catch (NoSuchFieldException e) {
				throw new AssertionError("drawable " + name, e);
			}
		}
	}

	private static int count(int[] values, int value) {
		int n = 0;
		for (int v : values) if (v == value) n++;
		return n;
	}

	private static String z(int n) {
		return Utils.zero_encode(n);
	}
}
