/*
 * Concrete building with no state of its own; updating only advances the inherited sprite
 * animation.
 */
package torroZo.game.lite.BlewTD.townBusiness.baseStructures;

public class MiscBuildingAll extends BuildingAll
{

	public void update(long deltaTimeMs)
	{
		// Steps the sprite frame once enough time has gathered, wrapping to zero after the last.
		super.update(deltaTimeMs);		
	}
}
