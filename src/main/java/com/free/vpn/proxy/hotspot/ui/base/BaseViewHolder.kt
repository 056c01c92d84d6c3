package com.free.vpn.proxy.hotspot.ui.base

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** List row holder whose binding the subclass makes from itemView. */
abstract class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
