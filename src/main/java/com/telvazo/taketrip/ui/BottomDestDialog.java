/*
 * Bottom sheet with two tabs that collects either a typed destination or up to three preferences
 * plus one distance, then passes the result to a listener set by the caller. The constructor
 * inflates the layout, binds views in initView, then restores earlier choices in initDate, which
 * puts those bound views into the like and distance lists. A single MyClickListener routes every
 * click to switchTab, setLike, setDistance or setDone. setDone reads the tab showing at that
 * moment to decide which result to check and report. Preference and distance choices are stored as
 * 1-based indexes into the view lists, with 0 meaning none.
 */
package com.telvazo.taketrip.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.telvazo.taketrip.R;
import com.telvazo.taketrip.base.ToastDialog;

import java.util.ArrayList;

/**
 * 底部弹起dialog
 */
public class BottomDestDialog extends BottomSheetDialog {

    /**
     * Tab now showing: 1 is destination, 2 is preferences. It starts at 1, so a switchTab(1)
     * during setup does nothing.
     */
    private int now_tab = 1;
    private final View view;
    private EditText dest_edit;//输入目的地编辑框
    /**
     * 1-based index into distance_view_list of the chosen distance, or 0 when none; at most one
     * distance is chosen.
     */
    private int distance_select_text;//距离选择的序号
    /**
     * Filled by setDone with the texts of the chosen preferences, in slot order.
     */
    private final ArrayList<String> like_str_list = new ArrayList<>();//喜好选择的文本列表
    private final ArrayList<TextView> like_view_list = new ArrayList<>();//喜好选择的控件列表
    private final ArrayList<TextView> distance_view_list = new ArrayList<>();//距离选择的控件列表
    /**
     * Three slots holding 1-based indexes into like_view_list, in the order they were picked with
     * the oldest in slot 1; 0 marks an empty slot. setLike moves filled slots forward as it
     * changes them.
     */
    private int like_select_text1;
    private int like_select_text2;
    private int like_select_text3;
    private TextView tab1_text;//tab1的title
    private TextView tab2_text;//tab2的title
    private View tab1_view;//tab1的选中线
    private View tab2_view;//tab2的选中线
    private LinearLayout tab1_content;//tab1的content
    private LinearLayout tab2_content;//tab2的content

    private TextView like1;
    private TextView like2;
    private TextView like3;
    private TextView like4;
    private TextView like5;
    private TextView like6;
    private TextView distance1;
    private TextView distance2;
    private TextView distance3;
    private TextView distance4;
    private TextView distance5;
    /**
     * Black text colour for unselected items and the inactive tab title, resolved once in the
     * constructor.
     */
    private final int noSelectColor;
    /**
     * Receives the result from setDone; it must be set before OK is tapped, because setDone calls
     * it without a null check.
     */
    private OnClickListener listener;

    /**
     * nowTab true opens on the preference tab and restores like_select_text and
     * like_distance_select_text; false opens on the destination tab and prefills dest. Each like
     * value must be 0..6 and the distance 0..5, because each value minus one indexes a view list.
     */
    public BottomDestDialog(Context context, boolean nowTab, String dest, ArrayList<Integer> like_select_text, int like_distance_select_text) {
        super(context);
        view = View.inflate(context, R.layout.dialog_plan_route_dest, null);
        setContentView(view);
        noSelectColor = context.getResources().getColor(R.color.colorBlack, null);
        // initView must run before initDate, which puts the bound view fields into the lists and
        // styles them.
        initView();
        initDate(nowTab, dest, like_select_text, like_distance_select_text);
        if (getWindow() != null) {//防止软键盘遮挡输入文本，且随时改变大小
            getWindow().setSoftInputMode(android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
    }

    /**
     * 在方法内,对事件进行过滤,点击editText外的事件则隐藏键盘
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only the start of a touch is checked. If the raw touch point lies outside the focused
        // EditText's on-screen rectangle, focus is cleared and the keyboard is hidden.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View view = getCurrentFocus();
            if (view instanceof EditText) {
                Rect r = new Rect();
                view.getGlobalVisibleRect(r);
                int rawX = (int) ev.getRawX();
                int rawY = (int) ev.getRawY();
                if (!r.contains(rawX, rawY)) {
                    view.clearFocus();
                    InputMethodManager imm = (InputMethodManager) getContext()
                            .getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
            }
        }
        // The event is passed on in every case, so the touched view still gets its click.
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 根据传入参数初始化喜好选择情况和距离选择情况，先初始化内部数据
     */
    private void initDate(boolean nowTab, String dest, ArrayList<Integer> like_select_text, int distance_select_text) {
        // Selections start empty; only the values for the opening tab are applied below.
        this.distance_select_text = 0;
        like_select_text1 = 0;
        like_select_text2 = 0;
        like_select_text3 = 0;
        // List order matches the 1-based indexes (like1 at position 0), so index n maps to get(n -
        // 1).
        like_view_list.add(like1);
        like_view_list.add(like2);
        like_view_list.add(like3);
        like_view_list.add(like4);
        like_view_list.add(like5);
        like_view_list.add(like6);
        distance_view_list.add(distance1);
        distance_view_list.add(distance2);
        distance_view_list.add(distance3);
        distance_view_list.add(distance4);
        distance_view_list.add(distance5);
        if (nowTab) {//tab显示喜好
            // On this path the destination text is not restored, and the distance is restored only
            // here.
            switchTab(2);
            if (null != like_select_text) {
                if (!like_select_text.isEmpty()) {//已经有特殊喜好了,从0开始遍列
                    int lSize = like_select_text.size();
                    // Up to the first three list entries fill the slots in order. A 0 entry leaves
                    // its slot empty and unhighlighted, and entries past the third are ignored.
                    like_select_text1 = like_select_text.get(0);
                    if (like_select_text1 > 0) {
                        like_view_list.get(like_select_text1 - 1).setBackgroundResource(R.drawable.bg_round_stroke_green_break_4dp);
                        like_view_list.get(like_select_text1 - 1).setTextColor(Color.WHITE);
                    }
                    if (lSize >= 2) {
                        like_select_text2 = like_select_text.get(1);
                        if (like_select_text2 > 0) {
                            like_view_list.get(like_select_text2 - 1).setBackgroundResource(R.drawable.bg_round_stroke_green_break_4dp);
                            like_view_list.get(like_select_text2 - 1).setTextColor(Color.WHITE);
                        }
                    }
                    if (lSize >= 3) {
                        like_select_text3 = like_select_text.get(2);
                        if (like_select_text3 > 0) {
                            like_view_list.get(like_select_text3 - 1).setBackgroundResource(R.drawable.bg_round_stroke_green_break_4dp);
                            like_view_list.get(like_select_text3 - 1).setTextColor(Color.WHITE);
                        }
                    }
                }
            }
            // The parameter shadows the field, which was reset to 0 above; the field changes only
            // when a distance above 0 is passed.
            if (distance_select_text > 0) {
                distance_view_list.get(distance_select_text - 1).setBackgroundResource(R.drawable.bg_round_stroke_green_break_4dp);
                distance_view_list.get(distance_select_text - 1).setTextColor(Color.WHITE);
                this.distance_select_text = distance_select_text;
            }
        } else {//tab显示目的地
            // now_tab already holds 1 here, so switchTab returns at once and the layout's initial
            // visibility stays as it is.
            switchTab(1);
            if (!TextUtils.isEmpty(dest)) {
                dest_edit.setText(dest);
            }
        }
    }

    /**
     * 初始化控件
     */
    private void initView() {
        // One listener instance serves every clickable view and tells them apart by id.
        MyClickListener listener = new MyClickListener();
        ImageButton btn_close = view.findViewById(R.id.btn_close);
        ImageButton btn_ok = view.findViewById(R.id.btn_ok);
        LinearLayout tab_tab1 = view.findViewById(R.id.tab_tab1);
        LinearLayout tab_tab2 = view.findViewById(R.id.tab_tab2);
        tab1_text = view.findViewById(R.id.tab1_text);
        tab2_text = view.findViewById(R.id.tab2_text);
        tab1_view = view.findViewById(R.id.tab1_view);
        tab2_view = view.findViewById(R.id.tab2_view);
        tab1_content = view.findViewById(R.id.tab1_content);
        tab2_content = view.findViewById(R.id.tab2_content);
        btn_close.setOnClickListener(listener);
        btn_ok.setOnClickListener(listener);
        tab_tab1.setOnClickListener(listener);
        tab_tab2.setOnClickListener(listener);

        dest_edit = view.findViewById(R.id.dest_edit);
        like1 = view.findViewById(R.id.like1);
        like2 = view.findViewById(R.id.like2);
        like3 = view.findViewById(R.id.like3);
        like4 = view.findViewById(R.id.like4);
        like5 = view.findViewById(R.id.like5);
        like6 = view.findViewById(R.id.like6);
        distance1 = view.findViewById(R.id.distance1);
        distance2 = view.findViewById(R.id.distance2);
        distance3 = view.findViewById(R.id.distance3);
        distance4 = view.findViewById(R.id.distance4);
        distance5 = view.findViewById(R.id.distance5);

        like1.setOnClickListener(listener);
        like2.setOnClickListener(listener);
        like3.setOnClickListener(listener);
        like4.setOnClickListener(listener);
        like5.setOnClickListener(listener);
        like6.setOnClickListener(listener);
        distance1.setOnClickListener(listener);
        distance2.setOnClickListener(listener);
        distance3.setOnClickListener(listener);
        distance4.setOnClickListener(listener);
        distance5.setOnClickListener(listener);

    }

    /**
     * Maps each view id to its action: close, tab switch, preference 1..6, distance 1..5, or OK.
     */
    private class MyClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            final int id = v.getId();
            if (id == R.id.btn_close) {//关闭
                dismiss();
            } else if (id == R.id.tab_tab1) {//切换tab1
                switchTab(1);
            } else if (id == R.id.tab_tab2) {//切换tab2
                switchTab(2);
            } else if (id == R.id.like1) {//喜好1
                setLike(1);
            } else if (id == R.id.like2) {//喜好2
                setLike(2);
            } else if (id == R.id.like3) {//喜好3
                setLike(3);
            } else if (id == R.id.like4) {//喜好4
                setLike(4);
            } else if (id == R.id.like5) {//喜好5
                setLike(5);
            } else if (id == R.id.like6) {//喜好6
                setLike(6);
            } else if (id == R.id.distance1) {//距离1
                setDistance(1);
            } else if (id == R.id.distance2) {//距离2
                setDistance(2);
            } else if (id == R.id.distance3) {//距离3
                setDistance(3);
            } else if (id == R.id.distance4) {//距离4
                setDistance(4);
            } else if (id == R.id.distance5) {//距离5
                setDistance(5);
            } else if (id == R.id.btn_ok) {//完成
                // What is checked and reported depends on the tab shown now, not on the tab the
                // dialog opened with.
                setDone(now_tab);
            }
        }
    }

    /**
     * 切换tab
     */
    private void switchTab(int tab_index) {
        // Calling with the tab already shown changes nothing; any index other than 2 selects tab
        // 1.
        if (tab_index == now_tab)
            return;
        // The inactive tab gets a black title and a hidden underline and content, and the active
        // tab gets the main colour. INVISIBLE, unlike GONE, keeps the hidden content's space in
        // the layout.
        if (tab_index == 2) {//切换tab2
            tab1_text.setTextColor(noSelectColor);
            tab1_view.setVisibility(View.INVISIBLE);
            tab1_content.setVisibility(View.INVISIBLE);
            tab2_text.setTextColor(ContextCompat.getColor(getContext(), R.color.colorMain));
            tab2_view.setVisibility(View.VISIBLE);
            tab2_content.setVisibility(View.VISIBLE);
            now_tab = 2;
        } else {//切换tab1
            tab2_text.setTextColor(noSelectColor);
            tab2_view.setVisibility(View.INVISIBLE);
            tab2_content.setVisibility(View.INVISIBLE);
            tab1_text.setTextColor(ContextCompat.getColor(getContext(), R.color.colorMain));
            tab1_view.setVisibility(View.VISIBLE);
            tab1_content.setVisibility(View.VISIBLE);
            now_tab = 1;
        }
    }

    /**
     * 设置喜好
     */
    private void setLike(int like_select) {
        // Tapping a preference already in a slot deselects it and moves later slots forward.
        // Tapping a new one highlights it and adds it after the last filled slot; when all three
        // are full, the oldest in slot 1 is unhighlighted and dropped. Example: slots 2,5,4, then
        // tap 6 gives 5,4,6 with like2 cleared; tapping 5 then gives 4,6,0.
        TextView tv = like_view_list.get(like_select - 1);
        if (like_select_text1 == like_select) {//该喜好在第一个
            // The remaining picks shift left one place, so their order is kept.
            if (like_select_text2 != 0 || like_select_text3 != 0) {
                if (like_select_text2 != 0 && like_select_text3 != 0) {
                    like_select_text1 = like_select_text2;
                    like_select_text2 = like_select_text3;
                    like_select_text3 = 0;
                } else if (like_select_text3 != 0) {
                    like_select_text1 = like_select_text3;
                    like_select_text3 = 0;
                } else {
                    like_select_text1 = like_select_text2;
                    like_select_text2 = 0;
                }
            } else {
                like_select_text1 = 0;
            }
            tv.setBackgroundResource(R.drawable.bg_round_stroke_white_break_4dp);
            tv.setTextColor(noSelectColor);
        } else if (like_select_text2 == like_select) {//该喜好在第二个
            if (like_select_text1 != 0 || like_select_text3 != 0) {
                if (like_select_text1 != 0 && like_select_text3 != 0) {
                    like_select_text2 = like_select_text3;
                    like_select_text3 = 0;
                } else if (like_select_text3 != 0) {
                    like_select_text1 = like_select_text3;
                    like_select_text3 = 0;
                } else {
                    like_select_text2 = 0;
                }
            } else {
                like_select_text2 = 0;
            }
            tv.setBackgroundResource(R.drawable.bg_round_stroke_white_break_4dp);
            tv.setTextColor(noSelectColor);
        } else if (like_select_text3 == like_select) {//该喜好在第三个
            // When slot 1 is empty, slot 2 moves into it as slot 3 is cleared.
            if (like_select_text1 == 0) {
                like_select_text1 = like_select_text2;
                like_select_text2 = 0;
            }
            like_select_text3 = 0;
            tv.setBackgroundResource(R.drawable.bg_round_stroke_white_break_4dp);
            tv.setTextColor(noSelectColor);
        } else {
            if (like_select_text1 != 0) {
                if (like_select_text2 != 0 || like_select_text3 != 0) {
                    // All three slots are full: the oldest pick loses its highlight and the rest
                    // shift left to make room in slot 3.
                    if (like_select_text2 != 0 && like_select_text3 != 0) {
                        TextView ttv = like_view_list.get(like_select_text1 - 1);
                        ttv.setBackgroundResource(R.drawable.bg_round_stroke_white_break_4dp);
                        ttv.setTextColor(noSelectColor);
                        like_select_text1 = like_select_text2;
                        like_select_text2 = like_select_text3;
                        like_select_text3 = like_select;
                    } else if (like_select_text3 != 0) {
                        like_select_text2 = like_select_text3;
                        like_select_text3 = like_select;
                    } else {
                        like_select_text3 = like_select;
                    }
                } else {
                    like_select_text2 = like_select;
                }
            } else {
                // With slot 1 empty, the existing picks move forward before the new one is added
                // after them.
                if (like_select_text2 != 0 || like_select_text3 != 0) {
                    if (like_select_text2 != 0 && like_select_text3 != 0) {
                        like_select_text1 = like_select_text2;
                        like_select_text2 = like_select_text3;
                        like_select_text3 = like_select;
                    } else if (like_select_text3 != 0) {
                        like_select_text1 = like_select_text3;
                        like_select_text2 = like_select;
                    } else {
                        like_select_text1 = like_select_text2;
                        like_select_text2 = like_select;
                    }
                } else {
                    like_select_text1 = like_select;
                }
            }
            tv.setBackgroundResource(R.drawable.bg_round_stroke_green_break_4dp);
            tv.setTextColor(Color.WHITE);
        }
    }

    /**
     * 设置距离
     */
    private void setDistance(int distance_select) {
        // Single choice that toggles: tapping the chosen distance clears it, and tapping another
        // first unhighlights the old one. Example: with 2 chosen, tapping 4 makes distance2 plain
        // and distance4 green, and the field becomes 4.
        TextView tv = distance_view_list.get(distance_select - 1);
        if (distance_select_text == 0) {//之前从未选择
            tv.setBackgroundResource(R.drawable.bg_round_stroke_green_break_4dp);
            tv.setTextColor(Color.WHITE);
            distance_select_text = distance_select;
        } else if (distance_select_text == distance_select) {//重复选择
            tv.setBackgroundResource(R.drawable.bg_round_stroke_white_break_4dp);
            tv.setTextColor(noSelectColor);
            distance_select_text = 0;
        } else {//不重复选择
            TextView ttv = distance_view_list.get(distance_select_text - 1);
            ttv.setBackgroundResource(R.drawable.bg_round_stroke_white_break_4dp);
            ttv.setTextColor(noSelectColor);
            tv.setBackgroundResource(R.drawable.bg_round_stroke_green_break_4dp);
            tv.setTextColor(Color.WHITE);
            distance_select_text = distance_select;
        }
    }

    /**
     * Returns this so the call can be chained after the constructor.
     */
    public BottomDestDialog setOnClickListener(OnClickListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * 完成设置并按组装好的返回值执行监听
     */
    private void setDone(int now_tab) {
        // The preference tab needs slot 1 filled and a distance chosen; a failed check shows a
        // toast and leaves the dialog open.
        if (now_tab == 2) {//喜好
            if (like_select_text1 == 0) {
                ToastDialog.show(getContext(), "请选择至少一个喜好");
                return;
            }
            if (distance_select_text == 0) {
                ToastDialog.show(getContext(), "请选择您能接受的最远路程");
                return;
            }
            // Always three entries, with 0 for empty slots, in the same form initDate reads back.
            // Example: slots 3,1,0 and distance 2 give [3,1,0], the texts of like3 and like1, 2,
            // and distance2's text.
            ArrayList<Integer> like_list = new ArrayList<>();
            like_list.add(like_select_text1);
            like_list.add(like_select_text2);
            like_list.add(like_select_text3);

            // Only filled slots add text, so this list can be shorter than like_list.
            like_str_list.add(String.valueOf(like_view_list.get(like_select_text1 - 1).getText()));
            if (like_select_text2 > 0) {
                like_str_list.add(String.valueOf(like_view_list.get(like_select_text2 - 1).getText()));
            }
            if (like_select_text3 > 0) {
                like_str_list.add(String.valueOf(like_view_list.get(like_select_text3 - 1).getText()));
            }

            String ds = String.valueOf(distance_view_list.get(distance_select_text - 1).getText());
            // The preference result has nowTab true and dest null.
            listener.onClick(true, null, like_list, like_str_list, distance_select_text, ds);
            dismiss();
        } else if (now_tab == 1) {//目的地
            // The text is trimmed, so input of only whitespace counts as empty.
            String dest = String.valueOf(dest_edit.getText()).trim();
            if (TextUtils.isEmpty(dest)) {
                ToastDialog.show(getContext(), "请输入您计划的目的地");
                return;
            }
            // The destination result carries only dest; the preference arguments are null or 0.
            listener.onClick(false, dest, null, null, 0, null);
            dismiss();
        }
    }

    /**
     * 设置确认完成后的点击监听接口
     * 想要得到选择结果就在这里得到
     */
    public interface OnClickListener {
        /**
         * nowTab tells which arguments are filled: true means the preference lists, distance index
         * and distance text; false means dest.
         */
        void onClick(boolean nowTab, String dest, ArrayList<Integer> like_select_text, ArrayList<String> like_select_list, int distance_select_text, String distance_select_title);
    }

}
