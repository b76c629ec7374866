/*
 * Reports a click with the RecyclerView holder, its position and the clicked view.
 */
package com.taldetor.carej.listener;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public interface ViewHolderClickListener {

    void onItemClick(RecyclerView.ViewHolder holder, int position, View view);

}
