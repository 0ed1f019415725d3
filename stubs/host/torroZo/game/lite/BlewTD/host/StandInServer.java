// Stand-in for the game's authentication server and game server, which cannot be had here: one
// small HTTP SOAP server on 127.0.0.1 that keeps its players in memory and answers the operations
// the game sends from what it was sent. The client reaches it through the setting blewtd.server
// (see org.ksoap2.transport.HttpTransportSE), e.g. System.setProperty("blewtd.server", get_url()).
// It marks no purchase paid: only a test's own call to markPaid does.
package torroZo.game.lite.BlewTD.host;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.TreeMap;
import java.util.UUID;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class StandInServer {

	private static final String ENV = "http://schemas.xmlsoap.org/soap/envelope/";

	/** How long a building upgrade or a research takes. */
	private long _workMillis = 60000;

	/** Experience cap of each hero level, the same caps as the game's Constants.HERO_XP_CAPS. */
	private static final int[] XP_CAPS = { 200, 550, 1150, 2050, 3250, 4850, 6950, 9550, 12850, 16850, 21650, 27350 };

	/**
	 * The quest chain, building quests in the home town: refId, parentRefId, typeId, location,
	 * objectiveTypeId (building type), objectiveLevel, objectiveAmount, reward alpha..echo, reward
	 * Blew Points, numberInSerie, totalInSerie.
	 */
	private static final int[][] QUESTS = {
		{ 1, 0, 1, 1, 2, 1, 1, 100, 100, 0, 0, 0, 5, 1, 2 },
		{ 2, 1, 1, 1, 6, 1, 1, 200, 200, 0, 0, 0, 0, 2, 2 },
	};

	/** Blew Points a paid purchase credits, by its request code: 99902 buys 500, any other 100. */
	private static final int REQUEST_CODE_500 = 99902;

	private int _port;
	private HttpServer _server;
	private final HashMap<String, Player> _players = new HashMap<String, Player>();
	private final ArrayList<Player> _playersInOrder = new ArrayList<Player>();
	private final HashMap<String, Player> _sessions = new HashMap<String, Player>();
	private final HashMap<String, Purchase> _purchases = new HashMap<String, Purchase>();
	private final HashSet<String> _paidPayloads = new HashSet<String>();
	private final HashMap<String, Integer> _callCounts = new HashMap<String, Integer>();

	private static class Player {
		int _id;
		String _name;
		int _level = 1;
		int _experience = 0;
		int _experienceMax = XP_CAPS[0];
		int[] _resources = { 1000, 1000, 1000, 100, 0, 0 };
		int _blewPoints = 0;
		int[] _enhancements = new int[19];
		ArrayList<Integer> _enhancementIds = new ArrayList<Integer>();
		ArrayList<String> _toolbarStructures = list("T:1", "T:2", "G:701");
		ArrayList<Integer> _toolbarSkills = list(101, 102, 103);
		ArrayList<Integer> _toolbarOffensiveSkills = list(151);
		ArrayList<String> _structures = list("T:1", "T:2", "G:701");
		ArrayList<Integer> _skills = list(101, 102, 103);
		ArrayList<Integer> _creatures = list(1, 2, 3);
		ArrayList<Integer> _offensiveSkills = list(151);
		/** idLevel to isSuccess, bestKillCount, bestTime, tries. */
		TreeMap<Integer, int[]> _levelBases = new TreeMap<Integer, int[]>();
		ArrayList<Integer> _questRefIds = list(1);
		int _difficulty = 1;
		int _waveMax = 10;
		int _mapId = 1;
		ArrayList<Base> _bases = new ArrayList<Base>();
		int _nextDbId = 2;
		/** The reports the town's notifications screen shows. */
		ArrayList<String> _notifications = new ArrayList<String>();
	}

	private static class Base {
		int _id;
		boolean _isHomeTown;
		int _mapId = 1;
		/** tileNumber, towerId pairs. */
		ArrayList<int[]> _towers = new ArrayList<int[]>();
		ArrayList<Building> _buildings = new ArrayList<Building>();
	}

	private static class Building {
		int _dbId;
		int _typeId;
		int _level = 1;
		int _tileNumber;
		/** When the running upgrade ends, 0 when none runs. */
		long _upgradeEnd;
		/** When the running research ends, 0 when none runs. */
		long _researchEnd;
		int _researchTypeId;
		int _researchClientId;
	}

	private static class Purchase {
		Player _player;
		String _sku;
		int _requestCode;
		boolean _isConsumed;
	}

	private static class Fault extends Exception {
		private static final long serialVersionUID = 1L;

		Fault(String code) {
			super(code);
		}
	}

	/**
	 * @param port the port to listen on, 0 for any free one
	 */
	public StandInServer(int port) {
		_port = port;
	}

	/**
	 * Starts listening; after stop() it starts again on the same port, with the same players.
	 */
	public synchronized void start() throws IOException {
		_server = HttpServer.create(new InetSocketAddress("127.0.0.1", _port), 0);
		_server.createContext("/", this::handle);
		_server.start();
		_port = _server.getAddress().getPort();
	}

	public synchronized void stop() {
		_server.stop(0);
		_server = null;
	}

	public String get_url() {
		return "http://127.0.0.1:" + _port;
	}

	/** Only for tests: how long the upgrades and researches ordered from now on take. */
	public synchronized void set_workMillis(long workMillis) {
		_workMillis = workMillis;
	}

	/** Only for tests: a payment backs the purchase with this payload. */
	public synchronized void markPaid(String payload) {
		_paidPayloads.add(payload);
	}

	/** Only for tests: the player has finished a research in his town (types as in research). */
	public synchronized void finishResearch(String userName, int typeId, int clientId) {
		research(_players.get(userName), typeId, clientId);
	}

	/** Only for tests: how many calls of the operation were answered without a fault. */
	public synchronized int get_callCount(String operation) {
		Integer count = _callCounts.get(operation);
		return count == null ? 0 : count;
	}

	private synchronized void handle(HttpExchange exchange) throws IOException {
		int status = 200;
		String namespace = "";
		String body;
		try {
			Element call = readCall(exchange.getRequestBody());
			namespace = call.getNamespaceURI();
			String operation = call.getLocalName();
			boolean isAuthOperation = operation.equals("register") || operation.equals("login");
			if (isAuthOperation != exchange.getRequestURI().getPath().startsWith("/AuthenticationServer/")) {
				throw new Fault("Unknown operation " + operation);
			}
			body = "<ns1:" + operation + "Response>" + answer(operation, children(call)) + "</ns1:" + operation + "Response>";
			_callCounts.put(operation, get_callCount(operation) + 1);
		} catch (Exception e) {
			status = 500;
			String code = e instanceof Fault ? e.getMessage() : "Server error: " + e;
			// SOAP 1.1 wants faultcode to be a qualified name such as SOAP-ENV:Server or
			// SOAP-ENV:Client. Here it carries the same free text as faultstring, so a client
			// reading the code gets the message instead.
			body = "<SOAP-ENV:Fault><faultcode>" + escape(code) + "</faultcode><faultstring>" + escape(code) + "</faultstring></SOAP-ENV:Fault>";
		}
		byte[] bytes = ("<?xml version=\"1.0\" encoding=\"UTF-8\"?><SOAP-ENV:Envelope xmlns:SOAP-ENV=\"" + ENV
				+ "\" xmlns:SOAP-ENC=\"http://schemas.xmlsoap.org/soap/encoding/\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\""
				+ " xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:ns1=\"" + escape(namespace) + "\">"
				+ "<SOAP-ENV:Body>" + body + "</SOAP-ENV:Body></SOAP-ENV:Envelope>").getBytes("UTF-8");
		exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=utf-8");
		exchange.sendResponseHeaders(status, bytes.length);
		OutputStream out = exchange.getResponseBody();
		out.write(bytes);
		out.close();
	}

	private String answer(String operation, List<Element> p) throws Fault {
		if (operation.equals("register")) {
			return register(text(p, 0));
		}
		if (operation.equals("login")) {
			Player player = _players.get(text(p, 0));
			if (player == null) {
				return auth("", "Unknown user name");
			}
			String sessionKey = UUID.randomUUID().toString();
			_sessions.put(sessionKey, player);
			return auth(sessionKey, "");
		}
		Player player = _sessions.get(text(p, 0));
		if (player == null) {
			throw new Fault("Invalid session key");
		}
		long now = System.currentTimeMillis();
		finishWork(player, now);
		switch (operation) {
		case "getPlayerSettings":
			return playerSettings(player, now);
		case "saveGameSettings": {
			List<Element> settings = children(p.get(1));
			player._difficulty = number(settings, 0);
			player._waveMax = number(settings, 1);
			player._mapId = number(settings, 2);
			return ok(true);
		}
		case "saveGameResult":
			return saveGameResult(player, p);
		case "saveDuelGameResult": {
			gainExperience(player, number(p, 7));
			player._resources[3] = Math.max(0, player._resources[3] - number(p, 9));
			for (Player defender : _playersInOrder) {
				if (defender._id == number(p, 2)) {
					gainExperience(defender, number(p, 8));
					// a won duel (result 1) takes the alpha..delta resources findDuelOpponent offered
					for (int r = 0; r < 4 && number(p, 3) == 1; r++) {
						player._resources[r] += defender._resources[r];
						defender._resources[r] = 0;
					}
				}
			}
			return ok(true);
		}
		case "saveStructureToolbar":
			player._toolbarStructures.clear();
			for (Element structure : p.subList(1, p.size())) {
				String type = "";
				int id = -1;
				// the id is the int field, the type the string one
				for (Element field : children(structure)) {
					if (field.getAttributeNS("http://www.w3.org/2001/XMLSchema-instance", "type").endsWith(":int")) {
						id = Integer.parseInt(field.getTextContent().trim());
					} else {
						type = field.getTextContent();
					}
				}
				if (id > 0) {
					player._toolbarStructures.add(type + ":" + id);
				}
			}
			return ok(true);
		case "saveSkillToolbar":
			player._toolbarSkills.clear();
			player._toolbarOffensiveSkills.clear();
			for (int i = 1; i <= 6; i++) {
				if (number(p, i) > 0) {
					(i <= 3 ? player._toolbarSkills : player._toolbarOffensiveSkills).add(number(p, i));
				}
			}
			return ok(true);
		case "saveBuildingPurchase": {
			Base base = base(player, number(p, 1));
			Building building = new Building();
			building._dbId = player._nextDbId++;
			building._typeId = number(p, 2);
			building._tileNumber = number(p, 4);
			base._buildings.add(building);
			if (number(p, 5) == 0) {
				pay(player, building._typeId, 0);
			}
			return ok(true);
		}
		case "saveBuildingUpgrade": {
			Building building = building(player, number(p, 2));
			if (building == null || building._upgradeEnd != 0) {
				return ok(false);
			}
			if (number(p, 3) == 0) {
				pay(player, building._typeId, building._level);
			}
			building._upgradeEnd = now + _workMillis;
			return ok(true);
		}
		case "saveBuildingUpgradeQuickFinish": {
			Building building = building(player, number(p, 2));
			if (building == null || building._upgradeEnd == 0) {
				return ok(false);
			}
			building._upgradeEnd = now;
			finishWork(player, now);
			return ok(true);
		}
		case "saveResearchPurchase": {
			Building building = building(player, number(p, 2));
			if (building == null || building._typeId < 11 || building._typeId > 13 || building._researchEnd != 0) {
				return ok(false);
			}
			building._researchClientId = number(p, 1);
			building._researchTypeId = number(p, 3);
			building._researchEnd = now + _workMillis;
			return ok(true);
		}
		case "saveResearchPurchaseQuickFinish": {
			Building building = building(player, number(p, 1));
			if (building == null || building._researchEnd == 0) {
				return ok(false);
			}
			building._researchEnd = now;
			finishWork(player, now);
			return ok(true);
		}
		case "saveDefenseLineSetup": {
			Base base = base(player, number(p, 1));
			base._towers.clear();
			for (String tower : text(p, 2).split("\\|")) {
				if (tower.contains(":")) {
					String[] parts = tower.split(":");
					base._towers.add(new int[] { Integer.parseInt(parts[0].trim()), Integer.parseInt(parts[1].trim()) });
				}
			}
			return ok(true);
		}
		case "submitQuest":
			return submitQuest(player, number(p, 1));
		case "findDuelOpponent":
			for (Player opponent : _playersInOrder) {
				if (opponent != player) {
					return "<return>" + i("id", opponent._id) + s("pseudo", opponent._name)
							+ s("startTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(now))
							+ defenseLine(opponent._bases.get(0)) + enhancements(opponent) + i("alpha", opponent._resources[0])
							+ i("bravo", opponent._resources[1]) + i("charly", opponent._resources[2])
							+ i("delta", opponent._resources[3]) + i("echo", opponent._resources[4]) + "</return>";
				}
			}
			throw new Fault("findDuelOpponent - No opponent was found");
		case "savePurchaseRequest": {
			Purchase purchase = new Purchase();
			purchase._player = player;
			purchase._sku = text(p, 1);
			purchase._requestCode = number(p, 2);
			_purchases.put(text(p, 3), purchase);
			return ok(true);
		}
		case "checkBillingPayload":
			return ok(paidPurchase(player, p) != null);
		case "saveConsumptionRequest": {
			Purchase purchase = paidPurchase(player, p);
			if (purchase == null || purchase._isConsumed) {
				return ok(false);
			}
			purchase._isConsumed = true;
			player._blewPoints += purchase._requestCode == REQUEST_CODE_500 ? 500 : 100;
			return ok(true);
		}
		default:
			throw new Fault("Unknown operation " + operation);
		}
	}

	private String register(String name) {
		if (name.trim().length() == 0) {
			return auth("", "Please enter a user name");
		}
		if (_players.containsKey(name)) {
			return auth("", "This user name is already taken");
		}
		Player player = new Player();
		player._id = _playersInOrder.size() + 1;
		player._name = name;
		player._levelBases.put(1, new int[4]);
		Base home = new Base();
		home._id = 1;
		home._isHomeTown = true;
		Building mainBuilding = new Building();
		mainBuilding._dbId = 1;
		mainBuilding._typeId = 1;
		mainBuilding._tileNumber = 31;
		home._buildings.add(mainBuilding);
		// the PvP radar (misc building type 20) that opens the town's PvP modes
		Building radar = new Building();
		radar._dbId = player._nextDbId++;
		radar._typeId = 20;
		radar._tileNumber = 53;
		home._buildings.add(radar);
		player._bases.add(home);
		_players.put(name, player);
		_playersInOrder.add(player);
		return auth("OK", "");
	}

	private String saveGameResult(Player player, List<Element> p) {
		boolean isSuccess = number(p, 1) == 1;
		if (number(p, 4) == 1) {
			int[] levelBase = player._levelBases.get(number(p, 5));
			if (levelBase == null) {
				levelBase = new int[4];
				player._levelBases.put(number(p, 5), levelBase);
			}
			levelBase[3]++;
			if (isSuccess) {
				levelBase[0] = 1;
				levelBase[1] = Math.max(levelBase[1], number(p, 2));
				levelBase[2] = levelBase[2] == 0 ? number(p, 3) : Math.min(levelBase[2], number(p, 3));
			}
		}
		gainExperience(player, number(p, 6));
		for (int r = 0; r < 5; r++) {
			player._resources[r] += number(p, 7 + r);
		}
		player._blewPoints += number(p, 12);
		return ok(true);
	}

	/**
	 * Answers the quest itself with parentRefId 0 when it is not complete; else grants its
	 * rewards and answers the next quest, or the quest with parentRefId -1 at the end of the chain.
	 */
	private String submitQuest(Player player, int refId) {
		int[] quest = quest(refId);
		if (quest == null || !player._questRefIds.contains(refId) || !isComplete(player, quest)) {
			return quest(quest == null ? new int[15] : quest, 0);
		}
		player._questRefIds.remove(Integer.valueOf(refId));
		for (int r = 0; r < 5; r++) {
			player._resources[r] += quest[7 + r];
		}
		player._blewPoints += quest[12];
		for (int[] next : QUESTS) {
			if (next[1] == refId) {
				player._questRefIds.add(next[0]);
				return quest(next, next[1]);
			}
		}
		return quest(quest, -1);
	}

	private boolean isComplete(Player player, int[] quest) {
		int count = 0;
		for (Building building : player._bases.get(0)._buildings) {
			if (building._typeId == quest[4] && building._level >= quest[5]) {
				count++;
			}
		}
		return count >= Math.max(1, quest[6]);
	}

	private Purchase paidPurchase(Player player, List<Element> p) {
		Purchase purchase = _purchases.get(text(p, 2));
		boolean isPaid = purchase != null && purchase._player == player && purchase._sku.equals(text(p, 1))
				&& _paidPayloads.contains(text(p, 2));
		return isPaid ? purchase : null;
	}

	/**
	 * Takes the price of a building of that type at that level (0 = to build) in alpha..delta, the
	 * same prices as the game's data (mainbuilding_LLL, building_TTT_LLL): 500 / 500 / 250 / 250 a
	 * level for the main building, 100 / 100 / 50 / 50 a level from 1 for the others.
	 */
	private static void pay(Player player, int typeId, int level) {
		int units = typeId == 1 ? 5 * level : level + 1;
		int[] price = { units * 100, units * 100, units * 50, units * 50 };
		for (int r = 0; r < price.length; r++) {
			player._resources[r] -= price[r];
		}
	}

	/** The same rule as the game's Hero.increment_experience. */
	private static void gainExperience(Player player, int experience) {
		player._experience += experience;
		while (player._experience >= player._experienceMax && player._level < XP_CAPS.length) {
			player._experienceMax = XP_CAPS[player._level];
			player._level++;
			player._notifications.add("You reached level " + player._level);
		}
		player._experience = Math.min(player._experience, player._experienceMax);
	}

	/** Ends the upgrades and researches whose time is up, and credits what was researched. */
	private static void finishWork(Player player, long now) {
		for (Base base : player._bases) {
			for (Building building : base._buildings) {
				if (building._upgradeEnd != 0 && building._upgradeEnd <= now) {
					building._upgradeEnd = 0;
					building._level++;
					player._notifications.add("Your building on tile " + building._tileNumber + " reached level " + building._level);
				}
				if (building._researchEnd != 0 && building._researchEnd <= now) {
					building._researchEnd = 0;
					research(player, building._researchTypeId, building._researchClientId);
					player._notifications.add("Your new " + RESEARCH_KINDS[building._researchTypeId - 9] + " is ready");
				}
			}
		}
	}

	private static final String[] RESEARCH_KINDS = { "generator", "tower", "creature", "skill", "enhancement" };

	/**
	 * Research types: 9 generator, 10 tower, 11 creature, 12 skill, 13 enhancement; skill and
	 * enhancement ids are level * 100 + kind and replace the same kind.
	 */
	private static void research(Player player, int typeId, int clientId) {
		switch (typeId) {
		case 9:
		case 10:
			String structure = (typeId == 10 ? "T:" : "G:") + clientId;
			if (!player._structures.contains(structure)) {
				player._structures.add(structure);
			}
			break;
		case 11:
			if (!player._creatures.contains(clientId)) {
				player._creatures.add(clientId);
			}
			break;
		case 12:
			replaceKind(clientId % 100 > 50 ? player._offensiveSkills : player._skills, clientId);
			break;
		case 13:
			replaceKind(player._enhancementIds, clientId);
			break;
		}
	}

	private static void replaceKind(ArrayList<Integer> ids, int id) {
		for (int i = 0; i < ids.size(); i++) {
			if (ids.get(i) % 100 == id % 100) {
				ids.set(i, id);
				return;
			}
		}
		ids.add(id);
	}

	private static Base base(Player player, int baseId) {
		for (Base base : player._bases) {
			if (base._id == baseId) {
				return base;
			}
		}
		return player._bases.get(0);
	}

	private static Building building(Player player, int dbId) {
		for (Base base : player._bases) {
			for (Building building : base._buildings) {
				if (building._dbId == dbId) {
					return building;
				}
			}
		}
		return null;
	}

	private static int[] quest(int refId) {
		for (int[] quest : QUESTS) {
			if (quest[0] == refId) {
				return quest;
			}
		}
		return null;
	}

	// ---- answers, read by position by the game's SoapTransformer ----

	private static String auth(String result, String errorMessage) {
		return "<return>" + s("result", result) + s("errorMessage", errorMessage) + "</return>";
	}

	private static String ok(boolean isOk) {
		return i("return", isOk ? 1 : 0);
	}

	private String playerSettings(Player player, long now) {
		ArrayList<String> bases = new ArrayList<String>();
		for (Base base : player._bases) {
			bases.add(base(base, now));
		}
		return "<return><gameBasicSettings>" + i("difficulty", player._difficulty) + i("waveMax", player._waveMax)
				+ i("mapId", player._mapId) + "</gameBasicSettings>" + hero(player)
				+ components("inventory", player._structures, player._skills, player._creatures, player._offensiveSkills)
				+ array("bases", bases) + strings("notifications", player._notifications) + "</return>";
	}

	private String hero(Player player) {
		ArrayList<String> levelBases = new ArrayList<String>();
		for (Integer idLevel : player._levelBases.keySet()) {
			int[] levelBase = player._levelBases.get(idLevel);
			levelBases.add("<item>" + i("idLevel", idLevel) + i("isSuccess", levelBase[0]) + i("bestKillCount", levelBase[1])
					+ i("bestTime", levelBase[2]) + i("tries", levelBase[3]) + "</item>");
		}
		ArrayList<String> quests = new ArrayList<String>();
		for (int refId : player._questRefIds) {
			int[] quest = quest(refId);
			quests.add(quest(quest, quest[1]).replace("<return>", "<item>").replace("</return>", "</item>"));
		}
		String resources = "";
		String[] names = { "alpha", "bravo", "charly", "delta", "echo", "foxtrot" };
		for (int r = 0; r < names.length; r++) {
			resources += i(names[r], player._resources[r]);
		}
		return "<hero>" + i("level", player._level) + i("experience", player._experience)
				+ i("experienceMax", player._experienceMax) + resources + ints("enhancementIds", player._enhancementIds)
				+ components("toolbar", player._toolbarStructures, player._toolbarSkills, new ArrayList<Integer>(), player._toolbarOffensiveSkills)
				+ array("levelBases", levelBases) + enhancements(player) + array("quests", quests)
				+ i("blewPoints", player._blewPoints) + i("levelMax", XP_CAPS.length) + "</hero>";
	}

	private static String components(String name, ArrayList<String> structures, ArrayList<Integer> skills,
			ArrayList<Integer> creatures, ArrayList<Integer> offensiveSkills) {
		ArrayList<String> items = new ArrayList<String>();
		for (String structure : structures) {
			String[] parts = structure.split(":");
			items.add("<item>" + s("type", parts[0]) + i("idClass", Integer.parseInt(parts[1])) + "</item>");
		}
		return "<" + name + ">" + array("structures", items) + ints("skillIds", skills) + ints("creatureIds", creatures)
				+ ints("offensiveSkillIds", offensiveSkills) + "</" + name + ">";
	}

	private static String enhancements(Player player) {
		String xml = "<enhancements>";
		for (int value : player._enhancements) {
			xml += i("item", value);
		}
		return xml + "</enhancements>";
	}

	private static String quest(int[] quest, int parentRefId) {
		String[] names = { "refId", "parentRefId", "typeId", "location", "objectiveTypeId", "objectiveLevel",
				"objectiveAmount", "rewardAlpha", "rewardBravo", "rewardCharly", "rewardDelta", "rewardEcho", "rewardBlewPoints" };
		String xml = "<return>" + i("dbId", quest[0]) + i("status", 0);
		for (int f = 0; f < names.length; f++) {
			xml += i(names[f], f == 1 ? parentRefId : quest[f]);
		}
		return xml + s("objectiveCode", "") + i("numberInSerie", quest[13]) + i("totalInSerie", quest[14]) + "</return>";
	}

	private static String base(Base base, long now) {
		String main = "";
		ArrayList<String> resource = new ArrayList<String>();
		ArrayList<String> storage = new ArrayList<String>();
		ArrayList<String> research = new ArrayList<String>();
		ArrayList<String> misc = new ArrayList<String>();
		for (Building b : base._buildings) {
			String common = i("dbId", b._dbId) + s("buildingName", "") + i("level", b._level)
					+ i("isUpgrading", b._upgradeEnd == 0 ? 0 : 1) + time(b._upgradeEnd, now) + i("tileNumber", b._tileNumber);
			if (b._typeId == 1) {
				main = "<mainBuilding>" + common + i("workers", 2) + "</mainBuilding>";
			} else if (b._typeId >= 2 && b._typeId <= 5) {
				resource.add("<item>" + common + i("typeId", b._typeId) + i("resourceGeneratedPerHour", 0) + "</item>");
			} else if (b._typeId == 6) {
				storage.add("<item>" + common + i("typeId", b._typeId) + i("amountStored", 0) + "</item>");
			} else if (b._typeId >= 11 && b._typeId <= 13) {
				research.add("<item>" + common + i("typeId", b._typeId) + i("researchDbId", b._researchClientId)
						+ i("isResearching", b._researchEnd == 0 ? 0 : 1) + time(b._researchEnd, now)
						+ i("researchTypeId", b._researchTypeId) + i("xpRewardFromResearch", 0)
						+ i("researchClientId", b._researchClientId) + "</item>");
			} else {
				misc.add("<item>" + common + i("typeId", b._typeId) + "</item>");
			}
		}
		return "<item>" + i("id", base._id) + i("isHomeTown", base._isHomeTown ? 1 : 0) + defenseLine(base) + main
				+ array("resourceBuildings", resource) + array("storageBuildings", storage)
				+ array("researchBuildings", research) + array("miscBuildings", misc) + "</item>";
	}

	private static String defenseLine(Base base) {
		ArrayList<String> towers = new ArrayList<String>();
		for (int[] tower : base._towers) {
			towers.add("<item>" + i("tileNumber", tower[0]) + i("towerId", tower[1]) + "</item>");
		}
		return "<defenseLine>" + i("mapId", base._mapId) + array("towers", towers) + "</defenseLine>";
	}

	/**
	 * Days, hours, minutes and seconds left until end, all 0 when nothing runs; rounded up, since
	 * the game counts a running upgrade with no time left from its full time again.
	 */
	private static String time(long end, long now) {
		long left = end == 0 ? 0 : Math.max(0, (end - now + 999) / 1000);
		return i("days", (int) (left / 86400)) + i("hours", (int) (left / 3600 % 24)) + i("minutes", (int) (left / 60 % 60))
				+ i("seconds", (int) (left % 60));
	}

	private static String i(String name, int value) {
		return "<" + name + " xsi:type=\"xsd:int\">" + value + "</" + name + ">";
	}

	private static String s(String name, String value) {
		return "<" + name + " xsi:type=\"xsd:string\">" + escape(value) + "</" + name + ">";
	}

	private static String ints(String name, ArrayList<Integer> values) {
		ArrayList<String> items = new ArrayList<String>();
		for (int value : values) {
			items.add(i("item", value));
		}
		return array(name, items);
	}

	private static String strings(String name, ArrayList<String> values) {
		ArrayList<String> items = new ArrayList<String>();
		for (String value : values) {
			items.add(s("item", value));
		}
		return array(name, items);
	}

	private static String array(String name, ArrayList<String> items) {
		return "<" + name + " xsi:type=\"SOAP-ENC:Array\" SOAP-ENC:arrayType=\"xsd:anyType[" + items.size() + "]\">"
				+ String.join("", items) + "</" + name + ">";
	}

	private static String escape(String text) {
		return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}

	// ---- requests ----

	private static Element readCall(InputStream in) throws Exception {
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		factory.setNamespaceAware(true);
		Element envelope = factory.newDocumentBuilder().parse(in).getDocumentElement();
		for (Element part : children(envelope)) {
			if (ENV.equals(part.getNamespaceURI()) && part.getLocalName().equals("Body")) {
				return children(part).get(0);
			}
		}
		throw new Fault("No SOAP body");
	}

	private static ArrayList<Element> children(Element element) {
		ArrayList<Element> elements = new ArrayList<Element>();
		for (Node node = element.getFirstChild(); node != null; node = node.getNextSibling()) {
			if (node.getNodeType() == Node.ELEMENT_NODE) {
				elements.add((Element) node);
			}
		}
		return elements;
	}

	private static String text(List<Element> parameters, int index) {
		return parameters.get(index).getTextContent();
	}

	private static int number(List<Element> parameters, int index) {
		return Integer.parseInt(text(parameters, index).trim());
	}

	@SafeVarargs
	private static <T> ArrayList<T> list(T... values) {
		ArrayList<T> list = new ArrayList<T>();
		for (T value : values) {
			list.add(value);
		}
		return list;
	}
}
