package com.cisco.server.polling.driver;

import com.cisco.server.managedobjects.portal.RegionalWcs;

import java.util.ArrayList;
import java.util.List;

/**
 * A device manager for a single regional WCS, given directly rather than read from the database,
 * so that a poll targets that server alone.
 */
public class TransientWcsSrvMgr extends WcsSrvDeviceMgr {

    private RegionalWcs _wcs;

    public TransientWcsSrvMgr(RegionalWcs wcs) {
        _wcs = wcs;
    }

    protected List getWcsServers() throws Exception {
        List servers = new ArrayList();
        servers.add(_wcs);
        return servers;
    }
}
