/*
 * Lists the attribute names of the associated attribute sets that are marked checked, in the order
 * the associations are returned; an empty list when none are checked.
 */
package com.cisco.server.managedobjects.admin;

import com.cisco.server.managedobjects.common.ManagedObject;

import java.util.ArrayList;

public class TemplateSet extends TemplateSetCG {

    /**
     * The names of the attributes of this set that are checked.
     */
    public ArrayList<String> getAssociatedCheckedAttr() {
        ArrayList<String> checked = new ArrayList<String>();
        for (ManagedObject mo : getAssociatedAttrSets()) {
            // Every associated object must be an AttributeSet; any other type throws
            // ClassCastException here.
            AttributeSet attribute = (AttributeSet) mo;
            if (attribute.getIsChecked()) {
                checked.add(attribute.getAttributeName());
            }
        }
        return checked;
    }
}
