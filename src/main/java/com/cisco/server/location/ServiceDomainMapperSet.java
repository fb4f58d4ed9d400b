package com.cisco.server.location;

import com.lorrono.datamodel.core.AesFloor;
import com.cisco.server.managedobjects.servicedomain.ServiceDomain;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Collects what a pull of one network design from a location server touched: the top domain
 * created or updated (campus or stand-alone building), every floor created or updated with the
 * key of its service domain, the map images to fetch, and the server's version.
 */
public class ServiceDomainMapperSet {

	private ServiceDomain topDomain;
	private String version;
	private ArrayList imageList = new ArrayList();
	/** Design floors by their oid on the server, in the order touched. */
	private Map<Long, AesFloor> touchedFloors = new LinkedHashMap<Long, AesFloor>();
	/** Service domain key of each touched floor, by the floor's oid on the server. */
	private Map<Long, Long> sdKeyByFloorOid = new LinkedHashMap<Long, Long>();

	public ServiceDomain getTopDomain() {
		return topDomain;
	}

	public void setTopDomain(ServiceDomain topDomain) {
		this.topDomain = topDomain;
	}

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public void addImage(String imageName) {
		imageList.add(imageName);
	}

	public ArrayList getImageList() {
		return imageList;
	}

	public void addCreatedFloor(AesFloor floor, ServiceDomain sd) {
		touch(floor, sd);
	}

	public void addUpdatedFloor(AesFloor floor, ServiceDomain sd) {
		touch(floor, sd);
	}

	private void touch(AesFloor floor, ServiceDomain sd) {
		touchedFloors.put(Long.valueOf(floor.getObjectId()), floor);
		sdKeyByFloorOid.put(Long.valueOf(floor.getObjectId()), Long.valueOf(sd.getObjectId()));
	}

	public Collection getAllTouchedFloors() {
		return new ArrayList(touchedFloors.values());
	}

	/** 0 when the floor was not touched. */
	public long getTouchedSDKeyByFloorOid(long floorOid) {
		Long key = sdKeyByFloorOid.get(Long.valueOf(floorOid));
		return key == null ? 0 : key.longValue();
	}
}
