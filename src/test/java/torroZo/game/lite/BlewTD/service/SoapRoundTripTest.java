/*
 * Runs the game's SOAP service calls against a StandInServer started on a fresh port for each
 * test. startServer publishes the server's URL in the blewtd.server system property and stopServer
 * clears it, so no test sees another's server. One test saves a won story level and reads it back
 * in the player settings; the other checks that refusals arrive as error messages or as a
 * ServiceException.
 */
package torroZo.game.lite.BlewTD.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import torroZo.game.lite.BlewTD.business.gameSettings.GameResult;
import torroZo.game.lite.BlewTD.business.gameSettings.PlayerSettings;
import torroZo.game.lite.BlewTD.business.levels.LevelBase;
import torroZo.game.lite.BlewTD.host.StandInServer;

/**
 * The game's SOAP services against the stand-in server over HTTP on 127.0.0.1.
 */
@RunWith(RobolectricTestRunner.class)
public class SoapRoundTripTest {

	/**
	 * Set anew by startServer before every test.
	 */
	private StandInServer _server;
	private Context _context;

	@Before
	public void startServer() throws Exception {
		_server = new StandInServer(0);
		_server.start();
		// Cleared again in stopServer so the URL does not outlive its server.
		System.setProperty("blewtd.server", _server.get_url());
		_context = RuntimeEnvironment.getApplication();
	}

	@After
	public void stopServer() {
		_server.stop();
		System.clearProperty("blewtd.server");
	}

	/**
	 * Registers, then logs in, and returns the session key from the login result that the later
	 * calls need.
	 */
	private String registerAndLogin(String name) throws Exception {
		assertSame("", SoapAuthenticationService.registerUser("https://", name, "phone").get_errorMessage());
		AuthenticationResponse login = SoapAuthenticationService.loginUser("https://", name, "phone", "1.0");
		assertSame("", login.get_errorMessage());
		return login.get_result();
	}

	@Test
	public void savedGameResultComesBackInPlayerSettings() throws Exception {
		String sessionKey = registerAndLogin("alice");
		PlayerSettings before = SoapPlayService.getPlayerSettings("https://", sessionKey, _context);
		// A fresh player has not yet won level 1.
		assertFalse(before.get_hero().get_levelBases().get(0).get_isSuccess());

		GameResult result = new GameResult();
		result.set_isSuccess(true);
		result.set_isStoryMode(true);
		result.set_levelId(1);
		result.set_killCount(30);
		result.set_time(120);
		result.set_gainedAlphaResource(10);
		// A win of story level 1 with 30 kills, time 120 and 10 alpha gained.
		assertTrue(SoapPlayService.saveGameResult("https://", result, sessionKey));

		PlayerSettings after = SoapPlayService.getPlayerSettings("https://", sessionKey, _context);
		LevelBase level = after.get_hero().get_levelBases().get(0);
		assertTrue(level.get_isSuccess());
		// After this one saved try: tries 1, best kill count 30, and alpha raised by exactly 10.
		assertEquals(30, level.get_bestKillCount());
		assertEquals(1, level.get_tries());
		assertEquals(before.get_hero().get_resourceAlpha() + 10, after.get_hero().get_resourceAlpha(), 0);
	}

	@Test
	public void serverRefusalsReachTheGameAsErrors() throws Exception {
		String sessionKey = registerAndLogin("alice");
		// Registering a name already taken yields a non-empty error.
		assertNotEquals("", SoapAuthenticationService.registerUser("https://", "alice", "other").get_errorMessage());

		try {
			// With one player there is no opponent, so the call must throw ServiceException with
			// code 81 and shouldBeSolved false.
			SoapPlayService.findPvpDuelOpponent("https://", 50, sessionKey, _context);
			fail("an opponent was found on a server with one player");
		} catch (ServiceException e) {
			assertEquals(81, e.get_code());
			assertFalse(e.get_shouldBeSolved());
		}
	}
}
