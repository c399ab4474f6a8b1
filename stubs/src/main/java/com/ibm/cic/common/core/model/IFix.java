// Stand-in for the installer agent's API, which no registry serves: only the members this plug-in calls.
package com.ibm.cic.common.core.model;

/**
 * An offering that is a fix.
 */
public interface IFix extends IOffering {
}
