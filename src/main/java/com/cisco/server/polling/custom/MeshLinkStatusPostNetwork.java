/*
 * After a network poll, deletes every ParentMeshLink whose modifiedTime is earlier than the
 * cycle's pollTime. Objects whose modifiedTime is at or after pollTime are kept.
 */
package com.cisco.server.polling.custom;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.cisco.common.persistence.query.Exprs;
import com.cisco.common.persistence.query.QueryCriteria;
import com.cisco.server.managedobjects.lrad.ParentMeshLink;
import com.cisco.server.polling.driver.PollUnit;
import com.cisco.server.polling.driver.PostNetworkJavaCallIf;
import com.cisco.server.services.ConfigurationService;

import java.util.List;

/** 
 * 
 *  Remove all ParentMeshLink objects with modifiedTime < pollTime
 *  
 */
public class MeshLinkStatusPostNetwork implements PostNetworkJavaCallIf {

    /**
     * Remove all ParentMeshLink objects with modifiedTime < pollTime
     */
    public void invoke(PollUnit pollUnit, long pollTime, List args) throws Exception {
        
        AesLogImpl.getInstance().trace3(AesLog.LOG_STATUS_POLL,"MeshLinkStatusPostNetwork","Clearing parent mesh links", pollTime);
        
        QueryCriteria qc = new QueryCriteria(ParentMeshLink.class);
        // The comparison is strictly less than, so a link whose modifiedTime equals pollTime
        // survives. For example, pollTime 5000 removes a link at 4999 but not one at 5000.
        qc.setExpression(Exprs.lt("modifiedTime", new Long(pollTime)));
        
        // A failure of this query propagates to the caller, while a failure of the delete below is
        // only logged.
        List objs = ConfigurationService.getInstance().getObjectsByQuery(qc);
        
        if (objs != null && objs.size() > 0) {
            
            try{
                // All matches are deleted in one call, so a failure is logged once and the closing
                // trace still runs.
                ConfigurationService.getInstance().deleteObjects(objs);
                
                AesLogImpl.getInstance().trace3(AesLog.LOG_STATUS_POLL,"MeshLinkStatusPostNetwork",
                                                objs.size(),"ParentMeshLink objects have been deleted.");
            }
            catch (Exception e) {
                
                AesLogImpl.getInstance().throwing(AesLog.LOG_STATUS_POLL,
                                        "MeshLinkStatusPostNetwork",
                                        "Failed to delete ParentMeshLink objects",
                                        e);
            }
        }
        AesLogImpl.getInstance().trace3(AesLog.LOG_STATUS_POLL,"MeshLinkStatusPostNetwork","Ended normally", pollTime);
    }
}
