/*
 * Lists place search results, each with a name and a detail line, and reports the tapped entry's
 * name, latitude and longitude to a caller-set OnClickListener. Results are appended with add and
 * removed with clearDatas; neither notifies the RecyclerView, so the caller triggers the redraw.
 * getDatas returns the live backing list.
 */
package com.belrozo.YueZhu.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belrozo.YueZhu.Bean.BaiduSearchModel;
import com.belrozo.YueZhu.R;

import java.util.ArrayList;
import java.util.List;

public class LocationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private int index;
    private List<BaiduSearchModel> list = new ArrayList<>();
    public void clearDatas(){
        list.clear();
    }
    public List<BaiduSearchModel> getDatas(){
        return list;
    }


    private String order_id="";

    public String getCurrentOrderId(){
        return order_id;
    }

    public LocationAdapter(Context context) {
        this.context = context;
        this.index = index;
    }

    public void add(List<BaiduSearchModel> list){
        this.list.addAll(list);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false gives the row layout parameters
        // from the RecyclerView while leaving the attaching to it.
        View view  = LayoutInflater.from(context).inflate(R.layout.location_item, parent, false);
        return new  MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
            if (holder instanceof MyViewHolder){
                ((MyViewHolder) holder).city.setText(list.get(position).name);
                ((MyViewHolder) holder).detail.setText(list.get(position).detail);

                ((MyViewHolder) holder).layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Passes the three fields as stored, with latitude and longitude as
                        // strings. onClickListener has no null check, so setOnClickListener must
                        // be called before any tap.
                        onClickListener.click(list.get(position).name,list.get(position).latitude,list.get(position).longitude);
                    }
                });
            }
    }

    private OnClickListener onClickListener;
    public void setOnClickListener(OnClickListener listener){
           this.onClickListener = listener;
    }
    /**
     * Callback for a chosen place: city receives the entry name, lat its latitude and lng its
     * longitude.
     */
    public interface OnClickListener{
        void click(String city,String lat,String lng);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Holds the name and detail text views and the row layout that takes taps.
     */
    class MyViewHolder extends RecyclerView.ViewHolder{
        private final TextView city;
        private final TextView detail;
        public RelativeLayout layout;
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            this.city = itemView.findViewById(R.id.city);
            this.detail = itemView.findViewById(R.id.detail);
            this.layout = itemView.findViewById(R.id.layout);
        }
    }
}
