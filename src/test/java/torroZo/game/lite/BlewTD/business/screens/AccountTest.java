/*
 * Drives the running game through the menu's account button, checks that the account screen's
 * background is drawn and that its six texts match the loaded hero and inventory, then returns to
 * the menu. It then forces the Arsenal achievements step directly on the game thread, waits until
 * it is loaded, checks that its border is drawn, and presses back. It finally waits until the
 * border's GL texture name shows up among the deleted names. The drawn helper records how many
 * binds happened before it waits, so only frames drawn after the call can satisfy it.
 */
package torroZo.game.lite.BlewTD.business.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import torroZo.game.lite.BlewTD.BlewTDThread;
import torroZo.game.lite.BlewTD.Constants;
import torroZo.game.lite.BlewTD.business.Image.Image;
import torroZo.game.lite.BlewTD.business.basicElements.BaseText;
import torroZo.game.lite.BlewTD.business.gameSettings.Hero;
import torroZo.game.lite.BlewTD.business.gameSettings.PlayerSettings;
import torroZo.game.lite.BlewTD.graphics.Textures;
import torroZo.game.lite.BlewTD.host.GameHost;
import torroZo.game.lite.BlewTD.host.StandInServer;

/**
 * The account screen (step 8000) from the menu, and Arsenal achievements (step 5), which no button
 * leads to and which is entered as another thread asks for a step.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

	@Test
	public void accountShowsTheLoadedHeroAndReturnsAndArsenalShowsItsBackgroundUntilBack() throws Exception {
		StandInServer server = new StandInServer(0);
		server.start();
		GameHost game = new GameHost(server, "accountPlayer").start();
		try {
			assertTrue(game.waitForStep(Constants.STEP_MENU));
			BlewTDThread thread = game.get_thread();
			assertTrue(game.tap(thread.get_menu().get_buttons(), Constants.MENU_ACCOUNT_ID));
			assertTrue(game.waitForStep(Constants.STEP_ACCOUNT));
			Account account = thread.get_account();
			assertTrue(drawn(game, account.get_bgImage()));
			// Expected values are read from the session's own settings, so the asserts hold for
			// whatever hero the server loaded.
			PlayerSettings settings = thread.get_blewSession().get_playerSettings();
			Hero hero = settings.get_hero();
			ArrayList<String> texts = new ArrayList<String>();
			for (BaseText text : account.get_mainTexts())
				texts.add(text.get_text());
			// a new hero: level 1, so experience counts from 0; 12 towers and 2 generators, 7 skills, 19 enhancements in all
			assertEquals("Blew Points : " + hero.get_blewPoints(), texts.get(0));
			assertEquals("EXP " + hero.get_experience() + " / " + hero.get_experienceMax(), texts.get(1));
			// The count includes generators as well as towers, so structures of both kinds make up
			// the total.
			assertEquals("Towers " + settings.get_inventory().get_structures().size() + " / 14", texts.get(2));
			assertEquals("Enhancements " + hero.get_enhancementIds().length + " / 19", texts.get(3));
			assertEquals("Skills " + settings.get_inventory().get_skillIds().length + " / 7", texts.get(4));
			assertEquals("Level " + hero.get_level() + " / " + hero.get_levelMax(), texts.get(5));
			// The texts are matched by position, so reordering the screen's mainTexts breaks these
			// asserts.
			assertEquals(4, account.get_progressBars().size());

			// its back-to-menu button returns to the step it came from
			assertTrue(game.tap(account.get_mainButtons(), 1));
			assertTrue(game.waitForStep(Constants.STEP_MENU));

			thread.set_step(Constants.STEP_ARSENAL_ACHIEVEMENTS);
			// The test waits on both the achievements object and the loading flag, so a screen
			// that is still loading never counts as ready.
			thread.set_stepToLoad(Constants.STEP_ARSENAL_ACHIEVEMENTS);
			assertTrue(game.waitFor(() -> thread.get_arsenalAchievements() != null && !thread.get_isLoading()));
			Image border = thread.get_arsenalAchievements().get_borderImage();
			assertTrue(drawn(game, border));
			// The GL name is read while the screen is still up, because leaving it releases the
			// texture.
			int borderName = thread.get_textures().getTexture(border.get_textureId()).get_textureName();
			game.get_activity().onBackPressed();
			assertTrue(game.waitForStep(Constants.STEP_MENU));
			// leaving it releases its border's texture
			assertTrue(game.waitFor(() -> game.get_gl().get_deletedNames().contains(borderName)));
		} finally {
			// Runs even after a failed assert, so both threads are stopped in any case.
			game.stop();
			server.stop();
		}
	}

	/**
	 * The image's texture is bound in a frame drawn from now on.
	 */
	private static boolean drawn(GameHost game, Image image) {
		Textures textures = game.get_thread().get_textures();
		// Binds recorded earlier are skipped; for example, with 10 names already bound, a match
		// must sit at index 10 or later.
		int from = game.get_gl().get_boundNames().size();
		return game.waitFor(() -> textures.getTexture(image.get_textureId()) != null
				&& game.get_gl().get_boundNames().lastIndexOf(textures.getTexture(image.get_textureId()).get_textureName()) >= from);
	}
}
