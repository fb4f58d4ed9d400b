/*
 * Generated device-side record for CA certificate text: two strings, caCertificate and
 * caCertificateUpdate, each with a declared maximum length of 4096. It relates to
 * CaCertificateTemplate in three ways. compliesWith compares both strings with null-aware
 * equality. lookupTemplateObject queries for a stored template whose strings equal this object's,
 * with a null value here requiring a null column. buildTemplateObject creates an unsaved template
 * copy. propagatePartitionMask sets and persists a partition mask.
 */
package com.cisco.server.managedobjects.bridge;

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

/**
 * Abstract generated managed object class for CaCertificate.
 */
public abstract class CaCertificateCG extends TemplateInstance {

    /**
     * Defines the classname for this managed object.
    */
    public static final String CLASSNAME = "CaCertificate";

    /**
     * Defines the maximum length of caCertificate: {@value}
     */
    public static final int MAX_LENGTH_CA_CERTIFICATE = 4096;



    /**
     * Defines the maximum length of caCertificateUpdate: {@value}
     */
    public static final int MAX_LENGTH_CA_CERTIFICATE_UPDATE = CaCertificateCG.MAX_LENGTH_CA_CERTIFICATE;

 
	/**
     * Attribute: CA Certificate
     */
    protected String caCertificate;


	/**
     * Attribute: CA Certificate Update
     */
    protected String caCertificateUpdate;

    /**
    * Attribute name.
    */
    public static final String CA_CERTIFICATE = "caCertificate";

    /**
    * Attribute name.
    */
    public static final String CA_CERTIFICATE_UPDATE = "caCertificateUpdate";


    /**
     * Returns the Class name of the entity.
     * @return Classname.
    */
    public Class<?> getEntityClass() {
        // Returns the concrete CaCertificate subclass, not this abstract class.
        return com.cisco.server.managedobjects.bridge.CaCertificate.class;
    }

    /** Returnes value of caCertificate.
    * @return Returnes value of caCertificate.
    */
    public String getCaCertificate() {
        return caCertificate;
    }

    /**
    * Set value of caCertificate.
    *  @param caCertificate new value of caCertificate.
    */
    public void setCaCertificate(String caCertificate) {
        // Stored as given; MAX_LENGTH_CA_CERTIFICATE is declared but not checked in this setter.
        this.caCertificate = caCertificate;
    }

    /** Returnes value of caCertificateUpdate.
    * @return Returnes value of caCertificateUpdate.
    */
    public String getCaCertificateUpdate() {
        return caCertificateUpdate;
    }

    /**
    * Set value of caCertificateUpdate.
    *  @param caCertificateUpdate new value of caCertificateUpdate.
    */
    public void setCaCertificateUpdate(String caCertificateUpdate) {
        this.caCertificateUpdate = caCertificateUpdate;
    }


    /*
    * Assigns the passed in partition mask to this object and saves it.
    */
    public void propagatePartitionMask(PartitionMask partitions)
				throws InternalException, ObjectNotFoundException, ValidationException
    {
    	super.propagatePartitionMask(partitions);
        this.setPartitionMask(partitions);
        // Persists this object with the mask just set; the base-class propagation has already run
        // on the line before.
        CaCertificateCG savedObj = (CaCertificateCG)ObjectManager.getInstance().saveObject(this);
    }


    /**
     * The name holds only the device IP address after "CA Certificate "; no certificate text is
     * included.
     */
    public String getObjectName (){
		StringBuilder strBuilder = new StringBuilder();
        strBuilder.append("CA Certificate ");
        strBuilder.append(this.getDeviceIpAddress());
        return strBuilder.toString();
    }

    /**
    * Returns true if this device  is compliant with
    * the passed in Template parameter.
    */
    public boolean compliesWith(TemplateObject obj){
        // Any object that is not a CaCertificateTemplate, null included, fails the instanceof test
        // and counts as non-compliant.
        if(!(obj instanceof CaCertificateTemplate)){
            return false;
        }
        CaCertificateTemplate templObj = (CaCertificateTemplate) obj;
        // check attributes
        if((templObj.getCaCertificate() == null && this.getCaCertificate() != null) || (templObj.getCaCertificate() != null && !templObj.getCaCertificate().equals(this.getCaCertificate()))){
            return false;
        }
        // The same null-aware rule is applied to the update string.
        if((templObj.getCaCertificateUpdate() == null && this.getCaCertificateUpdate() != null) || (templObj.getCaCertificateUpdate() != null && !templObj.getCaCertificateUpdate().equals(this.getCaCertificateUpdate()))){
            return false;
        }
        return true;
    }

    @Override
    protected TemplateObject lookupTemplateObject() throws InternalException {
    	// Non-null strings go into Properties as equality conditions; null ones are listed by name
    	// instead, since Properties, a Hashtable, rejects null values.
    	Properties attrsToCheck = new Properties();
    	Collection fieldsToCheckForNull = new ArrayList();
		if(this.getCaCertificate() != null) attrsToCheck.put("caCertificate", (this.getCaCertificate()));
		else fieldsToCheckForNull.add("caCertificate");
		if(this.getCaCertificateUpdate() != null) attrsToCheck.put("caCertificateUpdate", (this.getCaCertificateUpdate()));
		else fieldsToCheckForNull.add("caCertificateUpdate");
        QueryCriteria qCrit = new QueryCriteria(CaCertificateTemplate.class);
		ExpressionList expList = Exprs.andList();
		// Each null attribute adds an isNull condition, and every condition in the list is joined
		// with AND.
		for (Iterator nullFieldIter = fieldsToCheckForNull.iterator(); nullFieldIter.hasNext();) {
			expList.add(Exprs.isNull((String) nullFieldIter.next()));
		}
		// Skipped when both strings are null, leaving only the isNull and template-name conditions
		// in the query.
		if (!attrsToCheck.isEmpty()) {
				expList.add(Exprs.allEq(attrsToCheck));
		}
        // Templates named "FILLER_TEMPLATE" are excluded from every result of this lookup.
        expList.add(Exprs.ne("templateName", "FILLER_TEMPLATE"));
        qCrit.setExpression(expList);
        List results = ConfigurationService.getInstance(). getObjectsByQuery(qCrit);
        // Returns the first match, or null when no template matches.
        return results.isEmpty() ? null : (TemplateObject) results.get(0);
    }

    /**
    * If this device is not poiting to a template, then we
    * attempt to build one from its attributes. This method
    * builds a temporary template based on current attribute
    * values.
    */
    protected TemplateObject buildTemplateObject(){
        // The template is created and not saved here; it mirrors both strings, nulls included, so
        // compliesWith on it is true for this object.
        CaCertificateTemplate templObj = new CaCertificateTemplate();
        // assign attributes.
        templObj.setCaCertificate(this.getCaCertificate());
        templObj.setCaCertificateUpdate(this.getCaCertificateUpdate());
        return templObj;
    }
}
