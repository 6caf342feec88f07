/*
 * Gives screen code typed, non-null handles to five views of one layout, among them a LinearLayout
 * container, a SuperButton, two SuperTextViews and a RecordingView. A subclass finds the views and
 * passes them to the constructor by position.
 */
package top.torrovio.groupinspection.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.allen.library.SuperButton;
import com.allen.library.SuperTextView;

import top.torrovio.foundation.widget.audio.RecordingView;

public abstract class GroupinspectionInspectionAddPageBinding extends ViewDataBinding
{

    /**
     * Final and non-null: each must be a real view by the time the constructor returns.
     */
    @NonNull
    public final LinearLayout contentContainer;

    @NonNull
    public final SuperButton determineBtn;

    @NonNull
    public final SuperTextView name;

    @NonNull
    public final SuperTextView propertyAdd;

    @NonNull
    public final RecordingView recordMask;

    /**
     * Views are matched by position, so this parameter order must agree with the order in which
     * the subclass passes its bindings-array slots.
     */
    public GroupinspectionInspectionAddPageBinding(Object bindingComponent, View view, int localFieldCount,
                                                      LinearLayout contentContainer, SuperButton determineBtn,
                                                      View grayBand, SuperTextView name, NestedScrollView nestedScrollView,
                                                      SuperTextView propertyAdd, RecordingView recordMask,
                                                      SuperTextView superCommit)
    {
        super(bindingComponent, view, localFieldCount);
        this.contentContainer = contentContainer;
        this.determineBtn = determineBtn;
        this.name = name;
        this.propertyAdd = propertyAdd;
        this.recordMask = recordMask;
    }
}
