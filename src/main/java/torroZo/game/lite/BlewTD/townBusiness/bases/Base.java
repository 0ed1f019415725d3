/*
 * Groups one town base's buildings: a main building, four typed lists and a defense line, plus an
 * id and a home-town flag. update fans one elapsed-time tick out to the buildings in a fixed
 * order: main building, then the resource, storage, research and misc lists. Lists are stored and
 * returned by reference, so callers that get or set them share the same list with the base.
 */
package torroZo.game.lite.BlewTD.townBusiness.bases;

import torroZo.game.lite.BlewTD.townBusiness.baseStructures.MainBuildingAll;
import torroZo.game.lite.BlewTD.townBusiness.baseStructures.MiscBuildingAll;
import torroZo.game.lite.BlewTD.townBusiness.baseStructures.ResearchBuildingAll;
import torroZo.game.lite.BlewTD.townBusiness.baseStructures.ResourceBuildingAll;
import torroZo.game.lite.BlewTD.townBusiness.baseStructures.StorageBuildingAll;

import java.util.ArrayList;

public class Base {
    private int _id;
    private boolean _isHomeTown;
    private MainBuildingAll _mainBuilding;
    private ArrayList<ResourceBuildingAll> _resourceBuildings;
    private ArrayList<StorageBuildingAll> _storageBuildings;
    private ArrayList<ResearchBuildingAll> _researchBuildings;
    private ArrayList<MiscBuildingAll> _miscBuildings;
    private DefenseLine _defenseLine;

    /**
     * Lists start empty so a new base can be updated and filled at once; the main building and
     * defense line stay null until set.
     */
    public  Base(){
        _resourceBuildings = new ArrayList<>();
        _storageBuildings = new ArrayList<>();
        _researchBuildings = new ArrayList<>();
        _miscBuildings = new ArrayList<>();
    }

    public void set_id(int id) {
        _id = id;
    }

    public int get_id() {
        return _id;
    }

    public void set_isHomeTown(boolean isHomeTown) {
        _isHomeTown = isHomeTown;
    }

    public boolean get_isHomeTown() {
        return _isHomeTown;
    }

    public void set_mainBuilding(MainBuildingAll mainBuilding) {
        _mainBuilding = mainBuilding;
    }

    public MainBuildingAll get_mainBuilding() {
        return _mainBuilding;
    }

    /**
     * Accepts null, as every list setter here does; update then skips that group rather than
     * failing.
     */
    public void set_resourceBuildings(ArrayList<ResourceBuildingAll> resourceBuildings) {
        _resourceBuildings = resourceBuildings;
    }

    public ArrayList<ResourceBuildingAll> get_resourceBuildings() {
        return _resourceBuildings;
    }

    public void set_storageBuildings(ArrayList<StorageBuildingAll> storageBuildings) {
        _storageBuildings = storageBuildings;
    }

    public ArrayList<StorageBuildingAll> get_storageBuildings() {
        return _storageBuildings;
    }

    public void set_researchBuildings(ArrayList<ResearchBuildingAll> researchBuildings) {
        _researchBuildings = researchBuildings;
    }

    public ArrayList<ResearchBuildingAll> get_researchBuildings() {
        return _researchBuildings;
    }

    public void set_miscBuildings(ArrayList<MiscBuildingAll> miscBuildings) {
        _miscBuildings = miscBuildings;
    }

    public ArrayList<MiscBuildingAll> get_miscBuildings() {
        return _miscBuildings;
    }

    /**
     * The defense line only holds placement data; update does not tick it.
     */
    public void set_defenseLine(DefenseLine defenseLine) {
        _defenseLine = defenseLine;
    }

    public DefenseLine get_defenseLine() {
        return _defenseLine;
    }

    /**
     * Every building receives the same gameTime; a null main building or list is skipped, while an
     * empty list does nothing.
     */
    public void update(long gameTime){
        if (_mainBuilding != null){
            _mainBuilding.update(gameTime);
        }
        if (_resourceBuildings != null){
            // Iterates by index and re-reads the size each pass, so an entry added to the list
            // during a building's update is also ticked this pass.
            for (int i= 0; i< _resourceBuildings.size(); i++){
                _resourceBuildings.get(i).update(gameTime);
            }
        }
        if (_storageBuildings != null){
            for (int i= 0; i< _storageBuildings.size(); i++){
                _storageBuildings.get(i).update(gameTime);
            }
        }
        if (_researchBuildings != null){
            for (int i= 0; i< _researchBuildings.size(); i++){
                _researchBuildings.get(i).update(gameTime);
            }
        }
        if (_miscBuildings != null){
            for (int i= 0; i< _miscBuildings.size(); i++){
                _miscBuildings.get(i).update(gameTime);
            }
        }
    }
}
