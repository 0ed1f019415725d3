/*
 * Keeps one serializable counter, the number of games won on hard difficulty, starting at zero,
 * with a setter that overwrites it unchecked.
 */
package torroZo.game.lite.BlewTD.business.gameSettings;

import java.io.Serializable;

public class AchievementsHandler implements Serializable {
	private static final long serialVersionUID = 7L;

	/* GAMES WON ON DIFFICULTY HARD */
	private int _gamesWonHardMode = 0;

	/* getters & setters */
	public void set_gamesWonHardMode(int gamesWonHardMode) {
		_gamesWonHardMode = gamesWonHardMode;
	}

	public int get_gamesWonHardMode() {
		return _gamesWonHardMode;
	}
}
