/*
 * Extends TexturedQuad with constructors for two kinds of image. Those given Textures and a Bitmap
 * pass them to TexturedQuad and usually mark the image uncached. Those given a holder and cache
 * id, an ImageCacheId, or a ResourceHolderType and ResourceId only record those identifiers, set
 * _isCached, and in most cases make the image visible. The _isCached flag later decides in unload
 * whether the texture is queued for release.
 */
package torroZo.game.lite.BlewTD.business.Image;

import android.graphics.Bitmap;

import torroZo.game.lite.BlewTD.graphics.Textures;
import torroZo.game.lite.BlewTD.graphics.shapes.TexturedQuad;
import torroZo.game.lite.BlewTD.main.resources.ResourceHolderType;
import torroZo.game.lite.BlewTD.main.resources.ResourceId;
import torroZo.game.lite.BlewTD.resources.ImageCacheId;

public class Image extends TexturedQuad {
	/**
	 * Starts hidden and records no texture or identifiers here.
	 */
	public Image() {
		_isVisible = false;
	}

	public Image(ImageCacheId cacheImageId) {
		_imageCacheId = cacheImageId;
		_isCached = true;
		_isVisible = true;
	}

	public Image(ImageCacheId cacheImageId, int x, int y) {
		_imageCacheId = cacheImageId;
		_x = x;
		_y = y;
		_isCached = true;
		_isVisible = true;
	}

	public Image(Textures textures, Bitmap bitmap, boolean isCached) {
		super(textures, bitmap);
		
		_isCached = isCached;
	}

	public Image(Textures textures, Bitmap bitmap) {
		super(textures, bitmap);

		_isCached = false;
	}

	/**
	 * Unlike the other id-based constructors, this one does not set _isVisible, so visibility
	 * stays as TexturedQuad initialises it.
	 */
	public Image(int resourceHolder, int cacheId) {
		_resourceHolderId = resourceHolder;
		_cacheId = cacheId; 
		
		_isCached = true;
	}

	public Image(Textures textures, Bitmap bitmap, int x, int y) {
		super(textures, bitmap);
		
		_x = x;
		_y = y;

		_isCached = false;
	}
	
	public Image(int resourceHolder, int cacheId, int x, int y) {
		_resourceHolderId = resourceHolder;
		_cacheId = cacheId; 

		_x = x;
		_y = y;

		_isCached = true;
		_isVisible = true;
	}

	public Image(ResourceHolderType resourceHolderType, ResourceId resourceId, int x, int y) {
		_resourceHolderType = resourceHolderType;
		_resourceId = resourceId; 

		_x = x;
		_y = y;

		_isCached = true;
		_isVisible = true;
	}

	public Image(ResourceHolderType resourceHolderType, ResourceId resourceId) {
		_resourceHolderType = resourceHolderType;
		_resourceId = resourceId; 

		_isCached = true;
		_isVisible = true;
	}

	public Image(ResourceHolderType resourceHolderType, ResourceId resourceId, int secId) {
		_resourceHolderType = resourceHolderType;
		_resourceId = resourceId; 
		_secondaryId = secId;

		_isCached = true;
		_isVisible = true;
	}

	public Image(ResourceHolderType resourceHolderType, ResourceId resourceId, int secId, int x, int y) {
		_secondaryId = secId;
		_resourceHolderType = resourceHolderType;
		_resourceId = resourceId; 

		_x = x;
		_y = y;

		_isCached = true;
		_isVisible = true;
	}

	public Image(Image existingImage) {
		super(existingImage);
	}

	/**
	 * Wraps a texture id that already exists and marks it uncached, so unload will queue that id
	 * for release.
	 */
	public Image(int textureId, int width, int height, int x, int y) {
		super(textureId, width, height);

		_x = x;
		_y = y;
		
		_isCached = false;
	}
	
	/**
	 * With no bitmap to measure, width and height are taken from the arguments.
	 */
	public Image(int resourceHolder, int cacheId, int width, int height, int x, int y) {
		super();
		_resourceHolderId = resourceHolder;
		_cacheId = cacheId;

		_width = width;
		_height = height;
		
		_x = x;
		_y = y;
		
		_isCached = true;
		_isVisible = true;
	}
	
	/**
	 * The int casts truncate toward zero, so 12.7 becomes 12 and -0.5 becomes 0.
	 */
	public Image(Textures textures, Bitmap bitmap, float x, float y) {
		super(textures, bitmap);
		
		_x = (int)x;
		_y = (int)y;

		_isCached = false;
	}

	public Image(int resourceHolder, int cacheId, float x, float y) {
		_resourceHolderId = resourceHolder;
		_cacheId = cacheId;

		_x = (int)x;
		_y = (int)y;
		
		_isCached = true;
		_isVisible = true;
	}

	/**
	 * Reuses the source image's texture id and size but marks this copy uncached, so unloading the
	 * copy queues that same texture id for release.
	 */
	public Image(Image image, int x, int y) {
		super(image.get_textureId(), image.get_width(), image.get_height());
		
		_x = x;
		_y = y;

		_isCached = false;
	}

	/**
	 * Cached images keep their texture loaded; only uncached ones hand their texture id to
	 * Textures.setToUnload.
	 */
	@Override
	public void unload(Textures textures) {
		if(!_isCached)
			textures.setToUnload(get_textureId());
	}
}
