/*
 * Stand-in for TreeView (lib.tree.view), a small tree-list library that no registry serves. It holds
 * a tree of nodes, each with a value and the layout that shows it; TreeViewAdapter lists the roots
 * and the children of expanded nodes. Only the members this app calls.
 */
package lib.tree.view;

import java.util.ArrayList;
import java.util.List;

public class TreeView {

    private final List<TreeNode> roots = new ArrayList<>();

    public TreeView() {
    }

    /**
     * Adds a node under parent, or as a root when parent is null.
     */
    public TreeNode addNode(TreeNode parent, Object value, int layoutId) {
        TreeNode node = new TreeNode(value, layoutId, parent == null ? 0 : parent.level + 1);
        if (parent == null) {
            roots.add(node);
        } else {
            parent.children.add(node);
        }
        return node;
    }

    /**
     * Nodes to show, in order: every root, and below an expanded node its children.
     */
    List<TreeNode> visibleNodes() {
        List<TreeNode> list = new ArrayList<>();
        for (TreeNode root : roots) {
            collect(root, list);
        }
        return list;
    }

    private void collect(TreeNode node, List<TreeNode> list) {
        list.add(node);
        if (node.expanded) {
            for (TreeNode child : node.children) {
                collect(child, list);
            }
        }
    }

    public static class TreeNode {
        final Object value;
        final int layoutId;
        final int level;
        final List<TreeNode> children = new ArrayList<>();
        boolean expandable = true;
        boolean expanded;

        TreeNode(Object value, int layoutId, int level) {
            this.value = value;
            this.layoutId = layoutId;
            this.level = level;
        }

        public void setExpandable(boolean expandable) {
            this.expandable = expandable;
        }
    }
}
