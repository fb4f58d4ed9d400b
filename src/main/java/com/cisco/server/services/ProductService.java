/*
 * Fixes the product mode once at construction and exposes it as the isPortal and isWCS flags.
 * createInstance builds the singleton, and getInstance blocks until it has.
 */
package com.cisco.server.services;

import com.cisco.server.common.errors.CommonErrorCodes;
import com.cisco.server.common.errors.ManagedObjectsErrorCodes;
import com.cisco.server.licensing.Product;

public class ProductService implements CommonErrorCodes, ManagedObjectsErrorCodes {

	private static volatile ProductService instance = null;
	private static final Object _initMonitor = new Object();

	/**
	 * Fixed to Product.WCS, so the constructor always sets isWCS true and isPortal false.
	 */
	private final Product product = Product.WCS;
	private boolean isPortal = false;
	private boolean isWCS = false;
	
	private ProductService() {
		// NAVIGATOR gives portal only; any product other than WCS, NONE or NAVIGATOR sets both
		// flags.
		switch(product) {
		case WCS:
		case NONE:
			isPortal = false;
			isWCS = true;
			break;

		case NAVIGATOR:
			isPortal = true;
			isWCS = false;
			break;
			
		default:
			isPortal = true;
			isWCS = true;
			break;
		}
	}

	public static void createInstance() {
		synchronized (_initMonitor) {
			if (instance == null) {
				instance = new ProductService();
				_initMonitor.notifyAll();
			}
		}
	}

	public static ProductService getInstance() {
		if (instance == null) {
			synchronized (_initMonitor) {
				while (instance == null) {
					try {
						_initMonitor.wait();
					} catch (InterruptedException ex) {
					}
				}
			}
		}
		return instance;
	}

	public boolean isPortal() {
		return isPortal;
	}
	
	public boolean isWCS() {
		return isWCS;
	}
	
	public String getProductName() {
		// Returns "portal" whenever isPortal is set, including when both flags are true.
		return isPortal? "portal": "wcs";
	}

	public Product getProduct() {
		return product;
	}
	
}
