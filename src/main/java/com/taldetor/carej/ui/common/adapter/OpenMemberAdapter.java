/*
 * Shows OpenMemberInfo entries as member cards with name, post, age, education and ID card lines,
 * plus a delete button. Each of the last three lines is a fixed label followed by the value, built
 * with SpannableStringUtils. There are two separate callbacks. A tap on the whole row goes through
 * onClick, which uses the position tag stored on bind and calls the TagClickListener. A tap on the
 * delete button calls OnMemberDeleteListener.onDelete with the position the row was bound with.
 * Both listeners are optional and are checked for null when a tap arrives, not when they are set.
 */
package com.taldetor.carej.ui.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.fenmevia.qcodelib.utils.SpannableStringUtils;
import com.taldetor.carej.R;
import com.taldetor.carej.listener.TagClickListener;
import com.taldetor.carej.ui.common.entity.OpenMemberInfo;

import java.util.List;

public class OpenMemberAdapter extends BaseRecyclerAdapter<OpenMemberAdapter.MemberViewHolder> implements View.OnClickListener {
    /**
     * Held by reference; a caller that removes an entry after onDelete has to notify the adapter
     * so rows are rebound with fresh positions.
     */
    public List<OpenMemberInfo> members = null;
    private TagClickListener itemClickListener = null;
    private OnMemberDeleteListener deleteListener = null;

    public OpenMemberAdapter(Context context, List<OpenMemberInfo> members) {
        this.members = members;
    }

    @Override
    public int getAdapterItemCount() {
        return members.size();
    }

    @Override
    public void onClick(View v) {
        // The tag is the position from onBindViewHolder; nothing happens without a listener.
        if (itemClickListener != null) {
            itemClickListener.onItemClick(v, (int) v.getTag());
        }
    }

    public void setOnItemClickListener(TagClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setOnDeleteListener(OnMemberDeleteListener listener) {
        this.deleteListener = listener;
    }

    @Override
    public MemberViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean create) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_open_info_members, parent, false);
        view.setOnClickListener(this);
        return new MemberViewHolder(view, true);
    }

    @Override
    public void onBindViewHolder(MemberViewHolder holder, int position, boolean enableLoadMore) {
        holder.itemView.setTag(position);
        final OpenMemberInfo item = members.get(position);
        holder.nameView.setText(item.title);
        holder.jobView.setText(item.postText);

        // The label starts the builder, then the value is appended and the colour call follows it;
        // 0xFF969696 is an opaque grey in ARGB form.
        SpannableStringUtils.Builder ageBuilder = SpannableStringUtils.getBuilder("年龄：");
        ageBuilder.append(String.valueOf(item.age)).setForegroundColor(0xFF969696);
        holder.ageView.setText(ageBuilder.create());

        // The same label-then-value pattern is used for education; String.valueOf turns the value
        // into text before it is appended.
        SpannableStringUtils.Builder degreeBuilder = SpannableStringUtils.getBuilder("学历：");
        degreeBuilder.append(String.valueOf(item.educationText)).setForegroundColor(0xFF969696);
        holder.degreeView.setText(degreeBuilder.create());

        // The same label-then-value pattern is used for the ID card line.
        SpannableStringUtils.Builder idCardBuilder = SpannableStringUtils.getBuilder("身份证：");
        idCardBuilder.append(String.valueOf(item.idcrad)).setForegroundColor(0xFF969696);
        holder.idCardView.setText(idCardBuilder.create());

        // A new listener replaces the button's previous one on every bind. It captures the
        // position of this bind, so the value passed to onDelete is the position from the last
        // time the row was bound.
        holder.deleteButton.setOnClickListener(v -> {
            if (deleteListener != null) {
                deleteListener.onDelete(position);
            }
        });
    }

    @Override
    public MemberViewHolder getViewHolder(View view) {
        // isItem false leaves every view field null, including deleteButton.
        return new MemberViewHolder(view, false);
    }

    public static class MemberViewHolder extends RecyclerView.ViewHolder {
        private TextView nameView;
        private TextView jobView;
        private TextView ageView;
        private TextView degreeView;
        private TextView idCardView;
        private Button deleteButton;

        public MemberViewHolder(View v, boolean isItem) {
            super(v);
            if (isItem) {
                nameView = v.findViewById(R.id.tv_name);
                jobView = v.findViewById(R.id.tv_job);
                ageView = v.findViewById(R.id.tv_age);
                degreeView = v.findViewById(R.id.tv_degree);
                idCardView = v.findViewById(R.id.tv_idcard);
                deleteButton = v.findViewById(R.id.btn_delete);
            }
        }
    }

    /**
     * Lets the owner remove a member; the adapter itself changes nothing in the list.
     */
    public interface OnMemberDeleteListener {
        void onDelete(int position);
    }
}
