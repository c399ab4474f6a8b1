// Stand-in for the installer agent's API, which no registry serves: only the members this plug-in calls.
package com.ibm.cic.common.core.model;

/**
 * What a feature shows the user.
 */
public interface IInformation {

	String getName();
}
