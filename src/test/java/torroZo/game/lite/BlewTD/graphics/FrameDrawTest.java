/*
 * Checks drawing and texture bookkeeping without a real GL device, since StandInGL10 records the
 * texture names generated, bound and deleted and the index count of each draw. The first test
 * builds the text and texture helpers for a 480x800 surface and checks that an image is drawn only
 * after Textures.load, and that text binds a font texture of its own. The second checks how
 * Textures hands out ids and which ids setToUnload accepts.
 */
package torroZo.game.lite.BlewTD.graphics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import torroZo.game.lite.BlewTD.OpenGLSurface;
import torroZo.game.lite.BlewTD.business.Image.Image;
import torroZo.game.lite.BlewTD.business.basicElements.BasePaint;
import torroZo.game.lite.BlewTD.business.basicElements.BaseText;
import torroZo.game.lite.BlewTD.graphics.font.GLTextManager;
import torroZo.game.lite.BlewTD.host.StandInGL10;

/**
 * A frame as OpenGLRenderer draws it on a 480x800 surface, with the text and texture helpers set
 * up as its onSurfaceChanged does (the renderer itself would start the game thread there).
 */
@RunWith(RobolectricTestRunner.class)
public class FrameDrawTest {

	@Test
	public void imageAndTextAreDrawnWithTheirTexturesOnceLoaded() {
		Context context = RuntimeEnvironment.getApplication();
		OpenGLSurface panel = new OpenGLSurface(context, Robolectric.buildAttributeSet().build());
		StandInGL10 standIn = new StandInGL10();
		Textures textures = new Textures();
		// 480 / 960 gives 0.5, so the font below loads at 48 × 0.5 = 24.
		float ratio = 480 / 960.0f;
		GLTextManager glTextManager = new GLTextManager(standIn.get_gl(), context.getAssets(), 800, 480, ratio, 0, 0);
		glTextManager.load("BorisBlackBloxx.ttf", (int) (48.0f * ratio), 2, 2, 1);
		GLTextureUtils glTextureUtils = new GLTextureUtils(ratio, 480 / 800.0f, 0, 0, 800, 480, textures, glTextManager, panel);
		Image image = new Image(textures, Bitmap.createBitmap(64, 32, Bitmap.Config.ARGB_8888), 100, 200);

		// not uploaded yet: the image is skipped
		glTextureUtils.drawImage(standIn.get_gl(), image);
		// Until Textures.load has run the image has no texture, so nothing is drawn.
		assertEquals(Collections.emptyList(), standIn.get_drawCounts());

		textures.unload(standIn.get_gl());
		// Load uploads the pending bitmap; the image's draw then binds that texture's name last.
		textures.load(standIn.get_gl());
		glTextureUtils.drawImage(standIn.get_gl(), image);
		int imageName = textures.getTexture(image.get_textureId()).get_textureName();
		List<Integer> bound = standIn.get_boundNames();
		assertEquals(imageName, (int) bound.get(bound.size() - 1));

		glTextManager.draw(standIn.get_gl(), new BaseText("Wave 3", 100, 300, new BasePaint(255, 255, 0, 0)));
		bound = standIn.get_boundNames();
		int fontName = bound.get(bound.size() - 1);
		// The font texture was generated through the same GL object yet differs from the image's.
		assertTrue(standIn.get_generatedNames().contains(fontName));
		assertNotEquals(imageName, fontName);
		// one quad for the image, then one quad (6 indices) per character
		assertEquals(Arrays.asList(6, 36), standIn.get_drawCounts());
	}

	@Test
	public void textureIdsAreNeverZeroMinusOneOrReusedAndUnknownIdsAreIgnored() {
		StandInGL10 standIn = new StandInGL10();
		Textures textures = new Textures();
		Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
		// A 4x4 size is kept and a 0x0 one dropped; getTexture returns null for either until load.
		int kept = textures.add(bitmap, 4, 4);
		int dropped = textures.add(bitmap, 0, 0);
		assertNull(textures.getTexture(kept));

		// Ids 0, -1 and an unknown one are ignored, and dropped never got a texture, so nothing is
		// deleted and load generates one name.
		textures.setToUnload(0);
		textures.setToUnload(-1);
		textures.setToUnload(dropped + 100);
		textures.setToUnload(dropped);
		textures.unload(standIn.get_gl());
		textures.load(standIn.get_gl());
		assertNotNull(textures.getTexture(kept));
		assertNull(textures.getTexture(dropped));
		assertNull(textures.getTexture(0));
		assertNull(textures.getTexture(-1));
		assertEquals(1, standIn.get_generatedNames().size());
		assertEquals(Collections.emptyList(), standIn.get_deletedNames());

		// a copied image shares its id, so the id can be flagged twice
		textures.setToUnload(kept);
		// Flagging the same id twice still deletes each generated name once, as the equal lists
		// show.
		textures.setToUnload(kept);
		textures.unload(standIn.get_gl());
		assertNull(textures.getTexture(kept));
		assertEquals(standIn.get_generatedNames(), standIn.get_deletedNames());
		// A new id matches no earlier id, nor 0 or -1.
		int added = textures.add(bitmap, 4, 4);
		assertTrue(added != kept && added != dropped && added != 0 && added != -1);
	}
}
