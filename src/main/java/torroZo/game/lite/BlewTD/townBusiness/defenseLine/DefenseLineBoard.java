/*
 * Builds one defense board from Android resources named after a board number: a typed tile grid,
 * cycling background frames, a pod tower for each tower tile and up to five map animations. The
 * constructor's order matters, since towers are chosen from tile types and animation placement
 * reads the tiles and the animations added before it. Each update advances the background frame
 * timer and passes elapsed time to every tower and animation; the skill variant also rebuilds one
 * mana text per skill, paired with trigger buttons by index. Search helpers map pixel points, ids
 * and neighbourhoods to tiles and towers, and unload frees textures and nulls every collection.
 */
package torroZo.game.lite.BlewTD.townBusiness.defenseLine;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import torroZo.game.lite.BlewTD.Constants;
import torroZo.game.lite.BlewTD.R;
import torroZo.game.lite.BlewTD.Utils;
import torroZo.game.lite.BlewTD.business.Image.Image;
import torroZo.game.lite.BlewTD.business.basicElements.BaseAnimation;
import torroZo.game.lite.BlewTD.business.basicElements.BaseText;
import torroZo.game.lite.BlewTD.business.basicElements.Sprites;
import torroZo.game.lite.BlewTD.business.basicElements.WaveCounter;
import torroZo.game.lite.BlewTD.business.button.BaseTriggerButton;
import torroZo.game.lite.BlewTD.business.skills.Skill;
import torroZo.game.lite.BlewTD.business.structures.PodTower;
import torroZo.game.lite.BlewTD.graphics.Textures;
import torroZo.game.lite.BlewTD.world.elements.Location;
import torroZo.game.lite.BlewTD.world.elements.Tile;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Random;

public class DefenseLineBoard {
    private ArrayList<Tile> _tiles;
    private WaveCounter _waveCounter;
    private Sprites _backgroundSprites;

    private int _spriteCount;
    private int _spriteWait;
    /**
     * Elapsed gameTime since the last background frame change; after a change it holds the
     * overshoot past _spriteWait rather than 0.
     */
    private long _spriteInterpolation;
    private int _currentSprite = 0;

    private ArrayList<PodTower> _podTowers;
    private ArrayList<BaseAnimation> _animations;

    private ArrayList<BaseTriggerButton> _skillTriggerButtons;
    private ArrayList<BaseText> _skillTexts;

    private int _songName;
    private int _songTrackCount;

    /**
     * board selects every resource by name; the Context supplies the resources, and textures is
     * handed to each Image built from a decoded bitmap.
     */
    public DefenseLineBoard(Textures textures, Context context, int board){
        _podTowers = new ArrayList<>();
        _animations = new ArrayList<>();
        _skillTriggerButtons = new ArrayList<>();
        _skillTexts = new ArrayList<>();
        _tiles = new ArrayList<>();

        //region generate Tiles
        Tile tile;
        Location location;
        int tileNumber = 0;
        int[] mapSettings = null;
        try {
            // Resource arrays are found by reflection on R.array using the zero-encoded board
            // number; any failure is swallowed and leaves mapSettings null, which then throws at
            // mapSettings[0] below.
            int mapSettingsId =  R.array.class.getDeclaredField("map_" + Utils.zero_encode(board)).getInt(null);
            mapSettings = context.getResources().getIntArray(mapSettingsId);
        }
        catch (Exception e){
        }

        int[] mapTiles = null;
        try {
            // Same lookup for the per-tile type codes; a missing array leaves mapTiles null and
            // the tile loop then reads its length, so this array is required.
            int mapTilesId = R.array.class.getDeclaredField("board_tiles_" + Utils.zero_encode(board)).getInt(null);
            mapTiles = context.getResources().getIntArray(mapTilesId);
        }
        catch (Exception e){
        }

        // Tiles are numbered column by column: x runs left to right, and within a column y runs
        // from 960 up to 0, so id 1 is the bottom tile of the leftmost column and mapTiles[id - 1]
        // follows the same order.
        for (int x = 0; x <= 840; x += Constants.TILE_SIZE){
            for (int y = 960; y >= 0; y -= Constants.TILE_SIZE){
                tileNumber++;
                tile = new Tile();
                location = new Location();
                location.set_left(x);
                // Only the vertical position is shifted by BOARD_TOP; left stays the raw grid x.
                location.set_top(y+Constants.BOARD_TOP);
                tile.setLocation(location);
                tile.setId(tileNumber);
                tile.setSelected(false);

                // map raw board values to tile types; unknown values become type 2
                if (tileNumber <= mapTiles.length){
                    switch (mapTiles[tileNumber - 1]){

                        case 1: {
                            tile.set_type(Constants.TILE_PATH);
                            break;
                        }
                        case 2: {
                            tile.set_type(Constants.TILE_POD_TOWER);
                            break;
                        }
                        case 3: {
                            tile.set_type(Constants.TILE_ANIMATION);
                            break;
                        }
                        case 4: {
                            tile.set_type(Constants.TILE_WAVE_COUNTER);
                            break;
                        }
                        case 7: {
                            tile.set_type(Constants.TILE_INFOBOARD);
                            break;
                        }
                        case 101: {
                            tile.set_type(Constants.TILE_SKILL_1);
                            break;
                        }
                        case 102: {
                            tile.set_type(Constants.TILE_SKILL_2);
                            break;
                        }
                        case 103: {
                            tile.set_type(Constants.TILE_SKILL_3);
                            break;
                        }
                        default: {
                            tile.set_type(Constants.TILE_GROUND);
                            break;
                        }
                    }
                }
                else{
                    // Tiles beyond the end of the board_tiles array land here, so a shorter array
                    // leaves the rest of the grid as ground.
                    tile.set_type(Constants.TILE_GROUND);
                }
                _tiles.add(tile);
            }
        }
        //endregion

        //region background sprites
        ArrayList<Image> backgroundImages = new ArrayList<Image>();
        // mapSettings layout as read in this constructor: [0] background frame count, [1] frame
        // wait, [2] and [3] tower arguments, [6] to [10] animation ids; it must hold at least 11
        // entries.
        _spriteCount = mapSettings[0];
        _spriteWait = mapSettings[1];

        Bitmap bitmap;

        // Frames are numbered from 1; a missing drawable is replaced by the error image, so the
        // list always holds exactly _spriteCount frames, which the wrap check in update relies on.
        for (int i = 1; i <= _spriteCount; i++){
            try {
               int imageId = R.drawable.class.getDeclaredField("background_" +Utils.zero_encode(board) + "_" + Utils.zero_encode(i)).getInt(null);
               bitmap = BitmapFactory.decodeResource(context.getResources(), imageId);
            }
            catch (Exception e){
                bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.error);
            }
            backgroundImages.add(new Image(textures, bitmap, 0, Constants.BOARD_TOP));
        }
        _backgroundSprites = new Sprites();
        _backgroundSprites.setImages(backgroundImages);

        _currentSprite = 0;
        _spriteInterpolation = 0;

        //endregion

        //region towers
        for (int i = 0; i < _tiles.size(); i++){
            // The tower is given the tile's own Location object, which lets findPodTowerByTile
            // match it by equals even if Location keeps identity equality.
            if (_tiles.get(i).get_type() == Constants.TILE_POD_TOWER || _tiles.get(i).get_type() == Constants.TILE_POD_MAIN) {
                PodTower tower = new PodTower(textures, context.getResources(), mapSettings[2], mapSettings[3], _tiles.get(i).getLocation());
                _podTowers.add(tower);
            }
        }
        //endregion

        //region animations
        for (int i = 6; i <= 10; i++){
            if (mapSettings[i] == 0){
                continue;
            }
            ArrayList<Image> animationSprites = new ArrayList<Image>();

            int[] animationSettings = null;
            // An animation id with no map_animation_ array is skipped silently, leaving fewer
            // animations.
            try {
                int animationSettingsId =  R.array.class.getDeclaredField("map_animation_" + Utils.zero_encode(mapSettings[i])).getInt(null);
                animationSettings = context.getResources().getIntArray(animationSettingsId);
            }
            catch (Exception e){
            }

            if (animationSettings != null){
                Location animationLocation = new Location();
                // animationSettings[3] is either -1 for a random ground tile or a 1-based tile id,
                // shifted by one to index _tiles in id order; the random search sees only
                // animations added in earlier passes of this loop.
                if (animationSettings[3] == -1){
                    animationLocation = findRandomFreeLocation();
                }
                else {
                    // Copies the coordinates into a fresh Location, whereas the random branch
                    // returns the tile's own Location object.
                    animationLocation.set_left(_tiles.get(animationSettings[3] - 1).getLocation().get_left());
                    animationLocation.set_top(_tiles.get(animationSettings[3] - 1).getLocation().get_top());
                }
                // animationSettings[0] names the frame set and [1] its frame count; as with the
                // background, a missing frame becomes the error image.
                for (int j = 1; j <= animationSettings[1]; j++){
                    try {
                        int imageId = R.drawable.class.getDeclaredField("map_animation_" + Utils.zero_encode(animationSettings[0]) + "_" + Utils.zero_encode(j)).getInt(null);
                        bitmap = BitmapFactory.decodeResource(context.getResources(), imageId);
                    }
                    catch (Exception e){
                        bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.error);
                    }
                    animationSprites.add(new Image(textures, bitmap));
                }

                // Passes animationSettings[4] before [2], the reverse of their index order.
                _animations.add(new BaseAnimation(animationSprites, animationSettings[4], animationSettings[2], animationLocation));
            }
        }
        //endregion
    }

    public void set_tiles(ArrayList<Tile> tiles) {
        _tiles = tiles;
    }

    public ArrayList<Tile> get_tiles() {
        return _tiles;
    }

    public void set_backgroundSprites(Sprites sprites) {
        _backgroundSprites = sprites;
    }

    public Sprites get_backgroundSprites() {
        return _backgroundSprites;
    }

    public void set_spriteCount(int count) {
        _spriteCount = count;
    }

    public int get_spriteCount() {
        return _spriteCount;
    }

    public void set_spriteWait(int wait) {
        _spriteWait = wait;
    }

    public int get_spriteWait() {
        return _spriteWait;
    }

    public void set_spriteInterpolation(long spriteInterpolation) {
        _spriteInterpolation = spriteInterpolation;
    }

    public long get_spriteInterpolation() {
        return _spriteInterpolation;
    }

    public void set_currentSprite(int currentSprite) {
        _currentSprite = currentSprite;
    }

    public int get_currentSprite() {
        return _currentSprite;
    }

    public void set_podTowers(ArrayList<PodTower> towers) {
        _podTowers = towers;
    }

    public ArrayList<PodTower> get_podTowers() {
        return _podTowers;
    }

    public void set_animations(ArrayList<BaseAnimation> animations) {
        _animations = animations;
    }

    public ArrayList<BaseAnimation> get_animations() {
        return _animations;
    }

    public void set_waveCounter(WaveCounter waveCounter) {
        _waveCounter = waveCounter;
    }

    public WaveCounter get_waveCounter() {
        return _waveCounter;
    }

    public void set_skillTriggerButtons(ArrayList<BaseTriggerButton> buttons) {
        _skillTriggerButtons = buttons;
    }

    public ArrayList<BaseTriggerButton> get_skillTriggerButtons() {
        return _skillTriggerButtons;
    }

    public void set_skillTexts(ArrayList<BaseText> skillTexts) {
        _skillTexts = skillTexts;
    }

    public ArrayList<BaseText> get_skillTexts() {
        return _skillTexts;
    }

    public void set_songName(int songName) {
        _songName = songName;
    }

    public int get_songName() {
        return _songName;
    }

    public void set_songTrackCount(int songTrackCount) {
        _songTrackCount = songTrackCount;
    }

    public int get_songTrackCount() {
        return _songTrackCount;
    }

    /**
     * Releases textures held by background frames, towers, animations, the wave counter and skill
     * buttons, then nulls every collection; tiles and skill texts are only cleared. Searches and
     * the skill variant of update dereference fields nulled here, so the board must not be used
     * afterwards.
     */
    public void unload(Textures textures){
        if (_tiles != null) {
            _tiles.clear();
            _tiles = null;
        }
        if (_backgroundSprites != null) {
            _backgroundSprites.unload(textures);
            _backgroundSprites = null;
        }
        if (_podTowers != null) {
            for (int i = 0; i < _podTowers.size(); i++) {
                _podTowers.get(i).unload(textures);
                // Nulling each slot before dropping the list is visible to any caller still
                // holding the list from get_podTowers; the same holds for animations and skill
                // buttons.
                _podTowers.set(i, null);
            }
            _podTowers = null;
        }

        if (_animations != null) {
            for (int i = 0; i < _animations.size(); i++) {
                _animations.get(i).unload(textures);
                _animations.set(i, null);
            }
            _animations = null;
        }

        if (_waveCounter != null) {
            _waveCounter.unload(textures);
            _waveCounter = null;
        }

        if (_skillTriggerButtons != null) {
            for (int i = 0; i < _skillTriggerButtons.size(); i++) {
                _skillTriggerButtons.get(i).unload(textures);
                _skillTriggerButtons.set(i, null);
            }

            _skillTriggerButtons = null;
        }

        if (_skillTexts != null) {
            _skillTexts.clear();
            _skillTexts = null;
        }
    }

    public void update(long gameTime) {
        // Boards with one frame or none skip the timer, so _spriteInterpolation and _currentSprite
        // both stay 0.
        if (_backgroundSprites != null && _spriteCount > 1) {
            _spriteInterpolation += gameTime;
            if (_spriteInterpolation >= _spriteWait) {
                // True until the last frame: with 3 images, frame 2 gives 3 - 2 = 1, so the index
                // wraps back to 0.
                if (_backgroundSprites.getImages().size() - _currentSprite > 1) {
                    _currentSprite++;
                } else {
                    _currentSprite = 0;
                }
                // Equals _spriteInterpolation - _spriteWait, keeping the overshoot: with wait 100,
                // 90 accumulated and gameTime 25, the total 115 advances one frame and leaves 15.
                // Only one frame advances per call even if the overshoot still exceeds the wait.
                _spriteInterpolation = (_spriteWait - _spriteInterpolation) * -1;
            }
        }

        if (_podTowers != null) {
            for (int i = 0; i < _podTowers.size(); i++) {
                PodTower tower = _podTowers.get(i);
                // Towers receive no time argument; their speed-change and rotation timers are
                // advanced here before their update runs.
                tower.set_speedChgInterpolation(tower.get_speedChgInterpolation() + gameTime);
                tower.set_rotationInterpolation(tower.get_rotationInterpolation() + gameTime);
                tower.update();
            }
        }

        if (_animations != null) {
            for (BaseAnimation animation : _animations) {
                animation.update(gameTime);
            }
        }
    }

    /**
     * Does the same work as update(gameTime), then rebuilds the skill mana texts.
     */
    public void update(long gameTime, ArrayList<Skill> skills) {
        if (_backgroundSprites != null && _spriteCount > 1) {
            _spriteInterpolation += gameTime;
            if (_spriteInterpolation >= _spriteWait) {
                if (_backgroundSprites.getImages().size() - _currentSprite > 1) {
                    _currentSprite++;
                } else {
                    _currentSprite = 0;
                }
                _spriteInterpolation = (_spriteWait - _spriteInterpolation) * -1;
            }
        }

        if (_podTowers != null) {
            for (int i = 0; i < _podTowers.size(); i++) {
                PodTower tower = _podTowers.get(i);
                tower.set_speedChgInterpolation(tower.get_speedChgInterpolation() + gameTime);
                tower.set_rotationInterpolation(tower.get_rotationInterpolation() + gameTime);
                tower.update();
            }
        }

        if (_animations != null) {
            for (BaseAnimation animation : _animations) {
                animation.update(gameTime);
            }
        }


        // Texts are rebuilt from scratch each call, so _skillTexts must be non-null and
        // _skillTriggerButtons must hold at least as many buttons as there are skills, in the same
        // order.
        _skillTexts.clear();
        int s = -1;
        for (Skill skill : skills) {
            s++;
            // Skill s is drawn at button s, offset by the toolbar mana constants; the button
            // coordinates are truncated to int.
            BaseText skillText = new BaseText(Integer.toString(skill.get_mana()), (int)_skillTriggerButtons.get(s).get_x() + Constants.TOOLBAR_SKILL_MANA_LEFT, (int)_skillTriggerButtons.get(s).get_y() + Constants.TOOLBAR_SKILL_MANA_TOP, Constants.TOOLBAR_SKILL_MANA_PAINT);
            _skillTexts.add(skillText);
            if (skill.get_isOnCoolDown()){}
        }
    }

    //region searches

    public Tile findTileByPosition(float left, float top) {
        // Bounds are half-open, so a point on an edge shared by two tiles belongs to the tile to
        // its right or below; the first match in id order wins and a point off the grid gives
        // null.
        for (Tile tile : _tiles) {
            Location location = tile.getLocation();
            if (location.get_left() <= left && location.get_left() + Constants.TILE_SIZE > left &&
                    location.get_top() <= top && location.get_top() + Constants.TILE_SIZE > top) {
                return tile;
            }
        }
        return null;
    }

    public Tile findTileById(int id) {
        for (Tile tile : _tiles) {
            if (tile.getId() == id) {
                return tile;
            }
        }
        return null;
    }

    /**
     * Scans a (2 * radiusLeft + 1) by (2 * radiusTop + 1) block of tile offsets around fromTile's
     * top-left corner, row by row from the top offset, and includes fromTile itself; radius 1 and
     * 1 yields at most 9 tiles.
     */
    public ArrayList<Tile> findAdjacentTile(Tile fromTile, int radiusLeft, int radiusTop) {
        ArrayList<Tile> tiles = new ArrayList<Tile>();

        Tile tile;
        int posTop = 0;
        int posLeft = 0;
        for (int y = (radiusTop * -1); y <= radiusTop; y++) {
            for (int x = (radiusLeft * -1); x <= radiusLeft; x++) {
                posLeft = fromTile.getLocation().get_left() + (x * Constants.TILE_SIZE);
                posTop = fromTile.getLocation().get_top() + (y * Constants.TILE_SIZE);

                // Offsets past an edge are clamped instead of dropped, so near a border several
                // offsets land on the same tile, and a clamped point that no tile covers simply
                // adds nothing.
                if (posLeft < 0) {
                    posLeft = 0;
                }
                if (posTop < 0) {
                    posTop = 0;
                }
                if ((posLeft + Constants.TILE_SIZE) > 960) {
                    posLeft = 960;
                }
                if ((posTop + Constants.TILE_SIZE) > 1420) {
                    posTop = 1420;
                }

                tile = findTileByPosition(posLeft, posTop);
                // contains removes the duplicates that clamping produces.
                if (tile != null && !tiles.contains(tile)) {
                    tiles.add(tile);
                }
            }
        }
        return tiles;
    }

    public PodTower findPodTowerByTile(Tile tile) {
        PodTower podTower;
        for (int i = 0; i < _podTowers.size(); i++) {
            podTower = _podTowers.get(i);
            // Relies on Location.equals; towers built in the constructor share the tile's Location
            // object, so those match even under identity equality.
            if (podTower.get_location().equals(tile.getLocation())) {
                return podTower;
            }
        }
        return null;
    }

    public PodTower findPodTowerByLocation(Location location) {
        PodTower podTower;
        for (int i = 0; i < _podTowers.size(); i++) {
            podTower = _podTowers.get(i);
            // Compares coordinates, so any Location with the same left and top matches, not only
            // the tile's own instance.
            if ((podTower.get_location().get_left() == location.get_left()) && (podTower.get_location().get_top() == location.get_top())) {
                return podTower;
            }
        }
        return null;
    }

    /**
     * Returns the first button whose id equals skillId, or null if none does.
     */
    public BaseTriggerButton getSkillButtonById(int skillId){
        BaseTriggerButton button;
        Iterator<BaseTriggerButton> skillButtonsIt = _skillTriggerButtons.iterator();
        while (skillButtonsIt.hasNext()){
            button = skillButtonsIt.next();
            if (button.get_id() == skillId){
                return button;
            }
        }
        return null;
    }

    // picks a random type 2 tile not yet used by an animation; gives up after 100 tries
    private Location findRandomFreeLocation(){
        Random random = new Random();
        int failSafe = 0;
        // nextInt(size - 1) yields indices 0 to size - 2, so the last tile in id order is never
        // drawn.
        Tile randomTile = _tiles.get(random.nextInt(_tiles.size() - 1));
        while (true){
            if (randomTile.get_type() == Constants.TILE_GROUND){
                if (!isLocationUsedByRandomAnimation(randomTile.getLocation())){
                    break;
                }
            }

            randomTile = _tiles.get(random.nextInt(_tiles.size() - 1));
            failSafe++;
            // At most 100 draws are checked; after that a fixed Location(-40, 0) is returned
            // instead of a tile's location.
            if (failSafe == 100){
                return new Location(-40, 0);
            }
        }
        return randomTile.getLocation();
    }

    /**
     * Matches any animation at the same left and top, whether it was placed at random or at a
     * fixed tile.
     */
    private boolean isLocationUsedByRandomAnimation(Location location){
        for (BaseAnimation animation : _animations){
            if (animation.get_location().get_left() == location.get_left() && animation.get_location().get_top() == location.get_top()){
                return true;
            }
        }
        return false;
    }

    //endregion
}
