/*
 * Holds a serializable snapshot of one radio interface for map display. It is filled from an
 * IosRadio or LradIf through setBaseRadio, and from a Switch and a LradIfProfileStates through
 * their own setters. Both radio setters copy the shared fields and then call setAntennaInfo, so
 * the antenna pattern name is in place before the omni flag is looked up. The 802.11n record and
 * the controller version are fetched from ConfigurationService on first need and cached in fields.
 * The cached version decides which bandwidth getter and which width label the 802.11n methods use.
 */
package com.cisco.server.common;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.lorrono.common.util.AesVersion;
import com.cisco.common.persistence.query.Exprs;
import com.cisco.common.persistence.query.QueryCriteria;
import com.cisco.server.managedobjects.ap.BaseRadio;
import com.cisco.server.managedobjects.bridge.Switch;
import com.cisco.server.managedobjects.ios.IosRadio;
import com.cisco.server.managedobjects.lrad.LradIf;
import com.cisco.server.managedobjects.lrad.LradIfDot11n;
import com.cisco.server.managedobjects.lrad.LradIfProfileStates;
import com.cisco.server.map.AntennaHelper;
import com.cisco.server.map.AntennaInfo;
import com.cisco.server.services.ConfigurationService;
import com.cisco.server.util.ResourceSupportUtil;

import java.io.Serializable;
import java.util.List;
import java.util.Properties;

public class MapLradIfInfo implements Serializable
{
    private static final long serialVersionUID = 7040518822149460044L;
    private long   lradIfObjectId;
    private String macAddress;
    private String deviceIpAddress;
    protected int channelNumber       = 0;
    protected int powerLevel          = 0;
    protected int ifType              = 0;
	protected int ifTypeSubBand       = 1;
    protected int operStatus          = 4;
    protected int adminStatus         = 1;
    protected int monitorStatus       = 5;
    protected int numberOfClients     = 0;
    /**
     * numberOfPoorClients, the utilization fields and dot11AdminStatus are not copied by either
     * radio setter and change only through their own setters.
     */
    protected int numberOfPoorClients = 0;

    protected int loadProfileState         = 0;
    protected int interferenceProfileState = 0;
    protected int noiseProfileState        = 0;
    protected int coverageProfileState     = 0;
    protected int txUtilization            = 0;
    protected int rxUtilization            = 0;
    protected int channelUtilization       = 0;
    protected int dot11AdminStatus;

    protected String antennaPatternName;
    protected float  antennaAngle;
    protected float  antennaElevAngle;

    /**
     * Both flags start true, and no radio setter touches them.
     */
    protected boolean isReachable   = true;
    protected boolean isAssociated  = true;
    protected boolean dot11nCapable = false;
    protected boolean isBackhaul    = false;

    protected int slotId;
    /**
     * False until setSwitchStatus sets it. While it is false, getProductVersion skips the switch
     * lookup, and getExtensionChannelString always returns "N/A".
     */
    protected boolean isSwitchReachable = false;
    /**
     * Both start at -1 and change only through setAirQuality and setMinAirQuality.
     */
    protected int  airQuality           = -1;
    protected int  minAirQuality        = -1;
    /**
     * Controller version, or null when unknown. setSwitchStatus sets it, and getProductVersion
     * fills it in on its first successful lookup.
     */
    protected AesVersion version = null;
    /**
     * Cached 802.11n record for this radio. It stays null until setLradIf takes one from the
     * interface or getDot11nObject loads one by MAC address and slot id.
     */
    private LradIfDot11n dot11n = null;
    /**
     * Stays false unless setAntennaInfo finds antenna info for the pattern name that marks it
     * omni.
     */
    protected boolean omniAntenna = false;

	/**
	 * Dispatches on the runtime type. A null radio, or one that is neither IosRadio nor LradIf,
	 * leaves every field unchanged.
	 */
	public void setBaseRadio(BaseRadio br){
		if(br instanceof IosRadio){
			setIosRadio((IosRadio)br);
		} else if (br instanceof LradIf){
			setLradIf((LradIf)br);
		}
	}
	
    /**
     * Copies the same fields as setLradIf, except isBackhaul and the 802.11n record, which keep
     * their previous values.
     */
    public void setIosRadio(IosRadio ir)
    {
    	ifType              = ir.getIfType();
    	ifTypeSubBand       = ir.getIfTypeSubBand();
    	macAddress          = ir.getMacAddress();
    	lradIfObjectId      = ir.getObjectId();
    	deviceIpAddress     = ir.getDeviceIpAddress();
    	channelNumber       = ir.getChannelNumber();
    	powerLevel          = ir.getPowerLevel();
    	operStatus          = ir.getOperStatus();
    	adminStatus         = ir.getAdminStatus();
    	monitorStatus       = ir.getStatus();
    	numberOfClients     = ir.getNumberOfClients();
    	antennaPatternName  = ir.getAntennaPatternName();
    	antennaAngle        = ir.getAntennaAngle();
    	antennaElevAngle    = ir.getAntennaElevAngle();
    	slotId              = ir.getSlotId();
    	dot11nCapable       = ir.getIfType11nCapable();
    	
    	setAntennaInfo();
    }
    
    public void setLradIf(LradIf li)
    {
        ifType              = li.getIfType();
        ifTypeSubBand       = li.getIfTypeSubBand();
        macAddress          = li.getMacAddress();
        lradIfObjectId      = li.getObjectId();
        deviceIpAddress     = li.getDeviceIpAddress();
        channelNumber       = li.getChannelNumber();
        powerLevel          = li.getPowerLevel();
        operStatus          = li.getOperStatus();
        adminStatus         = li.getAdminStatus();
        monitorStatus       = li.getStatus();
        numberOfClients     = li.getNumberOfClients();
        antennaPatternName  = li.getAntennaPatternName();
        antennaAngle        = li.getAntennaAngle();
        antennaElevAngle    = li.getAntennaElevAngle();
        dot11nCapable       = li.getIfType11nCapable();
        isBackhaul          = li.getIsBackhaul();
        slotId              = li.getSlotId(); 

        try
        {
			// Takes the first 802.11n record when the list is present. If the list is empty,
			// get(0) throws and the empty catch below ignores it. dot11n then keeps its earlier
			// value, and if that is null getDot11nObject queries for it later.
			List lradIfDot11ns = li.getLradIfDot11ns();
			if (lradIfDot11ns != null)
			{
				this.dot11n = (LradIfDot11n) lradIfDot11ns.get(0);
			}
		}
		catch (Exception ex)
		{
		    
        }
    	// Must run after antennaPatternName is copied above, since the lookup goes by that name.
    	setAntennaInfo();
    }
    
    public void setSwitchStatus(Switch s)
    {
        // A missing switch marks it unreachable but leaves any cached version as it was.
        if (s == null)
        {
            this.isSwitchReachable = false;
            return;
        }
        this.isSwitchReachable = s.getReachable();
        this.version = new AesVersion(s.getProductVersion());
    }
    
    /**
     * Copies the four profile states; the utilization values are not part of this object.
     */
    public void setLradIfProfileStates(LradIfProfileStates li)
    {
        loadProfileState        = li.getLoadProfileState();
        interferenceProfileState= li.getInterferenceProfileState();
        noiseProfileState       = li.getNoiseProfileState();
        coverageProfileState    = li.getCoverageProfileState();
    }
    

    public long getLradIfObjectId()
    {
        return lradIfObjectId;
    }
    public void setLradIfObjectId(long lradIfObjectId)
    {
        this.lradIfObjectId = lradIfObjectId;
    }
    public String getMacAddress()
    {
        return macAddress;
    }
    public void setMacAddress(String macAddress)
    {
        this.macAddress = macAddress;
    }

    public String getDeviceIpAddress()
    {
        return deviceIpAddress;
    }
    public void setDeviceIpAddress(String deviceIpAddress)
    {
        this.deviceIpAddress = deviceIpAddress;
    }

    
    public int getDot11AdminStatus()
    {
        return dot11AdminStatus;
    }
    public void setDot11AdminStatus(int dot11AdminStatus)
    {
        this.dot11AdminStatus = dot11AdminStatus;
    }
    
    public int getIfType()
    {
        return ifType;
    }

    public void setIfType(int ifType)
    {
        this.ifType = ifType;
    }

	public int getIfTypeSubBand()
	{
		return ifTypeSubBand;
	}

	public void setIfTypeSubBand(int ifTypeSubBand)
	{
		this.ifTypeSubBand = ifTypeSubBand;
	}

	/**
	 * Maps ifType to a short id: 1 gives dot11b, 4 gives UWB, and 2 or any unlisted value gives
	 * dot11a.
	 */
	public String getIfTypeId()
    {
        String name = null;
        switch (ifType)
        {
            case 1:
                name = "dot11b";
                break;
            case 2:
                name = "dot11a";
                break;
            case 4:
                name = "UWB";
                break;
            default:
                name = "dot11a";
                break;
        }
        return name;
    }
    
    /**
     * Builds the display name from ifType, the 802.11n flag and the sub-band. For example, ifType
     * 2 with dot11nCapable true and ifTypeSubBand 3 gives "802.11a/n(5.2)". An unlisted ifType
     * falls back to "802.11b/g", and an unlisted sub-band adds no suffix.
     */
    public String getIfTypeString()
    {
        StringBuffer name = null;
        switch (ifType)
        {
            case 1:
            	if(isDot11nCapable())
            		name = new StringBuffer("802.11b/g/n");
            	else
            		name = new StringBuffer("802.11b/g");
                break;
            case 2:
            	if(isDot11nCapable())
            		name = new StringBuffer("802.11a/n");
            	else
            		name = new StringBuffer("802.11a");
                break;
            case 4:
                name = new StringBuffer("UWB");
                break;
            default:
            	name = new StringBuffer("802.11b/g");
                break;				
        }
        
        // sub-band 1 is the normal band and gets no suffix
        if(ifTypeSubBand != 1)
        {
        	switch (ifTypeSubBand){
        	
        	case 2:
        		name.append("(4.9)");
        		break;
        	case 3:
        		name.append("(5.2)");
        		break;
        	case 4:
        		name.append("(5.4)");
        		break;
        	case 5:
        		name.append("(5.8)");
        		break;
        	default:
        		break;
        	}
        }
        
        return name.toString();
    }
    

    public int getChannelNumber()
    {
        return channelNumber;
    }
    
    public void setChannelNumber(int channelNumber)
    {
        this.channelNumber = channelNumber;
    }

    
    public int getNumberOfClients()
    {
        return numberOfClients;
    }

    public void setNumberOfClients(int numberOfClients)
    {
        this.numberOfClients = numberOfClients;
    }

    public int getNumberOfPoorClients()
    {
        return numberOfPoorClients;
    }

    
    public void setNumberOfPoorClients(int numberOfPoorClients)
    {
        this.numberOfPoorClients = numberOfPoorClients;
    }

    public int getPowerLevel()
    {
        return powerLevel;
    }

    public void setPowerLevel(int powerLevel)
    {
        this.powerLevel = powerLevel;
    }

    public int getStatus()
    {
        return monitorStatus;
    }

    public void setStatus(int monitorStatus)
    {
        this.monitorStatus = monitorStatus;
    }

    public int getOperStatus()
    {
        return operStatus;
    }
    
    public void setOperStatus(int operStatus)
    {
        this.operStatus = operStatus;
    }

    public int getAdminStatus()
    {
        return adminStatus;
    }

    public void setAdminStatus(int adminStatus)
    {
        this.adminStatus = adminStatus;
    }

    public int getLoadProfileState()
    {
        return loadProfileState;
    }

    public void setLoadProfileState(int loadProfileState)
    {
        this.loadProfileState = loadProfileState;
    }

    public int getInterferenceProfileState()
    {
        return interferenceProfileState;
    }

    public void setInterferenceProfileState(int interferenceProfileState)
    {
        this.interferenceProfileState = interferenceProfileState;
    }

    public int getNoiseProfileState()
    {
        return noiseProfileState;
    }

    public void setNoiseProfileState(int noiseProfileState)
    {
        this.noiseProfileState = noiseProfileState;
    }

    public int getCoverageProfileState()
    {
        return coverageProfileState;
    }

    public void setCoverageProfileState(int coverageProfileState)
    {
        this.coverageProfileState = coverageProfileState;
    }


    public boolean getIsReachable()
    {
        return isReachable;
    }
    
    public void setIsReachable(boolean is)
    {
        isReachable = is;
    }

    public boolean getIsAssociated()
    {   
        return isAssociated;
    }
    
    public void setIsAssociated(boolean is)
    {
        isAssociated = is;
    }
    
    public int getRxUtilization()
    {
        return rxUtilization;
    }

    public void setRxUtilization(int u)
    {
        rxUtilization = u;
    }

    public int getTxUtilization()
    {
        return txUtilization;
    }

    public void setTxUtilization(int u)
    {
        txUtilization = u;
    }

    public int getChannelUtilization()
    {
        return channelUtilization;
    }

    public void setChannelUtilization(int u)
    {
        channelUtilization = u;
    }
    
    public String getAntennaPatternName()
    {
        return antennaPatternName;
    }
    
    public float getAntennaAngle()
    {
        return antennaAngle;
    }
    
    public float getAntennaElevAngle()
    {
        return antennaElevAngle;
    }
    
    public void setDot11nCapable(boolean flag)
    {
    	dot11nCapable = flag;
    }
    
    public boolean isDot11nCapable()
    {
        return dot11nCapable;
    }
    
    public boolean getIsBackhaul()
    {
        return isBackhaul;
    }
    
    public void setIsBackhaul(boolean val)
    {
        isBackhaul = val;
    }
    
    public int getSlotId()
    {
        return slotId;
    }
    
    public void setSlotId(int val)
    {
        slotId = val;
    }
    
    /**
     * Queries the store for the record matching this radio's MAC address and slot id, but only
     * when none is cached. If the query fails, or returns nothing, dot11n stays null and the next
     * caller tries again. Failures are logged, not thrown.
     */
    private void getDot11nObject()
    {
        if (dot11n == null)
		    try
			{
                QueryCriteria qc = new QueryCriteria(LradIfDot11n.class);
                qc.setExpression(Exprs.eq("macAddress", this.macAddress).and(Exprs.eq("slotId", this.slotId)));
                ConfigurationService configService = ConfigurationService.getInstance();
                this.dot11n = (LradIfDot11n) configService.getObjectByKeyQuery(qc);
			}
            catch (Exception ex)
			{
			    AesLogImpl.getInstance().error2(AesLog.LOG_GENERAL, "Exception getting Dot11n Object from DB MacAddress:" + 
			        this.macAddress + ", slot:" + this.slotId, ex.getMessage());
            }
    }

    /**
     * Returns the extension channel only when the record exists, the switch is reachable and the
     * controller version is at least the minimum. A zero or negative channel, and every other
     * case, gives "N/A". For example, channel 6 on a reachable, new-enough controller gives "6".
     */
    public String getExtensionChannelString()
    {
        String ec = "N/A";
        if (this.dot11n == null)
            getDot11nObject();
        
        if (this.dot11n != null) {
            if( isSwitchReachable )
            {
            	if(this.getProductVersion())
            		ec = this.dot11n.getExtensionChannel() <= 0 ? "N/A" : String.valueOf(this.dot11n.getExtensionChannel());
            }    
		} 
        
        return ec;
    }
    
    /**
     * Reads the bandwidth code from getChannelBW when the controller version is at least the
     * minimum, otherwise from getChannelBandwidth. It returns 0 when no record can be loaded. It
     * does not check isSwitchReachable itself, but getProductVersion answers false for an
     * unreachable switch whose version is unknown.
     */
    public int getChannelBandwidthInt()
    {
        int width = 0;
        if (this.dot11n == null)
            getDot11nObject();
        
        if (this.dot11n != null)
        {
        	if(this.getProductVersion())
        		width = this.dot11n.getChannelBW();
        	else
        		width = this.dot11n.getChannelBandwidth();
        }
        
        return width;
    }
  
    /**
     * Turns the bandwidth code into a label from the managedobj resources. The enum.0 label covers
     * four cases: no record, a radio not marked 802.11n capable, a code outside 1 to 5, and any
     * ifType other than 1 or 2. Code 4 uses the forty label on controllers at the minimum version
     * or later, and enum.4 otherwise.
     */
    public String getDot11nChannelWidthInt() 
    {
        if (this.dot11n == null)
            getDot11nObject();
        
        if(this.dot11n == null)
        	return ResourceSupportUtil.getString("managedobj","lradIfDot11nForm.channelBandwidth.enum.0");
        	
        String channelWidth = "";
   	    // This call checks the version again, but once a lookup has succeeded, the cached version
   	    // answers without touching the store.
   	    int width = getChannelBandwidthInt();

   	    if(isDot11nCapable())
        {
            if(width == 1)
                channelWidth = ResourceSupportUtil.getString("managedobj","lradIfDot11nForm.channelBandwidth.enum.1");
            else if(width == 2)
            	channelWidth = ResourceSupportUtil.getString("managedobj","lradIfDot11nForm.channelBandwidth.enum.2");
            else if(width == 3)
            	channelWidth = ResourceSupportUtil.getString("managedobj","lradIfDot11nForm.channelBandwidth.enum.3");
            else if(width == 4)
            {	
            	if(this.getProductVersion())
            		channelWidth = ResourceSupportUtil.getString("managedobj","lradIfDot11nForm.channelBandwidth.forty");
            	else
            		channelWidth = ResourceSupportUtil.getString("managedobj","lradIfDot11nForm.channelBandwidth.enum.4");
            }
            else if(width == 5)
            	channelWidth = ResourceSupportUtil.getString("managedobj","lradIfDot11nForm.channelBandwidth.enum.5");
            else	
            	channelWidth = ResourceSupportUtil.getString("managedobj","lradIfDot11nForm.channelBandwidth.enum.0");
        } 
        else
        	channelWidth = ResourceSupportUtil.getString("managedobj","lradIfDot11nForm.channelBandwidth.enum.0");
        
        if(this.ifType == 1 || this.ifType == 2 )
        	return channelWidth;
        else
        	return ResourceSupportUtil.getString("managedobj","lradIfDot11nForm.channelBandwidth.enum.0");
    }
	
	// true when the controller runs at least version 5.1.85.0; looks the switch up if its version is not known yet
	private boolean getProductVersion()
	{
		AesVersion minimumVersion = new AesVersion("5.1.85.0");
		// A known version, from setSwitchStatus or an earlier lookup, is compared here without
		// touching the store.
		if( version != null )
		{
			if (version.compareTo(minimumVersion) >= 0)
			    return true;
			return false;
		}
		
		// With no cached version and an unreachable switch, the lookup is skipped and the answer
		// is false.
		if( !isSwitchReachable)
		    return false;
		
		try					
		{
            String devIP = getDeviceIpAddress();
            Properties p = new Properties();
            
            p.put("deviceIpAddress", devIP);
            ConfigurationService configService = ConfigurationService.getInstance();
            // Looks the switch up by this radio's device IP address. If the lookup returns null,
            // the next line throws; the catch logs it, version stays null and the method returns
            // false.
            Switch sw = (Switch)configService.getObjectByKeyProperties("Switch", p);
		
            
            // Caches the version so that later calls take the early path above.
            version = new AesVersion(sw.getProductVersion());
		}
		catch (Exception ex)
		{
		    AesLogImpl.getInstance().error2(AesLog.LOG_GENERAL, "Exception getting Switch Object from DB:" + 
		        getDeviceIpAddress(), ex.getMessage());
        }
		
		if(version == null)
			return false;
		if (version.compareTo(minimumVersion) >= 0)
		{
		    return true;
		}
		return false;
	}
	
	
	
    public int getAirQuality()
    {
        return airQuality;
    }

    public void setAirQuality(int airQuality)
    {
        this.airQuality = airQuality;
    }

    public int getMinAirQuality()
    {
        return minAirQuality;
    }

    public void setMinAirQuality(int minAirQuality)
    {
        this.minAirQuality = minAirQuality;
    }
    
    /**
     * Sets omniAntenna from the antenna info that AntennaHelper finds for antennaPatternName. When
     * nothing is found the flag keeps its value, and any exception resets it to false.
     */
    public void setAntennaInfo()
    {
    	try
    	{
    		AntennaInfo antennaInfo = null;
    		antennaInfo = AntennaHelper.getInstance().getAntennaInfoByPatternName(this.antennaPatternName);
    		
    		if (antennaInfo != null)
    		{
    			this.omniAntenna = antennaInfo.getIsOmniAntenna();
    		}
    		
    	} 
    	catch(Exception ex)
    	{
    		this.omniAntenna = false;
    	}
    }
    
    public boolean isOmniAntenna()
    {
        return this.omniAntenna;
    }
}
