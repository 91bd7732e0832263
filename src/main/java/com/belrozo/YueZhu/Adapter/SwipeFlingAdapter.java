/*
 * Supplies card views for a swipe-fling stack from a list of AiFindBean.ObjectModel items that
 * callers append with Add. getView inflates a card, sizes its image from the screen width, loads
 * the first image with Glide, labels the card by detailType and wires five buttons. Chat and phone
 * both use the item's userPhone, and the watch button opens CommonWebviewActivity with a URL built
 * per detailType. Like and dislike report the item to the listener given to setOnClickListener
 * with flag "1" or "0", so that listener has to be set before either button is tapped.
 */
package com.belrozo.YueZhu.Adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.belrozo.YueZhu.Api.URLS;
import com.belrozo.YueZhu.Bean.AiFindBean;
import com.belrozo.YueZhu.R;
import com.belrozo.YueZhu.Utils.Utils;
import com.belrozo.YueZhu.View.ChatingAvtivity;
import com.belrozo.YueZhu.View.CommonWebviewActivity;

import java.util.ArrayList;
import java.util.List;

public class SwipeFlingAdapter extends BaseAdapter {

    /**
     * Used to inflate cards, to bind Glide requests and to start the chat and web activities from
     * click handlers.
     */
    private Context context;

    public SwipeFlingAdapter(Context context) {
        this.context = context;
    }

    /**
     * Backing list for getCount and getItem; Add only appends and nothing here removes items.
     */
    private List<AiFindBean.ObjectModel> datas = new ArrayList<>();

    /**
     * Appends every item in order without calling notifyDataSetChanged, so the caller does that to
     * refresh the stack.
     */
    public void Add(List<AiFindBean.ObjectModel> datas) {
        this.datas.addAll(datas);
    }

    /**
     * Returns the adapter's own list rather than a copy, so a caller that removes items from it
     * changes what getCount and getItem report.
     */
    public List<AiFindBean.ObjectModel> getDatas() {
        return datas;
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so an item's id changes once items before it are removed
        // from the list.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Inflation and all binding happen only when no view is passed in; a passed-in view is
        // returned unchanged.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.swipefling_item_v6, parent, false);
            ImageView background = (ImageView) convertView.findViewById(R.id.img);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // Card width is the screen width minus twice the 20dp margin as converted by
            // Utils.dip2px; for example, on a 1080px screen where 20dp converts to 60px, 1080 -
            // 120 = 960px.
            params.width = Utils.getScreenWidth(context) - Utils.dip2px(context, 20.0F) * 2;
            // Height is width / 1.3 truncated by the int cast, so 960 gives 738.46, which becomes
            // 738px.
            params.height = (int) (params.width / 1.3);
            background.setLayoutParams(params);
            background.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Shows the holder image until firstImg loads, then draws it with corners rounded by a
            // 10px radius.
            Glide.with(context).load(datas.get(position).firstImg).placeholder(R.mipmap.holder).apply(RequestOptions.bitmapTransform(new RoundedCorners(10))).into(background);

            TextView tag = (TextView) convertView.findViewById(R.id.tag);
            TextView price = (TextView) convertView.findViewById(R.id.price);
            TextView unit = (TextView) convertView.findViewById(R.id.unit);
            // Only detailType "1", "2" and "3" fill price and a unit; "4", "5", "7", "8" and "9"
            // set just the tag, and any other value, including null, clears the tag.
            if ("1".equals(datas.get(position).detailType)) {
                tag.setText("住宅新房");
                price.setText(datas.get(position).price);
                unit.setText("元/m²");
            } else if ("2".equals(datas.get(position).detailType)) {
                tag.setText("住宅二手房");
                price.setText(datas.get(position).price);
                unit.setText("万");
            } else if ("3".equals(datas.get(position).detailType)) {
                tag.setText("住宅租房");
                price.setText(datas.get(position).price);
                unit.setText("元/月");
            } else if ("4".equals(datas.get(position).detailType)) {
                tag.setText("停车位");
            } else if ("5".equals(datas.get(position).detailType)) {
                tag.setText("商铺");
            } else if ("7".equals(datas.get(position).detailType)) {
                tag.setText("写字楼");
            } else if ("8".equals(datas.get(position).detailType)) {
                tag.setText("产业园");
            } else if ("9".equals(datas.get(position).detailType)) {
                tag.setText("共享办公");
            } else {
                tag.setText("");
            }

            ImageView chat = (ImageView) convertView.findViewById(R.id.chat);
            chat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, ChatingAvtivity.class);
                    // The chat screen gets userPhone as "friend" and an empty "name".
                    intent.putExtra("friend", datas.get(position).userPhone);
                    intent.putExtra("name", "");
                    context.startActivity(intent);
                }
            });
            // 拨号
            ImageView phone = (ImageView) convertView.findViewById(R.id.phone);
            phone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Dials the same userPhone that the chat button sends as "friend".
                    Utils.callPhone(context, datas.get(position).userPhone);
                }
            });

            TextView title = (TextView) convertView.findViewById(R.id.detail);
            title.setText(datas.get(position).title);

            TextView address = (TextView) convertView.findViewById(R.id.address);
            address.setText(datas.get(position).address);

            convertView.findViewById(R.id.dislike).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Dislike sends flag "0" with the item's id, houseId and detailType; position
                    // is the final value captured when the card was built.
                    onClickListener.click(datas.get(position).id, "0", datas.get(position).houseId,datas.get(position).detailType);
                }
            });
            convertView.findViewById(R.id.wathch).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, CommonWebviewActivity.class);
                    // Types "1" to "3" append houseId to a fixed prefix; types "4", "5", "7", "8"
                    // and "9" fill parameters in a template; any other type starts nothing.
                    if ("1".equals(datas.get(position).detailType)) {
                        intent.putExtra("url", URLS.XINFANG_ITEM + datas.get(position).houseId);
                        context.startActivity(intent);
                    } else if ("2".equals(datas.get(position).detailType)) {
                        intent.putExtra("url", URLS.ERSHOUFANG_ITEM + datas.get(position).houseId);
                        context.startActivity(intent);
                    } else if ("3".equals(datas.get(position).detailType)) {
                        intent.putExtra("url", URLS.ZUFANG_ITEM + datas.get(position).houseId);
                        context.startActivity(intent);
                    } else if ("4".equals(datas.get(position).detailType)) {
                        // Fills each empty parameter present in the template; for example, a
                        // template "...?businessType=&releaseType=&id=" with businessType B,
                        // releaseType R and houseId H becomes
                        // "...?businessType=B&releaseType=R&id=H".
                        String url = URLS.PARK_URL;
                        if (url.contains("businessType")) {
                            url = url.replace("businessType=", "businessType=" + datas.get(position).businessType);
                        }
                        if (url.contains("releaseType")) {
                            url = url.replace("releaseType=", "releaseType=" + datas.get(position).releaseType);
                        }
                        if (url.contains("id")) {
                            url = url.replace("id=", "id=" + datas.get(position).houseId);
                        }
                        intent.putExtra("url", url);
                        context.startActivity(intent);
                    } else if ("5".equals(datas.get(position).detailType)) {
                        // Same substitution as the parking branch, applied to the SHANGPU_ITEM
                        // template.
                        String url = URLS.SHANGPU_ITEM;
                        if (url.contains("businessType")) {
                            url = url.replace("businessType=", "businessType=" + datas.get(position).businessType);
                        }
                        if (url.contains("releaseType")) {
                            url = url.replace("releaseType=", "releaseType=" + datas.get(position).releaseType);
                        }
                        if (url.contains("id")) {
                            url = url.replace("id=", "id=" + datas.get(position).houseId);
                        }
                        intent.putExtra("url", url);
                        context.startActivity(intent);
                    } else if ("7".equals(datas.get(position).detailType)) {
                        // Same substitution, applied to the SHANGBANXIEZILOU_ITEM template.
                        String url = URLS.SHANGBANXIEZILOU_ITEM;
                        if (url.contains("businessType")) {
                            url = url.replace("businessType=", "businessType=" + datas.get(position).businessType);
                        }
                        if (url.contains("releaseType")) {
                            url = url.replace("releaseType=", "releaseType=" + datas.get(position).releaseType);
                        }
                        if (url.contains("id")) {
                            url = url.replace("id=", "id=" + datas.get(position).houseId);
                        }
                        intent.putExtra("url", url);
                        context.startActivity(intent);
                    } else if ("8".equals(datas.get(position).detailType)) {
                        // Same substitution, applied to the SHANGBANCHANYEYUAN_ITEM template.
                        String url = URLS.SHANGBANCHANYEYUAN_ITEM;
                        if (url.contains("businessType")) {
                            url = url.replace("businessType=", "businessType=" + datas.get(position).businessType);
                        }
                        if (url.contains("releaseType")) {
                            url = url.replace("releaseType=", "releaseType=" + datas.get(position).releaseType);
                        }
                        if (url.contains("id")) {
                            url = url.replace("id=", "id=" + datas.get(position).houseId);
                        }
                        intent.putExtra("url", url);
                        context.startActivity(intent);
                    } else if ("9".equals(datas.get(position).detailType)) {
                        // Same substitution, applied to the SHANGBANGONGXIANGBANGONG_ITEM
                        // template.
                        String url = URLS.SHANGBANGONGXIANGBANGONG_ITEM;
                        if (url.contains("businessType")) {
                            url = url.replace("businessType=", "businessType=" + datas.get(position).businessType);
                        }
                        if (url.contains("releaseType")) {
                            url = url.replace("releaseType=", "releaseType=" + datas.get(position).releaseType);
                        }
                        if (url.contains("id")) {
                            url = url.replace("id=", "id=" + datas.get(position).houseId);
                        }
                        intent.putExtra("url", url);
                        context.startActivity(intent);
                    }
                }
            });
            convertView.findViewById(R.id.like).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Like sends flag "1" with the same fields as dislike.
                    onClickListener.click(datas.get(position).id, "1", datas.get(position).houseId,datas.get(position).detailType);
                }
            });


        }
        return convertView;
    }

    /**
     * Stays null until setOnClickListener is called.
     */
    OnClickListener onClickListener;

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface OnClickListener {
        /**
         * flag is "1" for like and "0" for dislike; id, houseId and detailType come straight from
         * the item.
         */
        void click(String id, String flag, String houseId,String detailType);
    }
}
