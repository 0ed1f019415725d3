/*
 * Cached single button that also carries a depth z, given at construction or through set_z; clicks
 * and size come unchanged from BaseSingleButton.
 */
package torroZo.game.lite.BlewTD.business.button;

import torroZo.game.lite.BlewTD.main.resources.ResourceHolder;
import torroZo.game.lite.BlewTD.main.resources.ResourceHolderType;
import torroZo.game.lite.BlewTD.main.resources.ResourceId;

public class BaseSingleButtonWithDepth extends BaseSingleButton
{
	/**
	 * Only stored and returned here; the hit test uses x, y, width and height, never z.
	 */
	private float _z;
	
	public float get_z()
	{
		return _z;
	}

	public void set_z(float _z)
	{
		this._z=_z;
	}
	
	public BaseSingleButtonWithDepth(ResourceHolder cache, ResourceHolderType resourceHolderType, ResourceId upId, 
			ResourceId downId, float x, float y, float z, int id) 
	{
		super(cache,resourceHolderType,upId,downId,x,y,id);
		_z=z;
	}
}
