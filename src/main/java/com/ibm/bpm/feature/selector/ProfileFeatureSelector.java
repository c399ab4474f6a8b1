package com.ibm.bpm.feature.selector;

import com.ibm.cic.agent.core.api.IAgent;
import com.ibm.cic.agent.core.api.IAgentJob;
import com.ibm.cic.common.core.model.ISelectionExpression;

import java.io.File;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.osgi.util.NLS;

/**
 * Feature selector that blocks adding the feature that creates a profile when a profile of that
 * name already exists under the installation's profiles folder.
 */
public class ProfileFeatureSelector implements ISelectionExpression {

	private String profileName;

	private String featureID;

	public void setProfileName(String profileName) {
		this.profileName = profileName;
	}

	public void setFeatureID(String featureID) {
		this.featureID = featureID;
	}

	/**
	 * Returns an error status when the job adds the feature while profiles/profileName exists under
	 * the install location of the job's profile; otherwise OK.
	 */
	public IStatus evaluate(ISelectionExpression.EvaluationContext context) {

		IAdaptable adaptable = (IAdaptable) context;
		IAgentJob job = adaptable.getAdapter(IAgentJob.class);
		IAgent agent = adaptable.getAdapter(IAgent.class);

		boolean adds = BlockFeatureRemovalSelector.contains(job.getFeaturesArray(), featureID)
				&& !BlockFeatureRemovalSelector.contains(
						agent.getInstalledFeatures(job.getAssociatedProfile(), job.getOffering()), featureID);
		File profileFolder = new File(new File(job.getAssociatedProfile().getInstallLocation(), "profiles"), profileName); //$NLS-1$

		if (adds && profileFolder.isDirectory())
		{
			return new Status(IStatus.ERROR, BlockFeatureRemovalSelector.PLUGIN_ID,
					NLS.bind(Messages.profile_exists_message, profileName));
		}

		return Status.OK_STATUS;
	}
}
