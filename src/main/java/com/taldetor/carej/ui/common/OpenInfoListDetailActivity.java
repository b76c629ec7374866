/*
 * Lists one category's items, received through the intent along with the screen title, and opens
 * an editor for the tapped item. When the editor returns a saved item, its yes/no, count and
 * picture fields are copied into the list entry at the remembered position, and only that row is
 * redrawn.
 */
package com.taldetor.carej.ui.common;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taldetor.carej.R;
import com.taldetor.carej.common.AppBaseActivity;
import com.taldetor.carej.ui.common.adapter.OpenInfoListAdapter;
import com.taldetor.carej.ui.common.entity.OpenInfoList;

import java.util.ArrayList;
import java.util.List;

public class OpenInfoListDetailActivity extends AppBaseActivity {

    private RecyclerView rvList;
    private OpenInfoListAdapter listAdapter;
    private List<OpenInfoList> infoList;

    //编辑
    private int selectedPosition;

    @Override
    protected void initView() {
        super.initView();
        setTitleText(getIntent().getStringExtra("title"));

        rvList = findViewById(R.id.rv_list);

        infoList = (List<OpenInfoList>) getIntent().getSerializableExtra("openinfolist");
        // Without the extra the screen shows an empty list instead of failing.
        if (infoList == null) {
            infoList = new ArrayList<>();
        }

        rvList.setHasFixedSize(true);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        listAdapter = new OpenInfoListAdapter(this, infoList);
        rvList.setAdapter(listAdapter);

        listAdapter.setOnItemClickListener((view, position) -> {
            // The position is stored before the editor starts because the result does not carry it
            // back; onActivityResult uses it to find the row.
            selectedPosition = position;
            Bundle params = new Bundle();
            params.putString("title", infoList.get(position).title);
            params.putSerializable("openinfolistdetail", infoList.get(position));
            $startActivityForResult(OpenInfoListDetailEditActivity.class, params, 101);
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 0 is Activity.RESULT_CANCELED; the editor reports a save with -1, which is RESULT_OK.
        if (resultCode == 0) {
            return;
        }
        switch (requestCode) {
            case 101:
                if (data != null) {
                    OpenInfoList info = (OpenInfoList) data.getSerializableExtra("openinfolist");
                    if (info != null) {

                        // Only the editable fields are copied; title, id and company fields keep
                        // their values. A result with no item changes nothing.
                        infoList.get(selectedPosition).yesNo = info.yesNo;
                        infoList.get(selectedPosition).yesNoText = info.yesNoText;
                        infoList.get(selectedPosition).num = info.num;
                        infoList.get(selectedPosition).pics = info.pics;
                        infoList.get(selectedPosition).picsList = info.picsList;
                        listAdapter.notifyItemChanged(selectedPosition);
                    }
                }
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_open_info_list_detail;
    }
}
