/*
 * Builds a two-page tab screen: the first page shows the user's own follow list and the second
 * shows a fragment supplied by the service-account router. initView puts both pages, with titles
 * from string resources, into a private state pager adapter. It then attaches the adapter to the
 * ViewPager and links the tab strip to that pager. The nested Tab type pairs a title with an
 * already created fragment, and the adapter returns those same instances by position.
 */
package com.norrenia.usercenter.ui.fragment.attentionfans;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.norrenia.core.base.mvp.fragment.BaseMvpFragment;
import com.norrenia.core.widget.procamera.PagerSlidingTabStrip;
import com.norrenia.modulecommon.RouteCenter;
import com.norrenia.usercenter.R;
import com.norrenia.usercenter.R2;

import java.util.ArrayList;
import java.util.List;

public class MutiAttentionFragment extends BaseMvpFragment<MutiAttentionContract.Presenter> implements MutiAttentionContract.View {

    public static final String TAG = "MutiAttentionFragment";

    @BindView(R2.id.pagersliding_tab_indicator)
    PagerSlidingTabStrip fragmentTabLayout;
    @BindView(R2.id.view_pager_main)
    ViewPager mViewPager;

    @Override
    protected int getLayoutId() {
        return R.layout.muti_attention_layout;
    }

    @Override
    protected void initView() {
        super.initView();
        // List order is page order: the follow tab goes in first and becomes position 0, and the
        // service-account tab becomes position 1.
        List<MainTabViewPageAdapter.Tab> tabFragmentArrayList = new ArrayList<>();
        MainTabViewPageAdapter.Tab tabFocus = new MainTabViewPageAdapter.Tab(getString(R.string.user_focus), new MyAttentionFragment(), null);
        Fragment serviceAccountFocusFragment = RouteCenter.serviceAccountRouter().getServiceAccountFocusFragment();
        MainTabViewPageAdapter.Tab tabServiceAccount = new MainTabViewPageAdapter.Tab(getString(R.string.user_service_accout), serviceAccountFocusFragment, null);
        tabFragmentArrayList.add(tabFocus);
        tabFragmentArrayList.add(tabServiceAccount);
        // The child fragment manager is used because the pages are fragments nested inside this
        // fragment.
        MainTabViewPageAdapter adapter = new MainTabViewPageAdapter(getChildFragmentManager(), tabFragmentArrayList);
        mViewPager.setAdapter(adapter);
        // This runs after setAdapter, so the strip can read the page count and titles from the
        // adapter when it is linked.
        fragmentTabLayout.setViewPager(mViewPager);
    }




    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected MutiAttentionContract.Presenter getPresenter() {
        return null;
    }


    private static class MainTabViewPageAdapter extends FragmentStatePagerAdapter {
        private final List<Tab> mTabs = new ArrayList<>();

        public MainTabViewPageAdapter(FragmentManager fm, List<MainTabViewPageAdapter.Tab> fragments) {
            super(fm);
            setFragments(fragments);
        }

        /**
         * Replaces all tabs. A null or empty list leaves zero pages, and notifyDataSetChanged
         * makes the pager refresh its pages.
         */
        public void setFragments(List<MainTabViewPageAdapter.Tab> fragments) {
            mTabs.clear();
            if (fragments != null && !fragments.isEmpty()) {
                mTabs.addAll(fragments);
            }
            notifyDataSetChanged();
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the stored instance rather than creating a new fragment, so each position
            // always maps to the fragment built in initView.
            return mTabs.get(position).mFragment;
        }

        @Override
        public int getCount() {
            return mTabs.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTabs.get(position).mTitle;
        }

        private static class Tab {
            private final String mTitle;
            private final Fragment mFragment;
            private Bundle mBundle;

            /**
             * Arguments are applied only for a non-null bundle. Both tabs here pass null, so their
             * fragments keep whatever arguments they already have.
             */
            public Tab(String title, Fragment fragment, Bundle bundle) {
                this.mTitle = title;
                this.mFragment = fragment;
                if (bundle != null) {
                    fragment.setArguments(bundle);
                }
            }
        }
    }

}
