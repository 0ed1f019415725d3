/*
 * Runs town-data updates on a background thread, passing the updater the milliseconds elapsed
 * since its previous call, grouped into 33 ms windows.
 */
package torroZo.game.lite.BlewTD.data;

import android.content.Context;
import android.util.Log;

import torroZo.game.lite.BlewTD.BlewTDThread;

public class TownDataProcessingThread extends Thread {
	private boolean _isRunning = true;
	private TownDataHolder _townDataHolder;
	private TownDataUpdater _townDataUpdater;

	/**
	 * The holder and updater are built before start(), so run() never sees them unset; the thread
	 * starts as soon as construction ends.
	 */
	public TownDataProcessingThread(Context context, BlewTDThread parentThread) {
		Log.d("TownDataProcessingThread", "loading thread");
		this._townDataHolder = new TownDataHolder(context, parentThread);
		this._townDataUpdater = new TownDataUpdater(parentThread.get_textures(), parentThread, this._townDataHolder);
		Log.d("TownDataProcessingThread", "starting thread");
		this.start();
	}

	public boolean get_isRunning() {
		return _isRunning;
	}

	public void set_isRunning(boolean isRunning) {
		this._isRunning = isRunning;
	}

	public TownDataUpdater get_townDataUpdater() {
		return _townDataUpdater;
	}

	public TownDataHolder get_townDataHolder() {
		return _townDataHolder;
	}

	@Override
	public void run() {
		long displayRefreshRate = 1000 / 30; // 1000 ms divide by 30 Hz
		
		// Starting at zero puts the first deadline in the past, so the first pass runs a single
		// update, and its delta is measured from the thread's start time.
		long next_display_tick = 0;
		long lastTick = System.currentTimeMillis();
		boolean hasDoneOnce;
		int miss_tick_counter;
		
		// Clearing this flag through set_isRunning stops the loop only after the current window
		// ends.
		while (this._isRunning) {
			miss_tick_counter = 0;
			hasDoneOnce = false;
			next_display_tick += displayRefreshRate; // 33 ms
			
			// Updates repeat until the window's deadline; if the deadline has already passed, one
			// update still runs.
			while ((System.currentTimeMillis() < next_display_tick) || (!hasDoneOnce && (miss_tick_counter < 5))) {
				// Sleeping when under 1 ms has elapsed keeps the delta passed to update from
				// usually being zero.
				if (System.currentTimeMillis() - lastTick < 1) {
					try {
						sleep(1);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
				
				miss_tick_counter++;
				this._townDataUpdater.update(System.currentTimeMillis() - lastTick);
				lastTick = System.currentTimeMillis();
				hasDoneOnce = true;
			}
			// Restarting from the current time means a late window adds no backlog to the next
			// one.
			next_display_tick = System.currentTimeMillis();
			lastTick = System.currentTimeMillis();
		}
	}

	public void checkQuestProgress() {
		this._townDataUpdater.checkQuestProgress();
	}
}
