/*
 * A seven-column grid that sizes itself to its whole content height instead of scrolling. The
 * constructor fixes the column count, a width-filling layout and vertical centring.
 */
package com.pridenix.app.widget.calendar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.GridView;
import android.widget.LinearLayout;

public class FollowGridView extends GridView {
    Context mContext;
    
    public FollowGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext=context;
        setGirdView();
    }

    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The very large AT_MOST height lets every row be measured. Shifting right by 2 keeps the
        // value inside the bits MeasureSpec keeps for size, because the top two bits hold the
        // mode.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
    
    private void setGirdView(){
        LinearLayout.LayoutParams params=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        setLayoutParams(params);
        setNumColumns(7);
        setGravity(Gravity.CENTER_VERTICAL);
        
    }
    

}
