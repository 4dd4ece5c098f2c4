/*
 * Shows one screen by inflating the activity_mine layout in onCreate, with no other behaviour.
 */
package com.telnorel.component_mine;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class MineActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine);
    }
}
