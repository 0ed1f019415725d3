/*
 * Holds a building's generated-type code, per-hour amount and resource name on top of BuildingAll,
 * each as a plain field with a getter and setter.
 */
package torroZo.game.lite.BlewTD.townBusiness.baseStructures;

public class ResourceBuildingAll extends BuildingAll {
    private int _generatedType;
    private long _resourceGeneratedPerHour;
    private String _resourceName;

    public void set_generatedType(int generatedType) {
        _generatedType = generatedType;
    }

    public int get_generatedType() {
        return _generatedType;
    }

    public void set_resourceName(String resourceName) {
        _resourceName = resourceName;
    }

    public String get_resourceName() {
        return _resourceName;
    }

    public void set_resourceGeneratedPerHour(long generatedPerHour) {
        _resourceGeneratedPerHour = generatedPerHour;
    }

    public long get_resourceGeneratedPerHour() {
        return _resourceGeneratedPerHour;
    }

    /**
     * Only runs the inherited tick; the per-hour amount is not applied to anything by this method.
     */
    public void update(long gameTime) {
        super.update(gameTime);
    }
}
