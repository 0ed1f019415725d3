package torroZo.game.lite.BlewTD.world;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import torroZo.game.lite.BlewTD.Constants;
import torroZo.game.lite.BlewTD.business.Image.Image;
import torroZo.game.lite.BlewTD.business.button.BaseSingleButton;
import torroZo.game.lite.BlewTD.business.creatures.Creature;
import torroZo.game.lite.BlewTD.business.effects.EffectOccuring;
import torroZo.game.lite.BlewTD.business.messages.MessageContentType;
import torroZo.game.lite.BlewTD.business.skills.Skill;
import torroZo.game.lite.BlewTD.business.structures.Generator;
import torroZo.game.lite.BlewTD.business.structures.Tower;
import torroZo.game.lite.BlewTD.graphics.Textures;
import torroZo.game.lite.BlewTD.host.GameHost;
import torroZo.game.lite.BlewTD.host.StandInServer;

/**
 * Level 1 played from the start with touches and the back key: the exit confirmation declined,
 * speed, buying, upgrading and selling on the pods, waves on their timers, shooting, a skill,
 * lives and the defeat score board. (Pause, resume, restart and a confirmed exit: MenuTest.)
 */
@RunWith(RobolectricTestRunner.class)
public class WorldTest {

	@Test
	public void levelOneIsPlayedWithTowersAndSkillsAndLost() throws Exception {
		StandInServer server = new StandInServer(0);
		server.start();
		GameHost game = new GameHost(server, "worldPlayer").start();
		final StoryPlay play = new StoryPlay(game);
		try {
			play.openLevelOne();
			play.startLevel();
			final World world = play.world();

			// back asks first; Cancel plays on
			game.get_activity().onBackPressed();
			assertTrue(game.waitFor(() -> play.thread().get_messageBox().get_messageContentType() == MessageContentType.GAME_EXIT));
			assertTrue(play.thread().getGamePaused());
			play.answerMessage(false);
			assertTrue(game.waitFor(() -> !play.thread().getGamePaused()));

			// the speed button doubles game time against real time
			double normalRate = gameTimeRate(game, world);
			game.tap(world.get_speedButtonSlow());
			assertTrue(game.waitFor(() -> world.get_speedButtonFast().get_isVisible()));
			assertTrue(gameTimeRate(game, world) > 1.4 * normalRate);

			// a tower and a generator bought onto free pods with energy
			assertEquals(45, play.build(0, StoryPlay.POD_A));
			assertEquals(15, play.build(2, StoryPlay.POD_B));
			final Tower tower = world.get_towers().get(0);
			final Generator generator = world.get_generators().get(0);
			assertTrue(tower.get_isActive() && tower.getLocation().get_left() == StoryPlay.POD_A[0] && generator.get_isActive());
			// not enough energy for the second tower
			play.tap(world.getToolBar().get_triggerButtons().get(1));
			play.tapTile(StoryPlay.POD_C);
			assertTrue(game.waitFor(() -> play.thread().get_messageBox().get_messageContentType() == MessageContentType.WORLD_ERROR));
			assertFalse(world.get_towers().get(1).get_isActive());

			// the first wave comes on its timer and the tower shoots its creatures
			assertTrue(game.waitFor(() -> world.get_waveCounter().get_waveValue() == 1));
			assertTrue(game.waitFor(() -> world.get_creatures().stream().anyMatch(c -> c.getHealth() < c.get_maxHealth())));

			// the slow skill takes mana, slows the creatures and cools down
			final Skill slowing = world.get_skills().get(1);
			final int mana = world.get_hero().get_mana();
			play.tap(world.get_topBar().getSkillButtonById(slowing.get_idClass()));
			assertTrue(game.waitFor(() -> slowing.get_isOnCoolDown() && world.get_hero().get_mana() < mana));
			assertTrue(world.get_creatures().stream().anyMatch(c -> isSlowed(c)));

			// creatures that get through cost lives
			assertTrue(game.waitFor(() -> world.get_hero().get_lives() < 10));

			// the tower is upgraded once there is energy, then the generator sold
			assertTrue(game.waitFor(() -> world.get_hero().get_energy() >= 30));
			play.tapTile(StoryPlay.POD_A);
			assertTrue(game.waitFor(() -> world.get_toolBarTower().get_locationStatus() == 3));
			final List<Integer> shown = textureNames(game, world.get_toolBarTower().get_singleButtons());
			assertTrue(game.tap(world.get_toolBarTower().get_singleButtons(), 121));
			assertTrue(game.waitFor(() -> tower.get_classId() == 101));
			play.tapTile(StoryPlay.POD_B);
			assertTrue(game.waitFor(() -> world.get_toolBarGenerator().get_locationStatus() == 3));
			assertTrue(game.tap(world.get_toolBarGenerator().get_singleButtons(), 120));
			assertTrue(game.waitFor(() -> !generator.get_isActive()));

			// the tower sold too; with nothing left to stop them, the waves take every life
			final int energy = world.get_hero().get_energy();
			play.tapTile(StoryPlay.POD_A);
			assertTrue(game.waitFor(() -> world.get_toolBarTower().get_locationStatus() == 3));
			// the buttons of the tower shown first are released once the toolbar shows it anew
			assertTrue(game.waitFor(() -> game.get_gl().get_deletedNames().containsAll(shown)));
			assertTrue(game.tap(world.get_toolBarTower().get_singleButtons(), 120));
			assertTrue(game.waitFor(() -> !tower.get_isActive()));
			assertTrue(world.get_hero().get_energy() > energy);
			assertTrue(game.waitFor(() -> {
				play.tapTile(StoryPlay.WAVE_COUNTER);
				return world.get_isOver();
			}));
			assertTrue(world.get_hero().get_lives() <= 0);
			assertEquals("DEFEAT", world.get_scoreBoard().getBaseText().get(0).get_text());
			assertTrue(game.tap(world.get_scoreBoard().get_singleButtons(), 1));
			assertTrue(game.waitForStep(Constants.STEP_STORY_MODE));
		} finally {
			game.stop();
			server.stop();
		}
	}

	private static boolean isSlowed(Creature creature) {
		for (EffectOccuring effect : creature.get_effectOccurings())
			if (effect.get_isActive() && effect.get_type() == 1)
				return true;
		return false;
	}

	/** Game milliseconds per real millisecond, from the wave counter during the preparation. */
	private static double gameTimeRate(GameHost game, World world) throws InterruptedException {
		long start = System.currentTimeMillis(), elapsed = world.get_waveCounter().get_elapsedTimeThisWave();
		Thread.sleep(1000);
		return (world.get_waveCounter().get_elapsedTimeThisWave() - elapsed) / (double) (System.currentTimeMillis() - start);
	}

	/** The GL names of the buttons' up and down textures, once uploaded. */
	private static List<Integer> textureNames(GameHost game, List<BaseSingleButton> buttons) {
		final Textures textures = game.get_thread().get_textures();
		List<Integer> names = new ArrayList<Integer>();
		for (BaseSingleButton button : buttons)
			for (final Image image : new Image[] { button.get_upImage(), button.get_downImage() }) {
				assertTrue(game.waitFor(() -> textures.getTexture(image.get_textureId()) != null));
				names.add(textures.getTexture(image.get_textureId()).get_textureName());
			}
		return names;
	}
}
