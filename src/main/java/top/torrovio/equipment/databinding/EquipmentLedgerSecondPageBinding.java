/*
 * Base binding for the second ledger page that exposes its text input, RecyclerView and
 * SmartRefreshLayout as public final fields.
 */
package top.torrovio.equipment.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class EquipmentLedgerSecondPageBinding extends ViewDataBinding {
    @NonNull
    public final EditText inputEditText;
    @NonNull
    public final RecyclerView recycleView;
    @NonNull
    public final SmartRefreshLayout smartLayout;

    /**
     * Views must arrive in this order, so a subclass casting its slots has to list them the same
     * way; each field is assigned once here after the base class is set up.
     */
    public EquipmentLedgerSecondPageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , EditText inputEditText
        , RecyclerView recycleView
        , SmartRefreshLayout smartLayout
        , View viewBack) {
        super(_bindingComponent, _root, _localFieldCount);
        this.inputEditText = inputEditText;
        this.recycleView = recycleView;
        this.smartLayout = smartLayout;
    }
}
