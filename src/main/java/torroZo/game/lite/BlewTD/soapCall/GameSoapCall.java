/*
 * Wraps each game-server operation in a blocking SOAP 1.1 call built with ksoap2, and turns the
 * reply into a boolean flag or a domain object. Every public method follows the same path. It
 * builds a SoapObject named after the remote operation and adds named parameters, mostly through
 * the PropertyInfo helpers at the end. It puts that object in a VER11 envelope and posts it to
 * pProtocol + SERVICE_PATH + "?wsdl". It then reads the reply, where a SOAP fault becomes a
 * ServiceException carrying the fault code and any other failure is printed and rethrown. The
 * class keeps no state between calls apart from the two path constants, so calls need no
 * particular order beyond the session key the server expects.
 */
package torroZo.game.lite.BlewTD.soapCall;

import android.content.Context;

import torroZo.game.lite.BlewTD.business.gameSettings.PlayerSettings;
import torroZo.game.lite.BlewTD.business.soap.GameBasicSettingsType;
import torroZo.game.lite.BlewTD.business.soap.StructureType;
import torroZo.game.lite.BlewTD.service.ServiceException;
import torroZo.game.lite.BlewTD.service.SoapTransformer;
import torroZo.game.lite.BlewTD.townBusiness.pvp.DuelOpponent;
import torroZo.game.lite.BlewTD.townBusiness.quests.Quest;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.ksoap2.HeaderProperty;
import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.ksoap2.serialization.MarshalDate;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

/**
 * Holds only static methods and two constants, so callers use it without an instance. Each method
 * builds its own envelope and transport, and no connection or parsed data carries over from one
 * call to the next.
 */
public class GameSoapCall 
{
	// Service location without the protocol prefix, which is passed in by the caller
	private static final String SERVICE_PATH = "www.game-server.example/GameServer/WebService/server.php";
	private static final String SOAP_ACTION_PATH = "www.game-server.example/GameServer/WebService/gameServiceWSDL#";
	
	/**
	 * Sends only the session key and maps the reply to PlayerSettings through SoapTransformer. Its
	 * request and reply handling match getPlayerSettings, and only the remote operation name
	 * differs. The call blocks until the server answers or the transport fails. A SoapFault
	 * surfaces as ServiceException, and network, parse or cast failures are printed and rethrown
	 * as they are.
	 */
	public static PlayerSettings pingServer(String pProtocol, String pSessionKey, Context pContext) throws ServiceException, Exception
	{
		PlayerSettings result = null;
		
		// The endpoint is the caller's protocol prefix, then SERVICE_PATH, then the "?wsdl" query.
		// An empty or wrong prefix gives a URL the transport cannot reach, which fails inside the
		// try block below.
		HttpTransportSE androidHttpTransport = new HttpTransportSE(
				pProtocol + SERVICE_PATH + "?wsdl");

		SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(
				SoapEnvelope.VER11);

		// The namespace is the same protocol-prefixed service path, so it changes with pProtocol
		// just as the endpoint does.
		SoapObject soapObject = new SoapObject(pProtocol + SERVICE_PATH, "pingServer");
		
		// The plain addProperty form sends the value under the name "sessionkey" without the
		// explicit String type that toStringPI sets. Other methods use "sessionKey" with a capital
		// K for the same value.
		soapObject.addProperty("sessionkey", pSessionKey);
		
		soapEnvelope.setOutputSoapObject(soapObject);
		
		try 
		{
			List<HeaderProperty> headerList = new ArrayList<HeaderProperty>();
	        // Asks the server to close the HTTP connection after this one reply, so no kept-alive
	        // socket is reused by a later call. Every method sends this header except the three
	        // billing calls.
	        headerList.add(new HeaderProperty("Connection", "close"));
	        
	        // Blocks while the request is written and the reply is parsed into the envelope's
	        // bodyIn. I/O and XML parsing errors thrown here fall to the generic catch below.
	        androidHttpTransport.call(pProtocol + SOAP_ACTION_PATH + "pingServer", soapEnvelope, headerList);
			
			SoapObject response = null;
			
			try
			{
			   // getResponse returns the first child of the reply body. It throws SoapFault when
			   // the body is a fault, and the cast fails when that child is a primitive rather
			   // than a structure.
			   response = (SoapObject) soapEnvelope.getResponse();	   
			}
			catch(SoapFault sFault)
			{
			   // The fault is read again from bodyIn rather than from sFault, and only its
			   // faultcode string travels on inside the ServiceException. The fault string and
			   // detail are not passed on.
			   throw new ServiceException(((SoapFault)soapEnvelope.bodyIn).faultcode);
			}
			catch(ClassCastException ccEx)
			{
				// the response isn't a SoapObject, use the whole body instead
				response = (SoapObject) soapEnvelope.bodyIn;
			}
			
			// The Context is passed only to SoapTransformer, and the shape of response must match
			// what toPlayerSettings reads. A null response, which the fallback cast above can
			// yield, reaches it unchanged.
			result = SoapTransformer.toPlayerSettings(response, pContext);
			
		} 
		catch (ServiceException sEx)
		{
			// Rethrown first so that server faults reach the caller as ServiceException and are
			// not caught, and printed, by the generic handler below.
			throw sEx;
		}
		catch (Exception ex)
		{
			// Other failures are logged to the stack trace and then rethrown unchanged, so callers
			// still see the original exception type.
			ex.printStackTrace();
			throw ex;
		}

		return result;
	}
	
	/**
	 * Fetches the player's settings with the session key and maps the reply through
	 * SoapTransformer.toPlayerSettings, the same path pingServer uses. The two methods differ only
	 * in the remote operation invoked.
	 */
	public static PlayerSettings getPlayerSettings(String pProtocol, String pSessionKey, Context pContext) throws ServiceException, Exception
	{
		PlayerSettings result = null;
		
		SoapObject rpc = new SoapObject(pProtocol + SERVICE_PATH, "getPlayerSettings");
		
		rpc.addProperty("sessionkey", pSessionKey);

		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
				SoapEnvelope.VER11);
		
		envelope.setOutputSoapObject(rpc);

		HttpTransportSE androidHttpTransport = new HttpTransportSE(
				pProtocol + SERVICE_PATH + "?wsdl");

		try 
		{
			List<HeaderProperty> headerList = new ArrayList<HeaderProperty>();
	        headerList.add(new HeaderProperty("Connection", "close"));
	        
			// The operation name must match both the SoapObject name and the SOAPAction suffix.
			// Here both are "getPlayerSettings".
			androidHttpTransport.call(pProtocol + SOAP_ACTION_PATH + "getPlayerSettings", envelope, headerList);
			
			SoapObject response = null;
			
			try
			{
			   response = (SoapObject) envelope.getResponse();	   
			}
			catch(SoapFault sFault)
			{
			   throw new ServiceException(((SoapFault)envelope.bodyIn).faultcode);
			}
			catch(ClassCastException ccEx)
			{
				// the response isn't a SoapObject, use the whole body instead
				response = (SoapObject) envelope.bodyIn;
			}
			
			result = SoapTransformer.toPlayerSettings(response, pContext);
			
		} 
		catch (ServiceException sEx)
		{
			throw sEx;
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
			throw ex;
		}

		return result;
	}
	
	/**
	 * Uploads a GameBasicSettingsType object and reports whether the server's first reply value
	 * parsed as the integer 1. ksoap2 must be able to serialize GameBasicSettingsType, because no
	 * mapping is registered on this envelope.
	 */
	public static boolean saveGameSettings(String pProtocol, String pSessionKey, GameBasicSettingsType pSettings) throws ServiceException, Exception
	{
		boolean isSuccess = false;
		
		SoapObject rpc = new SoapObject(pProtocol + SERVICE_PATH, "saveGameSettings");
		
		PropertyInfo sessionkeyPI = new PropertyInfo();	
		sessionkeyPI.setName("sessionkey");
		sessionkeyPI.setValue(pSessionKey);
		// Unlike the bare addProperty in pingServer, this sets the String type explicitly, as the
		// toStringPI helper does for the other methods.
		sessionkeyPI.setType(String.class);
		rpc.addProperty(sessionkeyPI);
		
		PropertyInfo gamesettingsPI = new PropertyInfo();	
		gamesettingsPI.setName("gamesettings");
		gamesettingsPI.setValue(pSettings);
		// The declared type is the settings class itself, so the envelope serializes pSettings
		// through whatever serialization that class supports.
		gamesettingsPI.setType(GameBasicSettingsType.class);
		rpc.addProperty(gamesettingsPI);

		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
				SoapEnvelope.VER11);
		
		envelope.setOutputSoapObject(rpc);

		HttpTransportSE androidHttpTransport = new HttpTransportSE(
				pProtocol + SERVICE_PATH + "?wsdl");

		try 
		{			
			List<HeaderProperty> headerList = new ArrayList<HeaderProperty>();
	        headerList.add(new HeaderProperty("Connection", "close"));
		    
			androidHttpTransport.call(pProtocol + SOAP_ACTION_PATH + "saveGameSettings", envelope, headerList);
			
			SoapObject response = null;
			
			try
			{
			   response = (SoapObject) envelope.getResponse();	   
			}
			catch(SoapFault sFault)
			{
			   throw new ServiceException(((SoapFault)envelope.bodyIn).faultcode);
			}
			catch(ClassCastException ccEx)
			{
				// the response isn't a SoapObject, use the whole body instead
				response = (SoapObject) envelope.bodyIn;
			}
			
			// Reads property 0 of the reply as text and parses it. A value of "1" gives true,
			// while "0" or "2" give false. Non-numeric text throws NumberFormatException, which
			// the generic handler prints and rethrows.
			isSuccess = (Integer.parseInt(response.getProperty(0).toString()) == 1) 
					? true : false;
			
		} 
		catch (ServiceException sEx)
		{
			throw sEx;
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
			throw ex;
		}

		return isSuccess;

	}
	
	/**
	 * Reports a finished single-player game. It sends thirteen named parameters and returns true
	 * only when the server's first reply value is 1. Parameters are added in this fixed order, and
	 * booleans travel as the integers 1 and 0.
	 */
	public static boolean saveGameResult(String pProtocol, String pSessionKey, boolean pIsSuccess, int pKillCount, int pTimeInSec,
			boolean pIsStoryMode, int pLevelId, int pGainedXP, int pGainedAlphaResources,
			int pGainedBravoResources, int pGainedCharlyResources, int pGainedDeltaResources, int pGainedEchoResources, int pGainedBlewPoints) throws ServiceException, Exception
	{
		SoapSerializationEnvelope envelope;
		HttpTransportSE androidHttpTransport;
		SoapObject response;
		
		boolean isSuccess = false;
		
		SoapObject rpc = new SoapObject(pProtocol + SERVICE_PATH, "saveGameResult");
		
		rpc.addProperty(toStringPI("sessionkey", pSessionKey));
		// true is sent as 1 and false as 0. The server receives an integer flag, not a SOAP
		// boolean.
		rpc.addProperty(toIntPI("issuccess", (pIsSuccess) ? 1 : 0));
		rpc.addProperty(toIntPI("killcount", pKillCount));
		// Sent as whole seconds under the name "time". saveDuelGameResult instead sends
		// milliseconds as a long.
		rpc.addProperty(toIntPI("time", pTimeInSec));
		rpc.addProperty(toIntPI("isstorymode", (pIsStoryMode)	? 1 : 0));
		rpc.addProperty(toIntPI("levelid", pLevelId));
		rpc.addProperty(toIntPI("gainedXp", pGainedXP));
		rpc.addProperty(toIntPI("gainedAlphaResources", pGainedAlphaResources));
		rpc.addProperty(toIntPI("gainedBravoResources", pGainedBravoResources));
		rpc.addProperty(toIntPI("gainedCharlyResources", pGainedCharlyResources));
		rpc.addProperty(toIntPI("gainedDeltaResources", pGainedDeltaResources));
		rpc.addProperty(toIntPI("gainedEchoResources", pGainedEchoResources));
		rpc.addProperty(toIntPI("gainedBlewPoints", pGainedBlewPoints));

		envelope = new SoapSerializationEnvelope(
				SoapEnvelope.VER11);
		
		envelope.setOutputSoapObject(rpc);

		androidHttpTransport = new HttpTransportSE(
				pProtocol + SERVICE_PATH + "?wsdl");

		try 
		{
			List<HeaderProperty> headerList = new ArrayList<HeaderProperty>();
	        headerList.add(new HeaderProperty("Connection", "close"));
	        
			androidHttpTransport.call(pProtocol + SOAP_ACTION_PATH + "saveGameResult", envelope, headerList);
			
			
			try
			{
			   response = (SoapObject) envelope.getResponse();	   
			}
			catch(SoapFault sFault)
			{
			   throw new ServiceException(((SoapFault)envelope.bodyIn).faultcode);
			}
			catch(ClassCastException ccEx)
			{
				// the response isn't a SoapObject, use the whole body instead
				response = (SoapObject) envelope.bodyIn;
			}
			
			isSuccess = (Integer.parseInt(response.getProperty(0).toString()) == 1) 
					? true : false;
			
		} 
		catch (ServiceException sEx)
		{
			throw sEx;
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
			throw ex;
		}

		return isSuccess;
		
	}
	
	/**
	 * Reports a PvP duel with the duel date, the defender id, counts, XP, resources and duration.
	 * It returns true only when the first reply value is 1. This is the only method that sends a
	 * Date and a long.
	 */
	public static boolean saveDuelGameResult(String pProtocol, String pSessionKey, Date pDuelDate, int pDefenderId,
			int pDuelResult, int pKillCount, int pTotalKillCount, long pTimeInMiliSec,
			int pGainedAttackerXP, int pGainedDefenderXP, int pUsedDeltaResources,
			int pLivesTaken, int pWaveCount) throws ServiceException, Exception
	{
		SoapSerializationEnvelope envelope;
		HttpTransportSE androidHttpTransport;
		SoapObject response;
		
		boolean isSuccess = false;
		
		SoapObject rpc = new SoapObject(pProtocol + SERVICE_PATH, "saveDuelGameResult");
		
		rpc.addProperty(toStringPI("sessionkey", pSessionKey));
		// A java.util.Date property. It is serialized only because MarshalDate is registered on
		// this envelope further down.
		rpc.addProperty(toDatePI("duelDate", pDuelDate));
		rpc.addProperty(toIntPI("defenderId", pDefenderId));
		rpc.addProperty(toIntPI("duelResult", pDuelResult));
		rpc.addProperty(toIntPI("killedCreatureCount", pKillCount));
		rpc.addProperty(toIntPI("totalCreatureCount", pTotalKillCount));
		// Sent as a long number of milliseconds. Larger durations than an int could hold survive
		// this way.
		rpc.addProperty(toLongPI("attackDuration", pTimeInMiliSec));
		rpc.addProperty(toIntPI("attackerGainedXp", pGainedAttackerXP));
		rpc.addProperty(toIntPI("defenderGainedXp", pGainedDefenderXP));
		rpc.addProperty(toIntPI("attackerUsedDeltaResources", pUsedDeltaResources));
		rpc.addProperty(toIntPI("livesTaken", pLivesTaken));
		rpc.addProperty(toIntPI("wavesCount", pWaveCount));
		
		envelope = new SoapSerializationEnvelope(
				SoapEnvelope.VER11);
		
		(new MarshalDate()).register(envelope);
		
		// The MarshalDate registration just before this line has to stay on this envelope ahead of
		// the call, because it is what writes the duelDate property. No other method registers it,
		// and toDatePI is used only here.
		envelope.setOutputSoapObject(rpc);

		androidHttpTransport = new HttpTransportSE(
				pProtocol + SERVICE_PATH + "?wsdl");

		try 
		{
			List<HeaderProperty> headerList = new ArrayList<HeaderProperty>();
	        headerList.add(new HeaderProperty("Connection", "close"));
	        
			androidHttpTransport.call(pProtocol + SOAP_ACTION_PATH + "saveDuelGameResult", envelope, headerList);
			
			try
			{
			   response = (SoapObject) envelope.getResponse();	   
			}
			catch(SoapFault sFault)
			{
			   throw new ServiceException(((SoapFault)envelope.bodyIn).faultcode);
			}
			catch(ClassCastException ccEx)
			{
				// the response isn't a SoapObject, use the whole body instead
				response = (SoapObject) envelope.bodyIn;
			}
			
			isSuccess = (Integer.parseInt(response.getProperty(0).toString()) == 1) 
					? true : false;
			
		} 
		catch (ServiceException sEx)
		{
			throw sEx;
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
			throw ex;
		}

		return isSuccess;
		
	}
	
	/**
	 * Saves a toolbar of six structures, sent as structure1 through structure6 from list positions
	 * 0 to 5. Elements after index 5 are ignored. A list shorter than six throws
	 * IndexOutOfBoundsException before the try block, so that error is not printed.
	 */
	public static boolean saveStructureToolbar(String pProtocol, ArrayList<StructureType> pNewStructures, String pSessionKey) throws ServiceException, Exception
	{
		boolean isSuccess = false;
		
		SoapObject rpc = new SoapObject(pProtocol + SERVICE_PATH, "saveStructureToolbar");
		
		PropertyInfo sessionkeyPI = new PropertyInfo();	
		sessionkeyPI.setName("sessionkey");
		sessionkeyPI.setValue(pSessionKey);
		sessionkeyPI.setType(String.class);
		rpc.addProperty(sessionkeyPI);
		
		PropertyInfo structurePI = new PropertyInfo();	
		structurePI.setName("structure1");
		// List index 0 maps to "structure1", and each following index maps to the next name.
		// Reordering the list changes which slot the server stores.
		structurePI.setValue(pNewStructures.get(0));
		structurePI.setType(StructureType.class);
		rpc.addProperty(structurePI);
		
		structurePI = new PropertyInfo();	
		structurePI.setName("structure2");
		structurePI.setValue(pNewStructures.get(1));
		structurePI.setType(StructureType.class);
		rpc.addProperty(structurePI);
		
		structurePI = new PropertyInfo();	
		structurePI.setName("structure3");
		structurePI.setValue(pNewStructures.get(2));
		structurePI.setType(StructureType.class);
		rpc.addProperty(structurePI);
		
		structurePI = new PropertyInfo();	
		structurePI.setName("structure4");
		structurePI.setValue(pNewStructures.get(3));
		structurePI.setType(StructureType.class);
		rpc.addProperty(structurePI);
		
		structurePI = new PropertyInfo();	
		structurePI.setName("structure5");
		structurePI.setValue(pNewStructures.get(4));
		structurePI.setType(StructureType.class);
		rpc.addProperty(structurePI);
		
		structurePI = new PropertyInfo();	
		structurePI.setName("structure6");
		structurePI.setValue(pNewStructures.get(5));
		structurePI.setType(StructureType.class);
		rpc.addProperty(structurePI);

		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
				SoapEnvelope.VER11);
		
		envelope.setOutputSoapObject(rpc);

		HttpTransportSE androidHttpTransport = new HttpTransportSE(
				pProtocol + SERVICE_PATH + "?wsdl");

		try 
		{
			List<HeaderProperty> headerList = new ArrayList<HeaderProperty>();
	        headerList.add(new HeaderProperty("Connection", "close"));
	        
			androidHttpTransport.call(pProtocol + SOAP_ACTION_PATH + "saveStructureToolbar", envelope, headerList);
			
			SoapObject response = null;
			
			try
			{
			   response = (SoapObject) envelope.getResponse();	   
			}
			catch(SoapFault sFault)
			{
			   throw new ServiceException(((SoapFault)envelope.bodyIn).faultcode);
			}
			catch(ClassCastException ccEx)
			{
				// the response isn't a SoapObject, use the whole body instead
				response = (SoapObject) envelope.bodyIn;
			}
			
			isSuccess = (Integer.parseInt(response.getProperty(0).toString()) == 1) 
					? true : false;
			
		} 
		catch (ServiceException sEx)
		{
			throw sEx;
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
			throw ex;
		}

		return isSuccess;
	}
	
	/**
	 * Saves six skill slots. pDefSkillIds[0..2] become skill1 to skill3, and pOffSkillIds[0..2]
	 * become skill4 to skill6. Each array needs at least three entries, or an
	 * ArrayIndexOutOfBoundsException is thrown before any request is sent.
	 */
	public static boolean saveSkillToolbar(String pProtocol, int[] pDefSkillIds, int[] pOffSkillIds, String pSessionKey) 
			throws ServiceException, Exception
	{
		boolean isSuccess = false;
		
		SoapObject rpc = new SoapObject(pProtocol + SERVICE_PATH, "saveSkillToolbar");
		
		PropertyInfo sessionkeyPI = new PropertyInfo();	
		sessionkeyPI.setName("sessionkey");
		sessionkeyPI.setValue(pSessionKey);
		sessionkeyPI.setType(String.class);
		rpc.addProperty(sessionkeyPI);
		
		PropertyInfo structurePI = new PropertyInfo();	
		structurePI.setName("skill1");
		// The int is autoboxed to Integer and declared as Integer, which matches what toIntPI
		// builds.
		structurePI.setValue(pDefSkillIds[0]);
		structurePI.setType(Integer.class);
		rpc.addProperty(structurePI);
		
		structurePI = new PropertyInfo();	
		structurePI.setName("skill2");
		structurePI.setValue(pDefSkillIds[1]);
		structurePI.setType(Integer.class);
		rpc.addProperty(structurePI);
		
		structurePI = new PropertyInfo();	
		structurePI.setName("skill3");
		structurePI.setValue(pDefSkillIds[2]);
		structurePI.setType(Integer.class);
		rpc.addProperty(structurePI);
		
		structurePI = new PropertyInfo();	
		structurePI.setName("skill4");
		// The offensive ids continue the numbering at skill4, so the server tells the two groups
		// apart only by slot number.
		structurePI.setValue(pOffSkillIds[0]);
		structurePI.setType(Integer.class);
		rpc.addProperty(structurePI);
		
		structurePI = new PropertyInfo();	
		structurePI.setName("skill5");
		structurePI.setValue(pOffSkillIds[1]);
		structurePI.setType(Integer.class);
		rpc.addProperty(structurePI);
		
		structurePI = new PropertyInfo();	
		structurePI.setName("skill6");
		structurePI.setValue(pOffSkillIds[2]);
		structurePI.setType(Integer.class);
		rpc.addProperty(structurePI);
		
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
				SoapEnvelope.VER11);
		
		envelope.setOutputSoapObject(rpc);

		HttpTransportSE androidHttpTransport = new HttpTransportSE(
				pProtocol + SERVICE_PATH + "?wsdl");

		try 
		{
			List<HeaderProperty> headerList = new ArrayList<HeaderProperty>();
	        headerList.add(new HeaderProperty("Connection", "close"));
	        
			androidHttpTransport.call(pProtocol + SOAP_ACTION_PATH + "saveSkillToolbar", envelope, headerList);
			
			SoapObject response = null;
			
			try
			{
			   response = (SoapObject) envelope.getResponse();	   
			}
			catch(SoapFault sFault)
			{
			   throw new ServiceException(((SoapFault)envelope.bodyIn).faultcode);
			}
			catch(ClassCastException ccEx)
			{
				// the response isn't a SoapObject, use the whole body instead
				response = (SoapObject) envelope.bodyIn;
			}
			
			isSuccess = (Integer.parseInt(response.getProperty(0).toString()) == 1) 
					? true : false;
			
		} 
		catch (ServiceException sEx)
		{
			throw sEx;
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
			throw ex;
		}

		return isSuccess;

	}
	
	/**
	 * Records a building purchase on a tile. It returns the server's first reply value compared
	 * with 1 directly from the try block. pIsUsingBP is sent as the integer 1 or 0 under
	 * "isPayingWithBP".
	 */
	public static boolean saveBuildingPurchase(String pProtocol, String pSessionKey, int pBuildingClientId, int pBuildingRefId, 
			int pBuildingTypeRefId, int pTileNumber, boolean pIsUsingBP) throws ServiceException, Exception
	{
		SoapObject rpc = new SoapObject(pProtocol + SERVICE_PATH, "saveBuildingPurchase");
		
		PropertyInfo sessionkeyPI = new PropertyInfo();	
		sessionkeyPI.setName("sessionkey");
		sessionkeyPI.setValue(pSessionKey);
		sessionkeyPI.setType(String.class);
		rpc.addProperty(sessionkeyPI);
		
		// The client-side building id is sent under the name "baseId". The type id and the ref id
		// follow under their own names.
		rpc.addProperty(toIntPI("baseId", pBuildingClientId));
		
		rpc.addProperty(toIntPI("buildingTypeId", pBuildingTypeRefId));
		
		rpc.addProperty(toIntPI("buildingRefId", pBuildingRefId));
		
		rpc.addProperty(toIntPI("tileNumber", pTileNumber));
		
		rpc.addProperty(toIntPI("isPayingWithBP", (pIsUsingBP) ? 1 : 0));

		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
				SoapEnvelope.VER11);
		envelope.setOutputSoapObject(rpc);

		HttpTransportSE androidHttpTransport = new HttpTransportSE(
				pProtocol + SERVICE_PATH + "?wsdl");

		try 
		{
			List<HeaderProperty> headerList = new ArrayList<HeaderProperty>();
	        headerList.add(new HeaderProperty("Connection", "close"));
	        
			androidHttpTransport.call(pProtocol + SOAP_ACTION_PATH + "saveBuildingPurchase", envelope, headerList);
			
			SoapObject response = null;
			
			try
			{
			   response = (SoapObject) envelope.getResponse();	   
			}
			catch(SoapFault sFault)
			{
			   throw new ServiceException(((SoapFault)envelope.bodyIn).faultcode);
			}
			catch(ClassCastException ccEx)
			{
				// the response isn't a SoapObject, use the whole body instead
				response = (SoapObject) envelope.bodyIn;
			}
			
			// Returns from inside the try block, so this method has no result variable. Exceptions
			// take the same catch paths as in the other methods.
			return (Integer.parseInt(response.getProperty(0).toString()) == 1) 
					? true : false;
			
		} 
		catch (ServiceException sEx)
		{
			throw sEx;
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
			throw ex;
		}

	}
	
	/**
	 * Requests an upgrade of an existing building and returns whether the first reply value is 1.
	 * The ref id travels as "buildingDbId", and the payment choice travels as a 1 or 0 flag.
	 */
	public static boolean saveBuildingUpgrade(String pProtocol, String pSessionKey, int pBuildingTypeId, int pBuildingRefId, 
			boolean pIsPayingWithBP) throws ServiceException, Exception
	{
		SoapObject rpc = new SoapObject(pProtocol + SERVICE_PATH, "saveBuildingUpgrade");
		
		PropertyInfo sessionkeyPI = new PropertyInfo();	
		sessionkeyPI.setName("sessionkey");
		sessionkeyPI.setValue(pSessionKey);
		sessionkeyPI.setType(String.class);
		rpc.addProperty(sessionkeyPI);
		
		rpc.addProperty(toIntPI("buildingTypeId", pBuildingTypeId));
		
		// pBuildingRefId is sent as "buildingDbId", the same name the quick-finish and research
		// calls use for the building id.
		rpc.addProperty(toIntPI("buildingDbId", pBuildingRefId));
		
		rpc.addProperty(toIntPI("isPayingWithBP", (pIsPayingWithBP) ? 1 : 0));

		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
				SoapEnvelope.VER11);
		envelope.setOutputSoapObject(rpc);

		HttpTransportSE androidHttpTransport = new HttpTransportSE(
				pProtocol + SERVICE_PATH + "?wsdl");

		try 
		{
			List<HeaderProperty> headerList = new ArrayList<HeaderProperty>();
	        headerList.add(new HeaderProperty("Connection", "close"));
	        
			androidHttpTransport.call(pProtocol + SOAP_ACTION_PATH + "saveBuildingUpgrade", envelope, headerList);
			
			SoapObject response = null;
			
			try
			{
			   response = (SoapObject) envelope.getResponse();	   
			}
			catch(SoapFault sFault)
			{
			   throw new ServiceException(((SoapFault)envelope.bodyIn).faultcode);
			}
			catch(ClassCastException ccEx)
			{
				// the response isn't a SoapObject, use the whole body instead
				response = (SoapObject) envelope.bodyIn;
			}
			
			return (Integer.parseInt(response.getProperty(0).toString()) == 1) 
					? true : false;
			
		} 
		catch (ServiceException sEx)
		{
			throw sEx;
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
			throw ex;
		}

	}
	
	/**
	 * Requests an instant finish of a building upgrade and returns whether the first reply value
	 * is 1. It sends the type id, the database id, and the client id under "buildingRefId".
	 */
	public static boolean saveBuildingUpgradeQuickFinish(String pProtocol, String pSessionKey, int pBuildingTypeId, 
			int pBuildingDbId, int pBuildingClientId) throws ServiceException, Exception
	{
		SoapObject rpc = new SoapObject(pProtocol + SERVICE_PATH, "saveBuildingUpgradeQuickFinish");
		
		// This method names the session parameter "sessionKey", with a capital K. The name sent
		// differs between methods, so it must be copied exactly when a call is changed.
		rpc.addProperty(toStringPI("sessionKey", pSessionKey));
		
		rpc.addProperty(toIntPI("buildingTypeId", pBuildingTypeId));
		
		rpc.addProperty(toIntPI("buildingDbId", pBuildingDbId));
		
		// pBuildingClientId goes out as "buildingRefId", while in saveBuildingPurchase the client
		// id goes out as "baseId".
		rpc.addProperty(toIntPI("buildingRefId", pBuildingClientId));

		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
				SoapEnvelope.VER11);
		envelope.setOutputSoapObject(rpc);

		HttpTransportSE androidHttpTransport = new HttpTransportSE(
				pProtocol + SERVICE_PATH + "?wsdl");

		try 
		{
			List<HeaderProperty> headerList = new ArrayList<HeaderProperty>();
	        headerList.add(new HeaderProperty("Connection", "close"));
	        
			androidHttpTransport.call(pProtocol + SOAP_ACTION_PATH + "saveBuildingUpgradeQuickFinish", envelope, headerList);
			
			SoapObject response = null;
			
			try
			{
			   response = (SoapObject) envelope.getResponse();	   
			}
			catch(SoapFault sFault)
			{
			   throw new ServiceException(((SoapFault)envelope.bodyIn).faultcode);
			}
			catch(ClassCastException ccEx)
			{
				// the response isn't a SoapObject, use the whole body instead
				response = (SoapObject) envelope.bodyIn;
			}
			
			return (Integer.parseInt(response.getProperty(0).toString()) == 1) 
					? true : false;
			
		} 
		catch (ServiceException sEx)
		{
			throw sEx;
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
			throw ex;
		}
	}
	
	/**
	 * Starts a research in a building and returns whether the first reply value is 1. pResearchId
	 * is sent as "researchClientId" and pBuildingRefId as "buildingDbId", and paying with BP
	 * becomes the integer 1.
	 */
	public static boolean saveResearchPurchase(String pProtocol, String pSessionKey, int pResearchId, int pBuildingRefId, 
			int pResearchTypeId, boolean pIsPayingWithBP) throws ServiceException, Exception
	{
		SoapObject rpc = new SoapObject(pProtocol + SERVICE_PATH, "saveResearchPurchase");
		
		PropertyInfo sessionkeyPI = new PropertyInfo();	
		sessionkeyPI.setName("sessionkey");
		sessionkeyPI.setValue(pSessionKey);
		sessionkeyPI.setType(String.class);
		rpc.addProperty(sessionkeyPI);
		
		// The research id is named a client id on the wire, so the server receives the id the
		// caller passes without any mapping.
		rpc.addProperty(toIntPI("researchClientId", pResearchId));
		
		rpc.addProperty(toIntPI("buildingDbId", pBuildingRefId));
		
		rpc.addProperty(toIntPI("researchTypeId", pResearchTypeId));
		
		rpc.addProperty(toIntPI("isPayingWithBP", (pIsPayingWithBP) ? 1 : 0));

		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
				SoapEnvelope.VER11);
		envelope.setOutputSoapObject(rpc);

		HttpTransportSE androidHttpTransport = new HttpTransportSE(
				pProtocol + SERVICE_PATH + "?wsdl");

		try 
		{
			List<HeaderProperty> headerList = new ArrayList<HeaderProperty>();
	        headerList.add(new HeaderProperty("Connection", "close"));
	        
			androidHttpTransport.call(pProtocol + SOAP_ACTION_PATH + "saveResearchPurchase", envelope, headerList);
			
			SoapObject response = null;
			
			try
			{
			   response = (SoapObject) envelope.getResponse();	   
			}
			catch(SoapFault sFault)
			{
			   throw new ServiceException(((SoapFault)envelope.bodyIn).faultcode);
			}
			catch(ClassCastException ccEx)
			{
				// the response isn't a SoapObject, use the whole body instead
				response = (SoapObject) envelope.bodyIn;
			}
			
			return (Integer.parseInt(response.getProperty(0).toString()) == 1) 
					? true : false;
			
		} 
		catch (ServiceException sEx)
		{
			throw sEx;
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
			throw ex;
		}

	}
	
	/**
	 * Asks the server to finish the running research of one building at once, identified only by
	 * its database id. It returns true when the first reply value is 1.
	 */
	public static boolean saveResearchPurchaseQuickFinish(String pProtocol, String pSessionKey, int pBuildingDbId) throws ServiceException, Exception
	{
		SoapObject rpc = new SoapObject(pProtocol + SERVICE_PATH, "saveResearchPurchaseQuickFinish");
		
		rpc.addProperty(toStringPI("sessionKey", pSessionKey));
		
		rpc.addProperty(toIntPI("buildingDbId", pBuildingDbId));

		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
				SoapEnvelope.VER11);
		envelope.setOutputSoapObject(rpc);

		HttpTransportSE androidHttpTransport = new HttpTransportSE(
				pProtocol + SERVICE_PATH + "?wsdl");

		try 
		{
			List<HeaderProperty> headerList = new ArrayList<HeaderProperty>();
	        headerList.add(new HeaderProperty("Connection", "close"));
	        
			androidHttpTransport.call(pProtocol + SOAP_ACTION_PATH + "saveResearchPurchaseQuickFinish", envelope, headerList);
			
			SoapObject response = null;
			
			try
			{
			   response = (SoapObject) envelope.getResponse();	   
			}
			catch(SoapFault sFault)
			{
			   throw new ServiceException(((SoapFault)envelope.bodyIn).faultcode);
			}
			catch(ClassCastException ccEx)
			{
				// the response isn't a SoapObject, use the whole body instead
				response = (SoapObject) envelope.bodyIn;
			}
			
			return (Integer.parseInt(response.getProperty(0).toString()) == 1) 
					? true : false;
			
		} 
		catch (ServiceException sEx)
		{
			throw sEx;
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
			throw ex;
		}
	}
	
	/**
	 * Sends a base's tower layout as one string and returns whether the first reply value is 1.
	 * The string is passed through as it is, so its format is whatever the server and callers
	 * agree on.
	 */
	public static boolean updateDefenseLine(String pProtocol, String pSessionKey, int pBaseId, String pTowerSetup) throws ServiceException, Exception
	{
		// The remote operation is "saveDefenseLineSetup", which is not the Java method's name. The
		// same string must be used for the SOAPAction below.
		SoapObject rpc = new SoapObject(pProtocol + SERVICE_PATH, "saveDefenseLineSetup");
		
		rpc.addProperty(toStringPI("sessionKey", pSessionKey));
		
		rpc.addProperty(toIntPI("baseId", pBaseId));
		
		// The whole setup travels as a single String property, so no encoding or length check
		// happens on the client.
		rpc.addProperty(toStringPI("towerSetup", pTowerSetup));

		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
				SoapEnvelope.VER11);
		envelope.setOutputSoapObject(rpc);

		HttpTransportSE androidHttpTransport = new HttpTransportSE(
				pProtocol + SERVICE_PATH + "?wsdl");

		try 
		{
			List<HeaderProperty> headerList = new ArrayList<HeaderProperty>();
	        headerList.add(new HeaderProperty("Connection", "close"));
	        
			androidHttpTransport.call(pProtocol + SOAP_ACTION_PATH + "saveDefenseLineSetup", envelope, headerList);
			
			SoapObject response = null;
			
			try
			{
			   response = (SoapObject) envelope.getResponse();	   
			}
			catch(SoapFault sFault)
			{
			   throw new ServiceException(((SoapFault)envelope.bodyIn).faultcode);
			}
			catch(ClassCastException ccEx)
			{
				// the response isn't a SoapObject, use the whole body instead
				response = (SoapObject) envelope.bodyIn;
			}
			
			return (Integer.parseInt(response.getProperty(0).toString()) == 1) 
					? true : false;
			
		} 
		catch (ServiceException sEx)
		{
			throw sEx;
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
			throw ex;
		}
	
	}

	/**
	 * Submits a quest by id and returns the Quest that SoapTransformer.toQuest builds from the
	 * reply. Server faults become ServiceException, and no boolean check is applied here.
	 */
	public static Quest checkQuest(String pProtocol, int pQuestId, String pSessionKey, Context pContext) throws ServiceException, Exception
	{
		Quest quest;
		
		// The remote operation is "submitQuest", although the Java method is named checkQuest.
		SoapObject rpc = new SoapObject(pProtocol + SERVICE_PATH, "submitQuest");
		
		rpc.addProperty(toStringPI("sessionkey", pSessionKey));
		
		rpc.addProperty(toIntPI("questId", pQuestId));

		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
				SoapEnvelope.VER11);
		envelope.setOutputSoapObject(rpc);

		HttpTransportSE androidHttpTransport = new HttpTransportSE(
				pProtocol + SERVICE_PATH + "?wsdl");

		try 
		{
			List<HeaderProperty> headerList = new ArrayList<HeaderProperty>();
	        headerList.add(new HeaderProperty("Connection", "close"));
	        
			androidHttpTransport.call(pProtocol + SOAP_ACTION_PATH + "submitQuest", envelope, headerList);
			
			SoapObject response = null;
			
			try
			{
			   response = (SoapObject) envelope.getResponse();	   
			}
			catch(SoapFault sFault)
			{
			   throw new ServiceException(((SoapFault)envelope.bodyIn).faultcode);
			}
			catch(ClassCastException ccEx)
			{
				// the response isn't a SoapObject, use the whole body instead
				response = (SoapObject) envelope.bodyIn;
			}
			
			// Only the reply object is passed to the transformer, and the Context parameter is not
			// forwarded.
			quest = SoapTransformer.toQuest(response);
			
		} 
		catch (ServiceException sEx)
		{
			throw sEx;
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
			throw ex;
		}
		
		return quest;
	}
	
	/**
	 * Asks the server for a PvP opponent given the attack points the player intends to use. It
	 * returns the DuelOpponent built by SoapTransformer.toDuelOpponent with the Context.
	 */
	public static DuelOpponent findPvpDuelOpponent(String pProtocol, int pExpectedAttackPoints, String pSessionKey, Context pContext) throws ServiceException, Exception
	{
		DuelOpponent opponent;
		
		SoapObject rpc = new SoapObject(pProtocol + SERVICE_PATH, "findDuelOpponent");
		
		rpc.addProperty(toStringPI("sessionkey", pSessionKey));
		
		rpc.addProperty(toIntPI("usedAttackPoints", pExpectedAttackPoints));

		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
				SoapEnvelope.VER11);
		envelope.setOutputSoapObject(rpc);

		HttpTransportSE androidHttpTransport = new HttpTransportSE(
				pProtocol + SERVICE_PATH + "?wsdl");

		try 
		{
			List<HeaderProperty> headerList = new ArrayList<HeaderProperty>();
	        headerList.add(new HeaderProperty("Connection", "close"));
		        
			androidHttpTransport.call(pProtocol + SOAP_ACTION_PATH + "findDuelOpponent", envelope, headerList);
			
			SoapObject response = null;
			
			try
			{
			   response = (SoapObject) envelope.getResponse();	   
			}
			catch(SoapFault sFault)
			{
			   throw new ServiceException(((SoapFault)envelope.bodyIn).faultcode);
			}
			catch(ClassCastException ccEx)
			{
				// the response isn't a SoapObject, use the whole body instead
				response = (SoapObject) envelope.bodyIn;
			}
			
			// Mapping needs the Context here, as toPlayerSettings does, unlike toQuest.
			opponent = SoapTransformer.toDuelOpponent(response, pContext);
			
		} 
		catch (ServiceException sEx)
		{
			throw sEx;
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
			throw ex;
		}
		
		return opponent;
	}
	
	/**
	 * Registers an in-app purchase request with its SKU, request code and payload string. It
	 * returns true only when the first reply value is 1.
	 */
	public static boolean saveBillingPurchaseRequest(String pProtocol, String pSessionKey, String pSKU, int pRequestCode, String pPayloadCode) throws ServiceException, Exception
	{
		boolean isSuccess = false;
		
		SoapObject rpc = new SoapObject(pProtocol + SERVICE_PATH, "savePurchaseRequest");
		
		rpc.addProperty(toStringPI("sessionKey", pSessionKey));
		
		rpc.addProperty(toStringPI("purchaseSKU", pSKU));
		
		rpc.addProperty(toIntPI("purchaseRequestCode", pRequestCode));
		
		rpc.addProperty(toStringPI("purchasePayloadCode", pPayloadCode));

		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
				SoapEnvelope.VER11);
		envelope.setOutputSoapObject(rpc);

		HttpTransportSE androidHttpTransport = new HttpTransportSE(
				pProtocol + SERVICE_PATH + "?wsdl");

		try 
		{
			// The two-argument call form sends no "Connection: close" header, so the transport's
			// default connection handling applies to this request.
			androidHttpTransport.call(pProtocol + SOAP_ACTION_PATH + "savePurchaseRequest", envelope);
			
			SoapObject response = null;
			
			try
			{
			   response = (SoapObject) envelope.getResponse();	   
			}
			catch(SoapFault sFault)
			{
			   throw new ServiceException(((SoapFault)envelope.bodyIn).faultcode);
			}
			catch(ClassCastException ccEx)
			{
				// the response isn't a SoapObject, use the whole body instead
				response = (SoapObject) envelope.bodyIn;
			}
			
			isSuccess = (Integer.parseInt(response.getProperty(0).toString()) == 1) 
					? true : false;
			
		} 
		catch (ServiceException sEx)
		{
			throw sEx;
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
			throw ex;
		}

		return isSuccess;

	}
	
	/**
	 * Tells the server that a purchased SKU with this payload is being consumed. It returns
	 * whether the first reply value is 1, and sends the same three string parameters as
	 * checkBillingPayload.
	 */
	public static boolean saveBillingConsumptionRequest(String pProtocol, String pSessionKey, String pSKU, String pPayloadCode) throws ServiceException, Exception
	{
		boolean isSuccess = false;
		
		SoapObject rpc = new SoapObject(pProtocol + SERVICE_PATH, "saveConsumptionRequest");
		
		rpc.addProperty(toStringPI("sessionKey", pSessionKey));
		
		rpc.addProperty(toStringPI("purchaseSKU", pSKU));
		
		rpc.addProperty(toStringPI("purchasePayloadCode", pPayloadCode));

		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
				SoapEnvelope.VER11);
		envelope.setOutputSoapObject(rpc);

		HttpTransportSE androidHttpTransport = new HttpTransportSE(
				pProtocol + SERVICE_PATH + "?wsdl");

		try 
		{
			// Like the other billing calls, this uses the transport's default headers and no
			// header list.
			androidHttpTransport.call(pProtocol + SOAP_ACTION_PATH + "saveConsumptionRequest", envelope);
			
			SoapObject response = null;
			
			try
			{
			   response = (SoapObject) envelope.getResponse();	   
			}
			catch(SoapFault sFault)
			{
			   throw new ServiceException(((SoapFault)envelope.bodyIn).faultcode);
			}
			catch(ClassCastException ccEx)
			{
				// the response isn't a SoapObject, use the whole body instead
				response = (SoapObject) envelope.bodyIn;
			}
			
			isSuccess = (Integer.parseInt(response.getProperty(0).toString()) == 1) 
					? true : false;
			
		} 
		catch (ServiceException sEx)
		{
			throw sEx;
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
			throw ex;
		}

		return isSuccess;

	}
	
	/**
	 * Asks the server whether the SKU and payload pair matches what it has on record for this
	 * session. A reply value of 1 means true, and any other integer means false.
	 */
	public static boolean checkBillingPayload(String pProtocol, String pSessionKey, String pSKU, String pPayloadCode) throws ServiceException, Exception
	{
		boolean isSuccess = false;
		
		SoapObject rpc = new SoapObject(pProtocol + SERVICE_PATH, "checkBillingPayload");
		
		rpc.addProperty(toStringPI("sessionKey", pSessionKey));
		
		rpc.addProperty(toStringPI("purchaseSKU", pSKU));
		
		rpc.addProperty(toStringPI("purchasePayloadCode", pPayloadCode));

		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
				SoapEnvelope.VER11);
		envelope.setOutputSoapObject(rpc);

		HttpTransportSE androidHttpTransport = new HttpTransportSE(
				pProtocol + SERVICE_PATH + "?wsdl");

		try 
		{
			// Called without the extra header list, as the other two billing methods are.
			androidHttpTransport.call(pProtocol + SOAP_ACTION_PATH + "checkBillingPayload", envelope);
			
			SoapObject response = null;
			
			try
			{
			   response = (SoapObject) envelope.getResponse();	   
			}
			catch(SoapFault sFault)
			{
			   throw new ServiceException(((SoapFault)envelope.bodyIn).faultcode);
			}
			catch(ClassCastException ccEx)
			{
				// the response isn't a SoapObject, use the whole body instead
				response = (SoapObject) envelope.bodyIn;
			}
			
			isSuccess = (Integer.parseInt(response.getProperty(0).toString()) == 1) 
					? true : false;
			
		} 
		catch (ServiceException sEx)
		{
			throw sEx;
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
			throw ex;
		}

		return isSuccess;

	}
	
	/**
	 * Builds a named parameter whose value is the autoboxed int and whose declared type is
	 * Integer. Booleans reach it as 1 or 0 at the call sites.
	 */
	private static PropertyInfo toIntPI(String pName, int pValue)
	{
		PropertyInfo result = new PropertyInfo();
		result.setName(pName);
		result.setValue(pValue);
		result.setType(Integer.class);
		return result;
	}

	/**
	 * Declares the property as java.util.Date. It serializes only on an envelope where MarshalDate
	 * is registered, which is the case in saveDuelGameResult.
	 */
	private static PropertyInfo toDatePI(String pName, Date pValue)
	{
		PropertyInfo result = new PropertyInfo();
		result.setName(pName);
		result.setValue(pValue);
		result.setType(Date.class);
		return result;
	}
	
	/**
	 * Declares the property as String. A null pValue is stored as it is, and how ksoap2 writes it
	 * is left to the library.
	 */
	private static PropertyInfo toStringPI(String pName, String pValue)
	{
		PropertyInfo result = new PropertyInfo();
		result.setName(pName);
		result.setValue(pValue);
		result.setType(String.class);
		return result;
	}
	
	/**
	 * Declares the property as Long so that millisecond durations beyond the int range keep their
	 * full value.
	 */
	private static PropertyInfo toLongPI(String pName, long pValue)
	{
		PropertyInfo result = new PropertyInfo();
		result.setName(pName);
		result.setValue(pValue);
		result.setType(Long.class);
		return result;
	}
}
