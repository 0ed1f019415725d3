/*
 * Holds one purchase: an event id, the base id it applies to, and the building or research being
 * bought, with no quest id or payment flag. Constructors fill a building, a research or both.
 * Fields not passed keep 0 or null, and the setters let a default-constructed instance be filled
 * afterwards.
 */
package torroZo.game.lite.BlewTD.townBusiness.town;

import torroZo.game.lite.BlewTD.business.researches.ResearchBase;
import torroZo.game.lite.BlewTD.townBusiness.baseStructures.BuildingBase;

public class ItemPurchaseEvent {

	private int _eventId;
	private int _baseId;
	private ResearchBase _research;
	private BuildingBase _building;
	
	public void set_eventId( int _eventId ) {
		this._eventId = _eventId;
	}

	public int get_eventId() {
		return _eventId;
	}


	public void set_baseId( int _baseId ) {
		this._baseId = _baseId;
	}

	public int get_baseId() {
		return _baseId;
	}


	public void set_building( BuildingBase _building ) {
		this._building = _building;
	}

	public BuildingBase get_building() {
		return _building;
	}


	public void set_research( ResearchBase _research ) {
		this._research = _research;
	}

	public ResearchBase get_research() {
		return _research;
	}


	public ItemPurchaseEvent() {}
	
	public ItemPurchaseEvent( int eventId, int baseId, BuildingBase building ) {
		_eventId = eventId;
		_baseId = baseId;
		_building = building;		
	}

	public ItemPurchaseEvent( int eventId, int baseId, ResearchBase research ) {
		_eventId = eventId;
		_baseId = baseId;
		_research = research;		
	}

	public ItemPurchaseEvent( int eventId, int baseId, BuildingBase building, ResearchBase research ) {
		_eventId = eventId;
		_baseId = baseId;
		_building = building;		
		_research = research;		
	}

	/**
	 * Id-only event: baseId is 0 and both building and research are null.
	 */
	public ItemPurchaseEvent( int eventId ) {
		_eventId = eventId;
	}

	
}
