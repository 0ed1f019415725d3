/*
 * Shows one background image at the origin, picked by drawable name in load and released by
 * unload.
 */
package torroZo.game.lite.BlewTD.business.screens;

import android.content.Context;
import android.graphics.BitmapFactory;

import torroZo.game.lite.BlewTD.R;
import torroZo.game.lite.BlewTD.business.Image.Image;
import torroZo.game.lite.BlewTD.graphics.Textures;

public class Loader extends BaseScreen
{
    /**
     * The only element of this screen; null before load and after unload.
     */
    private Image _bgImage;

    public void set_bgImage(Image _bgImage) {
        this._bgImage = _bgImage;
    }

    public Image get_bgImage() {
        return _bgImage;
    }

    public Loader()
    {
    }

    public void load(Textures textures, Context applicationContext, String bgImageName)
    {
        try
        {
            // bgImageName is a drawable resource field name looked up by reflection. If the name is
            // unknown, the error drawable is shown instead.
            this._bgImage = new Image(textures, BitmapFactory.decodeResource(applicationContext.getResources(), R.drawable.class.getDeclaredField(bgImageName).getInt(null)), 0, 0);
        }
        catch(Exception ex)
        {
            this._bgImage = new Image(textures, BitmapFactory.decodeResource(applicationContext.getResources(), R.drawable.error), 0, 0);
        }
    }

    /**
     * Does nothing when load never ran or unload already ran, since the field is nulled once its
     * texture is released.
     */
    public void unload(Textures textures)
    {
        if(this._bgImage != null)
        {
            this._bgImage.unload(textures);
            this._bgImage = null;
        }
    }
}
