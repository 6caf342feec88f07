/*
 * A workflow form field that wraps a sortable nine-photo grid for picking several images. Both
 * constructors call initView, which builds the grid and wires its delegate. Tapping the add tile
 * hands the current paths to workflowClick, and tapping a delete badge removes that photo. setData
 * appends paths and clear drops them all. getTitle reports a missing required selection, and
 * getParams exposes the paths under the flowType's property id.
 */
package top.torrovio.foundation.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import app.common.util.AppUtils;
import app.workflow.view.WorkflowClickListener;
import app.workflow.view.WorkflowView;

import top.torrovio.foundation.R;
import top.torrovio.foundation.workflow.FlowType;

/**
 * <pre>
 *      desc   :   实现流程的图片多选组件
 * </pre>
 */

public class BGAFlowSortableNinePhotoLayout extends LinearLayout implements WorkflowView {
    /**
     * Written by setLoading; getTitle reports an empty selection only while this is true.
     */
    public boolean required;

    /**
     * Created in initView, which both constructors call. Every other method dereferences it.
     */
    public BGASortableNinePhotoLayout photoLayout;

    /**
     * Must be set before getParams runs with photos present, because its property id becomes the
     * map key.
     */
    public FlowType flowType;

    /**
     * May be null; the add-tile tap then does nothing.
     */
    public WorkflowClickListener workflowClick;

    public BGAFlowSortableNinePhotoLayout(Context context) {
        super(context);
        initView();
    }

    public BGAFlowSortableNinePhotoLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    /**
     * 设置是否必填
     * @param loading 是否必填
     */
    @Override
    public void setLoading(boolean loading)
    {
        // The flag is kept as the required flag; nothing here shows any loading state.
        this.required = loading;
    }

    /**
     * 获取未填的标题，如果图片选择为空，就做出提示
     * @return 标题
     */
    @Override
    public String getTitle()
    {
        // A null return means nothing is missing; a non-null string is the prompt to show.
        if (!required)
        {
            return null;
        }
        if(AppUtils.isListEmpty(photoLayout.getData()))
        {
            // Reached only when the field is required and the grid holds no photos.
            return AppUtils.getStringById(R.string.foundation_select_image);
        }
        return null;
    }

    public final void initView() {
        photoLayout = new BGASortableNinePhotoLayout(getContext());
        photoLayout.setDeleteDrawableOverlapQuarter(true);
        // 设置9宫格图片可编辑
        photoLayout.setEditable(true);
        // 设置9宫格图片可增加多个
        photoLayout.setPlusEnable(true);
        // 设置9宫格图片可排序
        photoLayout.setSortable(true);
        photoLayout.setPlusDrawableResId(R.drawable.foundation_add_picture_frame);
        // The grid is the only child this layout adds.
        addView(photoLayout);
        // Only the add and delete callbacks act; the item-tap and exchange callbacks have empty
        // bodies.
        photoLayout.setDelegate(new BGASortableNinePhotoLayout.Delegate()
        {
            @Override
            public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models)
            {

            }

            @Override
            public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models)
            {
                if (null != workflowClick)
                {
                    // Starts empty so the listener gets a non-null array even when nothing is
                    // picked yet.
                    String[] src = new String[0];
                    if (!AppUtils.isListEmpty(sortableNinePhotoLayout.getData()))
                    {
                        // Sizing the array to the list lets toArray fill it in place. For example,
                        // three selected paths yield a three-element array in grid order.
                        String[] data = new String[sortableNinePhotoLayout.getData().size()];
                        src = sortableNinePhotoLayout.getData().toArray(data);
                    }
                    // Passes this view and its flowType along, so one listener can tell apart
                    // several workflow views.
                    workflowClick.onWorkflowClick(BGAFlowSortableNinePhotoLayout.this, flowType, src);
                }
            }

            @Override
            public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models)
            {
                // Removes the tapped photo by its position in the grid's data.
                sortableNinePhotoLayout.removeItem(position);
            }

            @Override
            public void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int fromPosition, int toPosition, ArrayList<String> models)
            {

            }
        });
    }

    @Override
    public void clear()
    {
        // Hands null to the grid's setData to drop every selected path.
        photoLayout.setData(null);
    }

    @Override
    public FlowType getFlowType()
    {
        return flowType;
    }

    @Override
    public HashMap<String, Object> getParams()
    {
        HashMap<String, Object> map = new HashMap<>();
        // With no photos the map stays empty, so the property key is absent rather than mapped to
        // an empty list.
        if (AppUtils.isListEmpty(photoLayout.getData()))
        {
            return map;
        }
        // The value is the list the grid's getData returns.
        map.put(flowType.getPropertyId(), photoLayout.getData());
        return map;
    }

    @Override
    public void setData(String... data)
    {
        // Appends rather than replaces: existing photos stay and the new paths follow them, so
        // call clear first to replace them. Empty input leaves the grid unchanged.
        if(!AppUtils.isArrayEmpty(data))
        {
            ArrayList<String> arrayList = new ArrayList<>();
            Collections.addAll(arrayList, data);
            photoLayout.addMoreData(arrayList);
        }
    }

    @Override
    public void setFlowType(FlowType flowType)
    {
        this.flowType = flowType;
    }

    @Override
    public void setWorkflowClick(WorkflowClickListener workflowClick)
    {
        this.workflowClick = workflowClick;
    }
}
