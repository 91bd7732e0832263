/*
 * Renders a fixed menu of icon-and-label shortcuts whose contents depend on the mode number passed
 * to the constructor. Mode 0 shows four entries and mode 1 shows five. Mode 2 shows one loan entry
 * followed by four blank cells, and any other mode yields five cells that are never filled. Most
 * entries open CommonWebviewActivity with a URLS constant as the "url" extra, and one opens
 * MapActivity. No list data is held: getItemCount and onBindViewHolder both branch on the same
 * mode, so the counts and the position cases must be kept in step.
 */
package com.belrozo.YueZhu.Adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belrozo.YueZhu.Api.URLS;
import com.belrozo.YueZhu.R;
import com.belrozo.YueZhu.Utils.Utils;
import com.belrozo.YueZhu.View.CommonWebviewActivity;
import com.belrozo.YueZhu.View.MapActivity;

public class MenuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Mode chosen by the caller. 0, 1 or 2 selects a menu set, and the mode also picks the item
     * layout.
     */
    private int index;


    /**
     * The second argument is stored as the mode. There is no setter, so the menu set stays fixed
     * for the adapter's life.
     */
    public MenuAdapter(Context context, int user) {
        this.context = context;
        this.index = user;
    }


    /**
     * 创建View，被LayoutManager所调用
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Mode 0 uses menu_item. Every other mode, including 1 and 2, uses menu_item_v555.
        if (index == 0) {
            View item = View.inflate(context, R.layout.menu_item, null);
            return new MyViewHolder(item);
        } else {
            View item = View.inflate(context, R.layout.menu_item_v555, null);
            return new MyViewHolder(item);
        }

    }

    /**
     * 数据的绑定显示
     */
    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof MyViewHolder) {

            // Each cell's inner layout gets one fifth of the screen width whatever the mode. For
            // example, a 1080-pixel-wide screen gives 216-pixel cells.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(Utils.getScreenWidth(context) / 5, ViewGroup.LayoutParams.WRAP_CONTENT);
            ((MyViewHolder) holder).layout.setLayoutParams(layoutParams);
            // Mode 0 covers positions 0 to 3, matching getItemCount's 4, so every recycled cell
            // gets its text, icon and listener replaced.
            if (index == 0) {
                if (position == 0) {
                    ((MyViewHolder) holder).text_menu.setText("新房");
                    ((MyViewHolder) holder).icon_menu.setImageResource(R.mipmap.newhouse);
                    ((MyViewHolder) holder).icon_menu.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Each click opens a new CommonWebviewActivity carrying only the page
                            // URL. The other mode 0 entries differ only in label, icon and URLS
                            // constant.
                            Intent intent = new Intent(context, CommonWebviewActivity.class);
                            intent.putExtra("url", URLS.XINFANG_URL);
                            context.startActivity(intent);
                        }
                    });
                }
                if (position == 1) {
                    ((MyViewHolder) holder).text_menu.setText("二手房");
                    ((MyViewHolder) holder).icon_menu.setImageResource(R.mipmap.erhouse);
                    ((MyViewHolder) holder).icon_menu.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(context, CommonWebviewActivity.class);
                            intent.putExtra("url", URLS.ERSHOUFANG_URL);
                            context.startActivity(intent);
                        }
                    });
                }
                if (position == 2) {
                    ((MyViewHolder) holder).text_menu.setText("租房");
                    ((MyViewHolder) holder).icon_menu.setImageResource(R.mipmap.zuhouse);
                    ((MyViewHolder) holder).icon_menu.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(context, CommonWebviewActivity.class);
                            intent.putExtra("url", URLS.ZUFANG_URL);
                            context.startActivity(intent);
                        }
                    });
                }
                if (position == 3) {
                    ((MyViewHolder) holder).text_menu.setText("商务办公");
                    ((MyViewHolder) holder).icon_menu.setImageResource(R.mipmap.office);
                    ((MyViewHolder) holder).icon_menu.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(context, CommonWebviewActivity.class);
                            intent.putExtra("url", URLS.SHANGBAN_URL);
                            context.startActivity(intent);
                        }
                    });
                }
            } else if (index == 1) {
                if (position == 0) {
                    ((MyViewHolder) holder).text_menu.setText("找服务");
                    ((MyViewHolder) holder).icon_menu.setImageResource(R.drawable.hjhj);
                    ((MyViewHolder) holder).icon_menu.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The only entry that starts a native screen instead of a web page. It
                            // passes no extras.
                            context.startActivity(new Intent(context, MapActivity.class));
                        }
                    });
                }
                if (position == 1) {
                    ((MyViewHolder) holder).text_menu.setText("我是业主");
                    ((MyViewHolder) holder).icon_menu.setImageResource(R.mipmap.onwer);
                    ((MyViewHolder) holder).icon_menu.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(context, CommonWebviewActivity.class);
                            intent.putExtra("url", URLS.WOSHIYEZHU_URL);
                            context.startActivity(intent);
                        }
                    });
                }
                // The same loan entry also appears at position 0 of mode 2, with the same label,
                // icon and URL.
                if (position == 2) {
                    ((MyViewHolder) holder).text_menu.setText("悦贷宝");
                    ((MyViewHolder) holder).icon_menu.setImageResource(R.mipmap.money);
                    ((MyViewHolder) holder).icon_menu.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(context, CommonWebviewActivity.class);
                            intent.putExtra("url", URLS.YUEDAIBAO_URL);
                            context.startActivity(intent);
                        }
                    });
                }
                if (position == 3) {
                    ((MyViewHolder) holder).text_menu.setText("商铺");
                    ((MyViewHolder) holder).icon_menu.setImageResource(R.mipmap.shop);
                    ((MyViewHolder) holder).icon_menu.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(context, CommonWebviewActivity.class);
                            intent.putExtra("url", URLS.SHANGPU);
                            context.startActivity(intent);
                        }
                    });
                }
                // Position 4 exists only in modes 1 and 2, because mode 0 reports just four items.
                if (position == 4) {
                    ((MyViewHolder) holder).text_menu.setText("停车位");
                    ((MyViewHolder) holder).icon_menu.setImageResource(R.mipmap.stopcar);
                    ((MyViewHolder) holder).icon_menu.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(context, CommonWebviewActivity.class);
                            intent.putExtra("url", URLS.PARK_URL);
                            context.startActivity(intent);
                        }
                    });
                }
            } else if (index == 2) {
                if (position == 0) {
                    ((MyViewHolder) holder).text_menu.setText("悦贷宝");
                    ((MyViewHolder) holder).icon_menu.setImageResource(R.mipmap.money);
                    ((MyViewHolder) holder).icon_menu.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(context, CommonWebviewActivity.class);
                            intent.putExtra("url", URLS.YUEDAIBAO_URL);
                            context.startActivity(intent);
                        }
                    });
                } else {
                    ((MyViewHolder) holder).text_menu.setText("");
                    ((MyViewHolder) holder).icon_menu.setImageDrawable(context.getResources().getDrawable(R.color.white));
                    ((MyViewHolder) holder).icon_menu.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    });
                }
            }

        }
    }

    @Override
    public int getItemCount() {
        // Only mode 0 gives 4. Modes 1, 2 and any other value give 5. For values outside 0 to 2,
        // onBindViewHolder sets only the width, leaving text and icon as the layout defines them.
        return index == 0 ? 4 : 5;
    }


    /**
     * Looks up the three views once per inflated item. layout is the view whose width
     * onBindViewHolder sets on each bind.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        private final ImageView icon_menu;
        private final TextView text_menu;
        public RelativeLayout layout;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            icon_menu = (ImageView) itemView.findViewById(R.id.icon_menu);
            text_menu = (TextView) itemView.findViewById(R.id.text_menu);
            layout = (RelativeLayout) itemView.findViewById(R.id.layout);
        }
    }
}
