/*
 * Holds the settings of an SMTP mail transport as a managed object that can be saved, named and
 * written out as XML. Setters store each value in a protected field without any checks. toXml
 * reads those fields and builds one empty XML element with an attribute per setting.
 * propagatePartitionMask first gives the new mask to the ManagedObject base, then records it on
 * this object, and then passes the object to the ObjectManager singleton's saveObject. An
 * exception from any of these steps reaches the caller.
 */
package com.cisco.server.managedobjects.location;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.ManagedObject;
import com.cisco.server.managedobjects.common.ObjectManager;
import org.apache.commons.lang.StringEscapeUtils;

/**
 * The class is abstract, so it is used only through a subclass. getObjectId, setPartitionMask and
 * the base propagatePartitionMask come from the ManagedObject hierarchy.
 */
public abstract class TransportSMTPCG extends ManagedObject
{
    /**
     * CLASSNAME begins the display text built by getObjectName, while XML_CLASSNAME names both the
     * opening and the closing tag that toXml writes.
     */
    public static final String CLASSNAME = "TransportSMTP";

    public static final String XML_CLASSNAME = "AesTransportSMTP";
    /**
     * Mail types run from 0 to ENUM_MAIL_TYPE__COUNT minus one. With a count of 1,
     * ENUM_MAIL_TYPE_SMTP (0) is the only value, and the default equals it. setMailType does not
     * enforce this range.
     */
    public static final int    DEFAULT_MAIL_TYPE     = 0;
    public static final int    ENUM_MAIL_TYPE_SMTP   = 0;
    public static final int    ENUM_MAIL_TYPE__COUNT = 1;
    /**
     * 25 is the standard SMTP port, and portNumber starts at this value until setPortNumber
     * replaces it.
     */
    public static final int    DEFAULT_PORT_NUMBER   = 25;

    /**
     * destId and modifiedOn are stored and exposed through accessors, but toXml does not write
     * them.
     */
    protected long   destId    = 0;
    protected int    mailType   = DEFAULT_MAIL_TYPE;
    /**
     * useAuth, authName and authPassword are independent fields. Setting useAuth to false leaves
     * the name and password as they were. Every String field starts as null.
     */
    protected boolean useAuth     = false;
    protected String authName     = null;
    protected String authPassword = null;
    protected String sender       = null;
    protected String recipient    = null;
    protected String subjectPrefix = null;
    protected int    portNumber = DEFAULT_PORT_NUMBER;
    protected long   modifiedOn = 0;

    /**
     * Each constant spells the Java name of its field. toXml uses these names as attributes except
     * for mailType, which it writes as "type".
     */
    public static final String DEST_ID = "destId";
    public static final String MAIL_TYPE = "mailType";
    public static final String USE_AUTH = "useAuth";
    public static final String AUTH_NAME = "authName";
    public static final String AUTH_PASSWORD = "authPassword";
    public static final String SENDER = "sender";
    public static final String RECIPIENT = "recipient";
    public static final String SUBJECT_PREFIX = "subjectPrefix";
    public static final String PORT_NUMBER = "portNumber";
    public static final String MODIFIED_ON = "modifiedOn";


    /**
     * Reports TransportSMTP as the entity class rather than this abstract class.
     */
    @Override
    public Class<?> getEntityClass() { return TransportSMTP.class; }


    /**
     * Get destId
     * @uml.property  name="destId"
     */
    public long getDestId()
    {
        return this.destId;
    }

    /**
     * Set destId
     * @uml.property  name="destId"
     */
    public void setDestId(long value)
    {
        this.destId = value;
    }

    /**
     * Get mail type
     * @uml.property  name="mailType"
     */
    public int getMailType()
    {
        return this.mailType;
    }

    /**
     * Set mailType
     * @uml.property  name="mailType"
     */
    public void setMailType(int value)
    {
        this.mailType = value;
    }

    /**
     * Get use authentication
     * @uml.property  name="useAuth"
     */
    public boolean getUseAuth()
    {
        return this.useAuth;
    }

    /**
     * Set useAuth
     * @uml.property  name="useAuth"
     */
    public void setUseAuth(boolean value)
    {
        this.useAuth = value;
    }

    /**
     * Get authName
     * @uml.property  name="authName"
     */
    public String getAuthName()
    {
        return this.authName;
    }

    /**
     * Set authName
     * @uml.property  name="authName"
     */
    public void setAuthName(String value)
    {
        this.authName = value;
    }

    /**
     * Get authPassword
     * @uml.property  name="authPassword"
     */
    public String getAuthPassword()
    {
        return this.authPassword;
    }

    /**
     * Set authPassword
     * @uml.property  name="authPassword"
     */
    public void setAuthPassword(String value)
    {
        this.authPassword = value;
    }

    /**
     * Get sender
     * @uml.property  name="sender"
     */
    public String getSender()
    {
        return this.sender;
    }

    /**
     * Set sender
     * @uml.property  name="sender"
     */
    public void setSender(String value)
    {
        this.sender = value;
    }

    /**
     * Get recipient
     * @uml.property  name="recipient"
     */
    public String getRecipient()
    {
        return this.recipient;
    }

    /**
     * Set recipient
     * @uml.property  name="recipient"
     */
    public void setRecipient(String value)
    {
        this.recipient = value;
    }

    /**
     * Get subjectPrefix
     * @uml.property  name="subjectPrefix"
     */
    public String getSubjectPrefix()
    {
        return this.subjectPrefix;
    }

    /**
     * Set subjectPrefix
     * @uml.property  name="subjectPrefix"
     */
    public void setSubjectPrefix(String value)
    {
        this.subjectPrefix = value;
    }

    /**
     * Get portNumber
     * @uml.property  name="portNumber"
     */
    public int getPortNumber()
    {
        return this.portNumber;
    }

    /**
     * Set portNumber
     * @uml.property  name="portNumber"
     */
    public void setPortNumber(int value)
    {
        this.portNumber = value;
    }

    /**
     * Get modifiedOn
     * @uml.property  name="modifiedOn"
     */
    public long getModifiedOn()
    {
        return this.modifiedOn;
    }

    /**
     * Set modifiedOn
     * @uml.property  name="modifiedOn"
     */
    public void setModifiedOn(long value)
    {
        this.modifiedOn = value;
    }


    @Override
    public void propagatePartitionMask(PartitionMask partitionMask)
            throws InternalException, ObjectNotFoundException, ValidationException
    {
        // The base class handles the mask before this object records it. The save comes last, so
        // the object passed to saveObject already carries the new mask.
        super.propagatePartitionMask(partitionMask);
        setPartitionMask(partitionMask);
        ObjectManager objectManager = ObjectManager.getInstance();
        // The value returned by saveObject is cast to this type, so a result of any other type
        // would throw ClassCastException.
        TransportSMTPCG target = (TransportSMTPCG) objectManager.saveObject(this);
    }

    @Override
    public String getObjectName()
    {
        // With an object id of 7 the result is "TransportSMTP 7"; the id is appended in its own
        // text form.
        StringBuilder sb = new StringBuilder();
        sb.append(CLASSNAME);
        sb.append(" ");
        sb.append(getObjectId());
        return sb.toString();
    }


    /**
     * Appends each value quoted after "name=", the String fields escaped, so a null String field
     * prints as "null". destId and modifiedOn are left out.
     */
    public String toXml()
    {
        StringBuffer sb = new StringBuffer();

        // The opening tag closes with ">" and the closing tag follows at once, so the element
        // carries all its data in attributes and has no content.
        sb.append("<" + XML_CLASSNAME + " ");
        // The int and boolean fields are appended as Java text, for example "0", "false" or "25".
        // They cannot hold markup characters, so they are not escaped.
        sb.append("type=\"" + mailType + "\" ");
        sb.append("useAuth=\"" + useAuth + "\" ");
        // escapeXml turns &, <, >, " and ' into entities, so a String value containing a double
        // quote cannot end its attribute early.
        sb.append("authName=\"" + StringEscapeUtils.escapeXml(authName) + "\" ");
        sb.append("authPassword=\"" + StringEscapeUtils.escapeXml(authPassword) + "\" ");
        sb.append("sender=\"" + StringEscapeUtils.escapeXml(sender) + "\" ");
        sb.append("recipient=\"" + StringEscapeUtils.escapeXml(recipient) + "\" ");
        sb.append("subjectPrefix=\"" + StringEscapeUtils.escapeXml(subjectPrefix) + "\" ");
        sb.append("portNumber=\"" + portNumber + "\">");
        sb.append("</" + XML_CLASSNAME + ">");

        return sb.toString();
    }


}
