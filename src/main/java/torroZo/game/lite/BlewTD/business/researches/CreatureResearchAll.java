/*
 * Builds a single-level creature research from Android resources. The constructor finds an int
 * array named from the client id through reflection on R.array and copies fixed positions of it
 * into the creature fields and the inherited price, time and level fields. It then loads the name
 * and description the same way from R.string and creates the research image. The no-argument
 * constructor leaves every field at its default.
 */
package torroZo.game.lite.BlewTD.business.researches;

import android.content.Context;

import torroZo.game.lite.BlewTD.R;
import torroZo.game.lite.BlewTD.TownConstants;
import torroZo.game.lite.BlewTD.Utils;
import torroZo.game.lite.BlewTD.business.Image.Image;
import torroZo.game.lite.BlewTD.main.TechConstants;

public class CreatureResearchAll extends ResearchAll {

    private long _speed;
    private long _maxHealth;

    /**
     * Read from position 23 of the creature resource array.
     */
    private int _inGamePrice;

    private boolean _hasRotate;
    public void set_speed (long aSpeed){this._speed =aSpeed;}
    public long get_speed(){return _speed;}

    public void set_maxHealth(long aMaxHealth){_maxHealth=aMaxHealth;}
    public long get_maxHealth(){
        return _maxHealth;
    }

    public void set_inGamePrice(int aInGamePrice){_inGamePrice=aInGamePrice;}
    public int get_inGamePrice(){return _inGamePrice;}

    public void set_hasRotate(boolean aHasRotate){this._hasRotate=aHasRotate;}
    public boolean is_hasRotate(){return _hasRotate;}

    private int _pointsCost;
    public void set_pointsCost(int aPointCost){_pointsCost=aPointCost;}
    public int get_pointsCost(){return _pointsCost;}

    private int _lifeCost;
    public void set_lifeCost(int aLifeCost){_lifeCost=aLifeCost;}
    public  int get_lifeCost(){return  _lifeCost;}

    private boolean _isImmuneSlow;
    public void set_isImmuneSlow(boolean aIsImmuneSlow){_isImmuneSlow=aIsImmuneSlow;}
    public boolean get_isImmuneSlow(){return _isImmuneSlow;}

    private boolean _isImmunePoison;
    public void set_isImmunePoison(boolean aIsImmunePoison){_isImmunePoison=aIsImmunePoison;}
    public boolean get_isImmunePoison(){return _isImmunePoison;}

    private boolean _isImmuneStun;
    public void set_isImmuneStun(boolean aIsImmuneStun){_isImmuneStun=aIsImmuneStun;}
    public boolean get_isImmuneStun(){return _isImmuneStun;}

    public CreatureResearchAll(){
        super();
    }

    /**
     * The resource names are built as prefix plus Utils.zero_encode(id). The same encoded id is
     * used for the array and for both strings.
     */
    public CreatureResearchAll(int aClientDbId , Context ctx , String aCode , int aMaxAcquiredLevel) {
        super();

        int[] array = null;
        try {
            array =ctx.getResources().getIntArray(R.array.class.getDeclaredField("creature_"+ Utils.zero_encode(aClientDbId)).getInt(null));
        } catch (Exception e){
        }

        set_typeId(aClientDbId);
        set_dbClientId(aClientDbId);

        set_typeId(TownConstants.RESEARCH_TYPE_CREATURES);
        // Only positions 0, 1, 8–11 and 14–23 of the array are read. The rest of the array is
        // ignored here.
        set_speed(array[0]);
        set_maxHealth(array[1]);
        set_pointsCost(array[8]);
        set_hasRotate(array[9]!=0);
        // Position 10 selects immunities: 1 is slow only, 2 is poison only, 3 is stun only, and 4
        // is all three. Any other value skips the switch and leaves all three at their default of
        // false.
        switch (array[10]){
            case 1: set_isImmuneSlow(true);set_isImmunePoison(false);set_isImmuneStun(false);break;
            case 2: set_isImmuneSlow(false);set_isImmunePoison(true);set_isImmuneStun(false);break;
            case 3: set_isImmuneSlow(false);set_isImmunePoison(false);set_isImmuneStun(true);break;
            case 4: set_isImmuneSlow(true);set_isImmunePoison(true);set_isImmuneStun(true);break;
        }
        set_lifeCost(array[11]);

        set_alphaPriceToResearch(array[14]);
        set_bravoPriceToResearch(array[15]);
        set_charlyPriceToResearch(array[16]);
        set_deltaPriceToResearch(array[17]);

        set_totalSecondsToUpgrade(array[18]);
        set_totalMinutesToUpgrade(array[19]);
        set_totalHoursToUpgrade(array[20]);
        set_totalDaysToUpgrade(array[21]);

        set_requiredLevel(array[22]);
        set_inGamePrice(array[23]);

        // Creatures have one level, so any acquired level of 1 or more counts as maxed.
        set_isMaxLevelAcquired(aMaxAcquiredLevel>=1);

        set_code(aCode);
        set_maxAcquiredLevel(aMaxAcquiredLevel);

        // If either string lookup fails, both name and description become "Error", even when the
        // name lookup had already succeeded.
        try {
            set_name(ctx.getString(R.string.class.getDeclaredField("creature_name_" + Utils.zero_encode(get_dbClientId())).getInt(null)));
            set_description(ctx.getString(R.string.class.getDeclaredField("creature_desc_" + Utils.zero_encode(get_dbClientId())).getInt(null)));
        } catch (Exception e){
            set_name("Error");
            set_description("Error");
        }

        set_maxLevel(1);

        _mainImage = new Image(TechConstants.RESOURCEHOLDER_CREATURERESEARCHIMAGES ,aClientDbId);
    }
}
