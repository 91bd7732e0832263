/*
 * Shows a fixed three-cell picture picker: cells hold the chosen image paths in order, the next
 * free cell is an add button, and any later cell is hidden. The owner receives taps on the add
 * cell through the OnClickListener given to setOnClickListener, and adds paths with add. The
 * delete icon on a picture removes it from the list and redraws all cells. getDatas hands back the
 * list itself, so the owner reads the chosen paths from it.
 */
package com.belrozo.YueZhu.Adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.belrozo.YueZhu.R;

import java.util.ArrayList;
import java.util.List;

public class TakePicAdapter extends RecyclerView.Adapter<TakePicAdapter.MyViewHolder> {

    /**
     * Chosen image paths in display order; the bind logic lays out at most three of them.
     */
    private List<String> list = new ArrayList<>();
    private Context context;

    public TakePicAdapter(Context context) {
        this.context = context;
    }

    public void clearDatas() {
        list.clear();
    }

    /**
     * Returns the backing list itself, so changes the caller makes show up at the next bind.
     */
    public List<String> getDatas() {
        return list;
    }

    /**
     * Appends a path without notifying; the caller must notify the adapter for it to appear.
     */
    public void add(String str) {
        list.add(str);
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = View.inflate(context, R.layout.pic_v6_take, null);
        return new MyViewHolder(view);
    }

    /**
     * Receives taps on the add cell; it must be set before such a tap, because the click handler
     * calls it directly.
     */
    OnClickListener onClickListener;

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // Resets the listeners and image views first because holders are recycled, so a cell that
        // showed a picture before does not keep its delete icon or listener.
        holder.layout.setOnClickListener(null);
        holder.detele.setOnClickListener(null);
        holder.detele.setVisibility(View.INVISIBLE);
        holder.pic.setVisibility(View.INVISIBLE);
        holder.take_pic.setVisibility(View.VISIBLE);
        // With an empty list, cell 0 is the add button and cells 1 and 2 are hidden.
        if (list.size() == 0) {
            if (position == 0) {
                holder.layout.setVisibility(View.VISIBLE);
                holder.layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onClickListener.click();
                    }
                });
            } else {
                holder.layout.setVisibility(View.INVISIBLE);
            }
        } else if (list.size() == 1) {
            if (position == 0) {
                holder.layout.setVisibility(View.VISIBLE);
                holder.take_pic.setVisibility(View.INVISIBLE);
                holder.pic.setVisibility(View.VISIBLE);
                holder.detele.setVisibility(View.VISIBLE);
                Glide.with(context).load(list.get(0)).into(holder.pic);
            } else if (position == 1) {
                holder.layout.setVisibility(View.VISIBLE);
                holder.layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onClickListener.click();
                    }
                });
            } else {
                holder.layout.setVisibility(View.INVISIBLE);
            }
        } else if (list.size() == 2) {
            if (position == 0) {
                holder.layout.setVisibility(View.VISIBLE);
                holder.take_pic.setVisibility(View.INVISIBLE);
                holder.pic.setVisibility(View.VISIBLE);
                holder.detele.setVisibility(View.VISIBLE);
                Glide.with(context).load(list.get(0)).into(holder.pic);
            } else if (position == 1) {
                holder.layout.setVisibility(View.VISIBLE);
                holder.take_pic.setVisibility(View.INVISIBLE);
                holder.pic.setVisibility(View.VISIBLE);
                holder.detele.setVisibility(View.VISIBLE);
                Glide.with(context).load(list.get(1)).into(holder.pic);
            } else {
                holder.layout.setVisibility(View.VISIBLE);
                holder.layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onClickListener.click();
                    }
                });
            }
        } else if (list.size() == 3) {
            if (position == 0) {
                holder.layout.setVisibility(View.VISIBLE);
                holder.take_pic.setVisibility(View.INVISIBLE);
                holder.pic.setVisibility(View.VISIBLE);
                holder.detele.setVisibility(View.VISIBLE);
                Glide.with(context).load(list.get(0)).into(holder.pic);
            } else if (position == 1) {
                holder.layout.setVisibility(View.VISIBLE);
                holder.take_pic.setVisibility(View.INVISIBLE);
                holder.pic.setVisibility(View.VISIBLE);
                holder.detele.setVisibility(View.VISIBLE);
                Glide.with(context).load(list.get(1)).into(holder.pic);
            } else if (position == 2) {
                holder.layout.setVisibility(View.VISIBLE);
                holder.take_pic.setVisibility(View.INVISIBLE);
                holder.pic.setVisibility(View.VISIBLE);
                holder.detele.setVisibility(View.VISIBLE);
                Glide.with(context).load(list.get(2)).into(holder.pic);
            }
        }
        // Removes the path at the bind-time position and redraws every cell, so later pictures
        // shift down one cell and the add button moves up. The icon is visible only on picture
        // cells.
        holder.detele.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                 list.remove(position);
                notifyDataSetChanged();
            }
        });
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @Override
    public int getItemCount() {
        // Always three cells, whatever the list size; the bind logic decides what each one shows.
        return 3;
    }

    public interface OnClickListener {
        void click();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        public ImageView pic;
        public ImageView take_pic;
        public ImageView detele;
        public RelativeLayout layout;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            pic = itemView.findViewById(R.id.pic);
            take_pic = itemView.findViewById(R.id.take_pic);
            detele = itemView.findViewById(R.id.detele);
            layout = itemView.findViewById(R.id.layout);
        }
    }
}
