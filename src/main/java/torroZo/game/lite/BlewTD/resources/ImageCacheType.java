/*
 * Kinds of cached image, each with a fixed numeric id that ImageCacheId multiplies by 1000000 to
 * form the leading part of its packed code.
 */
package torroZo.game.lite.BlewTD.resources;

public enum ImageCacheType {
	TOWER_IMPACT(1),
	TOWER_IDLE(2),
	TOWER_BULLET(3),
	TOWER_RADIUS(4),
	SKILL_ANIMATION(5),
	HERO_PAD(6);
	
	private int _id;
	
	public int get_id() {
		return _id;
	}

	ImageCacheType(int id){
		this._id = id;
	}
	
	public void copy(ImageCacheType imageCacheType){
		this._id = imageCacheType.get_id();
	}
}
