/*
 * Holder that ResourceHolderFactory builds for the GLOBAL type; it declares no fields of its own.
 */
package torroZo.game.lite.BlewTD.resources;

import android.content.Context;

import torroZo.game.lite.BlewTD.BlewTDThread;

public class GlobalResourceHolder extends BaseResourceHolder {

	public GlobalResourceHolder(BlewTDThread blewTDThread, Context context) {
		super();
	}
}
