/*
 * Describes one home tab's label, selection state, and selected and unselected icons and colours,
 * given as resource ids or URLs.
 */
package com.quatevel.qualitymonster.home_page.mvvm.response

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class HomeTabBean(
    var tabName: String?,
    var tabSelected: Boolean, // 当前选中的
    var tabSelectedIcon: Int, // 默认选中是的Icon
    var tabUnSelectedIcon: Int, // 未选中的Icon
    var tabSelectedColor: Int, // 选中的时候的Icon颜色
    var tabUnSelectedColor: Int, // 未选中的时候的Icon颜色
    var tabSelectedIconUrl: String?, // 选中Icon的url
    var tabUnSelectedIconUrl: String // 未选中的Icon的url
): Serializable
