package d.a.a.a.g;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

import lib.support.ui.permission.dialog.PermissionDialogHelper;
import shared.base.app.tool.helper.LoginCallback;
import top.torrovio.base.treeview.TreeNode;

/**
 * The app's merged static helpers as the pages call them: the sign-in gate, the refused-permission
 * dialog, a tree's selected nodes and a fragment lookup.
 */
public class f_2 {

    /**
     * True with a signed-in user; otherwise opens the login page and answers false.
     */
    public static boolean T() {
        return LoginCallback.isLogin();
    }

    /**
     * Tells the user which permissions were refused and offers the app's settings page.
     */
    @SuppressWarnings("unchecked")
    public static void m1(List denied, Context context) {
        // The raw list is handed on as List<String>; an element that is not a String fails when
        // the dialog names it.
        PermissionDialogHelper.showDeniedDialog(denied, context);
    }

    /**
     * The selected nodes under root, depth first, parents before their children.
     */
    public static List<TreeNode> A0(TreeNode root) {
        List<TreeNode> selected = new ArrayList<>();
        collectSelected(root, selected);
        return selected;
    }

    private static void collectSelected(TreeNode node, List<TreeNode> out) {
        // The root itself is never checked; only its descendants can be returned.
        for (TreeNode child : node.getChildren()) {
            if (child.isSelected()) {
                out.add(child);
            }
            // Every child is searched, selected or not, so a selected node under an unselected
            // parent is still found.
            collectSelected(child, out);
        }
    }

    /**
     * The topmost fragment of the given class in manager, or null.
     */
    @SuppressWarnings("unchecked")
    public static <T extends Fragment> T p0(FragmentManager manager, Class<T> fragmentClass) {
        List<Fragment> fragments = manager.getFragments();
        // The walk goes from the end of getFragments, so the last one added wins over earlier
        // matches.
        for (int i = fragments.size() - 1; i >= 0; i--) {
            if (fragmentClass.isInstance(fragments.get(i))) {
                return (T) fragments.get(i);
            }
        }
        return null;
    }
}
