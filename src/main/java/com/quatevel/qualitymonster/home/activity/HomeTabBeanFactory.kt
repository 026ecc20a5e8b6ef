package com.quatevel.qualitymonster.home.activity

import com.quatevel.qualitymonster.mvvm.response.HomeTabBean

/**
 * HomeTabBean under the parameter names HomeActivity builds its tabs with: icon is the selected
 * icon (_s) and selectIcon the unselected one (_u); the two modes are the text colours.
 */
fun HomeTabBean(
    name: String?,
    isSelect: Boolean,
    icon: Int,
    selectIcon: Int,
    textLightMode: Int,
    textDarkMode: Int
): HomeTabBean = HomeTabBean(
    tabName = name,
    tabSelected = isSelect,
    tabSelectedIcon = icon,
    tabUnSelectedIcon = selectIcon,
    tabSelectedColor = textLightMode,
    tabUnSelectedColor = textDarkMode
)
