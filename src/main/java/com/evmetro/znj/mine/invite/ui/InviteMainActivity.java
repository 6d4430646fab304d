/*
 * Shows the invitation-reward screen: a header with the total reward money and the number of
 * people invited, and a tab strip over a pager with one page per month. onCreate builds the
 * presenter with this activity as its view, then initView sets up the toolbar, links the tabs to
 * the pager and asks the presenter for data. The results are drawn in showContent (totals) and
 * showMouthContent (month list). The month list supplies both the tab titles and the fragments in
 * the same order, and the pager opens on the last month.
 */
package com.evmetro.znj.mine.invite.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evmetro.lib.utils.ListUtils;
import com.evmetro.lib.widget.cycleviewpager.TabLayout;
import com.evmetro.znj.R;
import com.evmetro.znj.common.BaseActivity;
import com.evmetro.znj.common.BaseFragment;
import com.evmetro.znj.common.TabPagerAdapter;
import com.evmetro.znj.common.ToolbarActionbar;
import com.evmetro.znj.main.model.AdEnum;
import com.evmetro.znj.main.widget.ViewPagerLimitSlide;
import com.evmetro.znj.mine.invite.bean.MouthBean;
import com.evmetro.znj.mine.invite.bean.RewardTotalBean;
import com.evmetro.znj.util.NavigationUtil;
import com.evmetro.znj.util.Tool;

import java.util.ArrayList;
import java.util.List;

public class InviteMainActivity extends BaseActivity<InviteMainContract.Presenter> implements InviteMainContract.View {
    /**
     * Created in onCreate before initView runs, because initView calls getData on it and onDestroy
     * unsubscribes it.
     */
    InviteMainPresenter mainPresenter;
    /**
     * Replaced by a new adapter each time showMouthContent receives a non-empty month list.
     */
    TabPagerAdapter tabPagerAdapter;

    @BindView(R.id.pager)
    protected ViewPagerLimitSlide mPager;
    @BindView(R.id.tab_layout)
    protected TabLayout mTabLayout;
    @BindView(R.id.toolbar)
    protected ToolbarActionbar mToolbar;
    @BindView(R.id.invite_total_tv)
    TextView inviteTotalTv;
    @BindView(R.id.invite_nums_tv)
    TextView inviteNumTv;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_invite_main);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mainPresenter=new InviteMainPresenter(this,this);
        initView();
    }

    private void initView(){
        mToolbar.setTitle(R.string.invite_super);
        // The right icon opens the help center with a bundle that names the invitation module.
        mToolbar.setUpRigthIcon(R.drawable.reward_help_icon, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle  = new Bundle();
                bundle.putString("key_help_center_module", "HELPCENTER_INVITEDTALENT");
                NavigationUtil.toHelpCenterMain(InviteMainActivity.this, bundle);
            }
        });
        // The tabs are linked while the pager still has no adapter; the pages are added later in
        // showMouthContent.
        mTabLayout.setupWithViewPager(mPager);
        // Keeps up to six pages on each side of the current one alive, so switching between months
        // does not rebuild their fragments.
        mPager.setOffscreenPageLimit(6);
        mainPresenter.getData();
        mToolbar.sendAdRequest(AdEnum.INVITED.getModule(), AdEnum.INVITED.getCode(), null);
    }

    @OnClick(R.id.invite_total_iv)
    public void toJumpRewardDetail(){
        NavigationUtil.toRewardDetail(mContext);
    }

    @OnClick(R.id.invite_nums_iv)
    public void toJumpInviteDetail(){
        NavigationUtil.toInviteDetail(mContext);
    }

    @OnClick(R.id.invite_link_iv)
    public void toJumpCopyLink(){
        NavigationUtil.toCopyLink(mContext);
    }

    /**
     * Builds titles in the same order as getFragments, so tab i labels page i.
     */
    private List<String>  getPageTitles(List<MouthBean> mouthlist){
        List<String> titleList=new ArrayList<>();
        for(MouthBean bean:mouthlist){
            titleList.add(bean.getMouthName());
        }
        return titleList;
    }

    /**
     * Creates one fragment per month and passes each fragment that month's parameter.
     */
    private List<BaseFragment> getFragments(List<MouthBean> mouthlist){
        List<BaseFragment> fragments=new ArrayList<>();
        for(MouthBean bean:mouthlist){
            fragments.add(InviteMouthFragment.newInstance(bean.getMouthParam()));
        }
        return fragments;
    }

    @Override
    protected void onDestroy() {
        // Releases the presenter before super.onDestroy tears the activity down.
        mainPresenter.unSubscribe();
        super.onDestroy();
    }

    @Override
    public void showContent(RewardTotalBean item) {
        if (item!=null){
            String sumAccount= Tool.keepString2Int(item.getTotalMoney());
            String sumRecommon=Tool.keepString2Int(item.getInvitationNum());
            if (!TextUtils.isEmpty(sumAccount)){
                inviteTotalTv.setText(mContext.getString(R.string.rmb)+sumAccount);
            }else{
                inviteTotalTv.setText(mContext.getString(R.string.rmb)+"0");
            }
            if (!TextUtils.isEmpty(sumRecommon)){
                inviteNumTv.setText(sumRecommon+"人");
            }else{
                inviteNumTv.setText("0人");
            }

        }
    }

    @Override
    public void showMouthContent(List<MouthBean> mouthlist) {
        // For an empty list the pager keeps its previous adapter, or stays without one.
        if(!ListUtils.isEmpty(mouthlist)){
            tabPagerAdapter= new TabPagerAdapter(getSupportFragmentManager(), getFragments(mouthlist), getPageTitles(mouthlist));
            mPager.setAdapter(tabPagerAdapter);
            // Opens on the last month, for example index 2 when three months arrive, and selects
            // the matching tab.
            mPager.setCurrentItem(mouthlist.size()-1);
            mTabLayout.setSelectedTabView(mouthlist.size()-1);
        }
    }
}
