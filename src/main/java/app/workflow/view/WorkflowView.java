/*
 * A workflow view with loading state, title, flow type, request parameters, clearing, string data
 * and a click listener.
 */
package app.workflow.view;

import java.util.HashMap;

import top.torrovio.foundation.workflow.FlowType;

public interface WorkflowView
{
	void setLoading(boolean loading);

	String getTitle();

	void clear();

	FlowType getFlowType();

	HashMap<String, Object> getParams();

	void setData(String... data);

	void setFlowType(FlowType flowType);

	void setWorkflowClick(WorkflowClickListener callback);

}
