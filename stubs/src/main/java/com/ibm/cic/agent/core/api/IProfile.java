// Stand-in for the installer agent's API, which no registry serves: only the members this plug-in calls.
package com.ibm.cic.agent.core.api;

import com.ibm.cic.common.core.model.IOffering;

/**
 * A profile: one installation location and the offerings installed there.
 */
public interface IProfile {

	IOffering[] getInstalledOfferings();

	String getInstallLocation();
}
