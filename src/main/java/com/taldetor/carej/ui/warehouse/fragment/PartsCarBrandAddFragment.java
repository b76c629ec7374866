/*
 * Builds a fixed three-level tree of car brands, their series and the model versions of each
 * series, and shows it as an expandable list in a RecyclerView. The TreeView is created once per
 * fragment instance in the constructor. initWidget relies on rvList already being bound: it fills
 * the tree with literal nodes, then wraps the finished tree in a TreeViewAdapter and attaches it.
 * Nothing is loaded from elsewhere, and the host activity must be PartsCarBrandAddActivity or the
 * cast in initWidget fails.
 */
package com.taldetor.carej.ui.warehouse.fragment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import lib.tree.view.TreeView;
import lib.tree.view.TreeViewAdapter;

import butterknife.Bind;

import com.taldetor.carej.R;
import com.taldetor.carej.common.BaseFragment;
import com.taldetor.carej.entity.CarBrand;
import com.taldetor.carej.ui.warehouse.PartsCarBrandAddActivity;

public class PartsCarBrandAddFragment extends BaseFragment {

    /**
     * Holds every node added in initWidget; created in the constructor, so it belongs to the
     * fragment instance rather than to one inflated view.
     */
    private TreeView tree;
    /**
     * Set in initWidget only after the last node is added; null before that.
     */
    TreeViewAdapter adapter;
    /**
     * Filled by the ViewBinder from R.id.rv_list and reset to null on unbind.
     */
    @Bind(R.id.rv_list)
    RecyclerView rvList;

    /**
     * A public no-argument constructor, as the framework needs when it recreates fragments; it
     * only prepares the empty tree.
     */
    public PartsCarBrandAddFragment() {
        tree = new TreeView();
    }


    @Override
    protected int getLayoutResource() {
        // This layout must contain the rv_list view that the binder looks up.
        return R.layout.fragment_part_car_brand;
    }

    /**
     * Top-level nodes get a null parent and a plain String label, while series and model nodes
     * carry CarBrand objects, so the tree holds String content at the top level and CarBrand
     * content below it.
     */
    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        PartsCarBrandAddActivity activity = (PartsCarBrandAddActivity) getActivity();
        // Three levels: brand, series, and the models of each series as leaves
        TreeView.TreeNode vwNode = tree.addNode(null, "大众", R.layout.treeview_group_item);
        TreeView.TreeNode toyotaNode = tree.addNode(null, "丰田", R.layout.treeview_group_item);
        TreeView.TreeNode nissanNode = tree.addNode(null, "日产", R.layout.treeview_group_item);
        TreeView.TreeNode geelyNode = tree.addNode(null, "吉利", R.layout.treeview_group_item);
        TreeView.TreeNode changanNode = tree.addNode(null, "长安", R.layout.treeview_group_item);

        // Second level: eleven series, three under the first top-level node and two under each of
        // the other four; the returned nodes are kept only as parents for the leaves below.
        TreeView.TreeNode node3 = tree.addNode(vwNode, new CarBrand("宝来"), R.layout.treeview_group_item);
        TreeView.TreeNode node4 = tree.addNode(vwNode, new CarBrand("朗逸"), R.layout.treeview_group_item);
        TreeView.TreeNode node5 = tree.addNode(vwNode, new CarBrand("高尔夫"), R.layout.treeview_group_item);
        TreeView.TreeNode node6 = tree.addNode(toyotaNode, new CarBrand("卡罗拉"), R.layout.treeview_group_item);
        TreeView.TreeNode node7 = tree.addNode(toyotaNode, new CarBrand("凯美瑞"), R.layout.treeview_group_item);
        TreeView.TreeNode node8 = tree.addNode(nissanNode, new CarBrand("阳光"), R.layout.treeview_group_item);
        TreeView.TreeNode node9 = tree.addNode(nissanNode, new CarBrand("轩逸"), R.layout.treeview_group_item);
        TreeView.TreeNode node10 = tree.addNode(geelyNode, new CarBrand("帝豪"), R.layout.treeview_group_item);
        TreeView.TreeNode node11 = tree.addNode(geelyNode, new CarBrand("缤瑞"), R.layout.treeview_group_item);
        TreeView.TreeNode node12 = tree.addNode(changanNode, new CarBrand("逸动"), R.layout.treeview_group_item);
        TreeView.TreeNode node13 = tree.addNode(changanNode, new CarBrand("长安CS55"), R.layout.treeview_group_item);


        // Third level: three model versions per series, 33 in all; setExpandable(false) is called
        // on each returned node so every leaf is marked as not expandable.
        tree.addNode(node3, new CarBrand("2019款 改款 1.5L 手动时尚型 国VI"), R.layout.treeview_group_item).setExpandable(false);
        tree.addNode(node3, new CarBrand("2019款 改款 1.5L 手动舒适型 国VI"), R.layout.treeview_group_item).setExpandable(false);
        tree.addNode(node3, new CarBrand("2019款 改款 1.5L 自动时尚型 国VI"), R.layout.treeview_group_item).setExpandable(false);

        tree.addNode(node4, new CarBrand("2019款 1.5L 手动风尚版 国VI"), R.layout.treeview_group_item).setExpandable(false);
        tree.addNode(node4, new CarBrand("2019款 1.5L 自动风尚版 国VI"), R.layout.treeview_group_item).setExpandable(false);
        tree.addNode(node4, new CarBrand("2019款 1.5L 手动舒适版 国VI"), R.layout.treeview_group_item).setExpandable(false);

        tree.addNode(node5, new CarBrand("2019款 改款 1.6L 手动时尚型 国V"), R.layout.treeview_group_item).setExpandable(false);
        tree.addNode(node5, new CarBrand("2019款 改款 1.6L 自动时尚型 国V"), R.layout.treeview_group_item).setExpandable(false);
        tree.addNode(node5, new CarBrand("2019款 1.6L 自动舒适型 国V"), R.layout.treeview_group_item).setExpandable(false);

        // Several series reuse the same three labels (node6, node8, node10 and node12 repeat
        // node3's list; node9, node11 and node13 repeat node7's), but each call builds a new
        // CarBrand, so the entries are separate objects.
        tree.addNode(node6, new CarBrand("2019款 改款 1.5L 手动时尚型 国VI"), R.layout.treeview_group_item).setExpandable(false);
        tree.addNode(node6, new CarBrand("2019款 改款 1.5L 手动舒适型 国VI"), R.layout.treeview_group_item).setExpandable(false);
        tree.addNode(node6, new CarBrand("2019款 改款 1.5L 自动时尚型 国VI"), R.layout.treeview_group_item).setExpandable(false);

        tree.addNode(node7, new CarBrand("2017款 改款双擎 1.8L E-CVT先锋版"), R.layout.treeview_group_item).setExpandable(false);
        tree.addNode(node7, new CarBrand("2018款 双擎 1.8L E-CVT智尚版"), R.layout.treeview_group_item).setExpandable(false);
        tree.addNode(node7, new CarBrand("2017款 改款 1.2T 手动GL"), R.layout.treeview_group_item).setExpandable(false);

        tree.addNode(node8, new CarBrand("2019款 改款 1.5L 手动时尚型 国VI"), R.layout.treeview_group_item).setExpandable(false);
        tree.addNode(node8, new CarBrand("2019款 改款 1.5L 手动舒适型 国VI"), R.layout.treeview_group_item).setExpandable(false);
        tree.addNode(node8, new CarBrand("2019款 改款 1.5L 自动时尚型 国VI"), R.layout.treeview_group_item).setExpandable(false);

        tree.addNode(node9, new CarBrand("2017款 改款双擎 1.8L E-CVT先锋版"), R.layout.treeview_group_item).setExpandable(false);
        tree.addNode(node9, new CarBrand("2018款 双擎 1.8L E-CVT智尚版"), R.layout.treeview_group_item).setExpandable(false);
        tree.addNode(node9, new CarBrand("2017款 改款 1.2T 手动GL"), R.layout.treeview_group_item).setExpandable(false);

        tree.addNode(node10, new CarBrand("2019款 改款 1.5L 手动时尚型 国VI"), R.layout.treeview_group_item).setExpandable(false);
        tree.addNode(node10, new CarBrand("2019款 改款 1.5L 手动舒适型 国VI"), R.layout.treeview_group_item).setExpandable(false);
        tree.addNode(node10, new CarBrand("2019款 改款 1.5L 自动时尚型 国VI"), R.layout.treeview_group_item).setExpandable(false);

        tree.addNode(node11, new CarBrand("2017款 改款双擎 1.8L E-CVT先锋版"), R.layout.treeview_group_item).setExpandable(false);
        tree.addNode(node11, new CarBrand("2018款 双擎 1.8L E-CVT智尚版"), R.layout.treeview_group_item).setExpandable(false);
        tree.addNode(node11, new CarBrand("2017款 改款 1.2T 手动GL"), R.layout.treeview_group_item).setExpandable(false);

        tree.addNode(node12, new CarBrand("2019款 改款 1.5L 手动时尚型 国VI"), R.layout.treeview_group_item).setExpandable(false);
        tree.addNode(node12, new CarBrand("2019款 改款 1.5L 手动舒适型 国VI"), R.layout.treeview_group_item).setExpandable(false);
        tree.addNode(node12, new CarBrand("2019款 改款 1.5L 自动时尚型 国VI"), R.layout.treeview_group_item).setExpandable(false);

        tree.addNode(node13, new CarBrand("2017款 改款双擎 1.8L E-CVT先锋版"), R.layout.treeview_group_item).setExpandable(false);
        tree.addNode(node13, new CarBrand("2018款 双擎 1.8L E-CVT智尚版"), R.layout.treeview_group_item).setExpandable(false);
        tree.addNode(node13, new CarBrand("2017款 改款 1.2T 手动GL"), R.layout.treeview_group_item).setExpandable(false);

        // The adapter is made only after the last addNode call, so it receives the complete tree.
        adapter = new TreeViewAdapter(tree);
        // The layout manager is set before the adapter; RecyclerView lays out no rows without one.
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        rvList.setAdapter(adapter);

    }



    public void onSelectBrand(int position) {

    }
}
