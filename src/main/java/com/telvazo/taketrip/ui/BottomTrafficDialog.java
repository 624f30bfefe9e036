/*
 * Shows a bottom sheet for choosing one long-distance travel mode out of six, plus one
 * short-distance mode out of two, and reports them through OnClickListener as indices and a
 * combined label. The constructor finds the views in initView, then restores earlier choices in
 * initData. Clicks go to ChangeFarTraffic and ChangeNearTraffic, which keep far_select and
 * near_select consistent. Choosing far option 1 hides the near grid and clears any near choice,
 * because that option needs no near mode. On OK, setDone checks the choices, shows a tip and keeps
 * the sheet open if they are incomplete, and otherwise sends the result and dismisses.
 */
package com.telvazo.taketrip.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.GridLayout;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.telvazo.taketrip.R;
import com.telvazo.taketrip.base.ToastDialog;

import java.util.ArrayList;

/**
 * 底部弹框
 */
public class BottomTrafficDialog extends BottomSheetDialog implements View.OnClickListener {
    private final View view;
    private OnClickListener listener;

    private TextView far_car, far_motor_car, far_aircraft, far_carpooling, far_bus, far_train;
    private TextView near_car, near_taxi, near_transit;
    private GridLayout near_view;
    /**
     * The six far views, in the order far_select 1 to 6 uses, so index n minus 1 is option n.
     */
    private final ArrayList<TextView> traffic_view_list = new ArrayList<>();

    private TextView near_text;
    private final ArrayList<TextView> traffic_near_list = new ArrayList<>();
    private final ArrayList<TextView> traffic_jin_list = new ArrayList<>();

    private final int noSelectColor;

    /**
     * far_select is 0 for none or 1 to 6. near_select is 0 for none, 1 for taxi or 2 for transit.
     */
    private int far_select, near_select;

    public interface OnClickListener {
        void onClick(int far_select, int near_select, String text);
    }

    @SuppressLint("InflateParams")
    public BottomTrafficDialog(Context context, int far_select, int near_select) {
        super(context);
        view = View.inflate(context, R.layout.dialog_plan_route_traffic, null);
        setContentView(view);
        noSelectColor = context.getResources().getColor(R.color.colorBlack, null);
        // initView must come first, because initData puts the views it finds into
        // traffic_view_list and styles them.
        initView();
        initData(far_select, near_select);
    }

    private void initData(int far_select, int near_select) {
        traffic_view_list.add(far_car);
        traffic_view_list.add(far_motor_car);
        traffic_view_list.add(far_aircraft);
        traffic_view_list.add(far_carpooling);
        traffic_view_list.add(far_bus);
        traffic_view_list.add(far_train);

        traffic_near_list.add(near_car);

        // Near choices are restored only when a far choice exists. far_select must be at most 6,
        // or the lookup throws.
        if (far_select > 0) {
            traffic_view_list.get(far_select - 1).setBackgroundResource(R.drawable.bg_round_stroke_green_break_4dp);
            traffic_view_list.get(far_select - 1).setTextColor(Color.WHITE);
            this.far_select = far_select;

            // With far option 1, the near grid is made invisible but keeps its space, and any
            // passed near_select is ignored, so near_select stays 0.
            if (far_select == 1) {
                near_text.setText("您选择了自驾，无需选择近程交通方式");
                near_view.setVisibility(View.INVISIBLE);
            } else {
                // Only the values 1 and 2 are restored. Any other value leaves near unselected.
                if (near_select == 1) {
                    near_taxi.setBackgroundResource(R.drawable.bg_round_stroke_green_break_4dp);
                    near_taxi.setTextColor(Color.WHITE);
                    this.near_select = 1;
                } else if (near_select == 2) {
                    near_transit.setBackgroundResource(R.drawable.bg_round_stroke_green_break_4dp);
                    near_transit.setTextColor(Color.WHITE);
                    this.near_select = 2;
                }
            }
        }
    }

    private void initView() {
        //far
        far_car = view.findViewById(R.id.traffic_far_car);
        far_motor_car = view.findViewById(R.id.traffic_far_motor_car);
        far_aircraft = view.findViewById(R.id.traffic_far_aircraft);
        far_carpooling = view.findViewById(R.id.traffic_far_carpooling);
        far_bus = view.findViewById(R.id.traffic_far_bus);
        far_train = view.findViewById(R.id.traffic_far_train);

        //near
        near_taxi = view.findViewById(R.id.traffic_near_taxi);
        near_transit = view.findViewById(R.id.traffic_near_transit);

        //其他
        near_view = view.findViewById(R.id.traffic_near);
        near_text = view.findViewById(R.id.near_text);
        view.findViewById(R.id.traffic_btn_close).setOnClickListener(this);
        view.findViewById(R.id.traffic_btn_ok).setOnClickListener(this);

        //item 点击
        far_car.setOnClickListener(this);
        far_motor_car.setOnClickListener(this);
        far_aircraft.setOnClickListener(this);
        far_carpooling.setOnClickListener(this);
        far_bus.setOnClickListener(this);
        far_train.setOnClickListener(this);
        near_taxi.setOnClickListener(this);
        near_transit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.traffic_btn_close) {
            dismiss();
        } else if (id == R.id.traffic_btn_ok) {
            setDone();
        } else if (id == R.id.traffic_far_motor_car) {
            ChangeFarTraffic(2);
        } else if (id == R.id.traffic_far_aircraft) {
            ChangeFarTraffic(3);
        } else if (id == R.id.traffic_far_carpooling) {
            ChangeFarTraffic(4);
        } else if (id == R.id.traffic_far_bus) {
            ChangeFarTraffic(5);
        } else if (id == R.id.traffic_far_train) {
            ChangeFarTraffic(6);
        } else if (id == R.id.traffic_near_taxi) {
            ChangeNearTraffic(1);
        } else if (id == R.id.traffic_near_transit) {
            ChangeNearTraffic(2);
        } else if (id == R.id.traffic_far_car) {
            ChangeFarTraffic(1);
        }
    }

    //更改样式
    private void changeView(TextView tv, TextView tv2) {
        if (tv != null) {
            tv.setBackgroundResource(R.drawable.bg_round_stroke_white_break_4dp);
            tv.setTextColor(noSelectColor);
        }
        if (tv2 != null) {
            tv2.setBackgroundResource(R.drawable.bg_round_stroke_green_break_4dp);
            tv2.setTextColor(Color.WHITE);
        }
    }

    /**
     * Requires a listener. Every failed check returns before the listener is called, so the sheet
     * stays open.
     */
    private void setDone() {
        String text;
        // The label is fixed by far_select. With nothing chosen, the default branch shows a tip
        // and stops.
        switch (far_select) {
            case 1:
                text = "自驾";
                break;
            case 2:
                text = "高铁动车";
                break;
            case 3:
                text = "飞机航班";
                break;
            case 4:
                text = "顺风车";
                break;
            case 5:
                text = "大巴客车";
                break;
            case 6:
                text = "火车";
                break;
            default:
                Tip("请选择一个远距离的交通方式");
                return;
        }
        String text2 = "";
        // A near mode is required unless far option 1 is chosen. For example, far 2 with near 0
        // shows a tip and returns, while far 1 with near 0 sends the far label alone.
        if (near_select == 0) {
            if (far_select != 1) {
                Tip("请再选择一个近距离的交通方式");
                return;
            }
        } else if (near_select == 1) {
            text2 = "，打车";
        } else {
            text2 = "，公交地铁";
        }
        // The near label starts with its own comma, so far 3 with near 2 sends the third far label
        // followed by the transit label.
        listener.onClick(far_select, near_select, text.concat(text2));
        dismiss();
    }

    /**
     * tv is the view currently selected, or null when none is. Tapping the selected type again
     * clears it. Type 0 clears the selection and is used when far option 1 is chosen. Any other
     * value moves the highlight to the new view.
     */
    private void ChangeNearTraffic(int type) {
        TextView tv = null;
        if (near_select == 1)
            tv = near_taxi;
        else if (near_select == 2)
            tv = near_transit;

        if (type == this.near_select) {
            changeView(tv, null);
            this.near_select = 0;
        } else {
            if (type == 1) {
                changeView(tv, near_taxi);
                this.near_select = 1;
            } else if (type == 2) {
                changeView(tv, near_transit);
                this.near_select = 2;
            } else {
                changeView(tv, null);
                this.near_select = 0;
            }
        }
    }

    /**
     * Toggles the far selection like a single-choice group, and also keeps the near area in step
     * with far option 1.
     */
    private void ChangeFarTraffic(int type) {
        TextView tv = this.traffic_view_list.get(type - 1);
        if (this.far_select == 0) {
            tv.setBackgroundResource(R.drawable.bg_round_stroke_green_break_4dp);
            tv.setTextColor(Color.WHITE);
            this.far_select = type;
            // When option 1 is chosen from nothing, the near grid is hidden and any near choice is
            // cleared, so setDone never sends a near mode with it.
            if (type == 1) {
                near_text.setText("您选择了自驾，无需选择近程交通方式");
                near_view.setVisibility(View.INVISIBLE);
                ChangeNearTraffic(0);
            }
        } else if (this.far_select == type) {
            tv.setBackgroundResource(R.drawable.bg_round_stroke_white_break_4dp);
            tv.setTextColor(noSelectColor);
            this.far_select = 0;
            // Deselecting option 1 restores the near hint and shows the grid again. The near
            // choice stays 0, because it was cleared when option 1 was selected.
            if (type == 1) {
                near_text.setText("城市内或近距离首选交通方式");
                near_view.setVisibility(View.VISIBLE);
            }
        } else {
            // Switching to option 1 hides and clears near. Switching away from option 1 shows the
            // grid again. Switching between other options keeps the current near choice, so going
            // from 2 to 5 keeps taxi selected.
            if (type == 1) {
                near_text.setText("您选择了自驾，无需选择近程交通方式");
                near_view.setVisibility(View.INVISIBLE);
                ChangeNearTraffic(0);
            } else if (this.far_select == 1) {
                near_text.setText("城市内或近距离首选交通方式");
                near_view.setVisibility(View.VISIBLE);
            }
            TextView tv2 = this.traffic_view_list.get(this.far_select - 1);
            tv2.setBackgroundResource(R.drawable.bg_round_stroke_white_break_4dp);
            tv2.setTextColor(noSelectColor);
            tv.setBackgroundResource(R.drawable.bg_round_stroke_green_break_4dp);
            tv.setTextColor(Color.WHITE);
            this.far_select = type;
        }
    }

    /**
     * Returns this for chaining after the constructor.
     */
    public BottomTrafficDialog setOnClickListener(OnClickListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Passes the message to ToastDialog.show using the dialog's context.
     */
    private void Tip(String msg) {
        ToastDialog.show(getContext(), msg);
    }

}
