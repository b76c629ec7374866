/*
 * Lets the user pick a part sub-category from two lists built in initView. rv_tech_group shows
 * eleven fixed top-level categories, and rvList shows twenty sub-categories, five for each of four
 * prefixes numbered 0 to 4. The sub-categories are sorted by the first character of their pinyin
 * before the same list object goes to a StickyHeaderDecoration and to the sub-category adapter.
 * Tapping a sub-category ends the screen with RESULT_OK.
 */
package com.taldetor.carej.ui.warehouse;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;

import com.taldetor.carej.R;
import com.taldetor.carej.decoration.StickyHeaderDecoration;
import com.taldetor.carej.common.AppBaseActivity;
import com.taldetor.carej.listener.TagClickListener;
import com.taldetor.carej.ui.warehouse.adapter.PartsCategoryAdapter;
import com.taldetor.carej.ui.warehouse.entity.PartsCategory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class PartsChoseCategoryActivity extends AppBaseActivity {

    /**
     * Package-private so the view binder in this package can assign it.
     */
    @Bind(R.id.rv_tech_group)
    RecyclerView rv_tech_group;
    @Bind(R.id.rv_list)
    RecyclerView rvList;

    private PartsCategoryAdapter topAdapter;
    private List<PartsCategory> topCategoryList;
    private PartsCategoryAdapter subAdapter;
    private List<PartsCategory> subCategoryList;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_parts_chose_category;
    }

    @Override
    protected void initView() {
        super.initView();
        this.setTitleText("选择品类");

        // Insertion order is display order, so "全部" is the first row.
        topCategoryList = new ArrayList<>();
        topCategoryList.add(new PartsCategory("全部"));
        topCategoryList.add(new PartsCategory("泵阀"));
        topCategoryList.add(new PartsCategory("标准件"));
        topCategoryList.add(new PartsCategory("传感器"));
        topCategoryList.add(new PartsCategory("灯具"));
        topCategoryList.add(new PartsCategory("管类"));
        topCategoryList.add(new PartsCategory("开关类"));
        topCategoryList.add(new PartsCategory("拉索类"));
        topCategoryList.add(new PartsCategory("全车件"));
        topCategoryList.add(new PartsCategory("仪表类"));
        topCategoryList.add(new PartsCategory("装饰件"));

        rv_tech_group.setHasFixedSize(true);
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this);
        rv_tech_group.setLayoutManager(mLinearLayoutManager);

        topAdapter = new PartsCategoryAdapter(this, topCategoryList);
        rv_tech_group.setAdapter(topAdapter);

        topAdapter.setListener(new TagClickListener() {
            @Override
            public void onItemClick(View view, int position) {
            }
        });

        // Four loops of five give 20 entries, each a prefix followed by its loop index 0 to 4.
        subCategoryList = new ArrayList<>();
        for(int i=0; i< 5; i++) {
            subCategoryList.add(new PartsCategory("安全阀" + i));
        }
        for(int i=0; i< 5; i++) {
            subCategoryList.add(new PartsCategory("变速箱" + i));
        }
        for(int i=0; i< 5; i++) {
            subCategoryList.add(new PartsCategory("齿轮" + i));
        }
        for(int i=0; i< 5; i++) {
            subCategoryList.add(new PartsCategory("废气" + i));
        }

        // The sort must come first because the decoration and the adapter below get this same list
        // object and see its order from the first layout.
        Collections.sort(subCategoryList, new PinyinComparator());

        rvList.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rvList.setLayoutManager(linearLayoutManager);
        // Index 0 puts this decoration at the front of the RecyclerView's decoration chain instead
        // of appending it.
        rvList.addItemDecoration(new StickyHeaderDecoration(this, subCategoryList), 0);

        subAdapter = new PartsCategoryAdapter(this, subCategoryList);
        rvList.setAdapter(subAdapter);
        // position indexes subCategoryList directly, so the adapter's rows must stay in the list's
        // sorted order.
        subAdapter.setListener(new TagClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The picked sub-category goes back to the caller as "category".
                setResult(RESULT_OK, new Intent().putExtra("category", subCategoryList.get(position).getName()));
                finish();
            }
        });
    }

    /**
     * Compares only the first character of getPinyin(). Collections.sort is stable, so entries
     * that compare equal keep their insertion order; two entries whose pinyin both start with "a"
     * stay in the order they were added. getPinyin() must return a non-empty string, or
     * substring(0, 1) throws.
     */
    private class PinyinComparator implements Comparator<PartsCategory> {
        @Override
        public int compare(PartsCategory o1, PartsCategory o2) {
            return o1.getPinyin().substring(0, 1).compareTo(o2.getPinyin().substring(0, 1));
        }
    }
}
