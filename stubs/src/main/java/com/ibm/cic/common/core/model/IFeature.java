// Stand-in for the installer agent's API, which no registry serves: only the members this plug-in calls.
package com.ibm.cic.common.core.model;

/**
 * A feature of an offering.
 */
public interface IFeature {

	IIdentity getIdentity();

	IInformation getInformation();
}
