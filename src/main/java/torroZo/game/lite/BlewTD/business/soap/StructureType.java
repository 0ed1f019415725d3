package torroZo.game.lite.BlewTD.business.soap;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;

/**
 * SOAP payload for one toolbar slot, in the order the server's structure records use: index 0 is
 * type ("T" tower, "G" generator, "" empty slot), 1 is idClass (-1 for an empty slot).
 */
public class StructureType implements KvmSerializable {

  private int _id;

  private String _type;

  public StructureType() {
  }

  public StructureType(int id, String type) {
    _id = id;
    _type = type;
  }

  @Override
  public Object getProperty(int __index) {
    Object __result = null;
      // Any index other than 0 or 1 leaves the result null; getPropertyCount's 2 keeps ksoap2
      // within the two handled indices.
      switch(__index){
        case 0:
          __result = this._type;
          break;
        case 1:
          __result = this._id;
          break;
      }

    return __result;
  }

  public int getPropertyCount() {
    return 2;
  }

  public void getPropertyInfo(int __index, Hashtable __table, PropertyInfo __info) {
    switch(__index){
      case 0:
        __info.type = PropertyInfo.STRING_CLASS;
        __info.name = "type";
        break;
      case 1:
        __info.type = PropertyInfo.INTEGER_CLASS;
        __info.name = "idClass";
        break;
    }
  }

  public void setProperty(int index, Object value) {
    switch(index){
      case 0:
        this._type = value.toString();
        break;
      case 1:
        // Going through toString accepts both an Integer and its text form; a non-numeric value
        // throws NumberFormatException.
        this._id = Integer.parseInt(value.toString());
        break;
    }
  }

}
