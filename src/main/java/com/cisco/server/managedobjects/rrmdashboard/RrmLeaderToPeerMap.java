/*
 * Keeps, per radio type, which controller leads the RRM group of each controller, as the RRM
 * grouping traps report it: a leader change names the controller that now leads its own group,
 * and member added/removed traps come from the leader and name the member. After each RRM poll,
 * processPolledData rebuilds the stored group tree (RrmAuditConfigTree) from the polled RRM data:
 * the controllers of one radio type with the same RF group name form a group, whose leader is the
 * one the traps named for any of its members.
 */
package com.cisco.server.managedobjects.rrmdashboard;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.cisco.server.services.ConfigurationService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RrmLeaderToPeerMap {

    private static final RrmLeaderToPeerMap INSTANCE = new RrmLeaderToPeerMap();

    /** Radio type, then member controller address, then its group leader's address. */
    private final Map<Integer, Map<String, String>> memberToLeader = new HashMap<Integer, Map<String, String>>();

    private RrmLeaderToPeerMap() {
    }

    public static RrmLeaderToPeerMap getInstance() {
        return INSTANCE;
    }

    private Map<String, String> members(int ifType) {
        Map<String, String> map = memberToLeader.get(ifType);
        if (map == null) {
            map = new HashMap<String, String>();
            memberToLeader.put(ifType, map);
        }
        return map;
    }

    /**
     * The controller has become the leader of its own group for this radio type.
     */
    public synchronized void groupLeaderChange(String leaderIp, int ifType, long eventTime) {
        members(ifType).put(leaderIp, leaderIp);
    }

    public synchronized void addGroupMember(String leaderIp, String memberIp, int ifType, long eventTime) {
        members(ifType).put(leaderIp, leaderIp);
        members(ifType).put(memberIp, leaderIp);
    }

    /**
     * Removes the member only while it is still recorded under this leader.
     */
    public synchronized void removeGroupMember(String leaderIp, String memberIp, int ifType, long eventTime) {
        Map<String, String> map = members(ifType);
        if (leaderIp.equals(map.get(memberIp))) {
            map.remove(memberIp);
        }
    }

    /**
     * Stores one RrmAuditConfigTree per polled RrmAuditConfig. A failure is logged and leaves the
     * tree incomplete.
     */
    public synchronized void processPolledData(long pollTime) {
        ConfigurationService cs = ConfigurationService.getInstance();
        try {
            List configs = cs.getObjectsByClass(RrmAuditConfig.CLASSNAME);
            // Leader of each group, keyed by radio type and RF group name.
            Map<String, String> groupLeaders = new HashMap<String, String>();
            for (Object o : configs) {
                RrmAuditConfig config = (RrmAuditConfig) o;
                String leader = members(config.getRadioIfType()).get(config.getDeviceIpAddr());
                if (leader != null) {
                    groupLeaders.put(config.getRadioIfType() + "!" + config.getRfGroup(), leader);
                }
            }
            List trees = new ArrayList();
            for (Object o : configs) {
                RrmAuditConfig config = (RrmAuditConfig) o;
                RrmAuditConfigTree tree = new RrmAuditConfigTree();
                tree.setDeviceIpAddr(config.getDeviceIpAddr());
                tree.setRadioIfType(config.getRadioIfType());
                tree.setRfGroup(config.getRfGroup());
                String leader = groupLeaders.get(config.getRadioIfType() + "!" + config.getRfGroup());
                tree.setLeaderIpAddr(leader == null ? "" : leader);
                tree.setCreateTime(pollTime);
                trees.add(tree);
            }
            if (!trees.isEmpty()) {
                cs.addObjects(trees);
            }
        } catch (Exception e) {
            AesLogImpl.getInstance().error2(AesLog.LOG_STATUS_POLL, "RrmLeaderToPeerMap: error rebuilding the RRM group tree", e);
        }
    }
}
