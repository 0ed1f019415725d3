package torroZo.game.lite.BlewTD.business.effects;

import android.util.Log;

import java.util.ArrayList;

/**
 * Keeps a fixed pool of reusable effect slots per entity. New effects take an inactive slot
 * instead of allocating.
 */
public abstract class  EffectHandler {
	
	/**
	 * Once all 15 slots are active, getNextAvailableEffect returns null.
	 */
	final static private int MAX_EFFECTS=15;// must be adjusted depending on the max number of effects added at a time on an entity
	protected ArrayList<EffectOccuring> _effectOccurings=new ArrayList<EffectOccuring>();

	public ArrayList<EffectOccuring> get_effectOccurings() {
		return _effectOccurings;
	}
	
	/**
	 * Deep-copies each slot, so the copy keeps the source's pool size and states.
	 */
	protected EffectHandler(EffectHandler eh) {
		for (int i=0;i<eh.get_effectOccurings().size();i++) {
			_effectOccurings.add(new EffectOccuring(eh.get_effectOccurings().get(i)));
		}	
	}
	
	/**
	 * Copies slot by slot over the existing list. If the source has fewer slots, get(i) throws
	 * IndexOutOfBoundsException, which this catch does not handle.
	 */
	protected void copy(EffectHandler eh) {
		try {
			if (_effectOccurings != null) {
				for (int i=0;i<_effectOccurings.size();i++) {
					_effectOccurings.get(i).copy(eh.get_effectOccurings().get(i));
				}
			}
		} catch(NullPointerException npe) {
			Log.e("EffectHandler","NullpointerException" + npe.getMessage());
		}
	}
	
	
	
	protected EffectHandler(){
		prepareEffects();
	}
	
	protected void prepareEffects(){
		for (int i=0;i<MAX_EFFECTS;i++) {
			_effectOccurings.add(new EffectOccuring());
		}
	}
	/**
	 * retourne l'effet s'il y en a un disponible
	 * retourne null sinon
	 * **/
	public  EffectOccuring getNextAvailableEffect(){
		// Returns the first inactive slot in list order. Callers must handle null.
		for (int i=0;i<_effectOccurings.size();i++) {
			if (!_effectOccurings.get(i).get_isActive()){
				return _effectOccurings.get(i);
			} 
		}
		Log.e("EffectHandler","No more effects");
		return null;		
	}
}
