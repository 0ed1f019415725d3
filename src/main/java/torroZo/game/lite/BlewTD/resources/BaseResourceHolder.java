/*
 * Abstract base type returned by ResourceHolderFactory; it has no state and its protected
 * constructor does nothing.
 */
package torroZo.game.lite.BlewTD.resources;

public abstract class BaseResourceHolder {

	protected BaseResourceHolder() {
		
	}
}
