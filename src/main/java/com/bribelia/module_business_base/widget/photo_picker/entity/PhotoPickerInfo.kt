package com.bribelia.module_business_base.widget.photo_picker.entity

import ui.PhotoUiType

import android.net.Uri

import androidx.annotation.Keep

/**
 * 组件的数据实体类
 */
@Keep
data class PhotoPickerInfo(
    var photoUri: Uri? = null,

    /**
     * ui类型+和对应的ui
     */
    var uiType: PhotoUiType,

    var preLoadUrl: String? = null,

    var localPath: String? = null,
)
