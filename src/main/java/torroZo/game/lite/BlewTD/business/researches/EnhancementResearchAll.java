/*
 * Builds one level of an enhancement research chain from Android resources. The client id encodes
 * the level in its hundreds and the enhancement itself in the last two digits. The resource array
 * supplies the value, the parent id, the prices and the upgrade time. The name, description and
 * image are shared across levels because they are keyed by id % 100. The maximum level is found by
 * walking the parent links through further array lookups.
 */
package torroZo.game.lite.BlewTD.business.researches;

import android.content.Context;

import torroZo.game.lite.BlewTD.R;
import torroZo.game.lite.BlewTD.TownConstants;
import torroZo.game.lite.BlewTD.Utils;
import torroZo.game.lite.BlewTD.business.Image.Image;
import torroZo.game.lite.BlewTD.main.TechConstants;

public class EnhancementResearchAll extends ResearchAll {

    private int _value;

    public void set_value(int aValue){this._value=aValue;}
    public int get_value(){return _value;}

    public EnhancementResearchAll(){
        super();
    }

    public EnhancementResearchAll(int aClientDbId , Context ctx , String aCode , int aMaxAcquiredLevel) {

        int[] array = null;
        try {
            array =ctx.getResources().getIntArray(R.array.class.getDeclaredField("enhancement_"+ Utils.zero_encode(aClientDbId)).getInt(null));
        } catch (Exception e){
        }

        set_dbClientId(aClientDbId);
        set_typeId(TownConstants.RESEARCH_TYPE_ENHANCEMENTS);

        // Array layout: 0 is value, 1 is parent id, 2 is required level, 4–7 are prices and 8–11
        // are upgrade time; position 3 is not read.
        set_value(array[0]);
        set_parentId(array[1]);
        set_requiredLevel(array[2]);
        set_isResearching(false);

        set_alphaPriceToResearch(array[4]);
        set_bravoPriceToResearch(array[5]);
        set_charlyPriceToResearch(array[6]);
        set_deltaPriceToResearch(array[7]);

        set_totalSecondsToUpgrade(array[8]);
        set_totalMinutesToUpgrade(array[9]);
        set_totalHoursToUpgrade(array[10]);
        set_totalDaysToUpgrade(array[11]);

        // For example, id 305 gives level 3, and the name lookup below uses 305 % 100 = 5. Every
        // level of enhancement 5 therefore shares the same text.
        set_level(aClientDbId/100);

        // An enhancement with no parent is the top of its chain, so it counts as maxed once acquired.
        set_isMaxLevelAcquired(get_parentId() == 0 && aMaxAcquiredLevel >= 1);

        set_code(aCode);
        set_maxAcquiredLevel(aMaxAcquiredLevel);

        try {
            set_name(ctx.getString(R.string.class.getDeclaredField("enhancement_name_" + Utils.zero_encode(get_dbClientId() % 100)).getInt(null)));
            set_description(ctx.getString(R.string.class.getDeclaredField("enhancement_desc_" + Utils.zero_encode(get_dbClientId() % 100)).getInt(null)));
        } catch (Exception e){
            set_name("Error");
            set_description("Error");
        }

        // Must run after the value is set. The value replaces every "[%value]" in the description;
        // for example, value 15 turns "+[%value]" into "+15". An "Error" fallback has no
        // placeholder and is left unchanged.
        set_description(prepareEnhancementDescription(this._description , this._value));

        set_maxLevel(getMaxEnhancementLevel(ctx));

        // Id 305 maps to image 105, so all levels of one enhancement use the same image.
        _mainImage = new Image(TechConstants.RESOURCEHOLDER_ENHANCEMENTRESEARCHIMAGES ,(aClientDbId%100+100));
    }

    /**
     * Starts at this level (id / 100) and adds one for each parent reached, reading each parent's
     * position 1 as the next link. For example, 105 → 205 → 305 → 0 gives 1 + 2 = 3. A failed
     * lookup stops the walk and returns the count so far.
     */
    private int getMaxEnhancementLevel(Context ctx) {
        int currentLevel = get_dbClientId()/100;
        int searchParentId = get_parentId();
        int[] array = null;
        while (searchParentId != 0) {
            try {
                array = ctx.getResources().getIntArray(R.array.class.getDeclaredField("enhancement_"+ Utils.zero_encode(searchParentId)).getInt(null));
                searchParentId = array[1];
                currentLevel++;
            } catch (Exception e){
                return currentLevel;
            }
        }
        return currentLevel;
    }

    private String prepareEnhancementDescription(String aDescription, int aValue){
        return aDescription.replace("[%value]" , String.valueOf(aValue));
    }
}
