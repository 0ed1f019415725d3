package torroZo.game.lite.BlewTD.business.screens;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;


import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import torroZo.game.lite.BlewTD.BlewTDThread;
import torroZo.game.lite.BlewTD.Constants;
import torroZo.game.lite.BlewTD.business.Image.Image;
import torroZo.game.lite.BlewTD.business.button.BaseTriggerButton;
import torroZo.game.lite.BlewTD.business.gameSettings.GameComponents;
import torroZo.game.lite.BlewTD.business.gameSettings.GameResult;
import torroZo.game.lite.BlewTD.business.gameSettings.PlayerSettings;
import torroZo.game.lite.BlewTD.host.GameHost;
import torroZo.game.lite.BlewTD.host.StandInServer;
import torroZo.game.lite.BlewTD.world.World;

/**
 * A skirmish from the start: the player won story level 1 (its map unlocks) and researched tower 3
 * and skill 104 in town, then sets up a skirmish on map 1 and plays it to its score board.
 */
@RunWith(RobolectricTestRunner.class)
public class SkirmishTest {

	@Test
	public void skirmishIsSetUpSavedAndPlayedToItsScoreBoard() throws Exception {
		StandInServer server = new StandInServer(0);
		server.start();
		GameHost game = new GameHost(server, "skirmishPlayer").start();
		try {
			// story level 1 won, its result saved through the session as World.endGame does; tower 3
			// and skill 104 researched in town; the player comes back later
			assertTrue(game.waitForStep(Constants.STEP_MENU));
			winStoryLevelOne(game);
			// Research is finished on the server for this player; the running game has not seen it
			// yet.
			server.finishResearch("skirmishPlayer", 10, 3);
			server.finishResearch("skirmishPlayer", 12, 104);
			// Stopped so the next host loads the player's settings afresh, with the won level and
			// the research.
			game.stop();

			game = new GameHost(server, null).start();
			assertTrue(game.waitForStep(Constants.STEP_MENU));
			BlewTDThread thread = game.get_thread();
			assertTrue(game.tap(thread.get_menu().get_buttons(), 1111));
			assertTrue(game.waitForStep(Constants.STEP_SKIRMISH));

			// map 2 is locked, map 1 (level 1's) is open; hard, 15 waves, confirm
			Skirmish skirmish = thread.get_skirmish();
			// Button 32 moves to the map at index 1, which is locked. Button 31 moves back to
			// index 0, the map that level 1 opened.
			assertTrue(game.tap(skirmish.get_buttons(), 32));
			assertTrue(game.waitFor(() -> skirmish.get_mapImageCur() == 1 && !skirmish.get_isMapAvailable()));
			assertTrue(game.tap(skirmish.get_buttons(), 31));
			assertTrue(game.waitFor(() -> skirmish.get_mapImageCur() == 0 && skirmish.get_isMapAvailable()));
			// The third difficulty button; the saved difficulty checked below is 2.
			tap(game, skirmish.get_difficultyButtons().get(2));
			assertTrue(game.tap(skirmish.get_buttons(), 34));
			assertTrue(game.tap(skirmish.get_buttons(), 35));
			assertTrue(game.waitForStep(Constants.STEP_CTRLBOARD_TOWERS));

			// tower 3 onto the fourth (empty) slot
			assertTrue(game.tap(thread.get_ctrlBoardTowers().get_mainButtons(), 55));
			assertTrue(game.tap(thread.get_ctrlBoardTowers().get_mainButtons(), 55));
			assertTrue(game.waitFor(() -> thread.get_ctrlBoardTowers().get_structImage().get_id() == 3));
			// Slot index 3, the fourth. The toolbar then holds 4 structures, with class 3 last.
			drag(game, thread.get_ctrlBoardTowers().get_structImage(), Constants.CONTROLBOARD_TOWER_BUTTON_LEFT[3], Constants.CONTROLBOARD_TOWER_BUTTON_TOP[3]);
			assertTrue(game.waitFor(() -> toolbar(thread).get_structures().size() == 4 && toolbar(thread).get_structures().get(3).get_idClass() == 3));
			assertTrue(game.tap(thread.get_ctrlBoardTowers().get_mainButtons(), 56));
			assertTrue(game.waitForStep(Constants.STEP_CTRLBOARD_SKILLS));

			// skill 104 in place of 101
			for (int i = 0; i < 3; i++)
				assertTrue(game.tap(thread.get_ctrlBoardSkills().get_mainButtons(), 55));
			assertTrue(game.waitFor(() -> thread.get_ctrlBoardSkills().get_skillImage().get_id() == 104));
			drag(game, thread.get_ctrlBoardSkills().get_skillImage(), Constants.CONTROLBOARD_SKILL_BUTTON_LEFT[0], Constants.CONTROLBOARD_SKILL_BUTTON_TOP[0]);
			assertTrue(game.waitFor(() -> toolbar(thread).get_skillIds()[0] == 104));
			assertTrue(game.tap(thread.get_ctrlBoardSkills().get_mainButtons(), 63));
			assertTrue(game.waitForStep(Constants.STEP_GAME));

			// a skirmish of the chosen waves with the hero's toolbar, restarted, at double speed until defeat
			World first = thread.get_world();
			// The checks below read the restarted game's settings, so the choices must survive a
			// restart.
			assertTrue(shadowOf(game.get_activity()).clickMenuItem(Constants.MENU_RESTART));
			assertTrue(game.waitFor(() -> thread.get_world() != first && !thread.get_isLoading()));
			World world = thread.get_world();
			// Kept to detect the new settings object that the saved result brings back.
			PlayerSettings before = thread.get_blewSession().get_playerSettings();
			assertEquals(2, thread.get_gameFullSettings().get_gameType());
			assertEquals(15, thread.get_gameFullSettings().get_waves().size());
			assertEquals(104, thread.get_gameFullSettings().get_toolbarComponents().get_skillIds()[0]);
			assertTrue(game.tap(Collections.singletonList(world.get_speedButtonSlow()), 100));
			// a defeat takes about 40 s at double speed: up to two waits
			assertTrue(game.waitFor(world::get_isOver) || game.waitFor(world::get_isOver));
			assertTrue(world.get_scoreBoard().get_isVisible());
			assertTrue(game.tap(world.get_scoreBoard().get_singleButtons(), 1));
			assertTrue(game.waitForStep(Constants.STEP_SKIRMISH));

			// the saved result brings the player settings again, with what was chosen
			assertTrue(game.waitFor(() -> thread.get_blewSession().get_playerSettings() != before));
			PlayerSettings saved = thread.get_blewSession().get_playerSettings();
			assertEquals(2, saved.get_gameBasicSettings().get_difficulty());
			assertEquals(15, saved.get_gameBasicSettings().get_waveMax());
			assertEquals(3, saved.get_hero().get_toolbarComponents().get_structures().get(3).get_idClass());
			assertEquals(1, saved.get_hero().get_toolbarComponents().get_structures().get(3).get_type());
			// Skill 104 took slot 0 from 101, while 102 and 103 stay.
			assertArrayEquals(new int[] { 104, 102, 103 }, saved.get_hero().get_toolbarComponents().get_skillIds());
		} finally {
			game.stop();
			server.stop();
		}
	}

	/**
	 * Read through the session on each call, so it follows the settings object once it is
	 * replaced.
	 */
	private static GameComponents toolbar(BlewTDThread thread) {
		return thread.get_blewSession().get_playerSettings().get_hero().get_toolbarComponents();
	}

	/**
	 * Taps the button's centre.
	 */
	private static void tap(GameHost game, BaseTriggerButton button) {
		game.tap(button.get_x() + button.get_width() / 2f, button.get_y() + button.get_height() / 2f);
	}

	/** Down on the image, up where its drop point (110 above the finger) falls in the slot at left, top. */
	private static void drag(GameHost game, Image from, int left, int top) {
		// For a slot at left 200, top 600, the finger lifts at (250, 540). The drop point, 110
		// above it, falls at (250, 650), 50 inside the slot on each side.
		game.drag(from.get_x() + from.get_width() / 2f, from.get_y() + from.get_height() / 2f, left + 50, top + 50 - 110);
	}

	/** Story level 1 won (its map opens in skirmish), its result saved through the session as World.endGame does. */
	public static void winStoryLevelOne(GameHost game) {
		GameResult won = new GameResult();
		won.set_isSuccess(true);
		won.set_isStoryMode(true);
		won.set_levelId(1);
		game.get_thread().get_blewSession().set_gameResult(won);
		game.get_thread().get_blewSession().syncServerCall(Constants.WILL_SAVE_GAME_RESULT);
	}
}
