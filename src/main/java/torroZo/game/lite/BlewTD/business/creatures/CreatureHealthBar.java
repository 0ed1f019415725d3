/*
 * Builds and repositions a creature's health bar as two textured quads from the CREATUREHEALTHBARS
 * resource holder: an outer frame and an inner fill offset inside it. The constructor and update
 * place both quads relative to a creature's left/top corner, and the fill width is the inner width
 * scaled by pbScale. The copy constructor and copy duplicate another bar. unload releases both
 * quads, after which update and copy must not be called.
 */
package torroZo.game.lite.BlewTD.business.creatures;

import torroZo.game.lite.BlewTD.Constants;
import torroZo.game.lite.BlewTD.graphics.Textures;
import torroZo.game.lite.BlewTD.graphics.shapes.TexturedQuad;
import torroZo.game.lite.BlewTD.main.resources.ResourceHolderType;
import torroZo.game.lite.BlewTD.main.resources.ResourceId;

public class CreatureHealthBar {
	private TexturedQuad _pbOut;
	private TexturedQuad _pbIn;
	
	/**
	 * @return the pbOut
	 */
	public TexturedQuad get_pbOut() {
		return _pbOut;
	}

	/**
	 * @param pbOut the pbOut to set
	 */
	public void set_pbOut(TexturedQuad pbOut) {
		this._pbOut = pbOut;
	}

	/**
	 * @return the pbIn
	 */
	public TexturedQuad get_pbIn() {
		return _pbIn;
	}

	/**
	 * @param pbIn the pbIn to set
	 */
	public void set_pbIn(TexturedQuad pbIn) {
		this._pbIn = pbIn;
	}

	public CreatureHealthBar() {
		_pbOut 	= new TexturedQuad();
		_pbIn 	= new TexturedQuad();
	}
	
	public CreatureHealthBar(int left, int top, float pbScale) {		
		_pbOut 	= new TexturedQuad(left + Constants.CREATURE_HEALTHBAR_LEFT, 
			 					   top + Constants.CREATURE_HEALTHBAR_TOP,
				  		Constants.CREATURE_HEALTHBAR_WIDTH,
				  		Constants.CREATURE_HEALTHBAR_HEIGHT, 
				  		null, 
				  		ResourceHolderType.CREATUREHEALTHBARS,
				  		ResourceId.WORLD_CREATURE_HEALTHBAR_OUT);
		
	
		// The fill width is truncated to int. For example, a pbScale of 0.5 gives half of
		// CREATURE_HEALTHBAR_INSIDE_WIDTH, rounded down. The frame always keeps its full width.
		_pbIn 	= new TexturedQuad(left + Constants.CREATURE_HEALTHBAR_LEFT + Constants.CREATURE_HEALTHBAR_INSIDE_LEFT,
				   top + Constants.CREATURE_HEALTHBAR_TOP + Constants.CREATURE_HEALTHBAR_INSIDE_TOP,
				  (int)( Constants.CREATURE_HEALTHBAR_INSIDE_WIDTH * pbScale),	// pbScale beetwen <0.0, 1> 
				   Constants.CREATURE_HEALTHBAR_INSIDE_HEIGHT, 
				   null, 
				   ResourceHolderType.CREATUREHEALTHBARS,
				   ResourceId.WORLD_CREATURE_HEALTHBAR_IN);

	}
	
	public CreatureHealthBar(CreatureHealthBar healthBar) {
		_pbOut 	= new TexturedQuad(healthBar.get_pbOut());		
		_pbIn 	= new TexturedQuad(healthBar.get_pbIn());
	}

	/**
	 * Copies into the existing quads rather than allocating new ones, so both quads must still be
	 * present, which means unload must not have run.
	 */
	public void copy(CreatureHealthBar healthBar) {			
		_pbOut.copy(healthBar.get_pbOut());		
		_pbIn.copy(healthBar.get_pbIn());
	}
	
	
	/**
	 * Only the positions and the fill width change; heights and textures stay as they were when
	 * the bar was constructed.
	 */
	public void update(int left, int top, float pbScale) {
		
		_pbOut.set_x(left + Constants.CREATURE_HEALTHBAR_LEFT);
		_pbOut.set_y(top + Constants.CREATURE_HEALTHBAR_TOP);

		_pbIn.set_x(left + Constants.CREATURE_HEALTHBAR_LEFT + Constants.CREATURE_HEALTHBAR_INSIDE_LEFT);
		_pbIn.set_y(top + Constants.CREATURE_HEALTHBAR_TOP + Constants.CREATURE_HEALTHBAR_INSIDE_TOP);		
		_pbIn.set_width((int)( Constants.CREATURE_HEALTHBAR_INSIDE_WIDTH * pbScale));	// pbScale beetwen <0.0, 1> 
	}
	
	/**
	 * Unloads structure from OpenGL.
	 * @param textures
	 */
	public void unload(Textures	textures) { 
		// Each quad is set to null after it is unloaded, so a second call skips it.
		if (_pbOut != null) {
			_pbOut.unload(textures);
			_pbOut = null;
		}

		if (_pbIn != null) {
			_pbIn.unload(textures);
			_pbIn = null;
		}
	}

}
