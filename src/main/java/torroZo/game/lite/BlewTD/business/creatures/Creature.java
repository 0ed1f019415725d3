/*
 * Simulates one creature following a path of tiles. load() scales its stats from a CreatureAll
 * template by level and difficulty, resolves the path tiles from a board and places the creature
 * in a queue slot beside the first tile. The game loop then calls update() repeatedly. Each call
 * runs the timed effects held in the inherited effect list, takes at most one movement step once
 * the externally fed _mvtInterpolation reaches _speed, advances _currentTile on arrival at tiles,
 * and under wall-breaker rules stops to damage walls. draw() only advances animation frames from
 * accumulators the caller fills through the setters, and it ends the dying animation by marking
 * the creature dead. copy(), the copy constructor and setPrimaryValues() clone the whole state, so
 * an instance can be loaded, copied and reused.
 */
package torroZo.game.lite.BlewTD.business.creatures;

import android.content.Context;

import torroZo.game.lite.BlewTD.Constants;
import torroZo.game.lite.BlewTD.business.effects.EffectHandler;
import torroZo.game.lite.BlewTD.business.effects.EffectOccuring;
import torroZo.game.lite.BlewTD.business.media.MediaHandler;
import torroZo.game.lite.BlewTD.graphics.Textures;
import torroZo.game.lite.BlewTD.townBusiness.offenseLine.OffenseLineBoard;
import torroZo.game.lite.BlewTD.world.BaseWorld;
import torroZo.game.lite.BlewTD.world.elements.Board;
import torroZo.game.lite.BlewTD.world.elements.Location;
import torroZo.game.lite.BlewTD.world.elements.Path;
import torroZo.game.lite.BlewTD.world.elements.Tile;

import java.util.ArrayList;
import java.util.Random;

/**
 * The inherited _effectOccurings list is the effect state that handleEffects(), stopAllEffects()
 * and removeEffect() walk by index. Entries are only flagged inactive, never taken out of the
 * list, except when unload() clears it.
 */
public class Creature extends EffectHandler {

    // Basic data
    private long _speed;
    /**
     * Movement time accumulator. update() never adds to it: the caller feeds elapsed time through
     * setMvtInterpolation(). Each update() that finds it at least _speed takes one step and
     * subtracts _speed, so _speed is the time per step and a larger _speed means a slower
     * creature.
     */
    private long _mvtInterpolation;
    /**
     * Holds a Constants.DIRECTION_* value. While _isRotating it is one of the compound X_TO_Y
     * values, and EvalDirection() sets it back to a plain heading when the turn ends.
     */
    private int _direction;
    /**
     * Index of the walking frame, kept in 0.._spriteCount-1 because draw() wraps it to 0 after the
     * last frame.
     */
    private int _currentSprite;
    private int _currentDyingSprite;
    /**
     * Index in _path of the last tile reached. load() sets it to -1 so that tile 0 is the first
     * target, which is why the wall checks in update() test _currentTile >= 0 before indexing.
     */
    private int _currentTile;
    /**
     * Time per animation frame, compared against both sprite accumulators in draw(). A slow effect
     * scales it by the same factor as _speed, so the animation slows along with the movement.
     */
    private int _creatureSpriteWait;
    /**
     * Accumulator for walking frames, filled by the caller through setSpriteInterpolation() and
     * reduced by _creatureSpriteWait in draw().
     */
    private long _spriteInterpolation;
    private long _spriteDyingInterpolation;
    /**
     * Denominator of the health bar fraction computed at the end of update().
     */
    private long _maxHealth;
    /**
     * Lowered by poison ticks in handleEffects() and writable through setHealth(). Once it is 0 or
     * less, update() treats the creature as finished. success() also zeroes it.
     */
    private long _health;
    private int _experience;
    /**
     * _isSuccess marks reaching the end of the path and _isFailed marks health reaching zero in
     * update(). load() resets both flags.
     */
    private boolean _isSuccess = false;
    private boolean _isFailed = false;
    /**
     * Set from outside through set_isDying(). draw() then plays the dying frames and finally sets
     * _isDead. A dead creature is skipped by draw(), and the parameterless and path-size
     * constructors start dead, so those instances stay idle until load().
     */
    private boolean _isDying = false;
    private boolean _isDead = false;

    /**
     * Copied from the template. Under wall-breaker rules it is also the damage each hit removes
     * from a wall's health.
     */
    private int _lifeCost;
    private int _pointsCost;
    /**
     * Counts tile arrivals since load(). It grows by one per arrival, even when a finished turn
     * moves _currentTile forward by two.
     */
    private int _tileAdvancementCount = 0;

    /**
     * Current position, stepped by Constants.CREATURE_STEP_SIZE in EvalDirection(). load()
     * replaces the object, and draw() assigns Constants.LOCATION_DEAD at the end of the dying
     * animation.
     */
    private Location _location;
    /**
     * Ordered tiles the creature follows. load() rebuilds it only when its length differs from the
     * template's id list.
     */
    private Path _path;
    /**
     * load() replaces it with a new bar, and every update() repositions it with the current health
     * fraction.
     */
    private CreatureHealthBar _healthBar;

    private int _energy;
    private int _mana;

    // Rotation data
    private boolean _hasRotate;
    /**
     * Sprite angle in degrees. Straight steps snap it to 0, 90, 180 or 270, and turns change it by
     * Constants.CREATURE_ROTATION_STEP_SIZE per step, wrapped into 0..360.
     */
    private int _rotation;
    /**
     * True while a turning creature moves along a curve toward _rotationDest. It switches update()
     * to the look-ahead arrival test two tiles ahead.
     */
    private boolean _isRotating = false;
    /**
     * Tile two ahead of _currentTile, taken as the end of the current turn. Before any turn it is
     * the empty Tile created by the constructor.
     */
    private Tile _rotationDest;

    // Sprite data
    private int _spriteCount;
    /**
     * Number of dying frames. The creature becomes dead on the frame period that starts at the
     * last one.
     */
    private int _spriteDyingCount;

    // Class id
    private int _idClass;

    // Effects data
    private boolean _isStun = false;
    private boolean _isImmuneSlow;
    private boolean _isImmunePoison;
    private boolean _isImmuneStun;
    /**
     * Banish and invulnerability are plain flags: handleEffects() sets each one when its effect is
     * first applied, and removeEffect() clears it.
     */
    private boolean _isBanished;
    private boolean _isInvulnerable = false;
    /**
     * Set only under wall-breaker rules, when the current tile holds a wall with health left.
     * While true the creature neither moves nor advances its walking frame.
     */
    private boolean _isAttacking = false;

    // Sound data
    private int _deathSoundId;

    /**
     * A Constants.GAMERULES_* value. Survival is the default, and wall-breaker enables the wall
     * attack logic in update().
     */
    private int _gameRules = Constants.GAMERULES_SURVIVAL_MODE;

    // Battle local data
    private long _attackInterpolation;
    /**
     * Set when the attack accumulator passes Constants.WALLBREAKER_CREATURE_ATTACK_TIME, and
     * cleared once the hit has been dealt to a wall.
     */
    private boolean _hasHitTarget;

    private boolean _isBonusCreature;

    /**
     * Builds an idle instance: _isDead is true and every state object is empty, so draw() does
     * nothing with it until load() fills it in.
     */
    public Creature() {
        _isDead = true;
        _isDying = false;
        _isSuccess = false;
        _isFailed = false;
        _isRotating = false;
        _isStun = false;
        _isInvulnerable = false;
        _isAttacking = false;
        _gameRules = Constants.GAMERULES_SURVIVAL_MODE;

        _location = new Location();
        _path = new Path();
        _healthBar = new CreatureHealthBar();
        _rotationDest = new Tile();

        prepareEffects();
    }

    /**
     * Same idle state as the parameterless constructor, with pathSize forwarded to the Path
     * constructor.
     */
    public Creature(int pathSize) {
        _isDead = true;
        _isDying = false;
        _isSuccess = false;
        _isFailed = false;
        _isRotating = false;
        _isStun = false;
        _isInvulnerable = false;
        _isAttacking = false;
        _gameRules = Constants.GAMERULES_SURVIVAL_MODE;

        _location = new Location();
        _path = new Path(pathSize);
        _healthBar = new CreatureHealthBar();
        _rotationDest = new Tile();

        prepareEffects();
    }

    /**
     * Builds new Location, Path and health bar objects from the source's ones, then copies every
     * scalar through setPrimaryValues(). _rotationDest starts as a new empty Tile rather than a
     * copy of the source's.
     */
    public Creature(Creature pSource) {
        super(pSource);

        _location = new Location(pSource.getLocation());
        _path = new Path(pSource.get_path());

        _rotationDest = new Tile();

        _healthBar = new CreatureHealthBar(pSource.get_healthBar());

        setPrimaryValues(pSource);
    }

    /**
     * pIsDead lets a caller create an instance that draw() treats as live at once. pGameRules
     * selects the rule set used by update() and success().
     */
    public Creature(boolean pIsDead, int pGameRules) {
        _isDead = pIsDead;
        _isDying = false;
        _isSuccess = false;
        _isFailed = false;
        _isRotating = false;
        _isStun = false;
        _isInvulnerable = false;
        _isAttacking = false;
        _gameRules = pGameRules;

        _location = new Location();
        _path = new Path();
        _healthBar = new CreatureHealthBar();
        _rotationDest = new Tile();

        prepareEffects();
    }

    /**
     * The rule-set constructor, with a path size forwarded to Path.
     */
    public Creature(boolean pIsDead, int pGameRules, int pPathSize) {
        _isDead = pIsDead;
        _isDying = false;
        _isSuccess = false;
        _isFailed = false;
        _isRotating = false;
        _isStun = false;
        _isInvulnerable = false;
        _isAttacking = false;
        _gameRules = pGameRules;

        _location = new Location();
        _path = new Path(pPathSize);
        _healthBar = new CreatureHealthBar();
        _rotationDest = new Tile();

        prepareEffects();
    }

    public void set_maxHealth(long pMaxHealth) {
        _maxHealth = pMaxHealth;
    }

    public long get_maxHealth() {
        return _maxHealth;
    }

    public long get_health() {
        return _health;
    }

    public void setLocation(Location pLocation) {
        _location = pLocation;
    }

    public Location getLocation() {
        return _location;
    }

    public void set_speed(long pSpeed) {
        _speed = pSpeed;
    }

    public long get_speed() {
        return _speed;
    }

    public int getCurrentSprite() {
        return _currentSprite;
    }

    public int get_currentDyingSprite() {
        return _currentDyingSprite;
    }

    public int get_currentTile() {
        return _currentTile;
    }

    public void setMvtInterpolation(long pMvtInterpolation) {
        _mvtInterpolation = pMvtInterpolation;
    }

    public long getMvtInterpolation() {
        return _mvtInterpolation;
    }

    public int get_direction() {
        return _direction;
    }

    public void set_creatureSpriteWait(int pCreatureSpriteWait) {
        _creatureSpriteWait = pCreatureSpriteWait;
    }

    public int get_creatureSpriteWait() {
        return _creatureSpriteWait;
    }

    public void setSpriteInterpolation(long pSpriteInterpolation) {
        _spriteInterpolation = pSpriteInterpolation;
    }

    public long getSpriteInterpolation() {
        return _spriteInterpolation;
    }

    public void set_spriteDyingInterpolation(long pSpriteDyingInterpolation) {
        _spriteDyingInterpolation = pSpriteDyingInterpolation;
    }

    public Path get_path() {
        return _path;
    }

    public long get_spriteDyingInterpolation() {
        return _spriteDyingInterpolation;
    }

    public void setHealth(long pHealth) {
        _health = pHealth;
    }

    public long getHealth() {
        return _health;
    }

    public boolean getIsSuccess() {
        return _isSuccess;
    }

    public boolean is_isFailed() {
        return _isFailed;
    }

    public void set_isDying(boolean pIsDying) {
        _isDying = pIsDying;
    }

    public boolean get_isDying() {
        return _isDying;
    }

    public boolean is_isDead() {
        return _isDead;
    }

    public void set_energy(int pEnergy) {
        _energy = pEnergy;
    }

    public int get_energy() {
        return _energy;
    }

    public void set_mana(int pMana) {
        _mana = pMana;
    }

    public int get_mana() {
        return _mana;
    }

    public boolean get_hasRotate() {
        return _hasRotate;
    }

    public void set_hasRotate(boolean pHasRotate) {
        _hasRotate = pHasRotate;
    }

    public int get_rotation() {
        return _rotation;
    }

    public Tile get_rotationDest() {
        return _rotationDest;
    }

    public boolean get_isRotating() {
        return _isRotating;
    }

    public int get_spriteCount() {
        return _spriteCount;
    }

    public void set_spriteCount(int pSpriteCount) {
        _spriteCount = pSpriteCount;
    }

    public void set_spriteDyingCount(int pSpriteDyingCount) {
        _spriteDyingCount = pSpriteDyingCount;
    }

    public int get_spriteDyingCount() {
        return _spriteDyingCount;
    }

    /**
     * Returns the inherited list itself, so changes made through it are what handleEffects() sees
     * on the next update().
     */
    @Override
    public ArrayList<EffectOccuring> get_effectOccurings() {
        return _effectOccurings;
    }

    public void set_idClass(int pIdClass) {
        _idClass = pIdClass;
    }

    public int get_idClass() {
        return _idClass;
    }

    public void set_lifeCost(int pLifeCost) {
        _lifeCost = pLifeCost;
    }

    public int get_lifeCost() {
        return _lifeCost;
    }

    public void set_pointsCost(int pPointsCost) {
        _pointsCost = pPointsCost;
    }

    public int get_pointsCost() {
        return _pointsCost;
    }

    public int get_tileAdvancementCount() {
        return _tileAdvancementCount;
    }

    public void set_isBonusCreature(boolean pIsBonusCreature) {
        _isBonusCreature = pIsBonusCreature;
    }

    public boolean get_isBonusCreature() {
        return _isBonusCreature;
    }

    public boolean get_isStun() {
        return _isStun;
    }

    public void set_experience(int pExperience) {
        _experience = pExperience;
    }

    public int get_experience() {
        return _experience;
    }

    public void set_isImmuneSlow(boolean pIsImmuneSlow) {
        _isImmuneSlow = pIsImmuneSlow;
    }

    public boolean get_isImmuneSlow() {
        return _isImmuneSlow;
    }

    public void set_isImmunePoison(boolean pIsImmunePoison) {
        _isImmunePoison = pIsImmunePoison;
    }

    public boolean get_isImmunePoison() {
        return _isImmunePoison;
    }

    public void set_isImmuneStun(boolean pIsImmuneStun) {
        _isImmuneStun = pIsImmuneStun;
    }

    public boolean get_isImmuneStun() {
        return _isImmuneStun;
    }

    public boolean get_isBanished() {
        return _isBanished;
    }

    public boolean get_isInvulnerable() {
        return _isInvulnerable;
    }

    public void set_deathSoundId(int pDeathSoundId) {
        _deathSoundId = pDeathSoundId;
    }

    public int get_deathSoundId() {
        return _deathSoundId;
    }

    public int get_gameRules() {
        return _gameRules;
    }

    public boolean get_isAttacking() {
        return _isAttacking;
    }

    public long get_attackInterpolation() {
        return _attackInterpolation;
    }

    public boolean get_hasHitTarget() {
        return _hasHitTarget;
    }

    public CreatureHealthBar get_healthBar() {
        return _healthBar;
    }

    /**
     * Copies into this instance's existing Location, Path, Tile and health bar objects instead of
     * allocating new ones, then copies the scalars. Unlike the copy constructor, it also takes
     * over the source's _rotationDest.
     */
    public void copy(Creature pSource) {
        super.copy(pSource);

        _location.copy(pSource.getLocation());
        _path.copy(pSource.get_path());
        _rotationDest.copy(pSource.get_rotationDest());
        _healthBar.copy(pSource.get_healthBar());

        setPrimaryValues(pSource);
    }

    /**
     * Advances one simulation tick, and the order matters. Effects run first, so a slow or stun
     * applied this tick already affects the movement check. Then come movement and arrival, then
     * the death check, then the wall attack. The health bar is refreshed last so it shows the
     * final health.
     */
    public void update(long pUpdateFactor, MediaHandler pMediaHandler, BaseWorld pWorld) {
        handleEffects(pUpdateFactor, pWorld);

        // At most one step per call: even if the accumulator holds several multiples of _speed,
        // only one _speed is subtracted and the rest waits for later calls. For example, _speed 20
        // with an accumulator of 50 steps now and leaves 30, so the next call steps again and
        // leaves 10.
        if (_speed <= _mvtInterpolation) {
            if (!_isRotating) {
                // Vérification du déplacement
                if (_path.getTiles().size() > _currentTile + 1) {
                    // Arrival counts when the creature is within 5 below to 7 above the next
                    // tile's top and left. Arriving at the last tile calls success() instead of
                    // advancing. With 5 tiles and _currentTile 3, tile 4 is the target and 5 <=
                    // 3+2, so reaching it ends the path.
                    if ((_location.get_top() <= _path.getTiles().get(_currentTile + 1).getLocation().get_top() + 7)
                            && (_location.get_top() >= _path.getTiles().get(_currentTile + 1).getLocation().get_top() - 5)
                            && (_location.get_left() <= _path.getTiles().get(_currentTile + 1).getLocation().get_left() + 7)
                            && (_location.get_left() >= _path.getTiles().get(_currentTile + 1).getLocation().get_left() - 5)) {
                        if (_path.getTiles().size() <= _currentTile + 2) {
                            success();
                        } else {
                            _currentTile += 1;
                            _tileAdvancementCount += 1;
                        }
                    }
                } else {
                    // When no tile follows _currentTile, the path end counts as reached.
                    success();
                }
            } else {
                // Vérification du déplacement durant la rotation
                if (_path.getTiles().size() > _currentTile + 2) {
                    // While turning, arrival is tested against the turn's end tile two ahead,
                    // using the wider box of 13 below to 11 above. Arrival skips the corner tile,
                    // adding 2 to _currentTile but only 1 to _tileAdvancementCount.
                    if ((_location.get_top() <= _path.getTiles().get(_currentTile + 2).getLocation().get_top() + 11)
                            && (_location.get_top() >= _path.getTiles().get(_currentTile + 2).getLocation().get_top() - 13)
                            && (_location.get_left() <= _path.getTiles().get(_currentTile + 2).getLocation().get_left() + 11)
                            && (_location.get_left() >= _path.getTiles().get(_currentTile + 2).getLocation().get_left() - 13)) {
                        // A turn that ends on the last tile finishes the path. With 6 tiles and
                        // _currentTile 3, tile 5 is the target and 6 <= 3+3 calls success().
                        if (_path.getTiles().size() <= _currentTile + 3) {
                            success();
                        } else {
                            _currentTile += 2;
                            _tileAdvancementCount += 1;
                        }
                    }
                } else {
                    success();
                }
            }

            // Vérification de la rencontre avec un obstacle
            if (_gameRules == Constants.GAMERULES_WALLBREAKER_MODE) {
                // Under wall-breaker rules, standing on a tile whose wall still has health
                // switches the creature to attacking, which halts movement until the wall falls.
                // This check only runs on calls where a movement step is due, and the _currentTile
                // >= 0 guard skips the -1 start index.
                if ((_currentTile >= 0 && _path.getTiles().get(_currentTile).get_wall() != null)
                        && (_path.getTiles().get(_currentTile).get_wall().get_health() > 0)) {
                    _isAttacking = true;
                }
            }

            // Vérification du déplacement selon la direction
            if (!_isStun && !_isAttacking) {
                // Stun and attacking both freeze the position, but the accumulator is still
                // reduced below. Time spent frozen is therefore not banked for a burst of steps
                // afterwards.
                EvalDirection();
            }

            _mvtInterpolation -= _speed;
        }

        // Evaluation de la mort de la créature
        if (_health <= 0) {
            // Checked on every call, after movement. Because success() also zeroes _health,
            // reaching the path end takes this branch in the same call, setting _isFailed and
            // playing the death sound alongside _isSuccess.
            _isFailed = true;
            _health = 0;
            pMediaHandler.playSound(get_deathSoundId());
            stopAllEffects();
        }

        // Mise à jour de l'attaque
        if (_gameRules == Constants.GAMERULES_WALLBREAKER_MODE && _isAttacking) {
            // The attack timer accumulates the raw update factor, so it runs even on calls where
            // no movement step is due. For example, with an attack time of 1000 and factors of
            // 400, the hit lands on the third call at 1200 and 200 carries over.
            _attackInterpolation += pUpdateFactor;

            if (_attackInterpolation >= Constants.WALLBREAKER_CREATURE_ATTACK_TIME) {
                _hasHitTarget = true;
                _attackInterpolation -= Constants.WALLBREAKER_CREATURE_ATTACK_TIME;
            }

            // Each hit subtracts _lifeCost from the wall's health, which may drop below zero. A
            // wall at 25 hit for 10 goes to 15, 5, then -5, and the check below then ends the
            // attack.
            if (_hasHitTarget && (_currentTile >= 0 && _path.getTiles().get(_currentTile).get_wall() != null)
                    && (_path.getTiles().get(_currentTile).get_wall().get_health() > 0)) {
                _path.getTiles().get(_currentTile).get_wall().set_health(_path.getTiles().get(_currentTile).get_wall().get_health() - _lifeCost);
                _hasHitTarget = false;
            }

            // Once the wall is down, the creature moves again on its next movement tick, because
            // EvalDirection() is no longer blocked.
            if (_currentTile >= 0 && _path.getTiles().get(_currentTile).get_wall() != null
                    && _path.getTiles().get(_currentTile).get_wall().get_health() <= 0) {
                _isAttacking = false;
            }
        }

        // Float division gives the bar fraction, so 30 of 120 health is 0.25. A _maxHealth of 0
        // yields NaN or infinity rather than an exception.
        _healthBar.update(_location.get_left(), _location.get_top(), (float) _health / (float) _maxHealth);
    }

    /**
     * Reverts and deactivates every active effect through removeEffect(). Because entries stay in
     * the list, indexing by i is unaffected. Called from success() and on death.
     */
    private void stopAllEffects() {
        for (int i = 0; i < _effectOccurings.size(); i += 1) {
            if (_effectOccurings.get(i).get_isActive()) {
                _effectOccurings.get(i).stop();
                removeEffect(_effectOccurings.get(i));
            }
        }
    }

    /**
     * Despite its name, it only advances animation state. Each call consumes at most one frame
     * period from the relevant accumulator, which the caller fills through the setters. Dying
     * takes precedence over walking, and an attacking creature holds its current walking frame.
     */
    public void draw() {
        if (_isDying) {
            if (_spriteDyingInterpolation >= _creatureSpriteWait) {
                // Advances while dying frames remain. With _spriteDyingCount 4 the frames shown
                // are 0 to 3, and the period that starts at frame 3 moves the creature to
                // Constants.LOCATION_DEAD and marks it dead.
                if (_spriteDyingCount - _currentDyingSprite > 1) {
                    _currentDyingSprite += 1;
                } else {
                    _location = Constants.LOCATION_DEAD;
                    _isDead = true;
                }

                _spriteDyingInterpolation -= _creatureSpriteWait;
            }
        } else if (!_isDead && !_isAttacking) {
            if (_spriteInterpolation >= _creatureSpriteWait) {
                // A stunned creature keeps its frame while the accumulator is still consumed. With
                // 4 frames and no stun, the cycle is 0, 1, 2, 3, 0.
                if (_spriteCount - _currentSprite > 1) {
                    if (!_isStun) {
                        _currentSprite += 1;
                    }
                } else {
                    _currentSprite = 0;
                }

                _spriteInterpolation -= _creatureSpriteWait;
            }
        }
    }

    /**
     * Prepares this instance for an offense-line run from a CreatureAll template. It mirrors the
     * Board overload except that it uses the offense-line health growth rate, drops path ids the
     * board cannot resolve, and also clears _isInvulnerable.
     */
    public void load(OffenseLineBoard pBoard, CreatureAll pCreatureAll, int pLevel, int pDifficulty,
                     int pMobNumber, Textures pTextures, Context pContext) {

        // Level scaling is linear in percent: (100 + rate * level) / 100, so a rate of 25 at level
        // 2 gives 1.5. Health also takes the difficulty factor: a base of 200 with 1.5 and a
        // factor of 1.5 becomes 450. Energy and mana get only the level factor.
        double healthBonus = (100 + (Constants.WAVE_CREATURE_OFFENSELINE_HEALTH_INCREMENT_RATE * pLevel)) / (double) 100;
        double energyBonus = (100 + (Constants.WAVE_CREATURE_ENERGY_INCREMENT_RATE * pLevel)) / (double) 100;
        double manaBonus = (100 + (Constants.WAVE_CREATURE_MANA_INCREMENT_RATE * pLevel)) / (double) 100;
        double difficultyCoef = getHealthMultiplierFromDifficulty(pDifficulty);

        set_idClass(pCreatureAll.get_idClass());
        set_deathSoundId(pCreatureAll.get_deathSoundId());
        set_speed(pCreatureAll.get_speed());
        // The (int) cast truncates the scaled value and caps it at the int range, even though the
        // field is a long.
        set_maxHealth((int) (pCreatureAll.get_maxHealth() * healthBonus * difficultyCoef));
        setHealth(get_maxHealth());
        set_energy((int) (pCreatureAll.get_energy() * energyBonus));
        set_mana((int) (pCreatureAll.get_mana() * manaBonus));
        set_experience(pCreatureAll.get_experience());
        set_hasRotate(pCreatureAll.get_hasRotate());
        set_spriteCount(pCreatureAll.get_spriteCount());
        set_spriteDyingCount(pCreatureAll.get_spriteDyingCount());

        set_isImmunePoison(pCreatureAll.get_isImmunePoison());
        set_isImmuneSlow(pCreatureAll.get_isImmuneSlow());
        set_isImmuneStun(pCreatureAll.get_isImmuneStun());

        set_lifeCost(pCreatureAll.get_lifeCost());
        set_pointsCost(pCreatureAll.get_pointsCost());
        set_isBonusCreature(pCreatureAll.get_isBonusCreature());

        // load() can be called again on a used instance, so the run state is reset here rather
        // than relying on the constructor.
        _isAttacking = false;

        // Movement and animation accumulators restart at zero, so the first step waits for a full
        // _speed of fed time.
        setMvtInterpolation(0);
        set_creatureSpriteWait(Constants.CREATURE_SPRITE_INTERPOLATION);

        _tileAdvancementCount = 0;

        // Starts each creature on a random walking frame. Random.nextInt throws
        // IllegalArgumentException when _spriteCount is 0 or less, so the template must define at
        // least one frame.
        _currentSprite = new Random().nextInt(_spriteCount);
        _spriteInterpolation = 0;

        _currentDyingSprite = 0;
        _spriteDyingInterpolation = 0;

        // Get path
        int[] tiles = pCreatureAll.get_pathIds();

        // An existing path is reused whenever its length equals the id count; the tiles themselves
        // are not compared. Because unresolved ids are skipped below, a template with such ids
        // yields a shorter path, which is rebuilt on every load.
        if (_path == null || _path.getTiles() == null || _path.getTiles().size() != tiles.length) {
            _path = new Path();

            // Tiles are added in id order; only ids for which findTileById returns a tile are
            // kept.
            for (int tileId : tiles) {
                Tile creatureTile = pBoard.findTileById(tileId);
                
                if (creatureTile != null) {
                    _path.getTiles().add(creatureTile);
                }
            }
        }

        // Tile 0 must exist, or get(0) fails. Its position chooses both the queue slot and the
        // initial heading, with pMobNumber spacing creatures 120 units apart.
        _location = getStartLocation(_path.getTiles().get(0).getLocation(), pMobNumber);
        _direction = getStartDirection(_path.getTiles().get(0).getLocation());

        // -1 means no tile has been reached yet, so tile 0 is the first arrival target in
        // update().
        _currentTile = -1;

        _rotation = 0;

        // Back to a live state: flags left from a previous run are cleared, so update() and draw()
        // treat the instance as active.
        _isDead = false;
        _isDying = false;
        _isSuccess = false;
        _isFailed = false;
        _isRotating = false;
        _isStun = false;
        _isInvulnerable = false;

        // A fresh bar at the full fraction 1, placed at the start location.
        _healthBar = new CreatureHealthBar(_location.get_left(), _location.get_top(), 1);
    }

    /**
     * Board-based counterpart of the offense-line load(), using
     * WAVE_CREATURE_HEALTH_INCREMENT_RATE for health growth.
     */
    public void load(Board pBoard, CreatureAll pCreatureAll, int pLevel, int pDifficulty,
                     int pMobNumber, Textures pTextures, Context pContext) {
        double healthBonus = (100 + (Constants.WAVE_CREATURE_HEALTH_INCREMENT_RATE * pLevel)) / (double) 100;
        double energyBonus = (100 + (Constants.WAVE_CREATURE_ENERGY_INCREMENT_RATE * pLevel)) / (double) 100;
        double manaBonus = (100 + (Constants.WAVE_CREATURE_MANA_INCREMENT_RATE * pLevel)) / (double) 100;
        double difficultyCoef = getHealthMultiplierFromDifficulty(pDifficulty);

        set_idClass(pCreatureAll.get_idClass());
        set_deathSoundId(pCreatureAll.get_deathSoundId());
        set_speed(pCreatureAll.get_speed());
        set_maxHealth((int) (pCreatureAll.get_maxHealth() * healthBonus * difficultyCoef));
        setHealth(get_maxHealth());
        set_energy((int) (pCreatureAll.get_energy() * energyBonus));
        set_mana((int) (pCreatureAll.get_mana() * manaBonus));
        set_experience(pCreatureAll.get_experience());
        set_hasRotate(pCreatureAll.get_hasRotate());
        set_spriteCount(pCreatureAll.get_spriteCount());
        set_spriteDyingCount(pCreatureAll.get_spriteDyingCount());

        set_isImmunePoison(pCreatureAll.get_isImmunePoison());
        set_isImmuneSlow(pCreatureAll.get_isImmuneSlow());
        set_isImmuneStun(pCreatureAll.get_isImmuneStun());

        set_lifeCost(pCreatureAll.get_lifeCost());
        set_pointsCost(pCreatureAll.get_pointsCost());
        set_isBonusCreature(pCreatureAll.get_isBonusCreature());

        _isAttacking = false;

        setMvtInterpolation(0);
        set_creatureSpriteWait(Constants.CREATURE_SPRITE_INTERPOLATION);

        _tileAdvancementCount = 0;

        _currentSprite = new Random().nextInt(_spriteCount);
        _spriteInterpolation = 0;

        _currentDyingSprite = 0;
        _spriteDyingInterpolation = 0;

        // Get path
        int[] tiles = pCreatureAll.get_pathIds();

        // Here every looked-up tile is added, so a rebuilt path has exactly one entry per id and
        // is reused on later loads with the same id count.
        if (_path == null || _path.getTiles() == null || _path.getTiles().size() != tiles.length) {
            _path = new Path();

            for (int i = 0; i < tiles.length; i += 1) {
                _path.getTiles().add(pBoard.findTileById(tiles[i]));
            }
        }

        _location = getStartLocation(_path.getTiles().get(0).getLocation(), pMobNumber);
        _direction = getStartDirection(_path.getTiles().get(0).getLocation());

        _currentTile = -1;

        _rotation = 0;

        _isDead = false;
        _isDying = false;
        _isSuccess = false;
        _isFailed = false;
        _isRotating = false;
        _isStun = false;

        _healthBar = new CreatureHealthBar(_location.get_left(), _location.get_top(), 1);
    }

    /**
     * Ends the path run. Zeroing _health makes update() finish the creature in the same call, and
     * active effects are reverted. Only survival and wall-breaker rules are handled; with any
     * other _gameRules value, reaching the end changes no state here.
     */
    private void success() {
        if (_gameRules == Constants.GAMERULES_SURVIVAL_MODE) {
            _health = 0;
            _isSuccess = true;
            stopAllEffects();
        } else if (_gameRules == Constants.GAMERULES_WALLBREAKER_MODE) {
            _health = 0;
            _isSuccess = true;
            stopAllEffects();
        }
    }

    /**
     * Either moves the creature one Constants.CREATURE_STEP_SIZE step, or starts or continues a
     * turn. Creatures with _hasRotate look two tiles ahead and follow a curve with a gradually
     * changing sprite angle. The others switch heading at once toward the next tile's row or
     * column.
     */
    private void EvalDirection() {
        int locLeftCur = _location.get_left();
        int locTopCur = _location.get_top();

        // Defaults to the current position, so when no tile lies two ahead every comparison below
        // is equal and the creature keeps going straight.
        int locLeftDest = locLeftCur;
        int locTopDest = locTopCur;

        // _currentTile + 3 <= size means index _currentTile + 2 exists; with 5 tiles this holds up
        // to _currentTile 2.
        if (_currentTile + 3 <= _path.getTiles().size()) {
            locLeftDest = _path.getTiles().get(_currentTile + 2).getLocation().get_left();
            locTopDest = _path.getTiles().get(_currentTile + 2).getLocation().get_top();
        }

        if (_hasRotate) { // Creature has rotation capability
            if (!_isRotating) {
                if (_path.getTiles().size() > _currentTile + 2) {
                    // A difference on the axis across the heading starts a turn toward the tile
                    // two ahead, and no step is taken on that call. For example, heading WEST at
                    // top 300 with that tile at top 420 picks WEST_TO_NORTH, since NORTH steps
                    // toward larger top values in this branch.
                    switch (_direction) {
                        case Constants.DIRECTION_WEST: // Left
                            if (locTopCur < locTopDest) {
                                _direction = Constants.DIRECTION_WEST_TO_NORTH;
                                _isRotating = true;
                                _rotationDest = _path.getTiles().get(_currentTile + 2);
                            } else if (locTopCur > locTopDest) {
                                _direction = Constants.DIRECTION_WEST_TO_SOUTH;
                                _isRotating = true;
                                _rotationDest = _path.getTiles().get(_currentTile + 2);
                            } else {
                                // A straight step also snaps _rotation to the heading's angle: 270
                                // for west, 90 for east, 0 for south and 180 for north.
                                _direction = Constants.DIRECTION_WEST;
                                _location.set_left(_location.get_left() - Constants.CREATURE_STEP_SIZE);
                                _rotation = 270;
                            }
                            break;
                        case Constants.DIRECTION_EAST: // Right
                            if (locTopCur > locTopDest) {
                                _direction = Constants.DIRECTION_EAST_TO_SOUTH;
                                _isRotating = true;
                                _rotationDest = _path.getTiles().get(_currentTile + 2);
                            } else if (locTopCur < locTopDest) {
                                _direction = Constants.DIRECTION_EAST_TO_NORTH;
                                _isRotating = true;
                                _rotationDest = _path.getTiles().get(_currentTile + 2);
                            } else {
                                _direction = Constants.DIRECTION_EAST;
                                _location.set_left(_location.get_left() + Constants.CREATURE_STEP_SIZE);
                                _rotation = 90;
                            }
                            break;
                        case Constants.DIRECTION_SOUTH: // Top
                            if (locLeftCur > locLeftDest) {
                                _direction = Constants.DIRECTION_SOUTH_TO_WEST;
                                _isRotating = true;
                                _rotationDest = _path.getTiles().get(_currentTile + 2);
                            } else if (locLeftCur < locLeftDest) {
                                _direction = Constants.DIRECTION_SOUTH_TO_EAST;
                                _isRotating = true;
                                _rotationDest = _path.getTiles().get(_currentTile + 2);
                            } else {
                                _direction = Constants.DIRECTION_SOUTH;
                                _location.set_top(_location.get_top() - Constants.CREATURE_STEP_SIZE);
                                _rotation = 0;
                            }
                            break;
                        case Constants.DIRECTION_NORTH: // Bottom
                            if (locLeftCur > locLeftDest) {
                                _direction = Constants.DIRECTION_NORTH_TO_WEST;
                                _isRotating = true;
                                _rotationDest = _path.getTiles().get(_currentTile + 2);
                            } else if (locLeftCur < locLeftDest) {
                                _direction = Constants.DIRECTION_NORTH_TO_EAST;
                                _isRotating = true;
                                _rotationDest = _path.getTiles().get(_currentTile + 2);
                            } else {
                                _direction = Constants.DIRECTION_NORTH;
                                _location.set_top(_location.get_top() + Constants.CREATURE_STEP_SIZE);
                                _rotation = 180;
                            }
                            break;
                        default:
                            break;
                    }
                } else {
                    // Near the end of the path no turn can start, so the creature keeps stepping
                    // along its heading until update() reports arrival.
                    switch (_direction) {
                        case Constants.DIRECTION_WEST: // Left
                            _direction = Constants.DIRECTION_WEST;
                            _location.set_left(_location.get_left() - Constants.CREATURE_STEP_SIZE);
                            _rotation = 270;
                            break;
                        case Constants.DIRECTION_EAST: // Right
                            _direction = Constants.DIRECTION_EAST;
                            _location.set_left(_location.get_left() + Constants.CREATURE_STEP_SIZE);
                            _rotation = 90;
                            break;
                        case Constants.DIRECTION_SOUTH: // Top
                            _direction = Constants.DIRECTION_SOUTH;
                            _location.set_top(_location.get_top() - Constants.CREATURE_STEP_SIZE);
                            _rotation = 0;
                            break;
                        case Constants.DIRECTION_NORTH: // Bottom
                            _direction = Constants.DIRECTION_NORTH;
                            _location.set_top(_location.get_top() + Constants.CREATURE_STEP_SIZE);
                            _rotation = 180;
                            break;
                        default:
                            break;
                    }
                }
            } else {
                // Signed distances to the turn's end tile. A positive locCoefMvtLeft means the
                // tile lies toward larger left, and a positive locCoefMvtTop means it lies toward
                // smaller top.
                int locCoefMvtLeft = _rotationDest.getLocation().get_left() - _location.get_left();
                int locCoefMvtTop = _location.get_top() - _rotationDest.getLocation().get_top();

                switch (_direction) {
                    case Constants.DIRECTION_SOUTH_TO_EAST: // Top to right
                        // Arrival within 0..6 of the end tile on both axes ends the turn, and the
                        // step below is still taken in the same call. Along the curve the creature
                        // keeps moving toward smaller top while locCoefMvtTop > 0, and only moves
                        // sideways once that gap is under 81. A gap of 120 moves only up; a gap of
                        // 70 moves up and right.
                        if ((_location.get_top() <= _rotationDest.getLocation().get_top() + 6)
                                && (_location.get_top() >= _rotationDest.getLocation().get_top())
                                && (_location.get_left() >= _rotationDest.getLocation().get_left())
                                && (_location.get_left() <= _rotationDest.getLocation().get_left() + 6)) {
                            _isRotating = false;
                            _direction = Constants.DIRECTION_EAST;
                        }

                        if (locCoefMvtTop < 81) {
                            _location.set_left(_location.get_left() + Constants.CREATURE_STEP_SIZE);
                        }
                        if (locCoefMvtTop > 0) {
                            _location.set_top(_location.get_top() - Constants.CREATURE_STEP_SIZE);
                        }

                        // Each turning step changes the angle by
                        // Constants.CREATURE_ROTATION_STEP_SIZE; whether it is added or subtracted
                        // depends on the turn case.
                        _rotation = _rotation + Constants.CREATURE_ROTATION_STEP_SIZE;
                        break;
                    case Constants.DIRECTION_SOUTH_TO_WEST: // Top to left
                        if ((_location.get_top() <= _rotationDest.getLocation().get_top() + 6)
                                && (_location.get_top() >= _rotationDest.getLocation().get_top())
                                && (_location.get_left() <= _rotationDest.getLocation().get_left())
                                && (_location.get_left() >= _rotationDest.getLocation().get_left() - 6)) {
                            _isRotating = false;
                            _direction = Constants.DIRECTION_WEST;
                        }

                        if (locCoefMvtTop < 81) {
                            _location.set_left(_location.get_left() - Constants.CREATURE_STEP_SIZE);
                        }
                        if (locCoefMvtTop > 0) {
                            _location.set_top(_location.get_top() - Constants.CREATURE_STEP_SIZE);
                        }

                        _rotation = _rotation - Constants.CREATURE_ROTATION_STEP_SIZE;
                        break;
                    case Constants.DIRECTION_NORTH_TO_EAST: // Bottom to right
                        if ((_location.get_top() <= _rotationDest.getLocation().get_top() + 6)
                                && (_location.get_top() >= _rotationDest.getLocation().get_top())
                                && (_location.get_left() >= _rotationDest.getLocation().get_left())
                                && (_location.get_left() <= _rotationDest.getLocation().get_left() + 6)) {
                            _isRotating = false;
                            _direction = Constants.DIRECTION_EAST;
                        }

                        if (locCoefMvtTop < 81) {
                            _location.set_left(_location.get_left() + Constants.CREATURE_STEP_SIZE);
                        }
                        if (locCoefMvtTop < 0) {
                            _location.set_top(_location.get_top() + Constants.CREATURE_STEP_SIZE);
                        }

                        _rotation = _rotation - Constants.CREATURE_ROTATION_STEP_SIZE;
                        break;
                    case Constants.DIRECTION_NORTH_TO_WEST: // Bottom to left
                        if ((_location.get_top() <= _rotationDest.getLocation().get_top() + 6)
                                && (_location.get_top() >= _rotationDest.getLocation().get_top())
                                && (_location.get_left() <= _rotationDest.getLocation().get_left())
                                && (_location.get_left() >= _rotationDest.getLocation().get_left() - 6)) {
                            _isRotating = false;
                            _direction = Constants.DIRECTION_WEST;
                        }

                        if (locCoefMvtTop < 81) {
                            _location.set_left(_location.get_left() - Constants.CREATURE_STEP_SIZE);
                        }
                        if (locCoefMvtTop < 0) {
                            _location.set_top(_location.get_top() + Constants.CREATURE_STEP_SIZE);
                        }

                        _rotation = _rotation + Constants.CREATURE_ROTATION_STEP_SIZE;
                        break;
                    // Turns that start from a horizontal heading use locCoefMvtLeft the same way.
                    // The creature keeps moving along its old heading while the gap is non-zero,
                    // and starts moving on the new axis once the gap is within 81 (above -81 for
                    // westward turns).
                    case Constants.DIRECTION_EAST_TO_NORTH: // Right to bottom
                        if ((_location.get_top() >= _rotationDest.getLocation().get_top() - 6)
                                && (_location.get_top() <= _rotationDest.getLocation().get_top())
                                && (_location.get_left() >= _rotationDest.getLocation().get_left())
                                && (_location.get_left() <= _rotationDest.getLocation().get_left() + 6)) {
                            _isRotating = false;
                            _direction = Constants.DIRECTION_NORTH;
                        }

                        if (locCoefMvtLeft < 81) {
                            _location.set_top(_location.get_top() + Constants.CREATURE_STEP_SIZE);
                        }
                        if (locCoefMvtLeft > 0) {
                            _location.set_left(_location.get_left() + Constants.CREATURE_STEP_SIZE);
                        }

                        _rotation = _rotation + Constants.CREATURE_ROTATION_STEP_SIZE;
                        break;
                    case Constants.DIRECTION_EAST_TO_SOUTH: // Right to top
                        if ((_location.get_top() <= _rotationDest.getLocation().get_top() + 6)
                                && (_location.get_top() >= _rotationDest.getLocation().get_top())
                                && (_location.get_left() >= _rotationDest.getLocation().get_left())
                                && (_location.get_left() <= _rotationDest.getLocation().get_left() + 6)) {
                            _isRotating = false;
                            _direction = Constants.DIRECTION_SOUTH;
                        }

                        if (locCoefMvtLeft < 81) {
                            _location.set_top(_location.get_top() - Constants.CREATURE_STEP_SIZE);
                        }
                        if (locCoefMvtLeft > 0) {
                            _location.set_left(_location.get_left() + Constants.CREATURE_STEP_SIZE);
                        }

                        _rotation = _rotation - Constants.CREATURE_ROTATION_STEP_SIZE;
                        break;
                    case Constants.DIRECTION_WEST_TO_NORTH: // Left to bottom
                        if ((_location.get_top() >= _rotationDest.getLocation().get_top() - 6)
                                && (_location.get_top() <= _rotationDest.getLocation().get_top())
                                && (_location.get_left() <= _rotationDest.getLocation().get_left())
                                && (_location.get_left() >= _rotationDest.getLocation().get_left() - 6)) {
                            _isRotating = false;
                            _direction = Constants.DIRECTION_NORTH;
                        }

                        if (locCoefMvtLeft > -81) {
                            _location.set_top(_location.get_top() + Constants.CREATURE_STEP_SIZE);
                        }
                        if (locCoefMvtLeft < 0) {
                            _location.set_left(_location.get_left() - Constants.CREATURE_STEP_SIZE);
                        }

                        _rotation = _rotation - Constants.CREATURE_ROTATION_STEP_SIZE;
                        break;
                    case Constants.DIRECTION_WEST_TO_SOUTH: // Left to top
                        if ((_location.get_top() <= _rotationDest.getLocation().get_top() + 6)
                                && (_location.get_top() >= _rotationDest.getLocation().get_top())
                                && (_location.get_left() <= _rotationDest.getLocation().get_left())
                                && (_location.get_left() >= _rotationDest.getLocation().get_left() - 6)) {
                            _isRotating = false;
                            _direction = Constants.DIRECTION_SOUTH;
                        }

                        if (locCoefMvtLeft > -81) {
                            _location.set_top(_location.get_top() - Constants.CREATURE_STEP_SIZE);
                        }
                        if (locCoefMvtLeft < 0) {
                            _location.set_left(_location.get_left() - Constants.CREATURE_STEP_SIZE);
                        }

                        _rotation = _rotation + Constants.CREATURE_ROTATION_STEP_SIZE;
                        break;
                    default:
                        break;
                }

                // Wraps the angle into 0..360, leaving exactly 360 as is. With a rotation step of
                // 15, 350 becomes 365 and then 5.
                if (_rotation > 360) {
                    _rotation -= 360;
                }
                if (_rotation < 0) {
                    _rotation += 360;
                }
            }
        } else { // Creature has not rotation capability
            // Looks only at the next tile. If the creature is off that tile's row (or column, for
            // vertical headings), it switches to the perpendicular heading and steps toward it;
            // otherwise it steps straight. In this branch NORTH steps toward smaller top and SOUTH
            // toward larger top.
            if (_path.getTiles().size() > _currentTile + 1) {
                switch (_direction) {
                    case Constants.DIRECTION_WEST: // Left
                        if (_location.get_top() > _path.getTiles().get(_currentTile + 1).getLocation().get_top()) {
                            _direction = Constants.DIRECTION_NORTH;
                            _location.set_top(_location.get_top() - Constants.CREATURE_STEP_SIZE);
                        } else if (_location.get_top() < _path.getTiles().get(_currentTile + 1).getLocation().get_top()) {
                            _direction = Constants.DIRECTION_SOUTH;
                            _location.set_top(_location.get_top() + Constants.CREATURE_STEP_SIZE);
                        } else {
                            _direction = Constants.DIRECTION_WEST;
                            _location.set_left(_location.get_left() - Constants.CREATURE_STEP_SIZE);
                        }
                        break;
                    case Constants.DIRECTION_EAST: // Right
                        if (_location.get_top() > _path.getTiles().get(_currentTile + 1).getLocation().get_top()) {
                            _direction = Constants.DIRECTION_NORTH;
                            _location.set_top(_location.get_top() - Constants.CREATURE_STEP_SIZE);
                        } else if (_location.get_top() < _path.getTiles().get(_currentTile + 1).getLocation().get_top()) {
                            _direction = Constants.DIRECTION_SOUTH;
                            _location.set_top(_location.get_top() + Constants.CREATURE_STEP_SIZE);
                        } else {
                            _direction = Constants.DIRECTION_EAST;
                            _location.set_left(_location.get_left() + Constants.CREATURE_STEP_SIZE);
                        }
                        break;
                    case Constants.DIRECTION_SOUTH:
                        if (_location.get_left() > _path.getTiles().get(_currentTile + 1).getLocation().get_left()) {
                            _direction = Constants.DIRECTION_WEST;
                            _location.set_left(_location.get_left() - Constants.CREATURE_STEP_SIZE);
                        } else if (_location.get_left() < _path.getTiles().get(_currentTile + 1).getLocation().get_left()) {
                            _direction = Constants.DIRECTION_EAST;
                            _location.set_left(_location.get_left() + Constants.CREATURE_STEP_SIZE);
                        } else {
                            _direction = Constants.DIRECTION_SOUTH;
                            _location.set_top(_location.get_top() + Constants.CREATURE_STEP_SIZE);
                        }
                        break;
                    case Constants.DIRECTION_NORTH:
                        if (_location.get_left() > _path.getTiles().get(_currentTile + 1).getLocation().get_left()) {
                            _direction = Constants.DIRECTION_WEST;
                            _location.set_left(_location.get_left() - Constants.CREATURE_STEP_SIZE);
                        } else if (_location.get_left() < _path.getTiles().get(_currentTile + 1).getLocation().get_left()) {
                            _direction = Constants.DIRECTION_EAST;
                            _location.set_left(_location.get_left() + Constants.CREATURE_STEP_SIZE);
                        } else {
                            _direction = Constants.DIRECTION_NORTH;
                            _location.set_top(_location.get_top() - Constants.CREATURE_STEP_SIZE);
                        }
                        break;
                    default:
                        break;
                }
            }
        }
    }
    
    /**
     * Maps a Constants.DIFFICULTY_* value to its health factor. Any other value gives 1.0, which
     * leaves health unscaled.
     */
    private double getHealthMultiplierFromDifficulty(int pDifficulty) {
        double difficultyCoef;

        switch (pDifficulty) {
            case Constants.DIFFICULTY_EASY:
                difficultyCoef = Constants.DIFFICULTY_EASY_CREATURE_HEALTH;
                break;
            case Constants.DIFFICULTY_NORMAL:
                difficultyCoef = Constants.DIFFICULTY_NORMAL_CREATURE_HEALTH;
                break;
            case Constants.DIFFICULTY_HARD:
                difficultyCoef = Constants.DIFFICULTY_HARD_CREATURE_HEALTH;
                break;
            default:
                difficultyCoef = 1.00;
                break;
        }

        return difficultyCoef;
    }
    
    /**
     * Places the creature in a line next to the first tile, on the side the tests identify, with
     * pMobNumber choosing a slot. The tests run in order, so a first tile with left < 120 always
     * uses the first rule, even if its top is also at least 1300.
     */
    private Location getStartLocation(Location pFirstTileLocation, int pMobNumber) {
        if (pFirstTileLocation.get_left() < 120) {
            // Mob 1 sits at left -120, mob 2 at -240.
            return new Location((pMobNumber * -120), pFirstTileLocation.get_top());
        } else if (pFirstTileLocation.get_top() >= 1300) {
            // Mob 1 sits at top 1420, mob 3 at 1660.
            return new Location(pFirstTileLocation.get_left(), (1420 + ((pMobNumber - 1) * 120)));
        } else if (pFirstTileLocation.get_left() >= 840) {
            // Mob 1 sits at left 960, mob 2 at 1080.
            return new Location((960 + ((pMobNumber - 1) * 120)), pFirstTileLocation.get_top());
        } else {
            // Mob 1 sits at top 220, mob 2 at 100.
            return new Location(pFirstTileLocation.get_left(), (340 - (pMobNumber * 120)));
        }
    }
    
    /**
     * Uses the same ordered tests as getStartLocation(), so the heading always matches the queue
     * side chosen there. As a side effect, it stores a matching angle in _rotation.
     */
    private int getStartDirection(Location pFirstTileLocation) {
        int direction;
        
        if (pFirstTileLocation.get_left() < 120) {
            direction = Constants.DIRECTION_EAST;
            _rotation = 90;
        } else if (pFirstTileLocation.get_top() >= 1300) {
            direction = Constants.DIRECTION_SOUTH;
            _rotation = 180;
        } else if (pFirstTileLocation.get_left() >= 840) {
            direction = Constants.DIRECTION_WEST;
            _rotation = 270;
        } else {
            direction = Constants.DIRECTION_NORTH;
            _rotation = 0;
        }
        
        return direction;
    }

    /**
     * Walks the effect list once per update(). For each active effect with time left, it calls
     * update(pUpdateFactor), whose result gates poison ticks, and applies the effect's one-time
     * part the first time get_isApplied() is false. Effects whose full time has run out are
     * reverted through removeEffect(). Inactive entries are skipped.
     */
    private void handleEffects(long pUpdateFactor, BaseWorld pContext) {
        for (int i = 0; i < _effectOccurings.size(); i += 1) {
            if (_effectOccurings.get(i).get_isActive()) {
                if (_effectOccurings.get(i).get_fullTimeRemaining() > 0) {
                    boolean isEffectUsefull;

                    isEffectUsefull = _effectOccurings.get(i).update(pUpdateFactor);

                    // Only poison has per-tick work; the other listed types act through their
                    // one-time part below.
                    switch (_effectOccurings.get(i).get_type()) {
                        case Constants.TOWER_EFFECT_SINGLE_SLOW_ID: // Slow
                            break;
                        case Constants.TOWER_EFFECT_SINGLE_STUN_ID: // Stun
                            break;
                        case Constants.TOWER_EFFECT_SINGLE_POISON_ID: // Poison
                            if (isEffectUsefull) {
                                // Each due poison tick subtracts the effect's rate from health, so
                                // rate 15 takes 100 health to 85, and shows the amount offset 120
                                // from the creature's top.
                                _health -= _effectOccurings.get(i).get_rate();
                                pContext.displayQuickNotification(_effectOccurings.get(i).get_rate() + "", _location.get_left(), _location.get_top() + 120, Constants.PAINT_POISON);
                            }
                            break;
                        case Constants.TOWER_EFFECT_SINGLE_BANISH_ID: // Banish
                            break;
                        default:
                            break;
                    }

                    if (!_effectOccurings.get(i).get_isApplied()) {
                        switch (_effectOccurings.get(i).get_type()) {
                            case Constants.TOWER_EFFECT_SINGLE_SLOW_ID: // Slow
                                // Slow raises _speed, the time per step, by rate percent: rate 50
                                // turns 40 into 60, so each step takes 1.5 times as long.
                                // _creatureSpriteWait is scaled the same way, and the compound *=
                                // truncates the double product back to int.
                                _speed = (int) (_speed * (1 + _effectOccurings.get(i).get_rate() / (double) 100));
                                _creatureSpriteWait *= (1 + _effectOccurings.get(i).get_rate() / (double) 100);

                                pContext.displayQuickNotification("SLOW", _location.get_left(), _location.get_top() + 120, Constants.PAINT_FROZEN);
                                break;
                            case Constants.TOWER_EFFECT_SINGLE_STUN_ID: // Stun
                                // Read by update() to skip movement and by draw() to hold the
                                // walking frame.
                                _isStun = true;
                                pContext.displayQuickNotification("STUN", _location.get_left(), _location.get_top() + 120, Constants.PAINT_STUN);
                                break;
                            case Constants.TOWER_EFFECT_SINGLE_POISON_ID: // Poison
                                pContext.displayQuickNotification("POISON", _location.get_left(), _location.get_top() + 120, Constants.PAINT_POISON);
                                break;
                            case Constants.TOWER_EFFECT_SINGLE_BANISH_ID: // Banish
                                _isBanished = true;
                                pContext.displayQuickNotification("BANISH", _location.get_left(), _location.get_top() + 120, Constants.PAINT_BANISH);
                                break;
                            // The invulnerability skill has only an apply step here;
                            // removeEffect() clears the flag.
                            case Constants.SKILL_EFFECT_SINGLE_IMMUNE_ID: // Invulnerability
                                _isInvulnerable = true;
                                pContext.displayQuickNotification("INVULNERABLE", _location.get_left(), _location.get_top() + 120, Constants.PAINT_BANISH);
                                break;
                            default:
                                break;
                        }

                        // Marking the effect applied keeps the one-time changes, such as the slow
                        // multiplier, from compounding on later ticks.
                        _effectOccurings.get(i).set_isApplied(true);
                    }
                } else {
                    // Expired effects are reverted here, and the entry stays in the list as
                    // inactive.
                    removeEffect(_effectOccurings.get(i));
                }
            }
        }
    }

    /**
     * Undoes the one-time part applied in handleEffects() and marks the effect inactive. Poison
     * has no case because its damage was already subtracted from health.
     */
    private void removeEffect(EffectOccuring pEffectOccuring) {
        switch (pEffectOccuring.get_type()) {
            case Constants.TOWER_EFFECT_SINGLE_SLOW_ID: // Slow
                // The slow reversal divides by the same factor: 60 with rate 50 returns to 40.
                _speed = (int) (_speed / (1 + pEffectOccuring.get_rate() / (double) 100));
                _creatureSpriteWait /= (1 + pEffectOccuring.get_rate() / (double) 100);
                break;
            case Constants.TOWER_EFFECT_SINGLE_STUN_ID: // Stun
                _isStun = false;
                break;
            case Constants.TOWER_EFFECT_SINGLE_BANISH_ID: // Banish
                _isBanished = false;
                break;
            case Constants.SKILL_EFFECT_SINGLE_IMMUNE_ID: // Invulnerability
                _isInvulnerable = false;
                break;
            default:
                break;
        }

        pEffectOccuring.set_isActive(false);
    }

    /**
     * Releases the effect list and the health bar's textures and sets both fields to null.
     * Afterwards update() and copy() would dereference these fields, so unload ends this
     * instance's use.
     */
    public void unload(Textures pTextures) {
        if (_effectOccurings != null) {
            _effectOccurings.clear();
            _effectOccurings = null;
        }

        if (_healthBar != null) {
            _healthBar.unload(pTextures);
            _healthBar = null;
        }
    }

    /**
     * Copies every scalar and flag from pSource, including run progress, timers and effect flags.
     * The object fields _location, _path, _healthBar and _rotationDest are left to the calling
     * constructor or to copy().
     */
    private void setPrimaryValues(Creature pSource) {
        // Basic data
        _speed = pSource.get_speed();
        _mvtInterpolation = pSource.getMvtInterpolation();
        _direction = pSource.get_direction();
        _currentSprite = pSource.getCurrentSprite();
        _currentDyingSprite = pSource.get_currentDyingSprite();
        _currentTile = pSource.get_currentTile();
        _creatureSpriteWait = pSource.get_creatureSpriteWait();
        _spriteInterpolation = pSource.getSpriteInterpolation();
        _spriteDyingInterpolation = pSource.get_spriteDyingInterpolation();
        _maxHealth = pSource.get_maxHealth();
        _health = pSource.get_health();
        _experience = pSource.get_experience();
        _isSuccess = pSource.getIsSuccess();
        _isFailed = pSource.is_isFailed();
        _isDying = pSource.get_isDying();
        _isDead = pSource.is_isDead();
        _energy = pSource.get_energy();
        _mana = pSource.get_mana();

        _hasRotate = pSource.get_hasRotate();
        _rotation = pSource.get_rotation();
        _isRotating = pSource.get_isRotating();

        _spriteCount = pSource.get_spriteCount();
        _spriteDyingCount = pSource.get_spriteDyingCount();

        _idClass = pSource.get_idClass();

        _lifeCost = pSource.get_lifeCost();
        _pointsCost = pSource.get_pointsCost();
        _tileAdvancementCount = pSource.get_tileAdvancementCount();
        _isBonusCreature = pSource.get_isBonusCreature();

        _isStun = pSource.get_isStun();
        _isImmuneSlow = pSource.get_isImmuneSlow();
        _isImmunePoison = pSource.get_isImmunePoison();
        _isImmuneStun = pSource.get_isImmuneStun();
        _isBanished = pSource.get_isBanished();
        _isInvulnerable = pSource.get_isInvulnerable();

        _deathSoundId = pSource.get_deathSoundId();

        _gameRules = pSource.get_gameRules();
        _isAttacking = pSource.get_isAttacking();
        _attackInterpolation = pSource.get_attackInterpolation();
        _hasHitTarget = pSource.get_hasHitTarget();
    }
}
