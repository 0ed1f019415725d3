/*
 * Holds the inner fill quad and the outer frame quad of a progress bar; subclasses create both,
 * and the accessors expose or replace them.
 */
package torroZo.game.lite.BlewTD.business.basicElements;

import torroZo.game.lite.BlewTD.graphics.shapes.TexturedQuad;

public class BaseProgressBar {
	protected TexturedQuad _pbIn;
	protected TexturedQuad _pbOut;
	
	public BaseProgressBar() {
		
	}

	public TexturedQuad get_pbOut() {
		return _pbOut;
	}

	public void set_pbOut(TexturedQuad pbOut) {
		this._pbOut = pbOut;
	}

	public TexturedQuad get_pbIn() {
		return _pbIn;
	}

	public void set_pbIn(TexturedQuad pbIn) {
		this._pbIn = pbIn;
	}
	

}
