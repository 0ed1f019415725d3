/*
 * Keeps a fixed set of Constants.MAX_SNAPSHOTS world snapshots for rewinding. Once per
 * Constants.MAX_TIME_BETWEEN_SNAPSHOTS, update copies the current world into the slot with the
 * lowest time. rewind returns the newest slot older than a requested time and zeroes the times of
 * any newer slots, which makes those the next slots update overwrites.
 */
package torroZo.game.lite.BlewTD.world.snapshot;

import android.content.Context;
import android.util.Log;

import torroZo.game.lite.BlewTD.Constants;
import torroZo.game.lite.BlewTD.business.gameSettings.GameFullSettings;

import java.util.ArrayList;

public class SnapshotHandler {

    private long _timeOfLastSnapshotTaken;
    private ArrayList<WorldStateSnapshot> _snapshots = new ArrayList<WorldStateSnapshot>();
    private long _timeOfLastLog;


    public SnapshotHandler(WorldStateSnapshot curWorldState, Context context, GameFullSettings gameFullSettings) {
        // Starts one interval in the past, so the first update whose time is at least the current
        // clock takes a snapshot at once.
        _timeOfLastSnapshotTaken = System.currentTimeMillis() - Constants.MAX_TIME_BETWEEN_SNAPSHOTS;
        _timeOfLastLog = System.currentTimeMillis();
        // All slots are full copies made up front; later updates copy into them in place instead
        // of allocating.
        for (int i = 0; i < Constants.MAX_SNAPSHOTS; i++) {
            _snapshots.add(new WorldStateSnapshot(curWorldState, context, gameFullSettings));
        }
    }

    public void update(WorldStateSnapshot curWorldState, long curGameTime) {
        // The reference time advances by exactly one interval, not to curGameTime, so a late
        // caller catches up one snapshot per call. Example with a 100 ms interval: if the last
        // snapshot time is 1000, calls at 1250 and 1260 each take a snapshot and move the
        // reference to 1100, then to 1200.
        if (curGameTime - _timeOfLastSnapshotTaken >= Constants.MAX_TIME_BETWEEN_SNAPSHOTS) {
            int pos = getSnapshotWithLowestTime();
            _snapshots.get(pos).copy(curWorldState);
            _timeOfLastSnapshotTaken += Constants.MAX_TIME_BETWEEN_SNAPSHOTS;
        }

        if (_timeOfLastLog < System.currentTimeMillis() - 10000) {
            Log.d("Snapshot handler", "Size: " + _snapshots.size());
            Log.d("Snapshot handler", "First snapshot, creature #1's left position: " + _snapshots.get(0).get_creatures().get(0).getLocation().get_left());
            Log.d("Snapshot handler", "Last snapshot, creature #1's left position: " + _snapshots.get(19).get_creatures().get(0).getLocation().get_left());
            _timeOfLastLog = System.currentTimeMillis();
        }

    }

    /**
     * Linear scan in which ties go to the lower index, so zeroed slots are reused first, in index
     * order.
     */
    private int getSnapshotWithLowestTime() {
        int result = 0;
        long lowestTimeFound = Long.MAX_VALUE;

        for (int i = 0; i < _snapshots.size(); i++) {
            if (_snapshots.get(i).get_time() < lowestTimeFound) {
                result = i;
                lowestTimeFound = _snapshots.get(i).get_time();
            }
        }

        Log.d("Snapshot handler", "result: " + result);
        return result;
    }

    /**
     * Drops every snapshot newer than the one returned, so later updates write over those slots
     * first. Returns null, dropping nothing, when no snapshot is older than the time.
     */
    public WorldStateSnapshot rewind(long timeToRewindTo) {
        int pos = getMostRecentSnapshotBefore(timeToRewindTo);
        if (pos == -1) {
            Log.e("SnapshotHandler", "we lagged out");
            return null;
        }
        invalidateSnapshotsPosteriorTo(_snapshots.get(pos).get_time());
        return _snapshots.get(pos);
    }

    /**
     * A slot qualifies only if its time is strictly below the target and strictly above 0, so
     * slots zeroed by invalidation are never picked. Returns -1 when no slot qualifies, and the
     * first index wins among equal times.
     */
    private int getMostRecentSnapshotBefore(long time) {
        int result = -1;
        long highestTimeFound = 0;
        for (int i = 0; i < _snapshots.size(); i++) {
            if (_snapshots.get(i).get_time() < time) {
                if (_snapshots.get(i).get_time() > highestTimeFound) {
                    result = i;
                    highestTimeFound = _snapshots.get(i).get_time();
                }
            }
        }

        return result;
    }

    /**
     * A time of 0 makes these slots the oldest for getSnapshotWithLowestTime and excludes them
     * from getMostRecentSnapshotBefore.
     */
    private void invalidateSnapshotsPosteriorTo(long time) {
        for (int i = 0; i < _snapshots.size(); i++) {
            if (_snapshots.get(i).get_time() > time) {
                _snapshots.get(i).set_time(0);
            }
        }
    }

}
