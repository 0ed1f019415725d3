/*
 * Holds a list of images. unload() releases each image's texture, nulls its slot and then drops
 * the list, and does nothing if the list is already null.
 */
package torroZo.game.lite.BlewTD.business.basicElements;

import torroZo.game.lite.BlewTD.business.Image.Image;
import torroZo.game.lite.BlewTD.graphics.Textures;

import java.util.ArrayList;

public class Sprites {
	private ArrayList<Image> _images;

	public void setImages(ArrayList<Image> _images) {
		this._images = _images;
	}

	public ArrayList<Image> getImages() {
		return _images;
	}

	public Sprites() {
	}

	public Sprites(ArrayList<Image> _images) {
		this._images = _images;
	}

	public void unload(Textures Textures) {
		if (_images != null) {
			for (int i = 0; i < _images.size(); i++) {
				_images.get(i).unload(Textures);
				_images.set(i, null);
			}
			_images = null;
		}
	}
}
