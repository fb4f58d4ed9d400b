/*
 * Receives UDP trap datagrams on any number of local ports through one selector served by a single
 * daemon thread. It filters them by source address and hands each accepted payload, with its
 * source and arrival time, to a PDU file buffer. Callers register and deregister per engine key,
 * and ports are reference-counted so one channel serves every key that shares a port. Registration
 * opens and binds the channel on the caller's thread and parks it in a pending map, which the
 * receiver thread moves onto the selector at the top of each loop. The instance monitor guards the
 * maps and the address filter that both threads share.
 */
package com.cisco.server.events;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.cisco.common.util.AbstractPerformanceSample;
import com.cisco.common.util.PDUFileBuffer;
import com.cisco.common.util.PerformanceMeasurable;
import com.cisco.common.util.PerformanceSample;
import com.cisco.common.util.ReceivedRawPDUInfo;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.SocketAddress;
import java.nio.ByteBuffer;
import java.nio.channels.DatagramChannel;
import java.nio.channels.SelectionKey;
import java.nio.channels.Selector;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Trap PDU receiver that uses non-blocking datagram (UDP) channels
 * to receive data from remote SNMP managed equipment and passes received data
 * to a PDU file buffer.
 */
public class NMSTrapReceiver implements PerformanceMeasurable {

    /**
     * Large enough to hold any single UDP datagram, so a receive into this buffer never drops
     * trailing bytes of a packet.
     */
    public static final int RECEIVE_BUF_SIZE = 65536;
    
    private PDUFileBuffer outBuffer;

    private Map<Integer,DatagramChannel> portToChannel;  // Maps Integer port number to DatagramChannel
    /**
     * Channels opened by registerForTraps but not yet registered with the selector; null whenever
     * nothing is pending, and drained by the receiver thread.
     */
    private Map<Integer,DatagramChannel> newPortToChannel;  // New entries in portToChannel
    /**
     * A port is present only while its count is at least 1; the entry is removed when the last key
     * lets go.
     */
    private Map<Integer,Integer> portToRefCount;  // Reference count for port number, to know when last interested engine de-registered
    /**
     * Each key maps to exactly one port, because registerForTraps ignores a key that is already
     * present.
     */
    private Map<Object,Integer> engineKeyToPort;  // Maps anything used to indicate source of reference (engine key) to port number

    private boolean acceptAllAddresses;  // If true accept traps from all source IP's
    // Maps source IP address to the address the trap is reported as.  If the two
    // differ the received address is replaced by the mapped one.  Traps from addresses
    // not in this map are only accepted when acceptAllAddresses is true.
    // Should only be accessed under synchronization on the instance.
    private Map<InetAddress,InetAddress> acceptRemoteAddrs;

    /**
     * Only the receiver thread selects on it; other threads only call wakeup to make it look at
     * pending or closed channels.
     */
    private Selector selector;

    // These are only used in the receiver thread between handlers, except can be accessed under synchronization
    private ByteBuffer receiveBuffer;
    private InetSocketAddress receiveAddress;
    private long receiveTime;

    /**
     * Volatile so the receiver thread sees the object swapped in by fetchAndResetPerformance; null
     * until startPerformance, which leaves counting switched off.
     */
    private volatile CollectedMetrics metrics;

    public NMSTrapReceiver(PDUFileBuffer outBuffer) throws IOException {
        this.outBuffer = outBuffer;
        portToChannel = new HashMap<Integer,DatagramChannel>();
        newPortToChannel = null;  // Defer creating until needed
        portToRefCount = new HashMap<Integer,Integer>();
        engineKeyToPort = new HashMap<Object,Integer>();
        acceptAllAddresses = false;
        acceptRemoteAddrs = new HashMap<InetAddress,InetAddress>();
        selector = Selector.open();
        receiveBuffer = ByteBuffer.allocateDirect(RECEIVE_BUF_SIZE);
        receiveAddress = null;
        // Started last because the thread immediately uses the selector, buffer and maps set
        // above.
        startReceiver();
    }

    /**
     * A missing entry counts as 0, so the first registration on a port stores 1 and a second
     * stores 2; called only under the instance monitor.
     */
    private void referencePortNumber(Integer port) {
        Integer refObj = portToRefCount.get(port);
        int ref = refObj != null ? refObj.intValue() : 0;
        portToRefCount.put(port, ++ref);
    }

    /**
     * Returns true when this was the last reference: a count of 2 becomes 1 and returns false,
     * while a count of 1 (or a missing entry) is removed and returns true.
     */
    private boolean unreferencePortNumber(Integer port) {
        Integer refObj = portToRefCount.get(port);
        int ref = refObj != null ? refObj.intValue() : 0;
        if (ref > 1) {
            portToRefCount.put(port, --ref);
            return false;  // Not last reference
        } else {
            portToRefCount.remove(port);
            return true;  // Last reference, removed from portToRefCount   
        }
    }

    /** Register to be notified of incoming traps on <code>port</code>. An engine key
     * representing the source of the registration is included to support multiple
     * registration sources.
     */
    public synchronized void registerForTraps(int port, Object engineKey)
            throws Exception {
        // A repeated key is ignored even if it names a different port, so one key never adds a
        // second reference.
        if (engineKeyToPort.containsKey(engineKey)) {
            AesLogImpl.getInstance().trace1(AesLog.LOG_FAULTS,
                "Trap port already registered for " + engineKey);
            return;
        }
        AesLogImpl.getInstance().trace3(AesLog.LOG_FAULTS,
            "Register for traps on port " + port, "- engineKey:",
            engineKey);
        Integer iport = new Integer(port);

        // Always put a port number entry for the key 
        engineKeyToPort.put(engineKey, iport);
        // The count rises for every key, even when the port already has a channel, so
        // deregistration closes the channel only after the last key leaves.
        referencePortNumber(iport);

        // Open the channel here rather than in the receiver thread, so that
        // any "port in use" exceptions are thrown up from this routine.
        // The channel is added to a collection of "new" or deferred channels which 
        // will be merged into portToChannel by the receive thread.
        if (!portToChannel.containsKey(iport) &&
            (newPortToChannel == null || !newPortToChannel.containsKey(iport))) {

            // Reached only when the port has neither a live nor a pending channel, so each port is
            // bound once.
            AesLogImpl.getInstance().trace1(AesLog.LOG_FAULTS,
                    "Attempting to listen on new port " + port);
            DatagramChannel channelImpl = null;
            try {
                channelImpl = DatagramChannel.open();
                channelImpl.configureBlocking(false);
                // Binds on the wildcard address, so traps arriving on any local interface for this
                // port are received.
                channelImpl.socket().bind(new InetSocketAddress(port));
            } catch (Exception e) {
                if (channelImpl != null) {
                    try { channelImpl.close(); } catch (IOException ignored) { }
                }
                // The key stays registered, so the owner's later deregisterForTraps finds it.
                throw e;
            }

            if (newPortToChannel == null) {
                newPortToChannel = new HashMap<Integer,DatagramChannel>();
            }
            newPortToChannel.put(iport, channelImpl);  // Will be registered with selector in receiver thread
            // Makes a blocked select return so the loop runs registerNewChannels; without it the
            // new channel would wait until a packet arrived on some already registered port.
            this.selector.wakeup();
        }
    }

    /** Cancel registration for incoming traps opened through registerForTraps.
     * Closes the channel if no other objects are registered for traps
     * on that port.
     *
     * @param engineKey Same object used in corresponding call to registerForTraps
     */
    public synchronized void deregisterForTraps(Object engineKey)
            throws Exception {
        AesLogImpl.getInstance().trace2(AesLog.LOG_FAULTS,
            "Deregister for traps by engineKey:", engineKey);

        // Removing the key both looks up its port and forgets it; an unknown key throws instead of
        // touching any count.
        Integer iport = engineKeyToPort.remove(engineKey);
        if (iport == null)
            throw new IllegalArgumentException("Unknown engine key " + engineKey);
        AesLogImpl.getInstance().trace2(AesLog.LOG_FAULTS,
            "Found listening port:", iport);

        // Close the listener only when the last interested object is removed
        boolean unref = unreferencePortNumber(iport);
        if (unref) {
            AesLogImpl.getInstance().trace3(AesLog.LOG_FAULTS,
                    "Last reference to port", iport, "- removing from listen list");
            // A still-pending channel was never given to the selector, so closing it is enough and
            // no wakeup is needed.
            DatagramChannel channel = (newPortToChannel != null) ? newPortToChannel.remove(iport) : null;
            if (channel != null) {
                // If it wasn't registered with the selector (and the receiver thread) yet, just close it
                channel.close();
            } else {
                channel = portToChannel.remove(iport);
                if (channel != null) {
                    // Wake the selector so the receiver thread notices the closed channel
                    channel.close();
                    // Closing the channel cancels its selection key, and the wakeup lets the
                    // selector drop that key on its next select.
                    this.selector.wakeup();
                }
            }
        }
    }

    /** Tells the NMS receiver to accept traps from the indicated source address.
     * Traps from the source address will be accepted and addressed to the
     * mapped address.
     */
    public synchronized void acceptTrapsFromAddress(InetAddress sourceAddr, InetAddress mappedAddr) {
        AesLogImpl.getInstance().trace4(AesLog.LOG_FAULTS,
            "Accept traps from", sourceAddr, "and map address to", mappedAddr);
        // Mapping an address to itself accepts its traps without rewriting the reported address.
        acceptRemoteAddrs.put(sourceAddr, mappedAddr);
    }

    /** Opposite of acceptTrapsFromAddress.
     */
    public synchronized void ignoreTrapsFromAddress(InetAddress ipAddr) {
        AesLogImpl.getInstance().trace2(AesLog.LOG_FAULTS,
            "Ignore traps from", ipAddr);
        acceptRemoteAddrs.remove(ipAddr);
    }

    /** The complement of <code>setAcceptAllAddresses</code>. */
    public synchronized boolean getAcceptAllAddresses() {
        return acceptAllAddresses;
    }

    /** Set to true if NMS trap receiver should accept traps from any address.
     * Otherwise, only traps from addresses registered through
     * acceptTrapsFromAddress will be accepted.
     */
    public synchronized void setAcceptAllAddresses(boolean state) {
        AesLogImpl.getInstance().trace1(AesLog.LOG_FAULTS,
            "Accept traps from all source addresses = " + state);
        this.acceptAllAddresses = state;
    }

    /**
     * Runs on the receiver thread before every select, moving pending channels into portToChannel;
     * a channel whose registration throws is logged and not added to portToChannel.
     */
    private synchronized void registerNewChannels() {
        if (newPortToChannel != null) {
            for (Map.Entry entry : newPortToChannel.entrySet()) {
                Integer port = (Integer)entry.getKey();
                DatagramChannel channel = (DatagramChannel)entry.getValue();

                // Start listening for packets on the new port.
                try {
                    AesLogImpl.getInstance().trace1(AesLog.LOG_FAULTS,
                        "Channel.register selector");
                    channel.register(selector, SelectionKey.OP_READ);
                    portToChannel.put(port, channel);
                } catch (IOException ioe) {
                    AesLogImpl.getInstance().throwing(AesLog.LOG_FAULTS,
                        "NMSTrapReceiver", "registerNewChannels", ioe);
                }
            }
            // Reset to null so the next registration starts a fresh pending map and this method
            // skips work when nothing is pending.
            newPortToChannel = null;
        }
    }

    // Serialized on the instance; runs only in the receiver thread.
    private synchronized boolean receiveFromChannel(SelectionKey key) throws IOException {
        // The key can be invalid when deregisterForTraps closed its channel after select returned.
        if (key.isValid() && key.isReadable()) {
            DatagramChannel channel = (DatagramChannel)key.channel();
    
            // Clearing rewinds the shared buffer so the datagram is written from position 0; the
            // flip below then sets the limit to the datagram's length for the reader.
            receiveBuffer.clear();
            SocketAddress socketAddress = channel.receive(receiveBuffer);
            // A non-blocking receive returns null when no datagram is waiting.
            if (socketAddress == null || !(socketAddress instanceof InetSocketAddress))
                return false;  // No PDU read

            // Time and address are stored in fields because receiveTraps reads them after this
            // returns to build the PDU record.
            receiveTime = System.currentTimeMillis();
            receiveAddress = (InetSocketAddress)socketAddress;
            receiveBuffer.flip();

            InetAddress addr = receiveAddress.getAddress();
            InetAddress mappedAddr = acceptRemoteAddrs.get(addr);
            // When source A is mapped to B, the trap is reported as coming from B with A's
            // original UDP port.
            if (mappedAddr != null && !mappedAddr.equals(addr)) {
                receiveAddress = new InetSocketAddress(mappedAddr, receiveAddress.getPort());
            }
            // An unmapped source passes only when all addresses are accepted, and then keeps its
            // real address.
            return (acceptAllAddresses || mappedAddr != null);  // Process PDU
        } else {
            return false;  // No PDU read
        }
    }

    /** Process incoming traps */
    protected void receiveTraps() {
        // Never exits; any exception is logged and the loop carries on with the next select.
        while (true) {
            try {
                registerNewChannels();

                // Blocks until a channel is readable or another thread calls wakeup.
                selector.select();
                Iterator iter = selector.selectedKeys().iterator();
                while (iter.hasNext()) {
                    SelectionKey key = (SelectionKey)iter.next();
                    // Removed by hand because the selector never clears its selected set; a key
                    // left there would be handled again next round.
                    iter.remove();

                    // Reads at most one datagram per ready key per round; any further datagrams
                    // make the key ready again on the next select.
                    boolean processed = receiveFromChannel(key);
                    if (processed) {
                        // Counting happens only after startPerformance has created a metrics
                        // object.
                        if (metrics != null)
                            metrics.incrNumTrapsReceived();

                        // Post this PDU to the output buffer
                        outBuffer.putPDU(
                            new ReceivedRawPDUInfo(receiveBuffer, receiveAddress, receiveTime));
                    } else {
                        // Counts both packets from sources that were not accepted and ready keys
                        // that yielded no datagram.
                        if (metrics != null)
                            metrics.incrNumTrapsDiscarded();
                    }
                }
            }
            catch (Exception ex) {
                AesLogImpl.getInstance().throwing(AesLog.LOG_FAULTS,
                    "NMSTrapReceiver", "receiveTraps", ex);
            }
        }
    }

    private void startReceiver() {
        final Runnable run = new Runnable() {
            public void run() {
                receiveTraps();
            }
        };

        // Daemon so the thread never keeps the JVM alive, and highest priority so it drains
        // sockets ahead of other work.
        Thread receiverThread = new Thread(run);
        receiverThread.setDaemon(true);
        receiverThread.setName("NMSTrapReceiver");
        receiverThread.setPriority(Thread.MAX_PRIORITY);
        receiverThread.start();
    }
    
    //-----------------------------------------------------------------------
    // PerformanceMeasurable
    //-----------------------------------------------------------------------
    public void samplePerformance() {
        // Nothing is recorded until startPerformance has run.
        if (metrics == null)
            return;
        long size = outBuffer.getUsedInMemorySize();
        long fileSize = outBuffer.getTotalFileSize();
        int queueSize = outBuffer.getFileOutputQueueSize();
        // Holds the metrics object's own lock, the one its synchronized adders use, so the three
        // sizes and the sample count change together.
        synchronized(metrics) {
            metrics.addUsedInMemorySize(size);
            metrics.addTotalFileSize(fileSize);
            metrics.addFileOutputQueueSize(queueSize);
            metrics.incrNumberOfSamples();
        }
    }
    
    /**
     * Requires startPerformance to have run first, since the old sample is used without a null
     * check.
     */
    public PerformanceSample fetchAndResetPerformance() {
        long now = System.currentTimeMillis();
        NMSTrapReceiver.Metrics sample = metrics;
        // The new sample starts at the same instant the old one ends, so successive intervals join
        // with no gap.
        metrics = new NMSTrapReceiver.CollectedMetrics(now);
        sample.convertTimeToElapsed(now);
        return sample;
    }

    public void startPerformance() {
        metrics = new NMSTrapReceiver.CollectedMetrics(System.currentTimeMillis());
    }

    //-----------------------------------------------------------------------
    // CollectedMetrics
    //-----------------------------------------------------------------------
    protected static class CollectedMetrics extends Metrics {
        public CollectedMetrics(long startTime) {
            super(startTime);
        }
        
        /**
         * Synchronized on this object so receiver-thread counts and samplePerformance updates do
         * not lose increments.
         */
        public synchronized void addFileOutputQueueSize(int fileOutputQueueSize) { this.fileOutputQueueSize += fileOutputQueueSize; }
        public synchronized void incrNumTrapsDiscarded() { this.numTrapsDiscarded++; }
        public synchronized void incrNumTrapsReceived() { this.numTrapsReceived++; }
        public synchronized void addTotalFileSize(long fileSize) { this.totalFileSize += fileSize; }
        public synchronized void addUsedInMemorySize(long memorySize) { this.usedInMemorySize += memorySize; }
        
    }
    
    //-----------------------------------------------------------------------
    // Metrics
    //-----------------------------------------------------------------------
    public static class Metrics extends AbstractPerformanceSample {
        protected long usedInMemorySize; // The sum of in-use memory, as bytes.
        protected long totalFileSize; // The current size of all on-disk storage, as bytes.
        protected int fileOutputQueueSize; // The size of the memory being offered to the FileOutput thread.
        protected int numTrapsReceived; // The number of Traps received by NMS.
        protected int numTrapsDiscarded; // The number of Traps received by NMS that were then discarded.
        
        public Metrics() {
            super();
        }

        public Metrics(long startTime) {
            super(startTime);
        }

        /**
         * Size fields are sums over samples and pass through adjustSampled, while the trap counts
         * are returned as raw totals.
         */
        public int getFileOutputQueueSize() { return adjustSampled(fileOutputQueueSize); }
        public int getNumTrapsDiscarded() { return numTrapsDiscarded; }
        public int getNumTrapsReceived() { return numTrapsReceived; }
        public long getTotalFileSize() { return adjustSampled(totalFileSize); }
        public long getUsedInMemorySize() { return adjustSampled(usedInMemorySize); }

        @Override
        public void sum(PerformanceSample other) {
            super.sum(other);
            // Adds the other sample's adjusted sizes and raw counts onto this one's stored fields.
            usedInMemorySize += ((Metrics)other).getUsedInMemorySize();
            totalFileSize += ((Metrics)other).getTotalFileSize();
            fileOutputQueueSize += ((Metrics)other).getFileOutputQueueSize();
            numTrapsReceived += ((Metrics)other).getNumTrapsReceived();
            numTrapsDiscarded += ((Metrics)other).getNumTrapsDiscarded();
        }

        @Override
        public void max(PerformanceSample other) {
            super.max(other);
            // Keeps the larger of each field, comparing this sample's stored value with the other
            // sample's adjusted value.
            usedInMemorySize = Math.max(usedInMemorySize, ((Metrics)other).getUsedInMemorySize());
            totalFileSize = Math.max(totalFileSize, ((Metrics)other).getTotalFileSize());
            fileOutputQueueSize = Math.max(fileOutputQueueSize, ((Metrics)other).getFileOutputQueueSize());
            numTrapsReceived = Math.max(numTrapsReceived, ((Metrics)other).getNumTrapsReceived());
            numTrapsDiscarded = Math.max(numTrapsDiscarded, ((Metrics)other).getNumTrapsDiscarded());
        }
    }

}
