/*
 * Adds the research's main image to the shared data. Subclass constructors assign it directly.
 */
package torroZo.game.lite.BlewTD.business.researches;

import torroZo.game.lite.BlewTD.business.Image.Image;
import torroZo.game.lite.BlewTD.graphics.Textures;

public class ResearchAll extends ResearchBase{

    protected Image _mainImage;

    public void set_mainImage(Image _mainImage) {
        this._mainImage = _mainImage;
    }

    public Image get_mainImage() {
        return _mainImage;
    }

    public ResearchAll(){
        super();
    }

    /**
     * Releases the image through the given Textures and clears the reference. After this,
     * get_mainImage returns null, so the image must be set again before another unload.
     */
    public void unload(Textures textures) {
        this._mainImage.unload(textures);
        this._mainImage = null;
    }
}
