/*
 * Displays saved property listings, each with a toggleable check box, a rounded image, label
 * chips, price, a sublease badge and an optional coupon, and opens a detail web page when a row is
 * tapped. Data enters through addDatas, which appends to the adapter's own list. getDatas hands
 * back that same list, so callers can read the isselect flags the check boxes flip. A tap builds a
 * URL, either the item's own url or a URLS template chosen by houseClassify and, for "30", by
 * businessType. It then starts CommonWebviewActivity with that URL as the "url" extra.
 */
package com.belrozo.YueZhu.Adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.belrozo.YueZhu.Api.URLS;
import com.belrozo.YueZhu.Bean.CollectModel;
import com.belrozo.YueZhu.R;
import com.belrozo.YueZhu.View.CommonWebviewActivity;

import java.util.ArrayList;
import java.util.List;

public class CollectionAdapter extends RecyclerView.Adapter<CollectionAdapter.MyViewHolder> {
    /**
     * The adapter creates and owns this list and starts it empty. addDatas grows it and getDatas
     * exposes it.
     */
    private List<CollectModel.ObjectModel> list=new ArrayList<>();
    private Context context;
    /**
     * Appends without clearing or checking for duplicates and does not notify, so the caller must
     * trigger a notify before new rows appear.
     */
    public void addDatas(List<CollectModel.ObjectModel> objectModels){
        list.addAll(objectModels);
    }
    public CollectionAdapter(Context context){
        this.context = context;
    }
    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without a parent, so the item root's XML layout params are not applied from the
        // RecyclerView.
        View inflate = View.inflate(context, R.layout.rc_item_show_v8, null);
        return new MyViewHolder(inflate);
    }
    /**
     * Returns the adapter's own list object, not a copy, so changes made through it show up on the
     * next bind.
     */
    public List<CollectModel.ObjectModel> getDatas(){
        return list;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {

        if (holder instanceof  MyViewHolder){
            // The check icon is driven by the isselect flag stored on the model, not on the view,
            // so the state survives holder recycling.
            if(list.get(position).isselect){
                holder.check.setImageDrawable(context.getResources().getDrawable(R.drawable.check_box));
            }else {
                holder.check.setImageDrawable(context.getResources().getDrawable(R.drawable.uncheck_box));
            }
            holder.check.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Flips the flag of the item at the bound position, then rebinds every row so
                    // each check icon matches its model again.
                    list.get(position).isselect=!list.get(position).isselect;
                    notifyDataSetChanged();
                }
            });
            // Loads firstImg with corners rounded by 10 px and shows the holder image while
            // loading.
            Glide.with(context)
                    .load(list.get(position).firstImg)
                    .apply(RequestOptions.bitmapTransform(new RoundedCorners(10)))
                    .placeholder(R.mipmap.holder)
                    .into(holder.img);
            holder.name.setText(list.get(position).name);
            holder.type.setText(list.get(position).specialRecord);
            // label is a comma-separated string. For example, "pets,parking," splits into ["pets",
            // "parking"], because split drops trailing empty strings. A null or empty label leaves
            // the chip list empty.
            String label = this.list.get(position).label;
            ArrayList<String> lablelist=new ArrayList<>();
            if(!TextUtils.isEmpty(label)){
                String[] split = label.split(",");
                lablelist = new ArrayList<>();
                for(int i = 0 ; i < split.length; i++){
                    lablelist.add(split[i]);
                }
            }
            // Visibility is reset on every bind because holders are recycled. INVISIBLE keeps the
            // chip row's space when there are no labels.
            holder.lables.setVisibility(View.INVISIBLE);
            if(lablelist.size()!=0){
                holder.lables.setVisibility(View.VISIBLE);
            }

            // A fresh horizontal layout manager and LableAdapter are created on each bind, so a
            // recycled row never keeps another item's chips.
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            holder.lables.setLayoutManager(layoutManager);
            LableAdapter tagsAdapter = new LableAdapter(lablelist, context);
            holder.lables.setAdapter(tagsAdapter);

            holder.h.setVisibility(View.GONE);
            holder.lv.setVisibility(View.GONE);
            if("0".equals("0")){
                holder.rela.setVisibility(View.INVISIBLE);
                holder.h.setVisibility(View.GONE);
                holder.lv.setVisibility(View.GONE);
            }
            if("0".equals("1")){
                holder.rela.setVisibility(View.VISIBLE);
                holder.h.setVisibility(View.VISIBLE);
                holder.lv.setVisibility(View.GONE);
            }
            if("0".equals("2")){
                holder.rela.setVisibility(View.VISIBLE);
                holder.h.setVisibility(View.GONE);
                holder.lv.setVisibility(View.VISIBLE);
            }
            if("0".equals("3")){
                holder.h.setVisibility(View.VISIBLE);
                holder.lv.setVisibility(View.GONE);
                holder.rela.setVisibility(View.VISIBLE);
            }
            // The sublease badge shows only when houseClassify is "20" and isSublease is "1". The
            // final else belongs to the outer if and hides the badge for every other
            // classification.
            if("20".equals(this.list.get(position).houseClassify))
                   if("1".equals(this.list.get(position).isSublease)){
                       holder.issublease.setVisibility(View.VISIBLE);
               }else {
                       holder.issublease.setVisibility(View.GONE);
                   }
            else
                   holder.issublease.setVisibility(View.GONE);
            // Plain string concatenation, so price "3000" with unit "/m" shows "3000/m", and a
            // null part prints as "null".
            holder.price.setText(this.list.get(position).price + this.list.get(position).unit);
            // A non-empty couponPrice is parsed as a double and truncated to int, so "99.9" shows
            // "¥99". Text that is not a number throws NumberFormatException during bind.
            if(TextUtils.isEmpty(this.list.get(position).couponPrice)){
                holder.yyyyy.setVisibility(View.GONE);
            }else{
                holder.yyyyy.setVisibility(View.VISIBLE);
                holder.bnnnnn.setText("¥" + (int) Double.parseDouble(this.list.get(position).couponPrice));
            }
            holder.layout.setOnClickListener(new View.OnClickListener() {//根据类型跳转不同列表
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, CommonWebviewActivity.class);
                    // An item's own url takes precedence. TextUtils.isEmpty treats both null and
                    // "" as absent.
                    if(!TextUtils.isEmpty(list.get(position).url)){
                        intent.putExtra("url",list.get(position).url);
                        context.startActivity(intent);
                    }else {
                        // Classifications "00", "10" and "20" append the item id to their
                        // template. A classification outside "00" to "30" starts nothing.
                        if("00".equals(list.get(position).houseClassify)){
                            intent.putExtra("url", URLS.XINFANG_ITEM+list.get(position).id);
                            context.startActivity(intent);
                        }else if("10".equals(list.get(position).houseClassify)){
                            intent.putExtra("url",URLS.ERSHOUFANG_ITEM+list.get(position).id);
                            context.startActivity(intent);
                        }else if("20".equals(list.get(position).houseClassify)){
                            intent.putExtra("url",URLS.ZUFANG_ITEM+list.get(position).id);
                            context.startActivity(intent);
                        }else if("30".equals(list.get(position).houseClassify)){
                            // Commercial templates carry empty query keys such as "businessType=",
                            // "releaseType=" and "id=". Each present key gets the item's value
                            // inserted after '=', so a template ending in
                            // "businessType=&releaseType=&id=" with values 0, 1 and 5 becomes
                            // "businessType=0&releaseType=1&id=5". String.replace changes every
                            // occurrence of the key text.
                            if ("0".equals(list.get(position).businessType)){
                                String shangbanxiezilou = URLS.SHANGBANXIEZILOU_ITEM;
                                if(shangbanxiezilou.contains("businessType"))
                                    shangbanxiezilou=shangbanxiezilou.replace("businessType=","businessType="+list.get(position).businessType);
                                if(shangbanxiezilou.contains("releaseType"))
                                    shangbanxiezilou=shangbanxiezilou.replace("releaseType=","releaseType="+list.get(position).releaseType);
                                if(shangbanxiezilou.contains("id"))
                                    shangbanxiezilou=shangbanxiezilou.replace("id=","id="+list.get(position).id);
                                intent.putExtra("url",shangbanxiezilou);
                                context.startActivity(intent);
                            }else if ("1".equals(list.get(position).businessType)){
                                String shangbanxiezilou = URLS.SHANGBANCHANYEYUAN_ITEM;
                                if(shangbanxiezilou.contains("businessType"))
                                    shangbanxiezilou=shangbanxiezilou.replace("businessType=","businessType="+list.get(position).businessType);
                                if(shangbanxiezilou.contains("releaseType"))
                                    shangbanxiezilou=shangbanxiezilou.replace("releaseType=","releaseType="+list.get(position).releaseType);
                                if(shangbanxiezilou.contains("id"))
                                    shangbanxiezilou=shangbanxiezilou.replace("id=","id="+list.get(position).id);
                                intent.putExtra("url",shangbanxiezilou);
                                context.startActivity(intent);
                            }else if ("2".equals(list.get(position).businessType)){
                                String shangbanxiezilou = URLS.SHANGBANGONGXIANGBANGONG_ITEM;
                                if(shangbanxiezilou.contains("businessType"))
                                    shangbanxiezilou=shangbanxiezilou.replace("businessType=","businessType="+list.get(position).businessType);
                                if(shangbanxiezilou.contains("releaseType"))
                                    shangbanxiezilou=shangbanxiezilou.replace("releaseType=","releaseType="+list.get(position).releaseType);
                                if(shangbanxiezilou.contains("id"))
                                    shangbanxiezilou=shangbanxiezilou.replace("id=","id="+list.get(position).id);
                                intent.putExtra("url",shangbanxiezilou);
                                context.startActivity(intent);
                            }else if ("3".equals(list.get(position).businessType)){
                                String shangbanxiezilou=URLS.SHANGPU_ITEM;
                                if(shangbanxiezilou.contains("businessType"))
                                    shangbanxiezilou=shangbanxiezilou.replace("businessType=","businessType="+list.get(position).businessType);
                                if(shangbanxiezilou.contains("releaseType"))
                                    shangbanxiezilou=shangbanxiezilou.replace("releaseType=","releaseType="+list.get(position).releaseType);
                                if(shangbanxiezilou.contains("id"))
                                    shangbanxiezilou=shangbanxiezilou.replace("id=","id="+list.get(position).id);
                                intent.putExtra("url",shangbanxiezilou);
                                context.startActivity(intent);
                            }
                        }
                    }

                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return this.list.size();
    }

    /**
     * Caches the row's views once per holder so bind only sets their contents.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        private final ImageView img;
        private final TextView name;
        private final TextView type;
        private final TextView price;
        private final RecyclerView lables;
        private final ImageView lv;
        private final ImageView h;
        private final TextView comm;
        private final RelativeLayout rela;
        public RelativeLayout layout;
        /**
         * The coupon row that bind hides when couponPrice is empty; bnnnnn receives the truncated
         * amount.
         */
        public RelativeLayout yyyyy;
        public TextView bnnnnn;
        /**
         * Tapping this icon toggles the bound item's isselect flag.
         */
        public ImageView check;
        public ImageView issublease;


        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            img = itemView.findViewById(R.id.img_item);
            name = itemView.findViewById(R.id.name_item);
            type = itemView.findViewById(R.id.type_item);
            price = itemView.findViewById(R.id.price_item);
            lables = itemView.findViewById(R.id.recy_lables_item);
            lv = itemView.findViewById(R.id.daike_lv);
            h = itemView.findViewById(R.id.daike_h);
            comm = itemView.findViewById(R.id.comm_price);
            rela = itemView.findViewById(R.id.rela1);
            layout = itemView.findViewById(R.id.layout);
            yyyyy = itemView.findViewById(R.id.yyyyy);
            bnnnnn = itemView.findViewById(R.id.bnnnnn);
            check = itemView.findViewById(R.id.check);
            issublease = itemView.findViewById(R.id.issublease);
        }
    }
}
