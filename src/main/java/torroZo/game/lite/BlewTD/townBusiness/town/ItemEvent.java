/*
 * Plain holder for one item event: an event id, optionally a quest id, a base id, a building
 * and/or a research, and whether payment is made with BP. Each constructor fills a different
 * subset of these. The rest keep Java defaults: 0 for the ints, false for the flag and null for
 * the references. Readers must know which kind of event they hold before using the building or
 * research.
 */
package torroZo.game.lite.BlewTD.townBusiness.town;

import torroZo.game.lite.BlewTD.business.researches.ResearchBase;
import torroZo.game.lite.BlewTD.townBusiness.baseStructures.BuildingBase;

public class ItemEvent {

	private int _eventId;
	private int _questId;
	private int _baseId;
	private ResearchBase _research;
	private boolean _isPayingWithBP;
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


	public void set_questId( int _questId ) {
		this._questId = _questId;
	}

	public int get_questId() {
		return _questId;
	}
	
	
	public boolean get_isPayingWithBP()
	{
		return _isPayingWithBP;
	
	}

	public void set_isPayingWithBP( boolean _isPayingWithBP ) {
		this._isPayingWithBP = _isPayingWithBP;
	
	}
	

	public ItemEvent() {}
	
	/**
	 * Building event: research stays null and questId stays 0.
	 */
	public ItemEvent( int eventId, int baseId, BuildingBase building, boolean isPayingWithBP ) {
		_eventId = eventId;
		_baseId = baseId;
		_building = building;		
		_isPayingWithBP = isPayingWithBP;
	}

	public ItemEvent( int eventId, int baseId, ResearchBase research, boolean isPayingWithBP ) {
		_eventId = eventId;
		_baseId = baseId;
		_research = research;		
		_isPayingWithBP = isPayingWithBP;
	}

	/**
	 * Sets both building and research; questId stays 0.
	 */
	public ItemEvent( int eventId, int baseId, BuildingBase building, ResearchBase research, boolean isPayingWithBP ) {
		_eventId = eventId;
		_baseId = baseId;
		_building = building;		
		_research = research;		
		_isPayingWithBP = isPayingWithBP;
	}

	public ItemEvent( int eventId ) {
		_eventId = eventId;
	}

	/**
	 * Quest event: only the event and quest ids are set, so baseId is 0 and building and research
	 * are null.
	 */
	public ItemEvent( int eventId, int questId ) {
		_eventId = eventId;
		_questId = questId;
	}

	
}
