package com.ibm.wbi.feature.selector;

import com.ibm.bpm.feature.selector.BlockFeatureRemovalSelector;

/**
 * This feature selector is used to block the samples feature from being removed without 
 * also uninstalling the product.
 */
public class BlockSamplesRemovalSelector extends BlockFeatureRemovalSelector {

	/** Copyright */
	public static final String COPYRIGHT = "(c) Copyright IBM Corporation 2009."; //$NLS-1$

	/*
	 * overriding BlockFeatureRemovalSelector.getFeatureId
	 */
	public String getFeatureId() {
		// Same ID as BlockWPSSamplesRemovalSelector and SamplesFeatureSelector's
		// WPS_SAMPLES_FEATURE, so keep all three in step.
		return "wps.samples.feature"; //$NLS-1$
	}

	/**
	 * It is never possible to remove the samples feature
	 * without also uninstalling the product.
	 * 
	 * @return always false
	 */
	public boolean canRemove() {
		return false;
	}
}
