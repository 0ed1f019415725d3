/*
 * Builds and animates a pop-up that shows what upgrading one town building would give and what it
 * would cost, and turns the player's taps into purchase events. The constructor, and loadChanges
 * for a new building, run setupWindow, which fills the image, text and stat-line lists in a fixed
 * order from the building and from the town and session data reached through the thread. update
 * then slides the border in or out over 500 ms and moves every element with it, unloading the
 * town's sub-screens once the slide-out ends. handleEvent checks the player's resources and either
 * returns a purchase ItemEvent or opens a message box offering Blew points, whose answer comes
 * back through handleMessage. unload releases the image textures and drops the lists.
 */
package torroZo.game.lite.BlewTD.townBusiness.screens;

import android.content.Context;

import torroZo.game.lite.BlewTD.BlewTDThread;
import torroZo.game.lite.BlewTD.Constants;
import torroZo.game.lite.BlewTD.R;
import torroZo.game.lite.BlewTD.TownConstants;
import torroZo.game.lite.BlewTD.Utils;
import torroZo.game.lite.BlewTD.business.Image.CachedImageWithText;
import torroZo.game.lite.BlewTD.business.Image.Image;
import torroZo.game.lite.BlewTD.business.Image.ImageMoving;
import torroZo.game.lite.BlewTD.business.basicElements.BaseText;
import torroZo.game.lite.BlewTD.business.basicElements.BaseTextMoving;
import torroZo.game.lite.BlewTD.business.button.BaseSingleButton;
import torroZo.game.lite.BlewTD.business.media.MediaHandler;
import torroZo.game.lite.BlewTD.business.messages.MessageContentType;
import torroZo.game.lite.BlewTD.business.messages.MessageEvent;
import torroZo.game.lite.BlewTD.business.messages.MessageFormatMaker;
import torroZo.game.lite.BlewTD.graphics.Textures;
import torroZo.game.lite.BlewTD.graphics.shapes.TexturedQuad;
import torroZo.game.lite.BlewTD.main.TechConstants;
import torroZo.game.lite.BlewTD.main.resources.ResourceHolderType;
import torroZo.game.lite.BlewTD.main.resources.ResourceId;
import torroZo.game.lite.BlewTD.townBusiness.baseStructures.BuildingAll;
import torroZo.game.lite.BlewTD.townBusiness.baseStructures.MainBuildingAll;
import torroZo.game.lite.BlewTD.townBusiness.baseStructures.MiscBuildingAll;
import torroZo.game.lite.BlewTD.townBusiness.baseStructures.ResearchBuildingAll;
import torroZo.game.lite.BlewTD.townBusiness.baseStructures.ResourceBuildingAll;
import torroZo.game.lite.BlewTD.townBusiness.baseStructures.StorageBuildingAll;
import torroZo.game.lite.BlewTD.townBusiness.town.ItemEvent;
import torroZo.game.lite.BlewTD.townBusiness.town.TownUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * A screen displaying the details about one upgrade 
 */
public class BuildingUpgradeWindow extends BaseWindow
{
	
    /**IMAGES*/
    private int _buildingCachedImageId;
    /**
     * Picture of the building, placed relative to the window; its cache id is set by
     * getBuildingInfo, so it can only be built after that method has run.
     */
    private Image _buildingImage;
    /**
     * Resource icons for the price row, filled only while the building can still be upgraded; when
     * filled it holds exactly three entries in alpha, bravo, workers order, and
     * updateObjectsPosition reads them by index 0 to 2.
     */
    private ArrayList<Image> _buildingPriceImages = new ArrayList<Image>();
    /**
     * One icon per stat line, appended by prepareStatLine together with a label, a value and a
     * modifier, so index i in the four stat lists describes the same line. Their positions come
     * from layout arrays indexed by line minus 1, so a line number must be 1 or more; the icons
     * start at these raw positions and updateObjectsPosition adds the border's coordinates to
     * them.
     */
    private ArrayList<ImageMoving> _buildingStatImages = new ArrayList<ImageMoving>();
    
    
    /**FIELDS*/
    private BuildingAll _selectedBuilding;
    
    
    /**TEXTS*/
    private BaseText _buildingName;
    /**
     * Stat line captions, kept in step with the icon, value and modifier lists because
     * prepareStatLine adds one of each per call.
     */
    private ArrayList<BaseTextMoving> _buildingStatLabels  = new ArrayList<BaseTextMoving>();
    /**
     * Current value of each stat line as an already formatted string; empty for research lines,
     * where the whole sentence sits in the label.
     */
    private ArrayList<BaseTextMoving> _buildingStatValues  = new ArrayList<BaseTextMoving>();
    /**
     * Gain shown next to each value, such as "+1.5"; an empty string for time lines and research
     * lines, but still added so the four stat lists keep the same length.
     */
    private ArrayList<BaseTextMoving> _buildingStatModifiers  = new ArrayList<BaseTextMoving>();
    /**
     * Description split into lines that fit the description width; each line keeps its initial
     * position so it can be offset by the border during the slide.
     */
    private ArrayList<BaseTextMoving> _buildingDescription = new ArrayList<BaseTextMoving>();
    /**
     * Price numbers in alpha, bravo, workers order, each painted with the disabled paint when the
     * player cannot cover it; empty for a building whose parentId is 0.
     */
    private ArrayList<BaseText> _buildingPriceTexts = new ArrayList<BaseText>();
    /**
     * Single status line: the maximum level notice, the hero level requirement, or an empty text
     * when the upgrade is allowed.
     */
    private BaseText _buildingErrorText;
    
    /**
     * Android context used only to resolve the description string from the application resources.
     */
    private Context _context;
    
    /**
     * Constructor
     * @param thread the current thread
     * @param context the context
     * @param building the building to display
     */
    public BuildingUpgradeWindow(Context context, BuildingAll building, BlewTDThread thread)
    {
        // The base window receives the thread first, since the later prepare steps read town, hero
        // and session data through _thread.
        super(thread);
        // _isLoading stays true while the window is built, so handleEvent ignores touches and
        // returns an empty ItemEvent until every list is filled.
        _isLoading = true;
        _context = context;
        // Must be set before setupWindow, which reads the building in almost every prepare step.
        _selectedBuilding = building;
        
        setupWindow();
        
        // Starting the slide-in only after setup means the first update call already has every
        // element to move.
        _isAnimatingIn = true;

        _isLoading = false;
    }
    
    
    
    /**
     * Getters return the live objects and lists themselves, not copies, so a caller drawing them
     * sees every position change made by update.
     */
    public BaseText get_buildingName() {return _buildingName;}
    public Image get_buildingImage() {return _buildingImage;}
    public ArrayList<BaseTextMoving> get_buildingStatLabels() {return _buildingStatLabels;}
    public ArrayList<BaseTextMoving> get_buildingStatValues() {return _buildingStatValues;}
    public ArrayList<BaseTextMoving> get_buildingStatModifiers() {return _buildingStatModifiers;}
    public ArrayList<ImageMoving> get_buildingStatImages() {return _buildingStatImages;}
    public ArrayList<BaseTextMoving> get_buildingDescription() {return _buildingDescription;}
    /**
     * Both price lists are empty for a fully upgraded building, so callers must not assume three
     * entries.
     */
    public ArrayList<BaseText> get_buildingPriceTexts() {return _buildingPriceTexts;}
    public ArrayList<Image> get_buildingPriceImages() {return _buildingPriceImages;}
    public BaseText get_buildingErrorText() {return _buildingErrorText;}
    
    
    /**SETUPS*/
    
    /**
     * Prepares the window before we display it
     */
    private void setupWindow()
    {
        // The border is created first since updateObjectsPosition offsets the moving texts and
        // stat icons by its x and y.
        prepareBackground();
        // Must run before prepareBuildingImage, which reads the cached image id this step sets.
        getBuildingInfo();
        // The back button is added before the purchase button, so it is always index 0 in
        // _buttons, which updateObjectsPosition reads without a size check.
        prepareButtons();
        prepareBuildingImage();
        prepareBuildingName();
        // The status text uses the same parentId and hero level tests as prepareButtons and the
        // price section, so all three agree on whether the upgrade is offered.
        prepareErrorMessage();
        prepareBuildingDescription();
        // Adds nothing for a building whose parentId is 0, leaving both price lists empty.
        prepareBuildingPriceSection();
        prepareBuildingStats();
    }

    
    /**
     * Sets up common stuff displayed
     */
    private void prepareBackground()
    {	        
        //The background quad
        _backgroundImage = new TexturedQuad(TownConstants.BUILDINGUPGRADE_BACKGROUND_LAYER_LEFT, TownConstants.BUILDINGUPGRADE_BACKGROUND_LAYER_TOP, TownConstants.BUILDINGUPGRADE_BACKGROUND_LAYER_WIDTH, TownConstants.BUILDINGUPGRADE_BACKGROUND_LAYER_HEIGHT, null, TechConstants.RESOURCEHOLDER_GLOBALIMAGES, TechConstants.SELECT_MAIN_IMAGE_BACKGROUND);
        
        //And screen border 
        _borderImage = new Image(TechConstants.RESOURCEHOLDER_GLOBALIMAGES, TechConstants.BUILDINGUPGRADE_MAIN_IMAGE_BORDER, TownConstants.BUILDINGUPGRADE_BACKGROUND_INITIAL_LEFT, TownConstants.BUILDINGUPGRADE_BACKGROUND_INITIAL_TOP);
    }
    
    
    /**
     * Prepare the buttons
     */
    private void prepareButtons()
    {
        //The back button
        BaseSingleButton buttonBack = new BaseSingleButton(_thread.get_town().get_resourceHolder(), TechConstants.RESOURCEHOLDER_GLOBALIMAGES, TechConstants.SELECT_MAIN_BUTTON_CANCEL_UP, TechConstants.SELECT_MAIN_BUTTON_CANCEL_DOWN, 
                                                           setObjectRelativeLeft(TownConstants.BUILDINGUPGRADE_BACK_LEFT), setObjectRelativeTop(TownConstants.BUILDINGUPGRADE_BACK_TOP), TownConstants.BUILDINGUPGRADE_BACK_ID, 3);
        //The purchase/upgrade button
        BaseSingleButton buttonPurchase = new BaseSingleButton(_thread.get_town().get_resourceHolder(), TechConstants.RESOURCEHOLDER_GLOBALIMAGES, TechConstants.BUILDINGUPGRADE_MAIN_BUTTON_PURCHASE_UP, TechConstants.BUILDINGUPGRADE_MAIN_BUTTON_PURCHASE_DOWN, 
                setObjectRelativeLeft(TownConstants.BUILDINGUPGRADE_BUILDING_PURCHASE_LEFT), setObjectRelativeTop(TownConstants.BUILDINGUPGRADE_BUILDING_PURCHASE_TOP), TownConstants.BUILDINGUPGRADE_BUILDING_PURCHASE_ID, 1);
        //if its disabled, set the disable image
        if(_selectedBuilding.get_requiredLevel() > _thread.get_blewSession().get_playerSettings().get_hero().get_level())
        {
            // The disabled flag and the disabled up image together mark the purchase button when
            // the building's required level is strictly above the hero's level; with equal levels
            // the button stays enabled.
            buttonPurchase.set_isDisabled(true);
            buttonPurchase.set_cacheIdUp(TechConstants.BUILDINGUPGRADE_MAIN_BUTTON_PURCHASE_DISABLED_UP);
        }
            
        // A parentId of 0 is treated throughout this window as the top level, so the purchase
        // button becomes the second entry only for buildings that can still be upgraded.
        _buttons.add(buttonBack);
        //if its fully upgraded dont show the upgrade botton
        if(_selectedBuilding.get_parentId() != 0)
            _buttons.add(buttonPurchase);
    }
    
    
    /**
     * Prepares the building image
     */
    private void prepareBuildingImage()
    {
        // When getBuildingInfo found no matching building type, the cached image id keeps its
        // earlier value, which is 0 on first construction because the int field starts at 0.
        _buildingImage = new Image(TechConstants.RESOURCEHOLDER_GLOBALIMAGES, _buildingCachedImageId, setObjectRelativeLeft(TownConstants.BUILDINGUPGRADE_BUILDING_IMAGE_LEFT), setObjectRelativeTop(TownConstants.BUILDINGUPGRADE_BUILDING_IMAGE_TOP));
    }
    
    
    /**
     * Prepares the name of the building
     */
    private void prepareBuildingName()
    {
        // Any failure while reading the building name or level falls back to an "Error" caption at
        // the same spot and paint, so _buildingName is not left null for updateObjectsPosition.
        try
        {
            // The caption names the level the upgrade leads to: a building at level 2 is shown as
            // its name followed by "Level 3".
            _buildingName = new BaseText(_selectedBuilding.get_buildingName() + " Level " + (_selectedBuilding.get_level()+1),
                                         setObjectRelativeLeft(TownConstants.BUILDINGUPGRADE_BUILDINGNAME_TEXT_LEFT), setObjectRelativeTop(TownConstants.BUILDINGUPGRADE_BUILDINGNAME_TEXT_TOP), 
                                         TownConstants.BUILDINGUPGRADE_BUILDINGNAME_TEXT_PAINT);
        } 
        catch (Exception e) 
        {
            _buildingName = new BaseText("Error", setObjectRelativeLeft(TownConstants.BUILDINGUPGRADE_BUILDINGNAME_TEXT_LEFT), setObjectRelativeTop(TownConstants.BUILDINGUPGRADE_BUILDINGNAME_TEXT_TOP), 
                                         TownConstants.BUILDINGUPGRADE_BUILDINGNAME_TEXT_PAINT);
            e.printStackTrace();
        }
    }
    
    
    /**
     * Prepares the error text for the player
     */
    private void prepareErrorMessage()
    {       
        //If its fully upgraded, show only this message
        if (_selectedBuilding.get_parentId() == 0)
        {
            // A parentId of 0 takes priority over the level check, so a fully upgraded building
            // always shows this notice, with its own position and paint, even if the hero level is
            // too low.
            _buildingErrorText = new BaseText("Maximum building level reached", setObjectRelativeLeft(TownConstants.BUILDINGUPGRADE_FULLYUPGRADED_TEXT_LEFT), 
                                              setObjectRelativeTop(TownConstants.BUILDINGUPGRADE_FULLYUPGRADED_TEXT_TOP), TownConstants.BUILDINGUPGRADE_FULLYUPGRADED_TEXT_PAINT);
        }   
        else if(_selectedBuilding.get_requiredLevel() > _thread.get_blewSession().get_playerSettings().get_hero().get_level())
        {
            // Shown only when the required level is strictly above the hero's level; with required
            // 5 and hero 4 it reads "Requires hero level 5", while with hero 5 the empty text is
            // used instead.
            _buildingErrorText = new BaseText("Requires hero level " + _selectedBuilding.get_requiredLevel(), 
                                              setObjectRelativeLeft(TownConstants.BUILDINGUPGRADE_ERROR_TEXT_LEFT), setObjectRelativeTop(TownConstants.BUILDINGUPGRADE_ERROR_TEXT_TOP), 
                                              TownConstants.BUILDINGUPGRADE_ERROR_TEXT_PAINT);
        }
        else
        {
            // An empty text is still created so that updateObjectsPosition can move the status
            // line without a null check.
            _buildingErrorText = new BaseText("", setObjectRelativeLeft(TownConstants.BUILDINGUPGRADE_ERROR_TEXT_LEFT), setObjectRelativeTop(TownConstants.BUILDINGUPGRADE_ERROR_TEXT_TOP), 
                                              TownConstants.BUILDINGUPGRADE_ERROR_TEXT_PAINT);
        }
    }
    
    
    /**
     * Prepares the description of the building, the description
     * will be extracted from the string contained in the xml resource file
     */
    private void prepareBuildingDescription()
    {
        //The description of the object, we have to fetch it by it's id in the xml string resources table
        BaseTextMoving textBuildingDescription; 
        // The resource field name is built from "building", the type id and the current level,
        // both passed through Utils.zero_encode, and "description"; the field is then read from
        // R.string by reflection, where getInt(null) works because the generated resource ids are
        // static fields.
        try
        {
            //Description comes from the R.java resx id, with a family type id and level
            textBuildingDescription = new BaseTextMoving(_context.getString(R.string.class.getDeclaredField("building" + "_" 
                                                         + Utils.zero_encode(_selectedBuilding.get_typeId()) + "_" 
                                                         + Utils.zero_encode(_selectedBuilding.get_level()) 
                                                         + "_description").getInt(null)),
                                                         TownConstants.BUILDINGUPGRADE_BUILDINGDESC_TEXT_LEFT, TownConstants.BUILDINGUPGRADE_BUILDINGDESC_TEXT_TOP, TownConstants.BUILDINGUPGRADE_BUILDINGDESC_TEXT_PAINT);
        }
        catch (Exception e) 
        {   
            // Any lookup failure, including a name with no matching field, shows "Error" so the
            // description still has one line to partition.
            textBuildingDescription = new BaseTextMoving("Error", TownConstants.BUILDINGUPGRADE_BUILDINGDESC_TEXT_LEFT, TownConstants.BUILDINGUPGRADE_BUILDINGDESC_TEXT_TOP, TownConstants.BUILDINGUPGRADE_BUILDINGDESC_TEXT_PAINT);
            e.printStackTrace();
        }

        //We need to cut down the line if its too long
        ArrayList<BaseTextMoving> lines = Utils.getPartitionnedMovingText(textBuildingDescription, TownConstants.BUILDINGUPGRADE_BUILDINGDESC_TEXT_WIDTH);
        // Each partitioned line is a separate moving text whose stored initial position is later
        // offset by the border, so every line slides with the window.
        for(BaseTextMoving textDesc : lines)
            _buildingDescription.add(textDesc);
    }
    
    
    /**
     * Prepare the objectresources display for the price of this upgrade
     */
    private void prepareBuildingPriceSection()
    {
    	// Prices are shown only while the building can still be upgraded; for parentId 0 both
    	// price lists stay empty, which is why updateObjectsPosition checks their sizes before
    	// indexing.
    	if(_selectedBuilding.get_parentId() != 0)
    	{
			// Each price switches to the disabled paint only when it is strictly greater than what
			// the player has, so a price equal to the stock shows as affordable, matching the
			// strict less-than test in handleEvent. The workers price is compared with the main
			// building's worker count rather than a hero resource, the same source handleEvent
			// checks.
			_buildingPriceTexts.add(new BaseText(Integer.toString(_selectedBuilding.get_alphaPriceToUpgrade()),
			                                     setObjectRelativeLeft(TownConstants.BUILDINGUPGRADE_PRICERESOURCE_ALPHA_TEXT_LEFT), setObjectRelativeTop(TownConstants.BUILDINGUPGRADE_PRICERESOURCE_ALPHA_TEXT_TOP),
			                                     _selectedBuilding.get_alphaPriceToUpgrade() > _thread.get_blewSession().get_playerSettings().get_hero().get_resourceAlpha() ?
			                                            TownConstants.BUILDINGUPGRADE_PRICERESOURCE_ALPHA_TEXT_DISABLED_PAINT : 
			                                                TownConstants.BUILDINGUPGRADE_PRICERESOURCE_ALPHA_TEXT_PAINT));
			//Bravo
			_buildingPriceTexts.add(new BaseText(Integer.toString(_selectedBuilding.get_bravoPriceToUpgrade()),
			                                     setObjectRelativeLeft(TownConstants.BUILDINGUPGRADE_PRICERESOURCE_BRAVO_TEXT_LEFT), setObjectRelativeTop(TownConstants.BUILDINGUPGRADE_PRICERESOURCE_BRAVO_TEXT_TOP),
			                                     _selectedBuilding.get_bravoPriceToUpgrade() > _thread.get_blewSession().get_playerSettings().get_hero().get_resourceBravo() ?
			                                            TownConstants.BUILDINGUPGRADE_PRICERESOURCE_BRAVO_TEXT_DISABLED_PAINT : 
			                                            TownConstants.BUILDINGUPGRADE_PRICERESOURCE_BRAVO_TEXT_PAINT));
			//workers
			_buildingPriceTexts.add(new BaseText(Integer.toString(_selectedBuilding.get_workersToUpgrade()),
			                                     setObjectRelativeLeft(TownConstants.BUILDINGUPGRADE_PRICERESOURCE_WORKERS_TEXT_LEFT), setObjectRelativeTop(TownConstants.BUILDINGUPGRADE_PRICERESOURCE_WORKERS_TEXT_TOP),
			                                     _selectedBuilding.get_workersToUpgrade() > _thread.get_town().get_base().get_mainBuilding().get_workers() ?
			                                             TownConstants.BUILDINGUPGRADE_PRICERESOURCE_WORKERS_TEXT_DISABLED_PAINT :
			                                                TownConstants.BUILDINGUPGRADE_PRICERESOURCE_WORKERS_TEXT_PAINT));
	        
	        // Icons are added in the same alpha, bravo, workers order as the texts above; only
	        // these three costs are displayed, while the purchase check in handleEvent also covers
	        // charly, delta and echo.
	        _buildingPriceImages.add(new Image(TechConstants.RESOURCEHOLDER_GLOBALIMAGES, TechConstants.IMAGE_RESOURCE_ALPHA, setObjectRelativeLeft(TownConstants.BUILDINGUPGRADE_PRICERESOURCE_ALPHACOST_IMAGE_LEFT), setObjectRelativeTop(TownConstants.BUILDINGUPGRADE_PRICERESOURCE_ALPHACOST_IMAGE_TOP)));
	        _buildingPriceImages.add(new Image(TechConstants.RESOURCEHOLDER_GLOBALIMAGES, TechConstants.IMAGE_RESOURCE_BRAVO, setObjectRelativeLeft(TownConstants.BUILDINGUPGRADE_PRICERESOURCE_BRAVOCOST_IMAGE_LEFT), setObjectRelativeTop(TownConstants.BUILDINGUPGRADE_PRICERESOURCE_BRAVOCOST_IMAGE_TOP)));
	        _buildingPriceImages.add(new Image(TechConstants.RESOURCEHOLDER_GLOBALIMAGES, TechConstants.IMAGE_RESOURCE_WORKERS, setObjectRelativeLeft(TownConstants.BUILDINGUPGRADE_PRICERESOURCE_WORKERSCOST_IMAGE_LEFT), setObjectRelativeTop(TownConstants.BUILDINGUPGRADE_PRICERESOURCE_WORKERSCOST_IMAGE_TOP)));
    	}
    }
    
    
    /**
     * Prepare the stats of THIS upgrade, this means the improvement offered by upgrading
     * to this level. If we are click upgrading building level 1 to level 2, this method
     * displays mainly the difference offered when upgrading from lvl 1 to 2
     */
    private void prepareBuildingStats()
    {
        // The first matching class wins; a building that is none of these five kinds gets no stat
        // lines, leaving the four stat lists empty.
        if(_selectedBuilding instanceof MainBuildingAll)
        	prepareMainBuildingStatLines();
        else if(_selectedBuilding instanceof ResourceBuildingAll)
        	prepareResourceBuildingStatLines();
        else if(_selectedBuilding instanceof StorageBuildingAll)
        	prepareStorageBuildingStatLines();
        else if(_selectedBuilding instanceof ResearchBuildingAll)
        	prepareResearchBuildingStatLines();
        else if(_selectedBuilding instanceof MiscBuildingAll)
        	prepareMiscBuildingStatLines();
    }
    
    
    /**
     * Prepare the stat lines for a main building upgrade
     */
    private void prepareMainBuildingStatLines()
    {
        //line 1
    	prepareWorkersPerHourStatLine();
        //line 2
    	prepareWorkersSupplyStatLine();
    	//line 3
    	prepareStatLine(3, TechConstants.IMAGE_TIME, "Time required", TownUtils.getSmallDurationDisplay(_selectedBuilding), "");
    }
    
    /**
     * Prepare the lines that tells how much worker will be generated in (time)
     */
    private void prepareWorkersPerHourStatLine()
    {
        //line 1, workers per hour
    	double currentWorkersPerHour = ((MainBuildingAll)_selectedBuilding).get_workersGeneratedPer10Hours()/10.0;
		// The gain is measured against the single main building upgrade held by the town data
		// holder, not looked up by type and level as for resource and storage buildings.
		double newWorkersPerHour = _thread.get_town().get_townDataHolder().get_mainBuildingUpgrade().get_workersGeneratedPer10Hours()/10.0;
		// Both rates are stored per 10 hours and divided by 10.0, so stored values of 25 and 40
		// give 2.5 and 4.0 workers per hour and a gain of 1.5.
		double diffWorkersPerHour = newWorkersPerHour - currentWorkersPerHour;
		
		// With the "##.##" pattern that example shows "2.5" with "+1.5"; whole numbers lose their
		// decimals, so 4.0 would show as "4", and more than two decimals are rounded away.
		prepareStatLine(1, TechConstants.BUILDINGUPGRADE_MAIN_IMAGE_MAINBUILDING_WORKERPERHOUR, "Workers per hour", new DecimalFormat("##.##").format(currentWorkersPerHour), 
				            "+" + new DecimalFormat("##.##").format(diffWorkersPerHour));
    }
    
    
    /**
     * Prepare the number of maximum workers that your base can
     * support will be offered with this main building upgrade
     */
    private void prepareWorkersSupplyStatLine()
    {
    	// The current supply is read from the selected building, while the new value again comes
    	// from the town data's main building upgrade.
    	int currentWorkersSupply = ((MainBuildingAll)_selectedBuilding).get_workerSupply();
    	int newWorkersSupply     = _thread.get_town().get_townDataHolder().get_mainBuildingUpgrade().get_workerSupply();
    	// For a supply of 10 rising to 15 the line shows "10" with "+5".
    	int diffWorkersSupply = newWorkersSupply - currentWorkersSupply;
    	prepareStatLine(2, TechConstants.BUILDINGUPGRADE_MAIN_IMAGE_MAINBUILDING_WORKERSUPPLY, "Maximum workers", String.valueOf(currentWorkersSupply), "+" + String.valueOf(diffWorkersSupply));
    }
    
    
    /**
     * Prepare the stat lines for a resource building
     */
    private void prepareResourceBuildingStatLines()
    {
    	prepareResourcesPerHourStatLine();
    	// The time is formatted from the selected building by TownUtils and has an empty modifier,
    	// since it is a cost rather than a gain.
    	prepareStatLine(3, TechConstants.IMAGE_TIME, "Time required", TownUtils.getSmallDurationDisplay(_selectedBuilding), "");
    }
    
    
    /**
     * Prepare the number of resources this building will generate
     * once upgraded along with the gain difference
     */
    private void prepareResourcesPerHourStatLine()
    {
    	 //line 2, resources generated per hour
		long currentGeneratedPerHour = ((ResourceBuildingAll)_selectedBuilding).get_resourceGeneratedPerHour(); 
		// The next level is found by asking the town data for the same type id at level + 1, so a
		// building at level 3 is compared with the level 4 entry.
		ResourceBuildingAll newBuilding = _thread.get_town().get_townDataHolder().getResourceBuildingUpgrade(_selectedBuilding.get_typeId(),
																															   _selectedBuilding.get_level()+1);
		long newGeneratedPerHour = newBuilding.get_resourceGeneratedPerHour();
		// The difference is taken in long arithmetic: 120 per hour now and 180 after upgrading
		// gives 60, shown as "+" followed by TownUtils' short display of 60.
		long diffGeneratedPerHour = newGeneratedPerHour - currentGeneratedPerHour; 
		
		//select the right icon depending on the generator
		int cachedImageId;
		// The icon is picked from the upgraded entry's type id; four types have their own icon and
		// any other type id falls to the default branch.
		switch(newBuilding.get_typeId())
		{
			case TownConstants.BUILDING_TYPE_RESOURCEALPHA: cachedImageId = TechConstants.BUILDINGUPGRADE_MAIN_IMAGE_RESOURCEBUILDINGS_ALPHAPERHOUR;
					break;
			case TownConstants.BUILDING_TYPE_RESOURCEBRAVO: cachedImageId = TechConstants.BUILDINGUPGRADE_MAIN_IMAGE_RESOURCEBUILDINGS_BRAVOPERHOUR;
					break;
			case TownConstants.BUILDING_TYPE_RESOURCECHARLY: cachedImageId = TechConstants.BUILDINGUPGRADE_MAIN_IMAGE_RESOURCEBUILDINGS_CHARLYPERHOUR;
					break;
			case TownConstants.BUILDING_TYPE_RESOURCEDELTA: cachedImageId = TechConstants.BUILDINGUPGRADE_MAIN_IMAGE_RESOURCEBUILDINGS_DELTAPERHOUR;
					break;
			// Any type id not listed above uses this icon.
			default: cachedImageId = TechConstants.BUILDINGUPGRADE_MAIN_IMAGE_RESOURCEBUILDINGS_ECHOPERHOUR;
		}
		
		// The current rate and the gain both go through getSmallNumberDisplay, so they share the
		// same short number format.
		prepareStatLine(2, cachedImageId, "Generated Per hour", TownUtils.getSmallNumberDisplay(currentGeneratedPerHour), 
        		                             "+" + TownUtils.getSmallNumberDisplay(diffGeneratedPerHour));
    }
    
    
    /**
     * Prepare the stat lines for a storage building
     */
    private void prepareStorageBuildingStatLines()
    {
    	prepareMaxStorageStatLine();
    	prepareStatLine(3, TechConstants.IMAGE_TIME, "Time required", TownUtils.getSmallDurationDisplay(_selectedBuilding), "");
    }
    
    
    /**
     * Prepare the maximum storage the current building can hold after
     * it will be upgraded, with the difference from current level
     */
    private void prepareMaxStorageStatLine()
    {
    	//line 2
        long currentMaxStorage = ((StorageBuildingAll)_selectedBuilding).get_amountStored();
        // The upgraded entry is found by type id and level + 1, the same lookup scheme used for
        // resource buildings.
        StorageBuildingAll newBuilding  = _thread.get_town().get_townDataHolder().getStorageBuildingUpgrade(_selectedBuilding.get_typeId(),
																				    _selectedBuilding.get_level()+1);
        long newMaxStorage = newBuilding.get_amountStored();
        
        // With 5000 stored now and 8000 after upgrading, the line shows the short form of 5000 and
        // "+" with the short form of 3000.
        long diffMaxStorage = newMaxStorage - currentMaxStorage;
        
        // Line 2 always uses image 320 here, whatever the stored resource type.
        prepareStatLine(2, TechConstants.BUILDINGUPGRADE_MAIN_IMAGE_STORAGEBUILDINGS_SUPPLY, "Maximum storage", TownUtils.getSmallNumberDisplay(currentMaxStorage), 
        		                   "+" + TownUtils.getSmallNumberDisplay(diffMaxStorage));
    }
    
    
    /**
     * Prepare the lines for research buildings
     */
    private void prepareResearchBuildingStatLines()
    {
    	// The text is chosen from the type id first and then the current level; only the listed
    	// levels have their own text, and every other level or type gets a general text.
    	String value;
        switch(_selectedBuilding.get_typeId())
        {
            case TownConstants.BUILDING_TYPE_RESEARCH_TOWERS_CREATURES: 
                switch(_selectedBuilding.get_level())
                {
                    // For BUILDING_TYPE_RESEARCH_TOWERS_CREATURES, level 1 shows creature
                    // researches and level 2 shows generator researches.
                    case 1: value = "Unlocks creature researches";
                            break;
                    case 2: value = "Unlocks generator researches";
                            break;
                    default: value = "Unlocks something unknown";
                             break;
                }
                break;
            case TownConstants.BUILDING_TYPE_RESEARCH_SKILLS: 
                switch(_selectedBuilding.get_level())
                {
                    case 1: value = "Unlocks offensive skills";
                            break;
                    default: value = "Unlocks something unknown";
                             break;
                }
                break;
            case TownConstants.BUILDING_TYPE_RESEARCH_ENHANCEMENTS: 
                switch(_selectedBuilding.get_level())
                {
                    case 1: value = "Unlocks offensive enhancements";
                            break;
                    default: value = "Unlocks something unknown";
                             break;
                }
                break;
            // Any research type id not listed here, at any level, shows this text.
            default: value = "No idea which building this is";
                     break;
        }
        
        prepareStatLine(2, TechConstants.BUILDINGUPGRADE_MAIN_IMAGE_RESEARCHBUILDINGS_UNLOCKS, value, "", "");
        prepareStatLine(3, TechConstants.IMAGE_TIME, "Time Required", TownUtils.getSmallDurationDisplay(_selectedBuilding), "");
    }
    
    
    /**
     * Prepare the stat line for misc buildings
     */
    private void prepareMiscBuildingStatLines()
    {
    	// Only the PvP enabler has an extra stat; every other misc building shows just the time
    	// line.
    	switch(_selectedBuilding.get_typeId())
        {
    	 	case TownConstants.BUILDING_TYPE_PVP_ENABLER:
                // The attack zone value and gain are fixed strings, so this line reads "1" and
                // "+1" whatever the building's level.
                prepareStatLine(2, TechConstants.BUILDINGUPGRADE_MAIN_IMAGE_PVPENABLER_ATTACKZONE, "Attack zone", "1", "+1");
				prepareStatLine(3, TechConstants.IMAGE_TIME, "Time Required", TownUtils.getSmallDurationDisplay(_selectedBuilding), "");
        		break;
    	 	default: 
	        	prepareStatLine(3, TechConstants.IMAGE_TIME, "Time Required", TownUtils.getSmallDurationDisplay(_selectedBuilding), "");
        }
    }
    
    
    /**
     * To ensure uniformity in the stat line display, I generate value and label
     * from the same place, based on the line number (1 to 3), the cachedimageid, a
     * label and current / diff values. The Image + Label + Value + Modifier objects
     * are added to the arrays; the modifier is optional
     * @param line the line number to display the stat in (1 to 3)
     * @param cachedImageId the id of the image to display
     * @param label the label of the stat
     * @param value the value of the stat
     * @param modifier the modifier (example : +50 storage space by upgrade)
     */
    private void prepareStatLine(int line, int cachedImageId, String label, String value, String modifier)
    {
        //The image corresponding to the value
        _buildingStatImages.add(new ImageMoving(TechConstants.RESOURCEHOLDER_GLOBALIMAGES, cachedImageId, TownConstants.BUILDINGUPGRADE_BUILDINGSTAT_IMAGE_LEFT[line-1], 
                TownConstants.BUILDINGUPGRADE_BUILDINGSTAT_IMAGE_TOP[line-1]));
        //Label of the value
        _buildingStatLabels.add(new BaseTextMoving(label, TownConstants.BUILDINGUPGRADE_BUILDINGSTAT_LABEL_LEFT[line-1], 
                TownConstants.BUILDINGUPGRADE_BUILDINGSTAT_LABEL_TOP[line-1], TownConstants.BUILDINGUPGRADE_BUILDINGSTAT_LABEL_PAINT[line-1]));
        //Value for the building (how much in, duration, storage)
        _buildingStatValues.add(new BaseTextMoving(value, TownConstants.BUILDINGUPGRADE_BUILDINGSTAT_VALUE_LEFT[line-1], 
                TownConstants.BUILDINGUPGRADE_BUILDINGSTAT_VALUE_TOP[line-1], TownConstants.BUILDINGUPGRADE_BUILDINGSTAT_VALUE_PAINT[line-1]));
        //Modifier
        _buildingStatModifiers.add(new BaseTextMoving(modifier, TownConstants.BUILDINGUPGRADE_BUILDINGSTAT_MODIFIER_LEFT[line-1], 
                TownConstants.BUILDINGUPGRADE_BUILDINGSTAT_MODIFIER_TOP[line-1], TownConstants.BUILDINGUPGRADE_BUILDINGSTAT_MODIFIER_PAINT[line-1]));
    }
	
    
    /**
     * Called once per frame with the elapsed milliseconds; it advances whichever slide is active
     * and does nothing when neither _isAnimatingIn nor _isAnimatingOut is set. Both slides last
     * 500 ms and ease the border's y between its initial and destination tops: at 16 ms per frame
     * the 32nd call reaches 512 ms, snaps the border to its end position and resets the
     * accumulated time.
     */
    public void update(long deltaTimeMs)
    {
		//Process the animation for the border
        if(_isAnimatingIn)
        {
            //increase for animation purpose
            _stackedDeltaTimeMs += deltaTimeMs;
            //animate the window
            _borderImage.set_y(processAnimationEaseOut(_stackedDeltaTimeMs, TownConstants.BUILDINGUPGRADE_BACKGROUND_INITIAL_TOP, TownConstants.BUILDINGUPGRADE_BACKGROUND_DESTINATION_TOP, 500));
            //update all the components of the window accordingly
            updateObjectsPosition();
            
            //end the update
            if(_stackedDeltaTimeMs >= 500)
            {
                // Snapping to the exact destination removes any overshoot from the last frame
                // before the slide-in stops.
                _borderImage.set_y(TownConstants.BUILDINGUPGRADE_BACKGROUND_DESTINATION_TOP);
                updateObjectsPosition();
                //end the animation
                _isAnimatingIn = false;
                // Resetting here lets a later slide-out count its own 500 ms from zero.
                _stackedDeltaTimeMs = 0;
            }
            else
                updateObjectsPosition();
        }
        else if(_isAnimatingOut)
        {
            //increase for animation purpose
            _stackedDeltaTimeMs += deltaTimeMs;
            //animate the window
            _borderImage.set_y(processAnimationEaseIn(_stackedDeltaTimeMs, TownConstants.BUILDINGUPGRADE_BACKGROUND_DESTINATION_TOP, TownConstants.BUILDINGUPGRADE_BACKGROUND_INITIAL_TOP, 500));
            //update all the components of the window accordingly
            updateObjectsPosition();
            
            //end the update
            if(_stackedDeltaTimeMs >= 500)
            {
                // The border returns exactly to its starting top before the window is removed.
                _borderImage.set_y(TownConstants.BUILDINGUPGRADE_BACKGROUND_INITIAL_TOP);
                updateObjectsPosition();
                //end the animation
                _isAnimatingOut = false;
                // The town's sub-screens are unloaded right after this, so this is the last frame
                // in which the window moves.
                _stackedDeltaTimeMs = 0;
                //Close the window
                _thread.get_town().unloadSubScreens();
            }
            else
                updateObjectsPosition();
            
        }
		
    }
    
    
    /**
     * Update the position of all elements
     */
    private void updateObjectsPosition()
    {
        //Buttons
        _buttons.get(0).set_y(setObjectRelativeTop(TownConstants.BUILDINGUPGRADE_BACK_TOP));
        // The purchase button exists only for buildings that can still be upgraded, so the list
        // size is checked before index 1 is used.
        if(_buttons.size() > 1)
        	_buttons.get(1).set_y(setObjectRelativeTop(TownConstants.BUILDINGUPGRADE_BUILDING_PURCHASE_TOP));
        
        //Building image
        _buildingImage.set_y(setObjectRelativeTop(TownConstants.BUILDINGUPGRADE_BUILDING_IMAGE_TOP));
        
        //Building name
        _buildingName.set_y(setObjectRelativeTop(TownConstants.BUILDINGUPGRADE_BUILDINGNAME_TEXT_TOP));
        
        //Building description
        for(int i = 0; i < _buildingDescription.size(); i++)
        {
            // Moving texts keep their initial position and are placed at that position plus the
            // border's, so the same loop serves every frame of both slides.
            _buildingDescription.get(i).set_x(_buildingDescription.get(i).get_initialX() + _borderImage.get_x());
            _buildingDescription.get(i).set_y(_buildingDescription.get(i).get_initialY() + _borderImage.get_y());
        }
        
        // Stat icons were created at raw layout coordinates; adding the border's x and y here
        // turns them into window positions.
        for(int i = 0; i < _buildingStatImages.size(); i++)
        {
            _buildingStatImages.get(i).set_x(_buildingStatImages.get(i).get_initialX() + _borderImage.get_x());
            _buildingStatImages.get(i).set_y(_buildingStatImages.get(i).get_initialY() + _borderImage.get_y());
        }
        
        // Labels move by the same rule as the icons, so each stat line stays aligned.
        for(int i = 0; i < _buildingStatLabels.size(); i++)
        {
            _buildingStatLabels.get(i).set_x(_buildingStatLabels.get(i).get_initialX() + _borderImage.get_x());
            _buildingStatLabels.get(i).set_y(_buildingStatLabels.get(i).get_initialY() + _borderImage.get_y());
        }
        
        // Values follow the same offset rule.
        for(int i = 0; i < _buildingStatValues.size(); i++)
        {
            _buildingStatValues.get(i).set_x(_buildingStatValues.get(i).get_initialX() + _borderImage.get_x());
            _buildingStatValues.get(i).set_y(_buildingStatValues.get(i).get_initialY() + _borderImage.get_y());
        }
        
        // Modifiers, including empty ones, are moved too, keeping the four stat lists in step.
        for(int i = 0; i < _buildingStatModifiers.size(); i++)
        {
            _buildingStatModifiers.get(i).set_x(_buildingStatModifiers.get(i).get_initialX() + _borderImage.get_x());
            _buildingStatModifiers.get(i).set_y(_buildingStatModifiers.get(i).get_initialY() + _borderImage.get_y());
        }
        
        //Building price texts and images
        if(_buildingPriceTexts.size() > 2)
        {
            // Price texts are re-placed through setObjectRelativeTop rather than by the initial
            // plus border rule; the size guard skips them when the list is empty for a fully
            // upgraded building.
            _buildingPriceTexts.get(0).set_y(setObjectRelativeTop(TownConstants.BUILDINGUPGRADE_PRICERESOURCE_ALPHA_TEXT_TOP));
            _buildingPriceTexts.get(1).set_y(setObjectRelativeTop(TownConstants.BUILDINGUPGRADE_PRICERESOURCE_BRAVO_TEXT_TOP));
            _buildingPriceTexts.get(2).set_y(setObjectRelativeTop(TownConstants.BUILDINGUPGRADE_PRICERESOURCE_WORKERS_TEXT_TOP));
        }
        
        // Price icons use the same guard, and indexes 0 to 2 match the alpha, bravo, workers order
        // used when they were added.
        if(_buildingPriceImages.size() > 2)
        {
            _buildingPriceImages.get(0).set_y(setObjectRelativeTop(TownConstants.BUILDINGUPGRADE_PRICERESOURCE_ALPHACOST_IMAGE_TOP));
            _buildingPriceImages.get(1).set_y(setObjectRelativeTop(TownConstants.BUILDINGUPGRADE_PRICERESOURCE_BRAVOCOST_IMAGE_TOP));
            _buildingPriceImages.get(2).set_y(setObjectRelativeTop(TownConstants.BUILDINGUPGRADE_PRICERESOURCE_WORKERSCOST_IMAGE_TOP));
        }
        
        //error text
        _buildingErrorText.set_x(setObjectRelativeLeft(TownConstants.BUILDINGUPGRADE_ERROR_TEXT_LEFT));
        _buildingErrorText.set_y(setObjectRelativeTop(TownConstants.BUILDINGUPGRADE_ERROR_TEXT_TOP));
    }
    
    
    /**
     * Handle the notification
     * @param messageEvent the event responsible for this notification
     * @param contentType the type of messagecontent that this newMessage represents
     * @return the upgrade event when paying with Blew points is accepted, null otherwise
     */
    public ItemEvent handleMessage(MessageEvent messageEvent, MessageContentType contentType)
    {
        // Receives the player's answer to a message box, told apart by the content type passed
        // when the box was shown.
        switch(contentType)
        {
	        // This is the answer to the pay with Blew points offer opened by handleEvent; only an
	        // OK answer goes on, and any other answer reaches the null return.
	        case BUILDINGUPGRADE_PURCHASE_WITH_BLEWPOINTS : 
	        	if(messageEvent == MessageEvent.OK)
	        	{
	                //retrieve the selected building
	                if(_selectedBuilding != null)
	                {
	                    //make sure he has enough blew point
	                    if(_thread.get_blewSession().get_playerSettings().get_hero().get_blewPoints() < TownUtils.getObjectBPCost(_selectedBuilding.get_alphaPriceToUpgrade(), 
	                    		                                                                                                  _selectedBuilding.get_bravoPriceToUpgrade(), 
	                    		                                                                                                  _selectedBuilding.get_charlyPriceToUpgrade(), 
	                    		                                                                                                  _selectedBuilding.get_deltaPriceToUpgrade(), 
	                    		                                                                                                  _selectedBuilding.get_echoPriceToUpgrade(), 
	                    		                                                                                                  _selectedBuilding.get_workersToUpgrade()))
	                    {
	                        // The Blew point balance is checked again with the same TownUtils cost
	                        // of all five prices and the workers; a balance below the cost opens
	                        // an error box and returns null. With enough points an ItemEvent with
	                        // the true flag is returned, while handleEvent uses false for a
	                        // purchase paid in resources.
	                        _thread.displayMessageBox(MessageFormatMaker.errorMessage(), MessageContentType.BUILDINGUPGRADE_ERROR, "Not enough Blew points");
	                    }
	                    else
	                    	return new ItemEvent(TownConstants.STEP_BUILDING_PURCHASE, _thread.get_town().get_base().get_id(), _selectedBuilding, true);
	                }
	                else
	                    _thread.displayMessageBox(MessageFormatMaker.errorMessage(), MessageContentType.BUILDINGUPGRADE_ERROR, "Error finding selected building");
	            }
	        	break;
	        // NONE opens an error box; any other content type is ignored and also returns null.
	        case NONE:
                _thread.displayMessageBox(MessageFormatMaker.errorMessage(), MessageContentType.BUILDINGPURCHASE_ERROR, "Event not found");
                break;
        }
        
        // Null means no town step follows from this message.
        return null;
    }
    
    
    /**
     * Dispatch the event to the right button for handling
     */
    public ItemEvent handleEvent(float x, float y, int event, MediaHandler mediaHandler)
    {
        // While the window is still being built every touch is ignored and an ItemEvent with 0 is
        // returned.
        if(!_isLoading)
        {
            //Check if the buttons are clicked
            for(BaseSingleButton button: _buttons)
            {
                // Every button is tested with the same coordinates and touch event, so the loop
                // goes on over the remaining buttons after a match.
                if(button.isClicked(x, y, event, mediaHandler))
                {
                    // Buttons are told apart by their id constants rather than by their list
                    // position.
                    switch(button.get_id())
                    {
                        //LEave this screen
                        case TownConstants.BUILDINGUPGRADE_BACK_ID : _isAnimatingOut = true;
                        		  // The back button only starts the slide-out; the window is
                        		  // removed by update once the 500 ms slide ends.
                        		  break;
                        //purchase this building
                        case TownConstants.BUILDINGUPGRADE_BUILDING_PURCHASE_ID : 
                            //make sure that we have enough resources
                            if( _thread.get_blewSession().get_playerSettings().get_hero().get_resourceAlpha() < _selectedBuilding.get_alphaPriceToUpgrade() ||
                                _thread.get_blewSession().get_playerSettings().get_hero().get_resourceBravo() < _selectedBuilding.get_bravoPriceToUpgrade() ||
                                _thread.get_blewSession().get_playerSettings().get_hero().get_resourceCharly() < _selectedBuilding.get_charlyPriceToUpgrade() ||
                                _thread.get_blewSession().get_playerSettings().get_hero().get_resourceDelta() < _selectedBuilding.get_deltaPriceToUpgrade() ||
                                _thread.get_blewSession().get_playerSettings().get_hero().get_resourceEcho() < _selectedBuilding.get_echoPriceToUpgrade() ||
                                _thread.get_town().get_base().get_mainBuilding().get_workers() < _selectedBuilding.get_workersToUpgrade())
                            {
                            	//The cost of the building in BP
                		    	int curBuildingBPCost = TownUtils.getObjectBPCost(_selectedBuilding.get_alphaPriceToUpgrade(), 
                		    							                          _selectedBuilding.get_bravoPriceToUpgrade(), 
                		    							                          _selectedBuilding.get_charlyPriceToUpgrade(), 
                		    							                          _selectedBuilding.get_deltaPriceToUpgrade(), 
                		    							                          _selectedBuilding.get_echoPriceToUpgrade(), 
                		    							                          _selectedBuilding.get_workersToUpgrade());
                		    	//have the image with the Blew points and it's text
                		    	ArrayList<CachedImageWithText> rewardIllustration = new ArrayList<CachedImageWithText>();
                		    	// When any of the five resources or the main building's workers
                		    	// falls strictly below its price, the cost in Blew points is
                		    	// computed by TownUtils from all six prices and shown with the
                		    	// Blew point icon in a confirmation box. The box's content type
                		    	// sends the player's answer to handleMessage. With enough of
                		    	// everything, an ItemEvent with the false flag is returned at
                		    	// once.
                		    	rewardIllustration.add(new CachedImageWithText(ResourceHolderType.GLOBAL, ResourceId.ICON_BLEWPOINTS, 
                		        		                               new BaseText(String.valueOf(curBuildingBPCost), Constants.MESSAGEBOX_BOTTOMIMAGES_TEXT_PAINT)));
                		        
                            	//Send a notification to allow the player to pay with Blew points
                            	_thread.displayMessageBox(MessageFormatMaker.payWithBlewPointsConfirmation(), MessageContentType.BUILDINGUPGRADE_PURCHASE_WITH_BLEWPOINTS, 
                                						  "Not enough resources. pay with Blew Points ?", rewardIllustration);
                            }
                            else
                                return new ItemEvent(TownConstants.STEP_BUILDING_PURCHASE, _thread.get_town().get_base().get_id(), _selectedBuilding, false);
                            
                        	// After the confirmation box is opened the switch ends and the method
                        	// goes on to the empty ItemEvent below.
                        	break;
                    }
                }
            }
            
            // An ItemEvent with 0 is returned whenever no purchase event is produced: no button
            // hit, the back button, or an opened confirmation box.
            return new ItemEvent(0);
        }
        else
            return new ItemEvent(0);
    }
    
    
    
    /**
     * Load any new changes information to this screen.
     */
    public void loadChanges(BlewTDThread thread, BuildingAll building)
    {
		//load the thread The screen will use
		super.loadChanges(thread);
                
        //Set the new values
        _selectedBuilding = building;
        
        //Update the labels
        setupWindow();
    }
    
    
    /**
     * Unloads stuff from memory
     */
    public void unload(Textures textures)
    {
        // Every step sits in one try block, so a failure part way through is printed and the
        // remaining steps are skipped.
        try
        {
            // Text objects are only dropped; textures are unloaded only for the image objects
            // below.
            _buildingName = null;
            _buildingErrorText = null;
            _selectedBuilding = null;
            // Stat icons and price icons each unload their texture through the given Textures
            // before the list is cleared and dropped.
            for(int i = 0; i < _buildingStatImages.size(); i++)
            	_buildingStatImages.get(i).unload(textures);
            _buildingStatImages.clear();
            _buildingStatImages = null;
            // After this call the lists are null, so update, updateObjectsPosition and handleEvent
            // must not run on this window again.
            if(_buildingDescription != null)
            {
                _buildingDescription.clear();
                _buildingDescription = null;
            }
            if(_buildingStatLabels != null)
            {
                _buildingStatLabels.clear();
                _buildingStatLabels = null;
            }
            if(_buildingStatValues != null)
            {
                _buildingStatValues.clear();
                _buildingStatValues = null;
            }
            if(_buildingStatModifiers != null)
            {
                _buildingStatModifiers.clear();
                _buildingStatModifiers = null;
            }
            if(_buildingPriceTexts != null)
            {
                _buildingPriceTexts.clear();
                _buildingPriceTexts = null;
            }
            for(int i = 0; i < _buildingPriceImages.size(); i++)
            {
                _buildingPriceImages.get(i).unload(textures);
            }
            _buildingPriceImages.clear();
            _buildingPriceImages = null;
            // The border and building image are checked for null before unloading, so a reference
            // that is already gone is skipped.
            if(_borderImage != null)
            {
                _borderImage.unload(textures);
                _borderImage = null;
            }
            if(_buildingImage != null)
            {
                _buildingImage.unload(textures);
                _buildingImage = null;
            }
            if(_buildingDescription != null)
            {
                _buildingDescription.clear();
                _buildingDescription = null;
            }
        } 
        catch (Exception e) 
        {
            e.printStackTrace();
        } 
    }
    
    /**
     * Generates information about the building we are actually displaying
     */
    private void getBuildingInfo()
    {
        //is it a main building
        if(_selectedBuilding instanceof MainBuildingAll)
        {
            // The main building's picture comes straight from the town data's main building entry,
            // so no type id search is needed.
            _selectedBuilding = (MainBuildingAll)_selectedBuilding;
            //Set its main image as building picture
            _buildingCachedImageId = _thread.get_town().get_townDataHolder().get_mainBuilding().get_mainImage().get_cacheId();
        }
        else if(_selectedBuilding instanceof ResourceBuildingAll)
        {
            _selectedBuilding = (ResourceBuildingAll)_selectedBuilding;
            //get its main image id
            for(int i = 0; i < _thread.get_town().get_townDataHolder().get_allResourceBuildings().size(); i++)
            {
                // The list is scanned in full, so when several entries share the type id the last
                // one's picture wins; when none match, the cached id keeps its earlier value.
                if(_selectedBuilding.get_typeId() == _thread.get_town().get_townDataHolder().get_allResourceBuildings().get(i).get_typeId())
                    _buildingCachedImageId = _thread.get_town().get_townDataHolder().get_allResourceBuildings().get(i).get_mainImage().get_cacheId();
            }
        }
        else if(_selectedBuilding instanceof StorageBuildingAll)
        {
            _selectedBuilding = (StorageBuildingAll)_selectedBuilding;
            //get its main image id
            for(int i = 0; i < _thread.get_town().get_townDataHolder().get_allResourceBuildings().size(); i++)
            {
                if(_selectedBuilding.get_typeId() == _thread.get_town().get_townDataHolder().get_allResourceBuildings().get(i).get_typeId())
                    _buildingCachedImageId = _thread.get_town().get_townDataHolder().get_allResourceBuildings().get(i).get_mainImage().get_cacheId();
            }
        }
        else if(_selectedBuilding instanceof ResearchBuildingAll)
        {
            _selectedBuilding = (ResearchBuildingAll)_selectedBuilding;
            //get its main image id
            for(int i = 0; i < _thread.get_town().get_townDataHolder().get_allResearchBuildings().size(); i++)
            {
                // Research buildings are matched by type id against the town's research building
                // list, with the same last match rule.
                if(_selectedBuilding.get_typeId() == _thread.get_town().get_townDataHolder().get_allResearchBuildings().get(i).get_typeId())
                    _buildingCachedImageId = _thread.get_town().get_townDataHolder().get_allResearchBuildings().get(i).get_mainImage().get_cacheId();
            }
        }
        else if(_selectedBuilding instanceof MiscBuildingAll)
        {
            _selectedBuilding = (MiscBuildingAll)_selectedBuilding;
            //get its main image id
            for(int i = 0; i < _thread.get_town().get_townDataHolder().get_allMiscBuildings().size(); i++)
            {
                // Misc buildings are matched against the misc building list, again keeping the
                // last matching entry's picture.
                if(_selectedBuilding.get_typeId() == _thread.get_town().get_townDataHolder().get_allMiscBuildings().get(i).get_typeId())
                    _buildingCachedImageId = _thread.get_town().get_townDataHolder().get_allMiscBuildings().get(i).get_mainImage().get_cacheId();
            }
        }
    }

    
}
