package com.quatevel.qualitymonster.home_page.mvvm.response

import menu.MenuClickType
import menu.MenuType
import androidx.annotation.DrawableRes
import androidx.annotation.Keep
import java.io.Serializable

/**
 * menu Bean
 */
@Keep
data class HomeTabMenuBean(
    var menuName: String? = null,
    @DrawableRes var menuIconRes: Int? = null,
    var menuDesc: String? = null,
    var menuLocalAssetsPath: String? = null,
    var menuType: MenuType = MenuType.TYPE_FOR_NONE,
    var menuActionName: String? = null,
    var menuClickType: MenuClickType
    ): Serializable
