/*
 * Abstract base for a named CLI command template with a description, an update time, command text
 * and a status. Its result objects are kept in a lazily filled list: when the template is detached
 * they are read through dereferenceCollection, and otherwise from the in-memory field. A partition
 * mask change saves the template first and then cascades to each stored result.
 */
package com.cisco.server.managedobjects.ios;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.ManagedObject;
import com.cisco.server.managedobjects.common.ManagedObjectStatus;
import com.cisco.server.managedobjects.common.ObjectManager;
import com.cisco.server.services.ConfigurationService;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class IosApCliTemplateCG extends ManagedObject implements ManagedObjectStatus {
    protected String templateName = null;
    protected String description = null;
    protected long updateTime = 0l;
    protected String cliCommands = null;
    /**
     * Backs getIosApCliTemplateResults and stays null until a setter or the first read fills it.
     */
    private List<ManagedObject> lazyIosApCliTemplateResults;
    /**
     * Status starts at 5 and changes only through setStatus; getStatus returns it as stored.
     */
    protected int status = 5;
    
    @Override
    public Class<?> getEntityClass() {
        return IosApCliTemplate.class;
    }
    
    public List<ManagedObject> getLazyIosApCliTemplateResults() {
        return lazyIosApCliTemplateResults;
    }
    public void setLazyIosApCliTemplateResults(List<ManagedObject> l) {
        this.lazyIosApCliTemplateResults = l;
    }
    public List<ManagedObject> getIosApCliTemplateResults() {

        // When detached, the list comes from dereferenceCollection rather than the field. A null
        // result is replaced by an empty list that is also stored in the field, so the add and
        // remove methods below never work on null.
        List<ManagedObject> list = (this.isDetached() ? dereferenceCollection("IosApCliTemplateResults") : getLazyIosApCliTemplateResults());
        if (list == null) {
            list = new ArrayList<ManagedObject>();
            setLazyIosApCliTemplateResults(list);
        }
        return list;
    }
    /**
     * Replaces the lazy list with the caller's list itself, so later adds and removes change that
     * same list.
     */
    public void setIosApCliTemplateResults(List<ManagedObject> l){
        setLazyIosApCliTemplateResults(l);
    }
    public void addToIosApCliTemplateResults(ManagedObject value) {
        getIosApCliTemplateResults().add(value);
    }
    public void removeFromIosApCliTemplateResults(ManagedObject value) {
        getIosApCliTemplateResults().remove(value);
    }
    
    public String getTemplateName(){
        return templateName;
    }
    
    public void setTemplateName(String templateName){
        this.templateName=templateName;
    }

    /**
     * @return the description
     */
    public String getDescription() {
        return description;
    }

    /**
     * @param description the description to set
     */
    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * @return the updateTime
     */
    public long getUpdateTime() {
        return updateTime;
    }

    /**
     * @param updateTime the updateTime to set
     */
    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public String getCliCommands(){
        return cliCommands;
    }
    
    public void setCliCommands(String cliCommands){
        this.cliCommands=cliCommands;
    }
    
    public void propagatePartitionMask(PartitionMask partitionMask)
            throws InternalException, ObjectNotFoundException,
            ValidationException {
        // Saves this template first, then reads the result children of the saved copy and calls
        // propagatePartitionMask on each so the mask reaches them too.
        super.propagatePartitionMask(partitionMask);
        
        // Set the partition mask
        this.setPartitionMask(partitionMask);
    
        // Save the object
        IosApCliTemplateCG origObject =
            (IosApCliTemplateCG)ObjectManager.getInstance().saveObject(this);

        // Save children
        List children = ConfigurationService.getInstance().getChildrenObjects(origObject,
            IosApCliTemplateResult.class);
        for (Iterator iter = children.iterator(); iter.hasNext();) {
             IosApCliTemplateResult child = (IosApCliTemplateResult) iter.next();

             child.propagatePartitionMask(partitionMask);
        }

        
    }
    /**
     * Retrieves a printable ID for this object
     * @return String
     */
    @Override
    public String getObjectName() {
        // A null template name gives "IosApCliTemplate null", because StringBuilder appends a null
        // String as that text.
        StringBuilder buf = new StringBuilder();
        buf.append("IosApCliTemplate ");
        buf.append(getTemplateName());
        return buf.toString();
    }
    @Override
    public int getStatus() {
    	return this.status;
    }
    /**
     * Sets the status of this template.
     * @param status
     */
    public void setStatus(int status) {
    	this.status = status;
    }    
    public static final String CLASSNAME = "IosApCliTemplate";
    /**
     * Refers to the lazy field's name, which differs from the collection name passed to
     * dereferenceCollection.
     */
    public static final String IOS_AP_CLI_TEMPLATE_RESULTS = "lazyIosApCliTemplateResults";
    public static final String TEMPLATE_NAME = "templateName";
    public static final String DESCRIPTION = "description";
    public static final String UPDATE_TIME = "updateTime";
    public static final String CLI_COMMANDS = "cliCommands";
}
