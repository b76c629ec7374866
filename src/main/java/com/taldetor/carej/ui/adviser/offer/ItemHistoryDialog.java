/*
 * Shows a closable dialog from dialog_item_history whose RecyclerView lists the given history
 * entries through ModifyHistoryAdapter. The views are wired in the constructor right after the
 * super call, so the layout from getLayoutId has to be in place by the time findViewById runs.
 */
package com.taldetor.carej.ui.adviser.offer;

import android.content.Context;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taldetor.carej.R;
import com.taldetor.carej.ui.adviser.adapter.ModifyHistoryAdapter;
import com.taldetor.carej.ui.adviser.entity.ModifyItemHistory;
import com.taldetor.carej.widget.dialog.BaseDialog;

import java.util.List;

/**
 * Lists the earlier repairs of one quoted task (work hours, amount, time).
 */
public class ItemHistoryDialog extends BaseDialog {

    private Context context;
    private List<ModifyItemHistory> histories;

    public ItemHistoryDialog(Context context, List<ModifyItemHistory> histories) {
        super(context, R.style.base_dialog);
        this.context = context;
        this.histories = histories;
        initViews();
    }

    private void initViews() {
        Button closeButton = (Button) findViewById(R.id.btn_confirm);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.rv_list);

        // The confirm button only closes the dialog; nothing is returned to the caller.
        closeButton.setOnClickListener(view -> dismiss());

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(new ModifyHistoryAdapter(context, histories));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_item_history;
    }
}
