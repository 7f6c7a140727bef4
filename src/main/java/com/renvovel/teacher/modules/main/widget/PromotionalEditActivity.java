/*
 * Lets the user edit one text field of a promotional activity and returns the result over the
 * event bus. initData reads the field kind and current text from the intent's "bundle" extra.
 * initView needs those values: it fills the EditText and picks the title, length filter and
 * counter limit from the kind. initEvent wires the done button and a TextWatcher that keeps the
 * "n/max" counter current and rejects multi-char inserts containing characters outside the
 * accepted ranges. Tapping done posts a PromotionalEditEvent and closes the screen.
 */
package com.renvovel.teacher.modules.main.widget;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;

import com.renvovel.teacher.R;
import com.renvovel.teacher.base.BaseActivity;
import com.renvovel.teacher.event.BusProvider;
import com.renvovel.teacher.event.PromotionalEditEvent;
import com.renvovel.teacher.utils.StringUtils;
import com.renvovel.teacher.utils.Toast;

public class PromotionalEditActivity extends BaseActivity {
    @Bind(R.id.toolbar_title)
    TextView toolbar_title;
    @Bind(R.id.et_content)
    EditText et_content;
    @Bind(R.id.tv_done)
    TextView tv_done;
    @Bind(R.id.text_num)
    TextView text_num;
    /**
     * Values 1 to 4 choose the title and length limit in initView, and the value is sent back
     * unchanged in the posted event.
     */
    public int editType;
    public String editContent;
    /**
     * Used only as the counter's denominator; the actual cap on input comes from the LengthFilter
     * set in initView.
     */
    private int maxtLength = 100;

    private int cursorPos; // 光标开始位置
    private boolean resetText;//是否重置了EditText的内容
    private String inputAfterText;//原输入内容


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        super.initData();

        // The caller must put a Bundle under "bundle"; it is used without a null check, so a
        // missing extra throws a NullPointerException here.
        Bundle b = getIntent().getBundleExtra("bundle");
        editType = b.getInt("type");
        editContent = b.getString("content");
    }

    @Override
    protected void initView() {
        super.initView();

        if (!StringUtils.isEmpty(editContent)) {
            et_content.setText(editContent);
            et_content.setSelection(editContent.length());
        }

        String titleName = "编辑";
        // Each known kind sets a title and a LengthFilter. Kind 3 leaves maxtLength at its current
        // value. Any other kind keeps the title "编辑" and the limit of 100, and installs no filter
        // here.
        switch (editType) {
            case 1:
                titleName = "活动主题";
                maxtLength = 100;
                et_content.setFilters(new InputFilter[]{new InputFilter.LengthFilter(100)});
                break;
            case 2:
                titleName = "活动内容";
                maxtLength = 1000;
                et_content.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1000)});
                break;
            case 3:
                titleName = "发起单位";
                et_content.setFilters(new InputFilter[]{new InputFilter.LengthFilter(100)});
                break;
            case 4:
                titleName = "活动地址";
                maxtLength = 100;
                et_content.setFilters(new InputFilter[]{new InputFilter.LengthFilter(100)});
                break;
            default:

                break;
        }

        if (!StringUtils.isEmpty(editContent)) {
            et_content.setText(editContent);
            et_content.setSelection(editContent.length());

            // Example: kind 2 with content "abc" shows "3/1000"; empty or missing content shows
            // "0/" plus the limit.
            text_num.setText(editContent.length() + "/" + maxtLength);
        } else {
            text_num.setText("0/" + maxtLength);
        }
        toolbar_title.setText(titleName);
    }

    @Override
    protected void initEvent() {
        tv_done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkEditContent();
            }
        });

        et_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // While resetText is set, the change is the watcher's own restore, so the saved
                // pre-change text is kept rather than overwritten with the rejected text.
                if(!resetText){
                    cursorPos = et_content.getSelectionEnd();
                    // 这里用s.toString()而不直接用s是因为如果用s，
                    // 那么，inputAfterText和s在内存中指向的是同一个地址，s改变了，
                    // inputAfterText也就改变了，那么表情过滤就失败了
                    inputAfterText = s.toString();
                }
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String editable = s.toString();

                // 统计输入长度
                int length = editable.length();
                text_num.setText(length + "/" + maxtLength);

                // 过滤掉Emoji表情
                if(!resetText){
                    // A single-char insert is never checked, so only multi-char insertions such as
                    // pastes or surrogate pairs reach the filter.
                    if(count >= 2){//表情符号的字符长度最小为2
                        // The inserted range is start..start+count, clamped to the text
                        // length. For example, length 5, start 4 and count 3 give 4..5. If
                        // start is already at or past the end, the range starts at 0.
                        int tempSelection = start + count;
                        CharSequence input;
                        if(tempSelection > s.length()){
                            tempSelection = s.length();
                            if(start < tempSelection){
                                input = s.subSequence(start, tempSelection);
                            }else {
                                input = s.subSequence(0, tempSelection);
                            }
                        } else {
                            input = s.subSequence(start, start + count);
                        }
                        if (containsEmoji(input.toString())) {
                            // Set before setText because setText re-enters this watcher. That
                            // nested pass skips the snapshot in beforeTextChanged and takes the
                            // else branch below, which clears the flag so the next user edit is
                            // filtered again.
                            resetText = true;
                            Toast.makeText(PromotionalEditActivity.this, "不支持输入Emoji表情符号", 0).show();

                            // Puts back the text saved in beforeTextChanged, dropping the whole
                            // inserted range, then recounts and moves the cursor to the end.
                            et_content.setText(inputAfterText);
                            CharSequence text = et_content.getText();
                            int length_01 = text.toString().length();
                            text_num.setText(length_01 + "/" + maxtLength);
                            if (text instanceof Spannable) {
                                Spannable spanText = (Spannable) text;
                                if (text.length() > 0) {
                                    Selection.setSelection(spanText, text.length());
                                }
                            }
                        }
                    }
                } else {
                    resetText = false;
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * 检测是否有emoji表情
     */
    public static boolean containsEmoji(String source) {
        // Walks the string one UTF-16 char at a time and returns true at the first char that
        // isEmojiCharacter rejects; an empty string gives false. A character above U+FFFF is
        // stored as two surrogate chars in 0xD800–0xDFFF, a gap between the accepted ranges, so
        // any such character counts.
        int len = source.length();
        for (int i = 0; i < len; i++) {
            char codePoint = source.charAt(i);
            if (!isEmojiCharacter(codePoint)) {
                //如果不能匹配,则该字符是Emoji表情
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true for NUL, tab, LF, CR, 0x20–0xD7FF and 0xE000–0xFFFD. Example: 'A' (0x41)
     * passes; 0xFFFE and other control chars do not.
     */
    private static boolean isEmojiCharacter(char codePoint) {
        return (codePoint == 0x0) || (codePoint == 0x9) || (codePoint == 0xA) ||
                (codePoint == 0xD) || ((codePoint >= 0x20) && (codePoint <= 0xD7FF)) ||
                ((codePoint >= 0xE000) && (codePoint <= 0xFFFD))
                || ((codePoint >= 0x10000) && (codePoint <= 0x10FFFF));
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_promotional_edit);
    }

    @Override
    public void initPresenter() {

    }

    /**
     * If StringUtils.isEmpty judges the text blank, the screen only shows a toast and stays open.
     * Otherwise the event carries editType so subscribers know which field the text belongs to,
     * and finish runs only after posting.
     */
    private void checkEditContent() {
        if (StringUtils.isEmpty(et_content.getText().toString())) {
            showToast("内容不能为空!");
        } else {
            BusProvider.getBusInstance().post(new PromotionalEditEvent(editType, et_content.getText().toString()));
            finish();
        }
    }
}
