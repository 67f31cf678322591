/*
 * A fragment with two tabs. The left tab shows a gold header and the gold list, and the right tab
 * shows the rouse list. ButterKnife binds the views in onCreateView. Layout managers and adapters
 * are attached later in onActivityCreated, once the bound views and a context are available. A tab
 * click swaps which list is visible.
 */
package com.renmerel.sskd.apprentice;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renmerel.sskd.R;
import com.renmerel.sskd.base.BaseFragment;

public class MyApprenticeFragment extends BaseFragment {
    @BindView(R.id.tv_menu_left)
    TextView mtvMenuLeft;
    @BindView(R.id.tv_menu_right)
    TextView mtvMenuRight;
    @BindView(R.id.tv_table_gold)
    TextView mtvTableGold;
    @BindView(R.id.rcy_apprentice_gold)
    RecyclerView mRcyGold;
    @BindView(R.id.rcy_rouse_apprentice)
    RecyclerView mRcyRouseApprentice;
    @BindView(R.id.lay_no_apprentice)
    View mViewNoApprentice;
    ApprenticeRankAdapter mLeftAdapter;
    RouseApprenticeAdapter mRightAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_apprentice, container, false);
        // Binding has to happen before init(), which runs in onActivityCreated and uses the bound
        // RecyclerViews.
        ButterKnife.bind(this, view);
        return view;

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        init();
    }

    /**
     * Each list gets a vertical LinearLayoutManager and its own adapter, both built from the
     * fragment's context.
     */
    private void init() {
        mLeftAdapter = new ApprenticeRankAdapter(getContext());
        mRcyGold.setLayoutManager(new LinearLayoutManager(getContext()));
        mRcyGold.setAdapter(mLeftAdapter);

        mRightAdapter = new RouseApprenticeAdapter(getContext());
        mRcyRouseApprentice.setLayoutManager(new LinearLayoutManager(getContext()));
        mRcyRouseApprentice.setAdapter(mRightAdapter);
    }

    /**
     * Both tabs share this handler. The clicked tab is disabled and the other is re-enabled, so
     * the active tab cannot be clicked again until the user switches. The no-apprentice
     * placeholder is hidden on either click.
     */
    @OnClick({R.id.tv_menu_left, R.id.tv_menu_right})
    void switchMenu(View view) {
        mViewNoApprentice.setVisibility(View.GONE);
        view.setEnabled(false);
        // The comparison is by identity against the bound TextView, so any other view takes the
        // right-tab branch.
        if (view == mtvMenuLeft) {
            mtvMenuRight.setEnabled(true);
            // The left tab shows the gold header and the gold list. The right tab hides them and
            // shows the rouse list.
            mtvTableGold.setVisibility(View.VISIBLE);
            mRcyGold.setVisibility(View.VISIBLE);
            mRcyRouseApprentice.setVisibility(View.GONE);
        } else {
            mtvMenuLeft.setEnabled(true);
            mtvTableGold.setVisibility(View.GONE);
            mRcyGold.setVisibility(View.GONE);
            mRcyRouseApprentice.setVisibility(View.VISIBLE);
        }
    }
    @OnClick(R.id.btn_accept_apprentice)
    void acceptApprentice(){

    }
}
