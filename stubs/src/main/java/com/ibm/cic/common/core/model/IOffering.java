// Stand-in for the installer agent's API, which no registry serves: only the members this plug-in calls.
package com.ibm.cic.common.core.model;

/**
 * An installable offering.
 */
public interface IOffering {

	IIdentity getIdentity();

	String getName();

	IFeatureGroup getFeatureGroup();
}
