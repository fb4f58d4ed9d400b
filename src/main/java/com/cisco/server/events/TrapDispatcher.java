/*
 * Receives SNMP trap PDUs from a listener and works out each trap's OID, mapping SNMPv1 generic
 * and enterprise traps to SNMPv2 form. It resolves that OID through the MIB service to a label,
 * turns the label into a trap type, and queues the trap on the TrapHandler registered for that
 * type. Handlers are built at construction from numbered keys in the EventResources bundle:
 * handler 0 becomes the default, and later handlers claim filters by name. Registering a
 * TrapFilter binds each trap type it handles to the chosen handler. Dispatch and discard counters
 * are only kept after startPerformance, and fetchAndResetPerformance swaps them out.
 */
package com.cisco.server.events;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.lorrono.common.mib.MibServiceApi;
import com.cisco.common.util.AbstractPerformanceSample;
import com.cisco.common.util.PDUFileBuffer;
import com.cisco.common.util.PerformanceMeasurable;
import com.cisco.common.util.PerformanceSample;
import com.cisco.server.metadata.common.MetadataUtil;
import com.cisco.server.metadata.repository.TrapTypesRepository;
import com.cisco.server.services.MediationService;
import com.cisco.server.services.PersistenceService;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import org.snmp4j.PDU;
import org.snmp4j.PDUv1;
import org.snmp4j.smi.OID;
import org.snmp4j.smi.Variable;

/**
 * Also serves as a PerformanceMeasurable source; the samples it returns are Metrics instances.
 */
public class TrapDispatcher implements PerformanceMeasurable {

    /**
     * Each key is read with a ".<index>" suffix in createHandlers, for example TrapHandler.name.0,
     * so one bundle can describe several handlers.
     */
    private static final String HANDLER_NAME                  = "TrapHandler.name";
    private static final String HANDLER_QUEUE_SIZE            = "TrapHandler.queueSize";
    private static final String HANDLER_POLICY                = "TrapHandler.policy";
    private static final String HANDLER_BLOCK_TIME            = "TrapHandler.blockTime";
    private static final String HANDLER_DISCARD_TIME          = "TrapHandler.discardTime";
    private static final String HANDLER_BATCH_SIZE            = "TrapHandler.batchSize";
    private static final String HANDLER_BATCH_DIVISION        = "TrapHandler.batchDivision";
    private static final String HANDLER_BATCH_WAIT            = "TrapHandler.batchWait";
    private static final String HANDLER_FILTER                = "TrapHandler.filter";

    /**
     * Compared ignoring case and turned into the policy codes 1, 2 and 3 by getPolicyResource.
     */
    private static final String POLICY_BLOCK                  = "block";
    private static final String POLICY_DISCARD_OLDEST         = "discardOldest";
    private static final String POLICY_DISCARD_NEWEST         = "discardNewest";

    /**
     * SNMPv2 trap OIDs returned by mapV1GenericTrapOid for v1 generic codes 0 to 5, in the same
     * order as the GENERIC_ constants below.
     */
    private static final OID TRAP_COLD_START                  = new OID("1.3.6.1.6.3.1.1.5.1");
    private static final OID TRAP_WARM_START                  = new OID("1.3.6.1.6.3.1.1.5.2");
    private static final OID TRAP_LINK_DOWN                   = new OID("1.3.6.1.6.3.1.1.5.3");
    private static final OID TRAP_LINK_UP                     = new OID("1.3.6.1.6.3.1.1.5.4");
    private static final OID TRAP_AUTHENTICATION_FAILURE      = new OID("1.3.6.1.6.3.1.1.5.5");
    private static final OID TRAP_EGP_NEIGHBOR_LOSS           = new OID("1.3.6.1.6.3.1.1.5.6");

    private static final int GENERIC_COLD_START               = 0;
    private static final int GENERIC_WARM_START               = 1;
    private static final int GENERIC_LINK_DOWN                = 2;
    private static final int GENERIC_LINK_UP                  = 3;
    private static final int GENERIC_AUTHENTICATION_FAILURE   = 4;
    private static final int GENERIC_EGP_NEIGHBOR_LOSS        = 5;
    /**
     * Code 6 is never mapped through the table; the trap OID is built from the enterprise OID and
     * the specific code instead.
     */
    private static final int GENERIC_ENTERPRISE_SPECIFIC      = 6;

    private MibServiceApi mibService;

    /**
     * Holds handlers in creation order; getHandlers hands out a copy, so callers cannot change
     * this list.
     */
    private Collection<TrapHandler> trapHandlers;
    
    /**
     * Filled only in createHandlers, from the filter names listed for handlers with index above 0.
     */
    private Map<String,TrapHandler> filterNameToHandler;

    /**
     * Set from the handler at index 0; handlerForFilter falls back to it for any filter whose name
     * is not listed.
     */
    private TrapHandler defaultHandler;
    
    /**
     * Wrapped as a synchronized map so that each single put, get or remove from registration and
     * dispatch runs atomically.
     */
    private Map<String,TrapHandler> trapTypeToHandler;

    /**
     * The filter whose registration set each trap type's current mapping.
     */
    private Map<String,TrapFilter> trapTypeToFilter;
    
    private Snmp4jTrapListener trapListener;

    /**
     * Stays null until startPerformance runs, so every update in dispatchTrap checks for null
     * first.
     */
    private volatile CollectedMetrics metrics;

    private static final ResourceBundle eventResources = ResourceBundle.getBundle("com.cisco.server.resources.EventResources");

    public TrapDispatcher(final PDUFileBuffer pduFileBuffer, final EventDispatcher eventDispatcher, MediationService mediationService, MibServiceApi mibService, PersistenceService persistenceService) throws Exception {
        this.mibService = mibService;
        this.trapHandlers = new ArrayList<>();
        this.filterNameToHandler = new HashMap<String,TrapHandler>();
        this.trapTypeToHandler = Collections.synchronizedMap(new HashMap<String,TrapHandler>());
        this.trapTypeToFilter = Collections.synchronizedMap(new HashMap<String,TrapFilter>());
        // Handlers must exist before the listener starts, because the listener is given this
        // dispatcher and traps can arrive as soon as listen() returns.
        createHandlers(eventDispatcher, persistenceService);
        this.trapListener = new Snmp4jTrapListener(this, pduFileBuffer, mediationService);
        this.trapListener.listen();
    }
    
    public Collection<TrapHandler> getHandlers() {
        return new ArrayList<TrapHandler>(trapHandlers);
    }

    /**
     * The lookup key is whatever MetadataUtil.toClassNameFromFQCN derives from the filter's class
     * name, and it must match a name listed under TrapHandler.filter.<i>.
     */
    private TrapHandler handlerForFilter(TrapFilter trapFilter) {
        String fqcn = trapFilter.getClass().getName();
        String trapFilterName = MetadataUtil.toClassNameFromFQCN(fqcn);
        TrapHandler handler = filterNameToHandler.get(trapFilterName);
        return (handler != null) ? handler : defaultHandler;
    }
    
    public void registerTrapFilter(TrapFilter trapFilter) {
        TrapHandler handler = handlerForFilter(trapFilter);
        handler.registerTrapFilter(trapFilter);
        String[] handledTrapTypes = trapFilter.getHandledTrapTypes();
        for (int i = 0; i < handledTrapTypes.length; i++) {
            // If two filters handle the same trap type, the later registration overwrites the
            // earlier mapping.
            trapTypeToFilter.put(handledTrapTypes[i], trapFilter);
            trapTypeToHandler.put(handledTrapTypes[i], handler);
        }
    }

    public void deregisterTrapFilter(TrapFilter trapFilter) {
        TrapHandler handler = handlerForFilter(trapFilter);
        String[] handledTrapTypes = trapFilter.getHandledTrapTypes();
        for (int i = 0; i < handledTrapTypes.length; i++) {
            // Removes a type's mapping only if this filter set it, so a filter registered later
            // keeps its mapping.
            if (trapTypeToFilter.get(handledTrapTypes[i]) == trapFilter) {
                trapTypeToFilter.remove(handledTrapTypes[i]);
                trapTypeToHandler.remove(handledTrapTypes[i]);
            }
        }
        handler.deregisterTrapFilter(trapFilter);
    }

    /**
     * Map the generic SNMPv1 trap codes to SNMPv2 trap OIDs
     * 
     * @param genericTrap the SNMPv1 generic trap code
     * @return the SNMPv2 trap OID
     */
    private OID mapV1GenericTrapOid(final int genericTrap) {
        // Any code outside 0 to 5 gives null, and dispatchTrap then counts the trap as discarded.
        OID trapOid;
        switch(genericTrap) {
            case (GENERIC_COLD_START) :
                trapOid = TRAP_COLD_START;
                break;
            case (GENERIC_WARM_START) :
                trapOid = TRAP_WARM_START;
                break;
            case (GENERIC_LINK_DOWN) :
                trapOid = TRAP_LINK_DOWN;
                break;
            case (GENERIC_LINK_UP) :
                trapOid = TRAP_LINK_UP;
                break;
            case (GENERIC_AUTHENTICATION_FAILURE) :
                trapOid = TRAP_AUTHENTICATION_FAILURE;
                break;
            case (GENERIC_EGP_NEIGHBOR_LOSS) :
                trapOid = TRAP_EGP_NEIGHBOR_LOSS;
                break;
            default :
                trapOid = null;
        }
        return trapOid;
    }

    /**
     * Map the enterprise and specific SNMPv1 trap codes to an SNMPv2 trap OID
     * 
     * @param enterprise the enterprise OID
     * @param specificTrap the specific trap code
     * @return the SNMPv2 trap OID
     */
    private OID mapV1EnterpriseTrapOid(final OID enterprise, final int specificTrap) {
        // The result is the enterprise OID followed by 0 and the specific code. For example,
        // enterprise 1.3.6.1.4.1.9 with specific trap 5 gives 1.3.6.1.4.1.9.0.5.
        int enterpriseSize = enterprise.size();
        int[] v2TrapOidArray = new int[enterpriseSize + 2];
        System.arraycopy(enterprise.getValue(), 0, v2TrapOidArray, 0, enterpriseSize);
        v2TrapOidArray[enterpriseSize] = 0;
        v2TrapOidArray[enterpriseSize + 1] = specificTrap;
        return new OID(v2TrapOidArray);
    }
    
    /**
     * Get the OID of the trap
     * 
     * @param pdu a PDU
     * @return the OID of the trap, or null if it could not be determined.  If the PDU was
     *    in SNMPv1 format, this was mapped to the equivalent OID.
     */
    private OID getTrapOidFromPDU(final PDU pdu) {

        OID trapOid;

        // A v2 trap with fewer than two bindings, or whose second binding is not an OID, leaves
        // trapOid null.
        if (pdu.getType() == PDU.TRAP) {
            trapOid = null;
            // The trap OID is carried in the second variable binding.
            if (pdu.size() >= 2) {
                Variable trapOidVar = pdu.get(1).getVariable();
                if (trapOidVar instanceof OID) {
                    trapOid = (OID) trapOidVar;
                }
            }
        } else if (pdu.getType() == PDU.V1TRAP) {
            // A PDU typed V1TRAP that is not a PDUv1 instance has no generic or enterprise fields
            // to read, so it yields null.
            if (pdu instanceof  PDUv1) {
                PDUv1 v1pdu = (PDUv1) pdu;
                int genericTrap = v1pdu.getGenericTrap();
                if (genericTrap != GENERIC_ENTERPRISE_SPECIFIC) {
                    trapOid = mapV1GenericTrapOid(genericTrap);
                } else {
                    trapOid = mapV1EnterpriseTrapOid(v1pdu.getEnterprise(), v1pdu.getSpecificTrap());
                }

            } else {
                trapOid = null;
            }
        } else {
            trapOid = null;
        }
        return trapOid;
    }

    /**
     * Runs through four stages: OID, label, trap type, handler. A failure at any stage returns
     * early and counts one discard if metrics are enabled.
     */
    public void dispatchTrap(ReceivedPDUInfo receivedPDUInfo) throws Exception {

        OID trapOid = getTrapOidFromPDU(receivedPDUInfo.getPdu());
        
        if (trapOid == null) {
            if (metrics != null) {
                metrics.incrTrapsDiscarded();
            }
            return;
        }
        
        // Resolve the trap OID to its MIB object name; unknown traps are discarded.
        String trapLabel = mibService.getObjectName(trapOid);
        
        if (trapLabel == null) {
            if (metrics != null) {
                metrics.incrTrapsDiscarded();
            }
            return;
        }
        
        // Logs the resolved label together with the sender's host address before the trap type is
        // looked up.
        AesLogImpl.getInstance().trace3(AesLog.LOG_FAULTS, "Trap Label", trapLabel, receivedPDUInfo.getAddress().getAddress().getHostAddress());
        
        // A label with no trap type in TrapTypesRepository is dropped here, even when the MIB
        // service knows it.
        String trapType = TrapTypesRepository.getTrapType(trapLabel);
        if (trapType == null) {
            if (metrics != null) {
                metrics.incrTrapsDiscarded();
            }
            return;
        }
        
        TrapHandler handler = this.trapTypeToHandler.get(trapType);
        // A null handler means no registered filter handles this trap type, so the trap is
        // discarded rather than sent to defaultHandler.
        if (handler != null) {
            if (metrics != null) {
                // Locking this dispatcher groups the time and count updates into one sample, so
                // fetchAndResetPerformance sees both or neither.
                synchronized(this) {
                    // Adds the delay in milliseconds between receipt and dispatch. Later reporting
                    // divides this total by the dispatched count to get an average.
                    metrics.addTimeUntilDispatched(System.currentTimeMillis() - receivedPDUInfo.getReceiveTime());
                    metrics.incrTrapsDispatched();
                }
            }
            
            handler.putTrap(new TrapInfo(trapType, receivedPDUInfo));
        } else {
            if (metrics != null) {
                metrics.incrTrapsDiscarded();
            }
        }
        
    }
    
    private String getStringResource(final String key) throws MissingResourceException {
        return eventResources.getString(key);
    }
    
    /**
     * A missing key or a non-numeric value propagates out of createHandlers and aborts the
     * constructor.
     */
    private int getIntResource(final String key) throws MissingResourceException, NumberFormatException {
        return Integer.parseInt(eventResources.getString(key));
    }
    
    private long getLongResource(final String key) throws MissingResourceException, NumberFormatException {
        return Long.parseLong(eventResources.getString(key));
    }
    
    /**
     * Maps block to 1, discardOldest to 2 and discardNewest to 3. Any other value throws
     * IllegalArgumentException, which stops handler creation.
     */
    private int getPolicyResource(final String key) throws MissingResourceException {
        String policyString = eventResources.getString(key);
        if (policyString.equalsIgnoreCase(POLICY_BLOCK)) {
            return 1;
        } else if (policyString.equalsIgnoreCase(POLICY_DISCARD_OLDEST)) {
            return 2;
        } else if (policyString.equalsIgnoreCase(POLICY_DISCARD_NEWEST)) {
            return 3;
        } else {
            throw new IllegalArgumentException("Bad policy value");
        }
    }
    
    /**
     * If the root key exists, for example TrapHandler.filter.1, the result is that single value.
     * Otherwise the method reads root.0, root.1 and so on until the first gap, and returns an
     * empty list if none exist.
     */
    private List<String> getStringList(final String root) {
        List<String> strings = new ArrayList<String>();
        try {
            strings.add(eventResources.getString(root));
            // No exception, so the root exists and is a singleton list.
            return strings;
        } catch (MissingResourceException mre) {
            // Do nothing, root just doesn't exist as a singleton.
        }
        // The numbered read stops at the first missing index, so a gap such as .0, .1, .3 yields
        // only the first two entries.
        int i = 0;
        try {
            while (true) {
                String key = root + "." + i++;
                strings.add(eventResources.getString(key));
            }
        } catch (MissingResourceException mre) {
            // We've run out of configurations, so return the list we have.
        }
        return strings;
    }
    
    /**
     * Reads handler configurations by index from 0 upward and stops at the first index with no
     * name. For example, names at .0, .1 and .3 create only two handlers.
     */
    private void createHandlers(final EventDispatcher eventDispatcher, PersistenceService persistenceService) throws Exception {
        int i = 0;
        for (;;i++) {
            String name;
            try {
                name = getStringResource(HANDLER_NAME + "." + i);
            } catch (MissingResourceException mre) {
                break;
            }
            int queueSize = getIntResource(HANDLER_QUEUE_SIZE + "." + i);
            int policy = getPolicyResource(HANDLER_POLICY + "." + i);
            // Policy 1 (block) ignores the block and discard times and passes 0. The other
            // policies require both keys to be present.
            long blockTime = (policy == 1) ? 0 : getLongResource(HANDLER_BLOCK_TIME + "." + i);
            long discardTime = (policy == 1) ? 0 : getLongResource(HANDLER_DISCARD_TIME + "." + i);
            int batchSize = getIntResource(HANDLER_BATCH_SIZE + "." + i);
            // The division key is only read when batches hold more than one trap; otherwise 2 is
            // passed.
            int batchDivision = (batchSize > 1) ? getIntResource(HANDLER_BATCH_DIVISION + "." + i) : 2;
            long batchWait = getLongResource(HANDLER_BATCH_WAIT + "." + i);
            // Index 0 gets null here and becomes the default handler. Every later index gets a
            // non-null list, even an empty one, so it never replaces the default.
            List<String> trapFilters = (i > 0) ? getStringList(HANDLER_FILTER + "." + i) : null;
            TrapHandler trapHandler = new TrapHandler(name, queueSize, policy, blockTime, discardTime, batchSize, batchDivision, batchWait, eventDispatcher, persistenceService);
            this.trapHandlers.add(trapHandler);
            if (trapFilters != null) {
                for (String filterName : trapFilters) {
                    // A filter name listed under several handlers ends up mapped to the last one
                    // created.
                    this.filterNameToHandler.put(filterName, trapHandler);
                }
            } else {
                this.defaultHandler = trapHandler;
            }
        }
        
    }
    
    @Override
    public void samplePerformance() {
        // Nothing to do.
    }

    /**
     * Requires startPerformance to have run first, since the current metrics object is used
     * without a null check.
     */
    @Override
    public synchronized PerformanceSample fetchAndResetPerformance() {
        long now = System.currentTimeMillis();
        CollectedMetrics tempMetrics = metrics;
        // The new sample's window starts at the same instant the old one ends, so consecutive
        // samples leave no gap.
        metrics = new CollectedMetrics(now);
        tempMetrics.convertTimeToElapsed(now);
        return tempMetrics;
    }

    @Override
    public synchronized void startPerformance() {
        metrics = new CollectedMetrics(System.currentTimeMillis());
    }

    /**
     * Adds synchronized mutators so that dispatch threads can update the counters while a sample
     * is being collected.
     */
    protected static class CollectedMetrics extends Metrics {

        public CollectedMetrics(long startTime) {
            super(startTime);
        }
        
        public synchronized void addTimeUntilDispatched(long timeUntilDispatched) {
            this.timeUntilDispatched += timeUntilDispatched;
        }
        
        public synchronized void incrTrapsDiscarded() {
            ++trapsDiscarded;
        }
        
        public synchronized void incrTrapsDispatched() {
            ++trapsDispatched;
        }
        
    }
    
    public static class Metrics extends AbstractPerformanceSample {
        
        /**
         * Counts for the sampling window: traps queued to a handler and traps dropped at any stage
         * of dispatchTrap.
         */
        protected int trapsDispatched;
        protected int trapsDiscarded;
        /**
         * Aggregated time, in ms, for the series of records.
         */
        protected long timeUntilDispatched;

        public Metrics() {
            super();
        }
        
        public Metrics(long startTime) {
            super(startTime);
        }
        
        public long getTimeUntilDispatched() {
            return timeUntilDispatched;
        }
        
        public int getTrapsDiscarded() {
            return trapsDiscarded;
        }
        
        public int getTrapsDispatched() {
            return trapsDispatched;
        }
        
        @Override
        public void sum(PerformanceSample sample) {
            super.sum(sample);
            // Casts the sample without checking, so only Metrics samples may be passed to sum or
            // max.
            this.trapsDispatched += ((Metrics) sample).getTrapsDispatched();
            this.trapsDiscarded += ((Metrics) sample).getTrapsDiscarded();
            this.timeUntilDispatched += ((Metrics) sample).getTimeUntilDispatched();
        }

        @Override
        public void max(PerformanceSample sample) {
            super.max(sample);
            this.trapsDiscarded = Math.max(this.trapsDiscarded, ((Metrics) sample).getTrapsDiscarded());
            int sampleDispatched = ((Metrics) sample).getTrapsDispatched();
            // A sample with no dispatched traps uses a denominator of 1, which avoids dividing by
            // zero.
            int denom = (sampleDispatched != 0) ? sampleDispatched : 1;
            this.trapsDispatched = Math.max(this.trapsDispatched, sampleDispatched);
            // Compares against the sample's average delay per dispatched trap, not its total. For
            // example, 4 traps totalling 200 ms give 50.
            this.timeUntilDispatched = Math.max(this.timeUntilDispatched, ((Metrics) sample).getTimeUntilDispatched()/denom);
        }
        
    }
    
}
