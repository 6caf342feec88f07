/*
 * Receives clicks from a workflow view, along with its flow type and string data.
 */
package app.workflow.view;

import top.torrovio.foundation.workflow.FlowType;

public interface WorkflowClickListener
{
	void onWorkflowClick(WorkflowView item, FlowType flowType, String... data);
}
