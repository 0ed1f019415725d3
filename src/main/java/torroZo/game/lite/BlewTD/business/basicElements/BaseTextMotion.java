package torroZo.game.lite.BlewTD.business.basicElements;

import torroZo.game.lite.BlewTD.Constants;

/**
 * Text that drifts one pixel per _moveWait and hides itself after _disappearWait.
 */
public class BaseTextMotion extends BaseText {	
	private long _moveInterpolation;
	private long _moveWait;
	private long _disappearInterpolation;
	private long _disappearWait;
	private int _direction;
	/**
	 * Text display preparation (display method must be called)
	 */
	public BaseTextMotion() {
		// Stays hidden until display is called. _direction stays 0, so update never moves the
		// text.
		this._isVisible = false;
		
		this._moveInterpolation = 0;
		this._moveWait = Constants.TEXT_MOVE_SPEED;
		this._disappearInterpolation = 0;
		this._disappearWait = Constants.TEXT_DISAPPEAR_TIME; //850 ms
	}
	
	
	/**
	 * Text that disappears after a while
	 * @param text
	 * @param x
	 * @param y
	 * @param basicPaint
	 */
	public BaseTextMotion(String text, int x, int y, BasePaint basicPaint) {
		// _direction is left at 0 here, so the text disappears without moving.
		this._isVisible = true;
		this._text = text;
		this._x = x;
		this._y = y;
		this._basePaint = basicPaint;
		
		this._moveInterpolation = 0;
		this._moveWait = Constants.TEXT_MOVE_SPEED;
		this._disappearInterpolation = 0;
		this._disappearWait = Constants.TEXT_DISAPPEAR_TIME; //850 ms
	}
		
	/** 
	 * Text fly up and disappear with adjust letter size
	 * @param text
	 * @param x
	 * @param y
	 * @param basicPaint
	 * @param textSize
	 */
	public BaseTextMotion(String text, int x, int y, BasePaint basicPaint, float textSize) {
		this._isVisible = true;
		this._text = text;
		this._x = x;
		this._y = y;
		this._basePaint = basicPaint;
		// The text size is written into the shared Paint, which changes every text that uses the
		// same BasePaint.
		this._basePaint.get_paint().setTextSize(textSize);
        this._basePaint.get_paint().setAntiAlias(true);

		
		this._moveInterpolation = 0;
		this._moveWait = Constants.TEXT_MOVE_SPEED;
		this._disappearInterpolation = 0;
		this._disappearWait = Constants.TEXT_DISAPPEAR_TIME; //850 ms
		this._direction = 4;
	}


	public BaseTextMotion(String text, int x, int y, BasePaint basicPaint, float textSize, int direction) {
		this._isVisible = true;
		this._text = text;
		this._x = x;
		this._y = y;
		this._basePaint = basicPaint;
		this._basePaint.get_paint().setTextSize(textSize);
        this._basePaint.get_paint().setAntiAlias(true);
        
		
		this._moveInterpolation = 0;
		this._disappearInterpolation = 0;
		this._direction = direction;
        
		// Any direction other than 2 or 4 leaves both waits at 0. The text then moves on every
		// update and hides on the first one.
		switch(this._direction) {
		case 2: 
		this._moveWait = Constants.TEXT_MOVE_SPEED;
		this._disappearWait = 650; //650 ms
			break;
		case 4:
		this._moveWait = Constants.TEXT_MOVE_SPEED;
		this._disappearWait = Constants.TEXT_DISAPPEAR_TIME; //850 ms
			break;
		}
	}
	 

	/** 
	 * Display text with applied layout. The text format (e.g. letter size) is kept.
	 * @param text
	 * @param x
	 * @param y
	 * @param basicPaint
	 */
	public void display(String text, int x, int y, BasePaint basicPaint) {
		this._isVisible = true;
		this._text = text;
		this._x = x;
		this._y = y;
		this._basePaint = basicPaint;
		
		this._moveInterpolation = 0;
		this._moveWait = Constants.TEXT_MOVE_SPEED;
		this._disappearInterpolation = 0;
		this._disappearWait = Constants.TEXT_DISAPPEAR_TIME; //850 ms
	}
	
	
	private void reset() {
		this._isVisible = false;
		// The text is parked far off screen so a hidden text cannot appear at its old spot.
		this._x = Constants.LOCATION_DEAD_X;
		this._y = Constants.LOCATION_DEAD_Y;
		
		this._moveInterpolation = 0;
		this._moveWait = Constants.TEXT_MOVE_SPEED;
		this._disappearInterpolation = 0;
		this._disappearWait = Constants.TEXT_DISAPPEAR_TIME;
	}
	
	public void update(long fpsCoef) {
		if(this._isVisible) {
			this._moveInterpolation += fpsCoef;
			this._disappearInterpolation += fpsCoef;
			if(this._moveInterpolation>=this._moveWait) {
				switch(this._direction) {
					case 2:
						this._x--;
						break;
					case 4:
						this._y++;
						break;
				}
				// The overshoot is carried over as in BaseAnimation. E.g. wait 40 and value 55
				// leave 15.
				this._moveInterpolation = (this._moveWait-this._moveInterpolation)*(-1);//reset interpolation+ difference beetwen interpolation and waitTime
			}
			if(this._disappearInterpolation>=this._disappearWait) {
				reset();
			}
		}
	}
}
