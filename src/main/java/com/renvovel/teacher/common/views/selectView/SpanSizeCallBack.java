package com.renvovel.teacher.common.views.selectView;

/**
 * @Description: 自定义RecyclerView的SpanSize
 */
public interface SpanSizeCallBack {
    /**
     * 返回自定义size
     * @param position postion
     */
    int getSpanSize(int position);
}
