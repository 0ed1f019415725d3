/*
 * Tracks progress toward a quest objective as a current amount against a total, reporting
 * completion and the fraction done.
 */
package torroZo.game.lite.BlewTD.townBusiness.quests;

public class QuestResult {

    private int _currentAmount;
    private int _totalAmount;

    public int get_totalAmount() {
        return _totalAmount;
    }

    public void set_totalAmount(int _totalAmount) {
        this._totalAmount = _totalAmount;
    }

    public int get_currentAmount() {
        return _currentAmount;
    }

    public void set_currentAmount(int _currentAmount) {
        this._currentAmount = _currentAmount;
    }

    /**
     * A current of -1 against a total of 0 keeps isCompleted false and the share at 0 until real
     * amounts are set.
     */
    public QuestResult() {
        this._currentAmount = -1;
    }

    public QuestResult(int _currentAmount, int _totalAmount) {
        this._currentAmount = _currentAmount;
        this._totalAmount = _totalAmount;
    }

    /**
     * Done once current reaches or passes total, so 5 of 4 counts as completed.
     */
    public boolean isCompleted() {
        return _currentAmount >= _totalAmount;
    }

    /**
     * A zero total returns 0 instead of dividing by zero. Otherwise 3 of 4 gives 0.75, and results
     * above 1 are not capped.
     */
    public float getProgressionShare() {
        return _totalAmount == 0 ? 0 : (float)_currentAmount / (float)_totalAmount;
    }
}
