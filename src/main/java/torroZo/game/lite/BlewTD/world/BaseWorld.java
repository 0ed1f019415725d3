/*
 * Base for worlds that show short floating text messages, drawn from a fixed pool of reusable
 * text-motion objects. Subclasses fill the pool with prepareTextMotions, and each notification
 * then reuses the first entry that is not visible.
 */
package torroZo.game.lite.BlewTD.world;

import torroZo.game.lite.BlewTD.business.basicElements.BasePaint;
import torroZo.game.lite.BlewTD.business.basicElements.BaseTextMotion;

import java.util.ArrayList;

public abstract class BaseWorld {

	/**
	 * Size of the pool, and also the number of entries searched for a free one.
	 */
	private final static int MAX_TEMPNOTIFICATIONS = 511;
	protected ArrayList<BaseTextMotion> _baseTextMotions = new ArrayList<BaseTextMotion>();

	protected void prepareTextMotions() {

		for (int count = 0; count < MAX_TEMPNOTIFICATIONS; count++) {
			_baseTextMotions.add(new BaseTextMotion());
		}
	}

	/**
	 * Returns the first hidden entry, or null when all searched entries are visible.
	 */
	private BaseTextMotion getNextAvailableTextMotion() {

		for (int i = 0; i < MAX_TEMPNOTIFICATIONS; i++) {
			if (_baseTextMotions.get(i).get_isVisible() == false) {
				return _baseTextMotions.get(i);
			}
		}

		return null;
	}

	public void displayQuickNotification(String msg, int x, int y,
			BasePaint basePaint) {

		// Needs prepareTextMotions to have run, otherwise this throws; the message is dropped when no entry is free.
		BaseTextMotion textMotion = getNextAvailableTextMotion();
		if (textMotion != null) {
			textMotion.display(msg, x, y, basePaint);
		}
	}
}
