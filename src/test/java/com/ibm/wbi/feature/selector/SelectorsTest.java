/*
 * Checks the wbi selectors through AgentHost.evaluate, passing each session as properties lines
 * whose keys give the selector class, the installed offerings with their features, the jobs and
 * agent flags. The asserted severity, code, message and child messages pin down each selector's
 * result.
 */
package com.ibm.wbi.feature.selector;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import agenthost.AgentHost;

import org.eclipse.core.runtime.IStatus;
import org.junit.jupiter.api.Test;

/**
 * Evaluates the wbi selectors on sessions played by the agent stand-in.
 */
class SelectorsTest {

	@Test
	void locationCheckBlocksWPSInProfileWithV75Offering() throws Exception {
		IStatus status = AgentHost.evaluate("selector=" + BPMLocationCheck.class.getName(), //$NLS-1$
				"installed=com.ibm.ws.WBPMPS", "jobs=install:com.ibm.ws.WPS"); //$NLS-1$ //$NLS-2$
		assertEquals(IStatus.ERROR, status.getSeverity());
		assertTrue(status.getMessage().contains(Messages.WPSv7_desc));
		String[] v75 = { Messages.BPMPCv75_desc, Messages.BPMPSv75_desc, Messages.BPMStdv75_desc,
				Messages.BPMEntv75_desc, Messages.ESBv75_desc, Messages.WBMv75_desc };
		// The first child status must name each of the six descriptions; the message argument of
		// assertTrue tells which one is missing.
		for (int i = 0; i < v75.length; i++) {
			assertTrue(status.getChildren()[0].getMessage().contains(v75[i]), v75[i]);
		}
	}

	@Test
	void locationCheckPassesWhileCheckingPrerequisitesAndForModify() throws Exception {
		String selector = "selector=" + BPMLocationCheck.class.getName(); //$NLS-1$
		String installed = "installed=com.ibm.ws.WBPMPS"; //$NLS-1$
		// The same install passes while the agent only checks prerequisites, and a modify job
		// passes too.
		assertTrue(AgentHost.evaluate(selector, installed, "jobs=install:com.ibm.ws.WPS", //$NLS-1$
				"checkingPrerequisites=true").isOK()); //$NLS-1$
		assertTrue(AgentHost.evaluate(selector, installed, "jobs=modify:com.ibm.ws.WPS").isOK()); //$NLS-1$
	}

	@Test
	void offeringCheckBlocksESBBesideV75InSessionButNotBesideFixOrWithoutJob() throws Exception {
		String selector = "selector=" + BPMOfferingCheck.class.getName(); //$NLS-1$
		// Jobs split on whitespace, so this session has two install jobs; only the first is handed
		// over as IAgentJob, while IAgentJob[] holds both.
		IStatus status = AgentHost.evaluate(selector, "jobs=install:com.ibm.ws.WESB install:com.ibm.ws.WESB75"); //$NLS-1$
		assertEquals(IStatus.ERROR, status.getSeverity());
		assertTrue(status.getMessage().contains(Messages.ESBv7_desc));
		// The fix kind builds a Fix offering, and with it the result is OK.
		assertTrue(AgentHost.evaluate(selector, "jobs=install:com.ibm.ws.WESB fix:com.ibm.ws.WESB75").isOK()); //$NLS-1$
		// With no jobs key, IAgentJob is null and IAgentJob[] is empty, and the result is still
		// OK.
		assertTrue(AgentHost.evaluate(selector).isOK());
	}

	@Test
	void samplesNeedTheServerSamplesFeature() throws Exception {
		// The slash puts wesb.samples.feature in child group samples, and the feature key gives it
		// the display name ESB Samples.
		String session = "selector=" + SamplesFeatureSelector.class.getName() //$NLS-1$
				+ "\njobs=install:com.ibm.ws.WESB:samples/wesb.samples.feature" //$NLS-1$
				+ "\nfeature.wesb.samples.feature=ESB Samples"; //$NLS-1$
		assertTrue(AgentHost.evaluate(session, "installed=com.ibm.websphere.ND.v70:samples").isOK()); //$NLS-1$
		// With only core installed for the server offering, the status is ERROR with code 1 and
		// names the feature.
		IStatus status = AgentHost.evaluate(session, "installed=com.ibm.websphere.ND.v70:core"); //$NLS-1$
		assertEquals(IStatus.ERROR, status.getSeverity());
		assertEquals(1, status.getCode());
		assertTrue(status.getMessage().contains("ESB Samples")); //$NLS-1$
	}
}
