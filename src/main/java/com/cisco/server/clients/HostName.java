package com.cisco.server.clients;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.LinkedHashMap;
import java.util.LinkedList;

/**
 * Utility class to do DNS lookup to get host names.
 * The class uses heavy caching to avoid performance slowdown
 * of DNS lookup of the same request.
 * 
 */
public class HostName {
	// singleton instance
	private static HostName instance = null;
	// empty host name
	private static final String noneIp = "0.0.0.0";
	// unit of the cache age: milli seconds per hour (1000 * 60 * 60)
	private static final long millsADay = 60l * 60 * 1000;
	/**
	 * Cache for positive IP address Host name mapping.
	 */
	private Cache addressCache = new Cache(Cache.Type.Positive);
	/**
	 * Cache for negative IP address Host name mapping.
	 */
	private Cache negativeCache = new Cache(Cache.Type.Negative);
	
	/**
	 * This is a lazy singleton guarded by the class lock.
	 */
	public static synchronized HostName getInstance() {
		if (instance == null)
			instance = new HostName();
		return instance;
	}
	
	/**
	 * Private Constructor.
	 */
	private HostName() {
	}

	/**
	 * Lookup the host name of the IP.
	 * @param ipAddress Ip address to lookup for DNS.
	 * @return host name, or null if it cannot be resolved.
	 */
	public String lookup(String ipAddress) {
		if (ipAddress == null || ipAddress.length() == 0
				|| ipAddress.equals(noneIp))
			return null;
        String tempHostName = null;
        // The addressCache lock guards both caches. DNS lookups run while it is held, so
        // concurrent lookups run one after another.
        synchronized(addressCache) {
	        // first check the caches
	        CacheEntry entry = addressCache.get(ipAddress);
	        if ( entry != null ) {
	        	tempHostName = entry.hostName;
	        } else {
	        	// A negative hit returns null without a new DNS query until the entry expires.
	        	CacheEntry negEntry = negativeCache.get(ipAddress);
	        	if (negEntry != null)
	        		return null;
	        }
	        // retrieve the host name from DNS
	        if (tempHostName == null && ClientHelper.getInstance().isEnableHostNameLookup()) {
                try {
                	InetAddress inetAddress = InetAddress.getByName(ipAddress);
                	if ( inetAddress != null )
                		tempHostName = inetAddress.getHostName();
                } catch (UnknownHostException e) {
                }
                // an unresolved address is reported back as the address itself
                if ( tempHostName == null || tempHostName.length() == 0 || tempHostName.equals(noneIp) || tempHostName.equals(ipAddress)) {
                	tempHostName = null;
                }
                if ( tempHostName != null )
                	addressCache.put(ipAddress, tempHostName);
                else
                	negativeCache.put(ipAddress, tempHostName/*null*/);
	        }
        }
        return tempHostName;
	}
	
	/**
	 * Purge cache.
	 */
	public void cleanupCache() {
		synchronized (addressCache) {
			addressCache.clean();
			negativeCache.clean();
		}
	}
	
	
	/**
	 * A structure to store host name info
	 *
	 */
	final static class CacheEntry {
		// lookup IP address
		String ipAddress;
		// corresponding host name for the IP address
		String hostName;
		// last update time
		long cacheTime;
		
		CacheEntry(String ipAddress, String hostName, long time) {
			this.ipAddress = ipAddress;
			this.hostName = hostName;
			cacheTime = time;
		}
	}
	
	/**
	 * Cache for DNS lookup results, either successful or failed.
	 */
	final static class Cache {
		enum Type {Positive, Negative};
		// cache map
		private LinkedHashMap<String, CacheEntry> cache;
		
		private Type type;
		// constructor
		public Cache(Type type) {
			this.type = type;
			// The map has no size limit. Entries leave only through expiry in get or clean.
			cache = new LinkedHashMap<String, CacheEntry> ();
		}
		
		private int getDaysToCache() {
			if (type == Type.Positive) {
				return ClientHelper.getInstance().getDaysToCacheHostName();
			} else {
				return ClientHelper.getInstance().getDaysToCacheHostNameNegative();
			}
		}
		
		public Cache put(String ipAddress, String hostName /* null if negative*/) {
			// Putting an address again replaces its entry and restarts its age.
			cache.put(ipAddress, new CacheEntry(ipAddress, hostName, System.currentTimeMillis()));
			return this;
		}
		
		public CacheEntry get(String ipAddress) {
			CacheEntry entry = cache.get(ipAddress);
			if (entry != null) {
				// check to see if the entry is expired
				long currentTime = System.currentTimeMillis();
				// The lifetime is millsADay (3,600,000 ms) times getDaysToCache(). For example, 24
				// gives 86,400,000 ms. A value of 0 expires any entry older than 0 ms.
				if (currentTime - entry.cacheTime > millsADay*getDaysToCache()) {
					//expired
					cache.remove(ipAddress);
					entry = null;
				}
			}
			return entry;
		}
		
		/**
		 * clean out all entries that have old enough age.
		 */
		public void clean() {
			// Expired keys are collected first and removed afterwards, because removing while
			// iterating values() would throw ConcurrentModificationException.
			LinkedList<String> expired = new LinkedList<String>();
			long currentTime = System.currentTimeMillis();
			long timeToExpire =  millsADay*getDaysToCache();
			for (CacheEntry entry: cache.values()) {
				if (entry != null && currentTime - entry.cacheTime > timeToExpire) {
					expired.add(entry.ipAddress);
				}
			}
			for (String ipAddress : expired) {
				cache.remove(ipAddress);
			}
		}
	}
	
}
