/*
 * Base for structure research entries that adds nothing to ResearchAll; the tower research entry
 * extends it.
 */
package torroZo.game.lite.BlewTD.business.researches;

public class StructureResearchAll extends ResearchAll
{
	
}
