package com.ibm.wbi.feature.selector;

import com.ibm.cic.agent.core.api.IAgent;
import com.ibm.cic.agent.core.api.IAgentJob;
import com.ibm.cic.agent.core.api.IProfile;
import com.ibm.cic.common.core.model.IFix;
import com.ibm.cic.common.core.model.IOffering;
import com.ibm.cic.common.core.model.ISelectionExpression;

import java.util.Vector;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

/**
 * This class is a prerequisite feature selector used to call out to the BPMCheckUtils
 * class to do a series of location and prerequisite checks based on the presence of
 * certain offerings in the IMV2 install.
 */

public class BPMLocationCheck implements ISelectionExpression {

	/** Copyright */
	public static final String COPYRIGHT = "(c) Copyright IBM Corporation 2011."; //$NLS-1$

	public BPMLocationCheck() {
		super();
	}

	/**
	 * Checks each offering being installed against the offerings already in the target profile.
	 * The first failing status is returned; otherwise the result is OK.
	 */
	public IStatus evaluate(EvaluationContext context) {

		IAdaptable adaptable = (IAdaptable) context;

		// Check to see if performing prerequisite checking (populate available offerings)
		// or actual install (populate installed offerings)
		IAgent agent = adaptable.getAdapter(IAgent.class);
		// No blocking is done while prerequisites are checked, so the evaluation passes.
		if (agent.isCheckingPrerequisites())
		{
			// Do nothing so that the offerings are populated
			return new Status(IStatus.OK, BPMCheckUtils.PLUGIN_ID, null);
		}

		IStatus status = null;

		// Get all jobs in the current session

		IAgentJob jobs[] = adaptable.getAdapter(IAgentJob[].class);
		// Only the first job decides whether this is an install and which profile is read. Modify
		// and uninstall sessions pass unchecked.
		if (jobs != null && jobs.length > 0 && jobs[0].isInstall()) {	//check if IMV2 is doing an install, not a modify or uninstall
			// get associated profile

			IProfile profile = jobs[0].getAssociatedProfile();
			if (profile!= null)
			{
				IOffering [] offerings = profile.getInstalledOfferings();
				if (offerings != null)
				{
					Vector<String> installedOfferingIDs = new Vector<String>();
					for (int i = 0; i < offerings.length; i++)
					{
						installedOfferingIDs.addElement(offerings[i].getIdentity().getId());
					}

					IOffering offering = null;
					for (int i = 0; i < jobs.length; i++) {	
						// Jobs without an offering and fix jobs are not checked.
						if (jobs[i].getOffering() == null || (jobs[i].getOffering() instanceof IFix)) continue;	
						else offering = jobs[i].getOffering();

						String offeringID = offering.getIdentity().getId();

						// need to go through all possible combinations of offerings installed that could be incompatible.
						status = BPMCheckUtils.performChecks(offeringID, installedOfferingIDs);

						if (!status.isOK())
						{
							return status;
						}
					}
				}
			}
		} 

		return new Status(IStatus.OK, BPMCheckUtils.PLUGIN_ID, null);
	}
}
