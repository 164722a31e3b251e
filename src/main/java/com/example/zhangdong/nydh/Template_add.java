/*
 * Hosts two tabs that run Tab01Activity and Tab02Activity, and chooses which one opens first from
 * the "add" preference that Template sets. The mCurrentTab field of TabHost is written by
 * reflection before the tabs are added and before each setCurrentTab call. This makes the chosen
 * tab actually get selected instead of being skipped as already current.
 */
package com.example.zhangdong.nydh;

import android.app.TabActivity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TabHost;

import java.lang.reflect.Field;

public class Template_add extends TabActivity {
    private Button fh;
    private TabHost tabHost;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.temp_add_index);
        SharedPreferences xz = getSharedPreferences("add", Context.MODE_PRIVATE);
        String xza = xz.getString("add", "");
        fh = (Button) findViewById(R.id.b);
        fh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tabHost = (TabHost) findViewById(android.R.id.tabhost);
        tabHost.setup();
        Intent intent1 = new Intent();
        intent1.setClass(this, Tab01Activity.class);
        Intent intent2 = new Intent();
        intent2.setClass(this, Tab02Activity.class);
        try {
            // Setting -2 before addTab keeps the first addTab from selecting tab 0 on its own, so
            // no tab content starts until setCurrentTab below.
            Field field = tabHost.getClass().getDeclaredField("mCurrentTab");
            field.setAccessible(true);
            field.setInt(tabHost, -2);
        } catch (Exception e) {
            e.printStackTrace();
        }
        tabHost.addTab(tabHost.newTabSpec("tab1").setIndicator("", getResources().getDrawable(R.drawable.dxmb)).setContent(intent1));
        tabHost.addTab(tabHost.newTabSpec("tab2").setIndicator("", getResources().getDrawable(R.drawable.yymb)).setContent(intent2));
        if(xza.equals("mod")){
            Intent intent4 = getIntent();
            String d = intent4.getStringExtra("mblx");
            // A missing or non-numeric "mblx" extra makes parseInt throw here, outside any try.
            int dd = Integer.parseInt(d);
            try {
                //先修改变量
                Field field = tabHost.getClass().getDeclaredField("mCurrentTab");
                field.setAccessible(true);
                // The field is set to the other index so setCurrentTab(dd) sees a change: mblx "1"
                // sets 0 and then selects tab 1; mblx "0" sets 1 and then selects tab 0.
                if(dd == 0){
                    field.setInt(tabHost, 1);
                } else {
                    field.setInt(tabHost, 0);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            tabHost.setCurrentTab(dd);
        }else {
            try {
                //先修改变量
                Field field = tabHost.getClass().getDeclaredField("mCurrentTab");
                field.setAccessible(true);
                // Any value other than "mod", including Template's "ad", opens tab 0 after marking
                // tab 1 as current.
                field.setInt(tabHost, 1);
            } catch (Exception e) {
                e.printStackTrace();
            }
            tabHost.setCurrentTab(0);
        }
    }

}
