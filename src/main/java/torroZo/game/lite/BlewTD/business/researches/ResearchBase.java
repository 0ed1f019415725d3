/*
 * Holds the data shared by every research kind: identity, display text, six price amounts, upgrade
 * time and acquisition state. Every setter stores its argument as given, without checks. Subclass
 * constructors fill the fields from resources, and no field is derived from another here.
 */
package torroZo.game.lite.BlewTD.business.researches;

public class ResearchBase {

    //==============================================================
    // Common attributes
    //==============================================================
    protected int _dbId;
    /**
     * The id that subclasses use to build resource names. For enhancements it also encodes the
     * level in its hundreds.
     */
    protected int _dbClientId;
    protected int _cachedImageId;
    protected	String _name;
    protected String _code;
    protected	String _description;
    protected int _level;
    /**
     * Set to 1 for creatures and generators, and to the length of the parent chain for
     * enhancements.
     */
    protected int _maxLevel;
    /**
     * A value of 0 means no parent. Enhancements follow this link to count levels and to decide
     * whether they are maxed.
     */
    protected int _parentId;
    protected int _requiredLevel;

    //==============================================================
    // Price attributes
    //==============================================================
    protected int _alphaPriceToResearch;
    protected int _bravoPriceToResearch;
    protected int _charlyPriceToResearch;
    protected int _deltaPriceToResearch;
    /**
     * None of the constructors shown set the echo and foxtrot prices, so they stay 0 unless set by
     * other code.
     */
    protected int _echoPriceToResearch;
    protected int _foxtrotPriceToResearch;

    //==============================================================
    // Research attributes
    //==============================================================
    protected int _remainingSecondsToUpgrade;
    protected int _remainingMinutesToUpgrade;
    protected int _remainingHoursToUpgrade;
    protected int _remainingDaysToUpgrade;
    protected int _totalSecondsToUpgrade;
    protected int _totalMinutesToUpgrade;
    protected int _totalHoursToUpgrade;
    protected int _totalDaysToUpgrade;
    protected boolean _isResearching;
    /**
     * Set by each subclass to its TownConstants RESEARCH_TYPE_ constant.
     */
    protected int _typeId;

    //==============================================================
    // Maximums, etc.
    //==============================================================
    protected int _maxAcquiredLevel;
    /**
     * Computed once by the subclass constructors from the acquired level. Calling
     * set_maxAcquiredLevel later does not update it, so the two must be changed together.
     */
    protected boolean _isMaxLevelAcquired;

    public void set_dbId (int aDbId){this._dbId=aDbId;}
    public int get_dbId(){return this._dbId;}

    public void set_dbClientId(int aDbClientId){this._dbClientId=aDbClientId;}
    public int get_dbClientId(){return this._dbClientId;}
    public void set_cachedImageId(int aCachedImageId){this._cachedImageId=aCachedImageId;}
    public int get_cachedImageId(){return this._cachedImageId;}


    public void set_typeId(int aTypeId){this._typeId=aTypeId;}
    public int get_typeId(){return this._typeId;}

    public void set_name(String aName){this._name=aName;}
    public String get_name(){return this._name;}

    public String get_description() {
        return _description;
    }

    public void set_description(String aDescription) {
        this._description = aDescription;
    }

    public void set_alphaPriceToResearch(int aAlphaPrice){this._alphaPriceToResearch=aAlphaPrice;}
    public int get_alphaPriceToResearch(){return this._alphaPriceToResearch;}

    public void set_bravoPriceToResearch(int aBravoPrice){this._bravoPriceToResearch=aBravoPrice;}
    public int get_bravoPriceToResearch(){return this._bravoPriceToResearch;}

    public void set_charlyPriceToResearch(int aCharlyPrice){this._charlyPriceToResearch=aCharlyPrice;}
    public int get_charlyPriceToResearch(){return this._charlyPriceToResearch;}

    public void set_deltaPriceToResearch(int aDeltaPrice){this._deltaPriceToResearch=aDeltaPrice;}
    public int get_deltaPriceToResearch(){return this._deltaPriceToResearch;}

    public void set_echoPriceToResearch(int aEchoPrice){this._echoPriceToResearch=aEchoPrice;}
    public int get_echoPriceToResearch(){return this._echoPriceToResearch;}

    public void set_foxtrotPriceToResearch(int aFoxtrotPrice){this._foxtrotPriceToResearch=aFoxtrotPrice;}
    public int get_foxtrotPriceToResearch(){return this._foxtrotPriceToResearch;}

    /**
     * Only the enhancement constructor sets the level. Other research kinds keep the default of 0.
     */
    public void set_level(int aLevel){this._level=aLevel;}
    public int get_level(){return this._level;}

    public int get_maxLevel() {
        return _maxLevel;
    }

    public void set_maxLevel(int aMaxLevel) {
        this._maxLevel  = aMaxLevel;
    }

    public void set_requiredLevel(int aRequiredLevel){this._requiredLevel=aRequiredLevel;}
    public int get_requiredLevel(){return this._requiredLevel;}

    public int get_maxAcquiredLevel() {
        return _maxAcquiredLevel;
    }

    public void set_maxAcquiredLevel(int aMaxAcquiredLevel){
        this._maxAcquiredLevel=aMaxAcquiredLevel;
    }

    public void set_isResearching(boolean aIsResearching){this._isResearching=aIsResearching;}
    public boolean get_isResearching(){return this._isResearching;}

    public void set_remainingDaysToUpgrade(int aRemainingDaysToUpgrade){this._remainingDaysToUpgrade=aRemainingDaysToUpgrade;}
    public int get_remainingDaysToUpgrade(){return this._remainingDaysToUpgrade;}

    public void set_remainingHoursToUpgrade(int aRemainingHoursToUpgrade){this._remainingHoursToUpgrade=aRemainingHoursToUpgrade;}
    public int get_remainingHoursToUpgrade(){return this._remainingHoursToUpgrade;}

    public void set_remainingMinutesToUpgrade(int aRemainingMinutesToUpgrade){this._remainingMinutesToUpgrade=aRemainingMinutesToUpgrade;}
    public int get_remainingMinutesToUpgrade(){return this._remainingMinutesToUpgrade;}

    public void set_remainingSecondsToUpgrade(int aSecondsReminingToUpgrade){this._remainingSecondsToUpgrade=aSecondsReminingToUpgrade;}
    public int get_remainingSecondsToUpgrade(){ return this._remainingSecondsToUpgrade;}

    public void set_totalDaysToUpgrade(int aTotalDaysToUpgrade){this._totalDaysToUpgrade=aTotalDaysToUpgrade;}
    public int get_totalDaysToUpgrade(){ return this._totalDaysToUpgrade;}

    public void set_totalHoursToUpgrade(int aTotalHoursToUpgrade){this._totalHoursToUpgrade=aTotalHoursToUpgrade;}
    public int get_totalHoursToUpgrade(){ return this._totalHoursToUpgrade;}

    public void set_totalMinutesToUpgrade(int aTotalMinutesToUpgrade){this._totalMinutesToUpgrade=aTotalMinutesToUpgrade;}
    public int get_totalMinutesToUpgrade(){ return this._totalMinutesToUpgrade;}

    public void set_totalSecondsToUpgrade(int aTotalSecondsToUpgrade){this._totalSecondsToUpgrade=aTotalSecondsToUpgrade;}
    public int get_totalSecondsToUpgrade(){ return this._totalSecondsToUpgrade;}

    public void set_parentId(int aParentId){this._parentId = aParentId;}
    public int get_parentId(){ return this._parentId;}

    public void set_isMaxLevelAcquired(boolean aIsAcquired){this._isMaxLevelAcquired = aIsAcquired;}
    public boolean get_isMaxLevelAcquired(){ return  this._isMaxLevelAcquired; }

    public String get_code() {
        return _code;
    }

    public void set_code(String aCode) {
        this._code = aCode;
    }
}
