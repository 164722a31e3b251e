/*
 * Shows a screen built only from the ydhsm layout, with no listeners and no data loading.
 */
package com.example.zhangdong.nydh;

import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class Sm extends AppCompatActivity {

    private TextView is;

    private Button btn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ydhsm);

    }
}
