/*
 * Records which map a base's defenses use and the tower placed on each tile; the tower list is
 * null until set_towers and is kept by reference.
 */
package torroZo.game.lite.BlewTD.townBusiness.bases;

import java.util.ArrayList;

public class DefenseLine {
    private int _mapId;
    private ArrayList<TowerIdAndTileNumber> _towers;

    public void set_mapId(int mapId) {
        _mapId = mapId;
    }

    public int get_mapId() {
        return _mapId;
    }

    public void set_towers(ArrayList<TowerIdAndTileNumber> towers) {
        _towers = towers;
    }

    public ArrayList<TowerIdAndTileNumber> get_towers() {
        return _towers;
    }
}
