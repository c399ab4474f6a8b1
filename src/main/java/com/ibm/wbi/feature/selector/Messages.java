/*
 * Holds localized message strings as public static fields, which Eclipse NLS fills once, when the
 * class loads, from the bundle named below; each field takes the value of the bundle key with the
 * same name.
 */
package com.ibm.wbi.feature.selector;

import org.eclipse.osgi.util.NLS;

/**
 * This is the Messages class for the feature selector plug-in
 */
public class Messages extends NLS {
	/** Copyright */
	public static final String COPYRIGHT = "(c) Copyright IBM Corporation 2011."; //$NLS-1$

	private static final String BUNDLE_NAME = "com.ibm.wbi.feature.selector.messages"; //$NLS-1$

	public static String block_add_samples_feature_message;

	public static String BPMPCv75_desc;

	public static String BPMPSv75_desc;

	public static String BPMStdv75_desc;

	public static String BPMEntv75_desc;

	public static String ESBv75_desc;

	public static String WBMv75_desc;

	public static String WPSv7_desc;

	public static String WPSCLIENTv7_desc;
	
	public static String ESBv7_desc;

	public static String additional_msg;
	
	/**
	 * Bound to the v7 offering's description when that offering is combined with a v7.5 offering.
	 */
	public static String locationcheck_error;

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

}
