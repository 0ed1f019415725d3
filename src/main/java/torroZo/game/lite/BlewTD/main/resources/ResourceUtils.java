/*
 * Static lookups that pick an Image out of three holder kinds: town holders by int id,
 * ResourceHolder by ResourceHolderType, and WorldResourceHolder by type, ResourceId and a
 * secondary index. World lookups use an image cache id first when one is set, and fall back to the
 * typed lookup otherwise. A holder type with no branch here gives null rather than an error.
 */
package torroZo.game.lite.BlewTD.main.resources;

import torroZo.game.lite.BlewTD.business.Image.Image;
import torroZo.game.lite.BlewTD.graphics.shapes.TexturedQuad;
import torroZo.game.lite.BlewTD.main.TechConstants;
import torroZo.game.lite.BlewTD.townBusiness.town.TownResourceHolder;
import torroZo.game.lite.BlewTD.world.resource.WorldResourceHolder;

public class ResourceUtils {

	public static Image getImageFromCache(TownResourceHolder cache, int resourceHolderId, int imageId){
		Image image;
		// Unknown holder ids fall to default and return null.
		switch(resourceHolderId){
		case TechConstants.RESOURCEHOLDER_GLOBALIMAGES: image = cache.get_globalImages().get(imageId); break;
		case TechConstants.RESOURCEHOLDER_TOWERRESEARCHIMAGES: image = cache.get_towerResearchImages().get(imageId); break;
		case TechConstants.RESOURCEHOLDER_CREATURERESEARCHIMAGES: image = cache.get_creatureResearchImages().get(imageId); break;
		case TechConstants.RESOURCEHOLDER_GENERATORRESEARCHIMAGES: image = cache.get_generatorResearchImages().get(imageId); break;
		case TechConstants.RESOURCEHOLDER_SKILLRESEARCHIMAGES: image = cache.get_skillResearchImages().get(imageId); break;
		case TechConstants.RESOURCEHOLDER_ENHANCEMENTRESEARCHIMAGES: image = cache.get_enhancementResearchImages().get(imageId); break;
		default: image = null;
		}
		return image;
	}
	
	public static Image getImageFromCache(ResourceHolder cache, ResourceHolderType resourceHolderType, ResourceId resourceId) {
		Image image;
		switch (resourceHolderType) {
			case GLOBAL:
				image = cache.get_globalImages().get(resourceId);
				break;
			case MULTIPLAYER:
				image = cache.get_multiplayerImages().get(resourceId);
				break;
			default:
				image = null;
		}
		return image;
	}
	
	public static Image getImageFromCache(WorldResourceHolder cache, ResourceHolderType resourceHolderType, ResourceId resourceId) {
		// Same as the four-argument form with secondary index 0.
		return getImageFromCache(cache, resourceHolderType, resourceId, Integer.valueOf(0));
	}
	
	public static Image getImageFromCache(WorldResourceHolder cache, TexturedQuad quad) {
		// A quad with a cache id is read straight from the image mappings. Otherwise its type,
		// resource id and secondary id, boxed to match the Integer parameter, drive the typed
		// lookup.
		return quad.get_imageCacheId() == null ? getImageFromCache(cache, quad.get_resourceHolderType(), quad.get_resourceId(), Integer.valueOf(quad.get_secondaryId()))
				: cache.get_imageMappings().get(quad.get_imageCacheId());
	}
	
	public static Image getImageFromCache(WorldResourceHolder cache, Image image) {
		// Same rule as the quad form, applied to the ids stored on an Image, so an image can be
		// looked up again in the current world holder.
		return image.get_imageCacheId() == null ? getImageFromCache(cache, image.get_resourceHolderType(), image.get_resourceId(), Integer.valueOf(image.get_secondaryId()))
				: cache.get_imageMappings().get(image.get_imageCacheId());
	}
	
	/**
	 * Two-level lookup: the outer map by ResourceId, then the inner one by secondaryId. Only WALL,
	 * CREATUREHEALTHBARS and TOWERIDLE are handled.
	 */
	public static Image getImageFromCache(WorldResourceHolder cache, ResourceHolderType resourceHolderType, ResourceId resourceId, Integer secondaryId) {
		Image image;
		switch(resourceHolderType) {
			case WALL :
				image = cache.get_wallImages().get(resourceId).get(secondaryId);
				break;
			case CREATUREHEALTHBARS :
				image = cache.get_creatureHealthBarImages().get(resourceId).get(secondaryId);
				break;
			case TOWERIDLE:
				image = cache.get_idleTowerImages().get(resourceId).get(secondaryId);
				break;
			default:
				image = null;
		}
		return image;
	}
}
