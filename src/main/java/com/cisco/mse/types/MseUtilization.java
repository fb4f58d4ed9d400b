/*
 * Holds an engine's CPU and memory use as two float percentages. Because both are primitives, each
 * reads 0.0 until set, so an unset value looks the same as a real reading of zero.
 */
package com.cisco.mse.types;

import java.io.Serializable;

/**
 * CPU and memory use of a mobility services engine, in percent.
 */
public class MseUtilization implements Serializable {

    private float cpuUtilization;

    public float getCpuUtilization() {
        return cpuUtilization;
    }

    public void setCpuUtilization(float cpuUtilization) {
        this.cpuUtilization = cpuUtilization;
    }

    private float memoryUtilization;

    public float getMemoryUtilization() {
        return memoryUtilization;
    }

    public void setMemoryUtilization(float memoryUtilization) {
        this.memoryUtilization = memoryUtilization;
    }
}
