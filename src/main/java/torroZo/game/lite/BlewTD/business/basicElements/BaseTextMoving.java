/*
 * Text that keeps a starting position besides its current one, both set from the constructor's x
 * and y. relocate() copies the current x and y into it, making where the text now stands the new
 * starting point.
 */
package torroZo.game.lite.BlewTD.business.basicElements;

public class BaseTextMoving extends BaseText {
	private int _initialX;
	public int get_initialX() {
		return _initialX;
	}

	public void set_initialX(int initialX) {
		this._initialX = initialX;
	}

	public int get_initialY() {
		return _initialY;
	}

	public void set_initialY(int initialY) {
		this._initialY = initialY;
	}

	private int _initialY;
	
	public BaseTextMoving(String text, int x, int y, BasePaint basicPaint) {
		super(text, x, y, basicPaint);
		
		this._isVisible = true;
		this._initialX = x;
		this._initialY = y;
	}
	
	public void relocate() {
		this._initialX = this._x;
		this._initialY = this._y;
	}
}
