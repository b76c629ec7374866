/*
 * Lets the user pick one stock record of a single part and print its barcode label. goodsId from
 * the Intent drives request 2056, whose response replaces partsList wholesale; pull-to-refresh
 * repeats that request, and there is no paging. The check listener keeps at most one row checked,
 * and the print button sends that row to PartsCodePrintActivity. The style list holds a single
 * default-constructed PrintStyle whose row only opens the style settings screen.
 */
package com.taldetor.carej.ui.warehouse;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.andview.refreshview.XRefreshView;
import com.taldetor.carej.R;
import com.taldetor.carej.common.AppBaseActivity;
import com.taldetor.carej.entity.BaseBean;
import com.taldetor.carej.entity.CarParts;
import com.taldetor.carej.listener.TagClickListener;
import com.taldetor.carej.ui.warehouse.adapter.PrintChoseAdapter;
import com.taldetor.carej.ui.warehouse.adapter.PrintStyleAdapter;
import com.taldetor.carej.ui.warehouse.entity.PrintStyle;
import com.taldetor.carej.widget.CustomGifHeader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 选择打印内容：列出该配件在各仓库的库存（请求2056），选中一条后进入条码打印
 */
public class PartsPrintChoseActivity extends AppBaseActivity {

    @Bind(R.id.rv_style)
    RecyclerView rv_style;
    @Bind(R.id.xrefreshview)
    XRefreshView xRefreshView;
    @Bind(R.id.rv_list)
    RecyclerView rvList;

    private int goodsId;
    private List<CarParts> partsList;
    private PrintChoseAdapter adapter;
    private List<PrintStyle> printStyles;
    private PrintStyleAdapter styleAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_parts_print_chose;
    }

    @Override
    protected void initView() {
        super.initView();
        setTitleText("选择打印配件");
        // A missing extra yields goodsId 0, which is still sent to the server as is.
        goodsId = getIntent().getIntExtra("goodsId", 0);

        // 目前只有一种标签样式，点击进入样式设置
        printStyles = new ArrayList<>();
        printStyles.add(new PrintStyle());
        rv_style.setLayoutManager(new LinearLayoutManager(this));
        styleAdapter = new PrintStyleAdapter(this, printStyles);
        rv_style.setAdapter(styleAdapter);
        // Every style row opens the same settings screen; position is not consulted.
        styleAdapter.setOnItemClickListener(new TagClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                $startActivity(PrintStyleSettingActivity.class);
            }
        });

        xRefreshView.setPinnedTime(200);
        // loadData sends no page number, so load-more stays off and only pull-to-refresh is
        // active.
        xRefreshView.setPullLoadEnable(false);
        xRefreshView.setMoveForHorizontal(true);
        xRefreshView.setAutoLoadMore(false);
        xRefreshView.setCustomHeaderView(new CustomGifHeader(this));
        xRefreshView.setEmptyView(R.layout.view_empty_list);
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh() {
                // After 500 ms the list is fetched again without the blocking progress, since the
                // header already shows activity.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        loadData(false);
                    }
                }, 500);
            }
        });

        partsList = new ArrayList<>();
        rvList.setHasFixedSize(true);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new PrintChoseAdapter(this, partsList);
        rvList.setAdapter(adapter);
        // 一次打印一条库存：选中一条时取消其他的选中
        adapter.setChoseListener(new PrintChoseAdapter.ChoseListener() {
            @Override
            public void onCheckChanged(int position, boolean isChose) {
                // Clearing every row and then applying isChose to the tapped one enforces single
                // selection. With row 2 checked, checking row 0 leaves only row 0 checked, and
                // unchecking row 0 leaves none.
                for (CarParts parts : partsList) {
                    parts.setChecked(false);
                }
                partsList.get(position).setChecked(isChose);
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        loadData(true);
    }

    @Override
    @OnClick({R.id.tv_print_setting, R.id.btn_print})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_print_setting:
                $startActivity(PrintSettingActivity.class);
                break;
            case R.id.btn_print:
                CarParts chosen = null;
                // By the rule above at most one row is checked, so the first match is the choice;
                // with none, the user is told to pick one and nothing opens.
                for (CarParts parts : partsList) {
                    if (parts.isChecked()) {
                        chosen = parts;
                        break;
                    }
                }
                if (chosen == null) {
                    $toast("请选择要打印的配件");
                    return;
                }
                Bundle bundle = new Bundle();
                // Passed under carParts with putSerializable, which requires CarParts to be
                // Serializable.
                bundle.putSerializable("carParts", chosen);
                $startActivity(PartsCodePrintActivity.class, bundle);
                break;
        }
    }

    private void loadData(boolean showProgress) {
        Map<String, Object> params = new HashMap<>();
        params.put("goodsId", goodsId);
        requestData(params, showProgress, 2056);
    }

    @Override
    public void onDataLoaded(BaseBean bean, int requestCode) {
        super.onDataLoaded(bean, requestCode);
        if (requestCode == 2056) {
            xRefreshView.stopRefresh();
            // Each response replaces the whole list, so checks made before a refresh go away with
            // the old objects.
            partsList.clear();
            List<CarParts> list = JSON.parseObject(bean.getData(), new TypeReference<List<CarParts>>() {
            });
            if (list != null) {
                partsList.addAll(list);
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onRequestFailed(int requestCode, String msg) {
        super.onRequestFailed(requestCode, msg);
        // On failure only the header is stopped; the previous rows, and any check on them, stay.
        if (requestCode == 2056) {
            xRefreshView.stopRefresh();
            adapter.notifyDataSetChanged();
        }
    }
}
