/*
 * Builds and drives the multiplayer screen. load stores the shared textures, context and helper,
 * registers this menu with the helper, and creates five image buttons whose visibility depends on
 * whether the helper reports a connection. handleEvent then hit-tests each touch against those
 * buttons. For Back it returns the menu step; for the other buttons it disables the pressed one
 * and hands the action to the helper. handleEvent disables buttons by index, so it depends on the
 * list order set in load, and load must run before any event is handled.
 */
package torroZo.game.lite.BlewTD.world.multiplayer;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.BitmapFactory;

import com.google.android.gms.games.multiplayer.Participant;

import torroZo.game.lite.BlewTD.Constants;
import torroZo.game.lite.BlewTD.R;
import torroZo.game.lite.BlewTD.business.Image.Image;
import torroZo.game.lite.BlewTD.business.button.BaseSingleButton;
import torroZo.game.lite.BlewTD.business.media.MediaHandler;
import torroZo.game.lite.BlewTD.business.messages.MessageContentType;
import torroZo.game.lite.BlewTD.business.messages.MessageEvent;
import torroZo.game.lite.BlewTD.graphics.Textures;
import torroZo.game.lite.BlewTD.main.resources.ResourceHolderType;
import torroZo.game.lite.BlewTD.main.resources.ResourceId;

import java.util.ArrayList;

public class MultiplayerMenu
{
    /**
     * Created in load and null until then.
     */
    private Image _bgImage;
    /**
     * Set to true only at the end of load; nothing shown here sets it back to false.
     */
    private boolean _isVisible;
    /**
     * load fixes the order as sign in, sign out, quick game, invite friend, back, and handleEvent
     * addresses the first four by position.
     */
    private ArrayList<BaseSingleButton> _buttons = new ArrayList<BaseSingleButton>();

    private Textures _textures;
    private Context _context;
    private MultiplayerHelper _multiplayerHelper;


    // Request codes
    private final static int RC_SELECT_PLAYERS = 10000;
    private final static int RC_INVITATION_INBOX = 10001;
    private final static int RC_WAITING_ROOM = 10002;
    private final static int RC_SIGN_IN = 9001;

    private boolean _resolvingConnectionFailure = false;

    private boolean _autoStartSignInFlow = true;

    // Id of the current room
    private String _roomId = null;

    // Are we playing in multiplayer mode?
    private boolean _isMultiplayerMode = false;

    // Players of the ongoing game
    private ArrayList<Participant> _participants = null;

    // My participant ID in the currently active game
    private String _myId = null;

    // If non-null, this is the id of the invitation we received
    private String _incomingInvitationId = null;

    // Message buffer for sending messages
    private byte[] _msgBuffer = new byte[2];

    public Image get_bgImage()
    {
        return _bgImage;
    }

    public boolean get_isVisible()
    {
        return _isVisible;
    }

    /**
     * Returns the live list itself, so the caller sees this order and any visibility or disabled
     * changes made here.
     */
    public ArrayList<BaseSingleButton> get_buttons()
    {
        return _buttons;
    }

    public void load(Textures textures, Context context, Resources resources, MultiplayerHelper multiplayerHelper)
    {
        _textures = textures;
        _context = context;
        _multiplayerHelper = multiplayerHelper;
        // Registers this menu with the helper first, so the helper holds a reference back to it
        // before the buttons exist.
        _multiplayerHelper.set_multiplayerMenu(this);

        // Background image
        _bgImage = new Image(ResourceHolderType.MULTIPLAYER, ResourceId.MULTIPLAYER_BACKGROUND, Constants.MULTIPLAYER_BACKGROUND_LEFT, Constants.MULTIPLAYER_BACKGROUND_TOP);

        // Buttons
        BaseSingleButton signInButton = new BaseSingleButton(textures,
                BitmapFactory.decodeResource(resources, R.drawable.option_multiplayer_signin_up),
                BitmapFactory.decodeResource(resources, R.drawable.option_multiplayer_signin_down),
                Constants.MULTIPLAYER_BUTTON_SIGNIN_LEFT, Constants.MULTIPLAYER_BUTTON_SIGNIN_TOP, Constants.MULTIPLAYER_BUTTON_SIGNIN_ID, Constants.MEDIA_SOUND_OK_ID);

        // Unlike the other buttons, this one is placed from literal coordinates (230, 65) rather
        // than from constants.
        BaseSingleButton signOutButton = new BaseSingleButton(textures,
                BitmapFactory.decodeResource(resources, R.drawable.option_multiplayer_signout_up),
                BitmapFactory.decodeResource(resources, R.drawable.option_multiplayer_signout_down),
                230, 65, Constants.MULTIPLAYER_BUTTON_SIGNOUT_ID, Constants.MEDIA_SOUND_OK_ID);

        BaseSingleButton quickGameButton = new BaseSingleButton(textures,
                BitmapFactory.decodeResource(resources, R.drawable.option_multiplayer_quickgame_up),
                BitmapFactory.decodeResource(resources, R.drawable.option_multiplayer_quickgame_down),
                Constants.MULTIPLAYER_BUTTON_QUICKGAME_LEFT, Constants.MULTIPLAYER_BUTTON_QUICKGAME_TOP, Constants.MULTIPLAYER_BUTTON_QUICKGAME_ID, Constants.MEDIA_SOUND_OK_ID);

        BaseSingleButton inviteFriendButton = new BaseSingleButton(textures,
                BitmapFactory.decodeResource(resources, R.drawable.option_multiplayer_invitefriend_up),
                BitmapFactory.decodeResource(resources, R.drawable.option_multiplayer_invitefriend_down),
                Constants.MULTIPLAYER_BUTTON_INVITEFRIEND_LEFT, Constants.MULTIPLAYER_BUTTON_INVITEFRIEND_TOP, Constants.MULTIPLAYER_BUTTON_INVITEFRIEND_ID, Constants.MEDIA_SOUND_OK_ID);

        // Back uses the account screen's images, and load never changes its visibility in either
        // connection state.
        BaseSingleButton backButton = new BaseSingleButton(textures,
                BitmapFactory.decodeResource(resources, R.drawable.option_account_back_up),
                BitmapFactory.decodeResource(resources, R.drawable.option_account_back_down),
                Constants.MULTIPLAYER_BUTTON_BACK_LEFT, Constants.MULTIPLAYER_BUTTON_BACK_TOP, Constants.MULTIPLAYER_BUTTON_BACK_ID, Constants.MEDIA_SOUND_OK_ID);



        // The connection state is read once here. When connected, sign out, quick game and invite
        // friend are shown and sign in is hidden. When disconnected, only sign in is shown. Back
        // keeps its default visibility in both cases.
        if (_multiplayerHelper.get_isConnected() == true) {
            signInButton.set_isVisible(false);
            signOutButton.set_isVisible(true);
            quickGameButton.set_isVisible(true);
            inviteFriendButton.set_isVisible(true);
        } else {
            signInButton.set_isVisible(true);
            signOutButton.set_isVisible(false);
            quickGameButton.set_isVisible(false);
            inviteFriendButton.set_isVisible(false);
        }

        // handleEvent's get(0) through get(3) depend on this insertion order, so adding or
        // reordering buttons here shifts which button those calls disable.
        _buttons.add(signInButton);
        _buttons.add(signOutButton);
        _buttons.add(quickGameButton);
        _buttons.add(inviteFriendButton);
        _buttons.add(backButton);

        _isVisible = true;
    }

    public void handleMessage(final MessageEvent event, final MessageContentType type) {

    }

    /**
     * Passes the touch to every button, and if more than one reports a click, the last in list
     * order wins. Returns Constants.STEP_MENU for Back and 0 for every other outcome, including no
     * click at all, so only Back yields a nonzero result.
     */
    public int handleEvent(Textures textures, float x, float y, int event, MediaHandler mediaHandler) {
        // Stays 0 when no button reports a click.
        int clickedItem = 0;

        // The loop does not stop at the first hit, so every button receives the event.
        for (BaseSingleButton button : _buttons) {
            if (button.isClicked(x, y, event, mediaHandler)) {
                clickedItem = button.get_id();
            }
        }

        switch (clickedItem) {
            case Constants.MULTIPLAYER_BUTTON_BACK_ID: // back
                return Constants.STEP_MENU;

            case Constants.MULTIPLAYER_BUTTON_SIGNIN_ID: // sign in
                // Index 0 is the sign-in button added first in load. It is disabled before the
                // helper is asked to sign in; the cases below follow the same pattern with indices
                // 1 to 3.
                _buttons.get(0).set_isDisabled(true);
                _multiplayerHelper.signInClicked();
                break;

            case Constants.MULTIPLAYER_BUTTON_SIGNOUT_ID: // sign out
                _buttons.get(1).set_isDisabled(true);
                _multiplayerHelper.signOutClicked();
                break;

            case Constants.MULTIPLAYER_BUTTON_QUICKGAME_ID: // quick game
                // Index 2 is the quick game button, matching its position in load.
                _buttons.get(2).set_isDisabled(true);
                _multiplayerHelper.startQuickGameClicked();
                break;

            case Constants.MULTIPLAYER_BUTTON_INVITEFRIEND_ID: // invite friend
                _buttons.get(3).set_isDisabled(true);
                _multiplayerHelper.inviteFriendClicked();
                break;

            default:
                break;
        }

        // Every case other than Back ends here and returns 0.
        return 0;
    }

    public void unload(Textures textures) {

    }
}
