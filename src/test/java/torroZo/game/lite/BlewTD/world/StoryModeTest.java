/*
 * Plays story mode level 1 through a GameHost and a StoryPlay helper, with a fresh StandInServer
 * for each test. The first test walks back through the skills, towers and map screens, then wins
 * level 1. It checks that the saved result reappears in the reloaded hero data and that level 2
 * becomes selectable. The second test stops the server before the level is left, so the result's
 * save fails and the result is kept through DataService. It then restarts the server and waits for
 * the thread to send the kept result on its own. Both tests stop host and server in finally.
 */
package torroZo.game.lite.BlewTD.world;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import torroZo.game.lite.BlewTD.BlewTDThread;
import torroZo.game.lite.BlewTD.Constants;
import torroZo.game.lite.BlewTD.business.button.BaseSingleButton;
import torroZo.game.lite.BlewTD.business.gameSettings.GameResult;
import torroZo.game.lite.BlewTD.business.gameSettings.Hero;
import torroZo.game.lite.BlewTD.business.gameSettings.PlayerSettings;
import torroZo.game.lite.BlewTD.business.levels.LevelBase;
import torroZo.game.lite.BlewTD.business.messages.MessageContentType;
import torroZo.game.lite.BlewTD.host.GameHost;
import torroZo.game.lite.BlewTD.host.StandInServer;
import torroZo.game.lite.BlewTD.service.DataService;

/**
 * Story mode from the start: the level list, map, towers and skills screens and their back
 * buttons, a level won, its result saved and reloaded, and the next level opened; a result whose
 * save fails is kept and sent later.
 */
@RunWith(RobolectricTestRunner.class)
public class StoryModeTest {

	@Test
	public void levelOneIsWonSavedAndOpensLevelTwo() throws Exception {
		StandInServer server = new StandInServer(0);
		server.start();
		GameHost game = new GameHost(server, "storyPlayer").start();
		final StoryPlay play = new StoryPlay(game);
		try {
			final BlewTDThread thread = play.thread();
			play.openLevelOne();
			// Before any win, the settings do not mark a story level as won.
			assertFalse(thread.get_gameFullSettings().get_isSuccessStoryModeLevel());
			// back goes one screen back: skills (back key), towers and map (back buttons)
			assertTrue(game.tap(thread.get_storyModeMap().get_mainButtons(), 21));
			assertTrue(game.waitForStep(Constants.STEP_STORY_MODE_TOWERS));
			assertTrue(game.tap(thread.get_storyModeTowers().get_mainButtons(), 23));
			assertTrue(game.waitForStep(Constants.STEP_STORY_MODE_SKILLS));
			// The skills screen is left with the back key, pressed through the activity.
			game.get_activity().onBackPressed();
			assertTrue(game.waitForStep(Constants.STEP_STORY_MODE_TOWERS));
			assertTrue(game.tap(thread.get_storyModeTowers().get_mainButtons(), 20));
			assertTrue(game.waitForStep(Constants.STEP_STORY_MODE_MAP));
			assertTrue(game.tap(thread.get_storyModeMap().get_mainButtons(), 20));
			assertTrue(game.waitForStep(Constants.STEP_STORY_MODE));
			// Level 2, index 1 of the profile's levels, is hidden while level 1 is not yet won.
			assertFalse(thread.get_storyMode().get_profile().get_levels().get(1).get_isVisible());
			assertTrue(game.tap(new ArrayList<BaseSingleButton>(thread.get_storyMode().get_bgImage().get_buttons()), 1));
			assertTrue(game.waitForStep(Constants.STEP_STORY_MODE_MAP));
			play.startLevel();
			// The settings object is kept so its replacement by the reload can be detected by
			// reference.
			final PlayerSettings before = thread.get_blewSession().get_playerSettings();

			game.tap(play.world().get_speedButtonSlow());
			play.defend();
			assertTrue(play.world().get_hero().get_lives() > 0);
			assertEquals("VICTORY", play.world().get_scoreBoard().getBaseText().get(0).get_text());
			assertTrue(game.waitFor(() -> thread.get_messageBox().get_messageContentType() == MessageContentType.WORLD_MAPUNLOCKED));
			play.answerMessage(true);
			assertTrue(game.waitFor(() -> thread.get_messageBox().get_messageContentType() == MessageContentType.WORLD_LEVELUP));
			play.answerMessage(true);

			// the result the server saved is in the hero's data once player settings reload
			GameResult result = thread.get_blewSession().get_gameResult();
			// A won result with kills and time is what the checks below compare with the hero's
			// data for level 1.
			assertTrue(result.get_isSuccess() && result.get_killCount() > 0 && result.get_time() > 0);
			assertTrue(game.waitFor(() -> thread.get_blewSession().get_playerSettings() != before));
			Hero hero = thread.get_blewSession().get_playerSettings().get_hero();
			LevelBase levelOne = levelBase(hero, 1);
			assertTrue(levelOne.get_isSuccess());
			assertEquals(1, levelOne.get_tries());
			assertEquals(result.get_killCount(), levelOne.get_bestKillCount());
			assertEquals(result.get_time(), levelOne.get_bestTime());
			assertEquals(result.get_gainedXp(), hero.get_experience());
			// 1000 alpha at the start plus 100 from level 1.
			assertEquals(1000 + 100, (int) hero.get_resourceAlpha());
			assertEquals(50, hero.get_blewPoints());

			// the score board returns to story mode, where level 2 is open
			assertTrue(game.waitFor(() -> !thread.get_messageBox().get_isVisible()));
			assertTrue(game.tap(play.world().get_scoreBoard().get_singleButtons(), 1));
			assertTrue(game.waitForStep(Constants.STEP_STORY_MODE));
			assertTrue(thread.get_storyMode().get_profile().get_levels().get(1).get_isVisible());
			assertTrue(game.tap(new ArrayList<BaseSingleButton>(thread.get_storyMode().get_bgImage().get_buttons()), 2));
			assertTrue(game.waitForStep(Constants.STEP_STORY_MODE_MAP));
			// The tap on level 2's button sets the full settings' level id to 2.
			assertEquals(2, thread.get_gameFullSettings().get_levelId());
		} finally {
			game.stop();
			server.stop();
		}
	}

	@Test
	public void aResultWhoseSaveFailsIsKeptAndSentLater() throws Exception {
		StandInServer server = new StandInServer(0);
		server.start();
		GameHost game = new GameHost(server, "offlinePlayer").start();
		final StoryPlay play = new StoryPlay(game);
		try {
			final BlewTDThread thread = play.thread();
			play.openLevelOne();
			play.startLevel();

			// the server is gone when the player leaves the level (exit confirmed: no score board)
			server.stop();
			// The back key asks to exit; answering OK leaves without a score board, and the failed
			// save brings up a GAME_DATA_TRANSFER box.
			game.get_activity().onBackPressed();
			play.answerMessage(true);
			assertTrue(game.waitFor(() -> thread.get_messageBox().get_messageContentType() == MessageContentType.GAME_DATA_TRANSFER));
			assertTrue(game.waitForStep(Constants.STEP_STORY_MODE));
			// The failed result is stored on the device as a lost level 1.
			GameResult kept = DataService.loadLastGameResults(game.get_activity(), game.get_activity().getResources());
			assertNotNull(kept);
			assertFalse(kept.get_isSuccess());
			assertEquals(1, kept.get_levelId());

			// back again; the player declines the retry, the game sends it on its own, once
			server.start();
			play.answerMessage(false);
			// All three must hold: the unsaved result cleared, the save queue empty and no
			// synchronous save running.
			assertTrue(game.waitFor(() -> thread.get_unsavedNormalGameData() == null && thread.get_serverCallerThread().get_dataToSaveQueue().isEmpty()
					&& !thread.get_blewSession().get_isSyncSave()));
			// The stored result is removed once it is sent, and a tries count of 1 shows the level
			// was counted exactly once.
			assertNull(DataService.loadLastGameResults(game.get_activity(), game.get_activity().getResources()));
			assertEquals(1, levelBase(thread.get_blewSession().get_playerSettings().get_hero(), 1).get_tries());
		} finally {
			game.stop();
			server.stop();
		}
	}

	/**
	 * Linear search by level id; returns null when the hero has no entry for that level.
	 */
	private static LevelBase levelBase(Hero hero, int level) {
		for (LevelBase levelBase : hero.get_levelBases())
			if (levelBase.get_idLevel() == level)
				return levelBase;
		return null;
	}
}
