/*
 * Draws the game's 2D screens with OpenGL ES 1.x by mapping a fixed 960 by 1600 layout grid onto a
 * perspective view at one fixed depth. The constructor works out once how many GL units the
 * visible plane spans at that depth and removes the screen margins. It then keeps
 * units-per-layout-unit ratios, which getPerspectiveX and getPerspectiveY use to turn layout
 * coordinates into translations. Each low-level draw (drawTexture, drawTexturedQuad,
 * drawRectangle, drawLine, drawCircle) resets the viewport, projection and modelview itself, so
 * callers need no prior setup, and the order of calls decides what ends up on top. The
 * higher-level methods resolve images from resource caches or widget state, mostly skip null,
 * hidden or wrongly cached items, and funnel into those primitives.
 */
package torroZo.game.lite.BlewTD.graphics;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLU;
import android.util.Log;

import torroZo.game.lite.BlewTD.Constants;
import torroZo.game.lite.BlewTD.OpenGLSurface;
import torroZo.game.lite.BlewTD.R;
import torroZo.game.lite.BlewTD.business.Image.Image;
import torroZo.game.lite.BlewTD.business.Image.ImageDrag;
import torroZo.game.lite.BlewTD.business.Image.ImageDrop;
import torroZo.game.lite.BlewTD.business.Image.ImageWithDepth;
import torroZo.game.lite.BlewTD.business.basicElements.AccountProgressBar;
import torroZo.game.lite.BlewTD.business.basicElements.BaseProgressBar;
import torroZo.game.lite.BlewTD.business.basicElements.ScrollSelect;
import torroZo.game.lite.BlewTD.business.button.BaseSingleButton;
import torroZo.game.lite.BlewTD.business.button.BaseSingleButtonDragHor;
import torroZo.game.lite.BlewTD.business.button.BaseSingleButtonWithDepth;
import torroZo.game.lite.BlewTD.business.button.BaseTriggerButton;
import torroZo.game.lite.BlewTD.business.creatures.CreatureHealthBar;
import torroZo.game.lite.BlewTD.business.structures.PodTower;
import torroZo.game.lite.BlewTD.business.structures.TowerRadius;
import torroZo.game.lite.BlewTD.business.walls.WallHealthBar;
import torroZo.game.lite.BlewTD.graphics.font.GLTextManager;
import torroZo.game.lite.BlewTD.graphics.shapes.Circle;
import torroZo.game.lite.BlewTD.graphics.shapes.Line;
import torroZo.game.lite.BlewTD.graphics.shapes.Quad;
import torroZo.game.lite.BlewTD.graphics.shapes.TexturedQuad;
import torroZo.game.lite.BlewTD.main.resources.ResourceHolder;
import torroZo.game.lite.BlewTD.main.resources.ResourceUtils;
import torroZo.game.lite.BlewTD.townBusiness.offenseLine.OffenseLineScoreBoard;
import torroZo.game.lite.BlewTD.townBusiness.town.TownResourceHolder;
import torroZo.game.lite.BlewTD.world.elements.Location;
import torroZo.game.lite.BlewTD.world.resource.WorldResourceHolder;

import java.util.ArrayList;
import java.util.ConcurrentModificationException;

import javax.microedition.khronos.opengles.GL10;

public class GLTextureUtils {
    /**
     * Constructor inputs kept as given; _screenLeft and _screenTop are pixel margins that the
     * constructor removes from both sides of the screen when sizing the play area.
     */
    private float _ratio, _screenLeft, _screenTop;
    private Textures _textures;
    private GLTextManager _glTextManager;

    /**
     * Vertical field of view in degrees, the same value every draw passes to gluPerspective.
     */
    public float get_fovY() {
        return _fovY;
    }

    /**
     * Width of the 960-wide play area in GL units at depth _zP, after the side margins are
     * removed.
     */
    public float get_widthPP() {
        return _widthPP;
    }

    /**
     * Height of the 1600-high play area in GL units at depth _zP, after the top and bottom margins
     * are removed.
     */
    public float get_heightPP() {
        return _heightPP;
    }

    /**
     * P values cover the whole viewport at depth _zP. PP values cover only the play area inside
     * the margins. A Ratio is GL units per screen pixel for P, and per layout unit (960 wide, 1600
     * high) for PP.
     */
    final private int _screenWidth, _screenHeight;
    final private float _screenRatio, _fovY, _zP,
            _heightP, _widthP, _heightPRatio, _widthPRatio, _heightPP, _widthPP, _heightPPRatio, _widthPPRatio;

    /**
     * Holds the two border quads chosen in the constructor: either left and right, or bottom and
     * top.
     */
    final private ArrayList<TexturedQuad> _screenBorders;

    public GLTextureUtils(float ratio, float screenRatio, float screenLeft, float screenTop, int screenHeight,
                          int screenWidth, Textures textures,
                          GLTextManager glTextManager, OpenGLSurface ctxt) {
        _ratio = ratio;
        _screenLeft = screenLeft;
        _screenTop = screenTop;
        _textures = textures;
        _glTextManager = glTextManager;
        _screenWidth = screenWidth;
        _screenHeight = screenHeight;
        _screenRatio = screenRatio;

        _fovY = 45.0f;
        _zP = -17.0f;

        // Visible height at distance 17 with a 45 degree field of view is 2 * 17 * tan(22.5
        // degrees). That is 34 * 0.4142, about 14.08 GL units. The two negatives cancel because
        // _zP is negative.
        _heightP = (float) Math.tan(Math.toRadians(_fovY / 2)) * _zP * (-2);
        // screenRatio is the width-to-height ratio also handed to gluPerspective. With 0.6, the
        // width is 14.08 * 0.6, about 8.45 units.
        _widthP = _heightP * screenRatio;
        _heightPRatio = _heightP / screenHeight;
        _widthPRatio = _widthP / screenWidth;
        // The margins apply on both sides, hence the factor 2. Example: a 1920 pixel tall screen
        // with screenTop 160 gives 14.08 / 1920 = 0.007335 units per pixel, so 14.08 - 320 *
        // 0.007335 is about 11.74 units left for the layout.
        _heightPP = _heightP - 2 * screenTop * _heightPRatio;
        _widthPP = _widthP - 2 * screenLeft * _widthPRatio;
        // These divide the play area by the fixed layout size. Continuing the example, 11.74 /
        // 1600 is about 0.007335 units per layout unit vertically.
        _heightPPRatio = _heightPP / 1600;
        _widthPPRatio = _widthPP / 960;


        _screenBorders = new ArrayList<>();

        TexturedQuad left, right, bottom, top;

        // screen wider than the 960x1600 layout: borders go left and right, otherwise bottom and top
        if ((float)screenWidth / 960 > (float)screenHeight / 1600) {
            // The float casts keep the aspect test fractional. For a 1080x1600 screen, 1080/960 =
            // 1.125 beats 1600/1600 = 1.0, so this branch builds side borders from the bitmaps'
            // own sizes.
            Bitmap bl = BitmapFactory.decodeResource(ctxt.getContext().getResources(), R.drawable.screen_left_border);
            Bitmap br = BitmapFactory.decodeResource(ctxt.getContext().getResources(), R.drawable.screen_right_border);

            // The left quad starts at minus its width plus one, so it overlaps layout column 0 by
            // one unit. The right quad starts exactly at the layout's right edge, 960.
            left = new TexturedQuad(-bl.getWidth() + 1, 0, bl.getWidth(), bl.getHeight(), null, textures, bl);
            right = new TexturedQuad(960, 0, br.getWidth(), br.getHeight(), null, textures, br);

            _screenBorders.add(left);
            _screenBorders.add(right);
        } else {
            Bitmap bb = BitmapFactory.decodeResource(ctxt.getContext().getResources(), R.drawable.screen_bottom_border);
            Bitmap bt = BitmapFactory.decodeResource(ctxt.getContext().getResources(), R.drawable.screen_top_border);

            // Same placement vertically. Layout y grows upward in GL, so the bottom quad sits just
            // below y 0 with a one-unit overlap, and the top quad starts at 1600.
            bottom = new TexturedQuad(0, -bb.getHeight() + 1, bb.getWidth(), bb.getHeight(), null, textures, bb);
            top = new TexturedQuad(0, 1600, bt.getWidth(), bt.getHeight(), null, textures, bt);

            _screenBorders.add(bottom);
            _screenBorders.add(top);
        }
    }

    /**
     * Float positions are truncated to int, so 12.9 becomes 12, and the image is drawn with no
     * rotation.
     */
    public void drawTexture(GL10 gl, Image image, float x, float y, int width, int height) {
        drawTexture(gl, image, (int) x, (int) y, width, height, 0);
    }

    public void drawTexture(GL10 gl, Image image, float x, float y, int width, int height, float rx, float ry, float rz) {
        // Truncates the position and forwards to the int overload at the default depth _zP.
        drawTexture(gl, image, (int) x, (int) y, width, height, rx, ry, rz);
    }

    public void drawTexture(GL10 gl, Image image, float x, float y, float z, int width, int height, float rx, float ry, float rz) {
        // z is truncated to int too before the depth overload widens it back to float. A depth of
        // -17.5 becomes -17.0, so fractional depths are lost.
        drawTexture(gl, image, (int) x, (int) y, (int) z, width, height, rx, ry, rz);
    }


    /**
     * Truncates the position and forwards to the int version that rotates only about z.
     */
    public void drawTexture(GL10 gl, Image image, float x, float y, int width, int height, float rz) {
        drawTexture(gl, image, (int) x, (int) y, width, height, rz);
    }

    /**
     * The image's own geometry, texture id and size drive the draw. The width and height arguments
     * do not enter the translation; getPerspectiveX and getPerspectiveY receive image.get_width()
     * and image.get_height().
     */
    public void drawTexture(GL10 gl, Image image, int x, int y, int width, int height, float rz) {

        // Returns before any GL call when the texture table has no entry for this id, so nothing
        // is pushed and nothing needs restoring.
        if (_textures.getTexture(image.get_textureId()) == null) {
            return;
        }

        // Hands the play-area size in GL units to the image before its vertex and index buffers
        // are read below.
        image.updateDimensions(_widthPP, _heightPP);

        gl.glPushMatrix();

        // Viewport and projection are rebuilt on every call with the same field of view and aspect
        // the constructor used. The layout-to-GL ratios therefore match what is drawn, and depth
        // -17 lies between the 0.1 near and 100 far planes.
        gl.glViewport(0, 0, _screenWidth, _screenHeight);

        gl.glMatrixMode(GL10.GL_PROJECTION);
        gl.glLoadIdentity();
        GLU.gluPerspective(gl, _fovY, _screenRatio, 0.1f, 100.0f);

        gl.glMatrixMode(GL10.GL_MODELVIEW);
        gl.glLoadIdentity();

        // Counter-clockwise triangles count as front faces and back faces are culled, so geometry
        // wound clockwise is not drawn.
        gl.glFrontFace(GL10.GL_CCW);
        gl.glEnable(GL10.GL_CULL_FACE);
        gl.glCullFace(GL10.GL_BACK);

        gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
        gl.glVertexPointer(3, GL10.GL_FLOAT, 0, image.get_vertexBuffer());

        // With id -1 or no texture buffer, the vertices are drawn untextured. The same test after
        // the draw disables the coordinate array only when it was enabled here.
        if ((image.get_textureId() != -1) && (image.get_textureBuffer() != null)) {
            gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
            gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, image.get_textureBuffer());
            gl.glBindTexture(GL10.GL_TEXTURE_2D,
                    _textures.getTexture(image.get_textureId()).get_textureName());
        }

        // Moves to the layout position converted to GL units at the fixed depth. The half-size
        // term shifts the anchor by half the image's width and height.
        gl.glTranslatef(getPerspectiveX(x, image.get_width()), getPerspectiveY(y, image.get_height()), _zP);
        // Applied after the translation, so the image turns about the translated point rather than
        // the view centre.
        gl.glRotatef(rz, 0, 0, 1.0f);

        // The triangle count comes from the image's index array, read as unsigned shorts.
        gl.glDrawElements(GL10.GL_TRIANGLES, image.get_indices().length,
                GL10.GL_UNSIGNED_SHORT, image.get_indexBuffer());

        if ((image.get_textureId() != -1) && (image.get_textureBuffer() != null)) {
            gl.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
        }
        gl.glDisable(GL10.GL_CULL_FACE);

        gl.glPopMatrix();
    }

    /**
     * The caller supplies the GL texture name directly, so there is no lookup or null check here.
     * Unlike drawTexture, texture coordinates are always enabled and the quad's colour is applied.
     */
    public void drawTexturedQuad(GL10 gl, TexturedQuad tquad, int textureName) {
        // Passes the play-area size to the quad before its buffers are handed to GL.
        tquad.updateDimensions(_widthPP, _heightPP);

        gl.glPushMatrix();

        gl.glViewport(0, 0, _screenWidth, _screenHeight);

        gl.glMatrixMode(GL10.GL_PROJECTION);
        gl.glLoadIdentity();
        GLU.gluPerspective(gl, _fovY, _screenRatio, 0.1f, 100.0f);

        gl.glMatrixMode(GL10.GL_MODELVIEW);
        gl.glLoadIdentity();

        gl.glFrontFace(GL10.GL_CCW);
        gl.glEnable(GL10.GL_CULL_FACE);
        gl.glCullFace(GL10.GL_BACK);

        gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
        gl.glVertexPointer(3, GL10.GL_FLOAT, 0, tquad.get_vertexBuffer());

        gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
        // The quad must provide a texture buffer, because this path never falls back to untextured
        // drawing.
        gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, tquad.get_textureBuffer());

        gl.glBindTexture(GL10.GL_TEXTURE_2D, textureName);

        // glColor4f sets current GL state that later draws inherit until another colour is set.
        // Quads with partial alpha therefore tint whatever follows unless it sets its own colour.
        gl.glColor4f(tquad.get_rgba()[0], tquad.get_rgba()[1], tquad.get_rgba()[2], tquad.get_rgba()[3]);
        // Position comes from the quad's own x, y and size, with the same half-size anchor shift
        // as images.
        gl.glTranslatef(getPerspectiveX(tquad.get_x(), tquad.get_width()), getPerspectiveY(tquad.get_y(), tquad.get_height()), _zP);
        gl.glRotatef(0, 0, 0, 1.0f);

        gl.glDrawElements(GL10.GL_TRIANGLES, tquad.get_indices().length,
                GL10.GL_UNSIGNED_SHORT, tquad.get_indexBuffer());

        // Both client arrays are switched off here, so the next primitive must enable whatever it
        // needs.
        gl.glDisableClientState(GL10.GL_VERTEX_ARRAY);
        gl.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);

        gl.glDisable(GL10.GL_CULL_FACE);

        gl.glPopMatrix();
    }

    /**
     * Same pipeline as the z-only overload, but with a caller-chosen depth and rotations about all
     * three axes.
     */
    public void drawTexture(GL10 gl, Image image, int x, int y, float z, int width, int height,
                            float rx, float ry, float rz) {

        // A missing texture entry skips the draw before any GL state changes.
        if (_textures.getTexture(image.get_textureId()) == null) {
            return;
        }

        image.updateDimensions(_widthPP, _heightPP);

        gl.glPushMatrix();

        gl.glViewport(0, 0, _screenWidth, _screenHeight);

        gl.glMatrixMode(GL10.GL_PROJECTION);
        gl.glLoadIdentity();
        GLU.gluPerspective(gl, _fovY, _screenRatio, 0.1f, 100.0f);

        gl.glMatrixMode(GL10.GL_MODELVIEW);
        gl.glLoadIdentity();

        gl.glFrontFace(GL10.GL_CCW);
        gl.glEnable(GL10.GL_CULL_FACE);
        gl.glCullFace(GL10.GL_BACK);

        gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
        gl.glVertexPointer(3, GL10.GL_FLOAT, 0, image.get_vertexBuffer());

        if ((image.get_textureId() != -1) && (image.get_textureBuffer() != null)) {
            gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
            gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, image.get_textureBuffer());
            gl.glBindTexture(GL10.GL_TEXTURE_2D,
                    _textures.getTexture(image.get_textureId()).get_textureName());
        }

        // z replaces _zP as depth, but the x/y conversion is calibrated for depth _zP. Under the
        // perspective projection, other depths make the image look larger or smaller and pull it
        // toward or away from the screen centre.
        gl.glTranslatef(getPerspectiveX(x, image.get_width()), getPerspectiveY(y, image.get_height()), z);
        // GL applies these in reverse to the vertices: z first, then y, then x. Tilting past 90
        // degrees about x or y turns the triangles' back toward the camera, and culling hides
        // them.
        gl.glRotatef(rx, 1.0f, 0, 0);
        gl.glRotatef(ry, 0, 1.0f, 0);
        gl.glRotatef(rz, 0, 0, 1.0f);

        gl.glDrawElements(GL10.GL_TRIANGLES, image.get_indices().length,
                GL10.GL_UNSIGNED_SHORT, image.get_indexBuffer());

        if ((image.get_textureId() != -1) && (image.get_textureBuffer() != null)) {
            gl.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
        }
        gl.glDisable(GL10.GL_CULL_FACE);

        gl.glPopMatrix();
    }

    /**
     * Forwards to the depth overload at the default depth _zP, so x and y land exactly where
     * getPerspectiveX and getPerspectiveY place them.
     */
    public void drawTexture(GL10 gl, Image image, int x, int y, int width, int height,
                            float rx, float ry, float rz) {
        drawTexture(gl, image, x, y, _zP, width, height, rx, ry, rz);
    }

    /**
     * The cached entry supplies geometry, texture and size. The handle image supplies position and
     * the x and y rotations, while z rotation is always 0. The cache is queried three times with
     * the same keys.
     */
    public void drawImage(GL10 gl, TownResourceHolder cache, Image image) {
        if ((image == null) || (! image.get_isCached())) {
            Log.e("GLTextureUtils", "no image found or not in cache");
            return;
        }

        if (image.get_isVisible()) {
            drawTexture(gl, ResourceUtils.getImageFromCache(cache,
                            image.get_resourceHolderId(), image.get_cacheId()), image.get_x(), image.get_y(),
                    ResourceUtils.getImageFromCache(cache,
                            image.get_resourceHolderId(), image.get_cacheId()).get_width(),
                    ResourceUtils.getImageFromCache(cache,
                            image.get_resourceHolderId(), image.get_cacheId()).get_height(),
                    image.get_rx(), image.get_ry(), 0);
        }
    }

    /**
     * Same as the town version, but the cache entry is keyed by holder type and resource id.
     */
    public void drawImage(GL10 gl, ResourceHolder cache, Image image) {
        if ((image == null) || (! image.get_isCached())) {
            Log.e("GLTextureUtils", "no image found or not in cache");
            return;
        }

        if (image.get_isVisible()) {
            drawTexture(gl, ResourceUtils.getImageFromCache(cache,
                            image.get_resourceHolderType(), image.get_resourceId()), image.get_x(), image.get_y(),
                    ResourceUtils.getImageFromCache(cache,
                            image.get_resourceHolderType(), image.get_resourceId()).get_width(),
                    ResourceUtils.getImageFromCache(cache,
                            image.get_resourceHolderType(), image.get_resourceId()).get_height(),
                    image.get_rx(), image.get_ry(), 0);
        }
    }

    /**
     * Depth-aware variant. The handle's z is the absolute GL depth passed to the depth overload of
     * drawTexture.
     */
    public void drawImageWithDepth(GL10 gl, ResourceHolder cache, ImageWithDepth image) {
        if ((image == null) || (! image.get_isCached())) {
            Log.e("GLTextureUtils", "no image found or not in cache");
            return;
        }

        if (image.get_isVisible()) {
            drawTexture(gl, ResourceUtils.getImageFromCache(cache,
                            image.get_resourceHolderType(), image.get_resourceId()), image.get_x(), image.get_y(), image.get_z(),
                    ResourceUtils.getImageFromCache(cache,
                            image.get_resourceHolderType(), image.get_resourceId()).get_width(),
                    ResourceUtils.getImageFromCache(cache,
                            image.get_resourceHolderType(), image.get_resourceId()).get_height(),
                    image.get_rx(), image.get_ry(), 0);
        }
    }

    /**
     * Null or uncached entries are logged and skipped while the rest of the list is still drawn.
     * The list itself must be non-null.
     */
    public void drawImage(GL10 gl, TownResourceHolder cache, ArrayList<Image> images) {
        for (int i = 0; i < images.size(); i ++) {
            if ((images.get(i) == null) || (!images.get(i).get_isCached())) {
                Log.e("GLTextureUtils", "no image found or not in cache");
                continue;
            }

            if (images.get(i).get_isVisible()) {
                drawTexture(gl, ResourceUtils.getImageFromCache(cache,
                                images.get(i).get_resourceHolderId(), images.get(i).get_cacheId()),
                        images.get(i).get_x(), images.get(i).get_y(),
                        ResourceUtils.getImageFromCache(cache,
                                images.get(i).get_resourceHolderId(), images.get(i).get_cacheId()).get_width(),
                        ResourceUtils.getImageFromCache(cache,
                                images.get(i).get_resourceHolderId(), images.get(i).get_cacheId()).get_height(),
                        images.get(i).get_rx(), images.get(i).get_ry(), 0);
            }
        }
    }

    /**
     * Here ResourceUtils resolves the cache entry from the image handle itself rather than from
     * separate ids.
     */
    public void drawImage(GL10 gl, WorldResourceHolder cache, Image image) {
        if ((image == null) || (! image.get_isCached())) {
            Log.e("GLTextureUtils", "no image found or not in cache");
            return;
        }

        if (image.get_isVisible()) {
                drawTexture(gl, ResourceUtils.getImageFromCache(cache, image),
                        image.get_x(), image.get_y(), ResourceUtils.getImageFromCache(cache, image).get_width(),
                        ResourceUtils.getImageFromCache(cache, image).get_height(),
                        image.get_rx(), image.get_ry(), 0);
        }
    }

    /**
     * Inverse rule to the cache overloads: only images not marked cached are drawn, using the
     * handle's own buffers. A cached image is logged and skipped.
     */
    public void drawImage(GL10 gl, Image image) {
        if ((image == null) || (image.get_isCached())) {
            Log.e("GLTextureUtils", "no image found or is in cache");
            return;
        }

        if (image.get_isVisible()) {
            drawTexture(gl, image, image.get_x(), image.get_y(), image.get_width(), image.get_height());
        }
    }

    /**
     * No cache check and no logging. Position comes from the location's left and top, and the
     * image is drawn without rotation.
     */
    public void drawImage(GL10 gl, Image image, Location location) {
        if ((image == null) || (!image.get_isVisible()) || (location == null)) {
            return;
        }

        drawTexture(gl, image,
                location.get_left(), location.get_top(), image.get_width(), image.get_height());
    }

    /**
     * Like the plain overload, it needs an uncached image, but position and z rotation come from
     * the arguments.
     */
    public void drawImage(GL10 gl, Image image, float x, float y, float rz) {
        if ((image == null) || (image.get_isCached())) {
            Log.e("GLTextureUtils", "no image found or is in cache");
            return;
        }

        if (image.get_isVisible()) {
            drawTexture(gl, image, x, y, image.get_width(), image.get_height(), rz);
        }
    }

    /**
     * Forwards with a z rotation of 0.
     */
    public void drawImage(GL10 gl, WorldResourceHolder cache, Image image, float x, float y) {
        drawImage(gl, cache, image, x, y, 0);
    }

    /**
     * Unlike the other cache overloads, the x and y rotations come from the cached copy, not the
     * handle. Any exception is logged, so a failed lookup skips only this image and the frame
     * continues.
     */
    public void drawImage(GL10 gl, WorldResourceHolder cache, Image image, float x, float y, float rz) {
        try {
            if ((image == null) || (!image.get_isCached())) {
                Log.e("GLTextureUtils", "no image found or not in cache");
                return;
            }

            if (image.get_isVisible()) {
                drawTexture(gl, ResourceUtils.getImageFromCache(cache, image),
                        x,
                        y,
                        ResourceUtils.getImageFromCache(cache, image).get_width(),
                        ResourceUtils.getImageFromCache(cache, image).get_height(),
                        ResourceUtils.getImageFromCache(cache, image).get_rx(), ResourceUtils.getImageFromCache(cache, image).get_ry(),
                        rz);
            }
        } catch (Exception e) {
            Log.e("GLTextureUtils exception", String.valueOf(e.getMessage()));
        }
    }

    /**
     * TexturedQuad version of the overload above. The quad only serves as the cache key and
     * visibility flag; the cached image's buffers are drawn.
     */
    public void drawImage(GL10 gl, WorldResourceHolder cache, TexturedQuad quad, float x, float y, float rz) {
        try {
            if ((quad == null) || (!quad.get_isCached())) {
                Log.e("GLTextureUtils", "no image found or not in cache");
                return;
            }
            if (quad.get_isVisible()) {
                drawTexture(gl, ResourceUtils.getImageFromCache(cache, quad),
                        x,
                        y,
                        ResourceUtils.getImageFromCache(cache, quad).get_width(),
                        ResourceUtils.getImageFromCache(cache, quad).get_height(),
                        ResourceUtils.getImageFromCache(cache, quad).get_rx(), ResourceUtils.getImageFromCache(cache, quad).get_ry(),
                        rz);
            }
        } catch (Exception e) {
            Log.e("GLTextureUtils exception", String.valueOf(e.getMessage()));
        }
    }

    /**
     * No cache check. Null or hidden images are skipped silently.
     */
    public void drawImage(GL10 gl, Image image, float x, float y) {
        if ((image == null) || (!image.get_isVisible())) {
            return;
        }
        drawTexture(gl, image,
                x, y, image.get_width(), image.get_height());
    }

    /**
     * Same behaviour as drawImage with a Location.
     */
    @Deprecated
    public void drawImageBase(GL10 gl, Image image, Location location) {
        if ((image == null) || (!image.get_isVisible()) || (location == null)) {
            return;
        }
        drawTexture(gl, image,
                location.get_left(), location.get_top(), image.get_width(), image.get_height());
    }

    /**
     * Resolves the GL texture name through cache entry, texture id and then the texture table. Any
     * failure along that chain, including a null quad, prints a stack trace and skips only this
     * quad.
     */
    public void drawTexturedQuad(GL10 gl, TownResourceHolder cache, TexturedQuad tquad) {
        int textureName;
        try {
            textureName = _textures.getTexture(ResourceUtils.getImageFromCache(cache,
                    tquad.get_resourceHolderId(), tquad.get_cacheId()).get_textureId()).get_textureName();
        } catch (Exception ex) {
            ex.printStackTrace();
            return;
        }

        drawTexturedQuad(gl, tquad, textureName);
    }

    /**
     * Same chain as the town version, keyed by holder type and resource id.
     */
    public void drawTexturedQuad(GL10 gl, WorldResourceHolder cache, TexturedQuad tquad) {
        int textureName;
        try {
            textureName = _textures.getTexture(ResourceUtils.getImageFromCache(cache,
                    tquad.get_resourceHolderType(), tquad.get_resourceId()).get_textureId()).get_textureName();
        } catch (Exception ex) {
            ex.printStackTrace();
            return;
        }

        drawTexturedQuad(gl, tquad, textureName);
    }

    /**
     * Uses the quad's own texture id. A null quad or missing texture throws inside the try and is
     * only printed.
     */
    public void drawTexturedQuad(GL10 gl, TexturedQuad tquad) {
        int textureName;
        try {
            textureName = _textures.getTexture(tquad.get_textureId()).get_textureName();
        } catch (Exception ex) {
            ex.printStackTrace();
            return;
        }

        drawTexturedQuad(gl, tquad, textureName);
    }

    /**
     * A null list is ignored. Null elements reach the single-quad overload, which catches the
     * resulting exception and skips them.
     */
    public void drawTexturedQuads(GL10 gl, ArrayList<TexturedQuad> tQuads) {
        if (tQuads == null) {
            return;
        }
        for (int i = 0; i < tQuads.size(); i ++) {
            drawTexturedQuad(gl, tQuads.get(i));
        }
    }

    /**
     * Draws the border pair built in the constructor. Drawing it after the layout keeps the layout
     * from painting over it.
     */
    public void drawBorders(GL10 gl) {
        drawTexturedQuads(gl, _screenBorders);
    }

    /*
     * Draw a rectangle
     */
    public void drawRectangle(GL10 gl, Quad rect) {
        // Untextured, coloured quad. Only vertex positions are enabled and fed from the rect's
        // buffer.
        rect.updateDimensions(_widthPP, _heightPP);

        gl.glPushMatrix();

        gl.glViewport(0, 0, _screenWidth, _screenHeight);

        gl.glMatrixMode(GL10.GL_PROJECTION);
        gl.glLoadIdentity();
        GLU.gluPerspective(gl, _fovY, _screenRatio, 0.1f, 100.0f);

        gl.glMatrixMode(GL10.GL_MODELVIEW);
        gl.glLoadIdentity();

        gl.glFrontFace(GL10.GL_CCW);
        gl.glEnable(GL10.GL_CULL_FACE);
        gl.glCullFace(GL10.GL_BACK);

        gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
        gl.glVertexPointer(3, GL10.GL_FLOAT, 0, rect.get_vertexBuffer());

        gl.glColor4f(rect.get_rgba()[0], rect.get_rgba()[1], rect.get_rgba()[2],
                rect.get_rgba()[3]);

        // A size of 0 removes the half-size shift, so the rect's x, y maps straight to the
        // translation.
        gl.glTranslatef(getPerspectiveX(rect.get_x(), 0), getPerspectiveY(rect.get_y(), 0), _zP);


        gl.glDrawElements(GL10.GL_TRIANGLES, rect.get_indices().length,
                GL10.GL_UNSIGNED_SHORT, rect.get_indexBuffer());


        gl.glDisableClientState(GL10.GL_VERTEX_ARRAY);

        gl.glDisable(GL10.GL_CULL_FACE);

        gl.glPopMatrix();
    }


    /*
     * Draw a line
     */
    public void drawLine(GL10 gl, Line line) {
        gl.glPushMatrix();

        gl.glViewport(0, 0, _screenWidth, _screenHeight);

        gl.glMatrixMode(GL10.GL_PROJECTION);
        gl.glLoadIdentity();
        GLU.gluPerspective(gl, _fovY, _screenRatio, 0.1f, 100.0f);

        gl.glMatrixMode(GL10.GL_MODELVIEW);
        gl.glLoadIdentity();

        // Line width is set per call because GL keeps it as state across draws.
        gl.glLineWidth(line.get_thickness());

        gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
        // Line vertices have two components each. The rectangle and circle use three.
        gl.glVertexPointer(2, GL10.GL_FLOAT, 0, line.get_vertexBuffer());

        gl.glColor4f(line.get_rgba()[0], line.get_rgba()[1], line.get_rgba()[2],
                line.get_rgba()[3]);

        // Recomputes the two endpoints from the current play-area width before drawing, so a
        // line's length follows the layout scale.
        setVerticesForLine(line);
        gl.glTranslatef(getPerspectiveX(line.get_x(), 0), getPerspectiveY(line.get_y(), 0), _zP);

        gl.glDrawArrays(GL10.GL_LINE_LOOP, 0, 2);

        gl.glDrawElements(GL10.GL_LINES, 1, GL10.GL_UNSIGNED_BYTE, line.get_indexBuffer());

        gl.glDisableClientState(GL10.GL_VERTEX_ARRAY);

        gl.glPopMatrix();
    }

    /*
     * Draw a circle
     */
    public void drawCircle(GL10 gl, Circle circle) {
        gl.glPushMatrix();

        gl.glViewport(0, 0, _screenWidth, _screenHeight);

        gl.glMatrixMode(GL10.GL_PROJECTION);
        gl.glLoadIdentity();
        GLU.gluPerspective(gl, _fovY, _screenRatio, 0.1f, 100.0f);

        gl.glMatrixMode(GL10.GL_MODELVIEW);
        gl.glLoadIdentity();

        gl.glLineWidth(circle.get_thickness());

        gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
        gl.glVertexPointer(3, GL10.GL_FLOAT, 0, circle.get_vertexBuffer());

        gl.glColor4f(circle.get_rgba()[0], circle.get_rgba()[1], circle.get_rgba()[2],
                circle.get_rgba()[3]);

        gl.glTranslatef(getPerspectiveX(circle.get_x(), 0), getPerspectiveY(circle.get_y(), 0), _zP);

        // The fan's vertex count is half of the circle's get_points() value. Culling is not
        // enabled here, so the winding does not matter.
        gl.glDrawArrays(GL10.GL_TRIANGLE_FAN, 0, circle.get_points()/2);

        gl.glDisableClientState(GL10.GL_VERTEX_ARRAY);

        gl.glPopMatrix();
    }

    /**
     * Each entry goes through the world-cache drawImage, which logs and skips null or uncached
     * entries.
     */
    public void drawImages(GL10 gl, WorldResourceHolder cache, ArrayList<Image> images) {

        if (images == null) {
            return;
        }

        for (int i = 0; i < images.size(); i ++) {
            drawImage(gl, cache, images.get(i));
        }
    }

    /**
     * Each entry goes through the plain drawImage, so only uncached images are drawn.
     */
    public void drawImages(GL10 gl, ArrayList<Image> images) {

        if (images == null) {
            return;
        }

        for (int i = 0; i < images.size(); i ++) {
            drawImage(gl, images.get(i));
        }
    }

    /**
     * Elements must be non-null, because get_isCached is called before any check. Uncached ones
     * are logged and skipped.
     */
    public void drawImagesWithDepth(GL10 gl, ResourceHolder cache, ArrayList<ImageWithDepth> images) {
        if (images == null) {
            return;
        }

        for (int i = 0; i < images.size(); i ++) {
            if (! images.get(i).get_isCached()) {
                Log.e("GLTextureUtils", "no image found or not in cache");
                continue;
            }

            if (images.get(i).get_isVisible()) {
                drawTexture(gl, ResourceUtils.getImageFromCache(cache,
                                images.get(i).get_resourceHolderType(), images.get(i).get_resourceId()),
                        images.get(i).get_x(), images.get(i).get_y(), images.get(i).get_z(),
                        ResourceUtils.getImageFromCache(cache,
                                images.get(i).get_resourceHolderType(), images.get(i).get_resourceId()).get_width(),
                        ResourceUtils.getImageFromCache(cache,
                                images.get(i).get_resourceHolderType(), images.get(i).get_resourceId()).get_height(),
                        images.get(i).get_rx(), images.get(i).get_ry(), 0);
            }
        }
    }

    /* ImageDrop drawing */

    public void drawDropImage(GL10 gl, ImageDrop image) {
        // Goes through the plain drawImage, so a drop image must not be marked cached to appear.
        if (image == null) {
            return;
        }

        drawImage(gl, image);
    }

    public void drawDragImage(GL10 gl, ImageDrag image) {
        if (image == null) {
            return;
        }

        // The base image comes first so that, while dragging, the dragged copy drawn next lies on
        // top.
        drawImage(gl, image);

        if (! image.get_isDragged()) {
            return;
        }

        drawImage(gl, image.get_draggedImage());
    }

    /**
     * The list can change while a frame renders. Either exception ends this frame's loop, leaving
     * the remaining images undrawn until the next frame.
     */
    public void drawDropImages(GL10 gl, ArrayList<ImageDrop> images) {

        if (images == null) {
            return;
        }

        try {
            for (int i = 0; i < images.size(); i++) {
                drawImage(gl, images.get(i));
            }
        } catch (ConcurrentModificationException | IndexOutOfBoundsException cmex) {
            System.out.println("ConcurrentModificationException when rendering in drawDropImages() - " +
                    "should handle itself: " + cmex.getMessage());
        }
    }

    /**
     * Draws from the button's own up or down image, so the button must not be marked cached. Size
     * and position come from the button, and there is no rotation.
     */
    public void drawButton(GL10 gl, BaseSingleButton button) {
        if ((button == null) || (button.get_isCached())) {
            Log.e("GLTextureUtils", "no button found or is in cache");
            return;
        }

        if (button.get_isVisible()) {
            if (button.get_isDown()) {
                drawTexture(gl, button.get_downImage(),
                        button.get_x(), button.get_y(), button.get_width(), button.get_height());
            } else {
                drawTexture(gl, button.get_upImage(),
                        button.get_x(), button.get_y(), button.get_width(), button.get_height());
            }
        }
    }

    /**
     * Hidden buttons are also logged as errors, because visibility is part of the early-return
     * test. The up or down cache id picks the image, and the button supplies position and x/y
     * rotation.
     */
    public void drawButton(GL10 gl, TownResourceHolder cache, BaseSingleButton button) {
        if ((button == null) || (!button.get_isVisible()) || (!button.get_isCached())) {
            Log.e("GLTextureUtils", "no button found or not in cache");
            return;
        }

        if (button.get_isDown()) {
            drawTexture(gl, ResourceUtils.getImageFromCache(cache,
                            button.get_resourceHolderId(), button.get_cacheIdDown()),
                    button.get_x(), button.get_y(), ResourceUtils.getImageFromCache(cache,
                            button.get_resourceHolderId(), button.get_cacheIdDown()).get_width(),
                    ResourceUtils.getImageFromCache(cache,
                            button.get_resourceHolderId(), button.get_cacheIdDown()).get_height(),
                    button.get_rx(), button.get_ry(), 0);
        } else {
            drawTexture(gl, ResourceUtils.getImageFromCache(cache,
                            button.get_resourceHolderId(), button.get_cacheIdUp()),
                    button.get_x(), button.get_y(), ResourceUtils.getImageFromCache(cache,
                            button.get_resourceHolderId(), button.get_cacheIdUp()).get_width(),
                    ResourceUtils.getImageFromCache(cache,
                            button.get_resourceHolderId(), button.get_cacheIdUp()).get_height(),
                    button.get_rx(), button.get_ry(), 0);
        }
    }

    /**
     * Same as the town version, keyed by holder type and the up or down resource id.
     */
    public void drawButton(GL10 gl, ResourceHolder cache, BaseSingleButton button) {
        if ((button == null) || (!button.get_isVisible()) || (!button.get_isCached())) {
            Log.e("GLTextureUtils", "no button found or not in cache");
            return;
        }

        if (button.get_isDown()) {
            drawTexture(gl, ResourceUtils.getImageFromCache(cache,
                            button.get_resourceHolderType(), button.get_resourceIdDown()),
                    button.get_x(), button.get_y(), ResourceUtils.getImageFromCache(cache,
                            button.get_resourceHolderType(), button.get_resourceIdDown()).get_width(),
                    ResourceUtils.getImageFromCache(cache,
                            button.get_resourceHolderType(), button.get_resourceIdDown()).get_height(),
                    button.get_rx(), button.get_ry(), 0);
        } else {
            drawTexture(gl, ResourceUtils.getImageFromCache(cache,
                            button.get_resourceHolderType(), button.get_resourceIdUp()),
                    button.get_x(), button.get_y(), ResourceUtils.getImageFromCache(cache,
                            button.get_resourceHolderType(), button.get_resourceIdUp()).get_width(),
                    ResourceUtils.getImageFromCache(cache,
                            button.get_resourceHolderType(), button.get_resourceIdUp()).get_height(),
                    button.get_rx(), button.get_ry(), 0);
        }
    }

    /**
     * Depth-aware button. A hidden button returns quietly, and z gives the absolute GL depth.
     */
    public void drawButtonWithDepth(GL10 gl, ResourceHolder cache, BaseSingleButtonWithDepth button) {
        if ((button == null) || (!button.get_isCached())) {
            Log.e("GLTextureUtils", "no button found or not in cache");
            return;
        }

        if (button.get_isVisible()) {
            if (button.get_isDown()) {
                drawTexture(gl, ResourceUtils.getImageFromCache(cache,
                                button.get_resourceHolderType(), button.get_resourceIdDown()),
                        button.get_x(), button.get_y(), button.get_z(), ResourceUtils.getImageFromCache(cache,
                                button.get_resourceHolderType(), button.get_resourceIdDown()).get_width(),
                        ResourceUtils.getImageFromCache(cache,
                                button.get_resourceHolderType(), button.get_resourceIdDown()).get_height(),
                        button.get_rx(), button.get_ry(), 0);
            } else {
                drawTexture(gl, ResourceUtils.getImageFromCache(cache,
                                button.get_resourceHolderType(), button.get_resourceIdUp()),
                        button.get_x(), button.get_y(), button.get_z(), ResourceUtils.getImageFromCache(cache,
                                button.get_resourceHolderType(), button.get_resourceIdUp()).get_width(),
                        ResourceUtils.getImageFromCache(cache,
                                button.get_resourceHolderType(), button.get_resourceIdUp()).get_height(),
                        button.get_rx(), button.get_ry(), 0);
            }
        }
    }

    /**
     * Uses the six-argument drawTexture, so trigger buttons from the cache are never rotated.
     */
    public void drawTriggerButton(GL10 gl, TownResourceHolder cache, BaseTriggerButton button) {
        if ((button == null) || (!button.get_isVisible()) || (!button.get_isCached())) {
            Log.e("GLTextureUtils", "no button found or not in cache");
            return;
        }

        if (button.get_isDown()) {
            drawTexture(gl, ResourceUtils.getImageFromCache(cache,
                            button.get_resourceHolderId(), button.get_cacheIdDown()),
                    button.get_x(), button.get_y(), ResourceUtils.getImageFromCache(cache,
                            button.get_resourceHolderId(), button.get_cacheIdDown()).get_width(),
                    ResourceUtils.getImageFromCache(cache,
                            button.get_resourceHolderId(), button.get_cacheIdDown()).get_height());
        } else {
            drawTexture(gl, ResourceUtils.getImageFromCache(cache,
                            button.get_resourceHolderId(), button.get_cacheIdUp()),
                    button.get_x(), button.get_y(), ResourceUtils.getImageFromCache(cache,
                            button.get_resourceHolderId(), button.get_cacheIdUp()).get_width(),
                    ResourceUtils.getImageFromCache(cache,
                            button.get_resourceHolderId(), button.get_cacheIdUp()).get_height());
        }
    }

    /**
     * A null list is ignored. Each element follows drawButton's rule that the button must not be
     * marked cached.
     */
    public void drawButtons(GL10 gl, ArrayList<BaseSingleButton> buttons) {
        if (buttons == null) {
            return;
        }
        for (int i = 0; i < buttons.size(); i ++) {
            drawButton(gl, buttons.get(i));
        }
    }

    public void drawButtons(GL10 gl, TownResourceHolder cache, ArrayList<BaseSingleButton> buttons) {
        if (buttons == null) {
            return;
        }
        for (int i = 0; i < buttons.size(); i ++) {
            drawButton(gl, cache, buttons.get(i));
        }
    }

    /**
     * There is no visibility check, so a trigger button is drawn whenever it is non-null.
     */
    public void drawTriggerButton(GL10 gl, BaseTriggerButton button) {
        if (button == null) {
            return;
        }

        if (button.get_isDown()) {
            drawTexture(gl, button.get_downImage(),
                    button.get_x(), button.get_y(), button.get_width(), button.get_height());
        } else {
            drawTexture(gl, button.get_upImage(),
                    button.get_x(), button.get_y(), button.get_width(), button.get_height());
        }
    }

    public void drawTriggerButtons(GL10 gl, TownResourceHolder cache, ArrayList<BaseTriggerButton> buttons) {
        if (buttons == null) {
            return;
        }
        for (int i = 0; i < buttons.size(); i ++) {
            drawTriggerButton(gl, cache, buttons.get(i));
        }
    }

    /**
     * No visibility check, like the plain trigger button. The up or down image follows get_isDown.
     */
    public void drawDragHorButton(GL10 gl, BaseSingleButtonDragHor button) {
        if (button == null) {
            return;
        }

        if (button.get_isDown()) {
            drawTexture(gl, button.get_downImage(),
                    button.get_x(), button.get_y(), button.get_width(), button.get_height());
        } else {
            drawTexture(gl, button.get_upImage(),
                    button.get_x(), button.get_y(), button.get_width(), button.get_height());
        }
    }

    public void drawTriggerButtons(GL10 gl, ArrayList<BaseTriggerButton> buttons) {
        if (buttons == null) {
            return;
        }
        for (int i = 0; i < buttons.size(); i ++) {
            drawTriggerButton(gl, buttons.get(i));
        }
    }

    /**
     * The second quad is drawn after the first, so it appears on top where they overlap.
     */
    public void drawSupperposedQuads(GL10 gl, TexturedQuad tQuad1, TexturedQuad tQuad2) {
        if (tQuad1 != null) {
            drawTexturedQuad(gl, tQuad1);
        }

        if (tQuad2 != null) {
            drawTexturedQuad(gl, tQuad2);
        }
    }

    public void drawSupperposedQuads(GL10 gl, WorldResourceHolder cache, TexturedQuad tQuad1, TexturedQuad tQuad2) {
        if (tQuad1 != null) {
            drawTexturedQuad(gl, cache, tQuad1);
        }

        if (tQuad2 != null) {
            drawTexturedQuad(gl, cache, tQuad2);
        }
    }

    public void drawCreatureHealthBar(GL10 gl, WorldResourceHolder cache, CreatureHealthBar creatureHealthBar) {
        if (creatureHealthBar == null) {
            return;
        }

        // Outer bar first, then the inner fill over it.
        drawSupperposedQuads(gl, cache, creatureHealthBar.get_pbOut(), creatureHealthBar.get_pbIn());
    }

    public void drawWallHealthBar(GL10 gl, WorldResourceHolder cache, WallHealthBar wallHealthBar) {
        if (wallHealthBar == null) {
            return;
        }

        drawSupperposedQuads(gl, cache, wallHealthBar.get_pbOut(), wallHealthBar.get_pbIn());
    }

    public void drawProgressBar(GL10 gl, BaseProgressBar progressBar) {
        if (progressBar == null) {
            return;
        }
        drawSupperposedQuads(gl, progressBar.get_pbOut(), progressBar.get_pbIn());
    }

    /**
     * The enhanced for loop throws ConcurrentModificationException if the list changes during
     * drawing. Nothing here catches it.
     */
    public void drawAccountProgressBars(GL10 gl, ArrayList<AccountProgressBar> progressBars) {
        if (progressBars == null) {
            return;
        }

        for (AccountProgressBar progressBar : progressBars) {
            drawProgressBar(gl, progressBar);
        }
    }

    public void drawTowerRadius(GL10 gl, TowerRadius towerRadius) {
        if (towerRadius == null) {
            return;
        }
        // The radius overlay is drawn with its quad's own texture id.
        drawTexturedQuad(gl, towerRadius.get_texturedQuad());
    }

    public void drawScrollSelect(GL10 gl, ScrollSelect scrollSelect) {
        if (scrollSelect == null) {
            return;
        }
        // Track first, then the arrow buttons, then the draggable thumb on top of the track.
        drawImage(gl, scrollSelect.get_scrollBar());
        drawButton(gl, scrollSelect.get_leftButton());
        drawButton(gl, scrollSelect.get_rightButton());
        drawDragHorButton(gl, scrollSelect.get_scrollButton());
    }

    public void drawScoreBoard(GL10 gl, OffenseLineScoreBoard scoreBoard) {
        if ((scoreBoard == null) || (! scoreBoard.get_isVisible())) {
            return;
        }

        // Background first, then the exit button, then the text, so the text stays on top.
        drawImage(gl, scoreBoard.get_bgImage());
        drawButton(gl, scoreBoard.get_exitButton());
        _glTextManager.draw(gl, scoreBoard.getBaseText());
    }

    public void drawPodTowers(GL10 gl, ArrayList<PodTower> podTowers) {
        // The list must be non-null, since its size is read without a check.
        for (int i = 0; i < podTowers.size(); i ++) {
            drawPodTower(gl, podTowers.get(i));
        }
    }

    public void drawPodTower(GL10 gl, PodTower podTower) {
        if (podTower == null) {
            return;
        }

        // Goes through the plain drawImage, so the tower image must not be marked cached.
        drawImage(gl, podTower.get_image());
    }

    /**
     * Layout x to GL x: scale by units per layout unit, shift so layout 0 is the left edge of the
     * play area, then add half the width. With 8.45 units over 960, x 0 and width 100 give -4.225
     * + 50 * 0.0088 = -3.785. width / 2 is integer division, so width 101 also adds 50.
     */
    public float getPerspectiveX(int x, int width) {
        return x * _widthPPRatio - (_widthPP / 2) + (width / 2) * _widthPPRatio;
    }

    /**
     * Same mapping vertically. Layout y 0 is the bottom of the play area, and y grows upward in GL
     * units.
     */
    public float getPerspectiveY(int y, int height) {
        return y * _heightPPRatio - (_heightPP / 2) + (height / 2) * _heightPPRatio;
    }

    /**
     * Builds a horizontal segment from (0, 0) to the line's length scaled by the play-area width
     * per design unit. Slope and direction come only from any later transform.
     */
    public void setVerticesForLine(Line line) {
        line.setNewDimensions(new float[] {
                0, 0,
                line.get_length() * _widthPP / Constants.BASE_DESIGN_WIDTH, 0
        });
    }

}
