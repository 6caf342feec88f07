package top.torrovio.groupinspection.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding for the people picker: the search row and the list.
 */
public abstract class GroupinspectionServicePeopleListBinding extends ViewDataBinding {
    /**
     * Fields are final and set once by the constructor; each is the view the layout declares under
     * that id.
     */
    @NonNull
    public final LinearLayout searchLayout;

    @NonNull
    public final EditText inputSearchText;

    @NonNull
    public final RecyclerView peopleList;

    /**
     * The view arguments must come in the order of the fields. A mismatch fails at the casts in
     * the subclass, not here.
     */
    public GroupinspectionServicePeopleListBinding(Object _bindingComponent, View _root, int _localFieldCount
            , LinearLayout searchLayout
            , EditText inputSearchText
            , RecyclerView peopleList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.searchLayout = searchLayout;
        this.inputSearchText = inputSearchText;
        this.peopleList = peopleList;
    }
}
