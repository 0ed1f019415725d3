/*
 * Holds one input event as an integer action code and a float x, y position, plus a flag that
 * marks whether the event has been used.
 */
package torroZo.game.lite.BlewTD.main;

public class BlewEvent {

	private int _action;
	private float _x;
	private float _y;
	private boolean _isUsed;
	
	
	public void set_action(int _action) {
		this._action = _action;
	}
	
	public int get_action() {
		return _action;
	}
	
	public void set_x(float _x) {
		this._x = _x;
	}
	
	public float get_x() {
		return _x;
	}
	
	public void set_y(float _y) {
		this._y = _y;
	}
	
	public float get_y() {
		return _y;
	}

	public boolean get_isUsed() {
		return _isUsed;
	}

	public void set_isUsed(boolean _isUsed) {
		this._isUsed = _isUsed;
	}

	/**
	 * The used flag is not set here, so each new event starts with it false.
	 */
	public BlewEvent(int action, float x,  float y)
	{
		
		set_action(action);
		set_x(x);
		set_y(y);
		
	}
	
}
