/*
 * Gives screen code typed, non-null handles to four views of one layout: a TextView, a
 * PagerSlidingTabStrip, a RecyclerView and a SmartRefreshLayout, passed in by a subclass.
 */
package top.torrovio.groupinspection.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import top.torrovio.foundation.widget.PagerSlidingTabStrip;

public abstract class GroupinspectionProblemBinding extends ViewDataBinding
{

    @NonNull
    public final TextView name;

    @NonNull
    public final PagerSlidingTabStrip pagerSlidingTabStrip;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout smartLayout;

    /**
     * Parameters are positional; the subclass passes its slots in this order, which differs from
     * their slot numbers.
     */
    public GroupinspectionProblemBinding(Object bindingComponent, View view, int localFieldCount, TextView name,
                                            PagerSlidingTabStrip pagerslidingtabstrip, RecyclerView recyclerView,
                                            SmartRefreshLayout smartLayout)
    {
        super(bindingComponent, view, localFieldCount);
        this.name = name;
        this.pagerSlidingTabStrip = pagerslidingtabstrip;
        this.recyclerView = recyclerView;
        this.smartLayout = smartLayout;
    }
}
