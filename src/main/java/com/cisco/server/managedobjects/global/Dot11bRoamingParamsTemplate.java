package com.cisco.server.managedobjects.global;

import java.util.Collection;

public class Dot11bRoamingParamsTemplate extends Dot11bRoamingParamsTemplateCG {

        /**
         * Return the field names of this template.
         *
         * @return collection of field names.
         */
        public Collection getFieldNames() {
            // With mode 1 the four tuning fields are dropped from the returned names. Modes 2 and
            // 3 keep every field supplied by the superclass.
            Collection fields = super.getFieldNames();

            // Remove unused fields
            if (this.getRoamingModeDot11b()==1) { // DEFAULT: all values not applicable
                fields.remove("minimumRSSIDot11b");
                fields.remove("roamingHysteresisDot11b");
                fields.remove("adaptiveScanThresholdDot11b");
                fields.remove("transitionTimeDot11b");
            }
            return fields;
        }
}
