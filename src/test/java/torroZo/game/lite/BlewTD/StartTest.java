/*
 * Drives the whole start-up against a fresh StandInServer for each test. GameHost runs the game
 * thread with a scripted user name and records registrations and toasts, and the tests poll it
 * with waitFor and waitForStep before asserting on the thread's session, message box and menu.
 * DataService storage in the Robolectric application carries the saved name and the last game
 * result from one GameHost run to the next within a test.
 */
package torroZo.game.lite.BlewTD;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.nullwire.trace.ExceptionHandler;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import torroZo.game.lite.BlewTD.business.gameSettings.GameResult;
import torroZo.game.lite.BlewTD.business.messages.MessageBox;
import torroZo.game.lite.BlewTD.business.messages.MessageContentType;
import torroZo.game.lite.BlewTD.host.GameHost;
import torroZo.game.lite.BlewTD.host.StandInServer;
import torroZo.game.lite.BlewTD.main.BlewSession;
import torroZo.game.lite.BlewTD.service.DataService;
import torroZo.game.lite.BlewTD.service.SoapAuthenticationService;

/**
 * The start of the game: registration of a new player, login of a known
 * one, the login error with retry or cancel, and what DataService keeps across a restart.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

	private final Context _app = RuntimeEnvironment.getApplication();
	private StandInServer _server;
	private GameHost _game;

	@Before
	public void startServer() throws Exception {
		_server = new StandInServer(0);
		_server.start();
	}

	@After
	public void stop() throws Exception {
		// _game stays null when a test fails before creating one.
		if (_game != null)
			_game.stop();
		_server.stop();
	}

	private BlewSession session() {
		return _game.get_thread().get_blewSession();
	}

	@Test
	public void newPlayerRegistersLogsInAndSeesTheMenu() throws Exception {
		_game = new GameHost(_server, "newPlayer").start();

		assertTrue(_game.waitForStep(Constants.STEP_MENU));
		// Reaching the menu also means the thread has installed ExceptionHandler as the default
		// handler for uncaught exceptions.
		assertTrue(Thread.getDefaultUncaughtExceptionHandler() instanceof ExceptionHandler);
		assertEquals(1, _game.get_registrations());
		assertEquals("newPlayer", DataService.loadUsername(_app, _app.getResources()));
		assertEquals("newPlayer", session().get_userName());
		assertNotNull(session().get_sessionKey());
		assertNotNull(session().get_playerSettings().get_hero());
		assertNotNull(_game.get_thread().get_menu());
	}

	@Test
	public void emptyOrTakenNameShowsTheErrorToastAndNoLoginHappens() throws Exception {
		_game = new GameHost(_server, "");
		// Registering takenName straight through the service, with an empty error message, makes
		// the server reject that name when it is typed later.
		assertEquals("", SoapAuthenticationService.registerUser("https://", "takenName", "otherPhone").get_errorMessage());
		_game.start();

		// The empty name already counts as one registration attempt before anything is typed.
		assertTrue(_game.waitFor(() -> _game.get_registrations() == 1));
		assertEquals("Please enter a user name", _game.get_lastToast());
		_game.typeUserName("takenName");
		assertEquals("This user name is already taken", _game.get_lastToast());

		// Neither attempt saves a name or fills the session, and the loading screen stays up.
		assertEquals("", DataService.loadUsername(_app, _app.getResources()));
		assertNull(session().get_userName());
		assertNull(session().get_sessionKey());
		assertTrue(_game.get_thread().get_isDisplayLoading());
	}

	@Test
	public void loginErrorShowsInTheMessageBoxAndRetryLogsIn() throws Exception {
		loginErrorThenServerBack(true);
	}

	@Test
	public void cancelOnTheLoginErrorLogsInByItselfOnceTheServerIsBack() throws Exception {
		loginErrorThenServerBack(false);
	}

	private void loginErrorThenServerBack(boolean retry) throws Exception {
		_game = new GameHost(_server, null);
		SoapAuthenticationService.registerUser("https://", "knownPlayer", "phone");
		DataService.saveUsername("knownPlayer", _app);
		// The name is saved first and the server stopped before start, so the thread's login with
		// the saved name fails.
		_server.stop();
		_game.start();

		// Answering waits until the box is visible with its background at y 600.
		assertTrue(_game.waitFor(() -> {
			MessageBox box = _game.get_thread().get_messageBox();
			return box != null && box.get_isVisible() && box.get_bgImage().get_y() == 600;
		}));
		MessageBox box = _game.get_thread().get_messageBox();
		assertEquals(MessageContentType.GAME_DATA_TRANSFER, box.get_messageContentType());
		assertTrue(box.get_shouldBeSolved());
		assertEquals("ERROR CONNECTING TO SERVER, RETRY?", box.get_baseTexts().get(0).get_text());
		assertNull(session().get_sessionKey());

		_server.start();
		// Either answer ends at the menu with a session key, and registrations stays 0 because
		// knownPlayer was registered directly.
		assertTrue(_game.answerMessageBox(retry));
		assertTrue(_game.waitForStep(Constants.STEP_MENU));
		assertNotNull(session().get_sessionKey());
		assertEquals(0, _game.get_registrations());
	}

	@Test
	public void restartLogsTheSavedNameInAndSendsTheUnsavedResult() throws Exception {
		_game = new GameHost(_server, "returningPlayer").start();
		assertTrue(_game.waitForStep(Constants.STEP_MENU));
		_game.stop();
		// a won story level whose result the server never got
		GameResult result = new GameResult();
		result.set_isSuccess(true);
		result.set_isStoryMode(true);
		result.set_levelId(1);
		result.set_killCount(12);
		result.set_time(90);
		result.set_gainedXp(40);
		// The result must be stored before the second run, which finds it at start-up.
		assertTrue(DataService.saveLastGameResults(result, _app));

		_game = new GameHost(_server, null).start();
		assertTrue(_game.waitForStep(Constants.STEP_MENU));
		assertEquals(0, _game.get_registrations());
		assertEquals("returningPlayer", session().get_userName());
		// The stored result counts as sent once the unsaved data is cleared and the hero shows its
		// 40 experience; the first level is then marked won and the stored copy is gone.
		assertTrue(_game.waitFor(() -> _game.get_thread().get_unsavedNormalGameData() == null
				&& session().get_playerSettings().get_hero().get_experience() == 40));
		assertTrue(session().get_playerSettings().get_hero().get_levelBases().get(0).get_isSuccess());
		assertNull(DataService.loadLastGameResults(_app, _app.getResources()));
	}
}
