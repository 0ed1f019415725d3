/*
 * Adds a stored amount to BuildingAll; update passes straight to the base tick and never changes
 * that amount.
 */
package torroZo.game.lite.BlewTD.townBusiness.baseStructures;

public class StorageBuildingAll extends BuildingAll {
    private long _amountStored;

    public void set_amountStored(long amountStored) {
        _amountStored = amountStored;
    }

    public long get_amountStored() {
        return _amountStored;
    }

    @Override
    public void update(long gameTime) {
        super.update(gameTime);
    }
}
