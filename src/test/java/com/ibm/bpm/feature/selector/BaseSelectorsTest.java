/*
 * Each test plays a session through AgentHost.evaluate, which builds the installed features and
 * jobs from properties lines, creates the named selector by reflection and evaluates it for the
 * first job. Each test shows the blocking case first, then the cases that pass.
 */
package com.ibm.bpm.feature.selector;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import agenthost.AgentHost;

import java.io.File;

import org.eclipse.core.runtime.IStatus;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Evaluates the base selectors through their wbi subclasses on sessions played by the agent
 * stand-in.
 */
class BaseSelectorsTest {

	@Test
	void modifyCannotDropInstalledSamples() throws Exception {
		String session = "selector=com.ibm.wbi.feature.selector.BlockSamplesRemovalSelector" //$NLS-1$
				+ "\ninstalled=com.ibm.ws.WPS:core,wps.samples.feature"; //$NLS-1$
		// The modify keeps only core while samples is installed, so the feature is installed but
		// missing from the job's features.
		IStatus status = AgentHost.evaluate(session, "jobs=modify:com.ibm.ws.WPS:core"); //$NLS-1$
		assertEquals(IStatus.ERROR, status.getSeverity());
		assertTrue(status.getMessage().contains("wps.samples.feature")); //$NLS-1$
		// Uninstall is not a modify, so no check runs.
		assertTrue(AgentHost.evaluate(session, "jobs=uninstall:com.ibm.ws.WPS").isOK()); //$NLS-1$
		assertTrue(AgentHost.evaluate(session, "jobs=modify:com.ibm.ws.WPS:core,wps.samples.feature").isOK()); //$NLS-1$
	}

	@Test
	void profileFeatureBlockedWhereProfileExists(@TempDir File location) throws Exception {
		String session = "selector=com.ibm.wbi.feature.selector.WPSProfileFeatureSelector" //$NLS-1$
				+ "\ninstallLocation=" + location.getPath().replace('\\', '/'); //$NLS-1$
		String install = "jobs=install:com.ibm.ws.WPS:wps.profile.feature"; //$NLS-1$
		// No profiles/qwps folder exists yet, so adding the feature passes.
		assertTrue(AgentHost.evaluate(session, install).isOK());
		assertTrue(new File(location, "profiles/qwps").mkdirs()); //$NLS-1$
		IStatus status = AgentHost.evaluate(session, install);
		assertEquals(IStatus.ERROR, status.getSeverity());
		assertTrue(status.getMessage().contains("qwps")); //$NLS-1$
		// Once installed, the job no longer adds the feature, so the existing folder is ignored.
		assertTrue(AgentHost.evaluate(session, "installed=com.ibm.ws.WPS:wps.profile.feature", install).isOK()); //$NLS-1$
	}
}
