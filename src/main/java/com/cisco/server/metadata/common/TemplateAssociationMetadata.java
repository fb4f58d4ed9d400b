package com.cisco.server.metadata.common;

/**
 * The association between a template class and the class of its instances
 * ("template_templateInstances"): each instance refers to its template through
 * the templateId column.
 */
public class TemplateAssociationMetadata extends AssociationMetadata {

    /**
     * @param instanceClassName fully qualified name of the template instance class
     */
    public TemplateAssociationMetadata(String instanceClassName) {
        super(MetadataConstants.TEMPLATE_ASSOC_NAME1, MetadataConstants.TEMPLATE_ASSOC_NAME2);
        this.class2Name = instanceClassName;
        this.assoc1ColumnName = MetadataConstants.TEMPLATE_ASSOC_COLUMN;
        this.assocType = MetadataConstants.ASSOC_TYPE_ONE_TO_MANY;
    }
}
