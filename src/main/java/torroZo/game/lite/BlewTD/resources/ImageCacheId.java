/*
 * Key for cached images, built from an ImageCacheType plus an object id and an animation id. Every
 * constructor, copy and set_animationId recompute a packed integer code that hashCode returns,
 * while equals compares the three fields directly. Because the code changes whenever the fields
 * do, an instance already stored as a key in a hash map must not be changed in place, or lookups
 * will miss it.
 */
package torroZo.game.lite.BlewTD.resources;

public class ImageCacheId {

	private ImageCacheType _imageCacheType;
	private int _objectId = 0;
	private int _animationId = 0;
	
	/**
	 * Packed form of the three fields, kept up to date by setCode and returned by hashCode.
	 */
	private int _code;
	
	public ImageCacheType get_imageCacheType() {
		return _imageCacheType;
	}
	public int get_objectId() {
		return _objectId;
	}
	public int get_animationId() {
		return _animationId;
	}

	

	
	/**
	 * Recomputes the code as well, so hashCode matches the new animation id.
	 */
	public void set_animationId(int animationId) {
		this._animationId = animationId;
		setCode();
	}
	public ImageCacheId(ImageCacheType imageCacheType) {
		init(imageCacheType,0,0);
	}
	
	public ImageCacheId(ImageCacheType imageCacheType, int objectId) {
		init(imageCacheType, objectId,0);
	}
	
	public ImageCacheId(ImageCacheType imageCacheType, int objectId, int animationId) {
		init(imageCacheType, objectId,animationId);
	}
	
	/**
	 * Copies the type, object and animation ids and calls setCode, so hashCode follows the
	 * copied fields.
	 */
	public void copy(ImageCacheId imageCacheId){
		_imageCacheType = imageCacheId.get_imageCacheType();
		
		this._objectId = imageCacheId.get_objectId();
		this._animationId = imageCacheId.get_animationId();
		setCode();
	}
	
	private void init(ImageCacheType imageCacheType, int objectId, int animationId){
		_imageCacheType = imageCacheType;
		_objectId = objectId;
		_animationId = animationId;
		setCode();
	}
	
	private void setCode(){
		// Example: TOWER_IDLE (id 2), object 5, animation 3 gives 2*1000000 + 5*1000 + 3 =
		// 2005003; codes stay distinct only while animationId and objectId are each below 1000.
		_code=_imageCacheType.get_id()*1000000+_objectId*1000+_animationId;
	}
	
	@Override
	public boolean equals(Object other) {
		boolean result = false;
		result = (this == other);
		
		if (result == false)
		{
			// The type is compared by reference, which is enough for enum constants.
			ImageCacheId imageCacheId = (ImageCacheId)other;
			result = ((imageCacheId.get_imageCacheType() == this._imageCacheType) && 
					  (imageCacheId.get_objectId() == this._objectId) && 
					  (imageCacheId.get_animationId() == this._animationId));
		}
		return result;
	}
	
	@Override
	public int hashCode() {
		return _code;
	}
}
