/*
 * Holds a player's available structures, spell ids, creature ids and offensive skill ids.
 * makeBasicComponents fills an instance from integer-array resources looked up by field name on
 * R.array. The copy constructor builds independent arrays and a new structure list from another
 * instance. copy() overwrites an existing instance in place, element by element, without resizing.
 */
package torroZo.game.lite.BlewTD.business.gameSettings;

import android.content.res.Resources;

import torroZo.game.lite.BlewTD.Constants;
import torroZo.game.lite.BlewTD.R;
import torroZo.game.lite.BlewTD.business.structures.Structure;

import java.util.ArrayList;

public class GameComponents {
	/* STRUCTURES */
	protected ArrayList<Structure> _structures;

	/* SPELLS (SKILL ID'S) */
	protected int[] _skillIds;

	/* CREATURES */
	protected int[] _creatureIds;

	/* OFFENSIVE SKILLS */
	protected int[] _offensiveSkillIds;

	/**
	 * Only the structure list exists after this; all three id arrays stay null until
	 * makeBasicComponents or a setter fills them.
	 */
	public GameComponents() {
		_structures = new ArrayList<Structure>();
	}

	public GameComponents(GameComponents gameComponents) {

		_structures = new ArrayList<Structure>();
		// copy the structure list
		for (int i = 0; i < gameComponents.get_structures().size(); i++) {
			// Each entry is rebuilt through Structure's copy constructor, so adding or removing
			// structures in either list never affects the other.
			_structures.add(new Structure(gameComponents.get_structures().get(i)));
		}

		//_skillIds
		_skillIds = new int[gameComponents.get_skillIds().length];
		// Skill and offensive skill ids of the source must be non-null here, unlike creature ids,
		// which are checked below.
		System.arraycopy(gameComponents.get_skillIds(), 0, _skillIds,
				0, gameComponents.get_skillIds().length);

		//_creatureIds 
		if (gameComponents.get_creatureIds() != null) {
			_creatureIds = new int[gameComponents.get_creatureIds().length];
			System.arraycopy(gameComponents.get_creatureIds(), 0, _creatureIds,
					0, gameComponents.get_creatureIds().length);
		}
		else {
			_creatureIds = null;
		}

		_offensiveSkillIds = new int[gameComponents.get_offensiveSkillIds().length];
		System.arraycopy(gameComponents.get_offensiveSkillIds(), 0, _offensiveSkillIds,
				0, gameComponents.get_offensiveSkillIds().length);
	}

	/* getters & setters */
	public void set_structures(ArrayList<Structure> structures) {
		// Stores the caller's list itself, not a copy, and the getter returns it live.
		_structures = structures;
	}

	public ArrayList<Structure> get_structures() {
		return _structures;
	}

	public void set_skillIds(int[] skillIds) {
		_skillIds = skillIds;
	}

	public int[] get_skillIds() {
		return _skillIds;
	}

	public void set_creatureIds(int[] creatureIds) {
		_creatureIds = creatureIds;
	}

	public int[] get_creatureIds() {
		return _creatureIds;
	}

	public void set_offensiveSkillIds(int[] offensiveSkillIds) {
		_offensiveSkillIds = offensiveSkillIds;
	}

	public int[] get_offensiveSkillIds() {
		return _offensiveSkillIds;
	}

	/******************************************************************/

	public void copy(GameComponents gameComponents) {
		// copy structures
		if (_structures != null) {
			// Copies up to this object's own sizes: with 3 local skill ids and 5 in the source,
			// only the first 3 are taken; a shorter source throws an index error.
			for (int i = 0; i < _structures.size(); i++) {
				_structures.get(i).copy(gameComponents.get_structures().get(i));
			}
		}

		// copy skillIds
		if (_skillIds != null) {
			for (int i = 0; i < _skillIds.length; i++) {
				_skillIds[i] = gameComponents.get_skillIds()[i];
			}
		}

		if (_creatureIds != null) {
			// copy creatureIds
			for (int i = 0; i < _creatureIds.length; i++) {
				_creatureIds[i] = gameComponents.get_creatureIds()[i];
			}
		}

		// copy offensive skill id's
		if (_offensiveSkillIds != null) {
			for (int i = 0; i < _offensiveSkillIds.length; i++) {
				_offensiveSkillIds[i] = gameComponents.get_offensiveSkillIds()[i];
			}
		}
	}

	/******************************************************************/
	public void makeBasicComponents(Resources resources) {
		int[] towerIds = null;
		try {
			towerIds = resources.getIntArray(R.array.class.getDeclaredField("basic_hero_towers").getInt(
					null));
		}
		catch (Exception e) {
		}
		// Towers are appended to whatever the list already holds, then generators after them, so
		// calling this twice duplicates entries.
		for (int i = 0; i < towerIds.length; i++) {
			// tower id and level one
			_structures.add(new Structure(towerIds[i], Constants.STRUCTURE_TOWER));
		}

		int[] generatorIds = null;
		try {
			generatorIds = resources.getIntArray(R.array.class.getDeclaredField("basic_hero_generators").getInt(
					null));
		}
		catch (Exception e) {
		}
		for (int i = 0; i < generatorIds.length; i++) {
			// generators are placed into the structure list
			_structures.add(new Structure(generatorIds[i], Constants.STRUCTURE_GENERATOR));
		}

		// spells
		try {
			// Resource arrays are found by reflecting on the R.array field name; a failed lookup
			// leaves the skill arrays null, which copy() skips.
			_skillIds = resources.getIntArray(R.array.class.getDeclaredField("basic_hero_skills").getInt(
					null));
		}
		catch (Exception e) {
			_skillIds = null;
		}

		// offensive skills
		try {
			_offensiveSkillIds = resources.getIntArray(R.array.class.getDeclaredField("basic_hero_offensiveskills").getInt(
					null));
		}
		catch (Exception e) {
			_offensiveSkillIds = null;
		}
	}
}
