// Stand-in for the installer agent's API, which no registry serves: only the members this plug-in calls.
package com.ibm.cic.common.core.model;

import org.eclipse.core.runtime.IStatus;

/**
 * A selector that the agent creates by class name and evaluates during a session.
 */
public interface ISelectionExpression {

	IStatus evaluate(EvaluationContext context);

	/**
	 * What the agent hands to evaluate.
	 */
	interface EvaluationContext {
	}
}
