/*
 * Builds one fixed set of trap filter objects and hands them to the event service. The single
 * instance is created eagerly when the class is initialized, and its constructor fills the set.
 * registerTrapFilters later passes each filter to EventService.registerTrapFilter. Nothing outside
 * the constructor's call to createTrapFilters changes the set.
 */
package com.cisco.server.faultmanagement;

import com.cisco.server.events.TrapFilter;
import com.cisco.server.services.EventService;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public class TrapFilterRepository 
{
    private Set<TrapFilter> filters; 
    
    /**
     * This instance is built during class initialization, which the JVM runs once under a lock, so
     * getInstance always returns a fully populated object.
     */
    private static final TrapFilterRepository instance = new TrapFilterRepository();
    
    /**
     * Protected rather than private, so subclasses and classes in this package can create further
     * instances, each with its own new set.
     */
    protected TrapFilterRepository()
    {
        createTrapFilters();
    }
    
    public static TrapFilterRepository getInstance()
    {
        return instance;
    }
    
    private void createTrapFilters() 
    {
        // A HashSet decides duplicates by each filter's equals and hashCode, and its iteration
        // order is not the insertion order below.
        filters = new HashSet<TrapFilter>();
        filters.add(new APAuthorizationTrapFilter());
        filters.add(new ApFuncLicenceExpTrapFilter());
        filters.add(new AuthenticationTrapFilter());
        filters.add(new CognioTrapFilter());
        filters.add(new CountryChangeTrapFilter());
        filters.add(new InvalidRadioTrapFilter());
        filters.add(new IpsecTrapFilter());
        filters.add(new LradAssociateDisassociateTrapFilter());
        filters.add(new LradIfDynamicUpdatesTrapFilter());
        filters.add(new LradIfFailureTrapFilter());
        filters.add(new LradIfPerformanceThresholdsTrapFilter());
        filters.add(new LradIfUpDownTrapFilter());
        filters.add(new LradRegulatoryDomainTrapFilter());
        filters.add(new LradSecurityTrapFilter());
        filters.add(new MobileStationTrapFilter());
        filters.add(new MwarTrapFilter());
        filters.add(new NetworkStateChangeTrapFilter());
        filters.add(new PortUpDownTrapFilter());
        filters.add(new RadioCoreDumpTrapFilter());
        filters.add(new RefreshRestoreTrapFilter());
        filters.add(new RogueApTrapFilter());
        filters.add(new RrmGroupingTrapFilter());
        filters.add(new ServerEngineTrapFilter());
        filters.add(new StpInstanceTrapFilter());
        filters.add(new MeshTrapFilter());
        filters.add(new UnsupportedApTrapFilter());
        filters.add(new LradCrashTrapFilter());
        filters.add(new LradUnsupportedTrapFilter());
        filters.add(new LradPoeStatusTrapFilter());
        filters.add(new LradIfRegulatoryDomainTrapFilter());
        filters.add(new VoiceCoverageHoleTrapFilter());
        filters.add(new LocationSensorUpDownTrapFilter());
        filters.add(new LradPoeStatusTrapFilter());
        filters.add(new WipsTrapFilter());
        filters.add(new SiAqTrapFilter());
        filters.add(new IdrSecurityTrapFilter());
        filters.add(new MseNotifyTrapFilter());
    }

    public void registerTrapFilters()
    {
        // Inside this method the local variable hides the static field of the same name.
        EventService instance = EventService.getInstance();

        Iterator filterIterator = filters.iterator();
        while (filterIterator.hasNext())
        {
            TrapFilter trap = (TrapFilter) filterIterator.next();
            // Nothing here records earlier calls, so calling the method again passes every filter
            // to the service again.
            instance.registerTrapFilter(trap);
        }
    }
    
}
