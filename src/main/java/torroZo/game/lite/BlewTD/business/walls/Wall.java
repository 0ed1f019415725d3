/*
 * Models one wall on a world tile: its placement, current and starting health, its image and a
 * health bar drawn above it. The main constructor builds the image and a full health bar from the
 * location; update keeps the bar's position and fill in step with the health. A copy constructor
 * makes new parts, while copy writes into parts the wall already has.
 */
package torroZo.game.lite.BlewTD.business.walls;

import android.content.Context;

import torroZo.game.lite.BlewTD.business.Image.Image;
import torroZo.game.lite.BlewTD.business.basicElements.BaseTextMotion;
import torroZo.game.lite.BlewTD.business.media.MediaHandler;
import torroZo.game.lite.BlewTD.graphics.Textures;
import torroZo.game.lite.BlewTD.main.resources.ResourceHolderType;
import torroZo.game.lite.BlewTD.main.resources.ResourceId;
import torroZo.game.lite.BlewTD.world.elements.Location;

public class Wall {
    private int _tileNumber;
    private int _position;
    private Location _location;
    private int _health;
    private int _baseHealth;
    private Image _image;
    private WallHealthBar _healthBar;

    public int get_tileNumber() {
        return _tileNumber;
    }

    public void set_tileNumber(int tileNumber) {
        this._tileNumber = tileNumber;
    }

    public int get_position() {
        return _position;
    }

    public void set_position(int position) {
        this._position = position;
    }

    public Location get_location() {
        return _location;
    }

    public void set_location(Location location) {
        this._location = location;
    }

    public int get_health() {
        return _health;
    }

    public void set_health(int health) {
        this._health = health;
    }

    public int get_baseHealth() {
        return _baseHealth;
    }

    public void set_baseHealth(int baseHealth) {
        this._baseHealth = baseHealth;
    }

    public Image get_image() {
        return _image;
    }

    public void set_image(Image image) {
        this._image = image;
    }

    public WallHealthBar get_healthBar() {
        return _healthBar;
    }

    public Wall() {

    }

    /**
     * Builds new location, image and health bar objects from the source's; the source's health bar
     * must not be null, since the WallHealthBar copy constructor reads from it.
     */
    public Wall(Wall curWall) {
        _tileNumber = curWall.get_tileNumber();
        _position = curWall.get_position();

        _location = new Location(curWall.get_location());

        _health = curWall.get_health();
        _baseHealth = curWall.get_baseHealth();

        _image = new Image(curWall.get_image());

        _healthBar = new WallHealthBar(curWall.get_healthBar());
    }

    /**
     * Copies values into this wall's existing parts, skipping any part the source lacks; this wall
     * must already own each part the source has.
     */
    public void copy(Wall curWall) {
        _tileNumber = curWall.get_tileNumber();
        _position = curWall.get_position();

        if (curWall.get_location() != null) {
            _location.copy(curWall.get_location());
        }

        _health = curWall.get_health();
        _baseHealth = curWall.get_baseHealth();

        if (curWall.get_image() != null) {
            _image.copy(curWall.get_image());
        }

        if (curWall.get_healthBar() != null) {
            _healthBar.copy(curWall.get_healthBar());
        }
    }

    /**
     * Current and starting health both take the given value, so the bar starts full (factor 1).
     */
    public Wall(Textures textures, Context context, int tileNumber, int position, int health, Location location) {
        set_tileNumber(tileNumber);
        set_position(position);
        set_health(health);
        set_baseHealth(health);
        set_location(location);

        _image = new Image(ResourceHolderType.WALL, ResourceId.WORLD_WALL_IMAGE, tileNumber, location.get_left(), location.get_top());
        _healthBar = new WallHealthBar(_location.get_left(), _location.get_top(), 1f);
    }

    public BaseTextMotion update(long elapsedTime, MediaHandler mediaHandler) {
        BaseTextMotion message = null;

        // Once health reaches zero or below the bar is no longer updated and keeps its last width.
        if (_health > 0) {
            // The cast to float avoids integer division: 30 of 120 gives 0.25 instead of 0. The
            // method always returns null.
            _healthBar.update(_location.get_left(), _location.get_top(), (float) _health / _baseHealth);
        }

        return message;
    }

    /**
     * The image and health bar must exist; after this the wall holds neither.
     */
    public void unload(final Textures textures) {
        _image.unload(textures);
        _image = null;

        _healthBar.unload(textures);
        _healthBar = null;
    }
}
