/*
 * Carries one quest's definition and state: ids, type, location, status, an objective, rewards in
 * five resources plus blew points, its place in a series, display texts and a QuestResult for
 * progress. Each constructor gives the new quest its own fresh QuestResult, so even a copy starts
 * without the source's progress. The field constructor fills only ids, objective and rewards,
 * leaving series position, title and description to their setters. unload clears the two text
 * fields while every other value stays usable.
 */
package torroZo.game.lite.BlewTD.townBusiness.quests;

import android.content.Context;

import torroZo.game.lite.BlewTD.graphics.Textures;

/**
 * This class represents a quest mission
 */
public class Quest {

	private int _dbId;
	private int _status;
	private int _refId;
	private int _parentRefId;
	private int _typeId;
	private int _location;
	private int _objectiveTypeId;
	private int _objectiveLevel;
	private int _objectiveAmount;
	private int _rewardResourceAlpha;
	private int _rewardResourceBravo;
	private int _rewardResourceCharly;
	private int _rewardResourceDelta;
	private int _rewardResourceEcho;
	private int _rewardBlewPoints;
	/**
	 * Position in the series and series length; only the setters and the copy constructor fill
	 * these, so the field constructor leaves both at 0.
	 */
	private int _numberInSerie;
	private int _totalInSerie;
	private String _objectiveCode;
    private String _title;
    private String _description;
    /**
     * Progress for this quest. Each constructor sets it to a new object, so it is non-null unless
     * set_questResult is given null.
     */
    private QuestResult _questResult;
	
	public int get_dbId() {
		return _dbId;
	}

	public void set_dbId(int _dbId) {
		this._dbId = _dbId;
	}

	public int get_status() {
		return _status;
	}

	public void set_status(int _status) {
		this._status = _status;
	}


	public void set_refId(int _refId) {
		this._refId = _refId;
	}

	public int get_refId() {
		return _refId;
	}

	public void set_parentRefId(int _parentRefId) {
		this._parentRefId = _parentRefId;
	}

	public int get_parentRefId() {
		return _parentRefId;
	}

	public void set_typeId(int _typeId) {
		this._typeId = _typeId;
	}

	public int get_typeId() {
		return _typeId;
	}
	
	public int get_location() {
		return _location;
	}

	public void set_location(int _location) {
		this._location = _location;
	}

	public int get_objectiveTypeId() {
		return _objectiveTypeId;
	}

	public void set_objectiveTypeId(int _objectiveTypeId) {
		this._objectiveTypeId = _objectiveTypeId;
	}
	
	public int get_objectiveLevel() {
		return _objectiveLevel;
	}

	public void set_objectiveLevel(int _objectiveLevel) {
		this._objectiveLevel = _objectiveLevel;
	}
	
	public int get_objectiveAmount() {
		return _objectiveAmount;
	}

	public void set_objectiveAmount(int _objectiveAmount) {
		this._objectiveAmount = _objectiveAmount;
	}
	
	public String get_objectiveCode() {
		return _objectiveCode;
	}

	public void set_objectiveCode(String _objectiveCode) {
		this._objectiveCode = _objectiveCode;
	}

	public void set_rewardResourceAlpha(int _rewardResourceAlpha) {
		this._rewardResourceAlpha = _rewardResourceAlpha;
	}

	public int get_rewardResourceAlpha() {
		return _rewardResourceAlpha;
	}

	public void set_rewardResourceBravo(int _rewardResourceBravo) {
		this._rewardResourceBravo = _rewardResourceBravo;
	}

	public int get_rewardResourceBravo() {
		return _rewardResourceBravo;
	}

	public void set_rewardResourceCharly(int _rewardResourceCharly) {
		this._rewardResourceCharly = _rewardResourceCharly;
	}

	public int get_rewardResourceCharly() {
		return _rewardResourceCharly;
	}
	

	public void set_rewardResourceDelta(int _rewardResourceDelta) {
		this._rewardResourceDelta = _rewardResourceDelta;
	}

	public int get_rewardResourceDelta() {
		return _rewardResourceDelta;
	}
	

	public int get_rewardResourceEcho() {
		return _rewardResourceEcho;
	}

	public void set_rewardResourceEcho(int _rewardResourceEcho) {
		this._rewardResourceEcho = _rewardResourceEcho;
	}

	public void set_rewardBlewPoints(int _rewardBlewPoints) {
		this._rewardBlewPoints = _rewardBlewPoints;
	}

	public int get_rewardBlewPoints() {
		return _rewardBlewPoints;
	}
	

	public void set_numberInSerie(int _numberInSerie) {
		this._numberInSerie = _numberInSerie;
	}

	public int get_numberInSerie() {
		return _numberInSerie;
	}
	
	public void set_totalInSerie(int _totalInSerie) {
		this._totalInSerie = _totalInSerie;
	}

	public int get_totalInSerie() {
		return _totalInSerie;
	}

	public void set_title(String _title) {
		this._title = _title;
	}

	public String get_title() {
		return _title;
	}

	public void set_description(String _description) {
		this._description = _description;
	}

	public String get_description() {
		return _description;
	}

	public QuestResult get_questResult() {
		return _questResult;
	}

	public void set_questResult(QuestResult _questResult) {
		this._questResult = _questResult;
	}
	
	
	/**
	 * Leaves every id, objective and reward at 0 and the strings null. The new QuestResult starts
	 * at -1 out of 0, which reads as not completed with a share of 0.
	 */
	public Quest() {
		this._questResult = new QuestResult();
	}
	
	/**
	 * Assigns each given value to its field in order. _numberInSerie, _totalInSerie, _title and
	 * _description keep their defaults of 0 and null until their setters run.
	 */
	public Quest(int _dbId,
		        int _status,
		        int _refId,
		        int _parentRefId,
		        int _typeId,
		        int _location,
		        int _objectiveTypeId,
		        int _objectiveLevel,
		        int _objectiveAmount,
		        String _objectiveCode,
		        int _rewardResourceAlpha,
		        int _rewardResourceBravo,
				int _rewardResourceCharly,
				int _rewardResourceDelta,
				int _rewardResourceEcho,
				int _rewardBlewPoints,
		        Context context) {
		
		this._dbId = _dbId;
		this._status = _status;
		this._refId = _refId;
		this._parentRefId = _parentRefId;
		this._typeId = _typeId;
		this._location = _location;
		this._objectiveTypeId = _objectiveTypeId;
		this._objectiveLevel = _objectiveLevel;
		this._objectiveAmount = _objectiveAmount;
		this._objectiveCode = _objectiveCode;
		this._rewardResourceAlpha = _rewardResourceAlpha;
		this._rewardResourceBravo = _rewardResourceBravo;
		this._rewardResourceCharly = _rewardResourceCharly;
		this._rewardResourceDelta = _rewardResourceDelta;
		this._rewardResourceEcho = _rewardResourceEcho;
		this._rewardBlewPoints = _rewardBlewPoints;
		// A new result, so a freshly built quest shows no progress until one is recorded or set.
		this._questResult = new QuestResult();
	}
	
	/**
	 * Copies every data field through the setters, including series position and texts, but not
	 * progress. The copy gets a new QuestResult in its initial state, so later updates to either
	 * quest's result do not affect the other. Copying an unloaded quest carries its null title and
	 * description over.
	 */
	public Quest(Quest quest) {
        set_dbId(quest.get_dbId());
        set_status(quest.get_status());
        set_refId(quest.get_refId());
        set_parentRefId(quest.get_parentRefId());
        set_typeId(quest.get_typeId());
        set_location(quest.get_location());
        set_objectiveTypeId(quest.get_objectiveTypeId());
        set_objectiveLevel(quest.get_objectiveLevel());
        set_objectiveAmount(quest.get_objectiveAmount());
        set_objectiveCode(quest.get_objectiveCode());
        set_rewardResourceAlpha(quest.get_rewardResourceAlpha());
        set_rewardResourceBravo(quest.get_rewardResourceBravo());
        set_rewardResourceCharly(quest.get_rewardResourceCharly());
        set_rewardResourceDelta(quest.get_rewardResourceDelta());
        set_rewardResourceEcho(quest.get_rewardResourceEcho());
        set_rewardBlewPoints(quest.get_rewardBlewPoints());
        set_numberInSerie(quest.get_numberInSerie());
        set_totalInSerie(quest.get_totalInSerie());
        set_title(quest.get_title());
        set_description(quest.get_description());
        this._questResult = new QuestResult();
    }

    /**
     * Clears only the title and description; ids, objective, rewards and progress are untouched.
     * get_title and get_description return null until set again.
     */
    public void unload(Textures textures) {
        _title = null;
        _description = null;
    }
}
