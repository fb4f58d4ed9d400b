/*
 * Turns alarm description templates, loaded from a class-path XML resource, into display text. The
 * singleton's constructor parses the resource through AlarmDescListDocument into a map keyed
 * "id-descid". getAlarmDesc looks up a template and replaces each "#name#" placeholder with a
 * parameter value. Parameters arrive either as a map or as an XML string whose DET elements
 * parseAlarmDescParameters reads, with AlarmID values turned into names by WipsPolicyUIHelper.
 * Device values are rewritten first: "Channel: 0" becomes "Channel: ?", and hex device names and
 * SSIDs are decoded by hexAsciiToString.
 */
package com.cisco.server.wips.common;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.cisco.server.wips.AlarmDescListDocument;
import com.cisco.server.wips.AlarmDescListDocument.AlarmDescList;
import com.cisco.server.wips.AlarmDescListDocument.AlarmDescList.AlarmDesc;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.regex.Matcher;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class WipsAlarmHelper {
	
	/************ Class Variable ****************/
	private static final String CLASS_NAME = "com.cisco.server.wips.common.WipsAlarmHelper";
	
	
	/************* Static Variables *****************/
	private static final String ALARM_RESOURCE_FILE_NAME = "Alarm_resource.xml";
	/**
	 * Joins the alarm id and the description id into map keys, so id 5 with descid 2 becomes "5-2"
	 * in both the constructor and getAlarmDesc.
	 */
	private static final String KEY_DELIMITER = "-";
	/**
	 * A placeholder in a template is a parameter name between two of these, such as "#SrcD#".
	 */
	private static final String PARAMETER_DELIMITER = "#";
	private static WipsAlarmHelper _instance = null;
	
	/************** Instance Variables *****************/
	private HashMap<String, String> _alarmDescMap = null;
	
	/************** Constant Static Variables **********/
	private final static String ALARM_ID = "AlarmID";
	/**
	 * These are the parameter names whose values get device rewriting in getAlarmDesc; the
	 * H-suffixed names carry a hex device name and are substituted under the name without the
	 * suffix.
	 */
	private final static String SRC_DEVICE_HEX = "SrcDH";
	private final static String SRC_DEVICE = "SrcD";
	private final static String DEST_DEVICE_HEX = "DestDH";
	private final static String DEST_DEVICE = "DestD";
	private final static String SSID_HEX = "SSIDH:";
	private final static String SSID = "SSID:";
	private final static String CHANNEL_ZERO = "Channel: 0";
	private final static String CHANNEL_UNKNOWN = "Channel: ?";
	private final static String CLOSE_BRACKET = "]";
	private final static String COMMA = ",";
	private final static String SPACE = " ";
	
	/**
	 * Builds the instance on the first call only. That call parses the resource, so any parse
	 * failure reaches the caller as the declared Exception and leaves _instance null, and the next
	 * call tries again.
	 */
	public static WipsAlarmHelper getInstance() throws Exception{
		if (_instance == null) {
            _instance = new WipsAlarmHelper();
        }
        return _instance;
	}
	
	private WipsAlarmHelper() throws Exception
	 {
    	// The resource name is relative, so Class.getResourceAsStream resolves it in this class's
    	// package directory on the class path.
    	InputStream resourceStream = this.getClass().getResourceAsStream(ALARM_RESOURCE_FILE_NAME);
    	AlarmDescListDocument alarmDescListDoc;
    	try {
    		alarmDescListDoc = AlarmDescListDocument.Factory.parse(resourceStream);
    	} finally {
    		if (resourceStream != null) {
    			resourceStream.close();
    		}
    	}
        AlarmDescList alarmDescList = alarmDescListDoc.getAlarmDescList();
        AlarmDesc[] alarmDescArray = alarmDescList.getAlarmDescArray();
        if(alarmDescArray != null && alarmDescArray.length > 0)
        {
        	_alarmDescMap = new HashMap<String, String>();
	        for(int i = 0; i < alarmDescArray.length; ++i)
	        {
	        	short id = alarmDescArray[i].getId();
	        	short descId = alarmDescArray[i].getDescId();
	        	String alarmKey = String.valueOf(id) + KEY_DELIMITER + String.valueOf(descId);
	        	String desc = alarmDescArray[i].getStringValue();
	        	// A later entry with the same id and descid replaces an earlier one.
	        	_alarmDescMap.put(alarmKey, desc);
	        }
        }
    }
	
	/**
	 * Returns the alarm description for the alarmId and Description Id passed with the parameter name and value substituted.
	 * @param alarmId
	 * @param descId
	 * @param parameters
	 * @return
	 */
	public String getAlarmDesc(int alarmId, int descId, HashMap<String, String> parameters)
	{
		String alarmDesc = null;
		String alarmKey = String.valueOf(alarmId) + KEY_DELIMITER +  String.valueOf(descId);
		// When no template exists for the key, the method returns null and the parameters are
		// ignored.
		alarmDesc = _alarmDescMap.get(alarmKey);
		
		// Each entry replaces every "#name#" occurrence in the template, and entries with a null
		// name or value are skipped. Map iteration order is unspecified, so the order of
		// substitution is not fixed.
		if(alarmDesc != null && parameters != null && !parameters.isEmpty())
		{
			Iterator<Map.Entry<String, String>> iter = parameters.entrySet().iterator();
			while(iter.hasNext())
			{
				Map.Entry<String, String> entry = iter.next();
				String key = entry.getKey();
				String val = entry.getValue();
				if(key != null && val != null)
				{
					// Device parameters get the channel fixed and their hex parts decoded;
					// hex device parameters are substituted under the plain device key.
					if(key.equals(SRC_DEVICE_HEX))
					{
						val = replaceChannelZero(val);
						val = replaceDeviceHexToDisplayableString(val);
						// Substituting under SrcD means a template written with "#SrcD#" shows the
						// decoded name whether the caller sent SrcD or SrcDH.
						key = SRC_DEVICE;
					}
					else if(key.equals(SRC_DEVICE))
					{
						val = replaceChannelZero(val);
						val = replaceSSIDHexToDiaplayableString(val);
					}
					else if(key.equals(DEST_DEVICE_HEX))
					{
						val = replaceChannelZero(val);
						val = replaceDeviceHexToDisplayableString(val);
						key = DEST_DEVICE;
					}
					else if(key.equals(DEST_DEVICE))
					{
						val = replaceChannelZero(val);
						val = replaceSSIDHexToDiaplayableString(val);
					}
					
					// The name becomes part of a regular expression, while quoteReplacement makes
					// "$" and "\" in the value literal instead of group references.
					alarmDesc = alarmDesc.replaceAll(PARAMETER_DELIMITER + key + PARAMETER_DELIMITER, Matcher.quoteReplacement(val));
				}
			}
		}
		return alarmDesc;
	}
	
	/** 
	 * Returns the  string by replacing "Channel: 0" by "Channel: ?"
	 * @param devString 
	 * @return 
	 */ 
	public String replaceChannelZero(String devString) {
		
		// replaceAll takes a regular expression, but "Channel: 0" has no special characters and so
		// matches literally, turning "[Channel: 0, ..." into "[Channel: ?, ...".
		devString = devString.replaceAll(CHANNEL_ZERO, CHANNEL_UNKNOWN);
		return devString;
	}
	
	/**
	 * Converts the hex device name before the first space of the device string
	 * to ascii, and also converts the hex SSIDs of the device string.
	 * @param devString
	 * @return
	 */
	public String replaceDeviceHexToDisplayableString(String devString) {
		
		String deviceString = devString;
		
		// The device name is the text before the first space, so the string must contain a space
		// for the substring to succeed.
		int endIndex = devString.indexOf(SPACE);
		String dHex = devString.substring(0, endIndex);		
		String dAscii = hexAsciiToString(dHex);
		// SSIDs are converted on the full string first, and the hex name is then replaced wherever
		// it appears in that result, including inside the bracketed part.
		String ssidConverted = replaceSSIDHexToDiaplayableString(devString);
		if(dAscii != null)
		{
			deviceString = ssidConverted.replaceAll(dHex, Matcher.quoteReplacement(dAscii));
		}
		
		return deviceString;
	}
	
	/**
	 * If the device string contains an "SSIDH:" part before the closing bracket,
	 * replaces that part by "SSID:" followed by the SSIDs converted from hex to ascii.
	 * Otherwise the device string is returned unchanged.
	 * @param devString
	 * @return desc
	 */
	public String replaceSSIDHexToDiaplayableString(String devString) {
		
		String strDesc = null;
		int startPos = devString.indexOf(SSID_HEX);
		// Only a match after index 0 counts, so a string that starts with SSIDH: is returned
		// unchanged.
		if(startPos > 0)
		{
			int endPos = devString.indexOf(CLOSE_BRACKET);
			if(endPos > 0)
			{
				// The end excludes the character just before the closing bracket. For "X [Channel:
				// 6, SSIDH: 4142 ]" this yields "SSIDH: 4142", which becomes "SSID: AB".
				String strUnChanged = devString.substring(startPos, endPos -1);
				String strChanged = convertSSIDHexToDisplayableString(strUnChanged);
				if(strChanged != null)
				{
					strDesc = devString.replaceAll(strUnChanged, Matcher.quoteReplacement(strChanged));
				}
			}
		}
		
		if(strDesc == null)
			strDesc = devString;
		
		return strDesc;
	}
	
	/**
	 *  This method parses the SSID hex string to ascii string
	 *   
	 * @param ssidHex
	 * @return
	 */
	private String convertSSIDHexToDisplayableString(String ssidHex) {
		
		String devString = ssidHex.replaceAll(SSID_HEX, SSID);
		// The SSID list is everything after the first space, that is after "SSID:". Commas
		// separate the SSIDs, so "SSIDH: 4142,4344" becomes "SSID: AB,CD".
		String ssidPart = devString.substring(devString.indexOf(SPACE) + 1) ;
		StringTokenizer st = new StringTokenizer(ssidPart, COMMA);
		while (st.hasMoreTokens())
		{
			String key = st.nextToken();
			String val = hexAsciiToString(key);
			devString = devString.replaceAll(key, Matcher.quoteReplacement(val));
		}
		
		return devString;
	}
	
	/**
	 * Returns the alarm description for the alarmId and Description Id passed with the parameter name and value substituted.
	 * @param alarmId
	 * @param descId
	 * @param parameters as XML string; the child elements of each "DET" element
	 * give the parameter names and values.
	 * @return
	 * @throws Exception 
	 */
	public String getAlarmDesc(int alarmId, int descId, String parameters) throws Exception
	{

		// The XML string is first parsed into a name-to-value map and then handled as in the map
		// overload; null or blank XML yields an empty map, so only the template lookup remains.
		return getAlarmDesc(alarmId, descId, parseAlarmDescParameters(parameters));
	}
	
	private static InputStream fromString(String string) {
	    byte[] bytes = string.getBytes();
	    return new ByteArrayInputStream(bytes);
	}

	/**
	 * Parses the alarm db parameter string field to return a hash map
	 * @param strParameter
	 * @return
	 * @throws Exception
	 */
	public HashMap<String, String> parseAlarmDescParameters(String strParameter) throws Exception
	{
		HashMap<String, String> paramMap = new HashMap<String, String>();
		if(strParameter == null || strParameter.trim().length() == 0)
			return paramMap;
		
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		factory.setIgnoringComments(true);
		factory.setCoalescing(true);
		factory.setNamespaceAware(false);
		factory.setValidating(false);
		// Do not resolve external entities or DTDs
		factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
		factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
		factory.setXIncludeAware(false);
		factory.setExpandEntityReferences(false);
		InputStream inputStream = fromString(strParameter);
		DocumentBuilder builder = factory.newDocumentBuilder();
		Document doc = builder.parse(inputStream);
		// Every DET element anywhere in the document is read, in document order, and all of them
		// feed one map.
		NodeList detNode = doc.getElementsByTagName("DET");
		
		int numDet = detNode.getLength();
		for (int i = 0; i < numDet; i++) {
			
			Node valNode = detNode.item(i);									
			NodeList childNode = valNode.getChildNodes();
			
			for (int j = 0; j < childNode.getLength(); j++) {
				
				Node child = childNode.item(j);
				
				// Only direct element children become parameters, so whitespace text between them
				// is skipped. A name repeated in a later DET overwrites the earlier value.
				if(child.getNodeType() == Node.ELEMENT_NODE) {
					
					String nodeName = child.getNodeName();
					String nodeValue = child.getTextContent();
					// An AlarmID value is replaced by the alarm name from WipsPolicyUIHelper, so
					// templates show the name rather than the number.
					if(nodeName.equals(ALARM_ID) && nodeValue != null)
					{
						nodeValue = getAlarmNameById(nodeValue);
					}
						
					paramMap.put(nodeName, nodeValue);
				}
			}			
		}
		return paramMap;
	}
	
	private String getAlarmNameById(String alarmId) throws Exception
	{
		String alarmName = null;
		WipsPolicyUIHelper wph = WipsPolicyUIHelper.getInstance();
		// The text must be a decimal integer; anything else makes Integer.parseInt throw
		// NumberFormatException, which ends the whole parse.
		alarmName = wph.getPolicyAlarmNameById(Integer.parseInt(alarmId));
		return alarmName;
	}
	
	public static void main(String[] args) {
		String paramrasoff1 = "51412D3335302D320000000000000000000000000000000000000000000000000000 [Channel: 11, SSIDH: 416c61726d2031350000000000000000000000000000000000000000000000000000 ]";
		String paramrasoff2 = "71615F70726F78696D2D620000000000000000000000000000000000000000000000 [Channel: 0, SSIDH: 6c696e6b737973000000000000000000000000000000000000000000000000000000,5c695e6b737973000000000000000000000000000000000000000000000000000000 ]";
		String paramraas2 = "4150313133302E454C4D2E393262320000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000 [Channel: 6, SSIDH: 77697073000000000000000000000000000000000000000000000000000000000000 ]";
		try {
			WipsAlarmHelper wipsAlarmHelper = WipsAlarmHelper.getInstance();
			
			paramrasoff1 = wipsAlarmHelper.replaceDeviceHexToDisplayableString(paramraas2);
			paramrasoff2 = wipsAlarmHelper.replaceChannelZero(paramrasoff2);
			System.out.print(paramrasoff2);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
			
	}
	
	 /**
	  * Reads the string two characters at a time as hex bytes and appends each nonzero byte as a
	  * char, so "41420000" gives "AB" with the zero padding dropped.
	  */
	 public static String hexAsciiToString(String hexStr)
	    {
	        StringBuffer output = new StringBuffer();
	 
	        try{
	        	for (int i = 0; i < hexStr.length(); i+=2) 
				{
					int decimal = Integer.parseInt(hexStr.substring(i, i+2), 16);
                    if(decimal == 0)
                    	continue;
					output.append((char)decimal);
				}
	        }
	        catch(Throwable t)
	        {
	        	// An odd length or a non-hex pair throws. The error is logged, and the characters
	        	// decoded before it are still returned, so the result is never null.
	        	AesLogImpl.getInstance().info3(AesLog.LOG_GENERAL, CLASS_NAME, " Invalid hexStr " + hexStr, t.getMessage());
	        }

	        return output.toString();
	    }

}
