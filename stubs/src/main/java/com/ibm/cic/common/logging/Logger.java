// Stand-in for the installer agent's API, which no registry serves: only the members this plug-in calls.
package com.ibm.cic.common.logging;

/**
 * The agent's log, handing on to java.util.logging.
 */
public class Logger {

	private static final Logger GLOBAL = new Logger();

	public static Logger getGlobalLogger() {
		return GLOBAL;
	}

	public void info(String message) {
		java.util.logging.Logger.getGlobal().info(message);
	}
}
