package com.zaaach.citypicker;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.zaaach.citypicker.adapter.OnPickListener;
import com.zaaach.citypicker.model.City;
import com.zaaach.citypicker.model.HotCity;
import com.zaaach.citypicker.model.LocateState;
import com.zaaach.citypicker.model.LocatedCity;

import java.util.ArrayList;
import java.util.List;

// Stand-in for CityPicker (com.zaaach.citypicker): a full-screen dialog listing the located city and
// the hot cities the caller gives; a tap hands the city to OnPickListener, 重新定位 asks it to
// locate again and locateComplete shows the answer. There is no list of all cities: a name typed
// into the search box and confirmed is taken as one.
public class CityPicker {

    private static CityPicker instance;
    private FragmentManager fragmentManager;
    private boolean enableAnimation;
    private LocatedCity locatedCity;
    private List<HotCity> hotCities = new ArrayList<>();
    private OnPickListener listener;
    private boolean locating;
    private boolean locateFailed;
    private PickerFragment showing;

    public static CityPicker getInstance() {
        if (instance == null) {
            instance = new CityPicker();
        }
        return instance;
    }

    public CityPicker setFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
        return this;
    }

    public CityPicker enableAnimation(boolean enable) {
        enableAnimation = enable;
        return this;
    }

    public CityPicker setLocatedCity(LocatedCity city) {
        locatedCity = city;
        locating = false;
        locateFailed = false;
        return this;
    }

    public CityPicker setHotCities(List<HotCity> cities) {
        hotCities = cities != null ? cities : new ArrayList<HotCity>();
        return this;
    }

    public CityPicker setOnPickListener(OnPickListener listener) {
        this.listener = listener;
        return this;
    }

    public void show() {
        new PickerFragment().show(fragmentManager, "CityPicker");
        if (locatedCity == null) {
            locate();
        }
    }

    public void locateComplete(LocatedCity city, int state) {
        locating = false;
        // Any state but SUCCESS counts as a failure and keeps the old city, so the library's
        // LOCATING value shows 定位失败 here rather than a locating label.
        locateFailed = state != LocateState.SUCCESS;
        if (!locateFailed) {
            locatedCity = city;
        }
        if (showing != null) {
            showing.bindLocated();
        }
    }

    private void locate() {
        locating = true;
        if (showing != null) {
            showing.bindLocated();
        }
        if (listener != null) {
            listener.onLocate();
        }
    }

    // The dialog itself; public so the fragment manager can recreate it.
    public static class PickerFragment extends DialogFragment {

        private TextView located;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setStyle(STYLE_NO_TITLE, 0);
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            final CityPicker picker = getInstance();
            picker.showing = this;
            Context context = requireContext();
            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setBackgroundColor(0xffffffff);
            LinearLayout bar = new LinearLayout(context);
            TextView cancel = text(context, "取消", false);
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            bar.addView(cancel);
            bar.addView(text(context, "选择城市", false), new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            root.addView(bar);
            EditText search = new EditText(context);
            search.setHint("输入城市名");
            search.setSingleLine();
            search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    if (v.getText().toString().trim().length() > 0) {
                        pick(0, new City(v.getText().toString().trim(), "", ""));
                    }
                    return true;
                }
            });
            root.addView(search);
            root.addView(text(context, "当前定位城市", false));
            LinearLayout locateRow = new LinearLayout(context);
            located = text(context, "", true);
            located.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!picker.locating && !picker.locateFailed && picker.locatedCity != null) {
                        pick(0, picker.locatedCity);
                    }
                }
            });
            TextView relocate = text(context, "重新定位", false);
            relocate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    picker.locate();
                }
            });
            locateRow.addView(located);
            locateRow.addView(relocate);
            root.addView(locateRow);
            root.addView(text(context, "热门城市", false));
            LinearLayout row = null;
            for (int i = 0; i < picker.hotCities.size(); i++) {
                if (i % 3 == 0) {
                    row = new LinearLayout(context);
                    root.addView(row);
                }
                final int position = i + 1;
                final HotCity city = picker.hotCities.get(i);
                TextView item = text(context, city.getName(), true);
                item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pick(position, city);
                    }
                });
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) item.getLayoutParams();
                params.width = 0;
                params.weight = 1;
                row.addView(item);
            }
            bindLocated();
            ScrollView scroll = new ScrollView(context);
            scroll.addView(root);
            return scroll;
        }

        private TextView text(Context context, String text, boolean boxed) {
            TextView view = new TextView(context);
            int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
            view.setPadding(pad, pad, pad, pad);
            view.setTextColor(0xff333333);
            view.setText(text);
            if (boxed) {
                GradientDrawable box = new GradientDrawable();
                box.setStroke(1, 0xffdddddd);
                view.setBackground(box);
                view.setGravity(Gravity.CENTER);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                params.setMargins(pad / 2, pad / 2, pad / 2, pad / 2);
                view.setLayoutParams(params);
            }
            return view;
        }

        void bindLocated() {
            CityPicker picker = getInstance();
            if (located != null) {
                located.setText(picker.locating ? "正在定位..." : picker.locateFailed || picker.locatedCity == null
                        ? "定位失败" : picker.locatedCity.getName());
            }
        }

        private void pick(int position, City city) {
            if (getInstance().listener != null) {
                getInstance().listener.onPick(position, city);
            }
            dismiss();
        }

        @Override
        public void onStart() {
            Window window = getDialog() != null ? getDialog().getWindow() : null;
            if (window != null && getInstance().enableAnimation) {
                window.setWindowAnimations(android.R.style.Animation_InputMethod);
            }
            super.onStart();
            if (window != null) {
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }
        }

        @Override
        public void onDestroyView() {
            if (getInstance().showing == this) {
                getInstance().showing = null;
            }
            super.onDestroyView();
        }
    }
}
