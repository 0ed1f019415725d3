package torroZo.game.lite.BlewTD.world;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.function.Supplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import torroZo.game.lite.BlewTD.Constants;
import torroZo.game.lite.BlewTD.business.Image.ImageDrag;
import torroZo.game.lite.BlewTD.business.button.BaseSingleButton;
import torroZo.game.lite.BlewTD.business.creatures.Creature;
import torroZo.game.lite.BlewTD.business.effects.Effect;
import torroZo.game.lite.BlewTD.business.effects.EffectOccuring;
import torroZo.game.lite.BlewTD.business.gameSettings.GameComponents;
import torroZo.game.lite.BlewTD.business.screens.CtrlBoardSkills;
import torroZo.game.lite.BlewTD.business.screens.CtrlBoardTowers;
import torroZo.game.lite.BlewTD.business.screens.SkirmishTest;
import torroZo.game.lite.BlewTD.host.GameHost;
import torroZo.game.lite.BlewTD.host.StandInServer;

/**
 * The towers' effects as a skirmish runs them: the player researched towers 3 (poison 4 per 500
 * ms), 4 (slow 30%), 5 (splash 50% of 15) and 7 (stun, 20% chance) and the energy skill, puts them
 * on the toolbar beside tower 2 (critical +50%, about 20% chance), builds them on the pods and lets
 * the waves come. Damage is told apart by its amount: a poison tick takes 4, a splash 7, a
 * critical 45 (30 * 1.5); the others take 5, 6, 10 and 30.
 */
@RunWith(RobolectricTestRunner.class)
public class TowerEffectsTest {

	@Test
	public void towersSlowStunPoisonCriticalAndSplashTheCreatures() throws Exception {
		StandInServer server = new StandInServer(0);
		server.start();
		GameHost game = new GameHost(server, "effectsPlayer").start();
		try {
			// level 1 won (its map opens in skirmish), the towers researched; the player comes back
			assertTrue(game.waitForStep(Constants.STEP_MENU));
			SkirmishTest.winStoryLevelOne(game);
			for (int tower : new int[] { 3, 4, 5, 7 })
				server.finishResearch("effectsPlayer", 10, tower);
			server.finishResearch("effectsPlayer", 12, 105);
			game.stop();
			game = new GameHost(server, null).start();
			final StoryPlay play = new StoryPlay(game);
			assertTrue(game.waitForStep(Constants.STEP_MENU));
			assertTrue(game.tap(play.thread().get_menu().get_buttons(), 1111));
			assertTrue(game.waitForStep(Constants.STEP_SKIRMISH));
			play.tap(play.thread().get_skirmish().get_difficultyButtons().get(0));
			assertTrue(game.tap(play.thread().get_skirmish().get_buttons(), 35));
			assertTrue(game.waitForStep(Constants.STEP_CTRLBOARD_TOWERS));

			// tower 5 in place of tower 1, towers 3, 4 and 7 onto the empty slots, skill 105 (energy)
			// in place of 101
			final CtrlBoardTowers towers = play.thread().get_ctrlBoardTowers();
			final GameComponents toolbar = play.thread().get_blewSession().get_playerSettings().get_hero().get_toolbarComponents();
			int[] ids = { 3, 4, 5, 7 }, slots = { 3, 4, 0, 5 };
			for (int t = 0; t < ids.length; t++) {
				final int id = ids[t];
				drag(game, towers.get_mainButtons(), towers::get_structImage, id, Constants.CONTROLBOARD_TOWER_BUTTON_LEFT[slots[t]], Constants.CONTROLBOARD_TOWER_BUTTON_TOP[slots[t]]);
				// (read by index: the game thread changes the list)
				assertTrue(game.waitFor(() -> {
					for (int i = 0; i < toolbar.get_structures().size(); i++)
						if (toolbar.get_structures().get(i).get_idClass() == id)
							return true;
					return false;
				}));
			}
			assertTrue(game.tap(towers.get_mainButtons(), 56));
			assertTrue(game.waitForStep(Constants.STEP_CTRLBOARD_SKILLS));
			final CtrlBoardSkills skills = play.thread().get_ctrlBoardSkills();
			drag(game, skills.get_mainButtons(), skills::get_skillImage, 105, Constants.CONTROLBOARD_SKILL_BUTTON_LEFT[0], Constants.CONTROLBOARD_SKILL_BUTTON_TOP[0]);
			assertTrue(game.waitFor(() -> toolbar.get_skillIds()[0] == 105));
			assertTrue(game.tap(skills.get_mainButtons(), 63));
			assertTrue(game.waitForStep(Constants.STEP_GAME));
			final World world = play.world();
			game.tap(world.get_speedButtonSlow());

			// toolbar 5, 2, 701, 3, 4, 7: each built on the next pod once there is energy for it (at
			// most 75), the energy skill cast while there is not
			final int[] build = { 1, 3, 2, 0, 5, 4 }, price = { 35, 40, 30, 45, 50, 40 }, next = { 0 };
			final Map<Creature, Long> health = new IdentityHashMap<>();
			final TreeSet<String> seen = new TreeSet<>();
			for (int wait = 0; wait < 6 && seen.size() < 5 && !world.get_isOver(); wait++)
				game.waitFor(() -> {
					if (next[0] < build.length && world.get_hero().get_energy() >= price[next[0]]) {
						play.build(build[next[0]], StoryPlay.PODS[next[0]]);
						next[0]++;
					}
					if (next[0] < build.length && world.get_hero().get_energy() < price[next[0]] && world.get_hero().get_mana() >= 10 && !world.get_skills().get(0).get_isOnCoolDown()) {
						play.tap(world.get_topBar().getSkillButtonById(105));
						assertTrue(play._game.waitFor(() -> world.get_skills().get(0).get_isOnCoolDown()));
					}
					for (int i = 0; i < world.get_creatures().size(); i++) {
						Creature c = world.get_creatures().get(i);
						Long before = health.put(c, c.getHealth());
						long lost = before == null || c.getHealth() <= 0 ? 0 : before - c.getHealth();
						if (lost == 4 && has(c, 3))
							seen.add("poison");
						if (lost == 7)
							seen.add("splash");
						if (lost == 45)
							seen.add("critical");
						if (c.get_isStun() && has(c, 2))
							seen.add("stun");
						if (has(c, 1) && c.get_speed() == (int) (world.get_resourceHolder().get_creatures().get(c.get_idClass()).get_speed() * 1.3))
							seen.add("slow");
					}
					return seen.size() == 5 || world.get_isOver();
				});
			assertEquals("[critical, poison, slow, splash, stun]", seen.toString());
		} finally {
			game.stop();
			server.stop();
		}
	}

	/** A poison that ticks on every update of the creature still runs out after its time. */
	@Test
	public void anEffectTickingOnEveryUpdateRunsOutAfterItsTime() {
		EffectOccuring poison = new EffectOccuring();
		poison.start(new Effect(1500, Constants.TOWER_EFFECT_SINGLE_POISON_ID, 4, "POISON", 500, 0, 1, 3));
		int ticks = 0;
		for (int update = 0; update < 10 && poison.get_fullTimeRemaining() > 0; update++)
			if (poison.update(500))
				ticks++;
		assertEquals(3, ticks);
	}

	/** The board's next button until it shows that structure or skill, then its image dragged onto the slot at left, top. */
	private static void drag(GameHost game, List<BaseSingleButton> buttons, Supplier<ImageDrag> image, int id, int left, int top) {
		while (image.get().get_id() != id) {
			final int shown = image.get().get_id();
			assertTrue(game.tap(buttons, 55));
			assertTrue(game.waitFor(() -> image.get().get_id() != shown));
		}
		// the dragged image's drop point is 110 above the finger
		game.drag(image.get().get_x() + image.get().get_width() / 2f, image.get().get_y() + image.get().get_height() / 2f, left + 50, top + 50 - 110);
	}

	/** The creature has a running effect of that type, already applied. */
	private static boolean has(Creature creature, int type) {
		for (EffectOccuring effect : creature.get_effectOccurings())
			if (effect.get_isActive() && effect.get_isApplied() && effect.get_type() == type)
				return true;
		return false;
	}
}
