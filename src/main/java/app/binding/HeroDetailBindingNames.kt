package app.binding

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

// The names the hero detail screen uses for the views of HomeBinding and DetailBinding.

/** The four combat power panels: Android QQ, Android WeChat, iOS QQ, iOS WeChat. */
val HomeBinding.layoutAndroidQq: DetailBinding get() = cardOne
val HomeBinding.layoutAndroidWx: DetailBinding get() = cardTwo
val HomeBinding.layoutIosQq: DetailBinding get() = cardThree
val HomeBinding.layoutIosWx: DetailBinding get() = cardFour

/** Platform (Android / iOS) and account (QQ / WeChat) icons of a panel. */
val DetailBinding.ivPlatform: AppCompatImageView get() = imageOne
val DetailBinding.ivClass: AppCompatImageView get() = imageTwo

/** City, national, province, update time and county (area) texts of a panel, in layout order. */
val DetailBinding.tvCity: AppCompatTextView get() = textOne
val DetailBinding.tvCityPower: AppCompatTextView get() = textTwo
val DetailBinding.tvGuobiao: AppCompatTextView get() = textThree
val DetailBinding.tvProvince: AppCompatTextView get() = textFour
val DetailBinding.tvProvincePower: AppCompatTextView get() = textFive
val DetailBinding.tvUpdateTime: AppCompatTextView get() = textSix
val DetailBinding.tvArea: AppCompatTextView get() = textSeven
val DetailBinding.tvAreaPower: AppCompatTextView get() = textEight
