/*
 * Shows messages as rows of title, content and creation time, fed from the list passed to the
 * constructor. Each row root uses the adapter as its click listener and carries its bound position
 * as the tag, which onClick forwards to the TagClickListener when one is set.
 */
package com.taldetor.carej.ui.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.fenmevia.qcodelib.utils.TimeUtils;
import com.taldetor.carej.R;
import com.taldetor.carej.listener.TagClickListener;
import com.taldetor.carej.ui.common.entity.Message;

import java.util.List;

public class MessageAdapter extends BaseRecyclerAdapter<MessageAdapter.MessageViewHolder>
        implements View.OnClickListener {
    public List<Message> messageList = null;

    private TagClickListener itemClickListener = null;

    @Override
    public void onClick(View v) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick(v, (Integer) v.getTag());
        }

    }

    public MessageAdapter(Context context, List<Message> personList) {

        messageList = personList;

    }

    @Override
    public int getAdapterItemCount() {
        // Calls size() on the list, which must therefore be non-null once the adapter is attached.
        return messageList.size();
    }

    @Override
    public MessageViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_message, parent, false);
        v.setOnClickListener(this);
        return new MessageViewHolder(v, true);
    }

    @Override
    public void onBindViewHolder(MessageViewHolder viewHolder, int position, boolean isItem) {
        // Set on every bind, so the position onClick reads stays correct after the row is
        // recycled.
        viewHolder.itemView.setTag(position);
        // 绑定数据
        Message item = messageList.get(position);
        viewHolder.titleView.setText(item.getTitle());
        viewHolder.contentView.setText(item.getContent());
        // The creation time is turned into text by TimeUtils.date2String; title and content are
        // shown as given.
        viewHolder.timeView.setText(TimeUtils.date2String(item.getCreatedTime()));
    }

    @Override
    public MessageViewHolder getViewHolder(View itemView) {
        return new MessageViewHolder(itemView, false);
    }

    public static class MessageViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;
        TextView contentView;
        TextView timeView;

        /**
         * The three views are looked up only for real item rows; with isItem false they stay null.
         */
        public MessageViewHolder(View view, boolean isItem) {
            super(view);
            if (isItem) {
                titleView = (TextView) view.findViewById(R.id.tv_title);
                contentView = (TextView) view.findViewById(R.id.tv_content);
                timeView = (TextView) view.findViewById(R.id.tv_time);
            }
        }
    }
}
