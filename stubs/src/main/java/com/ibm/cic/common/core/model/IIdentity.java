// Stand-in for the installer agent's API, which no registry serves: only the members this plug-in calls.
package com.ibm.cic.common.core.model;

/**
 * The identity of an offering or a feature.
 */
public interface IIdentity {

	String getId();
}
