/*
 * Holds a structure's class id and type, with a copying constructor, a copy method and a setting
 * constructor.
 */
package torroZo.game.lite.BlewTD.business.structures;

public class Structure
{
	protected int _idClass;
	protected int _type;

	public void set_idClass(int _idClass) {
		this._idClass = _idClass;
	}
	public int get_idClass() {
		return _idClass;
	}
	public void set_type(int _type) {
		this._type = _type;
	}
	public int get_type() {
		return _type;
	}
	
	public Structure() {}
	/**
	 * The copying constructor and copy() assign the same two fields.
	 */
	public Structure(Structure structure)
	{
		_idClass = structure.get_idClass();
		_type = structure.get_type();
	}
	public void copy(Structure structure)
	{
		_idClass = structure.get_idClass();
		_type = structure.get_type();
	}
	/**
	 * This constructor goes through the setters, while the copying paths assign fields directly.
	 */
	public Structure(int idClass, int type)
	{
		set_idClass(idClass);
		set_type(type);
	}
}
