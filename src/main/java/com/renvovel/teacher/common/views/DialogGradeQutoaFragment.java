/*
 * Lets the user pick a path through up to three levels of tags in a dialog, where each tag may
 * carry a nested tags list that becomes the next level's choices. newInstance puts the level-one
 * list and a grade string into the arguments, and initData reads them. initView rebuilds an
 * earlier choice from each entry's isSelected flag and creates the tag adapters, while initEvent
 * wires the click handlers. Each level keeps a single choice in its typeN and typeNName fields and
 * in the entries' isSelected flags, and any change at one level resets and hides the levels below
 * it. The confirm view posts an ItemSelectedQutoaFinishEvent on the bus with the chosen ids, a
 * joined label and the grade, then dismisses the dialog.
 */
package com.renvovel.teacher.common.views;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.renvovel.teacher.R;
import com.renvovel.teacher.base.BaseFragment;
import com.renvovel.teacher.common.views.TagFlow.FlowLayout1;
import com.renvovel.teacher.common.views.TagFlow.TagAdapter;
import com.renvovel.teacher.common.views.TagFlow.TagFlowLayout;
import com.renvovel.teacher.event.BusProvider;
import com.renvovel.teacher.event.ItemSelectedQutoaFinishEvent;
import com.renvovel.teacher.modules.main.bean.GradeSelectedLabelBean;
import com.renvovel.teacher.modules.main.bean.LabelBeanNew;
import com.renvovel.teacher.utils.DisplayUtil;
import com.renvovel.teacher.utils.StringUtils;

import java.io.Serializable;
import java.util.List;

public class DialogGradeQutoaFragment extends BaseFragment {

    @Bind(R.id.tf_archive_type1)
    TagFlowLayout tf_archive_type1;
    @Bind(R.id.tf_archive_type2)
    TagFlowLayout tf_archive_type2;
    @Bind(R.id.tf_archive_type3)
    TagFlowLayout tf_archive_type3;
    @Bind(R.id.tv_title1)
    TextView tv_title1;
    @Bind(R.id.tv_title2)
    TextView tv_title2;
    @Bind(R.id.tv_title3)
    TextView tv_title3;
    @Bind(R.id.tv_qutoa_sure)
    TextView tv_qutoa_sure;

    /**
     * Created in initData and used by the getView of every tag adapter to inflate
     * item_grow_up_label.
     */
    private LayoutInflater mInflater;
    /**
     * Level-one entries from the arguments; their isSelected flags, and those of their nested
     * tags, are changed in place on these objects while the dialog is open.
     */
    private List<LabelBeanNew> labelBeanNews1;
    /**
     * Level-two choices: the tags list of a chosen level-one entry, assigned by reference, so flag
     * changes here also change the nested data of labelBeanNews1. It is null until some entry with
     * tags is chosen or restored.
     */
    private List<LabelBeanNew> labelBeanNews2;
    private List<LabelBeanNew> labelBeanNews3;
    /**
     * Read from the arguments and sent back unchanged inside the event posted on confirm.
     */
    private String grade;

    /**
     * Id of the chosen entry per level, "0" when none is chosen; the name beside it is then empty,
     * and confirm includes a level only when its name is not empty.
     */
    private String type1 = "0";
    private String type1Name = "";
    private String type2 = "0";
    private String type2Name = "";
    private String type3 = "0";
    private String type3Name = "";


    /**
     * One adapter per level; the level-two and level-three adapters are built anew each time the
     * level above gets a choice that has tags.
     */
    private TagAdapter mType1Adapter, mType2Adapter, mType3Adapter;

    /**
     * The cast to Serializable needs the runtime List to implement it, as ArrayList does;
     * otherwise it throws ClassCastException before the fragment is created.
     */
    public static DialogGradeQutoaFragment newInstance(List<LabelBeanNew> data, String grade) {
        Bundle args = new Bundle();
        args.putSerializable("data", (Serializable) data);
        args.putString("grade", grade);
        DialogGradeQutoaFragment fragment = new DialogGradeQutoaFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Clears the window background so only the layout draws, and requests no title before
        // super.onCreateView returns the content, since window features must be requested before
        // content is set.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window win = getDialog().getWindow();

        // 一句话去除顶部和底部的白色欄
        win.getDecorView().setPadding((int) getResources().getDimension(R.dimen.space_15), 0, (int) getResources().getDimension(R.dimen.space_15), 0);
        // Width spans the screen minus the space_15 padding on each side, and the height is fixed
        // to what DisplayUtil.dp2px returns for 400.
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;//宽高可设置具体大小
        lp.height = DisplayUtil.dp2px(getContext(), 400);
        win.setAttributes(lp);
        return super.onCreateView(inflater, container, savedInstanceState);
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_dialog_grade_qutoa;
    }

    @Override
    public void initEvent() {
        tv_qutoa_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Joins the names of the levels that have one with "->". For example, choosing
                // level-one "A" then level-two "B" gives "A->B" with setType1 and setType2 called
                // and setType3 not called. With nothing chosen, the label is empty and no type
                // setter runs.
                GradeSelectedLabelBean bean = new GradeSelectedLabelBean();
                StringBuffer labelNameStr = new StringBuffer();
                if (!StringUtils.isEmpty(type1Name)) {
                    labelNameStr.append(type1Name);
                    bean.setType1(type1);
                }

                if (!StringUtils.isEmpty(type2Name)) {
                    labelNameStr.append("->").append(type2Name);
                    bean.setType2(type2);
                }
                if (!StringUtils.isEmpty(type3Name)) {
                    labelNameStr.append("->").append(type3Name);
                    bean.setType3(type3);
                }
                bean.setLabelNameString(labelNameStr.toString());

                // The grade from the arguments travels with the bean; dismiss follows the post, so
                // the dialog closes only after the event is sent.
                BusProvider.getBusInstance().post(new ItemSelectedQutoaFinishEvent(bean, grade));
                dismiss();
            }
        });

        tf_archive_type1.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(int position) {
                if (labelBeanNews1.get(position).isSelected) {  //重复点击 取消选中

                    type1 = "0";
                    type1Name = "";
                    labelBeanNews1.get(position).isSelected = false;
                    mType1Adapter.notifyDataChanged();

                    // Deeper levels are reset only when no level-one entry is still flagged. After
                    // the select branch there is a single flagged entry, so deselecting it always
                    // reaches the reset.
                    boolean noSelect = true;
                    for (LabelBeanNew bean : labelBeanNews1) {
                        if (bean.isSelected) {
                            noSelect = false;
                            break;
                        }
                    }

                    if (noSelect) {
                        type2 = "0";
                        type2Name = "";
                        type3 = "0";
                        type3Name = "";
                        // Hiding both the tag row and its title keeps a stale level-two or
                        // level-three list from being seen or clicked.
                        tf_archive_type2.setVisibility(View.GONE);
                        tv_title2.setVisibility(View.GONE);
                        tf_archive_type3.setVisibility(View.GONE);
                        tv_title3.setVisibility(View.GONE);
                    }
                } else {  //选中

                    // Clears every flag first so exactly one entry is flagged after this branch;
                    // notifyDataChanged then redraws all tags with checked or unchecked styling.
                    for (LabelBeanNew labelBeanNew : labelBeanNews1) {
                        labelBeanNew.isSelected = false;
                    }
                    labelBeanNews1.get(position).isSelected = true;
                    mType1Adapter.notifyDataChanged();

                    type1 = labelBeanNews1.get(position).id;
                    type1Name = labelBeanNews1.get(position).name;

                    // A new level-one choice drops any level-two and level-three choice before the
                    // level below is rebuilt.
                    type2 = "0";
                    type2Name = "";
                    type3 = "0";
                    type3Name = "";


                    // An isAll entry shows no levels below it, so the chosen path ends at level
                    // one even if the entry has tags.
                    if (labelBeanNews1.get(position).isAll) {
                        tf_archive_type2.setVisibility(View.GONE);
                        tv_title2.setVisibility(View.GONE);
                        tf_archive_type3.setVisibility(View.GONE);
                        tv_title3.setVisibility(View.GONE);
                    } else {
                        if (labelBeanNews1.get(position).tags != null && labelBeanNews1.get(position).tags.size() > 0) {
                            // Clearing the child flags means an earlier sub-choice under this
                            // entry is forgotten and level two starts with nothing checked.
                            // labelBeanNews2 is left as it was when the entry has no tags, but
                            // level two is hidden then.
                            labelBeanNews2 = labelBeanNews1.get(position).tags;
                            for (LabelBeanNew labelBeanNew : labelBeanNews2) {
                                labelBeanNew.isSelected = false;
                            }

                            // Renders like the level-one adapter: checked entries get the
                            // border_item_checked background and white text, others the unchecked
                            // background and blue_grow_deep text.
                            mType2Adapter = new TagAdapter<LabelBeanNew>(labelBeanNews2) {
                                @Override
                                public View getView(FlowLayout1 parent, int position, LabelBeanNew labelBeanNew) {
                                    View rootView = mInflater.inflate(
                                            R.layout.item_grow_up_label,
                                            tf_archive_type2, false);
                                    LinearLayout ll_grow = (LinearLayout) rootView.findViewById(R.id.item_ll_grow_up_bg);
                                    TextView tv_grwo = (TextView) rootView.findViewById(R.id.item_tv_label);
                                    setTagViewPadding(tv_grwo, labelBeanNew.name.length());
                                    tv_grwo.setText(labelBeanNew.name);
                                    if (labelBeanNew.isSelected) {
                                        ll_grow.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.border_item_checked));
                                        tv_grwo.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
                                    } else {
                                        ll_grow.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.border_item_no_checked));
                                        tv_grwo.setTextColor(ContextCompat.getColor(getActivity(), R.color.blue_grow_deep));
                                    }
                                    return rootView;
                                }
                            };

                            tf_archive_type2.setAdapter(mType2Adapter);
                            tf_archive_type2.setVisibility(View.VISIBLE);
                            tv_title2.setVisibility(View.VISIBLE);
                            // Level three stays hidden until a level-two tag that has children is
                            // chosen.
                            tf_archive_type3.setVisibility(View.GONE);
                            tv_title3.setVisibility(View.GONE);
                        } else {
                            tf_archive_type2.setVisibility(View.GONE);
                            tv_title2.setVisibility(View.GONE);
                            tf_archive_type3.setVisibility(View.GONE);
                            tv_title3.setVisibility(View.GONE);
                        }


                    }
                }
            }
        });

        tf_archive_type2.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(int position) {
                // Mirrors the level-one handler one level down: a second click on the flagged tag
                // clears type2, and if nothing in level two remains flagged, level three is reset
                // and hidden.
                if (labelBeanNews2.get(position).isSelected) {

                    type2 = "0";
                    type2Name = "";
                    labelBeanNews2.get(position).isSelected = false;
                    mType2Adapter.notifyDataChanged();

                    boolean noSelect = true;
                    for (LabelBeanNew bean : labelBeanNews2) {
                        if (bean.isSelected) {
                            noSelect = false;
                            break;
                        }
                    }

                    if (noSelect) {
                        type3 = "0";
                        type3Name = "";
                        tf_archive_type3.setVisibility(View.GONE);
                        tv_title3.setVisibility(View.GONE);
                    }
                } else {
                    // Single-choice select: every level-two flag is cleared, the clicked one is
                    // set, and any level-three choice is dropped before deciding whether to show
                    // level three.
                    for (LabelBeanNew labelBeanNew : labelBeanNews2) {
                        labelBeanNew.isSelected = false;
                    }
                    labelBeanNews2.get(position).isSelected = true;
                    mType2Adapter.notifyDataChanged();

                    type2 = labelBeanNews2.get(position).id;
                    type2Name = labelBeanNews2.get(position).name;

                    type3 = "0";
                    type3Name = "";

                    if (labelBeanNews2.get(position).isAll) {
                        tf_archive_type3.setVisibility(View.GONE);
                        tv_title3.setVisibility(View.GONE);
                    } else {
                        if (labelBeanNews2.get(position).tags != null && labelBeanNews2.get(position).tags.size() > 0) {
                            // Taken by reference with its flags cleared, so level three always
                            // opens with nothing checked.
                            labelBeanNews3 = labelBeanNews2.get(position).tags;
                            for (LabelBeanNew labelBeanNew : labelBeanNews3) {
                                labelBeanNew.isSelected = false;
                            }
                            mType3Adapter = new TagAdapter<LabelBeanNew>(labelBeanNews3) {
                                @Override
                                public View getView(FlowLayout1 parent, int position, LabelBeanNew labelBeanNew) {
                                    View rootView = mInflater.inflate(
                                            R.layout.item_grow_up_label,
                                            tf_archive_type3, false);
                                    LinearLayout ll_grow = (LinearLayout) rootView.findViewById(R.id.item_ll_grow_up_bg);
                                    TextView tv_grwo = (TextView) rootView.findViewById(R.id.item_tv_label);
                                    setTagViewPadding(tv_grwo, labelBeanNew.name.length());
                                    tv_grwo.setText(labelBeanNew.name);
                                    if (labelBeanNew.isSelected) {
                                        ll_grow.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.border_item_checked));
                                        tv_grwo.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
                                    } else {
                                        ll_grow.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.border_item_no_checked));
                                        tv_grwo.setTextColor(ContextCompat.getColor(getActivity(), R.color.blue_grow_deep));
                                    }
                                    return rootView;
                                }
                            };

                            tf_archive_type3.setAdapter(mType3Adapter);
                            tf_archive_type3.setVisibility(View.VISIBLE);
                            tv_title3.setVisibility(View.VISIBLE);
                        } else {
                            tf_archive_type3.setVisibility(View.GONE);
                            tv_title3.setVisibility(View.GONE);
                        }
                    }

                }
            }
        });

        tf_archive_type3.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(int position) {
                // Leaf level with nothing below it. A click flags only the clicked tag and stores
                // its id and name, and a click on the flagged tag clears it back to "0" and an
                // empty name.
                if (!labelBeanNews3.get(position).isSelected) {

                    for (LabelBeanNew labelBeanNew : labelBeanNews3) {
                        labelBeanNew.isSelected = false;
                    }
                    labelBeanNews3.get(position).isSelected = true;
                    mType3Adapter.notifyDataChanged();

                    type3 = labelBeanNews3.get(position).id;
                    type3Name = labelBeanNews3.get(position).name;

                } else {

                    type3 = "0";
                    type3Name = "";
                    labelBeanNews3.get(position).isSelected = false;
                    mType3Adapter.notifyDataChanged();

                }
            }
        });
    }

    @Override
    public void initData() {
        // getArguments must hold the bundle from newInstance, and the unchecked cast assumes
        // "data" is a List of LabelBeanNew.
        mInflater = LayoutInflater.from(getActivity());
        labelBeanNews1 = (List<LabelBeanNew>) getArguments().getSerializable("data");
        grade = getArguments().getString("grade");

        // Ids start at "0" and names keep their empty defaults, so confirm sends an empty label
        // unless initView restores a choice or the user picks one.
        type1 = "0";
        type2 = "0";
        type3 = "0";
    }

    @Override
    public void initView() {


        // Restores an earlier choice from the isSelected flags in the data. labelBeanNews2 is set
        // only when the flagged level-one entry is not isAll and has tags, and labelBeanNews3 only when the flagged
        // level-two entry is not isAll and has tags, so a null list later means that level stays hidden.
        if (labelBeanNews1 != null && labelBeanNews1.size() > 0) {  //先确定类型1
            //确定选中了哪个
            for (int i = 0; i < labelBeanNews1.size(); i++) {
                // When several level-one entries are flagged, each later one overwrites type1 and
                // type1Name, so the last flagged entry wins. The level-two loop also has no break,
                // so its last flagged entry wins, while the level-three loop stops at the first
                // flagged entry.
                if (labelBeanNews1.get(i).isSelected) {
                    type1 = labelBeanNews1.get(i).id;
                    type1Name = labelBeanNews1.get(i).name;

                    if (!labelBeanNews1.get(i).isAll && labelBeanNews1.get(i).tags != null && labelBeanNews1.get(i).tags.size() > 0) {  //类型2
                        labelBeanNews2 = labelBeanNews1.get(i).tags;
                        for (int j = 0; j < labelBeanNews2.size(); j++) {
                            if (labelBeanNews2.get(j).isSelected) {
                                type2 = labelBeanNews2.get(j).id;
                                type2Name = labelBeanNews2.get(j).name;

                                if (!labelBeanNews2.get(j).isAll && labelBeanNews2.get(j).tags != null && labelBeanNews2.get(j).tags.size() > 0) {   //类型3
                                    labelBeanNews3 = labelBeanNews2.get(j).tags;

                                    for (int k = 0; k < labelBeanNews3.size(); k++) {
                                        if (labelBeanNews3.get(k).isSelected) {
                                            type3 = labelBeanNews3.get(k).id;
                                            type3Name = labelBeanNews3.get(k).name;
                                            break;
                                        }
                                    }
                                }

                            }
                        }
                    }

                }
            }

            // Built after the scan so the tags draw with the flags as restored.
            mType1Adapter = new TagAdapter<LabelBeanNew>(labelBeanNews1) {
                @Override
                public View getView(FlowLayout1 parent, int position, LabelBeanNew labelBeanNew) {
                    View rootView = mInflater.inflate(
                            R.layout.item_grow_up_label,
                            tf_archive_type1, false);
                    LinearLayout ll_grow = (LinearLayout) rootView.findViewById(R.id.item_ll_grow_up_bg);
                    TextView tv_grwo = (TextView) rootView.findViewById(R.id.item_tv_label);
                    // Called before setText, so short labels get their fixed width before the text
                    // is shown.
                    setTagViewPadding(tv_grwo, labelBeanNew.name.length());
                    tv_grwo.setText(labelBeanNew.name);
                    if (labelBeanNew.isSelected) {
                        ll_grow.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.border_item_checked));
                        tv_grwo.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
                    } else {
                        ll_grow.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.border_item_no_checked));
                        tv_grwo.setTextColor(ContextCompat.getColor(getActivity(), R.color.blue_grow_deep));
                    }
                    return rootView;
                }
            };

            tf_archive_type1.setAdapter(mType1Adapter);
            tf_archive_type1.setVisibility(View.VISIBLE);
            tv_title1.setVisibility(View.VISIBLE);

            // Level two is shown only if the scan assigned its list; a null list means no flagged
            // entry with tags, so the row and its title are hidden.
            if (labelBeanNews2 != null) {
                mType2Adapter = new TagAdapter<LabelBeanNew>(labelBeanNews2) {
                    @Override
                    public View getView(FlowLayout1 parent, int position, LabelBeanNew labelBeanNew) {
                        View rootView = mInflater.inflate(
                                R.layout.item_grow_up_label,
                                tf_archive_type2, false);
                        LinearLayout ll_grow = (LinearLayout) rootView.findViewById(R.id.item_ll_grow_up_bg);
                        TextView tv_grwo = (TextView) rootView.findViewById(R.id.item_tv_label);
                        setTagViewPadding(tv_grwo, labelBeanNew.name.length());
                        tv_grwo.setText(labelBeanNew.name);
                        if (labelBeanNew.isSelected) {
                            ll_grow.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.border_item_checked));
                            tv_grwo.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
                        } else {
                            ll_grow.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.border_item_no_checked));
                            tv_grwo.setTextColor(ContextCompat.getColor(getActivity(), R.color.blue_grow_deep));
                        }
                        return rootView;
                    }
                };

                tf_archive_type2.setAdapter(mType2Adapter);
                tf_archive_type2.setVisibility(View.VISIBLE);
                tv_title2.setVisibility(View.VISIBLE);
            } else {
                tf_archive_type2.setVisibility(View.GONE);
                tv_title2.setVisibility(View.GONE);
            }

            // Same rule one level down: level three shows only when a flagged level-two entry that
            // is not isAll has tags.
            if (labelBeanNews3 != null) {
                mType3Adapter = new TagAdapter<LabelBeanNew>(labelBeanNews3) {
                    @Override
                    public View getView(FlowLayout1 parent, int position, LabelBeanNew labelBeanNew) {
                        View rootView = mInflater.inflate(
                                R.layout.item_grow_up_label,
                                tf_archive_type3, false);
                        LinearLayout ll_grow = (LinearLayout) rootView.findViewById(R.id.item_ll_grow_up_bg);
                        TextView tv_grwo = (TextView) rootView.findViewById(R.id.item_tv_label);
                        setTagViewPadding(tv_grwo, labelBeanNew.name.length());
                        tv_grwo.setText(labelBeanNew.name);
                        if (labelBeanNew.isSelected) {
                            ll_grow.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.border_item_checked));
                            tv_grwo.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
                        } else {
                            ll_grow.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.border_item_no_checked));
                            tv_grwo.setTextColor(ContextCompat.getColor(getActivity(), R.color.blue_grow_deep));
                        }
                        return rootView;
                    }
                };

                tf_archive_type3.setAdapter(mType3Adapter);
                tf_archive_type3.setVisibility(View.VISIBLE);
                tv_title3.setVisibility(View.VISIBLE);

            } else {
                tf_archive_type3.setVisibility(View.GONE);
                tv_title3.setVisibility(View.GONE);
            }

        } else {
            // No data or an empty list: every level and title is hidden, and confirm would post an
            // empty label with no type set.
            tf_archive_type1.setVisibility(View.GONE);
            tv_title1.setVisibility(View.GONE);
            tf_archive_type2.setVisibility(View.GONE);
            tv_title2.setVisibility(View.GONE);
            tf_archive_type3.setVisibility(View.GONE);
            tv_title3.setVisibility(View.GONE);
        }

    }


    /**
     * Only for labels of at most four characters does this set the tag's width, to the value
     * DisplayUtil.dp2px gives for 75. For example, a three-character name gets that width, while a
     * five-character name keeps the width from item_grow_up_label.
     */
    public void setTagViewPadding(TextView view, int lenght) {
        if (lenght <= 4) {
            view.getLayoutParams().width = DisplayUtil.dp2px(getContext(), 75);
        }
    }
}
