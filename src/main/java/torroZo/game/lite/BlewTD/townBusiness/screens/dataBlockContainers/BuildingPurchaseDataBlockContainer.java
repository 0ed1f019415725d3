/*
 * Holds the scrollable list of buildings offered for purchase and turns a tap on one of them into
 * a purchase event for the town. `loadTab` takes the buildings, rebuilds one data block per
 * building, and sizes the scroll range. `handleEvent` maps a tapped block back to its building and
 * checks base limits, space and hero level. It then either returns a direct purchase or opens a
 * dialog offering to pay with Blew points. The player's answer comes back through `handleMessage`,
 * which uses the `_selectedBuilding` remembered from the tap.
 */
package torroZo.game.lite.BlewTD.townBusiness.screens.dataBlockContainers;

import android.content.Context;
import android.widget.Scroller;

import torroZo.game.lite.BlewTD.Constants;
import torroZo.game.lite.BlewTD.OpenGLSurface;
import torroZo.game.lite.BlewTD.TownConstants;
import torroZo.game.lite.BlewTD.business.Image.CachedImageWithText;
import torroZo.game.lite.BlewTD.business.Image.Image;
import torroZo.game.lite.BlewTD.business.basicElements.BaseText;
import torroZo.game.lite.BlewTD.business.media.MediaHandler;
import torroZo.game.lite.BlewTD.business.messages.MessageContentType;
import torroZo.game.lite.BlewTD.business.messages.MessageEvent;
import torroZo.game.lite.BlewTD.business.messages.MessageFormatMaker;
import torroZo.game.lite.BlewTD.main.TechConstants;
import torroZo.game.lite.BlewTD.main.resources.ResourceHolderType;
import torroZo.game.lite.BlewTD.main.resources.ResourceId;
import torroZo.game.lite.BlewTD.townBusiness.baseStructures.BuildingAll;
import torroZo.game.lite.BlewTD.townBusiness.screens.BuildingPurchaseWindow;
import torroZo.game.lite.BlewTD.townBusiness.screens.dataBlockContainers.dataBlocks.BuildingDataBlock;
import torroZo.game.lite.BlewTD.townBusiness.town.ItemEvent;
import torroZo.game.lite.BlewTD.townBusiness.town.TownUtils;

import java.util.ArrayList;

public class BuildingPurchaseDataBlockContainer extends DataBlockContainer<BuildingAll> {
	/**
	 * `_displayedBuildings` is the list last given to `loadTab`. Ids returned by the blocks are
	 * looked up here by type id.
	 */
	private ArrayList<BuildingAll> _displayedBuildings = new ArrayList<BuildingAll>();
	/**
	 * `_selectedBuilding` is set on each block tap and kept until the Blew-point dialog answers,
	 * which links `handleEvent` to `handleMessage`.
	 */
	private BuildingAll _selectedBuilding;
	
	/**
	 * The container is placed at the parent border's current position plus fixed offsets, so the
	 * parent's border image must already exist. A new scroller is installed on the panel, with its
	 * maximum set to the container height.
	 */
	public BuildingPurchaseDataBlockContainer(int containerX, int containerY, OpenGLSurface panel, Context context, BuildingPurchaseWindow parent) {
		super(parent);			
		
		_containerXWithinParent = containerX;
		_containerYWithinParent = containerY;
		_panel = panel;		
		_context = context;
		_parent = parent;		
		_container = new Image(TechConstants.RESOURCEHOLDER_GLOBALIMAGES, TechConstants.PURCHASESCREEN_MAIN_CONTAINER, TownConstants.BUILDINGPURCHASE_CONTAINER_WIDTH, TownConstants.BUILDINGPURCHASE_CONTAINER_HEIGHT, _parent.get_borderImage().get_x() + TownConstants.BUILDINGPURCHASE_CONTAINER_LEFT, _parent.get_borderImage().get_y() + TownConstants.BUILDINGPURCHASE_CONTAINER_TOP);
		_fullWidth = _container.get_width();
		_fullHeight = _container.get_height();
		panel.set_scroller(new Scroller(context));
		panel.set_scrollerMaxY(_fullHeight);
	}

	/**
	 * The unchecked cast assumes the list holds `BuildingAll` items. The list must be non-empty,
	 * because the first data block's height is read below.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public <T> void loadTab(ArrayList<T> list) {
		_displayedBuildings = (ArrayList<BuildingAll>) list;	
		prepareDataBlocks(_displayedBuildings);
		
		
		// The scroll range is the number of buildings beyond those that fit, times the block
		// height. With 10 buildings, a container 400 high and blocks 100 high, 4 fit, i is 6 and
		// `_fullHeight` is 600.
		int i = _displayedBuildings.size() - _container.get_height() / _dataBlocks.get(0).get_backgroundButton().get_height();
		_fullHeight = i * _dataBlocks.get(0).get_backgroundButton().get_height();
		
		// With one building, the range falls back to half a block height.
		if (_displayedBuildings.size() <= 1) {
			_fullHeight = _dataBlocks.get(0).get_backgroundButton().get_height() / 2;
		}
		// The scroller is reset so a newly loaded list starts at the top.
		_panel.resetScroller();
		_panel.set_scrollerMaxY(_fullHeight);
	}

	@Override
	protected <T> void prepareDataBlocks(ArrayList<T> list) {
		// The previous blocks are unloaded before new ones are built, so reloading a tab does not
		// keep the old blocks' textures.
		unloadDataBlocks(_parent.get_thread().get_textures());
		
		for (int i = 0; i < list.size(); i++) {
			//here we build one data block per building
			BuildingDataBlock buildingBlock = new BuildingDataBlock(_container, i + 1, (BuildingAll) list.get(i), _context, _parent.get_thread());
			_dataBlocks.add(buildingBlock);
		}		
	}

	@Override
	public ItemEvent handleMessage(MessageEvent messageEvent,
			MessageContentType messageType) {		
		// Only an OK on the Blew-point dialog can produce an event. A cancel or any other message
		// type returns null.
		switch (messageType) {
			case BUILDINGPURCHASE_PURCHASE_WITH_BLEWPOINTS:
				if (messageEvent == MessageEvent.OK) {
					if (_selectedBuilding != null) {
						//final player check before delivering the event to the town
						if (_parent.get_thread().get_blewSession().get_playerSettings().get_hero().get_blewPoints() < TownUtils.getObjectBPCost(_selectedBuilding.get_alphaPriceToUpgrade(), _selectedBuilding.get_bravoPriceToUpgrade(), _selectedBuilding.get_charlyPriceToUpgrade(), _selectedBuilding.get_deltaPriceToUpgrade(), _selectedBuilding.get_echoPriceToUpgrade(), _selectedBuilding.get_workersToUpgrade())) {
							_parent.get_thread().displayMessageBox(MessageFormatMaker.errorMessage(), MessageContentType.BUILDINGPURCHASE_ERROR, "Not enough Blew points");
							// The `break` skips the event, so the method returns null after the
							// error box.
							break;
						}
						
						// The final flag is true here, marking a purchase paid with Blew points.
						// The direct purchase in `handleEvent` passes false.
						return new ItemEvent(TownConstants.STEP_BUILDING_PURCHASE, _parent.get_thread().get_town().get_base().get_id(), _selectedBuilding, true);
					} else {
						_parent.get_thread().displayMessageBox(MessageFormatMaker.errorMessage(), MessageContentType.BUILDINGPURCHASE_ERROR, "Error finding selected building");
					}												
				}
			break;

			case NONE:
				_parent.get_thread().displayMessageBox(MessageFormatMaker.errorMessage(), MessageContentType.BUILDINGPURCHASE_ERROR, "Event not found");
			break;
		}
		
		return null;
	}

	/**
	 * Taps outside the container never select a building. The method returns an event only for a
	 * direct purchase and null in every other case.
	 */
	@Override
	public ItemEvent handleEvent(float xRaw, float yRaw, int event, MediaHandler mediaHandler) {
		int clickedId = 0;

		 //first we check if we are in the container range
		if (isTapInsideContainer(xRaw, yRaw)) {			
			//then we check if we clicked one of the elements inside of the container
			for (int i = 0; i < _dataBlocks.size(); i++) {
				// The first block returning a non-zero id wins, and the remaining blocks are not
				// asked.
				clickedId = _dataBlocks.get(i).handleEvent(xRaw, yRaw, event, mediaHandler);
				
				if (clickedId != 0) {
					break;
				} 
			}			
		}
		
		if (clickedId != 0) {
			_selectedBuilding = null;
			
			for (int i = 0; i < _displayedBuildings.size(); i++) {
				// The block's id is compared with each building's type id. If nothing matches,
				// `_selectedBuilding` stays null and nothing happens.
				if (_displayedBuildings.get(i).get_typeId() == clickedId) {
					_selectedBuilding = _displayedBuildings.get(i);
					break;
				}
			}
			
			if (_selectedBuilding != null) {
				//before purchase a building we will be sure that the requested building is ok to be built (in our base). for example
				//the max limit of buildings is reached
				String purchaseRulesOutcome = checkPurchaseRules(_selectedBuilding);

				if (purchaseRulesOutcome != null) {
					_parent.get_thread().displayMessageBox(MessageFormatMaker.errorMessage(), MessageContentType.BUILDINGPURCHASE_ERROR, purchaseRulesOutcome);				
				} else {
					//if the player lacks resources or workers, we offer to pay with Blew points instead
					if (_parent.get_thread().get_blewSession().get_playerSettings().get_hero().get_resourceAlpha() < _selectedBuilding.get_alphaPriceToUpgrade() || 
					    _parent.get_thread().get_blewSession().get_playerSettings().get_hero().get_resourceBravo() < _selectedBuilding.get_bravoPriceToUpgrade() ||
					    _parent.get_thread().get_blewSession().get_playerSettings().get_hero().get_resourceCharly() < _selectedBuilding.get_charlyPriceToUpgrade() || 
					    _parent.get_thread().get_blewSession().get_playerSettings().get_hero().get_resourceDelta() < _selectedBuilding.get_deltaPriceToUpgrade() || 
					    _parent.get_thread().get_blewSession().get_playerSettings().get_hero().get_resourceEcho() < _selectedBuilding.get_echoPriceToUpgrade() || 
					    _parent.get_thread().get_town().get_base().get_mainBuilding().get_workers() < _selectedBuilding.get_workersToUpgrade()) {				
						
						int curBuildingBPCost = TownUtils.getObjectBPCost(_selectedBuilding.get_alphaPriceToUpgrade(), _selectedBuilding.get_bravoPriceToUpgrade(), _selectedBuilding.get_charlyPriceToUpgrade(), _selectedBuilding.get_deltaPriceToUpgrade(), _selectedBuilding.get_echoPriceToUpgrade(), _selectedBuilding.get_workersToUpgrade());

						//first off: we prepare a little graphical aid, displaying the amount of blewpoints we need to pay to buy the resources we need
						ArrayList<CachedImageWithText> rewardIllustration = new ArrayList<CachedImageWithText>();
						rewardIllustration.add(new CachedImageWithText(ResourceHolderType.GLOBAL, ResourceId.ICON_BLEWPOINTS, new BaseText(String.valueOf(curBuildingBPCost), Constants.MESSAGEBOX_BOTTOMIMAGES_TEXT_PAINT)));
						
						// The purchase is not made here. If the player confirms, `handleMessage`
						// receives an OK with `BUILDINGPURCHASE_PURCHASE_WITH_BLEWPOINTS`.
						_parent.get_thread().displayMessageBox(MessageFormatMaker.payWithBlewPointsConfirmation(), MessageContentType.BUILDINGPURCHASE_PURCHASE_WITH_BLEWPOINTS, "Not enough resources. pay with Blew Points ?", rewardIllustration);											
					} else {
						//resources ok so we proceed with the deliver of the event to the town
						return new ItemEvent(TownConstants.STEP_BUILDING_PURCHASE, _parent.get_thread().get_town().get_base().get_id(), _selectedBuilding, false);
					}
				}
			}
		}	
		
		return null;
	}
	
	/**
	 * Checks if the building can be purchased in the base: max number of this building type in the base, free space in the base
	 * and level of the player
	 * @param buildingToPurchase
	 * @return the error message, or null if the building can be purchased
	 */
	private String checkPurchaseRules(BuildingAll buildingToPurchase) {
		if ((_parent.get_thread().get_town().get_base().get_isHomeTown() && buildingToPurchase.get_amountBuilt() >= buildingToPurchase.get_maxAllowedInMainBase()) ||
		    (_parent.get_thread().get_town().get_base().get_isHomeTown() == false && buildingToPurchase.get_amountBuilt() >= buildingToPurchase.get_maxAllowedInSecondaryBase())) {			
			return "Limit reached for this building type";
		} else if ((_parent.get_thread().get_town().get_base().get_isHomeTown() && TownConstants.BASE_MAX_PAD_MAIN_BASE <= (_parent.get_thread().get_town().get_base().get_resourceBuildings().size()
				    + _parent.get_thread().get_town().get_base().get_storageBuildings().size() + _parent.get_thread().get_town().get_base().get_miscBuildings().size() + 1)) ||
					(_parent.get_thread().get_town().get_base().get_isHomeTown() == false && TownConstants.BASE_MAX_PAD_SECOND_BASE <= (_parent.get_thread().get_town().get_base().get_resourceBuildings().size()
					 						+ _parent.get_thread().get_town().get_base().get_storageBuildings().size() + _parent.get_thread().get_town().get_base().get_miscBuildings().size() + 1))) {
			return "Not enough space to build";
		} else if (buildingToPurchase.get_requiredLevelForAmount().containsKey(Integer.valueOf(buildingToPurchase.get_amountBuilt() + 1)) == true) {
				if (_parent.get_thread().get_blewSession().get_playerSettings().get_hero().get_level() < buildingToPurchase.get_requiredLevelForAmount().get(Integer.valueOf(buildingToPurchase.get_amountBuilt() + 1))) {
					return "You need to be level " + String.valueOf(buildingToPurchase.get_requiredLevelForAmount().get(Integer.valueOf(buildingToPurchase.get_amountBuilt() + 1)));
				} 
		} else {
			// When the map has no entry for the next copy number, the purchase is refused as a
			// reached limit.
			return "Limit reached for this building type";
		}
		
		return null;
	}
	
}
