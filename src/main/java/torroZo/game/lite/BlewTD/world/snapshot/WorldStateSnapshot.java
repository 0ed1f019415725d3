/*
 * Captures one moment of the game world: a shared creature list, wave and kill counters, and
 * per-player data keyed by multiplayer id. The tower, generator, skill and hero accessors all
 * delegate to the entry for the local id. Each constructor therefore places that entry before
 * using them; the copying constructor takes it from the source's map. The full constructor
 * preallocates fixed-size lists, and copy then overwrites a snapshot in place, which is how
 * SnapshotHandler reuses its slots.
 */
package torroZo.game.lite.BlewTD.world.snapshot;

import android.content.Context;

import torroZo.game.lite.BlewTD.Constants;
import torroZo.game.lite.BlewTD.business.basicElements.WaveCounter;
import torroZo.game.lite.BlewTD.business.creatures.Creature;
import torroZo.game.lite.BlewTD.business.gameSettings.GameFullSettings;
import torroZo.game.lite.BlewTD.business.gameSettings.Hero;
import torroZo.game.lite.BlewTD.business.media.MediaHandler;
import torroZo.game.lite.BlewTD.business.skills.Skill;
import torroZo.game.lite.BlewTD.business.structures.Generator;
import torroZo.game.lite.BlewTD.business.structures.Tower;
import torroZo.game.lite.BlewTD.world.elements.Board;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class WorldStateSnapshot {

    private ArrayList<Creature> _creatures = new ArrayList<Creature>();

    /**
     * SnapshotHandler sets this to 0 to mark a slot it has invalidated.
     */
    private long _time; // ms

    private int _creatureCounter = 0;
    private int _creatureKilledCounter = 0;
    private int _xpGain = 0;
    private int _ctrCreatureDead = 0;
    private WaveCounter _waveCounter;
    private int _curWave;

    /**
     * Must hold an entry for _myMultiplayerId; otherwise the delegating accessors throw
     * NullPointerException.
     */
    private HashMap<Integer, PlayerWorldData> _players = new HashMap<Integer, PlayerWorldData>();
    private int _myMultiplayerId;

    // Only creates an empty entry for the local player
    public WorldStateSnapshot(int myMultiplayerId) {
        _myMultiplayerId = myMultiplayerId;
        _players.put(_myMultiplayerId, new PlayerWorldData());
    }

    // Builds the initial world state from the game settings
    public WorldStateSnapshot(int myMultiplayerId, Hero hero, GameFullSettings gameFullSettings, Context context, MediaHandler mediaHandler, Board board) {
        _myMultiplayerId = myMultiplayerId;

        // The local entry has to exist before set_hero and get_skills, which both delegate to it.
        _players.put(_myMultiplayerId, new PlayerWorldData());
        set_hero(new Hero(hero));

        //Skills
        for (int i = 0; i < gameFullSettings.get_toolbarComponents().get_skillIds().length; i++) {
            // Zero ids are skipped. Ids below 100 are shifted up by 100, so 5 becomes 105, while
            // 120 stays 120.
            if (gameFullSettings.get_toolbarComponents().get_skillIds()[i] != 0) {
                int tempSkillId;
                if (gameFullSettings.get_toolbarComponents().get_skillIds()[i] < 100) {
                    tempSkillId = gameFullSettings.get_toolbarComponents().get_skillIds()[i] + 100;
                } else {
                    tempSkillId = gameFullSettings.get_toolbarComponents().get_skillIds()[i];
                }
                Skill skill = new Skill(tempSkillId, get_hero().get_enhancementsHandler(), context, mediaHandler, false);
                get_skills().add(skill);
            }
        }

        // Each wave-counter tile replaces the previous counter, so the last one in tile order
        // wins. With no such tile, _waveCounter stays null.
        for (int i = 0; i < board.get_tiles().size(); i++) {
            if (board.get_tiles().get(i).get_type() == Constants.TILE_WAVE_COUNTER) {
                set_waveCounter(new WaveCounter(board.get_tiles().get(i).getLocation().get_left(), board.get_tiles().get(i).getLocation().get_top(),
                        gameFullSettings.get_waves(), gameFullSettings.get_preparationTime()));
            }
        }

        // Only story games using the wallbreaker rules set the hero's lives and maximum lives;
        // every other combination keeps the values of the copied hero.
        if (gameFullSettings.get_gameType() == Constants.GAME_MODE_STORY) {
            switch (gameFullSettings.get_gameRules()) {
                case Constants.GAMERULES_WALLBREAKER_MODE:
                    get_hero().set_lives(Constants.WALLBREAKER_LIVES);
                    get_hero().set_livesMax(Constants.WALLBREAKER_LIVES);
                    break;

                default:
                    break;
            }
        }

        // Fills creatures to MAX_CREATURES, towers to MAX_TOWERS and generators to 63 entries.
        // This gives the fixed sizes that later in-place copies rely on.
        prepareCreatures(gameFullSettings, context);
        prepareTowers();
        prepareGenerators();
        set_curWave(0);
        set_creatureCounter(0);
        set_creatureKilledCounter(0);
    }

    // Adds the other players' data next to an empty entry for the local player
    public WorldStateSnapshot(int myMultiplayerId, HashMap<Integer, PlayerWorldData> otherPlayersWorldData) {
        // putAll runs after the empty local entry is added. If the given map also holds
        // myMultiplayerId, its data replaces that empty entry.
        _myMultiplayerId = myMultiplayerId;
        _players.put(_myMultiplayerId, new PlayerWorldData());
        _players.putAll(otherPlayersWorldData);
    }

    // Copies the given world state
    public WorldStateSnapshot(WorldStateSnapshot curWorldState, Context context, GameFullSettings gameFullSettings) {
        // No empty local entry is added here; the local player's data arrives from the source map
        // through preparePlayers.
        _myMultiplayerId = curWorldState._myMultiplayerId;
        _time = curWorldState.get_time();
        // Counters and wave state are copied by value. Creatures and player entries become new
        // objects built from the source's.
        _waveCounter = new WaveCounter(curWorldState.get_waveCounter());
        _curWave = curWorldState.get_curWave();
        _creatureCounter = curWorldState.get_creatureCounter();
        _creatureKilledCounter = curWorldState.get_creatureKilledCounter();
        _xpGain = curWorldState.get_xpGain();
        _ctrCreatureDead = curWorldState.get_ctrCreatureDead();
        prepareCreatures(curWorldState.get_creatures());
        preparePlayers(curWorldState.get_players(), context, gameFullSettings);
    }

    public long get_time() {
        return _time;
    }
    public void set_time(long _time) {
        this._time = _time;
    }

    /**
     * _isValid is declared below its accessors and set by no constructor, so it starts false.
     */
    public boolean get_isValid() {
        return _isValid;
    }
    public void set_isValid(boolean isValid) {
        this._isValid = isValid;
    }
    private boolean _isValid;

    public ArrayList<Creature> get_creatures() {
        return _creatures;
    }
    public void set_creatures(ArrayList<Creature> _creatures) {
        this._creatures = _creatures;
    }

    public ArrayList<Tower> get_towers() {
        return _players.get(_myMultiplayerId).get_towers();
    }
    public void set_towers(ArrayList<Tower> _towers) {
        _players.get(_myMultiplayerId).set_towers(_towers);
    }

    public ArrayList<Generator> get_generators() {
        return _players.get(_myMultiplayerId).get_generators();
    }
    public void set_generators(ArrayList<Generator> _generators) {
        _players.get(_myMultiplayerId).set_generators(_generators);
    }

    public ArrayList<Skill> get_skills() {
        return _players.get(_myMultiplayerId).get_skills();
    }
    public void set_skills(ArrayList<Skill> _skills) {
        _players.get(_myMultiplayerId).set_skills(_skills);
    }

    public Hero get_hero() {
        return _players.get(_myMultiplayerId).get_hero();
    }
    public void set_hero(Hero _hero) {
        _players.get(_myMultiplayerId).set_hero(_hero);
    }

    public WaveCounter get_waveCounter() {
        return _waveCounter;
    }
    public void set_waveCounter(WaveCounter _waveCounter) {
        this._waveCounter = _waveCounter;
    }

    public HashMap<Integer, PlayerWorldData> get_players() {
        return _players;
    }

    public void set_players(HashMap<Integer, PlayerWorldData> _players) {
        this._players = _players;
    }

    public int get_curWave() {
        return _curWave;
    }
    public void set_curWave(int _curWave) {
        this._curWave = _curWave;
    }

    public int get_creatureCounter() {
        return _creatureCounter;
    }
    public void set_creatureCounter(int _creatureCounter) {
        this._creatureCounter = _creatureCounter;
    }

    public int get_creatureKilledCounter() {
        return _creatureKilledCounter;
    }
    public void set_creatureKilledCounter(int _creatureKilledCounter) {
        this._creatureKilledCounter = _creatureKilledCounter;
    }

    public int get_xpGain() {
        return _xpGain;
    }
    public void set_xpGain(int _xpGain) {
        this._xpGain = _xpGain;
    }

    public int get_ctrCreatureDead() {
        return _ctrCreatureDead;
    }
    public void set_ctrCreatureDead(int _ctrCreatureDead) {
        this._ctrCreatureDead = _ctrCreatureDead;
    }


    /**
     * Overwrites this snapshot in place. This needs three things: a non-null wave counter here, at
     * least as many creatures in the source as in this snapshot, and an entry here for every
     * player id in the source. A snapshot built by the copying constructor from a state of the
     * same shape meets all three.
     */
    public void copy(WorldStateSnapshot curWorldState) {
        _time = curWorldState.get_time();
        _waveCounter.copy(curWorldState.get_waveCounter());
        _curWave = curWorldState.get_curWave();
        _creatureCounter = curWorldState.get_creatureCounter();
        _creatureKilledCounter = curWorldState.get_creatureKilledCounter();
        _xpGain = curWorldState.get_xpGain();
        _ctrCreatureDead = curWorldState.get_ctrCreatureDead();
        copyCreatures(curWorldState.get_creatures());
        copyPlayers(curWorldState.get_players());
    }

    private void prepareCreatures(GameFullSettings gameFullSettings, Context context) {
        for (int i = 0; i < Constants.MAX_CREATURES; i++) {
            get_creatures().add(new Creature(true, gameFullSettings.get_gameRules()));
        }
    }

    private void prepareTowers() {
        for (int i = 0; i < Constants.MAX_TOWERS; i++) {
            get_towers().add(new Tower());
        }
    }

    private void prepareGenerators() {
        // Adds a fixed 63 generators, a literal count rather than a Constants value.
        for (int i= 0; i < 63; i++) {
            get_generators().add(new Generator());
        }
    }

    /**
     * Builds one new creature per source creature, so this list gets the source's length.
     */
    private void prepareCreatures(ArrayList<Creature> creatures) {
        for (int i = 0; i < creatures.size(); i++) {
            _creatures.add(new Creature(creatures.get(i)));
        }
    }

    /**
     * Iterates over this list's length and reads the source at the same index, so a shorter source
     * throws IndexOutOfBoundsException.
     */
    private void copyCreatures(ArrayList<Creature> creatures) {
        for (int i = 0; i < _creatures.size(); i++) {
            _creatures.get(i).copy(creatures.get(i));
        }
    }

    private void preparePlayers(HashMap<Integer, PlayerWorldData> players, Context context, GameFullSettings gameFullSettings) {
        // Uses a raw Iterator with a cast. Each source entry becomes a new PlayerWorldData sized
        // like the source's, stored under the same key.
        Iterator iterator = players.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<Integer, PlayerWorldData> pair = (Map.Entry<Integer, PlayerWorldData>) iterator.next();
            _players.put(pair.getKey(), new PlayerWorldData(pair.getValue(), context, gameFullSettings));
        }
    }

    private void copyPlayers(HashMap<Integer, PlayerWorldData> players) {
        Iterator iterator = players.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<Integer, PlayerWorldData> pair = (Map.Entry<Integer, PlayerWorldData>) iterator.next();
            // Copies each source entry into this map's entry with the same key. A key missing here
            // makes get return null, so the copy call throws NullPointerException. Players present
            // only here are left unchanged.
            _players.get(pair.getKey()).copy(players.get(pair.getKey()));
        }
    }

}
