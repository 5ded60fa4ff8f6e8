package com.seltera.sunmesing.listener;

import com.seltera.sunmesing.okgo.bean.PingLunListBean;

import java.util.List;

/**
 * 评论列表里点击子评论时的回调。
 */
public interface PingLunListener {
    /**
     * position indexes into list, which holds the tapped comment's child comments.
     */
    void onChildPingLun(List<PingLunListBean.CommentChildBean> list, int position);
}
