/*
 * Builds a single-level generator research from Android resources. Its speed, energy and mana
 * output, required level, prices and upgrade time come from an int array named from the client id,
 * and its name and description come from string resources. The no-argument constructor leaves
 * everything at its default.
 */
package torroZo.game.lite.BlewTD.business.researches;

import android.content.Context;

import torroZo.game.lite.BlewTD.R;
import torroZo.game.lite.BlewTD.TownConstants;
import torroZo.game.lite.BlewTD.Utils;
import torroZo.game.lite.BlewTD.business.Image.Image;
import torroZo.game.lite.BlewTD.main.TechConstants;

public class GeneratorResearchAll extends StructureResearchAll {

    private int _speed;
    private int _energyGenerated;
    private int _manaGenerated;

    private int _inGamePrice;

    public void set_speed (int aSpeed){this._speed =aSpeed;}
    public int get_speed(){return _speed;}

    public void set_energyGenerated(int aEnergyGenerated){this._energyGenerated =aEnergyGenerated;}
    public int get_energyGenerated(){return _energyGenerated;}

    public void set_manaGenerated(int aManaGenerated){this._manaGenerated =aManaGenerated;}
    public int get_manaGenerated(){return _manaGenerated;}

    public void set_inGamePrice(int _inGamePrice) {this._inGamePrice = _inGamePrice;}
    public int get_inGamePrice(){return this._inGamePrice;}

    public GeneratorResearchAll(){
        super();
    }

    public GeneratorResearchAll(int aClientDbId, Context ctx, String aCode , int aMaxAcquiredLevel){
        super();

        set_dbClientId(aClientDbId);

        // Array layout: 0 is speed, 1 is energy, 2 is mana, 7 is required level, 9–12 are prices
        // and 13–16 are upgrade time; positions 3–6 and 8 are not read here.
        int[] array = null;
        try {
            array = ctx.getResources().getIntArray(R.array.class.getDeclaredField("generator_"+ Utils.zero_encode(aClientDbId)).getInt(null));
        } catch (Exception e){
        }

        set_speed(array[0]);
        set_energyGenerated(array[1]);
        set_manaGenerated(array[2]);
        set_requiredLevel(array[7]);

        set_typeId(TownConstants.RESEARCH_TYPE_GENERATORS);

        set_alphaPriceToResearch(array[9]);
        set_bravoPriceToResearch(array[10]);
        set_charlyPriceToResearch(array[11]);
        set_deltaPriceToResearch(array[12]);

        set_totalSecondsToUpgrade(array[13]);
        set_totalMinutesToUpgrade(array[14]);
        set_totalHoursToUpgrade(array[15]);
        set_totalDaysToUpgrade(array[16]);

        set_code(aCode);
        set_maxAcquiredLevel(aMaxAcquiredLevel);

        // Generators have one level, so any acquired level of 1 or more counts as maxed.
        set_isMaxLevelAcquired(aMaxAcquiredLevel >= 1);

        // If either string lookup fails, both name and description become "Error".
        try {
            set_name(ctx.getString(R.string.class.getDeclaredField("generator_name_" + Utils.zero_encode(get_dbClientId())).getInt(null)));
            set_description(ctx.getString(R.string.class.getDeclaredField("generator_desc_" + Utils.zero_encode(get_dbClientId())).getInt(null)));
        } catch (Exception e){
            set_name("Error");
            set_description("Error");
        }

        set_maxLevel(1);

        _mainImage = new Image(TechConstants.RESOURCEHOLDER_GENERATORRESEARCHIMAGES,aClientDbId);
    }
}
