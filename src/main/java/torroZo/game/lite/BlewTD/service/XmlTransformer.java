/*
 * Fills game objects (five kinds of building, and quests) with stats and display text from Android
 * resources, turning resource names into ids by reflection on the generated R.array and R.string
 * classes. Each building method builds a key from the object's current type id and level, reads an
 * int array whose positions map to fields, and sets a localized name. It then starts the upgrade
 * countdown when none is pending and loads a requirements table keyed by type. Callers must set
 * type id and level (or refId for quests) first, because the same object is changed in place and
 * returned.
 */
package torroZo.game.lite.BlewTD.service;

import android.content.Context;

import torroZo.game.lite.BlewTD.R;
import torroZo.game.lite.BlewTD.TownConstants;
import torroZo.game.lite.BlewTD.Utils;
import torroZo.game.lite.BlewTD.townBusiness.baseStructures.MainBuildingAll;
import torroZo.game.lite.BlewTD.townBusiness.baseStructures.MiscBuildingAll;
import torroZo.game.lite.BlewTD.townBusiness.baseStructures.ResearchBuildingAll;
import torroZo.game.lite.BlewTD.townBusiness.baseStructures.ResourceBuildingAll;
import torroZo.game.lite.BlewTD.townBusiness.baseStructures.StorageBuildingAll;
import torroZo.game.lite.BlewTD.townBusiness.quests.Quest;

/**
 * Only static methods and no fields, so there is no shared state between calls and no call order
 * to keep.
 */
public class XmlTransformer {
	/**
	 * Unlike the other building methods, the attribute key here uses only the level, and the name
	 * comes from one fixed string resource. It also skips the countdown and requirements steps.
	 */
	public static MainBuildingAll toMainBuilding(MainBuildingAll mainBuilding, Context context){
		
		try {
			String itemName = "mainbuilding_"+Utils.zero_encode(mainBuilding.get_level());
			// R.array fields are static, so getInt(null) reads the id. An unknown name throws
			// NoSuchFieldException, which the empty catch swallows, so the building keeps whatever
			// values it already had.
			int itemId = R.array.class.getDeclaredField(itemName).getInt(null);
			int[] attrs = context.getResources().getIntArray(itemId);
			// If the array is shorter than an index read below, ArrayIndexOutOfBoundsException
			// stops the copy there. Fields set before that point stay updated and the rest keep
			// old values.
			mainBuilding.set_typeId(attrs[0]);
			mainBuilding.set_level(attrs[1]);
			mainBuilding.set_alphaPriceToUpgrade(attrs[2]);
			mainBuilding.set_bravoPriceToUpgrade(attrs[3]);
			mainBuilding.set_charlyPriceToUpgrade(attrs[4]);
			mainBuilding.set_deltaPriceToUpgrade(attrs[5]);
			mainBuilding.set_echoPriceToUpgrade(attrs[6]);
			// Position 7 is not read by any building method here; 8 to 11 are the upgrade duration
			// in days, hours, minutes and seconds.
			mainBuilding.set_totalDaysToUpgrade(attrs[8]);
			mainBuilding.set_totalHoursToUpgrade(attrs[9]);
			mainBuilding.set_totalMinutesToUpgrade(attrs[10]);
			mainBuilding.set_totalSecondsToUpgrade(attrs[11]);
			mainBuilding.set_requiredLevel(attrs[12]);
			mainBuilding.set_parentId(attrs[13]);
			mainBuilding.set_spriteCount(attrs[14]);
			mainBuilding.set_spriteWait(attrs[15]);
			mainBuilding.set_maxAllowedInMainBase(attrs[16]);
			mainBuilding.set_maxAllowedInSecondaryBase(attrs[17]);
			mainBuilding.set_xpReward(attrs[18]);
			mainBuilding.set_workerSupply(attrs[19]);
			mainBuilding.set_workersGeneratedPer10Hours(attrs[20]);
			mainBuilding.set_workersToUpgrade(attrs[21]);			
		} catch (Exception ex) {
		}
		
		// Kept in its own try so a name is set even when the attribute lookup failed.
		try {
			int resourceNameId = R.string.class.getDeclaredField("town_main_building_name").getInt(null);
			mainBuilding.set_buildingName(context.getString(resourceNameId));
		} catch (Exception e) {
			e.printStackTrace();
			// A missing string resource leaves a visible "Error" name instead of null.
			mainBuilding.set_buildingName("Error");
		}
		return mainBuilding;		
	}
	
	public static ResourceBuildingAll toResourceBuilding(ResourceBuildingAll resourceBuilding, Context context){
		int[] attrs;
		try {
			// Each number is zero-padded to at least three digits, e.g. type 3 at level 12 gives
			// "building_003_012".
			String resourceName = "building_"+String.format("%03d", resourceBuilding.get_typeId())+"_"+String.format("%03d", resourceBuilding.get_level());
			int resourceId = R.array.class.getDeclaredField(resourceName).getInt(null);
			attrs = context.getResources().getIntArray(resourceId);
			// The type id and level from the array overwrite the ones used to build the key. Every
			// later key in this method uses these new values.
			resourceBuilding.set_typeId(attrs[0]);
			resourceBuilding.set_level(attrs[1]);
			resourceBuilding.set_alphaPriceToUpgrade(attrs[2]);
			resourceBuilding.set_bravoPriceToUpgrade(attrs[3]);
			resourceBuilding.set_charlyPriceToUpgrade(attrs[4]);
			resourceBuilding.set_deltaPriceToUpgrade(attrs[5]);
			resourceBuilding.set_echoPriceToUpgrade(attrs[6]);
			resourceBuilding.set_totalDaysToUpgrade(attrs[8]);
			resourceBuilding.set_totalHoursToUpgrade(attrs[9]);
			resourceBuilding.set_totalMinutesToUpgrade(attrs[10]);
			resourceBuilding.set_totalSecondsToUpgrade(attrs[11]);
			resourceBuilding.set_requiredLevel(attrs[12]);
			resourceBuilding.set_parentId(attrs[13]);
			resourceBuilding.set_spriteCount(attrs[14]);
			resourceBuilding.set_spriteWait(attrs[15]);
			resourceBuilding.set_maxAllowedInMainBase(attrs[16]);
			resourceBuilding.set_maxAllowedInSecondaryBase(attrs[17]);
			// Positions 18 to 21 differ by building kind: here they hold hourly generation,
			// dbRefId, xp reward and workers to upgrade.
			resourceBuilding.set_resourceGeneratedPerHour(attrs[18]);
			resourceBuilding.set_dbRefId(attrs[19]);
			resourceBuilding.set_xpReward(attrs[20]);
			resourceBuilding.set_workersToUpgrade(attrs[21]);
		} catch (Exception ex) {
		}
		
		// Runs after the attribute copy, so it matches the type id read from the array. Types with
		// no case keep their existing resource name.
		switch (resourceBuilding.get_typeId()) {
		case TownConstants.BUILDING_TYPE_RESOURCEBRAVO:
			resourceBuilding.set_resourceName("Plasma");
			break;
		case TownConstants.BUILDING_TYPE_RESOURCEALPHA:
			resourceBuilding.set_resourceName("Rays");
			break;
		case TownConstants.BUILDING_TYPE_RESOURCECHARLY:
			resourceBuilding.set_resourceName("Crystal");
			break;
		case TownConstants.BUILDING_TYPE_RESOURCEDELTA:
			resourceBuilding.set_resourceName("Elements");
			break;
		default:
			break;
		}
		
		try {
			// The name depends only on the type, e.g. type 3 reads "building_003_name" at every
			// level.
			String resourceNameString = "building_"+String.format("%03d", resourceBuilding.get_typeId())+"_name";
			int resourceOfNameId = R.string.class.getDeclaredField(resourceNameString).getInt(null);
			resourceBuilding.set_buildingName(context.getString(resourceOfNameId));
		} catch (Exception e) {
			e.printStackTrace();
			resourceBuilding.set_buildingName("Error");
		}
		
		// The remaining time is reset to the full duration only when all four parts are zero,
		// meaning no countdown is under way. A countdown that is partly done, e.g. 0d 2h 0m 0s, is
		// kept. If the attribute lookup failed, the totals copied are the object's earlier ones.
		if(resourceBuilding.get_remainingDaysToUpgrade() == 0  &&
				resourceBuilding.get_remainingHoursToUpgrade() == 0 &&
				resourceBuilding.get_remainingMinutesToUpgrade() == 0 &&
				resourceBuilding.get_remainingSecondsToUpgrade() == 0)
		{
			resourceBuilding.set_remainingDaysToUpgrade(resourceBuilding.get_totalDaysToUpgrade());
			resourceBuilding.set_remainingHoursToUpgrade(resourceBuilding.get_totalHoursToUpgrade());
			resourceBuilding.set_remainingMinutesToUpgrade(resourceBuilding.get_totalMinutesToUpgrade());
			resourceBuilding.set_remainingSecondsToUpgrade(resourceBuilding.get_totalSecondsToUpgrade());
		}
		
		// Without this reset, a failed lookup below would leave the building stats array in attrs,
		// and the loop would copy those stats into the requirements map.
		attrs = null;
		try{
			// One requirements array per type, independent of level, e.g.
			// "buildingrequirements_003".
			String reqArrayString  = "buildingrequirements_"+String.format("%03d", resourceBuilding.get_typeId());  
			int reqArray  = R.array.class.getDeclaredField(reqArrayString).getInt(null);
			attrs = context.getResources().getIntArray(reqArray);
		}catch (Exception ex) {
		}
		if(attrs != null){
			// Keys start at 1, so the array {1, 4, 8} puts 1→1, 2→4, 3→8. Keys already in the map
			// above the array length are left as they were.
			for(int i = 0; i < attrs.length; i++){
				resourceBuilding.get_requiredLevelForAmount().put(i+1, attrs[i]);
			}
		}
		return resourceBuilding;	
	}
	
	/**
	 * Same flow as toResourceBuilding, including the countdown start and requirements load; only
	 * position 18 differs.
	 */
	public static StorageBuildingAll toStorageBuilding(StorageBuildingAll storageBuilding, Context context){
		int[] attrs;
		try {
			String StorageAttrsString = "building_"+String.format("%03d", storageBuilding.get_typeId())+"_"+String.format("%03d", storageBuilding.get_level());
			int StorageAttrs = R.array.class.getDeclaredField(StorageAttrsString).getInt(null);
			attrs = context.getResources().getIntArray(StorageAttrs);
			storageBuilding.set_typeId(attrs[0]);
			storageBuilding.set_level(attrs[1]);
			storageBuilding.set_alphaPriceToUpgrade(attrs[2]);
			storageBuilding.set_bravoPriceToUpgrade(attrs[3]);
			storageBuilding.set_charlyPriceToUpgrade(attrs[4]);
			storageBuilding.set_deltaPriceToUpgrade(attrs[5]);
			storageBuilding.set_echoPriceToUpgrade(attrs[6]);
			storageBuilding.set_totalDaysToUpgrade(attrs[8]);
			storageBuilding.set_totalHoursToUpgrade(attrs[9]);
			storageBuilding.set_totalMinutesToUpgrade(attrs[10]);
			storageBuilding.set_totalSecondsToUpgrade(attrs[11]);
			storageBuilding.set_requiredLevel(attrs[12]);
			storageBuilding.set_parentId(attrs[13]);
			storageBuilding.set_spriteCount(attrs[14]);
			storageBuilding.set_spriteWait(attrs[15]);
			storageBuilding.set_maxAllowedInMainBase(attrs[16]);
			storageBuilding.set_maxAllowedInSecondaryBase(attrs[17]);
			// Position 18 here is the stored amount.
			storageBuilding.set_amountStored(attrs[18]);
			storageBuilding.set_dbRefId(attrs[19]);
			storageBuilding.set_xpReward(attrs[20]);
			storageBuilding.set_workersToUpgrade(attrs[21]);
		} catch (Exception ex) {
		}
		
		try {
			String resourceNameString = "building_"+String.format("%03d", storageBuilding.get_typeId())+"_name";
			int resourceOfNameId = R.string.class.getDeclaredField(resourceNameString).getInt(null);
			storageBuilding.set_buildingName(context.getString(resourceOfNameId));
		} catch (Exception e) {
			e.printStackTrace();
			storageBuilding.set_buildingName("Error");
		}
		
		if( storageBuilding.get_remainingDaysToUpgrade() == 0 && 
				 storageBuilding.get_remainingHoursToUpgrade() == 0 && 
				 storageBuilding.get_remainingMinutesToUpgrade() == 0 && 
				 storageBuilding.get_remainingSecondsToUpgrade() == 0)
		{
			storageBuilding.set_remainingDaysToUpgrade(storageBuilding.get_totalDaysToUpgrade());
			storageBuilding.set_remainingHoursToUpgrade(storageBuilding.get_totalHoursToUpgrade());
			storageBuilding.set_remainingMinutesToUpgrade(storageBuilding.get_totalMinutesToUpgrade());
			storageBuilding.set_remainingSecondsToUpgrade(storageBuilding.get_totalSecondsToUpgrade());
		}
		
		attrs = null;
		try{
			String reqArrayString  = "buildingrequirements_"+String.format("%03d", storageBuilding.get_typeId());  
			int reqArray  = R.array.class.getDeclaredField(reqArrayString).getInt(null);
			attrs = context.getResources().getIntArray(reqArray);
		}catch (Exception ex) {
		}
		if(attrs != null){
			for(int i = 0; i < attrs.length; i++){
				storageBuilding.get_requiredLevelForAmount().put(i+1, attrs[i]);
			}
		}
		return storageBuilding;	
	}
	
	/**
	 * The attribute layout is one entry shorter than resource and storage buildings: dbRefId, xp
	 * and workers sit at 18, 19 and 20. A research duration step follows the shared steps.
	 */
	public static ResearchBuildingAll toResearchBuilding(ResearchBuildingAll researchBuildingAll, Context context){
		int[] attrs;
		try {
			String attrsString = "building_"+String.format("%03d", researchBuildingAll.get_typeId())+"_"+String.format("%03d", researchBuildingAll.get_level());
			int attrsId = R.array.class.getDeclaredField(attrsString).getInt(null);
			attrs = context.getResources().getIntArray(attrsId);
			researchBuildingAll.set_typeId(attrs[0]);
			researchBuildingAll.set_level(attrs[1]);
			researchBuildingAll.set_alphaPriceToUpgrade(attrs[2]);
			researchBuildingAll.set_bravoPriceToUpgrade(attrs[3]);
			researchBuildingAll.set_charlyPriceToUpgrade(attrs[4]);
			researchBuildingAll.set_deltaPriceToUpgrade(attrs[5]);
			researchBuildingAll.set_echoPriceToUpgrade(attrs[6]);
			researchBuildingAll.set_totalDaysToUpgrade(attrs[8]);
			researchBuildingAll.set_totalHoursToUpgrade(attrs[9]);
			researchBuildingAll.set_totalMinutesToUpgrade(attrs[10]);
			researchBuildingAll.set_totalSecondsToUpgrade(attrs[11]);
			researchBuildingAll.set_requiredLevel(attrs[12]);
			researchBuildingAll.set_parentId(attrs[13]);
			researchBuildingAll.set_spriteCount(attrs[14]);
			researchBuildingAll.set_spriteWait(attrs[15]);
			researchBuildingAll.set_maxAllowedInMainBase(attrs[16]);
			researchBuildingAll.set_maxAllowedInSecondaryBase(attrs[17]);
			// Compared with resource and storage buildings, everything after position 17 moves
			// down by one, because there is no per-building amount.
			researchBuildingAll.set_dbRefId(attrs[18]);
			researchBuildingAll.set_xpReward(attrs[19]);
			researchBuildingAll.set_workersToUpgrade(attrs[20]);
		} catch (Exception ex) {
		}
		
		try {
			String resourceNameString = "building_"+String.format("%03d", researchBuildingAll.get_typeId())+"_name";
			int resourceOfNameId = R.string.class.getDeclaredField(resourceNameString).getInt(null);
			researchBuildingAll.set_buildingName(context.getString(resourceOfNameId));
		} catch (Exception e) {
			e.printStackTrace();
			researchBuildingAll.set_buildingName("Error");
		}
		
		if( researchBuildingAll.get_remainingDaysToUpgrade() == 0 && 
				 researchBuildingAll.get_remainingHoursToUpgrade() == 0 && 
				 researchBuildingAll.get_remainingMinutesToUpgrade() == 0 && 
				 researchBuildingAll.get_remainingSecondsToUpgrade() == 0)
		{
			researchBuildingAll.set_remainingDaysToUpgrade(researchBuildingAll.get_totalDaysToUpgrade());
			researchBuildingAll.set_remainingHoursToUpgrade(researchBuildingAll.get_totalHoursToUpgrade());
			researchBuildingAll.set_remainingMinutesToUpgrade(researchBuildingAll.get_totalMinutesToUpgrade());
			researchBuildingAll.set_remainingSecondsToUpgrade(researchBuildingAll.get_totalSecondsToUpgrade());
		}
		
		// Only a building that is researching gets its research duration loaded. It is read from
		// the array of the item being researched, not the building's own array. Remaining research
		// time is not touched here.
		if(researchBuildingAll.get_isResearching()){
			switch (researchBuildingAll.get_researchTypeId()) {
			case TownConstants.RESEARCH_TYPE_TOWERS:
				// Each research kind stores its duration at its own offset, in order seconds,
				// minutes, hours, days, which is the reverse of the upgrade fields. For towers
				// that is 28 to 31.
				String attrsString = "tower_"+Utils.zero_encode(researchBuildingAll.get_researchClientId());
				// Reset in each case so that a failed lookup skips the copy instead of reading
				// offsets from the building array still in attrs.
				attrs = null;
				try {
					int attrsId = R.array.class.getDeclaredField(attrsString).getInt(null);
					attrs = context.getResources().getIntArray(attrsId);
				} catch (Exception e) {
				}
				if(attrs != null){
					researchBuildingAll.set_totalSecondsToResearch(attrs[28]);
					researchBuildingAll.set_totalMinutesToResearch(attrs[29]);
					researchBuildingAll.set_totalHoursToResearch(attrs[30]);
					researchBuildingAll.set_totalDaysToResearch(attrs[31]);
				}
				break;
			case TownConstants.RESEARCH_TYPE_CREATURES:
				String attrsString2 = "creature_"+Utils.zero_encode(researchBuildingAll.get_researchClientId());
				attrs = null;
				try {
					int attrsId2 = R.array.class.getDeclaredField(attrsString2).getInt(null);
					attrs = context.getResources().getIntArray(attrsId2);
				} catch (Exception e) {
				}
				if(attrs != null){
					// Creature arrays hold the research duration at 18 to 21.
					researchBuildingAll.set_totalSecondsToResearch(attrs[18]);
					researchBuildingAll.set_totalMinutesToResearch(attrs[19]);
					researchBuildingAll.set_totalHoursToResearch(attrs[20]);
					researchBuildingAll.set_totalDaysToResearch(attrs[21]);
				}
				break;
			case TownConstants.RESEARCH_TYPE_SKILLS:
				String attrsString3 = "skill_"+Utils.zero_encode(researchBuildingAll.get_researchClientId());
				attrs = null;
				try {
					int attrsId3 = R.array.class.getDeclaredField(attrsString3).getInt(null);
					attrs = context.getResources().getIntArray(attrsId3);
				} catch (Exception e) {
				}
				if(attrs != null){
					// Skill arrays hold it at 16 to 19.
					researchBuildingAll.set_totalSecondsToResearch(attrs[16]);
					researchBuildingAll.set_totalMinutesToResearch(attrs[17]);
					researchBuildingAll.set_totalHoursToResearch(attrs[18]);
					researchBuildingAll.set_totalDaysToResearch(attrs[19]);
				}
				break;
			case TownConstants.RESEARCH_TYPE_ENHANCEMENTS:
				String attrsString4 = "enhancement_"+Utils.zero_encode(researchBuildingAll.get_researchClientId());
				attrs = null;
				try {
					int attrsId4 = R.array.class.getDeclaredField(attrsString4).getInt(null);
					attrs = context.getResources().getIntArray(attrsId4);	
				} catch (Exception e) {
				}
				if(attrs != null){
					// Enhancement arrays hold it at 8 to 11.
					researchBuildingAll.set_totalSecondsToResearch(attrs[8]);
					researchBuildingAll.set_totalMinutesToResearch(attrs[9]);
					researchBuildingAll.set_totalHoursToResearch(attrs[10]);
					researchBuildingAll.set_totalDaysToResearch(attrs[11]);
				}
				break;
			// An unknown research type leaves the research totals as they were.
			default:
				break;
			}
		}
		
		// Same reason as the reset in toResourceBuilding: it keeps research or building stats out
		// of the requirements map.
		attrs = null;
		try{
			String reqArrayString  = "buildingrequirements_"+String.format("%03d", researchBuildingAll.get_typeId());  
			int reqArray  = R.array.class.getDeclaredField(reqArrayString).getInt(null);
			attrs = context.getResources().getIntArray(reqArray);
		}catch (Exception ex) {
		}
		if(attrs != null){
			for(int i = 0; i < attrs.length; i++){
				researchBuildingAll.get_requiredLevelForAmount().put(i+1, attrs[i]);
			}
		}
		return researchBuildingAll;		
	}
	
	/**
	 * Uses the same attribute layout as research buildings (dbRefId 18, xp 19, workers 20) and the
	 * same countdown and requirements steps, with no research step.
	 */
	public static MiscBuildingAll toMiscBuilding(MiscBuildingAll miscBuildingAll, Context context){
		int[] attrs;
		try {
			String attrsString = "building_"+String.format("%03d", miscBuildingAll.get_typeId())+"_"+String.format("%03d", miscBuildingAll.get_level());
			int attrsId = R.array.class.getDeclaredField(attrsString).getInt(null);
			attrs = context.getResources().getIntArray(attrsId);
			miscBuildingAll.set_typeId(attrs[0]);
			miscBuildingAll.set_level(attrs[1]);
			miscBuildingAll.set_alphaPriceToUpgrade(attrs[2]);
			miscBuildingAll.set_bravoPriceToUpgrade(attrs[3]);
			miscBuildingAll.set_charlyPriceToUpgrade(attrs[4]);
			miscBuildingAll.set_deltaPriceToUpgrade(attrs[5]);
			miscBuildingAll.set_echoPriceToUpgrade(attrs[6]);
			miscBuildingAll.set_totalDaysToUpgrade(attrs[8]);
			miscBuildingAll.set_totalHoursToUpgrade(attrs[9]);
			miscBuildingAll.set_totalMinutesToUpgrade(attrs[10]);
			miscBuildingAll.set_totalSecondsToUpgrade(attrs[11]);
			miscBuildingAll.set_requiredLevel(attrs[12]);
			miscBuildingAll.set_parentId(attrs[13]);
			miscBuildingAll.set_spriteCount(attrs[14]);
			miscBuildingAll.set_spriteWait(attrs[15]);
			miscBuildingAll.set_maxAllowedInMainBase(attrs[16]);
			miscBuildingAll.set_maxAllowedInSecondaryBase(attrs[17]);
			miscBuildingAll.set_dbRefId(attrs[18]);
			miscBuildingAll.set_xpReward(attrs[19]);
			miscBuildingAll.set_workersToUpgrade(attrs[20]);
		} catch (Exception ex) {
		}
		
		try {
			String resourceNameString = "building_"+String.format("%03d", miscBuildingAll.get_typeId())+"_name";
			int resourceOfNameId = R.string.class.getDeclaredField(resourceNameString).getInt(null);
			miscBuildingAll.set_buildingName(context.getString(resourceOfNameId));
		} catch (Exception e) {
			e.printStackTrace();
			miscBuildingAll.set_buildingName("Error");
		}
				
		// Like the other kinds, a countdown that is under way is kept; only an all-zero remaining
		// time is filled from the totals.
		if( miscBuildingAll.get_remainingDaysToUpgrade() == 0 && 
			 miscBuildingAll.get_remainingHoursToUpgrade() == 0 && 
			 miscBuildingAll.get_remainingMinutesToUpgrade() == 0 && 
			 miscBuildingAll.get_remainingSecondsToUpgrade() == 0)
		{
			miscBuildingAll.set_remainingDaysToUpgrade(miscBuildingAll.get_totalDaysToUpgrade());
			miscBuildingAll.set_remainingHoursToUpgrade(miscBuildingAll.get_totalHoursToUpgrade());
			miscBuildingAll.set_remainingMinutesToUpgrade(miscBuildingAll.get_totalMinutesToUpgrade());
			miscBuildingAll.set_remainingSecondsToUpgrade(miscBuildingAll.get_totalSecondsToUpgrade());
		}
		
		attrs = null;
		try{
			String reqArrayString  = "buildingrequirements_"+String.format("%03d", miscBuildingAll.get_typeId());  
			int reqArray  = R.array.class.getDeclaredField(reqArrayString).getInt(null);
			attrs = context.getResources().getIntArray(reqArray);
		}catch (Exception ex) {
		}
		if(attrs != null){
			for(int i = 0; i < attrs.length; i++){
				miscBuildingAll.get_requiredLevelForAmount().put(i+1, attrs[i]);
			}
		}
		return miscBuildingAll;	
	}
	
	/**
	 * Only title and description are set, both keyed by refId. Each string has its own try, so a
	 * missing title does not block the description.
	 */
	public static Quest toQuest(Quest quest, Context context){
		String titleKey = "quest_title_"+Utils.zero_encode(quest.get_refId());
		String contentKey = "quest_description_"+Utils.zero_encode(quest.get_refId());  
		try {
			// The resource id is resolved and the string read in one expression; either a missing
			// field or a missing resource lands in the catch.
			quest.set_title(context.getString(R.string.class.getDeclaredField(titleKey).getInt(null)));
		} catch (Exception e) {
			quest.set_title("Error");
			e.printStackTrace();
		}
		try {
			quest.set_description(context.getString(R.string.class.getDeclaredField(contentKey).getInt(null)));
		} catch (Exception e) {
			// This fallback has two parts separated by '|', unlike the title's plain "Error".
			quest.set_description("Error|Error");
			e.printStackTrace();
		}
		return quest;
	}
}
