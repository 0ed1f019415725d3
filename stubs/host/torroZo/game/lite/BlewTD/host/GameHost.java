// The game's host under Robolectric, a stand-in for the Android device: it starts the BlewTD
// activity as a launcher would, drives its renderer with GLHost, runs the UI thread's queue, plays
// the user (taps in game units, types a user name on the registration screen) and prints what the
// game shows.
package torroZo.game.lite.BlewTD.host;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.Button;
import android.widget.EditText;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.List;
import java.util.function.BooleanSupplier;

import torroZo.game.lite.BlewTD.BlewRegistration;
import torroZo.game.lite.BlewTD.BlewTD;
import torroZo.game.lite.BlewTD.BlewTDThread;
import torroZo.game.lite.BlewTD.Constants;
import torroZo.game.lite.BlewTD.OpenGLSurface;
import torroZo.game.lite.BlewTD.R;
import torroZo.game.lite.BlewTD.business.button.BaseSingleButton;
import torroZo.game.lite.BlewTD.business.messages.MessageBox;

public class GameHost {
	public static final int WIDTH = 480;
	public static final int HEIGHT = 800;
	private static final long TIMEOUT_MS = 60000;

	private final StandInServer _server;
	private final StandInGL10 _gl = new StandInGL10();
	private ActivityController<BlewTD> _controller;
	private GLHost _glHost;
	private String _userName;
	private int _shownStep = -1;
	private boolean _shownMessage;
	private boolean _shownLoading;
	private String _lastToast;
	private ActivityController<BlewRegistration> _registration;
	private Intent _registrationIntent;
	private int _registrations;

	/**
	 * The game is pointed at the server through the setting blewtd.server.
	 */
	public GameHost(StandInServer server, String userName) {
		_server = server;
		_userName = userName;
		System.setProperty("blewtd.server", server.get_url());
	}

	public StandInServer get_server() { return _server; }
	public StandInGL10 get_gl() { return _gl; }
	public BlewTD get_activity() { return _controller.get(); }
	public BlewTDThread get_thread() { return get_activity().get_panel().get_thread(); }
	public String get_lastToast() { return _lastToast; }
	public void set_userName(String userName) { _userName = userName; }
	/** How many times the registration screen opened. */
	public int get_registrations() { return _registrations; }

	/**
	 * Starts BlewTD as the launcher does, then the GL thread's part: surface created and changed,
	 * then frames.
	 */
	public GameHost start() {
		_lastToast = ShadowToast.getTextOfLatestToast();
		_controller = Robolectric.buildActivity(BlewTD.class).setup();
		_glHost = new GLHost(get_activity().get_panel(), _gl.get_gl(), WIDTH, HEIGHT);
		_glHost.start();
		return this;
	}

	/**
	 * Runs the UI thread's queue and answers what the game asks of the user until the condition
	 * holds; false when it does not within the time out.
	 */
	public boolean waitFor(BooleanSupplier condition) {
		long end = System.currentTimeMillis() + TIMEOUT_MS;
		while (System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			if (_controller != null) {
				// Any other activity the game starts is taken off Robolectric's queue here and
				// never opened, whereas a device would open it. Only the registration screen gets
				// built and answered.
				Intent started = shadowOf(get_activity()).getNextStartedActivity();
				if (started != null && BlewRegistration.class.getName().equals(started.getComponent().getClassName()))
					register(started);
			}
			report();
			if (condition.getAsBoolean())
				return true;
			SystemClock.sleep(20);
		}
		return false;
	}

	public boolean waitForStep(final int step) {
		return waitFor(new BooleanSupplier() {
			public boolean getAsBoolean() {
				BlewTDThread thread = get_thread();
				return thread != null && thread.get_step() == step && isShown(thread);
			}
		});
	}

	/**
	 * A tap at a point in game units (960x1600, origin bottom-left), through the surface's own
	 * touch handling.
	 */
	public void tap(float x, float y) {
		drag(x, y, x, y);
	}

	/** A finger down at one point and up at another, in game units. */
	public void drag(float fromX, float fromY, float toX, float toY) {
		touch(MotionEvent.ACTION_DOWN, fromX, fromY);
		touch(MotionEvent.ACTION_UP, toX, toY);
	}

	private void touch(int action, float x, float y) {
		OpenGLSurface panel = get_activity().get_panel();
		long now = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(now, now, action, x * panel.get_screenRatio() + panel.get_screenLeft() / 2,
				(1600f - y) * panel.get_screenRatio() + panel.get_screenTop() / 2, 0);
		panel.onTouchEvent(event);
		event.recycle();
	}

	/**
	 * A tap on the middle of the button with that id; false when the list holds none.
	 */
	public boolean tap(List<BaseSingleButton> buttons, int id) {
		for (BaseSingleButton button : buttons)
			if (button.get_id() == id) {
				tap(button);
				return true;
			}
		return false;
	}

	public void tap(BaseSingleButton button) {
		tap(button.get_x() + button.get_width() / 2f, button.get_y() + button.get_height() / 2f);
	}

	/**
	 * A tap on OK (or Cancel) of the message box once it has slid in; false when no box shows or
	 * it does not close.
	 */
	public boolean answerMessageBox(boolean ok) {
		final MessageBox box = get_thread().get_messageBox();
		if (!waitFor(() -> box.get_isVisible() && box.get_title().get_isVisible()))
			return false;
		tap(ok ? box.get_buttonOK() : box.get_buttonCancel());
		return waitFor(() -> !box.get_isVisible());
	}

	/**
	 * The registration screen opens: the user types the host's user name and presses Register.
	 */
	private void register(Intent intent) {
		_registrationIntent = intent;
		_registration = Robolectric.buildActivity(BlewRegistration.class, intent).setup();
		_registrations++;
		System.out.println("[host] registration screen");
		typeUserName(_userName);
	}

	/**
	 * The user types a name on the open registration screen and presses Register; it waits for
	 * the screen's answer (its toast), and a finished screen's result goes back to BlewTD.
	 */
	public void typeUserName(String userName) {
		System.out.println("[host] registration: user name \"" + userName + "\" and Register");
		((EditText) _registration.get().findViewById(R.id.editText1)).setText(userName);
		((Button) _registration.get().findViewById(R.id.button1)).performClick();
		long end = System.currentTimeMillis() + TIMEOUT_MS;
		while (ShadowDialog.getLatestDialog().isShowing() && System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			SystemClock.sleep(20);
		}
		reportToast();
		// On Android the system returns a finishing activity's result to its caller by itself.
		// Under Robolectric, BlewTD receives it only through this receiveResult call, and only
		// when the screen is finishing.
		if (_registration.get().isFinishing()) {
			shadowOf(get_activity()).receiveResult(_registrationIntent, shadowOf(_registration.get()).getResultCode(), shadowOf(_registration.get()).getResultIntent());
			_registration = null;
		}
	}

	/**
	 * Prints each step the game shows and each message box and toast it shows.
	 */
	private void report() {
		BlewTDThread thread = get_thread();
		if (thread == null)
			return;
		if (thread.get_step() != _shownStep && isShown(thread)) {
			_shownStep = thread.get_step();
			System.out.println("[host] step " + _shownStep + " " + stepName(_shownStep));
		}
		if (thread.get_loaderThread() != null && thread.get_loaderThread().isAlive() && !_shownLoading)
			System.out.println("[host] loading screen");
		_shownLoading = thread.get_loaderThread() != null && thread.get_loaderThread().isAlive();
		MessageBox box = thread.get_messageBox();
		boolean shown = box != null && box.get_isVisible();
		if (shown && !_shownMessage)
			System.out.println("[host] message box " + box.get_messageContentType() + ": " + box.get_title().get_text() + " " + texts(box));
		_shownMessage = shown;
		reportToast();
	}

	/**
	 * The step's screen is shown: not loading, and past the start, whose step is already the
	 * menu's while the menu is not built (a message box at the start lets touches in).
	 */
	private static boolean isShown(BlewTDThread thread) {
		return !thread.get_isLoading() && (thread.get_step() != Constants.STEP_MENU || thread.get_menu() != null);
	}

	private static String stepName(int step) {
		for (Field field : Constants.class.getFields())
			try {
				if (field.getName().startsWith("STEP_") && field.getType() == int.class && field.getInt(null) == step)
					return field.getName();
			} catch (IllegalAccessException e) {
				return "";
			}
		return "";
	}

	private static String texts(MessageBox box) {
		StringBuilder texts = new StringBuilder();
		for (int i = 0; box.get_baseTexts() != null && i < box.get_baseTexts().size(); i++)
			texts.append(box.get_baseTexts().get(i).get_text()).append(' ');
		return texts.toString().trim();
	}

	private void reportToast() {
		String toast = ShadowToast.getTextOfLatestToast();
		if (toast != null && !toast.equals(_lastToast))
			System.out.println("[host] toast: " + toast);
		_lastToast = toast;
	}

	/**
	 * Ends the game as the back key in the menu does, and the renderer's host.
	 */
	public void stop() throws InterruptedException {
		if (get_thread() != null)
			get_thread().setGameRunning(false);
		_glHost.stop();
		_controller.pause().stop().destroy();
	}
}
