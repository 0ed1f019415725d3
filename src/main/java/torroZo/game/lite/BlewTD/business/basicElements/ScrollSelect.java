/*
 * Horizontal selector for an integer between minTrueValue and maxTrueValue, laid out left to right
 * as a left arrow button, a scroll bar and a right arrow button, with a draggable knob over the
 * bar. Arrow clicks step the value by one and move the knob to the matching pixel position.
 * Dragging the knob works the other way round, deriving the value from the knob's pixel offset.
 * Both directions go through the same percentage of the range, which keeps the knob position and
 * the value in step.
 */
package torroZo.game.lite.BlewTD.business.basicElements;

import android.content.res.Resources;
import android.graphics.BitmapFactory;

import torroZo.game.lite.BlewTD.Constants;
import torroZo.game.lite.BlewTD.R;
import torroZo.game.lite.BlewTD.business.Image.Image;
import torroZo.game.lite.BlewTD.business.button.BaseSingleButton;
import torroZo.game.lite.BlewTD.business.button.BaseSingleButtonDragHor;
import torroZo.game.lite.BlewTD.business.media.MediaHandler;
import torroZo.game.lite.BlewTD.graphics.Textures;

public class ScrollSelect {
	private BaseSingleButton _leftButton;
	private BaseSingleButton _rightButton;
	private BaseSingleButtonDragHor _scrollButton;
	private Image _scrollBar;

	public void set_leftButton(BaseSingleButton _leftButton) {
		this._leftButton = _leftButton;
	}

	public BaseSingleButton get_leftButton() {
		return _leftButton;
	}

	public void set_rightButton(BaseSingleButton _rightButton) {
		this._rightButton = _rightButton;
	}

	public BaseSingleButton get_rightButton() {
		return _rightButton;
	}

	public void set_scrollBar(Image _scrollBar) {
		this._scrollBar = _scrollBar;
	}

	public Image get_scrollBar() {
		return _scrollBar;
	}

	public void set_scrollButton(BaseSingleButtonDragHor _scrollButton) {
		this._scrollButton = _scrollButton;
	}

	public BaseSingleButtonDragHor get_scrollButton() {
		return _scrollButton;
	}

	/**
	 * _minValue and _maxValue are pixel x positions bounding the knob's travel, while the two True
	 * fields hold the logical range the user picks from.
	 */
	private int _maxValue;
	private int _minValue;
	private int _maxTrueValue;
	private int _minTrueValue;
	private int _value;

	public int get_value() {
		return _value;
	}

	public ScrollSelect(Textures Textures, Resources Res, int x, int y,
			int minTrueValue, int maxTrueValue) {
		_leftButton = new BaseSingleButton(Textures, BitmapFactory
				.decodeResource(Res, R.drawable.option_generic_scroll_left_up),
				BitmapFactory.decodeResource(Res,
						R.drawable.option_generic_scroll_left_down), x, y, Constants.SCROLL_SELECT_BUTTON_LEFT_ID);
		_scrollBar = new Image(Textures, BitmapFactory.decodeResource(Res,
				R.drawable.option_generic_scroll_bar),
				_leftButton.get_width() + x, y);
		_rightButton = new BaseSingleButton(Textures, BitmapFactory
				.decodeResource(Res, R.drawable.option_generic_scroll_right_up),
				BitmapFactory.decodeResource(Res,
						R.drawable.option_generic_scroll_right_down),
				_leftButton.get_width() + x + _scrollBar.get_width(), y, Constants.SCROLL_SELECT_BUTTON_RIGHT_ID);
		_scrollButton = new BaseSingleButtonDragHor(Textures, BitmapFactory
				.decodeResource(Res,
						R.drawable.option_generic_scroll_button_up),
				BitmapFactory.decodeResource(Res,
						R.drawable.option_generic_scroll_button_down),
				_leftButton.get_width() + x, y, Constants.SCROLL_SELECT_BUTTON_MAIN_ID);
		// The knob can travel from the bar's left edge to the bar's right edge minus its own
		// width, so it never overhangs the bar.
		_scrollButton.set_minX(_leftButton.get_width() + x);
		_scrollButton.set_maxX(_leftButton.get_width() + x
				+ _scrollBar.get_width() - _scrollButton.get_width());

		_minValue = _leftButton.get_width() + x;
		_maxValue = _leftButton.get_width() + x + _scrollBar.get_width()
				- _scrollButton.get_width();
		_minTrueValue = minTrueValue;
		_maxTrueValue = maxTrueValue;
		// Starts at the minimum, which matches the knob's initial x at the bar's left edge.
		_value = _minTrueValue;

	}

	public boolean handleEvent(float currentX, float currentY, int eventAction,
			MediaHandler mediaHandler) {
		boolean sound = false;
		// The checks run in order and only the first match is handled, so a touch that hits an
		// arrow is not also treated as a knob drag.
		if (_leftButton.isClicked(currentX, currentY, eventAction, mediaHandler)) {
			if (_value > _minTrueValue) {
				_value--;
			}
			// Requires maxTrueValue greater than minTrueValue for the percentage to be a number.
			// Example: range 0..10, value 5, bar 200 px and knob 20 px give a percentage of 0.5,
			// so the knob x is _minValue + 180 * 0.5 = _minValue + 90.
			double percentage = (double) (_value - _minTrueValue) / (double) (_maxTrueValue - _minTrueValue);
			_scrollButton.set_x((float) _minValue
					+ (float) (((double) _scrollBar.get_width() - (double) _scrollButton
							.get_width()) * percentage));
			sound = true;
		} else if (_rightButton.isClicked(currentX, currentY, eventAction, mediaHandler)) {
			if (_value < _maxTrueValue) {
				_value++;
			}
			// At the maximum the value stays put, but the knob is still snapped back to the
			// position that matches it.
			double percentage = (double) (_value - _minTrueValue) / (double) (_maxTrueValue - _minTrueValue);
			_scrollButton.set_x((float) _minValue
					+ (float) (((double) _scrollBar.get_width() - (double) _scrollButton
							.get_width()) * percentage));
			sound = true;
		} else if (_scrollButton.Drag(currentX, currentY, eventAction)) {
			double percentage = (double) (_scrollButton.get_x() - _minValue)
					/ ((double) _scrollBar.get_width() - (double) _scrollButton
							.get_width());
			// The cast truncates: a knob 45 px into a 180 px travel gives 0.25, which with a range
			// of 0..10 is 2.5 and is stored as 2.
			_value = (int) (percentage * (_maxTrueValue - _minTrueValue) + _minTrueValue);
			sound = true;
		}
		// True when an arrow or the knob handled the touch, and false when the touch hit no
		// control.
		return sound;
	}

	public void unload(Textures Textures) {
		if (_leftButton != null) {
			_leftButton.unload(Textures);
			_leftButton = null;
		}

		if (_rightButton != null) {
			_rightButton.unload(Textures);
			_rightButton = null;
		}

		if (_scrollBar != null) {
			_scrollBar.unload(Textures);
			_scrollBar = null;
		}

		if (_scrollButton != null) {
			_scrollButton.unload(Textures);
			_scrollButton = null;
		}
	}

}
