/*
 * Drives the home tab: it requests banners, a textbook carousel, styled home sections and a
 * sign-in gift through HomeFragmentViewModel and turns each result into views. Requests are sent
 * from initData, again on pull-to-refresh, and whenever the fragment is shown after being hidden.
 * Results come back as string codes on viewModel.uc.requestEvent, and initViewObservable switches
 * on them to rebuild the banner, the carousel, the section list or the gift icon. Click handlers
 * on banners, carousel pages and section children open screens by putting an id into a Bundle. The
 * needReqShowGift flag is cleared by the hiddenGift result and then stops further gift requests on
 * refresh and re-show.
 */
package com.telnorel.component_home.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.example.baselibrary.base.BaseFragment;
import com.telnorel.commonlibrary.ComponentCaller;
import com.telnorel.commonlibrary.utils.ImageUtils;
import com.telnorel.component_home.BR;
import com.telnorel.component_home.R;
import com.telnorel.component_home.ViewModelProviderFactory;
import com.telnorel.component_home.adapter.HomeAdapter;
import com.telnorel.component_home.adapter.HorizontalScrollAdapter;
import com.telnorel.component_home.adapter.ImageAdapter;
import com.telnorel.component_home.data.HomeStyleListRt;
import com.telnorel.component_home.data.TeachingMaterialsRt;
import com.telnorel.component_home.databinding.HMFragmentHomeBinding;
import com.telnorel.component_home.ui.CourseCatalogueActivity;
import com.telnorel.component_home.ui.ShowImgActivity2;
import com.telnorel.component_home.ui.SpecialListActivity;
import com.telnorel.component_home.ui.TeacherReadActivity;
import com.telnorel.component_home.viewModel.HomeFragmentViewModel;
import com.youth.banner.indicator.CircleIndicator;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeFragment extends BaseFragment<HMFragmentHomeBinding, HomeFragmentViewModel>  {
    /**
     * Banner adapter, rebuilt from viewModel.bannerRts each time a banner result (code "1")
     * arrives.
     */
    ImageAdapter bannerAdapter;
    /**
     * Carousel adapter for banner2; it stays null until the first teaching-materials result (code
     * "3") creates it.
     */
    HorizontalScrollAdapter adapter;
    /**
     * Section list adapter, created in initData; the code "2" result relies on it already
     * existing.
     */
    HomeAdapter homeAdapter;

    /**
     * Builds the fragment with an empty arguments bundle; no parameters are passed.
     */
    public static HomeFragment newInstance() {
        Bundle args = new Bundle();
        HomeFragment fragment = new HomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Reloads every data source each time the fragment becomes visible again after being hidden,
     * so a tab switch shows fresh content; the gift request is skipped once a hiddenGift result
     * has cleared needReqShowGift.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            viewModel.getBanner();
            viewModel.getTeachingMaterials();
            viewModel.getSpecialStyleList();
            if (viewModel.needReqShowGift)
                viewModel.getSignGift();
        }

    }


    @Override
    public int getLayoutId(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.h_m_fragment_home;
    }

    /**
     * Supplies the shared factory built from the host activity's Application, so getActivity()
     * must be non-null when this is called.
     */
    @Override
    public ViewModelProvider.Factory initFactory() {
        return ViewModelProviderFactory.getInstance(getActivity().getApplication());
    }

    /**
     * Binding variable id under which the view model is bound to the layout.
     */
    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initParam() {

    }

    @Override
    public void initData() {
        // Dot colours for the carousel indicator; the indicator is driven by hand from banner2's
        // page changes below, not attached to a banner.
        binding.indicator.getIndicatorConfig().setNormalColor(Color.parseColor("#A0A0A0"));
        binding.indicator.getIndicatorConfig().setSelectedColor(Color.parseColor("#ffFFA900"));
        // Lets the banner follow this fragment's lifecycle.
        binding.banner.addBannerLifecycleObserver(this);
        binding.banner2.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Reads the current list size on every page change, so the dot count follows the
                // latest teaching-materials result; for example, with 5 books and page 2 selected,
                // the third of five dots is highlighted.
                binding.indicator.onPageChanged(viewModel.teachingMaterialsRts.size(), position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        binding.rv.setLayoutManager(new LinearLayoutManager(requireActivity()));
        binding.rv.setAdapter(homeAdapter = new HomeAdapter());
        // Registers the clickable view ids across all section layouts; a click on any other child
        // view is not passed to the listener below.
        homeAdapter.addChildClickViewIds(R.id.ivCover,R.id.iv1,R.id.iv2, R.id.iv3, R.id.ll3Iv, R.id.iv31, R.id.iv32, R.id.iv33, R.id.iv41, R.id.iv42, R.id.iv43, R.id.iv44, R.id.iv45, R.id.iv46,R.id.tvSpMore);
        // Maps the clicked view id to a position in the row's bookinfo list and opens that book's
        // catalogue: ivCover, iv1, ll3Iv and iv41 use index 0; iv2, iv31 and iv42 use index 1;
        // iv3, iv32 and iv43 use index 2; iv33 and iv44 use index 3; iv45 uses index 4; iv46 uses
        // index 5. A tap on iv44, for example, passes bookinfo.get(3).bookId, so the row's
        // bookinfo must hold at least that many entries.
        homeAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            HomeStyleListRt homeStyleListRt = (HomeStyleListRt) adapter.getData().get(position);
            Bundle bundle = new Bundle();
            int vId = view.getId();
            if (vId == R.id.ivCover) {
                bundle.putInt("bookId", homeStyleListRt.bookinfo.get(0).bookId);
                startActivity(CourseCatalogueActivity.class, bundle);
            } else if (vId == R.id.iv1) {
                bundle.putInt("bookId", homeStyleListRt.bookinfo.get(0).bookId);
                startActivity(CourseCatalogueActivity.class, bundle);
            } else if (vId == R.id.iv2) {
                bundle.putInt("bookId", homeStyleListRt.bookinfo.get(1).bookId);
                startActivity(CourseCatalogueActivity.class, bundle);
            } else if (vId == R.id.iv3) {
                bundle.putInt("bookId", homeStyleListRt.bookinfo.get(2).bookId);
                startActivity(CourseCatalogueActivity.class, bundle);
            } else if (vId == R.id.ll3Iv) {
                bundle.putInt("bookId", homeStyleListRt.bookinfo.get(0).bookId);
                startActivity(CourseCatalogueActivity.class, bundle);
            } else if (vId == R.id.iv31) {
                bundle.putInt("bookId", homeStyleListRt.bookinfo.get(1).bookId);
                startActivity(CourseCatalogueActivity.class, bundle);
            } else if (vId == R.id.iv32) {
                bundle.putInt("bookId", homeStyleListRt.bookinfo.get(2).bookId);
                startActivity(CourseCatalogueActivity.class, bundle);
            } else if (vId == R.id.iv33) {
                bundle.putInt("bookId", homeStyleListRt.bookinfo.get(3).bookId);
                startActivity(CourseCatalogueActivity.class, bundle);
            } else if (vId == R.id.iv41) {
                bundle.putInt("bookId", homeStyleListRt.bookinfo.get(0).bookId);
                startActivity(CourseCatalogueActivity.class, bundle);
            } else if (vId == R.id.iv42) {
                bundle.putInt("bookId", homeStyleListRt.bookinfo.get(1).bookId);
                startActivity(CourseCatalogueActivity.class, bundle);
            } else if (vId == R.id.iv43) {
                bundle.putInt("bookId", homeStyleListRt.bookinfo.get(2).bookId);
                startActivity(CourseCatalogueActivity.class, bundle);
            } else if (vId == R.id.iv44) {
                bundle.putInt("bookId", homeStyleListRt.bookinfo.get(3).bookId);
                startActivity(CourseCatalogueActivity.class, bundle);
            } else if (vId == R.id.iv45) {
                bundle.putInt("bookId", homeStyleListRt.bookinfo.get(4).bookId);
                startActivity(CourseCatalogueActivity.class, bundle);
            } else if (vId == R.id.iv46) {
                bundle.putInt("bookId", homeStyleListRt.bookinfo.get(5).bookId);
                startActivity(CourseCatalogueActivity.class, bundle);
            } else if (vId == R.id.tvSpMore) {
                bundle.putString("specialName", homeStyleListRt.title);
                bundle.putInt("specialId", homeStyleListRt.specialId);
                startActivity(SpecialListActivity.class, bundle);
            }

        });
        // Pull-to-refresh repeats the same requests as a re-show.
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            viewModel.getBanner();
            viewModel.getTeachingMaterials();
            viewModel.getSpecialStyleList();
            if (viewModel.needReqShowGift)
                viewModel.getSignGift();
            // Asks the layout to end the refresh after 8000 ms; the requestEvent observer also
            // calls finishRefresh() as each result arrives.
            binding.refreshLayout.finishRefresh(8000);
        });

        // First load; unlike refresh and re-show, this gift request ignores needReqShowGift.
        viewModel.getBanner();
        viewModel.getTeachingMaterials();
        viewModel.getSpecialStyleList();
        viewModel.getSignGift();
    }

    @Override
    public void initViewObservable() {
        // Every result code first ends the pull-to-refresh animation and then rebuilds the
        // matching view; an unknown code only ends the animation.
        viewModel.uc.requestEvent.observe(this, s -> {
            binding.refreshLayout.finishRefresh();
            switch (s) {
                case "1":
                    // A new adapter and indicator are set on every banner result, replacing the
                    // previous ones.
                    binding.banner.setAdapter(bannerAdapter = new ImageAdapter(viewModel.bannerRts));
                    binding.banner.setIndicator(new CircleIndicator(requireActivity()));
                    binding.banner.setBannerGalleryEffect(10, 13);
                    // Routes a banner tap by hrefType: "6" shows picDetails as an image, "1" opens
                    // href as a web page, "2" and "4" open the catalogue with href as bookId, "3"
                    // opens the special list with href as specialId, "5" asks the view model for
                    // activity info, and "7" opens the teacher-read screen with href as
                    // activityId; any other type does nothing.
                    bannerAdapter.setOnBannerListener((data, position) -> {
                        // A non-numeric href for a numeric type ends in the data-error toast
                        // instead of a crash; for example, href "abc" with hrefType "4" fails in
                        // parseInt and lands in the outer catch.
                        try {
                            if (TextUtils.equals(data.hrefType, "6")) {
                                Bundle bundle = new Bundle();
                                bundle.putString("img", data.picDetails);
                                bundle.putString("title", data.title);
                                startActivity(ShowImgActivity2.class, bundle);
                            } else if (TextUtils.equals(data.hrefType, "1")) {//网页地址
                                ComponentCaller.Companion.skipMineWebActivity(data.href,data.title);
                            } else if (TextUtils.equals(data.hrefType, "2")) {
                                // Type "2" has its own catch, so any exception while building or
                                // starting this screen gives the same toast.
                                try {
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("bookId", Integer.parseInt(data.href));
                                   startActivity(CourseCatalogueActivity.class, bundle);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    showToast("数据有误");
                                }
                            } else if (TextUtils.equals(data.hrefType, "3")) {//专题列表
                                Bundle bundle = new Bundle();
                                // Only specialId is passed here, whereas the More link also passes
                                // specialName.
                                bundle.putInt("specialId", Integer.parseInt(data.href));
                                startActivity(SpecialListActivity.class, bundle);
                            } else if (TextUtils.equals(data.hrefType, "4")) {//课本ID
                                Bundle bundle = new Bundle();
                                bundle.putInt("bookId", Integer.parseInt(data.href));
                                startActivity(CourseCatalogueActivity.class, bundle);
                            } else if (TextUtils.equals(data.hrefType, "5")) {//活动ID
                                viewModel.getHotActivityInfo(Integer.parseInt(data.href),data.title);
                            } else if (TextUtils.equals(data.hrefType, "7")) {//活动ID
                                Bundle bundle = new Bundle();
                                bundle.putInt("activityId", Integer.parseInt(data.href));
                                startActivity(TeacherReadActivity.class, bundle);
                            }
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                            showToast("数据有误");
                        }
                    });
                    break;
                case "2":
                    // Replaces the whole section list with the view model's latest data.
                    homeAdapter.setList(viewModel.homeStyleListRts);
                    break;
                case "3":
                    // The carousel adapter is rebuilt on each result, and its item click opens the
                    // tapped book's catalogue.
                    adapter = new HorizontalScrollAdapter(requireActivity(), viewModel.teachingMaterialsRts);
                    adapter.setOnItemClickListener((adapter, view, position) -> {
                        TeachingMaterialsRt teachingMaterialsRt = (TeachingMaterialsRt) adapter.getData().get(position);
                        Bundle bundle = new Bundle();
                        bundle.putInt("bookId", teachingMaterialsRt.bookId);
                        startActivity(CourseCatalogueActivity.class, bundle);
                    });
                    binding.banner2.setAdapter(adapter);
                    // Resets the dots to the first page for the new item count.
                    binding.indicator.onPageChanged(viewModel.teachingMaterialsRts.size(), 0);
                    break;
                case "showGift":
                    // Plays the sign-in gift animation in ivSign.
                    ImageUtils.showGif(requireActivity(), R.mipmap.sign_gif, binding.ivSign);

                    break;
                case "hiddenGift":
                    // Clears and hides the gift icon; clearing needReqShowGift stops refresh and
                    // re-show from asking again, but initData and the message handler below still
                    // request it.
                    binding.ivSign.setImageResource(0);
                    binding.ivSign.setVisibility(View.GONE);
                    viewModel.needReqShowGift = false;
                    break;
            }
        });
    }

    /**
     * Re-requests the gift state on the main thread when the "home_sign_refresh" message arrives,
     * ignoring needReqShowGift; any other string is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(String msg) {
        if (TextUtils.equals(msg, "home_sign_refresh")) {
            viewModel.getSignGift();
        }
    }
}
