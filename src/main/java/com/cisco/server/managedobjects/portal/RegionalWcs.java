/*
 * Represents a regional WCS server whose inventory objects are found by matching their wcsAddress
 * to this server's IP address. Its partition mask is the root mask ORed with the masks of its
 * associated navigator partitions, and propagating a mask pushes it to each inventory object found
 * that way. The same lookup drives inventory deletion. After the server is deleted, each uncleared
 * alarm whose entity holds its address gets a clear event inside one transaction.
 */
package com.cisco.server.managedobjects.portal;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.cisco.common.persistence.query.ExpressionList;
import com.cisco.common.persistence.query.Exprs;
import com.cisco.common.persistence.query.QueryCriteria;
import com.cisco.common.persistence.transaction.UserTransaction;
import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.events.SeverityConstants;
import com.cisco.server.managedobjects.admin.NavigatorPartition;
import com.cisco.server.managedobjects.common.ManagedObject;
import com.cisco.server.managedobjects.common.NmsAlert;
import com.cisco.server.managedobjects.common.NmsEvent;
import com.cisco.server.managedobjects.servicedomain.ServiceDomain;
import com.cisco.server.portal.PortalService;
import com.cisco.server.services.ConfigurationService;
import com.cisco.server.services.EventService;
import com.cisco.server.services.PersistenceService;
import com.cisco.server.util.IpUtil;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public class RegionalWcs extends RegionalWcsCG {
	
	private static String REGIONALWCS_PREFIX = "RegionalWCS ";
	
	public RegionalWcs() {
	}	
	
	
	/**
	 * Starting from the root mask means a server with no navigator partitions still gets it; each
	 * associated partition's mask is ORed in, and each element is cast to NavigatorPartition.
	 */
	public PartitionMask computePartitionMask() {
		PartitionMask mask = new PartitionMask(ROOT_PARTITION_MASK);
		
		List<ManagedObject> navigatorPartitions = getAssociatedNavigatorPartitions();
		for(ManagedObject navPartition: navigatorPartitions){
			mask.orEq(((NavigatorPartition)navPartition).getPartitionMask());
		}
		return mask;
	}
	
	@Override
	public void propagatePartitionMask(PartitionMask mask)throws InternalException, ObjectNotFoundException, ValidationException {
		// The superclass handles this object first; the same mask is then passed on to the
		// inventory objects.
		super.propagatePartitionMask(mask);
		
		updateInventoryObjects(mask);
	}
	
	/*
	 * Get all the inventory objects for this RegionalWcs and propagate
	 * the partition mask of this RegionalWcs to its inventory objects
	 */
	private void updateInventoryObjects(PartitionMask mask) throws InternalException{
		
		// The lookup repeats for each class name the portal service lists; a name that cannot be
		// loaded throws InternalException and stops the loop, leaving objects of earlier classes
		// already updated.
		Collection<String> inventoryClasses = PortalService.getInstance().getInventoryClassList();
		for(String className: inventoryClasses){
			
			Class cls = null;
			try{
				cls = Class.forName(className);
			}catch(ClassNotFoundException fe){
				throw new InternalException(fe.getMessage());
			}
			
			QueryCriteria criteria = new QueryCriteria(cls);
			ExpressionList elist = Exprs.andList();
			// Objects belong to this server when their wcsAddress equals its IP address.
			elist.add(Exprs.eq("wcsAddress", getIpAddress()));
			
			//Service domains are configuration objects but a subtype of service domain (vlan, port group) are 
			//inventory objects. So in order to distinguish them we need to use the parent connection as well.
			if(cls == ServiceDomain.class){
				elist.add(Exprs.eq("lazyParent", ConfigurationService.getInstance().getRootServiceDomain()));
			}
			
			criteria.setExpression(elist);
			List objects = ConfigurationService.getInstance().getObjectsByQuery(criteria);
			
			if (objects == null || objects.isEmpty()) {
				continue;
			}
			
			Iterator sd = objects.iterator();
			while (sd.hasNext()) {
				ManagedObject object = (ManagedObject) sd.next();
				// A failure on one object is logged and does not stop the others.
				try {
					object.propagatePartitionMask(mask);
				} catch (Exception e) {
					AesLogImpl.getInstance().throwing(AesLog.LOG_GENERAL,"RegionalWcs", "updateInventoryObjects", e);
				}
			}
		}
	}

	/**
	 * Finds inventory with the same per-class query as updateInventoryObjects and deletes each
	 * match through ConfigurationService; an unloadable class name throws InternalException, while
	 * a failed delete is only logged so the rest continue.
	 */
	public void deleteInvObjects() throws InternalException {

		Collection<String> inventoryClasses = PortalService.getInstance()
				.getInventoryClassList();
		for (String className : inventoryClasses) {

			Class cls = null;
			try {
				cls = Class.forName(className);
			} catch (ClassNotFoundException ce) {
				throw new InternalException(ce.getMessage());
			}

			QueryCriteria criteria = new QueryCriteria(cls);
			ExpressionList elist = Exprs.andList();
			elist.add(Exprs.eq("wcsAddress", getIpAddress()));

			// Service domains are configuration objects but a subtype of
			// service domain (vlan, port group) are
			// inventory objects. So in order to distinguish them we need to use
			// the parent connection as well.
			if (cls == ServiceDomain.class) {
				elist.add(Exprs.eq("lazyParent", ConfigurationService
						.getInstance().getRootServiceDomain()));
			}

			criteria.setExpression(elist);
			List objects = ConfigurationService.getInstance()
					.getObjectsByQuery(criteria);

			if (objects == null || objects.isEmpty()) {
				continue;
			}

			Iterator sd = objects.iterator();
			while (sd.hasNext()) {
				ManagedObject object = (ManagedObject) sd.next();
				try {
					ConfigurationService.getInstance().deleteObject(object);
				} catch (Exception e) {
					AesLogImpl.getInstance().throwing(AesLog.LOG_GENERAL,"RegionalWcs", "preDelete",
									e);
				}
			}
		}
	}

	public void postDelete() {

		// Declared outside the try so the finally block can end the transaction; it stays null if
		// beginTransaction throws, and then end is skipped.
		UserTransaction tx = null;

		try {

			/*
			 * Clear all WCS alarms
			 */
			tx = PersistenceService.getInstance().beginTransaction(
					"RegionalWcs.postDelete");
			// Autoflush is off while the alarms are cleared, and commit on end is requested only
			// after clearWCSAlarms returns, so an exception thrown there skips that request before
			// end runs.
			tx.setAutoFlush(false);
			clearWCSAlarms();
			tx.setCommitOnEnd(true);

		} catch (Exception exc) {
			AesLogImpl.getInstance().throwing(exc);
		} finally {
			try {
				if (tx != null)
					tx.end();
			} catch (Exception e) {
				AesLogImpl.getInstance().throwing(e);
			}
		}
	}

	private void clearWCSAlarms() {

		QueryCriteria qc = new QueryCriteria(NmsAlert.class); 
		ExpressionList andlist = Exprs.andList(); 

		// Already-cleared alarms are left out so no second clear event is raised for them.
		andlist.add(Exprs.ne("severity", SeverityConstants.SEVERITY_CLEAR)); 
		// This is a substring match; matches are narrowed below to whole-address occurrences.
		andlist.add(Exprs.like("entity", "%"+getIpAddress()+"%"));

		qc.setExpression(andlist);

		try {
			List alarms = ConfigurationService.getInstance().getObjectsByQuery(qc);
			// One timestamp taken before the loop is given to every clear event this call sends.
			long currentTime = System.currentTimeMillis();
			for (Iterator iter = alarms.iterator(); iter.hasNext();) {
				NmsAlert alarm = (NmsAlert)iter.next();
				if (!IpUtil.entityHasAddress(alarm.getEntity(), getIpAddress())) {
					continue;
				}
				sendClearEventForWCSAlert(alarm, currentTime);
			}
		} catch (InternalException ie) {
			AesLogImpl.getInstance().throwing(AesLog.LOG_CONFIG, "WCS", "clearWCSAlarms", ie);
		}

	}

	private void sendClearEventForWCSAlert(NmsAlert nmsAlert, long currentTime)
	throws InternalException {
		// The event copies the alert's category, entity, type, source, text and help so it
		// describes the same alarm, but takes clear severity, the shared time and this server's IP
		// address as its node.
		NmsEvent nmsEvent = new NmsEvent();

		nmsEvent.setCategory(nmsAlert.getCategory());
		nmsEvent.setSeverity(SeverityConstants.SEVERITY_CLEAR);
		nmsEvent.setEntity(nmsAlert.getEntity());
		nmsEvent.setEventTime(currentTime);
		nmsEvent.setEventType(nmsAlert.getAlertType());
		nmsEvent.setGeneratedBy( "Nms" ); 
		nmsEvent.setSource(nmsAlert.getSource());
		nmsEvent.setSourceDisplayName(nmsAlert.getSourceDisplayName());
		nmsEvent.setNode(getIpAddress());
		nmsEvent.setText(nmsAlert.getMessage());
		nmsEvent.setHelp(nmsAlert.getHelp());
		EventService.getInstance().addEvent(nmsEvent);
	}

	public String getObjectName(){
		StringBuilder sb = new StringBuilder();
		
		sb.append(REGIONALWCS_PREFIX);
		sb.append(getName());
		return sb.toString();
	}
	
}
