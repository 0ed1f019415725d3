// The start of the game here (README: mvn -q test -Dtest=BlewTDHost): BlewTD under Robolectric,
// its host, with the server stand-in on this machine. A new player registers and reaches the menu,
// then the game starts again as that known player and shows the menu directly. It ends by itself.
package torroZo.game.lite.BlewTD.host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import torroZo.game.lite.BlewTD.Constants;

@RunWith(RobolectricTestRunner.class)
public class BlewTDHost {

	@Test
	public void start() throws Exception {
		StandInServer server = new StandInServer(0);
		server.start();
		try {
			System.out.println("[host] new player");
			GameHost game = new GameHost(server, "player" + System.currentTimeMillis() % 100000).start();
			boolean menu = game.waitForStep(Constants.STEP_MENU);
			game.stop();
			System.out.println("[host] known player");
			game = new GameHost(server, null).start();
			menu &= game.waitForStep(Constants.STEP_MENU);
			game.stop();
			System.out.println(menu ? "[host] the menu showed both times" : "[host] the menu did not show");
		} finally {
			server.stop();
		}
	}
}
