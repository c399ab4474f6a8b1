// Stand-in for the installer agent's API, which no registry serves: only the members this plug-in calls.
package com.ibm.cic.agent.core.api;

import com.ibm.cic.common.core.model.IFeature;
import com.ibm.cic.common.core.model.IOffering;

/**
 * The installer agent that runs the session.
 */
public interface IAgent {

	/** @return true while the agent only checks prerequisites */
	boolean isCheckingPrerequisites();

	/** @return the features of the offering installed in the profile */
	IFeature[] getInstalledFeatures(IProfile profile, IOffering offering);
}
