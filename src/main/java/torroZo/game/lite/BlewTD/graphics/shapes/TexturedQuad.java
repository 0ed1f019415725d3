/*
 * Extends a quad with a texture and names its image in one of four ways: a texture id (returned
 * when a bitmap is added to Textures, or passed in directly), an ImageCacheId, a resource holder
 * type with a resource id, or an int holder with a cache id. Each constructor installs the same
 * four texture coordinates, so the whole image maps onto the quad. Only the ImageCacheId and
 * resource-type constructors set _isCached, and only the bitmap-only and textureId-only
 * constructors set _isVisible. copy and the copy constructor carry this state across, and unload
 * marks the texture id for unloading in Textures.
 */
package torroZo.game.lite.BlewTD.graphics.shapes;

import android.graphics.Bitmap;

import torroZo.game.lite.BlewTD.business.basicElements.BasePaint;
import torroZo.game.lite.BlewTD.graphics.Textures;
import torroZo.game.lite.BlewTD.main.resources.ResourceHolderType;
import torroZo.game.lite.BlewTD.main.resources.ResourceId;
import torroZo.game.lite.BlewTD.resources.ImageCacheId;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

public class TexturedQuad extends Quad {

	private FloatBuffer _textureBuffer;
	private int _textureId;
	protected boolean _isVisible;
	protected int _resourceHolderId;
	protected int _secondaryId;
	protected int _cacheId;
	protected boolean _isCached;
	protected ResourceId _resourceId;
	protected ResourceHolderType _resourceHolderType;
	protected ImageCacheId _imageCacheId;

	public ImageCacheId get_imageCacheId() {
		return _imageCacheId;
	}

	public void set_imageCacheId(ImageCacheId imageCacheId) {
		_imageCacheId = imageCacheId;
	}

	public FloatBuffer get_textureBuffer() {
		return _textureBuffer;
	}

	public int get_textureId() {
		return _textureId;
	}

	public boolean get_isVisible() {
		return _isVisible;
	}

	public void set_isVisible(boolean _isVisible) {
		this._isVisible = _isVisible;
	}

	public int get_resourceHolderId() {
		return _resourceHolderId;
	}

	public ResourceHolderType get_resourceHolderType() {
		return _resourceHolderType;
	}

	public void set_resourceHolderId(int _resourceHolderId) {
		this._resourceHolderId = _resourceHolderId;
	}

	public int get_cacheId() {
		return _cacheId;
	}

	public ResourceId get_resourceId() {
		return _resourceId;
	}

	public void set_cacheId(int _cacheId) {
		this._cacheId = _cacheId;
	}

	public boolean get_isCached() {
		return _isCached;
	}

	public int get_secondaryId() {
		return _secondaryId;
	}

	public void set_isCached(boolean _isCached) {
		this._isCached = _isCached;
	}

	public TexturedQuad() {
		super();
		// Four (u, v) pairs covering 0 to 1 in both directions, in the order (0,1), (1,1), (0,0),
		// (1,0); every constructor repeats these values.
		setTextureCoordinates(new float[] { 0.0f, 1.0f, 1.0f, 1.0f, 0.0f, 0.0f, 1.0f, 0.0f });
	}

	public TexturedQuad(int x, int y, int width, int height, BasePaint basePaint, ImageCacheId imageCacheId) {
		super(x, y, width, height, basePaint);

		setTextureCoordinates(new float[] { 0.0f, 1.0f, 1.0f, 1.0f, 0.0f, 0.0f, 1.0f, 0.0f });

		_imageCacheId = imageCacheId;
		_isCached = true;
	}

	public TexturedQuad(Textures textures, Bitmap bitmap) {
		// The quad is sized from the bitmap, and the bitmap is registered with Textures right
		// away, which returns the id kept for drawing and unloading.
		super(bitmap.getWidth(), bitmap.getHeight());
		setTextureCoordinates(new float[] { 0.0f, 1.0f, 1.0f, 1.0f, 0.0f, 0.0f, 1.0f, 0.0f });

		_textureId = textures.add(bitmap, bitmap.getWidth(), bitmap.getHeight());
		_isVisible = true;
	}

	public TexturedQuad(int x, int y, int width, int height, BasePaint basePaint, ResourceHolderType resourceHolderType, ResourceId resourceId) {
		super(x, y, width, height, basePaint);

		setTextureCoordinates(new float[] { 0.0f, 1.0f, 1.0f, 1.0f, 0.0f, 0.0f, 1.0f, 0.0f });

		_resourceHolderType = resourceHolderType;
		_resourceId = resourceId;
		_isCached = true;
	}

	public TexturedQuad(int textureId, int width, int height) {
		super(width, height);
		setTextureCoordinates(new float[] { 0.0f, 1.0f, 1.0f, 1.0f, 0.0f, 0.0f, 1.0f, 0.0f });

		_textureId = textureId;
		_isVisible = true;
	}

	/**
	 * _isCached stays false here, unlike the constructors that take an ImageCacheId or a
	 * ResourceId.
	 */
	public TexturedQuad(int x, int y, int width, int height, BasePaint basePaint, int resourceHolder, int cacheId) {
		super(x, y, width, height, basePaint);

		setTextureCoordinates(new float[] { 0.0f, 1.0f, 1.0f, 1.0f, 0.0f, 0.0f, 1.0f, 0.0f });

		_resourceHolderId = resourceHolder;
		_cacheId = cacheId;
	}

	public TexturedQuad(int x, int y, int width, int height, BasePaint basePaint, Textures textures, Bitmap bitmap) {
		super(x, y, width, height, basePaint);

		setTextureCoordinates(new float[] { 0.0f, 1.0f, 1.0f, 1.0f, 0.0f, 0.0f, 1.0f, 0.0f });

		// Registers the bitmap at the width and height given, which may differ from the bitmap's
		// own size.
		_textureId = textures.add(bitmap, width, height);
	}

	public TexturedQuad(int x, int y, BasePaint basePaint, Textures textures, Bitmap bitmap) {
		super(x, y, bitmap.getWidth(), bitmap.getHeight(), basePaint);

		setTextureCoordinates(new float[] { 0.0f, 1.0f, 1.0f, 1.0f, 0.0f, 0.0f, 1.0f, 0.0f });

		_textureId = textures.add(bitmap, bitmap.getWidth(), bitmap.getHeight());
	}

	public TexturedQuad(TexturedQuad quad) {
		super(quad);

		_resourceHolderId = quad.get_resourceHolderId();
		_resourceHolderType = quad.get_resourceHolderType();
		_cacheId = quad.get_cacheId();
		_resourceId = quad.get_resourceId();
		_isCached = quad.get_isCached();
		_imageCacheId = quad.get_imageCacheId();
		_secondaryId = quad.get_secondaryId();
		// The source's texture buffer is held only briefly, because the final
		// setTextureCoordinates call replaces it with a new buffer of this quad's own.
		_textureBuffer = quad.get_textureBuffer();
		_textureId = quad.get_textureId();
		_isVisible = quad.get_isVisible();
		setTextureCoordinates(new float[] { 0.0f, 1.0f, 1.0f, 1.0f, 0.0f, 0.0f, 1.0f, 0.0f });
	}

	public void copy(TexturedQuad quad) {
		super.copy(quad);
		// An existing cache id is updated in place, so others sharing that object see the change;
		// otherwise the quad takes its own copy of the source's, which later copies update.
		if (_imageCacheId != null) {
			_imageCacheId.copy(quad.get_imageCacheId());
		} else if (quad.get_imageCacheId() != null) {
			_imageCacheId = new ImageCacheId(quad.get_imageCacheId().get_imageCacheType(), quad.get_imageCacheId().get_objectId(), quad.get_imageCacheId().get_animationId());
		}
		_resourceHolderId = quad.get_resourceHolderId();
		_resourceHolderType = quad.get_resourceHolderType();
		_cacheId = quad.get_cacheId();
		_resourceId = quad.get_resourceId();
		_isCached = quad.get_isCached();

		// Unlike the copy constructor, this shares the source's texture buffer object rather than
		// building a new one.
		_textureBuffer = quad.get_textureBuffer();
		_textureId = quad.get_textureId();
		_isVisible = quad.get_isVisible();
		_secondaryId = quad.get_secondaryId();
		_textureId = quad.get_textureId();
		_isVisible = quad.get_isVisible();
	}

	public void unload(Textures textures) {
		// Only marks the id in Textures; the quad keeps its id and buffers.
		textures.setToUnload(get_textureId());
	}

	private void setTextureCoordinates(float[] textureCoords) {
		// Four bytes per float in a direct buffer with native byte order; the position is reset to
		// 0 so reads start at the first coordinate.
		ByteBuffer byteBuf = ByteBuffer.allocateDirect(textureCoords.length * 4);
		byteBuf.order(ByteOrder.nativeOrder());
		_textureBuffer = byteBuf.asFloatBuffer();
		_textureBuffer.put(textureCoords);
		_textureBuffer.position(0);
	}
}
