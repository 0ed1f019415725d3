/*
 * Base class for screens, holding one visibility flag that starts as true.
 */
package torroZo.game.lite.BlewTD.business.screens;

public class BaseScreen {
	protected boolean _isVisible = true;

	//getter / setter
	public boolean get_isVisible(){ return _isVisible; } ;
	public void set_isVisible(boolean val){ _isVisible = val; } ;
}
