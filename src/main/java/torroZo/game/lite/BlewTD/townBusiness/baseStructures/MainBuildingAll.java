package torroZo.game.lite.BlewTD.townBusiness.baseStructures;

/**
 * A building that holds and generates workers.
 */
public class MainBuildingAll extends BuildingAll
{
	/**
	 * How many total workers have we generated thus far ever since our last pull?
	 */
	private double			_workers;

	/**
	 * The whole number of workers as a string
	 */
	private String			_workersStr;
	
	/**
	 * How many workers are generated per 10 hours?
	 */
	private long _workersGeneratedPer10Hours;
	
	/**
	 * How many workers can we store in our supplies?
	 */
	private int _workerSupply;

	public double get_workers()
	{
		return _workers;
	}

	public void set_workers(double _workers)
	{
		this._workers = _workers;
		// Keeps the display string in step with the whole part of the count: 7.9 workers is shown
		// as "7".
		this._workersStr = Long.toString((long)Math.floor(_workers));
	}

	public String get_workersStr()
	{
		return _workersStr;
	}

	/**
	 * Setting the string directly can leave it out of step with _workers until the next
	 * set_workers.
	 */
	public void set_workersStr(String _workersStr)
	{
		this._workersStr = _workersStr;
	}
	
	public long get_workersGeneratedPer10Hours()
	{
		return _workersGeneratedPer10Hours;
	}

	public void set_workersGeneratedPer10Hours(long _workersGeneratedPer10Hours)
	{
		this._workersGeneratedPer10Hours = _workersGeneratedPer10Hours;
	}

	public int get_workerSupply()
	{
		return _workerSupply;
	}
	
	public void set_workerSupply(int _workerSupply)
	{
		this._workerSupply = _workerSupply;
	}

	/* (non-Javadoc)
	 * @see torroZo.game.lite.BlewTD.townBusiness.baseStructures.BuildingAll#update(long)
	 */
	public void update(long deltaTimeMs)
	{
		super.update(deltaTimeMs);
	}
}
