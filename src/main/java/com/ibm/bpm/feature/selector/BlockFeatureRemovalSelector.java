package com.ibm.bpm.feature.selector;

import com.ibm.cic.agent.core.api.IAgent;
import com.ibm.cic.agent.core.api.IAgentJob;
import com.ibm.cic.common.core.model.IFeature;
import com.ibm.cic.common.core.model.ISelectionExpression;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.osgi.util.NLS;

/**
 * Base class of the feature selectors that block one installed feature from being removed by a
 * modify, unless canRemove() allows it. Uninstalling the whole offering is not blocked.
 */
public abstract class BlockFeatureRemovalSelector implements ISelectionExpression {

	/** Plug-in ID */
	static final String PLUGIN_ID = "com.ibm.bpm.feature.selector"; //$NLS-1$

	/**
	 * @return the ID of the feature that this selector guards
	 */
	public abstract String getFeatureId();

	/**
	 * @return true if the feature may be removed by a modify
	 */
	public abstract boolean canRemove();

	/**
	 * Returns an error status when a modify drops the installed feature and it cannot be removed;
	 * otherwise OK.
	 */
	public IStatus evaluate(EvaluationContext context) {

		IAdaptable adaptable = (IAdaptable) context;
		IAgentJob job = adaptable.getAdapter(IAgentJob.class);
		IAgent agent = adaptable.getAdapter(IAgent.class);

		if (job.isModify() && !canRemove())
		{
			IFeature[] installed = agent.getInstalledFeatures(job.getAssociatedProfile(), job.getOffering());
			if (contains(installed, getFeatureId()) && !contains(job.getFeaturesArray(), getFeatureId()))
			{
				return new Status(IStatus.ERROR, PLUGIN_ID,
						NLS.bind(Messages.block_remove_feature_message, getFeatureId()));
			}
		}

		return Status.OK_STATUS;
	}

	/**
	 * @return true if one of the features has the ID featureId
	 */
	static boolean contains(IFeature[] features, String featureId)
	{
		for (int i = 0; i < features.length; i++)
		{
			if (features[i].getIdentity().getId().equals(featureId))
			{
				return true;
			}
		}
		return false;
	}
}
