// Stand-in for the installer agent's API, which no registry serves: only the members this plug-in calls.
package com.ibm.cic.common.core.model;

import java.util.Collection;

/**
 * A group of features, which may hold child groups.
 */
public interface IFeatureGroup {

	/** @return the IFeatures of this group */
	Collection<?> getFeatures();

	/** @return the child IFeatureGroups */
	Collection<?> getGroups();
}
