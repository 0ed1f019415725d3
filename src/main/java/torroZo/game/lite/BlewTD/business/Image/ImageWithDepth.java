/*
 * Adds an integer z to an Image, given in the constructor together with the resource and x, y, and
 * readable and writable afterwards.
 */
package torroZo.game.lite.BlewTD.business.Image;

import torroZo.game.lite.BlewTD.main.resources.ResourceHolderType;
import torroZo.game.lite.BlewTD.main.resources.ResourceId;

public class ImageWithDepth extends Image {
	private int _z;

	public int get_z() {
		return _z;
	}
	public void set_z(int _z) {
		this._z = _z;
	}

	public ImageWithDepth(ResourceHolderType holderType, ResourceId id, int x, int y, int z) {
		super(holderType, id, x, y);
		this._z = z;
	}
}
