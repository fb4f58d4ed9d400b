/*
 * Adds lifecycle checks and follow-up updates to the mobility group member records kept under a
 * parent object. Before a create or update, it queries sibling records under the same parent to
 * reject duplicate member IP addresses, and on create also duplicate MACs and more than 72 members
 * in total. It then enforces a limit of 24 members per mobility group. For the local group, named
 * by the parent's Switching child, members with an empty group name are counted as part of it.
 * After create, update or refresh, updateSameGroups copies this member's multicast address to
 * every other record under the same parent with the same group name, and saves each one it
 * changes.
 */
package com.cisco.server.managedobjects.mobility;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.cisco.common.persistence.query.Exprs;
import com.cisco.common.persistence.query.QueryCriteria;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.managedobjects.bridge.Switching;
import com.cisco.server.managedobjects.common.ManagedObject;
import com.cisco.server.managedobjects.common.ObjectManager;
import com.cisco.server.services.ConfigurationService;

import java.util.List;

public class MobilityGroupConfig extends MobilityGroupConfigCG {

    protected void postRefresh() {
        // Any InternalException from the group sync is logged and swallowed here, so a refresh
        // never fails because of it, unlike postUpdate and postCreate.
        AesLogImpl.getInstance().trace1(AesLog.LOG_GENERAL, "entering MobilityGroupConfig.postRefersh()");
        try {
            updateSameGroups();
        } catch (InternalException e) {
            AesLogImpl.getInstance().trace2(AesLog.LOG_GENERAL, "Encountered Exception", e);
        }
    }

    public void postUpdate(Object attributes) throws InternalException {
        AesLogImpl.getInstance().trace1(AesLog.LOG_GENERAL, "entering MobilityGroupConfig.postUpdate()");

        // Failures here are not caught and reach the caller of postUpdate.
        updateSameGroups();

    }

    public void postCreate() throws InternalException {
        AesLogImpl.getInstance().trace1(AesLog.LOG_GENERAL, "entering MobilityGroupConfig.postCreate()");

        updateSameGroups();

    }

    public void updateSameGroups() throws InternalException {
        AesLogImpl.getInstance().trace1(AesLog.LOG_GENERAL, "Update the multicast address belongs to same groups.");
        try {
            ConfigurationService cs = ConfigurationService.getInstance();
            ManagedObject parentObj = getParent();
            // With no parent there are no siblings to query, so the method does nothing.
            if (parentObj != null) {
                QueryCriteria criteria = new QueryCriteria(MobilityGroupConfig.class);
                criteria.setExpression(Exprs.eq("lazyParent", parentObj).and(
                        Exprs.eq("groupName", getGroupName())));
                // The query matches every record with the same parent and group name, which can
                // include this member's own record; the MAC check in the loop passes over it.
                List<MobilityGroupConfig> sameGroupConfigObjs = (List<MobilityGroupConfig>) cs.getObjectsByQuery(criteria);
                // copy this member's multicast address to the other members of the same group
                for (MobilityGroupConfig mobilityGrpConfig : sameGroupConfigObjs) {
                    // A sibling is changed only if its MAC differs from this member's and its
                    // multicast address differs, so records that already match are not saved
                    // again. For example, with members A, B and C in one group and A updated to a
                    // new address, B and C are each set to it and saved once.
                    if (!mobilityGrpConfig.getMemberMacAddress().equals(getMemberMacAddress())
                            && !(getMobilityGroupMemberMulticastAddress()
                                    .equals(mobilityGrpConfig.getMobilityGroupMemberMulticastAddress()))) {

                        mobilityGrpConfig.setMobilityGroupMemberMulticastAddress(getMobilityGroupMemberMulticastAddress());
                        ObjectManager.getInstance().saveObject(mobilityGrpConfig);
                    }

                }
            }

        } catch (InternalException ie) {
            throw ie;
        } catch (ObjectNotFoundException e) {
            // A missing object is reported as InternalException COMMON-1, so callers only ever see
            // InternalException.
            throw new InternalException("COMMON-1");
        }

    }

    public void preCreate() throws InternalException {
        AesLogImpl.getInstance().trace1(AesLog.LOG_GENERAL, "entering MobilityGroupConfigHelper.preCreate()");

        int total = 0;
        int localgrouptotal = 0;
        int nulltotal = 0;
        String localGroupName = null;
        String groupName = getGroupName();
        ConfigurationService cs = ConfigurationService.getInstance();
        ManagedObject parentObj = getParent();
        // With no parent every check below is skipped, total stays 0, and creation goes on to
        // super.preCreate.
        if (parentObj != null) {
            QueryCriteria criteria = new QueryCriteria(MobilityGroupConfig.class);
            criteria.setExpression(Exprs.eq("lazyParent", parentObj).and(
                    Exprs.eq("memberIpAddress", getMemberIpAddress())));
            long memberCount = cs.getObjectCount(criteria);

            if (memberCount > 0) {
                // Creation is refused if any record under the same parent already has this member
                // IP.
                throw new InternalException("COMMON-34", new String[] { getMemberIpAddress() });
            }

            criteria = new QueryCriteria(MobilityGroupConfig.class);
            criteria.setExpression(Exprs.eq("lazyParent", parentObj).and(
                    Exprs.eq("memberMacAddress", getMemberMacAddress())));
            memberCount = cs.getObjectCount(criteria);
            if (memberCount > 0) {
                // The same check by MAC: an existing record with this MAC under the parent blocks
                // the create.
                throw new InternalException("COMMON-38", new String[] { getMemberMacAddress() });
            }

            criteria = new QueryCriteria(MobilityGroupConfig.class).setExpression(Exprs.eq("lazyParent", parentObj));
            // Counts all existing members under the parent, whatever their group, and the new
            // member is not among them yet.
            memberCount = cs.getObjectCount(criteria);
            AesLogImpl.getInstance().trace2(AesLog.LOG_GENERAL, "Total configured members on controller is :",
                    Integer.toString((int) memberCount));

            // limit on members configured on one controller
            if (memberCount >= 72) {
                throw new InternalException("errors.MO-078.mobilityThreshold");
            }

            try {
                // The local group name comes from the parent's Switching child; if that child is
                // missing the create fails with COMMON-1.
                Switching switchingMo = (Switching) cs.getChildObject(parentObj, "Switching");
                localGroupName = switchingMo.getRfMobilityGroup();

            } catch (ObjectNotFoundException eone) {
                throw new InternalException("COMMON-1");
            } catch (Exception switche) {
                AesLogImpl.getInstance().trace2(AesLog.LOG_GENERAL, "Encountered Exception", switche);
            }

            // An empty group name or the local group name is counted as local group members plus
            // empty-name members. For example, 20 in the local group and 5 with no name give a
            // total of 25.
            if (groupName.length() == 0 || groupName.equals(localGroupName)) {
                criteria = new QueryCriteria(MobilityGroupConfig.class);
                criteria.setExpression(Exprs.eq("lazyParent", parentObj).and(
                        Exprs.eq("groupName", localGroupName)));
                memberCount = cs.getObjectCount(criteria);
                localgrouptotal = (int) memberCount;
                criteria = new QueryCriteria(MobilityGroupConfig.class);
                criteria.setExpression(Exprs.eq("lazyParent", parentObj).and(
                        Exprs.eq("groupName", "")));
                memberCount = cs.getObjectCount(criteria);
                nulltotal = (int) memberCount;
                total = localgrouptotal + nulltotal;
                AesLogImpl.getInstance().trace4(AesLog.LOG_GENERAL, "Existing members in the Local group",
                        localGroupName, "are :", Integer.toString(localgrouptotal));
                AesLogImpl.getInstance().trace2(AesLog.LOG_GENERAL,
                        "No.of members with NULL Group name are :", Integer.toString(nulltotal));
            } else {
                AesLogImpl.getInstance().trace1(AesLog.LOG_GENERAL, "Inside not Local or NULL case");
                // Any other group name is counted on its own.
                criteria = new QueryCriteria(MobilityGroupConfig.class);
                criteria.setExpression(Exprs.eq("lazyParent", parentObj).and(
                        Exprs.eq("groupName", groupName)));
                memberCount = cs.getObjectCount(criteria);
                total = (int) memberCount;
                AesLogImpl.getInstance().trace4(AesLog.LOG_GENERAL, "Existing members in MOB_GROUP", groupName,
                        "is:", Integer.toString(total));
            }

        }
        AesLogImpl.getInstance().trace2(AesLog.LOG_GENERAL, "Total members are :", Integer.toString(total));

        // limit on members in one mobility group
        if (total >= 24) {
            AesLogImpl.getInstance().trace2(AesLog.LOG_GENERAL,
                    "The number of members are > 24 for the group ", getGroupName());
            // For an empty group name, the error reports the local group name, since those members
            // are counted in the local group.
            if (groupName.length() == 0) {
                throw new InternalException("errors.MO-077.mobilityGrpThreshold", new String[] { localGroupName });
            } else
                throw new InternalException("errors.MO-077.mobilityGrpThreshold", new String[] { groupName });

        }

        // The superclass check runs only after every limit here has passed.
        super.preCreate();
    }

    public Object preUpdate() throws InternalException {
        AesLogImpl.getInstance().trace1(AesLog.LOG_GENERAL, "entering MobilityGroupConfigHelper.preUpdate()");

        int total = 0;
        int localgrouptotal = 0;
        int nulltotal = 0;
        String localGroupName = null;
        String groupName = getGroupName();
        ConfigurationService cs = ConfigurationService.getInstance();
        ManagedObject parentObj = getParent();
        if (parentObj != null) {
            QueryCriteria criteria = new QueryCriteria(MobilityGroupConfig.class);
            // Unlike create, records with this same MAC are excluded, so an entry with this
            // member's own MAC never counts as an IP clash. Updates skip the MAC and 72-member
            // checks.
            criteria.setExpression(Exprs.eq("lazyParent", parentObj).and(
                    Exprs.eq("memberIpAddress", getMemberIpAddress()).and(
                            Exprs.ne("memberMacAddress", getMemberMacAddress()))));
            long memberCount = cs.getObjectCount(criteria);

            if (memberCount > 0) {
                throw new InternalException("COMMON-34", new String[] { getMemberIpAddress() });
            }

            try {
                Switching switchingMo = (Switching) cs.getChildObject(parentObj, "Switching");
                localGroupName = switchingMo.getRfMobilityGroup();

            } catch (ObjectNotFoundException eone) {
                // A missing Switching child fails the update as COMMON-1; other lookup errors are
                // only logged.
                throw new InternalException("COMMON-1");
            } catch (Exception switche) {
                AesLogImpl.getInstance().trace2(AesLog.LOG_GENERAL, "Encountered Exception", switche);
            }

            // Same grouping rule as on create: an empty name and the local group name are counted
            // together as one group.
            if (groupName.equals("") || groupName.equals(localGroupName)) {
                criteria = new QueryCriteria(MobilityGroupConfig.class);
                criteria.setExpression(Exprs.eq("lazyParent", parentObj).and(
                        Exprs.eq("groupName", localGroupName)));
                memberCount = cs.getObjectCount(criteria);
                localgrouptotal = (int) memberCount;
                criteria = new QueryCriteria(MobilityGroupConfig.class);
                criteria.setExpression(Exprs.eq("lazyParent", parentObj).and(Exprs.eq("groupName", "")));
                memberCount = cs.getObjectCount(criteria);
                nulltotal = (int) memberCount;
                total = localgrouptotal + nulltotal;
                AesLogImpl.getInstance().trace4(AesLog.LOG_GENERAL, "Existing members in the Local group",
                        localGroupName, "are :", Integer.toString(localgrouptotal));
                AesLogImpl.getInstance().trace2(AesLog.LOG_GENERAL,
                        "No.of members with NULL Group name are :", Integer.toString(nulltotal));
            } else {
                AesLogImpl.getInstance().trace1(AesLog.LOG_GENERAL, "Inside not Local or NULL case");
                criteria = new QueryCriteria(MobilityGroupConfig.class);
                criteria.setExpression(Exprs.eq("lazyParent", parentObj).and(Exprs.eq("groupName", groupName)));
                memberCount = cs.getObjectCount(criteria);
                // Other group names are counted alone, the same way as on create.
                total = (int) memberCount;
                AesLogImpl.getInstance().trace4(AesLog.LOG_GENERAL, "Existing members in MOB_GROUP", groupName,
                        "is:", Integer.toString(total));
            }

        }
        AesLogImpl.getInstance().trace2(AesLog.LOG_GENERAL, "Total members are :", Integer.toString(total));

        // limit on members in one mobility group
        if (total > 24) {
            AesLogImpl.getInstance().trace2(AesLog.LOG_GENERAL,
                    "The number of members are > 24 for the group ", getGroupName());
            if (groupName.equals("")) {
                throw new InternalException("errors.MO-077.mobilityGrpThreshold", new String[] { localGroupName });
            } else
                throw new InternalException("errors.MO-077.mobilityGrpThreshold", new String[] { groupName });

        }

        // Returns whatever the superclass preUpdate produces once the limits pass.
        return super.preUpdate();
    }

}
