package com.ibm.wbi.feature.selector;

import com.ibm.bpm.feature.selector.BlockFeatureRemovalSelector;

/**
 * This feature selector is used to block the samples feature of WPS from being removed without 
 * also uninstalling the product.
 */
public class BlockWPSSamplesRemovalSelector extends BlockFeatureRemovalSelector {

	/** Copyright */
	public static final String COPYRIGHT = "(c) Copyright IBM Corporation 2009."; //$NLS-1$

	/**
	 * Overrides BlockFeatureRemovalSelector.getFeatureId and returns the same WPS samples ID as
	 * BlockSamplesRemovalSelector.
	 */
	public String getFeatureId() {
		return "wps.samples.feature"; //$NLS-1$
	}

	/**
	 * It is never possible to remove the samples feature of WPS
	 * without also uninstalling WPS.
	 * 
	 * @return always false
	 */
	public boolean canRemove() {
		return false;
	}
}
