/*
 * Builds the main build bar, with one trigger button per structure (tower or generator) and a
 * price label placed next to each. It also reports which button a tap hit. load fills the
 * inherited trigger-button list and _structPrices in the same order, so entry i of each belongs to
 * structure i. unload drops the price texts before delegating to ToolBarBase.
 */
package torroZo.game.lite.BlewTD.business.toolbar;

import android.content.res.Resources;
import android.graphics.BitmapFactory;

import torroZo.game.lite.BlewTD.Constants;
import torroZo.game.lite.BlewTD.R;
import torroZo.game.lite.BlewTD.Utils;
import torroZo.game.lite.BlewTD.business.Image.Image;
import torroZo.game.lite.BlewTD.business.basicElements.BaseText;
import torroZo.game.lite.BlewTD.business.button.BaseTriggerButton;
import torroZo.game.lite.BlewTD.business.gameSettings.Hero;
import torroZo.game.lite.BlewTD.business.structures.Structure;
import torroZo.game.lite.BlewTD.graphics.Textures;
import torroZo.game.lite.BlewTD.world.resource.WorldResourceHolder;

import java.util.ArrayList;

public class ToolBarMain extends ToolBarBase {
	/**
	 * Price labels, one per button, in the same order as _triggerButtons. This is null after
	 * unload.
	 */
	private ArrayList<BaseText> _structPrices;
	
	public ToolBarMain() {
		this._structPrices = new ArrayList<BaseText>();
	}
	public void set_structPrices(ArrayList<BaseText> _structPrices) {
		this._structPrices = _structPrices;
	}
	public ArrayList<BaseText> get_structPrices() {
		return _structPrices;
	}
	public void load(Textures textures, Hero hero, ArrayList<Structure> structures, WorldResourceHolder resManager, Resources resources){
		this._bgImage = new Image(textures,	BitmapFactory.decodeResource(resources, R.drawable.toolbar_main_001), 0, 0);
		BaseTriggerButton towerBtn = new BaseTriggerButton();
		// Slot of the current structure. It starts at -1 so the first increment gives 0, and it
		// indexes TOWER_BUTTON_LEFT and TOWER_BUTTON_TOP, which must hold at least as many entries
		// as there are structures.
		int structIndex = -1;		
		int structPrice;
		String structureClassName;
		String downClassName;
		int structureDownTmp;
		// The loop runs only when the hero's toolbar components have a structures list, though it
		// iterates the structures argument. Nothing is cleared first, so each call adds to the
		// buttons and prices already held.
		if(hero.get_toolbarComponents().get_structures()!=null){
			for(Structure structure: structures){
				structIndex++;
				// type 1 is a tower, anything else a generator
				if(structure.get_type()==Constants.STRUCTURE_TOWER){
					try {						
						structureClassName = "tower_idle_24x24_"+Utils.zero_encode(structure.get_idClass()) + "_up";
						downClassName = "tower_idle_24x24_"+Utils.zero_encode(structure.get_idClass()) + "_down";
						
						// The down image is resolved first, so a missing _down field throws before
						// the up image is decoded, and both states then use the error bitmap.
						structureDownTmp = R.drawable.class.getDeclaredField(downClassName).getInt(null);
						
						towerBtn = new BaseTriggerButton(textures,
								BitmapFactory.decodeResource(resources, R.drawable.class.getDeclaredField(structureClassName).getInt(null)), 
								BitmapFactory.decodeResource(resources, structureDownTmp),
								Constants.TOWER_BUTTON_LEFT[structIndex], Constants.TOWER_BUTTON_TOP[structIndex],
								structure.get_idClass(),
								Constants.TOWER_TYPE_SHOOTER);
					} catch (Exception err) {
						// Even on failure the button keeps the class id and type, so handleEvent
						// and getTowerButtonByIdAndDesc still see it.
						towerBtn = new BaseTriggerButton(textures,
								Utils.loadBitmap(resources.getDrawable(R.drawable.error), Constants.FAST_BITMAP_CONFIG), 
								Utils.loadBitmap(resources.getDrawable(R.drawable.error), Constants.FAST_BITMAP_CONFIG),
								Constants.TOWER_BUTTON_LEFT[structIndex], Constants.TOWER_BUTTON_TOP[structIndex],
								structure.get_idClass(),
								Constants.TOWER_TYPE_SHOOTER);
					}
					// The price is read from the tower definitions by class id, and the generator
					// branch reads the generator definitions the same way.
					structPrice = resManager.get_towers().get(structure.get_idClass()).get_price();
				}
				else{
					try {						
						structureClassName = "generator_idle_24x24_"+Utils.zero_encode(structure.get_idClass()) + "_up";
						downClassName = "generator_idle_24x24_"+Utils.zero_encode(structure.get_idClass()) + "_down";
						
						structureDownTmp = R.drawable.class.getDeclaredField(downClassName).getInt(null);
						
						towerBtn = new BaseTriggerButton(textures,
								BitmapFactory.decodeResource(resources, R.drawable.class.getDeclaredField(structureClassName).getInt(null)), 
								BitmapFactory.decodeResource(resources, structureDownTmp),
								Constants.TOWER_BUTTON_LEFT[structIndex], Constants.TOWER_BUTTON_TOP[structIndex],
								structure.get_idClass(),
								Constants.TOWER_TYPE_GENERATOR);
					} catch (Exception err) {
						towerBtn = new BaseTriggerButton(textures,
								Utils.loadBitmap(resources.getDrawable(R.drawable.error), Constants.FAST_BITMAP_CONFIG), 
								Utils.loadBitmap(resources.getDrawable(R.drawable.error), Constants.FAST_BITMAP_CONFIG),
								Constants.TOWER_BUTTON_LEFT[structIndex], Constants.TOWER_BUTTON_TOP[structIndex],
								structure.get_idClass(),
								Constants.TOWER_TYPE_GENERATOR);
					}
					structPrice = resManager.get_generators().get(structure.get_idClass()).get_price();
				}
				BaseText structurePrice = new BaseText(Integer.toString(structPrice), Constants.TOWER_BUTTON_LEFT[structIndex] + Constants.TOOLBAR_TOWER_PRICES_LEFT, Constants.TOWER_BUTTON_TOP[structIndex] + Constants.TOOLBAR_TOWER_PRICES_TOP, Constants.TOOLBAR_TOWER_PRICES_PAINT);				
				this._structPrices.add(structurePrice);
				this._triggerButtons.add(towerBtn);
			}
		}
	}
	public void update(Hero hero, Resources resources){
		
	}
	/**
	 * Returns {TOOLBAR_BUTTON_TYPE_TOWER, id, desc} of the last trigger button reporting a click,
	 * or {0, 0, 0} when none does. Generator buttons report the same type and differ only in desc.
	 */
	public int[] handleEvent(float x, float y, int event){
		int[] actionCode = new int[3];
		actionCode[0] = 0;
		actionCode[1] = 0;
		actionCode[2] = 0;
		for(BaseTriggerButton btn: this._triggerButtons){
			if(btn.isClicked(x, y, event)) {
				actionCode[0] = Constants.TOOLBAR_BUTTON_TYPE_TOWER;
				actionCode[1] = btn.get_id();
				actionCode[2] = btn.get_desc();
			}
		}
		return actionCode;
	}
	/**
	 * Both id and desc must match. The first such button is returned, or null if none matches.
	 */
	public BaseTriggerButton getTowerButtonByIdAndDesc(int id, int type_desc) {
		BaseTriggerButton b = null;
		for(BaseTriggerButton btn: this._triggerButtons){
			if(btn.get_id() == id && btn.get_desc() == type_desc) {
				b = btn;
				break;
			}
		}
		return b;
	}
	@Override
	public void unload(Textures textures) {
		// Once this is null, load would fail on add unless set_structPrices supplies a new list.
		if ( this._structPrices != null) {
	        this._structPrices.clear();
	        this._structPrices = null;
		}
		super.unload(textures);
	}
}
