/*
 * A TextView that always reports itself as focused, so focus-dependent TextView behaviour, such as
 * marquee scrolling when the layout enables it, runs without the view really holding input focus.
 * Its constructors only pass their arguments to TextView.
 */
package com.example.zhangdong.nydh;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class MusicDesText extends TextView {
    public MusicDesText(Context context, AttributeSet attrs, int defStyleAttr,int defStyleRes){
        super(context, attrs, defStyleAttr, defStyleRes);
    }
    public MusicDesText(Context context, AttributeSet attrs, int defStyleAttr){
        super(context, attrs, defStyleAttr);
    }
    public MusicDesText(Context context, AttributeSet attrs){
        super(context, attrs);
    }
    public MusicDesText(Context context){
        super(context);
    }
    // 始终视为获得焦点
    @Override
    public boolean isFocused() {
        return true;
    }
}
