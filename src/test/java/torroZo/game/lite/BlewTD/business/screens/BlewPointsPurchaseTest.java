package torroZo.game.lite.BlewTD.business.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import torroZo.game.lite.BlewTD.BlewTDThread;
import torroZo.game.lite.BlewTD.Constants;
import torroZo.game.lite.BlewTD.billing.BillingHelper;
import torroZo.game.lite.BlewTD.business.button.BaseSingleButton;
import torroZo.game.lite.BlewTD.business.messages.MessageContentType;
import torroZo.game.lite.BlewTD.host.GameHost;
import torroZo.game.lite.BlewTD.host.StandInServer;

/**
 * Step 999, entered as other threads ask for a step: a purchase is requested on the server and
 * the billing helper answers; no Blew Points come without a payment the server verifies.
 */
@RunWith(RobolectricTestRunner.class)
public class BlewPointsPurchaseTest {

	/**
	 * Button 9991, with the billing helper answering unpaid. One purchase request reaches the
	 * server, the process message shows, and the hero's points stay at 0.
	 */
	@Test
	public void unpaidPurchaseIsRequestedShownAsFailedAndGrantsNoPointsThenCancelLeadsToTheMenu() throws Exception {
		StandInServer server = new StandInServer(0);
		server.start();
		GameHost game = new GameHost(server, "buyer").start();
		try {
			BlewTDThread thread = buy(game, 9991);
			assertEquals(MessageContentType.BLEWPOINT_PURCHASE_PROCESS, thread.get_messageBox().get_messageContentType());
			assertEquals(1, server.get_callCount("savePurchaseRequest"));
			assertEquals(0, thread.get_blewSession().get_playerSettings().get_hero().get_blewPoints());

			// Waits for the box to settle at y 600 before tapping OK, so the tap lands where the
			// button is drawn.
			assertTrue(game.waitFor(() -> thread.get_messageBox().get_bgImage().get_y() == 600));
			assertTrue(game.tap(Collections.<BaseSingleButton>singletonList(thread.get_messageBox().get_buttonOK()), 1));
			assertTrue(game.waitFor(() -> !thread.get_messageBox().get_isVisible()));
			// Button 9999 leaves the purchase screen for the menu once the box is closed.
			assertTrue(game.tap(thread.get_blewPointsPurchase().get_buttons(), 9999));
			assertTrue(game.waitForStep(Constants.STEP_MENU));
		} finally {
			game.stop();
			server.stop();
		}
	}

	@Test
	public void paidAnswerWhosePayloadTheServerCannotVerifyGrantsNoPoints() throws Exception {
		StandInServer server = new StandInServer(0);
		server.start();
		GameHost game = new GameHost(server, "payer").start();
		// A static switch shared by every test in the JVM. The finally block resets it before
		// stopping the host.
		BillingHelper.setAnswerPaid(true);
		try {
			BlewTDThread thread = buy(game, 9992);
			// checkBillingPayload refuses: the retry question, and nothing is consumed or credited
			assertEquals(MessageContentType.GAME_DATA_TRANSFER, thread.get_messageBox().get_messageContentType());
			assertEquals(1, server.get_callCount("checkBillingPayload"));
			// With the payload refused, the consumption step is never reached.
			assertEquals(0, server.get_callCount("saveConsumptionRequest"));
			assertEquals(0, thread.get_blewSession().get_playerSettings().get_hero().get_blewPoints());
		} finally {
			BillingHelper.setAnswerPaid(false);
			game.stop();
			server.stop();
		}
	}

	/**
	 * Enters step 999 as other threads ask for a step, taps a purchase button and waits for the
	 * answer in the message box.
	 */
	private static BlewTDThread buy(GameHost game, int buttonId) {
		assertTrue(game.waitForStep(Constants.STEP_MENU));
		BlewTDThread thread = game.get_thread();
		// The step is set first, then stepToLoad, the order another thread uses to ask for a step.
		thread.set_step(Constants.STEP_PURCHASE_BLEWPOINTS);
		thread.set_stepToLoad(Constants.STEP_PURCHASE_BLEWPOINTS);
		// the step is set at once, the screen once the thread has loaded it
		assertTrue(game.waitFor(() -> thread.get_blewPointsPurchase() != null && !thread.get_isLoading()));
		assertTrue(game.tap(thread.get_blewPointsPurchase().get_buttons(), buttonId));
		// Returns once the answer shows; the caller reads its content type.
		assertTrue(game.waitFor(() -> thread.get_messageBox().get_isVisible()));
		return thread;
	}
}
