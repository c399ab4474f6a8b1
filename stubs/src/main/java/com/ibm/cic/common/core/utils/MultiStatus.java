// Stand-in for the installer agent's API, which no registry serves: only the members this plug-in calls.
package com.ibm.cic.common.core.utils;

import org.eclipse.core.runtime.IStatus;

/**
 * A status holding one child, whose severity it takes.
 */
public class MultiStatus extends org.eclipse.core.runtime.MultiStatus {

	public MultiStatus(String message, IStatus child) {
		super(child.getPlugin(), child.getCode(), new IStatus[] { child }, message, null);
	}
}
