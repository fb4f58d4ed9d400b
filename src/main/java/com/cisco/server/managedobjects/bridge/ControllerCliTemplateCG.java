/*
 * Declares the persisted state of a controller CLI template: a template name, a description, a CLI
 * command text, an update time and a status value, plus a list of child result objects. The result
 * list is read through one accessor, which chooses the lazy field or a collection fetched by the
 * base class depending on whether the object is detached, and which never returns null.
 * propagatePartitionMask sets a partition mask on this object, saves it, then looks up its
 * ControllerCliTemplateResult children and pushes the same mask to each, so one call covers the
 * whole subtree.
 */
package com.cisco.server.managedobjects.bridge;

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

public abstract class ControllerCliTemplateCG extends ManagedObject implements ManagedObjectStatus {

    public final static String CLASSNAME = "ControllerCliTemplate";

    /**
     * Defaulted Strings
     */
    protected String templateName = null;
    protected String description = null;
    protected String cliCommands = null;

    /**
     * Defaulted Timestamps
     */
    protected long updateTime = 0;

    /**
     * Collections
     */
    private List<ManagedObject> lazyControllerCliTemplateResults;
    /**
     * Holds the name of the lazy collection field as text, so code elsewhere can refer to the
     * field without using a literal.
     */
    public static final String CONTROLLER_CLI_TEMPLATE_RESULTS = "lazyControllerCliTemplateResults";


    /**
     * Fields
     */
    public static final String TEMPLATE_NAME = "templateName";
    public static final String DESCRIPTION = "description";
    public static final String UPDATE_TIME = "updateTime";
    public static final String CLI_COMMANDS = "cliCommands";

    /**
     * ManagedObjectStatus Implementation
     */
    protected int status = 5;
    public ControllerCliTemplateCG() {
        super();
    }

    public Class<?> getEntityClass() {
        return ControllerCliTemplate.class;
    }

    public List<ManagedObject> getLazyControllerCliTemplateResults() {
        return lazyControllerCliTemplateResults;
    }

    public void setLazyControllerCliTemplateResults(List<ManagedObject> lazyControllerCliTemplateResults) {
        this.lazyControllerCliTemplateResults = lazyControllerCliTemplateResults;
    }

    @SuppressWarnings({
        "unchecked", "rawtypes"
    })
    public List<ManagedObject> getControllerCliTemplateResults() {
        List tmp = null;
        // A detached object reads its results through dereferenceCollection under the name
        // "ControllerCliTemplateResults"; an attached one uses the lazy field directly.
        if (isDetached()) {
            tmp = dereferenceCollection("ControllerCliTemplateResults");
        } else {
            tmp = (List) (getLazyControllerCliTemplateResults());
        }

        // A null result from either source is replaced by a new empty list that is also stored in
        // the lazy field, so callers and the add/remove helpers never see null.
        if (tmp == null) {
            tmp = new ArrayList();
            setLazyControllerCliTemplateResults(tmp);
        }

        return tmp;
    }

    public void setControllerCliTemplateResults(List<ManagedObject> cg) {
        setLazyControllerCliTemplateResults(cg);
    }

    /**
     * Adds to whatever list the getter returns, so when the object is detached the change goes to
     * the list from dereferenceCollection.
     */
    public void addToControllerCliTemplateResults(ManagedObject mo) {
        getControllerCliTemplateResults().add(mo);
    }

    public void removeFromControllerCliTemplateResults(ManagedObject mo) {
        getControllerCliTemplateResults().remove(mo);
    }





    /**
     * Default Strings
     */
    public String getTemplateName() {
        return templateName;
    }

    public void setTemplateName(String val) {
        templateName = val;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String val) {
        description = val;
    }

    /**
     * Defaulted Timestamps
     */
    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long val) {
        updateTime = val;
    }

    public String getCliCommands() {
        return cliCommands;
    }

    public void setCliCommands(String val) {
        cliCommands = val;
    }

    @SuppressWarnings({
        "unchecked", "rawtypes"
    })
    public void propagatePartitionMask(PartitionMask pm)
        throws InternalException, ObjectNotFoundException, ValidationException {

        // The base class runs first, then the mask is set on this object before saving, so the
        // saved copy carries the new mask.
        super.propagatePartitionMask(pm);
        setPartitionMask(pm);

        // The children are looked up through the instance that saveObject returns, not through
        // this, so the query works on the stored state.
        ControllerCliTemplateCG theObject =
            (ControllerCliTemplateCG) ObjectManager.getInstance().saveObject(this);

        // get children
        List<ControllerCliTemplateResult> _processList =
            (List) ConfigurationService.getInstance().getChildrenObjects(
                (ManagedObject) theObject, ControllerCliTemplateResult.class);

        // Each child applies the mask and saves itself; if any child throws, the rest are left
        // unchanged.
        Iterator itr = _processList.iterator();
        while (itr.hasNext()) {
            ControllerCliTemplateResult element = (ControllerCliTemplateResult) itr.next();
            element.propagatePartitionMask(pm);
        }
    }

    /**
     * Builds "ControllerCliTemplate " plus the template name; a null name gives
     * "ControllerCliTemplate null".
     */
    public String getObjectName() {
        StringBuilder str = new StringBuilder();
        str.append("ControllerCliTemplate");
        str.append(" ");
        str.append(this.getTemplateName());

        return str.toString();
    }


    public int getStatus() {
        return status;
    }

    public void setStatus(int val) {
        status = val;
    }
}
