/*
 * Builds the game's catalog of towers, generators, structures, skills, offensive skills,
 * enhancements, achievements and story levels from integer resource arrays. It marks each entry as
 * acquired, succeeded or visible from the player's hero and inventory. The hero, inventory and
 * basic settings come either from a PlayerSettings object or from a DataService load, and are
 * stored before loadStaticElements runs, because that method reads them throughout. The find
 * methods scan the built lists linearly, and the save methods write the three player objects back
 * through DataService.
 */
package torroZo.game.lite.BlewTD.business.gameSettings;

import android.content.Context;
import android.content.res.Resources;

import torroZo.game.lite.BlewTD.Constants;
import torroZo.game.lite.BlewTD.R;
import torroZo.game.lite.BlewTD.Utils;
import torroZo.game.lite.BlewTD.business.achievements.AchievementBase;
import torroZo.game.lite.BlewTD.business.enhancements.EnhancementBase;
import torroZo.game.lite.BlewTD.business.levels.Level;
import torroZo.game.lite.BlewTD.business.levels.LevelBase;
import torroZo.game.lite.BlewTD.business.skills.SkillBase;
import torroZo.game.lite.BlewTD.business.structures.GeneratorBase;
import torroZo.game.lite.BlewTD.business.structures.Structure;
import torroZo.game.lite.BlewTD.business.structures.TowerBase;
import torroZo.game.lite.BlewTD.service.DataService;

import java.lang.reflect.Field;
import java.util.ArrayList;

public class Profile {

    // Static info
    private ArrayList<TowerBase> _towers;
    /**
     * Shares indices with _structures: one empty GeneratorBase sits in each slot a tower occupies,
     * so real generators sit at the same positions as in _structures.
     */
    private ArrayList<GeneratorBase> _generators;
    /**
     * Holds the towers first and then the generators, in resource-array order, as one indexed
     * sequence.
     */
    private ArrayList<Structure> _structures;
    private ArrayList<SkillBase> _skills;
    private ArrayList<SkillBase> _offensiveSkills;
    private ArrayList<EnhancementBase> _enhancements;
    private ArrayList<AchievementBase> _achievements;
    /**
     * Story level with id i is stored at index i - 1, which the success and visibility updates
     * rely on.
     */
    private ArrayList<Level> _levels;

    // Basic settings
    private Hero _hero;
    private GameComponents _inventory;
    private GameBasicSettings _gameBasicSettings;

    /**
     * Leaves _hero, _inventory and _gameBasicSettings null, so nothing that reads them works until
     * one of the load methods has run.
     */
    public Profile() {
        _towers = new ArrayList<TowerBase>();
        _generators = new ArrayList<GeneratorBase>();
        _structures = new ArrayList<Structure>();
        _skills = new ArrayList<SkillBase>();
        _offensiveSkills = new ArrayList<SkillBase>();
        _enhancements = new ArrayList<EnhancementBase>();
        _achievements = new ArrayList<AchievementBase>();
        _levels = new ArrayList<Level>();
    }

    @Deprecated
    public Profile(Context context) {
        _towers = new ArrayList<TowerBase>();
        _generators = new ArrayList<GeneratorBase>();
        _structures = new ArrayList<Structure>();
        _skills = new ArrayList<SkillBase>();
        _offensiveSkills = new ArrayList<SkillBase>();
        _enhancements = new ArrayList<EnhancementBase>();
        _achievements = new ArrayList<AchievementBase>();
        _levels = new ArrayList<Level>();
        load(context);
    }

    /**
     * Takes the player objects from playerSettings instead of reading storage, then builds the
     * lists.
     */
    public Profile(PlayerSettings playerSettings, Resources resources) {
        _towers = new ArrayList<TowerBase>();
        _generators = new ArrayList<GeneratorBase>();
        _structures = new ArrayList<Structure>();
        _skills = new ArrayList<SkillBase>();
        _offensiveSkills = new ArrayList<SkillBase>();
        _enhancements = new ArrayList<EnhancementBase>();
        _achievements = new ArrayList<AchievementBase>();
        _levels = new ArrayList<Level>();
        load(playerSettings, resources);
    }

    // Gets
    public ArrayList<TowerBase> get_towers() {
        // Returns the profile's own list, so changes made by a caller change the catalog itself.
        return _towers;
    }

    public ArrayList<GeneratorBase> get_generators() {
        return _generators;
    }

    public ArrayList<Structure> get_structures() {
        return _structures;
    }

    public ArrayList<SkillBase> get_skills() {
        return _skills;
    }

    public void set_offensiveSkills(ArrayList<SkillBase> mOffensiveSkills) {
        // Replaces the list built during loading; later lookups see only the new list.
        this._offensiveSkills = mOffensiveSkills;
    }

    public ArrayList<SkillBase> get_offensiveSkills() {
        return _offensiveSkills;
    }

    public ArrayList<EnhancementBase> get_enhancements() {
        return _enhancements;
    }

    public ArrayList<AchievementBase> get_achievements() { return _achievements; }

    public void set_levels(ArrayList<Level> mLevels) { this._levels = mLevels; }

    public ArrayList<Level> get_levels() { return  _levels; }

    public Hero get_hero() {
        return _hero;
    }

    public GameComponents get_inventory() { return _inventory; }

    public GameBasicSettings get_gameBasicSettings() { return _gameBasicSettings; }

    // General
    public void load(PlayerSettings playerSettings, Resources resources) {
        // These three assignments must come before loadStaticElements, which reads _hero and
        // _inventory while marking entries.
        _hero = playerSettings.get_hero();
        _inventory = playerSettings.get_inventory();
        _gameBasicSettings = playerSettings.get_gameBasicSettings();
        // The lists are added to and never cleared, so loading twice leaves both sets of entries
        // in them.
        loadStaticElements(resources);
    }

    public void load(Context context) {
        // A new DataService is created for each call, and the same pattern is used by every save
        // method.
        DataService dataService = new DataService();

        _hero = dataService.loadHero(context, context.getResources());
        _inventory = dataService.loadInventory(context, context.getResources());
        _gameBasicSettings = dataService.loadGameBasicSettings(context);

        loadStaticElements(context.getResources());
    }

    private void loadStaticElements(Resources resources){

        // Running position shared by the tower and generator loops, so the generators continue the
        // numbering where the towers stopped.
        int ctr = 0;
        // Structures
        int[] basicTowers = null;
        try {
            // The array is looked up by field name through reflection; getInt(null) reads the
            // static field, which holds the resource id passed to getIntArray.
            Field field = R.array.class.getDeclaredField("basic_profile_towers");
            int fieldPointer = field.getInt(null);
            basicTowers = resources.getIntArray(fieldPointer);
        } catch (Exception e) {
        }

        for (int i = 0; i < basicTowers.length; i++) {
            // Insertion at ctr keeps _towers and _structures in step, both at indices 0 to n - 1.
            _towers.add(ctr, new TowerBase(resources, basicTowers[i]));
            _structures.add(ctr, new Structure(basicTowers[i], Constants.STRUCTURE_TOWER));
            if (hasObtainedStruct(basicTowers[i])) {
                _towers.get(ctr).set_isAcquired(true);
            }

            ctr++;
        }

        int[] basicGenerators = null;
        try {
            Field field = R.array.class.getDeclaredField("basic_profile_generators");
            int fieldPointer = field.getInt(null);
            basicGenerators = resources.getIntArray(fieldPointer);
        } catch (Exception e) {
        }

        // Fill the slots taken by towers with empty generators so indices stay aligned
        for (int i = 0; i < _towers.size(); i++) {
            _generators.add(i, new GeneratorBase());
        }
        // With three towers and two generators, _generators becomes [empty, empty, empty, G1, G2],
        // and ctr starts at 3, matching _structures [T1, T2, T3, G1, G2].
        for (int i = 0; i < basicGenerators.length; i++) {
            _generators.add(ctr, new GeneratorBase(resources, basicGenerators[i]));
            _structures.add(ctr, new Structure(basicGenerators[i], Constants.STRUCTURE_GENERATOR));
            if (hasObtainedStruct(basicGenerators[i])) {
                _generators.get(ctr).set_isAcquired(true);
            }
            ctr++;
        }

        int[] basicSkills = null;
        try {
            Field field = R.array.class.getDeclaredField("basic_profile_skills");
            int fieldPointer = field.getInt(null);
            basicSkills = resources.getIntArray(fieldPointer);
        } catch (Exception e) {
        }

        for (int i = 0; i < basicSkills.length; i++) {
            // The base id is first swapped for the inventory's id with the same last two digits,
            // so the acquired check compares against the id the inventory holds.
            _skills.add(new SkillBase(getRealSkill(basicSkills[i]), resources));
            if (hasObtainedSkill(_skills.get(i).get_idClass())) {
                _skills.get(i).set_isAcquired(true);
            }
        }

        basicSkills = null;
        try {
            Field field = R.array.class.getDeclaredField("basic_profile_offensiveskills");
            int fieldPointer = field.getInt(null);
            basicSkills = resources.getIntArray(fieldPointer);
        } catch (Exception e) {
        }

        for (int i = 0; i < basicSkills.length; i++) {
            _offensiveSkills.add(new SkillBase(getRealSkill(basicSkills[i]), resources));
            // Acquisition is checked against the offensive skill ids in the inventory, kept apart
            // from the plain skill ids.
            if (hasObtainedOffensiveSkill(_offensiveSkills.get(i).get_idClass())) {
                _offensiveSkills.get(i).set_isAcquired(true);
            }
        }

        int[] basicEnhancements = null;
        try {
            Field field = R.array.class.getDeclaredField("basic_profile_enhancements");
            int fieldPointer = field.getInt(null);
            basicEnhancements = resources.getIntArray(fieldPointer);
        } catch (Exception e) {
        }

        for (int i = 0; i < basicEnhancements.length; i++) {
            // Enhancements are resolved through the hero's enhancement ids instead of the
            // inventory.
            _enhancements.add(new EnhancementBase(getRealEnhancement(basicEnhancements[i]), resources));
            if (hasObtainedEnhancement(_enhancements.get(i).get_idEnhancement())) {
                _enhancements.get(i).set_isAcquired(true);
            }
        }

        int[] basicAchievements = null;
        try {
            Field field = R.array.class.getDeclaredField("basic_profile_achievements");
            int fieldPointer = field.getInt(null);
            basicAchievements = resources.getIntArray(fieldPointer);
        } catch (Exception e) {
        }

        for (int i = 0; i < basicAchievements.length; i++) {
            _achievements.add(new AchievementBase(basicAchievements[i], resources));
            if (hasObtainedAchievement(basicAchievements[i])) {
                _achievements.get(i).set_isAcquired(true);
            }
        }

        int[] storyModeAttrs = null;
        try {
            Field field = R.array.class.getDeclaredField("story_mode");
            int fieldPointer = field.getInt(null);

            storyModeAttrs = resources.getIntArray(fieldPointer);
        } catch (Exception e) {
        }
        // The first element of the story_mode array is the level count, so with a value of 5 the
        // levels get ids 1 to 5 at indices 0 to 4.
        for (int i = 1; i <= storyModeAttrs[0]; i++) {
            _levels.add(new Level(i, resources));
            if (hasSucceededLevel(i)) {
                _levels.get(i - 1).set_isSuccess(true);
                _levels.get(i - 1).set_isVisible(true);
            }
        }

        // Runs only after every success flag is set, because a level's visibility depends on the
        // success of any level that lists it as a next level.
        for (Level level : _levels) {
            if (!level.get_isVisible() && isLevelChildOfSucceededLevel(level.get_idLevel())) {
                level.set_isVisible(true);
            }
        }


        // Each hero level base gets its map id from element 2 of a per-level array, whose field
        // name is built from the level id with Utils.zero_encode.
        for (LevelBase levelBase : _hero.get_levelBases()) {
            int[] levelAttrs = null;
            try {
                Field field = R.array.class.getDeclaredField("level_info_" + Utils.zero_encode(levelBase.get_idLevel()));
                int fieldPointer = field.getInt(null);

                levelAttrs = resources.getIntArray(fieldPointer);
            } catch (Exception e) {
            }
            int mapId = levelAttrs[2];

            levelBase.set_idMap(mapId);
        }
    }

    @Deprecated
    public boolean save(Context context) {
        DataService dataService = new DataService();

        // The && chain stops at the first failed save, so a failed hero save skips the inventory
        // and settings saves and returns false.
        return dataService.saveHero(_hero, context) &&
                dataService.saveInventory(_inventory, context) &&
                dataService.saveGameBasicSettings(_gameBasicSettings, context);
    }

    public boolean saveHero(Context context) {
        DataService dataService = new DataService();

        return dataService.saveHero(_hero, context);
    }

    public boolean saveInventory(Context context) {
        DataService dataService = new DataService();

        return dataService.saveInventory(_inventory, context);
    }

    public boolean saveGameBasicSettings(Context context) {
        DataService dataService = new DataService();

        return dataService.saveGameBasicSettings(_gameBasicSettings, context);
    }

    // Finds
    public Object FindObjectByStructure(Structure structure) {
        // Any structure type other than STRUCTURE_TOWER is searched among the generators, and the
        // first entry with a matching class id is returned.
        if (structure.get_type() == Constants.STRUCTURE_TOWER) {
            for (int i = 0; i < _towers.size(); i++) {
                if (_towers.get(i).get_classId() == structure.get_idClass()) {
                    return _towers.get(i);
                }
            }
        } else {
            for (int i = 0; i < _generators.size(); i++) {
                if (_generators.get(i).get_idClass() == structure.get_idClass()) {
                    return _generators.get(i);
                }
            }
        }

        return null;
    }

    public TowerBase findTowerById(int id) {
        // Linear scan that returns the first match, or null when no tower has the id.
        for (int i = 0; i < _towers.size(); i++) {
            if (_towers.get(i).get_classId() == id) {
                return _towers.get(i);
            }
        }

        return null;
    }

    public GeneratorBase findGeneratorById(int id) {
        for (int i = 0; i < _generators.size(); i++) {
            if (_generators.get(i).get_idClass() == id) {
                return _generators.get(i);
            }
        }

        return null;
    }

    public SkillBase findSkillById(int id) {
        for (int i = 0; i < _skills.size(); i++) {
            if (_skills.get(i).get_idClass() == id) {
                return _skills.get(i);
            }
        }

        return null;
    }

    // Helpers
    public int getRealSkill(int skillId) {
        // Matches on the last two digits: for a skillId of 101 and an inventory id of 301, 301 %
        // 100 equals 101 % 100, so 301 is returned. With no match, the input comes back unchanged.
        for (int i = 0; i < _inventory.get_skillIds().length; i++) {
            if (_inventory.get_skillIds()[i] % 100 == skillId % 100) {
                skillId = _inventory.get_skillIds()[i];
                break;
            }
        }
        return skillId;
    }

    public int getRealEnhancement(int enhancementId) {
        // With no enhancement ids on the hero, the given id is returned as is.
        if (_hero.get_enhancementIds() != null) {
            for (int i = 0; i < _hero.get_enhancementIds().length; i++) {
                if (_hero.get_enhancementIds()[i] % 100 == enhancementId % 100) {
                    enhancementId = _hero.get_enhancementIds()[i];
                    break;
                }
            }
            return enhancementId;
        } else {
            return enhancementId;
        }
    }

    private boolean hasObtainedStruct(int structId) {
        // An exact class-id match against the inventory's structures, with none of the
        // last-two-digit mapping used for skills.
        for (int i = 0; i < _inventory.get_structures().size(); i++) {
            if (_inventory.get_structures().get(i).get_idClass() == structId) {
                return true;
            }
        }

        return false;
    }

    private boolean hasObtainedSkill(int skillId) {
        for (int i = 0; i < _inventory.get_skillIds().length; i++) {
            // Exact comparison, which is why loadStaticElements passes the already resolved id.
            if (_inventory.get_skillIds()[i] == skillId) {
                return true;
            }
        }

        return false;
    }

    private boolean hasObtainedOffensiveSkill(int skillId) {
        for (int i = 0; i < _inventory.get_offensiveSkillIds().length; i++) {
            if (_inventory.get_offensiveSkillIds()[i] == skillId) {
                return true;
            }
        }

        return false;
    }

    private boolean hasObtainedEnhancement(int enhancementId) {
        try {
            // Any exception during the scan is caught and the result is false, just as when the
            // hero has no enhancement ids.
            if (_hero.get_enhancementIds() != null) {
                for (int i = 0; i < _hero.get_enhancementIds().length; i++) {
                    if (_hero.get_enhancementIds()[i] == enhancementId) {
                        return true;
                    }
                }
            }
        } catch(Exception e) {

        }

        return false;
    }

    private boolean hasObtainedAchievement(int achievementId) {
        return false;
    }

    private boolean hasSucceededLevel(int levelId) {
        try {
            // Returns the success flag of the first level base with this id. When no level base
            // has the id, or the scan throws, the result is false.
            for (int i = 0; i < _hero.get_levelBases().size(); i++) {
                if (_hero.get_levelBases().get(i).get_idLevel() == levelId) {
                    return _hero.get_levelBases().get(i).get_isSuccess();
                }
            }
        } catch(Exception e) {
            return false;
        }

        return false;
    }

    private boolean isLevelChildOfSucceededLevel(int _idLevel) {
        for (Level level : _levels) {
            if (level.get_isSuccess()) {
                // Reads only the first three next-level entries of each succeeded level, so
                // get_idNextLevels must have at least three elements.
                for (int i = 0; i < 3; i++) {
                    if (level.get_idNextLevels()[i] == _idLevel) {
                        return true;
                    }
                }
            }
        }

        return false;
    }
}
