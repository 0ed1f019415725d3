/*
 * End-of-game score screen. load() picks a victory or defeat background from the status and adds
 * the buttons, create() makes the screen visible with the caller's text lines, and handleEvent()
 * turns a touch into the quit or retry id. load() must run before handleEvent() can return
 * anything but 0, because the button list starts empty. unload() frees the textures of the
 * background and of every button and drops both lists.
 */
package torroZo.game.lite.BlewTD.business.basicElements;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import torroZo.game.lite.BlewTD.Constants;
import torroZo.game.lite.BlewTD.R;
import torroZo.game.lite.BlewTD.business.Image.Image;
import torroZo.game.lite.BlewTD.business.button.BaseSingleButton;
import torroZo.game.lite.BlewTD.graphics.Textures;

import java.util.ArrayList;

public class ScoreBoard {
	private Image _bgImage;
	private ArrayList<BaseText> _baseTexts = new ArrayList<BaseText>();
	private ArrayList<BaseSingleButton> _singleButtons = new ArrayList<BaseSingleButton>();;
	private boolean _isVisible = false;

	public void setBaseText(ArrayList<BaseText> _baseTexts) {
		this._baseTexts = _baseTexts;
	}

	public ArrayList<BaseText> getBaseText() {
		return _baseTexts;
	}

	public void set_bgImage(Image _bgImage) {
		this._bgImage = _bgImage;
	}

	public Image get_bgImage() {
		return _bgImage;
	}

	public void set_isVisible(boolean _isVisible) {
		this._isVisible = _isVisible;
	}

	public boolean get_isVisible() {
		return _isVisible;
	}

	public void set_singleButtons(ArrayList<BaseSingleButton> _singleButtons) {
		this._singleButtons = _singleButtons;
	}

	public ArrayList<BaseSingleButton> get_singleButtons() {
		return _singleButtons;
	}

	public void load(Textures Texture, Resources Res, int status) {

		Bitmap mainBitmap;
		Bitmap upBitmap;
		Bitmap downBitmap;

		// scoreboard image
		if (status == Constants.GAME_WIN) {
			mainBitmap = BitmapFactory.decodeResource(Res,
					R.drawable.scoreboard_victory);
			_bgImage = new Image(Texture, mainBitmap, 0, 0);
		} else {
			mainBitmap = BitmapFactory.decodeResource(Res,
					R.drawable.scoreboard_defeat);
			_bgImage = new Image(Texture, mainBitmap, 0, 0);

			// retry button
			upBitmap = BitmapFactory.decodeResource(Res,
					R.drawable.button_scoreboard_retry_up);
			downBitmap = BitmapFactory.decodeResource(Res,
					R.drawable.button_scoreboard_retry_down);
			BaseSingleButton retryButton = new BaseSingleButton(Texture,
					upBitmap, downBitmap, Constants.SCOREBOARD_RETRY_LEFT, Constants.SCOREBOARD_RETRY_TOP, Constants.SCOREBOARD_RETRY_ID);
			_singleButtons.add(retryButton);
		}

		// quit button
		upBitmap = BitmapFactory.decodeResource(Res,
				R.drawable.button_scoreboard_quit_up);
		downBitmap = BitmapFactory.decodeResource(Res,
				R.drawable.button_scoreboard_quit_down);
		BaseSingleButton quitButton = new BaseSingleButton(Texture, upBitmap,
				downBitmap, Constants.SCOREBOARD_QUIT_LEFT, Constants.SCOREBOARD_QUIT_TOP, Constants.SCOREBOARD_QUIT_ID);
		_singleButtons.add(quitButton);
	}

	public int handleEvent(float currentX, float currentY, int eventAction){
		// Every button is tested, and if more than one reports a click, the last one in the list
		// decides the id; 0 means no button was hit.
		int id = 0;
		for (int i = 0; i < _singleButtons.size(); i++) {
			if (_singleButtons.get(i).isClicked(currentX, currentY, eventAction)) {
				id = _singleButtons.get(i).get_id();
			}
		}
		// Any id other than quit or retry maps to 0, so callers only ever see those two ids or 0.
		switch (id) {
		case Constants.SCOREBOARD_QUIT_ID:
			return Constants.SCOREBOARD_QUIT_ID;
		case Constants.SCOREBOARD_RETRY_ID:
			return Constants.SCOREBOARD_RETRY_ID;
		default:
			return 0;
		}
	}
	
	public void create(ArrayList<BaseText> baseText, 
			Resources Res) {
		_isVisible = true;
		_baseTexts = baseText;
	}

	public void unload(Textures Textures) {
		if (_baseTexts != null) {
			_baseTexts.clear();
			_baseTexts = null;
		}
		if (_singleButtons != null) {
			for (int i = 0; i < _singleButtons.size(); i++) {
				_singleButtons.get(i).unload(Textures);
				// Each slot is nulled after its texture is released, and then the whole list is
				// dropped.
				_singleButtons.set(i, null);
			}
			_singleButtons = null;
		}
		if (_bgImage != null) {
			_bgImage.unload(Textures);
			_bgImage = null;
		}
	}
}
