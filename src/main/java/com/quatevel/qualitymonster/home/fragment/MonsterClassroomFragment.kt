/*
 * Shows home-page articles in a RecyclerView and loads the next page when the user scrolls to the
 * bottom. initData requests the first page from HomePageViewModel and observes
 * homePageArticleLiveData, and handleArticles appends each page to ArticleAdapter. initEvent sets
 * up the list and its scroll listener. pageIndex, isLoading and hasMore are shared by the
 * listener, the request's complete callback and handleArticles, and together they allow one
 * request at a time, stopping after the last page.
 */
package com.quatevel.qualitymonster.home.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.MonsterClassroomBinding
import com.umeng.analytics.MobclickAgent
import com.quatevel.module_net.mvvm.BaseViewModel
import com.quatevel.module_net.mvvm.NetMvvmBase
import com.quatevel.qualitymonster.base.AppGlobals
import com.quatevel.qualitymonster.base.fragment.BaseFragment
import com.quatevel.qualitymonster.base.toast.showCenterToast
import com.quatevel.qualitymonster.mvvm.response.FriendWebInfo
import com.quatevel.qualitymonster.home.adapter.ArticleAdapter
import com.quatevel.qualitymonster.home.adapter.FriendWebAdapter
import com.quatevel.qualitymonster.mvvm.response.HomePageArticle
import com.quatevel.qualitymonster.mvvm.viewmodel.HomePageArticleHandler
import com.quatevel.qualitymonster.mvvm.viewmodel.HomePageArticleRequest
import com.quatevel.qualitymonster.mvvm.viewmodel.HomePageViewModel

class MonsterClassroomFragment : BaseFragment() {

    private val viewModel: HomePageViewModel by lazy {
        ViewModelProvider(this).get(HomePageViewModel::class.java)
    }

    private val viewBinding: MonsterClassroomBinding  by lazy {
        MonsterClassroomBinding.inflate( layoutInflater )
    }
    private val classroomAdapter: FriendWebAdapter by lazy {
        FriendWebAdapter()
    }


    /**
     * Evaluated once, on first use. If no activity is attached then, the cached value stays null,
     * so the list is left empty and handleArticles skips its adapter update.
     */
    private val homeArticleAdapter:  ArticleAdapter? by lazy {
        activity?.let {
            ArticleAdapter(
                it
            )
        }
    }

    /**
     * Starts at 0 for the request in initData. The scroll listener increments it before each
     * request, so the first load-more asks for page 1.
     */
    private var pageIndex: Int = 0  // 页码
    private var isLoading: Boolean = false
    private var hasMore: Boolean = true
    companion object {
        /** The article page observer (home.activity ObserverDispatcher kind 4 calls it too). */
        @JvmStatic
        fun handleArticles(fragment: MonsterClassroomFragment, article: HomePageArticle?) = fragment.handleArticles(article)
    }
    /**
     * Hands BaseFragment the same lazily created view model that the article requests go through.
     */
    override fun getChildData(): BaseViewModel<out NetMvvmBase> {
        return viewModel
    }

    override fun initArgs(bundle: Bundle?) {

    }

    override fun rootView(): View {
        return viewBinding.root
    }

    /**
     * 绑定渠道配置
     */
    private fun bindTetentChannelUiStyle (){
        // The channel image and its view are shown only while the config's hasInStoreWithLocalOpen
        // check is true.
        if (!AppGlobals.config.hasInStoreWithLocalOpen()) {
            viewBinding.ivChannel.visibility = View.GONE
            viewBinding.vChannel.visibility = View.GONE
        }else{
            viewBinding.vChannel.visibility=View.VISIBLE
            viewBinding.ivChannel.visibility = View.VISIBLE
        }
    }

    override fun initEvent() {

        bindTetentChannelUiStyle()

        viewBinding.rvArticle.layoutManager = LinearLayoutManager(context)
        viewBinding.rvArticle.adapter = homeArticleAdapter

        // 监听 RecyclerView 的滑动事件
        viewBinding.rvArticle.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // 判断是否滑动到底部
                if (slideToBottom(recyclerView) && !isLoading && hasMore) {
                    // onScrolled can fire several times while at the bottom; only one request
                    // runs at a time, and none after the last page.
                    isLoading = true
                    pageIndex++
                    // 滑到底部，触发加载更多数据
                    showCenterToast("\uD83D\uDE04加载中...")
                    // The complete callback clears isLoading so a later bottom reach can request
                    // again. The request in initData passes no such callback, since isLoading is
                    // already false.
                    viewModel.launchDataWithLifecycle({ viewModel.HomePageArticleRequest(pageIndex) },
                        HomePageArticleHandler(viewModel),true, true, complete = { isLoading = false }
                    )
                }
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // The same page name is passed to onPageEnd in onPause, which pairs the start and end
        // analytics events.
        MobclickAgent.onPageStart("课堂fragment") //统计页面
    }

    override fun onPause() {
        super.onPause()
        MobclickAgent.onPageEnd("课堂fragment")
    }

    override fun onDestroy() {
        super.onDestroy()
        //解除绑定
        viewModel.friendWebLiveData.removeObservers(this)
        // Both live data are observed with this fragment as owner, so observers are removed here
        // by that owner.
        viewModel.homePageArticleLiveData.removeObservers(this)
    }

    override fun initData() {
        viewModel.launchDataWithLifecycle({ viewModel.HomePageArticleRequest(pageIndex) },
            HomePageArticleHandler(viewModel),true, true
        )

        // Registered after the first request is launched. An active LiveData observer still
        // receives a value posted before it was added.
        viewModel.homePageArticleLiveData.observe(this) { handleArticles(this, it) }
    }

    /**
     * Pages are appended in the order they arrive and never replace earlier ones. A null article
     * leaves the list unchanged, but the article!! check below then throws NullPointerException.
     */
    private fun handleArticles(article: HomePageArticle?) {
        (homeArticleAdapter)?.let {
            article?.datas?.let { datas -> it.articles.addAll(datas) }
            it.notifyDataSetChanged()
        }

        // The end message shows, and paging stops, when over is set or the last page arrived,
        // e.g. curPage 3 with pageCount 3.
        if (article!!.over || (article.curPage==article.pageCount)) {
            hasMore = false
            showCenterToast("没有更多数据了...")
        }
    }

    /**
     * Replaces the whole friend-web list. A null list leaves it empty.
     */
    private fun handleClassroomList(list: List<FriendWebInfo>?) {
        // 更新数据
        classroomAdapter.friendWebs.clear()
        if (list != null) {
            classroomAdapter.friendWebs.addAll(list)
        }
        classroomAdapter.notifyDataSetChanged()
    }

    /**
     * 判断是否滑动到底部
     * @param recyclerView RecyclerView
     * @return 是否滑动到底部
     */
    private fun slideToBottom(recyclerView: RecyclerView?): Boolean {
        // A null view counts as not at the bottom.
        if (recyclerView == null) return false
        // 计算是否滑动到底部
        return recyclerView.let {
            // For example, extent 800 plus offset 1200 against range 2000 gives true. Content
            // shorter than the view has offset 0 and range no larger than extent, so it always
            // counts as the bottom.
            val extent = it.computeVerticalScrollExtent()  // 获取视图区域的高度
            val offset = it.computeVerticalScrollOffset()  // 获取滚动偏移量
            val range = it.computeVerticalScrollRange()    // 获取内容总高度
            // 判断滚动位置是否到达底部
            (extent + offset) >= range
        }
    }
}
