/*
 * Adds an optional BaseText to the resource holder type and resource id pair kept by CachedImage.
 */
package torroZo.game.lite.BlewTD.business.Image;

import torroZo.game.lite.BlewTD.business.basicElements.BaseText;
import torroZo.game.lite.BlewTD.main.resources.ResourceHolderType;
import torroZo.game.lite.BlewTD.main.resources.ResourceId;

public class CachedImageWithText extends CachedImage {
	private BaseText _baseText;
		
	public BaseText get_baseText() {
		return _baseText;
	}
	
	public CachedImageWithText(ResourceHolderType resourceHolderType, ResourceId resourceId, BaseText baseText) {
		super(resourceHolderType, resourceId);
		_baseText = baseText;
	}
	
	/**
	 * Leaves _baseText null, so callers of get_baseText must expect null for images built this
	 * way.
	 */
	public CachedImageWithText(ResourceHolderType resourceHolderType, ResourceId resourceId) {
		super(resourceHolderType, resourceId);
	}
}
