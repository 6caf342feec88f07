/*
 * Lazily builds the RecyclerView that shows the tree rooted at rootNode, with a TreeViewAdapter
 * that uses binderProvider for node layouts and binders. createView creates the view and adapter
 * once and returns the same RecyclerView on later calls, so treeAdapter stays null until the first
 * call. The adapter gets a back-reference to this object through nodeHelper.
 */
package o.a.a.tree;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import o.a.a.tree.binder.NodeViewBinderProvider;

import top.torrovio.base.treeview.TreeNode;
import top.torrovio.base.treeview.TreeViewAdapter;

public class TreeNodeView
{

  public Context context;
  public NodeViewBinderProvider binderProvider;
  public TreeNode rootNode;
  public RecyclerView recyclerView;
  public TreeViewAdapter treeAdapter;

  public TreeNodeView(@NonNull TreeNode pRootNode, @NonNull Context pContext,
      @NonNull NodeViewBinderProvider pNodeViewBinderProvider)
  {
    this.rootNode = pRootNode;
    this.context = pContext;
    this.binderProvider = pNodeViewBinderProvider;
  }

  public View createView()
  {
    if (recyclerView == null)
    {
      recyclerView = new RecyclerView(context);
      // Turning off motion-event splitting keeps a multi-touch gesture from being sent to more
      // than one row at a time.
      recyclerView.setMotionEventSplittingEnabled(false);
      ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
      recyclerView.setLayoutManager(new LinearLayoutManager(context));
      treeAdapter = new TreeViewAdapter(context, rootNode, binderProvider);
      treeAdapter.nodeHelper = this;
      recyclerView.setAdapter(treeAdapter);
    }

    return recyclerView;
  }

}
