/*
 * Stand-in for TreeViewAdapter (lib.tree.view), the RecyclerView adapter of the TreeView library,
 * which no registry serves. Each visible node is shown with its own layout: the node's value goes
 * into the view with id android:id/text1 (or the item itself when it is a TextView), indented by
 * its depth. A tap on an expandable node opens or closes it.
 */
package lib.tree.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class TreeViewAdapter extends RecyclerView.Adapter<TreeViewAdapter.NodeHolder> {

    private final TreeView tree;
    private List<TreeView.TreeNode> nodes;

    public TreeViewAdapter(TreeView tree) {
        this.tree = tree;
        this.nodes = tree.visibleNodes();
    }

    @Override
    public int getItemViewType(int position) {
        return nodes.get(position).layoutId;
    }

    @Override
    public NodeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        return new NodeHolder(view);
    }

    @Override
    public void onBindViewHolder(final NodeHolder holder, int position) {
        TreeView.TreeNode node = nodes.get(position);
        if (holder.text != null) {
            holder.text.setText(String.valueOf(node.value));
        }
        int indent = (int) (node.level * 24 * holder.itemView.getResources().getDisplayMetrics().density);
        holder.itemView.setPadding(holder.basePadding + indent, holder.itemView.getPaddingTop(),
                holder.itemView.getPaddingRight(), holder.itemView.getPaddingBottom());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = holder.getAdapterPosition();
                if (pos == RecyclerView.NO_POSITION) {
                    return;
                }
                TreeView.TreeNode clicked = nodes.get(pos);
                if (clicked.expandable && !clicked.children.isEmpty()) {
                    clicked.expanded = !clicked.expanded;
                    nodes = tree.visibleNodes();
                    notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return nodes.size();
    }

    static class NodeHolder extends RecyclerView.ViewHolder {
        final TextView text;
        final int basePadding;

        NodeHolder(View itemView) {
            super(itemView);
            View t = itemView.findViewById(android.R.id.text1);
            if (t instanceof TextView) {
                text = (TextView) t;
            } else if (itemView instanceof TextView) {
                text = (TextView) itemView;
            } else {
                text = null;
            }
            basePadding = itemView.getPaddingLeft();
        }
    }
}
