/*
 * Holds one player's towers, generators, skills and hero inside a world snapshot. The copying
 * constructor allocates lists with the same lengths as a source. copy then overwrites those
 * preallocated objects in place, index by index, so a snapshot slot can be refreshed repeatedly
 * without allocating new lists.
 */
package torroZo.game.lite.BlewTD.world.snapshot;

import android.content.Context;

import torroZo.game.lite.BlewTD.business.gameSettings.GameFullSettings;
import torroZo.game.lite.BlewTD.business.gameSettings.Hero;
import torroZo.game.lite.BlewTD.business.skills.Skill;
import torroZo.game.lite.BlewTD.business.structures.Generator;
import torroZo.game.lite.BlewTD.business.structures.Tower;

import java.util.ArrayList;

public class PlayerWorldData {

    private ArrayList<Tower> _towers = new ArrayList<Tower>();
    private ArrayList<Generator> _generators = new ArrayList<Generator>();
    private ArrayList<Skill> _skills = new ArrayList<Skill>();
    private Hero _hero = new Hero();

    public PlayerWorldData() { }

    /**
     * Matches the source's list sizes. Towers and generators get fresh default objects, while
     * skills and the hero are built through their own copy constructors from the source's.
     */
    public PlayerWorldData(PlayerWorldData playerWorldData, Context context, GameFullSettings gameFullSettings) {
        for (int i = 0; i < playerWorldData.get_towers().size(); i++) {
            _towers.add(new Tower());
        }
        for (int i = 0; i < playerWorldData.get_generators().size(); i++) {
            _generators.add(new Generator());
        }
        for (int i = 0; i < playerWorldData.get_skills().size(); i++) {
            _skills.add(new Skill(playerWorldData.get_skills().get(i)));
        }
        _hero = new Hero(playerWorldData.get_hero());
    }

    public ArrayList<Tower> get_towers() {
        return _towers;
    }

    public void set_towers(ArrayList<Tower> _towers) {
        this._towers = _towers;
    }

    public ArrayList<Generator> get_generators() {
        return _generators;
    }

    public void set_generators(ArrayList<Generator> _generators) {
        this._generators = _generators;
    }

    public ArrayList<Skill> get_skills() {
        return _skills;
    }

    public void set_skills(ArrayList<Skill> _skills) {
        this._skills = _skills;
    }

    public Hero get_hero() {
        return _hero;
    }

    public void set_hero(Hero _hero) {
        this._hero = _hero;
    }

    /**
     * Loops over the source's sizes, so this object must already hold at least as many towers,
     * generators and skills. An object built by the copying constructor from a same-sized source
     * does; otherwise get(i) throws IndexOutOfBoundsException. Entries past the source's size keep
     * their old values.
     */
    public void copy(PlayerWorldData playerWorldData) {
        for (int i = 0; i < playerWorldData.get_towers().size(); i++) {
            _towers.get(i).copy(playerWorldData.get_towers().get(i));
        }
        for (int i = 0; i < playerWorldData.get_generators().size(); i++) {
            _generators.get(i).copy(playerWorldData.get_generators().get(i));
        }
        for (int i = 0; i < playerWorldData.get_skills().size(); i++) {
            _skills.get(i).copy(playerWorldData.get_skills().get(i));
        }
        _hero.copy(playerWorldData.get_hero());
    }

    public void initializeForSnapshooting() {

    }

}
