/*
 * Adds the fragment to the activity's content area, only on first creation.
 */
package com.mo.chat.module.main;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.mo.chat.module.mine.MineFragment_man;

/**
 * The launcher: shows the Mine tab.
 */
public class MainActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After recreation the fragment manager restores the existing fragment, so adding again
        // would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MineFragment_man()).commit();
        }
    }
}
