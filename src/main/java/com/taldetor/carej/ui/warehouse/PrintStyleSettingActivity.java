/*
 * Lets the user view a list of print styles, then save and close. initView fills the list with 20
 * default-constructed PrintStyle items and hands it to PrintStyleAdapter with a linear layout. The
 * save button shows a success toast and finishes the activity.
 */
package com.taldetor.carej.ui.warehouse;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.OnClick;

import com.taldetor.carej.R;
import com.taldetor.carej.common.AppBaseActivity;
import com.taldetor.carej.listener.TagClickListener;
import com.taldetor.carej.ui.warehouse.entity.PrintStyle;
import com.taldetor.carej.ui.warehouse.adapter.PrintStyleAdapter;
import com.taldetor.carej.widget.CustomFooterView;

import java.util.ArrayList;
import java.util.List;

public class PrintStyleSettingActivity extends AppBaseActivity {

    @Bind(R.id.rv_list)
    RecyclerView rvList;

    private List<PrintStyle> printStyles;
    private PrintStyleAdapter adapter;

    @Override
    protected void initView() {
        super.initView();
        setTitleText("打印样式设置");

        printStyles = new ArrayList<>();
        // The twenty blank entries are created locally, so the list appears without any request.
        for (int i = 0; i < 20; i++) {
            printStyles.add(new PrintStyle());
        }

        rvList.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvList.setLayoutManager(layoutManager);
        // The adapter receives this same list instance, so later changes to printStyles need an
        // adapter notify before they appear.
        adapter = new PrintStyleAdapter(this, printStyles);
        rvList.setAdapter(adapter);
        adapter.setCustomLoadMoreView(new CustomFooterView(this));

        adapter.setOnItemClickListener(new TagClickListener() {
            @Override
            public void onItemClick(View view, int i) {

            }
        });
    }

    @Override
    @OnClick({R.id.tv_save})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_save) {
            $toast("保存成功");
            finish();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_print_style_setting;
    }
}
