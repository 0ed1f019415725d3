package torroZo.game.lite.BlewTD.world.multiplayer;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.util.Log;
import android.view.WindowManager;
import android.widget.Toast;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.GamesActivityResultCodes;
import com.google.android.gms.games.GamesStatusCodes;
import com.google.android.gms.games.multiplayer.Invitation;
import com.google.android.gms.games.multiplayer.Multiplayer;
import com.google.android.gms.games.multiplayer.OnInvitationReceivedListener;
import com.google.android.gms.games.multiplayer.Participant;
import com.google.android.gms.games.multiplayer.realtime.RealTimeMessage;
import com.google.android.gms.games.multiplayer.realtime.RealTimeMessageReceivedListener;
import com.google.android.gms.games.multiplayer.realtime.Room;
import com.google.android.gms.games.multiplayer.realtime.RoomConfig;
import com.google.android.gms.games.multiplayer.realtime.RoomStatusUpdateListener;
import com.google.android.gms.games.multiplayer.realtime.RoomUpdateListener;
import com.google.android.gms.plus.Plus;

import torroZo.game.lite.BlewTD.BlewTD;
import torroZo.game.lite.BlewTD.BlewTDThread;
import torroZo.game.lite.BlewTD.Constants;
import torroZo.game.lite.BlewTD.R;
import torroZo.game.lite.BlewTD.Utils;
import torroZo.game.lite.BlewTD.business.gameSettings.GameFullSettings;
import torroZo.game.lite.BlewTD.business.gameSettings.PlayerSettings;
import torroZo.game.lite.BlewTD.business.gameSettings.Profile;
import torroZo.game.lite.BlewTD.business.structures.Structure;

import java.util.ArrayList;
import java.util.List;

/**
 * Bridges the Google Play Games client to the game: sign-in, invitations, room lifecycle and
 * real-time messages. Request codes route activity results back through onActivityResult.
 */
public class MultiplayerHelper implements GoogleApiClient.ConnectionCallbacks,
		GoogleApiClient.OnConnectionFailedListener, RealTimeMessageReceivedListener,
		RoomStatusUpdateListener, RoomUpdateListener, OnInvitationReceivedListener {
	final static int RC_INVITATION_INBOX = 10001;
	final static int RC_SELECT_PLAYERS = 10000;
	private static final String TAG = "MultiplayerHelper"; /* Used for debug purpose */
	private static final int RC_SIGN_IN = 9001; /* Request code used to invoke sign in user interactions. */
	final static int RC_WAITING_ROOM = 10002;
	private BlewTD _blewTD; /* Game reference */
	private boolean _autoStartSignInFlow; /* Determine if the sign in flow should start automatically on failure */
	private boolean _resolvingConnectionFailure; /* Determine if a problem got an automatic tentative to fix it */
	private boolean _signInClicked; /* Check if S-In button got clicked */
	private GoogleApiClient _googleApiClient; /* Client used to interact with Google APIs. */
	private ConnectionResult _connectionResult; /* Connection result from Google API */
	private boolean _intentInProgress; /* Tentative resolving connection failure */
	private MultiplayerMenu _multiplayerMenu; /* Menu class for the multiplayer thread */
	String _roomId = null; /* Room ID where we currently are (if we are in one) */
	ArrayList<Participant> _participants = null; /* Participants in the current room */
	String _myId = null; /* My ID in the game */
	String _incomingInvitationId = null; /* Invitation ID used to grab the invitation from server */
	/**
	 * Starts at two bytes, but broadcastAction replaces it with a one-byte message before each
	 * send.
	 */
	byte[] _msgBuf = new byte[2]; /* Message buffer for sending (first character is command code, then commands values */

	public MultiplayerHelper(BlewTD blewTD) {
		_blewTD = blewTD;
		// Built once per helper with the Plus and Games APIs and their scopes; connect() is only
		// called from sign-in, reconnect and resolution paths.
		_googleApiClient = new GoogleApiClient.Builder(_blewTD.get_panel().getContext())
				.addConnectionCallbacks(this)
				.addOnConnectionFailedListener(this)
				.addApi(Plus.API)
				.addScope(Plus.SCOPE_PLUS_LOGIN)
				.addApi(Games.API).addScope(Games.SCOPE_GAMES).build();
	}

	public BlewTD get_blewTD() {
		return _blewTD;
	}

	public void set_multiplayerMenu(MultiplayerMenu _multiplayerMenu) {
		this._multiplayerMenu = _multiplayerMenu;
	}

	public boolean get_isConnected() {
		return _googleApiClient.isConnected();
	}
	
	/* Call when the user click S-In */
	public void signInClicked() {
		// Ignores a second click while a connection attempt is running, so connect() is never
		// started twice.
		if (!_googleApiClient.isConnecting()) {
			_signInClicked = true;
			_googleApiClient.connect();
		}
	}

	/* Call when trying to disconnect */
	public void signOutClicked() {
		_signInClicked = false;
		// Games.signOut runs before disconnect because it needs the client still connected.
		Games.signOut(_googleApiClient);
		_googleApiClient.disconnect();
		//Reset buttons
		_multiplayerMenu.get_buttons().get(0).set_isVisible(true);
		_multiplayerMenu.get_buttons().get(1).set_isVisible(false);
		_multiplayerMenu.get_buttons().get(2).set_isVisible(false);
		_multiplayerMenu.get_buttons().get(3).set_isVisible(false);
	}

	/* Call when the player want to invite a friend to play */
	public void inviteFriendClicked() {
		// launch the player selection screen
		// minimum: 1 other player; maximum: 1 other player
		Intent intent = Games.RealTimeMultiplayer.getSelectOpponentsIntent(
				_googleApiClient, 1, 1);
		// The result comes back through onActivityResult under RC_SELECT_PLAYERS.
		_blewTD.startActivityForResult(intent, RC_SELECT_PLAYERS);
	}

	/* Call when the user want to start a quick game */
	public void startQuickGameClicked() {
		BlewTDThread thread = _blewTD.get_panel().get_thread();
		// Quick game always loads map 1.
		GameFullSettings gameFullSettings = this.getGameFullSettings(1,thread.get_blewSession().get_playerSettings(), thread.get_panel().getContext());
		thread.set_gameFullSettings(gameFullSettings);
		// Step and stepToLoad are both set to 151 so the thread switches to that step.
		_blewTD.get_panel().get_thread().set_step(Constants.STEP_MULTIPLAYER_GAME);
		_blewTD.get_panel().get_thread().set_stepToLoad(Constants.STEP_MULTIPLAYER_GAME);
	}

	/**
	 * Builds the multiplayer game settings for a map from the resource arrays whose names end in
	 * the zero-encoded map id. Each lookup swallows its failure and leaves the array null. Only
	 * the first info lookup is null-checked, so a missing array or a too-short one throws when it
	 * is read further on.
	 */
	private GameFullSettings getGameFullSettings(int mapId, PlayerSettings playerSettings, Context context) {
		GameFullSettings gameFullSettings = new GameFullSettings();

		/*Retrieve basic specifications from MAP*/
		int gameBasicSettingsAttrs[] = null;
		try {
			gameBasicSettingsAttrs = context.getResources().getIntArray(
					R.array.class.getDeclaredField("level_multi_info_"
							+ Utils.zero_encode(mapId)).getInt(null));
		} catch (Exception e) {
			/* Problem */
		}
		gameFullSettings.set_levelId(mapId);
		// Game type 4 is used for multiplayer settings.
		gameFullSettings.set_gameType(Constants.GAME_MODE_MULTIPLAYER);
		gameFullSettings.set_wavePoints(0); /*Only for local game, no configuration here*/
		if (gameBasicSettingsAttrs != null) {
			gameFullSettings.set_difficulty(gameBasicSettingsAttrs[0]);
			gameFullSettings.set_mapId(gameBasicSettingsAttrs[2]);
			gameFullSettings.set_waveMax(gameBasicSettingsAttrs[1]);
		}
		
		/*Creatures available in game*/
		int allCreaturesMap[] = null;
		try {
			allCreaturesMap = context.getResources().getIntArray(
					R.array.class.getDeclaredField("level_multi_creatures_id_"
							+ Utils.zero_encode(mapId)).getInt(null));
		} catch (Exception e) {
			/* Problem */
		}
		/* Filter all the ID to extract only distinct values */
		int distinctCreatureId[] = new int[0];
		// Keeps the first appearance of each creature id, in order. For example, 3,5,3,7 gives
		// 3,5,7. Each new id grows the array by one copy, so the work is quadratic, which is fine
		// for short lists.
		for (int i = 0; i < allCreaturesMap.length; i++) {


			boolean isLoaded = false;
			for (int j = 0; j < distinctCreatureId.length; j++) {

				if (allCreaturesMap[i] == distinctCreatureId[j]) {
					isLoaded = true;
				}
			}

			if(!isLoaded) {
				int tempArray[] = new int[distinctCreatureId.length + 1];

				System.arraycopy(distinctCreatureId, 0, tempArray, 0, distinctCreatureId.length);
				tempArray[ distinctCreatureId.length] = allCreaturesMap[i];

				distinctCreatureId = tempArray;
			}
		}

		gameFullSettings.set_creatureClassIds(distinctCreatureId);

		// Rewards are a tenth of the map value, rounded down. For example, 57 gives 5.
		gameFullSettings.set_rewardBlewPoints((int) Math.floor(gameBasicSettingsAttrs[3]*0.1F)); 		/*Blew Points in reward*/
		gameFullSettings.set_rewardAlphaResource((int) Math.floor(gameBasicSettingsAttrs[12]*0.1F)); 	/*Resource in Alpha*/
		gameFullSettings.set_rewardBravoResource((int) Math.floor(gameBasicSettingsAttrs[13]*0.1F)); 	/*Resource in Bravo*/
		gameFullSettings.set_rewardCharlyResource((int) Math.floor(gameBasicSettingsAttrs[14]*0.1F)); 	/*Resource in Charly*/
		gameFullSettings.set_rewardDeltaResource((int) Math.floor(gameBasicSettingsAttrs[15]*0.1F)); 	/*Resource in Delta*/
		gameFullSettings.set_rewardEchoResource((int) Math.floor(gameBasicSettingsAttrs[16]*0.1F));	/*Resource in Echo*/
		
		/*Skills selected for this map*/
		Profile profile = new Profile(playerSettings,context.getResources());
		int allSkillsMap[] = null;
		try {
			allSkillsMap = context.getResources()
					.getIntArray(
							R.array.class.getDeclaredField("level_multi_skills_"
									+ Utils.zero_encode(mapId)).getInt(null));
		} catch (Exception e) {
			/* Problem */
		}
		int allSkillsRealLevel[] = new int[allSkillsMap.length];
		for (int i = 0; i < allSkillsMap.length; i++) {
			// Each map skill id is replaced by the level the player's profile really has for that
			// skill.
			allSkillsRealLevel[i] = profile.getRealSkill(allSkillsMap[i]);
		}
		gameFullSettings.get_toolbarComponents().set_skillIds(allSkillsRealLevel);
		
		/*Structures selected from map*/
		int allStructuresMap[] = null;
		try {
			allStructuresMap = context.getResources()
					.getIntArray(
							R.array.class.getDeclaredField("level_multi_structures_"
									+ Utils.zero_encode(mapId)).getInt(null));
		} catch (Exception e) {
			/* Problem */
		}
		int allStructuresTypesMap[] = null;
		try {
			allStructuresTypesMap = context.getResources().getIntArray(
					R.array.class.getDeclaredField("level_multi_structures_types_"
							+ Utils.zero_encode(mapId)).getInt(null));
		} catch (Exception e) {
			/* Problem */
		}
		// The structures and types arrays are read in parallel, so the types array must be at
		// least as long. Type 1 stays 1; any other value becomes 2.
		for (int i = 0; i < allStructuresMap.length; i++) {
			ArrayList<Structure> newStructures = gameFullSettings.get_toolbarComponents().get_structures();
			Structure newStructure = new Structure(allStructuresMap[i], (allStructuresTypesMap[i] == Constants.STRUCTURE_TOWER)? Constants.STRUCTURE_TOWER :  Constants.STRUCTURE_GENERATOR);
			newStructures.add(newStructure);
		}
		
		/*Other map specification*/
		int allLevelMap2[] = null;
		// Reads the same info array a second time. Indices 6, 11, 17 and 18 mean it must hold at
		// least 19 entries.
		try {
			allLevelMap2 = context.getResources().getIntArray(
					R.array.class.getDeclaredField("level_multi_info_" + Utils.zero_encode(mapId)).getInt(null));
		} catch (Exception e) {
			/* Problem */
		}
		gameFullSettings.set_preparationTime(allLevelMap2[6]);
		gameFullSettings.set_requiredEnhancementPoints(allLevelMap2[11]);
		gameFullSettings.set_gameRules(allLevelMap2[17]);
		gameFullSettings.set_tutorialPageCount(allLevelMap2[18]);
		return gameFullSettings;
	}

	/* Call when the user want to see his invitation available */
	public void seeInvitationsClicked() {
		Intent intent = Games.Invitations
				.getInvitationInboxIntent(_googleApiClient);
		_blewTD.startActivityForResult(intent, RC_INVITATION_INBOX);
	}

	/* Pops in when _blewTD.startActivityForResult is called */
	public boolean onActivityResult(int requestCode, int responseCode, Intent intent) {
		switch (requestCode) {
		case RC_SIGN_IN:
			Log.d(TAG, "onActivityResult with requestCode == RC_SIGN_IN, responseCode="
							+ responseCode + ", intent=" + intent);
			_signInClicked = false;
			_resolvingConnectionFailure = false;
			// The sign-in resolution finished, so both flags are cleared and a successful result
			// triggers a fresh connect.
			if (responseCode == _blewTD.RESULT_OK) {
				_googleApiClient.connect();
			} else {
				Toast.makeText(_blewTD, "Error", Toast.LENGTH_LONG)
						.show();
			}
			break;
		case RC_SELECT_PLAYERS:
			// we got the result from the "select players" UI -- ready to
			// create the room
			handleSelectPlayersResult(responseCode, intent);
			break;
		case RC_INVITATION_INBOX:
			// we got the result from the "select invitation" UI (invitation
			// inbox). We're
			// ready to accept the selected invitation:
			handleInvitationInboxResult(responseCode, intent);
			break;
		case RC_WAITING_ROOM:
			// we got the result from the "waiting room" UI.
			if (responseCode == Activity.RESULT_OK) {
				Log.d(TAG, "Starting game (waiting room returned OK).");
				startGame();
			} else if (responseCode == GamesActivityResultCodes.RESULT_LEFT_ROOM) {
				// player indicated that they want to leave the room
				leaveRoom();
			} else if (responseCode == Activity.RESULT_CANCELED) {
				// Dialog was cancelled (user pressed back key, for instance).
				// This means leaving the room too.
				leaveRoom();
			}
			break;
		default:
			return false;
		}
		return true;
	}
	
	/* Send message to everyone playing */
	public void broadcastAction() {
		// Sends one reliable message, a single zero byte, to every joined participant except this
		// player. It throws if no room has set _participants yet.
		for (int i = 0; i < _participants.size(); i++) {
			if(!_participants.get(i).getParticipantId().equals(_myId) && _participants.get(i).getStatus()==Participant.STATUS_JOINED) {
				_msgBuf = new byte[] { 0 };
				Games.RealTimeMultiplayer.sendReliableMessage(_googleApiClient,
						null, _msgBuf, _roomId,
						_participants.get(i).getParticipantId());
			}
		}
	}

	private void startGame() {
		Log.d(TAG, "Start game!");
	}

	@Override
	public void onRealTimeMessageReceived(RealTimeMessage rtm) {
		byte[] buf = rtm.getMessageData();
		rtm.getSenderParticipantId();
		// Logs the first byte as a command character and the second as a number if there is one.
		// An empty payload would throw here.
		Log.d(TAG, "Message received: " + (char) buf[0] + "/" + (buf.length > 1 ? String.valueOf((int) buf[1]) : ""));
	}

	@Override
	public void onConnected(Bundle connectionHint) {
		_signInClicked = false;
		// Swaps the sign-in button for the three connected-only buttons, the opposite of
		// signOutClicked.
		if (_googleApiClient.isConnected()) {

			Toast.makeText(_blewTD, "You are connected!", Toast.LENGTH_LONG)
					.show();
			_multiplayerMenu.get_buttons().get(0).set_isDisabled(false);
			_multiplayerMenu.get_buttons().get(0).set_isVisible(false);
			_multiplayerMenu.get_buttons().get(1).set_isVisible(true);
			_multiplayerMenu.get_buttons().get(2).set_isVisible(true);
			_multiplayerMenu.get_buttons().get(3).set_isVisible(true);
		}
	}

	@Override
	public void onConnectionSuspended(int cause) {
		Log.d(TAG, "onConnectionSuspended() called. Trying to reconnect.");
		// Reconnects right away, with no limit on retries.
		_googleApiClient.connect();

	}

	@Override
	public void onConnectionFailed(ConnectionResult result) {
		// Only one resolution runs at a time. It is attempted only after an explicit click or with
		// auto sign-in, and both triggers are used up.
		if (!_resolvingConnectionFailure) {
			if (_signInClicked || _autoStartSignInFlow) {
				_autoStartSignInFlow = false;
				_signInClicked = false;
				_resolvingConnectionFailure = true;
				// Attempt to resolve the connection failure
				if (!resolveConnectionFailure(_blewTD, _googleApiClient, result,
						RC_SIGN_IN, "Error signing in")) {
					// With no resolution activity started, the flag goes back to false at once;
					// otherwise it stays true and blocks further attempts until RC_SIGN_IN
					// returns.
					_resolvingConnectionFailure = false;
				}
			}
		}
	}

	/**
	 * Returns true only when the library's resolution activity was launched. The outcome then
	 * arrives under requestCode. Otherwise an error dialog is shown on the UI thread, or a plain
	 * alert if there is no dialog for that code.
	 */
	private boolean resolveConnectionFailure(final Activity activity,
			final GoogleApiClient client, final ConnectionResult result,
			final int requestCode, final String fallbackErrorMessage) {
		boolean resolved = false;
		if (result.hasResolution()) {
			try {
				result.startResolutionForResult(activity, requestCode);
				resolved = true;
			} catch (IntentSender.SendIntentException e) {
				// The intent was canceled before it was sent. Return to the
				// default
				// state and attempt to connect to get an updated
				// ConnectionResult.
				client.connect();
			}
		} else {
			_blewTD.runOnUiThread(new Runnable() {
				public void run() {
					int errorCode = result.getErrorCode();
					Dialog dialog = GooglePlayServicesUtil.getErrorDialog(
							errorCode, activity, requestCode);
					if (dialog != null) {
						dialog.show();
					} else {
						new AlertDialog.Builder(activity)
								// If we don't have a dialog, report the error
								// directly.
								.setMessage("Error signing in")
								.setNeutralButton(android.R.string.ok, null)
								.create().show();

					}
				}
			});
		}
		return resolved;
	}

	@Override
	public void onInvitationReceived(Invitation invitation) {
		// Only the latest invitation is kept; a newer one replaces it.
		_incomingInvitationId = invitation.getInvitationId();
	}
	
	@Override
	public void onInvitationRemoved(String invitationId) {
		// Clears the invitation only if the removed one is the one being kept.
		if(_incomingInvitationId != null && _incomingInvitationId.equals(invitationId)) {
			_incomingInvitationId = null;
		}
	}

	@Override
	public void onRoomConnecting(Room room) {
		updateRoom(room);

	}

	@Override
	public void onRoomAutoMatching(Room room) {
		updateRoom(room);
	}

	@Override
	public void onConnectedToRoom(Room room) {
		Log.d(TAG, "onConnectedToRoom.");

		_roomId = room.getRoomId();
		_participants = room.getParticipants();
		// Maps this player's games player id to a participant id in the room, which
		// broadcastAction uses to skip itself.
		_myId = room
				.getParticipantId(Games.Players
						.getCurrentPlayerId(_googleApiClient));

		Log.d(TAG, "Room ID: " + _roomId);
		Log.d(TAG, "My ID " + _myId);

		Log.d(TAG, "<< CONNECTED TO ROOM>>");
	}

	@Override
	public void onDisconnectedFromRoom(Room room) {
		// _participants and _myId keep their old values after disconnection.
		_roomId = null;

		Toast.makeText(
				_blewTD,
				"An error occurred. You have been disconnected from the room. Please try again.",
				Toast.LENGTH_LONG).show();

	}

	@Override
	public void onRoomCreated(int statusCode, Room room) {
		Log.d(TAG, "onRoomCreated(" + statusCode + ", " + room + ")");
		if (statusCode != GamesStatusCodes.STATUS_OK) {
			Log.e(TAG, "*** Error: onRoomCreated, status " + statusCode);

			Toast.makeText(
					_blewTD,
					"An error occurred while starting the game. Please try again.",
					Toast.LENGTH_LONG).show();

			return;
		}

		// show the waiting room UI
		showWaitingRoom(room);

	}

	@Override
	public void onRoomConnected(int statusCode, Room room) {
		Log.d(TAG, "onRoomConnected(" + statusCode + ", " + room + ")");
		if (statusCode != GamesStatusCodes.STATUS_OK) {
			Log.e(TAG, "*** Error: onRoomConnected, status " + statusCode);

			Toast.makeText(
					_blewTD,
					"An error occurred while starting the game. Please try again.",
					Toast.LENGTH_LONG).show();

			return;
		}

		updateRoom(room);
	}

	@Override
	public void onJoinedRoom(int statusCode, Room room) {
		Log.d(TAG, "onJoinedRoom(" + statusCode + ", " + room + ")");
		if (statusCode != GamesStatusCodes.STATUS_OK) {
			Log.e(TAG, "*** Error: onRoomConnected, status " + statusCode);

			Toast.makeText(
					_blewTD,
					"An error occurred while starting the game. Please try again.",
					Toast.LENGTH_LONG).show();

			return;
		}

		// show the waiting room UI
		showWaitingRoom(room);

	}

	@Override
	public void onLeftRoom(int statusCode, String roomId) {
		Log.d(TAG, "onLeftRoom, code " + statusCode);
	}

	@Override
	public void onPeersConnected(Room room, List<String> peers) {
		updateRoom(room);
	}

	@Override
	public void onPeersDisconnected(Room room, List<String> peers) {
		updateRoom(room);
	}
	
	@Override
	public void onP2PConnected(String participantId) {}

	@Override
	public void onP2PDisconnected(String participantId) {}

	@Override
	public void onPeerInvitedToRoom(Room room, List<String> peers) {
		updateRoom(room);
	}

	@Override
	public void onPeerDeclined(Room room, List<String> peers) {
		updateRoom(room);
	}

	@Override
	public void onPeerJoined(Room room, List<String> peers) {
		updateRoom(room);
	}

	@Override
	public void onPeerLeft(Room room, List<String> peers) {
		updateRoom(room);
	}

	private void acceptInviteToRoom(String invId) {
		// accept the invitation
		Log.d(TAG, "Accepting invitation: " + invId);
		RoomConfig.Builder roomConfigBuilder = RoomConfig.builder(this);
		roomConfigBuilder.setInvitationIdToAccept(invId)
				.setMessageReceivedListener(this)
				.setRoomStatusUpdateListener(this);
		// prevent screen from sleeping during handshake
		_blewTD.getWindow().addFlags(
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		// join the room
		Games.RealTimeMultiplayer.join(_googleApiClient,
				roomConfigBuilder.build());
	}

	private void handleInvitationInboxResult(int response, Intent data) {
		if (response != Activity.RESULT_OK) {
			Log.w(TAG, "*** invitation inbox UI cancelled, " + response);

			return;
		}

		Log.d(TAG, "Invitation inbox UI succeeded.");
		// Assumes a successful inbox result always carries extras and an invitation.
		Invitation inv = data.getExtras().getParcelable(Multiplayer.EXTRA_INVITATION);

		// accept invitation
		acceptInviteToRoom(inv.getInvitationId());
	}

	private void handleSelectPlayersResult(int response, Intent data) {
		if (response != Activity.RESULT_OK) {
			Log.w(TAG, "*** select players UI cancelled, " + response);

			return;
		}

		Log.d(TAG, "Select players UI succeeded.");

		// get the invitee list
		ArrayList<String> invitees = data.getStringArrayListExtra(Games.EXTRA_PLAYER_IDS);
		Log.d(TAG, "Invitee count: " + invitees.size());

		// get automatch criteria
		Bundle autoMatchCriteria = null;
		int minAutoMatchPlayers = data.getIntExtra(Multiplayer.EXTRA_MIN_AUTOMATCH_PLAYERS, 0);
		int maxAutoMatchPlayers = data.getIntExtra(Multiplayer.EXTRA_MAX_AUTOMATCH_PLAYERS, 0);
		// Automatch criteria are only set when the picker asked for automatched players. The last
		// argument, 0, is the exclusive-role bitmask.
		if (minAutoMatchPlayers > 0 || maxAutoMatchPlayers > 0) {
			autoMatchCriteria = RoomConfig.createAutoMatchCriteria(
					minAutoMatchPlayers, maxAutoMatchPlayers, 0);
			Log.d(TAG, "Automatch criteria: " + autoMatchCriteria);
		}

		// create the room
		Log.d(TAG, "Creating room...");
		RoomConfig.Builder rtmConfigBuilder = RoomConfig.builder(this);
		rtmConfigBuilder.addPlayersToInvite(invitees);
		rtmConfigBuilder.setMessageReceivedListener(this);
		rtmConfigBuilder.setRoomStatusUpdateListener(this);
		if (autoMatchCriteria != null) {
			rtmConfigBuilder.setAutoMatchCriteria(autoMatchCriteria);
		}
		// prevent screen from sleeping during handshake
		_blewTD.getWindow().addFlags(
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		// create the room on the server
		Games.RealTimeMultiplayer.create(_googleApiClient,
				rtmConfigBuilder.build());
		Log.d(TAG, "Room created, waiting for it to be ready...");
	}

	private void showWaitingRoom(Room room) {
		// minimum number of players required for our game
		// For simplicity, we require everyone to join the game before we start
		// it
		// (this is signaled by Integer.MAX_VALUE).
		final int MIN_PLAYERS = Integer.MAX_VALUE;
		Intent i = Games.RealTimeMultiplayer.getWaitingRoomIntent(
				_googleApiClient, room, MIN_PLAYERS);

		// show waiting room UI
		_blewTD.startActivityForResult(i, RC_WAITING_ROOM);
	}

	private void updateRoom(Room room) {
		if (room != null) {
			_participants = room.getParticipants();
		}
		if (_participants != null) {
			
		}
		// Throws if no room has ever set _participants.
		Log.d(TAG,"participants: "+_participants.size());
	}

	private void leaveRoom() {
		Log.d(TAG, "Leaving room.");
		// Leaving is only requested when a room id is held, and the id is cleared at once so it is
		// never left twice.
		if (_roomId != null) {
			Games.RealTimeMultiplayer.leave(_googleApiClient, this, _roomId);
			_roomId = null;
		}
	}
}
