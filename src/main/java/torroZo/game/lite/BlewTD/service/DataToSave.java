/*
 * Pairs an integer action code with an arbitrary option object. equals and hashCode look only at
 * the action code, so in a hash-based set two entries with the same action count as one whatever
 * their options. For example, (3, a) and (3, b) are equal and share hash 3.
 */
package torroZo.game.lite.BlewTD.service;

public class DataToSave {

	private int _actionToTake;
	
	public int get_actionToTake() {
		return _actionToTake;
	}

	public void set_actionToTake(int _actionToTake) {
		this._actionToTake = _actionToTake;
	}

	public Object get_option() {
		return _option;
	}

	public void set_option(Object _option) {
		this._option = _option;
	}

	private Object _option;
	
	public DataToSave() {
		
	}

	public DataToSave(int actionToTake, Object option) {
		this._actionToTake = actionToTake;
		this._option = option;
	}
	
    @Override
    public boolean equals(Object object) {
    	// Stays false for null or for an argument that is not a DataToSave.
    	boolean linkedHashSetCanWork = false;
        if (object != null && object instanceof DataToSave)
        {
        	if (this.get_actionToTake() == ((DataToSave) object).get_actionToTake())
        		linkedHashSetCanWork= true;
        	else
        		linkedHashSetCanWork= false;
        	
        }
        return linkedHashSetCanWork;
    }
    
    @Override
    public int hashCode() {
        // make the hash code equal to the action to take
        return this.get_actionToTake();
    }
	
}
