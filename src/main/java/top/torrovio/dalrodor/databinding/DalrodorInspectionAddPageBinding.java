/*
 * Gives screen code typed access to the add-inspection page's views: three SuperTextView rows, a
 * content container, a confirm button and a RecordingView. The constructor receives nine views but
 * keeps only six. The gray band, scroll view and commit row parameters are not stored in any
 * field, so callers cannot reach those views through this class.
 */
package top.torrovio.dalrodor.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.allen.library.SuperButton;
import com.allen.library.SuperTextView;

import top.torrovio.foundation.widget.audio.RecordingView;

public abstract class DalrodorInspectionAddPageBinding extends ViewDataBinding {
    @NonNull
    public final SuperTextView areaText;
    @NonNull
    public final LinearLayout contentContainer;
    @NonNull
    public final SuperButton determineButton;
    @NonNull
    public final SuperTextView nameText;
    @NonNull
    public final SuperTextView propertyAddText;
    @NonNull
    public final RecordingView recordView;

    /**
     * Parameter order differs from field order, and the subclass passes views by position.
     * Reordering parameters of the same type would swap views without any compile error.
     */
    public DalrodorInspectionAddPageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , SuperTextView areaText, LinearLayout contentContainer, SuperButton determineButton, View grayBand
        , SuperTextView nameText, NestedScrollView nestedScrollView, SuperTextView propertyAddText
        , RecordingView recordView, SuperTextView superCommit) {
        super(_bindingComponent, _root, _localFieldCount);
        this.areaText = areaText;
        this.contentContainer = contentContainer;
        this.determineButton = determineButton;
        this.nameText = nameText;
        this.propertyAddText = propertyAddText;
        this.recordView = recordView;
    }
}
