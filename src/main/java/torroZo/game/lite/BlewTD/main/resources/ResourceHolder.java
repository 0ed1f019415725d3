/*
 * Loads bitmaps from Android drawable resources by name, wraps each in an Image tied to the shared
 * Textures, and files it in one of two maps by ResourceHolderType. The global map is filled in the
 * constructor. The multiplayer map is filled by loadMultiplayerImages and emptied by
 * unloadMultiplayerImages. ResourceUtils reads both maps through the getters.
 */
package torroZo.game.lite.BlewTD.main.resources;

import android.content.Context;
import android.graphics.BitmapFactory;

import torroZo.game.lite.BlewTD.R;
import torroZo.game.lite.BlewTD.business.Image.Image;
import torroZo.game.lite.BlewTD.graphics.Textures;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class ResourceHolder {
	
	/**
	 * Keyed by ResourceId; an id that was never added yields null from get.
	 */
	private HashMap<ResourceId, Image> _globalImages = new HashMap<ResourceId, Image>();
	
	private HashMap<ResourceId, Image> _multiplayerImages = new HashMap<ResourceId, Image>();
	
	private Textures _textures;
	
	private Context _context;
	
	/**
	 * Both fields must be set before loadGlobalImages runs, because addImage reads _textures and
	 * _context.
	 */
	public ResourceHolder(Textures textures, Context context) {
		_textures = textures;
		_context = context;
		loadGlobalImages();
	}

	/**
	 * Returns the holder's own map, so a caller's changes are seen by every later lookup.
	 */
	public HashMap<ResourceId, Image> get_globalImages() {
		return _globalImages;
	}

	public HashMap<ResourceId, Image> get_multiplayerImages() {
		return _multiplayerImages;
	}
	
	private void loadGlobalImages(){
		
		//Messagebox Background
		addImage(ResourceId.MESSAGEBOX_BACKGROUND, "messagebox_background", ResourceHolderType.GLOBAL);
		
		//Messagebox Button Cancel Down
		addImage(ResourceId.MESSAGEBOX_BUTTON_CANCEL_DOWN, "message_button_cancel_down", ResourceHolderType.GLOBAL);
		
		//Messagebox Button Cancel Up
		addImage(ResourceId.MESSAGEBOX_BUTTON_CANCEL_UP, "message_button_cancel_up", ResourceHolderType.GLOBAL);
		
		//Messagebox Button OK Down
		addImage(ResourceId.MESSAGEBOX_BUTTON_OK_DOWN, "message_button_ok_down", ResourceHolderType.GLOBAL);
		
		//Messagebox Button OK Up
		addImage(ResourceId.MESSAGEBOX_BUTTON_OK_UP, "message_button_ok_up", ResourceHolderType.GLOBAL);
		
		//Icon Levelup
		addImage(ResourceId.ICON_LEVELUP, "icon_levelup", ResourceHolderType.GLOBAL);
		
		//Icon Map unlocked
		addImage(ResourceId.ICON_MAPUNLOCKED, "icon_mapunlocked", ResourceHolderType.GLOBAL);
		
		//Icon Energy
		addImage(ResourceId.ICON_ENERGY, "icon_energy", ResourceHolderType.GLOBAL);
		
		//Icon Mana
		addImage(ResourceId.ICON_MANA, "icon_mana", ResourceHolderType.GLOBAL);
		
		//Icon Blewpoints
		addImage(ResourceId.ICON_BLEWPOINTS, "icon_blewpoints", ResourceHolderType.GLOBAL);
		
		//Icon Alpha Resoruce
		addImage(ResourceId.ICON_ALPHARESOURCE, "icon_alpharesource", ResourceHolderType.GLOBAL);
		
		//Icon Bravo Resoruce
		addImage(ResourceId.ICON_BRAVORESOURCE, "icon_bravoresource", ResourceHolderType.GLOBAL);
		
		//Icon Charly Resoruce
		addImage(ResourceId.ICON_CHARLYRESOURCE, "icon_charlyresource", ResourceHolderType.GLOBAL);
		
		//Icon Delta Resoruce
		addImage(ResourceId.ICON_DELTARESOURCE, "icon_deltaresource", ResourceHolderType.GLOBAL);
		
		//Icon Echo Resoruce
		addImage(ResourceId.ICON_ECHORESOURCE, "icon_echoresource", ResourceHolderType.GLOBAL);
		
		//Icon Sandclock
		addImage(ResourceId.ICON_SANDCLOCK, "icon_sandclock", ResourceHolderType.GLOBAL);
	}
	
	public void loadMultiplayerImages(){
		
		//Multiplayer Background
		addImage(ResourceId.MULTIPLAYER_BACKGROUND, "multiplayer_background", ResourceHolderType.MULTIPLAYER);
	}
	
	/**
	 * Unloads each non-null image through the given Textures and removes its entry with the
	 * iterator, since removing through the map mid-iteration would throw
	 * ConcurrentModificationException; entries whose value is already null stay in the map.
	 */
	public void unloadMultiplayerImages(Textures textures){
		
		if(_multiplayerImages != null){
			Iterator<Map.Entry<ResourceId, Image>> iter = _multiplayerImages.entrySet().iterator();
			while(iter.hasNext()){
				Map.Entry<ResourceId, Image> entry = iter.next();
				if(entry.getValue() != null){
					entry.getValue().unload(textures);
					entry.setValue(null);
					iter.remove();
				}
			}
		}
	}
	
	/**
	 * Finds the static int field of the same name in R.drawable by reflection (getInt(null)
	 * because the field is static); for example "icon_mana" reads R.drawable.icon_mana. Any
	 * exception, such as a missing field, is printed and the error drawable is used, so a bad name
	 * still yields an image.
	 */
	private void addImage(ResourceId resourceTypeId, String name, ResourceHolderType resourceHolderType){
		Image image = null;
		try { 
			// Try to load image from asset id derived by given name
			image = new Image(_textures, BitmapFactory.decodeResource(_context.getResources(), R.drawable.class.getDeclaredField(name).getInt(null)));
		} catch (Exception e) {
			e.printStackTrace();
			// if not found, load the error picture
			image = new Image(_textures, BitmapFactory.decodeResource(_context.getResources(), R.drawable.error));
		}
		switch(resourceHolderType){
		case GLOBAL: _globalImages.put(resourceTypeId, image);
			break;
		case MULTIPLAYER: _multiplayerImages.put(resourceTypeId, image);
			break;
		// TOWERS, WALL and the other types have no map here, so the image built above is not
		// stored.
		default:
			break;
		}
	}
}
