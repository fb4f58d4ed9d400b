/*
 * Holds an array of AesCriteria as a serializable bean, compared and hashed by the array's
 * contents.
 */
package com.cisco.mse.types;

import java.io.Serializable;
import java.util.Arrays;

/**
 * The criteria any of which must hold besides the owning AesCriteria.
 */
public class AesCriteriaOrList implements Serializable
{

    public AesCriteriaOrList()
    {
    }

    public AesCriteriaOrList(AesCriteria[] criteria)
    {
        this.criteria = criteria;
    }

    public AesCriteria[] getCriteria()
    {
        return criteria;
    }

    public void setCriteria(AesCriteria[] criteria)
    {
        this.criteria = criteria;
    }

    public boolean equals(Object obj)
    {
        // Equality is element by element through each criterion's equals; two null arrays are
        // equal, and hashCode uses Arrays.hashCode so equal beans hash alike.
        return (obj instanceof AesCriteriaOrList) && Arrays.equals(criteria, ((AesCriteriaOrList)obj).criteria);
    }

    public int hashCode()
    {
        return Arrays.hashCode(criteria);
    }

    private AesCriteria[] criteria;
}
