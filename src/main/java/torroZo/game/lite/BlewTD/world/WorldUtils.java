/*
 * Small game-world helpers: naming a speed value in words, and deciding whether a creature resists
 * an effect.
 */
package torroZo.game.lite.BlewTD.world;

import torroZo.game.lite.BlewTD.business.creatures.Creature;
import torroZo.game.lite.BlewTD.business.effects.Effect;

public class WorldUtils {
	
	/**
	 * Lower values mean faster: below 30 is very fast, then bands of ten up to 60, and 60 or more
	 * is very slow; e.g. 45 gives "AVERAGE".
	 */
	public static String speed_to_text(int speed){
		String speed_text = "";
		
		if(speed < 30)
			speed_text = "VERY FAST";
		else if((speed >= 30) && (speed < 40))
			speed_text = "FAST";
		else if((speed >= 40) && (speed < 50))
			speed_text = "AVERAGE";
		else if((speed >= 50) && (speed < 60))
			speed_text = "SLOW";
		else
			speed_text = "VERY SLOW";
		
		return speed_text;
	}
	
	/**
	 * A banished target is never immune. Otherwise immunity follows the target's flag for the
	 * effect type, and types other than 1 to 3 give no immunity.
	 */
	public static boolean isTargetImmune(Creature target, Effect effect){
		
		boolean isImmune = false;
		if(!target.get_isBanished())
		{
			switch(effect.get_type())
			{
				// slow
				case 1:
					isImmune = target.get_isImmuneSlow();
					break;
				// stun
				case 2:
					isImmune = target.get_isImmuneStun();
					break;
				// poison
				case 3:
					isImmune = target.get_isImmunePoison();
					break;
			}
		}
		return isImmune;
	}
}
