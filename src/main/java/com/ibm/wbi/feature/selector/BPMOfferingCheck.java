package com.ibm.wbi.feature.selector;

import com.ibm.cic.agent.core.api.IAgentJob;
import com.ibm.cic.common.core.model.IFix;
import com.ibm.cic.common.core.model.ISelectionExpression;

import java.util.Vector;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

/**
 * This class is a prerequisite feature selector used to call out to the BPMCheckUtils
 * class to do a series of location and prerequisite checks based on the presence of
 * certain offerings in the IMV2 install.
 * 
 * This version of the class checks the offering being evaluated against the other
 * offerings in the same IMV2 session.
 */

public class BPMOfferingCheck implements ISelectionExpression {

	/** Copyright */
	public static final String COPYRIGHT = "(c) Copyright IBM Corporation 2011."; //$NLS-1$

	public BPMOfferingCheck() {
		super();
	}

	/**
	 * Checks the evaluated offering against the other offerings in the same session, not against
	 * the profile.
	 */
	public IStatus evaluate(EvaluationContext context) {

		IAdaptable adaptable = (IAdaptable) context;

		// Get the job for the offering being evaluated
		IAgentJob agentJob = adaptable.getAdapter(IAgentJob.class);
		String offeringID = (agentJob == null || agentJob.getOffering() == null) ? null : agentJob.getOffering().getIdentity().getId();

		// Get all offerings in IMV2 session
		IAgentJob jobs[] = adaptable.getAdapter(IAgentJob[].class);
		if (jobs != null && jobs.length > 0) 
		{
			if (offeringID != null && agentJob.isInstall()) {
				//check if IMV2 is doing an install, not a modify or uninstall

				Vector<String> imv2OfferingIDs = new Vector<String>();

				for (int i = 0; i < jobs.length; i++) {	

					// Fixes and jobs without an offering are left out of the comparison.
					if (jobs[i].getOffering() == null || (jobs[i].getOffering() instanceof IFix)) continue;	

					String existingOfferingID = jobs[i].getOffering().getIdentity().getId();

					// collect the other offerings in the session that could be incompatible.
					if (!existingOfferingID.equals(offeringID))
					{
						// The evaluated offering's own ID is excluded so it is never compared with
						// itself. Duplicates of other IDs are kept.
						imv2OfferingIDs.add(existingOfferingID);
					}
				}

				return BPMCheckUtils.performChecks(offeringID, imv2OfferingIDs);
			} 
		}

		// Reached when there are no session jobs or the evaluated job has no offering or is not an install.
		return new Status(IStatus.OK, BPMCheckUtils.PLUGIN_ID, null);
	}
}
