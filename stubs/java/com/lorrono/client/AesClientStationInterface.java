// Stand-in for the location-server client library (com.lorrono.client): station (client device)
// queries of the location server.
package com.lorrono.client;

import com.lorrono.datamodel.criteria.AesQueryCriteria;
import com.lorrono.datamodel.location.AesMobileStation;
import com.lorrono.datamodel.location.AesMobileStationLocation;

public interface AesClientStationInterface {

  AesMobileStation getStationInfo(AesMobileStation station) throws AesClientException;

  AesMobileStationLocation getStationLocation(AesMobileStation station) throws AesClientException;

  AesClientResult getStationInfoList(AesQueryCriteria criteria) throws AesClientException;

  AesClientResult getStationStatsList(AesQueryCriteria criteria) throws AesClientException;
}
