/*
 * Pairs a tower id with the board tile it sits on.
 */
package torroZo.game.lite.BlewTD.townBusiness.bases;

public class TowerIdAndTileNumber {
    private int _towerId;
    private int _tileNumber;

    public void set_towerId(int towerId) {
        _towerId = towerId;
    }

    public int get_towerId() {
        return _towerId;
    }

    public void set_tileNumber(int tileNumber) {
        _tileNumber = tileNumber;
    }

    public int get_tileNumber() {
        return _tileNumber;
    }

    public TowerIdAndTileNumber(){

    }

    /**
     * Takes tileNumber first and towerId second, the reverse of the field order, so swapped int
     * arguments still compile.
     */
    public TowerIdAndTileNumber(int tileNumber, int towerId){
        _towerId = towerId;
        _tileNumber = tileNumber;
    }
}
