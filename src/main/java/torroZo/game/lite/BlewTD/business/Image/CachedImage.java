/*
 * Records which resource holder type and resource id identify an image. Both are set once by the
 * constructor and exposed through getters, and the fields are protected so subclasses can reach
 * them directly.
 */
package torroZo.game.lite.BlewTD.business.Image;

import torroZo.game.lite.BlewTD.main.resources.ResourceHolderType;
import torroZo.game.lite.BlewTD.main.resources.ResourceId;

public class CachedImage {
	protected ResourceHolderType _resourceHolderType;
	protected ResourceId _resourceId;
	
	public ResourceHolderType get_resourceHolderType() {
		return _resourceHolderType;
	}

	public ResourceId get_resourceId() {
		return _resourceId;
	}

	public CachedImage(ResourceHolderType resourceHolderType, ResourceId resourceId) {
		_resourceHolderType = resourceHolderType;
		_resourceId = resourceId;
	}
}
