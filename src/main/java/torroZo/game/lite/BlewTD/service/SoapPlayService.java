/*
 * Checks client-side arguments and turns game and town objects into the flat parameters that
 * GameSoapCall expects, then passes each save or query to the server for the given domain and
 * session. Every method is static and holds no state. Every method throws a ServiceException
 * carrying ERROR_NO_SESSION when the session id is null, and each also rejects its own missing or
 * out-of-range input before any remote call. The two lookups, player settings and duel opponent,
 * apply enhancements to the returned object before handing it back. The toolbar saves pad short
 * lists to six structure slots and three skill slots per side.
 */
package torroZo.game.lite.BlewTD.service;

import android.content.Context;

import torroZo.game.lite.BlewTD.Constants;
import torroZo.game.lite.BlewTD.TownConstants;
import torroZo.game.lite.BlewTD.billing.BlewPurchase;
import torroZo.game.lite.BlewTD.business.gameSettings.GameBasicSettings;
import torroZo.game.lite.BlewTD.business.gameSettings.GameResult;
import torroZo.game.lite.BlewTD.business.gameSettings.PlayerSettings;
import torroZo.game.lite.BlewTD.business.soap.GameBasicSettingsType;
import torroZo.game.lite.BlewTD.business.soap.StructureType;
import torroZo.game.lite.BlewTD.business.structures.Structure;
import torroZo.game.lite.BlewTD.soapCall.GameSoapCall;
import torroZo.game.lite.BlewTD.townBusiness.baseStructures.ResearchBuildingAll;
import torroZo.game.lite.BlewTD.townBusiness.offenseLine.OffenseGameResult;
import torroZo.game.lite.BlewTD.townBusiness.pvp.DuelOpponent;
import torroZo.game.lite.BlewTD.townBusiness.quests.Quest;
import torroZo.game.lite.BlewTD.townBusiness.town.ItemEvent;

import java.util.ArrayList;

/**
 * Stateless facade: every method is static, so callers must supply the domain and session id on
 * each call.
 */
public class SoapPlayService 
{

	/**
	 * Fetches the player's settings remotely and applies hero enhancements to the result before
	 * returning it.
	 */
	public static PlayerSettings getPlayerSettings(String domain, String sessionId, Context context) throws ServiceException, Exception
	{
		if (sessionId == null)
		{
			throw new ServiceException("No session found", Constants.ERROR_NO_SESSION);
		}
			
		PlayerSettings playerSettings = GameSoapCall.getPlayerSettings(domain, sessionId, context);
		
		// Enhancement runs only when both the settings and the hero are present; a null response
		// goes back to the caller unchanged.
		if (playerSettings != null && playerSettings.get_hero() != null)
		{
			playerSettings.get_hero().applyHeroEnhancements();
		}

		return playerSettings;
	}
	
	/**
	 * Only difficulty, maximum wave and map id are copied into the SOAP type; no other field of
	 * the settings object reaches the server.
	 */
	public static boolean saveGameSettings(String domain, GameBasicSettings gameviewSettings, String sessionId) throws ServiceException, Exception
	{
		if (gameviewSettings == null)
		{
			throw new ServiceException("No settings found");
		}
		if (sessionId == null)
		{
			throw new ServiceException("No session found", Constants.ERROR_NO_SESSION);
		}
		
		GameBasicSettingsType gameviewSettingsType = new GameBasicSettingsType();
		gameviewSettingsType.set_difficulty(gameviewSettings.get_difficulty());
		gameviewSettingsType.set_waveMax(gameviewSettings.get_waveMax());
		gameviewSettingsType.set_mapId(gameviewSettings.get_mapId());
		
		return GameSoapCall.saveGameSettings(domain, sessionId, gameviewSettingsType);
	}
	
	public static boolean saveGameResult(String domain, GameResult gameResult, String sessionId) throws ServiceException, Exception
	{
		if (gameResult == null)
		{
			throw new ServiceException("No game found");
		}
		if (sessionId == null)
		{
			throw new ServiceException("No session found", Constants.ERROR_NO_SESSION);
		}
		
		// The result is flattened into positional arguments, so their order must match the
		// GameSoapCall signature exactly: kill count, time, story flag, level, XP, then the five
		// resources and Blew points.
		return GameSoapCall.saveGameResult(domain, sessionId, gameResult.get_isSuccess(), gameResult.get_killCount(), gameResult.get_time(), gameResult.get_isStoryMode(), gameResult.get_levelId(), gameResult.get_gainedXp(), gameResult.get_gainedAlphaResource(), gameResult.get_gainedBravoResource(), gameResult.get_gainedCharlyResource(), gameResult.get_gainedDeltaResource(), gameResult.get_gainedEchoResource(), gameResult.get_gainedBlewPoints());
	}
	
	public static boolean saveDuelGameResult(String domain, OffenseGameResult gameResult, String sessionId) throws ServiceException, Exception
	{
		if (gameResult == null)
		{
			throw new ServiceException("No game found");
		}
		if (sessionId == null)
		{
			throw new ServiceException("No session found", Constants.ERROR_NO_SESSION);
		}
		
		// Sends the duel outcome as plain values, including XP for both sides and the delta
		// resources the attacker spent, in the order GameSoapCall declares.
		return GameSoapCall.saveDuelGameResult(domain, sessionId, gameResult.get_startTime(), gameResult.get_defenderId(), 
				gameResult.get_duelResult(), gameResult.get_killedCreatureCount(), gameResult.get_totalCreatureCount(), 
				gameResult.get_attackDuration(), gameResult.get_attackerGainedXp(), 
				gameResult.get_defenderGainedXp(), gameResult.get_attackerUsedDeltaResources(), 
				gameResult.get_livesTaken(), gameResult.get_wavesCount());
	}
	
	/**
	 * Converts the structure toolbar into StructureType entries and pads the list to at least six
	 * slots.
	 */
	public static boolean saveStructureToolbar(String domain, ArrayList<Structure> structures, String sessionId) throws ServiceException, Exception
	{
		if (structures == null)
		{
			throw new ServiceException("No structures found");
		}
		if (sessionId == null)
		{
			throw new ServiceException("No session found", Constants.ERROR_NO_SESSION);
		}

		ArrayList<StructureType> structureTypes = new ArrayList<StructureType>();
		for (int count = 0; count < structures.size(); count += 1)
		{
			// Each structure is sent as its class id plus a one-letter kind: "T" when its type
			// equals STRUCTURE_TOWER, "G" for any other type.
			StructureType structureType = new StructureType(structures.get(count).get_idClass(), 
					(structures.get(count).get_type() == Constants.STRUCTURE_TOWER) ? "T" : "G");
			structureTypes.add(structureType);
		}
		
		int curStructCount = structures.size();
		
		// Empty slots are filled with (-1, "") placeholders. For example, 4 structures get 2
		// placeholders for a total of 6. A list longer than six is sent unpadded, so 7 stays 7.
		if (curStructCount < 6)
		{
			for (int count = curStructCount; count < 6; count += 1)
			{
				structureTypes.add(new StructureType(-1, ""));
			}
		}

		return GameSoapCall.saveStructureToolbar(domain, structureTypes, sessionId);
	}
	
	/**
	 * Sends the defensive and offensive skill bars, each normalised to at least three ids.
	 */
	public static boolean saveSkillToolbar(String domain, int[] defSkillIds, int[] offSkillIds, String sessionId) throws ServiceException, Exception
	{
		if (defSkillIds == null)
		{
			throw new ServiceException("No skills found");
		}
		if (offSkillIds == null)
		{
			throw new ServiceException("No skills found");
		}
		if (sessionId == null)
		{
			throw new ServiceException("No session found", Constants.ERROR_NO_SESSION);
		}
		
		// A defensive array shorter than three is copied into a new three-slot array, with the
		// free slots set to -1. For example, {5} becomes {5, -1, -1}, and an empty array becomes
		// {-1, -1, -1}. Arrays of length three or more are sent as they are.
		if (defSkillIds == null || defSkillIds.length < 3)
		{
			int curDefSkillsCount = 0;
			
			if (defSkillIds != null)
			{
				curDefSkillsCount = defSkillIds.length;
			}
			
			int[] newSeries = new int[3];
			
			for (int count = 0; count < curDefSkillsCount; count += 1)
			{
				newSeries[count] = defSkillIds[count];
			}
			
			for (int count = curDefSkillsCount; count < 3; count += 1)
			{
				newSeries[count] = -1;
			}
			
			// Only the local parameter is reassigned, so the caller's array keeps its original
			// length.
			defSkillIds = newSeries;
		}
		
		// The offensive bar gets the same padding to three slots with -1.
		if (offSkillIds == null || offSkillIds.length < 3)
		{
			int curOffSkillsCount = 0;
			
			if (offSkillIds != null)
			{
				curOffSkillsCount = offSkillIds.length;
			}
			
			int[] newSeries = new int[3];
			
			for (int count = 0; count < curOffSkillsCount; count += 1)
			{
				newSeries[count] = offSkillIds[count];
			}
			
			for (int count = curOffSkillsCount; count < 3; count += 1)
			{
				newSeries[count] = -1;
			}
			
			offSkillIds = newSeries;
		}

		return GameSoapCall.saveSkillToolbar(domain, defSkillIds, offSkillIds, sessionId);
	}
	
	public static boolean saveBuildingPurchase(String domain, ItemEvent purchaseEvent, String sessionId) throws ServiceException, Exception
	{
		if (purchaseEvent == null)
		{
			throw new ServiceException("No purchase event found");
		}
		if (sessionId == null)
		{
			throw new ServiceException("No session found", Constants.ERROR_NO_SESSION);
		}
		
		// A new building is identified by the base id, the building's reference id, type id and
		// tile number, plus whether it is paid with BP.
		return GameSoapCall.saveBuildingPurchase(domain, sessionId, purchaseEvent.get_baseId(), purchaseEvent.get_building().get_dbRefId(), 
				purchaseEvent.get_building().get_typeId(), purchaseEvent.get_building().get_tileNumber(), purchaseEvent.get_isPayingWithBP());
	}
	
	public static boolean saveBuildingUpgrade(String domain, ItemEvent purchaseEvent, String sessionId) throws ServiceException, Exception
	{
		if (purchaseEvent == null)
		{
			throw new ServiceException("No purchase event found");
		}
		if (sessionId == null)
		{
			throw new ServiceException("No session found", Constants.ERROR_NO_SESSION);
		}
		
		// An upgrade targets the existing building by type id and database id. No tile or base is
		// needed.
		return GameSoapCall.saveBuildingUpgrade(domain, sessionId, purchaseEvent.get_building().get_typeId(), 
				purchaseEvent.get_building().get_dbId(), purchaseEvent.get_isPayingWithBP());
	}
	
	public static boolean saveBuildingUpgradeQuickFinish(String domain, ItemEvent purchaseEvent, String sessionId) throws ServiceException, Exception
	{
		if (purchaseEvent == null)
		{
			throw new ServiceException("No purchase event found");
		}
		if (sessionId == null)
		{
			throw new ServiceException("No session found", Constants.ERROR_NO_SESSION);
		}
		
		// Quick finish sends the type id, database id and reference id, but no payment flag.
		return GameSoapCall.saveBuildingUpgradeQuickFinish(domain, sessionId, purchaseEvent.get_building().get_typeId(), 
				purchaseEvent.get_building().get_dbId(), purchaseEvent.get_building().get_dbRefId());
	}
	
	public static boolean saveResearchPurchase(String domain, ItemEvent purchaseEvent, String sessionId) throws ServiceException, Exception
	{
		if (purchaseEvent == null)
		{
			throw new ServiceException("No purchase event found");
		}
		if (sessionId == null)
		{
			throw new ServiceException("No session found", Constants.ERROR_NO_SESSION);
		}
		
		// A research is bought by combining the research's client id and type id with the database
		// id of the building that hosts it.
		return GameSoapCall.saveResearchPurchase(domain, sessionId, purchaseEvent.get_research().get_dbClientId(), 
				purchaseEvent.get_building().get_dbId(), purchaseEvent.get_research().get_typeId(), purchaseEvent.get_isPayingWithBP());
	}
	
	public static boolean saveResearchPurchaseQuickFinish(String domain, ItemEvent purchaseEvent, String sessionId) throws ServiceException, Exception
	{
		if (purchaseEvent == null)
		{
			throw new ServiceException("No purchase event found");
		}
		if (sessionId == null)
		{
			throw new ServiceException("No session found", Constants.ERROR_NO_SESSION);
		}
		
		// The event's building must be a ResearchBuildingAll; any other building type causes a
		// ClassCastException here before the call is made.
		return GameSoapCall.saveResearchPurchaseQuickFinish(domain, sessionId, ((ResearchBuildingAll)purchaseEvent.get_building()).get_dbId());
	}
	
	/**
	 * The composition string is forwarded verbatim for the given base; neither its content nor
	 * baseId is validated here.
	 */
	public static boolean updateDefenseLine(String domain, String defenseLineComposition, int baseId, String sessionId) throws ServiceException, Exception
	{
		if (defenseLineComposition == null)
		{
			throw new ServiceException("No defense line composition found");
		}
		if (sessionId == null)
		{
			throw new ServiceException("No session found", Constants.ERROR_NO_SESSION);
		}
		
		return GameSoapCall.updateDefenseLine(domain, sessionId, baseId, defenseLineComposition);
	}
	
	
	public static Quest checkQuest(String domain, int questId, String sessionId, Context context) throws ServiceException, Exception
	{
		// A quest id of zero or less is rejected, and this check runs before the session check.
		if (questId <= 0)
		{
			throw new ServiceException("No quest found");
		}
		if (sessionId == null)
		{
			throw new ServiceException("No session found", Constants.ERROR_NO_SESSION);
		}
		
		return GameSoapCall.checkQuest(domain, questId, sessionId, context);
	}
	
	
	/**
	 * Requests a PvP opponent for the attack points the player commits, then applies the
	 * opponent's enhancements.
	 */
	public static DuelOpponent findPvpDuelOpponent(String domain, int usedAttackPoints, String sessionId, Context context) throws ServiceException, Exception
	{
		if (sessionId == null)
		{
			throw new ServiceException("No session found", Constants.ERROR_NO_SESSION);
		}
		// Requests below ATTACK_POINTS_TO_DUEL_MIN fail with error code 1 instead of reaching the
		// server.
		if (usedAttackPoints < TownConstants.ATTACK_POINTS_TO_DUEL_MIN)
		{
			throw new ServiceException("Not enough power cells were requested", 1);
		}
		
		DuelOpponent duelOpponent = GameSoapCall.findPvpDuelOpponent(domain, usedAttackPoints, sessionId, context);
		
		// Enhancements are applied only when the server returned an opponent; otherwise null is
		// returned.
		if (duelOpponent != null)
		{
			duelOpponent.applyEnhancements();
		}
		
		return duelOpponent;
	}
	
	
	public static boolean saveBillingPurchaseRequest(String domain, String sessionId, BlewPurchase blewPurchase) throws ServiceException, Exception
	{
		if (sessionId == null)
		{
			throw new ServiceException("No session found", Constants.ERROR_NO_SESSION);
		}
		if (blewPurchase == null)
		{
			throw new ServiceException("No purchase request found", 1);
		}
		
		// Records the purchase intent with its SKU, request code and payload code.
		return GameSoapCall.saveBillingPurchaseRequest(domain, sessionId, blewPurchase.get_SKU(), blewPurchase.get_requestCode(), blewPurchase.get_payloadCode());
	}
	

	public static boolean saveBillingConsumptionRequest(String domain, String sessionId, BlewPurchase blewPurchase) throws ServiceException, Exception
	{
		if (sessionId == null)
		{
			throw new ServiceException("No session found", Constants.ERROR_NO_SESSION);
		}
		if (blewPurchase == null)
		{
			throw new ServiceException("No purchase request found", 1);
		}
		
		// A consumption is reported with the SKU and payload code only; the request code is not
		// sent.
		return GameSoapCall.saveBillingConsumptionRequest(domain, sessionId, blewPurchase.get_SKU(), blewPurchase.get_payloadCode());
	}

	
	public static boolean checkBillingPayload(String domain, String sessionId, BlewPurchase blewPurchase) throws ServiceException, Exception
	{
		if (sessionId == null)
		{
			throw new ServiceException("No session found", Constants.ERROR_NO_SESSION);
		}
		if (blewPurchase == null)
		{
			throw new ServiceException("No purchase request found", 1);
		}
		
		// Returns the server's verdict on whether the payload code matches the SKU for this
		// session.
		return GameSoapCall.checkBillingPayload(domain, sessionId, blewPurchase.get_SKU(), blewPurchase.get_payloadCode());
	}
}
