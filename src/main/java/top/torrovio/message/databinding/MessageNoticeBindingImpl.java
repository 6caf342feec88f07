/*
 * Concrete binding for the notice layout. The constructor collects the root and six views by id,
 * passes them to MessageNoticeBinding and marks the binding for a first pass. No view is driven by
 * data, so executeBindings only clears the dirty flags.
 */
package top.torrovio.message.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import top.torrovio.foundation.widget.PagerSlidingTabStrip;
import top.torrovio.message.R;
import top.torrovio.message.viewmodel.NoticeViewModel;

public class MessageNoticeBindingImpl extends MessageNoticeBinding  {

    /**
     * Id-to-slot table for mapBindings. Six ids fill slots 1 to 6 and slot 0 is the root
     * ConstraintLayout, which gives the array size of 7 used at construction.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rentalandsalescenter_linearlayout, 1);
        sViewsWithIds.put(R.id.input_search_text, 2);
        sViewsWithIds.put(R.id.message_pagerslidingtabstrip, 3);
        sViewsWithIds.put(R.id.view, 4);
        sViewsWithIds.put(R.id.message_smartrefreshlayout, 5);
        sViewsWithIds.put(R.id.notice_recyclerView, 6);
    }
    @NonNull
    public final ConstraintLayout mboundView0;

    public MessageNoticeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private MessageNoticeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the superclass's parameter order, not slot order. For example,
        // input_search_text lands in slot 2 and becomes the EditText argument, while slot 1, the
        // LinearLayout, goes fifth.
        super(bindingComponent, root, 0
            , (EditText) bindings[2]
            , (PagerSlidingTabStrip) bindings[3]
            , (SmartRefreshLayout) bindings[5]
            , (RecyclerView) bindings[6]
            , (LinearLayout) bindings[1]
            , (View) bindings[4]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the tag on the root layout before setRootTag stores this binding against the root
        // view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id leaves variableSet false, so the caller knows this layout has no such
        // variable. A value of the wrong type throws ClassCastException at the cast.
        if (57 == variableId) {
            // the model is only type-checked, nothing in this layout binds to it
            NoticeViewModel noticeViewModel = (NoticeViewModel) variable;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
