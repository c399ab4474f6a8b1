// Stand-in for the installer agent's API, which no registry serves: only the members this plug-in calls.
package com.ibm.cic.common.core.model.internal;

/**
 * Binds message arguments, handing on to Eclipse's NLS.
 */
public class NLS {

	public static String bind(String message, Object binding) {
		return org.eclipse.osgi.util.NLS.bind(message, binding);
	}
}
