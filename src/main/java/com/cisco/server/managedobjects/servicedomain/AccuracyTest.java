package com.cisco.server.managedobjects.servicedomain;

/**
 * A location accuracy test. Besides its stored settings it remembers, for the current run only,
 * whether the location server it runs on is older than the versions that changed the accuracy
 * log format.
 */
public class AccuracyTest extends AccuracyTestCG {

    protected boolean priorToGrgich = false;

    protected boolean priorToHeitz = false;

    public boolean isPriorToGrgich() {
        return priorToGrgich;
    }

    public void setPriorToGrgich(boolean priorToGrgich) {
        this.priorToGrgich = priorToGrgich;
    }

    public boolean isPriorToHeitz() {
        return priorToHeitz;
    }

    public void setPriorToHeitz(boolean priorToHeitz) {
        this.priorToHeitz = priorToHeitz;
    }
}
