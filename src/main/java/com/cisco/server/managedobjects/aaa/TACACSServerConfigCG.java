/*
 * Represents one TACACS+ server entry on a device (type, index, address, port, key, key format,
 * admin status, retransmit timeout) as an instance that can be tied to a
 * TACACSServerConfigTemplate. compliesWith checks the instance's values against a template.
 * lookupTemplateObject queries the stored templates for one whose type, address, address type and
 * port match. buildTemplateObject creates a new, unsaved template from the instance's values.
 * serverIndex appears in the display name but in none of the template matching, so entries that
 * differ only by index match the same templates.
 */
package com.cisco.server.managedobjects.aaa;

import com.cisco.common.persistence.query.ExpressionList;
import com.cisco.common.persistence.query.Exprs;
import com.cisco.common.persistence.query.QueryCriteria;
import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.ObjectManager;
import com.cisco.server.managedobjects.common.TemplateInstance;
import com.cisco.server.managedobjects.common.TemplateObject;
import com.cisco.server.services.ConfigurationService;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

public abstract class TACACSServerConfigCG
extends TemplateInstance
{
    public static final String CLASSNAME = "TACACSServerConfig";


    /**
     * Server type codes run from 1 to 3; the default of 1 is the authentication code.
     */
    public static final int DEFAULT_SERVER_TYPE = 1;

    public static final int ENUM_SERVER_TYPE_AUTHENTICATION = 1;
    public static final int ENUM_SERVER_TYPE_AUTHORIZATION = 2;
    public static final int ENUM_SERVER_TYPE_ACCOUNTING = 3;

    public static final int ENUM_SERVER_TYPE__COUNT = 3;


    public static final int DEFAULT_SERVER_INDEX = 1;

    public static final String DEFAULT_SERVER_ADDRESS = "0.0.0.0";

    public static final int DEFAULT_SERVER_ADDRESS_TYPE = 1;

    /**
     * Address type codes are not contiguous, running 0 to 4 plus 16, which is why _COUNT is 6
     * while the largest code is 16.
     */
    public static final int ENUM_SERVER_ADDRESS_TYPE_UNKNOWN = 0;
    public static final int ENUM_SERVER_ADDRESS_TYPE_IPV4 = 1;
    public static final int ENUM_SERVER_ADDRESS_TYPE_IPV6 = 2;
    public static final int ENUM_SERVER_ADDRESS_TYPE_IPV4Z = 3;
    public static final int ENUM_SERVER_ADDRESS_TYPE_IPV6Z = 4;
    public static final int ENUM_SERVER_ADDRESS_TYPE_DNS = 16;

    public static final int ENUM_SERVER_ADDRESS_TYPE__COUNT = 6;


    /**
     * The port range of 1 to 65535 (default 49) and the retransmit timeout range of 5 to 30
     * (default 5) are declared as limits; the setters below do not apply them.
     */
    public static final int DEFAULT_SERVER_PORT = 49;
    public static final long MIN_SERVER_PORT = 1;
    public static final long MAX_SERVER_PORT = 65535;


    public static final String DEFAULT_SERVER_KEY = "";
    /**
     * The key length is capped at 128 by this constant; key format codes are 2 (hex) and 3
     * (ASCII), and the default is ASCII.
     */
    public static final int MAX_LENGTH_SERVER_KEY = 128;
    public static final boolean DEFAULT_ADMIN_STATUS = false;

    public static final int DEFAULT_SERVER_KEY_FORMAT = 3;

    public static final int ENUM_SERVER_KEY_FORMAT_HEX = 2;
    public static final int ENUM_SERVER_KEY_FORMAT_ASCII = 3;

    public static final int ENUM_SERVER_KEY_FORMAT__COUNT = 2;


    public static final int DEFAULT_RETRANSMIT_TIMEOUT = 5;
    public static final long MIN_RETRANSMIT_TIMEOUT = 5;
    public static final long MAX_RETRANSMIT_TIMEOUT = 30;




    @Override
    public Class<?> getEntityClass() {
        return TACACSServerConfig.class;
    }

    protected int serverType = 1;

    public int getServerType()
    {
        return this.serverType;
    }

    public void setServerType(int value)
    {
        this.serverType = value;
    }

    /**
     * This field is used only by getObjectName in this class, never by compliesWith,
     * lookupTemplateObject or buildTemplateObject.
     */
    protected int serverIndex = 1;

    public int getServerIndex()
    {
        return this.serverIndex;
    }

    public void setServerIndex(int value)
    {
        this.serverIndex = value;
    }

    protected String serverAddress = "0.0.0.0";

    public String getServerAddress()
    {
        return this.serverAddress;
    }

    public void setServerAddress(String value)
    {
        this.serverAddress = value;
    }

    protected int serverAddressType = 1;

    public int getServerAddressType()
    {
        return this.serverAddressType;
    }

    public void setServerAddressType(int value)
    {
        this.serverAddressType = value;
    }

    protected int serverPort = 49;

    public int getServerPort()
    {
        return this.serverPort;
    }

    public void setServerPort(int value)
    {
        this.serverPort = value;
    }

    protected String serverKey = "";

    public String getServerKey()
    {
        return this.serverKey;
    }

    public void setServerKey(String value)
    {
        this.serverKey = value;
    }

    protected boolean adminStatus = false;

    public boolean getAdminStatus()
    {
        return this.adminStatus;
    }

    public void setAdminStatus(boolean value)
    {
        this.adminStatus = value;
    }

    protected int serverKeyFormat = 3;

    public int getServerKeyFormat()
    {
        return this.serverKeyFormat;
    }

    public void setServerKeyFormat(int value)
    {
        this.serverKeyFormat = value;
    }

    protected int retransmitTimeout = 5;

    public int getRetransmitTimeout()
    {
        return this.retransmitTimeout;
    }

    public void setRetransmitTimeout(int value)
    {
        this.retransmitTimeout = value;
    }


    public static final String SERVER_TYPE = "serverType";
    public static final String SERVER_INDEX = "serverIndex";
    public static final String SERVER_ADDRESS = "serverAddress";
    public static final String SERVER_ADDRESS_TYPE = "serverAddressType";
    public static final String SERVER_PORT = "serverPort";
    public static final String SERVER_KEY = "serverKey";
    public static final String ADMIN_STATUS = "adminStatus";
    public static final String SERVER_KEY_FORMAT = "serverKeyFormat";
    public static final String RETRANSMIT_TIMEOUT = "retransmitTimeout";

    public  void  propagatePartitionMask(PartitionMask mask)
    throws InternalException, ObjectNotFoundException, ValidationException {

        // Superclass handling runs first, then the mask is stored and the object is saved, so the
        // saved record holds the new mask.
        super.propagatePartitionMask(mask) ;

        setPartitionMask(mask);

        ObjectManager objectManager =  ObjectManager.getInstance();
        TACACSServerConfigCG o = (TACACSServerConfigCG) objectManager.saveObject(this);


    }

    /**
     * The name is "TACACS+ Server", then the device address, then type and index separated by
     * slashes; address A with type 2 and index 1 gives "TACACS+ Server A/2/1".
     */
    public String getObjectName() {

        StringBuilder os = new StringBuilder();
    
        os.append("TACACS+ Server");
        os.append(" ");
        os.append(getDeviceIpAddress());

        os.append("/" + getServerType());
        os.append("/" + getServerIndex());

        return os.toString();
    }



public boolean compliesWith(TemplateObject template)
{
        // Any template that is not a TACACSServerConfigTemplate, including null, fails at once.
        if (!(template instanceof TACACSServerConfigTemplate)) {
            return false;
        }
        TACACSServerConfigTemplate specificTemplate =
            (TACACSServerConfigTemplate) template;


        // Fields are checked one by one and the first mismatch returns false; serverIndex is not
        // compared. Strings match when both are null or equal by equals, so a null template value
        // against a non-null instance value fails.
        if (!(specificTemplate.getServerType() == getServerType()))
        return false; 
        if (!((specificTemplate.getServerAddress() == null && getServerAddress() == null) || (specificTemplate.getServerAddress() != null && specificTemplate.getServerAddress().equals(getServerAddress()))))
        return false; 
        if (!(specificTemplate.getServerAddressType() == getServerAddressType()))
        return false; 
        if (!(specificTemplate.getServerPort() == getServerPort()))
        return false; 
        // The key comparison goes through the template's getServerKey, which decrypts the template
        // on demand, so the plain keys are the ones compared.
        if (!((specificTemplate.getServerKey() == null && getServerKey() == null) || (specificTemplate.getServerKey() != null && specificTemplate.getServerKey().equals(getServerKey()))))
        return false; 
        if (!(specificTemplate.getAdminStatus() == getAdminStatus()))
        return false; 
        if (!(specificTemplate.getServerKeyFormat() == getServerKeyFormat()))
        return false; 
        if (!(specificTemplate.getRetransmitTimeout() == getRetransmitTimeout()))
        return false; 
    return true;
}


protected TemplateObject lookupTemplateObject()
throws InternalException
{
    // Only type, address, address type and port form the query; key, admin status, key format and
    // timeout are left out. The template found may therefore differ in those fields, and
    // compliesWith can still fail against it.
    Properties propertyMap = new Properties();
    Collection<String> nullProperties = new ArrayList<String>();


    propertyMap.put("serverType",               new Integer(getServerType()));
    // A null address cannot be put into Properties, which rejects null values, so it becomes an
    // isNull condition instead of an equality.
    if (getServerAddress() != null) propertyMap.put("serverAddress", getServerAddress());
    else nullProperties.add("serverAddress");
    propertyMap.put("serverAddressType",        new Integer(getServerAddressType()));
    propertyMap.put("serverPort",               new Integer(getServerPort()));


    QueryCriteria queryCriteria =
        new QueryCriteria(TACACSServerConfigTemplate.class);

    // All conditions are joined with AND: one isNull per null property, one allEq over the map,
    // and the exclusion of the template named FILLER_TEMPLATE.
    ExpressionList expressionList = Exprs.andList();
    Iterator iterator = nullProperties.iterator();
    String propertyName;
    while (iterator.hasNext()) {
        propertyName = (String) iterator.next();
        expressionList.add(Exprs.isNull(propertyName));
    }
    if (!propertyMap.isEmpty())
    expressionList.add(Exprs.allEq(propertyMap));

    // Exclude the filler template
    expressionList.add(Exprs.ne("templateName",
        "FILLER_TEMPLATE"));
    queryCriteria.setExpression(expressionList);

    ConfigurationService confService =
        ConfigurationService.getInstance();

    List templateList =
        confService.getObjectsByQuery(queryCriteria);

    // When several templates match, the first one in the order the query returns is used; when
    // none matches, the result is null.
    return templateList.isEmpty()
        ? null // Can't find a matching template
        : (TemplateObject)templateList.get(0);
}

protected TemplateObject buildTemplateObject()
{
    // Copies every field that compliesWith checks, so the new template matches this instance on
    // each of them; the template is returned without being saved.
    TACACSServerConfigTemplate matchingTemplate =
            new TACACSServerConfigTemplate();

    matchingTemplate.setServerType(getServerType()); 
    matchingTemplate.setServerAddress(getServerAddress()); 
    matchingTemplate.setServerAddressType(getServerAddressType()); 
    matchingTemplate.setServerPort(getServerPort()); 
    matchingTemplate.setServerKey(getServerKey()); 
    matchingTemplate.setAdminStatus(getAdminStatus()); 
    matchingTemplate.setServerKeyFormat(getServerKeyFormat()); 
    matchingTemplate.setRetransmitTimeout(getRetransmitTimeout()); 

    return matchingTemplate;
}

}
