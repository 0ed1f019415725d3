/*
 * Static helpers for the town screens: tile occupancy checks over a base's buildings or a defense
 * line's towers, upgrade progress fractions, short and long text for resource amounts and
 * durations, lookup of a building or base by id, and blueprint-point costs from resources and
 * time. The class has no fields and its methods only read the objects passed in. Several overloads
 * just gather arguments and hand them to a fuller version.
 */
package torroZo.game.lite.BlewTD.townBusiness.town;

import torroZo.game.lite.BlewTD.BlewTDThread;
import torroZo.game.lite.BlewTD.TownConstants;
import torroZo.game.lite.BlewTD.townBusiness.baseStructures.BuildingAll;
import torroZo.game.lite.BlewTD.townBusiness.baseStructures.BuildingBase;
import torroZo.game.lite.BlewTD.townBusiness.baseStructures.MiscBuildingAll;
import torroZo.game.lite.BlewTD.townBusiness.baseStructures.ResearchBuildingAll;
import torroZo.game.lite.BlewTD.townBusiness.baseStructures.ResourceBuildingAll;
import torroZo.game.lite.BlewTD.townBusiness.baseStructures.StorageBuildingAll;
import torroZo.game.lite.BlewTD.townBusiness.bases.Base;
import torroZo.game.lite.BlewTD.townBusiness.bases.DefenseLine;
import torroZo.game.lite.BlewTD.townBusiness.bases.TowerIdAndTileNumber;

import java.text.DecimalFormat;

public class TownUtils {

	public TownUtils(){
		super();
	}
	
	/**
	 * Checks the main building first, then the resource, research, misc and storage buildings, and
	 * returns true on the first building found on the tile; defense towers are not looked at here.
	 */
	public static boolean isTileOccupied(Base current_base, int tileNumber){
		boolean isTileOccupied = true;
		
		if(current_base.get_mainBuilding().get_tileNumber() == tileNumber)
			return isTileOccupied;
		
		for(ResourceBuildingAll rba : current_base.get_resourceBuildings()){
			
			if(rba.get_tileNumber() == tileNumber)
				return isTileOccupied;
		}
		
		for(ResearchBuildingAll rba : current_base.get_researchBuildings()){
			
			if(rba.get_tileNumber() == tileNumber)
				return isTileOccupied;
		}
		
		for(MiscBuildingAll mba : current_base.get_miscBuildings()){
			
			if(mba.get_tileNumber() == tileNumber)
				return isTileOccupied;
		}
		
		for(StorageBuildingAll sba : current_base.get_storageBuildings()){
			
			if(sba.get_tileNumber() == tileNumber)
				return isTileOccupied;
		}
		
		return false;
	}
	
	/**
	 * Same check for a defense line, matching each tower's tile number; an empty tower list gives
	 * false.
	 */
	public static boolean isTileOccupied(DefenseLine defense_line, int tileNumber){
		boolean isTileOccupied = true;
		
		for(TowerIdAndTileNumber tiatn : defense_line.get_towers())
			if(tiatn.get_tileNumber() == tileNumber)
				return isTileOccupied;
		
		return false;
	}
	/**
	 * Converts the remaining time (first four arguments) and the total time to seconds and returns
	 * the share already done; e.g. a total of 1 hr with 15 mins left gives (3600 - 900) / 3600 =
	 * 0.75.
	 */
	public static double getPercentUpgrade(int days,int hours, int mins, int sec, 
			int total_days, int total_hours, int total_mins, int total_sec){
		
		int seconds = (days * 24 * 60 * 60) + (hours * 60 * 60) + (mins * 60) + sec;
		int total_seconds = (total_days * 24 * 60 * 60) + (total_hours * 60 * 60) 
				+ (total_mins * 60) + total_sec;
		
		return ((double)(total_seconds - seconds) / total_seconds);
		
	}
	
	/**
	 * Picks a format by size: from 10,000,000 whole millions (12,900,000 gives "12M"), from
	 * 1,000,000 up to two decimals with trailing zeros dropped (1,500,000 gives "1.5M"), from
	 * 10,000 whole thousands (25,400 gives "25K"), and below that the plain number.
	 */
	public static String getSmallNumberDisplay(long resource_quantity){
		
		String resource_quantity_small = "";
		DecimalFormat df;
		
		if (resource_quantity >= 10000000){
			resource_quantity_small = String.valueOf((int)resource_quantity / 1000000) + "M";
		} else if (resource_quantity >= 1000000){
			// DecimalFormat uses the default locale, so the decimal separator follows it.
			df = new DecimalFormat("##.##");
			resource_quantity_small = df.format((double)resource_quantity / 1000000) 
			+ "M";
		} else if(resource_quantity >= 10000){
			resource_quantity_small = String.valueOf((int)resource_quantity / 1000) + "K";
		} else{
			resource_quantity_small = String.valueOf(resource_quantity);
		}
		
		return resource_quantity_small;
		
	}
	
	/**
	 * Shows the building's full upgrade duration, not the time left.
	 */
	public static String getSmallDurationDisplay(BuildingAll building){
		
		return getSmallDurationDisplay(building.get_totalDaysToUpgrade(), building.get_totalHoursToUpgrade(),
				building.get_totalMinutesToUpgrade(), building.get_totalSecondsToUpgrade());
		
	}
	
	/**
	 * Shows only the largest positive unit and, if it is positive, the one just below it: 2 days 0
	 * hrs 30 mins gives "2 days", and 0 days 1 hr 5 mins gives "1 hr 5 mins". Zero or negative
	 * units count as absent, so all zeros give an empty string.
	 */
	public static String getSmallDurationDisplay(int days, int hours, int mins, int sec){
		
		String duration = "";
		
		if (days > 0){
			
			duration = duration + days + (days > 1 ? " days" : " day");
			
			if (hours > 0){
				duration = duration + " " + hours + (hours > 1 ? " hrs" : " hr");
			}
			
		} else if (hours > 0){
			
			duration = duration + hours + (hours > 1 ? " hrs" : " hr");
			
			if (mins > 0){
				duration = duration + " " + mins + (mins > 1 ? " mins" : " min");
			}
			
		} else if (mins > 0){
			
			duration = duration + mins + (mins > 1 ? " mins" : " min");
			
			if (sec > 0){
				duration = duration + " " + sec + (sec > 1 ? " secs" : " sec");
			}
			
		} else if (sec > 0){
			
			duration = duration + sec + (sec > 1 ? " secs" : " sec");
			
		}
		
		return duration;
	}
	
	/**
	 * Splits a second count into days, hours, minutes and seconds by repeated division and
	 * remainder, then formats it without seconds; e.g. 90061 gives 1 day 1 hour 1 min 1 sec, shown
	 * as "1 day 1 hour 1 min. ".
	 */
	public static String getDurationDisplay (int secondsLeft){
		int secondsInAMinute = 60;
		int secondsInAnHour = 60 * 60;
		int secondsInADay = 60 * 60 * 24;
		
		int days = (int) Math.floor(secondsLeft / secondsInADay);
		double hourSeconds = secondsLeft % secondsInADay;
		int hours = (int) Math.floor(hourSeconds / secondsInAnHour);
		double minuteSeconds = hourSeconds % secondsInAnHour;
		int minutes = (int) Math.floor(minuteSeconds / secondsInAMinute);
		double remainingSeconds = minuteSeconds % secondsInAMinute;
		int seconds = (int) Math.ceil(remainingSeconds);
		
		return getDurationDisplay(days, hours, minutes, seconds, false);
	}
	
	/**
	 * Default form, which includes seconds.
	 */
	public static String getDurationDisplay(int days, int hours, int mins, int sec){
		return getDurationDisplay(days, hours, mins, sec, true);
	}
	
	/**
	 * Lists every positive unit, largest first, each followed by a space, so the result ends in a
	 * space. Zero units are skipped, and all zeros give an empty string.
	 */
	public static String getDurationDisplay(int days, int hours, int mins, int sec, boolean displaySeconds){
		
		String duration = "";
		
		duration = duration + (days > 1 ? days+" days " : days > 0 ? days+" day " : "");
		duration = duration + (hours > 1 ? hours+" hours " : hours > 0 ? hours+" hour " : "");
		duration = duration + (mins > 1 ? mins+" mins. " : mins > 0 ? mins+" min. " : "");
		if (displaySeconds) {
			duration = duration + (sec > 1 ? sec+" secs. " : sec > 0 ? sec+" sec. " : "");
		}

		return duration;
	}
	
	public static BuildingAll getBuildingInBase(Base base, BuildingBase building){
		return getBuildingInBase(base, building.get_dbId(), building.get_typeId());
	}
	
	/**
	 * The type picks which collection to search, then the first building with the given database
	 * id is returned. An unknown type or no id match gives null. The main building is returned
	 * only when its id matches.
	 */
	public static BuildingAll getBuildingInBase(Base base, int building_dbId, int building_type){
		
		BuildingAll building = null;
		
		switch (building_type){
			// main building
			case TownConstants.BUILDING_TYPE_MAINBUILDING:
				if (base.get_mainBuilding().get_dbId() == building_dbId)
					building = base.get_mainBuilding();
				break;
			// resource buildings
			case TownConstants.BUILDING_TYPE_RESOURCEALPHA:
			case TownConstants.BUILDING_TYPE_RESOURCEBRAVO:
			case TownConstants.BUILDING_TYPE_RESOURCECHARLY:
			case TownConstants.BUILDING_TYPE_RESOURCEDELTA:
				for (ResourceBuildingAll rba : base.get_resourceBuildings()) {
					if (rba.get_dbId() == building_dbId) {
						building = rba;
						// Leaves only the for loop; the break after the loop leaves the switch.
						break;
					}
				}
				break;
			// research buildings
			case TownConstants.BUILDING_TYPE_RESEARCH_TOWERS_CREATURES:
			case TownConstants.BUILDING_TYPE_RESEARCH_SKILLS:
			case TownConstants.BUILDING_TYPE_RESEARCH_ENHANCEMENTS:
				for (ResearchBuildingAll rba : base.get_researchBuildings()) {
					if (rba.get_dbId() == building_dbId) {
						building = rba;
						break;
					}
				}
				break;
			// storage buildings
			case TownConstants.BUILDING_TYPE_STORAGE:
				for (StorageBuildingAll rba : base.get_storageBuildings()) {
					if (rba.get_dbId() == building_dbId) {
						building = rba;
						break;
					}
				}
				break;
			// misc buildings
			case TownConstants.BUILDING_TYPE_PVP_ENABLER:
				for (MiscBuildingAll rba : base.get_miscBuildings()) {
					if (rba.get_dbId() == building_dbId) {
						building = rba;
						break;
					}
				}
				break;
		}
		
		return building;
	}
	
	/**
	 * Scans every base in the session's player settings. A base matches by id, or, when base_id is
	 * zero or negative, by being the home town. The loop does not stop at a match, so the last
	 * match wins. With no match a new empty Base is returned instead of null.
	 */
	public static Base getBaseFromTown(BlewTDThread blewTDT, int base_id){
		
		Base base = new Base();
		
		for(int count = 0; count < blewTDT.get_blewSession().get_playerSettings().get_bases().size(); count++)
		{
			if((blewTDT.get_blewSession().get_playerSettings().get_bases().get(count).get_id() == base_id)
					||
				((base_id <= 0) && (blewTDT.get_blewSession().get_playerSettings().get_bases().get(count).get_isHomeTown())))
			{
				base = blewTDT.get_blewSession().get_playerSettings().get_bases().get(count);
			}
		}
		
		return base;
	}
	
	/**
	 * Cost with no workers.
	 */
	public static int getObjectBPCost(int alpha, int bravo, int charly, int delta, int echo){
		return getObjectBPCost(alpha, bravo, charly, delta, echo, 0);
	}
	
	/**
	 * Each resource adds its amount in integer division by 100 (echo by 10), so alpha 250 adds 2.
	 * Workers are divided by 0.1 and rounded up. A total below 1 is raised to 1.
	 */
	public static int getObjectBPCost(int alpha, int bravo, int charly, int delta, int echo, int workers){
		int bp_cost = 0;
		
		bp_cost += (int) Math.ceil(alpha / 100);
		bp_cost += (int) Math.ceil(bravo / 100);
		bp_cost += (int) Math.ceil(charly / 100);
		bp_cost += (int) Math.ceil(delta / 100);
		bp_cost += (int) Math.ceil(echo / 10);
		bp_cost += (int) Math.ceil(workers / 0.1);
		
		if (bp_cost < 1) {
			bp_cost = 1;
		}
		
		return bp_cost;
	}
	
	/**
	 * Cost is the total minutes, e.g. 1 day 2 hrs 5 mins gives 1440 + 120 + 5 = 1565, with a floor
	 * of 1.
	 */
	public static int getObjectBPTimeCost(int days, int hours, int mins){
		int bp_time_cost = 0;
		
		bp_time_cost += (int) Math.ceil((days*24*60 + hours*60 + mins) /
				1);
		
		if (bp_time_cost < 1) {
			bp_time_cost = 1;
		}
		
		return bp_time_cost;
	}
	
}
