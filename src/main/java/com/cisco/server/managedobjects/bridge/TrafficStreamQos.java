/*
 * Groups the three inherited limits of each of five traffic stream metrics into one Threshold
 * value: upstream and downstream delay, upstream and downstream Plr, and roaming time. Each getter
 * builds a new Threshold from the three matching inherited getters on every call. The result is a
 * snapshot: later setter calls on this object do not change a Threshold already handed out.
 * Threshold only holds the numbers. It does not check that normal, fair and degraded are in order.
 */
package com.cisco.server.managedobjects.bridge;

public class TrafficStreamQos extends TrafficStreamQosCG {

    /**
     * The three limits of one traffic stream metric: below normal the stream is normal, at or above
     * degraded it is degraded, and in between it is fair.
     */
    public static class Threshold {
        private final double normal;
        private final double fair;
        private final double degraded;

        public Threshold(double normal, double fair, double degraded) {
            this.normal = normal;
            this.fair = fair;
            this.degraded = degraded;
        }

        public double getNormal() {
            return normal;
        }

        public double getFair() {
            return fair;
        }

        public double getDegraded() {
            return degraded;
        }
    }

    /**
     * Builds a new object per call, so compare the numbers inside, not the Threshold references.
     */
    public Threshold getUpstreamDelayThreshold() {
        return new Threshold(getUpstreamDelayNormal(), getUpstreamDelayFair(), getUpstreamDelayDegraded());
    }

    public Threshold getDownstreamDelayThreshold() {
        return new Threshold(getDownstreamDelayNormal(), getDownstreamDelayFair(), getDownstreamDelayDegraded());
    }

    public Threshold getUpstreamPlrThreshold() {
        return new Threshold(getUpstreamPlrNormal(), getUpstreamPlrFair(), getUpstreamPlrDegraded());
    }

    public Threshold getDownstreamPlrThreshold() {
        return new Threshold(getDownstreamPlrNormal(), getDownstreamPlrFair(), getDownstreamPlrDegraded());
    }

    public Threshold getRoamingTimeThreshold() {
        return new Threshold(getRoamingTimeNormal(), getRoamingTimeFair(), getRoamingTimeDegraded());
    }
}
