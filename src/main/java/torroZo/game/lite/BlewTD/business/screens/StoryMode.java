/*
 * Builds the story-mode level selection screen from the player's saved progress. load reads a
 * Profile from the thread's session and decodes the scrolling background images. It also makes one
 * level button per profile level, choosing bitmaps by whether the level is visible and completed,
 * and hands both lists to an ImageScrollStoryMode. handleEvent sends touches to the back button
 * first and then to the scroll image, which reports a level id. The first click on a visible level
 * adds a LevelBase to the hero and saves it. handleEvent and update use fields that only load
 * sets, and unload releases their textures and nulls them.
 */
package torroZo.game.lite.BlewTD.business.screens;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import torroZo.game.lite.BlewTD.BlewTDThread;
import torroZo.game.lite.BlewTD.Constants;
import torroZo.game.lite.BlewTD.OpenGLSurface;
import torroZo.game.lite.BlewTD.R;
import torroZo.game.lite.BlewTD.Utils;
import torroZo.game.lite.BlewTD.business.Image.Image;
import torroZo.game.lite.BlewTD.business.Image.ImageScrollStoryMode;
import torroZo.game.lite.BlewTD.business.button.BaseMovingButton;
import torroZo.game.lite.BlewTD.business.button.BaseSingleButton;
import torroZo.game.lite.BlewTD.business.gameSettings.Profile;
import torroZo.game.lite.BlewTD.business.levels.Level;
import torroZo.game.lite.BlewTD.business.levels.LevelBase;
import torroZo.game.lite.BlewTD.business.media.MediaHandler;
import torroZo.game.lite.BlewTD.business.messages.MessageContentType;
import torroZo.game.lite.BlewTD.business.messages.MessageEvent;
import torroZo.game.lite.BlewTD.graphics.Textures;

import java.util.ArrayList;

public class StoryMode extends BaseScreen {

    private Resources _resources;
    private Context _context;
    private Profile _profile;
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

    public void set_profile(Profile value) {
        _profile = value;
    }

    public Profile get_profile() {
        return _profile;
    }

    private ArrayList<BaseSingleButton> _mainButtons = new ArrayList<BaseSingleButton>();
    private ImageScrollStoryMode _bgImage;
    private Image _borderImage;

    public void set_bgImage(ImageScrollStoryMode value) {
        _bgImage = value;
    }

    public ImageScrollStoryMode get_bgImage() {
        return _bgImage;
    }

    public void set_borderImage(Image value) {
        _borderImage = value;
    }

    public Image get_borderImage() {
        return _borderImage;
    }

    public void set_mainButtons(ArrayList<BaseSingleButton> value) {
        _mainButtons = value;
    }

    public ArrayList<BaseSingleButton> get_mainButtons() {
        return _mainButtons;
    }

    /**
     * Set to true for the whole of load; while it is true, handleEvent skips all input and returns
     * 0.
     */
    private boolean _isLoading;

    /**
     * _profile must be built before the level loop, because each level button takes its state and
     * its screen position from the profile's Level entries.
     */
    public void load(Textures textures, Context context, Resources resources, BlewTDThread thread, OpenGLSurface view) {
        _isLoading = true;
        _resources = resources;
        _context = context;
        _thread = thread;
        _profile = new Profile(_thread.get_blewSession().get_playerSettings(), _resources);


        ArrayList<Bitmap> bgImages = new ArrayList<Bitmap>();
        // The loop runs from 1 to STORY_MODE_BG_IMAGE_COUNT inclusive and finds each drawable by
        // reflection from its zero-encoded index. If a field is missing, the error bitmap takes
        // its place, so the list always holds exactly that many images in index order.
        for (int i = 1; i <= Constants.STORY_MODE_BG_IMAGE_COUNT; i++) {
            try {
                int image = R.drawable.class.getDeclaredField("map_storymode_" + Utils.zero_encode(i)).getInt(null);
                bgImages.add(BitmapFactory.decodeResource(resources, image));
            } catch (Exception eee) {
                bgImages.add(BitmapFactory.decodeResource(resources, R.drawable.error));
            }
        }

        // The border is drawn at the origin, outside the scrolling area.
        _borderImage = new Image(textures, Utils.loadBitmap(_resources.getDrawable(R.drawable.background_storymode), Constants.FULL_BITMAP_CONFIG), 0, 0);

        // The back button sits at a fixed top of 62. handleEvent matches its id STORY_MODE_BACK_ID
        // to leave for the menu.
        BaseSingleButton buttonBack = new BaseSingleButton(textures, Utils.loadBitmap(_resources.getDrawable(R.drawable.button_back_menu_up), Constants.FULL_BITMAP_CONFIG), Utils.loadBitmap(_resources.getDrawable(R.drawable.button_back_menu_down), Constants.FULL_BITMAP_CONFIG), Constants.STORY_MODE_BACK_LEFT, 62, Constants.STORY_MODE_BACK_ID, Constants.MEDIA_SOUND_BUTTON_PREV_ID);
        _mainButtons.add(buttonBack);


        // Holds one button per profile level, in profile order, and each button's id is the level
        // id that the scroll image later returns on a click.
        ArrayList<BaseMovingButton> positions = new ArrayList<BaseMovingButton>();

        for (Level level : _profile.get_levels()) {
            // An invisible level uses the same bitmap for up and down, so pressing it shows no
            // change. Visible levels use separate up and down bitmaps, which differ between
            // unfinished and completed levels.
            if (!level.get_isVisible()) {
                positions.add(new BaseMovingButton(textures, BitmapFactory.decodeResource(_resources, R.drawable.button_story_mode_level_invisible), BitmapFactory.decodeResource(_resources, R.drawable.button_story_mode_level_invisible), level.get_location().get_left(), level.get_location().get_top(), level.get_idLevel(), Constants.MEDIA_SOUND_BUTTON_NEXT_ID));
            } else {
                if (!level.get_isSuccess()) {
                    positions.add(new BaseMovingButton(textures, BitmapFactory.decodeResource(_resources, R.drawable.button_story_mode_level_visible_up), BitmapFactory.decodeResource(_resources, R.drawable.button_story_mode_level_visible_down), level.get_location().get_left(), level.get_location().get_top(), level.get_idLevel(), Constants.MEDIA_SOUND_BUTTON_NEXT_ID));
                } else {
                    positions.add(new BaseMovingButton(textures, BitmapFactory.decodeResource(_resources, R.drawable.button_story_mode_level_complete_up), BitmapFactory.decodeResource(_resources, R.drawable.button_story_mode_level_complete_down), level.get_location().get_left(), level.get_location().get_top(), level.get_idLevel(), Constants.MEDIA_SOUND_BUTTON_NEXT_ID));
                }
            }
        }

        // The scroll image owns both the background bitmaps and the level buttons and scrolls
        // horizontally. Level clicks and drags are therefore resolved inside it.
        _bgImage = new ImageScrollStoryMode(textures, bgImages, positions, Constants.STORY_MODE_BG_IMAGE_LEFT, Constants.STORY_MODE_BG_IMAGE_TOP, Constants.STORY_MODE_BG_IMAGE_WIDTH, Constants.STORY_MODE_BG_IMAGE_HEIGHT, Constants.STORY_MODE_BG_IMAGE_FULL_WIDTH, Constants.STORY_MODE_BG_IMAGE_FULL_HEIGHT, Constants.SCROLL_DIRECTION_HORIZONTAL, false, view, _context);


        _isLoading = false;
    }

    /**
     * Each button is unloaded and its slot nulled before the list itself is dropped.
     */
    public void unload(Textures textures) {
        if (_bgImage != null) {
            _bgImage.unload(textures);
            _bgImage = null;
        }
        if (_borderImage != null) {
            _borderImage.unload(textures);
            _borderImage = null;
        }
        if (_mainButtons != null) {
            for (int i = 0; i < _mainButtons.size(); i++) {
                _mainButtons.get(i).unload(textures);
                _mainButtons.set(i, null);
            }
            _mainButtons = null;
        }
    }

    /**
     * No message type is handled; every value falls through to the default branch.
     */
    public void handleMessage(MessageEvent messageEvent, MessageContentType messageContentType) {
        switch (messageContentType) {
            default:
                break;
        }
    }

    /**
     * Returns STEP_MENU for the back button, the id of a clicked visible level, or 0 when nothing
     * applies.
     */
    public int handleEvent(float x, float y, int event, MediaHandler mp) {
        int result = 0;
        if (!_isLoading) {
            // A click on the back button returns at once, so that touch never reaches the scroll
            // image and never scrolls the map.
            for (BaseSingleButton button : _mainButtons) {
                if (button.isClicked(x, y, event, mp)) {
                    switch (button.get_id()) {
                        case Constants.STORY_MODE_BACK_ID: {
                            return Constants.STEP_MENU;
                        }
                        default: {
                            break;
                        }
                    }
                }
            }

            // A non-zero result is taken as a level id; 0 means no level button was hit.
            result = _bgImage.handleEvent(x, y, event, mp);
            if (result != 0) {
                // A click on a level that is not visible yet is ignored
                for (Level level : _profile.get_levels()) {
                    if (level.get_idLevel() == result && !level.get_isVisible()) {
                        return 0;
                    }
                }

            /*
             * Find if this is the first time user attempts this level. If that is the case, save this attempt from the start.
			 */
                boolean found = false;
                // The scan does not stop at the first match; found ends up true if any saved
                // LevelBase has this id.
                for (LevelBase lb : _profile.get_hero().get_levelBases()) {
                    if (lb.get_idLevel() == result) {
                        found = true;
                    }
                }

                // A first attempt is stored with tries set to 1 and best time and kill count set
                // to 0, then saved to storage straight away. A second click on the same level
                // finds the entry and saves nothing.
                if (!found) {
                    LevelBase lb = new LevelBase();
                    lb.set_bestKillCount(0);
                    lb.set_bestTime(0);
                    lb.set_isSuccess(false);
                    lb.set_tries(1);
                    lb.set_idLevel(result);
                    _profile.get_hero().get_levelBases().add(lb);
                    _profile.saveHero(_context);
                }

                // The scroll call runs after the id checks in both branches, so a touch that
                // starts on a level button can still move the map.
                _bgImage.scroll(x, y, event);

            } else {
                _bgImage.scroll(x, y, event);
            }
        }
        return result;
    }

    /**
     * Only the scroll image is time-driven; the border and the back button are static.
     */
    public void update(long elapsedTime) {
        _bgImage.update(elapsedTime);
    }
}
