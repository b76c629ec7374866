/*
 * Shows a list of strings in a dialog and reports which one was tapped. The constructor stores its
 * inputs and builds the views at once: a cancel button that dismisses, and an ItemTypeAdapter
 * whose row clicks go to OnTypeSelectedListener with the row position, after which the dialog
 * closes.
 */
package com.taldetor.carej.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taldetor.carej.R;
import com.taldetor.carej.listener.TagClickListener;
import com.taldetor.carej.ui.adapter.ItemTypeAdapter;
import com.taldetor.carej.widget.dialog.BaseDialog;

import java.util.List;

public class ItemTypeDialog extends BaseDialog implements View.OnClickListener {


    private Context context;
    private List<String> items;
    private OnTypeSelectedListener listener;

    public ItemTypeDialog(Context context, List<String> items, OnTypeSelectedListener listener) {
        super(context, R.style.base_dialog);
        this.context = context;
        this.items = items;
        this.listener = listener;

        // Runs after the fields are set, since initViews reads context, items and listener; the
        // dialog_item_type views must be findable once super returns.
        initViews();
    }

    private void initViews() {
        Button cancelButton = (Button) findViewById(R.id.btn_cancel);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.rv_list);

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        ItemTypeAdapter adapter = new ItemTypeAdapter(context, items);

        // Tells RecyclerView that its own size does not depend on the adapter contents.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new TagClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                //点击事项
                if (listener != null) {

                    listener.onSelected(position);
                    dismiss();
                }
            }
        });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_item_type;
    }

    @Override
    public void onClick(View view) {

    }

    /**
     * Receives the index into the items list, for example 2 for the third string.
     */
    public interface OnTypeSelectedListener{
        void onSelected(int position);
    }
}
