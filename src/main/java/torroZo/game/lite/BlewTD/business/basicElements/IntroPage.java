/*
 * Builds the intro message overlay shown at the start of a game: a background image plus a goal
 * sentence chosen from the game rules and the wave count, which Utils.getPartitionnedText turns
 * into the list of lines. The page stays hidden until start() is called. After that, each update()
 * subtracts the elapsed milliseconds from a countdown and hides the page once it reaches zero or
 * below. unload() releases the background texture and drops the text list, so both getters return
 * null afterwards.
 */
package torroZo.game.lite.BlewTD.business.basicElements;

import android.content.res.Resources;
import android.graphics.BitmapFactory;

import torroZo.game.lite.BlewTD.Constants;
import torroZo.game.lite.BlewTD.R;
import torroZo.game.lite.BlewTD.Utils;
import torroZo.game.lite.BlewTD.business.Image.Image;
import torroZo.game.lite.BlewTD.business.gameSettings.GameFullSettings;
import torroZo.game.lite.BlewTD.graphics.Textures;

import java.util.ArrayList;

public class IntroPage {
	private Image _bgImage;
	private ArrayList<BaseText> _text = new ArrayList<BaseText>();
	private boolean _isVisible = false;
	private int _timer;

	/**
	 * Leaves the background null, the text list empty and the countdown at 0, so after start() the
	 * first update() hides the page even with a delta of 0.
	 */
	public IntroPage() {
	}

	public void set_bgImage(Image _bgImage) {
		this._bgImage = _bgImage;
	}

	public Image get_bgImage() {
		return _bgImage;
	}

	public ArrayList<BaseText> get_text() {
		return _text;
	}

	public void set_text(ArrayList<BaseText> _text) {
		this._text = _text;
	}

	public boolean get_isVisible() {
		return _isVisible;
	}

	public void set_isVisible(boolean _isVisible) {
		this._isVisible = _isVisible;
	}

	public IntroPage(Textures Textures, Resources Res,
			GameFullSettings gameFullSettings) {
		try {
			// Intro page background
			_bgImage = new Image(Textures, BitmapFactory.decodeResource(Res,
					R.drawable.message_intro), Constants.MESSAGE_INTRO_LEFT, Constants.MESSAGE_INTRO_TOP);
		} catch (Exception e) {
			// If loading the intro bitmap throws, the error drawable is placed at the same
			// position instead.
			_bgImage = new Image(Textures, BitmapFactory.decodeResource(Res,
					R.drawable.error), Constants.MESSAGE_INTRO_LEFT, Constants.MESSAGE_INTRO_TOP);
			e.printStackTrace();
		}

		// time to display intro message : 2.5 sec
		_timer = Constants.TIMER_INTRO_PAGE;

		String display = "";
		// The wave count is built into the string once here, so later changes to the wave list do
		// not change the message.
		switch (gameFullSettings.get_gameRules()) {
		case Constants.GAMERULES_SURVIVAL_MODE:
			display = "Survive for " + gameFullSettings.get_waves().size()
					+ " waves without having your lives drop to 0";
			break;
		case Constants.GAMERULES_WALLBREAKER_MODE:
			display = "Don't let the enemy break down your walls. You must kill all creatures of the next "
					+ gameFullSettings.get_waves().size() + " waves";
			break;
		case Constants.GAMERULES_CAPTURETHEFLAG_MODE:
			display = "Don't let the enemy capture the flag. You must kill all creatures of the next "
					+ gameFullSettings.get_waves().size() + " waves";
			break;
		default:
			display = "No idea what this is...";
		}

		BaseText MessageText = new BaseText(display, Constants.MESSAGE_INTRO_TEXT_LEFT, Constants.MESSAGE_INTRO_TEXT_TOP,
				Constants.MESSAGE_INTRO_TEXT_PAINT);
		// Replaces the initial empty list with whatever list of lines the partitioning returns for
		// this width.
		_text = Utils.getPartitionnedText(MessageText, Constants.MESSAGE_INTRO_TEXT_WIDTH);
	}

	public void start() {
		_isVisible = true;
	}

	public void update(long delta_ms) {
		if (_isVisible) {
			// Example: with a 2500 ms countdown and 16 ms frames, 156 updates leave 4 ms, and the
			// 157th update takes it to -12 and hides the page.
			_timer -= delta_ms;
			if (_timer <= 0)
				_isVisible = false;
		}
	}

	public void unload(Textures Textures) {
		if (_bgImage != null) {
			_bgImage.unload(Textures);
			_bgImage = null;
		}
		if (_text != null) {
			_text.clear();
			_text = null;
		}
	}
}
