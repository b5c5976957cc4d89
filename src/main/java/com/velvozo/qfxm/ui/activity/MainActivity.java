/*
 * Hosts a two-page pager, home and "my" fragments, switched by tapping two tab views. initView
 * binds the views, initData builds the adapter and selects page 0, and onClick routes each tab tap
 * to tabClick, which keeps the tab selected states and the pager page in step.
 */
package com.velvozo.qfxm.ui.activity;

import android.view.View;

import com.dzm.liblibrary.adapter.FmtBaseAdapter;
import com.dzm.liblibrary.adapter.model.FmtModel;
import com.dzm.liblibrary.anotate.BindLayout;
import com.dzm.liblibrary.ui.AppManager;
import com.dzm.liblibrary.ui.act.BaseActivity;
import com.dzm.liblibrary.ui.widget.LibViewPager;
import com.velvozo.qfxm.R;
import com.velvozo.qfxm.ui.fragment.MainFragment;
import com.velvozo.qfxm.ui.fragment.MyFragment;

import java.util.ArrayList;
import java.util.List;

@BindLayout(R.layout.activity_main)
public class MainActivity extends BaseActivity {
    private View flTabMain;
    private View flTabMy;
    private LibViewPager vpMain;

    /**
     * Index 0 is the home tab and 1 the my tab, matching the order the fragments are added in
     * initData; any other index deselects both tabs.
     */
    private void tabClick(int index) {
        flTabMain.setSelected(index == 0);
        flTabMy.setSelected(index == 1);
        vpMain.setCurrentItem(index, false);
    }

    @Override
    protected void initClick() {
        setOnClickListener(flTabMain);
        setOnClickListener(flTabMy);
    }

    @Override
    protected void initData() {
        List<FmtModel> modelList = new ArrayList<>();
        modelList.add(new FmtModel(new MainFragment(), "首页"));
        modelList.add(new FmtModel(new MyFragment(), "我的"));
        vpMain.setAdapter(new FmtBaseAdapter(getSupportFragmentManager(), modelList));

        // Runs after the adapter is set, so page 0 exists and the home tab starts selected.
        tabClick(0);
    }

    @Override
    protected void initView() {
        flTabMain = findViewById(R.id.flTabMain);
        flTabMy = findViewById(R.id.flTabMy);
        vpMain = findViewById(R.id.vpMain);
        vpMain.setScroll(false);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so back does nothing unless AppManager.j().b()
        // returns true.
        if (AppManager.j().b()) {
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.flTabMain:
                tabClick(0);
                break;
            case R.id.flTabMy:
                tabClick(1);
                break;
        }
    }
}
