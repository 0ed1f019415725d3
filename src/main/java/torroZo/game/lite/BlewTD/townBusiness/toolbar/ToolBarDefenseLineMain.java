/*
 * Builds the town's defense-line toolbar: a paged picker showing up to three of the player's tower
 * types at a time, each with its defense-line price, plus next, previous, back and save buttons.
 * The constructor copies the tower-type entries from the player's inventory and draws page 0.
 * displayTowerButtons rebuilds the tower trigger buttons and price texts for the page held in
 * _towersPage. handleEvent turns touches into ToolBarEvents, moving the page on next or previous
 * and undoing the move when that page cannot be shown. After unload the lists are null, and
 * displayTowerButtons returns false.
 */
package torroZo.game.lite.BlewTD.townBusiness.toolbar;

import android.content.Context;
import android.graphics.BitmapFactory;

import torroZo.game.lite.BlewTD.Constants;
import torroZo.game.lite.BlewTD.R;
import torroZo.game.lite.BlewTD.TownConstants;
import torroZo.game.lite.BlewTD.Utils;
import torroZo.game.lite.BlewTD.business.Image.Image;
import torroZo.game.lite.BlewTD.business.basicElements.BaseText;
import torroZo.game.lite.BlewTD.business.button.BaseSingleButton;
import torroZo.game.lite.BlewTD.business.button.BaseTriggerButton;
import torroZo.game.lite.BlewTD.business.gameSettings.PlayerSettings;
import torroZo.game.lite.BlewTD.business.structures.Structure;
import torroZo.game.lite.BlewTD.business.structures.TowerAll;
import torroZo.game.lite.BlewTD.business.toolbar.ToolBarBase;
import torroZo.game.lite.BlewTD.business.toolbar.ToolBarEvent;
import torroZo.game.lite.BlewTD.graphics.Textures;
import torroZo.game.lite.BlewTD.world.resource.WorldResourceHolder;

import java.util.ArrayList;

public class ToolBarDefenseLineMain extends ToolBarBase {
	/**
	 * Holds only tower-type entries, each a fresh Structure carrying just the class id and type;
	 * its order sets the order in which towers are paged.
	 */
	private ArrayList<Structure> _availableStructures = new ArrayList<Structure>();
	/**
	 * One price text per shown tower, in the same order as _triggerButtons; the list is cleared
	 * and refilled on every page change.
	 */
	private ArrayList<BaseText> _structPrices = new ArrayList<BaseText>();
	private Textures _textures;
	private Context _context;
	/**
	 * Zero-based page index; page p shows the entries at indices 3p to 3p+2.
	 */
	private int _towersPage;
	private WorldResourceHolder _resourceHolder;
	
	public void set_structPrices(ArrayList<BaseText> _structPrices) {
		this._structPrices = _structPrices;
	}

	public ArrayList<BaseText> get_structPrices() {
		return _structPrices;
	}

	public ToolBarDefenseLineMain(){
		
	}
	
	public ToolBarDefenseLineMain(Textures textures, PlayerSettings playerSettings, WorldResourceHolder resourceHolder, Context context){
		_textures = textures;
		_context = context;
		_resourceHolder = resourceHolder;
		// Non-tower structures in the inventory are skipped, so they never take a slot or a page
		// position.
		for (Structure struct : playerSettings.get_inventory().get_structures()) {
			if (struct.get_type() == Constants.STRUCTURE_TOWER) {
				Structure tower = new Structure();
				tower.set_idClass(struct.get_idClass());
				tower.set_type(Constants.STRUCTURE_TOWER);
				_availableStructures.add(tower);
			}
		}
		_bgImage = new Image(textures, BitmapFactory.decodeResource(context.getResources(), R.drawable.toolbar_defenseline_main), 0, 0);
		
		// Button positions add fixed offsets to _curLocation, which is read here and so must
		// already be set when this constructor body runs.
		BaseSingleButton buttonNext = new BaseSingleButton(textures,
				BitmapFactory.decodeResource(context.getResources(), R.drawable.option_toolbar_defenseline_next_up),
				BitmapFactory.decodeResource(context.getResources(), R.drawable.option_toolbar_defenseline_next_down),
				_curLocation.get_left() + TownConstants.TOOLBAR_DEFENSELINE_BUTTON_NEXT_LEFT, _curLocation.get_top() + TownConstants.TOOLBAR_DEFENSELINE_BUTTON_NEXT_TOP,
				TownConstants.TOOLBAR_DEFENSELINE_BUTTON_NEXT_ID);

		BaseSingleButton buttonPrev = new BaseSingleButton(textures,
				BitmapFactory.decodeResource(context.getResources(), R.drawable.option_toolbar_defenseline_prev_up),
				BitmapFactory.decodeResource(context.getResources(), R.drawable.option_toolbar_defenseline_prev_down),
				_curLocation.get_left() + TownConstants.TOOLBAR_DEFENSELINE_BUTTON_PREV_LEFT, _curLocation.get_top() + TownConstants.TOOLBAR_DEFENSELINE_BUTTON_PREV_TOP,
				TownConstants.TOOLBAR_DEFENSELINE_BUTTON_PREV_ID);
		
		BaseSingleButton buttonBack = new BaseSingleButton(textures,
				BitmapFactory.decodeResource(context.getResources(), R.drawable.option_topbar_defenseline_back_up),
				BitmapFactory.decodeResource(context.getResources(), R.drawable.option_topbar_defenseline_back_down),
				_curLocation.get_left() + TownConstants.TOPBAR_DEFENSELINE_BUTTON_BACK_LEFT, _curLocation.get_top() + TownConstants.TOPBAR_DEFENSELINE_BUTTON_BACK_TOP,
				TownConstants.TOPBAR_DEFENSELINE_BUTTON_BACK_ID);
		
		BaseSingleButton buttonSave = new BaseSingleButton(textures,
				BitmapFactory.decodeResource(context.getResources(), R.drawable.option_topbar_defenseline_save_up),
				BitmapFactory.decodeResource(context.getResources(), R.drawable.option_topbar_defenseline_save_down),
				_curLocation.get_left() + TownConstants.TOPBAR_DEFENSELINE_BUTTON_SAVE_LEFT, _curLocation.get_top() + TownConstants.TOPBAR_DEFENSELINE_BUTTON_SAVE_TOP,
				TownConstants.TOPBAR_DEFENSELINE_BUTTON_SAVE_ID);
		
		_singleButtons.add(buttonNext);
		_singleButtons.add(buttonPrev);
		_singleButtons.add(buttonBack);
		_singleButtons.add(buttonSave);
		
		_towersPage = 0;
		// With an empty inventory, offset 0 is not above size 0, so this returns true and shows a
		// page with no tower buttons.
		displayTowerButtons();
	}

	public void update(PlayerSettings playerSettings, Context context){
		
	}
	
	public ToolBarEvent handleEvent(float x, float y, int event){
		ToolBarEvent toolbarEvent = null;
		int id = 0;
		
		// Every button is tested and the last one hit sets id; 0 means no button was hit.
		for(BaseSingleButton but : _singleButtons){
			if(but.isClicked(x, y, event))
				id = but.get_id();
		}
		
		switch(id){
		// Back and save return at once, so the tower buttons are not tested for this touch.
		case TownConstants.TOPBAR_DEFENSELINE_BUTTON_BACK_ID:
			//back
			return new ToolBarEvent(0, TownConstants.TOOLBAR_DEFENSELINE_BUTTON_BACK);
		case TownConstants.TOPBAR_DEFENSELINE_BUTTON_SAVE_ID:
			//save
			return new ToolBarEvent(0, TownConstants.TOOLBAR_DEFENSELINE_BUTTON_SAVE);
		case TownConstants.TOOLBAR_DEFENSELINE_BUTTON_NEXT_ID:
			//next
			_towersPage ++;
			if(!displayTowerButtons())
				_towersPage--;
			break;
		case TownConstants.TOOLBAR_DEFENSELINE_BUTTON_PREV_ID:
			//prev
			_towersPage --;
			if(!displayTowerButtons())
				_towersPage++;
			break;
		default:
			break;
		}
		
		// After a page flip these are already the new page's buttons. The event carries the button
		// id, which is the tower's class id.
		for(BaseTriggerButton but : _triggerButtons){
			if(but.isClicked(x, y, event) ){
				//select tower
				toolbarEvent = new ToolBarEvent(but.get_id(), TownConstants.TOOLBAR_DEFENSELINE_BUTTON_TOWER);
				break;
			}
		}
		
		return toolbarEvent;
	}
	
	public boolean displayTowerButtons(){
		if(_availableStructures == null)
			return false;
		if(_towersPage < 0)
			return false;
		// three towers per page
		int offset = _towersPage* 3;
		// Example with 5 towers on page 1: offset is 3, which is not above 5. max becomes 5
		// because 3+3 exceeds 5, so indices 3 and 4 fill slots 0 and 1.
		if(_availableStructures.size()<(offset))
			return false;
		int max;
		if(offset + 3 > _availableStructures.size())
			max = _availableStructures.size();
		else
			max = offset + 3;
		
		int i = 0;
		int structNumber = 0;
		_triggerButtons.clear();
		_structPrices.clear();
		for(i = offset; i < max; i++){
			Structure struc = _availableStructures.get(i);
			if(struc.get_type() == Constants.STRUCTURE_TOWER){
				BaseTriggerButton butt;
				// The drawables are found by reflection on R.drawable, with names built from the
				// zero-encoded class id and an _up or _down suffix.
				try {
					butt = new BaseTriggerButton(_textures, 
							BitmapFactory.decodeResource(_context.getResources(), R.drawable.class.getDeclaredField("tower_idle_24x24_" +  Utils.zero_encode(struc.get_idClass()) + "_up").getInt(null)), 
							BitmapFactory.decodeResource(_context.getResources(), R.drawable.class.getDeclaredField("tower_idle_24x24_" +  Utils.zero_encode(struc.get_idClass()) + "_down").getInt(null)),
							TownConstants.TOOLBAR_DEFENSELINE_TOWER_LEFT[structNumber] + _curLocation.get_left(), 
							TownConstants.TOOLBAR_DEFENSELINE_TOWER_TOP[structNumber] + _curLocation.get_top(), 
							struc.get_idClass(), 
							Constants.TOWER_TYPE_SHOOTER
							);
				} catch (Exception e) {
					// Any failure in that lookup, such as a missing field, falls back to the error
					// drawable, so the tower still gets a clickable slot.
					butt = new BaseTriggerButton(_textures, 
							Utils.loadBitmap(_context.getResources().getDrawable(R.drawable.error),Constants.FAST_BITMAP_CONFIG), 
							Utils.loadBitmap(_context.getResources().getDrawable(R.drawable.error),Constants.FAST_BITMAP_CONFIG),
							TownConstants.TOOLBAR_DEFENSELINE_TOWER_LEFT[structNumber] + _curLocation.get_left(), 
							TownConstants.TOOLBAR_DEFENSELINE_TOWER_TOP[structNumber] + _curLocation.get_top(), 
							struc.get_idClass(), 
							Constants.TOWER_TYPE_SHOOTER
							);
				}
				// The price comes from the resource holder's tower entry for this class id, not
				// from the inventory copy.
				int price = _resourceHolder.get_towers().get(struc.get_idClass()).get_defenseLinePrice();
				// The price sits at the slot's left plus the price offset, and 33 units above the
				// slot's top.
				BaseText priceText = new BaseText(Integer.toString(price),
						TownConstants.TOOLBAR_DEFENSELINE_TOWER_LEFT[structNumber] + TownConstants.TOOLBAR_DEFENSELINE_TOWER_PRICES_LEFT + _curLocation.get_left(), 
						TownConstants.TOOLBAR_DEFENSELINE_TOWER_TOP[structNumber] - 33 + _curLocation.get_top(),
						TownConstants.TOOLBAR_DEFENSELINE_TOWER_PRICES_PAINT);
				_structPrices.add(priceText);
				_triggerButtons.add(butt);
				// structNumber counts only the buttons added on this page and indexes the slot
				// position arrays, so those arrays need at least three entries.
				structNumber++;
			}
		}
		
		return true;
	}
	
	/**
	 * Searches only the current page's buttons and returns the first whose id equals the given
	 * class id, or null when that tower is on another page.
	 */
	public BaseTriggerButton getTowerButtonByIdAndDesc(int id){
		for(BaseTriggerButton but : _triggerButtons)
			if(but.get_id() == id )
				return but;
		
		return null;
	}
	
	@Override
	public void unload(Textures textures){
		// Once nulled, get_structPrices returns null and page changes are refused until a new
		// instance is built.
		if(_structPrices != null){
			_structPrices.clear();
			_structPrices = null;
		}
		if(_availableStructures != null){
			_availableStructures.clear();
			_availableStructures = null;
		}
		super.unload(textures);
	}
}
