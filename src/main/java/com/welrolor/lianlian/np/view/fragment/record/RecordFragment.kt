package com.welrolor.lianlian.np.view.fragment.record

import androidx.fragment.app.Fragment

import com.welrolor.context.LiveDataBus
import com.welrolor.lianlian.np.R
import com.welrolor.lianlian.np.adapter.navigator.TopNavigatorAdapter
import com.welrolor.lianlian.np.adapter.navigator.base.BaseNavigatorAdapter
import com.welrolor.lianlian.np.viewmodel.record.RecordViewModel
import com.welrolor.lianlian.np.bean.UnReadMessage
import com.welrolor.lianlian.np.component.viewpager.IViewPager
import com.welrolor.lianlian.np.databinding.FragmentRecordBinding
import com.welrolor.lianlian.np.repository.AccountRepo
import com.welrolor.lianlian.np.view.fragment.base.BaseTabFragment
import com.welrolor.utils.ArrayUtils
import com.welrolor.utils.ResourceUtils
import com.welrolor.utils.StringUtils

/**
 * Hosts the record tabs. Tab 1 carries the unread badge, fed from AccountRepo entries whose
 * fragmentName is "record".
 */
class RecordFragment : BaseTabFragment<FragmentRecordBinding, RecordViewModel>() {
    private val TAG = "RecordFragment"
    var unReadCount = 0

    override fun bindLiveData() {
        super.bindLiveData()
        val fragment = this
        // Re-evaluates the badge on every "update_un_read_count" event; the posted value is
        // ignored and the latest count is read from AccountRepo.
        LiveDataBus.get().with("update_un_read_count")
            .observe(this) { value: Any? ->
                if (fragment.navigatorAdapter != null) {
                    // hasUnReadMessage also stores the count in unReadCount, so it must run before
                    // showMsg reads that field.
                    if (fragment.hasUnReadMessage()) {
                        fragment.navigatorAdapter.showMsg(1, fragment.unReadCount)
                    } else {
                        fragment.navigatorAdapter.hideMsg(1)
                    }
                }
            }
    }

    override fun getNavigatorAdapter(): BaseNavigatorAdapter {
        val adapter = TopNavigatorAdapter()
        adapter.isShowIndicator(false)
        adapter.setTextSize(18f)
        adapter.setNormalTextColor(ResourceUtils.getColor(R.color.white))
        adapter.setSelectTextColor(ResourceUtils.getColor(R.color.white))
        return adapter
    }

    /**
     * 显示未读角标，若当前为短信页则自动刷新
     */
    override fun isVisibleToUser(visibleToUser: Boolean) {
        // childFragmentManager and the view are only usable while attached.
        if (!isAdded) return
        val fragmentList: List<Fragment> = childFragmentManager.fragments
        // This path only shows the badge; hiding is done by the bus observer.
        if (hasUnReadMessage()) {
            navigatorAdapter.showMsg(1, unReadCount)
            // view!! throws if this runs before the view is created or after it is destroyed.
            val currentItem = view!!.findViewById<IViewPager>(R.id.viewpage).currentItem
            // Auto-refresh applies only while the pager is on page 1, which is cast to
            // SubSmsFragment.
            if (fragmentList.size > 0 && currentItem == 1) {
                val fragment = fragmentList[1] as SubSmsFragment
                fragment.setAutoRefresh()
            }
        }
    }

    /**
     * Returns true for the first "record" entry with a positive count and saves that count. With
     * no match, unReadCount keeps its previous value.
     */
    private fun hasUnReadMessage(): Boolean {
        val unReadMessageList: List<UnReadMessage> = AccountRepo.getUnReadMessage()
        if (ArrayUtils.isNotEmpty(unReadMessageList)) {
            for (unReadMessage in unReadMessageList) {
                if (StringUtils.equals(unReadMessage.fragmentName, "record")) {
                    if (unReadMessage.unReadCount > 0) {
                        unReadCount = unReadMessage.unReadCount
                        return true
                    }
                }
            }
        }
        return false
    }

    fun switchFragment(index: Int) {
        // A refresh is requested on every switch, even when index is already the current page.
        LiveDataBus.get().with("refresh_record_sms_list").postValue(null)
        view!!.findViewById<IViewPager>(R.id.viewpage).currentItem = index
    }
}
