/*
 * Holds the measured outcome of a client link test on a device. It stores packet counts, losses,
 * round trip times, and RSSI and SNR minimum, maximum and average values for the uplink and
 * downlink directions. It also holds transmit retry counts for the AP and the client, plus a test
 * status code. All values are plain ints set from outside; the class computes none of them.
 * Partition mask changes are persisted through ObjectManager, and the object is named by device IP
 * address and test index.
 */
package com.cisco.server.managedobjects.bridge;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.DeviceObject;
import com.cisco.server.managedobjects.common.ObjectManager;

public abstract class ClientLinkTestResultCG extends DeviceObject{
    public static final String CLASSNAME = "ClientLinkTestResult";

    // Test index
    public static final long MIN_TEST_INDEX = 1L;
    /**
     * The same 1 to 12 test index range as in ClientLinkTestCG; it is not enforced by
     * setTestIndex.
     */
    public static final long MAX_TEST_INDEX = 12L;

    /**
     * The default status 1 is ENUM_TEST_STATUS_CCX_IN_PROGRESS, so a new result reports that test
     * as in progress until a status is set.
     */
    public static final int DEFAULT_TEST_STATUS = 1;

    public static final int ENUM_TEST_STATUS_FAILED = 0;

    public static final int ENUM_TEST_STATUS_CCX_IN_PROGRESS = 1;

    public static final int ENUM_TEST_STATUS_PING_IN_PROGRESS = 2;

    public static final int ENUM_TEST_STATUS_PING_SUCCESSFUL = 3;

    public static final int ENUM_TEST_STATUS_CCX_SUCCESSFUL = 4;

    /**
     * Five status codes exist, numbered 0 to 4; a code of 5 or higher falls outside the
     * enumeration.
     */
    public static final int ENUM_TEST_STATUS__COUNT = 5;

    protected int testIndex = 0;
    /**
     * Sent and received counts are stored separately from totPktLost; nothing here derives the
     * loss from their difference.
     */
    protected int sentPktCount = 0;
    protected int recvdPktCount = 0;
    protected int totPktLost = 0;
    /**
     * The per-direction losses are independent fields and are not checked to add up to totPktLost.
     */
    protected int apToClientPktLost = 0;
    protected int clientToApPktLost = 0;
    /**
     * Minimum, maximum and average round trip times are set independently; the class keeps no
     * samples and computes no average.
     */
    protected int minRoundTripTime = 0;
    protected int maxRoundTripTime = 0;
    protected int avgRoundTripTime = 0;
    /**
     * The "up" fields and the "dwn" fields hold the two directions of the same statistic, each as
     * minimum, maximum and average.
     */
    protected int upMinRSSI = 0;
    protected int upMaxRSSI = 0;
    protected int upAvgRSSI = 0;
    protected int dwnMinRSSI = 0;
    protected int dwnMaxRSSI = 0;
    protected int dwnAvgRSSI = 0;
    /**
     * The SNR fields follow the same up and dwn, minimum, maximum and average layout as the RSSI
     * fields above.
     */
    protected int upMinSNR = 0;
    protected int upMaxSNR = 0;
    protected int upAvgSNR = 0;
    protected int dwnMinSNR = 0;
    protected int dwnMaxSNR = 0;
    protected int dwnAvgSNR = 0;
    /**
     * Total and maximum transmit retries are kept separately for the AP and for the client.
     */
    protected int apTotTxRetries = 0;
    protected int apMaxTxRetries = 0;
    protected int clntTotTxRetries = 0;
    protected int clntMaxTxRetries = 0;
    /**
     * testStatus is the only field that does not start at 0; it starts at DEFAULT_TEST_STATUS.
     */
    protected int testStatus = DEFAULT_TEST_STATUS;

    // Attribute ids
    public static final String TEST_INDEX = "testIndex";
    /**
     * Each attribute id matches its field name letter for letter, including the RSSI and SNR
     * capitalisation.
     */
    public static final String SENT_PKT_COUNT = "sentPktCount";
    public static final String RECVD_PKT_COUNT = "recvdPktCount";
    public static final String TOT_PKT_LOST = "totPktLost";
    public static final String AP_TO_CLIENT_PKT_LOST = "apToClientPktLost";
    public static final String CLIENT_TO_AP_PKT_LOST = "clientToApPktLost";
    public static final String MIN_ROUND_TRIP_TIME = "minRoundTripTime";
    public static final String MAX_ROUND_TRIP_TIME = "maxRoundTripTime";
    public static final String AVG_ROUND_TRIP_TIME = "avgRoundTripTime";
    public static final String UP_MIN_RSSI = "upMinRSSI";
    public static final String UP_MAX_RSSI = "upMaxRSSI";
    public static final String UP_AVG_RSSI = "upAvgRSSI";
    public static final String DWN_MIN_RSSI = "dwnMinRSSI";
    public static final String DWN_MAX_RSSI = "dwnMaxRSSI";
    public static final String DWN_AVG_RSSI = "dwnAvgRSSI";
    public static final String UP_MIN_SNR = "upMinSNR";
    public static final String UP_MAX_SNR = "upMaxSNR";
    public static final String UP_AVG_SNR = "upAvgSNR";
    public static final String DWN_MIN_SNR = "dwnMinSNR";
    public static final String DWN_MAX_SNR = "dwnMaxSNR";
    public static final String DWN_AVG_SNR = "dwnAvgSNR";
    public static final String AP_TOT_TX_RETRIES = "apTotTxRetries";
    public static final String AP_MAX_TX_RETRIES = "apMaxTxRetries";
    public static final String CLNT_TOT_TX_RETRIES = "clntTotTxRetries";
    public static final String CLNT_MAX_TX_RETRIES = "clntMaxTxRetries";
    public static final String TEST_STATUS = "testStatus";

    @Override
    public Class<?> getEntityClass() {
        return ClientLinkTestResult.class;
    }

    public int getTestIndex() {
        return testIndex;
    }

    public void setTestIndex(int testIndex) {
        this.testIndex = testIndex;
    }

    public int getSentPktCount() {
        return sentPktCount;
    }

    public void setSentPktCount(int sentPktCount) {
        this.sentPktCount = sentPktCount;
    }

    public int getRecvdPktCount() {
        return recvdPktCount;
    }

    public void setRecvdPktCount(int recvdPktCount) {
        this.recvdPktCount = recvdPktCount;
    }

    /**
     * totPktLost is returned exactly as it was set; it is not recomputed from sentPktCount and
     * recvdPktCount.
     */
    public int getTotPktLost() {
        return totPktLost;
    }

    public void setTotPktLost(int totPktLost) {
        this.totPktLost = totPktLost;
    }

    public int getApToClientPktLost() {
        return apToClientPktLost;
    }

    public void setApToClientPktLost(int apToClientPktLost) {
        this.apToClientPktLost = apToClientPktLost;
    }

    public int getClientToApPktLost() {
        return clientToApPktLost;
    }

    public void setClientToApPktLost(int clientToApPktLost) {
        this.clientToApPktLost = clientToApPktLost;
    }

    public int getMinRoundTripTime() {
        return minRoundTripTime;
    }

    public void setMinRoundTripTime(int minRoundTripTime) {
        this.minRoundTripTime = minRoundTripTime;
    }

    public int getMaxRoundTripTime() {
        return maxRoundTripTime;
    }

    public void setMaxRoundTripTime(int maxRoundTripTime) {
        this.maxRoundTripTime = maxRoundTripTime;
    }

    public int getAvgRoundTripTime() {
        return avgRoundTripTime;
    }

    public void setAvgRoundTripTime(int avgRoundTripTime) {
        this.avgRoundTripTime = avgRoundTripTime;
    }

    public int getUpMinRSSI() {
        return upMinRSSI;
    }

    public void setUpMinRSSI(int upMinRSSI) {
        this.upMinRSSI = upMinRSSI;
    }

    public int getUpMaxRSSI() {
        return upMaxRSSI;
    }

    public void setUpMaxRSSI(int upMaxRSSI) {
        this.upMaxRSSI = upMaxRSSI;
    }

    public int getUpAvgRSSI() {
        return upAvgRSSI;
    }

    public void setUpAvgRSSI(int upAvgRSSI) {
        this.upAvgRSSI = upAvgRSSI;
    }

    public int getDwnMinRSSI() {
        return dwnMinRSSI;
    }

    public void setDwnMinRSSI(int dwnMinRSSI) {
        this.dwnMinRSSI = dwnMinRSSI;
    }

    public int getDwnMaxRSSI() {
        return dwnMaxRSSI;
    }

    public void setDwnMaxRSSI(int dwnMaxRSSI) {
        this.dwnMaxRSSI = dwnMaxRSSI;
    }

    public int getDwnAvgRSSI() {
        return dwnAvgRSSI;
    }

    public void setDwnAvgRSSI(int dwnAvgRSSI) {
        this.dwnAvgRSSI = dwnAvgRSSI;
    }

    public int getUpMinSNR() {
        return upMinSNR;
    }

    public void setUpMinSNR(int upMinSNR) {
        this.upMinSNR = upMinSNR;
    }

    public int getUpMaxSNR() {
        return upMaxSNR;
    }

    public void setUpMaxSNR(int upMaxSNR) {
        this.upMaxSNR = upMaxSNR;
    }

    public int getUpAvgSNR() {
        return upAvgSNR;
    }

    public void setUpAvgSNR(int upAvgSNR) {
        this.upAvgSNR = upAvgSNR;
    }

    public int getDwnMinSNR() {
        return dwnMinSNR;
    }

    public void setDwnMinSNR(int dwnMinSNR) {
        this.dwnMinSNR = dwnMinSNR;
    }

    public int getDwnMaxSNR() {
        return dwnMaxSNR;
    }

    public void setDwnMaxSNR(int dwnMaxSNR) {
        this.dwnMaxSNR = dwnMaxSNR;
    }

    public int getDwnAvgSNR() {
        return dwnAvgSNR;
    }

    public void setDwnAvgSNR(int dwnAvgSNR) {
        this.dwnAvgSNR = dwnAvgSNR;
    }

    public int getApTotTxRetries() {
        return apTotTxRetries;
    }

    public void setApTotTxRetries(int apTotTxRetries) {
        this.apTotTxRetries = apTotTxRetries;
    }

    public int getApMaxTxRetries() {
        return apMaxTxRetries;
    }

    public void setApMaxTxRetries(int apMaxTxRetries) {
        this.apMaxTxRetries = apMaxTxRetries;
    }

    public int getClntTotTxRetries() {
        return clntTotTxRetries;
    }

    public void setClntTotTxRetries(int clntTotTxRetries) {
        this.clntTotTxRetries = clntTotTxRetries;
    }

    public int getClntMaxTxRetries() {
        return clntMaxTxRetries;
    }

    public void setClntMaxTxRetries(int clntMaxTxRetries) {
        this.clntMaxTxRetries = clntMaxTxRetries;
    }

    public int getTestStatus() {
        return testStatus;
    }

    /**
     * Any int is accepted here, including values outside 0 to ENUM_TEST_STATUS__COUNT - 1.
     */
    public void setTestStatus(int testStatus) {
        this.testStatus = testStatus;
    }

    @Override
    public void propagatePartitionMask(PartitionMask mask)
        throws InternalException, ObjectNotFoundException, ValidationException {

        // The parent class logic runs first, then the mask is set on this object, then it is saved
        // so the stored result carries the new mask.
        super.propagatePartitionMask(mask);
        setPartitionMask(mask);
        ClientLinkTestResultCG obj = (ClientLinkTestResultCG)
            ObjectManager.getInstance().saveObject(this);
    }

    @Override
    public String getObjectName() {
        // The name uses the same pattern as ClientLinkTestCG with a different prefix; for
        // testIndex 5 it is "ClientLinkTestResult ", the device IP, and "/5".
        StringBuilder key = new StringBuilder();
        key.append("ClientLinkTestResult ");
        key.append(getDeviceIpAddress());
        key.append("/" + getTestIndex());
        return key.toString();
    }
}
