/*
 * Runs pre-install port validation for an installer custom action: install reads the HTTP, HTTPS
 * and, unless the product short name is "Navigator", Health Monitor ports from installer
 * variables. It strips quotes from them, parses them, range-checks them and checks that they
 * differ from each other. It then test-binds each one, and finally checks the fixed ports listed
 * in the PackagingResources bundle. The installer variable $CHECK_PORT$ is cleared at the start
 * and set to a user-facing message at the first failure found, after which install returns. The
 * private helpers share the ip field and the parsed port fields, so install must assign them
 * before any helper runs.
 */
package com.cisco.packaging;

import com.zerog.ia.api.pub.CustomCodeAction;
import com.zerog.ia.api.pub.InstallException;
import com.zerog.ia.api.pub.InstallerProxy;
import com.zerog.ia.api.pub.UninstallerProxy;

import java.net.DatagramSocket;
import java.net.ServerSocket;
import java.util.ResourceBundle;

/**
 * This class checks for port availability before installation.
 * 
 * 
 */

public class CheckForPortAvailability extends CustomCodeAction implements
		PackagingConstants {
	/**
	 * Installer variable whose substituted value is compared with NAVIGATOR_NAME to pick the
	 * Navigator branch.
	 */
	private static final String APP_NAME = "$SHORT_NAME$";

	private static final String NAVIGATOR_NAME = "Navigator";

	/**
	 * Loaded once at class initialisation; every fixed port number and the server short name used
	 * in the in-use messages come from this bundle, and a missing key surfaces as a
	 * MissingResourceException from getString.
	 */
	public static final ResourceBundle PACKAGING_RESOURCES = ResourceBundle
			.getBundle("com.cisco.packaging.PackagingResources");

	/**
	 * Parsed user ports kept in fields so checkPortAgainstHttp and checkPortAgainstHttps can
	 * compare the bundle ports against them.
	 */
	private int httpPort;

	private int httpsPort;

	/**
	 * Only parsed and checked when isNavigator is false; otherwise it keeps whatever value it
	 * already had.
	 */
	private int hmPort;

	private boolean isNavigator;

	/**
	 * Set by install and read by extractPortNumber and every check helper to report failures
	 * through $CHECK_PORT$.
	 */
	private InstallerProxy ip;

	/**
	 * Set when a port value cannot be parsed as a number.
	 */
	private boolean extractPortError = false;

	/**
	 * @param ip
	 *            An instance of InstallerProxy
	 */
	public void install(InstallerProxy ip) throws InstallException {

		System.out.println("Enter CheckForPortAvailability");

		System.out.println("Checking for Port Status");
		// Must be set before fixPorts, which reads isNavigator to decide whether to clean the
		// Health Monitor port.
		isNavigator = ip.substitute(APP_NAME).equals(NAVIGATOR_NAME);

		// Clears the result of any earlier run, so a value left after install always comes from
		// this run's first failure.
		ip.setVariable("$CHECK_PORT$", null);

		// Reset per run because the flag is an instance field and would otherwise stop a repeated
		// install at the first parse.
		extractPortError = false;

		fixPorts(ip);

		// Assigned before the first extractPortNumber call because that method and all check
		// helpers report through the field, not the parameter.
		this.ip = ip;

		httpPort = extractPortNumber("HTTP Port", ip.substitute("$HTTP_PORT$"));

		// A parse failure has already written its message, so returning here keeps that message
		// from being overwritten by later checks.
		if (extractPortError) {
			return;
		}

		httpsPort = extractPortNumber("HTTPS Port", ip
				.substitute("$HTTPS_PORT$"));

		if (extractPortError) {
			return;
		}

		if (!isNavigator) {
			hmPort = extractPortNumber("Health Monitor Port", ip
					.substitute("$HM_PORT$"));

			if (extractPortError) {
				return;
			}
		}

		System.out.println("Http Port " + httpPort);
		System.out.println("Https Port " + httpsPort);

		if (!isNavigator) {
			System.out.println("Health Monitor Port " + hmPort);
		}

		// Range checks run before the duplicate and in-use checks, so an out-of-range value is
		// reported as such and never reaches a bind attempt.
		if (!PackagingUtils.checkPortRange("HTTP Port", httpPort)) {
			ip
					.setVariable("$CHECK_PORT$",
							"HTTP Port is out of range. Please use port numbers between 1 and 65535");

			return;
		}

		if (!PackagingUtils.checkPortRange("HTTPS Port", httpsPort)) {
			ip
					.setVariable("$CHECK_PORT$",
							"HTTPS Port is out of range. Please use port numbers between 1 and 65535");

			return;
		}

		if (!isNavigator && !PackagingUtils.checkPortRange(
				"Health Monitor Port", hmPort)) {
			ip
					.setVariable("$CHECK_PORT$",
							"Health Monitor Port is out of range. Please use port numbers between 1 and 65535");

			return;
		}

		// Navigator has no Health Monitor port, so only HTTP and HTTPS are compared; otherwise all
		// three pairs are compared, e.g. HTTP 8080, HTTPS 8443, Health Monitor 8080 fails on
		// httpPort == hmPort.
		if (isNavigator) {
			if (httpsPort == httpPort) {
				ip.setVariable("$CHECK_PORT$",
						"Please use differnt ports for HTTP and HTTPS.");

				return;
			}
		} else {
			if (httpsPort == httpPort || httpsPort == hmPort
					|| httpPort == hmPort) {
				ip
						.setVariable("$CHECK_PORT$",
								"Please use differnt ports for HTTP, HTTPS and Health Monitor.");

				return;
			}
		}

		// The user ports are test-bound in the same order they were parsed, and the first busy one
		// decides the message.
		if (!checkPortInUse("HTTP Port", httpPort)) {
			return;
		}

		if (!checkPortInUse("HTTPS Port", httpsPort)) {
			return;
		}

		if (!isNavigator && !checkPortInUse("Health Monitor Port", hmPort)) {
			return;
		}

		// Fixed bundle ports are checked next in a set order: DB, RMI registry, RMI server, web
		// container, HTTP connector, Tomcat shutdown, TFTP, trap, FTP, HTTP connector redirect;
		// the first failure stops the chain.
		if (!checkDBPort())
			return;
		if (!checkRMIRegistryPort())
			return;
		if (!checkRMIServerPort())
			return;
		if (!checkWebPort())
			return;
		if (!checkHTTPConnectorPort())
			return;
		if (!checkTomcatShutdownPort())
			return;
		if (!checkTFTPPort())
			return;
		if (!checkTrapPort())
			return;
		if (!checkFTPPort())
			return;
		if (!checkHTTPConnectorRedirectPort())
			return;

		System.out.println("Exit CheckForPortAvailability");

	}

	/**
	 * Strips surrounding double quotes from the port values entered in the
	 * installer and stores the cleaned values back.
	 * 
	 * @param ip
	 */
	private void fixPorts(InstallerProxy ip) {
		// A value longer than one character that starts with a quote loses its first and last
		// character, so a quoted 8080 becomes 8080. Values without a leading quote are stored back
		// unchanged.
		System.out.println("Fix Ports");

		// Values are read through substitute, so the variables must already hold the user's
		// entries from earlier installer panels.
		String httpPortValue = ip.substitute("$HTTP_PORT$");
		String httpsPortValue = ip.substitute("$HTTPS_PORT$");

		System.out.println("Orig Http Port " + httpPortValue);
		System.out.println("Orig Https Port " + httpsPortValue);

		if (httpPortValue.startsWith("\"") && httpPortValue.length() > 1) {
			httpPortValue = httpPortValue.substring(1,
					httpPortValue.length() - 1);
		}

		if (httpsPortValue.startsWith("\"") && httpsPortValue.length() > 1) {
			httpsPortValue = httpsPortValue.substring(1, httpsPortValue
					.length() - 1);
		}

		// The cleaned values are written back so later reads in install and elsewhere in the
		// installer see the unquoted numbers.
		ip.setVariable("$HTTP_PORT$", httpPortValue);
		ip.setVariable("$HTTPS_PORT$", httpsPortValue);

		System.out.println("Fixed Http Port " + ip.substitute("$HTTP_PORT$"));
		System.out
				.println("Fixed Https Port " + ip.substitute("$HTTPS_PORT$"));

		if (!isNavigator) {
			String hmPortValue = ip.substitute("$HM_PORT$");

			System.out.println("Orig HM Port " + hmPortValue);

			if (hmPortValue.startsWith("\"") && hmPortValue.length() > 1) {
				hmPortValue = hmPortValue.substring(1,
						hmPortValue.length() - 1);
			}

			ip.setVariable("$HM_PORT$", hmPortValue);

			System.out.println("Fixed HM Port " + ip.substitute("$HM_PORT$"));
		}
	}

	/**
	 * Parses a port string with Integer.parseInt; on failure, including a null value, it writes a
	 * message such as "HTTP Port (80a) must be a number, and be less than 65536." to $CHECK_PORT$,
	 * sets extractPortError and returns 0.
	 */
	private int extractPortNumber(String label, String value) {

		try {
			return Integer.parseInt(value);
		} catch (NumberFormatException nfe) {
			ip.setVariable("$CHECK_PORT$", label + " (" + value
					+ ") must be a number, and be less than 65536.");

			extractPortError = true;
			return 0;
		}
	}

	/**
	 * @param up
	 *            An instance of UninstallerProxy
	 */
	public void uninstall(UninstallerProxy up) throws InstallException {
	}

	/**
	 * Text the installer framework shows while this action runs; the uninstall message is empty
	 * because uninstall does nothing.
	 */
	public String getInstallStatusMessage() {
		return "Checking port status.";
	}

	public String getUninstallStatusMessage() {
		return "";
	}

	/**
	 * Shared check for TCP bundle ports: the port must differ from the user's HTTP port, then from
	 * the HTTPS port, then bind successfully, and each failing step has already set $CHECK_PORT$.
	 */
	private boolean checkPort(String portName, int port) {
		System.out.println("Enter checkPort(" + portName + ", " + port + ")");

		if (!checkPortAgainstHttp(portName, port))
			return false;
		if (!checkPortAgainstHttps(portName, port))
			return false;
		if (!checkPortInUse(portName, port))
			return false;
		System.out.println("Exit checkPort");
		return true;
	}

	/**
	 * Each check*Port helper follows one pattern: read a key from PACKAGING_RESOURCES, parse it
	 * with extractPortNumber under a display label, then run checkPort or, for TFTP and trap,
	 * checkUDPPortInUse.
	 */
	private boolean checkDBPort() {
		System.out.println("Enter checkDBPort");
		int port = extractPortNumber("DB Port",
				PACKAGING_RESOURCES.getString("DatabasePort"));
		if (port == -1)
			return false;
		if (!checkPort("DB Port", port))
			return false;
		System.out.println("Exit checkDBPort");
		return true;
	}

	private boolean checkRMIRegistryPort() {
		System.out.println("Enter checkRMIRegistryPort");
		int port = extractPortNumber("RMI Port",
				PACKAGING_RESOURCES.getString("RmiRegistryPort"));
		if (port == -1)
			return false;
		if (!checkPort("RMI Port", port))
			return false;
		System.out.println("Exit checkRMIRegistryPort");
		return true;
	}

	private boolean checkRMIServerPort() {
		System.out.println("Enter checkRMIServerPort");
		// Shares the "RMI Port" label with the registry check, so messages from the two checks
		// read the same.
		int port = extractPortNumber("RMI Port",
				PACKAGING_RESOURCES.getString("RmiServerPort"));
		if (port == -1)
			return false;
		if (!checkPort("RMI Port", port))
			return false;
		System.out.println("Exit checkRMIServerPort");
		return true;
	}

	private boolean checkHTTPConnectorPort() {
		System.out.println("Enter checkHTTPConnectorPort");
		int port = extractPortNumber("HTTP Container Port",
				PACKAGING_RESOURCES.getString("HttpConnectorPort"));
		if (port == -1)
			return false;
		if (!checkPort("HTTP Container Port", port))
			return false;
		System.out.println("Exit checkHTTPConnectorPort");
		return true;
	}

	private boolean checkWebPort() {
		System.out.println("Enter checkWebPort");
		int port = extractPortNumber("Web Container Port",
				PACKAGING_RESOURCES.getString("WebContainerPort"));
		if (port == -1)
			return false;
		if (!checkPort("Web Container Port", port))
			return false;
		System.out.println("Exit checkWebPort");
		return true;
	}

	private boolean checkTomcatShutdownPort() {
		System.out.println("Enter checkTomcatShutdownPort");
		int port = extractPortNumber("Tomcat Port",
				PACKAGING_RESOURCES.getString("TomcatShutdownPort"));
		if (port == -1)
			return false;
		if (!checkPort("Tomcat Port", port))
			return false;
		System.out.println("Exit checkTomcatShutdownPort");
		return true;
	}

	/**
	 * Trap and TFTP are tested with a UDP bind only, with no comparison against the HTTP or HTTPS
	 * port.
	 */
	private boolean checkTrapPort() {
		System.out.println("Enter checkTrapPort");
		int port = extractPortNumber("Trap Port", PACKAGING_RESOURCES
				.getString("TrapPort"));
		if (port == -1)
			return false;
		if (!checkUDPPortInUse("Trap Port", port))
			return false;
		System.out.println("Exit checkTrapPort");
		return true;
	}

	private boolean checkTFTPPort() {
		System.out.println("Enter checkTFTPPort");
		int port = extractPortNumber("TFTP Port", PACKAGING_RESOURCES
				.getString("TftpPort"));
		if (port == -1)
			return false;
		if (!checkUDPPortInUse("TFTP Port", port))
			return false;
		System.out.println("Exit checkTFTPPort");
		return true;
	}

	private boolean checkFTPPort() {
		System.out.println("Enter checkFTPPort");
		int port = extractPortNumber("FTP Port", PACKAGING_RESOURCES
				.getString("FtpPort"));
		if (port == -1)
			return false;
		if (!checkPort("FTP Port", port))
			return false;
		System.out.println("Exit checkFTPPort");
		return true;
	}

	private boolean checkHTTPConnectorRedirectPort() {
		System.out.println("Enter checkHTTPConnectorRedirectPort");
		int port = extractPortNumber("HTTP Container Redirect Port",
				PACKAGING_RESOURCES.getString("HttpConnectorRedirectPort"));
		if (port == -1)
			return false;
		if (!checkPort("HTTP Container Redirect Port", port))
			return false;
		System.out.println("Exit checkHTTPConnectorRedirectPort");
		return true;
	}

	/**
	 * Returns false and sets a message when the port equals the parsed HTTP port, e.g. DB Port
	 * 8080 with HTTP Port 8080 gives "DB Port (8080) is the same as the HTTP Port.".
	 */
	private boolean checkPortAgainstHttp(String portName, int port) {
		System.out.println("Enter checkPortAgainstHttp(" + portName + ", "
				+ port + ")");
		if (port == httpPort) {
			ip.setVariable("$CHECK_PORT$", portName + " (" + port
					+ ") is the same as the HTTP Port. "
					+ "Please use another port number.");
			return false;
		}

		System.out.println("Exit checkPortAgainstHttp");
		return true;
	}

	private boolean checkPortAgainstHttps(String portName, int port) {
		System.out.println("Enter checkPortAgainstHttps(" + portName + ", "
				+ port + ")");

		if (port == httpsPort) {
			ip.setVariable("$CHECK_PORT$", portName + " (" + port
					+ ") is the same as the HTTPS Port. "
					+ "Please use another port number.");

			return false;
		}

		System.out.println("Exit checkPortAgainstHttps");
		return true;
	}

	private boolean checkUDPPortInUse(String portName, int port) {
		System.out.println("Enter checkUDPPortInUse(" + portName + ", " + port
				+ ")");
		try {

			// Opening and closing a DatagramSocket on the port is the test; any exception, not
			// only an address-in-use error, is reported as the port being in use.
			new DatagramSocket(port).close();

			System.out.println("Port " + port + " is free");

		} catch (Exception e) {
			ip.setVariable("$CHECK_PORT$", portName + " (" + port + ") needed by "
					+ PACKAGING_RESOURCES.getString("ServerAppShortName") + " is already in use."
					+ "Please free the port before installing.");

			return false;
		}
		System.out.println("Exit checkUDPPortInUse");
		return true;
	}

	private boolean checkPortInUse(String portName, int port) {
		System.out.println("Enter checkPortInUse(" + portName + ", " + port
				+ ")");
		try {

			// TCP counterpart of the UDP test: a ServerSocket that binds and closes means the port
			// is free, and any exception is reported as in use with the server short name from the
			// bundle.
			new ServerSocket(port).close();

			System.out.println("Port " + port + " is free");

		} catch (Exception e) {
			ip.setVariable("$CHECK_PORT$", portName + " (" + port + ") needed by "
					+ PACKAGING_RESOURCES.getString("ServerAppShortName") + " is already in use."
					+ "Please free the port before installing.");

			return false;
		}
		System.out.println("Exit checkPortInUse");
		return true;
	}
}
