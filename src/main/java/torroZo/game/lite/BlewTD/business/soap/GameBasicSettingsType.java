/*
 * Holds the basic game settings (difficulty, wave maximum and map id) as a ksoap2 KvmSerializable
 * so they can travel in SOAP messages. Properties are addressed by index 0 to 2, and getProperty,
 * getPropertyInfo and setProperty must keep the same order.
 */
package torroZo.game.lite.BlewTD.business.soap;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;

public class GameBasicSettingsType implements KvmSerializable {

  private int _difficulty;

  private int _waveMax;

  private int _mapId;

  public GameBasicSettingsType() {
  }
  
  public void set_difficulty(int _difficulty) {
		this._difficulty = _difficulty;
	}

	public int get_difficulty() {
		return _difficulty;
	}

	public void set_waveMax(int _waveMax) {
		this._waveMax = _waveMax;
	}

	public int get_waveMax() {
		return _waveMax;
	}

	public void set_mapId(int _mapId) {
		this._mapId = _mapId;
	}

	public int get_mapId() {
		return _mapId;
	}

	@Override
  public Object getProperty(int __index) {
    
    Object __result = null;
      switch(__index){
        case 0:
          __result = this._difficulty;
          break;
        case 1:
          __result = this._waveMax;
          break;
        case 2:
          __result = this._mapId;
          break;
      }
    
    return __result;
  }

  /**
   * Must equal the number of indexed cases so the serializer visits each property.
   */
  public int getPropertyCount() {
    return 3;
  }

  /**
   * The names set here are the element names used on the wire; an unknown index leaves info
   * unchanged.
   */
  public void getPropertyInfo(int __index, Hashtable __table, PropertyInfo __info) {
    switch(__index){
      case 0:
        __info.type = PropertyInfo.INTEGER_CLASS;
        __info.name = "difficulty";
        break;
      case 1:
        __info.type = PropertyInfo.INTEGER_CLASS;
        __info.name = "waveMax";
        break;
      case 2:
        __info.type = PropertyInfo.INTEGER_CLASS;
        __info.name = "mapId";
        break;
    }
  }

  /**
   * The value's text is parsed, so a non-numeric value throws NumberFormatException and a null
   * value throws NullPointerException; unknown indices are ignored.
   */
  public void setProperty(int index, Object value) {
    switch(index){
      case 0:
        this._difficulty = Integer.parseInt(value.toString());
        break;
      case 1:
        this._waveMax = Integer.parseInt(value.toString());
        break;
      case 2:
        this._mapId = Integer.parseInt(value.toString());
        break;
    }
  }
  
}
