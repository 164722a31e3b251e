/*
 * Base for older fragments; it stores the host Context it is attached to in a field for
 * subclasses.
 */
package com.example.zhangdong.nydh.base;

import android.content.Context;

import androidx.fragment.app.Fragment;

/**
 * 老界面 Fragment 的基类：attach 后在 {@link #context} 里放所在的 Activity。
 */
public class BaseFragment extends Fragment {

    /**
     * Null before onAttach; after that, it holds the host context passed to onAttach.
     */
    protected Context context;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }
}
