/*
 * Holds an AP authorization entry as a template instance made of an AP MAC address, a certificate
 * type code and a hash key. compliesWith checks the entry against an ApAuthTemplate field by
 * field. lookupTemplateObject finds a stored template whose name is this MAC address, and
 * buildTemplateObject makes a new ApAuthTemplate carrying the same three values. getObjectName
 * derives the display name from the MAC.
 */
package com.cisco.server.managedobjects.aaa;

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

import java.util.List;

public abstract class ApAuthCG extends TemplateInstance
{

    /**
     * Reports the concrete ApAuth class rather than this abstract base.
     */
    @Override
    public  Class<?> getEntityClass()
        { return ApAuth.class; }

    /**
     * class constants
     */

    public static final String CLASSNAME = "ApAuth";

    public static final int MAX_LENGTH_AP_MAC_ADDRESS = 24;
    /**
     * Certificate type codes run from 0 to 4, and code 1 (MIC) is the default. __COUNT is one past
     * the highest code.
     */
    public static final int DEFAULT_CERT_TYPE = 1;
    public static final int ENUM_CERT_TYPE_UNKNOWN = 0;
    public static final int ENUM_CERT_TYPE_MIC = 1;
    public static final int ENUM_CERT_TYPE_SSC = 2;
    public static final int ENUM_CERT_TYPE_LOCMIC = 3;
    public static final int ENUM_CERT_TYPE_LOCSSC = 4;
    public static final int ENUM_CERT_TYPE__COUNT = 5;
    /**
     * The hash key defaults to an empty string and is limited to 40 characters, though the setter
     * does not check the length.
     */
    public static final String DEFAULT_HASH_KEY = "";
    public static final int MAX_LENGTH_HASH_KEY = 40;

    /**
     * attribute fields
     */

    /** AP MAC address */
    protected String apMacAddress = null;
    /** Ap Cert Type */
    protected int certType = DEFAULT_CERT_TYPE;
    /** Hash Key */
    protected String hashKey = DEFAULT_HASH_KEY;

    /**
     * field name constants
     */

   /** ApMacAddress */
    public static final String AP_MAC_ADDRESS = "apMacAddress";
   /** CertType */
    public static final String CERT_TYPE = "certType";
   /** HashKey */
    public static final String HASH_KEY = "hashKey";


    /**
     * default constructor
     */
    public ApAuthCG () {
        super();
    }


    /**
     * accessor methods for ApMacAddress field
     */

    public String getApMacAddress() {

     return apMacAddress;
    }

    public void setApMacAddress(String v) {

     this.apMacAddress = v;
    }

    /**
     * accessor methods for CertType field
     */

    public int getCertType() {

     return certType;
    }

    public void setCertType(int v) {

     this.certType = v;
    }

    /**
     * accessor methods for HashKey field
     */

    public String getHashKey() {

     return hashKey;
    }

    public void setHashKey(String v) {

     this.hashKey = v;
    }


    /**
     * Propagates the partitionMask to this object and saves it.
     *
     * @param partitionMask  - The partitionMask that the current object should also belong to.
     */
    @Override
    public void propagatePartitionMask(PartitionMask partitionMask) throws InternalException, ObjectNotFoundException, ValidationException {
       // The superclass propagation runs first. Then this entry's own mask is set and the entry is
       // saved, so the stored copy carries the mask.
       super.propagatePartitionMask(partitionMask);
       setPartitionMask(partitionMask);
       ApAuthCG mo = (ApAuthCG)ObjectManager.getInstance().saveObject(this);
       return;
    }

    /**
     * Returns the name by which the object should be displayed and indexed
     *
     * @return  a string with the object's preferred name.
     */
    @Override
    public String getObjectName() {

        // The name is a fixed prefix plus the MAC address, so MAC 00:11:22:33:44:55 gives "AP
        // Authorization 00:11:22:33:44:55". A null MAC gives the prefix followed by "null", since
        // StringBuilder appends null that way.
        StringBuilder nameBuf = new StringBuilder();

        nameBuf.append("AP Authorization ");
        nameBuf.append(getApMacAddress());
        return nameBuf.toString();
    }

    /**
     * Checks whether this AP authorization instance matches the given
     * AP authorization template
     */
    @Override
    public boolean compliesWith(TemplateObject toTemplate)
    {
        // Any template other than an ApAuthTemplate never matches.
        if(!(toTemplate instanceof ApAuthTemplate))
            return false;
        ApAuthTemplate tp = (ApAuthTemplate)toTemplate;

        // For MAC and hash key, a null template value matches only a null instance value, and a
        // non-null template value must match by String.equals. Cert type must be equal. Example: a
        // template hash key of "" against an instance hash key of null does not match.
        if(tp.getApMacAddress()==null && getApMacAddress()!=null)        
            return false;
        else if(tp.getApMacAddress()!=null && !tp.getApMacAddress().equals(getApMacAddress()))
            return false;
        
        if(tp.getCertType() != getCertType())
            return false;
        
        if(tp.getHashKey()==null && getHashKey()!=null)        
            return false;
        else if(tp.getHashKey()!=null && !tp.getHashKey().equals(getHashKey()))
            return false;

        return true;        
    }

    /**
     * Looks for an existing TemplateObject of the same type as this TemplateInstance
     * was instantiated from.  Returns null if such an object cannot be found.
     */
    @Override
    protected TemplateObject lookupTemplateObject()
        throws InternalException
    {
        // The template is looked up by a templateName equal to this entry's MAC address. The first
        // element of the query result is returned, or null when the query finds none.
        QueryCriteria qc = new QueryCriteria(ApAuthTemplate.class);
        qc.setExpression(Exprs.eq("templateName", this.getApMacAddress()));
        List entity = ConfigurationService.getInstance().getObjectsByQuery(qc);
        return (entity.isEmpty())? null : (TemplateObject)entity.get(0);
    }

    /**
     * Builds a template object for the instance.
     *
     * @return  the generated template object.
     */
    @Override
    protected TemplateObject buildTemplateObject() {
        // Copies the three attributes into a new template object. Nothing here saves it.
        ApAuthTemplate template = new ApAuthTemplate();
        template.setApMacAddress(getApMacAddress());
        template.setCertType(getCertType());
        template.setHashKey(getHashKey());
        
        return template;        
    }
}
