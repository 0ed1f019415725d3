/*
 * Maps numeric reference ids to fixed code strings by indexing one constant array per kind of
 * item. Tower and creature ids are used whole and counted from 1. Skill, enhancement and generator
 * ids use only their last two digits, so ids sharing those digits map to the same code, and an
 * out-of-range id throws ArrayIndexOutOfBoundsException.
 */
package torroZo.game.lite.BlewTD.townBusiness.quests;

public class QuestResearchReferences {

    private static final String[] TOWER_CODES = { "MARKER", "DIAMOND", "SICKO", "WHIPLASH", "OVERFLOW", "SPITTER", "RAINBOW", "S-BITE", "EQUALIZER", "VASSILI", "BIGSTOMP", "T-VIRUS" };
    private static final String[] DEFENSIVE_SKILL_CODES = { "BLAST", "FREEZE", "THOR", "SLIMERAIN", "CONVERT", "BOOST", "BANISH" };
    private static final String[] OFFENSIVE_SKILL_CODES = { "CRHEAL", "CRSPEED", "CRDMGRED" };
    private static final String[] ENHANCEMENT_CODES = { "SPLDMG", "SLWEFT", "INCDMG", "CRTCHANCE", "SPD", "CRTDMG", "PSNDMG", "PSNTIME", "CLD", "MANCOST", "CTRSKILLS", "SKLDUR", "CHPTWRS", "STA", "CHPUP", "GRY", "INT", "CLA", "WTH" };
    private static final String[] CREATURE_CODES = { "ROLLER", "ARROWHEAD", "SHELL", "CRAWLER", "BONUS1", "BONUS2", "CHARGER", "FLUBBER", "ESSENCE SEEKER", "VIRUS", "SHINY", "BOTPIDER", "STING", "BONUS3", "SCARAB", "MAMMOTH" , "BACTERIA", "SPIDULLA", "CREEP", "STOMPER", "GIGANTEA", "SERVICE" };
    private static final String[] GENERATOR_CODES = { "TESLA", "MAHNA-MAHNA" };

    /**
     * Index is id mod 100 minus 1: 103 gives index 2, "THOR". Last two digits of 0, or above 7,
     * fall outside the 7 codes.
     */
    public static String getDefensiveSkillCodeById(int id) {
        return DEFENSIVE_SKILL_CODES[(id % 100) - 1];
    }

    /**
     * Valid last two digits are 51 to 53: 152 gives index 1, "CRSPEED".
     */
    public static String getOffensiveSkillCodeById(int id) {
        return OFFENSIVE_SKILL_CODES[(id % 100) - 51];
    }

    /**
     * Last two digits 1 to 19 select among the 19 codes: 204 gives index 3, "CRTCHANCE".
     */
    public static String getEnhancementCodeById(int id) {
        return ENHANCEMENT_CODES[(id % 100) - 1];
    }

    /**
     * The whole id is used: 1 gives "MARKER", and 13 or more is past the 12 codes.
     */
    public static String getTowerCodeById(int id) {
        return TOWER_CODES[id - 1];
    }

    /**
     * Same whole-id rule over 22 codes: 9 gives "ESSENCE SEEKER".
     */
    public static String getCreatureCodeById(int id) {
        return CREATURE_CODES[id - 1];
    }

    /**
     * Only last two digits 1 and 2 are valid: 102 gives "MAHNA-MAHNA".
     */
    public static String getGeneratorCodeById(int id) {
        return GENERATOR_CODES[(id % 100) - 1];
    }
}
