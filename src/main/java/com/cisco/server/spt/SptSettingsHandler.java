/*
 * Gives one SptSettings object through a lazily created singleton, reading it from configuration
 * storage or storing a new one when none exists.
 */
package com.cisco.server.spt;

import com.cisco.common.persistence.query.QueryCriteria;
import com.cisco.server.managedobjects.spt.SptSettings;
import com.cisco.server.services.ConfigurationService;

import java.util.List;

/**
 * Gives the stored switch port trace settings (SptSettings), storing the defaults on first use.
 */
public class SptSettingsHandler {

    private static SptSettingsHandler instance = null;

    private SptSettingsHandler() {
    }

    public static synchronized SptSettingsHandler getInstance() {
        if (instance == null) {
            instance = new SptSettingsHandler();
        }
        return instance;
    }

    /**
     * Synchronized so two callers that both find no row cannot both add a settings object through
     * this handler. When several are stored, the first one the query returns is used; any failure
     * is wrapped in SwitchPortTraceException.
     */
    public synchronized SptSettings getSptSettings() throws SwitchPortTraceException {
        try {
            List list = ConfigurationService.getInstance().getObjectsByQuery(new QueryCriteria(SptSettings.class));
            if (!list.isEmpty()) {
                return (SptSettings) list.get(0);
            }
            return (SptSettings) ConfigurationService.getInstance().addObject(new SptSettings());
        } catch (Exception e) {
            throw new SwitchPortTraceException("Cannot read the switch port trace settings", e);
        }
    }
}
