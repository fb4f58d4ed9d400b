package com.cisco.server.managedobjects.bridge;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.aaa.AAADatabase;
import com.cisco.server.managedobjects.aaa.AclConfig;
import com.cisco.server.managedobjects.aaa.ApAuth;
import com.cisco.server.managedobjects.aaa.ApPolicy;
import com.cisco.server.managedobjects.aaa.BlackListClient;
import com.cisco.server.managedobjects.aaa.EapFastParams;
import com.cisco.server.managedobjects.aaa.ExternalPolicyParams;
import com.cisco.server.managedobjects.aaa.ExternalPolicyServer;
import com.cisco.server.managedobjects.aaa.ExternalWebAuthServer;
import com.cisco.server.managedobjects.aaa.GuestUser;
import com.cisco.server.managedobjects.aaa.LdapServer;
import com.cisco.server.managedobjects.aaa.LocalEapGeneral;
import com.cisco.server.managedobjects.aaa.LocalEapProfile;
import com.cisco.server.managedobjects.aaa.LocalManagementUser;
import com.cisco.server.managedobjects.aaa.LocalNetUser;
import com.cisco.server.managedobjects.aaa.LocalNetUserRole;
import com.cisco.server.managedobjects.aaa.LocalUser;
import com.cisco.server.managedobjects.aaa.MacFilter;
import com.cisco.server.managedobjects.aaa.MacFilterParams;
import com.cisco.server.managedobjects.aaa.MgmtUserAuth;
import com.cisco.server.managedobjects.aaa.MgmtUserAuthOrder;
import com.cisco.server.managedobjects.aaa.NetUserPriority;
import com.cisco.server.managedobjects.aaa.NetUserPriorityOrder;
import com.cisco.server.managedobjects.aaa.RadiusAcctServer;
import com.cisco.server.managedobjects.aaa.RadiusAuthServer;
import com.cisco.server.managedobjects.aaa.RadiusFallbackConfig;
import com.cisco.server.managedobjects.aaa.RadiusParams;
import com.cisco.server.managedobjects.aaa.TACACSServerConfig;
import com.cisco.server.managedobjects.aaa.WebAuthConfig;
import com.cisco.server.managedobjects.common.ObjectManager;
import com.cisco.server.managedobjects.common.SnmpNode;
import com.cisco.server.managedobjects.common.SwitchCliSessionPropertiesIf;
import com.cisco.server.managedobjects.global.CountryDCA;
import com.cisco.server.managedobjects.global.CpuAcl;
import com.cisco.server.managedobjects.global.DCAConfig;
import com.cisco.server.managedobjects.global.Dot11BridgingPolicy;
import com.cisco.server.managedobjects.global.Dot11Config;
import com.cisco.server.managedobjects.global.Dot11aConfig;
import com.cisco.server.managedobjects.global.Dot11aDca;
import com.cisco.server.managedobjects.global.Dot11aRoamingParams;
import com.cisco.server.managedobjects.global.Dot11aRrmGroupingControl;
import com.cisco.server.managedobjects.global.Dot11aRrmIntervals;
import com.cisco.server.managedobjects.global.Dot11aRrmThresholds;
import com.cisco.server.managedobjects.global.Dot11aVideoQos;
import com.cisco.server.managedobjects.global.Dot11aVoiceEdca;
import com.cisco.server.managedobjects.global.Dot11aVoiceQos;
import com.cisco.server.managedobjects.global.Dot11anConfig;
import com.cisco.server.managedobjects.global.Dot11bConfig;
import com.cisco.server.managedobjects.global.Dot11bDca;
import com.cisco.server.managedobjects.global.Dot11bRoamingParams;
import com.cisco.server.managedobjects.global.Dot11bRrmGroupingControl;
import com.cisco.server.managedobjects.global.Dot11bRrmIntervals;
import com.cisco.server.managedobjects.global.Dot11bRrmThresholds;
import com.cisco.server.managedobjects.global.Dot11bVideoQos;
import com.cisco.server.managedobjects.global.Dot11bVoiceEdca;
import com.cisco.server.managedobjects.global.Dot11bVoiceQos;
import com.cisco.server.managedobjects.global.Dot11bgnConfig;
import com.cisco.server.managedobjects.global.Dot11hConfig;
import com.cisco.server.managedobjects.global.MCSConfig;
import com.cisco.server.managedobjects.global.RrmConfig;
import com.cisco.server.managedobjects.global.SiConfig;
import com.cisco.server.managedobjects.licensing.WlcLicense;
import com.cisco.server.managedobjects.licensing.WlcSummary;
import com.cisco.server.managedobjects.mesh.MeshConfig;
import com.cisco.server.managedobjects.mobility.MobilityAnchors;
import com.cisco.server.managedobjects.mobility.MobilityGroupConfig;
import com.cisco.server.managedobjects.mobility.SwitchMobilityConfig;
import com.cisco.server.managedobjects.rrmdashboard.RrmAuditConfig;
import com.cisco.server.managedobjects.wlan.APUsernamePassword;
import com.cisco.server.managedobjects.wlan.BsnMobileStation;
import com.cisco.server.managedobjects.wlan.CustomizedWebAuthPages;
import com.cisco.server.managedobjects.wlan.RogueIgnore;
import com.cisco.server.managedobjects.wlan.WlanConfig;
import com.cisco.server.services.ConfigurationService;
import java.util.List;

/**
 * Abstract switch node. The rule kept here is that a switch and its child objects of every type
 * listed in propagatePartitionMask end up with the same partition mask. getObjectName gives the
 * switch a readable label built from its name and device address.
 */
public abstract class SwitchCG extends SnmpNode implements SwitchCliSessionPropertiesIf {

    /**
     * Assigns the partition mask to this switch, saves it, and then
     * passes the mask down to all of its child objects.
     *
     * @param mask The partition mask to assign
     */
    @Override
    public void propagatePartitionMask(final PartitionMask mask)
	throws InternalException, ObjectNotFoundException, ValidationException {
        // The superclass step runs first, and the mask is then set on this switch directly.
        // Because of that, the mask saved on the next line is the caller's mask whatever the
        // superclass call did with it.
        super.propagatePartitionMask(mask);
        setPartitionMask(mask);
        // The mask is set before this save so the stored switch already carries it when its
        // children are looked up. Every child query below uses the object returned by saveObject
        // as the parent, not this. The cast expects the save to return a SwitchCG; any other type
        // fails here with a ClassCastException before any child is touched.
        SwitchCG managedObject = (SwitchCG) ObjectManager.getInstance().saveObject(this);
        // One ConfigurationService instance serves every child lookup in this method.
        ConfigurationService configurationService = ConfigurationService.getInstance();
        // Each child type is fetched and updated in its own block, with one query per type. An
        // empty list skips that type. Only the types named in this method get the mask, so a new
        // child type keeps its old mask unless a block for it is added here. Nothing here is
        // inside a try. An exception from any query or child call stops the walk and reaches the
        // caller. At that point the switch and the children already visited hold the new mask, and
        // every later type still holds its old one.
        List<FileEncryption> fileEncryptionList = configurationService.getChildrenObjects(
        		managedObject, FileEncryption.class);
        // Every child gets the same mask object. How far the mask travels below a child depends on
        // that child's own propagatePartitionMask. No child is saved in this method, so any saving
        // is left to that call.
        for (FileEncryption o: fileEncryptionList) {
            o.propagatePartitionMask(mask);
        }
        // No block reads anything written by an earlier block, so this method sets no rule about
        // the order of the blocks. The only order it needs is that the switch is set and saved
        // before the first child query.
        List<TransferConfig> transferConfigList = configurationService.getChildrenObjects(
        		managedObject, TransferConfig.class);
        for (TransferConfig o: transferConfigList) {
            o.propagatePartitionMask(mask);
        }
        List<Dot11aVoiceEdca> dot11aVoiceEdcaList = configurationService.getChildrenObjects(
        		managedObject, Dot11aVoiceEdca.class);
        for (Dot11aVoiceEdca o: dot11aVoiceEdcaList) {
            o.propagatePartitionMask(mask);
        }
        List<Dot11bRoamingParams> dot11bRoamingParamsList = configurationService.getChildrenObjects(
        		managedObject, Dot11bRoamingParams.class);
        for (Dot11bRoamingParams o: dot11bRoamingParamsList) {
            o.propagatePartitionMask(mask);
        }
        List<Dot11bVideoQos> dot11bVideoQosList = configurationService.getChildrenObjects(
        		managedObject, Dot11bVideoQos.class);
        for (Dot11bVideoQos o: dot11bVideoQosList) {
            o.propagatePartitionMask(mask);
        }
        List<WlcSummary> wlcSummaryList = configurationService.getChildrenObjects(
        		managedObject, WlcSummary.class);
        for (WlcSummary o: wlcSummaryList) {
            o.propagatePartitionMask(mask);
        }
        List<WcpControllerPeerInfo> wcpControllerPeerInfoList = configurationService.getChildrenObjects(
        		managedObject, WcpControllerPeerInfo.class);
        for (WcpControllerPeerInfo o: wcpControllerPeerInfoList) {
            o.propagatePartitionMask(mask);
        }
        List<InventoryInfo> inventoryInfoList = configurationService.getChildrenObjects(
        		managedObject, InventoryInfo.class);
        for (InventoryInfo o: inventoryInfoList) {
            o.propagatePartitionMask(mask);
        }
        List<BlackListClient> blackListClientList = configurationService.getChildrenObjects(
        		managedObject, BlackListClient.class);
        for (BlackListClient o: blackListClientList) {
            o.propagatePartitionMask(mask);
        }
        List<ExternalWebAuthServer> externalWebAuthServerList = configurationService.getChildrenObjects(
        		managedObject, ExternalWebAuthServer.class);
        for (ExternalWebAuthServer o: externalWebAuthServerList) {
            o.propagatePartitionMask(mask);
        }
        List<CustomSignature> customSignatureList = configurationService.getChildrenObjects(
        		managedObject, CustomSignature.class);
        for (CustomSignature o: customSignatureList) {
            o.propagatePartitionMask(mask);
        }
        List<ApTimers> apTimersList = configurationService.getChildrenObjects(
        		managedObject, ApTimers.class);
        for (ApTimers o: apTimersList) {
            o.propagatePartitionMask(mask);
        }
        List<Dot11bVoiceQos> dot11bVoiceQosList = configurationService.getChildrenObjects(
        		managedObject, Dot11bVoiceQos.class);
        for (Dot11bVoiceQos o: dot11bVoiceQosList) {
            o.propagatePartitionMask(mask);
        }
        List<ClientExclusionPolicy> clientExclusionPolicyList = configurationService.getChildrenObjects(
        		managedObject, ClientExclusionPolicy.class);
        for (ClientExclusionPolicy o: clientExclusionPolicyList) {
            o.propagatePartitionMask(mask);
        }
        List<Dot11bDca> dot11bDcaList = configurationService.getChildrenObjects(
        		managedObject, Dot11bDca.class);
        for (Dot11bDca o: dot11bDcaList) {
            o.propagatePartitionMask(mask);
        }
        List<LocalNetUserRole> localNetUserRoleList = configurationService.getChildrenObjects(
        		managedObject, LocalNetUserRole.class);
        for (LocalNetUserRole o: localNetUserRoleList) {
            o.propagatePartitionMask(mask);
        }
        List<APGroupsVlan> APGroupsVlanList = configurationService.getChildrenObjects(
        		managedObject, APGroupsVlan.class);
        for (APGroupsVlan o: APGroupsVlanList) {
            o.propagatePartitionMask(mask);
        }
        List<Dot11aVideoQos> dot11aVideoQosList = configurationService.getChildrenObjects(
        		managedObject, Dot11aVideoQos.class);
        for (Dot11aVideoQos o: dot11aVideoQosList) {
            o.propagatePartitionMask(mask);
        }
        List<Dot11aRrmGroupingControl> dot11aRrmGroupingControlList = configurationService.getChildrenObjects(
        		managedObject, Dot11aRrmGroupingControl.class);
        for (Dot11aRrmGroupingControl o: dot11aRrmGroupingControlList) {
            o.propagatePartitionMask(mask);
        }
        List<UserLoginPolicy> userLoginPolicyList = configurationService.getChildrenObjects(
        		managedObject, UserLoginPolicy.class);
        for (UserLoginPolicy o: userLoginPolicyList) {
            o.propagatePartitionMask(mask);
        }
        List<APGroupsVlanFeature> APGroupsVlanFeatureList = configurationService.getChildrenObjects(
        		managedObject, APGroupsVlanFeature.class);
        for (APGroupsVlanFeature o: APGroupsVlanFeatureList) {
            o.propagatePartitionMask(mask);
        }
        List<Dot11aRrmIntervals> dot11aRrmIntervalsList = configurationService.getChildrenObjects(
        		managedObject, Dot11aRrmIntervals.class);
        for (Dot11aRrmIntervals o: dot11aRrmIntervalsList) {
            o.propagatePartitionMask(mask);
        }
        List<LocationConfig> locationConfigList = configurationService.getChildrenObjects(
        		managedObject, LocationConfig.class);
        for (LocationConfig o: locationConfigList) {
            o.propagatePartitionMask(mask);
        }
        List<SnmpCommunity> snmpCommunityList = configurationService.getChildrenObjects(
        		managedObject, SnmpCommunity.class);
        for (SnmpCommunity o: snmpCommunityList) {
            o.propagatePartitionMask(mask);
        }
        List<InterfaceConfig> interfaceConfigList = configurationService.getChildrenObjects(
        		managedObject, InterfaceConfig.class);
        for (InterfaceConfig o: interfaceConfigList) {
            o.propagatePartitionMask(mask);
        }
        List<Dot11bConfig> dot11bConfigList = configurationService.getChildrenObjects(
        		managedObject, Dot11bConfig.class);
        for (Dot11bConfig o: dot11bConfigList) {
            o.propagatePartitionMask(mask);
        }
        List<RadiusFallbackConfig> radiusFallbackConfigList = configurationService.getChildrenObjects(
        		managedObject, RadiusFallbackConfig.class);
        for (RadiusFallbackConfig o: radiusFallbackConfigList) {
            o.propagatePartitionMask(mask);
        }
        List<IdsIpsSensorConfig> idsIpsSensorConfigList = configurationService.getChildrenObjects(
        		managedObject, IdsIpsSensorConfig.class);
        for (IdsIpsSensorConfig o: idsIpsSensorConfigList) {
            o.propagatePartitionMask(mask);
        }
        List<Dot11aConfig> dot11aConfigList = configurationService.getChildrenObjects(
        		managedObject, Dot11aConfig.class);
        for (Dot11aConfig o: dot11aConfigList) {
            o.propagatePartitionMask(mask);
        }
        List<MacFilter> macFilterList = configurationService.getChildrenObjects(
        		managedObject, MacFilter.class);
        for (MacFilter o: macFilterList) {
            o.propagatePartitionMask(mask);
        }
        List<EapFastParams> eapFastParamsList = configurationService.getChildrenObjects(
        		managedObject, EapFastParams.class);
        for (EapFastParams o: eapFastParamsList) {
            o.propagatePartitionMask(mask);
        }
        List<Dot1dStp> dot1dStpList = configurationService.getChildrenObjects(
        		managedObject, Dot1dStp.class);
        for (Dot1dStp o: dot1dStpList) {
            o.propagatePartitionMask(mask);
        }
        List<WlcLicense> wlcLicenseList = configurationService.getChildrenObjects(
        		managedObject, WlcLicense.class);
        for (WlcLicense o: wlcLicenseList) {
            o.propagatePartitionMask(mask);
        }
        List<WlanConfig> wlanConfigList = configurationService.getChildrenObjects(
        		managedObject, WlanConfig.class);
        for (WlanConfig o: wlanConfigList) {
            o.propagatePartitionMask(mask);
        }
        List<MeshConfig> meshConfigList = configurationService.getChildrenObjects(
        		managedObject, MeshConfig.class);
        for (MeshConfig o: meshConfigList) {
            o.propagatePartitionMask(mask);
        }
        List<MCSConfig> mCSConfigList = configurationService.getChildrenObjects(
        		managedObject, MCSConfig.class);
        for (MCSConfig o: mCSConfigList) {
            o.propagatePartitionMask(mask);
        }
        List<CountryDCA> countryDCAList = configurationService.getChildrenObjects(
        		managedObject, CountryDCA.class);
        for (CountryDCA o: countryDCAList) {
            o.propagatePartitionMask(mask);
        }
        List<LocalEapGeneral> localEapGeneralList = configurationService.getChildrenObjects(
        		managedObject, LocalEapGeneral.class);
        for (LocalEapGeneral o: localEapGeneralList) {
            o.propagatePartitionMask(mask);
        }
        List<SwitchMobilityConfig> switchMobilityConfigList = configurationService.getChildrenObjects(
        		managedObject, SwitchMobilityConfig.class);
        for (SwitchMobilityConfig o: switchMobilityConfigList) {
            o.propagatePartitionMask(mask);
        }
        List<LocalManagementUser> localManagementUserList = configurationService.getChildrenObjects(
        		managedObject, LocalManagementUser.class);
        for (LocalManagementUser o: localManagementUserList) {
            o.propagatePartitionMask(mask);
        }
        List<Switching> switchingList = configurationService.getChildrenObjects(
        		managedObject, Switching.class);
        for (Switching o: switchingList) {
            o.propagatePartitionMask(mask);
        }
        List<Dot11bRrmGroupingControl> dot11bRrmGroupingControlList = configurationService.getChildrenObjects(
        		managedObject, Dot11bRrmGroupingControl.class);
        for (Dot11bRrmGroupingControl o: dot11bRrmGroupingControlList) {
            o.propagatePartitionMask(mask);
        }
        List<Dot11hConfig> dot11hConfigList = configurationService.getChildrenObjects(
        		managedObject, Dot11hConfig.class);
        for (Dot11hConfig o: dot11hConfigList) {
            o.propagatePartitionMask(mask);
        }
        List<FileTransferConfig> fileTransferConfigList = configurationService.getChildrenObjects(
        		managedObject, FileTransferConfig.class);
        for (FileTransferConfig o: fileTransferConfigList) {
            o.propagatePartitionMask(mask);
        }
        List<RrmConfig> rrmConfigList = configurationService.getChildrenObjects(
        		managedObject, RrmConfig.class);
        for (RrmConfig o: rrmConfigList) {
            o.propagatePartitionMask(mask);
        }
        List<WebConfig> webConfigList = configurationService.getChildrenObjects(
        		managedObject, WebConfig.class);
        for (WebConfig o: webConfigList) {
            o.propagatePartitionMask(mask);
        }
        List<TelnetConfig> telnetConfigList = configurationService.getChildrenObjects(
        		managedObject, TelnetConfig.class);
        for (TelnetConfig o: telnetConfigList) {
            o.propagatePartitionMask(mask);
        }
        List<Dot11anConfig> dot11anConfigList = configurationService.getChildrenObjects(
        		managedObject, Dot11anConfig.class);
        for (Dot11anConfig o: dot11anConfigList) {
            o.propagatePartitionMask(mask);
        }
        List<Dot11bRrmIntervals> dot11bRrmIntervalsList = configurationService.getChildrenObjects(
        		managedObject, Dot11bRrmIntervals.class);
        for (Dot11bRrmIntervals o: dot11bRrmIntervalsList) {
            o.propagatePartitionMask(mask);
        }
        List<ExternalPolicyParams> externalPolicyParamsList = configurationService.getChildrenObjects(
        		managedObject, ExternalPolicyParams.class);
        for (ExternalPolicyParams o: externalPolicyParamsList) {
            o.propagatePartitionMask(mask);
        }
        List<ExternalPolicyServer> externalPolicyServerList = configurationService.getChildrenObjects(
        		managedObject, ExternalPolicyServer.class);
        for (ExternalPolicyServer o: externalPolicyServerList) {
            o.propagatePartitionMask(mask);
        }
        List<NtpServer> ntpServerList = configurationService.getChildrenObjects(
        		managedObject, NtpServer.class);
        for (NtpServer o: ntpServerList) {
            o.propagatePartitionMask(mask);
        }
        List<TrustedApPolicy> trustedApPolicyList = configurationService.getChildrenObjects(
        		managedObject, TrustedApPolicy.class);
        for (TrustedApPolicy o: trustedApPolicyList) {
            o.propagatePartitionMask(mask);
        }
        List<FileTransferConfigOptions> fileTransferConfigOptionsList = configurationService.getChildrenObjects(
        		managedObject, FileTransferConfigOptions.class);
        for (FileTransferConfigOptions o: fileTransferConfigOptionsList) {
            o.propagatePartitionMask(mask);
        }
        List<NetUserPriority> netUserPriorityList = configurationService.getChildrenObjects(
        		managedObject, NetUserPriority.class);
        for (NetUserPriority o: netUserPriorityList) {
            o.propagatePartitionMask(mask);
        }
        List<Dot11bVoiceEdca> dot11bVoiceEdcaList = configurationService.getChildrenObjects(
        		managedObject, Dot11bVoiceEdca.class);
        for (Dot11bVoiceEdca o: dot11bVoiceEdcaList) {
            o.propagatePartitionMask(mask);
        }
        List<Dot11aRoamingParams> dot11aRoamingParamsList = configurationService.getChildrenObjects(
        		managedObject, Dot11aRoamingParams.class);
        for (Dot11aRoamingParams o: dot11aRoamingParamsList) {
            o.propagatePartitionMask(mask);
        }
        List<Dot11aVoiceQos> dot11aVoiceQosList = configurationService.getChildrenObjects(
        		managedObject, Dot11aVoiceQos.class);
        for (Dot11aVoiceQos o: dot11aVoiceQosList) {
            o.propagatePartitionMask(mask);
        }
        List<ApAuth> apAuthList = configurationService.getChildrenObjects(
        		managedObject, ApAuth.class);
        for (ApAuth o: apAuthList) {
            o.propagatePartitionMask(mask);
        }
        List<BsnMobileStation> bsnMobileStationList = configurationService.getChildrenObjects(
        		managedObject, BsnMobileStation.class);
        for (BsnMobileStation o: bsnMobileStationList) {
            o.propagatePartitionMask(mask);
        }
        List<WcCalibration> wcCalibrationList = configurationService.getChildrenObjects(
        		managedObject, WcCalibration.class);
        for (WcCalibration o: wcCalibrationList) {
            o.propagatePartitionMask(mask);
        }
        List<CpuAcl> cpuAclList = configurationService.getChildrenObjects(
        		managedObject, CpuAcl.class);
        for (CpuAcl o: cpuAclList) {
            o.propagatePartitionMask(mask);
        }
        List<Port> portList = configurationService.getChildrenObjects(
        		managedObject, Port.class);
        for (Port o: portList) {
            o.propagatePartitionMask(mask);
        }
        List<Certificate> certificateList = configurationService.getChildrenObjects(
        		managedObject, Certificate.class);
        for (Certificate o: certificateList) {
            o.propagatePartitionMask(mask);
        }
        List<MultipleSyslogConfig> multipleSyslogConfigList = configurationService.getChildrenObjects(
        		managedObject, MultipleSyslogConfig.class);
        for (MultipleSyslogConfig o: multipleSyslogConfigList) {
            o.propagatePartitionMask(mask);
        }
        List<ApNeighAuth> apNeighAuthList = configurationService.getChildrenObjects(
        		managedObject, ApNeighAuth.class);
        for (ApNeighAuth o: apNeighAuthList) {
            o.propagatePartitionMask(mask);
        }
        List<TrapReceiver> trapReceiverList = configurationService.getChildrenObjects(
        		managedObject, TrapReceiver.class);
        for (TrapReceiver o: trapReceiverList) {
            o.propagatePartitionMask(mask);
        }
        List<Dot11aRrmThresholds> dot11aRrmThresholdsList = configurationService.getChildrenObjects(
        		managedObject, Dot11aRrmThresholds.class);
        for (Dot11aRrmThresholds o: dot11aRrmThresholdsList) {
            o.propagatePartitionMask(mask);
        }
        List<Dot11Config> dot11ConfigList = configurationService.getChildrenObjects(
        		managedObject, Dot11Config.class);
        for (Dot11Config o: dot11ConfigList) {
            o.propagatePartitionMask(mask);
        }
        List<CdpPortNeighbors> cdpPortNeighborsList = configurationService.getChildrenObjects(
        		managedObject, CdpPortNeighbors.class);
        for (CdpPortNeighbors o: cdpPortNeighborsList) {
            o.propagatePartitionMask(mask);
        }
        List<APUsernamePassword> APUsernamePasswordList = configurationService.getChildrenObjects(
        		managedObject, APUsernamePassword.class);
        for (APUsernamePassword o: APUsernamePasswordList) {
            o.propagatePartitionMask(mask);
        }
        List<NetUserPriorityOrder> netUserPriorityOrderList = configurationService.getChildrenObjects(
        		managedObject, NetUserPriorityOrder.class);
        for (NetUserPriorityOrder o: netUserPriorityOrderList) {
            o.propagatePartitionMask(mask);
        }
        List<MobilityGroupConfig> mobilityGroupConfigList = configurationService.getChildrenObjects(
        		managedObject, MobilityGroupConfig.class);
        for (MobilityGroupConfig o: mobilityGroupConfigList) {
            o.propagatePartitionMask(mask);
        }
        List<LdapServer> ldapServerList = configurationService.getChildrenObjects(
        		managedObject, LdapServer.class);
        for (LdapServer o: ldapServerList) {
            o.propagatePartitionMask(mask);
        }
        List<TACACSServerConfig> tACACSServerConfigList = configurationService.getChildrenObjects(
        		managedObject, TACACSServerConfig.class);
        for (TACACSServerConfig o: tACACSServerConfigList) {
            o.propagatePartitionMask(mask);
        }
        List<SignatureData> signatureDataList = configurationService.getChildrenObjects(
        		managedObject, SignatureData.class);
        for (SignatureData o: signatureDataList) {
            o.propagatePartitionMask(mask);
        }
        List<MobilityAnchors> mobilityAnchorsList = configurationService.getChildrenObjects(
        		managedObject, MobilityAnchors.class);
        for (MobilityAnchors o: mobilityAnchorsList) {
            o.propagatePartitionMask(mask);
        }
        List<NtpData> ntpDataList = configurationService.getChildrenObjects(
        		managedObject, NtpData.class);
        for (NtpData o: ntpDataList) {
            o.propagatePartitionMask(mask);
        }
        List<LocalNetUser> localNetUserList = configurationService.getChildrenObjects(
        		managedObject, LocalNetUser.class);
        for (LocalNetUser o: localNetUserList) {
            o.propagatePartitionMask(mask);
        }
        List<LocalUser> localUserList = configurationService.getChildrenObjects(
        		managedObject, LocalUser.class);
        for (LocalUser o: localUserList) {
            o.propagatePartitionMask(mask);
        }
        List<RadiusParams> radiusParamsList = configurationService.getChildrenObjects(
        		managedObject, RadiusParams.class);
        for (RadiusParams o: radiusParamsList) {
            o.propagatePartitionMask(mask);
        }
        List<AclConfig> aclConfigList = configurationService.getChildrenObjects(
        		managedObject, AclConfig.class);
        for (AclConfig o: aclConfigList) {
            o.propagatePartitionMask(mask);
        }
        List<Dot11bRrmThresholds> dot11bRrmThresholdsList = configurationService.getChildrenObjects(
        		managedObject, Dot11bRrmThresholds.class);
        for (Dot11bRrmThresholds o: dot11bRrmThresholdsList) {
            o.propagatePartitionMask(mask);
        }
        List<DhcpGeneral> dhcpGeneralList = configurationService.getChildrenObjects(
        		managedObject, DhcpGeneral.class);
        for (DhcpGeneral o: dhcpGeneralList) {
            o.propagatePartitionMask(mask);
        }
        List<Dot11bgnConfig> dot11bgnConfigList = configurationService.getChildrenObjects(
        		managedObject, Dot11bgnConfig.class);
        for (Dot11bgnConfig o: dot11bgnConfigList) {
            o.propagatePartitionMask(mask);
        }
        List<RadiusAcctServer> radiusAcctServerList = configurationService.getChildrenObjects(
        		managedObject, RadiusAcctServer.class);
        for (RadiusAcctServer o: radiusAcctServerList) {
            o.propagatePartitionMask(mask);
        }
        List<APGroupsHreap> APGroupsHreapList = configurationService.getChildrenObjects(
        		managedObject, APGroupsHreap.class);
        for (APGroupsHreap o: APGroupsHreapList) {
            o.propagatePartitionMask(mask);
        }
        List<SyslogConfig> syslogConfigList = configurationService.getChildrenObjects(
        		managedObject, SyslogConfig.class);
        for (SyslogConfig o: syslogConfigList) {
            o.propagatePartitionMask(mask);
        }
        List<ApPolicy> apPolicyList = configurationService.getChildrenObjects(
        		managedObject, ApPolicy.class);
        for (ApPolicy o: apPolicyList) {
            o.propagatePartitionMask(mask);
        }
        List<LagSummary> lagSummaryList = configurationService.getChildrenObjects(
        		managedObject, LagSummary.class);
        for (LagSummary o: lagSummaryList) {
            o.propagatePartitionMask(mask);
        }
        List<Dot11BridgingPolicy> dot11BridgingPolicyList = configurationService.getChildrenObjects(
        		managedObject, Dot11BridgingPolicy.class);
        for (Dot11BridgingPolicy o: dot11BridgingPolicyList) {
            o.propagatePartitionMask(mask);
        }
        List<DCAConfig> dCAConfigList = configurationService.getChildrenObjects(
        		managedObject, DCAConfig.class);
        for (DCAConfig o: dCAConfigList) {
            o.propagatePartitionMask(mask);
        }
        List<TransferDownload> transferDownloadList = configurationService.getChildrenObjects(
        		managedObject, TransferDownload.class);
        for (TransferDownload o: transferDownloadList) {
            o.propagatePartitionMask(mask);
        }
        List<GuestUser> guestUserList = configurationService.getChildrenObjects(
        		managedObject, GuestUser.class);
        for (GuestUser o: guestUserList) {
            o.propagatePartitionMask(mask);
        }
        List<RogueIgnore> rogueIgnoreList = configurationService.getChildrenObjects(
        		managedObject, RogueIgnore.class);
        for (RogueIgnore o: rogueIgnoreList) {
            o.propagatePartitionMask(mask);
        }
        List<RrmAuditConfig> rrmAuditConfigList = configurationService.getChildrenObjects(
        		managedObject, RrmAuditConfig.class);
        for (RrmAuditConfig o: rrmAuditConfigList) {
            o.propagatePartitionMask(mask);
        }
        List<LocalEapProfile> localEapProfileList = configurationService.getChildrenObjects(
        		managedObject, LocalEapProfile.class);
        for (LocalEapProfile o: localEapProfileList) {
            o.propagatePartitionMask(mask);
        }
        List<MulticastConfig> multicastConfigList = configurationService.getChildrenObjects(
        		managedObject, MulticastConfig.class);
        for (MulticastConfig o: multicastConfigList) {
            o.propagatePartitionMask(mask);
        }
        List<WebAuthConfig> webAuthConfigList = configurationService.getChildrenObjects(
        		managedObject, WebAuthConfig.class);
        for (WebAuthConfig o: webAuthConfigList) {
            o.propagatePartitionMask(mask);
        }
        List<AAADatabase> aAADatabaseList = configurationService.getChildrenObjects(
        		managedObject, AAADatabase.class);
        for (AAADatabase o: aAADatabaseList) {
            o.propagatePartitionMask(mask);
        }
        List<DhcpScope> dhcpScopeList = configurationService.getChildrenObjects(
        		managedObject, DhcpScope.class);
        for (DhcpScope o: dhcpScopeList) {
            o.propagatePartitionMask(mask);
        }
        List<SiConfig> siConfigList = configurationService.getChildrenObjects(
        		managedObject, SiConfig.class);
        for (SiConfig o: siConfigList) {
            o.propagatePartitionMask(mask);
        }
        List<CaCertificate> caCertificateList = configurationService.getChildrenObjects(
        		managedObject, CaCertificate.class);
        for (CaCertificate o: caCertificateList) {
            o.propagatePartitionMask(mask);
        }
        List<RadiusAuthServer> radiusAuthServerList = configurationService.getChildrenObjects(
        		managedObject, RadiusAuthServer.class);
        for (RadiusAuthServer o: radiusAuthServerList) {
            o.propagatePartitionMask(mask);
        }
        List<RoguePolicy> roguePolicyList = configurationService.getChildrenObjects(
        		managedObject, RoguePolicy.class);
        for (RoguePolicy o: roguePolicyList) {
            o.propagatePartitionMask(mask);
        }
        List<NetworkRouteConfig> networkRouteConfigList = configurationService.getChildrenObjects(
        		managedObject, NetworkRouteConfig.class);
        for (NetworkRouteConfig o: networkRouteConfigList) {
            o.propagatePartitionMask(mask);
        }
        List<StdSignature> stdSignatureList = configurationService.getChildrenObjects(
        		managedObject, StdSignature.class);
        for (StdSignature o: stdSignatureList) {
            o.propagatePartitionMask(mask);
        }
        List<MacFilterParams> macFilterParamsList = configurationService.getChildrenObjects(
        		managedObject, MacFilterParams.class);
        for (MacFilterParams o: macFilterParamsList) {
            o.propagatePartitionMask(mask);
        }
        List<Dot11aDca> dot11aDcaList = configurationService.getChildrenObjects(
        		managedObject, Dot11aDca.class);
        for (Dot11aDca o: dot11aDcaList) {
            o.propagatePartitionMask(mask);
        }
        List<RogueRuleGroup> rogueRuleGroupList = configurationService.getChildrenObjects(
        		managedObject, RogueRuleGroup.class);
        for (RogueRuleGroup o: rogueRuleGroupList) {
            o.propagatePartitionMask(mask);
        }
        List<TrapControl> trapControlList = configurationService.getChildrenObjects(
        		managedObject, TrapControl.class);
        for (TrapControl o: trapControlList) {
            o.propagatePartitionMask(mask);
        }
        List<MgmtUserAuth> mgmtUserAuthList = configurationService.getChildrenObjects(
        		managedObject, MgmtUserAuth.class);
        for (MgmtUserAuth o: mgmtUserAuthList) {
            o.propagatePartitionMask(mask);
        }
        List<GlobalSupplicantCredentials> globalSupplicantCredentialsList = configurationService.getChildrenObjects(
        		managedObject, GlobalSupplicantCredentials.class);
        for (GlobalSupplicantCredentials o: globalSupplicantCredentialsList) {
            o.propagatePartitionMask(mask);
        }
        List<RogueRule> rogueRuleList = configurationService.getChildrenObjects(
        		managedObject, RogueRule.class);
        for (RogueRule o: rogueRuleList) {
            o.propagatePartitionMask(mask);
        }
        List<MgmtUserAuthOrder> mgmtUserAuthOrderList = configurationService.getChildrenObjects(
        		managedObject, MgmtUserAuthOrder.class);
        for (MgmtUserAuthOrder o: mgmtUserAuthOrderList) {
            o.propagatePartitionMask(mask);
        }
        List<QosProfile> qosProfileList = configurationService.getChildrenObjects(
        		managedObject, QosProfile.class);
        for (QosProfile o: qosProfileList) {
            o.propagatePartitionMask(mask);
        }
        // Last type in the walk. It is reached only if every query and child call above returned
        // normally. If one failed, these pages keep their old mask.
        List<CustomizedWebAuthPages> customizedWebAuthPagesList = configurationService.getChildrenObjects(
        		managedObject, CustomizedWebAuthPages.class);
        for (CustomizedWebAuthPages o: customizedWebAuthPagesList) {
            o.propagatePartitionMask(mask);
        }
    }

    /**
     * Builds the name of this switch from its switch name and device IP address.
     * @return Object name
     */
    @Override
    public String getObjectName() {

        StringBuilder objName = new StringBuilder();
        objName.append("Switch ");
        objName.append(getSwitchName());
        // The "/" separator is always added, so an empty address still leaves a label ending in
        // "/". The label is rebuilt on every call and is not cached, so it always reflects the
        // current name and address.
        objName.append("/" + 
              getDeviceIpAddress());
        return (objName.toString());

    } // end getObjectName


} // end SwitchCG
