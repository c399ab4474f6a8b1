package com.ibm.wbi.feature.selector;

import com.ibm.cic.agent.core.api.IAgent;
import com.ibm.cic.agent.core.api.IAgentJob;
import com.ibm.cic.agent.core.api.IProfile;
import com.ibm.cic.common.core.model.IFeature;
import com.ibm.cic.common.core.model.IFeatureGroup;
import com.ibm.cic.common.core.model.IOffering;
import com.ibm.cic.common.core.model.ISelectionExpression;
import com.ibm.cic.common.core.model.internal.NLS;
import com.ibm.cic.common.logging.Logger;

import java.util.Iterator;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

/**
 * This feature selector allows the WPS / ESB samples feature to be added only when the
 * WAS samples feature is installed in the profile.
 */
public class SamplesFeatureSelector implements ISelectionExpression {


	/** Copyright */
	public static final String COPYRIGHT = "(c) Copyright IBM Corporation 2009."; //$NLS-1$

	private static final String PLUGIN_ID = "com.ibm.wbi.feature.selector"; //$NLS-1$

	private static final String ND_ID = "com.ibm.websphere.ND.v70"; //$NLS-1$

	private static final String BASE_ID = "com.ibm.websphere.BASE.v70"; //$NLS-1$

	private static final String WAS_SAMPLES_FEATURE = "samples"; //$NLS-1$

	private static final String WPS_SAMPLES_FEATURE = "wps.samples.feature"; //$NLS-1$

	private static final String ESB_SAMPLES_FEATURE = "wesb.samples.feature"; //$NLS-1$



	/**
	 * Allows the WPS or ESB samples feature only when an ND_ID or BASE_ID offering in the profile
	 * has its samples feature installed. Otherwise it returns an error status with code 1 that
	 * names the feature.
	 */
	public IStatus evaluate(EvaluationContext context) {

		Logger.getGlobalLogger().info(getClass().getName() + " - evaluate()"); //$NLS-1$

		IAdaptable adaptable = (IAdaptable) context;

		IAgentJob job = adaptable.getAdapter(IAgentJob.class);

		// unpack variables we need
		IAgent agent = adaptable.getAdapter(IAgent.class);

		// get the feature name
		IFeatureGroup featureGroup = job.getOffering().getFeatureGroup();
		// The name is looked up before the check so the error message can include it. It is null
		// when neither samples feature is in the group.
		String featureName = getFeatureName(featureGroup);

		// need to check whether the WAS Samples feature is installed with the profile

		if (isWASSamplesInstalled(context, agent))
		{
			// it is so we should be allowed to add this feature
			return Status.OK_STATUS;
		}
		else
		{
			// we should give an error message saying can't add this feature without WAS samples feature
			return new Status(IStatus.ERROR, PLUGIN_ID,
					1,
					NLS.bind(
							Messages.block_add_samples_feature_message, 
							featureName
					), 
					null);
		}
	}

	/**
	 * <p>Determine whether the WAS samples feature is installed in this profile.</p>
	 * 
	 * @param context
	 * @param iAgent
	 * @return true if the WAS samples feature is installed
	 */
	private boolean isWASSamplesInstalled(EvaluationContext context, IAgent iAgent)
	{
		IProfile profile = getProfile(context);
		IOffering[] offerings = profile.getInstalledOfferings();

		if (offerings != null)
		{
			for (int i = 0; i < offerings.length; i ++)
			{
				// Only the ND_ID and BASE_ID offerings are examined. A samples feature under any
				// other offering does not count.
				if (offerings[i].getIdentity().getId().equals(ND_ID) ||
						offerings[i].getIdentity().getId().equals(BASE_ID))
				{
					IFeature[] iFeatures = iAgent.getInstalledFeatures(profile, offerings[i]);
					for (int j = 0; j < iFeatures.length; j++)
					{
						// now we have the installed features, see whether we have the WAS samples feature
						if (iFeatures[j].getIdentity().getId().equals(WAS_SAMPLES_FEATURE))
						{
							// it is installed
							return true;
						}
					}
					// installed offering but no samples feature
					// do nothing, it's default not installed
				}
			}
			// offering(s) present but no appropriate WAS offering
			// do nothing, it's default not installed
			return false;
		}
		else
		{
			// no offerings installed at all so return false
			return false;
		}
	}

	/**
	 * @param featureGroup
	 * @return the name of the WPS or ESB samples feature in the group, or null if not found
	 */
	private String getFeatureName(IFeatureGroup featureGroup) {

		// Searches this group's own features first, then the child groups depth first, and the
		// first match wins. If a group holds both the WPS and the ESB feature, whichever iterates
		// first is named.
		if (featureGroup != null) {
			Iterator iter = featureGroup.getFeatures().iterator();
			while (iter.hasNext()) {
				IFeature feature = (IFeature) iter.next();
				if (feature.getIdentity().getId().equals(WPS_SAMPLES_FEATURE) || feature.getIdentity().getId().equals(ESB_SAMPLES_FEATURE))
				{
					return feature.getInformation().getName();
				}
			}
			iter = featureGroup.getGroups().iterator();
			while (iter.hasNext()) {
				IFeatureGroup childGroup = (IFeatureGroup) iter.next();
				String suggestedName = getFeatureName(childGroup);
				if (suggestedName != null)
					return suggestedName; // return the name if we found it
			}
		}

		return null;
	}

	/*
	 * Returns the profile adapted from the context, or null if the context
	 * does not provide one.
	 */
	private IProfile getProfile(EvaluationContext context) {
		if (!(context instanceof IAdaptable)) {
			return null;
		}

		Object profile = ((IAdaptable) context).getAdapter(IProfile.class);
		if (!(profile instanceof IProfile)) {
			return null;
		}
		return (IProfile) profile;
	}


}
