/*
 * Abstract holder whose subclasses render one item of type T.
 */
package com.bribelia.module_business_base.adapter

import android.view.View

import androidx.recyclerview.widget.RecyclerView

abstract class BaseViewHolder<T>(view: View) : RecyclerView.ViewHolder(view) {
    abstract fun bind(data: T)
}
