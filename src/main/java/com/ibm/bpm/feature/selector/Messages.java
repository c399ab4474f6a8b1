package com.ibm.bpm.feature.selector;

import org.eclipse.osgi.util.NLS;

/**
 * This is the Messages class for the base feature selectors
 */
public class Messages extends NLS {

	/**
	 * Each public String field below is filled from the bundle key with the same name.
	 */
	private static final String BUNDLE_NAME = "com.ibm.bpm.feature.selector.messages"; //$NLS-1$

	/**
	 * Bound with one argument, the feature ID.
	 */
	public static String block_remove_feature_message;

	/**
	 * Bound with one argument, the profile name.
	 */
	public static String profile_exists_message;

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

}
