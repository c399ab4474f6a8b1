package com.ibm.wbi.feature.selector;

import com.ibm.bpm.feature.selector.BlockFeatureRemovalSelector;

/**
 * This feature selector is used to block the samples feature of ESB from being removed without 
 * also uninstalling the product.
 */
public class BlockESBSamplesRemovalSelector extends BlockFeatureRemovalSelector {
	/** Copyright */
	public static final String COPYRIGHT = "(c) Copyright IBM Corporation 2009."; //$NLS-1$

	/*
	 * overriding BlockFeatureRemovalSelector.getFeatureId
	 */
	public String getFeatureId() {
		// Must equal the ESB samples feature ID, the same literal SamplesFeatureSelector uses as
		// ESB_SAMPLES_FEATURE.
		return "wesb.samples.feature"; //$NLS-1$
	}

	/**
	 * It is never possible to remove the samples feature of ESB
	 * without also uninstalling the product.
	 * 
	 * @return always false
	 */
	public boolean canRemove() {
		return false;
	}
}
