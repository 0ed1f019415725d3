/*
 * Converts the nested SoapObject trees from a ksoap2 SOAP response into the game's model objects.
 * Every reader takes fields by fixed position, so the property order in the response must match
 * the indices used here. toPlayerSettings is the root. It hands parts of the response to readers
 * for basic settings, the hero, the inventory, bases and notifications, and those readers go on
 * down into quests, enhancements, level records, defense lines and town buildings. Quests and
 * buildings are passed through XmlTransformer with the Context after their server fields are set,
 * and the object it returns is the one kept. All methods are static and share no state.
 */
package torroZo.game.lite.BlewTD.service;

import android.content.Context;

import torroZo.game.lite.BlewTD.Constants;
import torroZo.game.lite.BlewTD.business.gameSettings.EnhancementsHandler;
import torroZo.game.lite.BlewTD.business.gameSettings.GameBasicSettings;
import torroZo.game.lite.BlewTD.business.gameSettings.GameComponents;
import torroZo.game.lite.BlewTD.business.gameSettings.Hero;
import torroZo.game.lite.BlewTD.business.gameSettings.PlayerSettings;
import torroZo.game.lite.BlewTD.business.levels.LevelBase;
import torroZo.game.lite.BlewTD.business.structures.Structure;
import torroZo.game.lite.BlewTD.townBusiness.baseStructures.MainBuildingAll;
import torroZo.game.lite.BlewTD.townBusiness.baseStructures.MiscBuildingAll;
import torroZo.game.lite.BlewTD.townBusiness.baseStructures.ResearchBuildingAll;
import torroZo.game.lite.BlewTD.townBusiness.baseStructures.ResourceBuildingAll;
import torroZo.game.lite.BlewTD.townBusiness.baseStructures.StorageBuildingAll;
import torroZo.game.lite.BlewTD.townBusiness.bases.Base;
import torroZo.game.lite.BlewTD.townBusiness.bases.DefenseLine;
import torroZo.game.lite.BlewTD.townBusiness.bases.TowerIdAndTileNumber;
import torroZo.game.lite.BlewTD.townBusiness.pvp.DuelOpponent;
import torroZo.game.lite.BlewTD.townBusiness.quests.Quest;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.Vector;

import org.ksoap2.serialization.SoapObject;

/**
 * Holds only static readers. Each call builds new model objects from the SoapObject or Vector it
 * is given and keeps nothing between calls.
 */
public class SoapTransformer {
	
	/**
	 * This function converts SoapObjects to PlayerSettings objects
	 */
	public static PlayerSettings toPlayerSettings(SoapObject so, Context context)
	{
		// The root object must hold five properties in this order: basic settings, hero,
		// inventory, a list of bases and a list of notifications. Properties 0 to 2 are cast to
		// SoapObject and 3 and 4 to Vector, so a response of another shape throws
		// ClassCastException here.
		PlayerSettings ps = new PlayerSettings();
		
		ps.set_gameBasicSettings(toGameBasicSettings((SoapObject)so.getProperty(0)));
		
		// The Context is passed down because the hero's quests are completed by XmlTransformer
		// inside toQuests.
		ps.set_hero(toHero((SoapObject)so.getProperty(1), context));
		
		ps.set_inventory(toGameComponents((SoapObject)so.getProperty(2)));
		
		// toBases calls size() on this list without a null check. A player with no bases therefore
		// needs an empty vector at index 3, not a missing value.
		ps.set_bases(toBases((Vector<?>)so.getProperty(3), context));
		
		// toNotifications accepts a null list and returns null rather than an empty list, so
		// notifications may be null after this call.
		ps.set_notifications(toNotifications((Vector<?>)so.getProperty(4)));
		
		return ps;
	}
	
	public static GameBasicSettings toGameBasicSettings(SoapObject so)
	{
		// Reads three integer fields by index. A null property becomes 0, but a non-numeric string
		// makes Integer.parseInt throw NumberFormatException, and nothing here catches it.
		GameBasicSettings gbs = new GameBasicSettings();
		
		gbs.set_difficulty(so.getProperty(0) == null ? 0 : Integer.parseInt(so.getProperty(0).toString()));
		
		gbs.set_waveMax(so.getProperty(1) == null ? 0 : Integer.parseInt(so.getProperty(1).toString()));
		
		gbs.set_mapId(so.getProperty(2) == null ? 0 : Integer.parseInt(so.getProperty(2).toString()));
		
		return gbs;
	}
	
	public static Hero toHero(SoapObject so, Context context)
	{
		// Reads 16 properties, indices 0 to 15. Indices 0 to 8, 14 and 15 are scalars that default
		// to 0. Indices 9 to 12 are handed to readers that dereference them at once, so they must
		// be present. Index 13 may be null, which leaves the quests null.
		Hero hero = new Hero();
		
		hero.set_level(so.getProperty(0) == null ? 0 : Integer.parseInt(so.getProperty(0).toString()));
		
		hero.set_experience(so.getProperty(1) == null ? 0 : Integer.parseInt(so.getProperty(1).toString()));
		
		hero.set_experienceMax(so.getProperty(2) == null ? 0 : Integer.parseInt(so.getProperty(2).toString()));
		
		hero.set_resourceAlpha(so.getProperty(3) == null ? 0 : Integer.parseInt(so.getProperty(3).toString()));
		
		hero.set_resourceBravo(so.getProperty(4) == null ? 0 : Integer.parseInt(so.getProperty(4).toString()));
		
		hero.set_resourceCharly(so.getProperty(5) == null ? 0 : Integer.parseInt(so.getProperty(5).toString()));
		
		hero.set_resourceDelta(so.getProperty(6) == null ? 0 : Integer.parseInt(so.getProperty(6).toString()));
		
		hero.set_resourceEcho(so.getProperty(7) == null ? 0 : Integer.parseInt(so.getProperty(7).toString()));
		
		hero.set_resourceFoxtrot(so.getProperty(8) == null ? 0 : Integer.parseInt(so.getProperty(8).toString()));
		
		// toEnhancementIds sizes its array from the vector, so an empty vector gives an empty
		// array and a null one throws.
		hero.set_enhancementIds(toEnhancementIds((Vector<?>)so.getProperty(9)));
		
		// The toolbar reader skips index 2 of its object, so no creature ids are read for the
		// toolbar.
		hero.set_toolbarComponents(toGameComponentsToolbar((SoapObject)so.getProperty(10)));
		
		hero.set_levelBases(toLevelBases((Vector<?>)so.getProperty(11)));
		
		// The same enhancement layout, 19 fields, is read here and for a duel opponent at index 4
		// of its own object.
		hero.set_enhancementsHandler(toEnhancementHandler((SoapObject)so.getProperty(12)));
		
		hero.set_quests(toQuests((Vector<?>)so.getProperty(13), context));
		
		// The last two scalars come after the nested collections, so their positions shift if a
		// collection is added or removed in the response.
		hero.set_blewPoints(so.getProperty(14) == null ? 0 : Integer.parseInt(so.getProperty(14).toString()));
		
		hero.set_levelMax(so.getProperty(15) == null ? 0 : Integer.parseInt(so.getProperty(15).toString()));
		
		return hero;
	}
	
	public static DuelOpponent toDuelOpponent(SoapObject so, Context context)
	{
		// Reads ten properties, indices 0 to 9. Only five resource values, 5 to 9, are read here,
		// against six on the hero.
		DuelOpponent duelOpponent = new DuelOpponent();
		
		duelOpponent.set_id(so.getProperty(0) == null ? 0 : Integer.parseInt(so.getProperty(0).toString()));
		
		// A missing pseudo becomes an empty string rather than null.
		duelOpponent.set_pseudo(so.getProperty(1) == null ? "" : so.getProperty(1).toString());
		
		// The start time is parsed with the pattern "yyyy-MM-dd HH:mm:ss" in Locale.ENGLISH, using
		// a new formatter for each parse so that no SimpleDateFormat instance is shared between
		// calls. If the property is null, a fixed date parsed from a literal in the same pattern
		// is used instead.
		try {
			duelOpponent.set_startTime(so.getProperty(2) == null ? (new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)).parse("1900-01-01 00:00:00") : (new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)).parse(so.getProperty(2).toString()));
		} catch (ParseException e) {
			// On a ParseException the start time falls back to the current device time. The stack
			// trace is printed and the conversion carries on, so the caller cannot tell a fallback
			// time from a parsed one.
			duelOpponent.set_startTime(new Date());
			e.printStackTrace();
		}
		
		// toDefenseLine dereferences its argument, so index 3 must hold a defense line object.
		duelOpponent.set_defenseLine(toDefenseLine((SoapObject)so.getProperty(3), context));
		
		duelOpponent.set_enhancementsHandler(toEnhancementHandler((SoapObject)so.getProperty(4)));
		
		duelOpponent.set_resourceAlpha(so.getProperty(5) == null ? 0 : Integer.parseInt(so.getProperty(5).toString()));
		
		duelOpponent.set_resourceBravo(so.getProperty(6) == null ? 0 : Integer.parseInt(so.getProperty(6).toString()));
		
		duelOpponent.set_resourceCharly(so.getProperty(7) == null ? 0 : Integer.parseInt(so.getProperty(7).toString()));
		
		duelOpponent.set_resourceDelta(so.getProperty(8) == null ? 0 : Integer.parseInt(so.getProperty(8).toString()));
		
		duelOpponent.set_resourceEcho(so.getProperty(9) == null ? 0 : Integer.parseInt(so.getProperty(9).toString()));
		
		return duelOpponent;
	}
	
	public static ArrayList<Quest> toQuests(Vector<?> list, Context context)
	{
		// A null list returns null rather than an empty list, in the same way as toNotifications.
		ArrayList<Quest> quests = null;
		
		if(list != null)
		{
			quests = new ArrayList<Quest>();
			
			for(int i = 0; i< list.size(); i++)
			{
				SoapObject so = (SoapObject)list.get(i);
				
				// A null element is kept as a null entry, so the quest at position i in the result
				// matches position i in the response.
				if(so == null)
				{
					quests.add(null);
				}
				else
				{
					// The server fields are set first and XmlTransformer runs second with the
					// Context. Its return value replaces q, so the list holds whatever object
					// XmlTransformer hands back.
					Quest q = toQuest(so);
					
					q = XmlTransformer.toQuest(q, context);
				
					quests.add(q);
				}
			}
		}
		
		return quests;
	}
	
	public static Quest toQuest(SoapObject so)
	{
		// Reads 18 scalar properties, indices 0 to 17. Integers default to 0 and the objective
		// code at index 15 defaults to an empty string. The Context step is done only in toQuests,
		// so a direct call returns a quest holding just the server fields.
		Quest q = new Quest();
		
		q.set_dbId(so.getProperty(0) == null ? 0 : Integer.parseInt(so.getProperty(0).toString()));
		
		q.set_status(so.getProperty(1) == null ? 0 : Integer.parseInt(so.getProperty(1).toString()));
		
		q.set_refId(so.getProperty(2) == null ? 0 : Integer.parseInt(so.getProperty(2).toString()));
		
		q.set_parentRefId(so.getProperty(3) == null ? 0 : Integer.parseInt(so.getProperty(3).toString()));
		
		q.set_typeId(so.getProperty(4) == null ? 0 : Integer.parseInt(so.getProperty(4).toString()));
		
		q.set_location(so.getProperty(5) == null ? 0 : Integer.parseInt(so.getProperty(5).toString()));
		
		q.set_objectiveTypeId(so.getProperty(6) == null ? 0 : Integer.parseInt(so.getProperty(6).toString()));
		
		q.set_objectiveLevel(so.getProperty(7) == null ? 0 : Integer.parseInt(so.getProperty(7).toString()));
		
		q.set_objectiveAmount(so.getProperty(8) == null ? 0 : Integer.parseInt(so.getProperty(8).toString()));
		
		q.set_rewardResourceAlpha(so.getProperty(9) == null ? 0 : Integer.parseInt(so.getProperty(9).toString()));
		
		q.set_rewardResourceBravo(so.getProperty(10) == null ? 0 : Integer.parseInt(so.getProperty(10).toString()));
		
		q.set_rewardResourceCharly(so.getProperty(11) == null ? 0 : Integer.parseInt(so.getProperty(11).toString()));
		
		q.set_rewardResourceDelta(so.getProperty(12) == null ? 0 : Integer.parseInt(so.getProperty(12).toString()));
		
		q.set_rewardResourceEcho(so.getProperty(13) == null ? 0 : Integer.parseInt(so.getProperty(13).toString()));
		
		q.set_rewardBlewPoints(so.getProperty(14) == null ? 0 : Integer.parseInt(so.getProperty(14).toString()));
		
		q.set_objectiveCode(so.getProperty(15) == null ? "" : so.getProperty(15).toString());
		
		q.set_numberInSerie(so.getProperty(16) == null ? 0 : Integer.parseInt(so.getProperty(16).toString()));
		
		q.set_totalInSerie(so.getProperty(17) == null ? 0 : Integer.parseInt(so.getProperty(17).toString()));
		
		return q;
	}
	
	public static ArrayList<String> toNotifications(Vector<?> list)
	{
		// A null list gives null. A null element becomes an empty string so that the sizes match:
		// a vector holding "a" and null gives ["a", ""].
		ArrayList<String> notifications = null;
		
		if(list != null)
		{
			notifications = new ArrayList<String>();
			
			for(int i = 0; i< list.size(); i++)
			{
				notifications.add(list.get(i) == null ? "" : list.get(i).toString());
			}
		}
		
		return notifications;
	}
	
	public static EnhancementsHandler toEnhancementHandler(SoapObject so)
	{
		// Reads 19 integer modifiers, indices 0 to 18, and each null defaults to 0. Used for both
		// the hero and a duel opponent, so both responses must keep this same order.
		EnhancementsHandler ench = new EnhancementsHandler();
		
		ench.set_splashDmgIncr(so.getProperty(0) == null ? 0 : Integer.parseInt(so.getProperty(0).toString()));
		
		ench.set_slowEffectIncr(so.getProperty(1) == null ? 0 : Integer.parseInt(so.getProperty(1).toString()));
		
		ench.set_critRateIncr(so.getProperty(2) == null ? 0 : Integer.parseInt(so.getProperty(2).toString()));
		
		ench.set_critDmgIncr(so.getProperty(3) == null ? 0 : Integer.parseInt(so.getProperty(3).toString()));
		
		ench.set_poisonDmgIncr(so.getProperty(4) == null ? 0 : Integer.parseInt(so.getProperty(4).toString()));
		
		ench.set_poisonTimeIncr(so.getProperty(5) == null ? 0 : Integer.parseInt(so.getProperty(5).toString()));
		
		ench.set_dmgIncr(so.getProperty(6) == null ? 0 : Integer.parseInt(so.getProperty(6).toString()));
		
		ench.set_speedIncr(so.getProperty(7) == null ? 0 : Integer.parseInt(so.getProperty(7).toString()));
		
		ench.set_towerBasePriceDecr(so.getProperty(8) == null ? 0 : Integer.parseInt(so.getProperty(8).toString()));
		
		ench.set_towerUpgradePriceDecr(so.getProperty(9) == null ? 0 : Integer.parseInt(so.getProperty(9).toString()));
		
		ench.set_skillWaitTimeDecr(so.getProperty(10) == null ? 0 : Integer.parseInt(so.getProperty(10).toString()));
		
		ench.set_skillManaDecr(so.getProperty(11) == null ? 0 : Integer.parseInt(so.getProperty(11).toString()));
		
		ench.set_skillPowerIncr(so.getProperty(12) == null ? 0 : Integer.parseInt(so.getProperty(12).toString()));
		
		ench.set_skillDurationIncr(so.getProperty(13) == null ? 0 : Integer.parseInt(so.getProperty(13).toString()));
		
		ench.set_baseLifeIncr(so.getProperty(14) == null ? 0 : Integer.parseInt(so.getProperty(14).toString()));
		
		ench.set_baseEnergyIncr(so.getProperty(15) == null ? 0 : Integer.parseInt(so.getProperty(15).toString()));
		
		ench.set_baseManaIncr(so.getProperty(16) == null ? 0 : Integer.parseInt(so.getProperty(16).toString()));
		
		ench.set_maxEnergyIncr(so.getProperty(17) == null ? 0 : Integer.parseInt(so.getProperty(17).toString()));
		
		ench.set_maxManaIncr(so.getProperty(18) == null ? 0 : Integer.parseInt(so.getProperty(18).toString()));
		
		return ench;
	}
	
	public static int[] toEnhancementIds(Vector<?> list)
	{
		// Copies each element into an int, and a null element becomes 0: a vector of "3", null,
		// "7" gives {3, 0, 7}. A null list throws NullPointerException on size().
		int[] ids = new int[list.size()];
		
		for(int i=0; i<ids.length; i++)
		{
			ids[i] = list.get(i) == null ? 0 : Integer.parseInt(list.get(i).toString());
		}
		
		return ids;
	}
	
	public static int[] toSkillIds(Vector<?> list)
	{
		// Uses the same conversion as toEnhancementIds. Both GameComponents readers use it for the
		// plain skill list at index 1 and the offensive skill list at index 3.
		int[] ids = new int[list.size()];
		
		for(int i=0; i<ids.length; i++)
		{
			ids[i] = list.get(i) == null ? 0 : Integer.parseInt(list.get(i).toString());
		}
		
		return ids;
	}
	
	public static int[] toCreatureIds(Vector<?> list)
	{
		// Uses the same conversion again. Only toGameComponents calls it, because the toolbar
		// reader skips the creature index.
		int[] ids = new int[list.size()];
		
		for(int i=0; i<ids.length; i++)
		{
			ids[i] = list.get(i) == null ? 0 : Integer.parseInt(list.get(i).toString());
		}
		
		return ids;
	}
	
	public static ArrayList<LevelBase> toLevelBases(Vector<?> list)
	{
		// An empty vector gives an empty list, while a null vector throws on size(). Each element
		// must be a SoapObject with five properties.
		ArrayList<LevelBase> levels = new ArrayList<LevelBase>();
		
		for(int i=0; i<list.size(); i++)
		{
			SoapObject so = (SoapObject)list.get(i);
			
			LevelBase lb = new LevelBase();
			
			// The level id has no null check and must be present, unlike the four fields after it.
			lb.set_idLevel(Integer.parseInt(so.getProperty(0).toString()));
			// The success flag is true only when the value parses to exactly 1: "1" gives true,
			// while "0", "2" or null give false.
			lb.set_isSuccess(so.getProperty(1) == null ? false : (Integer.parseInt(so.getProperty(1).toString()) == 1));
			lb.set_bestKillCount(so.getProperty(2) == null ? 0 : Integer.parseInt(so.getProperty(2).toString()));
			lb.set_bestTime(so.getProperty(3) == null ? 0 : Integer.parseInt(so.getProperty(3).toString()));
			lb.set_tries(so.getProperty(4) == null ? 0 : Integer.parseInt(so.getProperty(4).toString()));
			
			levels.add(lb);
		}
		
		return levels;
	}
	
	public static ArrayList<Structure> toStructures(Vector<?> list)
	{
		ArrayList<Structure> sts = new ArrayList<Structure>();
		
		for(int i=0; i<list.size(); i++)
		{
			// Each element holds a type code string at index 0 and a class id at index 1. Neither
			// is null-checked, so both must be present.
			SoapObject so = (SoapObject)list.get(i);
			
			Structure st = new Structure();
			
			// "T" maps to type 1, anything else to type 2
			if(so.getProperty(0).toString().equals("T"))
			{
				st.set_type(Constants.STRUCTURE_TOWER);
			}
			else
			{
				st.set_type(Constants.STRUCTURE_GENERATOR);
			}
			
			st.set_idClass(Integer.parseInt(so.getProperty(1).toString()));
			
			sts.add(st);
		}
		
		return sts;
	}
	
	public static GameComponents toGameComponents(SoapObject so)
	{
		// Reads four lists in order: structures, skill ids, creature ids and offensive skill ids.
		// Each must be a non-null Vector, since every reader calls size() on it.
		GameComponents gc = new GameComponents();
		
		gc.set_structures(toStructures((Vector<?>)so.getProperty(0)));
		
		gc.set_skillIds(toSkillIds((Vector<?>)so.getProperty(1)));
		
		gc.set_creatureIds(toCreatureIds((Vector<?>)so.getProperty(2)));
		
		gc.set_offensiveSkillIds(toSkillIds((Vector<?>)so.getProperty(3)));
		
		return gc;
	}
	
	public static GameComponents toGameComponentsToolbar(SoapObject so)
	{
		// Keeps the four-slot layout of the inventory but reads only indices 0, 1 and 3. The
		// creature ids stay as the GameComponents constructor leaves them.
		GameComponents gc = new GameComponents();
		
		gc.set_structures(toStructures((Vector<?>)so.getProperty(0)));
		
		gc.set_skillIds(toSkillIds((Vector<?>)so.getProperty(1)));

		gc.set_offensiveSkillIds(toSkillIds((Vector<?>)so.getProperty(3)));
		
		return gc;
	}
	
	public static ArrayList<Base> toBases(Vector<?> list, Context context)
	{
		// Each base element carries eight properties, indices 0 to 7. The id and the home-town
		// flag are parsed without null checks.
		ArrayList<Base> bases = new ArrayList<Base>();
		
		for(int i=0; i<list.size(); i++)
		{
			SoapObject so = (SoapObject)list.get(i);
			
			Base base = new Base();
			
			base.set_id(Integer.parseInt(so.getProperty(0).toString()));
			
			// The home-town flag is true only for the value 1.
			base.set_isHomeTown(Integer.parseInt(so.getProperty(1).toString()) == 1);
			
			// The Context is passed down so that each building reader can complete its objects
			// through XmlTransformer.
			base.set_defenseLine(toDefenseLine((SoapObject) so.getProperty(2), context));
			
			base.set_mainBuilding(toMainBuilding((SoapObject) so.getProperty(3), context));
			
			// The four building lists at indices 4 to 7 are read through size(), so each must be a
			// vector, possibly empty, rather than null.
			base.set_resourceBuildings(toResourceBuildings((Vector<?>)so.getProperty(4), context));
			
			base.set_storageBuildings(toStorageBuildings((Vector<?>)so.getProperty(5), context));
			
			base.set_researchBuildings(toResearchBuildings((Vector<?>)so.getProperty(6), context));
			
			base.set_miscBuildings(toMiscBuildings((Vector<?>)so.getProperty(7), context));
			
			bases.add(base);
		}
		
		return bases;
	}
	
	public static DefenseLine toDefenseLine(SoapObject so, Context context)
	{
		DefenseLine dl = new DefenseLine();
		
		// The map id at index 0 and the tower list at index 1 must both be present: the id is
		// parsed without a null check and the list is read through size().
		dl.set_mapId(Integer.parseInt(so.getProperty(0).toString()));
		
		dl.set_towers(toDefenseLineTowers((Vector<?>)so.getProperty(1)));		
		
		return dl;
	}
	
	public static ArrayList<TowerIdAndTileNumber> toDefenseLineTowers(Vector<?> list)
	{
		ArrayList<TowerIdAndTileNumber> towers = new ArrayList<TowerIdAndTileNumber>();
		
		for(int i=0; i<list.size(); i++)
		{
			SoapObject so = (SoapObject)list.get(i);
			
			// Properties 0 and 1 go to the TowerIdAndTileNumber constructor in that order, and
			// each null becomes 0.
			towers.add(new TowerIdAndTileNumber(so.getProperty(0) == null ? 0 : Integer.parseInt(so.getProperty(0).toString()), so.getProperty(1) == null ? 0 : Integer.parseInt(so.getProperty(1).toString())));
		}
		
		return towers;
	}
	
	public static MainBuildingAll toMainBuilding(SoapObject so, Context context)
	{
		// Reads ten properties, indices 0 to 9. The upgrading flag at 3 and the workers value at 9
		// have no null check.
		MainBuildingAll mba = new MainBuildingAll();
		
		mba.set_dbId(so.getProperty(0) == null ? 0 : Integer.parseInt(so.getProperty(0).toString()));
		
		mba.set_buildingName(so.getProperty(1) == null ? "" : so.getProperty(1).toString());
		
		mba.set_level(so.getProperty(2) == null ? 0 : Integer.parseInt(so.getProperty(2).toString()));
		
		// The upgrading flag is true only for 1, and a null value throws.
		mba.set_isUpgrading(Integer.parseInt(so.getProperty(3).toString()) == 1);
		
		// The remaining upgrade time arrives as four separate fields at indices 4 to 7, days,
		// hours, minutes and seconds. Each is stored as given and not combined here.
		mba.set_remainingDaysToUpgrade(so.getProperty(4) == null ? 0 : Integer.parseInt(so.getProperty(4).toString()));
		
		mba.set_remainingHoursToUpgrade(so.getProperty(5) == null ? 0 : Integer.parseInt(so.getProperty(5).toString()));
		
		mba.set_remainingMinutesToUpgrade(so.getProperty(6) == null ? 0 : Integer.parseInt(so.getProperty(6).toString()));
		
		mba.set_remainingSecondsToUpgrade(so.getProperty(7) == null ? 0 : Integer.parseInt(so.getProperty(7).toString()));
		
		mba.set_tileNumber(so.getProperty(8) == null ? 0 : Integer.parseInt(so.getProperty(8).toString()));
		
		// Workers is parsed as a double, so a value such as "2.5" is accepted here although the
		// other numeric fields take only integers.
		mba.set_workers(Double.parseDouble(so.getProperty(9).toString()));
		
		// XmlTransformer runs after all server fields are set, and its result replaces mba.
		mba = XmlTransformer.toMainBuilding(mba, context);
		
		return mba;				
	}
	
	public static ArrayList<ResourceBuildingAll> toResourceBuildings(Vector<?> list, Context context)
	{
		ArrayList<ResourceBuildingAll> buildings = new ArrayList<ResourceBuildingAll>();
		
		for(int i=0; i<list.size(); i++)
		{
			SoapObject so = (SoapObject)list.get(i);
			
			ResourceBuildingAll rba = new ResourceBuildingAll();
			
			// Indices 0 to 8 follow the main-building layout. Index 9 adds a type id and index 10
			// the resource generated per hour. There is no workers field.
			rba.set_dbId(so.getProperty(0) == null ? 0 : Integer.parseInt(so.getProperty(0).toString()));
			
			rba.set_buildingName(so.getProperty(1) == null ? "" : so.getProperty(1).toString());
			
			rba.set_level(so.getProperty(2) == null ? 0 : Integer.parseInt(so.getProperty(2).toString()));
			
			// The upgrading flag must be present and is true only for 1.
			rba.set_isUpgrading(Integer.parseInt(so.getProperty(3).toString()) == 1);
			
			rba.set_remainingDaysToUpgrade(so.getProperty(4) == null ? 0 : Integer.parseInt(so.getProperty(4).toString()));
			
			rba.set_remainingHoursToUpgrade(so.getProperty(5) == null ? 0 : Integer.parseInt(so.getProperty(5).toString()));
			
			rba.set_remainingMinutesToUpgrade(so.getProperty(6) == null ? 0 : Integer.parseInt(so.getProperty(6).toString()));
			
			rba.set_remainingSecondsToUpgrade(so.getProperty(7) == null ? 0 : Integer.parseInt(so.getProperty(7).toString()));
			
			rba.set_tileNumber(so.getProperty(8) == null ? 0 : Integer.parseInt(so.getProperty(8).toString()));
			
			rba.set_typeId(so.getProperty(9) == null ? 0 : Integer.parseInt(so.getProperty(9).toString()));
			
			rba.set_resourceGeneratedPerHour(so.getProperty(10) == null ? 0 : Integer.parseInt(so.getProperty(10).toString()));
			
			// Like the other building readers, it completes each building through XmlTransformer
			// and stores the object returned.
			rba = XmlTransformer.toResourceBuilding(rba, context);
			
			buildings.add(rba);
		}		
		
		return buildings;
		
	}
	
	public static ArrayList<StorageBuildingAll> toStorageBuildings(Vector<?> list, Context context)
	{
		ArrayList<StorageBuildingAll> buildings = new ArrayList<StorageBuildingAll>();
		
		for(int i=0; i<list.size(); i++)
		{
			SoapObject so = (SoapObject)list.get(i);
			
			StorageBuildingAll rba = new StorageBuildingAll();
			
			// Uses the same layout as resource buildings, except that index 10 holds the stored
			// amount.
			rba.set_dbId(so.getProperty(0) == null ? 0 : Integer.parseInt(so.getProperty(0).toString()));
			
			rba.set_buildingName(so.getProperty(1) == null ? "" : so.getProperty(1).toString());
			
			rba.set_level(so.getProperty(2) == null ? 0 : Integer.parseInt(so.getProperty(2).toString()));
			
			// The upgrading flag must be present and is true only for 1.
			rba.set_isUpgrading(Integer.parseInt(so.getProperty(3).toString()) == 1);
			
			rba.set_remainingDaysToUpgrade(so.getProperty(4) == null ? 0 : Integer.parseInt(so.getProperty(4).toString()));
			
			rba.set_remainingHoursToUpgrade(so.getProperty(5) == null ? 0 : Integer.parseInt(so.getProperty(5).toString()));
			
			rba.set_remainingMinutesToUpgrade(so.getProperty(6) == null ? 0 : Integer.parseInt(so.getProperty(6).toString()));
			
			rba.set_remainingSecondsToUpgrade(so.getProperty(7) == null ? 0 : Integer.parseInt(so.getProperty(7).toString()));
			
			rba.set_tileNumber(so.getProperty(8) == null ? 0 : Integer.parseInt(so.getProperty(8).toString()));
			
			rba.set_typeId(so.getProperty(9) == null ? 0 : Integer.parseInt(so.getProperty(9).toString()));
			
			rba.set_amountStored(so.getProperty(10) == null ? 0 : Integer.parseInt(so.getProperty(10).toString()));
			
			rba = XmlTransformer.toStorageBuilding(rba, context);
			
			buildings.add(rba);
		}		
		
		return buildings;
		
	}	
	
	public static ArrayList<ResearchBuildingAll> toResearchBuildings(Vector<?> list, Context context)
	{
		ArrayList<ResearchBuildingAll> buildings = new ArrayList<ResearchBuildingAll>();
		
		for(int i=0; i<list.size(); i++)
		{
			SoapObject so = (SoapObject)list.get(i);
			
			ResearchBuildingAll rba = new ResearchBuildingAll();
			
			// Indices 0 to 9 match the other buildings. Indices 10 to 18 describe the current
			// research: its id, a researching flag, remaining time in days, hours, minutes and
			// seconds at 12 to 15, its type, its xp reward and a client-side id.
			rba.set_dbId(so.getProperty(0) == null ? 0 : Integer.parseInt(so.getProperty(0).toString()));
			
			rba.set_buildingName(so.getProperty(1) == null ? "" : so.getProperty(1).toString());
			
			rba.set_level(so.getProperty(2) == null ? 0 : Integer.parseInt(so.getProperty(2).toString()));
			
			rba.set_isUpgrading(Integer.parseInt(so.getProperty(3).toString()) == 1);
			
			rba.set_remainingDaysToUpgrade(so.getProperty(4) == null ? 0 : Integer.parseInt(so.getProperty(4).toString()));
			
			rba.set_remainingHoursToUpgrade(so.getProperty(5) == null ? 0 : Integer.parseInt(so.getProperty(5).toString()));
			
			rba.set_remainingMinutesToUpgrade(so.getProperty(6) == null ? 0 : Integer.parseInt(so.getProperty(6).toString()));
			
			rba.set_remainingSecondsToUpgrade(so.getProperty(7) == null ? 0 : Integer.parseInt(so.getProperty(7).toString()));
			
			rba.set_tileNumber(so.getProperty(8) == null ? 0 : Integer.parseInt(so.getProperty(8).toString()));
			
			rba.set_typeId(so.getProperty(9) == null ? 0 : Integer.parseInt(so.getProperty(9).toString()));
			
			rba.set_researchDbId(so.getProperty(10) == null ? 0 : Integer.parseInt(so.getProperty(10).toString()));
			
			// Like the upgrading flag at index 3, the researching flag has no null check and is
			// true only for 1.
			rba.set_isResearching(Integer.parseInt(so.getProperty(11).toString()) == 1);
			
			rba.set_remainingDaysToResearch(so.getProperty(12) == null ? 0 : Integer.parseInt(so.getProperty(12).toString()));
			
			rba.set_remainingHoursToResearch(so.getProperty(13) == null ? 0 : Integer.parseInt(so.getProperty(13).toString()));
			
			rba.set_remainingMinutesToResearch(so.getProperty(14) == null ? 0 : Integer.parseInt(so.getProperty(14).toString()));
			
			rba.set_remainingSecondsToResearch(so.getProperty(15) == null ? 0 : Integer.parseInt(so.getProperty(15).toString()));
			
			rba.set_researchTypeId(so.getProperty(16) == null ? 0 : Integer.parseInt(so.getProperty(16).toString()));
			
			rba.set_xpRewardFromResearch(so.getProperty(17) == null ? 0 : Integer.parseInt(so.getProperty(17).toString()));
			
			rba.set_researchClientId(so.getProperty(18) == null ? 0 : Integer.parseInt(so.getProperty(18).toString()));
			
			// The research fields are all set before XmlTransformer runs, so it receives the full
			// server state.
			rba = XmlTransformer.toResearchBuilding(rba, context);
			
			buildings.add(rba);
		}		
		
		return buildings;		
	}
	
	public static ArrayList<MiscBuildingAll> toMiscBuildings(Vector<?> list, Context context)
	{
		ArrayList<MiscBuildingAll> buildings = new ArrayList<MiscBuildingAll>();
		
		for(int i=0; i<list.size(); i++)
		{
			SoapObject so = (SoapObject)list.get(i);
			
			MiscBuildingAll rba = new MiscBuildingAll();
			
			// Reads only indices 0 to 9, the layout shared by all town buildings, with no
			// type-specific extra field.
			rba.set_dbId(so.getProperty(0) == null ? 0 : Integer.parseInt(so.getProperty(0).toString()));
			
			rba.set_buildingName(so.getProperty(1) == null ? "" : so.getProperty(1).toString());
			
			rba.set_level(so.getProperty(2) == null ? 0 : Integer.parseInt(so.getProperty(2).toString()));
			
			// The upgrading flag must be present and is true only for 1.
			rba.set_isUpgrading(Integer.parseInt(so.getProperty(3).toString()) == 1);
			
			rba.set_remainingDaysToUpgrade(so.getProperty(4) == null ? 0 : Integer.parseInt(so.getProperty(4).toString()));
			
			rba.set_remainingHoursToUpgrade(so.getProperty(5) == null ? 0 : Integer.parseInt(so.getProperty(5).toString()));
			
			rba.set_remainingMinutesToUpgrade(so.getProperty(6) == null ? 0 : Integer.parseInt(so.getProperty(6).toString()));
			
			rba.set_remainingSecondsToUpgrade(so.getProperty(7) == null ? 0 : Integer.parseInt(so.getProperty(7).toString()));
			
			rba.set_tileNumber(so.getProperty(8) == null ? 0 : Integer.parseInt(so.getProperty(8).toString()));
			
			rba.set_typeId(so.getProperty(9) == null ? 0 : Integer.parseInt(so.getProperty(9).toString()));
			
			// The result of XmlTransformer replaces rba before it is added, as in the other
			// building readers.
			rba = XmlTransformer.toMiscBuilding(rba, context);
			
			buildings.add(rba);
		}		
		
		return buildings;		
	}
}
