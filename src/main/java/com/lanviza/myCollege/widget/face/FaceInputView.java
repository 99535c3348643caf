/*
 * Combines a text field, a face toggle button and a send button with a hidden emoji panel stacked
 * below them in one vertical layout. The toggle swaps between the panel and the soft keyboard. The
 * panel's callbacks insert face text at the cursor or delete back over a whole bracketed face.
 * Send passes the text to an OnSendContentListener and then closes both the panel and the
 * keyboard. A global-layout listener compares the visible window height with the root height. It
 * closes the panel when much of the window is covered, and otherwise reports the text to a
 * FaceHideListener while the panel is closed.
 */
package com.lanviza.myCollege.widget.face;

import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.lanviza.myCollege.R;
import com.lanviza.myCollege.listener.FaceHideListener;
import com.lanviza.myCollege.listener.OnSendContentListener;
import com.lanviza.myCollege.util.CommonUtils;

/**
 * 带表情输入框
 */
public class FaceInputView extends LinearLayout{

    /*表情面板是否显示*/
    public boolean isFaceShowing = false;
    private View inputView;
    private Button faceBtn = null;
    EditText contentEt = null;
    Button sendBtn = null;
    /**
     * The send button's text colours for non-blank and blank input, read in the constructors
     * before initView.
     */
    int white, yahui;
    Context mContext;
    Animation in;
    private Animation out;
    FaceHideListener onHideListener;

    private final View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btn_face_dialog: {
                    // Opening the panel closes the keyboard first; closing it reopens the
                    // keyboard, so the two alternate.
                    if(!isFaceShowing) {
                        hideKeyboard();
                        showFaceView();
                    } else {
                        hideFaceView();
                        showKeyboard();
                    }
                    break;
                }
                // Tapping the text field closes an open panel.
                case R.id.et_content_dialog: {
                    if(isFaceShowing) {
                        hideFaceView();
                    }
                    break;
                }
                case R.id.btn_send_dialog: {
					if (mListener != null) {
			            mListener.onSendContent(contentEt.getText().toString());
					}
                    // The text is passed as is; emptying the field is left to clearText.
                    hideFaceView();
                    hideKeyboard();
                    break;
                }
            }
        }
    };

    final private TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Send is enabled only while the text is not blank according to CommonUtils.isBlank.
            if (!CommonUtils.isBlank(s.toString())) {
                sendBtn.setEnabled(true);
                sendBtn.setBackgroundResource(R.drawable.v6_chat_btn);
                sendBtn.setTextColor(white);
            } else {
                sendBtn.setEnabled(false);
                sendBtn.setBackgroundResource(R.drawable.v6_chat_btn_enter);
                sendBtn.setTextColor(yahui);
            }
        }
    };
    
    View faceView;
    private final Handler mFaceHandler = new Handler();
    private Runnable mShowFaceRunnable;
    private FaceGridLayout faceGridView;
    View mContentView;
    private final ViewTreeObserver.OnGlobalLayoutListener mOnGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            final Rect r = new Rect();
            mContentView.getWindowVisibleDisplayFrame(r);
            // heightDiff is the part of the root hidden from the visible frame, e.g. a 1920-pixel
            // root with an 1100-pixel frame gives 820. Anything above 100 pixels closes the panel;
            // otherwise, while the panel is closed, each layout pass reports the current text to
            // the hide listener.
            final int heightDiff = mContentView.getRootView().getHeight() - (r.bottom - r.top);
            String height = "onGlobalLayout-----heightDifference: " + heightDiff;
            if(heightDiff > 100) {
            	hideFaceView();
            } else if(!isFaceShowing && onHideListener != null){
                String text = contentEt.getText().toString();
                onHideListener.onInputChanged(text);
            }
        }
    };
    
    public void initView() {
        // The layout listener measures the window through this view.
        mContentView = this;
        in = AnimationUtils.loadAnimation(mContext, R.anim.anim_down_in);  
        out = AnimationUtils.loadAnimation(mContext, R.anim.anim_down_out);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        this.setOrientation(LinearLayout.VERTICAL);
        this.setLayoutParams(params);
        this.setBackgroundResource(R.drawable.divider_horizontal);
        // Inflating with this as root attaches the input row directly; faceView is inflated
        // separately, added below the row and starts GONE.
        inputView = View.inflate(mContext, R.layout.widget_face_inputview, this);
        contentEt = (EditText) inputView.findViewById(R.id.et_content_dialog);
        faceBtn = (Button) inputView.findViewById(R.id.btn_face_dialog);
        sendBtn = (Button) inputView.findViewById(R.id.btn_send_dialog);
        faceBtn.setOnClickListener(mOnClickListener);
        sendBtn.setOnClickListener(mOnClickListener);
        contentEt.setOnClickListener(mOnClickListener);
        contentEt.addTextChangedListener(mTextWatcher);
        
        faceView = View.inflate(mContext, R.layout.widget_face_grid_view, null);
        faceView.setBackgroundResource(R.drawable.divider_horizontal);
        faceView.setVisibility(View.GONE);
        faceGridView = (FaceGridLayout) faceView.findViewById(R.id.facegrid_view);
        
        faceGridView.setOnFaceClick(new FaceGridLayout.OnFaceClick() {
            @Override
            public void onFaceClick(FaceEmoji emoji) {
                insertFace(emoji);
            }
        });
        
        faceGridView.setOnBackSpace(new FaceGridLayout.OnBackSpace() {
            @Override
            public void onBackSpace(FaceEmoji emoji) {
                deleteFace();
            }
        });
        addView(faceView, params);
        // Registered on this view's tree, so it runs after every layout pass of the window.
        getViewTreeObserver().addOnGlobalLayoutListener(mOnGlobalLayoutListener);
    }

    public FaceInputView(Context context) {
        super(context);
        mContext = context;
        white = mContext.getResources().getColor(R.color.white);
        yahui = mContext.getResources().getColor(R.color.gray_dark);
        initView();
    }

    public FaceInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        white = mContext.getResources().getColor(R.color.white);
        yahui = mContext.getResources().getColor(R.color.gray_dark);
        initView();
    }
    
    /**
     * 清空面板内容
     */
    public void clearText() {
        if (contentEt != null) {
            contentEt.setText("");
        }
    }

    /**
     * 点击刪除按钮刪除表情或字符
     */
    final void deleteFace() {
        int selectionStart = contentEt.getSelectionStart();//获取光标所在的位置
        String body = contentEt.getText().toString();
        // At cursor 0 nothing is deleted. If the text before the cursor ends with ']' and contains
        // '[', everything from the last '[' to the cursor is removed, e.g. "hi[smile]" with the
        // cursor at 9 deletes 2..9 and leaves "hi"; otherwise only the character before the cursor
        // goes.
        if (selectionStart > 0) {
            String tempStr = body.substring(0, selectionStart);
            int faceEnd = tempStr.lastIndexOf("]");
            int faceStart = tempStr.lastIndexOf("[");
            if (faceEnd == (tempStr.length() - 1) && faceStart >= 0) {
                contentEt.getText().delete(faceStart, selectionStart);
            } else {
                contentEt.getText().delete(selectionStart - 1, selectionStart);
            }
        }
    }

    /**
     * 隐藏软键盘面板
     */
    final void hideKeyboard() {
    	((InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(contentEt.getWindowToken(),0);
    }

    /**
     * 显示软键盘面板
     */
    final void showKeyboard() {
        // Runs 150 ms later and toggles rather than forces the keyboard, so it opens only if it is
        // closed at that moment.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
            	InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
            	imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }, 150L);
    }

    /**
     * 显示表情
     *
     * @param emoji
     */
    final void insertFace(FaceEmoji emoji) {
        // FaceUtil builds a span for the face from its drawable id and character.
        SpannableString spannableString = FaceUtil.getInstace().addFace(
        		mContext,
                emoji.getId(),
                emoji.getCharacter());

        Editable editable = contentEt.getEditableText();
        final int MAX_COUNT = 200;

        // The face goes in only if the total stays within 200 characters, e.g. with 195 characters
        // present a 7-character face is dropped whole, not cut.
        int len = MAX_COUNT - editable.length();
        if (len >= spannableString.length()) {
            int start = contentEt.getSelectionStart();
            // A cursor at the end (start equals the length) or no cursor (-1) appends; otherwise
            // the span is inserted at the cursor.
            if (start >= 0 && start < editable.length()) {
                editable.insert(start, spannableString);
            } else {
                editable.append(spannableString);
            }
        }
    }
    
    public void hideFaceView(){
        faceBtn.setBackgroundResource(R.drawable.v6_chat_face_normal);
        isFaceShowing = false;
        // Cancels a show still pending from showFaceView, so a quick show followed by a hide
        // leaves the panel closed.
        mFaceHandler.removeCallbacks(mShowFaceRunnable);
        //隐藏表情面板
        faceView.startAnimation(out);
        faceView.setVisibility(View.GONE);
    }

    public void showFaceView(){
        faceBtn.setBackgroundResource(R.drawable.v6_chat_face_enter);
        isFaceShowing = true;
        // 延迟显示表情面板
        mFaceHandler.removeCallbacks(mShowFaceRunnable);
        mShowFaceRunnable = new Runnable() {
            @Override
            public void run() {
            	faceView.startAnimation(in);
                faceView.setVisibility(View.VISIBLE);
            }
        };
        // The panel appears 150 ms after the call, after the keyboard hide that the toggle button
        // requests just before.
        mFaceHandler.postDelayed(mShowFaceRunnable, 150L);
    }
    
    public void setHint(String typeName) {
    	// A non-blank name gives the hint "回复" followed by the name; otherwise the default hint
    	// string is used.
    	if(!CommonUtils.isBlank(typeName)) {
    		contentEt.setHint("回复" + typeName);
    	} else {
    		contentEt.setHint(mContext.getString(R.string.hint_input_tip));
    	}
    }

    OnSendContentListener mListener;
	public void setOnSendContentListener(OnSendContentListener mListener) {
		this.mListener = mListener;
	}

	public void setOnFaceInputHideListener(FaceHideListener l) {
		onHideListener = l;
	}
	
}
