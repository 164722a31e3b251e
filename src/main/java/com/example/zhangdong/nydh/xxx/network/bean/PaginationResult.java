/*
 * Generic page wrapper, with T as the payload type. total counts every matching row, so more pages
 * remain while fewer rows than total have been loaded. For example, 40 loaded of 57 means one more
 * request with pageNum + 1.
 */
package com.example.zhangdong.nydh.xxx.network.bean;

/**
 * 分页查询结果: {"pageNum":1,"total":57,"data":[...]}
 *
 */
public class PaginationResult<T> {
    //当前页码，从1开始，下一页为 pageNum + 1
    private int pageNum;
    //符合条件的总记录数
    private long total;
    //当前页的数据
    private T data;

    public int getPageNum() {
        return pageNum;
    }

    public long getTotal() {
        return total;
    }

    public T getData() {
        return data;
    }

    @Override
    public String toString() {
        return "PaginationResult{" +
                "pageNum=" + pageNum +
                ", total=" + total +
                ", data=" + data +
                '}';
    }
}
