package com.ibm.wbi.feature.selector;

import com.ibm.cic.agent.core.api.IAgentJob;
import com.ibm.cic.common.core.model.IFix;
import com.ibm.cic.common.core.utils.MultiStatus;

import java.util.Vector;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.osgi.util.NLS;

/**
 * This is a utilities class for performing several BPM specific location / installation checks
 */

public class BPMCheckUtils {

	/** Plug-in ID */
	public static final String PLUGIN_ID = "com.ibm.wbi.feature.selector"; //$NLS-1$

	/** Copyright */
	public static final String COPYRIGHT = "(c) Copyright IBM Corporation 2011."; //$NLS-1$


	/**
	 * NEWLINE and SPACE are chars, but each follows a String in a + expression, so they are joined
	 * as text rather than added as numbers.
	 */
	private final static char NEWLINE = '\n';
	private final static char SPACE = ' ';
	private final static String EMPTY = ""; //$NLS-1$

	// Base offering IDs
	private final static String WPSv7_ID = "com.ibm.ws.WPS"; //$NLS-1$

	private final static String WPSCLIENTv7_ID = "com.ibm.ws.WPSCLIENT"; //$NLS-1$

	private final static String ESBv7_ID = "com.ibm.ws.WESB"; //$NLS-1$

	// IM offering IDs
	private final static String BPMPCv75_ID = "com.ibm.ws.WPS75"; //$NLS-1$

	private final static String BPMPSv75_ID = "com.ibm.ws.WBPMPS"; //$NLS-1$

	private final static String BPMStdv75_ID = "com.ibm.ws.WBPMSTD"; //$NLS-1$

	private final static String BPMEntv75_ID = "com.ibm.ws.WBPMEXP"; //$NLS-1$

	private final static String ESBv75_ID = "com.ibm.ws.WESB75"; //$NLS-1$

	private final static String WBMv75_ID = "com.ibm.ws.WBM75"; //$NLS-1$

	/**
	 * IDs that block the base WPS offering when present. The three check arrays hold the same six
	 * IDs, and editing one leaves the others unchanged.
	 */
	private final static String[] WPSv7Check = new String[] {
			BPMPCv75_ID,
			BPMPSv75_ID,
			BPMStdv75_ID,
			BPMEntv75_ID,
			ESBv75_ID,
			WBMv75_ID
	};

	private final static String[] ESBv7Check = new String[] {
			BPMPCv75_ID,
			BPMPSv75_ID,
			BPMStdv75_ID,
			BPMEntv75_ID,
			ESBv75_ID,
			WBMv75_ID
	};

	private final static String[] WPSCLIENTv7Check = new String[] {
			BPMPCv75_ID,
			BPMPSv75_ID,
			BPMStdv75_ID,
			BPMEntv75_ID,
			ESBv75_ID,
			WBMv75_ID
	};


	/**
	 * @param offeringID - ID of offering being performed.
	 * @param offeringIDs - IDs of offerings included in installation decision for IMV2.
	 * @return - OK status if no errors, or blocking status if errors
	 */
	public static IStatus performChecks(String offeringID, Vector<String> offeringIDs)
	{
		// The buffer is filled only on the first match, so the message lists every v7.5 product no
		// matter which ID matched.
		StringBuffer buffer = new StringBuffer();

		// offeringID must not be null, since equals is called on it. An ID that matches none of
		// the three base IDs falls through to the OK status.
		if (offeringID.equals(WPSv7_ID))
		{
			// check whether the WPS v7 offering is combined with any v7.5 offering
			for (int i=0; i<WPSv7Check.length; i++)
			{
				// offeringIDs must not be null. The first match returns at once, so later matches
				// add nothing.
				if (offeringIDs.contains(WPSv7Check[i]))
				{
					buffer.append(Messages.WPSv7_desc + SPACE + Messages.additional_msg + NEWLINE);
					buffer.append(Messages.BPMPCv75_desc + NEWLINE);
					buffer.append(Messages.BPMPSv75_desc + NEWLINE);
					buffer.append(Messages.ESBv75_desc + NEWLINE);
					buffer.append(Messages.WBMv75_desc + NEWLINE);
					buffer.append(Messages.BPMEntv75_desc + NEWLINE);
					buffer.append(Messages.BPMStdv75_desc);
					// it's invalid
					return new MultiStatus(NLS.bind(Messages.locationcheck_error, Messages.WPSv7_desc), 
							new Status(IStatus.ERROR,
									PLUGIN_ID,
									buffer.toString()));
				}
			}
		}
		else if (offeringID.equals(ESBv7_ID))
		{
			// check whether the ESB v7 offering is combined with any v7.5 offering
			for (int i=0; i<ESBv7Check.length; i++)
			{
				if (offeringIDs.contains(ESBv7Check[i]))
				{
					buffer.append(Messages.ESBv7_desc + SPACE + Messages.additional_msg + NEWLINE);
					buffer.append(Messages.BPMPCv75_desc + NEWLINE);
					buffer.append(Messages.BPMPSv75_desc + NEWLINE);
					buffer.append(Messages.ESBv75_desc + NEWLINE);
					buffer.append(Messages.WBMv75_desc + NEWLINE);
					buffer.append(Messages.BPMEntv75_desc + NEWLINE);
					buffer.append(Messages.BPMStdv75_desc);
					// it's invalid
					return new MultiStatus(NLS.bind(Messages.locationcheck_error, Messages.ESBv7_desc), 
							new Status(IStatus.ERROR,
									PLUGIN_ID,
									buffer.toString()));
				}
			}
		}
		else if (offeringID.equals(WPSCLIENTv7_ID))
		{
			// check whether the WPS Client v7 offering is combined with any v7.5 offering
			for (int i=0; i<WPSCLIENTv7Check.length; i++)
			{
				if (offeringIDs.contains(WPSCLIENTv7Check[i]))
				{
					buffer.append(Messages.WPSCLIENTv7_desc + SPACE + Messages.additional_msg + NEWLINE);
					buffer.append(Messages.BPMPCv75_desc + NEWLINE);
					buffer.append(Messages.BPMPSv75_desc + NEWLINE);
					buffer.append(Messages.ESBv75_desc + NEWLINE);
					buffer.append(Messages.WBMv75_desc + NEWLINE);
					buffer.append(Messages.BPMEntv75_desc + NEWLINE);
					buffer.append(Messages.BPMStdv75_desc);
					// it's invalid
					return new MultiStatus(NLS.bind(Messages.locationcheck_error, Messages.WPSCLIENTv7_desc), 
							new Status(IStatus.ERROR,
									PLUGIN_ID,
									buffer.toString()));
				}
			}
		}

		// default return OK status.
		return new Status(IStatus.OK, PLUGIN_ID, null);
	}


	/**
	 * Returns the name of the first non-fix job offering whose ID equals stringID. Jobs without an
	 * offering are skipped. EMPTY is returned when nothing matches or jobs is empty.
	 */
	private static String getOtherOfferingName(String stringID, IAgentJob[] jobs)
	{
		for (int i=0; i < jobs.length; i++)
		{
			if (jobs[i].getOffering() == null || jobs[i].getOffering() instanceof IFix)
			{
				continue;
			}
			else if (jobs[i].getOffering().getIdentity().getId().equals(stringID))
			{
				return jobs[i].getOffering().getName();
			}
		}

		return EMPTY;
	}

}
