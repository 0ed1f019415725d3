package torroZo.game.lite.BlewTD.business.toolbar;

/**
 * Carries a toolbar action: the item type, its class ID, a type ID, and an optional target object.
 */
public class ToolBarEvent {
	private int _type; // This is type of item
	private int _id; // This is ID of proper class
	private int _typeId;
	private Object _element; // this element is Object reference eg. Creature or Tower
	
	public void set_type(int _type) {
		this._type = _type;
	}
	public int get_type() {
		return _type;
	}
	public void set_id(int _id) {
		this._id = _id;
	}
	public int get_id() {
		return _id;
	}
	public int get_typeId() {
		return _typeId;
	}
	public void set_typeId(int typeId) {
		this._typeId = typeId;
	}
	public void set_element(Object element) {
		this._element = element;
	}
	public Object get_element() {
		return _element;
	}

	public ToolBarEvent() {
		
	}
	
	/**
	 * In this form and in the (id, type, element) form, _typeId stays 0.
	 */
	public ToolBarEvent(int id, int type) {
		this.set_type(type);
		this.set_id(id);
	}
	
	public ToolBarEvent(int id, int type_id, int type) {
		this.set_id(id);
		this.set_typeId(type_id);
		this.set_type(type);
	}
	
	public ToolBarEvent(int id, int type_id, int type,  Object element) {
		this.set_id(id);
		this.set_typeId(type_id);
		this.set_type(type);
		this.set_element(element);
	}
	
	public ToolBarEvent(int id, int type,  Object element) {
		this.set_type(type);
		this.set_id(id);
		this.set_element(element);
	}

	/**
	 * _id and _typeId stay 0 here.
	 */
	public ToolBarEvent(Object element, int type) {
		// This does not set the ID
		this.set_element(element);
		this.set_type(type);
	}

}
