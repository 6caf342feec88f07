package top.torrovio.groupinspection.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import android.widget.LinearLayout;
import com.allen.library.SuperButton;
import top.torrovio.foundation.workflow.Workflow;

/**
 * Binding for the workflow page: the form and its submit button.
 */
public abstract class GroupinspectionWorkflowBinding extends ViewDataBinding {
    /**
     * rootLayout is the layout's root view itself, not a child of it.
     */
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final Workflow workflow;

    @NonNull
    public final SuperButton determineBtn;

    /**
     * Arguments go in field order. The root comes first, so the subclass can pass slot 0 straight
     * through.
     */
    public GroupinspectionWorkflowBinding(Object _bindingComponent, View _root, int _localFieldCount
            , LinearLayout rootLayout
            , Workflow workflow
            , SuperButton determineBtn) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.workflow = workflow;
        this.determineBtn = determineBtn;
    }
}
