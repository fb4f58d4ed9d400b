/*
 * Holds an array of AesCriteria as a serializable bean whose equality and hash follow the array's
 * contents.
 */
package com.cisco.mse.types;

import java.io.Serializable;
import java.util.Arrays;

/**
 * The criteria all of which must hold besides the owning AesCriteria.
 */
public class AesCriteriaAndList implements Serializable
{

    public AesCriteriaAndList()
    {
    }

    public AesCriteriaAndList(AesCriteria[] criteria)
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
        // Arrays.equals compares element by element with each criterion's own equals, and two null
        // arrays count as equal, so two empty beans are equal.
        return (obj instanceof AesCriteriaAndList) && Arrays.equals(criteria, ((AesCriteriaAndList)obj).criteria);
    }

    public int hashCode()
    {
        return Arrays.hashCode(criteria);
    }

    private AesCriteria[] criteria;
}
