/*
 * Declares the remote read operations for inventory, one per record type, each taking the same
 * BaseInventoryCriteria and returning an array of the matching record class defined alongside it.
 * Extending java.rmi.Remote obliges every method to declare RemoteException, so callers catch
 * transport failures apart from WSException.
 */
package com.cisco.ws.client;

import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 * Inventory web service of a regional server, read by the navigator: one page of each kind of
 * object per call, as selected by the criteria.
 */
public interface InventoryApi extends Remote {

    /**
     * Each operation is bound to its own result type, so supporting another kind of record means
     * adding a method rather than passing a type argument.
     */
    public CdpApNeighborsWs[] getInventoryOfCdpApNeighborss(BaseInventoryCriteria criteria) throws RemoteException, WSException;

    public CdpPortNeighborsWs[] getInventoryOfCdpPortNeighborss(BaseInventoryCriteria criteria) throws RemoteException, WSException;

    public InterfaceConfigWs[] getInventoryOfInterfaceConfigs(BaseInventoryCriteria criteria) throws RemoteException, WSException;

    public InventoryInfoWs[] getInventoryOfInventoryInfos(BaseInventoryCriteria criteria) throws RemoteException, WSException;

    public IosApWs[] getInventoryOfIosAps(BaseInventoryCriteria criteria) throws RemoteException, WSException;

    public IosRadioWs[] getInventoryOfIosRadios(BaseInventoryCriteria criteria) throws RemoteException, WSException;

    public LradIfWs[] getInventoryOfLradIfs(BaseInventoryCriteria criteria) throws RemoteException, WSException;

    public LradWs[] getInventoryOfLrads(BaseInventoryCriteria criteria) throws RemoteException, WSException;

    public NetworkWs[] getInventoryOfNetworks(BaseInventoryCriteria criteria) throws RemoteException, WSException;

    public ServerEngineWs[] getInventoryOfServerEngines(BaseInventoryCriteria criteria) throws RemoteException, WSException;

    public ServiceDomainWs[] getInventoryOfServiceDomains(BaseInventoryCriteria criteria) throws RemoteException, WSException;

    public SwitchingTemplateWs[] getInventoryOfSwitchingTemplates(BaseInventoryCriteria criteria) throws RemoteException, WSException;

    public SwitchingWs[] getInventoryOfSwitchings(BaseInventoryCriteria criteria) throws RemoteException, WSException;

    /**
     * Results come back as plain arrays; whether a call with no matches yields a zero-length array
     * or null depends on the implementation, so callers should guard for both before iterating.
     */
    public SwitchWs[] getInventoryOfSwitchs(BaseInventoryCriteria criteria) throws RemoteException, WSException;
}
