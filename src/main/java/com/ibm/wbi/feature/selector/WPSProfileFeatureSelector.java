package com.ibm.wbi.feature.selector;

import com.ibm.bpm.feature.selector.ProfileFeatureSelector;
import com.ibm.cic.common.core.model.ISelectionExpression;

import org.eclipse.core.runtime.IStatus;

/**
 * Profile feature selector for WPS, using the qwps profile name and the
 * wps.profile.feature feature id.
 */
public class WPSProfileFeatureSelector extends ProfileFeatureSelector {
	/** Copyright */
	public static final String COPYRIGHT = "(c) Copyright IBM Corporation 2009."; //$NLS-1$

	
	/**
	 * Sets the qwps profile name and the WPS profile feature ID on every call, before delegating,
	 * so super.evaluate runs with these values.
	 */
	@Override
	public IStatus evaluate(ISelectionExpression.EvaluationContext context) {
		// set the profile name to be qwps
		super.setProfileName("qwps");
		
		// set the feature id
		super.setFeatureID("wps.profile.feature");
		
		return super.evaluate(context);
	}
}
