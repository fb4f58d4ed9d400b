package com.cisco.server.util;

/**
 * Contains names of core thread pools used by the system.
 */
public interface ThreadPoolNames {

    /**
     * The background pool is used for non-critical tasks.
     */
    public static final String POOL_BACKGROUND = "background";

    /**
     * The foreground pool used by short tasks initiated by user request.
     */
    public static final String POOL_FOREGROUND = "foreground";

    /**
     * The audit pool used by audit tasks.
     */
    public static final String POOL_AUDIT = "audit";

    /**
     * The ruleaudit pool used by rule audit tasks.
     */
    public static final String POOL_RULEAUDIT = "ruleaudit";

    /**
     * The clientStatus pool used by client status refresh tasks.
     */
    public static final String POOL_CLIENTSTATUS = "clientstatus";

    /**
     * The onDemandPolling pool used by on-demand polling tasks.
     */
    public static final String POOL_ONDEMANDPOLLING = "ondemandpolling";
}
