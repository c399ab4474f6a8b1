// Stand-in for the installer agent's API, which no registry serves: only the members this plug-in calls.
package com.ibm.cic.agent.core.api;

import com.ibm.cic.common.core.model.IFeature;
import com.ibm.cic.common.core.model.IOffering;

/**
 * One install, modify or uninstall of an offering in a session.
 */
public interface IAgentJob {

	IOffering getOffering();

	boolean isInstall();

	boolean isModify();

	IProfile getAssociatedProfile();

	/** @return the features that the job selects */
	IFeature[] getFeaturesArray();
}
