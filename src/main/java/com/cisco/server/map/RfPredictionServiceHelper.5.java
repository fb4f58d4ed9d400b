/*
 * Helper routines for RF prediction on floors. They convert a floor's stored rail and region
 * geometry into double arrays and pick transmit power and antenna names for radios. They also
 * decide whether heat maps come from site-survey data, and they remove floor perimeters and
 * obstacles that have no points. The cleanup and recompute routines select floors by domainType 4
 * or 5 with the same query, and they log and swallow failures so that one bad floor does not stop
 * the rest. Heat-map computation loads the floor through the configService field and hands the
 * floor and its access points to computePredictionForLradList.
 */
package com.cisco.server.map;

import com.lorrono.common.logging.AesLogImpl;
import com.cisco.common.persistence.query.Exprs;
import com.cisco.common.persistence.query.QueryCriteria;
import com.cisco.rfeng.MatlabIfException;
import com.cisco.server.common.errors.CommonErrorCodes;
import com.cisco.server.common.errors.DeviceUnreachableException;
import com.cisco.server.common.errors.IllegalOperationException;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.InvalidArgumentException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.SnmpOperationException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.location.Instantiator;
import com.cisco.server.managedobjects.ap.BaseAp;
import com.cisco.server.managedobjects.ap.BaseRadio;
import com.cisco.server.managedobjects.common.ManagedObject;
import com.cisco.server.managedobjects.lrad.Lrad;
import com.cisco.server.managedobjects.lrad.LradIf;
import com.cisco.server.managedobjects.servicedomain.CalibrationModel;
import com.cisco.server.managedobjects.servicedomain.CoverageArea;
import com.cisco.server.managedobjects.servicedomain.DataPoint;
import com.cisco.server.managedobjects.servicedomain.Obstacle;
import com.cisco.server.managedobjects.servicedomain.Rail;
import com.cisco.server.managedobjects.servicedomain.RailsRegionsLineInfo;
import com.cisco.server.managedobjects.servicedomain.Region;
import com.cisco.server.managedobjects.servicedomain.ServiceDomain;
import com.cisco.server.services.ConfigurationService;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;
import java.util.ResourceBundle;

public class RfPredictionServiceHelper implements CommonErrorCodes {
	/**
	 * Used by computeFloorCoverageHeatMap and updateServiceDomainWithRailsRegionsLineInfo. The
	 * other methods call ConfigurationService.getInstance() directly.
	 */
	private ConfigurationService configService = null;
	/**
	 * Source of the IS_HEATMAP_SITE_SURVEY flag read by isHeatmapComputationSiteSurvey.
	 */
	private ResourceBundle rfResources;

	/**
	 * Returns 1 if the heat map is to be computed from site survey data, that
	 * is if enabled in the resources and the model has data points with a
	 * count above 1; otherwise 0.
	 * 
	 * @param model
	 */
	public int isHeatmapComputationSiteSurvey(CalibrationModel model)
			throws InternalException {
		// A flag value that is not numeric makes parseInt throw NumberFormatException out of this
		// method. A flag value other than 1 skips the data-point query and is returned unchanged.
		String value = rfResources.getString("IS_HEATMAP_SITE_SURVEY");
		long numDatapoints;
		int is_heatmap_site_survey = 0;
		if (value != null) {
			is_heatmap_site_survey = Integer.parseInt(value);
		}

		if (is_heatmap_site_survey == 1) {
			QueryCriteria qc = new QueryCriteria(DataPoint.class);
			// Counts only data points whose count exceeds 1 and whose lazyParent is this model. If
			// the flag is on but every point has count 0 or 1, the method still returns 0.
			qc.setExpression(Exprs.gt("count", 1).and(Exprs.eq("lazyParent", model)));
			numDatapoints = ConfigurationService.getInstance().getObjectCount(
					qc);
			if (numDatapoints == 0)
				is_heatmap_site_survey = 0;
		}

		return is_heatmap_site_survey;
	}

	private void updateServiceDomainWithRailsRegionsLineInfo(long floorId,
			RailsRegionsLineInfo aesRailsRegionsLineInfo) {
		try {
			// Any failure here or below is only logged. If the delete succeeds and the add fails,
			// the floor is left with no line info at all.
			ServiceDomain serviceDomain = (ServiceDomain) configService.getObjectById(ServiceDomain.class, floorId);

			// delete the existing ones for this floor
			configService.deleteObjects(serviceDomain.getRailsRegionsLineInfos());
			

			// add the new one
			configService.addObject(floorId,
					aesRailsRegionsLineInfo);
		} catch (Exception e) {
			AesLogImpl.getInstance().error2(128,
					"[RFPredictionServiceImpl]", "Failed to update Rails and Regions Line Info for floor id:" + floorId);
		}
	}

	/**
	 * Returns null, not an empty list, when the floor has no rails. Otherwise it returns one
	 * n-by-2 array per rail, in the collection's order.
	 */
	public List<double[][]> getRailsList(ServiceDomain serviceDomain) {
		float[][] rails = null;
		List<double[][]> railsList = null;

		Collection<Rail> railsCollection = serviceDomain.getRails();
		if (railsCollection != null && railsCollection.size() > 0) {
			Iterator<Rail> it = railsCollection.iterator();
			railsList = new ArrayList<double[][]>(railsCollection.size());
			while (it.hasNext()) {
				Rail aesRail = (Rail) it.next();
				// Each rail's stored bytes are deserialized as a float[][] of points. Only columns
				// 0 and 1 of each row are copied, so every row must have at least two values.
				rails = (float[][]) Instantiator.fromByteArray(aesRail
						.getRailPoints());

				double[][] dbls = new double[rails.length][2];
				for (int i = 0; i < rails.length; i++) {
					dbls[i][0] = rails[i][0];
					dbls[i][1] = rails[i][1];
				}

				railsList.add(dbls);
			}
		}

		return railsList;
	}

	/**
	 * Widths line up index-for-index with the rails from getRailsList, because both walk
	 * serviceDomain.getRails() in order. Returns null when there are no rails.
	 */
	public double[] getRailsWidth(ServiceDomain serviceDomain) {

		List<Rail> railsList = serviceDomain.getRails();
		if (railsList != null && railsList.size() > 0) {
			double[] widths = new double[railsList.size()];
			for (int ii = 0; ii < railsList.size(); ii++) {
				Rail rail = (Rail) railsList.get(ii);
				widths[ii] = rail.getSnapWidth();
			}
			return widths;
		}

		return null;
	}

	/**
	 * Returns null when the floor has no regions at all. It returns an empty list when regions
	 * exist but none has regionType 1.
	 */
	public List<double[][]> getInsidePointsList(ServiceDomain serviceDomain) {

		float[][] insidePoints = null;
		List<double[][]> insidePointsList = null;
		Collection<Region> regions = serviceDomain.getRegions();
		if (regions != null && regions.size() > 0) {
			Iterator<Region> it = regions.iterator();
			insidePointsList = new ArrayList<double[][]>();
			while (it.hasNext()) {
				Region region = (Region) it.next();
				// Every regionType 1 region is collected, each as its own n-by-2 array.
				if (region.getRegionType() == 1) {
					insidePoints = (float[][]) Instantiator
							.fromByteArray(region.getRegionPoints());

					double[][] dbls = new double[insidePoints.length][2];
					for (int i = 0; i < insidePoints.length; i++) {
						dbls[i][0] = insidePoints[i][0];
						dbls[i][1] = insidePoints[i][1];
					}

					insidePointsList.add(dbls);

				}
			}
		}

		return insidePointsList;
	}

	/**
	 * Only the first region with regionType 2 is used; the break skips any later ones. Returns
	 * null when no such region exists.
	 */
	public double[][] getOutsidePoints(ServiceDomain serviceDomain) {

		float[][] outsidePoints = null;
		double[][] dbls = null;
		Collection<Region> regions = serviceDomain.getRegions();
		if (regions != null && regions.size() > 0) {
			Iterator<Region> it = regions.iterator();
			while (it.hasNext()) {
				Region region = (Region) it.next();

				if (region.getRegionType() == 2) {
					outsidePoints = (float[][]) Instantiator
							.fromByteArray(region.getRegionPoints());
					dbls = new double[outsidePoints.length][2];
					for (int i = 0; i < outsidePoints.length; i++) {
						dbls[i][0] = outsidePoints[i][0];
						dbls[i][1] = outsidePoints[i][1];
					}
					break;
				}
			}
		}

		return dbls;
	}

	/**
	 * Returns the largest entry in a comma-separated power list. When no usable entry exists, it
	 * falls back to 15 for ifType 2 and 18 otherwise.
	 */
	public int findMaxPower(String powerListStr, int ifType) {

		if (powerListStr == null || powerListStr.length() == 0) {
			if (ifType == 2) {
				return 15;
			} else {
				return 18;
			}
		}

		logError("findMaxPower: PowerListStr:" + powerListStr);

		// A string made only of commas splits to a zero-length array, because trailing empty
		// strings are dropped. That case reaches the fallback below.
		String[] powerList = powerListStr.split(",");
		if (powerList == null || powerList.length == 0) {

			if (ifType == 2) {
				return 15;

			} else {
				return 18;
			}
		}

		int maxPower = 0;
		for (int i = 0; i < powerList.length; i++) {
			try {
				// Entries that do not parse, such as " 17" with a leading space, are silently
				// skipped. For example, "20,x,17" yields 20. Because maxPower starts at 0, a list
				// of only zero or negative values also ends in the fallback.
				int power = Integer.parseInt(powerList[i]);
				maxPower = Math.max(power, maxPower);
			} catch (Exception e) {
			}
		}

		// that is if there is an error we get a 0
		if (maxPower == 0) {	
			if (ifType == 2) {
				maxPower = 15;
			} else {
				maxPower = 18;
			}
		}

		logError("findMaxPower: MaxPower:" + maxPower);

		return maxPower;
	}

	// get the transmit power in dBm for the radio's power level
	public int determineTxPowerInDbm(BaseRadio radio) {

		// The power list is indexed by power level, with level 1 as the first entry. For example,
		// "20,17,14" at level 2 gives 17.
		String powerListStr = radio.getPowerListStr();
		boolean isValidPwrList = false;

		String[] powerList = null;
		if (powerListStr != null && powerListStr.length() != 0) {
			powerList = powerListStr.split(",");

		}

		if (powerList != null && powerList.length != 0) {
			try {
				// A level of 0, a level past the end of the list or a non-numeric entry throws.
				// The catch then drops through to the table below.
				int power = Integer.parseInt(powerList[radio.getPowerLevel() - 1]);
				isValidPwrList = true;

				return power;
			} catch (Exception e) {
				isValidPwrList = false;
			}
		}

		int powerInDbm = 0;
		if (!isValidPwrList) {
			// The fallback starts at 15 for ifType 2 or 18 otherwise and subtracts 3 per level
			// above 1. For example, level 3 on ifType 2 gives 15 - 6 = 9. Level 0, negative levels
			// and levels 5 and up all take the default of base minus 12.
			switch (radio.getPowerLevel()) {
			case 1: {
				if (radio.getIfType() == 2) {
					powerInDbm = 15 - 0;
				} else {
					powerInDbm = 18 - 0;
				}
			}
				break;
			case 2: {
				if (radio.getIfType() == 2) {
					powerInDbm = 15 - 3;
				} else {
					powerInDbm = 18 - 3;
				}
			}
				break;
			case 3: {
				if (radio.getIfType() == 2) {
					powerInDbm = 15 - 6;
				} else {
					powerInDbm = 18 - 6;
				}
			}
				break;
			case 4: {
				if (radio.getIfType() == 2) {
					powerInDbm = 15 - 9;
				} else {
					powerInDbm = 18 - 9;
				}
			}
				break;
			default: {
				if (radio.getIfType() == 2) {
					powerInDbm = 15 - 12;
				} else {
					powerInDbm = 18 - 12;
				}

			}
			}
		}

		return powerInDbm;

	}

	// get the mapped antenna parameter for a particular radio
	private int determineAntennaParameter(Lrad ap, LradIf radio) {
		int antennaParameter = 0;

		// apType 3 always maps to 3, whatever the radio's mode or diversity.
		if (ap.getApType() == 3) {
			antennaParameter = 3;

		} else {
			if (radio.getIfType() == 2) {

				// For ifType 2 the antenna mode is mapped as 1 to 1, 2 to 2 and 3 to 0. Any other
				// mode leaves the initial 0.
				switch (radio.getAntennaMode()) {
				case 1:
					antennaParameter = 1;
					break;
				case 2:
					antennaParameter = 2;
					break;
				case 3:
					antennaParameter = 0;
					break;
				}
			} else {

				// For other radios the diversity value is mapped as 0 to 1, 1 to 2 and 255 to 0.
				// Unlisted values also leave 0.
				switch (radio.getAntennaDiversity()) {
				case 0:
					antennaParameter = 1;
					break;
				case 1:
					antennaParameter = 2;
					break;
				case 255:
					antennaParameter = 0;
					break;
				}
			}
		}

		return antennaParameter;
	}

	// this function gets antenna Name given antenna mode for a radio
	public String determineAntennaName(BaseAp bAp, BaseRadio radio) {
		String antennaName = null;

		// This branch applies only to an LradIf radio with this exact pattern name. It then
		// requires bAp to be an Lrad, or the cast below throws ClassCastException.
		if (radio.getAntennaPatternName().equals("AIR-ANT1000")
				&& radio instanceof LradIf) {
			LradIf lradIf = (LradIf) radio;
			Lrad lrad = (Lrad) bAp;

			int antennaParameter = determineAntennaParameter(lrad, lradIf);

			// Parameter 3, which comes from apType 3, hits the default case and leaves antennaName
			// null.
			switch (antennaParameter) {
			case 0:
				antennaName = "AIR-ANT1000";
				break;
			case 1:
				antennaName = "AIR-ANT1000-P1";
				break;
			case 2:
				antennaName = "AIR-ANT1000-P2";
				break;
			default:
				break;
			}
		} else if (radio.getAntennaPatternName().equalsIgnoreCase("AIR-ANT2050D-R")
				|| radio.getAntennaPatternName().equalsIgnoreCase("AIR-ANTM2050D-R")) {
			antennaName = "AIR-ANT2050D-R";
		} else {
			antennaName = radio.getAntennaPatternName();
		}

		return antennaName;
	}

	// Deletes floor perimeters that have no points
	private void fixBadCoverageAreas() {

		Object[] domainTypes = new Object[2];
		domainTypes[0] = new Integer(4);
		domainTypes[1] = new Integer(5);

		AesLogImpl.getInstance().info1(128,
				"Removing Bad Coverage Areas");
		ConfigurationService configService = ConfigurationService.getInstance();

		try {
			QueryCriteria qc = new QueryCriteria(ServiceDomain.class);
			// Selects only service domains whose domainType is 4 or 5. The cleanup and recompute
			// methods below use the same filter.
			qc.setExpression(Exprs.in("domainType", domainTypes));
			List<ServiceDomain> floors = (List<ServiceDomain>) configService
					.getObjectsByQuery(qc);

			if (floors != null && !floors.isEmpty()) {
				for (ServiceDomain floor : floors) {

					if (floor == null) {
						continue;
					}

					// Get the perimeter of the Floor
					AesLogImpl.getInstance().trace1(128,
							"Clearing Bad Coverage Areas for Floor:"
									+ floor.getObjectId() + ", Hierarchy:"
									+ floor.getHeirarchyName());
					CoverageArea perimeter = floor.getPerimeter();

					if (perimeter != null) {
						// A perimeter is kept whenever its stored points deserialize to a
						// non-empty array. It is deleted only when the points are null or empty.
						float[][] points = (float[][]) Instantiator
								.fromByteArray(perimeter
										.getCoverageAreaPoints());
						if (points != null && points.length != 0)
							continue;

						try {
							AesLogImpl.getInstance().info3(1024,
									"Deleting invalid coverage area",
									perimeter.getObjectId(),
									perimeter.getCoverageAreaName());

							// A failed delete is logged and the loop moves on to the next floor.
							// Only a failure of the floor query itself reaches the outer catch.
							configService.deleteObject(perimeter);

						} catch (Exception e) {
							AesLogImpl.getInstance().error2(1024,
									"Exception while deleting invalid coverage area",
									e);
						}
					}
				}
			}
		} catch (InternalException e) {
			AesLogImpl.getInstance().error2(1024,
					"InternalException fixing invalid coverage area", e);
		}
	}

	private void fixBadObstacles() {
		Object[] domainTypes = new Object[2];
		domainTypes[0] = new Integer(4);
		domainTypes[1] = new Integer(5);

		AesLogImpl.getInstance().info1(128,
				"Removing Bad Obstacles");
		ConfigurationService configService = ConfigurationService.getInstance();

		try {
			QueryCriteria qc = new QueryCriteria(ServiceDomain.class);
			qc.setExpression(Exprs.in("domainType", domainTypes));

			List<ServiceDomain> floors = (List<ServiceDomain>) configService
					.getObjectsByQuery(qc);

			if (floors != null && !floors.isEmpty()) {

				for (ServiceDomain floor : floors) {

					if (floor == null) {
						continue;
					}

					AesLogImpl.getInstance().trace1(128,
							"Clearing Bad Obstacles for Floor:"
									+ floor.getObjectId() + ", Hierarchy:"
									+ floor.getHeirarchyName());

					List obstacles = floor.getObstacles();

					if (obstacles != null && !obstacles.isEmpty()) {
						Iterator<ManagedObject> iter_Obst = obstacles
								.iterator();

						while (iter_Obst.hasNext()) {
							Obstacle mObst = (Obstacle) iter_Obst.next();

							// Points are read from the object built by
							// Instantiator.createAesObstacle, not from the stored obstacle
							// directly. Only an obstacle with null or empty points is deleted.
							float[][] points = Instantiator
									.createAesObstacle(mObst).getPoints();

							if (points != null && points.length != 0)
								continue;

							AesLogImpl.getInstance().info3(1024,
									"Deleting invalid obstacle",
									mObst.getObjectName(),
									"Obstacle has 0 or NaN points");

							try {

								// The delete goes by id, and each of its three checked exceptions
								// is logged separately. Any other exception, including one from
								// createAesObstacle, escapes to the outer catch and ends the pass
								// over all remaining floors.
								configService.deleteObjectById(Obstacle.class,
										mObst.getObjectId());
							}

							catch (InternalException e) {
								AesLogImpl.getInstance()
										.error6(1024,
												"InternalException deleting Obstacle:",
												mObst.getObjectName(),
												"Class:", e.getClass()
														.getName(), "Message:",
												e.getMessage());
							} catch (ValidationException e) {
								AesLogImpl.getInstance()
										.error6(1024,
												"ValidatiionException deleting Obstacle:",
												mObst.getObjectName(),
												"Class:", e.getClass()
														.getName(), "Message:",
												e.getMessage());
							} catch (ObjectNotFoundException e) {
								AesLogImpl.getInstance()
										.error6(1024,
												"ObjectNotFoundException deleting Obstacle:",
												mObst.getObjectName(),
												"Class:", e.getClass()
														.getName(), "Message:",
												e.getMessage());
							}

						}
					} else {
						AesLogImpl.getInstance().trace1(
								128,
								"No Obstacles found in floor:"
										+ floor.getObjectId() + ", DomainName:"
										+ floor.getHeirarchyName());
					}
				}
			}
		} catch (Exception e) {
			AesLogImpl.getInstance().error4(1024,
					"Exception fixing bad obstacles. Class:",
					e.getClass().getName(), "Message:", e.getMessage());
		}
	}

	// Clears invalid heat maps and, if any were cleared, recomputes the heat
	// map of every floor.
	private void reComputeFloorCoverageHeatMap() {
		Object[] domainTypes = new Object[2];
		domainTypes[0] = new Integer(4);
		domainTypes[1] = new Integer(5);

		int numDuplicates = 0;

		ConfigurationService configService = ConfigurationService.getInstance();

		try {

			// The number of rows the named update changed decides whether any recompute happens.
			// If the update throws, the count stays 0 and the method returns early.
			numDuplicates = configService.executeNamedUpdate(
					"clearInvalidLradIfHeatMap",
					new Properties());
		} catch (Exception e) {
			AesLogImpl.getInstance().error2(1024,
					"Exception occured while deleting duplicate heatmaps", e);
		}

		if (numDuplicates == 0) {
			return;
		}

		try {
			QueryCriteria qc = new QueryCriteria(ServiceDomain.class);
			qc.setExpression(Exprs.in("domainType", domainTypes));
			List<ServiceDomain> floors = (List<ServiceDomain>) configService
					.getObjectsByQuery(qc);

			if (floors != null && !floors.isEmpty()) {
				// Once anything was cleared, every floor with domainType 4 or 5 is recomputed, not
				// just the floors whose heat maps were touched.
				for (ServiceDomain floor : floors) {

					if (floor == null) {
						continue;
					}

					long floorId = floor.getObjectId();

					try {
						AesLogImpl.getInstance().info3(1024,
								"Recomputing floor heatmap for domain",
								floor.getObjectId(), floor.getDomainName());

						// Each floor is recomputed inside its own try block, so one failing floor
						// is logged and the others still run.
						computeFloorCoverageHeatMap(floorId);

					} catch (Exception e) {
						AesLogImpl.getInstance().error2(1024,
								"Exception while recomputing floor heatmap", e);
					}
				}
			}
		} catch (InternalException e) {
			AesLogImpl.getInstance().error2(1024,
					"InternalException recomputing floor heatmap", e);
		}
	}

	/**
	 * Computes the coverage heat map for the access points of a floor.
	 * 
	 * @param floorId
	 */
	public void computeFloorCoverageHeatMap(long floorId)
			throws ObjectNotFoundException, InvalidArgumentException,
			DeviceUnreachableException, SnmpOperationException,
			InternalException, MatlabIfException, ValidationException {
		log("Entering computeFloorCoverageHeatMap for computing HeatMap for floor "
				+ floorId);
		long time1 = System.currentTimeMillis();

		// The floor is loaded through the configService field, not through
		// ConfigurationService.getInstance().
		ServiceDomain serviceDomain = (ServiceDomain) configService
				.getObjectById(ServiceDomain.class, floorId);

		log("Entered RfPredictionService.computeFloorCoverageHeatMap()");

		List<Lrad> aps = serviceDomain.getAps();

		// A floor with no access points returns here, before any prediction or timing log.
		if (aps.size() == 0) {
			return; // No access points to compute
		}

		// Passes the whole access point list of the floor, so the prediction covers every access
		// point on it at once.
		computePredictionForLradList((ServiceDomain) serviceDomain, aps);

		log("Leaving RfPredictionService.computeFloorCoverageHeatMap().Total time in this Method "
				+ (System.currentTimeMillis() - time1));
		return;
	}

	/**
	 * Method computePlannedFloorCoverageHeatMap for planned APs
	 * 
	 * @param floorId
	 * @param plannedApList
	 * @throws ObjectNotFoundException
	 * @throws InvalidArgumentException
	 * @throws ValidationException
	 * @throws IllegalOperationException
	 */
	public void computePlannedFloorCoverageHeatMap(long floorId,
			List plannedApList) throws ObjectNotFoundException,
			InvalidArgumentException, ValidationException,
			IllegalOperationException, DeviceUnreachableException,
			SnmpOperationException, InternalException, MatlabIfException {

		// Delegates to the three-argument overload with false as the extra argument.
		computePlannedFloorCoverageHeatMap(floorId, plannedApList, false);
	}

}
