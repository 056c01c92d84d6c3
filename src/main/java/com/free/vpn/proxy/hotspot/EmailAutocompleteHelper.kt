/*
 * Gives an email input field a dropdown of common domain suffixes. The first constructor inflates
 * the balloon layout, fills a DropdownAdapter with eight fixed suffixes and attaches it to the
 * layout's list. The second constructor copies given values straight into the same fields and
 * inflates nothing. All fields are typed Any? so either constructor can fill them; text is the
 * only mutable field and is left null by the first constructor.
 */
package com.free.vpn.proxy.hotspot

import android.content.Context
import android.view.LayoutInflater

import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner

import com.lanvenor.vpn.oxy.dot.hot.databinding.EmailAutocompleteBaloonBinding
import com.google.android.material.textfield.TextInputLayout
import com.free.vpn.proxy.hotspot.ui.signup.dialog.DropdownAdapter

/**
 * 邮箱自动补全助手类
 * 为邮箱输入框提供常用邮箱后缀的自动补全功能
 */
class EmailAutocompleteHelper {

    /**
     * 上下文对象
     */
    val context: Any?

    /**
     * 邮箱输入框视图
     */
    val anchorTextView: Any?

    val lifecycleOwner: Any?

    /**
     * 下拉菜单项点击回调
     */
    val onDropdownItemClick: Any?

    /**
     * 绑定类实例，用于访问视图
     */
    val binding: Any?

    /**
     * 邮箱后缀数据源
     */
    val emailDomains: ArrayList<*>?

    /**
     * 下拉菜单列表适配器
     */
    val dropdownAdapter: Any?

    var text: Any? = null

    /**
     * Callers must pass a rootView, used only as the inflation parent; the click callback is
     * stored but not invoked here.
     */
    constructor(
        context: Context,
        rootView: ViewGroup,
        anchorTextView: TextInputLayout,
        lifecycleOwner: LifecycleOwner,
        onDropdownItemClick: (String) -> Unit
    ) {
        this.context = context
        this.anchorTextView = anchorTextView
        this.lifecycleOwner = lifecycleOwner
        this.onDropdownItemClick = onDropdownItemClick
        // The lazy is read at once, so the inflater is resolved immediately; false keeps the
        // inflated view unattached to rootView.
        val inflatedBinding = EmailAutocompleteBaloonBinding.inflate(
            lazy { LayoutInflater.from(context) }.value, rootView, false
        )
        binding = inflatedBinding
        val domains = arrayListOf("@qq.com", "@163.com", "@gmail.com", "@126.com",
            "@outlook.com", "@icloud.com", "@yahoo.com", "@sina.com")
        // The same list object becomes the adapter's items below, so changes to emailDomains reach
        // the adapter too.
        emailDomains = domains
        // Item clicks go through IndexedLambda bound to this helper with selector 17.
        val adapter = DropdownAdapter(context, IndexedLambda(this, 17))
        dropdownAdapter = adapter
        adapter.items = domains
        inflatedBinding.autocompleteList.adapter = adapter
    }

    /**
     * 以字符串数据直接填充同一组字段
     */
    constructor(
        context: String?,
        anchorTextView: String?,
        emailDomains: ArrayList<*>?,
        lifecycleOwner: String?,
        onDropdownItemClick: String?,
        binding: String?,
        text: String?,
        dropdownAdapter: DropdownAdapter?
    ) {
        // No layout is inflated and no adapter is wired here; a null dropdownAdapter stays null.
        this.context = context
        this.anchorTextView = anchorTextView
        this.emailDomains = emailDomains
        this.lifecycleOwner = lifecycleOwner
        this.onDropdownItemClick = onDropdownItemClick
        this.binding = binding
        this.text = text
        this.dropdownAdapter = dropdownAdapter
    }
}
