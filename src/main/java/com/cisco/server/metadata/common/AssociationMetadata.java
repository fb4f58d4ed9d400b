package com.cisco.server.metadata.common;

/**
 * Describes an association between two managed classes. The association is
 * named after its two roles: name1 is the role of class1 (the owner whose
 * metadata holds this association), name2 the role of class2 (the associated
 * class). class1Name is filled in by ClassMetadata.addAssociationMetadata.
 */
public class AssociationMetadata {

    /** Role name of the owning class, e.g. "serviceDomain" */
    public String name1 = null;

    /** Role name of the associated class, e.g. "aps" */
    public String name2 = null;

    /** Fully qualified name of the owning class */
    public String class1Name = null;

    /** Fully qualified name of the associated class */
    public String class2Name = null;

    /** One of the ASSOC_TYPE_xxx constants */
    public int assocType = MetadataConstants.ASSOC_TYPE_ONE_TO_MANY;

    /** Column of class2's table that refers to class1 */
    public String assoc1ColumnName = null;

    /** Column that refers to class2 (join table of a many to many association) */
    public String assoc2ColumnName = null;

    /** Delete the associated objects along with the owner */
    public boolean useCascadeDelete = false;

    /** An owner must have at least one associated object */
    public boolean isMandatoryAssociation = false;

    public AssociationMetadata(String name1, String name2) {
        this.name1 = name1;
        this.name2 = name2;
    }

    /** The association name: name1 + '_' + name2 */
    public String getAssociationName() {
        return name1 + '_' + name2;
    }
}
