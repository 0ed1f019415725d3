/*
 * Builds the briefing screen for one story-mode map before play starts. load adds back and start
 * buttons, a background, and a preview of the map chosen by its map id. It also adds text lines
 * for the wave count, the difficulty, each positive reward, whether the level was already won, the
 * enhancement shortfall and the level name. The owned enhancement count comes from a new Profile
 * built from the thread's session player settings. handleEvent turns a button click into a screen
 * step constant, and unload releases textures and nulls the fields.
 */
package torroZo.game.lite.BlewTD.business.screens;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.BitmapFactory;

import torroZo.game.lite.BlewTD.BlewTDThread;
import torroZo.game.lite.BlewTD.Constants;
import torroZo.game.lite.BlewTD.R;
import torroZo.game.lite.BlewTD.Utils;
import torroZo.game.lite.BlewTD.business.Image.Image;
import torroZo.game.lite.BlewTD.business.basicElements.BaseText;
import torroZo.game.lite.BlewTD.business.button.BaseSingleButton;
import torroZo.game.lite.BlewTD.business.enhancements.EnhancementBase;
import torroZo.game.lite.BlewTD.business.gameSettings.GameFullSettings;
import torroZo.game.lite.BlewTD.business.gameSettings.Profile;
import torroZo.game.lite.BlewTD.business.media.MediaHandler;
import torroZo.game.lite.BlewTD.business.messages.MessageContentType;
import torroZo.game.lite.BlewTD.business.messages.MessageEvent;
import torroZo.game.lite.BlewTD.graphics.Textures;

import java.util.ArrayList;

public class StoryModeMap extends BaseScreen {

    private Resources _resources;
    private Context _context;
    private BlewTDThread _thread;


    public void set_resources(Resources value) {
        _resources = value;
    }

    public Resources get_resources() {
        return _resources;
    }

    public void set_context(Context value) {
        _context = value;
    }

    public Context get_context() {
        return _context;
    }

    private ArrayList<BaseSingleButton> _mainButtons = new ArrayList<BaseSingleButton>();
    private ArrayList<BaseText> _mainTexts = new ArrayList<BaseText>();

    public void set_mainButtons(ArrayList<BaseSingleButton> value) {
        _mainButtons = value;
    }

    public ArrayList<BaseSingleButton> get_mainButtons() {
        return _mainButtons;
    }

    public void set_mainTexts(ArrayList<BaseText> value) {
        _mainTexts = value;
    }

    public ArrayList<BaseText> get_mainTexts() {
        return _mainTexts;
    }

    private Image _bgImage;
    private Image _levelImage;

    public void set_bgImage(Image value) {
        _bgImage = value;
    }

    public Image get_bgImage() {
        return _bgImage;
    }

    public void set_levelImage(Image value) {
        _levelImage = value;
    }

    public Image get_levelImage() {
        return _levelImage;
    }

    /**
     * Set to true for the whole of load; while it is true, handleEvent returns 0 without testing
     * the buttons.
     */
    private boolean _isLoading;

    public void load(Textures textures, Context context, Resources resources, GameFullSettings gameFullSettings, BlewTDThread thread) {
        _isLoading = true;
        _resources = resources;
        _context = context;
        _thread = thread;
        // This call must come after _thread and _resources are assigned, because
        // getOwnedEnhancementCount reads both to build its Profile.
        int enhancementPoints = getOwnedEnhancementCount();
        BaseSingleButton buttonBack = new BaseSingleButton(textures, BitmapFactory.decodeResource(_resources, R.drawable.button_back_menu_up), BitmapFactory.decodeResource(_resources, R.drawable.button_back_menu_down), Constants.STORY_MODE_MAP_SCREEN_BACK_LEFT, Constants.STORY_MODE_MAP_SCREEN_BACK_TOP, Constants.STORY_MODE_MAP_SCREEN_BACK_ID, Constants.MEDIA_SOUND_BUTTON_PREV_ID);

        BaseSingleButton buttonStartLevelNoDifficulty = new BaseSingleButton(textures, BitmapFactory.decodeResource(_resources, R.drawable.option_storymode_map_screen_start_up), BitmapFactory.decodeResource(_resources, R.drawable.option_storymode_map_screen_start_down), Constants.STORY_MODE_MAP_SCREEN_CONFIRM_LEFT, Constants.STORY_MODE_MAP_SCREEN_CONFIRM_TOP, Constants.STORY_MODE_MAP_SCREEN_CONFIRM_ID, Constants.MEDIA_SOUND_BUTTON_OK_ID);

        // List order is back then start. handleEvent tests every button, so the later one wins if
        // both report a click.
        _mainButtons.add(buttonBack);
        _mainButtons.add(buttonStartLevelNoDifficulty);

        _bgImage = new Image(textures, BitmapFactory.decodeResource(_resources, R.drawable.background_storymode_map), 0, 0);

        try {
            // Finds the map preview drawable by reflection from the zero-encoded map id. If the
            // field is missing, the error bitmap is placed at the same spot, so _levelImage is
            // never left null.
            int image = R.drawable.class.getDeclaredField("map_320x360_" + Utils.zero_encode(gameFullSettings.get_mapId())).getInt(null);
            _levelImage = new Image(textures, BitmapFactory.decodeResource(resources, image), Constants.STORY_MODE_MAP_SCREEN_MAP_LEFT, Constants.STORY_MODE_MAP_SCREEN_MAP_TOP);
        } catch (Exception eee) {
            _levelImage = new Image(textures, BitmapFactory.decodeResource(_resources, R.drawable.error), Constants.STORY_MODE_MAP_SCREEN_MAP_LEFT, Constants.STORY_MODE_MAP_SCREEN_MAP_TOP);
        }

        // The empty-string prefix turns the int values into text.
        _mainTexts.add(new BaseText("" + gameFullSettings.get_waveMax(), Constants.STORY_MODE_MAP_SCREEN_WAVES_LEFT, Constants.STORY_MODE_MAP_SCREEN_WAVES_TOP, Constants.STORY_MODE_MAP_SCREEN_WAVES_PAINT));
        _mainTexts.add(new BaseText("" + Utils.int_to_difficulty(gameFullSettings.get_difficulty()), Constants.STORY_MODE_MAP_SCREEN_DIFFICULTY_LEFT, Constants.STORY_MODE_MAP_SCREEN_DIFFICULTY_TOP, Constants.STORY_MODE_MAP_SCREEN_DIFFICULTY_PAINT));

        // Index of the next free slot in the STORY_MODE_MAP_SCREEN_POINTS_LEFT and TOP arrays.
        // Only positive rewards take a slot, so the shown rewards pack without gaps. For example,
        // alpha 0, bravo 5 and blew points 10 place bravo at slot 0 and blew points at slot 1. If
        // all five rewards are positive, slots 0 to 4 are used.
        int rewardPosition = 0;
        if (gameFullSettings.get_rewardAlphaResource() > 0) {
            BaseText alphaResource = new BaseText("+" + gameFullSettings.get_rewardAlphaResource(), Constants.STORY_MODE_MAP_SCREEN_POINTS_LEFT[rewardPosition], Constants.STORY_MODE_MAP_SCREEN_POINTS_TOP[rewardPosition], Constants.STORY_MODE_MAP_SCREEN_POINTS_PAINT);
            _mainTexts.add(alphaResource);
            rewardPosition++;
        }
        if (gameFullSettings.get_rewardBravoResource() > 0) {
            BaseText bravoResource = new BaseText("+" + gameFullSettings.get_rewardBravoResource(), Constants.STORY_MODE_MAP_SCREEN_POINTS_LEFT[rewardPosition], Constants.STORY_MODE_MAP_SCREEN_POINTS_TOP[rewardPosition], Constants.STORY_MODE_MAP_SCREEN_POINTS_PAINT);
            _mainTexts.add(bravoResource);
            rewardPosition++;
        }
        if (gameFullSettings.get_rewardCharlyResource() > 0) {
            BaseText charlyResource = new BaseText("+" + gameFullSettings.get_rewardCharlyResource(), Constants.STORY_MODE_MAP_SCREEN_POINTS_LEFT[rewardPosition], Constants.STORY_MODE_MAP_SCREEN_POINTS_TOP[rewardPosition], Constants.STORY_MODE_MAP_SCREEN_POINTS_PAINT);
            _mainTexts.add(charlyResource);
            rewardPosition++;
        }
        if (gameFullSettings.get_rewardDeltaResource() > 0) {
            BaseText deltaResource = new BaseText("+" + gameFullSettings.get_rewardDeltaResource(), Constants.STORY_MODE_MAP_SCREEN_POINTS_LEFT[rewardPosition], Constants.STORY_MODE_MAP_SCREEN_POINTS_TOP[rewardPosition], Constants.STORY_MODE_MAP_SCREEN_POINTS_PAINT);
            _mainTexts.add(deltaResource);
            rewardPosition++;
        }
        if (gameFullSettings.get_rewardBlewPoints() > 0) {
            BaseText blewPoints = new BaseText("+" + gameFullSettings.get_rewardBlewPoints(), Constants.STORY_MODE_MAP_SCREEN_POINTS_LEFT[rewardPosition], Constants.STORY_MODE_MAP_SCREEN_POINTS_TOP[rewardPosition], Constants.STORY_MODE_MAP_SCREEN_POINTS_PAINT);
            _mainTexts.add(blewPoints);
            rewardPosition++;
        }

        // This line is added only when the settings mark the level as already won; otherwise
        // nothing takes its place.
        if (gameFullSettings.get_isSuccessStoryModeLevel()) {
            BaseText alreadyWon = new BaseText("You already won this level", Constants.STORY_MODE_MAP_SCREEN_ALREADY_WON_LEFT, Constants.STORY_MODE_MAP_SCREEN_ALREADY_WON_TOP, Constants.STORY_MODE_MAP_SCREEN_ALREADY_WON_PAINT);
            _mainTexts.add(alreadyWon);
        }

        // With 5 required and 5 or more owned, the OK line is shown in the OK paint. With 4 owned,
        // the difference is 1 and the singular line reads "You need 1 more enhancement". With 2
        // owned, it reads "You need 3 more enhancements". Both shortfall lines use the KO paint.
        if (gameFullSettings.get_requiredEnhancementPoints() <= enhancementPoints) {
            BaseText enhancementsOk = new BaseText("You have enough enhancements", Constants.STORY_MODE_MAP_SCREEN_ENHANCEMENT_COUNT_LEFT, Constants.STORY_MODE_MAP_SCREEN_ENHANCEMENT_COUNT_TOP, Constants.STORY_MODE_MAP_SCREEN_ENHANCEMENT_COUNT_OK_PAINT);
            _mainTexts.add(enhancementsOk);
        } else {
            if (gameFullSettings.get_requiredEnhancementPoints() - enhancementPoints == 1) {
                BaseText enhancementsKo = new BaseText("You need " + (gameFullSettings.get_requiredEnhancementPoints() - enhancementPoints) + " more enhancement", Constants.STORY_MODE_MAP_SCREEN_ENHANCEMENT_COUNT_LEFT, Constants.STORY_MODE_MAP_SCREEN_ENHANCEMENT_COUNT_TOP, Constants.STORY_MODE_MAP_SCREEN_ENHANCEMENT_COUNT_KO_PAINT);
                _mainTexts.add(enhancementsKo);
            } else {
                BaseText enhancementsKo = new BaseText("You need " + (gameFullSettings.get_requiredEnhancementPoints() - enhancementPoints) + " more enhancements", Constants.STORY_MODE_MAP_SCREEN_ENHANCEMENT_COUNT_LEFT, Constants.STORY_MODE_MAP_SCREEN_ENHANCEMENT_COUNT_TOP, Constants.STORY_MODE_MAP_SCREEN_ENHANCEMENT_COUNT_KO_PAINT);
                _mainTexts.add(enhancementsKo);
            }
        }

        try {
            // The level name is taken from the string resource found by reflection from the map id
            // and centered by Utils.getCenteredText. If the lookup fails, the centered text
            // "Error" is shown instead.
            int level = R.string.class.getDeclaredField("level_" + Utils.zero_encode(gameFullSettings.get_mapId())).getInt(null);
            _mainTexts.add(Utils.getCenteredText(new BaseText(_context.getString(level), Constants.STORY_MODE_MAP_SCREEN_LEVEL_NAME_LEFT, Constants.STORY_MODE_MAP_SCREEN_LEVEL_NAME_TOP, Constants.STORY_MODE_MAP_SCREEN_LEVEL_NAME_PAINT)));
        } catch (Exception eee) {
            _mainTexts.add(Utils.getCenteredText(new BaseText("Error", Constants.STORY_MODE_MAP_SCREEN_LEVEL_NAME_LEFT, Constants.STORY_MODE_MAP_SCREEN_LEVEL_NAME_TOP, Constants.STORY_MODE_MAP_SCREEN_LEVEL_NAME_PAINT)));
        }

        _isLoading = false;
    }

    /**
     * Texts hold no textures here, so the list is only dropped, while buttons and images are
     * unloaded first.
     */
    public void unload(Textures textures) {
        if (_mainButtons != null) {
            for (int i = 0; i < _mainButtons.size(); i++) {
                _mainButtons.get(i).unload(textures);
                _mainButtons.set(i, null);
            }
            _mainButtons = null;
        }
        if (_bgImage != null) {
            _bgImage.unload(textures);
            _bgImage = null;
        }
        if (_levelImage != null) {
            _levelImage.unload(textures);
            _levelImage = null;
        }
        if (_mainTexts != null) {
            _mainTexts = null;
        }
    }

    public void handleMessage(MessageEvent messageEvent, MessageContentType messageContentType) {
        switch (messageContentType) {
            default:
                break;
        }
    }

    /**
     * Returns STEP_STORY_MODE for back, STEP_STORY_MODE_TOWERS for start, and 0 when no button is
     * clicked or the id is unknown.
     */
    public int handleEvent(float x, float y, int event, MediaHandler mp) {
        int result = 0;
        if (!_isLoading) {
            result = 0;
            // The loop does not break on a hit; if several buttons report a click, the last one in
            // list order sets the result.
            for (BaseSingleButton button : _mainButtons) {
                if (button.isClicked(x, y, event, mp)) {
                    result = button.get_id();
                }
            }
            if (result != 0) {
                switch (result) {
                    case Constants.STORY_MODE_MAP_SCREEN_BACK_ID: {
                        result = Constants.STEP_STORY_MODE;
                        break;
                    }
                    case Constants.STORY_MODE_MAP_SCREEN_CONFIRM_ID: {
                        result = Constants.STEP_STORY_MODE_TOWERS;
                        break;
                    }
                    default: {
                        result = 0;
                        break;
                    }
                }
            }
        }
        return result;
    }

    /**
     * Builds its own Profile from the session settings rather than reading a shared one. It sums
     * idEnhancement divided by 100 over acquired enhancements, using integer division: acquired
     * ids 101 and 250 give 1 + 2 = 3, and an id below 100 adds 0.
     */
    private int getOwnedEnhancementCount() {
        Profile profile = new Profile(_thread.get_blewSession().get_playerSettings(), _resources);
        int counterEnhancements = 0;
        for (EnhancementBase enhancement : profile.get_enhancements()) {
            if (enhancement.get_isAcquired()) {
                counterEnhancements += (enhancement.get_idEnhancement() / 100);
            }
        }

        return counterEnhancements;
    }

}
