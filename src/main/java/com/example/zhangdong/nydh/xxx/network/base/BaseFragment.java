/*
 * Base fragment that subclasses extend: the context is stored on attach, onCreate uses it to build
 * YdhService and read the saved phone, and onCreateView inflates whatever layout id was passed to
 * setContentView. A subclass must call setContentView before onCreateView runs, and may call
 * findViewById only after it.
 */
package com.example.zhangdong.nydh.xxx.network.base;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.example.zhangdong.nydh.xxx.network.RetrofitManager;
import com.example.zhangdong.nydh.xxx.network.YdhService;

public class BaseFragment extends Fragment {

    protected Context context;
    protected View rootView;
    protected int contentLayout;
    protected String userPhone;
    protected YdhService ydhService;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.context = activity;
    }

    /**
     * Only records the id. If this is never called, contentLayout stays 0 and the inflate in
     * onCreateView fails.
     */
    public void setContentView(int layoutId) {
        this.contentLayout = layoutId;
    }

    public <T extends View> T findViewById(int id) {
        // Unchecked cast: a wrong target type fails with ClassCastException at the caller.
        // rootView is null before onCreateView.
        return (T) rootView.findViewById(id);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ydhService = RetrofitManager.create(YdhService.class);
        // Depends on context being set in onAttach, which the fragment lifecycle runs before
        // onCreate.
        SharedPreferences sharedPreferences = context.getSharedPreferences("user", Context.MODE_PRIVATE);
        userPhone = sharedPreferences.getString("names", "");
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(contentLayout, container, false);
        return rootView;
    }
}
