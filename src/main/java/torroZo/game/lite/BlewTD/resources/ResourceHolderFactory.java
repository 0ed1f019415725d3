/*
 * Maps a ResourceHolderType to a new holder: GLOBAL yields a GlobalResourceHolder built from the
 * thread and context, while WORLD builds nothing.
 */
package torroZo.game.lite.BlewTD.resources;

import android.content.Context;

import torroZo.game.lite.BlewTD.BlewTDThread;

public class ResourceHolderFactory {

	public static BaseResourceHolder makeResourceHolder(BlewTDThread blewTDThread, Context context, ResourceHolderType resourceHolderType){
		BaseResourceHolder resourceHolder = null;
		
		switch(resourceHolderType){
			case GLOBAL:
				resourceHolder = new GlobalResourceHolder(blewTDThread, context);
			break;
			case WORLD:
			break;
		}
		
		// Null for WORLD, so callers must check; a null type throws NullPointerException at the
		// switch.
		return resourceHolder;
	}
	
	
}
