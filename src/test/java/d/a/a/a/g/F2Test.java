package d.a.a.a.g;

import org.junit.Test;

import java.util.Arrays;

import top.torrovio.base.treeview.TreeNode;

import static org.junit.Assert.assertEquals;

public class F2Test {

    @Test
    public void theSelectedNodesOfATreeComeParentsFirst() {
        TreeNode root = TreeNode.root();
        TreeNode building = new TreeNode("1栋");
        TreeNode unit = new TreeNode("1单元");
        TreeNode other = new TreeNode("2栋");
        building.addChild(unit);
        root.addChild(building);
        root.addChild(other);
        unit.setSelected(true);
        other.setSelected(true);

        // Selected nodes come in depth-first order. The unit under the first child comes before
        // the second child, and the unselected building is left out.
        assertEquals(Arrays.asList(unit, other), f_2.A0(root));
    }
}
